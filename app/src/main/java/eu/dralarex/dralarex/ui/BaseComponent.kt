/*
 * Dagger component for the UI layer, built from the application, login and UI modules. It hands
 * out its graph in two ways: the inject overloads fill the @Inject members of an activity,
 * fragment, presenter or repository passed in, and the four properties return objects straight
 * from the graph. Bindings scoped like the component are created once per component instance and
 * shared across all these calls.
 */
package eu.dralarex.dralarex.ui

import dagger.Component
import eu.dralarex.dralarex.api.authenticators.RefreshTokenAuthenticator
import eu.dralarex.dralarex.base.BaseFragment
import eu.dralarex.dralarex.dependencies.ApplicationModule
import eu.dralarex.dralarex.location.DralarexLocation
import eu.dralarex.dralarex.location.DralarexLocationListener
import eu.dralarex.dralarex.repository.ImpRepository
import eu.dralarex.dralarex.ui.dashboard.DashboardActivity
import eu.dralarex.dralarex.ui.dashboard.DashboardPresenter
import eu.dralarex.dralarex.ui.dashboard.account.AccountFragment
import eu.dralarex.dralarex.ui.dashboard.account.AccountPresenter
import eu.dralarex.dralarex.ui.dashboard.account.edition.AccountEditionActivity
import eu.dralarex.dralarex.ui.dashboard.account.edition.AccountEditionPresenter
import eu.dralarex.dralarex.ui.dashboard.help.HelpFragment
import eu.dralarex.dralarex.ui.dashboard.help.HelpPresenter
import eu.dralarex.dralarex.ui.dashboard.help.problem.ProblemActivity
import eu.dralarex.dralarex.ui.dashboard.help.problem.ProblemPresenter
import eu.dralarex.dralarex.ui.dashboard.subscription.SubscriptionFragment
import eu.dralarex.dralarex.ui.dashboard.subscription.SubscriptionPresenter
import eu.dralarex.dralarex.ui.dashboard.subscription.accessgate.SubscriptionAccessGateActivity
import eu.dralarex.dralarex.ui.dashboard.subscription.accessgate.SubscriptionAccessGatePresenter
import eu.dralarex.dralarex.ui.dashboard.subscription.accessgate.details.SubscriptionDetailsActivity
import eu.dralarex.dralarex.ui.dashboard.subscription.accessgate.details.SubscriptionDetailsPresenter
import eu.dralarex.dralarex.ui.login.LoginActivity
import eu.dralarex.dralarex.ui.login.LoginActivityScope
import eu.dralarex.dralarex.ui.login.LoginModule
import eu.dralarex.dralarex.ui.login.LoginPresenter
import eu.dralarex.dralarex.ui.message.MessageActivity
import eu.dralarex.dralarex.ui.preview.PreviewActivity
import eu.dralarex.dralarex.ui.preview.PreviewPresenter
import eu.dralarex.dralarex.ui.webview.WebViewActivity
import eu.dralarex.dralarex.ui.webview.WebViewPresenter
import eu.dralarex.beparklibrary.repository.retrofit.DralarexService

@LoginActivityScope
@Component(modules = [ApplicationModule::class, LoginModule::class, UiModule::class])
interface BaseComponent {

    fun inject(repo: ImpRepository)

    //Fragment
    fun inject(base: BaseFragment)


    //Dashboard
    fun inject(dashboard: DashboardActivity)
    fun inject(presenter: DashboardPresenter)

    //Account
    fun inject(fragment: AccountFragment)
    fun inject(presenter: AccountPresenter)
    fun inject(activity: AccountEditionActivity)
    fun inject(presenter: AccountEditionPresenter)

    //Help
    fun inject(fragent: HelpFragment)
    fun inject(presenter: HelpPresenter)
    fun inject(activity: ProblemActivity)
    fun inject(presenter: ProblemPresenter)

    //Subscription

    fun inject(fragment: SubscriptionFragment)
    fun inject(presenter: SubscriptionPresenter)
    fun inject(activity: SubscriptionAccessGateActivity)
    fun inject(presenter: SubscriptionAccessGatePresenter)

    fun inject(activity: SubscriptionDetailsActivity)
    fun inject(presenter: SubscriptionDetailsPresenter)


    //Login
    fun inject(loginActivity: LoginActivity)
    fun inject(presenter: LoginPresenter)


    //Message
    fun inject(activity: MessageActivity)

    //Preview
    fun inject(activity: PreviewActivity)
    fun inject(presenter: PreviewPresenter)

    //Web View
    fun inject(webView: WebViewActivity)
    fun inject(presenter: WebViewPresenter)


    /**
     * Each read returns the instance bound in the graph: the same object every time if its binding
     * is scoped to this component, otherwise a new one per read.
     */
    val dralarexService: DralarexService
    val dralarexLocation: DralarexLocation
    val dralarexLocationListener: DralarexLocationListener
    val refreshTokenAuthenticator: RefreshTokenAuthenticator
}
