/*
 * Gives Room access to tasks. The full list comes as LiveData ordered by id, so observers see each
 * insert, update or delete. A lookup by id returns null when the task is missing, and insertTask
 * returns the new row id.
 */
package cyvetro.code.taskvine.model

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface TaskDao {
    @Query("SELECT * FROM tasks ORDER BY id")
    fun getAllTasks(): LiveData<List<Task>>

    @Query("SELECT * FROM tasks WHERE id = :id")
    suspend fun getTaskById(id: Int): Task?

    @Query("SELECT COUNT(*) FROM tasks WHERE isCompleted = 1")
    suspend fun countCompletedTasks(): Int

    @Insert
    suspend fun insertTask(task: Task): Long

    @Update
    suspend fun updateTask(task: Task)

    @Delete
    suspend fun deleteTask(task: Task)
}
