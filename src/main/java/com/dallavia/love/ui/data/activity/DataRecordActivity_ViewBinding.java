/*
 * Binds the twelve profile text views of DataRecordActivity and its save button, and routes every
 * click on them to the activity's onClick. The constructor finds each view in source, casts it
 * into the activity's field, keeps its own reference to the view and attaches a debouncing
 * listener. unbind undoes this by clearing the activity fields, detaching the listeners and
 * dropping every reference. A binding can be cleared once: a second unbind throws.
 */
package com.dallavia.love.ui.data.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavia.love.R;

/**
 * desc : 基本资料界面的viewbinding
 */

public class DataRecordActivity_ViewBinding<T extends DataRecordActivity> implements Unbinder {
    /**
     * Set to null by unbind, which doubles as the marker that the bindings are already cleared.
     */
    protected T target;

    /**
     * Views kept here so unbind can detach their listeners without relying on the activity fields
     * it clears.
     */
    private View hometownView;
    private View residenceView;
    private View nationView;
    private View zodiacView;
    private View constellationView;
    private View bloodTypeView;
    private View beliefView;
    private View drinkView;
    private View smokeView;
    private View lifeCycleView;
    private View workStatusView;
    private View weightView;
    /**
     * The save button has no field in the activity, so this is the only reference through which
     * its listener can be removed.
     */
    private View saveView;


    /**
     * findRequiredView throws when an id is missing from source, using the quoted text to name the
     * field or method in the message, and castView throws if the view is not a TextView.
     */
    @UiThread
    public DataRecordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_hometown, "field 'mTvHometown' and method 'onClick'");
        target.mTvHometown = Utils.castView(view, R.id.tv_hometown, "field 'mTvHometown'", TextView.class);
        hometownView = view;
        // The ButterKnife debouncing listener drops further clicks that arrive before the main
        // thread re-enables clicking, which guards against opening a picker twice or submitting
        // twice from one burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_permanent, "field 'mTvPermanent' and method 'onClick'");
        target.mTvPermanent = Utils.castView(view, R.id.tv_permanent, "field 'mTvPermanent'", TextView.class);
        residenceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_nation, "field 'mTvNation' and method 'onClick'");
        target.mTvNation = Utils.castView(view, R.id.tv_nation, "field 'mTvNation'", TextView.class);
        nationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_zodiac, "field 'mTvZodiac' and method 'onClick'");
        target.mTvZodiac = Utils.castView(view, R.id.tv_zodiac, "field 'mTvZodiac'", TextView.class);
        zodiacView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_constellation, "field 'mTvConstellation' and method 'onClick'");
        target.mTvConstellation = Utils.castView(view, R.id.tv_constellation, "field 'mTvConstellation'", TextView.class);
        constellationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_blood_type, "field 'mTvBloodType' and method 'onClick'");
        target.mTvBloodType = Utils.castView(view, R.id.tv_blood_type, "field 'mTvBloodType'", TextView.class);
        bloodTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_religion, "field 'mTvReligion' and method 'onClick'");
        target.mTvReligion = Utils.castView(view, R.id.tv_religion, "field 'mTvReligion'", TextView.class);
        beliefView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_drinking, "field 'mTvDrinking' and method 'onClick'");
        target.mTvDrinking = Utils.castView(view, R.id.tv_drinking, "field 'mTvDrinking'", TextView.class);
        drinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_smoking, "field 'mTvSmoking' and method 'onClick'");
        target.mTvSmoking = Utils.castView(view, R.id.tv_smoking, "field 'mTvSmoking'", TextView.class);
        smokeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_live, "field 'mTvLive' and method 'onClick'");
        target.mTvLive = Utils.castView(view, R.id.tv_live, "field 'mTvLive'", TextView.class);
        lifeCycleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_work_status, "field 'mTvWorkStatus' and method 'onClick'");
        target.mTvWorkStatus = Utils.castView(view, R.id.tv_work_status, "field 'mTvWorkStatus'", TextView.class);
        workStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_weight, "field 'mTvWeight' and method 'onClick'");
        target.mTvWeight = Utils.castView(view, R.id.tv_weight, "field 'mTvWeight'", TextView.class);
        weightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Only a click listener is bound here; submit is reached through the save case of the
        // activity's onClick.
        view = Utils.findRequiredView(source, R.id.bt_save, "method 'onClick'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Must run while the views still exist, since it calls setOnClickListener on each stored view.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated call finds target already null and fails here instead of dereferencing
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the activity fields stops the activity from holding the views once the binding
        // is released.
        target.mTvHometown = null;
        target.mTvPermanent = null;
        target.mTvNation = null;
        target.mTvZodiac = null;
        target.mTvConstellation = null;
        target.mTvBloodType = null;
        target.mTvReligion = null;
        target.mTvDrinking = null;
        target.mTvSmoking = null;
        target.mTvLive = null;
        target.mTvWorkStatus = null;
        target.mTvWeight = null;

        // Each listener captures target, so detaching it also lets the activity be released along
        // with the views.
        hometownView.setOnClickListener(null);
        hometownView = null;
        residenceView.setOnClickListener(null);
        residenceView = null;
        nationView.setOnClickListener(null);
        nationView = null;
        zodiacView.setOnClickListener(null);
        zodiacView = null;
        constellationView.setOnClickListener(null);
        constellationView = null;
        bloodTypeView.setOnClickListener(null);
        bloodTypeView = null;
        beliefView.setOnClickListener(null);
        beliefView = null;
        drinkView.setOnClickListener(null);
        drinkView = null;
        smokeView.setOnClickListener(null);
        smokeView = null;
        lifeCycleView.setOnClickListener(null);
        lifeCycleView = null;
        workStatusView.setOnClickListener(null);
        workStatusView = null;
        weightView.setOnClickListener(null);
        weightView = null;
        saveView.setOnClickListener(null);
        saveView = null;

        // Cleared last so the guard above trips on any later call.
        this.target = null;
    }
}
