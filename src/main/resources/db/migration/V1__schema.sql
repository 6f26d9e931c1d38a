CREATE TABLE email (
    id UUID PRIMARY KEY,
    message_id VARCHAR(255) UNIQUE,
    from_address VARCHAR(255),
    subject TEXT,
    body TEXT,
    received_at TIMESTAMP WITH TIME ZONE,
    status VARCHAR(255) NOT NULL,
    due_date DATE,
    kid_number VARCHAR(255),
    account_number VARCHAR(255),
    source VARCHAR(255) NOT NULL,
    jira_key VARCHAR(255) UNIQUE,
    backed_up_at TIMESTAMP WITH TIME ZONE
);

CREATE TABLE attachment (
    id UUID PRIMARY KEY,
    email_id UUID NOT NULL REFERENCES email (id) ON DELETE CASCADE,
    file_name TEXT,
    content_type VARCHAR(255),
    size BIGINT NOT NULL,
    data BYTEA,
    extracted_text TEXT,
    extracted_at TIMESTAMP WITH TIME ZONE
);

CREATE TABLE email_comment (
    id UUID PRIMARY KEY,
    email_id UUID NOT NULL REFERENCES email (id) ON DELETE CASCADE,
    author_sub VARCHAR(255),
    author_name VARCHAR(255),
    text TEXT,
    created_at TIMESTAMP WITH TIME ZONE,
    updated_at TIMESTAMP WITH TIME ZONE
);

CREATE TABLE audit_log (
    id UUID PRIMARY KEY,
    created_at TIMESTAMP WITH TIME ZONE,
    actor VARCHAR(255),
    action VARCHAR(255),
    email_id UUID,
    details TEXT
);

CREATE TABLE profile (
    id VARCHAR(255) PRIMARY KEY,
    display_name VARCHAR(255),
    email VARCHAR(255),
    email_reminders BOOLEAN NOT NULL,
    hide_submit_form BOOLEAN NOT NULL
);

CREATE TABLE mail_connection (
    id UUID PRIMARY KEY,
    account VARCHAR(255),
    access_token TEXT,
    refresh_token TEXT,
    expires_at TIMESTAMP WITH TIME ZONE,
    connected_at TIMESTAMP WITH TIME ZONE,
    last_uid BIGINT NOT NULL,
    last_polled_at TIMESTAMP WITH TIME ZONE
);

CREATE TABLE push_subscription (
    id UUID PRIMARY KEY,
    user_sub VARCHAR(255),
    endpoint TEXT UNIQUE,
    p256dh VARCHAR(255),
    auth VARCHAR(255),
    created_at TIMESTAMP WITH TIME ZONE
);

CREATE TABLE pending_notification (
    id UUID PRIMARY KEY,
    email_id UUID,
    email_subject TEXT,
    email_from VARCHAR(255),
    queued_at TIMESTAMP WITH TIME ZONE,
    sent_at TIMESTAMP WITH TIME ZONE
);
