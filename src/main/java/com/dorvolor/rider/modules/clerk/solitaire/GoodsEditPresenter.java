/*
 * Presenter contract for editing one goods record: image edits keyed by index and action type,
 * field updates keyed by a property name, toggles for limit, spec type, shelf status and sharing,
 * and a save step.
 */
package com.dorvolor.rider.modules.clerk.solitaire;

import com.dorvolor.rider.base.ViewCallback;
import com.dorvolor.rider.data.SolitaireGoodsDetailsBean;

public interface GoodsEditPresenter extends ViewCallback {

    void updateImageList(int index, String type, String url);

    void updateField(String text, String prop);

    void setImageByType(String type, String url);

    SolitaireGoodsDetailsBean getGoods();

    void save(String type);

    boolean toggleLimit();

    void setSpecType(int i);

    void setOnShelf(int selectedIndex);

    void setShareInfo(boolean b);
}
