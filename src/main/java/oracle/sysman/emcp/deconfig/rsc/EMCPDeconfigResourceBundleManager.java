/*
 * Supplies message text for the deconfiguration code, looked up by key in the bundle that
 * EMCPDeconfigRscBndl.getResBundle returns, and falls back to the key itself. The bundle is
 * fetched once when the class loads, and both getString variants read that same static field.
 */
package oracle.sysman.emcp.deconfig.rsc;

import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.sysman.emcp.util.EMCALogManager;

/**
 * Manager class which provides translatable Resource related facilities
 * 
 */
public class EMCPDeconfigResourceBundleManager
{
    private static Logger      m_logger     = EMCALogManager.getLogger();

    public static final String EMCA_D_RB_NAME = "oracle.sysman.emcp.deconfig.rsc.EMCPDeconfigRscBndl";

    /**
     * Stays null when loading fails, and then the single-argument getString returns keys
     * unchanged.
     */
    private static ResourceBundle m_resBundle = null;

    static
    {
        _init();
    }

    private static void _init()
    {

        try
        {
            m_resBundle = EMCPDeconfigRscBndl.getResBundle();
        } catch (Exception ex)
        {
            m_logger
                    .log(
                            Level.WARNING,
                            "Failed to find oracle.sysman.emcp.deconfig.rsc.EMCPDeconfigRscBndl. Text messages will not be localized.");
        }
    }

    /**
     * get Text from Resource Bundle
     */
    public static String getString(String key)
    {
        String output = null;        

        if (m_resBundle != null)
        {
            try
            {
                output = m_resBundle.getString(key);
            } catch (Exception ex)
            {
                output = key;
            }
        } else
        {
            output = key;
        }

        return output;
    }

    /**
     * get formatted Text from Resource Bundle after substituting parameters
     * with the ones passed in.
     */
    public static String getString(String key, Object args[])
    {
        String output = null;

        MessageFormat formatter = new MessageFormat("");
        try
        {
            // With no bundle, m_resBundle.getString throws a NullPointerException here, and the
            // catch turns it into the key; an unknown key or a bad pattern ends the same way.
            // Example: INVALID_PARAM with {"PORT", "abc"} gives "Invalid parameter value:
            // PORT=abc".
            formatter.applyPattern(m_resBundle.getString(key));
            output = formatter.format(args);
        } catch (Exception ex)
        {
            output = key; // if there's a problem, return key and not leftover
                          // args
        }

        return output;
    }
}
