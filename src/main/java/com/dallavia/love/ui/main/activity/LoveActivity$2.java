package com.dallavia.love.ui.main.activity;

import com.dallavia.love.R;
import com.lib.core.app.AppConfig;
import com.lib.core.permission.DefaultPermissionCallback;
import com.lib.core.provider.ProviderResult;
import com.lib.core.update.UpdateChecker;
import com.lib.core.utils.ToastUtils;

class LoveActivity$2 extends DefaultPermissionCallback {
	final LoveActivity activity;


	LoveActivity$2(LoveActivity activity) {
		this.activity = activity;

	}

	// Check for a new version once storage permission is granted
	@Override
	public void requestSdcardSuccess() {
		super.requestSdcardSuccess();
		UpdateChecker.with(activity)
				.setUrl(AppConfig.current.getUpdateUrl())
				.setForceUpdate(false)
				.setAutoDownload(false)
				.setRequestCode(999)
				.setParser(s -> ProviderResult.parse(s))
				.check();
	}

	// Parses the update file like the parser above; LoveRouteLoader passes its lookups here
	static ProviderResult createResult(String name) {
		return ProviderResult.parse(name);
	}

	@Override
	public void requestSdcardFailed() {
		ToastUtils.show(R.string.permission_file_version_update);
	}
}
