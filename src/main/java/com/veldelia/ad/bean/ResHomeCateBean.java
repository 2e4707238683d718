/*
 * Gson-filled category reply: a code held as a string, a msg and the result list of categories.
 * Each category carries name, long_name, pic and an int type. The home test feeds a reply with
 * code "500" and expects its msg to be shown.
 */
package com.veldelia.ad.bean;

import java.util.List;

/**
 * Reply of the category request.
 */
public class ResHomeCateBean {

    private String code;
    private String msg;
    private List<ResultBean> result;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String name;
        private String long_name;
        private String pic;
        private int type;

        public String getName() {
            return name;
        }

        public String getLong_name() {
            return long_name;
        }

        public String getPic() {
            return pic;
        }

        public int getType() {
            return type;
        }
    }
}
