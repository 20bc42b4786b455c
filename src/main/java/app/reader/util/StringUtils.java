/*
 * String helpers for date formatting, length, half- to full-width conversion, removing repeated
 * characters and highlighting keywords. highlight depends on escapeQuery: each keyword is
 * backslash-escaped so that, once compiled as a pattern, it matches only its own text, and every
 * match is colored with a span.
 */
package app.reader.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Formatting 'string' tool class
 */
public class StringUtils {

    /**
     * Formats a timestamp with the given pattern
     */
    public static String formatDate(long time, String pattern) {
        Date date = new Date(time);
        // Uses the default locale and time zone; an invalid pattern throws
        // IllegalArgumentException.
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(date);
    }

    /**
     * Length of the string, 0 if empty
     */
    public static int getLength(String str) {
        return !TextUtils.isEmpty(str) ? str.length() : 0;
    }

    /**
     * Convert half-width characters to full-width
     */
    public static String toFullWidth(String input) {
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == ' ') {
                c[i] = '\u3000';
            } else if (c[i] > ' ' && c[i] < '\177') {
                c[i] = (char) (c[i] + 65248);

            }
        }
        return new String(c);
    }


    /**
     * Remove spaces and duplicate characters, keeping the first occurrence
     */
    public static String removeDuplicateChars(String str) {
        if (TextUtils.isEmpty(str)) {
            str = "";
        }
        // Spaces are removed first, then each character is kept only at its first index: "a b a c"
        // becomes "abc".
        String result = str.replace(" ", "");
        try {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < result.length(); i++) {
                char c = result.charAt(i);
                int first = result.indexOf(c);
                int last = result.lastIndexOf(c);
                if (first == last) {
                    sb.append(c);
                } else {
                    if (first == i) {
                        sb.append(c);
                    }
                }
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Highlight search keywords
     */
    public static SpannableString highlight(int color, String text, String... keywords) {
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        // Null or empty text and null keywords give a plain string instead of failing.
        if (keywords == null) {
            keywords = new String[0];
        }
        SpannableString spannableString = new SpannableString(text);
        try {
            for (String keyword : keywords) {
                // Escaping makes each keyword match literally, and every occurrence gets its own
                // span.
                Pattern p = Pattern.compile(escapeQuery(keyword));
                Matcher m = p.matcher(spannableString);
                while (m.find()) {
                    int start = m.start();
                    int end = m.end();
                    spannableString.setSpan(new ForegroundColorSpan(color), start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Returning from finally yields the string with whatever spans were set, even after an
            // exception.
            return spannableString;
        }
    }

    public static String escapeQuery(String q) {
        if (TextUtils.isEmpty(q)) {
            q = "";
        }
        try {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < q.length(); i++) {
                char c = q.charAt(i);
                // A backslash goes before each of these characters and before whitespace, so regex
                // metacharacters lose their meaning. Example: "a.b" becomes "a\.b".
                if (c == '\\' || c == '+' || c == '-' || c == '!' || c == '(' || c == ')'
                        || c == ':' || c == '^' || c == '[' || c == ']' || c == '\"'
                        || c == '{' || c == '}' || c == '~' || c == '*' || c == '?'
                        || c == '|' || c == '&' || c == ';' || c == '/' || c == '.' || c == '$'
                        || Character.isWhitespace(c)) {
                    sb.append('\\');
                }
                sb.append(c);
            }
            q = sb.toString();
        } catch (Exception e) {

        }
        return q;
    }
}
