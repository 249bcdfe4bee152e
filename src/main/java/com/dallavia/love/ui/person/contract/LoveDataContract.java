/*
 * Declares the view, model and presenter types for showing one person-data entry. The model yields
 * the entry as an RxJava Observable, and a presenter bound to both passes it to the view.
 */
package com.dallavia.love.ui.person.contract;

import com.dallavia.love.data.entity.PersonDataEntry;
import com.lib.business.base.BaseModel;
import com.lib.business.base.BasePresenter;
import com.lib.business.base.BaseView;

import rx.Observable;

public interface LoveDataContract {

    interface LoveDataView extends BaseView{
        void showPersonData(PersonDataEntry entry);
    }

    interface LoveDataModel extends BaseModel{
        Observable<PersonDataEntry> loadPersonData();
    }

    abstract class LoveDataPresenter extends BasePresenter<LoveDataModel,LoveDataView>{

    }
}
