package oracle.sysman.vt.console.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import oracle.bali.kodiak.CodeEditor;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWList;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMultiColumnWidget;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandEvent;
import oracle.sysman.emSDK.client.guiComponent.menu.MenuFactoryAdapter;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupCommandMenu;
import oracle.sysman.emSDK.client.guiComponent.selection.Selection;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.vto.VtoCommand;
import oracle.sysman.vto.VtoCreateOptionsDialog;
import oracle.sysman.vto.VtoDBDynamicWizard;
import oracle.sysman.vto.VtoEnableRoleDialog;
import oracle.sysman.vto.VtoObjectDDLDialog;
import oracle.sysman.vto.VtoObjectReportDialog;
import oracle.sysman.vto.VtoPropertySheet;
import oracle.sysman.vto.vtog.VtogCreateObjListDialog;
import oracle.sysman.vto.vtog.VtogDatafileGenPage;
import oracle.sysman.vto.vtog.VtogTablespaceGenPage;
import oracle.sysman.vto.vtoi.VtoiResourceGroupGenPage;
import oracle.sysman.vto.vtoi.VtoiResourcePlanScheduleGenPage;
import oracle.sysman.vtaGallery.dbConnect.VtaDbConnectDialog;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeDatabaseNode;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.ewt.toolBar.ToolBarButton;
import oracle.ewt.button.PushButton;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.grid.Grid;
import java.awt.event.MouseEvent;
import oracle.sysman.vto.vtoi.VtoiResourcePlanGenPage;
import oracle.sysman.vtx.VtxQuotedTextField;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The console started as its README says, connected to a database of the driver stand-in's engine
 * (H2, which has no data dictionary: the test gives it the few views its jobs read), and the jobs
 * of its navigator's commands: storage and instance commands, the generic object tools.
 * Needs a display (xvfb-run).
 */
public class ConsoleTest
{
    private static ConsoleComponent m_console;
    private static String m_home;

    @BeforeClass
    public static void startConsole() throws Exception
    {
        Assume.assumeFalse("needs a display", GraphicsEnvironment.isHeadless());
        File home = Files.createTempDirectory("console").toFile();
        File config = new File(home, "sysman/config");
        config.mkdirs();
        String[] files = { "ClientConfig.properties", "OEMClient.properties", "omsconfig.properties", "emoms.properties" };
        for (int i = 0; i < files.length; i++)
            new FileWriter(new File(config, files[i])).close();
        m_home = System.getProperty("ORACLE_HOME");
        System.setProperty("ORACLE_HOME", home.getPath());
        Class.forName("oracle.jdbc.driver.OracleDriver");
        Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:CONSOLETEST", "system", "manager");
        Statement s = c.createStatement();
        // the sessions the Sessions folder lists (no V$INSTANCE: the session takes the engine for 8.0,
        // whose sessions query has no outer joins)
        s.execute("CREATE TABLE v$session (sid NUMBER, serial# NUMBER, username VARCHAR(30))");
        s.execute("INSERT INTO v$session VALUES (42, 1187, 'SCOTT')");
        // a resource consumer group (the Resource Consumer Groups folder and the group's backend
        // read the SYS view), and the roles of the user
        s.execute("CREATE SCHEMA sys");
        // the tablespace (the folder reads DBA_TABLESPACES, its sheet the SYS view, the default
        // temporary tablespace and the datafiles)
        s.execute("CREATE TABLE sys.dba_tablespaces (tablespace_name VARCHAR(30), status VARCHAR(9), contents VARCHAR(9),"
                  + " logging VARCHAR(9), extent_management VARCHAR(10), block_size NUMBER, segment_space_management VARCHAR(6))");
        s.execute("INSERT INTO sys.dba_tablespaces VALUES ('USERS', 'ONLINE', 'PERMANENT', 'LOGGING', 'LOCAL', 8192, 'AUTO')");
        s.execute("CREATE SYNONYM dba_tablespaces FOR sys.dba_tablespaces");
        s.execute("CREATE TABLE sys.props$ (name VARCHAR(30), value$ VARCHAR(4000))");
        s.execute("CREATE TABLE sys.dba_data_files (file_name VARCHAR(513), file_id NUMBER, tablespace_name VARCHAR(30),"
                  + " bytes NUMBER, autoextensible VARCHAR(3), increment_by NUMBER, maxblocks NUMBER)");
        s.execute("CREATE TABLE v$datafile (name VARCHAR(513), status VARCHAR(7))");
        s.execute("CREATE TABLE sys.dba_free_space (tablespace_name VARCHAR(30), file_id NUMBER, bytes NUMBER)");
        s.execute("INSERT INTO sys.dba_data_files VALUES ('/u01/users01.dbf', 1, 'USERS', 104857600, 'NO', 0, 0)");
        s.execute("INSERT INTO v$datafile VALUES ('/u01/users01.dbf', 'ONLINE')");
        s.execute("INSERT INTO sys.dba_free_space VALUES ('USERS', 1, 52428800)");
        s.execute("CREATE TABLE sys.dba_rsrc_consumer_groups (consumer_group VARCHAR(30), cpu_method VARCHAR(30),"
                  + " comments VARCHAR(2000), status VARCHAR(30), mandatory VARCHAR(3))");
        s.execute("INSERT INTO sys.dba_rsrc_consumer_groups VALUES ('LOW_GROUP', 'ROUND-ROBIN', 'Batch work', 'ACTIVE', 'NO')");
        s.execute("CREATE TABLE user_role_privs (granted_role VARCHAR(30))");
        s.execute("INSERT INTO user_role_privs VALUES ('CONNECT'), ('RESOURCE'), ('DBA')");
        s.execute("CREATE TABLE session_roles (role VARCHAR(30))");
        s.execute("INSERT INTO session_roles VALUES ('RESOURCE'), ('CONNECT')");
        c.close();

        WebApplication.main(new String[] { "oracle.sysman.vt.console.app.Console",
                                           "system/manager@localhost:1521:CONSOLETEST" });
        for (int i = 0; i < 100 && m_console == null; i++)
        {
            Thread.sleep(100);
            ConsoleComponent console = (ConsoleComponent)ClientRuntime.getDefault().getResource("EMSDK_CNSL_CMPNT_RSC");
            if (console != null && console.getNavigator() != null && console.getNavigator().getTargets().length > 0)
                m_console = console;
        }
        assertNotNull("the console connected", m_console);
    }

    @AfterClass
    public static void closeConsole()
    {
        if (m_console != null)
            SwingUtilities.getWindowAncestor(m_console.getNavigator().getTree()).dispose();
        if (m_home == null)
            System.clearProperty("ORACLE_HOME");
        else
            System.setProperty("ORACLE_HOME", m_home);
    }

    /** Expands the item (on the event thread) and answers its children's labels once it has some. */
    private static List<String> expand(final DTreeItem item) throws Exception
    {
        final List<String> labels = new ArrayList<String>();
        for (int tries = 0; tries < 50 && labels.isEmpty(); tries++)
        {
            if (tries > 0)
                Thread.sleep(100);
            SwingUtilities.invokeAndWait(new Runnable()
            {
                public void run()
                {
                    item.setExpanded(true);
                    for (int i = 0; i < item.getItemCount(); i++)
                        labels.add(((TreeItem)item.getItem(i)).getLabel());
                }
            });
        }
        return labels;
    }

    private static DTreeItem child(DTreeItem parent, String label)
    {
        for (int i = 0; i < parent.getItemCount(); i++)
            if (label.equals(((TreeItem)parent.getItem(i)).getLabel()))
                return parent.getItem(i);
        return null;
    }

    private static DTreeItem tablespaces() throws Exception
    {
        return folder("Storage", "Tablespaces");
    }

    /** The folder of the database's Instance or Storage folder (area). */
    private static DTreeItem folder(String area, String label) throws Exception
    {
        DTreeItem database = m_console.getNavigator().getTree().getRoot().getItem(0);
        expand(database);
        DTreeItem parent = child(database, area);
        expand(parent);
        return child(parent, label);
    }

