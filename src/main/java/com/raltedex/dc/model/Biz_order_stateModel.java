/*
 * Holds an order's numeric state, a separate display string for it and a list of ActModel entries.
 * Nothing links the three, so setting state leaves state_format unchanged.
 */
package com.raltedex.dc.model;

import java.util.List;

public class Biz_order_stateModel {

    private String state_format;
    private int state;
    private List<ActModel> act;

    public String getState_format() {
        return state_format;
    }

    public void setState_format(String state_format) {
        this.state_format = state_format;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<ActModel> getAct() {
        return act;
    }

    public void setAct(List<ActModel> act) {
        this.act = act;
    }
}
