/*
 * Declares Hilt's Dagger component tree: a singleton application component with service and
 * activity-retained subcomponents, activity under activity-retained, fragment and view under
 * activity, and view-with-fragment under fragment. Each parent installs a builder module that
 * names its child and binds the child's Builder to Hilt's generic builder type. It also implements
 * the matching entry point so Hilt's managers can fetch that builder at runtime. The
 * *_GeneratedInjector interfaces a component implements fix which app classes it injects.
 */
package co.kr.bririmex.stockinfoline;

import androidx.hilt.lifecycle.ViewModelFactoryModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ApplicationComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import kr.co.braterex.twice.ui.dialog.AnnounceDialogFragment_GeneratedInjector;
import kr.co.braterex.twice.ui.live.LiveActivity_GeneratedInjector;
import kr.co.braterex.twice.ui.live.chat.LiveChatFragment_GeneratedInjector;
import kr.co.braterex.twice.ui.live.player.LivePlayerFragment_GeneratedInjector;
import kr.co.braterex.twice.ui.live.service.LiveService_GeneratedInjector;
import kr.co.braterex.twice.ui.vod.TwiceVodActivity_GeneratedInjector;
import kr.co.braterex.twice.ui.vod.player.VodPlayerFragment_GeneratedInjector;
import kr.co.braterex.twice.ui.vod.service.VodService_GeneratedInjector;
import kr.co.braterex.twice.ui.vod.setting.VodSettingFragment_GeneratedInjector;

public final class AppApplication_HiltComponents {
  private AppApplication_HiltComponents() {
  }

  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so each ActivityC is built from an activity-retained component
   * rather than straight from the application.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by ActivityC alongside FragmentCBuilderModule, making ViewC and FragmentC siblings
   * under the activity component.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed only by FragmentC, so a view-with-fragment component can only be built from a
   * fragment's component.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Declares nothing beyond Hilt's interfaces, so no app class is injected at view-with-fragment
   * scope; ViewC below has the same shape.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements
      ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Subcomponent
  public abstract static class ViewC implements
      ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Implementing the two service injector interfaces makes this the component that injects
   * LiveService and VodService.
   */
  @Subcomponent
  public abstract static class ServiceC implements
      ServiceComponent,
      LiveService_GeneratedInjector,
      VodService_GeneratedInjector,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Adds the view-with-fragment builder module and both fragment ViewModel factory modules, which
   * FragmentEntryPoint exposes; the five fragment injector interfaces make this the component that
   * injects those fragments.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class,
          DefaultViewModelFactories.FragmentModule.class,
          ViewModelFactoryModules.FragmentModule.class
      }
  )
  public abstract static class FragmentC implements
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent,
      AnnounceDialogFragment_GeneratedInjector,
      LiveChatFragment_GeneratedInjector,
      LivePlayerFragment_GeneratedInjector,
      VodPlayerFragment_GeneratedInjector,
      VodSettingFragment_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Sits between the application and activity components with only the activity builder module, so
   * it exposes that builder but injects no app class.
   */
  @Subcomponent(
      modules = ActivityCBuilderModule.class
  )
  public abstract static class ActivityRetainedC implements
      ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class
      }
  )
  @Singleton
  public abstract static class ApplicationC implements AppApplication_GeneratedInjector,
      ApplicationComponent,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint,
      GeneratedComponent {
  }

  /**
   * Adds the fragment and view builder modules and the activity ViewModel factory modules;
   * LiveActivity and TwiceVodActivity are injected here through their injector interfaces.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          DefaultViewModelFactories.ActivityModule.class,
          HiltWrapper_ActivityModule.class,
          ViewModelFactoryModules.ActivityModule.class
      }
  )
  public abstract static class ActivityC implements
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent,
      LiveActivity_GeneratedInjector,
      TwiceVodActivity_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }
}
