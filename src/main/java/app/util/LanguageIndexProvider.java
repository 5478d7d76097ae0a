/*
 * Maps the default locale's language code to an index: "ar" gives 3, "pl" gives 1, and "en" or
 * anything else gives 2.
 */
package app.util;

import java.util.Locale;

public final class LanguageIndexProvider {
    public static final LanguageIndexProvider INSTANCE = new LanguageIndexProvider();

    private LanguageIndexProvider() {
    }

    public final int getLanguageIndex() {
        String language = Locale.getDefault().getLanguage();
        if (language != null) {
            // The hash only narrows the case and the equals check confirms it, so a hash match on
            // a different string falls through to 2.
            switch (language.hashCode()) {
                case 3121:
                    if (language.equals("ar")) {
                        return 3;
                    }
                    break;
                case 3241:
                    language.equals("en");
                    break;
                case 3580:
                    if (language.equals("pl")) {
                        return 1;
                    }
                    break;
            }
        }
        return 2;
    }
}
