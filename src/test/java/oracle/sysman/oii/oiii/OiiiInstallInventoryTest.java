/*
 * Writes a central inventory registering one home, plus that home's comps.xml, then reads both
 * through a read-mode inventory session. It checks the component entries, the patch entry and the
 * interim patch entry built from them. The inventory object taken before endSession is still
 * queried after it. OiicInstaller.updateHome then registers a copied home with its variables; a
 * second read-mode session finds the copy by name, and OiiiCloneInfo reads back the stored
 * ORACLE_SID.
 */
package oracle.sysman.oii.oiii;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import oracle.sysman.oii.oiic.OiicInstaller;
import oracle.sysman.oii.oiic.OiicStandardInventorySession;

import org.junit.Test;

/**
 * A home's components, patches and interim patches as the inventory reads them from its comps.xml,
 * and a copied home registered and its clone variables set by OiicInstaller.updateHome.
 */
public class OiiiInstallInventoryTest
{
   @Test
   public void homeContentsAndUpdateHome() throws Exception
   {
      File dir = Files.createTempDirectory("oiii").toFile();
      File inv = new File(dir, "inv");
      File home = new File(dir, "oh");
      new File(inv, "ContentsXML").mkdirs();
      new File(home, "inventory/ContentsXML").mkdirs();
      Files.write(new File(dir, "oraInst.loc").toPath(), ("inventory_loc=" + inv + "\n").getBytes());
      System.setProperty("oracle.installer.invPtrLoc", new File(dir, "oraInst.loc").getPath());
      Files.write(new File(inv, "ContentsXML/inventory.xml").toPath(), ("<INVENTORY><HOME_LIST><HOME NAME=\"OraDb\" LOC=\""
         + home + "\" TYPE=\"O\" IDX=\"1\"/></HOME_LIST></INVENTORY>").getBytes());
      // oracle.server (languages en and fr) depends on oracle.rdbms 10.2.0.1.0, while 10.2.0.3.0
      // is installed; the TYP="2" entry with BASE_VER and a PSET is the patch; interim patch 4567
      // has ROLLBACK="F" and patches kcb.o nested inside lib/libserver10.a.
      Files.write(new File(home, "inventory/ContentsXML/comps.xml").toPath(), ("<PRD_LIST>"
         + "<TL_LIST><COMP NAME=\"oracle.server\" VER=\"10.2.0.1.0\"/></TL_LIST><COMP_LIST>"
         + "<COMP NAME=\"oracle.server\" VER=\"10.2.0.1.0\" LANGS=\"en,fr\"><DEP NAME=\"oracle.rdbms\" VER=\"10.2.0.1.0\"/></COMP>"
         + "<COMP NAME=\"oracle.rdbms\" VER=\"10.2.0.3.0\" INSTALL_TIME=\"2006-01-02 03:04:05\"/>"
         + "<COMP NAME=\"oracle.rdbms\" VER=\"10.2.0.3.0\" TYP=\"2\" BASE_VER=\"10.2.0.1.0\"><PSET NAME=\"oracle.patchset\" VER=\"10.2.0.3.0\"/></COMP>"
         + "</COMP_LIST><ONEOFF_LIST><ONEOFF ID=\"4567\" ROLLBACK=\"F\"><REF NAME=\"oracle.rdbms\" VER=\"10.2.0.3.0\"/>"
         + "<BUG NUMBER=\"111\"/><FILE PATH=\"lib/libserver10.a\"><FILE PATH=\"kcb.o\"/></FILE></ONEOFF></ONEOFF_LIST></PRD_LIST>").getBytes());

      OiicStandardInventorySession session = new OiicStandardInventorySession("test", "10.2");
      session.initSession(OiicStandardInventorySession.READ_MODE);
      OiiiInstallInventory inventory = session.getInstallAreaControl().getInstallInventory();
      session.endSession();
      assertEquals(1, inventory.getTopLevelComps(1).size());
      OiiiCompInvEntry server = (OiiiCompInvEntry) inventory.getCompInvEntries("oracle.server", 1).get(0);
      assertTrue(server.isTopLevel());
      assertEquals("[en, fr]", server.getLanguages().toString());
      // the dependency on 10.2.0.1.0 is met by the later version installed
      OiiiCompIdOhPair dep = (OiiiCompIdOhPair) server.getDependees().get(0);
      assertEquals("10.2.0.3.0", inventory.getCompatCompEntry(dep.getCompID(), 1).getVersion().getVerString());
      // The patch is found by scanning every component entry for the patch type; if several match,
      // the last one is kept.
      OiiiInstallPatchInvEntry patch = null;
      for (Object o : inventory.getAllCompsVect(1))
         if (o instanceof OiiiInstallPatchInvEntry)
            patch = (OiiiInstallPatchInvEntry) o;
      assertEquals("10.2.0.1.0", patch.getBaseID().getVersion().getVerString());
      assertEquals("oracle.patchset", patch.getPSetIDOH().getCompID().getName());
      OiiiInstallOneoffInvEntry oneoff = (OiiiInstallOneoffInvEntry) inventory.getAllOneoffInvEntries(1).get(0);
      OiiiFileMapFileEntry file = (OiiiFileMapFileEntry) oneoff.getFilesPatched().get(0);
      // The nested FILE element becomes a file whose owner entry is the enclosing archive.
      assertEquals("kcb.o in lib/libserver10.a", file.getFilePath() + " in " + file.getOwnerFileEntry().getFilePath());
      // ROLLBACK="F" makes the interim patch non-rollbackable, and with such a patch in the home,
      // isPreCloneNeeded reports true.
      assertTrue(!oneoff.isRollbackable() && inventory.isPreCloneNeeded(home.getPath()));

      // a copy of the home: registered under its new name, its variables kept for cloning
      File copy = new File(dir, "copy");
      copy.mkdirs();
      HashMap vars = new HashMap();
      vars.put("ORACLE_HOME", copy.getPath());
      vars.put("ORACLE_HOME_NAME", "OraCopy");
      vars.put("ORACLE_SID", "orcl");
      // Here updateHome reports SUCCESS_WITH_WARNINGS rather than plain success.
      assertEquals(OiicInstaller.SUCCESS_WITH_WARNINGS, OiicInstaller.updateHome(vars, true));
      // The session is opened again so that the inventory rewritten by updateHome is read afresh.
      session.initSession(OiicStandardInventorySession.READ_MODE);
      assertEquals(copy.getPath(), session.getInstallAreaControl().getInstallInventory().getHomeWithName("OraCopy").getLocation());
      session.endSession();
      assertEquals("orcl", OiiiCloneInfo.read(copy.getPath()).getVariableValue("ORACLE_SID"));
      // No oracle.server entry exists at version 9.2, so the lookup gives null.
      assertNull(inventory.getCompInvEntry(new OiiiCompInstallID("oracle.server", new OiiiVersion("9.2"), null), 1));
   }
}
