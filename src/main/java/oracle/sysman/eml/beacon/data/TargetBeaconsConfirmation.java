/*
 * Applies beacon changes for a monitored target and shows the result of each beacon in a
 * three-column table. doAddRm sends the chosen beacon names to the database procedure
 * emd_bcn_set_bcns, while doSync asks emd_bcn_synchronize to bring the one beacon in bcnTargetId
 * up to date. Both rebuild the table, turn the returned database objects into Beacon objects with
 * TxnDBEMDObjMapHelper, push them with BeaconPush, write each beacon's status back through
 * setStatus and fill the rows in parseResults. If any step throws, they unlock the target, set an
 * error state and stop. bcnArrayList or bcnTargetId must be set before the matching do method is
 * called.
 */
package oracle.sysman.eml.beacon.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

import javax.servlet.ServletContext;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.eml.beacon.BeaconIntegration;
import oracle.sysman.eml.beacon.util.BeaconDBErrorHandler;
import oracle.sysman.eml.beacon.util.BeaconPush;
import oracle.sysman.eml.chronos.ChronosIntegration;
import oracle.sysman.eml.chronos.data.MetricBaseObject;
import oracle.sysman.eml.chronos.util.TargetUtil;
import oracle.sysman.eml.chronos.util.TxnDBEMDObjMapHelper;
import oracle.sysman.eml.chronos.util.TxnDBObjectParserException;
import oracle.sysman.resources.beacon.BeaconResourceBundle;
import oracle.sysman.resources.website.WebsiteResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.URLUtil;

import org.apache.log4j.Category;

public class TargetBeaconsConfirmation extends MetricBaseObject {
  private static final Category m_log = Category.getInstance("console.csm.beacon");
  // beacon link column, status column, details column
  private static final int[] columnTypes = {
    100,
    0,
    0,
  };

  /**
   * Beacon bound as the second IN parameter of emd_bcn_synchronize in doSync; it stays null until
   * setBcnTargetId is called.
   */
  private String bcnTargetId = null;
  /**
   * Filled on the first getOkButtonLabel call and reused after that.
   */
  private String okButtonLabel = null;
  /**
   * Cached by setOkButtonDestination, so only the arguments of its first call shape the URL; later
   * calls return the stored value.
   */
  private String okButtonDestination = null;
  /**
   * doAddRm sets this true on entry and back to false only when the database returns nothing to
   * add or remove; doSync never changes it.
   */
  private boolean changesMade;
  /**
   * Set by setAddRm and cleared by setSync.
   */
  private boolean addRm = false;
  private TableUIDataSourceImpl tgtBcnConfTbl;
  /**
   * Bundle searched by the one-argument getString, for example for the table's column headers.
   */
  private static String className = BeaconResourceBundle.class.getName();
  /**
   * Names bound as a MGMT_BCN_NAME_ARRAY in doAddRm; if it is null, toArray throws, and the catch
   * there reports an internal error.
   */
  private ArrayList bcnArrayList = null;
  /**
   * Set by parseResults when any pushed beacon is not in sync, and never reset here, so it stays
   * true for later calls on the same object.
   */
  private boolean isBcnPushFailed = false;

  /**
   * Looks the key up in BeaconResourceBundle through the two-argument getString of the base class.
   */
  public String getString(final String key) {
    return super.getString(className, key);
  }

  public void setBcnArrayList(final ArrayList newBcnArrayList) {
    bcnArrayList = newBcnArrayList;
  }

  public void setBcnTargetId(final String bcnTargetId) {
    this.bcnTargetId = bcnTargetId;
  }

  public String getBcnTargetId() {
    return bcnTargetId;
  }

  public void setAddRm() {
    addRm = true;
  }

  public void setSync() {
    addRm = false;
  }

  public boolean getChangesMade() {
    return changesMade;
  }

