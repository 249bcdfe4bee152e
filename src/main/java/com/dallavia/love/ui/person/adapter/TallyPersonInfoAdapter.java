package com.dallavia.love.ui.person.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallavia.love.R;
import com.lib.core.utils.StringUtils;

import java.util.List;

/**
 * Shows tag strings, each on a background picked at random from person_info_tally_colors.
 */
public class TallyPersonInfoAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> list;

    public TallyPersonInfoAdapter(Context Context, List<String> list) {
        this.mContext = Context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list == null ? null : list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TallyViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new TallyViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_love_tally, viewGroup, false);
            viewHolder.bindViews(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (TallyViewHolder) view.getTag();
        }
        viewHolder.bindData(i, list.get(i));
        return view;
    }

    class TallyViewHolder {
        TextView tvTally;

        public void bindViews(View view) {
            tvTally = (TextView) view.findViewById(R.id.tv_tally);
        }

        public void bindData(int position, String val) {
            // null entries show as empty text rather than "null".
            tvTally.setText(StringUtils.nullToEmpty(val));
            // The index is always within [0, length): with 5 colours, Math.random() * 5 truncates
            // to 0..4. A new colour is picked on every bind, so the same tag can change colour
            // when rows redraw. The colour array is read afresh and returned to the pool on each bind.
            TypedArray colors = mContext.getResources().obtainTypedArray(R.array.person_info_tally_colors);
            int index = (int) (Math.random() * colors.length());
            tvTally.setBackgroundDrawable(colors.getDrawable(index));
            colors.recycle();
        }
    }
}
