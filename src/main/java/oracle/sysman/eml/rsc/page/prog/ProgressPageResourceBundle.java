/*
 * Base bundle that supplies English text for the progress page under the three
 * ProgressPageResourceBundleID keys. PAGE_HEADER has a {0} slot that the caller must fill.
 */
package oracle.sysman.eml.rsc.page.prog;

import java.util.ListResourceBundle;

public class ProgressPageResourceBundle extends ListResourceBundle
{
	public Object[][] getContents()
	{
		return contents;
	}

	static final Object[][] contents =
	{
		{ProgressPageResourceBundleID.CANCEL_TIP, "This operation cannot be canceled. It will continue even if the browser window is closed."},
		{ProgressPageResourceBundleID.PAGE_HEADER, "Processing: {0}"},
		{ProgressPageResourceBundleID.CANCELING_MESSAGE, "The processing will be canceled after the current step completes."},
	};
}
