/*
 * Read-only holder for the user response: status, message and a DataBean with the phone number,
 * avatar path and coupon count shown on the mine tab.
 */
package com.easy.clean.bean;

/**
 * Answer of user: the profile shown on the mine tab.
 */
public class MineBean {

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

        private String mobile;
        private String head_img;
        /**
         * Plain int, so a missing value reads as 0 coupons.
         */
        private int coupon_count;

        public String getMobile() {
            return mobile;
        }

        public String getHead_img() {
            return head_img;
        }

        public int getCoupon_count() {
            return coupon_count;
        }
    }
}
