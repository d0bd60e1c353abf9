/*
 * Serves a control file object over CORBA by tying the inherited _VbogControlfileImplBase skeleton
 * to a VbogControlfileOperations implementation. Every remote request reaches one method here,
 * which makes a single call on _tieImpl with the same arguments and returns its result or
 * propagates its exception. The class keeps no other state, so image lists, limits and mode flags
 * live only in the delegate. Any order of calls the delegate needs, such as init before the
 * getters that declare VboInsufficientInitException, applies through this class unchanged.
 */
package oracle.sysman.vbo.vbog;

import oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException;
import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.emSDK.adminObj.server.InsufficientInitException;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.adminObj.server.ValidateException;
import oracle.sysman.vbo.SessionNotFoundException;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboServer;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileRecSecTuple;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

import org.omg.CORBA.IntHolder;

// CORBA tie: every call is forwarded to the wrapped operations object.
public class _tie_VbogControlfile extends _VbogControlfileImplBase
{
	/**
	 * The only field. It is private and set only by a constructor, so each tie forwards to one
	 * fixed delegate for its whole life, or to null.
	 */
	private VbogControlfileOperations _tieImpl;

	/**
	 * With no delegate, every forwarding method would dereference null and throw
	 * NullPointerException. No member of this class can assign a delegate afterwards.
	 */
	public _tie_VbogControlfile()
	{
		_tieImpl = (VbogControlfileOperations) null;
	} //  _tie_VbogControlfile()

	/**
	 * Stores the reference without copying or checking it, so a null delegate fails on first use
	 * rather than here.
	 */
	public _tie_VbogControlfile(VbogControlfileOperations delegate)
	{
		_tieImpl = (VbogControlfileOperations) delegate;
	} //  _tie_VbogControlfile(VbogControlfileOperations delegate)

	/**
	 * The delegate's image array is returned as the same reference, and its length and element
	 * order are whatever the delegate produced.
	 */
	public VbogControlfileImage[] getControlfileImages() throws
			VboInsufficientInitException
	{
		return _tieImpl.getControlfileImages();
	} //  getControlfileImages()

	public VbogControlfileRecSecTuple[] getControlfileRecSecTuples() throws
			VboInsufficientInitException
	{
		return _tieImpl.getControlfileRecSecTuples();
	} //  getControlfileRecSecTuples()

	/**
	 * Identifying values come back as strings exactly as the delegate formats them. No parsing or
	 * numeric conversion happens in the tie.
	 */
	public String getDBID() throws VboInsufficientInitException
	{
		return _tieImpl.getDBID();
	} //  getDBID()

	public String getType() throws VboInsufficientInitException
	{
		return _tieImpl.getType();
	} //  getType()

	public String getDateCreated() throws VboInsufficientInitException
	{
		return _tieImpl.getDateCreated();
	} //  getDateCreated()

	public String getSeqNum() throws VboInsufficientInitException
	{
		return _tieImpl.getSeqNum();
	} //  getSeqNum()

	public String getChangeNum() throws VboInsufficientInitException
	{
		return _tieImpl.getChangeNum();
	} //  getChangeNum()

	public String getLastBackupTime() throws VboInsufficientInitException
	{
		return _tieImpl.getLastBackupTime();
	} //  getLastBackupTime()

	/**
	 * The image is handed to the delegate by reference. The tie performs no duplicate or null
	 * check before the call.
	 */
	public void addControlfileImage(VbogControlfileImage image) throws
												VboInsufficientInitException
	{
		_tieImpl.addControlfileImage(image);
	} //  addControlfileImage(VbogControlfileImage image)

	/**
	 * The image is identified by a short number, so only values from -32768 to 32767 can be
	 * passed. Whether a number matches an existing image is decided by the delegate.
	 */
	public void removeControlfileImage(short imageNum) throws
														VboInsufficientInitException
	{
		_tieImpl.removeControlfileImage(imageNum);
	} //  removeControlfileImage(short imageNum)

	public short getMaxDatafiles() throws VboInsufficientInitException
	{
		return _tieImpl.getMaxDatafiles();
	} //  getMaxDatafiles()

	/**
	 * Each setMax method takes a short that the tie forwards without range checks. A caller
	 * holding an int must narrow it first, and 40000 cast to short becomes -25536, which would
	 * reach the delegate as a negative limit.
	 */
	public void setMaxDatafiles(short maxDatafiles) throws VboInsufficientInitException
	{
		_tieImpl.setMaxDatafiles(maxDatafiles);
	} //  setMaxDatafiles(short maxDatafiles)

	public short getMaxLogfiles() throws VboInsufficientInitException
	{
		return _tieImpl.getMaxLogfiles();
	} //  getMaxLogfiles()

