/*
 * Setters for a dialog's outside-touch cancelling, title, confirm title and confirm color.
 */
package com.obdatec.zhujianyun.ui.live;

public interface DialogSet {
    void setCanceledOnTouchOutside(boolean value);

    void setTitle(int title);

    void setConfirmTitle(int Confirm);

    void setConfirmColor(int color);


}
