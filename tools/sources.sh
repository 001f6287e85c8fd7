#!/usr/bin/env bash
# Copies what the build compiles into target/src: every .kt / .java under src/main/java and stubs/,
# less the files named in tools/excluded-sources.txt (one path a line; '#' starts a comment).
set -euo pipefail
cd "$(dirname "$0")/.."
rm -rf target/src
mkdir -p target/src
grep -v '^\s*\(#\|$\)' tools/excluded-sources.txt | sed 's/\s*#.*//' > target/excluded.lst || true
for root in src/main/java stubs; do
  [ -d "$root" ] || continue
  find "$root" -type f \( -name '*.kt' -o -name '*.java' \) | sort | grep -vxFf target/excluded.lst |
    while read -r f; do
      rel="${f#$root/}"
      mkdir -p "target/src/$(dirname "$rel")"
      cp -p "$f" "target/src/$rel"
    done
done
