/*
 * Declares the goods operations: stock search and changes, specs, categories, arrival records and
 * up/down status. Each method takes its request values plus a callback and returns nothing, so
 * results arrive later through BaseInterfaceObject.returnData, or BaseInterfaceList for
 * categories.
 */
package com.dorvolor.rider.modules.clerk.good.repository;

import com.dorvolor.rider.net.BaseInterfaceList;
import com.dorvolor.rider.net.BaseInterfaceObject;

public interface GoodsRepository {

    void searchStockList2(String keyword, Integer mallType, Integer categoryId, String column, String order, int page, int size, BaseInterfaceObject baseInterfaceObject);

    void editNoArrival2(String productId, BaseInterfaceObject baseInterfaceObject);

    void modifySpec2(String id, String storeNo, int status, BaseInterfaceObject baseInterfaceObject);

    void getDefaultStockPrice2(String productId, BaseInterfaceObject baseInterfaceObject);

    void modifyStock2(int fun, String storeNo, String productId, BaseInterfaceObject baseInterfaceObject);

    void modifyStockBatch2(String storeNo, String productId, BaseInterfaceObject baseInterfaceObject);

    void modifyStockBatchWithType(String productIds, Integer id, String storeNo, int fun, String productId, BaseInterfaceObject baseInterfaceObject);

    /**
     * The only operation whose callback takes a list; it takes no request values of its own.
     */
    void getGoodCategory2(BaseInterfaceList baseInterfaceList);

    void getArrivalConfirm2(String startTime, String endTime, String keyword, int page, int size, BaseInterfaceObject baseInterfaceObject);

    void getArrivalHistory2(String startTime, String endTime, int page, int size, BaseInterfaceObject baseInterfaceObject);

    void modifyUpOrDown2(String storeNo, Integer status, BaseInterfaceObject baseInterfaceObject);

    void modifyUpOrDownWithIndex(String storeNo, Integer status, String productId, int fun, Integer specId, BaseInterfaceObject baseInterfaceObject);

    void modifyUpOrDownOnly2(String storeNo, Integer id, String productId, BaseInterfaceObject baseInterfaceObject);
}
