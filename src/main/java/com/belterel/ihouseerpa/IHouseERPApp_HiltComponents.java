/*
 * Defines the Dagger component tree that Hilt uses for this app, with SingletonC as the root. Each
 * nested builder module attaches one child subcomponent, giving the chain SingletonC,
 * ActivityRetainedC, ActivityC, FragmentC, ViewWithFragmentC. ViewModelC also hangs off
 * ActivityRetainedC, ViewC off ActivityC, and ServiceC off SingletonC. A child sees every binding
 * of its ancestors, so network bindings installed at the root reach repositories installed in
 * ViewModelC. Hilt's component managers reach each child through a builder entry point that its
 * parent implements, call that builder, and receive the child component. View model lookup is
 * split between class keys collected in ActivityRetainedC and provider bindings collected in
 * ViewModelC.
 */
package com.belterel.ihouseerpa;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.belterel.ihouseerpa.acquisition.model.AcquisitionConsultantViewModel_HiltModules;
import com.belterel.ihouseerpa.acquisition.model.AcquisitionViewModel_HiltModules;
import com.belterel.ihouseerpa.acquisition.model.MyAcquisitionViewModel_HiltModules;
import com.belterel.ihouseerpa.acquisitiondetail.viewmodel.AcquisitionDetailViewModel_HiltModules;
import com.belterel.ihouseerpa.attachment.viewmodel.DownloadViewModel_HiltModules;
import com.belterel.ihouseerpa.baiduai.VerifySuccessActivity_GeneratedInjector;
import com.belterel.ihouseerpa.baiduai.VerifyUpdateViewModel_HiltModules;
import com.belterel.ihouseerpa.bind.viewmodel.BindViewModel_HiltModules;
import com.belterel.ihouseerpa.bind.viewmodel.UnBindViewModel_HiltModules;
import com.belterel.ihouseerpa.bindcheck.BindCheckDetailViewModel_HiltModules;
import com.belterel.ihouseerpa.bindcheck.BindCheckViewModel_HiltModules;
import com.belterel.ihouseerpa.buildingdetail.viewmodel.BuildingDetailViewModel_HiltModules;
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.BuildingSearchViewModel_HiltModules;
import com.belterel.ihouseerpa.client.viewmodel.AllFollowViewModel_HiltModules;
import com.belterel.ihouseerpa.client.viewmodel.AllViewingViewModel_HiltModules;
import com.belterel.ihouseerpa.client.viewmodel.ClientDetailViewModel_HiltModules;
import com.belterel.ihouseerpa.client.viewmodel.ClientViewModel_HiltModules;
import com.belterel.ihouseerpa.clienteditapplydetail.viewmodel.ClientEditApplyDetailViewModel_HiltModules;
import com.belterel.ihouseerpa.clienteditapplydetail.viewmodel.RemarkViewModel_HiltModules;
import com.belterel.ihouseerpa.clienteidtapply.viewmodel.ClientEditApplyViewModel_HiltModules;
import com.belterel.ihouseerpa.commission.viewmodel.CommissionInputViewModel_HiltModules;
import com.belterel.ihouseerpa.common.di.NetworkModule;
import com.belterel.ihouseerpa.common.di.RepositoryModule;
import com.belterel.ihouseerpa.common.service.TheCommonViewModel_HiltModules;
import com.belterel.ihouseerpa.createclient.viewmodel.CreateClientChooseViewModel_HiltModules;
import com.belterel.ihouseerpa.createclient.viewmodel.CreateClientViewModel_HiltModules;
import com.belterel.ihouseerpa.createreport.loan.viewmodel.LoanChooseBankViewModel_HiltModules;
import com.belterel.ihouseerpa.createreport.loan.viewmodel.RemodelChooseCompanyViewModel_HiltModules;
import com.belterel.ihouseerpa.createreport.viewmodel.ChooseProjectViewModel_HiltModules;
import com.belterel.ihouseerpa.createreport.viewmodel.CreateLoanReportViewModel_HiltModules;
import com.belterel.ihouseerpa.createreport.viewmodel.CreateNewHouseReportViewModel_HiltModules;
import com.belterel.ihouseerpa.createreport.viewmodel.CreateRemodelReportViewModel_HiltModules;
import com.belterel.ihouseerpa.createreport.viewmodel.ReportChooseOrganizationViewModel_HiltModules;
import com.belterel.ihouseerpa.createreport.viewmodel.ReportChooseUserViewModel_HiltModules;
import com.belterel.ihouseerpa.home.model.HomeViewModel_HiltModules;
import com.belterel.ihouseerpa.loginin.viewmodel.LoginInViewModel_HiltModules;
import com.belterel.ihouseerpa.mybroker.MyBrokerViewModel_HiltModules;
import com.belterel.ihouseerpa.myfollow.viewmodel.AddFollowAndViewingViewModel_HiltModules;
import com.belterel.ihouseerpa.myfollow.viewmodel.ViewingBuildingChooseViewModel_HiltModules;
import com.belterel.ihouseerpa.remodelreportdetail.viewmodel.RemodelReportDetailViewModel_HiltModules;
import com.belterel.ihouseerpa.report.viewmodel.MainReportViewModel_HiltModules;
import com.belterel.ihouseerpa.report.viewmodel.ReportViewModel_HiltModules;
import com.belterel.ihouseerpa.reportdetail.viewmodel.ReportDetailViewModel_HiltModules;
import com.belterel.ihouseerpa.reportdetail.viewmodel.ReportToEndViewModel_HiltModules;
import com.belterel.ihouseerpa.reportsearch.viewmodel.ReportSearchViewModel_HiltModules;
import com.belterel.ihouseerpa.shareclient.viewmodel.ShareClientConsultantViewModel_HiltModules;
import com.belterel.ihouseerpa.shareclient.viewmodel.ShareClientViewModel_HiltModules;
import com.belterel.ihouseerpa.update.UpdateViewModel_HiltModules;
import com.belterel.ihouseerpa.uploadattachment.viewmodel.ReportChooseBuildingNumViewModel_HiltModules;
import com.belterel.ihouseerpa.uploadattachment.viewmodel.UploadAttachmentViewModel_HiltModules;
import com.belterel.ihouseerpa.usercenter.viewmodel.ChangePhoneViewModel_HiltModules;
import com.belterel.ihouseerpa.videoplayer.VideoPlayerActivity_GeneratedInjector;
import com.belterel.ihouseerpa.videoplayer.VideoPlayerViewModel_HiltModules;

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
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holder for the nested component and module types; no state or behaviour lives on the outer class
 * itself.
 */
