/*
 * Builds and holds the app's dependency graph and hands shared objects to activities, fragments
 * and presenters. A Builder collects three modules (application, UI and login) and creates any
 * that were not supplied, and the component's constructor then wraps each module factory in a
 * DoubleCheck provider. Nothing is built up front. The first get() on a provider calls the module
 * method, and every later get() returns that same object. Each public inject overload passes its
 * target to a private helper, which sets fields through the matching MembersInjector classes. The
 * four getters return the same scoped objects to code that asks for them directly.
 */
package eu.dralarex.dralarex.ui;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import eu.dralarex.dralarex.DralarexApplication;
import eu.dralarex.dralarex.api.authenticators.RefreshTokenAuthenticator;
import eu.dralarex.dralarex.base.BaseActivity_MembersInjector;
import eu.dralarex.dralarex.base.BaseFragment;
import eu.dralarex.dralarex.base.BaseFragment_MembersInjector;
import eu.dralarex.dralarex.common.DralarexParkingCounter;
import eu.dralarex.dralarex.common.CommonPresenter;
import eu.dralarex.dralarex.dependencies.ApplicationModule;
import eu.dralarex.dralarex.dependencies.ApplicationModule_ProvidesDralarexApplicationFactory;
import eu.dralarex.dralarex.dependencies.ApplicationModule_ProvidesDralarexInterceptorRequestFactory;
import eu.dralarex.dralarex.dependencies.ApplicationModule_ProvidesDralarexLocationFactory;
import eu.dralarex.dralarex.dependencies.ApplicationModule_ProvidesDralarexLocationListenrFactory;
import eu.dralarex.dralarex.dependencies.ApplicationModule_ProvidesDralarexParkingCounterFactory;
import eu.dralarex.dralarex.dependencies.ApplicationModule_ProvidesDralarexServiceFactory;
import eu.dralarex.dralarex.dependencies.ApplicationModule_ProvidesRefreshTokenAuthenticatorFactory;
import eu.dralarex.dralarex.dependencies.ApplicationModule_ProvidesRepositoryFactory;
import eu.dralarex.dralarex.dependencies.ApplicationModule_ProvidesSharedPreferencesFactory;
import eu.dralarex.dralarex.location.DralarexLocation;
import eu.dralarex.dralarex.location.DralarexLocationListener;
import eu.dralarex.dralarex.repository.ImpRepository;
import eu.dralarex.dralarex.ui.dashboard.DashboardActivity;
import eu.dralarex.dralarex.ui.dashboard.DashboardActivity_MembersInjector;
import eu.dralarex.dralarex.ui.dashboard.DashboardContract;
import eu.dralarex.dralarex.ui.dashboard.DashboardPresenter;
import eu.dralarex.dralarex.ui.dashboard.DashboardPresenter_MembersInjector;
import eu.dralarex.dralarex.ui.dashboard.account.AccountContract;
import eu.dralarex.dralarex.ui.dashboard.account.AccountFragment;
import eu.dralarex.dralarex.ui.dashboard.account.AccountFragment_MembersInjector;
import eu.dralarex.dralarex.ui.dashboard.account.AccountPresenter;
import eu.dralarex.dralarex.ui.dashboard.account.AccountPresenter_MembersInjector;
import eu.dralarex.dralarex.ui.dashboard.account.edition.AccountEditionActivity;
import eu.dralarex.dralarex.ui.dashboard.account.edition.AccountEditionActivity_MembersInjector;
import eu.dralarex.dralarex.ui.dashboard.account.edition.AccountEditionContract;
import eu.dralarex.dralarex.ui.dashboard.account.edition.AccountEditionPresenter;
import eu.dralarex.dralarex.ui.dashboard.account.edition.AccountEditionPresenter_MembersInjector;
import eu.dralarex.dralarex.ui.dashboard.help.HelpContract;
import eu.dralarex.dralarex.ui.dashboard.help.HelpFragment;
import eu.dralarex.dralarex.ui.dashboard.help.HelpFragment_MembersInjector;
import eu.dralarex.dralarex.ui.dashboard.help.HelpPresenter;
import eu.dralarex.dralarex.ui.dashboard.help.HelpPresenter_MembersInjector;
import eu.dralarex.dralarex.ui.dashboard.help.problem.ProblemActivity;
import eu.dralarex.dralarex.ui.dashboard.help.problem.ProblemActivity_MembersInjector;
import eu.dralarex.dralarex.ui.dashboard.help.problem.ProblemContract;
import eu.dralarex.dralarex.ui.dashboard.help.problem.ProblemPresenter;
import eu.dralarex.dralarex.ui.dashboard.help.problem.ProblemPresenter_MembersInjector;
import eu.dralarex.dralarex.ui.dashboard.subscription.SubscriptionContract;
import eu.dralarex.dralarex.ui.dashboard.subscription.SubscriptionFragment;
import eu.dralarex.dralarex.ui.dashboard.subscription.SubscriptionFragment_MembersInjector;
import eu.dralarex.dralarex.ui.dashboard.subscription.SubscriptionPresenter;
import eu.dralarex.dralarex.ui.dashboard.subscription.SubscriptionPresenter_MembersInjector;
import eu.dralarex.dralarex.ui.dashboard.subscription.accessgate.SubscriptionAccessGateActivity;
import eu.dralarex.dralarex.ui.dashboard.subscription.accessgate.SubscriptionAccessGateActivity_MembersInjector;
import eu.dralarex.dralarex.ui.dashboard.subscription.accessgate.SubscriptionAccessGateContract;
import eu.dralarex.dralarex.ui.dashboard.subscription.accessgate.SubscriptionAccessGatePresenter;
import eu.dralarex.dralarex.ui.dashboard.subscription.accessgate.SubscriptionAccessGatePresenter_MembersInjector;
import eu.dralarex.dralarex.ui.dashboard.subscription.accessgate.details.SubscriptionDetailsActivity;
import eu.dralarex.dralarex.ui.dashboard.subscription.accessgate.details.SubscriptionDetailsActivity_MembersInjector;
import eu.dralarex.dralarex.ui.dashboard.subscription.accessgate.details.SubscriptionDetailsContract;
import eu.dralarex.dralarex.ui.dashboard.subscription.accessgate.details.SubscriptionDetailsPresenter;
import eu.dralarex.dralarex.ui.dashboard.subscription.accessgate.details.SubscriptionDetailsPresenter_MembersInjector;
import eu.dralarex.dralarex.ui.login.LoginActivity;
import eu.dralarex.dralarex.ui.login.LoginActivity_MembersInjector;
import eu.dralarex.dralarex.ui.login.LoginContract;
import eu.dralarex.dralarex.ui.login.LoginModule;
import eu.dralarex.dralarex.ui.login.LoginModule_ProvidesLoginPresenterFactory;
import eu.dralarex.dralarex.ui.login.LoginPresenter;
import eu.dralarex.dralarex.ui.login.LoginPresenter_MembersInjector;
import eu.dralarex.dralarex.ui.message.MessageActivity;
import eu.dralarex.dralarex.ui.message.MessageActivity_MembersInjector;
import eu.dralarex.dralarex.ui.preview.PreviewActivity;
import eu.dralarex.dralarex.ui.preview.PreviewActivity_MembersInjector;
import eu.dralarex.dralarex.ui.preview.PreviewContract;
import eu.dralarex.dralarex.ui.preview.PreviewPresenter;
import eu.dralarex.dralarex.ui.webview.WebViewActivity;
import eu.dralarex.dralarex.ui.webview.WebViewActivity_MembersInjector;
import eu.dralarex.dralarex.ui.webview.WebViewContract;
import eu.dralarex.dralarex.ui.webview.WebViewPresenter;
import eu.dralarex.beparklibrary.interceptors.DralarexInterceptorRequest;
import eu.dralarex.beparklibrary.managers.SharedPreferencesManager;
import eu.dralarex.beparklibrary.repository.retrofit.DralarexService;

