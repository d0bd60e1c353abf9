package oracle.ops.vipca.resource;

import java.util.ListResourceBundle;

// Simplified Chinese messages, keyed by message ID
public class PrkvMsg_zh_CN extends ListResourceBundle implements PrkvMsgID {
  /**
   * Called by ListResourceBundle when it first needs a key. It reads every row once into a hash
   * table and throws NullPointerException on a null key or value, or ClassCastException on a
   * non-String key, so one bad row breaks every lookup in this locale. The returned array is the
   * static field itself, not a copy. Lookups go by key, so rows can sit in any order. A key absent
   * here falls back to the parent bundle and, if none has it, getString throws
   * MissingResourceException.
   */
  public Object[][] getContents() { return contents; }

  /**
   * Each row is a message ID followed by its pattern. Values split across lines with + are
   * constant expressions, so each becomes one String with no joining at run time. The slot
   * numbers, not their place in the sentence, tie arguments to text. For example, 1069 puts {1}
   * before {0} here while the Portuguese text has {0} first, yet both still receive the host
   * address as {0}, its node as {1} and the target node as {2}. This lets one argument list fit
   * every locale. Some values end in a space, as in 1022, 1023 and 1028, and that space is part of
   * the text callers get back. A duplicated key would let the later row win.
   */
  static final Object[][] contents =
  {
    {
      "1000", "VIP Configuration Assistant"
    },
    {
      "1001", "\u6B22\u8FCE\u4F7F\u7528"
    },
    {
      "1002", "VIP Configuration Assistant \u4E3A\u5404\u4E2A" +
      "\u96C6\u7FA4\u8282\u70B9\u521B\u5EFA\u548C\u914D\u7F6E" +
      " VIP, GSD \u548C ONS \u8D44\u6E90\u5E94\u7528\u7A0B\u5E8F\u3002"
    },
    {
      "1003", "\u7F51\u7EDC\u63A5\u53E3"
    },
    {
      "1004", "\u6B64\u9875\u663E\u793A\u5DF2\u627E\u5230" +
      "\u7684\u652F\u6301\u7684\u7F51\u7EDC\u63A5\u53E3\u3002" +
      "\u8BF7\u4ECE\u5217\u8868\u4E2D\u9009\u62E9\u7F51\u7EDC\u63A5\u53E3\u3002"
    },
    {
      "1005", "\u96C6\u7FA4\u8282\u70B9\u7684\u865A\u62DF IP"
    },
    {
      "1006", "\u4E3A\u5404\u4E2A\u96C6\u7FA4\u8282\u70B9\u5B9A" +
      "\u4E49\u865A\u62DF IP \u8D44\u6E90\u5E94\u7528\u7A0B\u5E8F\u65F6" +
      "\u9700\u8981 IP \u5730\u5740\u3002"
    },
    {
      "1007", "\u5168\u9009"
    },
    {
      "1008", "\u5168\u90E8\u4E0D\u9009"
    },
    {
      "1009", "\u8282\u70B9\u540D"
    },
    {
      "1010", "IP \u522B\u540D"
    },
    {
      "1011", "IP \u5730\u5740"
    },
    {
      "1012", "\u5B50\u7F51\u63A9\u7801"
    },
    {
      "1036", "\u81EA\u52A8\u586B\u5199"
    },
    {
      "1037", "\u6E05\u9664"
    },
    {
      "1038", "\u5168\u90E8\u6E05\u9664"
    },
    {
      "1013", "\u9700\u8981\u7F51\u7EDC\u63A5\u53E3"
    },
    {
      "1014", "\u8BF7\u4E3A\u8282\u70B9 \"{0}\" \u8F93\u5165\u4E00\u4E2A\u6709\u6548\u7684 IP \u5730\u5740\u3002"
    },
    {
      "1015", "\u8BF7\u4E3A IP \u5730\u5740 \"{0}\" " +
      "\u8F93\u5165\u4E00\u4E2A\u6709\u6548\u7684\u5B50\u7F51\u63A9\u7801\u3002"
    },
    {
      "1016", "IP \u5730\u5740 \"{0}\" " +
      "\u65E0\u6548\u3002\u8BF7\u8F93\u5165\u6709\u6548\u7684 IP \u5730\u5740\u3002"
    },
    {
      "1017", "IP \u5730\u5740 \"{0}\" \u4E0D\u5B58\u5728\u3002" +
      "\u8BF7\u8F93\u5165\u4E00\u4E2A\u6709\u6548\u7684 IP \u5730\u5740\u3002"
    },
    {
      "1018", "IP \u5730\u5740 \"{0}\" " +
      "\u7684\u683C\u5F0F\u65E0\u6548\u3002\u8BF7\u8F93\u5165\u4E00\u4E2A" +
      "\u6709\u6548\u7684 IP \u5730\u5740\u3002"
    },
    {
      "1019", "\u8F93\u5165\u7684\u5B50\u7F51\u63A9\u7801 " +
      "\"{0}\" \u7684\u683C\u5F0F\u65E0\u6548\u3002" +
      "\u8BF7\u8F93\u5165\u4E00\u4E2A\u6709\u6548\u7684\u5B50\u7F51\u63A9\u7801\u3002"
    },
    {
      "1039", "IP \u5730\u5740 \"{0}\" " +
      "\u5DF2\u88AB\u4F7F\u7528\u3002\u8BF7\u8F93\u5165\u4E00\u4E2A\u672A\u4F7F\u7528\u7684" +
      " IP \u5730\u5740\u3002"
    },
    {
      "1029", "\u8BE5\u96C6\u7FA4\u9700\u8981\u4E3A VIP \u5E94\u7528\u7A0B\u5E8F\u8D44" +
      "\u6E90\u81F3\u5C11\u63D0\u4F9B {0} \u4E2A IP \u5730\u5740\u3002\u8BF7\u8F93\u5165\u7531" +
      "\u8D77\u59CB IP \u5730\u5740, \u7ED3\u675F IP " +
      "\u5730\u5740\u548C\u7528\u4E8E\u5339\u914D\u7684\u5B50\u7F51\u63A9\u7801\u7EC4\u6210\u7684 " +
      "IP \u5730\u5740\u8303\u56F4\u3002"
    },
    {
      "1020", "\u6982\u8981"
    },
    {
      "1021", "VIP Configuration Assistant " +
      "\u5C06\u7ACB\u5373\u4E3A\u6240\u9009\u7684\u6BCF\u4E2A\u8282\u70B9\u521B\u5EFA\u5E94\u7528\u7A0B\u5E8F" +
      "\u8D44\u6E90\u3002"
    },
    {
      "1022", "\u8282\u70B9: "
    },
    {
      "1023", "\u7F51\u7EDC\u63A5\u53E3: "
    },
    {
      "1024", "IP \u5730\u5740\u8303\u56F4:"
    },
    {
      "1025", "\u4FDD\u7559\u865A\u62DF IP \u8303\u56F4, " +
      "\u5176\u4E2D\u5305\u542B {0} \u4E2A IP \u5730\u5740"
    },
    {
      "1027", "\u5728 ({0}) \u8282\u70B9\u4E0A\u521B\u5EFA " +
      "VIP \u5E94\u7528\u7A0B\u5E8F\u8D44\u6E90"
    },
    {
      "1026", "\u5728 ({0}) \u8282\u70B9\u4E0A\u521B\u5EFA " +
      "GSD \u5E94\u7528\u7A0B\u5E8F\u8D44\u6E90"
    },
    {
      "1028",
      "\u5728 ({0}) \u8282\u70B9\u4E0A\u521B\u5EFA Enterprise Manager " +
      "\u4EE3\u7406\u5E94\u7528\u7A0B\u5E8F\u8D44\u6E90 "
    },
    {
      "1041", "\u5728 ({0}) \u8282\u70B9\u4E0A\u521B\u5EFA " +
      "ONS \u5E94\u7528\u7A0B\u5E8F\u8D44\u6E90"
    },
    {
      "1030", "VIP Configuration Assistant \u5185\u90E8\u9519\u8BEF: {0}"
    },
    {
      "1031", "\u914D\u7F6E\u5B8C\u6210\u3002\u8BF7\u5355\u51FB" +
      "\u201C\u786E\u5B9A\u201D\u67E5\u770B\u7ED3\u679C\u3002"
    },
    {
      "1032",
      "IP \u5730\u5740 {0} \u89E3\u6790\u4E3A\u540D\u79F0 {1}\u3002\u6307\u5B9A" +
      "\u4F9B VIP \u5E94\u7528\u7A0B\u5E8F\u8D44\u6E90\u4F7F\u7528\u7684 IP \u5730" +
      "\u5740\u5FC5\u987B\u662F\u53EF\u7528\u7684\u5E76\u4E14\u5C1A\u672A\u4F7F\u7528\u3002" +
      "\u6309 {2} \u7EE7\u7EED\u64CD\u4F5C\u3002"
    },
    {
      "1034", "\u542F\u52A8 ({0}) \u8282\u70B9\u4E0A\u7684 " +
      "VIP \u5E94\u7528\u7A0B\u5E8F\u8D44\u6E90 "
    },
    {
      "1033", "\u542F\u52A8 ({0}) \u8282\u70B9\u4E0A\u7684 " +
      "GSD \u5E94\u7528\u7A0B\u5E8F\u8D44\u6E90"
    },
    {
      "1035", "\u542F\u52A8 ({0}) \u8282\u70B9\u4E0A\u7684 " +
      "Enterprise Manager \u4EE3\u7406\u5E94\u7528\u7A0B\u5E8F\u8D44\u6E90"
    },
    {
      "1042", "\u542F\u52A8 ({0}) \u8282\u70B9\u4E0A\u7684 " +
      "ONS \u5E94\u7528\u7A0B\u5E8F\u8D44\u6E90"
    },
    {
      "1048", "\u6620\u5C04\u8282\u70B9\u548C\u865A\u62DF " +
      "IP \u5730\u5740:"
    },
    {
      "1040", "\u662F\u5426\u786E\u5B9E\u8981\u9000\u51FA\u6B64\u5E94\u7528\u7A0B\u5E8F?"
    },
    {
      "1043", "\u914D\u7F6E\u7ED3\u679C"
    },
    {
      "1044", "VIP Configuration Assistant " +
      "\u5DF2\u6210\u529F\u5730\u4E3A\u5404\u4E2A\u96C6\u7FA4\u8282\u70B9\u521B\u5EFA" +
      "\u4E86\u8D44\u6E90\u5E94\u7528\u7A0B\u5E8F\u3002"
    },
    {
      "1045", "VIP Configuration Assistant " +
      "\u65E0\u6CD5\u4E3A\u96C6\u7FA4\u8282\u70B9\u521B\u5EFA\u8D44\u6E90\u5E94\u7528" +
      "\u7A0B\u5E8F\u3002\u8BF7\u67E5\u770B\u9519\u8BEF\u4EE5\u83B7\u53D6" +
      "\u8BE6\u7EC6\u4FE1\u606F\u3002"
    },
    {
      "1046", "\u9000\u51FA"
    },
    {
      "1047", "\u5E2E\u52A9"
    },
    {
      "1049", "\u914D\u7F6E\u72B6\u6001: "
    },
    {
      "1050", "\u5E94\u7528\u7A0B\u5E8F\u8D44\u6E90\u72B6\u6001"
    },
    {
      "1051", "\u5E94\u7528\u7A0B\u5E8F\u8D44\u6E90\u7C7B\u578B"
    },
    {
      "1052", "\u521B\u5EFA\u72B6\u6001"
    },
    {
      "1053", "\u8FD0\u884C\u72B6\u6001"
    },
    {
      "1054", "\u5DF2\u521B\u5EFA"
    },
    {
      "1055", "\u672A\u521B\u5EFA"
    },
    {
      "1056", "\u5931\u8D25"
    },
    {
      "1057", "\u5DF2\u542F\u52A8"
    },
    {
      "1058", "\u672A\u542F\u52A8"
    },
    {
      "1059", "\u914D\u7F6E\u9519\u8BEF: "
    },
    {
      "1060", "\u5728\u8F93\u5165\u53C2\u6570\u4E2D\u6307\u5B9A\u7684" +
      "\u8282\u70B9\u540D \"{0}\" \u65E0\u6548\u3002"
    },
    {
      "1073", "\u8F93\u5165\u53C2\u6570\u4E2D\u7684\u8282\u70B9\u540D" +
      " \"{0}\" \u91CD\u590D\u3002"
    },
    {
      "1072", "\u9009\u9879 \"nodevips\" " +
      "\u7684\u8BED\u6CD5\u65E0\u6548\u3002\u8BF7\u68C0\u67E5\u7528\u6CD5 " +
      "(vipca -help) \u4E2D\u7684\u8BED\u6CD5\u662F\u5426\u6B63\u786E\u3002"
    },
    {
      "1061", "\u5728\u8F93\u5165\u53C2\u6570\u4E2D\u6307\u5B9A\u7684 " +
      "IP \u5730\u5740 \"{0}\" \u65E0\u6548\u3002"
    },
    {
      "1062", "\u5728\u65E0\u6548\u7684\u53C2\u6570\u4E2D\u8F93\u5165\u4E86" +
      "\u65E0\u6548\u7684\u5B50\u7F51\u63A9\u7801 \"{0}\"\u3002"
    },
    {
      "1063", "\u5728\u8F93\u5165\u53C2\u6570\u4E2D\u6307\u5B9A\u7684" +
      "\u63A5\u53E3 \"{0}\" \u65E0\u6548\u3002"
    },
    {
      "1064", "\u6743\u9650\u4E0D\u8DB3\u3002"
    },
    {
      "1065", "\u65E0\u6CD5\u83B7\u53D6 CRS \u7684\u53E5\u67C4\u3002"
    },
    {
      "1066", "\u8BF7\u67E5\u770B\u65E5\u5FD7\u6587\u4EF6 " +
      "\"{0}\" \u5E76\u4FEE\u590D\u95EE\u9898, \u7136\u540E\u91CD\u8BD5\u3002"
    },
    {
      "1067", "\u8BF7\u67E5\u770B\u65E5\u5FD7\u6587\u4EF6 " +
      "\"{0}\" \u4EE5\u83B7\u53D6\u8BE6\u7EC6\u4FE1\u606F"
    },
    {
      "1068", "\u4E3B\u673A IP \u5730\u5740 \"{0}\" " +
      "\u4E0D\u80FD\u7528\u4F5C\u4E3A\u8282\u70B9 \"{1}\" \u7684\u865A\u62DF " +
      "IP\u3002\u8BF7\u8F93\u5165\u4E00\u4E2A\u4E0D\u540C\u7684 IP " +
      "\u5730\u5740\u3002"
    },
    {
      "1069", "\u96C6\u7FA4\u8282\u70B9 " +
      "\"{1}\" \u7684\u4E3B\u673A IP \u5730\u5740 \"{0}\" \u4E0D\u80FD" +
      "\u7528\u4F5C\u4E3A\u8282\u70B9 \"{2}\" \u7684\u865A\u62DF IP\u3002" +
      "\u8BF7\u8F93\u5165\u4E00\u4E2A\u4E0D\u540C\u7684 IP \u5730\u5740\u3002"
    },
    {
      "1070", "\u5DF2\u8F93\u5165\u4E86\u4E0D\u540C" +
      "\u7684\u63A5\u53E3\u540D\u79F0\u4F5C\u4E3A\u5404\u4E2A\u8282\u70B9\u7684" +
      "\u8F93\u5165\u63A5\u53E3\u3002\u8BF7\u4E3A\u96C6\u7FA4\u4E2D\u5404\u4E2A" +
      "\u8282\u70B9\u6307\u5B9A\u4E00\u7EC4\u76F8\u540C\u7684\u63A5\u53E3\u3002"
    },
    {
      "1071", "\u6CE8: vipFile \u7684\u6BCF\u4E00\u884C\u5E94\u5305\u542B" +
      "\u4E00\u4E2A\u8282\u70B9\u7684\u8F93\u5165, \u683C\u5F0F\u5982\u4E0B: {0}"
    },
    {
      "1074", "\u7ED9\u5B9A\u7684\u63A5\u53E3 \"{0}\" \u4E0D\u662F" +
      "\u516C\u5171\u63A5\u53E3\u3002\u5E94\u4F7F\u7528\u516C\u5171\u63A5\u53E3\u6765\u914D\u7F6E" +
      "\u865A\u62DF IP\u3002"
    }
  };
}
