/*
 * Read-only page title for the navigation bar, supplied by a web page.
 */
package com.lib.business.data.old.model;

/**
 * 网页传来的导航栏信息
 */
public class Dict {
    private String pageTitle;

    public String getPageTitle() {
        return pageTitle;
    }
}