import javax.inject.Provider;

/**
 * Implements BaseComponent by pairing one scoped Provider field with each module method and one
 * private inject helper with each target type. Every provider is set exactly once, in
 * initialize(), and is never reassigned afterwards. The objects it hands out therefore live as
 * long as this component instance.
 */
public final class DaggerBaseComponent implements BaseComponent {
  /**
   * Gives every activity and fragment the same DralarexApplication through the mApplication member
   * of BaseActivity and BaseFragment.
   */
  private Provider<DralarexApplication> providesDralarexApplicationProvider;

  private Provider<DralarexLocation> providesDralarexLocationProvider;

  private Provider<ImpRepository> providesRepositoryProvider;

  /**
   * A single CommonPresenter is shared by the login, dashboard, subscription, access-gate and
   * details presenters. It also goes to the dashboard, subscription, problem, preview, access-gate
   * and details views, so state kept in it is visible to all of them.
   */
  private Provider<CommonPresenter> providesCommonPresenterProvider;

  /**
   * One SharedPreferencesManager is shared by the login, dashboard, subscription, access-gate,
   * account and account-edition code. Reads and writes through any of them hit the same object.
   */
  private Provider<SharedPreferencesManager> providesSharedPreferencesProvider;

  /**
   * The same DralarexInterceptorRequest reaches only LoginPresenter, DashboardPresenter and
   * AccountPresenter.
   */
  private Provider<DralarexInterceptorRequest> providesDralarexInterceptorRequestProvider;

