/*
 * Holds a float sum and a list of StatisticInfo rows that Jackson binds from the shape in the
 * class comment; the class uses Java serialization rather than Parcel.
 */
package com.lib.business.data.old.model.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class StatisticEntry implements Serializable {

    /**
     * sum : 30
     * list : [{"date":"2018-04-23","income":"10.00","pay":"10.00"},{"date":"2018-04-24","income":"10.00","pay":"10.00"},{"date":"2018-04-25","income":"10.00","pay":"10.00"}]
     */
    @JsonProperty("sum")
    private float sum;
    @JsonProperty("list")
    private List<StatisticInfo> list;

    /**
     * Returns the float as bound. From 131072 upward, adjacent float values are 0.015625 apart, so
     * a sum with cents may come back slightly off.
     */
    public float getSum() {
        return sum;
    }

    public void setSum(float sum) {
        this.sum = sum;
    }

    public List<StatisticInfo> getList() {
        return list;
    }

    public void setList(List<StatisticInfo> list) {
        this.list = list;
    }

}
