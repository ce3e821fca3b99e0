#!/usr/bin/env bash
# Android build steps that Maven lacks: unpacks each AAR's classes, and makes R and the
# resource package from src/main/res plus the AARs' resources with aapt, for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aar $T/generated-sources/r $T/test-classes/com/android/tools
res=(-S src/main/res)
pkgs=()
for aar in $T/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes -x 'META-INF/*' 2>/dev/null || true; done
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res+=(-S "$dir/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
# Robolectric's own AAR dependencies: their classes go on the tests' class path only.
mkdir -p $T/test-aar-classes
for aar in $T/test-aars/*.aar; do
    unzip -p "$aar" classes.jar > $T/test-aar.jar && unzip -q -o $T/test-aar.jar -d $T/test-aar-classes -x 'META-INF/*' 2>/dev/null || true
done
rm -f $T/test-aar.jar
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
    -I $FRAMEWORK -J $T/generated-sources/r ${extra:+--extra-packages "$extra"} -F $T/resources.ap_
# The app keeps its own Manifest class (the push permission's name); aapt's would be a second one.
rm -f $T/generated-sources/r/com/brarodor/ecologicalcity/Manifest.java
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(realpath $T)/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.brarodor.ecologicalcity
PROPS
