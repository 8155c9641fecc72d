package eu.dralarex.beparklibrary.repository

import eu.dralarex.beparklibrary.models.Response.AccessResponse
import eu.dralarex.beparklibrary.models.Response.OAuthResponse
import eu.dralarex.beparklibrary.models.Response.UserResponse
import eu.dralarex.beparklibrary.models.body.OAuthBody
import eu.dralarex.beparklibrary.models.body.PhoneBody
import eu.dralarex.beparklibrary.models.body.PlateBody

import io.reactivex.Observable

/**
 * Mirrors DralarexService without the Retrofit annotations. lng and lt are the longitude and
 * latitude sent as coordinate[lng] and coordinate[lat].
 */
interface IRepository {

    fun postOauthToken(params: OAuthBody): Observable<OAuthResponse>

    fun getAccess(userId: Int): Observable<AccessResponse>

    fun getUserByToken(): Observable<UserResponse>

    fun logout(userId: Int): Observable<Any>

    /**
     * Parameter order differs from DralarexService (lng and lt come before way here), so
     * implementations must pass arguments by meaning, not position.
     */
    fun openDesiredGate(gateId: Int, userId: Int, lng: Float,lt: Float, way: String,purchaseId: Int): Observable<Any>

    fun getParkingDetailsInformation(parkingId: Int): Observable<Any>

    fun openbByPedestrian(gateId : Int, userId: Int, way: String, isPedestrian: Boolean,lng: Float,lt: Float,purchaseId: Int): Observable<Any>

    fun addNumberPlate(userId: Int, plate: PlateBody): Observable<UserResponse>

    fun addNumberPhone(userId: Int, phone: PhoneBody): Observable<UserResponse>

    fun deletePlate(userId: Int, plate: PlateBody): Observable<UserResponse>

    fun deletePhone(userId: Int, phone: PhoneBody): Observable<UserResponse>

}
