#!/usr/bin/env bash
# javac alone on the given Java files (the other sources found through -sourcepath): their Java errors,
# before Kotlin compiles clean. References to Kotlin classes show as missing here. Run full-compile.sh once
# first (it writes $BUILD_DIR/classpath.txt and the R classes).
cd "$(dirname "$0")/.." || exit 1
B=$(realpath -m "${BUILD_DIR:-target}"); out=$(mktemp -d)
javac -nowarn -proc:none -implicit:none -Xmaxerrs 100000 -encoding UTF-8 -d "$out" \
  -cp "$B/classes:$(cat "$B/classpath.txt")" \
  -sourcepath "001_app/src/main/java:002_redexgen/src/main/java:stubs:$B/generated-sources/aapt" "$@" 2>&1
rm -rf "$out"
