/*
 * Covers token handling and gate-error routing through the app's real component. After sign-in,
 * requests carry the token. An expired access token is refreshed and the call replayed. A refused
 * refresh fails the call with 401 and fires one logout. A 401 from a gate refused for distance
 * leaves the refresh token alone. Logout messages and gate error texts are collected into lists,
 * so each test asserts on what reached the listeners.
 */
package eu.dralarex.dralarex.dependencies

import eu.dralarex.dralarex.StubTest
import eu.dralarex.dralarex.listeners.ILogoutListener
import eu.dralarex.dralarex.repository.ImpRepository
import eu.dralarex.beparklibrary.interceptors.callbacks.CallbackGate
import eu.dralarex.beparklibrary.interceptors.errors.DralarexInterceptorGateErrors
import eu.dralarex.beparklibrary.managers.SharedPreferencesManager
import eu.dralarex.beparklibrary.models.Response.error.GateErrorBadDistance
import eu.dralarex.beparklibrary.models.Response.error.GateErrorInternalServerError

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The rules of the OkHttp client that ApplicationModule builds, through the app's own component,
 * against the stub server.
 */
class ApplicationModuleTest : StubTest() {

    /**
     * JUnit builds a new instance for each test, so these lists start empty every time.
     */
    private val logouts = ArrayList<String>()
    private val gateErrors = ArrayList<String?>()
    /**
     * These are getters: each read builds a new manager and takes the service from the current
     * app's component.
     */
    private val prefs get() = SharedPreferencesManager(app)
    private val service get() = app.baseComponent.dralarexService

    /**
     * Records only the text: the distance detail, or the server error's message.
     */
    private val gateCallback = object : CallbackGate {
        override fun errorBadDistance(error: GateErrorBadDistance.ErrorBadDistance) { gateErrors.add(error.detail) }
        override fun internalServerError(error: GateErrorInternalServerError) { gateErrors.add(error.message) }
    }

    /** Signs jane in through the launcher, then listens for logouts. */
    private fun signInJane() {
        signIn("jane@example.com", "jane-pass-1")
        // Registered after the sign-in, so only logouts caused by the test's own calls are
        // counted.
        app.refreshTokenAuthenticator.addListener(object : ILogoutListener {
            override fun onLogout(message: String) { logouts.add(message) }
        })
    }

    @After
    fun removeGateCallback() {
        // The callbacks list is static on the interceptor class, so without this removal the
        // callback would stay for later tests.
        DralarexInterceptorGateErrors.callbacks.remove(gateCallback)
    }

    @Test
    fun requestsCarryTheSignedInUsersToken() {
        signInJane()

        assertEquals("jane@example.com", service.getUserByToken().blockingFirst().data?.email)
        // as a screen that the system restores first calls it, on a repository that made no call yet
        assertEquals("jane@example.com", ImpRepository(app).getUserByToken().blockingFirst().data?.email)
    }

    @Test
    fun aServerErrorReachesTheGateCallbacks() {
        DralarexInterceptorGateErrors.callbacks.add(gateCallback)
        // The second interceptor never proceeds and always answers 500 with a JSON body whose
        // message is "down". The request never reaches the network, yet it still passes the
        // gate-error interceptor.
        val client = OkHttpClient.Builder().addInterceptor(DralarexInterceptorGateErrors()).addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(500).message("Internal Server Error")
                .body(ResponseBody.create(MediaType.get("application/json"), "{\"code\":500,\"status\":\"500\",\"message\":\"down\"}")).build()
        }.build()

        client.newCall(Request.Builder().url(server.baseUrl()).build()).execute().close()

        // The callback records the message field of the body, not the HTTP reason phrase.
        assertEquals(listOf("down"), gateErrors)
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheCallRetried() {
        // Tokens live for one second here, and the 1500 ms sleep below makes the stored access
        // token stale.
        server.setTokenLifetimeSeconds(1)
        signInJane()
        val expired = prefs.getAccessToken()
        Thread.sleep(1500)

        // Jane is still returned, and the stored token has changed, so the stale call was
        // refreshed and replayed.
        assertEquals("jane@example.com", service.getUserByToken().blockingFirst().data?.email)
        assertNotEquals(expired, prefs.getAccessToken())
        assertTrue(logouts.isEmpty())
    }

    @Test
    fun aRefusedRefreshLogsOut() {
        server.setTokenLifetimeSeconds(1)
        signInJane()
        // The server refuses the refresh for this unknown refresh token.
        prefs.writeRefreshToken("unknown")
        Thread.sleep(1500)

        val failure = runCatching { service.getUserByToken().blockingFirst() }.exceptionOrNull()

        assertTrue(failure is retrofit2.HttpException && failure.code() == 401)
        // The 401 reaches the caller as retrofit's HttpException, and exactly one logout is heard.
        assertEquals(1, logouts.size)
    }

    @Test
    fun aGateRefusedForDistanceIsNotTakenForAnExpiredToken() {
        signInJane()
        DralarexInterceptorGateErrors.callbacks.add(gateCallback)
        val refreshToken = prefs.getRefreshToken()

        val failure = runCatching {
            service.openDesiredGate(1011, 1, "in", 4.3361f, 50.8357f, 5001).blockingFirst()
        }.exceptionOrNull()

        // The stub answers this gate call with 401 and a "too far" detail.
        assertTrue(failure is retrofit2.HttpException && failure.code() == 401)
        assertTrue(gateErrors.isNotEmpty() && gateErrors.all { it!!.contains("too far") })
        // The unchanged refresh token and the empty logout list show that this 401 started no
        // refresh.
        assertEquals(refreshToken, prefs.getRefreshToken())
        assertTrue(logouts.isEmpty())
    }
}
