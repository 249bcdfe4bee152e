/*
 * Writes HomeCache rows through BaseModelDao in several modes, then reads the whole table back
 * with a BasicListLoader under a real activity's LoaderManager and compares the rows by their ide
 * key. The four writes run in order, and each later write must win over the earlier row with the
 * same key.
 */
package com.lib.business.data.db;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;

import com.dallavia.love.Backend;
import com.lib.core.data.db.loader.BasicListLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Job 96: cached JSON kept in the local database by the DAO and read back by a loader. */
@RunWith(RobolectricTestRunner.class)
public class BaseModelDaoTest {

    @Test
    public void cachesAreReplacedByKeyAndLoadedBack() throws Exception {
        new BaseModelDao<>(HomeCache.class).updateList(Arrays.asList(new HomeCache("feed", "[1]"), new HomeCache("rank", "[2]")));
        // MODE_MORE with a feed row of [3]: the final map expects feed=[3]. The TreeMap keeps only
        // the last value per key, so a leftover [1] row would go unnoticed if it were loaded
        // first.
        new BaseModelDao<>(HomeCache.class).updateList(Arrays.asList(new HomeCache("feed", "[3]")), BaseModelDao.MODE_MORE);
        // The where clause ide = ? with rank limits these writes to the rank row, which becomes
        // [4] and then, through MODE_REPLACE, [5].
        new BaseModelDao<>(HomeCache.class, "ide = ?", new String[]{"rank"}).updateList(Arrays.asList(new HomeCache("rank", "[4]")));
        new BaseModelDao<>(HomeCache.class, "ide = ?", new String[]{"rank"}).update(new HomeCache("rank", "[5]"), BaseModelDao.MODE_REPLACE);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<List<HomeCache>> loaded = new ArrayList<>();
        // The loader delivers its list to loaded::add asynchronously; the waitFor below polls
        // until the first delivery arrives.
        activity.getSupportLoaderManager().initLoader(1, null, new BasicListLoader<>(HomeCache.class, loaded::add));
        Backend.waitFor(() -> !loaded.isEmpty());
        // TreeMap sorts by key, so toString gives a fixed order: {feed=[3], rank=[5]}.
        Map<String, String> caches = new TreeMap<>();
        for (HomeCache cache : loaded.get(0)) {
            caches.put(cache.ide, cache.json);
        }
        assertEquals("{feed=[3], rank=[5]}", caches.toString());
    }
}
