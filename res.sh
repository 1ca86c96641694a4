#!/bin/sh
# Run by Maven (exec, generate-sources) after copy-dependencies put the AARs in target/aars.
# Unpacks AARs, pins the app's resource ids to the checked-in R.java, builds the resource apk
# with aapt, compiles library R classes and lays AAR classes on the class path.
set -e
T=target; A=$T/aars; C=$T/classes; R=src/main/java/com/dorlatra/theupsidedowntoolbox/R.java
RES=src/main/res
mkdir -p $C $T/pub/values $T/test-classes/com/android/tools
# 1. public.xml from the checked-in R.java (style names: _ -> .), for the resources that exist;
# anim is built at 0x04 because aapt 1 wants attr at 0x01 (swapped back by swaptypes.py)
{
  echo "<resources>"
  awk '/class [a-z]+ *\{/ { t = $0; sub(/.*class /, "", t); sub(/[ {].*/, "", t) }
    /int [A-Za-z0-9_]+ *= *0x/ { n = $0; sub(/.*int /, "", n); v = n; sub(/ *=.*/, "", n)
      sub(/.*= */, "", v); sub(/;.*/, "", v); sub(/^0x7f01/, "0x7f04", v); if (t == "style") gsub(/_/, ".", n)
      print t, n, v }' $R |
  while read t n v; do
    case $t in
      id) echo "  <item type=\"id\" name=\"$n\"/>" ;;
      string|color|style|array) grep -qs "name=\"$n\"" $RES/values/*.xml || continue ;;
      *) ls $RES/$t*/$n.* >/dev/null 2>&1 || continue ;;
    esac
    echo "  <public type=\"$t\" name=\"$n\" id=\"$v\"/>"
  done
  echo "</resources>"
} > $T/pub/values/public.xml
# 2. unpack AARs; collect library res dirs and packages that have an R
S=""; P=""
for f in $A/*.aar; do
  d=${f%.aar}; rm -rf $d; unzip -qo $f -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $C
  for j in $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $C; done
  # aapt 1 lacks <id>, forward @id refs and re-declared android: attrs
  [ -d $d/res ] && [ -n "$(ls $d/res)" ] && S="$S -S $d/res" && sed -i 's#"@id/#"@+id/#g; s/<id name=/<item type="id" name=/g;
    s/<attr format="[^"]*" name="android:/<attr name="android:/g' $d/res/*/*.xml
  [ -s $d/R.txt ] && P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
done
# 3. the pose models of the npm package, packed as the app's assets (fetched, not committed)
mkdir -p $T/assets
if [ ! -f $T/assets/pose_landmark_heavy.tflite ]; then
  (cd $T && npm pack -q @mediapipe/pose@0.5.1675469404 >/dev/null &&
    tar -xzf mediapipe-pose-0.5.1675469404.tgz -C assets --strip-components=1 package/pose_landmark_lite.tflite \
      package/pose_landmark_full.tflite package/pose_landmark_heavy.tflite)
fi
# 4. resource apk (with the assets) + R.java for every library package; drop aapt's app R.java
rm -rf $T/r; mkdir -p $T/r
aapt package -f -0 tflite --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S $RES -S $T/pub $S -A $T/assets -F $T/app.ap_ -J $T/r -m --extra-packages ${P#:}
rm $T/r/com/dorlatra/theupsidedowntoolbox/R.java
python3 swaptypes.py $T/app.ap_
sed -i 's/0x7f01/0x7fXX/g; s/0x7f04/0x7f01/g; s/0x7fXX/0x7f04/g' $(find $T/r -name R.java)
javac -nowarn -d $C $(find $T/r -name R.java)
# 5. tell Robolectric where the resources are
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.dorlatra.theupsidedowntoolbox\n' \
  "$PWD/$T/app.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
