/*
 * View callbacks for a buy record screen, fed separately with a title string, a summary info bean
 * and the list of enrollment entries.
 */
package com.dorvolor.rider.modules.clerk.solitaire;

import com.dorvolor.rider.base.DataCallback;
import com.dorvolor.rider.data.SolitaireBuyRecordInfoBean;
import com.dorvolor.rider.data.SolitaireBuyRecordListBean;

import java.util.List;

public interface SolitaireBuyRecordView extends DataCallback<SolitaireBuyRecordPresenterContract> {

    void showTitle(String title);

    void showBuyRecordInfo(SolitaireBuyRecordInfoBean info);

    void showBuyRecords(List<SolitaireBuyRecordListBean.SocialEnrollAppVOSBean> data);

}
