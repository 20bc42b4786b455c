package app.net.handler;

import app.net.StringKey;
import app.net.request.RequestParams;

import java.util.ArrayList;

/**
 * Sends the parameters as they are, unsigned.
 */
public class BaseParamProcessor implements ParamProcessor {
    @Override
    public ArrayList<StringKey> addSignature(RequestParams params) {
        return params.getParams();
    }
}
