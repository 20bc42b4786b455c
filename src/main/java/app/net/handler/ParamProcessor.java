package app.net.handler;

import app.net.StringKey;
import app.net.request.RequestParams;

import java.util.ArrayList;

/**
 * Turns a request's parameters into the pairs that are sent (a processor may add a signature).
 */
public interface ParamProcessor {
    ArrayList<StringKey> addSignature(RequestParams params);
}
