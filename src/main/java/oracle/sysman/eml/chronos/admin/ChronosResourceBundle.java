/*
 * Supplies the English display texts for the web application admin pages as a ListResourceBundle.
 * The static contents table pairs each key constant from ChronosResourceBundleID with its text.
 * getContents hands that table to the ResourceBundle machinery, which then answers getString
 * lookups by key. Because the class name carries no locale suffix, it serves as the base bundle,
 * used for any locale that has no variant of its own.
 */
package oracle.sysman.eml.chronos.admin;

import java.util.ListResourceBundle;

/**
 * Resource bundle holding the texts of the web application admin pages.
 *
 */
public class ChronosResourceBundle extends ListResourceBundle {

    /**
     * Creates a new chronosResourceBundle object.
     */
    public ChronosResourceBundle() {
    }

    /**
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents() {
        // ListResourceBundle reads these key and text pairs to build its lookup table. Asking
        // getString for a key that has no row here, and none in any parent bundle, throws
        // MissingResourceException instead of returning null.
        return contents;
    }


    /**
     * Each row pairs a ChronosResourceBundleID constant with its text, key first and text second,
     * as ListResourceBundle requires; the order of rows plays no part in lookup. Texts come back
     * exactly as stored, so trailing spaces such as in "Watch List:  " are kept. Placeholders like
     * {0} and {1} stay unresolved until a caller formats them; for example, "Edit Web Application:
     * {0}" with the name sales becomes "Edit Web Application: sales". RGN_DEL_WARN_PMPT1 and PMPT2
     * hold the RGN_DEL_WARN_PMPT sentence split around the region name, so the two can be joined
     * without formatting.
     */
    static final Object[][] contents = {
        {ChronosResourceBundleID.MANAGE_WEBSITE_TEXT, "Web Applications"},
        
        {ChronosResourceBundleID.CREATE_WEBSITE_TEXT, "Create"},
        {ChronosResourceBundleID.NO_TARGETS_TEXT, "No Web Application Targets Defined"},
        {ChronosResourceBundleID.WEBSITE_TABLE_COL_HEADER, "Web Applications"},
        {ChronosResourceBundleID.EDIT_TEXT, "Edit"},
        {ChronosResourceBundleID.REMOVE_TEXT, "Remove"},
        {ChronosResourceBundleID.SELECT_MONITOR_NODE_INSTRUCTIONS, "The following nodes are part of this Web Application target. Select the node you want to use to monitor this Web Application."},
        
        {ChronosResourceBundleID.WATCH_LIST_HEADER, "Watch List:  "},
        {ChronosResourceBundleID.WATCH_LIST_DETAIL_HEADER, "Watch List Detail:  "},
        {ChronosResourceBundleID.REGION_HEADER, "Regions:  "},
        {ChronosResourceBundleID.REGION_DETAIL_HEADER, "Region Detail:  "},
        
        {ChronosResourceBundleID.EM_TITLE, "Oracle Enterprise Manager - "},
        {ChronosResourceBundleID.WL_DEL_WARN_PMPT, "You have chosen to remove the watch list item {0}. Do you wish to proceed?" },
        {ChronosResourceBundleID.RGN_DEL_WARN_PMPT, "You have chosen to remove the region {0}. Do you wish to proceed?" },
        {ChronosResourceBundleID.RGN_DEL_WARN_PMPT1, "You have chosen to remove the region " },
        {ChronosResourceBundleID.RGN_DEL_WARN_PMPT2, ". Do you wish to proceed?" },
        {ChronosResourceBundleID.REGION_DEL_WARN_TITLE, "Oracle Enterprise Manager - Warning"},
        {ChronosResourceBundleID.WEBSITE_EMD_DELETE_CONFIRM, "Web Application Successfully Deleted from Agent"},
        {ChronosResourceBundleID.WEBSITE_REP_DELETE_CONFIRM, "Web Application Successfully Deleted from repository"},
        {ChronosResourceBundleID.REGION_DEF_TEXT, "Region is defined as group of subnets and domains. Enter valid subnets and domains as region elements."},
        {ChronosResourceBundleID.NAME_TXT, "Name"},    
        {ChronosResourceBundleID.SUB_DOM_TXT, "Subnet or Domain"},    
        {ChronosResourceBundleID.DELETE_TXT, "Delete"},                 
        
        {ChronosResourceBundleID.GENERAL_HEADER, "General"},
        {ChronosResourceBundleID.COMPONENTS_HEADER, "Components"},
        {ChronosResourceBundleID.MONITORING_HOST_HEADER, "Monitoring Host"},
        {ChronosResourceBundleID.REG_THRESH_PAGE_HEADER, "Response Time Thresholds"},
        {ChronosResourceBundleID.SUMMARY_HEADER, "Summary"},
        {ChronosResourceBundleID.EDIT_WEBAPP_HEADER, "Edit Web Application: {0}"},
        {ChronosResourceBundleID.CREATE_WEBAPP_HEADER, "Create Web Application: {0}"},
        {ChronosResourceBundleID.CANCEL_TEXT, "Cancel"},
        {ChronosResourceBundleID.FINISH_TEXT, "Finish"},              
        {ChronosResourceBundleID.MONITORING_HOST_TIP_TEXT, "The following hosts are part of this Web Application target. Select the host you want to use to monitor this Web Application."},
        {ChronosResourceBundleID.MONITORING_HOST_EDIT_TIP_TEXT, "The following host is selected as the monitoring host for this Web Application."},
        {ChronosResourceBundleID.PROPERTY_TEXT, "Property"},
        {ChronosResourceBundleID.VALUE_TEXT, "Value"},
        {ChronosResourceBundleID.HOST_EMD_TEXT, "Host EMD"},
        {ChronosResourceBundleID.NO_EMD_NODE_TEXT, "No Designated Monitoring Node."},
        {ChronosResourceBundleID.NO_EMD_NODE_DETECTED_TEXT, "No EMD hosts detected."},
        {ChronosResourceBundleID.SELECT_TEXT, "Select..."},        
        {ChronosResourceBundleID.HOMEPAGE_URL_TEXT, "Homepage URL"},
        {ChronosResourceBundleID.PROXY_HOST_TEXT, "Proxy Host"},
        {ChronosResourceBundleID.PROXY_PORT_TEXT, "Proxy Port"},
        {ChronosResourceBundleID.DONT_USE_PROXY_TEXT, "Don't Use Proxy For"},
        {ChronosResourceBundleID.PROXY_HOST_OVERRIDE_TEXT, "Proxy Host Override"},
        {ChronosResourceBundleID.PROXY_PORT_OVERRIDE_TEXT, "Proxy Port Override"},
        {ChronosResourceBundleID.HOMEPAGE_URL_TIP_TEXT, "This url will be used to represent the response time of this Web Application. Specify the url fully. Example, http://www.shop.example/homepage.html"},
        {ChronosResourceBundleID.VIEW_TEXT, "View"},
        {ChronosResourceBundleID.ERROR_TEXT, "Error"},
        {ChronosResourceBundleID.NO_GEN_RPOPS_FOUND_TEXT, "No General Properties Defined."},
        {ChronosResourceBundleID.TARGET_TEXT, "Target"},
        {ChronosResourceBundleID.TYPE_TEXT, "Type"},

        {ChronosResourceBundleID.NO_MEMBER_TARGETS_TEXT, "No Targets Selected."},
        {ChronosResourceBundleID.CLICK_TO_CONTINUE_TEXT, "Click here to continue."},
        {ChronosResourceBundleID.SELECT_TARGET_TIP_TEXT, "At least one target should be selected ..."},
        {ChronosResourceBundleID.SELECT_TARGET_TYPE_TIP_TEXT, "To populate the Available Targets list, first select a target type from the pulldown menu, then press Go"},                       
        {ChronosResourceBundleID.AVAILABLE_TARGETS, "Available Targets"},
        {ChronosResourceBundleID.SELECTED_TARGETS, "Selected Targets"},
        {ChronosResourceBundleID.ALL_TGT_TYPES_TEXT, "<All Target Types>"},
        {ChronosResourceBundleID.GO, "Go"},
        {ChronosResourceBundleID.WEBCACHE_TARGET_SELECT_TIP, "If you wish to collect end-user response time for this Web Application, select at least one Oracle Webcache target."},
        {ChronosResourceBundleID.SELECT_MONITORING_HOST_TEXT, "One of the hosts should be selected ..."},
        {ChronosResourceBundleID.UNKNOWN_ERROR, "Unable to process request. Problem with storing  the data"},
        {ChronosResourceBundleID.WL_TABLE_ERROR_MSG, "Unable to retrieve Watch List"},
        {ChronosResourceBundleID.RGN_TABLE_ERROR_MSG, "Unable to retrieve Region definitions"},         
        {ChronosResourceBundleID.DUPLICATE_WATCHLIST_ITEM_MSG, "This Watch list item already exists. Enter a different name and/or url."},
        {ChronosResourceBundleID.INVALID_WATCHLIST_ITEM_MSG, "This Watch list URL is not a valid URL. Watch List URL must not include protocol, host and port. Enter a valid URL. Example, /index.html. "},
        {ChronosResourceBundleID.DUPLICATE_REGION_NAME_MSG, "This region name already exists. Enter a different name for this region."},
        {ChronosResourceBundleID.DUPLICATE_REGION_MEMBER_MSG, "The domain/subnet already exists in this region. Enter a different region element. RowNumber = {0}"},
        {ChronosResourceBundleID.SELECT_ITEM_FOR_ACTION_MSG, "Select an item to perform any action "},
        {ChronosResourceBundleID.ITEM_NOT_AVAILABLE_MSG, "The selected item is not available"},
        {ChronosResourceBundleID.INCONSISTENT_DATA_STORAGE_MSG, "The data is not consistent. Hence can not display the details. "},
        {ChronosResourceBundleID.STORAGE_ERROR_MSG, "Data storage error occured."},
        {ChronosResourceBundleID.RGN_EMPTY_REGION_ELEMENTS, "Region must contain at least one region element. Do not delete all region elements."},
        {ChronosResourceBundleID.RGN_INVALID_ELEMENTS, "Enter valid region elements for the rows: {0}"},         
        {ChronosResourceBundleID.RGN_DELETE_BEFORE_ADD, "The region must be saved successfully, before deleting the elements"},
        {ChronosResourceBundleID.INSUFFICIENT_PRIVILEGES_MSG, "Insufficient Privileges: Operator privilege required on this target to perform this action. "},
        {ChronosResourceBundleID.INVALID_OPERATION_TYPE, "This page has invalid operation type. "},
        {ChronosResourceBundleID.TGT_NAME_TYPE_MISSING_MSG, "target and type page properties expected"},     
        {ChronosResourceBundleID.INVALID_URL_MSG, "The representative url is not valid url. The url must be fully specified. "},
        {ChronosResourceBundleID.MONITORING_AGENT_TIP_TEXT, "The following agents are monitoring the selected member targets. Select the agent you want to use to monitor this Web Application."},
        {ChronosResourceBundleID.MONITORING_AGENT_EDIT_TIP_TEXT, "The following agent is selected as the monitoring agent for this Web Application."},
        {ChronosResourceBundleID.MONITORING_AGENT_HEADER, "Monitoring Agent"},
        {ChronosResourceBundleID.WEBAPP_ADMIN_RETRIEVE_ERR_MSG, "Error retrieving {0} data from repository."},
        {ChronosResourceBundleID.EMPTY_MEM_TGT_LIST_MSG, "The member target list is empty. Select valid member target list. "},
        {ChronosResourceBundleID.INVALID_MONITORING_AGENT_URL_MSG, "Internal Error : Monitoring agent URL is empty. "},
        {ChronosResourceBundleID.INVALID_HOST_TARGET_MSG, "Host Target Not Found {0}"},     
        {ChronosResourceBundleID.UNKNOWN_ERR_MSG, "Unknown data base error occured. "},
        {ChronosResourceBundleID.WEBAPP_SAVE_REP_ERR_MSG, "Unable to save the target in the repository. Database Error: {0}."},   
        {ChronosResourceBundleID.WEBAPP_SAVE_REP_INTERN_ERR_MSG, "Unable to save the target in the repository. Internal Error."}, 
        {ChronosResourceBundleID.AVAIL_TXN_ERR_MSG, "Unable to save the transaction definition in the repository. {0}"},                       
        {ChronosResourceBundleID.INVALID_TGT_TYPE_MSG, "Invalid Target name and type."},
        {ChronosResourceBundleID.INTERNAL_ERR_MSG, "Internal Error."},
        {ChronosResourceBundleID.AGENT_PUSH_ERR_MSG, "Unable to push the target instance to the agent. {0}"},    
        {ChronosResourceBundleID.AGENT_COMM_ERR_MSG, "Error occurred while communicating with the agent. Agent may be down or may be unreachable. Fix the agent problem and try again."},   
        {ChronosResourceBundleID.AGENT_OP_EX_ERR_MSG, "Agent is reachable. There was an operational error in the agent. Agent Operation error code: {0}. Operation error messsage: {1}. Fix the agent problems and try again."},                     
        {ChronosResourceBundleID.TGT_COLL_PUSH_ERR_MSG, "Web Application created but availability transaction could not be pushed to the agent. Error : {0}. Sync the Local beacon by going to Manage Beacons page."},
        {ChronosResourceBundleID.TGT_DELETE_ERR_MSG, "{0}. Could not delete the target instance. Delete this target again from Web Applications page. This target is inconsistent state." }, 
        {ChronosResourceBundleID.TGT_CRT_TXN_FAILED_ERR_MSG, "Unable to create Availability Transaction. Target creation failed."},
        {ChronosResourceBundleID.TGT_CRT_TXN_FAILED_ERR_MSG, "Unable to create Availability Transaction. Target creation failed."},                     
        {ChronosResourceBundleID.TGT_PUSH_FAILED_ERR_MSG, "Unable to push the target instance to the agent. Target creation failed."},
        {ChronosResourceBundleID.BASE_URL, "Base URL"},
        {ChronosResourceBundleID.WATCHLIST_DESC, "The URL Watch List provides the administrator with the ability to identify the set of critical pages in the Web Application.  The performance of a pages added to the Watch List is shown as part of the Web Application performance summary shown on the End-User Performance property page.  The Watch List item is typically specified as a URL relative to the Base URL of the Web Application, though a fully specified URL may be added to the Watch List as well."},
        {ChronosResourceBundleID.ADD_REGION_TXT, "Add Region"},
        {ChronosResourceBundleID.NO_REGIONS_TXT, "No regions defined."},
        {ChronosResourceBundleID.SUB_DOM_TXT2, "Subnets or Domains"},
    };

}
