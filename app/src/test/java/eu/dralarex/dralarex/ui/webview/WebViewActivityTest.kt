package eu.dralarex.dralarex.ui.webview

import android.net.Uri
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
    fun problemPreviewAndWebViewShowThePoorConnectionSnackbar() {
        val poor = "Poor internet connection."
        val problem = openProblem()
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
