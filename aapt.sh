#!/usr/bin/env bash
# Resource step of the build: unpacks the AAR dependencies (target/aars.txt, written by the
# dependency plugin) onto the class path, makes R and the resource apk with aapt, and tells
# Robolectric where they are.
set -e
cd "$(dirname "$0")"
aars=target/aars
gen=target/generated-sources/r
tools=target/test-classes/com/android/tools
rm -rf "$aars" "$gen"
mkdir -p "$aars" "$gen" "$tools" target/classes
res=()
packages=()
for aar in $(tr ':' ' ' < target/aars.txt); do
    dir="$aars/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then
            unzip -qo "$jar" -d target/classes
        fi
    done
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F target/resources.ap_
cat > "$tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.dorridor.twibboncampaignmaker
EOF
