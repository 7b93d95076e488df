/*
 * Read-only holder for the WeChat pay response, three levels deep: status and message, then a
 * DataBean with the order id, then WxpayBean with the six request fields. All six values are
 * strings, timestamp included, so they are handed over as text without conversion. Any level can
 * be null when the response lacks it.
 */
package com.easy.clean.bean;

/**
 * Answer of pay and dong_pay with WeChat: the order id and the fields of the PayReq.
 */
public class WXPayBean {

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
        private WxpayBean wxpay;

        public String getOrder_id() {
            return order_id;
        }

        public WxpayBean getWxpay() {
            return wxpay;
        }

        /**
         * Field names follow the payment request: app id, nonce string, partner id, prepay id,
         * timestamp and signature.
         */
        public static class WxpayBean {

            private String appid;
            private String noncestr;
            private String partnerid;
            private String prepayid;
            private String timestamp;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
