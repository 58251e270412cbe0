#!/bin/bash
# Unpacks each AAR that Maven copied: its res and manifest for aapt, its classes (and libs/*.jar) into this module's classes.
set -e
cd "$(dirname "$0")/target"
rm -rf aars && mkdir -p aars classes
for f in aar-files/*.aar; do
  d="aars/$(basename "$f" .aar)"; mkdir -p "$d"
  (cd "$d" && jar xf "../../$f")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then (cd classes && jar xf "../$j"); fi
  done
done
rm -rf classes/META-INF
