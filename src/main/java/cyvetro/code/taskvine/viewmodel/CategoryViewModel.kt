/*
 * Exposes the DAO's stored categories as LiveData and forwards add and delete requests to the DAO
 * inside coroutines that callers do not wait for.
 */
package cyvetro.code.taskvine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

import cyvetro.code.taskvine.model.Category
import cyvetro.code.taskvine.model.CategoryDao

@HiltViewModel
class CategoryViewModel @Inject constructor(
    private val categoryDao: CategoryDao
) : ViewModel() {

    /**
     * Fetched once at construction and never reassigned.
     */
    val categoryList: LiveData<List<Category>> = categoryDao.getAllCategories()

    fun addCategory(name: String) {
        val category = Category(name = name)
        // Work in viewModelScope is cancelled when this ViewModel is cleared.
        viewModelScope.launch {
            categoryDao.upsertCategory(category)
        }
    }

    fun deleteCategory(categoryName: String) {
        viewModelScope.launch {
            // Deletes by name rather than by a Category object.
            categoryDao.deleteCategory(categoryName)
        }
    }
}
