#!/bin/sh
# Puts each AAR that Maven copied into target/aar on the class path (target/classes) and makes R
# for the app, the base library and each AAR with Debian's aapt; target/app.apk holds the resources.
set -e
cd target
mkdir -p classes generated-sources/r aar-x
res=""
packages=com.bridador.base
for aar in aar/*.aar; do
    dir=aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d classes; fi
    if [ -d "$dir/res" ]; then res="$res -S $dir/res"; fi
    packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$packages" \
    -J generated-sources/r -F app.apk
