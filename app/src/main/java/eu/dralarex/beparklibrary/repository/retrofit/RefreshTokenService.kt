/*
 * Posts a refresh body to /oauth/token and returns a Retrofit Call, not an Observable, so it can
 * run synchronously via execute.
 */
package eu.dralarex.beparklibrary.repository.retrofit

import eu.dralarex.beparklibrary.models.Response.OAuthResponse
import eu.dralarex.beparklibrary.models.body.RefreshBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface RefreshTokenService {

    @POST("/oauth/token")
    fun refreshToken(@Body params: RefreshBody): Call<OAuthResponse>

}
