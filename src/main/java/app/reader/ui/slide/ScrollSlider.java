package app.reader.ui.slide;

import android.view.ViewGroup;

/**
 * Pages turn by sliding sideways.
 */
public class ScrollSlider extends Slider {

    public ScrollSlider(ViewGroup host) {
        super(host);
    }
}
