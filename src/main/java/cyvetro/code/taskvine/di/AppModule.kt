/*
 * Tells Hilt how to build the app-wide Room database and Firebase auth, each once per application.
 * It hands out both DAOs from that one database, so every injected DAO shares the same database
 * instance.
 */
package cyvetro.code.taskvine.di

import android.content.Context
import androidx.room.Room
import com.google.firebase.auth.FirebaseAuth
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import cyvetro.code.taskvine.model.CategoryDao
import cyvetro.code.taskvine.model.TaskDao
import cyvetro.code.taskvine.model.TaskDatabase

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /**
     * The file name fixes where the data lives on the device; a different name would open a new,
     * empty database.
     */
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): TaskDatabase =
        Room.databaseBuilder(context, TaskDatabase::class.java, "taskvine.db").build()

    @Provides
    fun provideTaskDao(database: TaskDatabase): TaskDao = database.taskDao()

    @Provides
    fun provideCategoryDao(database: TaskDatabase): CategoryDao = database.categoryDao()

    @Provides
    @Singleton
    fun provideFirebaseAuth(): FirebaseAuth = FirebaseAuth.getInstance()
}
