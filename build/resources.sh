#!/usr/bin/env bash
# Usage: resources.sh [build dir, default target]
# Unpacks the AAR dependencies (copied to target/aars by maven-dependency-plugin), puts their classes into
# target/classes, compiles the app's and the AARs' resources with aapt into target/resources.ap_, writes R for
# com.idealfic.app and for each library package that has resources, and tells Robolectric where they are.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=${1:-$base/target}
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res_args=() pkgs=()
for f in "$t"/aars/*.aar; do
  n=$(basename "$f" .aar) d=$t/aar/$n
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d" && mkdir -p "$d" && unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$t/classes"; done
    if [ -d "$d/res" ]; then
      # aapt v1 fix-ups: <id name=".."/> tags, format= on android: attrs inside styleables, @id/ forward references
      find "$d/res" -path '*/values*/*.xml' -exec perl -0pi -e '
        s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
        s{(<attr name="android:[^"]+")\s+format="[^"]*"}{$1}g;
        s{<attr format="[^"]*" (name="android:[^"]+")}{<attr $1}g;' {} +
      # forward references to ids: @id/ -> @+id/
      find "$d/res" -path '*/layout*/*.xml' -exec perl -pi -e 's{"\@id/}{"\@+id/}g' {} +
    fi
    touch "$d/.done"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    p=$(perl -ne 'print $1 if /package="([^"]+)"/' "$d/AndroidManifest.xml")
    # androidx.lifecycle.runtime's R$id is the app's own source (its id keeps its value)
    [ "$p" != androidx.lifecycle.runtime ] && pkgs+=("$p")
  fi
done
# the app reads some of its own ids through these SDKs' R classes (R8 merged them): aapt writes them with the app's values
pkgs+=(com.applovin.sdk com.inmobi.ads)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" -I "$fw" \
  -S "$base/src/main/res" "${res_args[@]}" --extra-packages "$extra" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.idealfic.app
P
