/*
 * Supplies the English display text for a set of enterprise-management portlets as a string-keyed
 * resource bundle. The class holds no logic of its own: the standard ListResourceBundle machinery
 * calls getContents the first time a key is looked up, then copies every key/value pair from the
 * static table into its own map and answers each later getString or getObject call from that map.
 * Callers ask for a key such as "TARGET_SUMMARY_PORTLET_TITLE" and get back the text beside it, so
 * the key column is the contract callers depend on and the value column is what a translator
 * changes.
 */
package oracle.sysman.resources.emportlets;

import java.util.ListResourceBundle;

/**
 * Because it extends ListResourceBundle directly, this class can act as the base bundle that
 * ResourceBundle.getBundle returns for this base name when no better-matching locale class is
 * found. A key missing from the table makes getString throw MissingResourceException unless a
 * parent bundle supplies it, so renaming a key breaks every caller that still uses the old name.
 */
public class PortletMsg extends ListResourceBundle {
	/**
	 * ResourceBundle.getBundle creates bundle classes by reflection through a public no-argument
	 * constructor. Removing this constructor, making it non-public or adding required parameters
	 * would make loading fail, and lookups for this base name would then fall back to another
	 * bundle or end in MissingResourceException.
	 */
	public PortletMsg() {
		super();
	}

