/*
 * Simplified Chinese texts for the three keys, picked by the zh_CN locale suffix. PAGE_HEADER
 * keeps the {0} slot.
 */
package oracle.sysman.eml.rsc.page.prog;

import java.util.ListResourceBundle;

public class ProgressPageResourceBundle_zh_CN extends ListResourceBundle
{
	public Object[][] getContents()
	{
		return contents;
	}

	static final Object[][] contents =
	{
		{ProgressPageResourceBundleID.CANCEL_TIP, "此操作无法取消。即使关闭了浏览器窗口, 此操作仍将继续。"},
		{ProgressPageResourceBundleID.PAGE_HEADER, "处理: {0}"},
		{ProgressPageResourceBundleID.CANCELING_MESSAGE, "当前步骤完成后, 将取消处理。"},

	};
}
