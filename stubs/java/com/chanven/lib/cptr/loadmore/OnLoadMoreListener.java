// Stand-in for chanven CommonPullToRefresh (com.chanven.lib:cptr), which no registry serves.
// Written from the app's callers.
package com.chanven.lib.cptr.loadmore;

/**
 * Hears that the list was scrolled to its end while load-more was enabled.
 */
public interface OnLoadMoreListener {

    void loadMore();
}
