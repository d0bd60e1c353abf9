/*
 * Gives a wizard a handle on one backend database object fetched from a VboDBServer, and keeps the
 * state the wizard collects while it runs. The six constructors come in pairs: one of each pair
 * passes target credentials and the other passes a session's CORBA session. The three pairs cover
 * an existing object, a new object, and a new object modelled on another wizard object's backend.
 * After construction, page indices are pushed and popped in a list to support going back through
 * pages. The object also stores a target type and a set of override credentials, and cleanup goes
 * to the backend only when it is a job object.
 */
package oracle.sysman.vto;

import java.util.Vector;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBJobObject;
import oracle.sysman.vbo.VboDBJobObjectHelper;
import oracle.sysman.vbo.VboDBObjectHelper;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInstantiationException;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Database-backed wizard object. Each constructor binds a backend object through the given
 * VboDBServer, then marks it as existing or being created. Known backend failures become
 * VtoCreationFailureException with message "2014", and so does any other exception.
 */
public abstract class VtoDBWizardObject extends VtoWizardObject {
	/**
	 * Static, so every instance shares one bundle. Each constructor failure path uses it to look
	 * up key "2014".
	 */
	private static MessageBundle	m_msgBundle	= new MessageBundle("Vto");

	/**
	 * Stack of visited page indices, newest last. It stays null until the first
	 * saveCurrentPageIndex call, so a read or remove before any save throws NullPointerException
	 * instead of returning a value.
	 */
	private Vector					m_IDList	= null;

	// Target type, defaults to the Oracle database
	private String					m_targetType = "oracle_sysman_database";

	/**
	 * Public, static and not final, so any code can change it, and the change applies to every
	 * instance at once. This class never reads it itself.
	 */
	public static int				MAX_JOB_ATTRIBUTE_SIZE = 60000;
	
	/**
	 * The four fields from here to m_override are written together, and only by setOverrideCred.
	 * Until then the strings are null and the flag is false.
	 */
	private String					m_username;
	private String					m_password;
	private String					m_role;
	private boolean					m_override;
	
	/**
	 * Looks up an object that already exists by its name, object class and target id. The object
	 * is marked as not being created.
	 */
	public VtoDBWizardObject(String _name, String _objectClass, VxxTargetCredentials _creds, int _targetID,
			VboDBServer _domain) throws VtoCreationFailureException {
		super(_domain);

		try {
			// setCreating runs only after the backend object is bound. If the lookup throws, the
			// constructor throws as well, so no instance with a half-set state is returned.
			setBackendObj(_domain.getExistingObject(_name, _creds, _objectClass, _targetID));
			setCreating(false);
		} catch (org.omg.CORBA.SystemException clientIDLEx) {
			VxxtTRACE.out("VtoDBWizardObject.getExistingObject: org.omg.CORBA.SystemException: " + clientIDLEx);

			throw new VtoCreationFailureException(m_msgBundle.getMessage("2014", true));
		} catch (VxxClassNotFoundException dfCNF) {
			VxxtTRACE.out("VtoDBWizardObject.getExistingObject: VxxClassNotFoundException: " + dfCNF.reason);

			throw new VtoCreationFailureException(m_msgBundle.getMessage("2014", true));
		} catch (VxxInstantiationException dfInst) {
			VxxtTRACE.out("VtoDBWizardObject.getExistingObject: VxxInstantiationException: " + dfInst.reason);

			throw new VtoCreationFailureException(m_msgBundle.getMessage("2014", true));
		} catch (VxxIllegalAccessException dfIA) {
			VxxtTRACE.out("VtoDBWizardObject.getExistingObject: VxxIllegalAccessException: " + dfIA.reason);

			throw new VtoCreationFailureException(m_msgBundle.getMessage("2014", true));
		} catch (VdbSQLException dfdbse) {
			VxxtTRACE.out("VtoDBWizardObject.getExistingObject: VdbSQLException: " + dfdbse.reason);

			// Only the SQL, lost-connection and init-failure branches append the exception's
			// reason. The reason is joined straight onto the message with no separator, so a
			// message M and a reason R give "MR".
			throw new VtoCreationFailureException(m_msgBundle.getMessage("2014", true) + dfdbse.reason);
		} catch (VdbLostConnectionException clc) {
			VxxtTRACE.out("VtoDBWizardObject.getExistingObject: VdbLostConnectionException: " + clc.reason);

			throw new VtoCreationFailureException(m_msgBundle.getMessage("2014", true) + clc.reason);
		} catch (VboInitFailureException dfife) {
			VxxtTRACE.out("VtoDBWizardObject.getExistingObject: VboInitFailureException: " + dfife.reason);

			throw new VtoCreationFailureException(m_msgBundle.getMessage("2014", true) + dfife.reason);
		} catch (Exception ex) {
			VxxtTRACE.out("VtoDBWizardObject.getExistingObject: Exception: " + ex);

			throw new VtoCreationFailureException(m_msgBundle.getMessage("2014", true));
		}
	}

