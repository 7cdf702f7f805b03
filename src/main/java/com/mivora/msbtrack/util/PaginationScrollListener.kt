package com.mivora.msbtrack.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PaginationScrollListener(var layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val thresholdItem = 10

        // onScrolled fires repeatedly, so isLoading must turn true before the next event or loads
        // repeat.
        if (!isLoading && !isLastPage) {
            // Within 10 items of the end: 5 visible from position 20 of 30 gives 25 ≥ 20, so it
            // loads.
            if ((visibleItemCount + firstVisibleItemPosition) >= (totalItemCount - thresholdItem)
                && firstVisibleItemPosition > 0
            ) {
                loadMoreItems()
            }
        }
    }

    abstract fun loadMoreItems()
    abstract val totalPageCount: Int
    abstract val isLastPage: Boolean
    abstract val isLoading: Boolean
}
