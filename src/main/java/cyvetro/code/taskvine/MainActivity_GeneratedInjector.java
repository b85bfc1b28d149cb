/*
 * Contract that ActivityC implements so the activity component can inject MainActivity.
 */
package cyvetro.code.taskvine;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
