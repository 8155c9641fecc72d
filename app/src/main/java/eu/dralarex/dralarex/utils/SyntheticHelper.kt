/*
 * Wraps findViewById in short typed lookups: one set on activities, one on fragments through their
 * root view, and plain two-argument functions that delegate to the activity extensions. Every
 * lookup returns whatever findViewById finds for the id, so a missing id yields null. The fragment
 * forms are declared nullable, and the activity forms return platform types that Kotlin does not
 * null-check here.
 */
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
 * The type argument only sets the declared result type; the id must still belong to a view of that
 * class in the inflated layout.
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
 * Toolbar here is the androidx.appcompat widget imported above.
 */
fun Activity.s_toolbarV7(id: Int) = this.findViewById<Toolbar>(id)
fun Activity.s_webView(id: Int) = this.findViewById<WebView>(id)


// fragment extensions, null when the fragment has no view
fun Fragment.s_view(resId: Int) = this.view?.findViewById<View>(resId)
/**
 * The fragment's view exists only from onCreateView until onDestroyView, so calls outside that
 * window return null rather than failing.
 */
fun Fragment.s_imageView(id: Int) = this.view?.findViewById<ImageView>(id)
fun Fragment.s_textView(id: Int) = this.view?.findViewById<TextView>(id)
fun Fragment.s_progressBar(id: Int) = this.view?.findViewById<ProgressBar>(id)
fun Fragment.s_nestedScrollView(id: Int) = this.view?.findViewById<NestedScrollView>(id)
/**
 * This one and s_view and s_swipeRefreshLayout name the parameter resId, which matters to callers
 * using named arguments.
 */
fun Fragment.s_recyclerView(resId: Int) = this.view?.findViewById<RecyclerView>(resId)
fun Fragment.s_linearLayout(id: Int) = this.view?.findViewById<LinearLayout>(id)
fun Fragment.s_editText(id: Int) = this.view?.findViewById<EditText>(id)
fun Fragment.s_swipeRefreshLayout(resId: Int) = this.view?.findViewById<SwipeRefreshLayout>(resId)
fun Fragment.s_relativeLayout(id: Int) = this.view?.findViewById<RelativeLayout>(id)
fun Fragment.s_toolbarV7(id: Int) = this.view?.findViewById<Toolbar>(id)
fun Fragment.s_webView(id: Int) = this.view?.findViewById<WebView>(id)


// two-argument forms of the activity extensions, called as s_textView(this, id); JvmName keeps
// them apart from the extensions, which compile to the same signature
@JvmName("s_imageViewOf") fun s_imageView(activity: Activity, id: Int) = activity.s_imageView(id)
/**
 * Together with s_imageView these two-argument forms cover eight activity lookups; s_view,
 * s_nestedScrollView, s_editText and s_swipeRefreshLayout have none. From Java they are called on
 * SyntheticHelperKt under the Of names.
 */
@JvmName("s_textViewOf") fun s_textView(activity: Activity, id: Int) = activity.s_textView(id)
@JvmName("s_progressBarOf") fun s_progressBar(activity: Activity, id: Int) = activity.s_progressBar(id)
@JvmName("s_recyclerViewOf") fun s_recyclerView(activity: Activity, id: Int) = activity.s_recyclerView(id)
@JvmName("s_linearLayoutOf") fun s_linearLayout(activity: Activity, id: Int) = activity.s_linearLayout(id)
@JvmName("s_relativeLayoutOf") fun s_relativeLayout(activity: Activity, id: Int) = activity.s_relativeLayout(id)
@JvmName("s_toolbarV7Of") fun s_toolbarV7(activity: Activity, id: Int) = activity.s_toolbarV7(id)
@JvmName("s_webViewOf") fun s_webView(activity: Activity, id: Int) = activity.s_webView(id)
