/*
 * Builds the app's networking, storage and location objects once, in the two-argument constructor,
 * and hands each stored instance to Dagger through @Provides methods scoped with
 * LoginActivityScope. The constructor first creates the interceptors and the authenticator, then
 * wires them into an OkHttpClient and a Retrofit instance, from which the DralarexService is
 * created. The authenticator is given the same SharedPreferencesManager, request interceptor and
 * gate-error interceptor that the client uses, so both share those objects. Every provider returns
 * a field, so the module must be built with the two-argument constructor before Dagger asks for
 * anything.
 */
package eu.dralarex.dralarex.dependencies

import android.content.Context

import dagger.Module
import dagger.Provides

import eu.dralarex.dralarex.DralarexApplication
import eu.dralarex.dralarex.api.authenticators.RefreshTokenAuthenticator
import eu.dralarex.dralarex.common.DralarexParkingCounter
import eu.dralarex.dralarex.location.DralarexLocation
import eu.dralarex.dralarex.location.DralarexLocationListener
import eu.dralarex.dralarex.repository.ImpRepository
import eu.dralarex.dralarex.ui.login.LoginActivityScope
import eu.dralarex.beparklibrary.interceptors.DralarexInterceptorBody
import eu.dralarex.beparklibrary.interceptors.DralarexInterceptorRequest
import eu.dralarex.beparklibrary.interceptors.DralarexInterceptorResponse
import eu.dralarex.beparklibrary.interceptors.errors.DralarexInterceptorAddNumber
import eu.dralarex.beparklibrary.interceptors.errors.DralarexInterceptorGateErrors
import eu.dralarex.beparklibrary.interceptors.errors.DralarexInterceptorLogout
import eu.dralarex.beparklibrary.managers.SharedPreferencesManager
import eu.dralarex.beparklibrary.repository.retrofit.DralarexService

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The empty primary constructor leaves every lateinit field unset, and calling any provider on
 * such an instance throws UninitializedPropertyAccessException.
 */
@Module
class ApplicationModule() {

    /**
     * Created from the Retrofit instance, so its calls pass through every interceptor and the
     * authenticator added in initializeClient.
     */
    lateinit var dralarexService: DralarexService

    lateinit var impRepository: ImpRepository

    lateinit var sharedPreferencesManager: SharedPreferencesManager

    /**
     * These fields must be assigned before initializeService runs, because initializeClient reads
     * them while building the client.
     */
    lateinit var dralarexInterceptorRequest: DralarexInterceptorRequest
    lateinit var dralarexInterceptorResponse: DralarexInterceptorResponse
    lateinit var dralarexInterceptorBody: DralarexInterceptorBody
    lateinit var dralarexInterceptorGateError: DralarexInterceptorGateErrors
    lateinit var dralarexInterceptorLogout: DralarexInterceptorLogout
    lateinit var dralarexInterceptorAddNUmber: DralarexInterceptorAddNumber
    /**
     * Installed as the client's authenticator, so OkHttp consults it when a response comes back
     * with status 401.
     */
    lateinit var refreshTokenAuthenticator: RefreshTokenAuthenticator

    lateinit var dralarexLocation : DralarexLocation
    lateinit var dralarexParkingCounter: DralarexParkingCounter
    lateinit var dralarexLocationListener: DralarexLocationListener

    lateinit var mApplication : DralarexApplication

    lateinit var mContext : Context

    /**
     * Returns the stored object, the same one on every call; every provider below follows this
     * pattern.
     */
    @Provides
    @LoginActivityScope
    fun providesDralarexApplication() : DralarexApplication {
        return mApplication
    }

    @Provides
    @LoginActivityScope
    fun providesContext() : Context {
        return mContext
    }

