#!/usr/bin/env bash
# Android resource step of the Maven build (generate-sources): unpacks the AARs that
# maven-dependency-plugin copied to target/aar, puts their classes on the class path,
# links the app's and the libraries' resources with aapt into R.java and a resource
# APK, and tells Robolectric where the manifest and that APK are.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="${1:-$base/target}"
out="$target/aar-x"
rm -rf "$out" && mkdir -p "$out" "$target/classes" "$target/test-classes"

for scope in compile test; do
  [ -d "$target/aar/$scope" ] || continue
  classes="$target/classes"; [ "$scope" = test ] && classes="$target/test-classes"
  for aar in "$target/aar/$scope"/*.aar; do
    dir="$out/$scope/$(basename "$aar" .aar)"
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    # aapt (v1) reads ids as <item type="id">, not the newer <id> tag.
    [ -d "$dir/res/values" ] && sed -i 's/<id name=/<item type="id" name=/' "$dir"/res/values/*.xml
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes" -x 'META-INF/*' 2>/dev/null
    done
  done
done

# aapt cannot read the API 35 table: link against the API 34 framework's manifest and table.
fw="$target/framework"
rm -rf "$fw/zip" && mkdir -p "$fw/zip"
unzip -q -o "$fw/framework-14.jar" AndroidManifest.xml resources.arsc -d "$fw/zip"
(cd "$fw/zip" && jar cfM "$fw/framework.zip" AndroidManifest.xml resources.arsc)

res=() packages=()
for dir in "$out"/compile/*; do
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && packages+=("$pkg")
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$fw/framework.zip" \
  -S "$base/src/main/res" "${res[@]}" "${assets[@]}" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.apk"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.apk
PROPS
