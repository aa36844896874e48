#!/usr/bin/env bash
# The Android steps Maven has no plugin for, run in generate-sources:
# 1. copies src/main/java to target/src-main, less the files that tools/excluded-sources.txt lists (they don't
#    compile yet; the list only shrinks);
# 2. unpacks each AAR that maven-dependency-plugin copied to target/aars: its classes onto target/classes, its res
#    rewritten where Debian's aapt 10 can't read it;
# 3. links src/main/res and every AAR's res with aapt into R sources (target/generated-sources/aapt) and the
#    resource apk Robolectric loads (target/aapt/resources.ap_).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target

# 1. sources in the build
rm -rf $T/src-main
mkdir -p $T/src-main
grep -v '^#' tools/excluded-sources.txt | sed '/^[[:space:]]*$/d' > $T/excluded.txt || true
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) |
  awk 'NR == FNR { ex[n++] = $0; next } { for (i = 0; i < n; i++) if (index($0, ex[i]) == 1) next; print }' \
    $T/excluded.txt - > $T/included.txt
tar -C src/main/java -cf - -T $T/included.txt | tar -C $T/src-main -xf -

# 2. AARs
mkdir -p $T/aar $T/classes
packages=""
res_args=()
res_dirs=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes
    for jar in "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes
    done
    if [ -d "$dir/res" ]; then
      # aapt 10: no <id name=…/>, no format= on android: attrs, no android:lStar (androidx.core ≥ 1.7)
      find "$dir/res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
        s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
        s{<id name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
        s{<attr name="android:lStar"\s*/>}{<attr format="float" name="android_lStar"/>}g;
        s{\s*android:lStar="[^"]*"}{}g;
        s{\s*<item name="android:lStar">[^<]*</item>}{}g;
        s{(<attr name="android:[^"]+")\s+format="[^"]*"}{$1}g;
        s{<attr format="[^"]*" name="(android:[^"]+)"}{<attr name="$1"}g;'
    fi
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    res_dirs+=("$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
  fi
done

# forward @id/ references: one ids.xml declaring every id
mkdir -p $T/aapt-ids/values
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_.]+' src/main/res "${res_dirs[@]}" | sed 's/@+\?id\///' | sort -u |
    sed 's/.*/  <item type="id" name="&"\/>/'
  echo '</resources>'
} > $T/aapt-ids/values/ids.xml

# 3. aapt
rm -rf $T/generated-sources/aapt
mkdir -p $T/generated-sources/aapt $T/aapt
cp src/main/AndroidManifest.xml $T/aapt/AndroidManifest.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res_args[@]}" -S $T/aapt-ids \
  --extra-packages "welratec.flion:com.welratec.report$packages" \
  -J $T/generated-sources/aapt -F $T/aapt/resources.ap_
