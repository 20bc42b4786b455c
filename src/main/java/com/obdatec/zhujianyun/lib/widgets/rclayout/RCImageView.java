/*
 * Image view that clips its drawing to a circle or a rounded rectangle, read from two res-auto
 * attributes. The constructor reads the attributes once into final fields. onSizeChanged rebuilds
 * the clip path inside the padding whenever the size changes, and onDraw clips to that path when
 * it is non-empty.
 */
package com.obdatec.zhujianyun.lib.widgets.rclayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角/圆形 ImageView：按 app:round_as_circle（圆形）或 app:round_corner（圆角半径）裁剪内容。
 * 两个属性都没写时是普通 ImageView。
 */
public class RCImageView extends AppCompatImageView {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private final boolean roundAsCircle;
    private final float roundCorner;
    private final Path clipPath = new Path();
    private final RectF area = new RectF();

    public RCImageView(Context context) {
        this(context, null);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read straight from the AttributeSet rather than through a styleable, so
        // only values written on the view's own tag count.
        roundAsCircle = attrs != null && attrs.getAttributeBooleanValue(APP_NS, "round_as_circle", false);
        float corner = 0;
        if (attrs != null) {
            // A dimension resource reference is resolved first, and only without one is the raw
            // attribute text parsed.
            int resId = attrs.getAttributeResourceValue(APP_NS, "round_corner", 0);
            if (resId != 0) {
                corner = getResources().getDimension(resId);
            } else {
                corner = parseDimension(attrs.getAttributeValue(APP_NS, "round_corner"));
            }
        }
        roundCorner = corner;
    }

    /**
     * "8dp"/"8.0dip"/"8px" as found in the layout, in pixels; anything else is 0.
     */
    private float parseDimension(String value) {
        if (value == null) {
            return 0;
        }
        float density = getResources().getDisplayMetrics().density;
        try {
            // For "8.0dip" at density 2 this parses 8.0 and returns 16, and "12px" returns 12.
            // Other units such as sp, or a bad number, end up as 0.
            if (value.endsWith("dip")) {
                return Float.parseFloat(value.substring(0, value.length() - 3)) * density;
            }
            if (value.endsWith("dp")) {
                return Float.parseFloat(value.substring(0, value.length() - 2)) * density;
            }
            if (value.endsWith("px")) {
                return Float.parseFloat(value.substring(0, value.length() - 2));
            }
        } catch (NumberFormatException ignored) {
        }
        return 0;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        // The clip area is the content box inside the padding.
        area.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
        if (roundAsCircle) {
            // The circle uses the shorter side, so a 100 by 60 area gives radius 30 centred in it.
            // When both attributes are set, the circle wins.
            clipPath.addCircle(area.centerX(), area.centerY(), Math.min(area.width(), area.height()) / 2, Path.Direction.CW);
        } else if (roundCorner > 0) {
            clipPath.addRoundRect(area, roundCorner, roundCorner, Path.Direction.CW);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path stays empty when neither attribute is set, and before the first size change, so
        // drawing is then unclipped.
        if (clipPath.isEmpty()) {
            super.onDraw(canvas);
            return;
        }
        // Restoring to the saved count keeps the clip from applying to anything drawn after this
        // view's content.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
