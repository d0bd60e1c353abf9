/*
 * Japanese texts for the three progress-page keys, chosen for Japanese locales. PAGE_HEADER keeps
 * the {0} slot.
 */
package oracle.sysman.eml.rsc.page.prog;

import java.util.ListResourceBundle;

public class ProgressPageResourceBundle_ja extends ListResourceBundle
{
	public Object[][] getContents()
	{
		return contents;
	}

	static final Object[][] contents =
	{
		{ProgressPageResourceBundleID.CANCEL_TIP, "この操作は取消しできません。ブラウザ・ウィンドウを閉じても継続されます。"},
		{ProgressPageResourceBundleID.PAGE_HEADER, "処理中: {0}"},
		{ProgressPageResourceBundleID.CANCELING_MESSAGE, "現在のステップが完了した後で、プロセスが取り消されます。"},
	};
}
