/*
 * Keeps one action's form and goods list in actionDetails and lets the view edit them in place
 * before saving. The view feeds edits through checkInput, onStatusChanged, updateCount,
 * onActionResult, onPositionChanged and sortItems, and each of these writes straight into
 * actionDetails. reloadDetails checks the form and goods and copies them into an
 * EditSolitaireActionEntity. It then posts the entity, creating the action when the form's
 * activityId is 0 and saving it otherwise. finishPage runs a goods search and reports only whether
 * it returned rows, and every request is held in disposables so unsubscribe can cancel it.
 */
package com.dorvolor.rider.modules.clerk.solitaire;

import android.text.TextUtils;

import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.EditSolitaireActionEntity;
import com.dorvolor.rider.data.SolitaireActionAddGoodsBean;
import com.dorvolor.rider.data.SolitaireActionDetailsBean;
import com.dorvolor.rider.modules.clerk.api.SolitaireApi;
import com.dorvolor.rider.net.DisposableWrapper;
import com.dorvolor.rider.utils.DateUtils;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for creating or editing one action. In mode "new" the details are built locally; in
 * any other mode they are fetched by activityId. Most methods read actionDetails, which stays null
 * until subscribe has run, or until the fetch has returned when editing.
 */
public class EditSolitaireActionPresenter implements SolitaireActionDetailsPresenterContract{

    private SolitaireApi api;
    private SolitaireActionDetailsView view;
    /**
     * Compared only with "new" in subscribe; any other value, null included, makes subscribe fetch
     * existing details.
     */
    private String mode;
    /**
     * Used only to fetch details in loadActionDetails; the save path in reloadDetails reads the id
     * from the form instead.
     */
    private int activityId;
    private CompositeDisposable disposables;

    /**
     * Paging and query values sent with each goods search in finishPage; no method in this class
     * changes them.
     */
    private int page = 1;
    private int pageSize = 20;
    private String keyword;

    /**
     * Shared mutable state: every edit method writes into it, and reloadDetails reads back
     * whatever they wrote.
     */
    private SolitaireActionDetailsBean actionDetails;

    public EditSolitaireActionPresenter(SolitaireApi api,SolitaireActionDetailsView view,String mode,int activityId){
        this.
                api = api;
        this.view = view;
        this.mode = mode;
        this.activityId = activityId;
        // The view is given this presenter before the disposables container exists, so the view
        // must not start requests from inside onSuccess.
        view.onSuccess(this);
        disposables = new CompositeDisposable();
        new ArrayList<>();
    }

    @Override
    public void onPositionChanged(int position) {
        // Removes the goods row at this index so it is left out of the next save; an index outside
        // the list throws from List.remove.
        actionDetails.getList().remove(position);
    }

    @Override
    public void updateCount(int count) {
        // The count is stored as the form's socialType, which reloadDetails sends unchanged; a new
        // action starts at 1 (see subscribe).
        actionDetails.getForm().setSocialType(count);
    }

    @Override
    public SolitaireActionDetailsBean getActionDetails() {
        return actionDetails;
    }

