/*
 * Exposes a redo log group by forwarding each interface method to the VbogRedoLogGroupOperations
 * object held in _impl, while the inherited base class supplies the outward type. Every forwarding
 * method passes its arguments through unchanged and returns the delegate's result as is.
 * Exceptions thrown by the delegate propagate without wrapping or translation. The only state is
 * _impl, set once at construction. This class adds no argument checks, caching or call ordering of
 * its own, so any order the group needs, such as initializing before reading attributes that throw
 * VboInsufficientInitException, has to come from the delegate.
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
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

import org.omg.CORBA.IntHolder;

public class _tie_VbogRedoLogGroup extends _VbogRedoLogGroupImplBase
{
  /**
   * Leaves _impl null, and because the field is private with no setter, nothing can fill it in
   * afterwards. Every forwarding method on an instance built this way throws NullPointerException,
   * and _delegate returns null.
   */
  public _tie_VbogRedoLogGroup()
  {
  }

  /**
   * The field initializer that sets _impl to null runs before this constructor body, so the
   * reference passed in is the value that remains. Passing null gives the same failure on first
   * use as the no-argument constructor.
   */
  public _tie_VbogRedoLogGroup(VbogRedoLogGroupOperations operations)
  {
    this._impl = operations;
  }

  public void initNameFromDB()
    throws VboInitFailureException
  {
    this._impl.initNameFromDB();
  }

  public boolean isParallelSvrSupported()
  {
    return this._impl.isParallelSvrSupported();
  }

  public String getDefaultLogfileName()
    throws VboInitFailureException
  {
    return this._impl.getDefaultLogfileName();
  }

  public String getDefaultLogfilePath()
    throws VboInitFailureException
  {
    return this._impl.getDefaultLogfilePath();
  }

  /**
   * Thread number, reuse flag, file size and size unit are separate pass-through pairs. This class
   * does not combine a size with its unit or check either one, so a caller changing the size in a
   * different unit must call both setters.
   */
  public int getThreadNum()
    throws VboInsufficientInitException
  {
    return this._impl.getThreadNum();
  }

  public void setThreadNum(int threadNum)
    throws VboInsufficientInitException
  {
    this._impl.setThreadNum(threadNum);
  }

  public boolean isReuse()
    throws VboInsufficientInitException
  {
    return this._impl.isReuse();
  }

  public void setReuse(boolean reuse)
    throws VboInsufficientInitException
  {
    this._impl.setReuse(reuse);
  }

  public int getFileSize()
    throws VboInsufficientInitException
  {
    return this._impl.getFileSize();
  }

  public void setFileSize(int fileSize)
    throws VboInsufficientInitException
  {
    this._impl.setFileSize(fileSize);
  }

  public short getFileSizeUnit()
    throws VboInsufficientInitException
  {
    return this._impl.getFileSizeUnit();
  }

  public void setFileSizeUnit(short unit)
    throws VboInsufficientInitException
  {
    this._impl.setFileSizeUnit(unit);
  }

  public short getNextMemberOrdinal()
    throws VboInsufficientInitException
  {
    return this._impl.getNextMemberOrdinal();
  }

  /**
   * Hands back the array reference exactly as the delegate returns it, with no copy made here.
   * Whether edits to the returned elements reach the group therefore depends on the delegate
   * alone.
   */
  public VbogRedoLogMember[] getMembers()
    throws VboInsufficientInitException
  {
    return this._impl.getMembers();
  }

  /**
   * Each per-member setter passes the short ordinal straight through with no range or existence
   * check. Which member an ordinal selects, and what happens for an unknown one, is decided
   * entirely by the delegate.
   */
  public void setMemberName(short ordinal, String name)
    throws VboInsufficientInitException
  {
    this._impl.setMemberName(ordinal, name);
  }

  public void setMemberPath(short ordinal, String path)
    throws VboInsufficientInitException
  {
    this._impl.setMemberPath(ordinal, path);
  }

  public void setMemberDiskgroup(short ordinal, String diskgroup)
    throws VboInsufficientInitException
  {
    this._impl.setMemberDiskgroup(ordinal, diskgroup);
  }

  public void setMemberTemplate(short ordinal, String template)
    throws VboInsufficientInitException
  {
    this._impl.setMemberTemplate(ordinal, template);
  }

  public void setMemberAlias(short ordinal, String alias)
    throws VboInsufficientInitException
  {
    this._impl.setMemberAlias(ordinal, alias);
  }

  /**
   * The member object is passed by reference to the delegate. Removal below identifies a member by
   * ordinal rather than by object, so a caller that adds and later removes must track the ordinal
   * separately.
   */
  public void addMember(VbogRedoLogMember member)
    throws VboInsufficientInitException
  {
    this._impl.addMember(member);
  }

  public void removeMember(short ordinal)
    throws VboInsufficientInitException
  {
    this._impl.removeMember(ordinal);
  }

  /**
   * The OMF and OSM flag accessors declare no checked exception, unlike the member and size
   * accessors above, so they can be called without handling VboInsufficientInitException.
   */
  public boolean isOMFMode()
  {
    return this._impl.isOMFMode();
  }

  public void setOMFMode(boolean omfMode)
  {
    this._impl.setOMFMode(omfMode);
  }

  public boolean isOSMMode()
  {
    return this._impl.isOSMMode();
  }

  public void setOSMMode(boolean osmMode)
  {
    this._impl.setOSMMode(osmMode);
  }

  public String getSQLText()
    throws VboInsufficientInitException
  {
    return this._impl.getSQLText();
  }

  public String getDefinitionText()
    throws VboInsufficientInitException
  {
    return this._impl.getDefinitionText();
  }

  public String getDBName()
  {
    return this._impl.getDBName();
  }

  public String getDBUsername()
  {
    return this._impl.getDBUsername();
  }

  public String getDBVersion()
    throws VdbSQLException, VdbLostConnectionException
  {
    return this._impl.getDBVersion();
  }

  public int compareDBVersionTo(String version)
    throws VdbSQLException, VdbLostConnectionException
  {
    return this._impl.compareDBVersionTo(version);
  }

  public boolean getDBProductOption(String option)
    throws VdbSQLException, VdbLostConnectionException
  {
    return this._impl.getDBProductOption(option);
  }

  public void setObjectList(String[] objects)
  {
    this._impl.setObjectList(objects);
  }

  public boolean isBatchUpdateMode()
  {
    return this._impl.isBatchUpdateMode();
  }

  /**
   * Query text and the bind array go to the delegate untouched, and the row-by-column String array
   * comes back as is. VdbSQLException and VdbLostConnectionException surface to the caller
   * unchanged.
   */
  public String[][] executeQuery(String query)
    throws VdbSQLException, VdbLostConnectionException
  {
    return this._impl.executeQuery(query);
  }

  public String[][] executeQueryWithBinds(String query, String[] binds)
    throws VdbSQLException, VdbLostConnectionException
  {
    return this._impl.executeQueryWithBinds(query, binds);
  }

  public void doValidate()
    throws VboValidateException
  {
    this._impl.doValidate();
  }

  public boolean isOptionSupported(short option)
    throws VdbSQLException, VdbLostConnectionException
  {
    return this._impl.isOptionSupported(option);
  }

  public int userHasSYSDBAPrivilege()
  {
    return this._impl.userHasSYSDBAPrivilege();
  }

  public boolean hasAdditionalDbappsPrivs()
  {
    return this._impl.hasAdditionalDbappsPrivs();
  }

  /**
   * The same IntHolder instance reaches the delegate, so any value the delegate stores in
   * holder.value is visible to the caller after return, next to the returned report text.
   */
  public String generateReport(int type, int mode, String text, IntHolder holder)
    throws VboInitFailureException
  {
    return this._impl.generateReport(type, mode, text, holder);
  }

  public void setSession(VboServer server, VdbCORBASession session)
  {
    this._impl.setSession(server, session);
  }

  public VdbCORBASession getCORBASession()
    throws SessionNotFoundException
  {
    return this._impl.getCORBASession();
  }

  /**
   * The group exposes two parallel lifecycle sets that throw different exception families: init,
   * reinit, updateDataSource and removeFromDataSource here, and initialize, reinitialize, commit
   * and remove further down. Each method forwards to its own delegate method, and this class does
   * not map one set onto the other.
   */
  public void init(int level)
    throws VboInitFailureException
  {
    this._impl.init(level);
  }

  public void reinit()
    throws VboInitFailureException
  {
    this._impl.reinit();
  }

  public void updateDataSource(boolean flag)
    throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException
  {
    this._impl.updateDataSource(flag);
  }

  public void removeFromDataSource()
    throws VboDataSourceUpdateException
  {
    this._impl.removeFromDataSource();
  }

  public boolean sameBaseObject(VboObject object)
  {
    return this._impl.sameBaseObject(object);
  }

  public void useSimpleDiff(boolean simpleDiff)
  {
    this._impl.useSimpleDiff(simpleDiff);
  }

  public byte[] getObjectMods()
  {
    return this._impl.getObjectMods();
  }

  public byte[] applyDiffs(byte[] diffs)
    throws VboInsufficientInitException
  {
    return this._impl.applyDiffs(diffs);
  }

  /**
   * These four forward with the exception types of the adminObj server package rather than the Vbo
   * ones, so callers of this set catch InitFailureException, ValidateException,
   * DataSourceUpdateException and InsufficientInitException.
   */
  public void initialize(int level)
    throws InitFailureException
  {
    this._impl.initialize(level);
  }

  public void reinitialize()
    throws InitFailureException
  {
    this._impl.reinitialize();
  }

  public void revert()
  {
    this._impl.revert();
  }

  public void commit(boolean flag)
    throws ValidateException, DataSourceUpdateException, InsufficientInitException
  {
    this._impl.commit(flag);
  }

  public void remove()
    throws DataSourceUpdateException
  {
    this._impl.remove();
  }

  public String getRemoveWarning()
  {
    return this._impl.getRemoveWarning();
  }

  public boolean isCreating()
  {
    return this._impl.isCreating();
  }

  public boolean isModified()
  {
    return this._impl.isModified();
  }

  public void setName(String name)
  {
    this._impl.setName(name);
  }

  public String getName()
  {
    return this._impl.getName();
  }

  public boolean sameDataSourceObject(ServerObject object)
  {
    return this._impl.sameDataSourceObject(object);
  }

  public void cleanUp()
  {
    this._impl.cleanUp();
  }

  /**
   * Returns the very object held in _impl, letting a caller bypass this wrapper and reach the
   * delegate directly. It is null when the no-argument constructor was used.
   */
  public VbogRedoLogGroupOperations _delegate()
  {
    return this._impl;
  }

  /**
   * Target of every forwarding call. It is not final and has no synchronization, and it is
   * assigned only by the one-argument constructor.
   */
  private VbogRedoLogGroupOperations _impl = null;
}
