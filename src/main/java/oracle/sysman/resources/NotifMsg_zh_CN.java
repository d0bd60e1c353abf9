/*
 * Supplies Simplified Chinese text for the notification screens: notification methods (mail
 * server, OS commands, PL/SQL procedures, SNMP traps), notification rules, notification schedules
 * and test results. The class is a standard ListResourceBundle, so callers look texts up by key
 * through ResourceBundle, and the zh_CN suffix lets the base name resolve here for that locale. On
 * the first lookup, the inherited lookup code calls getContents once and builds its key table from
 * the static contents array. After that, getString and getObject answer from that table. A key
 * missing here is searched in the parent bundles, and ResourceBundle throws
 * MissingResourceException only when no bundle in the chain has it.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Simplified Chinese text messages for notification methods, notification rules
 * and notification schedules.
 */
public class NotifMsg_zh_CN extends ListResourceBundle {

    /**
     * Hands ListResourceBundle the key/value pairs it indexes; the base class calls this itself on
     * first lookup, so callers should use getString or getObject rather than read the array. Each
     * row must be a two-element array holding a String key and a non-null value, since
     * ListResourceBundle rejects a null key or value with NullPointerException while loading. If a
     * key appears twice, the two rows go into one key table and only one value can be kept for it.
     */
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy, so every call and every instance of
        // this class see the same rows; anything that altered a row would change what the bundle
        // loads.
        return contents;
    }

    /**
     * Holds one row per message, written as {key, text}; the keys are plain ASCII identifiers and
     * must match the keys callers pass to getString, and the texts are stored as Unicode escapes.
     * Long texts are split into several string literals joined with +; since all parts are
     * constants, the compiler folds each into one String, and the spaces at the start or end of a
     * part are kept in the joined value. Placeholders such as {0} and {1} (for example in
     * EDIT_NOTIF_RULE_HDR) come back unfilled from the bundle, so the caller must substitute
     * arguments, such as with java.text.MessageFormat. Keys with numbered index words, like
     * TIME_1_AM through TIME_11_PM, are looked up one by one, so every key used must have its own
     * row.
     */
    static final Object[][] contents = {
        {"NOTIF_DEVICES", "\u901A\u77E5\u65B9\u6CD5"},
        {"NOTIF_DEVICES_HEADER", "\u901A\u77E5\u65B9\u6CD5"},
        {"ADVANCED_NOTIF_METHODS", "\u9AD8\u7EA7\u901A\u77E5\u65B9\u6CD5"},
        {"MAIL_SERVER_SETUP_HEADER", "\u90AE\u4EF6\u670D\u52A1\u5668"},
        {"NOTIF_DEVICES_SETUP_HEADER", "\u811A\u672C\u548C SNMP \u9677\u9631"},
        {"NOTIF_DEVICES_SETUP_HEADER_MSG", "\u5728 Enterprise Manager "
                                           +
                                           "\u53EF\u4EE5\u901A\u8FC7\u64CD\u4F5C\u7CFB\u7EDF"
                                           +
                                           "\u547D\u4EE4, PL/SQL "
                                           +
                                           "\u8FC7\u7A0B\u6216 SNMP "
                                           +
                                           "\u9677\u9631\u53D1\u9001\u901A"
                                           +
                                           "\u77E5\u4E4B\u524D, \u5FC5\u987B"
                                           +
                                           "\u5148\u5C06\u5B83\u4EEC\u5B9A"
                                           +
                                           "\u4E49\u4E3A\u65B9\u6CD5\u3002"
                                           +
                                           "\u7136\u540E\u7BA1\u7406\u5458"
                                           +
                                           "\u53EF\u4EE5\u5728\u901A\u77E5"
                                           +
                                           "\u89C4\u5219\u4E2D\u4F7F\u7528" +
                                           "\u8FD9\u4E9B\u65B9\u6CD5\u3002"},
        {"NOTIF_DEVICES_RULE_CREATE_TIP_MSG",
         "\u8BB0\u4F4F\u521B\u5EFA\u901A\u77E5\u89C4" +
         "\u5219\u662F\u4E3A\u4E86\u901A\u8FC7\u8FD9\u4E9B" +
         "\u65B9\u6CD5\u53D1\u9001\u901A\u77E5\u3002"},
        {"NOTIF_DEVICES_HEADER_MSG", "\u901A\u77E5\u65B9\u6CD5\u7528\u4E8E\u5168\u5C40\u5B9A\u4E49" +
                                     "\u53D1\u9001\u901A\u77E5\u7684\u4E0D\u540C\u673A\u5236" +
                                     "\u3002  \u5176\u4E2D\u5305\u62EC\u7535\u5B50\u90AE\u4EF6" +
                                     ", SNMP \u9677\u9631\u548C\u8FD0\u884C\u81EA\u5B9A\u4E49" +
                                     "\u811A\u672C\u3002 \u5728\u5B9A\u4E49\u4E4B\u540E, " +
                                     "\u8FD9\u4E9B\u65B9\u6CD5\u5C31\u53EF\u4EE5\u4E0E\u901A" +
                                     "\u77E5\u89C4\u5219\u4E00\u8D77\u4F7F\u7528, \u4ECE" +
                                     "\u800C\u5728\u51FA\u73B0\u9884\u8B66\u65F6\u5411\u7BA1" +
                                     "\u7406\u5458\u53D1\u9001\u901A\u77E5\u3002 \u6BCF\u4E2A" +
                                     "\u7BA1\u7406\u5458\u90FD\u5E94\u5C06\u901A\u77E5\u89C4" +
                                     "\u5219\u5B9A\u4E49\u4E3A\u9996\u9009\u9879\u3002"},
        {"MAIL_SERVER_SETUP_HEADER_MSG", "Enterprise Manager " +
                                         "\u9700\u8981\u4EE5\u4E0B\u4FE1" +
                                         "\u606F\u624D\u80FD\u901A\u8FC7" +
                                         "\u901A\u77E5\u89C4\u5219\u53D1" +
                                         "\u9001\u7535\u5B50\u90AE\u4EF6" +
                                         "\u901A\u77E5\u3002"},
        {"OUTGOING_MAIL_SERVER", "\u53D1\u4EF6 (SMTP) \u670D\u52A1\u5668"},
        {"OUTGOING_MAIL_SERVER_ERR", "\u53D1\u4EF6\u670D\u52A1\u5668\u540D\u79F0\u4E3A\u7A7A\u3002"},
        {"OUTGOING_MAIL_SERVER_ERR_ACTION", "\u8BF7\u6307\u5B9A\u4E00\u4E2A\u6216\u591A\u4E2A" +
                                            "\u7531\u9017\u53F7\u6216\u7A7A\u683C\u5206\u9694" +
                                            "\u7684\u670D\u52A1\u5668\u540D\u79F0\u3002"},
        {"OUTGOING_MAIL_SERVER_ERR_INVALID", "\u53D1\u4EF6\u670D\u52A1\u5668\u540D\u79F0\u65E0\u6548\u3002"},
        {"OUTGOING_MAIL_SERVER_ERR_INVALID_ACTION", "\u8BF7\u6307\u5B9A\u4E00\u4E2A\u6216\u591A" +
                                                    "\u4E2A\u7531\u9017\u53F7\u6216\u7A7A\u683C" +
                                                    "\u5206\u9694\u7684\u670D\u52A1\u5668\u540D" +
                                                    "\u79F0\u3002"},
        {"IDENTIFY_SENDER", "\u5C06\u53D1\u4EF6\u4EBA\u6807\u8BC6\u4E3A"},
        {"IDENTIFY_SENDER_ERR", "\u90AE\u4EF6\u7684\u53D1\u4EF6\u4EBA\u540D\u79F0\u4E3A\u7A7A\u3002"},
        {"IDENTIFY_SENDER_ERR_ACTION", "\u8BF7\u6307\u5B9A\u53D1\u4EF6\u4EBA\u540D\u79F0\u3002"},
        {"SENDERS_MAIL_ADDRESS", "\u53D1\u4EF6\u4EBA\u7684\u7535\u5B50\u90AE\u4EF6\u5730\u5740"},
        {"SENDERS_MAIL_ADDRESS_ERR", "\u53D1\u4EF6\u4EBA\u7684\u7535\u5B50\u90AE\u4EF6\u5730\u5740\u4E3A\u7A7A\u3002"},
        {"SENDERS_MAIL_ADDRESS_ERR_ACTION", "\u8BF7\u6307\u5B9A\u53D1\u4EF6\u4EBA\u7684\u7535\u5B50\u90AE" +
                                            "\u4EF6\u5730\u5740\u3002"},

        {"TEST_MAIL_SERVERS", "\u6D4B\u8BD5\u90AE\u4EF6\u670D\u52A1\u5668"},
        {"GATEWAY_TEST_MAIL_RECEIVED", "\u8FD8\u9700\u8981\u9A8C\u8BC1\u6536\u4EF6\u4EBA\u5DF2\u6536" +
                                       "\u5230\u6D4B\u8BD5\u7535\u5B50\u90AE\u4EF6, \u6536\u4EF6\u4EBA" +
                                       "\u4E3A"},
        {"TEST_MAIL_RECEIVED", "\u8FD8\u9700\u8981\u9A8C\u8BC1\u5DF2\u6536\u5230\u6D4B\u8BD5\u7535\u5B50\u90AE\u4EF6"},
        {"TEST_COMMAND", "\u6D4B\u8BD5\u64CD\u4F5C\u7CFB\u7EDF\u547D\u4EE4"},
        {"TEST_PLSQL", "\u6D4B\u8BD5 PL/SQL \u8FC7\u7A0B"},
        {"TEST_SNMP", "\u6D4B\u8BD5 SNMP \u9677\u9631"},
        {"SNMP_DEVICE", "SNMP \u9677\u9631"},
        {"OS_COMMAND_DEVICE", "\u64CD\u4F5C\u7CFB\u7EDF\u547D\u4EE4"},
        {"PLSQL_DEVICE", "PL/SQL \u8FC7\u7A0B"},
        {"DEVICE_NAME", "\u540D\u79F0"},
        {"DEVICE_TYPE", "\u7C7B\u578B"},
        {"DEVICE_DESC", "\u8BF4\u660E"},
        {"OS_COMMAND_DEV_NAME", "\u64CD\u4F5C\u7CFB\u7EDF\u547D\u4EE4"},
        {"PLSQL_DEV_NAME", "PL/SQL \u8FC7\u7A0B"},
        {"SNMP_DEV_NAME", "SNMP \u9677\u9631\u4E3B\u673A\u540D"},
        {"SNMP_PORT", "SNMP \u9677\u9631\u4E3B\u673A\u7AEF\u53E3"},
        {"SNMP_COMMUNITY", "SNMP \u56E2\u4F53"},
        {"INTERNAL_ERR_MSG", "\u5185\u90E8\u9519\u8BEF\u3002"},
        {"INSUFFICIENT_PRIV_ERR_MSG", "\u6743\u9650\u4E0D\u8DB3\u3002\u8BBF\u95EE\u6B64" +
                                      "\u6570\u636E\u8981\u6C42\u6709 {0} \u6743\u9650\u3002"},
        {"GATEWAY_INLINE_HELP_MSG", "\u8BF7\u6307\u5B9A\u4E00\u4E2A\u6216\u591A\u4E2A\u7531" +
                                    "\u9017\u53F7\u6216\u7A7A\u683C\u5206\u9694\u7684\u670D" +
                                    "\u52A1\u5668\u540D\u79F0\u3002"},
        {"NO_DEVICES_FOUND_MSG", "\u672A\u627E\u5230\u901A\u77E5\u65B9\u6CD5\u3002"},
        {"ERROR_OCCURRED_MSG", "\u51FA\u73B0\u9519\u8BEF\u3002"},
        {"CORRECT_ERRORS_MSG", "\u66F4\u6B63\u4EE5\u4E0B\u9519\u8BEF\u3002"},
        {"DEVICE_DOES_NOT_EXIST_ERR_MSG", "\u901A\u77E5\u65B9\u6CD5\u4E0D\u5B58" +
                                          "\u5728: {0}"},
        {"NO_SUCH_RULES_DEFINED_MSG", "\u672A\u5B9A\u4E49\u6B64\u7C7B\u901A\u77E5" +
                                      "\u89C4\u5219\u3002"},
        {"NO_METHODS_OR_RULES_MSG", "\u6CA1\u6709\u65B9\u6CD5\u6216\u89C4\u5219\u3002"},
        {"METHOD_NOT_USED", "\u6240\u6709\u901A\u77E5\u89C4\u5219\u90FD\u4E0D\u4F7F" +
                            "\u7528\u8FD9\u79CD\u65B9\u6CD5\u3002"},
        {"UPDATE_SUCCEEDED_MSG", "\u66F4\u65B0\u6210\u529F\u3002"},
        {"UPDATE_FAILED_MSG", "\u66F4\u65B0\u5931\u8D25\u3002"},
        {"DELETE_NOTIF_DEVICE_DB_ERR", "\u5220\u9664\u901A\u77E5\u65B9\u6CD5\u65F6\u51FA\u9519\u3002"},
        {"DELETE_NOTIF_DEVICE_SUCCESS_MSG", "\u5DF2\u6210\u529F\u5220\u9664\u901A\u77E5\u65B9\u6CD5 {0}\u3002"},
        {"CREATE_NOTIF_DEVICE_SUCCESS_MSG", "\u5DF2\u6210\u529F\u521B\u5EFA\u901A\u77E5\u65B9\u6CD5 {0}\u3002"},
        {"VIEW_NOTIF_DEVICE", "\u67E5\u770B\u901A\u77E5\u65B9\u6CD5: {0}"},
        {"VIEW_NOTIF_DEVICE_MSG", "\u67E5\u770B\u901A\u77E5\u65B9\u6CD5"},
        {"DELETE_NOTIF_DEVICE", "\u5220\u9664\u901A\u77E5\u65B9\u6CD5 {0}"},
        {"DELETE_NOTIF_DEVICE_CONF_MSG", "\u60A8\u5DF2\u9009\u62E9\u5220\u9664\u901A\u77E5\u65B9" +
                                         "\u6CD5 {0}\u3002\u662F\u5426\u7EE7\u7EED?"},
        {"DELETE_NOTIF_DEVICE_CONF_MSG_1", "\u60A8\u5DF2\u9009\u62E9\u5220\u9664\u901A\u77E5\u65B9" +
                                           "\u6CD5 {0}\u3002\u4F46\u662F, \u4EE5\u4E0B\u901A\u77E5" +
                                           "\u89C4\u5219\u4ECD\u5728\u4F7F\u7528\u8BE5\u901A\u77E5" +
                                           "\u65B9\u6CD5\u3002"},
        {"DELETE_NOTIF_DEVICE_CONF_MSG_2", "\u662F\u5426\u7EE7\u7EED?"},
        {"DEVICE_NOTIF_RULE_LIST_MSG", "\u4F7F\u7528\u6B64\u65B9\u6CD5\u7684\u901A" +
                                       "\u77E5\u89C4\u5219\u7684\u5217\u8868"},
        {"CREATE_OS_COMMAND_DEVICE", "\u6DFB\u52A0\u64CD\u4F5C\u7CFB\u7EDF\u547D\u4EE4"},
        {"CREATE_OS_COMMAND_DEVICE_HDR_MSG", "\u5B9A\u4E49\u65B0\u7684\u901A\u77E5\u65B9\u6CD5, " +
                                             "\u8BE5\u901A\u77E5\u65B9\u6CD5\u4F7F\u7528\u5C06\u5728" +
                                             "\u901A\u77E5\u89C4\u5219\u4E2D\u8C03\u7528\u7684" +
                                             "\u64CD\u4F5C\u7CFB\u7EDF\u547D\u4EE4\u6216\u811A" +
                                             "\u672C\u3002"},
        {"EDIT_OS_COMMAND_DEVICE", "\u7F16\u8F91\u64CD\u4F5C\u7CFB\u7EDF\u547D\u4EE4: {0}"},
        {"EDIT_OS_COMMAND_DEVICE_HDR_MSG", "\u7F16\u8F91\u901A\u77E5\u65B9\u6CD5, \u8BE5\u901A\u77E5" +
                                           "\u65B9\u6CD5\u4F7F\u7528\u5C06\u5728\u901A\u77E5\u89C4\u5219" +
                                           "\u4E2D\u8C03\u7528\u7684\u64CD\u4F5C\u7CFB\u7EDF\u547D" +
                                           "\u4EE4\u6216\u811A\u672C\u3002"},
        {"CREATE_PLSQL_PROC_DEVICE", "\u6DFB\u52A0 PL/SQL \u8FC7\u7A0B"},
        {"CREATE_PLSQL_PROC_DEVICE_HDR_MSG", "\u5B9A\u4E49\u65B0\u7684\u901A\u77E5\u65B9\u6CD5, " +
                                             "\u8BE5\u901A\u77E5\u65B9\u6CD5\u4F7F\u7528\u5C06\u5728\u901A" +
                                             "\u77E5\u89C4\u5219\u4E2D\u8C03\u7528\u7684 PL/SQL \u8FC7" +
                                             "\u7A0B\u3002"},
        {"EDIT_PLSQL_PROC_DEVICE", "\u7F16\u8F91 PL/SQL \u8FC7\u7A0B: {0}"},
        {"EDIT_PLSQL_PROC_DEVICE_HDR_MSG", "\u7F16\u8F91\u901A\u77E5\u65B9\u6CD5, \u8BE5\u901A" +
                                           "\u77E5\u65B9\u6CD5\u4F7F\u7528\u5C06\u5728\u901A\u77E5\u89C4" +
                                           "\u5219\u4E2D\u8C03\u7528\u7684 PL/SQL \u8FC7\u7A0B\u3002"},
        {"CREATE_SNMP_DEVICE", "\u6DFB\u52A0 SNMP \u9677\u9631"},
        {"CREATE_SNMP_DEVICE_HDR_MSG", "\u5B9A\u4E49\u65B0\u7684\u901A\u77E5\u65B9\u6CD5\u4EE5\u4FBF\u901A" +
                                       "\u8FC7\u901A\u77E5\u89C4\u5219\u53D1\u9001 SNMP \u9677\u9631\u3002"},
        {"EDIT_SNMP_DEVICE", "\u7F16\u8F91 SNMP \u9677\u9631: {0}"},
        {"EDIT_SNMP_DEVICE_HDR_MSG", "\u7F16\u8F91\u901A\u77E5\u65B9\u6CD5\u4EE5\u4FBF\u901A" +
                                     "\u8FC7\u901A\u77E5\u89C4\u5219\u53D1\u9001 SNMP \u9677\u9631\u3002"},
        {"DEVICE_NAME_ERR", "\u540D\u79F0\u4E3A\u7A7A\u3002"},
        {"DEVICE_NAME_DUP_ERR", "\u540D\u79F0\u91CD\u590D\u3002"},
        {"DEVICE_NAME_ERR_ACTION", "\u8BF7\u6307\u5B9A\u540D\u79F0\u3002"},
        {"DEVICE_NAME_DUP_ERR_ACTION", "\u8BF7\u6307\u5B9A\u4E00\u4E2A\u552F\u4E00\u7684\u540D\u79F0\u3002"},
        {"DEVICE_NAME_INVALID_ERR", "\u540D\u79F0\u65E0\u6548\u3002"},
        {"DEVICE_NAME_INVALID_ERR_ACTION", "\u8BF7\u6307\u5B9A\u6709\u6548\u7684\u540D\u79F0\u3002"},
        {"OS_COMMAND_SETUP_PAGE_TIP_MSG", "\u5EA6\u91CF\u4E25\u91CD\u6027\u4FE1\u606F\u5C06\u4F20\u9012" +
                                          "\u7ED9\u547D\u4EE4\u3002\u6709\u5173\u8BE6\u7EC6\u4FE1\u606F" +
                                          ", \u8BF7\u53C2\u9605\u5E2E\u52A9\u3002"},
        {"PLSQL_SETUP_PAGE_TIP_MSG", "\u5C06\u628A\u5EA6\u91CF\u4E25\u91CD\u6027\u4FE1\u606F\u4F20\u9012" +
                                     "\u7ED9\u8FC7\u7A0B\u3002\u6709\u5173\u8BE6\u7EC6\u4FE1\u606F" +
                                     ", \u8BF7\u53C2\u9605\u5E2E\u52A9\u3002"},
        {"SNMP_SETUP_PAGE_TIP_MSG", "\u5C06\u628A\u5EA6\u91CF\u4E25\u91CD\u6027\u4FE1\u606F\u4F5C" +
                                    "\u4E3A SNMP \u9677\u9631\u4E2D\u7684\u5355\u884C\u6D88\u606F" +
                                    "\u4F20\u9012\u3002\u6709\u5173\u8BE6\u7EC6\u4FE1\u606F, " +
                                    "\u8BF7\u53C2\u9605\u5E2E\u52A9\u3002"},
        {"OS_COMMAND_NAME_ERR", "\u64CD\u4F5C\u7CFB\u7EDF\u547D\u4EE4\u540D\u4E3A\u7A7A\u3002"},
        {"OS_COMMAND_NAME_ERR_ACTION", "\u8BF7\u8F93\u5165\u5168\u9650\u5B9A\u547D\u4EE4\u6216\u811A" +
                                       "\u672C (\u4F8B\u5982: /bin/perl /u1/bin/myscript.pl)" +
                                       "\u3002"},
        {"OS_COMMAND_NAME_INLINE_MSG", "\u8BF7\u8F93\u5165\u5168\u9650\u5B9A\u547D\u4EE4\u6216\u811A" +
                                       "\u672C (\u4F8B\u5982: /bin/perl /u1/bin/myscript.pl)" +
                                       "\u3002 \u6B64\u64CD\u4F5C\u7CFB\u7EDF\u547D\u4EE4\u5FC5" +
                                       "\u987B\u4F4D\u4E8E\u6240\u6709 OMS \u4E3B\u673A\u4E0A" +
                                       "\u3002"},
        {"OS_COMMAND_PARSING_ERR", "\u65E0\u6CD5\u5BF9\u64CD\u4F5C\u7CFB\u7EDF" +
                                   "\u547D\u4EE4\u8FDB\u884C\u8BED\u6CD5\u5206\u6790" +
                                   "\u3002"},
        {"OS_COMMAND_PARSING_ERR_ACTION", "\u8BF7\u8F93\u5165\u5168\u9650\u5B9A\u547D\u4EE4\u6216\u811A" +
                                          "\u672C (\u4F8B\u5982: /bin/perl /u1/bin/myscript.pl)" +
                                          "\u3002 \u5BF9\u4E8E\u6709\u7A7A\u683C\u7684\u547D\u4EE4" +
                                          "\u6216\u53C2\u6570\u8BF7\u4F7F\u7528\u53CC\u5F15\u53F7" +
                                          "\u3002"},
        {"PLSQL_PROCEDURE_ERR", "PL/SQL \u8FC7\u7A0B\u540D\u4E3A\u7A7A\u3002"},
        {"PLSQL_PROCEDURE_ERR_ACTION", "\u8BF7\u8F93\u5165\u5168\u9650\u5B9A\u8FC7\u7A0B\u540D (\u4F8B" +
                                       "\u5982: SCOTT.PKGNAME.PROCNAME)\u3002 \u6B64 PL/SQL \u8FC7" +
                                       "\u7A0B\u5FC5\u987B\u5728\u8D44\u6599\u6863\u6848\u5E93\u6570" +
                                       "\u636E\u5E93\u4E2D\u3002"},
        {"PLSQL_PROCEDURE_INLINE_MSG", "\u8BF7\u8F93\u5165\u5168\u9650\u5B9A\u8FC7\u7A0B\u540D (\u4F8B" +
                                       "\u5982: SCOTT.PKGNAME.PROCNAME)\u3002 \u6B64 PL/SQL \u8FC7" +
                                       "\u7A0B\u5FC5\u987B\u5728\u8D44\u6599\u6863\u6848\u5E93\u6570" +
                                       "\u636E\u5E93\u4E2D\u3002"},
        {"SNMP_HOST_ERR", "SNMP \u9677\u9631\u4E3B\u673A\u540D\u4E3A\u7A7A\u3002"},
        {"SNMP_HOST_ERR_ACTION", "\u8BF7\u6307\u5B9A SNMP \u9677\u9631\u4E3B\u673A\u540D\u3002"},
        {"SNMP_PORT_ERR", "SNMP \u9677\u9631\u4E3B\u673A\u7AEF\u53E3\u65E0\u6548\u3002"},
        {"SNMP_PORT_ERR_ACTION", "\u8BF7\u6307\u5B9A\u4E00\u4E2A\u6709\u6548\u7684\u7AEF\u53E3\u3002"},
        {"SNMP_PORT_INLINE_MSG", "\u5982\u679C\u7559\u7A7A, \u5C06\u4F7F\u7528\u9ED8\u8BA4\u7AEF" +
                                 "\u53E3 162\u3002"},
        {"SNMP_COMMUNITY_ERR", "SNMP \u56E2\u4F53\u4E3A\u7A7A\u3002"},
        {"SNMP_COMMUNITY_ERR_ACTION", "\u8BF7\u6307\u5B9A SNMP \u56E2\u4F53\u3002"},
        {"SNMP_COMMUNITY_INLINE_MSG", "\u5982\u679C\u7559\u7A7A, \u5C06\u4F7F\u7528\u9ED8\u8BA4\u56E2" +
                                      "\u4F53 public\u3002"},
        {"GENERAL_HDR", "\u4E00\u822C\u4FE1\u606F"},
        {"GENERAL_HDR_MSG", "\u8981\u66F4\u6539\u53E3\u4EE4, \u8BF7\u6307\u5B9A\u4E00\u4E2A\u65B0\u53E3" +
                            "\u4EE4\u5E76\u8FDB\u884C\u786E\u8BA4\u3002"},
        {"REP_CONNECT_USER_HDR_MSG", "\u66F4\u6539 SYSMAN \u7528\u6237\u53E3\u4EE4\u9700\u8981\u6267\u884C" +
                                     "\u7279\u6B8A\u64CD\u4F5C, \u5728 Oracle Enterprise Manager " +
                                     "\u9AD8\u7EA7\u914D\u7F6E\u6587\u6863\u4E2D\u5BF9\u6B64\u8FDB\u884C" +
                                     "\u4E86\u8BF4\u660E\u3002"},
        {"EMAIL_HDR_MSG", "\u5411\u60A8\u53D1\u9001\u901A\u77E5\u65F6\u5C06\u4F7F\u7528" +
                          "\u8FD9\u4E9B\u5730\u5740\u3002 \u5982\u679C\u5E0C\u671B\u4EE5" +
                          "\u5176\u5B83\u65B9\u5F0F\u63A5\u6536\u901A\u77E5, \u53EF\u4EE5" +
                          "\u6307\u5B9A\u591A\u4E2A\u5730\u5740, \u5E76\u4E14\u53EF\u4EE5\u6307" +
                          "\u5B9A\u6BCF\u4E2A\u5730\u5740\u8981\u4F7F\u7528\u7684\u683C\u5F0F" +
                          "\u3002 \u7136\u540E, \u8FD8\u9700\u8981\u5B9A\u4E49\u901A\u77E5\u8C03" +
                          "\u5EA6\u624D\u80FD\u5411\u60A8\u53D1\u9001\u7535\u5B50\u90AE\u4EF6\u901A" +
                          "\u77E5\u3002"},
        {"ADD_EMAIL_MSG", "\u5355\u51FB\u201C\u5E94\u7528\u201D\u4F7F\u6240\u505A\u7684\u66F4" +
                          "\u6539\u751F\u6548\u3002"},
        {"REMOVE_EMAIL_MSG", "\u5355\u51FB\u201C\u5E94\u7528\u201D\u4F7F\u6240\u505A\u7684\u66F4" +
                             "\u6539\u751F\u6548\u3002"},
        {"ADMINISTRATOR_NAME", "\u7BA1\u7406\u5458"},
        {"PASSWORD", "\u53E3\u4EE4"},
        {"CONFIRM_PASSWORD", "\u786E\u8BA4\u53E3\u4EE4"},
        {"EMAIL_ADDRESS", "\u7535\u5B50\u90AE\u4EF6\u5730\u5740"},
        {"TEST_EMAILS", "\u6D4B\u8BD5"},
        {"PASSWORD_EMPTY_ERR", "\u53E3\u4EE4\u4E3A\u7A7A\u3002"},
        {"PASSWORD_EMPTY_ERR_ACTION", "\u8BF7\u8F93\u5165\u975E\u7A7A\u53E3\u4EE4\u3002"},
        {"PASSWORD_INVALID_ERR", "\u53E3\u4EE4\u65E0\u6548\u3002"},
        {"PASSWORD_INVALID_ERR_ACTION", "\u8BF7\u8F93\u5165\u4E00\u4E2A\u6709\u6548\u53E3\u4EE4\u3002"},
        {"PASSWORD_TOO_LONG_ERR", "\u53E3\u4EE4\u592A\u957F\u3002"},
        {"PASSWORD_TOO_LONG_ERR_ACTION", "\u53E3\u4EE4\u8FC7\u957F\u3002\u8BF7\u9009\u62E9\u4E0D\u8D85\u8FC7" +
                                         " 30 \u4E2A\u5B57\u7B26\u7684\u53E3\u4EE4\u3002"},
        {"CONFIRM_PASSWORD_ERR", "\u53E3\u4EE4\u4E0E\u786E\u8BA4\u53E3\u4EE4\u4E0D\u7B26\u3002"},
        {"CONFIRM_PASSWORD_ERR_ACTION", "\u53E3\u4EE4\u4E0E\u786E\u8BA4\u53E3\u4EE4\u4E0D\u7B26\u3002"},
        {"EMAIL_ADDRESS_ERR", "\u7535\u5B50\u90AE\u4EF6\u5730\u5740\u65E0\u6548\u3002"},
        {"EMAIL_ADDRESS_ERR_ACTION", "\u8BF7\u6307\u5B9A\u4E00\u4E2A\u6216\u591A\u4E2A\u7531\u9017" +
                                     "\u53F7\u6216\u7A7A\u683C\u5206\u9694\u7684\u7535\u5B50\u90AE" +
                                     "\u4EF6\u5730\u5740\u3002"},
        {"EMAIL_ADDRESS_INLINE_MSG", "\u8BF7\u6307\u5B9A\u4E00\u4E2A\u6216\u591A\u4E2A\u7531\u9017" +
                                     "\u53F7\u6216\u7A7A\u683C\u5206\u9694\u7684\u7535\u5B50\u90AE" +
                                     "\u4EF6\u5730\u5740\u3002"},
        {"PREF_DATA_UPDATED_MSG", "\u5DF2\u66F4\u65B0\u9996\u9009\u9879\u6570\u636E\u3002"},
        {"GATEWAY_NOT_SETUP_MSG", " \u5C1A\u672A\u8BBE\u7F6E\u90AE\u4EF6\u7F51\u5173\u3002 \u6240" +
                                  "\u4EE5, \u5373\u4F7F\u60A8\u8BBE\u7F6E\u4E86\u7535\u5B50\u90AE" +
                                  "\u4EF6\u4E5F\u65E0\u6CD5\u63A5\u6536\u901A\u77E5\u3002 EM \u8D85" +
                                  "\u7EA7\u7BA1\u7406\u5458\u5E94\u9996\u5148\u8BBE\u7F6E\u90AE\u4EF6" +
                                  "\u7F51\u5173\u3002"},
        {"GATEWAY_SETUP_MSG", "\u4E3A\u4E86\u53D1\u9001\u7535\u5B50\u90AE\u4EF6\u901A\u77E5, \u8D85" +
                              "\u7EA7\u7BA1\u7406\u5458\u5FC5\u987B\u5728 Enterprise Manager \u4E2D" +
                              "\u914D\u7F6E\u53D1\u4EF6 (SMTP) \u670D\u52A1\u5668\u3002"},
        {"NOTIF_RULES_HDR", "\u901A\u77E5\u89C4\u5219"},
        {"NOTIF_RULES_HDR_MSG", "\u901A\u77E5\u89C4\u5219\u7528\u4E8E\u9009\u62E9\u60A8\u8981\u4ECE " +
                                "Enterprise Manager \u63A5\u6536\u901A\u77E5\u7684\u76EE\u6807\u548C\u6761\u4EF6" +
                                "\u3002 \u8FD9\u4E9B\u901A\u77E5\u5305\u62EC\u7535\u5B50\u90AE\u4EF6, SNMP \u9677\u9631" +
                                "\u548C\u8FD0\u884C\u81EA\u5B9A\u4E49\u811A\u672C\u3002"},
        {"MY_NOTIF_RULES_HDR", "\u6211\u7684\u901A\u77E5\u89C4\u5219"},
        {"MY_NOTIF_RULES_HDR_MSG", "\u901A\u77E5\u89C4\u5219\u7528\u4E8E\u9009\u62E9\u60A8\u8981\u4ECE " +
                                   "Enterprise Manager \u63A5\u6536\u901A\u77E5\u7684\u76EE\u6807\u548C\u6761\u4EF6" +
                                   "\u3002 \u8FD9\u4E9B\u901A\u77E5\u5305\u62EC\u7535\u5B50\u90AE\u4EF6, SNMP \u9677\u9631" +
                                   "\u548C\u8FD0\u884C\u81EA\u5B9A\u4E49\u811A\u672C\u3002"},
        {"PUBLIC_NOTIF_RULES_HDR", "\u516C\u7528\u901A\u77E5\u89C4\u5219"},
        {"PUBLIC_NOTIF_RULES_HDR_MSG", "\u4ECE\u6B64\u9875\u53EF\u4EE5\u67E5\u770B\u5176\u4ED6\u7528\u6237\u521B\u5EFA\u7684\u516C\u7528\u89C4\u5219\u3002"},
        {"NOTIFICATION_RULE", "\u901A\u77E5\u89C4\u5219"},
        {"RULE_NAME", "\u540D\u79F0"},
        {"RULE_OWNER", "\u6240\u6709\u8005"},
        {"NOTIF_RULE_NAME", "\u89C4\u5219\u540D"},
        {"NOTIF_RULE_OWNER", "\u89C4\u5219\u6240\u6709\u8005"},
        {"RULE_DESCRIPTION", "\u8BF4\u660E"},
        {"RULE_PUBLIC", "\u516C\u7528"},
        {"RULE_DEVICES", "\u65B9\u6CD5"},
        {"NO_NOTIF_RULES_DEFINED_MSG", "\u672A\u5B9A\u4E49\u901A\u77E5\u89C4\u5219\u3002"},
        {"NO_PUBLIC_NOTIF_RULES_DEFINED_MSG", "\u672A\u5B9A\u4E49\u516C\u7528\u901A\u77E5\u89C4\u5219\u3002"},
        {"PROPERTIES", "\u5C5E\u6027"},
        {"TARGETS", "\u76EE\u6807"},
        {"AVAILABILITY_STATES", "\u53EF\u7528\u6027"},
        {"METRIC", "\u5EA6\u91CF"},
        {"METRICS", "\u5EA6\u91CF"},
        {"INDEXES", "\u5BF9\u8C61"},
        {"STATUS", "\u72B6\u6001"},
        {"SEVERITY_STATES", "\u4E25\u91CD\u6027\u72B6\u6001"},
        {"ACTIONS", "\u64CD\u4F5C"},
        {"METHODS", "\u65B9\u6CD5"},
        {"REVIEW", "\u590D\u67E5"},
        {"CREATE_NOTIF_RULE_HDR", "\u521B\u5EFA\u901A\u77E5\u89C4\u5219: {0}"},
        {"EDIT_NOTIF_RULE_HDR", "\u7F16\u8F91\u901A\u77E5\u89C4\u5219 {0}: {1}"},
        {"VIEW_NOTIF_RULE_HDR", "\u67E5\u770B\u901A\u77E5\u89C4\u5219: {0}"},
        {"VIEW_NOTIF_RULE_MSG", "\u67E5\u770B\u901A\u77E5\u89C4\u5219"},
        {"SPECIFY_NOTIF_RULE_PROP", "\u6307\u5B9A\u901A\u77E5\u89C4\u5219\u5C5E\u6027\u3002"},
        {"MAKE_PUBLIC", "\u8BBE\u7F6E\u4E3A\u516C\u7528"},
        {"TARGET_TYPE", "\u76EE\u6807\u7C7B\u578B"},
        {"ALLOW_ADMIN_TO_RECEIVE_EMAIL", "\u5141\u8BB8\u5176\u4ED6\u7BA1\u7406\u5458\u7A0D\u540E" +
                                         "\u6307\u5B9A\u4ED6\u4EEC\u5E94\u63A5\u6536\u6B64\u89C4\u5219" +
                                         "\u7684\u7535\u5B50\u90AE\u4EF6\u3002"},
        {"SELECT_TARGET_TYPE", "\u8BF7\u9009\u62E9\u8981\u91C7\u7528\u6B64\u89C4\u5219\u7684\u76EE" +
                               "\u6807\u7C7B\u578B\u3002"},
        {"APPLY_RULE_TO_ALL_TARGETS", "\u5C06\u89C4\u5219\u5E94\u7528\u4E8E\u9009\u5B9A\u76EE\u6807" +
                                      "\u7C7B\u578B\u7684\u6240\u6709\u76EE\u6807"},
        {"APPLY_RULE_TO_TARGETS_SPEC", "\u5C06\u89C4\u5219\u5E94\u7528\u4E8E\u6307\u5B9A\u7684\u76EE\u6807"},
        {"SKIP_TARGETS_STEP_MSG", "\u9009\u62E9\u6B64\u9009\u9879\u5C06\u4F7F\u60A8\u8DF3\u8FC7\u201C" +
                                  "\u76EE\u6807\u201D\u6B65\u9AA4\u3002"},
        {"SELECT_TARGETS_FOR_RULE", "\u9009\u62E9\u60A8\u8981\u63A5\u6536\u901A\u77E5\u7684\u76EE\u6807" +
                                    "\u3002"},
        {"SELECT_AVAIL_STATES_FOR_RULE", "\u9009\u62E9\u60A8\u5E0C\u671B\u63A5\u6536\u901A\u77E5\u7684" +
                                         "\u53EF\u7528\u6027\u72B6\u6001\u3002 \u4ECE\u53E6\u4E00\u79CD\u72B6" +
                                         "\u6001\u8F6C\u6362\u5230\u6240\u9009\u72B6\u6001\u65F6, \u60A8" +
                                         "\u5C06\u63A5\u6536\u5230\u901A\u77E5\u3002"},
        {"SELECT_TARGETS_FOR_RULE_NO_AVAIL_STATES", "\u9009\u62E9\u60A8\u8981\u63A5\u6536\u901A\u77E5\u7684" +
                                                    " {0} \u4E2A\u76EE\u6807\u3002"},
        {"NO_AVAIL_STATES_FOR_TARGET_TYPE", "\u6CA1\u6709\u76EE\u6807\u7C7B\u578B {0} \u7684\u53EF\u7528" +
                                            "\u6027\u72B6\u6001\u3002"},
        {"AVAILABLE_TARGETS", "\u53EF\u7528\u76EE\u6807"},
        {"SELECTED_TARGETS", "\u6240\u9009\u76EE\u6807"},
        {"SELECT_STATUS_COND_FOR_RULE", "\u9009\u62E9\u60A8\u8981\u63A5\u6536\u901A\u77E5\u7684" +
                                        "\u5EA6\u91CF\u53CA\u5176\u4E25\u91CD\u6027\u3002"},
        {"CRITICAL", "\u4E25\u91CD"},
        {"WARNING", "\u8B66\u544A"},
        {"ERROR", "\u9519\u8BEF"},
        {"CLEAR", "\u6E05\u9664"},
        {"SEVERITY_STATES_MSG", "\u9009\u62E9\u60A8\u5E0C\u671B\u63A5\u6536\u901A\u77E5\u7684\u4E25" +
                                "\u91CD\u6027\u72B6\u6001\u3002"},
        {"METRICS_MSG", "\u4E25\u91CD\u6027\u72B6\u6001\u5E94\u7528\u4E8E\u6240\u6709\u9009\u4E2D" +
                        "\u7684\u5EA6\u91CF\u3002"},
        {"SKIP_INDEXES_TIP", "\u5982\u679C\u6240\u9009\u5EA6\u91CF\u4E0D\u5177\u6709\u5BF9\u8C61" +
                             ", \u5C06\u8DF3\u8FC7\u201C\u5BF9\u8C61\u201D\u6B65\u9AA4\u3002"},
        {"AVAILABLE_METRICS", "\u53EF\u7528\u5EA6\u91CF"},
        {"SELECTED_METRICS", "\u6240\u9009\u5EA6\u91CF"},
        {"ALL_METRIC_INDEXES", "\u6240\u6709\u5BF9\u8C61 ({0})"},
        {"ALL_OBJECTS", "\u6240\u6709\u5BF9\u8C61"},
        {"SELECT_INDEXES_FOR_RULE", "\u6B64\u5904\u5217\u51FA\u4E86\u5177\u6709\u5BF9\u8C61" +
                                    "\u7684\u5EA6\u91CF\u3002 \u9009\u62E9\u60A8\u8981\u63A5" +
                                    "\u6536\u901A\u77E5\u7684\u5BF9\u8C61\u3002"},
        {"SELECT_ACTIONS_FOR_RULE", "\u6307\u5B9A\u5728\u7B26\u5408\u5EA6\u91CF\u4E25\u91CD\u6027" +
                                    "\u65F6\u5E94\u8C03\u7528\u7684\u901A\u77E5\u65B9\u6CD5\u3002"},
        {"SEND_EMAIL_FOR_RULE", "\u5411\u6211\u53D1\u9001\u4EE5\u4E0B\u89C4\u5219\u7684\u7535\u5B50\u90AE" +
                                "\u4EF6: {0}"},
        {"SEND_EMAIL_FOR_RULE_MSG", "\u5F53\u6B64\u89C4\u5219\u7684\u6761\u4EF6\u53D1\u751F\u65F6, \u5C06" +
                                    "\u6309\u7167\u901A\u77E5\u8C03\u5EA6\u5411\u60A8\u53D1\u9001\u7535\u5B50" +
                                    "\u90AE\u4EF6\u3002"},
        {"EMAIL", "\u7535\u5B50\u90AE\u4EF6\u901A\u77E5"},
        {"SEND_ME_EMAIL", "\u5411\u6211\u53D1\u9001\u7535\u5B50\u90AE\u4EF6"},
        {"SEND_ME_EMAIL_MSG", "\u6309\u7167\u901A\u77E5\u8C03\u5EA6\u4E2D\u6307\u5B9A\u7684\u65F6\u95F4\u53D1\u9001" +
                              "\u7535\u5B50\u90AE\u4EF6\u6D88\u606F\u3002"},
        {"SEND_EMAIL_MSG", "\u5C06\u6309\u7167\u4E0B\u5217\u7BA1\u7406\u5458\u7684\u901A\u77E5\u8C03\u5EA6" +
                           "\u901A\u8FC7\u7535\u5B50\u90AE\u4EF6\u901A\u77E5\u8FD9\u4E9B\u7BA1\u7406\u5458" +
                           "\u3002"},
        {"NO_ME_EMAIL_MSG", "\u672A\u627E\u5230\u7535\u5B50\u90AE\u4EF6\u5730\u5740\u3002\u5C06" +
                            "\u4E0D\u53D1\u9001\u7535\u5B50\u90AE\u4EF6\u3002\u7A0D\u540E\u53EF" +
                            "\u5728\u201C\u4E00\u822C\u4FE1\u606F\u201D\u9875\u4E0A\u6DFB\u52A0" +
                            "\u7535\u5B50\u90AE\u4EF6\u5730\u5740, \u7136\u540E\u7F16\u8F91\u6B64" +
                            "\u89C4\u5219\u6765\u53D1\u9001\u7535\u5B50\u90AE\u4EF6\u3002"},
        {"SPECIFY_EMAIL_ADDRESSES_MSG", "\u8BF7\u6307\u5B9A\u8981\u5C06\u901A\u77E5\u53D1\u9001\u5230\u7684" +
                                        "\u4E00\u4E2A\u6216\u591A\u4E2A\u7528\u9017\u53F7\u5206\u9694\u7684\u7535" +
                                        "\u5B50\u90AE\u4EF6\u5730\u5740\u3002 \u5176\u4ED6\u7BA1\u7406\u5458\u53EF" +
                                        "\u4EE5\u5355\u72EC\u9009\u62E9\u63A5\u6536\u6B64\u89C4\u5219\u7684\u7535" +
                                        "\u5B50\u90AE\u4EF6\u5E76\u6307\u5B9A\u4ED6\u4EEC\u81EA\u5DF1\u7684\u7535" +
                                        "\u5B50\u90AE\u4EF6\u5730\u5740"},
        {"SPECIFY_EMAIL_ADDRESSES_SHORT_MSG", "\u8BF7\u6307\u5B9A\u8981\u5C06\u6B64\u89C4\u5219\u7684\u901A\u77E5\u53D1\u9001\u5230\u7684" +
                                              "\u4E00\u4E2A\u6216\u591A\u4E2A\u7535\u5B50\u90AE\u4EF6\u5730\u5740\u3002"},
        {"MULTIPLE_EMAIL_ADDRESSES_MSG", "\u66F4\u6539\u6B64\u5730\u5740\u4E0D\u4F1A\u4FEE\u6539\u60A8" +
                                         "\u5728 Enterprise Manager \u5E10\u6237\u9996\u9009\u9879\u4E2D" +
                                         "\u7684\u7535\u5B50\u90AE\u4EF6\u5730\u5740\u3002"},
        {"AVAILABLE_DEVICES", "\u53EF\u7528\u65B9\u6CD5"},
        {"SELECTED_DEVICES", "\u9009\u5B9A\u65B9\u6CD5"},
        {"RULE_NAME_EMPTY_ERR", "\u89C4\u5219\u540D\u4E3A\u7A7A\u3002"},
        {"RULE_NAME_EMPTY_ERR_ACTION", "\u8BF7\u8F93\u5165\u6709\u6548\u7684\u89C4\u5219\u540D\u79F0\u3002"},
        {"RULE_NAME_DUPLICATE_ERR", "\u89C4\u5219\u540D\u91CD\u590D\u3002"},
        {"RULE_NAME_DUPLICATE_ERR_ACTION", "\u8BF7\u8F93\u5165\u552F\u4E00\u7684\u89C4\u5219\u540D\u79F0\u3002"},
        {"TARGET_TYPE_EMPTY_ERR", "\u672A\u9009\u62E9\u76EE\u6807\u7C7B\u578B"},
        {"TARGET_TYPE_EMPTY_ERR_ACTION", "\u8BF7\u9009\u62E9\u6709\u6548\u7684\u76EE\u6807\u7C7B\u578B\u3002"},
        {"TARGETS_EMPTY_ERR", "\u672A\u9009\u62E9\u76EE\u6807"},
        {"TARGETS_EMPTY_ERR_ACTION", "\u8BF7\u9009\u62E9\u4E00\u4E2A\u6216\u591A\u4E2A\u76EE\u6807\u3002"},
        {"STATUS_CONDITIONS_EMPTY_ERR", "\u5C1A\u672A\u9009\u62E9\u4E25\u91CD\u6027\u72B6\u6001"},
        {"STATUS_CONDITIONS_EMPTY_ERR_LONG", "\u5C1A\u672A\u9009\u62E9\u4E25\u91CD\u6027\u72B6\u6001\u3002" +
                                             "\u81F3\u5C11\u5FC5\u987B\u9009\u62E9\u4E00\u4E2A\u4E25\u91CD\u6027" +
                                             "\u72B6\u6001, \u56E0\u4E3A\u5C1A\u672A\u9009\u62E9\u53EF\u7528\u6027" +
                                             "\u72B6\u6001\u3002"},
        {"STATUS_CONDITIONS_EMPTY_ERR_ACTION", "\u81F3\u5C11\u9009\u62E9\u4E00\u4E2A\u4E25\u91CD\u6027\u72B6\u6001\u3002"},
        {"METRICS_EMPTY_ERR", "\u672A\u9009\u62E9\u5EA6\u91CF"},
        {"METRICS_EMPTY_ERR_LONG", "\u5C1A\u672A\u9009\u62E9\u5EA6\u91CF\u3002\u81F3\u5C11\u8981" +
                                   "\u9009\u62E9\u4E00\u4E2A\u5EA6\u91CF, \u56E0\u4E3A\u5C1A\u672A" +
                                   "\u9009\u62E9\u53EF\u7528\u6027\u72B6\u6001\u3002"},
        {"METRICS_EMPTY_ERR_ACTION", "\u81F3\u5C11\u9009\u62E9\u4E00\u4E2A\u5EA6\u91CF\u3002"},
        {"INDEXES_EMPTY_ERR", "\u672A\u9009\u62E9\u4EFB\u4F55\u5BF9\u8C61"},
        {"INDEXES_EMPTY_ERR_ACTION", "\u5982\u679C\u9009\u4E2D\u201C\u9009\u62E9\u201D\u5355" +
                                     "\u9009\u6309\u94AE, \u5219\u81F3\u5C11\u8981\u9009" +
                                     "\u62E9\u4E00\u4E2A\u5BF9\u8C61\u3002\u5982\u679C" +
                                     "\u5E0C\u671B\u83B7\u5F97\u6240\u6709\u5BF9\u8C61" +
                                     "\u7684\u901A\u77E5, \u8BF7\u9009\u62E9\u201C" +
                                     "\u6240\u6709\u5BF9\u8C61\u201D\u5355\u9009\u6309" +
                                     "\u94AE\u3002 \u5982\u679C\u4E0D\u5E0C\u671B\u83B7" +
                                     "\u5F97\u67D0\u4E2A\u5EA6\u91CF\u7684\u901A\u77E5, " +
                                     "\u8F6C\u5230\u4E0A\u4E00\u9875\u5E76\u79FB\u53BB" +
                                     "\u8BE5\u5EA6\u91CF\u5373\u53EF\u3002"},
        {"EMAIL_ADDRESS_EMPTY_ERR", "\u5C1A\u672A\u6307\u5B9A\u7535\u5B50\u90AE\u4EF6"},
        {"EMAIL_ADDRESS_EMPTY_ERR_ACTION", "\u8BF7\u6307\u5B9A\u8981\u5C06\u901A\u77E5\u53D1\u9001\u5230" +
                                           "\u7684\u4E00\u4E2A\u6216\u591A\u4E2A\u7535\u5B50\u90AE" +
                                           "\u4EF6\u5730\u5740\u3002"},
        {"CREATE_EDIT_NOTIF_RULE", "\u521B\u5EFA/\u7F16\u8F91\u901A\u77E5\u89C4\u5219"},
        {"CONFIGURE_DEVICES", "\u914D\u7F6E"},
        {"CREATE_RULE_DB_ERR", "\u521B\u5EFA\u901A\u77E5\u89C4\u5219\u65F6\u51FA\u9519"},
        {"EDIT_RULE_DB_ERR", "\u7F16\u8F91\u901A\u77E5\u89C4\u5219\u65F6\u51FA\u9519"},
        {"VIEW_RULE_DB_ERR", "\u67E5\u770B\u901A\u77E5\u89C4\u5219\u65F6\u51FA\u9519"},
        {"DELETE_RULE_DB_ERR", "\u5220\u9664\u901A\u77E5\u89C4\u5219\u65F6\u51FA\u9519"},
        {"UPDATE_RULE_OVERVIEW_DB_ERR", "\u66F4\u65B0\u89C4\u5219\u6982\u89C8\u6570\u636E\u65F6\u51FA\u9519"},
        {"USER_DOES_NOT_EXIST_ERR_MSG", "\u7528\u6237\u4E0D\u5B58\u5728: {0}"},
        {"RULE_DOES_NOT_EXIST_ERR_MSG", "\u89C4\u5219\u4E0D\u5B58\u5728: {0}"},
        {"USERS_DO_NOT_EXIST_ERR_MSG", "\u4E00\u4E2A\u6216\u591A\u4E2A\u7528\u6237\u4E0D\u5B58\u5728"},
        {"RULES_DO_NOT_EXIST_ERR_MSG", "\u4E00\u4E2A\u6216\u591A\u4E2A\u89C4\u5219\u4E0D\u5B58\u5728"},
        {"INVALID_RULE_DATA_ERR_MSG", "\u89C4\u5219\u6570\u636E\u65E0\u6548"},
        {"NON_AVAIL_DEVICES_MSG", "\u4EE5\u4E0B\u901A\u77E5\u65B9\u6CD5\u4E0D\u5B58\u5728, \u56E0\u6B64" +
                                  "\u4E0D\u4F1A\u4E0E\u6B64\u89C4\u5219\u5173\u8054: {0} "},
        {"ALL_TARGETS_OF_TYPE", "\u7C7B\u578B\u7684\u6240\u6709\u76EE\u6807"},
        {"ALL_TARGETS_OF_TYPE_MSG", "\u6B64\u89C4\u5219\u5C06\u5E94\u7528\u4E8E\u7C7B\u578B" +
                                    " {0} \u7684\u6240\u6709\u76EE\u6807, \u5305\u62EC" +
                                    "\u4EE5\u540E\u5C06\u6DFB\u52A0\u5230\u6B64\u7C7B\u578B" +
                                    "\u7684\u65B0\u76EE\u6807\u3002"},
        {"NO_EMAIL_NOTIFYEES_FOR_RULE", "\u4E0D\u53D1\u9001\u4EFB\u4F55\u7535\u5B50\u90AE\u4EF6\u3002"},
        {"NO_NOTIF_DEVICES_FOR_RULE", "\u672A\u5BF9\u6B64\u89C4\u5219\u5206\u914D\u9AD8\u7EA7\u901A\u77E5\u65B9\u6CD5\u3002"},
        {"DELETE_RULE_CONF_MSG", "\u60A8\u5DF2\u9009\u62E9\u5220\u9664\u901A\u77E5\u89C4\u5219 {0}\u3002" +
                                 "\u662F\u5426\u7EE7\u7EED?"},
        {"DELETE_RULE_NO_PRIV_MSG", "\u60A8\u65E0\u6743\u5220\u9664\u7528\u6237 {1} \u7684\u89C4\u5219 {0}\u3002"},
        {"EDIT_RULE_NO_PRIV_MSG", "\u60A8\u65E0\u6743\u7F16\u8F91\u7528\u6237 {1} \u7684\u89C4\u5219 {0}\u3002"},
        {"VIEW_RULE_DETAILS", "\u67E5\u770B\u89C4\u5219\u8BE6\u7EC6\u4FE1\u606F"},
        {"CONFIGURE_DEVICES_LBL", "\u5206\u914D\u65B9\u6CD5"},
        {"CONFIGURE_DEVICES_HDR", "\u4E3A\u89C4\u5219\u5206\u914D\u65B9\u6CD5: {0}"},
        {"CONFIG_RULE_DEVICES_DB_ERR", "\u914D\u7F6E\u65B9\u6CD5\u65F6\u51FA\u9519\u3002"},
        {"CACHE_ERR_HEADER_MSG", "\u9519\u8BEF: \u9AD8\u901F\u7F13\u5B58\u7684\u6570\u636E\u5DF2\u5931\u6548\u3002"
        },
        {"CACHE_ERR_MSG", "\u60A8\u8BF7\u6C42\u7684\u9875\u9700\u8981\u4E00\u4E9B\u9AD8\u901F\u7F13" +
                          "\u5B58\u7684\u4FE1\u606F, \u800C\u8FD9\u4E9B\u4FE1\u606F\u5F53\u524D\u4E0D" +
                          "\u53EF\u7528\u3002\u6570\u636E\u53EF\u80FD\u7531\u4E8E\u957F\u671F" +
                          "\u4E0D\u7528, \u5DF2\u7ECF\u5728\u9AD8\u901F\u7F13\u5B58\u4E2D\u5931" +
                          "\u6548\u3002"},
        {"CACHE_ERR_CONTINUE_MSG", "\u5355\u51FB\u6B64\u5904\u7EE7\u7EED\u3002"},
        {"ASSIGN_DEVICES_TO_RULES", "\u5C06\u65B9\u6CD5\u5206\u914D\u7ED9\u591A\u4E2A\u89C4\u5219"},
        {"ASSIGN_DEVICE_TO_RULE", "\u5C06\u65B9\u6CD5\u5206\u914D\u7ED9\u89C4\u5219"},
        {"ASSIGN_RULES_TO_DEVICES", "\u5C06\u89C4\u5219\u5206\u914D\u7ED9\u65B9\u6CD5"},
        {"ASSIGN_RULE_TO_DEVICE", "\u5C06\u89C4\u5219\u5206\u914D\u7ED9\u65B9\u6CD5"},
        {"ASSIGN_DEVICES_TO_RULES_HDR_MSG", "\u6B64\u9875\u53EF\u7528\u4E8E\u5C06\u901A\u77E5\u65B9" +
                                            "\u6CD5\u5206\u914D\u7ED9\u4E00\u4E2A\u6216\u591A\u4E2A" +
                                            "\u89C4\u5219, \u800C\u4E0D\u5FC5\u5355\u72EC\u7F16" +
                                            "\u8F91\u8FD9\u4E9B\u89C4\u5219\u3002 \u53D1\u751F" +
                                            "\u9884\u8B66\u6761\u4EF6\u65F6, \u5C06\u8C03\u7528" +
                                            "\u5206\u914D\u7ED9\u6B64\u89C4\u5219\u7684\u65B9\u6CD5" +
                                            "\u3002"},
        {"ASSIGN_RULES_TO_DEVICES_HDR_MSG", "\u5BF9\u4E8E\u6BCF\u4E2A\u901A\u77E5\u65B9\u6CD5 (\u64CD" +
                                            "\u4F5C\u7CFB\u7EDF\u547D\u4EE4, PL/SQL \u8FC7\u7A0B\u6216 " +
                                            "SNMP \u9677\u9631), \u60A8\u53EF\u4EE5\u5173\u8054\u4E00\u4E2A" +
                                            "\u6216\u591A\u4E2A\u5C06\u7528\u8BE5\u65B9\u6CD5\u53D1\u9001\u901A" +
                                            "\u77E5\u7684\u901A\u77E5\u89C4\u5219\u3002"},
        {"ALL_RULES", "\u6240\u6709\u89C4\u5219"},
        {"ALL_DEVICES", "\u6240\u6709\u65B9\u6CD5"},
        {"VIEW_BY_DEVICE", "\u6309\u65B9\u6CD5"},
        {"VIEW_BY_RULE", "\u6309\u89C4\u5219"},
        {"ASSIGN_DEVICES_TO_RULES_DB_ERR", "\u5C06\u65B9\u6CD5\u5206\u914D\u7ED9\u89C4\u5219\u65F6\u51FA\u9519\u3002"},
        {"ASSIGN_RULES_TO_DEVICES_DB_ERR", "\u5C06\u89C4\u5219\u5206\u914D\u7ED9\u65B9\u6CD5\u65F6\u51FA\u9519\u3002"},
        {"ASSIGN_DEVICES_TO_RULES_ERR_MSG", "\u66F4\u65B0\u6240\u9700\u7684\u9AD8\u901F\u7F13\u5B58" +
                                            "\u6570\u636E\u4E0D\u53EF\u7528\u3002"},
        {"ASSIGN_RULES_TO_DEVICES_ERR_MSG", "\u66F4\u65B0\u6240\u9700\u7684\u9AD8\u901F\u7F13\u5B58" +
                                            "\u6570\u636E\u4E0D\u53EF\u7528\u3002"},
        {"NO_DEVICES_FOR_ASSIGN_ERR_MSG", "\u4EE5\u4E0B\u65B9\u6CD5\u4E0D\u518D\u53EF\u7528: {0}\u3002" +
                                          "\u56E0\u6B64\u4E0D\u4F1A\u66F4\u65B0\u8FD9\u4E9B\u65B9\u6CD5\u3002"},
        {"NO_RULES_FOR_ASSIGN_ERR_MSG", "\u4EE5\u4E0B\u89C4\u5219\u4E0D\u518D\u53EF\u7528: {0}\u3002" +
                                        "\u56E0\u4E3A\u4E0D\u4F1A\u66F4\u65B0\u8FD9\u4E9B\u89C4\u5219\u3002"},
        {"NO_USERS_FOR_ASSIGN_ERR_MSG", "\u4EE5\u4E0B\u7528\u6237\u4E0D\u518D\u5B58\u5728: {0}\u3002" +
                                        "\u56E0\u6B64\u4E0D\u4F1A\u66F4\u65B0\u8FD9\u4E9B\u7528\u6237\u3002"},
        {"DATA_MODIFIED_MSG", "\u6570\u636E\u5DF2\u88AB\u4FEE\u6539\u3002\u662F\u5426\u5E0C\u671B\u5728" +
                              "\u7EE7\u7EED\u64CD\u4F5C\u524D\u66F4\u65B0\u6240\u505A\u7684\u66F4\u6539?"},
        {"TEST_SUCCEEDED", "\u6D4B\u8BD5\u6210\u529F"},
        {"TEST_FAILED", "\u6D4B\u8BD5\u5931\u8D25"},
        {"TEST_FAILED_MSG", "\u6D4B\u8BD5\u5931\u8D25: {0}"},
        {"TEST_FAILED_WITH_MSG", "\u6D4B\u8BD5\u5931\u8D25, \u8FD4\u56DE\u6D88\u606F"},
        {"TEST_RESULTS_MSG", "\u6D4B\u8BD5\u7ED3\u679C"},
        {"TEST_METHOD_RESULTS_MSG", "\u6D4B\u8BD5 {0}: \u7ED3\u679C"},
        {"NO_GATEWAY_SPECIFIED", "\u672A\u6307\u5B9A\u7F51\u5173"},
        {"NO_PROGRAM_SPECIFIED", "\u672A\u6307\u5B9A\u7A0B\u5E8F"},
        {"NO_PLSQL_SPECIFIED", "\u672A\u6307\u5B9A pl/sql"},
        {"NO_SNMP_HOST_SPECIFIED", "\u672A\u6307\u5B9A SNMP \u4E3B\u673A"},
        {"NO_EMAIL_ADDRESS_SPECIFIED", "\u672A\u6307\u5B9A\u7535\u5B50\u90AE\u4EF6\u5730\u5740"},
        {"TARGET_UP", "\u76EE\u6807\u5728\u5173\u95ED\u4E4B\u540E\u5DF2\u7ACB\u5373\u542F\u52A8\u3002"},
        {"TARGET_DOWN", "\u76EE\u6807\u5DF2\u5173\u95ED\u3002"},
        {"TARGET_UNKNOWN", "\u672A\u77E5"},
        {"TARGET_UNMONITORED", "\u672A\u53D7\u76D1\u89C6"},
        {"TARGET_UNREACHABLE_START", "\u56E0\u7F51\u7EDC\u95EE\u9898\u6216\u8005\u4EE3\u7406\u6216" +
                                     "\u4E3B\u673A\u4E0D\u53EF\u7528, \u65E0\u6CD5\u8BBF\u95EE\u4EE3" +
                                     "\u7406\u3002 \u65E0\u6CD5\u786E\u5B9A\u76EE\u6807\u72B6\u6001" +
                                     "\u3002"},
        {"TARGET_UNREACHABLE_END", "\u73B0\u5728\u53EF\u4EE5\u8BBF\u95EE\u4EE3\u7406\u3002 \u901A\u77E5" +
                                   "\u6D88\u606F\u4E2D\u5C06\u5305\u542B\u5F53\u524D\u76EE\u6807\u72B6\u6001" +
                                   "\u3002 \u8981\u5728\u201C\u4EE3\u7406\u65E0\u6CD5\u8BBF\u95EE\u201D\u72B6\u6001" +
                                   "\u4E4B\u540E\u63A5\u6536\u76EE\u6807\u72B6\u6001, \u5FC5\u987B\u9009\u4E2D" +
                                   "\u6B64\u9009\u9879\u3002"},
        {"TARGET_METRIC_ERROR_START", "\u5728\u8BC4\u4F30\u76EE\u6807\u53EF\u7528\u6027\u65F6\u51FA\u9519\u3002"},
        {"TARGET_METRIC_ERROR_END", "\u8BC4\u4F30\u76EE\u6807\u53EF\u7528\u6027\u65F6\u68C0\u6D4B\u5230" +
                                    "\u7684\u9519\u8BEF\u5DF2\u7ECF\u7EA0\u6B63\u3002"},
        {"TARGET_BLACKOUT_STARTED", "\u76EE\u6807\u7684\u5C01\u9501\u671F\u5DF2\u5F00\u59CB\u3002"},
        {"TARGET_BLACKOUT_ENDED", "\u76EE\u6807\u7684\u5C01\u9501\u671F\u5DF2\u7ED3\u675F\u3002"},
        {"TARGET_UP_SHRT_MSG", "\u542F\u52A8"},
        {"TARGET_DOWN_SHRT_MSG", "\u5173\u95ED"},
        {"TARGET_UNREACHABLE_START_SHRT_MSG", "\u65E0\u6CD5\u8054\u7CFB\u4EE3\u7406"},
        {"TARGET_UNREACHABLE_END_SHRT_MSG", "\u6062\u590D\u4EE3\u7406\u8BBF\u95EE"},
        {"TARGET_METRIC_ERROR_START_SHRT_MSG", "\u68C0\u6D4B\u5230\u5EA6\u91CF\u9519\u8BEF"},
        {"TARGET_METRIC_ERROR_END_SHRT_MSG", "\u5EA6\u91CF\u9519\u8BEF\u5DF2\u66F4\u6B63"},
        {"TARGET_BLACKOUT_STARTED_SHRT_MSG", "\u5C01\u9501\u671F\u5DF2\u5F00\u59CB"},
        {"TARGET_BLACKOUT_ENDED_SHRT_MSG", "\u5C01\u9501\u671F\u5DF2\u7ED3\u675F"},
        {"AVAIL_STATES_TIP_MSG", "\u8981\u5728\u201C\u65E0\u6CD5\u8BBF\u95EE\u201D\u72B6\u6001\u4E4B\u540E\u63A5" +
                                 "\u6536\u5F53\u524D\u76EE\u6807\u72B6\u6001, \u5FC5\u987B\u9009\u4E2D\u201C" +
                                 "\u6062\u590D\u8BBF\u95EE\u201D\u3002"},
        {"SELECTED_METRIC_SEVERITIES", "\u6240\u9009\u5EA6\u91CF\u4E25\u91CD\u6027\u548C\u5EA6\u91CF"},
        {"SELECTED_TARGET_AVAIL_STATES", "\u6240\u9009\u76EE\u6807\u53EF\u7528\u6027\u72B6\u6001\u548C\u76EE\u6807"},
        {"NO_METRICS_SELECTED", "\u672A\u9009\u62E9\u5EA6\u91CF"},
        {"NOTIFICATION_RULE_NAME", "\u901A\u77E5\u89C4\u5219\u540D\u79F0 (\u6240\u6709\u8005)"},
        {"NOTIFICATION_RULE_OWNER", "\u901A\u77E5\u89C4\u5219\u6240\u6709\u8005"},
        {"NOTIF_METHOD_NAME", "\u901A\u77E5\u65B9\u6CD5\u540D\u79F0"},
        {"NOTIF_METHOD_NAME_TYPE", "\u901A\u77E5\u65B9\u6CD5\u540D\u79F0 (\u7C7B\u578B)"},
        {"METHOD_NAME", "\u65B9\u6CD5\u540D\u79F0"},
        {"METHOD_TYPE", "\u65B9\u6CD5\u7C7B\u578B"},
        {"VIEW_RULE_HDR_MSG", "\u8FD9\u6C47\u603B\u4E86 Enterprise Manager \u53D1\u9001" +
                              "\u6B64\u89C4\u5219\u7684\u901A\u77E5\u7684\u65B9\u5F0F\u548C\u65F6\u95F4\u3002"
        },
        {"CHANGE_SSO_PASSWORD", "\u66F4\u6539\u4E00\u6B21\u767B\u5165\u53E3\u4EE4"},
        {"PASSWORD_IN_DIRECTORY", "\u53E3\u4EE4\u5728 Oracle Internet Directory \u4E2D" +
                                  "\u8FDB\u884C\u7EF4\u62A4\u3002"},
        {"NOTIFICATION_SCHEDULE", "\u901A\u77E5\u8C03\u5EA6"},
        {"VIEW_NOTIFICATION_SCHEDULE", "\u67E5\u770B\u8C03\u5EA6\u5B9A\u4E49"},
        {"DEFINE_NOTIFICATION_SCHEDULE", "\u5B9A\u4E49\u8C03\u5EA6"},
        {"EDIT_NOTIFICATION_SCHEDULE", "\u7F16\u8F91\u8C03\u5EA6\u5B9A\u4E49"},
        {"EDIT_SCHEDULE_TIME_PERIOD", "\u7F16\u8F91\u8C03\u5EA6\u5B9A\u4E49: \u65F6\u6BB5"},
        {"EDIT_SCHEDULE_EMAIL_ADDR", "\u7F16\u8F91\u8C03\u5EA6\u5B9A\u4E49: \u7535\u5B50\u90AE\u4EF6\u5730\u5740"},
        {"EDIT_SUSPENDED_NOTIF", "\u7F16\u8F91\u6302\u8D77\u7684\u901A\u77E5"},
        {"SELECT_EMAIL_ADDRESS", "\u9009\u62E9\u7535\u5B50\u90AE\u4EF6\u5730\u5740"},
        {"EMAIL_ADDRESSES", "\u7535\u5B50\u90AE\u4EF6\u5730\u5740"},
        {"NO_EMAIL_ADDRESSES", "\u65E0\u7535\u5B50\u90AE\u4EF6\u5730\u5740"},
        {"CLICK_TO_SET_EMAIL_ADDRESSES", "\u5355\u51FB\u6B64\u5904\u8BBE\u7F6E\u7535\u5B50\u90AE\u4EF6\u5730\u5740\u3002"},
        {"SCHEDULE_NOT_DEFINED", "\u672A\u5B9A\u4E49\u8C03\u5EA6"},
        {"SCHEDULE_NOT_DEFINED_MSG", "\u5C1A\u672A\u5B9A\u4E49\u6B64\u7528\u6237\u7684\u901A\u77E5\u8C03\u5EA6" +
                                     ", \u6240\u4EE5\u4ED6\u4EEC\u6536\u4E0D\u5230\u7535\u5B50\u90AE\u4EF6\u901A" +
                                     "\u77E5\u3002"},
        {"EDIT_SCHEDULE_MSG1", "\u901A\u77E5\u8C03\u5EA6\u662F Enterprise Manager \u786E\u5B9A" +
                               "\u5982\u4F55\u5C06\u7535\u5B50\u90AE\u4EF6\u901A\u77E5\u53D1\u9001\u7ED9" +
                               "\u7BA1\u7406\u5458\u65F6\u6240\u4F7F\u7528\u7684\u5FAA\u73AF\u8C03\u5EA6\u3002" +
                               " \u6BCF\u4E2A\u7BA1\u7406\u5458\u6709\u4E00\u4E2A\u4E14\u4EC5\u6709\u4E00\u4E2A" +
                               "\u901A\u77E5\u8C03\u5EA6\u3002 \u5F53\u9700\u8981\u7528\u7535\u5B50\u90AE\u4EF6" +
                               "\u65B9\u5F0F\u5C06\u9884\u8B66\u53D1\u9001\u7ED9\u7BA1\u7406\u5458\u65F6, " +
                               "Enterprise Manager \u67E5\u9605\u6B64\u7BA1\u7406\u5458\u7684" +
                               "\u901A\u77E5\u8C03\u5EA6\u6765\u786E\u5B9A\u6240\u8981\u4F7F" +
                               "\u7528\u7684\u7535\u5B50\u90AE\u4EF6\u5730\u5740\u3002"},
        {"EDIT_SCHEDULE_MSG2", "\u5728\u901A\u77E5\u8C03\u5EA6\u4E2D, \u7BA1\u7406\u5458\u53EF\u4EE5\u6839\u636E\u661F" +
                               "\u671F\u51E0\u548C\u4E00\u5929\u4E2D\u7684\u65F6\u95F4\u6307\u5B9A\u4E0D\u540C" +
                               "\u7684\u7535\u5B50\u90AE\u4EF6\u5730\u5740\u3002 \u5728\u53D1\u9001\u7535\u5B50" +
                               "\u90AE\u4EF6\u901A\u77E5\u65F6, Enterprise Manager \u5C06\u4F7F\u7528\u4E0E" +
                               "\u65E5\u671F\u548C\u65F6\u95F4\u76F8\u5BF9\u5E94\u7684\u7535\u5B50\u90AE\u4EF6\u5730\u5740" +
                               "\u3002 \u7A7A\u767D\u7684\u65F6\u95F4\u6BB5\u8868\u793A\u5728\u6B64\u65F6\u95F4\u6BB5\u4E2D" +
                               "\u4E0D\u53D1\u9001\u7535\u5B50\u90AE\u4EF6\u901A\u77E5\u3002 \u6BCF\u5F53\u7ECF\u8FC7\u901A" +
                               "\u77E5\u8C03\u5EA6\u5B9A\u4E49\u4E2D\u6307\u5B9A\u7684\u65F6\u95F4\u95F4\u9694\u540E, \u5C06" +
                               "\u91CD\u590D\u901A\u77E5\u8C03\u5EA6\u3002"},
        {"EMPTY_START_DATE", "\u7A7A\u7684\u5F00\u59CB\u65E5\u671F"},
        {"EMPTY_START_DATE_MSG", "\u5982\u679C\u8981\u66FF\u6362\u73B0\u6709\u7684\u8C03\u5EA6, \u5FC5\u987B\u6709" +
                                 "\u5F00\u59CB\u65E5\u671F\u3002"},
        {"INVALID_USER", "\u7528\u6237\u65E0\u6548"},
        {"INVALID_USER_MSG", "{0} \u662F\u65E0\u6548\u7684\u7528\u6237\u3002"},
        {"SUSPEND_NOTIFICATION", "\u6302\u8D77\u901A\u77E5"},
        {"EDIT", "\u7F16\u8F91"},
        {"CLEAR_BUTTON_TEXT", "\u6E05\u9664"},
        {"CHANGE", "\u66F4\u6539"},
        {"USER", "\u7528\u6237"},
        {"VIEW_WEEK_CONTAINING", "\u67E5\u770B\u6BCF\u5468\u5305\u542B\u7684\u5185\u5BB9"},
        {"VIEW", "\u67E5\u770B"},
        {"GO", "\u5F00\u59CB"},
        {"CURRENT_WEEK", "\u672C\u5468"},
        {"EDIT_EXISTING_SCHEDULE", "\u7F16\u8F91\u73B0\u6709\u8C03\u5EA6"},
        {"REPLACE_EXISTING_SCHEDULE", "\u66FF\u6362\u73B0\u6709\u8C03\u5EA6"},
        {"REPLACE_SCHEDULE_TIP", "\u5C06\u5220\u9664\u5F53\u524D\u7684\u8C03\u5EA6\u3002\u5728\u672A\u6307\u5B9A" +
                                 "\u5F00\u59CB\u65E5\u671F\u4E4B\u524D\u4E0D\u4F1A\u5411\u60A8\u53D1\u9001\u7535\u5B50" +
                                 "\u90AE\u4EF6\u901A\u77E5\u3002"},
        {"START_DATE", "\u5F00\u59CB\u65E5\u671F"},
        {"END_DATE", "\u7ED3\u675F\u65E5\u671F"},
        {"DURATION", "\u5FAA\u73AF\u9891\u7387"},
        {"SCHEDULE_START_DATE", "\u5F00\u59CB\u65E5\u671F"},
        {"UPDATED_BY", "\u66F4\u65B0\u8005"},
        {"LAST_UPDATED", "\u4E0A\u6B21\u66F4\u65B0\u65F6\u95F4"},
        {"OWNER", "\u6240\u6709\u8005"},
        {"DATE", "\u65E5\u671F"},
        {"DAY_OF_THE_WEEK", "\u4E00\u5468\u4E2D\u7684\u67D0\u4E00\u5929"},
        {"DAYS_OF_WEEK", "\u4E00\u5468\u4E2D\u7684\u67D0\u51E0\u5929"},
        {"TIME", "\u65F6\u95F4"},
        {"SUSPENDED", "\u6302\u8D77"},
        {"INVALID_SUSPENDED_NOTIF", "\u6302\u8D77\u901A\u77E5\u7684\u65E5\u671F\u65E0\u6548"},
        {"INVALID_SUSPENDED_NOTIF_MSG", "\u8FD9\u4E24\u4E2A\u5B57\u6BB5\u5FC5\u987B\u90FD\u4E3A\u7A7A, \u6216\u8005\u5177\u6709\u6709" +
                                        "\u6548\u7684\u65E5\u671F (\u5F00\u59CB\u65E5\u671F\u4E0D\u80FD\u665A\u4E8E\u7ED3\u675F\u65E5\u671F)\u3002"},
        {"WEEKS", "\u5468"},
        {"LABEL_1_WEEK", "1 \u5468"},
        {"LABEL_N_WEEKS", "{0} \u5468"},
        {"LABEL_WEEK_N", "\u5468 {0}"},
        {"OPTIONAL_BATCH_FILL_IN", "\u6210\u6279\u586B\u5199 (\u53EF\u9009)"},
        {"BATCH_FILL_IN", "\u6210\u6279\u586B\u5199"},
        {"START_TIME", "\u5F00\u59CB\u65F6\u95F4"},
        {"END_TIME", "\u7ED3\u675F\u65F6\u95F4"},
        {"AM", "AM"},
        {"PM", "PM"},
        {"INVALID_BATCH_FILL_IN", "\u6210\u6279\u586B\u5199\u7684\u9009\u62E9\u65E0\u6548"},
        {"NO_DAYS_SELECTED_MSG", "\u672A\u9009\u62E9\u5929\u3002\u81F3\u5C11\u8981\u9009\u62E9\u4E00\u5929\u3002"},
        {"NO_WEEKS_SELECTED_MSG", "\u672A\u9009\u62E9\u5468\u3002\u81F3\u5C11\u8981\u9009\u62E9\u4E00\u5468\u3002"},
        {"INVALID_TIME_MSG", "\u5F00\u59CB\u65F6\u95F4\u548C\u7ED3\u675F\u65F6\u95F4\u7684\u9009\u62E9\u65E0\u6548" +
                             "\u3002\u5F00\u59CB\u65F6\u95F4\u5E94\u65E9\u4E8E\u7ED3\u675F\u65F6\u95F4\u3002"},
        {"USER_NAME", "\u7528\u6237\u540D"},
        {"AT_TIMES", "\u5728\u4EE5\u4E0B\u65F6\u95F4:"},
        {"NO_EMAIL_ADDRESS_FOUND", "\u672A\u627E\u5230\u7535\u5B50\u90AE\u4EF6\u5730\u5740"
        },
        {"NO_USER_FOUND", "\u672A\u627E\u5230\u7528\u6237"},
        {"EXAMPLE_DATE", "\u4F8B\u5982: {0}"},
        {"DATE1_THROUGH_DATE2", "{0} \u81F3 {1}"},
        {"TIME1_TO_TIME2", "{0} - {1}"},
        {"NONE", "\u65E0"},
        {"TIME_12_AM", "12:00 am"},
        {"TIME_1_AM", "1:00 am"},
        {"TIME_2_AM", "2:00 am"},
        {"TIME_3_AM", "3:00 am"},
        {"TIME_4_AM", "4:00 am"},
        {"TIME_5_AM", "5:00 am"},
        {"TIME_6_AM", "6:00 am"},
        {"TIME_7_AM", "7:00 am"},
        {"TIME_8_AM", "8:00 am"},
        {"TIME_9_AM", "9:00 am"},
        {"TIME_10_AM", "10:00 am"},
        {"TIME_11_AM", "11:00 am"},
        {"TIME_12_PM", "12:00 pm"},
        {"TIME_1_PM", "1:00 pm"},
        {"TIME_2_PM", "2:00 pm"},
        {"TIME_3_PM", "3:00 pm"},
        {"TIME_4_PM", "4:00 pm"},
        {"TIME_5_PM", "5:00 pm"},
        {"TIME_6_PM", "6:00 pm"},
        {"TIME_7_PM", "7:00 pm"},
        {"TIME_8_PM", "8:00 pm"},
        {"TIME_9_PM", "9:00 pm"},
        {"TIME_10_PM", "10:00 pm"},
        {"TIME_11_PM", "11:00 pm"},
        {"MONDAY", "\u661F\u671F\u4E00"},
        {"TUESDAY", "\u661F\u671F\u4E8C"},
        {"WEDNESDAY", "\u661F\u671F\u4E09"},
        {"THURSDAY", "\u661F\u671F\u56DB"},
        {"FRIDAY", "\u661F\u671F\u4E94"},
        {"SATURDAY", "\u661F\u671F\u516D"},
        {"SUNDAY", "\u661F\u671F\u65E5"},
        {"LEGEND_WITH_EMAIL", "\u8868\u793A\u5E26\u6709\u7535\u5B50\u90AE\u4EF6\u5730\u5740\u7684\u65F6" +
                              "\u9699"},
        {"LEGEND_WITHOUT_EMAIL", "\u8868\u793A\u4E0D\u5E26\u7535\u5B50\u90AE\u4EF6\u5730\u5740\u7684\u65F6" +
                                 "\u9699"},
        {"LEGEND_SUSPENDED_NOTIF", "\u8868\u793A\u6302\u8D77\u7684\u901A\u77E5"},
        {"NO_EMAIL_ERROR", "\u7528\u6237 {0} \u5C1A\u672A\u5B9A\u4E49\u7535\u5B50\u90AE\u4EF6" +
                           "\u5730\u5740\u3002 \u6CA1\u6709\u7535\u5B50\u90AE\u4EF6\u5730\u5740" +
                           "\u662F\u65E0\u6CD5\u7F16\u8F91\u8C03\u5EA6\u7684\u3002"},
        {"BATCH_FILLIN_TEXT", "\u5355\u51FB '\u6210\u6279\u586B\u5199' \u53EF\u5728\u6307\u5B9A" +
                              "\u5C0F\u65F6, \u5929\u548C\u5468\u5185\u4F7F\u7528\u76F8\u540C\u7684" +
                              "\u7535\u5B50\u90AE\u4EF6\u5730\u5740\u3002"},
        {"EDIT_SCHEDULE_DETAILS_TEXT", "\u8F93\u5165\u6BCF\u4E2A\u65F6\u9699\u5185\u7684\u7535\u5B50\u90AE" +
                                       "\u4EF6\u5730\u5740, \u4EE5\u6307\u5B9A\u901A\u77E5\u60A8\u7684\u65B9\u5F0F" +
                                       "\u3002 \u8981\u4E00\u6B21\u586B\u5199\u591A\u4E2A\u65F6\u9699, \u8BF7\u4F7F" +
                                       "\u7528 '\u6210\u6279\u586B\u5199'\u3002"},
        {"SCHEDULE_TEXT", "\u8981\u63A5\u6536\u9884\u8B66\u7684\u7535\u5B50\u90AE\u4EF6\u901A" +
                          "\u77E5, \u5FC5\u987B\u8BBE\u7F6E\u901A\u77E5\u8C03\u5EA6\u3002 " +
                          "\u4E3A\u8C03\u5EA6\u4E2D\u7684\u6BCF\u4E00\u5929\u6307\u5B9A\u5411" +
                          "\u60A8\u53D1\u9001\u7535\u5B50\u90AE\u4EF6\u901A\u77E5\u7684\u7535" +
                          "\u5B50\u90AE\u4EF6\u5730\u5740\u3002"},
        {"EMAIL_FORMAT_TEXT", "\u6709\u5173\u6D88\u606F\u683C\u5F0F\u6837\u672C\u7684\u4FE1\u606F" +
                              ", \u8BF7\u53C2\u9605\u8054\u673A\u5E2E\u52A9\u3002"},
        {"SUSPEND_NOTIF_TEXT", "\u6307\u5B9A\u901A\u77E5\u6302\u8D77\u7684\u5F00\u59CB\u65E5\u671F" +
                               "\u548C\u7ED3\u675F\u65E5\u671F (\u5305\u542B\u7AEF\u70B9)\u3002" +
                               "\u5728\u5230\u8FBE\u7ED3\u675F\u65E5\u671F\u4E4B\u540E\u5C06\u6062" +
                               "\u590D\u901A\u77E5\u3002\u8981\u53D6\u6D88\u6302\u8D77\u7684\u901A" +
                               "\u77E5, \u6E05\u9664\u8FD9\u4E24\u4E2A\u65E5\u671F\u5373\u53EF\u3002"},
        {"SCHEDULE_INFO_TEXT", "\u60A8\u7684\u901A\u77E5\u8C03\u5EA6\u662F\u6839\u636E\u6307\u5B9A\u7684" +
                               "\u9891\u7387\u800C\u91CD\u590D\u7684\u5FAA\u73AF\u8C03\u5EA6\u3002 \u5B83" +
                               "\u53EF\u4EE5\u7ACB\u5373\u751F\u6548, \u4E5F\u53EF\u4EE5\u63A8\u8FDF\u5230\u7A0D" +
                               "\u540E\u7684\u5F00\u59CB\u65E5\u671F\u751F\u6548\u3002 \u5728\u5F00\u59CB\u65E5" +
                               "\u671F\u4E4B\u524D\u4E0D\u53D1\u9001\u901A\u77E5\u3002"},
        {"SEARCH_AND_SELECT_USER", "\u641C\u7D22\u548C\u9009\u62E9\u7528\u6237"},
        {"INVALID_EMAILS_MSG", "\u60A8\u8F93\u5165\u7684\u4E00\u4E2A\u6216\u591A\u4E2A\u7535\u5B50\u90AE" +
                               "\u4EF6\u5730\u5740\u4E0D\u5728\u6709\u6548\u5730\u5740\u5217\u8868\u4E2D:"},
        {"INVALID_EMAILS_TEXT", "\u901A\u77E5\u8C03\u5EA6\u4E2D\u5B58\u5728\u65E0\u6548\u7684\u7535\u5B50" +
                                "\u90AE\u4EF6\u5730\u5740"},
        {"INVALID_EMAIL_ADDRESSES", "\u7535\u5B50\u90AE\u4EF6\u5730\u5740\u65E0\u6548"},
        {"INVALID_EMAILS_ACTION_MSG", "\u60A8\u53EF\u4EE5\u9009\u62E9\u8FD4\u56DE\u201C\u7F16\u8F91\u8C03\u5EA6" +
                                      "\u5B9A\u4E49\u201D\u9875\u5E76\u66F4\u6B63\u9519\u8BEF, \u6216\u5C06\u8FD9" +
                                      "\u4E9B\u5730\u5740\u6DFB\u52A0\u5230\u7535\u5B50\u90AE\u4EF6\u5730\u5740\u5217" +
                                      "\u8868\u4E2D\u3002\u8981\u6267\u884C\u54EA\u79CD\u64CD\u4F5C?"},
        {"PLUS_N_OTHERS", "\u52A0\u4E0A {0} \u5176\u5B83"},
        {"RETURN_TO_EDITING", "\u8FD4\u56DE\u7F16\u8F91"},
        {"ADD_TO_EMAIL_LIST", "\u6DFB\u52A0\u5230\u6211\u7684\u7535\u5B50\u90AE\u4EF6\u5730\u5740\u5217" +
                              "\u8868\u3002"},
        {"MESSAGE_FORMAT", "\u6D88\u606F\u683C\u5F0F"},
        {"LONG_FORMAT", "\u957F\u683C\u5F0F"},
        {"SHORT_FORMAT", "\u77ED\u683C\u5F0F"},
        {"SEARCH_AND_SELECT_INDEXES", "\u641C\u7D22\u548C\u9009\u62E9\u5BF9\u8C61: {0}"
        },
        {"NO_INDEXES_FOUND", "\u672A\u627E\u5230\u4EFB\u4F55\u5BF9\u8C61"},
        {"NOT_APPLICABLE", "n/a"},
        {"NO_METRICS_HAVE_INDEXES", "\u6CA1\u6709\u5177\u6709\u5BF9\u8C61\u7684\u5EA6\u91CF"},
        {"SELECT", "\u9009\u62E9"},
        {"NO_METRICS_AVAILABLE", "\u65E0\u53EF\u7528\u5EA6\u91CF"},
        {"SNMP_TEST_MESSAGE", "\u8FD9\u662F\u6765\u81EA Oracle Enterprise Manager \u7684" +
                              "\u6D4B\u8BD5\u6D88\u606F\u3002 \u6536\u5230\u6B64\u6D88\u606F\u8868" +
                              "\u793A\u5DF2\u5728 Enterprise Manager \u4E2D\u6210\u529F\u914D\u7F6E" +
                              "\u4E86 SNMP Console\u3002"},
        {"SNMP_SESSION_ERR", "\u65E0\u6CD5\u521B\u5EFA SNMP \u4F1A\u8BDD\u3002"},
        {"SNMP_BADHOST_ERR", "\u65E0\u6CD5\u89E3\u6790 SNMP \u4E3B\u673A: "},
        {"SNMP_TRAP_ERR", "\u65E0\u6CD5\u53D1\u9001 SNMP \u9677\u9631\u3002"},
        {"SNMP_TRAP_SENT", "SNMP \u9677\u9631\u5DF2\u53D1\u9001\u5230"},
        {"SNMP_TRAP_NOT_SENT", "\u65E0\u6CD5\u5C06 SNMP \u9677\u9631\u53D1\u9001\u5230"},
        {"EMAIL_SUBJECT", "EM \u9884\u8B66: "},
        {"EMAIL_TEST_SUBJECT", "EM \u6D4B\u8BD5\u6D88\u606F"},
        {"EMAIL_TEST_MESSAGE", "\u8FD9\u662F\u6765\u81EA Oracle Enterprise Manager \u7684" +
                               "\u6D4B\u8BD5\u7535\u5B50\u90AE\u4EF6\u6D88\u606F\u3002 \u6536" +
                               "\u5230\u6B64\u6D88\u606F\u8868\u793A\u5DF2\u5728 Enterprise " +
                               "Manager \u4E2D\u6210\u529F\u914D\u7F6E\u4E86\u7535\u5B50\u90AE" +
                               "\u4EF6\u5730\u5740\u548C\u90AE\u4EF6\u670D\u52A1\u5668\u3002"},
        {"EMAIL_SHORT_TEST_MESSAGE", "\u6B64\u6D4B\u8BD5\u7535\u5B50\u90AE\u4EF6\u6D88\u606F\u6765\u81EA Oracle Enterprise Manager," +
                                     " \u5B83\u8868\u793A\u5DF2\u6210\u529F\u914D\u7F6E\u4E86\u60A8\u7684\u7535\u5B50\u90AE\u4EF6\u5730\u5740\u548C\u90AE\u4EF6\u670D\u52A1\u5668\u3002"},
        {"EMAIL_SENT", "\u7535\u5B50\u90AE\u4EF6\u5DF2\u53D1\u9001\u5230"},
        {"EMAIL_NOT_SENT", "\u65E0\u6CD5\u5C06\u7535\u5B50\u90AE\u4EF6\u53D1\u9001\u5230"},
        {"OSCMD_TEST_MESSAGE", "\u8FD9\u662F\u6765\u81EA Oracle Enterprise Manager \u7684" +
                               "\u6D4B\u8BD5\u6D88\u606F\u3002 \u6536\u5230\u6B64\u6D88\u606F" +
                               "\u8868\u793A\u5DF2\u5728 Enterprise Manager \u4E2D\u6210\u529F" +
                               "\u914D\u7F6E\u4E86\u60A8\u7684\u7A0B\u5E8F\u3002"},
        {"OSCMD_RUN", "\u5DF2\u8C03\u7528"},
        {"OSCMD_NOT_RUN", "\u8C03\u7528\u65F6\u51FA\u9519"},
        {"OSCMD_NOT_FOUND", "\u65E0\u6CD5\u627E\u5230"},
        {"OSCMD_TIMEOUT", "\u8FD0\u884C\u5DF2\u8D85\u65F6"},
        {"ERROR_WAITING", "\u7B49\u5F85\u65F6\u51FA\u9519 "},
        {"PLSQL_RUN", "\u5DF2\u8C03\u7528 PL/SQL \u8FC7\u7A0B"},
        {"PLSQL_NOT_RUN", "\u8C03\u7528 PL/SQL \u8FC7\u7A0B\u65F6\u51FA\u9519"},
        {"NO_CONNECTION", "\u65E0\u6CD5\u83B7\u53D6\u8D44\u6599\u6863\u6848\u5E93\u8FDE\u63A5\u3002"},
        {"NO_DEVICE", "\u83B7\u53D6\u901A\u77E5\u65B9\u6CD5\u8BE6\u7EC6\u8D44\u6599\u65F6\u51FA" +
                      "\u9519: "},
        {"NO_SEVERITY", "\u65E0\u6CD5\u83B7\u53D6\u4E25\u91CD\u6027\u8BE6\u7EC6\u8D44\u6599\u3002"
        },
        {"EMAIL_TARGET", "\u540D\u79F0"},
        {"EMAIL_TARGET_TYPE", "\u7C7B\u578B"},
        {"HOST", "\u4E3B\u673A"},
        {"TIMESTAMP", "\u65F6\u95F4\u6233"},
        {"SEVERITY", "\u4E25\u91CD\u6027"},
        {"MESSAGE", "\u6D88\u606F"},
        {"GATEWAY_ERROR", "\u65E0\u6CD5\u8FDE\u63A5\u7F51\u5173: "},
        {"UNKNOWN_HOST", "\u672A\u77E5\u7684\u4E3B\u673A"},
        {"CONNECTION_TIMEOUT", "\u8FDE\u63A5\u8D85\u65F6"},
        {"NO_SMTP_SERVER", "\u672A\u627E\u5230 SMTP \u670D\u52A1\u5668"},
        {"KEY", "\u5BC6\u94A5"},
        {"NO_DATA", "\u65E0\u6570\u636E"},
        {"ALERT_HISTORY_TIP1", "\u5355\u51FB\u67D0\u4E2A\u56FE\u5F62\u53EF\u83B7\u53D6\u76F8" +
                               "\u5173\u76EE\u6807\u7684\u8BE6\u7EC6\u7684\u9884\u8B66\u5386" +
                               "\u53F2\u8BB0\u5F55\u3002"},
        {"ALERT_HISTORY_TIP2", "\u5355\u51FB\u67D0\u4E2A\u56FE\u5F62\u53EF\u83B7\u53D6\u76F8" +
                               "\u5173\u5EA6\u91CF\u7684\u8BE6\u7EC6\u7684\u9884\u8B66\u5386" +
                               "\u53F2\u8BB0\u5F55\u3002"},
        {"ALERT_HISTORY_TIP3", "\u5355\u51FB\u67D0\u4E2A\u56FE\u5F62\u53EF\u83B7\u53D6\u76F8" +
                               "\u5173\u5BF9\u8C61\u7684\u8BE6\u7EC6\u7684\u9884\u8B66\u5386" +
                               "\u53F2\u8BB0\u5F55\u3002"},
        {"ALERT_HISTORY_TIP4", "\u5355\u51FB\u67D0\u4E2A\u56FE\u5F62\u53EF\u83B7\u53D6\u76F8" +
                               "\u5173 {0} \u7684\u8BE6\u7EC6\u7684\u9884\u8B66\u5386\u53F2" +
                               "\u8BB0\u5F55\u3002"},
        {"DELETE_EMAIL_MSG1", "\u60A8\u5DF2\u9009\u62E9\u5220\u9664\u901A\u77E5\u8C03\u5EA6" +
                              "\u4E2D\u4F7F\u7528\u7684\u6240\u6709\u7535\u5B50\u90AE\u4EF6" +
                              "\u5730\u5740\u3002 \u60A8\u7684\u901A\u77E5\u8C03\u5EA6\u4E5F" +
                              "\u5C06\u540C\u65F6\u5220\u9664\u3002 \u662F\u5426\u7EE7\u7EED?"
        },
        {"DELETE_EMAIL_MSG2", "\u60A8\u5DF2\u9009\u62E9\u5220\u9664\u901A\u77E5\u8C03\u5EA6" +
                              "\u4E2D\u4F7F\u7528\u7684\u6240\u6709\u7535\u5B50\u90AE\u4EF6" +
                              "\u5730\u5740\u3002\u662F\u5426\u7EE7\u7EED?"},
        {"DELETE_EMAIL_MSG3", "\u60A8\u5DF2\u9009\u62E9\u5220\u9664\u901A\u77E5\u8C03\u5EA6" +
                              "\u4E2D\u4F7F\u7528\u7684\u6240\u6709\u7535\u5B50\u90AE\u4EF6" +
                              "\u5730\u5740:"},
        {"DELETE_EMAIL_MSG4", "\u60A8\u7684\u901A\u77E5\u8C03\u5EA6\u4E5F\u5C06\u540C\u65F6\u5220" +
                              "\u9664\u3002 \u662F\u5426\u7EE7\u7EED?"},
        {"DELETE_EMAIL_ADDR", "\u5220\u9664\u7535\u5B50\u90AE\u4EF6\u5730\u5740"},
        {"SELECT_INDEXES_FOR_RULE1", "\u8FD9\u4E9B\u5EA6\u91CF\u4E2D\u7684\u6BCF\u4E00\u4E2A\u90FD\u76D1\u89C6\u76EE" +
                                     "\u6807\u4E2D\u7684\u4E00\u7EC4\u5BF9\u8C61\u3002\u60A8\u53EF\u4EE5\u9009\u62E9\u63A5" +
                                     "\u6536\u5EA6\u91CF\u6240\u76D1\u89C6\u7684\u5168\u90E8\u5BF9\u8C61\u6216\u5BF9\u8C61" +
                                     "\u5B50\u96C6\u7684\u901A\u77E5\u3002"},
        {"NO_ADVANCED_CONFIG_MSG", "\u5C1A\u672A\u914D\u7F6E\u9AD8\u7EA7\u901A\u77E5\u65B9\u6CD5\u3002"},
    };
}
