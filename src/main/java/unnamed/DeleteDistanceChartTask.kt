/*
 * Background task body that calls delete on the distance chart DAO of the app database.
 */
package unnamed

import com.mivora.msbtrack.network.database.VtsDatabase
import com.mivora.msbtrack.ui.admin_dashboard.DashboradAdminFragment

import org.jetbrains.anko.AnkoAsyncContext

class DeleteDistanceChartTask(private val fragment: DashboradAdminFragment) :
    Function1<AnkoAsyncContext<DashboradAdminFragment>, Unit> {
    override fun invoke(context: AnkoAsyncContext<DashboradAdminFragment>) {
        // requireActivity throws if the fragment is detached when the task runs.
        val db = VtsDatabase.getInstance(fragment.requireActivity())
        db.distanceChartDao().delete()
    }
}
