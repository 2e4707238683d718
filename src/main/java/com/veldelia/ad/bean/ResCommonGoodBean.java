/*
 * Gson-filled reply for a category's goods: an int code, a msg and the result list of goods. Each
 * good has a title, which CommonGoodAdapter shows, plus num_iid and an int goods_type.
 */
package com.veldelia.ad.bean;

import java.util.List;

/**
 * Reply of a category's goods request: one page of goods.
 */
public class ResCommonGoodBean {

    private int code;
    private String msg;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String title;
        private String num_iid;
        private int goods_type;

        public String getTitle() {
            return title;
        }

        public String getNum_iid() {
            return num_iid;
        }

        public int getGoods_type() {
            return goods_type;
        }
    }
}
