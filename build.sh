#!/bin/sh
set -e
npm ci
B=$PWD/build C=node_modules/@capacitor/android/capacitor/src/main P=com.getcapacitor.android
rm -rf $B; mkdir -p $B/aar $B/classes/com/android/tools
java -jar /usr/share/java/ivy.jar -warn -ivy ivy.xml -cachepath $B/cp
for m in $C src/main; do aapt2 compile --dir $m/res -o $B/aar/${m%%/*}.zip; done
for a in $(tr : ' ' < $B/cp); do
  case $a in
  *.aar) d=$B/aar/${a##*/}; unzip -q $a -d $d
    [ ! -d $d/res ] || aapt2 compile --dir $d/res -o $d.zip
    P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
    a=$d/classes.jar;;
  *android-all*) I=$a
  esac
  L=$L:$a
done
aapt2 link -o $B/app.apk -I $I --manifest src/main/AndroidManifest.xml -A $C/assets -A src/main/assets --auto-add-overlay --java $B/gen --extra-packages $P $B/aar/*.zip
rm $B/gen/com/valrora/tfa046/R.java
javac -d $B/classes -cp $L $(find src $C/java $B/gen -name '*.java')
echo android_resource_apk=$B/app.apk > $B/classes/com/android/tools/test_config.properties
java -cp $B/classes$L org.junit.runner.JUnitCore com.valrora.tfa046.MainActivityTest
