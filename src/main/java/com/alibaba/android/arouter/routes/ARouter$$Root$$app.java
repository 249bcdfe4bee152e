/*
 * Fills the given map with route path strings, each keyed to the activity class it opens. These
 * are the same strings that callers pass to ARouter's build(path). Examples are "/love/message",
 * "/love/chat", "/love/recordLaiwang" and "/love/recordBemoved", which MessageFragment uses. Paths
 * are grouped by their first segment: "/love" for this app's com.dallavia screens, "/common" for
 * the account, lock, pay, photo and setting screens from com.lib.business, and "/face" for two
 * cn.lansatec screens. Each path appears once. A repeated put would replace the earlier class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteRoot;
import cn.lansatec.libproject.activity.LiveStartActivity;
import cn.lansatec.libproject.activity.OcrActivity;
import com.dallavia.love.ui.main.activity.LoginActivity;
import com.dallavia.love.ui.main.activity.LoveActivity;
import com.dallavia.love.ui.main.activity.LoveWebActivity;
import com.dallavia.love.ui.message.activitiy.ChatActivity;
import com.dallavia.love.ui.message.activitiy.ContactRecordActivity;
import com.dallavia.love.ui.message.activitiy.HeartBeatRecordActivity;
import com.dallavia.love.ui.message.activitiy.MessageActivity;
import com.dallavia.love.ui.data.activity.CloudActivity;
import com.dallavia.love.ui.data.activity.CriteriaActivity;
import com.dallavia.love.ui.data.activity.DataBaseActivity;
import com.dallavia.love.ui.data.activity.DataPlanActivity;
import com.dallavia.love.ui.data.activity.DataRecordActivity;
import com.dallavia.love.ui.data.activity.DataStudyActivity;
import com.dallavia.love.ui.data.activity.DataStudyListActivity;
import com.dallavia.love.ui.data.activity.DataWorkActivity;
import com.dallavia.love.ui.data.activity.DataWorkListActivity;
import com.dallavia.love.ui.data.activity.LoveManifestoActivity;
import com.dallavia.love.ui.data.activity.PersLabelActivity;
import com.dallavia.love.ui.other.activity.LoveTradeActivity;
import com.dallavia.love.ui.person.activity.LoveDataActivity;
import com.dallavia.love.ui.person.activity.MaterialModifyActivity;
import com.dallavia.love.ui.other.activity.SayHelloActivity;
import com.dallavia.love.ui.person.activity.PersonInfoActivity;
import com.dallavia.love.ui.person.activity.ReportActivity;
import com.lib.business.ui.account.activity.AccountSaftyActivity;
import com.lib.business.ui.account.activity.BusinessPwdActivity;
import com.lib.business.ui.account.activity.ForgetPwdActivity;
import com.lib.business.ui.account.activity.RegistActivity;
import com.lib.business.ui.account.activity.ResetPwdActivity;
import com.lib.business.ui.lock.GestureActivity;
import com.lib.business.ui.lock.GestureEditActivity;
import com.lib.business.ui.lock.GestureVerifyActivity;
import com.lib.business.ui.pay.activity.CashActivity;
import com.lib.business.ui.pay.activity.ChargeSuccessActivity;
import com.lib.business.ui.pay.activity.PaymentMethodActivity;
import com.lib.business.ui.pay.activity.RechargeActivity;
import com.lib.business.ui.pay.activity.WechatBindFailActivity;
import com.lib.business.ui.pay.activity.WechatBindSuccActivity;
import com.lib.business.ui.pay.activity.WechatStatusActivity;
import com.lib.business.ui.pay.activity.WithDrawSuccessActivity;
import com.lib.business.ui.pay.activity.WithdrawActivity;
import com.lib.business.ui.photo.PhotoViewActivity;
import com.lib.business.ui.setting.activity.AboutActivity;
import com.lib.business.ui.setting.activity.AuthStatusActivity;
import com.lib.business.ui.setting.activity.PulicWebActivity;
import com.lib.business.ui.setting.activity.SettingActivity;

import java.util.Map;

/**
 * 路由表: the paths the code navigates to and the screens that answer them (the route annotations
 * of these screens are not in the sources, so the table that ARouter's compiler made from them is
 * written here).
 */
