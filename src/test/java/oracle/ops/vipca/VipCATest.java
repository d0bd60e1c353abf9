/*
 * Drives the VIP Configuration Assistant through VipCA.run on a two-node cluster described by
 * system properties that point every node at this machine. The silent test replaces the home's
 * control programs with shell scripts that only exit 0, then checks the registry properties file
 * and the trace log the run writes. The wizard test runs the assistant on its own thread and
 * steers the wizard through the AWT event queue. The private helpers find components by class,
 * start a grid cell edit and type into it, and post key presses to the focus owner. @After clears
 * the three cluster properties.
 */
package oracle.ops.vipca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;

/**
 * The silent run of the VIP Configuration Assistant on a two-node cluster that this machine
 * answers for: each node's VIP, GSD, ONS and agent are created in the cluster registry and started
 * by the home's control programs, as the assistant's trace log records.
 */
public class VipCATest
{
   @After
   public void reset()
   {
      System.clearProperty("oracle.ops.mgmt.cluster.nodes");
      System.clearProperty("oracle.ops.mgmt.cluster.nodeHost");
      System.clearProperty("oracle.ops.mgmt.cluster.registry");
   }

   @Test
   public void silentRunCreatesAndStartsTheNodeApplications() throws Exception
   {
      File dir = Files.createTempDirectory("vipca").toFile();
      File bin = new File(dir, "oh/bin");
      bin.mkdirs();
      // Each control program becomes an executable script that exits 0, so every call the
      // assistant makes to gsdctl, onsctl or emctl succeeds without doing anything; this needs
      // /bin/sh.
      String[] ctl = { "gsdctl", "onsctl", "emctl" };
      for (int i = 0; i < ctl.length; i++)
      {
         File f = new File(bin, ctl[i]);
         Files.write(f.toPath(), "#!/bin/sh\nexit 0\n".getBytes());
         f.setExecutable(true);
      }
      // The registry file is not created here; the run must write it, and the test reads it
      // afterwards.
      File registry = new File(dir, "ocr.properties");
      System.setProperty("oracle.ops.mgmt.cluster.nodes", "node1,node2");
      System.setProperty("oracle.ops.mgmt.cluster.nodeHost", "localhost");
      System.setProperty("oracle.ops.mgmt.cluster.registry", registry.getPath());

      ByteArrayOutputStream out = new ByteArrayOutputStream();
      // node1's entry gives name, address and netmask, and node2's gives no netmask. Output is
      // captured so it can serve as the message when the return code is not 0.
      int rc = VipCA.run(new String[] { "-silent", "-orahome", new File(dir, "oh").getPath(), "-nodevips",
                                        "node1/127.0.0.11/255.255.255.0,node2/127.0.0.12" }, new PrintStream(out));

      assertEquals(out.toString(), 0, rc);
      String ocr = new String(Files.readAllBytes(registry.toPath()));
      // Only the presence of node2's ONS key is checked, not its value.
      assertTrue(ocr, ocr.contains("nodeapps.node1.vip=127.0.0.11/127.0.0.11/255.255.255.0")
                 && ocr.contains("nodeapps.node2.vip.state=ONLINE") && ocr.contains("nodeapps.node2.ons="));
      String trace = new String(Files.readAllBytes(new File(dir, "oh/cfgtoollogs/vipca/vipca.log").toPath()));
      assertTrue(trace, trace.contains("gsdctl"));
   }

   /**
    * Depth-first search in child order: a child's subtree is searched before its next sibling, and
    * the first match wins; null when no component of the class exists.
    */
   private static <T> T find(java.awt.Container c, Class<T> cls)
   {
      for (java.awt.Component k : c.getComponents())
      {
         if (cls.isInstance(k))
            return cls.cast(k);
         T found = (k instanceof java.awt.Container) ? find((java.awt.Container) k, cls) : null;
         if (found != null)
            return found;
      }
      return null;
   }

   /** A key the user presses in the focused component, through the event queue as the keyboard's. */
   private static void press(int key) throws Exception
   {
      // The key event is aimed at whatever component holds the keyboard focus at this moment.
      final java.awt.Component owner = java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
      java.awt.Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(
         new java.awt.event.KeyEvent(owner, java.awt.event.KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, key,
                                     java.awt.event.KeyEvent.CHAR_UNDEFINED));
      // The queue is first in, first out, so this empty task returns only after the posted key
      // event has been dispatched; the sleep then leaves time for follow-up events such as focus
      // changes.
      java.awt.EventQueue.invokeAndWait(new Runnable() { public void run() { } });
      Thread.sleep(300);
   }

