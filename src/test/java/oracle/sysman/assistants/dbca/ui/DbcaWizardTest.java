package oracle.sysman.assistants.dbca.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import javax.swing.UIManager;

import oracle.ewt.alert.Alert;
import oracle.ewt.button.PushButton;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.wizard.Wizard;
import oracle.ewt.wizard.WizardFrame;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.ui.vto.DBCAVtoPropertySheet;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.vtx.VtxQuotedTextField;

import org.junit.After;
import org.junit.Test;

/**
 * The creation assistant's interactive run (Dbca without -silent, under the display of the test
 * run): the wizard opens on its welcome page, and its storage page creates storage objects.
 */
public class DbcaWizardTest
{
  private InteractiveHost host;
  private WizardFrame frame;

  /** Starts the wizard on an Oracle home (with the templates of the test) as Dbca does. */
  private Wizard openWizard() throws Exception
  {
    File home = Files.createTempDirectory("dbcaui").toFile();
    File templates = new File(home, "assistants/dbca/templates");
    templates.mkdirs();
    InputStream in = getClass().getResourceAsStream("/oracle/sysman/assistants/dbca/New_Database.dbt");
    Files.copy(in, new File(templates, "New_Database.dbt").toPath());
    in.close();
    System.setProperty("ORACLE_HOME", home.getPath()); // as Dbca is started
    System.setProperty("ORACLE_BASE", new File(home, "base").getPath());
    CommandLineArguments args = new CommandLineArguments(new String[0]);
    assertTrue(args.process());
    host = new InteractiveHost(home.getPath(), args);
    host.initialize();
    // the run waits until the wizard is done: it runs beside the test
    Thread run = new Thread(new Runnable()
    {
      public void run()
      {
        try
        {
          host.startOperation();
        }
        catch (Exception e)
        {
          throw new IllegalStateException(e);
        }
      }
    });
    run.setDaemon(true);
    run.start();
    for (int i = 0; i < 200 && (frame == null || frame.getWizard().getSelectedPage() == null); i++)
    {
      Thread.sleep(100);
      if (host.getTopLevelFrame() instanceof WizardFrame)
        frame = (WizardFrame) host.getTopLevelFrame();
    }
    assertNotNull("the wizard shows", frame);
    return frame.getWizard();
  }

  @After
  public void close()
  {
    if (frame != null)
      frame.dispose();
    System.clearProperty("ORACLE_HOME");
    System.clearProperty("ORACLE_BASE");
    System.clearProperty("oracle.sysman.assistants.oratab");
    for (String p : new String[] {"nodes", "nodeHost", "localNode", "registry"})
      System.clearProperty("oracle.ops.mgmt.cluster." + p);
    if (System.getSecurityManager() != null)
      System.setSecurityManager(null);
  }

  @Test
  public void wizardOpensOnItsWelcomePage() throws Exception
  {
    Wizard wizard = openWizard();
    assertTrue(String.valueOf(wizard.getSelectedPage()), wizard.getSelectedPage() instanceof WelcomePage);
  }

  private static Component find(Container c, Class cls, String label)
  {
    for (Component k : c.getComponents())
    {
      if (cls.isInstance(k) && (label == null || label.equals(((PushButton) k).getLabel())))
        return k;
      Component found = (k instanceof Container) ? find((Container) k, cls, label) : null;
      if (found != null)
        return found;
    }
    return null;
  }

  private static DTreeItem folder(DTreeItem item, String type)
  {
    for (int i = 0; i < item.getItemCount(); i++)
    {
      DTreeItem child = item.getItem(i);
      if (child instanceof TreeItem && type.equals(((TreeItem) child).getType()))
        return child;
      DTreeItem found = folder(child, type);
      if (found != null)
        return found;
    }
    return null;
  }

