/*
 * Returns a spannable copy of the text in which every case-insensitive match of the keyword is
 * colored.
 */
package com.obdatec.zhujianyun.lib.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.Locale;

/**
 * 搜索结果高亮
 */
public class FindUtils {

    /**
     * 把 text 里每一处 keyword（不分大小写）染成 color；keyword 为空时原样返回。
     */
    public static SpannableString findSearch(int color, String text, String keyword) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return spannable;
        }
        // Lowering both strings with Locale.ROOT avoids locale-specific rules such as the Turkish
        // dotless i.
        String lowerText = text.toLowerCase(Locale.ROOT);
        String lowerKey = keyword.toLowerCase(Locale.ROOT);
        int index = lowerText.indexOf(lowerKey);
        while (index >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), index, index + lowerKey.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after each match, so overlapping matches are not colored. For
            // example, "aa" in "aaaa" colors ranges 0-2 and 2-4.
            index = lowerText.indexOf(lowerKey, index + lowerKey.length());
        }
        return spannable;
    }
}
