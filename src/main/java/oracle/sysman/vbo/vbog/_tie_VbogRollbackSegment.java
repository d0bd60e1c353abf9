/*
 * Exposes a rollback segment by forwarding each interface method to the
 * VbogRollbackSegmentOperations object held in _impl, with the inherited base class supplying the
 * outward type. Arguments pass through unchanged, results return as the delegate produced them,
 * and the delegate's exceptions propagate without wrapping. The only state is _impl, assigned once
 * in the constructor. Storage settings come as independent value and unit accessors, and lifecycle
 * calls come in two sets with different exception types. This class coordinates neither, so
 * consistency between related settings and any required order of calls rest on the delegate.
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

public class _tie_VbogRollbackSegment extends _VbogRollbackSegmentImplBase
{
  /**
   * Keeps _impl null, and since the field is private with no setter, it stays that way. Each
   * forwarding call then throws NullPointerException and _delegate returns null.
   */
  public _tie_VbogRollbackSegment()
  {
  }

  /**
   * The null field initializer executes before this body, so the supplied reference is what _impl
   * holds afterwards. A null argument behaves like the no-argument constructor on first use.
   */
  public _tie_VbogRollbackSegment(VbogRollbackSegmentOperations operations)
  {
    this._impl = operations;
  }

  public boolean isPublicOwned()
    throws VboInsufficientInitException
  {
    return this._impl.isPublicOwned();
  }

  public void setPublicOwned(boolean publicOwned)
    throws VboInsufficientInitException
  {
    this._impl.setPublicOwned(publicOwned);
  }

  public String getTablespace()
    throws VboInsufficientInitException
  {
    return this._impl.getTablespace();
  }

  public void setTablespace(String tablespace)
    throws VboInsufficientInitException
  {
    this._impl.setTablespace(tablespace);
  }

  public boolean isOffLine()
    throws VboInsufficientInitException
  {
    return this._impl.isOffLine();
  }

  public void setOffLine(boolean offLine)
    throws VboInsufficientInitException
  {
    this._impl.setOffLine(offLine);
  }

  /**
   * Reading the status throws VboInsufficientInitException, while initStatusFromDataSource throws
   * VboInitFailureException. The two are separate forwards, and this class does not call one
   * before the other.
   */
  public int getStatus()
    throws VboInsufficientInitException
  {
    return this._impl.getStatus();
  }

  public void initStatusFromDataSource()
    throws VboInitFailureException
  {
    this._impl.initStatusFromDataSource();
  }

  /**
   * Initial, next and optimal extents each pair an int size with a separate short unit accessor,
   * and the tie never combines them. Changing a size to a different unit takes two calls, for
   * example setNextExtent followed by setNextExtentUnit.
   */
  public int getIniExtent()
    throws VboInsufficientInitException
  {
    return this._impl.getIniExtent();
  }

  public void setIniExtent(int extent)
    throws VboInsufficientInitException
  {
    this._impl.setIniExtent(extent);
  }

  public short getIniExtentUnit()
    throws VboInsufficientInitException
  {
    return this._impl.getIniExtentUnit();
  }

  public void setIniExtentUnit(short unit)
    throws VboInsufficientInitException
  {
    this._impl.setIniExtentUnit(unit);
  }

  public int getNextExtent()
    throws VboInsufficientInitException
  {
    return this._impl.getNextExtent();
  }

  public void setNextExtent(int extent)
    throws VboInsufficientInitException
  {
    this._impl.setNextExtent(extent);
  }

  public short getNextExtentUnit()
    throws VboInsufficientInitException
  {
    return this._impl.getNextExtentUnit();
  }

  public void setNextExtentUnit(short unit)
    throws VboInsufficientInitException
  {
    this._impl.setNextExtentUnit(unit);
  }

  public int getOptimalExtent()
    throws VboInsufficientInitException
  {
    return this._impl.getOptimalExtent();
  }

  public void setOptimalExtent(int extent)
    throws VboInsufficientInitException
  {
    this._impl.setOptimalExtent(extent);
  }

  public short getOptimalExtentUnit()
    throws VboInsufficientInitException
  {
    return this._impl.getOptimalExtentUnit();
  }

  public void setOptimalExtentUnit(short unit)
    throws VboInsufficientInitException
  {
    this._impl.setOptimalExtentUnit(unit);
  }

  /**
   * Minimum extent has only an int getter and setter, with no unit pair like the initial, next and
   * optimal extents above.
   */
  public int getMinExtent()
    throws VboInsufficientInitException
  {
    return this._impl.getMinExtent();
  }

  public void setMinExtent(int extent)
    throws VboInsufficientInitException
  {
    this._impl.setMinExtent(extent);
  }

  /**
   * The unlimited flag and the numeric maximum are forwarded independently. Setting one here does
   * not clear or adjust the other, so how the two interact is left to the delegate.
   */
  public boolean isMaxExtentUnlimited()
    throws VboInsufficientInitException
  {
    return this._impl.isMaxExtentUnlimited();
  }

  public void setMaxExtentUnlimited(boolean unlimited)
    throws VboInsufficientInitException
  {
    this._impl.setMaxExtentUnlimited(unlimited);
  }

  public int getMaxExtent()
    throws VboInsufficientInitException
  {
    return this._impl.getMaxExtent();
  }

  public void setMaxExtent(int extent)
    throws VboInsufficientInitException
  {
    this._impl.setMaxExtent(extent);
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
   * The SQL text and the binds array reach the delegate unaltered, and its String[][] result is
   * returned as is. Database and lost-connection exceptions pass straight through.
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
   * The caller's IntHolder is handed on as the same object, so a value the delegate writes into
   * holder.value is seen by the caller together with the returned string.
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
   * The Vbo lifecycle set, made up of init, reinit, updateDataSource and removeFromDataSource,
   * runs parallel to initialize, reinitialize, commit and remove below. Each forwards separately
   * with its own exception family, and neither set calls the other here.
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

  /**
   * Modifications leave as a byte array and diffs come in as one, and both pass through without
   * inspection. The array returned from applyDiffs is whatever the delegate produced.
   */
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
   * This set declares the adminObj server exceptions rather than the Vbo ones, so callers handle
   * InitFailureException, ValidateException, DataSourceUpdateException and
   * InsufficientInitException.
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
   * Gives out the same reference stored in _impl, so callers can reach the delegate directly. The
   * result is null after the no-argument constructor.
   */
  public VbogRollbackSegmentOperations _delegate()
  {
    return this._impl;
  }

  /**
   * Receives every forwarded call. It is assigned only by the one-argument constructor, is not
   * final, and is not synchronized anywhere in this class.
   */
  private VbogRollbackSegmentOperations _impl = null;
}