    @Override
    public void reloadDetails() {
        // Checks run in a fixed order: title, start time, end time, delivery time, then the share
        // fields. The first failure shows its message through onError2 and returns, so no request
        // is sent and the spinner is not turned on.
        SolitaireActionDetailsBean.FormBean bean = actionDetails.getForm();
        if(TextUtils.isEmpty(bean.getTitle())){
            view.onError2("标题不能为空");
            return;
        }
        if(TextUtils.isEmpty(bean.getStartTime())){
            view.onError2("开始时间不能为空");
            return;
        }
        if(TextUtils.isEmpty(bean.getEndTime())){
            view.onError2("结束时间不能为空");
            return;
        }
        if(TextUtils.isEmpty(bean.getDeliverTime())){
            view.onError2("提货时间不能为空");
            return;
        }
        // Share title and image are required only when shareType is 1, as set by onStatusChanged
        // or derived in loadActionDetails.
        if(actionDetails.getForm().getShareType() == 1){
            if(TextUtils.isEmpty(actionDetails.getForm().getShareTitle())){
                view.onError2("请输入分享标题");
                return;
            }
            if(TextUtils.isEmpty(actionDetails.getForm().getImg())){
                view.onError2("请选择分享图片");
                return;
            }
        }

        EditSolitaireActionEntity entity = new EditSolitaireActionEntity();
        entity.setActivityId(bean.getActivityId());
        entity.setTitle(bean.getTitle());
        entity.setStartTime(bean.getStartTime());
        entity.setEndTime(bean.getEndTime());
        entity.setDeliverTime(bean.getDeliverTime());
        // With sharing off, image and share title go out as null even if values were typed
        // earlier, so those values stay in the local form.
        entity.setImg(actionDetails.getForm().getShareType() == 1 ? bean.getImg():null);
        entity.setShareTitle(actionDetails.getForm().getShareType() == 1 ? bean.getShareTitle():null);
        entity.setSocialType(bean.getSocialType());
        entity.setStoreNo(UserSession.getInstance().getUserInfo().getStoreNo());
        List<EditSolitaireActionEntity.Items> datas = new ArrayList<>();
        // An empty goods list is rejected, and otherwise every row must have a non-zero price and
        // stock. One bad row aborts the whole save even after earlier rows were converted; e.g.
        // rows (12.5, 3) and (0.0, 5) send nothing.
        int len = actionDetails.getList().size();
        if (len != 0){
            for (int i=0;i<len;i++){
                EditSolitaireActionEntity.Items items = new EditSolitaireActionEntity.Items();
                if (0.0 == actionDetails.getList().get(i).getPrice() || actionDetails.getList().get(i).getStock() == 0){
                    view.onError2("库存或者价格不能为空或0");
                    return;
                }
                // Price and stock are sent as text: a price of 10.0 becomes "10.0" and a stock of
                // 3 becomes "3".
                items.setPrice(String.valueOf(actionDetails.getList().get(i).getPrice()));
                items.setProductNo(actionDetails.getList().get(i).getProductNo());
                items.setStock(String.valueOf(actionDetails.getList().get(i).getStock()));
                items.setIsValid(actionDetails.getList().get(i).getIsValid());
                datas.add(items);
            }
        }else {
            view.onError2("请添加商品");
            return;
        }
        entity.setItems(datas);
        // Turned on only after every check has passed; each request's onFinish turns it off.
        view.setRefreshing(true);
        // A form activityId of 0 creates the action through newSolitaireAction2; any other id
        // saves over it through saveSolitaireAction2, with that id in the entity.
        if (actionDetails.getForm().getActivityId() == 0){
            Flowable<Object> observable = api.newSolitaireAction2(entity);
            DisposableWrapper<Object> observer = new DisposableWrapper<Object>() {
                @Override
                public void onFinish() {
                    view.setRefreshing(false);
                }

                @Override
                public void onNext(Object bool) {
                    // Success is also reported through onError2, followed by view.refresh.
                    view.onError2("添加活动成功");
                    view.refresh();
                }
            };
            // Subscribe first, then track the observer so unsubscribe can dispose it while the
            // request is in flight.
            observable.subscribeWith(observer);
            disposables.add(observer);
        }else {
            Flowable<Object> observable = api.saveSolitaireAction2(entity);
            DisposableWrapper<Object> observer = new DisposableWrapper<Object>() {
                @Override
                public void onFinish() {
                    view.setRefreshing(false);
                }

                @Override
                public void onNext(Object bool) {
                    view.onError2("修改活动成功");
                    view.refresh();
                }
            };
            observable.subscribeWith(observer);
            disposables.add(observer);
        }

    }

    @Override
    public void onStatusChanged(int  status) {
        // Status 1 turns on the share checks and the sending of share fields in reloadDetails; any
        // other value turns them off.
        actionDetails.getForm().setShareType(status);
    }

    @Override
    public boolean checkInput(String key, String value) {
        // Returns true only when a time key is accepted. Title, shareTitle and img are stored but
        // fall through to false, and unknown keys change nothing and return false. Before details
        // exist every call returns false.
        if (actionDetails == null || actionDetails.getForm() == null) {
            return false;
        }
        switch (key) {
            case "title":
                actionDetails.getForm().setTitle(value);
                break;

            case "startTime":
                // The old start time is cleared before checking, so a rejected value leaves the
                // field empty and reloadDetails will ask for it again. The start must pass
                // isBefore against the end and delivery times, each check skipped when that time
                // is empty; e.g. a start later than the set end is refused.
                actionDetails.getForm().setStartTime("");
                if (!TextUtils.isEmpty(actionDetails.getForm().getEndTime())) {
                    if (!DateUtils.isBefore(DateUtils.parse(value),
                            DateUtils.parse(actionDetails.getForm().getEndTime()))) {
                        view.onError2("开始时间不能比结束时间大!");
                        return false;
                    }
                }
                if (!TextUtils.isEmpty(actionDetails.getForm().getDeliverTime())) {
                    if (!DateUtils.isBefore(DateUtils.parse(value),
                            DateUtils.parse(actionDetails.getForm().getDeliverTime()))) {
                        view.onError2("开始时间不能比配送时间大!");
                        return false;
                    }
                }
                actionDetails.getForm().setStartTime(value);
                return true;

            case "endTime":
                // Same clear-then-check pattern: the end must come after the start and before the
                // delivery time, with each check skipped when that other time is empty.
                actionDetails.getForm().setEndTime("");
                if (!TextUtils.isEmpty(actionDetails.getForm().getStartTime())) {
                    if (!DateUtils.isBefore(DateUtils.parse(actionDetails.getForm().getStartTime()),
                            DateUtils.parse(value))) {
                        view.onError2("结束时间要比开始时间大!");
                        return false;
                    }
                }
                if (!TextUtils.isEmpty(actionDetails.getForm().getDeliverTime())) {
                    if (!DateUtils.isBefore(DateUtils.parse(value),
                            DateUtils.parse(actionDetails.getForm().getDeliverTime()))) {
                        view.onError2("结束时间不能比配送时间大!");
                        return false;
                    }
                }
                actionDetails.getForm().setEndTime(value);
                return true;
            // "takeTime" is the key for the delivery time, which must come after both start and
            // end, so the accepted order is start, end, delivery.
            case "takeTime":
                actionDetails.getForm().setDeliverTime("");
                if (!TextUtils.isEmpty(actionDetails.getForm().getStartTime())) {
                    if (!DateUtils.isBefore(DateUtils.parse(actionDetails.getForm().getStartTime()),
                            DateUtils.parse(value))) {
                        view.onError2("配送时间要比开始时间大!");
                        return false;
                    }
                }
                if (!TextUtils.isEmpty(actionDetails.getForm().getEndTime())) {
                    if (!DateUtils.isBefore(DateUtils.parse(actionDetails.getForm().getEndTime()),
                            DateUtils.parse(value))) {
                        view.onError2("配送时间要比结束时间大!");
                        return false;
                    }
                }
                actionDetails.getForm().setDeliverTime(value);
                return true;
            case "shareTitle":
                actionDetails.getForm().setShareTitle(value);
                break;
            case "img":
                actionDetails.getForm().setImg(value);
                break;
        }

        return false;
    }

