#!/usr/bin/env bash
# Android build steps Maven has no plugin for here: unpack each AAR (target/aars, copied by
# maven-dependency-plugin) into <out>/classes, then one aapt run over src/main/res and every
# AAR's res that writes <out>/resources.ap_ and R (app and library packages) into
# <out>/generated-sources/r.
# Usage: bash build/android.sh <out dir>   (Maven passes target/)
set -euo pipefail
here=$(cd "$(dirname "$0")/.." && pwd)
out=${1:-$here/target}
aars=${AARS:-$out/aars}
framework=/usr/share/android-framework-res/framework-res.apk
[ -f "$framework" ] || { echo "android.sh: $framework missing: apt-get install aapt android-framework-res" >&2; exit 1; }

mkdir -p "$out/classes" "$out/aar" "$out/generated-sources/r"
res_args=()
packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$out/aar/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$here/src/main/AndroidManifest.xml" \
  -S "$here/src/main/res" "${res_args[@]}" \
  -I "$framework" \
  -J "$out/generated-sources/r" \
  --extra-packages "$extra" \
  -F "$out/resources.ap_"
