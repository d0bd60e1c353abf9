/*
 * Supplies German display text for the website and transaction-monitoring screens as a Java
 * resource bundle. ResourceBundle.getBundle picks this class by its "_de" suffix for German
 * locales. It calls getContents, which hands over the static key/value table, and
 * ListResourceBundle builds its lookup map from that table on first access. A key missing here is
 * looked up in the parent bundle that getBundle attaches, if any. If no bundle in the chain has
 * the key, getString throws MissingResourceException.
 */
package oracle.sysman.resources.website;

import java.util.ListResourceBundle;

/**
 * Keeps no per-instance state, so every instance serves the same shared table. The keys must match
 * the ones the base and other locale bundles use, because callers look text up by key and never by
 * position.
 */
public class WebsiteResourceBundle_de
  extends ListResourceBundle implements WebsiteResourceBundleID
{
  /**
   * Called by ListResourceBundle when it first needs a lookup rather than on every getString call,
   * so the map is built once from whatever the array holds at that moment. Each inner array is
   * read as element 0 for the key and element 1 for the value.
   */
  public Object[][] getContents() {
    // Returns the static array itself rather than a copy, so every caller and every instance sees
    // the same object. Once ListResourceBundle has built its map, later changes to this array no
    // longer show up in lookups.
    return contents;
  }

  /**
   * Each row is a two-element pair of a String key and its German text, and ListResourceBundle
   * rejects a null key or value with a NullPointerException. Three values hold a {0} placeholder
   * for a caller to fill in, e.g. TARGET_NAME_LENGTH_LIMIT_EXCEED_MSG with a limit of 64 gives
   * "Zielname ist länger als 64 Zeichen. ". Several values carry deliberate leading or trailing
   * spaces because they are joined with other text, as with WEBSITE_DEL_FAILURE_PROMPT2 following
   * PROMPT1 and a name. The threshold labels state their unit as seconds, while the response-time
   * labels state milliseconds.
   */
  static final Object[][] contents = {
    { "TXN_WIZ_GEN_PROPS_PAGE",                  "Allgemein" },
    { "TXN_WIZ_RECORD_PAGE",                     "Aufzeichnung erfolgt" },
    { "TXN_WIZ_REC_RES_PAGE",                    "Ergebnisse der Aufzeichnung" },
    { "TXN_WIZ_DEF_COLL_PAGE",                   "Einstellungen" },
    { "TXN_WIZ_SUMMARY_PAGE",                    "Zusammenfassung" },
    { "CANCEL_TEXT",                             "Abbrechen" },
    { "FINISH_TEXT",                             "Beenden" },
    { "EDIT_TRANSACTION_HEADER",                 "Transaktion bearbeiten" },
    { "CREATE_TRANSACTION_HEADER",               "Transaktion erstellen" },
    { "EM_TITLE",                                "Oracle Enterprise Manager" },
    { "ERROR_TEXT",                              "Fehler" },

    { "TXN_WIZ_NAME_LABEL",                      "Name" },
    { "TXN_WIZ_DESC_LABEL",                      "Beschreibung" },
    { "TXN_WIZ_REP_LABEL",                       "Verfügbarkeits-Transaktion" },
    
    { "TXN_RES_URL_COL",                         "URL" },
    
    { "TXN_WIZ_COLL_SETTING_LABEL",              "Erfassungseinstellungen" },
    { "TXN_WIZ_DEF_INTERVAL_LABEL",              "Intervall (Minuten)" },
    { "TXN_WIZ_DEF_WARN_THRESH_LABEL",           "Warnschwelle (Sekunden)" },
    { "TXN_WIZ_DEF_CRIT_THRESH_LABEL",           "Kritische Schwelle (Sekunden)" },
    { "TXN_WIZ_AVG_DEF_WARN_THRESH_LABEL",       "Durchschnittliche Seitenbereitstellung - Warnschwelle (Sekunden)" },
    { "TXN_WIZ_AVG_DEF_CRIT_THRESH_LABEL",       "Durchschnittliche Seitenbereitstellung - Kritische Schwelle (Sekunden)" },
    { "TXN_WIZ_MAX_DEF_WARN_THRESH_LABEL",       "Langsamste Seitenbereitstellung - Warnschwelle (Sekunden)" },
    { "TXN_WIZ_MAX_DEF_CRIT_THRESH_LABEL",       "Langsamste Seitenbereitstellung - Kritische Schwelle (Sekunden)" },

    { "TXN_WIZ_FAILURE_STRING_LABEL",            "Fehlerzeichenfolge" },
    { "TXN_WIZ_AVG_THRESH_HEADER",               "Durchschnittliche Seitenbereitstellung" },
    { "TXN_WIZ_MAX_THRESH_HEADER",               "Langsamste Seitenbereitstellung" },
    { "TXN_WIZ_BASIC_AUTH_CREDS_HEADER",         "ID-Daten für Basis-Berechtigungsprüfung" },
    { "TXN_WIZ_BASIC_AUTH_REALM_LABEL",          "Realm" },
    { "TXN_WIZ_BASIC_AUTH_USER_LABEL",           "Benutzername" },
    { "TXN_WIZ_BASIC_AUTH_PASSWD_LABEL",         "Kennwort" },

    { "TXN_SUMMARY_PROPERTY_COL",                "Attribut" },
    { "TXN_SUMMARY_VALUE_COL",                   "Wert" },
    { "YES",                                     "Ja" },
    { "NO",                                      "Nein" },
    { "NAME_COL",                                "Name" },
    { "COLUMN_NAME_COL",                         "Spaltenname" },
    { "WARNING_THRESH_NAME_COL",                 "Warnschwelle (Sekunden)" },
    { "CRITICAL_THRESH_NAME_COL",                "Kritische Schwelle (Sekunden)" },
    { "COLL_INTERVAL_COL",                       "Erfassungsintervall (Minuten)" },
    { "TXN_RECORDER_TITLE",                      "Transaktions-Recorder" },

    { "TXN_VIEW_PAGE_HEADER",                    "Transaktions-Details" },
    
    //Transaction state description
    { "MONITORING_STATE",                        "Überwachung" },
    { "NOT_MONITORING_STATE",                    "Keine Überwachung" },
    { "STOPPING_STATE",                          "Ausstehender Stopp" },
    { "DELETING_STATE",                          "Ausstehendes Löschen" },

    { "MNG_TRANS_NAME",                          "Name" },
    { "MNG_TRANS_DESCRIPTION",                   "Beschreibung" },
    { "MNG_TRANS_MONITORED",                     "Überwacht" },
    { "MNG_TRANS_STATUS",                        "Status" },
    { "TRANSACTION_STATUS",                      "Transaktions-Status" },
    { "MNG_TRANS_REPRESENTATIVE",                "Repräsentativ" },
    { "MNG_TRANS_SYNC_STATE",                    "Übereinstimmend" },
    { "MNG_TRANS_CREATE",                        "Erstellen" },
    { "MNG_TRANS_EDIT",                          "Bearbeiten" },
    { "MNG_TRANS_VIEW",                          "Anzeigen" },
    { "MNG_TRANS_REMOVE",                        "Löschen" },
    { "MNG_TRANS_START_MNTR",                    "Starten" },
    { "MNG_TRANS_STOP_MNTR",                     "Stoppen" },
    { "PLAY_TXT",                                "Wiedergeben" },
    { "PLAY_WITH_TRC_TXT",                       "Wiedergeben mit Trace" },
    { "MANAGE_TXN_TEXT",                         "Transaktionen verwalten" },
    { "MNG_TRANS_SYNC",                          "Übereinstimmend"},
    { "MNG_TRANS_SET_REP",                       "Als Verfügbarkeit festlegen"},

    { "ALL_TXN_PERF_DET_TEXT",                   "Alle Transaktionen" },
    { "REP_TXN_PERF_HEADER",                     "Repräsentative Transaktion" },
    { "RETURN_TO_MANAGE_TXN_TEXT",               "Zurück zur Verwaltung von Transaktionen" },

    { "START_MONITORING_TRANSACTION",            "Überwachung von Transaktion starten" },
    { "STOP_MONITORING_TRANSACTION",             "Überwachung von Transaktion stoppen" },
    { "DELETE_TRANSACTION",                      "Transaktion löschen" },
    { "SYNCHRONIZE_TRANSACTION",                 "Transaktion synchronisieren" },
    { "MNG_TRANS_PERFORMANCE",                   "Performance" },
    { "VIEW_TRANSACTION",                        "Transaktion anzeigen" },
    { "AVG_RESPONSE_TIME",                       "Durchschnittliche Bereitstellung von Seiten (ms)" },
    { "MAX_RESPONSE_TIME",                       "Langsamste Seite (ms)" },
    { "TOTAL_RESPONSE_TIME",                     "Gesamte Transaktions-Antwort (ms)" },
    { "PERFORMANCE_HEADER",                      "Performance" },
    { "BEACONS_HEADER",                          "Beacons" },
    { "LOCAL_HEADER",                            "Lokal" },
    { "END_USER_HEADER",                         "Endbenutzer-Antwortzeit" },
    { "METRICS_HEADER",                          "Aufgliederungen" },

    { "AVAIL_TXN_HEADER",                        "Antwort von Verfügbarkeits-Transaktion:" },
    { "NETWORK_LATENCY",                         "Netzwerk-Latenzzeit (ms)" },
    { "NOT_AVAILABLE",                           "N/A" },
    { "MNG_TRANS_START_STOP",                    "Starten/Stoppen" },
    { "REP_TXN_RESP_CHART_TITLE",                "Antwort von Verfügbarkeits-Transaktion" },
 
    // Messages section
    { "TXN_DATA_EMPTY_OBJECT_MSG",               "Transaktions-Datenobjekt ist leer. Noch einmal neu beginnen." },
    { "TXN_NOT_DEFINED_MSG",                     "Die Aufzeichnung war nicht erfolgreich. Verwenden Sie die Schaltfläche Überprüfen, um zu überprüfen, ob die Aufzeichnung erfolgreich verarbeitet wurde, bevor Sie zur nächsten Seite gehen. Klicken Sie auf die Schaltfläche Start, um den Versuch zu wiederholen." },
    { "TXN_EMPTY_COLLECTION_PARAMS_MSG",         "Die Standard-Erfassungsparameter müssen definiert werden." },
    { "WARN_THRESHOLD_EMPTY",                    "Warnschwelle darf nicht leer sein." },
    { "CRIT_THRESHOLD_EMPTY",                    "Kritische Schwelle darf nicht leer sein." },
    { "INVALID_WARN_THRESHOLD_VALUE_MSG",        "Ungültiger Wert für Warnschwelle." },
	{ "INVALID_CRIT_THRESHOLD_VALUE_MSG",        "Ungültiger Wert für Kritische Schwelle." },
    { "THRESHOLD_GREATER_THAN_ZERO_MSG",         "Schwellenwerte müssen größer sein als Null." },
    { "WARN_LESS_THAN_CRIT_MSG",                 "Werte für Warnschwelle müssen niedriger sein als Werte für Kritische Schwelle." },
    { "POSITIVE_THRESHOLD_VALUES",               "Schwellenwerte dürfen nicht kleiner sein als Null." },
    { "INVALID_THRESHOLD_VALUES",                "Ungültige Schwellenwerte." },
    { "COLL_INTERVAL_VALUE_EMPTY",               "Erfassungsintervall darf nicht leer sein." },
    { "INVALID_COLL_INTERVAL_VALUE_MSG",         "Ungültiger Wert für Erfassungsintervall." },
    { "TXN_NAME_EMPTY_MSG",                      "Transaktionsname ist leer." },
    { "TXN_WIZ_INIT_ERROR_MSG",                  "Initialisierungsfehler bei Transaktions-Assistent. Starten Sie den Erstellen/Bearbeiten-Assistenten erneut." },
	{ "TXN_WIZ_GEN_PROPS_TIP",                   "Wählen Sie Repräsentativ, um diese Transaktion als repräsentative Transaktion zu wählen." },

    { "TXN_REC_INVALID_NUM_STEPS",               "Ungültiges Argument: Anzahl von Schritten" },
    { "TXN_REC_INVALID_SESSION_ID",              "Ungültige Session: sessionID" },
    { "TXN_REC_INVALID_SESS_OBJ",                "Ungültiges Transaktionsobjekt in der Session." },
    { "TXN_REC_STEP_INVALID_URL",                "URL-Argument ist leer. Schritt:" },
    { "TXN_REC_STEP_INVALID_REQMODE",            "Argument für Anforderungsmodus ist leer. Schritt:" },
    { "INVALID_THRESHOLD_COMBINATIONS",          "Ungültige Schwellenwert-Kombination(en): Für eine bestimmte Metrik können entweder beide oder keine Schwellenwerte angegeben werden." },
    { "TXN_WIZ_FAILURE_STR_TIP",                 "Validierungszeichenfolge wird benutzt, um jede Anforderung der Transaktion zu validieren. Wenn diese Zeichenfolge in der generierten HTML-Seite vorhanden ist, wird die Anforderung als Fehler betrachtet." },

    { "TXN_INSUFFICIENT_DATA_MSG",               "Nicht ausreichende Daten: Zielname, Typ oder ID nicht angegeben." },
    { "INVALID_DB_CONNECTION_MSG",               "Datenbankanmeldung ist nicht gültig." },
    { "ORACLE_ERROR_MSG",                        "Oracle-Fehler:" },
    { "INVALID_PARAMS_MSG",                      "Ungültige Parameter:" },
    { "DUPLICATE_TXN_MSG",                       "Transaktionsname ist schon vorhanden. Wählen Sie einen anderen Namen." },
    { "TARGET_NOT_FOUND_MSG",                    "Ungültige Ziel-ID." },
    { "TXN_NOT_FOUND_MSG",                       "Transaktion ist nicht vorhanden." },
    { "INVALID_URL_RECORDER_MSG",                "Ungültiger URL für TxnRecorderData" },
    { "INVALID_TXN_ID_MSG",                      "Ungültige Transaktions-ID." },
    { "TXN_RETRIEVE_MSG",                        "Transaktions-Details können nicht abgerufen werden." },
    { "TXN_NOT_SELECTED_MSG",                    "Wählen Sie eine Transaktion, um eine beliebige Aktion mit der Transaktion auszuführen." },
    { "TARGET_IN_USE_MSG",                       "Vorgang kann nicht ausgeführt werden. Dieses Ziel wird gerade benutzt." },

    { "INVALID_BEACON_DATA_MSG",                 "Ungültige Beacon-Daten. Collection konnte nicht zu Beacon angestoßen werden." },
    { "INVALID_TXN_DATA_MSG",                    "Ungültige Transaktionsdaten. Collection konnte nicht zu Beacon angestoßen werden." },
    { "INVALID_COLL_ITEM_MSG",                   "Ungültiges Collection-Element. Collection konnte nicht zu Beacon angestoßen werden." },
    { "INVALID_TARGET_MSG",                      "Ungültiges Ziel. Collection konnte nicht zu Beacon angestoßen werden." },
    { "UNKNOWN_ERROR_MSG",                       "Unbekannter Fehler. Collection konnte nicht zu Beacon angestoßen werden." },
    { "BCN_NOT_FOUND_MSG",                       "Beacon nicht gefunden." },
    { "REP_TXN_ERR_MSG",                         "Diese Aktion kann mit einer repräsentativen Transaktion nicht ausgeführt werden." },
    { "TXN_MONITORING_MSG",                      "Ausgewählte Transaktion befindet sich schon im Überwachungsstatus." },
    { "TXN_NOT_MONITORING_MSG",                  "Ausgewählte Transaktion befindet sich nicht im Überwachungsstatus." },
    { "TXN_DELETING_MSG",                        "Ausgewählte Transaktion wird gerade gelöscht." },
    { "INVALID_METRIC_MSG",                      "Schwellenwerte sind für ungültige Metrik festgelegt." },
    { "TXN_OUTOF_SYNC_MSG",                      "Ausgewählte Transaktion ist nicht übereinstimmend." },
    { "INVALID_TARGET_TYPE_MSG",                 "Ungültiger Zieltyp." },
    { "PUSH_RES_ALT_TEXT_MSG",                   "Transaktion ist nicht zu einem der Beacons angestoßen." },
    { "ALL_TXN_AVAIL_TIP",                       "Transaktion in Fettschrift ist die Verfügbarkeits-Transaktion." },
    { "TXN_WIZ_REC_TXN_URL_TEXT",                "Aufzeichnung starten" },

    //Define availability wizard text entries
    { "DEFINE_AVAILABILITY",                     "Verfügbarkeit definieren" },
    { "DEFINE_AVAILABILITY_INFORMATIVE_TEXT",    "Wählen Sie die Beacons, mit denen die Verfügbarkeit dieser Web-Anwendung definiert wird." },
    { "DEFINE_TXN_AVAIL_INFORMATIVE_TEXT",       "Wählen Sie die Transaktion, mit der die Verfügbarkeit dieser Web-Anwendung definiert wird." },
    { "DEFINE_AVAILABILITY_SUCCESSFULL",         "Verfügbarkeitsdefinition erfolgreich" },
    { "DEFINE_AVAILABILITY_RESULTS",             "Ergebnisse von Verfügbarkeitsdefinition" },

    { "SELECT_ONE_BEACON",                       "Wählen Sie mindestens ein Beacon." },
    { "SELECT",                                  "Auswählen" },
    { "TARGET",                                  "Ziel" },
    { "STATE",                                   "Status" },
    { "SYNC",                                    "Übereinstimmend" },

    //Manage transaction settings wizard text entries
    { "MANAGE_TRANSACTION_SETTINGS",             "Transaktionseinstellungen verwalten" },
    { "MANAGE_SETTINGS",                         "Erfassungseinstellungen" },
    { "TRANSACTION_SETTINGS_INFORMATIVE_TEXT",   "Von dieser Stelle aus können Sie die Einstellungen für Schwellenwert und Erfassungsintervall der ausgewählten Transaktion für jedes Beacon ändern, das mit dieser Web-Anwendung verknüpft ist." },
    { "OPERATION_FAILED",                        "Vorgang nicht erfolgreich" },

    //Analyze end user application response time page
    { "TXN_DATA",                                "Transaktionsdaten:" },
    { "AVAIL_BEACONS",                           "Verfügbarkeits-Beacons" },
    { "ALL_BEACONS",                             "Alle Beacons" },
    { "ALL_TXNS",                                "Alle Transaktionen" },
    { "ALL_METRICS",                             "Alle Metriken" },
    { "TIME_METRICS",                            "Zeit-Metriken" },
    { "P1_HOUR",                                 "1 Stunde" },
    { "P24_HOURS",                               "24 Stunden" },
    { "P7_DAYS",                                 "7 Tage" },
    { "P31_DAYS",                                "31 Tage" },
    { "DATA",                                    "Daten" },
    { "BCN_DATA",                                "Beacon-Daten: " },
    { "GO",                                      " Weiter" },
    { "APPLY",                                   " Anwenden" },
    { "CURRENT_VAL",                             "Aktuelle Werte" },
    { "AVERAGE_VAL",                             "Durchschnittliche Werte" },
    { "BEACON_NM",                               "Beacon-Name" },
    { "TRANSACTION_NM",                          "Transaktionsname" },
    { "METRIC",                                  "Metrik" },
    { "PERIOD",                                  "Zeitraum" },
    { "MAX_VAL_FILTER",                          "Bis" },
    { "MIN_VAL_FILTER",                          "Von" },
    { "MAX_DATE_FILTER",                         "Max. Datum" },
    { "MIN_DATE_FILTER",                         "Min. Datum" },
    { "LOCAL_INST",                              "Lokal" },
    { "ZOOM_HEADER",                             "Daten-Zoom" },
    { "DATE_FORMAT_TIP",                         "(mm/dd/yyyy hh:mm:ss)" },

    //text for drop-down selection box
    { "USER_ACTION",                             "Benutzeraktion" },
    { "HTTP_302_REDIRECT",                       "Umleiten" },
    { "HTTP_META_EQUIV_REDIRECT",                "Umleitung mit Meta Equiv-Tag" },
    { "SCRIPT_REDIRECT",                         "Skript-Umleitung" },
    { "ONLOAD_SUBMIT",                           "Onload-Weiterleitung" },
    { "DEPENDENT_FRAME",                         "Frame" },
    { "UNKNOWN_MODE",                            "Unbekannt" },
    { "REQUEST_MODE",                            "Anforderungsmodus" },
    { "ALL",                                     "Alle" },
    { "NAME",                                    "Name" },
    { "TXN_PB_RES_HEADER",                       "Ergebnisse von Transaktionswiedergabe" },
    { "TXN_PB_RES_TXN_HEADER",                   "Transaktion: " },
    { "TXN_PB_RES_CHART_TITLE",                  "Antwortzeit nach URL" },

		// Transaction playback page.
    { "INVALID_TXN_DATA_PB_MSG",                 "Ungültige Transaktionsdaten." },
    { "INVALID_PB_PARAMS_MSG",                   "Ungültige Anforderungsparameter." },
    { "PB_RESP_TIME_NOT_AVAIL_MSG",              "Ungültiger Anforderungsparameter: Antwortzeit für eine der Anforderungs-IDs fehlt." },
		{ "AVG",                                     "Durchschnitt" },

    // Analyze end user application response time error messages
    { "ALL_BCN_BY_ALL",                          "Ungültige Auswahl. Die Auswahl von [Alle Beacons x Alle Metriken] ist nicht zulässig." },
    { "ALL_TXN_BY_ALL",                          "Ungültige Auswahl. Die Auswahl von [Alle x Alle Metriken] ist nicht zulässig." },
    { "ALL_BCN_BY_TIME",                         "Ungültige Auswahl. Die Auswahl von [Alle Beacons x Zeit-Metriken] ist nicht zulässig." },
    { "ALL_TXN_BY_TIME",                         "Ungültige Auswahl. Die Auswahl von [Alle x Zeit-Metriken] ist nicht zulässig." },
    { "AVAIL_BY_ALL",                            "Ungültige Auswahl. Die Auswahl von [Verfügbarkeits-Beacons x Alle Metriken] ist nicht zulässig." },
    { "AVAIL_BY_TIME",                           "Ungültige Auswahl. Die Auswahl von [Verfügbarkeits-Beacons x Zeit-Metriken] ist nicht zulässig." },

    { "SLOWEST_URLS",                            "Top 5 langsamste URLs" },
    { "EDIT_WATCHLIST",                          "Überwachungsliste bearbeiten" },
    { "AVAIL_BCNS",                              "Verfügbarkeits-Beacons" },
    { "AVAIL_TXN",                               "Verfügbarkeits-Transaktion" },
    { "SHOW_DETAILS_BY",                         "Details anzeigen nach" },

    //Target unlock objects
    { "TARGET_UNLOCK_HEADER",                    "Sperre von Ziel aufheben" },
    { "TARGET_UNLOCK_CONF_MSG_HEAD",             "Aufheben von Sperre bestätigen" },
    { "TARGET_UNLOCK_CONF_MSG",                  "Mit erzwungener Freigabe dieses Ziels fortfahren?" },
    { "TARGET_UNLOCK_DISCLAIMER",                "WARNUNG: Das zwangsweise Aufheben der Sperre eines Ziels kann zu unerwünschten Ergebnissen führen. Verwenden Sie diese Ressource nur, wenn Sie sicher sind, dass der Prozess, der für die Sperre des Ziels verantwortlich ist, nicht mehr ausgeführt wird. " },
    { "TARGET_UNLOCK_SUCCESS",                   "Sperre von Ziel aufgehoben." },

    //Webapp Priviledges specific errors
    { "USE_BCN_PRIV_REQ_MSG",                    "Nicht ausreichende Berechtigungen: Systemberechtigung Use Any Beacon ist zur Ausführung dieses Vorgangs erforderlich." },
    { "CRT_TGT_FULL_MEM_TGT_PRIV_MSG",           "Die Berechtigungen Create Target und Full Target sind für Member-Ziele erforderlich, um das Ziel für die Web-Anwendung zu erstellen" },
    { "OPERATOR_PRIV_REQ_MSG",                   "Nicht ausreichende Berechtigungen: Berechtigung Operator für Ziel erforderlich, um diesen Vorgang auszuführen." },
    { "VIEW_PRIV_REQ_MSG",                       "Nicht ausreichende Berechtigungen: Berechtigung View für Ziel zur Ausführung dieses Vorgangs erforderlich." },
    { "FULL_TGT_PRIV_REQ_MSG",                   "Nicht ausreichende Berechtigungen: Vollständige Berechtigung für Ziel erforderlich, um diesen Vorgang auszuführen." },

    { "UNKNOWN_FUNCTION_MSG",                    "Diese Funktionalität muss Benutzermodell implementieren." },
    //Oracle Beacon error States:
    { "BCN_IN_AVAIL_MSG",                        "Beacon(s) gehören zur Verfügbarkeit dieser Web-Anwendung. Zuerst aus Verfügbarkeit entfernen." },
    { "BCN_DELETING_MSG",                        "Dieses Beacon befindet sich im Löschen-Status." },
    { "BCN_OUT_OF_SYNC_MSG",                     "Beacon nicht übereinstimmend." },
    { "INVALID_REPOS_MSG",                       "Ungültiger Repository-Status." },
    { "INVALID_TXN_MSG",                         "Ungültige Transaktion" },
    { "INVALID_PING_OP_MSG",                     "Ungültiger Ping-Vorgang." },
    { "INVALID_BCN_OP_MSG",                      "Ungültiger Beacon-Vorgang." },
    { "INTERNAL_ERR",                            "Interner Fehler." },

    //Recording match status messages:
    { "RECORDING_MATCH_NAME",                    "Wiedergabe-Status." },
    { "MATCH_FOUND_MSG",                         "OK" },
    { "NEW_ENTRY_FOUND_MSG",                     "Dieser URL ist in der Original-Aufzeichnung nicht vorhanden." },
    { "MISSING_ENTRY_FOUND_MSG",                 "Dieser URL wird während der Wiedergabe nicht wiedergegeben." },
    { "UNKNOWN_MATCH_CODE",                      "" },

    { "TXN_BROWSER_TIP",                         "Verwenden Sie Version IE 5.0 oder höher, um eine Transaktion aufzuzeichnen. " },

    { "PB_INTERNAL_ERR_MSG",                     "Interner Fehler: Transaktion kann nicht wiedergegeben werden. Fehlercode:" },
    { "PB_ALREADY_RECORDING_MSG",                "Transaktion kann nicht wiedergegeben werden. Eine andere Transaktion wird aktuell aufgezeichnet." },
    { "PB_ALREADY_PLAYINGBACK_MSG",              "Wiedergabe der Transaktion nicht möglich. Eine andere Transaktion wird gerade wiedergegeben." },
    { "PB_UNABLE_TO_PB_COMPLETE_TXN",            "Vollständige Transaktion kann nicht wiedergegeben werden. Nachfolgend sehen Sie die Ergebnisse der teilweisen Transaktionswiedergabe." },
    { "PB_COLOR_TIP_TEXT",                       "Rote Zeilen geben URLs in der Transaktion an, die nicht wiedergegeben wurden. Blaue Zeilen geben URLs an, die wiedergegeben, in der Transaktion jedoch nicht gefunden wurden." },
    { "PB_CHART_TITLE",                          "Diagramm Antwort nach URL" },

    { "HOMEPAGE_PROP_NOT_FOUND_MSG",             "Ziel-Attribut Homepage-URL der Web-Anwendung nicht gefunden." },
    
    { "TXN_ERR_TITLE",                           "Transaktion" },
    { "PRIV_ERR_TITLE",                          "Nicht ausreichende Berechtigungen" },
    { "AVAIL_TXN_NOT_FOUND_MSG",                 "Verfügbarkeits-Transaktion nicht definiert." },
    { "VIEW_PRIV_REQ_MSG_2",                     "Berechtigung View für Ziel zur Ausführung dieses Vorgangs erforderlich" },
    { "TARGET_NAME_TYPE_FOUND_MSG",              "Zielname/Typ nicht gefunden. Ungültiges Ziel." },
    { "TARGET_NAME_LENGTH_LIMIT_EXCEED_MSG",     "Zielname ist länger als {0} Zeichen. " },
    { "INVALID_TARGET_NAME_MSG",                 "Zielname ist ungültig. Der Zielname muss mit einem Buchstaben beginnen und kann nur alphanumerische Zeichen, ein Leerzeichen, \"-\", \"_\", \".\" oder \":\" enthalten." },
    { "WARNING",                                 "Warnung" },
    
    { "TARGET_DELETE_ERROR_MSG",                 "Das Ziel kann nicht aus Repository und Agent gelöscht werden." },
    { "WEBAPP_DELETE_BCN_CLEANUP_ERR_MSG",       "Beacons, die mit dem Ziel verknüpft sind, können nicht gelöscht werden" },
    { "WEBAPP_DELETE_EMDREP_CLEANUP_ERR_MSG",    "Das Ziel kann nicht aus Repository und/oder EMD gelöscht werden." },
    { "WEBAPP_DELETE_SUC_MSG",                   "Löschen von Web-Anwendung erfolgreich." },
    { "TGT_DELETE_CONF_HEADER",                         "Entfernen von Web-Anwendung" },
    { "TGT_DELETE_RESULTS_CONF_HEADER",                 "Ergebnisse von Entfernen von Web-Anwendung" },
    { "WEBSITE_DEL_FAILURE_PROMPT1",             "Ziel von Web-Anwendung" },
    { "WEBSITE_DEL_FAILURE_PROMPT2",             " konnte nicht gelöscht werden." },
    { "WEBSITE_DEL_CONFIRM_PROMPT1",             "Sie haben beschlossen, das Ziel der Web-Anwendung zu entfernen." },
    { "WEBSITE_DEL_CONFIRM_PROMPT2",             "Möchten Sie fortfahren?" },

    { "WEBSITE_DEL_SUCCESS_TITLE",               "Erfolgreich" },
    
    { "AVIAL_DEF_CHANGED",                       "Verfügbarkeitsdefinition wurde geändert." },
    { "AVIAL_DEF_CHANGED_TITLE",                 "Verfügbarkeit" },
    
    //Titles for screen
    { "END_USER_APP_RESPONSE_TIME",                   "Antwortzeit von Endbenutzer-Anwendung" },
    { "END_USER_APP_RESPONSE_TIME_DETAILS",           "Details zu Antwortzeit von Endbenutzer-Anwendung" },

    { "MANAGE_WATCHLIST",                             "Überwachungsliste verwalten" },
    { "WATCHLIST_DETAIL",                             "Überwachungslisten-Detail" },
    { "MANAGE_REGIONS",                               "Regionen verwalten" },
    { "REGION_DETAIL",                                "Details zu Region" },
    //Microsoft Internet Explorer Requirement Info
    { "IE_REQ_INFO_TITLE_TEXT",                         "Microsoft Internet Explorer ist für einige Vorgänge erforderlich" },
    { "IE_REQ_INFO_MAIN_TEXT",                          "Microsoft Internet Explorer 5.0 oder höher ist zur Ausführung der folgenden Vorgänge erforderlich: (1) Erstellen einer neuen Transaktion, (2) Wiedergabe einer Transaktion und (3) Wiedergabe einer Transaktion mit Trace. Die entsprechenden Schaltflächen sind in diesem Browser deaktiviert." },    
    
    { "SUCCESSFUL",                                     "Erfolgreich" },
    { "FAILED",                                         "Nicht erfolgreich" },

    { "TXN_BASIC_AUTH_INFO",                            "Geben Sie die ID-Daten an, wenn die Transaktion die Basis-Berechtigungsprüfung verwendet." },
    { "TXN_BASIC_AUTH_TIP",                             "Die ID-Daten werden bei der Wiedergabe der Transaktion aus einem Beacon verwendet. Wenn die Transaktion manuell aus dem Browser wiedergegeben wird, wird der Benutzer aufgefordert, sie erneut einzugeben." },
    
    { "TXN_REC_STEP_1_LABEL",                           "Schritt 1." },
    { "TXN_REC_STEP_2_LABEL",                           "Schritt 2." },
    { "TXN_REC_STEP_3_LABEL",                           "Schritt 3." },
    { "TXN_REC_START_REC_LABEL",                        "Aufzeichnung starten" },
    { "TXN_REC_STOP_REC_LABEL",                         "Aufzeichnung stoppen" },
    { "TXN_REC_VERIFY_REC_LABEL",                       "Aufzeichnung überprüfen" },
    { "TXN_REC_START_REC_BUTTON",                       "Starten" },
    { "TXN_REC_STOP_REC_BUTTON",                        "Stoppen" },
    { "TXN_REC_VERIFY_REC_BUTTON",                      "Überprüfen" },

    { "TXN_REC_INST_TITLE",                             "Transaktion aufzeichnen" },
    { "TXN_REC_INST_INTRO",                             "Schritte zur Aufzeichnung einer Transaktion:" },
    { "TXN_REC_INST_STEP_1",                            "Schritt 1. Klicken Sie auf die Schaltfläche Starten, um die Aufzeichnung zu starten. Dadurch wird das Browser-Fenster für die Aufzeichnung geöffnet, in dem die Transaktion aufgezeichnet wird. Alle URLs, die mit diesem Browser-Fenster besucht werden, werden erfasst und zu der Transaktion hinzugefügt." },
    { "TXN_REC_INST_STEP_2",                            "Schritt 2. Klicken Sie auf die Schaltfläche Stoppen, um die Aufzeichnung zu stoppen. Dadurch wird das Browser-Fenster zur Aufzeichnung geschlossen und die Aufzeichnung beendet." },
    { "TXN_REC_INST_STEP_3",                            "Schritt 3. Klicken Sie auf die Schaltfläche Überprüfen, um zu prüfen, ob die Transaktion richtig aufgezeichnet wurde. Die Transaktion wird in einem Browser-Fenster wiedergegeben. Wenn die Transaktion falsch aufgezeichnet wurde, klicken Sie auf die Schaltfläche Starten, um den Vorgang zu wiederholen." },

    { "TXN_REC_ALERT_0",                                "Unerwarteter Fehler aufgetreten. Klicken Sie auf die Schaltfläche Starten, um den Vorgang zu wiederholen." },
    { "TXN_REC_ALERT_1",                                "Eine Aufzeichnung wurde schon gestartet. Klicken Sie auf die Schaltfläche Stoppen, um diese zuerst zu beenden." },
    { "TXN_REC_ALERT_2",                                "Eine Aufzeichnung wird verarbeitet." },
    { "TXN_REC_ALERT_3",                                "Klicken Sie auf die Schaltfläche Starten, um die Aufzeichnung zu starten." },
    { "TXN_REC_ALERT_4",                                "Klicken Sie auf die Schaltfläche Stoppen, um die Aufzeichnung zu beenden." },
    { "TXN_REC_ALERT_5",                                "Die Aufzeichnung wird verarbeitet." },
    { "TXN_REC_ALERT_6",                                "Die Aufzeichnung war nicht erfolgreich. Folgender Fehler wurde ausgegeben:" },
    { "TXN_REC_ALERT_7",                                ".  Eine neue Aufzeichnung wird gestartet." },
    { "TXN_REC_CONFIRM",                                "Bestehende Aufzeichnung löschen und neue Aufzeichnung starten?" },

    { "TXN_REC_INVALID_REC",                            "Ungültige Aufzeichnung" },
    { "TXN_REC_ERR_1",                                  "Eine ungültige Version des Recorders wird benutzt" },
    { "TXN_REC_ERR_2",                                  "Recorder ist belegt, Anforderung kann nicht verarbeitet werden" },
    { "TXN_REC_ERR_3",                                  "Aufzeichnung wird nicht ausgeführt" },
    { "TXN_REC_ERR_4",                                  "Aufzeichnung ist nicht verfügbar" },
    { "TXN_REC_ERR_5",                                  "Die Aufzeichnung war nicht erfolgreich. Folgender Fehler wurde ausgegeben: Keine URLs wurden erfasst" },
    { "TXN_REC_ERR_6",                                  "Die Aufzeichnung war nicht erfolgreich. Folgender Fehler wurde ausgegeben: Nicht erfolgreich während Verarbeitung des folgenden URLs:" },
    { "TXN_REC_ERR_7",                                  "Die Aufzeichnung war nicht erfolgreich. Folgender Fehler wurde ausgegeben: Popup-Fenster können nicht aufgezeichnet werden" },
    { "TXN_REC_ERR_UNK_STEP",                           "<URL kann nicht bestimmt werden>" },
    { "TXN_REC_ERR_INTERRUPTED",                        "Die Aufzeichnung war nicht erfolgreich. Folgender Fehler wurde ausgegeben: Die Aufzeichnung wurde unterbrochen, während sie vorgenommen wurde. Verwenden Sie die Schaltfläche Überprüfen, um zu prüfen, ob die Aufzeichnung erfolgreich war, bevor Sie zur nächsten Seite gehen." },
    { "TXN_REC_ERR_UNK_ERR",                            "Die Aufzeichnung war nicht erfolgreich. Folgender Fehler wurde ausgegeben: Interner Recorder-Fehler" },
    
    { "NOT_MODIFIED",                                   "Nicht geändert" },
    { "NO_BCNS_MODIFIED_TEXT",                          "Keine Beacons geändert." },
    { "NO_TRANSACTIONS_TEXT",                           "Keine Transaktionen" },
    { "NO_DATA_TEXT",                                   "Keine Daten" },
    { "NO_COLL_PUSHED",                                 "Erfassung wird nicht in eines der Beacons angestoßen." },
    { "NO_PROPS_TEXT",                                  "Keine Attribute" },
    { "NO_REG_TARGETS_TEXT",                            "Keine registrierten Ziele" },
    { "WEBAPP_TGT_HEADER",                              "Web-Anwendung:  {0}" },
    { "REMOVE_TXN_WARN_MSG",                            "Sie haben beschlossen, {0} Transaktion zu entfernen. Möchten Sie fortfahren?" },
    { "CHANGE_AVAIL_TXN_MSG",                           "Verfügbarkeits-Transaktion ändern" },
    { "BASIC_AUTH_VALID_ERR",                           "Basis-Berechtigungsprüfungs-ID-Daten - Benutzername und Realm sind obligatorisch." },
  };
}
