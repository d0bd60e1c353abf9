package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * The messages of the database session layer (facility "Vdb") in English, keyed by the numbers
 * its callers pass to MessageBundle("Vdb"). 3001 to 3004 build the options line of the database
 * banner ("With the A, B and C options").
 */
public class VdbMsg extends ListResourceBundle
{
    /**
     * Returns the shared static array itself, not a copy.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * With one option, 3001 + name + 3004 gives "With the X option". With two, 3001 + A + 3002 + B
     * + 3003 gives "With the A and B options". The spaces live in these texts, so none are added
     * around the names.
     */
    static final Object[][] contents =
    {
        {"2000", "The service name could not be resolved with TNSNAMES.ORA."},
        {"2002", "ORACLE not available"},
        {"2003", "The connect string is not valid: the SID is unknown."},
        {"2005", "The transaction is not open and cannot be committed or rolled back."},
        {"2006", "The transaction is not open."},
        {"2007", "A read/write transaction cannot start while a read-only transaction is open."},
        {"2008", "The transaction cannot be committed, because a nested transaction was rolled back."},
        {"2010", "The connection to the database is closed."},
        {"3001", "With the "},
        {"3002", " and "},
        {"3003", " options"},
        {"3004", " option"},
    };
}
