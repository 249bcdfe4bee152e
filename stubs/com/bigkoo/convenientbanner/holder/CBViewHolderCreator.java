// Stand-in for ConvenientBanner 2.0.5 (com.bigkoo:convenientbanner): CBViewHolderCreator, asked for
// a new Holder for every page the banner creates.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
