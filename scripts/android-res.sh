#!/bin/bash
# Unzips the aars copied by maven-dependency-plugin and runs aapt for R classes and resources.ap_.
set -euo pipefail
t=target; r=$t/generated-sources/r
rm -rf $t/aar/res $r
mkdir -p $t/classes $t/test-classes $t/aar/res $r
unjar() { unzip -p "$1" classes.jar > $t/aar/classes.jar && unzip -qo $t/aar/classes.jar -d "$2"; }
for f in $t/aar/test/*.aar; do unjar "$f" $t/test-classes; done
S=() P=()
for f in $t/aar/main/*.aar; do
  unjar "$f" $t/classes
  d=$t/aar/res/$(basename "$f" .aar)
  unzip -qo "$f" -x classes.jar -d "$d"
  P+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
  [ -d "$d/res" ] || continue
  S+=(-S "$d/res")
  find "$d/res" -path '*/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/' -e '/android:lStar/d' {} +
done
rm $t/aar/classes.jar
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $r -F $t/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${P[*]}")"
rm $r/com/branomex/fanqiedl/R.java