	/**
	 * Asks the server for a fresh object of the given class under the given credentials, and marks
	 * it as being created.
	 */
	public VtoDBWizardObject(String _objClass, VxxTargetCredentials _creds, VboDBServer _domain)
			throws VtoCreationFailureException {
		super(_domain);

		try {
			setBackendObj(_domain.getObjectForCreate(_objClass, _creds));
			setCreating(true);
		} catch (org.omg.CORBA.SystemException clientIDLEx) {
			VxxtTRACE.out("VtoDBWizardObject.getObjectForCreate: org.omg.CORBA.SystemException: " + clientIDLEx);

			throw new VtoCreationFailureException(m_msgBundle.getMessage("2014", true));
		} catch (VxxClassNotFoundException dfCNF) {
			VxxtTRACE.out("VtoDBWizardObject.getObjectForCreate: VxxClassNotFoundException: " + dfCNF.reason);

			throw new VtoCreationFailureException(m_msgBundle.getMessage("2014", true));
		} catch (VxxInstantiationException dfInst) {
			VxxtTRACE.out("VtoDBWizardObject.getObjectForCreate: VxxInstantiationException: " + dfInst.reason);

			throw new VtoCreationFailureException(m_msgBundle.getMessage("2014", true));
		} catch (VxxIllegalAccessException dfIA) {
			VxxtTRACE.out("VtoDBWizardObject.getObjectForCreate: VxxIllegalAccessException: " + dfIA.reason);

			throw new VtoCreationFailureException(m_msgBundle.getMessage("2014", true));
		} catch (VdbSQLException dfdbse) {
			VxxtTRACE.out("VtoDBWizardObject.getObjectForCreate: VdbSQLException: " + dfdbse.reason);

			throw new VtoCreationFailureException(m_msgBundle.getMessage("2014", true) + dfdbse.reason);
		} catch (VdbLostConnectionException clc) {
			VxxtTRACE.out("VtoDBWizardObject.getObjectForCreate: VdbLostConnectionException: " + clc.reason);

			throw new VtoCreationFailureException(m_msgBundle.getMessage("2014", true) + clc.reason);
		} catch (VboInitFailureException dfife) {
			VxxtTRACE.out("VtoDBWizardObject.getObjectForCreate: VboInitFailureException: " + dfife.reason);

			throw new VtoCreationFailureException(m_msgBundle.getMessage("2014", true) + dfife.reason);
		} catch (Exception ex) {
			VxxtTRACE.out("VtoDBWizardObject.getObjectForCreate: Exception: " + ex);

			throw new VtoCreationFailureException(m_msgBundle.getMessage("2014", true));
		}
	}

