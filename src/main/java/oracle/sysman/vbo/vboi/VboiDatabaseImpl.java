/*
 * Wraps one database instance for management tasks: it reads state, startup time, banner, memory,
 * archiving, instance and resource-limit data, and it runs mount, open, shutdown, archiving and
 * threshold changes. Read methods check getSession().isRealConnection() first, run SQL items from
 * sqlList or literal queries, and turn VdbSQLException and VdbLostConnectionException into
 * VboInitFailureException or VboDataSourceUpdateException. Threshold and stored-config methods
 * borrow a repository session from getDBServer() and hand it back through closeRepositorySession
 * on every path. The cached dbState lives in the current attributes object, which initGeneral
 * fills and processExceptionToSetDBState updates. The compare, validate and update hooks do
 * nothing.
 */
package oracle.sysman.vbo.vboi;

import java.util.Locale;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboDiffNotAppliedException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectImpl;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInstantiationException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 This class represents a database. It provides startup, shutdown,
 mount, open, archiving and resource threshold operations, and
 information queries about the instance. Diff operations on this
 class are no-ops.
 */
public class VboiDatabaseImpl extends VboDBObjectImpl
        implements VboiDatabaseOperations {

  /**
   * Message bundle for the "Vdb" messages. setLocale creates it, and getBanner creates it lazily
   * if setLocale has not run, because the option text needs it.
   */
  private MessageBundle vdbMsgBundle;

  /**
   database SQL statements
   */
  private VboiDatabaseSQLList sqlList = new VboiDatabaseSQLList();

  /*
    initial parameters of the database
   */
  private VboiDatabaseAttributes original;

  /*
    current parameters of the database
   */
  private VboiDatabaseAttributes current;

  /**
   * Error code that processExceptionToSetDBState maps to state 0. getSGA also matches the literal
   * 1034, which is the same value, to pick a substitute message.
   */
  public static final int NOT_AVAILABLE = 1034;
  /**
   * Error code that processExceptionToSetDBState maps to state 1.
   */
  public static final int NOT_MOUNTED = 1507;
  /**
   * Error code that processExceptionToSetDBState maps to state 2.
   */
  public static final int NOT_OPEN = 1219;


  /**
   Construct an empty VboiDatabaseImpl object.
   */
  public VboiDatabaseImpl() {
    // Both containers start empty, so current.dbState holds its default until
    // getDatabaseState(true), initGeneral or a state setter writes it.
    original = new VboiDatabaseAttributes();
    current = new VboiDatabaseAttributes();
  }

  /**
   Sets the locale and creates the Vdb message bundle for it.
   @param newLocale   the locale object.
   */
  protected void setLocale(Locale newLocale) {
    // The parent sets the locale first, so getLocale() in the next line already returns newLocale
    // when the Vdb bundle is built.
    super.setLocale(newLocale);
    vdbMsgBundle = new MessageBundle("Vdb", getLocale());
  }

  /**
   *
   * @return VboObject
   */
  public VboObject getTieObject() {
    // A new _tie_VboiDatabase wrapper that delegates to this object is built on every call. No
    // instance is cached.
    return new _tie_VboiDatabase(this);
  }

  /**
   *
   * @param tieObj VboObject
   * @return VboObjectImpl
   */
  protected VboObjectImpl getImplObject(VboObject tieObj) {
    // Reverses getTieObject by unwrapping _delegate(). The tieObj argument must be a
    // _tie_VboiDatabase, or the cast throws ClassCastException.
    return (VboObjectImpl) ((_tie_VboiDatabase) tieObj)._delegate();
  }


  protected VboAttributesObject getCurrent() {
    return current;
  }

  protected VboAttributesObject getOriginal() {
    return original;
  }

  protected void setCurrent(VboAttributesObject aObj) {
    // The framework hands back attribute objects through this setter, and the cast requires a
    // VboiDatabaseAttributes. Later code reads current.dbState directly.
    current = (VboiDatabaseAttributes) aObj;
  }

  protected void setOriginal(VboAttributesObject aObj) {
    // Same cast rule as setCurrent. The original container must also be a VboiDatabaseAttributes.
    original = (VboiDatabaseAttributes) aObj;
  }

  /**
   Initialize VboiDatabase from the dataSource
   @override
   @param requireMask int
   @exception VboInitFailureException
   */
  protected void initFromDataSource(int requireMask)
      throws VboInitFailureException {
    // bit 1 requests the general properties
    if ((requireMask & VboiDatabase.GENERAL_INIT) > 0) {
      // The only mask bit handled here. Any other bits in requireMask cause no work.
      initGeneral();
    }

    return;
  }

  /**
   Initialize general properties of the database
   @exception VboInitFailureException
   */
  protected final void initGeneral() throws VboInitFailureException {
    // Passes refresh=true, so initialization always queries the session and stores a fresh dbState
    // in current.
    getDatabaseState(true);
  }

  /**
   define the steps to be taken to execute the validate method immediately before the parent objects
   are ready to be committed.
   @override
   @exception VboValidateException
   */
  protected void validate() throws VboValidateException {}

  /**
   retrieve those entities which are needed for committing the scattered attributes of this object.
   @override
   @param requireMask int
   */
  protected void saveSelectiveState(int requireMask) {
    // Adds nothing of its own. The parent handles the mask.
    super.saveSelectiveState(requireMask);
  }

  /**
   Remove database instance from data source; this is not supported.
   @override
   @exception VboDataSourceUpdateException always thrown.
   */
  public void removeFromDataSource() throws VboDataSourceUpdateException {
    // Always throws, with error code 0 and message "3504", so removal never reaches the data
    // source.
    throw new VboDataSourceUpdateException( (int) 0,
                                           vboMsgBundle.getMessage("3504", false),
                                           new String[0]);
  }

  /**
   * Returns the actual state of this database.
   *
   * @param refresh boolean
   * @exception VboInitFailureException
   * @return int the database state
   */
  public int getDatabaseState(boolean refresh) throws VboInitFailureException {
    if (refresh) {
      // Only the refresh path touches the session. With refresh=false the value cached by an
      // earlier refresh, a state setter or processExceptionToSetDBState is returned.
      current.dbState = getSession().getDatabaseState();
    }

    return current.dbState;
  }

  /**
   Returns the time when this instance of the database was started.
   @exception VboInitFailureException
   @return String On return, this args contains the instance startup time
   */
  public String getInstanceStartupTime() throws VboInitFailureException {
    // Without a real connection the method returns an empty string and runs no query.
    if (!getSession().isRealConnection()) {
      return "";
    }
    try {
      // versions before 8.0 use a separate query for the startup time
      boolean use_o7_query = (compareDBVersionTo("8.0") < 0);
      if (!use_o7_query) {
        // Both version branches follow the same steps and differ only in the SQL item. Only the
        // first row is read, and it is prefixed with message "3511".
        VdbStatement pstm = createStatement(
            sqlList.getSQLItem("InstanceStartupTime"));
        VdbResultSet rset = executeQuery(pstm);
        if (rset.next()) {
          String tmpStartTime = vboMsgBundle.getMessage("3511", false) +
              rset.getString(1);
          pstm.close();
          return tmpStartTime;
        }
        else {
          // An empty result counts as an init failure with message "1500", not as an empty time.
          throw new VboInitFailureException( (int) 0,
                                            vboMsgBundle.getMessage("1500",
              true),
                                            new String[0]);
        }
      }
      else {
        VdbStatement pstm = createStatement(
            sqlList.getSQLItem("InstanceStartupTimeForO7"));
        VdbResultSet rset = executeQuery(pstm);
        if (rset.next()) {
          String tmpStartTime = vboMsgBundle.getMessage("3511", false) +
              rset.getString(1);
          pstm.close();
          return tmpStartTime;
        }
        else {
          throw new VboInitFailureException( (int) 0,
                                            vboMsgBundle.getMessage("1500",
              true),
                                            new String[0]);
        }
      }
    } // try

    catch (VdbLostConnectionException pe) {
      // Connection loss and SQL errors are both rethrown with the driver's Oracle error code, and
      // the text is message "1508" followed by the driver reason.
      VxxtTRACE.out(
          "VboiDatabaseImpl.java: getInstanceStartupTime(): VdbLostConnectionException: " +
          pe.reason);
      VxxtTRACE.stackTrace();
      // Queries failing, so something wrong with db.
      // Tell user about problem
      throw new VboInitFailureException(pe.oracleError,
                                        vboMsgBundle.getMessage("1508", true) +
                                        pe.reason,
                                        new String[0]);
    } // catch (VdbLostConnectionException pe)
    catch (VdbSQLException sqle) {
      VxxtTRACE.out(
          "VboiDatabaseImpl.java: getInstanceStartupTime(): VdbSQLException: " +
          sqle.reason);
      VxxtTRACE.stackTrace();
      // Query failing, so something wrong with db.
      // Tell user about problem
      throw new VboInitFailureException(sqle.oracleError,
                                        vboMsgBundle.getMessage("1508", true) +
                                        sqle.reason,
                                        new String[0]);
    } // catch (VdbSQLException sqle)
  } // getInstanceStartupTime

  /**
   Returns all the banner details of the database.
   @exception VboInitFailureException
   @return String On return, this args contains the required information about the database
   */
  public String getBanner() throws VboInitFailureException {
    // Banner lines are joined with a trailing "\n" each. The options text is then appended to the
    // same string.
    String retVal = "";
    if (!getSession().isRealConnection()) {
      return retVal;
    }
    try {
      // All rows of "GetBanner" are read, one banner line per row.
      VdbStatement pstm = createStatement(sqlList.getSQLItem("GetBanner"));
      VdbResultSet rset = executeQuery(pstm);
      while (rset.next()) {
        retVal += rset.getString(1) + "\n";
      }
      pstm.close();
      } // try

    catch (VdbLostConnectionException pe) {
      VxxtTRACE.out(
          "VboiDatabaseImpl.java: getBanner(): VdbLostConnectionException: " +
          pe.reason);
      VxxtTRACE.stackTrace();
      // Queries failing, so something wrong with db.
      // Tell user about problem
      throw new VboInitFailureException(pe.oracleError,
                                        vboMsgBundle.getMessage("1508", true) +
                                        pe.reason,
                                        new String[0]);
      } // catch (VdbLostConnectionException pe)
      catch (VdbSQLException sqle) {
        VxxtTRACE.out(
            "VboiDatabaseImpl.java: getBanner(): VdbSQLException: " +
            sqle.reason);
        VxxtTRACE.stackTrace();
        // Query failing, so something wrong with db.
        // Tell user about problem
        throw new VboInitFailureException(sqle.oracleError,
                                          vboMsgBundle.getMessage("1508",
            true) +
                                          sqle.reason,
                                          new String[0]);
      } // catch (VdbSQLException sqle)
      // A second query, run after the banner query succeeds, lists only the Objects and
      // Partitioning options whose value is TRUE.
      try {
        // This is for displaying options installed
        if (vdbMsgBundle == null) {
          // Built here because setLocale may not have run. The 300-range message keys below come
          // from this Vdb bundle, not from vboMsgBundle.
          vdbMsgBundle = new MessageBundle("Vdb", this.getLocale());
        }
        String tmpStr = "";
        String retVal2 = "";
        String query =
            "SELECT parameter FROM V$OPTION where value='TRUE' and (parameter like 'Objects' or parameter like 'Partitioning' ) ";
        // This overload returns rows as a String[][]. Column 0 of each row is the option name.
        String[][] optionSet = executeQuery(query);
        if (optionSet.length > 0) {
          // The heading "3001" appears only when at least one option came back, so no options adds
          // nothing to the banner.
          retVal2 += vdbMsgBundle.getMessage("3001", false);
        }

        // Adds every option except the last, each followed by ", ". With two rows [Objects],
        // [Partitioning] this gives "Objects, ".
        for (int i = 0; i < optionSet.length - 1; i++) {
          tmpStr = tmpStr + optionSet[i][0] + ", ";
        }
        if (optionSet.length > 1) {
          // With several options the last one is joined by message "3002" and closed by "3003",
          // for example "Objects, " + "3002" + "Partitioning" + "3003".
          tmpStr = tmpStr + vdbMsgBundle.getMessage("3002", false) +
              optionSet[optionSet.length - 1][0];
          tmpStr += vdbMsgBundle.getMessage("3003", false);
        }
        else if (optionSet.length > 0) {
          // A single option takes the singular ending "3004" instead, giving "Objects" + "3004".
          tmpStr = tmpStr + optionSet[optionSet.length - 1][0];
          tmpStr += vdbMsgBundle.getMessage("3004", false);
        }
        retVal2 += tmpStr;
        retVal += retVal2;
      } catch (VdbLostConnectionException pe) {
        VxxtTRACE.out(
            "VboiDatabaseImpl.java: getBanner(): VdbLostConnectionException: " +
            pe.reason);
        VxxtTRACE.stackTrace();
        // Queries failing, so something wrong with db.
        // Tell user about problem
        throw new VboInitFailureException(pe.oracleError,
                                          vboMsgBundle.getMessage("1508",
            true) +
                                          pe.reason,
                                          new String[0]);
      } // catch (VdbLostConnectionException pe)
      catch (VdbSQLException sqle) {
        VxxtTRACE.out(
            "VboiDatabaseImpl.java: getBanner(): VdbSQLException: " +
            sqle.reason);
        VxxtTRACE.stackTrace();
        // Query failing, so something wrong with db.
        // Tell user about problem
        throw new VboInitFailureException(sqle.oracleError,
                                          vboMsgBundle.getMessage("1508",
            true) +
                                          sqle.reason,
                                          new String[0]);
      } // catch (VdbSQLException sqle)

      // Reached only when both queries succeed. Any SQL failure in either part throws instead of
      // returning a partial banner.
      return retVal;
  } // getBanner

  /**
   Returns the System Global Area (SGA) of the database.
   @exception VboInitFailureException
   @return String On return, these args contains the System Global Area(SGA) of the database
   */
  public String[] getSGA() throws VboInitFailureException {
    // Two parallel strings, names in entry 0 and sizes in entry 1. They stay empty when there is
    // no real connection.
    String[] sgaValues = new String[2];
    sgaValues[0] = "";
    sgaValues[1] = "";
    if (!getSession().isRealConnection()) {
      return sgaValues;
    }
    try {
      VdbStatement pstm = createStatement(sqlList.getSQLItem("GetSGA"));
      VdbResultSet rset = executeQuery(pstm);
      while (rset.next()) {
        // Each row adds one newline-ended line to both strings, so line n of entry 0 pairs with
        // line n of entry 1. Column 1 gets a " KBytes" suffix. Both columns are trimmed, so a null
        // column would throw.
        sgaValues[0] += rset.getString(1).trim() + "\n";
        sgaValues[1] += rset.getString(2).trim() + " KBytes" + "\n";
      } // while
      pstm.close();
      return sgaValues;
      } // try

      catch (VdbLostConnectionException pe) {
        VxxtTRACE.out(
            "VboiDatabaseImpl.java: getSGA(): VdbLostConnectionException: " +
            pe.reason);
        VxxtTRACE.stackTrace();

        // Queries failing, so something wrong with db.
        // Tell user about problem
        throw new VboInitFailureException(pe.oracleError,
                                          vboMsgBundle.getMessage("1508",
            true) +
                                          pe.reason,
                                          new String[0]);
      } // catch (VdbLostConnectionException pe)
      catch (VdbSQLException sqle) {
        VxxtTRACE.out(
            "VboiDatabaseImpl.java: getSGA(): VdbSQLException: " + sqle.reason);
        VxxtTRACE.stackTrace();

        // Query failing, so something wrong with db.
        // Tell user about problem
        String msg = sqle.reason;
        // A SQL error with an empty reason and code 1034 gets Vdb message "2002" as its text. All
        // other errors keep the driver reason.
        if (sqle.reason.equals("") && (sqle.oracleError == 1034)) {
          msg = vdbMsgBundle.getMessage("2002", false);
        }
        throw new VboInitFailureException(sqle.oracleError,
                                          vboMsgBundle.getMessage("1508",
            true) +
                                          msg,
                                          new String[0]);
      } // catch (VdbSQLException sqle)
  } // getSGA

  /**
   Returns the archiving information of the database.
   @exception VboInitFailureException
   @return String On return, these args contains the archiving information(archival mode,automatic mode, destination)
*/
  public String[] getArchiveInfo() throws VboInitFailureException {

    // Entries 0 and 1 hold the two "DatabasePPInfo" columns, entry 2 the destinations and entry 3
    // the log format. Entry 4 is sized but no branch below writes it.
    String[] archiveDetails = new String[5];
    for (int i = 0; i < 5; i++) {
      archiveDetails[i] = "";
    }
    if (!getSession().isRealConnection()) {
      // Unlike the other read methods, a missing real connection is an error here, not an empty
      // result.
      throw new VboInitFailureException( (int) 0,
                                        vboMsgBundle.getMessage("1508", true),
                                        new String[0]);
    }

    try {
      VdbStatement pstm = createStatement(sqlList.getSQLItem(
          "DatabasePPInfo"));
      VdbResultSet rset = executeQuery(pstm);
      // Populate the archival properties
      while (rset.next()) {
        // Every row overwrites entries 0 and 1, so only the last row of "DatabasePPInfo" is kept.
        archiveDetails[0] = rset.getString(1);
        archiveDetails[1] = rset.getString(2);
      } // while
      pstm.close();

      // Before 8.1 both parameters come from one "InitParamGet" query. From 8.1 on, destinations
      // and format come from separate queries.
      boolean use_o8_query = (compareDBVersionTo("8.1") >= 0);

      if (!use_o8_query) {
        // get the archive destination(s)
        VdbParamList params = new VdbParamList();
        params.addItem("log_archive_dest");
        params.addItem("log_archive_format");
        pstm = createStatement(sqlList.getSQLItem("InitParamGet"),
                               params);
        rset = executeQuery(pstm);
        int counter = 0;

        while (rset.next()) {
          // Rows fill entries 2, 3 and onward in result order, and null values become "". The code
          // relies on the query returning log_archive_dest before log_archive_format.
          archiveDetails[2 + counter] = rset.getString(1);
          if (archiveDetails[2 + counter] == null) {
            archiveDetails[2 + counter] = "";
          }
          counter++;
        }
        pstm.close();

      }
      else {
        // get the archive destination(s)
        pstm = createStatement(sqlList.getSQLItem(
            "ArchiveDest81"));
        rset = executeQuery(pstm);

        while (rset.next()) {
          if (rset.getString(1) != null) {
            // Non-null destinations are joined with ", ". Rows "A", null, "B" give "A, B", and
            // null rows add nothing.
            if (!archiveDetails[2].equals("")) {
              archiveDetails[2] += ", ";
            }
            archiveDetails[2] += rset.getString(1);
          }
        }
        if (archiveDetails[2] == null) {
          archiveDetails[2] = "";
        }
        pstm.close();

        // get the log format
        VdbParamList params = new VdbParamList();
        params.addItem("log_archive_format");
        pstm = createStatement(sqlList.getSQLItem(
            "InitParamGet81"), params);
        rset = executeQuery(pstm);

        while (rset.next()) {
          // Entry 3 takes the last row's format, or "" when that value is null.
          archiveDetails[3] = rset.getString(1);
          if (archiveDetails[3] == null) {
            archiveDetails[3] = "";
          }
        }
        pstm.close();

      }

      return archiveDetails;
    } // try

    catch (VdbLostConnectionException pe) {
      VxxtTRACE.out(
          "VboiDatabaseImpl.java: getArchiveInfo(): VdbLostConnectionException: " +
          pe.reason);
      VxxtTRACE.stackTrace();

      // Queries failing, so something wrong with db.
      // Tell user about problem
      throw new VboInitFailureException(pe.oracleError,
                                        vboMsgBundle.getMessage("1508", true) +
                                        pe.reason,
                                        new String[0]);
    } // catch (VdbLostConnectionException pe)
    catch (VdbSQLException sqle) {
      VxxtTRACE.out(
          "VboiDatabaseImpl.java: getArchiveInfo(): VdbSQLException: " +
          sqle.reason);
      VxxtTRACE.stackTrace();

      // Query failing, so something wrong with db.
      // Tell user about problem
      throw new VboInitFailureException(sqle.oracleError,
                                        vboMsgBundle.getMessage("1508", true) +
                                        sqle.reason,
                                        new String[0]);
    } // catch (VdbSQLException sqle)
  } // getArchiveInfo

  /**
 * Applies this VboiDatabaseAttributes object's data transfer object  to the valid connectionSource;
 * this operation does nothing
 * @override
 * @param noCommit boolean
 * @exception VboValidateException
 * @exception VboDataSourceUpdateException
 * @exception VboInsufficientInitException
 */
  public void updateDataSource(boolean noCommit) throws VboValidateException,
      VboDataSourceUpdateException, VboInsufficientInitException {}

 /**
  Note: the arguments are in the same order as seen in the original/current attribute containers.
  @override
  @param target VboAttributesObject
  @param source VboAttributesObject
  @param dfCol VbzuDiffCollection
   */
  protected void internalCompare(VboAttributesObject target,
                                 VboAttributesObject source,
                                 VbzuDiffCollection dfCol) {
    // Both branches end without adding anything to dfCol, so this object never reports
    // differences.
    if ((target != null) && (source != null)) {
      return;
    }
  }

  /**
   method to apply the edits to database
   @param de <code>VbzuDiffEntry</code> object that maintains the changes
   to be applied
   @throws VboDiffNotAppliedException
   @throws VboInsufficientInitException
   @return boolean
   */

  public boolean applyDiff(VbzuDiffEntry de) throws
      VboDiffNotAppliedException, VboInsufficientInitException {

    // Adds no database-specific handling. The parent applies the diff entry.
    return super.applyDiff(de);

  }

 /**
  * Checks that the general properties have been initialized.
  * @param theType short
  * @throws VdbSQLException
  * @throws VdbLostConnectionException
  */
  protected void doSQL(short theType) throws VdbSQLException,
      VdbLostConnectionException, VboInsufficientInitException {
    // Runs no SQL. It delegates to checkInit with GENERAL_INIT, the same bit that
    // initFromDataSource handles.
    checkInit(VboiDatabase.GENERAL_INIT);
  }
  //maintain current status of the database
  void processExceptionToSetDBState(long code) {
    // Maps the three error constants to states 0, 1 and 2 in current.dbState. Any other code
    // leaves the cached state unchanged.
    if (code == NOT_AVAILABLE) { //DB not up
      current.dbState = 0;

    }
    else if (code == NOT_MOUNTED) { // INSTANCE NOT MOUNTED
      current.dbState = 1;
    }
    else if (code == NOT_OPEN) {
      current.dbState = 2;
    }
  }

  /*
   * Stores the new value in the current attributes object
   */
  public void setToDatabaseState(int currDbState) {
    // Writes only the cached value. No database call is made, and the next getDatabaseState(true)
    // replaces it.
    current.dbState = currDbState;
  }

  /*
   * Returns the state from the current attributes object
   */
  public int getToDatabaseState() {
    return current.dbState;
  }

  /**
 * Shutdown database to a given mode.
 * @param shutdownMode int
 * @param progressMessage String
 * @throws VboDataSourceUpdateException
 */
  public void shutdown(int shutdownMode, String progressMessage) throws
      VboDataSourceUpdateException {
    try {
      // The shutdown mode is passed to the session without checks here. progressMessage is not
      // used.
      getSession().shutdownDB(shutdownMode);
    }
    catch (IllegalArgumentException ie) {
      // A rejected mode gets message "3517". Any other failure is rethrown with its own message
      // and error code 0.
      String errTxt = vboMsgBundle.getMessage("3517", false);
      VxxtTRACE.out(errTxt);
      VxxtTRACE.stackTrace();
      throw new VboDataSourceUpdateException( (int) 0, errTxt, new String[0]);
    }
    catch (Exception e) {
      VxxtTRACE.stackTrace();
      throw new VboDataSourceUpdateException( (int) 0, e.getMessage(),
          new String[0]);
    }
  }

 /**
  * Startup database to a given mode.
  * @param initParamFile String
  * @param force boolean
  * @param restrict boolean
  * @param startupMode int
  * @throws VboDataSourceUpdateException
  */
  public void startup(String initParamFile, boolean force, boolean restrict,
                      int startupMode) throws VboDataSourceUpdateException {
    try {
      // On failure the session's connection is reset with setConnection before the error is
      // reported, so later calls start from a re-established session.
      getSession().startupDB(initParamFile, force, restrict, startupMode);
    }
    catch (IllegalArgumentException ie) {
      getSession().setConnection();
      VxxtTRACE.out("Exception from startupDB");
      VxxtTRACE.stackTrace();
      String errMsg = vboMsgBundle.getMessage("3518", false);
      throw new VboDataSourceUpdateException( (int) 0, errMsg, new String[0]);
    }
    catch (Exception e) {
      getSession().setConnection();
      VxxtTRACE.out("Exception from startupDB");
      VxxtTRACE.stackTrace();
      // An exception with a null message is logged but not rethrown, so the caller sees a normal
      // return.
      if (e.getMessage() != null) {
        throw new VboDataSourceUpdateException( (int) 0, e.getMessage(),
                                               new String[0]);
      }
    }

  }

  /**
   * Return list of stored config.
   * @return String[]
   */
  public String[] getConfigItemsList() {
    int count = 0;
    VdbAutoCommitSession repSession = null;
    try {
      // the config count is only read in a repository session
      VdbParamList p1 = new VdbParamList();
      // The database name is the only substitution for both config queries, so the list is scoped
      // to this database.
      p1.addItem(this.getDBName());

      // With no repository session, count stays 0 and an empty array is returned after the
      // null-tolerant close.
      repSession = getDBServer().getRepositorySession(true);
      if (repSession != null) {
        VdbStatement stmt = repSession.createStatement(sqlList.getSQLItem(
            "GetConfigCount").doSubs(p1));
        VdbResultSet rs = executeQuery(stmt);
        while (rs.next()) {
          // The last row's integer is used as the count, and the result array below is sized from
          // it.
          count = rs.getInt(1);
        }
        stmt.close();
      }
      String[] listOfConfigNames = new String[count];
      if (count == 0) {
        closeRepositorySession(repSession);
        return listOfConfigNames;
      }
      // Runs only when the count is above zero. The names fill the array in row order.
      VdbStatement stmt = repSession.createStatement(sqlList.getSQLItem("GetConfigList")
                                                .doSubs(p1));

      VdbResultSet rs = executeQuery(stmt);

      int i = 0;
      while (rs.next()) {
        listOfConfigNames[i] = rs.getString(1);
        i++;
      }
      stmt.close();
      closeRepositorySession(repSession);
      return listOfConfigNames;
    }
    catch (VdbLostConnectionException e) {
      // Errors are logged, not thrown. The session is released and the method falls through to an
      // empty array.
      closeRepositorySession(repSession);
      VxxtTRACE.out("VdbLostConnectionException");
      VxxtTRACE.stackTrace();
    }
    catch (VdbSQLException s) {
      closeRepositorySession(repSession);
      VxxtTRACE.out("VdbSQLException");
      VxxtTRACE.stackTrace();
    }
    return new String[0];
  }

 /**
  * Return stored config corresponding to given database.
  * @param configName String
  * @throws VboInitFailureException
  * @return VboiInitParamStoConfig
  */
  public VboiInitParamStoConfig getStoConfigObject(String configName
                                                   ) throws
      VboInitFailureException {
    VboiInitParamStoConfig retVal = null;
    try {
      // When there is no DB server the method only traces and returns null without throwing.
      if (this.getDBServer() != null) {
        // Asks the server for an existing VboiInitParamStoConfig tied to this session's tie object
        // and configName, and narrows the result. A null result becomes an init failure.
        retVal = VboiInitParamStoConfigHelper.narrow(this.getDBServer().
            getExistingSessObject(
            "oracle.sysman.vbo.vboi.VboiInitParamStoConfig",
            this.getSession().getTieObject(),
            configName, 1));
        if (retVal == null) {
          VxxtTRACE.out("DBServer returns null!");
          VxxtTRACE.stackTrace();
          throw new VboInitFailureException( (int) 0,
              vboMsgBundle.getMessage("1508", true), new String[] {});
        }
      }
      else {
        VxxtTRACE.out("getDBServer returned null");
      }
    }

    catch (VxxClassNotFoundException e) {
      VxxtTRACE.out("Failed to initialize stored config object. ClassNotFoundException.");
      VxxtTRACE.stackTrace();
      throw new VboInitFailureException( (int) 0,
          vboMsgBundle.getMessage("1508", true), new String[] {});
    }
    catch (VxxInstantiationException e) {
      VxxtTRACE.out("Failed to initialize stored config object. VxxInstantiationException.");
      VxxtTRACE.stackTrace();
      throw new VboInitFailureException( (int) 0,
          vboMsgBundle.getMessage("1508", true), new String[] {});
    }
    catch (VxxIllegalAccessException e) {
      VxxtTRACE.out("Failed to initialize stored config object. VxxIllegalAccessException.");
      VxxtTRACE.stackTrace();
      throw new VboInitFailureException( (int) 0,
          vboMsgBundle.getMessage("1508", true), new String[] {});
    }
    catch (VboInitFailureException e) {
      VxxtTRACE.out("Failed to initialize stored config object. VboInitFailureException.");
      VxxtTRACE.stackTrace();
      throw new VboInitFailureException(e.errorCode,
                                        vboMsgBundle.getMessage("1508", true),
                                        e.data);
    }
    return retVal;
  }

  /**
   * Startup database to mount mode.
   * @throws VboDataSourceUpdateException
   */
  public void mount() throws VboDataSourceUpdateException {
    // With a real connection the mount runs as DDL. Otherwise the instance is started through the
    // session with an empty parameter file and startup mode 2.
    if (getSession().isRealConnection()) {
      VdbParamList params = new VdbParamList();
      try {
        executeDDL(sqlList.getSQLItem("InstanceMount"), params);
      } catch (VdbLostConnectionException ex) {
        VxxtTRACE.out("Exception from database mount : " + ex.reason);
        VxxtTRACE.stackTrace();
        // The lost-connection path passes no statement data. The SQL-error path passes the failing
        // statement as its single data item.
        throw new VboDataSourceUpdateException(ex.oracleError, ex.reason,
            new String[] {});
      } catch (VdbSQLException ex) {
        VxxtTRACE.out("Exception from database mount : " + ex.reason);
        VxxtTRACE.stackTrace();
        throw new VboDataSourceUpdateException(ex.oracleError, ex.reason,
            new String[] {ex.sqlStmt});
      }
    } else {
      try {
        getSession().startupDB("", false, false, 2);
      } catch (IllegalArgumentException ie) {
        VxxtTRACE.out("Exception from startupDB");
        VxxtTRACE.stackTrace();
        String errMsg = vboMsgBundle.getMessage("3518", false);
        throw new VboDataSourceUpdateException((int) 0, errMsg, new String[0]);
      } catch (Exception ex) {
        VxxtTRACE.out("Exception from startupDB");
        VxxtTRACE.stackTrace();
        // As in startup, an exception with a null message is swallowed and the method returns
        // normally.
        if (ex.getMessage() != null) {
          throw new VboDataSourceUpdateException( (int) 0, ex.getMessage(),
              new String[0]);
        }
      }
    }
  }

 /**
  * Startup database to open mode.
  * @param openOption String
  * @throws VboDataSourceUpdateException
  */
  public void open(String openOption) throws VboDataSourceUpdateException {
    // openOption must be non-null. An empty string adds no parameter, so "InstanceOpen" runs with
    // an empty list.
    if (getSession().isRealConnection()) {
      VdbParamList params = new VdbParamList();
      if (!openOption.equals("")) {
        params.addItem(openOption);
      }
      try {
        executeDDL(sqlList.getSQLItem("InstanceOpen"), params);
      } catch (VdbLostConnectionException ex) {
        VxxtTRACE.out("Exception from database open : " + ex.reason);
        VxxtTRACE.stackTrace();
        throw new VboDataSourceUpdateException(ex.oracleError, ex.reason,
            new String[] {});
      } catch (VdbSQLException ex) {
        VxxtTRACE.out("Exception from database open : " + ex.reason);
        VxxtTRACE.stackTrace();
        throw new VboDataSourceUpdateException(ex.oracleError, ex.reason,
            new String[] {ex.sqlStmt});
      }
    } else {
      try {
        // Without a real connection the same open goes through the session with an empty parameter
        // file and startup mode 4.
        getSession().startupDB("", false, false, 4);
      } catch (IllegalArgumentException ie) {
        VxxtTRACE.out("Exception from database open");
        VxxtTRACE.stackTrace();
        String errMsg = vboMsgBundle.getMessage("3518", false);
        throw new VboDataSourceUpdateException( (int) 0, errMsg, new String[0]);
      } catch (Exception ex) {
        VxxtTRACE.out("Exception from database open");
        VxxtTRACE.stackTrace();
        if (ex.getMessage() != null) {
          throw new VboDataSourceUpdateException( (int) 0, ex.getMessage(),
              new String[0]);
        }
      }
    }
  }


  /**
   * Set database log mode.
   * @param logMode String NO_ARCHIVELOG, ARCHIVELOG
   * @throws VboDataSourceUpdateException
   */
  public void setDatabaseLogMode(String logMode) throws
      VboDataSourceUpdateException {
    //  Execute sql
    VdbParamList params = new VdbParamList();
    // logMode is substituted unchanged into "SetDatabaseLogMode", so the caller must pass the
    // exact keyword text the statement expects.
    params.addItem(logMode);

    try {
      executeDDL(sqlList.getSQLItem("SetDatabaseLogMode"), params);
    }
    catch (VdbLostConnectionException ex) {
      VxxtTRACE.out("Exception from database setDatabaseLogMode : " + ex.reason);
      VxxtTRACE.stackTrace();
      throw new VboDataSourceUpdateException(ex.oracleError, ex.reason,
                                             new String[0]);
    }
    catch (VdbSQLException ex) {
      VxxtTRACE.out("Exception from database setDatabaseLogMode : " + ex.reason);
      VxxtTRACE.stackTrace();
      throw new VboDataSourceUpdateException(ex.oracleError, ex.reason,
                                             new String[] {ex.sqlStmt});
    }
  }

  /**
   * Set database automatic archival mode to AUTOMATIC/MANUAL.
   * @param isAutomatic String "AUTOMATIC","MANUAL"
   * @throws VboDataSourceUpdateException
   */
  public void setAutomaticArchival(String isAutomatic) throws
      VboDataSourceUpdateException {
    //  Execute sql
    VdbParamList params = new VdbParamList();
    // isAutomatic is substituted unchanged, like logMode. The trace text in both catches names
    // setDatabaseLogMode.
    params.addItem(isAutomatic);

    try {
      executeDDL(sqlList.getSQLItem("AutomaticArchival"), params);
    }
    catch (VdbLostConnectionException ex) {
      VxxtTRACE.out("Exception from database setDatabaseLogMode : " + ex.reason);
      VxxtTRACE.stackTrace();
      throw new VboDataSourceUpdateException(ex.oracleError, ex.reason,
                                             new String[] {});
    }
    catch (VdbSQLException ex) {
      VxxtTRACE.out("Exception from database setDatabaseLogMode : " + ex.reason);
      VxxtTRACE.stackTrace();
      throw new VboDataSourceUpdateException(ex.oracleError, ex.reason,
                                             new String[] {ex.sqlStmt});
    }
  }

  /**
   * Perform manual archival.
   * @param thread String
   * @param allInfo String archive destination
   * @throws VboDataSourceUpdateException
   */
  public void setManualArchival(String thread, String allInfo) throws
      VboDataSourceUpdateException {
    //  Execute sql
    VdbParamList params = new VdbParamList();
    params.addItem(thread);
    // Single quotes are doubled and the destination is wrapped in quotes, so allInfo "a'b" becomes
    // the parameter TO 'a''b'. allInfo must be non-null.
    params.addItem("TO '" + allInfo.replace("'", "''") + "'");

    try {
      executeDDL(sqlList.getSQLItem("SystemArchiveLog"), params);
    }
    catch (VdbLostConnectionException ex) {
      VxxtTRACE.out("Exception from database setManualArchival : " + ex.reason);
      VxxtTRACE.stackTrace();
      throw new VboDataSourceUpdateException(ex.oracleError, ex.reason,
                                             new String[0]);
    }
    catch (VdbSQLException ex) {
      VxxtTRACE.out("Exception from database setManualArchival : " + ex.reason);
      VxxtTRACE.stackTrace();
      throw new VboDataSourceUpdateException(ex.oracleError, ex.reason,
                                             new String[] {ex.sqlStmt});
    }
  }

  /**
   * Check whether the current session is a repository database session or not
   * @return boolean
   */
  public boolean isRepositorySession() {

    VdbAutoCommitSession rSess = null;
    // The repository session is acquired only to test that one exists, and it is released right
    // away so none is left held.
    rSess = (VdbAutoCommitSession) this.getDBServer().getRepositorySession(true);

    if (rSess != null) {

      closeRepositorySession(rSess);
      return true;
    }
    else {
      return false;
    }

  }

  /**
   * Closes a 'repository' session.
   */
  void closeRepositorySession(VdbAutoCommitSession sess) {
    // Tolerates null, so catch blocks can call it even when no repository session was obtained.
    if (sess != null) {
      this.getDBServer().releaseRepositorySession(sess);
    }
  }


  /**
   * Cancel database operation.
   * @throws VboDataSourceUpdateException
   */
  public void cancelUPI() throws VboDataSourceUpdateException {
    try {
      // Cancels the session's current operation. On failure the connection is reset with
      // setConnection, and only exceptions that carry a message are rethrown.
      getSession().cancelUPI();
    }
    catch (Exception e) {
      getSession().setConnection();
      VxxtTRACE.out("Exception from cancelUPI");
      VxxtTRACE.stackTrace();
      if (e.getMessage() != null) {
        throw new VboDataSourceUpdateException( (int) 0, e.getMessage(),
                                               new String[0]);
      }
    }
  }

 /**
  * Returns information about the database instance, fetched at run time.
  * Entries that could not be retrieved are empty strings.
  * @throws VboInitFailureException
  * @return String[] eight entries of instance and database information: host, database name,
  * instance name, start time, logins, log mode, archiver waiting, open mode (from 8.1)
  */
  public String[] getDatabaseInfo() throws VboInitFailureException {

    // Entries start as "" so that any field no query fills is returned empty rather than null.
    String[] commonDBInfo = new String[8];
    for (int i = 0; i <= 7; i++) {
      commonDBInfo[i] = "";
    }
    if (!getSession().isRealConnection()) {
      return commonDBInfo;
    }

    try {
      // use_o7_query is true for all versions prior to 8.0
      boolean use_o7_query = (compareDBVersionTo("8.0") < 0);

      if (!use_o7_query) { // 8.0 and beyond
        VdbStatement pstm = createStatement(sqlList.getSQLItem(
            "GetInstanceInfo"));
        VdbResultSet rset = executeQuery(pstm);
        if (rset.next()) {
          // Column 5 of "GetInstanceInfo" is skipped. Columns 1 to 4 are trimmed into entries 0,
          // 2, 3 and 4, and column 6 goes untrimmed into entry 6, where null becomes "".
          commonDBInfo[0] = rset.getString(1).trim();
          commonDBInfo[2] = rset.getString(2).trim();
          commonDBInfo[3] = rset.getString(3).trim();
          commonDBInfo[4] = rset.getString(4).trim();
          commonDBInfo[6] = rset.getString(6);
          if (commonDBInfo[6] == null) {
            commonDBInfo[6] = "";
          }
        }
        pstm.close();

        // this result set contains 2 columns.
        VdbStatement pstm2 = createStatement(
            sqlList.getSQLItem("GetDatabaseInfo"));
        VdbResultSet rset2 = executeQuery(pstm2);
        if (rset2.next()) {
          // Database name and log mode fill entries 1 and 5, both trimmed.
          commonDBInfo[1] = rset2.getString(1).trim();
          commonDBInfo[5] = rset2.getString(2).trim();
        }
        pstm2.close();

        // from 8.1 the open mode (READ WRITE, READ ONLY), which the general page shows
        if (compareDBVersionTo("8.1") >= 0) {
          VdbStatement pstm3 = createStatement(sqlList.getSQLItem("GetDatabaseOpenMode"));
          VdbResultSet rset3 = executeQuery(pstm3);
          // Entry 7 stays "" before 8.1, and also when the open-mode row is missing or null.
          if (rset3.next() && rset3.getString(1) != null) {
            commonDBInfo[7] = rset3.getString(1).trim();
          }
          pstm3.close();
        }

      }
      else { // prior to 8.0
        // start up time and restricted mode come from separate queries
        VdbStatement pstm = createStatement(sqlList.getSQLItem(
            "InstanceStartupTimeForO7"));
        VdbResultSet rset = executeQuery(pstm);
        if (rset.next()) {
          // Before 8.0 only the start time (entry 3) and the restricted mode (entry 4) are filled.
          // All other entries stay "".
          commonDBInfo[3] = rset.getString(1).trim();
        }

        VdbStatement pstm2 = createStatement(sqlList.getSQLItem(
            "InstanceRestrictedModeForO7"));
        VdbResultSet rset2 = executeQuery(pstm2);
        if (rset2.next()) {
          commonDBInfo[4] = rset2.getString(1).trim();
        }
        pstm2.close();
      }

      return commonDBInfo;
    } // try

    catch (VdbLostConnectionException pe) {
      VxxtTRACE.out(
          "VboiDatabaseImpl.java: getDBInfo(): VdbLostConnectionException: " +
          pe.reason);
      VxxtTRACE.stackTrace();

      // Queries failing, so something wrong with db.
      // Tell user about problem
      throw new VboInitFailureException(pe.oracleError,
                                        vboMsgBundle.getMessage("1508", true) +
                                        pe.reason,
                                        new String[0]);
    } // catch (VdbLostConnectionException pe)
    catch (VdbSQLException sqle) {
      VxxtTRACE.out(
          "VboiDatabaseImpl.java: getDBInfo(): VdbSQLException: " + sqle.reason);
      VxxtTRACE.stackTrace();

      // Query failing, return what was collected so far
      return commonDBInfo;

    } // catch (VdbSQLException sqle)
  } //getDatabaseInfo()

  /**
   * This method sets the resourceName and
   * resourceValue in the repository threshold table.
   *
   * @exception VboDataSourceUpdateException Thrown if any problems setting limits.
   */
  public void setResourceThreshold(String resourceName, String resourceValue) throws
      VboDataSourceUpdateException {
    VdbAutoCommitSession sMetaSession = null;
    VdbParamList p1 = new VdbParamList();

    // add the database name first
    p1.addItem(this.getDBName());
    // add the resource name for the already exists statement
    p1.addItem(resourceName);
    try {
      sMetaSession = (VdbAutoCommitSession) this.getDBServer().
          getRepositorySession(true);
      // With no repository session the threshold is silently not stored, and the method returns
      // without error.
      if (sMetaSession == null) {
        return;
      }
      // if ALREADY EXISTS
      VdbStatement pstm = sMetaSession.createStatement(sqlList.getSQLItem(
          "ResourceThresholdExists").doSubs(p1));
      VdbResultSet rs = executeQuery(pstm);

      // Any matching row means an update. With no row a new threshold row is inserted, so each
      // call leaves one row per database and resource.
      if (rs.next()) { // update the rows
        p1.clearParameters();
        p1.addItem(resourceValue);
        p1.addItem(this.getDBName());
        p1.addItem(resourceName);
        // update the rows and commit the work
        VdbStatement pstm2 = sMetaSession.createStatement(sqlList.getSQLItem(
            "UpdateResourceThreshold").doSubs(p1));
        executeDML(pstm2);
        pstm2.close();

      }
      else { // insert into the table and commit the work
        p1.clearParameters();
        p1.addItem(this.getDBName());
        p1.addItem(resourceName);
        p1.addItem(resourceValue);
        VdbStatement pstm2 = sMetaSession.createStatement(sqlList.getSQLItem(
            "AddResourceThreshold").doSubs(p1));
        executeDML(pstm2);
        pstm2.close();
      }

      // Everything was ok, so close the prepared statement
      pstm.close();
      // The repository session is released on success and in both catches, so no path keeps it
      // borrowed.
      closeRepositorySession(sMetaSession);

    } // try
    catch (VdbLostConnectionException pe) {
      VxxtTRACE.out("VdbLostConnectionException");
      VxxtTRACE.stackTrace();
      closeRepositorySession(sMetaSession);
      throw new VboDataSourceUpdateException(pe.oracleError, pe.reason,
                                             new String[0]);
    }

    catch (VdbSQLException sqle) {
      VxxtTRACE.out("VdbSQLException");
      VxxtTRACE.stackTrace();
      closeRepositorySession(sMetaSession);
      throw new VboDataSourceUpdateException(sqle.oracleError, sqle.reason,
                                             new String[] {sqle.sqlStmt});
    }
  } // setResourceThreshold

 /**
  * This method collects the vital statistics of each resource upon
  * connection to the database
  * Order of data columns will be:
  * <pre>
  *    col 1: RESOURCE_NAME,
  *    col 2: CURRENT_UTILIZATION,
  *    col 3: MAX_UTILIZATION, "
  *    col 4: LIMIT_VALUE, "
  *    col 5: INITIAL_ALLOCATION,
  *    col 6: LIMIT -- from repository
  * </pre>
  * @throws VboInitFailureException
  * @return String[][] sorted by resource name
  */
  public String[][] initializeResource() throws VboInitFailureException {
    String resourceName;
    String resourceLimit;
    int i = 0;
    String query;
    VdbAutoCommitSession sMetaSession = null;
    String[][] repResults = (String[][])
                            null;

    VdbParamList p1 = new VdbParamList();

    try {
      // define a query for the v$resource_limit information
      query =
          "select RESOURCE_NAME, CURRENT_UTILIZATION, MAX_UTILIZATION, LIMIT_VALUE, INITIAL_ALLOCATION,80 from v$resource_limit order by RESOURCE_NAME";

      repResults = executeQuery(query);

      sMetaSession = (VdbAutoCommitSession) this.getDBServer().
          getRepositorySession(true);
      // Without a repository session the rows are returned with the literal default in column 6.
      if (sMetaSession == null) {
        return repResults;
      }
      // next part applies when in repository session.

      p1.addItem(this.getDBName());
      VdbStatement pstm = sMetaSession.createStatement(sqlList.getSQLItem(
          "ResourceThresholdInfo").doSubs(p1));
      VdbResultSet rs = executeQuery(pstm);

      while (rs.next()) {
        resourceName = rs.getString(1);
        resourceLimit = rs.getString(2);
        // Each repository row overwrites column 6 of the first resource whose name matches,
        // ignoring case. For example, a row ("processes", "90") sets column 6 of the PROCESSES row
        // to "90". Names that match no row are ignored.
        for (i = 0; i < repResults.length; i++) {
          if (repResults[i][0].equalsIgnoreCase(resourceName)) {
            repResults[i][5] = resourceLimit;
            break;
          }
        }
      }
      // Everything was ok, so close the prepared statement
      pstm.close();


      closeRepositorySession(sMetaSession);
    }
    catch (VdbLostConnectionException pe) {
      VxxtTRACE.out("VdbLostConnectionException");
      VxxtTRACE.stackTrace();

      closeRepositorySession(sMetaSession);
      throw new VboInitFailureException(pe.oracleError, pe.reason, new String[0]);
    }
    catch (VdbSQLException sqle) {
      VxxtTRACE.out("VdbSQLException");
      VxxtTRACE.stackTrace();

      closeRepositorySession(sMetaSession);
      throw new VboInitFailureException(sqle.oracleError, sqle.reason, new String[0]);

    }
    // Reached only after a successful merge. Either exception type releases the session and throws
    // VboInitFailureException with the driver's code and reason.
    return repResults;

  } // initializeResource




} // VboiDatabaseImpl
