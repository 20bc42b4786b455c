/*
 * Callback contract that delivers an integer invitation-share result or a failure to a screen.
 */
package com.obdatec.zhujianyun.lib.mvp.view;

import com.obdatec.zhujianyun.lib.base.IView;

public interface IShareInvitationCodeView extends IView {

    void getAddInviteShareInfo(Integer data);

    void faild(Throwable throwable);
}