  /** The storage page (custom creation) adds a tablespace through its create dialog, and deletes it. */
  @Test
  public void storagePageCreatesAndDeletesATablespace() throws Exception
  {
    final Wizard wizard = openWizard();
    // the template chosen on the templates page
    host.getTemplateManager().setCurrentTemplateFile("New_Database.dbt");
    assertTrue(host.getTemplateManager().loadCurrentTemplate(host));
    StoragePage storage = null;
    for (int i = 0; i < 100 && storage == null; i++)
    {
      Thread.sleep(100);
      for (int p = 0; p < wizard.getPageCount(); p++)
        if (wizard.getPageAt(p) instanceof StoragePage)
          storage = (StoragePage) wizard.getPageAt(p);
    }
    final StoragePage page = storage;
    EventQueue.invokeAndWait(new Runnable()
    {
      public void run()
      {
        wizard.selectPage(page, false);
      }
    });
    // the page's tree takes the focus (and selects its first item), then the user picks a folder
    for (int i = 0; i < 50 && !page.m_tree.hasFocus(); i++)
      Thread.sleep(100);
    EventQueue.invokeAndWait(new Runnable()
    {
      public void run()
      {
        page.m_tree.getSelection().selectItem(folder(page.m_tree.getRoot(), "oracle_sysman_tablespaces"));
      }
    });
    // Create: the property sheet of a new tablespace, a modal dialog
    EventQueue.invokeLater(new Runnable()
    {
      public void run()
      {
        page.actionPerformed(new ActionEvent(page.m_addButton, ActionEvent.ACTION_PERFORMED, "create"));
      }
    });
    Window dialog = null;
    for (int i = 0; i < 100 && dialog == null; i++)
    {
      Thread.sleep(100);
      for (Window w : Window.getWindows())
        if (w.isShowing() && find(w, DBCAVtoPropertySheet.class, null) != null)
          dialog = w;
    }
    assertNotNull("the create dialog shows", dialog);
    final VtxQuotedTextField name = (VtxQuotedTextField) find(dialog, VtxQuotedTextField.class, null);
    final PushButton ok = (PushButton) find(dialog, PushButton.class, "OK");
    EventQueue.invokeAndWait(new Runnable()
    {
      public void run()
      {
        // the user types the name and leaves the field for OK
        ((javax.swing.text.JTextComponent) find(name, javax.swing.text.JTextComponent.class, null)).replaceSelection("APPS");
        for (FocusListener l : name.getFocusListeners())
          l.focusLost(new FocusEvent(name, FocusEvent.FOCUS_LOST));
        ok.simulatePush();
      }
    });
    for (int i = 0; i < 100 && dialog.isShowing(); i++)
      Thread.sleep(100);
    assertFalse("the dialog closes", dialog.isShowing());
    assertNotNull(host.getStorageAtributes().getAttribute(StorageAttributes.TABLESPACE, "APPS"));
    final StringBuffer shown = new StringBuffer();
    EventQueue.invokeAndWait(new Runnable()
    {
      public void run()
      {
        DTreeItem tablespaces = folder(page.m_tree.getRoot(), "oracle_sysman_tablespaces");
        tablespaces.setExpanded(true);
        for (int i = 0; i < tablespaces.getItemCount(); i++)
          shown.append(((TreeItem) tablespaces.getItem(i)).getID()).append(' ');
      }
    });
    assertTrue(shown.toString(), shown.toString().startsWith("APPS "));

    // Delete the new tablespace: the page asks first
    EventQueue.invokeAndWait(new Runnable()
    {
      public void run()
      {
        page.m_tree.requestFocus();
      }
    });
    for (int i = 0; i < 50 && !page.m_tree.hasFocus(); i++)
      Thread.sleep(100);
    EventQueue.invokeAndWait(new Runnable()
    {
      public void run()
      {
        page.m_tree.getSelection().selectItem(folder(page.m_tree.getRoot(), "oracle_sysman_tablespaces").getItem(0));
      }
    });
    EventQueue.invokeLater(new Runnable()
    {
      public void run()
      {
        page.actionPerformed(new ActionEvent(page.m_removeButton, ActionEvent.ACTION_PERFORMED, "delete"));
      }
    });
    Window question = null;
    for (int i = 0; i < 50 && question == null; i++)
    {
      Thread.sleep(100);
      for (Window w : Window.getWindows())
        if (w.isShowing() && w instanceof Alert)
          question = w;
    }
    assertNotNull("the page asks", question);
    final PushButton yes = (PushButton) find(question, PushButton.class, UIManager.getString("OptionPane.yesButtonText"));
    EventQueue.invokeAndWait(new Runnable()
    {
      public void run()
      {
        yes.simulatePush();
      }
    });
    for (int i = 0; i < 50 && host.getStorageAtributes().getAttribute(StorageAttributes.TABLESPACE, "APPS") != null; i++)
      Thread.sleep(100);
    assertNull(host.getStorageAtributes().getAttribute(StorageAttributes.TABLESPACE, "APPS"));
  }

