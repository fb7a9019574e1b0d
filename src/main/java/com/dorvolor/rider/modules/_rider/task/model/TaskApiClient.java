/*
 * Sends task actions and list queries to the server through RetrofitUtil's service and hands each
 * result to a caller-supplied callback. Each method builds one reactive chain: service call,
 * SimpleTransFormer given the expected response class, then a DisposableWrapper subclass whose
 * onNext forwards the data. The resulting subscription goes into the shared CompositeDisposable,
 * so the owner can clear or dispose that container to end every pending request together. The
 * methods are independent of one another and need no call order. Their only shared state is the
 * context and the container passed to the constructor.
 */
package com.dorvolor.rider.modules._rider.task.model;

import android.content.Context;

import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.TaskBean;
import com.dorvolor.rider.data.TaskDetailsBean;
import com.dorvolor.rider.data.TaskRefundOrderBean;
import com.dorvolor.rider.net.BaseInterfaceList;
import com.dorvolor.rider.net.BaseInterfaceObject;
import com.dorvolor.rider.net.DisposableWrapper;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.net.RetrofitUtil;
import com.dorvolor.rider.net.SimpleTransFormer;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * 任务 api库
 */
public class TaskApiClient implements TaskApi {

    /**
     * Supplied by the owner. Every request made by this client passes its subscription to this
     * object.
     */
    private CompositeDisposable disposables;

    /**
     * Used only to show a loading dialog for each request, so it must be able to host a dialog.
     */
    private Context context;

    /**
     * Neither argument is checked here. A null disposables fails only later, when a request method
     * calls add on it.
     */
    public TaskApiClient(Context context, CompositeDisposable disposables) {
        this.context = context;
        this.disposables = disposables;
    }

    @Override
    public void checkPicking(String id, BaseInterfaceObject o) {
        // subscribeWith returns the wrapper it was given, so that wrapper is the object registered
        // with disposables. The response is typed as Object because callers only need to know the
        // call succeeded.
        disposables.add(RetrofitUtil.getApiService().pickingCheck(id)
                .compose(new SimpleTransFormer<>(Object.class))
                .subscribeWith(new DisposableWrapper<Object>(LoadingDialog.show(context)) {
                    // Each anonymous wrapper in this class overrides only onNext. Errors and
                    // completion are left to DisposableWrapper's own handling.
                    @Override
                    public void onNext(Object data) {
                        // A null body skips the callback entirely, so the caller gets no signal in
                        // that case. The same rule holds in every method below.
                        if (data != null) {
                            o.returnData(data);
                        }
                    }
                }));
    }

    @Override
    public void getTaskDetails2(String id, BaseInterfaceObject o) {
        // The class given to the transformer and the wrapper's type parameter must agree. Here
        // both are TaskDetailsBean, the type callers cast the result to.
        disposables.add(RetrofitUtil.getApiService().getTaskDetails(id)
                .compose(new SimpleTransFormer<>(TaskDetailsBean.class))
                .subscribeWith(new DisposableWrapper<TaskDetailsBean>(LoadingDialog.show(context)) {
                    @Override
                    public void onNext(TaskDetailsBean data) {
                        if (data != null) {
                            o.returnData(data);
                        }
                    }
                }));
    }

    @Override
    public void confirmTake(String id, BaseInterfaceObject o) {
        // Sends only the id to sureTake, unlike takeTask2, which also sends the rider's
        // coordinates.
        disposables.add(RetrofitUtil.getApiService().sureTake(id)
                .compose(new SimpleTransFormer<>(Object.class))
                .subscribeWith(new DisposableWrapper<Object>(LoadingDialog.show(context)) {
                    @Override
                    public void onNext(Object data) {
                        if (data != null) {
                            o.returnData(data);
                        }
                    }
                }));
    }

    @Override
    public void cancelTask2(String id, BaseInterfaceObject o) {
        // The result is typed as Object, so callers treat any non-null body as success and do not
        // read its content.
        disposables.add(RetrofitUtil.getApiService().cancelTask(id)
                .compose(new SimpleTransFormer<>(Object.class))
                .subscribeWith(new DisposableWrapper<Object>(LoadingDialog.show(context)) {
                    @Override
                    public void onNext(Object data) {
                        if (data != null) {
                            o.returnData(data);
                        }
                    }
                }));
    }

    @Override
    public void startPicking2(String id, BaseInterfaceObject o) {
        // Passes only the task id. The body is forwarded untyped, as Object.
        disposables.add(RetrofitUtil.getApiService().startPicking(id)
                .compose(new SimpleTransFormer<>(Object.class))
                .subscribeWith(new DisposableWrapper<Object>(LoadingDialog.show(context)) {
                    @Override
                    public void onNext(Object data) {
                        if (data != null) {
                            o.returnData(data);
                        }
                    }
                }));
    }

    @Override
    public void markSelfCollected(String id, BaseInterfaceObject o) {
        // Same shape as the other id-only calls: one id in, any non-null body passed to o.
        disposables.add(RetrofitUtil.getApiService().selfCtstore(id)
                .compose(new SimpleTransFormer<>(Object.class))
                .subscribeWith(new DisposableWrapper<Object>(LoadingDialog.show(context)) {
                    @Override
                    public void onNext(Object data) {
                        if (data != null) {
                            o.returnData(data);
                        }
                    }
                }));
    }

