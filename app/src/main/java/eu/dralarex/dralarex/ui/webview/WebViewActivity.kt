/*
 * Shows one web page whose address arrives as an intent extra. onCreate injects the presenter,
 * reads the URL, hands the presenter this view, inflates the layout and then loads the page with
 * JavaScript on and a client that answers HTTP auth challenges. The error and logout callbacks do
 * nothing here, and a lost connection only shows a snackbar over the web view.
 */
package eu.dralarex.dralarex.ui.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.webkit.WebViewClient

import com.google.android.material.snackbar.Snackbar

import eu.dralarex.dralarex.R
import eu.dralarex.dralarex.base.BaseActivity
import eu.dralarex.dralarex.utils.SnackBarUtils
import eu.dralarex.dralarex.utils.s_webView
import eu.dralarex.beparklibrary.models.Response.ErrorResponse

import javax.inject.Inject

class WebViewActivity : BaseActivity(), WebViewContract.View {

    @Inject
    lateinit var presenter: WebViewContract.Presenter

    /**
     * Null when the intent has no KEY_URL extra, and then no page is loaded.
     */
    private var url: String? = null

    companion object {
        @JvmStatic
        val KEY_URL = "key_url"

        /**
         * Callers should open this screen through this intent, because it stores the URL under
         * KEY_URL, the key getArguments reads.
         */
        fun newIntent(context: Context, url: String): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(KEY_URL, url)
            return intent
        }
    }

    /**
     * Injection has to come before setViewContext, which uses the presenter. setContentView has to
     * come before manageWenView, which looks up the web view in the inflated layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dralarexApplication.baseComponent.inject(this)
        getArguments(intent)
        setViewContext()
        setContentView(getLayoutResId())
        manageWenView()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_webview
    }

    override fun changeStatusBarColor() {
        window.statusBarColor = getColor(R.color.dralarex_color_blue)

    }

    override fun manageToolbar() {}

    override fun setViewContext() {
        presenter.setDralarexApplication(dralarexApplication)
        presenter.takeView(this)
    }

    override fun getArguments(intent: Intent) {
        if (intent.hasExtra(KEY_URL)) {
            url = intent.getStringExtra(KEY_URL)
        }
    }

    override fun getError(errorResponse: ErrorResponse) {
        // nothing
    }

    override fun logoutUser() {
        // nothing
    }

    override fun onLogout(message: String) {
        // nothing
    }

    private fun manageWenView() {
        val webView = s_webView(this, R.id.web_view_id)
        // Does nothing if the layout has no web view with that id or if no URL was passed.
        webView?.let {
            url?.let {
                webView.loadUrl(it)
                val webSettings = webView.settings
                webSettings.javaScriptEnabled = true
                this.neededAddUsernameAndPassword(webView)
            }
        }
    }

    /**
     * Replaces the web view's client. An HTTP auth challenge from the host of the URL this screen
     * was opened with gets the fixed pair; any other host's challenge is cancelled.
     */
    private fun neededAddUsernameAndPassword(web: WebView) {
        web.webViewClient = object : WebViewClient() {
            override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler?, host: String?, realm: String?) {
                if (host == Uri.parse(url).host) handler?.proceed("YOUR_USERNAME", "YOUR_PASSWORD") else handler?.cancel()
            }
        }
    }

    /**
     * Only a loss of connection is reported, as a snackbar shown over the web view for
     * SnackBarUtils.TIME_5_SEC. Regaining the connection does nothing.
     */
    override fun handleNetworkState(enable: Boolean) {
        if (!enable) {
            s_webView(this, R.id.web_view_id)?.let {
                Snackbar.make(it, getString(R.string.general_poor_connection),
                        SnackBarUtils.TIME_5_SEC).show()
            }
        }
    }


}
