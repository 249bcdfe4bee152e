// Stand-in for MultiType 2.5.0 (me.drakeet.multitype): FlatTypeAdapter, which tells the adapter
// which registered class an item is shown as.
package me.drakeet.multitype;

import android.support.annotation.NonNull;

public interface FlatTypeAdapter {
    @NonNull
    Class<?> onFlattenClass(@NonNull Object item);
}
