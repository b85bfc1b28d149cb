/*
 * Sets TaskApp's databaseInitializer field from a Dagger Provider. create wraps the provider in an
 * injector, and injectMembers asks it for a DatabaseInitializer on each call and hands that value
 * to the static injectDatabaseInitializer, which can also be used directly when an instance is
 * already at hand.
 */
package cyvetro.code.taskvine;

import dagger.MembersInjector;

import javax.inject.Provider;

import cyvetro.code.taskvine.model.DatabaseInitializer;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
})
public final class TaskApp_MembersInjector implements MembersInjector<TaskApp> {
  private final Provider<DatabaseInitializer> databaseInitializerProvider;

  public TaskApp_MembersInjector(Provider<DatabaseInitializer> databaseInitializerProvider) {
    this.databaseInitializerProvider = databaseInitializerProvider;
  }

  public static MembersInjector<TaskApp> create(
      Provider<DatabaseInitializer> databaseInitializerProvider) {
    return new TaskApp_MembersInjector(databaseInitializerProvider);
  }

  @Override
  public void injectMembers(TaskApp instance) {
    injectDatabaseInitializer(instance, databaseInitializerProvider.get());
  }

  public static void injectDatabaseInitializer(TaskApp instance,
      DatabaseInitializer databaseInitializer) {
    // The field is written directly, so databaseInitializer cannot be private in TaskApp.
    instance.databaseInitializer = databaseInitializer;
  }
}
