/*
 * Loads one promotion by activityId, lets each item's order quantity be stepped up or down, and
 * submits the result. subscribe runs fetchPromotion, which stores the promotion, appends its rows
 * to detailList and shows both. changeCount edits those row beans in place against the purchase
 * limit and stock. submit sends the rows that are not deleted as JSON with the promotion's
 * activity id. Both requests go into disposables for unsubscribe to cancel.
 */
package com.dorvolor.rider.modules.clerk.subscribe.manage;

import com.google.gson.Gson;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.data.SubscribePromotionBean;
import com.dorvolor.rider.data.SureSubscribeEntity;
import com.dorvolor.rider.modules.clerk.subscribe.api.SubscribeApiImpl;
import com.dorvolor.rider.net.DisposableWrapper;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class PromotionDetailPresenterImpl implements PromotionDetailPresenter {
    private CompositeDisposable disposables = new CompositeDisposable();

    private PromotionDetailView view;
    private SubscribeApiImpl repository;

    private int activityId;
    /**
     * This stays null until a fetch returns at least one row, and submit dereferences it, so
     * submit has to follow such a fetch.
     */
    private SubscribePromotionBean promotion;
    /**
     * The same list is handed to showDetails, so the in-place edits from changeCount are visible
     * through the view's reference.
     */
    private List<SubscribePromotionBean.DetailVOSBean> detailList = new ArrayList<>();

    public PromotionDetailPresenterImpl(PromotionDetailView view, SubscribeApiImpl repository, int activityId) {
        this.view = view;
        this.repository = repository;
        this.activityId = activityId;
        view.onSuccess(this);
    }

    @Override
    public void subscribe() {
        fetchPromotion();
    }

    /**
     * "add" increases the quantity, and any other type decreases it; a null type throws from
     * equals. A rejected step reports through onError2 and leaves the bean unchanged. A successful
     * step only sets bean fields and does not call the view.
     */
    public void changeCount(int index, String type){
        SubscribePromotionBean.DetailVOSBean bean = detailList.get(index);
        //已订购数量
        int bookNum;
        //每次加减的订购数量
        int buyNum = 1;
        //赠送多少
        int giveNum = 0;
        //购买后赠送数量
        int buyGiveNum;
        // With buy-give on, one step is a whole buy batch that earns giveNum gifts; otherwise it
        // is one item with no extra gift.
        if (bean.getIsBuyGive() == 1){
            buyNum = bean.getBuyFullNum();
            giveNum = bean.getGiveNum();
        }
        bookNum = bean.getBookNum();
        // These are the gifts earned by the current count, taken from the bean's fields whatever
        // the flag. With buyFullNum 3, giveNum 1 and bookNum 6, the result is 2; adding gives
        // bookNum 9 and givenNum 3, and subtracting gives 3 and 1.
        buyGiveNum = bean.getBookNum() / bean.getBuyFullNum() * bean.getGiveNum();

        if (type.equals("add")){
            //判断是否开启了限购
            if (bean.getLimitNum() != 0 && bookNum + buyNum > bean.getLimitNum()){
                // A limitNum of 0 skips the limit check.
                view.onError2("超出商品限购数量啦~");
                return;
            }
            //判断是否超过库存
            if ((bookNum + buyNum) + buyGiveNum + giveNum > bean.getSurplusStock()){
                // Stock counts ordered plus gifted items after the step, for example 9 + 2 + 1 =
                // 12 against surplusStock.
                view.onError2(bean.getProductName() + "只剩" + bean.getSurplusStock() + "份啦~");
                return;
            }
            bean.setBookNum(bookNum + buyNum);
            bean.setGivenNum(buyGiveNum + giveNum);
        }else {
            //判断是否减到最小 0
            if ((bookNum - buyNum) < 0){
                // A batch larger than the current count is rejected rather than clamped to zero.
                view.onError2("该商品订购量不能小于0");
                return;
            }
            bean.setBookNum(bookNum - buyNum);
            bean.setGivenNum(buyGiveNum - giveNum);
        }

    }

    private void fetchPromotion() {

        DisposableWrapper<SubscribePromotionBean> observer = new DisposableWrapper<SubscribePromotionBean>() {
            @Override
            public void onNext(SubscribePromotionBean subscribePromotionBean) {
                // With no rows, the promotion stays unset and nothing is shown.
                if (subscribePromotionBean.getDetailVOS() == null || subscribePromotionBean.getDetailVOS().size() == 0) {
                    return;
                }
                promotion = subscribePromotionBean;
                detailList.addAll(subscribePromotionBean.getDetailVOS());
                view.showPromotion(subscribePromotionBean);
                // The promotion's buy-button type is passed on as the view's operationStatus.
                view.showDetails(detailList,promotion.getBuyBtnType());
            }

            @Override
            public void onFinish() {
                view.setRefreshing(false);
            }
        };
        repository.getSubscribePromotionData2(activityId).subscribeWith(observer);
        disposables.add(observer);

    }

    public void submit(){
        List<SureSubscribeEntity> sureBeans = new ArrayList<>();
        //收集未删除的商品
        for (int i = 0;i < detailList.size(); i++){
            SureSubscribeEntity bean = new SureSubscribeEntity();
            // Rows whose isDelete is 1 are left out.
            if (detailList.get(i).getIsDelete() != 1){
                bean.setProductNo(detailList.get(i).getProductNo());
                bean.setBookNum(detailList.get(i).getBookNum());
                bean.setGiveNum(detailList.get(i).getGivenNum());
                sureBeans.add(bean);
                bean.getBookNum();
            }

        }
        view.setRefreshing(true);
        DisposableWrapper<Object> observer = new DisposableWrapper<Object>() {

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }

            @Override
            public void onFinish() {
                view.setRefreshing(false);
                super.onFinish();
            }

            @Override
            public void onNext(Object bean) {
                // A buyBtnType of 1 shows the order message, and any other value shows the
                // modified message.
                if (promotion.getBuyBtnType() == 1){
                    view.onError2("订购成功~");
                }else {
                    view.onError2("修改成功~");
                }
                ActivityStack activityStack = ActivityStack.getInstance();
                activityStack.finishActivity(activityStack.getTopActivity());
            }
        };
        // The entries are sent as one Gson JSON array together with the promotion's activity id.
        repository.sureSubscribe2( promotion.getActivityId(),new Gson().toJson(sureBeans)).subscribeWith(observer);
        disposables.add(observer);
    }

    @Override
    public void unsubscribe() {
        disposables.clear();
    }
}
