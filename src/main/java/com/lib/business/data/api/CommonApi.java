package com.lib.business.data.api;

import e.c.c_2;
import e.c.e_2;
import e.c.f_2;
import e.c.n;
import e.c.v;
import f.b_2;

public interface CommonApi {


    /**
     * The annotation gives no path, so the url argument supplies the whole address.
     */
    @f_2
    b_2<String> fetchUrl(@v String url);


    @n(a = "category")
    @e_2
    b_2<String> getCategory(@c_2(a = "version") String version, @c_2(a = "dimension") String dimension);
}
