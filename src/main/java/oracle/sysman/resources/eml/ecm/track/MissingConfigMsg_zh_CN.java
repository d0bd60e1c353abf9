/*
 * Maps the zh_CN locale's 28 message keys to their text through a single static table that the
 * ListResourceBundle base reads. getBundle selects this class from the _zh_CN suffix. If the
 * locale match is exact it is tried first; otherwise the zh bundle and the base bundle are tried
 * in turn. Any key the table lacks is answered from that parent chain.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * Kept public with an implicit no-argument constructor, since getBundle instantiates the class
 * reflectively by name; the package and class name together form the key it is looked up under.
 */
public class MissingConfigMsg_zh_CN extends ListResourceBundle
{
	/**
	 * Gives the base class the static table itself, not a fresh copy. The base reads it once into
	 * a map, so later edits to the array are not seen.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	static final Object[][] contents =
	{
		{
			"TITLE_COLLECTION_STATUS",
			"Oracle Enterprise Manager - \u914D\u7F6E\u6536\u96C6\u72B6\u6001"
		}
		,
		{
			"HDR_COLLECTION_STATUS", "\u914D\u7F6E\u6536\u96C6\u72B6\u6001"
		}
		
		,
		{
			"MSG_COLLECTION_STATUS",
			"\u9ED8\u8BA4\u60C5\u51B5\u4E0B, \u914D\u7F6E\u4FE1\u606F\u6BCF\u5929\u6536\u96C6\u4E00\u6B21\u3002\u5355\u51FB\u201C\u5E2E\u52A9\u201D\u53EF\u83B7\u53D6\u8BE6\u7EC6\u8D44\u6599\u3002"
		}
		,
		{
			"HDR_MISSING_CONFIGURATION",
			"\u7F3A\u5931\u914D\u7F6E\u4FE1\u606F"
		}
		,
		{
			"MSG_MISSING_CONFIGURATION",
			"\u6B64\u8868\u5217\u51FA\u4E86\u60A8\u7684\u4F01\u4E1A\u4E2D\u7F3A\u5931 (\u76F8\u5BF9\u4E8E\u9648\u65E7\u800C\u8A00) \u914D\u7F6E\u4FE1\u606F\u7684\u6240\u6709\u4E3B\u673A\u3002\u60A8\u53EF\u4EE5\u9009\u62E9\u4E00\u4E2A\u4E3B\u673A, \u7136\u540E\u5355\u51FB\u201C\u5237\u65B0\u4E3B\u673A\u201D\u6765\u6536\u96C6\u8BE5\u4E3B\u673A\u7684\u914D\u7F6E\u4FE1\u606F\u3002\u4E5F\u53EF\u4EE5\u5355\u51FB\u201C\u5237\u65B0\u591A\u4E2A\u4E3B\u673A\u201D\u6765\u6536\u96C6\u591A\u4E2A\u4E3B\u673A\u7684\u914D\u7F6E\u4FE1\u606F\u3002"
		}
		,
		{
			"MSG_NO_ITEMS_FOUND",
			"(\u6CA1\u6709\u6536\u96C6\u9519\u8BEF)"
		}
		,
		{
			"BTN_REFRESH_HOST_CONFIGURATION",
			"\u5237\u65B0\u4E3B\u673A"
		}
		,
		{
			"BTN_REFRESH_ALL_HOSTS",
			"\u5237\u65B0\u591A\u4E2A\u4E3B\u673A"
		}
		,
		{
			"HDR_RELATED_LINKS", "\u76F8\u5173\u94FE\u63A5"
		}
		,
		{
			"LNK_LOADER_ERRORS",
			"\u7CFB\u7EDF\u9519\u8BEF"
		}
		,
		{
			"LNK_METRIC_ERRORS",
			"\u5EA6\u91CF\u9519\u8BEF"
		}
		,
		{
			"TITLE_ERROR_DETAILS",
			"Oracle Enterprise Manager - \u9519\u8BEF\u8BE6\u7EC6\u8D44\u6599"
		}
		,
		{
			"HDR_ERROR_DETAILS", "\u9519\u8BEF\u8BE6\u7EC6\u8D44\u6599"
		}
		,
		{
			"TITLE_WARNING_DETAILS",
			"Oracle Enterprise Manager - \u8B66\u544A\u8BE6\u7EC6\u8D44\u6599"
		}
		,
		{
			"HDR_WARNING_DETAILS", "\u8B66\u544A\u8BE6\u7EC6\u8D44\u6599"
		}
		,
		{
			"LBL_NAME", "\u4E3B\u673A"
		}
		,
		{
			"LBL_PROBLEM_TYPE", "\u95EE\u9898\u7C7B\u578B"
		}
		,
		{
			"LBL_TIME", "\u65F6\u95F4"
		}
		,
		{
			"LBL_MESSAGE", "\u6D88\u606F"
		}
		,
		{
			"LBL_PAGE_REFRESHED_AT",
			"\u5237\u65B0\u7684\u9875"
		}
		,
		{
			"LBL_DATA_RETRIEVED_AT",
			"\u68C0\u7D22\u7684\u6570\u636E"
		}
		,
		{
			"MSG_HOST_NOT_FOUND",
			"\u627E\u4E0D\u5230\u4E3B\u673A\u914D\u7F6E"
		}
		,
		{
			"MSG_ERROR", "\u9519\u8BEF"
		}
		,
		{
			"MSG_WARNING", "\u8B66\u544A"
		}
		,
		{
			"MSG_COLLECTION_OF",
			" \u5728\u6536\u96C6 {0} \u671F\u95F4"
		}
		,
		{
			"MSG_INTERNAL_NAME",
			"(\u5185\u90E8\u540D\u79F0)"
		}
		,
		{
			"MSG_NOT_AVAILABLE", "N/A"
		}
		,
		{
			"MSG_SELECT_ROW",
			"\u9009\u62E9\u884C"
		}

	};
}
