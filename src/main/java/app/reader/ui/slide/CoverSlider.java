package app.reader.ui.slide;

import android.view.ViewGroup;

/**
 * The new page covers the old one.
 */
public class CoverSlider extends Slider {

    public CoverSlider(ViewGroup host) {
        super(host);
    }
}
