// Stand-in (data-net-security) for the database driver: oracle.sql.ROWID, written from its callers here.
package oracle.sql;

/** Stand-in (data-net-security) for the driver's oracle.sql.ROWID: a row address. */
public class ROWID extends RAW
{
    public ROWID(byte[] bytes)
    {
        super(bytes);
    }
}
