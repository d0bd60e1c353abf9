package oracle.sysman.oii.oiix;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Translated strings access and support for RC files in CLASSPATH
 *
 *
 */
public class OiixResourceBundle
{

    // Separator between key and classname with constructor that accepts a
    // search specification.
    // The first @ delimits the key
    // a second one delimits the class that the key resides in
    private static final String RESOURCE_FIELD_SEPARATOR = "@";

    /**
     *
     * Returns the translated string for the specified key in the specified
     * resource file.  The resource file name should be the fully qualified class name.<br>
     * If you specify a custom resource file name then the file should reside
     * somewhere in the CLASSPATH.

     * @param sResourceClass The resource file (fully qualified class).
     * @param key The key whose translated string you'd like. The search key is
     * case sensitive. Use the identical case as in the resource file.
     * @return The translated message for the specified key.
     *
     * @oiijdoc
     */
    public static String getString(String sResourceClass, String key)
    {
        ResourceBundle rb = null;

        // Lookup order is the default-locale bundle on the classpath, then the bundle inside the
        // jar, then the English fallback; every failure leaves as a MissingResourceException so
        // the outer catch always reaches the English path.
        try
        {
            // The inner try separates "bundle not found" from "key not found": only the former
            // tries the jar, while a missing key in a found bundle goes straight to English.
            try
            {
                // look in the classpath first
                rb = ResourceBundle.getBundle(sResourceClass);
            }
            catch (MissingResourceException mse)
            {

                // look in the jar
                try
                {
                  // the locale is null, NOT the default Locale
                  rb = OiixJarResourceBundle.extractLanguageBundle(null, null,
                                                                  null,
                                                                  sResourceClass);
                }
                catch (ClassNotFoundException cnfe)
                {
                  // Reflection failures from the jar lookup are turned back into the original
                  // MissingResourceException, so callers see a single exception type and the
                  // English fallback still runs.
                  throw mse;
                }
                catch (InstantiationException ie)
                {
                  throw mse;
                }
                catch (IllegalAccessException iae)
                {
                  throw mse;
                }
            }

            // A bundle found in the default locale that lacks this key also lands in the English
            // fallback below, because getString throws MissingResourceException.
            return rb.getString(key);

        }
        catch (MissingResourceException mse)
        {
          // This never throws for a missing resource: the English chain ends by returning the key
          // itself.
          return getEnglishString(sResourceClass, key);
        }
    }


    /**
     *
     * Gets the English version of a retrieved string.
     * @param sResourceClass The resource file (fully qualified class).
     * @param key The key whose description you want to look up.
     * @return The translated string.
     *
     * @oiijdoc
     */
    public static String getEnglishString(String sResourceClass, String key)
    {
        // English lookup for one class; on failure it retries the whole chain against the runtime
        // resource class, so any key can be resolved from the shared runtime bundle.
        try
        {
            ResourceBundle rb = getEnglishBundle(sResourceClass);

            return rb.getString(key);
        }
        catch (MissingResourceException mse)
        {
            // This check stops the recursion: getString on the runtime class falls back here, and
            // without it the two methods would call each other forever. The key is returned
            // verbatim as the last resort.
            if (sResourceClass.equals("oracle.sysman.oii.oiir.OiirRuntimeRes"))
            {
                return key;
            }
            else
            {

                // The runtime class goes through the full locale-then-English chain, not just
                // English, so its translations win over the key text.
                return getString("oracle.sysman.oii.oiir.OiirRuntimeRes", key);
            }
        }
    }

