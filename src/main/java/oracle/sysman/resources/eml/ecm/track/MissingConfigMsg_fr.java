/*
 * Provides the French texts for the MissingConfigMsg keys. ResourceBundle.getBundle returns it for
 * a French locale and gives it the base class as parent. Accented letters are Unicode escapes,
 * resolved by the compiler, so the file is plain ASCII.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * A direct ListResourceBundle subclass. The English fallback comes from the parent chain that
 * getBundle builds, not from extending MissingConfigMsg.
 */
public class MissingConfigMsg_fr extends ListResourceBundle
{
	/**
	 * Returns the shared static array as is.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Lists all keys of the base table. Several values contain apostrophes, which getString
	 * returns as plain characters. java.text.MessageFormat, however, reads a single quote as the
	 * start of quoted text, so an apostrophe placed before a {0} would hide that slot.
	 * MSG_COLLECTION_OF has no apostrophe, so formatting it with "db1" gives " lors de la collecte
	 * de db1".
	 */
	static final Object[][] contents =
	{
		{ "TITLE_COLLECTION_STATUS",         "Oracle Enterprise Manager - Statut de collecte des informations de configuration" },
		{ "HDR_COLLECTION_STATUS",           "Statut de collecte des informations de configuration"                             },
		{ "MSG_COLLECTION_STATUS",           "Par d\u00e9faut, les informations de configuration sont collect\u00e9es une fois par jour. Pour plus de d\u00e9tails, cliquez sur Aide." },
		{ "HDR_MISSING_CONFIGURATION",       "Informations de configuration absentes"                           },
		{ "MSG_MISSING_CONFIGURATION",       "Cette table r\u00e9pertorie tous les h\u00f4tes de votre entreprise pour lesquels des informations de configuration sont manquantes (et non obsol\u00e8tes). "
		                                   + "Vous pouvez s\u00e9lectionner un h\u00f4te, puis cliquer sur R\u00e9g\u00e9n\u00e9rer l'h\u00f4te pour collecter les informations de configuration de l'h\u00f4te concern\u00e9. "
		                                   + "Vous pouvez \u00e9galement cliquer sur R\u00e9g\u00e9n\u00e9rer plusieurs h\u00f4tes pour collecter les informations de configuration de plusieurs h\u00f4tes." },
		{ "MSG_NO_ITEMS_FOUND",              "(Aucune erreur de collecte)"},
		{ "BTN_REFRESH_HOST_CONFIGURATION",  "R\u00e9g\u00e9n\u00e9rer l'h\u00f4te"                                                },
		{ "BTN_REFRESH_ALL_HOSTS",           "R\u00e9g\u00e9n\u00e9rer plusieurs h\u00f4tes"                                            },
		{ "HDR_RELATED_LINKS",               "Liens associ\u00e9s"                                                },
		{ "LNK_LOADER_ERRORS",               "Erreurs syst\u00e8me"},
		{ "LNK_METRIC_ERRORS",               "Erreurs de mesure"  },
		{ "TITLE_ERROR_DETAILS",             "Oracle Enterprise Manager - D\u00e9tails de l'erreur" },
		{ "HDR_ERROR_DETAILS",               "D\u00e9tails de l'erreur"                             },
		{ "TITLE_WARNING_DETAILS",           "Oracle Enterprise Manager - D\u00e9tails de l'avertissement"},
		{ "HDR_WARNING_DETAILS",             "D\u00e9tails de l'avertissement"                            },
		{ "LBL_NAME",                        "H\u00f4te"              },
		{ "LBL_PROBLEM_TYPE",                "Type de probl\u00e8me"  },
		{ "LBL_TIME",                        "Heure"                  },
		{ "LBL_MESSAGE",                     "Message"                },
		{ "LBL_PAGE_REFRESHED_AT",           "Page r\u00e9g\u00e9n\u00e9r\u00e9e " },
		{ "LBL_DATA_RETRIEVED_AT",           "Donn\u00e9es extraites " },
		{ "MSG_HOST_NOT_FOUND",              "Configuration d'h\u00f4te introuvable " },
		{ "MSG_ERROR",                       "Erreur"        },
		{ "MSG_WARNING",                     "Avertissement" },
		{ "MSG_COLLECTION_OF",               " lors de la collecte de {0}"},
		{ "MSG_INTERNAL_NAME",               " (nom interne)"},
		{ "MSG_NOT_AVAILABLE",               "N/A"           },
		{ "MSG_SELECT_ROW",                  "S\u00e9lectionner une ligne"}
	};

}
