package appcontext

import app.di4.BaseApplication

/**
 * Gives the singleton component the application, for every binding that needs a Context.
 */
class AppContextModule(val application: BaseApplication)
