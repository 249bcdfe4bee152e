/*
 * Shows FilterEntry items as selectable cells in an AdapterView, in one of two modes fixed by the
 * constructor. In single choice, the cell whose type equals checkStr is selected; in multiple
 * choice, every cell whose type appears in checkData is selected. Selection is shown only through
 * the TextView's selected state, so the layout's state drawables decide the look. Each update
 * method replaces either the data or the selection and then calls notifyDataSetChanged so that
 * visible cells rebind.
 */
package com.dallavia.love.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallavia.love.R;
import com.dallavia.love.data.entity.FilterEntry;

import java.util.List;

public class PrimaryFilterAdapter extends BaseAdapter {
    private Context mContext;
    private List<FilterEntry> list;
    private String checkStr;
    private List<String> checkData;
    /**
     * Set only by the constructors. True means checkData drives selection and checkStr is ignored;
     * false means the reverse.
     */
    private boolean isListData;

    public PrimaryFilterAdapter(Context mContext, List<FilterEntry> list, String checkStr) {
        this.mContext = mContext;
        this.list = list;
        this.checkStr = checkStr;
        isListData = false;
    }

    public PrimaryFilterAdapter(Context mContext, List<FilterEntry> list, List<String> checkData) {
        this.mContext = mContext;
        this.list = list;
        this.checkData = checkData;
        isListData = true;
    }

    public void updateData(List<FilterEntry> newList) {
        this.list = newList;
        notifyDataSetChanged();
    }

    /**
     * Changing checkStr has no visible effect on an adapter built with a list of checks, since
     * isListData stays true. The list overload has the same limit in the other mode.
     */
    public void updateFilter(String checkStr) {
        this.checkStr = checkStr;
        notifyDataSetChanged();
    }

    public void updateFilter(List<String> checkData) {
        this.checkData = checkData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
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
    public View getView(int position, View view, ViewGroup parent) {
        PrimaryFilterViewHolder viewHolder;
        if (null == view) {
            viewHolder = new PrimaryFilterViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.love_grid_item_filter, parent, false);
            viewHolder.bindView(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (PrimaryFilterViewHolder) view.getTag();
        }
        viewHolder.bindData(position, list.get(position));
        return view;
    }

    class PrimaryFilterViewHolder {

        TextView textView;

        public void bindView(View view) {
            textView = (TextView) view.findViewById(R.id.tv_content);
        }

        public void bindData(int position, FilterEntry filterEntry) {
            textView.setText(filterEntry.getName());
            boolean isSelect = false;
            if (!isListData) {
                // Matching uses getType(), not the displayed name, and an entry is selected only
                // when its type equals checkStr. A null checkStr selects nothing.
                if (null != checkStr && checkStr.equals(filterEntry.getType())) {
                    isSelect = true;
                }
            } else {
                // A null or empty checkData selects nothing. contains compares with equals, so
                // duplicates in checkData change nothing.
                if (null != checkData && !checkData.isEmpty() && checkData.contains(filterEntry.getType())) {
                    isSelect = true;
                }
            }
            // The state is set on every bind, which clears any selection left on a recycled cell.
            textView.setSelected(isSelect);
        }
    }
}
