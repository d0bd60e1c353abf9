/*
 * Base implementation for repository-backed objects. It keeps an auto-commit session and a
 * transaction session, both acquired lazily, at most one open read-write transaction, the EM key
 * with the locale-specific message bundle derived from it, and owner and type details. Sessions
 * come from the manager's session service, so setManager must run before any session or user
 * lookup, and the message bundle must be set before any error that formats a message. A
 * transaction opens with startReadWriteTransaction and ends with commit, rollback or
 * forceRollback. cleanUp returns held sessions before the superclass clean-up.
 */
package oracle.sysman.vdiBaseComps;

import java.util.Locale;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectImpl;
import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSession;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxLocale;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.vxxt.VxxtRuntimeException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public abstract class VdiMasObjectImpl extends VboObjectImpl implements VdiMasObjectOperations
{
    /**
     * The auto-commit session stays null until it is first requested, and again after release. It
     * is guarded by _ACsessionLock.
     */
    private VdbAutoCommitSession _repSess = null;
    private VdbTransactionSession _repTransactionSess = null;
    private VdbReadWriteTransaction _repReadWriteTrans = null;
	/**
	 * The two sessions have separate locks, so getting one kind of session never waits on the
	 * other.
	 */
	protected Object _ACsessionLock = new Object();
	protected Object _TXsessionLock = new Object();
    private VxxOEMKey _emKey = null;
    private String _objOwner = null;
    private String _objType = null;
    /**
     * Owner recorded by the first setObjOwner call, kept so it can be compared with the current
     * owner.
     */
    private String _originalObjOwner = null;
	protected VdiManagerImpl myManager;
	protected MessageBundle myMsgBundle;
  /**
   * Message keys passed to myMsgBundle.getMessage for the lost-connection, already-in-transaction
   * and not-in-transaction errors.
   */
  private static final String VdbMsgBundle = "280";
  private static final String InTransMsgBundle = "251";
	private static final String NotInTransMsgBundle = "252";

    public VdiMasObjectImpl()
    {
		super();
        VxxtTRACE.out(this.getClass().getName() + "::" + "VdiMasObjectImpl default constructor called");
    }

    public String getOwner()
    {
	    return getObjOwner();
    }

    public void initCreating (Locale locale, VdbAutoCommitSession sess_) throws VboInitFailureException
    {
		if (sess_ != null)
			throw new VxxtRuntimeException("VdiMasObjectImpl: session passed in is not null!");

		_repSess = sess_;
		super.initCreating(locale);
	}

    public void initCreating (Locale locale, VdbTransactionSession sess_) throws VboInitFailureException
    {
		if (sess_ != null)
			throw new VxxtRuntimeException("VdiMasObjectImpl: session passed in is not null!");

		_repTransactionSess = sess_;
		super.initCreating(locale);
	}

    public void initCreating (Locale locale, VdbTransactionSession sess_, VdbReadWriteTransaction trans_) throws VboInitFailureException
    {
		if ((sess_ != null) || (trans_ != null))
			throw new VxxtRuntimeException("VdiMasObjectImpl: session/transaction passed in is not null!");

		_repTransactionSess = sess_;
		_repReadWriteTrans = trans_;
		super.initCreating(locale);
	}

    /**
     * With a parent, the given session is stored as it is. A null session is acquired later, on
     * first use.
     */
    public void initCreating (Locale locale, VboObject parent, VdbAutoCommitSession sess_) throws VboInitFailureException
    {
		_repSess = sess_;
		super.initCreating(locale, parent);
	}

    public void initCreating (Locale locale, VboObject parent, VdbTransactionSession sess_) throws VboInitFailureException
    {
		_repTransactionSess = sess_;
		super.initCreating(locale, parent);
	}

  public void initExisting (Locale locale, VdbAutoCommitSession sess_, String id, int targetID) throws VboInitFailureException
  {
		if (sess_ != null)
			throw new VxxtRuntimeException("VdiMasObjectImpl: session passed in is not null!");

		_repSess = sess_;
		super.initExisting(locale, id, targetID);
	}


  public void initExisting (Locale locale, VdbTransactionSession sess_, String id, int targetID) throws VboInitFailureException
  {
		if (sess_ != null)
			throw new VxxtRuntimeException("VdiMasObjectImpl: session passed in is not null!");

		_repTransactionSess = sess_;
		super.initExisting(locale, id, targetID);
	}


  public void initExisting (Locale locale, VdbTransactionSession sess_, VdbReadWriteTransaction trans_, String id, int targetID) throws VboInitFailureException
  {
		if ((sess_ != null) || (trans_ != null))
			throw new VxxtRuntimeException("VdiMasObjectImpl: session/transaction passed in is not null!");

		_repTransactionSess = sess_;
		_repReadWriteTrans = trans_;
		super.initExisting(locale, id, targetID);
	}

    /**
     * Acquires the session on the first call and returns the same one until releaseSession clears
     * it.
     */
    public VdbAutoCommitSession getRepAutoCommitSession()
    {
		synchronized (_ACsessionLock)
		{
			if (_repSess == null)
			{
				// A lost connection is reported by the session service;
				// rethrow it with a localized message.
				try
				{
	    			_repSess = myManager.getSessionService().getAutoCommitSession();
				}
		    	catch (VdbLostConnectionException x)
				{
					throw new RuntimeException(myMsgBundle.getMessage(VdbMsgBundle, true));
				}
			}

			return _repSess;
		}
	}


    /**
     * Acquires the system transaction session lazily under _TXsessionLock and then reuses it until
     * it is released.
     */
    public final VdbTransactionSession getRepTransactionSession()
    {
		synchronized (_TXsessionLock)
		{
			if (_repTransactionSess == null) {
				_repTransactionSess = myManager.getSessionService().getSystemTransactionSession(true);
	  		}

			return _repTransactionSess;
		}
	}


    protected final void releaseSession(VdbSession session)
    {
		// An identity comparison decides which field to clear. Any session that is not the current
		// transaction session is treated as the auto-commit one, and _repSess is cleared.
		if (_repTransactionSess == session)
		{
			synchronized (_TXsessionLock)
			{
				_repTransactionSess = null;
	    		myManager.getSessionService().releaseSession(session);
			}
		}
		else
		{
			synchronized (_ACsessionLock)
			{
				_repSess = null;
	    		myManager.getSessionService().releaseSession(session);
			}
		}
	}

    protected final void releaseSessions()
    {
		// These checks are made without holding the session locks.
		if (_repTransactionSess != null)
			releaseSession(_repTransactionSess);

		if (_repSess != null)
			releaseSession(_repSess);
	}

    public final VdbReadWriteTransaction getRepReadWriteTransaction()
    {
		return _repReadWriteTrans;
	}

	public boolean isInTransaction()
	{
		return (_repReadWriteTrans != null);
	}

    public VdbReadWriteTransaction startReadWriteTransaction()
		throws VdbSQLException, VdbTransactionException, VdbLostConnectionException
    {
		// Only one read-write transaction can be open at a time. A second start fails with the
		// in-transaction message and leaves the open transaction recorded.
		if (_repReadWriteTrans != null)
			throw new VdbTransactionException(myMsgBundle.getMessage(InTransMsgBundle, true));

		_repReadWriteTrans = getRepTransactionSession().startReadWriteTransaction();
		return _repReadWriteTrans;
	}

    public void commitReadWriteTransaction()
		throws VdbSQLException, VdbTransactionException, VdbLostConnectionException
    {
		if (_repReadWriteTrans == null)
			throw new VdbTransactionException(myMsgBundle.getMessage(NotInTransMsgBundle, true));

		// The field is cleared only after the commit returns. If executeCommit throws, the
		// transaction stays recorded and can still be rolled back.
		_repReadWriteTrans.executeCommit();
		_repReadWriteTrans = null;
    }

    public void rollbackReadWriteTransaction()
		throws VdbSQLException, VdbTransactionException, VdbLostConnectionException
    {
		if (_repReadWriteTrans == null)
			throw new VdbTransactionException(myMsgBundle.getMessage(NotInTransMsgBundle, true));

		_repReadWriteTrans.executeRollback();
		_repReadWriteTrans = null;
	}

	/**
	 * Declares no exceptions and does nothing when no transaction is open, so error paths can call
	 * it without checking first.
	 */
	public void forceRollbackReadWriteTransaction()
	{
		if (_repReadWriteTrans != null)
		{
			Vdb.forceTransactionRollback(_repReadWriteTrans);
			_repReadWriteTrans = null;
		}
	}

    public VxxOEMKey getEMKey()
    {
        return _emKey;
    }

    public void setEMKey (VxxOEMKey key)
    {
        _emKey = key;
        // key must be non-null, because its locale selects the "Vd" message bundle that later
        // error messages use.
        setMsgBundle (MessageBundle.getMessageBundle ("Vd", VxxLocale.getLocale (key.locale)));
    }

	public void setManager(VdiManagerImpl manager)
	{
		myManager = manager;
	}


	public VdiManagerImpl getManager()
	{
		return myManager;
	}

	public void setMsgBundle (MessageBundle bundle)
	{
		myMsgBundle = bundle;
	}

	public MessageBundle getMsgBundle()
	{
		return myMsgBundle;
	}

    public void setObjOwner (String owner)
    {
        _objOwner = owner;
        // Only the first owner set is kept as the original, and later calls change only the
        // current owner. Example: setObjOwner("A") then setObjOwner("B") gives getObjOwner "B" and
        // getOriginalOwner "A".
        if (_originalObjOwner == null)
            _originalObjOwner = new String(owner);
    }

    public String getObjOwner()
    {
        return _objOwner;
    }

    public void setObjType (String objType)
    {
        _objType = objType;
    }

    public String getObjType()
    {
        return _objType;
    }

    protected String getOriginalOwner()
    {
        return _originalObjOwner;
    }

   public String getUserName() throws VxxInvalidOEMKeyException, VdbLostConnectionException
    {
        // Resolves the principal through the session service from the stored EM key, so setManager
        // and setEMKey must run first.
        return myManager.getSessionService().getPrincipalForOEMKey(_emKey).getName();
    }

    /* Clean up the object. */
	public void cleanUp()
	{
		VxxtTRACE.out("ENTERING VdiMasObjectImpl::cleanUp().");

        // release any sessions still held by this object
		releaseSessions();

		super.cleanUp();
		VxxtTRACE.out("LEAVING VdiMasObjectImpl::cleanUp().");
	}

}
