/*
 * Binds each screen's presenter contract interface to its concrete presenter, plus CommonPresenter
 * under its own class. Every provider carries @LoginActivityScope, so each presenter is built once
 * per component instance, and that same object goes to every activity, fragment or presenter that
 * requests it from that component. The providers take no parameters, so creation depends on no
 * other binding, and Dagger does not member-inject the objects they return.
 */
package eu.dralarex.dralarex.ui

import dagger.Module
import dagger.Provides
import eu.dralarex.dralarex.common.CommonPresenter
import eu.dralarex.dralarex.ui.dashboard.DashboardContract
import eu.dralarex.dralarex.ui.dashboard.DashboardPresenter
import eu.dralarex.dralarex.ui.dashboard.account.AccountContract
import eu.dralarex.dralarex.ui.dashboard.account.AccountPresenter
import eu.dralarex.dralarex.ui.dashboard.account.edition.AccountEditionContract
import eu.dralarex.dralarex.ui.dashboard.account.edition.AccountEditionPresenter
import eu.dralarex.dralarex.ui.dashboard.help.HelpContract
import eu.dralarex.dralarex.ui.dashboard.help.HelpPresenter
import eu.dralarex.dralarex.ui.dashboard.help.problem.ProblemContract
import eu.dralarex.dralarex.ui.dashboard.help.problem.ProblemPresenter
import eu.dralarex.dralarex.ui.dashboard.subscription.SubscriptionContract
import eu.dralarex.dralarex.ui.dashboard.subscription.SubscriptionPresenter
import eu.dralarex.dralarex.ui.dashboard.subscription.accessgate.SubscriptionAccessGateContract
import eu.dralarex.dralarex.ui.dashboard.subscription.accessgate.SubscriptionAccessGatePresenter
import eu.dralarex.dralarex.ui.dashboard.subscription.accessgate.details.SubscriptionDetailsContract
import eu.dralarex.dralarex.ui.dashboard.subscription.accessgate.details.SubscriptionDetailsPresenter
import eu.dralarex.dralarex.ui.login.LoginActivityScope
import eu.dralarex.dralarex.ui.preview.PreviewContract
import eu.dralarex.dralarex.ui.preview.PreviewPresenter
import eu.dralarex.dralarex.ui.webview.WebViewContract
import eu.dralarex.dralarex.ui.webview.WebViewPresenter

@Module
class UiModule {


    /**
     * The scope makes this a per-component singleton: two injection sites of
     * WebViewContract.Presenter on the same component receive the same object, so any state it
     * holds is shared between them.
     */
    @Provides
    @LoginActivityScope
    fun providesWebViewPresenter(): WebViewContract.Presenter {
        return WebViewPresenter()
    }

    @Provides
    @LoginActivityScope
    fun providesDashboardPresenter(): DashboardContract.Presenter {
        return DashboardPresenter()
    }

    @Provides
    @LoginActivityScope
    fun providesSubscriptionPresenter(): SubscriptionContract.Presenter{
        return SubscriptionPresenter()
    }

    @Provides
    @LoginActivityScope
    fun providesHelpPresenter(): HelpContract.Presenter{
        return HelpPresenter()
    }

    @Provides
    @LoginActivityScope
    fun providesProblemPresenter(): ProblemContract.Presenter{
        return ProblemPresenter()
    }

    @Provides
    @LoginActivityScope
    fun providesPreviewPresenter(): PreviewContract.Presenter {
        return PreviewPresenter()
    }

    /**
     * Bound under the concrete class rather than an interface, so injection sites must declare
     * CommonPresenter itself to receive this scoped instance.
     */
    @Provides
    @LoginActivityScope
    fun providesCommonPresenter(): CommonPresenter {
        return CommonPresenter()
    }

    @Provides
    @LoginActivityScope
    fun providesSubscriptionAccessGatePresenter(): SubscriptionAccessGateContract.Presenter {
        return SubscriptionAccessGatePresenter()
    }

    @Provides
    @LoginActivityScope
    fun providesSubscriptionDetailsPresenter(): SubscriptionDetailsContract.Presenter {
        return SubscriptionDetailsPresenter()
    }

  /**
   * Account and AccountEdition presenters are separate scoped bindings, so the account screen and
   * its edition screen each get their own instance rather than a shared one.
   */
  @Provides
    @LoginActivityScope
    fun providesAccountPresenter(): AccountContract.Presenter {
        return AccountPresenter()
    }

    @Provides
    @LoginActivityScope
    fun providesAccountEditionPresenter(): AccountEditionContract.Presenter {
        return AccountEditionPresenter()
    }
}
