/*
 * Holds the English text for the agent installation and download pages as a table of keys and
 * strings, which ListResourceBundle turns into its lookup map on first access. Its name has no
 * locale suffix, so it is the base bundle for its base name, and getBundle falls back to it when
 * no locale-specific class is found.
 */
package oracle.sysman.eml.admin.rep.emdConfig;

import java.util.ListResourceBundle;

public class EmdConfigResourceBundle extends ListResourceBundle
{
  /**
   * Hands back the static array without copying it. The bundle caches the map it builds from this
   * array, so changes made to the rows after the first lookup are not seen through getString.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Rows are grouped by page section, and several values are fragments that the caller joins
   * together. DOWNLOAD_INSTR_MSG_1_P1 ends in a space, so appending _P2 gives "Download by
   * clicking here". FILE_NOT_FOUND_ERR_MSG ends in a colon and a space, so a file name can follow
   * directly. The _P1, _P2 and _P3 suffixes mark the order of these pieces.
   */
  static final Object[][] contents = {
        {"ADD_DB_USER_TIP_TEXT", "Fill out the fields to login to the database you wish to add. You must login as a user with sysdba system privilege then click the Submit & Run Script button to create a monitoring user" },
        {"CANCEL_BUTTON", "Cancel"},
        {"CONTINUE_BUTTON", "Continue"},
        {"BACK_BUTTON", "Back"},
        {"REMOVE_BUTTON", "Remove"},

        {"INSTALL_AGENT_LABEL", "Install Agent"},
        {"INSTALL_AGENT_TITLE", "Oracle Enterprise Manager - Install Agent"},
        {"INSTALL_AGENT_HEADER", "Install Agent"},
        {"INSTALL_AGENT_DESC", "The information below is needed for the download, install and configuration of the agent."},

        {"DOWNLOAD_AGENT_LABEL", "Download Agent"},
        {"DOWNLOAD_AGENT_TITLE", "Oracle Enterprise Manager - Download Agent Files"},
        {"DOWNLOAD_AGENT_HEADER", "Download"},
        {"DOWNLOAD_AGENT_DESC" , "Follow the instructions in the order as outlined below to download, install and configure the agent."} ,

        {"MACHINE_NAME", "Machine Name"},
        {"HOST_NAME", "Host Name"},
        {"HOST_NAME_ERR_MSG", "Host name is empty"},
        {"HOST_NAME_ERR_ACTION", "Specify a host name ..."},
        {"OPERATING_SYSTEM", "Operating System"},
        {"OPERATING_SYSTEM_ERR_MSG", "No operating system selected"},
        {"OPERATING_SYSTEM_ERR_ACTION", "Select a valid operating system ..."},
        {"ORACLE_HOME", "Oracle Home"},
        {"SELECT_OS_DESC_BAK", "Select the operating system of the machine where the EMD will be installed."},
        {"SELECT_OS_DESC" , "To download a platform specific agent, select the operating system of the machine where the agent will be installed and hit the Continue button below."} ,
        {"SELECT_OS_INST", "<Select Operating System>"},

        {"PAGE_ACCESS_ERR_MSG", "Page access error!"},
        {"INSTALL_AGENT_PRIV_ERR_MSG", "You do not have privileges(create target privilege) to access this page. Login as a user with the proper privileges to be able to access this page."},
        {"RETURN_TO_AGENTS_PAGE_MSG", "Return to Agents page"},

        {"DOWNLOAD_AGENT_INSTR_TEXT", "Download and installation instructions:"},
        {"DOWNLOAD_AGENT_ERR_MSG", "Click on the Back button and try again."},
        {"INSUFFICIENT_DATA_MSG", "Insufficient data"},
        {"ERR_MISSING_PROP" , "Missing properties."},
        {"ERROR", "Error"},
        {"FILE_DOWNLOAD_ERR_MSG", "File download error!"},
        {"FILE_NOT_FOUND_ERR_MSG", "File not found: "},
        {"CORRECT_THE_ERROR_MSG", "Correct the following errors"},

        {"INSTALL_AGENT_MSG", "Where do you want to install the agent?"},
        {"DOWNLOAD_INSTR_MSG_1_P1" , "Download by clicking "},
        {"DOWNLOAD_INSTR_MSG_1_P2" , "here"},
        {"DOWNLOAD_INSTR_MSG_2" , "Expand the downloaded file"},
        {"DOWNLOAD_INSTR_MSG_3" , "Run setup"},
        {"DOWNLOAD_INSTR_MSG_4_P1" , "Click "},
        {"DOWNLOAD_INSTR_MSG_4_P2", "here"},
        {"DOWNLOAD_INSTR_MSG_4_P3" , "for concluding the installation"},

        {"AGENT_TO_OMS_TIME" , "Agent to Management Service Response Time (MS)"}
  };
}
