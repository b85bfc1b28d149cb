/*
 * Contract that SingletonC implements so the root component can inject TaskApp.
 */
package cyvetro.code.taskvine;

public interface TaskApp_GeneratedInjector {
  void injectTaskApp(TaskApp taskApp);
}
