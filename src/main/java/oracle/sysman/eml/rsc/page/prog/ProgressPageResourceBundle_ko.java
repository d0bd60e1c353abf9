/*
 * Korean texts for the three progress-page keys, chosen for Korean locales. PAGE_HEADER keeps the
 * {0} slot.
 */
package oracle.sysman.eml.rsc.page.prog;

import java.util.ListResourceBundle;

public class ProgressPageResourceBundle_ko extends ListResourceBundle
{
	public Object[][] getContents()
	{
		return contents;
	}

	static final Object[][] contents =
	{
		{ProgressPageResourceBundleID.CANCEL_TIP, "이 작업은 취소할 수 없으므로 브라우저 창을 닫아도 계속 진행됩니다."},
		{ProgressPageResourceBundleID.PAGE_HEADER, "처리 중: {0}"},
		{ProgressPageResourceBundleID.CANCELING_MESSAGE, "현재 단계가 완료된 후 처리가 취소됩니다."},
	};
}