    /**
     * Returns the English translation bundle using the specified resource
     * bundle name.

     * @param sResourceClass Name of the custom resource bundle
     */
    private static ResourceBundle getEnglishBundle(String sResourceClass)
    {
        // Same two-step search as getString, but pinned to the English locale so the default
        // locale does not pick another translation.
        ResourceBundle rb = null;

        try
        {

            // look in the classpath
            rb = ResourceBundle.getBundle(sResourceClass, OiixLanguage.ENGLISH);

        }
        catch (MissingResourceException mse)
        {

            // look in the jar
            try
            {
              // the country is null, NOT the default
              rb = OiixJarResourceBundle.extractLanguageBundle(null,
                  null, OiixLanguage.ENGLISH, sResourceClass);

            }
            catch (ClassNotFoundException cnfe)
            {
              // As in getString, reflection errors surface as the original "bundle missing"
              // exception, which getEnglishString catches.
              throw mse;
            }
            catch (InstantiationException ie)
            {
              throw mse;
            }
            catch (IllegalAccessException iae)
            {
              throw mse;
            }
        }

        return rb;
    }


    /**
     *
     * Returns the translated string for the specified key in the specified
     * resource file.  The resource file name should be the fully qualified class name.<br>
     * Please refer to static method public static String getString(String sResourceClass, String key)
     * for mode information about how the String will be resolved.

     * @param key The key whose translated string you'd like. The search key is
     * case sensitive. Use the identical case as in the resource file.
     * @return The translated message for the specified key.
     *
     * @oiijdoc
     */
    public static String getString(String sResourceClass, String key, Object[]
                                   args)
    {
        // The key is the result when formatting fails, so callers always receive a non-null
        // string.
        String str = key;

        try
        {
            // Placeholders in the resolved pattern are {0}, {1}, ... and index args; for example
            // the pattern "Cannot add {0}" with args {"x"} gives "Cannot add x". A malformed
            // pattern makes MessageFormat throw IllegalArgumentException.
            str = MessageFormat.format(getString(sResourceClass, key), args);
        }
        catch (IllegalArgumentException e)
        {
            // return key string when sResourceClass is incorrect/invalid
            str = key;
        }

        return str;
    }


    /**
     * Returns the translated string from a key, class name combination.
     * The syntax of the resource id must be <i>key</i>@<i>resourceClassName</i>.
     * If <i>@RESOURCE_CLASS_NAME</i> is not specified it is assumed<br>
     * that the resource is an OIIR resource.<br>
     * If the message is not found in the local resource file, it looks for a corresponding jar file.
     * If not the English version will be looked for.

     * @param sResourceSpec Case sensitive id @RESOURCE_CLASS_NAME
     * @return The translated and formatted string associated with above id.
     *
     * @oiijdoc
     */
    public static String getStringFromFullyQualifiedID(String sResourceSpec)
    {
        String key = getKey(sResourceSpec);
        String sResourceClass = getResourceClassName(sResourceSpec);
        return getString(sResourceClass, key);
    }


    /**
     * Returns the translated and formatted string from a key, class name combination
     * and parameters for that resource.
     * The syntax of the resource id must be <i>key</i>@<i>resourceClassName</i>.
     * See the getString method for details on how the resource message is extracted.
     * If the parameters are incorrect/doesn't match the values but the key is right,
     * the key string will be returned with out formatting.

     * @param sResourceSpec Case sensitive id @RESOURCE_CLASS_NAME
     * @param args Arguments list for message if accepted
     * @return The translated and formatted string associated with above id plus
     *  parameters.
     *
     * @oiijdoc
     */
    public static String getStringFromFullyQualifiedID(String sResourceSpec,
                                                       Object[] args)
    {
        String key = getKey(sResourceSpec);
        String sResourceClass = getResourceClassName(sResourceSpec);
        return getString(sResourceClass, key, args);
    }

    /**
     * Separates and returns key from passed in concatenated string that is
     * passed into getStringFromFullyQualifiedID
     *
     * @param sResourceSpec The string that contains key and package name
     * @return The key part only from sResourceSpec.
     */
    private static String getKey(String sResourceSpec)
    {
        String key = sResourceSpec;
        // Splits at the first '@' only, so "K@a@b" gives key "K" and class "a@b".
        int index = sResourceSpec.indexOf(OiixResourceBundle.RESOURCE_FIELD_SEPARATOR);

        if (index != -1)
        {
            key = sResourceSpec.substring(0, index);
        }

        return key;
    }

