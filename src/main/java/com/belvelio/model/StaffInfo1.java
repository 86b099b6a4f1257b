/*
 * Wraps one DataBean of three Integer counts in a BaseModel subclass, with plain getters and
 * setters.
 */
package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

public class StaffInfo1 extends BaseModel {

    /**
     * Null until setData runs, so getData can return null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Boxed Integer, like the other two counts, so an unset value is null, and assigning it to
         * an int unboxes it and throws NullPointerException.
         */
        private Integer goodsOrderNum;
        private Integer showNum;
        private Integer cartNum;

        public Integer getGoodsOrderNum() {
            return goodsOrderNum;
        }

        public void setGoodsOrderNum(Integer goodsOrderNum) {
            this.goodsOrderNum = goodsOrderNum;
        }

        public Integer getShowNum() {
            return showNum;
        }

        public void setShowNum(Integer showNum) {
            this.showNum = showNum;
        }

        public Integer getCartNum() {
            return cartNum;
        }

        public void setCartNum(Integer cartNum) {
            this.cartNum = cartNum;
        }
    }
}
