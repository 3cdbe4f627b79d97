#!/bin/bash
# The start: builds, starts the replacement server (stubs/stubs/server), runs the app under
# Robolectric from the manifest's launcher activity with the base URL pointed at that server, and
# prints what the screen shows.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q -Dstyle.color=never test-compile | sed "s/\x1b\[[0-9;]*m//g"
mvn -B -q -Dstyle.color=never dependency:build-classpath -Dmdep.outputFile=target/classpath.txt | sed "s/\x1b\[[0-9;]*m//g"
out=$(mktemp)
java -cp "target/classes:$(cat target/classpath.txt)" stubs.server.ReplacementServer stubs/server-files > "$out" &
server=$!
trap 'kill $server 2>/dev/null; rm -f "$out"' EXIT
while [ ! -s "$out" ]; do sleep 0.2; done
url=$(head -1 "$out")
echo "Replacement server: $url"
mvn -B -q -Dstyle.color=never surefire:test -Dtest=StartApp -DfailIfNoTests=false -Dsurefire.failIfNoSpecifiedTests=false \
  -Dapp.baseUrl="$url" -DtrimStackTrace=false -Dsurefire.useFile=false 2>&1 | sed "s/\x1b\[[0-9;]*m//g" | grep -v "^\[" || true
