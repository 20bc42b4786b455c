/*
 * Collects the parameters and headers for one request, plus a free string and a multipart entity.
 * toQueryString sorts the parameters, lets a processor sign them, and renders the URL-encoded
 * query that GsonRequest appends to the endpoint.
 */
package app.net.request;

import app.net.StringKey;
import app.net.handler.ParamProcessor;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;

import org.apache.http.entity.mime.MultipartEntity;

public class RequestParams {
    public ArrayList<StringKey> params = new ArrayList<StringKey>(8);
    public ArrayList<StringKey> headers = new ArrayList<StringKey>(4);
    /**
     * Holds whatever setUrl stores; JsonBodyRequest sends this string as its body.
     */
    public String url;
    public MultipartEntity multipart;

    public void addParam(String key, int value) {
        addParam(key, value + "");
    }

    /**
     * Adds an identity Accept-Encoding entry only when no Accept-Encoding header is present yet.
     */
    public ArrayList<StringKey> getHeaders() {
        boolean hasEncoding = false;
        for (StringKey header : headers)
            if ("Accept-Encoding".equalsIgnoreCase(header.key))
                hasEncoding = true;
        if (!hasEncoding)
            headers.add(new StringKey("Accept-Encoding","identity"));
        return headers;
    }

    public String getUrl() {
        return url;
    }

    public MultipartEntity getMultipart() {
        return multipart;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void addParam(String key, String value) {
        StringKey pair = new StringKey(key, value);
        // A pair equal to one already in the list is dropped, so repeated calls keep the first
        // entry.
        if(!params.contains(pair))
            params.add(pair);
    }

    public String toQueryString(ParamProcessor paramProcessor) {
        StringBuilder sb = new StringBuilder();
        // Sorting is done in place, by StringKey's natural order, before signing.
        Collections.sort(params);
        // The processor's result replaces params; for SignedParamProcessor that is this same list
        // with sig added at the end.
        if(paramProcessor != null)
            params = paramProcessor.addSignature(this);

        boolean first = true;
        // For a=1 and b with value x y the output starts ?a=1&b=x+y; with no pairs at all, the
        // result is empty.
        for (StringKey pair : params) {
            if (!first)
                sb.append("&");
            else {
                sb.append("?");
                first = false;
            }
            try {
                sb.append(URLEncoder.encode(pair.key, "UTF-8"));
                sb.append("=");
                sb.append(URLEncoder.encode(pair.value, "UTF-8"));
            } catch (Exception e) {
                sb.append(pair.key);
                sb.append("=");
                sb.append(pair.value);
            }
        }
        return sb.toString();
    }

    public ArrayList<StringKey> getParams() {
        return params;
    }
}
