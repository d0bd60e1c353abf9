package oracle.sysman.oii.oiix;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Resource bundles kept in the installer's jar files (oracle.installer.oui_loc/jlib) rather than
 * on the class path.
 */
public class OiixJarResourceBundle
{
   private ResourceBundle m_bundle;

   /** Wraps a bundle, for looking strings up with getString. */
   public OiixJarResourceBundle(ResourceBundle bundle)
   {
      m_bundle = bundle;
   }

   /** The bundle's string of that key; the key itself when the bundle has none. */
   public String getString(String key)
   {
      if (m_bundle == null || key == null)
         return key;
      try
      {
         return m_bundle.getString(key);
      }
      catch (java.util.MissingResourceException e)
      {
         return key;
      }
   }

   /**
    * Loads the bundle class for the locale (language, then with the country) from the jar, or
    * from every jar of the installer when sJarLoc is null. A null locale means the base bundle.
    */
   public static ResourceBundle extractLanguageBundle(String sJarLoc, String sCountry, Locale locale,
                                                      String sClassName)
      throws ClassNotFoundException, InstantiationException, IllegalAccessException
   {
      List urls = new ArrayList();
      try
      {
         // With no jar and no oracle.installer.oui_loc, the loader has no URLs, and only bootstrap
         // classes can be found.
         if (sJarLoc != null)
            urls.add(new File(sJarLoc).toURI().toURL());
         else if (System.getProperty("oracle.installer.oui_loc") != null)
         {
            File[] jars = new File(System.getProperty("oracle.installer.oui_loc"), "jlib").listFiles();
            for (int i = 0; jars != null && i < jars.length; i++)
               if (jars[i].getName().endsWith(".jar"))
                  urls.add(jars[i].toURI().toURL());
         }
      }
      catch (java.net.MalformedURLException mue)
      {
         throw new ClassNotFoundException(sClassName, mue);
      }
      // Parent null: only the bootstrap classes and these jars are searched, not the installer's
      // class path.
      ClassLoader loader = new URLClassLoader((URL[])urls.toArray(new URL[urls.size()]), null);
      String name = sClassName;
      // Example: base "Msgs" with locale fr_CA tries Msgs_fr_CA first, then Msgs_fr when that
      // class is missing.
      if (locale != null)
      {
         name += "_" + locale.getLanguage();
         // sCountry, when given, replaces the locale's country.
         String country = sCountry != null ? sCountry : locale.getCountry();
         if (country.length() > 0)
         {
            try
            {
               return instantiate(loader, name + "_" + country);
            }
            catch (ClassNotFoundException cnfe)
            {
               // try the language alone
            }
         }
      }
      // There is no fallback from the language class to the base class; a missing language class
      // throws ClassNotFoundException.
      return instantiate(loader, name);
   }

   private static ResourceBundle instantiate(ClassLoader loader, String name)
      throws ClassNotFoundException, InstantiationException, IllegalAccessException
   {
      try
      {
         return (ResourceBundle)Class.forName(name, true, loader).getDeclaredConstructor().newInstance();
      }
      catch (ReflectiveOperationException roe)
      {
         if (roe instanceof ClassNotFoundException)
            throw (ClassNotFoundException)roe;
         if (roe instanceof IllegalAccessException)
            throw (IllegalAccessException)roe;
         // Other reflective failures, such as a missing no-argument constructor or a constructor
         // that throws, become InstantiationException.
         throw new InstantiationException(name + ": " + roe.getMessage());
      }
   }
}
