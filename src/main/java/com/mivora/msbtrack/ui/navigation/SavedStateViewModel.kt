/*
 * A view's saved state that carries a loading flag along with its parent's state.
 */
package com.mivora.msbtrack.ui.navigation

import android.os.Parcelable
import android.view.View
import kotlinx.parcelize.Parcelize

@Parcelize
class SavedStateViewModel(
    val superSavedState: Parcelable?,
    val loading: Boolean
) : View.BaseSavedState(superSavedState),
    Parcelable
