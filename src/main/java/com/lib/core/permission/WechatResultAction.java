/*
 * RxJava Action1 that takes the combined location and phone-state result as a Boolean and passes
 * it, with the stored callback, to PermissionRequester.handleWechatResult.
 */
package com.lib.core.permission;

final class WechatResultAction implements rx.functions.Action1 {

	private final DefaultPermissionCallback callback;

	private WechatResultAction(DefaultPermissionCallback callback) {
		this.callback = callback;
	}

	public static rx.functions.Action1 of(DefaultPermissionCallback callback) {
		return new WechatResultAction(callback);
	}

	@Override
	public void call(Object o) {
		PermissionRequester.handleWechatResult(callback, (Boolean) o);
	}
}
