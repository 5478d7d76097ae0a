/*
 * Describes the wallet navigation menu entries. Each constant supplies a title string resource, a
 * menu view id and a numeric type code. The type codes link incoming menu data to constants.
 * findByType(int) resolves a code to a constant and falls back to UNKNOWN, while the list overload
 * picks the matching MenuItem from data already loaded. Titles are Integer rather than int so that
 * UNKNOWN can report no title.
 */
package com.ralderel.model;

import java.util.List;

import pl.selvario.mylbpro.R;

public enum WalletMenuType {

    PROFILE {
        @Override
        public Integer getTitle() {
            return R.string.profile;
        }

        @Override
        public int getId() {
            return R.id.nav_profile;
        }

        @Override
        public int getType() {
            return 1;
        }
    },
    ACTIVITY {
        @Override
        public Integer getTitle() {
            return R.string.activity;
        }

        @Override
        public int getId() {
            return R.id.nav_new_visit;
        }

        @Override
        public int getType() {
            return 2;
        }
    },
    CLAIM {
        @Override
        public Integer getTitle() {
            return R.string.claim;
        }

        @Override
        public int getId() {
            return R.id.nav_claim_points;
        }

        @Override
        public int getType() {
            return 3;
        }
    },
    OFFERS {
        @Override
        public Integer getTitle() {
            return R.string.offers;
        }

        @Override
        public int getId() {
            return R.id.nav_offers;
        }

        @Override
        public int getType() {
            return 4;
        }
    },
    VOUCHER {
        @Override
        public Integer getTitle() {
            return R.string.voucher_title;
        }

        @Override
        public int getId() {
            return R.id.nav_voucher;
        }

        @Override
        public int getType() {
            return 5;
        }
    },
    LOCATION {
        @Override
        public Integer getTitle() {
            return R.string.locations;
        }

        @Override
        public int getId() {
            return R.id.nav_brands;
        }

        @Override
        public int getType() {
            return 6;
        }
    },
    FIND_US {
        @Override
        public Integer getTitle() {
            return R.string.find_us;
        }

        @Override
        public int getId() {
            return R.id.nav_find_us;
        }

        // Type codes 7 and 10 are not used, so FIND_US jumps from LOCATION's 6 to 8.
        @Override
        public int getType() {
            return 8;
        }
    },
    CONTACT_US {
        @Override
        public Integer getTitle() {
            return R.string.contact_us_title;
        }

        @Override
        public int getId() {
            return R.id.nav_contact_us;
        }

        @Override
        public int getType() {
            return 9;
        }
    },
    UDF {
        @Override
        public Integer getTitle() {
            return R.string.udf;
        }

        @Override
        public int getId() {
            return R.id.nav_udf;
        }

        @Override
        public int getType() {
            return 11;
        }
    },
    PROGRAM_INFO {
        @Override
        public Integer getTitle() {
            return R.string.program_info;
        }

        @Override
        public int getId() {
            return R.id.nav_account_name;
        }

        @Override
        public int getType() {
            return 12;
        }
    },
    LOGIN {
        @Override
        public Integer getTitle() {
            return R.string.login;
        }

        @Override
        public int getId() {
            return R.id.nav_login;
        }

        @Override
        public int getType() {
            // LOGIN is the only entry with a negative code apart from UNKNOWN, which keeps it
            // apart from the positive codes of the other entries.
            return -1;
        }
    },
    NEWS {

        @Override
        public Integer getTitle() {
            return R.string.news;
        }

        @Override
        public int getId() {
            return R.id.nav_news;
        }

        @Override
        public int getType() {
            return 13;
        }
    },
    UNKNOWN {
        @Override
        public Integer getTitle() {
            // A null title is the reason getTitle returns a boxed Integer, so callers must check
            // for null before using it as a resource id.
            return null;
        }

        @Override
        public int getId() {
            // The view id 0 matches no menu view, so UNKNOWN cannot be confused with a real
            // navigation item.
            return 0;
        }

        @Override
        public int getType() {
            // With -100 as its code, UNKNOWN is also matched by the loop itself when asked for
            // -100. Every other unmatched code reaches the fallback below.
            return -100;
        }
    };

    abstract public Integer getTitle();

    abstract public int getId();

    abstract public int getType();

    /**
     * Scans the constants in declaration order and returns the first with an equal code.
     * findByType(7) or findByType(10) returns UNKNOWN, never null. values() builds a new array on
     * each call.
     */
    public static WalletMenuType findByType(int type) {
        for (int i = 0; i < values().length; i++) {
            if (values()[i].getType() == type) {
                return values()[i];
            }
        }
        return UNKNOWN;
    }

    /**
     * Returns the first MenuItem in list order whose type equals the code, or null when none
     * matches or the list is empty. A null list throws NullPointerException in the loop.
     */
    public static MenuItem findByType(List<MenuItem> menuItems, int type) {
        for (MenuItem menuItem : menuItems) {
            if (menuItem.getType() == type) {
                return menuItem;
            }
        }

        return null;
    }
}
