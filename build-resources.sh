#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (classes into the class folder), then has aapt make R and the
# resource apk from src/main/res and each AAR's res. Called by the pom in generate-sources.
set -euo pipefail
base=$1 aars=$2 rdir=$3 framework=$4 classes=$5
mkdir -p "$aars/x" "$classes"
res=() pkgs=()
while IFS= read -r aar; do
  name=$(echo "${aar#$aars/repo/}" | tr '/' '_')
  dir="$aars/x/${name%.aar}"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    touch "$dir/.done"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -q -o "$jar" -d "$classes" -x "META-INF/*.kotlin_module" || [ $? -eq 11 ]; }
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done < <(find "$aars/repo" -name '*.aar' | sort)
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  "${assets[@]}" -I "$framework" -J "$rdir" ${extra:+--extra-packages "$extra"} -F "$(dirname "$rdir")/../resources.ap_"
