/*
 * Supplies the default English texts for the configuration collection status pages as a
 * java.util.ListResourceBundle of String pairs. The keys match the constants in
 * MissingConfigMsgID. ResourceBundle.getBundle loads it by class name and reads getContents once
 * to build its lookup map. It also sets this bundle as the parent of the locale tables, so any key
 * a locale table lacks is answered from here by getString.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * Also the superclass of MissingConfigMsg_en, which inherits both getContents and this table.
 */
public class MissingConfigMsg extends ListResourceBundle
{
	/**
	 * Returns the shared static array itself, not a copy. ListResourceBundle reads it when it
	 * first builds its map. A null key or value there raises NullPointerException, and a repeated
	 * key keeps the later value.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Each row is a two-element {key, value} pair. The MSG_MISSING_CONFIGURATION value is joined
	 * from literals at compile time, and each piece ends in a space so the sentences stay apart.
	 * MSG_COLLECTION_OF starts with a space and holds a {0} slot that stays literal unless the
	 * text goes through java.text.MessageFormat. Formatting it with "db1" gives " during
	 * collection of db1".
	 */
	static final Object[][] contents =
	{
		{ "TITLE_COLLECTION_STATUS",          "Oracle Enterprise Manager - Configuration Collection Status" },
		{ "HDR_COLLECTION_STATUS",            "Configuration Collection Status"                             },
		{ "MSG_COLLECTION_STATUS",            "Configuration information is collected once a day by default. Click Help for more details." },
		{ "HDR_MISSING_CONFIGURATION",        "Missing Configuration Information"                           },
		{ "MSG_MISSING_CONFIGURATION",        "This table lists all hosts in your enterprise that have missing (as opposed to stale) configuration information. "
		                                     +"You can select a host and click Refresh Host to collect configuration information for the host. "
		                                     +"Or you can click Refresh Multiple Hosts to collect configuration information for multiple hosts." },
		{ "MSG_NO_ITEMS_FOUND",               "(No collection errors)"                                      },
		{ "BTN_REFRESH_HOST_CONFIGURATION",   "Refresh Host"                                                },
		{ "BTN_REFRESH_ALL_HOSTS",            "Refresh Multiple Hosts"                                      },
		{ "HDR_RELATED_LINKS",                "Related Links"                                               },
		{ "LNK_LOADER_ERRORS",                "System Errors"   },
		{ "LNK_METRIC_ERRORS",                "Metric Errors"   },
		{ "TITLE_ERROR_DETAILS",              "Oracle Enterprise Manager - Error Details"                   },
		{ "HDR_ERROR_DETAILS",                "Error Details"                                               },
		{ "TITLE_WARNING_DETAILS",            "Oracle Enterprise Manager - Warning Details"                 },
		{ "HDR_WARNING_DETAILS",              "Warning Details"                                             },

		{ "LBL_NAME",                     "Host"                  },
		{ "LBL_PROBLEM_TYPE",             "Problem Type"          },
		{ "LBL_TIME",                     "Time"                  },
		{ "LBL_MESSAGE",                  "Message"               },
		{ "LBL_PAGE_REFRESHED_AT",        "Page Refreshed"        },
		{ "LBL_DATA_RETRIEVED_AT",        "Data Retrieved"        },

		{ "MSG_HOST_NOT_FOUND",           "Host configuration not found"},
		{ "MSG_ERROR",                    "Error"                 },
		{ "MSG_WARNING",                  "Warning"               },
		{ "MSG_COLLECTION_OF",            " during collection of {0}" },

		{ "MSG_INTERNAL_NAME",            "(internal name)"       },
		{ "MSG_NOT_AVAILABLE",            "N/A"                   },
		{ "MSG_SELECT_ROW",               "Select Row"            }
	};

}
