/*
 * Pairs a PageBean with a list of MessageBean objects.
 */
package com.dallavia.love.data.entity;

import com.lib.core.data.entity.PageBean;

import java.util.List;

public class MessageEntry {

    public PageBean page;
    public List<MessageBean> messages;
}
