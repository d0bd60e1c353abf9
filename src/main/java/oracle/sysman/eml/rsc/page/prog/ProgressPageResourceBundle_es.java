package oracle.sysman.eml.rsc.page.prog;

import java.util.ListResourceBundle;

/**
 * Spanish bundle; accented characters are written as Unicode escapes, and the {0} placeholder must
 * stay in PAGE_HEADER.
 */
public class ProgressPageResourceBundle_es extends ListResourceBundle
{
	public Object[][] getContents()
	{
		return contents;
	}

	static final Object[][] contents =
	{
		{ProgressPageResourceBundleID.CANCEL_TIP, "Esta operaci\u00f3n no se puede cancelar. Continuar\u00e1 aunque se cierre la ventana del explorador."},
		{ProgressPageResourceBundleID.PAGE_HEADER, "Procesando: {0}"},
		{ProgressPageResourceBundleID.CANCELING_MESSAGE, "Este proceso se cancelar\u00e1 cuando termine el paso actual."},
	};
}
