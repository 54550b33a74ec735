package unnamed

/**
 * The type converters that the listening history's DAO holds; its enums are converted by
 * [ListeningEventRepository.toNotificationSource] and [ListeningEventRepository.toAnalyticsEvent].
 */
class ValueConverters
