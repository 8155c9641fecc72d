/*
 * Shows a full-screen coloured message for one of three openings: gate in, gate out or pedestrian.
 * An int extra picks the opening, and the screen then starts the injected parking counter.
 * onCreate has to inject first, then set the layout, hide the toolbar back button, register as a
 * CounterListener and read the type, all before manageView runs. manageView uses the type to
 * choose the status bar colour, the background, the texts and the icon, and to decide whether the
 * counter starts. Back presses are ignored, so finishCounter closes the screen.
 */
package eu.dralarex.dralarex.ui.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import eu.dralarex.dralarex.R
import eu.dralarex.dralarex.base.BaseActivity
import eu.dralarex.dralarex.common.DralarexParkingCounter
import eu.dralarex.dralarex.listeners.CounterListener
import eu.dralarex.dralarex.utils.s_imageView
import eu.dralarex.dralarex.utils.s_linearLayout
import eu.dralarex.dralarex.utils.s_progressBar
import eu.dralarex.dralarex.utils.s_textView
import eu.dralarex.dralarex.utils.s_toolbarV7
import eu.dralarex.beparklibrary.models.Response.ErrorResponse
import javax.inject.Inject

class MessageActivity : BaseActivity(), CounterListener {

    /**
     * -1 means no type was supplied. The field is overwritten only when the key_type extra exists,
     * and manageView skips all styling and the counter while it stays -1.
     */
    private var type = -1

    /**
     * Filled by the inject call in onCreate. It is read by registerToDralarexParkingCounter and by
     * beginCounter in manageView.
     */
    @Inject lateinit var dralarexParkingCounter: DralarexParkingCounter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTransparentStatusBar()
        // Injection must come before registerToDralarexParkingCounter. Reading the lateinit counter
        // earlier throws.
        dralarexApplication.baseComponent.inject(this)
        setContentView(layoutResId)
        manageToolbar()
        registerToDralarexParkingCounter()
        // Must run before manageView, because type selects the colours, the texts and whether the
        // counter starts.
        getArguments(intent)
        manageView()
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }

    override fun logoutUser() {}

    override fun onLogout(message: String) {}

    override fun getError(errorResponse: ErrorResponse) {}

    override fun handleNetworkState(enable: Boolean) {}

    override fun setViewContext() {}

    /**
     * Because hasExtra is checked first, the -1 default of getIntExtra is never used, and a
     * missing extra keeps the field's initial -1.
     */
    override fun getArguments(intent: Intent) {
        if (intent.hasExtra(KEY_TYPE)) {
            type = intent.getIntExtra(KEY_TYPE, -1)
        }
    }

    override fun manageToolbar() {
        // INVISIBLE keeps the button's space in the toolbar while hiding it. When a type is set,
        // manageView later hides the whole toolbar.
        s_imageView(this, R.id.simple_toolbar_back_button)?.visibility = View.INVISIBLE
    }

    private fun registerToDralarexParkingCounter() {
        // Registers this activity so its finishCounter can close the screen. It needs the injected
        // counter, which is why onCreate calls it after inject.
        dralarexParkingCounter.addListener(this)
    }

    /**
     * Drawing system bar backgrounds with translucency cleared lets statusBarColor take effect. A
     * type outside 1 to 3 still changes these flags but leaves the colour as it was.
     */
    override fun changeStatusBarColor() {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        when (type) {
            PARKING_OPEN_GATE_IN -> window.statusBarColor = getColor(R.color.dralarex_color_green)
            PARKING_OPEN_GATE_OUT -> window.statusBarColor = getColor(R.color.dralarex_color_dark_blue)
            PARKING_OPEN_PEDESTRIAN -> window.statusBarColor = getColor(R.color.dralarex_color_orange)
        }
    }

    private fun manageView() {
        // Any value other than -1 gets in, including unknown ones such as 4. In that case the
        // flags change, the toolbar is hidden and the counter starts, but no branch below fills
        // the texts.
        if (type != -1) {
            changeStatusBarColor()
            s_toolbarV7(this, R.id.message_toolbar)?.visibility = View.GONE

            dralarexParkingCounter.beginCounter()

            when (type) {
                PARKING_OPEN_GATE_IN -> {
                    val messageTitle = getString(R.string.message_open_gate_title)
                    setEelements(messageTitle,
                            getString(R.string.message_gate_thanks),
                            getString(R.string.message_gate_out_part_two),
                            R.color.dralarex_color_green, R.drawable.icon_barriere)
                }

                PARKING_OPEN_GATE_OUT -> {
                    // Only gate out also recolours the toolbar content. For example, type 2 gives
                    // a dark blue status bar and toolbar content, a blue main background and the
                    // barrier icon.
                    s_linearLayout(this, R.id.simple_toolbar_main_content_id)
                            ?.setBackgroundColor(ContextCompat.getColor(this, R.color.dralarex_color_dark_blue))

                    val messageTitle = getString(R.string.message_open_gate_title)
                    setEelements(messageTitle,
                            getString(R.string.message_gate_thanks),
                            getString(R.string.message_open_gate_part_two),
                            R.color.dralarex_color_blue, R.drawable.icon_barriere)
                }

                PARKING_OPEN_PEDESTRIAN -> {
                    val messageTitle = getString(R.string.message_open_gate_title)
                    setEelements(messageTitle,
                            getString(R.string.message_gate_thanks),
                            getString(R.string.message_pedestrian_message_part_two),
                            R.color.dralarex_color_orange, R.drawable.icon_pieton_pedestrian)
                }
            }
        }
    }

    /**
     * Fills the main panel with a background from colorId, the title, a visible loading spinner,
     * the two optional message parts and the icon. A null message leaves that text view's existing
     * text.
     */
    private fun setEelements(title: String, messageOne: String?, messageTwo: String?, colorId: Int, imageResId: Int) {
        s_linearLayout(this, R.id.message_main_linear_id)?.setBackgroundColor(ContextCompat.getColor(this, colorId))
        s_textView(this, R.id.message_activity_title_id)?.text = title
        s_progressBar(this, R.id.message_activity_loading_id)?.visibility = View.VISIBLE
        messageOne?.let { s_textView(this, R.id.message_activity_message_part_one_id)?.text = messageOne }
        messageTwo?.let { s_textView(this, R.id.message_activity_message_part_two_id)?.text = messageTwo }
        s_imageView(this, R.id.message_activity_image_id)?.setImageResource(imageResId)
    }

    /**
     * Closing is left to this CounterListener callback, since back presses are ignored and the
     * toolbar back button is hidden.
     */
    override fun finishCounter() {
        finish()
    }

    override fun startedCounter() {}

    private val layoutResId: Int
        get() = R.layout.activity_message

    companion object {

        /**
         * These are the values newIntent expects as type, and -1 stands for none.
         */
        const val PARKING_OPEN_GATE_IN = 1
        const val PARKING_OPEN_GATE_OUT = 2
        const val PARKING_OPEN_PEDESTRIAN = 3

        private const val KEY_TYPE = "key_type"

        @JvmStatic
        fun newIntent(context: Context, type: Int): Intent {
            val intent = Intent(context, MessageActivity::class.java)
            intent.putExtra(KEY_TYPE, type)
            return intent
        }
    }
}
