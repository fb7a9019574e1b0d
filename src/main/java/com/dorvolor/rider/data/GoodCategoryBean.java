package com.dorvolor.rider.data;

/**
 * A goods category. The screens add an entry of their own for all categories.
 */
public class GoodCategoryBean {
    private String id;
    private String categoryName;
    /**
     * Set on the screen, not by the server.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
