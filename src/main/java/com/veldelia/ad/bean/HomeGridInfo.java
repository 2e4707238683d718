/*
 * An immutable name and picture address for one cell of the category grid. CateGridViewAdapter
 * reads both.
 */
package com.veldelia.ad.bean;

/**
 * One cell of the category grid.
 */
public class HomeGridInfo {

    private final String name;
    private final String pic;

    public HomeGridInfo(String name, String pic) {
        this.name = name;
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }
}
