/*
 * Presenter contract for creating or editing one staff member through field setters, flag toggles,
 * a type setter and save.
 */
package com.dorvolor.rider.modules.clerk._rider.presenter;

import com.dorvolor.rider.base.ViewCallback;

public interface StaffEditPresenter extends ViewCallback {

    void save();

    void setField(String fieldName, String value);

    boolean toggleFlag(String fiedlName);

    void setType(Integer type);
}
