package voice.common.navigation

/**
 * Where the navigator can go: a screen on the back stack, or something outside the app.
 */
interface Destination
