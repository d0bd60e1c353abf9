/*
 * Provides a database-specific surrogate that binds to a backend database object obtained from a
 * VboDBServer. Each constructor that takes a name asks the server for either an existing object or
 * one prepared for creation, found through target credentials or an IDL session. It stores the
 * result with setBackendObj and records creation mode with setCreating. Any lookup failure is
 * traced and rethrown as VtoCreationFailureException. The remaining methods narrow the stored
 * backend reference to VboDBObject and delegate to it, or go through a lazily built session, and a
 * batch update flag makes reinit a no-op.
 */
package oracle.sysman.vto;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.SessionNotFoundException;
import oracle.sysman.vbo.VboDBObject;
import oracle.sysman.vbo.VboDBObjectHelper;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtaGallery.dbConnect.VtaDbSessionManager;
import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInstantiationException;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.SystemException;

/**
 * Class VtoDBObject subclasses VtoObject for database-specific
 * object characteristics.
 */

public abstract class VtoDBObject extends VtoObject {

	/**
	 * Shared by all instances; every constructor failure uses key "2014" from this bundle, and
	 * SQL, lost-connection and init failures append the exception's reason directly after that
	 * text with no separator.
	 */
	private static MessageBundle m_msgBundle = new MessageBundle ("Vto");
	/**
	 * Null until setSessionManager is called; nothing else in this class assigns it, and
	 * subclasses can read it directly because it is protected.
	 */
	protected VtaDbSessionManager m_sessionManager;
	
	/** Zero-argument constructor. */
	public VtoDBObject () {} 
	
	/** VtoDBObject
	 * Constructor taking only the database server.
	 */
	public VtoDBObject (VboDBServer server) {
		// Stores the server through the superclass but never calls setBackendObj or setCreating,
		// so no backend object is bound here.
		super (server);
	}
	
	/**
	 * Binds this surrogate to an existing backend object.
	 */
	public VtoDBObject (String name, 
					String ownerAlias, 
					VxxTargetCredentials credentials,
					int credsIndex,
					VboDBServer server)
		throws VtoCreationFailureException {
		super (server);
		// Seven exception types are caught below and each becomes a VtoCreationFailureException;
		// the original exception is not chained, so its detail survives only in the trace output.
		try {
			// This will throw if resource 'name' doesn't exist:
			setBackendObj (server.getExistingObject (name, 
											   credentials,
											   ownerAlias,
											   credsIndex));
			// Reached only when getExistingObject returned without throwing, so the object is
			// marked as existing only after a successful lookup.
			setCreating (false);	// this is definitely not creation
		} catch (SystemException e) {
				// CORBA SystemException carries no reason field here, so the whole exception is
				// written to the trace and the user message gets no detail.
				VxxtTRACE.out ("VtoDBObject.getExistingObject: org.omg.CORBA.SystemException: " + e);
				throw new VtoCreationFailureException (m_msgBundle.getMessage ("2014", true));

		} catch (VxxClassNotFoundException e) {
				VxxtTRACE.out ("VtoDBObject.getExistingObject: VxxClassNotFoundException: " + e.reason);
				throw new VtoCreationFailureException (m_msgBundle.getMessage ("2014", true));
				
		} catch (VxxInstantiationException e) {
				VxxtTRACE.out ("VtoDBObject.getExistingObject: VxxInstantiationException: " + e.reason);
				throw new VtoCreationFailureException (m_msgBundle.getMessage ("2014", true));

		} catch (VxxIllegalAccessException e) {
			VxxtTRACE.out ("VtoDBObject.getExistingObject: VxxIllegalAccessException: " + e.reason);
			throw new VtoCreationFailureException (m_msgBundle.getMessage ("2014", true));

		} catch (VdbSQLException e) {
			VxxtTRACE.out ("VtoDBObject.getExistingObject: VdbSQLException: " + e.reason);
			// Unlike the class-loading failures above, SQL errors add e.reason to the message, for
			// example the "2014" text followed immediately by the database error text.
			throw new VtoCreationFailureException (m_msgBundle.getMessage ("2014", true) + e.reason);

		} catch (VdbLostConnectionException e) {
			VxxtTRACE.out ("VtoDBObject.getExistingObject: VdbLostConnectionException: " + e.reason);
			throw new VtoCreationFailureException (m_msgBundle.getMessage ("2014", true) + e.reason);

		} catch (VboInitFailureException e) {
			VxxtTRACE.out ("VtoDBObject.getExistingObject: VboInitFailureException: " + e.reason);
			throw new VtoCreationFailureException (m_msgBundle.getMessage ("2014", true) + e.reason);
		}
	}

