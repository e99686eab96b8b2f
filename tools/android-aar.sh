#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin has copied
# every AAR into target/aar-files/. It
#  0. unzips each AAR into target/aar/<artifactId>-<version>/, rewriting the aapt2-only
#     resource forms that aapt v1 rejects;
#  1. extracts each AAR's classes.jar (and libs/*.jar) into target/classes, so javac and the
#     tests see them (Maven itself puts no AAR on a class path);
#  2. runs aapt (v1) once over src/main/res plus every AAR's res/: R.java for the app package
#     and for each AAR package whose code reads its own R, into target/generated-sources/r,
#     and the linked resources into target/android/resources.ap_;
#  3. writes target/test-classes/com/android/tools/test_config.properties, which makes
#     Robolectric load that apk.
set -euo pipefail
base=$1 target=$2 pkg=$3 framework=$4
aars=$target/aar classes=$target/classes gen=$target/generated-sources/r out=$target/android
manifest=$base/src/main/AndroidManifest.xml
stamp=$out/.stamp

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p "$classes" "$gen" "$out/assets" "$aars"
for f in "$target"/aar-files/*.aar; do
  d=$aars/$(basename "$f" .aar)
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; unzip -qo "$f" -d "$d"
    if [ -d "$d/res" ]; then
      # <id name="x"/> -> <item type="id" name="x"/>; no re-declared format on android: attrs
      find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
        s{<id\s+name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g;
        s{<id\s+name="([^"]*)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
        s{<attr\s+format="[^"]*"\s+name="(android:[^"]*)"}{<attr name="$1"}g;
        s{<attr\s+name="(android:[^"]*)"\s+format="[^"]*"}{<attr name="$1"}g;
      ' {} +
      # forward references to ids ("@id/x" before "@+id/x" in a layout) -> "@+id/x"
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's{"\@id/}{"\@+id/}g' {} +
    fi
  fi
done
if [ -f "$stamp" ] && [ -z "$(find "$aars" "$base/src/main/res" "$manifest" "$base/pom.xml" "$0" -newer "$stamp" -print -quit 2>/dev/null)" ] \
   && [ -d "$gen/${pkg//.//}" ] && [ -f "$classes/.aar-classes" ]; then
  echo "android-aar: up to date"
else
  res=(-S "$base/src/main/res")          # the app's res first: it overrides the libraries'
  pkgs=()
  for d in "$aars"/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$classes"
    done
    [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ] && res+=(-S "${d}res")
    [ -d "$d"assets ] && cp -r "$d"assets/. "$out/assets/"
    p=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)
    if [ -n "$p" ] && [ "$p" != "$pkg" ] && [ -f "$d"classes.jar ] \
       && unzip -p "$d"classes.jar | grep -a "${p//.//}/R\\$" >/dev/null; then pkgs+=("$p"); fi
  done
  touch "$classes/.aar-classes"
  [ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$out/assets/"
  extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
  rm -rf "$gen" && mkdir -p "$gen"
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$manifest" -I "$framework" "${res[@]}" -A "$out/assets" \
    -J "$gen" --extra-packages "$extra" -F "$out/resources.ap_"
  touch "$stamp"
fi

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_merged_assets=$out/assets
android_resource_apk=$out/resources.ap_
android_custom_package=$pkg
PROPS
