/*
 * Declares a success hook and a failure hook for each permission group; for each result, the
 * matching PermissionRequester handle method calls one of the pair.
 */
package com.lib.core.permission;

/**
 * 权限请求处理回调
 * 
 */
public abstract class PermissionCallback {

	abstract void requestAudioSuccess();

	abstract void requestAudioFailed();

	abstract void requestCamerSuccess();

	abstract void requestCamerFailed();

	abstract void requestSdcardSuccess();

	abstract void requestSdcardFailed();

	abstract void requestLocationSuccess();

	abstract void requestLocationFailed();

	abstract void requestCallPhoneSuccess();

	abstract void requestCallPhoneFail();

	abstract void requestWechatSuccess();

	abstract void requestWechatFailed();

}
