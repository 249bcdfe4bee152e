package com.lib.business.data.old.model;

import com.lib.business.data.entity.LoginInfoBean;

/**
 * 旧接口的登录/注册返回, 与 LoginInfoBean 同一份数据
 */
public class LoginInfo extends LoginInfoBean {
}
