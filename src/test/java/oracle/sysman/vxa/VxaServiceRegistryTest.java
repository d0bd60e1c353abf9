/*
 * Fills a registry table in an in-memory H2 database and checks VxaServiceRegistry's service list
 * against it. The registry is shut down in finally whether or not the asserts pass.
 */
package oracle.sysman.vxa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Vector;

import org.junit.Test;

public class VxaServiceRegistryTest
{
    /**
     * DB_CLOSE_DELAY=-1 keeps an in-memory H2 database alive after its last connection closes, so
     * the rows survive the try-with-resources close below. NON_KEYWORDS lets KEY and VALUE be
     * column names, and {sid} is replaced with a database name.
     */
    private static final String ENGINE = "jdbc:h2:mem:{sid};MODE=Oracle;DB_CLOSE_DELAY=-1;NON_KEYWORDS=KEY,VALUE";

    /**
     * The app server's service list: the names packed in the value of OMS/Services, and under each
     * service key its name, class and start mode, read from the repository's registry table; a
     * service missing one of them (vdf, without a start mode) is left out.
     */
    @Test
    public void servicesComeFromTheRepositoryRegistry() throws Exception
    {
        System.setProperty("oracle.jdbc.engine", ENGINE);
        // The database is named omsreg, matching the last part of the service string the registry
        // is given below.
        try (Connection c = DriverManager.getConnection(ENGINE.replace("{sid}", "omsreg"), "SYSMAN", "SYSMAN"))
        {
            Statement s = c.createStatement();
            s.execute("CREATE TABLE smp_vdr_registry (id NUMBER(10) PRIMARY KEY, parent NUMBER(10), "
                      + "key VARCHAR2(256), value VARCHAR2(4000))");
            // Each row is id, parent id, key and value. Parent ids chain the keys into
            // com/oracle/sysman/em/OMS/Services (row 6), whose value names vdr and vdf; rows 7 to
            // 13 hold each service's own keys, with no startup_mode under vdf (row 11).
            String[][] rows = {
                {"1", null, "com", null}, {"2", "1", "oracle", null}, {"3", "2", "sysman", null},
                {"4", "3", "em", null}, {"5", "4", "OMS", null}, {"6", "5", "Services", "vdr, vdf"},
                {"7", "6", "vdr", null}, {"8", "7", "name", "vdr"},
                {"9", "7", "oms_service_interface", "oracle.sysman.vdrRegistry.VdrRegistryImpl"},
                {"10", "7", "startup_mode", "0"}, {"11", "6", "vdf", null}, {"12", "11", "name", "vdf"},
                {"13", "11", "oms_service_interface", "oracle.sysman.vdf.VdfMASFailOverImpl"}};
            for (String[] r : rows)
                s.execute("INSERT INTO smp_vdr_registry VALUES (" + r[0] + ", " + r[1] + ", '" + r[2]
                          + "', " + (r[3] == null ? "NULL" : "'" + r[3] + "'") + ")");
        }
        VxaServiceRegistry reg = new VxaServiceRegistry("localhost:1521:omsreg", "SYSMAN", "SYSMAN");
        try
        {
            Vector services = reg.getServices();
            assertEquals(1, services.size());
            VxaServiceDefinition vdr = (VxaServiceDefinition)services.elementAt(0);
            assertEquals("vdr", vdr.getName());
            assertEquals("oracle.sysman.vdrRegistry.VdrRegistryImpl", vdr.getImplementation());
            // Row 10 gives vdr start mode 0, and false is expected for it.
            assertFalse(vdr.startupNewVM());
        }
        finally
        {
            reg.shutdown();
        }
    }
}
