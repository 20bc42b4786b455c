package app.net.handler;

import app.net.StringKey;

import java.util.ArrayList;

/**
 * No headers beyond the request's own.
 */
public class DefaultHeaderProvider implements HeaderProvider {
    @Override
    public ArrayList<StringKey> getHeaders() {
        return new ArrayList<>();
    }
}
