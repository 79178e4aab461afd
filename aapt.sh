#!/bin/bash
# Unpacks each AAR, puts its classes in target/classes, and builds R.java for the app and each
# AAR that has resources, plus the resource APK that Robolectric reads.
set -e
t=$(cd "$1" && pwd)
mkdir -p "$t/classes" "$t/generated-sources/r"
args=(); pkgs=()
for f in "$t"/aar/*.aar; do
  d="${f%.aar}"
  rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$t/classes" -x 'META-INF/*' 2>/dev/null || true
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
python3 "$(dirname "$0")/fixres.py" "$t/aar"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J "$t/generated-sources/r" -F "$t/classes/resources.ap_"
mkdir -p "$t/classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$t/classes/resources.ap_" com.live.cricketscores > "$t/classes/com/android/tools/test_config.properties"
