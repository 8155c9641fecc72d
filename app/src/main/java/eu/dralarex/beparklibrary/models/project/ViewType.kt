/*
 * Supplies an integer key so mixed list items can choose their layout.
 */
package eu.dralarex.beparklibrary.models.project

interface ViewType {
    fun getViewType() : Int
}
