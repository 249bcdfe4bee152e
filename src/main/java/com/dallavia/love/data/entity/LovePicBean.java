/*
 * Pairs two lists of picture source strings, big_src and sma_src.
 */
package com.dallavia.love.data.entity;

import java.util.List;

public class LovePicBean {

    public List<String> big_src;
    public List<String> sma_src;
}
