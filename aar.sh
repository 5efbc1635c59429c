#!/bin/bash
# Build step that pom.xml runs: unpacks the AARs that Maven copied to target/aar, puts their classes
# in target/classes, and makes R (target/r) and the resource apk (target/resources.ap_) with aapt.
set -e
cd target
mkdir -p classes r
args=()
pkgs=
for aar in $(find aar -name '*.aar' | sort); do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d classes -x 'META-INF/*'
    done
    [ -d "$dir/assets" ] && args+=(-A "$dir/assets")
    if [ -d "$dir/res" ]; then
        args+=(-S "$dir/res")
        pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${args[@]}" \
    -J r -F resources.ap_ --extra-packages "${pkgs#:}"
