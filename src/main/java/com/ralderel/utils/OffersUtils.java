/*
 * Keeps the vouchers that are usable at one location and sorts them so the most recently sent
 * comes first.
 */
package com.ralderel.utils;

import app.util.DateUtils;

import com.ralderel.model.Voucher;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class OffersUtils {

    public static List<Voucher> getActiveOffersByLocationId(List<Voucher> offers, int location_id) {
        SimpleDateFormat simpleDateFormat = DateUtils.INSTANCE.createIsoFormat();
        List<Voucher> result = new ArrayList<>();
        for (Voucher offer : offers) {
            boolean expired = false;
            // The expiry string is compared with the current time. An unparseable date is printed
            // and the voucher counts as not expired.
            if (offer.expirationDate != null) {
                try {
                    Date currentDate = Calendar.getInstance().getTime();
                    expired = currentDate.after(simpleDateFormat.parse(offer.expirationDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // A voucher is kept only if it lists the location, has status 0, and neither its own
            // flags nor the parsed date mark it expired or deleted.
            if (offer.locationIds != null && offer.locationIds.contains(location_id) &&
                    offer.status == 0 && !offer.isExpired && !offer.isDeleted && !expired) {
                result.add(offer);
            }
        }

        // Send dates are compared as strings, so the order is lexicographic.
        Collections.sort(result, new Comparator<Voucher>() {
            @Override
            public int compare(Voucher lhs, Voucher rhs) {
                // Reversed comparison gives descending send dates; a null send date sorts last.
                return Objects.compare(rhs.sendDate, lhs.sendDate, Comparator.nullsFirst(Comparator.<String>naturalOrder()));
            }
        });
        // An empty input list gives an empty result.
        return result;
    }
}
