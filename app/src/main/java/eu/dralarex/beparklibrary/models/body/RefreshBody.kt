package eu.dralarex.beparklibrary.models.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Refresh grant of /oauth/token.
 */
class RefreshBody(
    @Expose @SerializedName("refresh_token") var refreshToken: String,
    @Expose @SerializedName("grant_type") var grantType: String = "refresh_token"
)