	/**
	 * Asks the server for a fresh object for creation under this name and credentials, and marks
	 * the surrogate as creating; it maps the same seven failures as the existing-object
	 * constructor.
	 */
	public VtoDBObject (String name, VxxTargetCredentials credentials, VboDBServer server)
		throws VtoCreationFailureException {
		super (server);
		try {
			setBackendObj (server.getObjectForCreate (name, credentials));
			setCreating (true);

		} catch (SystemException e) {
			VxxtTRACE.out ("VtoDBObject.getObjectForCreate: org.omg.CORBA.SystemException: " + e);
			throw new VtoCreationFailureException (m_msgBundle.getMessage ("2014", true));

		} catch (VxxClassNotFoundException e) {
			VxxtTRACE.out ("VtoDBObject.getObjectForCreate: VxxClassNotFoundException: " + e.reason);
			throw new VtoCreationFailureException (m_msgBundle.getMessage ("2014", true));

		} catch (VxxInstantiationException e) {
			VxxtTRACE.out ("VtoDBObject.getObjectForCreate: VxxInstantiationException: " + e.reason);
			throw new VtoCreationFailureException (m_msgBundle.getMessage ("2014", true));

		} catch (VxxIllegalAccessException e) {
			VxxtTRACE.out ("VtoDBObject.getObjectForCreate: VxxIllegalAccessException: " + e.reason);
			throw new VtoCreationFailureException (m_msgBundle.getMessage ("2014", true));

		} catch (VdbSQLException e) {
			VxxtTRACE.out ("VtoDBObject.getObjectForCreate: VdbSQLException: " + e.reason);
			throw new VtoCreationFailureException (m_msgBundle.getMessage ("2014", true) + e.reason);

		} catch (VdbLostConnectionException e) {
			VxxtTRACE.out ("VtoDBObject.getObjectForCreate: VdbLostConnectionException: " + e.reason);
			throw new VtoCreationFailureException (m_msgBundle.getMessage ("2014", true) + e.reason);

		} catch (VboInitFailureException e) {
			VxxtTRACE.out ("VtoDBObject.getObjectForCreate: VboInitFailureException: " + e.reason);
			throw new VtoCreationFailureException (m_msgBundle.getMessage ("2014", true) + e.reason);
		}
	}

	/**
	 * True only after one of the two create-like constructors runs; every other constructor leaves
	 * Java's default of false.
	 */
	public boolean createLike;
    /**
     * Creates the backend object for creation like the given
     * reference object, using the reference object's backend name.
     */
	public VtoDBObject (String name, VtoObject VtoRefObj, VxxTargetCredentials credentials, VboDBServer server)
		throws VtoCreationFailureException {
		super (server);
		try {

			// Set before the server call; if the call throws, the constructor fails and no
			// instance exists to expose the flag.
			createLike = true;

			// The template is identified by the reference object's backend name, so VtoRefObj must
			// already be bound; a runtime exception from that chain is not in the catch list and
			// escapes unconverted.
			setBackendObj (server.getObjectForCreateLike (
					name, VtoRefObj.getBackendObj().getName(), credentials));
			setCreating (true);
	
		} catch (SystemException e) {
			VxxtTRACE.out ("VtoDBObject.getObjectForCreateLike: org.omg.CORBA.SystemException: " + e);
			throw new VtoCreationFailureException (m_msgBundle.getMessage ("2014", true));

		} catch (VxxClassNotFoundException e) {
			VxxtTRACE.out ("VtoDBObject.getObjectForCreateLike: VxxClassNotFoundException: " + e.reason);
			throw new VtoCreationFailureException (m_msgBundle.getMessage ("2014", true));

		} catch (VxxInstantiationException e) {
			VxxtTRACE.out ("VtoDBObject.getObjectForCreateLike: VxxInstantiationException: " + e.reason);
			throw new VtoCreationFailureException (m_msgBundle.getMessage ("2014", true));

		} catch (VxxIllegalAccessException e) {
			VxxtTRACE.out ("VtoDBObject.getObjectForCreateLike: VxxIllegalAccessException: " + e.reason);
			throw new VtoCreationFailureException (m_msgBundle.getMessage ("2014", true));

		} catch (VdbSQLException e) {
			VxxtTRACE.out ("VtoDBObject.getObjectForCreateLike: VdbSQLException: " + e.reason);
			throw new VtoCreationFailureException (m_msgBundle.getMessage ("2014", true) + e.reason);

		} catch (VdbLostConnectionException e) {
			VxxtTRACE.out ("VtoDBObject.getObjectForCreateLike: VdbLostConnectionException: " + e.reason);
			throw new VtoCreationFailureException (m_msgBundle.getMessage ("2014", true) + e.reason);

		} catch (VboInitFailureException e) {
			VxxtTRACE.out ("VtoDBObject.getObjectForCreateLike: VboInitFailureException: " + e.reason);
			throw new VtoCreationFailureException (m_msgBundle.getMessage ("2014", true) + e.reason);
		}
	}

