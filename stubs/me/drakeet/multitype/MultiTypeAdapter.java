// Stand-in for MultiType 2.5.0 (me.drakeet.multitype): MultiTypeAdapter, a RecyclerView adapter
// that shows each item with the ItemViewBinder registered for its class.
package me.drakeet.multitype;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<ItemViewBinder<?, ?>> binders = new ArrayList<>();
    private List<?> items = Collections.emptyList();
    private FlatTypeAdapter flatTypeAdapter;

    public MultiTypeAdapter() {
    }

    /** A class registered again gets the new binder. */
    public <T> void register(@NonNull Class<? extends T> clazz, @NonNull ItemViewBinder<T, ?> binder) {
        int index = classes.indexOf(clazz);
        if (index >= 0) {
            binders.set(index, binder);
        } else {
            classes.add(clazz);
            binders.add(binder);
        }
    }

    /** The list is kept as given; call notifyDataSetChanged after changing it. */
    public void setItems(List<?> items) {
        this.items = items;
    }

    public void setFlatTypeAdapter(@NonNull FlatTypeAdapter flatTypeAdapter) {
        this.flatTypeAdapter = flatTypeAdapter;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        Class<?> clazz = flatTypeAdapter != null ? flatTypeAdapter.onFlattenClass(item) : item.getClass();
        int index = classes.indexOf(clazz);
        for (int i = 0; index < 0 && i < classes.size(); i++) {
            if (classes.get(i).isAssignableFrom(clazz)) {
                index = i;
            }
        }
        if (index < 0) {
            // An unregistered class throws IllegalStateException here, whereas MultiType throws
            // its own BinderNotFoundException.
            throw new IllegalStateException("No ItemViewBinder registered for " + clazz.getName());
        }
        return index;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return binders.get(viewType).onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the two-argument bind is called, while MultiType passes payloads and also forwards
        // recycling and item ids to the binder, which this stub skips.
        ItemViewBinder<Object, RecyclerView.ViewHolder> binder =
                (ItemViewBinder<Object, RecyclerView.ViewHolder>) binders.get(holder.getItemViewType());
        binder.onBindViewHolder(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