  /**
   * A datafile of the template edited on the storage page (the user picks it, types its new name and
   * size, Next), then Finish: the database is created with the file as edited.
   */
  @Test
  public void storagePageEditsADatafile() throws Exception
  {
    final Wizard wizard = openWizard();
    File home = new File(System.getProperty("ORACLE_HOME"));
    System.setProperty("oracle.sysman.assistants.oratab", new File(home, "oratab").getPath());
    oracle.sysman.assistants.SqlPlusStandIn.install(home);
    for (String script : new String[] {"rdbms/admin/catalog.sql", "rdbms/admin/catblock.sql", "rdbms/admin/catproc.sql",
                                       "rdbms/admin/catoctk.sql", "rdbms/admin/owminst.plb", "sqlplus/admin/pupbld.sql", "sqlplus/admin/help/hlpbld.sql"})
    {
      new File(home, script).getParentFile().mkdirs();
      Files.write(new File(home, script).toPath(), script.endsWith("catalog.sql")
                  ? "CREATE TABLE DBA_USERS (USERNAME VARCHAR2(30), ACCOUNT_STATUS VARCHAR2(32));\n".getBytes() : new byte[0]);
    }
    walk(wizard, StoragePage.class, "orcl");
    final StoragePage page = (StoragePage) wizard.getSelectedPage();
    for (int i = 0; i < 50 && !page.m_tree.hasFocus(); i++)
      Thread.sleep(100);
    EventQueue.invokeAndWait(new Runnable()
    {
      public void run()
      {
        DTreeItem files = folder(page.m_tree.getRoot(), "oracle_sysman_datafiles");
        files.setExpanded(true);
        for (int i = 0; i < files.getItemCount(); i++)
          if (((TreeItem) files.getItem(i)).getID().endsWith("/users01.dbf"))
            page.m_tree.getSelection().selectItem(files.getItem(i));
      }
    });
    Thread.sleep(500);
    final java.util.List<Component> fields = new java.util.ArrayList<Component>();
    collect(frame, oracle.ewt.lwAWT.lwText.LWTextComponent.class, fields);
    EventQueue.invokeAndWait(new Runnable()
    {
      public void run()
      {
        // the user types over the name and the size, leaving each field
        for (Component f : fields)
        {
          javax.swing.text.JTextComponent text = (javax.swing.text.JTextComponent) find((Container) f, javax.swing.text.JTextComponent.class, null);
          String now = text.getText();
          if ((now.endsWith("/users01.dbf") || now.equals("5")) && f.isEnabled())
          {
            text.selectAll();
            text.replaceSelection(now.equals("5") ? "7" : now.replace("users01.dbf", "users_big.dbf"));
            for (FocusListener l : f.getFocusListeners())
              l.focusLost(new FocusEvent(f, FocusEvent.FOCUS_LOST));
          }
        }
      }
    });
    next();
    assertTrue(String.valueOf(wizard.getSelectedPage()), wizard.getSelectedPage() instanceof CreationOptionPage);
    final Window completion = finish();
    assertNotNull("the creation completes", completion);
    String sql = new String(Files.readAllBytes(new File(home, "sqlplus.log").toPath()));
    assertTrue(sql, sql.contains("CREATE TABLESPACE \"USERS\" DATAFILE '" + System.getProperty("ORACLE_BASE")
                                 + "/oradata/orcl/users_big.dbf' SIZE 7M REUSE"));
    EventQueue.invokeAndWait(new Runnable()
    {
      public void run()
      {
        completion.dispose(); // the program ends with its dialog
      }
    });
    for (int i = 0; i < 100 && exits == 0; i++)
      Thread.sleep(100);
  }

  /** Shows the page of the wizard of that class (once the pages are made), as Next and Back do. */
  private static <T> T show(final Wizard wizard, Class<T> cls) throws Exception
  {
    T found = null;
    for (int i = 0; i < 100 && found == null; i++)
    {
      Thread.sleep(100);
      for (int p = 0; p < wizard.getPageCount(); p++)
        if (cls.isInstance(wizard.getPageAt(p)))
          found = cls.cast(wizard.getPageAt(p));
    }
    final Object page = found;
    EventQueue.invokeAndWait(new Runnable()
    {
      public void run()
      {
        wizard.selectPage((oracle.ewt.wizard.WizardPage) page, false);
      }
    });
    return found;
  }

  /**
   * The memory page, shown with the sga_target of a template with its own SGA (customSGA), in bytes
   * beyond an int, shows it in MB and keeps it, whatever this machine's memory.
   */
  @Test
  public void memoryPageKeepsTheTemplatesSgaTarget() throws Exception
  {
    Wizard wizard = openWizard();
    File template = new File(System.getProperty("ORACLE_HOME"), "assistants/dbca/templates/New_Database.dbt");
    Files.write(template.toPath(), new String(Files.readAllBytes(template.toPath())).replace("<customSGA>false", "<customSGA>true")
      .replace("name=\"sga_target\" value=\"160\" unit=\"MB\"", "name=\"sga_target\" value=\"9663676416\"").getBytes());
    host.getTemplateManager().setCurrentTemplateFile("New_Database.dbt");
    assertTrue(host.getTemplateManager().loadCurrentTemplate(host));
    show(wizard, InitParametersPage.class);
    Thread.sleep(500);
    assertEquals("9216 M Bytes", sgaField());
    oracle.sysman.assistants.util.attributes.DBParameter sga = host.getInitParamAttributes().getDBParameter("sga_target");
    assertTrue(sga.isInclude());
    assertEquals("in MB", 4, sga.getUnit());
    assertEquals(9216, sga.getIntValue());
  }

