/*
 * Holds the option lists offered for filtering by income, education and marriage, each made of
 * FilterEntry items. The getters return the stored lists, which stay null until a setter is
 * called.
 */
package com.dallavia.love.data.entity;

import java.util.List;

public class FilterInfo {

    private List<FilterEntry> inCome;
    private List<FilterEntry> education;
    private List<FilterEntry> marriage;

    public List<FilterEntry> getInCome() {
        return inCome;
    }

    public void setInCome(List<FilterEntry> inCome) {
        this.inCome = inCome;
    }

    public List<FilterEntry> getEducation() {
        return education;
    }

    public void setEducation(List<FilterEntry> education) {
        this.education = education;
    }

    public List<FilterEntry> getMarriage() {
        return marriage;
    }

    public void setMarriage(List<FilterEntry> marriage) {
        this.marriage = marriage;
    }
}
