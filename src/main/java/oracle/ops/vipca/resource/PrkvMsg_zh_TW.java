/*
 * Supplies the zh_TW locale's message strings for the oracle.ops.vipca.resource message bundle, as
 * a ListResourceBundle keyed by numeric strings. The ResourceBundle machinery gets the table
 * through getContents and indexes it by key. Callers then look strings up by key through the usual
 * ResourceBundle getters. Any key missing from this table is resolved through the parent bundle
 * chain that ResourceBundle.getBundle sets up. Nothing here substitutes the {n} placeholders in
 * the values, so the caller must fill them in after retrieval.
 */
package oracle.ops.vipca.resource;

import java.util.ListResourceBundle;

/**
 * The locale suffix on the class name is what lets ResourceBundle.getBundle choose this class for
 * the zh_TW locale, so renaming the class or moving it out of this package makes that locale fall
 * back to its parent bundle. Implementing PrkvMsgID brings that interface's members into scope,
 * but no code in this class reads any of them. The class holds no instance state, so every
 * instance serves the same static table.
 */
public class PrkvMsg_zh_TW extends ListResourceBundle implements PrkvMsgID
{
  /**
   * ListResourceBundle calls this the first time a key is looked up and copies the key/value pairs
   * into its own lookup map. Because of that copy, the order of rows in the array has no effect on
   * lookups. ListResourceBundle rejects a null key or a null value while building that map, so
   * every row must hold exactly one non-null String key followed by one non-null value.
   */
  public Object[][] getContents()
  {
    // The shared static array is returned directly, so every instance of this bundle reads the
    // same rows.
    return contents;
  }