  /**
   * Every activity helper injects this listener through BaseActivity_MembersInjector. Fragments
   * get DralarexLocation instead.
   */
  private Provider<DralarexLocationListener> providesDralarexLocationListenrProvider;

  /**
   * This is the only presenter that comes from LoginModule. All the other screen presenters come
   * from UiModule, so swapping the LoginModule passed to the Builder changes only this one.
   */
  private Provider<LoginContract.Presenter> providesLoginPresenterProvider;

  private Provider<WebViewContract.Presenter> providesWebViewPresenterProvider;

  private Provider<DashboardContract.Presenter> providesDashboardPresenterProvider;

  private Provider<SubscriptionContract.Presenter> providesSubscriptionPresenterProvider;

  private Provider<HelpContract.Presenter> providesHelpPresenterProvider;

  /**
   * ProblemActivity and PreviewActivity both receive this provider's object, so they share one
   * ProblemContract.Presenter.
   */
  private Provider<ProblemContract.Presenter> providesProblemPresenterProvider;

  private Provider<PreviewContract.Presenter> providesPreviewPresenterProvider;

  private Provider<SubscriptionAccessGateContract.Presenter> providesSubscriptionAccessGatePresenterProvider;

  private Provider<SubscriptionDetailsContract.Presenter> providesSubscriptionDetailsPresenterProvider;

  private Provider<AccountContract.Presenter> providesAccountPresenterProvider;

  private Provider<AccountEditionContract.Presenter> providesAccountEditionPresenterProvider;

  private Provider<DralarexParkingCounter> providesDralarexParkingCounterProvider;

  /**
   * No inject helper uses this provider. It is reached only through getDralarexService(), which
   * means the service is built on the first call to that getter.
   */
  private Provider<DralarexService> providesDralarexServiceProvider;

  /**
   * Like the service provider, this one is reached only through getRefreshTokenAuthenticator().
   */
  private Provider<RefreshTokenAuthenticator> providesRefreshTokenAuthenticatorProvider;

  /**
   * Private, so a component can only be made through Builder.build(), which guarantees that all
   * three module fields are non-null before initialize() reads them.
   */
  private DaggerBaseComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh Builder with no modules set. Any module left unset is created with its
   * no-argument constructor in build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build(): all three modules get default instances.
   */
  public static BaseComponent create() {
    return new Builder().build();
  }

  /**
   * Each assignment only wraps a factory around a module, and no factory here takes another
   * provider as input. The order of these statements therefore does not change what gets built.
   * DoubleCheck makes each get() return one cached instance and locks, so two threads calling
   * get() at once still see a single object.
   */
  private void initialize(final Builder builder) {
    this.providesDralarexApplicationProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesDralarexApplicationFactory.create(
                builder.applicationModule));

