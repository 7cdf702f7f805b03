/*
 * Runs as a background task body that clears the distance chart table. It reaches the database
 * through the fragment's activity and then deletes through the distance chart DAO.
 */
package unnamed

import com.mivora.msbtrack.network.database.VtsDatabase
import com.mivora.msbtrack.ui.admin_dashboard.DashboradAdminFragmentOld
import org.jetbrains.anko.AnkoAsyncContext

class ClearDistanceChartLambda(val fragment: DashboradAdminFragmentOld): (AnkoAsyncContext<DashboradAdminFragmentOld>) -> Unit {

    override fun invoke(it: AnkoAsyncContext<DashboradAdminFragmentOld>) {
        // requireActivity throws if the fragment is not attached when the task runs.
        val requiredContext = fragment.requireActivity()
        val vtsDao = VtsDatabase.getInstance(requiredContext).distanceChartDao()
        vtsDao.delete()
    }
}
