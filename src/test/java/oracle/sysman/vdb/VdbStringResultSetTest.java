package oracle.sysman.vdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.Test;

public class VdbStringResultSetTest
{
    /** A row that fails while the rows are read (here the second of three) fails the result set. */
    @Test
    public void failedReadIsReported() throws Exception
    {
        try (Connection c = DriverManager.getConnection("jdbc:h2:mem:;LAZY_QUERY_EXECUTION=1"))
        {
            ResultSet rs = c.createStatement().executeQuery("SELECT 10 / X FROM SYSTEM_RANGE(-1, 1)");
            try
            {
                new VdbStringResultSet(rs);
                fail("the rows before the failed one were given as the result");
            }
            catch (Exception expected)
            {
                assertEquals(22012, ((VdbSQLException)expected).oracleError);
            }
        }
    }
}
