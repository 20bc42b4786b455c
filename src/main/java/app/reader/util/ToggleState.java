/*
 * Holds a public on/off flag, false by default, which isEnabled reads.
 */
package app.reader.util;

public class ToggleState {

    public boolean mIsToggleOn;

    public boolean isEnabled(){
        return mIsToggleOn;
    }

}
