package com.lib.core.permission;

/**
 * Passes the sdcard request's result to the callback; the result object must be a Boolean.
 */
final class SdcardResultAction implements f.c.b_2 {

	private final DefaultPermissionCallback callback;

	private SdcardResultAction(DefaultPermissionCallback callback) {
		this.callback = callback;
	}

	public static f.c.b_2 of(DefaultPermissionCallback callback) {
		return new SdcardResultAction(callback);
	}

	@Override
	public void call(Object o) {
		PermissionRequester.handleSdcardResult(callback, (Boolean) o);
	}
}
