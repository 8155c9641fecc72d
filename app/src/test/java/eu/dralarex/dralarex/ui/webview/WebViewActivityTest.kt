/*
 * Tests the web view screen: it loads the given URL with JavaScript enabled, and it answers HTTP
 * auth challenges with credentials only for the host of that URL. It also checks that the problem,
 * preview and web view screens each show the "Poor internet connection." snackbar when the network
 * is lost while that screen is open.
 */
package eu.dralarex.dralarex.ui.webview

import android.net.Uri
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import eu.dralarex.dralarex.R
import eu.dralarex.dralarex.ui.dashboard.help.HelpSteps
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class WebViewActivityTest : HelpSteps() {

    private val url = "https://www.example.com/terms"

    @Test
    fun loadsTheGivenUrlWithJavaScript() {
        signIn("jane@example.com", "jane-pass-1")
        val view = start<WebViewActivity>(WebViewActivity.newIntent(app, url)).findViewById<WebView>(R.id.web_view_id)

        assertEquals(url, shadowOf(view).lastLoadedUrl)
        assertTrue(view.settings.javaScriptEnabled)
    }

    @Test
    fun onlyTheOpenedHostsAuthChallengeGetsTheCredentials() {
        val view = start<WebViewActivity>(WebViewActivity.newIntent(app, url)).findViewById<WebView>(R.id.web_view_id)
        val answers = ArrayList<String>()
        val handler = object : HttpAuthHandler() {
            override fun proceed(username: String?, password: String?) { answers.add("proceed") }
            override fun cancel() { answers.add("cancel") }
        }

        shadowOf(view).webViewClient.onReceivedHttpAuthRequest(view, handler, "www.example.com", "site")
        shadowOf(view).webViewClient.onReceivedHttpAuthRequest(view, handler, "other.example", "site")

        assertEquals(listOf("proceed", "cancel"), answers)
    }

    @Test
    fun problemPreviewAndWebViewShowThePoorConnectionSnackbar() {
        val poor = "Poor internet connection."
        val problem = openProblem()
        // Network loss is triggered again after each new screen opens, so each screen's snackbar
        // is checked on its own.
        loseNetwork()
        assertNotNull(text(problem, poor))

        val preview = openPreview(problem, Uri.parse("content://media/external/images/media/7"))
        loseNetwork()
        assertNotNull(text(preview, poor))

        val web = start<WebViewActivity>(WebViewActivity.newIntent(app, url))
        loseNetwork()
        assertNotNull(text(web, poor))
    }
}
