/*
 * Pushes the thresholds, instance properties and credentials stored for one update operation from
 * repository tables to the agent assigned to a single target, and records progress in
 * mgmt_update_operations_details. executeCommand first has validateRuntimeParameters copy the
 * operation guid, target name and target type into the instance fields, then calls
 * propagateTargetData. That method resolves the target guid, the agent guid recorded for this
 * execution and that agent's emd URL, marks the row executing, and sends each data set guid by its
 * type to updateThresholds, updateProperties or updateCredentials. Each of those fetches the
 * current target instance or active collection from the agent, edits it in memory from query rows
 * and saves it back. Exceptions are turned into status values in the repository and into result
 * pairs for the caller.
 */
package oracle.sysman.emdrep.jobs.commands;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.OperationException;
import oracle.sysman.emSDK.emd.comm.SetCollectionException;
import oracle.sysman.emSDK.emd.dtd.CollectionItem;
import oracle.sysman.emSDK.emd.dtd.Condition;
import oracle.sysman.emSDK.emd.dtd.FixitJob;
import oracle.sysman.emSDK.emd.dtd.KeyColumn;
import oracle.sysman.emSDK.emd.dtd.MetricColl;
import oracle.sysman.emSDK.emd.dtd.Property;
import oracle.sysman.emSDK.emd.dtd.TargetCollection;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.LongRunningCommand;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * - Retrieve thresholds, properties and credentials dataset guids associated with the given operation guid
 * - Use the data set guids to retrieve thresholds, properties and credentials data and insert into emd
 * - Provide the decrypted credential value to emd
 *
 */

public class PropagateTargetData implements CommandExecutor, LongRunningCommand
{
  /**
   * Info messages below are wrapped in isInfoEnabled checks so the concatenated strings are only
   * built when info logging is on.
   */
  private static final Category s_log                 = Category.getInstance("em.jobs");

  /*
   The following return code is specific to this command and is used by the
   execute monitor job command
   */
  public static final int       TARGET_NOT_EXIST     = 15;

  /*
   * These status codes are specific to this command and should be understood
   * and used exclusively by this command and its corresponding monitor command
   */
  public static final int STATUS_SCHEDULED      = 1;
  /**
   * Values written to execution_status; STATUS_EXECUTING is set before any agent contact, and
   * STATUS_COMPLETED only after every data set has been sent.
   */
  public static final int STATUS_EXECUTING      = 2;
  public static final int STATUS_ABORTED        = 3;
  public static final int STATUS_FAILED         = 4;
  public static final int STATUS_COMPLETED      = 5;

  private static final int NO_DATA_FOUND                          = 1403;
  /**
   * Keys looked up in the command parameter map by validateRuntimeParameters; each one must be
   * present or the command is aborted.
   */
  private static final String OPERATIONGUID_PARAM                 = "operationGuid";
  private static final String TARGETNAME_PARAM                    = "targetName";
  private static final String TARGETTYPE_PARAM                    = "targetType";

  /**
   * Values of data_set_type in mgmt_update_operations_data, matched by the switch in
   * propagateTargetData; a data set with any other type is skipped without error.
   */
  private static final int THRESHOLDS     = 1;
  private static final int PROPERTIES     = 2;
  private static final int CREDENTIALS    = 3;

  /**
   * Separates the column names of a composite key in key_column, for example "dev;mount" for a
   * two-part key.
   */
  private static final String COMP_KEY_SEPARATOR                 = ";";
  /**
   * Sent to the agent in place of a warning or critical threshold that is null or blank.
   */
  private static final String NOT_DEFINED_EMD_MSG                = "NotDefined";
  /**
   * Threshold rows whose metric_name equals this value are skipped by saveThresholdsDataToEmd.
   */
  private static final String UDM_METRIC_NAME                    = "UDM";
  /**
   * Every fixit job is sent as a FixitJob with this key, carrying one property named by
   * PROPERTY_NAME_COMMAND_KEY whose contents are the fixit_job text.
   */
  private static final String FIXIT_JOB_OS_COMMAND_KEY           = "OSCommand";
  private static final String PROPERTY_NAME_COMMAND_KEY          = "COMMAND";
  /**
   * Only property rows whose property_type equals this value are pushed; the same value is given
   * as the type of each TargetProperty created.
   */
  private static final String INSTANCE_PROPERTY                  = "INSTANCE";

  /**
   * Set by validateRuntimeParameters and read by executeCommand right after it, so they hold the
   * parameters of the most recent call; they stay null until the first validation.
   */
  private String m_operationGuid = null;
  private String m_targetName = null;
  private String m_targetType = null;

  /**
   * Only the first row is read by getTargetGuid; no row means the target no longer exists in the
   * repository.
   */
  private static final String getTargetGuid = "SELECT target_guid " +
                                            "FROM mgmt_targets " +
                                            "WHERE target_name = ? AND target_type = ?";

  /**
   * Guid parameters are passed as hex strings and turned into raw values by HEXTORAW; the row must
   * match the operation, the destination target and the current execution id.
   */
  private static final String getAgentGuidForExecution = "SELECT agent_guid " +
                                                         "FROM mgmt_update_operations_details " +
                                                         "WHERE operation_guid = HEXTORAW(?) AND " +
                                                               "destination_target_guid = HEXTORAW(?) AND " +
                                                               "execution_id = HEXTORAW(?)";

