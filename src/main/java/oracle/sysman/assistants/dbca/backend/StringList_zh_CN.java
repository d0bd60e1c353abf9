/*
 * Supplies Simplified Chinese text for a database assistant's progress steps, summary messages,
 * template descriptions and report headings, keyed by fixed identifiers. The class hands a static
 * two-column table to ListResourceBundle, which builds its key lookup from it. Calling code asks
 * for a string by key through the ResourceBundle API, and fills any numbered placeholders itself.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.ListResourceBundle;

/**
 * The _zh_CN suffix follows the ResourceBundle naming rule, so ResourceBundle.getBundle picks this
 * class for the zh_CN locale when given the base name without the suffix. If a bundle under that
 * base name exists, keys missing here are looked up in it as the parent. If neither has the key,
 * getString throws MissingResourceException.
 */
public class StringList_zh_CN extends ListResourceBundle
{

   /**
    * ListResourceBundle calls this method when it first needs its lookup table, not on each
    * getString. It walks every row, taking element 0 as the key and element 1 as the value. So a
    * row added to the array becomes a key the bundle can find, with no change to this method.
    */
   public java.lang.Object[][] getContents()
   {
       // Hands back the static field itself, not a copy, so each call returns the same array.
       // Every caller shares its rows.
       return contents;
   }