	public void setMaxLogfiles(short maxLogfiles) throws VboInsufficientInitException
	{
		_tieImpl.setMaxLogfiles(maxLogfiles);
	} //  setMaxLogfiles(short maxLogfiles)

	public short getMaxLogMembers() throws VboInsufficientInitException
	{
		return _tieImpl.getMaxLogMembers();
	} //  getMaxLogMembers()

	public void setMaxLogMembers(short maxLogMembers) throws VboInsufficientInitException
	{
		_tieImpl.setMaxLogMembers(maxLogMembers);
	} //  setMaxLogMembers(short maxLogMembers)

	public short getMaxLogHistory() throws VboInsufficientInitException
	{
		return _tieImpl.getMaxLogHistory();
	} //  getMaxLogHistory()

	public void setMaxLogHistory(short maxLogHistory) throws VboInsufficientInitException
	{
		_tieImpl.setMaxLogHistory(maxLogHistory);
	} //  setMaxLogHistory(short maxLogHistory)

	public short getMaxInstances() throws VboInsufficientInitException
	{
		return _tieImpl.getMaxInstances();
	} //  getMaxInstances()

	public void setMaxInstances(short maxInstances) throws VboInsufficientInitException
	{
		_tieImpl.setMaxInstances(maxInstances);
	} //  setMaxInstances(short maxInstances)

	/**
	 * The OMF and OSM flag methods declare no checked exceptions, unlike the limit getters and
	 * setters, so they can be called regardless of initialisation as far as this signature allows.
	 */
	public boolean isOMFMode()
	{
		return _tieImpl.isOMFMode();
	} //  isOMFMode()

	public void setOMFMode(boolean omfMode)
	{
		_tieImpl.setOMFMode(omfMode);
	} //  setOMFMode(boolean omfMode)

	public boolean isOSMMode()
	{
		return _tieImpl.isOSMMode();
	} //  isOSMMode()

	public void setOSMMode(boolean osmMode)
	{
		_tieImpl.setOSMMode(osmMode);
	} //  setOSMMode(boolean osmMode)

	public String getSQLText() throws VboInsufficientInitException
	{
		return _tieImpl.getSQLText();
	} //  getSQLText()

	public String getDefinitionText() throws VboInsufficientInitException
	{
		return _tieImpl.getDefinitionText();
	} //  getDefinitionText() 

	public String getDBName()
	{
		return _tieImpl.getDBName();
	} //  getDBName()

	public String getDBUsername()
	{
		return _tieImpl.getDBUsername();
	} //  getDBUsername()

	/**
	 * Database metadata and query calls surface VdbSQLException and VdbLostConnectionException
	 * straight from the delegate, without retry.
	 */
	public String getDBVersion() throws VdbSQLException,
											VdbLostConnectionException
	{
		return _tieImpl.getDBVersion();
	} //  getDBVersion()

	public int compareDBVersionTo(String reqVer) throws VdbSQLException,
															VdbLostConnectionException
	{
		return _tieImpl.compareDBVersionTo(reqVer);
	} //  compareDBVersionTo(String reqVer)

	public boolean getDBProductOption(String reqProductName) throws
			VdbSQLException, VdbLostConnectionException
	{
		return _tieImpl.getDBProductOption(reqProductName);
	} //  getDBProductOption(String reqProductName)

	/**
	 * The array of identifiers is passed on as the same reference, with no copy made here.
	 */
	public void setObjectList(String[] targetVboOids)
	{
		_tieImpl.setObjectList(targetVboOids);
	} //  setObjectList(String[] targetVboOids)

	public boolean isBatchUpdateMode()
	{
		return _tieImpl.isBatchUpdateMode();
	} //  isBatchUpdateMode()

	public String[][] executeQuery(String sql) throws VdbSQLException,
																		VdbLostConnectionException
	{
		return _tieImpl.executeQuery(sql);
	} //  executeQuery(String sql)

	/**
	 * binds goes through with sql unchanged. Pairing the bind values with placeholders in the
	 * statement is left to the delegate.
	 */
	public String[][] executeQueryWithBinds(String sql, String[] binds) throws
			VdbSQLException, VdbLostConnectionException
	{
		return _tieImpl.executeQueryWithBinds(sql, binds);
	} //  executeQueryWithBinds(String sql, String[] binds)

	public void doValidate() throws VboValidateException
	{
		_tieImpl.doValidate();
	} //  doValidate()

	public boolean isOptionSupported(short option) throws VdbSQLException,
			VdbLostConnectionException
	{
		return _tieImpl.isOptionSupported(option);
	} //  isOptionSupported(short option)

	public int userHasSYSDBAPrivilege()
	{
		return _tieImpl.userHasSYSDBAPrivilege();
	} //  userHasSYSDBAPrivilege()

