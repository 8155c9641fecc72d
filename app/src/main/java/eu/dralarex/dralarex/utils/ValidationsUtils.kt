/*
 * Checks login email and password input and returns a LoginValidation with the field at fault, or
 * null, plus a message constant.
 */
package eu.dralarex.dralarex.utils

import android.util.Patterns

import eu.dralarex.beparklibrary.models.validation.LoginValidation

object ValidationsUtils {

    /**
     * Checks run in this order: both empty, email empty, password empty, then email format, and
     * the first hit returns. An empty email with any password gives MESSAGE_EMPTY_EMAIL.
     */
    fun checkFiedsEmpty(email: String, password: String) : LoginValidation{
         if (isFieldEmpty(email) && isFieldEmpty(password)) {
             return LoginValidation(null, LoginValidation.MESSAGE_EMPTY_FIELDS)
         }else {
             if (isFieldEmpty(email)) {
                 return LoginValidation(LoginValidation.FIELD_EMAIL, LoginValidation.MESSAGE_EMPTY_EMAIL)
             }

             if (isFieldEmpty(password)) {
                 return LoginValidation(LoginValidation.FIELD_PASSWORD, LoginValidation.MESSAGE_EMPTY_PASSWORD)
             }

             if (!isValidEmail(email)){
                 return LoginValidation(LoginValidation.FIELD_EMAIL, LoginValidation.MESSAGE_BAD_EMAIL)
             }
         }
        return LoginValidation(null, LoginValidation.MESSAGE_OK)
    }

    /**
     * Whitespace-only input counts as filled, so "  " goes on to the email format check.
     */
    fun isFieldEmpty(field: String) = field.length == 0

    fun isValidEmail(email: String) = Patterns.EMAIL_ADDRESS.matcher(email).matches()

}
