/*
 * Serves the zh_TW locale's values for 28 message keys from one static table through
 * ListResourceBundle, with getBundle choosing it by the _zh_TW suffix. The base class turns the
 * table into a lookup map on first access. Keys outside the table fall through to the parent
 * bundles that getBundle chains above this one. A key that none of them has makes getString throw
 * MissingResourceException.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * Created reflectively by getBundle, so it stays public and relies on the implicit no-argument
 * constructor being accessible.
 */
public class MissingConfigMsg_zh_TW extends ListResourceBundle
{
	/**
	 * Each call returns the one static array; ListResourceBundle reads it once, so nothing changed
	 * in it afterwards shows up through getString or getObject.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	static final Object[][] contents =
	{
		{
			"TITLE_COLLECTION_STATUS",
			"Oracle Enterprise Manager - \u7D44\u614B\u6536\u96C6\u72C0\u614B"
		}
		,
		{
			"HDR_COLLECTION_STATUS", "\u7D44\u614B\u6536\u96C6\u72C0\u614B"
		}
		
		,
		{
			"MSG_COLLECTION_STATUS",
			"\u4F9D\u7167\u9810\u8A2D, \u6BCF\u5929\u6703\u6536\u96C6\u4E00\u6B21\u7D44\u614B\u8CC7\u8A0A. \u8ACB\u6309\u300C\u8AAA\u660E\u300D\u77AD\u89E3\u8A73\u7D30\u8CC7\u8A0A."
		}
		,
		{
			"HDR_MISSING_CONFIGURATION",
			"\u907A\u6F0F\u7D44\u614B\u8CC7\u8A0A"
		}
		,
		{
			"MSG_MISSING_CONFIGURATION",
			"\u6B64\u8868\u683C\u6703\u5217\u51FA\u60A8\u4F01\u696D\u4E2D\u907A\u6F0F (\u4E0D\u540C\u65BC\u904E\u6642) \u7D44\u614B\u8CC7\u8A0A\u7684\u6240\u6709\u4E3B\u6A5F\u3002\u60A8\u53EF\u4EE5\u9078\u53D6\u4E00\u500B\u4E3B\u6A5F, \u7136\u5F8C\u6309\u4E00\u4E0B\u300C\u91CD\u65B0\u6574\u7406\u4E3B\u6A5F\u300D\u4F86\u6536\u96C6\u4E3B\u6A5F\u7684\u7D44\u614B\u8CC7\u8A0A. \u6216\u8005, \u60A8\u53EF\u4EE5\u6309\u4E00\u4E0B\u300C\u91CD\u65B0\u6574\u7406\u591A\u500B\u4E3B\u6A5F\u300D\u4F86\u6536\u96C6\u591A\u500B\u4E3B\u6A5F\u7684\u7D44\u614B\u8CC7\u8A0A."
		}
		,
		{
			"MSG_NO_ITEMS_FOUND",
			"(\u6C92\u6709\u6536\u96C6\u932F\u8AA4)"
		}
		,
		{
			"BTN_REFRESH_HOST_CONFIGURATION",
			"\u91CD\u65B0\u6574\u7406\u4E3B\u6A5F"
		}
		,
		{
			"BTN_REFRESH_ALL_HOSTS",
			"\u91CD\u65B0\u6574\u7406\u591A\u500B\u4E3B\u6A5F"
		}
		,
		{
			"HDR_RELATED_LINKS", "\u76F8\u95DC\u9023\u7D50"
		}
		,
		{
			"LNK_LOADER_ERRORS",
			"\u7CFB\u7D71\u932F\u8AA4"
		}
		,
		{
			"LNK_METRIC_ERRORS",
			"\u6E2C\u91CF\u7D50\u679C\u932F\u8AA4"
		}
		,
		{
			"TITLE_ERROR_DETAILS",
			"Oracle Enterprise Manager - \u932F\u8AA4\u8A73\u7D30\u8CC7\u8A0A"
		}
		,
		{
			"HDR_ERROR_DETAILS", "\u932F\u8AA4\u8A73\u7D30\u8CC7\u8A0A"
		}
		,
		{
			"TITLE_WARNING_DETAILS",
			"Oracle Enterprise Manager - \u8B66\u544A\u8A73\u7D30\u8CC7\u8A0A"
		}
		,
		{
			"HDR_WARNING_DETAILS", "\u8B66\u544A\u8A73\u7D30\u8CC7\u8A0A"
		}
		,
		{
			"LBL_NAME", "\u4E3B\u6A5F"
		}
		,
		{
			"LBL_PROBLEM_TYPE", "\u554F\u984C\u985E\u578B"
		}
		,
		{
			"LBL_TIME", "\u6642\u9593"
		}
		,
		{
			"LBL_MESSAGE", "\u8A0A\u606F"
		}
		,
		{
			"LBL_PAGE_REFRESHED_AT",
			"\u5DF2\u91CD\u65B0\u6574\u7406\u9801\u9762"
		}
		,
		{
			"LBL_DATA_RETRIEVED_AT",
			"\u64F7\u53D6\u7684\u8CC7\u6599"
		}
		,
		{
			"MSG_HOST_NOT_FOUND",
			"\u627E\u4E0D\u5230\u4E3B\u6A5F\u7D44\u614B"
		}
		,
		{
			"MSG_ERROR", "\u932F\u8AA4"
		}
		,
		{
			"MSG_WARNING", "\u8B66\u544A"
		}
		,
		{
			"MSG_COLLECTION_OF",
			" \u5728\u6536\u96C6 {0} \u6642"
		}
		,
		{
			"MSG_INTERNAL_NAME",
			"(\u5167\u90E8\u540D\u7A31)"
		}
		,
		{
			"MSG_NOT_AVAILABLE", "N/A"
		}
		,
		{
			"MSG_SELECT_ROW",
			"\u9078\u53D6\u8CC7\u6599\u5217"
		}

	};
}