  /** What the memory page's SGA Size shows: the field that its label names, and its unit (the choice after its box). */
  private String sgaField()
  {
    java.util.List<Component> labels = new java.util.ArrayList<Component>();
    collect(frame, oracle.ewt.lwAWT.LWLabel.class, labels);
    for (Component l : labels)
      if ("SGA Size".equals(((oracle.ewt.lwAWT.LWLabel) l).getText()))
      {
        Component field = ((oracle.ewt.lwAWT.LWLabel) l).getLabelFor();
        Component box = javax.swing.SwingUtilities.getAncestorOfClass(oracle.sysman.assistants.util.SpinnerEditBox.class, field);
        java.util.List<Component> around = java.util.Arrays.asList(box.getParent().getComponents());
        return ((javax.swing.text.JTextComponent) field).getText() + " "
          + ((oracle.ewt.lwAWT.LWChoice) around.get(around.indexOf(box) + 2)).getSelectedItem();
      }
    return null;
  }

  private static javax.swing.AbstractButton button(Container c, String text)
  {
    for (Component k : c.getComponents())
    {
      if (k instanceof javax.swing.AbstractButton && text.equals(((javax.swing.AbstractButton) k).getText()))
        return (javax.swing.AbstractButton) k;
      javax.swing.AbstractButton found = (k instanceof Container) ? button((Container) k, text) : null;
      if (found != null)
        return found;
    }
    return null;
  }

  /** The user's click on the radio button or push button of that text. */
  private void click(final String text) throws Exception
  {
    final javax.swing.AbstractButton b = button(frame, text);
    final PushButton push = (PushButton) find(frame, PushButton.class, text);
    assertTrue(text, b != null || push != null);
    EventQueue.invokeAndWait(new Runnable()
    {
      public void run()
      {
        if (b != null)
          b.doClick();
        else
          push.simulatePush();
      }
    });
  }

  /**
   * Manage Templates, Delete (the user turns the delete radio button on): Next leads to the templates,
   * a template row is picked with the mouse, Finish deletes it.
   */
  @Test
  public void managingTemplatesDeletesATemplate() throws Exception
  {
    final Wizard wizard = openWizard();
    File templates = new File(System.getProperty("ORACLE_HOME"), "assistants/dbca/templates");
    Files.write(new File(templates, "Other.dbt").toPath(), new String(Files.readAllBytes(new File(templates, "New_Database.dbt")
      .toPath())).replace("name=\"New Database\"", "name=\"Other\"").getBytes());
    click("Next >");
    click("Manage Templates");
    click("Next >");
    assertTrue(String.valueOf(wizard.getSelectedPage()), wizard.getSelectedPage() instanceof TemplateMgmtPage);
    click("Delete a database template");
    click("Next >");
    assertTrue(String.valueOf(wizard.getSelectedPage()), wizard.getSelectedPage() instanceof TemplatesPage);
    final oracle.ewt.grid.Grid grid = ((oracle.ewt.table.SpreadTable) find(frame, oracle.ewt.table.SpreadTable.class, null)).getGrid();
    EventQueue.invokeAndWait(new Runnable()
    {
      public void run()
      {
        java.awt.Rectangle r = grid.getCellBounds(1, 0);
        grid.dispatchEvent(new java.awt.event.MouseEvent(grid, java.awt.event.MouseEvent.MOUSE_PRESSED, 0, 0,
                                                         r.x + 2, r.y + 2, 1, false));
      }
    });
    EventQueue.invokeLater(new Runnable()
    {
      public void run()
      {
        ((PushButton) find(frame, PushButton.class, "Finish")).simulatePush();
      }
    });
    File template = new File(templates, "New_Database.dbt");
    // OK to the summary, Yes to the question; the completion message names the template, Yes goes on
    // with the wizard (on the template left)
    String done = null;
    for (int i = 0; i < 100 && done == null; i++)
    {
      Thread.sleep(100);
      for (final Window w : Window.getWindows())
      {
        final PushButton ok = (PushButton) (w.isShowing() && w != frame ? find(w, PushButton.class, "OK") : null);
        final String text = (w.isShowing() && w instanceof Alert) ? ((oracle.ewt.multiLineLabel.MultiLineLabel)
          find(w, oracle.ewt.multiLineLabel.MultiLineLabel.class, null)).getText() : null;
        if (text != null && text.contains("completed"))
          done = text;
        if (ok != null || text != null)
          EventQueue.invokeAndWait(new Runnable()
          {
            public void run()
            {
              ((PushButton) find(w, PushButton.class, text != null ? "Yes" : "OK")).simulatePush();
            }
          });
      }
    }
    assertNotNull("the completion message shows", done);
    assertFalse(template.exists());
    assertTrue(done, done.contains("\"New Database\" deletion completed"));
  }
  /** Runs Dbca -silent with the arguments (the oratab and homes of the test) in a process. */
  private static void silentDbca(File home, File oratab, String... args) throws Exception
  {
    java.util.List<String> cmd = new java.util.ArrayList<String>(java.util.Arrays.asList(
      System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
      "-Doracle.sysman.assistants.oratab=" + oratab, "-DORACLE_HOME=" + home, "-DORACLE_BASE=" + new File(home, "base"),
      "oracle.sysman.assistants.dbca.Dbca", "-silent"));
    cmd.addAll(java.util.Arrays.asList(args));
    ProcessBuilder pb = new ProcessBuilder(cmd);
    oracle.sysman.assistants.SqlPlusStandIn.environment(pb.environment(), null);
    pb.redirectErrorStream(true);
    pb.redirectOutput(new File(home, "dbca.out"));
    assertEquals(0, pb.start().waitFor());
  }

