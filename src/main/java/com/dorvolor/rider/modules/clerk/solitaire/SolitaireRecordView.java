/*
 * View callbacks for the records screen. The presenter sends header info, the registration
 * summary, the title and the accumulated record list through separate calls, passing null to
 * showBuyRecords for an empty later page. It calls notifyItemChanged to redraw a single row after
 * confirmTake succeeds.
 */
package com.dorvolor.rider.modules.clerk.solitaire;

import com.dorvolor.rider.base.DataCallback;
import com.dorvolor.rider.data.SolitaireBuyRecordInfoBean;
import com.dorvolor.rider.data.SolitaireBuyRecordListBean;
import com.dorvolor.rider.data.SolitaireRegistrationRecordInfoBean;

import java.util.List;

public interface SolitaireRecordView extends DataCallback<SolitaireRecordPresenterContract> {

    void showTitle(String title);

    void notifyItemChanged(int position);

    void showBuyRecordInfo(SolitaireBuyRecordInfoBean info);

    void showRegistrationInfo(SolitaireRegistrationRecordInfoBean info);

    void showBuyRecords(List<SolitaireBuyRecordListBean.SocialEnrollAppVOSBean> data);

}
