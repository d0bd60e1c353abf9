// Stand-in (data-net-security) for the globalization library: oracle.i18n.util.LocaleMapper, written from its callers here.
package oracle.i18n.util;

import java.util.Locale;

/**
 * Stand-in (data-net-security) for the globalization kit's oracle.i18n.util.LocaleMapper: maps a
 * Java locale to the database's NLS language name (AMERICAN, GERMAN, ...).
 */
public class LocaleMapper
{
    /** NLS language names with the locale each stands for (language[-country]). */
    static final String[][] LANGUAGES = {
        {"AMERICAN", "en-US"}, {"ENGLISH", "en-GB"}, {"ARABIC", "ar"}, {"BRAZILIAN PORTUGUESE", "pt-BR"},
        {"CANADIAN FRENCH", "fr-CA"}, {"CATALAN", "ca"}, {"CZECH", "cs"}, {"DANISH", "da"}, {"DUTCH", "nl"},
        {"FINNISH", "fi"}, {"FRENCH", "fr"}, {"GERMAN", "de"}, {"GREEK", "el"}, {"HEBREW", "he"},
        {"HUNGARIAN", "hu"}, {"ITALIAN", "it"}, {"JAPANESE", "ja"}, {"KOREAN", "ko"}, {"NORWEGIAN", "no"},
        {"POLISH", "pl"}, {"PORTUGUESE", "pt"}, {"ROMANIAN", "ro"}, {"RUSSIAN", "ru"},
        {"SIMPLIFIED CHINESE", "zh-CN"}, {"SLOVAK", "sk"}, {"SPANISH", "es"}, {"SWEDISH", "sv"},
        {"THAI", "th"}, {"TRADITIONAL CHINESE", "zh-TW"}, {"TURKISH", "tr"},
    };

    /** The NLS language of the locale (its language and country first, then its language), or null. */
    public static String getOraLanguage(Locale locale)
    {
        String tag = locale.getLanguage() + "-" + locale.getCountry();
        for (String[] l : LANGUAGES)
            if (l[1].equalsIgnoreCase(tag))
                return l[0];
        for (String[] l : LANGUAGES)
            if (Locale.forLanguageTag(l[1]).getLanguage().equals(locale.getLanguage()))
                return l[0];
        return null;
    }

    /** The locale an NLS language name stands for, or null. */
    static Locale getJavaLocale(String oraLanguage)
    {
        for (String[] l : LANGUAGES)
            if (l[0].equalsIgnoreCase(oraLanguage))
                return Locale.forLanguageTag(l[1]);
        return null;
    }
}