	/**
	 * Creates a new object modelled on another one. Only the name of _similar's backend object is
	 * passed to the server, not the object itself.
	 */
	public VtoDBWizardObject(String _objClass, VtoWizardObject _similar, VxxTargetCredentials _creds,
			VboDBServer _domain) throws VtoCreationFailureException {
		super(_domain);

		try {
			// The arguments are evaluated inside the try, so a null _similar, or a null backend
			// behind it, ends in the catch-all with no reason text.
			setBackendObj(_domain.getObjectForCreateLike(_objClass, _similar.getBackendObj().getName(), _creds));
			setCreating(true);
		} catch (org.omg.CORBA.SystemException clientIDLEx) {
			VxxtTRACE.out("VtoDBWizardObject.getObjectForCreateLike: org.omg.CORBA.SystemException: " + clientIDLEx);

			throw new VtoCreationFailureException(m_msgBundle.getMessage("2014", true));
		} catch (VxxClassNotFoundException dfCNF) {
			VxxtTRACE.out("VtoDBWizardObject.getObjectForCreateLike: VxxClassNotFoundException: " + dfCNF.reason);

			throw new VtoCreationFailureException(m_msgBundle.getMessage("2014", true));
		} catch (VxxInstantiationException dfInst) {
			VxxtTRACE.out("VtoDBWizardObject.getObjectForCreateLike: VxxInstantiationException: " + dfInst.reason);

			throw new VtoCreationFailureException(m_msgBundle.getMessage("2014", true));
		} catch (VxxIllegalAccessException dfIA) {
			VxxtTRACE.out("VtoDBWizardObject.getObjectForCreateLike: VxxIllegalAccessException: " + dfIA.reason);

			throw new VtoCreationFailureException(m_msgBundle.getMessage("2014", true));
		} catch (VdbSQLException dfdbse) {
			VxxtTRACE.out("VtoDBWizardObject.getObjectForCreateLike: VdbSQLException: " + dfdbse.reason);

			throw new VtoCreationFailureException(m_msgBundle.getMessage("2014", true) + dfdbse.reason);
		} catch (VdbLostConnectionException clc) {
			VxxtTRACE.out("VtoDBWizardObject.getObjectForCreateLike: VdbLostConnectionException: " + clc.reason);

			throw new VtoCreationFailureException(m_msgBundle.getMessage("2014", true) + clc.reason);
		} catch (VboInitFailureException dfife) {
			VxxtTRACE.out("VtoDBWizardObject.getObjectForCreateLike: VboInitFailureException: " + dfife.reason);

			throw new VtoCreationFailureException(m_msgBundle.getMessage("2014", true) + dfife.reason);
		} catch (Exception ex) {
			VxxtTRACE.out("VtoDBWizardObject.getObjectForCreateLike: Exception: " + ex);

			throw new VtoCreationFailureException(m_msgBundle.getMessage("2014", true));
		}
	}

	/**
	 * Session-based variant of the existing-object constructor. Its handlers do not list
	 * VdbSQLException or VdbLostConnectionException, so these fall into the catch-all and give
	 * message "2014" without their reason.
	 */
	public VtoDBWizardObject(String _name, String _objectClass, VdbIDLSession _session, int _targetID,
			VboDBServer _domain) throws VtoCreationFailureException {
		super(_domain);

		try {
			// getCORBASession is called before the lookup and inside the try, so a null _session
			// turns into a plain "2014" failure instead of escaping as NullPointerException.
			setBackendObj(_domain.getExistingSessObject(_name, _session.getCORBASession(), _objectClass, _targetID));
			setCreating(false);
		} catch (org.omg.CORBA.SystemException clientIDLEx) {
			VxxtTRACE.out("VtoDBWizardObject.getExistingSessObject: org.omg.CORBA.SystemException: " + clientIDLEx);

			throw new VtoCreationFailureException(m_msgBundle.getMessage("2014", true));
		} catch (VxxClassNotFoundException dfCNF) {
			VxxtTRACE.out("VtoDBWizardObject.getExistingSessObject: VxxClassNotFoundException: " + dfCNF.reason);

			throw new VtoCreationFailureException(m_msgBundle.getMessage("2014", true));
		} catch (VxxInstantiationException dfInst) {
			VxxtTRACE.out("VtoDBWizardObject.getExistingSessObject: VxxInstantiationException: " + dfInst.reason);

			throw new VtoCreationFailureException(m_msgBundle.getMessage("2014", true));
		} catch (VxxIllegalAccessException dfIA) {
			VxxtTRACE.out("VtoDBWizardObject.getExistingSessObject: VxxIllegalAccessException: " + dfIA.reason);

			throw new VtoCreationFailureException(m_msgBundle.getMessage("2014", true));
		} catch (VboInitFailureException dfife) {
			VxxtTRACE.out("VtoDBWizardObject.getExistingSessObject: VboInitFailureException: " + dfife.reason);

			throw new VtoCreationFailureException(m_msgBundle.getMessage("2014", true) + dfife.reason);
		} catch (Exception ex) {
			VxxtTRACE.out("VtoDBWizardObject.getExistingSessObject: Exception: " + ex);

			throw new VtoCreationFailureException(m_msgBundle.getMessage("2014", true));
		}
	}