  static final Object[][] contents =
  {
    {
      "1000", 
      "VIP \u7D44\u614B\u8F14\u52A9\u7A0B\u5F0F"}
    , 
    {
      "1001", 
      "\u6B61\u8FCE"}
    , 
    {
      "1002", 
      "\u300CVIP \u7D44\u614B\u8F14\u52A9\u7A0B\u5F0F\u300D\u6703\u70BA\u6BCF"
      +"\u500B\u53E2\u96C6\u7BC0\u9EDE\u5EFA\u7ACB\u4E26\u8A2D\u5B9A VIP,"
      +" GSD, \u4EE5\u53CA ONS \u8CC7\u6E90\u61C9\u7528\u7A0B\u5F0F."}
    , 
    {
      "1003", 
      "\u7DB2\u8DEF\u4ECB\u9762"}
    , 
    {
      "1004", 
      "\u6B64\u9801\u9762\u6703\u986F\u793A\u627E\u5230\u7684\u652F\u63F4"
      +"\u7DB2\u8DEF\u4ECB\u9762. \u8ACB\u7531\u6E05\u55AE\u4E2D\u9078\u53D6\u7DB2\u8DEF\u4ECB\u9762."}
    , 
    {
      "1005", 
      "\u53E2\u96C6\u7BC0\u9EDE\u7684\u865B\u64EC IP"}
    , 
    {
      "1006", 
      "\u5B9A\u7FA9\u6BCF\u500B\u53E2\u96C6\u7BC0\u9EDE\u7684\u865B\u64EC "
      +"IP \u8CC7\u6E90\u61C9\u7528\u7A0B\u5F0F\u9700\u8981 IP \u4F4D\u5740."}
    , 
    {
      "1007",
      "\u5168\u9078"}
    , 
    {
      "1008",
      "\u5168\u90E8\u4E0D\u9078"}
    , 
    {
      "1009", 
      "\u7BC0\u9EDE\u540D\u7A31"}
    , 
    {
      "1010", 
      "IP \u5225\u540D\u540D\u7A31"}
    , 
    {
      "1011", 
      "IP \u4F4D\u5740"}
    , 
    {
      "1012",
      "\u5B50\u7DB2\u8DEF\u906E\u7F69"}
    , 
    {
      "1036",
      "\u81EA\u52D5\u586B\u5165"}
    , 
    {
      "1037", 
      "\u6E05\u9664"}
    , 
    {
      "1038", 
      "\u5168\u90E8\u6E05\u9664"}
    , 
    {
      "1013",
      "\u5FC5\u9808\u8981\u6709\u7DB2\u8DEF\u4ECB\u9762"}
    , 
    {
      "1014",
      "\u8F38\u5165\u7BC0\u9EDE \"{0}\" \u7684\u6709\u6548 IP \u4F4D\u5740."}
    , 
    {
      "1015",
      "\u8F38\u5165 IP \u4F4D\u5740 \"{0}\" \u7684\u6709\u6548\u5B50\u7DB2"
      +"\u8DEF\u906E\u7F69."}
    , 
    {
      "1016",
      "IP \u4F4D\u5740 \"{0}\" \u7121\u6548. \u8ACB\u8F38\u5165\u6709\u6548"
      +"\u7684 IP \u4F4D\u5740."}
    , 
    {
      "1017",
      "IP \u4F4D\u5740 \"{0}\" \u4E0D\u5B58\u5728. \u8ACB\u8F38\u5165\u6709"
      +"\u6548\u7684 IP \u4F4D\u5740."}
    , 
    {
      "1018",
      "IP \u4F4D\u5740 \"{0}\" \u7684\u683C\u5F0F\u7121\u6548. \u8ACB\u8F38"
      +"\u5165\u6709\u6548\u7684 IP \u4F4D\u5740."}
    , 
    {
      "1019",
      "\u8F38\u5165\u7684\u7DB2\u8DEF\u906E\u7F69 \"{0}\" \u683C\u5F0F\u7121"
      +"\u6548. \u8ACB\u8F38\u5165\u6709\u6548\u7684\u7DB2\u8DEF\u906E\u7F69."}
    , 
    {
      "1039",
      "IP \u4F4D\u5740 \"{0}\" \u5DF2\u7D93\u88AB\u4F7F\u7528. "
      +"\u8ACB\u8F38\u5165\u672A\u4F7F\u7528\u7684 IP \u4F4D\u5740."}
    , 
    {
      "1029",
      "\u53E2\u96C6\u81F3\u5C11\u9700\u8981 {0} \u500B IP \u4F4D\u5740\u4F9B"
      +" VIP \u61C9\u7528\u7A0B\u5F0F\u8CC7\u6E90\u4F7F\u7528. \u8ACB\u8F38\u5165"
      +" IP \u4F4D\u5740\u7BC4\u570D, \u5176\u4E2D\u5305\u542B\u958B\u59CB\u7684"
      +" IP \u4F4D\u5740, \u7D50\u675F\u7684 IP \u4F4D\u5740, "
      +"\u548C\u76F8\u7B26\u7684\u5B50\u7DB2\u8DEF\u906E\u7F69."}
    , 
    {
      "1020",
      "\u6458\u8981"}
    , 
    {
      "1021",
      "\u300CVIP \u7D44\u614B\u8F14\u52A9\u7A0B\u5F0F\u300D\u73FE\u5728\u5C07"
      +"\u70BA\u6BCF\u500B\u9078\u53D6\u7684\u7BC0\u9EDE\u5EFA\u7ACB\u61C9\u7528"
      +"\u7A0B\u5F0F\u8CC7\u6E90."}
    , 
    {
      "1022",
      "\u7BC0\u9EDE: "}
    , 
    {
      "1023",
      "\u7DB2\u8DEF\u4ECB\u9762: "}
    , 
    {
      "1024",
      "IP \u4F4D\u5740\u7BC4\u570D:"}
    , 
    {
      "1025",
      "\u5132\u5B58\u300C\u865B\u64EC IP\u300D\u7BC4\u570D, "
      +"\u5305\u542B {0} \u500B IP \u4F4D\u5740"}
    , 
    {
      "1026",
      "\u5728 ({0}) \u7BC0\u9EDE\u5EFA\u7ACB GSD \u61C9\u7528\u7A0B\u5F0F\u8CC7\u6E90"}
    , 
    {
      "1027",
      "\u5728 ({0}) \u7BC0\u9EDE\u5EFA\u7ACB VIP \u61C9\u7528\u7A0B\u5F0F\u8CC7\u6E90"}
    , 
    {
      "1028",
      "\u5728 ({0}) \u7BC0\u9EDE\u5EFA\u7ACB\u300CEnterprise Manager"
      +" \u4EE3\u7406\u7A0B\u5F0F\u300D\u61C9\u7528\u7A0B\u5F0F\u8CC7\u6E90"}
    , 
    {
      "1041",
      "\u5728 ({0}) \u7BC0\u9EDE\u5EFA\u7ACB ONS \u61C9\u7528\u7A0B\u5F0F\u8CC7\u6E90"}
    , 
    {
      "1030",
      "VIP \u7D44\u614B\u8F14\u52A9\u7A0B\u5F0F\u5167\u90E8\u932F\u8AA4:{0}"}
    , 
    {
      "1031",
      "\u7D44\u614B\u5B8C\u6210. \u8ACB\u6309\u4E00\u4E0B\u300C\u78BA\u5B9A\u300D"
      +"\u4F86\u67E5\u770B\u7D50\u679C."}
    , 
    {
      "1032",
      "IP \u4F4D\u5740 {0} \u89E3\u6790\u70BA\u540D\u7A31 {1}. \u6307\u5B9A\u4F9B VIP \u61C9\u7528\u7A0B"
      +"\u5F0F\u8CC7\u6E90\u4F7F\u7528\u7684 IP \u4F4D\u5740\u5FC5\u9808\u662F\u672A\u4F7F\u7528\u4E14\u53EF"
      +"\u7528\u7684. \u8ACB\u6309 {2} \u7E7C\u7E8C."}
    , 
    {
      "1034",
      "\u555F\u52D5 ({0}) \u7BC0\u9EDE\u7684 VIP \u61C9\u7528\u7A0B\u5F0F\u8CC7\u6E90"}
    , 
    {
      "1033",
      "\u555F\u52D5 ({0}) \u7BC0\u9EDE\u7684 GSD \u61C9\u7528\u7A0B\u5F0F\u8CC7\u6E90"}
    , 
    {
      "1035",
      "\u555F\u52D5 ({0}) \u7BC0\u9EDE\u7684\u300CEnterprise Manager "
      +"\u4EE3\u7406\u7A0B\u5F0F\u300D\u61C9\u7528\u7A0B\u5F0F\u8CC7\u6E90"}
    , 
    {
      "1042",
      "\u555F\u52D5 ({0}) \u7BC0\u9EDE\u7684 ONS \u61C9\u7528\u7A0B\u5F0F\u8CC7\u6E90"}
    , 
    {
      "1048",
      "\u7BC0\u9EDE\u548C\u865B\u64EC IP \u4F4D\u5740\u7684\u5C0D\u61C9: "}
    , 
    {
      "1040",
      "\u78BA\u5B9A\u8981\u7D50\u675F\u6B64\u61C9\u7528\u7A0B\u5F0F?"}
    , 
    {
      "1043",
      "\u7D44\u614B\u7D50\u679C"}
    , 
    {
      "1044",
      "\u300CVIP \u7D44\u614B\u8F14\u52A9\u7A0B\u5F0F\u300D\u5DF2\u9806\u5229\u5EFA\u7ACB"
      +"\u6BCF\u500B\u53E2\u96C6\u7BC0\u9EDE\u7684\u8CC7\u6E90\u61C9\u7528\u7A0B\u5F0F."}
    , 
    {
      "1045",
      "\u300CVIP \u7D44\u614B\u8F14\u52A9\u7A0B\u5F0F\u300D\u7121\u6CD5\u5EFA"
      +"\u7ACB\u53E2\u96C6\u7BC0\u9EDE\u7684\u8CC7\u6E90\u61C9\u7528\u7A0B\u5F0F. "
      +"\u8ACB\u67E5\u770B\u932F\u8AA4\u4EE5\u77AD\u89E3\u8A73\u7D30\u8CC7\u8A0A."}
    , 
    {
      "1046",
      "\u7D50\u675F"}
    , 
    {
      "1047",
      "\u8AAA\u660E"}
    , 
    {
      "1049",
      "\u7D44\u614B\u72C0\u614B: "}
    , 
    {
      "1050",
      "\u61C9\u7528\u7A0B\u5F0F\u8CC7\u6E90\u72C0\u614B"}
    , 
    {
      "1051",
      "\u61C9\u7528\u7A0B\u5F0F\u8CC7\u6E90\u985E\u578B"}
    , 
    {
      "1052",
      "\u5EFA\u7ACB\u72C0\u614B"}
    , 
    {
      "1053",
      "\u57F7\u884C\u72C0\u614B"}
    , 
    {
      "1054",
      "\u5DF2\u5EFA\u7ACB"}
    , 
    {
      "1055",
      "\u672A\u5EFA\u7ACB"}
    , 
    {
      "1056",
      "\u5931\u6557"}
    , 
    {
      "1057",
      "\u555F\u52D5"}
    , 
    {
      "1058",
      "\u672A\u555F\u52D5"}
    , 
    {
      "1059",
      "\u7D44\u614B\u932F\u8AA4: "}
    , 
    {
      "1060",
      "\u8F38\u5165\u5F15\u6578\u4E2D\u7684\u7BC0\u9EDE\u540D\u7A31 \"{0}\" "
      +"\u7121\u6548."}
    , 
    {
      "1073",
      "\u8F38\u5165\u5F15\u6578\u4E2D\u7684\u7BC0\u9EDE\u540D\u7A31 \"{0}\" "
      +"\u91CD\u8907."}
    , 
    {
      "1072",
      "\"nodevips\" \u9078\u9805\u7684\u8A9E\u6CD5\u7121\u6548. "
      +"\u8ACB\u67E5\u95B1\u7528\u6CD5 (vipca -help), \u77AD\u89E3\u6B63"
      +"\u78BA\u7684\u8A9E\u6CD5."}
    , 
    {
      "1061",
      "\u8F38\u5165\u5F15\u6578\u4E2D\u7684 IP \u4F4D\u5740 \"{0}\" \u7121"
      +"\u6548."}
    , 
    {
      "1062",
      "\u8F38\u5165\u5F15\u6578\u4E2D\u7684\u7DB2\u8DEF\u906E\u7F69 \"{0}\" "
      +"\u7121\u6548."}
    , 
    {
      "1063",
      "\u8F38\u5165\u5F15\u6578\u4E2D\u7684\u4ECB\u9762 \"{0}\" \u7121\u6548."}
    , 
    {
      "1064",
      "\u6B0A\u9650\u4E0D\u8DB3."}
    , 
    {
      "1065",
      "\u7121\u6CD5\u53D6\u5F97 CRS \u7684\u8655\u7406."}
    , 
    {
      "1066",
      "\u8ACB\u5148\u67E5\u770B\u65E5\u8A8C\u6A94 \"{0}\" \u4E26\u4FEE\u6B63"
      +"\u554F\u984C, \u7136\u5F8C\u91CD\u8A66."}
    , 
    {
      "1067",
      "\u67E5\u770B\u65E5\u8A8C\u6A94 \"{0}\" \u77AD\u89E3\u8A73\u7D30\u8CC7\u8A0A."}
    , 
    {
      "1068",
      "\u7121\u6CD5\u5C07\u4E3B\u6A5F IP \u4F4D\u5740 \"{0}\" \u7576\u6210"
      +"\u7BC0\u9EDE \"{1}\" \u7684\u865B\u64EC IP \u4F7F\u7528. \u8ACB\u8F38\u5165"
      +"\u5176\u4ED6 IP \u4F4D\u5740."}
    , 
    {
      "1069",
      "\u7121\u6CD5\u5C07\u53E2\u96C6\u7BC0\u9EDE \"{1}\" \u7684\u4E3B\u6A5F"
      +" IP \u4F4D\u5740 \"{0}\" \u7576\u6210\u7BC0\u9EDE \"{2}\" \u7684\u865B"
      +"\u64EC IP \u4F7F\u7528. \u8ACB\u8F38\u5165\u5176\u4ED6 IP \u4F4D\u5740."}
    , 
    {
      "1070",
      "\u70BA\u6BCF\u500B\u7BC0\u9EDE\u8F38\u5165\u4E86\u4E0D\u540C\u7684\u4ECB"
      +"\u9762\u540D\u7A31. \u8ACB\u70BA\u53E2\u96C6\u4E2D\u7684\u6BCF\u500B\u7BC0"
      +"\u9EDE\u6307\u5B9A\u76F8\u540C\u7684\u4ECB\u9762\u96C6."}
    , 
    {
      "1071",
      "\u6CE8\u610F: vipFile \u61C9\u5305\u542B\u6307\u5B9A\u7684\u8F38\u5165, "
      +"\u6BCF\u4E00\u884C\u6BCF\u4E00\u7BC0\u9EDE\u90FD\u4F9D\u7167\u4E0B\u5217"
      +"\u683C\u5F0F: {0}"}
    , 
    {
      "1074",
      "\u6307\u5B9A\u7684\u4ECB\u9762 \"{0}\" \u4E0D\u662F\u516C\u7528\u7684"
      +". \u8ACB\u4F7F\u7528\u516C\u7528\u4ECB\u9762\u4F86\u8A2D\u5B9A\u865B\u64EC"
      +" IP."}
  };
}
