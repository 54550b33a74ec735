package unnamed

/**
 * The companion of [AddContentAction].
 */
class AddContentActionCompanion
