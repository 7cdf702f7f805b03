/*
 * Handles a click in a dropdown list on one of several screens, where the constructor's
 * activityType picks which activity class the stored activity is cast to and which of its fields
 * change. Vehicle-filter screens write the chosen text into their input field. They then rebuild
 * their report RecyclerView with a fresh layout manager and list adapter, over either a whole
 * record list or a pickedRecords list holding one matching record. Category and trip screens only
 * store the id of the clicked dropdown entry. Each branch reads and writes state owned by its
 * activity, so those lists must be filled before a click arrives.
 */
package unnamed

import android.util.Log
import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.RC.RCMasterActivity
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.RC.RcbookListAdapter
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.fitness.FitnessListAdapter
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.fitness.FitnessMasterActivity
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.fitness.edit.FitnessMasterEditActivity
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.insurance.InsuranceListAdapter
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.insurance.InsuranceMasterActivity
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.permit.PermitListAdapter
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.permit.PermitMasterActivity
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.puc.PUCListAdapter
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.puc.PucMasterActivity
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.speedgov.SpeedListAdapter
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.speedgov.SpeedMasterActivity
import com.mivora.msbtrack.ui.base.BaseActivity
import com.mivora.msbtrack.ui.trip.AddTripAdminAct
import com.mivora.msbtrack.ui.trip.EditTripAdminAct
import com.mivora.msbtrack.util.AppConstants

/**
 * activity must be an instance of the class that matches activityType: 0 RCMasterActivity, 1
 * FitnessMasterActivity, 2 FitnessMasterEditActivity, 3 InsuranceMasterActivity, 4
 * PermitMasterActivity, 5 PucMasterActivity, 6 SpeedMasterActivity, 7 AddTripAdminAct, and
 * anything else EditTripAdminAct. A mismatch throws ClassCastException on the first click.
 */
class DropdownItemClickListener(val activity: BaseActivity<*>, val activityType: Int) : AdapterView.OnItemClickListener {

