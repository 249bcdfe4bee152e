// Stand-in for ActiveAndroid (com.michaelpardo:activeandroid 3.1): Select, the start of a query.
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {
    public Select() {
    }

    public From from(Class<? extends Model> table) {
        return new From(table);
    }
}
