package voice.common.navigation

/**
 * Takes navigation commands from view models to the navigation root.
 */
class Navigator