	/**
	 * Session form of the new-object constructor. Like the other session constructors, it has no
	 * separate SQL or lost-connection handler, so those failures lose their reason text.
	 */
	public VtoDBWizardObject(String _objClass, VdbIDLSession _session, VboDBServer _domain)
			throws VtoCreationFailureException {
		super(_domain);

		try {
			setBackendObj(_domain.getSessObjectForCreate(_objClass, _session.getCORBASession()));
			setCreating(true);
		} catch (org.omg.CORBA.SystemException clientIDLEx) {
			VxxtTRACE.out("VtoDBWizardObject.getSessObjectForCreate: org.omg.CORBA.SystemException: " + clientIDLEx);

			throw new VtoCreationFailureException(m_msgBundle.getMessage("2014", true));
		} catch (VxxClassNotFoundException dfCNF) {
			VxxtTRACE.out("VtoDBWizardObject.getSessObjectForCreate: VxxClassNotFoundException: " + dfCNF.reason);

			throw new VtoCreationFailureException(m_msgBundle.getMessage("2014", true));
		} catch (VxxInstantiationException dfInst) {
			VxxtTRACE.out("VtoDBWizardObject.getSessObjectForCreate: VxxInstantiationException: " + dfInst.reason);

			throw new VtoCreationFailureException(m_msgBundle.getMessage("2014", true));
		} catch (VxxIllegalAccessException dfIA) {
			VxxtTRACE.out("VtoDBWizardObject.getSessObjectForCreate: VxxIllegalAccessException: " + dfIA.reason);

			throw new VtoCreationFailureException(m_msgBundle.getMessage("2014", true));
		} catch (VboInitFailureException dfife) {
			VxxtTRACE.out("VtoDBWizardObject.getSessObjectForCreate: VboInitFailureException: " + dfife.reason);

			throw new VtoCreationFailureException(m_msgBundle.getMessage("2014", true) + dfife.reason);
		} catch (Exception ex) {
			VxxtTRACE.out("VtoDBWizardObject.getSessObjectForCreate: Exception: " + ex);

			throw new VtoCreationFailureException(m_msgBundle.getMessage("2014", true));
		}
	}

	/**
	 * Session form of the create-like constructor. It takes the same name from _similar's backend
	 * as the credentials form does.
	 */
	public VtoDBWizardObject(String _objClass, VtoWizardObject _similar, VdbIDLSession _session, VboDBServer _domain)
			throws VtoCreationFailureException {
		super(_domain);

		try {
			setBackendObj(_domain.getSessObjectForCreateLike(_objClass, _similar.getBackendObj().getName(),
					_session.getCORBASession()));
			setCreating(true);
		} catch (org.omg.CORBA.SystemException clientIDLEx) {
			VxxtTRACE.out("VtoDBWizardObject.getSessObjectForCreateLike: org.omg.CORBA.SystemException: " + clientIDLEx);

			throw new VtoCreationFailureException(m_msgBundle.getMessage("2014", true));
		} catch (VxxClassNotFoundException dfCNF) {
			VxxtTRACE.out("VtoDBWizardObject.getSessObjectForCreateLike: VxxClassNotFoundException: " + dfCNF.reason);

			throw new VtoCreationFailureException(m_msgBundle.getMessage("2014", true));
		} catch (VxxInstantiationException dfInst) {
			VxxtTRACE.out("VtoDBWizardObject.getSessObjectForCreateLike: VxxInstantiationException: " + dfInst.reason);

			throw new VtoCreationFailureException(m_msgBundle.getMessage("2014", true));
		} catch (VxxIllegalAccessException dfIA) {
			VxxtTRACE.out("VtoDBWizardObject.getSessObjectForCreateLike: VxxIllegalAccessException: " + dfIA.reason);

			throw new VtoCreationFailureException(m_msgBundle.getMessage("2014", true));
		} catch (VboInitFailureException dfife) {
			VxxtTRACE.out("VtoDBWizardObject.getSessObjectForCreateLike: VboInitFailureException: " + dfife.reason);

			throw new VtoCreationFailureException(m_msgBundle.getMessage("2014", true) + dfife.reason);
		} catch (Exception ex) {
			VxxtTRACE.out("VtoDBWizardObject.getSessObjectForCreateLike: Exception: " + ex);

			throw new VtoCreationFailureException(m_msgBundle.getMessage("2014", true));
		}
	}

