package unnamed

import com.mivora.msbtrack.ui.travelsummary.TravelSummaryActivity

/**
 * Posted by the summary list's scroll listener: kind 0 loads the next page (pageNo was already
 * advanced by the caller).
 */
class DelayedLoadTask(private val activity: TravelSummaryActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            else -> activity.loadSummaryReport()
        }
    }
}
