/*
 * Maps a locale to a character set name through a lazily built table keyed mostly by two-letter
 * language codes, plus a few Chinese language_country codes. A lookup tries the full
 * "language_COUNTRY" key first, then its first two characters, and falls back to UTF-8 when
 * neither matches. The table is static and is filled once, on the first lookup.
 */
package oracle.sysman.emdrep.notification;

import java.util.Hashtable;
import java.util.Locale;

public class NotifUtil
{
  /**
   * Null until the first getCharset call; initLocaleMap fills it then, and it is not replaced
   * afterwards.
   */
  private static java.util.Hashtable LOCALE_MAP = null;

  public NotifUtil()
  {
  }

  public static String getCharset(Locale locale)
  {
   // The key is the lowercase language, an underscore and the uppercase country, so
   // Locale("zh","tw") gives "zh_TW" and maps to Big5. A locale with no country gives a key such
   // as "en_", which misses and falls back to "en".
   return getCharset( locale.getLanguage().toLowerCase()+"_"+locale.getCountry().toUpperCase() );
  }

  public static String getCharset(String strLocale)
  {
    if ( null == LOCALE_MAP )
      initLocaleMap();
    // An exact key matches only one of the four zh_ entries; every other entry is a bare language
    // code.
    String charset = (String)LOCALE_MAP.get(strLocale);
    // "fr_CA" has no exact entry and resolves through "fr" to ISO-8859-1. "zh_MO" finds neither a
    // full key nor a "zh" entry and ends with UTF-8. A key shorter than two characters makes
    // substring throw StringIndexOutOfBoundsException here.
    if ( null == charset )
      charset = (String)LOCALE_MAP.get(strLocale.substring(0,2));
    if ( null == charset )
      charset = "UTF-8";  // default is unicode
    return charset;
  }

  private static void initLocaleMap()
  {
    // An initial capacity of 80 is above the 52 entries added, so the table does not rehash while
    // it is filled.
    LOCALE_MAP = new java.util.Hashtable (80);
    Object previous=null;

    previous = LOCALE_MAP.put ( "ar", "ISO-8859-6" );  // arabic
    previous = LOCALE_MAP.put ( "be", "ISO-8859-5" );  // byelorussian
    previous = LOCALE_MAP.put ( "bg", "ISO-8859-5" );  // bulgarian
    previous = LOCALE_MAP.put ( "ca", "ISO-8859-1" );  // catalan
    previous = LOCALE_MAP.put ( "cs", "ISO-8859-2" );  // czech
    previous = LOCALE_MAP.put ( "da", "ISO-8859-1" );  // danish
    previous = LOCALE_MAP.put ( "de", "ISO-8859-1" );  // german
    previous = LOCALE_MAP.put ( "el", "ISO-8859-7" );  // greek
    previous = LOCALE_MAP.put ( "en", "ISO-8859-1" );  // english (US)
    previous = LOCALE_MAP.put ( "es", "ISO-8859-1" );  // spanish
    previous = LOCALE_MAP.put ( "et", "ISO-8859-4" );  // estonian
    previous = LOCALE_MAP.put ( "fi", "ISO-8859-1" );  // finnish
    previous = LOCALE_MAP.put ( "fr", "ISO-8859-1" );  // french
    previous = LOCALE_MAP.put ( "gu", "UTF-8" );  // gujrati
    // "he" and "iw" both map to UTF-8, so either code gives the same result.
    previous = LOCALE_MAP.put ( "he", "UTF-8" );  // hebrew - use UTF-8
    previous = LOCALE_MAP.put ( "hi", "UTF-8" );  // hindi
    previous = LOCALE_MAP.put ( "hr", "ISO-8859-2" );  // croatian
    previous = LOCALE_MAP.put ( "hu", "ISO-8859-2" );  // hungarian
    previous = LOCALE_MAP.put ( "is", "ISO-8859-1" );  // icelandic
    previous = LOCALE_MAP.put ( "in", "ISO-8859-1" );  // indonesian
    previous = LOCALE_MAP.put ( "it", "ISO-8859-1" );  // italian
    previous = LOCALE_MAP.put ( "iw", "UTF-8" );  // hebrew - use UTF-8
    previous = LOCALE_MAP.put ( "ja", "ISO-2022-JP" );  // japanese
    previous = LOCALE_MAP.put ( "ko", "EUC-KR" );  // korean
    previous = LOCALE_MAP.put ( "kn", "UTF-8" );  // kannada
    previous = LOCALE_MAP.put ( "lt", "ISO-8859-4" );  // lithuanian
    previous = LOCALE_MAP.put ( "lv", "ISO-8859-4" );  // latvian
    previous = LOCALE_MAP.put ( "mr", "UTF-8" );  // marathi
    previous = LOCALE_MAP.put ( "ms", "ISO-8859-1" );  // malaysian
    previous = LOCALE_MAP.put ( "mk", "ISO-8859-5" );  // macedonian
    previous = LOCALE_MAP.put ( "nl", "ISO-8859-1" );  // dutch
    previous = LOCALE_MAP.put ( "no", "ISO-8859-1" );  // norwegian
    previous = LOCALE_MAP.put ( "pa", "UTF-8" );  // punjabi
    previous = LOCALE_MAP.put ( "pl", "ISO-8859-2" );  // polish
    previous = LOCALE_MAP.put ( "pt", "ISO-8859-1" );  // portuguese
    previous = LOCALE_MAP.put ( "ro", "ISO-8859-2" );  // romanian
    previous = LOCALE_MAP.put ( "ru", "ISO-8859-5" );  // russian
    previous = LOCALE_MAP.put ( "sh", "ISO-8859-2" );  // serbian-croation
    previous = LOCALE_MAP.put ( "sk", "ISO-8859-2" );  // slovak
    previous = LOCALE_MAP.put ( "sl", "ISO-8859-2" );  // slovanian
    previous = LOCALE_MAP.put ( "sq", "ISO-8859-2" );  // albanian
    previous = LOCALE_MAP.put ( "sr", "ISO-8859-5" );  // serbian
    previous = LOCALE_MAP.put ( "sv", "ISO-8859-1" );  // swedish
    previous = LOCALE_MAP.put ( "ta", "UTF-8" );  // tamil
    previous = LOCALE_MAP.put ( "te", "UTF-8" );  // telegu
    previous = LOCALE_MAP.put ( "th", "UTF-8" );  // thai
    previous = LOCALE_MAP.put ( "tr", "ISO-8859-9" );  // turkish
    previous = LOCALE_MAP.put ( "uk", "ISO-8859-5" );  // ukrainian

    // There is no bare "zh" entry, so only these four country codes get GBK or Big5; other Chinese
    // locales fall back to UTF-8.
    previous = LOCALE_MAP.put ( "zh_CN", "GBK" );  // chinese china
    previous = LOCALE_MAP.put ( "zh_SG", "GBK" );  // chinese singapore
    previous = LOCALE_MAP.put ( "zh_HK", "Big5" );  // chinese hongkong
    previous = LOCALE_MAP.put ( "zh_TW", "Big5" );  // chinese taiwan
 }

 }
