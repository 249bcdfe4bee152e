/*
 * Gives PermissionCallback a default in which each success hook does nothing and each failure hook
 * shows a toast with the string resource for the denied permission group. Subclasses override the
 * success hooks to act once access is granted.
 */
package com.lib.core.permission;

import com.lib.core.R;
import com.lib.core.utils.ToastUtils;

/**
 * Default permission callback
 * 
 */
public class DefaultPermissionCallback extends PermissionCallback {

	@Override
	public void requestAudioSuccess() {

	}

	@Override
	public void requestAudioFailed() {
		// A subclass that overrides a failure hook loses this toast unless its override calls
		// super.
		ToastUtils.show(R.string.permission_audio);
	}

	@Override
	public void requestCamerSuccess() {

	}

	@Override
	public void requestCamerFailed() {
		ToastUtils.show(R.string.permission_camera);
	}

	@Override
	public void requestSdcardSuccess() {

	}

	@Override
	public void requestSdcardFailed() {
		ToastUtils.show(R.string.permission_file);
	}

	@Override
	public void requestLocationSuccess() {

	}

	@Override
	public void requestLocationFailed() {
		ToastUtils.show(R.string.permission_location);
	}

	@Override
	public void requestCallPhoneSuccess() {

	}

	@Override
	public void requestCallPhoneFail() {
		ToastUtils.show(R.string.permission_callphone);
	}

	@Override
	public void requestWechatSuccess() {

	}

	@Override
	public void requestWechatFailed() {
		ToastUtils.show(R.string.permission_wechat);
	}

}
