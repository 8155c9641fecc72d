/*
 * Contract for views that report their layout resource id.
 */
package eu.dralarex.dralarex.base

interface BaseView<T> {
    fun getLayoutResId(): Int

}
