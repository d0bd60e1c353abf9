/*
 * Drives the upgrade wizard's interactive run. Each test builds a UICompManager over a home named
 * by ORACLE_HOME. It runs startOperation on a daemon thread, because that call blocks while the
 * wizard is open. It then polls the top-level WizardFrame until a page is selected, and reads or
 * walks the pages, pushing the Next button that find locates. The two walks first create a
 * database in an old home with SqlPlusStandIn and the orcl92.sql resource, give the new home the
 * upgrade scripts, and point the oratab property at the old home. Every test ends by disposing the
 * frame and clearing the properties it set.
 */
package oracle.sysman.assistants.dbma.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.wizard.Wizard;
import oracle.ewt.wizard.WizardFrame;
import oracle.ewt.wizard.WizardPage;
import oracle.sysman.assistants.SqlPlusStandIn;
import oracle.sysman.assistants.dbma.backend.CmdLineArgs;
import oracle.sysman.assistants.util.SpinnerEditBox;

import org.junit.Test;

/**
 * The upgrade assistant's interactive run (Dbma without -silent, under the display of the test
 * run): the wizard opens with its pages, on the welcome page.
 */
public class DbmaWizardTest
{
  @Test
  public void wizardOpensOnItsWelcomePage() throws Exception
  {
    File home = Files.createTempDirectory("dbmaui").toFile();
    System.setProperty("ORACLE_HOME", home.getPath()); // as Dbma is started
    final UICompManager manager = new UICompManager(home.getPath(), new CmdLineArgs(new String[0]));
    // initialize must return true before the wizard runs, so a failed setup stops the test here
    // rather than as a timeout in the wait below.
    assertTrue(manager.initialize());
    // the run waits until the wizard is done: it runs beside the test
    Thread run = new Thread(new Runnable()
    {
      public void run()
      {
        manager.startOperation();
      }
    });
    // A daemon thread, still blocked inside the wizard, does not keep the JVM alive once the tests
    // end.
    run.setDaemon(true);
    run.start();
    WizardFrame frame = (WizardFrame) manager.getTopLevelFrame();
    // Polls at most 200 times at 100 ms, about 20 seconds, until the frame shows with a selected
    // page; if that never happens, the assertions below report it.
    for (int i = 0; i < 200 && !(frame.isShowing() && frame.getWizard().getSelectedPage() != null); i++)
      Thread.sleep(100);
    Wizard wizard = frame.getWizard();
    assertEquals(15, wizard.getPageCount());
    // The failure message is the selected page's string form, so a wrong page is named in the
    // report.
    assertTrue(String.valueOf(wizard.getSelectedPage()), wizard.getSelectedPage() instanceof WelcomePage);
    frame.dispose();
    System.clearProperty("ORACLE_HOME");
  }

  private static String resource(String name) throws Exception
  {
    // Reads a resource under the dbma package path in one piece and decodes it with the platform's
    // default charset; a missing resource yields null and a NullPointerException here.
    return new String(DbmaWizardTest.class.getResourceAsStream("/oracle/sysman/assistants/dbma/" + name).readAllBytes());
  }

  // the Next button, and the texts shown (labels, the summary's page)
  private static Object find(Container c, String label, StringBuilder texts) throws Exception
  {
    // Depth-first over the children: a button whose label equals label is returned at once; every
    // other component's text is appended first, and then its children are searched.
    for (Component k : c.getComponents())
    {
      if (k instanceof LWButton && label.equals(((LWButton) k).getLabel()))
        return k;
      try
      {
        // getText is looked up by reflection, so any component type that has it contributes; types
        // without it throw NoSuchMethodException and are skipped, and a null text is appended as
        // "null".
        texts.append(k.getClass().getMethod("getText").invoke(k)).append('\n');
      }
      catch (NoSuchMethodException e)
      {
        // no text
      }
      // The first match anywhere below ends the whole search, so texts stop at that point.
      Object found = (k instanceof Container) ? find((Container) k, label, texts) : null;
      if (found != null)
        return found;
    }
    // Null once no component under c matches, by which time the texts of everything below c have
    // been collected.
    return null;
  }

