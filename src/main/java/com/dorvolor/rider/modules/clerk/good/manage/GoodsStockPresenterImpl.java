/*
 * Forwards stock-management requests from goods screens to a GoodsRepositoryImpl and routes each
 * successful result to one of several view listeners. Each constructor builds its own repository
 * from the given Context and CompositeDisposable, and stores only the listeners that screen
 * supplies. The other listeners stay null, so a caller should only use methods whose callback goes
 * to a listener it passed in. Before a request goes out, blank filter strings and a shop number of
 * "-1" become null. Results arrive through returnData of BaseInterfaceList or BaseInterfaceObject,
 * and object results are cast to the bean type the listener expects.
 */
package com.dorvolor.rider.modules.clerk.good.manage;

import android.content.Context;
import android.text.TextUtils;

import com.dorvolor.rider.data.ArrivalConfirmBean;
import com.dorvolor.rider.data.ArrivalHistoryBean;
import com.dorvolor.rider.data.SearchGoodList;
import com.dorvolor.rider.modules.clerk.good.view.ArrivalConfirmListener;
import com.dorvolor.rider.modules.clerk.good.view.ArrivalHistoryListener;
import com.dorvolor.rider.modules.clerk.good.view.GoodCategoryListener;
import com.dorvolor.rider.modules.clerk.good.view.GoodItemListener;
import com.dorvolor.rider.modules.clerk.good.view.SearchGoodListener;
import com.dorvolor.rider.modules.clerk.good.repository.GoodsRepository;
import com.dorvolor.rider.modules.clerk.good.repository.GoodsRepositoryImpl;
import com.dorvolor.rider.net.BaseInterfaceList;
import com.dorvolor.rider.net.BaseInterfaceObject;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

public class GoodsStockPresenterImpl implements GoodsStockPresenter {

    /**
     * Each constructor creates a new repository from its Context and CompositeDisposable, so this
     * field is never shared between presenter instances.
     */
    private GoodsRepository api;

    /**
     * Each of these listeners is set by at most one or two constructors and stays null otherwise.
     */
    private GoodItemListener stockView;
    private ArrivalConfirmListener confirmView;
    private ArrivalHistoryListener historyView;
    private GoodCategoryListener listView;
    private SearchGoodListener searchView;

    /**
     * For the goods search screen: searchGoods, updateStatus, updateStockQuantity and
     * updateStockPrice report to searchView, and loadCategories reports to listView.
     */
    public GoodsStockPresenterImpl(Context context, SearchGoodListener searchView, GoodCategoryListener listView, CompositeDisposable disposables) {
        this.api = new GoodsRepositoryImpl(context, disposables);

        this.searchView = searchView;
        this.listView = listView;
    }

    /**
     * For the arrival-confirm screen: confirmArrival and markStockChecked report to confirmView,
     * and loadCategories reports to listView.
     */
    public GoodsStockPresenterImpl(Context context, ArrivalConfirmListener confirmView, GoodCategoryListener listView, CompositeDisposable disposables) {
        this.api = new GoodsRepositoryImpl(context, disposables);

        this.confirmView = confirmView;
        this.listView = listView;
    }

    /**
     * For the arrival-history screen: only getArrivalHistory has its listener set by this
     * constructor.
     */
    public GoodsStockPresenterImpl(Context context, ArrivalHistoryListener historyView, CompositeDisposable disposables) {
        this.api = new GoodsRepositoryImpl(context, disposables);

        this.historyView = historyView;
    }

    /**
     * For a single-goods stock screen: loadGoodsDetail, modifyStock, updateStockCount,
     * clearStockEntry and addStockRecord report to stockView.
     */
    public GoodsStockPresenterImpl(Context context, GoodItemListener stockView, CompositeDisposable disposables) {
        this.api = new GoodsRepositoryImpl(context, disposables);

        this.stockView = stockView;
    }

    /**
     * 拉取分类
     */
    @Override
    public void loadCategories() {
        // The raw list is passed to listView unchanged, so this needs one of the two constructors
        // that set listView.
        api.getGoodCategory2(new BaseInterfaceList() {
            @Override
            public void returnData(List list) {
                listView.onCategoriesLoaded(list);
            }
        });
    }

    /**
     * 分页拉取到货确认数据
     */
    @Override
    public void confirmArrival(int type, String headNo, String content,String shopNo, int offSet, int limit) {
        // TextUtils.isEmpty is true for null and "", so both are sent as null, while "abc" is sent
        // as is.
        final String mContent = TextUtils.isEmpty(content) ? null : content;
        // Only the exact string "-1" becomes null; any other value, including null itself, is
        // passed on unchanged.
        final String mShopNo = TextUtils.equals("-1",shopNo) ? null : shopNo;
        // The repository takes the shop number before the content, which is the reverse of this
        // method's parameter order.
        api.getArrivalConfirm2(headNo, mShopNo, mContent, offSet, limit, new BaseInterfaceObject() {
            @Override
            public void returnData(Object data) {
                confirmView.onArrivalConfirm((ArrivalConfirmBean) data);
            }
        });
    }

    /**
     * 标记未到货，成功后回传 message
     */
    @Override
    public void markStockChecked(String headNo, String message) {
        api.editNoArrival2(headNo, new BaseInterfaceObject() {
            @Override
            public void returnData(Object data) {
                // On success, the listener receives the caller's message through onArrivalError,
                // not the data returned by the server.
                confirmView.onArrivalError(message);
            }
        });
    }


