/*
 * Holds a ranking page: a list of RankBean entries, a separate my_val entry, and from and to
 * bounds.
 */
package com.dallavia.love.data.entity;

import java.util.List;

public class LoveInfo {

    public List<RankBean> data;
    public RankBean my_val;

    public int from;
    public int to;

}
