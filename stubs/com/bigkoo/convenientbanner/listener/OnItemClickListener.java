// Stand-in for ConvenientBanner 2.0.5 (com.bigkoo:convenientbanner): the page click listener.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
