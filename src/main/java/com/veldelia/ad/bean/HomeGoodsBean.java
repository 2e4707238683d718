/*
 * Gson maps the coupon reply onto these fields by name. code is read as a string, and
 * result.products holds one page of products. Each product has an itemid and an itemshorttitle,
 * which LastCouponsAdapter shows.
 */
package com.veldelia.ad.bean;

import java.util.List;

/**
 * Reply of the coupon list request: one page of products.
 */
public class HomeGoodsBean {

    private String code;
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<ProductsBean> products;

        public List<ProductsBean> getProducts() {
            return products;
        }

        public static class ProductsBean {

            private String itemid;
            private String itemshorttitle;

            public String getItemid() {
                return itemid;
            }

            public String getItemshorttitle() {
                return itemshorttitle;
            }
        }
    }
}