   /** The user edits the netmask cell of the row: the editor takes the focus, the text is typed. */
   private static void type(final oracle.ewt.grid.Grid grid, final int row) throws Exception
   {
      java.awt.EventQueue.invokeAndWait(new Runnable()
      {
         public void run()
         {
            // Column 3 is the netmask column the assertions later read through getData(3, row).
            grid.startCellEdit(3, row);
            find((java.awt.Container) grid.getEditComponent(), javax.swing.JTextField.class).requestFocusInWindow();
         }
      });
      // Focus transfer is asynchronous, so the wait lets the editor's text field become the focus
      // owner before the next task looks it up.
      Thread.sleep(300);
      java.awt.EventQueue.invokeAndWait(new Runnable()
      {
         public void run()
         {
            ((javax.swing.text.JTextComponent) java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager()
               .getFocusOwner()).replaceSelection("255.255.255.0");
         }
      });
   }

   /**
    * The wizard's virtual IP page: Enter in a cell's editor puts the value in the cell (the page stays),
    * Tab leaves the editor with the value kept.
    */
   @Test
   public void vipPageCommitsCellsOnEnterAndTab() throws Exception
   {
      // The assistant's files go in this temporary folder, which serves as the home and also holds
      // the registry file.
      final File oh = Files.createTempDirectory("vipcaui").toFile();
      System.setProperty("oracle.ops.mgmt.cluster.nodes", "node1,node2");
      System.setProperty("oracle.ops.mgmt.cluster.nodeHost", "localhost");
      System.setProperty("oracle.ops.mgmt.cluster.registry", new File(oh, "ocr.properties").getPath());
      Thread run = new Thread(new Runnable()
      {
         public void run()
         {
            VipCA.run(new String[] { "-orahome", oh.getPath() }, System.out);
         }
      });
      // VipCA.run does not return while the wizard is open; as a daemon thread it cannot keep the
      // JVM alive after the test.
      run.setDaemon(true);
      run.start();
      oracle.ewt.wizard.WizardFrame frame = null;
      // Polls about 10 seconds (100 times, 100 ms) for a showing WizardFrame; if none appears,
      // frame stays null and the next line throws.
      for (int i = 0; i < 100 && frame == null; i++)
      {
         Thread.sleep(100);
         for (java.awt.Window w : java.awt.Window.getWindows())
            if (w.isShowing() && w instanceof oracle.ewt.wizard.WizardFrame)
               frame = (oracle.ewt.wizard.WizardFrame) w;
      }
      final oracle.ewt.wizard.Wizard wizard = frame.getWizard();
      // At most three pages are passed. On each, the first entry of any LWList is selected, so a
      // page that needs a choice has one before Next.
      for (int page = 0; page < 3 && !(wizard.getSelectedPage() instanceof VIPEntryPage); page++)
         java.awt.EventQueue.invokeAndWait(new Runnable()
         {
            public void run()
            {
               oracle.ewt.lwAWT.LWList interfaces = find((java.awt.Container) wizard.getSelectedPage().getContent(),
                                                         oracle.ewt.lwAWT.LWList.class);
               if (interfaces != null)
                  interfaces.select(0);
               wizard.selectPage(wizard.getNextPage(wizard.getSelectedPage()), true);
            }
         });
      assertTrue(String.valueOf(wizard.getSelectedPage()), wizard.getSelectedPage() instanceof VIPEntryPage);
      oracle.ewt.grid.Grid grid = find((java.awt.Container) wizard.getSelectedPage().getContent(),
                                       oracle.ewt.table.SpreadTable.class).getGrid();

      type(grid, 0);
      // Enter must put the value in the cell without moving the wizard to another page.
      press(java.awt.event.KeyEvent.VK_ENTER);
      assertEquals("255.255.255.0", grid.getDataSource().getData(3, 0));
      assertTrue("the page stays", wizard.getSelectedPage() instanceof VIPEntryPage);

      type(grid, 1);
      press(java.awt.event.KeyEvent.VK_TAB);
      assertEquals("255.255.255.0", grid.getDataSource().getData(3, 1));
      // No edit component means the Tab ended the cell edit.
      assertTrue(grid.getEditComponent() == null);
      // Closing the frame ends the wizard; the daemon thread is left to finish on its own.
      frame.dispose();
   }
}
