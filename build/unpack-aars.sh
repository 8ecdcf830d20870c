#!/usr/bin/env bash
# Unpacks each AAR that maven-dependency-plugin copied to target/aar: its classes go to target/classes,
# its resources go to aapt together with the app's, which writes R.java for the app and every library.
set -euo pipefail
framework="$1"
out=target
rm -rf "$out/aar-unpacked" "$out/generated-sources/r"
mkdir -p "$out/aar-unpacked" "$out/generated-sources/r" "$out/classes/com/android/tools"
res_args=()
packages=()
for aar in "$out"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/aar-unpacked/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then
    unzip -q -o "$dir/classes.jar" -d "$out/classes"
  fi
  # aapt 1 rejects <id name="x"/> in values: it wants <item type="id" name="x"/>.
  if [ -d "$dir/res" ]; then
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    if [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}")
# aapt 1 reads the Android 10 framework, which has no foregroundServiceType "specialUse" (Android 14): its copy
# of the manifest goes without it.
sed 's# android:foregroundServiceType="specialUse"##' src/main/AndroidManifest.xml > "$out/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay -J "$out/generated-sources/r" -M "$out/AndroidManifest.xml" \
  -S src/main/res "${res_args[@]}" --extra-packages "$extra" -I "$framework" -F "$out/res.ap_"
cat > "$out/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/$out/res.ap_
android_custom_package=com.veldalor.bravonix
PROPS
