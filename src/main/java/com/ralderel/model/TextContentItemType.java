/*
 * Lists the kinds of text content, each constant giving a fixed numeric id and, for some kinds, a
 * fallback string from the Android resources. Six constants (LOGIN through CONTACT_US) read their
 * default from the Context passed in. The four program-info, welcome and employee-PIN constants
 * return null and ignore the Context. Ids are hard-coded per constant, so they are independent of
 * declaration order.
 */
package com.ralderel.model;

import android.content.Context;

import pl.selvario.mylbpro.R;

public enum TextContentItemType {

    LOGIN {
        @Override
        public int getId() {
            return 1;
        }

        @Override
        public String getDefaultText(Context context) {
            return context.getString(R.string.login_description);
        }
    },
    REGISTRATION {
        @Override
        public int getId() {
            return 2;
        }

        @Override
        public String getDefaultText(Context context) {
            return context.getString(R.string.registration_description);
        }

    },
    VERIFICATION {
        @Override
        public int getId() {
            return 3;
        }

        @Override
        public String getDefaultText(Context context) {
            return context.getString(R.string.sms_verification_description);
        }

    },
    PROFILE {
        @Override
        public int getId() {
            return 4;
        }

        @Override
        public String getDefaultText(Context context) {
            return context.getString(R.string.update_profile_for_more_offers);
        }
    },
    CLAIM {
        @Override
        public int getId() {
            return 5;
        }

        @Override
        public String getDefaultText(Context context) {
            return context.getString(R.string.redeem_points_type_value);
        }

    },

    /**
     * The id 6 is skipped. CONTACT_US has ordinal 5 but id 7, so ordinal() cannot be used in place
     * of getId().
     */
    CONTACT_US {
        @Override
        public int getId() {
            return 7;
        }

        @Override
        public String getDefaultText(Context context) {
            return context.getString(R.string.contact_us_description);
        }
    },
    PROGRAM_INFO_UP_TO_ONE_TIER {
        @Override
        public int getId() {
            return 8;
        }

        @Override
        public String getDefaultText(Context context) {
            // No default text exists for this kind, so callers get null and must handle that case
            // rather than display it.
            return null;
        }
    },
    PROGRAM_INFO_MORE_THAN_ONE_TIER {
        @Override
        public int getId() {
            return 9;
        }

        @Override
        public String getDefaultText(Context context) {
            return null;
        }
    },
    WELCOME {
        @Override
        public int getId() {
            return 10;
        }

        @Override
        public String getDefaultText(Context context) {
            return null;
        }
    },
    PIN_OF_RECOMMENDING_EMPLOYEE {
        @Override
        public int getId() {
            return 11;
        }

        @Override
        public String getDefaultText(Context context) {
            return null;
        }
    };

    /**
     * Each constant returns its own literal rather than deriving it from position, giving ids 1–5
     * and 7–11.
     */
    abstract public int getId();

    /**
     * The Context is used only to resolve a string resource, so it must be non-null for the six
     * constants that read one.
     */
    abstract public String getDefaultText(Context context);
}
