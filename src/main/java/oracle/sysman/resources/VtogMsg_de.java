/*
 * Supplies German text for the same VtogMsgID keys as the English base bundle. By the
 * ResourceBundle naming rule, getBundle picks this class for a German-language locale such as
 * Locale.GERMAN, or Locale.GERMANY when no more specific class exists, and sets VtogMsg as its
 * parent. A lookup checks this table first and uses the English row only when the key is absent
 * here. For example, getString(CANCEL_BUTTON_TEXT) returns "Abbrechen" here and "Cancel" from the
 * base bundle.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Implements VtogMsgID only for unqualified access to the key constants, as the base class does.
 * The class extends ListResourceBundle directly rather than VtogMsg, so the fallback to English
 * comes from the parent link that getBundle sets, not from inheritance. An instance made with new
 * has no parent, so a key missing from its table makes getString throw MissingResourceException
 * instead of falling back. getBundle creates the class by reflection, so it must stay public with
 * a public no-argument constructor, here the implicit one.
 */
public class VtogMsg_de extends ListResourceBundle
                        implements VtogMsgID
{

   /**
    * Returns the static table itself, with no copy made. ListResourceBundle reads it into the
    * lookup for this locale, where each row shadows the base bundle's row with the same key.
    * Because the rows name the shared constants rather than literal numbers, a key renumbered in
    * VtogMsgID moves in both tables together once both classes are recompiled. Keys are compared
    * as exact strings, so a row stays reachable only while its constant's value matches the one
    * callers pass.
    */
   public Object[][] getContents()
   {
      // All values are Strings, so getString, which casts the object it finds, succeeds for each
      // key in this table.
      return contents;
   }

   static final Object[][] contents =
   {
      { TABLESPACE_DISPLAY_NAME,              "Tablespace" },
      { DATAFILE_DISPLAY_NAME,                "Datendatei" },
      { ROLLBACK_SEG_DISPLAY_NAME,            "Rollback-Segment" },
      { GENERAL_PAGE_LABEL,                   "Allgemein" },

      { AUTO_EXTEND_PAGE_TEXT,                "Speicher" },
      { EXTENTS_PAGE_TEXT,                    "Speicher" },
      { ENABLE_AUTO_EXTEND_CHECKBOX_TEXT,     "Datendatei automatisch erweitern, wenn sie voll ist (AUTOEXTEND)" },
      { INCREMENT_LABEL_TEXT,                 "Inkrement:" },
      { MAX_EXTENT_GROUPBOX_TEXT,             "Maximale Gr\u00f6\u00dfe" },
      { UNLIMITED_CHECKBOX_TEXT,              "Unbegrenzt" },
      { VALUE_CHECKBOX_TEXT,                  "Wert" },

      { DATAFILE_LABEL_TEXT,                  "Datendatei:" },
      { NAME_LABEL_TEXT,                      "Name:" },
      { TABLESPACE_LABEL_TEXT,                "Tablespace:" },
      { DISKGROUP_LABEL_TEXT,                 "Plattengruppe:" },
      { TEMPLATE_LABEL_TEXT,                  "Vorlage:" },
      { ALIAS_LABEL_TEXT,                     "Alias:" },
      { STATUS_GROUPBOX_TEXT,                 "Status" },
      { ONLINE_CHECKBOX_TEXT,                 "Online" },
      { OFFLINE_CHECKBOX_TEXT,                "Offline" },
      { SIZE_GROUPBOX_TEXT,                   "Gr\u00f6\u00dfe:" },
      { FILE_SIZE_LABEL_TEXT,                 "Dateigr\u00f6\u00dfe:" },
      { REUSE_FILE_CHECKBOX_TEXT,             "Bestehende Datei wiederverwenden" },

      { OK_BUTTON_TEXT,                       "OK" },
      { CANCEL_BUTTON_TEXT,                   "Abbrechen" },

      { OVERRIDE_DEFAULT_CHECKBOX_TEXT,       "Standard-Extent-Werte au\u00DFer Kraft setzen" },
      { INIT_SIZE_LABEL_TEXT,                 "Ausgangsgr\u00f6\u00dfe:" },
      { NEXT_SIZE_LABEL_TEXT,                 "N\u00e4chste Gr\u00f6\u00dfe:" },
      { INCREMENT_BY_LABEL_TEXT,              "Gr\u00f6\u00dfe erh\u00f6hen um:" },
      { MINIMUM_NUMBER_LABEL_TEXT,            "Mindestanzahl:" },
      { MAXIMUM_NUMBER_LABEL_TEXT,            "H\u00f6chstanzahl:" },

      { REDOLOG_MEMBER_COLUMN_TEXT,           "Member" },
      { NAME_COLUMN_TEXT,                     "Dateiname" },
      { SIZE_COLUMN_TEXT,                     "Gr\u00f6\u00dfe" },
      { USED_COLUMN_TEXT,                     "Belegt" },

      { READONLY_CHECKBOX_TEXT,               "Schreibgesch\u00fctzt" },
      { DATAFILES_GROUPBOX_TEXT,              "Datendateien" },
      { TEMPFILES_GROUPBOX_TEXT,              "Temp-Dateien" },
      { PERMANENT_CHECKBOX_TEXT,              "Permanent" },
      { TEMPORARY_CHECKBOX_TEXT,              "Tempor\u00e4r" },
      { NEW_MENUITEM_TEXT,                    "Neu" },
      { EDIT_MENUITEM_TEXT,                   "Bearbeiten..." },
      { ADD_MENUITEM_TEXT,                    "Hinzuf\u00fcgen..." },
      { REMOVE_MENUITEM_TEXT,                 "Entfernen" },

      { OPTIMAL_NUMBER_LABEL_TEXT,            "Optimale Gr\u00f6\u00dfe:" },
      { OPTIMAL_NUMBER_GROUPBOX_TEXT,         "Optimale Gr\u00f6\u00dfe" },
      { SHRINK_ROLLBACK_SEGMENT_TITLE,        "Rollback-Segment verkleinern" },

      { PERM_TEMP_GROUPBOX_TEXT,              "Typ" },
      { MINEXTENT_SIZE_LABEL_TEXT,            "Mindestgr\u00f6\u00dfe:" },
      { OFFLINE_CHOICE_NORMAL_TEXT,           "Normal" },
      { OFFLINE_CHOICE_TEMPORARY_TEXT,        "Tempor\u00e4r" },
      { OFFLINE_CHOICE_IMMEDIATE_TEXT,        "Sofort" },
      { OFFLINE_CHOICE_FORRECOVER_TEXT,       "Zur Wiederherstellung" },

      { REDOLOGGROUP_DISPLAY_NAME,            "Redo Log-Gruppe" },
      { REDOLOGGROUP_LABEL_TEXT,              "Gruppe #:" },
      { THREADNUM_LABEL_TEXT,                 "Thread #:" },
      { REUSE_COLUMN_TEXT,                    "Wieder verwenden?" },
      { REDOLOGMEMBERS_LABEL_TEXT,            "Redo Log Members:" },
      { REMOVE_MENU,                          "Entfernen" },

      { CONTROLFILE_DISPLAY_NAME,             "Kontrolldatei" },
      { CONTROLFILEIMAGES_LABEL_TEXT,         "Spiegelbilder von Kontrolldatei:" },
      { CONTROLFILE_INFO_GROUPBOX_TEXT,       "Kontrolldatei-Information" },
      { DBID_LABEL_TEXT,                      "Datenbank-ID:" },
      { CFTYPE_LABEL_TEXT,                    "Kontrolldateityp:" },
      { CFDATECREATED_LABEL_TEXT,             "Erstelldatum von Kontrolldatei:" },
      { CFSEQNUM_LABEL_TEXT,                  "Sequence-Nummer von Kontrolldatei:" },
      { CFCHANGENUM_LABEL_TEXT,               "Letzte \u00c4nderungsnummer:" },
      { CFLASTBACKUPTIME_LABEL_TEXT,          "Letztes \u00c4nderungsdatum:" },

      { RECSEC_PAGE_LABEL,                    "Record-Sektion"},
      { TYPE_COLUMN_TEXT,                     "Typ"},
      { RECSIZE_COLUMN_TEXT,                  "Record-Gr\u00f6\u00dfe"},
      { TOTAL_COLUMN_TEXT,                    "Records Gesamt"},
      { RECSUSED_COLUMN_TEXT,                 "Benutzte Records"},
      { CONTROLFILERECSECINFO_LABEL_TEXT,     "Datensatzabschnittinformation f\u00FCr Kontrolldatei:"},

      { ARCHIVELOG_DISPLAY_NAME,              "Archive Log" },
      { ARCHIVELOGNAME_LABEL_TEXT,            "Name:" },
      { SEQNUM_LABEL_TEXT,                    "Sequenz-#:" },
      { SIZEINKB_LABEL_TEXT,                  "Gr\u00f6\u00dfe (KB):" },
      { ARCHIVALTIME_LABEL_TEXT,              "Archivierungszeit:" },
      { RECORD_PAGE_LABEL,                    "Datensatz" },
      { FIRSTCHANGE_GROUPBOX_TEXT,            "Erste \u00c4nderung" },
      { NUMBER_LABEL_TEXT,                    "Nummer:" },
      { TIME_LABEL_TEXT,                      "Zeit:" },
      { LASTCHANGE_GROUPBOX_TEXT,             "Letzte \u00c4nderung" },
      { STATUS_VALID_TOOLTIP_TEXT,            "G\u00FCltig" },
      { STATUS_INVALID_TOOLTIP_TEXT,          "Ung\u00FCltig" },
      { OFFLINE_RECOVER_CHECKBOX_TEXT,        "Offline (muss wiederhergestellt werden)" },
      { RBS_PARTLY_AVAILABLE_TEXT,            "Offline (teilweise verf\u00FCgbar)" },
      { RBS_INVALID_TEXT,                     "Offline (ung\u00FCltig)" },
      { DESCRIPTION_LABEL,                    "Beschreibung" },
      { SHOW_DESCRIPTION_BUTTON_LABEL,        "Beschreibung anzeigen" },
      { HIDE_DESCRIPTION_BUTTON_LABEL,        "Beschreibung verbergen" },

      { PERCENT_FULL_TOOLTIP_TEXT,            "% voll" },
      { WITH_AUTOEXTEND_TOOLTIP_TEXT,         " mit automatischer Erweiterung" },

      { INVALID_SIZE,                         "Ung\u00FCltige Gr\u00F6\u00DFe. Geben Sie einen g\u00FCltigen Wert ein." },
      { INSUFFICIENT_INIT_ERROR_TEXT,         "Das Objekt ist nicht ausreichend initialisiert. Melden Sie sich ab, und wiederholen Sie den Versuch." },

      { REMOVE_DATAFILE_ERROR_TEXT,           "Fehler beim Entfernen von Datendatei. Oracle l\u00E4sst nicht zu, dass Datendateien entfernt werden" },
      { DROP_DATAFILE_WARNING_TEXT,           "Eine Datendatei kann nicht gel\u00F6scht werden" },
      { OFFLINE_DROP_WARNING,                 "Die Datenbank befindet sich im Modus 'no archive log'. Wenn die Datei offline geschaltet wird, wird sie auch gel\u00F6scht. Der Vorgang kann nicht wiederhergestellt werden und der Tablespace kann m\u00F6glicherweise nicht mehr benutzt werden.\n\nM\u00F6chten Sie die Datei wirklich l\u00F6schen?" },

      { CREATE_SYSTEM_ROLLBACK_WARNING,       "Dadurch wird das Rollback-Segment im Tablespace SYSTEM erstellt. M\u00F6chten Sie wirklich das Tablespace SYSTEM anstelle eines dedizierten Rollback-Daten-Tablespace verwenden?" },
      { CREATE_DATAFILE_EXISTS_WARNING,       "Eine Datei mit demselben Namen ist schon vorhanden. M\u00F6chten Sie diese Datei wiederverwenden?" },
      { TABLESPACE_DATAFILE_EXISTS_WARNING,   "Eine oder mehrere Datendateien in dem Tablespace sind schon vorhanden. M\u00F6chten Sie die schon vorhandenen Datendateien wiederverwenden?" },
      { REDOLOG_FILE_EXISTS_WARNING,          "Eine oder mehrere Log-Dateien in der Redo Log-Gruppe sind schon vorhanden. M\u00F6chten Sie die schon vorhandenen Log-Dateien wiederverwenden?" },

      { DEFAULT_TEXT,                         "<Standard>" },
      { BYTES_LABEL,                          "Byte" },
      { KBYTES_LABEL,                         "KB" },
      { MBYTES_LABEL,                         "MB" },

      { PUBLIC_TEXT,                          "\u00D6ffentlich" },
      { ON_LINE_TEXT,                         "Online" },
      { OFF_LINE_TEXT,                        "Offline" },
      { STORAGE_PAGE_HEADER,                  "Speicherung" },
      { EXTENTS_LABEL,                        "Extents" },
      { INITIAL_SIZE_LABEL,                   "Ausgangsgr\u00f6\u00dfe:" },
      { NEXT_SIZE_LABEL,                      "N\u00e4chste Gr\u00f6\u00dfe:" },

      { REMOVE_TOOLTIP_TEXT,                  "Datendatei entfernen" },
      { EDIT_TOOLTIP_TEXT,                    "Datendatei bearbeiten" },
      { STATUS_ONLINE_TOOLTIP_TEXT,           "Online" },
      { STATUS_OFFLINE_TOOLTIP_TEXT,          "Offline" },
      { STATUS_RECOVER_TOOLTIP_TEXT,          "Muss wiederhergestellt werden" },
      { REMOVE_LOGMEMBER_TOOLTIP_TEXT,        "Log-Datei entfernen" },

      { LOGGING_GROUPBOX_LABEL,               "Protokollierung aktivieren" },
      { LOGGING_YES_LABEL,                    "Ja - Generiert Redo-Logs und ist wiederherstellbar" },
      { LOGGING_NO_LABEL,                     "Nein - Schnellere Updates, keine Redo-Logs generiert und nicht wiederherstellbar" },
      { SHORT_BYTES_LABEL,                    "B" },
      { SHORT_KBYTES_LABEL,                   "KB" },
      { SHORT_MBYTES_LABEL,                   "MB" },

      { BLOCK_SIZE_LABEL,                     "Blockgr\u00F6\u00DFe:" },
      { BLOCK_SIZE_UNITS,                     "Byte" },

      { UNDO_CHECKBOX_TEXT,                   "R\u00FCckg\u00E4ngig" },
      { DEFAULT_TEMP_CHECKBOX,                "Tempor\u00E4ren Tablespace als Default festlegen" },

      { CLOSE_BUTTON,                         "Schlie\u00DFen" },

      { SEGMENT_MGMT_HEADER,                  "Segment-Speicherverwaltung" },
      { AUTO_SEGMENT_MGMT_LABEL,              "Automatisch" },
      { MANUAL_SEGMENT_MGMT_LABEL,            "Manuell" },
      { AUTO_SEGMENT_MGMT_DESCR,              "Objekte im Tablespace verwalten ihren freien Speicherplatz automatisch. Dies gew\u00E4hrleistet hohe Performance bei der Verwaltung von freiem Speicherplatz." },
      { MANUAL_SEGMENT_MGMT_DESCR,            "Objekte im Tablespace verwalten ihren freien Speicherplatz mit Freelists. Diese Option ist aus Gr\u00FCnden der Abw\u00E4rtskompatibilit\u00E4t vorgesehen." },

      { EXTENT_MANAGEMENT,                    "Extent-Verwaltung:" },
      { LOCAL,                                "Lokal verwaltet" },
      { DICTIONARY,                           "Im Dictionary verwaltet" },
      { AUTOALLOCATE,                         "Automatische Zuweisung" },
      { UNIFORM_ALLOCATION,                   "Gleichf\u00F6rmige Zuweisung" },

      { FILEPATH_COLUMN_TEXT,                 "Dateipfad" },
      { DISKGROUP_COLUMN_TEXT,                "Plattengruppe" },
      { TEMPLATE_COLUMN_TEXT,                 "Vorlage" },
      { ALIAS_COLUMN_TEXT,                    "Alias" },

      { USE_BIGFILE_TABLESPACE,               "Bigfile Tablespace verwenden" }
   };
}