  /**
   * A template with datafiles (made with -createCloneTemplate from an open database orcl holding a
   * table): the wizard creates a database from it, Create a Database, the template, the names and
   * passwords, the memory page showing the SGA in MB (Typical, this machine's; Custom keeps it), on to Finish.
   */
  @Test
  public void createsADatabaseFromATemplateWithDatafiles() throws Exception
  {
    final Wizard wizard = openWizard();
    File home = new File(System.getProperty("ORACLE_HOME"));
    File base = new File(System.getProperty("ORACLE_BASE"));
    File oratab = new File(home, "oratab");
    System.setProperty("oracle.sysman.assistants.oratab", oratab.getPath());
    oracle.sysman.assistants.SqlPlusStandIn.install(home);
    File data = new File(base, "oradata/orcl");
    data.mkdirs();
    for (String name : new String[] {"system01.dbf", "undotbs01.dbf", "users01.dbf", "temp01.dbf"})
      Files.write(new File(data, name).toPath(), ("blocks of " + name).getBytes());
    File dictionary = new File(home, "orcl10.sql");
    Files.write(dictionary.toPath(), (new String(getClass().getResourceAsStream("/oracle/sysman/assistants/dbca/orcl10.sql").readAllBytes())
      .replace("{BASE}", base.getPath()) + "CREATE TABLE ITEMS (NAME VARCHAR2(20));\nINSERT INTO ITEMS VALUES ('bolt');\n").getBytes());
    new File(home, "dbs").mkdirs();
    Files.write(new File(home, "dbs/initorcl.ora").toPath(), ("db_name=orcl\ndb_block_size=8K\ncompatible=10.2.0.1.0\n"
      + "undo_management=AUTO\nundo_tablespace=UNDOTBS1\ncontrol_files=(" + data + "/control01.ctl)\nsga_target=7538212864\n").getBytes());
    oracle.sysman.assistants.SqlPlusStandIn.run(home, null, "orcl", "connect / as sysdba\nstartup nomount\ncreate database orcl;\n@" + dictionary);
    Files.write(oratab.toPath(), ("orcl:" + home + ":N\n").getBytes());
    silentDbca(home, oratab, "-createCloneTemplate", "-sourceSID", "orcl", "-templateName", "seed", "-sysDBAUserName", "sys",
               "-sysDBAPassword", "change_on_install", "-useRMAN", "false");
    String sga = walk(wizard, CreationOptionPage.class, "copyw");
    assertTrue(String.valueOf(wizard.getSelectedPage()), wizard.getSelectedPage() instanceof CreationOptionPage);
    // a clone template opens in Typical: the page shows this machine's sizing in MB
    assertTrue(String.valueOf(sga), sga != null && sga.matches("\\d+ M Bytes"));
    Window completion = finish();
    assertNotNull("the creation completes", completion);
    assertTrue(new String(Files.readAllBytes(oratab.toPath())).contains("copyw:" + home));
    assertEquals("open", new String(Files.readAllBytes(new File(home, "dbs/.state_copyw").toPath())).split("\n")[0]);
    assertEquals("blocks of users01.dbf", new String(Files.readAllBytes(new File(base, "oradata/copyw/users01.dbf").toPath())));
    String rows = oracle.sysman.assistants.SqlPlusStandIn.run(home, null, "copyw", "connect system/change_on_install\n"
                                                               + "set heading off feedback off\nselect name from items;");
    assertEquals("the copy holds the source's data", "bolt", rows.trim());
    assertEquals("the database's sga_target: the page's, which Custom keeps", String.valueOf(Long.parseLong(sga.split(" ")[0]) << 20),
      oracle.sysman.assistants.SqlPlusStandIn.run(home, null, "copyw", "connect / as sysdba\n"
      + "set heading off feedback off\nselect value from v$parameter where name = 'sga_target';").trim());
    final Window dialog = completion;
    EventQueue.invokeAndWait(new Runnable()
    {
      public void run()
      {
        dialog.dispose();
      }
    });
    for (int i = 0; i < 100 && exits == 0; i++)
      Thread.sleep(100);
    assertEquals("the program ends with its dialog", 1, exits);
  }