    /**
     * Order matters here: the interceptors and the authenticator are created before the service is
     * built from them. The three save calls run after the client exists but pass the very
     * instances the client holds.
     */
    constructor(app : DralarexApplication, context : Context) : this() {
        // Uses the application context, while the location objects below use the context argument
        // as given.
        sharedPreferencesManager = SharedPreferencesManager(app.applicationContext)

        dralarexInterceptorResponse = DralarexInterceptorResponse()
        dralarexInterceptorRequest = DralarexInterceptorRequest()
        dralarexInterceptorBody = DralarexInterceptorBody()
        dralarexInterceptorGateError = DralarexInterceptorGateErrors()
        dralarexInterceptorLogout = DralarexInterceptorLogout()
        dralarexInterceptorAddNUmber = DralarexInterceptorAddNumber()

        refreshTokenAuthenticator = RefreshTokenAuthenticator()
        // Calling initializeService builds the OkHttpClient first; Retrofit then generates the
        // DralarexService implementation from the interface.
        dralarexService = initializeService().create(DralarexService::class.java)

        impRepository = ImpRepository(app)

        dralarexLocation = DralarexLocation(context)
        dralarexParkingCounter = DralarexParkingCounter()
        dralarexLocationListener = DralarexLocationListener(context)

        refreshTokenAuthenticator.saveSharedPreferences(sharedPreferencesManager)
        refreshTokenAuthenticator.saveDralarexInterceptorRequest(dralarexInterceptorRequest)
        refreshTokenAuthenticator.saveDralarexInterceptorGateErrors(dralarexInterceptorGateError)

        mApplication = app
        mContext = context

    }


    @Provides
    @LoginActivityScope
    fun providesSharedPreferences() : SharedPreferencesManager {
        return sharedPreferencesManager
    }

    @Provides
    @LoginActivityScope
    fun providesDralarexInterceptorRequest() : DralarexInterceptorRequest {
        return dralarexInterceptorRequest
    }

    @Provides
    @LoginActivityScope
    fun providesDralarexInterceptorResponse() : DralarexInterceptorResponse {
        return dralarexInterceptorResponse
    }

    private fun initializeClient(): OkHttpClient {
        // OkHttp runs application interceptors in the order added, so the request interceptor sees
        // each outgoing call first, and responses travel back in reverse, reaching the add-number
        // interceptor first.
        return OkHttpClient().newBuilder()
            .addInterceptor(dralarexInterceptorRequest)
            .addInterceptor(dralarexInterceptorBody)
            .addInterceptor(dralarexInterceptorResponse)
            .addInterceptor(dralarexInterceptorGateError)
            .addInterceptor(dralarexInterceptorLogout)
            .addInterceptor(dralarexInterceptorAddNUmber)
            .authenticator(refreshTokenAuthenticator)
            .build()
    }

    /**
     * Initializes the service
     * @return retrofit
     */
    private fun initializeService(): Retrofit {
        // Retrofit rejects a base URL that does not end in "/". The system property
        // dralarex.api.url replaces the default, e.g. to point the app at the stub server.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("dralarex.api.url", "https://api-v3.service.example/"))
            .client(initializeClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /**
     * All consumers receive this single service, and therefore share one OkHttpClient and its
     * connection pool.
     */
    @Provides
    @LoginActivityScope
    fun providesDralarexService() : DralarexService {
        return dralarexService
    }

    @Provides
    @LoginActivityScope
    fun providesRepository() : ImpRepository {
        return impRepository
    }

    @Provides
    @LoginActivityScope
    fun providesDralarexLocation() : DralarexLocation {
        return dralarexLocation
    }

    @Provides
    @LoginActivityScope
    fun providesDralarexParkingCounter() : DralarexParkingCounter {
        return dralarexParkingCounter
    }

    @Provides
    @LoginActivityScope
    fun providesDralarexInterceptorGateError() : DralarexInterceptorGateErrors {
        return dralarexInterceptorGateError
    }

    @Provides
    @LoginActivityScope
    fun providesDralarexInterceptorAddNumber() : DralarexInterceptorAddNumber {
        return dralarexInterceptorAddNUmber
    }

    @Provides
    @LoginActivityScope
    fun providesDralarexLocationListenr() : DralarexLocationListener {
        return dralarexLocationListener
    }

    @Provides
    @LoginActivityScope
    fun providesRefreshTokenAuthenticator() : RefreshTokenAuthenticator {
        // The same instance installed in the client, so any state it keeps is visible both here
        // and during authentication.
        return refreshTokenAuthenticator
    }

}
