/*
 * Holds one StoreStaffDetailsBean that the view edits through setField, toggleFlag and setType,
 * and that save sends to the server. In any mode other than "new", subscribe first loads the
 * existing record and replaces the bean with it; in "new" mode the bean starts empty. A successful
 * save shows a message and closes the top activity.
 */
package com.dorvolor.rider.modules.clerk._rider.presenter;

import android.text.TextUtils;

import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.data.StoreStaffDetailsBean;
import com.dorvolor.rider.modules.clerk._rider.model.StaffDataSource;
import com.dorvolor.rider.net.DisposableWrapper;

import io.reactivex.disposables.CompositeDisposable;

public class StaffEditPresenterImpl implements StaffEditPresenter {

    private StaffDataSource api;

    private StaffEditView view;

    /**
     * "new" selects add; any other value, including null, selects edit.
     */
    private String mode;

    /**
     * Used only to load the record; save sends the id held in the loaded bean.
     */
    private int staffId;

    private StoreStaffDetailsBean staff;

    private CompositeDisposable disposables;

    public StaffEditPresenterImpl(StaffEditView view, StaffDataSource api, String mode, int id) {
        this.view = view;
        this.api = api;
        this.mode = mode;
        this.staffId = id;
        disposables = new CompositeDisposable();
        view.onSuccess(this);
        staff = new StoreStaffDetailsBean();
    }

    @Override
    public void setField(String fieldName, String value) {

        // Unknown field names are ignored; a null name throws NullPointerException, as any switch
        // on a String does.
        switch (fieldName) {
            case "name":
                staff.setUserName(value);
                break;
            case "phone":
                staff.setTelPhone(value);
                break;
        }
    }

    public void loadStaff() {

        disposables.add(api.getStaffDetails(staffId)
                .subscribeWith(new DisposableWrapper<StoreStaffDetailsBean>() {
                    @Override
                    public void onNext(StoreStaffDetailsBean staffDetailsBean) {

                        // Replaces the bean wholesale, so any fields set before the load completes
                        // are lost.
                        staff = staffDetailsBean;
                        view.showStaff(staffDetailsBean);
                    }

                    @Override
                    public void onFinish() {
                        view.setRefreshing(false);
                    }
                }));
    }

    @Override
    public void save() {

        view.setRefreshing(true);
        // In edit mode the id sent is staff.getId() from the loaded bean, so an edit save depends
        // on loadStaff having completed.
        if (TextUtils.equals(mode, "new")) {

            disposables.add(api.addStaff2(staff.getUserName(), staff.getTelPhone(), staff.getType(), staff.getWriteOffClerk()
                            , staff.getRefundAble(), staff.getSolitaireAble())
                    .subscribeWith(new DisposableWrapper<Object>() {
                        @Override
                        public void onNext(Object obj) {
                            view.onError2("添加成功");
                            // Finishes whatever activity is on top of ActivityStack at the moment
                            // the response arrives.
                            ActivityStack.getInstance().finishActivity(ActivityStack.getInstance().getTopActivity());
                        }

                        @Override
                        public void onFinish() {
                            view.setRefreshing(false);
                        }
                    }));

        } else {

            disposables.add(api.editStaff2(staff.getUserName(), staff.getTelPhone(), staff.getType(), staff.getWriteOffClerk()
                            , staff.getRefundAble(), staff.getSolitaireAble(), staff.getId())
                    .subscribeWith(new DisposableWrapper<Object>() {
                        @Override
                        public void onNext(Object obj) {
                            view.onError2("修改成功");
                            ActivityStack.getInstance().finishActivity(ActivityStack.getInstance().getTopActivity());
                        }

                        @Override
                        public void onFinish() {
                            view.setRefreshing(false);
                        }
                    }));
        }
    }

    @Override
    public boolean toggleFlag(String fiedlName) {

        boolean result = false;
        switch (fiedlName) {
            case "check":
                // Each flag flips between 0 and 1: a 0 becomes 1 and returns true, while any other
                // value becomes 0 and returns false; an unknown name changes nothing and returns
                // false.
                result = staff.getWriteOffClerk() == 0;
                staff.setWriteOffClerk(result ? 1 : 0);
                break;
            case "refund":
                result = staff.getRefundAble() == 0;
                staff.setRefundAble(result ? 1 : 0);
                break;
            case "solitaire":
                result = staff.getSolitaireAble() == 0;
                staff.setSolitaireAble(result ? 1 : 0);
                break;
        }
        return result;
    }

    @Override
    public void subscribe() {
        if (!TextUtils.equals(mode, "new"))
            loadStaff();
    }

    @Override
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void setType(Integer type) {
        staff.setType(type);
    }
}
