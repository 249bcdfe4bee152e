/*
 * RxJava Action1 that takes the storage permission result as a Boolean and passes it, with the
 * stored callback, to PermissionRequester.handleSdcardResult.
 */
package com.lib.core.permission;

final class SdcardResultAction implements rx.functions.Action1 {

	private final DefaultPermissionCallback callback;

	private SdcardResultAction(DefaultPermissionCallback callback) {
		this.callback = callback;
	}

	public static rx.functions.Action1 of(DefaultPermissionCallback callback) {
		return new SdcardResultAction(callback);
	}

	@Override
	public void call(Object o) {
		PermissionRequester.handleSdcardResult(callback, (Boolean) o);
	}
}
