#!/usr/bin/env bash
# Unpacks every AAR copied to target/aars (see pom.xml) and links the app's resources with theirs (target/aars, see pom.xml) using Debian's aapt:
# writes R.java for the app and each AAR package, the resource apk, and the test config Robolectric reads.
# Each AAR's classes.jar goes on the class path (androidx.test ones on the test class path only).
set -euo pipefail
framework=$1
cd "$(dirname "$0")/.."
t=$PWD/target
rm -rf "$t/generated-sources/r"
mkdir -p "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"
res=() pkgs=()
for a in $(find "$t/aars" -name '*.aar' | sort); do
  d=${a%.aar}
  rm -rf "$d" && unzip -qo "$a" -d "$d"
  m=$d/AndroidManifest.xml
  case "$d" in */androidx/test/*) out=$t/test-classes ;; *) out=$t/classes ;; esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out"
  [ -d "$d/res" ] || continue
  # Debian's aapt (v1) refuses the shorthand <id name="x"/>.
  find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$framework" -J "$t/generated-sources/r" --extra-packages "$extra" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.garnonex.jojoquiz
PROPS
