#!/bin/sh
# Packs src/main/res into target/app-res.apk with Debian's aapt. Every resource keeps the id
# that the committed R.java gives it: public.xml is made from R.java, pinning what res/ holds.
set -e
BASE=$(cd "$(dirname "$0")" && pwd)
OUT=${1:-$BASE/target}
RES=$BASE/src/main/res
R=$BASE/src/main/java/com/ralrivex/works/leowidget/R.java
mkdir -p "$OUT/public-res/values"
{
	echo '<resources>'
	awk -F'[ =;]+' '/ class /{t=$6} / int /{print t, $6, $7}' "$R" | while read -r t n id; do
		if [ "$t" = id ]; then echo "<item type=\"id\" name=\"$n\"/>"
		elif ! ls "$RES/$t"*/"$n".* >/dev/null 2>&1 \
			&& ! grep -Eqs "<($t|string-$t) name=\"$n\"" "$RES"/values*/*.xml; then continue; fi
		echo "<public type=\"$t\" name=\"$n\" id=\"$id\"/>"
	done
	echo '</resources>'
} > "$OUT/public-res/values/public.xml"
aapt package -f --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" -S "$RES" -S "$OUT/public-res" \
	-I /usr/share/android-framework-res/framework-res.apk -F "$OUT/app-res.apk"
