package com.dallavia.love.ui.message.contract;

import com.dallavia.love.data.entity.RecordBean;
import com.dallavia.love.data.entity.SystemMessageBean;
import com.lib.business.base.BaseView;

/**
 * MVP contract of the messages: the system message list and the tab's unread counts
 * (MessageView), the heartbeat and contact records (RecordView).
 */
public interface MessageContract {

    interface MessageView extends BaseView {
        /**
         * A refresh result, which replaces the list.
         */
        void showSystemMessage(SystemMessageBean systemMessages);

        /**
         * A load-more result, which is added after the list.
         */
        void updateSystemMessage(SystemMessageBean systemMessages);

        /**
         * Unread counts: system, contact and heartbeat messages.
         */
        void showTips(Integer[] title);

        /**
         * A message (or "all") was marked read.
         */
        void onSuccess(Void result);
    }

    interface RecordView extends BaseView {
        void showRecords(RecordBean records);

        void showMoreRecords(RecordBean records);

        /**
         * A contact request was agreed or refused.
         */
        void onReplied();
    }
}
