/*
 * Pairs the web view screen's view and presenter types through the shared base interfaces.
 */
package eu.dralarex.dralarex.ui.webview

import eu.dralarex.dralarex.base.BasePresenter
import eu.dralarex.dralarex.base.BaseView

interface WebViewContract {
    interface View : BaseView<Presenter>
    interface Presenter : BasePresenter<View>
}