    /**
     * 拉取某一件商品默认规格的库存信息
     */
    @Override
    public void loadGoodsDetail(String productNo) {
        api.getDefaultStockPrice2(productNo, new BaseInterfaceObject() {
            @Override
            public void returnData(Object data) {
                // The result is cast to SearchGoodList.ListBean, so if the repository delivers any
                // other type, a ClassCastException is thrown here.
                stockView.onGoodSelected((SearchGoodList.ListBean) data);
            }
        });
    }


    /**
     * 修改商品库存
     */
    @Override
    public void modifyStock(int shopType, String productNo, String specCode) {
        api.modifyStock2(shopType, productNo, specCode, new BaseInterfaceObject() {
            @Override
            public void returnData(Object data) {
                stockView.onGoodChanged((SearchGoodList.ListBean) data);
            }
        });
    }

    /**
     * 搜索商品列表
     */
    @Override
    public void searchGoods(String name,Integer categoryId, Integer status, String size, String shpNo, int offSet, int limit) {
        // As in confirmArrival, an empty size becomes null and a shop number of exactly "-1"
        // becomes null.
        final String mSize = TextUtils.isEmpty(size) ? null : size;
        final String mShopNo = TextUtils.equals("-1",shpNo) ? null : shpNo;
        api.searchStockList2(name,
                categoryId,
                status,
                mSize,
                mShopNo,
                offSet,
                limit, new BaseInterfaceObject() {
                    @Override
                    public void returnData(Object data) {
                        searchView.onSearchGoodList((SearchGoodList) data);
                    }
                });
    }

    /**
     * 更新上架/下架的状态。
     */
    @Override
    public void updateStatus(String productNo,final Integer status) {
        api.modifyUpOrDown2(productNo, status, new BaseInterfaceObject() {
            @Override
            public void returnData(Object data) {
                // The view is told the status that was requested, through onSearchError, rather
                // than the response data.
                searchView.onSearchError(status);
            }
        });
    }

    /**
     * 修改单件商品的规格信息，成功后回传 shopType。
     */
    @Override
    public void updateStockQuantity(String productNo,final Integer stockQuantity,
                                    String specCode,
                                    int isUnderline,
                                    Integer shopType) {
        // The stock quantity is forwarded together with the spec code, the underline flag and the
        // shop type, in that order.
        api.modifyUpOrDownWithIndex(productNo, stockQuantity, specCode,isUnderline, shopType, new BaseInterfaceObject() {
            @Override
            public void returnData(Object data) {
                // On success, the view receives the shopType argument, not the response.
                searchView.onSearchError(shopType);
            }
        });
    }

    /**
     * 修改单件库存单价。
     */
    @Override
    public void updateStockPrice(String productNo,final String price,final Integer isWholesale) {
        // The repository takes the wholesale flag before the price, the reverse of this method's
        // parameter order.
        api.modifyUpOrDownOnly2(productNo, isWholesale, price, new BaseInterfaceObject() {
            @Override
            public void returnData(Object data) {
                // On success, the requested wholesale flag is echoed back to the view.
                searchView.onSearchError(isWholesale);
            }
        });
    }

    /**
     * 修改某一规格的库存数量
     */
    @Override
    public void updateStockCount(String productNo, String specCode,int stockQuantity) {
        api.modifySpec2(productNo, specCode, stockQuantity, new BaseInterfaceObject() {
            @Override
            public void returnData(Object data) {
                // The updated goods item returned by the repository is passed to the view, cast as
                // in loadGoodsDetail.
                stockView.onGoodChanged((SearchGoodList.ListBean) data);
            }
        });
    }

    /**
     * 清零。
     */
    @Override
    public void clearStockEntry(String productNo,String specCode) {
        api.modifyStockBatch2(productNo, specCode, new BaseInterfaceObject() {
            @Override
            public void returnData(Object data) {
                // The view receives null here, so onGoodChanged has to accept a change that
                // carries no new item.
                stockView.onGoodChanged(null);
            }
        });
    }

    /**
     * 新增库存变动记录。
     */
    @Override
    public void addStockRecord(String productNo, Integer stockQuantity, String specCode,int isUnderline , String type) {
        // All five arguments go to the repository in the order they are received.
        api.modifyStockBatchWithType(productNo, stockQuantity,  specCode,isUnderline,type ,new BaseInterfaceObject() {
            @Override
            public void returnData(Object data) {
                // As in clearStockEntry, the view is notified with null instead of an updated
                // item.
                stockView.onGoodChanged(null);
            }
        });
    }

    /**
     * 分页拉取某商品的到货记录。
     */
    @Override
    public void getArrivalHistory(String productNo, String specCode,int pageNum, int pageSize) {
        // An empty or null spec code is sent as null, so the request is not narrowed to a spec.
        final String mSpecCode = TextUtils.isEmpty(specCode) ? null : specCode;
        api.getArrivalHistory2(productNo, mSpecCode, pageNum, pageSize, new BaseInterfaceObject() {
            @Override
            public void returnData(Object data) {
                // The cast to ArrivalHistoryBean throws if the repository delivers another type.
                ArrivalHistoryBean bean = (ArrivalHistoryBean) data;
                historyView.onArrivalHistory(bean);
            }
        });
    }

}
