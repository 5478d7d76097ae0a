/*
 * Maps numeric status codes from the web service to enum constants, each carrying its code and the
 * Android string resource id of the message to show for it. Each constant overrides the two
 * abstract properties with constant getters. The companion lookup turns a code received in a
 * response into a constant by scanning the constants in declaration order. Several constants share
 * a code or a message resource, so a code does not always identify a single constant, and the
 * lookup settles ties by taking the first one declared.
 */
package com.ralderel.webservice.model.response

import com.ralderel.R

enum class ApiStatus {

    SUCCESS {
        override val code: Int get() = 1
        override val message get() = R.string.api_status_success
    },
    /**
     * Returns the same code and message as SUCCESS, which is declared first, so
     * getApiStatusByCode(1) always yields SUCCESS; this constant is reached only by naming it
     * directly.
     */
    SUCCESS_SURVEY {
        override val code: Int get() = 1
        override val message get() = R.string.api_status_success
    },
    /**
     * Error codes from here on start at 1000 and mostly rise by one per constant, but the
     * declaration order is not sorted throughout, so a lookup cannot stop early once it passes a
     * code.
     */
    INTERNAL_SERVER_ERROR {
        override val code: Int get() = 1000
        override val message get() = R.string.api_status_internal_server_error
    },
    USER_NOT_FOUND {
        override val code: Int get() = 1001
        override val message get() = R.string.api_status_user_not_found
    },
    BAD_REQUEST {
        override val code: Int get() = 1002
        override val message get() = R.string.api_status_bad_request
    },
    TOKEN_NOT_FOUND {
        override val code: Int get() = 1003
        override val message get() = R.string.api_status_token_not_found
    },
    TOKEN_ALREADY_USED {
        override val code: Int get() = 1004
        override val message get() = R.string.api_status_token_already_used
    },
    NO_FILES_PROVIDED {
        override val code: Int get() = 1005
        override val message get() = R.string.api_status_no_files_provided
    },
    USER_ALREADY_EXISTS {
        override val code: Int get() = 1006
        override val message get() = R.string.api_status_user_already_exists
    },
    WRONG_LOGIN {
        override val code: Int get() = 1007
        override val message get() = R.string.api_status_wrong_login
    },
    DATA_CONFLICT {
        override val code: Int get() = 1008
        override val message get() = R.string.api_status_data_conflict
    },
    NO_RECIPIENTS {
        override val code: Int get() = 1009
        override val message get() = R.string.api_status_no_recipients
    },
    INCORRECT_DATE {
        override val code: Int get() = 1010
        override val message get() = R.string.api_status_incorrect_date
    },
    USER_DELETED {
        override val code: Int get() = 1011
        override val message get() = R.string.api_status_user_deleted
    },
    /**
     * Sent in the CheckForChanges error body for a guest removed from the program; same code as
     * USER_DELETED, so a lookup by code still returns USER_DELETED.
     */
    MEMBER_DELETED {
        override val code: Int get() = 1011
        override val message get() = R.string.api_status_user_deleted
    },
    BOOKING_SYSTEM_AUTH_PROBLEM {
        override val code: Int get() = 1012
        override val message get() = R.string.api_status_booking_system_auth_problem
    },
    /**
     * Uses the same message resource as BOOKING_SYSTEM_AUTH_PROBLEM, so codes 1012 and 1013
     * display the same text while still being told apart by code.
     */
    BOOKING_SYSTEM_CUSTOM_PROBLEM {
        override val code: Int get() = 1013
        override val message get() = R.string.api_status_booking_system_auth_problem
    },
    LOCATION_NOT_FOUND {
        override val code: Int get() = 1014
        override val message get() = R.string.api_status_location_not_found
    },
    INCORRECT_POINTS_VALUE {
        override val code: Int get() = 1015
        override val message get() = R.string.api_status_incorrect_points_value
    },
    VOUCHER_NOT_FOUND {
        override val code: Int get() = 1016
        override val message get() = R.string.api_status_voucher_not_found
    },
    ERROR_WHILE_REQUESTING_TOKEN {
        override val code: Int get() = 1017
        override val message get() = R.string.api_status_error_while_requesting_token
    },
    USER_NOT_IN_LOYALTY_PROGRAM {
        override val code: Int get() = 1018
        override val message get() = R.string.api_status_user_not_in_loyalty_program
    },
    CHECK_NOT_FOUND {
        override val code: Int get() = 1019
        override val message get() = R.string.api_status_check_not_found
    },
    DOMAIN_VERYFICATION_NOT_PASSED {
        override val code: Int get() = 1020
        override val message get() = R.string.api_status_domain_verification_not_passed
    },
    MAIL_ADDRESS_IS_USED {
        override val code: Int get() = 1021
        override val message get() = R.string.api_status_mail_address_is_used
    },
    INCORRECT_LOCATION_PIN {
        override val code: Int get() = 1022
        override val message get() = R.string.api_status_incorrect_location_pin
    },
    INSUFFICIENT_CHECK_VALUE {
        override val code: Int get() = 1023
        override val message get() = R.string.api_status_insufficient_check_value
    },
    REGISTRATION_FAILED {
        override val code: Int get() = 1024
        override val message get() = R.string.api_status_registration_failed
    },
    TOO_MANY_REQUEST {
        override val code: Int get() = 1025
        override val message get() = R.string.api_status_too_many_requests
    },
    /**
     * Codes jump from 1025 to 1041 here; any code in between that no constant declares falls back
     * to UNEXPECTED_ERROR in the lookup.
     */
    VOUCHER_INVALID_VALUE {
        override val code: Int get() = 1041
        override val message get() = R.string.api_status_voucher_invalid_value
    },
    /**
     * The message comes from the scan strings rather than the api_status group, as it does for the
     * constants with codes 1044 to 1046 below.
     */
    NOT_RECOGNIZED_QR_CODE {
        override val code: Int get() = 1043
        override val message get() = R.string.scan_not_found
    },
    /**
     * A claim of a voucher the guest already holds; ScanFragment shows the voucher as claimed.
     */
    VOUCHER_ALREADY_ASSIGNED_TO_THIS_GUEST {
        // Code 1047 is declared ahead of 1044 to 1046; declaration order affects the lookup only
        // for duplicate codes, so this placement does not change which constant a code returns.
        override val code: Int get() = 1047
        override val message get() = R.string.api_status_voucher_cannot_be_claimed
    },
    CHECK_ALREADY_REGISTERED {
        override val code: Int get() = 1044
        override val message get() = R.string.scan_used_bill
    },
    TOO_LOW_VALUE {
        override val code: Int get() = 1045
        override val message get() = R.string.scan_too_low_bill
    },
    TIME_FOR_CHECK_REGISTRATION_EXPIRED {
        override val code: Int get() = 1046
        override val message get() = R.string.scan_expired_bill
    },
    /**
     * Code -1 is also the lookup's fallback; since no other constant uses -1, looking up -1
     * returns this constant too.
     */
    UNEXPECTED_ERROR {
        override val code: Int get() = -1
        override val message: Int get() = R.string.api_status_unexpected_error
    },
    /**
     * Shares the location PIN message with INCORRECT_LOCATION_PIN (1022) but has its own code, and
     * it is declared before 1067, which again does not affect lookup because both codes are
     * unique.
     */
    INCORRECT_RECOMMEND_PIN {
        override val code: Int get() = 1068
        override val message get() = R.string.api_status_incorrect_location_pin
    },
    GAME_NOT_FOUND {
        override val code: Int get() = 1067
        override val message get() = R.string.api_status_game_not_found
    },
    GAME_ALREADY_STARTED {
        override val code: Int get() = 1070
        override val message: Int get() = R.string.api_status_game_already_started
    },
    /**
     * Uses the game-not-found message, so codes 1067 and 1073 show the same text to the user.
     */
    GAME_SCORE_OBJECT_NOT_FOUND {
        override val code: Int get() = 1073
        override val message: Int get() = R.string.api_status_game_not_found
    },
    GAME_SCORE_OBJECT_ALREADY_SCORED {
        override val code: Int get() = 1074
        override val message: Int get() = R.string.api_status_game_wrong_qr_code
    },
    GAME_CANNOT_BE_STARTED {
        override val code: Int get() = 1077
        override val message: Int get() = R.string.api_status_game_cannot_be_started
    },
    REGISTRATION_IS_DISABLED {
        override val code: Int get() = 1078
        override val message: Int get() = R.string.api_status_registration_is_disabled
    },
    /** The request carried no (or an unknown) guest secret key. */
    NO_SECRET_KEY {
        // Shows the generic unexpected-error text, yet code 1079 still maps to this constant, so
        // callers can tell it apart from UNEXPECTED_ERROR by identity.
        override val code: Int get() = 1079
        override val message: Int get() = R.string.api_status_unexpected_error
    },
    /** The coupon matches several open orders; the server lists them for the cashier to pick. */
    MULTIPLE_ORDERS {
        override val code: Int get() = 1080
        override val message: Int get() = R.string.voucher_multiple_orders
    };

    /**
     * Every constant must override both properties; message holds an R.string resource id rather
     * than text, so callers resolve it through Android resources before showing it.
     */
    abstract val code: Int
    abstract val message: Int

    companion object {
        // Falls back to UNEXPECTED_ERROR for unknown codes
        fun getApiStatusByCode(code: Int): ApiStatus {
            // values() returns a fresh array on each call, and the scan returns the first constant
            // whose code matches, so for the duplicated codes 1 and 1011 the earlier declaration
            // wins; for example, 1011 yields USER_DELETED, never MEMBER_DELETED.
            for (apiStatus in values()) {
                if (apiStatus.code == code) {
                    return apiStatus
                }
            }
            return UNEXPECTED_ERROR
        }
    }
}