public class ARouter$$Root$$app implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<?>> routes) {
        // "/love/main" opens LoveActivity, and "/love/web" opens LoveWebActivity.
        routes.put("/love/login", LoginActivity.class);
        routes.put("/love/main", LoveActivity.class);
        routes.put("/love/web", LoveWebActivity.class);
        // "/love/chat" is opened with the string extras "userId" and "username". "/love/message"
        // is opened with an int "type" of 1, 2 or 3, one for each message row of the message tab.
        routes.put("/love/chat", ChatActivity.class);
        routes.put("/love/message", MessageActivity.class);
        // The path names differ from the class names here: recordLaiwang opens
        // ContactRecordActivity and recordBemoved opens HeartBeatRecordActivity.
        routes.put("/love/recordLaiwang", ContactRecordActivity.class);
        routes.put("/love/recordBemoved", HeartBeatRecordActivity.class);
        routes.put("/love/data", LoveDataActivity.class);
        routes.put("/love/manifesto", LoveManifestoActivity.class);
        // The "data" paths come in pairs where both a list screen and a single-item screen exist,
        // for example dataStudyList and dataStudy.
        routes.put("/love/dataBase", DataBaseActivity.class);
        routes.put("/love/dataPlan", DataPlanActivity.class);
        routes.put("/love/dataRecord", DataRecordActivity.class);
        routes.put("/love/materialModify", MaterialModifyActivity.class);
        routes.put("/love/trade", LoveTradeActivity.class);
        routes.put("/love/criteria", CriteriaActivity.class);
        routes.put("/love/dataStudyList", DataStudyListActivity.class);
        routes.put("/love/dataStudy", DataStudyActivity.class);
        routes.put("/love/dataWorkList", DataWorkListActivity.class);
        routes.put("/love/dataWork", DataWorkActivity.class);
        routes.put("/love/persLabel", PersLabelActivity.class);
        routes.put("/love/cloud", CloudActivity.class);
        // "/love/profilepage" opens PersonInfoActivity. This is another path whose name does not
        // follow its class.
        routes.put("/love/profilepage", PersonInfoActivity.class);
        routes.put("/love/sayHello", SayHelloActivity.class);
        routes.put("/love/report", ReportActivity.class);
        // The "/common" keys keep the spellings of their classes, such as "regist", "accountSafty"
        // and "pulicWeb". Call sites must use the same spelling, because a map lookup on a String
        // key is exact.
        routes.put("/common/cash", CashActivity.class);
        routes.put("/common/regist", RegistActivity.class);
        routes.put("/common/forgetPwd", ForgetPwdActivity.class);
        routes.put("/common/resetPwd", ResetPwdActivity.class);
        routes.put("/common/accountSafty", AccountSaftyActivity.class);
        routes.put("/common/businessPwd", BusinessPwdActivity.class);
        routes.put("/common/gesture", GestureActivity.class);
        routes.put("/common/gestureEdit", GestureEditActivity.class);
        routes.put("/common/gestureVerify", GestureVerifyActivity.class);
        // "/common/manaCharge" opens RechargeActivity, not a class named after the path.
        routes.put("/common/manaCharge", RechargeActivity.class);
        routes.put("/common/paymentMethod", PaymentMethodActivity.class);
        routes.put("/common/chargeSuccess", ChargeSuccessActivity.class);
        routes.put("/common/withdraw", WithdrawActivity.class);
        // This is the only path with an upper-case segment start. A lookup of
        // "/common/withDrawSucc" would miss it.
        routes.put("/common/WithDrawSucc", WithDrawSuccessActivity.class);
        // The three "wx" paths each open one of the WeChat status, bind success and bind failure
        // screens.
        routes.put("/common/wxStatus", WechatStatusActivity.class);
        routes.put("/common/wxBindSucc", WechatBindSuccActivity.class);
        routes.put("/common/wxBindFail", WechatBindFailActivity.class);
        routes.put("/common/photoView", PhotoViewActivity.class);
        routes.put("/common/about", AboutActivity.class);
        routes.put("/common/authStatus", AuthStatusActivity.class);
        routes.put("/common/pulicWeb", PulicWebActivity.class);
        routes.put("/common/setting", SettingActivity.class);
        // The two "/face" routes lead to LiveStartActivity and OcrActivity.
        routes.put("/face/liveStart", LiveStartActivity.class);
        routes.put("/face/ocr", OcrActivity.class);
    }
}
