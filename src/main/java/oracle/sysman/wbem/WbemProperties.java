/*
 * Holds process-wide, lazily loaded state: a localized message bundle and a properties file read
 * through the context class loader. initialize must run before the getters, which otherwise return
 * null; it is synchronized and skips whatever is already loaded.
 */
package oracle.sysman.wbem;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.wbem.cim.CIMException;

public final class WbemProperties
{
   static final String WBEM_PROPERTIES   = "oracle_wbem.properties";

   private static Properties wbemProperties = null;
   private static WbemResource bundle       = null;

   public static WbemResource getBundle() {return bundle;}
   public static String getProperty(String s)
   {
      if (wbemProperties == null) return null;
      return wbemProperties.getProperty(s);
   }
   public static Properties getProperties() {return wbemProperties;}

   public static synchronized void initialize() throws CIMException
   {
      // The bundle is loaded first because the load errors below take their message from it;
      // getBundle picks the variant for the default locale, e.g. WbemResourceBundle_fr under a
      // French locale, and all variants implement WbemResource.
      if (bundle == null)
         bundle = (WbemResource)ResourceBundle.getBundle("oracle.sysman.wbem.WbemResourceBundle");

      if  (wbemProperties == null)
      {
         InputStream    in=null;

         // Assigned only after a successful load, so after a failed load this stays null and
         // later calls retry the load.
         Properties props = new Properties();
         ClassLoader cLoader = Thread.currentThread().getContextClassLoader();

         in = cLoader.getResourceAsStream(WbemProperties.WBEM_PROPERTIES);
         if (in == null) throw new CIMException("CIM_ERR_FAILED", bundle.getString("9000"));
         try {
	    props.load(in);
            in.close();
            wbemProperties = props;
         }
         catch (IOException e) {
            throw new CIMException("CIM_ERR_FAILED", bundle.getString("9000"));
         }
      }
   }

}
