/*
 * Maps the installer's fixed list of language codes to cached Locale objects. It answers which
 * locale to run in, how to name a language and which font style suits the current locale.
 */
package oracle.sysman.oii.oiix;

import java.awt.Font;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

/**
 * The languages the installer knows: the locales a product can be installed in, by their
 * codes (en, fr, ja, zh_CN ...).
 */
public class OiixLanguage
{
   public static final Locale ENGLISH = Locale.ENGLISH;

   private static final String[] CODES = {
      "en", "ar", "pt_BR", "cs", "da", "de", "el", "es", "fi", "fr", "hu", "it", "iw", "ja", "ko", "nl", "no",
      "pl", "pt", "ro", "ru", "sk", "sv", "th", "tr", "zh_CN", "zh_TW" };

   /**
    * Filled once by getLanguages; callers only ever get copies of this array.
    */
   private static Locale[] s_languages;

   /** The locale of a code such as zh_CN. */
   public static Locale toLocale(String code)
   {
      int u = code.indexOf('_');
      // Splits at the first underscore: zh_CN gives language zh and country CN, and a code without
      // one gives a language-only locale.
      return u < 0 ? new Locale(code) : new Locale(code.substring(0, u), code.substring(u + 1));
   }

   /** The languages the installer knows, each one Locale instance. */
   public static synchronized Locale[] getLanguages()
   {
      if (s_languages == null)
      {
         s_languages = new Locale[CODES.length];
         for (int i = 0; i < CODES.length; i++)
            s_languages[i] = toLocale(CODES[i]);
      }
      // A copy, so callers cannot alter the cache; the Locale objects in it are shared.
      return s_languages.clone();
   }

   /** The installer's own instance of a locale equal to l (l itself when it knows none). */
   public static Locale getLocaleInstance(Locale l)
   {
      Locale[] all = getLanguages();
      for (int i = 0; i < all.length; i++)
         if (all[i].equals(l))
            return all[i];
      return l;
   }

   /** The locale the installer runs in: the JVM's, when the installer knows its language, else English. */
   public static Locale getDefaultLocale()
   {
      Locale def = Locale.getDefault();
      Locale[] all = getLanguages();
      for (int i = 0; i < all.length; i++)
         if (all[i].equals(def))
            return def;
      // An exact match is tried first, then a language-only entry of the same language. A JVM in
      // fr_CA gets fr; zh_HK gets English because both Chinese entries have a country.
      for (int i = 0; i < all.length; i++)
         if (all[i].getLanguage().equals(def.getLanguage()) && all[i].getCountry().length() == 0)
            return all[i];
      return ENGLISH;
   }

   /** The locales of the codes. */
   public static Vector getLangsVector(String[] codes)
   {
      Vector v = new Vector();
      for (int i = 0; codes != null && i < codes.length; i++)
         v.addElement(getLocaleInstance(toLocale(codes[i])));
      return v;
   }

   /** The language's name in the current locale, null for a language the installer does not know. */
   public static String getDisplayName(Locale l)
   {
      List known = new ArrayList();
      Locale[] all = getLanguages();
      for (int i = 0; i < all.length; i++)
         known.add(all[i]);
      if (!known.contains(l))
         return null;
      // Rendered in the JVM's default locale; a locale with a country shows the language followed
      // by the country in brackets.
      return l.getCountry().length() > 0 ? l.getDisplayLanguage() + " (" + l.getDisplayCountry() + ")" : l.getDisplayLanguage();
   }

   /**
    * The font style to use for a wanted style in the current locale: bold and italic are not
    * used for the Asian scripts, whose fonts do not have them.
    */
   public static int getFontStyle(int style)
   {
      String lang = Locale.getDefault().getLanguage();
      // Decided by the JVM default locale, not by an argument; in these languages every requested
      // style becomes plain.
      if (lang.equals("ja") || lang.equals("ko") || lang.equals("zh") || lang.equals("th"))
         return Font.PLAIN;
      return style;
   }
}