  /**
   * Create a Database, then Next through the pages up to the page of that class: the template "seed" picked
   * when listed, the database's name and the passwords typed, each question answered with its first button
   * (OK, Yes), Custom on the memory page. Gives what the memory page's SGA showed.
   */
  private String walk(final Wizard wizard, Class<?> last, final String name) throws Exception
  {
    click("Next >");
    String sga = null;
    for (int step = 0; step < 20; step++)
    {
      Thread.sleep(500);
      answer(null);
      final Object page = wizard.getSelectedPage();
      if (last.isInstance(page))
        break;
      final java.util.List<Component> fields = new java.util.ArrayList<Component>();
      collect(frame, oracle.ewt.lwAWT.lwText.LWTextComponent.class, fields);
      if (page instanceof TemplatesPage)
      {
        final oracle.ewt.grid.Grid grid = ((oracle.ewt.table.SpreadTable) find(frame, oracle.ewt.table.SpreadTable.class, null)).getGrid();
        for (int r = 0; r < grid.getRowCount(); r++)
          if ("seed".equals(String.valueOf(grid.getDataSource().getData(1, r))))
          {
            final java.awt.Rectangle c = grid.getCellBounds(1, r);
            EventQueue.invokeAndWait(new Runnable()
            {
              public void run()
              {
                grid.dispatchEvent(new java.awt.event.MouseEvent(grid, java.awt.event.MouseEvent.MOUSE_PRESSED, 0, 0, c.x + 2, c.y + 2, 1, false));
              }
            });
          }
      }
      if (page instanceof InitParametersPage)
      {
        sga = sgaField();
        click("Custom");
      }
      EventQueue.invokeAndWait(new Runnable()
      {
        public void run()
        {
          // the user types the database's name, and the passwords (each field of the page)
          for (Component f : page instanceof DatabaseNamePage ? fields.subList(0, 1) : page instanceof ServiceCredentialsPage ? fields
                 : new java.util.ArrayList<Component>())
            ((javax.swing.text.JTextComponent) find((Container) f, javax.swing.text.JTextComponent.class, null))
              .replaceSelection(page instanceof DatabaseNamePage ? name : "change_on_install");
        }
      });
      EventQueue.invokeLater(new Runnable()
      {
        public void run()
        {
          ((PushButton) find(frame, PushButton.class, "Next >")).simulatePush();
        }
      });
    }
    return sga;
  }

  /** Finish, OK to the summary: the creation runs; gives its completion dialog (null when it shows none). */
  private Window finish() throws Exception
  {
    // the completion dialog, as it closes, ends the program (System.exit): the test's JVM goes on
    System.setSecurityManager(new SecurityManager()
    {
      public void checkPermission(java.security.Permission p)
      {
      }

      public void checkExit(int status)
      {
        exits++;
        throw new SecurityException("the program's exit " + status);
      }
    });
    EventQueue.invokeLater(new Runnable()
    {
      public void run()
      {
        ((PushButton) find(frame, PushButton.class, "Finish")).simulatePush();
      }
    });
    // OK to the summary; the creation runs to its completion dialog
    Window completion = null;
    for (int t = 0; t < 240 && completion == null; t++)
    {
      Thread.sleep(500);
      answer("OK");
      for (Window w : Window.getWindows())
        if (w.isShowing() && w instanceof CompletionDialog)
          completion = w;
    }
    return completion;
  }

  /** The SID the user types on the names page stays when the global database name is edited afterwards. */
  @Test
  public void namePageKeepsTheSidTheUserTyped() throws Exception
  {
    Wizard wizard = openWizard();
    host.getTemplateManager().setCurrentTemplateFile("New_Database.dbt");
    assertTrue(host.getTemplateManager().loadCurrentTemplate(host));
    show(wizard, DatabaseNamePage.class);
    Thread.sleep(500);
    final java.util.List<Component> fields = new java.util.ArrayList<Component>();
    collect(frame, oracle.ewt.lwAWT.lwText.LWTextComponent.class, fields);
    final javax.swing.text.JTextComponent name = (javax.swing.text.JTextComponent) find((Container) fields.get(0), javax.swing.text.JTextComponent.class, null);
    final javax.swing.text.JTextComponent sid = (javax.swing.text.JTextComponent) find((Container) fields.get(1), javax.swing.text.JTextComponent.class, null);
    EventQueue.invokeAndWait(new Runnable()
    {
      public void run()
      {
        // the user types the SID, then the name
        sid.selectAll();
        sid.replaceSelection("mysid");
        name.selectAll();
        name.replaceSelection("sales.example.com");
      }
    });
    assertEquals("mysid", sid.getText());
  }

  /** The shared server settings (the connection page's dialog) keep the dispatchers' pool as they read and save it. */
  @Test
  public void sharedServerSettingsKeepTheDispatchersPool() throws Exception
  {
    openWizard();
    host.getTemplateManager().setCurrentTemplateFile("New_Database.dbt");
    assertTrue(host.getTemplateManager().loadCurrentTemplate(host));
    oracle.sysman.assistants.util.attributes.DBParameter dispatchers = host.getInitParamAttributes().getDBParameter("dispatchers");
    for (String pool : new String[] {"(pool=true)", "(pool=(in=5))"})
    {
      dispatchers.setValue("(protocol=TCP)(disp=2)" + pool);
      dispatchers.setInclude(true);
      new MtsAttributes(host).save();
      assertEquals("(protocol=TCP)(disp=2)" + pool, dispatchers.getStringValue());
    }
  }

