/*
 * Pairs a field name with an integer message code as a validation result; the companion defines
 * codes 1 to 5 and two field names, which @JvmStatic exposes to Java as static getters.
 */
package eu.dralarex.beparklibrary.models.validation

class LoginValidation {
    var field: String? = null
    var message: Int? = null

    /**
     * Leaves both field and message null.
     */
    constructor()

    constructor(field: String?, message: Int) {
        this.field = field
        this.message = message
    }

    companion object {
        @JvmStatic
        val MESSAGE_EMPTY_FIELDS = 1
        @JvmStatic
        val MESSAGE_EMPTY_EMAIL = 2
        @JvmStatic
        val MESSAGE_EMPTY_PASSWORD = 3
        @JvmStatic
        val MESSAGE_BAD_EMAIL = 4
        @JvmStatic
        val MESSAGE_OK = 5

        @JvmStatic
        val FIELD_EMAIL = "email"
        @JvmStatic
        val FIELD_PASSWORD = "password"
    }


}
