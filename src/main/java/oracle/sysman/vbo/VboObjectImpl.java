/*
 * Adapts the base server-object lifecycle to Vbo-typed hooks. Each final override of a base method
 * (initializeCreating, initializeCreateLike, initializeExisting, initializeFromDataSource, commit,
 * remove) calls its Vbo counterpart and turns the Vbo exception back into the base one. Where a
 * Vbo hook has a default body, that body calls the base implementation and converts the other way.
 * Subclasses hold two attribute snapshots, current and original. isModified, compare and
 * getModifications diff these snapshots into a VbzuDiffCollection. Diffs travel as byte arrays,
 * and applyDiffs replays them entry by entry, returning the entries it rejected.
 */
package oracle.sysman.vbo;

import java.io.IOException;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.adminObj.server.Attributes;
import oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException;
import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.emSDK.adminObj.server.InsufficientInitException;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.adminObj.server.ServerObjectImpl;
import oracle.sysman.emSDK.adminObj.server.ValidateException;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffEntryEnum;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobject;
import oracle.sysman.vbz.vbzu.VbzuDiffValue;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;
import oracle.sysman.vbz.vbzu.VbzuUniquenessException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

// A VboObject represents a live instance of a server object.
// It manages state changes, in memory and in the DataSource, for the
// object.

