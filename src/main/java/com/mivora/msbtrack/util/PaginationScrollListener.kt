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

    protected abstract fun loadMoreItems()

    // Screens give each of these either as a property or as a function; each form reads the
    // other, so a screen overrides one of them. Both carry their own JVM names, so either form can
    // be overridden.
    @Suppress("INAPPLICABLE_JVM_NAME")
    open val totalPageCount: Int @JvmName("totalPageCountValue") get() = getTotalPageCount()
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("totalPageCountFunction")
    open fun getTotalPageCount(): Int = totalPageCount

    @Suppress("INAPPLICABLE_JVM_NAME")
    open val isLastPage: Boolean @JvmName("isLastPageValue") get() = isLastPage()
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("isLastPageFunction")
    open fun isLastPage(): Boolean = isLastPage

    @Suppress("INAPPLICABLE_JVM_NAME")
    open val isLoading: Boolean @JvmName("isLoadingValue") get() = isLoading()
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("isLoadingFunction")
    open fun isLoading(): Boolean = isLoading
}