    this.providesDralarexLocationProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesDralarexLocationFactory.create(builder.applicationModule));

    this.providesRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesRepositoryFactory.create(builder.applicationModule));

    // UiModule supplies CommonPresenter and the presenters for the webview, dashboard,
    // subscription, help, problem, preview, access-gate, details, account and account-edition
    // screens.
    this.providesCommonPresenterProvider =
        DoubleCheck.provider(UiModule_ProvidesCommonPresenterFactory.create(builder.uiModule));

    this.providesSharedPreferencesProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesSharedPreferencesFactory.create(
                builder.applicationModule));

    this.providesDralarexInterceptorRequestProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesDralarexInterceptorRequestFactory.create(
                builder.applicationModule));

    this.providesDralarexLocationListenrProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesDralarexLocationListenrFactory.create(
                builder.applicationModule));

    // Uses builder.loginModule, the one place the LoginModule is read.
    this.providesLoginPresenterProvider =
        DoubleCheck.provider(LoginModule_ProvidesLoginPresenterFactory.create(builder.loginModule));

    this.providesWebViewPresenterProvider =
        DoubleCheck.provider(UiModule_ProvidesWebViewPresenterFactory.create(builder.uiModule));

    this.providesDashboardPresenterProvider =
        DoubleCheck.provider(UiModule_ProvidesDashboardPresenterFactory.create(builder.uiModule));

    this.providesSubscriptionPresenterProvider =
        DoubleCheck.provider(
            UiModule_ProvidesSubscriptionPresenterFactory.create(builder.uiModule));

    this.providesHelpPresenterProvider =
        DoubleCheck.provider(UiModule_ProvidesHelpPresenterFactory.create(builder.uiModule));

    this.providesProblemPresenterProvider =
        DoubleCheck.provider(UiModule_ProvidesProblemPresenterFactory.create(builder.uiModule));

    this.providesPreviewPresenterProvider =
        DoubleCheck.provider(UiModule_ProvidesPreviewPresenterFactory.create(builder.uiModule));

    this.providesSubscriptionAccessGatePresenterProvider =
        DoubleCheck.provider(
            UiModule_ProvidesSubscriptionAccessGatePresenterFactory.create(builder.uiModule));

    this.providesSubscriptionDetailsPresenterProvider =
        DoubleCheck.provider(
            UiModule_ProvidesSubscriptionDetailsPresenterFactory.create(builder.uiModule));

    this.providesAccountPresenterProvider =
        DoubleCheck.provider(UiModule_ProvidesAccountPresenterFactory.create(builder.uiModule));

    this.providesAccountEditionPresenterProvider =
        DoubleCheck.provider(
            UiModule_ProvidesAccountEditionPresenterFactory.create(builder.uiModule));

    // Wrapped like the others, so the module method runs only on the first get(), and
    // injectMessageActivity is the only caller.
    this.providesDralarexParkingCounterProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesDralarexParkingCounterFactory.create(
                builder.applicationModule));

    this.providesDralarexServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesDralarexServiceFactory.create(builder.applicationModule));

    this.providesRefreshTokenAuthenticatorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesRefreshTokenAuthenticatorFactory.create(
                builder.applicationModule));
  }

  /**
   * Java picks the overload from the argument's static type. A SubscriptionFragment, HelpFragment
   * or AccountFragment passed through a BaseFragment-typed variable lands here and gets only the
   * two base members, not its presenter.
   */
  @Override
  public void inject(BaseFragment baseFragment) {
    injectBaseFragment(baseFragment);
  }

  /**
   * Fills the presenter's own members. Getting a LoginPresenter from the provider does not go
   * through this method.
   */
  @Override
  public void inject(LoginPresenter loginPresenter) {
    injectLoginPresenter(loginPresenter);
  }

  /**
   * Sets the base activity members first, then the login-specific ones.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(PreviewPresenter previewPresenter) {}

  @Override
  public void inject(WebViewActivity webViewActivity) {
    injectWebViewActivity(webViewActivity);
  }

  @Override
  public void inject(WebViewPresenter webViewPresenter) {}

  /**
   * Gives the activity its DashboardContract.Presenter and the shared CommonPresenter. The
   * presenter's own members come from inject(DashboardPresenter).
   */
  @Override
  public void inject(DashboardActivity dashboardActivity) {
    injectDashboardActivity(dashboardActivity);
  }

  @Override
  public void inject(DashboardPresenter dashboardPresenter) {
    injectDashboardPresenter(dashboardPresenter);
  }

  @Override
  public void inject(SubscriptionFragment subscriptionFragment) {
    injectSubscriptionFragment(subscriptionFragment);
  }

  @Override
  public void inject(SubscriptionPresenter subscriptionPresenter) {
    injectSubscriptionPresenter(subscriptionPresenter);
  }

  @Override
  public void inject(HelpFragment helpFragment) {
    injectHelpFragment(helpFragment);
  }

  @Override
  public void inject(HelpPresenter helpPresenter) {
    injectHelpPresenter(helpPresenter);
  }

  @Override
  public void inject(ProblemActivity problemActivity) {
    injectProblemActivity(problemActivity);
  }

  @Override
  public void inject(ProblemPresenter problemPresenter) {
    injectProblemPresenter(problemPresenter);
  }

  /**
   * PreviewActivity is the only target here that receives two screen presenters.
   */
  @Override
  public void inject(PreviewActivity previewActivity) {
    injectPreviewActivity(previewActivity);
  }

  /**
   * Fills the activity's base members, its access-gate presenter and CommonPresenter.
   */
  @Override
  public void inject(
      SubscriptionAccessGateActivity subscriptionAccessGateActivity) {
    injectSubscriptionAccessGateActivity(subscriptionAccessGateActivity);
  }

  /**
   * The presenter receives the repository, CommonPresenter, preferences and the object held by the
   * access-gate presenter provider.
   */
  @Override
  public void inject(
      SubscriptionAccessGatePresenter subscriptionAccessGatePresenter) {
    injectSubscriptionAccessGatePresenter(subscriptionAccessGatePresenter);
  }

  @Override
  public void inject(SubscriptionDetailsActivity subscriptionDetailsActivity) {
    injectSubscriptionDetailsActivity(subscriptionDetailsActivity);
  }

  @Override
  public void inject(SubscriptionDetailsPresenter subscriptionDetailsPresenter) {
    injectSubscriptionDetailsPresenter(subscriptionDetailsPresenter);
  }

  @Override
  public void inject(AccountFragment accountFragment) {
    injectAccountFragment(accountFragment);
  }

  @Override
  public void inject(AccountPresenter accountPresenter) {
    injectAccountPresenter(accountPresenter);
  }

  @Override
  public void inject(AccountEditionActivity accountEditionActivity) {
    injectAccountEditionActivity(accountEditionActivity);
  }

  @Override
  public void inject(AccountEditionPresenter accountEditionPresenter) {
    injectAccountEditionPresenter(accountEditionPresenter);
  }

  @Override
  public void inject(ImpRepository repository) {}

  /**
   * Injecting a MessageActivity is what first triggers the module's parking-counter method.
   */
  @Override
  public void inject(MessageActivity messageActivity) {
    injectMessageActivity(messageActivity);
  }

  /**
   * The first call runs the ApplicationModule method, and later calls return the cached
   * DralarexService, as they do for the next three getters.
   */
  @Override
  public DralarexService getDralarexService() {
    return providesDralarexServiceProvider.get();
  }

  /**
   * This returns the same DralarexLocation object that the fragments and LoginActivity receive.
   */
  @Override
  public DralarexLocation getDralarexLocation() {
    return providesDralarexLocationProvider.get();
  }

  /**
   * Returns the same listener instance that every activity's base members hold.
   */
  @Override
  public DralarexLocationListener getDralarexLocationListener() {
    return providesDralarexLocationListenrProvider.get();
  }

  /**
   * Each call hands back the one RefreshTokenAuthenticator cached by this component.
   */
  @Override
  public RefreshTokenAuthenticator getRefreshTokenAuthenticator() {
    return providesRefreshTokenAuthenticatorProvider.get();
  }

  /**
   * Sets only the members declared on BaseFragment, and is used only for a target whose static
   * type is BaseFragment. The subclass helpers repeat these two calls themselves rather than
   * calling this method.
   */
  private BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragment_MembersInjector.injectMApplication(
        instance, providesDralarexApplicationProvider.get());
    BaseFragment_MembersInjector.injectDralarexLocation(
        instance, providesDralarexLocationProvider.get());
    return instance;
  }

  /**
   * Gives the presenter the repository, CommonPresenter, preferences and request interceptor. Each
   * is the component-wide instance, so a change made through the repository here is seen by every
   * other presenter.
   */
  private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
    LoginPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    LoginPresenter_MembersInjector.injectCommonPresenter(
        instance, providesCommonPresenterProvider.get());
    LoginPresenter_MembersInjector.injectPreferencesManager(
        instance, providesSharedPreferencesProvider.get());
    LoginPresenter_MembersInjector.injectInterceptorRequest(
        instance, providesDralarexInterceptorRequestProvider.get());
    return instance;
  }

  /**
   * Returns the same instance it was given, with all five members set. Any get() here may be the
   * first one and so may construct that dependency during this call.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseActivity_MembersInjector.injectMApplication(
        instance, providesDralarexApplicationProvider.get());
    BaseActivity_MembersInjector.injectDralarexLocationListener(
        instance, providesDralarexLocationListenrProvider.get());
    // Hands over the scoped LoginContract.Presenter. This method does not itself fill that
    // presenter's repository or preferences, which inject(LoginPresenter) does.
    LoginActivity_MembersInjector.injectPresenter(
        instance, providesLoginPresenterProvider.get());
    LoginActivity_MembersInjector.injectPreferencesManager(
        instance, providesSharedPreferencesProvider.get());
    LoginActivity_MembersInjector.injectDralarexLocation(
        instance, providesDralarexLocationProvider.get());
    return instance;
  }

  /**
   * Sets the base members and the webview presenter. inject(WebViewPresenter) sets nothing, so
   * this component fills no members on that presenter.
   */
  private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
    BaseActivity_MembersInjector.injectMApplication(
        instance, providesDralarexApplicationProvider.get());
    BaseActivity_MembersInjector.injectDralarexLocationListener(
        instance, providesDralarexLocationListenrProvider.get());
    WebViewActivity_MembersInjector.injectPresenter(
        instance, providesWebViewPresenterProvider.get());
    return instance;
  }

  private DashboardActivity injectDashboardActivity(DashboardActivity instance) {
    BaseActivity_MembersInjector.injectMApplication(
        instance, providesDralarexApplicationProvider.get());
    BaseActivity_MembersInjector.injectDralarexLocationListener(
        instance, providesDralarexLocationListenrProvider.get());
    DashboardActivity_MembersInjector.injectPresenter(
        instance, providesDashboardPresenterProvider.get());
    DashboardActivity_MembersInjector.injectCommonPresenter(
        instance, providesCommonPresenterProvider.get());
    return instance;
  }

  /**
   * Sets the same four members as injectLoginPresenter, from the same providers.
   */
  private DashboardPresenter injectDashboardPresenter(DashboardPresenter instance) {
    DashboardPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    DashboardPresenter_MembersInjector.injectCommonPresenter(
        instance, providesCommonPresenterProvider.get());
    DashboardPresenter_MembersInjector.injectPreferencesManager(
        instance, providesSharedPreferencesProvider.get());
    DashboardPresenter_MembersInjector.injectInterceptorRequest(
        instance, providesDralarexInterceptorRequestProvider.get());
    return instance;
  }

  /**
   * The fragment's presenter and CommonPresenter come after the base members.
   */
  private SubscriptionFragment injectSubscriptionFragment(SubscriptionFragment instance) {
    // Fragments get their base members through BaseFragment_MembersInjector. They receive
    // DralarexLocation, not the location listener that activities receive.
    BaseFragment_MembersInjector.injectMApplication(
        instance, providesDralarexApplicationProvider.get());
    BaseFragment_MembersInjector.injectDralarexLocation(
        instance, providesDralarexLocationProvider.get());
    // Every SubscriptionFragment injected by this component gets the same
    // SubscriptionContract.Presenter instance, even across separate fragment instances.
    SubscriptionFragment_MembersInjector.injectPresenter(
        instance, providesSubscriptionPresenterProvider.get());
    SubscriptionFragment_MembersInjector.injectCommonPresenter(
        instance, providesCommonPresenterProvider.get());
    return instance;
  }

  /**
   * Unlike the login and dashboard presenters, this presenter receives no request interceptor.
   */
  private SubscriptionPresenter injectSubscriptionPresenter(SubscriptionPresenter instance) {
    SubscriptionPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    SubscriptionPresenter_MembersInjector.injectCommonPresenter(
        instance, providesCommonPresenterProvider.get());
    SubscriptionPresenter_MembersInjector.injectPreferencesManager(
        instance, providesSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * HelpFragment gets its presenter but no CommonPresenter.
   */
  private HelpFragment injectHelpFragment(HelpFragment instance) {
    BaseFragment_MembersInjector.injectMApplication(
        instance, providesDralarexApplicationProvider.get());
    BaseFragment_MembersInjector.injectDralarexLocation(
        instance, providesDralarexLocationProvider.get());
    HelpFragment_MembersInjector.injectPresenter(instance, providesHelpPresenterProvider.get());
    return instance;
  }

  /**
   * The repository is the only member this component sets on a HelpPresenter.
   */
  private HelpPresenter injectHelpPresenter(HelpPresenter instance) {
    HelpPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    return instance;
  }

  /**
   * Sets the base members, then the shared ProblemContract.Presenter and CommonPresenter.
   */
  private ProblemActivity injectProblemActivity(ProblemActivity instance) {
    BaseActivity_MembersInjector.injectMApplication(
        instance, providesDralarexApplicationProvider.get());
    BaseActivity_MembersInjector.injectDralarexLocationListener(
        instance, providesDralarexLocationListenrProvider.get());
    ProblemActivity_MembersInjector.injectPresenter(
        instance, providesProblemPresenterProvider.get());
    ProblemActivity_MembersInjector.injectCommonPresenter(
        instance, providesCommonPresenterProvider.get());
    return instance;
  }

  /**
   * Only the repository is set, as for HelpPresenter.
   */
  private ProblemPresenter injectProblemPresenter(ProblemPresenter instance) {
    ProblemPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    return instance;
  }

  /**
   * The injectProblemContractPresenter call gives this activity the exact object that
   * ProblemActivity receives, since both read the scoped problem provider.
   */
  private PreviewActivity injectPreviewActivity(PreviewActivity instance) {
    BaseActivity_MembersInjector.injectMApplication(
        instance, providesDralarexApplicationProvider.get());
    BaseActivity_MembersInjector.injectDralarexLocationListener(
        instance, providesDralarexLocationListenrProvider.get());
    PreviewActivity_MembersInjector.injectPresenter(
        instance, providesPreviewPresenterProvider.get());
    PreviewActivity_MembersInjector.injectCommonPresenter(
        instance, providesCommonPresenterProvider.get());
    PreviewActivity_MembersInjector.injectProblemContractPresenter(
        instance, providesProblemPresenterProvider.get());
    return instance;
  }

  private SubscriptionAccessGateActivity injectSubscriptionAccessGateActivity(
      SubscriptionAccessGateActivity instance) {
    BaseActivity_MembersInjector.injectMApplication(
        instance, providesDralarexApplicationProvider.get());
    BaseActivity_MembersInjector.injectDralarexLocationListener(
        instance, providesDralarexLocationListenrProvider.get());
    SubscriptionAccessGateActivity_MembersInjector.injectPresenter(
        instance, providesSubscriptionAccessGatePresenterProvider.get());
    SubscriptionAccessGateActivity_MembersInjector.injectCommonPresenter(
        instance, providesCommonPresenterProvider.get());
    return instance;
  }

  /**
   * The access-gate presenter receives four members, set in the order of the calls below.
   */
  private SubscriptionAccessGatePresenter injectSubscriptionAccessGatePresenter(
      SubscriptionAccessGatePresenter instance) {
    SubscriptionAccessGatePresenter_MembersInjector.injectRepository(
        instance, providesRepositoryProvider.get());
    SubscriptionAccessGatePresenter_MembersInjector.injectPresenter(
        instance, providesSubscriptionAccessGatePresenterProvider.get());
    SubscriptionAccessGatePresenter_MembersInjector.injectCommonPresenter(
        instance, providesCommonPresenterProvider.get());
    SubscriptionAccessGatePresenter_MembersInjector.injectSharedPreferencesManager(
        instance, providesSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Sets the base members, then the details presenter and CommonPresenter.
   */
  private SubscriptionDetailsActivity injectSubscriptionDetailsActivity(
      SubscriptionDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMApplication(
        instance, providesDralarexApplicationProvider.get());
    BaseActivity_MembersInjector.injectDralarexLocationListener(
        instance, providesDralarexLocationListenrProvider.get());
    SubscriptionDetailsActivity_MembersInjector.injectPresenter(
        instance, providesSubscriptionDetailsPresenterProvider.get());
    SubscriptionDetailsActivity_MembersInjector.injectCommonPresenter(
        instance, providesCommonPresenterProvider.get());
    return instance;
  }

  /**
   * Sets the repository and CommonPresenter, without preferences or interceptor.
   */
  private SubscriptionDetailsPresenter injectSubscriptionDetailsPresenter(
      SubscriptionDetailsPresenter instance) {
    SubscriptionDetailsPresenter_MembersInjector.injectRepository(
        instance, providesRepositoryProvider.get());
    SubscriptionDetailsPresenter_MembersInjector.injectCommonPresenter(
        instance, providesCommonPresenterProvider.get());
    return instance;
  }

  /**
   * AccountFragment takes SharedPreferencesManager directly as well as through its presenter, and
   * both point to the same instance.
   */
  private AccountFragment injectAccountFragment(AccountFragment instance) {
    BaseFragment_MembersInjector.injectMApplication(
        instance, providesDralarexApplicationProvider.get());
    BaseFragment_MembersInjector.injectDralarexLocation(
        instance, providesDralarexLocationProvider.get());
    AccountFragment_MembersInjector.injectPresenter(
        instance, providesAccountPresenterProvider.get());
    AccountFragment_MembersInjector.injectSharedPreferencesManager(
        instance, providesSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Of the non-login presenters, only this one and DashboardPresenter receive the request
   * interceptor.
   */
  private AccountPresenter injectAccountPresenter(AccountPresenter instance) {
    AccountPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    AccountPresenter_MembersInjector.injectSharedPreferencesManager(
        instance, providesSharedPreferencesProvider.get());
    AccountPresenter_MembersInjector.injectDralarexInterceptorRequest(
        instance, providesDralarexInterceptorRequestProvider.get());
    return instance;
  }

  /**
   * The activity gets its presenter and the shared preferences manager but no CommonPresenter.
   */
  private AccountEditionActivity injectAccountEditionActivity(AccountEditionActivity instance) {
    BaseActivity_MembersInjector.injectMApplication(
        instance, providesDralarexApplicationProvider.get());
    BaseActivity_MembersInjector.injectDralarexLocationListener(
        instance, providesDralarexLocationListenrProvider.get());
    AccountEditionActivity_MembersInjector.injectPresenter(
        instance, providesAccountEditionPresenterProvider.get());
    AccountEditionActivity_MembersInjector.injectSharedPreferencesManager(
        instance, providesSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Sets only the repository and the preferences manager.
   */
  private AccountEditionPresenter injectAccountEditionPresenter(
      AccountEditionPresenter instance) {
    AccountEditionPresenter_MembersInjector.injectRepository(
        instance, providesRepositoryProvider.get());
    AccountEditionPresenter_MembersInjector.injectSharedPreferencesManager(
        instance, providesSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Sets the base activity members and then the parking counter.
   */
  private MessageActivity injectMessageActivity(MessageActivity instance) {
    BaseActivity_MembersInjector.injectMApplication(
        instance, providesDralarexApplicationProvider.get());
    BaseActivity_MembersInjector.injectDralarexLocationListener(
        instance, providesDralarexLocationListenrProvider.get());
    // MessageActivity is the only consumer of DralarexParkingCounter in this component. The
    // counter's provider stays unused until this method runs.
    MessageActivity_MembersInjector.injectDralarexParkingCounter(
        instance, providesDralarexParkingCounterProvider.get());
    return instance;
  }

  /**
   * Collects optional module instances. Each setter rejects null, and any module not supplied by
   * build() time gets a default instance. Setting a module twice keeps the last value.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private LoginModule loginModule;

    private UiModule uiModule;

    private Builder() {}

    /**
     * Creates a new component on every call. Two components built this way have separate providers
     * and therefore separate singletons, even when they came from the same Builder and share its
     * module objects. The null checks run before construction so that initialize() never reads a
     * null module.
     */
    public BaseComponent build() {
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      if (uiModule == null) {
        this.uiModule = new UiModule();
      }
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      return new DaggerBaseComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so an explicit null fails
     * here instead of silently falling back to the default module.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Null fails the same way. The stored module is read only by the login presenter factory.
     */
    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    /**
     * Null fails the same way. This module backs CommonPresenter and ten screen presenters, so
     * replacing it changes all of them.
     */
    public Builder uiModule(UiModule uiModule) {
      this.uiModule = Preconditions.checkNotNull(uiModule);
      return this;
    }
  }
}
