/*
 * View contract driven by the goods edit presenter: it renders goods with its image slots, redraws
 * the image list, and supplies the detail text used when saving.
 */
package com.dorvolor.rider.modules.clerk.solitaire;

import com.dorvolor.rider.base.DataCallback;
import com.dorvolor.rider.data.SolitaireGoodsDetailsBean;

import java.util.List;

public interface GoodsEditView extends DataCallback<GoodsEditPresenter> {

    void showGoodsWithImages(SolitaireGoodsDetailsBean goods, List<String> imgs);

    String getDetail();

    void refreshImageList();

    void showGoods(SolitaireGoodsDetailsBean goods);
}
