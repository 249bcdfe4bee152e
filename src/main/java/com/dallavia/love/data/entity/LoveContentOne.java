/*
 * Holds a single URL given to the constructor.
 */
package com.dallavia.love.data.entity;

public class LoveContentOne {

    public String url;
    public LoveContentOne(String url) {
        this.url = url;
    }
}
