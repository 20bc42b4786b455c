/*
 * Places an ad view into a container on a book's end page and offers small ad helpers. drawEndAd
 * empties the container through clearContainer and rewrites its ConstraintLayout parameters. These
 * either centre the container vertically or pin it below a fixed top margin. It then adds the ad
 * view and fades the container in. The other two static methods log an ad's source and check an ad
 * type code.
 */
package app.reader.ui.model;

import app.reader.util.DimenUtil;
import app.reader.util.LogUtil;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 尾页广告辅助类
 */
public class EndAdHelper {

    /**
     * 80dp converted to pixels once, when the class loads.
     */
    public static final int MARGIN_TOP = DimenUtil.dp2px(80f);

    /**
     * 绘制广告View
     * @param fillHeight 为true时上下都约束到父布局，否则距父布局顶部MARGIN_TOP
     * @param isWrapWidth 宽度是否为WRAP_CONTENT
     */
    public static void drawEndAd(FrameLayout headView, View adView, PageData page, boolean fillHeight, boolean isWrapWidth) {
        // Nothing is drawn unless the page carries an ad, even when an adView is passed.
        if (page==null){
            return;
        }
        if (page.ad == null ) {
            return;
        }

        LogUtil.logInfo("drawEndAd adTop = " + page.ad.adType);

        if (headView != null) {
            clearContainer(headView);

            // The cast needs headView to sit directly in a ConstraintLayout. Layout params from
            // any other parent throw ClassCastException here.
            ConstraintLayout.LayoutParams headLp = (ConstraintLayout.LayoutParams) headView.getLayoutParams();
            headLp.width = isWrapWidth ?  ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
            headLp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Tying both top and bottom to the parent with wrap height centres the container
            // vertically. Otherwise it hangs MARGIN_TOP below the parent's top with no bottom
            // constraint.
            if (fillHeight) {
                headLp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                headLp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                headLp.topMargin = 0;
            } else {
                headLp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                headLp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                headLp.topMargin = MARGIN_TOP;
            }
            headView.setLayoutParams(headLp);
            View oldView = adView;
            // addView throws IllegalStateException if adView still has a parent. Clearing headView
            // above only frees it when its old parent was headView.
            headView.addView(oldView);
            // Fades to full opacity over 100 ms, so a container that was set transparent becomes
            // visible.
            headView.animate().alpha(1f).setDuration(100).start();
            LogUtil.logInfo("end ad drawEndAd draw");
        }
    }


    public static void clearContainer(ViewGroup container) {
        LogUtil.logInfo("container childCount = " + container.getChildCount());
        // An empty container is left as it is, background included. Otherwise its children are
        // removed, the background resource is cleared with 0, and postInvalidate schedules a
        // redraw.
        if (container.getChildCount() > 0) {
            LogUtil.logInfo("container removeAllViews");
            container.removeAllViews();
            container.setBackgroundResource(0);
            container.postInvalidate();
        }
    }

    public static void logAdSource(int sourceType, String sourceName) {
        // Source types 1 and 2 get different log prefixes, and any other value logs nothing.
        if (sourceType == 1) {
            LogUtil.logError("TT --> " + sourceName);
        } else if (sourceType == 2) {
            LogUtil.logError("GDT --> " + sourceName);
        }
    }

    public static boolean isValidAdType(int adType) {
        // Only codes 1, 2 and 3 count as valid, so 0 or 4 return false.
        return adType == 1 || adType == 2 || adType == 3;
    }
}
