/*
 * Supplies the ko locale text for a fixed set of 28 message keys as a ListResourceBundle, which
 * ResourceBundle.getBundle finds by the _ko suffix on the class name. The only state is one static
 * table. getContents passes that table to the ListResourceBundle base, and the base loads every
 * pair into its own lookup map the first time any key is asked for. A key not found in the table
 * is looked up in the parent bundle that getBundle chains above this one. If no bundle has the
 * key, getString throws MissingResourceException.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * The class must stay public and keep an accessible no-argument constructor (here the implicit
 * one), because getBundle creates it by reflection; moving or renaming it changes the base name
 * and locale under which it is found.
 */
public class MissingConfigMsg_ko extends ListResourceBundle
{
	/**
	 * Hands back the same static array on every call rather than a copy; the base class reads it
	 * only once, so changing an element after the first lookup does not change what getString
	 * returns.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	static final Object[][] contents =
	{
		{
			"TITLE_COLLECTION_STATUS",
			"Oracle Enterprise Manager - \uad6C\uC131 \uC218\uC9D1 \uC0C1\uD0DC"
		}
		,
		{
			"HDR_COLLECTION_STATUS", "\uad6C\uC131 \uC218\uC9D1 \uC0C1\uD0DC"
		}
		
		,
		{
			"MSG_COLLECTION_STATUS",
			"\uAD6C\uC131 \uC815\uBCF4\uB294 \uAE30\uBCF8\uC801\uC73C\uB85C \uD558\uB8E8\uC5D0 \uD55C \uBC88 \uC218\uC9D1\uB429\uB2C8\uB2E4. \uC790\uC138\uD55C \uB0B4\uC6A9\uC744 \uBCF4\uB824\uBA74 [\uB3C4\uC6C0\uB9D0]\uC744 \uB204\uB974\uC2ED\uC2DC\uC624."
		}
		,
		{
			"HDR_MISSING_CONFIGURATION",
			"\uB204\uB77D\uB41C \uAD6C\uC131 \uC815\uBCF4"
		}
		,
		{
			"MSG_MISSING_CONFIGURATION",
			"\uC774 \uD14C\uC774\uBE14\uC740 \uAD6C\uC131 \uC815\uBCF4\uAC00 \uB204\uB77D(\uC624\uB798\uB428\uACFC\uB294 \uBC18\uB300\uB428)\uB41C \uD68C\uC0AC\uC758 \uBAA8\uB4E0 \uD638\uC2A4\uD2B8\uB97C \uB098\uC5F4\uD569\uB2C8\uB2E4. \uD638\uC2A4\uD2B8\uB97C \uC120\uD0DD\uD558\uACE0 [\uD638\uC2A4\uD2B8 \uC0C8\uB85C \uACE0\uCE68]\uC744 \uB20C\uB7EC \uD638\uC2A4\uD2B8 \uAD6C\uC131 \uC815\uBCF4\uB97C \uC218\uC9D1\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4. \uB610\uB294 [\uC5EC\uB7EC \uD638\uC2A4\uD2B8 \uC0C8\uB85C \uACE0\uCE68]\uC744 \uB20C\uB7EC \uC5EC\uB7EC \uD638\uC2A4\uD2B8\uC5D0 \uB300\uD55C \uAD6C\uC131 \uC815\uBCF4\uB97C \uC218\uC9D1\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4."
		}
		,
		{
			"MSG_NO_ITEMS_FOUND",
			"(\uC218\uC9D1 \uC624\uB958 \uC5C6\uC74C)"
		}
		,
		{
			"BTN_REFRESH_HOST_CONFIGURATION",
			"\uD638\uC2A4\uD2B8 \uC0C8\uB85C \uACE0\uCE68"
		}
		,
		{
			"BTN_REFRESH_ALL_HOSTS",
			"\uC5EC\uB7EC \uD638\uC2A4\uD2B8 \uC0C8\uB85C \uACE0\uCE68"
		}
		,
		{
			"HDR_RELATED_LINKS", "\uAD00\uB828 \uB9C1\uD06C"
		}
		,
		{
			"LNK_LOADER_ERRORS",
			"\uC2DC\uC2A4\uD15C \uC624\uB958"
		}
		,
		{
			"LNK_METRIC_ERRORS",
			"\uCE21\uC815 \uB2E8\uC704 \uC624\uB958"
		}
		,
		{
			"TITLE_ERROR_DETAILS",
			"Oracle Enterprise Manager - \uC624\uB958 \uC138\uBD80 \uC815\uBCF4"
		}
		,
		{
			"HDR_ERROR_DETAILS", "\uC624\uB958 \uC138\uBD80 \uC815\uBCF4"
		}
		,
		{
			"TITLE_WARNING_DETAILS",
			"Oracle Enterprise Manager - \uACBD\uACE0 \uC138\uBD80 \uC815\uBCF4"
		}
		,
		{
			"HDR_WARNING_DETAILS", "\uACBD\uACE0 \uC138\uBD80 \uC815\uBCF4"
		}
		,
		{
			"LBL_NAME", "\uD638\uC2A4\uD2B8"
		}
		,
		{
			"LBL_PROBLEM_TYPE", "\uBB38\uC81C \uC720\uD615"
		}
		,
		{
			"LBL_TIME", "\uC2DC\uAC04"
		}
		,
		{
			"LBL_MESSAGE", "\uBA54\uC2DC\uC9C0"
		}
		,
		{
			"LBL_PAGE_REFRESHED_AT",
			"\uD398\uC774\uC9C0 \uC0C8\uB85C \uACE0\uCE68 \uC2DC\uAC04:"
		}
		,
		{
			"LBL_DATA_RETRIEVED_AT",
			"\uB370\uC774\uD130 \uAC80\uC0C9 \uC2DC\uAC04:"
		}
		,
		{
			"MSG_HOST_NOT_FOUND",
			"\uD638\uC2A4\uD2B8 \uAD6C\uC131\uC744 \uCC3E\uC744 \uC218 \uC5C6\uC74C"
		}
		,
		{
			"MSG_ERROR", "\uC624\uB958"
		}
		,
		{
			"MSG_WARNING", "\uACBD\uACE0"
		}
		,
		{
			"MSG_COLLECTION_OF",
			" {0} \uC218\uC9D1 \uC911"
		}
		,
		{
			"MSG_INTERNAL_NAME",
			"(\uB0B4\uBD80 \uC774\uB984)"
		}
		,
		{
			"MSG_NOT_AVAILABLE",
			"\uD574\uB2F9 \uC0AC\uD56D \uC5C6\uC74C"
		}
		,
		{
			"MSG_SELECT_ROW",
			"\uD589 \uC120\uD0DD"
		}

	};
}
