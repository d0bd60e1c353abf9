/*
 * Looks up localized message strings from one resource bundle whose base name is a static field
 * shared by all callers, falling back to the English bundle and then to the raw key.
 */
package oracle.install.db.deinstall.core;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class CheckCleanResourceBundle 
{
  private static String m_className = "oracle.install.db.deinstall.core.resources.checkCleanResID";
  /**
   * Replaces the shared base name for every later static lookup, not just this instance.
   */
  CheckCleanResourceBundle(String ResourceClass)
  {
    m_className = ResourceClass;
  }  
  
  public static String getString(String key)
  {
    ResourceBundle rb = null;
    try {
      rb = ResourceBundle.getBundle(m_className);
    } catch(MissingResourceException mre) {
      return  getEnglishString(key);
    }

    return rb.getString(key);
  }

  public static String getString(String key, Object[] args)
  {
    String message = key;
    try{
      // A malformed pattern yields the raw key instead of text.
      message = MessageFormat.format(getString(key),args);
    }catch ( IllegalArgumentException e){
      message = key;	
    }
    return message;
  }

  public static String getEnglishString(String sKey)
  {
    String sRes = null;
    try
    {
      ResourceBundle rb = ResourceBundle.getBundle(m_className, Locale.ENGLISH);
      sRes = rb.getString(sKey);
      return sRes;
    }
    catch (MissingResourceException mre)
    {
      return sKey;
    }
  }
}
