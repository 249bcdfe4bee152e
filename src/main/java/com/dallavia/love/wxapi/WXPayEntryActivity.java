/*
 * Receives WeChat Pay results and handles a successful payment according to payType. onCreate
 * registers with EventBus before handing the intent to the SDK, so a pending sticky PayEvent can
 * set payType before onResp reads it. On success, payType 1 posts a paid PayEvent; any other value
 * opens the charge-success route and, once the route is found, posts a sticky CommonEvent. Two of
 * the error codes show a toast, and a pay response always finishes the activity.
 */
package com.dallavia.love.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dallavia.love.R;
import com.lib.business.common.event.CommonEvent;
import com.lib.business.common.event.PayEvent;
import com.lib.business.common.navigation.RouteServiceListener;
import com.lib.core.utils.PreferenceStore;
import com.lib.core.utils.ToastUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WXPayEntryActivity extends Activity  implements IWXAPIEventHandler{

    private IWXAPI wxApi;
    /**
     * Stays -1 until an unpaid PayEvent arrives; with -1, a success takes the navigation branch
     * without a payment-type extra.
     */
    private int payType = -1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",false);
        wxApi.handleIntent(this.getIntent(), this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onPayEvent(PayEvent payEvent){
        // Paid events are ignored, so only an unpaid event changes payType.
        if(payEvent != null && !payEvent.getPaid()){
            payType = payEvent.getKey();
            // Removing the sticky copy stops later subscribers from receiving the same pending
            // payment again.
            PayEvent stickyEvent = EventBus.getDefault().getStickyEvent(PayEvent.class);
            if(stickyEvent != null){
                // consume the sticky event
                EventBus.getDefault().removeStickyEvent(stickyEvent);
            }
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }
    @Override
    public void onReq(BaseReq arg0) {
    }
    @Override
    public void onResp(BaseResp resp) {

        // WeChat pay response
        if (resp.getType() == 5) {
            switch (resp.errCode) {
                // Codes other than 0, -1 and -2 show nothing and only reach finish().
                case 0:
                    if (payType == 1) {
                        EventBus.getDefault().post(new PayEvent(true));
                    } else {
                        Bundle extras = new Bundle();
                        // Reads the amount stored under "pay_amount", with "" passed as the
                        // fallback.
                        extras.putString("common_pay_params_amount", (String)PreferenceStore.get("pay_amount",""));
                        extras.putString("common_payment_method",getResources().getString(R.string.wechat_pay));

                        // Only payType 2 adds the payment-type extra; other values leave it unset.
                        if (payType == 2) {
                            extras.putInt("common_payment_type",1);
                        }
                        ARouter.getInstance().build("/common/chargeSuccess").
                                with(extras).navigation(this, new RouteServiceListener(){
                            @Override
                            public void onFound(Postcard postcard) {
                                super.onFound(postcard);

                                // Posted as sticky, so the success page receives it even if it
                                // subscribes after this post.
                                CommonEvent event = new CommonEvent();
                                event.setKey(8);// 发送充值成功的key
                                EventBus.getDefault().postSticky(event);

                            }
                        });
                    }
                    break;
                case -1:
                    ToastUtils.show(this,"支付失败");
                    break;
                case -2:
                    ToastUtils.show(this,"用户取消");
                    break;
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate; without it the bus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
