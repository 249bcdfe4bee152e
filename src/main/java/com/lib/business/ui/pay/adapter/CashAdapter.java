/*
 * Shows cash records in a RecyclerView. Each row is inflated from item_list_mana, bound through
 * ButterKnife, and filled from the CashBean at the same position. The adapter reads the public
 * cashes list directly, so code that changes that list must also notify the adapter. Each amount
 * gets a sign and a colour chosen by whether its text starts with a minus.
 */
package com.lib.business.ui.pay.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kevin.wraprecyclerview.BaseRecyclerAdapter;
import com.lib.business.R;
import com.lib.business.data.entity.CashBean;
import com.lib.core.utils.StringUtils;

import java.util.List;

public class CashAdapter extends BaseRecyclerAdapter {
    /**
     * Read on every count and every bind; a null list makes getItemCount throw a
     * NullPointerException, so the constructor must receive a real list.
     */
    public List<CashBean> cashes = null;
    private Context context;


    public CashAdapter(Context context, List<CashBean> cashList) {
        super(context);
        this.context = context;
        cashes = cashList;
    }

    public class CashViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_remark)
        TextView mTvRemark;
        @BindView(R.id.tv_value)
        TextView mTvValue;
        @BindView(R.id.tv_time)
        TextView mTvTime;


        public CashViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int pos, CashBean bean) {
            mTvRemark.setText(StringUtils.nullToEmpty(bean.getRemark()));
            mTvTime.setText(StringUtils.nullToEmpty(bean.getCreatedAt()));

            // The cash text, with null turned into an empty string, fills the task_tab_item_price
            // format.
            String btnText = String.format(context.getResources().getString(R.string.task_tab_item_price), StringUtils.nullToEmpty(bean.getCash()));
            // A negative amount already carries its minus and is shown in gray. Anything else,
            // including an empty amount, gets a leading plus and red: "5" becomes "+" in front of
            // the formatted text, while "-5" keeps its own sign.
            if (StringUtils.nullToEmpty(bean.getCash()).startsWith("-")) {
                mTvValue.setTextColor(context.getResources().getColor(R.color.GRAY_333333));
            } else {
                btnText = "+" + btnText;
                mTvValue.setTextColor(context.getResources().getColor(R.color.RED_FF646E));
            }
            mTvValue.setText(btnText);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateCashViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mHeaderFooterHolder, int position) {
        // The cast assumes every holder came from onCreateViewHolder, which only ever builds
        // CashViewHolder.
        onBindCashViewHolder((CashViewHolder) mHeaderFooterHolder, position);
    }


    /**
     * Receives the view type under the name position and ignores it, so one layout serves every
     * row.
     */
    public CashAdapter.CashViewHolder onCreateCashViewHolder(ViewGroup parent, int position) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params are resolved.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_mana, parent, false);
        return new CashViewHolder(v);
    }

    public void onBindCashViewHolder(CashAdapter.CashViewHolder holder, int position) {
        holder.bind(position, cashes.get(position));
    }


    @Override
    public int getItemCount() {
        return cashes.size();
    }

}
