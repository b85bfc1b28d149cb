/*
 * Describes one task row in Room. An id of 0 lets the database assign an id on insert, and
 * isNotified records that a reminder was posted.
 */
package cyvetro.code.taskvine.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tasks")
data class Task(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val titleTask: String,
    val plotTask: String = "",
    val category: String = "",
    // Epoch milliseconds; null means no reminder.
    val reminderTime: Long? = null,
    val isCompleted: Boolean = false,
    val isNotified: Boolean = false,
    val userId: Int = 0
)
