// Stand-in for anko's view and context helpers (org.jetbrains.anko: backgroundColor,
// backgroundDrawable, imageResource, setBackgroundColorResource, setTextColorResource, toast,
// locationManager); anko is not served by any registry.
package org.jetbrains.anko

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

/** The view's background color; reads 0 when the background is not a plain color. */
var View.backgroundColor: Int
    get() = (background as? ColorDrawable)?.color ?: 0
    set(value) = setBackgroundColor(value)

var View.backgroundDrawable: Drawable?
    get() = background
    set(value) { background = value }

/** Sets the image from a resource; an ImageView does not keep the id, so there is nothing to read. */
var ImageView.imageResource: Int
    get() = throw UnsupportedOperationException("imageResource has no getter")
    set(value) = setImageResource(value)

fun View.setBackgroundColorResource(colorId: Int) = setBackgroundColor(context.getColor(colorId))

fun TextView.setTextColorResource(colorId: Int) = setTextColor(context.getColor(colorId))

/** Shows [message] in a short toast. */
fun Context.toast(message: CharSequence): Toast =
    Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }

val Context.locationManager: LocationManager
    get() = getSystemService(Context.LOCATION_SERVICE) as LocationManager
