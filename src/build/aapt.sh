#!/usr/bin/env bash
# Merges the app's and every unpacked AAR's resources with Debian's aapt (v1), generates R.java
# for the app package and for each library package, and puts the AARs' classes.jar contents on the
# compile/test class path (target/classes, target/test-classes).
# args: <basedir> <build dir> <framework-res.apk> <app package> <jetifier class path>
set -euo pipefail
BASE=$1 OUT=$2 FW=$3 APP_PKG=$4 JETIFIER_CP=$5
AARS=$OUT/aars
GEN=$OUT/generated-sources/aapt
rm -rf "$GEN" "$AARS"; mkdir -p "$GEN" "$OUT/classes" "$OUT/test-classes"
shopt -s nullglob
# AARs built against the support library (SmartRefreshLayout 2.x on Maven Central) get rewritten to androidx
rm -rf "$OUT/aar-files/main-jetified"
java -cp "$JETIFIER_CP" "$BASE/src/build/Jetify.java" "$OUT/aar-files/main" "$OUT/aar-files/main-jetified"
for scope in main-jetified test; do
  for f in "$OUT"/aar-files/$scope/*.aar; do
    n=$(basename "$f" .aar); mkdir -p "$AARS/${scope%-jetified}/$n"; unzip -qo "$f" -d "$AARS/${scope%-jetified}/$n"
  done
done

# newer AARs declare ids as <id name="x"/>, which Debian's aapt (v1) reads only as <item type="id" name="x"/>
find "$AARS" -path '*/res/values*' -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +

res_args=(-S "$BASE/src/main/res")
pkgs=()
for d in "$AARS"/main/*/; do
  d=${d%/}
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$OUT/classes"
  for j in "$d"/libs/*.jar; do unzip -qo "$j" -d "$OUT/classes"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')
  # a library needs its own R class when its R.txt lists anything
  if [ -s "$d/R.txt" ] && [ "$pkg" != "$APP_PKG" ]; then pkgs+=("$pkg"); fi
done
# test-only AARs (androidx.test:monitor, espresso-idling-resource): classes only
for d in "$AARS"/test/*/; do
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$OUT/test-classes"
done

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")

set -x
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${res_args[@]}" "${assets[@]}" \
  -I "$FW" \
  -J "$GEN" \
  --extra-packages "$extra" \
  -F "$OUT/resources.ap_"
