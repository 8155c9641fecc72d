package eu.dralarex.dralarex

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The app's start (see the README): the stub server, then the launcher activity under Robolectric,
 * signed in with -Demail and -Dpassword (a seeded account by default); prints the texts of the
 * screen that the app settles on after the sign-in. Not a test: surefire runs it only when named
 * with -Dtest.
 */
class AppStart : StubTest() {

    @Test
    fun start() {
        val next = signIn(System.getProperty("email", "jane@example.com"), System.getProperty("password", "jane-pass-1"))
        var screen = start<Activity>(next)
        settle()
        // a screen that opened another one at once (a single access opens its gate screen)
        shadowOf(screen).nextStartedActivity?.let { screen = start(it); settle() }
        println("Screen: " + screen.javaClass.simpleName)
        printTexts(screen.window.decorView)
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
