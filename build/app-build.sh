#!/bin/bash
# Builds the app module (run by Maven from app/): `main` runs aapt (R classes for every package
# whose R the code uses, and target/resources.ap_ for Robolectric), kotlinc with the
# kotlin-android-extensions plugin, then javac. `test` compiles src/test the same way.
# Sources are src/main/java less the files named in build/excluded-sources.txt.
set -e
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
T_IN="$ROOT/app/target"
T="${BUILD_OUT:-$T_IN}"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
AARS="$ROOT/android-libs/target/aar"
KOTLINC=(java -Xmx6g -Xss4m -cp "$T_IN/kotlinc/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler
  -no-stdlib -no-reflect -jvm-target 1.8 -Xskip-metadata-version-check -nowarn
  -Xnullability-annotations=@android.annotation:warn -Xnullability-annotations=@libcore.util:warn)
CP="$(cat "$T_IN/cp-main.txt"):$(cat "$T_IN/cp-provided.txt")"

if [ "$1" = main ]; then
  cd "$ROOT/src/main/java"
  mkdir -p "$T"; find . -name '*.kt' -o -name '*.java' | sed 's#^\./##' | sort > "$T/all-sources.txt"
  # INCLUDE_EXTRA (optional) names a file of paths to build although the list still excludes them.
  grep -vxF -f "${INCLUDE_EXTRA:-/dev/null}" "$ROOT/build/excluded-sources.txt" > "$T/excluded.txt" || true
  grep -vxF -f "$T/excluded.txt" "$T/all-sources.txt" > "$T/sources.txt" || true
  cd "$ROOT"
  # Packages whose R the code uses: the imported X.R and the packages of the built files.
  PKGS=$( (sed 's#^#src/main/java/#' "$T/sources.txt" | xargs grep -hoE '^import [a-z0-9_.]+\.R$' | sed 's/^import //; s/\.R$//';
           sed 's#^#src/main/java/#' "$T/sources.txt" | xargs grep -hoE '^package [a-zA-Z0-9_.]+' | sed 's/^package //') | sort -u)
  LIBRES=(); LIBPKGS=()
  for d in "$AARS"/*; do
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && case "$(basename "$d")" in com.android.support.*|android.arch.*|androidx.test.*) ;; *) LIBRES+=(-S "$d/res");; esac
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && LIBPKGS+=("$p")
  done
  EXTRA=$(printf '%s\n' $PKGS "${LIBPKGS[@]}" | grep -vx com.evnovo.xhhq | sort -u | paste -sd: -)
  rm -rf "$T/generated-r" && mkdir -p "$T/generated-r" "$T/classes"
  aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    -S src/main/res "${LIBRES[@]}" --custom-package com.evnovo.xhhq --extra-packages "$EXTRA" \
    -J "$T/generated-r" -F "$T/resources.ap_"
  # Robolectric reads the manifest and the resource APK named here.
  mkdir -p "$T/test-classes/com/android/tools"
  printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.evnovo.xhhq\n' \
    "$ROOT/src/main/AndroidManifest.xml" "$T/resources.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
  # kotlinc reads the app's own R classes; javac compiles them all.
  APPR=$(for p in $PKGS; do f="$T/generated-r/${p//.//}/R.java"; [ -f "$f" ] && echo "$f"; done)
  SRC=$(sed "s#^#$ROOT/src/main/java/#" "$T/sources.txt")
  "${KOTLINC[@]}" -Xplugin="$(ls "$T_IN"/kotlinc-plugins/*.jar)" \
    -P plugin:org.jetbrains.kotlin.android:package=com.evnovo.xhhq \
    -P "plugin:org.jetbrains.kotlin.android:variant=main;$ROOT/src/main/res" \
    -classpath "$CP" -d "$T/classes" $SRC $APPR
  javac -nowarn -source 8 -target 8 -encoding UTF-8 -Xlint:-options -proc:none -cp "$T/classes:$CP" -d "$T/classes" \
    $(echo "$SRC" | grep '\.java$') $(find "$T/generated-r" -name R.java)
elif [ "$1" = test ]; then
  [ -d "$ROOT/src/test/java" ] || exit 0
  TCP="$T/classes:$(cat "$T_IN/cp-test.txt")"
  mkdir -p "$T/test-classes"
  SRC=$(find "$ROOT/src/test/java" -name '*.kt' -o -name '*.java')
  if echo "$SRC" | grep -q '\.kt$'; then
    # test-parameter-injector (from Robolectric) holds Kotlin 2 metadata that kotlinc 1.7 can't read.
    "${KOTLINC[@]}" -classpath "$(echo "$TCP" | tr ':' '\n' | grep -v test-parameter-injector | paste -sd: -)" -d "$T/test-classes" $SRC
  fi
  if echo "$SRC" | grep -q '\.java$'; then
    javac -nowarn -encoding UTF-8 -proc:none -cp "$T/test-classes:$TCP" -d "$T/test-classes" $(echo "$SRC" | grep '\.java$')
  fi
fi
