/*
 * Lists work entries with the same row layout as the education list: the company name goes into
 * tv_school and the date range into tv_time. Each bind sets the texts and choose icon from the
 * WorkEntry and attaches new click listeners. Those listeners pass that entry to ItemListener for
 * delete, choose and row tap.
 */
package com.dallavia.love.ui.data.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallavia.love.R;
import com.dallavia.love.data.entity.WorkEntry;
import com.lib.core.utils.StringUtils;

import java.util.List;

public class WorkAdapter extends RecyclerView.Adapter<WorkAdapter.ViewHolder> {
  private Context context;
  private List<WorkEntry> entries;
  private ItemListener listener;

  /**
   * entries and listener must be non-null, since getItemCount calls size on the list and the click
   * handlers call the listener unchecked.
   */
  public WorkAdapter(Context context, List<WorkEntry> entries, ItemListener listener) {
    super();
    this.context = context;
    this.entries = entries;
    this.listener = listener;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_love_exp_list, parent, false);
    return new ViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    holder.bindItem(position, entries.get(position));
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public int getItemCount() {
    return entries.size();
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.parent)
    RelativeLayout parent;

    @BindView(R.id.tv_school)
    TextView mTvSchool;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.bt_delete)
    Button mBtDelete;
    @BindView(R.id.iv_choose)
    ImageView mIvcChecked;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void bindItem(int position, WorkEntry entry) {
      mTvSchool.setText(StringUtils.nullToEmpty(entry.base_corporate_name));
      // Start and end are joined as they are, so 2015 and 2018 give 2015-2018. Unlike the company
      // name, neither time is null-guarded.
      mTvTime.setText(entry.base_work_starttime + "-" + entry.base_work_endtime);
      // A selected_flag of 1 shows the selected icon; any other value shows the normal one.
      if (entry.selected_flag == 1) {
        mIvcChecked.setImageDrawable(context.getResources().getDrawable(R.mipmap.love_icon_sel));
      }
      else {
        mIvcChecked.setImageDrawable(context.getResources().getDrawable(R.mipmap.choose_icon_nor));
      }

      // Listeners are replaced on every bind, so a recycled row reports the entry it now shows.
      mBtDelete.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

          listener.onDelete(entry);
        }
      });

      mIvcChecked.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          listener.onChoose(entry);
        }
      });

      parent.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          listener.onItemClick(entry);
        }
      });

    }
  }

  /**
   * Each callback receives the WorkEntry bound to the row at its last bind.
   */
  public interface ItemListener {
    void onDelete(WorkEntry item);

    void onChoose(WorkEntry item);

    void onItemClick(WorkEntry item);
  }
}
