package eu.dralarex.dralarex

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import org.junit.Test

/**
 * The app's start (see the README): the stub server, then the launcher activity under Robolectric,
 * signed in with -Demail and -Dpassword (a seeded account by default); prints the texts of the
 * screen that the sign-in opens. Not a test: surefire runs it only when named with -Dtest.
 */
class AppStart : StubTest() {

    @Test
    fun start() {
        val next = signIn(System.getProperty("email", "jane@example.com"), System.getProperty("password", "jane-pass-1"))
        val screen = start<Activity>(next)
        settle()
        println("Screen: " + screen.javaClass.simpleName)
        printTexts(screen.window.decorView)
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
