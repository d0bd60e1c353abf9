/*
 * Provides the Japanese texts for the MissingConfigMsg keys. ResourceBundle.getBundle returns it
 * for a Japanese locale and sets the base class as its parent for any missing key. The Japanese
 * characters are written as Unicode escapes, which the compiler resolves before parsing, so the
 * source stays ASCII while the product name, N/A and the {0} slot appear as written.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * Subclasses ListResourceBundle directly. The English fallback comes from the getBundle parent
 * chain, not from inheritance.
 */
public class MissingConfigMsg_ja extends ListResourceBundle
{
	/**
	 * Returns the static array unchanged for ListResourceBundle to index on first use.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Covers every key of the base table. Unlike the other tables, MSG_MISSING_CONFIGURATION is
	 * one literal rather than joined pieces. MSG_COLLECTION_OF still starts with a space, but here
	 * {0} comes right after that space and the translated text follows it, so the argument sits in
	 * a different place than in the English value. Only formatting with java.text.MessageFormat
	 * puts it in the right spot, not appending it. Formatting with "db1" puts db1 directly after
	 * the leading space.
	 */
	static final Object[][] contents =
	{
		{ "TITLE_COLLECTION_STATUS",            "Oracle Enterprise Manager - \u69cb\u6210\u53ce\u96c6\u30b9\u30c6\u30fc\u30bf\u30b9" },
		{ "HDR_COLLECTION_STATUS",              "\u69cb\u6210\u53ce\u96c6\u30b9\u30c6\u30fc\u30bf\u30b9"                             },
		{ "MSG_COLLECTION_STATUS",              "\u69cb\u6210\u60c5\u5831\u306f\u3001\u30c7\u30d5\u30a9\u30eb\u30c8\u3067\u306f1\u65e5\u306b1\u56de\u53ce\u96c6\u3055\u308c\u307e\u3059\u3002\u8a73\u7d30\u306f\u300c\u30d8\u30eb\u30d7\u300d\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u304f\u3060\u3055\u3044\u3002" },
		{ "HDR_MISSING_CONFIGURATION",          "\u6b20\u843d\u3057\u3066\u3044\u308b\u69cb\u6210\u60c5\u5831"                     },
		{ "MSG_MISSING_CONFIGURATION",          "\u3053\u306e\u8868\u306b\u306f\u3001(\u5931\u52b9\u3068\u306f\u5bfe\u7167\u7684\u306b)\u69cb\u6210\u60c5\u5831\u304c\u6b20\u843d\u3057\u3066\u3044\u308b\u30a8\u30f3\u30bf\u30fc\u30d7\u30e9\u30a4\u30ba\u5185\u306e\u3059\u3079\u3066\u306e\u30db\u30b9\u30c8\u304c\u30ea\u30b9\u30c8\u3055\u308c\u307e\u3059\u3002\u30db\u30b9\u30c8\u3092\u9078\u629e\u3057\u3066\u3001\u300c\u30db\u30b9\u30c8\u3092\u66f4\u65b0\u300d\u3092\u30af\u30ea\u30c3\u30af\u3059\u308b\u3068\u3001\u30db\u30b9\u30c8\u306e\u69cb\u6210\u60c5\u5831\u3092\u53ce\u96c6\u3067\u304d\u307e\u3059\u3002\u300c\u8907\u6570\u30db\u30b9\u30c8\u3092\u66f4\u65b0\u300d\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u3001\u8907\u6570\u30db\u30b9\u30c8\u306e\u69cb\u6210\u60c5\u5831\u3092\u53ce\u96c6\u3059\u308b\u3053\u3068\u3082\u3067\u304d\u307e\u3059\u3002" },
		{ "MSG_NO_ITEMS_FOUND",                 "(\u53ce\u96c6\u30a8\u30e9\u30fc\u306a\u3057)"                                 },
		{ "BTN_REFRESH_HOST_CONFIGURATION",     "\u30db\u30b9\u30c8\u3092\u66f4\u65b0"                                              },
		{ "BTN_REFRESH_ALL_HOSTS",              "\u8907\u6570\u30db\u30b9\u30c8\u3092\u66f4\u65b0"                                            },
		{ "HDR_RELATED_LINKS",                  "\u95a2\u9023\u30ea\u30f3\u30af"                                                },
		{ "LNK_LOADER_ERRORS",                  "\u30b7\u30b9\u30c6\u30e0\u30fb\u30a8\u30e9\u30fc"   },
		{ "LNK_METRIC_ERRORS",                  "\u30e1\u30c8\u30ea\u30c3\u30af\u30fb\u30a8\u30e9\u30fc"    },
		{ "TITLE_ERROR_DETAILS",                "Oracle Enterprise Manager - \u30a8\u30e9\u30fc\u8a73\u7d30" },
		{ "HDR_ERROR_DETAILS",                  "\u30a8\u30e9\u30fc\u306e\u8a73\u7d30"                             },
		{ "TITLE_WARNING_DETAILS",              "Oracle Enterprise Manager - \u8b66\u544a\u8a73\u7d30" },
		{ "HDR_WARNING_DETAILS",                "\u8b66\u544a\u8a73\u7d30"                             },
		{ "LBL_NAME",                           "\u30db\u30b9\u30c8"             },
		{ "LBL_PROBLEM_TYPE",                   "\u554f\u984c\u30bf\u30a4\u30d7" },
		{ "LBL_TIME",                           "\u6642\u9593"                   },
		{ "LBL_MESSAGE",                        "\u30e1\u30c3\u30bb\u30fc\u30b8" },
		{ "LBL_PAGE_REFRESHED_AT",              "\u30da\u30fc\u30b8\u66f4\u65b0\u6642\u523b"      },
		{ "LBL_DATA_RETRIEVED_AT",              "\u30c7\u30fc\u30bf\u53d6\u5f97\u6642\u523b"      },
		{ "MSG_HOST_NOT_FOUND",                 "\u30db\u30b9\u30c8\u69cb\u6210\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093" },
		{ "MSG_ERROR",                          "\u30a8\u30e9\u30fc" },
		{ "MSG_WARNING",                        "\u8b66\u544a"       },
		{ "MSG_COLLECTION_OF",                  " {0}\u306e\u53ce\u96c6\u4e2d"},
		{ "MSG_INTERNAL_NAME",                  "(\u5185\u90e8\u540d)"},
		{ "MSG_NOT_AVAILABLE",                  "N/A"                },
		{ "MSG_SELECT_ROW",                     "\u884c\u306e\u9078\u629e" }
	};

}
