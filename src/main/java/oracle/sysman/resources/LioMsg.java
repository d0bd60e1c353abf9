/*
 * Provides the base English text table for the Lio message family: each row pairs a LioMsgID code
 * string with the text shown for it. ListResourceBundle calls getContents and indexes the rows by
 * key, so a text is fetched with getString and the matching LioMsgID constant.
 * ResourceBundle.getBundle makes this class the root of the parent chain for the LioMsg family, so
 * a key that a locale variant lacks is resolved here. LioMsg_de overrides the texts for German,
 * while the en, en_GB and en_US variants extend EmptyBundle.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Implements LioMsgID so the table below can name the code constants without qualification; the
 * interface adds no methods. Those constants are compile-time strings copied into this class, so
 * renumbering a code in LioMsgID takes effect here only after this class is recompiled.
 */
public class LioMsg extends ListResourceBundle implements LioMsgID
{
    /**
     * Returns the key/value table that ListResourceBundle reads to build its lookup map; in each
     * row the key must come first as a String, and the value second, never null.
     */
    public Object[][] getContents()
    {
        // The same static array is returned on every call; it is built once, when the class is
        // initialised.
        return contents;
    }

    static final Object[][] contents =
    {
        {_COMPONENT_VERSION,      "9.0"},

        { BUTTON_OK        ,     "OK "},
        { BUTTON_CANCEL    ,     "Cancel" },
        { OLD_PASSWORD     ,     "Old password: " }    ,
        { NEW_PASSWORD     ,     "New password: " }    ,
        { CNF_PASSWORD     ,     "Confirm password: " } ,
        { PASS_RECOM       ,     "It is recommended that a password follow" +
                                       " the following guidelines :\n* Have a minimum of 8 characters" +
                                       "\n* Include non-dictionary words that are difficult to guess" +
                                       "\n* Include numbers" },
        { PASS_RECOM1      ,     "It is recommended that a password follow the following guidelines :"},
        { PASS_RECOM2      ,     "* Have a minimum of 8 characters" },
        { PASS_RECOM3      ,     "* Include non-dictionary words that are difficult to guess"} ,
        { PASS_RECOM4      ,     "* Include numbers"} ,
        { PASSWORD         ,     "Password: "} ,
        { APP_TITLE        ,     "Oracle Enterprise Login Assistant"},
        { PANEL_BANNER 	   ,   "Oracle Enterprise Login Assistant(TM)\nVersion 9.2.0.1.0 Production\n\nCopyright (c) 2000, 2002, 2003, Oracle Corporation\nAll rights reserved."},
        { HELP_BOOK_TITLE  ,     "Oracle Enterprise Login Assistant"},
        { BUTTON_UPLOAD    ,     "Upload Wallet"},
        { BUTTON_LOGIN     ,     " Login... "},
        { BUTTON_LOGOUT    ,     " Logout "},
        { PASSWORD_CHNG_FAIL,    "Failed to update your password in the Directory. You may not have sufficient privlidges to perfom this opertion. Contact your Directory Service administrator for assistance."},
        { BUTTON_EXIT      ,     " Exit "},
        { REMINDER_FAILURE ,     "Your default Directory Service may not be configured correctly. Contact your Directory Service Administrator for assistance."},
        { SHORT_TITLE      ,     "Login Assistant " },
        { DIR_CHOOSE_INFO  ,     "Please enter the following information to connect to the Directory Service."},
        { NO_DEF_WLT_EXISTS,     "No default wallet exists.\nPlease consult your system administrator for help."},
        { INVALID_USERNAME ,     "There was an LDAP error connecting to the Directory Service. Please ensure the Directory Service is running and your credentials are correct."},
        { INCORRECT_PASS    ,      "This password does not match that of the wallet.\nPlease check your spelling and letter case." },
        { ERROR_SAVE_SSO_WLT ,        "Error in saving SSO wallet."},
        { NO_SSO_WLT_IN_SYS_DEF ,        "No SSO wallet found in the system default location"},
        { LOGOUT_WARN ,     "If you log out, your applications will no longer be able to use the security credentials in your wallet. \n\nDo you wish to logout?"},
        { ERROR_DEL_SSO_WLT, "Error in removing SSO wallet"},
        { CHANGE_PASSWORD   ,    "Change passwords..." },
        { OLD_PASS_INCORRECT,    "Old password is incorrect" },
        { NEW_CNF_PASS_NULL ,    "The new password or confirm new password or both are empty." },
        { NEW_PASS_NOT_MATCHED,  "New passwords do not match" },
        { PASS_CHANGES    ,      "Password changed successfully"},
        { ASK_IF_QUIT, "Do you wish to exit now?"},
        { TRY_AGAIN, "\n\nDo you want to try again?" },
        { REMINDER , "Reminder: "},
        { LOCAL_COPY   ,   "Local Copy"},
        { LOCAL_WINDOZ   ,   "Enterprise Login Assistant has found an Oracle Wallet"+
                             " in your local Windows System Registry."},
        { DIRECTORY_SERVICE  ,   "Directory Service"},
        { NO_WALLET_MSG    ,   "Enterprise Login Assistant has not found an" +
                               " Oracle Wallet on your system."+
                              " Choose an alternate location or download an" +
                          " Oracle Wallet from the Directory Service."},
        { FOUND_WALLET_MSG  , "Enterprise Login Assistant has found an Oracle Wallet on your system."},
        { SOURCE_LABEL      , "Source of Wallet" },
        { LOCATION          , "Location: "},
        { HELP_BUTTON       , "Help" },
        { PASSWORD_REMINDER   , "Password Reminder: "},
        { REMINDER_WARN       , "You may also enter a reminder for your new password\nshould you forget it."},
	{ LOCAL_WALLET      , "Local Wallet "},
	{ REPLACE_LOCAL     , "(Replaces Local Copy)" } ,
        { ORACLE_PWD      , " Oracle Database Password Only"},
        { DIRECTORY_PWD   , " Directory Password Only" },
        { WALLET_PWD      , " Local Wallet Password Only" },
        { ORA_DIR_PWD     , " Directory and Oracle Database Password" },
        { CHANGE_OPTIONS    , " Password Change Options " },
        { DIRECTORY_HOST_LABEL,  "Server: " },
        { DIRECTORY_PORT_LABEL, "Port: " },
        { DEFAULT_PORT_LABEL,  "Default (389)" },
        { DEFAULT_USER_LABEL, "Anonymous login" },
        { DIRECTORY_USER_LABEL, "User: "},
        { DIRECTORY_PASSWORD_LABEL, "Password: "},
        { DIRECTORY_LOGIN,  "Directory Login "},
        { NONE_CONFIGURED, "None Configured "},
        { CHOOSE_DIRECTORY, "Choose Directory Service"},
        { CHANGE_ENTERPRISE_PASSWORD,         "Change Enterprise Password"},
        { NO_USERNAME , "No Username was specified"},
        { EMPTY_USERNAME , "Username cannot be blank"},
        {NO_OLD_PASSWORD , "Old Password was not specified"},
        {EMPTY_OLD_PASSWORD , "Old Password cannot be blank"},
        {NO_NEW_PASSWORD , "New Password was not specified"},
        {EMPTY_NEW_PASSWORD , "New Password cannot be blank"},
        { NO_CONF_PASSWORD , "Confirmation Password was not specified"},
        { EMPTY_CONF_PASSWORD , "Confirmation Password cannot be blank"},
        { WARN_SENSITIVE    , "Note: Passwords are case-sensitive"},

        { REMINDER_WARN1     , "Enter a few words which could be used to remind you of your password should you forget it."},
        { REMINDER_WARN2     , "Note: The reminder must not contain your Password!"},

        {OPTION_MESSAGE    , "Please fill in all the fields and select which password options you wish to change."},
        {CHANGE_TOOL, "Enterprise Password-Change Tool"},
        {CLOSE  ,  "Close" },
        {ERROR          ,  "Error :"},
        {ASK_CREATE_DEF_DIR, "Your default wallet directory does not exist.\nDo you want to create it?"},
        {NODEF_DIR_CREATED, "Unable to create system default wallet directory. Please contact your Oracle System Administrator for help.\nYou can continue and save your wallet in another location.\n\nDo you want to continue anyway?"},
        {SEL_DIR,   "Select directory"},
        {BROWSE_SYSTEM,	   "Browse..." },
        {ENTR_WALL_PSWD,        "Enter Oracle Wallet Password" },
        {UPLOAD_ERROR,           "There was an error uploading the Wallet to the Directory.  Please consult your System Administrator."},
        {COPYRIGHT_1,           "Oracle Enterprise Login Assistant"},
        {COPYRIGHT_2,           "Version 9.2.0.1.0 Production"},
        {COPYRIGHT_3,           "Copyright"},
        {COPYRIGHT_4,           " 2000, 2002, 2003, Oracle Corporation"},
        {COPYRIGHT_5,         "All rights reserved."},
        {ERR_DOWN_WALT,        "There was an error downloading your Wallet or you do not have a Wallet present in the directory. Please contact your system administrator."},
        {ERR_OPEN_WALT,        "There was an error opening your Wallet."},
        {SUCC_UP_WALT, 	       "Wallet successfully uploaded."},
        {ERROR_SAVE_WLT,         "Error in saving the downloaded wallet. Check the permissions on the wallet directory. \nDo you wish to try a different directory?"},
        {WALLET_PRESENT,        "(Wallet must be on local system)"},
        {COMPLETE_ALL,          "Complete all fields."},
	{WALLET_NOT_FOUND, "Wallet not found in the specified path or cannot read the wallet"},
	{WINDOWS_REG,  "Windows System Registry"},
	{ADDITIONAL_INFO, "Additional Information: "}

    };
}
