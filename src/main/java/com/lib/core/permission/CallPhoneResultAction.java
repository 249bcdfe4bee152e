/*
 * RxJava Action1 that takes the call-phone permission result as a Boolean and passes it, with the
 * stored callback, to PermissionRequester.handleCallPhoneResult.
 */
package com.lib.core.permission;

final class CallPhoneResultAction implements rx.functions.Action1 {

	private final DefaultPermissionCallback callback;

	private CallPhoneResultAction(DefaultPermissionCallback callback) {
		this.callback = callback;
	}

	public static rx.functions.Action1 of(DefaultPermissionCallback callback) {
		return new CallPhoneResultAction(callback);
	}

	@Override
	public void call(Object o) {
		PermissionRequester.handleCallPhoneResult(callback, (Boolean) o);
	}
}
