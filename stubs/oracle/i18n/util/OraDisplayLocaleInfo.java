// Stand-in (data-net-security) for the globalization library: oracle.i18n.util.OraDisplayLocaleInfo, written from its callers here.
package oracle.i18n.util;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * Stand-in (data-net-security) for the globalization kit's oracle.i18n.util.OraDisplayLocaleInfo:
 * the names of the database's NLS languages, territories and character sets, shown in a locale.
 * They come from the JDK's own locale and character set names.
 */
public class OraDisplayLocaleInfo
{
    /** Character set names of the database with the Java character set each stands for. */
    private static final String[][] CHARSETS = {
        {"AL32UTF8", "UTF-8"}, {"UTF8", "UTF-8"}, {"AL16UTF16", "UTF-16"}, {"US7ASCII", "US-ASCII"},
        {"WE8ISO8859P1", "ISO-8859-1"}, {"WE8ISO8859P15", "ISO-8859-15"}, {"WE8MSWIN1252", "windows-1252"},
        {"EE8ISO8859P2", "ISO-8859-2"}, {"EE8MSWIN1250", "windows-1250"}, {"CL8ISO8859P5", "ISO-8859-5"},
        {"CL8MSWIN1251", "windows-1251"}, {"EL8ISO8859P7", "ISO-8859-7"}, {"IW8ISO8859P8", "ISO-8859-8"},
        {"AR8ISO8859P6", "ISO-8859-6"}, {"AR8MSWIN1256", "windows-1256"}, {"TR8MSWIN1254", "windows-1254"},
        {"JA16SJIS", "Shift_JIS"}, {"JA16EUC", "EUC-JP"}, {"KO16KSC5601", "EUC-KR"}, {"KO16MSWIN949", "x-windows-949"},
        {"ZHS16GBK", "GBK"}, {"ZHS32GB18030", "GB18030"}, {"ZHT16BIG5", "Big5"}, {"ZHT16MSWIN950", "x-windows-950"},
        {"TH8TISASCII", "TIS-620"},
    };

    private final Locale m_locale;

    private OraDisplayLocaleInfo(Locale locale)
    {
        m_locale = locale;
    }

    public static OraDisplayLocaleInfo getInstance(Locale locale)
    {
        return new OraDisplayLocaleInfo(locale);
    }

    /** The character set's name in the locale, from the Java character set it stands for. */
    public String getDisplayCharacterSet(String oraCharset)
    {
        for (String[] c : CHARSETS)
            if (c[0].equalsIgnoreCase(oraCharset) && Charset.isSupported(c[1]))
                return Charset.forName(c[1]).displayName(m_locale);
        return oraCharset;
    }

    /** The NLS language's name in the locale. */
    public String getDisplayLanguage(String oraLanguage)
    {
        Locale l = LocaleMapper.getJavaLocale(oraLanguage);
        return l == null ? oraLanguage : l.getDisplayName(m_locale);
    }

    /** The NLS territory's (a country's English name, or AMERICA) name in the locale. */
    public String getDisplayTerritory(String oraTerritory)
    {
        String t = oraTerritory.equalsIgnoreCase("AMERICA") ? "UNITED STATES" : oraTerritory;
        for (String cc : Locale.getISOCountries())
        {
            Locale l = new Locale("", cc);
            if (l.getDisplayCountry(Locale.ENGLISH).equalsIgnoreCase(t))
                return l.getDisplayCountry(m_locale);
        }
        return oraTerritory;
    }
}
