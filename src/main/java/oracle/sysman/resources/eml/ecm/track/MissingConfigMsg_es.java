/*
 * Provides the Spanish texts for the MissingConfigMsg keys. ResourceBundle.getBundle finds it for
 * a Spanish locale and chains it to the base class as its parent. Accented letters are Unicode
 * escapes that the compiler resolves before parsing, so the source stays ASCII.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle rather than MissingConfigMsg. Any fallback to English comes from the
 * getBundle parent chain, not from inheritance.
 */
public class MissingConfigMsg_es extends ListResourceBundle
{
	/**
	 * Returns the static array without copying it.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Carries all keys of the base table. Values are returned exactly as written, so the three
	 * joined literals of MSG_MISSING_CONFIGURATION rely on the trailing space at the end of each
	 * piece. MSG_COLLECTION_OF keeps the base layout of a leading space and then text ending in
	 * {0}. Formatting it through java.text.MessageFormat with "db1" replaces {0} with db1 and
	 * leaves the rest as written.
	 */
	static final Object[][] contents =
	{
		{ "TITLE_COLLECTION_STATUS",         "Oracle Enterprise Manager - Estado de la Recopilaci\u00f3n de la Configuraci\u00f3n" },
		{ "HDR_COLLECTION_STATUS",           "Estado de la Recopilaci\u00f3n de la Configuraci\u00f3n"                             },
		{ "MSG_COLLECTION_STATUS",           "La informaci\u00f3n de configuraci\u00f3n se recopila una vez al d\u00eda por defecto. Haga clic en Ayuda para obtener m\u00e1s informaci\u00f3n." },
		{ "HDR_MISSING_CONFIGURATION",       "Falta Informaci\u00f3n de Configuraci\u00f3n"                              },
		{ "MSG_MISSING_CONFIGURATION",       "Esta tabla muestra todos los hosts de la empresa a los que le falta informaci\u00f3n de configuraci\u00f3n (en contraposici\u00f3n a los que tienen informaci\u00f3n anticuada). "
		                                                    + "Puede seleccionar un host y hacer clic en Refrescar Host para recopilar la informaci\u00f3n de configuraci\u00f3n del host. "
		                                                    + "O bien puede hacer clic en Refrescar Varios Hosts para recopilar la informaci\u00f3n de configuraci\u00f3n de varios hosts." },
		{ "MSG_NO_ITEMS_FOUND",              "(No hay errores de recopilaci\u00f3n)"                                 },
		{ "BTN_REFRESH_HOST_CONFIGURATION",  "Refrescar Host"                    },
		{ "BTN_REFRESH_ALL_HOSTS",           "Refrescar Varios Hosts"            },
		{ "HDR_RELATED_LINKS",               "Enlaces Relacionados"              },
		{ "LNK_LOADER_ERRORS",               "Errores del Sistema"    },
		{ "LNK_METRIC_ERRORS",               "Errores de M\u00e9trica"   },
		{ "TITLE_ERROR_DETAILS",             "Oracle Enterprise Manager - Detalles del Error" },
		{ "HDR_ERROR_DETAILS",               "Detalles del Error"                             },
		{ "TITLE_WARNING_DETAILS",           "Oracle Enterprise Manager - Detalles de Advertencia" },
		{ "HDR_WARNING_DETAILS",             "Detalles de Advertencia"                             },
		{ "LBL_NAME",                        "Host"                  },
		{ "LBL_PROBLEM_TYPE",                "Tipo de Problema"      },
		{ "LBL_TIME",                        "Hora"                  },
		{ "LBL_MESSAGE",                     "Mensaje"               },
		{ "LBL_PAGE_REFRESHED_AT",           "P\u00e1gina Refrescada"},
		{ "LBL_DATA_RETRIEVED_AT",           "Datos Recuperados"     },
		{ "MSG_HOST_NOT_FOUND",              "No se ha encontrado la configuraci\u00f3n del host"},
		{ "MSG_ERROR",                       "Error"                 },
		{ "MSG_WARNING",                     "Advertencia"           },
		{ "MSG_COLLECTION_OF",               " durante la recopilaci\u00f3n de {0}"},
		{ "MSG_INTERNAL_NAME",               "(nombre interno)"      },
		{ "MSG_NOT_AVAILABLE",               "N/A"                   },
		{ "MSG_SELECT_ROW",                  "Seleccionar Fila"      }
	};

}
