package oracle.sysman.oii.oiig;

import java.util.Vector;

/**
 * The places a session may install from: staging areas (URLs of stages) and publishing servers.
 */
public class OiigSourceConfigs
{
   private Vector m_stgAreaURLs = new Vector();
   private Vector m_servers = new Vector();

   public Vector getStgAreaURLs()
   {
      return m_stgAreaURLs;
   }

   public void addStgAreaURL(String url)
   {
      // A URL already held (by equals) is not added again.
      if (!m_stgAreaURLs.contains(url))
         m_stgAreaURLs.addElement(url);
   }

   /** The URLs of the publishing servers. */
   public Vector getPubSvrURLs()
   {
      // A new Vector each call; changing it does not change the servers.
      Vector v = new Vector();
      for (int i = 0; i < m_servers.size(); i++)
         v.addElement(((OiigServerConfig) m_servers.elementAt(i)).getURL());
      return v;
   }

   public void addServer(OiigServerConfig cfg)
   {
      // Servers are not checked for duplicates; lookups and removal by URL find only the first
      // match.
      m_servers.addElement(cfg);
   }

   /** Forgets the server at that URL. */
   public void removeServer(String url)
   {
      OiigServerConfig c = getSvrConfig(url);
      if (c != null)
         m_servers.removeElement(c);
   }

   /** The configuration of the server at that URL, null when it is not known. */
   public OiigServerConfig getSvrConfig(String url)
   {
      for (int i = 0; i < m_servers.size(); i++)
      {
         OiigServerConfig c = (OiigServerConfig) m_servers.elementAt(i);
         // Exact, case-sensitive match of the URL.
         if (c.getURL().equals(url))
            return c;
      }
      return null;
   }
}
