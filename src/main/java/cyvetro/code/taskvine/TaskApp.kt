package cyvetro.code.taskvine

import android.app.Application
import androidx.work.Configuration
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Inject
import cyvetro.code.taskvine.model.DatabaseInitializer

/**
 * Builds the Hilt component by hand (no Hilt_ base class is generated here) and injects itself.
 * WorkManager, which Glance uses to update the widget, is configured on demand from here.
 */
class TaskApp : Application(), GeneratedComponentManagerHolder, Configuration.Provider {
    @Inject
    lateinit var databaseInitializer: DatabaseInitializer

    private val componentManager = ApplicationComponentManager {
        DaggerTaskApp_HiltComponents_SingletonC.builder()
            .applicationContextModule(ApplicationContextModule(this))
            .build()
    }

    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        (generatedComponent() as TaskApp_GeneratedInjector).injectTaskApp(this)
        super.onCreate()
        databaseInitializer.initialize()
    }
}
