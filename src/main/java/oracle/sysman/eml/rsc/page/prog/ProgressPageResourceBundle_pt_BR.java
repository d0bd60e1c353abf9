package oracle.sysman.eml.rsc.page.prog;

import java.util.ListResourceBundle;

/**
 * Brazilian Portuguese bundle; the text holds literal accented characters, so the source encoding
 * must match the one used to compile it.
 */
public class ProgressPageResourceBundle_pt_BR extends ListResourceBundle
{
	public Object[][] getContents()
	{
		return contents;
	}

	static final Object[][] contents =
	{
		{ProgressPageResourceBundleID.CANCEL_TIP, "Não é possível cancelar esta operação. Ela continuará mesmo se a janela do browser estiver fechada."},
		{ProgressPageResourceBundleID.PAGE_HEADER, "Processando: {0}"},
		{ProgressPageResourceBundleID.CANCELING_MESSAGE, "O processamento será cancelado após a conclusão da etapa atual."},
	};
}
