/*
 * Traditional Chinese texts for the three keys, picked by the zh_TW locale suffix. PAGE_HEADER
 * keeps the {0} slot.
 */
package oracle.sysman.eml.rsc.page.prog;

import java.util.ListResourceBundle;

public class ProgressPageResourceBundle_zh_TW extends ListResourceBundle
{
	public Object[][] getContents()
	{
		return contents;
	}

	static final Object[][] contents =
	{
		{ProgressPageResourceBundleID.CANCEL_TIP, "無法取消這項作業. 即使瀏覽器視窗關閉, 還是會繼續進行."},
		{ProgressPageResourceBundleID.PAGE_HEADER, "處理: {0}"},
		{ProgressPageResourceBundleID.CANCELING_MESSAGE, "目前的步驟完成後將會取消處理."},
	};
}
