package eu.dralarex.dralarex.utils

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

// activity extensions
fun Activity.s_view(id: Int) = this.findViewById<View>(id)
/**
 * Returns null when the id is not in the content view. A view of another class throws
 * ClassCastException where the result is used as the requested type.
 */
fun Activity.s_imageView(id: Int) = this.findViewById<ImageView>(id)
fun Activity.s_textView(id: Int) = this.findViewById<TextView>(id)
fun Activity.s_progressBar(id: Int) = this.findViewById<ProgressBar>(id)
fun Activity.s_nestedScrollView(id: Int) = this.findViewById<NestedScrollView>(id)
fun Activity.s_recyclerView(id: Int) = this.findViewById<RecyclerView>(id)
fun Activity.s_linearLayout(id: Int) = this.findViewById<LinearLayout>(id)
fun Activity.s_editText(id: Int) = this.findViewById<EditText>(id)
fun Activity.s_swipeRefreshLayout(id: Int) = this.findViewById<SwipeRefreshLayout>(id)
fun Activity.s_relativeLayout(id: Int) = this.findViewById<RelativeLayout>(id)
/**
 * Looks up the AndroidX appcompat Toolbar, not android.widget.Toolbar.
 */
fun Activity.s_toolbarV7(id: Int) = this.findViewById<Toolbar>(id)
fun Activity.s_webView(id: Int) = this.findViewById<WebView>(id)


// fragment extensions, null when the fragment has no view
fun Fragment.s_view(id: Int) = this.view?.findViewById<View>(id)
/**
 * Searches only this fragment's own view tree, not the host activity's. A view of the wrong class
 * fails as in the activity versions.
 */
fun Fragment.s_imageView(id: Int) = this.view?.findViewById<ImageView>(id)
fun Fragment.s_textView(id: Int) = this.view?.findViewById<TextView>(id)
fun Fragment.s_progressBar(id: Int) = this.view?.findViewById<ProgressBar>(id)
fun Fragment.s_nestedScrollView(id: Int) = this.view?.findViewById<NestedScrollView>(id)
fun Fragment.s_recyclerView(id: Int) = this.view?.findViewById<RecyclerView>(id)
fun Fragment.s_linearLayout(id: Int) = this.view?.findViewById<LinearLayout>(id)
fun Fragment.s_editText(id: Int) = this.view?.findViewById<EditText>(id)
fun Fragment.s_swipeRefreshLayout(id: Int) = this.view?.findViewById<SwipeRefreshLayout>(id)
fun Fragment.s_relativeLayout(id: Int) = this.view?.findViewById<RelativeLayout>(id)
/**
 * Same AndroidX Toolbar as the activity version.
 */
fun Fragment.s_toolbarV7(id: Int) = this.view?.findViewById<Toolbar>(id)
fun Fragment.s_webView(id: Int) = this.view?.findViewById<WebView>(id)
