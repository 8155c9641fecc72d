/*
 * Binds AccessInformation rows of the access list and styles each row by its status.
 * onBindViewHolder shows the parking name in the device's language through
 * displayNameInCorrectTranslation. It then applies one of two looks: an active look with the
 * address and a click that reports the item through onClickItem, or a dimmed look with the start
 * date and no click. Because holders are recycled, each branch resets the background, icon,
 * colours, listener and visibility that the other branch changes. A status matching neither
 * constant leaves these views as the previous binding left them.
 */
package eu.dralarex.dralarex.ui.dashboard.subscription.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import eu.dralarex.dralarex.R
import eu.dralarex.dralarex.ui.adapters.ViewTypeDelegateAdapter
import eu.dralarex.dralarex.utils.DateUtils
import eu.dralarex.dralarex.utils.DeviceUtils
import eu.dralarex.beparklibrary.models.Response.access.AccessInformation
import eu.dralarex.beparklibrary.models.Response.access.AccessStatusConstants
import eu.dralarex.beparklibrary.models.Response.access.SpokenName
import eu.dralarex.beparklibrary.models.project.LanguageConstants
import eu.dralarex.beparklibrary.models.project.ViewType

class AccessDelegate( val context : Context): ViewTypeDelegateAdapter {

    /**
     * This is invoked with a safe call, so while it is null, tapping an in-progress row does
     * nothing.
     */
    var onClickItem: ((AccessInformation) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return AccessViewHolder( LayoutInflater.from(context).
        inflate(R.layout.item_access_v2, parent, false) )
    }

    /**
     * The run block adds no scope beyond apply. The item must be an AccessInformation and the
     * holder an AccessViewHolder, or the casts throw.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType, position: Int) {
        (holder as AccessViewHolder).apply{

            run {
                var accessInformation = item as AccessInformation
                val parkingName = accessInformation.parkingName
                val viewName = holder.viewName
                displayNameInCorrectTranslation(parkingName, viewName)
                when (accessInformation.status) {
                    AccessStatusConstants.ACCESS_IN_PROGRESS -> {
                        // A recycled holder may come from a coming-soon row: the layout's look is
                        // restored.
                        mainLinear.background = cardBackground
                        mapPin.setImageResource(R.drawable.icon_access_white)
                        viewName.setTextColor(ContextCompat.getColor(context, R.color.dralarex_color_white))
                        viewAddress.setTextColor(ContextCompat.getColor(context, R.color.dralarex_color_white))
                        // For example, street "Main 1", city "Town" and zip "1000" give "Main 1 "
                        // on the first line and "Town 1000" on the second. If the address is null,
                        // each part prints as the word null.
                        viewAddress.text =
                            "${accessInformation.address?.street} \n${accessInformation.address?.city} ${accessInformation.address?.zipCode}"
                        // Only in-progress rows get a click handler, and it passes the bound item
                        // to onClickItem; a coming-soon row drops the one a recycled holder had.
                        mainLinear?.setOnClickListener {
                            onClickItem?.invoke(item)
                        }
                        goViewDetails.visibility = View.VISIBLE
                        banner.visibility = View.GONE
                    }
                    AccessStatusConstants.ACCESS_COMING_SOON -> {
                        mainLinear.setOnClickListener(null)
                        mainLinear.setBackgroundResource(R.drawable.background_gradient_disable_blue_shadow)
                        mapPin.setImageResource(R.drawable.icon_blue_disable_map_pin_access_list)
                        viewName.setTextColor(ContextCompat.getColor(context, R.color.dralarex_color_white_opacity_59))
                        viewAddress.setTextColor(ContextCompat.getColor(context, R.color.dralarex_color_white_opacity_59))
                        // The text is general_from followed by dateStart.date, parsed by
                        // createSimpleDateTwentyFourFromStringUSA and reformatted by
                        // formatAccessDate. A null dateStart or date throws at the !!.
                        viewAddress.text =
                            "${context.getString(R.string.general_from)} ${DateUtils.formatAccessDate(
                                DateUtils.createSimpleDateTwentyFourFromStringUSA(accessInformation.dateStart?.date!!)
                            )}"
                        goViewDetails.visibility = View.GONE
                        banner.text = accessInformation.status
                        banner.visibility = View.GONE
                    }
                }
            }
        }

    }

    /**
     * Writes the SpokenName field matching the device language into the given TextView. Writing an
     * empty string on every miss also clears a name that a recycled holder still shows.
     */
    private fun displayNameInCorrectTranslation(parkingName: SpokenName?, viewName: TextView) {
        val deviceCurrentLanguage = DeviceUtils.getCurrentLanguageShortFormat().toLowerCase()
        // A null parkingName, a language other than en, fr or nl, or a missing translation gives an
        // empty name.
        val name =   if (parkingName == null) "" else when (deviceCurrentLanguage) {
                LanguageConstants.LANGUAGE_EN -> parkingName.en ?: ""
                LanguageConstants.LANGUAGE_FR -> parkingName.fr ?: ""
                LanguageConstants.LANGUAGE_NL -> parkingName.nl ?: ""
                else -> ""
            }
        viewName.text = name
    }

    class AccessViewHolder(view: View):  RecyclerView.ViewHolder(view)
    {
        val mapPin: ImageView = view.findViewById(R.id.item_access_parking_map_pin_id)
        val mainLinear: CardView = view.findViewById(R.id.item_main_linear_id)
        /**
         * This is read at construction, before any binding swaps in the gradient. That lets the
         * in-progress branch restore the layout's own card background.
         */
        val cardBackground = mainLinear.background
        val viewName: TextView = view.findViewById(R.id.item_access_parking_name_id)
        val viewAddress: TextView = view.findViewById(R.id.item_access_address_id)
        val goViewDetails: ImageView = view.findViewById(R.id.item_access_parking_details_id)
        val banner: TextView = view.findViewById(R.id.item_access_parking_banner_id)

    }
}
