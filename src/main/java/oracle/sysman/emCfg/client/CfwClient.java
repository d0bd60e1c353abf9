package oracle.sysman.emCfg.client;

import java.io.File;

import oracle.sysman.emCfg.common.CfwException;

/**
 * The configuration framework of a product home: its aggregates are the XML files of
 * HOME/inventory/ContentsXML/ConfigXML (see CfwSession), read into one session.
 */
public class CfwClient
{
   private final String m_oracleHome;
   private CfwSession m_session;

   public CfwClient(String oracleHome)
   {
      m_oracleHome = oracleHome;
   }

   /** The directory of a home's aggregates. */
   public static File getConfigDir(String oracleHome)
   {
      // Uses the separator of the running platform.
      return new File(oracleHome, "inventory" + File.separator + "ContentsXML" + File.separator + "ConfigXML");
   }

   public String getOracleHome()
   {
      return m_oracleHome;
   }

   /** The session on the home's aggregates, read the first time. */
   public synchronized CfwSession getCfwSession() throws CfwException
   {
      // Made on the first call and then kept. If the constructor throws, nothing is kept and the
      // next call tries again.
      if (m_session == null)
         m_session = new CfwSession(m_oracleHome, getConfigDir(m_oracleHome));
      return m_session;
   }
}
