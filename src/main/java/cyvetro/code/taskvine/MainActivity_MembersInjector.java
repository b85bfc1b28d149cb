/*
 * Sets MainActivity's achievementProvider field from a Dagger Provider. injectMembers fetches one
 * value with get() on each call and passes it to the static injectAchievementProvider, which does
 * the write and can also be called without an injector instance.
 */
package cyvetro.code.taskvine;

import dagger.MembersInjector;

import javax.inject.Provider;

import cyvetro.code.taskvine.viewmodel.AchievementProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AchievementProvider> achievementProvider;

  public MainActivity_MembersInjector(Provider<AchievementProvider> achievementProvider) {
    this.achievementProvider = achievementProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<AchievementProvider> achievementProvider) {
    return new MainActivity_MembersInjector(achievementProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectAchievementProvider(instance, achievementProvider.get());
  }

  public static void injectAchievementProvider(
      MainActivity instance, AchievementProvider achievementProvider) {
    // The field is assigned directly, so it cannot be private in MainActivity.
    instance.achievementProvider = achievementProvider;
  }
}
