/*
 * Runs CheckInstall.checkConfig and then CleanInstall.cleanConfig against a temporary inventory
 * and Oracle home. A second test checks that a failed home validation leaves System.out usable.
 * The first test shares system properties and a fixed /tmp/install directory with the code under
 * test, so the check must run before the clean.
 */
package oracle.install.db.deinstall.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Properties;

import oracle.ops.util.FatalException;

import org.junit.Test;

/**
 * The deinstall check and clean steps on this machine, against an inventory the test writes.
 */
public class CheckCleanInstallTest
{
   private static void write(File f, String text) throws IOException
   {
      // Creates missing parent directories so nested inventory paths can be written directly.
      f.getParentFile().mkdirs();
      try (FileWriter w = new FileWriter(f))
      {
         w.write(text);
      }
   }

   @Test
   public void checkThenCleanAHomeOfThisNode() throws Exception
   {
      File root = Files.createTempDirectory("deinst").toFile();
      File inv = new File(root, "inv");
      File home = new File(root, "db");
      // The inventory lists one home, at the temporary db directory, for localhost only.
      write(new File(inv, "ContentsXML/inventory.xml"),
            "<INVENTORY><HOME_LIST><HOME NAME=\"h1\" LOC=\"" + home + "\" TYPE=\"O\" IDX=\"1\">"
            + "<NODE_LIST><NODE NAME=\"localhost\"/></NODE_LIST></HOME></HOME_LIST></INVENTORY>");
      write(new File(home, "inventory/ContentsXML/comps.xml"),
            "<PRD_LIST><TL_LIST><COMP NAME=\"oracle.server\" VER=\"10.2.0.1.0\"/></TL_LIST></PRD_LIST>");
      // Points the installer code at the temporary root and at the running JRE.
      System.setProperty("oracle.installer.oui_loc", root.getPath());
      System.setProperty("oracle.installer.jre_loc", System.getProperty("java.home"));

      Properties p = new Properties();
      // The trailing slash is given on purpose: the assertion below expects checkConfig to store
      // the path without it.
      p.setProperty("ORACLE_HOME", home.getPath() + "/");
      p.setProperty("INVENTORY_LOCATION", inv.getPath());
      // An empty CRS home is expected to become CRS_HOME false, and a node list of only localhost
      // is expected to leave REMOTE_NODES empty.
      p.setProperty("ORA_CRS_HOME", "");
      p.setProperty("CLUSTER_NODES", "localhost");
      p.setProperty("silent", "true");
      p.setProperty("local", "false");

      List checked = CheckInstall.checkConfig(p);
      assertEquals(home.getPath(), p.getProperty("ORACLE_HOME"));
      assertEquals("false", p.getProperty("CRS_HOME"));
      assertEquals("", p.getProperty("REMOTE_NODES"));
      assertEquals(4, checked.size());
      // The check step writes oraInst.loc under /tmp/install, and the clean step must remove that
      // directory again.
      assertTrue(new File("/tmp/install/oraInst.loc").isFile());

      List cleaned = CleanInstall.cleanConfig(p);
      assertEquals(1, cleaned.size());
      assertTrue(!new File("/tmp/install").exists());
   }

   @Test
   public void standardOutputStaysOpenAfterAFailedCheck() throws Exception
   {
      PrintStream out = System.out;
      ByteArrayOutputStream buf = new ByteArrayOutputStream();
      // Autoflush makes each print reach buf at once.
      System.setOut(new PrintStream(buf, true));
      try
      {
         Properties p = new Properties();
         p.setProperty("ORACLE_HOME", "");
         p.setProperty("silent", "true");
         new LocationValidations().validateOracleHomeLocation(p);
         fail("no home given");
      }
      catch (FatalException e)
      {
         // Printing after the exception shows that the failing validation did not close the
         // stream.
         System.out.print("next line");
      }
      finally
      {
         System.setOut(out);
      }
      assertTrue(buf.toString(), buf.toString().endsWith("next line"));
   }
}
