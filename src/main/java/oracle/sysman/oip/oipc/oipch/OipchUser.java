package oracle.sysman.oip.oipc.oipch;

import java.util.ArrayList;
import java.util.List;

/**
 * A user of the host and the groups it belongs to.
 */
public class OipchUser
{
   private String m_name;
   private List m_groups = new ArrayList();

   public OipchUser(String name)
   {
      m_name = name;
   }

   /** The user's name; domain is for hosts that qualify names with one (ignored on Unix). */
   public String getUserName(String domain)
   {
      // The domain is ignored; every host gets the bare name.
      return m_name;
   }

   public void addGroup(OipchGroup g)
   {
      m_groups.add(g);
   }

   public List getGroups()
   {
      // The live list, in the order the groups were added.
      return m_groups;
   }
}
