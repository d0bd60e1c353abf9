package oracle.sysman.vdu;

/**
 * An object that an administrator owns, as the service managing it (jobs, events) reports it to
 * the security service through VduPrincipalStatusInterface.getOwnedObjects.
 */
public class VduOwnedObject
{
    public String strPrincipal;     /* Owning principal */
    public String strName;          /* Object name */
    public String strType;          /* Object type, for display */
    public boolean isLibrary;      /* A library entry rather than an active object */
    public String strObjectData;    /* The service's own key of the object (e.g. the job id) */

    public VduOwnedObject(String strPrincipal, String strName, String strType, boolean bIsLibrary, String strObjectData)
    {
        this.strPrincipal = strPrincipal;
        this.strName = strName;
        this.strType = strType;
        this.isLibrary = bIsLibrary;
        this.strObjectData = strObjectData;
    }

    /**
     * Display form: type "Job", name "nightly" and principal "ADMIN1" give "Job nightly (ADMIN1)".
     * A null field prints as "null".
     */
    public String toString()
    {
        return strType + " " + strName + " (" + strPrincipal + ")";
    }
}
