#!/usr/bin/env bash
# Compiles the whole tree, the pending list ignored (only build/stays-out.txt, the files that stand twice, stay
# out), and prints the compiler's errors and their count.
# kotlinc runs first and stops the build on its errors; javac's errors show once the Kotlin sources compile.
cd "$(dirname "$0")/.."
dir=${BUILD_DIR:-$PWD/target}
log=$dir/errors.log
mkdir -p "$dir"
pat='^\[ERROR\] /.*\.(kt: \(|java:\[)'
mvn -B compile -Dpending.list="$PWD/build/stays-out.txt" -Dbuild.dir="$dir" "$@" 2>&1 | sed 's/\x1b\[[0-9;]*m//g' > "$log"
grep -E "$pat" "$log" | sed -e 's#^\[ERROR\] ##' -e "s#file://##" -e "s#$dir/subset/##"
echo "errors: $(grep -cE "$pat" "$log")"