	public boolean hasAdditionalDbappsPrivs()
	{
		return _tieImpl.hasAdditionalDbappsPrivs();
	} //  hasAdditionalDbappsPrivs()

	/**
	 * dataSize is an IntHolder out-parameter. Because the same holder is passed through, a size
	 * the delegate writes into dataSize.value is visible to the caller on return.
	 */
	public String generateReport(int reportId, int numKeyValPairs, String dataBuff,
										IntHolder dataSize) throws VboInitFailureException
	{
		return _tieImpl.generateReport(reportId, numKeyValPairs, dataBuff, dataSize);
	} //  generateReport(int reportId, int numKeyValPairs, String dataBuff, IntHolder dataSize)

	public void setSession(VboServer server, VdbCORBASession session)
	{
		_tieImpl.setSession(server, session);
	} //  setSession(VboServer server, VdbCORBASession session)

	public VdbCORBASession getCORBASession() throws SessionNotFoundException
	{
		return _tieImpl.getCORBASession();
	} //  getCORBASession()

	/**
	 * The Vbo lifecycle methods, init, reinit, updateDataSource and removeFromDataSource, and the
	 * emSDK ones further down, initialize, reinitialize, commit and remove, are separate delegate
	 * calls. Each family declares its own exception types, and the tie never maps one onto the
	 * other.
	 */
	public void init(int dataSource) throws VboInitFailureException
	{
		_tieImpl.init(dataSource);
	} //  init(int dataSource)

	public void reinit() throws VboInitFailureException
	{
		_tieImpl.reinit();
	} //  reinit()

	public void updateDataSource(boolean override) throws VboValidateException,
			VboDataSourceUpdateException, VboInsufficientInitException
	{
		_tieImpl.updateDataSource(override);
	} //  updateDataSource(boolean override)

	public void removeFromDataSource() throws VboDataSourceUpdateException
	{
		_tieImpl.removeFromDataSource();
	} //  removeFromDataSource()

	public boolean sameBaseObject(VboObject obj)
	{
		return _tieImpl.sameBaseObject(obj);
	} //  sameBaseObject(VboObject obj)

	public void useSimpleDiff(boolean makeItSo)
	{
		 _tieImpl.useSimpleDiff(makeItSo);
	} //  useSimpleDiff(boolean makeItSo)

	public byte[] getObjectMods()
	{
		return _tieImpl.getObjectMods();
	} //  getObjectMods()

	/**
	 * Both mods and the returned array are opaque byte data to this class, which forwards them
	 * without reading their layout.
	 */
	public byte[] applyDiffs(byte[] mods) throws VboInsufficientInitException
	{
		return _tieImpl.applyDiffs(mods);
	} //  applyDiffs(byte[] mods)

	public void initialize(int dataSource) throws InitFailureException
	{
		_tieImpl.initialize(dataSource);
	} //  initialize(int dataSource)

	public void reinitialize() throws InitFailureException
	{
		_tieImpl.reinitialize();
	} //  reinitialize()

	public void revert()
	{
		_tieImpl.revert();
	} //  revert()

	/**
	 * Validation and the data source write belong to the delegate. The tie only forwards override
	 * and lets ValidateException, DataSourceUpdateException or InsufficientInitException escape
	 * unchanged.
	 */
	public void commit(boolean override) throws ValidateException,
			DataSourceUpdateException, InsufficientInitException
	{
		_tieImpl.commit(override);
	} //  commit(boolean override)

	public void remove() throws DataSourceUpdateException
	{
		_tieImpl.remove();
	} //  remove()

	public String getRemoveWarning()
	{
		return _tieImpl.getRemoveWarning();
	} //  getRemoveWarning()

	public boolean isCreating()
	{
		return _tieImpl.isCreating();
	} //  isCreating()

	public boolean isModified()
	{
		return _tieImpl.isModified();
	} //  isModified()

	public void setName(String newName)
	{
		_tieImpl.setName(newName);
	} //  setName(String newName)

	public String getName()
	{
		return _tieImpl.getName();
	} //  getName()

	public boolean sameDataSourceObject(ServerObject serverObject)
	{
		return _tieImpl.sameDataSourceObject(serverObject);
	} //  sameDataSourceObject(ServerObject serverObject)

	public void cleanUp()
	{
		_tieImpl.cleanUp();
	} //  cleanUp()

	/**
	 * Exposes the wrapped operations object itself so local code can bypass CORBA dispatch. It is
	 * null when the tie was built without a delegate.
	 */
	public VbogControlfileOperations _delegate()
	{
		return (VbogControlfileOperations) _tieImpl;
	} //  _delegate()

} //  class _tie_VbogControlfile
