#!/usr/bin/env bash
# Starts the stand-ins of invoice-inbox's outside services on this machine, in the background:
# GreenMail (IMAP 3143, SMTP 3025; the mailbox) and stubs/StubServer.java (port 8180: sign-in,
# mailbox OAuth2, Drive, Jira, web push). Logs and pids go to target/stubs/. Stop: stubs/stop.sh
set -euo pipefail
cd "$(dirname "$0")/.."
GREENMAIL_VERSION=2.1.8
mkdir -p target/stubs
jar=target/stubs/greenmail-standalone-$GREENMAIL_VERSION.jar
if [ ! -f "$jar" ]; then
  mvn -q -B dependency:copy -Dartifact=com.icegreen:greenmail-standalone:$GREENMAIL_VERSION -DoutputDirectory=target/stubs
fi
# Authentication off: GreenMail takes any XOAUTH2 token and makes the mailbox on first use.
nohup java -Dgreenmail.setup.test.smtp -Dgreenmail.setup.test.imap -Dgreenmail.hostname=127.0.0.1 \
  -Dgreenmail.api.port=8025 -Dgreenmail.auth.disabled -jar "$jar" > target/stubs/greenmail.log 2>&1 &
echo $! > target/stubs/greenmail.pid
nohup java stubs/StubServer.java > target/stubs/stubserver.log 2>&1 &
echo $! > target/stubs/stubserver.pid
for port in 3025 3143 8180; do
  for _ in $(seq 60); do (echo > /dev/tcp/127.0.0.1/$port) 2>/dev/null && break; sleep 0.5; done
done
echo "Stand-ins up: IMAP 3143, SMTP 3025, StubServer 8180"