	public String getSQLText() throws VboInsufficientInitException {
		// The SQL text comes from the backend object narrowed to a VboDBObject, not from any field
		// of this class.
		return (VboDBObjectHelper.narrow(this.getBackendObj())).getSQLText();
	}

	/**
	 * Always returns true and ignores rollback. Subclasses can override it to veto or prepare the
	 * update.
	 */
	public boolean preUpdateDataSource(boolean rollback) {
		return true;
	}

	/**
	 * Pushes an index onto the end of the stack. For example, saving 0 and then 2 gives [0, 2];
	 * getPreviousPageIndex then returns 2, and removePreviousPageIndex leaves [0].
	 */
	public void saveCurrentPageIndex(int _currentIndex) {
		Integer currentIDInteger = new Integer(_currentIndex);
		if (m_IDList == null) {
			m_IDList = new Vector();
		}
		m_IDList.addElement(currentIDInteger);
	}

	/**
	 * Reads the last element without removing it, so repeated calls return the same index. On an
	 * empty list size - 1 is -1, and elementAt throws ArrayIndexOutOfBoundsException.
	 */
	public int getPreviousPageIndex() {
		int size = m_IDList.size();
		return ((Integer) m_IDList.elementAt(size - 1)).intValue();
	}

	/**
	 * Removes only the newest index. Callers that want to go back read it with
	 * getPreviousPageIndex first, because this method returns nothing.
	 */
	public void removePreviousPageIndex() {
		int size = m_IDList.size();
		m_IDList.removeElementAt(size - 1);
	}

	public String getTargetType() {
		// Returns the field default until setTargetType is called.
		return m_targetType;
	}

	public void setTargetType(String _targetType) {
		// Stores the value as given; null is accepted and is then returned by getTargetType.
		m_targetType = _targetType;
	}

	public void doCleanup() {
		// The instanceof test keeps narrow from being called on a backend of another type, and it
		// is false when there is no backend at all. In either case the method does nothing.
		if (getBackendObj() instanceof VboDBJobObject) {
			VboDBJobObject m_theJobObject = VboDBJobObjectHelper.narrow(getBackendObj());
			// Checked again after narrowing, so cleanUp is called only on a non-null job object.
			if (m_theJobObject != null) {
				m_theJobObject.cleanUp();
			}
		}
	}	
	
	/**
	 * Stores all four values at once. Later calls replace all of them, including setting any left
	 * out to null.
	 */
	public void setOverrideCred(boolean override,String username,String password,String role){
		m_override=override;
		m_username=username;
		m_password=password;
		m_role=role;
	}
	/**
	 * @return the override
	 */
	public boolean getOverride() {
		// false until setOverrideCred is called with true. This class only stores the flag and
		// does not act on it.
		return m_override;
	}

	/**
	 * @return the username
	 */
	public String getUsername() {
		return m_username;
	}

	/**
	 * @return the password
	 */
	public String getPassword() {
		// Returns the password exactly as it was passed to setOverrideCred, or null if that method
		// was never called.
		return m_password;
	}

	/**
	 * @return the role
	 */
	public String getRole() {
		return m_role;
	}	
	
	
}
