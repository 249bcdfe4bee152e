package com.lib.core.permission;

/**
 * Passes the call-phone request's result to the callback; the result object must be a Boolean.
 */
final class CallPhoneResultAction implements f.c.b_2 {

	private final DefaultPermissionCallback callback;

	private CallPhoneResultAction(DefaultPermissionCallback callback) {
		this.callback = callback;
	}

	public static f.c.b_2 of(DefaultPermissionCallback callback) {
		return new CallPhoneResultAction(callback);
	}

	@Override
	public void call(Object o) {
		PermissionRequester.handleCallPhoneResult(callback, (Boolean) o);
	}
}
