/*
 * Supplies the Japanese-locale strings for this package as a java.util.ListResourceBundle, mapping
 * fixed keys to step names, labels and report messages. ResourceBundle.getBundle picks this class
 * by its _ja suffix when a Japanese locale is requested. Lookups through getString or getObject
 * read the key/value pairs that getContents returns. Keys not found here resolve through the
 * parent bundle chain of the same family. Some values contain a {0} slot in the
 * java.text.MessageFormat style, and some contain line breaks or HTML bold tags, so the raw text
 * is not always ready for display as is.
 */
package oracle.sysman.assistants.dbma.backend;

import java.util.ListResourceBundle;

/**
 * Public, with the implicit public no-argument constructor that ResourceBundle.getBundle needs to
 * create the class reflectively. The class has no per-instance state, so every instance serves the
 * same static table.
 */
public class StringList_ja extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this once, on the first lookup, not on every getString call, and then
   * copies the pairs into its own map. Each row must be a two-element array with a String key
   * first. A null key or null value makes that first load throw NullPointerException, and a
   * non-String key throws ClassCastException.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a new one, so all instances of this
    // bundle are backed by the same rows.
    return contents;
  }

  /**
   * Each row is a key followed by its localized value, and rows are found by key, not by position.
   * Every value here is a String, so getString works for each key without a ClassCastException.
   * Values split across lines with + are constant expressions that the compiler joins into one
   * string. Where a value holds {0}, MessageFormat.format puts the first argument there: a pattern
   * A{0}B with argument db1 gives Adb1B. MessageFormat treats an apostrophe as a quote character,
   * so adding one to these patterns would change the formatted output.
   */
  static final Object[][] contents = {
                           { "OP_NAME",
		           "{0}\u306E\u30A2\u30c3\u30D7\u30B0\u30EC\u30FC\u30C9\u4E2D"
		         },
                           { "BACKUP_NAME", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306E\u30D0\u30C3\u30AF\u30A2\u30C3\u30D7" },
                           { "BACKUP_OP_NAME", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306E\u30D0\u30C3\u30AF\u30A2\u30C3\u30D7\u306E\u5B9F\u884C\u4E2D" },
                           { "PRE_MIG_NAME", "\u30A2\u30C3\u30D7\u30B0\u30EC\u30FC\u30C9\u524D\u306E\u51E6\u7406" },
                           { "PRE_MIG_OP_NAME", "\u30A2\u30C3\u30D7\u30B0\u30EC\u30FC\u30C9\u524D\u306E\u51E6\u7406\u306E\u5B9F\u884C\u4E2D" },
                           { "POST_MIG_OP_NAME", "\u30A2\u30C3\u30D7\u30B0\u30EC\u30FC\u30C9\u5F8C\u306E\u51E6\u7406\u306E\u5B9F\u884C\u4E2D" },
                           { "POST_MIG_NAME", "\u30A2\u30C3\u30D7\u30B0\u30EC\u30FC\u30C9\u5F8C\u306E\u51E6\u7406" },
                           { "EM_CONFIGURATION_NAME", "Enterprise Manager\u30EA\u30DD\u30B8\u30C8\u30EA" },
                           { "EM_CONFIGURATION_LABEL", "Enterprise Manager" },
                           { "EM_CONFIGURATION_OP_NAME","Enterprise Manager\u30EA\u30DD\u30B8\u30C8\u30EA\u306E\u4F5C\u6210\u4E2D" },
                           { "CUSTOM_SCRIPT_NAME","\u30AB\u30B9\u30BF\u30E0\u30FB\u30B9\u30AF\u30EA\u30D7\u30C8" },
                           { "CUSTOM_SCRIPT_OP_NAME","\u30AB\u30B9\u30BF\u30E0\u30FB\u30B9\u30AF\u30EA\u30D7\u30C8\u3092\u5B9F\u884C\u4E2D" },
                           { "UPGRADE_ASM_NAME","ASM\u306E\u30A2\u30C3\u30D7\u30B0\u30EC\u30FC\u30C9" },
                           { "UPGRADE_ASM_OP_NAME","ASM\u306E\u30A2\u30C3\u30D7\u30B0\u30EC\u30FC\u30C9\u4E2D" },
                           { "EM_CONFIG_UPGRADE_NAME", "Enterprise Manager\u306E\u69CB\u6210"},
                           { "EM_CONFIG_UPGRADE_OP_NAME",  "Enterprise Manager\u3092\u4F7F\u7528\u3057\u305F\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306E\u69CB\u6210" },
                           { "GENERATE_SUMMARY_OP_NAME", "\u30B5\u30DE\u30EA\u30FC\u3092\u751F\u6210\u3057\u3066\u3044\u307E\u3059" },
                           { "GENERATE_SUMMARY_NAME", "\u30B5\u30DE\u30EA\u30FC\u306E\u751F\u6210" },
                           { "DATABASE_NAME_LABEL", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u540D" },
                           {"CURR_OHOME_LABEL", "\u30BD\u30FC\u30B9Oracle\u30DB\u30FC\u30E0"},
                           { "CURR_DB_VER_LABEL", "\u30BD\u30FC\u30B9\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306E\u30D0\u30FC\u30B8\u30E7\u30F3" },
                           { "TARG_OHOME_LABEL", "\u30BF\u30FC\u30B2\u30C3\u30C8Oracle\u30DB\u30FC\u30E0" },
                           { "TARG_DB_VER_LABEL", "\u30BF\u30FC\u30B2\u30C3\u30C8\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306E\u30D0\u30FC\u30B8\u30E7\u30F3" },
                           { "BKUP_LOC_LABEL", "\u30D0\u30C3\u30AF\u30A2\u30C3\u30D7\u4F4D\u7F6E" },
                           { "BKUP_AVAIL_SPACE_LABEL", "\u4F7F\u7528\u53EF\u80FD\u306A\u9818\u57DF(MB)" },
                           { "BKUP_SPACE_NEEDED_LABEL", "\u5FC5\u8981\u306A\u9818\u57DF(MB)" },

                           { "BKUP_SUMMARY_LABEL",
		           "\u30D0\u30C3\u30AF\u30A2\u30C3\u30D7\u4F4D\u7F6E\u304B\u3089\u6B21\u306E\u30B9\u30AF\u30EA\u30D7\u30C8\"{0}\"\u3092\u5B9F\u884C\u3057\u3066\u3001\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u3092\u30EA\u30B9\u30C8\u30A2\u3067\u304D\u307E\u3059\u3002\n"+
		           "\u6CE8\u610F: \u3053\u306E\u64CD\u4F5C\u306B\u3088\u3063\u3066\u3001\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30A2\u30C3\u30D7\u30B0\u30EC\u30FC\u30C9\u30FB\u30A2\u30B7\u30B9\u30BF\u30F3\u30C8\u3067\u884C\u308F\u308C\u305F\u3059\u3079\u3066\u306E\u30A2\u30C3\u30D7\u30B0\u30EC\u30FC\u30C9\u5909\u66F4\u306F\u524A\u9664\u3055\u308C\u307E\u3059\u3002" },
                           { "NEW_DBNAME_LABEL", "\u65B0\u898F\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u540D" },
                           { "MIGRATION_COMPONENTS", "\u30A2\u30C3\u30D7\u30B0\u30EC\u30FC\u30C9\u5BFE\u8C61\u306E\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8"},
                           { "DATABASE_COMPONENTS", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8"},
                           { "MANUAL_MIGRATION", "\u624B\u52D5\u3067\u306E\u30A2\u30C3\u30D7\u30B0\u30EC\u30FC\u30C9\u304C\u5FC5\u8981\u306A\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8:"},
                           { "DEFAULT_MIGRATION_MANUAL_DOC", "Oracle Database\u30A2\u30C3\u30D7\u30B0\u30EC\u30FC\u30C9\u30FB\u30AC\u30A4\u30C9"},
                           { "INIT_CHANGES_TITLE", "\u521D\u671F\u5316\u30D1\u30E9\u30E1\u30FC\u30BF\u306E\u5909\u66F4"},
                           { "INIT_CHANGES", "\u521D\u671F\u5316\u30D1\u30E9\u30E1\u30FC\u30BF\u3067\u306F\u3001\u6B21\u306E\u5909\u66F4\u304C\u884C\u308F\u308C\u307E\u3059\u3002:"},
                           { "INIT_CHANGES_DONE", "\u521D\u671F\u5316\u30D1\u30E9\u30E1\u30FC\u30BF\u3067\u6B21\u306E\u5909\u66F4\u304C\u884C\u308F\u308C\u307E\u3057\u305F\u3002:"},
                           { "ADD_PARAMS", "\u8FFD\u52A0\u3059\u308B\u30D1\u30E9\u30E1\u30FC\u30BF:"},
                           { "ADD_PARAMS_DONE", "\u8FFD\u52A0\u3055\u308C\u305F\u30D1\u30E9\u30E1\u30FC\u30BF:"},
                           { "UPDATE_PARAMS", "\u30A2\u30C3\u30D7\u30B0\u30EC\u30FC\u30C9\u3059\u308B\u30D1\u30E9\u30E1\u30FC\u30BF:"},
                           { "UPDATE_PARAMS_DONE", "\u30A2\u30C3\u30D7\u30C7\u30FC\u30C8\u3055\u308C\u305F\u30D1\u30E9\u30E1\u30FC\u30BF:"},
                           { "RENAME_PARAMS", "\u540D\u524D\u3092\u5909\u66F4\u3059\u308B\u30D1\u30E9\u30E1\u30FC\u30BF:"},
                           { "RENAME_PARAMS_DONE", "\u540D\u524D\u304C\u5909\u66F4\u3055\u308C\u305F\u30D1\u30E9\u30E1\u30FC\u30BF:"},
                           { "OBSOLETE_PARAMS", "\u524A\u9664\u3059\u308B\u5EC3\u6B62\u6E08\u306E\u30D1\u30E9\u30E1\u30FC\u30BF:"},
                           { "OBSOLETE_PARAMS_DONE", "\u524A\u9664\u3055\u308C\u305F\u5EC3\u6B62\u6E08\u306E\u30D1\u30E9\u30E1\u30FC\u30BF:"},
                           { "UNHANDLED_PARAMS", "\u30B3\u30E1\u30F3\u30C8\u3092\u4ED8\u3051\u308B\u30D1\u30E9\u30E1\u30FC\u30BF:"},
                           { "UNHANDLED_PARAMS_DONE", "\u30B3\u30E1\u30F3\u30C8\u304C\u4ED8\u3051\u3089\u308C\u305F\u30D1\u30E9\u30E1\u30FC\u30BF:"},
			   { "RESTORE_CONFIRMATION_DATABASE",
			     "\u53e4\u3044\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u3092\u30ea\u30b9\u30c8\u30a2\u3057\u307e\u3059\u304b\u3002 \n" +
			     "\u6ce8\u610f: \u3053\u308c\u306b\u3088\u3063\u3066\u3001\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30a2\u30c3\u30d7\u30b0\u30ec\u30fc\u30c9\u30fb\u30a2\u30b7\u30b9\u30bf\u30f3\u30c8\u3067\u884c\u308f\u308c\u305f\u3059\u3079\u3066\u306e\u30a2\u30c3\u30d7\u30b0\u30ec\u30fc\u30c9\u306e\u5909\u66f4\u304c\u524a\u9664\u3055\u308c\u307e\u3059\u3002" },
                           { "RESTORE_CONFIRMATION_SETTINGS_ONLY",
                                "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30a2\u30c3\u30d7\u30b0\u30ec\u30fc\u30c9\u30fb\u30a2\u30b7\u30b9\u30bf\u30f3\u30c8\u3067\u884c\u3063\u305fOracle\u30db\u30fc\u30e0\u306e\u5909\u66f4\u3092\u5143\u306b\u623b\u3057\u307e\u3059\u304b\u3002\n\n" +
                                "\u6ce8\u610f: \u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30a2\u30c3\u30d7\u30b0\u30ec\u30fc\u30c9\u30fb\u30a2\u30b7\u30b9\u30bf\u30f3\u30c8\u3067\u306f\u30d0\u30c3\u30af\u30a2\u30c3\u30d7\u3092\u5b9f\u884c\u3057\u3066\u3044\u306a\u3044\u305f\u3081\u3001\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u3092\u30ea\u30b9\u30c8\u30a2\u3059\u308b\u3053\u3068\u306f\u3067\u304d\u307e\u305b\u3093\u3002\u53e4\u3044\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u3078\u306e\u30ea\u30b9\u30c8\u30a2\u306f\u3001\u4ee5\u524d\u306e\u30d0\u30c3\u30af\u30a2\u30c3\u30d7\u304b\u3089\u884c\u3063\u3066\u304f\u3060\u3055\u3044\u3002" },
                           { "NAME",                "\u540D\u524D"},
                           { "VALUE",               "\u5024"},
                           { "OLD_VALUE",           "\u53E4\u3044\u5024"},
                           { "OLD_VALUE_CONTENT",   "[\u53E4\u3044\u5024\u304C\u3042\u308A\u307E\u305B\u3093]"},
                           { "NEW_VALUE",           "\u65B0\u3057\u3044\u5024"},
                           { "MANUAL_UPG_DETAIL",   "\u624B\u52D5\u3067\u306E\u30A2\u30C3\u30D7\u30B0\u30EC\u30FC\u30C9\u306E\u8A73\u7D30"},
                           { "MANUAL_COMP_STATUS",   "\u624B\u52D5\u3067\u306E\u30A2\u30C3\u30D7\u30B0\u30EC\u30FC\u30C9\u304C\u5FC5\u8981\u3067\u3059\u3002\u8A73\u7D30\u306F\u3001\"{0}\"\u3092\u53C2\u7167\u3057\u3066\u304F\u3060\u3055\u3044\u3002"},
                           { "SOURCE_DB_NAME",   "\u30BD\u30FC\u30B9\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u540D"},
                           { "TARGET_DB_NAME",   "\u30BF\u30FC\u30B2\u30C3\u30C8\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u540D"},
                           { "OLD_NAME",         "\u53E4\u3044\u540D\u524D"},
                           { "NEW_NAME",         "\u65B0\u3057\u3044\u540D\u524D"},
                           { "RESULT_PAGE_TITLE",      "\u30A2\u30C3\u30D7\u30B0\u30EC\u30FC\u30C9\u7D50\u679C"},
                           { "DB_DETAIL_TITLE",      "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306E\u8A73\u7D30"},
                           { "UPGRADE_DETAIL_TITLE",      "\u30A2\u30C3\u30D7\u30B0\u30EC\u30FC\u30C9\u306E\u8A73\u7D30"},
                           { "UPGRADE_STEPS_PERF_TITLE",      "\u624B\u9806\u5B9F\u884C\u60C5\u5831:"},
                           { "STEP_NAME",              "\u624B\u9806\u540D"},
                           { "LOG_FILE_NAME",          "\u30ED\u30B0\u30FB\u30D5\u30A1\u30A4\u30EB\u540D"},
                           { "STATUS",                 "\u30B9\u30C6\u30FC\u30BF\u30B9"},
                           { "STATUS_SKIPPED",         "\u30B9\u30AD\u30C3\u30D7"},
                           { "STATUS_SUCC",            "\u6210\u529F"},
                           { "STATUS_FAILED",          "\u5931\u6557"},
                           { "SOME_DETAIL",      "\u305D\u306E\u624B\u9806\u306B\u95A2\u3059\u308B\u60C5\u5831\u304C\u3042\u308A\u307E\u3059\u3002"},
                           { "GO_TOP",      "\u5148\u982D\u306B\u79FB\u52D5"},
                           { "MIG_COMPLETION",      "\u6B21\u306B\u3001\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306E\u30A2\u30C3\u30D7\u30B0\u30EC\u30FC\u30C9\u4E2D\u306B\u5B9F\u884C\u3055\u308C\u308B\u624B\u9806\u306E\u30B5\u30DE\u30EA\u30FC\u3092\u793A\u3057\u307E\u3059\u3002<b>\u3053\u306E\u30B5\u30DE\u30EA\u30FC\u304A\u3088\u3073\u3059\u3079\u3066\u306E\u624B\u9806\u306E\u30ED\u30B0\u30FB\u30D5\u30A1\u30A4\u30EB\u306F\u3001\"{0}\"\u3067\u53C2\u7167\u3067\u304D\u307E\u3059\u3002</b>"},
                           { "SOURCE_DB",      "\u30BD\u30FC\u30B9\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9"},
                           { "TARGET_DB",      "\u30BF\u30FC\u30B2\u30C3\u30C8\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9"},
                           { "VERSION",        "\u30D0\u30FC\u30B8\u30E7\u30F3:"},
                           { "NAME:",          "\u540D\u524D:"},
                           { "ORACLE_HOME",    "Oracle\u30DB\u30FC\u30E0:"},
                           { "UPGRADE_SUMMARY_TITLE",
		           "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306E\u30A2\u30C3\u30D7\u30B0\u30EC\u30FC\u30C9\u30FB\u30B5\u30DE\u30EA\u30FC"},
                           { "DB_UP_MSG_SUCC",
		           "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306E\u30A2\u30C3\u30D7\u30B0\u30EC\u30FC\u30C9\u304C\u6B63\u5E38\u306B\u5B8C\u4E86\u3057\u307E\u3057\u305F\u3002\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306F\u4F7F\u7528\u53EF\u80FD\u3067\u3059\u3002\n"
		         },
		           { "DB_UP_MSG_SUCC_WITH_SKIP",
		           "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306E\u30A2\u30C3\u30D7\u30B0\u30EC\u30FC\u30C9\u306F\u5B8C\u4E86\u3057\u307E\u3057\u305F\u304C\u3001\u4E00\u90E8\u306E\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u306B\u969C\u5BB3\u304C\u3042\u308A\u307E\u3059\u3002{0}\u3092\u53C2\u7167\u3057\u3066\u304F\u3060\u3055\u3044\u3002"
		         },
		           { "DB_UP_MSG_SUCC_WITH_SKIP_CONSOLE",
		           "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306E\u30A2\u30C3\u30D7\u30B0\u30EC\u30FC\u30C9\u306F\u5B8C\u4E86\u3057\u307E\u3057\u305F\u304C\u3001\u4E00\u90E8\u306E\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u306B\u969C\u5BB3\u304C\u3042\u308A\u307E\u3059\u3002\u8A73\u7D30\u306F{0}\u3092\u53C2\u7167\u3057\u3066\u304F\u3060\u3055\u3044\u3002"
		         },
		           {"DB_UP_MSG_FAILURE",
		           "DBUA\u306F\u3001\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u307E\u305F\u306F\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u306E\u4E00\u90E8\u306E\u30A2\u30C3\u30D7\u30B0\u30EC\u30FC\u30C9\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3002{0}\u3092\u53C2\u7167\u3057\u3066\u304F\u3060\u3055\u3044\u3002"
		          },
		           {"DB_UP_MSG_FAILURE_CONSOLE",
		           "DBUA\u306F\u3001\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u307E\u305F\u306F\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u306E\u4E00\u90E8\u306E\u30A2\u30C3\u30D7\u30B0\u30EC\u30FC\u30C9\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3002\u8A73\u7D30\u306F\u3001{0}\u3092\u53C2\u7167\u3057\u3066\u304F\u3060\u3055\u3044\u3002"
                          },
                           {"ASM_MSG_FAILURE",
		           "DBUA\u306FASM\u306E\u30A2\u30C3\u30D7\u30B0\u30EC\u30FC\u30C9\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3002{0}\u3092\u53C2\u7167\u3057\u3066\u304F\u3060\u3055\u3044\u3002"
		         },
                           {"ASM_MSG_FAILURE_CONSOLE",
		           "DBUA\u306FASM\u306E\u30A2\u30C3\u30D7\u30B0\u30EC\u30FC\u30C9\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3002\u8A73\u7D30\u306F{0}\u3092\u53C2\u7167\u3057\u3066\u304F\u3060\u3055\u3044\u3002"
		          },
			   { "UPGRADE_DETAIL_TITLE_LINK",      "\u30A2\u30C3\u30D7\u30B0\u30EC\u30FC\u30C9\u306E\u8A73\u7D30"},
                           { "POST_MIG_SQLLOG_TITLE", "#\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306E\u30A2\u30C3\u30D7\u30B0\u30EC\u30FC\u30C9\u5F8C\u306B\u3001\u6B21\u306E\u4E00\u9023\u306ESQL\u30B3\u30DE\u30F3\u30C9\u3092\u5B9F\u884C\u3057\u307E\u3059\u3002"},
                           { "POST_MIG_DEL_DATAFILE", "#\"{0}\"\u306B\u3042\u308B\u30C7\u30FC\u30BF\u30D5\u30A1\u30A4\u30EB\u3092\u524A\u9664\u3057\u307E\u3059\u3002"},
                           { "POST_MIG_STARTUPDB", "#\"{0}\"\u30AA\u30D7\u30B7\u30E7\u30F3\u4ED8\u304D\u3067\u3001\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u3092\u8D77\u52D5\u3057\u307E\u3059\u3002"},
                           { "POST_MIG_NEWUSER_LOCK", "#\u6B21\u306ESQL\u30B3\u30DE\u30F3\u30C9\u3092\u4F7F\u7528\u3057\u3066\u3001\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306B\u8FFD\u52A0\u3055\u308C\u308B\u5404\u65B0\u898F\u30E6\u30FC\u30B6\u30FC\u306E\u30A2\u30AB\u30A6\u30F3\u30C8\u3092\u30ED\u30C3\u30AF\u3057\u307E\u3059\u3002"},
                           { "PRE_MIGRATION_CHECKS", "\u7121\u8996\u3055\u308C\u305F\u8b66\u544a"},
                           { "POST_MIGRATION_CHECKS", "\u8b66\u544a"},
                           { "VIRTUAL_IP_FOR_DBCLUA",   "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30AF\u30E9\u30B9\u30BF\u5225\u540D\u7528\u306B\u5165\u529B\u3055\u308C\u305F\u4EEE\u60F3IP\u30A2\u30C9\u30EC\u30B9"},
                           { "VIRTUAL_IP_FOR_NODES",   "\u30CE\u30FC\u30C9\u7528\u306B\u5165\u529B\u3055\u308C\u305F\u4EEE\u60F3IP\u30A2\u30C9\u30EC\u30B9"},
                           { "VIRTUAL_IP_DETAILS",   "\u5165\u529B\u3055\u308C\u305F\u4EEE\u60F3IP\u30A2\u30C9\u30EC\u30B9"},
                           { "IP_ADDRESS",   "IP\u30A2\u30C9\u30EC\u30B9"},
                           { "IP_NETMASK",        "IP\u30CD\u30C3\u30C8\u30DE\u30B9\u30AF"},
                           { "CONFIG_TYPE",   "\u69cb\u6210\u30bf\u30a4\u30d7:"},
                           { "RAC",                "Real Application Clusters"},
                           { "PRIMARY_SECONDARY",  "\u30d7\u30e9\u30a4\u30de\u30ea/\u30bb\u30ab\u30f3\u30c0\u30ea"},
                           { "RAC_GUARD_ONE",      "Oracle Real Application Clusters Guard"},
                           { "INSTANCE_DETAILS",   "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30A4\u30F3\u30b9\u30bf\u30f3\u30b9"},
                           { "STATUS",    "\u30b9\u30c6\u30fc\u30bf\u30b9"},
                           { "ACTIVE",    "\u30a2\u30af\u30c6\u30a3\u30d6"},
                           { "INACTIVE",    "\u975e\u30a2\u30af\u30c6\u30a3\u30d6"},
                           { "SERVICES_DETAILS",    "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30B5\u30FC\u30D3\u30B9"},
                           { "SERVICES_CONFIGURED", "\u69CB\u6210\u6E08\u30B5\u30FC\u30D3\u30B9"},
                           { "INSTANCE_NAME",       "\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u540D"},
                           { "NODE_NAME",           "\u30CE\u30FC\u30C9\u540D"},
                           { "SERVICE_NAME", "\u30b5\u30fc\u30d3\u30b9\u540d"},
			   { "PREFERRED_INSTANCE", "\u512a\u5148\u306e\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9"},
			   { "AVAILABLE_INSTANCE", "\u4f7f\u7528\u53ef\u80fd\u306a\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9"},
			   { "INSTANCE_NOT_USED",  "\u4f7f\u7528\u3055\u308c\u3066\u3044\u306a\u3044\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9"},
			   { "TAF_POLICY", "TAF\u30DD\u30EA\u30B7\u30FC"},
			   { "NONE", "\u306A\u3057"},
			   { "BASIC", "\u57FA\u672C"},
			   { "PRECONNECT", "\u4E8B\u524D\u63A5\u7D9A"},
			   { "PRE_CONVERSION_NAME", "\u4E8B\u524D\u5909\u63DB\u30B9\u30C6\u30C3\u30D7"},
                           { "PRE_CONVERSION_OP_NAME", "\u4E8B\u524D\u5909\u63DB\u306E\u5B9F\u884C"},
                           { "POST_CONVERSION_NAME", "\u4E8B\u5F8C\u5909\u63DB\u30B9\u30C6\u30C3\u30D7"},
                           { "POST_CONVERSION_OP_NAME", "\u4E8B\u5F8C\u5909\u63DB\u306E\u5B9F\u884C"},
                           { "LOCK_USERS_STEP_NAME", "\u6392\u4ED6\u7684\u64CD\u4F5C\u624B\u9806\u7528\u306E\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306E\u8A2D\u5B9A"},
                           { "LOCK_USERS_STEP_OP_NAME", "\u6392\u4ED6\u7684\u64CD\u4F5C\u7528\u306B\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u3092\u8A2D\u5B9A\u4E2D"},
                           { "UNLOCK_USERS_STEP_NAME", "\u901A\u5E38\u64CD\u4F5C\u7528\u306E\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306E\u8A2D\u5B9A"},
                           { "UNLOCK_USERS_STEP_OP_NAME", "\u901A\u5E38\u64CD\u4F5C\u7528\u306B\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u3092\u8A2D\u5B9A\u4E2D"},
                           { "CREATE_DBAPPS_NAME", "RAC High Availability Extensions\u306E\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30EA\u30BD\u30FC\u30B9\u306E\u4F5C\u6210"},
                           { "CREATE_DBAPPS_OP_NAME", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30EA\u30BD\u30FC\u30B9\u3092\u4F5C\u6210\u4E2D"},
                           { "UPDATE_NETCONFIG_NAME", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u69CB\u6210\u306E\u66F4\u65B0"},
                           { "UPDATE_NETCONFIG_OP_NAME", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u69CB\u6210\u3092\u66F4\u65B0\u4E2D"},
                           { "HA_HALT_PACKS_STEP_NAME", "PFS\u30D1\u30C3\u30AF\u306E\u524A\u9664"},
                           { "HA_BOOT_PACKS_STEP_NAME", "PFS\u30D1\u30C3\u30AF\u306E\u4F5C\u6210"},
                           { "HA_HALT_PACKS_STEP_OP_NAME", "PFS\u30D1\u30C3\u30AF\u3092\u524A\u9664\u4E2D"},
                           { "HA_BOOT_PACKS_STEP_OP_NAME", "PFS\u30D1\u30C3\u30AF\u3092\u4F5C\u6210\u4E2D"},
                           { "RESTART_DB_NAME", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u3092\u518D\u8D77\u52D5\u4E2D"},
                           { "RESTART_DB_OP_NAME", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u3092\u518D\u8D77\u52D5\u4E2D"},
                           {"CUSTOM_SCRIPT_NAME_LABEL","\u30B9\u30AF\u30EA\u30D7\u30C8\u540D"},
                           {"CUSTOM_SCRIPTS","\u6B21\u306ESQL\u30B9\u30AF\u30EA\u30D7\u30C8\u304C\u30A2\u30C3\u30D7\u30B0\u30EC\u30FC\u30C9\u306E\u7D42\u4E86\u6642\u306B\u5B9F\u884C\u3055\u308C\u307E\u3059:"},
                           {"POST_CUSTOM_SCRIPTS","\u30A2\u30C3\u30D7\u30B0\u30EC\u30FC\u30C9\u5F8C\u306B\u6B21\u306ESQL\u30B9\u30AF\u30EA\u30D7\u30C8\u304C\u5B9F\u884C\u3055\u308C\u307E\u3057\u305F:"},
                           {"EM_CONFIG_GRID_CONTROL","\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306F\u3001Oracle Enterprise Manager Grid Control\u3092\u4F7F\u7528\u3057\u3066\u96C6\u4E2D\u7BA1\u7406\u3055\u308C\u307E\u3059\u3002"},
                           {"EM_CONFIG_DB_CONTROL","\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306F\u3001Oracle Enterprise Manager Database Control\u3092\u4F7F\u7528\u3057\u3066\u30ED\u30FC\u30AB\u30EB\u7BA1\u7406\u3055\u308C\u307E\u3059\u3002"},
                           {"EM_CONFIG_UPGRADED","Oracle Enterprise Manager\u306E\u69CB\u6210\u304C\u30A2\u30C3\u30D7\u30B0\u30EC\u30FC\u30C9\u3055\u308C\u307E\u3059\u3002"},
                           {"VIEW_10G_DOC","\u6B21\u306E\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8\u3067\u306F\u3001\u4EE5\u524D\u306E\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30EA\u30EA\u30FC\u30B9\u304B\u3089Oracle Database 10g\u30EA\u30EA\u30FC\u30B9\u3078\u306E\u91CD\u8981\u306A\u52D5\u4F5C\u306E\u5909\u66F4\u306B\u3064\u3044\u3066\u8AAC\u660E\u3057\u3066\u3044\u307E\u3059\u3002\n{0}\n"},
                           { "UPGRADE_ASM_SUMMARY_TITLE",
                           "ASM\u306E\u30A2\u30C3\u30D7\u30B0\u30EC\u30FC\u30C9\u306E\u30B5\u30DE\u30EA\u30FC"},
                           { "SOURCE", "\u30BD\u30FC\u30B9"},
                           { "TARGET", "\u30BF\u30FC\u30B2\u30C3\u30C8"},
                           { "ASM_UPG_MSG_SUCC",
                             "ASM\u306E\u30A2\u30C3\u30D7\u30B0\u30EC\u30FC\u30C9\u304C\u6B63\u5E38\u306B\u5B8C\u4E86\u3057\u307E\u3057\u305F\u3002ASM\u306F\u4F7F\u7528\u53EF\u80FD\u3067\u3059\u3002\n"
                          },
                           { "LISTENER_REGISTRATION_NAME","\u30EA\u30B9\u30CA\u30FC\u767B\u9332"},
                           { "LISTENER_REGISTRATION_NAME_LABEL","\u30EA\u30B9\u30CA\u30FC\u540D"},
                           { "LISTENER_REGISTRATION","\u6B21\u306E\u30EA\u30B9\u30CA\u30FC\u304C\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306B\u767B\u9332\u3055\u308C\u308B\u4E88\u5B9A\u3067\u3059:"},
                           { "POST_LISTENER_REGISTRATION","\u6B21\u306E\u30EA\u30B9\u30CA\u30FC\u304C\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306B\u767B\u9332\u3055\u308C\u307E\u3059:"},
                           { "TABLESPACE_CREATION_LABEL","\u4F5C\u6210\u3055\u308C\u308B\u8868\u9818\u57DF"},
                           { "DATAFILE","\u30C7\u30FC\u30BF\u30D5\u30A1\u30A4\u30EB"},
                           { "SIZE","\u30b5\u30a4\u30ba"},
                           { "TABLESPACE_CREATION_DESC","\u6B21\u306E\u8868\u9818\u57DF\u304C\u4F5C\u6210\u3055\u308C\u308B\u4E88\u5B9A\u3067\u3059:"},
                           { "POST_TABLESPACE_CREATION_DESC","\u6B21\u306E\u8868\u9818\u57DF\u304C\u4F5C\u6210\u3055\u308C\u307E\u3059:"}
                         };
}
