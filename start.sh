#!/usr/bin/env bash
# Starts the app under Robolectric (its host here) against the content stand-in server and prints what the
# screen shows. Usage: bash start.sh [FEED|SEARCH|FAVORITE|SHOPPING|SETTINGS] [accept|reject|subscribe] [-Dsetting=value ...]
set -euo pipefail
cd "$(dirname "$0")"
TAB="${1:-FEED}"
CONSENT="${2:-}"
MODE=LEGACY
[ "$(uname -m)" = "x86_64" ] && MODE=NATIVE
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dapp.tab="$TAB" -Dapp.consent="$CONSENT" \
  -DextraArgLine="-Drobolectric.graphicsMode=$MODE -Dapp.tab=$TAB -Dapp.consent=$CONSENT" \
  -Dsurefire.useFile=false "${@:3}"
