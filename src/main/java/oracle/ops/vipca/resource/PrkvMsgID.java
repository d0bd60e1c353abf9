/*
 * Constants naming the Prkv message facility and the key of each message text; PrkvMsg implements
 * this interface and maps every key except the facility name to English text.
 */
package oracle.ops.vipca.resource;

/**
 * Interface fields are public static final whether or not the modifiers are written, and classes
 * that implement this interface see the names unqualified.
 */
public interface PrkvMsgID 
{
    /**
     * Not a message key: it equals the "Prkv" name that VipCAWizard and WelcomePage pass to
     * MessageBundle.getMessageBundle, and PrkvMsg has no row for it.
     */
    public static final String NLS_FACILITY                 = "Prkv";   
    /**
     * Keys are decimal strings running from 1000 upward. Each value must stay unique, since two
     * constants sharing a value would resolve to the same text, and keys compare as strings, so
     * "1000" and "01000" would be different keys.
     */
    public static final String VIPCA_NAME                   = "1000"; 
    public static final String WELCOME_PAGE_TITLE           = "1001";
    public static final String WELCOME_PAGE_DESC            = "1002";
    public static final String INTERFACE_PAGE_TITLE         = "1003";
    public static final String INTERFACE_PAGE_DESC          = "1004";
    public static final String VIP_PAGE_TITLE               = "1005";
    public static final String VIP_PAGE_DESC                = "1006";
    public static final String SELECT_ALL                   = "1007";
    public static final String SELECT_NONE                  = "1008";
    /**
     * These four label the columns of the table VipCAWizard.getSummary writes, in the order node,
     * alias name, address, netmask.
     */
    public static final String NODE_NAME                    = "1009";
    public static final String IPADDR_NAME                  = "1010";
    public static final String IPADDR_ADDR                  = "1011";
    public static final String NETMASK                      = "1012";
    public static final String NET_INTERFACE_REQUIRED       = "1013";
    public static final String IP_ADDRESS_REQUIRED          = "1014";
    public static final String IP_NETMASK_REQUIRED          = "1015";
    public static final String INVALID_IP_ENTERED           = "1016";
    public static final String UNKNOWN_IPADDR               = "1017";
    public static final String INVALID_IP_FORMAT            = "1018";
    public static final String INVALID_NETMASK_FORMAT       = "1019";
    public static final String SUMMARY_PAGE_TITLE           = "1020";
    public static final String SUMMARY_PAGE_DESC            = "1021";
    public static final String SUMMARY_NODES                = "1022";
    public static final String SUMMARY_INTERFACES           = "1023";
    public static final String SUMMARY_RANGES               = "1024";
    /**
     * Step texts take a count as {0}. The numbers do not follow the order of the texts: GSD is
     * 1026 and VIP 1027 while PrkvMsg lists VIP first, and only the value matters for lookup.
     */
    public static final String SAVE_VIP_RANGE_STEP          = "1025";
    public static final String CREATE_GSD_NODEAPP_STEP      = "1026";
    public static final String CREATE_VIP_NODEAPP_STEP      = "1027";
    public static final String CREATE_OEM_NODEAPP_STEP      = "1028";
    public static final String VIP_RANGE_MINIMUM            = "1029";
    public static final String INTERNAL_ERROR               = "1030";
    public static final String VIPCA_DONE                   = "1031";
    public static final String VIP_RESOLVES                 = "1032";
    public static final String START_GSD_NODEAPP_STEP       = "1033";
    public static final String START_VIP_NODEAPP_STEP       = "1034";
    public static final String START_OEM_NODEAPP_STEP       = "1035";
    /**
     * Button labels.
     */
    public static final String AUTOFILL_BUTTON              = "1036";
    public static final String CLEAR_BUTTON                 = "1037";
    public static final String CLEARALL_BUTTON              = "1038";
    public static final String IPADDR_ALREADY_USED          = "1039";
    /**
     * Confirmation text that VipCAWizard.onCancel shows before it reads the pressed button.
     */
    public static final String WANT_TO_CANCEL               = "1040";
    public static final String CREATE_ONS_NODEAPP_STEP      = "1041";
    public static final String START_ONS_NODEAPP_STEP       = "1042";
    public static final String RESULTS_PAGE_TITLE           = "1043";
    public static final String RESULTS_PAGE_DESC_SUCC       = "1044";
    public static final String RESULTS_PAGE_DESC_FAIL       = "1045";
    public static final String EXIT_BUTTON                  = "1046";
    public static final String HELP_BUTTON                  = "1047";
    /**
     * Heading that VipCAWizard.getSummary writes just above the node-to-address table.
     */
    public static final String VIPS_HEADING_MSG             = "1048";
    public static final String CONFIG_SUMMARY_MSG           = "1049";

    /**
     * Column and status labels for the configuration results.
     */
    public static final String RESOURCE_CONFIG_STATUS       = "1050";
    public static final String RESOURCE_TYPE                = "1051";
    public static final String CREATE_STATUS                = "1052";
    public static final String RUN_STATUS                   = "1053";
    public static final String CREATED                      = "1054";
    public static final String NOT_CREATED                  = "1055";
    public static final String FAILED                       = "1056";
    public static final String STARTED                      = "1057";
    public static final String NOT_STARTED                  = "1058";
    public static final String ERROR_SUMMARY_MSG            = "1059";
    /**
     * Texts reporting bad input arguments; 1072 and 1073 belong to this group even though they
     * come after 1071.
     */
    public static final String INVALID_NODENAME_IN_ARG      = "1060";
    public static final String INVALID_IP_IN_ARG            = "1061";
    public static final String INVALID_NETMASK_IN_ARG       = "1062";
    public static final String INVALID_INTERFACE_IN_ARG     = "1063";
    public static final String INSUFFICIENT_PRIVILEGES      = "1064";
    public static final String HANDLE_IS_NULL               = "1065";
    public static final String FIX_PROBLEM_BEFORE_RETRY     = "1066";
    public static final String CHECK_TRC_FOR_DETAILS        = "1067";
    /**
     * These texts carry more than one slot: 1068 uses {0} and {1}, and 1069 uses {0} through {2}.
     */
    public static final String HOST_IP_USED_AS_VIP          = "1068";
    public static final String HOST_IP_OF_NODE_AS_VIP       = "1069";
    public static final String INTERFACE_LIST_DIFFER        = "1070";
    public static final String USAGE_NOTE                   = "1071";
    public static final String NO_VIP_FOR_NODE_IN_ARG       = "1072";
    public static final String DUPLICATE_NODES_IN_ARG       = "1073";
    public static final String NON_PUBLIC_INTERFACE_GIVEN   = "1074";
}
