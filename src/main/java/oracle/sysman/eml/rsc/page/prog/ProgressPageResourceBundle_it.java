package oracle.sysman.eml.rsc.page.prog;

import java.util.ListResourceBundle;

/**
 * Italian bundle; accented characters are written as Unicode escapes, and the {0} placeholder must
 * stay in PAGE_HEADER.
 */
public class ProgressPageResourceBundle_it extends ListResourceBundle
{
	public Object[][] getContents()
	{
		return contents;
	}

	static final Object[][] contents =
	{
		{ProgressPageResourceBundleID.CANCEL_TIP, "Impossibile annullare questa operazione. Continuer\u00e0 anche se si chiude la finestra del browser."},
		{ProgressPageResourceBundleID.PAGE_HEADER, "Elaborazione: {0}"},
		{ProgressPageResourceBundleID.CANCELING_MESSAGE, "L'elaborazione verr\u00e0 annullata dopo il completamento del passo corrente."},
	};
}
