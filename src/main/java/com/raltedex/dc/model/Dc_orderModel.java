/*
 * Describes one order as flat fields: identifiers, status flags, price and money amounts,
 * consignee contact and address details, and timestamps with separate formatted copies, plus a
 * nested menu and state object and an int payment id. Every member is a plain field behind a
 * getter and setter. No method computes, validates or links any value, so whatever a caller sets
 * is returned unchanged.
 */
package com.raltedex.dc.model;

public class Dc_orderModel {
    private String id;
    private String order_sn;
    private String location_id;
    private String create_time;
    /**
     * The status and flag fields (pay_status, confirm_status, is_cancel, refund_status, is_rs) are
     * Strings, so a check against them is a string comparison, and an unset one is null rather
     * than a zero value.
     */
    private String pay_status;
    private String confirm_status;
    /**
     * All money amounts here are Strings and this class does no arithmetic. A figure such as
     * pay_amount is not derived from total_price, package_price, delivery_price or the other
     * amounts, and it does not change when they are set.
     */
    private String total_price;
    private String package_price;
    private String delivery_price;
    private String payment_fee;
    private String pay_amount;
    private String ecv_money;
    private String is_cancel;
    private String refund_status;
    private String is_rs;
    private String account_money;
    private String consignee;
    private String mobile;
    /**
     * api_address and address are two independent fields; setting one never fills or updates the
     * other.
     */
    private String api_address;
    private String address;
    private String order_delivery_time;
    private String dc_comment;
    private String invoice;
    private String promote_amount;
    /**
     * The *_format fields are stored apart from create_time and order_delivery_time. Setting a raw
     * time does not refresh its formatted copy, so a caller that changes one must set the other
     * itself.
     */
    private String create_time_format;
    private String order_delivery_time_format;
    private String pay_price;
    /**
     * The nested order_menu and biz_order_state objects are held by reference, so changes made
     * through a returned object are seen by every holder of this order.
     */
    private Order_menuModel order_menu;
    private Biz_order_stateModel biz_order_state;
    /**
     * Unlike the String fields, payment_id is a primitive int, so an order whose payment id was
     * never set reads 0, not null.
     */
    private int payment_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getLocation_id() {
        return location_id;
    }

    public void setLocation_id(String location_id) {
        this.location_id = location_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getConfirm_status() {
        return confirm_status;
    }

    public void setConfirm_status(String confirm_status) {
        this.confirm_status = confirm_status;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getPackage_price() {
        return package_price;
    }

    public void setPackage_price(String package_price) {
        this.package_price = package_price;
    }

    public String getDelivery_price() {
        return delivery_price;
    }

    public void setDelivery_price(String delivery_price) {
        this.delivery_price = delivery_price;
    }

    public String getPayment_fee() {
        return payment_fee;
    }

    public void setPayment_fee(String payment_fee) {
        this.payment_fee = payment_fee;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public String getEcv_money() {
        return ecv_money;
    }

    public void setEcv_money(String ecv_money) {
        this.ecv_money = ecv_money;
    }

    public String getIs_cancel() {
        return is_cancel;
    }

    public void setIs_cancel(String is_cancel) {
        this.is_cancel = is_cancel;
    }

    public String getRefund_status() {
        return refund_status;
    }

    public void setRefund_status(String refund_status) {
        this.refund_status = refund_status;
    }

    public String getIs_rs() {
        return is_rs;
    }

    public void setIs_rs(String is_rs) {
        this.is_rs = is_rs;
    }

    public String getAccount_money() {
        return account_money;
    }

    public void setAccount_money(String account_money) {
        this.account_money = account_money;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getApi_address() {
        return api_address;
    }

    public void setApi_address(String api_address) {
        this.api_address = api_address;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOrder_delivery_time() {
        return order_delivery_time;
    }

    public void setOrder_delivery_time(String order_delivery_time) {
        this.order_delivery_time = order_delivery_time;
    }

    public String getDc_comment() {
        return dc_comment;
    }

    public void setDc_comment(String dc_comment) {
        this.dc_comment = dc_comment;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getPromote_amount() {
        return promote_amount;
    }

    public void setPromote_amount(String promote_amount) {
        this.promote_amount = promote_amount;
    }

    public String getCreate_time_format() {
        return create_time_format;
    }

    public void setCreate_time_format(String create_time_format) {
        this.create_time_format = create_time_format;
    }

    public String getOrder_delivery_time_format() {
        return order_delivery_time_format;
    }

    public void setOrder_delivery_time_format(String order_delivery_time_format) {
        this.order_delivery_time_format = order_delivery_time_format;
    }

    /**
     * pay_price has its own field apart from pay_amount and payment_fee; the three are never
     * compared or kept in step here.
     */
    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public Order_menuModel getOrder_menu() {
        return order_menu;
    }

    public void setOrder_menu(Order_menuModel order_menu) {
        this.order_menu = order_menu;
    }

    public Biz_order_stateModel getBiz_order_state() {
        return biz_order_state;
    }

    public void setBiz_order_state(Biz_order_stateModel biz_order_state) {
        this.biz_order_state = biz_order_state;
    }

    public int getPayment_id() {
        return payment_id;
    }

    /**
     * Any int is accepted, including 0 and negative values; nothing checks it against a known
     * payment.
     */
    public void setPayment_id(int payment_id) {
        this.payment_id = payment_id;
    }
}
