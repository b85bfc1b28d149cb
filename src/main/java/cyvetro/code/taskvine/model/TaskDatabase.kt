/*
 * Declares the Room database at schema version 1, holding the tasks and categories tables; both
 * DAOs come from here.
 */
package cyvetro.code.taskvine.model

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [Task::class, Category::class], version = 1, exportSchema = false)
abstract class TaskDatabase : RoomDatabase() {
    abstract fun taskDao(): TaskDao
    abstract fun categoryDao(): CategoryDao
}
