package oracle.sysman.vxx;

import java.net.URL;
import java.text.MessageFormat;
import java.util.Locale;

import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Resolves class-relative resources whose name pattern holds a {0} placeholder for a language
 * suffix.
 */
public class VxxResourceUtil
{

    // Returns URL of resource under specified directory in the deployed location
  public static URL
  getLocalizedResource(Class dirClass, String name)
  {
    return VxxResourceUtil.getLocalizedResource(dirClass, name, null);
  }

    // Returns URL of resource under specified directory in the deployed location -- enhanced for localization
  public static URL
  getLocalizedResource(Class dirClass, String name, Locale locale)
  {
    ResData resData= VxxResourceUtil.getLocalizedResourceData(dirClass, name, locale);

    if( resData != null)
    {
      return resData.getURL();
    }
    else
    {
        return null;
    }
  }

  //--------------------------------------------------------------------------------------------------------
  private static ResData
        getLocalizedResourceData(Class dirClass, String name, Locale locale)
  //--------------------------------------------------------------------------------------------------------
  {

    ResData resData= null;

      // look for custom locale (if one's been given)
    if( locale!=null)
    {
      // Lookup order is the given locale, then the default locale, then the base name with an
      // empty suffix; the first hit wins.
      resData= VxxResourceUtil.getResourceForLocale(dirClass, name, locale);
    }

      // look for default locale
    if( resData==null)
    {
      resData= VxxResourceUtil.getResourceForLocale(dirClass, name, Locale.getDefault());
    }

      // look for non-language dependent default item
    if( resData==null)
    {
      resData= VxxResourceUtil.getResourceForItem(dirClass, name, "");
    }

    return resData;
  }
  
  //--------------------------------------------------------------------------------------------------------
  private static ResData
        getResourceForLocale(Class dirClass, String name, Locale locale)
  //--------------------------------------------------------------------------------------------------------
  {

    final String LANG_DELIM= "_";

    // The suffix is tried from most to least specific, e.g. "_en_US_ORACLE", then "_en_US", then
    // "_en".
    String languageCode= LANG_DELIM + locale.toString();
    ResData resData= null;

    // Stops once the suffix is cut to "", leaving the plain name to the final lookup in
    // getLocalizedResourceData.
    while( languageCode.length()>0)
    {
      resData= VxxResourceUtil.getResourceForItem(dirClass, name, languageCode);
      if( resData!=null)
      {
        break;
      }

      languageCode= VxxResourceUtil.trimTrailing_(languageCode);
    }

    return resData;
  }

  //--------------------------------------------------------------------------------------------------------
  private static String
        trimTrailing_(String languageCode)
  //--------------------------------------------------------------------------------------------------------
  {
    final char LANG_DELIM= '_';

    // Requires the leading '_' added by getResourceForLocale; without it lastIndexOf might not
    // shrink the string and the loop would not end.
    if( languageCode.charAt(0)!= LANG_DELIM)
    {
      throw new IllegalArgumentException();
    }

    languageCode=
        languageCode.substring(0, languageCode.lastIndexOf("_"));

    return languageCode;
  }

  //--------------------------------------------------------------------------------------------------------

  private static ResData
        getResourceForItem(Class dirClass, String name, String languageCode)
  //--------------------------------------------------------------------------------------------------------
  {
    // MessageFormat also treats quotes and braces in name as syntax, so names need escaping where
    // those must stay literal.
    String resName=
        MessageFormat.format( name, languageCode);

    // Class.getResource resolves names that do not start with '/' relative to dirClass's package.
    URL resourceURL= dirClass.getResource( resName);

    if( resourceURL!=null)
    {
      return new ResData( resourceURL, resName);  // found data for this item
    }
    else
    {
        return null;
    }
  }

    // Returns the fully qualified path name of the specified directory in the deployed location -- allows for localization
  public static String
  getLocalizedDirectory(Class dirClass, String name)
  {
    return getLocalizedDirectory(dirClass, name, null);
  }

    // Returns the fully qualified path name of the specified directory in the deployed location -- allows for localization
  public static String
  getLocalizedDirectory(Class dirClass, String name, Locale locale)
  {
    ResData resData= getLocalizedResourceData(dirClass, name, locale);

    if( resData != null)
    {
      return resData.getURLString();
    }
    else
    {
      return null;
    }
  }


    // Driver method -- allows resource name and locale to be passed in for unit test
  public static void
  main( String[] args)
  {
    if( args.length <= 0)
    {
      System.exit(0);
    }

    VxxtTRACE.enableDebugTracing();
    VxxtTRACE.configure(false, true, false, false, "", false);

      // set default locale for unit test
    Locale.setDefault( new Locale( "en", "US", "ORACLE"));

    VxxtTRACE.out("Set default locale to : " + Locale.getDefault());

    try
    {
      // java.lang.Object is the base, so relative names resolve under java/lang.
      Class cls= Class.forName( "java.lang.Object");   // set base point to Object
      Locale locale= null;
      URL resourceURL= null;

      // Two args give no locale; only 3 or 4 args build one.
      if ( args.length==3)
      {
        locale= new Locale(args[1], args[2]);
      }

      if ( args.length==4)
      {
        locale= new Locale(args[1], args[2], args[3]);
      }

      resourceURL=
          VxxResourceUtil.getLocalizedResource( cls, args[0], locale);

      VxxtTRACE.out("returned URL resource is: " + resourceURL);
      System.exit(0);
    }
    catch( Exception e)
    {
      VxxtTRACE.out(e);
      System.exit(0);
    }
  }

}
