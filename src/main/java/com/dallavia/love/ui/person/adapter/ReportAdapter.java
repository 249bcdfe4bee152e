/*
 * Lists report types by name and marks the row whose name equals the string last given to
 * updateData, using a drawable at the right end of its text. The activity calls updateData and
 * then notifyDataSetChanged, so getView rebinds every visible row and the mark moves to the new
 * row.
 */
package com.dallavia.love.ui.person.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallavia.love.R;
import com.dallavia.love.data.entity.ReportInfo;

import java.util.List;

public class ReportAdapter extends BaseAdapter {

    private Context mContext;
    private List<ReportInfo> mList;
    /**
     * Holds the selected name and is null until the first updateData call. Matching is by name, so
     * two types with the same name would both be marked.
     */
    private String content;

    public ReportAdapter(Context Context, List<ReportInfo> list) {
        this.mContext = Context;
        this.mList = list;
    }

    public void updateData(String content) {
        this.content = content;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList == null ? null : mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ReportViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ReportViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_adapter_report, viewGroup, false);
            viewHolder.bindViews(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ReportViewHolder) view.getTag();
        }
        viewHolder.bindData(i, mList.get(i));
        return view;
    }

    class ReportViewHolder {
        TextView tvContent;

        public void bindViews(View view) {
            tvContent = (TextView) view.findViewById(R.id.tv_content);
        }

        public void bindData(int position, ReportInfo reportInfo) {
            tvContent.setText(reportInfo.name);
            // content is checked for null first because it is unset until a row is chosen.
            if (content != null && content.equals(reportInfo.name)) {
                tvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.love_btn_sel, 0);
            } else {
                // Clearing the drawable matters for recycled views, which may still carry the mark
                // from the row they showed before.
                tvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }
}
