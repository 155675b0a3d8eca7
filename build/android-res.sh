#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar: their classes.jar and libs/*.jar go into
# target/classes (so javac and surefire see them), and aapt links src/main/res with every AAR's
# res, and src/main/assets, into target/resources.ap_ and R.java. Robolectric finds both through
# test_config.properties.
set -euo pipefail
target="$1"
base="$(cd "$target/.." && pwd)"
target="$base/target"
aars="$target/aar"
unpacked="$target/aar-unpacked"
classes="$target/classes"
gen="$target/generated-sources/r"
mkdir -p "$unpacked" "$classes" "$gen"

res_args=()
packages=()
for aar in "$aars"/*.aar; do
    name="$(basename "$aar" .aar)"
    dir="$unpacked/$name"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir"
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$classes" -x 'META-INF/*'
        done
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" \
    -A "$base/src/main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$gen" --extra-packages "$extra" \
    -F "$target/resources.ap_"
# aapt writes the custom permission into a Manifest class; src/main/java holds that class already
rm -f "$gen/prinenor/com/trafficlaw/Manifest.java"

config="$target/test-classes/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=prinenor.com.trafficlaw
EOF
