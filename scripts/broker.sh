#!/usr/bin/env bash
# Starts Debian's rabbitmq-server on this machine (the chat's broker) unless it runs already.
set -eu
if ! rabbitmqctl status >/dev/null 2>&1; then
  rabbitmq-server -detached
  for i in $(seq 1 60); do rabbitmqctl status >/dev/null 2>&1 && break; sleep 1; done
fi
# the account the app's message service signs in with (MessageService)
if ! rabbitmqctl list_users 2>/dev/null | grep -q '^rabbitmq\b'; then
  rabbitmqctl add_user rabbitmq YOUR_RABBITMQ_PASSWORD >/dev/null
  rabbitmqctl set_permissions -p / rabbitmq '.*' '.*' '.*' >/dev/null
fi
