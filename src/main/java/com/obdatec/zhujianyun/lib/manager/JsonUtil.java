/*
 * Formats network text for the debug log. A trimmed message that starts with a brace or bracket is
 * reparsed and indented by four spaces; other text is logged as is.
 */
package com.obdatec.zhujianyun.lib.manager;

import com.obdatec.zhujianyun.lib.utils.Lg;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络日志打印：JSON 文本缩进后输出，其它文本原样输出。
 */
class JsonUtil {

    private static final String TAG = "HttpLog";

    static void printJson(String message) {
        if (message == null) {
            return;
        }
        String text = message.trim();
        try {
            if (text.startsWith("{")) {
                text = new JSONObject(text).toString(4);
            } else if (text.startsWith("[")) {
                text = new JSONArray(text).toString(4);
            }
        } catch (JSONException e) {
            // On a parse failure it logs the original message, not the trimmed text.
            text = message;
        }
        Lg.d(TAG, text);
    }
}
