package oracle.sysman.oii.oiii;

import java.util.Date;
import java.util.Vector;

/**
 * An interim (one-off) patch applied to a product home: its id, description, whether it can be
 * rolled back, when it was applied, the components it fits (OiiiCompIdOhPair), the bugs it fixes
 * (String) and the files it patched (OiiiFileMapFileEntry).
 */
public class OiiiInstallOneoffInvEntry
{
   private final OiiiOneoffInstallID m_id;
   private final String m_desc;
   /**
    * The reader sets this unless ROLLBACK is F, so a patch without the attribute is rollbackable.
    */
   private final boolean m_bRollbackable;
   private final Date m_timestamp;
   private final Vector m_baseComps;
   private final Vector m_bugs;
   private final Vector m_files;

   /**
    * The vectors are stored as given. timestamp is null when INSTALL_TIME is missing or not
    * yyyy-MM-dd HH:mm:ss.
    */
   public OiiiInstallOneoffInvEntry(OiiiOneoffInstallID id, String desc, boolean bRollbackable, Date timestamp,
                                    Vector baseComps, Vector bugs, Vector files)
   {
      m_id = id;
      m_desc = desc;
      m_bRollbackable = bRollbackable;
      m_timestamp = timestamp;
      m_baseComps = baseComps;
      m_bugs = bugs;
      m_files = files;
   }

   public OiiiOneoffInstallID getID()
   {
      return m_id;
   }

   public String getDescription()
   {
      return m_desc;
   }

   public boolean isRollbackable()
   {
      return m_bRollbackable;
   }

   public Date getTimestamp()
   {
      return m_timestamp;
   }

   public Vector getCompatBaseComps()
   {
      return m_baseComps;
   }

   public Vector getBugs()
   {
      return m_bugs;
   }

   public Vector getFilesPatched()
   {
      return m_files;
   }
}
