package oracle.sysman.oii.oiii;

import java.util.Vector;

import oracle.sysman.oii.oiis.OiisDepInfo;

/**
 * A component as a stage offers it: besides the inventory entry, its install types with their
 * dependencies (OiisDepInfo) and the space it takes: installed, in the temporary directory while it
 * installs, after its configuration, and per language added.
 */
public class OiiiStageCompInvEntry extends OiiiCompInvEntry
{
   private final OiisDepInfo m_depInfo;
   private final long m_size;
   private final long m_tempSize;
   private final long m_postInstallSize;
   private final long m_langSize;

   /**
    * sizes needs at least four entries, in order: installed, temporary, after configuration, per
    * language.
    */
   public OiiiStageCompInvEntry(OiiiCompInstallID id, String name, String desc, Vector languages, Vector dependees,
                                OiisDepInfo depInfo, long[] sizes)
   {
      super(id, name, desc, languages, dependees);
      m_depInfo = depInfo;
      m_size = sizes[0];
      m_tempSize = sizes[1];
      m_postInstallSize = sizes[2];
      m_langSize = sizes[3];
   }

   public OiisDepInfo getDepInfo()
   {
      return m_depInfo;
   }

   public long getSize()
   {
      return m_size;
   }

   public long getTempSize()
   {
      return m_tempSize;
   }

   public long getPostInstallSize()
   {
      return m_postInstallSize;
   }

   public long getLangSize()
   {
      return m_langSize;
   }
}
