package unnamed

import android.content.Intent
import voice.common.navigation.Destination

/**
 * A screen of the app's own, shown from the back stack; any of them can be its root.
 */
interface LayoutRoot : Destination

typealias ComposeDestination = LayoutRoot

/** An activity to start, such as the system's settings. */
data class ActivityDestination(val intent: Intent) : Destination

/** The system's request to ignore battery optimisations for this app. */
data object BatterySettings : Destination

/** A web page, opened by the browser. */
data class WebsiteDestination(val url: String) : Destination

/** The library, the root of the back stack once onboarding is done. */
data object LibraryRoute : LayoutRoot

/** The onboarding step that explains how the library is filled. */
data object OnboardingExplanationRoute : OnboardingStep

/** The last onboarding step before the first folder is added. */
data object OnboardingCompletionRoute : OnboardingStep

/** The settings' list of rows. */
data object SettingsRoute : LayoutRoot

/** The support screen: the supporter tier and the store's prices. */
data object SupportVoiceRoute : LayoutRoot

/** What a settings row opens, by the row's key. */
data class SettingsDetailRoute(val key: String) : LayoutRoot

/** The library's search. */
data object BookSearchRoute : LayoutRoot

/** The bookmarks of a book. */
data class BookmarkRoute(val bookId: voice.common.BookId) : LayoutRoot
