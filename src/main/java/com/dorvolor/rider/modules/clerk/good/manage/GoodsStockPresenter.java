/*
 * Lists the requests a goods stock screen can make of its presenter: searching and paging goods,
 * loading categories and one product's default-spec stock, paging arrival confirmations and
 * arrival history, and changing shelf status, prices, spec stock counts and stock records. Every
 * method returns nothing; in the shown implementation, results reach the screen through listener
 * callbacks.
 */
package com.dorvolor.rider.modules.clerk.good.manage;

public interface GoodsStockPresenter {
    void modifyStock(int shopType,String productNo,String specCode);
    void confirmArrival(int type,String headNo,String content,String shopNo,int offSet,int limit);
    void getArrivalHistory(String specCode, String productNo ,int page, int limit);
    void searchGoods(String name,Integer categoryId, Integer status, String size, String shpNo, int offSet, int limit);
    void loadGoodsDetail(String productNo);
    void loadCategories();
    void updateStatus(String productNo,Integer status);
    void updateStockQuantity(String productNo,Integer stockQuantity,String specCode ,int isUnderline , Integer shopType);
    void addStockRecord(String productNo,Integer recordType, String productNo1,int addCount , String date);
    void clearStockEntry(String fromProductNo,String date);
    void updateStockPrice(String productNo,String price,Integer isWholesale);
    void updateStockCount(String productNo,String specCode,int stockQuantity);
    void markStockChecked(String shppingCode,String reason);
}
