#!/usr/bin/env bash
# The Android steps Maven has no plugin for (no Android SDK, no Gradle). Maven runs this in
# generate-sources (exec-maven-plugin), right after maven-dependency-plugin copied the AAR
# dependencies to target/aar-main (compile/runtime scope) and target/aar-test (test scope).
# Arguments: packages of this source tree, besides the manifest's, that use their own R (a:b:c);
# the list of sources left out (build/excluded-sources.txt, or "none" for -Pall); the build directory.
set -euo pipefail
cd "$(dirname "$0")/.."
EXTRA_R_PACKAGES="${1:-}"
EXCLUDED="${2:-build/excluded-sources.txt}"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
T=${3:-$PWD/target}
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] ||
  { echo "aapt or $FRAMEWORK missing: run build/install-tools.sh" >&2; exit 1; }
APP_PKG=$(grep -o '[[:space:]]package="[^"]*"' src/main/AndroidManifest.xml | head -1 | cut -d'"' -f2)

# 1. target/src-main = src/main/java minus build/excluded-sources.txt, plus stubs/java (the stand-ins);
#    kotlinc and javac compile it.
#    One path per line, relative to src/main/java: a file, a directory (all under it), or a glob.
rm -rf "$T/src-main"; mkdir -p "$T"; cp -a src/main/java "$T/src-main"
if [ -f "$EXCLUDED" ]; then
  while IFS= read -r p || [ -n "$p" ]; do
    p="${p%%#*}"; p="${p//[[:space:]]/}"; [ -n "$p" ] || continue
    gone=$(cd "$T/src-main" && shopt -s nullglob globstar && for f in $p; do if [ -e "$f" ]; then rm -rf -- "$f"; echo "$f"; fi; done)
    [ -n "$gone" ] || echo "warning: excluded-sources.txt: '$p' matches nothing" >&2
  done < "$EXCLUDED"
fi
[ -d stubs/java ] && cp -a stubs/java/. "$T/src-main/"

# 2. Unzip each AAR to target/aar/{main,test}/<name>/ and its classes.jar (+ libs/*.jar) into
#    target/classes (main) or target/test-classes (test): that is how they get on the class paths.
rm -rf "$T/aar"
for scope in main test; do
  out="$T/classes"; [ $scope = test ] && out="$T/test-classes"
  mkdir -p "$out"
  for a in "$T/aar-$scope"/*.aar; do
    [ -e "$a" ] || continue
    d="$T/aar/$scope/$(basename "$a" .aar)"
    mkdir -p "$d" && unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  done
done
rm -rf "$T/aar-main" "$T/aar-test"   # copied afresh next build: a dropped dependency leaves nothing behind

# 3. aapt 1 rejects three things that AARs made for aapt2 contain; fix the unzipped copies:
#    <id name="x"/>  ->  <item type="id" name="x"/>
#    <attr format="float" name="android:alpha"/> (a framework attr given a format) -> no format
#    "@id/x" before the "@+id/x" that declares it (layouts)  ->  "@+id/x"
find "$T/aar/main" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
find "$T/aar/main" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +

# 4. aapt: src/main/res first (it wins over the AARs), then each AAR's res/ as an overlay.
#    R.java (final ids, all resources) for the manifest package, $EXTRA_R_PACKAGES and the AAR packages
#    -> target/src-main; all resources packed -> target/resources.ap_ (for Robolectric)
res=(-S src/main/res); pkgs=()
[ -d stubs/res ] && res+=(-S stubs/res)
[ -n "$EXTRA_R_PACKAGES" ] && pkgs+=("$EXTRA_R_PACKAGES")
for d in "$T"/aar/main/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -f "$d/R.txt" ] && [ ! -s "$d/R.txt" ] && continue      # no resources at all: no R class
  pkgs+=("$(grep -o '[[:space:]]package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" "${res[@]}" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$T/src-main" -F "$T/resources.ap_"

# 5. kotlinx.android.synthetic.* imports: generate the view properties they expect (build/SyntheticViews.java)
if grep -rqs --include='*.kt' '^import kotlinx\.android\.synthetic\.' "$T/src-main"; then
  java build/SyntheticViews.java src/main/res "$T/src-main" "$APP_PKG"
fi

# 6. Robolectric reads this from the test class path (binary resources mode)
mkdir -p "$T/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$T/resources.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
