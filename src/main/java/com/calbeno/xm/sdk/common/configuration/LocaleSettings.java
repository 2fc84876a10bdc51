package com.calbeno.xm.sdk.common.configuration;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/* default locale is english. Tracks supported and default locale. */
public class LocaleSettings {
    private Locale defaultLocale = Locale.ENGLISH;
    private Set<Locale> supportedLocales = new HashSet<>();

    public Locale getDefaultLocale() {
        return defaultLocale;
    }

    /* Return the locale if it is directly supported. Otherwise try to find an alternative: first try to match language AND country code. If that doesn't work, try language only. If that doesn't work, use the default locale. */
    public Locale findSupportedLocale(Locale desired) {
        // The default locale is the fallback when nothing matches.
        Locale foundLocale = defaultLocale;
        // The getter adds the default locale to the set, so the default itself always matches
        // directly.
        Set<Locale> supportedLocales = getSupportedLocales();
        if (supportedLocales.contains(desired)) {
            foundLocale = desired;
        } else {
            Locale languageMatch = null;
            for (Locale candidate : supportedLocales) {
                if (candidate.getLanguage().equals(desired.getLanguage())) {
                    if (candidate.getCountry().equals(desired.getCountry())) {
                        foundLocale = candidate;
                        // An exact language-and-country match wins and discards any language-only
                        // candidate seen earlier.
                        languageMatch = null;
                        break;
                    } else {
                        // The last language-only match seen is kept, and HashSet order is
                        // unspecified. For example, fr-CA against {fr-FR, en} gives fr-FR.
                        languageMatch = candidate;
                    }
                }
            }
            if (null != languageMatch) {
                foundLocale = languageMatch;
            }
        }
        return foundLocale;
    }

    /**
     * A null default keeps the previous default. The set is stored as given, not copied, and the
     * getter later adds the default into it.
     */
    public void setLocales(Set<Locale> supportedLocales, Locale defaultLocale) {
        if (null != defaultLocale) {
            this.defaultLocale = defaultLocale;
        }
        this.supportedLocales = supportedLocales;
    }

    /**
     * Adding the default again on each call is harmless because it is a Set.
     */
    public Set<Locale> getSupportedLocales() {
        if (null != supportedLocales) {
            supportedLocales.add(defaultLocale);
        }
        return supportedLocales;
    }
}
