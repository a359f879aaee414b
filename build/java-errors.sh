#!/usr/bin/env bash
# Prints javac's errors over the whole tree (pending list ignored) and their count, while kotlinc still fails:
# kapt's stub mode turns the Kotlin sources into Java declarations (bodies are not analysed), and javac compiles
# every Java source against those stubs, the libraries and R. A tool for measuring, not part of the build.
# Usage: bash build/java-errors.sh [output file]   (work folder: target/java-errors, or $JAVA_ERRORS_DIR)
set -uo pipefail
cd "$(dirname "$0")/.."
w=${JAVA_ERRORS_DIR:-$PWD/target/java-errors} out=${1:-$w/javac.txt} kv=2.1.21 m2=$HOME/.m2/repository
mkdir -p "$w"
for a in org.jetbrains.kotlin:kotlin-compiler:$kv org.jetbrains.kotlin:kotlin-annotation-processing:$kv; do
  mvn -q -B dependency:get -Dartifact=$a > /dev/null
done
# libraries (AAR classes unpacked by the build's generate-sources) and R
mvn -q -B generate-sources -Dpending.list=/dev/null -Dbuild.dir="$w/build" > "$w/mvn.log" 2>&1
mvn -q -B dependency:build-classpath -Dmdep.includeScope=compile -Dmdep.outputFile="$w/cp.txt" > /dev/null
cp="$w/build/classes:$(cat "$w/cp.txt")"
cat > "$w/kc-pom.xml" <<POM
<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId>
<artifactId>kc</artifactId><version>1</version><dependencies><dependency><groupId>org.jetbrains.kotlin</groupId>
<artifactId>kotlin-compiler</artifactId><version>$kv</version></dependency></dependencies></project>
POM
mvn -q -B -f "$w/kc-pom.xml" dependency:build-classpath -Dmdep.outputFile="$w/kc.txt" > /dev/null
kc=$(cat "$w/kc.txt")
kapt=$m2/org/jetbrains/kotlin/kotlin-annotation-processing/$kv/kotlin-annotation-processing-$kv.jar
rm -rf "$w/stubs" "$w/kapt-src" "$w/kapt-cls" "$w/kapt-out" "$w/jout"
mkdir -p "$w/stubs" "$w/kapt-src" "$w/kapt-cls" "$w/kapt-out" "$w/jout"
java -Xmx4g -cp "$kc" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -jvm-target 17 \
  -language-version 1.9 -api-version 1.9 -Xnullability-annotations=@android.annotation:warn -Xplugin="$kapt" \
  -P plugin:org.jetbrains.kotlin.kapt3:aptMode=stubs -P plugin:org.jetbrains.kotlin.kapt3:correctErrorTypes=true \
  -P plugin:org.jetbrains.kotlin.kapt3:sources="$w/kapt-src" -P plugin:org.jetbrains.kotlin.kapt3:classes="$w/kapt-cls" \
  -P plugin:org.jetbrains.kotlin.kapt3:stubs="$w/stubs" -P plugin:org.jetbrains.kotlin.kapt3:apclasspath="$kapt" \
  -cp "$cp" -d "$w/kapt-out" src/main/java stubs/java "$w/build/generated-sources/r" > "$w/kapt.log" 2>&1
{ find src/main/java stubs/java "$w/build/generated-sources/r" -name '*.java'; find "$w/stubs" -name '*.java'; } |
  grep -v -e 'androidx/room/RoomTrackingLiveData.java' -e 'androidx/room/f0_2.java' > "$w/jfiles.txt"  # they stand twice
javac -proc:none -nowarn -XDshould-stop.ifError=FLOW -Xmaxerrs 100000 -encoding UTF-8 -d "$w/jout" -cp "$cp" \
  @"$w/jfiles.txt" > "$out" 2>&1
grep 'error:' "$out" | sed "s#^$PWD/##"
echo "java errors: $(grep -c 'error:' "$out")"
