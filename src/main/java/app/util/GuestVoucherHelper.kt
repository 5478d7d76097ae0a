/*
 * Fills a profile header binding with a guest's display name, voucher count and points, using the
 * colors and fonts from a Style. It also filters a voucher list down to the vouchers usable at one
 * location and sorts them by title. The two functions share no state and can be called in any
 * order.
 */
package app.util

import android.content.Context
import android.view.View
import app.ui.binding.ProfileHeaderBinding
import app.util.FontCache.applyToTextView as applyFont
import com.ralderel.model.Style
import com.ralderel.model.Voucher
import com.ralderel.webservice.model.response.GuestDetails
import java.text.ParseException
import java.util.Calendar
import pl.selvario.mylbpro.R

object GuestVoucherHelper {

    fun bindGuestDetails(
        style: Style,
        guestId: Int?,
        guestDetails: GuestDetails,
        guestDetailsView: ProfileHeaderBinding,
        context: Context
    ) {
        // The border color is derived from bordersAndDividersColor, with a second color from
        // ImageLoader.withAlpha with 70.
        guestDetailsView.contentLayout.visibility = View.VISIBLE
        ImageLoader.applyBorders(
            guestDetailsView.contentLayout,
            style.getColorForLayout(style.bordersAndDividersColor),
            style.getColorForLayout(ImageLoader.withAlpha(70, style.bordersAndDividersColor))
        )
        val fullName = guestDetailsView.fullNameText
        fullName.setTextColor(style.getColorForLayout(style.headerFontColor))

        // fullName wins. Otherwise firstName is used, joined with lastName through the s__s string
        // when lastName exists. If both fullName and firstName are null, displayName stays null.
        // Example: null, "Ann", null gives "Ann".
        var displayName: String? = null
        val fullNameStr = guestDetails.fullName
        if (fullNameStr != null) {
            displayName = fullNameStr
        } else {
            val firstName = guestDetails.firstName
            if (firstName != null) {
                displayName = firstName

                val lastName = guestDetails.lastName
                if (lastName != null) {
                    displayName = context.getString(R.string.s__s, firstName, lastName)
                }
            }
        }

        // With no name found, the view keeps whatever text and visibility the layout already gave
        // it.
        if (displayName != null) {
            fullName.text = displayName
            fullName.visibility = View.VISIBLE
        }


        val vouchersText = guestDetailsView.vouchersText
        vouchersText.run {
            visibility = View.VISIBLE
            text = context.getString(R.string.voucher_vouchers)
            setTextColor(style.getColorForLayout(style.paragraphFontColor))
        }


        val vouchersContentText = guestDetailsView.vouchersContentText
        vouchersContentText.run {
            visibility = View.VISIBLE
            setTextColor(style.getColorForLayout(style.headerFontColor))
        }


        // A null list shows "0", the same as an empty list would through size.
        val vouchers = guestDetails.availableVoucherList
        vouchers?.let {
            vouchersContentText.text = vouchers.size.toString()
        } ?: vouchersContentText.run {
            val count = 0
            text = count.toString()
        }

        val pointsText = guestDetailsView.pointsText
        pointsText.run {
            visibility = View.VISIBLE
            text = context.getString(R.string.voucher_points)
            setTextColor(style.getColorForLayout(style.paragraphFontColor))
        }

        val pointsContentText = guestDetailsView.pointsContentText
        pointsContentText.run {
            visibility = View.VISIBLE
            setTextColor(style.getColorForLayout(style.headerFontColor))
            text = context.getString(R.string.points_s, guestDetails.points.toString())
        }


        // Fonts are applied after text and colors. Values get the header1 font and labels get the
        // paragraph font.
        applyFont(
                style.header1FontName,
                style.header1FontSize,
                fullName
        )
        applyFont(
                style.paragraphFontName,
                style.paragraphFontSize,
                vouchersText
        )
        applyFont(
                style.header1FontName,
                style.header1FontSize,
                vouchersContentText
        )
        applyFont(
                style.paragraphFontName,
                style.paragraphFontSize,
                pointsText
        )
        applyFont(
                style.header1FontName,
                style.header1FontSize,
                pointsContentText
        )

    }


    /**
     * Returns a new list and leaves offers unchanged. A voucher is kept only if its locationIds
     * contains locationId, its status is 0, it is neither expired nor deleted, and its expiration
     * date has not passed.
     */
    fun filterValidVouchers(offers: List<Voucher>, locationId: Int): List<Voucher> {
        val dateFormat = DateUtils.createIsoFormat()
        val vouchers = ArrayList<Voucher>()
        for (offer in offers) {
            // A missing or unparseable expirationDate leaves this false, so the date alone never
            // excludes such a voucher. A parse error is only printed.
            var isAfterDate = false
            if (offer.expirationDate != null) {
                try {
                    val expirationDate = dateFormat.parse(offer.expirationDate!!)
                    // The current time is read again for each offer. Because after is strict, a
                    // voucher expiring at exactly this instant is kept.
                    val today = Calendar.getInstance().time
                    isAfterDate = today.after(expirationDate)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

            }

            // A null locationIds excludes the voucher, even when every other condition holds.
            if (offer.locationIds != null
                && offer.locationIds!!.contains(locationId)
                && offer.status == 0
                && !offer.isExpired
                && !offer.isDeleted
                && !isAfterDate
            ) {
                vouchers.add(offer)
            }
        }

        // Descending by title; vouchers without a title come last
        vouchers.sortWith { o1, o2 ->
            compareValues(o2.title, o1.title)
        }
        return vouchers
    }
}
