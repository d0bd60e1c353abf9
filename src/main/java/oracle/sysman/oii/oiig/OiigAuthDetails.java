package oracle.sysman.oii.oiig;

/**
 * How the installer logs in to a publishing server: anonymously, or as a user of a category.
 */
public class OiigAuthDetails
{
   private boolean m_bAnon;
   private String m_username;
   private String m_category;

   /** An anonymous login. */
   public OiigAuthDetails()
   {
      m_bAnon = true;
   }

   public OiigAuthDetails(String username, String category)
   {
      // A named login: m_bAnon stays false.
      m_username = username;
      m_category = category;
   }

   public boolean isAnonLogin()
   {
      return m_bAnon;
   }

   public String getUsername()
   {
      return m_username;
   }

   public String getCategory()
   {
      return m_category;
   }
}
