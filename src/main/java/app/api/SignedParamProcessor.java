/*
 * Adds a sig parameter to a request's parameters, computed from their key-sorted text and the ts
 * value.
 */
package app.api;

import android.text.TextUtils;
import android.util.Base64;

import app.net.StringKey;
import app.net.handler.BaseParamProcessor;
import app.net.request.RequestParams;

import com.ralvolin.reader.lib.util.ReaderSo;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class SignedParamProcessor extends BaseParamProcessor {
    @Override
    public ArrayList<StringKey> addSignature(RequestParams params) {
        // This is the request's own list; sig is appended to it and the same list is returned, so
        // the caller's params change in place.
        ArrayList<StringKey> pairs = params.getParams();
        StringBuilder sb = new StringBuilder();
        Map<String, String> treeMap = new TreeMap<String, String>();
        String ts = "";
        for (StringKey pair : pairs) {
            String key = pair.key;
            String value = pair.value;
            // Pairs with empty values are left out of the signed text but stay in the list, and
            // for a repeated key the later value wins in the map.
            if(!TextUtils.isEmpty(value))
                treeMap.put(key, value);
            if (key.equals("ts")) {
                ts = value;
            }
        }
        // key/value pairs concatenated in key order, then Base64-encoded together with the timestamp
        for (Map.Entry<String, String> entry : treeMap.entrySet()) {
            if (entry == null) {
                continue;
            }
            String key = entry.getKey();
            String val = entry.getValue();
            sb.append(key);
            sb.append(val);
        }
        // For a=1, b=2, ts=5 the text is a1b2ts5.
        String data = sb.toString();
        // Base64.DEFAULT inserts line breaks, which the replaceAll below strips from the combined
        // string.
        String result = new String(Base64.encode(data.getBytes(), Base64.DEFAULT));
        String sig = ReaderSo.a((result + ReaderSo.b(ts)).replaceAll("\n", ""));

        pairs.add(new StringKey("sig", sig));
        return pairs;
    }
}
