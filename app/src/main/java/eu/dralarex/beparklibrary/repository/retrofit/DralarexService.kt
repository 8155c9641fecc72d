/*
 * Declares the endpoints of a remote parking API for Retrofit to implement, each returning an
 * RxJava Observable of the decoded response. It covers token exchange, user lookup and logout,
 * gate opening, parking details, and adding or removing a user's plates and phones, with the user,
 * gate or parking id filling a path segment.
 */
package eu.dralarex.beparklibrary.repository.retrofit

import eu.dralarex.beparklibrary.models.Response.AccessResponse
import eu.dralarex.beparklibrary.models.Response.OAuthResponse
import eu.dralarex.beparklibrary.models.Response.UserResponse
import eu.dralarex.beparklibrary.models.body.OAuthBody
import eu.dralarex.beparklibrary.models.body.PhoneBody
import eu.dralarex.beparklibrary.models.body.PlateBody

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DralarexService {

    /**
     * Because of the leading slash, every path resolves from the host root of the base URL and
     * drops any path the base URL carries.
     */
    @POST("/oauth/token")
    fun postOauthToken(@Body params: OAuthBody): Observable<OAuthResponse>

    @GET("/api/v3/user/{user}/access")
    fun getAccess(@Path("user") userId: Int): Observable<AccessResponse>

    @GET("/api/v3/user/by-token")
    fun getUserByToken(): Observable<UserResponse>

    @GET("/api/v3/user/{user}/logout")
    fun logout(@Path("user") userId: Int): Observable<Any>

    /**
     * Way is sent before the coordinates here, while IRepository lists lng and lt first;
     * coordinate[lng] and coordinate[lat] go out as literal query keys.
     */
    @POST("/api/v3/gate/{gate}/open")
    fun openDesiredGate(@Path("gate") gateId: Int, @Query("user_id") userId: Int, @Query("way") way: String, @Query("coordinate[lng]") lng: Float, @Query("coordinate[lat]") lt: Float, @Query("purchase_id") purchaseId: Int): Observable<Any>

    /**
     * Calls the same endpoint as openDesiredGate and adds pedestrian as true or false.
     */
    @POST("/api/v3/gate/{gate}/open")
    fun openbByPedestrian(@Path("gate") gateId : Int, @Query("user_id") userId: Int, @Query("way") way: String, @Query("pedestrian") isPedestrian: Boolean, @Query("coordinate[lng]") lng: Float, @Query("coordinate[lat]") lt: Float, @Query("purchase_id") purchaseId: Int): Observable<Any>

    @GET("/api/v3/parking/{parking}/details")
    fun getParkingDetailsInformation(@Path("parking") parkingId: Int): Observable<Any>

    @POST("/api/v3/user/{user}/plate")
    fun addNumberPlate(@Path("user") userId: Int, @Body plate: PlateBody): Observable<UserResponse>

    @HTTP(method = "DELETE", path = "/api/v3/user/{user}/plate", hasBody = true)
    fun deletePlate(@Path("user") userId: Int, @Body plate: PlateBody): Observable<UserResponse>

    @POST("/api/v3/user/{user}/phone")
    fun addNumberPhone(@Path("user") userId: Int, @Body phone: PhoneBody): Observable<UserResponse>

    @HTTP(method="DELETE", path="/api/v3/user/{user}/phone", hasBody = true)
    fun deletePhone(@Path("user") userId: Int, @Body phone: PhoneBody): Observable<UserResponse>

}
