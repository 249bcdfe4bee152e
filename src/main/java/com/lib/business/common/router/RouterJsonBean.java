package com.lib.business.common.router;

/**
 * 路由链接的查询参数(由 Gson 从查询串的 JSON 读入), 字段名即目标页 Autowired 的 key;
 * RouterBean 用 BundleUtils 把它转成 Bundle
 */
public class RouterJsonBean {
    private String userId;
    private String url;
    private String title;
    private int index;
    private int selectIndex;
    private int type;
    private int position;
    private int eventKey;
}
