/*
 * Supplies German display text for utility job labels, under keys grouped by the prefixes
 * Reorganize_, Clone_, MoveOccupant_ and DGCreateStandby_. As a ListResourceBundle, it is loaded
 * by ResourceBundle.getBundle for the base name oracle.sysman.resources.eml.jobs.UtilitiesJobMsg
 * whenever the requested locale's language is German, matched purely by the _de class-name suffix.
 * The first lookup calls getContents once and turns the two-column table into a key-to-value map
 * that answers every later getString or getObject call. A key missing here is searched for in the
 * parent bundle that getBundle chains in, and a key found nowhere raises MissingResourceException.
 */
package oracle.sysman.resources.eml.jobs;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly rather than UtilitiesJobMsg, so it inherits none of the base
 * table; fallback to base entries comes only from the parent link that getBundle sets while
 * building the locale chain. For example, a request for Locale("de","AT") first tries
 * UtilitiesJobMsg_de_AT, finds no such class, and lands here, with the base-name bundle as this
 * bundle's parent. Code that creates this class with new, bypassing getBundle, gets no parent at
 * all, so a key absent from this table throws MissingResourceException instead of falling back to
 * the base text.
 */
public class UtilitiesJobMsg_de extends ListResourceBundle 
{
  /**
   * Public no-argument constructor, the form the default ResourceBundle.Control uses to create a
   * bundle class reflectively from its name, so it must stay public and parameterless for
   * getBundle to build this bundle. It does no work of its own: the table is a static field, so
   * every instance reads the same rows, and each instance still builds its own lookup map from
   * them on first use.
   */
  public UtilitiesJobMsg_de(){}
  /**
   * Hands ListResourceBundle the key/value table. The superclass calls this lazily, once per
   * bundle instance, when the first getObject, getString or getKeys call needs its internal map.
   * At that point it reads index 0 of each row as a String key and index 1 as the value. A row
   * whose key is not a String throws ClassCastException, and a null key or value throws
   * NullPointerException, so one bad row makes every lookup on this bundle fail rather than just
   * that entry.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy. Because the superclass copies the rows
    // into its map only once per instance, changing an element of this array after the first
    // lookup is not seen by a bundle that is already loaded. A fresh instance would read the
    // changed rows, so such edits would give different answers from different instances.
    return contents;
  }
  /**
   * Each row is a two-element array: the lookup key first, then the German text. Every value is a
   * String, so getString works for all keys; a non-String value would make getString throw
   * ClassCastException. Keys are case-sensitive and must match exactly the keys callers pass. Text
   * may repeat across keys, as Reorganize_Reorganize and Reorganize_Command both map to
   * "Reorganisieren", but a repeated key would let the later row silently replace the earlier one
   * in the map. For example, getString("Clone_destPort") on this bundle returns "Ziel-Port". The
   * comma after the final row is legal Java.
   */
  static final Object[][] contents = {
    // Reorganize
    {"Reorganize_Reorganize",                                  "Reorganisieren"},
    {"Reorganize_host_username",                               "Benutzername"},
    {"Reorganize_host_password",                               "Kennwort"},
    {"Reorganize_db_username",                                 "DB-Benutzername"},
    {"Reorganize_db_password",                                 "DB-Kennwort"},
    {"Reorganize_role",                                        "DB-Rolle"},
    {"Reorganize_tns",                                         "TNS"},
    {"Reorganize_oracle_home",                                 "Oracle-Standardverzeichnis"},
    {"Reorganize_oracle_sid",                                  "Oracle-SID"},
    {"Reorganize_script_name",                                 "Skript"},
    {"Reorganize_spool_name",                                  "Spool-Datei"},
    {"Reorganize_Command",                                     "Reorganisieren"},

    // Database Cloning
    {"Clone_Clone",                                            "Clonen"},
    {"Clone_clonePurpose",                                     "Clonen-Zweck"},
    {"Clone_sourceOracleHome",                                 "Oracle-Quellstandardverzeichnis"},
    {"Clone_sourceOracleSide",                                 "Oracle-Quell-SID"},
    {"Clone_sourceDBUsername",                                 "Quell-Datenbankbenutzername"},
    {"Clone_sourceUsername",                                   "Quell-Host-Benutzername"},
    {"Clone_spfileUsed",                                       "Benutzte Spfile" },
    {"Clone_initMaxLogSeqNum",                                 "Max. Log-Sequenznummer" },
    {"Clone_filteredInitParams",                               "Gefilterte Initialisierungsparameter" },
    {"Clone_modifiedInitParamNames",                           "Namen von geänderten Initialisierungsparametern" },
    {"Clone_modifiedInitParamValues",                          "Werte von geänderten Initialisierungsparametern" },
    {"Clone_sourceTempDir",                                    "Quell-Arbeitsverzeichnis"},
    {"Clone_sourcePasswdFile",                                 "Quell-Kennwortdatei"},
    {"Clone_srcTempPasswdFile",                                "Temporäre Quell-Kennwortdatei"},
    {"Clone_sourceInitFile",                                   "Quell-Initialisierungsdatei"},
    {"Clone_sourceCtlFile",                                    "Quell-Kontrolldatei"},
    {"Clone_srcBackupPieceNames",                              "Name von Quell-Backup-Piece"},
    {"Clone_srcBackupArchName",                                "Name von Quell-Backup-Archive-Log"},
    {"Clone_srcArchNamePrefix",                                "Präfix von Quell-Archive-Log-Namen"},
    {"Clone_srcTNSAddr",                                       "TNS-Quelladresse"},
    {"Clone_destTNSAddr",                                      "TNS-Zieladresse"},
    {"Clone_stepType",                                         "Schritt-Typ"},
    {"Clone_retainBackupSet",                                  "Backup Set beibehalten"},
    {"Clone_useExistingBackupSet",                             "Bestehendes Backup Set verwenden"},
    {"Clone_existingArchNamePrefix",                           "Präfix von bestehendem Archive Log-Namen"},
    {"Clone_coldCloneFlag",                                    "Flag für Offline Clonen"},
    {"Clone_ftpHttp",                                          "Dateitransferverfahren"},
    {"Clone_sourcePasswdFileUsage",                            "Verwendung von Quell-Kennwortdatei"},
    {"Clone_destOracleHome",                                   "Oracle-Ziel-Standardverzeichnis"},
    {"Clone_destOracleSid",                                    "Oracle-Ziel-SID"},
    {"Clone_destDbName",                                       "Ziel-Datenbankname"},
    {"Clone_destUsername",                                     "Ziel-Host-Benutzername"},
    {"Clone_destPasswdFile",                                   "Ziel-Kennwortdatei"},
    {"Clone_destInitFile",                                     "Ziel-Initialisierungsdatei"},
    {"Clone_destCtlFile",                                      "Ziel-Kontrolldatei"},
    {"Clone_controlfile_max_info",                             "Max. Infomationen für Kontrolldatei"},
    {"Clone_datafile_num_array",                               "Array von Datendateinummern"},
    {"Clone_datafile_name_array",                              "Array von Datendateinamen"},
    {"Clone_online_datafile_name_string",                      "Zeichenfolge von Datendateinamen"},
    {"Clone_adminInitFile",                                    "Administrations-Initialisierungsdatei"},
    {"Clone_offline_datafile_name_string",                     "Zeichenfolge für Offline-Datendateiname"},
    {"Clone_logfile_group_string",                             "Zeichenfolge für Log-Dateigruppe"},
    {"Clone_logfile_name_string",                              "Zeichenfolge für Log-Dateiname"},
    {"Clone_controlfile_name_string",                          "Zeichenfolge für Kontrolldateiname"},
    {"Clone_tempfile_name_string",                             "Zeichenfolge für temporären Dateinamen"},
    {"Clone_tempfile_tablespace_string",                       "Zeichenfolge für temporären Tablespace"},
    {"Clone_tempfile_size_string",                             "Zeichenfolge für Größe von temporärer Datei"},
    {"Clone_tempfile_autoextend_string",                       "Zeichenfolge für automatische Erweiterung von temporärer Datei"},
    {"Clone_destTempDir",                                      "Ziel-Arbeitsverzeichnis"},
    {"Clone_destBackupPieceNames",                             "Name von Ziel-Backup-Piece"},
    {"Clone_destBackupArchName",                               "Name von Ziel-Backup-Archive-Log"},
    {"Clone_destArchNamePrefix",                               "Präfix von Name von Ziel-Archive-Log"},
    {"Clone_destListenerName",                                 "Ziel-Listener-Name"},
    {"Clone_destListenerFile",                                 "Ziel-Listener-Datei"},
    {"Clone_logfile_orig_name_string",                         "Zeichenfolge für Originalname von Log-Datei"},
    {"Clone_datafile_name_string",                             "Zeichenfolge für Datendateiname"},
    {"Clone_datafile_orig_name_string",                        "Zeichenfolge für Datendatei-Originalname"},
    {"Clone_is_standby",                                       "Ist Standby"},
    {"Clone_dgOpts",                                           "Data Guard-Optionen"},
    {"Clone_isAddTarget",                                      "Ist Ziel für Hinzufügen"},
    {"Clone_em_target_name",                                   "EM-Zielname"},
    {"Clone_em_target_type",                                   "EM-Zieltyp"},


    // Clone steps
    {"Clone_destPort",                                         "Ziel-Port"},
    {"Clone_destDBUsername",                                   "Zieldatenbank-Benutzername"},
    {"Clone_destDirCreationInput",                             "Eingabe für Erstellen von Zielverzeichnis"},
    {"Clone_paramDelimiter",                                   "Parameter-Begrenzungszeichen"},
    {"Clone_sourcePrepareInput",                               "Eingabe von Quellvorbereitung"},
    {"Clone_sourceCloningPreparation",                         "Vorbereitung von Quell-Cloning"},
    {"Clone_destDirCreation",                                  "Erstellen von Zielverzeichnissen"},
    {"Clone_copyOrTransferInitPasswdFiles",                    "Initialisierungs- und Kennwortdateien kopieren oder übertragen"},
    {"Clone_copyInitPasswdFiles",                              "Initialisierungs- und Kennwortdateien kopieren"},
    {"Clone_transferInitPasswdFiles",                          "Initialisierungs- und Kennwortdateien übertragen"},
    {"Clone_switchTransferInitPasswdFiles",                    "Switch-Verfahren für Übertragen von Initialisierungs- und Kennwortdateien"},
    {"Clone_httpInitPasswdFiles",                              "Initialisierungs- und Kennwortdateien über HTTP übertragen"},
    {"Clone_httpInitFile",                                     "Initialisierungsdateien über HTTP übertragen"},
    {"Clone_httpPasswordFile",                                 "Kennwortdateien über HTTP übertragen"},
    {"Clone_ftpInitPassworddFiles",                            "Initialisierungs- und Kennwortdateien über FTP übertragen"},
    {"Clone_destCloningPreparation",                           "Vorbereitung von Ziel-Cloning"},
    {"Clone_backupTransferRestoreDatafiles",                   "Backup, Übertragen und Wiederherstellen von Datendateien"},
    {"Clone_backupOneDatafile",                                "Backup von einer Datendatei"},
    {"Clone_transferRestoreOneDatafile",                       "Übertragen und Wiederherstellen von einer Datendatei"},
    {"Clone_restoreOneDatafileSameHost",                       "Wiederherstellen von einer Datendatei auf demselben Host"},
    {"Clone_transferAndRestoreOneDatafile",                    "Übertragen und Wiederherstellen von einer Datendatei"},
    {"Clone_switchTransferAndRestoreOneDatafile",              "Switch-Verfahren für Übertragen und Wiederherstellen von einer Datendatei"},
    {"Clone_httpOneDatafile",                                  "Eine Datendatei über HTTP übertragen"},
    {"Clone_ftpOneDatafile",                                   "Eine Datendatei über FTP übertragen"},
    {"Clone_restoreOneDatafile",                               "Wiederherstellen von einer Datendatei"},
    {"Clone_createControlFile",                                "Kontrolldatei erstellen"},
    {"Clone_switchColdHotClone",                               "Switch-Verfahren für Cloning-Typ"},
    {"Clone_openSourceDatabaseAfterClodClone",                 "Quell-Datenbank nach Offline Clonen öffnen"},
    {"Clone_hotCloneStepSet",                                  "Schritt für Online Clonen festgelegt"},
    {"Clone_switchHotCloneStepSet",                            "Switch-Verfahren für Online Clonen"},
    {"Clone_archiveCurrentLogsSameHostSet",                    "Aktuelle Logs auf demselben Host archivieren"},
    {"Clone_switchArchiveCurrentLogsSameHost",                 "Switch-Verfahren für Archivieren von aktuellen Logs auf demselben Host"},
    {"Clone_archiveCurrentLogsSameHostNewBackup",              "Aktuelles Log für neues Backup auf demselben Host archivieren"},
    {"Clone_restoreCurrentLogsSameHostExistingBackup",         "Aktuelle Logs für bestehendes Backup auf demselben Host wiederherstellen"},
    {"Clone_backupTransferRestoreCurrentLogs",                 "Backup, Übertragen und Wiederherstellen von aktuellen Logs"},
    {"Clone_archiveCurrentLogs",                               "Aktuelle Logs archivieren"},
    {"Clone_switchTransferCurrentLogs",                        "Switch-Verfahren für Übertragen von aktuellen Logs"},
    {"Clone_httpCurrentLogs",                                  "Aktuelle Logs über HTTP übertragen"},
    {"Clone_ftpCurrentLogs",                                   "Aktuelle Logs über FTP übertragen"},
    {"Clone_restoreCurrentLogs",                               "Aktuelle Logs wiederherstellen"},
    {"Clone_copyOrTransferControlFile",                        "Kontrolldatei kopieren oder übertragen"},
    {"Clone_transferControlFile",                              " Kontrolldatei übertragen"},
    {"Clone_httpControlFile",                                  "Kontrolldatei über HTTP übertragen"},
    {"Clone_ftpControlFile",                                   "Kontrolldatei über FTP übertragen"},
    {"Clone_recoverDatabase",                                  "Datenbank wiederherstellen"},
    {"Clone_postCloning",                                      "Post Cloning"},
    {"Clone_addTempFiles",                                     "Temporäre Dateien hinzufügen"},
    {"Clone_createStandby",                                    "Standby-Datenbank erstellen"},
    {"Clone_switchAddEMTarget",                                "Wechsel für Hinzufügen von EM-Ziel"},
    {"Clone_notAddEMTarget",                                   "Hinzufügen von EM-Ziel überspringen"},
    {"Clone_addEMTarget",                                      "EM-Ziel hinzufügen"},
    {"Clone_addEMTargetToRepository",                          "EM-Ziel zu Repository hinzufügen"},
    {"Clone_addEMTargetToEMD",                                 "EM-Ziel zu EMD hinzufügen"},
    {"Clone_cleanupSourceTempDir",                             "Temporäres Quellverzeichnis aufräumen"},



    // Move Occupants
    {"MoveOccupant_MoveOccupant",                              "Occupant verschieben"},
    {"MoveOccupant_sql_script",                                "SQL-Skript"},
    {"MoveOccupant_host_username",                             "Benutzername"},
    {"MoveOccupant_host_password",                             "Kennwort"},
    {"MoveOccupant_db_username",                               "DB-Benutzername"},
    {"MoveOccupant_db_password",                               "DB-Kennwort"},
    {"MoveOccupant_Command",                                   "Occupant verschieben"},
    {"MoveOccupant_db_role_suffix",                            "DB-Rolle"},


    // Data Guard Create Standby
    {"DGCreateStandby_DGCreateStandby",                         "Data Guard Standby erstellen"},

  };

}