    /**
     * Separates and returns the resource class name from passed in concatenated
     * string that is passed into getStringFromFullyQualifiedID
     *
     * @param sResourceSpec The string that contains key and package name
     * @return The resource class name part from sResourceSpec, or the default
     * runtime resource class if none is given.
     */
    private static String getResourceClassName(String sResourceSpec)
    {
        String sResourceClassName = "oracle.sysman.oii.oiir.OiirRuntimeRes";
        int index = sResourceSpec.indexOf(OiixResourceBundle.RESOURCE_FIELD_SEPARATOR);

        if (index != -1)
        {
            // An empty class part ("K@") gives an empty class name, which the bundle lookup
            // reports as missing, so the call ends in the English and key fallbacks.
            sResourceClassName = sResourceSpec.substring(index + 1);
        }

        return sResourceClassName;
    }

    /**
     * DONT USE THIS - just call the same method in this class, forcing
     * the particular resource file used
     * The one that takes the sResourceClass string in
     * Returns the translated string for the specified key in the specified
     * application resource file.
     * @param key Key in the resource file whose translation is needed
     * @return Translated String
     * @exception MissingResourceException If you specify a key that does not exist
     * in the resource file.
     *
     * @oiijdoc
     */
  public synchronized static String getString(String key)
  {
    // Delegates to the class-qualified overload with the runtime resource class. The missing-key
    // path returns the key rather than throwing, because of the fallback chain.
    return getString("oracle.sysman.oii.oiir.OiirRuntimeRes", key);
  }

    /**
     * Returns the translated string for the specified key in the specified
     * application resource file.
     * @param key Key in the resource file whose translation is needed
     * and its replacement strings.The replacement string must appear as {i} in the
     * string
     * @param args An array of objects containing the objects that will be
     * inserted as replacement strings.
     * Note that order of the replacement string must match the number in the associated
     * resource string entry.
     *
     * @return Translated String
     *
     * @exception MissingResourceException If you specify a key that does not exist
     * in the resource file.
     *
     * @oiijdoc
     */
  public synchronized static String getString(String key, Object[] args)
  {
      String str = key;

      try
      {
          // Same format-or-key behavior as the class-qualified overload, but against the runtime
          // resource class.
          str = MessageFormat.format(getString(key), args);
      }
      catch (IllegalArgumentException e)
      {
          // return key string when sResourceClass is incorrect/invalid
          str = key;
      }

      return str;
  }

    /**
     * DONT USE THIS - just call the same method in this class, forcing
     * the particular resource file used
     * Returns a reference to the application resource file. Only for
     * internal use. You should not need to use this method.
     * @return The reference to the resource file.
     *
     * @oiijdoc
     */
  public static ResourceBundle getBundle()
  {
    return getBundle("oracle.sysman.oii.oiir.OiirRuntimeRes");
  }

    /**
     * Returns a reference to the specified resource file. Only for
     * internal use. You should not need to use this method.
     * @return The reference to the resource file.
     *
     * @oiijdoc
     */
  public static ResourceBundle getBundle(String sResourceClass)
  {
      // Unlike getString, this has no jar or English fallback and lets MissingResourceException
      // propagate to the caller.
      return ResourceBundle.getBundle(sResourceClass);
  }

    /**
     * DONT USE THIS - just call the same method in this class, forcing
     * the particular resource file used
     * Returns a reference to the default English-US resource file. Only for
     * internal use. You should not need to use this method.
     * @return The reference to the resource file.
     * @oiijdoc
     */
  private static ResourceBundle getEnglishBundle()
  {
      return OiixResourceBundle.getEnglishBundle("oracle.sysman.oii.oiir.OiirRuntimeRes");
  }

    /**
     * DONT USE THIS - just call the same method in this class, forcing
     * the particular resource file used
     * Gets the default English version of a retrieved string.
     * @param key The key whose description you want to look up.
     * @return The translated string.
     * @oiijdoc
     */
  private static String getEnglishString(String key)
  {
      return getEnglishString("oracle.sysman.oii.oiir.OiirRuntimeRes", key);
  }

}
