/*
 * Wraps a remote REST service behind a listener. Construction immediately requests an access
 * token, stores it through EnvironmentUtils, and then either signals readiness or replays a
 * request that had failed with an expired token. Each public load method queues one Retrofit call
 * and reports through the listener. Commissions and customers instead chain into a second call
 * (distributors or invoices) before reporting. Every unsuccessful response goes through
 * handleErrorBody, which either reports a message or asks for a new token and parks a closure that
 * repeats the same call with the same arguments.
 */
package app.managers

import android.content.Context
import app.util.EnvironmentUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ralderel.App
import com.ralderel.model.DotykackaBusinessUnit
import com.ralderel.model.DotykackaCommission
import com.ralderel.model.DotykackaCustomer
import com.ralderel.model.DotykackaDistributor
import com.ralderel.model.DotykackaInvoice
import com.ralderel.webservice.model.request.GetBusinessUnitsRequest
import com.ralderel.webservice.model.request.GetCommissionTasksRequest
import com.ralderel.webservice.model.request.GetCommissionsRequest
import com.ralderel.webservice.model.request.GetCustomersRequest
import com.ralderel.webservice.model.request.GetDotykackaTokenRequest
import com.ralderel.webservice.model.request.GetInvoicesRequest
import com.ralderel.webservice.model.response.DotykackaBaseResponse
import com.ralderel.webservice.model.response.GetDotykackaTokenResponse
import okhttp3.ResponseBody
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds only the listener, the context used for fallback strings and the retry queue. Creating an
 * instance already starts network work, because the constructor sends the first token request.
 */
