/*
 * Holds the state of a suspended SettingsCache call. On resume it saves the result, sets the
 * label's sign bit and re-enters cache.a with null arguments and itself, so the call continues
 * from where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.google.firebase.sessions.settings.SettingsCache

public class SettingsCacheContinuation(
  @org.jetbrains.annotations.NotNull private val cache: com.google.firebase.sessions.settings.SettingsCache,
  continuation: kotlin.coroutines.Continuation<kotlin.Any?>?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(continuation) {

  var result: kotlin.Any? = null

  var label: Int = 0

  @org.jetbrains.annotations.Nullable
  public override fun invokeSuspend(@org.jetbrains.annotations.NotNull `$result`: Result<kotlin.Any?>): kotlin.Any? {
    result = `$result`.value
    label = label or Int.MIN_VALUE
    return cache.a(null, null, this)
  }
}
