/*
 * Declares the Dagger component tree that Hilt uses for the application. SingletonC is the root,
 * with ActivityRetainedC and ServiceC as its children. ActivityRetainedC parents ActivityC and
 * ViewModelC, ActivityC parents FragmentC and ViewC, and FragmentC parents ViewWithFragmentC. Each
 * parent-child link comes from a small builder module in the parent's module list, whose Binds
 * method exposes the child's generated Builder under Hilt's generic builder type. Entry-point
 * interfaces then hand those builders to Hilt's component managers at runtime, while the generated
 * injector interfaces fix which component injects each application, activity, fragment and dialog
 * class.
 */
package app.dordanix.logic;

import app.dordanix.activities.GlobalChatActivity_GeneratedInjector;
import app.dordanix.activities.AlertsHistoryActivity_GeneratedInjector;
import app.dordanix.activities.ClanActivity_GeneratedInjector;
import app.dordanix.activities.ClanBlackListActivity_GeneratedInjector;
import app.dordanix.activities.CreateOwnClanActivity_GeneratedInjector;
import app.dordanix.activities.InstructionActivity_GeneratedInjector;
import app.dordanix.activities.InstructionViewActivity_GeneratedInjector;
import app.dordanix.activities.MiniGamesActivity_GeneratedInjector;
import app.dordanix.activities.MonetizationActivity_GeneratedInjector;
import app.dordanix.activities.PremiumPassActivity_GeneratedInjector;
import app.dordanix.activities.ProfileViewerActivity_GeneratedInjector;
import app.dordanix.activities.WithdrawActivity_GeneratedInjector;
import app.dordanix.dialogs.WebViewDialog_GeneratedInjector;
import app.dordanix.fragments.MiniGamesFragment_GeneratedInjector;
import app.dordanix.fragments.MiniGamesTopFragment_GeneratedInjector;
import app.dordanix.models.AlertHistoryModel_HiltModules;
import app.dordanix.models.ClanActivityModel_HiltModules;
import app.dordanix.models.ClanBlackListModel_HiltModules;
import app.dordanix.models.CreateOwnClanActivityModel_HiltModules;
import app.dordanix.models.InstructionActivityModel_HiltModules;
import app.dordanix.models.InstructionViewActivityModel_HiltModules;
import app.dordanix.models.MiniGamesActivityModel_HiltModules;
import app.dordanix.models.MonetizationActivityModel_HiltModules;
import app.dordanix.models.PremiumActivityModel_HiltModules;
import app.dordanix.models.ProfileViewModel_HiltModules;
import app.dordanix.models.WithdrawModel_HiltModules;
import app.dordanix.dialogs.SendImageDialog_GeneratedInjector;
import app.dordanix.models.GlobalChatModel_HiltModules;
import app.dordanix.v2.ComposeActivity_GeneratedInjector;
import app.dordanix.v2.di.ApiModule;
import app.dordanix.v2.di.ApplovinModule;
import app.dordanix.v2.di.CalnovexModule;
import app.dordanix.v2.di.CPXModule;
import app.dordanix.v2.di.DataStoreModule;
import app.dordanix.v2.di.DataStoreUseCaseEntryPoint;
import app.dordanix.v2.di.GoogleServicesModule;
import app.dordanix.v2.di.TorsalioModule;
import app.dordanix.v2.di.IdentifierModule;
import app.dordanix.v2.di.InstallReferrerModule;
import app.dordanix.v2.di.PackageModule;
import app.dordanix.v2.di.PubscaleModule;
import app.dordanix.v2.di.SoundModule;
import app.dordanix.v2.di.TelephonyManagerModule;
import app.dordanix.v2.di.ToroxModule;
import app.dordanix.v2.presentation.screen.viewmodel.DordaNixIdScreenViewModel_HiltModules;
import app.dordanix.v2.presentation.screen.viewmodel.DordaNixIdSettingsScreenViewModel_HiltModules;
import app.dordanix.v2.presentation.screen.viewmodel.AlertHistoryScreenViewModel_HiltModules;
import app.dordanix.v2.presentation.screen.viewmodel.BuyDordaNixVpnScreenViewModel_HiltModules;
import app.dordanix.v2.presentation.screen.viewmodel.ChampScreenViewModel_HiltModules;
import app.dordanix.v2.presentation.screen.viewmodel.ClanEventScreenViewModel_HiltModules;
import app.dordanix.v2.presentation.screen.viewmodel.ClanSearchScreenViewModel_HiltModules;
import app.dordanix.v2.presentation.screen.viewmodel.ClanSettingsScreenViewModel_HiltModules;
import app.dordanix.v2.presentation.screen.viewmodel.ClanViewScreenViewModel_HiltModules;
import app.dordanix.v2.presentation.screen.viewmodel.CreateClanScreenViewModel_HiltModules;
import app.dordanix.v2.presentation.screen.viewmodel.CurrencySettingsScreenViewModel_HiltModules;
import app.dordanix.v2.presentation.screen.viewmodel.EarningScreenViewModel_HiltModules;
import app.dordanix.v2.presentation.screen.viewmodel.GenderAndAgeScreenViewModel_HiltModules;
import app.dordanix.v2.presentation.screen.viewmodel.GlobalChatScreenViewModel_HiltModules;
import app.dordanix.v2.presentation.screen.viewmodel.KycScreenViewModel_HiltModules;
import app.dordanix.v2.presentation.screen.viewmodel.LanguageSettingsScreenViewModel_HiltModules;
import app.dordanix.v2.presentation.screen.viewmodel.LoginScreenViewModel_HiltModules;
import app.dordanix.v2.presentation.screen.viewmodel.LotteryScreenViewModel_HiltModules;
import app.dordanix.v2.presentation.screen.viewmodel.MegaSeoEarningScreenViewModel_HiltModules;
import app.dordanix.v2.presentation.screen.viewmodel.MegaSeoTaskViewScreenViewModel_HiltModules;
import app.dordanix.v2.presentation.screen.viewmodel.MultiAccountScreenViewModel_HiltModules;
import app.dordanix.v2.presentation.screen.viewmodel.OGCommentsScreenViewModel_HiltModules;
import app.dordanix.v2.presentation.screen.viewmodel.OGModerationScreenViewModel_HiltModules;
import app.dordanix.v2.presentation.screen.viewmodel.OGPostEditorScreenViewModel_HiltModules;
import app.dordanix.v2.presentation.screen.viewmodel.OrderHistoryScreenViewModel_HiltModules;
import app.dordanix.v2.presentation.screen.viewmodel.OrderScreenViewModel_HiltModules;
import app.dordanix.v2.presentation.screen.viewmodel.PartnerScreenViewModel_HiltModules;
import app.dordanix.v2.presentation.screen.viewmodel.PollScreenViewModel_HiltModules;
import app.dordanix.v2.presentation.screen.viewmodel.PremiumPassScreenViewModel_HiltModules;
import app.dordanix.v2.presentation.screen.viewmodel.ProfileScreenViewModel_HiltModules;
import app.dordanix.v2.presentation.screen.viewmodel.ProfileStatsScreenViewModel_HiltModules;
import app.dordanix.v2.presentation.screen.viewmodel.ProfileViewCommonInfoScreenViewModel_HiltModules;
import app.dordanix.v2.presentation.screen.viewmodel.ProfileViewStatsScreenViewModel_HiltModules;
import app.dordanix.v2.presentation.screen.viewmodel.RaffleScreenViewModel_HiltModules;
import app.dordanix.v2.presentation.screen.viewmodel.RefBattleScreenViewModel_HiltModules;
import app.dordanix.v2.presentation.screen.viewmodel.RefCodeScreenViewModel_HiltModules;
import app.dordanix.v2.presentation.screen.viewmodel.RoutingScreenViewModel_HiltModules;
import app.dordanix.v2.presentation.screen.viewmodel.SeasonScreenViewModel_HiltModules;
import app.dordanix.v2.presentation.screen.viewmodel.TodayScreenViewModel_HiltModules;
import app.dordanix.v2.presentation.screen.viewmodel.TrophyScreenViewModel_HiltModules;
import app.dordanix.v2.presentation.screen.viewmodel.UpdateAppScreenViewModel_HiltModules;
import app.dordanix.v2.presentation.screen.viewmodel.WithdrawalScreenViewModel_HiltModules;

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
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

