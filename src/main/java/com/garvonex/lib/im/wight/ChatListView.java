package com.garvonex.lib.im.wight;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garvonex.lib.im.R;
import com.garvonex.lib.im.adapter.ReceiveItemBinder;
import com.garvonex.lib.im.adapter.SendItemBinder;
import com.garvonex.lib.im.bean.ChatMessageBean;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import me.drakeet.multitype.FlatTypeAdapter;

/**
 * Message list with pull-to-refresh and an unread-count badge. The caller supplies the message
 * list and the listener.
 */
public class ChatListView extends FrameLayout {

    private RecyclerView recyclerView;
    private MultiTypeAdapter adapter;
    private LinearLayoutManager layoutManager;
    private TextView newMsgView;

    private int unreadCount = 0;

    private SwipeRefreshLayout refreshLayout;
    private ChatListListener listener;
    private List<ChatMessageBean> messageBeanList;
    private String username;

    /**
     * Must be set before refreshes, scrolling or refreshAndScrollToBottom, all of which read
     * messageBeanList.
     */
    public void setMessageBeanList(List<ChatMessageBean> messageBeanList) {
        this.messageBeanList = messageBeanList;
        adapter.setItems(this.messageBeanList);
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public ChatListView(Context context) {
        super(context);
        initView(context);
    }

    public ChatListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChatListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setChatListViewListener(ChatListListener listener) {
        this.listener = listener;
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.chat_list, this);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        newMsgView = (TextView) findViewById(R.id.tv_new_msg);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        setupRecyclerView(context);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Needs the listener to be set. The current list and user name go to it for
                // loading.
                listener.onRefreshMessages(username, messageBeanList, 2);
            }
        });
    }

    private void setupRecyclerView(Context context) {
        adapter = new MultiTypeAdapter();
        adapter.setFlatTypeAdapter(new FlatTypeAdapter() {
            @NonNull
            @Override
            public Class onFlattenClass(@NonNull Object o) {
                return ((ChatMessageBean) o).itemClass;
            }
        });
        adapter.register(ChatMessageBean.ReceiveMessage.class, new ReceiveItemBinder());
        adapter.register(ChatMessageBean.SendMessage.class, new SendItemBinder());

        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOnScrollListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(int remainingCount) {
                // Acts only when unread messages outnumber the items below the last fully visible
                // one. For example, with unreadCount 5 and remainingCount 2, i runs 3, 2, 1 and
                // requests ids at size-4, size-3 and size-2. unreadCount then drops to 2.
                if (unreadCount > remainingCount) {
                    for (int i = unreadCount - remainingCount; i > 0; i--) {
                        listener.onLoadMoreBefore(username, messageBeanList.get(messageBeanList.size() - i - 1).message.getMsgId());
                    }
                    unreadCount = remainingCount;
                    updateNewMsgBadge();
                }
            }
        });

        recyclerView.setAdapter(adapter);
        // Runs from the constructor, so messageBeanList is still null here.
        adapter.setItems(messageBeanList);
    }

    public void refreshAndScrollToBottom() {
        adapter.notifyDataSetChanged();
        // Expects at least one message. With an empty list the target position is -1.
        recyclerView.smoothScrollToPosition(messageBeanList.size() - 1);
    }

    public void getMoreMsg() {
        // Stops the spinner once the older messages are in the list.
        refreshLayout.setRefreshing(false);
        adapter.notifyDataSetChanged();
        Log.e("as", "" + recyclerView.getLayoutManager().getChildCount());
    }

    public interface ChatListListener {
        void onRefreshMessages(String userName, List<ChatMessageBean> currentList, int type);

        void onLoadMoreBefore(String userName, String msgId);
    }

    public void updateNewMsgBadge() {
        // The badge is hidden at zero or below.
        if (unreadCount > 0) {
            newMsgView.setVisibility(VISIBLE);
            newMsgView.setText("" + unreadCount);
        } else {
            newMsgView.setVisibility(GONE);
        }
    }
}
