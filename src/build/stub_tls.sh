#!/usr/bin/env bash
# Test set-up for the stub server (stubs/stubserver): a hosts file that points every host name it
# answers (stubs/data/hosts.txt) at this machine's loopback, and a self-signed certificate naming
# them all: a key store for the server and a trust store for the JVM. Usage: stub_tls.sh BASEDIR TARGETDIR
set -euo pipefail
names="$1/stubs/data/hosts.txt"
out="$2/stub"
if [ -f "$out/truststore.jks" ] && [ "$out/truststore.jks" -nt "$names" ]; then exit 0; fi
rm -rf "$out" && mkdir -p "$out"

loopback=$(getent ahostsv4 localhost | awk 'NR == 1 { print $1 }')
{
  echo "$loopback localhost $(hostname)"
  grep -v '^\s*$' "$names" | sed "s/^/$loopback /"
} > "$out/hosts"

san=$(grep -v '^\s*$' "$names" | sed 's/^/dns:/' | paste -sd, -)
pass=stubserver
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=stub server" \
  -ext "SAN=$san" -keystore "$out/server.p12" -storetype PKCS12 -storepass $pass -keypass $pass
keytool -exportcert -rfc -alias stub -keystore "$out/server.p12" -storepass $pass -file "$out/stub.crt"
keytool -importcert -noprompt -alias stub -file "$out/stub.crt" -keystore "$out/truststore.jks" -storetype JKS -storepass $pass
