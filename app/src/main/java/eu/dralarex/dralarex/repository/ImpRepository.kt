/*
 * Implements IRepository by passing each call straight to a DralarexService and returning that
 * service's Observable without changes. Every public method runs createService first and then
 * dereferences the field with !!, so a call throws if the component hands back a null service. The
 * cached service is the only state, and the methods need no call order.
 */
package eu.dralarex.dralarex.repository

import eu.dralarex.dralarex.DralarexApplication
import eu.dralarex.beparklibrary.models.Response.AccessResponse
import eu.dralarex.beparklibrary.models.Response.OAuthResponse
import eu.dralarex.beparklibrary.models.Response.UserResponse
import eu.dralarex.beparklibrary.models.body.OAuthBody
import eu.dralarex.beparklibrary.models.body.PhoneBody
import eu.dralarex.beparklibrary.models.body.PlateBody
import eu.dralarex.beparklibrary.repository.IRepository
import eu.dralarex.beparklibrary.repository.retrofit.DralarexService

import io.reactivex.Observable

/**
 * The service is fetched lazily from the application component, by whichever call comes first.
 */
class ImpRepository(val app: DralarexApplication) : IRepository {

    /**
     * Stays null until the first repository call. After that it keeps the service it got, because
     * createService only assigns while this is null.
     */
    private var dralarexService: DralarexService? = null

    /**
     * Fetches the service at most once and reuses it afterwards.
     */
    private fun createService() {
        if (dralarexService == null)
            dralarexService = app.getBaseComponent().dralarexService
    }

    override fun postOauthToken(params: OAuthBody): Observable<OAuthResponse> {
        createService()
        return dralarexService!!.postOauthToken(params)
    }

    override fun getUserByToken(): Observable<UserResponse> {
        createService()
        return dralarexService!!.getUserByToken()
    }

    override fun getAccess(userId: Int): Observable<AccessResponse> {
        createService()
        return dralarexService!!.getAccess(userId)
    }

    /**
     * The result is typed Any, so callers must work out the response shape themselves.
     */
    override fun getParkingDetailsInformation(parkingId: Int): Observable<Any> {
        createService()
        return dralarexService!!.getParkingDetailsInformation(parkingId)
    }

    override fun openDesiredGate(gateId: Int, userId: Int, lng: Float, lt: Float, way: String, purchaseId: Int): Observable<Any> {
        // The service takes way before lng and lt, which is not this method's parameter order.
        createService()
        // Arguments go by position, and lng and lt are both Float, so the compiler would not catch
        // them being swapped.
        return dralarexService!!.openDesiredGate(gateId, userId, way, lng, lt, purchaseId)
    }

    override fun addNumberPhone(userId: Int, phone: PhoneBody): Observable<UserResponse> {
        createService()
        return dralarexService!!.addNumberPhone(userId, phone)
    }

    override fun addNumberPlate(userId: Int, plate: PlateBody): Observable<UserResponse> {
        createService()
        return dralarexService!!.addNumberPlate(userId, plate)
    }

    override fun deletePlate(userId: Int, plate: PlateBody): Observable<UserResponse> {
        createService()
        return dralarexService!!.deletePlate(userId, plate)
    }

    override fun deletePhone(userId: Int, phone: PhoneBody): Observable<UserResponse> {
        createService()
        return dralarexService!!.deletePhone(userId, phone)
    }

    /**
     * Like every other method, this returns the service's Observable as it is. Any subscription
     * and threading are left to the caller.
     */
    override fun logout(userId: Int): Observable<Any> {
        createService()
        return dralarexService!!.logout(userId)
    }

    /**
     * Unlike openDesiredGate, this forwards its arguments in the order it receives them, with way
     * before the coordinates.
     */
    override fun openbByPedestrian(gateId: Int, userId: Int, way: String, isPedestrian: Boolean, lng: Float, lt: Float, purchaseId: Int): Observable<Any> {
        createService()
        return dralarexService!!.openbByPedestrian(gateId, userId, way, isPedestrian, lng, lt, purchaseId)
    }
}
