/*
 * English message texts for the VIP configuration assistant, kept as a ListResourceBundle keyed by
 * the numeric string IDs of PrkvMsgID. Lookups go through the standard ResourceBundle machinery,
 * which reads getContents, and callers such as VipCAWizard fetch texts by ID. Some texts carry
 * {0}, {1} or {2} slots for values supplied when the message is used.
 */
package oracle.ops.vipca.resource;

import java.util.ListResourceBundle;

/**
 * Implementing PrkvMsgID lets the table use the ID names unqualified. Locale variants would follow
 * ResourceBundle naming, with a locale suffix on the base name such as PrkvMsg_fr, and would need
 * the same keys.
 */
public class PrkvMsg extends ListResourceBundle implements PrkvMsgID
{
    /**
     * ListResourceBundle calls this once and builds its key lookup from the rows, so changes made
     * to the array after the first lookup are not seen.
     */
    public Object[][] getContents()
    {
        // Hands back the static table itself, not a copy.
        return contents;
    }

    /**
     * Each row is {key, text}, and row order does not affect lookup. Every ID from 1000 to 1074
     * has a row, NLS_FACILITY has none, and a key with no row makes getString throw
     * MissingResourceException. Long texts are literal pieces joined with +, so spaces must sit at
     * the piece edges, as in "has already " + "been used." + " Enter". Slots are positional: with
     * 3 as the argument, CREATE_VIP_NODEAPP_STEP reads "Creating VIP application resource on (3)
     * nodes"; VIP_RESOLVES takes three values.
     */
    static final Object[][] contents =
    {
        {VIPCA_NAME,                   "VIP Configuration Assistant"},
        {WELCOME_PAGE_TITLE,           "Welcome"},
        {WELCOME_PAGE_DESC,            "The VIP Configuration Assistant " +
                                       "creates and configures VIP, GSD," + 
                                       " and ONS resource applications " +
                                       "for each cluster node."},
        {INTERFACE_PAGE_TITLE,         "Network Interfaces"},
        {INTERFACE_PAGE_DESC,          "This page displays the " + 
                                       "supported network interfaces " +
                                       "found. " +
                                       "Select the network interfaces " + 
                                       "from the list."},
        {VIP_PAGE_TITLE,               "Virtual IPs for cluster nodes"},
        {VIP_PAGE_DESC,                "IP addresses are required for " + 
                                       "defining virtual IP resource " +
                                       "application for each cluster " +
                                       "node."},
        {SELECT_ALL,                   "Select All"},
        {SELECT_NONE,                  "Select None"},
        {NODE_NAME,                    "Node name"},
        {IPADDR_NAME,                  "IP Alias Name"},
        {IPADDR_ADDR,                  "IP address"},
        {NETMASK,                      "Subnet Mask"},
        {AUTOFILL_BUTTON,              "Auto fill"},
        {CLEAR_BUTTON,                 "Clear"},
        {CLEARALL_BUTTON,              "Clear all"},
        {NET_INTERFACE_REQUIRED,       "A network interface is required"},
        {IP_ADDRESS_REQUIRED,          "Enter a valid IP address " + 
                                       "for the node \"{0}\"."},
        {IP_NETMASK_REQUIRED,          "Enter a valid subnet mask " + 
                                       "for the IP address \"{0}\"."},
        {INVALID_IP_ENTERED,           "IP address \"{0}\" is invalid. " +
                                       "Enter a valid IP address."},
        {UNKNOWN_IPADDR,               "IP address \"{0}\" does not " +
                                       "exist. " + 
                                       "Enter a valid IP address."},
        {INVALID_IP_FORMAT,            "IP address \"{0}\" has invalid " + 
                                       "format. " +
                                       "Enter a valid IP address."},
        {INVALID_NETMASK_FORMAT,       "Netmask entered \"{0}\" has " +
                                       "invalid format. " +
                                       "Enter a valid netmask."},
        {IPADDR_ALREADY_USED,          "IP address \"{0}\" has already " +
                                       "been used." +
                                       " Enter an unused IP address."},
        {VIP_RANGE_MINIMUM,            "The cluster requires at least " +
                                       "{0} IP addresses for the VIP " +
                                       "application resources." +
                                       " Please enter an IP address range " +
                                       "consisting of a starting IP " +
                                       "address, an ending IP address, " +
                                       "and a matching subnet mask."},
        {SUMMARY_PAGE_TITLE,           "Summary"},
        {SUMMARY_PAGE_DESC,            "The VIP Configuration Assistant " +
                                       "will now create application" +
                                       " resources for each selected " +
                                       "node."},
        {SUMMARY_NODES,                "Nodes: "},
        {SUMMARY_INTERFACES,           "Network Interfaces: "},
        {SUMMARY_RANGES,               "IP Address Ranges:"},
        {SAVE_VIP_RANGE_STEP,          "Save Virtual IP ranges, " +
                                       "containing {0} IP addresses"},
        {CREATE_VIP_NODEAPP_STEP,      "Creating VIP application " +
                                       "resource " +
                                       "on ({0}) nodes"},
        {CREATE_GSD_NODEAPP_STEP,      "Creating GSD application " +
                                       "resource " +
                                       "on ({0}) nodes"}, 
        {CREATE_OEM_NODEAPP_STEP,      "Creating Enterprise " +
                                       "Manager Agent application " +
                                       "resource on ({0}) nodes"},
        {CREATE_ONS_NODEAPP_STEP,      "Creating ONS application " +
                                       "resource "+
                                       "on ({0}) nodes"}, 
        {INTERNAL_ERROR,               "VIP Configuration Assistant " +
                                       "Internal Error:{0}"},
        {VIPCA_DONE,                   "Configuration complete. Click " +
                                       "\"OK\" to see results."},
        {VIP_RESOLVES,                 "The IP address {0} resolves " +
                                       "to the name {1}. IP addresses " +
                                       "specified for use by the VIP " +
                                       "application resource must be "+
                                       "unused and available. " +
                                       "Press {2} to continue."},
        {START_VIP_NODEAPP_STEP,       "Starting VIP application " +
                                       "resource " +
                                       "on ({0}) nodes"},
        {START_GSD_NODEAPP_STEP,       "Starting GSD application " +
                                       "resource " +
                                       "on ({0}) nodes"}, 
        {START_OEM_NODEAPP_STEP,       "Starting Enterprise " +
                                       "Manager Agent application " +
                                       "resource on ({0}) nodes"},
        {START_ONS_NODEAPP_STEP,       "Starting ONS application " +
                                       "resource "+
                                       "on ({0}) nodes"}, 
        {VIPS_HEADING_MSG,             "Mapping of nodes and virtual " + 
                                       "IP addresses: "},
        {WANT_TO_CANCEL,               "Do you really want to exit " +
                                       "this application?"},
        {RESULTS_PAGE_TITLE,           "Configuration Results"},
        {RESULTS_PAGE_DESC_SUCC,       "The VIP Configuration Assistant " + 
                                       "has successfully created resource " +
                                       "aplications for each cluster node." 
                                       },
        {RESULTS_PAGE_DESC_FAIL,       "The VIP Configuration Assistant " + 
                                       "has failed to create resource " +
                                       "applications for the cluster " +
                                       "nodes. Check the errors for more " +
                                       "details."},
        {EXIT_BUTTON,                  "Exit"},
        {HELP_BUTTON,                  "Help"},
        {CONFIG_SUMMARY_MSG,           "Configuration status: "},
 
        {RESOURCE_CONFIG_STATUS,       "Application resource status"},
        {RESOURCE_TYPE,                "Application resource type"},
        {CREATE_STATUS,                "Create status"},
        {RUN_STATUS,                   "Run status"},
        {CREATED,                      "Created"},
        {NOT_CREATED,                  "Not created"},
        {FAILED,                       "Failed"},
        {STARTED,                      "Started"},
        {NOT_STARTED,                  "Not started"},
        {ERROR_SUMMARY_MSG,            "Configuration Errors: "},
        {INVALID_NODENAME_IN_ARG,      "Invalid node name \"{0}\" " + 
                                       "entered in an input argument."},
        {DUPLICATE_NODES_IN_ARG,       "Node names \"{0}\" are duplicated" +
                                       " in an input argument."},
        {NO_VIP_FOR_NODE_IN_ARG,       "Invalid syntax used for option " +
                                       "\"nodevips\". Check usage (vipca " +
                                       "-help) for proper syntax."},
        {INVALID_IP_IN_ARG,            "Invalid IP address \"{0}\" " +
                                       "entered in an input argument."},
        {INVALID_NETMASK_IN_ARG,       "Invalid netmask \"{0}\" " +
                                       "entered in an invalid argument."},   
        {INVALID_INTERFACE_IN_ARG,     "Invalid interface \"{0}\" " +
                                       "entered in an input argument."},
        {INSUFFICIENT_PRIVILEGES,      "Insufficient privileges."},
        {HANDLE_IS_NULL,               "Failed to obtain handle to CRS."},
        {FIX_PROBLEM_BEFORE_RETRY,     "Check the log file \"{0}\" " +
                                       "and fix the problem before retrying."},
        {CHECK_TRC_FOR_DETAILS,        "Check the log file \"{0}\" " +
                                       "for more details"},
        {HOST_IP_USED_AS_VIP,          "Host IP address \"{0}\" cannot " +
                                       "be used as virtual IP for the " +
                                       "node \"{1}\". Enter a different " +
                                       "IP address."},
        {HOST_IP_OF_NODE_AS_VIP,       "Host IP address \"{0}\" of " +
                                       "cluster node \"{1}\" cannot be " +
                                       "used as virtual IP for the node " +
                                       "\"{2}\". Enter a different " +
                                       "IP address."},
        {INTERFACE_LIST_DIFFER,        "Different interface names " +
                                       "entered as an input for each " +
                                       "node. Specify same set of " +
                                       "intefaces for each node " +
                                       "in the cluster."},
        {USAGE_NOTE,                   "Note: vipFile should contain " +
                                       "inputs specified one per line " +
                                       "per node in the following " +
                                       "format: {0}"},
        {NON_PUBLIC_INTERFACE_GIVEN,   "The given interface(s), \"{0}\" "  + 
                                       "is not public. Public interfaces " +
                                       "should be used to configure " +
                                       "virtual IPs."}
    };
}
