#!/usr/bin/env bash
# Compiles src/main/res with every AAR's res/ into one resource table (Debian's aapt v1), writes the R classes
# and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/generated-sources/r
mkdir -p $T/generated-sources/r $T/test-classes/com/android/tools
S=(); P=(co.solvaza.library com.solrilin.notetogether.base_lib ja.burhanrashid52.photoeditor)
for d in android-libs/target/aar-x/*; do
  if [ -d "$d/res" ]; then
    sed -i 's/<id name=/<item type="id" name=/g' "$d"/res/values/*.xml 2>/dev/null || true
    S+=(-S "$d/res")
  fi
  P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  $([ -d src/main/assets ] && echo -A src/main/assets) -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${P[*]}")" \
  -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
PROPS
