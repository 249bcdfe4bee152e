/*
 * Event holding one tag category and the ids of the tags selected in it. Both are set once in the
 * constructor, and getTags hands back the same list object it was given.
 */
package com.dallavia.love.common.event;

import com.lib.business.base.BaseEvent;

import java.util.List;

/**
 * 个性标签: 一个标签分类(category)及其中选中的标签 id
 */
public class TagEvent extends BaseEvent {

    private String category;
    private List<String> tags;

    public TagEvent(String category, List<String> tags) {
        this.category = category;
        this.tags = tags;
    }

    public String getCategory() {
        return category;
    }

    public List<String> getTags() {
        return tags;
    }
}
