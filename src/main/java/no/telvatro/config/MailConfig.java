package no.telvatro.config;

import io.smallrye.config.ConfigMapping;

/** The invoice mailbox: how it is polled, reached over IMAP, authorized by OAuth2 and sent from over SMTP. */
@ConfigMapping(prefix = "mail")
public interface MailConfig {

    String pollInterval();

    Imap imap();

    Oauth2 oauth2();

    Smtp smtp();

    interface Imap {
        String host();

        int port();

        boolean ssl();

        /** The mailbox address. */
        String username();

        String folder();
    }

    interface Oauth2 {
        String clientId();

        String clientSecret();

        String authUrl();

        String tokenUrl();

        String redirectUri();

        String scope();
    }

    interface Smtp {
        String host();

        int port();

        boolean starttls();
    }
}
