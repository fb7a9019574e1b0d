/*
 * Builds the confirm-check order list. Each entry is bound by its item type to one of three
 * layouts, and order fields come from the entry's order bean. The goods of that order become a
 * nested list shown by a SureCheckItemAdapter. For order type 3 the goods are split by
 * isNextDayToHome into two groups, each headed by a title row; other order types list the goods
 * without titles. Taps on the take button are reported to the host as child clicks.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.CheckOrderInfoBean;
import com.dorvolor.rider.data.SureCheckBean;
import com.dorvolor.rider.data.SureCheckItemGoodsBean;

import java.util.ArrayList;
import java.util.List;

public class SureCheckAdapter extends BaseMultiItemQuickAdapter<SureCheckBean, BaseViewHolder> {

    public SureCheckAdapter(@Nullable List<SureCheckBean> data) {
        super(data);
        addItemType(1, R.layout.item_sure_check_reason);
        addItemType(2, R.layout.item_sure_check);
        addItemType(0, R.layout.item_sure_check_take);
    }

    @Override
    protected void convert(BaseViewHolder helper, SureCheckBean item) {
        switch (item.getItemType()) {
            // Case 1 has no break, so reason rows set the reason text and then also run all of the
            // type 2 binding. Type 0 rows match no case and get nothing bound here.
            case 1:
                helper.setText(R.id.tv_reason_content, item.getBean().getReason());
            case 2: {
                helper.setText(R.id.tv_order_no, item.getBean().getOrderNo());
                helper.setText(R.id.tv_amount, String.valueOf((item.getBean().getPayment())));
                helper.setText(R.id.tv_SendInstruction, item.getBean().getOrderTypeDesc());
                helper.setText(R.id.tv_deliveryTime, item.getBean().getDeliveryTimeStr());

                // The take button's visibility follows isShowTakeBtn on every bind, so recycled
                // rows do not keep a stale state.
                helper.setGone(R.id.tv_take, item.getBean().isShowTakeBtn());
                helper.addOnClickListener(R.id.tv_take);

                // Flat row list for the nested adapter: type 1 is a title, type 2 an ordinary
                // goods line and type 3 a goods line whose isPresent is not 0.
                List<SureCheckItemGoodsBean> sureCheckItemGoodsBeans = new ArrayList<>();

                List<CheckOrderInfoBean.OrderListBean.DetailVOSBean> storeBean = new ArrayList<>();
                List<CheckOrderInfoBean.OrderListBean.DetailVOSBean> elmBean = new ArrayList<>();
                int size;
                List<CheckOrderInfoBean.OrderListBean.DetailVOSBean> goodsBean = item.getBean().getDetailVOS();
                switch (item.getBean().getOrderType()) {
                    // Example: three goods, two with isNextDayToHome 1 (the first ordinary, the
                    // second a gift) and one with 0, give five rows. These are the "门店商品:" title,
                    // a type 2 row, a type 3 row, the "电商商品:" title and a type 2 row. A group with
                    // no goods gets no title.
                    case 3:
                        size = goodsBean.size();
                        for (int i = 0; i < size; i++) {
                            if (goodsBean.get(i).getIsNextDayToHome() == 1) {
                                storeBean.add(goodsBean.get(i));
                            } else {
                                elmBean.add(goodsBean.get(i));
                            }
                        }
                        if (storeBean.size() != 0) {
                            sureCheckItemGoodsBeans.add(new SureCheckItemGoodsBean(1, "门店商品:"));
                            for (int i = 0; i < storeBean.size(); i++) {
                                if (storeBean.get(i).getIsPresent() == 0) {
                                    sureCheckItemGoodsBeans.add(new SureCheckItemGoodsBean(2, storeBean.get(i)));
                                } else {
                                    sureCheckItemGoodsBeans.add(new SureCheckItemGoodsBean(3, storeBean.get(i)));
                                }
                            }
                        }
                        if (elmBean.size() != 0) {
                            sureCheckItemGoodsBeans.add(new SureCheckItemGoodsBean(1, "电商商品:"));
                            for (int i = 0; i < elmBean.size(); i++) {
                                if (elmBean.get(i).getIsPresent() == 0) {
                                    sureCheckItemGoodsBeans.add(new SureCheckItemGoodsBean(2, elmBean.get(i)));
                                } else {
                                    sureCheckItemGoodsBeans.add(new SureCheckItemGoodsBean(3, elmBean.get(i)));
                                }
                            }
                        }
                        break;
                    default:

                        // Other order types keep the goods in their original order with no titles;
                        // an empty goods list gives an empty nested list.
                        if (goodsBean.size() != 0) {
                            for (int i = 0; i < goodsBean.size(); i++) {
                                if (goodsBean.get(i).getIsPresent() == 0) {
                                    sureCheckItemGoodsBeans.add(new SureCheckItemGoodsBean(2, goodsBean.get(i)));
                                } else {
                                    sureCheckItemGoodsBeans.add(new SureCheckItemGoodsBean(3, goodsBean.get(i)));
                                }
                            }

                        }
                        break;
                }
                // A new nested adapter and layout manager are attached on every bind, replacing
                // whatever the recycled row's RecyclerView held.
                RecyclerView recyclerView = helper.getView(R.id.recycler);
                SureCheckItemAdapter adapter = new SureCheckItemAdapter(sureCheckItemGoodsBeans);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView.setAdapter(adapter);
            }
            break;
        }


    }
}
