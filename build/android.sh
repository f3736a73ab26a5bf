#!/usr/bin/env bash
# Android build steps Maven has no plugin for: unpack each AAR (SmartRefreshLayout's through Jetifier)
# into the class output, make R and the resource apk with Debian's aapt, and point Robolectric at them.
# Called by the pom: android.sh <build dir> <framework-res.apk> <jetifier class path>
set -euo pipefail
B=$1 FW=$2 CP=$3
ROOT=$(pwd)
mkdir -p "$B/aars" "$B/classes/com/android/tools" "$B/generated-sources/r"
pkgs=()
for f in "$B"/aar-files/*.aar; do
    n=$(basename "$f" .aar) d="$B/aars/$(basename "$f" .aar)"
    if [ ! -f "$d/.done" ]; then
        src=$f
        if [[ $n == refresh-* ]]; then
            src="$B/aar-files/$n.jetified"
            java -cp "$CP" build/Jetify.java "$f" "$src"
        fi
        rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$src" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$j" ] && unzip -q -o "$j" -d "$B/classes" -x 'META-INF/*'
        done
        [ -f "$d/res/values/values.xml" ] && sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' "$d/res/values/values.xml"
        touch "$d/.done"
    fi
    if [ -s "$d/R.txt" ] && [ -d "$d/res" ]; then
        pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done
res=(-S src/main/res)
for d in "$B"/aars/*/res; do res+=(-S "$d"); done
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
    -I "$FW" -J "$B/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$B/resources.ap_"
cat > "$B/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_merged_assets=$ROOT/src/main/assets
android_custom_package=com.ixvafen.huijingyigou
PROPS
