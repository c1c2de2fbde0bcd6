#!/usr/bin/env bash
# Compiles the build set in target-NAME (a build folder of one's own), plus the waiting files that match the given globs
# (relative to src/main/java, e.g. 'com/rensabex/fragments/leave/**'); ALL=1 compiles every file. Prints the compiler's errors.
set -u
cd "$(dirname "$0")/.."
name=${1:?usage: tools/compile.sh NAME [glob ...]}; shift
extra=$(IFS=,; echo "$*")
all=false; [ "${ALL:-}" = 1 ] && all=true
B=$PWD/target-$name
mvn -B -o -q compile -Dbuild.dir="$B" -Dapp.all=$all -Dapp.extra="$extra" > "$B.log" 2>&1; rc=$?
mkdir -p "$B"; mv "$B.log" "$B/compile.log"
grep -E '^\[ERROR\]|^e: ' "$B/compile.log" | grep -v -E 'To see the full stack|Re-run Maven|For more information|^\[ERROR\] *$|Help 1|Failed to execute goal' \
  | sed -e "s#file://$B/app-src/#src/main/java/#; s#$B/app-src/#src/main/java/#" | head -${MAXERR:-400}
echo "compile.sh: exit $rc; $(grep -cE '\.(kt|java):\[' "$B/compile.log") error lines; log: $B/compile.log"
exit $rc
