#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes onto the class path, res/ fixed for aapt v1), then compiles the app's
# resources with Debian's aapt into R classes and the resource package that Robolectric reads.
set -euo pipefail
BASE="$(cd "$(dirname "$0")/.." && pwd)"
B="${BUILD_DIR:-$BASE/target}"
PKG="${APP_PACKAGE:-com.cyrolio.leckertagesrezepte}"
mkdir -p "$B/aar" "$B/classes" "$B/res-fixed" "$B/generated-sources/r" "$B/test-classes/com/android/tools"
STAMP="$B/aar/.unpacked"
if [ ! -f "$STAMP" ] || [ -n "$(find "$B/aar-files" -newer "$STAMP" -name '*.aar')" ]; then
  for f in "$B"/aar-files/*.aar; do
    n="$(basename "$f" .aar)"
    d="$B/aar/$n"
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$f" -d "$d"
    if [ -f "$d/classes.jar" ]; then
      unzip -qqo "$d/classes.jar" -x 'META-INF/*' -d "$B/classes" || [ $? -eq 11 ]
      unzip -qo "$d/classes.jar" 'META-INF/*.kotlin_module' -d "$B/classes" 2>/dev/null || true
    fi
    for j in "$d"/libs/*.jar; do
      [ -f "$j" ] && { unzip -qqo "$j" -x 'META-INF/*' -d "$B/classes" || [ $? -eq 11 ]; }
    done
    if [ -d "$d/res" ]; then
      python3 "$BASE/build/fixres.py" "$d/res" "$B/res-fixed/$n"
    fi
  done
  touch "$STAMP"
fi
# Packages whose R class is checked in by hand (src/main/java) get none from aapt.
HAND_R="$(cd "$BASE/src/main/java" && find . -name R.java | sed 's|^\./||; s|/R.java$||; s|/|.|g' | tr '\n' ' ')"
EXTRA=()
RES_ARGS=(-S "$BASE/src/main/res")
for d in "$B"/aar/*/; do
  n="$(basename "$d")"
  [ -f "$d/AndroidManifest.xml" ] || continue
  p="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  if [ -d "$B/res-fixed/$n" ] && [ -n "$(ls -A "$B/res-fixed/$n")" ]; then
    RES_ARGS+=(-S "$B/res-fixed/$n")
  fi
  if [ -n "$p" ] && [[ " $HAND_R " != *" $p "* ]] && [[ ! " ${EXTRA[*]:-} " == *" $p "* ]]; then
    EXTRA+=("$p")
  fi
done
rm -rf "$B/generated-sources/r"; mkdir -p "$B/generated-sources/r"
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$B/framework/android-all-14.jar" \
  --extra-packages "$(IFS=:; echo "${EXTRA[*]}")" \
  -J "$B/generated-sources/r" -F "$B/resources.ap_"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_custom_package=$PKG
PROPS
