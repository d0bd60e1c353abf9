package oracle.sysman.emcp.resource;

import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.sysman.emcp.util.EMCALogManager;

public class ResourceBundleManager
{
  // EM common local logger for debugging messages
  private static Logger m_logger = EMCALogManager.getLogger();
    
  // Name of the "EMCA Resource Bundle" class.
  public static final String EMCA_RB_NAME = "oracle.sysman.emcp.EMCAResourceBundle";

  // Resource bundle used when text messages have to be externalized.
  private static ResourceBundle m_resBundle = null;

  static
  {
    _init();
  }

  /**
   * @private
   * Load the Resource Bundle. If loading fails, a warning is logged
   * and keys are returned unlocalized.
   */
  private static void _init()
  {
    try 
    {
      // Load the appropriate Resource Bundle.
      m_resBundle = EMCAResourceBundle.getResBundle();
    } 
    catch( Exception ex ) 
    {
      m_logger.log( Level.WARNING, "Failed to find oracle.sysman.emcp.EMCAResourceBundle. Text messages will not be localized." );
    } // End of catch( ... )
  } // End of private static void _init()

  /**
   * Returns the key itself when the bundle failed to load or has no entry for it, so callers
   * always get a non-null string for a non-null key.
   */
  public static String getString(String key)
  {
    if (m_resBundle != null)
    {
      try
      {
        return m_resBundle.getString(key);
      } 
      catch( Exception ex )
      {
        return key;
      }
    }
    return key;
  }
  /**
   * Unlike the one-argument form, this dereferences the bundle directly; a failed load surfaces as
   * an exception caught below, and the key is returned unformatted.
   */
  public static String getString(String key, Object[] args)
  {
    // Fresh formatter per call because MessageFormat instances are not thread-safe.
    MessageFormat formatter = new MessageFormat("");
    try
    {
      formatter.applyPattern(m_resBundle.getString(key));
      return formatter.format(args);
    } 
    catch( Exception ex )
    {
      return key;
    }
  }
} // End of class ResourceBundleManager