  /**
   * Builds basePath + "/" + page with target and type parameters taken from the base class,
   * skipping any that are null. Example: basePath "/em", page "webapp/manageBeacons" gives
   * "/em/webapp/manageBeacons" with target, type and prevpg=webapp/manageBeacons. The result is
   * also printed to standard output on every call.
   */
  public String setOkButtonDestination(final String basePath, final String page) {
    HashMap pageProperties = new HashMap();
    String path = null;
    String targetName = getTargetName();
    String targetType = getTargetType();

    // Only the first call computes the URL; after that the cached one is returned whatever the
    // arguments are.
    if (okButtonDestination == null) {
      if (targetName != null)
        pageProperties.put("target", targetName);
      if (targetType != null)
        pageProperties.put("type", targetType);

      path = basePath + "/" + page;

      // Only the manageBeacons page gets a prevpg parameter.
      if (page.equals("webapp/manageBeacons"))
        pageProperties.put("prevpg", "webapp/manageBeacons");

      okButtonDestination = URLUtil.getDestination(path, pageProperties);
    }
    System.out.println("okButtonDestination: " + okButtonDestination);

    return okButtonDestination;
  }

  public String getOkButtonLabel() {
    // The local className hides the field, so the "OK" text comes from the common bundle and not
    // the beacon bundle.
    if (okButtonLabel == null) {
      String className = oracle.sysman.resources.CommonResourceBundle.class.getName();
      okButtonLabel = getString(className, "OK");
    }

    return okButtonLabel;
  }

  public String getNoBcnModifiedText() {
    return getString(WebsiteResourceBundle.class.getName(), "NO_BCNS_MODIFIED_TEXT");
  }

  public String getOkButtonDestination() {
    return okButtonDestination;
  }

  /**
   * Returns the error table held by the base class unchanged.
   */
  public Hashtable getErrorHashTable() {
    if (m_log.isDebugEnabled())
      m_log.debug("Inside getErrorHashTable()");
    return errHashTable;
  }

  /**
   * Returns a string rather than a boolean, so the page hides its content whenever the inherited
   * error flag is set.
   */
  public String getContentVisible() {
    if (error)
      return "false";
    else {
      if (m_log.isDebugEnabled())
        m_log.debug("Data visible");
      return "true";
    }
  }

  public TableUIDataSourceImpl getTgtBcnConfTbl() {
    return tgtBcnConfTbl;
  }

  /**
   * Makes a new table each time it is called, so rows from an earlier doAddRm or doSync are
   * discarded.
   */
  public void initTable() {
    tgtBcnConfTbl = new TableUIDataSourceImpl(columnTypes);
    String[] colNames = {
      getString("BEACON"),
      getString("STATUS"),
      getString("DETAILS"),
    };
    tgtBcnConfTbl.setColumnNames(colNames);
  }

