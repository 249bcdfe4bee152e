/*
 * Declares one model and three view/presenter pairs around a person's profile, and all three
 * presenters share PersonInfoModel. PersonInfoView takes profile, follow, order, tag, send and
 * message results. SayHelloView takes new, sent and older messages, and ReportView takes report
 * submission. Each model method returns an Observable for one server call, with request fields
 * passed either as arguments or as a key/value map.
 */
package com.dallavia.love.ui.person.contract;

import com.dallavia.love.data.entity.FollowEntry;
import com.dallavia.love.data.entity.LoveOrderInfo;
import com.dallavia.love.data.entity.MessageEntry;
import com.dallavia.love.data.entity.PersonInfo;
import com.dallavia.love.data.entity.WrodPublishEntry;
import com.lib.business.base.BaseModel;
import com.lib.business.base.BasePresenter;
import com.lib.business.base.BaseView;

import rx.Observable;

import java.util.List;
import java.util.Map;

public interface PersonInfoContract {

    interface PersonInfoView extends BaseView{
        void showPersonInfo(PersonInfo entry);
        void showFollow(FollowEntry entry);
        void showOrder(LoveOrderInfo entry);
        void showTags(List<String> tags);
        void showSentResult(WrodPublishEntry result);
        void showObjects(Object[] objects);
        void showMessages(MessageEntry entry);
    }

    /**
     * SayHelloPresenter sends the result to showNewMessage when the list is reloaded from page 1
     * and to showHistoryMessage for any later page.
     */
    interface SayHelloView extends BaseView{
        void showNewMessage(MessageEntry entry);
        void showSentMessage(WrodPublishEntry result);
        void showHistoryMessage(MessageEntry entry);
    }

    interface ReportView extends BaseView{
        void onReportSubmitted();
        void showToast2(String msg);
    }

    interface PersonInfoModel extends BaseModel{
         Observable<PersonInfo> loadPersonInfo(String id);
         Observable<FollowEntry> loadFollow(String id);
         Observable<LoveOrderInfo> loadOrder(String id);
         Observable<List<String>> loadTags();
         Observable<WrodPublishEntry> sendMessage(Map<String,Object> params);
         Observable<Object[]> loadOptions(String id);
         Observable<MessageEntry> loadMessages(Map<String,Object> params);
         /**
          * A type of 7 is the one for which ReportPresenter refuses empty content before this is
          * called.
          */
         Observable<Object[]> reportPerson(int type,String id,String content);
    }

    abstract class PersonInfoPresenter extends BasePresenter<PersonInfoModel,PersonInfoView>{

    }

    abstract class SayHelloPresenter extends BasePresenter<PersonInfoModel,SayHelloView>{

    }

    abstract class ReportPresenter extends BasePresenter<PersonInfoModel,ReportView>{

    }
}
