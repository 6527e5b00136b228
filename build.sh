#!/usr/bin/env bash
# Does what one Maven run can't for an Android app, then runs Maven with the given goals:
# downloads the AARs, merges their classes.jar files into target/android/aar-classes.jar (the pom's
# android-libs profile puts it on the class path), links src/main/res with the AARs' res through
# Debian's aapt into target/android/resources.ap_ and writes the R classes to target/generated-sources/r.
# Usage: ./build.sh test    (any Maven goals and flags)
set -euo pipefail
cd "$(dirname "$0")"
out=target/android
framework=/usr/share/android-framework-res/framework-res.apk

if [ ! -f $out/aar-classes.jar ]; then
  mvn -q -B dependency:copy-dependencies -DincludeTypes=aar -DoutputDirectory=$out/aars
  rm -rf $out/unpacked $out/classes && mkdir -p $out/unpacked $out/classes
  for aar in $out/aars/*.aar; do
    dir=$out/unpacked/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d $out/classes; fi
    if [ -d "$dir/res" ]; then
      # two constructs aapt1 rejects in the AARs' values
      find "$dir/res" -path '*values*' -name '*.xml' -exec sed -E -i \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
    fi
  done
  rm -f $out/classes/META-INF/MANIFEST.MF
  (cd $out/classes && jar cf ../aar-classes.jar .)
fi

res_args=() packages=()
for dir in $out/unpacked/*/; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  case "$package" in
    ""|androidx.cardview|ly.count.android.sdk) ;;  # these two R classes are checked in
    *) packages+=("$package") ;;
  esac
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
rm -rf target/generated-sources/r && mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $framework \
  -S src/main/res "${res_args[@]}" -J target/generated-sources/r -F $out/resources.ap_ \
  --extra-packages "$extra"

mvn -B "$@"
