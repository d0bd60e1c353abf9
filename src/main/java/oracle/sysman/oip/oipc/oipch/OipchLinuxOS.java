/*
 * Describes a Linux OS, adding package and patch lists to the name, version and platform id of
 * OipchOS. OipchRefHost fills these lists in the order of its reference file.
 */
package oracle.sysman.oip.oipc.oipch;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A Linux operating system with its installed packages (and, for a reference host, patches).
 */
public class OipchLinuxOS extends OipchOS implements OipchIHasPackages, OipchIHasPatches
{
   private List m_packages = new ArrayList();
   private List m_patches = new ArrayList();

   public OipchLinuxOS(String name, OipchVersion version, int platformID)
   {
      super(name, version, platformID);
   }

   /**
    * Accepts only a Linux version, then stores it through the protected setter of the base class.
    */
   public void setOSVersion(OipchLinuxOSVersion v)
   {
      setVersion(v);
   }

   public void addPackage(OipchPackage p)
   {
      m_packages.add(p);
   }

   /**
    * Iterates over the live list in the order packages were added; nothing is copied.
    */
   public Iterator getPackages()
   {
      return m_packages.iterator();
   }

   public void addPatch(OipchPatch p)
   {
      m_patches.add(p);
   }

   public Iterator getPatches()
   {
      return m_patches.iterator();
   }
}
