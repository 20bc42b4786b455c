package app.reader.ui.slide;

import android.view.ViewGroup;

/**
 * No animation: the next page replaces the current one at once.
 */
public class NoneSlider extends Slider {

    public NoneSlider(ViewGroup host) {
        super(host);
    }
}
