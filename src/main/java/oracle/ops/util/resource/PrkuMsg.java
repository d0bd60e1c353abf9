/*
 * Resource bundle mapping PRKU message IDs to English message templates for stopping and
 * de-configuring cluster software: prompts for virtual IP details, instructions to run commands as
 * root or administrator, and per-node success or failure reports. Keys are the strings defined in
 * PrkuMsgID, which this class implements, and values hold placeholders such as {0} in
 * java.text.MessageFormat syntax. ListResourceBundle calls getContents to build its lookup table,
 * so entries are found by key and their order in the array does not matter, which is why 1002 may
 * come before 1001.
 */
package oracle.ops.util.resource;

import java.util.ListResourceBundle;

/**
 * Message definition for PRKU
 */
public class PrkuMsg extends ListResourceBundle implements PrkuMsgID {

  /**
   * Returns class contents
   *
   * @return  Resource contents
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy; every key and value must be non-null,
    // because ListResourceBundle rejects null entries when it loads them.
    return contents;
  }

  /**
   * The resources. The keys are defined in interfaces such as
   * <code>PrkuMsgID</code>
   */
  static final Object[][] contents =
  {
    {"1000","Exception Caused by: "},
    {"1002","The parameter {0} is required."},
    {"1001","Unexpected argument {0}."},
    {"1003","The parameter {0} requires an argument."},
    {"1010","Enter an address or the name of the virtual IP used on node \"{0}\""},
    {"1011","Enter the IP netmask of Virtual IP \"{0}\" on node \"{1}\""},
    {"1012","Enter the network interface name on which the virtual IP address \"{0}\" is active"},
    {"1013","IP Address \"{0}\" is not active. The Virtual IP address may be unreachable. Enter the IP address only if it is active and if you need to stop it. Otherwise press 'Enter'"},
    {"1014","Run the following command as the root user or the administrator on node \"{0}\"."},
    {"1015","The Oracle Clusterware is not properly stopped and de-configured on node \"{0}\". The files \"{1}\" exist as configured."},
    {"1016","Failed to stop the Oracle Clusterware on nodes \"{0}\". Run the command \"{1}\" after fixing the problem."},
    {"1022","The Oracle Clusterware is stopped and successfully de-configured on node \"{0}\""},
    {"1027","The Oracle Clusterware was already stopped and de-configured on node \"{0}\""},
    {"1023","The Oracle Clusterware is not stopped and de-configured on node \"{0}\" due to error \"{1}\""},
    {"1017","The Oracle Clusterware is stopped and de-configured successfully."},
    {"1024","The stopping and de-configuring of the Oracle Clusterware failed on some nodes. Fix the problem and rerun this tool to completely remove the Oracle Clusterware configuration and the software"},
    {"1026","The removal of the Oracle Cluster Registry (OCR) contents is successful."},
    {"1018","Run the following command as the root user on node \"{0}\"."},
    {"1019","Run the following command as administrator."},
    {"1020","VIP configuration on {0}: IP address=\"{1}\" Interface=\"{2}\", Netmask=\"{3}\""},
    {"1021","The commands shown above are also listed in file \"{0}\". You must execute these commands to completely remove the configuration of the Oracle Clusterware and then rerun this tool to completely remove the Oracle software"},
    {"1025","WARNING: You must delete or downgrade the Oracle RAC databases and de-install the Oracle RAC homes before attempting to remove the Oracle Clusterware homes."},
    {"1028","Press Enter after you finish running the above commands"},
    {"1030","Press Enter after you finish running the above command"},
    {"1029","The node \"{0}\" is currently not responding."}
  };
}
