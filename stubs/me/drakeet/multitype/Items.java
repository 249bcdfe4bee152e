// Stand-in for MultiType 2.5.0 (me.drakeet.multitype): Items, the adapter's list of items of any type.
package me.drakeet.multitype;

import java.util.ArrayList;

public class Items extends ArrayList<Object> {
    public Items() {
        super();
    }
}
