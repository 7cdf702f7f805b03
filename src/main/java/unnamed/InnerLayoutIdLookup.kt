package unnamed

/**
 * Data binding's layout tag to layout id table for DataBinderMapperImpl.getLayoutId. The app has
 * no data-binding layouts (layoutIdLookup is empty too), so it holds no entries.
 */
object InnerLayoutIdLookup {
    @JvmField
    val sKeys: HashMap<String, Int> = HashMap(0)
}
