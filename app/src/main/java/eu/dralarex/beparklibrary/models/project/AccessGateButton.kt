/*
 * Describes one selectable gate button for a list: a logo resource, up to three messages, a
 * checked flag and two ids. Its view type is fixed, so an adapter can pick the matching layout.
 */
package eu.dralarex.beparklibrary.models.project

class AccessGateButton : ViewType {

    var logoResId: Int? = null
    var messageOne: String? = null
    var messageTwo: String? = null
    var messageThree: String? = null
    var checked: Boolean = false
    var buttonId: Int? = null
    var primaryId: Int? = null

    constructor() : super()

    /**
     * The six-argument form leaves messageThree null, so a view binding this item must allow for
     * the missing third line.
     */
    constructor(
        resId: Int,
        messageOne: String,
        messageTwo: String,
        checked: Boolean,
        buttonId: Int,
        primaryId: Int
    ) {
        this.messageOne = messageOne
        this.logoResId = resId
        this.messageTwo = messageTwo
        this.checked = checked
        this.buttonId = buttonId
        this.primaryId = primaryId
    }

    /**
     * Same as the six-argument form, but also sets messageThree.
     */
    constructor(
        resId: Int,
        messageOne: String,
        messageTwo: String,
        messageThree: String,
        checked: Boolean,
        buttonId: Int,
        primaryId: Int
    ) {
        this.messageOne = messageOne
        this.logoResId = resId
        this.messageTwo = messageTwo
        this.checked = checked
        this.buttonId = buttonId
        this.messageThree = messageThree
        this.primaryId = primaryId
    }


    /**
     * Always returns 4, which is VIEW_TYPE_ACCESS_GATE_BUTTON.
     */
    override fun getViewType(): Int {
        return ViewTypeConstants.VIEW_TYPE_ACCESS_GATE_BUTTON
    }


}
