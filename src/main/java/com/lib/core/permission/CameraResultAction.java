/*
 * RxJava Action1 that takes the camera permission result as a Boolean and passes it, with the
 * stored callback, to PermissionRequester.handleCameraResult.
 */
package com.lib.core.permission;

final class CameraResultAction implements rx.functions.Action1 {

	private final DefaultPermissionCallback callback;

	private CameraResultAction(DefaultPermissionCallback callback) {
		this.callback = callback;
	}

	public static rx.functions.Action1 of(DefaultPermissionCallback callback) {
		return new CameraResultAction(callback);
	}

	@Override
	public void call(Object o) {
		PermissionRequester.handleCameraResult(callback, (Boolean) o);
	}
}