  /**
   * Turns the pushed beacons and the transaction data into a status array and passes it, with the
   * target id, to emd_bcn_txn_set_status. A Java exception unlocks the target and sets an internal
   * error. A nonzero database error code only sets an error message and leaves the target lock
   * alone.
   */
  private void setStatus(
    final ServletContext context,
    final HashMap beaconHash,
    final HashMap txnDataHash,
    final OracleConnection conn) {
    OracleCallableStatement cStmt = null;
    Object[] statusArray = null;
    int errCode = 0;
    String errMsg = null;
    // Read in finally to decide on unlocking, so the lock is released only when an exception was
    // caught.
    boolean gotError = false;

    try {
      statusArray = TxnDBEMDObjMapHelper.getBeaconStatusArray(beaconHash, txnDataHash);
      // Bind positions: 1 target id, 2 status array, 3 error code out, 4 error message out.
      int iBind = 1;
      cStmt =
        (OracleCallableStatement) conn.prepareCall(
          "BEGIN   emd_bcntxn.emd_bcn_txn_set_status(?, ?, ?, ?); END;");
      cStmt.clearParameters();
      if (m_log.isDebugEnabled())
        m_log.debug("Target Id: " + getTargetId());
      cStmt.setString(iBind++, getTargetId());

      // The type name must match the database collection type, or creating the descriptor throws
      // and lands in the Throwable catch.
      ArrayDescriptor auxDescriptor =
        ArrayDescriptor.createDescriptor("MGMT_BCN_TXN_STATUS_ARRAY", conn);
      ARRAY bcnStatusArray = new ARRAY(auxDescriptor, conn, statusArray);
      cStmt.setARRAY(iBind++, bcnStatusArray);

      // Records position 3, so the reads after execute start at the first OUT parameter.
      int firstOutParam = iBind;
      cStmt.registerOutParameter(iBind++, java.sql.Types.INTEGER); // error code
      cStmt.registerOutParameter(iBind++, java.sql.Types.VARCHAR); // error message

      java.util.Date dateStart = new java.util.Date(System.currentTimeMillis());
      if (m_log.isInfoEnabled()) {
        m_log.info("==================================");
        m_log.info(
          "PL/SQL statment EMD_BCN_TXN_SET_STATUS:  BEGIN   emd_bcntxn.emd_bcn_txn_set_status(?, ?, ?, ?); END;");
      }

      cStmt.execute();

      if (m_log.isInfoEnabled()) {
        java.util.Date dateEnd = new java.util.Date(System.currentTimeMillis());
        // Milliseconds turned into seconds, for example 1500 ms logs as 1.5 seconds.
        float iElapsed = (dateEnd.getTime() - dateStart.getTime()) / 1000.0F;
        m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
        m_log.info("==================================");
      }

      iBind = firstOutParam;
      if (m_log.isDebugEnabled())
        m_log.debug("iBind is: " + iBind);
      errCode = cStmt.getInt(iBind++);
      errMsg = cStmt.getString(iBind);
    } catch (TxnDBObjectParserException ex) {
      gotError = true;
      m_log.error("TxnDBObjectParserException", ex);
      setInternalError();
      return;
    } catch (Throwable ex) {
      gotError = true;
      m_log.error("SQLException", ex);
      setInternalError();
      return;
    } finally {
      // finally runs before the return in either catch, so the target is unlocked and the
      // statement closed before the method exits.
      if (gotError)
        TargetUtil.unlockTarget(context, conn, getTargetId());
      JDBCUtil.close(cStmt);
    }

    // Zero means success. The database's own message is only logged; the text shown to the user
    // comes from BeaconDBErrorHandler, looked up by code.
    if (errCode != 0) {
      m_log.error(
        "Error while running PL/SQL(EMD_BCN_TXN_SET_STATUS) " + errCode + " " + errMsg);
      setError(BeaconDBErrorHandler.getErrorMsg(errCode));
    } else if (m_log.isDebugEnabled()) {
      m_log.debug("No error code from DB API.");
    }
  }

  public boolean isBeaconPushFailed() {
    return isBcnPushFailed;
  }

