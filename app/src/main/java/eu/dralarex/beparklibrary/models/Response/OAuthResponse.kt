/*
 * Token answer of the OAuth endpoint; RefreshTokenAuthenticator stores all four fields and puts
 * the type and access token into the request interceptor.
 */
package eu.dralarex.beparklibrary.models.Response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OAuthResponse {
    @Expose
    @SerializedName("access_token")
    var accessToken: String? = null
    @Expose
    @SerializedName("token_type")
    var tokenType: String? = null
    @Expose
    @SerializedName("expires_in")
    var expiresIn: Int? = null
    @Expose
    @SerializedName("refresh_token")
    var refreshToken: String? = null
}
