/*
 * Callback contract that delivers comment data as a bean, or a failure, to a community screen.
 */
package com.obdatec.zhujianyun.lib.mvp.view.community;

import com.obdatec.zhujianyun.lib.base.IView;
import com.obdatec.zhujianyun.lib.bean.CeShiBean;

public interface ICommentView extends IView {
    /**
     * 获取评论
     */
    void getCeShi(CeShiBean data);

    void faild(Throwable throwable);
}