  /**
   * The memory page's Parameter File tab (a database on raw devices): the initialization parameter
   * file picked and its name cleared, Next tells the user and stays on the page.
   */
  @Test
  public void parameterFileTabWantsAnInitFileName() throws Exception
  {
    final Wizard wizard = openWizard();
    host.getTemplateManager().setCurrentTemplateFile("New_Database.dbt");
    assertTrue(host.getTemplateManager().loadCurrentTemplate(host));
    host.setUseRawDevices(true); // the tab shows for a database on raw devices
    show(wizard, InitParametersPage.class);
    Thread.sleep(500);
    final javax.swing.JTabbedPane tabs = (javax.swing.JTabbedPane) find(frame, javax.swing.JTabbedPane.class, null);
    EventQueue.invokeAndWait(new Runnable()
    {
      public void run()
      {
        tabs.setSelectedIndex(tabs.indexOfTab("Parameter File"));
      }
    });
    click("Create initialization parameter file (IFILE)");
    final java.util.List<Component> fields = new java.util.ArrayList<Component>();
    collect((Container) tabs.getSelectedComponent(), oracle.ewt.lwAWT.lwText.LWTextField.class, fields);
    final javax.swing.text.JTextComponent init = (javax.swing.text.JTextComponent) find((Container) fields.get(1),
      javax.swing.text.JTextComponent.class, null);
    EventQueue.invokeAndWait(new Runnable()
    {
      public void run()
      {
        init.selectAll();
        init.replaceSelection("");
      }
    });
    EventQueue.invokeLater(new Runnable()
    {
      public void run()
      {
        ((PushButton) find(frame, PushButton.class, "Next >")).simulatePush();
      }
    });
    String told = null;
    for (int i = 0; i < 50 && told == null; i++)
    {
      Thread.sleep(100);
      for (Window w : Window.getWindows())
        if (w.isShowing() && w instanceof Alert)
          told = ((oracle.ewt.multiLineLabel.MultiLineLabel) find(w, oracle.ewt.multiLineLabel.MultiLineLabel.class, null)).getText();
    }
    answer("OK");
    Thread.sleep(500);
    assertTrue(String.valueOf(told), told != null && told.contains("Initialization Parameter Filename"));
    assertTrue(String.valueOf(wizard.getSelectedPage()), wizard.getSelectedPage() instanceof InitParametersPage);
  }

  /**
   * Adding an instance of the cluster database orcl (instance orcl1 on node1, a service) on node2: the
   * first Next is refused, node1 having no virtual IP; the user configures it and presses Next again:
   * the new instance joins the database's service.
   */
  @Test
  public void addInstancePageAddsTheInstanceAfterARefusedNext() throws Exception
  {
    File registry = File.createTempFile("ocr", ".properties");
    Files.write(registry.toPath(), "crs.activeversion=10.2.0.1.0\n".getBytes());
    System.setProperty("oracle.ops.mgmt.cluster.nodes", "node1,node2");
    System.setProperty("oracle.ops.mgmt.cluster.nodeHost", "localhost");
    System.setProperty("oracle.ops.mgmt.cluster.localNode", "node1");
    System.setProperty("oracle.ops.mgmt.cluster.registry", registry.getPath());
    Wizard wizard = openWizard();
    oracle.sysman.assistants.util.attributes.CommonOPSAttributes ops = host.getCommonAttributes().getOPSAttributes();
    host.getCommonAttributes().setGDBName("orcl");
    host.getCommonAttributes().setDBUniqueName("orcl");
    ops.setNodeNames(new String[] {"node1"});
    ops.setAvailableNodeNames(new String[] {"node2"});
    ops.setInstanceNames(new String[] {"orcl1"});
    ops.setLocalInstanceName("orcl1");
    ops.setClustdbUtils(new oracle.sysman.assistants.util.ClusterDatabaseUtils("orcl", host.getClusterUtils()));
    oracle.sysman.assistants.util.ha.HAService service = new oracle.sysman.assistants.util.ha.HAService("sales", "orcl", new String[] {"orcl1"});
    host.setServices("orcl", new oracle.sysman.assistants.util.ha.HAService[] {service});
    show(wizard, OPSInstanceAddPage.class);
    Thread.sleep(500);
    next();
    assertTrue(String.valueOf(wizard.getSelectedPage()), wizard.getSelectedPage() instanceof OPSInstanceAddPage);
    Files.write(registry.toPath(), "crs.activeversion=10.2.0.1.0\nnodeapps.node1.vip=127.0.0.11/127.0.0.11/255.255.255.0/eth0\n".getBytes());
    next();
    assertEquals("orcl2", ops.getModifiedInstanceName());
    assertTrue(java.util.Arrays.asList(service.getDBInstances()).toString(), java.util.Arrays.asList(service.getDBInstances()).contains("orcl2"));
  }

