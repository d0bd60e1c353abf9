/*
 * All tests share one repository connection and login, set up lazily by repository(), so the tests
 * can run in any order. Each test uses its own target (db1, db2 and db3, with ids 2, 3 and 4), so
 * their schedules cannot collide. Schedules are edited through TargetBlackoutUIObject, stored with
 * saveBlackoutSchedules, and checked by querying smp_vdn_blackoutschedule and smp_vdn_target_list.
 * The dialog test also needs a display.
 */
package oracle.sysman.emSDK.client.consoleIntegration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.GregorianCalendar;

import oracle.sysman.emSDK.client.omsClient.ApplicationName;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vxa.VxaTestServer;
import oracle.sysman.vxx.VxxHost;

import org.junit.Assume;
import org.junit.Test;

public class TargetBlackoutTest
{
    /**
     * Opened once per VM and kept open. Callers close only the statements.
     */
    private static Connection s_db;

    /** The test server with node1 and its databases db1 to db3, once a VM; sysman logged on. */
    private static synchronized Statement repository() throws Exception
    {
        // The synchronized method plus the null check means the server start, config file,
        // inserted rows and login all happen once per VM.
        if (s_db == null)
        {
            VxaTestServer.start();
            // The client looks the host up by its canonical name.
            String host = VxxHost.GetCanonicalHostNameEx("localhost");
            // The client config keys live under a path built from the host's canonical name and
            // point the boot host and port at the test server.
            String domain = "/com/oracle/sysman/em/system/oms/" + host + "/";
            try (FileWriter w = new FileWriter(new File(System.getProperty("ORACLE_HOME"),
                                                        "sysman/config/ClientConfig.properties")))
            {
                w.write(domain + "name=" + host + "\n" + domain + "BootHost=" + host + "\n"
                        + domain + "BootPort=" + System.getProperty("oem.BootPort") + "\n");
            }
            s_db = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:omstest", "SYSMAN", "SYSMAN");
            Statement s = s_db.createStatement();
            s.execute("INSERT INTO smp_vdn_node_list VALUES (1, 'node1', 'node1', 'UP', 0)");
            // The ids given here (node1 = 1, db1 = 2, db2 = 3, db3 = 4) are the targetid and id
            // values the tests query.
            s.execute("INSERT INTO smp_vdn_target_list VALUES (1, 'node1', 1, 1, 'a', 'u', 'd', 1, 0), "
                      + "(2, 'db1', 2, 1, 'a', 'u', 'd', 1, 0), (3, 'db2', 2, 1, 'a', 'u', 'd', 1, 0), "
                      + "(4, 'db3', 2, 1, 'a', 'u', 'd', 1, 0)");
            assertTrue(new EMClient(new ApplicationName("oracle.com", "console")).silentLogin("sysman", "SYSMAN", "localhost"));
        }
        // A new statement on each call. The callers' try-with-resources closes it, not the shared
        // connection.
        return s_db.createStatement();
    }

