/*
 * Read-only holder for the pay response: status, message and a DataBean with the order id and the
 * order string handed to the payment SDK, both kept as strings.
 */
package com.easy.clean.bean;

/**
 * Answer of pay and dong_pay with Alipay: the order id and the order string for PayTask.
 */
public class PayBean {

    private int status;
    private String message;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String order_id;
        private String alipay;

        public String getOrder_id() {
            return order_id;
        }

        public String getAlipay() {
            return alipay;
        }
    }
}
