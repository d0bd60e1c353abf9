/*
 * Provides the Italian texts for the MissingConfigMsg keys, selected by ResourceBundle.getBundle
 * for an Italian locale with the base class as its parent. Accented letters are Unicode escapes
 * that the compiler converts before parsing, keeping the source ASCII.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle itself, so missing keys reach English only through the getBundle
 * parent link.
 */
public class MissingConfigMsg_it extends ListResourceBundle
{
	/**
	 * Returns the static array directly, without a copy.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Holds every key of the base table. MSG_MISSING_CONFIGURATION joins three literals at compile
	 * time, and each ends in a space. Some values contain apostrophes, which only matter if the
	 * text is passed to java.text.MessageFormat, where a single quote starts quoted text.
	 * MSG_COLLECTION_OF has none, so formatting it with "db1" gives " durante la raccolta di db1".
	 */
	static final Object[][] contents =
	{
		{ "TITLE_COLLECTION_STATUS",           "Oracle Enterprise Manager - Stato della raccolta di configurazione" },
		{ "HDR_COLLECTION_STATUS",             "Stato della raccolta di configurazione"                             },
		{ "MSG_COLLECTION_STATUS",             "Le informazioni di configurazione vengono raccolte per impostazione predefinita una volta al giorno. Fare clic su ? per ulteriori dettagli." },
		{ "HDR_MISSING_CONFIGURATION",         "Informazioni di configurazione mancanti"                           },
		{ "MSG_MISSING_CONFIGURATION",         "Questa tabella elenca tutti gli host nella configurazione enterprise a cui mancano informazioni di configurazione (piuttosto che obsolete). "
		                                     + "\u00c8 possibile selezionare un host e fare clic su Aggiorna host per raccogliere le informazioni per l'host. "
		                                     +"In alternativa, \u00e8 possibile fare clic su Aggiorna pi\u00f9 host per raccogliere le informazioni di configurazione per pi\u00f9 host." },
		{ "MSG_NO_ITEMS_FOUND",                "(nessun errore di raccolta)"},
		{ "BTN_REFRESH_HOST_CONFIGURATION",    "Aggiorna host"                                              },
		{ "BTN_REFRESH_ALL_HOSTS",             "Aggiorna pi\u00f9 host"                                          },
		{ "HDR_RELATED_LINKS",                 "Collegamenti correlati"                                             },
		{ "LNK_LOADER_ERRORS",                 "Errori di sistema"    },
		{ "LNK_METRIC_ERRORS",                 "Errori di metrica"    },
		{ "TITLE_ERROR_DETAILS",               "Oracle Enterprise Manager - Dettagli errore" },
		{ "HDR_ERROR_DETAILS",                 "Dettagli errore"                             },
		{ "TITLE_WARNING_DETAILS",             "Oracle Enterprise Manager - Dettagli avvertenza" },
		{ "HDR_WARNING_DETAILS",               "Dettagli avvertenza"                             },
		{ "LBL_NAME",                          "Host"                  },
		{ "LBL_PROBLEM_TYPE",                  "Tipo di problema"      },
		{ "LBL_TIME",                          "Ora"                   },
		{ "LBL_MESSAGE",                       "Messaggio"             },
		{ "LBL_PAGE_REFRESHED_AT",             "Pagina aggiornata"     },
		{ "LBL_DATA_RETRIEVED_AT",             "Dati recuperati"       },
		{ "MSG_HOST_NOT_FOUND",                "Configurazione dell'host non trovata" },
		{ "MSG_ERROR",                         "Errore"                        },
		{ "MSG_WARNING",                       "Avvertenza"                    },
		{ "MSG_COLLECTION_OF",                 " durante la raccolta di {0}"   },
		{ "MSG_INTERNAL_NAME",                 "(nome interno)"                },
		{ "MSG_NOT_AVAILABLE",                 "N/A"                           },
		{ "MSG_SELECT_ROW",                    "Seleziona riga"                }
	};

}
