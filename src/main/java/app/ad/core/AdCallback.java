/*
 * Single-method callback through which ad loads hand back an AdInfo result, or null.
 */
package app.ad.core;

import app.reader.ui.model.AdInfo;

public interface AdCallback {
    void onResult(AdInfo result);
}
