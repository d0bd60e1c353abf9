/*
 * Supplies a fixed table of display strings for the zh_CN locale through the standard
 * java.util.ListResourceBundle mechanism, and ResourceBundle.getBundle can pick this class for
 * that locale because of the _zh_CN suffix on the base name StringList. All of the data sits in
 * the static two-column contents array. getContents hands that array to the superclass, which
 * copies its rows into a lookup table the first time any key is requested. After that, getString
 * and getObject answer from the table without calling getContents again for that bundle instance.
 * Several values carry {0}, {1} or {2} markers that callers must fill in.
 */
package oracle.sysman.assistants.dbma.ui;

import java.util.ListResourceBundle;

/**
 * Holds no instance state, and ListResourceBundle supplies all lookup behaviour, including getKeys
 * and falling back to a parent bundle when getBundle has linked one. A key missing here and in
 * every parent makes getString throw MissingResourceException. Keys are matched exactly and
 * case-sensitively. "Yes" and YES_LABEL are separate entries even though their values are the same
 * escaped text, and the same holds for "No" and NO_LABEL and for "Help" and HELP_BUTTON.
 * Mixed-case keys such as "Ignore" and "Abort" must be requested with that casing. getBundle
 * creates the class reflectively, which relies on the implicit public no-argument constructor.
 */
public class StringList_zh_CN extends ListResourceBundle
{

	/**
	 * Called by the superclass while it builds its lookup table, not normally by application code.
	 * Every row must hold exactly two elements, a String key first and a value second. When the
	 * superclass loads the table, it casts element zero to String and throws NullPointerException
	 * if a key or value is null. A row that is too short or has a non-String key therefore fails
	 * when the bundle is first read, not when the class is compiled.
	 */
	public Object[][] getContents()
	{
		// Returns the static table itself, so the order of the rows does not affect lookups except
		// when a key repeats. The superclass puts the rows into a hash map in array order, so a
		// later row with the same key would replace an earlier one. Class initialization runs the
		// static initializer before any instance method can execute, so the reference is already
		// set when this line runs.
		return contents;
	}

