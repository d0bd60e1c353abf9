/*
 * Gives the pt_BR locale its values for the same 28 keys as the other MissingConfigMsg bundles, as
 * one static key/value table served through ListResourceBundle. getBundle tries this class for
 * Brazilian Portuguese before it falls back to the pt bundle and then the base bundle.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * Found by reflection from its class name, so it needs public access and the implicit no-argument
 * constructor.
 */
public class MissingConfigMsg_pt_BR extends ListResourceBundle
{
	/**
	 * Returns the shared static table unchanged; ListResourceBundle builds its lookup map from it
	 * on first use and never calls it again for that instance.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * The rows pair String keys with String values, and a null on either side makes the first
	 * lookup fail with NullPointerException. MSG_COLLECTION_OF holds an unfilled {0} slot after a
	 * leading space, which getString returns as written; for example, MessageFormat.format(value,
	 * "db1") yields " durante a coleta de db1", space included. Because MessageFormat treats an
	 * apostrophe as a quote, any apostrophe added to that value would have to be doubled.
	 */
	static final Object[][] contents =
	{
		{
			"TITLE_COLLECTION_STATUS",
			"Oracle Enterprise Manager - Status da Coleta de Configura\u00E7\u00E3o"
		}
		,
		{
			"HDR_COLLECTION_STATUS", "Status da Coleta de Configura\u00E7\u00E3o"
		}
		
		,
		{
			"MSG_COLLECTION_STATUS",
			"As informa\u00E7\u00F5es sobre configura\u00E7\u00E3o ser\u00E3o coletadas uma vez ao dia por default. Clique em Ajuda para obter mais detalhes."
		}
		,
		{
			"HDR_MISSING_CONFIGURATION",
			"Informa\u00E7\u00F5es de Configura\u00E7\u00E3o N\u00E3o Encontradas"
		}
		,
		{
			"MSG_MISSING_CONFIGURATION",
			"Esta tabela lista todos os hosts da sua empresa que t\u00EAm informa\u00E7\u00F5es de configura\u00E7\u00E3o incompletas (e n\u00E3o desatualizadas). Voc\u00EA pode selecionar um host e clicar em Renovar Host para coletar informa\u00E7\u00F5es de configura\u00E7\u00E3o para o host, ou pode clicar em Renovar V\u00E1rios Hosts para coletar informa\u00E7\u00F5es de configura\u00E7\u00E3o para diversos hosts."
		}
		,
		{
			"MSG_NO_ITEMS_FOUND",
			"(N\u00E3o h\u00E1 erros de coleta)"
		}
		,
		{
			"BTN_REFRESH_HOST_CONFIGURATION",
			"Renovar Host"
		}
		,
		{
			"BTN_REFRESH_ALL_HOSTS",
			"Renovar V\u00E1rios Hosts"
		}
		,
		{
			"HDR_RELATED_LINKS", "V\u00EDnculos Relacionados"
		}
		,
		{
			"LNK_LOADER_ERRORS",
			"Erros de Sistema"
		}
		,
		{
			"LNK_METRIC_ERRORS",
			"Erros de M\u00E9trica"
		}
		,
		{
			"TITLE_ERROR_DETAILS",
			"Oracle Enterprise Manager - Detalhes do Erro"
		}
		,
		{
			"HDR_ERROR_DETAILS", "Detalhes do Erro"
		}
		,
		{
			"TITLE_WARNING_DETAILS",
			"Oracle Enterprise Manager - Detalhes da Advert\u00EAncia"
		}
		,
		{
			"HDR_WARNING_DETAILS", "Detalhes da Advert\u00EAncia"
		}
		,
		{
			"LBL_NAME", "Host"
		}
		,
		{
			"LBL_PROBLEM_TYPE", "Tipo de Problema"
		}
		,
		{
			"LBL_TIME", "Hora"
		}
		,
		{
			"LBL_MESSAGE", "Mensagem"
		}
		,
		{
			"LBL_PAGE_REFRESHED_AT",
			"P\u00E1gina Renovada"
		}
		,
		{
			"LBL_DATA_RETRIEVED_AT",
			"Dados Recuperados"
		}
		,
		{
			"MSG_HOST_NOT_FOUND",
			"Configura\u00E7\u00E3o de host n\u00E3o encontrada"
		}
		,
		{
			"MSG_ERROR", "Erro"
		}
		,
		{
			"MSG_WARNING", "Advert\u00EAncia"
		}
		,
		{
			"MSG_COLLECTION_OF",
			" durante a coleta de {0}"
		}
		,
		{
			"MSG_INTERNAL_NAME", "(nome interno)"
		}
		,
		{
			"MSG_NOT_AVAILABLE", "N/A"
		}
		,
		{
			"MSG_SELECT_ROW", "Selecionar Linha"
		}

	};
}
