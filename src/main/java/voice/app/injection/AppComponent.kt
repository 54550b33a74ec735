package voice.app.injection

/**
 * The app's graph; [DaggerAppComponent.AppComponentImpl] builds it.
 */
interface AppComponent
