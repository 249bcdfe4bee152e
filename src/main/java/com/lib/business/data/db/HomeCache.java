/*
 * ActiveAndroid table holding a JSON string per ide key.
 */
package com.lib.business.data.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "HomeCache")
public class HomeCache extends Model {
    /**
     * The unique column with REPLACE lets a save with an existing ide overwrite the older row
     * instead of failing.
     */
    @Column(name = "ide", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    public String ide;
    @Column(name = "json")
    public String json;
    public HomeCache() {
        super();
    }
    public HomeCache(String ide, String json) {
        super();
        this.ide = ide;
        this.json = json;
    }

}