  /**
   * Adds rows in three sections, in this order: pushed beacons, kept beacon names and beacon names
   * deleted in the database. The row counter runs on across the sections, so 2 beacons, 1 kept and
   * 1 deleted name fill rows 0-1, 2 and 3. Each section grows the table with addRows before
   * writing its rows.
   */
  private void parseResults(
    final HashMap beaconHash,
    final ArrayList keepBcnList,
    final ArrayList dbdelBcnList,
    final TableUIDataSourceImpl tgtBcnConfTbl) {
    String homePage = null;
    int row = 0;

    if (beaconHash != null) {
      // HashMap values come in no set order, so the order of the pushed-beacon rows can change
      // from call to call.
      Collection beacons = beaconHash.values();
      tgtBcnConfTbl.addRows(beacons.size());

      Iterator iter = beacons.iterator();
      String successStr =
        getString(WebsiteResourceBundle.class.getName(), "SUCCESSFUL");
      String failStr = getString(WebsiteResourceBundle.class.getName(), "FAILED");

      while (iter.hasNext()) {
        Beacon bcn = (Beacon) iter.next();
        HashMap params = new HashMap();

        params.put("target", bcn.getName());
        // Entries of type oracle_beacon link to the beacon homepage; every other type links to the
        // website homepage with type "website".
        if (bcn.getType().equals("oracle_beacon")) {
          params.put("type", "oracle_beacon");
          homePage = getBasePath() + BeaconIntegration.BEACON_HOMEPAGE;
        } else {
          params.put("type", "website");
          homePage = getBasePath() + ChronosIntegration.WEBAPP_HOMEPAGE;
        }
        homePage = URLUtil.getDestination(homePage, params);
        tgtBcnConfTbl.setUrlAt(homePage, row, 0);

        String bcnDisplayName = bcn.getName();
        // A non-beacon entry whose name and type match the current target is shown under the
        // LOCAL_HEADER label instead of its name.
        if (!bcn.getType().equals("oracle_beacon")) {
          if (bcnDisplayName.equals(getTargetName())
            && bcn.getType().equals(getTargetType()))
            bcnDisplayName =
                getString(WebsiteResourceBundle.class.getName(), "LOCAL_HEADER");
        }

        tgtBcnConfTbl.setDataAt(row, 0, bcnDisplayName);
        // A beacon that is not in sync shows the failed text, fills the details column with its
        // error message and sets isBcnPushFailed.
        if (bcn.inSync()) {
          tgtBcnConfTbl.setDataAt(row, 1, successStr);
        } else {
          isBcnPushFailed = true;
          tgtBcnConfTbl.setDataAt(row, 1, failStr);
          tgtBcnConfTbl.setDataAt(row, 2, bcn.getErrMsg());
        }
        row++;
      }
    }

    if (keepBcnList != null) {
      tgtBcnConfTbl.addRows(keepBcnList.size());
      Iterator iter = keepBcnList.iterator();
      // One map is reused for every name; each put replaces the previous target and type, so no
      // old values carry over.
      HashMap params = new HashMap();
      String resultStr =
        getString(WebsiteResourceBundle.class.getName(), "NOT_MODIFIED");

      while (iter.hasNext()) {
        String bcnName = (String) iter.next();
        params.put("target", bcnName);
        params.put("type", "oracle_beacon");
        homePage = getBasePath() + BeaconIntegration.BEACON_HOMEPAGE;
        homePage = URLUtil.getDestination(homePage, params);
        tgtBcnConfTbl.setUrlAt(homePage, row, 0);
        tgtBcnConfTbl.setDataAt(row, 0, bcnName);
        tgtBcnConfTbl.setDataAt(row, 1, resultStr);
        row++;
      }
    }
    // Names deleted in the database always show the SUCCESSFUL text and link to the beacon
    // homepage.
    if (dbdelBcnList != null) {
      tgtBcnConfTbl.addRows(dbdelBcnList.size());
      Iterator iter = dbdelBcnList.iterator();
      HashMap params = new HashMap();
      String resultStr =
        getString(WebsiteResourceBundle.class.getName(), "SUCCESSFUL");

      while (iter.hasNext()) {
        String bcnName = (String) iter.next();
        params.put("target", bcnName);
        params.put("type", "oracle_beacon");
        homePage = getBasePath() + BeaconIntegration.BEACON_HOMEPAGE;
        homePage = URLUtil.getDestination(homePage, params);
        tgtBcnConfTbl.setUrlAt(homePage, row, 0);
        tgtBcnConfTbl.setDataAt(row, 0, bcnName);
        tgtBcnConfTbl.setDataAt(row, 1, resultStr);
        row++;
      }
    }
  }

