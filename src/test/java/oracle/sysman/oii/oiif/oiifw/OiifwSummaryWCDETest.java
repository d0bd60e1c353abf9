/*
 * Lays out a central inventory, an Oracle home's comps.xml and a stage's products.xml in a
 * temporary directory, then runs the summary page of a silent install session and checks the text
 * it logs. An anonymous silent interface manager appends every logged message to m_log. The
 * inventory session is opened in read mode before the page is initialized and run, and is ended
 * before the log is examined. Besides the logged categories, the test checks doOperation's return
 * value and the session plan's successful additions.
 */
package oracle.sysman.oii.oiif.oiifw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiic.OiicSilentInterfaceManager;
import oracle.sysman.oii.oiic.OiicStandardInventorySession;

import org.junit.After;
import org.junit.Test;

/**
 * The summary page of a silent install session: what the stage's top-level component brings (per
 * its install type) against what the Oracle home holds, as the page writes it to the session's
 * log; a rollbackable interim patch on a component that is upgraded is deinstalled.
 */
public class OiifwSummaryWCDETest
{
   /**
    * Collects everything passed to logMessage, across all messages, for the assertions below.
    */
   private final StringBuffer m_log = new StringBuffer();

   /**
    * Clears the silent flag and the interface manager so that later tests in the same JVM do not
    * inherit the capturing manager.
    */
   @After
   public void tearDown()
   {
      System.clearProperty("oracle.installer.silent");
      OiicSessionInterfaceManager.setInterfaceManager(null);
   }

   @Test
   public void summaryOfTheInstall() throws Exception
   {
      File dir = Files.createTempDirectory("oiifw").toFile();
      File inv = new File(dir, "inv");
      File home = new File(dir, "oh");
      File stage = new File(dir, "stage");
      new File(inv, "ContentsXML").mkdirs();
      new File(home, "inventory/ContentsXML").mkdirs();
      stage.mkdirs();
      Files.write(new File(dir, "oraInst.loc").toPath(), ("inventory_loc=" + inv + "\n").getBytes());
      // The pointer file's inventory_loc line names inv, where inventory.xml registers the home as
      // "OraDb".
      System.setProperty("oracle.installer.invPtrLoc", new File(dir, "oraInst.loc").getPath());
      Files.write(new File(inv, "ContentsXML/inventory.xml").toPath(), ("<INVENTORY><HOME_LIST><HOME NAME=\"OraDb\" LOC=\""
         + home + "\" TYPE=\"O\" IDX=\"1\"/></HOME_LIST></INVENTORY>").getBytes());
      // The home holds oracle.rdbms.util 10.1.0.2.0, older than the stage's 10.2.0.1.0, so it is
      // an upgrade; oracle.xdk matches the stage's version, so it counts as already installed;
      // interim patch 4567 refers to the old oracle.rdbms.util.
      Files.write(new File(home, "inventory/ContentsXML/comps.xml").toPath(), ("<PRD_LIST><TL_LIST/><COMP_LIST>"
         + "<COMP NAME=\"oracle.rdbms.util\" VER=\"10.1.0.2.0\"/><COMP NAME=\"oracle.xdk\" VER=\"10.2.0.1.0\"/></COMP_LIST>"
         + "<ONEOFF_LIST><ONEOFF ID=\"4567\"><REF NAME=\"oracle.rdbms.util\" VER=\"10.1.0.2.0\"/></ONEOFF></ONEOFF_LIST></PRD_LIST>").getBytes());
      // The EE install type depends on oracle.rdbms, oracle.rdbms.util and oracle.xdk, and SE only
      // on oracle.rdbms; the SIZE values 1048576 and 2097152 bytes add to 3 MB, the "Required
      // 3.0MB" asserted below.
      Files.write(new File(stage, "products.xml").toPath(), ("<PRD_LIST><TL_LIST><COMP NAME=\"oracle.server\" VER=\"10.2.0.1.0\"/></TL_LIST>"
         + "<COMP_LIST><COMP NAME=\"oracle.server\" VER=\"10.2.0.1.0\" EXT_NAME=\"Oracle Database 10g\" SIZE=\"1048576\">"
         + "<DEPMODE NAME=\"EE\" EXT_NAME=\"Enterprise Edition\"><DEP NAME=\"oracle.rdbms\" VER=\"10.2.0.1.0\"/>"
         + "<DEP NAME=\"oracle.rdbms.util\" VER=\"10.2.0.1.0\"/><DEP NAME=\"oracle.xdk\" VER=\"10.2.0.1.0\"/></DEPMODE>"
         + "<DEPMODE NAME=\"SE\" EXT_NAME=\"Standard Edition\"><DEP NAME=\"oracle.rdbms\" VER=\"10.2.0.1.0\"/></DEPMODE></COMP>"
         + "<COMP NAME=\"oracle.rdbms\" VER=\"10.2.0.1.0\" EXT_NAME=\"Oracle Database\" SIZE=\"2097152\"/>"
         + "<COMP NAME=\"oracle.rdbms.util\" VER=\"10.2.0.1.0\" EXT_NAME=\"Database Utilities\"/>"
         + "<COMP NAME=\"oracle.xdk\" VER=\"10.2.0.1.0\" EXT_NAME=\"XML Developer's Kit\"/></COMP_LIST></PRD_LIST>").getBytes());
      System.setProperty("oracle.installer.silent", "true");
      OiicSessionInterfaceManager.setInterfaceManager(new OiicSilentInterfaceManager()
      {
         public void logMessage(String msg)
         {
            m_log.append(msg);
         }
      });
      OiicStandardInventorySession invSession = new OiicStandardInventorySession("test", "10.2");
      invSession.initSession(OiicStandardInventorySession.READ_MODE);
      OiicSessionContext context = new OiicSessionContext(null);
      OiicInstallSession session = new OiicInstallSession(context);
      context.setVarValue("ORACLE_HOME", home.getPath());
      context.setVarValue("ORACLE_HOME_NAME", "OraDb");
      context.setVarValue("FROM_LOCATION", new File(stage, "products.xml").getPath());
      // DEP_MODE picks the EE install type, logged under its external name "Enterprise Edition".
      context.setVarValue("DEP_MODE", "EE");

      OiifwSummaryWCDE summary = new OiifwSummaryWCDE(context);
      summary.initialize();
      assertEquals(0, summary.doOperation(false));
      invSession.endSession();
      // Whitespace is collapsed so that line breaks and indentation in the log don't affect the
      // substring checks.
      String text = m_log.toString().replaceAll("\\s+", " ");
      assertTrue(text, text.contains("Installation Type: Enterprise Edition"));
      assertTrue(text, text.contains("Required 3.0MB"));
      // oracle.server and oracle.rdbms are absent from the home, so they are the two new
      // installations.
      assertTrue(text, text.contains("New Installations (2 products) Oracle Database 10g 10.2.0.1.0 Oracle Database 10.2.0.1.0"));
      assertTrue(text, text.contains("Upgrades (1 products) Database Utilities 10.2.0.1.0"));
      assertTrue(text, text.contains("Already Installed (1 products) oracle.xdk 10.2.0.1.0"));
      assertTrue(text, text.contains("Interim patch Deinstalls (1 products) Interim patch 4567"));
      // Three additions: the two new installations plus the upgrade; the already installed
      // oracle.xdk is not among them.
      assertEquals(3, session.getSessionPlan().getSuccessfulAdditions(10).size());
   }
}
