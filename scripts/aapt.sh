#!/bin/bash
# Unpacks each .aar that Maven copied to target/aar, puts its classes beside the app's and runs
# Debian's aapt once over the app's and the libraries' resources, with an R for every package.
set -e
cd target
mkdir -p classes generated-sources/r
res=() pkgs=()
for aar in aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d classes -x 'META-INF/*'
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  [ -s "$dir/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res \
  -A ../src/main/assets "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -F resources.ap_ -J generated-sources/r ${extra:+--extra-packages "$extra"}