	/**
	 * Filled by the session-based constructors; otherwise left null until getVdbIDLSession builds
	 * and caches one.
	 */
	private VdbIDLSession m_session = null;

	/**
	 * Session-based lookup of an existing object with an explicit owner alias; only five failure
	 * types are caught on this path, with no VdbSQLException or VdbLostConnectionException
	 * clauses.
	 */
	public VtoDBObject (
		String name,
		String ownerAlias,
		VdbIDLSession db,
		int credsIndex,
		VboDBServer server)
		throws VtoCreationFailureException {

		super (server);
		// Stored before the lookup, so later version and option queries reuse the caller's session
		// instead of asking the backend object for one.
		m_session = db;
		try {
			// This will throw if resource 'name' doesn't exist:
			setBackendObj (server.getExistingSessObject (
							   name,
							   db.getCORBASession(),
							   ownerAlias, 
							   credsIndex));
			setCreating (false);	// this is definitely not creation

		} catch (SystemException e) {
			VxxtTRACE.out ("VtoDBObject.getExistingSessObject: org.omg.CORBA.SystemException: " + e);
			throw new VtoCreationFailureException (m_msgBundle.getMessage ("2014", true));

		} catch (VxxClassNotFoundException e) {
			VxxtTRACE.out ("VtoDBObject.getExistingSessObject: VxxClassNotFoundException: " + e.reason);
			throw new VtoCreationFailureException (m_msgBundle.getMessage ("2014", true));

		} catch (VxxInstantiationException e) {
			VxxtTRACE.out ("VtoDBObject.getExistingSessObject: VxxInstantiationException: " + e.reason);
			throw new VtoCreationFailureException (m_msgBundle.getMessage ("2014", true));

		} catch (VxxIllegalAccessException e) {
			VxxtTRACE.out ("VtoDBObject.getExistingSessObject: VxxIllegalAccessException: " + e.reason);
			throw new VtoCreationFailureException (m_msgBundle.getMessage ("2014", true));

		} catch (VboInitFailureException e) {
			VxxtTRACE.out ("VtoDBObject.getExistingSessObject: VboInitFailureException: " + e.reason);
			throw new VtoCreationFailureException (m_msgBundle.getMessage ("2014", true) + e.reason);
		}
	}

	/**
	 * Same as the preceding constructor but passes an empty owner alias to getExistingSessObject.
	 */
	public VtoDBObject (
		String name,
		VdbIDLSession db,
		int credsIndex,
		VboDBServer server)
		throws VtoCreationFailureException {

		super (server);
		m_session = db;
		try {
			// This will throw if resource 'name' doesn't exist:
			setBackendObj (server.getExistingSessObject (
							   name,
							   db.getCORBASession(),
							   "",	// default user alias 
							   credsIndex));
			setCreating (false);	// this is definitely not creation

		} catch (SystemException e) {
			VxxtTRACE.out ("VtoDBObject.getExistingSessObject: org.omg.CORBA.SystemException: " + e);
			throw new VtoCreationFailureException (m_msgBundle.getMessage ("2014", true));

		} catch (VxxClassNotFoundException e) {
			VxxtTRACE.out ("VtoDBObject.getExistingSessObject: VxxClassNotFoundException: " + e.reason);
			throw new VtoCreationFailureException (m_msgBundle.getMessage ("2014", true));

		} catch (VxxInstantiationException e) {
			VxxtTRACE.out ("VtoDBObject.getExistingSessObject: VxxInstantiationException: " + e.reason);
			throw new VtoCreationFailureException (m_msgBundle.getMessage ("2014", true));

		} catch (VxxIllegalAccessException e) {
			VxxtTRACE.out ("VtoDBObject.getExistingSessObject: VxxIllegalAccessException: " + e.reason);
			throw new VtoCreationFailureException (m_msgBundle.getMessage ("2014", true));

		} catch (VboInitFailureException e) {
			VxxtTRACE.out ("VtoDBObject.getExistingSessObject: VboInitFailureException: " + e.reason);
			throw new VtoCreationFailureException (m_msgBundle.getMessage ("2014", true) + e.reason);
		}
	}

