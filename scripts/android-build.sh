#!/bin/bash
# Prepares what Maven cannot: copies the sources that are in the build (all of src/main/java but
# the files named in build-excludes.txt), unpacks the AARs' classes onto the class path, and makes
# the resources (R classes and target/resources.ap_) with Debian's aapt.
set -e
cd "$(dirname "$0")/.."
T=target
rm -rf $T/src-main
mkdir -p $T/aapt $T/src-main $T/generated-sources/r $T/classes $T/test-classes
mapfile -t excluded < <(sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' build-excludes.txt)
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||') | while read -r f; do
  skip=0
  for e in "${excluded[@]}"; do
    case "$e" in */) case "$f" in "$e"*) skip=1;; esac;; *) [ "$f" = "$e" ] && skip=1;; esac
  done
  [ $skip = 1 ] && continue
  mkdir -p "$T/src-main/$(dirname "$f")"; cp "src/main/java/$f" "$T/src-main/$f"
done
args=(); pkgs=()
for f in $T/aar-files/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d"; (cd "$d" && jar xf "$OLDPWD/$f")
    case "$(basename "$f")" in
      monitor-*|runner-*|junit-*|espresso*|ui-test*|core-1.6*) dest=$T/test-classes;;
      *) dest=$T/classes;;
    esac
    [ -f "$d/classes.jar" ] && (cd $dest && jar xf "$OLDPWD/$d/classes.jar")
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd $dest && jar xf "$OLDPWD/$j"); done
  fi
  if [ -d "$d/res" ]; then
    find "$d/res" -name "*.xml" -path "*values*" -exec sed -i -e "s/<id name=/<item type=\"id\" name=/g" -e "/<attr name=\"android:lStar\"\/>/d" {} +
    grep -rl "android:lStar" "$d/res" | xargs -r sed -i "s/ android:lStar=\"[^\"]*\"//g"
    # Debian's framework-res is Android 10's: resources for API 30 and later name attrs it lacks.
    find "$d/res" -maxdepth 1 -type d -regex '.*-v[3-9][0-9]' -exec rm -rf {} +
    args+=(-S "$d/res")
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
# Android 10's aapt does not know the service type specialUse (API 34): it gets a copy without it.
sed 's/ android:foregroundServiceType="specialUse"//' src/main/AndroidManifest.xml > $T/aapt/AndroidManifest.xml
aapt package -f -m --auto-add-overlay --no-version-vectors -M $T/aapt/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$extra" --non-constant-id
python3 scripts/swap-types.py $T/resources.ap_ $T/generated-sources/r
# The app's own R.java (src/main/java) stands; res/values/public.xml gives it the same numbers.
rm -f $T/generated-sources/r/io/peltelin/noscope/R.java
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=io.peltelin.noscope
P
