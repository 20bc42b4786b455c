package app.net.handler;

import app.net.StringKey;

import java.util.ArrayList;

/**
 * Headers every request carries.
 */
public interface HeaderProvider {
    ArrayList<StringKey> getHeaders();
}