   /**
    * Each row is {key, value}, and both must be non-null, since ListResourceBundle throws
    * NullPointerException on a null while loading. Values are written as Java Unicode escapes,
    * which the compiler turns into characters, so the bundle returns ordinary strings. Some values
    * hold numbered slots such as {0}, {1} and {2} for java.text.MessageFormat, and the bundle
    * substitutes nothing into them. A slot's number, not its place in the text, picks the
    * argument. For example, MessageFormat.format(getString("INSTANCE_DELETION"), "inst1", "node1")
    * puts "node1" where {1} stands, and {1} comes first in that string. OPS_DB_DELETION likewise
    * shows {2} before {1}. Quoted names use \" rather than a single quote, because MessageFormat
    * treats a single quote as an escape and would drop it. SUMMARY_DESC ends in a newline, so text
    * appended after it starts on a new line.
    */
   static final Object contents[][] =
   {
      {"DB_ENTRY_NAME", "\u6b63\u5728\u521b\u5efa\u5e76\u542f\u52a8 Oracle \u5b9e\u4f8b"},
      { "DB_CREATE_FILES_NAME", "\u6b63\u5728\u521b\u5efa\u6570\u636e\u5e93\u6587\u4ef6"},
      { "DB_CATALOG_NAME", "\u6b63\u5728\u521b\u5efa\u6570\u636e\u5b57\u5178\u89c6\u56fe" },
      { "VIR_NAME", "Oracle Visual Information Retrieval" },
      { "VIR_OPR_NAME", "\u6b63\u5728\u6dfb\u52a0 Oracle Visual Information Retrieval" },
      { "TS_NAME", "Oracle Time Series" },
      { "TS_OPR_NAME", "\u6b63\u5728\u6dfb\u52a0 Oracle Time Series" },
      { "REPLICATION_NAME", "Oracle Advanced Replication" },
      { "REPLICATION_OPR_NAME", "\u6b63\u5728\u6dfb\u52a0 Advanced Replication" },
      { "SQL_HELP_NAME", "SQL*Plus \u5e2e\u52a9" },
      { "SQL_HELP_OPR_NAME", "\u6b63\u5728\u6dfb\u52a0 SQL*Plus \u5e2e\u52a9" },
      { "CUSTOM_SCRIPT_NAME", "\u6b63\u5728\u8fd0\u884c\u5b9a\u5236\u811a\u672c" },
      { "POST_DB_CREATION_NAME", "\u6b63\u5728\u8fdb\u884c\u6570\u636e\u5e93\u521b\u5efa" },
      { "POST_DB_CONFIGURE_NAME", "\u6b63\u5728\u8fdb\u884c\u6570\u636e\u5e93\u914d\u7f6e" },
      { "PRE_DB_CONFIGURE_NAME", "\u6b63\u51c6\u5907\u914d\u7f6e\u6570\u636e\u5e93" },
      { "CREATION_PROGRESS_MESSAGE", "\u6570\u636e\u5e93\u521b\u5efa" },
      { "ADD_INSTANCE_PROGRESS_MESSAGE" , "\u6b63\u5728\u6dfb\u52a0\u5b9e\u4f8b"},
      { "SCRIPT_GEN_PROGRESS_MESSAGE" , "\u6570\u636e\u5e93\u521b\u5efa\u811a\u672c\u751f\u6210"},
      { "CLONE_DATA_GATHERING" , "\u6b63\u5728\u4ece\u6e90\u6570\u636e\u5e93\u4e2d\u6536\u96c6\u4fe1\u606f"},
      { "CLONE_DATA_JARRING", "\u6b63\u5728\u538b\u7f29\u6570\u636e\u6587\u4ef6"},
      { "CLONE_RMAN_COMPRESSION", "\u5907\u4efd\u6570\u636e\u6587\u4ef6"},
      { "CLONE_TEMPLATE_FILE_GEN", "\u521b\u5efa\u6a21\u677f\u6587\u4ef6"},
      { "CLONE_TEMPLATE_GEN_MESSAGE", "\u751f\u6210\u514b\u9686\u6a21\u677f"},
      { "CLONE_DATA_UNJARRING", "\u6b63\u5728\u590d\u5236\u6570\u636e\u5e93\u6587\u4ef6"},
      { "CLONE_DB_CREATION_RMAN_RESTORE", "\u6b63\u5728\u590d\u5236\u6570\u636e\u5e93\u6587\u4ef6"},
      { "CLONE_DB_CREATION_SETUP", "\u6b63\u5728\u521d\u59cb\u5316\u6570\u636e\u5e93"},
      { "CLONE_DB_CREATION", "\u6b63\u5728\u521b\u5efa\u5e76\u542f\u52a8 Oracle \u5b9e\u4f8b"},
      { "CLONE_DB_CREATION_MESSAGE", "\u521b\u5efa\u514b\u9686\u6570\u636e\u5e93"},
      { "DATABASE_TEMPLATE", "\u6570\u636e\u5e93\u6a21\u677f"},
      { "COMMON_OPTIONS", "\u5e38\u7528\u9009\u9879" },
      { "OPTION_NAME", "\u9009\u9879" },
      { "SELECTED", "\u5df2\u9009" },
      { "INITIAL_OPTIONS", "\u521d\u59cb\u5316\u53c2\u6570" },
      { "PARAM_NAME", "\u540d\u79f0" },
      { "VALUE", "\u503c" },
      { "INSTANCE", "\u5b9e\u4f8b" },
      { "THREAD", "\u7ebf\u7a0b" },
      { "FILENAME", "\u6587\u4ef6\u540d" },
      { "SPFILE", "\u670d\u52a1\u5668\u53c2\u6570\u6587\u4ef6" },
      { "CONTROL_FILES", "\u63a7\u5236\u6587\u4ef6" },
      { "CONTROLFILE", "\u540d\u79f0" },
      { "TABLESPACES", "\u8868\u7a7a\u95f4" },
      { "STATUS", "\u72b6\u6001" },
      { "NAME", "\u540d\u79f0" },
      { "TYPE", "\u7c7b\u578b" },
      { "SIZE_M", "\u5927\u5c0f (M)" },
      { "SIZE_K", "\u5927\u5c0f (K)" },
      { "EXTENT_MANAGEMENT", "\u533a\u7ba1\u7406" },
      { "GROUP", "\u7ec4" },
      { "SEGMENT_MANAGEMENT", "\u6bb5\u7a7a\u95f4\u7ba1\u7406" },
      { "TABLESPACE", "\u8868\u7a7a\u95f4" },
      { "DATA_FILES", "\u6570\u636e\u6587\u4ef6" },
      { "DATAFILE", "\u6570\u636e\u6587\u4ef6" },
      { "REDO_LOG_GROUPS", "\u91cd\u505a\u65e5\u5fd7\u7ec4" },
      { "REDOLOG", "\u91cd\u505a\u65e5\u5fd7" },
      { "ROLLBACK_SEGMENTS", "\u56de\u9000\u6bb5" },
      { "CHAR_SETS", "\u5b57\u7b26\u96c6" },
      { "DB_CHAR_SET", "\u6570\u636e\u5e93\u5b57\u7b26\u96c6" },
      { "N_CHAR_SET", "\u56fd\u5bb6\u5b57\u7b26\u96c6" },
      { "PROGRESS_SUFFIX", "\u6b63\u5728\u8fdb\u884c..." },
      { "CREATE_TEMPLATE_FROM_DB", "\u6b63\u5728\u901a\u8fc7\u6570\u636e\u5e93\u521b\u5efa\u6a21\u677f"},
      { "SHUTDOWN_INSTANCE", "\u6b63\u5728\u8fde\u63a5\u5230\u6570\u636e\u5e93"},
      { "DELETE_DATAFILES", "\u6b63\u5728\u5220\u9664\u5b9e\u4f8b\u548c\u6570\u636e\u6587\u4ef6"},
      { "DELETE_DATAFILES_OPS", "\u6b63\u5728\u5220\u9664\u5b9e\u4f8b\u548c\u6570\u636e\u6587\u4ef6"},
      { "UPDATE_NET_FILES_OPS", "Oracle Net \u91cd\u65b0\u914d\u7f6e"},
      { "DELETE_DATABASE_MSG", "\u6570\u636e\u5e93\u5220\u9664"},
      { "DELETE_INSTANCE_MSG", "\u6b63\u5728\u5220\u9664\u4f8b\u7a0b"},
      { "CONFIG_DATABASE", "\u6570\u636e\u5e93\u914d\u7f6e"},
      { "SUMMARY_DESC", "\u5c06\u8981\u6267\u884c\u4ee5\u4e0b\u64cd\u4f5c:\n"},
      { "DB_CREATION", "\u5c06\u521b\u5efa\u540d\u4e3a \"{0}\" \u7684\u6570\u636e\u5e93\u3002"},
      { "DB_CREATION_OPS", "\u521b\u5efa\u540d\u4e3a \"{0}\" \u7684\u6570\u636e\u5e93\u3002"},
      { "TEMPLATE_CREATION", "\u5c06\u751f\u6210\u540d\u4e3a \"{0}\" \u7684\u6a21\u677f\u3002"},
      { "SCRIPT_CREATION", "\u6570\u636e\u5e93\u521b\u5efa\u811a\u672c\u5c06\u5b58\u50a8\u5728 \"{0}\" \u4e2d\u3002"},
      { "SCRIPT_CREATION_OPS", "\u96c6\u7fa4\u6570\u636e\u5e93\u521b\u5efa\u811a\u672c\u5c06\u5b58\u50a8\u5728 \"{0}\" \u4e2d\u3002"},
      { "TEMPLATE_FROM_DB_CREATION", "\u4f7f\u7528\u6e90\u6570\u636e\u5e93 \"{1}\" \u751f\u6210\u6a21\u677f \"{0}\"\u3002"},
      { "TEMPLATE_FOR_CLONE", "\u4f7f\u7528\u6e90\u6570\u636e\u5e93 \"{1}\" \u521b\u5efa\u514b\u9686\u6a21\u677f \"{0}\"\u3002\u6b64\u514b\u9686\u6a21\u677f\u7684\u6570\u636e\u6587\u4ef6\u4fe1\u606f\u5c06\u4f4d\u4e8e \"{2}\"\u3002"},
      { "DB_DELETION", "\u5220\u9664\u6570\u636e\u5e93 \"{0}\"\u3002"},
      { "OPS_DB_DELETION", "\u5220\u9664\u6570\u636e\u5e93 \"{0}\", \u8be5\u6570\u636e\u5e93\u5177\u6709\u5728\u8282\u70b9 \"{2}\" \u4e0a\u914d\u7f6e\u7684\u5b9e\u4f8b \"{1}\"\u3002"},
      { "SINGLE_INSTANCE_OPS_DB_DELETION", "\u5220\u9664\u6570\u636e\u5e93 \"{0}\", \u8be5\u6570\u636e\u5e93\u5177\u6709\u5728\u8282\u70b9 \"{2}\" \u4e0a\u914d\u7f6e\u7684\u5b9e\u4f8b \"{1}\"\u3002"},
      { "INSTANCE_ADDITION", "\u5c06\u5b9e\u4f8b \"{0}\" \u6dfb\u52a0\u5230\u8282\u70b9 \"{1}\"\u3002"},
      { "INSTANCE_DELETION", "\u5220\u9664\u8282\u70b9 \"{1}\" \u4e0a\u7684\u5b9e\u4f8b \"{0}\"\u3002"},
      { "DB_CONFIGURE", "\u914d\u7f6e\u6570\u636e\u5e93 \"{0}\" \u7684\u5176\u5b83\u7ec4\u4ef6\u3002"},
      { "DB_CONFIGURE_RAC", "\u914d\u7f6e\u6570\u636e\u5e93 \"{0}\" \u7684\u5176\u5b83\u7ec4\u4ef6\u3002"},
      { "DB_CONFIGURE_REG", "\u5c06\u6570\u636e\u5e93 \"{0}\" \u6ce8\u518c\u5230\u76ee\u5f55\u670d\u52a1\u3002"},
      { "DB_CONFIGURE_UNREG", "\u4ece\u76ee\u5f55\u670d\u52a1\u4e2d\u53d6\u6d88\u6ce8\u518c\u6570\u636e\u5e93 \"{0}\"\u3002"},
      { "DB_CONFIGURE_MEMORY_UPDATE", "\u66f4\u65b0\u5efa\u8bae\u7684\u5185\u5b58\u53c2\u6570\u3002"},
      { "DELETE_TEMPLATE", "\u6b63\u5728\u5220\u9664\u6a21\u677f \"{0}\"\u3002"},
      { "COPY_JAR", "\u6b63\u5728\u590d\u5236 Jar \u6587\u4ef6\u3002"},
      { "UPDATE_NET_FILES", "\u6b63\u5728\u66f4\u65b0\u7f51\u7edc\u914d\u7f6e\u6587\u4ef6"},
      { "DATA_WAREHOUSE_DESC", "\u4f7f\u7528\u6b64\u6570\u636e\u5e93\u6a21\u677f, \u4ee5\u4fbf\u521b\u5efa\u9488\u5bf9\u6570\u636e\u4ed3\u5e93\u8fdb\u884c\u4f18\u5316\u7684\u9884\u914d\u7f6e\u7684\u6570\u636e\u5e93\u3002"},
      { "GENERAL_PURPOSE_DESC", "\u4f7f\u7528\u6b64\u6570\u636e\u5e93\u6a21\u677f, \u4ee5\u4fbf\u521b\u5efa\u9488\u5bf9\u4e00\u822c\u7528\u9014\u8fdb\u884c\u4f18\u5316\u7684\u9884\u914d\u7f6e\u7684\u6570\u636e\u5e93\u3002"},
      { "TRANSACTION_PROCESSING_DESC", "\u4f7f\u7528\u6b64\u6570\u636e\u5e93\u6a21\u677f, \u4ee5\u4fbf\u521b\u5efa\u9488\u5bf9\u4e8b\u52a1\u5904\u7406\u8fdb\u884c\u4f18\u5316\u7684\u9884\u914d\u7f6e\u7684\u6570\u636e\u5e93\u3002"},
      { "NEW_DATABASE_DESC", "\u4f7f\u7528\u6b64\u6a21\u677f\u53ef\u521b\u5efa\u5b9a\u5236\u7684\u6570\u636e\u5e93\u3002"},
      { "DATA_WAREHOUSE", "\u6570\u636e\u4ed3\u5e93"},
      { "GENERAL_PURPOSE", "\u4e00\u822c\u7528\u9014"},
      { "NEW_DATABASE", "\u5b9a\u5236\u6570\u636e\u5e93"},
      { "TRANSACTION_PROCESSING", "\u4e8b\u52a1\u5904\u7406"},
      { "SERVICES_CONFIG_MESSAGE", "\u6b63\u5728\u914d\u7f6e\u670d\u52a1"},
      { "POST_INSTANCE_MGMT_DESC", "\u6b63\u5728\u8fdb\u884c\u5b9e\u4f8b\u7ba1\u7406\u3002"},
   };
}
