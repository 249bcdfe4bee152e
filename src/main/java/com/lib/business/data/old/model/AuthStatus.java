package com.lib.business.data.old.model;

import com.lib.business.data.entity.AuthStatusBean;

/**
 * 旧接口的实名认证状态, 与 AuthStatusBean 同一份数据
 */
public class AuthStatus extends AuthStatusBean {
}
