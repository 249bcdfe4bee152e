/*
 * Shows the selectable labels of one category in a pull-to-refresh grid and broadcasts the current
 * selection. The category key is read from the fragment arguments in initData. Each time the
 * fragment becomes visible, it asks the presenter to load labels for that key. The results arrive
 * through showChildLabels, which refills the list the adapter renders. Every item click toggles
 * that label's checked flag, rebuilds the checked ids and posts a TagEvent carrying the key and
 * those ids on the default EventBus.
 */
package com.dallavia.love.ui.data.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.dallavia.love.R;
import com.dallavia.love.common.event.TagEvent;
import com.dallavia.love.data.entity.LabelInfo;
import com.dallavia.love.ui.data.adapter.PersLabelAdapter;
import com.dallavia.love.ui.data.contract.PersLabelContract;
import com.dallavia.love.ui.data.model.PersLabelChildModel;
import com.dallavia.love.ui.data.presenter.PersLabelChildPresenter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.lib.business.base.BaseFragment;
import com.lib.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PersLaberFragment extends BaseFragment<PersLabelChildPresenter, PersLabelChildModel> implements PersLabelContract.IPersLabelChildView {


    @BindView(R.id.gridView)
    PullToRefreshGridView mGridView;
    private PersLabelAdapter adapter;
    /**
     * Handed to the adapter at creation and afterwards only changed in place, never reassigned.
     */
    private ArrayList<LabelInfo> labels = new ArrayList<>();
    /**
     * One instance, cleared and refilled on every click; the same instance goes into each posted
     * TagEvent.
     */
    private List<String> checkedIds = new ArrayList<>();
    /**
     * Category key from the "lableKey" argument; it also suffixes the log tag and labels every
     * posted event.
     */
    private String labelKey;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_love_label;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        initGridView();
        bindItemClick();
    }


    @Override
    protected void initData() {
        super.initData();
        // Needs arguments to be set on the fragment, since getArguments returns null otherwise;
        // the key must be spelled "lableKey" exactly as here.
        labelKey = getArguments().getString("lableKey");
        // Appends the key, so instances for different keys get different tags.
        TAG += labelKey;
    }

    private void initGridView() {
        adapter = new PersLabelAdapter(mContext, labels);
        mGridView.setMode(PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY);
        mGridView.setAdapter(adapter);
    }

    /**
     * Package-private so the click listener in this package can call it. For example, with three
     * labels where only position 0 is checked, clicking position 2 leaves 0 and 2 checked, so the
     * event carries those two ids.
     */
    final void onLabelClicked(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes labels directly, so labels must match what the adapter displays.
        if (!labels.get(position).isChecked()) {
            labels.get(position).setChecked(true);
        } else {
            labels.get(position).setChecked(false);
        }
        adapter.notifyDataSetChanged();

        // collect the ids of all checked labels and broadcast them
        checkedIds.clear();
        for (LabelInfo labelInfo : labels) {
            if (labelInfo.isChecked()) {
                checkedIds.add(labelInfo.getId());
            }
        }

        // Posted on every click, including when nothing is left checked, in which case the id list
        // is empty.
        EventBus.getDefault().post(new TagEvent(labelKey, checkedIds));
    }

    private void bindItemClick() {
        mGridView.setOnItemClickListener(PersLabelClickListener.create(this));
    }


    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);

        if (isVisible) {
            mPresenter.loadLabels(labelKey);
        }
    }

    /**
     * Errors become toasts; the two progress callbacks map onto the base fragment's loading
     * indicator.
     */
    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showChildLabels(ArrayList<LabelInfo> labelInfos) {
        labels.clear();
        labels.addAll(labelInfos);
        adapter.notifyDataSetChanged();
    }

}