	/**
	 * Session-based counterpart of the credentials create constructor; the object comes from
	 * getSessObjectForCreate and is marked as creating.
	 */
	public VtoDBObject (String name, VdbIDLSession db, VboDBServer server)
		throws VtoCreationFailureException {

		super (server);
		m_session = db;
		try {
			setBackendObj (server.getSessObjectForCreate (name, db.getCORBASession()));
			setCreating (true);

		} catch (SystemException e) {
			VxxtTRACE.out ("VtoDBObject.getSessObjectForCreate: org.omg.CORBA.SystemException: " + e);
			throw new VtoCreationFailureException (m_msgBundle.getMessage ("2014", true));

		} catch (VxxClassNotFoundException e) {
			VxxtTRACE.out ("VtoDBObject.getSessObjectForCreate: VxxClassNotFoundException: " + e.reason);
			throw new VtoCreationFailureException (m_msgBundle.getMessage ("2014", true));

		} catch (VxxInstantiationException e) {
			VxxtTRACE.out ("VtoDBObject.getSessObjectForCreate: VxxInstantiationException: " + e.reason);
			throw new VtoCreationFailureException (m_msgBundle.getMessage ("2014", true));

		} catch (VxxIllegalAccessException e) {
			VxxtTRACE.out ("VtoDBObject.getSessObjectForCreate: VxxIllegalAccessException: " + e.reason);
			throw new VtoCreationFailureException (m_msgBundle.getMessage ("2014", true));

		} catch (VboInitFailureException e) {
			VxxtTRACE.out ("VtoDBObject.getSessObjectForCreate: VboInitFailureException: " + e.reason);
			throw new VtoCreationFailureException (m_msgBundle.getMessage ("2014", true) + e.reason);
		}
	}

	/**
	 * Session-based create-like; it sets createLike and copies from the reference object's backend
	 * name through getSessObjectForCreateLike.
	 */
	public VtoDBObject (
		String name,
		VtoObject VtoRefObj,
		VdbIDLSession db,
		VboDBServer server)
		throws VtoCreationFailureException {

		super (server);
		m_session = db;
		try {
			createLike = true;

			setBackendObj (server.getSessObjectForCreateLike (name, VtoRefObj.getBackendObj().getName(), db.getCORBASession()));
			setCreating (true);
	
		} catch (SystemException e) {
			VxxtTRACE.out ("VtoDBObject.getSessObjectForCreateLike: org.omg.CORBA.SystemException: " + e);
			throw new VtoCreationFailureException (m_msgBundle.getMessage ("2014", true));

		} catch (VxxClassNotFoundException e) {
			VxxtTRACE.out ("VtoDBObject.getSessObjectForCreateLike: VxxClassNotFoundException: " + e.reason);
			throw new VtoCreationFailureException (m_msgBundle.getMessage ("2014", true));

		} catch (VxxInstantiationException e) {
			VxxtTRACE.out ("VtoDBObject.getSessObjectForCreateLike: VxxInstantiationException: " + e.reason);
			throw new VtoCreationFailureException (m_msgBundle.getMessage ("2014", true));

		} catch (VxxIllegalAccessException e) {
			VxxtTRACE.out ("VtoDBObject.getSessObjectForCreateLike: VxxIllegalAccessException: " + e.reason);
			throw new VtoCreationFailureException (m_msgBundle.getMessage ("2014", true));

		} catch (VboInitFailureException e) {
			VxxtTRACE.out ("VtoDBObject.getSessObjectForCreateLike: VboInitFailureException: " + e.reason);
			throw new VtoCreationFailureException (m_msgBundle.getMessage ("2014", true) + e.reason);
		}
	}


	/**
	 * Return the SQL text for this object.
	 *
	 * @return the SQL text
	 *
	 * May throw VboInsufficientInitException if backend object was not
	 * initialized with sufficient information for this method to
	 * succeed.
	 */
	public String getSQLText () throws VboInsufficientInitException {
		// VboDBObjectHelper.narrow turns the generic backend reference into a VboDBObject so the
		// database-specific call can be made; every backend-delegating method below uses the same
		// pattern.
		return VboDBObjectHelper.narrow (getBackendObj()).getSQLText();
    }
    
	public String getDBName() {
		return VboDBObjectHelper.narrow (getBackendObj()).getDBName();
    }
    
    public String getPropertySheetClassName() { 
		// Returns a fixed fully qualified class name; subclasses can override it to name a
		// different sheet.
		return "oracle.sysman.vto.VtoDBPropertySheet"; 
    }
    
