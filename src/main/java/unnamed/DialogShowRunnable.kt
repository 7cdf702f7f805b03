/*
 * The work is packaged as a Runnable so it can be posted and run later. The variant given at
 * construction has no effect on the outcome.
 */
package unnamed

import com.mivora.msbtrack.ui.setting.SettingFragment

/**
 * Shows the loading dialog of [fragment] and restarts the app; every variant
 * does the same.
 */
public class DialogShowRunnable(
  @JvmField val fragment: SettingFragment,
  @JvmField val variant: Int,
) : Runnable {
  /**
   * Every branch runs the same two calls in the same order.
   */
  public override fun run() {
      when (variant) {
        0 -> {
          SettingFragment.DEFAULT_FLAG
          // The dialog is shown first so it is on screen while restartApp runs. When loadingDialog
          // is null, only the restart happens.
          fragment.loadingDialog?.show()
          fragment.restartApp()
        }
        1 -> {
          SettingFragment.DEFAULT_FLAG
          fragment.loadingDialog?.show()
          fragment.restartApp()
        }
        2 -> {
          SettingFragment.DEFAULT_FLAG
          fragment.loadingDialog?.show()
          fragment.restartApp()
        }
        3 -> {
          SettingFragment.DEFAULT_FLAG
          fragment.loadingDialog?.show()
          fragment.restartApp()
        }
        4 -> {
          SettingFragment.DEFAULT_FLAG
          fragment.loadingDialog?.show()
          fragment.restartApp()
        }
        5 -> {
          SettingFragment.DEFAULT_FLAG
          fragment.loadingDialog?.show()
          fragment.restartApp()
        }
        6 -> {
          SettingFragment.DEFAULT_FLAG
          fragment.loadingDialog?.show()
          fragment.restartApp()
        }
        7 -> {
          SettingFragment.DEFAULT_FLAG
          fragment.loadingDialog?.show()
          fragment.restartApp()
        }
        8 -> {
          SettingFragment.DEFAULT_FLAG
          fragment.loadingDialog?.show()
          fragment.restartApp()
        }
        else -> {
          // This branch catches negative variants and any variant above 8.
          SettingFragment.DEFAULT_FLAG
          fragment.loadingDialog?.show()
          fragment.restartApp()
        }
      }
  }
}
