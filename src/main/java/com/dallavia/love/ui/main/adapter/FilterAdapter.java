/*
 * Supplies an AdapterView with one row per string and marks the row whose text equals checkFilter
 * in red with a check icon on its right. getView reuses rows through a holder kept in each view's
 * tag. The holder reads the adapter's checkFilter each time a row is bound, so a value set through
 * updateFilter appears as rows are next bound.
 */
package com.dallavia.love.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallavia.love.R;
import com.lib.core.utils.StringUtils;

import java.util.List;

public class FilterAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> list;
    /**
     * Text of the selected row; null means no row is marked.
     */
    private String checkFilter;

    public FilterAdapter(Context mContext, List<String> list, String checkFilter) {
        this.mContext = mContext;
        this.list = list;
        this.checkFilter = checkFilter;
    }

    public void updateFilter(String checkFilter) {
        this.checkFilter = checkFilter;
    }

    @Override
    public int getCount() {
        // A null list reads as empty, so no rows are requested.
        return null == list ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return null == list ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        FilterViewHolder viewHolder;
        if (null == view) {
            // A row is inflated only when no recycled view is offered. The holder then goes into
            // the tag so later binds skip findViewById.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_love_primary_filter, viewGroup, false);
            viewHolder = new FilterViewHolder();
            viewHolder.bindView(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (FilterViewHolder) view.getTag();
        }
        viewHolder.bindData(position, list.get(position));
        return view;
    }

    class FilterViewHolder {

        TextView textView;

        public void bindView(View view) {
            textView = (TextView) view.findViewById(R.id.tv_filter);
        }

        public void bindData(int position, String string) {
            textView.setText(StringUtils.nullToEmpty(string));
            // Rows are matched by exact string equality, so duplicate strings are all marked. Both
            // branches set the color and the drawable, because a recycled row may still carry the
            // selected look.
            if (null != checkFilter && checkFilter.equals(string)) {
                textView.setTextColor(mContext.getResources().getColor(R.color.RED_FF646E));
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.love_btn_sel, 0);
            } else {
                textView.setTextColor(mContext.getResources().getColor(R.color.GRAY_666666));
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }

}