        public VtaDbSessionManager getSessionManager()
        {
            return m_sessionManager;
        }

        public void setSessionManager(VtaDbSessionManager dbSessionManager)
        {
            m_sessionManager = dbSessionManager;
        }

        public String generateReport (
	    int action,
	    int failbehaviour,
	    String path,
	    IntHolder status
	    ) throws VboInitFailureException
	{
	  // status is a CORBA IntHolder out parameter, so the backend fills status.value while the
	  // report text comes back as the return value.
	  return (VboDBObjectHelper.narrow (getBackendObj()).generateReport (action, failbehaviour, path, status));
	}
  
    public VdbIDLSession getVdbIDLSession()
    {
        // Lazy initialisation: a session given to a constructor wins; otherwise the backend
        // object's CORBA session is wrapped once and cached.
        if ( m_session == null )
        {
            VboDBObject obj = VboDBObjectHelper.narrow (getBackendObj());
            try
            {
                m_session = new VdbIDLSession ( obj.getCORBASession() );
            }
            catch ( SessionNotFoundException vsnfe )
            {
                // When the backend has no session, a no-argument VdbIDLSession is cached instead,
                // and since m_session is then non-null the backend is never asked again.
                m_session = new VdbIDLSession();
            }
        }
        
        return m_session;
    }

    public String getDatabaseProductVersion () throws VdbSQLException, VdbLostConnectionException
    {
        // Every version and option query below goes through getVdbIDLSession, so it works whether
        // the object was built with credentials or with a session; SQL and connection errors
        // propagate to the caller.
        return getVdbIDLSession().getDatabaseProductVersion ();
    }
    
    public int compareDatabaseProductVersionTo (String action) throws VdbSQLException, VdbLostConnectionException 
    {
        // The int result comes straight from VdbIDLSession.compareDatabaseProductVersionTo; this
        // class does not interpret it.
        return getVdbIDLSession().compareDatabaseProductVersionTo ( action );
    }
    
    public String getDatabaseCompatibleVersion () throws VdbSQLException, VdbLostConnectionException
    {
        return getVdbIDLSession().getDatabaseCompatibleVersion ();
    }
    
    public int compareDatabaseCompatibleVersionTo (String action) throws VdbSQLException, VdbLostConnectionException 
    {
         // Same delegation as the product-version comparison, but against the database's
         // compatible version.
         return getVdbIDLSession().compareDatabaseCompatibleVersionTo ( action );
    }
    
    public boolean getDatabaseProductOption (String action) throws VdbSQLException, VdbLostConnectionException
    {
        return getVdbIDLSession().getDatabaseProductOption ( action );
    }
    public boolean isOptionSupported ( short action ) throws VdbSQLException, VdbLostConnectionException
    {
        // Takes a short option code, unlike getDatabaseProductOption, which takes a string; both
        // return the session's boolean answer unchanged.
        return getVdbIDLSession().isOptionSupported (action);
    }

    
    protected boolean shouldFormatSQLText() {
	    // Always true here; subclasses can override to return false.
	    return true;
    }

    /**
     * Turned on by setObjectList or setBatchUpdateMode(true) and cleared only by
     * setBatchUpdateMode(false); while true, reinit skips the superclass refresh.
     */
    private boolean m_bBatchUpdateMode = false;
    
    /**
     * Passes a list of object names to the backend object and turns on
     * batch update mode. Does nothing if the list is null.
     *
     * @param obj an array of object names.
     */
     
    public void setObjectList(String[] obj)
    {
        // A null list returns before touching the backend and leaves the batch flag unchanged; an
        // empty array is still passed on and still switches batch mode on.
        if (obj == null)
            return;

        VboDBObjectHelper.narrow(getBackendObj()).setObjectList(obj);
        
        // Set only after the backend accepted the list, so an exception from setObjectList leaves
        // the flag as it was.
        m_bBatchUpdateMode = true;
    }

    public void setBatchUpdateMode(boolean bBatchUpdate)
    {
        // The only way to leave batch mode, because setObjectList only ever sets the flag to true.
        m_bBatchUpdateMode = bBatchUpdate;
    }
    
    public boolean isBatchUpdateMode()
    {
        return m_bBatchUpdateMode;
    }

    public void reinit()  throws VboInitFailureException
    {
        // In batch mode the superclass reinit is skipped entirely, so backend state is not
        // refreshed until batch mode is switched off and reinit is called again.
        if (isBatchUpdateMode())
            return;

        super.reinit();
    }
}
