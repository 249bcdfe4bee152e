package com.lib.business.base;

/**
 * MVP中的M
 * 提供基础方法
 */
public interface BaseModel {
}