/**
 * A holder only: every component and builder module below is a static member type, and the outer
 * class itself has no fields or methods.
 */
public final class DordaNixApplication_HiltComponents {

  /**
   * The private constructor blocks instantiation, so the class serves purely as a namespace for
   * the nested types.
   */
  private DordaNixApplication_HiltComponents() {
  }

  /**
   * Root component, created once for the application and the ancestor of every other component
   * here. The application-wide modules from ApiModule to ToroxModule are installed only here, so
   * their bindings reach all descendants, ServiceC included. It carries both the jakarta and the
   * javax Singleton annotation, so bindings marked with either can live in it, each created once
   * per SingletonC and shared by all children. Dropping ActivityRetainedCBuilderModule or
   * ServiceCBuilderModule would leave the matching builder entry point it implements unresolved,
   * failing at compile time.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          ApiModule.class,
          ApplovinModule.class,
          CalnovexModule.class,
          CPXModule.class,
          DataStoreModule.class,
          TorsalioModule.class,
          IdentifierModule.class,
          InstallReferrerModule.class,
          PackageModule.class,
          PubscaleModule.class,
          SoundModule.class,
          TelephonyManagerModule.class,
          ToroxModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements DordaNixApplication_GeneratedInjector,
      DataStoreUseCaseEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Activity component, child of ActivityRetainedC. GlobalChatActivity and ComposeActivity are
   * injected here with the older View activities, so they can use activity bindings plus everything from ActivityRetainedC and
   * SingletonC, including GoogleServicesModule. They cannot use FragmentC, ViewC or ViewModelC
   * bindings. Including FragmentCBuilderModule and ViewCBuilderModule makes those two components
   * its children.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements GlobalChatActivity_GeneratedInjector,
      AlertsHistoryActivity_GeneratedInjector,
      ClanActivity_GeneratedInjector,
      ClanBlackListActivity_GeneratedInjector,
      CreateOwnClanActivity_GeneratedInjector,
      InstructionActivity_GeneratedInjector,
      InstructionViewActivity_GeneratedInjector,
      MiniGamesActivity_GeneratedInjector,
      MonetizationActivity_GeneratedInjector,
      PremiumPassActivity_GeneratedInjector,
      ProfileViewerActivity_GeneratedInjector,
      WithdrawActivity_GeneratedInjector,
      ComposeActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityComponentManager obtains this builder through ActivityRetainedC's
    // ActivityComponentBuilderEntryPoint and builds one ActivityC per activity instance, so
    // ActivityScoped bindings are shared only within that activity. Each activity injector listed
    // above is satisfied by this one component, so all those activities see the same binding
    // graph.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Sits between SingletonC and ActivityC and outlives configuration changes of a single activity.
   * GoogleServicesModule is installed here rather than in the root. Its bindings therefore reach
   * activities, fragments, views and view models, but not SingletonC or ServiceC. Every KeyModule
   * here pairs with the BindsModule of the same name in ViewModelC, and the two lists must stay in
   * step when a view model is added or removed. GlobalChatModel and the older screens'
   * models appear in both lists alongside the screen view models.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          DordaNixIdScreenViewModel_HiltModules.KeyModule.class,
          DordaNixIdSettingsScreenViewModel_HiltModules.KeyModule.class,
          AlertHistoryScreenViewModel_HiltModules.KeyModule.class,
          BuyDordaNixVpnScreenViewModel_HiltModules.KeyModule.class,
          ChampScreenViewModel_HiltModules.KeyModule.class,
          ClanEventScreenViewModel_HiltModules.KeyModule.class,
          ClanSearchScreenViewModel_HiltModules.KeyModule.class,
          ClanSettingsScreenViewModel_HiltModules.KeyModule.class,
          ClanViewScreenViewModel_HiltModules.KeyModule.class,
          CreateClanScreenViewModel_HiltModules.KeyModule.class,
          CurrencySettingsScreenViewModel_HiltModules.KeyModule.class,
          EarningScreenViewModel_HiltModules.KeyModule.class,
          GenderAndAgeScreenViewModel_HiltModules.KeyModule.class,
          GlobalChatModel_HiltModules.KeyModule.class,
          AlertHistoryModel_HiltModules.KeyModule.class,
          ClanActivityModel_HiltModules.KeyModule.class,
          ClanBlackListModel_HiltModules.KeyModule.class,
          CreateOwnClanActivityModel_HiltModules.KeyModule.class,
          InstructionActivityModel_HiltModules.KeyModule.class,
          InstructionViewActivityModel_HiltModules.KeyModule.class,
          MiniGamesActivityModel_HiltModules.KeyModule.class,
          MonetizationActivityModel_HiltModules.KeyModule.class,
          PremiumActivityModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          WithdrawModel_HiltModules.KeyModule.class,
          GlobalChatScreenViewModel_HiltModules.KeyModule.class,
          GoogleServicesModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          KycScreenViewModel_HiltModules.KeyModule.class,
          LanguageSettingsScreenViewModel_HiltModules.KeyModule.class,
          LoginScreenViewModel_HiltModules.KeyModule.class,
          LotteryScreenViewModel_HiltModules.KeyModule.class,
          MegaSeoEarningScreenViewModel_HiltModules.KeyModule.class,
          MegaSeoTaskViewScreenViewModel_HiltModules.KeyModule.class,
          MultiAccountScreenViewModel_HiltModules.KeyModule.class,
          OGCommentsScreenViewModel_HiltModules.KeyModule.class,
          OGModerationScreenViewModel_HiltModules.KeyModule.class,
          OGPostEditorScreenViewModel_HiltModules.KeyModule.class,
          OrderHistoryScreenViewModel_HiltModules.KeyModule.class,
          OrderScreenViewModel_HiltModules.KeyModule.class,
          PartnerScreenViewModel_HiltModules.KeyModule.class,
          PollScreenViewModel_HiltModules.KeyModule.class,
          PremiumPassScreenViewModel_HiltModules.KeyModule.class,
          ProfileScreenViewModel_HiltModules.KeyModule.class,
          ProfileStatsScreenViewModel_HiltModules.KeyModule.class,
          ProfileViewCommonInfoScreenViewModel_HiltModules.KeyModule.class,
          ProfileViewStatsScreenViewModel_HiltModules.KeyModule.class,
          RaffleScreenViewModel_HiltModules.KeyModule.class,
          RefBattleScreenViewModel_HiltModules.KeyModule.class,
          RefCodeScreenViewModel_HiltModules.KeyModule.class,
          RoutingScreenViewModel_HiltModules.KeyModule.class,
          SeasonScreenViewModel_HiltModules.KeyModule.class,
          TodayScreenViewModel_HiltModules.KeyModule.class,
          TrophyScreenViewModel_HiltModules.KeyModule.class,
          UpdateAppScreenViewModel_HiltModules.KeyModule.class,
          WithdrawalScreenViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // SingletonC's ActivityRetainedComponentBuilderEntryPoint returns this builder through the
    // binding in ActivityRetainedCBuilderModule. ActivityRetainedScoped bindings live in one
    // instance of this component, so an ActivityC rebuilt for the same activity receives the same
    // objects, while ActivityScoped ones are created again.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Fragment component, child of ActivityC, and the place where SendImageDialog and the older
   * fragments and dialogs are injected. Its
   * only child is ViewWithFragmentC.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements SendImageDialog_GeneratedInjector,
      WebViewDialog_GeneratedInjector,
      MiniGamesFragment_GeneratedInjector,
      MiniGamesTopFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // FragmentComponentManager requests this builder through ActivityC's
    // FragmentComponentBuilderEntryPoint, resolved by FragmentCBuilderModule in ActivityC. Each
    // FragmentC sees its own activity's ActivityC bindings, and FragmentScoped bindings are shared
    // only within one fragment or dialog. DefaultViewModelFactories.FragmentEntryPoint gives these
    // fragments the same Hilt view model factory path that ActivityC gives activities.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Used for views whose context is an activity: they see activity, retained and singleton
   * bindings but nothing from FragmentC. It declares no modules and no injector interfaces, so it
   * adds no bindings of its own.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * ViewComponentManager obtains this builder through ActivityC's
     * ViewComponentBuilderEntryPoint, and each build gives a separate ViewScoped container.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Used for views created under a fragment, which therefore also see that fragment's bindings. It
   * shares the ViewScoped annotation with ViewC, but neither component is an ancestor of the
   * other, so a ViewScoped object built in one is never handed to the other.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Reached through FragmentC's ViewWithFragmentComponentBuilderEntryPoint, which resolves only
     * because ViewWithFragmentCBuilderModule is installed in FragmentC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of SingletonC through ServiceCBuilderModule, with no modules or injector interfaces of
   * its own; ServiceScoped bindings are shared within one ServiceC instance only.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * ServiceComponentManager fetches this builder from SingletonC's
     * ServiceComponentBuilderEntryPoint, which depends on the binding in ServiceCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC, made so by ViewModelCBuilderModule in that component's module
   * list. Each BindsModule contributes one view model class to the multibound map that
   * HiltViewModelFactory reads, and HiltWrapper_HiltViewModelFactory_ViewModelModule declares that
   * map itself. Hilt builds a fresh ViewModelC for each view model it creates, so ViewModelScoped
   * bindings are shared only among one view model's dependencies. ActivityRetainedC and SingletonC
   * bindings, GoogleServicesModule's among them, stay visible to every view model.
   */
  @Subcomponent(
      modules = {
          DordaNixIdScreenViewModel_HiltModules.BindsModule.class,
          DordaNixIdSettingsScreenViewModel_HiltModules.BindsModule.class,
          AlertHistoryScreenViewModel_HiltModules.BindsModule.class,
          BuyDordaNixVpnScreenViewModel_HiltModules.BindsModule.class,
          ChampScreenViewModel_HiltModules.BindsModule.class,
          ClanEventScreenViewModel_HiltModules.BindsModule.class,
          ClanSearchScreenViewModel_HiltModules.BindsModule.class,
          ClanSettingsScreenViewModel_HiltModules.BindsModule.class,
          ClanViewScreenViewModel_HiltModules.BindsModule.class,
          CreateClanScreenViewModel_HiltModules.BindsModule.class,
          CurrencySettingsScreenViewModel_HiltModules.BindsModule.class,
          EarningScreenViewModel_HiltModules.BindsModule.class,
          GenderAndAgeScreenViewModel_HiltModules.BindsModule.class,
          GlobalChatModel_HiltModules.BindsModule.class,
          AlertHistoryModel_HiltModules.BindsModule.class,
          ClanActivityModel_HiltModules.BindsModule.class,
          ClanBlackListModel_HiltModules.BindsModule.class,
          CreateOwnClanActivityModel_HiltModules.BindsModule.class,
          InstructionActivityModel_HiltModules.BindsModule.class,
          InstructionViewActivityModel_HiltModules.BindsModule.class,
          MiniGamesActivityModel_HiltModules.BindsModule.class,
          MonetizationActivityModel_HiltModules.BindsModule.class,
          PremiumActivityModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          WithdrawModel_HiltModules.BindsModule.class,
          GlobalChatScreenViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          KycScreenViewModel_HiltModules.BindsModule.class,
          LanguageSettingsScreenViewModel_HiltModules.BindsModule.class,
          LoginScreenViewModel_HiltModules.BindsModule.class,
          LotteryScreenViewModel_HiltModules.BindsModule.class,
          MegaSeoEarningScreenViewModel_HiltModules.BindsModule.class,
          MegaSeoTaskViewScreenViewModel_HiltModules.BindsModule.class,
          MultiAccountScreenViewModel_HiltModules.BindsModule.class,
          OGCommentsScreenViewModel_HiltModules.BindsModule.class,
          OGModerationScreenViewModel_HiltModules.BindsModule.class,
          OGPostEditorScreenViewModel_HiltModules.BindsModule.class,
          OrderHistoryScreenViewModel_HiltModules.BindsModule.class,
          OrderScreenViewModel_HiltModules.BindsModule.class,
          PartnerScreenViewModel_HiltModules.BindsModule.class,
          PollScreenViewModel_HiltModules.BindsModule.class,
          PremiumPassScreenViewModel_HiltModules.BindsModule.class,
          ProfileScreenViewModel_HiltModules.BindsModule.class,
          ProfileStatsScreenViewModel_HiltModules.BindsModule.class,
          ProfileViewCommonInfoScreenViewModel_HiltModules.BindsModule.class,
          ProfileViewStatsScreenViewModel_HiltModules.BindsModule.class,
          RaffleScreenViewModel_HiltModules.BindsModule.class,
          RefBattleScreenViewModel_HiltModules.BindsModule.class,
          RefCodeScreenViewModel_HiltModules.BindsModule.class,
          RoutingScreenViewModel_HiltModules.BindsModule.class,
          SeasonScreenViewModel_HiltModules.BindsModule.class,
          TodayScreenViewModel_HiltModules.BindsModule.class,
          TrophyScreenViewModel_HiltModules.BindsModule.class,
          UpdateAppScreenViewModel_HiltModules.BindsModule.class,
          WithdrawalScreenViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // ViewModelCBuilderModule in ActivityRetainedC binds this builder. ActivityC's view model
    // factory entry points reach it by inheriting from that parent, so removing the module would
    // leave them unresolved at compile time.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Installed in SingletonC; its subcomponents attribute is what attaches ServiceC to the root and
   * gives services the root's bindings.
   */
  @dagger.Module(
      subcomponents = DordaNixApplication_HiltComponents.ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * The abstract Binds method only aliases the generated ServiceC.Builder to
     * ServiceComponentBuilder, the type the service entry point returns; Dagger supplies the
     * implementation.
     */
    @Binds
    ServiceComponentBuilder bind(DordaNixApplication_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, this module is the only link attaching ActivityRetainedC to the tree,
   * so ActivityC, ViewModelC and everything below them depend on it.
   */
  @dagger.Module(
      subcomponents = DordaNixApplication_HiltComponents.ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Aliases ActivityRetainedC.Builder to ActivityRetainedComponentBuilder, the type that
     * SingletonC's ActivityRetainedComponentBuilderEntryPoint returns.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        DordaNixApplication_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than SingletonC, which places ActivityC beneath the
   * retained component and lets activities request retained-scope bindings.
   */
  @dagger.Module(
      subcomponents = DordaNixApplication_HiltComponents.ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * ActivityComponentManager builds every ActivityC through this alias, supplying the activity
     * instance to the builder before calling build.
     */
    @Binds
    ActivityComponentBuilder bind(DordaNixApplication_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, so ViewModelC is a sibling of ActivityC, not its child:
   * view models can use retained and singleton bindings but never activity, fragment or view
   * bindings.
   */
  @dagger.Module(
      subcomponents = DordaNixApplication_HiltComponents.ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Aliases ViewModelC.Builder to ViewModelComponentBuilder; Hilt's view model factory passes
     * the view model's SavedStateHandle to this builder before building.
     */
    @Binds
    ViewModelComponentBuilder bind(DordaNixApplication_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC alongside FragmentCBuilderModule, so ViewC and FragmentC are siblings
   * and a ViewC never sees fragment bindings.
   */
  @dagger.Module(
      subcomponents = DordaNixApplication_HiltComponents.ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Aliases ViewC.Builder to ViewComponentBuilder, the type returned by ActivityC's
     * ViewComponentBuilderEntryPoint; ViewComponentManager passes the view to it before building.
     */
    @Binds
    ViewComponentBuilder bind(DordaNixApplication_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Because this module is listed only in FragmentC, a view created under a fragment gets fragment
   * bindings, while one created directly under an activity goes through ViewC instead.
   */
  @dagger.Module(
      subcomponents = DordaNixApplication_HiltComponents.ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Aliases ViewWithFragmentC.Builder to ViewWithFragmentComponentBuilder, which FragmentC's
     * ViewWithFragmentComponentBuilderEntryPoint exposes to ViewComponentManager.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(
        DordaNixApplication_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Its placement in ActivityC is what lets SendImageDialog, WebViewDialog and the two mini-games
   * fragments request activity-scoped and retained-scope bindings.
   */
  @dagger.Module(
      subcomponents = DordaNixApplication_HiltComponents.FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Aliases FragmentC.Builder to FragmentComponentBuilder; FragmentComponentManager obtains it
     * through ActivityC's FragmentComponentBuilderEntryPoint and supplies the fragment before
     * building.
     */
    @Binds
    FragmentComponentBuilder bind(DordaNixApplication_HiltComponents.FragmentC.Builder builder);
  }
}
