#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin), after maven-dependency-plugin copied the AAR
# dependencies to target/aar/main (compile/runtime scope) and target/aar/test (test scope).
#  - main AARs: unzip; classes.jar (+ libs/*.jar) -> target/classes, so javac, kotlinc and
#    surefire see them; res/ dirs and package names are collected for aapt.
#  - test AARs: classes -> target/test-classes.
#  - aapt: R.java for the app, for the app's other packages and for every library package
#    (--extra-packages), and the binary resource apk target/resources.ap_ that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
B=$PWD/target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$FW" ] || {
  echo "android-res.sh: needs Debian packages: apt-get install -y aapt android-framework-res" >&2; exit 1; }
unz() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else mkdir -p "$2" && (cd "$2" && jar xf "$1"); fi; }

# packages of this app whose R the code uses (imported or unqualified)
APP_PKGS=com.belvelio:com.belvelio.global:com.belvelio.chat:com.belvelio.baselibrary:com.belvelio.sharelibrary:com.belvelio.home:com.obtafen:com.obtafen.library:com.bigkoo.pickerview

rm -rf "$B/aars" "$B/generated-sources/r"
mkdir -p "$B/aars" "$B/classes" "$B/test-classes" "$B/generated-sources/r"
res=(); dirs=(); pkgs=()
cp src/main/AndroidManifest.xml "$B/AndroidManifest.xml"   # the manifest Robolectric reads
for scope in main test; do
  out=$B/classes; [ $scope = test ] && out=$B/test-classes
  for aar in "$B"/aar/$scope/*.aar; do
    [ -f "$aar" ] || continue
    d=$B/aars/$(basename "$aar" .aar)
    unz "$aar" "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unz "$j" "$out"; done
    [ $scope = main ] && [ -d "$d/res" ] || continue
    # aapt 1 predates the <id name=".."/> shorthand that newer AARs use in values*.xml
    find "$d/res" -path '*/values*' -name '*.xml' -exec \
      sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res"); dirs+=("$d/res")
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
    [ -n "$p" ] && pkgs+=("$p")
  done
done
rm -f "$B/classes/META-INF/MANIFEST.MF" "$B/test-classes/META-INF/MANIFEST.MF"
rm -rf "$B/aar"   # copy-dependencies never deletes: drop the copies, so no stale AAR survives a version change

# one definition per <attr> (aapt 1 rejects duplicates that a Gradle build would have merged)
java scripts/DedupeAttrs.java src/main/res "${dirs[@]}"
extra=$(IFS=:; echo "${pkgs[*]}"):$APP_PKGS

echo "android-res.sh: aapt: ${#dirs[@]} library res dirs, R for ${#pkgs[@]} library packages" >&2
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/AndroidManifest.xml" -S src/main/res "${res[@]}" \
  -I "$FW" --extra-packages "$extra" -A src/main/assets \
  -J "$B/generated-sources/r" -F "$B/resources.ap_"
