package app.koin

object GlobalKoinContext : KoinContext {
    private var koin: jm.a_2? = null
    private var koinApplication: jm.b_2? = null

    /**
     * Stores the given application and its Koin instance as the global ones.
     * Fails if an application was already started.
     */
    private fun startApplication(application: jm.b_2) {
        if (koin != null) {
            throw nm.d("A Koin Application has already been started")
        } else {
            koinApplication = application
            koin = application.d()
        }
    }

    /**
     * checkNotNull throws IllegalStateException until startKoin has run.
     */
    override fun get(): jm.a_2 {
        return checkNotNull(koin) { "KoinApplication has not been started" }
    }

    override fun startKoin(appDeclaration: jm.b_2.() -> Unit): jm.b_2 =
        synchronized(this) {
            jm.b_2.a().apply {
                startApplication(this)
                appDeclaration()
                c()
            }
        }
}
