#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes go to
# target/classes (test AARs to target/test-classes), and aapt compiles src/main/res with every
# library's res/ into R classes and target/resources.ap_ for Robolectric.
set -e
cd "$(dirname "$0")/../target"
rm -rf aar generated-sources/aapt
mkdir -p aar classes test-classes generated-sources/aapt
res_args=()
packages=()
# Libraries that others depend on come last, so that a dependent's resource wins a clash.
for f in $(ls aars/*.aar | sort -t/ -k2 | awk '/material/{print 0, $0; next} /appcompat/{print 1, $0; next} /core-1/{print 3, $0; next} {print 2, $0}' | sort -s -k1,1n | cut -d' ' -f2); do
  name=$(basename "$f" .aar)
  mkdir "aar/$name"
  unzip -q "$f" -d "aar/$name"
  dest=classes
  case "$name" in monitor-*|espresso-idling-resource-*) dest=test-classes ;; esac
  if [ -f "aar/$name/classes.jar" ]; then
    (cd "$dest" && unzip -q -o "../aar/$name/classes.jar" -x 'META-INF/*')
  fi
  if [ -d "aar/$name/res" ]; then
    # aapt1 rejects the <id name=".."/> shorthand that newer libraries use.
    find "aar/$name/res" -path '*values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res_args+=(-S "aar/$name/res")
  fi
  if [ -s "aar/$name/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "aar/$name/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J generated-sources/aapt -F resources.ap_
# The project keeps its own Manifest class.
find generated-sources/aapt -name Manifest.java -delete