  /**
   * Queried with the agent guid, not the target guid, so the agent itself must have a row in
   * mgmt_targets carrying its emd_url.
   */
  private static final String getEmdUrl = "SELECT emd_url " +
                                          "FROM mgmt_targets " +
                                          "WHERE target_guid = HEXTORAW(?)";

  /**
   * Has no ORDER BY, so the data sets of one operation are processed in whatever order the
   * database returns them.
   */
  private static final String getDataSetGuids = "SELECT data_set_guid, data_set_type " +
                                                "FROM mgmt_update_operations_data " +
                                                "WHERE operation_guid = HEXTORAW(?)";

  /**
   * Returns all properties of the data set; the type filter is applied in Java by
   * updateProperties.
   */
  private static final String getProperties = "SELECT property_name, property_type, property_value " +
                                              "FROM mgmt_update_properties_data " +
                                              "WHERE data_set_guid = HEXTORAW(?)";

  /**
   * Joins each threshold row to the metric definition that fits the target's type, type meta
   * version and five category properties, where a single space in a metric's category column
   * matches any value. Rows are ordered by coll_name then metric_name so all rows of one
   * collection and metric arrive together; saveThresholdsDataToEmd detects a new collection or
   * metric only by comparing each row with the previous one.
   */
  private static final String getThresholds =
      "SELECT m.metric_name, m.metric_column, m.metric_type, m.key_column, " +
             "t.coll_name, t.key_value, t.eval_order, t.num_occurences, " +
             "t.fixit_job, t.warning_threshold, t.critical_threshold, " +
             "t.warning_operator, t.critical_operator, t.metric_guid, " +
             "m.num_keys, t.key_part1_value, t.key_part2_value, " +
             "t.key_part3_value, t.key_part4_value, t.key_part5_value " +
      "FROM mgmt_update_thresholds_data t, mgmt_metrics m, mgmt_targets ta " +
      "WHERE t.data_set_guid = HEXTORAW(?) AND " +
             "t.metric_guid = m.metric_guid AND " +
             "ta.target_name = ? and " +
             "ta.target_type = ? AND " +
             "m.target_type = ta.target_type AND " +
             "m.type_meta_ver = ta.type_meta_ver AND " +
             "(m.category_prop_1 = ta.category_prop_1 OR m.category_prop_1 = ' ') AND " +
             "(m.category_prop_2 = ta.category_prop_2 OR m.category_prop_2 = ' ') AND " +
             "(m.category_prop_3 = ta.category_prop_3 OR m.category_prop_3 = ' ') AND " +
             "(m.category_prop_4 = ta.category_prop_4 OR m.category_prop_4 = ' ') AND " +
             "(m.category_prop_5 = ta.category_prop_5 OR m.category_prop_5 = ' ') " +
      "ORDER BY t.coll_name, m.metric_name";

  /**
   * Identifies the row by operation, target and agent, and overwrites both the execution id and
   * the status in one statement.
   */
  private static final String updateExecutionIdStatus = "UPDATE mgmt_update_operations_details " +
                                                        "SET execution_id = ?, execution_status = ? " +
                                                        "WHERE operation_guid = HEXTORAW(?) AND " +
                                                              "destination_target_guid = HEXTORAW(?) AND " +
                                                              "agent_guid = HEXTORAW(?)";

  /**
   * The database decrypts credential_value, so the second column arrives as clear text and is sent
   * to the agent marked as not encrypted.
   */
  private static final String getCredData =
      "SELECT credential_column, " +
      "       decrypt(credential_value) " +
      "FROM   MGMT_UPDATE_CREDENTIALS_DATA " +
      "WHERE  data_set_guid=HEXTORAW(?)";       

  /**
   * @param conn DBConnection
   * @param emd  The EMDClient to execute the commands on
   * @param dataSetGuid The data set guid of the credential dataset to be stored in emd
   * @param targetName The name of target
   * @param targetType The type of target
   * @throws SQLException If something happens retrieving the data
   * @throws CommException If something happens communicating with the destination Emd agent
   * @throws OperationException If something happens with the operation
   * @throws NoSuchTargetException If the target is not found in the emd
   */
  private void updateCredentials (Connection conn, EMDClient emd, String dataSetGuid,
                                  String targetName, String targetType) 
    throws SQLException, CommException, OperationException, NoSuchTargetException 
  {
    // The credential values themselves are never logged; only the column name is written, with the
    // value masked.
    if (s_log.isInfoEnabled())
      s_log.info("IN updateCredentials");

    // The agent's current target instance is fetched first; every credential row is set on its
    // property set in memory, and the instance is saved back to the agent once after all rows are
    // read.
    TargetInstance inst = emd.getTarget (targetType, targetName);
    TargetProperties props = inst.getProperties();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = conn.prepareCall (getCredData);
      stmt.setString(1, dataSetGuid);
      rs = stmt.executeQuery();
      
      // Each row becomes one non-dynamic target property named by credential_column.
      while (rs.next())
      {
        String credColumnName = rs.getString(1); 
        String credValue =  rs.getString(2);
        s_log.info("Cred column " + credColumnName + " value ********");
        TargetProperty tp = new TargetProperty();
        // The property is filled through init with NAME, VALUE and ENCRYPTED attributes rather
        // than through setters; ENCRYPTED is always "FALSE" because the query already decrypted
        // the value.
        AttributesImpl atts = new AttributesImpl();
        atts.addAttribute(null, null, "NAME", null, credColumnName);
        atts.addAttribute(null, null, "VALUE", null, credValue);
        atts.addAttribute(null, null, "ENCRYPTED", null, "FALSE");
        // A SAXException from init is only logged, and the loop still sets tp on the property set
        // and moves on to the next row.
        try
        {
          tp.init(atts);
        }
        catch(SAXException e)
        {
          s_log.warn ("updateCredentials():",e);
        }
        tp.setDynamic(false);
        props.setProperty(tp);
      }
    } 
    finally
    {
      // Closes the statement and result set even when a row fails, before the instance is saved to
      // the agent.
      JDBCUtil.close(stmt, rs);
    }
    if (s_log.isInfoEnabled())
      s_log.info("PropagateTargetData.updateCredentials(): Saving target instance to emd");
      
