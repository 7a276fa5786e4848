#!/usr/bin/env bash
# Rewrites compile-includes.txt as every source file that compiles now: starts from all sources less
# compile-excludes.txt, compiles from clean, drops the files with errors, and repeats until the build
# is clean (a dropped file's users fail in the next round). BUILD_DIR (default target-grow) keeps it
# apart from other builds. Takes some minutes: each round is a clean compile.
cd "$(dirname "$0")/.." || exit 1
B=$(realpath -m "${BUILD_DIR:-target-grow}")
find 001_app/src/main/java 002_redexgen/src/main/java stubs -name '*.kt' -o -name '*.java' | sort \
  | grep -vxFf compile-excludes.txt > compile-includes.txt
for i in $(seq 1 40); do
  rm -rf "$B/classes" "$B/src-selected" "$B/generated-sources"
  mvn -B -o -Dmaven.test.skip=true -Dbuild.dir="$B" compile > "$B.log" 2>&1 && { echo "clean: $(wc -l < compile-includes.txt) files"; exit 0; }
  grep -E "^\[ERROR\]|^e: " "$B.log" | grep -oE "/src-selected/\S+?\.(kt|java)" | sed 's|/src-selected/||' | sort -u > "$B.bad"
  echo "round $i: $(wc -l < compile-includes.txt) files, $(wc -l < "$B.bad") with errors"
  [ -s "$B.bad" ] || { grep -E "ERROR|error:" "$B.log" | head -20; exit 1; }
  grep -vxFf "$B.bad" compile-includes.txt > "$B.inc" && mv "$B.inc" compile-includes.txt
done
exit 1
