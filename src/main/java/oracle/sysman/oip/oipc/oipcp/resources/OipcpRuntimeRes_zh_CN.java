/*
 * Supplies the Simplified Chinese text for prerequisite-check messages. ResourceBundle chooses it
 * for zh_CN and looks up absent keys in parent bundles.
 */
package oracle.sysman.oip.oipc.oipcp.resources;

import java.util.ListResourceBundle;

/**
 * Simplified Chinese messages for the prerequisite check runtime.
 */
public class OipcpRuntimeRes_zh_CN extends ListResourceBundle{

/**
 * Read once by ListResourceBundle on first access, after which lookups go to its internal map.
 */
public Object[][] getContents()
{
	return contents;
}
	
	/**
	 * Keys are strings and values are patterns. The OUI-62006 pattern puts {0} (failed) before {1}
	 * (to verify), so callers must pass the counts in that order.
	 */
	static final Object [][] contents = {
	    {"OUI-62000", "对先决条件输入文件 {1} 中的 {0} 进行语法分析时出错。请检查文件内容的格式是否正确。"},
	    {"OUI-62001", "在 {1} 中发现先决条件 {0} 的重复定义。请更正输入文件。"},
	    {"OUI-62002", "在 {1} 中发现先决条件 {0} 的不完整定义。请更正输入文件。"},
  		{"OIPCP0003", "检查完成。此次检查的总体结果为: {0}\n"},
		{"OIPCP0001", "要求的结果: {0}\n"},
		{"OIPCP0002", "实际结果: {0}\n"},
		{"OIPCP0005", "问题: {0}\n"},
		{"OIPCP0004", "建议案: {0}\n"},
		{"OIPCP0006", "正在检查 {0}; 已发现 {1}。\t{2}\n"}, // OIPCP0006 = OIPCP0008 + OIPCP0007.
		{"OIPCP0007", "已发现 {1}。\t{2}\n"},
		{"OIPCP0008", "正在检查 {0}\t{1}\n"},
		{"OUI-62003", "通过"},
		{"OUI-62004", "失败 <<<<"},
		{"OUI-62005", "未执行 <<<<"},
		{"OUI-62006", "概要: {0} 个要求失败, {1} 个要求待验证。"},
		{"OUI-62007", "要求的结果:"},
	  	{"OUI-62008", "实际结果:"},
		{"OIPCP0010", "\n开始执行先决条件..."},
		{"OIPCP0011", "\n\n>>> 忽略未通过的先决条件。继续...\n"},
		{"OUI-62009", "\n\n有些要求检查失败。必须先满足这些要求, 然后\n\n才能继续安装, 这时将重新检查这些要求。\n\n"}
	};
}
