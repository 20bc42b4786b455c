/*
 * Callbacks for the industry news screens: a list page, an item page, the details of one article,
 * and a search result page. Errors go to faild.
 */
package com.obdatec.zhujianyun.lib.mvp.view;

import com.obdatec.zhujianyun.lib.base.IView;
import com.obdatec.zhujianyun.lib.bean.ConsultDetailsEntity;
import com.obdatec.zhujianyun.lib.bean.ConsultItemPageEntity;
import com.obdatec.zhujianyun.lib.bean.ConsultListPageEntity;
import com.obdatec.zhujianyun.lib.bean.ConsultListSerchEntity;

public interface IConsultView extends IView {

    void faild (Throwable throwable);

    /**
     * Each page result has its own entity type, so list, item and search pages are not delivered
     * through one shared callback.
     */
    void getConsultIndustryListPageInfo(ConsultListPageEntity consultListPageEntity);

    void getConsultIndustryItemPageInfo(ConsultItemPageEntity consultItemPageEntity);

    void getConsultDetailsInfo(ConsultDetailsEntity consultDetailsEntity);

    void getConsultSerchIndustryListPageInfo(ConsultListSerchEntity consultListSerchEntity);
}
