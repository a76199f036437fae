#!/bin/sh
# Unpacks each AAR that Maven copied to target/aar, puts its classes in target/classes, and makes
# R and target/app.ap_ (resources, assets, manifest) with Debian's aapt.
set -e
mkdir -p target/classes target/r
res="" packages=""
for aar in target/aar/*.aar; do
  dir="${aar%.aar}"
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes
  [ -d "$dir/res" ] && res="$res -S $dir/res"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
  packages="$packages${packages:+:}$pkg"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J target/r -F target/app.ap_ --extra-packages "$packages"
javac -nowarn -d target/classes $(find target/r -name '*.java')
