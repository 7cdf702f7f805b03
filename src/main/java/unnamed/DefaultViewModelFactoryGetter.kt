package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the default view model provider factory of [fragment].
 *
 * @param fragment Holds the [fragment] to get default view model provider factory.
 */
class DefaultViewModelFactoryGetter(val fragment: Fragment) : (() -> ViewModelProvider.Factory) {
    /** get default view model provider factory. */
    override fun invoke() = fragment.defaultViewModelProviderFactory
}
