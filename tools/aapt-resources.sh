#!/usr/bin/env bash
# Compiles the app's res/ plus the res/ of every unpacked AAR into one resource
# APK with Debian's aapt (Android 10), and generates R.java for the app package
# and for every AAR package (--extra-packages), all with the same resource ids.
# Also writes com/android/tools/test_config.properties for Robolectric.
# Usage: aapt-resources.sh <project basedir> <target dir> [framework apk/jar] [patch lStar: true|false]
#   framework: default Debian's framework-res.apk (Android 10, API 29); the resources.arsc of
#   other framework resource tables must be readable by aapt 10;
#   android-all 15's resources.arsc is too new for aapt 10.
set -euo pipefail
BASE=$1
T=$2
AARS=$T/aars/main
FRAMEWORK=${3:-/usr/share/android-framework-res/framework-res.apk}
PATCH_LSTAR=${4:-true}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

GEN=$T/generated-sources/r
RES_COPY=$T/aar-res
rm -rf "$GEN" "$RES_COPY"
mkdir -p "$GEN" "$RES_COPY"

res_args=()
pkgs=()
for d in "$AARS"/*/; do
  name=$(basename "$d")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # copy so that files aapt 10 cannot parse can be dropped/patched without touching ~/.m2
    cp -r "$d/res" "$RES_COPY/$name"
    res_args+=(-S "$RES_COPY/$name")
  fi
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done

# Resources Android 10's aapt cannot compile (newer attributes / tags) are patched here.
bash "$BASE/tools/patch-aar-res.sh" "$RES_COPY" "$PATCH_LSTAR"

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx 'de.drareto.audiobook' | paste -sd: -)
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${res_args[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" \
  --output-text-symbols "$T" \
  --extra-packages "$extra" \
  -F "$T/resources.ap_"

# With lStar dropped from androidx.core's <declare-styleable ColorStateListItem>, alias the
# index field core's ColorStateListInflaterCompat reads to the app-namespace lStar entry.
CORE_R=$GEN/androidx/core/R.java
if [ -f "$CORE_R" ] && ! grep -q 'ColorStateListItem_android_lStar *=' "$CORE_R"; then
  sed -i 's#^\( *\)public static final int ColorStateListItem_lStar *= *\([0-9]*\);#&\n\1public static final int ColorStateListItem_android_lStar = \2;#' "$CORE_R"
fi

mkdir -p "$T/test-config/com/android/tools"
cat > "$T/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_resources=$BASE/src/main/res
android_merged_assets=$T/assets
android_resource_apk=$T/resources.ap_
android_custom_package=de.drareto.audiobook
PROPS
echo "aapt: R.java for $(echo "$extra" | tr ':' '\n' | wc -l) library packages + de.drareto.audiobook"