    // Reached only when every row was read without an exception, so a failed query sends nothing
    // to the agent.
    emd.saveTarget(inst, true);
    if (s_log.isInfoEnabled())
      s_log.info("OUT updateCredentials");
  }

  /**
   * @param conn DBConnection
   * @param emd  The EMDClient to execute the commands on
   * @param dataSetGuid The data set guid of the threshold settings dataset to be stored in emd
   * @param targetName The name of target
   * @param targetType The type of target
   * @throws SQLException If something happens retrieving the thresholds
   * @throws CommException If something happens communicating with the emd
   * @throws NoSuchTargetException  If the target is not found in the emd
   * @throws SAXException If any error in uploading thresholds to emd
   * @throws SetCollectionException Exception that gets thrown if the set 
   *         collection operation fails
   */
  private void updateThresholds (Connection conn, EMDClient emd, String dataSetGuid, String targetName, 
                                 String targetType)
    throws SQLException, CommException, NoSuchTargetException, 
           SAXException, SetCollectionException {

    if (s_log.isInfoEnabled())
      s_log.info("PropagateTargetData: IN updateThresholds");

    // saveThresholdsDataToEmd reports per-item save failures as a returned array rather than
    // throwing, so they are collected here first.
    SetCollectionException[] scException = null;

    scException = saveThresholdsDataToEmd (conn, emd, dataSetGuid, targetName, targetType);

    // The item names of all failures are joined with single spaces, for example items "Load" and
    // "Filesystems" give "Load Filesystems", and that string is used for both constructor
    // arguments.
    if ((scException != null) && (scException.length > 0))
    {
      String itemNames = "";

      int count = scException.length;
      for (int i = 0; i < count; i++)
      {
        itemNames = itemNames + scException[i].getItemName();

        if (i < (count - 1))
          itemNames = itemNames + " ";
      }

      // Thrown so that propagateTargetData records STATUS_FAILED and executeCommand returns its
      // result code for a failed collection.
      throw new SetCollectionException(itemNames, itemNames);
    }

    if (s_log.isInfoEnabled())
      s_log.info("PropagateTargetData: OUT updateThresholds");
  }

  /**
   * Rebuilds the conditions of every metric named in the data set on the agent's active
   * collection, keeping the message, message NLS id, push and init-clear settings of the existing
   * conditions on the same column, and returns the per-item failures reported by
   * saveTargetCollection.
   */
  private SetCollectionException[] saveThresholdsDataToEmd(Connection conn, 
                                                           EMDClient emd, 
                                                           String dataSetGuid, 
                                                           String targetName,
                                                           String targetType)
       throws SQLException, CommException, NoSuchTargetException, SAXException {

    if (s_log.isInfoEnabled())
      s_log.info("PropagateTargetData: IN saveThresholdsDataToEmd");

    SetCollectionException[] scException       = null;
    TargetCollection targetCollection          = null;
    CollectionItem collectionItem              = null;
    MetricColl metricCollection                = null;

    // All four maps use the key "collection:metric:column"; they are filled from the existing
    // conditions just before those conditions are removed, so a new condition on the same column
    // inherits their values.
    HashMap messageMap         = new HashMap();
    HashMap pushMap            = new HashMap();
    HashMap messageNLSIDMap    = new HashMap();
    HashMap generateInitClearMap    = new HashMap();

    // Start empty so the first row normally counts as a change; a row whose coll_name and
    // metric_name are both null compares equal to these start values, so no collection item is
    // fetched for it and its condition is not added.
    String savedCollName        = "";
    String savedMetricName      = "";

    if (s_log.isInfoEnabled())
      s_log.info("PropagateTargetData: Getting target collection with name "+
                 targetName + ":" + targetType + " on emd " + emd.getEMDUrl());

    // Fetched once for the whole data set and edited in memory; nothing reaches the agent until
    // saveTargetCollection after the loop.
    targetCollection = emd.getActiveTargetCollection(targetType, targetName);
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      // Now process thresholds table
      stmt = conn.prepareStatement(getThresholds);
      // Parameter order follows the placeholders: data set guid, then target name and target type
      // for the join to mgmt_targets.
      stmt.setString(1, dataSetGuid);
      stmt.setString(2, targetName);
      stmt.setString(3, targetType);

      rs = stmt.executeQuery();
      while (rs.next())
      {
        // Extract column data values
        String metricName = rs.getString(rs.findColumn("metric_name"));
        String metricColumn = rs.getString(rs.findColumn("metric_column"));
        int metricType = rs.getInt(rs.findColumn("metric_type"));
        String keyColumn = rs.getString(rs.findColumn("key_column"));
        String collName = rs.getString(rs.findColumn("coll_name"));

        String keyValue = rs.getString(rs.findColumn("key_value"));
        int evalOrder = rs.getInt(rs.findColumn("eval_order"));
        int numOccIntVal = rs.getInt(rs.findColumn("num_occurences"));
        String fixitJob = rs.getString(rs.findColumn("fixit_job"));
        String warningThr = rs.getString(rs.findColumn("warning_threshold"));
        String criticalThr = rs.getString(rs.findColumn("critical_threshold"));
        int opIntVal = rs.getInt(rs.findColumn("warning_operator"));

        String metricGuid = rs.getString(rs.findColumn("metric_guid"));
        int numKeys = rs.getInt(rs.findColumn("num_keys"));
        // Holds up to five parts of a composite key value; nulls become empty strings so every
        // KeyColumn gets a non-null value.
        String[] keyValues = new String[5];
        keyValues[0] = rs.getString(rs.findColumn("key_part1_value"));
        keyValues[1] = rs.getString(rs.findColumn("key_part2_value"));
        keyValues[2] = rs.getString(rs.findColumn("key_part3_value"));
        keyValues[3] = rs.getString(rs.findColumn("key_part4_value"));
        keyValues[4] = rs.getString(rs.findColumn("key_part5_value"));
        for (int i = 0; i < keyValues.length; i++)
        {
          if (keyValues[i] == null)
            keyValues[i] = "";
        }

        // Metrics of type 5 are not processed
        if (metricType == 5)
          continue;

        // Null columns are defaulted before comparison; a missing collection name falls back to
        // the metric name.
        if (metricName == null) metricName = "";
        if (metricColumn == null) metricColumn = "";
        if (keyColumn == null) keyColumn = "";
        if (collName == null) collName = metricName;
        if (keyValue == null) keyValue = "";
        if (fixitJob == null) fixitJob = "";
        if (warningThr == null) warningThr = "";
        if (criticalThr == null) criticalThr = "";
        if (metricGuid == null) metricGuid = "";

        // Empty warning or critical thresholds are sent to emd as 'NotDefined'
        if (warningThr.trim().length() == 0)
          warningThr = NOT_DEFINED_EMD_MSG;
        if (criticalThr.trim().length() == 0)
          criticalThr = NOT_DEFINED_EMD_MSG;

        // A new collection also forces a new metric, because the same metric name under another
        // collection needs its own MetricColl. For rows (A,m1), (A,m1), (A,m2), (B,m2) the metric
        // is refetched on rows one, three and four, and the collection item on rows one and four.
        boolean collNameChanged = false;
        boolean metricNameChanged = false;
        if (! collName.equals(savedCollName))
        {
          collNameChanged = true;
          metricNameChanged = true;
          savedCollName = collName;
        }
        if (! metricName.equals(savedMetricName))
        {
          metricNameChanged = true;
          savedMetricName = metricName;
        }

        // Handle user define metric case, and continue to next item
        if (collNameChanged)
        {
          // When the agent's collection has no such item, collectionItem stays null and the
          // conditions built for that collection's rows are never added.
          collectionItem = null;
          collectionItem = targetCollection.getCollectionItem(collName);
        }
        // Checked after the saved names are updated so change tracking stays correct; because
        // metricColumn is never null here, any row with metric_name "UDM" is skipped.
        if (isUDMMetric(metricName, metricColumn))
        {
          // User defined metrics are skipped here
          continue;
        }
        
        /* 
         * Fetch the metric collection only when the metric name changes;
         * a condition is created for every row
         */
        if (metricNameChanged)
        {
          // Cleared before the lookup so conditions for a new metric never land on the previous
          // metric's collection.
          metricCollection = null;
          if (collectionItem != null)
          {
            metricCollection = collectionItem.getMetricColl(metricName);

            // Save the message, NLS id, push and init-clear attributes of the existing conditions,
            // keyed by collection name, metric name and column name, then clear the conditions.
            Vector cVector = (metricCollection == null) ? null : metricCollection.getConditions();
            // A metric collection without conditions is handled as an empty list, so nothing is
            // saved into the maps.
            if (cVector == null)
              cVector = new Vector();
            for (int j = 0; j < cVector.size(); j++)
            {
              Condition con = (Condition) cVector.elementAt(j);
              if (s_log.isInfoEnabled())
                s_log.info("condition #: " + j 
                           + ", column name: " + con.getColumnName()
                           + ", warn thr: " + con.getWarning()
                           + ", crit thr: " + con.getCritical()
                           + ", op: " + con.getOperator()
                           + ", occurences: " + con.getOccurrence()
                           + ", fixit job: " + con.getFixitJob()
                           + ", message: " + con.getMessage());
              String messageToBeSaved = con.getMessage();
              String columnNameToBeUsed = con.getColumnName();
              String messageNLSIDToBeSaved = con.getMessageNLSID();
              // Wrapped as Boolean objects so they can be stored in the raw maps and later passed
              // to the condition setters.
              Boolean pushToBeSaved = new Boolean (con.isPushCondition());
              Boolean generateInitClearToBeSaved = new Boolean (con.shouldGenerateInitClear());
              if ((messageToBeSaved == null) || (messageToBeSaved.trim().length() == 0))
                messageToBeSaved = "";
              if ((columnNameToBeUsed == null) || (columnNameToBeUsed.trim().length() == 0))
                columnNameToBeUsed = "";

              // Blank column names are saved under an empty column, for example "Load:CPU:", which
              // a row with an empty metric_column will then match.
              String messageKey = collName + ":" + metricName + ":" + columnNameToBeUsed;

              // Only the first value saved for a key is kept
              if (! messageMap.containsKey(messageKey))
                messageMap.put(messageKey, messageToBeSaved);
              if (! pushMap.containsKey(messageKey))
                pushMap.put(messageKey, pushToBeSaved);
              if (! messageNLSIDMap.containsKey(messageKey))
                messageNLSIDMap.put(messageKey, messageNLSIDToBeSaved);
              if (! generateInitClearMap.containsKey(messageKey))
                generateInitClearMap.put(messageKey, generateInitClearToBeSaved);
            }

            // Conditions are removed only after their attributes are saved; each metric mentioned
            // in the data set ends up with exactly the conditions of its rows, while metrics not
            // mentioned keep theirs.
            if (metricCollection != null)
              metricCollection.removeAllConditions();
          }
        }

        // Purely diagnostic; the condition is added further down only if metricCollection is not
        // null.
        if ((collectionItem != null) && (metricCollection != null))
        {
          if (s_log.isInfoEnabled())
            s_log.info("PropagateTargetData: Adding a condition for collection item: " + 
                       collectionItem.getCollName() + ", metricCollection: " + 
                       metricCollection.getMetricName() + ", condition: " + metricColumn);
        }

        // find the saved values from the hashmaps
        String msgKey = collName + ":" + metricName + ":" + metricColumn;
        // When no earlier condition had this key the message stays null, while push and init-clear
        // default to false and the NLS id to an empty string.
        String messageFromTable = (String) messageMap.get(msgKey);
        if (s_log.isInfoEnabled())
          s_log.info("PropagateTargetData: Adding message: " + messageFromTable + " for key: " + msgKey);
        Boolean pushFromTable = (Boolean) pushMap.get(msgKey);
        if (pushFromTable == null)
          pushFromTable = new Boolean(false);

        if (s_log.isInfoEnabled())
          s_log.info("adding push attribute: " + pushFromTable.booleanValue() + " for key: " + msgKey);

        String messageNLSIDFromTable = (String) messageNLSIDMap.get(msgKey);
        if (messageNLSIDFromTable == null)
          messageNLSIDFromTable = "";

        Boolean generateInitClearFromTable = (Boolean) generateInitClearMap.get(msgKey);
        if (generateInitClearFromTable == null)
          generateInitClearFromTable = new Boolean(false);

        if (s_log.isInfoEnabled())
          s_log.info("adding generateInitClear attribute: " + generateInitClearFromTable.booleanValue() + " for key: " + msgKey);

        FixitJob fJob = null;
        // fixitJob is never null after the defaults above, so a blank value means the condition
        // gets no fixit job.
        if ((fixitJob != null) && (fixitJob.trim().length() > 0))
        {
          if (s_log.isInfoEnabled())
            s_log.info("PropagateTargetData: Adding fixit job to condition");

          // Fixit jobs are sent as OS commands
          fJob = new FixitJob(FIXIT_JOB_OS_COMMAND_KEY);
          Property property = new Property(PROPERTY_NAME_COMMAND_KEY, 0);
          property.setContents(fixitJob);
          fJob.addProperty(property);
        }

        // One condition per row; the operator comes from the warning_operator column and the
        // occurrence count from num_occurences.
        Condition newCondition = new Condition();
        newCondition.setColumnName(metricColumn);
        newCondition.setWarning(warningThr);
        newCondition.setCritical(criticalThr);
        newCondition.setOperator(opIntVal);
        newCondition.setOccurrence(numOccIntVal);
        if (fJob != null)
          newCondition.setFixitJob(fJob);
        newCondition.setMessage(messageFromTable);
        newCondition.setMessageNLSID(messageNLSIDFromTable);
        newCondition.setIsPushCondition(pushFromTable);
        newCondition.setGenerateInitClear(generateInitClearFromTable);

        // Handle key columns
        if (keyValue.trim().length() > 0)
        {
          if (numKeys > 1)
          {
            for (int j = 0; j < numKeys; j++)
            {
              KeyColumn kColObj = new KeyColumn();
              // extract the key part when metric contains composite key
              String keyColumnPartVal = getCompositeKeyPartValue(keyColumn, (j+1), COMP_KEY_SEPARATOR);
              kColObj.setName(keyColumnPartVal);
              kColObj.setValue(keyValues[j]);
              newCondition.addKeyColumn (kColObj);
            }
          }
          else
          {
            KeyColumn kColObj = new KeyColumn();
            kColObj.setName(keyColumn);
            kColObj.setValue(keyValue);
            newCondition.addKeyColumn (kColObj);
          }
        }

        // Now add condition to the metric
        if (metricCollection != null)
          metricCollection.addCondition(newCondition);
      }
    }
    finally
    {
      // The result set and statement are closed before the collection is sent to the agent, even
      // when a row throws.
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    }

    // Now set the target collection object back to emd
    if (s_log.isInfoEnabled())
      s_log.info("PropagateTargetData: Saving target collection to emd");

    // The whole edited collection is saved in one call; the returned array lists the items that
    // failed and may be null or empty, which updateThresholds treats as success.
    scException = emd.saveTargetCollection(targetCollection);

    if (s_log.isInfoEnabled())
      s_log.info("PropagateTargetData: OUT saveThresholdsDataToEmd");

    return (scException);
  }

  /**
   * True only when both values are non-null and the metric name equals UDM_METRIC_NAME; the
   * column's content is not examined.
   */
  private static boolean isUDMMetric(String metricName, String metricColumn)
  {
    if ((metricName != null) && (metricColumn != null))
      return metricName.equals(UDM_METRIC_NAME);
    return (false);
  }

  /*
   * Returns the given 1-based part of a composite key label split by the
   * separator, or an empty string if there is no such part.
   */

  private static String getCompositeKeyPartValue (String label, int keyPartNumber, String compKeySeparator)
  {
    // A null or blank label has no parts, so every part number gives an empty string.
    if((label == null) || (label.trim().length() == 0))
      return ("");

    // StringTokenizer treats consecutive separators as one and skips empty tokens, so "a;;b"
    // yields part 2 as "b".
    StringTokenizer tokens = new StringTokenizer(label, compKeySeparator);
    String keyPartVal = "";
    try
    {
      // Advances the tokenizer keyPartNumber times and keeps the last token; for "dev;mount" part
      // 2 reads "dev" then "mount". Asking for part 3 runs past the end, the exception is caught
      // and "" is returned; a part number of zero or less returns "".
      for (int i = 0; i < keyPartNumber; i++)
        keyPartVal = (String)tokens.nextElement();
    }
    catch (Exception ex)
    {
      return ("");
    }
    return (keyPartVal);
  }

  /**
   * @param conn DBConnection
   * @param emd  The EMDClient to execute the commands on
   * @param dataSetGuid The data set guid of the property dataset to be stored in emd
   * @param targetName The name of target
   * @param targetType The type of target
   * @throws SQLException If something happens retrieving the data
   * @throws CommException If something happens communicating with the destination Emd agent
   * @throws OperationException If something happens with the operation
   * @throws NoSuchTargetException If the target is not found in the emd
   */  
  private void updateProperties (Connection conn, EMDClient emd, String dataSetGuid, 
                                 String targetName, String targetType)
    throws SQLException, CommException, OperationException, NoSuchTargetException {
    
        if (s_log.isInfoEnabled())
          s_log.info("PropagateTargetData: IN updateProperties");
    
        if (s_log.isInfoEnabled())
          s_log.info("PropagateTargetData: Getting target instance with name "+
                     targetName + ":" + targetType + " on emd " + emd.getEMDUrl());
        
        // The agent's current instance is fetched and its property set edited in memory; only one
        // save is sent after all rows.
        TargetInstance inst = emd.getTarget (targetType, targetName);
        TargetProperties props = inst.getProperties();

        PreparedStatement stmt = null;
        ResultSet rs = null;
        try
        {
          // Now process property table
          stmt = conn.prepareStatement(getProperties);
          stmt.setString(1, dataSetGuid);
    
          rs = stmt.executeQuery();
          while (rs.next())
          {
            String propName  = rs.getString(1);
            String propType  = rs.getString(2);
            String propVal   = rs.getString(3);
    
            // Rows of any other property type are ignored.
            if (INSTANCE_PROPERTY.equals(propType))
            {
              if (s_log.isInfoEnabled())
                s_log.info("PropagateTargetData: adding property ("+
                            propName+", ********)");
              
              // Created with INSTANCE_PROPERTY as its type and marked non-dynamic before being set
              // on the instance.
              TargetProperty tp = new TargetProperty(propName, propVal, INSTANCE_PROPERTY);
              tp.setDynamic(false);
              props.setProperty(tp);
            }
          }
    
          if (s_log.isInfoEnabled())
            s_log.info("PropagateTargetData: Saving target instance to emd");
    
          // Saved inside the try, so the instance is sent back even when no row matched, and it is
          // sent before the statement is closed.
          emd.saveTarget(inst, true);
        }
        finally
        {
          // Both may still be null when prepareStatement or executeQuery threw.
          if (rs != null)
            JDBCUtil.close(rs);
          if (stmt != null)
            JDBCUtil.close(stmt);
        }

        if (s_log.isInfoEnabled())
          s_log.info("PropagateTargetData: OUT updateProperties");
  }

  /**
   * Returns null when no target with this name and type exists; propagateTargetData treats that as
   * a removed target.
   */
  private String getTargetGuid (Connection conn, String targetName, String targetType)
    throws SQLException {

    String targetGuid = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = conn.prepareStatement (getTargetGuid);
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      rs = stmt.executeQuery();
      if (rs.next())
        targetGuid = rs.getString(rs.findColumn("target_guid"));
    }
    finally
    {
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    }
    return (targetGuid);
  }

  /**
   * Returns null when no details row matches the operation, target and execution id.
   */
  private String getAgentGuidForExecution (Connection conn, String operationGuid, String targetGuid, String executionId) 
    throws SQLException {

    String agentGuid = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = conn.prepareStatement (getAgentGuidForExecution);
      stmt.setString(1, operationGuid);
      stmt.setString(2, targetGuid);
      stmt.setString(3, executionId);
      rs = stmt.executeQuery();
      if (rs.next())
        agentGuid = rs.getString(rs.findColumn("agent_guid"));
    }
    finally
    {
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    }
    return (agentGuid);
  }

  /**
   * Called with an agent guid; returns null when no mgmt_targets row has that guid.
   */
  private String getEmdUrl (Connection conn, String targetGuid)
    throws SQLException {

    String emdUrl = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = conn.prepareStatement(getEmdUrl);
      stmt.setString(1, targetGuid);
      rs = stmt.executeQuery();
      if (rs.next())
        emdUrl = rs.getString(rs.findColumn("emd_url"));
    }
    finally
    {
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    }
    return (emdUrl);
  }

  /**
   * Commits right away so the status is visible in the repository before the long agent calls;
   * commit applies to the whole connection, and the returned row count is not checked by any
   * caller.
   */
  private int updateExecutionIdStatus (Connection conn, String execId, int execStatus,
                                       String operationGuid, String targetGuid, String agentGuid) 
    throws SQLException {

    int numRecords = 0;
    PreparedStatement stmt = null;
    try
    {
      stmt = conn.prepareStatement (updateExecutionIdStatus);
      stmt.setString(1, execId);
      stmt.setInt(2, execStatus);
      stmt.setString(3, operationGuid);
      stmt.setString(4, targetGuid);
      stmt.setString(5, agentGuid);
      numRecords = stmt.executeUpdate();
      conn.commit();
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
    return (numRecords);
  }

  /**
   * Returns null on success and a message when the target, agent or agent URL cannot be found;
   * every other failure is thrown after the status row is updated.
   */
  private String propagateTargetData (Connection conn, String executionId, String operationGuid,
                                      String targetName, String targetType) 
    throws SQLException, CommException, OperationException,
                         NoSuchTargetException, 
                         SAXException,
                         SetCollectionException {

    if (s_log.isInfoEnabled())
      s_log.info("PropagateTargetData: IN propagateTargetData");

    // Find the target id, if the target is removed before it's properties are propagated
    String targetGuid = getTargetGuid (conn, targetName, targetType);
    // Checked before any status is written, because the status row is keyed by target guid.
    if (targetGuid == null)
    {
      // Target is removed, this should be considered as a no op for service update
      if (s_log.isInfoEnabled())
        s_log.info("PropagateTargetData: Could not get information about target: " +
                   targetName + ":" + targetType);

      return ("The target " + targetName + ":" + targetType + " does not exist");
    }

    // Find the agent we are supposed to use to propagate data for this execution ID      
    String agentGuid = getAgentGuidForExecution(conn, operationGuid, targetGuid, executionId);
    if (agentGuid == null)
    {
      if (s_log.isInfoEnabled())
        s_log.info("PropagateTargetData: Could not get agent guid for current execution of target: " +
                   targetName + ":" + targetType);

      return ("Failed to get agent guid for current execution of target " + targetName + ":" + targetType);
    }
    // Update our status for this new run of the job
    updateExecutionIdStatus(conn, executionId, STATUS_EXECUTING, operationGuid, targetGuid, agentGuid);

    // Get the EMD url of the agent so that we can send the data to that EMD
    String emdUrl = getEmdUrl (conn, agentGuid);
    // A row marked executing is moved to STATUS_FAILED here, since no agent can be reached without
    // a URL.
    if (emdUrl == null)
    {
      if (s_log.isInfoEnabled())
        s_log.info("PropagateTargetData: Could not get URL of agent guid: " + agentGuid);

      updateExecutionIdStatus(conn, executionId, STATUS_FAILED, operationGuid, targetGuid, agentGuid);

      return ("The URL of agent guid " + agentGuid + " does not exist");
    }

    // One remote client is used for all data sets of this operation.
    EMDClient clnt = EMDClient.createRemoteEMDClient (emdUrl);
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try {
      if (s_log.isInfoEnabled())
        s_log.info("PropagateTargetData: getting data set guids for current operation");

      stmt = conn.prepareStatement (getDataSetGuids);
      stmt.setString(1, operationGuid);
      rs = stmt.executeQuery();
      while (rs.next())
      {
        String dataSetGuid = rs.getString(1);
        int dataSetType = rs.getInt(2);
        // Data sets are sent one after another; an exception stops the rest, and changes already
        // saved on the agent by earlier data sets stay there.
        switch (dataSetType)
        {
          case THRESHOLDS:
            updateThresholds (conn, clnt, dataSetGuid, targetName, targetType);
            break;
          case PROPERTIES:
            updateProperties(conn, clnt, dataSetGuid, targetName, targetType);
            break;
          case CREDENTIALS:
            updateCredentials(conn, clnt, dataSetGuid, targetName, targetType);
            break;
        }
      }
    }
    catch (SQLException ex) { updateExecutionIdStatus(conn, executionId, STATUS_SCHEDULED, operationGuid, targetGuid, agentGuid); throw (ex); }
    catch (CommException ex) { updateExecutionIdStatus(conn, executionId, STATUS_SCHEDULED, operationGuid, targetGuid, agentGuid); throw (ex); }
    catch (OperationException ex) { updateExecutionIdStatus(conn, executionId, STATUS_FAILED, operationGuid, targetGuid, agentGuid); throw (ex); }
    catch (NoSuchTargetException ex) { updateExecutionIdStatus(conn, executionId, STATUS_FAILED, operationGuid, targetGuid, agentGuid); throw (ex); }
    catch (SAXException ex) { updateExecutionIdStatus(conn, executionId, STATUS_FAILED, operationGuid, targetGuid, agentGuid); throw (ex); }
    catch (SetCollectionException ex) { updateExecutionIdStatus(conn, executionId, STATUS_FAILED, operationGuid, targetGuid, agentGuid); throw (ex); }
    finally
    {
      // Closed after the catch handlers have run, so the status updates above use the connection
      // while this query is still open.
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    }

    // Finally update management repository tables to indicate that the update was successful for this target
    updateExecutionIdStatus(conn, executionId, STATUS_COMPLETED, operationGuid, targetGuid, agentGuid);

    if (s_log.isInfoEnabled())
      s_log.info("PropagateTargetData: OUT propagateTargetData");

    return (null);
  }

  /**
   * Stops at the first missing parameter and returns 1, which executeCommand treats as an abort;
   * executeCommand writes whatever is left in output[0] to the job output.
   */
  private int validateRuntimeParameters (HashMap commandParameters, String[] output)
  {
    // 1. Check operation Guid
    if ((m_operationGuid = CommandHelper.getStringParam(commandParameters, OPERATIONGUID_PARAM, output)) == null)
      return (1);

    // 2. Check target name
    if ((m_targetName = CommandHelper.getStringParam(commandParameters, TARGETNAME_PARAM, output)) == null)
      return (1);

    // 3. Check target type
    if ((m_targetType = CommandHelper.getStringParam(commandParameters, TARGETTYPE_PARAM, output)) == null)
      return (1);

    return (0);
  }

  /**
   * Returns a pair of command status and result code: missing parameters abort with 1, an error
   * message from propagateTargetData or a NoSuchTargetException succeed with TARGET_NOT_EXIST, SQL
   * errors abort with SQL_ERROR, communication errors fail with REMOTE_COMM_FAILURE, operation,
   * SAX and collection errors succeed with 5, and success gives 0.
   */
  public int[] executeCommand (String commandName, HashMap commandParameters, CommandManager manager) {
    if (s_log.isInfoEnabled())
      s_log.info("PropagateTargetData: IN executeCommand");

    String errStr = "";
    Connection conn = null;
    String[] output = new String[1];

    // Must run first, because it sets the instance fields passed to propagateTargetData below.
    int errCode = validateRuntimeParameters (commandParameters, output);
    if (errCode > 0) {
      CommandHelper.writeOutput(manager, output[0]);
      if (s_log.isInfoEnabled())
        s_log.info("PropagateTargetData: Aborting, insufficient params");

      return (new int[] { COMMAND_ABORTED, errCode });
    }

    if (s_log.isInfoEnabled())
      s_log.info("PropagateTargetData: validated parameters");

    try {
      conn = manager.getConnection();
      // The manager's execution id is the value stored in and matched against execution_id.
      errStr = propagateTargetData(conn, manager.getExecutionId(), m_operationGuid, m_targetName, m_targetType);
      if (errStr != null) {
        // Do final processing, close the connection before writing to output
        JDBCUtil.close(conn); conn = null;
        CommandHelper.writeOutput(manager, errStr);
        return new int[] { COMMAND_SUCCEEDED, PropagateTargetData.TARGET_NOT_EXIST };
      }
    } catch (SQLException ex) {
      if (s_log.isInfoEnabled()) s_log.info("PropagateTargetData:",ex);
      // Do final processing, close the connection before writing to output
      JDBCUtil.close(conn); conn = null;
      CommandHelper.writeOutput(manager, ex.getMessage());
      return (new int[] { COMMAND_ABORTED, SQL_ERROR });
    } catch (CommException ex) {
      if (s_log.isInfoEnabled()) s_log.info("PropagateTargetData:",ex);
      // Do final processing, close the connection before writing to output
      JDBCUtil.close(conn); conn = null;
      CommandHelper.writeOutput(manager, ex.getMessage());
      return (new int[] { COMMAND_FAILED, REMOTE_COMM_FAILURE });
    } catch (NoSuchTargetException nste)
    {
      if (s_log.isInfoEnabled()) s_log.info("PropagateTargetData:",nste);
      JDBCUtil.close(conn); conn = null;
      // The target was deleted while its data was being propagated
      CommandHelper.writeOutput(manager, nste.getErrMsg());
      return new int[] { COMMAND_SUCCEEDED, PropagateTargetData.TARGET_NOT_EXIST };
    }
    catch (OperationException opex) {
      if (s_log.isInfoEnabled()) s_log.info("PropagateTargetData:",opex);
      // Do final processing, close the connection before writing to output
      JDBCUtil.close(conn); conn = null;
      CommandHelper.writeOutput(manager, opex.getErrMsg());
      return (new int[] { COMMAND_SUCCEEDED, 5 });
    }
    catch (SAXException saxex) {
      if (s_log.isInfoEnabled()) s_log.info("PropagateTargetData:",saxex);
      // Do final processing, close the connection before writing to output
      JDBCUtil.close(conn); conn = null;
      CommandHelper.writeOutput(manager, saxex.getMessage());
      return (new int[] { COMMAND_SUCCEEDED, 5 });
    }
    catch (SetCollectionException setex) {
      if (s_log.isInfoEnabled()) s_log.info("PropagateTargetData:",setex);
      // Do final processing, close the connection before writing to output
      JDBCUtil.close(conn); conn = null;
      CommandHelper.writeOutput(manager, setex.getMessage());
      return (new int[] { COMMAND_SUCCEEDED, 5 });
    }
    finally
    {
      // Closes the connection only on paths that did not already close it, including the normal
      // success path.
      if (conn != null) JDBCUtil.close(conn);
    }

    if (s_log.isInfoEnabled())
      s_log.info("PropagateTargetData: successful");

    // Reached only when propagateTargetData returned null, meaning every data set was saved and
    // the status is STATUS_COMPLETED.
    return new int[] { COMMAND_SUCCEEDED, 0 };
  }
}
