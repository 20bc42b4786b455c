package app.reader.ui.slider;

import app.reader.ui.slide.SlidePagerListener;

/**
 * The reader's page change listener.
 */
public interface SlidPagerChangeListener extends SlidePagerListener {
}
