#!/usr/bin/env bash
# Run by Maven at generate-sources. Unpacks the AARs that maven-dependency-plugin copied to
# target/aar (their classes into target/classes, or target/test-classes for the test ones), then
# compiles src/main/res with the AARs' resources through Debian's aapt into the resource apk that
# Robolectric reads through test_config.properties, and compiles the libraries' R classes. The
# checked-in R.java stays the app's R class.
set -euo pipefail
t=target
rm -rf $t/aarx $t/gen
mkdir -p $t/aarx $t/classes $t/test-classes/com/android/tools $t/gen
res=() pk=()
for kind in main test; do
  dest=$t/classes; [ $kind = test ] && dest=$t/test-classes
  for aar in $t/aar/$kind/*.aar; do
    x=$t/aarx/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$x"
    for j in "$x"/classes.jar "$x"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $dest; done
    [ -d "$x/res" ] && res+=(-S "$x/res")
    [ -s "$x/R.txt" ] && pk+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml")")
  done
done
# aapt v1 reads neither <id name=.../> nor the Android 12 attribute android:lStar.
find $t/aarx -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[^>]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' {} +
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pk[*]}")" -J $t/gen -F $t/gymcel.apk
rm $t/gen/cl/brabemex/gymcel/R.java
javac -nowarn --release 17 -d $t/classes $(find $t/gen -name R.java)
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_resource_apk=$PWD/$t/gymcel.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=cl.brabemex.gymcel
END
