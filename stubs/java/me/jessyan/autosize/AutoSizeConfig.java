// Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan.autosize): holds settings, adapts nothing.
package me.jessyan.autosize;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private final UnitsManager mUnitsManager = new UnitsManager();

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public UnitsManager getUnitsManager() {
        return mUnitsManager;
    }

    /** Stand-in for AutoSize's unit settings: nothing is set on it. */
    public static final class UnitsManager {
    }
}
