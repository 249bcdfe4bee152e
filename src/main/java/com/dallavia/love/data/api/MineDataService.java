package com.dallavia.love.data.api;

import c.u;

import com.dallavia.love.data.entity.MineDataBean;
import com.dallavia.love.data.entity.PictureBean;
import com.lib.business.data.entity.AuthStatusBean;
import com.lib.core.data.entity.DataResponse;

import e.c.f_2;
import e.c.k;
import e.c.n;
import e.c.p;
import f.b_2;

/**
 * uploadCover has the same path and signature as LoveService.uploadCover, so keep them in step.
 */
public interface MineDataService {

    /**
     * 我的数据
     */
    @f_2(a = "love/lovemydata")
    b_2<DataResponse<MineDataBean>> getMineData();

    /**
     * 上传更换背景图
     */
    @k
    @n(a = "love/cover/upload")
    b_2<DataResponse<PictureBean>> uploadCover(@p u.b_2 file);

    /**
     * 获取个人认证状态
     */
    @f_2(a = "user/identity_auth")
    b_2<DataResponse<AuthStatusBean>> getAuthStatus();
}
