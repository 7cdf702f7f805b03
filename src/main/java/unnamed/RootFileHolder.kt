/*
 * Holds a root File given at construction, while each subclass decides what rootFile returns.
 */
package unnamed

import java.io.File

abstract class RootFileHolder(
  val root: File
) {
  abstract val rootFile: File
}
