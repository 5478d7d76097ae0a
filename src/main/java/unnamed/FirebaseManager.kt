/*
 * Manages the Firebase Messaging push token and installation id, and reports the token to the
 * backend. initialize stores the installation id in AppPreferences and starts token generation.
 * The refresh methods first delete the current token without reporting it, then generate a new
 * one. Generation runs in a new IO coroutine and only goes ahead when location collection is both
 * enabled and allowed; it then stores the token locally and posts it through savePushToken.
 * Whether or not a token was fetched, it creates the location notification channel. A successful
 * save linked to a service request marks that request done in the database.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.ralderel.webservice.model.response.ApiStatus
import app.ui2.logError
import app.util.AppPreferences
import app.util.ImageLoader
import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.ralderel.App
import com.ralderel.model.ServiceRequest
import com.ralderel.webservice.model.request.SavePushTokenRequest
import com.ralderel.webservice.model.response.BaseResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object FirebaseManager {

    /**
     * Uses channel id "location" at low importance; creating a channel with an id that already
     * exists does not add a second one, so repeated calls are fine.
     */
    private fun createLocationNotificationChannel(applicationContext: Context) {
        val channelId = "location"
        val name = "Location"
        val importance = NotificationManager.IMPORTANCE_LOW
        val channel = NotificationChannel(channelId, name, importance)
        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    private fun fetchInstallationId() {
        FirebaseInstallations.getInstance().id
            .addOnCompleteListener { task ->
                handleTokenTask(task)
            }
    }

    /**
     * On failure only the stack trace is printed, and a successful but null result leaves the
     * stored id unchanged.
     */
    private fun handleTokenTask(task: Task<String?>) {
        if (task.isSuccessful) {
            task.result?.let {
                AppPreferences.uniqueDeviceId = it
            }
        } else {
            task.exception?.printStackTrace()
        }
    }

    /**
     * saveAfterDelete is nullable, and only an explicit true reports afterwards. That report sends
     * a null token, so deleteActiveTokens is true. Any exception from the delete or the save is
     * logged and swallowed.
     */
    suspend fun deleteFirebaseToken(applicationContext: Context, saveAfterDelete: Boolean? = true) {
        try {
            FirebaseMessaging.getInstance().deleteToken().await()

            if (saveAfterDelete == true) {
                saveFirebaseTokenMethod(context = applicationContext)
            }

        } catch (ex: Exception) {
            logError(ex.toString())
            ex.printStackTrace()
        }
    }

    /**
     * Returns at once. The work runs in a new IO scope that is tied to no lifecycle, and the Job
     * is discarded, so callers cannot wait for it or cancel it.
     */
    fun generateFirebaseToken(applicationContext: Context, serviceRequestId: Int? = null) {
        CoroutineScope(Dispatchers.IO).launch {
            val isEnabledAsync = ImageLoader.isCollectLocationEnabledAsync()
            val isEnabled = isEnabledAsync.await()
            val canCollect = ImageLoader.canCollectLocation(applicationContext)

            if (isEnabled && canCollect) {
                try {
                    val token = FirebaseMessaging.getInstance().token.await()
                    // The token is kept both in memory on App and in AppPreferences before the
                    // backend call is made.
                    App.firebaseToken2 = token
                    AppPreferences.notificationToken = App.firebaseToken2

                    saveFirebaseTokenMethod(
                        serializedPushToken = token,
                        context = applicationContext,
                        serviceRequestId = serviceRequestId
                    )
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            createLocationNotificationChannel(applicationContext)
        }
    }

    fun initialize(applicationContext: Context) {
        FirebaseManager.fetchInstallationId()
        FirebaseManager.generateFirebaseToken(applicationContext)
    }

    fun refreshFirebaseToken(applicationContext: Context) {
        val ioScope = CoroutineScope(Dispatchers.IO)
        ioScope.launch {
            // deleteFirebaseToken suspends, so the delete finishes before generation starts; false
            // skips reporting the null token in between. generateFirebaseToken launches its own
            // coroutine, so this one ends right after calling it.
            deleteFirebaseToken(applicationContext, false)
            generateFirebaseToken(applicationContext)
        }
    }

    fun refreshFirebaseTokenFromServiceRequest(applicationContext: Context, serviceRequestId: Int) {
        val ioScope = CoroutineScope(Dispatchers.IO)
        ioScope.launch {
            deleteFirebaseToken(applicationContext, false)
            generateFirebaseToken(applicationContext, serviceRequestId)
        }
    }

    /**
     * withContext suspends only until enqueue returns, so the caller resumes before the server
     * answers. A null token sends deleteActiveTokens = true. account_id must parse as an Int, or
     * toInt throws.
     */
    suspend fun saveFirebaseTokenMethod(serializedPushToken: String? = null, context: Context, serviceRequestId: Int? = null) {
        withContext(Dispatchers.IO) {
            val call: Call<BaseResponse> = App.raldeRelClient2.erewardMeService.savePushToken(
                SavePushTokenRequest(
                    pushNotificationToken = serializedPushToken,
                    deviceType = 1,
                    uniqueDeviceIdentifier = AppPreferences.uniqueDeviceId,
                    loyaltyGuestId = AppPreferences.guestId,
                    accountId = context.getString(R.string.account_id).toInt(),
                    serviceRequestInstanceId = serviceRequestId,
                    appVersionNumber = "924",
                    deleteActiveTokens = serializedPushToken == null
                )
            )

            // enqueue returns at once and failures are ignored. Only a success statusId, with a
            // serviceRequestId present, marks that request as done.
            call.enqueue(object : Callback<BaseResponse> {
                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                }

                override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            if (it.statusId == ApiStatus.SUCCESS.code) {
                                if (serviceRequestId != null) {
                                    App.databaseHelper2.updateServiceRequestStatus(serviceRequestId, ServiceRequest.STATUS_DONE)
                                }
                            }
                        }
                    }
                }
            })
        }
    }
}
