// Stand-in for DoraemonKit (com.didichuxing.doraemonkit), a debug tool panel: installs nothing.
package com.didichuxing.doraemonkit;

import android.app.Application;

public class DoraemonKit {
    public static void install(Application app) {
    }
}
