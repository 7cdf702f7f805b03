// Stand-in for anko's org.jetbrains.anko.internals.AnkoInternals (not served by any registry): the
// two helpers the app calls to get a view manager's context and apply a theme to it.
package org.jetbrains.anko.internals

import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper
import android.view.ViewGroup
import android.view.ViewManager

object AnkoInternals {
    /** The context of [manager], which must be a ViewGroup. */
    fun getContext(manager: ViewManager): Context = when (manager) {
        is ViewGroup -> manager.context
        else -> throw IllegalArgumentException("$manager is not a ViewGroup")
    }

    /** [ctx] itself for theme 0 or a wrapper this made for that theme, else [ctx] wrapped with [theme]. */
    fun wrapContextIfNeeded(ctx: Context, theme: Int): Context =
        if (theme != 0 && (ctx !is ContextThemeWrapper || ctx.themeResId != theme))
            ContextThemeWrapper(ctx, theme)
        else ctx
}
