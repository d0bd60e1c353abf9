package oracle.sysman.oip.oipc.oipch;

import java.util.Properties;

/**
 * Environment variables of the host's installer session (a null value: not set).
 */
public class OipchEnvironmentDetails
{
   private Properties m_props = new Properties();

   public void setProperty(String name, String value)
   {
      // Properties is a Hashtable and takes no null value, so null removes the name; getProperty
      // then returns null.
      if (value == null)
         m_props.remove(name);
      else
         m_props.setProperty(name, value);
   }

   public String getProperty(String name)
   {
      return m_props.getProperty(name);
   }
}
