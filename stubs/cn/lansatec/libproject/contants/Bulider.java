// Stand-in for the settings builder of the Lansatec liveness SDK (cn.lansatec.libproject, native
// library): keeps what the app sets; the SDK's start screen (LiveStartActivity) refuses the licence.
package cn.lansatec.libproject.contants;

import android.app.Activity;

import cn.lansatec.libproject.callback.LiveResultCallBack;

import java.util.ArrayList;

public class Bulider {
    private String licence;
    private boolean resultPage;
    private ArrayList<Integer> lives;
    private LiveResultCallBack callBack;
    private Class<? extends Activity> startCls;

    public Bulider setLicence(String licence) {
        this.licence = licence;
        return this;
    }

    public Bulider isResultPage(boolean resultPage) {
        this.resultPage = resultPage;
        return this;
    }

    public Bulider setLives(ArrayList<Integer> lives, int count, boolean random, boolean voice, int retries) {
        this.lives = lives;
        return this;
    }

    public Bulider setResultCallBack(LiveResultCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public Bulider setStartCls(Class<? extends Activity> startCls) {
        this.startCls = startCls;
        return this;
    }
}
