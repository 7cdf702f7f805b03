package unnamed

import java.io.IOException
import java.nio.file.FileVisitResult
import java.nio.file.Path

/** Called after a directory is visited; a failure is handed on together with [failureHandler]. */
internal class VisitFailedHandler(
    val failureHandler: Function3<*, *, *, *>,
    val sourceRoot: Path,
    val targetRoot: Path
) : (Path, IOException?) -> FileVisitResult {
  /**
   * No exception means the walk goes on. Otherwise the outcome comes from FileVisitErrors.
   */
  override fun invoke(directory: Path, exception: IOException?): FileVisitResult = when (exception) {
    null -> FileVisitResult.CONTINUE
    else -> FileVisitErrors.onVisitFailed(failureHandler, sourceRoot, targetRoot, directory, exception)
  }
}
