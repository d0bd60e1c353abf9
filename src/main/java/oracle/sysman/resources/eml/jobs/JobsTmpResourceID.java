package oracle.sysman.resources.eml.jobs;

/**
 * Holder class for resource IDs. It currently declares no members.
 */
public class JobsTmpResourceID
{
    /* -------------------------------------------------------------------------
    *                          C O N S T R U C T O R
    * ------------------------------------------------------------------------- */

    /**
     * This class cannot be instantiated.
     */
    private JobsTmpResourceID ()
    {
    }
}
