// Stand-in for Umeng push's UMessage: a push message read from its JSON ({"body":{"title","text"},"extra":{...}}).
package com.umeng.message.entity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {
    public String title;
    public String text;
    public Map<String, String> extra = new HashMap<>();

    public UMessage(JSONObject json) {
        JSONObject body = json.optJSONObject("body");
        if (body == null) {
            body = json;
        }
        title = body.optString("title");
        text = body.optString("text");
        JSONObject ext = json.optJSONObject("extra");
        if (ext != null) {
            for (Iterator<String> it = ext.keys(); it.hasNext(); ) {
                String key = it.next();
                extra.put(key, ext.optString(key));
            }
        }
    }
}
