// Stand-in (data-net-security) for the database driver: oracle.sql.BFILE, written from its callers here.
package oracle.sql;

/**
 * Stand-in (data-net-security) for the driver's oracle.sql.BFILE. The engine that stands in for
 * the database has no external file type, so a BFILE holds the file's content as binary data.
 */
public class BFILE extends RAW
{
    public BFILE(byte[] bytes)
    {
        super(bytes);
    }
}
