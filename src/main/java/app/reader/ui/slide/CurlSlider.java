package app.reader.ui.slide;

import android.view.ViewGroup;

/**
 * The page curls over to the next one.
 */
public class CurlSlider extends Slider {

    public CurlSlider(ViewGroup host) {
        super(host);
    }
}
