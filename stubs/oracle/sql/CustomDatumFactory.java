// Stand-in (data-net-security) for the database driver: oracle.sql.CustomDatumFactory, written from its callers here.
package oracle.sql;

import java.sql.SQLException;

/** Stand-in (data-net-security) for the driver's oracle.sql.CustomDatumFactory: makes a CustomDatum from a SQL value. */
public interface CustomDatumFactory
{
    CustomDatum create(Datum d, int sqlType) throws SQLException;
}
