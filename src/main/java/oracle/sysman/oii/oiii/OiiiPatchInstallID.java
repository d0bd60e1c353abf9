package oracle.sysman.oii.oiii;

import java.util.Vector;

/**
 * Identifies an installed patch: its name and version, and the version of the component it patches.
 */
public class OiiiPatchInstallID extends OiiiCompInstallID
{
   private final OiiiVersion m_baseVersion;

   /**
    * The component kind is always PATCH. The base version is the version of the component this
    * patches.
    */
   public OiiiPatchInstallID(String name, OiiiVersion version, Vector platforms, OiiiVersion baseVersion)
   {
      super(name, version, platforms, PATCH);
      m_baseVersion = baseVersion;
   }

   public OiiiVersion getBaseVersion()
   {
      return m_baseVersion;
   }
}
