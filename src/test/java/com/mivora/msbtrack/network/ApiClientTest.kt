/*
 * Checks ApiClient's login and authenticated calls against a MockWebServer. Setup installs the
 * in-memory keystore that SessionModel needs and points ApiClient at the mock server through its
 * system property. Two answers are queued, and takeRequest returns requests in arrival order. The
 * login must go out without an Authorization header and its token must parse; once that login is
 * saved, the next call must carry the token as a Bearer header.
 */
package com.mivora.msbtrack.network

import android.app.Application
import com.google.gson.Gson
import com.mivora.msbtrack.host.AndroidKeyStoreHost
import com.mivora.msbtrack.network.model.SessionModel
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The login answer parses into UserModel; once saved, its token goes with the next call. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiClientTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        AndroidKeyStoreHost.install()
        server.start()
        // url("/") gives the server's base address ending in a slash.
        System.setProperty(ApiClient.SERVER_PROPERTY, server.url("/").toString())
    }

    @After
    fun tearDown() {
        // Clearing the property keeps later tests from calling a stopped server.
        System.clearProperty(ApiClient.SERVER_PROPERTY)
        server.shutdown()
    }

    @Test
    fun callsReachTheServerAtTheSettingWithTheSavedToken() {
        val context = RuntimeEnvironment.getApplication()
        server.enqueue(MockResponse().setBody("""{"code":200,"data":{"userName":"ravi","bearerToken":"t-42","role":2,"childOrganization":[]}}"""))
        server.enqueue(MockResponse().setBody("""{"code":200,"data":{}}"""))

        // The request still reaches the mock server, so the address comes from the property, not
        // from the second argument.
        val login = ApiClient.getApiClient(context, "auth-server.example")
            .callLoginWs(hashMapOf("userName" to "ravi", "password" to "secret")).execute().body()!!
        val first = server.takeRequest()
        assertEquals("/api/v1/login", first.path)
        // Parsing the body into a map makes the comparison ignore key order.
        assertEquals(mapOf("userName" to "ravi", "password" to "secret"), Gson().fromJson(first.body.readUtf8(), Map::class.java))
        assertNull(first.getHeader("Authorization"))
        assertEquals(200, login.statusCode)
        // The answer's bearerToken field is read into resultData.token.
        assertEquals("t-42", login.resultData!!.token)

        SessionModel.saveLogin(context, login.resultData)
        // No second argument here; the property alone decides the server.
        ApiClient.getApiClient(context).wsGetSettings().execute()
        val second = server.takeRequest()
        assertEquals("/api/v1/settings/getsettings", second.path)
        assertEquals("Bearer t-42", second.getHeader("Authorization"))
    }
}
