/*
 * String constants naming each PRKU message by its bundle key, plus the facility code; PrkuMsg
 * implements this interface, so the constants are in scope there and in any other implementer.
 * Each value must equal a key in PrkuMsg.contents, or a ResourceBundle lookup for it throws
 * MissingResourceException.
 */
package oracle.ops.util.resource;

/**
 * Message ID definitions for PRKU
 */
public interface PrkuMsgID
{
  /** Facility code */
  public final static String NLS_FACILITY = "Prku";


  /* Message ID definitions */
  public final static String EXCEPTION_CAUSED_BY = "1000";
  /**
   * Value 1001 maps to the text about an unexpected argument, while 1002 below holds the
   * required-parameter text; the constant names do not follow the wording.
   */
  public final static String INVALID_ARGUMENT = "1001";
  public final static String MISSING_ARGUMENT = "1002";
  public final static String PARAM_MISSING_ARGUMENT = "1003";
  public final static String ENTER_IP_ADDR_USED = "1010";
  public final static String ENTER_NETMASK_OF_IP = "1011";
  public final static String ENTER_NET_IF_IP_ACTIVE_ON = "1012";
  public final static String IP_ADDR_INACTIVE_MESG = "1013";
  public final static String RUN_SCRIPT_ON_NODE = "1014";
  public final static String SCRIPT_NOT_RUN = "1015";
  public final static String FAILED_TO_STOP_CRS_STACK = "1016";
  public final static String CRS_DECONFIG_SUCC = "1017";
  public final static String RUN_ON_NODE_AS_ROOT = "1018";
  public final static String RUN_AS_ADMINISTRATOR = "1019";
  public final static String NODE_VIP_DETAILS = "1020";
  public final static String RUN_CRS_DECONFIG_SILENT = "1021";
  public final static String CRS_NODE_DECONFIG_SUCC = "1022";
  public final static String CRS_NODE_DECONFIG_FAIL = "1023";
  public final static String CRS_DECONFIG_FAIL = "1024";
  public final static String RAC_DBS_EXISTS = "1025";
  public final static String OCR_CLEANUP_SUCC = "1026";
  /**
   * 1027 is the text for a node whose stack was already stopped and de-configured.
   */
  public final static String CRS_NODE_DECONFIGURED = "1027";
  public final static String PRESS_ENTER = "1028";
  public final static String NODE_NOT_ACTIVE = "1029";
  public final static String PRESS_ENTER_CMD = "1030";
}
