/*
 * Supplies the list row for entering a number plate in a single text field and reports each change
 * of that text, together with the field, to an optional callback set by the caller. The row is
 * inflated in onCreateViewHolder and its field is wired to the callback in onBindViewHolder.
 */
package eu.dralarex.dralarex.ui.dashboard.account.edition.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import eu.dralarex.dralarex.R
import eu.dralarex.dralarex.ui.adapters.DralarexAdapter
import eu.dralarex.dralarex.ui.adapters.ViewTypeDelegateAdapter
import eu.dralarex.beparklibrary.models.project.ViewType

class AccountAddNumberPlateDelegate(val context: Context, val dralarexAdapter: DralarexAdapter) : ViewTypeDelegateAdapter {
    /**
     * Receives the whole current text on every change; for example, typing a third character
     * passes all three characters. If left null, changes go unreported.
     */
    var getCurrentValue: ((String, EditText) -> Unit?)? = null

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_account_add_number_plate, parent, false)
        return AccountAddNumberPlateViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType, position: Int) {
        val vh = holder as AccountAddNumberPlateViewHolder
        vh.newValue.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The callback is looked up when the text changes, not when the row is bound, so
                // assigning it later still takes effect.
                getCurrentValue?.invoke(s.toString(), vh.newValue)
            }

        })
    }

    class AccountAddNumberPlateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val newValue : EditText = view.findViewById(R.id.item_account_add_new_plate_id)
    }
}
