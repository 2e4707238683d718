/*
 * Gson fills result from the good-things reply; each entry's name is the text GGoodAdapter shows
 * in the grid.
 */
package com.veldelia.ad.bean;

import java.util.List;

/**
 * Reply of the good-things request.
 */
public class GGoodBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