  /**
   * Sends bcnArrayList to emd_bcn_set_bcns and gets back transaction definitions, steps, beacons
   * to add and remove, thresholds, and kept and deleted names. It builds Beacon objects from
   * these, pushes them, records their status and fills the table. When there is nothing to add or
   * remove, only the kept and deleted names are listed.
   */
  public void doAddRm(final ServletContext context, final OracleConnection conn) {
    final String funcName = "doAddRm";
    if (m_log.isDebugEnabled())
      m_log.debug("Entering " + funcName + "()");

    OracleCallableStatement cStmt = null;
    Object[] txnDefArray = null;
    Object[] txnStepArray = null;
    Object[] addBcnArray = null;
    Object[] rmBcnArray = null;
    Object[] threshArray = null;
    Object[] keepBcnArray = null;
    Object[] dbdelBcnArray = null;
    int errCode = 0;
    String errMsg = null;

    // Set before any work, so it stays true even when the database call or parsing fails.
    changesMade = true;

    // Runs before the database call, so a failed call leaves an empty table rather than old rows.
    initTable();
    try {
      // 11 placeholders: 1 target id, 2 beacon names, 3-9 seven OUT arrays in the order registered
      // below, 10 error code, 11 error message.
      int iBind = 1;
      cStmt =
        (OracleCallableStatement) conn.prepareCall(
          "BEGIN   emd_bcntxn.emd_bcn_set_bcns(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?); END;");
      cStmt.clearParameters();
      if (m_log.isDebugEnabled())
        m_log.debug("Target Id: " + getTargetId());
      cStmt.setString(iBind++, getTargetId());
      ArrayDescriptor auxDescriptor =
        ArrayDescriptor.createDescriptor("MGMT_BCN_NAME_ARRAY", conn);
      ARRAY bcnGuidArray = new ARRAY(auxDescriptor, conn, bcnArrayList.toArray());
      cStmt.setARRAY(iBind++, bcnGuidArray);

      int firstOutParam = iBind;
      cStmt.registerOutParameter(
        iBind++,
        java.sql.Types.ARRAY,
        "MGMT_BCNTXN_ARRAY");
      cStmt.registerOutParameter(
        iBind++,
        java.sql.Types.ARRAY,
        "MGMT_BCNTXN_STEP_ARRAY");
      cStmt.registerOutParameter(
        iBind++,
        java.sql.Types.ARRAY,
        "MGMT_BCN_ARRAY"); // ADD BEACONS
      cStmt.registerOutParameter(
        iBind++,
        java.sql.Types.ARRAY,
        "MGMT_BCN_ARRAY"); // RM BEACONS
      cStmt.registerOutParameter(
        iBind++,
        java.sql.Types.ARRAY,
        "MGMT_BCN_THRESHOLD_ARRAY");
      cStmt.registerOutParameter(
        iBind++,
        java.sql.Types.ARRAY,
        "MGMT_BCN_NAME_ARRAY"); // KEEP BCN
      cStmt.registerOutParameter(
        iBind++,
        java.sql.Types.ARRAY,
        "MGMT_BCN_NAME_ARRAY"); // DBDEL BCN
      cStmt.registerOutParameter(iBind++, java.sql.Types.INTEGER); // error code
      cStmt.registerOutParameter(iBind++, java.sql.Types.VARCHAR); // error message

      java.util.Date dateStart = new java.util.Date(System.currentTimeMillis());
      if (m_log.isInfoEnabled()) {
        m_log.info("==================================");
        m_log.info(
          "PL/SQL statment EMD_BCN_SET_BCNS:  BEGIN   emd_bcntxn.emd_bcn_set_bcns(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?); END;");
      }

      cStmt.execute();

      if (m_log.isInfoEnabled()) {
        java.util.Date dateEnd = new java.util.Date(System.currentTimeMillis());
        float iElapsed = (dateEnd.getTime() - dateStart.getTime()) / 1000.0F;
        m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
        m_log.info("==================================");
      }

      // OUT values must be read back in the order they were registered; a null array is logged and
      // the matching local is left null.
      iBind = firstOutParam;
      if (m_log.isDebugEnabled())
        m_log.debug("iBind is: " + iBind);

      ARRAY tmpARRAY = cStmt.getARRAY(iBind++);
      if (tmpARRAY != null)
        txnDefArray = (Object[]) tmpARRAY.getArray();
      else
        m_log.warn("WARNING: txnDefArray is NULL!");

      tmpARRAY = cStmt.getARRAY(iBind++);
      if (tmpARRAY != null)
        txnStepArray = (Object[]) tmpARRAY.getArray();
      else
        m_log.warn("WARNING: txnStepArray is NULL!");

      tmpARRAY = cStmt.getARRAY(iBind++);
      if (tmpARRAY != null)
        addBcnArray = (Object[]) tmpARRAY.getArray();
      else
        m_log.warn("WARNING: addBcnArray is NULL!");

      tmpARRAY = cStmt.getARRAY(iBind++);
      if (tmpARRAY != null)
        rmBcnArray = (Object[]) tmpARRAY.getArray();
      else
        m_log.warn("WARNING: rmBcnArray is NULL!");

      tmpARRAY = cStmt.getARRAY(iBind++);
      if (tmpARRAY != null)
        threshArray = (Object[]) tmpARRAY.getArray();
      else
        m_log.warn("WARNING: threshArray is NULL!");

      tmpARRAY = cStmt.getARRAY(iBind++);
      if (tmpARRAY != null)
        keepBcnArray = (Object[]) tmpARRAY.getArray();
      else
        m_log.warn("WARNING: keepBcnArray is NULL!");

      tmpARRAY = cStmt.getARRAY(iBind++);
      if (tmpARRAY != null)
        dbdelBcnArray = (Object[]) tmpARRAY.getArray();
      else
        m_log.warn("WARNING: dbdelBcnArray is NULL!");

      errCode = cStmt.getInt(iBind++);
      errMsg = cStmt.getString(iBind);
      cStmt.close();
    } catch (Throwable ex) {
      TargetUtil.unlockTarget(context, conn, getTargetId());
      m_log.error("Exception", ex);
      setInternalError();
      return;
    } finally {
      JDBCUtil.close(cStmt);
    }

    if (errCode != 0) {
      m_log.error(
        "Error while running PL/SQL(EMD_BCN_SET_BCNS). " + errCode + " " + errMsg);
      // Uses an error string for the user's locale, looked up by code, rather than the message
      // from the database.
      setErrorMsg(BeaconDBErrorHandler.getBCNTXN_NLSErrString(getLocale(), errCode));
      return;
    } else if (m_log.isDebugEnabled()) {
      m_log.debug("No error code from DB API.");
    }

    ArrayList keepBcnList = null;
    ArrayList dbdelBcnList = null;
    // Drops null and empty names and turns a list that ends up empty into null, so parseResults
    // skips it. Example: {"b1", null, ""} gives ["b1"], and {null} gives null.
    if ((keepBcnArray != null) || (dbdelBcnArray != null)) {
      if (keepBcnArray != null) {
        keepBcnList = new ArrayList();
        int numBcns = keepBcnArray.length;

        for (int i = 0; i < numBcns; i++) {
          String bcnName = (String) keepBcnArray[i];

          if ((bcnName != null) && (bcnName.length() > 0)) {
            keepBcnList.add(bcnName);
          } else
            m_log.warn("WARNING: found a NULL bcn name in keepBcnArray");
        }

        if (keepBcnList.size() <= 0)
          keepBcnList = null;
      }

      if (dbdelBcnArray != null) {
        dbdelBcnList = new ArrayList();
        int numBcns = dbdelBcnArray.length;

        for (int i = 0; i < numBcns; i++) {
          String bcnName = (String) dbdelBcnArray[i];

          if ((bcnName != null) && (bcnName.length() > 0)) {
            dbdelBcnList.add(bcnName);
          } else
            m_log.warn("WARNING: found a NULL bcn name in dbdelBcnArray");
        }

        if (dbdelBcnList.size() <= 0)
          dbdelBcnList = null;
      }
    }

    // Beacon objects are built, pushed and recorded only when the database returns something to
    // add or remove.
    if (((rmBcnArray != null) && (rmBcnArray.length != 0))
      || ((addBcnArray != null) && (addBcnArray.length != 0))) {
      // Order after building matters: BeaconPush sets each beacon's sync state, setStatus writes
      // it to the database and parseResults reads inSync to choose each row's result.
      HashMap beaconHash = new HashMap();
      HashMap txnDataHash = null;

      try {
        txnDataHash =
          TxnDBEMDObjMapHelper.getTransactionDataList(
            txnDefArray,
            txnStepArray,
            getTargetContext());
        // Remove Beacons
        if ((rmBcnArray != null) && (rmBcnArray.length > 0)) {
          // Replaces the empty map with the beacons to be removed, and the added beacons are
          // merged into that same map below.
          beaconHash =
            TxnDBEMDObjMapHelper.pupulateRemoveBeaconObjects(
              txnDataHash,
              rmBcnArray,
              conn);
        }
        // Adding Beacons
        if ((threshArray != null) && (threshArray.length > 0)) {
          // Beacons to add are loaded only when thresholds were returned, so an add list without
          // thresholds adds nothing here.
          TxnDBEMDObjMapHelper.getBeacons(addBcnArray, beaconHash, conn);
          if (m_log.isDebugEnabled())
            m_log.debug("beaconHash.size(): " + beaconHash.size());
          TxnDBEMDObjMapHelper.populateBcnThresh(threshArray, txnDataHash, beaconHash, true);
        }
        // Fill in the collection properties of the beacons
        TxnDBEMDObjMapHelper.addCollectionProperties(
          conn,
          beaconHash,
          getTargetName(),
          getTargetType());
      } catch (TxnDBObjectParserException ex) {
        // Both catch blocks unlock the target before returning; code 210 gets its own user
        // message.
        TargetUtil.unlockTarget(context, conn, getTargetId());
        m_log.error("TxnDBObjectParserException", ex);
        if (ex.getErrCode() == 210) { // no alteration made, errCode = 210
          setError("NO_ALTERATIONS_MADE");
        } else
          setInternalError();
        return;
      } catch (Throwable th) {
        TargetUtil.unlockTarget(context, conn, getTargetId());
        m_log.error("Exception", th);
        setInternalError();
        return;
      }

      // Push beacons
      BeaconPush.push(beaconHash, getLocale());

      // Update status to DB
      setStatus(context, beaconHash, txnDataHash, conn);

      // Parse result and display
      parseResults(beaconHash, keepBcnList, dbdelBcnList, tgtBcnConfTbl);
      if (m_log.isDebugEnabled())
        m_log.debug("Leaving " + funcName + "()");
    } else {
      if (m_log.isDebugEnabled())
        m_log.debug(
          "No beacon to be added and removed. " + "Leavin " + funcName + " ");
      // No beacon changes were made, so the table shows only the kept and deleted names.
      changesMade = false;
      parseResults(null, keepBcnList, dbdelBcnList, tgtBcnConfTbl);
    }
  }

