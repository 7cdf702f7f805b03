/*
 * Runs ad selection with the stored config on the holder's manager, which must be non-null.
 */
package unnamed

import androidx.privacysandbox.ads.adservices.adselection.AdSelectionConfig

class SelectAdsLambda(
    private val managerHolder: AdSelectionHolder,
    private val config: AdSelectionConfig
) {

    suspend operator fun invoke(): Any? {
        return managerHolder.manager!!.selectAds(config)
    }
}
