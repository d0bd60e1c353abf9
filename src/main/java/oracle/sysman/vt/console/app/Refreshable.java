package oracle.sysman.vt.console.app;

/**
 * A console panel whose contents can be read anew from the database (the session and lock
 * lists): the console's refresh calls it.
 */
public interface Refreshable
{
    /**
     * Rereads the panel's data from the database when the console refreshes.
     */
    void refreshComponent();
}
