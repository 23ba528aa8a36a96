#!/bin/sh
# Starts the chat server (Debian's prosody) on 127.0.0.1:5222 in the foreground.
# Usage: start.sh RUN_DIR [HOST]   (HOST: the host of the backend setting, 127.0.0.1 by default)
# Makes in RUN_DIR a self-signed certificate for HOST and a Java truststore holding it
# (truststore.jks, password "changeit"; give it to the JVM as javax.net.ssl.trustStore).
set -e
here=$(cd "$(dirname "$0")" && pwd)
run=$1
host=${2:-127.0.0.1}
mkdir -p "$run/data"
run=$(cd "$run" && pwd)
if [ ! -f "$run/cert.pem" ]; then
    case "$host" in
        *[!0-9.]*) san="DNS:$host,DNS:conference.$host" ;;
        *) san="IP:$host,DNS:conference.$host" ;;
    esac
    openssl req -x509 -newkey rsa:2048 -nodes -days 30 -subj "/CN=$host" \
        -addext "subjectAltName=$san" -keyout "$run/key.pem" -out "$run/cert.pem" 2>/dev/null
    keytool -importcert -noprompt -alias xmpp -file "$run/cert.pem" \
        -keystore "$run/truststore.jks" -storepass changeit >/dev/null 2>&1
fi
sed -e "s|@RUN@|$run|g" -e "s|@HOST@|$host|g" "$here/prosody.cfg.lua" > "$run/prosody.cfg.lua"
exec prosody --config "$run/prosody.cfg.lua" -F