public final class IHouseERPApp_HiltComponents {
  /**
   * Private so the holder is never instantiated; only its nested types are used.
   */
  private IHouseERPApp_HiltComponents() {
  }

  /**
   * Fragment-level component, a child of ActivityC because ActivityC lists FragmentCBuilderModule.
   * Its only module attaches ViewWithFragmentC beneath it. The
   * ViewWithFragmentComponentBuilderEntryPoint lets Hilt's view manager fetch that builder for
   * views created with a fragment. FragmentEntryPoint supplies fragments with the default view
   * model factory settings.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public static abstract class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    // Bound to Hilt's FragmentComponentBuilder in FragmentCBuilderModule; Hilt's fragment manager
    // calls it to create one FragmentC per injected fragment.
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views tied to a fragment. It lists no modules, so it provides only what
   * FragmentC and its ancestors bind. It is created through ViewWithFragmentCBuilderModule, which
   * is installed in FragmentC.
   */
  @Subcomponent
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Component for views attached to an activity, a child of ActivityC through ViewCBuilderModule;
   * with no modules of its own it resolves every dependency from ActivityC upward.
   */
  @Subcomponent
  public static abstract class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Handed to Hilt's view manager through ActivityC's ViewComponentBuilderEntryPoint, after
     * ViewCBuilderModule binds it as ViewComponentBuilder.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Activity component, a child of ActivityRetainedC. MainActivity, VerifySuccessActivity and
   * VideoPlayerActivity are injected here through the three injector interfaces it implements; an
   * activity whose injector interface is not listed has no inject method on this component.
   * Because it sits below ActivityRetainedC, the view model creator entry point can read both the
   * class keys from the KeyModules and the ViewModelC builder bound there. Its builder modules
   * attach FragmentC and ViewC, matching the two builder entry points it implements.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public static abstract class ActivityC implements MainActivity_GeneratedInjector, VerifySuccessActivity_GeneratedInjector, VideoPlayerActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Bound as ActivityComponentBuilder in ActivityCBuilderModule and handed to Hilt's activity
    // manager through ActivityRetainedC's ActivityComponentBuilderEntryPoint.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component that outlives configuration changes, a child of SingletonC. Each KeyModule adds its
   * view model's class key to a set that Hilt's view model factory checks first; the factory
   * treats a class missing from that set as a non-Hilt view model, even if ViewModelC binds it.
   * The view models listed here are the same ones whose BindsModules appear in ViewModelC, and the
   * two lists must stay in step.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AcquisitionConsultantViewModel_HiltModules.KeyModule.class,
          AcquisitionDetailViewModel_HiltModules.KeyModule.class,
          AcquisitionViewModel_HiltModules.KeyModule.class,
          AddFollowAndViewingViewModel_HiltModules.KeyModule.class,
          AllFollowViewModel_HiltModules.KeyModule.class,
          AllViewingViewModel_HiltModules.KeyModule.class,
          AppTestViewModel_HiltModules.KeyModule.class,
          BindCheckDetailViewModel_HiltModules.KeyModule.class,
          BindCheckViewModel_HiltModules.KeyModule.class,
          BindViewModel_HiltModules.KeyModule.class,
          BottomSheetViewModel_HiltModules.KeyModule.class,
          BuildingDetailViewModel_HiltModules.KeyModule.class,
          BuildingSearchViewModel_HiltModules.KeyModule.class,
          ChangePhoneViewModel_HiltModules.KeyModule.class,
          ChooseProjectViewModel_HiltModules.KeyModule.class,
          ClientDetailViewModel_HiltModules.KeyModule.class,
          ClientEditApplyDetailViewModel_HiltModules.KeyModule.class,
          ClientEditApplyViewModel_HiltModules.KeyModule.class,
          ClientViewModel_HiltModules.KeyModule.class,
          CommissionInputViewModel_HiltModules.KeyModule.class,
          CreateClientChooseViewModel_HiltModules.KeyModule.class,
          CreateClientViewModel_HiltModules.KeyModule.class,
          CreateLoanReportViewModel_HiltModules.KeyModule.class,
          CreateNewHouseReportViewModel_HiltModules.KeyModule.class,
          CreateRemodelReportViewModel_HiltModules.KeyModule.class,
          DownloadViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          IHouseERPAppViewModel_HiltModules.KeyModule.class,
          LoanChooseBankViewModel_HiltModules.KeyModule.class,
          LoginInViewModel_HiltModules.KeyModule.class,
          MainReportViewModel_HiltModules.KeyModule.class,
          MyAcquisitionViewModel_HiltModules.KeyModule.class,
          MyBrokerViewModel_HiltModules.KeyModule.class,
          RemarkViewModel_HiltModules.KeyModule.class,
          RemodelChooseCompanyViewModel_HiltModules.KeyModule.class,
          RemodelReportDetailViewModel_HiltModules.KeyModule.class,
          ReportChooseBuildingNumViewModel_HiltModules.KeyModule.class,
          ReportChooseOrganizationViewModel_HiltModules.KeyModule.class,
          ReportChooseUserViewModel_HiltModules.KeyModule.class,
          ReportDetailViewModel_HiltModules.KeyModule.class,
          ReportSearchViewModel_HiltModules.KeyModule.class,
          ReportToEndViewModel_HiltModules.KeyModule.class,
          ReportViewModel_HiltModules.KeyModule.class,
          ShareClientConsultantViewModel_HiltModules.KeyModule.class,
          ShareClientViewModel_HiltModules.KeyModule.class,
          TheCommonViewModel_HiltModules.KeyModule.class,
          UnBindViewModel_HiltModules.KeyModule.class,
          UpdateViewModel_HiltModules.KeyModule.class,
          UploadAttachmentViewModel_HiltModules.KeyModule.class,
          VerifyUpdateViewModel_HiltModules.KeyModule.class,
          VideoPlayerViewModel_HiltModules.KeyModule.class,
          ViewingBuildingChooseViewModel_HiltModules.KeyModule.class
      }
  )
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Used by Hilt's retained component manager, which reaches it through SingletonC's builder
    // entry point after ActivityRetainedCBuilderModule binds it as
    // ActivityRetainedComponentBuilder.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * View model component, a child of ActivityRetainedC; Hilt builds one instance for each view
   * model it creates. Each BindsModule puts a view model provider into the map that
   * HiltViewModelFactory reads through ViewModelFactoriesEntryPoint, keyed the same way as the
   * KeyModules in ActivityRetainedC. RepositoryModule is installed here rather than at the root.
   * Its bindings are therefore visible to view models but not to activities, fragments or
   * services, and they can still use NetworkModule bindings from SingletonC.
   */
  @Subcomponent(
      modules = {
          AcquisitionConsultantViewModel_HiltModules.BindsModule.class,
          AcquisitionDetailViewModel_HiltModules.BindsModule.class,
          AcquisitionViewModel_HiltModules.BindsModule.class,
          AddFollowAndViewingViewModel_HiltModules.BindsModule.class,
          AllFollowViewModel_HiltModules.BindsModule.class,
          AllViewingViewModel_HiltModules.BindsModule.class,
          AppTestViewModel_HiltModules.BindsModule.class,
          BindCheckDetailViewModel_HiltModules.BindsModule.class,
          BindCheckViewModel_HiltModules.BindsModule.class,
          BindViewModel_HiltModules.BindsModule.class,
          BottomSheetViewModel_HiltModules.BindsModule.class,
          BuildingDetailViewModel_HiltModules.BindsModule.class,
          BuildingSearchViewModel_HiltModules.BindsModule.class,
          ChangePhoneViewModel_HiltModules.BindsModule.class,
          ChooseProjectViewModel_HiltModules.BindsModule.class,
          ClientDetailViewModel_HiltModules.BindsModule.class,
          ClientEditApplyDetailViewModel_HiltModules.BindsModule.class,
          ClientEditApplyViewModel_HiltModules.BindsModule.class,
          ClientViewModel_HiltModules.BindsModule.class,
          CommissionInputViewModel_HiltModules.BindsModule.class,
          CreateClientChooseViewModel_HiltModules.BindsModule.class,
          CreateClientViewModel_HiltModules.BindsModule.class,
          CreateLoanReportViewModel_HiltModules.BindsModule.class,
          CreateNewHouseReportViewModel_HiltModules.BindsModule.class,
          CreateRemodelReportViewModel_HiltModules.BindsModule.class,
          DownloadViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          IHouseERPAppViewModel_HiltModules.BindsModule.class,
          LoanChooseBankViewModel_HiltModules.BindsModule.class,
          LoginInViewModel_HiltModules.BindsModule.class,
          MainReportViewModel_HiltModules.BindsModule.class,
          MyAcquisitionViewModel_HiltModules.BindsModule.class,
          MyBrokerViewModel_HiltModules.BindsModule.class,
          RemarkViewModel_HiltModules.BindsModule.class,
          RemodelChooseCompanyViewModel_HiltModules.BindsModule.class,
          RemodelReportDetailViewModel_HiltModules.BindsModule.class,
          ReportChooseBuildingNumViewModel_HiltModules.BindsModule.class,
          ReportChooseOrganizationViewModel_HiltModules.BindsModule.class,
          ReportChooseUserViewModel_HiltModules.BindsModule.class,
          ReportDetailViewModel_HiltModules.BindsModule.class,
          ReportSearchViewModel_HiltModules.BindsModule.class,
          ReportToEndViewModel_HiltModules.BindsModule.class,
          ReportViewModel_HiltModules.BindsModule.class,
          RepositoryModule.class,
          ShareClientConsultantViewModel_HiltModules.BindsModule.class,
          ShareClientViewModel_HiltModules.BindsModule.class,
          TheCommonViewModel_HiltModules.BindsModule.class,
          UnBindViewModel_HiltModules.BindsModule.class,
          UpdateViewModel_HiltModules.BindsModule.class,
          UploadAttachmentViewModel_HiltModules.BindsModule.class,
          VerifyUpdateViewModel_HiltModules.BindsModule.class,
          VideoPlayerViewModel_HiltModules.BindsModule.class,
          ViewingBuildingChooseViewModel_HiltModules.BindsModule.class
      }
  )
  public static abstract class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Bound as ViewModelComponentBuilder in ViewModelCBuilderModule, which is installed in
    // ActivityRetainedC; that placement is why ActivityC's creator entry point can obtain it.
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Service component, a child of SingletonC; without modules it sees only root bindings, such as
   * those from NetworkModule.
   */
  @Subcomponent
  public static abstract class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Reached by Hilt's service manager through SingletonC's ServiceComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          NetworkModule.class
      }
  )
  @Singleton
  public static abstract class SingletonC implements IHouseERPApp_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  /**
   * Attaches FragmentC as a child of whichever component includes this module, ActivityC here, and
   * maps Hilt's generic builder type to FragmentC's builder.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Lets code request the library type FragmentComponentBuilder and receive FragmentC's builder;
     * Dagger implements this binding itself and nothing calls the method.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Included by ActivityC, so ViewC becomes its child.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Included only by FragmentC; attaching ViewWithFragmentC there gives fragment-bound views
   * access to fragment bindings.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Resolves ViewWithFragmentComponentBuilder to ViewWithFragmentC.Builder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Included by ActivityRetainedC, making ActivityC its child so activity components share the
   * retained bindings.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Resolves ActivityComponentBuilder to ActivityC.Builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Included by ActivityRetainedC rather than ActivityC, so ViewModelC is a sibling of ActivityC
   * and view models never see activity bindings.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Resolves ViewModelComponentBuilder to ViewModelC.Builder.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Included by SingletonC, making ActivityRetainedC a direct child of the root.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Resolves ActivityRetainedComponentBuilder to ActivityRetainedC.Builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Included by SingletonC, so ServiceC hangs directly off the root.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Resolves ServiceComponentBuilder to ServiceC.Builder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
