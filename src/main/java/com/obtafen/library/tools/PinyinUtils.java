package com.obtafen.library.tools;

import android.icu.text.Transliterator;

/**
 * Pinyin of Chinese names, for sorting and indexing contacts (the platform's ICU Han-Latin
 * transliteration).
 */
public class PinyinUtils {
    private static Transliterator sToPinyin;

    /** The whole text in lower-case pinyin without tone marks or spaces, e.g. "张三" gives "zhangsan". */
    public static String getPingYin(String text) {
        if (text == null) {
            return "";
        }
        return toPinyin(text).replace(" ", "");
    }

    /** The first letter of each character's pinyin, e.g. "张三" gives "zs". */
    public static String getFirstSpell(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder spell = new StringBuilder();
        for (String syllable : toPinyin(text).split(" ")) {
            if (!syllable.isEmpty()) {
                spell.append(syllable.charAt(0));
            }
        }
        return spell.toString();
    }

    private static synchronized String toPinyin(String text) {
        if (sToPinyin == null) {
            sToPinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
        }
        return sToPinyin.transliterate(text).trim();
    }
}