class DotykackaSync(
    private val context: Context,
    private val listener: SyncListener
) {

    /**
     * Receives all outcomes. onError carries a server message, a localized fallback string, or a
     * throwable's message, which arrives as the text "null" when the throwable has none, since
     * toString is called on a nullable String.
     */
    interface SyncListener {
        fun onTokenReady()
        fun onBusinessUnitLoaded(unit: DotykackaBusinessUnit)
        /**
         * Null when the successful body has no results list, so callers must handle a missing
         * count separately from zero.
         */
        fun onCommissionTaskCount(count: Int?)
        fun onCommissionsLoaded(commissions: List<DotykackaCommission>)
        fun onInvoicesLoaded(invoices: List<DotykackaInvoice>)
        fun onError(message: String)
    }

    /**
     * The token request is queued before any load method can be called on the new instance, so
     * onTokenReady marks when the stored token has first been set.
     */
    init {
        requestToken()
    }

    companion object

    // Requests to repeat, one for each fresh token asked for after an invalid-token failure
    private val pendingCalls = ArrayDeque<() -> Unit>()

    /**
     * Sends the security key of the server entry named DotykackaAPI. When no such entry exists,
     * the key is null and the request is still sent.
     */
    private fun requestToken() {
        val api = EnvironmentUtils.getServers().api["DotykackaAPI"]
        val email = "rest@localhost"

        App.webServices().dotykackaService.getToken(
            GetDotykackaTokenRequest(
                email,
                api?.securityKeyValue
            )
        ).enqueue(object : Callback<GetDotykackaTokenResponse> {
            override fun onResponse(
                call: Call<GetDotykackaTokenResponse>,
                response: Response<GetDotykackaTokenResponse>
            ) {
                if (response.isSuccessful) {
                    // The access value is stored even when the body is null, in which case null is
                    // what gets stored.
                    EnvironmentUtils.setDotykackaApiToken(response.body()?.access)
                    // A pending call takes the place of onTokenReady, so the listener does not
                    // hear about a token obtained only to repeat a failed request.
                    if (pendingCalls.isNotEmpty()) {
                        // Only the oldest closure is replayed per token. For example, two calls
                        // failing with token_not_valid queue two token requests and two closures,
                        // and the two successful token responses replay those closures in order.
                        pendingCalls.removeFirst().invoke()
                    } else {
                        listener.onTokenReady()
                    }
                } else {
                    val error = response.errorBody()

                    // If the token endpoint itself answers token_not_valid, the parked closure
                    // just asks for a token again.
                    handleErrorBody(error) {
                        requestToken()
                    }
                }
            }

            // Transport failures are reported but not retried. Closures already waiting in
            // pendingCalls stay queued until a later successful token response removes them.
            override fun onFailure(call: Call<GetDotykackaTokenResponse>, t: Throwable) {
                t.printStackTrace()
                listener.onError(t.message.toString())
            }
        })
    }

    // Refreshes the token and remembers the call when the token is no longer valid,
    // otherwise reports the first message of the error body
    private fun handleErrorBody(error: ResponseBody?, call: () -> Unit) {
        // Expects a JSON object with a string "code" and a "messages" array whose first element
        // has a string "message". A missing field or a body that is not JSON throws inside the try
        // and ends in the generic message.
        if (error != null) {
            try {
                val errorJson = Gson().fromJson(error.charStream(), JsonObject::class.java)
                val messages = errorJson.getAsJsonArray("messages")

                if (messages.size() > 0) {
                    val errorElement = messages.get(0).asJsonObject
                    // The code is read only when messages is non-empty, so an empty array yields
                    // the generic error even for an expired token.
                    val code = errorJson.get("code").asString

                    if (code == "token_not_valid") {
                        // The token request is only queued here and its callback runs later, so
                        // the call is already pending by the time the success branch replays it.
                        requestToken()
                        pendingCalls.addLast(call)
                    } else {
                        // Only the first message is shown, and the rest of the array is ignored.
                        listener.onError(errorElement.get("message").asString)
                    }
                } else {
                    listener.onError(context.getString(R.string.unexpected_error_occurred))
                }
            } catch (e: Exception) {
                listener.onError(context.getString(R.string.unexpected_error_occurred))
            }
        } else {
            listener.onError(context.getString(R.string.unexpected_error_occurred))
        }
    }

    /**
     * Looks up business units for the given email, passing 1 as the first request argument, and
     * reports only the first unit returned.
     */
    fun loadBusinessUnits(email: String) {
        App.webServices().dotykackaService.getBusinessUnits(
            GetBusinessUnitsRequest(
                1,
                email = email
            ).queryMap
        )
            .enqueue(object : Callback<DotykackaBaseResponse<DotykackaBusinessUnit>> {
                override fun onResponse(
                    call: Call<DotykackaBaseResponse<DotykackaBusinessUnit>>,
                    response: Response<DotykackaBaseResponse<DotykackaBusinessUnit>>
                ) {
                    if (response.isSuccessful) {
                        // An absent body, an absent list or an empty list all fall through to the
                        // no_data message.
                        response.body()?.results?.takeIf { it.isNotEmpty() }?.get(0)?.let {
                            listener.onBusinessUnitLoaded(it)
                        } ?: run {
                            listener.onError(context.getString(R.string.no_data))
                        }
                    } else {
                        val error = response.errorBody()

                        // The closure captures the email, so a retry after a token refresh sends
                        // the identical query.
                        handleErrorBody(error) {
                            loadBusinessUnits(email)
                        }
                    }
                }

                override fun onFailure(
                    call: Call<DotykackaBaseResponse<DotykackaBusinessUnit>>,
                    t: Throwable
                ) {
                    t.printStackTrace()
                    listener.onError(t.message.toString())
                }
            })
    }

    /**
     * Only the number of returned entries matters, which is why the results are typed as Any. The
     * end date and the list 5, 6 are passed straight into the query map.
     */
    fun countCommissionTasks(endDate: String) {
        App.webServices().dotykackaService.getCommissionTasks(
            GetCommissionTasksRequest(
                endDate,
                listOf(5, 6)
            ).queryMap
        )
            .enqueue(object : Callback<DotykackaBaseResponse<Any>> {
                override fun onResponse(
                    call: Call<DotykackaBaseResponse<Any>>,
                    response: Response<DotykackaBaseResponse<Any>>
                ) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            // A successful response whose body is null produces no listener call
                            // here.
                            listener.onCommissionTaskCount(it.results?.size)
                        }
                    } else {
                        val error = response.errorBody()

                        handleErrorBody(error) {
                            countCommissionTasks(endDate)
                        }
                    }
                }

                override fun onFailure(call: Call<DotykackaBaseResponse<Any>>, t: Throwable) {
                    t.printStackTrace()
                    listener.onError(t.message.toString())
                }
            })
    }

    /**
     * Does not report on its own. A successful list is handed to attachDistributorNames, so
     * onCommissionsLoaded fires only after the distributor request also succeeds.
     */
    fun loadCommissions(
        request: GetCommissionsRequest
    ) {
        App.webServices().dotykackaService.getCommissions(request.queryMap)
            .enqueue(object : Callback<DotykackaBaseResponse<DotykackaCommission>> {
                override fun onResponse(
                    call: Call<DotykackaBaseResponse<DotykackaCommission>>,
                    response: Response<DotykackaBaseResponse<DotykackaCommission>>
                ) {
                    if (response.isSuccessful) {
                        response.body()?.results?.let {
                            attachDistributorNames(it)
                        }
                    } else {
                        val error = response.errorBody()

                        handleErrorBody(error) {
                            // The closure keeps the original request object, so the retried query
                            // uses the same filters.
                            loadCommissions(request)
                        }
                    }
                }

                override fun onFailure(
                    call: Call<DotykackaBaseResponse<DotykackaCommission>>,
                    t: Throwable
                ) {
                    t.printStackTrace()
                    listener.onError(t.message.toString())
                }
            })
    }

    /**
     * Fetches the whole distributor list and fills in each commission's distributorName on the
     * same objects that are then passed to the listener. The retry closure reuses the already
     * loaded commissions instead of fetching them again.
     */
    private fun attachDistributorNames(list: List<DotykackaCommission>) {
        App.webServices().dotykackaService.getDistributors()
            .enqueue(object : Callback<DotykackaBaseResponse<DotykackaDistributor>> {
                override fun onResponse(
                    call: Call<DotykackaBaseResponse<DotykackaDistributor>>,
                    response: Response<DotykackaBaseResponse<DotykackaDistributor>>
                ) {
                    if (response.isSuccessful) {
                        response.body()?.results?.let {
                            for (commission in list) {
                                // Linear search per commission: n commissions against m
                                // distributors costs up to n times m comparisons. A distributorId
                                // with no match sets the name to null, overwriting any earlier
                                // value.
                                commission.distributorName = it.find {
                                    it.id == commission.distributorId
                                }?.name
                            }

                            listener.onCommissionsLoaded(list)
                        }
                    } else {
                        val error = response.errorBody()

                        handleErrorBody(error) {
                            attachDistributorNames(list)
                        }
                    }
                }

                override fun onFailure(
                    call: Call<DotykackaBaseResponse<DotykackaDistributor>>,
                    t: Throwable
                ) {
                    t.printStackTrace()
                    listener.onError(t.message.toString())
                }
            })
    }

    /**
     * Starting point for invoices. It fetches customers for the request's business unit and then
     * chains into loadInvoices. A null payments argument leaves invoices unfiltered by payment.
     */
    fun loadCustomers(request: GetInvoicesRequest, payments: List<String>? = null) {
        App.webServices().dotykackaService.getCustomers(
            GetCustomersRequest(request.businessUnit).queryMap
        ).enqueue(object : Callback<DotykackaBaseResponse<DotykackaCustomer>> {
            override fun onResponse(
                call: Call<DotykackaBaseResponse<DotykackaCustomer>>,
                response: Response<DotykackaBaseResponse<DotykackaCustomer>>
            ) {
                if (response.isSuccessful) {
                    response.body()?.results?.let { results ->
                        loadInvoices(request, results, payments)
                    }
                } else {
                    val error = response.errorBody()

                    handleErrorBody(error) {
                        // Both arguments are captured, so a retry repeats the customer request and
                        // then the invoice request with the same payment selection.
                        loadCustomers(request, payments)
                    }
                }
            }

            override fun onFailure(
                call: Call<DotykackaBaseResponse<DotykackaCustomer>>,
                t: Throwable
            ) {
                t.printStackTrace()
                listener.onError(t.message.toString())
            }
        })
    }

    /**
     * Receives the customers from loadCustomers and reports the filtered invoices of a successful
     * response through onInvoicesLoaded.
     */
    private fun loadInvoices(
        request: GetInvoicesRequest,
        customers: List<DotykackaCustomer>,
        payments: List<String>?
    ) {
        App.webServices().dotykackaService.getInvoices(request.getQueryMap()).enqueue(object : Callback<DotykackaBaseResponse<DotykackaInvoice>> {
            override fun onResponse(
                call: Call<DotykackaBaseResponse<DotykackaInvoice>>,
                response: Response<DotykackaBaseResponse<DotykackaInvoice>>
            ) {
                if (response.isSuccessful) {
                    response.body()?.results?.let { results ->
                        // Invoices above 1, limited to the given payments when there are any
                        payments?.takeIf { it.isNotEmpty() }?.let { selected ->
                            listener.onInvoicesLoaded(results.filter {
                                (it.value?.toDouble() ?: 0.0) > 1.0 && selected.contains(it.payment)
                            })
                        } ?: run {
                            // An empty payments list also ends up here. For example, with payments
                            // equal to emptyList(), an invoice of 25 is kept, while one of exactly
                            // 1.0 or one with a null value (read as 0.0) is dropped, because the
                            // comparison is strict.
                            listener.onInvoicesLoaded(results.filter {
                                (it.value?.toDouble() ?: 0.0) > 1.0
                            })
                        }
                    }
                } else {
                    val error = response.errorBody()

                    handleErrorBody(error) {
                        // Only the invoice request is repeated. The customers already loaded are
                        // passed along unchanged.
                        loadInvoices(request, customers, payments)
                    }
                }
            }

            override fun onFailure(
                call: Call<DotykackaBaseResponse<DotykackaInvoice>>,
                t: Throwable
            ) {
                // Like the other calls, a transport failure ends the chain with onError, and no
                // retry is queued.
                t.printStackTrace()
                listener.onError(t.message.toString())
            }
        })
    }
}
