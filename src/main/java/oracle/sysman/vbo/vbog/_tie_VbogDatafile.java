/*
 * Serves a data file object over CORBA by tying the inherited _VbogDatafileImplBase skeleton to a
 * VbogDatafileOperations implementation. Each method makes exactly one call on _tieImpl with its
 * arguments unchanged, returns that result, and adds no checks, caching or exception handling.
 * Sizes, units, modes and storage names are therefore held and validated by the delegate. Any
 * order it requires, such as init or initStatusFromDataSource before reading status, must be kept
 * by callers of this servant.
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
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

import org.omg.CORBA.IntHolder;

// CORBA tie: every call is forwarded to the wrapped operations object.
public class _tie_VbogDatafile extends _VbogDatafileImplBase
{
	/**
	 * The one piece of state, private and assigned only by a constructor, so the delegate never
	 * changes after construction.
	 */
	private VbogDatafileOperations _tieImpl;

	/**
	 * Produces a tie whose delegate stays null for good, because no other member assigns the
	 * field. Any forwarding call then throws NullPointerException.
	 */
	public _tie_VbogDatafile()
	{
		_tieImpl = (VbogDatafileOperations) null;
	} //  _tie_VbogDatafile()

	/**
	 * Keeps the given operations object by reference. The class makes no null check here or at
	 * call time.
	 */
	public _tie_VbogDatafile(VbogDatafileOperations delegate)
	{
		_tieImpl = (VbogDatafileOperations) delegate;
	} //  _tie_VbogDatafile(VbogDatafileOperations delegate)

	public boolean isArchivelogMode()
	{
		return _tieImpl.isArchivelogMode();
	} //  isArchivelogMode()

	/**
	 * The int is forwarded as is. Its meaning and allowed values are defined by the delegate, not
	 * checked by this class.
	 */
	public void saveSelectiveState(int VbogTsRecoverySetting)
	{
		_tieImpl.saveSelectiveState(VbogTsRecoverySetting);
	} //  saveSelectiveState(int VbogTsRecoverySetting)

	public String getTablespace() throws VboInsufficientInitException
	{
		return _tieImpl.getTablespace();
	} //  getTablespace()

	/**
	 * The tablespace name reaches the delegate unchanged, including null or an empty string,
	 * because the tie performs no trimming or validation.
	 */
	public void setTablespace(String newVal) throws VboInsufficientInitException
	{
		_tieImpl.setTablespace(newVal);
	} //  setTablespace(String newVal)

	public boolean isOnline() throws VboInsufficientInitException
	{
		return _tieImpl.isOnline();
	} //  isOnline()

	public void setOnline(boolean newVal) throws VboInsufficientInitException
	{
		_tieImpl.setOnline(newVal);
	} //  setOnline(boolean newVal)

	/**
	 * The status code is the delegate's raw int. The tie maps no status values to names.
	 */
	public int getStatus() throws VboInsufficientInitException
	{
		return _tieImpl.getStatus();
	} //  getStatus()

	public int getSize() throws VboInsufficientInitException
	{
		return _tieImpl.getSize();
	} //  getSize()

	/**
	 * Size setters declare VboValidateException, so the delegate may reject a value. The exception
	 * passes through and the tie keeps no record of the attempted value.
	 */
	public void setSize(int newVal) throws VboInsufficientInitException, VboValidateException
	{
		_tieImpl.setSize(newVal);
	} //  setSize(int newVal)

	/**
	 * Each amount comes with a separate short unit accessor. A size is read as the getSize value
	 * in the getSizeUnit unit, and the tie converts neither, so the two must be set consistently
	 * on the delegate.
	 */
	public short getSizeUnit() throws VboInsufficientInitException
	{
		return _tieImpl.getSizeUnit();
	} //  getSizeUnit()

	public void setSizeUnit(short newVal) throws VboInsufficientInitException, VboValidateException
	{
		_tieImpl.setSizeUnit(newVal);
	} //  setSizeUnit(short newVal)

	public boolean isReuse() throws VboInsufficientInitException
	{
		return _tieImpl.isReuse();
	} //  isReuse()

	public void setReuse(boolean newVal) throws VboInsufficientInitException
	{
		_tieImpl.setReuse(newVal);
	} //  setReuse(boolean newVal)

	public boolean isAutoExtend() throws VboInsufficientInitException
	{
		return _tieImpl.isAutoExtend();
	} //  isAutoExtend()

	public void setAutoExtend(boolean newVal) throws VboInsufficientInitException
	{
		_tieImpl.setAutoExtend(newVal);
	} //  setAutoExtend(boolean newVal)

	public int getIncrement() throws VboInsufficientInitException
	{
		return _tieImpl.getIncrement();
	} //  getIncrement()

	/**
	 * The increment and its unit follow the same split as size: an int amount here and a short
	 * unit in setIncrementUnit, with any rejection coming from the delegate as
	 * VboValidateException.
	 */
	public void setIncrement(int newVal) throws VboInsufficientInitException, VboValidateException
	{
		_tieImpl.setIncrement(newVal);
	} //  setIncrement(int newVal)

	public short getIncrementUnit() throws VboInsufficientInitException
	{
		return _tieImpl.getIncrementUnit();
	} //  getIncrementUnit()

	public void setIncrementUnit(short newVal) throws VboInsufficientInitException, VboValidateException
	{
		_tieImpl.setIncrementUnit(newVal);
	} //  setIncrementUnit(short newVal)

	public int getMaxSize() throws VboInsufficientInitException
	{
		return _tieImpl.getMaxSize();
	} //  getMaxSize()

	/**
	 * The maximum size also travels as an int amount plus a short unit. Checks such as whether it
	 * is at least the current size are left to the delegate.
	 */
	public void setMaxSize(int newVal) throws VboInsufficientInitException, VboValidateException
	{
		_tieImpl.setMaxSize(newVal);
	} //  setMaxSize(int newVal)

	public short getMaxSizeUnit() throws VboInsufficientInitException
	{
		return _tieImpl.getMaxSizeUnit();
	} //  getMaxSizeUnit()

	public void setMaxSizeUnit(short newVal) throws VboInsufficientInitException, VboValidateException
	{
		_tieImpl.setMaxSizeUnit(newVal);
	} //  setMaxSizeUnit(short newVal)

	/**
	 * The check runs entirely in the delegate. A failure arrives as VboValidateException, and the
	 * tie does not catch it.
	 */
	public void validateFromClientSide() throws VboValidateException
	{
		_tieImpl.validateFromClientSide();
	} //  validateFromClientSide() 

	/**
	 * Refreshes status through the delegate. A VboInitFailureException from the load propagates
	 * unchanged.
	 */
	public void initStatusFromDataSource() throws VboInitFailureException
	{
		_tieImpl.initStatusFromDataSource();
	} //  initStatusFromDataSource() 

	/**
	 * The OMF and OSM mode methods declare no checked exceptions, so the tie gives callers no
	 * signal beyond what the delegate itself throws unchecked.
	 */
	public boolean isOMFMode()
	{
		return _tieImpl.isOMFMode();
	} //  isOMFMode()

	public void setOMFMode(boolean modeVal)
	{
		_tieImpl.setOMFMode(modeVal);
	} //  setOMFMode(boolean modeVal)

	public boolean isOSMMode()
	{
		return _tieImpl.isOSMMode();
	} //  isOSMMode()

	public void setOSMMode(boolean modeVal)
	{
		_tieImpl.setOSMMode(modeVal);
	} //  setOSMMode(boolean modeVal)

	public String getDiskgroup() throws VboInsufficientInitException
	{
		return _tieImpl.getDiskgroup();
	} //  getDiskgroup()

	/**
	 * Diskgroup, template and alias setters forward the string exactly as given. Whether it is
	 * accepted, and when it takes effect, is up to the delegate.
	 */
	public void setDiskgroup(String newVal) throws VboInsufficientInitException
	{
		_tieImpl.setDiskgroup(newVal);
	} //  setDiskgroup(String newVal)

	public String getTemplate() throws VboInsufficientInitException
	{
		return _tieImpl.getTemplate();
	} //  getTemplate()

	public void setTemplate(String newVal) throws VboInsufficientInitException
	{
		_tieImpl.setTemplate(newVal);
	} //  setTemplate(String newVal)

	public String getAlias() throws VboInsufficientInitException
	{
		return _tieImpl.getAlias();
	} //  getAlias()

	public void setAlias(String newVal) throws VboInsufficientInitException
	{
		_tieImpl.setAlias(newVal);
	} //  setAlias(String newVal)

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
	 * Version and product queries may raise VdbSQLException or VdbLostConnectionException from the
	 * delegate. Nothing here retries or converts them.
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
	 * sql and the binds array are forwarded together unchanged, and matching values to
	 * placeholders is the delegate's task.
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
	 * dataSize is a CORBA IntHolder used as an out-parameter. The delegate receives the same
	 * holder, so a size it writes to dataSize.value is what the caller sees afterwards.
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
	 * init and its Vbo-typed companions are forwarded separately from initialize, reinitialize,
	 * commit and remove, which use the emSDK server exception types. Callers must catch the
	 * exceptions of whichever family they call.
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
	 * The modification bytes and the result are passed through untouched, and the class never
	 * decodes them.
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
	 * Commit work, including validation against the override flag, happens in the delegate. Its
	 * ValidateException, DataSourceUpdateException or InsufficientInitException reaches the caller
	 * unchanged.
	 */
	public void commit(boolean override) throws ValidateException,
												DataSourceUpdateException,
												InsufficientInitException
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
	 * Returns the wrapped operations object itself, or null when the no-argument constructor was
	 * used.
	 */
	public VbogDatafileOperations _delegate()
	{
		return (VbogDatafileOperations) _tieImpl;
	} //  _delegate()

} //  class _tie_VbogDatafile
