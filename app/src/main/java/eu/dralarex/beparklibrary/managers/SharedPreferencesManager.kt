package eu.dralarex.beparklibrary.managers

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import com.google.gson.Gson

import eu.dralarex.beparklibrary.models.Response.UserResponse

/**
 * This class reade and write all shared preference information
 * it obtain a `context` into the constructor of the class
 */
class SharedPreferencesManager(val context: Context) {

    /**
     * The shared Preferences into a object
     * @see SharedPreferences
     */
    private var mPref: SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * Editor of the shared preferences data
     */
    private val edition: SharedPreferences.Editor get() = mPref.edit()

    /**
     * A entry of the data user logged
     * @see UserResponse.UserInformation
     */
    fun writeUser(user: UserResponse.UserInformation) {
        // `edition` returns a new Editor on each access, so every write is committed separately
        // and synchronously; the Boolean result of commit is ignored.
        edition.putString(KEY_USER, Gson().toJson(user)).commit()
    }

    fun getUser(): UserResponse.UserInformation? {
        return try {
            // When no user is stored, the empty default string is what gets parsed. Only
            // IllegalStateException is caught; other parse failures propagate to the caller.
            Gson().fromJson(mPref.getString(KEY_USER, ""), UserResponse.UserInformation::class.java)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            Log.e("E", " user is null : ${e.message}")
            return null
        }
    }

    /**
     * Save the token of the current user
     */
    fun writeAccessToken(accessToken: String) {
        edition.putString(KEY_ACCESS_TOKEN, accessToken).commit()
    }

    fun getAccessToken(): String {
        // Returns an empty string when no token has been saved.
        return mPref.getString(KEY_ACCESS_TOKEN, "") ?: ""
    }

    /**
     * Save the token type of the current user
     */
    fun writeTokenType(tokenType: String) {
        edition.putString(KEY_TOKEN_TYPE, tokenType).commit()
    }

    fun getTokenType(): String {
        return mPref.getString(KEY_TOKEN_TYPE, "") ?: ""
    }

    /**
     * Save the refresh token of the current user
     */
    fun writeRefreshToken(refreshToken: String) {
        edition.putString(KEY_REFRESH_TOKEN, refreshToken).commit()
    }

    fun getRefreshToken(): String {
        return mPref.getString(KEY_REFRESH_TOKEN, "") ?: ""
    }

    /**
     * Save the expiration delay of the token of the current user
     */
    fun writeExpiresIn(expiresIn: Int) {
        edition.putInt(KEY_EXPIRES_IN, expiresIn).commit()
    }

    fun getExpiresIn(): Int {
        // -1 means no expiry value has been saved.
        return mPref.getInt(KEY_EXPIRES_IN, -1)
    }

    /**
     * Remove the value represent by the `key` from the shared preferences
     */
    fun removeValue(key: String) {
        edition.remove(key).commit()
    }

    /**
     * Remove all value data `clear` all shared preferences information
     */
    fun clear() {
        // Removes every key in this file, the user and all tokens together.
        edition.clear().commit()
    }

    companion object {

        /**
         * The name of the shared preferences
         */
        const val PREF_NAME = "eu.dralarex.version_1"

        /**
         * keys into Shared Preferences
         */
        const val KEY_USER = "key_user"
        /**
         * Renaming PREF_NAME or any of these keys leaves values saved under the old names
         * unreadable. Two keys have no "key_" prefix, so match the exact text.
         */
        const val KEY_REFRESH_TOKEN = "key_refresh_token"
        const val KEY_ACCESS_TOKEN = "access_token"
        const val KEY_TOKEN_TYPE = "token_type"
        const val KEY_EXPIRES_IN = "key_expires_in"
    }
}
