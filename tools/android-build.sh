#!/usr/bin/env bash
# Does here what the Android Gradle plugin does: puts the classes of the AARs that Maven copied to
# target/aars on the class path, compiles the app's and the libraries' resources with aapt into
# target/resources.ap_ (read by Robolectric), and writes the R classes of the app and the libraries.
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
gen=$target/generated-sources/r
rm -rf "$target/aar" "$target/lib-res" "$target/r-txt" "$gen"
mkdir -p "$target/classes" "$target/lib-res" "$target/r-txt" "$gen"

res_args=()
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$target/aar/$name
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ ! -f "$jar" ] || unzip -qo "$jar" -d "$target/classes"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt takes ids as <item type="id"> and knows only the framework attributes of its API.
        cp -r "$dir/res" "$target/lib-res/$name"
        find "$target/lib-res/$name" -name '*.xml' -exec sed -i \
            -e 's/<id name=/<item type="id" name=/g' -e 's/ android:lStar="[^"]*"//g' \
            -e '/<attr name="android:lStar"/d' {} +
        res_args+=(-S "$target/lib-res/$name")
    fi
    if [ -s "$dir/R.txt" ]; then
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        cat "$dir/R.txt" >> "$target/r-txt/$package"
    fi
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    -I "$framework" --extra-packages com.garvarex.uikit:com.garvarex.component.opengl.core \
    -J "$gen" --output-text-symbols "$target" -F "$target/resources.ap_"

# Each library's R holds its own symbols with the ids that aapt gave them in the app.
for symbols in "$target"/r-txt/*; do
    package=$(basename "$symbols")
    mkdir -p "$gen/${package//.//}"
    sort -u "$symbols" | awk -v package="$package" '
        NR == FNR { key = $2 " " $3; sub(/^[^ ]+ [^ ]+ [^ ]+ /, ""); app[key] = $0; next }
        {
            key = $2 " " $3; value = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", value)
            if (key in app) value = app[key]
            fields[$2] = fields[$2] "        public static " $1 " " $3 " = " value ";\n"
        }
        END {
            print "package " package ";\n\npublic final class R {"
            for (type in fields) print "    public static final class " type " {\n" fields[type] "    }"
            print "}"
        }' "$target/R.txt" - > "$gen/${package//.//}/R.java"
done
