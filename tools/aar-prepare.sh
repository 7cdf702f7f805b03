#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied
# every resolved AAR (type aar, direct and transitive) into target/aar-files/.
#  1. classes.jar (+ libs/*.jar) of each AAR -> unzipped into target/classes, so kotlinc,
#     javac and surefire all see them (target/classes is the first class path entry).
#  2. app res + each AAR's res/ -> aapt package -> target/generated-sources/r/**/R.java
#     (app package + every library package via --extra-packages) and target/resources.ap_
#  3. target/test-classes/com/android/tools/test_config.properties for Robolectric (binary mode)
set -euo pipefail
TARGET=$(cd "$1" && pwd); APP_PKG=$2
SKIP_RES=${3:-^$}   # regex of AAR dir names (artifactId-version) whose res/ aapt must not see
BASE=$(cd "$(dirname "$0")/.." && pwd)
AARS=$TARGET/aars
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p "$TARGET/classes" "$TARGET/generated-sources/r" "$TARGET/test-classes/com/android/tools"
stamp=$TARGET/aars.stamp
# unzip each copied AAR once into target/aars/<artifactId>-<version>/
for f in "$TARGET"/aar-files/*.aar; do
  d=$AARS/$(basename "$f" .aar)
  [ -d "$d" ] || { mkdir -p "$d" && unzip -qo "$f" -d "$d"; }
done
res_args=(); pkgs=()
for d in $(ls -d "$AARS"/*/ 2>/dev/null | sort); do
  d=${d%/}
  if [ ! -f "$stamp" ] || [ "$d" -nt "$stamp" ]; then
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qqo "$j" -x 'META-INF/*' -d "$TARGET/classes"; unzip -qqo "$j" 'META-INF/*.kotlin_module' -d "$TARGET/classes" 2>/dev/null || true
    done
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && ! [[ $(basename "$d") =~ $SKIP_RES ]]; then
    # aapt 1 can't read some aapt2-era syntax: work on a fixed copy of res/
    r=$TARGET/aar-res/$(basename "$d")
    if [ ! -d "$r" ]; then
      mkdir -p "$r" && cp -r "$d/res/." "$r/"
      find "$r" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
        s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;      # <id name=x/> (aapt2 only)
        s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
        s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;  # re-typed android: attr
        s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;
      ' {} +
      # aapt 1 resolves ids in file order: make every @id/x reference also declare it
      find "$r" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's{"\@id/}{"\@+id/}g' {} +
    fi
    res_args+=(-S "$r")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ -f "$d/R.txt" ] && pkgs+=("$p=$d/R.txt")
  fi
done
touch "$stamp"

rm -rf "$TARGET/generated-sources/r"; mkdir -p "$TARGET/generated-sources/r"
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${res_args[@]}" \
  $([ -d "$BASE/src/main/assets" ] && echo -A "$BASE/src/main/assets") \
  -I "$FRAMEWORK" \
  --custom-package "$APP_PKG" --output-text-symbols "$TARGET" \
  -J "$TARGET/generated-sources/r" \
  -F "$TARGET/resources.ap_"
set +x
# library R classes: only each library's own symbols (its R.txt), with the app's final ids
# (what --extra-packages would give, but ~50x smaller: that writes every symbol per package)
for e in "${pkgs[@]}"; do
  pkg=${e%%=*}; rtxt=${e#*=}
  [ "$pkg" = "$APP_PKG" ] && continue
  out=$TARGET/generated-sources/r/${pkg//.//}/R.java
  [ -f "$out" ] && continue            # two AARs with one package: first wins
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    FNR==NR { k=$2" "$3; if (!(k in v)) { v[k]=$0 } ; next }
    { k=$2" "$3; if (k in v && !(k in seen)) { seen[k]=1; t[$2]=t[$2] fmt(v[k]) } }
    function fmt(line,  a, n, val) { n=split(line, a, " "); val=line; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", val)
      if (a[1]=="int[]") return "    public static final int[] " a[3] " = " val ";\n"
      return "    public static final int " a[3] " = " val ";\n" }
    END { print "package " pkg ";\npublic final class R {"; for (ty in t) print "  public static final class " ty " {\n" t[ty] "  }"; print "}" }
  ' "$TARGET/R.txt" "$rtxt" > "$out"
done
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$TARGET/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=$APP_PKG
EOF
