#!/bin/bash
# Run by Maven at generate-sources: puts each AAR's classes on the class path, makes R.java and
# target/resources.ap_ with Debian's aapt, and tells Robolectric where the manifest and resources are.
set -e
cd "$(dirname "$0")"
t=target
mkdir -p $t/unpacked $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=(-S src/main/res)
packages=()
for aar in $t/aar/*.aar $t/aar-test/*.aar; do
    name=$(basename "$aar" .aar)
    out=$t/classes
    if [[ $aar == $t/aar-test/* ]]; then
        [ -f "$t/aar/$name.aar" ] && continue
        out=$t/test-classes
    fi
    rm -rf "$t/unpacked/$name"
    unzip -q -o "$aar" -d "$t/unpacked/$name"
    [ -f "$t/unpacked/$name/classes.jar" ] && unzip -q -o "$t/unpacked/$name/classes.jar" -d $out
    if [ -n "$(ls -A "$t/unpacked/$name/res" 2>/dev/null)" ]; then
        res+=(-S "$t/unpacked/$name/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$t/unpacked/$name/AndroidManifest.xml")")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.obrilia.weightfingerscannerprank
EOF
