/*
 * Lists thirteen fixed source constants; their declaration order sets their ordinals.
 */
package unnamed;

public enum NotificationSource {
    App,
    Widget,
    Notification,
    Headset,
    Bluetooth,
    Car,
    Watch,
    OtherApp,
    AudioFocus,
    Unplugged,
    SleepTimer,
    Unknown,
    OtherDevice
}
