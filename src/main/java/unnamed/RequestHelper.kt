package unnamed

import retrofit2.Call
import retrofit2.Response

/**
 * Retrofit callback checks shared by the repositories. Each takes the call and the response with
 * their parameter names, and throws NullPointerException naming the one that is null.
 */
object RequestHelper {

    /** true for an HTTP 2xx answer. */
    @JvmStatic
    fun isResponseSuccessful(call: Call<*>?, callName: String, response: Response<*>?, responseName: String): Boolean =
        checked(call, callName, response, responseName).isSuccessful

    /** The HTTP status code of the answer. */
    @JvmStatic
    fun responseCode(call: Call<*>?, callName: String, response: Response<*>?, responseName: String): Int =
        checked(call, callName, response, responseName).code()

    private fun checked(call: Call<*>?, callName: String, response: Response<*>?, responseName: String): Response<*> {
        if (call == null) throw NullPointerException("Parameter specified as non-null is null: $callName")
        if (response == null) throw NullPointerException("Parameter specified as non-null is null: $responseName")
        return response
    }
}
