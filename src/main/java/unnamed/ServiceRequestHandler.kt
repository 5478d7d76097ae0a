package unnamed

import android.content.Context
import app.util.AppPreferences
import com.ralderel.App
import com.ralderel.database.DatabaseHelper
import com.ralderel.model.ServiceRequest
import com.ralderel.webservice.model.request.GetServiceRequest
import com.ralderel.webservice.model.response.BaseResponseWithData
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Service-request hooks run by SyncManager after CheckForChanges reports whether the server holds
 * service requests for this device (isServiceRequestAvailable).
 */
object ServiceRequestHandler {

    /**
     * Fetches the requests, stores them, and runs each open notification-token refresh. The
     * refresh uploads the new token with the request id, which marks the request done.
     */
    @JvmStatic
    fun onServiceRequestAvailable(context: Context, dbHelper: DatabaseHelper) {
        App.raldeRelClient2.erewardMeService.getServiceRequestInstances(
            GetServiceRequest(
                1,
                "924",
                AppPreferences.guestId,
                AppPreferences.uniqueDeviceId,
                context.getString(R.string.iadmin_app_guid)
            ).getQueryMap()
        ).enqueue(object : Callback<BaseResponseWithData<List<ServiceRequest>>> {
            override fun onResponse(
                call: Call<BaseResponseWithData<List<ServiceRequest>>>,
                response: Response<BaseResponseWithData<List<ServiceRequest>>>
            ) {
                val requests = response.body()?.data
                if (!response.isSuccessful || requests.isNullOrEmpty()) return
                dbHelper.saveServiceRequests(requests)
                runOpenRequests(context, dbHelper)
            }

            override fun onFailure(call: Call<BaseResponseWithData<List<ServiceRequest>>>, t: Throwable) {
                // Stored open requests are still run; the server is asked again on the next check.
                runOpenRequests(context, dbHelper)
            }
        })
    }

    /**
     * The server holds no request for this device: whatever is stored as open is already
     * settled there, so it is marked done locally.
     */
    @JvmStatic
    fun onServiceRequestUnavailable(context: Context, dbHelper: DatabaseHelper) {
        dbHelper.readServiceRequestsByStatus(ServiceRequest.STATUS_TO_DO)?.forEach { request ->
            request.id?.let { dbHelper.updateServiceRequestStatus(it, ServiceRequest.STATUS_DONE) }
        }
    }

    private fun runOpenRequests(context: Context, dbHelper: DatabaseHelper) {
        dbHelper.readServiceRequestsByStatus(ServiceRequest.STATUS_TO_DO)?.forEach { request ->
            val id = request.id ?: return@forEach
            if (request.type == ServiceRequest.TYPE_NOTIFICATION_TOKEN_REFRESH) {
                FirebaseManager.refreshFirebaseTokenFromServiceRequest(context.applicationContext, id)
            }
        }
    }
}
