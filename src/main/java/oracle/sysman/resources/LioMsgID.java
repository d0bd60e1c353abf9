/*
 * Defines the string codes that the LioMsg bundles use as keys, one constant per message, plus
 * package, facility and version strings. LioMsg and LioMsg_de implement this interface and list a
 * text under each code they cover. A getString call for a code that no bundle in the lookup chain
 * lists throws MissingResourceException, so a constant and its table row must agree.
 */
package oracle.sysman.resources;

/**
 * Fields of an interface are implicitly public, static and final, so the modifiers written below
 * change nothing. Every value is a string literal, so classes that use these constants copy the
 * values in when they are compiled.
 */
public interface LioMsgID
{

    /**
     * PACKAGE and FACILITY are not row keys in the LioMsg tables; PACKAGE repeats this interface's
     * own package name.
     */
    public static final String PACKAGE = "oracle.sysman.resources";
    public static final String FACILITY  =  "Lio";

    /**
     * Used as a row key in LioMsg and LioMsg_de, so the key looked up is "2.0" while the text
     * stored under it is "9.0". LioImgID declares its own _COMPONENT_VERSION as "9.0", and which
     * one a class sees depends on the interface it implements.
     */
    public static final String _COMPONENT_VERSION  = "2.0";

    /**
     * Codes are digit strings, not numbers: bundle lookup compares them as exact strings, so
     * "1001" and "01001" are different keys. LioImgID reuses 1001 to 1005 without a clash, because
     * its values live in the separate LioImg bundle.
     */
    public static final String BUTTON_OK        ="1001";
    public static final String BUTTON_CANCEL    ="1002";
    public static final String OLD_PASSWORD     ="1003";
    public static final String NEW_PASSWORD     ="1004";
    public static final String CNF_PASSWORD     ="1005";
    public static final String PASS_RECOM       ="1006";
    public static final String PASSWORD         ="1007";
    public static final String APP_TITLE        ="1008";
    public static final String PANEL_BANNER    ="1009";
    public static final String HELP_BOOK_TITLE = "1010";
    public static final String BUTTON_UPLOAD     ="1011";
    public static final String BUTTON_LOGIN         = "1012";
    public static final String BUTTON_LOGOUT         = "1013";
    public static final String PASSWORD_CHNG_FAIL         = "1014";
    public static final String BUTTON_EXIT    ="1015";
    public static final String REMINDER_FAILURE         = "1016";
    public static final String SHORT_TITLE        ="1017";
    public static final String DIR_CHOOSE_INFO    ="1018";
    /**
     * The numbering jumps from 1018 to 1021; 1019 and 1020 have no constant, and BROWSE_SYSTEM
     * takes 1022.
     */
    public static final String NO_DEF_WLT_EXISTS="1021";
    public static final String BROWSE_SYSTEM = "1022";
    public static final String INCORRECT_PASS    ="1023";
    public static final String  ERROR_SAVE_SSO_WLT ="1024";
    public static final String  NO_SSO_WLT_IN_SYS_DEF ="1025";
    public static final String LOGOUT_WARN ="1026";
    public static final String ERROR_DEL_SSO_WLT = "1027";
    public static final String CHANGE_PASSWORD ="1028";
    public static final String OLD_PASS_INCORRECT="1029";
    public static final String NEW_CNF_PASS_NULL="1030";
    public static final String NEW_PASS_NOT_MATCHED="1031";
    public static final String PASS_CHANGES ="1032";
    public static final String ASK_IF_QUIT = "1033";
    public static final String TRY_AGAIN = "1034";
    public static final String LOCAL_WINDOZ = "1035";
    public static final String REMINDER= "1036";
    public static final String LOCAL_COPY= "1037";
    public static final String DIRECTORY_SERVICE = "1038";
    public static final String NO_WALLET_MSG = "1039";
    public static final String FOUND_WALLET_MSG = "1040";
    public static final String SOURCE_LABEL = "1041";
    public static final String LOCATION = "1042";
    public static final String HELP_BUTTON = "1043";
    public static final String PASSWORD_REMINDER = "1044";
    public static final String REMINDER_WARN = "1045";
    public static final String LOCAL_WALLET = "1046";
    public static final String REPLACE_LOCAL= "1047";
    public static final String INVALID_USERNAME= "1048";
    public static final String WALLET_NOT_FOUND = "1049";
    /**
     * Codes 1050 and 1051 are not assigned to any constant here.
     */
    public static final String ORACLE_PWD      = "1052";
    public static final String WALLET_PRESENT= "1053" ;
    public static final String DIRECTORY_PWD   = "1054";
    public static final String WALLET_PWD      = "1055";
    public static final String CHANGE_OPTIONS    = "1056";
    public static final String ORA_DIR_PWD     = "1057";
    public static final String DIRECTORY_HOST_LABEL = "1059";
    public static final String DIRECTORY_PORT_LABEL = "1060";
    public static final String DEFAULT_PORT_LABEL = "1061";
    public static final String DEFAULT_USER_LABEL = "1062";
    public static final String DIRECTORY_USER_LABEL = "1063";
    public static final String DIRECTORY_PASSWORD_LABEL = "1064";
    public static final String DIRECTORY_LOGIN = "1065";
    public static final String NONE_CONFIGURED = "1066";
    public static final String CHOOSE_DIRECTORY = "1067";
    public static final String CHANGE_ENTERPRISE_PASSWORD = "1068";
    public static final String NO_USERNAME="1069";
    public static final String EMPTY_USERNAME="1070";
    public static final String NO_OLD_PASSWORD="1071";
    public static final String EMPTY_OLD_PASSWORD="1072";
    public static final String NO_NEW_PASSWORD="1073";
    public static final String EMPTY_NEW_PASSWORD="1074";
    public static final String NO_CONF_PASSWORD="1075";
    /**
     * Takes 1058, out of sequence after NO_CONF_PASSWORD (1075), so the running order of this list
     * is no guide to which codes are free; check the whole list before assigning a new code.
     */
    public static final String EMPTY_CONF_PASSWORD="1058";
    public static final String WARN_SENSITIVE= "1076";
    public static final String PASS_RECOM1       ="1077";
    public static final String PASS_RECOM2  ="1078";
    public static final String PASS_RECOM3  ="1079";
    public static final String PASS_RECOM4  ="1080";
    public static final String REMINDER_WARN1= "1081";
    public static final String REMINDER_WARN2= "1082";
    public static final String OPTION_MESSAGE="1083";
    public static final String CHANGE_TOOL  ="1084";
    public static final String CLOSE          = "1085";
    public static final String ERROR          = "1086";
    public static final String ASK_CREATE_DEF_DIR = "1087";
    public static final String NODEF_DIR_CREATED = "1088";
    public static final String SEL_DIR = "1089";
    /**
     * The numbering skips 1090; SEL_DIR holds 1089.
     */
    public static final String ENTR_WALL_PSWD = "1091";
    public static final String UPLOAD_ERROR = "1092";
    public static final String COPYRIGHT_1 = "1093";
    public static final String COPYRIGHT_2 = "1094";
    public static final String COPYRIGHT_3 = "1095";
    public static final String COPYRIGHT_4 = "1096";
    public static final String COPYRIGHT_5 = "1097";
    public static final String ERR_DOWN_WALT = "1098";
    public static final String ERR_OPEN_WALT = "1099";
    public static final String SUCC_UP_WALT = "1100";
    public static final String ERROR_SAVE_WLT = "1101";
    public static final String COMPLETE_ALL = "1102";
    public static final String WINDOWS_REG="1103";
    /**
     * 1104 is the highest code, so every number above it is unassigned, as are the gaps at 1019,
     * 1020, 1050, 1051 and 1090.
     */
    public static final String ADDITIONAL_INFO = "1104";
}
