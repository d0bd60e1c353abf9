package oracle.sysman.oii.oiic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import oracle.ewt.button.PushButton;
import oracle.sysman.oii.oiif.oiifm.OiifmGraphicInterfaceManager;
import oracle.sysman.oii.oiif.oiifw.OiifwWizDialog;

import org.junit.After;
import org.junit.Test;

/**
 * The installer's wizard walked as a user does: Welcome, the source, the home's details, the
 * summary, Install, then the configuration tools of the stage's top-level component run in the new
 * home, which the central inventory then holds; with -noconfig the tools wait for Retry. With -silent
 * the same steps run without the pages.
 */
public class OiicInstallerTest
{
   /**
    * The installer runs on its own thread so this thread can drive the wizard while main is still
    * running.
    */
   private Thread m_installer;

   /**
    * Clears static and system state so the next test starts unconfigured with exit code 0.
    */
   @After
   public void tearDown()
   {
      System.clearProperty("oracle.installer.config");
      System.clearProperty("oracle.installer.invPtrLoc");
      System.clearProperty("oracle.installer.silent");
      OiicExitCode.setExitCode(0);
      OiicSessionInterfaceManager.setInterfaceManager(null);
   }

   /**
    * Null until a graphical interface manager is in place, and for a silent one.
    */
   private static OiifwWizDialog wizard()
   {
      OiicSessionInterfaceManager m = OiicSessionInterfaceManager.getInterfaceManager();
      return m instanceof OiifmGraphicInterfaceManager ? ((OiifmGraphicInterfaceManager) m).getWizardDialog() : null;
   }

   /**
    * Polls every 100 ms up to 300 times, about 30 seconds. It then checks once more so that a
    * failure names what never happened.
    */
   private static void await(String what, java.util.function.BooleanSupplier done) throws InterruptedException
   {
      for (int i = 0; i < 300 && !done.getAsBoolean(); i++)
         Thread.sleep(100);
      assertTrue(what, done.getAsBoolean());
   }

   /** Waits for the page, then presses the wizard's button until the installer leaves the page. */
   private void press(final String page, int button) throws InterruptedException
   {
      await(page, () -> wizard() != null && wizard().isShowing() && wizard().getTitle().endsWith(": " + page));
      // A press can land before the page reacts, so it repeats up to 100 times, 100 ms apart. It
      // stops as soon as the title changes or the installer thread has ended.
      for (int i = 0; i < 100 && wizard().getTitle().endsWith(": " + page) && m_installer.isAlive(); i++)
      {
         wizard().pressed(button);
         Thread.sleep(100);
      }
   }

   /**
    * Depth-first through nested containers; returns the first button with this label, or null.
    */
   private static PushButton button(Container c, String label)
   {
      for (Component child : c.getComponents())
      {
         if (child instanceof PushButton && label.equals(((PushButton) child).getLabel()))
            return (PushButton) child;
         PushButton b = child instanceof Container ? button((Container) child, label) : null;
         if (b != null)
            return b;
      }
      return null;
   }

   /** The home's configuration tool (as its install would bring it) touches ran.txt in the home. */
   private static void writeTool(File home) throws Exception
   {
      // The command runs /bin/sh -c "touch ran.txt" once &quot; is parsed. The relative ran.txt is
      // why the test looks for it in the home.
      File cfg = new File(home, "inventory/ContentsXML/ConfigXML");
      cfg.mkdirs();
      Files.write(new File(cfg, "oracle.server.xml").toPath(), ("<AGGREGATE ID=\"oracle.server\"><ACTION ID=\"configuration\" "
         + "TYPE=\"configuration\"><STEP><PLUGIN ID=\"netca\" COMMAND=\"/bin/sh\" ARG=\"-c &quot;touch ran.txt&quot;\"/></STEP>"
         + "</ACTION></AGGREGATE>").getBytes());
   }

   private void start(final String... args)
   {
      // Runnable cannot throw checked exceptions, so they are rethrown unchecked. The thread then
      // ends, which also ends any press loop.
      m_installer = new Thread(() -> {
         try
         {
            OiicInstaller.main(args);
         }
         catch (Exception e)
         {
            throw new IllegalStateException(e);
         }
      });
      m_installer.start();
   }

   /** The pointer file, its inventory and a stage of oracle.server in dir; the arguments into home as name. */
   private static String[] stage(File dir, File home, String name) throws Exception
   {
      new File(dir, "inv").mkdirs();
      new File(dir, "stage").mkdirs();
      Files.write(new File(dir, "oraInst.loc").toPath(), ("inventory_loc=" + new File(dir, "inv") + "\n").getBytes());
      Files.write(new File(dir, "stage/products.xml").toPath(), ("<PRD_LIST><TL_LIST><COMP NAME=\"oracle.server\" VER=\"10.2.0.1.0\"/>"
         + "</TL_LIST><COMP_LIST><COMP NAME=\"oracle.server\" VER=\"10.2.0.1.0\" EXT_NAME=\"Oracle Database 10g\">"
         + "<DEPMODE NAME=\"EE\" EXT_NAME=\"Enterprise Edition\"/></COMP></COMP_LIST></PRD_LIST>")
         .getBytes());
      writeTool(home);
      // The tests call main in this JVM and go on after it returns.
      System.setProperty("oracle.installer.noExit", "true");
      // Later runs reuse these by index: 0 and 1 the pointer option, 2 the source, 3 the home, 4
      // the home name.
      return new String[] { "-invPtrLoc", new File(dir, "oraInst.loc").getPath(), "FROM_LOCATION=" + new File(dir, "stage/products.xml"),
                            "ORACLE_HOME=" + home, "ORACLE_HOME_NAME=" + name };
   }

