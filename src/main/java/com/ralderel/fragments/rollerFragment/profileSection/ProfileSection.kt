/*
 * Builds a profile card inside the shared section layout, styles it from a Style, and on a tap
 * fetches fresh guest info before handing off to the edit listener. prepareBaseProfileView has to
 * run first, because it sets the context, style and inflated view that getGuest and setProfileView
 * read. setProfileView fills in the avatar, the full name and a role line. The role line comes
 * from locally stored employees that match the current guest.
 */
package com.ralderel.fragments.rollerFragment.profileSection

import app.util.AppPreferences
import com.ralderel.webservice.model.request.GetGuestInfoRequest
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.ralderel.RaldeRelApplication
import com.ralderel.MainActivity
import com.ralderel.R
import com.ralderel.fragments.rollerFragment.BaseSection
import com.ralderel.model.Guest
import com.ralderel.model.Style
import com.ralderel.utils.DownloadableFontsUtils
import com.ralderel.utils.SharedPrefsUtils
import com.ralderel.webservice.model.response.GetGuestInfoResponse
import com.rishabhharit.roundedimageview.RoundedImageView

import java.io.File
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileSection : BaseSection() {

    interface OnProfileSectionEditClickListener {
        fun onProfileSectionEditClick(title: String)
    }

    /**
     * Accessing this before prepareBaseProfileView has inflated it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewProfile : View
    var onEditClickListener: OnProfileSectionEditClickListener? = null
    /**
     * Written only when the background falls back to the style's default avatar, as a "#RRGGBB"
     * string.
     */
    private var DEFAULT_COLOR: String? = null
    private var backgroundFileGuid: String? = null
    var title = ""
    var backgroundColor = 0
    var textColor = 0

    fun prepareBaseProfileView(
        onEditClick: OnProfileSectionEditClickListener,
        context: Context,
        style: Style,
        itemName: String,
        backgroundFileGuid: String?
    ) : View {
        this.context = context
        this.style = style
        this.onEditClickListener = onEditClick
        this.backgroundFileGuid = backgroundFileGuid
        this.title = itemName

        // inflate view
        val inflater = LayoutInflater.from(context)
        viewProfile = inflater.inflate(R.layout.profile_view_new, null)

        // prepare base view
        prepareBaseView(context, style, itemName)

        // add the profile view into the base view's container
        val llContainer = baseView.findViewById<LinearLayout>(R.id.llContainer)
        // baseView is read only after prepareBaseView has run above.
        llContainer.addView(viewProfile)

        // set behaviour
        baseView.findViewById<TextView>(R.id.tvTitle).visibility = View.GONE
        baseView.findViewById<View>(R.id.divView).visibility = View.GONE

        // The section's own background GUID wins over the style's default avatar. When both are
        // empty, the background image view is left as inflated.
        if (!backgroundFileGuid.isNullOrEmpty()) {
            RaldeRelApplication.loadImage(context, backgroundFileGuid, viewProfile.findViewById<ImageView>(R.id.ivBackgroundImage), style)
        } else {
            if (!style.defaultAvatarImageGuid.isNullOrEmpty()) {

                RaldeRelApplication.loadImage(context, style.defaultAvatarImageGuid, viewProfile.findViewById<ImageView>(R.id.ivBackgroundImage), style)
                // Masking with 0xFFFFFF drops the alpha byte, so a color int 0xFF3366CC is
                // formatted as "#3366CC".
                DEFAULT_COLOR = String.format("#%06X", 0xFFFFFF and ContextCompat.getColor(context, R.color.defaultActivity))
            }
        }

        // set the colors
        viewProfile.findViewById<TextView>(R.id.tvName).setTextColor(style.getColorForLayout(style.headerFontColor) ?: Color.BLACK)
        viewProfile.findViewById<TextView>(R.id.tvRole).setTextColor(style.getColorForLayout(style.paragraphFontColor) ?: Color.BLACK)

        // set fonts
        DownloadableFontsUtils.setTextViewFont(style.header1FontName, style.header1FontSize, viewProfile.findViewById(R.id.tvName))
        DownloadableFontsUtils.setTextViewFont(style.paragraphFontName, style.paragraphFontSize, viewProfile.findViewById(R.id.tvRole))

        baseView.findViewById<TextView>(R.id.tvSeeAll).visibility = View.GONE

        // The context is cast to MainActivity, so any other Context type throws ClassCastException
        // on tap. The isDialogOpened flag keeps repeated taps from starting more requests.
        viewProfile.findViewById<CardView>(R.id.profileCardView).setOnClickListener {
            if(!(context as MainActivity).isDialogOpened) {
                context.isDialogOpened = true
                getGuest()
            }
        }

        return baseView
    }

    /**
     * Shows a progress dialog, then asks the web service for the guest by stored guest id, device
     * language and application GUID. A successful reply replaces the guest in the activity's
     * program data and in the database. The listener is called whether the request succeeds,
     * returns an error or fails.
     */
    private fun getGuest() {
        (context as MainActivity).showProgressDialog()
        RaldeRelApplication.getRaldeRelClient().erewardMeService.getGuestInfo(GetGuestInfoRequest(SharedPrefsUtils.getGuestId(context), Locale.getDefault().language, AppPreferences.applicationGuid).getQueryMap())
            .enqueue(object : Callback<GetGuestInfoResponse> {
                override fun onResponse(call: Call<GetGuestInfoResponse>, response: Response<GetGuestInfoResponse>) {
                    // Error responses skip storing, so the previously held guest stays. A
                    // successful response with a null body throws at the !! here.
                    if (response.isSuccessful) {
                        (context as MainActivity).currentProgramData.setGuest(response.body()!!.data?.guest)
                        (context as MainActivity).databaseHelper.saveGuest((context as MainActivity).currentProgramData.getGuest())
                    }
                    // The listener is reached on error responses too, so the edit flow continues
                    // with whatever guest is already held.
                    onEditClickListener?.onProfileSectionEditClick(title)
                }

                override fun onFailure(call: Call<GetGuestInfoResponse>, t: Throwable) {
                    onEditClickListener?.onProfileSectionEditClick(title)
                }
            })
    }

    fun setProfileView(guest: Guest) {
        if (!guest.logoGuid.isNullOrEmpty()) {
            // Reads a local file named by logoGuidFilename, not logoGuid itself. When logoGuid is
            // set but the filename is null, the !! throws.
            viewProfile.findViewById<RoundedImageView>(R.id.ivProfile).setImageURI(Uri.fromFile(File(context.filesDir, guest.logoGuidFilename!!)))
        } else {
            if (!style.defaultAvatarImageGuid.isNullOrEmpty()) {
                RaldeRelApplication.loadImage(context, style.defaultAvatarImageGuid, viewProfile.findViewById<RoundedImageView>(R.id.ivProfile), style)
            }
        }

        viewProfile.findViewById<TextView>(R.id.tvName).text = context.getString(R.string.s_s, guest.firstName, guest.lastName)
        viewProfile.findViewById<TextView>(R.id.tvRole).text = getGuestRole(context)
    }

    /**
     * Finds the first stored employee whose id matches the current guest's employee id. It
     * collects that employee's distinct project roles and joins them with ", ". For example, roles
     * Chef, Host, Chef give "Chef, Host". No matching employee or no roles gives "".
     */
    fun getGuestRole(context: Context): String {
        val myEmployeeId = getMyEmployeeId(context)
        val listRoles = ArrayList<String>()
        val role = StringBuilder()

        for (tempEmployee in (context as MainActivity).databaseHelper.readEmployees(null)) {
            if (tempEmployee.employeeId == myEmployeeId && tempEmployee.employeeProjectList != null) {
                for (employeeProject in tempEmployee.employeeProjectList) {
                    if (employeeProject.employeeId == tempEmployee.employeeId && !listRoles.contains(employeeProject.role)) {
                        listRoles.add(employeeProject.role)
                    }
                }
                // Only the first matching employee is used; later entries with the same id are
                // ignored.
                break
            }
        }

        if (listRoles.size > 1) {
            for (tempRole in listRoles) {
                // indexOf finds the right position because listRoles holds no duplicates, so only
                // the last role gets no separator.
                role.append(tempRole).append(if (listRoles.indexOf(tempRole) == listRoles.size - 1) "" else ", ")
            }
        } else if (listRoles.size > 0) {
            role.append(listRoles[0])
        }

        return role.toString()
    }

    /**
     * Returns 0 when no stored employee's guestId equals the current guest's id. getGuestRole then
     * matches only an employee whose id is 0.
     */
    private fun getMyEmployeeId(context: Context): Int {
        for (tempEmployee in (context as MainActivity).databaseHelper.readEmployees(null)) {
            if (tempEmployee.guestId != null && tempEmployee.guestId == context.currentProgramData.guest.id) {
                return tempEmployee.employeeId
            }
        }
        return 0
    }

    /**
     * Creates a bare instance; prepareBaseProfileView must still be called before use.
     */
    companion object Factory {
        fun create(): ProfileSection = ProfileSection()
    }

}
