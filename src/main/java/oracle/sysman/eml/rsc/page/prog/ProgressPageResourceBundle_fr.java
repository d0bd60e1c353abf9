package oracle.sysman.eml.rsc.page.prog;

import java.util.ListResourceBundle;

/**
 * French bundle; accented characters are written as Unicode escapes, and the {0} placeholder must
 * stay in PAGE_HEADER.
 */
public class ProgressPageResourceBundle_fr extends ListResourceBundle
{
	public Object[][] getContents()
	{
		return contents;
	}

	static final Object[][] contents =
	{
		{ProgressPageResourceBundleID.CANCEL_TIP, "Impossible d'annuler cette op\u00e9ration. Elle continuera m\u00eame si vous fermez la fen\u00eatre du navigateur."},
		{ProgressPageResourceBundleID.PAGE_HEADER, "Traitement : {0}"},
		{ProgressPageResourceBundleID.CANCELING_MESSAGE, "Le traitement sera annul\u00e9 une fois l'\u00e9tape en cours termin\u00e9e."},
	};
}
