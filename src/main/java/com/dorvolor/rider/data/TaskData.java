/*
 * Holds two string lists, listPick and listPicking, each stored and returned by reference without
 * copying; both stay null until their setters run.
 */
package com.dorvolor.rider.data;

import java.util.List;

public class TaskData {


    /**
     * listPick : []
     * listPicking : []
     */

    private List<String> listPick;
    private List<String> listPicking;

    public List<String> getListPick() {
        return listPick;
    }

    public List<String> getListPicking() {
        return listPicking;
    }

    public void setListPick(List<String> listPick) {
        this.listPick = listPick;
    }

    public void setListPicking(List<String> listPicking) {
        this.listPicking = listPicking;
    }
}
