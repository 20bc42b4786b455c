/*
 * Shows short toasts on the reader library's context. They are placed by static gravity and
 * offsets that setGravity changes for every later toast; the default is centered with zero
 * offsets.
 */
package app.reader.util;

import android.view.Gravity;
import android.widget.Toast;

import com.ralvolin.reader.lib.ReaderLib;

/**
 * Short toasts on the reader's context, at the gravity set last.
 */
public class ToastUtils {

    public static int gravity = Gravity.CENTER;
    public static int xOffset;
    public static int yOffset;

    public static void setGravity(int g, int x, int y) {
        gravity = g;
        xOffset = x;
        yOffset = y;
    }

    public static void show(CharSequence text) {
        Toast toast = Toast.makeText(ReaderLib.get().getContext(), text, Toast.LENGTH_SHORT);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }

    public static void show(int resId) {
        show(ReaderLib.get().getContext().getText(resId));
    }
}
