/*
 * Contract for a goods item screen: callers read its checked and editable state and per-position
 * names and quantities, and set its quantity, title, names, prices and selection.
 */
package com.dorvolor.rider.modules.clerk.solitaire;

import com.dorvolor.rider.base.ExtendedViewCallback;

public interface GoodsItemView extends ExtendedViewCallback {
    boolean isChecked();

    void setQuantity(int quantity);

    String getItemName(int index);

    int getQuantity(int itemPosition);

    boolean isEditable();

    void setTitle(String title);

    void setItemName(int itemPosition, String itemName);

    void setItemPrice(int itemPosition, String newGoodsPrice, String freight);

    void setSelectedIndex(int position);
}
