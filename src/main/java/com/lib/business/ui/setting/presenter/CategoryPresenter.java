/*
 * Keeps a locally stored tree of categories in step with the server. syncCategories fetches the
 * full set and fetchCategoryVersion fetches an update envelope; both pass a JSON string to
 * loadCategoriesAsync. That method subscribes through CategoryDispatcher, so dispatchCategories
 * runs on an io thread, parses the groups into CategoryBean rows of up to three levels and swaps
 * them into Realm through replaceCategories. The version string it emits is then stored on the
 * main thread by CategoryVersionSaver via saveCategoryVersion. saveAuthStatus is separate and only
 * records an auth flag in PreferenceStore.
 */
package com.lib.business.ui.setting.presenter;

import com.lib.business.data.entity.AuthStatusBean;
import com.lib.business.data.entity.CategoryBean;
import com.lib.business.data.subscriber.BaseSubscriber;
import com.lib.business.ui.setting.contract.CategoryContract;
import com.lib.core.data.net.error.ApiException;
import com.lib.core.utils.JsonUtils;
import com.lib.core.utils.LogUtils;
import com.lib.core.utils.PreferenceStore;

import rx.schedulers.Schedulers;
import rx.Subscriber;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryPresenter extends CategoryContract.CategoryPresenter {

    @Override public void onStart() {

    }

    /**
     * Downloads the whole category set and treats a successful body as a full payload (isIncrement
     * false), so each group it contains replaces its stored rows. Business errors are only logged.
     */
    public void syncCategories(String category) {
        mModel.fetchCategory(category)
                .subscribe(new BaseSubscriber<String>() {
                    @Override protected void onBusinessError(ApiException e) {
                        LogUtils.debug(e.getErrorMessage());
                    }

                    @Override public void onSuccess(String getCategory) {
                        loadCategoriesAsync(getCategory, false);
                        LogUtils.error(getCategory);
                    }
                });
    }

    /**
     * Downloads an incremental update wrapped in an envelope. Only respCode "0" goes on, and then
     * the string in its data field is parsed as an update. A missing respCode or data field throws
     * JSONException, which is printed, so no rows and no version are saved.
     */
    public void fetchCategoryVersion(String category, String key) {
        mModel.fetchCategoryPage(category, key)
                .subscribe(new BaseSubscriber<String>() {
                    @Override protected void onBusinessError(ApiException e) {
                        LogUtils.debug(e.getErrorMessage());
                    }

                    @Override public void onSuccess(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            if (!"0".equals(object.getString("respCode"))) {
                                LogUtils.debug("静默请求分类版本失败");
                            } else {
                                LogUtils.debug("静默请求分类版本成功");
                                String data = object.getString("data");
                                loadCategoriesAsync(data, true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Stores true under user_auth_stauts when the status is 2 and false for any other value;
     * business errors are shown by the view.
     */
    public void saveAuthStatus() {
        mRxManager.add(mModel.fetchAuthStatus()
                .subscribe(new BaseSubscriber<AuthStatusBean>() {
                    @Override protected void onBusinessError(ApiException e) {
                        mView.showError(e.getErrorMessage());
                    }

                    @Override public void onSuccess(AuthStatusBean getCategory) {
                        PreferenceStore.put("user_auth_stauts", getCategory.getStatus() == 2 ? true : false);
                    }
                }));
    }

    /**
     * Called with the version emitted after a parse. Both parsers default the version to "0" when
     * the payload has no version key, so such a payload also sets is_init_all_category to true;
     * the version itself is stored in every case.
     */
    static void saveCategoryVersion(String version) {
        if ("0".equals(version)) {
            PreferenceStore.put("love_private", "is_init_all_category", true);
        }
        PreferenceStore.put("love_private", "category_version", version);
    }

    // Parses and stores the categories off the main thread, then saves the returned version.
    private void loadCategoriesAsync(final String json, final boolean isIncrement) {
        // Nothing runs until subscribe. subscribeOn(io) then moves dispatchCategories, including
        // the JSON parsing and the Realm transaction, off the caller's thread, and
        // observeOn(mainThread) delivers the emitted version to CategoryVersionSaver on the main
        // thread.
        rx.Observable.create(CategoryDispatcher.create(this, json, isIncrement)).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(CategoryVersionSaver.getInstance());
    }

    /**
     * Emits at most one value, the parsed version, and never calls onCompleted or onError. An
     * empty JSON array "[]" or a JSONException emits nothing, which leaves the stored version
     * unchanged.
     */
    final void dispatchCategories(String json, boolean isIncrement, Subscriber subscriber) {
        String version = null;
        try {
            if (!"[]".equals(json)) {
                if (!isIncrement) {
                    version = parseAllCategories(json);
                } else {
                    version = parseUpdatedCategories(json);
                }
                subscriber.onNext(version);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects an object with a version string and an update_category object whose keys are group
     * names, each mapping to that group's level entries. Only group keys found under
     * update_category go into keys, so groups that aren't mentioned keep their stored rows;
     * top-level keys other than version and update_category are ignored.
     */
    private String parseUpdatedCategories(String json) throws JSONException {
        System.currentTimeMillis();
        List<CategoryBean> categoryNewBeans = new ArrayList<CategoryBean>();
        Set<String> keys = new TreeSet();
        JSONObject categoryObject = new JSONObject(json);
        JSONObject ucObject = null;
        String version = "0";
        for (Iterator it = categoryObject.keys(); it.hasNext(); ) {
            String key = (String) it.next();
            String value = categoryObject.getString(key);
            if ("version".equals(key)) {
                version = value;
            } else {
                if ("update_category".equals(key)) {
                    // The value is read as a string and parsed again, so update_category must hold
                    // a JSON object; otherwise JSONException ends the whole parse before anything
                    // is written.
                    ucObject = new JSONObject(value);
                }
            }
        }

        if (ucObject != null) {
            for (Iterator it = ucObject.keys(); it.hasNext(); ) {
                String key = (String) it.next();
                // The key is recorded before parsing, so this group's stored rows are deleted
                // whenever any group in the payload yields rows, even when this group yields none.
                keys.add(key);
                String value = ucObject.getString(key);
                JSONObject object = new JSONObject(value);
                // level runs from 1 up to the number of entries in the group object, and only
                // levels 1 to 3 are handled. With only the entries "1" and "3", depth is 2 and
                // level 3 is never read.
                int depth = object.length();
                int level = 1;
                List<CategoryBean> categoryList1 = new ArrayList();
                List<CategoryBean> categoryList2 = new ArrayList<>();
                List<CategoryBean> categoryList3 = new ArrayList<>();
                while (level <= depth) {
                    // Level 1 is a JSON array of categories; each is tagged with the group key and
                    // level 1.
                    if ((level == 1) && (object.has("1"))) {
                        String vvv = object.getString("1");
                        List<CategoryBean> lt = JsonUtils.fromJsonArray(vvv, CategoryBean.class);
                        if ((lt != null) && (lt.size() > 0)) {
                            for (CategoryBean bean : lt) {
                                bean.setKey(key);
                                bean.setLevel(level);
                            }
                        }
                        categoryList1.addAll(lt);
                    } else if ((level == 2) && (object.has("2"))) {
                        String sss = object.getString("2");
                        JSONObject oZ = new JSONObject(sss);
                        for (CategoryBean bean : categoryList1) {
                            if (oZ.has(bean.getIde())) {
                                List<CategoryBean> lt2 = JsonUtils.fromJsonArray(oZ.getString(bean.getIde()),
                                        CategoryBean.class);
                                if ((lt2 != null) && (lt2.size() > 0)) {
                                    for (CategoryBean bean2 : lt2) {
                                        bean2.setKey(key);
                                        bean2.setLevel(level);
                                        bean2.setParentId(bean.getIde());
                                    }
                                }
                                categoryList2.addAll(lt2);
                            }
                        }
                    } else if ((level == 3) && (object.has("3"))) {
                        String sss = object.getString("3");
                        JSONObject oZ = new JSONObject(sss);
                        for (CategoryBean bean : categoryList2) {
                            if (oZ.has(bean.getIde())) {
                                List<CategoryBean> lt3 = JsonUtils.fromJsonArray(oZ.getString(bean.getIde()),
                                        CategoryBean.class);
                                if ((lt3 != null) && (lt3.size() > 0)) {
                                    for (CategoryBean bean3 : lt3) {
                                        bean3.setKey(key);
                                        bean3.setLevel(level);
                                        bean3.setParentId(bean.getIde());
                                    }
                                }
                                categoryList3.addAll(lt3);
                            }
                        }
                    }

                    level++;
                }


                // Consume categories: the pay/income roots are dropped and their children move up one level.
                if ("consume_cate_type".equals(key)) {
                    String pid = "";
                    String iid = "";
                    // The derived keys are added so that their stored rows are also deleted on
                    // write, because the re-keyed rows are stored under them.
                    keys.add("consume_cate_type_pay");
                    keys.add("consume_cate_type_income");
                    // Finds the ide of the root named 支出 (pay) and the root named 收入 (income).
                    // When a name repeats, the last match wins; when a name is missing, its id
                    // stays empty.
                    for (CategoryBean b : categoryList1) {
                        if ("支出".equals(b.getName())) {
                            pid = b.getIde();
                        }
                        iid = "收入".equals(b.getName()) ? b.getIde() : iid;
                    }

                    // Children of the pay root become parentless level-1 rows under
                    // consume_cate_type_pay, and children of the income root do the same under
                    // consume_cate_type_income. Children of any other root keep the key
                    // consume_cate_type and level 2.
                    for (CategoryBean b2 : categoryList2) {
                        if (pid.equals(b2.getParentId())) {
                            b2.setParentId(null);
                            b2.setLevel(1);
                            b2.setKey("consume_cate_type_pay");
                        }
                        if (iid.equals(b2.getParentId())) {
                            b2.setParentId(null);
                            b2.setLevel(1);
                            b2.setKey("consume_cate_type_income");
                        }
                    }

                    // Each level-3 row takes the key of its level-2 parent and becomes level 2,
                    // keeping its parentId. Example: with income root I, child C and grandchild G,
                    // C becomes level 1 under consume_cate_type_income and G becomes level 2 under
                    // the same key with parentId C.
                    for (CategoryBean b3 : categoryList3) {
                        for (CategoryBean b22 : categoryList2) {
                            if (b3.getParentId().equals(b22.getIde())) {
                                b3.setKey(b22.getKey());
                                b3.setLevel(2);
                                break;
                            }
                        }
                    }
                    // Clearing the level-1 list removes every root of this group, including roots
                    // other than pay and income.
                    categoryList1.clear();
                }


                // Rows are appended level by level and group by group, so one write covers every
                // group.
                categoryNewBeans.addAll(categoryList1);
                categoryNewBeans.addAll(categoryList2);
                categoryNewBeans.addAll(categoryList3);
            }
        }
        // A payload that yields no rows writes nothing, so no stored rows are deleted.
        if (categoryNewBeans.size() > 0) {
            replaceCategories(keys, categoryNewBeans);
        }

        return version;
    }

    // Replace all stored categories of every given key with the parsed rows, in one transaction.
    private static void replaceCategories(Set<String> keys, List<CategoryBean> categoryNewBeans) {
        // Deletes every row of each key and then inserts the new rows, all inside one transaction.
        // On any exception the error is printed and the transaction is cancelled, which leaves the
        // stored rows as they were; the instance is closed on both paths.
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            for (String key : keys) {
                realm.where(CategoryBean.class).equalTo("key", key).findAll().deleteAllFromRealm();
            }

            realm.copyToRealm(categoryNewBeans);
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
        }
        realm.close();
    }

    /**
     * Uses the same per-group parsing as parseUpdatedCategories. Here every top-level key except
     * version is a group, and the stored rows of each key written are replaced.
     */
    private String parseAllCategories(String json) throws JSONException {
        System.currentTimeMillis();
        LogUtils.error("beginTime"+System.currentTimeMillis());
        List<CategoryBean> categoryNewBeans = new ArrayList<CategoryBean>();
        JSONObject categoryObject = new JSONObject(json);
        // Stays "0" when the payload has no version key, which makes saveCategoryVersion also set
        // is_init_all_category.
        String version = "0";
        for (Iterator it = categoryObject.keys(); it.hasNext(); ) {
            String key = (String) it.next();
            String value = categoryObject.getString(key);
            if ("version".equals(key)) {
                version = value;
            } else {
                // Every value other than version must itself be a JSON object; any other value
                // throws JSONException and ends the parse with nothing written.
                JSONObject object = new JSONObject(value);
                int depth = object.length();
                int level = 1;


                List<CategoryBean> categoryList1 = new ArrayList();
                List<CategoryBean> categoryList2 = new ArrayList<>();
                List<CategoryBean> categoryList3 = new ArrayList<>();
                while (level <= depth) {
                    if ((level == 1) && (object.has("1"))) {
                        String vvv = object.getString("1");
                        List<CategoryBean> lt = JsonUtils.fromJsonArray(vvv, CategoryBean.class);
                        if ((lt != null) && (lt.size() > 0)) {
                            for (CategoryBean bean : lt) {
                                bean.setKey(key);
                                bean.setLevel(level);
                            }
                        }
                        categoryList1.addAll(lt);
                    } else if ((level == 2) && (object.has("2"))) {
                        String sss = object.getString("2");
                        JSONObject oZ = new JSONObject(sss);
                        for (CategoryBean bean : categoryList1) {
                            if (oZ.has(bean.getIde())) {
                                List<CategoryBean> lt2 = JsonUtils.fromJsonArray(oZ.getString(bean.getIde()),
                                        CategoryBean.class);
                                if ((lt2 != null) && (lt2.size() > 0)) {
                                    for (CategoryBean bean2 : lt2) {
                                        bean2.setKey(key);
                                        bean2.setLevel(level);
                                        bean2.setParentId(bean.getIde());
                                    }
                                }
                                categoryList2.addAll(lt2);
                            }
                        }
                    } else if ((level == 3) && (object.has("3"))) {
                        String sss = object.getString("3");
                        JSONObject oZ = new JSONObject(sss);
                        for (CategoryBean bean : categoryList2) {
                            if (oZ.has(bean.getIde())) {
                                List<CategoryBean> lt3 = JsonUtils.fromJsonArray(oZ.getString(bean.getIde()),
                                        CategoryBean.class);
                                if ((lt3 != null) && (lt3.size() > 0)) {
                                    for (CategoryBean bean3 : lt3) {
                                        bean3.setKey(key);
                                        bean3.setLevel(level);
                                        bean3.setParentId(bean.getIde());
                                    }
                                }
                                categoryList3.addAll(lt3);
                            }
                        }
                    }

                    level++;
                }


                // Consume categories: the pay/income roots are dropped and their children move up one level.
                if ("consume_cate_type".equals(key)) {
                    String pid = "";
                    String iid = "";
                    for (CategoryBean b : categoryList1) {
                        if ("支出".equals(b.getName())) {
                            pid = b.getIde();
                        }
                        iid = "收入".equals(b.getName()) ? b.getIde() : iid;
                    }

                    for (CategoryBean b2 : categoryList2) {
                        if (pid.equals(b2.getParentId())) {
                            b2.setParentId(null);
                            b2.setLevel(1);
                            b2.setKey("consume_cate_type_pay");
                        }
                        if (iid.equals(b2.getParentId())) {
                            b2.setParentId(null);
                            b2.setLevel(1);
                            b2.setKey("consume_cate_type_income");
                        }
                    }

                    for (CategoryBean b3 : categoryList3) {
                        for (CategoryBean b22 : categoryList2) {
                            if (b3.getParentId().equals(b22.getIde())) {
                                b3.setKey(b22.getKey());
                                b3.setLevel(2);
                                break;
                            }
                        }
                    }
                    categoryList1.clear();
                }


                categoryNewBeans.addAll(categoryList1);
                categoryNewBeans.addAll(categoryList2);
                categoryNewBeans.addAll(categoryList3);
            }

        }

        if (categoryNewBeans.size() > 0) {
            // Keys come from the rows themselves, so a group that yields no rows keeps its stored
            // rows. For consume_cate_type, only consume_cate_type_pay, consume_cate_type_income
            // and (for children of other roots) consume_cate_type are replaced.
            Set<String> keys = new TreeSet();
            for (CategoryBean bean : categoryNewBeans) {
                keys.add(bean.getKey());
            }
            replaceCategories(keys, categoryNewBeans);
        }
        return version;
    }
}