    /**
     * position indexes the adapter's items and, for type 2, type 7 and the else branch, the
     * activity's own dropdown lists, so those lists must be in the same order as the adapter. view
     * and id are not used.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (activityType) {
            0 -> {
                val act = activity as RCMasterActivity
                // parent must not be null and the adapter's items must be Strings, or the !! or
                // the cast throws before anything is changed.
                val selected = parent!!.adapter.getItem(position) as String
                // setText runs before the search, so the field shows the choice even when no
                // record matches below.
                act.auto_vehicle!!.setText(selected)

                // Only the exact string "All" counts here. "all" or "ALL" falls through to the
                // vehicle search and matches nothing unless a record has that name.
                if (selected == "All") {
                    // set particular adapter

                    if (act.recylerview_reports != null) {
                        act.recylerview_reports!!.layoutManager =
                            LinearLayoutManager(act, RecyclerView.VERTICAL, false)
                    }
                    // The full list records backs the adapter directly.
                    val adapter = RcbookListAdapter(act.records).also { it.setItemClickListener(act) }
                    // setAdapter replaces the whole adapter, so the item click listener has to be
                    // set again on each new adapter, as the also block does.
                    act.recylerview_reports!!.setAdapter(adapter)
                } else {
                    // Linear scan of records by vehicleName that does not stop at the first hit.
                    // With names A, B, A and the selection A, the third record is the one left in
                    // pickedRecords.
                    val records = act.records
                    // An empty records list, or one where no name matches, leaves pickedRecords,
                    // recordsCopy and the current adapter as they were.
                    if (records.count() > 0) {
                        for (i in records.indices) {
                            try {
                                if (records[i].vehicleName == selected) {
                                    // Clearing before adding keeps pickedRecords at exactly one
                                    // record. recordsCopy is cleared too, so it is empty after any
                                    // successful match.
                                    act.pickedRecords.clear()
                                    act.recordsCopy.clear()
                                    act.pickedRecords.addAll(listOf(records[i]))

                                    if (act.recylerview_reports != null) {
                                        act.recylerview_reports!!.layoutManager =
                                            LinearLayoutManager(act, RecyclerView.VERTICAL, false)
                                    }
                                    // A new adapter is built over pickedRecords on every match
                                    // rather than updating the old one.
                                    val adapter = RcbookListAdapter(act.pickedRecords).also { it.setItemClickListener(act) }
                                    act.recylerview_reports!!.setAdapter(adapter)
                                }
                            } catch (e: Exception) {
                                // Any exception thrown while handling one record is caught and
                                // dropped, so the scan carries on with the next index and nothing
                                // is reported.
                                e.toString()
                            }

                        }
                    }
                }

            }
            1 -> {
                // Fitness uses getRecyclerViewReports() without a null check. It passes the
                // fitness model and the activity itself to the adapter rather than setting a click
                // listener.
                val act = activity as FitnessMasterActivity
                val selected = parent!!.adapter.getItem(position) as String
                act.autoVehicle!!.setText(selected)

                // The text is lowercased with AppConstants.DEFAULT_LOCAL before comparing, so
                // "All", "ALL" or "all" all show the whole list records.
                if (selected.lowercase(AppConstants.DEFAULT_LOCAL) == "all") {
                    act.getRecyclerViewReports().layoutManager = LinearLayoutManager(act, RecyclerView.VERTICAL, false)
                    act.getRecyclerViewReports().setAdapter(FitnessListAdapter(act.records, act.getFitnessModel(), act))
                } else {
                    val records = act.records
                    if (records.count() > 0) {
                        for (i in records.indices) {
                            try {
                                // Matches on VEHICLE_NAME with an exact, case-sensitive compare,
                                // even though the "all" test above ignores case.
                                if (records[i].VEHICLE_NAME == selected) {
                                    act.pickedRecords.clear()
                                    act.recordsCopy.clear()
                                    act.pickedRecords.addAll(listOf(records[i]))

                                    act.getRecyclerViewReports()
                                        .setLayoutManager(LinearLayoutManager(act, RecyclerView.VERTICAL, false))
                                    act.getRecyclerViewReports()
                                        .setAdapter(FitnessListAdapter(act.pickedRecords, act.getFitnessModel(), act))
                                }
                            } catch (e: Exception) {
                                e.toString()
                            }

                        }
                    }
                }
            }
            2 -> {
                val act = activity as FitnessMasterEditActivity
                // Only the position is used, to index fitnessModel.CATEGORY_DROPDOWN, so that list
                // must line up with the dropdown's items. A null list throws via !!, and an
                // out-of-range position throws IndexOutOfBoundsException.
                act.selectedCategoryId = act.fitnessModel.CATEGORY_DROPDOWN!![position].ID
            }
            3 -> {
                // Insurance matches on vehiclenumber rather than a name field, so a record is
                // found only when the dropdown entry equals its vehiclenumber.
                val act = activity as InsuranceMasterActivity
                val selected = parent!!.adapter.getItem(position) as String
                act.auto_vehicle!!.setText(selected)

                // As for type 0, only the exact "All" shows records in full.
                if (selected == "All") {
                    if (act.recylerview_reports != null) {
                        act.recylerview_reports!!.layoutManager =
                            LinearLayoutManager(act, RecyclerView.VERTICAL, false)
                    }
                    // As in type 0, the "All" choice is backed by the full records list.
                    val adapter = InsuranceListAdapter(act.records).also { it.setItemClickListener(act) }
                    act.recylerview_reports!!.setAdapter(adapter)
                } else {
                    val records = act.records
                    if (records.count() > 0) {
                        for (i in records.indices) {
                            try {
                                if (records[i].vehiclenumber == selected) {
                                    act.pickedRecords.clear()
                                    act.recordsCopy.clear()
                                    act.pickedRecords.addAll(listOf(records[i]))

                                    if (act.recylerview_reports != null) {
                                        act.recylerview_reports!!.layoutManager =
                                            LinearLayoutManager(act, RecyclerView.VERTICAL, false)
                                    }
                                    val adapter = InsuranceListAdapter(act.pickedRecords).also { it.setItemClickListener(act) }
                                    act.recylerview_reports!!.setAdapter(adapter)
                                }
                            } catch (e: Exception) {
                                e.toString()
                            }

                        }
                    }
                }
            }
            4 -> {
                val act = activity as PermitMasterActivity
                val selected = parent!!.adapter.getItem(position) as String
                act.auto_vehicle!!.setText(selected)

                // Only the exact "All" shows recordsCopy.
                if (selected == "All") {
                    if (act.recylerview_reports != null) {
                        act.recylerview_reports!!.layoutManager =
                            LinearLayoutManager(act, RecyclerView.VERTICAL, false)
                    }
                    val adapter = PermitListAdapter(act.recordsCopy).also { it.setItemClickListener(act) }
                    act.recylerview_reports!!.setAdapter(adapter)
                } else {
                    // Searches records. The single match goes into pickedRecords, which backs the new
                    // adapter.
                    val records = act.records
                    if (records.count() > 0) {
                        for (i in records.indices) {
                            try {
                                if (records[i].vehicleName == selected) {
                                    act.pickedRecords.clear()
                                    act.recordsCopy.clear()
                                    act.pickedRecords.addAll(listOf(records[i]))

                                    if (act.recylerview_reports != null) {
                                        act.recylerview_reports!!.layoutManager =
                                            LinearLayoutManager(act, RecyclerView.VERTICAL, false)
                                    }
                                    val adapter = PermitListAdapter(act.pickedRecords).also { it.setItemClickListener(act) }
                                    act.recylerview_reports!!.setAdapter(adapter)
                                }
                            } catch (e: Exception) {
                                e.toString()
                            }

                        }
                    }
                }
            }
            5 -> {
                val act = activity as PucMasterActivity
                // PUC mirrors type 1: a lowercased "all" check, no null check on the RecyclerView,
                // and an adapter given the PUC model and the activity.
                val selected = parent!!.adapter.getItem(position) as String
                act.autoVehicle!!.setText(selected)

                // Lowercased comparison as on the fitness screen, so any casing of "all" shows records.
                if (selected.lowercase(AppConstants.DEFAULT_LOCAL) == "all") {
                    act.getRecyclerViewReports().layoutManager = LinearLayoutManager(act, RecyclerView.VERTICAL, false)
                    act.getRecyclerViewReports().setAdapter(PUCListAdapter(act.records, act.getPucModel(), act))
                } else {
                    val records = act.records
                    if (records.count() > 0) {
                        for (i in records.indices) {
                            try {
                                // Exact, case-sensitive match on VEHICLE_NAME, where the last
                                // matching record wins.
                                if (records[i].VEHICLE_NAME == selected) {
                                    act.pickedRecords.clear()
                                    act.recordsCopy.clear()
                                    act.pickedRecords.addAll(listOf(records[i]))

                                    act.getRecyclerViewReports()
                                        .setLayoutManager(LinearLayoutManager(act, RecyclerView.VERTICAL, false))
                                    act.getRecyclerViewReports()
                                        .setAdapter(PUCListAdapter(act.pickedRecords, act.getPucModel(), act))
                                }
                            } catch (e: Exception) {
                                e.toString()
                            }

                        }
                    }
                }
            }
            6 -> {
                // The speed screen follows type 4: "All" shows recordsCopy, and a vehicle match
                // fills pickedRecords after clearing both lists.
                val act = activity as SpeedMasterActivity
                val selected = parent!!.adapter.getItem(position) as String
                act.auto_vehicle!!.setText(selected)

                if (selected == "All") {
                    if (act.recylerview_reports != null) {
                        act.recylerview_reports!!.layoutManager =
                            LinearLayoutManager(act, RecyclerView.VERTICAL, false)
                    }
                    val adapter = SpeedListAdapter(act.recordsCopy).also { it.setItemClickListener(act) }
                    act.recylerview_reports!!.setAdapter(adapter)
                } else {
                    // Searches records. The single match goes into pickedRecords, which backs the new
                    // adapter.
                    val records = act.records
                    if (records.count() > 0) {
                        for (i in records.indices) {
                            try {
                                if (records[i].vehicleName == selected) {
                                    act.pickedRecords.clear()
                                    act.recordsCopy.clear()
                                    act.pickedRecords.addAll(listOf(records[i]))

                                    if (act.recylerview_reports != null) {
                                        act.recylerview_reports!!.layoutManager =
                                            LinearLayoutManager(act, RecyclerView.VERTICAL, false)
                                    }
                                    val adapter = SpeedListAdapter(act.pickedRecords).also { it.setItemClickListener(act) }
                                    act.recylerview_reports!!.setAdapter(adapter)
                                }
                            } catch (e: Exception) {
                                e.toString()
                            }

                        }
                    }
                }
            }
            7 -> {
                val act = activity as AddTripAdminAct
                // The id of the clicked dropDownML entry is stored in lastTimestamp, so dropDownML
                // must be non-null and in the adapter's order.
                act.lastTimestamp = act.dropDownML!![position].id
                // Logs at error level under the tag "countryID" and changes no state.
                Log.e("countryID", act.dropDownML!![position].id.toString())
            }
            else -> {
                // Every activityType other than 0 to 7, negative values included, lands here and
                // is cast to EditTripAdminAct.
                val act = activity as EditTripAdminAct
                // Stores the clicked entry's id as vehicleId, indexing dropDownList by position
                // the same way type 7 does.
                act.vehicleId = act.dropDownList!![position].id
                Log.e("countryID", act.dropDownList!![position].id.toString())
            }
        }
    }
}
