// Stand-in (data-net-security) for the database driver: oracle.sql.OPAQUE, written from its callers here.
package oracle.sql;

/** Stand-in (data-net-security) for the driver's oracle.sql.OPAQUE: a value of an opaque type, as bytes. */
public class OPAQUE extends RAW
{
    public OPAQUE(byte[] bytes)
    {
        super(bytes);
    }
}
