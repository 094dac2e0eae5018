#!/bin/sh
# Unpacks the AAR libraries and runs aapt to make R and the resource package that Robolectric loads.
set -e
cd target && mkdir -p classes
for aar in aar/*.aar; do
  d=${aar%.aar}/
  mkdir -p "$d" && (cd "$d" && jar xf "../$(basename "$aar")")
  (cd classes && jar xf "../${d}classes.jar")
done
rm -rf classes/META-INF
res=""; pkgs=""
for d in aar/*/; do
  [ -n "$(ls "$d/res" 2>/dev/null)" ] && res="$res -S $d/res"
  [ -s "$d/R.txt" ] && pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_ --extra-packages "${pkgs#:}"
