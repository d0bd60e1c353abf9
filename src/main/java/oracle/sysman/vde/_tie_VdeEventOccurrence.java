/*
 * Presents an event occurrence through its generated base class by forwarding every operation to
 * the VdeEventOccurrenceOperations delegate stored in _impl, and returning its result unchanged.
 * The only state is that delegate, and nothing here checks or caches values, so behaviour,
 * validation and any checked exception all come from the delegate. The methods form read
 * accessors, assignee and comment edits, result-set getters with matching release methods, and two
 * lifecycle families. One family (init, reinit, updateDataSource, removeFromDataSource) declares
 * the Vbo exceptions. The other (initialize, reinitialize, commit, remove) declares the emSDK
 * server exceptions.
 */
package oracle.sysman.vde;

import oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException;
import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.emSDK.adminObj.server.InsufficientInitException;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.adminObj.server.ValidateException;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vdb.VdbCachedResultSet;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdiBaseComps.VdiObjectExecID;
import oracle.sysman.vni.VniTaskInfo;
import oracle.sysman.vxx.VxxCryptoException;
import oracle.sysman.vxx.VxxTimeStamp;

public class _tie_VdeEventOccurrence extends _VdeEventOccurrenceImplBase
{
  /**
   * Target of every forwarded call; it is set only by the one-argument constructor and is never
   * reassigned in this class.
   */
  private VdeEventOccurrenceOperations _impl;

  /**
   * Leaves _impl null, so any forwarding method called on an instance built this way dereferences
   * null unless a delegate is assigned by other means first.
   */
  public _tie_VdeEventOccurrence()
  {

  }

  /**
   * The delegate is stored as given, without a null check or copy, and is shared with whoever else
   * holds it.
   */
  public _tie_VdeEventOccurrence(VdeEventOccurrenceOperations delegate)
  {
    _impl = delegate;
  }

  public int getEventOccurrenceID()
  {
    return _impl.getEventOccurrenceID();
  }

  public int getEventID()
  {
    return _impl.getEventID();
  }

  public String getEventName()
  {
    return _impl.getEventName();
  }

  public String getEventOwner()
  {
    return _impl.getEventOwner();
  }

  public String getTargetName()
  {
    return _impl.getTargetName();
  }

  public String getTargetType()
  {
    return _impl.getTargetType();
  }

  public String getNodeName()
  {
    return _impl.getNodeName();
  }

  public int getStatus()
  {
    return _impl.getStatus();
  }

  public void moveToHistory()
  {
    _impl.moveToHistory();
  }

  public String getOccurDateString()
  {
    return _impl.getOccurDateString();
  }

  public VxxTimeStamp getOccurDate()
  {
    return _impl.getOccurDate();
  }

  public int getSeverity()
  {
    return _impl.getSeverity();
  }

  public String[] getAvailableAssignees()
  {
    return _impl.getAvailableAssignees();
  }

  public String getAssignee()
  {
    return _impl.getAssignee();
  }

  public void setAssignee(String assignee)
  {
    _impl.setAssignee(assignee);
  }

  public VdeLogEntry[] getLogEntries()
  {
    return _impl.getLogEntries();
  }

  /**
   * Returns whatever result set the delegate builds; releaseEventLogEntries accepts a
   * VdbCachedResultSet back through the same delegate.
   */
  public VdbCachedResultSet getLogEntriesCRS()
    throws VdbSQLException, VdbLostConnectionException
  {
    return _impl.getLogEntriesCRS();
  }

  public VdbCachedResultSet getEventOccurrenceDetails()
    throws VdbSQLException, VdbLostConnectionException
  {
    return _impl.getEventOccurrenceDetails();
  }

  /**
   * The execution ID is passed through untouched, so the delegate alone decides which notification
   * rows it selects.
   */
  public VdbCachedResultSet getNotificationDetails(VdiObjectExecID execID)
    throws VdbSQLException, VdbLostConnectionException
  {
    return _impl.getNotificationDetails(execID);
  }

  /**
   * The three release methods take back a result set obtained from the getters above and hand it
   * to the delegate without inspecting it.
   */
  public void releaseNotificationDetails(VdbCachedResultSet resultSet)
  {
    _impl.releaseNotificationDetails(resultSet);
  }

  public void releaseEventOccurrenceDetails(VdbCachedResultSet resultSet)
  {
    _impl.releaseEventOccurrenceDetails(resultSet);
  }

  public void releaseEventLogEntries(VdbCachedResultSet resultSet)
  {
    _impl.releaseEventLogEntries(resultSet);
  }

  public boolean isEditable()
  {
    return _impl.isEditable();
  }

  public void addComment(String comment)
  {
    _impl.addComment(comment);
  }

  /**
   * Declares five checked exceptions so that any of them raised by the delegate's task lookup
   * reach the caller unwrapped.
   */
  public VniTaskInfo[] getTasks()
    throws VxxCryptoException, VdbTransactionException, VboInitFailureException, VdbLostConnectionException, VdbSQLException
  {
    return _impl.getTasks();
  }

  public String getOwner()
  {
    return _impl.getOwner();
  }

  /**
   * The refVersion value is forwarded as is, and its meaning rests with the delegate; initialize
   * below follows the same pattern with the emSDK exception type.
   */
  public void init(int refVersion)
    throws VboInitFailureException
  {
    _impl.init(refVersion);
  }

  public void reinit()
    throws VboInitFailureException
  {
    _impl.reinit();
  }

  public void updateDataSource(boolean validate)
    throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException
  {
    _impl.updateDataSource(validate);
  }

  public void removeFromDataSource()
    throws VboDataSourceUpdateException
  {
    _impl.removeFromDataSource();
  }

  public boolean sameBaseObject(VboObject obj)
  {
    return _impl.sameBaseObject(obj);
  }

  public void useSimpleDiff(boolean simpleDiff)
  {
    _impl.useSimpleDiff(simpleDiff);
  }

  public byte[] getObjectMods()
  {
    return _impl.getObjectMods();
  }

  public byte[] applyDiffs(byte[] diffs)
    throws VboInsufficientInitException
  {
    return _impl.applyDiffs(diffs);
  }

  public void initialize(int refVersion)
    throws InitFailureException
  {
    _impl.initialize(refVersion);
  }

  public void reinitialize()
    throws InitFailureException
  {
    _impl.reinitialize();
  }

  public void revert()
  {
    _impl.revert();
  }

  /**
   * The validate flag is handed to the delegate, whose commit decides whether ValidateException
   * can occur.
   */
  public void commit(boolean validate)
    throws ValidateException, DataSourceUpdateException, InsufficientInitException
  {
    _impl.commit(validate);
  }

  public void remove()
    throws DataSourceUpdateException
  {
    _impl.remove();
  }

  public String getRemoveWarning()
  {
    return _impl.getRemoveWarning();
  }

  public boolean isCreating()
  {
    return _impl.isCreating();
  }

  public boolean isModified()
  {
    return _impl.isModified();
  }

  public void setName(String name)
  {
    _impl.setName(name);
  }

  public String getName()
  {
    return _impl.getName();
  }

  public boolean sameDataSourceObject(ServerObject obj)
  {
    return _impl.sameDataSourceObject(obj);
  }

  public void cleanUp()
  {
    _impl.cleanUp();
  }

  /**
   * Exposes the wrapped object so callers can reach it directly, bypassing this forwarding layer.
   */
  public VdeEventOccurrenceOperations _delegate()
  {
    return _impl;
  }
}
