/*
 * Declares the Dagger component tree for the app. SingletonC is the root, and each subcomponent
 * hangs under its parent through a small module that names it in subcomponents and binds its
 * Builder to a Hilt builder interface. Read through those module lists, the tree runs from
 * SingletonC to ActivityRetainedC and ServiceC, from ActivityRetainedC to ActivityC and
 * ViewModelC, from ActivityC to FragmentC and ViewC, and from FragmentC to ViewWithFragmentC. App
 * bindings enter at the root through AppModule, and each view model's KeyModule and BindsModule
 * are split between ActivityRetainedC and ViewModelC.
 */
package cyvetro.code.taskvine;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import cyvetro.code.taskvine.di.AppModule;
import cyvetro.code.taskvine.viewmodel.AuthViewModel_HiltModules;
import cyvetro.code.taskvine.viewmodel.CategoryViewModel_HiltModules;
import cyvetro.code.taskvine.viewmodel.TaskViewModel_HiltModules;

/**
 * A collection of Components used in this Application.
 */
public final class TaskApp_HiltComponents {
  /**
   * Private, so the class serves only as a namespace for the nested types.
   */
  private TaskApp_HiltComponents() {
  }

  /**
   * Leaf of the tree, installed by FragmentC through ViewWithFragmentCBuilderModule; with no
   * modules of its own it sees only bindings from FragmentC and above.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Extending the Hilt builder interface is what lets the matching builder module bind this
     * builder to the type Hilt asks for; every Builder below follows the same pattern.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * FragmentC owns ViewWithFragmentC, and its two entry point interfaces let Hilt pull the default
   * view model factory and that child's builder out of a fragment's component.
   */
  @Subcomponent(
      modules =       {
          TaskApp_HiltComponents.ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC through ViewCBuilderModule; it reuses the activity's bindings for views
   * that are not tied to a fragment.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC through ViewModelCBuilderModule. The three BindsModule entries and
   * the Hilt view model module supply the bindings that HiltViewModelFactory reads through
   * ViewModelFactoriesEntryPoint, while the matching KeyModule entries sit in ActivityRetainedC.
   */
  @Subcomponent(
      modules =       {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          AuthViewModel_HiltModules.BindsModule.class,
          CategoryViewModel_HiltModules.BindsModule.class,
          TaskViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC that owns FragmentC and ViewC through their builder modules;
   * implementing MainActivity_GeneratedInjector is what gives it injectMainActivity.
   */
  @Subcomponent(
      modules =       {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          TaskApp_HiltComponents.FragmentCBuilderModule.class,
          TaskApp_HiltComponents.ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, MainActivity_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Scoped with ActivityRetainedScoped, so bindings with that scope are shared by every ActivityC
   * and ViewModelC built from one instance. It also holds the lifecycle and SavedStateHandle
   * modules and exposes the ActivityC builder through an entry point.
   */
  @Subcomponent(
      modules =       {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          TaskApp_HiltComponents.ActivityCBuilderModule.class,
          TaskApp_HiltComponents.ViewModelCBuilderModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          AuthViewModel_HiltModules.KeyModule.class,
          CategoryViewModel_HiltModules.KeyModule.class,
          TaskViewModel_HiltModules.KeyModule.class
      }
  )
  @dagger.hilt.android.scopes.ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Direct child of SingletonC through ServiceCBuilderModule; it installs no modules, so services
   * see only bindings from the root.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Root marked Singleton, so singleton-scoped bindings from AppModule and
   * ApplicationContextModule exist once per root instance. Its entry points hand out the service
   * and activity-retained builders and the FragmentGetContextFix flag, and
   * TaskApp_GeneratedInjector lets it inject TaskApp.
   */
  @Component(
      modules =       {
          TaskApp_HiltComponents.ActivityRetainedCBuilderModule.class,
          TaskApp_HiltComponents.ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          AppModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements SingletonComponent, GeneratedComponent, TaskApp_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
  }

  /**
   * In each builder module, subcomponents makes the child a child of whichever component installs
   * the module, and the Binds method aliases the child's Builder to the Hilt interface, so both
   * halves must stay paired.
   */
  @dagger.Module(
      subcomponents = TaskApp_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @dagger.Module(
      subcomponents = TaskApp_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @dagger.Module(
      subcomponents = TaskApp_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  @dagger.Module(
      subcomponents = TaskApp_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @dagger.Module(
      subcomponents = TaskApp_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @dagger.Module(
      subcomponents = TaskApp_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @dagger.Module(
      subcomponents = TaskApp_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
