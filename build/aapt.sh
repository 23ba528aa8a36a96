#!/bin/bash
# Runs Debian's aapt for the Maven build: R.java for the app and for every AAR package whose
# classes read their own R, and the resource APK that Robolectric loads.
# args: aapt framework-res.apk basedir aar-dir r-gen-dir out-dir
set -e
AAPT=$1 FRAMEWORK=$2 BASE=$3 AARS=$4 RGEN=$5 OUT=$6
mkdir -p "$RGEN" "$OUT"
args=(-S "$BASE/src/main/res")
pkgs=()
for d in "$AARS"/*/; do
  if [ -d "$d/res" ]; then args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
if [ -d "$BASE/src/main/assets" ]; then assets=(-A "$BASE/src/main/assets"); fi
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" "${args[@]}" "${assets[@]}" \
  --extra-packages "com.solririx.common.library:$extra" \
  -J "$RGEN" -F "$OUT/resources.ap_"
# the project keeps its own com.calnovio.android.Manifest (the permission aapt would generate it for)
rm -f "$RGEN/com/calnovio/android/Manifest.java"
