#!/usr/bin/env bash
# Puts the AARs that Maven copied into target/aar on the class path (their classes into target/classes)
# and compiles the resources with Debian's aapt: R.java for the app and each library, target/resources.ap_,
# and the test_config.properties through which Robolectric finds them.
set -euo pipefail
cd "$(dirname "$0")/.."
framework=$1
target=$PWD/target
mkdir -p "$target/classes/com/android/tools" "$target/generated-sources/r"
res=() packages=()
for aar in "$target"/aar/*.aar; do
    dir=$target/aar-unpacked/$(basename "$aar" .aar)
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
        done
        [ -f "$dir/res/values/values.xml" ] && sed -i -E 's|<id name="([^"]*)"/>|<item type="id" name="\1"/>|g' "$dir/res/values/values.xml"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$target/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I "$framework" -F "$target/resources.ap_"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.app.jokesphone
PROPS
