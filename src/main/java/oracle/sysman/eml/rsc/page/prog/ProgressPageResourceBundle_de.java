/*
 * German texts for the same three keys. ResourceBundle lookup picks this bundle for German locales
 * and falls back to the base bundle for any key that is missing here.
 */
package oracle.sysman.eml.rsc.page.prog;

import java.util.ListResourceBundle;

public class ProgressPageResourceBundle_de extends ListResourceBundle
{
	public Object[][] getContents()
	{
		return contents;
	}

	static final Object[][] contents =
	{
		{ProgressPageResourceBundleID.CANCEL_TIP, "Dieser Vorgang kann nicht abgebrochen werden. Er wird fortgesetzt, selbst wenn das Browser-Fenster geschlossen wird."},
		{ProgressPageResourceBundleID.PAGE_HEADER, "Verarbeitung von: {0}"},
		{ProgressPageResourceBundleID.CANCELING_MESSAGE, "Die Verarbeitung wird nach Abschluss des aktuellen Schritts abgebrochen."},
	};
}
