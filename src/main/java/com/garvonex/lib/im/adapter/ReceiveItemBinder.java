/*
 * Binds received chat messages into a multitype list. It reuses SendItemBinder's ViewHolder and
 * its contentOf text, so it differs from sent messages only in the inflated layout.
 */
package com.garvonex.lib.im.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garvonex.lib.im.R;
import com.garvonex.lib.im.bean.ChatMessageBean;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 收到的消息: 头像在左, 气泡在右侧
 */
public class ReceiveItemBinder extends ItemViewBinder<Object, SendItemBinder.ViewHolder> {

    @NonNull
    @Override
    protected SendItemBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The receive layout must contain a TextView with id tv_chat_content, because the shared
        // ViewHolder looks it up.
        return new SendItemBinder.ViewHolder(inflater.inflate(R.layout.im_item_chat_receive, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull SendItemBinder.ViewHolder holder, @NonNull Object item) {
        // The item is declared as Object but cast here, so only ChatMessageBean items may be
        // registered for this binder.
        holder.content.setText(SendItemBinder.contentOf((ChatMessageBean) item));
    }
}
