#!/usr/bin/env bash
# The program's start: builds, starts the backend stand-in (and the chat broker when installed) on this
# machine, then launches the app's launcher activity under Robolectric and follows it
# (src/test/java/com/belvelio/staff/StartProgram.java). Screens go to target/screens/.
# Usage: scripts/start.sh [PHONE:PASSWORD]   (with a login, it signs in on the login screen)
#        START_SPLASH=com.obtafen.activity.SplashActivity scripts/start.sh [PHONE:PASSWORD]   (the older program)
set -euo pipefail
cd "$(dirname "$0")/.."
PORT=${BACKEND_PORT:-18080}
mvn -B -q test-compile
CP=target/test-classes:$(find ~/.m2/repository/com/google/code/gson/gson/2.8.5 -name 'gson-2.8.5.jar')
java -cp "$CP" backend.BackendServer "$PORT" &
SERVER=$!
trap 'kill $SERVER 2>/dev/null' EXIT
command -v rabbitmq-server >/dev/null && bash scripts/broker.sh
sleep 1
rm -rf target/screens
BACKEND="http://127.0.0.1:$PORT/" START_LOGIN="${1:-}" \
  mvn -B -q surefire:test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false
ls target/screens
