/*
 * Holds the settings of one metric threshold test and converts them to and from flat String
 * arrays: encodeParameters and decodeParameters define a fixed field order, writeExternal and
 * readExternal use the full 34-entry form, and getV1TestParameters builds the shorter 17-entry
 * agent form, which also carries the encoded credentials. Before handing parameters to an agent,
 * the version checks consult static lookup tables that the constructor fills once. Those checks
 * can refuse the test, or rename it and reshape its parameters for older agents.
 * adaptTestNotification reverses that renaming for incoming notifications. Threshold values are
 * parsed by dataType, so dataType must be set before any threshold setter runs.
 */
package oracle.sysman.emSDK.common.tasks;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Acts as a Task and as the V1 translator for this test; the translator methods are
 * getV1TestParameters and adaptTestNotification, which may swap the test's agent event name and
 * parameter layout depending on the agent version.
 */
public class EMMetricTest extends Task
  implements V1TestTranslator, V1TestTranslatorEx
{
  /**
   * Length of the array from encodeParameters(true): the 15 shared fields plus the credentials
   * entry, instanceSelectFlag and additionalResourceId.
   */
  private static final int NUM_AGENT_PARAMETERS = 17;
  /**
   * decodeParameters reads chartId only when the array is longer than this, so 33-entry arrays
   * without a chart id still decode.
   */
  private static final int NUM_PARAMETERS_817 = 33;
  /**
   * Length of the array from encodeParameters(false); chartId is the last of these entries.
   */
  private static final int NUM_PARAMETERS = 34;

  public static final int INST_SELECT_ONE = 1;
  public static final int INST_SELECT_MULTIPLE = 2;
  public static final int INST_SELECT_STATIC_DYNAMIC = 3;
  public static final int INST_SELECT_DYNAMIC = 0;
  public static final String DYNAMIC_INSTANCE = "-1";
  /**
   * The comparison codes must stay contiguous in this order: getOperatorItems walks 0..5 for
   * numbers and 6..9 for strings, and getOperatorForAgent and getOperatorFromInput map each code
   * to its symbol.
   */
  public static final int COMP_EQ = 0;
  public static final int COMP_NE = 1;
  public static final int COMP_GT = 2;
  public static final int COMP_GE = 3;
  public static final int COMP_LT = 4;
  public static final int COMP_LE = 5;
  public static final int COMP_LIKE = 6;
  public static final int COMP_CONTAINS = 7;
  public static final int COMP_STARTSWITH = 8;
  public static final int COMP_ENDSWITH = 9;
  /**
   * Selects how stringToObject parses threshold text; any other value keeps the text as a String.
   */
  public static final int DT_INTEGER = 0;
  public static final int DT_STRING = 1;
  public static final int DT_FLOAT = 2;
  public static final int EVENT_TYPE_BASIC = 0;
  public static final int EVENT_TYPE_ADVANCED = 1;
  /**
   * getNumOccurrences compares the occurrences flag against PARAM_NOT_USED; the flag fields hold
   * these values as Integers.
   */
  public static final int PARAM_NOT_USED = 0;
  public static final int PARAM_EDITABLE = 1;
  public static final int PARAM_READ_ONLY = 2;
  private static final String VALUE_EMPTY = "";
  public static final String VALUE_UNDEFINED = "null";
  public static final String ORACLE_NODE = "ORACLE_NODE";
  public String targetType;
  public String cartridgeId;
  public String eventId;
  public Integer eventType;
  public Integer classId;
  public Integer resourceId;
  /**
   * Starts as the literal text "null", and setChartId turns a null argument into the same text, so
   * getChartId never returns a Java null.
   */
  public String chartId = "null";
  public String additionalResourceId;
  public Integer dataType;
  public Integer operator;
  public Integer frequency;
  public Double alertMinimum;
  public Double alertMaximum;
  /**
   * Holds an Integer, String or Double, depending on dataType when the threshold was set, or null
   * when no threshold was given.
   */
  public Object alertThreshold;
  public Double warningMinimum;
  public Double warningMaximum;
  public Object warningThreshold;
  public Integer numOccurrences;
  public Integer instanceSelectFlag;
  public String messageFacility;
  public String instanceMessageId;
  public String warningMessageId;
  public String alertMessageId;
  public String numOccurrencesMessageId;
  /**
   * Only element 0 is ever written or read here; setInstance replaces it rather than appending.
   */
  public String[] instances;
  public Integer warningParamUsed;
  public Integer alertParamUsed;
  /**
   * When this is PARAM_NOT_USED, the agent form reports one occurrence no matter what
   * numOccurrences holds.
   */
  public Integer occurParamUsed;
  public Integer instanceParamUsed;
  public Integer operatorParamUsed;
  public String instParamHelpId;
  public String warnParamHelpId;
  public String alertParamHelpId;
  public String occurParamHelpId;
  public boolean alertMessageCommon = false;

  public boolean warningMessageCommon = false;

  public boolean numOccurrencesMessageCommon = false;
  /**
   * Maps a source event id to the agent event name used by older agents;
   * pre9iAgentEventNameRTable_ holds the same pairs reversed so notifications can be mapped back.
   */
  private static Hashtable pre9iAgentEventNameTable_ = null;

  private static Hashtable pre9iAgentEventNameRTable_ = null;

  /**
   * Event ids that need an agent of at least the stored version; the stored string becomes the
   * message of AgentNotCompatibleException.
   */
  private static Hashtable pre9iEventValidnTable_ = null;

  /**
   * Same role as pre9iEventValidnTable_, but for ids that need at least version 9.2.
   */
  private static Hashtable pre92EventValidnTable_ = null;

  /**
   * The constructor and adaptTestParametersForPre9i spell these names out as literals, so changing
   * a constant here does not change those places.
   */
  private static final String BUF_CACHE_TEST_NAME = "/oracle/rdbms/perf/bufcache";

  private static final String MEM_SORT_TEST_NAME = "/oracle/rdbms/perf/memsort";

  private static final String NETIO_TEST_NAME = "/oracle/rdbms/perf/netio";
  /**
   * Agent event name used when no older-agent mapping applies; a registration under this name gets
   * the unmodified agent parameters.
   */
  public static final String DGMETRIC_TEST_NAME = "/oracle/generic/metric/dgmetric";
  public static final String COMPATIBLE_AGENT_VERSION = "9.0";

  public static final String COMPATIBLE_AGENT_VERSION_92 = "9.2";

  /**
   * The static tables are shared by every instance; each one is built only when still null, so the
   * first construction fills them and later constructions reuse them.
   */
  public EMMetricTest()
  {
    Enumeration iter;
    if (pre9iAgentEventNameTable_ == null)
    {
      pre9iAgentEventNameTable_ = new Hashtable(3);

      pre9iAgentEventNameTable_.put("DBA_C08R01", "/oracle/rdbms/perf/bufcache");

      pre9iAgentEventNameTable_.put("DBA_C08R08", "/oracle/rdbms/perf/memsort");

      pre9iAgentEventNameTable_.put("DBA_C09R10", "/oracle/rdbms/perf/netio");

      // The reverse table is filled from the forward one, so the two stay exact inverses;
      // duplicate values in the forward table would leave only one reverse entry.
      pre9iAgentEventNameRTable_ = new Hashtable(pre9iAgentEventNameTable_.size());

      iter = pre9iAgentEventNameTable_.keys();
      while (iter.hasMoreElements()) {
        Object key = iter.nextElement();
        pre9iAgentEventNameRTable_.put(pre9iAgentEventNameTable_
          .get(key), key);
      }
    }
    // Each id here maps to "9.2", which getV1TestParameters puts in the exception it throws for
    // agents older than 9.2.
    if (pre92EventValidnTable_ == null) {
      pre92EventValidnTable_ = new Hashtable(3);

      pre92EventValidnTable_.put("DBA_C124R00", "9.2");

      pre92EventValidnTable_.put("DBA_C151R00", "9.2");

      pre92EventValidnTable_.put("DBA_C151R01", "9.2");
    }
    // Each id here maps to "9.0"; any id missing from this table passes the pre-9.0 check.
    if (pre9iEventValidnTable_ == null) {
      pre9iEventValidnTable_ = new Hashtable(128);

      pre9iEventValidnTable_.put("SOL_C03R05", "9.0");

      pre9iEventValidnTable_.put("SOL_C08R03", "9.0");

      pre9iEventValidnTable_.put("SOL_C09R04", "9.0");

      pre9iEventValidnTable_.put("HPUX_C03R00", "9.0");

      pre9iEventValidnTable_.put("HPUX_C03R01", "9.0");

      pre9iEventValidnTable_.put("HPUX_C03R04", "9.0");

      pre9iEventValidnTable_.put("HPUX_C03R05", "9.0");

      pre9iEventValidnTable_.put("HPUX_C03R08", "9.0");

      pre9iEventValidnTable_.put("HPUX_C03R09", "9.0");

      pre9iEventValidnTable_.put("HPUX_C04R00", "9.0");

      pre9iEventValidnTable_.put("HPUX_C07R03", "9.0");

      pre9iEventValidnTable_.put("HPUX_C07R05", "9.0");

      pre9iEventValidnTable_.put("HPUX_C07R06", "9.0");

      pre9iEventValidnTable_.put("HPUX_C07R07", "9.0");

      pre9iEventValidnTable_.put("HPUX_C09R00", "9.0");

      pre9iEventValidnTable_.put("HPUX_C09R04", "9.0");

      pre9iEventValidnTable_.put("HPUX_C09R05", "9.0");

      pre9iEventValidnTable_.put("HPUX_C09R08", "9.0");

      pre9iEventValidnTable_.put("HPUX_C10R03", "9.0");

      pre9iEventValidnTable_.put("HPUX_C10R04", "9.0");

      pre9iEventValidnTable_.put("HPUX_C10R05", "9.0");

      pre9iEventValidnTable_.put("HPUX_C10R06", "9.0");

      pre9iEventValidnTable_.put("HPUX_C10R07", "9.0");

      pre9iEventValidnTable_.put("HPUX_C10R08", "9.0");

      pre9iEventValidnTable_.put("HPUX_C10R09", "9.0");

      pre9iEventValidnTable_.put("HPUX_C10R10", "9.0");

      pre9iEventValidnTable_.put("NT_OS_C02R27", "9.0");

      pre9iEventValidnTable_.put("NT_OS_C12R03", "9.0");

      pre9iEventValidnTable_.put("DBA_C00R00", "9.0");

      pre9iEventValidnTable_.put("DBA_C00R01", "9.0");

      pre9iEventValidnTable_.put("DBA_C00R02", "9.0");

      pre9iEventValidnTable_.put("DBA_C00R06", "9.0");

      pre9iEventValidnTable_.put("DBA_C02R00", "9.0");

      pre9iEventValidnTable_.put("DBA_C04R01", "9.0");

      pre9iEventValidnTable_.put("DBA_C04R02", "9.0");

      pre9iEventValidnTable_.put("DBA_C04R03", "9.0");

      pre9iEventValidnTable_.put("DBA_C06R06", "9.0");

      pre9iEventValidnTable_.put("DBA_C06R07", "9.0");

      pre9iEventValidnTable_.put("DBA_C08R02", "9.0");

      pre9iEventValidnTable_.put("DBA_C08R03", "9.0");

      pre9iEventValidnTable_.put("DBA_C08R07", "9.0");

      pre9iEventValidnTable_.put("DBA_C08R09", "9.0");

      pre9iEventValidnTable_.put("DBA_C08R11", "9.0");

      pre9iEventValidnTable_.put("DBA_C08R14", "9.0");

      pre9iEventValidnTable_.put("DBA_C08R15", "9.0");

      pre9iEventValidnTable_.put("DBA_C08R16", "9.0");

      pre9iEventValidnTable_.put("DBA_C08R17", "9.0");

      pre9iEventValidnTable_.put("DBA_C09R00", "9.0");

      pre9iEventValidnTable_.put("DBA_C09R01", "9.0");

      pre9iEventValidnTable_.put("DBA_C09R02", "9.0");

      pre9iEventValidnTable_.put("DBA_C09R17", "9.0");

      pre9iEventValidnTable_.put("DBA_C09R18", "9.0");

      pre9iEventValidnTable_.put("DBA_C09R19", "9.0");

      pre9iEventValidnTable_.put("DBA_C09R28", "9.0");

      pre9iEventValidnTable_.put("DBA_C09R29", "9.0");

      pre9iEventValidnTable_.put("DBA_C09R31", "9.0");

      pre9iEventValidnTable_.put("DBA_C09R33", "9.0");

      pre9iEventValidnTable_.put("DBA_C13R05", "9.0");

      pre9iEventValidnTable_.put("DBA_C17R00", "9.0");

      pre9iEventValidnTable_.put("DBA_C66R00", "9.0");

      pre9iEventValidnTable_.put("DBA_C82R03", "9.0");

      pre9iEventValidnTable_.put("DBA_C82R04", "9.0");

      pre9iEventValidnTable_.put("DBA_C82R11", "9.0");

      pre9iEventValidnTable_.put("DBA_C82R12", "9.0");

      pre9iEventValidnTable_.put("DBA_C82R13", "9.0");

      pre9iEventValidnTable_.put("DBA_C82R14", "9.0");

      pre9iEventValidnTable_.put("DBA_C82R21", "9.0");

      pre9iEventValidnTable_.put("DBA_C82R22", "9.0");

      pre9iEventValidnTable_.put("DBA_C82R23", "9.0");

      pre9iEventValidnTable_.put("DBA_C82R29", "9.0");

      pre9iEventValidnTable_.put("DBA_C83R03", "9.0");

      pre9iEventValidnTable_.put("DBA_C83R04", "9.0");

      pre9iEventValidnTable_.put("DBA_C83R11", "9.0");

      pre9iEventValidnTable_.put("DBA_C83R12", "9.0");

      pre9iEventValidnTable_.put("DBA_C83R13", "9.0");

      pre9iEventValidnTable_.put("DBA_C83R14", "9.0");

      pre9iEventValidnTable_.put("DBA_C83R21", "9.0");

      pre9iEventValidnTable_.put("DBA_C83R22", "9.0");

      pre9iEventValidnTable_.put("DBA_C83R23", "9.0");

      pre9iEventValidnTable_.put("DBA_C83R29", "9.0");

      pre9iEventValidnTable_.put("DBA_C90R00", "9.0");

      pre9iEventValidnTable_.put("DBA_C91R01", "9.0");

      pre9iEventValidnTable_.put("DBA_C91R02", "9.0");

      pre9iEventValidnTable_.put("DBA_C91R03", "9.0");

      pre9iEventValidnTable_.put("DBA_C91R04", "9.0");

      pre9iEventValidnTable_.put("DBA_C91R06", "9.0");

      pre9iEventValidnTable_.put("DBA_C91R07", "9.0");

      pre9iEventValidnTable_.put("DBA_C91R08", "9.0");

      pre9iEventValidnTable_.put("DBA_C95R00", "9.0");

      pre9iEventValidnTable_.put("LNX_C01R00", "9.0");

      pre9iEventValidnTable_.put("LNX_C01R01", "9.0");

      pre9iEventValidnTable_.put("LNX_C01R02", "9.0");

      pre9iEventValidnTable_.put("LNX_C02R00", "9.0");

      pre9iEventValidnTable_.put("LNX_C02R02", "9.0");

      pre9iEventValidnTable_.put("LNX_C02R03", "9.0");

      pre9iEventValidnTable_.put("LNX_C02R04", "9.0");

      pre9iEventValidnTable_.put("LNX_C02R05", "9.0");

      pre9iEventValidnTable_.put("LNX_C02R06", "9.0");

      pre9iEventValidnTable_.put("LNX_C03R00", "9.0");

      pre9iEventValidnTable_.put("LNX_C03R01", "9.0");

      pre9iEventValidnTable_.put("LNX_C04R00", "9.0");

      pre9iEventValidnTable_.put("LNX_C04R01", "9.0");

      pre9iEventValidnTable_.put("LNX_C04R02", "9.0");

      pre9iEventValidnTable_.put("LNX_C04R03", "9.0");

      pre9iEventValidnTable_.put("LNX_C05R01", "9.0");

      pre9iEventValidnTable_.put("LNX_C05R02", "9.0");

      pre9iEventValidnTable_.put("LNX_C05R03", "9.0");

      pre9iEventValidnTable_.put("LNX_C06R00", "9.0");

      pre9iEventValidnTable_.put("LNX_C06R01", "9.0");

      pre9iEventValidnTable_.put("LNX_C06R02", "9.0");

      pre9iEventValidnTable_.put("LNX_C06R03", "9.0");

      pre9iEventValidnTable_.put("LNX_C06R04", "9.0");

      pre9iEventValidnTable_.put("LNX_C07R05", "9.0");

      pre9iEventValidnTable_.put("LNX_C07R06", "9.0");

      pre9iEventValidnTable_.put("LNX_C07R08", "9.0");

      pre9iEventValidnTable_.put("LNX_C07R09", "9.0");

      pre9iEventValidnTable_.put("LNX_C07R10", "9.0");
    }

    // Asks the base task to supply the CREDENTIALS system parameter, which getCredentials later
    // reads and deserializes.
    super.requestSystemParameter("CREDENTIALS");
  }

  public Object validate()
  {
    return null;
  }

  public String getInternalName()
  {
    return getEventId();
  }

  public void setEventType(String value)
  {
    this.eventType = new Integer(value);
  }

  public Integer getEventType()
  {
    return this.eventType;
  }

  /**
   * A null value is ignored and keeps the previous instance. With removeAllQuotes, one pair of
   * quotes that wraps the whole value is removed: "\"disk1\"" becomes disk1, but a value quoted on
   * one end only is stored as given.
   */
  public void setInstance(String value, boolean removeAllQuotes)
  {
    if (value == null) return;
    if (this.instances == null) this.instances = new String[1];
    if ((removeAllQuotes) && 
      (value.startsWith("\"")) && (value.endsWith("\"")))
    {
      value = value.substring(1, value.length() - 1);
    }
    this.instances[0] = value;
  }

  /**
   * Throws NullPointerException if no instance was ever set, since the array is created only by
   * setInstance.
   */
  public String getInstance()
  {
    return this.instances[0];
  }

  public String[] getInstances() {
    return this.instances;
  }

  /**
   * Null, "null" and blank input all clear the threshold. Other text is parsed by stringToObject
   * with the current dataType, so with DT_INTEGER the text "abc" raises NumberFormatException.
   */
  public void setWarningThreshold(String value)
  {
    if ((value == null) || (value.trim().compareTo("null") == 0) || 
      (value.trim().compareTo("") == 0))
    {
      this.warningThreshold = null;
      return;
    }
    this.warningThreshold = stringToObject(this.dataType, value);
  }

  /**
   * An unset threshold is returned as an empty string, whereas the minimum and maximum getters
   * return the text "null".
   */
  public String getWarningThreshold() {
    if (this.warningThreshold == null) return "";
    return this.warningThreshold.toString();
  }

  public Integer getWarningParameterUsed() {
    return this.warningParamUsed; }

  public void setWarningParameterUsed(String value) {
    this.warningParamUsed = new Integer(value); }

  /**
   * Returns the text "null" for an unset value so that setWarningMinimum can read it back as
   * unset.
   */
  public String getWarningMinimum() {
    if (this.warningMinimum == null) return "null";
    return this.warningMinimum.toString();
  }

  /**
   * Only null or "null" (after trimming) mean unset; any other text goes to the Double
   * constructor, which rejects non-numeric or empty input.
   */
  public void setWarningMinimum(String value) {
    if ((value == null) || (value.trim().compareTo("null") == 0)) this.warningMinimum = null; else
      this.warningMinimum = new Double(value);
  }

  public String getWarningMaximum() {
    if (this.warningMaximum == null) return "null";
    return this.warningMaximum.toString();
  }

  public void setWarningMaximum(String value) {
    if ((value == null) || (value.trim().compareTo("null") == 0)) this.warningMaximum = null; else
      this.warningMaximum = new Double(value);
  }

  public void setAlertThreshold(String value)
  {
    if ((value == null) || (value.trim().compareTo("null") == 0) || 
      (value.trim().compareTo("") == 0))
    {
      this.alertThreshold = null;
      return;
    }
    this.alertThreshold = stringToObject(this.dataType, value);
  }

  public String getAlertThreshold() {
    if (this.alertThreshold == null) return "";
    return this.alertThreshold.toString();
  }

  public Integer getAlertParameterUsed() {
    return this.alertParamUsed; }

  public void setAlertParameterUsed(String value) {
    this.alertParamUsed = new Integer(value); }

  public String getAlertMinimum() {
    if (this.alertMinimum == null) return "null";
    return this.alertMinimum.toString();
  }

  public void setAlertMinimum(String value) {
    if ((value == null) || (value.trim().compareTo("null") == 0)) this.alertMinimum = null; else
      this.alertMinimum = new Double(value);
  }

  public String getAlertMaximum() {
    if (this.alertMaximum == null) return "null";
    return this.alertMaximum.toString();
  }

  public void setAlertMaximum(String value) {
    if ((value == null) || (value.trim().compareTo("null") == 0)) this.alertMaximum = null; else
      this.alertMaximum = new Double(value);
  }

  /**
   * Null, "null" or blank input defaults the count to 1 rather than leaving it unset.
   */
  public void setNumOccurrences(String value) {
    if ((value == null) || (value.trim().compareTo("null") == 0) || 
      (value.trim().compareTo("") == 0))
    {
      this.numOccurrences = new Integer(1);
      return;
    }
    this.numOccurrences = new Integer(value);
  }

  /**
   * Reads the occurrences flag first on both paths, so that flag must be set even when forAgent is
   * false. For example, with the flag at 0 and forAgent true, the result is "1" even if
   * numOccurrences is 3.
   */
  public String getNumOccurrences(boolean forAgent) {
    if ((getOccurrencesParameterUsed().intValue() == PARAM_NOT_USED) && 
      (forAgent))
    {
      return "1";
    }
    return this.numOccurrences.toString();
  }

  public void setEventId(String value) {
    this.eventId = value.trim(); }

  public String getEventId() {
    return this.eventId; }

  public void setFrequency(String value) {
    this.frequency = new Integer(value); }

  public String getFrequency() {
    return this.frequency.toString(); }

  public String getDataType() {
    return this.dataType.toString(); }

  public void setInstanceSelectFlag(String value) {
    this.instanceSelectFlag = new Integer(value); }

  public String getInstanceSelectFlag() {
    return this.instanceSelectFlag.toString();
  }

  public void setDataType(String value) {
    this.dataType = new Integer(value); }

  public String getTargetType() {
    return this.targetType; }

  public void setTargetType(String targetType) {
    this.targetType = targetType; }

  public String getCartridgeId() {
    return this.cartridgeId; }

  public void setCartridgeId(String cartridgeId) {
    this.cartridgeId = cartridgeId; }

  public void setClassId(String value) {
    this.classId = new Integer(value); }

  public String getClassId() {
    return this.classId.toString(); }

  public void setResourceId(String value) {
    this.resourceId = new Integer(value); }

  public String getResourceId() {
    return this.resourceId.toString();
  }

  /**
   * Stores the text "null" for a null argument, which keeps encodeParameters from replacing the
   * chart id with "0".
   */
  public void setChartId(String chartId) {
    if (chartId == null) this.chartId = "null"; else
      this.chartId = chartId;
  }

  public String getChartId() {
    return this.chartId; }

  public void setAdditionalResourceId(String additionalResourceId) {
    if (additionalResourceId == null) this.additionalResourceId = "null"; else
      this.additionalResourceId = additionalResourceId;
  }

  public String getAdditionalResourceId() {
    return this.additionalResourceId; }

  public void setOperator(String value) {
    this.operator = new Integer(value); }

  /**
   * The stored form is the numeric code as text (for example "2"); the agent form is the operator
   * symbol (for example ">").
   */
  public String getOperator(boolean forAgent) {
    if (!forAgent) return this.operator.toString();
    return getOperatorForAgent();
  }

  public void setMessageFacility(String messageFacility) {
    this.messageFacility = messageFacility; }

  public String getMessageFacility() {
    return this.messageFacility; }

  public void setInstanceParameterUsed(String value) {
    this.instanceParamUsed = new Integer(value); }

  public Integer getInstanceParameterUsed() {
    return this.instanceParamUsed; }

  public void setInstanceParameterMsgId(String instanceMessageId) {
    this.instanceMessageId = instanceMessageId; }

  public String getInstanceParameterMsgId() {
    return this.instanceMessageId; }

  public void setInstanceParameterHelpId(String instParamHelpId) {
    this.instParamHelpId = instParamHelpId; }

  public String getInstanceParameterHelpId() {
    return this.instParamHelpId; }

  public void setWarningParameterMsgId(String warningMessageId) {
    this.warningMessageId = warningMessageId; }

  public String getWarningParameterMsgId() {
    return this.warningMessageId; }

  public void setWarningParameterHelpId(String warnParamHelpId) {
    this.warnParamHelpId = warnParamHelpId; }

  public String getWarningParameterHelpId() {
    return this.warnParamHelpId; }

  public void setAlertParameterMsgId(String alertMessageId) {
    this.alertMessageId = alertMessageId; }

  public String getAlertParameterMsgId() {
    return this.alertMessageId; }

  public void setAlertParameterHelpId(String alertParamHelpId) {
    this.alertParamHelpId = alertParamHelpId; }

  public String getAlertParameterHelpId() {
    return this.alertParamHelpId; }

  public void setOccurrencesParameterUsed(String value) {
    this.occurParamUsed = new Integer(value); }

  public Integer getOccurrencesParameterUsed() {
    return this.occurParamUsed; }

  public void setOccurrencesParameterMsgId(String numOccurrencesMessageId) {
    this.numOccurrencesMessageId = numOccurrencesMessageId; }

  public String getOccurrencesParameterMsgId() {
    return this.numOccurrencesMessageId; }

  public void setOccurrencesParameterHelpId(String occurParamHelpId) {
    this.occurParamHelpId = occurParamHelpId; }

  public String getOccurrencesParameterHelpId() {
    return this.occurParamHelpId; }

  public void setOperatorParameterUsed(String value) {
    this.operatorParamUsed = new Integer(value); }

  public Integer getOperatorParameterUsed() {
    return this.operatorParamUsed; }

  /**
   * Always writes the full 34-entry form, so readExternal can rebuild every field, including the
   * UI message and help ids.
   */
  public void writeExternal(ObjectOutput out) throws IOException {
    String[] parms = encodeParameters(false);
    out.writeObject(parms);
  }

  void traceParameters(String[] parms) {
    VxxtTRACE.out(new StringBuffer().append("EMMetricTest.traceParameters: parmCnt#= ").append(parms.length).toString());
    for (int i = 0; i < parms.length; i++)
      VxxtTRACE.out(new StringBuffer().append("EMMetricTest.traceParameters: parm[").append(i).append("]=").append(parms[i]).toString());
  }

  /**
   * The array is decoded without stripping quotes from the instance, matching the unadapted form
   * written by writeExternal.
   */
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    Object obj = null;
    String[] parms = null;

    parms = (String[])in.readObject();
    decodeParameters(parms, false);
  }

  /**
   * Returns null when the system parameter is absent or cannot be deserialized. Both failure kinds
   * are only traced, so callers must handle a null result themselves.
   */
  protected String[] getCredentials() {
    try {
      byte[] sysparam = super.getSystemParameter("CREDENTIALS");
      if (sysparam == null) return null;
      ByteArrayInputStream bais = new ByteArrayInputStream(sysparam);
      ObjectInputStream ois = new ObjectInputStream(bais);
      return (String[])ois.readObject();
    }
    catch (IOException e) {
      VxxtTRACE.out(new StringBuffer().append("EMMetricTest.getCredentials: IOException = ").append(e.toString()).toString()); } catch (ClassNotFoundException e) {
      VxxtTRACE.out(new StringBuffer().append("EMMetricTest.getCredentials: ClassNotFoundException = ").append(e.toString()).toString());
    }
    return null;
  }

  /**
   * Versions are compared numerically, one dotted part at a time.
   */
  private boolean isPre92(String agentVersion)
  {
    return compareVersion(agentVersion, "9.2") < 0;
  }

  private boolean isPre9i(String agentVersion)
  {
    return compareVersion(agentVersion, "9.0") < 0;
  }

  /**
   * Compares version parts one by one only as far as base has parts. For example, "8.1.7" against
   * "9.2" gives -1 at 8<9; "9.2.0" against "9.2" gives 0; "10.1" against "9.2" gives 1; "9"
   * against "9.0" gives -1, because the version runs out of parts first.
   */
  private static int compareVersion(String version, String base)
  {
    StringTokenizer v = new StringTokenizer(version, ".");
    StringTokenizer b = new StringTokenizer(base, ".");
    while (b.hasMoreTokens()) {
      int bn = Integer.parseInt(b.nextToken());
      if (!v.hasMoreTokens()) return -1;
      String t = v.nextToken();
      int len = 0;
      while ((len < t.length()) && (Character.isDigit(t.charAt(len)))) len++;
      // When a version part does not start with a digit, the result is the plain lexical
      // comparison of the two whole strings.
      if (len == 0) return version.compareTo(base);
      int vn = Integer.parseInt(t.substring(0, len));
      if (vn != bn) return vn < bn ? -1 : 1;
    }
    return 0;
  }

  /**
   * Builds the short parameter list that older agents expect for the three mapped event names, and
   * returns null for any other name. Only the memsort form adds a leading user/password entry
   * taken from the stored credentials.
   */
  String[] adaptTestParametersForPre9i(String agentEventName, String[] parms)
  {
    String[] retVal = null;
    if (agentEventName.equalsIgnoreCase("/oracle/rdbms/perf/bufcache"))
    {
      retVal = new String[3];
      retVal[0] = getNumOccurrences(true);
      retVal[1] = getAlertThreshold();
      retVal[2] = getWarningThreshold();
    }
    else if (agentEventName.equalsIgnoreCase("/oracle/rdbms/perf/memsort"))
    {
      retVal = new String[4];
      String[] creds = getCredentials();
      // Uses the first two credential entries joined with "/", so the credentials must hold at
      // least a user and a password here.
      retVal[0] = new StringBuffer().append(creds[0]).append("/").append(creds[1]).toString();
      retVal[1] = getNumOccurrences(true);
      retVal[2] = getAlertThreshold();
      retVal[3] = getWarningThreshold();
    }
    else if (agentEventName.equalsIgnoreCase("/oracle/rdbms/perf/netio"))
    {
      retVal = new String[3];
      retVal[0] = getNumOccurrences(true);
      retVal[1] = getAlertThreshold();
      retVal[2] = getWarningThreshold();
    }
    return retVal;
  }

  /**
   * Starts from the 17-entry agent form. regnCode[0] carries the agent event name in both
   * directions: null means it still has to be chosen, and the chosen name is written back for the
   * caller.
   */
  public String[] getV1TestParameters(String agentVersion, String[] regnCode)
    throws AgentNotCompatibleException
  {
    String[] v1TestParms = getV1TestParameters();
    String agentEventName = regnCode[0];
    // The branch for a first registration: it may refuse an incompatible agent, then picks the
    // agent event name.
    if (agentEventName == null)
    {
      agentEventName = regnCode[0];
      // The 9.2 check runs first, so an id listed in both tables reports "9.2" for any agent older
      // than 9.2.
      if ((isPre92(agentVersion)) && (pre92EventValidnTable_.get(getEventId()) != null))
      {
        throw new AgentNotCompatibleException((String)pre92EventValidnTable_.get(getEventId()));
      }

      if ((isPre9i(agentVersion)) && (pre9iEventValidnTable_.get(getEventId()) != null))
      {
        throw new AgentNotCompatibleException((String)pre9iEventValidnTable_.get(getEventId()));
      }

      // The assignment inside the condition also resets agentEventName to null when the id has no
      // mapping. For example, agent "8.1.7" with "DBA_C08R08" becomes the memsort name and a
      // 4-entry list.
      if ((isPre9i(agentVersion)) && ((agentEventName = (String)pre9iAgentEventNameTable_.get(getEventId())) != null))
      {
        VxxtTRACE.out(new StringBuffer().append("EMMetricTest.getV1TestParameters: Regn eventId = ").append(getEventId()).append(" agentEventName = ").append(agentEventName).toString());
        v1TestParms = adaptTestParametersForPre9i(agentEventName, v1TestParms);
      }

      // Unmapped tests, and every test on agents from 9.0 up, fall back to the generic metric
      // name.
      if (agentEventName == null) agentEventName = "/oracle/generic/metric/dgmetric";
      regnCode[0] = agentEventName;
    }
    else if (!regnCode[0].equalsIgnoreCase("/oracle/generic/metric/dgmetric"))
    {
      // The branch for an existing registration under an older name: the parameters are reshaped
      // again, so the stored name must be one of the three that adaptTestParametersForPre9i
      // recognises.
      VxxtTRACE.out(new StringBuffer().append("EMMetricTest.getV1TestParameters: Modify eventId = ").append(getEventId()).append(" agentEventName = ").append(regnCode[0]).toString());
      v1TestParms = adaptTestParametersForPre9i(agentEventName, v1TestParms);
    }
    return v1TestParms;
  }

  public String[] getV1TestParameters()
  {
    return encodeParameters(true);
  }

  /**
   * Prepends the original event id and the reporting agent's name to the notified values, so an
   * array of n values becomes n+2 entries.
   */
  String[] adaptTestNotificationForPre9i(String eventType, String agentName, int eventSeverity, String[] notifiedParms)
  {
    String[] retParms = new String[notifiedParms.length + 2];
    retParms[0] = eventType;
    retParms[1] = agentName;
    System.arraycopy(notifiedParms, 0, retParms, 2, notifiedParms.length);
    return retParms;
  }

  /**
   * Notifications for the generic metric name pass through unchanged. For the older names, the
   * reverse table recovers the source event id; a name missing from that table puts null in entry
   * 0.
   */
  public String[] adaptTestNotification(String agentName, String registeredAgentName, int eventSeverity, String[] notifiedParms)
  {
    if (!registeredAgentName.equalsIgnoreCase("/oracle/generic/metric/dgmetric"))
    {
      String eventType = (String)pre9iAgentEventNameRTable_.get(registeredAgentName);
      VxxtTRACE.out(new StringBuffer().append("EMMetricTest.adaptTestNotification: eventId = ").append(eventType).append(" agentEventName = ").append(registeredAgentName).toString());
      notifiedParms = adaptTestNotificationForPre9i(eventType, agentName, eventSeverity, notifiedParms);
    }
    return notifiedParms;
  }

  /**
   * The agent form omits frequency, the minimum and maximum bounds, the message and help ids, the
   * parameter flags other than alert and warning, and chartId. It adds encoded credentials right
   * after the event id, and the operator and occurrences in their agent spelling.
   */
  public String[] encodeParameters(boolean adaptForAgent)
  {
    int index = 0;
    int maxIndex = NUM_PARAMETERS;
    if (adaptForAgent) maxIndex = NUM_AGENT_PARAMETERS;
    String[] parms = new String[maxIndex];

    parms[(index++)] = getEventId();
    // The credentials entry shifts every later agent field by one compared with the full form, so
    // the two layouts do not share indices after position 0.
    if (adaptForAgent)
      parms[(index++)] = encCredentials(getCredentials());
    parms[(index++)] = getEventType().toString();
    parms[(index++)] = getDataType();
    parms[(index++)] = getTargetType();
    parms[(index++)] = getCartridgeId();
    parms[(index++)] = getClassId();
    parms[(index++)] = getResourceId();
    parms[(index++)] = getInstance();
    parms[(index++)] = getOperator(adaptForAgent);
    parms[(index++)] = getNumOccurrences(adaptForAgent);
    parms[(index++)] = getAlertParameterUsed().toString();
    parms[(index++)] = getAlertThreshold();
    parms[(index++)] = getWarningParameterUsed().toString();
    parms[(index++)] = getWarningThreshold();

    // Entries written only for the full form; their order must match the order of the setter calls
    // in decodeParameters.
    if (!adaptForAgent)
    {
      parms[(index++)] = getFrequency();
      parms[(index++)] = getAlertMinimum();
      parms[(index++)] = getAlertMaximum();
      parms[(index++)] = getWarningMinimum();
      parms[(index++)] = getWarningMaximum();
    }

    parms[(index++)] = getInstanceSelectFlag();

    if (!adaptForAgent)
    {
      parms[(index++)] = getMessageFacility();
      parms[(index++)] = getInstanceParameterUsed().toString();
      parms[(index++)] = getInstanceParameterMsgId();
      parms[(index++)] = getInstanceParameterHelpId();
      parms[(index++)] = getWarningParameterMsgId();
      parms[(index++)] = getWarningParameterHelpId();
      parms[(index++)] = getAlertParameterMsgId();
      parms[(index++)] = getAlertParameterHelpId();
      parms[(index++)] = getOccurrencesParameterUsed().toString();
      parms[(index++)] = getOccurrencesParameterMsgId();
      parms[(index++)] = getOccurrencesParameterHelpId();
      parms[(index++)] = getOperatorParameterUsed().toString();
    }
    parms[(index++)] = getAdditionalResourceId();

    if (!adaptForAgent)
    {
      parms[(index++)] = getChartId().toString();
    }

    // Any getter that returned null is stored as "0", so a null message id comes back from
    // decodeParameters as the text "0".
    for (int i = 0; i < parms.length; i++)
      if (parms[i] == null) { parms[i] = "0"; }

    return parms;
  }

  /**
   * Always reads the full layout in the order encodeParameters(false) writes it; adaptedForAgent
   * only switches on quote stripping for the instance. At least 33 entries are needed, or the
   * array access fails.
   */
  public void decodeParameters(String[] parms, boolean adaptedForAgent)
  {
    int index = 0;

    setEventId(parms[(index++)]);
    setEventType(parms[(index++)]);
    // dataType is decoded before both thresholds because their setters parse values by the current
    // dataType.
    setDataType(parms[(index++)]);
    setTargetType(parms[(index++)]);
    setCartridgeId(parms[(index++)]);
    setClassId(parms[(index++)]);
    setResourceId(parms[(index++)]);
    // When adaptedForAgent is true, a fully quoted instance loses its outer quotes.
    setInstance(parms[(index++)], adaptedForAgent);
    setOperator(parms[(index++)]);

    setNumOccurrences(parms[(index++)]);
    setAlertParameterUsed(parms[(index++)]);
    setAlertThreshold(parms[(index++)]);
    setWarningParameterUsed(parms[(index++)]);
    setWarningThreshold(parms[(index++)]);
    setFrequency(parms[(index++)]);
    setAlertMinimum(parms[(index++)]);
    setAlertMaximum(parms[(index++)]);
    setWarningMinimum(parms[(index++)]);
    setWarningMaximum(parms[(index++)]);
    setInstanceSelectFlag(parms[(index++)]);
    setMessageFacility(parms[(index++)]);
    setInstanceParameterUsed(parms[(index++)]);
    setInstanceParameterMsgId(parms[(index++)]);
    setInstanceParameterHelpId(parms[(index++)]);
    setWarningParameterMsgId(parms[(index++)]);
    setWarningParameterHelpId(parms[(index++)]);
    setAlertParameterMsgId(parms[(index++)]);
    setAlertParameterHelpId(parms[(index++)]);
    setOccurrencesParameterUsed(parms[(index++)]);
    setOccurrencesParameterMsgId(parms[(index++)]);
    setOccurrencesParameterHelpId(parms[(index++)]);
    setOperatorParameterUsed(parms[(index++)]);
    setAdditionalResourceId(parms[(index++)]);
    // A 33-entry array leaves chartId at its current value.
    if (parms.length > NUM_PARAMETERS_817)
      setChartId(parms[(index++)]);
  }

  /**
   * A null or empty credentials array encodes as "{0}", so a missing CREDENTIALS parameter still
   * yields a well-formed entry.
   */
  private String encCredentials(String[] creds)
  {
    return buildParamFromList(creds);
  }

  // Encodes a list as "{count} {item1} {item2} ..."; an empty list becomes "{0}".
  private static String buildParamFromList(String[] list)
  {
    if ((list == null) || (list.length == 0))
      return new String("{0}");
    StringBuffer bufParm = new StringBuffer();
    // For example, ["u","p"] gives "{2} {u} {p} ", a braced count followed by each braced item,
    // with a trailing space.
    bufParm.append(new StringBuffer().append("{").append(list.length).append("} ").toString());
    for (int i = 0; i < list.length; i++)
      bufParm.append(new StringBuffer().append("{").append(list[i]).append("} ").toString());
    return new String(bufParm);
  }

  /**
   * Reverses buildParamFromList: "{0}" gives null, and "{2} {u} {p} " gives ["u","p"]. Items
   * containing brace characters would split into extra tokens and misalign the result.
   */
  private static String[] buildListFromParam(String param)
  {
    if (param.compareTo("{0}") == 0)
    {
      return null;
    }
    // With "{}" as the delimiters, the tokens alternate between the space separators and the
    // items, so the loop skips one token before each item it keeps.
    StringTokenizer str = new StringTokenizer(param, "{}");
    int numTokens = Integer.parseInt(str.nextToken());
    String[] retParamArray = new String[numTokens];
    int count = 0;
    while (str.hasMoreTokens())
    {
      str.nextToken();
      retParamArray[count] = str.nextToken();
      count++;
      // Stops once the declared count is reached, ignoring any further tokens.
      if (count == numTokens) break;
    }
    return retParamArray;
  }

  // The target type is the part of the id after the second underscore.
  public static final String getTargetTypeFromId(String eventId)
  {
    // For example, "x_y_node" gives "host" and "a_b_c_d" gives "c_d". An id with fewer than two
    // underscores, such as "SOL_C03R05", is returned unchanged, and null returns null.
    String targetType = eventId;
    if (eventId != null)
    {
      String eventIdTemp = eventId;
      boolean notFound = true;
      int partNo = 0;
      while (notFound)
      {
        int pos = eventIdTemp.indexOf("_");
        if (pos >= 0)
        {
          eventIdTemp = eventIdTemp.substring(pos + 1, eventIdTemp.length());
          if (partNo == 1)
          {
            notFound = false;
            targetType = eventIdTemp;
            // Two part names are renamed: node becomes host and database becomes rdbms; every
            // other part is returned as found.
            if (targetType.compareTo("node") == 0)
              targetType = new String("host");
            else if (targetType.compareTo("database") == 0)
              targetType = new String("rdbms");
          }
        }
        else
        {
          notFound = false;
        }
        partNo++;
      }
    }
    return targetType;
  }

  /**
   * For example, type 0 with "5" gives Integer 5 and type 2 with "5" gives Double 5.0; non-numeric
   * text for those types raises NumberFormatException. A null datatype fails when unboxed.
   */
  public static Object stringToObject(Integer datatype, String returnedValue)
  {
    Object returnVal = null;
    switch (datatype.intValue())
    {
    case DT_INTEGER:
      returnVal = new Integer(returnedValue);
      break;
    case DT_STRING:
      returnVal = returnedValue;
      break;
    case DT_FLOAT:
      returnVal = new Double(returnedValue);
      break;
    // Unknown type codes keep the text as it is, the same as DT_STRING.
    default:
      returnVal = returnedValue;
    }

    return returnVal;
  }

  /**
   * Inverse of getOperatorForAgent(int): it returns the numeric code as text. Unrecognised input
   * returns "0", the same result as "==".
   */
  protected String getOperatorFromInput(String input)
  {
    int op = 0;

    if (input.equals("=="))
    {
      op = COMP_EQ;
    }
    else
    {
      if (input.equals("!="))
      {
        op = COMP_NE;
      }
      else
      {
        if (input.equals(">"))
        {
          op = COMP_GT;
        }
        else
        {
          if (input.equals("<"))
          {
            op = COMP_LT;
          }
          else
          {
            if (input.equals(">="))
            {
              op = COMP_GE;
            }
            else
            {
              if (input.equals("<="))
              {
                op = COMP_LE;
              }
              else if (input.equals("like"))
              {
                op = COMP_LIKE;
              }
              else if (input.equals("contains"))
              {
                op = COMP_CONTAINS;
              }
              else
              {
                if (input.equals("starts with"))
                {
                  op = COMP_STARTSWITH;
                }
                else
                {
                  if (input.equals("ends with"))
                    op = COMP_ENDSWITH;
                }
              }
            }
          }
        }
      }
    }
    return Integer.toString(op);
  }

  /**
   * String data types get the four text operators (like, contains, starts with, ends with); every
   * other type gets the six comparison symbols in code order: ==, !=, >, >=, <, <=.
   */
  public String[] getOperatorItems()
  {
    int min;
    int max;
    if (this.dataType.intValue() == DT_STRING)
    {
      min = COMP_LIKE;
      max = COMP_ENDSWITH;
    }
    else
    {
      min = COMP_EQ;
      max = COMP_LE;
    }
    // The array size relies on the codes in the range being contiguous; for strings, 9-6+1 gives 4
    // entries.
    String[] items = new String[max - min + 1];
    int i = 0;
    for (int count = min; count <= max; count++)
    {
      items[i] = getOperatorForAgent(count);
      i++;
    }
    return items;
  }

  private String getOperatorForAgent()
  {
    return getOperatorForAgent(this.operator.intValue());
  }

  /**
   * Codes outside 0..9 give an empty string, so the agent form can carry an empty operator.
   */
  private String getOperatorForAgent(int logValue)
  {
    String op = "";

    switch (logValue)
    {
    case COMP_EQ:
      op = "==";
      break;
    case COMP_NE:
      op = "!=";
      break;
    case COMP_GT:
      op = ">";
      break;
    case COMP_GE:
      op = ">=";
      break;
    case COMP_LT:
      op = "<";
      break;
    case COMP_LE:
      op = "<=";
      break;
    case COMP_LIKE:
      op = "like";
      break;
    case COMP_CONTAINS:
      op = "contains";
      break;
    case COMP_STARTSWITH:
      op = "starts with";
      break;
    case COMP_ENDSWITH:
      op = "ends with";
    }

    return op;
  }

  /**
   * Splits the single stored instance on commas; "a,b" yields the tokens a and b, and an unset
   * instance throws as in getInstance.
   */
  public StringTokenizer getTokenizedInstance()
  {
    return new StringTokenizer(getInstance(), ",");
  }
}
