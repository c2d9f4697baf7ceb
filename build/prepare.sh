#!/usr/bin/env bash
# Build step run by Maven at generate-sources (see pom.xml): the parts of an Android build that
# Maven lacks.
#  1. copies src/main/java, less the files of build/not-yet-built.txt, to target/src;
#  2. unpacks each AAR (copied by maven-dependency-plugin to target/aars) and puts its classes into
#     target/classes;
#  3. runs Debian's aapt over src/main/res and the AARs' res/: R classes in target/generated-sources/r,
#     and one resource package per app manifest for Robolectric: target/app-main.ap_ for program A
#     (src/main/AndroidManifest.xml), target/app-dorvolin.ap_ for program B (src/dorvolin/).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf "$T/src" "$T/generated-sources/r"
mkdir -p "$T/src" "$T/generated-sources/r" "$T/classes"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort \
  | grep -vxF -f <(grep -v '^#' ../../../build/not-yet-built.txt | sed '/^$/d') \
  | tar -cf - -T - ) | tar -xf - -C "$T/src"

res_args=()
packages=()
for file in "$T"/aars/*.aar; do
  aar=${file%.aar}
  if [ ! -d "$aar" ]; then
    unzip -qo "$file" -d "$aar"
    # aapt v1 reads ids declared as <item type="id">, not as <id>.
    find "$aar" -path '*/res/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
    for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$T/classes"
      # Kotlin finds a library's top-level functions through its META-INF/*.kotlin_module.
      [ -f "$jar" ] && { unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$T/classes" 2>/dev/null || true; }
    done
  fi
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)

for name in main dorvolin; do
  manifest=src/$name/AndroidManifest.xml
  aapt package -f -m --auto-add-overlay -M "$manifest" -S src/main/res "${res_args[@]}" \
    "${assets[@]}" -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/app-$name.ap_" \
    --extra-packages "$extra" >/dev/null
done
