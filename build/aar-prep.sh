#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources:
#   aar-prep.sh BASEDIR BUILDDIR APP_PACKAGE      (environment: MORE_R_PACKAGES, R2_PACKAGES)
# Unzips the classes of every AAR (target/aar, target/aar-test) into target/classes (test-classes),
# merges src/main/res with the AARs' res/ through Debian's aapt (R.java for the app, the AARs' and
# MORE_R_PACKAGES' packages, R2.java for R2_PACKAGES, target/resources.ap_), and tells Robolectric
# where the manifest and resources are (com/android/tools/test_config.properties).
set -euo pipefail
base=$1 out=$2 pkg=$3 more=${MORE_R_PACKAGES:-} r2=${R2_PACKAGES:-}
fw=/usr/share/android-framework-res/framework-res.apk
gen=$out/generated-sources/r
rm -rf "$out/aar-unpacked" "$out/aar-test-unpacked" "$gen"
mkdir -p "$gen" "$out/classes" "$out/test-classes/com/android/tools"

unpack() {  # unpack AAR_FOLDER UNPACK_FOLDER CLASSES_FOLDER
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    d=$2/$(basename "$a" .aar)
    mkdir -p "$d" && unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$3"; fi
    done
  done
}
unpack "$out/aar" "$out/aar-unpacked" "$out/classes"
unpack "$out/aar-test" "$out/aar-test-unpacked" "$out/test-classes"

# The app's resources first (they win), then each AAR's as an overlay.
res=(-S "$base/src/main/res")
extra=(); [ -n "$more" ] && IFS=: read -ra extra <<< "$more"
for d in "$out"/aar-unpacked/*/; do
  d=${d%/}
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  lp=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$lp" ] && grep -rqF --include='*.class' "${lp//.//}/R\$" "$out/classes" "$out/test-classes"; then
    case " ${extra[*]-} " in *" $lp "*) ;; *) extra+=("$lp");; esac
  fi
done
extra_csv=$(IFS=:; echo "${extra[*]-}")
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -I "$fw" \
  "${res[@]}" "${assets[@]}" \
  ${extra_csv:+--extra-packages "$extra_csv"} \
  -J "$gen" -F "$out/resources.ap_"

if [ -n "$r2" ]; then
  IFS=: read -ra r2s <<< "$r2"
  for p in "${r2s[@]}"; do
    f=$gen/${p//.//}/R.java
    sed 's/^public final class R {/public final class R2 {/' "$f" > "${f%R.java}R2.java"
  done
fi

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$pkg
PROPS
