package com.dorvolor.rider.modules.clerk.count.view;

import com.dorvolor.rider.data.TransactionCountBean;

/**
 * Callback through which a screen receives the loaded transaction count bean.
 */
public interface TransactionCountView {
    void onTransactionCountLoaded(TransactionCountBean bean);

}
