/*
 * Declares the control file contract. The query methods each declare
 * `VboInsufficientInitException`, thrown when the required init step has not run.
 * `addControlfileImage` and `removeControlfileImage` edit the image list. The limit getters and
 * setters also declare that exception. The OMF/OSM flag methods declare no checked exception.
 */
package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboDBObjectOperations;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileRecSecTuple;

public interface VbogControlfileOperations
  extends VboDBObjectOperations
{
    // -----------------------------------------------------------------------
    // Query methods
    // -----------------------------------------------------------------------
    VbogControlfileImage[] getControlfileImages()
        throws VboInsufficientInitException;

    /**
     * Each returned tuple carries type, record size, records total and records used as strings,
     * plus a description.
     */
    VbogControlfileRecSecTuple[] getControlfileRecSecTuples()
        throws VboInsufficientInitException;

    String getDBID()
        throws VboInsufficientInitException;

    String getType()
        throws VboInsufficientInitException;

    String getDateCreated()
        throws VboInsufficientInitException;

     String getSeqNum()
        throws VboInsufficientInitException;

    String getChangeNum()
        throws VboInsufficientInitException;

    String getLastBackupTime()
        throws VboInsufficientInitException;
    // -----------------------------------------------------------------------
    // Modify methods
    // -----------------------------------------------------------------------

    void addControlfileImage( VbogControlfileImage that )
        throws VboInsufficientInitException;

    /**
     * Identifies the image by its position in the list.
     */
    void removeControlfileImage( short index )
        throws VboInsufficientInitException;


    // -----------------------------------------------------------------------
    // Modify non-sql methods
    // -----------------------------------------------------------------------

    short getMaxDatafiles()
        throws VboInsufficientInitException;

    /**
     * Declared with no SQL effect, separate from the methods that modify images.
     */
    void setMaxDatafiles( short datafiles )
        throws VboInsufficientInitException;

    short getMaxLogfiles()
        throws VboInsufficientInitException;

    void setMaxLogfiles( short logfiles )
        throws VboInsufficientInitException;

    short getMaxLogMembers()
        throws VboInsufficientInitException;

    void setMaxLogMembers( short logMembers )
        throws VboInsufficientInitException;
    
    short getMaxLogHistory()
        throws VboInsufficientInitException;
        
    void setMaxLogHistory( short maxLogHistory )
        throws VboInsufficientInitException;
        
    short getMaxInstances()
        throws VboInsufficientInitException;
        
    void setMaxInstances( short maxInstances )
        throws VboInsufficientInitException;

    /**
     * The OMF and OSM flags declare no init exception, so callers may use them before any load.
     */
    public boolean isOMFMode();

    public void setOMFMode(boolean OMFMode);

    public boolean isOSMMode();

    public void setOSMMode(boolean OSMMode);
}
