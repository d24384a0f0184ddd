#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the unpacked AARs' classes on the class path
# (target/classes) and links the app's and the AARs' resources with Debian's aapt into
# target/resources.ap_ (read by Robolectric) and R.java for the app and every library package.
set -euo pipefail
framework=$1
cd "$(dirname "$0")"
mkdir -p target/classes target/generated-sources/r
res=(-S src/main/res)
packages=()
for aar in target/aar/*.aar; do
  dir=${aar%.aar}/
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "$dir" > /dev/null 2>&1 || true
    # aapt2's forms that Debian's aapt (v1) does not read: <id> items, formats on android: attrs
    # and ids used before they are declared
    find "$dir" -path '*/res/values*/*.xml' -exec sed -i \
      -e 's/<id name=/<item type="id" name=/g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    find "$dir" -path '*/res/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  fi
  for jar in "$dir"classes.jar "$dir"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d target/classes
  done
  [ -d "${dir}res" ] && res+=(-S "${dir}res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${dir}AndroidManifest.xml" | head -1)")
done
# test-only AARs (Robolectric's): their classes go onto the test class path alone
mkdir -p target/test-classes
for aar in target/test-aar/*.aar; do
  unzip -qo "$aar" classes.jar -d "${aar%.aar}" && unzip -qo "${aar%.aar}/classes.jar" -d target/test-classes
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets -I "$framework" \
  -J target/generated-sources/r -F target/resources.ap_ --extra-packages "$extra"
