/*
 * Hosts the whole Compose UI in one activity and connects it to Hilt. Field injection runs from a
 * context-available listener, which ComponentActivity fires inside super.onCreate, and view models
 * come from Hilt's activity factory. onCreate then prepares the saved-state holder and reads the
 * stored theme and welcome flag. It builds a navigation host with welcome, home and profile routes
 * under a bottom bar that is hidden on the welcome route. The three view models and
 * achievementProvider are shared by every route, and the theme lives in Compose state that the
 * profile screen updates.
 */
package cyvetro.code.taskvine

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Inject
import cyvetro.code.taskvine.helpers.PreferenceHelper
import cyvetro.code.taskvine.helpers.localCustomColors
import cyvetro.code.taskvine.ui.component.BottomNavigationItem
import cyvetro.code.taskvine.ui.screens.HomeScreen
import cyvetro.code.taskvine.ui.screens.ProfileScreen
import cyvetro.code.taskvine.ui.screens.WelcomeScreen
import cyvetro.code.taskvine.ui.theme.TaskVineTheme
import cyvetro.code.taskvine.viewmodel.AchievementProvider
import cyvetro.code.taskvine.viewmodel.AuthViewModel
import cyvetro.code.taskvine.viewmodel.CategoryViewModel
import cyvetro.code.taskvine.viewmodel.TaskViewModel

/**
 * Does by hand what Hilt's generated base activity would: injects from the activity component
 * and hands out the Hilt view models.
 */
class MainActivity : ComponentActivity(), GeneratedComponentManagerHolder {
    /**
     * Set by the injector from the listener registered in init, so it is readable only after
     * super.onCreate has run; reading it earlier throws because the lateinit is still unset.
     */
    @Inject
    lateinit var achievementProvider: AchievementProvider

    /**
     * Lazy, so the manager is created on first use, once the activity exists; the injector cast in
     * init and the view model factory both read the component it holds.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }
    /**
     * Set in onCreate and cleared in onDestroy; it stays null until onCreate has run.
     */
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    /**
     * Created on first access through defaultViewModelProviderFactory below, so Hilt builds them;
     * each is one instance per activity view model store and is shared by all routes.
     */
    private val taskViewModel: TaskViewModel by viewModels()
    private val categoryViewModel: CategoryViewModel by viewModels()
    private val authViewModel: AuthViewModel by viewModels()

    /**
     * These route strings must match the composable routes in the NavHost, because each item's
     * selected state compares them with the current route.
     */
    private val bottomNavigationItems = listOf(
        BottomNavigationItem("Home", Icons.Filled.Home, "home"),
        BottomNavigationItem("Profile", Icons.Filled.Person, "profile")
    )

    /**
     * Registered in init so that injection happens during super.onCreate, before setContent reads
     * achievementProvider.
     */
    init {
        addOnContextAvailableListener {
            (generatedComponent() as MainActivity_GeneratedInjector).injectMainActivity(this)
        }
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the superclass factory in Hilt's, so Hilt-annotated view models get their injected
     * constructors and other view models still fall back to the default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The holder must be valid before the first view model is created; when it reports
        // invalid, it is given the activity's default creation extras so saved-state handles can
        // be built from them.
        savedStateHandleHolder = componentManager.savedStateHandleHolder.also {
            if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras)
        }
        val preferenceHelper = PreferenceHelper(this)
        setContent {
            // Seeded once from preferences; after that it changes only through onThemeChanged,
            // which updates this state and the stored value together, so the new theme draws
            // without a restart.
            var theme by remember { mutableStateOf(preferenceHelper.getTheme()) }
            // Remembered, so the start route is fixed for the life of this NavHost; setting the
            // welcome flag later does not move an existing graph.
            val startDestination = remember {
                if (preferenceHelper.isWelcomeScreenShown()) "home" else "welcome"
            }
            TaskVineTheme(theme) {
                val navController = rememberNavController()
                // Null until the first back stack entry exists; the bar stays hidden then, as it
                // does on the welcome route.
                val route = navController.currentBackStackEntryAsState().value?.destination?.route
                Scaffold(bottomBar = {
                    if (route != null && route != "welcome") {
                        NavigationBar(containerColor = localCustomColors.current.secondaryBackground) {
                            bottomNavigationItems.forEach { item ->
                                NavigationBarItem(
                                    selected = route == item.route,
                                    onClick = {
                                        navController.navigate(item.route) {
                                            // Popping to home keeps only home below the chosen
                                            // tab, and launchSingleTop avoids a second copy of a
                                            // tab that is already on top. Example: home, then
                                            // profile, then home again leaves just home on the
                                            // stack.
                                            popUpTo("home")
                                            launchSingleTop = true
                                        }
                                    },
                                    icon = { Icon(item.icon, contentDescription = item.name) },
                                    label = { Text(item.name) }
                                )
                            }
                        }
                    }
                }) { padding ->
                    NavHost(navController, startDestination, Modifier.padding(padding)) {
                        // Each route receives the activity's view models rather than
                        // per-destination ones, so task lists and auth state persist across tab
                        // switches.
                        composable("welcome") { WelcomeScreen(authViewModel, navController) }
                        composable("home") {
                            HomeScreen(taskViewModel, categoryViewModel, achievementProvider)
                        }
                        composable("profile") {
                            // Theme choices flow up through onThemeChanged into the theme state
                            // above, and logout is passed as a reference to the view model's
                            // signOut.
                            ProfileScreen(
                                taskViewModel = taskViewModel,
                                authViewModel = authViewModel,
                                achievementProvider = achievementProvider,
                                navController = navController,
                                onThemeChanged = {
                                    theme = it
                                    preferenceHelper.setTheme(it)
                                },
                                onLogout = authViewModel::signOut
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Releases the creation extras the holder kept since onCreate; the safe call skips this if
     * onCreate never set it.
     */
    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }
}
