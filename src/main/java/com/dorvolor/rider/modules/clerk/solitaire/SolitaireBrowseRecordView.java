/*
 * View callbacks for browse records: one receives the summary info bean and the other the list of
 * record entries, so the header and the list can be updated separately.
 */
package com.dorvolor.rider.modules.clerk.solitaire;

import com.dorvolor.rider.base.DataCallback;
import com.dorvolor.rider.data.SolitaireBrowseRecordInfoBean;
import com.dorvolor.rider.data.SolitaireBrowseRecordListBean;

import java.util.List;

public interface SolitaireBrowseRecordView extends DataCallback<SolitaireBrowseRecordPresenterContract> {

    void showBrowseRecordInfo(SolitaireBrowseRecordInfoBean info);

    void showBrowseRecords(List<SolitaireBrowseRecordListBean.ContentBean> data);

}
