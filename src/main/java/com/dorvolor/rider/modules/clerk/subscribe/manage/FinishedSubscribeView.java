/*
 * Screen contract for the "FINISHED" list: showList gets the accumulated rows, or null after an
 * empty later page.
 */
package com.dorvolor.rider.modules.clerk.subscribe.manage;

import com.dorvolor.rider.base.DataCallback;
import com.dorvolor.rider.data.SubscribeManageBean;

import java.util.List;

public interface FinishedSubscribeView extends DataCallback<FinishedSubscribePresenter>{
    void showList(List<SubscribeManageBean.ContentBean> contentBean);
}
