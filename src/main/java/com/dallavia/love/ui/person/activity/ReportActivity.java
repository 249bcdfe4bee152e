/*
 * Shows a fixed list of report types, lets the user pick one and, for type 7 only, type a reason,
 * then sends the choice through ReportPresenter. initView builds the list from an embedded JSON
 * array and hooks a character counter to the reason box. A list tap stores the selection and tells
 * ReportAdapter which name to mark. The confirm button will not submit until a type is chosen, and
 * a successful submit closes the screen.
 */
package com.dallavia.love.ui.person.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.dallavia.love.R;
import com.dallavia.love.data.entity.ReportInfo;
import com.dallavia.love.ui.person.adapter.ReportAdapter;
import com.dallavia.love.ui.person.contract.PersonInfoContract;
import com.dallavia.love.ui.person.model.PersonInfoModel;
import com.dallavia.love.ui.person.presenter.ReportPresenter;
import com.google.gson.reflect.TypeToken;
import com.lib.business.base.BaseActivity;
import com.lib.business.common.navigation.SimpleTextWatcher;
import com.lib.core.utils.GsonUtils;
import com.lib.core.utils.ToastUtils;
import com.lib.core.widgets.other.AutoHeightListView;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseActivity<ReportPresenter, PersonInfoModel> implements PersonInfoContract.ReportView {

    @BindView(R.id.list_view)
    AutoHeightListView mListView;
    @BindView(R.id.et_reason)
    EditText mEtReason;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.rl_reason)
    RelativeLayout mRlReason;

    // Filled in from the "userId" intent extra by ReportActivity$$ARouter$$Autowired
    String userId;

    private List<ReportInfo> reportInfos;
    private ReportInfo reportInfo;
    private ReportAdapter reportAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initLoveHeaderTitle();

        loadReportTypes();

        watchReasonCount();
    }

    @Override
    protected void initLoveHeaderTitle() {
        super.initLoveHeaderTitle();
        mSimpleHeader.setCenterText(getResources().getString(R.string.love_report_title));
    }

    private void loadReportTypes() {
        reportInfos = new ArrayList<>();
        // The types are parsed from this string with Gson on every initView, so the list order and
        // type codes come only from here; the adapter is handed this same list instance.
        String rawJson = "[{\"type\":\"0\",\"name\":\"虚假资料\"},{\"type\":\"1\",\"name\":\"淫秽色情\"},{\"type\":\"2\",\"name\":\"垃圾广告\"},{\"type\":\"3\",\"name\":\"血腥暴力\"},{\"type\":\"4\",\"name\":\"违法行为（诈骗，违禁品，反动等）\"},{\"type\":\"5\",\"name\":\"TA的账号被盗了\"},{\"type\":\"6\",\"name\":\"冒充他人\"},{\"type\":\"7\",\"name\":\"其它原因\"}]";
        reportInfos = GsonUtils.getGson().fromJson(rawJson, new TypeToken<List<ReportInfo>>() {
        }.getType());
        reportAdapter = new ReportAdapter(mContext, reportInfos);
        mListView.setAdapter(reportAdapter);
    }

    /** 输入理由内容时 */
    private void watchReasonCount() {
        mEtReason.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Counts characters after trimming, so "  hi " shows 2/100, which matches the
                    // trimmed text that onClick submits.
                    int index = s.toString().trim().length();
                    mTvCount.setText(index + "/100");
                }
            }
        });
    }

    @OnClick({R.id.btn_confirm})
    @Override
    public void onClick(View v) {
        hideSoftKeyboard();
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            // Confirming before any row is tapped only shows a toast, because reportInfo stays
            // null until onItemClick runs.
            if (reportInfo == null) {
                ToastUtils.show(this, "请选择举报类型");
                return;
            }
            // userId is null if the screen was opened without that extra; the reason is sent
            // trimmed and is empty for types other than 7, since onItemClick clears it.
            mPresenter.submitReport(reportInfo.type, userId, mEtReason.getText().toString().trim());
        }
    }

    @OnItemClick({R.id.list_view})
    public void onItemClick(int position) {
        reportInfo = reportInfos.get(position);
        // The adapter marks rows by name, so passing the name and then notifying redraws the list
        // with the check mark moved to the tapped row.
        reportAdapter.updateData(reportInfo.name);
        reportAdapter.notifyDataSetChanged();

        // The reason box is shown only for type 7, the last entry in the embedded list.
        mRlReason.setVisibility(reportInfo.type == 7 ? View.VISIBLE : View.GONE);
        // 类型不为“其它原因”时，清空举报理由
        if (reportInfo.type != 7) {
            mEtReason.setText("");
            hideSoftKeyboard();
        }
    }

    @Override
    public void showToast2(String msg) {
        ToastUtils.show(mContext, msg);
    }

    /** 举报成功 */
    @Override
    public void onReportSubmitted() {
        // Success closes the screen; showError only toasts, leaving the selection and reason in
        // place for another try.
        finish();
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.show(mContext, errorMsg);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

}
