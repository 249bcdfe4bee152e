// Stand-in for the settings builder of the Lansatec liveness SDK (cn.lansatec.libproject.contants,
// names as the SDK spells them). It keeps what the app sets for the SDK's start screen
// (LiveStartActivity stand-in), which refuses every licence.
package cn.lansatec.libproject.contants;

import android.app.Activity;

import cn.lansatec.libproject.callback.LiveResultCallBack;

import java.util.ArrayList;

public class Bulider {
    private String licence;
    private boolean resultPage;
    private ArrayList<Integer> lives;
    private int liveCount;
    private LiveResultCallBack resultCallBack;
    private Class<? extends Activity> startCls;

    public Bulider setLicence(String licence) {
        this.licence = licence;
        return this;
    }

    public Bulider isResultPage(boolean resultPage) {
        this.resultPage = resultPage;
        return this;
    }

    /** The action codes and how many of them are asked; the other values are the SDK's own. */
    public Bulider setLives(ArrayList<Integer> lives, int liveCount, boolean random, boolean voice, int retry) {
        this.lives = lives;
        this.liveCount = liveCount;
        return this;
    }

    public Bulider setResultCallBack(LiveResultCallBack resultCallBack) {
        this.resultCallBack = resultCallBack;
        return this;
    }

    public Bulider setStartCls(Class<? extends Activity> startCls) {
        this.startCls = startCls;
        return this;
    }
}
