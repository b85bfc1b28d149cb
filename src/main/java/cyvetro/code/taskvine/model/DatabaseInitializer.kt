package cyvetro.code.taskvine.model

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Prepares the store at start: the first categories when there are none. Also the way into the
 * app's database for code that can't be injected, such as the reminder receiver.
 */
class DatabaseInitializer @Inject constructor(val database: TaskDatabase) {

    fun initialize() {
        CoroutineScope(Dispatchers.IO).launch {
            val categoryDao = database.categoryDao()
            if (categoryDao.countCategories() == 0) {
                listOf("Personal", "Work", "Shopping").forEach { categoryDao.upsertCategory(Category(it)) }
            }
        }
    }
}
