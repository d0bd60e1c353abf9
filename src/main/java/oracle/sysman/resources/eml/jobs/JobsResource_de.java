/*
 * Supplies the German texts for the job pages as a java.util.ListResourceBundle keyed by string.
 * The key names are the same as the ones the page code looks up. The values cover several areas:
 * table and search labels, status groupings, confirmation dialogs, schedule fields, credential
 * prompts, target-attribute descriptions, and messages shown for database error codes.
 * ResourceBundle.getBundle picks this class for a German locale because of the _de suffix on the
 * base name. It then reads every pair through getContents once, when the first key is looked up,
 * and answers later lookups from the map it built.
 */
package oracle.sysman.resources.eml.jobs;

import java.util.ListResourceBundle;

/**
 * Keys missing from this bundle are looked up in the parent bundle, if the loader set one. If no
 * bundle in the chain has the key, getObject throws MissingResourceException. Adding a key here
 * therefore only changes German output; other locales need their own entry.
 */
public class JobsResource_de extends ListResourceBundle {

/**
 * ListResourceBundle calls this method when it builds its lookup map. Each inner array must hold
 * exactly two elements: a String key first, then its value. A null key or null value makes that
 * build fail with NullPointerException.
 */
public Object[][] getContents() {
  // The method hands back the shared static table, so every lookup in this bundle reads the same
  // pairs.
  return contents;
}

static final Object[][] contents =
{
  {  "JOBS_ADMINISTRATORS_AND_ROLES",           "Administratoren oder Rollen"  },

  // table labels
  {  "JOBS_TABLE_HEADER",                       "Jobs"                      },

  {  "JOBS_TABLE_HEADER_ALL",                   "Job-Aktivit\u00e4t"     },
  {  "JOBS_TABLE_HEADER_ACTIVE",                "Aktive Jobs"               },
  {  "JOBS_TABLE_HEADER_HISTORY",               "Job-Historie"             },
  {  "JOBS_TABLE_HEADER_LIBRARY",               "Job-Library"               },
  {  "JOBS_ADV_SEARCH_HEADER",                  "Suchen"                   },
  {  "JOBS_ADV_RESULTS_HEADER",                 "Ergebnisse"               },

  {  "JOBS_SUBTAB_ALL",                         "Aktivit\u00e4t"             },
  {  "JOBS_SUBTAB_ACTIVE",                      "Aktiv"                     },
  {  "JOBS_SUBTAB_HISTORY",                     "Historie"                  },
  {  "JOBS_SUBTAB_LIBRARY",                     "Library"                   },

  {  "JOBS_TABLE_HEADER_TYPE_FMT",              "{0} Jobs"                  },
  {  "JOBS_TABLE_ALL_TYPE",                     "Alle"                     },

  {  "JOBS_TABLE_NO_JOBS",                      "Keine Jobs"                },
  {  "JOBS_TABLE_NO_TYPE_JOBS_FMT",             "Keine {0} Jobs"               },
  {  "JOBS_TABLE_FILTER",                       "Suchen"                   },
  {  "JOBS_TABLE_CREATE",                       "Job erstellen"            },
  {  "JOBS_TABLE_GO_BUTTON",                    "Weiter"                  },
  {  "JOBS_TABLE_ADV_SEARCH_BUTTON",            "Erweiterte Suche"         },
  {  "JOBS_TABLE_SEARCH_BUTTON",                "Suchen"                   },
  {  "JOBS_TABLE_SIMPLE_SEARCH_BUTTON",         "Einfache Suche"           },
  {  "JOBS_TABLE_DELETE_BUTTON",                "L\u00f6schen"                 },
  {  "JOBS_TABLE_DELETE_ALL_BUTTON",            "Alle Vorkommen l\u00f6schen"},
  {  "JOBS_TABLE_STOP_BUTTON",                  "Stoppen"                   },
  {  "JOBS_TABLE_SUSPEND_BUTTON",               "Unterbrechen"              },
  {  "JOBS_TABLE_RESUME_BUTTON",                "Wiederaufnehmen"           },
  {  "JOBS_TABLE_RETRY_BUTTON",                 "Wiederholen"               },
  {  "JOBS_TABLE_CREATE_LIKE_BUTTON",           "\u00c4hnliche erstellen"      },
  {  "JOBS_TABLE_VIEW_BUTTON",                  "Definition anzeigen"       },
  {  "JOBS_TABLE_EDIT_BUTTON",                  "Bearbeiten"                },
  {  "JOBS_TABLE_DETALS_BUTTON",                "Anzeigen"                   },
  {  "JOBS_TABLE_DELETE_RUN_BUTTON",            "Run l\u00f6schen"               },
  {  "JOBS_TABLE_SUSPEND_All_BUTTON",           "Job unterbrechen"        },
  {  "JOBS_TABLE_STOP_ALL_BUTTON",              "Alle Ausf\u00fchrungen stoppen"},
  {  "JOBS_TABLE_FILTER_TYPE",                  "Typ"                      },
  {  "JOBS_TABLE_FILTER_NAME",                  "Name"                     },
  {  "JOBS_TABLE_FILTER_OWNER",                 "Eigent\u00fcmer"                },
  {  "JOBS_TABLE_FILTER_STATUS",                "Status"                    },
  {  "JOBS_TABLE_FILTER_TIMEFRAME",             "Geplanter Start"             },
  {  "JOBS_TABLE_FILTER_TARGET_TYPE",           "Zieltyp"               },
  {  "JOBS_TABLE_FILTER_TARGET_NAME",           "Zielname"              },
  {  "DATAPUMP_JOB_STATUS_TIP",                 "Wenn ein Import- oder Export-Job f\u00fcr eine 10g Datenbank unterbrochen wird, wird der Status in diesem Register als \"Nicht erfolgreich\" dargestellt. Weitere Informationen finden Sie in der Hilfe."},
  {  "JOBS_TABLE_RUNS_OR_EXEC",                 "Anzeigen"                 },
  {  "JOBS_TABLE_RUNS",                         "Runs"                   },
  {  "JOBS_TABLE_EXECUTIONS",                   "Ausf\u00fchrungen"       },

  {  "JOBS_STATUS_BUCKET_PROBLEM",              "Problem"                   },
  {  "JOBS_STATUS_BUCKET_SUSPENDED",            "Unterbrochen"               },
  {  "JOBS_STATUS_BUCKET_RUNNING",              "Wird ausgef\u00fchrt"          },
  {  "JOBS_STATUS_BUCKET_SUCCEEDED",            "Erfolgreich"             },
  {  "JOBS_STATUS_BUCKET_SCHEDULED",            "Geplant"               },

  {  "FAILED_RETRY_TIP",                        "Der Wiederholen-Vorgang wird sofort ausgef\u00fchrt. Dabei k\u00f6nnen Schritte \u00fcbersprungen werden, die schon erfolgreich ausgef\u00fchrt wurden."},
  {  "EXECUTING_STOP_AND_SUSPEND_TIP",          "Die Vorg\u00e4nge Stoppen und Unterbrechen warten auf Abschluss des aktuellen Schritts. Ein unterbrochener Job kann sp\u00e4ter bei dem n\u00e4chsten Schritt wiederaufgenommen werden. "},
  {  "SCHEDULED_SUSPEND_TIP",                   "Der Unterbrechen-Vorgang verhindert, dass der Job zu der geplanten Zeit ausgef\u00fchrt wird. Ein unterbrochener Job kann sp\u00e4ter wiederaufgenommen werden."},
  {  "RUN_DETAILS_OPERATION_TIP",               "Ein Job-Run besteht aus einer oder mehreren Ausf\u00fchrungen. Eine Ausf\u00fchrung hat null oder mehr Ziele. Der Wiederholen-Vorgang wird sofort ausgef\u00fchrt. Dabei k\u00f6nnen Schritte \u00fcbersprungen werden, die schon erfolgreich ausgef\u00fchrt wurden. Die Vorg\u00e4nge Stoppen und Unterbrechen warten auf Abschluss der aktuellen Ausf\u00fchrung. Der Unterbrechen-Vorgang verhindert, dass eine geplante Ausf\u00fchrung zu der geplanten Zeit ausgef\u00fchrt wird. Ein unterbrochener Job kann sp\u00e4ter wiederaufgenommen werden."                                      },

  {  "JOBS_TABLE_TIMEFRAME_DAY",                "Letzte 24 Stunden"       },
  {  "JOBS_TABLE_TIMEFRAME_WEEK",               "Letzte 7 Tage"           },
  {  "JOBS_TABLE_TIMEFRAME_MONTH",              "Letzte 31 Tage"          },
  {  "JOBS_TABLE_JOB_CREATED",                  "Der Job wurde erfolgreich erstellt"},
  {  "JOBS_TABLE_JOB_MODIFIED",                 "Der Job wurde erfolgreich ge\u00e4ndert"},
  {  "JOBS_TABLE_JOB_RETRIED",                  "Der Job wurde erfolgreich wiederholt."},
  {  "JOBS_TABLE_JOB_RETRIED_SUM",              "Der Job wurde erfolgreich wiederholt. " +
                                                "Klicken Sie auf den Link \"N\u00e4chster Versuch\" unten, um die Zusammenfassung " +
                                                "f\u00fcr die wiederholte Instance dieses Jobs anzuzeigen. Auf dieser Seite klicken " +
                                                "Sie auf \"Vorheriger Versuch\", um zu dieser Zusammenfassung zur\u00fcckzukehren."},
  {  "JOBS_TABLE_JOB_SUSPENDED",                "Der Job wurde erfolgreich unterbrochen."},
  {  "JOBS_TABLE_JOB_RESUMED",                  "Der Job wurde erfolgreich wiederaufgenommen"},
  {  "JOBS_TABLE_JOB_STOPPED",                  "Der Job wurde erfolgreich gestoppt"},

  {  "JOBS_TABLE_JOB_DELETED",                  "Der Job wurde erfolgreich gel\u00f6scht"},
  {  "JOBS_TABLE_JOB_ALL_DELETED",              "Alle Vorkommen des Jobs wurden erfolgreich gel\u00f6scht"},

  {  "JOBS_TABLE_NO_JOBS_ERROR",                "Job-Liste konnte nicht abgerufen werden. Pr\u00fcfen Sie die Log-Datei auf Fehler-Details."},

  {  "JOBS_TABLE_HEADER_NAME",                  "Name"                      },
  {  "JOBS_TABLE_HEADER_JOB_TYPE",              "Job-Typ"                   },
  {  "JOBS_TABLE_HEADER_STATUS",                "Status"                    },
  {  "JOBS_TABLE_HEADER_OWNER",                 "Eigent\u00fcmer"                 },

  {  "JOBS_TABLE_HEADER_SCHEDULED",             "Geplant"                   },
  {  "JOBS_TABLE_HEADER_ENDED",                 "Beendet"                   },
  {  "JOBS_TABLE_HEADER_TARGET",                "Ziele"                   },
  {  "JOBS_TABLE_HEADER_TARGET_TYPE",           "Zieltyp"               },

  {  "JOBS_TABLE_HEADER_REPEATING",             "Wird wiederholt"                 },
  {  "JOBS_TABLE_HEADER_SUBMITTED_TO",          "Weitergeleitet an"              },
  {  "JOBS_TABLE_HEADER_NEXT_SCHEDULED",        "Als N\u00e4chstes geplant"        },

  {  "RUN_DETAILS_SUMMARY",                     "Run-Zusammenfassung"             },
  {  "RUN_DETAILS_EXEC_LIST",                   "Ausf\u00fchrungen"         },
  {  "RUN_DETAILS_NO_EXECS",                    "Keine Ausf\u00fchrungen gefunden"     },

  {  "SUMMARY_RESULTS_LINK",                    "Ergebnisse"               },
  {  "SUMMARY_SUMMARY_LINK",                    "Zusammenfassung"          },
  {  "SUMMARY_LOGS_LINK",                       "Logs"                     },

  {  "SUMMARY_JOB",                             "Job"                      },
  {  "SUMMARY_JOB_TYPE",                        "Typ"                    },
  {  "SUMMARY_JOB_OWNER",                       "Eigent\u00fcmer"              },
  {  "SUMMARY_JOB_DESC",                        "Beschreibung"               },

  {  "SUMMARY_JOB_RETRY_PREV_EXEC",             "Vorheriger Versuch"     },
  {  "SUMMARY_JOB_RETRY_NEXT_EXEC",             "N\u00e4chster Versuch"         },
  {  "SUMMARY_JOB_TARGETS",                     "Ziele"                   },
  {  "SUMMARY_JOB_N_TARGETS_FMT",               "{0} Ziele"               },
  {  "SUMMARY_JOB_N_STEPS_FMT",                 "{0} Schritte"               },

  {  "SUMMARY_STATUS",                          "Status"                    },
  {  "SUMMARY_SCHEDULED",                       "Geplant"                    },
  {  "SUMMARY_REPEATING",                       "Wird wiederholt"                  },
  {  "SUMMARY_START_DELAYED",                   "Start verz\u00f6gert"                },
  {  "SUMMARY_RUNNING_TIME",                    "Abgelaufene Zeit"            },
  {  "SUMMARY_SEC_DELAY_FMT",                   "[{0} Sekunden verz\u00f6gert]"           },
  {  "SUMMARY_SEC_DURATION_FMT",                "[{0} Sekunden]"           },

  {  "SUMMARY_SECONDS_FMT",                     "{0} Sekunden"             },
  {  "SUMMARY_MINS_AND_SECS_FMT2",              "{1} Minuten, {0} Sekunden"  },
  {  "SUMMARY_HRS_MINS_SECS_FMT3",              "{2} Stunden, {1} Minuten, {0} Sekunden"  },
  {  "SUMMARY_DAYS_HRS_MINS_SECS_FMT4",         "{3} Tage, {2} Stunden, {1} Minuten, {0} Sekunden"},

  {  "SUMMARY_STARTED",                         "Gestartet"                },
  {  "SUMMARY_FAILED",                          "Nicht erfolgreich"                 },
  {  "SUMMARY_STEPS_COMPLETED",                 "Abgeschlossene Schritte"       },
  {  "SUMMARY_N_STEPS_OF_TOTAL_FMT",            "{0} von {1}"              },
  {  "SUMMARY_IN_STATUS_STEPS_FMT",             "{0} Schritte"               },

  {  "SUMMARY_PARAMETERS_HEADER",               "Parameter"             },
  {  "LOG_TABLE_TITLE",                         "Schritt-Log"             },
  {  "LOG_TABLE_NAME_COLUMN",                   "Name"                    },
  {  "LOG_TABLE_TARGETS_COLUMN",                "Ziele"                 },
  {  "LOG_TABLE_STATUS_COLUMN",                 "Status"                  },
  {  "LOG_TABLE_STARTED_COLUMN",                "Gestartet"               },
  {  "LOG_TABLE_RUNNING_TIME_COLUMN",           "Abgelaufene Zeit (Sekunden)"},
  {  "LOG_TABLE_NO_LOGS",                       "Keine Logs gefunden"},

  {  "STEP_LOG_STEPSET_HEADER_FMT",             "{0} Info"        },
  {  "STEP_LOG_STEP_ID",                        "Schritt-ID"           },
  {  "STEP_LOG_ITERATE_PARAM",                  "Wiederholen Param"        },
  {  "STEP_LOG_ITERATE_PARAM_INDEX",            "Wiederholen Param-Index"},
  {  "STEP_LOG_COMMAND",                        "Befehl"            },
  {  "STEP_LOG_COMMAND_BLOCKS",                 "Befehlsbl\u00f6cke"       },
  {  "STEP_LOG_SHOW_MORE",                      "Mehr anzeigen"        },
  {  "FIRST_N_LINES_NOT_SHOWN",                 "----- Erste {0} Zeilen nicht angezeigt -----"},

  {  "STEP_LOG_NO_OUTPUT",                      "Keine Ausgabe f\u00fcr diesen Schritt" },
  {  "STEP_LOG_NO_OUTPUT_YET",                  "Auf Ausgabe wird gewartet"        },
  {  "STEP_LOG_OUTPUT_HEADER",                  "Ausgabe-Log"         },
  {  "STEP_LOG_ERROR_HEADER",                   "Fehler-Log"          },

  {  "COMMAND_BLOCK_COMMAND_BLOCK",             "Befehlsblock"        },
  {  "COMMAND_BLOCK_STATUS",                    "Befehlsblock-Status"           },
  {  "COMMAND_BLOCK_TEXT_ID",                   "Befehlstext-ID"        },
  {  "COMMAND_BLOCK_TEXT_HEADER",               "Befehlstext"           },
  {  "COMMAND_BLOCK_ERROR_HEADER",              "Fehlermeldung"          },

  // general titles, descriptions and tips
  {  "LINK_JOB_JOB_LINK_FMT2",                  "Job: {0} in {1}"              },
  {  "LINK_JOB_RUN_DETAILS_LINK_FMT2",          "Job-Run: {0} in {1}"       },
  {  "LINK_JOB_RESULTS_LINK_FMT",               "Ausf\u00fchrung: {0}"         },
  {  "LINK_JOB_RESULTS_LINK",                   "Ausf\u00fchrung"         },
  {  "LINK_JOB_SUMMARY_LINK_FMT",               "{0} : Zusammenfassung"    },
  {  "LINK_JOB_LOG_LINK_FMT",                   "{0} : Logs"         },
  {  "LINK_STEP_LOG_FMT",                       "Schritt: {0}"              },
  {  "LINK_COMMAND_BLOCK_FMT",                  "Befehlsblock: {0}"             },

  {  "LINK_CREATE_JOB_FMT",                     "Job \"{0}\" erstellen"          },
  {  "LINK_CREATE_JOB_SCHEDULE_FMT",            "Job \"{0}\" erstellen: Ausf\u00fchrungsplan"          },
  {  "LINK_CREATE_JOB_ACCESS_FMT",              "Job ''{0}'' erstellen: Zugriff"           },
  {  "LINK_CREATE_JOB_ADD_ACCESS_FMT",          "Job ''{0}'' erstellen: Administratoren und Rollen hinzuf\u00fcgen" },
  {  "LINK_VIEW_JOB_FMT",                       "Job {0} anzeigen"            },
  {  "LINK_VIEW_JOB_SCHEDULE_FMT",              "Job {0} anzeigen : Ausf\u00fchrung planen"         },
  {  "LINK_VIEW_JOB_ACCESS_FMT",                "Job {0} anzeigen : Zugriff"             },
  {  "LINK_VIEW_JOB_ADD_ACCESS_FMT",            "Job {0} anzeigen: Administratoren und Rollen hinzuf\u00fcgen"},
  {  "LINK_EDIT_JOB_FMT",                       "Job {0} bearbeiten"            },
  {  "LINK_EDIT_JOB_SCHEDULE_FMT",              "Job {0} bearbeiten: Ausf\u00fchrung planen"         },
  {  "LINK_EDIT_JOB_ACCESS_FMT",                "Job {0} bearbeiten: Zugriff"             },
  {  "LINK_EDIT_JOB_ADD_ACCESS_FMT",            "Job {0} bearbeiten: Administratoren und Rollen hinzuf\u00fcgen"},

  {  "CREATE_JOB_CLOSE_BUTTON",                 "Schlie\u00dfen"                  },
  {  "CREATE_JOB_CANCEL_BUTTON",                "Abbrechen"                 },
  {  "CREATE_JOB_OK_BUTTON",                    "OK"                     },
  {  "CREATE_JOB_DEFINITION_LINK",              "Allgemein"                 },
  {  "CREATE_JOB_PARAMETERS_LINK",              "Parameter"                 },
  {  "CREATE_JOB_SCHEDULE_LINK",                "Ausf\u00fchrung planen"            },
  {  "CREATE_JOB_ACCESS_LINK",                  "Zugriff"                 },
  {  "CREATE_JOB_SQL_SCRIPT",                   "SQL-Skript"              },
  {  "CREATE_JOB_SQL_SCRIPT_TIP",               "Geben Sie SQL oder einen vollst\u00e4ndigen Skriptnamen auf den Remote-Hosts an, z.B. \"@script\""     },
  {  "CREATE_JOB_SQL_PARAMETERS_TIP",           "Geben Sie optionale Parameter f\u00fcr SQL*Plus ein."     },
  {  "CREATE_JOB_DB_GROUP_TARGET",              "Datenbankgruppe"                },
  {  "CREATE_JOB_RAC_TARGET",                   "Cluster-Datenbanken"          },
  {  "CREATE_JOB_DB_TARGET",                    "Datenbanken"               },
  { "CREATE_JOB_DB_TARGET_TIP",
  "F\u00fcgen Sie Datenbanken hinzu bzw. entfernen Sie Datenbanken, in denen dieser " +
  "Job ausgef\u00fchrt werden soll. Alle aufgef\u00fchrten Datenbanken werden f\u00fcr " +
  "diesen Job benutzt. Um eine Datenbank zu entfernen, w\u00e4hlen Sie sie aus " +
  "und klicken auf \"Entfernen\"."},
  {  "CREATE_JOB_NAME",                         "Job-Name"                  },
  {  "CREATE_JOB_DESCRIPTION",                  "Beschreibung"               },
  {  "CREATE_JOB_IMPORT",                       "Importieren"                },
  {  "CREATE_JOB_PARAMETERS",                   "Parameter"             },
  {  "CREATE_JOB_HOST_CREDENTIALS",             "Host-ID-Daten"       },
  {  "CREATE_JOB_HOST_CREDENTIALS_TIP",         "Diese ID-Daten werden f\u00fcr alle Hosts benutzt"    },
  {  "CREATE_JOB_DB_CREDENTIALS",               "Datenbank-ID-Daten"   },
  {  "CREATE_JOB_DB_CREDENTIALS_TIP",           "Diese ID-Daten werden f\u00fcr alle Datenbanken benutzt"},
  {  "CREATE_JOB_USERNAME",                     "Benutzername"              },
  {  "CREATE_JOB_PASSWORD",                     "Kennwort"                  },
  {  "CREATE_JOB_ROLE",                         "Rolle"                      },
  {  "CREATE_JOB_OS_COMMAND",                   "Befehl"                  },
  {  "CREATE_JOB_OS_COMMAND_TIP",               "Geben Sie den vollst\u00e4ndigen Befehl einschlie\u00dflich Parametern ein."},
  {  "CREATE_JOB_OS_PARAMETERS_TIP",            "Optionale Befehlsparameter, durch Komma (,) getrennt"},
  {  "CREATE_JOB_HOST_GROUP_TARGET",            "Host-Gruppe"                },
  {  "CREATE_JOB_CLUSTER_TARGET",               "Cluster"                },
  {  "CREATE_JOB_HOST_TARGET",                  "Hosts"                   },
  {  "CREATE_JOB_TARGET",                       "Ziele"                   },

  {  "CREATE_JOB_TARGET_TIP",
  "F\u00fcgen Sie Ziele hinzu bzw. entfernen Sie Ziele, in denen dieser Job ausgef\u00fchrt " +
  "werden soll. Alle aufgef\u00fchrten Ziele werden f\u00fcr diesen Job benutzt. Um ein Ziel " +
  "zu entfernen, w\u00e4hlen Sie es aus und klicken auf \"Entfernen\"."},


  {  "CREATE_JOB_HEADER_TARGET_NAME",           "Zielname"              },
  {  "CREATE_JOB_HEADER_TARGET_TYPE",           "Zieltyp"               },
  {  "CREATE_JOB_HEADER_TARGET_HOST",           "Host"                  },
  {  "CREATE_JOB_NO_TARGETS_SELECTED",          "Aktuell sind keine Ziele f\u00fcr diesen Job ausgew\u00e4hlt"     },

  {  "CREATE_JOB_OS_SCRIPT",                    "BS-Skript"               },
  {  "CREATE_JOB_OS_SCRIPT_TIP",                "Geben Sie das Skript zur Benutzung mit dem Befehl oben ein."},
  {  "CREATE_JOB_ADD_TARGETS",                  "Ziele hinzuf\u00fcgen"            },
  {  "CREATE_JOB_ADD_GROUP",                    "Gruppe hinzuf\u00fcgen"             },

  {  "CREATE_JOB_TARGETS_OR_GROUP",
  "W\u00e4hlen Sie eine einzelne Gruppe oder eine Reihe von Zielen als Bestimmungsziel " +
  "f\u00fcr diesen Job. Wenn eine Gruppe das Bestimmungsziel eines Jobs ist, muss es " +
  "das einzige Bestimmungsziel sein."},


  {  "CREATE_JOB_NO_SELECTION_ERROR",           "Kein Job ausgew\u00e4hlt"},
  {  "CREATE_JOB_MAYBE_MORE_EXECS",             "Der Job wird aktuell ausgef\u00fchrt. Wenn dies die letzte Ausf\u00fchrung ist, werden Bearbeitungen ignoriert." },
  {  "CREATE_JOB_NO_MORE_EXECS",                "Keine geplanten Ausf\u00fchrungen - dieser Job kann nicht ge\u00e4ndert werden." },
  {  "CREATE_JOB_RETRY_IGNORES_CHGS",           "Wenn dieser Job wiederholt wird, werden die vorgenommenen \u00c4nderungen ignoriert " +
                                                "und die Originalparameter des Jobs werden benutzt. Verwenden Sie \u00c4hnliche erstellen, " +
                                                "und f\u00fchren den Sie Job erneut aus, um neue Parameter zu verwenden." },
  {  "CREATE_JOB_NO_JOB_DATA_ERROR",            "Daten f\u00fcr diesen Job konnten nicht abgerufen werden."},

  // details for the schedule table
  {  "SCHEDULE_JOB_PAGE_TIP",                   "Der Standard-Ausf\u00fchrungsplan f\u00fcr einen Job ist Sofort, f\u00fcr verz\u00f6gerte oder sich wiederholende Jobs kann jedoch ein benutzerdefinierter Ausf\u00fchrungsplan benutzt werden."},
  {  "SCHEDULE_JOB_IMMEDIATE_CHOICE",           "Sofort ausf\u00fchren"      },
  {  "SCHEDULE_JOB_IMMEDIATE_TIP",              "Felder Benutzerdefinierter Ausf\u00fchrungsplan werden ignoriert"},
  {  "SCHEDULE_JOB_CUSTOM_CHOICE",              "Benutzerdefinierter Ausf\u00fchrungsplan"},
  {  "SCHEDULE_JOB_CUSTOM_TIP",                 "Bei einmaligen Jobs verwenden Sie nur die Start-Felder, bei sich wiederholenden " +
                                                "Jobs verwenden Sie auch die Wiederholen-Felder"},
  {  "SCHEDULE_JOB_START_DATE",                 "Startdatum"                   },
  {  "SCHEDULE_JOB_START_TIME",                 "Startzeit"                   },
  {  "SCHEDULE_JOB_REPEAT",                     "Wiederholen in Abst\u00e4nden von"},
  {  "SCHEDULE_JOB_REPEAT_TIP",                 "Leer lassen bei einem einmaligen Job"},
  {  "SCHEDULE_JOB_UNTIL_DATE",                 "Wiederholen-bis-Datum"},
  {  "SCHEDULE_JOB_UNTIL_TIME",                 "Wiederholen-bis-Zeit"},
  {  "SCHEDULE_JOB_UNTIL_TIME_TIP",             "Ignoriert, au\u00dfer bei der Wiederholungen nach Minuten oder Stunden"},
  {  "SCHEDULE_JOB_IMMEDIATE",                  "sofort"},
  {  "SCHEDULE_JOB_MINUTES",                    "Minuten"},
  {  "SCHEDULE_JOB_HOURS",                      "Stunden"},
  {  "SCHEDULE_JOB_DAYS",                       "Tage"},
  {  "SCHEDULE_JOB_WEEKS",                      "Wochen"},
  {  "SCHEDULE_JOB_MONTHS",                     "Monate"},
  {  "SCHEDULE_JOB_YEARS",                      "Jahre"},

  // dialog content strings
  {  "RETRY_CONFIRM_WARN_FMT",                  "M\u00f6chten Sie diese Ausf\u00fchrung des Jobs wirklich wiederholen: {0}?"},
  {  "RETRY_CONFIRM_WARN2",
  "Der Wiederholen-Job wird sofort ausgef\u00fchrt. Erfolgreich abgeschlossene " +
  "Schritte werden normalerweise \u00fcbersprungen."},
  {  "STOP_DELETE_CONFIRM_WARN_FMT",            "M\u00f6chten Sie den Job wirklich stoppen und l\u00f6schen: {0}"},
  {  "STOP_DELETE_CONFIRM_WARN2",               "Dieser Job ist zur Ausf\u00fchrung geplant, wird noch ausgef\u00fchrt oder ist unterbrochen und wird gestoppt, wenn Sie ihn l\u00f6schen."},
  {  "DELETE_CONFIRM_FMT",                      "M\u00f6chten Sie den Job wirklich l\u00f6schen: {0}"},
  {  "DELETE_ALL_CONFIRM_FMT",                  "M\u00f6chten Sie nur diesen Run oder alle Runs des Jobs " +
                                                "l\u00f6schen: {0}"},
  {  "DELETE_ALL_REPEAT_CONFIRM",               "F\u00fcr diesen Job gilt ein sich wiederholender Ausf\u00fchrungsplan."},
  {  "DELETE_ALL_RETRY_CONFIRM",                "Diese Ausf\u00fchrung ist Bestandteil eines gr\u00f6\u00dferen Runs oder wurde wiederholt " +
                                                "und es sind mehrere Ausf\u00fchrungen vorhanden."},
  {  "STOP_CONFIRM_FMT",                        "M\u00f6chten Sie wirklich alle Ausf\u00fchrungen in diesem Job stoppen: {0}?"},
  {  "SUSPEND_CONFIRM_FMT",                     "M\u00f6chten Sie den Job wirklich unterbrechen: {0}"},
  {  "RETRY_JOB_TITLE_FMT",                     "Job {0} wiederholen"  },
  {  "DELETE_JOB_TITLE_FMT",                    "Job {0} l\u00f6schen"  },
  {  "STOP_JOB_TITLE_FMT",                      "Job {0} stoppen"  },
  {  "SUSPEND_JOB_TITLE_FMT",                   "Job {0} unterbrechen"  },
  {  "DELETE_JOB_GENERIC_ERROR",
  "Beim Unterbrechen, Stoppen oder L\u00f6schen des Jobs ist ein Fehler aufgetreten"},
  {  "RETRY_JOB_GENERIC_ERROR",                 "Bei der Wiederholung des Jobs ist ein Fehler aufgetreten"},
  {  "SUSPEND_CONFIRM2",
  "Wenn der ganze Job unterbrochen wird, werden eventuelle neue Ausf\u00fchrungen " +
  "ebenfalls unterbrochen"},
  {  "STOP_ONE_EXEC_CONFIRM_FMT",               "M\u00f6chten Sie nur diese oder alle Ausf\u00fchrungen des Jobs stoppen: {0}?"},
  {  "DELETE_RUN_CONFIRM_FMT",                  "M\u00f6chten Sie diesen Run des Jobs wirklich l\u00f6schen: {0}" },
  {  "RETRY_All_CONFIRM_WARN_FMT",              "M\u00f6chten Sie nur diese Ausf\u00fchrung oder alle nicht erfolgreichen " +
                                                "Ausf\u00fchrungen in diesem Run des Jobs wiederholen: {0}?" },
  {  "SUSPEND_ALL_CONFIRM_FMT",                 "M\u00f6chten Sie den ganzen Job oder nur diese Ausf\u00fchrung des Jobs unterbrechen: {0}?" },

  // other strings
  {  "CREATE_UNSUPPORTED_ERROR",                "Erstellen wird bei diesem Job-Typ nicht unterst\u00fctzt."},
  {  "CREATE_LIKE_UNSUPPORTED_ERROR",           "\u00c4hnliche erstellen wird bei diesem Job-Typ nicht unterst\u00fctzt"},
  {  "EDIT_UNSUPPORTED_WARNING",                "Bearbeiten wird bei diesem Job-Typ nicht unterst\u00fctzt. Nur allgemeine " +
                                                "Informationen \u00fcber den Job k\u00f6nnen aktualisiert werden."},
  {  "VIEW_UNSUPPORTED_WARNING",                "Anzeigen wird bei diesem Job-Typ nicht unterst\u00fctzt. Nur allgemeine " +
                                                "Informationen \u00fcber den Job k\u00f6nnen angezeigt werden."},
  {  "NO_SUCH_JOB_ERROR",
  "Der Job ist nicht mehr vorhanden, oder Sie haben keine Zugriffsberechtigung zu dem Job."},
  {  "EDIT_UNSUPPORTED_ERROR",                  "Bearbeiten wird bei diesem Job-Typ nicht unterst\u00fctzt."},
  {  "RETRY_UNSUPPORTED_ERROR",                 "Wiederholen wird bei diesem Job-Typ nicht unterst\u00fctzt."},
  {  "SUSPEND_UNSUPPORTED_ERROR",
  "Unterbrechen und Wiederaufnehmen wird bei diesem Job-Typ nicht unterst\u00fctzt."},
  {  "ONE_TYPE_RESTRICTION",
  "Datenbanken und Real Application Clusters oder Hosts und Cluster k\u00f6nnen " +
  "hinzugef\u00fcgt werden, Ziele aller vier Typen k\u00f6nnen jedoch nicht gemeinsam " +
  "ausgew\u00e4hlt werden. Um Ziele dieses Typs auszuw\u00e4hlen, entfernen " +
  "Sie alle aktuell ausgew\u00e4hlten Ziele."},
  {  "ONE_GROUP_RESTRICTION",
  "Entweder eine einzelne Gruppe oder eine Reihe von individuellen Zielen kann " +
  "hinzugef\u00fcgt werden. Um eine andere Gruppe oder individuelle Ziele " +
  "auszuw\u00e4hlen, entfernen Sie die aktuell ausgew\u00e4hlte Gruppe."},

  //library
  {  "LINK_CREATE_JOB_ACCESS_LIB_FMT",          "Library-Job ''{0}'' erstellen: Zugriff"          },
  {  "LINK_CREATE_JOB_ADD_ACCESS_LIB_FMT",      "Library-Job ''{0}'' erstellen: Administratoren und Rollen hinzuf\u00fcgen" },
  {  "LINK_VIEW_JOB_ACCESS_LIB_FMT",            "Library-Job {0} anzeigen: Zugriff"            },
  {  "LINK_VIEW_JOB_ADD_ACCESS_LIB_FMT",        "Library-Job {0} anzeigen: Administratoren und Rollen hinzuf\u00fcgen"},
  {  "LINK_EDIT_JOB_ACCESS_LIB_FMT",            "Library-Job {0} bearbeiten: Zugriff"            },
  {  "LINK_EDIT_JOB_ADD_ACCESS_LIB_FMT",        "Library-Job {0} bearbeiten: Administratoren und Rollen hinzuf\u00fcgen"},

// Add Administrators Page

  {  "SEARCHTEXT_ADDACCESSPAGE",
  "Um das Element zu suchen, geben Sie ein Wort in das Textfeld ein und/oder w\u00e4hlen " +
  "ein Wort aus dem Typ-Feld. Danach klicken Sie auf die Schaltfl\u00e4che Weiter. Um " +
  "eine Liste aller Elemente anzuzeigen, l\u00f6schen Sie den Inhalt des Suchen-Feldes " +
  "und klicken auf die Schaltfl\u00e4che Weiter."},

  {  "TIP_ACCESS_PAGE",
  "Die Zugriffsebene Vollst\u00e4ndig kann einem Administrator nur erteilt " +
  "werden, wenn dieser Administrator mindestens die Anzeigen-Berechtigung f\u00fcr " +
  "alle Ziele hat."},

  {  "TIP_ACCESS_PAGE1",
  "Diese Tabelle enth\u00e4lt Administratoren und Regeln, die Zugriff " +
  "zu diesem Job haben."},

  {  "NAME", "Name"},
  {  "TYPE", "Typ"},
  {  "ACCESS_TO_ALL_TARGETS", "Zugriff zu allen Zielen"},
  {  "ADD", "Hinzuf\u00fcgen"},
  {  "ACCESS_LEVEL", "Zugriffsebene"},
  {  "VIEW", "Anzeigen"},
  {  "FULL", "Vollst\u00e4ndig"},
  {  "SUPERADMINISTRATOR", "Superadministrator"},
  {  "ADMINISTRATOR", "Administrator"},
  {  "ROLE", "Rolle"},
  {  "OWNER", "Eigent\u00fcmer"},
  {  "ALL", "Administrator und Rolle"},
  {  "SEARCH", "Suchen"},
  {  "RESULTS", "Ergebnisse"},
  {  "ACCESS_USER_LIST_SPECIFIED", "Geben Sie die Liste mit hinzuzuf\u00fcgenden Benutzern durch " +
                                   "Semikolon getrennt an"},
  {  "NEW",                        "Neu" },
  {  "REMOVE",                     "Entfernen" },
  {  "REMOVE_ALL",                     "Alle entfernen" },
  {  "ADD_BUTTON",                      "Hinzuf\u00fcgen" },
  {  "NO_ITEMS_FOUND",             "Keine Elemente gefunden"},
  {  "DUPLICATE_ROWS",
  "Einige Administratoren oder Rollen wurden nicht hinzugef\u00fcgt, weil sie " +
  "schon in der Tabelle vorhanden waren."},
  {  "NO_SELECTION_ADD",
  "Treffen Sie eine Auswahl, und klicken Sie auf Hinzuf\u00fcgen oder Abbrechen"},
  {  "ZERO_SELECTION",
  "Um Administratoren oder Rollen hinzuzuf\u00fcgen, geben Sie Suchkriterien ein, klicken auf " +
  "Weiter, w\u00e4hlen einen oder mehrere Administratoren aus den Ergebnissen und klicken " +
  "dann auf Hinzuf\u00fcgen."},

  {  "WARNING", "Information" },
  {  "ERROR", "Fehler" },

  {  "CREATE_JOB_SUBMIT_BUTTON", "Weiterleiten" },
  {  "SAVE_TO_LIBRARY_BUTTON","In Library speichern"},
  {  "CREATE_JOB_SAVE_TO_LIBRARY_BUTTON", "Weiterleiten und speichern" },

  {  "LIB_JOBS_TABLE_ACCESS",                   "Zugriff"},
  {  "JOBS_TABLE_NO_LIB_JOBS",                  "Keine Library-Jobs"},
  {  "LIB_JOBS_TABLE_CREATE",                     "Library-Job erstellen"  },

  {  "LINK_CREATE_LIB_JOB_FMT",                     "Library-Job ''{0}'' erstellen"},
  {  "LINK_CREATE_LIB_JOB_SCHEDULE_FMT", "Library-Job ''{0}'' erstellen: Ausf\u00fchrungsplan"},
  {  "LINK_VIEW_LIB_JOB_FMT",            "Library-Job {0} anzeigen"  },
  {  "LINK_VIEW_LIB_JOB_SCHEDULE_FMT",   "Library-Job {0} anzeigen: Ausf\u00fchrungsplan" },
  {  "LINK_EDIT_LIB_JOB_FMT",            "Library-Job {0} bearbeiten"},
  {  "LINK_EDIT_LIB_JOB_SCHEDULE_FMT",   "Library-Job {0} bearbeiten: Ausf\u00fchrungsplan"},

  {  "DELETE_LIB_JOB_TITLE_FMT",                "Library-Job {0} l\u00f6schen"  },
  {  "LIB_DELETE_CONFIRM_FMT",                  "M\u00f6chten Sie den Library-Job wirklich l\u00f6schen: {0}"},
  {  "LIB_SUBMIT_CONFIRM_FMT",                  "M\u00f6chten Sie den Library-Job wirklich weiterleiten: {0}"},
  {  "LIB_SUBMIT_JOB_TITLE_FMT",                "Library-Job {0} weiterleiten"  },
  {  "LIB_SUBMIT_JOB_NAME_TIP",                 "Geben Sie einen eindeutigen Namen f\u00fcr den weiterzuleitenden Job an."},

  {  "LIB_JOB_CREATED",                         "Der Library-Job wurde erfolgreich erstellt"},
  {  "LIB_JOB_MODIFIED",                        "Der Library-Job wurde erfolgreich ge\u00e4ndert"},
  {  "LIB_JOB_DELETED",                         "Der Library-Job wurde erfolgreich gel\u00f6scht"},
  {  "LIB_JOB_SUBMITTED",
  "Der Job wurde erfolgreich aus der Library weitergeleitet"},

  { "SEARCH_TIP_TEXT",                      "Wenn Sie \"backup\" eingeben, werden alle Jobs mit " +
                                            "einem Namen zur\u00fcckgegeben, der mit \"backup\" beginnt (Schreibweise muss " +
                                            "ber\u00fccksichtigt werden)."},
  { "LIB_JOB_INTRO",                        "Library-Jobs sind Vorlagen zur Job-Definition, " +
                                            "die von mehreren Administratoren wiederverwendet werden k\u00f6nnen."},

  { "PRIVILEGE_VIOLATION",
                                            "Der aktuelle Benutzer hat keine ausreichenden Berechtigungen zur " +
                                            "Ausf\u00fchrung dieses Jobs."               },

  { "GROUP_NAME_NOT_UNIQUE",                "Sie m\u00fcssen genau eine Gruppe, ein Cluster oder eine Cluster-Datenbank angeben."},

  {"ORA-20200",
   "Ung\u00fcltiger Benutzername - muss weniger als 31 Zeichen umfassen, mit einem " +
   "Buchstaben beginnen und darf nur alphanumerische Zeichen oder " +
   "Unterstreichungszeichen enthalten"},
  {"ORA-20201",
   "Ung\u00fcltiges Kennwort - muss weniger als 31 Zeichen umfassen, mit einem " +
   "Buchstaben beginnen und darf nur alphanumerische Zeichen oder " +
   "Unterstreichungszeichen enthalten"},
  {"ORA-20203",
   "Ung\u00fcltiger Rollenname - muss weniger als 26 Zeichen umfassen, mit einem " +
   "Buchstaben beginnen und darf nur alphanumerische Zeichen oder " +
   "Unterstreichungszeichen enthalten"},
  {"ORA-20207",
   "Ung\u00fcltige Beschreibung - darf maximal 64 Zeichen umfassen"},
  {"ORA-20217", "\u00c4nderung nicht erfolgreich"},
  {"ORA-20219", "Erteilung nicht erfolgreich"},
  {"ORA-20221",
   "Sie haben keine ausreichende Zugriffsberechtigung zur Ausf\u00fchrung " +
   "dieses Vorgangs."},
  {"ORA-20401", "Ein Job mit dem angegebenen Namen ist schon vorhanden"},
  {"ORA-20400", "Der angegebene Job-Typ ist nicht vorhanden."},
  {"ORA-20402", "Ein oder mehrere obligatorische Job-Parameter fehlen."},
  {"ORA-20403", "Der angegebene Job ist nicht vorhanden."},
  {"ORA-20404",
   "Ein oder mehrere Quellparameter f\u00fcr den angegebenen Job fehlen oder " +
   "sind ung\u00fcltig."},
  {"ORA-20405",
   "Die SQL-Parameterquelle hat bei der Ausf\u00fchrung einer SQL-Anweisung " +
   "einen Fehler gefunden."},
  {"ORA-20406",
   "Ein oder mehrere Ziele sind w\u00e4hrend der Weiterleitung eines Jobs " +
   "ung\u00fcltig."},
  {"ORA-20407", "Ein oder mehrere falsche Parameterwerte sind vorhanden."},
  {"ORA-20408",
   "Die Ausf\u00fchrung des angegebenen Jobs ist schon abgeschlossen, der " +
   "Job kann also nicht unterbrochen werden."},
  {"ORA-20409",
   "Der angegebene Job kann nicht erneut weitergeleitet werden. Entweder " +
   "sind keine aktiven Ausf\u00fchrungen oder keine fehlerhaften " +
   "Ausf\u00fchrungen vorhanden."},
  {"ORA-20410", "Der angegebene Ausf\u00fchrungsplan f\u00fcr den Job ist ung\u00fcltig."},
  {"ORA-20411", "Ein oder mehrere Job-Parameter sind nicht richtig angegeben."},
  {"ORA-20413",
   "Ein oder mehrere Sicherheitsparameter f\u00fcr den Job sind ung\u00fcltig."},
  {"ORA-20414",
   "Der angegebene Job, der Job-Run oder die Job-Ausf\u00fchrung ist noch aktiv. Die Ausf\u00fchrung" +
   " muss abgeschlossen sein oder gestoppt werden, bevor der Job gel\u00f6scht " +
   "werden kann. Nehmen Sie eine Filterung nach dem Status \"Aktiv\" vor, um aktive Ausf\u00fchrungen anzuzeigen. "
},
  {"ORA-20415",
   "Die angegebene Ausf\u00fchrung ist nicht vorhanden oder ist eine Quelle f\u00fcr eine " +
   "oder mehrere Ausf\u00fchrungen."},
  {"ORA-20418",
   "Ein oder mehrere Parameter sind f\u00fcr das angegebene Ereignis " +
   "ung\u00fcltig."},
  {"ORA-20419",
   "Globale oder exklusive Sperren f\u00fcr die angegebene Ausf\u00fchrung k\u00f6nnen" +
   " nicht angefordert werden."},
  {"ORA-20422", "Der angegebene Job wurde unterbrochen."},
  {"ORA-20451", "Eine Gruppe muss das einzige Ziel in der Liste sein."},
  {"LIB_ORA_20233",
  "F\u00fcr den Library-Job {0} sind aktuell keine Ziele ausgew\u00e4hlt. " +
  "Bearbeiten Sie den Library-Job, und w\u00e4hlen Sie mindestens ein Ziel, " +
  "oder verwenden Sie den Job \u00c4hnliche erstellen f\u00fcr die Library."},

  {"CREATE_JOB_HOST_PREFCRED_TIP", "Geben Sie die Host-ID-Daten an, die f\u00fcr den Job benutzt " +
  "werden sollen. Sie k\u00f6nnen bevorzugte ID-Daten verwenden oder " +
  "sie f\u00fcr alle Ziele au\u00dfer Kraft setzen"},

  { "CREATE_JOB_HOSTDB_PREFCRED_TIP", "Geben Sie die Host- und Datenbank-ID-Daten an, die " +
  "f\u00fcr den Job benutzt werden sollen. Sie k\u00f6nnen bevorzugte " +
  "ID-Daten verwenden oder sie f\u00fcr alle Ziele au\u00dfer Kraft setzen"},

  { "HOST_DATABASE_CREDENTIALS",           "Host- und Datenbank-ID-Daten" },
  { "USE_PREF_CRED",                       "Bevorzugte ID-Daten verwenden" },
  { "OVERRIDE_PREF_CRED",                  "Bevorzugte ID-Daten au\u00dfer Kraft setzen" },
  { "PREF_CRED_TYPE",                      "ID-Daten-Typ" },
  { "PREF_CRED_LEVEL_NORMAL",              "Normal" },
  { "PREF_CRED_LEVEL_PRIV",                "Privilegiert" },
  { "HOST_USERNAME",                       "Host-Benutzername" },
  { "HOST_PASSWORD",                       "Host-Kennwort" },
  { "DATABASE_USERNAME",                   "Datenbankbenutzername" },
  { "DATABASE_PASSWORD",                   "Datenbankkennwort" },
  { "DATABASE_ROLE",                       "Datenbankrolle" },
  { "REENTER_HOST_PASSWORD",               "Host-Kennwort best\u00e4tigen" },
  { "REENTER_DB_PASSWORD",                 "Datenbankkennwort best\u00e4tigen" },
  { "SHOW_LINK",                           "Anzeigen" },
  { "RELATED_LINK",                        "Zugeh\u00f6rige Links" },
  { "SHOW_PREF_CREDS",                     "Bevorzugte ID-Daten anzeigen" },
  { "PREFERRED_CREDENTIALS",               "Bevorzugte ID-Daten" },

  { "INVALID_CREDS",                       "Ung\u00fcltige ID-Daten" },
  { "INVALID_HOST_CREDS_USERNAME",         "Host-Benutzername muss angegeben werden." },
  { "INVALID_HOST_CREDS_PASSWORD",         "Host-Kennwort muss angegeben werden." },
  { "INVALID_HOST_PASSWORD_REENTER",
  "Erneut eingegebenes Host-Kennwort stimmt nicht mit Original \u00fcberein." },
  { "INVALID_DB_CREDS_USERNAME",           "Datenbankbenutzername muss angegeben werden." },
  { "INVALID_DB_CREDS_PASSWORD",           "Datenbankkennwort muss angegeben werden." },
  { "INVALID_DB_PASSWORD_REENTER",
  "Erneut eingegebenes Datenbankkennwort stimmt nicht mit Original \u00fcberein." },

  { "PREF_CRED_UNSUPPORTED",
  "Die Benutzung von bevorzugten ID-Daten wird bei diesem Job nicht unterst\u00fctzt." },
  { "PREF_CRED_UNSUPPORTED_KEY",           "Bevorzugte ID-Daten nicht unterst\u00fctzt" },
  { "TARGET_PREF_CRED_NOTSET",             "Bevorzugte ID-Daten sind f\u00fcr die folgenden Ziele nicht festgelegt:" },
  { "TARGET_PREF_CRED_NOTSET_COUNT",       "Bevorzugte ID-Daten sind f\u00fcr {0} Ziele nicht festgelegt." },

  { "PREF_CRED_NOTSET_INSTRUCTION",
  "Legen Sie entweder bevorzugte ID-Daten f\u00fcr alle ausgew\u00e4hlten Ziele fest," +
  " oder verwenden Sie Bevorzugte ID-Daten au\u00dfer Kraft setzen." },

  { "SHOW_ONLY_ACCESS",                    "Jobs anzeigen, f\u00fcr die keine Anzeigen-Berechtigung erteilt wurde" },
  { "SHOW_ONLY_ONECKBOX_TIP",              "Kann nur ausgew\u00e4hlt werden, wenn genau ein Ziel ausgew\u00e4hlt ist." },
  { "SHOW_ONLY_CKBOX_TIP",                 "Eine einzelne Gruppe, ein einzelnes Cluster oder eine " +
                                           "einzelne Cluster-Datenbank muss angegeben werden" },
  { "OBSOLETE_AVAILABLE_PROPERTIES", "Attribute OBSOLETE_Available" },
  { "SHOW_AVAILABLE_PROPERTIES",           "Verf\u00fcgbare Zielattribute anzeigen" },
  { "HIDE_AVAILABLE_PROPERTIES",            "Verf\u00fcgbare Zielattribute verbergen" },
  { "AVAILABLE_PROPERTIES_SUMMARY",                   "In dieser Tabelle werden die Attribute aufgef\u00fchrt, die f\u00fcr den " +
                                                      "Job angegeben werden k\u00f6nnen."},
  { "PROP_NAME",                                      "Name"                   },
  { "PROP_DESC",                                      "Beschreibung"            },

  { "PROP_EMD_ROOT_DESC",                             "Speicherort von Agent"      },
  { "PROP_PERLBIN_DESC",                              "Speicherort von Perl-Bin\u00e4rdatei, die von Agent benutzt wird" },
  { "PROP_SCRIPTSDIR_DESC",                           "Speicherort von Skripts, die von Agent benutzt werden" },
  { "PROP_NAME_DESC",                                 "Zielname"           },
  { "PROP_TYPE_DESC",                                 "Zieltyp"        },
  { "PROP_OS_DESC",                                   "Betriebssystem"       },
  { "PROP_VERSION_DESC",                              "Betriebssystemversion"    },
  { "PROP_PLATFORM_DESC",                             "Host-Hardwareplattform"     },
  { "PROP_MACHINENAME_DESC",                          "Name von Host"          },
  { "PROP_MACHINELIST_DESC",                          "Liste von Hosts in Cluster"         },
  { "PROP_PORT_DESC",                                 "Listener-Port"            },
  { "PROP_SID_DESC",                                  "Oracle-SID"             },
  { "PROP_INSTANCENAME_DESC",                         "Name von Datenbank-Instance"},
  { "PROP_ORACLEHOME_DESC",                           "Verzeichnis, in dem die Datenbank installiert ist" },
  { "PROP_DBVERSION_DESC",                            "Datenbankversion"         },
  { "PROP_RACOPTION_DESC",                            "gibt an, ob die Datenbank geclustert ist" },
  { "PROP_CONNECTSTRING_DESC",                        "vollst\u00e4ndige Adressliste f\u00fcr die Anmeldung bei der geclusterten Datenbank"   },
  { "PROP_CLUSTER_DESC",                              "Cluster-Name"               },
  { "PROP_DATABASE_DESC",                             "Datenbankname"                   },
  { "PROPS_TIP",                                      "Bei Attributnamen muss die Schreibweise beachtet werden." },
  { "INVALID_PROPERTY_ERROR",
  "Das folgende Attribut ist nicht richtig angegeben. Pr\u00fcfen Sie, ob die " +
  "Attributnamen richtig geschrieben sind, ob die Schreibweise beachtet wurde " +
  "und ob sie in Prozentzeichen stehen. {0}" },
  { "INVALID_PROPERTY_LINK",                          "Ung\u00fcltiges Attribut" },
  { "DEFAULT_FILTER_JOB_TYPES",                       "Alle Job-Typen" },
  { "NO_SEARCH_CONDUCTED",                            "(Keine Suche durchgef\u00fchrt)" },
  { "ADD_ADMIN_AND_ROLES",               "Administratoren und Rollen hinzuf\u00fcgen" },
  { "JOBS_TABLE_HEADER_STATUS_EXEC",     "Status (Ausf\u00fchrungen)" },
  { "ALL_TARGETS",                      "Alle Ziele" },
  { "ALL_GROUPS",                       "Alle Gruppen" },
  { "ALL_TARGET_IN_GROUP",              "Alle Member-Ziele des unten benannten Ziels" },
  { "ALL_TARGETLESS",                   "System" },
  { "AGENT_TIMEZONE",                   "Agent" },
  { "SHOW_ONLY_ACCESS_TIP",             "Die Jobs werden aufgef\u00fchrt, ihre Ergebnisse k\u00f6nnen jedoch " +
                                        "nicht angezeigt werden." },
  { "AVAILABLE_PROPERTIES_OSCOMMAND_HINT", "Zielattribute k\u00f6nnen in Befehl benutzt werden" },
  { "AVAILABLE_PROPERTIES_SQLSCRIPT_HINT", "Zielattribute k\u00f6nnen in Parametern benutzt werden" },
  { "DELETE_ALL_RUN_CONFIRM",               "Dieser Job ist Bestandteil eines Runs und es sind mehrere Ausf\u00fchrungen vorhanden."},
  { "WITHIN_24_HOURS",                  "Innerhalb von 24 Stunden" },
  { "WITHIN_7_DAYS",                    "Innerhalb von 7 Tagen" },
  { "WITHIN_31_DAYS",                   "Innerhalb von 31 Tagen" },
  { "NOT_ALL_ITEMS_DISPLAYED_TIP",
  "Nur die ersten {0} Elemente werden angezeigt. Sie k\u00f6nnen andere Suchkriterien verwenden, " +
  "um die Ergebnisse zu verfeinern." },
  { "TYPE_LIMITTED_TIP",
  "Die Typen sind auf die Typen begrenzt, f\u00fcr die Sie eine Zugriffsberechtigung f\u00fcr mindestens ein Ziel haben." },
  { "MEMBER_TYPE",                      "Member-Typ" },
  { "MEMBER_NAME",                      "Member-Name" },
  { "MEMBER_TYPE_TIP",
  "Filtert Ergebnisse auf Gruppen, die mindestens ein Ziel des ausgew\u00e4hlten Member-Typs haben" },
  { "MEMBER_NAME_TIP",
  "Filtert Ergebnisse auf Gruppen, die mindestens ein Ziel des angegebenen Member-Namens haben" },

  { "SCHEDULED_START_LAST_WEEK_HINT", "Jobs, deren Start nicht vor mehr als 7 Tagen geplant " +
                                      "wurde " },
  { "SCHEDULED_START_FILTER_HINT",    "Jobs anzeigen, deren Start f\u00fcr die oben angegebene Zeit " +
                                      "oder danach geplant ist" },
  { "SUMMARY_SUSPENDED_LAST_WEEK",    "Unterbrochene Ausf\u00fchrungen (letzte 7 Tage)"},

};
}