    @Override
    public void onActionResult(int position, String key, String value) {
        if (TextUtils.equals(key, "price")) {
            // Key "price" parses a double; any other key is treated as stock and parsed as an
            // integer. Non-numeric or empty text throws NumberFormatException here, as does "2.5"
            // given as stock.
            actionDetails.getList().get(position).setPrice(Double.valueOf(value));
        } else {
            actionDetails.getList().get(position).setStock(Integer.valueOf(value));
        }
    }

    @Override
    public void subscribe() {
        // For "new" the details are built locally, with no request and no call to
        // showActionDetails.
        if (!TextUtils.equals(mode, "new")) {
            view.setRefreshing(true);
            loadActionDetails();
        } else {
            actionDetails = new SolitaireActionDetailsBean();
            actionDetails.setList(new ArrayList<>());
            SolitaireActionDetailsBean.FormBean form = new SolitaireActionDetailsBean.FormBean();
            // Defaults for a new action: socialType 1 and sharing off.
            form.setSocialType(1);
            form.setShareType(0);
            actionDetails.setForm(form);
        }
    }

    @Override
    public void unsubscribe() {
        disposables.clear();
    }

    public void loadActionDetails() {
        // Fetches by the constructor's activityId. The result replaces actionDetails entirely,
        // discarding any edits made before it arrived.
        Flowable<SolitaireActionDetailsBean> observable = api.getSolitaireActionDetails(activityId);
        DisposableWrapper<SolitaireActionDetailsBean> observer = new DisposableWrapper<SolitaireActionDetailsBean>() {
            @Override
            public void onFinish() {
                view.setRefreshing(false);
            }

            @Override
            public void onNext(SolitaireActionDetailsBean bean) {
                actionDetails = bean;
                // shareType is derived from the fetched share title rather than taken from the
                // response: a non-empty title gives 1, otherwise 0.
                if (TextUtils.isEmpty(actionDetails.getForm().getShareTitle())) {
                    actionDetails.getForm().setShareType(0);
                } else {
                    actionDetails.getForm().setShareType(1);
                }
                view.showActionDetails(actionDetails);
            }

        };
        observable.subscribeWith(observer);
        disposables.add(observer);

    }

    @Override
    public List<SolitaireActionDetailsBean.ListBean> sortItems(List<SolitaireActionDetailsBean.ListBean> datas) {
        // Appends each row of datas whose productNo is not yet in the goods list, keeping existing
        // rows first and new ones in datas order; e.g. existing A, B plus datas A, C gives A, B,
        // C. Because length is re-read on each pass, a product repeated inside datas is added
        // once. The returned list is actionDetails' own list.
        int i = datas.size();
        for (int j=0 ;j < i;j++){
            int length = actionDetails.getList().size();
            boolean flag = false;
            for (int a =0;a < length;a++){
                if (TextUtils.equals(actionDetails.getList().get(a).getProductNo(),(datas.get(j).getProductNo()))){
                    flag = true;
                    break;
                }
            }
            if (!flag){
                actionDetails.getList().add(datas.get(j));
            }

        }

        return actionDetails.getList();
    }

    @Override
    public void finishPage() {
        // Searches goods with keyword, page and pageSize. The rows are not kept: showLoading(true)
        // is called when content came back, and showLoading(false) when it was null or empty.
        view.setRefreshing(true);
        Flowable<SolitaireActionAddGoodsBean> observable = api.searchSolitaireActionAddGoods2(keyword,page,pageSize);
        DisposableWrapper<SolitaireActionAddGoodsBean> observer = new DisposableWrapper<SolitaireActionAddGoodsBean>() {
            @Override
            public void onFinish() {
                view.setRefreshing(false);
            }

            @Override
            public void onNext(SolitaireActionAddGoodsBean bean) {
                if (bean.getContent() == null || bean.getContent().size() == 0) {
                    view.showLoading(false);
                } else {
                    view.showLoading(true);
                }
            }
        };
        observable.subscribeWith(observer);
        disposables.add(observer);
    }
}
