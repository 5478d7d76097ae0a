package com.ralderel

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.util.AppPreferences
import app.util.ImageLoader
import app.util.ViewHelper
import com.ralderel.databinding.ActivityInitialBinding
import com.ralderel.model.AppMenu
import com.ralderel.model.Style
import com.ralderel.model.TextContentItemType
import com.ralderel.webservice.model.response.GetAnonymousGuestDetailsResponse
import enums.LoginType
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.widget.ProgressDialog
import java.sql.SQLException

/**
 * Welcome screen shown when no guest is stored. "Login" opens LoginActivity with the login type
 * the server configuration asks for (phone unless it says e-mail). "Register later" continues
 * without an account: it asks the server for the anonymous guest of this account, stores it as an
 * anonymous session and starts again at the splash screen, whose sync then opens MainActivity
 * with the menus visible to non-logged users.
 */
class InitialActivity : BaseActivity() {

    private lateinit var binding: ActivityInitialBinding
    private var style: Style? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databaseHelper = App.getDatabaseHelper()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_initial)

        style = try {
            databaseHelper.readStyle()
        } catch (e: SQLException) {
            null
        }
        binding.setStyle(style)
        val topBarColor = style?.let { it.getColorForLayout(it.topBarColor) } ?: Color.BLACK
        ImageLoader.applyTopBarColor(this, this, binding.root, window, topBarColor)
        style?.let { s ->
            binding.root.setBackgroundColor(s.getColorForLayout(s.backgroundColor))
            s.backgroundImageGuid?.let { ImageLoader.load(this, it, binding.ivBackgroundImage, s) }
            s.loginPageLogoGuid?.let { ImageLoader.load(this, it, binding.ivLogo, s) }
        }

        val welcome = databaseHelper.readConfiguration()
            ?.getTextContentByType(this, TextContentItemType.WELCOME)
            ?.let { ViewHelper.localizeText(it, it) }
        if (welcome.isNullOrBlank()) {
            binding.tvWelcome.visibility = View.GONE
        } else {
            binding.tvWelcome.text = welcome
            binding.tvWelcome.visibility = View.VISIBLE
        }

        binding.btLogin.setOnClickListener { openLogin() }
        binding.btRegisterLater.visibility = if (isAnonymousBrowsingAvailable()) View.VISIBLE else View.GONE
        binding.btRegisterLater.setOnClickListener { continueWithoutLogin() }
    }

    /** The configuration's loginType chooses e-mail login; anything else logs in by phone. */
    private fun loginType(): Int {
        val configured = databaseHelper.readConfiguration()?.loginType
        return if (configured == LoginType.EMAIL.value) LoginType.EMAIL.value else LoginType.PHONE.value
    }

    private fun openLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        intent.putExtra("KEY_LOGIN_TYPE", loginType())
        startActivity(intent)
    }

    /** Browsing without an account is offered when some menu is visible to non-logged users. */
    private fun isAnonymousBrowsingAvailable(): Boolean {
        val menus = try {
            databaseHelper.readAppMenu()
        } catch (e: Exception) {
            null
        } ?: return false
        return menus.any {
            it.isDeleted != true &&
                (it.visibilityType == AppMenu.VISIBLE_TO_NON_LOGGED || it.visibilityType == AppMenu.VISIBLE_TO_ALL)
        }
    }

    private fun continueWithoutLogin() {
        ProgressDialog.show(this, style?.let { it.getColorForLayout(it.topBarColor) }, false)
        App.raldeRelClient2.raldeRelService
            .getAnonymousGuestDetails(getString(R.string.account_id).toLong())
            .enqueue(object : Callback<GetAnonymousGuestDetailsResponse> {
                override fun onResponse(
                    call: Call<GetAnonymousGuestDetailsResponse>,
                    response: Response<GetAnonymousGuestDetailsResponse>
                ) {
                    ProgressDialog.dismiss()
                    val guestId = response.body()?.anonymousGuestDetails?.guestId
                    if (response.isSuccessful && guestId != null && guestId > 0) {
                        startAnonymousSession(guestId)
                    } else {
                        showError(getString(R.string.unexpected_error_occurred))
                    }
                }

                override fun onFailure(call: Call<GetAnonymousGuestDetailsResponse>, t: Throwable) {
                    ProgressDialog.dismiss()
                    showError(getString(R.string.connection_error))
                }
            })
    }

    /**
     * Stores the anonymous guest and restarts at the splash screen. The guest info timestamp is
     * reset so the sync fetches this guest, and the menu timestamp so the non-logged menus load.
     */
    private fun startAnonymousSession(guestId: Long) {
        AppPreferences.setAnonymous(true)
        AppPreferences.setGuestId(guestId)
        AppPreferences.setLongValue("KEY_TIMESTAMP_GUEST_INFO", 0)
        AppPreferences.setLongValue("KEY_TIMESTAMP_APP_MENU_LIST", 0)
        AppPreferences.setLongValue("KEY_TIMESTAMP_CHECK_FOR_CHANGES", 0)
        val intent = Intent(this, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    private fun showError(message: String) {
        if (isFinishing) return
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(R.string.OK, null)
            .show()
    }
}
