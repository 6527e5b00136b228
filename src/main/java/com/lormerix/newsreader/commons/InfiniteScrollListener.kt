package com.lormerix.newsreader.commons

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls load when a downward scroll brings the last row within visibleThreshold rows of the end.
 * It calls it once per item count, so scrolling on over a list that has not changed since (an
 * error row in place of the next page) asks nothing more; a grown or refreshed list can load again.
 */
class InfiniteScrollListener(
    private val load: () -> Unit,
    private val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {

    private val visibleThreshold = 2
    private var itemCountAtLoad = -1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val itemCount = layoutManager.itemCount
        if (dy > 0 && itemCount != itemCountAtLoad &&
            layoutManager.findLastVisibleItemPosition() >= itemCount - 1 - visibleThreshold
        ) {
            itemCountAtLoad = itemCount
            load()
        }
    }
}
