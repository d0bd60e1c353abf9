package oracle.sysman.emd.admin;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by adding the suffix _zh_TW to the base name
 * EmdResourceBundle when asked for that locale, so renaming the class or moving its package breaks
 * the match and lookups fall to a less specific bundle. A key missing from this table is looked up
 * in the parent bundle of the getBundle chain when one is present, and MissingResourceException is
 * thrown only if no bundle in the chain has it.
 */
public class EmdResourceBundle_zh_TW extends ListResourceBundle {
  /**
   * Returns the same static array on every call, without copying it. ListResourceBundle reads it
   * once, when it first builds its internal lookup map, and throws NullPointerException there if
   * any key or value is null. After that map exists, lookups go through the map rather than this
   * method, so any later change to the array is not seen by that bundle instance.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each row is a two-element {key, value} pair with a String key, and callers find text by those
   * keys exactly as spelled. Keys must stay unique, because the lookup map keeps only the later
   * value for a repeated key. The AGENT_HEADER and BLACKOUT_HEADER values contain {0}, which
   * follows java.text.MessageFormat syntax: formatting one of them with the argument "x" puts x
   * where {0} stands. Some values end in ": " or " - ", so text appended after them reads as a
   * label. The digits 30 and 5 in the password entries, and 1,4,LAST in DAYS_TIP, are plain
   * message text, and nothing in this class checks any input against them.
   */
  static final Object[][] contents = {
      {"AGENT_HEADER", "\u4ee3\u7406\u7a0b\u5f0f: {0}"},
      {"AGENT_HEADER_2", "\u4ee3\u7406\u7a0b\u5f0f\u76e3\u7763\u7684\u76ee\u6a19"},

      {"AGENT_HELPER_TEXT",
       "\u9019\u4e9b\u662f\u6b64\u4ee3\u7406\u7a0b\u5f0f\u76ee\u524d\u76e3\u7763\u7684\u76ee\u6a19. " +
       "\u9700\u8981\u6642, \u53ef\u4ee5\u900f\u904e\u300c\u65b0\u589e\u300d\u6309\u9215, \u65b0\u589e\u5176\u4ed6\u76ee\u6a19. " +
       "\u60a8\u53ef\u4ee5\u4e2d\u65b7\u76ee\u6a19\u7684\u7dad\u8b77, \u5728\u6392\u5b9a\u7684\u505c\u6b62\u5de5\u4f5c\u7684\u6642\u9593\u66ab\u505c\u76e3\u7763."},
      {"GENERAL", "\u4e00\u822c"}, {"METRIC_COLLECTIONS", "\u6e2c\u91cf\u7d50\u679c\u96c6\u5408"}, {"HOST_ADDRESS", "\u4e3b\u6a5f\u4f4d\u5740"},
      {"AGENT_VERSION", "\u4ee3\u7406\u7a0b\u5f0f\u7248\u672c"}, {"INSTALL_LOCATION", "\u5b89\u88dd\u4f4d\u7f6e"},
      {"LAST_STARTED", "\u4e0a\u6b21\u555f\u52d5"}, {"REP_LOCATION", "\u5132\u5b58\u5340\u57df\u4f4d\u7f6e"},
      {"REP_PORT", "\u5132\u5b58\u5340\u57df\u9023\u63a5\u57e0"}, {"DISCOVERY_RESULT", "\u5c0b\u627e\u7d50\u679c"},
      {"TOTAL_TARGETS", "\u76ee\u6a19\u7e3d\u6578"}, {"TOTAL_METRICS", "\u6e2c\u91cf\u7d50\u679c\u7e3d\u6578"},
      {"LAST_SUC_TRANSFER", "\u4e0a\u6b21\u6210\u529f\u50b3\u8f38"}, {"LAST_TRANSFER_ATTEMPTED", "\u4e0a\u6b21\u50b3\u8f38"},
      {"FILES_TO_TRANSFER", "\u64f1\u7f6e\u50b3\u8f38\u7684\u6a94\u6848\u6578\u76ee"}, {"TRANSFER_NOW_BTN", "\u7acb\u5373\u50b3\u8f38"},
      {"ADD_TARGET_BTN", "\u65b0\u589e"},
      {"NAME", "\u540d\u7a31"}, {"TYPE", "\u985e\u578b"}, {"CURRENT_BLACKOUT", "\u76ee\u524d\u4e2d\u65b7?"},
      {"IMMEDIATE_BLACKOUT", "\u7acb\u5373\u4e2d\u65b7"}, {"REVERT", "\u56de\u5fa9"}, {"APPLY", "\u5957\u7528"},
      {"BLACKOUTS", "\u4e2d\u65b7"}, {"EDIT", "\u7de8\u8f2f"}, {"REMOVE", "\u79fb\u9664"},
      {"KEYCOL_PAGE_HELPER_TEXT",
       "\u81f3\u65bc\u6b64\u6e2c\u91cf\u7d50\u679c, \u60a8\u53ef\u4ee5\u6307\u5b9a\u8981"
       + "\u8b66\u793a\u60a8\u7684\u4e0d\u540c\u689d\u4ef6\u548c\u76f8\u95dc\u81e8\u754c\u503c."},
      {"UNREPORTED_TARGETS", "\u7121\u6cd5\u5b58\u53d6\u7684\u76ee\u6a19"},
      {"UNREPORTED_TIP_TEXT",
       "\u4ee5\u4e0b\u76ee\u6a19\u7121\u6cd5\u5b58\u53d6, \u56e0\u70ba\u672a"
       + "\u6307\u5b9a\u4e00\u6216\u591a\u500b\u5fc5\u8981\u7684\u76ee\u6a19\u7279\u6027. "
       + "\u82e5\u8981\u66f4\u6b63\u554f\u984c, \u8acb\u9078\u53d6\u60f3\u8981\u7684\u76ee\u6a19, "
       + "\u7136\u5f8c\u6309\u4e00\u4e0b\u300c\u7de8\u8f2f\u300d, \u986f\u793a\u300c\u76ee\u6a19\u7279\u6027\u9801\u9762\u300d."},
      {"NO_TARGETS", "\u672a\u5b9a\u7fa9\u76ee\u6a19"},
      {"BLACKOUT_HEADER", "\u6392\u5b9a\u7684\u4e2d\u65b7: {0}"},
      {"BLACKOUT_HELPER_TEXT",
       "\u9019\u4e9b\u662f\u5b9a\u7fa9\u5728\u6b64\u76ee\u6a19\u4e0a\u6392\u5b9a\u7684\u4e2d\u65b7. \u4e0d\u6703\u70ba\u4e2d\u65b7\u76ee\u6a19\u7522\u751f\u8b66\u793a."},
      {"CREATE", "\u5efa\u7acb"}, {"OK", "\u78ba\u5b9a"}, {"DESCRIPTION", "\u8aaa\u660e"},
      {"IN_EFFECT", "\u76ee\u524d\u6709\u6548?"}, {"SCHEDULE", "\u6392\u7a0b"}, {"FINISH_BTN", "\u5b8c\u6210"}, {"VALUE", "\u503c"},
      {"PROERPTY_PAGE_HELPER_TEXT",
       "\u300c\u76ee\u6a19\u7279\u6027\u300d\u6703\u5224\u65b7\u300c\u4ee3\u7406\u7a0b\u5f0f\u300d"
       + "\u5982\u4f55\u5b58\u53d6\u76ee\u6a19, \u4ee5\u4fbf\u53d6\u5f97\u5b83\u5c07\u76e3\u7763\u7684\u6e2c\u91cf\u7d50\u679c."},
      {"METRIC_HELPER_TEXT",
       "\u9019\u4e9b\u6e2c\u91cf\u7d50\u679c\u53ef\u4ee5\u7528\u65bc\u76e3\u7763\u5b83\u5011\u5230\u9054\u56b4\u91cd\u6027"
       + "\u548c\u8b66\u544a\u6027\u81e8\u754c\u503c\u7684\u689d\u4ef6. \u5230\u9054\u81e8\u754c\u503c\u6642\u6703\u7522"
       + "\u751f\u8b66\u793a. \u60a8\u53ef\u4ee5\u8996\u9700\u8981\u8b8a\u66f4\u9810\u8a2d\u7684\u81e8\u754c\u503c\u548c\u689d\u4ef6."},
      {"METRIC_HELPER_TEXT1",
       "\u9019\u4e9b\u6e2c\u91cf\u7d50\u679c\u6703\u5b9a\u671f\u8a55\u4f30, \u4ee5\u4fbf\u7522\u751f\u76ee"
       + "\u6a19\u7684\u6548\u80fd\u548c (\u6216) \u53ef\u7528\u6027\u7d71\u8a08\u503c. \u60a8\u53ef"
       + "\u4ee5\u8996\u9700\u8981\u81ea\u8a02\u62bd\u67e5\u983b\u7387."},
      {"METRIC_CATEGORY", "\u6e2c\u91cf\u7d50\u679c\u985e\u5225"}, {"INTERVAL_SCHEDULE", "\u9593\u9694\u6392\u7a0b"},
      {"METRIC_NAME", "\u6e2c\u91cf\u7d50\u679c\u540d\u7a31"}, {"COMPARISON_OP", "\u6bd4\u8f03\u904b\u7b97\u5b50"},
      {"WARNING_THRESHOLD", "\u8b66\u544a\u6027\u81e8\u754c\u503c"}, {"CRITICAL_THRESHOLD", "\u56b4\u91cd\u6027\u81e8\u754c\u503c"},
      {"OCCUR_ALERT", "\u8b66\u793a\u524d\u7684\u767c\u751f\u6b21\u6578"}, {"FIXIT_JOB", "\u4fee\u6b63\u5de5\u4f5c"},
      {"FIXIT_JOB_FOR", "\u4fee\u6b63\u5de5\u4f5c - "}, {"FIXIT_JOB_NONE", "\u7121"},
      {"FIXIT_JOB_SET", "\u8a2d\u5b9a"},
      {"METRIC_MATCHES", "\u76f8\u7b26\u9805\u76ee"}, {"METRIC_CONTAINS", "\u5305\u542b"},
      {"METRIC_MULTI_ALERT", "\u8a2d\u5b9a\u591a\u500b\u8b66\u793a"}, {"METRIC_NO_ALERT", "\u672a\u8a2d\u5b9a\u8b66\u793a"},
      {"NO_METRICS_DEFINED", "\u672a\u5b9a\u7fa9\u6e2c\u91cf\u7d50\u679c"}, {"METRIC", "\u6e2c\u91cf\u7d50\u679c"},
      {"EDIT_TARGET_BTN", "\u7de8\u8f2f\u76ee\u6a19"}, {"TARGET_WIZARD_1", "\u4e00\u822c"},
      {"TARGET_WIZARD_2", "\u7279\u6027"}, {"TARGET_WIZARD_4", "\u6e2c\u91cf\u7d50\u679c\u8a73\u7d30\u8cc7\u8a0a"},
      {"ADD_TARGET", "\u65b0\u589e\u76ee\u6a19:"}, {"EDIT_TARGET", "\u7de8\u8f2f\u76ee\u6a19:"},
      {"TARGET_NAME", "\u540d\u7a31"}, {"TARGET_TYPE", "\u985e\u578b"},
      {"TARGET_INFO_HELPER",
       "\u8f38\u5165\u5c07\u5c08\u9580\u8b58\u5225\u6b64\u76ee\u6a19\u7684\u540d\u7a31. \u76ee\u6a19\u540d\u7a31\u4e0d\u53ef\u4ee5\u5728"
       + "\u540c\u4e00\u500b\u76ee\u6a19\u985e\u578b\u4e2d\u91cd\u8907."},
      {"CANCEL", "\u53d6\u6d88"}, {"START_TIME", "\u958b\u59cb\u6642\u9593"},
      {"START_TIP", "\u958b\u59cb\u6642\u9593\u61c9\u8a72\u4f7f\u7528\u300c\u4ee3\u7406\u7a0b\u5f0f\u300d\u7684\u6642\u5340\u4f86\u8868\u793a."},
      {"CURRENT_TIME", "\u76ee\u524d\u6642\u9593"}, {"SPECIFIC_TIME", "\u5728\u7279\u5b9a\u6642\u9593"},
      {"DATE", "\u65e5\u671f: "}, {"TIME", "\u6642\u9593: "}, {"FREQUENCY", "\u983b\u7387"},
      {"ON_INTERVAL", "\u9593\u9694"}, {"MINUTES", "\u5206\u9418"}, {"HOURS", "\u5c0f\u6642"},
      {"DAYS", "\u5929"}, {"WEEKLY", "\u6bcf\u9031"}, {"DAYS_OF_WEEK", "\u4e00\u9031\u5929\u6b21:"}, {"MONTHLY", "\u6bcf\u6708"},
      {"DAYS_OF_MONTH", "\u7576\u6708\u5929\u6b21:"},
      {"DAYS_TIP", "\u8f38\u5165\u65e5\u6578, \u8acb\u7528\u9017\u9ede\u5206\u958b. \u8acb\u4f7f\u7528 " +
       "LAST \u8868\u793a\u7576\u6708\u6700\u5f8c\u4e00\u5929. \u4f8b\u5982: 1,4,LAST"},
      {"SUN", "\u661f\u671f\u65e5"}, {"MON", "\u661f\u671f\u4e00"}, {"TUE", "\u661f\u671f\u4e8c"}, {"WED", "\u661f\u671f\u4e09"},
      {"THUR", "\u661f\u671f\u56db"}, {"FRI", "\u661f\u671f\u4e94"}, {"SAT", "\u661f\u671f\u516d"},
      {"START_TIME_HELPER", "\u6307\u5b9a\u958b\u59cb\u6536\u96c6\u6e2c\u91cf\u7d50\u679c\u7684\u6642\u9593."},
      {"FREQUENCY_HELPER", "\u6307\u5b9a\u6e2c\u91cf\u7d50\u679c\u61c9\u8a72\u6536\u96c6\u7684\u983b\u7387."},
      {"NO_TABLE_MESSAGE_TEXT", "\u4f9d\u7167\u9810\u8a2d, \u6b64\u76ee\u6a19\u4e26\u672a\u8a2d\u5b9a\u6e2c\u91cf\u7d50\u679c.  " +
       "\u60a8\u53ef\u4ee5\u6309\u4e00\u4e0b\u300c\u4f7f\u7528\u9810\u8a2d\u503c\u300d\u6309\u9215\u4f86\u9078\u64c7\u9810\u8a2d\u7684\u8a2d\u5b9a."},
      {"SET_FIXIT_JOB", "\u8a2d\u5b9a\u4fee\u6b63\u5de5\u4f5c"}, {"ADD_ROW_BEFORE", "\u65b0\u589e\u8cc7\u6599\u5217\u524d\u65bc"},
      {"ADD_ROW_AFTER", "\u65b0\u589e\u8cc7\u6599\u5217\u5f8c\u65bc"}, {"REMOVE_ROW", "\u79fb\u9664\u8cc7\u6599\u5217"},
      {"FIXIT_HELPER_TEXT", "\u6307\u5b9a\u7576\u6b64\u6e2c\u91cf\u7d50\u679c"
       + "\u5230\u9054\u56b4\u91cd\u6027\u6216\u8b66\u544a\u6027\u81e8\u754c\u503c\u6642, "
       + "\u8981\u57f7\u884c\u7684\u4fee\u6b63\u5de5\u4f5c."},
      {"OS_COMMAND", "OS \u547d\u4ee4"},
      {"DELETE", "\u522a\u9664"},
      {"DATE_FORMAT", "\u7bc4\u4f8b: "},
      {"TIME_FORMAT", "\u7bc4\u4f8b: "},
      {"PASSWORD", "\u5bc6\u78bc"},
      {"CONFIRM_PASSWORD", "\u78ba\u8a8d\u5bc6\u78bc"},
      {"PASSWORD_IS_EMPTY", "\u60a8\u5c1a\u672a\u8f38\u5165\u5bc6\u78bc."},
      {"ENTER_NON_EMPTY_PASSWORD", "\u8acb\u518d\u6b21\u8f38\u5165\u5bc6\u78bc."},
      {"PASSWORD_IS_TOO_LONG", "\u5bc6\u78bc\u592a\u9577. \u4e0d\u53ef\u4ee5\u8d85\u904e 30 \u500b\u5b57\u5143."},
      {"ENTER_PASSWORD_30_CHARS_LONG", "\u8f38\u5165 30 \u500b\u4f4d\u5143\u4ee5\u5167\u7684\u5bc6\u78bc"},
      {"PASSWORD_IS_TOO_SHORT", "\u5bc6\u78bc\u592a\u77ed."},
      {"ENTER_PASSWORD_5_CHARS_LONG", "\u8acb\u8f38\u5165\u81f3\u5c11 5 \u500b\u5b57\u5143\u7684\u5bc6\u78bc."},
      {"PASSWORDS_DONT_MATCH", "\u5bc6\u78bc\u548c\u78ba\u8a8d\u5bc6\u78bc\u4e0d\u76f8\u7b26. \u8acb\u91cd\u65b0\u8f38\u5165, \u78ba\u8a8d\u60a8\u7684\u5bc6\u78bc."},
      {"CONFIRM_YOUR_PASSWORD_AGAIN", "\u518d\u6b21\u78ba\u8a8d\u60a8\u7684\u5bc6\u78bc"},
      {"PASSWORD_DOESNT_CONTAIN_NUMBERS", "\u5bc6\u78bc\u672a\u5305\u542b\u4efb\u4f55\u6578\u5b57."},
      {"ENTER_PASSWORD_CONTAINS_NUMBER",
       "\u8acb\u8f38\u5165\u81f3\u5c11\u5305\u542b\u4e00\u500b\u6578\u5b57\u7684\u5bc6\u78bc."},
      {"YOUR_PASSWORD_CHANGED", "\u60a8\u7684\u5bc6\u78bc\u5df2\u7d93\u8b8a\u66f4."},
      {"CHANGE_PASSWORD", "\u8b8a\u66f4\u5bc6\u78bc"},
      {"INSTRUCTIONAL_CHANGE_PWD", "\u8acb\u8f38\u5165\u4e26\u78ba\u8a8d ias_admin " +
       "\u4f7f\u7528\u8005\u7684\u65b0\u5bc6\u78bc."},
      {"INSTRUCTIONAL_CHANGE_PWD_PART_TWO", "\u5bc6\u78bc\u7684\u9577\u5ea6\u81f3\u5c11\u5fc5\u9808\u662f 5 " +
       "\u500b\u5b57\u5143, \u4e14\u5176\u4e2d\u4e00\u500b\u5b57\u5143\u5fc5\u9808\u70ba\u6578\u5b57. \u5bc6\u78bc\u4e0d\u80fd\u8d85\u904e 30 \u500b\u5b57\u5143."},
  };
}
