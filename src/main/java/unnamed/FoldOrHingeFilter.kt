/*
 * Predicate that keeps only sidecar display features whose type is fold or hinge; invoke delegates
 * to isFoldOrHinge, which can also be called directly.
 */
package unnamed

import androidx.window.sidecar.SidecarDisplayFeature

public object FoldOrHingeFilter : Function1<SidecarDisplayFeature, kotlin.Boolean> {

  public override operator fun invoke(it: androidx.window.sidecar.SidecarDisplayFeature): kotlin.Boolean {
    return isFoldOrHinge(it)
  }

  public fun isFoldOrHinge(it: androidx.window.sidecar.SidecarDisplayFeature): kotlin.Boolean {
    return it.type == SidecarDisplayFeature.TYPE_FOLD || it.type == SidecarDisplayFeature.TYPE_HINGE
  }
}
