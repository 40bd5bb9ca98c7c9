/*
 * Groups an order's menu data: a list of cart entries plus one total, one Rs_listModel and one
 * menu list. All are null until set and are stored by reference.
 */
package com.raltedex.dc.model;

import java.util.List;

public class Order_menuModel {
    private List<Cart_listModel> cart_list;
    /**
     * Total_dataModel declares no fields, so this member can only signal presence or absence, not
     * carry totals.
     */
    private Total_dataModel total_data;
    private Rs_listModel rs_list;
    private Menu_listModel menu_list;

    public List<Cart_listModel> getCart_list() {
        return cart_list;
    }

    public void setCart_list(List<Cart_listModel> cart_list) {
        this.cart_list = cart_list;
    }

    public Total_dataModel getTotal_data() {
        return total_data;
    }

    public void setTotal_data(Total_dataModel total_data) {
        this.total_data = total_data;
    }

    public Rs_listModel getRs_list() {
        return rs_list;
    }

    public void setRs_list(Rs_listModel rs_list) {
        this.rs_list = rs_list;
    }

    public Menu_listModel getMenu_list() {
        return menu_list;
    }

    public void setMenu_list(Menu_listModel menu_list) {
        this.menu_list = menu_list;
    }
}
