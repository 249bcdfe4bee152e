package com.lib.business.data.old.model;

/**
 * 旧接口 /love/picture/life 的一张相册图片, 内容不被读取
 */
public class PhotoInfo {
}
