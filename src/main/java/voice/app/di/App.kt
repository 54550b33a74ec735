package voice.app.di

import android.app.Application

/**
 * The application. It builds the app's graph once the component classes it needs are in the
 * build (README, "Not yet built").
 */
class App : Application()
