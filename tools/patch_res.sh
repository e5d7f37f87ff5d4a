#!/bin/bash
# patch_res.sh RESDIR... : make copies of AAR res/ trees digestible by Debian's aapt 1 (10.0.0,
# framework-res API 29). Every rule keeps the resource's meaning unless marked (*).
#  1. <id name="x"/>                      -> <item type="id" name="x"/>   (aapt 1 has no <id> tag)
#  2. <attr format=".." name="android:x"/> -> <attr name="android:x"/>   (else "already defined")
#  3. "@id/x" in layout*/ files            -> "@+id/x"                    (forward id references)
#  4. <dimen name="x">30%</dimen>          -> <item type="dimen" format="fraction">  (aapt 1 rejects %)
#  5. (*) drop res dirs qualified -v30 and up (they reference API 30+ framework attrs/colors such
#     as android:lStar, @android:color/system_neutral1_600); the unqualified fallbacks remain.
#  6. (*) <attr name="android:lStar"/> (API 31) in declare-styleable ColorStateListItem (androidx.core
#     >= 1.7) -> a private placeholder attr; fix_lib_r.py adds the R field the library code reads.
#  7. <font name="x">@font/y</font> in values -> <item name="x" type="font">  (aapt 1 has no <font> tag)
# (aapt2 <macro> resources are inlined by inline_macros.py.)
for d in "$@"; do
  find "$d" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
  find "$d" -path '*/values*/*.xml' -type f -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"( */)?>#<item type="id" name="\1"/>#g' \
    -e 's#<attr (format="[^"]*") (name="android:[^"]*")#<attr \2#g' \
    -e 's#<attr (name="android:[^"]*") (format="[^"]*")#<attr \1#g' \
    -e 's#<dimen name="([^"]*)">(-?[0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
    -e 's#<attr name="android:lStar"/>#<attr name="lStarPlaceholderForAapt1" format="float"/>#g' \
    -e 's#<font name="([^"]*)">([^<]*)</font>#<item name="\1" type="font">\2</item>#g'
  find "$d" -path '*/layout*/*.xml' -type f -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
done
