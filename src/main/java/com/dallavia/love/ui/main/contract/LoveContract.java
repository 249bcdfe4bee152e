/*
 * Declares two view, model and presenter sets, one for rank lists and one for the main love feed,
 * each presenter typed over its model and view through BasePresenter. Model methods return rx
 * Observables, and view methods take the loaded results, with separate calls for a first rank page
 * and for more rank entries.
 */
package com.dallavia.love.ui.main.contract;

import com.dallavia.love.data.entity.Filter;
import com.dallavia.love.data.entity.FollowEntry;
import com.dallavia.love.data.entity.LoveContentEntry;
import com.dallavia.love.data.entity.LoveInfo;
import com.dallavia.love.data.entity.LoveMenuInfo;
import com.lib.business.base.BaseModel;
import com.lib.business.base.BasePresenter;
import com.lib.business.base.BaseView;

import rx.Observable;

import java.util.List;

import me.drakeet.multitype.Items;

public interface LoveContract {

    interface RankView extends BaseView {

        void showFollowResult(FollowEntry followEntry);

        void showLoveInfo(LoveInfo loveInfo);

        void showMoreLoveInfo(LoveInfo loveInfo);
    }

    interface RankModel extends BaseModel {

        /**
         * Takes the rank type as a String, while RankPresenter.loadRankList receives it as an int
         * rankType.
         */
        Observable<LoveInfo> loadRankLove(int page, int pageSize, String type);

        Observable<FollowEntry> loadFollows(String userId);
    }

    abstract class RankPresenter extends BasePresenter<RankModel, RankView> {
        public abstract void loadRankList(boolean isPullToRefresh, int pageSize, int rankType, Filter filter);

        public abstract void toggleFollow(String userId);
    }

    interface LoveView extends BaseView {

        void showTags(List<String> tags);

        void showMenus(List<LoveMenuInfo> menus);

        void showItem(Items items, int position);

        /**
         * start and end bound the range of items that changed, as opposed to showItem, which names
         * a single position.
         */
        void showItemUpdate(Items items, int start, int end);
    }

    interface LoveModel extends BaseModel {
        Observable<LoveContentEntry> loadLoveContent(int page, int integralMax, int integralMin,
                                             int integral, Filter filter);

    }

    abstract class LovePresenter extends BasePresenter<LoveModel, LoveView> {
        public abstract void loadMenus();

        public abstract void loadLoves(boolean isPullToRefresh, int loveType, int sortType, Filter filter);
    }

}
