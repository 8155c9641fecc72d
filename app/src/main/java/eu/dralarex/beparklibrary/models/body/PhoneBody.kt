/*
 * A phone number as prefix and number; the empty constructor leaves both null for Gson.
 */
package eu.dralarex.beparklibrary.models.body

import com.google.gson.annotations.Expose

class PhoneBody() {

    @Expose
    var prefix: String? = null
    @Expose
    var number: String? = null

    constructor(prefix: String, number: String) : this() {
        this.prefix = prefix
        this.number = number
    }
}