  /** The wizard on the two-node cluster of this machine (its pages for cluster databases made). */
  private Wizard openClusterWizard() throws Exception
  {
    File registry = File.createTempFile("ocr", ".properties");
    Files.write(registry.toPath(), "crs.activeversion=10.2.0.1.0\n".getBytes());
    System.setProperty("oracle.ops.mgmt.cluster.nodes", "node1,node2");
    System.setProperty("oracle.ops.mgmt.cluster.nodeHost", "localhost");
    System.setProperty("oracle.ops.mgmt.cluster.localNode", "node1");
    System.setProperty("oracle.ops.mgmt.cluster.registry", registry.getPath());
    return openWizard();
  }

  /** The add instance page's node list: the user picks another node, then deselects it (a control click). */
  @Test
  public void addInstancePageTakesOneNode() throws Exception
  {
    Wizard wizard = openClusterWizard();
    final oracle.sysman.assistants.util.attributes.CommonOPSAttributes ops = host.getCommonAttributes().getOPSAttributes();
    ops.setAvailableNodeNames(new String[] {"node2", "node3"});
    ops.setInstanceNames(new String[] {"orcl1"});
    show(wizard, OPSInstanceAddPage.class);
    Thread.sleep(500);
    final java.util.List<Component> lists = new java.util.ArrayList<Component>();
    collect(frame, javax.swing.JList.class, lists);
    final javax.swing.JList list = (javax.swing.JList) lists.get(0);
    EventQueue.invokeAndWait(new Runnable()
    {
      public void run()
      {
        list.addSelectionInterval(1, 1);
      }
    });
    assertEquals("node3", ops.getModifiedNodeName());
    EventQueue.invokeAndWait(new Runnable()
    {
      public void run()
      {
        list.removeSelectionInterval(1, 1);
      }
    });
    assertNull(ops.getModifiedNodeName());
  }

  /**
   * Deleting a cluster database as a user who gives the SYSDBA password (not of the OS DBA group): Next
   * sets the deletion's context as for the group's members (the database not in a directory).
   */
  @Test
  public void databaseListPageSetsTheDeletionForAPasswordUser() throws Exception
  {
    Wizard wizard = openClusterWizard();
    oracle.sysman.assistants.SqlPlusStandIn.install(new File(System.getProperty("ORACLE_HOME")));
    host.setModes(oracle.sysman.assistants.dbca.backend.Host.DELETE_DATABASE_MODE);
    host.getCommonAttributes().getOPSAttributes().setLocalInstanceName("orcl1");
    host.getCommonAttributes().setSID("orcl1");
    final DatabaseListPage page = show(wizard, DatabaseListPage.class);
    Thread.sleep(500);
    final java.util.List<Component> fields = new java.util.ArrayList<Component>();
    collect(frame, javax.swing.text.JTextComponent.class, fields);
    final boolean[] valid = new boolean[1];
    EventQueue.invokeAndWait(new Runnable()
    {
      public void run()
      {
        ((javax.swing.text.JTextComponent) fields.get(0)).setText("sys");
        ((javax.swing.text.JTextComponent) fields.get(1)).setText("secret");
        valid[0] = page.validate();
      }
    });
    assertTrue(valid[0]);
    assertEquals(1, host.getContextOperation());
    assertTrue(host.isConfigureOLSOID());
  }

  /** Next, each message it shows answered with OK. */
  private void next() throws Exception
  {
    EventQueue.invokeLater(new Runnable()
    {
      public void run()
      {
        ((PushButton) find(frame, PushButton.class, "Next >")).simulatePush();
      }
    });
    for (int i = 0; i < 20; i++)
    {
      Thread.sleep(200);
      answer("OK");
    }
  }

  /** The times the program ended (System.exit) while the test kept its JVM. */
  private volatile int exits;

  /** Pushes the button (the first, when null) of each window the wizard shows over its frame. */
  private void answer(String label) throws Exception
  {
    for (Window w : Window.getWindows())
    {
      final PushButton b = (PushButton) (w.isShowing() && w != frame && !(w instanceof CompletionDialog)
                                         ? find(w, PushButton.class, label) : null);
      if (b != null)
        EventQueue.invokeLater(new Runnable()
        {
          public void run()
          {
            b.simulatePush();
          }
        });
    }
  }

  private static void collect(Container c, Class cls, java.util.List<Component> into)
  {
    for (Component k : c.getComponents())
    {
      if (cls.isInstance(k) && k.isShowing())
        into.add(k);
      if (k instanceof Container)
        collect((Container) k, cls, into);
    }
  }
}
