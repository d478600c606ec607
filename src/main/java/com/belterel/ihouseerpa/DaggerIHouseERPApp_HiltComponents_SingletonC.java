/*
 * Builds the object graph that supplies this app's ViewModels, its network client chain and its
 * stored-settings manager, as a tree of nested component objects. A Builder takes the
 * application-context module and produces the root component. The root lazily creates and caches
 * one OkHttpClient, Retrofit, TheCommonService and DataStoreManager, and hands out retained and
 * service components. Retained components create activity components, which create fragment, view
 * and view-model components; every child keeps references to its ancestors so it can reach their
 * cached objects. Each view-model component owns its own repository caches and maps ViewModel
 * class-name strings to providers that build a new ViewModel on each get(). All objects are built
 * through switch-based providers keyed by integer ids, so nothing exists until it is first
 * requested.
 */
package com.belterel.ihouseerpa;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.belterel.ihouseerpa.acquisition.model.AcquisitionConsultantViewModel;
import com.belterel.ihouseerpa.acquisition.model.AcquisitionConsultantViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.acquisition.model.AcquisitionViewModel;
import com.belterel.ihouseerpa.acquisition.model.AcquisitionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.acquisition.model.MyAcquisitionViewModel;
import com.belterel.ihouseerpa.acquisition.model.MyAcquisitionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.acquisitiondetail.viewmodel.AcquisitionDetailViewModel;
import com.belterel.ihouseerpa.acquisitiondetail.viewmodel.AcquisitionDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.attachment.viewmodel.DownloadViewModel;
import com.belterel.ihouseerpa.attachment.viewmodel.DownloadViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.baiduai.VerifySuccessActivity;
import com.belterel.ihouseerpa.baiduai.VerifyUpdateViewModel;
import com.belterel.ihouseerpa.baiduai.VerifyUpdateViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.bind.viewmodel.BindViewModel;
import com.belterel.ihouseerpa.bind.viewmodel.BindViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.bind.viewmodel.UnBindViewModel;
import com.belterel.ihouseerpa.bind.viewmodel.UnBindViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.bindcheck.BindCheckDetailViewModel;
import com.belterel.ihouseerpa.bindcheck.BindCheckDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.bindcheck.BindCheckViewModel;
import com.belterel.ihouseerpa.bindcheck.BindCheckViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.buildingdetail.viewmodel.BuildingDetailViewModel;
import com.belterel.ihouseerpa.buildingdetail.viewmodel.BuildingDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.BuildingSearchRepository;
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.BuildingSearchViewModel;
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.BuildingSearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.client.viewmodel.AllFollowViewModel;
import com.belterel.ihouseerpa.client.viewmodel.AllFollowViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.client.viewmodel.AllViewingViewModel;
import com.belterel.ihouseerpa.client.viewmodel.AllViewingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.client.viewmodel.ClientDetailViewModel;
import com.belterel.ihouseerpa.client.viewmodel.ClientDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.client.viewmodel.ClientViewModel;
import com.belterel.ihouseerpa.client.viewmodel.ClientViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.clienteditapplydetail.viewmodel.ClientEditApplyDetailViewModel;
import com.belterel.ihouseerpa.clienteditapplydetail.viewmodel.ClientEditApplyDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.clienteditapplydetail.viewmodel.RemarkViewModel;
import com.belterel.ihouseerpa.clienteditapplydetail.viewmodel.RemarkViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.clienteidtapply.viewmodel.ClientEditApplyViewModel;
import com.belterel.ihouseerpa.clienteidtapply.viewmodel.ClientEditApplyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.commission.viewmodel.CommissionInputViewModel;
import com.belterel.ihouseerpa.commission.viewmodel.CommissionInputViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.common.di.DataStoreManager;
import com.belterel.ihouseerpa.common.di.NetworkModule;
import com.belterel.ihouseerpa.common.di.NetworkModule_ProvideClientServiceFactory;
import com.belterel.ihouseerpa.common.di.NetworkModule_ProvideOkHttpClientFactory;
import com.belterel.ihouseerpa.common.di.NetworkModule_ProvideRetrofitFactory;
import com.belterel.ihouseerpa.common.di.RepositoryModule;
import com.belterel.ihouseerpa.common.di.RepositoryModule_ProvideBuildingSearchRepositoryFactory;
import com.belterel.ihouseerpa.common.di.RepositoryModule_ProvideIHouseERPRepositoryFactory;
import com.belterel.ihouseerpa.common.di.RepositoryModule_ProvideReportRepositoryFactory;
import com.belterel.ihouseerpa.common.service.IHouseERPRepository;
import com.belterel.ihouseerpa.common.service.TheCommonService;
import com.belterel.ihouseerpa.common.service.TheCommonViewModel;
import com.belterel.ihouseerpa.common.service.TheCommonViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.createclient.viewmodel.CreateClientChooseViewModel;
import com.belterel.ihouseerpa.createclient.viewmodel.CreateClientChooseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.createclient.viewmodel.CreateClientViewModel;
import com.belterel.ihouseerpa.createclient.viewmodel.CreateClientViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.createreport.loan.viewmodel.LoanChooseBankViewModel;
import com.belterel.ihouseerpa.createreport.loan.viewmodel.LoanChooseBankViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.createreport.loan.viewmodel.RemodelChooseCompanyViewModel;
import com.belterel.ihouseerpa.createreport.loan.viewmodel.RemodelChooseCompanyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.createreport.viewmodel.ChooseProjectViewModel;
import com.belterel.ihouseerpa.createreport.viewmodel.ChooseProjectViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.createreport.viewmodel.CreateLoanReportViewModel;
import com.belterel.ihouseerpa.createreport.viewmodel.CreateLoanReportViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.createreport.viewmodel.CreateNewHouseReportViewModel;
import com.belterel.ihouseerpa.createreport.viewmodel.CreateNewHouseReportViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.createreport.viewmodel.CreateRemodelReportViewModel;
import com.belterel.ihouseerpa.createreport.viewmodel.CreateRemodelReportViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.createreport.viewmodel.ReportChooseOrganizationViewModel;
import com.belterel.ihouseerpa.createreport.viewmodel.ReportChooseOrganizationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.createreport.viewmodel.ReportChooseUserViewModel;
import com.belterel.ihouseerpa.createreport.viewmodel.ReportChooseUserViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.home.model.HomeViewModel;
import com.belterel.ihouseerpa.home.model.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.loginin.viewmodel.LoginInViewModel;
import com.belterel.ihouseerpa.loginin.viewmodel.LoginInViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.mybroker.MyBrokerViewModel;
import com.belterel.ihouseerpa.mybroker.MyBrokerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.myfollow.viewmodel.AddFollowAndViewingViewModel;
import com.belterel.ihouseerpa.myfollow.viewmodel.AddFollowAndViewingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.myfollow.viewmodel.ViewingBuildingChooseViewModel;
import com.belterel.ihouseerpa.myfollow.viewmodel.ViewingBuildingChooseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.remodelreportdetail.viewmodel.RemodelReportDetailViewModel;
import com.belterel.ihouseerpa.remodelreportdetail.viewmodel.RemodelReportDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.report.viewmodel.MainReportViewModel;
import com.belterel.ihouseerpa.report.viewmodel.MainReportViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.report.viewmodel.ReportViewModel;
import com.belterel.ihouseerpa.report.viewmodel.ReportViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.reportdetail.viewmodel.ReportDetailViewModel;
import com.belterel.ihouseerpa.reportdetail.viewmodel.ReportDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.reportdetail.viewmodel.ReportToEndViewModel;
import com.belterel.ihouseerpa.reportdetail.viewmodel.ReportToEndViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.reportsearch.viewmodel.ReportSearchViewModel;
import com.belterel.ihouseerpa.reportsearch.viewmodel.ReportSearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.repository.repository.ReportRepository;
import com.belterel.ihouseerpa.shareclient.viewmodel.ShareClientConsultantViewModel;
import com.belterel.ihouseerpa.shareclient.viewmodel.ShareClientConsultantViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.shareclient.viewmodel.ShareClientViewModel;
import com.belterel.ihouseerpa.shareclient.viewmodel.ShareClientViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.update.UpdateViewModel;
import com.belterel.ihouseerpa.update.UpdateViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.uploadattachment.viewmodel.ReportChooseBuildingNumViewModel;
import com.belterel.ihouseerpa.uploadattachment.viewmodel.ReportChooseBuildingNumViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.uploadattachment.viewmodel.UploadAttachmentViewModel;
import com.belterel.ihouseerpa.uploadattachment.viewmodel.UploadAttachmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.usercenter.viewmodel.ChangePhoneViewModel;
import com.belterel.ihouseerpa.usercenter.viewmodel.ChangePhoneViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belterel.ihouseerpa.videoplayer.VideoPlayerActivity;
import com.belterel.ihouseerpa.videoplayer.VideoPlayerViewModel;
import com.belterel.ihouseerpa.videoplayer.VideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holder class with a private constructor, so it is never instantiated. It only hosts the builder
 * and the nested component implementations, which are all private; callers reach them only through
 * the IHouseERPApp_HiltComponents types.
 */
