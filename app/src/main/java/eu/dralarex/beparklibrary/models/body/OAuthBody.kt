package eu.dralarex.beparklibrary.models.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Password grant of /oauth/token.
 */
class OAuthBody(
    @Expose var username: String,
    @Expose var password: String,
    @Expose @SerializedName("grant_type") var grantType: String = "password"
)
