/*
 * Maps a facility name to a resource bundle class and formats its messages, prefixing codes such
 * as "PRKV-1070". Instances are shared per facility and locale through getMessageBundle, and each
 * loads its bundle lazily on its first lookup.
 */
package oracle.ops.mgmt.nls;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Messages of the cluster tools by facility: facility "Prkv" is the bundle
 * oracle.ops.vipca.resource.PrkvMsg, "Prkw" oracle.ops.wizardext.resource.PrkwMsg and "Prku"
 * oracle.ops.util.resource.PrkuMsg.
 */
public class MessageBundle
{
   private static final String[][] FACILITY_PACKAGES = {
      { "PRKV", "oracle.ops.vipca.resource" },
      { "PRKW", "oracle.ops.wizardext.resource" },
      { "PRKU", "oracle.ops.util.resource" } };

   /**
    * Cache keyed by "facility/locale". The key is case sensitive, so "Prkv" and "PRKV" get
    * separate instances.
    */
   private static Hashtable s_bundles = new Hashtable();

   private final String m_facility;
   private final Locale m_locale;
   private ResourceBundle m_bundle;

   public MessageBundle(String facility, Locale locale)
   {
      m_facility = facility;
      m_locale = locale != null ? locale : Locale.getDefault();
   }

   public static MessageBundle getMessageBundle(String facility)
   {
      return getMessageBundle(facility, Locale.getDefault());
   }

   public static MessageBundle getMessageBundle(String facility, Locale locale)
   {
      // With a null locale the key ends in "null", while the instance itself falls back to the
      // default locale.
      String key = facility + "/" + locale;
      synchronized (s_bundles)
      {
         MessageBundle mb = (MessageBundle)s_bundles.get(key);
         if (mb == null)
         {
            mb = new MessageBundle(facility, locale);
            s_bundles.put(key, mb);
         }
         return mb;
      }
   }

   public String getFacility()
   {
      return m_facility;
   }

   /** The bundle's class name, e.g. oracle.ops.vipca.resource.PrkvMsg for "Prkv". */
   public String getBundleName()
   {
      String upper = m_facility.toUpperCase();
      for (int i = 0; i < FACILITY_PACKAGES.length; i++)
         if (FACILITY_PACKAGES[i][0].equals(upper))
            return FACILITY_PACKAGES[i][1] + "." + m_facility + "Msg";
      // Unlisted facilities follow the same pattern; for example, "Abc" gives
      // oracle.ops.abc.resource.AbcMsg.
      return "oracle.ops." + m_facility.toLowerCase() + ".resource." + m_facility + "Msg";
   }

   private synchronized ResourceBundle getBundle()
   {
      // Loaded once per instance. A bundle that cannot be found throws MissingResourceException,
      // which getMessage also turns into the bare code.
      if (m_bundle == null)
         m_bundle = ResourceBundle.getBundle(getBundleName(), m_locale);
      return m_bundle;
   }

   public String getCode(String key)
   {
      return m_facility.toUpperCase() + "-" + key;
   }

   /** A missing key gives the code itself, e.g. "PRKV-1070". */
   public String getMessage(String key, boolean withCode)
   {
      String msg;
      try
      {
         msg = getBundle().getString(key);
      }
      catch (MissingResourceException mre)
      {
         // Returns the bare code even when withCode is false.
         return getCode(key);
      }
      return withCode ? getCode(key) + " : " + msg : msg;
   }

   public String getMessage(String key, boolean withCode, Object[] args)
   {
      String pattern = getMessage(key, false);
      // MessageFormat treats single quotes in the pattern as quoting, and {0}-style placeholders
      // take the args in order.
      String msg = args == null ? pattern : MessageFormat.format(pattern, args);
      return withCode ? getCode(key) + " : " + msg : msg;
   }
}
