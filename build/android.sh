#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the AARs that maven-dependency-plugin copied to
# target/aar/{main,test}, puts their classes on the main class path (test-only AARs on the test
# class path), and runs Debian's aapt: R for the app and for the AARs' packages, and the resource
# apk (manifest, resources, assets) that Robolectric reads.
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
res=(-S "$base/src/main/res")
packages=()
unpack() { # aar, class folder
  local dir="$target/aar/unpacked/$(basename "$1" .aar)"
  mkdir -p "$dir" "$2"
  unzip -qo "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -e "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  aar_dir="$dir"
}
for aar in "$target"/aar/main/*.aar; do
  unpack "$aar" "$target/classes"
  [ -d "$aar_dir/res" ] && res+=(-S "$aar_dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar_dir/AndroidManifest.xml" | head -1)")
done
for aar in "$target"/aar/test/*.aar; do
  [ -e "$target/aar/main/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes"
done
mkdir -p "$target/generated-sources/aapt"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  -A "$base/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/generated-sources/aapt" -F "$target/resources.ap_"
