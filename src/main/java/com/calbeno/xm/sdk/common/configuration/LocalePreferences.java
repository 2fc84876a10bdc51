/*
 * Converts between locale tags such as "en-US" and Locale objects for a LocaleSettings instance,
 * which keeps the supported set and default locale and does the fallback matching. Tags come in
 * through setLocales, are parsed into locales, and go back out as tags through the getters, so
 * callers only ever handle strings.
 */
package com.calbeno.xm.sdk.common.configuration;

import com.calbeno.xm.sdk.common.utils.Util;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class LocalePreferences {
    private LocaleSettings localeSettings = new LocaleSettings();

    //region Serialization

    /* Builds a "language" or "language-country" tag; a missing locale or blank language gives an empty string. */
    private String localeToTag(Locale locale) {
        if (null == locale || Util.isBlank(locale.getLanguage())) {
            return "";
        } else {
            String tag = locale.getLanguage();
            if (!Util.isBlank(locale.getCountry())) {
                tag = new StringBuilder(tag).append("-").append(locale.getCountry()).toString();
            }
            return tag;
        }
    }

    public String getCurrentTag() {
        return localeToTag(localeSettings.getDefaultLocale());
    }

    /**
     * The locale is first resolved through findSupportedLocale, so an unsupported "fr-CA" can come
     * back as "fr" if that is supported, or else as the default locale's tag.
     */
    public String getTag(Locale locale) {
        return localeToTag(localeSettings.findSupportedLocale(locale));
    }

    /**
     * Only the first two hyphen-separated parts are used: "en-US" gives language en and country
     * US, "de" gives a language-only locale, and a blank string gives null.
     */
    private Locale parseLocale(String locale) {
        Locale result = null;

        if (!Util.isBlank(locale)) {
            String[] parts = locale.split("-");
            if (parts.length >= 2) {
                result = new Locale(parts[0], parts[1]);
            } else if (parts.length == 1) {
                result = new Locale(parts[0]);
            }
        }

        return result;
    }

    private Set<String> toTags(Set<Locale> locales) {
        if (locales == null) return new HashSet<String>();
        HashSet<String> tags = new HashSet<>(locales.size());
        for (Locale locale: locales) {
            String tag = localeToTag(locale);
            if (tag != null) {
                tags.add(tag);
            }
        }
        return tags;
    }

    /**
     * Tags that cannot be parsed are dropped, and a null or blank default leaves the previous
     * default locale in place.
     */
    public void setLocales(Set<String> tags, String defaultSupportedLocale) {
        localeSettings.setLocales(parseLocales(tags), parseLocale(defaultSupportedLocale));
    }

    /**
     * The result includes the default locale's tag, because getSupportedLocales adds the default
     * to the set before returning it.
     */
    public Set<String> getSupportedTags() {
        return toTags(localeSettings.getSupportedLocales());
    }

    private Set<Locale> parseLocales(Set<String> locales) {
        HashSet<Locale> result = new HashSet<>(locales.size());
        for (String tag : locales) {
            Locale parsedLocale = parseLocale(tag);
            if (parsedLocale != null) {
                result.add(parsedLocale);
            }
        }
        return result;
    }

    //endregion
}
