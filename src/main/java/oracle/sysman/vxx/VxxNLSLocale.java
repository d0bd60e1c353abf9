package oracle.sysman.vxx;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Maps Java locales to the database's NLS locale names, LANGUAGE_TERRITORY as NLS_LANG takes
 * them (e.g. en_US to AMERICAN_AMERICA).
 */
public final class VxxNLSLocale
{
  private static VxxNLSLocale s_instance = null;

  private final Map m_byLocale = new HashMap();
  private final Map m_byLanguage = new HashMap();

  /**
   * Row order matters: the first row of each language is that language's fallback when the country
   * is not listed.
   */
  private static final String[][] MAP = {
    // language, country, NLS language, NLS territory
    {"en", "US", "AMERICAN", "AMERICA"},
    {"en", "GB", "ENGLISH", "UNITED KINGDOM"},
    {"en", "CA", "ENGLISH", "CANADA"},
    {"en", "AU", "ENGLISH", "AUSTRALIA"},
    {"de", "DE", "GERMAN", "GERMANY"},
    {"de", "AT", "GERMAN", "AUSTRIA"},
    {"de", "CH", "GERMAN", "SWITZERLAND"},
    {"fr", "FR", "FRENCH", "FRANCE"},
    {"fr", "CA", "CANADIAN FRENCH", "CANADA"},
    {"fr", "CH", "FRENCH", "SWITZERLAND"},
    {"es", "ES", "SPANISH", "SPAIN"},
    {"es", "MX", "MEXICAN SPANISH", "MEXICO"},
    {"it", "IT", "ITALIAN", "ITALY"},
    {"pt", "BR", "BRAZILIAN PORTUGUESE", "BRAZIL"},
    {"pt", "PT", "PORTUGUESE", "PORTUGAL"},
    {"ja", "JP", "JAPANESE", "JAPAN"},
    {"ko", "KR", "KOREAN", "KOREA"},
    {"zh", "CN", "SIMPLIFIED CHINESE", "CHINA"},
    {"zh", "TW", "TRADITIONAL CHINESE", "TAIWAN"},
    {"nl", "NL", "DUTCH", "THE NETHERLANDS"},
    {"sv", "SE", "SWEDISH", "SWEDEN"},
    {"da", "DK", "DANISH", "DENMARK"},
    {"fi", "FI", "FINNISH", "FINLAND"},
    {"no", "NO", "NORWEGIAN", "NORWAY"},
    {"ru", "RU", "RUSSIAN", "CIS"},
    {"pl", "PL", "POLISH", "POLAND"},
    {"cs", "CZ", "CZECH", "CZECH REPUBLIC"},
    {"hu", "HU", "HUNGARIAN", "HUNGARY"},
    {"el", "GR", "GREEK", "GREECE"},
    {"tr", "TR", "TURKISH", "TURKEY"},
  };

  private VxxNLSLocale()
  {
    for (int i = 0; i < MAP.length; i++)
    {
      String nls = MAP[i][2] + "_" + MAP[i][3];
      m_byLocale.put(MAP[i][0] + "_" + MAP[i][1], nls);
      // Only a language's first row sets its fallback, so en_NZ gives AMERICAN_AMERICA and fr_BE
      // gives FRENCH_FRANCE.
      if (!m_byLanguage.containsKey(MAP[i][0]))
        m_byLanguage.put(MAP[i][0], nls);
    }
  }

  /**
   * Synchronized so only one instance is ever built, on the first call.
   */
  public static synchronized VxxNLSLocale getInstance()
  {
    if (s_instance == null)
      s_instance = new VxxNLSLocale();
    return s_instance;
  }

  /** The NLS locale of the default locale, AMERICAN_AMERICA when it has none. */
  public String getNLSLocale()
  {
    String nls = getNLSLocale(Locale.getDefault());
    return nls != null ? nls : "AMERICAN_AMERICA";
  }

  /** The NLS locale of locale, by language and country, else by language; null if none. */
  public String getNLSLocale(Locale locale)
  {
    if (locale == null)
      return null;
    // A Locale without a country gives a key such as "en_", which no row has, so it falls to the
    // language lookup.
    String nls = (String) m_byLocale.get(locale.getLanguage() + "_" + locale.getCountry());
    if (nls == null)
      nls = (String) m_byLanguage.get(locale.getLanguage());
    return nls;
  }

  /** NLS_LANG for locale and charset: LANGUAGE_TERRITORY.CHARSET. */
  public String getNLSLocaleAndCharset(Locale locale, String charset)
  {
    String nls = getNLSLocale(locale);
    if (nls == null)
      nls = getNLSLocale();
    return nls + "." + charset;
  }
}
