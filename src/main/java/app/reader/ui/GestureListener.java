/*
 * Two touch-event callbacks, of which only consumeTouch returns a boolean result.
 */
package app.reader.ui;

import android.view.MotionEvent;

public interface GestureListener {
    void dispatchTouch(MotionEvent event);
    boolean consumeTouch(MotionEvent event);
}
