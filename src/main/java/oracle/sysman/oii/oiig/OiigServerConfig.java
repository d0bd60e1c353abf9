package oracle.sysman.oii.oiig;

/**
 * A publishing server the installer can take its products from: its URL and how to log in.
 */
public class OiigServerConfig
{
   private String m_url;
   private OiigAuthDetails m_auth;

   public OiigServerConfig(String url, OiigAuthDetails auth)
   {
      m_url = url;
      // A null auth means an anonymous login, so getAuthDets never returns null.
      m_auth = auth == null ? new OiigAuthDetails() : auth;
   }

   public String getURL()
   {
      return m_url;
   }

   public OiigAuthDetails getAuthDets()
   {
      return m_auth;
   }
}
