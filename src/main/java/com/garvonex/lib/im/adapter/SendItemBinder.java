/*
 * Binds sent chat messages into a multitype list and supplies the ViewHolder and text formatting
 * that ReceiveItemBinder also uses. Each row holds one TextView, filled by contentOf from the
 * message body.
 */
package com.garvonex.lib.im.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvonex.lib.im.R;
import com.garvonex.lib.im.bean.ChatMessageBean;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 发出的消息: 气泡在右, 头像在右侧; 文字消息显示文字, 语音消息显示时长(秒)
 */
public class SendItemBinder extends ItemViewBinder<Object, SendItemBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent is passed but not attached, so RecyclerView can add the row itself while the
        // layout params still come from parent.
        return new ViewHolder(inflater.inflate(R.layout.im_item_chat_send, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Object item) {
        holder.content.setText(contentOf((ChatMessageBean) item));
    }

    /**
     * This is package-private so both binders show the same text. A voice body becomes its length
     * followed by a double quote, so 12 shows as 12". Any other body must be a text body, because
     * it is cast to EMTextMessageBody.
     */
    static String contentOf(ChatMessageBean bean) {
        EMMessageBody body = bean.message.getBody();
        if (body instanceof EMVoiceMessageBody) {
            return ((EMVoiceMessageBody) body).getLength() + "\"";
        }
        return ((EMTextMessageBody) body).getMessage();
    }

    /**
     * The content TextView is looked up once when the holder is created, then reused on every
     * bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView content;

        ViewHolder(View itemView) {
            super(itemView);
            content = (TextView) itemView.findViewById(R.id.tv_chat_content);
        }
    }
}
