#!/bin/bash
# Run by exec-maven-plugin in generate-sources:  aapt.sh <basedir> <builddir>
#  1. unpacks target/aar-files/{main,test}/*.aar (copied there by maven-dependency-plugin)
#  2. puts the AARs' classes.jar (+ libs/*.jar) contents into target/classes, resp. target/test-classes
#  3. aapt: R.java for the app package and every library package with resources,
#     and target/resources.ap_ (binary resources + manifest) for Robolectric
set -euo pipefail
BASE=$1; OUT=$2
APP_PKG=de.ji.schwabe.tebonin
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

unpack() {  # unpack <aar-files dir> <aar dir> <classes dir>
  mkdir -p "$2" "$3"
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d="$2/$(basename "$f" .aar)"
    rm -rf "$d"; unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$3"; fi
    done
  done
}
unpack "$OUT/aar-files/main" "$OUT/aar/main" "$OUT/classes"
unpack "$OUT/aar-files/test" "$OUT/aar/test" "$OUT/test-classes"

GEN=$OUT/generated-sources/r
rm -rf "$GEN"; mkdir -p "$GEN"
res_args=(); pkgs=()
for d in "$OUT"/aar/main/*/; do
  # aapt2-era syntax that aapt1 rejects: <id name=".."/> and a format on a styleable's android: attr
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    # aapt1 wants @+id on a forward reference inside a file
    find "$d/res" -name '*.xml' ! -path '*/values*/*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  # a library gets an R class if it declares resources (R.txt not empty)
  if [ -s "$d/R.txt" ] && [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ]; then pkgs+=("$pkg"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=(); if [ -d "$BASE/src/main/assets" ]; then assets=(-A "$BASE/src/main/assets"); fi

aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${res_args[@]}" \
  -I "$FRAMEWORK" "${assets[@]}" \
  --custom-package "$APP_PKG" --extra-packages "$extra" \
  -J "$GEN" -F "$OUT/resources.ap_"