	/**
	 * Each row pairs a key with its localized text. Most values are written as Unicode escape
	 * sequences, which the compiler turns into characters, so reading this source does not depend
	 * on its file encoding. Some values keep ASCII text untranslated, and "EXAMPLE" maps to
	 * itself. The entries with {0}, {1} or {2} are templates. ENTER_PFILE_DESC, for example, uses
	 * {0} twice, {1} twice and {2} once, so a java.text.MessageFormat call with three arguments
	 * fills five places. Some values contain newline characters, and the value for OK keeps three
	 * leading and two trailing spaces, all returned exactly as stored.
	 */
	static final Object[][] contents = { { "DBMA_TITLE", "Database Upgrade Assistant" },
		                                   { "WELCOME_TITLE", "\u6B22\u8FCE\u4F7F\u7528" },
		                                   { "WELCOME_MESSAGE", "Database Upgrade Assistant \u53EF\u4EE5\u4EA4\u4E92\u5730\u6307\u5BFC\u60A8\u5B8C\u6210\u5C06\u6570\u636E\u5E93\u5347\u7EA7\u5230 Oracle Database 10g \u53D1\u884C\u7248 2 (10.2) \u7684\u6B65\u9AA4\u3002\u7279\u522B\u662F, \u60A8\u53EF\u4EE5\u4F7F\u7528 Assistant \u5347\u7EA7 Oracle8i \u53D1\u884C\u7248 8.1.7, Oracle9i \u53D1\u884C\u7248 9.0.1, Oracle9i \u53D1\u884C\u7248 9.2.0 \u548C Oracle 10g \u53D1\u884C\u7248 10.1.0" },
		                                   { "WELCOME_AGAIN", "\u4E0D\u518D\u663E\u793A\u6B64\u9875" },
		                                   { "SKIP_WELCOME", "\u6B64\u6587\u4EF6\u8868\u793A\u663E\u793A\u201C\u6B22\u8FCE\u4F7F\u7528\u201D\u5C4F\u5E55" },

		                                   { "DATABASEPAGE_TITLE", "\u6570\u636E\u5E93" },
		                                   { "DATABASES_AVAILABLE", "\u9009\u62E9\u8981\u5347\u7EA7\u7684\u6570\u636E\u5E93\u3002" },
		                                   { "DATABASE_LABEL", "\u53EF\u7528\u6570\u636E\u5E93:" },
		                                   { "ORATAB_FILE_LOCATION", " \u5982\u679C\u672A\u770B\u5230\u6240\u9700\u7684\u6570\u636E\u5E93, \u8BF7\u786E\u4FDD {0} \u6587\u4EF6\u4E2D\u5B58\u5728\u5305\u542B\u8BE5\u6570\u636E\u5E93\u540D\u7684\u6761\u76EE\u3002" },

		                                   { "SYSDBA_TITLE", "SYSDBA \u7528\u6237" },
		                                   { "SYSDBA_PARA", "\u5C1A\u672A\u7ECF\u8FC7\u64CD\u4F5C\u7CFB\u7EDF\u9A8C\u8BC1\u3002\u8BF7\u6307\u5B9A\u5177\u6709 SYSDBA \u6743\u9650\u7684\u7528\u6237\u3002" },
		                                   { "SYSDBA_USERNAME", "\u7528\u6237\u540D:" },
		                                   { "SYSDBA_PASSWORD", "\u53E3\u4EE4:" },

		                                   { "DATABASENAME_TITLE", "\u6570\u636E\u5E93\u540D" },

		                                   { "DATABASE_SELECTION", "\u9009\u62E9" },
		                                   { "DATABASE_SID_LABEL", "Oracle \u6570\u636E\u5E93" },
		                                   { "DATABASE_HOME_LABEL", "Oracle \u4E3B\u76EE\u5F55" },

		                                   { "USERNAME", "\u7528\u6237\u540D" },
		                                   { "PASSWORD", "\u53E3\u4EE4" },
		                                   { "USER_INFO_MSG", "\u6B63\u5728\u9A8C\u8BC1\u53E3\u4EE4, \u8BF7\u7A0D\u5019..." },
		                                   { "ORACLE_ALERT_TITLE", "Database Upgrade Assistant" },
		                                   { "ORACLE_ALERT_TITLE_ERROR", "Database Upgrade Assistant: \u9519\u8BEF" },
		                                   { "DB_INFO_MSG", "\u6B63\u5728\u83B7\u53D6\u6570\u636E\u5E93\u4FE1\u606F, \u8BF7\u7A0D\u5019..." },
		                                   { "ASM_INFO_MSG", "\u6B63\u5728\u83B7\u53D6 ASM \u4FE1\u606F\u3002\u8BF7\u7A0D\u5019..." },

		                                   { "BACKUP_PAGE_TITLE", "\u5907\u4EFD" },
		                                   { "BACKUP_PARA1", "Oracle \u5F3A\u70C8\u5EFA\u8BAE\u60A8\u5728\u5F00\u59CB\u5347\u7EA7\u4E4B\u524D\u5907\u4EFD\u60A8\u7684\u6570\u636E\u5E93\u3002\u5982\u679C\u5347\u7EA7\u8FC7\u7A0B\u4E2D\u53D1\u751F\u9519\u8BEF, \u53EF\u80FD\u9700\u8981\u4ECE\u8BE5\u5907\u4EFD\u6062\u590D\u6570\u636E\u5E93\u3002" },
		                                   { "BACKUP_PARA2", "\u51C6\u5907\u5982\u4F55\u5907\u4EFD\u6570\u636E\u5E93?" },
		                                   { "BACKUP_CHOICE1", "\u5DF2\u7ECF\u5907\u4EFD\u6570\u636E\u5E93\u3002" },
		                                   { "BACKUP_CHOICE2", "\u5E0C\u671B\u5229\u7528\u6B64\u5DE5\u5177\u6765\u5907\u4EFD\u6570\u636E\u5E93\u3002" },
		                                   { "BACKUP_PARA3", "\u5982\u679C\u9009\u62E9\u4E86\u6B64\u9009\u9879, Database Upgrade Assistant \u5C06\u6267\u884C\u6570\u636E\u5E93\u7684\u51B7\u5907\u4EFD\u3002\u5C06\u521B\u5EFA\u4E00\u4E2A\u811A\u672C\u4EE5\u6062\u590D\u6570\u636E\u5E93\u3002\u6240\u6709\u6587\u4EF6\u5C06\u653E\u5728\u6307\u5B9A\u7684\u5907\u4EFD\u76EE\u5F55\u4E2D\u3002" },
		                                   { "BACKUP_DIRECTORY_LABEL", "\u5907\u4EFD\u76EE\u5F55:" },
		                                   { "BACKUP_DIALOG_MSG", "\u9009\u62E9\u5907\u4EFD\u76EE\u5F55:" },
		                                   { "DIRECTORY_INVALID", "\u8F93\u5165\u7684\u5907\u4EFD\u4F4D\u7F6E\u65E0\u6548\u3002" },
		                                   { "DIRECTORY_EXISTS", "\u5907\u4EFD\u76EE\u5F55\u5DF2\u5B58\u5728\u3002\u662F\u5426\u8981\u7EE7\u7EED?" },
		                                   { "BROWSE_BTN", "\u6D4F\u89C8..." },
		                                   { "CANCEL", "\u53D6\u6D88" },
		                                   { "OK", "   \u786E\u5B9A  " },
		                                   { "Ignore", "\u5FFD\u7565" },
		                                   { "Abort", "\u4E2D\u6B62" },
		                                   { "Yes", "\u662F" },
		                                   { "No", "\u5426" },
		                                   { "Help", "\u5E2E\u52A9" },

		                                   { "RESULT_PAGE_TITLE", "Database Upgrade Assistant: \u5347\u7EA7\u7ED3\u679C" },
		                                   { "RESULTS_GROUP", "\u5347\u7EA7\u7ED3\u679C" },
		                                   { "USER_ACCONT_CONFIG", "\u5DF2\u5C06\u6240\u6709\u4F5C\u4E3A\u5347\u7EA7\u5185\u5BB9\u800C\u6DFB\u52A0\u5230\u8BE5\u6570\u636E\u5E93\u4E2D\u7684\u65B0\u7528\u6237\u9501\u5B9A, \u800C\u4E14\u4ED6\u4EEC\u7684\u53E3\u4EE4\u5DF2\u5931\u6548\u3002\u53EF\u4EE5\u5728\u201C\u53E3\u4EE4\u914D\u7F6E\u201D\u5BF9\u8BDD\u6846\u4E2D\u89E3\u9664\u5BF9\u7528\u6237\u7684\u9501\u5B9A\u5E76\u8BBE\u7F6E\u7528\u6237\u53E3\u4EE4\u3002" },
		                                   { "DB_RESTORE_DATABASE", "\u5982\u679C\u5BF9\u5347\u7EA7\u7ED3\u679C\u4E0D\u6EE1\u610F, \u53EF\u5355\u51FB\u201C\u6062\u590D\u6570\u636E\u5E93\u201D\u6765\u6062\u590D\u65E7\u7684\u6570\u636E\u5E93\u3002\u8FD9\u5C06\u8FD8\u539F\u5347\u7EA7\u8FC7\u7A0B\u4E2D\u6240\u505A\u7684\u5168\u90E8\u66F4\u6539\u3002" },
		                                   { "MIG_SUMMARY_BTN", "\u5347\u7EA7\u6982\u8981" },
		                                   { "CONFIG_PSSWD_BTN", "\u914D\u7F6E\u6570\u636E\u5E93\u53E3\u4EE4..." },
		                                   { "RESTORE_DB_BTN", "\u6062\u590D\u6570\u636E\u5E93" },
		                                   { "RESTORE_SETTINGS_BTN", "\u4EC5\u6062\u590D\u8BBE\u7F6E" },
		                                   { "CONFIG_PASSWD_GROUP", "\u53E3\u4EE4\u7BA1\u7406" },

		                                   { "CANCEL_MESSAGE", "\u662F\u5426\u786E\u5B9E\u8981\u9000\u51FA\u6B64\u5E94\u7528\u7A0B\u5E8F?" },
		                                   { "DBMA_MESSAGE_TITLE", "Database Upgrade Assistant" },
		                                   { "DBMA_ERROR_MESSAGE_TITLE", "Database Upgrade Assistant: \u9519\u8BEF" },

		                                   { "EXAMPLE", "EXAMPLE" },

		                                   { "PROGRESS_SUBTITLE", ": \u8FDB\u5EA6" },
		                                   { "EXIT_BUTTON", "\u5173\u95ED" },

		                                   { "MIG_SUMMARY_TITLE", "\u5347\u7EA7\u6982\u8981" },
		                                   { "MIG_SUMM_LOAD_MSG", "\u6B63\u5728\u52A0\u8F7D\u5347\u7EA7\u6982\u8981\u3002\u8BF7\u7A0D\u5019..." },

		                                   { "NET_CONF_PAGE_TITLE", "\u6570\u636E\u5E93\u7684\u7F51\u7EDC\u914D\u7F6E" },
		                                   { "DB_RESTORE_SETTINGS_ONLY", "\u5982\u679C\u5BF9\u5347\u7EA7\u7ED3\u679C\u4E0D\u6EE1\u610F, \u53EF\u5355\u51FB\u201C\u4EC5\u6062\u590D\u8BBE\u7F6E\u201D\u3002\u8FD9\u5C06\u4EC5\u8FD8\u539F\u5728\u5347\u7EA7\u8FC7\u7A0B\u4E2D\u5BF9\u6240\u6709\u914D\u7F6E\u6587\u4EF6\u6240\u505A\u7684\u90A3\u4E9B\u66F4\u6539\u3002\n\u6CE8: \u7531\u4E8E\u672A\u4F7F\u7528 Database Upgrade Assistant \u8FDB\u884C\u5907\u4EFD, \u56E0\u6B64\u65E0\u6CD5\u6062\u590D\u6570\u636E\u5E93\u3002" },

		                                   { "RESTORE_DB_INFO_MSG", "\u6B63\u5728\u6062\u590D\u6570\u636E\u5E93\u3002\u8BF7\u7A0D\u5019..." },
		                                   { "SUMMARY_PAGE_TITLE", "\u6982\u8981" },

		                                   { "SUMMARY_NOTE", "DBUA \u5C06\u5728\u5347\u7EA7\u8FC7\u7A0B\u4E2D\u5173\u95ED\u6570\u636E\u5E93\u3002\u5728\u5347\u7EA7\u8FC7\u7A0B\u4E2D, \u6570\u636E\u5E93\u4E0D\u80FD\u6B63\u5E38\u4F7F\u7528\u3002" },
		                                   { "SUMMARY_DB_PLUS_ASM_NOTE", "DBUA \u5C06\u5728\u5347\u7EA7\u8FC7\u7A0B\u4E2D\u5173\u95ED\u6570\u636E\u5E93\u548C ASM\u3002\u5728\u5347\u7EA7\u8FC7\u7A0B\u4E2D, \u6570\u636E\u5E93\u4E0D\u80FD\u6B63\u5E38\u4F7F\u7528\u3002" },
		                                   { "RECOMMEND_DB_USES_ASM_TAKE_BKUP", "Oracle \u5F3A\u70C8\u5EFA\u8BAE\u60A8\u5728\u5F00\u59CB\u5347\u7EA7\u4E4B\u524D\u5907\u4EFD\u60A8\u7684\u6570\u636E\u5E93\u3002\u5982\u679C\u7531\u4E8E\u67D0\u79CD\u539F\u56E0\u5347\u7EA7\u5931\u8D25, \u53EF\u80FD\u9700\u8981\u4ECE\u8BE5\u5907\u4EFD\u6062\u590D\u6570\u636E\u5E93\u3002" },
		                                   { "ASM_SUMMARY_NOTE", "DBUA \u5C06\u5728\u5347\u7EA7\u8FC7\u7A0B\u4E2D\u5173\u95ED ASM\u3002\u5728\u5347\u7EA7\u8FC7\u7A0B\u4E2D, ASM \u548C\u4F7F\u7528 ASM \u7684\u6570\u636E\u5E93\u90FD\u4E0D\u80FD\u6B63\u5E38\u4F7F\u7528\u3002" },

		                                   { "SUMMARY_NOTE_UPGRADE_IN_HOURS", "\u5347\u7EA7\u5927\u7EA6\u9700\u8981 {0} \u5C0F\u65F6\u3002\u6B64\u65F6\u95F4\u4E0D\u5305\u542B\u91CD\u65B0\u7F16\u8BD1\u65E0\u6548\u5BF9\u8C61\u6240\u9700\u7684\u65F6\u95F4\u3002" },
		                                   { "SUMMARY_NOTE_UPGRADE_IN_HOURS_AND_MINUTES", "\u5347\u7EA7\u5927\u7EA6\u9700\u8981 {0} \u5C0F\u65F6 {1} \u5206\u949F\u3002\u6B64\u65F6\u95F4\u4E0D\u5305\u542B\u91CD\u65B0\u7F16\u8BD1\u65E0\u6548\u5BF9\u8C61\u6240\u9700\u7684\u65F6\u95F4\u3002" },

		                                   { "ENV_VAR_SUBSTN_DLG_TITLE", "\u5E26\u73AF\u5883\u53D8\u91CF\u7684\u521D\u59CB\u5316\u53C2\u6570" },
		                                   { "INIT_PARAMETER", "\u53C2\u6570" },
		                                   { "ENV_VARIABLE", "\u627E\u5230\u7684\u503C" },
		                                   { "ENV_VARIABLE_VALUE", "\u8981\u4F7F\u7528\u7684\u503C" },
		                                   { "HELP_BUTTON", "\u5E2E\u52A9" },
		                                   { "ENV_VAR_SUBSTN_DLG_DESC", "\u6570\u636E\u5E93\u5177\u6709\u4EE5\u4E0B\u521D\u59CB\u5316\u53C2\u6570, \u8FD9\u4E9B\u53C2\u6570\u7684\u503C\u4E2D\u4F7F\u7528\u4E86\u73AF\u5883\u53D8\u91CF\u3002\u5F53\u542F\u52A8\u65B0\u7248\u672C\u7684\u6570\u636E\u5E93\u65F6, \u8FD9\u4E9B\u53C2\u6570\u53EF\u80FD\u4F1A\u5F15\u53D1\u9519\u8BEF\u3002\u8BF7\u5728\u66FF\u6362\u4E86\u73AF\u5883\u53D8\u91CF\u540E, \u4E3A\u521D\u59CB\u5316\u53C2\u6570\u6307\u5B9A\u76F8\u5E94\u7684\u503C\u3002" },
		                                   { "CONF_OBS_INIT_PARAMS", "\u5C06\u4ECE\u521D\u59CB\u5316\u53C2\u6570\u5217\u8868\u4E2D\u5220\u9664\u4EE5\u4E0B\u53C2\u6570\u3002" },
		                                   { "ENV_VAR_SUBSTN_DLG_NOTE", "\u5982\u679C\u5C06\u4EFB\u4F55\u53C2\u6570\u7684\u503C\u7559\u7A7A, \u5C31\u4F1A\u5C06\u8BE5\u53C2\u6570\u4ECE\u521D\u59CB\u5316\u53C2\u6570\u6587\u4EF6\u4E2D\u5220\u9664\u3002" },

		                                   { "WELCOME_MESSAGE_DETAIL_1", "Assistant \u53EF\u5B8C\u6210\u901A\u5E38\u7531\u624B\u52A8\u5B8C\u6210\u7684\u6240\u6709\u4EFB\u52A1, \u5B9E\u73B0\u4E86\u5347\u7EA7\u8FC7\u7A0B\u7684\u81EA\u52A8\u5316\u3002Assistant \u6267\u884C\u4EE5\u4E0B\u64CD\u4F5C:\n- \u6807\u8BC6\u5FC5\u987B\u5347\u7EA7\u7684\u6570\u636E\u5E93\u9009\u9879\n- \u68C0\u67E5\u78C1\u76D8\u7A7A\u95F4\u548C\u8868\u7A7A\u95F4\u9700\u6C42\n- \u5907\u4EFD\u6240\u6709\u5FC5\u8981\u7684\u6587\u4EF6 (\u53EF\u9009)\n\n\u5728\u5347\u7EA7\u8FC7\u7A0B\u4E2D, Assistant \u6267\u884C\u4EE5\u4E0B\u64CD\u4F5C:\n- \u8FD0\u884C\u6240\u6709\u5FC5\u8981\u7684\u811A\u672C\n- \u66F4\u65B0\u8FC7\u65F6\u7684\u521D\u59CB\u5316\u53C2\u6570\n- \u663E\u793A\u5347\u7EA7\u8FDB\u5EA6\n- \u5199\u5165\u8BE6\u7EC6\u7684\u8DDF\u8E2A\u548C\u4E8B\u4EF6\u8BB0\u5F55\u6587\u4EF6\n- \u4F7F\u7528 Oracle Enterprise Manager \u914D\u7F6E\u6570\u636E\u5E93 (\u53EF\u9009)\n\n\u5347\u7EA7\u5B8C\u6BD5\u540E, Assistant \u4F1A\u663E\u793A\u7ED3\u679C\u5BF9\u8BDD\u6846, \u63D0\u4F9B\u5347\u7EA7\u7684\u6240\u6709\u8BE6\u7EC6\u8D44\u6599\u3002" },
		                                   { "WELCOME_MESSAGE_HA_DETAIL_1", "Assistant \u53EF\u5B8C\u6210\u901A\u5E38\u7531\u624B\u52A8\u5B8C\u6210\u7684\u6240\u6709\u4EFB\u52A1, \u5B9E\u73B0\u4E86\u5347\u7EA7\u8FC7\u7A0B\u7684\u81EA\u52A8\u5316\u3002Assistant \u6267\u884C\u4EE5\u4E0B\u64CD\u4F5C:\n- \u6807\u8BC6\u5FC5\u987B\u5347\u7EA7\u7684\u6570\u636E\u5E93\u9009\u9879\n- \u68C0\u67E5\u78C1\u76D8\u7A7A\u95F4\u548C\u8868\u7A7A\u95F4\u9700\u6C42\n- \u5907\u4EFD\u6240\u6709\u5FC5\u8981\u7684\u6587\u4EF6 (\u53EF\u9009)\n\n\u5728\u5347\u7EA7\u8FC7\u7A0B\u4E2D, Assistant \u6267\u884C\u4EE5\u4E0B\u64CD\u4F5C:\n- \u8FD0\u884C\u6240\u6709\u5FC5\u8981\u7684\u811A\u672C\n- \u66F4\u65B0\u8FC7\u65F6\u7684\u521D\u59CB\u5316\u53C2\u6570\n- \u914D\u7F6E Real Application Clusters \u9AD8\u53EF\u7528\u6027\u6269\u5C55\u670D\u52A1\n- \u663E\u793A\u5347\u7EA7\u8FDB\u5EA6\n- \u5199\u5165\u8BE6\u7EC6\u7684\u8DDF\u8E2A\u548C\u4E8B\u4EF6\u8BB0\u5F55\u6587\u4EF6\n\n\u5347\u7EA7\u5B8C\u6BD5\u540E, Assistant \u4F1A\u663E\u793A\u7ED3\u679C\u5BF9\u8BDD\u6846, \u63D0\u4F9B\u5347\u7EA7\u7684\u6240\u6709\u8BE6\u7EC6\u8D44\u6599\u3002" },

		                                   { "USER_INPUT_MESSAGE", "\u6B63\u7B49\u5F85\u8F93\u5165..." },
		                                   { "LOCALSID_DIALOG_TITLE", "\u8F93\u5165\u672C\u5730\u5B9E\u4F8B\u540D" },
		                                   { "ENTER_LOCAL_SID_DESC", "\u8BF7\u786E\u4FDD\u96C6\u7FA4\u6570\u636E\u5E93 \"{0}\" \u7684\u6240\u6709\u5B9E\u4F8B\u5747\u5904\u4E8E\n\u8FD0\u884C\u72B6\u6001, \u7136\u540E\u8F93\u5165\u672C\u5730\n\u5B9E\u4F8B\u540D\u3002" },
		                                   { "ENTER_LOCAL_SID_NAME", "\u672C\u5730\u5B9E\u4F8B\u540D" },
		                                   { "GET_RACG1_ENV", "\u8F93\u5165 RAC Guard \u73AF\u5883" },
		                                   { "RACG1_ENV_DESC", "\u4E3A RAC Guard \u73AF\u5883\u53D8\u91CF\u8F93\u5165\u503C" },
		                                   { "CHECK_PFS_PACKS", "\u6B63\u5728\u68C0\u67E5\u6570\u636E\u5E93 \"{0}\" \u7684 PFS \u5305\u72B6\u6001\u3002\n\u8BF7\u7A0D\u5019..." },
		                                   { "START_PFS_PACKS", "\u6B63\u5728\u542F\u52A8\u6570\u636E\u5E93 \"{0}\" \u7684 PFS \u5305\u3002\n\u8BF7\u7A0D\u5019..." },

		                                   { "DATABASE_SELECTED", "\u9009\u5B9A\u7684\u6570\u636E\u5E93" },
		                                   { "INSTANCE_NAME", "\u5B9E\u4F8B\u540D" },
		                                   { "NODE_NAME", "\u8282\u70B9\u540D" },
		                                   { "STATUS_LABEL", "\u72B6\u6001" },
		                                   { "ACTIVE", "\u6D3B\u52A8" },
		                                   { "INACTIVE", "\u4E0D\u6D3B\u52A8" },
		                                   { "SYSAUX_TABLESPACE_NAME_TITLE", "SYSAUX \u8868\u7A7A\u95F4" },
		                                   { "SYSAUX_PARA", "Oracle Database 10g \u9700\u8981\u4E00\u4E2A SYSAUX \u8868\u7A7A\u95F4\u6765\u4F5C\u4E3A SYSTEM \u8868\u7A7A\u95F4\u7684\u8F85\u52A9\u8868\u7A7A\u95F4\u3002\u5927\u591A\u6570 SYSAUX \u8868\u7A7A\u95F4\u5C5E\u6027\u662F\u81EA\u52A8\u8BBE\u7F6E\u7684, \u4E0D\u80FD\u8FDB\u884C\u4FEE\u6539\u3002\u4F46\u662F, \u60A8\u53EF\u4EE5\u6307\u5B9A\u4EE5\u4E0B\u5C5E\u6027:" },
		                                   { "SYSAUX_DATAFILE", "\u6570\u636E\u6587\u4EF6:" },
		                                   { "BYTES_LABEL", "\u5B57\u8282" },
		                                   { "KBYTES_LABEL", "KB" },
		                                   { "MBYTES_LABEL", "MB" },
		                                   { "GBYTES_LABEL", "GB" },
		                                   { "DATAFILE_AUTOEXTEND", "\u6570\u636E\u6587\u4EF6\u6EE1\u540E\u81EA\u52A8\u6269\u5C55 (AUTOEXTEND)" },
		                                   { "DATAFILE_REUSE", "\u91CD\u7528\u73B0\u6709\u6587\u4EF6\u540D" },
		                                   { "DATAFILE_SIZE", "\u5927\u5C0F" },
		                                   { "DATAFILE_INCREMENT", "\u589E\u91CF:" },
		                                   { "DATAFILE_MAX_SIZE", "\u6700\u5927\u5927\u5C0F" },
		                                   { "DATAFILE_SIZE_UNLIMITED", "\u65E0\u9650\u5236" },
		                                   { "DATAFILE_SIZE_VALUE", "\u503C" },
		                                   { "REDO_LOGS_NAME_TITLE", "\u91CD\u505A\u65E5\u5FD7" },
		                                   { "REDOLOGS_PARA", "Oracle Database 10g \u8981\u6C42\u91CD\u505A\u65E5\u5FD7\u7684\u5927\u5C0F\u81F3\u5C11\u4E3A 4MB \u4EE5\u63D0\u9AD8\u6027\u80FD\u3002" },
		                                   { "OLD_FILE_NAME", "\u65E7\u6587\u4EF6\u540D" },
		                                   { "NEW_FILE_NAME", "\u65B0\u6587\u4EF6\u540D" },
		                                   { "THREAD_NUMBER", "\u7EBF\u7A0B#" },
		                                   { "GROUP_NUMBER", "\u7EC4\u53F7" },
		                                   { "SERVER_PARAMETER_FILE_PAGE_TITLE", "\u670D\u52A1\u5668\u53C2\u6570\u6587\u4EF6" },
		                                   { "SPFILE_PARA", "Oracle \u5F3A\u70C8\u63A8\u8350\u60A8\u4F7F\u7528\u670D\u52A1\u5668\u53C2\u6570\u6587\u4EF6 (SPFILE) \u5B58\u50A8\u6570\u636E\u5E93\u53C2\u6570\u8BBE\u7F6E\u3002SPFILE \u53C2\u6570\u8BBE\u7F6E\u662F\u4EE5\u4E8C\u8FDB\u5236\u683C\u5F0F\u5B58\u50A8\u7684, \u5E76\u4E14\u65E0\u987B\u518D\u4F7F\u7528\u5BA2\u6237\u7AEF init.ora \u6587\u4EF6\u3002" },
		                                   { "USE_SPFILE", "\u4F7F\u7528\u670D\u52A1\u5668\u53C2\u6570\u6587\u4EF6 (SPFILE)" },
		                                   { "SPFILE_DATAFILE", "\u6587\u4EF6\u540D:" },

		                                   { "PARALLEL_RECOMPILE_TITLE", "\u91CD\u65B0\u7F16\u8BD1\u65E0\u6548\u5BF9\u8C61" },
		                                   { "RECOMPILE_PARA", "\u6267\u884C\u5347\u7EA7\u4EE5\u540E, \u6570\u636E\u5E93\u4E2D\u6709\u8BB8\u591A\u65E0\u6548\u7684\u5BF9\u8C61\u3002\u91CD\u65B0\u7F16\u8BD1\u5C06\u589E\u52A0\u5347\u7EA7\u7684\u65F6\u95F4, \u4F46\u662F\u53EF\u4EE5\u4F7F\u4EE5\u540E\u5728\u8FD0\u884C\u65F6\u6309\u9700\u81EA\u52A8\u91CD\u65B0\u7F16\u8BD1\u6240\u5BFC\u81F4\u7684\u7B49\u5F85\u65F6\u95F4\u964D\u4F4E\u5230\u6700\u5C0F\u7A0B\u5EA6\u3002Oracle \u5EFA\u8BAE\u4F5C\u4E3A\u4E00\u4E2A\u5347\u7EA7\u540E\u7EED\u6B65\u9AA4\u6765\u91CD\u65B0\u7F16\u8BD1\u65E0\u6548\u5BF9\u8C61\u3002" },
		                                   { "RUN_UTLRP", "\u5728\u5347\u7EA7\u7ED3\u675F\u540E\u91CD\u65B0\u7F16\u8BD1\u65E0\u6548\u5BF9\u8C61" },
		                                   { "PARALLEL_RECOMPILE_PARA", "\u5E76\u884C\u91CD\u65B0\u7F16\u8BD1\u53EF\u4EE5\u4F7F\u7528\u591A\u4E2A CPU, \u4ECE\u800C\u51CF\u5C11\u91CD\u65B0\u7F16\u8BD1\u65E0\u6548\u5BF9\u8C61\u6240\u82B1\u8D39\u7684\u65F6\u95F4\u3002\u6839\u636E\u68C0\u6D4B\u5230\u7684 CPU \u7684\u6570\u91CF, Oracle \u8BBE\u7F6E\u4E86\u4EE5\u4E0B\u9ED8\u8BA4\u7684\u5E76\u884C\u5EA6\u3002" },
		                                   { "CPU", "\u5E76\u884C\u5EA6:" },
		                                   { "HA_CONFIG_SERVICE_DESC", "\u60A8\u6B63\u5728\u5347\u7EA7\u96C6\u7FA4\u6570\u636E\u5E93\u3002\u5728\u5DE6\u4FA7\u9762\u677F\u4E2D\u6DFB\u52A0\u6240\u6709\u5FC5\u9700\u7684\u6570\u636E\u5E93\u670D\u52A1\u3002\u5BF9\u4E8E\u6BCF\u4E2A\u6570\u636E\u5E93\u670D\u52A1, \u4F7F\u7528\u53F3\u4FA7\u9762\u677F\u6307\u5B9A\u9AD8\u53EF\u7528\u6027\u914D\u7F6E\u8BBE\u7F6E\u548C TAF \u7B56\u7565\u3002" },

		                                   { "DISABLE_ARCHIVE_LOG_MODE", "\u5728\u5347\u7EA7\u671F\u95F4\u5173\u95ED\u5F52\u6863\u529F\u80FD" },
		                                   { "DISABLE_ARCHIVE_LOG_MODE_DESC", "\u6E90\u6570\u636E\u5E93\u6B63\u5728\u4EE5\u5F52\u6863\u65E5\u5FD7\u6A21\u5F0F\u8FD0\u884C\u3002\u5728\u5347\u7EA7\u671F\u95F4\u7981\u7528\u5F52\u6863\u529F\u80FD, \u53EF\u4EE5\u51CF\u5C11\u5347\u7EA7\u6240\u9700\u7684\u65F6\u95F4\u548C\u78C1\u76D8\u7A7A\u95F4\u3002\u5982\u679C\u9009\u62E9\u7981\u7528\u5F52\u6863\u529F\u80FD, Oracle \u5EFA\u8BAE\u60A8\u5728\u5347\u7EA7\u540E\u7ACB\u5373\u6267\u884C\u8131\u673A\u5907\u4EFD\u3002" },

		                                   { "DATABASE_UPGRADEABLE_LABEL", "\u53EF\u5347\u7EA7" },
		                                   { "YES_LABEL", "\u662F" },
		                                   { "NO_LABEL", "\u5426" },
		                                   { "UPGRADE_INFORMATION_TITLE", "\u5347\u7EA7\u4FE1\u606F" },

		                                   { "WELCOME_FROM_OUI_MESSAGE", "Database Upgrade Assistant \u53EF\u4EE5\u4EA4\u4E92\u5730\u6307\u5BFC\u60A8\u5B8C\u6210\u5C06\u6570\u636E\u5E93/ASM \u5347\u7EA7\u5230 Oracle Database 10g \u53D1\u884C\u7248 2 (10.2) \u7684\u6B65\u9AA4\u3002\u8BF7\u786E\u8BA4\u4E0B\u9762\u7684\u6570\u636E\u5E93/ASM \u5347\u7EA7\u4FE1\u606F:\n\n" },
		                                   { "DATABASE_SID_PASSED", "Oracle \u6570\u636E\u5E93 = {0}" },
		                                   { "ASM_SID_PASSED", "ASM = {0} " },
		                                   { "DATABASE_HOME_PASSED", "Oracle \u4E3B\u76EE\u5F55 = {0}" },
		                                   { "UPG_OPERATIONS_PAGE_TITLE", "\u5347\u7EA7\u64CD\u4F5C" },
		                                   { "UPG_OPERATIONS_PAGE_DESC", "\u8BF7\u9009\u62E9\u5E0C\u671B\u6267\u884C\u7684\u64CD\u4F5C:" },
		                                   { "DB_UPG_OPERATION", "\u5347\u7EA7\u6570\u636E\u5E93" },
		                                   { "DB_UPG_OPERATION_DESC", "\u6B64\u64CD\u4F5C\u4F1A\u5C06\u6570\u636E\u5E93\u5347\u7EA7\u5230 10g \u53D1\u884C\u7248 R2, 10.2\u3002" },
		                                   { "ASM_UPG_OPERATION", "\u5347\u7EA7 ASM" },
		                                   { "ASM_UPG_OPERATION_DESC", "\u6B64\u64CD\u4F5C\u4EC5\u5347\u7EA7\u7CFB\u7EDF\u4E0A\u7684\u81EA\u52A8\u5B58\u50A8\u7BA1\u7406\u3002\u5728\u5347\u7EA7\u671F\u95F4, ASM \u5C06\u5148\u5173\u95ED, \u7136\u540E\u518D\u542F\u52A8\u3002\u8BF7\u786E\u4FDD\u5DF2\u5173\u95ED\u6240\u6709\u4F7F\u7528\u81EA\u52A8\u5B58\u50A8\u7BA1\u7406\u7684\u6570\u636E\u5E93" },

		                                   { "INITFILE_DIALOG_TITLE", "\u521D\u59CB\u5316\u53C2\u6570\u6587\u4EF6\u540D" },
		                                   { "ENTER_PFILE_DESC", "Upgrade Assistant \u65E0\u6CD5\u542F\u52A8\u6570\u636E\u5E93 {0}\u3002\u8FDE\u63A5\u6570\u636E\u5E93\u65F6\u4F7F\u7528\u7684\u662F\u4ECE\u6587\u4EF6 {2} \u4E2D\u83B7\u53D6\u7684 Oracle \u4E3B\u76EE\u5F55 {1}\u3002\u53EF\u80FD\u662F\u6570\u636E\u5E93\u6CA1\u6709\u4ECE Oracle \u4E3B\u76EE\u5F55 {1} \u8FD0\u884C, \u4E5F\u53EF\u80FD\u662F\u627E\u4E0D\u5230\u6B63\u786E\u7684\u521D\u59CB\u5316\u53C2\u6570\u6587\u4EF6 (pfile)\u3002\nOracle \u9700\u8981 pfile \u624D\u80FD\u542F\u52A8\u6570\u636E\u5E93\u3002\u8BF7\u63D0\u4F9B\u6570\u636E\u5E93 {0} \u7684\u521D\u59CB\u5316\u6587\u4EF6\u7684\u5B8C\u6574\u8DEF\u5F84\u540D\u3002\n" },
		                                   { "ENTER_PFILE_NAME", "\u521D\u59CB\u5316\u6587\u4EF6\u540D" } };

}
