/*
 * Gives fragments a connectivity receiver that is registered on the hosting activity; each
 * broadcast updates networkIsEnabled and is forwarded to handleNetworkStateFromFRagment. Unlike
 * the activity base, nothing here registers or unregisters it automatically, so subclasses must
 * pair the two calls themselves. After the activity is created, mApplication is replaced with the
 * host's application.
 */
package eu.dralarex.dralarex.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle

import androidx.fragment.app.Fragment

import eu.dralarex.dralarex.DralarexApplication
import eu.dralarex.dralarex.listeners.LocationListener
import eu.dralarex.dralarex.location.DralarexLocation

import javax.inject.Inject

abstract class BaseFragment : Fragment(), LocationListener {

    @Inject
    lateinit var  dralarexLocation: DralarexLocation

    /**
     * Starts true; each broadcast sets it to whether an active network exists.
     */
    protected var networkIsEnabled: Boolean = true

    @Inject
    protected lateinit var mApplication: DralarexApplication

    /**
     * Register the connectivity receiver
     */
    protected fun registerReceiversFromFragment() {
        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        // Registers on the activity's context, so it must be unregistered through that same
        // activity; while detached, no registration is made.
        activity?.registerReceiver(mWifiReceiverFragment, filter)
    }

    /**
     * Unregister the previous registered receivers
     */
    protected fun unregisterReceiversFromFragment() {
        // Call only after a matching registerReceiversFromFragment, because the platform throws
        // IllegalArgumentException for an unregistered receiver.
        activity?.unregisterReceiver(mWifiReceiverFragment)
    }


    protected val mWifiReceiverFragment: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                val conn = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = conn.activeNetworkInfo
                if (networkInfo == null) {
                    networkIsEnabled = false
                } else {
                    networkIsEnabled = true
                }
                handleNetworkStateFromFRagment(networkIsEnabled)
            }
        }
    }

    fun initializeApplication() {
        // Overwrites any injected value; while the fragment is detached, mApplication is left
        // unchanged.
        activity?.let { mApplication = it.application as DralarexApplication }
    }

    // region Override Methods

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Take the application instance from the hosting activity
        initializeApplication()
    }
    // endregion

    protected abstract fun setPresenter()

    protected abstract fun mangeViews()

    protected abstract fun mangeToolbar()

    protected abstract fun handleNetworkStateFromFRagment(enable: Boolean = true)
}
