/*
 * Holds the goods record being created or edited and passes data between the edit screen and the
 * remote detail and save calls. The record and a list of image slots are filled either from a list
 * entry at construction or by loadGoods, which subscribe triggers only for a non-zero goodsId. The
 * view then pushes edits through updateField, updateImageList, setImageByType and the toggles, and
 * all of them write into that same record, so the record must exist before any of them or save is
 * called. save validates the record, posts it, and on success either closes the top activity or
 * redisplays the record.
 */
package com.dorvolor.rider.modules.clerk.solitaire;

import android.text.TextUtils;

import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.data.SolitaireGoodsBean;
import com.dorvolor.rider.data.SolitaireGoodsDetailsBean;
import com.dorvolor.rider.modules.clerk.api.SolitaireApi;
import com.dorvolor.rider.net.DisposableWrapper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

public class GoodsEditPresenterImpl implements GoodsEditPresenter {
    private GoodsEditView view;
    private SolitaireApi api;
    private CompositeDisposable disposables;

    private SolitaireGoodsDetailsBean goods;
    /**
     * Image slots shown by the view: parsed image URLs followed by a blank slot while there are
     * fewer than five. updateImgsFromList writes the slots back to goods as one comma-joined
     * string.
     */
    private List<String> imgs;
    private int goodsId;

    /**
     * Edits an existing goods. goods stays null until loadGoods delivers it, and subscribe
     * fetches only when goodsId is non-zero.
     */
    public GoodsEditPresenterImpl(SolitaireApi api, GoodsEditView view, int goodsId) {
        this.api = api;
        this.view = view;
        this.goodsId = goodsId;
        view.onSuccess(this);
        this.disposables = new CompositeDisposable();
        this.imgs = new ArrayList<>();
    }

    /**
     * Creates a goods from a list entry. goodsId stays 0, so subscribe never fetches, and goods
     * is built locally.
     */
    public GoodsEditPresenterImpl(SolitaireApi api, GoodsEditView view, SolitaireGoodsBean.ContentBean content) {
        this.api = api;
        this.view = view;
        view.onSuccess(this);
        this.disposables = new CompositeDisposable();
        this.imgs = new ArrayList<>();
        initFromContent(content);
    }

    /**
     * Copies the list entry into a fresh record and fills defaults: status 1, the limit flag set
     * when limitCount is non-zero, shareInfo true, and a specType of 0 replaced by 1 (0 gives 1, 2
     * stays 2).
     */
    public void initFromContent(SolitaireGoodsBean.ContentBean content) {
        goods = new SolitaireGoodsDetailsBean();
        goods.setProductNo(content.getProductNo());
        goods.setProductName(content.getProductName());
        goods.setSocialProductName(content.getSocialProductName());
        goods.setSubTitle(content.getSubTitle());
        goods.setImg(content.getImg());
        goods.setImgs(content.getImgs());
        goods.setMallPrice(content.getMallPrice());
        goods.setMarketPrice(content.getMarketPrice());
        goods.setStatus(1);
        if (content.getLimitCount() != 0)
            goods.setLimit(true);
        goods.setLimitCount(content.getLimitCount());
        goods.setSort(content.getSort());
        goods.setShareTitle(content.getShareTitle());
        goods.setShareImgs(content.getShareImgs());
        // Slots are parsed before the view is called, so showGoodsWithImages receives the filled
        // list.
        parseImages(goods.getImgs());
        goods.setDetail(content.getDetail());
        // Overwrites the sort copied a few lines above, so a goods created here starts with sort
        // 999.
        goods.setSort(999);
        goods.setSpecType(content.getSpecType() == 0 ? 1 : content.getSpecType());
        goods.setWeight(content.getWeight());
        goods.setShareInfo(true);
        goods.setUnit(content.getUnit());
        view.showGoodsWithImages(goods, this.imgs);
    }

    /**
     * Splits a comma-separated string into slots and appends them to whatever imgs already holds,
     * without clearing it first. For "a,b" the loop adds "a", continues with "b", finds no comma,
     * adds "b" and stops. A null or empty string adds nothing before the blank slot.
     */
    public void parseImages(String imgs) {
        while (true) {
            if (TextUtils.isEmpty(imgs)) {
                break;
            }
            int index = imgs.indexOf(",");
            String img;
            if (index != -1) {
                img = imgs.substring(0, index);
                imgs = imgs.substring(index + 1, imgs.length());
            } else {
                img = imgs.substring(0, imgs.length());
            }
            this.imgs.add(img);
            if (index == -1)
                break;
        }
        // an empty slot lets the user add another image while fewer than five
        if (this.imgs.size() < 5)
            this.imgs.add("");
    }

