/*
 * Wraps a cluster RemoteFileOperationException as an OiixException and keeps it, so callers can
 * read per-node status, error messages and exceptions through this class. Each per-node accessor
 * passes the node to the wrapped exception. If that node is unknown, the accessor throws an
 * OiipgNoSuchNodeException instead, with ID OUI-35033, a message from the runtime resource bundle
 * filled with the node name, and the original exception as cause. Optional basic and brief
 * messages are stored next to the main message.
 */
package oracle.sysman.oii.oiip.oiipg;

import oracle.ops.mgmt.cluster.NoSuchNodeException;
import oracle.ops.mgmt.cluster.RemoteFileOperationException;
import oracle.sysman.oii.oiix.OiixException;
import oracle.sysman.oii.oiix.OiixResourceBundle;

public class OiipgRemoteFileOperationException extends OiixException
{
    /**
     * These codes equal the wrapped class's codes, so a value from getStatus can be compared with
     * them without importing that class.
     */
    public static final int SUCCESS = RemoteFileOperationException.SUCCESS;
    public static final int ERROR = RemoteFileOperationException.ERROR;
    public static final int EXCEPTION = RemoteFileOperationException.EXCEPTION;

    /**
     * Every constructor sets this to the given cause, either directly or by chaining through the
     * two-argument constructor; the per-node accessors read through it.
     */
    private RemoteFileOperationException remoteFileEx;
    /**
     * Stays null unless the three- or four-argument message constructor is used; only the
     * four-argument one also sets the brief message.
     */
    private String m_basicMessage = null;
    private String m_briefMessage = null;
	
    public OiipgRemoteFileOperationException( String message, RemoteFileOperationException cause )
    {
	super(message, cause);
	remoteFileEx = cause;
    }
	
    public OiipgRemoteFileOperationException( String message, RemoteFileOperationException cause, String basicMessage )
    {
	// Chaining first sets the main message, the cause and the wrapped exception; the extra message
	// is stored after that.
	this( message, cause );
	m_basicMessage = basicMessage;
    }

    public OiipgRemoteFileOperationException( String message, RemoteFileOperationException cause, String basicMessage, String briefMessage )
    {
	this( message, cause );
	m_basicMessage = basicMessage;
	m_briefMessage = briefMessage;
    }


    public OiipgRemoteFileOperationException( String sID, String message, RemoteFileOperationException cause )
    {
	super( sID, message, cause );
	remoteFileEx = cause;
    }


    public OiipgRemoteFileOperationException( RemoteFileOperationException cause )
    {
	super( cause );
	remoteFileEx = cause;
    }


    /******************************************************************
     ** method: getBasicMessage
     ** Returns: the basic message, or null if none was given
     ******************************************************************/
    public String getBasicMessage()
    {
	return m_basicMessage;
    }

    /******************************************************************
     ** method: getBriefMessage
     ** Returns: the brief message, or null if none was given
     ******************************************************************/
    public String getBriefMessage()
    {
	return m_briefMessage;
    }


    /**
     * The status values follow the wrapped exception's SUCCESS, ERROR and EXCEPTION codes mirrored
     * above.
     */
    public int getStatus(String node) throws OiipgNoSuchNodeException
    {
	try
	    {
		return remoteFileEx.getStatus( node );
	    }
	catch ( NoSuchNodeException e )
	    {
		String [] args = {node};
		throw new OiipgNoSuchNodeException("OUI-35033", OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "OUI-35033", args), e);
	    }
    }

    public String getErrorMessage(String node) throws OiipgNoSuchNodeException
    {
	try
	    {
		return remoteFileEx.getErrorMessage( node );
	    }
	catch ( NoSuchNodeException e )
	    {
		String [] args = {node};
		throw new OiipgNoSuchNodeException("OUI-35033", OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "OUI-35033", args), e);
	    }
    }

    public String[] getErrorMessages(String node) throws OiipgNoSuchNodeException
    {
	try
	    {
		return remoteFileEx.getErrorMessages( node );
	    }
	catch ( NoSuchNodeException e )
	    {
		String [] args = {node};
		throw new OiipgNoSuchNodeException("OUI-35033", OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "OUI-35033", args), e);
	    }
    }

    public Exception getException(String node) throws OiipgNoSuchNodeException
    {
	try
	    {
		return remoteFileEx.getException( node );
	    }
	catch ( NoSuchNodeException e )
	    {
		String [] args = {node};
		throw new OiipgNoSuchNodeException("OUI-35033", OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "OUI-35033", args), e);
	    }
    }

}
