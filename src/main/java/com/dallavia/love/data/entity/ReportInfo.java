package com.dallavia.love.data.entity;

/**
 * 举报信息
 * 包含 举报原因类型
 * 举报描述信息
 */
public class ReportInfo {
    /**
     * type is a bare int, and this class does not check which values it may take.
     */
    public String name;
    public int type;
}
