/*
 * Builds an in-memory table of targets with two rows that share one name but differ in type and
 * agent URL. It then checks that each lookup by name and type returns a client bound to its own
 * row's URL. The database row is looked up first and the listener row second.
 */
package oracle.sysman.eml.creds;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.Test;

/**
 * The agent a remote operation on a target goes to: the one the repository names for the target's
 * name and type.
 */
public class RemoteCtrlTest
{
    /** Two targets of one name and different types, resolved in turn, each reach their own agent. */
    @Test
    public void sameNameOtherTypeGoesToItsOwnAgent() throws Exception
    {
        try (Connection c = DriverManager.getConnection("jdbc:h2:mem:remotectrl"); Statement s = c.createStatement())
        {
            s.execute("CREATE TABLE mgmt_targets (target_name VARCHAR(256), target_type VARCHAR(64), emd_url VARCHAR(256))");
            // Both rows have the name 'sales', so the type is the only thing that can separate the
            // two expected URLs.
            s.execute("INSERT INTO mgmt_targets VALUES ('sales', 'oracle_database', 'https://dbhost:3872/emd/main/'), "
                      + "('sales', 'oracle_listener', 'https://lsnrhost:3872/emd/main/')");
            assertEquals("https://dbhost:3872/emd/main/",
                         RemoteCtrl.createRemoteEMDClient(c, "sales", "oracle_database").getEMDUrl());
            // The second lookup follows the first on the same connection, so a result reused
            // across calls with the same name would fail here.
            assertEquals("https://lsnrhost:3872/emd/main/",
                         RemoteCtrl.createRemoteEMDClient(c, "sales", "oracle_listener").getEMDUrl());
        }
    }
}