  /**
   * Synchronizes the single beacon bcnTargetId with the target. Bind positions: 1 target id, 2
   * beacon id, 3 beacon STRUCT, 4 transaction definitions, 5 steps, 6 GUID array of transactions
   * to remove, 7 thresholds, 8 error code, 9 error message.
   */
  public void doSync(final ServletContext context, final OracleConnection conn) {
    final String funcName = "doSync";
    if (m_log.isDebugEnabled())
      m_log.debug("Entering " + funcName + "()");

    OracleCallableStatement cStmt = null;
    STRUCT beaconStruct = null;
    Object[] txnDefArray = null;
    Object[] txnStepArray = null;
    Object[] rmTxnArray = null;
    Object[] addThresArray = null;
    int errCode = 0;
    String errMsg = null;

    initTable();
    try {
      int iBind = 1;
      cStmt =
        (OracleCallableStatement) conn.prepareCall(
          "BEGIN   emd_bcntxn.emd_bcn_synchronize(?, ?, ?, ?, ?, ?, ?, ?, ?); END;");
      cStmt.clearParameters();

      if (m_log.isDebugEnabled())
        m_log.debug("Target Id: " + getTargetId());
      cStmt.setString(iBind++, getTargetId());
      if (m_log.isDebugEnabled())
        m_log.debug("Beacon Target Id: " + bcnTargetId);
      cStmt.setString(iBind++, bcnTargetId);

      int firstOutParam = iBind;
      cStmt.registerOutParameter(iBind++, java.sql.Types.STRUCT, "MGMT_BCN");
      cStmt.registerOutParameter(
        iBind++,
        java.sql.Types.ARRAY,
        "MGMT_BCNTXN_ARRAY");
      cStmt.registerOutParameter(
        iBind++,
        java.sql.Types.ARRAY,
        "MGMT_BCNTXN_STEP_ARRAY");
      cStmt.registerOutParameter(iBind++, java.sql.Types.ARRAY, "MGMT_BCN_GUID_ARRAY");
      cStmt.registerOutParameter(
        iBind++,
        java.sql.Types.ARRAY,
        "MGMT_BCN_THRESHOLD_ARRAY");
      cStmt.registerOutParameter(iBind++, java.sql.Types.INTEGER); // error code
      cStmt.registerOutParameter(iBind++, java.sql.Types.VARCHAR); // error message

      java.util.Date dateStart = new java.util.Date(System.currentTimeMillis());
      if (m_log.isInfoEnabled()) {
        m_log.info("==================================");
        m_log.info(
          "PL/SQL stmt EMD_BCN_SYNCHRONIZE:BEGIN   emd_bcntxn.emd_bcn_synchronize(?, ?, ?, ?, ?, ?, ?, ?, ?); END;");
      }

      cStmt.execute();

      if (m_log.isInfoEnabled()) {
        java.util.Date dateEnd = new java.util.Date(System.currentTimeMillis());
        float iElapsed = (dateEnd.getTime() - dateStart.getTime()) / 1000.0F;
        m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
        m_log.info("==================================");
      }

      iBind = firstOutParam;
      if (m_log.isDebugEnabled())
        m_log.debug("iBind is: " + iBind);

      // A null beacon means there is nothing to sync; this leads to the BEACON_ALREADY_IN_SYNC
      // message below.
      beaconStruct = cStmt.getSTRUCT(iBind++);
      if (beaconStruct == null)
        m_log.warn("WARNING: beaconStruct is NULL!");

      ARRAY tmpARRAY = cStmt.getARRAY(iBind++);
      if (tmpARRAY != null)
        txnDefArray = (Object[]) tmpARRAY.getArray();
      else
        m_log.warn("WARNING: txnDefArray is NULL!");

      tmpARRAY = cStmt.getARRAY(iBind++);
      if (tmpARRAY != null)
        txnStepArray = (Object[]) tmpARRAY.getArray();
      else
        m_log.warn("WARNING: txnStepArray is NULL!");

      tmpARRAY = cStmt.getARRAY(iBind++);
      if (tmpARRAY != null)
        rmTxnArray = (Object[]) tmpARRAY.getArray();
      else
        m_log.warn("WARNING: rmTxnArray is NULL!");

      tmpARRAY = cStmt.getARRAY(iBind++);
      if (tmpARRAY != null)
        addThresArray = (Object[]) tmpARRAY.getArray();
      else
        m_log.warn("WARNING: addThresArray is NULL!");

      errCode = cStmt.getInt(iBind++);
      errMsg = cStmt.getString(iBind);
      cStmt.close();
    } catch (Throwable ex) {
      TargetUtil.unlockTarget(context, conn, getTargetId());
      m_log.error("Exception", ex);
      setInternalError();
      return;
    } finally {
      JDBCUtil.close(cStmt);
    }

    if (errCode != 0) {
      m_log.error(
        "Error while running PL/SQL(EMD_BCN_SYNCHRONIZE). " + errCode + " " + errMsg);
      setErrorMsg(BeaconDBErrorHandler.getBCNTXN_NLSErrString(getLocale(), errCode));
      return;
    } else if (m_log.isDebugEnabled()) {
      m_log.debug("No error code from DB API.");
    }

    if (beaconStruct != null) {
      HashMap beaconHash = new HashMap();
      HashMap txnDataHash = null;
      try {
        Beacon beacon = TxnDBEMDObjMapHelper.getBeacon(beaconStruct, conn);

        // Keyed by beacon id, so push, setStatus and parseResults all work on this one entry.
        beaconHash.put(beacon.getId(), beacon);
        // Without transaction definitions an empty map is used and thresholds are not filled in,
        // so later calls still get a non-null map.
        if (txnDefArray != null) {
          txnDataHash =
            TxnDBEMDObjMapHelper.getTransactionDataList(
              txnDefArray,
              txnStepArray,
              getTargetContext());

          TxnDBEMDObjMapHelper.populateBcnThresh(addThresArray, txnDataHash, beaconHash, null);
        } else {
          txnDataHash = new HashMap();
        }

        // Applies the transactions to remove to this beacon, using the target type and the
        // transaction map.
        if (rmTxnArray != null)
          TxnDBEMDObjMapHelper.setRmTransactions(
            beacon,
            rmTxnArray,
            getTargetType(),
            txnDataHash);

        TxnDBEMDObjMapHelper.addCollectionProperties(
          conn,
          beaconHash,
          getTargetName(),
          getTargetType());
      } catch (Throwable ex) {
        TargetUtil.unlockTarget(context, conn, getTargetId());
        m_log.error("TxnDBObjectParserException", ex);
        setInternalError();
        return;
      }

      // Same order as in doAddRm: push, then record status, then show rows; there are no kept or
      // deleted lists in a sync.
      BeaconPush.push(beaconHash, getLocale());
      setStatus(context, beaconHash, txnDataHash, conn);
      parseResults(beaconHash, null, null, tgtBcnConfTbl);
    } else {
      // Reported as an error, so getContentVisible returns "false".
      setError("BEACON_ALREADY_IN_SYNC");
      if (m_log.isDebugEnabled())
        m_log.debug("Nothing to sync!");
    }
    if (m_log.isDebugEnabled())
      m_log.debug("Leaving " + funcName + "()");

  }
}