public abstract class VboObjectImpl
extends ServerObjectImpl
implements VboObjectOperations {

	/**
	 * Once true, isModified defers to the base modified flag; nothing in this class sets it back
	 * to false.
	 */
	private boolean m_explicitModified = false;	// set once setModified is called explicitly
	// if set then we do not do a full diff of the objects,
	// only a simple one such as the name of the object
	private boolean m_useSimpleDiff = false;	// for diff calculations
	/**
	 * Assigned only in setLocale; initFromByteArray and initFromAttributes read message 1508 from
	 * it to prefix their failure reasons.
	 */
	protected MessageBundle vboMsgBundle;

	protected void setLocale(Locale newLocale)
 {
		super.setLocale(newLocale);
        // Reloaded on every locale change, so init failure messages use the locale that
        // super.setLocale just stored.
        vboMsgBundle = MessageBundle.getMessageBundle("Vbo", getLocale());
    }

	public abstract VboObject getTieObject();

	// ----- ImplementationCode Does not belong in Spec -------

	public final ServerObject getIDLObject()
	{
		return getTieObject();
	}

	// need a way to get the right typed Attributes
	protected abstract VboAttributesObject getCurrent ();
	public final VboAttributesObject getCurrAttr()
	{
		return getCurrent ();
	}
	protected final Attributes getCurrentAttributes()
	{
		return getCurrent ();
	}

	// and to get the right typed original Attributes
	protected abstract VboAttributesObject getOriginal ();
	protected final Attributes getOriginalAttributes()
	{
		return getOriginal ();
	}

	// and a way to set the Attributes using currect type
	protected abstract void setCurrent (VboAttributesObject newAtts);
	protected final void setCurrentAttributes(Attributes newAtts)
	{
		// Throws ClassCastException for any Attributes that is not a VboAttributesObject.
		setCurrent ((VboAttributesObject) newAtts);
	}

	// and a way to set the Attributes using currect type
	protected abstract void setOriginal (VboAttributesObject newAtts);
	protected final void setOriginalAttributes(Attributes newAtts)
	{
		setOriginal ((VboAttributesObject) newAtts);
	}

	/**
	 * initializeCreating is final, so subclasses override this hook instead. The default calls the
	 * base initializer directly, which means the pair does not recurse. A base failure is
	 * rewrapped with error code 0 and an empty data array, keeping only the reason.
	 */
	protected void initCreating (Locale initLocale) throws VboInitFailureException {
		try {
			super.initializeCreating (initLocale);
		} catch (InitFailureException ex) {
			throw new VboInitFailureException(0, ex.reason, new String[0]);
		}
	}

	/**
	 * Converts back to the base exception and keeps the Vbo errorCode, reason and data.
	 */
	protected final void initializeCreating ( Locale init_locale ) throws InitFailureException {
		try {
			initCreating(init_locale);
		} catch (VboInitFailureException ex) {
			throw new InitFailureException(ex.errorCode, ex.reason, ex.data);
		}
	}

	// given a non-null IDL object get its implementation object

	  protected VboObjectImpl getImplObject(VboObject obj) {
	    // Throws ClassCastException if the implementation the base finds is not a VboObjectImpl.
	    return (VboObjectImpl) super.getImplementationObject(obj);
	  }

	  protected final ServerObjectImpl getImplementationObject(ServerObject obj) {
	    return getImplObject((VboObject) obj);
	  }

	  protected void createLikeInit() throws VboInitFailureException {
	    try {
	      super.initializeCreateLike();
	    }
	    catch (InitFailureException ex) {
	      throw new VboInitFailureException(0, ex.reason, new String[0]);
	    }
	  }

	  protected final void initializeCreateLike() throws InitFailureException {
	    try {
	      createLikeInit();
	    }
	    catch (VboInitFailureException ex) {
	      throw new InitFailureException(ex.errorCode, ex.reason, ex.data);
	    }
	  }

	public void initCreating (Locale initLocale, VboObject likeObj) throws VboInitFailureException {
		try {
			super.initializeCreating (initLocale, likeObj);
		} catch (InitFailureException ex) {
			throw new VboInitFailureException(0, ex.reason, new String[0]);
		}
	}
    public void initCreating (Locale initLocale, VboObjectImpl likeObjImpl) throws VboInitFailureException {
		try {
			super.initializeCreating (initLocale, likeObjImpl);
		} catch (InitFailureException ex) {
			throw new VboInitFailureException(0, ex.reason, new String[0]);
		}
	}

    /**
     * Casts likeObj to VboObject, so the base path only reaches the VboObject overload of
     * initCreating. The VboObjectImpl overload runs only when called directly.
     */
    public final void initializeCreating ( Locale init_locale , ServerObject likeObj ) throws InitFailureException {
    	try {
    		initCreating(init_locale, (VboObject) likeObj);
    	} catch (VboInitFailureException ex) {
    		throw new InitFailureException(ex.errorCode, ex.reason, ex.data);
    	}
    }

    /**
     * Unlike the creation wrappers, this one keeps the base errorCode and data instead of
     * resetting them to 0 and empty.
     */
    protected void initExisting(Locale initLocale, String sysGUID, int initFlags)
    		throws VboInitFailureException {
    	try {
    		super.initializeExisting(initLocale, sysGUID, initFlags);
    	} catch (InitFailureException ex) {
    		throw new VboInitFailureException(ex.errorCode, ex.reason, ex.data);
    	}
	}

	protected final void initializeExisting(Locale init_locale, String sysGUID, int init_level) throws InitFailureException {
		try {
			initExisting(init_locale, sysGUID, init_level);
		} catch (VboInitFailureException ex) {
			throw new InitFailureException(ex.errorCode, ex.reason, ex.data);
		}
	}

	//---------------------- Init Methods usable after object creation ----------------------

    public final void init(int init_level) throws VboInitFailureException {
		try {
			super.initialize(init_level);
		} catch (InitFailureException ex) {
			throw new VboInitFailureException(0, ex.reason, new String[0]);
		}
	}


	public final void initFromByteArray(byte[] data) throws VboInitFailureException {
		initFromByteArray(data, true);
	}

	/**
	 * Deserializes the bytes into the current snapshot and marks the object as existing. With
	 * doSave false, original becomes null, so getModifications returns an empty diff and a
	 * full-diff isModified reports false until state is saved. simpleDiff would report true in
	 * that state, because exactly one snapshot is null.
	 */
	public final void initFromByteArray(byte[] data, boolean doSave) throws VboInitFailureException {
		try {
		    setCurrent(VboAttributesObject.fromByteArray(data));
		    setCreating (false);

		    try {
		    	if (doSave) {
		    		// default, but can be set to false for speed optimization
		    		saveState();
		    	} else {
		    		setOriginal (null);
		    	}
		    } catch (Exception saveException) {
		    	VxxtTRACE.out("Exception Saving deserialized Object State.");
		    	VxxtTRACE.out(saveException);
	    		// Passes on only the message, so the outer catch reports a save failure the same
	    		// way as a deserialization failure.
	    		throw new Exception(saveException.getMessage());

		    }

		} catch (Exception ex) {
			// any failure is reported as an init failure
			VxxtTRACE.stackTrace();
			// The reason is message 1508 followed by the cause's message, with error code 0.
			String wrongCMDMsg = this.vboMsgBundle.getMessage("1508", true) ;
			throw new VboInitFailureException(0, wrongCMDMsg+ex.getMessage(), new String[0]);
		}
	}

	public final void initFromAttributes(VboAttributesObject attrs) throws VboInitFailureException {
	    try {
			// Stores attrs as given and clears original, leaving the same state as
			// initFromByteArray with doSave false.
			setCurrent(attrs);
	    	setOriginal(null);
		    setCreating (false);
	    } catch (Exception saveException) {
			VxxtTRACE.stackTrace();
			String wrongCMDMsg = this.vboMsgBundle.getMessage("1508", true) ;
	    	throw new VboInitFailureException(0, wrongCMDMsg+saveException.getMessage(), new String[0]);
	    }
	}

	public final void reinit() throws VboInitFailureException {
		try {
			super.reinitialize();
		} catch (InitFailureException ex) {
			throw new VboInitFailureException(0, ex.reason, new String[0]);
		}
	}


    //---------------------- Protected methods used by implementing classes ---------------------

    protected abstract void initFromDataSource(int init_level)
    	throws VboInitFailureException;

	/**
	 * Final bridge into the subclass's initFromDataSource.
	 */
	protected final void initializeFromDataSource( int init_level  ) throws InitFailureException {
		try {
			initFromDataSource(init_level);
		} catch (VboInitFailureException ex) {
			throw new InitFailureException(ex.errorCode, ex.reason, ex.data);
		}
	}

	protected final  void checkInit ( int needsInit_level ) throws VboInsufficientInitException {
		try {
			checkInitialized(needsInit_level);
		} catch (InsufficientInitException ex) {
			// Keeps the init level the base reported as required.
			throw new VboInsufficientInitException(ex.necessaryInit);
		}
	}

	public abstract void removeFromDataSource()
				throws VboDataSourceUpdateException;
	
	public final void remove() throws DataSourceUpdateException {
		try {
			removeFromDataSource();
		} catch (VboDataSourceUpdateException ex) {
			throw new DataSourceUpdateException(ex.errorCode, ex.reason, ex.data);
		}
	}
	
	public abstract void updateDataSource(boolean setupDepObjs) throws VboValidateException,
							VboDataSourceUpdateException,
							VboInsufficientInitException;
	/**
	 * Each Vbo exception maps to its base counterpart; a validation failure carries over only its
	 * reason.
	 */
	public final void commit(boolean setupDepObjs) throws ValidateException,
	DataSourceUpdateException, InsufficientInitException {
		try {
			updateDataSource(setupDepObjs);
		} catch (VboDataSourceUpdateException ex) {
			throw new DataSourceUpdateException(ex.errorCode, ex.reason, ex.data);
		} catch (VboInsufficientInitException ex) {
			throw new InsufficientInitException(ex.necessaryInit);
		} catch (VboValidateException ex) {
			throw new ValidateException(ex.reason);
		}
	}

	public void useSimpleDiff(boolean value) {
		this.m_useSimpleDiff = value;
	}

	/**
	 * Null-aware inequality. (null, null) gives false, ("a", null) gives true, ("a", "b") gives
	 * true and ("a", "a") gives false.
	 */
	protected final boolean diffStrings(String s1, String s2) {
        if ((s1 == null) && (s2 == null)) {
            return false;
        }
        else if ((s1 == null) || (s2 == null)) {
            return true;
        }
        else if (!(s1.equals(s2))) {
            return true;
        }
        return false;
	}

	protected boolean simpleDiff() {

		boolean ret = false;
	    VboAttributesObject curr = this.getCurrAttr();
	    VboAttributesObject orig = this.getOriginal();

	    // Both snapshots null counts as unchanged and exactly one null as changed. For example,
	    // after initFromAttributes the original is null, so this returns true.
	    if (curr == null && orig == null) return false;
	    if (curr == null || orig == null) return true;

	    // If names are not same then object is Modified
	    ret = diffStrings(curr.name,orig.name);

		return ret;
	}

	/**
	 * The checks run in this order: explicit flag, then creating, then the chosen diff. For
	 * example, with simple diff on and equal names, an object whose other attributes differ still
	 * reports false.
	 */
	public boolean isModified ( ) {
		// If explicitly set then the base modified flag decides.
		if (this.explicitModified ()) {
			return super.isModified();
		} else {
		    if (isCreating()) return true;

			if (this.m_useSimpleDiff) {
				// Do a simpleDiff only on key attributes of the object
				return simpleDiff();
			} else {
				// Do a full and complete deep diff for the object
				return !(getModifications().isEmpty());
			}
		}
	}

 	// in VboObject sets base modified flag
	protected void setModified (boolean newVal) {
		// Latches the explicit flag, so every later isModified call uses the base flag.
		m_explicitModified = true;
		super.setModified(newVal);
	}

	protected final boolean explicitModified () {
		return m_explicitModified;
	}

	//---------------------- Unique Identification Methods callable on existing objects ----------------------

		public  void setDependencies (Vector deps ) {
		    // Stores the caller's Vector reference in the current snapshot, which must be
		    // non-null.
		    VboAttributesObject atts = this.getCurrAttr();
		    atts.dependencies = deps;
		}

		public  Vector getDependencies ( ) {
			return this.getCurrAttr().dependencies;
		}

	public boolean sameBaseObject(VboObject obj) {
		return super.sameDataSourceObject ( obj );
	}
	public final boolean sameDataSourceObject( ServerObject obj  ) {
		// Throws ClassCastException for a ServerObject that is not a VboObject.
		return sameBaseObject((VboObject) obj);
	}

	//---------------------- Difference Between Objects ----------------------

	public  VbzuDiffCollection compare(VboObject old ) {
		// internalCompare records the minor side's values, so entries here carry the old object's
		// values. For example, if the names differ, the NAME entry holds old's name.
		VbzuDiffCollection diff= new VbzuDiffCollection();

		// get the implementation objects
		VboObjectImpl oldImp = getImplObject(old);
		this.internalCompare(getCurrent(), oldImp.getCurrent(), diff);
		return diff;
	}

	public  VbzuDiffCollection compare(VboObjectImpl old ) {
		VbzuDiffCollection diff= new VbzuDiffCollection();

		VboObjectImpl oldImp = old;
		this.internalCompare(getCurrent(), oldImp.getCurrent(), diff);
		return diff;
	}

	/**
	 * Passes original as major and current as minor, so entries carry the current values that
	 * applyDiff on another object can replay. If no original was kept, the result is an empty
	 * collection.
	 */
	public  VbzuDiffCollection getModifications() {
		// always diffs the current versus what you got when you did init or save
		VbzuDiffCollection diff= new VbzuDiffCollection();
		if (getOriginal () != null) {
			this.internalCompare(getOriginal(), getCurrent(), diff);
		}
		return diff;
	}

	public  byte[] getObjectMods() {
		// Produces the serialized form that applyDiffs consumes.
		return (getModifications().toByteArray());
	}


	//---------------------- Utility Methods (internal use only)--------

    protected void internalCompare (VboAttributesObject major, VboAttributesObject minor, VbzuDiffCollection minorModifications) {
            // minor and major's name must be non-null. A null major always counts as a name
            // change. This base version compares only the name.
            if ((major == null) || !(major.name.equals(minor.name))) {
                    minorModifications.insertScalarEntry(VbzuDiffAttribute.NAME, null, new VbzuStringDiffValue(minor.name));
            }
    }

	// applies each diff and returns the ones that could not be applied
	public byte[] applyDiffs(byte[] diffs)
		throws VboInsufficientInitException
	{
		VbzuDiffCollection diffCol = VbzuDiffCollection.fromByteArray(diffs);
		VbzuDiffCollection rejectDiffs = new VbzuDiffCollection();
		VbzuDiffEntry diff = null;
		VbzuDiffEntryEnum diffEnum = diffCol.elements();

		// Stops when nextEntry returns null.
		while ( ( diff = diffEnum.nextEntry() ) != null ) {
			try {
				// Entries for which applyDiff returns false are neither applied nor rejected, so
				// they drop out of the result. A VboInsufficientInitException leaves the loop with
				// the earlier entries already applied.
				applyDiff(diff);
			} catch (VboDiffNotAppliedException ex) {
				try {
					rejectDiffs.insert(diff);
				} catch (VbzuUniquenessException uniqueExc) {
					// A duplicate reject is traced and left out of the result.
					VxxtTRACE.stackTrace();
				}
			}
		}
		return rejectDiffs.toByteArray();
	}

	public boolean applyDiff(VbzuDiffEntry diff)
	throws VboDiffNotAppliedException , VboInsufficientInitException {

		VbzuDiffValue newv = diff.getNewValue();


		VbzuDiffAttribute dAttr = diff.getAttributeType();
		if (dAttr.equals(VbzuDiffAttribute.NAME) &&
		diff.getSubObjectType().equals(VbzuDiffSubobject.NONE)) {
			String newName = ((VbzuStringDiffValue)newv).stringValue();
			// Example: with a current name of "A", a diff to "A" is rejected, while a diff to "B"
			// calls setName("B") and returns true.
			if (!newName.equals(this.getName()) ) {
				this.setName(newName );
				return true;
			} else {
				throw new VboDiffNotAppliedException(0);
			}
		} else {
			// for some other guy
			return false;
		}
	}


	/**
	 * After the swap, getModifications diffs the former current against the former original.
	 */
	public void switchOriginalAndCurrent()
	{
	    VboAttributesObject temp;
		temp = getOriginal ();
		setOriginal(getCurrent () );
		setCurrent (temp);
	}
	public byte [] serializeCurrent() throws IOException{

		return getCurrent().toByteArray();
	}

    public void cleanUp () {
        VxxtTRACE.out ("VboObjectImpl::cleanUp().");
        super.cleanUp ();
    }

	/**
	 * Loads an existing object without keeping an original snapshot. The steps run in order: clear
	 * creating, set the locale (which loads the message bundle), write sysGUID into the current
	 * name, clear original, then load through initializeFromDataSource. The current attributes
	 * must already exist. Until state is saved, getModifications stays empty.
	 */
	protected void initExistingCurrentOnly(Locale initLocale, String sysGUID, int initFlags)
    	throws VboInitFailureException
    {
    	try
    	{		    			
    		//set flag of creating to false
    		setCreating(false);
    		//set the locale
    		setLocale(initLocale);
    		//set name
    		Attributes uVA = getCurrentAttributes();
    		uVA.name = sysGUID;
    		//set original to null
    		setOriginal(null);
    		//initialize from data source
    		initializeFromDataSource(initFlags);
    	}
    	catch (InitFailureException ex)
    	{	 
    		throw new VboInitFailureException(ex.errorCode, ex.reason, ex.data);
    	}	
    }
    
    public int reducedCMInitFlags(int initFlags)
    {
    	// Returns initFlags unchanged.
    	return initFlags;
    }
    
}