	/**
	 * Returns the shared static array itself on every call rather than building a new one.
	 * ListResourceBundle reads it once per bundle instance when it loads its lookup map. Any null
	 * key or null value in the table makes that load throw NullPointerException. If a key appears
	 * twice, the later row replaces the earlier one in the map, so the earlier text can never be
	 * retrieved.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Each row is a two-element pair of key and text, and the order of rows has no effect on
	 * lookup. Most portlets have a group of keys with the suffixes _PORTLET_NAME, _PORTLET_TITLE,
	 * _PORTLET_SHORT_TITLE, _PORTLET_DESC and _PORTLET_TIMEOUT_MSG. The _NAME values use
	 * underscores where the titles use spaces, for example Target_Summary beside Target Summary.
	 * Keys ending in _COLON hold labels with no trailing colon in the text. Values with {0}, {1}
	 * or {2} are returned with those placeholders still in place, for example
	 * METRIC_DETAILS_NO_DATA expects three arguments, and any substitution happens wherever the
	 * string is formatted. Some values contain literal <B> tags, and the bundle passes that markup
	 * through unchanged.
	 */
	static final Object[][] contents = {

		{ "TARGET_NAME", "Target Name" }, { "TARGET_TYPE", "Target Type" },
		{ "AVAILABLE_TARGETS", "Available Targets" },
		{ "SELECTED_TARGETS", "Selected Targets" },
		{ "TARGET_TYPE_COLON", "Type" },
		{ "SELECT_TIMEFRAME_COLON", "Select a timeframe" },
		{ "LAST_24_HOURS", "Last 24 Hours" },
		{ "LAST_7_DAYS", "Last 7 Days" },
		{ "LAST_31_DAYS", "Last 31 Days" }, 
 { "TARGET_TYPE_TIP",
		 "To populate the Available Targets list, first select a target type then press Go." },
			{ "SHOW_CONSOLE_LINKS",
         "Show links to the Oracle Enterprise Manager Console" },
		 {"DISPLAY_PORTLET_HEADER", "Title"},
		 {"CRITICAL", "Critical"},
		 {"WARNING", "Warning"},
		 {"ONLY_TARGETS_IN_ALERT", "Only show targets with open alerts"},
		 {"SELECT_GROUP_COLON", "Select a Group"},
		 {"SELECT_TIMEFRAME_AVAIL_COLON", "Select a timeframe for availability data"},
		 {"NO_ALERTS", "No outstanding alerts."},
		 {"STATUS", "Status"},
		 {"ORACLE_DATABASE", "Database"},
		 {"GO", "Go"},		 
         {"NO_DATA_PAGE_PARAMS_SET",
         "Page-wide parameters have been set for this portlet, but no data is available based on these parameters.  Select Customize to specify the content of this portlet."},
        	{"NO_DATA_CUSTOMIZED",
         "This portlet has been customized, but no data is available based on the customization.  Select Customize to specify the content of this portlet."},
         		{"NO_DATA",
         "Select Customize to specify the content of this portlet."},         		
				{"NO_DATA_AVAILABLE", "No data available."},
				{"SHOW_LEGEND", "Show Legend"},
				{"EXPAND_GROUPS", "Show component targets"},
         {"EXPAND_GROUPS_TIP",
         "Select this option to show component targets contained within selected composite targets"},
         {"NUM_VISIBLE_ROWS", "Number of visible rows to show in table"},
         {"NO_EM_USERNAME", "No Oracle Enterprise Manager username provided"},
         {"NO_EM_PASSWORD", "No Oracle Enterprise Manager password provided"},
         {"INVALID_EM_USERNAME_PASSWORD", "Invalid Oracle Enterprise Manager username/password provided"},
         {"IS_REPOSITORY_DOWN",  "Oracle Enterprise Manager login failed.  Is the Oracle Enterprise Manager repository down?"},

				{ "TARGET_SUMMARY_PORTLET_NAME", "Target_Summary" }, 
				{ "TARGET_SUMMARY_PORTLET_TITLE", "Target Summary" }, 
				{ "TARGET_SUMMARY_PORTLET_SHORT_TITLE", "Target Summary" }, 
				{ "TARGET_SUMMARY_PORTLET_DESC", "Tabular display of summary metrics for selected targets"}, 

				{ "TARGET_SUMMARY_PORTLET_TIMEOUT_MSG", "Target Summary timed out" },
				{ "TARGET_SUMMARY_NO_DATA", "No data available for this target type ({0}) at this time.  Select Customize to change the target type." },
				{ "TARGET_SUMMARY_NO_ALERTS", "No metrics in alert for targets of target type ({0}) at this time.  Select Customize to change the target type." },				
				{ "AVAILABLE_METRICS", "Available Metrics" },
				{ "SELECTED_METRICS", "Selected Metrics" },
				{ "ALL_TARGETS_OF_TYPE", "Always choose all targets of specified type" },
				{ "ALL_IN_ALERT_TIP", "Choose this option to limit targets shown to those that currently have a Selected Metric in alert state." },
				
				{ "EXEC_SUMMARY_PORTLET_NAME", "Executive_Summary" }, 
				{ "EXEC_SUMMARY_PORTLET_TITLE", "Executive Summary" },
				{ "EXEC_SUMMARY_PORTLET_SHORT_TITLE", "Executive Summary" },
				{ "EXEC_SUMMARY_PORTLET_DESC", "Shows a high level view of one or more targets"},
				
				{ "EXEC_SUMMARY_PORTLET_TIMEOUT_MSG", "Executive Summary timed out" },
				{ "AVAILABILITY", "Availability" },
				{ "CURRENT_RESPONSE", "Current Response" },
				{ "AVG_RESPONSE", "Avg Response" },
				{ "EXEC_SUMMARY_NO_ALERTS", "No targets have alerts at this time.  Select Customize to edit selected targets." },
				{ "ALL_IN_ALERT_TIP2", "Choose this option to limit targets shown to those that currently have open alerts." },
				
				{ "OUTSTAND_ALERTS_PORTLET_NAME", "Outstanding_Alerts" },
				{ "OUTSTAND_ALERTS_PORTLET_TITLE", "Outstanding Alerts" },
				{ "OUTSTAND_ALERTS_PORTLET_SHORT_TITLE", "Outstanding Alerts" }, 
                { "OUTSTAND_ALERTS_PORTLET_DESC", "Shows outstanding alerts for one or more targets"}, 

				{ "OUTSTAND_ALERTS_PORTLET_TIMEOUT_MSG", "Outstanding Alerts timed out" },
				{ "SEVERITY", "Severity" },
				{ "MESSAGE", "Message" },
				{ "TIMESTAMP", "Timestamp" },
				{ "DURATION_MIN", "Duration (min)" },
				{ "ALERT_ALL_TARGETS_TIP", "If you do not select any targets, alerts will be shown for all targets"}, 
				
				{ "SELECT_ALERT_SEVERITY", "Alert Severities"},
				{ "CRITICAL_AND_WARNING", "Both critical and warning"}, 

				
				{ "WEBSITE_TOP25_PORTLET_NAME", "Top_25_Websites" },
				{ "WEBSITE_TOP25_PORTLET_TITLE", "Top URLs" },
				{ "WEBSITE_TOP25_PORTLET_SHORT_TITLE", "Top URLs" }, 
                { "WEBSITE_TOP25_PORTLET_DESC", "Shows top URLs for a website"}, 
				{ "WEBSITE_TOP25_PORTLET_TIMEOUT_MSG", "Top URLs timed out" },
				{ "WEBSITE", "Website" },
				{ "URL", "URL" },
				{ "AVG_RESPONSE_TIME_SEC", "Avg Response Time (sec)" },
				{ "NUMBER_HITS", "Number of Hits" },
				{ "TOTAL_USAGE_TIME_MIN", "Total Usage Time (min)" },
				{ "NUMBER_URLS_COLON", "Number of URLs" }, 
				{ "SELECT_MEASURE_COLON", "Select a measure" }, 
				{ "SLOWEST_AVG_RESPONSE_TIME",  "Slowest Avg Response Time" }, 
				{ "MOST_TOTAL_USAGE_TIME", "Most Total Usage Time" }, 
				{ "MOST_HITS", "Most Hits" }, 
				{ "SELECT_WEBSITE_COLON", "Select a website" }, 
				
				{ "VERSION_INFO_PORTLET_NAME", "Version_Info" }, 
				{ "VERSION_INFO_PORTLET_TITLE", "Versions" },
				{ "VERSION_INFO_PORTLET_SHORT_TITLE", "Versions" },
				{ "VERSION_INFO_PORTLET_DESC", "This portlet shows version information for selected targets"}, 
				{ "VERSION_INFO_PORTLET_TIMEOUT_MSG", "Versions timed out" },
				{ "VERSION_INFO_NO_DATA", "No version information available.  Select Customize to edit selected targets." },
			    { "VERSION", "Version" },
			    { "AVAILABILITY_BAR_PORTLET_NAME", "Availability_Bar" },
			    { "AVAILABILITY_BAR_PORTLET_TITLE", "Group Availability" },
			    { "AVAILABILITY_BAR_PORTLET_SHORT_TITLE", "Availability" }, 
                { "AVAILABILITY_BAR_PORTLET_DESC", "Shows historical availability for a group of targets"},
			    { "AVAILABILITY_BAR_PORTLET_TIMEOUT_MSG", "Group Availability timed out" },
			    { "GROUP", "Group" },
			    { "UPTIME_PCT", "Uptime %" },
				{ "MEMBER_TARGETS", "Member Targets" }, 
				{ "AVAILABILITY_TIMELINE_PORTLET_NAME", "Group_Availability_Timeline" },
				{ "AVAILABILITY_TIMELINE_PORTLET_TITLE", "Group Availability Timeline" },
				{ "AVAILABILITY_TIMELINE_PORTLET_SHORT_TITLE", "Availability Timeline" },
                { "AVAILABILITY_TIMELINE_PORTLET_DESC", "Shows historical availability for a group of targets in a timeline"},
				{ "AVAILABILITY_TIMELINE_PORTLET_TIMEOUT_MSG", "Group Availability Timeline timed out" },
				{ "NO_GROUP_SELECTED", "No Group selected. Use the Customize link to select a Group." },
				{ "NO_DATA_FOUND", "No data found.  Use the Customize link to select a Group." },
				{ "GROUP_COLON", "Group"}, 
				{ "TABULAR_TIP", "Choose this option to display availability in a tabular view.  By default a bar chart is shown."},
				{ "TIMELINE_ONLY_TIP", "Choose this option to display only group availability timeline. Member target timelines will not be shown."},
				{ "DISPLAY_GROUP", "Display only group availability"},
				{ "DOWNTIME_DETAILS_PORTLET_NAME", "Downtime_details" },
				{ "DOWNTIME_DETAILS_PORTLET_TITLE", "Downtime Details" },
				{ "DOWNTIME_DETAILS_PORTLET_SHORT_TITLE", "Downtime Details" },
                { "DOWNTIME_DETAILS_PORTLET_DESC", "Shows historical downtime details for a group of targets"},
				{ "DOWNTIME_DETAILS_PORTLET_TIMEOUT_MSG", "Downtime Details timed out" }, 
				{ "STATE", "State" },
				{ "START_DATE", "Start Date" }, 
				{ "END_DATE", "End Date" }, 
				{ "DURATION", "Duration" },
				{ "COMMENT", "Comment" }, 
				{"TARGETS_NO_DOWNTIME_COLON",  "The following targets experienced no downtime"}, 
				{"UNMONITORED_STATE_DEFINITION", "<B>Unmonitored State</B> - indicates that the Oracle Agent is not communicating with the " +
                        "Oracle Managment Service.  The actual state of targets during the non-communicative period is unknown."}, 

				{ "CONFIGURATION_PORTLET_NAME", "Target_Configuration" },
				{ "CONFIGURATION_PORTLET_TITLE", "Configuration Information" },
				{ "CONFIGURATION_PORTLET_SHORT_TITLE", "Configuration Information" },
                { "CONFIGURATION_PORTLET_DESC", "Shows configuration information for one or more targets"}, 
				{ "CONFIGURATION_PORTLET_TIMEOUT_MSG", "Configuration Information timed out" },
				{ "HOST", "Host" },
				{ "SYSTEM_CONFIGURATION", "System Configuration" },
				{ "HARDWARE", "Hardware" },
				{ "HARDWARE_PROVIDER", "Hardware Provider" },
				{ "NUMBER_CPU","Number of CPUs" }, 
				{ "MEMORY_SIZE", "Memory Size (MB)" },
				{ "OPERATING_SYSTEM", "Operating System" },
				{ "OS_VERSION", "OS Version" }, 
				{ "PACKAGES", "Packages" },
				{ "PATCHES", "Patches" }, 

				{ "METRIC_DETAILS_PORTLET_NAME", "Metric_Details" },
				{ "METRIC_DETAILS_PORTLET_TITLE", "Metric Details" },
				{ "METRIC_DETAILS_PORTLET_SHORT_TITLE", "Metric Details" },
                { "METRIC_DETAILS_PORTLET_DESC", "Timeline display of a metric value for one or more targets"},
				{ "METRIC_DETAILS_PORTLET_TIMEOUT_MSG", "Metric Details timed out" },
				{ "METRIC_DETAILS_DEFAULT_TEXT", "Select Customize to indicate which metric you would like to appear in this space." },
				{ "METRIC_DETAILS_NO_DATA", "No valid data for this time period ({0}) for this selection ({1} : {2})" },
				{"AVAILABLE_TRANSACTIONS", "Available Transactions"},
				{ "TRANSACTION_TIP", "To populate the Available Targets list, first select a target type then press Go.  To populate the Available Transactions list, select a Web Application or Beacon then press Go." },
				{"SELECT_TARGETS_COLON", "Select Targets"},
				{"SELECT_METRIC_COLON", "Select Metric"},
				{"SELECT_TIMEFRAME_METRIC_COLON", "Select a timeframe for the metric time series"},
				
				{"AVAILABILITY_LEGEND_COLON", "<B>Availability Legend</B>"},
				{ "CURRENT_STATUS_LEGEND_COLON", "Current Status Legend"},
				{ "ALERTS_SEVERITY_LEGEND_COLON", "Alerts Severity Legend"},
				
				{ "OK", "OK" }, 
				{ "DOWN", "Down" },
				{ "BLACKOUT", "Blackout" },
				{ "UNKNOWN", "Unknown" },				
				{ "UP", "Up"},
				{ "UPTIME", "Uptime" },
				{ "DOWNTIME", "Downtime" },
				{ "UNSCHEDULED_DOWNTIME", "Unscheduled Downtime" },
				{ "UNMONITORED", "Unmonitored" },
				{ "AGENT_DOWN", "Agent Down Time" },
				{ "AVAIL_ERROR", "System Error Time" },
				
				{ "OTHER_OPTIONS", "Other Options"},			
				{ "TARGET_OPTIONS", "Target Options" },
				{ "AVAILABILITY_OPTIONS", "Availability Options" },
				{ "DOWNTIME_OPTIONS", "Downtime Options" },
				{ "TOP_URL_OPTIONS", "Top URL Options" },
				{ "ERROR_PAGE_TEXT",
  "An exception was encountered during the rendering of this portlet.  Please consult the appropriate log files for greater detail." },
		};
}
