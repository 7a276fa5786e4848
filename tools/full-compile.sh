#!/usr/bin/env bash
# Compiles every source file but compile-excludes.txt's, whatever the include list says, and writes the errors per file:
# $BUILD_DIR/full-compile.log (the whole output) and $BUILD_DIR/errors-by-file.txt (a file, its count,
# its errors). Kotlin errors come first; javac's appear once Kotlin is clean (tools/java-check.sh shows
# the Java errors of chosen files before that). BUILD_DIR (default target) lets builds run side by side.
cd "$(dirname "$0")/.." || exit 1
B=$(realpath -m "${BUILD_DIR:-target}"); mkdir -p "$B"
# at most three full compiles at once on this machine
for i in 1 2 3 0; do [ $i = 0 ] && { exec 9>/tmp/full-compile.1; flock 9; break; }; exec 9>/tmp/full-compile.$i; flock -n 9 && break; done
mvn -B -Pfull -Dmaven.test.skip=true -Dbuild.dir="$B" compile dependency:build-classpath -Dmdep.outputFile="$B/classpath.txt" "$@" > "$B/full-compile.log" 2>&1
mvn -B -o -q -Dbuild.dir="$B" dependency:build-classpath -Dmdep.outputFile="$B/classpath.txt" >/dev/null 2>&1
python3 - "$B" <<'PY'
import collections, re, sys
b = sys.argv[1]
errs = collections.OrderedDict()
for line in open(b + '/full-compile.log', errors='replace'):
    if line.startswith(('[WARNING]', 'w: ')): continue
    m = re.search(r'(?:e: file://)?/\S*?/src-selected/(\S+?\.(?:kt|java))(?::(\d+):\d+|:\[(\d+),\d+\])\s*(.*)', line)
    if m:
        errs.setdefault(m.group(1), {})[f'  {m.group(2) or m.group(3)}: {m.group(4).strip()}'] = 1
with open(b + '/errors-by-file.txt', 'w') as out:
    for f, es in errs.items():
        out.write(f'{f}\t{len(es)}\n' + '\n'.join(es) + '\n')
print(f'{len(errs)} files with errors, {sum(map(len, errs.values()))} errors: {b}/errors-by-file.txt')
PY