  /**
   * The wizard walked with Next, on the release 9.2 database of DbmaSilentTest (its upgrade information
   * from -mep, with the minutes of two steps), to its Summary page: it tells the component to upgrade
   * and the time the steps take (75 minutes, told rounded to the half hour).
   */
  @Test
  public void summaryTellsTheComponentsAndTheTime() throws Exception
  {
    File dir = Files.createTempDirectory("dbmasummary").toFile();
    File oldHome = new File(dir, "old");
    File newHome = new File(dir, "new");
    SqlPlusStandIn.install(oldHome);
    SqlPlusStandIn.install(newHome);
    new File(oldHome, "dbs").mkdirs();
    // the instance's parameter file, as the old home has it
    Files.write(new File(oldHome, "dbs/initorcl.ora").toPath(), ("db_name=orcl\ndb_block_size=8192\ncompatible=9.2.0.0.0\n"
      + "undo_management=AUTO\nundo_tablespace=UNDOTBS1\ncontrol_files=" + dir + "/base/oradata/orcl/control01.ctl\n"
      + "job_queue_processes=10\n").getBytes());
    // both homes reach one database host
    Files.createSymbolicLink(new File(newHome, "dbs").toPath(), new File(oldHome, "dbs").toPath());
    // The {BASE} markers become dir/base, the same folder the control_files line of the parameter
    // file points into.
    File dictionary = new File(dir, "orcl92.sql");
    Files.write(dictionary.toPath(), resource("orcl92.sql").replace("{BASE}", dir + "/base").getBytes());
    // Starts instance orcl from the old home, creates the database and runs the dictionary script,
    // which leaves the release 9.2 database that the wizard is to upgrade.
    SqlPlusStandIn.run(oldHome, null, "orcl", "connect / as sysdba\nstartup nomount\ncreate database orcl;\n@" + dictionary);
    new File(newHome, "rdbms/admin").mkdirs();
    Files.write(new File(newHome, "rdbms/admin/rdbmsup.sql").toPath(), resource("rdbmsup.sql").getBytes());
    // The new home gets rdbmsup.sql from the resources and an empty catalog.sql.
    new File(newHome, "rdbms/admin/catalog.sql").createNewFile();
    File mep = new File(dir, "upgrade.xml");
    // Adds an Upgradetime block before the closing RDBMSUP tag: 40 minutes for Oracle Server plus
    // 35 for JServer make 75, which the summary states as 1 hour 30 minutes, the next half hour
    // up.
    Files.write(mep.toPath(), resource("upgrade.xml").replace("</RDBMSUP>", "<Upgradetime><Component name=\"Oracle Server\" "
                + "time=\"40\"/><Component name=\"JServer\" time=\"35\"/></Upgradetime>\n</RDBMSUP>").getBytes());
    File oratab = new File(dir, "oratab");
    Files.write(oratab.toPath(), ("orcl:" + oldHome + ":N\n").getBytes());
    // The oratab file lists orcl under the old home, so that is where the wizard finds the
    // database.
    System.setProperty("oracle.sysman.assistants.oratab", oratab.getPath());
    System.setProperty("ORACLE_HOME", newHome.getPath());
    CmdLineArgs args = new CmdLineArgs(new String[] {"-mep", mep.getPath()});
    final UICompManager manager = new UICompManager(newHome.getPath(), args);
    // The arguments are processed with the manager's message handler before initialize, so the
    // -mep file is known when the run starts.
    args.process(manager.getMessageHandler());
    assertTrue(manager.initialize());
    Thread run = new Thread(new Runnable()
    {
      public void run()
      {
        manager.startOperation();
      }
    });
    run.setDaemon(true);
    run.start();
    WizardFrame frame = (WizardFrame) manager.getTopLevelFrame();
    for (int i = 0; i < 200 && !(frame.isShowing() && frame.getWizard().getSelectedPage() != null); i++)
      Thread.sleep(100);
    final Wizard wizard = frame.getWizard();
    // The button is looked up once, on the first page, and the same object is pushed on every
    // later page.
    final LWButton next = (LWButton) find(wizard, "Next >", new StringBuilder());
    // At most 12 pushes; the walk stops as soon as the Summary page is selected.
    for (int step = 0; step < 12 && !(wizard.getSelectedPage() instanceof SummaryPage); step++)
    {
      WizardPage page = wizard.getSelectedPage();
      // The push is posted to the event dispatch thread, where Swing components are meant to be
      // changed, while this thread waits for the page to change.
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          next.simulatePush();
        }
      });
      // a page's Next may start the database's tools (a JVM each): a loaded machine takes its time
      for (int i = 0; i < 1200 && wizard.getSelectedPage() == page; i++)
        Thread.sleep(100);
      // If the page has not changed after 1200 waits of 100 ms, two minutes, the walk stops, and
      // the assertions below report where it stood.
      if (wizard.getSelectedPage() == page)
        break;
    }
    StringBuilder texts = new StringBuilder();
    // The summary's texts may fill in after the page shows, so they are re-read up to 100 times at
    // 100 ms until "Oracle Server" appears.
    for (int i = 0; i < 100 && texts.indexOf("Oracle Server") < 0; i++)
    {
      Thread.sleep(100);
      // Cleared each round, so the texts hold only the latest read of the page.
      texts.setLength(0);
      // The empty label is passed only to collect texts.
      find((Container) wizard.getSelectedPage().getContent(), "", texts);
    }
    // On failure, the message is every text collected from the page.
    assertTrue(texts.toString(), texts.indexOf("approximately 1 hours and 30 minutes") >= 0);
    assertTrue(texts.indexOf("Oracle Server") >= 0);
    frame.dispose();
    System.clearProperty("ORACLE_HOME");
    System.clearProperty("oracle.sysman.assistants.oratab");
  }

  /**
   * The SYSAUX page of that walk with its datafile reused and no size given (validation allows it
   * when the file is reused): Next goes on, and the tablespace is created with no SIZE clause.
   */
  @Test
  public void sysauxPageTakesAReusedFileWithoutASize() throws Exception
  {
    File dir = Files.createTempDirectory("dbmasysaux").toFile();
    File oldHome = new File(dir, "old");
    File newHome = new File(dir, "new");
    SqlPlusStandIn.install(oldHome);
    SqlPlusStandIn.install(newHome);
    new File(oldHome, "dbs").mkdirs();
    Files.write(new File(oldHome, "dbs/initorcl.ora").toPath(), ("db_name=orcl\ndb_block_size=8192\ncompatible=9.2.0.0.0\n"
      + "undo_management=AUTO\nundo_tablespace=UNDOTBS1\ncontrol_files=" + dir + "/base/oradata/orcl/control01.ctl\n"
      + "job_queue_processes=10\n").getBytes());
    Files.createSymbolicLink(new File(newHome, "dbs").toPath(), new File(oldHome, "dbs").toPath());
    File dictionary = new File(dir, "orcl92.sql");
    Files.write(dictionary.toPath(), resource("orcl92.sql").replace("{BASE}", dir + "/base").getBytes());
    SqlPlusStandIn.run(oldHome, null, "orcl", "connect / as sysdba\nstartup nomount\ncreate database orcl;\n@" + dictionary);
    new File(newHome, "rdbms/admin").mkdirs();
    Files.write(new File(newHome, "rdbms/admin/rdbmsup.sql").toPath(), resource("rdbmsup.sql").getBytes());
    new File(newHome, "rdbms/admin/catalog.sql").createNewFile();
    File mep = new File(dir, "upgrade.xml");
    // Unlike the summary walk, the upgrade information is used as shipped, with no Upgradetime
    // block.
    Files.write(mep.toPath(), resource("upgrade.xml").getBytes());
    File oratab = new File(dir, "oratab");
    Files.write(oratab.toPath(), ("orcl:" + oldHome + ":N\n").getBytes());
    System.setProperty("oracle.sysman.assistants.oratab", oratab.getPath());
    System.setProperty("ORACLE_HOME", newHome.getPath());
    CmdLineArgs args = new CmdLineArgs(new String[] {"-mep", mep.getPath()});
    final UICompManager manager = new UICompManager(newHome.getPath(), args);
    args.process(manager.getMessageHandler());
    assertTrue(manager.initialize());
    Thread run = new Thread(new Runnable()
    {
      public void run()
      {
        manager.startOperation();
      }
    });
    run.setDaemon(true);
    run.start();
    WizardFrame frame = (WizardFrame) manager.getTopLevelFrame();
    for (int i = 0; i < 200 && !(frame.isShowing() && frame.getWizard().getSelectedPage() != null); i++)
      Thread.sleep(100);
    final Wizard wizard = frame.getWizard();
    final LWButton next = (LWButton) find(wizard, "Next >", new StringBuilder());
    // At most 6 pushes; the walk stops once ParallelRecompilePage is selected, the page asserted
    // below.
    for (int step = 0; step < 6 && !(wizard.getSelectedPage() instanceof ParallelRecompilePage); step++)
    {
      // Final so that the posted Runnable can read it.
      final WizardPage page = wizard.getSelectedPage();
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          // Only on the SYSAUX page, before Next is pushed, its private fields are set by
          // reflection: the reuse checkbox is checked and the size edit box is emptied.
          if (page instanceof SysauxTablespacePage)
            try
            {
              for (String name : new String[] {"m_datafileReuse", "m_datafileSizeSpinEdit"})
              {
                // getDeclaredField searches SysauxTablespacePage itself, not its superclasses, so
                // renaming or moving either field makes this throw.
                java.lang.reflect.Field f = SysauxTablespacePage.class.getDeclaredField(name);
                f.setAccessible(true);
                if (f.get(page) instanceof LWCheckbox)
                  ((LWCheckbox) f.get(page)).setState(true);
                else
                  ((SpinnerEditBox) f.get(page)).getEditBox().setText("");
              }
            }
            catch (ReflectiveOperationException e)
            {
              // Runnable.run cannot throw checked exceptions, so the error is wrapped; it is
              // raised on the event thread, and the test sees only that the page does not advance.
              throw new IllegalStateException(e);
            }
          next.simulatePush();
        }
      });
      for (int i = 0; i < 1200 && wizard.getSelectedPage() == page; i++)
        Thread.sleep(100);
      if (wizard.getSelectedPage() == page)
        break;
    }
    assertTrue(String.valueOf(wizard.getSelectedPage()), wizard.getSelectedPage() instanceof ParallelRecompilePage);
    // The SQL is built from the page's values: the quoted file name must be followed by REUSE, and
    // no SIZE clause may appear.
    String sql = manager.getDatabase().getSysauxSQL();
    assertTrue(sql, sql.contains("' REUSE") && sql.indexOf(" SIZE ") < 0);
    frame.dispose();
    System.clearProperty("ORACLE_HOME");
    System.clearProperty("oracle.sysman.assistants.oratab");
  }
}
