package oracle.sysman.assistants.dbma.ui;

import java.util.ListResourceBundle;

/**
 * Under the ResourceBundle naming rule, the _de suffix on the class name marks this class as the
 * German-language variant of the bundle whose base name is StringList in this package.
 * ResourceBundle.getBundle can therefore pick it for a German locale. Lookups go only through the
 * inherited ListResourceBundle methods. The class adds no state beyond the static table.
 */
public class StringList_de extends ListResourceBundle
{
  /**
   * Called by ListResourceBundle the first time a key is looked up, not on every lookup. Each row
   * becomes one entry in the inherited lookup map, so every row must be a two-element array whose
   * first element is a String key. ListResourceBundle rejects a null key or a null value with a
   * NullPointerException. Keys are case-sensitive, so "Yes" and "YES_LABEL" are separate entries.
   * If a key appeared twice, the later row would replace the earlier one in the map. No key in
   * this table is repeated.
   */
  public Object[][] getContents()
	{
	  // Returns the static array itself rather than a copy, so every call sees the same rows.
	  return contents;
	}

	/**
	 * Each row holds a key and its German text, grouped by the wizard page or dialog they belong
	 * to, as the inline comments mark. Adjacent literals joined with + are folded at compile time
	 * into one constant string, and \n inside them gives explicit line breaks. Placeholders must
	 * keep their numbers. For example, formatting SUMMARY_NOTE_UPGRADE_IN_HOURS_AND_MINUTES with 2
	 * and 30 yields "Das Upgrade kann etwa 2 Stunden und 30 Minuten dauern…". ENTER_PFILE_DESC
	 * uses {0}, {1} and {2}, with {0} and {1} each appearing twice. The spaces around the "OK"
	 * value are part of the stored text. If these values go through java.text.MessageFormat, any
	 * single quote added to a value must be doubled.
	 */
	static final Object[][] contents =
	{

		{"DBMA_TITLE",    "Assistent f\u00FCr das Datenbank-Upgrade"},
        { "WELCOME_TITLE", "Willkommen"},
        {
         "WELCOME_MESSAGE",
         "Der Assistent f\u00FCr das Datenbank-Upgrade f\u00FChrt Sie interaktiv " +
         "durch die einzelnen Schritte beim Upgrade der Datenbank auf Oracle " +
         "Database 10g Release 2 (10.2). Insbesondere k\u00F6nnen Sie den " +
         "Assistenten f\u00FCr das Upgrade von Oracle8i Release 8.1.7, " +
         "Oracle9i Release 9.0.1, Oracle9i Release 9.2.0 und Oracle 10g " +
         "Release 10.1.0 verwenden."
        },

        {"WELCOME_AGAIN", "Diese Seite nicht wieder anzeigen"},
        {"SKIP_WELCOME",
         "Diese Datei zeigt an, dass ein Begr\u00FC\u00DFungsbildschirm vorhanden ist"},

        {"DATABASEPAGE_TITLE", "Datenbanken"},
        {
         "DATABASES_AVAILABLE",
         "W\u00E4hlen Sie die Datenbank, f\u00FCr die das Upgrade vorgenommen werden " +
         "soll."
        },
        {"DATABASE_LABEL", "Verf\u00FCgbare Datenbanken:"},

        {
         "ORATAB_FILE_LOCATION",
         "Wenn die gew\u00FCnschte Datenbank nicht angezeigt wird, stellen Sie sicher, " +
         "dass ein Eintrag mit dem Namen der Datenbank in der Datei {0} vorhanden " +
         "ist."
                },

		{"SYSDBA_TITLE", "SYSDBA-Benutzer"},
        {
         "SYSDBA_PARA",
			"Sie haben keine Betriebssystem-Authentifizierung. Geben Sie einen " +
         "Benutzer mit SYSDBA-Berechtigungen an."
        },
        {"SYSDBA_USERNAME", "Benutzername:"},
        {"SYSDBA_PASSWORD", "Kennwort:"},
        {"DATABASENAME_TITLE", "Datenbankname"},
        {"DATABASE_SELECTION", "Ausw\u00E4hlen"},
        {"DATABASE_SID_LABEL", "Oracle-Datenbank"},
        {"DATABASE_HOME_LABEL", "Oracle-Standardverzeichnis"},

        {"USERNAME", "Benutzername"},
        {"PASSWORD", "Kennwort"},
        {
         "USER_INFO_MSG",
         "Kennw\u00F6rter werden \u00FCberpr\u00FCft. Bitte warten..."
        },

		{"ORACLE_ALERT_TITLE",   "Assistent f\u00FCr das Datenbank-Upgrade"},
		{
         "ORACLE_ALERT_TITLE_ERROR",
         "Assistent f\u00FCr das Datenbank-Upgrade: Fehler"
        },

		{"DB_INFO_MSG", "Datenbankinformationen werden abgerufen. Bitte warten..."},

		{"ASM_INFO_MSG", "ASM-Informationen werden abgerufen. Bitte warten..."},

		{"BACKUP_PAGE_TITLE", "Backup"},
        {
         "BACKUP_PARA1",
			"Oracle Corporation empfiehlt unbedingt, dass Sie ein Backup Ihrer " +
         "Datenbank anfertigen, bevor Sie mit dem Upgrade beginnen. Wenn es " +
         "w\u00E4hrend des Upgrades zu Fehlern kommt, m\u00FCssen Sie die Datenbank " +
         "m\u00F6glicherweise anhand des Backups zur\u00FCckschreiben."
        },
        {"BACKUP_PARA2", "Wie m\u00F6chten Sie Ihre Datenbank sichern?"},
        {"BACKUP_CHOICE1", "Die Datenbank wurde bereits gesichert."},
        {"BACKUP_CHOICE2", "Werkzeug soll Datenbank sichern."},
        {
         "BACKUP_PARA3",
         "Wenn Sie diese Option w\u00E4hlen, f\u00FChrt der Assistent f\u00FCr das " +
         "Datenbank-Upgrade ein Offline Backup der Datenbank aus. Mit einem " +
         "Skript wird die Datenbank zur\u00FCckgeschrieben. Alle Dateien werden in " +
         "dem angegebenen Backup-Verzeichnis gespeichert. "
        },
        {"BACKUP_DIRECTORY_LABEL", "Backup-Verzeichnis:"},
        {"BACKUP_DIALOG_MSG", "Backup-Verzeichnis ausw\u00E4hlen:"},
        {
         "DIRECTORY_INVALID",
			"Sie haben einen ung\u00FCltigen Speicherort f\u00FCr das Backup angegeben."
        },
        {
         "DIRECTORY_EXISTS",
			"Backup-Verzeichnis ist schon vorhanden. M\u00F6chten Sie fortfahren?"
        },
        {"BROWSE_BTN", "Durchsuchen ..."},

		{"CANCEL", "Abbrechen"},
		{"OK", "   OK   "},
		{"Ignore", "Ignorieren"},
		{"Abort", "Abbrechen"},
        { "Yes",     "Ja"},
        { "No",      "Nein"},
        { "Help",    "Hilfe"},

		{
         "RESULT_PAGE_TITLE",
         "Assistent f\u00FCr das Datenbank-Upgrade: Upgrade-Ergebnisse"
        },
        {"RESULTS_GROUP", "Upgrade-Ergebnisse"},
        {
         "USER_ACCONT_CONFIG",
         "Alle neuen Benutzer, die im Rahmen des Upgrades zu der Datenbank " +
         "hinzugef\u00FCgt wurden, wurden gesperrt und die Kennw\u00F6rter sind " +
         "abgelaufen. Sie k\u00F6nnen die Sperre im Dialogfeld " +
         "Kennwortkonfiguration aufheben und neue Benutzerkennw\u00F6rter " +
         "festlegen."
        },
        {
         "DB_RESTORE_DATABASE",
			"Wenn Sie mit den Upgrade-Ergebnissen nicht " +
			"zufrieden sind, klicken Sie auf Datenbank zur\u00FCckschreiben, um die " +
			"alte Datenbank zur\u00FCckzuschreiben. F\u00FCr alle \u00C4nderungen, " +
			"die w\u00E4hrend des Upgrades vorgenommen wurden, wird wieder der " +
			"alte Speicherzustand hergestellt."
        },

		{"MIG_SUMMARY_BTN", "Upgrade-Zusammenfassung"},
		{
         "CONFIG_PSSWD_BTN",
         "Datenbankkennw\u00F6rter konfigurieren..."
        },
		{"RESTORE_DB_BTN", "Datenbank zur\u00FCckschreiben"},
		{"RESTORE_SETTINGS_BTN", "Nur Einstellungen zur\u00FCckschreiben"},
		{"CONFIG_PASSWD_GROUP", "Kennwortverwaltung"},

		{
         "CANCEL_MESSAGE",
			"M\u00F6chten Sie diese Anwendung wirklich beenden?"
        },
		{
         "DBMA_MESSAGE_TITLE",
			"Assistent f\u00FCr das Datenbank-Upgrade"
        },
		{
         "DBMA_ERROR_MESSAGE_TITLE",
			"Assistent f\u00FCr das Datenbank-Upgrade: Fehler"
        },

    { "EXAMPLE" , "EXAMPLE"},
    { "PROGRESS_SUBTITLE",    ": Fortschritt"},
    { "EXIT_BUTTON" , "Schlie\u00DFen"},

    {"MIG_SUMMARY_TITLE" , "Upgrade-Zusammenfassung"},
    {"MIG_SUMM_LOAD_MSG" , "Upgrade-Zusammenfassung wird geladen. Bitte warten..."},


    {"NET_CONF_PAGE_TITLE"        ,   "Netzwerkkonfiguration f\u00FCr die Datenbank"},

    {
     "DB_RESTORE_SETTINGS_ONLY",
		"Wenn Sie mit den Ergebnissen des Upgrades nicht zufrieden sind, klicken Sie " +
		"auf Nur Einstellungen zur\u00FCckschreiben. Dadurch werden nur die \u00C4nderungen " +
		"wiedergestellt, die an den Konfigurationsdateien w\u00E4hrend des Upgrades " +
		"vorgenommen wurden. \nHinweis: Dadurch wird die Datenbank nicht " +
		"zur\u00FCckgeschrieben, weil das Backup nicht mit dem Assistenten f\u00FCr das Datenbank-Upgrade " +
		"vorgenommen wurde."
    },

    { "RESTORE_DB_INFO_MSG" , "Datenbank wird zur\u00FCckgeschrieben. Bitte warten..."},

    { "SUMMARY_PAGE_TITLE"       ,  "Zusammenfassung"},

    {"SUMMARY_NOTE" , "DBUA f\u00E4hrt die Datenbank w\u00E4hrend des Upgrade-Prozesses herunter. Die Datenbank ist w\u00E4hrend des Upgrade-Prozesses nicht f\u00FCr den allgemeinen Gebrauch verf\u00FCgbar."},
    {"SUMMARY_DB_PLUS_ASM_NOTE" , "DBUA f\u00E4hrt die Datenbank und ASM w\u00E4hrend des Upgrade-Prozesses herunter. Die Datenbank ist w\u00E4hrend des Upgrade-Prozesses nicht f\u00FCr den allgemeinen Gebrauch verf\u00FCgbar."},
    {"RECOMMEND_DB_USES_ASM_TAKE_BKUP" , "Oracle empfiehlt unbedingt, dass Sie ein Backup der Datenbank anfertigen, bevor Sie mit dem Upgrade beginnen. Wenn das Upgrade aus irgendeinem Grund fehlerhaft verl\u00E4uft, m\u00FCssen Sie die Datenbank m\u00F6glicherweise anhand des Backups zur\u00FCckschreiben."},
    { "ASM_SUMMARY_NOTE"             ,  "DBUA f\u00E4hrt ASM w\u00E4hrend des Upgrade-Prozesses herunter. ASM und Datenbanken, die ASM verwenden, sind w\u00E4hrend des Upgrade-Prozesses nicht f\u00FCr den allgemeinen Gebrauch verf\u00FCgbar."},
    { "SUMMARY_NOTE_UPGRADE_IN_HOURS", "Das Upgrade dauert etwa {0} Stunden. Diese Sch\u00E4tzung umfasst die Zeit f\u00FCr die Rekompilierung ung\u00FCltiger Objekte nicht."},
    { "SUMMARY_NOTE_UPGRADE_IN_HOURS_AND_MINUTES", "Das Upgrade kann etwa {0} Stunden und {1} Minuten dauern. Diese Sch\u00E4tzung umfasst die Zeit f\u00FCr die Rekompilierung ung\u00FCltiger Objekte nicht."},

    {"ENV_VAR_SUBSTN_DLG_TITLE", "Initialisierungsparameter mit Umgebungsvariablen"},
    {"INIT_PARAMETER", "Parameter"},
    {"ENV_VARIABLE", "Gefundener Wert"},
    {"ENV_VARIABLE_VALUE", "Zu benutzender Wert"},
    {"HELP_BUTTON", "Hilfe"},

    { "ENV_VAR_SUBSTN_DLG_DESC",
                 "Die Datenbank verf\u00FCgt \u00FCber die folgenden Initialisierungsparameter, wobei " +
                 "Umgebungsvariablen in dem Wert benutzt wurden. Diese Parameter k\u00F6nnen zu einer " +
                 "Fehlermeldung f\u00FChren, wenn die Datenbank in der neuen Datenbankversion hochgefahren " +
                 "wird. Geben Sie Werte der entsprechenden Initialisierungsparameter an, nachdem Sie die " +
                 "Umgebungsvariablen ersetzt haben."},
    { "CONF_OBS_INIT_PARAMS","Die folgenden Parameter werden aus der Liste mit Initialisierungsparametern entfernt."},
    { "ENV_VAR_SUBSTN_DLG_NOTE",
                 "Wenn einer der Werte leer bleibt, wird der Parameter aus der " +
                 "Initialisierungsparameterdatei entfernt."},
     { "WELCOME_MESSAGE_DETAIL_1",
	"Der Assistent automatisiert den Upgrade-Prozess, indem er alle Tasks " +
	"ausf\u00FChrt, die Sie normalerweise manuell ausf\u00FChren. Der Assistent:\n" +
        "- Identifiziert Datenbankoptionen, f\u00FCr die ein Upgrade erforderlich ist\n" +
        "- Pr\u00FCft auf Anforderungen an Plattenspeicher und Tablespace\n" +
        "- Nimmt optional ein Backup aller erforderlichen Dateien vor\n\n" +
        "W\u00E4hrend des Upgrade-Prozesses f\u00FChrt der Assistent die folgenden " +
	"Schritte aus:\n" +
        "- Ausf\u00FChren aller erforderlichen Skripts\n" +
        "- Aktualisieren veralteter Initialisierungsparameter\n" +
        "- Anzeigen des Upgrade-Fortschritts\n" +
        "- Erstellen detaillierter Trace- und Logging-Dateien\n" +
	"- Konfigurieren der Datenbank mit Oracle Enterprise Manager (optional)\n\n" +
        "Wenn das Upgrade abgeschlossen ist, zeigt der Assistent ein " +
	"Ergebnis-Dialogfeld an, in dem alle Details des Upgrades beschrieben " +
	"werden."},

      { "WELCOME_MESSAGE_HA_DETAIL_1",
        "Der Assistent automatisiert den Upgrade-Prozess, indem alle Tasks " +
        "ausgef\u00FChrt werden, die Sie normalerweise manuell ausf\u00FChren. Der " +
        "Assistent:\n" +
        "- Identifiziert Datenbankoptionen, f\u00FCr die ein Upgrade erforderlich ist\n" +
        "- Pr\u00FCft auf Anforderungen an Plattenspeicher und Tablespaces\n" +
        "- Nimmt optional ein Backup aller erforderlichen Dateien vor\n\n" +
        "W\u00E4hrend des Upgrade-Prozesses f\u00FChrt der Assistent folgende Schritte aus:\n" +
        "- Ausf\u00FChren aller erforderlichen Skripts\n" +
        "- Aktualisieren veralteter Initialisierungsparameter\n" +
        "- Konfigurieren der Services f\u00FCr Real Application Clusters High " +
        "Availabilty Extensions\n" +
        "- Anzeigen des Upgrade-Fortschritts\n" +
        "- Erstellen detaillierter Trace- und Logging-Dateien\n\n" +
        "Wenn das Upgrade beendet ist, zeigt der Assistent ein Ergebnis-Dialogfeld an, in " +
        "dem alle Einzelheiten des Upgrades beschrieben werden."
      },


     { "USER_INPUT_MESSAGE" ,  "Auf Eingabe wird gewartet..."},

     { "LOCALSID_DIALOG_TITLE", "Lokalen Instance-Namen eingeben" },
     { "ENTER_LOCAL_SID_DESC",
       "Stellen Sie sicher, dass alle Instances der Cluster-\n" +
       "Datenbank \"{0}\" hochgefahren sind, und geben Sie den lokalen" +
       "\n Instance-Namen ein." },
     { "ENTER_LOCAL_SID_NAME",  "Lokaler Instance-Name" },
     { "GET_RACG1_ENV",         "RAC Guard-Umgebung eingeben" },
     { "RACG1_ENV_DESC",        "Geben Sie Werte f\u00FCr die RAC Guard-Umgebungsvariablen ein" },


    { "CHECK_PFS_PACKS"        ,  "Status von PFS-Packs f\u00FCr die Datenbank \"{0}\" wird \u00FCberpr\u00FCft.\n" +
                                  "Bitte warten..."},

    { "START_PFS_PACKS"        ,  "PFS-Packs f\u00FCr die Datenbank \"{0}\" werden gestartet.\n" +
                                  "Bitte warten..."},

     /** UI Strings Related to Cluster DB **/
     { "DATABASE_SELECTED",       "Datenbank ausgew\u00E4hlt"},
     { "INSTANCE_NAME",          "Instance-Name"},
     { "NODE_NAME"   ,            "Knotenname"},
     { "STATUS_LABEL",            "Status"},
     { "ACTIVE"     ,            "aktiv"},
     { "INACTIVE"   ,            "inaktiv"},


   /* -SYSAUX page */

    { "SYSAUX_TABLESPACE_NAME_TITLE",   "SYSAUX Tablespace"},
    { "SYSAUX_PARA",
			"Oracle Database 10g erfordert einen SYSAUX Tablespace, der als" +
			" Auxiliary Tablespace f\u00FCr den SYSTEM" +
			" Tablespace benutzt wird. Die meisten Attribute des SYSAUX " +
			"Tablespaces werden automatisch festgelegt und k\u00F6nnen nicht " +
			"ge\u00E4ndert werden. Sie k\u00F6nnen jedoch die folgenden Attribute" +
			" angeben:"
    },


    {"SYSAUX_DATAFILE",           "Datendatei:"},


    { "BYTES_LABEL",             "Byte"},
    { "KBYTES_LABEL",            "KB"},
    { "MBYTES_LABEL",            "MB"},
    { "GBYTES_LABEL",            "GB"},
    { "DATAFILE_AUTOEXTEND",     "Datendatei automatisch erweitern, wenn sie voll ist (AUTOEXTEND)"},
    { "DATAFILE_REUSE",          "Bestehenden Dateinamen wiederverwenden"},
    { "DATAFILE_SIZE",           "Gr\u00F6\u00DFe"},
    { "DATAFILE_INCREMENT",      "Inkrementieren:"},
    { "DATAFILE_MAX_SIZE",       "Max. Gr\u00F6\u00DFe"},
    { "DATAFILE_SIZE_UNLIMITED", "Unbegrenzt"},
    { "DATAFILE_SIZE_VALUE",     "Wert"},

 /*- redo logs */
    { "REDO_LOGS_NAME_TITLE"   ,   "Redo Logs"},
    { "REDOLOGS_PARA"          ,
			"Oracle Database 10g erfordert, dass Redo Logs im Hinblick auf " +
			"bessere Performance eine Gr\u00F6\u00DFe von mindestens 4 MB haben."
    },
    { "OLD_FILE_NAME"          ,   "Alter Dateiname"},
    { "NEW_FILE_NAME"          ,   "Neuer Dateiname"},
    { "THREAD_NUMBER"          ,   "Thread-Nr."},
    { "GROUP_NUMBER"           ,   "Gruppen-Nr."},

	 /*- SPFILE page */

    { "SERVER_PARAMETER_FILE_PAGE_TITLE", "Server Parameter File"},

    {
			"SPFILE_PARA",
			"Oracle empfiehlt unbedingt, dass Sie ein Server Parameter File " +
			"(SPFILE) zur Speicherung der Datenbankparametereinstellungen " +
			"verwenden. SPFILE-Parametereinstellungen werden im Bin\u00E4rformat " +
			"gespeichert, so dass keine client-seitigen init.ora-Dateien " +
			"erforderlich sind."
    },
    { "USE_SPFILE"          ,"Server Parameter File (SPFILE) verwenden"},
    { "SPFILE_DATAFILE"     ,"Dateiname:"},


      /*parallelrecompile page*/

    { "PARALLEL_RECOMPILE_TITLE"   ,   "Ung\u00FCltige Objekte neu kompilieren"},
    { "RECOMPILE_PARA"             ,
			"Nach Ausf\u00FChrung des Upgrades sind in der Datenbank viele ung\u00FCltige " +
			"Objekte vorhanden. Durch eine Neukompilierung wird die Zeit f\u00FCr das " +
			"Upgrade erh\u00F6ht, werden jedoch sp\u00E4tere Latenzzeiten minimiert, " +
			"die durch eine automatische Neukompilierung auf Anforderung zur " +
			"Laufzeit verursacht werden. Oracle empfiehlt die Neukompilierung von " +
			"ung\u00FCltigen Objekten nach einem Upgrade."

    },
    { "RUN_UTLRP"                  ,   "Ung\u00FCltige Objekte am Ende des Upgrades neu kompilieren"},
    { "PARALLEL_RECOMPILE_PARA"    ,
			"Bei der parallelen Neukompilierung k\u00F6nnen mehrere CPUs verwendet" +
			" werden, sodass die Zeit zur Neukompilierung ung\u00FCltiger Objekte " +
			"reduziert wird. Basierend auf der Anzahl von erkannten CPUs hat " +
			"Oracle den folgenden Standard-Parallelit\u00E4tsgrad festgelegt."
    },
    { "CPU"                        ,   "Parallelit\u00E4tsgrad:"},



	 /* HA config page */

    { "HA_CONFIG_SERVICE_DESC"        ,
    "Sie upgraden eine Cluster-Datenbank. F\u00FCgen Sie alle gew\u00FCnschten " +
    "Datenbank-Services im linken Fensterbereich hinzu. Im rechten Fensterbereich " +
    "geben Sie f\u00FCr jeden Datenbank-Service die Einstellungen f\u00FCr die High " +
    "Availability-Konfiguration und die TAF-Policy an."},

    /*"Deactivate Archiving for Upgrade duration" page */

    { "DISABLE_ARCHIVE_LOG_MODE"               ,   "Archivierung f\u00FCr die Dauer des Upgrades ausschalten"},
    { "DISABLE_ARCHIVE_LOG_MODE_DESC"        , "Die Quelldatenbank wird im Archivelog-Modus ausgef\u00FChrt. Wenn das " +
                                           "Archivierungs-Feature w\u00E4hrend der Dauer des Upgrades ausgeschaltet wird, " +
                                           "wird weniger Zeit und weniger Plattenspeicher f\u00FCr das Upgrade " +
                                           "ben\u00F6tigt. Wenn Sie beschlie\u00DFen, die Archivierung zu deaktivieren, " +
                                           "empfiehlt Oracle, dass Sie sofort nach dem Upgrade ein Offline Backup " +
                                           "vornehmen. "},

    { "DATABASE_UPGRADEABLE_LABEL"       ,         "Upgrade m\u00F6glich"},
    { "YES_LABEL"                        ,         "Ja"},
    { "NO_LABEL"                         ,         "Nein"},

    { "UPGRADE_INFORMATION_TITLE"        ,         "Upgrade-Information"},

    {"WELCOME_FROM_OUI_MESSAGE"    ,       "Der Assistent f\u00FCr das Datenbank-Upgrade f\u00FChrt Sie "+
                                          "interaktiv durch die Schritte beim Upgrade von Datenbank/ASM zu Oracle Database 10g Release 2 "+
                                          "(10.2). Best\u00E4tigen Sie die nachfolgenden Informationen f\u00FCr das Datenbank-/ASM " +
                                          "Upgrade:"+
                                        "\n\n" },

    {"DATABASE_SID_PASSED"          ,                "Oracle-Datenbank = {0} "},
    {"ASM_SID_PASSED"               ,               "ASM = {0} "},
    {"DATABASE_HOME_PASSED"         ,               "Oracle-Standardverzeichnis = {0} "},

    {"UPG_OPERATIONS_PAGE_TITLE"        ,     "Upgrade-Vorg\u00E4nge"},
    { "UPG_OPERATIONS_PAGE_DESC"        ,     "W\u00E4hlen Sie den Vorgang, den Sie ausf\u00FChren m\u00F6chten:"},
    { "DB_UPG_OPERATION"           ,              "Upgrade einer Datenbank"},
    {"DB_UPG_OPERATION_DESC"      ,               "Dieser Vorgang nimmt ein Upgrade der Datenbank zu 10g Release R2, 10.2 vor."},
    {"ASM_UPG_OPERATION"          ,               "Upgrade von ASM"},
    {"ASM_UPG_OPERATION_DESC"     ,               "Dieser Vorgang nimmt nur ein Upgrade von Automatic Storage Management in dem System vor." +
                                                  " ASM w\u00FCrde heruntergefahren und dann im Rahmen des Upgrade-Prozesses wieder hochgefahren. " +
                                                  "Stellen Sie sicher, dass alle Datenbanken, die" +
                                                  " Automatic Storage Management verwenden, heruntergefahren werden."},

    {"INITFILE_DIALOG_TITLE"       ,                "Name der Initialisierungsparameterdatei"},
    {"ENTER_PFILE_DESC"            ,                   "Der Upgrade-Assistent konnte die Datenbank {0} nicht hochfahren. Das Oracle-Standardverzeichnis {1}, das aus der Datei {2} abgerufen wurde, wurde f\u00FCr die Anmeldung bei der Datenbank benutzt. Entweder kann die Datenbank nicht aus dem Oracle-Standardverzeichnis {1} gestartet werden, oder die richtige Initialisierungsparameterdatei (pfile) wurde nicht gefunden.\n"+
                                                      "Um die Datenbank zu starten, ben\u00F6tigt Oracle die pfile. Geben Sie den vollst\u00E4ndigen Pfadnamen der init-Datei f\u00FCr die Datenbank {0} an.\n"},

    {"ENTER_PFILE_NAME"            ,               "Init-Dateiname"}

  };

}
