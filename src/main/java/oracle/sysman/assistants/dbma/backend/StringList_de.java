/*
 * Supplies German display texts for the database upgrade assistant as a Java resource bundle that
 * maps fixed string keys to translated labels, step names, status words and summary messages. The
 * JDK's ResourceBundle.getBundle finds this class by the "_de" suffix on its base name when the
 * requested locale is German, then reads the table once through getContents and answers later
 * getString calls from that. Callers look texts up by key, so keys must match across the language
 * variants while only the values differ. Some values carry a {0} placeholder in MessageFormat
 * syntax, to be filled with a file name, path or option when formatted.
 */
package oracle.sysman.assistants.dbma.backend;

import java.util.ListResourceBundle;

public class StringList_de extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this method lazily, on the first lookup, and loads every row into its
   * own internal map, so the method is not consulted on each getString. Each row must be a
   * two-element array whose first element is a String key and whose second is the value; getString
   * then casts that value to String. For example, a lookup of "STATUS_SUCC" yields "Erfolgreich",
   * and a lookup of "BKUP_LOC_LABEL" yields "Backup-Speicherort". Keys are case-sensitive and
   * matched exactly, including the trailing colon in "NAME:", which is a separate key from "NAME".
   */
  public Object[][] getContents()
  {
    // The shared static array is returned itself, not a copy, so every caller sees the same rows
    // that this class defines. Since ListResourceBundle copies the rows into its map on first
    // load, a change made to the array after that load would not show up in lookups from an
    // already loaded bundle. Returning the field directly also means no new array is allocated
    // when the method runs.
    return contents;
  }

  // STRINGS

  static final Object[][] contents =
  {
    { "OP_NAME", "Upgrading von {0} " },
    { "BACKUP_NAME", "Datenbank-Backup" },
    { "BACKUP_OP_NAME", "Datenbank-Backup wird ausgef\u00FChrt" },
    { "PRE_MIG_NAME", "Pre-Upgrade " },
    { "PRE_MIG_OP_NAME", "Pre-Upgrade wird durchgef\u00FChrt" },
    { "POST_MIG_OP_NAME", "Post-Upgrade wird durchgef\u00FChrt" },
    { "POST_MIG_NAME", "Post-Upgrade" },
    { "EM_CONFIGURATION_NAME", "Enterprise Manager Repository" },
    { "EM_CONFIGURATION_LABEL", "Enterprise Manager" },
    { "EM_CONFIGURATION_OP_NAME", "Enterprise Manager Repository wird erstellt" },
    { "CUSTOM_SCRIPT_NAME", "Benutzerdefiniertes Skript" },
    { "CUSTOM_SCRIPT_OP_NAME", "Benutzerdefinierte Skripts werden ausgef\u00FChrt" },
    { "UPGRADE_ASM_NAME", "ASM Upgrade" },
    { "UPGRADE_ASM_OP_NAME", "Upgrade von ASM erfolgt" },
    { "EM_CONFIG_UPGRADE_NAME", "Enterprise Manager-Konfiguration" },
    { "EM_CONFIG_UPGRADE_OP_NAME", "Datenbank mit Enterprise Manager konfigurieren" },
    { "GENERATE_SUMMARY_OP_NAME", "Zusammenfassung wird generiert" },
    { "GENERATE_SUMMARY_NAME", "Zusammenfassung generieren" },
    { "DATABASE_NAME_LABEL", "Datenbankname" },
    { "CURR_OHOME_LABEL", "Source Oracle Home" },
    { "CURR_DB_VER_LABEL", "Quelldatenbankversion" },
    { "TARG_OHOME_LABEL", "Oracle-Zielstandardverzeichnis" },
    { "TARG_DB_VER_LABEL", "Zieldatenbankversion" },
    { "BKUP_LOC_LABEL", "Backup-Speicherort" },
    { "BKUP_AVAIL_SPACE_LABEL", "Verf\u00FCgbarer Speicherplatz (MB)" },
    { "BKUP_SPACE_NEEDED_LABEL", "Erforderlicher Speicherplatz (MB)" },
    { "BKUP_SUMMARY_LABEL", "Die Datenbank kann durch Ausf\u00FChrung des folgenden Skripts \"{0}\" aus dem Backup-Speicherort zur\u00FCckgeschrieben werden.\n" + "HINWEIS: Bei diesem Vorgang werden alle Upgrade-\u00C4nderungen entfernt, die von dem Assistenten f\u00FCr das Datenbank-Upgrade vorgenommen wurden." },
    
    // For Db Upgrade summary task    
    { "NEW_DBNAME_LABEL", "Neuer Datenbankname" },
    { "MIGRATION_COMPONENTS", "Datenbankkomponenten f\u00FCr Upgrade" },
    { "DATABASE_COMPONENTS", "Datenbankkomponenten" },
    { "MANUAL_MIGRATION", "Datenbankkomponenten, die ein manuelles Upgrade erfordern:" },
    { "DEFAULT_MIGRATION_MANUAL_DOC", "Oracle Database 10g Upgrade Guide for Release 2 (10.2)" },
    { "INIT_CHANGES_TITLE", "\u00C4nderungen bei Initialisierungsparametern" },
    { "INIT_CHANGES", "Folgende \u00C4nderungen werden bei den Initialisierungsparametern vorgenommen:" },
    { "INIT_CHANGES_DONE", "Folgende \u00C4nderungen wurden an den Initialisierungsparametern vorgenommen:" },

    
    // Update title
    { "ADD_PARAMS",  "Hinzuzuf\u00FCgende Parameter:"  },
    { "ADD_PARAMS_DONE",  "Hinzugef\u00FCgte Parameter"  },
    { "UPDATE_PARAMS",  "Zu aktualisierende Parameter:"  },
    { "UPDATE_PARAMS_DONE",  "Aktualisierte Parameter:"  },
    { "RENAME_PARAMS",  "Umzubenennende Parameter:"  },
    { "RENAME_PARAMS_DONE",  "Umbenannte Parameter:"  },
    { "OBSOLETE_PARAMS",  "Zu entfernende veraltete Parameter:"  },
    { "OBSOLETE_PARAMS_DONE",  "Veraltete Parameter entfernt:"  },
    { "UNHANDLED_PARAMS",  "Zu kommentierende Parameter:" },
    { "UNHANDLED_PARAMS_DONE",  "Kommentierte Parameter:" },

    
    // For database restore
    { "RESTORE_CONFIRMATION_DATABASE", "M\u00F6chten Sie die alte Datenbank wirklich zur\u00FCckschreiben?\n" + "Hinweis: Durch diesen Vorgang werden alle Upgrade-\u00C4nderungen entfernt, die vom Assistenten f\u00FCr das Datenbank-Upgrade vorgenommen wurden." },
    { "RESTORE_CONFIRMATION_SETTINGS_ONLY", "M\u00F6chten Sie \u00C4nderungen an dem Oracle-Standardverzeichnis, die von dem Assistenten f\u00FCr das" + " Datenbank-Upgrade vorgenommen wurden, wirklich zur\u00FCcksetzen?\n" + "\nHinweis: Die Datenbank wird nicht zur\u00FCckgeschrieben, weil das" + " Backup nicht von dem Assistenten f\u00FCr das Datenbank-Upgrade vorgenommen wurde." + " Schreiben Sie die alte Datenbank aus dem Backup zur\u00FCck, das Sie angefertigt haben." },
    
    // For Configuration changes
    { "NAME", "Name" },
    { "VALUE", "Wert" },
    { "OLD_VALUE", "Alter Wert" },
    { "OLD_VALUE_CONTENT", "[Kein alter Wert]" },
    { "NEW_VALUE", "Neuer Wert" },
    { "MANUAL_UPG_DETAIL", "Detail f\u00FCr manuelles Upgrade" },
    { "MANUAL_COMP_STATUS", "Manuelles Upgrade ist erforderlich. In \"{0}\" finden Sie weitere Einzelheiten." },
    { "SOURCE_DB_NAME", "Quelldatenbankname" },
    { "TARGET_DB_NAME", "Zieldatenbankname" },
    { "OLD_NAME", "Alter Name" },
    { "NEW_NAME", "Neuer Name" },
    { "RESULT_PAGE_TITLE", "Upgrade-Ergebnisse" },
    { "DB_DETAIL_TITLE", "Datenbank-Details" },
    { "UPGRADE_DETAIL_TITLE", "Upgrade-Details" },
    { "UPGRADE_STEPS_PERF_TITLE", "Informationen \u00FCber die Ausf\u00FChrung der einzelnen Schritte:" },
    // Columnnames for upgrade detail
    { "STEP_NAME", "Schrittname" },
    { "LOG_FILE_NAME", "Name von Log-Datei" },
    { "STATUS", "Status" },
    { "STATUS_SKIPPED", "\u00DCbersprungen" },
    { "STATUS_SUCC", "Erfolgreich" },
    { "STATUS_FAILED", "Nicht erfolgreich" },
    { "SOME_DETAIL", "Einige Informationen \u00FCber den Schritt sind verf\u00FCgbar." },
    { "GO_TOP", "Zum Anfang gehen" },
    { "MIG_COMPLETION", "Als N\u00E4chstes folgt eine Zusammenfassung der Schritte, die w\u00E4hrend des Datenbank-Upgrades ausgef\u00FChrt wurden." + " <b>Log-Dateien f\u00FCr alle Schritte, sowie diese Zusammenfassung sind in \"{0}\" verf\u00FCgbar.</b>" },
    { "SOURCE_DB", "Quelldatenbank" },
    { "TARGET_DB", "Zieldatenbank" },
    { "VERSION", "Version:" },
    { "NAME:", "Name:" },
    { "ORACLE_HOME", "Oracle-Standardverzeichnis:" },
    
    // Upgrade summary
    { "UPGRADE_SUMMARY_TITLE", "Zusammenfassung des Datenbank-Upgrades" },
    { "DB_UP_MSG_SUCC", "Datenbank-Upgrade wurde erfolgreich abgeschlossen, und die Datenbank ist einsatzbereit.\n" },
    { "DB_UP_MSG_SUCC_WITH_SKIP", "Datenbank-Upgrade ist abgeschlossen, war jedoch bei einigen der Komponenten nicht" + " erfolgreich. Siehe {0}." },
    { "DB_UP_MSG_SUCC_WITH_SKIP_CONSOLE", "Datenbank-Upgrade wurde abgeschlossen, war jedoch bei einigen Komponenten nicht" + " erfolgreich. Weitere Einzelheiten finden Sie in {0}." },
    { "DB_UP_MSG_FAILURE", "DBUA konnte die Datenbank oder einige ihrer Komponenten nicht" + " upgraden. Pr\u00FCfen Sie {0}." },
    { "DB_UP_MSG_FAILURE_CONSOLE", "DBUA konnte die Datenbank oder einige ihrer Komponenten nicht" + " upgraden. Weitere Einzelheiten finden Sie in {0}." },
    { "ASM_MSG_FAILURE", "DBUA konnte ASM nicht upgraden. Pr\u00FCfen Sie {0}." },
    { "ASM_MSG_FAILURE_CONSOLE", "DBUA konnte ASM nicht upgraden. Weitere Einzelheiten finden Sie in {0}." },
    { "UPGRADE_DETAIL_TITLE_LINK", "Upgrade-Detail" },
    // Task for post script
    { "POST_MIG_SQLLOG_TITLE", "#F\u00FChren Sie die folgende Gruppe von SQL-Befehlen nach dem Datenbank-Upgrade aus. " },
    { "POST_MIG_DEL_DATAFILE", "#L\u00F6schen Sie die Datendatei in \"{0}\"." },
    { "POST_MIG_STARTUPDB", "#Starten Sie die Datenbank mit der Option \"{0}\"." },
    { "POST_MIG_NEWUSER_LOCK", "#Mit dem folgenden SQL-Befehl sperren Sie den Account f\u00FCr neue Benutzer, die zu der" + " Datenbank hinzugef\u00FCgt wurden." },
    
    // Pre/Post migration check task
    { "PRE_MIGRATION_CHECKS", "Warnungen ignoriert" },
    { "POST_MIGRATION_CHECKS", "Warnungen" },

    // For Virtual IP address page
    { "VIRTUAL_IP_FOR_DBCLUA", "Virtuelle IP-Adresse f\u00FCr Datenbank-Cluster-Alias eingegeben" },
    { "VIRTUAL_IP_FOR_NODES", "Virtuelle IP-Adressen f\u00FCr Knoten eingegeben" },
    { "VIRTUAL_IP_DETAILS", "Virtuelle IP-Adressen eingegeben" },
    { "IP_ADDRESS", "IP-Adresse" },
    { "IP_NETMASK", "IP-Netzwerkmaske" },

   

    // db summary info
    { "CONFIG_TYPE", "Konfigurationstyp:" },
    { "RAC", "Real Application Clusters" },
    { "PRIMARY_SECONDARY", "Prim\u00E4r/Sekund\u00E4r" },
    { "RAC_GUARD_ONE", "Oracle Real Application Clusters Guard" },
    { "INSTANCE_DETAILS", "Datenbank-Instances" },
    { "STATUS", "Status" },
    { "ACTIVE", "Aktiv" },
    { "INACTIVE", "Inaktiv" },
    { "SERVICES_DETAILS", "Datenbank-Services" },
    { "SERVICES_CONFIGURED", "Konfigurierte Services" },
    { "INSTANCE_NAME", "Instance-Name" },
    { "NODE_NAME", "Knotenname" },
    { "SERVICE_NAME", "Service-Name" },
    { "PREFERRED_INSTANCE", "Bevorzugte Instances" },
    { "AVAILABLE_INSTANCE", "Verf\u00FCgbare Instances" },
    { "INSTANCE_NOT_USED", "Nicht benutzte Instances" },
    { "TAF_POLICY", "TAF Policy" },
    { "NONE", "None" },
    { "BASIC", "Basic" },
    { "PRECONNECT", "Pre-connect" },
    
    { "PRE_CONVERSION_NAME", "Pre-Konvertierungsschritt" },
    { "PRE_CONVERSION_OP_NAME", "Pre-Konvertierung wird ausgef\u00FChrt" },
    { "POST_CONVERSION_NAME", "Post-Konvertierungsschritt" },
    { "POST_CONVERSION_OP_NAME", "Post-Konvertierung wird ausgef\u00FChrt" },
    
    { "LOCK_USERS_STEP_NAME", "Datenbank f\u00FCr Vorgang im Exclusive-Modus festlegen" },
    { "LOCK_USERS_STEP_OP_NAME", "Datenbank wird f\u00FCr Vorgang im Exclusive-Modus festgelegt" },
    { "UNLOCK_USERS_STEP_NAME", "Datenbanken f\u00FCr normalen Vorgang festlegen" },
    { "UNLOCK_USERS_STEP_OP_NAME", "Datenbank wird f\u00FCr normalen Vorgang festgelegt" },
    { "CREATE_DBAPPS_NAME", "Datenbankressourcen f\u00FCr RAC High Availability Extensions erstellen" },
    { "CREATE_DBAPPS_OP_NAME", "Datenbankressourcen werden erstellt" },

    { "UPDATE_NETCONFIG_NAME", "Netzwerkkonfiguration aktualisieren" },
    { "UPDATE_NETCONFIG_OP_NAME", "Netzwerkkonfiguration wird aktualisiert" },

    { "HA_HALT_PACKS_STEP_NAME", "PFS-Packs l\u00F6schen" },
    { "HA_BOOT_PACKS_STEP_NAME", "PFS-Packs erstellen" },
    { "HA_HALT_PACKS_STEP_OP_NAME", "PFS-Packs werden gel\u00F6scht" },
    { "HA_BOOT_PACKS_STEP_OP_NAME", "PFS-Packs werden erstellt" },
    
    { "RESTART_DB_NAME", "Datenbank wird neu gestartet" },
    { "RESTART_DB_OP_NAME", "Datenbank wird neu gestartet" },

    // Custom SQL scripts    
    { "CUSTOM_SCRIPT_NAME_LABEL", "Skript-Name" },
    { "CUSTOM_SCRIPTS", "Die folgenden SQL-Skripts werden am Ende des Upgrades ausgef\u00FChrt:" },
    { "POST_CUSTOM_SCRIPTS", "Die folgenden SQL-Skripts wurden nach dem Upgrade ausgef\u00FChrt:" },

    // EM Configuration
    { "EM_CONFIG_GRID_CONTROL", "Die Datenbank wird zentral mit Oracle Enterprise"+
                                " Manager Grid Control verwaltet." },

    { "EM_CONFIG_DB_CONTROL", "Die Datenbank wird lokal mit Oracle Enterprise Manager" +
                              " Database Control verwaltet."},
    
    { "EM_CONFIG_UPGRADED",  "Upgrade der Oracle Enterprise Manager-Konfiguration wird vorgenommen." },
    
    { "VIEW_10G_DOC", "In dem folgenden Dokument werden wichtige \u00C4nderungen im Verhalten von" + 
                      " Oracle Database 10g Release gegen\u00FCber fr\u00FCheren Datenbank-Releases beschrieben:\n" +
                      "{0}\n" 
    },     

    { "UPGRADE_ASM_SUMMARY_TITLE", "Zusammenfassung von ASM Upgrade" },
    { "SOURCE", "Quelle" },
    { "TARGET", "Ziel" },
    { "ASM_UPG_MSG_SUCC", "ASM Upgrade wurde erfolgreich abgeschlossen, und ist einsatzbereit.\n" },

    // Post Configuration changes 

    { "LISTENER_REGISTRATION_NAME", "Listener-Registrierung" },
    { "LISTENER_REGISTRATION_NAME_LABEL", "Listener-Name" },
    { "LISTENER_REGISTRATION", "Die folgenden Listener werden mit der Datenbank registriert:" },    
    { "POST_LISTENER_REGISTRATION", "Die folgenden Listener sind mit der Datenbank registriert:" },    

    { "TABLESPACE_CREATION_LABEL", "Zu erstellende Tablespaces" },
    { "DATAFILE", "Datendatei" },
    { "SIZE", "Gr\u00F6\u00DFe" },
    { "TABLESPACE_CREATION_DESC", "Der folgende Tablespace wird erstellt:" },
    { "POST_TABLESPACE_CREATION_DESC", "Der folgende Tablespace ist erstellt:" }

  };

}
