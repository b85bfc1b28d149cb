package cyvetro.code.taskvine.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

data class Achievement(val title: String, val description: String, val requiredTasks: Int)

/**
 * Unlocks each achievement once, when the number of completed tasks reaches its mark; unlocked
 * titles are kept in preferences, so they stay unlocked after a restart.
 */
@Singleton
class AchievementProvider @Inject constructor(@ApplicationContext context: Context) {
    private val preferences = context.getSharedPreferences("achievements", Context.MODE_PRIVATE)

    val achievements = listOf(
        Achievement("First Step", "Complete your first task", 1),
        Achievement("Getting Things Done", "Complete 5 tasks", 5),
        Achievement("Task Master", "Complete 10 tasks", 10),
        Achievement("Unstoppable", "Complete 25 tasks", 25)
    )

    private var unlocked =
        achievements.map { it.title }.filter { preferences.getBoolean(it, false) }.toSet()
    private val _unlockedTitles = MutableLiveData(unlocked)
    val unlockedTitles: LiveData<Set<String>> = _unlockedTitles

    private val _dialogTitle = MutableLiveData<String?>(null)
    val dialogTitle: LiveData<String?> = _dialogTitle

    @Synchronized
    fun checkAchievements(completedTasks: Int) {
        val reached = achievements.filter { completedTasks >= it.requiredTasks && it.title !in unlocked }
        if (reached.isEmpty()) return
        reached.forEach { preferences.edit().putBoolean(it.title, true).apply() }
        unlocked = unlocked + reached.map { it.title }
        _unlockedTitles.postValue(unlocked)
        _dialogTitle.postValue(reached.last().title)
    }

    fun resetDialog() {
        _dialogTitle.value = null
    }
}