    @Override
    public void completePicking2(String id, BaseInterfaceObject o) {
        // Reports the end of picking for the given id. Any non-null body counts as success for the
        // caller.
        disposables.add(RetrofitUtil.getApiService().completePicking(id)
                .compose(new SimpleTransFormer<>(Object.class))
                .subscribeWith(new DisposableWrapper<Object>(LoadingDialog.show(context)) {
                    @Override
                    public void onNext(Object data) {
                        if (data != null) {
                            o.returnData(data);
                        }
                    }
                }));
    }

    @Override
    public void takeTask2(String id, double longitude, double latitude, BaseInterfaceObject o) {
        // Longitude is passed before latitude, the same order takeTask uses, so the two doubles
        // must not be swapped when editing.
        disposables.add(RetrofitUtil.getApiService().takeTask(id, longitude, latitude)
                .compose(new SimpleTransFormer<>(Object.class))
                .subscribeWith(new DisposableWrapper<Object>(LoadingDialog.show(context)) {
                    @Override
                    public void onNext(Object data) {
                        if (data != null) {
                            o.returnData(data);
                        }
                    }
                }));
    }

    /**
     * Arguments reach findDeliveryOrders in the order they arrive, with the store number inserted
     * between keyword and page. If the session has no user info, getStoreNo is called on null and
     * throws here, before any request is made.
     */
    @Override
    public void loadDeliveryOrders(Integer type, String date, Integer status, String keyword, int page, int pageSize, BaseInterfaceObject o) {
        // The store number comes from the session at call time, so user info must already be
        // loaded. This is the only call that shows no loading dialog.
        disposables.add(RetrofitUtil.getApiService().findDeliveryOrders(type, date, status,
                keyword, UserSession.getInstance().getUserInfo().getStoreNo(), page, pageSize)
                .compose(new SimpleTransFormer<>(TaskBean.class))
                .subscribeWith(new DisposableWrapper<TaskBean>() {
                    // Parsed as TaskBean, which is the type the presenter casts to before showing
                    // the list.
                    @Override
                    public void onNext(TaskBean data) {
                        if (data != null) {
                            o.returnData(data);
                        }
                    }
                }));

    }

    /**
     * Example: confirmDeliveryTask2("A", "C", 1.0, 2.0, "I1", "I2", o) calls
     * confirmDeliveryTask("A", "I1", "C", "I2", 1.0, 2.0).
     */
    @Override
    public void confirmDeliveryTask2(String orderId, String code, double longitude, double latitude, String correctImages, String wrongImages, BaseInterfaceObject o) {
        // The service takes its arguments in a different order from this method: images and code
        // are interleaved, and coordinates come last. Keep the service's order when editing.
        disposables.add(RetrofitUtil.getApiService().confirmDeliveryTask(orderId, correctImages, code, wrongImages, longitude, latitude)
                .compose(new SimpleTransFormer<>(Object.class))
                .subscribeWith(new DisposableWrapper<Object>(LoadingDialog.show(context)) {
                    @Override
                    public void onNext(Object data) {
                        if (data != null) {
                            o.returnData(data);
                        }
                    }
                }));

    }

    @Override
    public void loadRefundOrderDetail(String orderId, BaseInterfaceList o) {
        // This chain is built with a raw transformer given Object.class. The list element type
        // below is asserted only by the observer's declaration.
        Flowable observable = RetrofitUtil.getApiService().findRefundOrderDetail(orderId)
                .compose(new SimpleTransFormer(Object.class));
        // Because the stream is raw, the compiler checks nothing between it and this observer. The
        // bridge for onNext casts only to List, so element types are checked only where elements
        // are read.
        DisposableWrapper<List<TaskRefundOrderBean>> observer = new DisposableWrapper<List<TaskRefundOrderBean>>(LoadingDialog.show(context)) {
            @Override
            public void onNext(List<TaskRefundOrderBean> data) {
                if (data != null) {
                    o.returnData(data);
                }
            }
        };
        // The observer is passed to the stream first and then handed to disposables by itself,
        // unlike the other methods, which pass the chained result.
        observable.subscribeWith(observer);
        // Adding after subscribing has the same effect as the chained form, because subscribeWith
        // returns this same observer.
        disposables.add(observer);

    }

    /**
     * reason is a boxed Integer handed to deliveryError unchanged, so a null value is not replaced
     * here.
     */
    @Override
    public void reportDeliveryError(String orderId, Integer reason, BaseInterfaceObject o) {
        disposables.add(RetrofitUtil.getApiService().deliveryError(orderId, reason)
                .compose(new SimpleTransFormer<>(Object.class))
                .subscribeWith(new DisposableWrapper<Object>(LoadingDialog.show(context)) {
                    @Override
                    public void onNext(Object data) {
                        if (data != null) {
                            o.returnData(data);
                        }
                    }
                }));
    }
}
