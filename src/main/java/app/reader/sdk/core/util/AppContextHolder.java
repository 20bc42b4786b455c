package app.reader.sdk.core.util;

import android.app.Application;

/**
 * The application the reader runs in, for code that has no context of its own.
 */
public class AppContextHolder {

    public static volatile Application application;

    public static void attach(Application app) {
        application = app;
    }

}