    /** Selects the item in the navigator, as a click does. */
    private static void select(final DTreeItem item) throws Exception
    {
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                m_console.getNavigator().getTree().getSelection().selectItem(item);
            }
        });
    }

    /** Issues the command of a navigator menu item on a thread of its own (its dialogs are modal). */
    private static Thread issue(final int commandId)
    {
        Thread command = new Thread()
        {
            public void run()
            {
                m_console.getCommandAdapter().commandIssued(new CommandEvent(this, commandId));
            }
        };
        command.start();
        return command;
    }

    @Test
    public void navigatorShowsTheInstanceAndStorageOfTheConnectedDatabase() throws Exception
    {
        assertEquals("localhost:1521:CONSOLETEST", m_console.getNavigator().getTargets()[0]);
        DTreeItem database = m_console.getNavigator().getTree().getRoot().getItem(0);
        assertEquals("[Instance, Storage]", expand(database).toString());
        List<String> storage = expand(child(database, "Storage"));
        assertTrue(storage.toString(), storage.contains("Tablespaces") && storage.contains("Datafiles")
                                       && storage.contains("Redo Log Groups"));
        assertEquals("[USERS]", expand(tablespaces()).toString());
    }

    /** The alert that shows now (waits for it), its message and its buttons. */
    private static Dialog alert() throws Exception
    {
        for (int i = 0; i < 100; i++)
        {
            for (Window w : Window.getWindows())
                if (w instanceof Dialog && w.isShowing() && ((Dialog)w).isModal())
                    return (Dialog)w;
            Thread.sleep(100);
        }
        return null;
    }

    private static void collect(Container c, Class<?> type, List<Component> found)
    {
        for (Component child : c.getComponents())
        {
            if (type.isInstance(child))
                found.add(child);
            if (child instanceof Container)
                collect((Container)child, type, found);
        }
    }

    private static void push(Dialog alert, int index)
    {
        List<Component> buttons = new ArrayList<Component>();
        collect(alert, AbstractButton.class, buttons);
        ((AbstractButton)buttons.get(index)).doClick();
    }

    /** A value the database's dictionary holds now. */
    private static String dictionary(String query) throws Exception
    {
        return dictionary("localhost:1521:CONSOLETEST", query);
    }

    /** A value the dictionary of the database of that service (the second one SYS's) holds now. */
    private static String dictionary(String service, String query) throws Exception
    {
        boolean sys = service.endsWith("ZSCHEDULE");
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@" + service, sys ? "sys" : "system", sys ? "change_on_install" : "manager");
             ResultSet r = c.createStatement().executeQuery(query))
        {
            return r.next() ? r.getString(1) : null;
        }
    }

    @Test
    public void storageCommandSendsTheTablespaceStatementToTheDatabase() throws Exception
    {
        DTreeItem users = expand(tablespaces()).isEmpty() ? null : tablespaces().getItem(0);
        assertNotNull(users);
        select(users);
        // Make Read Only (4506) on the selected tablespace: asked first, then the statement goes
        // to the database, whose dictionary reads it back
        Thread command = issue(4506);
        Dialog confirm = alert();
        assertNotNull("the command asks first", confirm);
        push(confirm, 0);
        command.join(10000);
        assertEquals("READ ONLY", dictionary("SELECT status FROM dba_tablespaces WHERE tablespace_name = 'USERS'"));
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:CONSOLETEST", "system", "manager"))
        {
            c.createStatement().execute("UPDATE dba_tablespaces SET status = 'ONLINE'");
        }

        // Add Datafile (4501) on the tablespace: the new datafile's sheet (its name typed with the
        // statement shown); its OK adds the file to the tablespace, and the Datafiles folder lists
        // it, each file with its usage bar (the "used/size" text of the folder's query, drawn magenta
        // on teal)
        expand(tablespaces());
        select(tablespaces().getItem(0));
        command = issue(4501);
        Dialog sheet = dialogWith(VtogDatafileGenPage.class);
        assertNotNull("the sheet of the new datafile", sheet);
        push(sheet, "Show SQL");
        final Component name = find((LWTextField)find(sheet, LWTextField.class).get(0), JTextComponent.class).get(0);
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                ((JTextComponent)name).setText("/u01/users02.dbf");
            }
        });
        push(sheet, "OK");
        Dialog done = alert();
        String message = ((MultiLineLabel)find(done, MultiLineLabel.class).get(0)).getText();
        push(done, 0);
        command.join(10000);
        assertEquals("Datafile was created successfully", message.replaceAll("\\s+", " ").trim());
        DTreeItem datafiles = folder("Storage", "Datafiles");
        select(datafiles);
        List<String> listed = expand(datafiles);
        assertTrue(listed.toString(), listed.contains("/u01/users02.dbf") && listed.contains("/u01/users01.dbf"));
        final Window console = SwingUtilities.getWindowAncestor(m_console.getNavigator().getTree());
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                console.toFront();
            }
        });
        int bars = 0;
        for (int i = 0; i < 50 && bars == 0; i++)
        {
            Thread.sleep(100);
            BufferedImage shown = new Robot().createScreenCapture(new Rectangle(console.getLocationOnScreen(), console.getSize()));
            for (int x = 0; x < shown.getWidth(); x++)
                for (int y = 0; y < shown.getHeight(); y++)
                    bars += shown.getRGB(x, y) == Color.magenta.getRGB() ? 1 : 0;
        }
        assertTrue("the usage bars are drawn", bars > 0);
    }

    @Test
    public void disconnectedSessionLeavesTheList() throws Exception
    {
        DTreeItem sessions = folder("Instance", "Sessions");
        assertNotNull("the Sessions folder", sessions);
        List<String> listed = expand(sessions);
        assertEquals(1, listed.size());
        assertTrue(listed.toString(), listed.get(0).trim().equals("42 - SCOTT"));
        DTreeItem scott = sessions.getItem(0);
        select(scott);
        // Disconnect Session post transaction (12501): reads the session's serial# from V$SESSION,
        // then sends ALTER SYSTEM DISCONNECT SESSION '42,1187' POST_TRANSACTION; the folder's list,
        // read again, is without it
        issue(12501);
        for (int i = 0; i < 100 && dictionary("SELECT sid FROM v$session") != null; i++)
            Thread.sleep(100);
        assertEquals(null, dictionary("SELECT sid FROM v$session"));
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                m_console.getNavigator().refresh();
            }
        });
        assertEquals("[]", expand(folder("Instance", "Sessions")).toString());
    }

    /** The session of the navigator's node of the target (on the event thread, after its refreshes). */
    private static oracle.sysman.vdb.VdbIDLSession shownSession(final String target) throws Exception
    {
        final oracle.sysman.vdb.VdbIDLSession[] shown = new oracle.sysman.vdb.VdbIDLSession[1];
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                DTreeItem root = m_console.getNavigator().getTree().getRoot();
                for (int i = 0; i < root.getItemCount(); i++)
                    if (target.equals(((VtaEmTreeDatabaseNode)root.getItem(i)).getTargetName()))
                        shown[0] = ((VtaEmTreeDatabaseNode)root.getItem(i)).getSession();
            }
        });
        return shown[0];
    }

    @Test
    public void reconnectedDatabaseTakesItsNewSession() throws Exception
    {
        // the Connect command on a shown database replaces its session
        String target = "localhost:1521:RECONNECTTEST";
        m_console.connect("system", "manager", target, "NORMAL");
        oracle.sysman.vdb.VdbIDLSession again = new oracle.sysman.vdb.VdbIDLSession(m_console.getObjectServer()
            .getManagedSession(null, new VxxTargetCredentials("system", "manager", target, "NORMAL", "en_US")));
        try
        {
            m_console.getDbSessionManager().replaceVdbSession(again, target);
            assertSame(again, shownSession(target));
        }
        finally
        {
            m_console.getDbSessionManager().removeVdbSession(target);
        }
    }

    /** The instance of the instance test, connected AS SYSDBA. */
    private static final String INSTANCE = "localhost:1521:INSTANCETEST";

    /** The selected radio button of the Configuration sheet's instance states. */
    private static String shownState(VtoPropertySheet sheet)
    {
        List<Component> general = find(sheet, oracle.sysman.vto.vtoi.VtoiDatabaseGenPage.class);
        for (String state : new String[] { "Shut Down", "Started (NOMOUNT)", "Mounted", "Open" })
            for (Component b : general.isEmpty() ? general : find((Container)general.get(0), AbstractButton.class))
                if (state.equals(((AbstractButton)b).getText()) && ((AbstractButton)b).isSelected())
                    return state;
        return null;
    }

    /**
     * Chooses the state on the sheet and applies it: OK in the shutdown dialog (Immediate) that a
     * shutdown asks; the sheet applies on the console's worker thread, taken when Apply is disabled again.
     */
    private static void applyState(VtoPropertySheet sheet, String state) throws Exception
    {
        click(button((Container)find(sheet, oracle.sysman.vto.vtoi.VtoiDatabaseGenPage.class).get(0), state));
        assertTrue(state, sheet.isModified());
        Thread apply = new Thread()
        {
            public void run()
            {
                button(m_console.getPS(), "Apply").doClick();
            }
        };
        apply.start();
        if (state.equals("Shut Down"))
            push(alert(), "OK");
        apply.join(20000);
        for (int i = 0; i < 200 && button(sheet, "Apply").isEnabled(); i++)
            Thread.sleep(100);
    }

    /** The Configuration sheet of the instance test's database, selected anew (waits for it to show the state). */
    private static VtoPropertySheet configuration(String state) throws Exception
    {
        DTreeItem root = m_console.getNavigator().getTree().getRoot();
        String label = INSTANCE + " - system AS SYSDBA";
        for (int i = 0; i < 100 && child(root, label) == null; i++)
            Thread.sleep(100);
        DTreeItem database = child(root, label);
        expand(database);
        DTreeItem instance = child(database, "Instance");
        expand(instance);
        select(instance);
        select(child(instance, "Configuration"));
        for (int i = 0; i < 100 && (m_console.getPS() == null || !state.equals(shownState(m_console.getPS()))); i++)
            Thread.sleep(100);
        return m_console.getPS();
    }

    /**
     * A new connection to the instance test's database (AS SYSDBA when asked): "refused" and the
     * error code, else "connected" and the error code of its query (0: it answers).
     */
    private static String connectError(boolean sysdba)
    {
        java.util.Properties p = new java.util.Properties();
        p.setProperty("user", "system");
        p.setProperty("password", "manager");
        if (sysdba)
            p.setProperty("internal_logon", "sysdba");
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@" + INSTANCE, p))
        {
            try (Statement s = c.createStatement())
            {
                s.executeQuery("SELECT status FROM v$instance").close();
                return "connected 0";
            }
            catch (java.sql.SQLException e)
            {
                return "connected " + e.getErrorCode();
            }
        }
        catch (java.sql.SQLException e)
        {
            return "refused " + e.getErrorCode();
        }
    }

    @Test
    public void instanceShutsDownStartsUpAndGivesItsArchiveDetails() throws Exception
    {
        // a database whose instance views the Configuration sheet reads, archiving to /u01/arch
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@" + INSTANCE, "system", "manager"))
        {
            Statement s = c.createStatement();
            s.execute("CREATE TABLE v$instance (instance_name VARCHAR(16), host_name VARCHAR(64), version VARCHAR(17),"
                      + " startup_time DATE, status VARCHAR(12), logins VARCHAR(10), archiver VARCHAR(7), log_switch_wait VARCHAR(15))");
            s.execute("INSERT INTO v$instance VALUES ('INSTANCETEST', 'localhost', '9.2.0.1.0', SYSDATE, 'OPEN', 'ALLOWED', 'STARTED', NULL)");
            s.execute("CREATE TABLE v$database (name VARCHAR(9), log_mode VARCHAR(12), open_mode VARCHAR(10), archive_change# NUMBER)");
            s.execute("INSERT INTO v$database VALUES ('INSTTEST', 'ARCHIVELOG', 'READ WRITE', 0)");
            s.execute("CREATE TABLE v$parameter2 (name VARCHAR(80), type NUMBER, value VARCHAR(512), isdefault VARCHAR(9),"
                      + " issys_modifiable VARCHAR(9), description VARCHAR(255))");
            s.execute("INSERT INTO v$parameter2 VALUES ('db_name', 2, 'INSTTEST', 'FALSE', 'FALSE', 'database name')");
            s.execute("CREATE TABLE v$parameter (name VARCHAR(80), value VARCHAR(512), isdefault VARCHAR(9))");
            s.execute("INSERT INTO v$parameter VALUES ('log_archive_dest', '/u01/arch', 'FALSE')");
            s.execute("CREATE TABLE v$log (group# NUMBER, sequence# NUMBER, status VARCHAR(16), archived VARCHAR(3))");
            s.execute("INSERT INTO v$log VALUES (1, 7, 'INACTIVE', 'YES'), (2, 8, 'CURRENT', 'NO')");
        }
        m_console.connect("system", "manager", INSTANCE, "SYSDBA");
        oracle.sysman.vdb.VdbIDLSession session = m_console.getDbSessionManager().findSessionByTarget(INSTANCE);
        List<String> states = new ArrayList<String>();
        List<String> connects = new ArrayList<String>();
        String notAvailable;
        String[] archive;
        String refusal;
        try
        {
            VtoPropertySheet sheet = configuration("Open");
            states.add(shownState(sheet));
            // Shut Down + Apply (Immediate): the sheet, the navigator's session (no real connection) and a
            // new connection (ORA-01034) see it down
            applyState(sheet, "Shut Down");
            for (int i = 0; i < 100 && !"Shut Down".equals(shownState(sheet)); i++)
                Thread.sleep(100);
            states.add(shownState(sheet));
            notAvailable = "";
            for (int i = 0; i < 50 && !notAvailable.contains("ORACLE"); i++, Thread.sleep(100))
                for (Component label : find(sheet, MultiLineLabel.class))
                    notAvailable += ((MultiLineLabel)label).getText() + ";";
            connects.add(session.isRealConnection() ? "real" : "none");
            connects.add(connectError(false));
            // AS SYSDBA a connection reaches the idle instance, whose statements answer ORA-01034
            connects.add(connectError(true));
            // the sheet selected anew reads the state
            states.add(shownState(configuration("Shut Down")));
            // the Instance menu's Startup (12508): its dialog (Open) starts the instance up, the
            // navigator's session connects again and reads the state
            Thread command = issue(12508);
            push(alert(), "OK");
            command.join(10000);
            for (int i = 0; i < 100 && !session.isRealConnection(); i++)
                Thread.sleep(100);
            connects.add(session.getDatabaseState() + " " + connectError(false));
            // Shut Down + Apply, then Open + Apply: started up open, the session connected again
            sheet = configuration("Open");
            applyState(sheet, "Shut Down");
            applyState(sheet, "Open");
            states.add(shownState(configuration("Open")));
            connects.add(session.isRealConnection() ? "real" : "none");
            connects.add(connectError(false));
            // the archive details, as the instance menu asks them
            archive = session.getArchiveDetails();
            // Startup (12508) of the open instance: its dialog (Open), then the refusal in an alert
            command = issue(12508);
            push(alert(), "OK");
            Dialog alert = null;
            for (int i = 0; i < 100 && alert == null; i++)
            {
                Thread.sleep(100);
                for (Window w : Window.getWindows())
                    if (w instanceof Dialog && w.isShowing() && !find(w, MultiLineLabel.class).isEmpty())
                        alert = (Dialog)w;
            }
            refusal = ((MultiLineLabel)find(alert, MultiLineLabel.class).get(0)).getText();
            push(alert, 0);
            command.join(10000);
        }
        finally
        {
            closeSheet();
            m_console.getDbSessionManager().removeVdbSession(INSTANCE);
        }
        assertEquals("[Open, Shut Down, Shut Down, Open]", states.toString());
        assertTrue(notAvailable, notAvailable.contains("ORACLE not available;"));
        assertEquals("[none, refused 1034, connected 1034, 3 connected 0, real, connected 0]", connects.toString());
        assertEquals("[true, true, /u01/arch, 7, 8, 8]", Arrays.asList(archive).toString());
        assertTrue(refusal, refusal.contains("ORA-01081: cannot start already-running ORACLE"));
    }

    @Test
    public void savingParametersToAFileTheUserWouldNotOverwriteAndClosedLeavesIt() throws Exception
    {
        // the instance test's database, its views made here (and dropped after) when that test has not run yet
        boolean made = false;
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@" + INSTANCE, "system", "manager");
             Statement s = c.createStatement())
        {
            s.execute("CREATE TABLE v$instance (instance_name VARCHAR(16), host_name VARCHAR(64), version VARCHAR(17),"
                      + " startup_time DATE, status VARCHAR(12), logins VARCHAR(10), archiver VARCHAR(7), log_switch_wait VARCHAR(15))");
            made = true;
            s.execute("INSERT INTO v$instance VALUES ('INSTANCETEST', 'localhost', '9.2.0.1.0', SYSDATE, 'OPEN', 'ALLOWED', 'STARTED', NULL)");
            s.execute("CREATE TABLE v$database (name VARCHAR(9), log_mode VARCHAR(12), open_mode VARCHAR(10), archive_change# NUMBER)");
            s.execute("INSERT INTO v$database VALUES ('INSTTEST', 'ARCHIVELOG', 'READ WRITE', 0)");
            s.execute("CREATE TABLE v$parameter2 (name VARCHAR(80), type NUMBER, value VARCHAR(512), isdefault VARCHAR(9),"
                      + " issys_modifiable VARCHAR(9), description VARCHAR(255))");
            s.execute("INSERT INTO v$parameter2 VALUES ('db_name', 2, 'INSTTEST', 'FALSE', 'FALSE', 'database name')");
        }
        catch (java.sql.SQLException e)
        {
            assertTrue(e.toString(), !made);
        }
        final File file = File.createTempFile("init", ".ora");
        Files.write(file.toPath(), "kept".getBytes("UTF-8"));
        m_console.connect("system", "manager", INSTANCE, "SYSDBA");
        String saved;
        try
        {
            // Save Parameters (12517) on the instance's Configuration: the existing file named, OK, No
            // to overwriting it, then the dialog's window closed: nothing is saved
            configuration("Open");
            Thread save = issue(12517);
            final Dialog dialog = dialogWith(LWTextField.class);
            type(dialog, LWTextField.class, 0, file.getPath());
            Thread ok = new Thread()
            {
                public void run()
                {
                    push(dialog, "OK");
                }
            };
            ok.start();
            Dialog overwrite = null;
            for (int i = 0; i < 100 && overwrite == null; i++, Thread.sleep(100))
                for (Window w : Window.getWindows())
                    if (w instanceof Dialog && w != dialog && w.isShowing() && ((Dialog)w).isModal())
                        overwrite = (Dialog)w;
            push(overwrite, 1);
            ok.join(10000);
            SwingUtilities.invokeAndWait(new Runnable()
            {
                public void run()
                {
                    dialog.dispatchEvent(new java.awt.event.WindowEvent(dialog, java.awt.event.WindowEvent.WINDOW_CLOSING));
                }
            });
            saved = alertText();
            save.join(10000);
        }
        finally
        {
            closeSheet();
            m_console.getDbSessionManager().removeVdbSession(INSTANCE);
            if (made)
                try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@" + INSTANCE, "system", "manager"))
                {
                    c.createStatement().execute("DROP TABLE v$instance, v$database, v$parameter2");
                }
        }
        assertEquals(null, saved);
        assertEquals("kept", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
    }

    /** The components of a type in the dialog. */
    private static List<Component> find(Container c, Class<?> type)
    {
        List<Component> found = new ArrayList<Component>();
        collect(c, type, found);
        return found;
    }

    private static void close(final Window window) throws Exception
    {
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                window.dispose();
            }
        });
    }

    @Test
    public void showObjectDDLShowsTheDefinitionOfTheSelectedObject() throws Exception
    {
        DTreeItem groups = folder("Instance", "Resource Consumer Groups");
        assertEquals("[LOW_GROUP]", expand(groups).toString());
        select(groups.getItem(0));
        // Show Object DDL (10525, the object menus of the navigator): the dialog shows the
        // statements the consumer group's backend makes of what the database holds
        Thread command = issue(VtoCommand.SHOW_OBJECT_DDL);
        Dialog dialog = alert();
        assertTrue(String.valueOf(dialog), dialog instanceof VtoObjectDDLDialog);
        String ddl = ((CodeEditor)find(dialog, CodeEditor.class).get(0)).getText();
        close(dialog);
        command.join(10000);
        assertTrue(ddl, ddl.contains("create_consumer_group(consumer_group => 'LOW_GROUP' , comment => 'Batch work' , cpu_mth => 'ROUND-ROBIN' )"));
        // the object menu of the group (as the navigator builds it) ends with Save List
        TreeItem group = (TreeItem)groups.getItem(0);
        PopupCommandMenu menu = MenuFactoryAdapter.getInstance(ClientRuntime.getDefault())
            .getMenu(new Selection[] { group.getProxy().getSelectionInfo(group) });
        assertEquals("Save List...", menu.getItemCount() == 0 ? "" : menu.getItemAt(menu.getItemCount() - 1).getLabel());
    }

    /**
     * The resource manager's dictionary that the server's packages (the driver stand-in's) keep:
     * consumer groups and their grants, plans and their directives, the instance's plan, the jobs.
     */
    private static void resourceManagerDictionary() throws Exception
    {
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:CONSOLETEST", "system", "manager");
             Statement s = c.createStatement())
        {
            s.execute("CREATE TABLE IF NOT EXISTS sys.dba_rsrc_consumer_group_privs (grantee VARCHAR(30), granted_group VARCHAR(30),"
                      + " grant_option VARCHAR(3), initial_group VARCHAR(3))");
            s.execute("CREATE TABLE IF NOT EXISTS sys.dba_users (username VARCHAR(30), initial_rsrc_consumer_group VARCHAR(30))");
            s.execute("CREATE TABLE IF NOT EXISTS sys.dba_rsrc_plans (plan VARCHAR(30), num_plan_directives NUMBER, cpu_method VARCHAR(30),"
                      + " max_active_sess_target_mth VARCHAR(30), parallel_degree_limit_mth VARCHAR(30), comments VARCHAR(2000),"
                      + " status VARCHAR(30), mandatory VARCHAR(3))");
            s.execute("CREATE TABLE IF NOT EXISTS sys.dba_rsrc_plan_directives (plan VARCHAR(30), group_or_subplan VARCHAR(30),"
                      + " type VARCHAR(14), cpu_p1 NUMBER, cpu_p2 NUMBER, cpu_p3 NUMBER, cpu_p4 NUMBER, cpu_p5 NUMBER, cpu_p6 NUMBER,"
                      + " cpu_p7 NUMBER, cpu_p8 NUMBER, parallel_degree_limit_p1 NUMBER, comments VARCHAR(2000),"
                      + " status VARCHAR(30), mandatory VARCHAR(3))");
            s.execute("CREATE TABLE IF NOT EXISTS v$parameter (name VARCHAR(64), value VARCHAR(512))");
            s.execute("CREATE TABLE IF NOT EXISTS sys.dba_jobs (job NUMBER, log_user VARCHAR(30), what VARCHAR(4000), next_date DATE,"
                      + " interval VARCHAR(200), broken VARCHAR(1))");
        }
    }

    /** The text typed into the dialog's text field (its index among them), as a user types it. */
    private static void type(Container dialog, Class<?> field, int index, final String text) throws Exception
    {
        List<Component> shown = new ArrayList<Component>();
        for (Component each : find(dialog, field))
            if (each.isShowing())
                shown.add(each);
        final Component typed = shown.get(index);
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                ((JTextComponent)find((Container)typed, JTextComponent.class).get(0)).setText(text);
            }
        });
    }

    @Test
    public void consumerGroupIsCreatedEditedAndRemovedFromItsMenus() throws Exception
    {
        resourceManagerDictionary();
        // Create (901) on the Resource Consumer Groups folder: the new group's sheet; OK makes it
        // through the resource manager's package, and the folder lists it
        select(folder("Instance", "Resource Consumer Groups"));
        Thread command = issue(901);
        Dialog sheet = dialogWith(VtoiResourceGroupGenPage.class);
        assertNotNull("the sheet of the new consumer group", sheet);
        type(sheet, VtxQuotedTextField.class, 0, "REPORTING");
        type(sheet, LWTextArea.class, 0, "Reports");
        push(sheet, "OK");
        Dialog done = alert();
        String message = done == null ? null : ((MultiLineLabel)find(done, MultiLineLabel.class).get(0)).getText();
        if (done != null)
            push(done, 0);
        command.join(10000);
        assertEquals(message, "Reports", dictionary("SELECT comments FROM sys.dba_rsrc_consumer_groups WHERE consumer_group = 'REPORTING'"));
        DTreeItem groups = folder("Instance", "Resource Consumer Groups");
        select(groups);
        assertEquals("[LOW_GROUP, REPORTING]", expand(groups).toString());

        // its sheet: the comment changed and applied, read back
        select(child(groups, "REPORTING"));
        for (int i = 0; i < 100 && (m_console.getPS() == null || find(m_console.getPS(), VtoiResourceGroupGenPage.class).isEmpty()); i++)
            Thread.sleep(100);
        VtoPropertySheet group = m_console.getPS();
        type(group, LWTextArea.class, 0, "Monthly reports");
        String refusal = apply(group);
        closeSheet();
        assertEquals(null, refusal);
        assertEquals("Monthly reports", dictionary("SELECT comments FROM sys.dba_rsrc_consumer_groups WHERE consumer_group = 'REPORTING'"));

        // Remove (911, its menu's): asked first, then dropped, and the folder lists it no more
        groups = folder("Instance", "Resource Consumer Groups");
        expand(groups);
        select(child(groups, "REPORTING"));
        command = issue(911);
        Dialog confirm = alert();
        assertNotNull("Remove asks first", confirm);
        push(confirm, 0);
        command.join(10000);
        assertEquals(null, dictionary("SELECT comments FROM sys.dba_rsrc_consumer_groups WHERE consumer_group = 'REPORTING'"));
        List<String> left = new ArrayList<String>();
        for (int i = 0; i < 50 && !left.equals(Arrays.asList("LOW_GROUP")); i++)
        {
            Thread.sleep(100);
            left = expand(folder("Instance", "Resource Consumer Groups"));
        }
        assertEquals("[LOW_GROUP]", left.toString());
    }

    @Test
    public void sessionIsSwitchedToAnotherConsumerGroup() throws Exception
    {
        resourceManagerDictionary();
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:CONSOLETEST", "system", "manager");
             Statement s = c.createStatement())
        {
            s.execute("ALTER TABLE v$session ADD COLUMN IF NOT EXISTS resource_consumer_group VARCHAR(32)");
            s.execute("INSERT INTO v$session VALUES (51, 7, 'ADAMS', 'LOW_GROUP')");
            s.execute("INSERT INTO sys.dba_rsrc_consumer_groups VALUES ('ADHOC', 'ROUND-ROBIN', 'Queries', 'ACTIVE', 'NO')");
            s.execute("INSERT INTO sys.dba_rsrc_consumer_group_privs VALUES ('ADAMS', 'ADHOC', 'NO', 'NO'), ('ADAMS', 'LOW_GROUP', 'NO', 'YES')");
        }
        String group;
        try
        {
            // Switch Consumer Group (12519) on session 51: the groups granted to its user; ADHOC
            // chosen for this session alone, OK switches it through the resource manager
            DTreeItem sessions = folder("Instance", "Sessions");
            expand(sessions);
            DTreeItem adams = null;
            for (int i = 0; i < sessions.getItemCount(); i++)
                if (((TreeItem)sessions.getItem(i)).getLabel().trim().startsWith("51 "))
                    adams = sessions.getItem(i);
            assertNotNull("session 51 listed", adams);
            select(adams);
            Thread command = issue(12519);
            final Dialog dialog = dialogWith(LWChoice.class);
            final LWChoice groups = (LWChoice)find(dialog, LWChoice.class).get(0);
            assertEquals("LOW_GROUP", groups.getSelectedItem());
            SwingUtilities.invokeAndWait(new Runnable()
            {
                public void run()
                {
                    groups.select("ADHOC");
                    ((LWCheckbox)find(dialog, LWCheckbox.class).get(0)).setState(false);
                }
            });
            push(dialog, "OK");
            command.join(10000);
            group = dictionary("SELECT resource_consumer_group FROM v$session WHERE sid = 51");
        }
        finally
        {
            try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:CONSOLETEST", "system", "manager");
                 Statement s = c.createStatement())
            {
                s.execute("DELETE FROM v$session WHERE sid = 51");
                s.execute("DELETE FROM sys.dba_rsrc_consumer_groups WHERE consumer_group = 'ADHOC'");
                s.execute("DELETE FROM sys.dba_rsrc_consumer_group_privs");
            }
        }
        assertEquals("ADHOC", group);
    }

    @Test
    public void switchConsumerGroupOfAUserGrantedNoGroupClosesOnOK() throws Exception
    {
        resourceManagerDictionary();
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:CONSOLETEST", "system", "manager");
             Statement s = c.createStatement())
        {
            s.execute("ALTER TABLE v$session ADD COLUMN IF NOT EXISTS resource_consumer_group VARCHAR(32)");
            s.execute("INSERT INTO v$session VALUES (53, 9, 'BLAKE', NULL)");
        }
        Dialog dialog = null;
        try
        {
            // Switch Consumer Group (12519) on session 53, whose user is granted no group: the
            // list is empty, and OK closes the dialog
            refreshNavigator();
            DTreeItem sessions = folder("Instance", "Sessions");
            expand(sessions);
            DTreeItem blake = null;
            for (int i = 0; i < sessions.getItemCount(); i++)
                if (((TreeItem)sessions.getItem(i)).getLabel().trim().startsWith("53 "))
                    blake = sessions.getItem(i);
            assertNotNull("session 53 listed", blake);
            select(blake);
            Thread command = issue(12519);
            dialog = dialogWith(LWChoice.class);
            push(dialog, "OK");
            command.join(10000);
            assertTrue("the dialog is closed", !dialog.isShowing());
        }
        finally
        {
            if (dialog != null)
                close(dialog);
            try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:CONSOLETEST", "system", "manager");
                 Statement s = c.createStatement())
            {
                s.execute("DELETE FROM v$session WHERE sid = 53");
            }
            refreshNavigator();
        }
    }

    /** Reads the navigator's lists again, as its Refresh does. */
    private static void refreshNavigator() throws Exception
    {
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                m_console.getNavigator().refresh();
            }
        });
    }

    @Test
    public void rollbackSegmentsFolderListsTheSegmentsWithTheirExtentsAndSize() throws Exception
    {
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:CONSOLETEST", "system", "manager");
             Statement s = c.createStatement())
        {
            s.execute("CREATE TABLE IF NOT EXISTS sys.dba_rollback_segs (segment_name VARCHAR(30), tablespace_name VARCHAR(30), status VARCHAR(16))");
            s.execute("CREATE TABLE IF NOT EXISTS sys.dba_segments (segment_name VARCHAR(81), segment_type VARCHAR(18), extents NUMBER,"
                      + " blocks NUMBER, bytes NUMBER)");
            s.execute("MERGE INTO sys.dba_rollback_segs (segment_name, tablespace_name, status) KEY (segment_name) VALUES ('RBS01', 'USERS', 'ONLINE'), ('SYSTEM', 'SYSTEM', 'ONLINE')");
            s.execute("MERGE INTO sys.dba_segments (segment_name, segment_type, extents, blocks, bytes) KEY (segment_name) VALUES ('RBS01', 'ROLLBACK', 4, 2560, 20971520),"
                      + " ('SYSTEM', 'ROLLBACK', 2, 128, 1048576)");
        }
        // the folder's nodes, and its grid (as Save List writes it): status, name, tablespace,
        // extents and size in MB of each segment the database holds
        DTreeItem segments = folder("Storage", "Rollback Segments");
        assertEquals("[RBS01, SYSTEM]", expand(segments).toString());
        select(segments);
        EMMultiColumnWidget grid = null;
        for (int i = 0; i < 100 && grid == null; i++)
        {
            Thread.sleep(100);
            List<Component> grids = find(SwingUtilities.getWindowAncestor(m_console.getNavigator().getTree()), EMMultiColumnWidget.class);
            grid = grids.isEmpty() ? null : (EMMultiColumnWidget)grids.get(0);
        }
        assertNotNull("the folder's grid", grid);
        File saved = File.createTempFile("rollback", ".txt");
        assertTrue(grid.doSaveToFile(saved));
        List<String> rows = Files.readAllLines(saved.toPath());
        assertEquals(rows.toString(), 4, rows.size());
        assertEquals("ONLINE RBS01 USERS 4 20.000", rows.get(2).replaceAll("\\s+", " ").trim());
        assertEquals("ONLINE SYSTEM SYSTEM 2 1.000", rows.get(3).replaceAll("\\s+", " ").trim());
    }

    /** The text of the alert showing now (pushed away), or null when none shows. */
    private static String alertText() throws Exception
    {
        for (int i = 0; i < 20; i++)
        {
            for (Window w : Window.getWindows())
                if (w instanceof Dialog && w.isShowing() && ((Dialog)w).isModal() && !find(w, MultiLineLabel.class).isEmpty()
                    && find(w, VtoDBDynamicWizard.class).isEmpty())
                {
                    String text = ((MultiLineLabel)find(w, MultiLineLabel.class).get(0)).getText();
                    push((Dialog)w, 0);
                    return text;
                }
            Thread.sleep(100);
        }
        return null;
    }

    /** Clicks the dialog's button on a thread of its own; the text of the alert it shows (pushed away), or null. */
    private static String click(final Dialog dialog, final String text) throws Exception
    {
        Thread click = new Thread()
        {
            public void run()
            {
                push(dialog, text);
            }
        };
        click.start();
        click.join(3000);
        String alert = alertText();
        click.join(10000);
        return alert;
    }

    @Test
    public void resourcePlanWizardCreatesAPlanWithItsDirectivesAndItsSheetEditsIt() throws Exception
    {
        resourceManagerDictionary();
        // the database's own groups, which the wizard's plan gives their directives
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:CONSOLETEST", "system", "manager");
             Statement s = c.createStatement())
        {
            s.execute("INSERT INTO sys.dba_rsrc_consumer_groups VALUES ('SYS_GROUP', 'ROUND-ROBIN', 'System sessions', 'ACTIVE', 'YES'),"
                      + " ('OTHER_GROUPS', 'ROUND-ROBIN', 'Sessions of no group of the plan', 'ACTIVE', 'YES')");
            s.execute("INSERT INTO sys.dba_rsrc_plans (plan, status, mandatory) VALUES ('SYSTEM_PLAN', 'ACTIVE', 'YES')");
        }
        List<String> directives = new ArrayList<String>();
        List<String> listed = new ArrayList<String>();
        String created;
        String refusal;
        String comment;
        try
        {
            // Create Using Wizard on Resource Plans: the plan's name and description, a new group
            // REPORTING, then Next to the summary; Finish makes the group, the plan and its
            // directives through the resource manager
            expand(folder("Instance", "Resource Consumer Groups"));
            expand(folder("Instance", "Resource Plans"));
            select(folder("Instance", "Resource Plans"));
            Thread command = issue(VtoCommand.CREATE_WITH_WIZARD);
            Dialog wizard = dialogWith(VtoDBDynamicWizard.class);
            assertNotNull("the wizard", wizard);
            push(wizard, "Next >");
            type(wizard, VtxQuotedTextField.class, 0, "DAYTIME");
            type(wizard, LWTextArea.class, 0, "Office hours");
            click(wizard, "Next >");
            click(wizard, "Add");
            type(wizard, VtxQuotedTextField.class, 0, "REPORTING");
            for (int i = 0; i < 4 && !wizard.getTitle().endsWith("Summary"); i++)
                click(wizard, "Next >");
            created = click(wizard, "Finish");
            if (wizard.isShowing())
                close(wizard);
            command.join(10000);
            // the folders list the new plan and group at once, read again on the created event
            listed.addAll(expand(folder("Instance", "Resource Plans")));
            listed.addAll(expand(folder("Instance", "Resource Consumer Groups")));
            assertEquals("[DAYTIME, SYSTEM_PLAN, LOW_GROUP, REPORTING, SYS_GROUP]", listed.toString());
            try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:CONSOLETEST", "system", "manager");
                 ResultSet r = c.createStatement().executeQuery("SELECT group_or_subplan, type FROM sys.dba_rsrc_plan_directives"
                                                                + " WHERE plan = 'DAYTIME' ORDER BY 1"))
            {
                while (r.next())
                    directives.add(r.getString(1) + " " + r.getString(2));
            }
            // the plan's sheet: its description changed and applied, read back
            DTreeItem plans = folder("Instance", "Resource Plans");
            select(plans);
            select(child(plans, "DAYTIME"));
            for (int i = 0; i < 100 && (m_console.getPS() == null || find(m_console.getPS(), VtoiResourcePlanGenPage.class).isEmpty()); i++)
                Thread.sleep(100);
            VtoPropertySheet sheet = m_console.getPS();
            type(sheet, LWTextArea.class, 0, "Office and evening hours");
            refusal = apply(sheet);
            closeSheet();
            comment = dictionary("SELECT comments FROM sys.dba_rsrc_plans WHERE plan = 'DAYTIME'");
        }
        finally
        {
            try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:CONSOLETEST", "system", "manager");
                 Statement s = c.createStatement())
            {
                s.execute("DELETE FROM sys.dba_rsrc_plans");
                s.execute("DELETE FROM sys.dba_rsrc_plan_directives");
                s.execute("DELETE FROM sys.dba_rsrc_consumer_groups WHERE consumer_group <> 'LOW_GROUP'");
            }
        }
        assertEquals("Resource Plan was created successfully", created);
        assertEquals("[OTHER_GROUPS CONSUMER_GROUP, REPORTING CONSUMER_GROUP, SYS_GROUP CONSUMER_GROUP]", directives.toString());
        assertEquals(null, refusal);
        assertEquals("Office and evening hours", comment);
    }

    @Test
    public void resourcePlanWizardShowsTheDatabasesRefusal() throws Exception
    {
        resourceManagerDictionary();
        // no SYS_GROUP in the database: Finish is refused, and the alert gives the database's reason
        select(folder("Instance", "Resource Plans"));
        Thread command = issue(VtoCommand.CREATE_WITH_WIZARD);
        Dialog wizard = dialogWith(VtoDBDynamicWizard.class);
        String refusal;
        try
        {
            push(wizard, "Next >");
            type(wizard, VtxQuotedTextField.class, 0, "NIGHT");
            for (int i = 0; i < 6 && !wizard.getTitle().endsWith("Summary"); i++)
                click(wizard, "Next >");
            refusal = click(wizard, "Finish");
            close(wizard);
            command.join(10000);
        }
        finally
        {
            try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:CONSOLETEST", "system", "manager");
                 Statement s = c.createStatement())
            {
                s.execute("DELETE FROM sys.dba_rsrc_plans");
                s.execute("DELETE FROM sys.dba_rsrc_plan_directives");
            }
        }
        assertTrue(refusal, refusal.startsWith("consumer group or plan SYS_GROUP does not exist"));
    }

    @Test
    public void planSheetMovesSeveralSelectedGroupsIntoThePlan() throws Exception
    {
        resourceManagerDictionary();
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:CONSOLETEST", "system", "manager");
             Statement s = c.createStatement())
        {
            s.execute("INSERT INTO sys.dba_rsrc_consumer_groups (consumer_group, status, mandatory) VALUES ('BATCH_A', 'ACTIVE', 'NO'),"
                      + " ('BATCH_B', 'ACTIVE', 'NO'), ('BATCH_C', 'ACTIVE', 'NO')");
        }
        final List<String> planned = new ArrayList<String>();
        final List<String> left = new ArrayList<String>();
        try
        {
            // the sheet of a new plan (Create Manually): BATCH_A and BATCH_B clicked (the second with
            // control) in its list of groups, then the down button: both become directives, the rest
            // stay listed
            select(folder("Instance", "Resource Plans"));
            Thread command = issue(901);
            Dialog options = alert();
            push(options, "Create Manually");
            push(options, "OK");
            Dialog sheet = dialogWith(VtoiResourcePlanGenPage.class);
            final Container page = (Container)find(sheet, VtoiResourcePlanGenPage.class).get(0);
            final Grid groups = ((SpreadTable)find(page, SpreadTable.class).get(0)).getGrid();
            final Grid directives = ((SpreadTable)find(page, SpreadTable.class).get(1)).getGrid();
            SwingUtilities.invokeAndWait(new Runnable()
            {
                public void run()
                {
                    for (int row = 0; row < 2; row++)
                    {
                        Rectangle cell = groups.getCellBounds(1, row);
                        int mask = MouseEvent.BUTTON1_DOWN_MASK | (row > 0 ? MouseEvent.CTRL_DOWN_MASK : 0);
                        for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED })
                            groups.dispatchEvent(new MouseEvent(groups, id, System.currentTimeMillis(), mask,
                                                                cell.x + cell.width / 2, cell.y + cell.height / 2, 1, false, MouseEvent.BUTTON1));
                    }
                    ((PushButton)find(page, PushButton.class).get(0)).simulatePush();
                    for (int row = 0; row < directives.getDataSource().getRowCount(); row++)
                        planned.add(String.valueOf(directives.getDataSource().getData(0, row)));
                    for (int row = 0; row < groups.getDataSource().getRowCount(); row++)
                        left.add(String.valueOf(groups.getDataSource().getData(1, row)));
                }
            });
            close(sheet);
            command.join(10000);
        }
        finally
        {
            try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:CONSOLETEST", "system", "manager");
                 Statement s = c.createStatement())
            {
                s.execute("DELETE FROM sys.dba_rsrc_consumer_groups WHERE consumer_group <> 'LOW_GROUP'");
            }
        }
        assertEquals("[BATCH_A, BATCH_B]", planned.toString());
        assertEquals("[BATCH_C, LOW_GROUP]", left.toString());
    }

    /** Clicks the tool bar button of the container whose tip is the text, as the user does. */
    private static void clickTool(Container c, String tip) throws Exception
    {
        for (Component item : find(c, ToolBarButton.class))
            if (tip.equals(((ToolBarButton)item).getHelpText()))
            {
                click((AbstractButton)find((Container)item, AbstractButton.class).get(0));
                return;
            }
        throw new AssertionError(tip);
    }

    /** Types the logon into the connect dialog the command shows and pushes its OK. */
    private static void logon(Thread command, String user, String password, String service) throws Exception
    {
        Dialog shown = null;
        for (int i = 0; i < 100 && shown == null; i++)
        {
            Thread.sleep(100);
            for (Window w : Window.getWindows())
                if (w instanceof VtaDbConnectDialog && w.isShowing())
                    shown = (Dialog)w;
        }
        final Dialog logon = shown;
        final List<Component> fields = find(logon, LWTextField.class);
        final String[] typed = { user, password, service };
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                for (int i = 0; i < typed.length; i++)
                    ((LWTextField)fields.get(i)).setText(typed[i]);
                ((PushButton)find(logon, PushButton.class).get(0)).simulatePush();
            }
        });
        command.join(10000);
    }

    /** The schedule's sheet, on the database of the navigator's second connection, in the detail panel. */
    private static VtoPropertySheet scheduleSheet() throws Exception
    {
        DTreeItem database = m_console.getNavigator().getTree().getRoot().getItem(1);
        expand(database);
        DTreeItem instance = child(database, "Instance");
        List<String> folders = expand(instance);
        DTreeItem schedule = instance.getItem(folders.indexOf("Resource Plans") + 1);
        select(instance);
        select(schedule);
        for (int i = 0; i < 100 && (m_console.getPS() == null || find(m_console.getPS(), VtoiResourcePlanScheduleGenPage.class).isEmpty()); i++)
            Thread.sleep(100);
        return m_console.getPS();
    }

    @Test
    public void planScheduleIsSetAndRemovedAsSys() throws Exception
    {
        // the schedule is the user SYS's: a second database connected as SYS (Connect As, 11012, on
        // the database, its service changed)
        String service = "localhost:1521:ZSCHEDULE";
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@" + service, "sys", "change_on_install");
             Statement s = c.createStatement())
        {
            s.execute("CREATE SCHEMA IF NOT EXISTS sys");
            s.execute("CREATE TABLE sys.dba_rsrc_plans (plan VARCHAR(30), num_plan_directives NUMBER, comments VARCHAR(2000), status VARCHAR(30))");
            s.execute("INSERT INTO sys.dba_rsrc_plans VALUES ('DAYTIME', 0, 'Office hours', 'ACTIVE')");
            s.execute("CREATE TABLE v$parameter (name VARCHAR(64), value VARCHAR(512))");
            s.execute("INSERT INTO v$parameter VALUES ('resource_manager_plan', 'DAYTIME')");
            s.execute("CREATE TABLE sys.dba_jobs (job NUMBER, log_user VARCHAR(30), what VARCHAR(4000), next_date DATE,"
                      + " interval VARCHAR(200), broken VARCHAR(1))");
        }
        if (m_console.getNavigator().getTargets().length < 2)
        {
            select(m_console.getNavigator().getTree().getRoot().getItem(0));
            logon(issue(11012), "sys", "change_on_install", service);
            for (int i = 0; i < 100 && m_console.getNavigator().getTargets().length < 2; i++)
                Thread.sleep(100);
        }
        String what;
        int listed;
        String refusal;
        String removing;
        String left;
        try
        {
            assertEquals(service, m_console.getNavigator().getTargets()[1]);

            // Add on the schedule's tool bar (a job at 09:00 switching to the default plan), Apply: the
            // job the database runs each day; read back in the sheet, then Remove and Apply
            VtoPropertySheet sheet = scheduleSheet();
            clickTool(sheet, "Add");
            refusal = apply(sheet);
            closeSheet();
            what = dictionary(service, "SELECT what || ' ' || interval FROM sys.dba_jobs");
            sheet = scheduleSheet();
            final Grid jobs = ((SpreadTable)find(sheet, SpreadTable.class).get(0)).getGrid();
            listed = jobs.getDataSource().getRowCount();
            // the job's row clicked, Remove, Apply
            SwingUtilities.invokeAndWait(new Runnable()
            {
                public void run()
                {
                    Rectangle cell = jobs.getCellBounds(0, 0);
                    for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED })
                        jobs.dispatchEvent(new MouseEvent(jobs, id, System.currentTimeMillis(), MouseEvent.BUTTON1_DOWN_MASK,
                                                          cell.x + cell.width / 2, cell.y + cell.height / 2, 1, false, MouseEvent.BUTTON1));
                }
            });
            clickTool(sheet, "Remove");
            removing = apply(sheet);
            closeSheet();
            left = dictionary(service, "SELECT COUNT(*) FROM sys.dba_jobs");
        }
        finally
        {
            // Connect As took the first database's session: it is connected again as before
            select(m_console.getNavigator().getTree().getRoot().getItem(0));
            logon(issue(11012), "system", "manager", "localhost:1521:CONSOLETEST");
            Thread.sleep(500);
        }
        assertEquals(null, refusal);
        assertEquals("/*OEM_PLAN*/DBMS_RESOURCE_MANAGER.SWITCH_PLAN(''); trunc(sysdate) + 1 + 540/1440", what);
        assertEquals(1, listed);
        assertEquals(null, removing);
        assertEquals("0", left);
    }

    /** Pushes the button of the dialog that shows the text. */
    private static void push(Dialog dialog, String text)
    {
        List<String> texts = new ArrayList<String>();
        for (Component button : find(dialog, AbstractButton.class))
        {
            if (text.equals(((AbstractButton)button).getText()))
            {
                ((AbstractButton)button).doClick();
                return;
            }
            texts.add(((AbstractButton)button).getText());
        }
        throw new AssertionError(text + " not in " + texts);
    }

    @Test
    public void objectReportWritesTheReportFileOfTheSelectedObject() throws Exception
    {
        DTreeItem tablespaces = tablespaces();
        expand(tablespaces);
        select(tablespaces.getItem(0));
        // Generate Report For (10524): the report dialog offers USERS.html in the report directory
        // under ORACLE_HOME; OK writes the report there
        Thread command = issue(VtoCommand.GENERATE_REPORT);
        Dialog dialog = alert();
        assertTrue(String.valueOf(dialog), dialog instanceof VtoObjectReportDialog);
        File report = new File(System.getProperty("ORACLE_HOME"), "sysman/report/USERS.html");
        push(dialog, "OK");
        command.join(20000);
        String html = new String(Files.readAllBytes(report.toPath()), "UTF-8");
        assertTrue(html, html.contains("Report of Tablespace Objects") && html.contains("USERS"));
    }

    @Test
    public void enableRolesShowsTheUsersRolesWithTheEnabledOnesSelected() throws Exception
    {
        select(m_console.getNavigator().getTree().getRoot().getItem(0));
        // Enable Roles (10506) on the database: the roles granted to the user, those of the session
        // selected
        Thread command = issue(VtoCommand.ENABLE_ROLES);
        Dialog dialog = alert();
        assertTrue(String.valueOf(dialog), dialog instanceof VtoEnableRoleDialog);
        LWList roles = (LWList)find(dialog, LWList.class).get(0);
        String listed = Arrays.asList(roles.getItems()).toString();
        String selected = Arrays.asList(roles.getSelectedItems()).toString();
        close(dialog);
        command.join(10000);
        assertEquals("[CONNECT, RESOURCE, DBA]", listed);
        assertEquals("[CONNECT, RESOURCE]", selected);
    }

    @Test
    public void createOpensTheSheetOfANewObject() throws Exception
    {
        select(tablespaces());
        // Create (4500) on the Tablespaces folder: the list of the storage objects to create, with
        // Tablespace chosen; Create opens the sheet of a new tablespace
        Thread command = issue(4500);
        Dialog list = alert();
        assertTrue(String.valueOf(list), list instanceof VtogCreateObjListDialog);
        push(list, "Create");
        command.join(10000);
        Dialog sheet = dialogWith(VtogTablespaceGenPage.class);
        assertNotNull("the sheet of the new tablespace", sheet);
        String title = sheet.getTitle();
        // Show SQL, then a name (no datafile): the pane below the pages shows the statement that
        // creates it as it is typed
        push(sheet, "Show SQL");
        final VtxQuotedTextField name = (VtxQuotedTextField)find(sheet, VtxQuotedTextField.class).get(0);
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                ((javax.swing.text.JTextComponent) name.getComponent(0)).setText("TS2");
            }
        });
        StringBuilder sql = new StringBuilder();
        for (Component area : find(sheet, LWTextArea.class))
            sql.append(((LWTextArea)area).getText());
        // OK: the alert gives the reason the tablespace's backend refuses it
        push(sheet, "OK");
        Dialog refusal = alert();
        String message = ((MultiLineLabel)find(refusal, MultiLineLabel.class).get(0)).getText();
        push(refusal, 0);
        close(sheet);
        assertEquals("Tablespace", title);
        assertTrue(sql.toString(), sql.toString().startsWith("CREATE TABLESPACE \"TS2\" DATAFILE"));
        assertTrue(message, message.startsWith("VBO-1508"));

        select(folder("Instance", "Resource Plans"));
        // Create (901) on the Resource Plans folder: the type has a wizard, so the options dialog
        // asks; Create Manually opens the sheet of a new resource plan
        command = issue(901);
        Dialog options = alert();
        assertTrue(String.valueOf(options), options instanceof VtoCreateOptionsDialog);
        push(options, "Create Manually");
        push(options, "OK");
        sheet = dialogWith(VtoiResourcePlanGenPage.class);
        assertNotNull("the sheet of the new resource plan", sheet);
        close(sheet);
        command.join(10000);
    }

    /** The showing dialog that holds a component of the type (waits for it). */
    private static Dialog dialogWith(Class<?> type) throws Exception
    {
        for (int i = 0; i < 100; i++)
        {
            for (Window w : Window.getWindows())
                if (w instanceof Dialog && w.isShowing() && !find(w, type).isEmpty())
                    return (Dialog)w;
            Thread.sleep(100);
        }
        return null;
    }

    @Test
    public void createWithWizardRunsTheWizardOfTheType() throws Exception
    {
        select(folder("Instance", "Resource Plans"));
        // Create Using Wizard (10523) on the Resource Plans folder: the resource plan's wizard
        Thread command = issue(VtoCommand.CREATE_WITH_WIZARD);
        Dialog wizard = dialogWith(VtoDBDynamicWizard.class);
        assertNotNull("the wizard", wizard);
        String first = wizard.getTitle();
        push(wizard, "Next >");
        String second = wizard.getTitle();
        close(wizard);
        command.join(10000);
        assertEquals("Resource Plan Wizard - Introduction", first);
        assertEquals("Resource Plan Wizard - Resource Plan", second);
    }

    /** Selects USERS and answers its sheet in the detail panel (waits for it). */
    private static VtoPropertySheet usersSheet() throws Exception
    {
        DTreeItem tablespaces = tablespaces();
        expand(tablespaces);
        select(tablespaces);
        select(tablespaces.getItem(0));
        for (int i = 0; i < 100 && (m_console.getPS() == null || find(m_console.getPS(), VtogTablespaceGenPage.class).isEmpty()); i++)
            Thread.sleep(100);
        return m_console.getPS();
    }

    /** The button (a check box too) of the container that shows the text. */
    private static AbstractButton button(Container c, String text)
    {
        for (Component button : find(c, AbstractButton.class))
            if (text.equals(((AbstractButton)button).getText()))
                return (AbstractButton)button;
        throw new AssertionError(text);
    }

    /** Clicks the button on the event thread, as the user does. */
    private static void click(final AbstractButton button) throws Exception
    {
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                button.doClick();
            }
        });
    }

    /** Closes the sheet of the detail panel (its changes are not asked for). */
    private static void closeSheet() throws Exception
    {
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                m_console.showEmptyPanel();
            }
        });
    }

    /** Applies the sheet (Apply on a thread of its own); the refusal an alert shows, or null. */
    private static String apply(final VtoPropertySheet sheet) throws Exception
    {
        String refusal = null;
        Thread apply = new Thread()
        {
            public void run()
            {
                button(sheet, "Apply").doClick();
            }
        };
        apply.start();
        for (int i = 0; i < 100 && refusal == null && sheet.isModified(); i++)
        {
            Thread.sleep(100);
            for (Window w : Window.getWindows())
                if (w instanceof Dialog && w.isShowing() && ((Dialog)w).isModal())
                {
                    refusal = ((MultiLineLabel)find(w, MultiLineLabel.class).get(0)).getText();
                    push((Dialog)w, 0);
                }
        }
        apply.join(10000);
        return refusal;
    }

    /** USERS's status as its sheet shows it. */
    private static String shownStatus(VtoPropertySheet sheet)
    {
        return button(sheet, "Read Only").isSelected() ? "READ ONLY" : button(sheet, "Online").isSelected() ? "ONLINE" : "OFFLINE";
    }

    private static void setStatus(String status) throws Exception
    {
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:CONSOLETEST", "system", "manager"))
        {
            c.createStatement().execute("UPDATE dba_tablespaces SET status = '" + status + "'");
        }
    }

    @Test
    public void tablespaceSheetAppliesStatusChangesBothWaysAndReadsThemBack() throws Exception
    {
        // Read Only, then writable again; Offline, then Online again: Show SQL shows each change's
        // statement, Apply sends it (a refusal would show in an alert), the database's dictionary
        // holds it and the sheet opened again reads it back
        String[] boxes = { "Read Only", "Read Only", "Offline", "Online" };
        List<String> sql = new ArrayList<String>();
        List<String> refusals = new ArrayList<String>();
        List<String> held = new ArrayList<String>();
        List<String> readBack = new ArrayList<String>();
        try
        {
            for (String box : boxes)
            {
                VtoPropertySheet sheet = usersSheet();
                click(button(sheet, box));
                for (Component b : find(sheet, AbstractButton.class))
                    if ("Show SQL".equals(((AbstractButton)b).getText()))
                        click((AbstractButton)b);
                String shown = "";
                for (Component area : find(sheet, LWTextArea.class))
                    shown += ((LWTextArea)area).getText();
                sql.add(shown.trim());
                String refusal = apply(sheet);
                if (refusal != null)
                    refusals.add(refusal);
                closeSheet();
                held.add(dictionary("SELECT status FROM dba_tablespaces WHERE tablespace_name = 'USERS'"));
                readBack.add(shownStatus(usersSheet()));
                closeSheet();
            }
        }
        finally
        {
            closeSheet();
            setStatus("ONLINE");
        }
        assertEquals("[ALTER TABLESPACE \"USERS\" READ ONLY, ALTER TABLESPACE \"USERS\" READ WRITE,"
                     + " ALTER TABLESPACE \"USERS\" OFFLINE NORMAL, ALTER TABLESPACE \"USERS\" ONLINE]", sql.toString());
        assertEquals("[]", refusals.toString());
        assertEquals("[READ ONLY, ONLINE, OFFLINE, ONLINE]", held.toString());
        assertEquals(held, readBack);
    }

    @Test
    public void revertRestoresTheValueOfTheSheet() throws Exception
    {
        // the database holds USERS offline: Online in its sheet, then Revert, shows Offline again
        setStatus("OFFLINE");
        VtoPropertySheet sheet = usersSheet();
        String was;
        String shown;
        try
        {
            was = shownStatus(sheet);
            click(button(sheet, "Online"));
            assertTrue(sheet.isModified());
            click(button(sheet, "Revert"));
            shown = shownStatus(sheet);
            assertTrue(!sheet.isModified());
        }
        finally
        {
            closeSheet();
            setStatus("ONLINE");
        }
        assertEquals("OFFLINE", was);
        assertEquals("OFFLINE", shown);
    }
}