   @Test
   public void wizardInstallsAndRunsTheConfigurationTools() throws Exception
   {
      File dir = Files.createTempDirectory("oiicinst").toFile();
      File inv = new File(dir, "inv");
      File home = new File(dir, "oh");
      String[] args = stage(dir, home, "OraDb10g");

      start(args);
      press("Welcome", OiifwWizDialog.NEXT);
      press("Specify Source Location", OiifwWizDialog.NEXT);
      press("Specify Home Details", OiifwWizDialog.NEXT);
      // Going Back from Summary and forward again must still reach Install.
      press("Summary", OiifwWizDialog.BACK);
      press("Specify Home Details", OiifwWizDialog.NEXT);
      press("Summary", OiifwWizDialog.INSTALL);
      // The tool runs after Install, while the Configuration Assistants page is still up.
      await("the tool ran", () -> new File(home, "ran.txt").exists());
      press("Configuration Assistants", OiifwWizDialog.NEXT);
      m_installer.join(10000);
      assertFalse(m_installer.isAlive());
      assertEquals(0, OiicExitCode.getExitCode());
      String xml = new String(Files.readAllBytes(new File(inv, "ContentsXML/inventory.xml").toPath()));
      assertTrue(xml, xml.contains("NAME=\"OraDb10g\" LOC=\"" + home + "\""));

      // -noconfig, into another home: the tools are skipped until the user asks for them (Retry)
      File home2 = new File(dir, "oh2");
      writeTool(home2);
      // A new home and name are needed, because OraDb10g is now registered at the first home.
      String[] noConfig = { "-noconfig", args[0], args[1], args[2], "ORACLE_HOME=" + home2, "ORACLE_HOME_NAME=OraDb10g_2" };
      start(noConfig);
      press("Welcome", OiifwWizDialog.NEXT);
      press("Specify Source Location", OiifwWizDialog.NEXT);
      press("Specify Home Details", OiifwWizDialog.NEXT);
      press("Summary", OiifwWizDialog.INSTALL);
      // With -noconfig, the tool must not have run before Retry.
      await("Retry", () -> button(wizard(), "Retry") != null && button(wizard(), "Retry").isEnabled());
      assertFalse(new File(home2, "ran.txt").exists());
      // The push is made on the event dispatch thread and waited for.
      SwingUtilities.invokeAndWait(() -> button(wizard(), "Retry").simulatePush());
      await("the tool ran on Retry", () -> new File(home2, "ran.txt").exists());
      press("Configuration Assistants", OiifwWizDialog.NEXT);
      m_installer.join(10000);
      assertEquals(0, OiicExitCode.getExitCode());
   }

   /** -silent: each page's operation runs unseen (the home registered), then the tools; a taken name is refused. */
   @Test
   public void silentInstallRegistersTheHomeAndRunsTheToolsOrIsRefused() throws Exception
   {
      File dir = Files.createTempDirectory("oiicsilent").toFile();
      File home = new File(dir, "oh");
      String[] args = stage(dir, home, "OraDb4");
      // Silent, main runs on this thread and returns when done.
      OiicInstaller.main(new String[] { "-silent", args[0], args[1], args[2], args[3], args[4] });
      assertEquals(0, OiicExitCode.getExitCode());
      File inv = new File(dir, "inv/ContentsXML/inventory.xml");
      String xml = new String(Files.readAllBytes(inv.toPath()));
      assertTrue(xml, xml.contains("NAME=\"OraDb4\" LOC=\"" + home + "\""));
      assertTrue(new File(home, "ran.txt").exists());
      String state = new String(Files.readAllBytes(new File(home, "inventory/ContentsXML/ConfigXML/oracle.server.state").toPath()));
      // The tool's outcome is kept beside its XML in oracle.server.state.
      assertTrue(state, state.contains("configuration.0.0=PERFORMED_SUCCESS"));

      // the same name at another location: Specify Home Details refuses it, nothing is registered, no tool runs
      File home2 = new File(dir, "oh2");
      writeTool(home2);
      // args[4] repeats the name OraDb4, so the run fails with -1 and the inventory file stays
      // byte for byte the same.
      OiicInstaller.main(new String[] { "-silent", args[0], args[1], args[2], "ORACLE_HOME=" + home2, args[4] });
      assertEquals(-1, OiicExitCode.getExitCode());
      assertEquals(xml, new String(Files.readAllBytes(inv.toPath())));
      assertFalse(new File(home2, "ran.txt").exists());
   }
}
