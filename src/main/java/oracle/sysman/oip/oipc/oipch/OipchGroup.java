/*
 * A user group of the host, with its name and numeric id; OipchLinuxSystemCreator gives -1 when
 * the id could not be read.
 */
package oracle.sysman.oip.oipc.oipch;

/**
 * A group of the host's users.
 */
public class OipchGroup
{
   private String m_name;
   private int m_gid;

   public OipchGroup(String name, int gid)
   {
      m_name = name;
      m_gid = gid;
   }

   public String getName()
   {
      return m_name;
   }

   public int getGID()
   {
      return m_gid;
   }
}
