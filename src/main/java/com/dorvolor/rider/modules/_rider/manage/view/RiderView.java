/*
 * Callbacks the presenter uses to render fetched messages and manager data.
 */
package com.dorvolor.rider.modules._rider.manage.view;

import com.dorvolor.rider.data.RiderManagerBean;
import com.dorvolor.rider.data.RiderMessagerBean;

import java.util.List;

public interface RiderView {

    void showMessages(List<RiderMessagerBean> beans);

    void showManager(RiderManagerBean bean);
}
