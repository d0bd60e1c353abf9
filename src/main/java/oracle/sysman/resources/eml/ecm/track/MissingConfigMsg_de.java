/*
 * Provides the German texts for the MissingConfigMsg keys, chosen by ResourceBundle.getBundle for
 * a German locale. It extends ListResourceBundle directly, not the base class. The link to the
 * base table comes from getBundle making MissingConfigMsg its parent, so a key absent here would
 * still be answered in English. Non-ASCII letters are written as Unicode escapes, which the Java
 * compiler turns into characters before parsing, so the file stays ASCII whatever encoding the
 * build uses.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

public class MissingConfigMsg_de extends ListResourceBundle
{
	/**
	 * Hands back the static array unchanged, and ListResourceBundle turns it into its lookup map
	 * on first use.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Defines every key of the base table, so lookups for German never reach the parent.
	 * MSG_MISSING_CONFIGURATION is three literals joined at compile time, each ending in a space.
	 * MSG_COLLECTION_OF keeps the leading space and the {0} slot of the base value. Code that
	 * appends it after another message and then formats it therefore works the same for this
	 * locale.
	 */
	static final Object[][] contents =
	{
		{ "TITLE_COLLECTION_STATUS",         "Oracle Enterprise Manager - Status von Konfigurationserfassung" },
		{ "HDR_COLLECTION_STATUS",           "Status von Konfigurationserfassung"                             },
		{ "MSG_COLLECTION_STATUS",           "Konfigurationsinformationen werden standardm\u00e4\u00dfig einmal t\u00e4glich erfasst. F\u00fcr weitere Einzelheiten klicken Sie auf Hilfe." },
		{ "HDR_MISSING_CONFIGURATION",       "Fehlende Konfigurationsinformationen"                           },
		{ "MSG_MISSING_CONFIGURATION",       "In dieser Tabelle werden alle Hosts in Ihrem Unternehmen aufgef\u00fchrt, die fehlende (im Gegensatz zu veralteten) Konfigurationsinformationen aufweisen. "
		                                   + "Sie k\u00f6nnen einen Host ausw\u00e4hlen und auf Host aktualisieren klicken, um Konfigurationsinformationen f\u00fcr den Host zu erfassen. "
		                                   + "Sie k\u00f6nnen auch auf Mehrere Hosts aktualisieren klicken, um Konfigurationsinformationen f\u00fcr mehrere Hosts zu erfassen." },
		{ "MSG_NO_ITEMS_FOUND",              "(Keine Erfassungsfehler)"                                        },
		{ "BTN_REFRESH_HOST_CONFIGURATION",  "Host aktualisieren"                                              },
		{ "BTN_REFRESH_ALL_HOSTS",           "Mehrere Hosts aktualisieren"                                            },
		{ "HDR_RELATED_LINKS",               "Zugeh\u00f6rige Links"                                                },
		{ "LNK_LOADER_ERRORS",               "Systemfehler"   },
		{ "LNK_METRIC_ERRORS",               "Metrikfehler"   },
		{ "TITLE_ERROR_DETAILS",             "Oracle Enterprise Manager - Fehler-Details"                    },
		{ "HDR_ERROR_DETAILS",               "Fehler-Details"                                                },
		{ "TITLE_WARNING_DETAILS",           "Oracle Enterprise Manager - Warnungs-Details"                  },
		{ "HDR_WARNING_DETAILS",             "Warnungs-Details"                                              },
		{ "LBL_NAME",                        "Host"                                                          },
		{ "LBL_PROBLEM_TYPE",                "Problemtyp"                                                    },
		{ "LBL_TIME",                        "Zeit"                                                          },
		{ "LBL_MESSAGE",                     "Meldung"                                                       },
		{ "LBL_PAGE_REFRESHED_AT",           "Seite aktualisiert"                                            },
		{ "LBL_DATA_RETRIEVED_AT",           "Daten abgerufen"                                               },
		{ "MSG_HOST_NOT_FOUND",              "Host-Konfiguration nicht gefunden"                             },
		{ "MSG_ERROR",                       "Fehler"                            },
		{ "MSG_WARNING",                     "Warnung"                           },
		{ "MSG_COLLECTION_OF",               " w\u00e4hrend Erfassung von {0}"},
		{ "MSG_INTERNAL_NAME",               "(interner Name)"                   },
		{ "MSG_NOT_AVAILABLE",               "N/A"                               },
		{ "MSG_SELECT_ROW",                  "Zeile ausw\u00e4hlen"                  }
	};

}
