/*
 * Drives the console's logon dialog end to end. Class setup points ORACLE_HOME at a temporary
 * home, proves the account with a direct JDBC connection, starts the console and polls the open
 * windows until the connect dialog shows. Both tests share that dialog and console through static
 * fields, so the refused logon must run before the accepted one. Name ordering guarantees this.
 * logon fills fields found by a recursive component search, and each test then polls windows, the
 * session manager and the navigator for the outcome.
 */
package oracle.sysman.vtaGallery.dbConnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.vt.console.app.ConsoleComponent;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The console started without a connect string asks for a logon in its connect dialog; the
 * database is one of the driver stand-in's engine, made beforehand with the account
 * system/manager. The refused logon runs first (name order), on the dialog the console opened.
 * Needs a display (xvfb-run).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class VtaDbConnectDialogTest
{
    private static final String SERVICE = "localhost:1521:CONNECTTEST";
    private static ConsoleComponent m_console;
    private static VtaDbConnectDialog m_dialog;
    private static String m_home;

    @BeforeClass
    public static void startConsole() throws Exception
    {
        // Assume makes the whole class skipped rather than failed when there is no display, since
        // the console and dialogs need real windows.
        Assume.assumeFalse("needs a display", GraphicsEnvironment.isHeadless());
        File home = Files.createTempDirectory("connect").toFile();
        File config = new File(home, "sysman/config");
        config.mkdirs();
        // Each file is created empty: constructing the FileWriter creates the file, and close
        // releases it at once.
        String[] files = { "ClientConfig.properties", "OEMClient.properties", "omsconfig.properties", "emoms.properties" };
        for (int i = 0; i < files.length; i++)
            new FileWriter(new File(config, files[i])).close();
        m_home = System.getProperty("ORACLE_HOME");
        System.setProperty("ORACLE_HOME", home.getPath());
        Class.forName("oracle.jdbc.driver.OracleDriver");
        // Setup fails early if system/manager cannot log on, so the accepted-logon test's password
        // is known to be good for the database.
        DriverManager.getConnection("jdbc:oracle:thin:@" + SERVICE, "system", "manager").close();

        WebApplication.main(new String[] { "oracle.sysman.vt.console.app.Console" });
        // Polls up to 100 times at 100 ms, about ten seconds, because the console opens its dialog
        // after main returns. Within one pass the last showing VtaDbConnectDialog found is kept.
        for (int i = 0; i < 100 && m_dialog == null; i++)
        {
            Thread.sleep(100);
            for (Window w : Window.getWindows())
                if (w instanceof VtaDbConnectDialog && w.isShowing())
                    m_dialog = (VtaDbConnectDialog)w;
        }
        assertNotNull("the logon dialog", m_dialog);
        m_console = (ConsoleComponent)ClientRuntime.getDefault().getResource("EMSDK_CNSL_CMPNT_RSC");
    }

    @AfterClass
    public static void closeConsole()
    {
        // Disposing the window that holds the navigator tree closes the console. This is skipped
        // when setup stopped before the console was fetched.
        if (m_console != null)
            SwingUtilities.getWindowAncestor(m_console.getNavigator().getTree()).dispose();
        if (m_home == null)
            System.clearProperty("ORACLE_HOME");
        else
            System.setProperty("ORACLE_HOME", m_home);
    }

    /**
     * Collects components of the given type depth first, in getComponents order, descending into
     * every child container. That fixed order is what lets callers pick a field or button by
     * index.
     */
    private static <T> List<T> find(Container c, Class<T> type, List<T> found)
    {
        for (Component child : c.getComponents())
        {
            if (type.isInstance(child))
                found.add(type.cast(child));
            if (child instanceof Container)
                find((Container)child, type, found);
        }
        return found;
    }

    /** Types the logon into the dialog's user, password and service fields and pushes OK. */
    private static void logon(final String user, final String password) throws Exception
    {
        // Runs on the event dispatch thread and waits for it, so the fields are set and OK is
        // pushed before logon returns. What the push starts may still be running, which is why the
        // tests poll afterwards.
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                List<LWTextField> fields = find(m_dialog, LWTextField.class, new ArrayList<LWTextField>());
                fields.get(0).setText(user);
                fields.get(1).setText(password);
                fields.get(2).setText(SERVICE);
                find(m_dialog, PushButton.class, new ArrayList<PushButton>()).get(0).simulatePush();
            }
        });
    }

    @Test
    public void badPasswordIsRefusedAndTheDialogStays() throws Exception
    {
        logon("system", "wrong");
        Dialog alert = null;
        // Waits up to about ten seconds for a showing modal dialog other than the logon dialog,
        // taken as the database's refusal.
        for (int i = 0; i < 100 && alert == null; i++)
        {
            Thread.sleep(100);
            for (Window w : Window.getWindows())
                if (w instanceof Dialog && w != m_dialog && w.isShowing() && ((Dialog)w).isModal())
                    alert = (Dialog)w;
        }
        assertNotNull("the database's refusal", alert);
        StringBuilder message = new StringBuilder();
        for (MultiLineLabel label : find(alert, MultiLineLabel.class, new ArrayList<MultiLineLabel>()))
            message.append(label.getText());
        // The alert is dismissed with its first button before the asserts, so it is not left open
        // for the next test.
        find(alert, AbstractButton.class, new ArrayList<AbstractButton>()).get(0).doClick();
        assertTrue(message.toString(), message.toString().toLowerCase().contains("password"));
        Thread.sleep(500);
        assertTrue("the dialog stays for another try", m_dialog.isShowing());
        assertFalse(m_console.getDbSessionManager().isExistingSession(SERVICE));
        assertEquals(0, m_console.getNavigator().getTargets().length);
    }

    @Test
    public void logonConnectsAndTheNavigatorShowsTheDatabase() throws Exception
    {
        logon("system", "manager");
        // Polls up to about ten seconds until a target appears and the dialog has closed. The
        // asserts below then report whichever did not happen.
        for (int i = 0; i < 100 && (m_console.getNavigator().getTargets().length == 0 || m_dialog.isShowing()); i++)
            Thread.sleep(100);
        assertEquals(SERVICE, m_console.getNavigator().getTargets()[0]);
        assertTrue(m_console.getDbSessionManager().isExistingSession(SERVICE));
        assertFalse("OK closes the dialog", m_dialog.isShowing());
    }
}
