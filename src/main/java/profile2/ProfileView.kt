/*
 * Builds a profile card section on top of SectionView. inflateView stores its arguments, adds the
 * profile layout into the base view's llContainer, loads a background image and applies the style.
 * bindGuest then fills in the avatar, name and employee roles. Tapping the card refreshes guest
 * data from the web service, saves it to the activity's sync response and database, then calls the
 * edit listener with itemName on every outcome. The click path casts the context to MainActivity,
 * and inflateView must run before bindGuest because it sets viewProfile.
 */
package profile2

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.section2.SectionView
import app.util.AppPreferences
import app.util.FontCache
import app.util.ImageLoader
import app.util.ViewHelper
import com.ralderel.App
import com.ralderel.MainActivity
import com.ralderel.model.Guest
import com.ralderel.model.Style
import com.ralderel.webservice.model.request.GetGuestInfoRequest
import com.ralderel.webservice.model.response.GetGuestInfoResponse
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File
import java.util.Locale
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileView : SectionView() {

    private var backgroundImageGuid: String? = null
    /**
     * This is set in inflateView to the defaultActivity colour as "#RRGGBB" only when the default
     * avatar image is used as the background.
     */
    private var avatarColor: String? = null
    /**
     * This is assigned in inflateView. Calling bindGuest before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewProfile: View

    var editClickListener: ProfileEditListener? = null
        private set
    var itemName: String = ""
        private set

    /**
     * When offline, or when the activity reports isLoadingTimeOver, no request is made and the
     * listener is called straight away. Otherwise the activity animation plays and guest info is
     * requested by guest id, device language and application guid from preferences.
     */
    private fun fetchGuestInfo() {
        if (!ViewHelper.isOnlineNetwork(context) ||
            (context as MainActivity).isLoadingTimeOver
        ) {
            editClickListener?.onProfileSectionEditClick(itemName)
            return
        }

        (context as MainActivity).playAnimation()
        val service = App.appComponent().erewardMeService
        val applicationId = AppPreferences.applicationGuid
        val guestId = AppPreferences.guestId
        val language = Locale.getDefault().getLanguage()
        val request = GetGuestInfoRequest(guestId, language, applicationId)

        service.getGuestInfo(request.getQueryMap())
            .enqueue(object : Callback<GetGuestInfoResponse> {
                override fun onResponse(
                    call: Call<GetGuestInfoResponse>,
                    response: Response<GetGuestInfoResponse>
                ) {
                    if (response.isSuccessful) {
                        val mainActivity = context as MainActivity
                        // Only a successful response replaces the activity's guest and saves it.
                        // HTTP errors and network failures still reach the listener, so the edit
                        // flow goes on either way.
                        mainActivity.syncResponse.guest = response.body()?.data?.guest
                        val databaseHelper = mainActivity.databaseHelper
                        databaseHelper.saveGuest(mainActivity.syncResponse.guest)
                    }
                    editClickListener?.onProfileSectionEditClick(itemName)
                }

                override fun onFailure(call: Call<GetGuestInfoResponse>, t: Throwable) {
                    editClickListener?.onProfileSectionEditClick(itemName)
                }
            })
    }

    /** Finds the employeeId associated with the current guest. */
    private fun findEmployeeIdForGuest(context: Context): Int {
        if (context !is MainActivity) return 0
        val employees = database.readEmployees(null)
        return employees
            .firstOrNull { it.guestId != null && it.guestId == context.syncResponse.guest.id }
            ?.employeeId ?: 0
    }

    /** Returns the current guest's employee roles joined with commas, or null if unavailable. */
    fun getEmployeeRoles(context: Context): String? {
        val employeeId = findEmployeeIdForGuest(context)
        if (employeeId <= 0) return null
        val employees = if (context is MainActivity) database.readEmployees(null) else null
        val employee = employees?.find { it.employeeId == employeeId }
        return employee?.employeeProjectList?.mapNotNull { it.role }?.distinct()?.joinToString(", ")
    }

    /**
     * isBackHandled is set before fetching, so further taps do nothing while it stays true. It is
     * not reset here.
     */
    private fun onProfileClick(context: Context, profileView: ProfileView, view: View) {
        val activity = context as MainActivity
        if (activity.isBackHandled.not()) {
            activity.isBackHandled = true
            profileView.fetchGuestInfo()
        }
    }

    /**
     * Returns baseView, with the profile layout added as a child of llContainer.
     */
    fun inflateView(
        onEditClick: ProfileEditListener,
        context: Context,
        style: Style,
        itemName: String,
        backgroundImageGuid: String?
    ): View? {
        this.context = context
        this.style = style
        this.editClickListener = onEditClick
        this.backgroundImageGuid = backgroundImageGuid
        this.itemName = itemName

        // Inflated with a null root, so the layout_ attributes on the root of profile_view_new are
        // not applied here.
        viewProfile = LayoutInflater.from(context).inflate(R.layout.profile_view_new, null)
        createView(context, style, itemName)

        val mainLayout = baseView.findViewById<LinearLayout>(R.id.llContainer)
        mainLayout.addView(viewProfile)

        // An explicit background guid takes priority, then the style's default avatar image. If
        // both are empty, no background is loaded.
        if (!backgroundImageGuid.isNullOrEmpty()) {
            ImageLoader.loadImage(context, backgroundImageGuid, viewProfile.findViewById<AppCompatImageView>(R.id.ivBackgroundImage), style)
        } else {
            if (!style.defaultAvatarImageGuid.isNullOrEmpty()) {
                ImageLoader.loadImage(context, style.defaultAvatarImageGuid, viewProfile.findViewById<AppCompatImageView>(R.id.ivBackgroundImage), style)
                // The mask drops the alpha byte before formatting six uppercase hex digits. For
                // example, 0xFF1A2B3C becomes "#1A2B3C".
                avatarColor = String.format("#%06X", 0xFFFFFF and ContextCompat.getColor(context, R.color.defaultActivity))
            }
        }

        style.apply {
            viewProfile.findViewById<TextView>(R.id.tvName).setTextColor(
                getColorForLayout(headerFontColor)
            )
            viewProfile.findViewById<TextView>(R.id.tvRole).setTextColor(
                getColorForLayout(paragraphFontColor)
            )
            FontCache.applyToTextView(
                    header1FontName,
                    header1FontSize,
                    viewProfile.findViewById<TextView>(R.id.tvName),
                )
            FontCache.applyToTextView(
                    paragraphFontName,
                    paragraphFontSize,
                    viewProfile.findViewById<TextView>(R.id.tvRole),
                )

            ViewHelper.applyBorder(
                viewProfile.findViewById<ConstraintLayout>(R.id.clProfile),
                this
            )
        }

        // The base section's title is hidden, so the card shows only the profile content.
        baseView.findViewById<TextView>(R.id.tvSectionTitle).visibility = View.GONE

        viewProfile.findViewById<CardView>(R.id.cvProfile).setOnClickListener {
            onProfileClick(context, this, it)
        }

        return baseView
    }

    /**
     * With no logo guid, the style's default avatar is loaded if one is set. Otherwise the avatar
     * is read from the local file named logoGuidFilename in the app files directory. A null
     * filename leaves the image unchanged.
     */
    fun bindGuest(guest: Guest) {
        if (guest.logoGuid.isNullOrEmpty()) {
            if (style.defaultAvatarImageGuid.isNullOrEmpty().not()) {
                ImageLoader.loadImage(context, style.defaultAvatarImageGuid, viewProfile.findViewById<CircleImageView>(R.id.ivProfile), style)
            }
        } else {
            guest.logoGuidFilename?.let {
                viewProfile.findViewById<CircleImageView>(R.id.ivProfile).setImageURI(
                    Uri.fromFile(
                        File(context.filesDir, it)
                    )
                )
            }
        }

        // A null first name leaves tvName unchanged. An empty last name shows the first name
        // alone; otherwise both names go through the s__s format string.
        guest.firstName?.let {
            if (guest.lastName.isNullOrEmpty())
                viewProfile.findViewById<TextView>(R.id.tvName).text = it
            else
                viewProfile.findViewById<TextView>(R.id.tvName).text = context.getString(R.string.s__s, guest.firstName, guest.lastName)
        }

        // tvRole is made visible only when roles are found. Otherwise its visibility stays as the
        // layout defines it.
        val roles = getEmployeeRoles(context)
        if (!roles.isNullOrEmpty()) {
            val rolesView = viewProfile.findViewById<TextView>(R.id.tvRole)
            rolesView.text = roles
            rolesView.visibility = View.VISIBLE
        }
    }

    /**
     * Receives itemName as the section alias once the card tap's refresh attempt finishes or is
     * skipped.
     */
    interface ProfileEditListener {
        fun onProfileSectionEditClick(sectionAlias: String)
    }

    companion object {
        /**
         * Always returns a new instance.
         */
        fun create(): ProfileView? {
            return ProfileView()
        }
    }
}
