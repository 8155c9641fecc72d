/*
 * Supplies the list row for entering a phone number as a prefix field plus a number field, and
 * reports each change in either field to an optional callback set by the caller. The delegate only
 * inflates and wires views; reading and keeping the entered text is up to whoever sets the two
 * callbacks.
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
import eu.dralarex.dralarex.ui.adapters.ViewTypeDelegateAdapter
import eu.dralarex.beparklibrary.models.project.ViewType

class AccountAddNumberPhoneDelegate(val context: Context) : ViewTypeDelegateAdapter {
    /**
     * Called with the full current text of the number field and the field itself on every change;
     * while null, edits are not reported, and the callback's result is ignored.
     */
    var getCurrentValue: ((String, EditText) -> Unit?)? = null
    var getCurrentPrefix: ((String, EditText) -> Unit?)? = null

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_account_add_number_phone, parent, false)
        return AccountAddNewValueViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType, position: Int) {
        // The cast throws if the adapter routes another holder type here, so this delegate must
        // only get holders made by its own onCreateViewHolder.
        holder as AccountAddNewValueViewHolder
        holder.prefix.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The property is read at the moment of each change, so a callback assigned after
                // binding still receives later edits.
                getCurrentPrefix?.invoke(s.toString(), holder.prefix)
            }
        })
        holder.newValue.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                getCurrentValue?.invoke(s.toString(), holder.newValue)
            }
        })
    }
    class AccountAddNewValueViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val newValue : EditText = view.findViewById(R.id.item_account_add_new_value_edit_text_id)
        val prefix: EditText = view.findViewById(R.id.item_account_add_new_value_prefix_id)
    }
}