    /**
     * The blackout dialog's data of a target, through the logged-on OMS client: a target without
     * blackouts gets a one-time blackout from 02:00 to 04:00 tomorrow, saved on the management
     * server; read back, a second schedule under its name is refused, and it is removed as the
     * target is put under total blackout.
     */
    @Test
    public void oneTimeBlackoutIsSaved() throws Exception
    {
        try (Statement s = repository())
        {
            EMClient client = new EMClient();
            Target db = new Target("db1", "oracle_sysman_database");
            TargetBlackoutUIObject blackouts = new TargetBlackoutUIObject(client.getTargetManager(), db);
            assertEquals(0, blackouts.getItemCount());
            BlackoutUIItem item = blackouts.getItem(blackouts.addItem());
            item.setName("nightly");
            item.setFrequency(BlackoutUIItem.BLACKOUT_TYPE_ONCE);
            // Tomorrow at 02:00 until the same day at 04:00, a span of 120 minutes, which the
            // end-time check below relies on.
            Calendar start = new GregorianCalendar();
            start.add(Calendar.DATE, 1);
            start.set(Calendar.HOUR_OF_DAY, 2);
            start.set(Calendar.MINUTE, 0);
            Calendar until = (Calendar) start.clone();
            until.set(Calendar.HOUR_OF_DAY, 4);
            item.setStartCal_ONCE(start);
            item.setPrefMode_ONCE(BlackoutUIItem.BLACKOUT_CALENDAR);
            item.setUntilCal_ONCE(until);
            // The list is validated before saving. The test expects validation to throw
            // InvalidBlackoutPeriodException for a bad list, as the duplicate-name case below
            // shows.
            blackouts.validateList();
            blackouts.saveBlackoutSchedules();

            ResultSet r = s.executeQuery("SELECT start_time, end_time FROM smp_vdn_blackoutschedule "
                                         + "WHERE targetid = 2 AND schedulename = 'nightly'");
            assertTrue(r.next());
            // The dialog's times are to the minute (the seconds are those of the item's making).
            start.set(Calendar.SECOND, 0);
            start.set(Calendar.MILLISECOND, 0);
            // Compares in minutes with a tolerance of 1.0, so a stored time a few seconds off
            // still passes. The end must be start + 120 minutes.
            assertEquals(start.getTimeInMillis() / 60000.0, r.getTimestamp(1).getTime() / 60000.0, 1.0);
            assertEquals(start.getTimeInMillis() / 60000.0 + 120, r.getTimestamp(2).getTime() / 60000.0, 1.0);
            // A fresh object reloads from the server, so a count of 1 shows the schedule was
            // saved.
            TargetBlackoutUIObject again = new TargetBlackoutUIObject(client.getTargetManager(), db);
            assertEquals(1, again.getItemCount());
            BlackoutUIItem twin = again.getItem(again.addItem());
            twin.setName("nightly");
            try
            {
                again.validateList();
                fail("a second schedule named nightly");
            }
            catch (InvalidBlackoutPeriodException expected)
            {
            }
            // Drops the duplicate, then the loaded schedule, then switches to total blackout.
            // After saving, targetid 2 must have no schedule rows and totalblackout must be 1.
            again.removeItem(twin.getID());
            again.removeItem(((BlackoutUIItem) again.getAllItems().get(0)).getID());
            again.setTotalBlackout(true);
            again.saveBlackoutSchedules();
            assertFalse(s.executeQuery("SELECT 1 FROM smp_vdn_blackoutschedule WHERE targetid = 2").next());
            r = s.executeQuery("SELECT totalblackout FROM smp_vdn_target_list WHERE id = 2");
            assertTrue(r.next());
            assertEquals(1, r.getInt(1));
        }
    }

    /** The dialog is built from a target manager, over the console's frame (which has its font). */
    @Test
    public void dialogIsBuiltFromATargetManager() throws Exception
    {
        Assume.assumeFalse("needs a display", GraphicsEnvironment.isHeadless());
        repository();
        Frame frame = new Frame();
        frame.setFont(new Font("Dialog", Font.PLAIN, 12));
        BlackoutPeriodDlg dialog = new BlackoutPeriodDlg(new EMClient().getTargetManager(),
                                                         new Target("db2", "oracle_sysman_database"), frame);
        // The dialog's title must end with the target's name after " : ".
        assertTrue(dialog.getTitle(), dialog.getTitle().endsWith(" : db2"));
        frame.dispose();
    }

    /** A loaded schedule left untouched is saved as the server holds it: a blackout of an hour ago. */
    @Test
    public void untouchedScheduleStaysAsSaved() throws Exception
    {
        try (Statement s = repository())
        {
            Target db = new Target("db3", "oracle_sysman_database");
            TargetBlackoutUIObject blackouts = new TargetBlackoutUIObject(new EMClient().getTargetManager(), db);
            BlackoutUIItem item = blackouts.getItem(blackouts.addItem());
            item.setName("patching");
            item.setFrequency(BlackoutUIItem.BLACKOUT_TYPE_IMMEDIATE);
            blackouts.saveBlackoutSchedules();
            // An hour ago, cut to a whole minute by integer division: (now − 3600000) / 60000 *
            // 60000. For example, 125999 ms becomes 120000.
            Timestamp started = new Timestamp((System.currentTimeMillis() - 3600000) / 60000 * 60000);
            PreparedStatement p = s.getConnection().prepareStatement(
                "UPDATE smp_vdn_blackoutschedule SET start_time = ? WHERE targetid = 4");
            p.setTimestamp(1, started);
            assertEquals(1, p.executeUpdate());
            // A fresh object loads the schedule and saves it unchanged. The stored start time must
            // come back exactly as written.
            new TargetBlackoutUIObject(new EMClient().getTargetManager(), db).saveBlackoutSchedules();
            ResultSet r = s.executeQuery("SELECT start_time FROM smp_vdn_blackoutschedule WHERE targetid = 4");
            assertTrue(r.next());
            assertEquals(started.getTime(), r.getTimestamp(1).getTime());
        }
    }
}
