package oracle.sysman.emSDK.conf.sw;

import java.util.ListResourceBundle;

/**
 * The messages of SwitchEMD and LoadDetachedInventory (choosing the Oracle home whose agent is
 * the active one), keyed by the numbers they pass to getMessage. The {n} placeholders are filled
 * by the caller (MessageFormat).
 */
public class SwMsg extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = {
    { "1001", "The Oracle home {0} is not an Oracle home with an agent." },
    { "1002", "No other Oracle home with an agent is left: no agent is active now." },
    { "1003", "No Oracle home was given with {0}." },
    { "1004", "The inventory location was not found. Give it with {0} <inventory location>." },
    { "1005", "The inventory file was not found: {0}" },
    { "1006", "The inventory file {0} could not be read: {1}" },
    { "1007", "Check the inventory location {0}." },
    { "1008", "The active agent could not be changed." },
    { "3000", "No agent is active." },
    { "3001", "Select the Active Agent" },
    { "3002", "The active agent is the one in {0}." },
    { "3003", "There is no other Oracle home with an agent to switch to." },
    { "3004", "Select the Oracle home whose agent is to be the active one." },
    { "3011", "Remove the Active Agent" },
    { "3012", "The active agent, the one in {0}, is being removed." },
    { "3013", "There is no other Oracle home with an agent to switch to: no agent will be active." },
    { "3015", "Select the Oracle home whose agent is to be the active one from now on." },
    { "3020", "Oracle Home:" },
    { "3030", "{0} ({1})" },
    { "3031", "Checking the Oracle home {0} in {1}" },
    { "3032", "The active agent, the one in {0}, is not being removed." },
    { "3033", "Switching the active agent from {0} to {1}." },
    { "3034", "Setting the active agent to {0}." },
    { "3040", "Error" },
  };
}