    @Override
    public void setImageByType(String type, String url) {
        // Only the type "goods" targets the list image; every other type writes the share image.
        if (TextUtils.equals(type, "goods")) {
            goods.setImg(url);
        } else {
            goods.setShareImgs(url);
        }
    }

    @Override
    public SolitaireGoodsDetailsBean getGoods() {
        return goods;
    }

    /**
     * The checks run in a fixed order, and the first failure reports its message and returns
     * without sending anything. A mall price of exactly 0 is rejected, and spec type 2 requires a
     * weight.
     */
    @Override
    public void save(String type) {
        if (TextUtils.isEmpty(goods.getSocialProductName())) {
            view.onError2("商城商品名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(goods.getImg())) {
            view.onError2("商城列表图不能为空");
            return;
        }
        if (TextUtils.isEmpty(goods.getImgs())) {
            view.onError2("商城详情图不能为空");
            return;
        }
        if (goods.getMallPrice() == 0) {
            view.onError2("销售价不能为空或0");
            return;
        }
        if(goods.getSpecType() ==2 && TextUtils.isEmpty(goods.getWeight())){
            view.onError2("请输入规划值");
            return;
        }

        // Share title and share image are required only when shareInfo is off. When it is on, both
        // are sent in the request as null.
        if (goods.isShareInfo() == false) {
            if (TextUtils.isEmpty(goods.getShareTitle())) {
                view.onError2("请输入分享标题");
                return;
            }

            if (TextUtils.isEmpty(goods.getShareImgs())) {
                view.onError2("请选择分享图片");
                return;
            }
        }
        int type1=0;
        // Goods sold by the 千克 unit need a weight above 0 and no more than 5: "5" passes and "5.5"
        // fails. These goods are sent with type 2, and every other unit with type 1.
        if (goods.getUnit().equals("千克")) {
            if(goods.getWeight() == null || goods.getWeight().isEmpty()){
                view.onError2("散称重量必须不能为空");
                return;
            }
            if(Double.valueOf(goods.getWeight()) == 0){
                view.onError2("散称重量必须大于0");
                return;
            }

            if(Double.valueOf(goods.getWeight()) > 5){
                view.onError2("散称商品不能大于5kg，若有需要请联系客服处理哦!");
                return;
            }
            type1 = 2;
        }else{
            type1 = 1;
        }

        // The refreshing state turned on here is turned off by the observer's onFinish.
        view.setRefreshing(true);
        DisposableWrapper<Object> observer = new DisposableWrapper<Object>() {
            @Override
            public void onFinish() {
                view.setRefreshing(false);
            }

            @Override
            public void onNext(Object o) {
                // A missing or zero id means the record was new, and this picks the message shown.
                // The success text is also delivered through onError2.
                if (goods.getId() == null || goods.getId() == 0)
                    view.onError2("添加商品成功");
                else
                    view.onError2("修改商品成功");

                // An empty type closes the topmost activity; any other value keeps the screen open
                // and redisplays the record.
                if (TextUtils.isEmpty(type)) {
                    ActivityStack.getInstance().finishActivity(ActivityStack.getInstance().getTopActivity());
                } else {
                    view.showGoods(goods);
                }
            }
        };
        // Blank detail text from the view is sent as an empty string.
        Flowable<Object> o = api.saveSolitaireGoodInfo2(goods.getId(), goods.getSocialProductName(),
                goods.getSubTitle(), goods.getImg()
                , goods.getImgs(), goods.isShareInfo() ? null : goods.getShareTitle(),
                goods.isShareInfo() ? null : goods.getShareImgs(),
                goods.getMallPrice(), goods.getMarketPrice(),
                goods.getLimitCount(), goods.getStatus(),
                TextUtils.isEmpty(view.getDetail()) ? "" : view.getDetail(),
                goods.getSort(), goods.getProductNo(), goods.getProductName(),type1,goods.getWeight());

        o.subscribeWith(observer);
        // The observer is also handed to disposables, the same holder that unsubscribe acts on.
        this.disposables.add(observer);
    }

    @Override
    public boolean toggleLimit() {
        // Flips the limit flag and returns its new value.
        boolean isLimit = goods.isLimit();
        goods.setLimit(!isLimit);
        return !isLimit;
    }

    @Override
    public void setSpecType(int specType) {
        goods.setSpecType(specType);
    }

    @Override
    public void setOnShelf(int selectedIndex) {
        // Selection index 0 maps to status 1, and any other index maps to status 0.
        goods.setStatus(selectedIndex == 0 ? 1 : 0);
    }

    @Override
    public void unsubscribe() {
        this.disposables.clear();
    }

    public void loadGoods() {
        DisposableWrapper<SolitaireGoodsDetailsBean> observer = new DisposableWrapper<SolitaireGoodsDetailsBean>() {
            @Override
            public void onNext(SolitaireGoodsDetailsBean bean) {
                // goods is replaced even when createTime is empty. In that case the images are not
                // parsed and the view is not updated.
                goods = bean;
                if (TextUtils.isEmpty(bean.getCreateTime()))
                    return;
                // The fetched record's limit flag is derived from limitCount, the same way
                // initFromContent does it.
                if (goods.getLimitCount() != 0)
                    goods.setLimit(true);
                parseImages(bean.getImgs());
                view.showGoodsWithImages(bean, imgs);
            }
        };
        Flowable<SolitaireGoodsDetailsBean> observable = api.getSolitaireGoodDetails2(this.goodsId);
        observable.subscribeWith(observer);
        this.disposables.add(observer);
    }

    /**
     * Joins the slots up to the first blank one and drops the trailing comma, so ["a","b",""]
     * gives "a,b". With no filled slot the result is an empty string.
     */
    public void updateImgsFromList() {
        StringBuffer stringBuffer = new StringBuffer("");
        int size = imgs.size();
        for (int i = 0; i < size; i++) {
            if (TextUtils.isEmpty(this.imgs.get(i)))
                break;
            stringBuffer.append(this.imgs.get(i));
            stringBuffer.append(",");
        }
        String imgs = stringBuffer.toString();
        goods.setImgs(TextUtils.isEmpty(imgs) ? "" : imgs.substring(0, imgs.length() - 1));
    }

    @Override
    public void subscribe() {
        if (goodsId != 0)
            loadGoods();
    }

    /**
     * "add" fills the slot at index and "delete" removes it. Afterwards a blank slot is appended
     * when fewer than five remain and the last slot is filled. For example, ["a","b",""] with "c"
     * added at index 2 becomes ["a","b","c"] and then ["a","b","c",""].
     */
    @Override
    public void updateImageList(int index, String type, String url) {
        if (TextUtils.equals(type, "add")) {
            imgs.set(index, url);
        } else if (TextUtils.equals(type, "delete")) {
            imgs.remove(index);
        }

        if (imgs.size() < 5) {
            if (!TextUtils.isEmpty(imgs.get(imgs.size() - 1)))
                imgs.add("");
        }
        // The joined string is written to goods before the view redraws, so save sees the current
        // images.
        updateImgsFromList();
        view.refreshImageList();
    }

    @Override
    public void setShareInfo(boolean b) {
        goods.setShareInfo(b);
    }

    @Override
    public void updateField(String text, String prop) {
        // Each property name maps to one setter. Blank numeric text becomes 0, and an unknown name
        // changes nothing.
        switch (prop) {
            case "name":
                goods.setSocialProductName(text);
                break;
            case "title":
                goods.setSubTitle(text);
                break;
            case "sellPrice":
                goods.setMallPrice(!TextUtils.isEmpty(text) ? Double.valueOf(text) : 0.0);
                break;
            case "marketPrice":
                goods.setMarketPrice(!TextUtils.isEmpty(text) ? Double.valueOf(text) : 0.0);
                break;
            case "limitCount":
                goods.setLimitCount(!TextUtils.isEmpty(text) ? Integer.valueOf(text) : 0);
                break;
            case "sort":
                goods.setSort(!TextUtils.isEmpty(text) ? Integer.valueOf(text) : 0);
                break;
            case "shareTitle":
                goods.setShareTitle(text);
                break;
            // The "specType" property carries the weight value, not the spec type itself.
            case "specType":
                goods.setWeight(text);
                break;
        }
    }
}
