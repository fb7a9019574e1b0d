/*
 * Turns view actions into WorkOrderApi calls and routes each result to one of three view
 * callbacks. Every constructor builds its own WorkOrderApiImpl on the caller's Context and
 * CompositeDisposable, but each stores only some callbacks: loadHandleList needs the first
 * constructor, searchHandling the second, and the two apply methods the second or third. A method
 * whose callback was not supplied finds that field null when its result arrives.
 */
package com.dorvolor.rider.modules.clerk.workorder.presenter;

import android.content.Context;

import com.dorvolor.rider.data.WorkHandleBean;
import com.dorvolor.rider.modules.clerk.workorder.model.WorkOrderApi;
import com.dorvolor.rider.modules.clerk.workorder.model.WorkOrderApiImpl;
import com.dorvolor.rider.modules.clerk.workorder.view.HandleListCallback;
import com.dorvolor.rider.modules.clerk.workorder.view.HandleResultCallback;
import com.dorvolor.rider.modules.clerk.workorder.view.RefreshCallback;
import com.dorvolor.rider.net.BaseInterfaceObject;
import com.dorvolor.rider.net.SimpleResponse;
import com.dorvolor.rider.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

public class WorkOrderPresenterImpl implements WorkOrderPresenter {

    private HandleListCallback handleListCallback;
    private HandleResultCallback statusCallback;
    private RefreshCallback refreshCallback;

    private WorkOrderApi api;

    //获取待处理列表的method 回调
    public WorkOrderPresenterImpl(Context context, CompositeDisposable disposables, HandleListCallback callBack) {
        api = new WorkOrderApiImpl(context, disposables);
        this.handleListCallback = callBack;
    }

    //判断当前工单状态的method 回调
    public WorkOrderPresenterImpl(Context context, CompositeDisposable disposables, HandleResultCallback statusCallBack, RefreshCallback refreshCallback) {
        api = new WorkOrderApiImpl(context, disposables);
        this.statusCallback = statusCallBack;
        this.refreshCallback = refreshCallback;
    }

    //申请相关工单处理的method 回调
    public WorkOrderPresenterImpl(Context context, CompositeDisposable disposables, RefreshCallback refreshCallback) {
        api = new WorkOrderApiImpl(context, disposables);
        this.refreshCallback = refreshCallback;
    }

    @Override
    public void loadHandleList(Integer page, int size, int pageSize) {
        // The API forwards only non-null results, and this cast expects the list request to yield
        // a WorkHandleBean.
        api.getHandleList2(page, size, pageSize, new BaseInterfaceObject() {
            @Override
            public void returnData(Object t) {
                WorkHandleBean workHandleBean = (WorkHandleBean) t;
                handleListCallback.onHandleListLoaded(workHandleBean);
            }
        });
    }

    @Override
    public void searchHandling(Integer workHandleType, String id) {
        api.searchIsHandling2(workHandleType, id, new BaseInterfaceObject() {
            @Override
            public void returnData(Object o) {
                SimpleResponse simpleResponse = (SimpleResponse) o;
                // Code "1" marks success; any other code only shows the server's message as a
                // toast and skips the view callback.
                if (!simpleResponse.code.equals("1")) {
                    ToastUtils.show(simpleResponse.message);
                    return;
                }
                // The queried type goes back with the response so the view can tell which check
                // this answer belongs to.
                statusCallback.onHandleResult(workHandleType, simpleResponse);
            }
        });
    }

    @Override
    public void applyHandle(Integer workHandleType, String id, String remark) {
        api.applyWorkHandle2(workHandleType, id, remark, new BaseInterfaceObject() {
            @Override
            public void returnData(Object o) {
                // The response body is not read; any non-null result just triggers the view's
                // refresh action.
                refreshCallback.onAction();
            }
        });
    }

    @Override
    public void applyStorePhone(String phone) {
        api.applyModifyStorePhone2(phone, new BaseInterfaceObject() {
            @Override
            public void returnData(Object o) {
                // Same as applyHandle: a non-null result only triggers the refresh action.
                refreshCallback.onAction();
            }
        });
    }

}
