package com.lib.core.permission;

import android.Manifest;

import com.lib.core.app.CoreApplication;

/**
 * Permission requester
 * 
 */

public enum PermissionRequester {
	/**
	 * The single enum constant serves as the one shared requester.
	 */
	INSTANCE;
	/**
	 * Request codes accepted by request(). Any other value matches no case, and the callback is
	 * never called.
	 */
	static final int REQUEST_SDCARD = 1;
	static final int REQUEST_CAMERA = 2;
	static final int REQUEST_AUDIO = 3;
	static final int REQUEST_LOCATION = 4;
	static final int REQUEST_CALLPHONE = 5;
	static final int REQUEST_WECHAT = 6;

	/**
	 * Camera and audio requests also include external storage. Each group's outcome reaches the
	 * callback as one Boolean through its result action.
	 */
	public void request(int requestCode, DefaultPermissionCallback callback) {

		switch (requestCode) {
			case REQUEST_SDCARD:
				com.tbruyelle.rxpermissions.b_2.a(CoreApplication.getContext())
						.b(Manifest.permission.WRITE_EXTERNAL_STORAGE)
						.a(SdcardResultAction.of(callback));
				break;
			case REQUEST_CAMERA:
				com.tbruyelle.rxpermissions.b_2.a(CoreApplication.getContext())
						.b(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
						.a(CameraResultAction.of(callback));
				break;
			case REQUEST_AUDIO:
				com.tbruyelle.rxpermissions.b_2.a(CoreApplication.getContext())
						.b(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
						.a(AudioResultAction.of(callback));
				break;
			case REQUEST_LOCATION:
				com.tbruyelle.rxpermissions.b_2.a(CoreApplication.getContext())
						.b(Manifest.permission.ACCESS_COARSE_LOCATION)
						.a(LocationResultAction.of(callback));
				break;
			case REQUEST_CALLPHONE:
				com.tbruyelle.rxpermissions.b_2.a(CoreApplication.getContext())
						.b(Manifest.permission.CALL_PHONE)
						.a(CallPhoneResultAction.of(callback));
				break;
			// This code asks for fine location and phone state, not the coarse location used by
			// REQUEST_LOCATION.
			case REQUEST_WECHAT:
				com.tbruyelle.rxpermissions.b_2.a(CoreApplication.getContext())
						.b(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)
						.a(WechatResultAction.of(callback));
				break;
		}

	}

	/**
	 * granted is unboxed, so a null result throws instead of reporting failure.
	 */
	static void handleSdcardResult(DefaultPermissionCallback callback, Boolean granted) {
		if (granted) {
			callback.requestSdcardSuccess();
		} else {
			callback.requestSdcardFailed();
		}
	}

	static void handleCameraResult(DefaultPermissionCallback callback, Boolean granted) {
		if (granted) {
			callback.requestCamerSuccess();
		} else {
			callback.requestCamerFailed();
		}
	}

	static void handleAudioResult(DefaultPermissionCallback callback, Boolean granted) {
		if (granted) {
			callback.requestAudioSuccess();
		} else {
			callback.requestAudioFailed();
		}
	}

	static void handleLocationResult(DefaultPermissionCallback callback, Boolean granted) {
		if (granted) {
			callback.requestLocationSuccess();
		} else {
			callback.requestLocationFailed();
		}
	}

	static void handleCallPhoneResult(DefaultPermissionCallback callback, Boolean granted) {
		if (granted) {
			callback.requestCallPhoneSuccess();
		} else {
			callback.requestCallPhoneFail();
		}
	}

	static void handleWechatResult(DefaultPermissionCallback callback, Boolean granted) {
		if (granted) {
			callback.requestWechatSuccess();
		} else {
			callback.requestWechatFailed();
		}
	}

}