public final class DaggerIHouseERPApp_HiltComponents_SingletonC {
  private DaggerIHouseERPApp_HiltComponents_SingletonC() {}

  /**
   * Entry point for building a graph. Each call returns a fresh Builder, and each build() on a
   * builder yields a separate root with its own cached providers, so two roots never share
   * provider objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one module instance the root component requires. The other setters only
   * null-check their argument and then discard it.
   */
  public static final class Builder {
    /**
     * Required before build(). It stays null until applicationContextModule(...) is called, and
     * build() rejects a null value.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Throws NullPointerException at call time rather than failing later in build(). A second call
     * replaces the earlier module, and the method returns this so calls can be chained.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is 
     * only available for backwards compatibility purposes.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      // The argument is null-checked and then dropped. Nothing in this graph reads an instance of
      // this module, so passing one changes no behaviour.
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is 
     * only available for backwards compatibility purposes.
     */
    @Deprecated
    public Builder hiltWrapper_WorkerFactoryModule(
        HiltWrapper_WorkerFactoryModule hiltWrapper_WorkerFactoryModule) {
      // Same pattern as the method above: the argument is null-checked only and is never stored.
      Preconditions.checkNotNull(hiltWrapper_WorkerFactoryModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is 
     * only available for backwards compatibility purposes.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      // NetworkModule's providers are reached through static factory calls in the root
      // SwitchingProvider, so no instance is needed. The argument here is only null-checked.
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Creates the root component and fails fast if the application-context module was never
     * supplied.
     */
    public IHouseERPApp_HiltComponents.SingletonC build() {
      // Throws IllegalStateException when applicationContextModule is still null, for example on
      // builder().build() with no setter call in between.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Builder for the activity-retained level. It needs nothing beyond the root reference, so
   * build() can be called immediately.
   */
  private static final class ActivityRetainedCBuilder implements IHouseERPApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Each call creates a new retained component with its own lifecycle provider, so two builds
     * never share an ActivityRetainedLifecycle.
     */
    @Override
    public IHouseERPApp_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Builder for the per-activity level, tied to one root and one retained component. The activity
   * must be supplied before build().
   */
  private static final class ActivityCBuilder implements IHouseERPApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until activity(...) is called; build() refuses to run without it.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Null-checks and stores the activity, then returns this for chaining. A later call overwrites
     * the earlier value.
     */
    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Throws IllegalStateException if activity(...) was skipped. Otherwise it wraps the root, the
     * retained component and the activity into a new activity component.
     */
    @Override
    public IHouseERPApp_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builder for fragment components. It carries the whole ancestor chain (root, retained,
   * activity) so the fragment component can forward view-model factory requests to its activity.
   */
  private static final class FragmentCBuilder implements IHouseERPApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Required input, set only through fragment(...).
     */
    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    /**
     * Same pattern as the activity builder: a missing fragment gives IllegalStateException.
     * Otherwise it creates a new FragmentCImpl that shares the given activity component.
     */
    @Override
    public IHouseERPApp_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builder for view components that hang directly off an activity. ViewWithFragmentCBuilder below
   * is the variant that also carries a fragment component.
   */
  private static final class ViewCBuilder implements IHouseERPApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Rejects null immediately instead of deferring the failure to build().
     */
    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * The view must have been set. The new component shares the ancestors passed in at
     * construction.
     */
    @Override
    public IHouseERPApp_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builder for view-model components. It hangs off the retained component, not an activity, so
   * the resulting component holds no reference to any activity component.
   */
  private static final class ViewModelCBuilder implements IHouseERPApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Required input; build() refuses to proceed while it is null.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * The handle is null-checked and stored, and the latest call wins.
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    /**
     * Creates a new view-model component on every build; nothing is reused from earlier builds.
     */
    @Override
    public IHouseERPApp_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      // A fresh RepositoryModule is created here for each view-model component. As a result, each
      // ViewModelCImpl gets its own module object and its own cached repository providers, kept
      // apart from every other ViewModelCImpl.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, new RepositoryModule(), savedStateHandle);
    }
  }

  /**
   * Builder for views created inside a fragment. It carries all four ancestors so the resulting
   * component keeps the full chain.
   */
  private static final class ViewWithFragmentCBuilder implements IHouseERPApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * A missing view gives IllegalStateException. Otherwise it builds the leaf component with the
     * given fragment component as its parent.
     */
    @Override
    public IHouseERPApp_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builder for service components. These hang straight off the root and skip the retained and
   * activity levels.
   */
  private static final class ServiceCBuilder implements IHouseERPApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    /**
     * Fails if service(...) was not called. Only the root reference is carried into the new
     * component.
     */
    @Override
    public IHouseERPApp_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Leaf component for a view inside a fragment. It only stores its ancestors and offers no
   * builders of its own, so the chain of components ends here.
   */
  private static final class ViewWithFragmentCImpl extends IHouseERPApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Per-fragment component. It adds no objects of its own and forwards view-model factory requests
   * up to its activity.
   */
  private static final class FragmentCImpl extends IHouseERPApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self reference, passed down as the parent when viewWithFragmentComponentBuilder() creates a
     * child builder.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity component, so a fragment's ViewModels use the same key set and the
     * same retained component as its activity's. The activity method rebuilds the factory on each
     * call.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Each call returns a new builder pointing at this fragment component and its ancestors.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Component for a view attached directly to an activity. It holds its ancestors and creates
   * nothing further.
   */
  private static final class ViewCImpl extends IHouseERPApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Per-activity component. It exposes the ViewModel key set and the factory that builds
   * ViewModels, and it creates builders for fragment, view and view-model children.
   */
  private static final class ActivityCImpl extends IHouseERPApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference, handed to fragment and view builders as their parent.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Empty body: calling it sets nothing on the MainActivity.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    /**
     * Empty body: no members are set on the activity passed in.
     */
    @Override
    public void injectVerifySuccessActivity(VerifySuccessActivity verifySuccessActivity) {
    }

    /**
     * Empty body, like the two methods above; the activity is left unchanged.
     */
    @Override
    public void injectVideoPlayerActivity(VideoPlayerActivity videoPlayerActivity) {
    }

    /**
     * Combines three inputs into the ViewModel factory: the Application from the context module,
     * the key set from getViewModelKeys(), and a new ViewModelCBuilder bound to this activity's
     * retained component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // A new ViewModelCBuilder is passed on each call. Every view-model component built through
      // it therefore gets its own RepositoryModule and its own repository caches, as described at
      // ViewModelCBuilder.build().
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Returns an immutable set built from 52 provide() calls. The count matches the 52 entries in
     * getHiltViewModelMap().
     */
    @Override
    public Set<String> getViewModelKeys() {
      // The calls are ordered by simple class name, the same order as the map entries and the
      // SwitchingProvider ids. Adding a ViewModel means adding a provide() call here, a map entry,
      // a provider field and a switch case.
      return ImmutableSet.<String>of(AcquisitionConsultantViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AcquisitionDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AcquisitionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AddFollowAndViewingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AllFollowViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AllViewingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AppTestViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BindCheckDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BindCheckViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BindViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BottomSheetViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BuildingDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BuildingSearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChangePhoneViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChooseProjectViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ClientDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ClientEditApplyDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ClientEditApplyViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ClientViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CommissionInputViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CreateClientChooseViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CreateClientViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CreateLoanReportViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CreateNewHouseReportViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CreateRemodelReportViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DownloadViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), IHouseERPAppViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoanChooseBankViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginInViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainReportViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyAcquisitionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyBrokerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RemarkViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RemodelChooseCompanyViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RemodelReportDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReportChooseBuildingNumViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReportChooseOrganizationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReportChooseUserViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReportDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReportSearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReportToEndViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReportViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ShareClientConsultantViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ShareClientViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TheCommonViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UnBindViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UpdateViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UploadAttachmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VerifyUpdateViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ViewingBuildingChooseViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    /**
     * Each call returns a new builder, so every view-model component obtained this way is
     * separate.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Returns a new fragment builder on each call, with this activity component as the parent.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Returns a new view builder on each call, with this activity component as the parent.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  /**
   * View-model component. It owns one RepositoryModule, caches three repositories for its own
   * lifetime, and supplies one provider per ViewModel class, keyed by fully qualified class name.
   */
  private static final class ViewModelCImpl extends IHouseERPApp_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference, passed into every SwitchingProvider so the switch can read this component's
     * repository providers and module.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Module instance supplied by ViewModelCBuilder. The repository cases of SwitchingProvider
     * pass it to the RepositoryModule factory methods.
     */
    private final RepositoryModule repositoryModule;

    /**
     * Unscoped provider: each get() runs the switch again and constructs a new ViewModel. The same
     * holds for every ViewModel provider field below.
     */
    private Provider<AcquisitionConsultantViewModel> acquisitionConsultantViewModelProvider;

    private Provider<AcquisitionDetailViewModel> acquisitionDetailViewModelProvider;

    private Provider<AcquisitionViewModel> acquisitionViewModelProvider;

    private Provider<AddFollowAndViewingViewModel> addFollowAndViewingViewModelProvider;

    private Provider<AllFollowViewModel> allFollowViewModelProvider;

    private Provider<AllViewingViewModel> allViewingViewModelProvider;

    private Provider<AppTestViewModel> appTestViewModelProvider;

    private Provider<BindCheckDetailViewModel> bindCheckDetailViewModelProvider;

    private Provider<BindCheckViewModel> bindCheckViewModelProvider;

    private Provider<BindViewModel> bindViewModelProvider;

    private Provider<BottomSheetViewModel> bottomSheetViewModelProvider;

    private Provider<BuildingDetailViewModel> buildingDetailViewModelProvider;

    private Provider<BuildingSearchViewModel> buildingSearchViewModelProvider;

    private Provider<ChangePhoneViewModel> changePhoneViewModelProvider;

    private Provider<ChooseProjectViewModel> chooseProjectViewModelProvider;

    private Provider<ClientDetailViewModel> clientDetailViewModelProvider;

    private Provider<ClientEditApplyDetailViewModel> clientEditApplyDetailViewModelProvider;

    private Provider<ClientEditApplyViewModel> clientEditApplyViewModelProvider;

    private Provider<ClientViewModel> clientViewModelProvider;

    private Provider<CommissionInputViewModel> commissionInputViewModelProvider;

    private Provider<CreateClientChooseViewModel> createClientChooseViewModelProvider;

    private Provider<CreateClientViewModel> createClientViewModelProvider;

    private Provider<CreateLoanReportViewModel> createLoanReportViewModelProvider;

    private Provider<CreateNewHouseReportViewModel> createNewHouseReportViewModelProvider;

    private Provider<CreateRemodelReportViewModel> createRemodelReportViewModelProvider;

    private Provider<DownloadViewModel> downloadViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<IHouseERPAppViewModel> iHouseERPAppViewModelProvider;

    private Provider<LoanChooseBankViewModel> loanChooseBankViewModelProvider;

    private Provider<LoginInViewModel> loginInViewModelProvider;

    private Provider<MainReportViewModel> mainReportViewModelProvider;

    private Provider<MyAcquisitionViewModel> myAcquisitionViewModelProvider;

    private Provider<MyBrokerViewModel> myBrokerViewModelProvider;

    /**
     * Wrapped in DoubleCheck in initialize(). The first get() builds the repository, and later
     * calls return that same object for this component.
     */
    private Provider<BuildingSearchRepository> provideBuildingSearchRepositoryProvider;

    /**
     * Cached the same way. It is shared by every ViewModel case in the switch that takes an
     * IHouseERPRepository.
     */
    private Provider<IHouseERPRepository> provideIHouseERPRepositoryProvider;

    /**
     * Cached like the other two repositories. ReportSearchViewModel and ReportViewModel are its
     * only users in the switch.
     */
    private Provider<ReportRepository> provideReportRepositoryProvider;

    private Provider<RemarkViewModel> remarkViewModelProvider;

    private Provider<RemodelChooseCompanyViewModel> remodelChooseCompanyViewModelProvider;

    private Provider<RemodelReportDetailViewModel> remodelReportDetailViewModelProvider;

    private Provider<ReportChooseBuildingNumViewModel> reportChooseBuildingNumViewModelProvider;

    private Provider<ReportChooseOrganizationViewModel> reportChooseOrganizationViewModelProvider;

    private Provider<ReportChooseUserViewModel> reportChooseUserViewModelProvider;

    private Provider<ReportDetailViewModel> reportDetailViewModelProvider;

    private Provider<ReportSearchViewModel> reportSearchViewModelProvider;

    private Provider<ReportToEndViewModel> reportToEndViewModelProvider;

    private Provider<ReportViewModel> reportViewModelProvider;

    private Provider<ShareClientConsultantViewModel> shareClientConsultantViewModelProvider;

    private Provider<ShareClientViewModel> shareClientViewModelProvider;

    private Provider<TheCommonViewModel> theCommonViewModelProvider;

    private Provider<UnBindViewModel> unBindViewModelProvider;

    private Provider<UpdateViewModel> updateViewModelProvider;

    private Provider<UploadAttachmentViewModel> uploadAttachmentViewModelProvider;

    private Provider<VerifyUpdateViewModel> verifyUpdateViewModelProvider;

    private Provider<VideoPlayerViewModel> videoPlayerViewModelProvider;

    private Provider<ViewingBuildingChooseViewModel> viewingBuildingChooseViewModelProvider;

    /**
     * Stores the ancestors and the module before calling initialize(). The repository cases read
     * repositoryModule when get() runs, so the field must already be set.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, RepositoryModule repositoryModuleParam,
        SavedStateHandle savedStateHandleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.repositoryModule = repositoryModuleParam;
      // initialize() only creates provider objects. No repository or ViewModel is built until some
      // provider's get() is called.
      initialize(repositoryModuleParam, savedStateHandleParam);

    }

    /**
     * Assigns every provider field. All fields must be set before any get(), because
     * SwitchingProvider reads them through viewModelCImpl when it runs rather than capturing them
     * up front.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final RepositoryModule repositoryModuleParam,
        final SavedStateHandle savedStateHandleParam) {
      // Id 1 is the main repository, wrapped in DoubleCheck so every ViewModel case that needs it
      // receives one shared instance. The ViewModel providers below are left unwrapped.
      this.provideIHouseERPRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IHouseERPRepository>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1));
      // Plain SwitchingProvider: id 0 builds a new AcquisitionConsultantViewModel on every get().
      // The numbers passed here select the cases in SwitchingProvider.get() below.
      this.acquisitionConsultantViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.acquisitionDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.acquisitionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.addFollowAndViewingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.allFollowViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.allViewingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.appTestViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.bindCheckDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.bindCheckViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.bindViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.bottomSheetViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.buildingDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      // Id 14 is the building-search repository, cached per component. It is consumed by the id 13
      // ViewModel on the next line.
      this.provideBuildingSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BuildingSearchRepository>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14));
      // Id 13 reads provideBuildingSearchRepositoryProvider when get() runs. For example, two
      // BuildingSearchViewModels from this component receive the same repository object.
      this.buildingSearchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.changePhoneViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.chooseProjectViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.clientDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.clientEditApplyDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.clientEditApplyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.clientViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.commissionInputViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.createClientChooseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.createClientViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.createLoanReportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.createNewHouseReportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.createRemodelReportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.downloadViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.iHouseERPAppViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.loanChooseBankViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.loginInViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.mainReportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.myAcquisitionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.myBrokerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.remarkViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.remodelChooseCompanyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.remodelReportDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.reportChooseBuildingNumViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.reportChooseOrganizationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.reportChooseUserViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.reportDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      // Id 43 is the report repository, cached the same way. Ids 42 and 45 consume it.
      this.provideReportRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ReportRepository>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43));
      // Id 42 reads provideReportRepositoryProvider, which is assigned above. The assignment order
      // would not break anything either way, because the field is only read when get() runs.
      this.reportSearchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.reportToEndViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.reportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.shareClientConsultantViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
      this.shareClientViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
      this.theCommonViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
      this.unBindViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
      this.updateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
      this.uploadAttachmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51);
      this.verifyUpdateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
      this.videoPlayerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53);
      this.viewingBuildingChooseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54);
    }

    /**
     * Builds a new ImmutableMap on every call, from class-name strings to the provider fields. The
     * map holds providers rather than ViewModels, so nothing is constructed until a caller invokes
     * get() on an entry.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Holds 52 entries, matching the expected-size hint. Guava's builder throws
      // IllegalArgumentException at build() if a key repeats, so each class name must appear only
      // once. The raw (Provider) casts let Provider<SomeViewModel> fields be stored as
      // Provider<ViewModel>.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(52).put("com.belterel.ihouseerpa.acquisition.model.AcquisitionConsultantViewModel", (Provider) acquisitionConsultantViewModelProvider).put("com.belterel.ihouseerpa.acquisitiondetail.viewmodel.AcquisitionDetailViewModel", (Provider) acquisitionDetailViewModelProvider).put("com.belterel.ihouseerpa.acquisition.model.AcquisitionViewModel", (Provider) acquisitionViewModelProvider).put("com.belterel.ihouseerpa.myfollow.viewmodel.AddFollowAndViewingViewModel", (Provider) addFollowAndViewingViewModelProvider).put("com.belterel.ihouseerpa.client.viewmodel.AllFollowViewModel", (Provider) allFollowViewModelProvider).put("com.belterel.ihouseerpa.client.viewmodel.AllViewingViewModel", (Provider) allViewingViewModelProvider).put("com.belterel.ihouseerpa.AppTestViewModel", (Provider) appTestViewModelProvider).put("com.belterel.ihouseerpa.bindcheck.BindCheckDetailViewModel", (Provider) bindCheckDetailViewModelProvider).put("com.belterel.ihouseerpa.bindcheck.BindCheckViewModel", (Provider) bindCheckViewModelProvider).put("com.belterel.ihouseerpa.bind.viewmodel.BindViewModel", (Provider) bindViewModelProvider).put("com.belterel.ihouseerpa.BottomSheetViewModel", (Provider) bottomSheetViewModelProvider).put("com.belterel.ihouseerpa.buildingdetail.viewmodel.BuildingDetailViewModel", (Provider) buildingDetailViewModelProvider).put("com.belterel.ihouseerpa.bulidingsearch.viewmodel.BuildingSearchViewModel", (Provider) buildingSearchViewModelProvider).put("com.belterel.ihouseerpa.usercenter.viewmodel.ChangePhoneViewModel", (Provider) changePhoneViewModelProvider).put("com.belterel.ihouseerpa.createreport.viewmodel.ChooseProjectViewModel", (Provider) chooseProjectViewModelProvider).put("com.belterel.ihouseerpa.client.viewmodel.ClientDetailViewModel", (Provider) clientDetailViewModelProvider).put("com.belterel.ihouseerpa.clienteditapplydetail.viewmodel.ClientEditApplyDetailViewModel", (Provider) clientEditApplyDetailViewModelProvider).put("com.belterel.ihouseerpa.clienteidtapply.viewmodel.ClientEditApplyViewModel", (Provider) clientEditApplyViewModelProvider).put("com.belterel.ihouseerpa.client.viewmodel.ClientViewModel", (Provider) clientViewModelProvider).put("com.belterel.ihouseerpa.commission.viewmodel.CommissionInputViewModel", (Provider) commissionInputViewModelProvider).put("com.belterel.ihouseerpa.createclient.viewmodel.CreateClientChooseViewModel", (Provider) createClientChooseViewModelProvider).put("com.belterel.ihouseerpa.createclient.viewmodel.CreateClientViewModel", (Provider) createClientViewModelProvider).put("com.belterel.ihouseerpa.createreport.viewmodel.CreateLoanReportViewModel", (Provider) createLoanReportViewModelProvider).put("com.belterel.ihouseerpa.createreport.viewmodel.CreateNewHouseReportViewModel", (Provider) createNewHouseReportViewModelProvider).put("com.belterel.ihouseerpa.createreport.viewmodel.CreateRemodelReportViewModel", (Provider) createRemodelReportViewModelProvider).put("com.belterel.ihouseerpa.attachment.viewmodel.DownloadViewModel", (Provider) downloadViewModelProvider).put("com.belterel.ihouseerpa.home.model.HomeViewModel", (Provider) homeViewModelProvider).put("com.belterel.ihouseerpa.IHouseERPAppViewModel", (Provider) iHouseERPAppViewModelProvider).put("com.belterel.ihouseerpa.createreport.loan.viewmodel.LoanChooseBankViewModel", (Provider) loanChooseBankViewModelProvider).put("com.belterel.ihouseerpa.loginin.viewmodel.LoginInViewModel", (Provider) loginInViewModelProvider).put("com.belterel.ihouseerpa.report.viewmodel.MainReportViewModel", (Provider) mainReportViewModelProvider).put("com.belterel.ihouseerpa.acquisition.model.MyAcquisitionViewModel", (Provider) myAcquisitionViewModelProvider).put("com.belterel.ihouseerpa.mybroker.MyBrokerViewModel", (Provider) myBrokerViewModelProvider).put("com.belterel.ihouseerpa.clienteditapplydetail.viewmodel.RemarkViewModel", (Provider) remarkViewModelProvider).put("com.belterel.ihouseerpa.createreport.loan.viewmodel.RemodelChooseCompanyViewModel", (Provider) remodelChooseCompanyViewModelProvider).put("com.belterel.ihouseerpa.remodelreportdetail.viewmodel.RemodelReportDetailViewModel", (Provider) remodelReportDetailViewModelProvider).put("com.belterel.ihouseerpa.uploadattachment.viewmodel.ReportChooseBuildingNumViewModel", (Provider) reportChooseBuildingNumViewModelProvider).put("com.belterel.ihouseerpa.createreport.viewmodel.ReportChooseOrganizationViewModel", (Provider) reportChooseOrganizationViewModelProvider).put("com.belterel.ihouseerpa.createreport.viewmodel.ReportChooseUserViewModel", (Provider) reportChooseUserViewModelProvider).put("com.belterel.ihouseerpa.reportdetail.viewmodel.ReportDetailViewModel", (Provider) reportDetailViewModelProvider).put("com.belterel.ihouseerpa.reportsearch.viewmodel.ReportSearchViewModel", (Provider) reportSearchViewModelProvider).put("com.belterel.ihouseerpa.reportdetail.viewmodel.ReportToEndViewModel", (Provider) reportToEndViewModelProvider).put("com.belterel.ihouseerpa.report.viewmodel.ReportViewModel", (Provider) reportViewModelProvider).put("com.belterel.ihouseerpa.shareclient.viewmodel.ShareClientConsultantViewModel", (Provider) shareClientConsultantViewModelProvider).put("com.belterel.ihouseerpa.shareclient.viewmodel.ShareClientViewModel", (Provider) shareClientViewModelProvider).put("com.belterel.ihouseerpa.common.service.TheCommonViewModel", (Provider) theCommonViewModelProvider).put("com.belterel.ihouseerpa.bind.viewmodel.UnBindViewModel", (Provider) unBindViewModelProvider).put("com.belterel.ihouseerpa.update.UpdateViewModel", (Provider) updateViewModelProvider).put("com.belterel.ihouseerpa.uploadattachment.viewmodel.UploadAttachmentViewModel", (Provider) uploadAttachmentViewModelProvider).put("com.belterel.ihouseerpa.baiduai.VerifyUpdateViewModel", (Provider) verifyUpdateViewModelProvider).put("com.belterel.ihouseerpa.videoplayer.VideoPlayerViewModel", (Provider) videoPlayerViewModelProvider).put("com.belterel.ihouseerpa.myfollow.viewmodel.ViewingBuildingChooseViewModel", (Provider) viewingBuildingChooseViewModelProvider).build();
    }

    /**
     * One provider class serves every binding of this component. The id chosen at construction
     * picks the switch branch that builds the object, so adding a binding means adding a case here
     * and a field above.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed per instance. Valid values are 0 to 54; any other value reaches the default branch.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * The unchecked cast is correct only when the id matches the field's type; for example, id
       * 13 must go with Provider<BuildingSearchViewModel>. A mismatched id still compiles but
       * fails with ClassCastException where the result is used.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Runs on every get() of an unwrapped provider. For the DoubleCheck-wrapped repository
        // ids, it runs at most once per component.
        switch (id) {
          case 0: // com.belterel.ihouseerpa.acquisition.model.AcquisitionConsultantViewModel 
          // Trace: get() on id 0 calls the id 1 DoubleCheck. On first use that runs case 1, which
          // pulls TheCommonService from the root. Later id 0 calls reuse the cached repository.
          return (T) new AcquisitionConsultantViewModel(viewModelCImpl.provideIHouseERPRepositoryProvider.get());

          case 1: // com.belterel.ihouseerpa.common.service.IHouseERPRepository 
          // Builds the main repository from this component's module and the root's cached
          // TheCommonService. On first use, that service call may in turn trigger creation of
          // Retrofit and OkHttpClient.
          return (T) RepositoryModule_ProvideIHouseERPRepositoryFactory.provideIHouseERPRepository(viewModelCImpl.repositoryModule, singletonCImpl.provideClientServiceProvider.get());

          case 2: // com.belterel.ihouseerpa.acquisitiondetail.viewmodel.AcquisitionDetailViewModel 
          return (T) new AcquisitionDetailViewModel(viewModelCImpl.provideIHouseERPRepositoryProvider.get());

          case 3: // com.belterel.ihouseerpa.acquisition.model.AcquisitionViewModel 
          return (T) new AcquisitionViewModel(viewModelCImpl.provideIHouseERPRepositoryProvider.get());

          case 4: // com.belterel.ihouseerpa.myfollow.viewmodel.AddFollowAndViewingViewModel 
          return (T) new AddFollowAndViewingViewModel(viewModelCImpl.provideIHouseERPRepositoryProvider.get());

          case 5: // com.belterel.ihouseerpa.client.viewmodel.AllFollowViewModel 
          return (T) new AllFollowViewModel(viewModelCImpl.provideIHouseERPRepositoryProvider.get());

          case 6: // com.belterel.ihouseerpa.client.viewmodel.AllViewingViewModel 
          return (T) new AllViewingViewModel(viewModelCImpl.provideIHouseERPRepositoryProvider.get());

          case 7: // com.belterel.ihouseerpa.AppTestViewModel 
          // Takes no constructor arguments, so this case touches no repository and no root
          // provider.
          return (T) new AppTestViewModel();

          case 8: // com.belterel.ihouseerpa.bindcheck.BindCheckDetailViewModel 
          return (T) new BindCheckDetailViewModel(viewModelCImpl.provideIHouseERPRepositoryProvider.get());

          case 9: // com.belterel.ihouseerpa.bindcheck.BindCheckViewModel 
          return (T) new BindCheckViewModel(viewModelCImpl.provideIHouseERPRepositoryProvider.get());

          case 10: // com.belterel.ihouseerpa.bind.viewmodel.BindViewModel 
          return (T) new BindViewModel(viewModelCImpl.provideIHouseERPRepositoryProvider.get());

          case 11: // com.belterel.ihouseerpa.BottomSheetViewModel 
          return (T) new BottomSheetViewModel();

          case 12: // com.belterel.ihouseerpa.buildingdetail.viewmodel.BuildingDetailViewModel 
          return (T) new BuildingDetailViewModel(viewModelCImpl.provideIHouseERPRepositoryProvider.get());

          case 13: // com.belterel.ihouseerpa.bulidingsearch.viewmodel.BuildingSearchViewModel 
          // Uses the building-search repository (id 14) rather than the main repository.
          return (T) new BuildingSearchViewModel(viewModelCImpl.provideBuildingSearchRepositoryProvider.get());

          case 14: // com.belterel.ihouseerpa.bulidingsearch.viewmodel.BuildingSearchRepository 
          // Same shape as case 1: the module comes from this component and the service comes from
          // the root.
          return (T) RepositoryModule_ProvideBuildingSearchRepositoryFactory.provideBuildingSearchRepository(viewModelCImpl.repositoryModule, singletonCImpl.provideClientServiceProvider.get());

          case 15: // com.belterel.ihouseerpa.usercenter.viewmodel.ChangePhoneViewModel 
          return (T) new ChangePhoneViewModel(viewModelCImpl.provideIHouseERPRepositoryProvider.get());

          case 16: // com.belterel.ihouseerpa.createreport.viewmodel.ChooseProjectViewModel 
          return (T) new ChooseProjectViewModel(viewModelCImpl.provideIHouseERPRepositoryProvider.get());

          case 17: // com.belterel.ihouseerpa.client.viewmodel.ClientDetailViewModel 
          return (T) new ClientDetailViewModel(viewModelCImpl.provideIHouseERPRepositoryProvider.get());

          case 18: // com.belterel.ihouseerpa.clienteditapplydetail.viewmodel.ClientEditApplyDetailViewModel 
          return (T) new ClientEditApplyDetailViewModel(viewModelCImpl.provideIHouseERPRepositoryProvider.get());

          case 19: // com.belterel.ihouseerpa.clienteidtapply.viewmodel.ClientEditApplyViewModel 
          return (T) new ClientEditApplyViewModel(viewModelCImpl.provideIHouseERPRepositoryProvider.get());

          case 20: // com.belterel.ihouseerpa.client.viewmodel.ClientViewModel 
          return (T) new ClientViewModel(viewModelCImpl.provideIHouseERPRepositoryProvider.get());

          case 21: // com.belterel.ihouseerpa.commission.viewmodel.CommissionInputViewModel 
          return (T) new CommissionInputViewModel(viewModelCImpl.provideIHouseERPRepositoryProvider.get());

          case 22: // com.belterel.ihouseerpa.createclient.viewmodel.CreateClientChooseViewModel 
          return (T) new CreateClientChooseViewModel(viewModelCImpl.provideIHouseERPRepositoryProvider.get());

          case 23: // com.belterel.ihouseerpa.createclient.viewmodel.CreateClientViewModel 
          return (T) new CreateClientViewModel(viewModelCImpl.provideIHouseERPRepositoryProvider.get());

          case 24: // com.belterel.ihouseerpa.createreport.viewmodel.CreateLoanReportViewModel 
          return (T) new CreateLoanReportViewModel(viewModelCImpl.provideIHouseERPRepositoryProvider.get());

          case 25: // com.belterel.ihouseerpa.createreport.viewmodel.CreateNewHouseReportViewModel 
          return (T) new CreateNewHouseReportViewModel(viewModelCImpl.provideIHouseERPRepositoryProvider.get());

          case 26: // com.belterel.ihouseerpa.createreport.viewmodel.CreateRemodelReportViewModel 
          return (T) new CreateRemodelReportViewModel(viewModelCImpl.provideIHouseERPRepositoryProvider.get());

          case 27: // com.belterel.ihouseerpa.attachment.viewmodel.DownloadViewModel 
          // Takes the root's TheCommonService directly, without any repository from this
          // component.
          return (T) new DownloadViewModel(singletonCImpl.provideClientServiceProvider.get());

          case 28: // com.belterel.ihouseerpa.home.model.HomeViewModel 
          // Takes two dependencies: this component's repository and the root's cached
          // DataStoreManager. The DataStoreManager is shared with every other view-model component
          // of the same root.
          return (T) new HomeViewModel(viewModelCImpl.provideIHouseERPRepositoryProvider.get(), singletonCImpl.dataStoreManagerProvider.get());

          case 29: // com.belterel.ihouseerpa.IHouseERPAppViewModel 
          // Same two dependencies as HomeViewModel, passed in the opposite order.
          return (T) new IHouseERPAppViewModel(singletonCImpl.dataStoreManagerProvider.get(), viewModelCImpl.provideIHouseERPRepositoryProvider.get());

          case 30: // com.belterel.ihouseerpa.createreport.loan.viewmodel.LoanChooseBankViewModel 
          return (T) new LoanChooseBankViewModel(viewModelCImpl.provideIHouseERPRepositoryProvider.get());

          case 31: // com.belterel.ihouseerpa.loginin.viewmodel.LoginInViewModel 
          return (T) new LoginInViewModel(viewModelCImpl.provideIHouseERPRepositoryProvider.get());

          case 32: // com.belterel.ihouseerpa.report.viewmodel.MainReportViewModel 
          return (T) new MainReportViewModel(viewModelCImpl.provideIHouseERPRepositoryProvider.get());

          case 33: // com.belterel.ihouseerpa.acquisition.model.MyAcquisitionViewModel 
          return (T) new MyAcquisitionViewModel(viewModelCImpl.provideIHouseERPRepositoryProvider.get());

          case 34: // com.belterel.ihouseerpa.mybroker.MyBrokerViewModel 
          return (T) new MyBrokerViewModel(viewModelCImpl.provideIHouseERPRepositoryProvider.get());

          case 35: // com.belterel.ihouseerpa.clienteditapplydetail.viewmodel.RemarkViewModel 
          return (T) new RemarkViewModel(viewModelCImpl.provideIHouseERPRepositoryProvider.get());

          case 36: // com.belterel.ihouseerpa.createreport.loan.viewmodel.RemodelChooseCompanyViewModel 
          return (T) new RemodelChooseCompanyViewModel(viewModelCImpl.provideIHouseERPRepositoryProvider.get());

          case 37: // com.belterel.ihouseerpa.remodelreportdetail.viewmodel.RemodelReportDetailViewModel 
          return (T) new RemodelReportDetailViewModel(viewModelCImpl.provideIHouseERPRepositoryProvider.get());

          case 38: // com.belterel.ihouseerpa.uploadattachment.viewmodel.ReportChooseBuildingNumViewModel 
          return (T) new ReportChooseBuildingNumViewModel(viewModelCImpl.provideIHouseERPRepositoryProvider.get());

          case 39: // com.belterel.ihouseerpa.createreport.viewmodel.ReportChooseOrganizationViewModel 
          return (T) new ReportChooseOrganizationViewModel(viewModelCImpl.provideIHouseERPRepositoryProvider.get());

          case 40: // com.belterel.ihouseerpa.createreport.viewmodel.ReportChooseUserViewModel 
          return (T) new ReportChooseUserViewModel(viewModelCImpl.provideIHouseERPRepositoryProvider.get());

          case 41: // com.belterel.ihouseerpa.reportdetail.viewmodel.ReportDetailViewModel 
          return (T) new ReportDetailViewModel(viewModelCImpl.provideIHouseERPRepositoryProvider.get());

          case 42: // com.belterel.ihouseerpa.reportsearch.viewmodel.ReportSearchViewModel 
          // Uses the report repository (id 43) rather than the main repository.
          return (T) new ReportSearchViewModel(viewModelCImpl.provideReportRepositoryProvider.get());

          case 43: // com.belterel.ihouseerpa.repository.repository.ReportRepository 
          // Third repository case. Like cases 1 and 14, it is reached only through its DoubleCheck
          // wrapper.
          return (T) RepositoryModule_ProvideReportRepositoryFactory.provideReportRepository(viewModelCImpl.repositoryModule, singletonCImpl.provideClientServiceProvider.get());

          case 44: // com.belterel.ihouseerpa.reportdetail.viewmodel.ReportToEndViewModel 
          return (T) new ReportToEndViewModel(viewModelCImpl.provideIHouseERPRepositoryProvider.get());

          case 45: // com.belterel.ihouseerpa.report.viewmodel.ReportViewModel 
          return (T) new ReportViewModel(viewModelCImpl.provideReportRepositoryProvider.get());

          case 46: // com.belterel.ihouseerpa.shareclient.viewmodel.ShareClientConsultantViewModel 
          return (T) new ShareClientConsultantViewModel(viewModelCImpl.provideIHouseERPRepositoryProvider.get());

          case 47: // com.belterel.ihouseerpa.shareclient.viewmodel.ShareClientViewModel 
          return (T) new ShareClientViewModel(viewModelCImpl.provideIHouseERPRepositoryProvider.get());

          case 48: // com.belterel.ihouseerpa.common.service.TheCommonViewModel 
          return (T) new TheCommonViewModel(viewModelCImpl.provideIHouseERPRepositoryProvider.get());

          case 49: // com.belterel.ihouseerpa.bind.viewmodel.UnBindViewModel 
          return (T) new UnBindViewModel(viewModelCImpl.provideIHouseERPRepositoryProvider.get());

          case 50: // com.belterel.ihouseerpa.update.UpdateViewModel 
          // Takes the root's service and DataStoreManager directly, bypassing this component's
          // repositories.
          return (T) new UpdateViewModel(singletonCImpl.provideClientServiceProvider.get(), singletonCImpl.dataStoreManagerProvider.get());

          case 51: // com.belterel.ihouseerpa.uploadattachment.viewmodel.UploadAttachmentViewModel 
          return (T) new UploadAttachmentViewModel(viewModelCImpl.provideIHouseERPRepositoryProvider.get());

          case 52: // com.belterel.ihouseerpa.baiduai.VerifyUpdateViewModel 
          return (T) new VerifyUpdateViewModel(viewModelCImpl.provideIHouseERPRepositoryProvider.get());

          case 53: // com.belterel.ihouseerpa.videoplayer.VideoPlayerViewModel 
          // No-argument construction, like ids 7 and 11.
          return (T) new VideoPlayerViewModel();

          case 54: // com.belterel.ihouseerpa.myfollow.viewmodel.ViewingBuildingChooseViewModel 
          return (T) new ViewingBuildingChooseViewModel(viewModelCImpl.provideIHouseERPRepositoryProvider.get());

          // Reached only for an id outside 0 to 54. The AssertionError carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service-level component. It keeps only the root reference and offers no builders or bindings
   * of its own.
   */
  private static final class ServiceCImpl extends IHouseERPApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service service) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Root component. It owns the application-context module and the four app-wide cached objects,
   * and it creates retained and service components that all point back to it.
   */
  private static final class SingletonCImpl extends IHouseERPApp_HiltComponents.SingletonC {
    /**
     * Set once from the Builder. It is read by SwitchingProvider case 3 and by ActivityCImpl when
     * it needs the Application.
     */
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Cached via DoubleCheck, so HomeViewModel, IHouseERPAppViewModel and UpdateViewModel from any
     * view-model component of this root receive the same instance.
     */
    private Provider<DataStoreManager> dataStoreManagerProvider;

    /**
     * Last link of the network chain. It is built once, the first time Retrofit is requested.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Built once, from the cached OkHttpClient.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    /**
     * Cached service, read by the repository cases and by DownloadViewModel and UpdateViewModel.
     * Its first get() builds Retrofit and OkHttpClient if they do not exist yet.
     */
    private Provider<TheCommonService> provideClientServiceProvider;

    /**
     * Assigns the module first, because case 3 reads it from this component when DataStoreManager
     * is first requested.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Only wraps providers; nothing is constructed here. Assignment order does not matter, because
     * SwitchingProvider looks up provider fields when get() runs, not at this point.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // The ids are 0 for the service, 1 for Retrofit, 2 for OkHttpClient and 3 for
      // DataStoreManager. Every one is DoubleCheck-wrapped, making each a single instance for this
      // root.
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 2));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 1));
      // Example: the first get() here runs case 0, which asks provideRetrofitProvider and so runs
      // case 1. That asks provideOkHttpClientProvider and runs case 2. Later calls return the
      // cached service without touching the chain.
      this.provideClientServiceProvider = DoubleCheck.provider(new SwitchingProvider<TheCommonService>(singletonCImpl, 0));
      // The DataStoreManager is built from the context module's Context rather than from any
      // activity.
      this.dataStoreManagerProvider = DoubleCheck.provider(new SwitchingProvider<DataStoreManager>(singletonCImpl, 3));
    }

    /**
     * Empty body: nothing is set on the application object.
     */
    @Override
    public void injectIHouseERPApp(IHouseERPApp iHouseERPApp) {
    }

    /**
     * Returns an empty immutable set, so no Boolean value is contributed here.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call makes a new retained-level builder tied to this root.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Each call makes a new service-level builder tied to this root.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Root-level counterpart of the view-model SwitchingProvider, covering ids 0 to 3.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each branch builds one root object. Because every root provider is DoubleCheck-wrapped,
        // each branch runs at most once per root.
        switch (id) {
          case 0: // com.belterel.ihouseerpa.common.service.TheCommonService 
          // Depends on Retrofit (id 1) through its cached provider.
          return (T) NetworkModule_ProvideClientServiceFactory.provideClientService(singletonCImpl.provideRetrofitProvider.get());

          case 1: // retrofit2.Retrofit 
          // Depends on OkHttpClient (id 2) through its cached provider.
          return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider.get());

          case 2: // okhttp3.OkHttpClient 
          // Start of the chain: it takes no inputs from the graph.
          return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient();

          case 3: // com.belterel.ihouseerpa.common.di.DataStoreManager 
          // Needs the Context from the application-context module, which is one reason the Builder
          // insists on that module.
          return (T) new DataStoreManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Any id other than 0 to 3 fails here, with the id in the error.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained-level component. It holds one lazily created ActivityRetainedLifecycle and creates
   * activity components, which in turn pass it to view-model builders as their parent.
   */
  private static final class ActivityRetainedCImpl extends IHouseERPApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Raw Provider with an Object type; getActivityRetainedLifecycle() casts the result back.
     */
    private Provider lifecycleProvider;

    /**
     * initialize() runs inside the constructor, so the lifecycle provider is ready before any
     * activity component is built.
     */
    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck makes the lifecycle a single object per retained component. It is created on
      // the first getActivityRetainedLifecycle() call.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<Object>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * Each call makes a new activity builder. Its components share this retained component, and
     * with it the lifecycle object and the parent used for view-model builders.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The cast from Object holds because case 0 of this SwitchingProvider is the only producer
      // for lifecycleProvider.
      return (ActivityRetainedLifecycle) lifecycleProvider.get();
    }

    /**
     * Dispatcher with a single case, using the same id scheme as the other SwitchingProviders.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Creates the lifecycle object through its factory. The DoubleCheck wrapper keeps this
          // from running more than once per retained component.
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          // Any id other than 0 fails here, with the id in the error.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
