/*
 * Supplies German message texts as a ListResourceBundle whose key/value table is returned by
 * getContents, plus a static accessor that loads and caches a bundle for the default locale.
 * Callers look up a message by key, such as "COPYING_FILE", and get back a pattern whose numbered
 * markers are filled with arguments. getResBundle does not return this class directly: it asks
 * ResourceBundle.getBundle for the unsuffixed family name with Locale.getDefault(), so which
 * variant it yields depends on the JVM default. The result is kept in a static field shared by all
 * callers, so the first successful load fixes the answer for the rest of the run.
 */
package oracle.sysman.emcp.resource;

import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

public class EMCAResourceBundle_de extends ListResourceBundle{
	/**
	 * Cache read and written only by getResBundle in this class; null means nothing has loaded yet
	 * or the last attempt failed. It is package-private and non-final, so other code in the same
	 * package can also read or replace it, and a replacement changes what every later getResBundle
	 * call returns.
	 */
	static ResourceBundle ms_rbBundle =	null;
	static final Object resources[][] = { 
	{ "CREATE_DIR", "Verzeichnis {0} erstellen" },
	{ "DELETING_FILE", "Datei {0} wird gel\u00f6scht" },
	{ "COPYING_FILE", "Datei {0} wird in {1} kopiert" },
	{ "ERROR_WRITE_FILE", "Fehler beim Schreiben in Datei {0}" },
	{ "COMPLETE_COPYING_FILE", "Kopieren von Datei {0} in {1} abgeschlossen" },
	{ "FILE_NOT_EXIST", "Datei/Verzeichnis {0} ist nicht vorhanden" },
	{ "CANNOT_READ_FILE", "Datei {0} kann nicht gelesen werden" },
	{ "DELETING_DIRECTORY", "Verzeichnis {0} wird gel\u00f6scht" },
	{ "FILE_EXISTS_NOT_COPIED", "Datei {0} ist schon vorhanden. Datei wurde nicht kopiert." },
	{ "EXPAND_WILDCARD", "Fehler beim Einblenden von Spezifikation mit Platzhalterzeichen: {0} " },
	{ "BACKUP_ERROR", "Datei {0} konnte nicht gesichert werden" },
	{ "BACKUP_FILE", "Die Originaldatei {0} wurde in {1} kopiert" },
	{ "UPDATE_FILE", "Datei {0} wird aktualisiert ..." },
	{ "ERROR_READ_FILE", "Fehler beim Lesen von Datei {0}" },
	{ "COMMAND", "Befehl" },
	{ "UPDATE_COMPLETE", "Datei {0} erfolgreich aktualisiert" },
	{ "COMMAND_COMPLETE", "Ausf\u00fchrung von {0} erfolgreich abgeschlossen" },
	{ "START_COMMAND", "Ausf\u00fchrung wird gestartet: {0}" },
	{ "CREATE_REPOS", "Das EM Repository wird erstellt (dies kann etwas l\u00e4nger dauern)..." },
	{ "DROP_REPOS", "Das EM Repository wird gel\u00f6scht (dies kann etwas l\u00e4nger dauern)..." },
	{ "ERROR_GET_VERSION", "Fehler beim Einlesen von Version aus XML. Die Standardversion wird benutzt" },
	{ "ERROR_GET_HOSTNAME", "Fehler beim Abrufen des Host-Namens" },
	{ "START_OMS", "Database Control wird gestartet  (dies kann etwas l\u00e4nger dauern) ..." },
	{ "DISPLAY_REPOS_URL", ">>>>>>>>>>> Der Database Control URL ist {0} <<<<<<<<<<<" },
	{ "DBCONTROL_URL", "Enterprise Manager Database Control URL - {0}:" },
	{ "ERROR_CREATE_REPOS", "Fehler beim Erstellen des Repositorys" },
	{ "CREATE_REPOS_SUCC", "Repository erfolgreich erstellt" },
	{ "ERROR_DROP_REPOS", "Fehler beim L\u00f6schen des Repositorys" },
	{ "DROP_REPOS_SUCC", "Repository erfolgreich gel\u00f6scht" },
	{ "ERROR_SET_AUTO_BACKUP", "Fehler beim Einrichten des automatischen Backups" },
	{ "SET_AUTO_BACKUP_SUCC", "Automatischer Backup-Job erfolgreich weitergeleitet" },
	{ "ERROR_START_OMS", "Fehler beim Starten von Database Control" },
	{ "ERROR_STOP_OMS", "Fehler beim Stoppen von Database Control" },
	{ "ERROR_CANNOT_START_OMS", "Database Control kann nicht gestartet werden.." },
	{ "START_OMS_SUCC", "Database Control erfolgreich gestartet" },
	{ "ERROR_DEPLOY_CLASSES", "Fehler bei Bereitstellung von EM-Klassen. EM Deployment konnte nicht erfolgreich abgeschlossen werden." },
	{ "DEPLOY_CLASSES_SUCC", "EM Deployment erfolgreich abgeschlossen" },
	{ "START_DEPLOY", "EM-Klassen werden bereitgestellt..." },
	{ "ERROR_GETTING_HOSTNAME", "Fehler beim Abrufen des Host-Namens aus dem Cluster-Knoten {0}. Dieser Knoten ist m\u00f6glicherweise nicht richtig konfiguriert." },
	{ "NO_NODE_LIST_FOUND", "Keine Cluster-Knoten beim Konfigurieren der RAC-Datenbank f\u00fcr EM gefunden" },
	{ "NO_SID_FOUND", "Keine SID angegeben" },
	{ "PROPAGATE_FILES", "{0} wird an Remote-Knoten weitergeleitet ..." },
	{ "ERROR_GETTING_LOCALNODE", "Fehler beim Abrufen des lokalen Knotens f\u00fcr das Cluster" },
	{ "NO_PARAM_VALUE" , "F\u00fcr den Parameter {0} wurde kein Wert festgelegt." },
	{ "UPDATE_PROPS_NOT_SET", "Zu aktualisierende Attribute nicht angegeben." },
	{ "ERROR_INIT_SQLENGINE", "Fehler beim Initialisieren von SQL-Verbindung. SQL-Vorg\u00e4nge k\u00f6nnen nicht ausgef\u00fchrt werden" }, 
	{ "ERROR_CENTRAL_SETUP" , "Fehler beim Konfigurieren der zentralen Verwaltung. Dieses Ziel wird nicht zentral verwaltet" },
	{ "CENTRAL_SETUP_SUCC" , "Konfiguration der zentralen Verwaltung erfolgreich abgeschlossen" },
	{ "NO_UNIQUE_DB_NAME", "Eindeutiger Datenbankname konnte nicht richtig festgelegt werden" },
	{ "ERROR_UPDATE_CONFIG_FILES" , "Fehler beim Aktualisieren der erforderlichen EM-Konfigurationsdateien." },
	{ "INCORRECT_USAGE" , "Falsche Verwendung. F\u00fchren Sie 'emca -help' f\u00fcr weitere Einzelheiten aus." },
	{ "ERROR_GETTING_ON_NODE" , "Fehler beim Abrufen von {0} f\u00fcr Knoten {1}" },
	{ "REMOVE_DBMS_JOBS_SUC" , "DBMS-Jobs erfolgreich entfernt." },
	{ "ERROR_REMOVE_DBMS_JOBS" , "DBMS-Jobs k\u00f6nnen nicht entfernt werden." },
	{ "ERROR_INCOMPLETE_EM_CONFIG" , "Unvollst\u00e4ndige EM-Konfiguration in Datei {0} ermittelt." },
	{ "EM_DB_CONTROL_ALREADY_CONFIGURED" , "Database Control ist schon f\u00fcr die Datenbank {0} konfiguriert" },
	{ "EM_CENTRAL_ALREADY_CONFIGURED" , "Die Datenbank {0} wird schon von Central Agent(s) \u00fcberwacht" },
	{ "EM_DB_CONTROL_CONFIG_CHOSEN" , "Sie haben beschlossen, Database Control zur Verwaltung der Datenbank {0} zu konfigurieren." },
	{ "EM_CENTRAL_CONFIG_CHOSEN" , "Sie haben den Central Agent {0} zur \u00dcberwachung der Datenbank {1} gew\u00e4hlt" },
	{ "REMOVE_EXISTING_CONFIG" , "Dadurch werden die bestehende Konfiguration und die Standardeinstellungen entfernt und wird eine neue Konfiguration vorgenommen." },
	{ "DB_CONTROL_MONITOR_EXISTING_TARGETS" , "Database Control \u00fcberwacht die bestehenden Ziele" },
	{ "CENTRAL_MONITOR_EXISTING_TARGETS" , "Central Agent {0} \u00fcberwacht die bestehenden Ziele" },
	{ "INVALID_OH" , "Ung\u00fcltiges ORACLE_HOME." },
	{ "EMCA_STARTED" , "STARTED EMCA um" },
	{ "EMCA_FINISHED" , "FINISHED EMCA um" },
	{ "ERROR_LOADING_PARAM_FILE" , "Fehler beim Laden von Parameterdatei" },
	{ "INTERVIEW_INTRO" , "Geben Sie folgende Informationen ein:" },
	{ "PARAMS_OPTIONS" , "Parameter und Optionen" },
	{ "PARAMETERS" , "Parameter" },
	{ "FILENAME" , "fileName" },
	{ "PARAM_NAME_VALUE" , "-paramName paramValue" },
	{ "DATABASE_INSTANCE_HOSTNAME" , "Host-Name der Datenbank-Instance" },
	{ "DATABASE_HOSTNAME" , "Datenbank-Host-Name" },
	{ "LISTENER_PORT" , "Listener-Port-Nummer" },
	{ "LISTENER_NAME" , "Listener-Name" },
	{ "LISTENER_OH", "Listener ORACLE_HOME" },
	{ "DATABASE_SID", "Datenbank-SID" },
	{ "CLUSTER_NAME", "Cluster-Name" },
	{ "DATABASE_NAME", "Datenbankname" },
	{ "DATABASE_UNIQUE_NAME", "Eindeutiger Datenbankname" },
	{ "NODE_NAME", "Knotenname" },
	{ "ASM_NODE_LIST", "ASM-Knotenliste [durch Komma getrennt]" }, 
	{ "ASM_SID_LIST", "ASM SID-Liste [durch Komma getrennt]" },
	{ "NODE_LIST", "Datenbank-Knotenliste [durch Komma getrennt]" }, 
	{ "SID_LIST", "Datenbank-SID-Liste [durch Komma getrennt]" },
	{ "SERVICE_NAME", "Service-Name" },
	{ "DBC_NODE", "Database Control-Knotenname" },
	{ "AGENT_SID_LIST", "Agent-SID-Liste [durch Komma getrennt]" },
	{ "EMAIL_ADD", "E-Mail-Adresse f\u00fcr Benachrichtigungen" },
	{ "EMAIL_GATEWAY", "Postausgangs-(SMTP-)Server f\u00fcr E-Mail-Benachrichtungen" },
	{ "SPECIFY_BACKUP_SCHEDULE" , "Ausf\u00fchrungsplan f\u00fcr automatisches Backup angeben (HH:MM)" },
	{ "BACKUP_SCHEDULE" , "Ausf\u00fchrungsplan f\u00fcr automatisches Backup (HH:MM)" },
	{ "YES" , "YES" },
	{ "NO" , "NO" },
	{ "yes" , "ja" },
	{ "no" , "nein" },
	{ "BACKUP_HOST_USER" , "Host-Benutzername f\u00fcr automatisches Backup" },
	{ "BACKUP_USER_PASSWORD" , "Host-Benutzerkennwort f\u00fcr automatisches Backup" },
	{ "ASM_ORACLE_HOME" , "ASM ORACLE_HOME" },
	{ "ASM_SID" , "ASM SID" },
	{ "ASM_PORT" , "ASM-Port" },
	{ "ASM_USER_ROLE" , "ASM-Benutzerrolle" },
	{ "ASM_USER_NAME" , "ASM-Benutzername" },
	{ "ASM_USER_PASSWORD" , "ASM-Benutzerkennwort" },
	{ "DBSNMP_PASSWORD", "Kennwort f\u00fcr DBSNMP-Benutzer" },
	{ "SYSMAN_PASSWORD" , "Kennwort f\u00fcr SYSMAN-Benutzer" },
	{ "SYS_PASSWORD" , "Kennwort f\u00fcr SYS-Benutzer" },
	{ "AGENT_REGISTRATION_PWD" , "Kennwort f\u00fcr Agent-Registrierung" },
	{ "DATABASE_ORACLE_HOME" , "ORACLE_HOME von Datenbank" },
	{ "EM_SRC_OH" , "ORACLE_HOME f\u00fcr die Datenbank, f\u00fcr die ein Upgrade vorgenommen werden soll" },
	{ "EM_RESTORE_OH" , "ORACLE_HOME f\u00fcr die Datenbank, die zur\u00fcckgeschrieben werden soll" },
	{ "DBCONTROL_HTTP_PORT", "Database Control HTTP-Port" },
	{ "AGENT_PORT", "EM Agent-Port" },
	{ "RMI_PORT" , "RMI-Port f\u00fcr Database Control" },
	{ "JMS_PORT" , "JMS-Port f\u00fcr Database Control" },
	{ "CONFIRMATION_INTRO" , "Sie haben die folgenden Einstellungen angegeben" },
	{ "CONFIRMATION_QUESTION" , "M\u00f6chten Sie fortfahren?" },
	{ "RECONFIGURATION_QUESTION" , "M\u00f6chten Sie Database Control f\u00fcr die angegebene Datenbank neu konfigurieren?" },
	{ "CENTRAL_RECONFIGURATION_QUESTION" , "M\u00f6chten Sie die Verwaltung dieser Datenbank durch den Central Agent neu konfigurieren?" },
	{ "RECONFIGURATION_READY" , "Wenn Sie bereit sind, dr\u00fccken Sie die <Eingabetaste>" },
	{ "HELP_GENERAL_FORMAT" , "[operation] [mode] [dbType] [flags] [parameters]" },
	{ "HELP_MSG" , "Druckt diese Hilfemeldung aus" },
	{ "HELP_VERSION_MSG" , "Druckt die Version aus" },
	{ "HELP_DBCONTROL_CONFIG" , "Database Control f\u00fcr eine Datenbank konfigurieren" },
	{ "HELP_CENTRAL_AGENT_CONFIG" , "Verwaltung von Central Agent konfigurieren" },
	{ "HELP_DBC_CA_CONFIG" , "Database Control und Verwaltung von Central Agent konfigurieren" },
	{ "HELP_DBCONTROL_DECONFIG" , "Database Control dekonfigurieren" },
	{ "HELP_CENTRAL_AGENT_DECONFIG" , "Verwaltung von Central Agent dekonfigurieren" },
	{ "HELP_DBC_CA_DECONFIG" , "Database Control und Verwaltung von Central Agent dekonfigurieren" },
	{ "HELP_ADD_INST" , "EM f\u00fcr eine neue RAC-Datenbank konfigurieren" },
	{ "HELP_DEL_INST" , "EM f\u00fcr eine angegebene RAC-Datenbank dekonfigurieren" },
	{ "HELP_REASSIGN_DBC_PORTS" , "Database Control-Ports explizit neu zuweisen" },
	{ "HELP_DBC_DEPLOY_RAC_DB" , "rekonfiguriert Deployment von RAC Database Control" },
	{ "HELP_UPGRADE_EM" , "Nimmt ein Ugrade einer fr\u00fcheren Version der EM-Konfiguration auf die aktuelle Version vor" },
	{ "HELP_RESTORE_EM" , "Schreibt die aktuelle Version der EM-Konfiguration auf eine fr\u00fchere Version zur\u00fcck " },
	{ "HELP_DISPLAY_CONFIG_MODE" , "zeigt Informationen \u00fcber die Konfiguration von RAC Database Control an" },
	{ "HELP_DB_OPTION" , "Konfigurationsvorgang f\u00fcr eine Datenbank ausf\u00fchren (einschlie\u00dflich Datenbanken, die ASM benutzen)" },
	{ "HELP_ASM_OPTION" , "Konfigurationsvorgang f\u00fcr Nur-ASM-Instance ausf\u00fchren" },
	{ "HELP_DB_ASM_OPTION" , "Upgrade/Zur\u00fcckschreiben-Vorgang f\u00fcr eine Datenbank und eine ASM Instance ausf\u00fchren" },
	{ "HELP_REPOS_CREATE" , "Neues Database Control Repository erstellen" },
	{ "HELP_REPOS_DROP" , "Aktuelles Database Control Repository l\u00f6schen" },
	{ "HELP_REPOS_RECREATE" , "Aktuelles Database Control Repository l\u00f6schen und neues Repository erstellen" },
	{ "HELP_CLUSTER_OPTION" , "Konfigurationsvorgang f\u00fcr eine RAC-Datenbank ausf\u00fchren" },
	{ "HELP_SILENT_OPTION" , "Konfigurtionsvorgang ausf\u00fchren, ohne die Eingabe von Parametern anzufordern" },
	{ "HELP_BACKUP_OPTION" , "Automatisches Backup f\u00fcr eine Datenbank konfigurieren" },
	{ "SINGLE_INST_PARAMS" , "Parameter f\u00fcr Single Instance-Datenbanken" },
	{ "CLUSTER_PARAMS" , "Zus\u00e4tzliche Parameter f\u00fcr Cluster-Datenbanken" },
	{ "EM_CONFIG_SUCCESS" , "Konfiguration von Enterprise Manager erfolgreich abgeschlossen" },
	{ "EM_CONFIG_FAILURE" , "Die Konfiguration konnte nicht abgeschlossen werden." },
	{ "REFER_LOG_FILE" , "Weitere Einzelheiten finden Sie in der Log-Datei in {0}." },
	{ "OPERATION_LOGGED_AT" , "Dieser Vorgang wird in {0} protokolliert." },
	{ "ERROR_READING_INPUT" , "Fehler beim Lesen der Eingabe" },
	{ "ERROR_READING_PASSWORD" , "Fehler beim Lesen des Kennworts" },
	{ "OPTIONAL" , "optional" },
	{ "ERROR_INSTANTIATING_EM_CONFIG" , "Fehler beim Instanziieren von EM-Konfigurationsdateien" },
	{ "ERROR_INSTANTIATING_OC4J_CONFIG" , "Fehler beim Instanziieren von OC4J-Konfigurationsdateien" },
	{ "ERROR_GETTING_FREE_PORTS" , "Port(s) in den angegebenen Bereich(en) konnte(n) f\u00fcr den bzw. die folgenden Prozesse nicht zugewiesen werden: {0}" },
	{ "PORT_IN_USE" , "Angegebener Port {0} wird schon benutzt." },
	{ "PORTS_STILL_IN_USE" , "Die folgenden Ports werden schon benutzt: {0}." },
	{ "ERROR_UPDATE" , "Fehler beim Aktualisieren von {0}" },
	{ "COPY_OC4J_FILES_START" , "OC4J-Konfigurationsdateien werden von {0} in {1} kopiert" },
	{ "COPY_OC4J_FILES_FINISH" , "Kopieren von OC4J-Konfigurationsdateien beendet" },
	{ "ERROR_COPY_OC4J_FILES" , "Fehler beim Kopieren von OC4J-Konfigurationsdateien von {0} in {1}" },
	{ "ERROR_CREATE_OC4J_SUBIDRS", "Fehler beim Erstellen von OC4J-Unterverzeichnissen unter {0}" },
	{ "ERROR_PARSE_XML", "Fehler beim Parsen von XML-Datei {0}" },
	{ "ERROR_RUNNING", "Fehler bei der Ausf\u00fchrung von {0}" },
	{ "ERROR_INVALID_NODE_SID_SPECIFIED" , "Ung\u00fcltiger Knoten ({0}) oder ung\u00fcltige SID ({1}) angegeben." },
	{ "ERROR_DBC_CONFIGURED_ON_NODE" , "Database Control ist schon auf Knoten {0} gestartet" },
	{ "STOP_OMS" , "Database Control wird gestoppt (dies kann etwas l\u00e4nger dauern) ..." },
	{ "REGISTER_CENTRAL_AGENT" , "Ziele werden mit zentralen Agenten registriert (dies kann etwas l\u00e4nger dauern)..." },
	{ "UNREGISTER_CENTRAL_AGENT" , "Registrierung der Ziele mit zentralen Agenten wird aufgehoben (dies kann etwas l\u00e4nger dauern)..." },
	{ "ERROR_RETRIEVING_LISTENER" , "Fehler beim Abrufen von Listener f\u00fcr {0}" },
	{ "ERROR_RETRIEVING_VIP" , "Fehler beim Abrufen von VIP f\u00fcr {0}" },
	{ "CENTRAL_AGENT_HOME", "Standardverzeichnis von Central Agent" },
	{ "ERROR_REPOS_EXISTS" , "Repository ist schon vorhanden." },
	{ "ERROR_REPOS_DOESNOT_EXIST" , "Repository ist nicht vorhanden." },
	{ "ERROR_REPOS_INCORRECT_COMPS" , "Falsche Anzahl von EM-Komponenten im Repository." },
	{ "ERROR_SHARED_POOL_SIZE" , "\"shared_pool_size\" muss gr\u00f6\u00dfer als oder gleich 80 MB sein." },
	{ "ERROR_JOB_QUEUE" , "\"job_queue_processes\" muss gr\u00f6\u00dfer als oder gleich 1 sein." },
	{ "ERROR_DB_RECOVERY_FILE_DEST", "\"db_recovery_file_dest\" ist nicht vorhanden." },
	{ "ERROR_DB_RECOVERY_FILE_SIZE", "\"db_recovery_file_dest_size\" muss gr\u00f6\u00dfer als 0 sein." },
	{ "ERROR_RUN_EMCA" , "Beheben Sie den bzw. die Fehler, und f\u00fchren Sie den EM-Konfigurationsassistenten erneut im Standalone-Modus aus." },
	{ "ERROR_DECONFIGURE_DB" , "Fehler beim Dekonfigurieren von EM f\u00fcr Datenbank {0}." },
	{ "ERROR_UPDATE_NODE" , "Fehler beim Aktualisieren von EM-Konfiguration f\u00fcr Knoten {0}" }, 
	{ "ERROR_EM_NOT_CONFIGURED_RAC" , "EM ist f\u00fcr dieses Cluster nicht konfiguriert. Keine EM-spezifischen Aktionen k\u00f6nnen ausgef\u00fchrt werden." },
	{ "ERROR_EM_NOT_CONFIGURED" , "EM ist f\u00fcr diese Datenbank nicht konfiguriert. Keine EM-spezifischen Aktionen k\u00f6nnen ausgef\u00fchrt werden." },
	{ "ERROR_DB_CONTROL_NOT_CONFIGURED" , "Database Control ist f\u00fcr diese Datenbank nicht konfiguriert." },
	{ "EM_HTTP_PORT", "Enterprise Manager-Konsole HTTP-Port ({0}) " },
	{ "EM_AGENT_PORT" , "Enterprise Manager Agent-Port ({0})" },
	{ "VERSION" , "EM-Konfigurationsassistent, Version {0} Production" },
	{ "COPYRIGHT" , "Copyright (c) {0}, {1}, Oracle.  All rights reserved. Alle Rechte vorbehalten.\n" },
	{ "INVALID_INPUT" , "Ung\u00fcltige Eingabe" },
	{ "INVALID_PASSWORD" , "Benutzername/Kennwort ung\u00fcltig" },
	{ "INVALID_NUMBER" , "Ung\u00fcltige Zahl" },
	{ "INVALID_EMAIL" , "Ung\u00fcltige E-Mail." },
	{ "INVALID_MAIL_GATEWAY" , "Ung\u00fcltiger SMTP-Server " },
	{ "INVALID_PORT" , "Ung\u00fcltiger Port." },
	{ "INVALID_PARAM_VALUE" , "Ung\u00fcltiger Wert {0} f\u00fcr Parameter {1}" },
	{ "DATABASE_UNAVAILABLE" , "Datenbank-Instance ist nicht verf\u00fcgbar." },
	{ "DATE" , "Datum" },
	{ "SELECTED_DB_CONSOLE" , "Sie haben beschlossen, Database Control f\u00fcr die Verwaltung der angegebenen Datenbank zu konfigurieren. Dadurch wird die bestehende Enterprise Manager-Konfiguration r\u00fcckg\u00e4ngig gemacht." },
	{ "SELECTED_CENTRAL_AGENT" , "Sie haben beschlossen, den angegebenen Central Agent zur \u00dcberwachung dieser Datenbank zu konfigurieren. Dadurch wird die bestehende Enterprise Manager-Konfiguration entfernt." },
	{ "EM_DECONFIG_SUCCESS" , "Dekonfiguration von Enterprise Manager erfolgreich abgeschlossen." },
	{ "CENTRAL_RAC_WINDOWS_NOT_SUPPORTED" , "Die Konfiguration des Central Agents \u00fcber dieses Dienstprogramm f\u00fcr RAC-Datenbanken in Windows wird in diesem Release nicht unterst\u00fctzt." },
	{ "RELOAD_AGENT_ON_NODES" , "Damit die \u00c4nderungen in Enterprise Manager ber\u00fccksichtigt werden, laden Sie die Agents in den folgenden Oracle-Standardverzeichnissen auf den Hosts in dem Cluster neu: {0}" },
	{ "HOST" , "Host" },
	{ "UNLOCK_ACCOUNTS_FAILURE" , "Die Sperre aller EM-bezogenen Accounts konnte nicht aufgehoben werden" },
	{ "ERROR_DETERMINING_NODELIST" , "Fehler beim Bestimmen der Knoten, die mit Cluster-Datenbank {0} verkn\u00fcpft sind." },
	{ "ERROR_INIT_EMCA_LOG_SETTING" , "Fehler beim Initialisieren von EMCA Logger-Einstellungen. Standardeinstellungen werden benutzt." },
	{ "EMCA_LOG_PROPERTY_FILE_NOT_FOUND" , "Die Attributdatei {0}, die zur Initialisierung des EMCA-Loggers erforderlich ist, wurde nicht gefunden. Standardeinstellungen werden benutzt." },
	{ "ERROR_INVALID_LOG_DIR" , "Ung\u00fcltiges Log-Verzeichnis {0} angegeben. Meldungen werden nicht in diesem Verzeichnis protokolliert." },
	{ "ERROR_ADDING_LOG_FILE" , "Log-Datei {0} konnte nicht hinzugef\u00fcgt werden. Meldungen werden nicht in dieser Datei protokolliert." },
	{ "CANNOT_DELETE_NODE_FROM_SAME_NODE" , "EM kann f\u00fcr eine RAC Instance nicht aus demselben Knoten dekonfiguriert werden, auf dem die Instance gespeichert ist." },
	{ "CANNOT_ADD_NODE_FROM_SAME_NODE" , "EM kann f\u00fcr eine RAC Instance nicht aus demselben Knoten konfiguriert werden, auf dem die Instance gespeichert ist." },
	{ "DBC_SHORTCUT_CREATION_SUCCESS" , "Database Control Shortcut erfolgreich erstellt" },
	{ "DBC_SHORTCUT_CREATION_FAILURE" , "Database Control Shortcut kann nicht erstellt werden" },
	{ "DBC_SHORTCUT_REMOVAL_SUCCESS" , "Database Control Shortcut erfolgreich entfernt" },
	{ "DBC_SHORTCUT_REMOVAL_FAILURE" , "Database Control Shortcut kann nicht entfernt werden" },
	{ "EMCA_PROP_FILE_NOT_FOUND" , "Die EMCA-Attributdatei {0} wurde nicht gefunden. Standardwerte werden benutzt."},
	{ "FAILED_TO_CREATE_SERVICE_ON_WINDOWS" , "Dienste und Registrierungseintr\u00e4ge konnten in Windows nicht erstellt werden"},
	{ "SET_NULL_VALUE" , "Versuch, {0} auf einen Nullwert festzulegen" },
	{ "INVALID_DECONFIGURE_DB" , "Ung\u00fcltige Datenbank zur Dekonfiguration angegeben: {0}" },
	{ "INVALID_NODE" , "Ung\u00fcltiger Knoten angegeben: {0}" },
	{ "INVALID_SID" , "Ung\u00fcltige SID angegeben: {0}" },
	{ "INVALID_DB" , "Ung\u00fcltige Datenbank angegeben: {0}" },
	{ "FLAG_NOT_SET" , "Flag {0} nicht festgelegt" },
	{ "ERROR_RETRIEVE_EXISTING_PORTS" , "Fehler beim Abrufen von bestehenden Database Control-Ports" },
	{ "ERROR_UNREGISTER_CENTRAL_AGENT" , "Fehler bei der Aufhebung der Registrierung von Datenbankzielen aus den zentralen Agents." },
	{ "SUCCESS_UNREGISTER_CENTRAL_AGENT" , "Registrierung der Datenbankziele aus den zentralen Agents erfolgreich aufgehoben." },
	{ "ERROR_REGISTER_CENTRAL_AGENT" , "Fehler beim Registrieren der Datenbankziele mit den zentralen Agents." },
	{ "SUCCESS_REGISTER_CENTRAL_AGENT" , "Datenbankziele wurden erfolgreich mit dem bzw. den zentralen Agents registriert." },
	{ "ERROR_UPDATE_AGENT_CONFIG_FILES" , "Fehler beim Aktualisieren von Agent-Konfigurationsdateien."},
	{ "ERROR_REPOSITORY_NOT_UPGRADED" , "Upgrade von Database Control Repository auf aktuelle Version nicht erfolgt: {0}."},
	{ "ERROR_RETRIEVE_EXISTING_VALUES" , "Fehler beim Abrufen von EM-Konfigurationswerten."},
	{ "ERROR_UPGRADE_EM_CONFIG" , "Fehler beim Upgrade der EM-Konfiguration auf die neueste Version."},
	{ "ERROR_UPDATE_TARGETS" , "Fehler beim Aktualisieren von EM-Zielen."},
	{ "ERROR_MERGING_FILES" , "Fehler beim Konsolidieren von Konfigurationsdateien."},
	{ "ERROR_INPLACE_RAC_UPGRADE_NOT_SUPPORTED" , "Intenes Upgrade von Enterprise Manager f\u00fcr RAC-Datenbanken wird in diesem Release nicht unterst\u00fctzt."},
	{ "ERROR_INPLACE_RESTORE_NOT_SUPPORTED" , "Internes Zur\u00fcckschreiben von Enterprise Manager wird in diesem Release nicht unterst\u00fctzt."},
	{ "ERROR_RESTORE_EM_CONFIG" , "Fehler beim Zur\u00fcckschreiben von EM-Konfiguration auf eine fr\u00fchere Version."},
	{ "CURRENT_CONFIGURATION" , "****************  Aktuelle Konfiguration  ****************"},
	{ "INSTANCE" , " INSTANCE "},
	{ "NODE" , "   NODE   "},
	{ "DBCONTROL_UPLOAD_HOST" , "DBCONTROL_UPLOAD_HOST"},
	{ "NOT_CONFIGURED" , "<nicht konfiguriert>"},
	{ "NODE_MAY_BE_DOWN" , "Knoten ist m\u00f6glicherweise heruntergefahren. Informationen basieren auf lokalen Kopien der Datei."},
	{ "ERROR_SECURE_DBCONTROL" , "Fehler beim Sichern von Database Control"},
	{ "SUCC_SECURE_DBCONTROL" , "Database Control erfolgreich gesichert"},
	{ "NODES_UNAVAILABLE" , "Die folgenden Cluster-Knoten sind nicht verf\u00fcgbar: {0}"},
	{ "NO_PERFORM_OP_ON_INSTS" , "Der angeforderte Vorgang wird f\u00fcr die folgenden Instances nicht ausgef\u00fchrt: {0}."},
	{ "EM_CONFIG_COMPLETE", "Enterprise Manager Database Control-Konfiguration wurde abgeschlossen, f\u00fchren Sie die folgenden Befehle auf dem Host aus: {0}. {1}" },
	{ "SET_ENV_VARIABLE", "{0} Umgebungsvariable {1} auf {2} festlegen" },
	{ "EXECUTE", "{0} Ausf\u00fchren {1}" }
	};

	/**
	 * ListResourceBundle builds its key-to-text map from the pairs this method returns and answers
	 * getString and getObject from that map. Every value in the table is a String, so getString
	 * never fails with a ClassCastException here: getString("NO_SID_FOUND") returns "Keine SID
	 * angegeben". A key absent from this table is searched in the parent bundles that getBundle
	 * linked, such as the unsuffixed base bundle when one exists, and if none of them has it
	 * getString throws MissingResourceException naming the key.
	 */
	@Override
	protected Object[][] getContents() 
	{
		// The static array itself is handed out, not a copy, so all instances share the same rows;
		// the final modifier fixes only the reference, and anything that wrote into the returned
		// array would change the rows every instance reads.
		return resources;
	}
	/**
	 * Lazy accessor. The first call that succeeds stores the bundle in ms_rbBundle, and every
	 * later call returns that same object without a new lookup. So a later change to
	 * Locale.getDefault() has no effect once a load has succeeded. On failure it returns null
	 * instead of throwing, so the result may be null and must be checked before use.
	 */
	public static ResourceBundle getResBundle()
	{
		// Fast path for the cached bundle. A stored null does not short-circuit here: after a
		// failed load, each later call runs getBundle again, so a bundle that becomes available
		// later can still be picked up. For example, a first call fails and returns null, and a
		// second call succeeds and caches the bundle for good.
		if( ms_rbBundle != null )
			return ms_rbBundle;
		// Catching Exception covers MissingResourceException, which getBundle throws when no class
		// or properties file of the family exists for the default locale or any of its fallbacks.
		// Subclasses of Error, such as a failure while initialising a bundle class, are not
		// Exceptions and pass through to the caller uncaught.
		try
		{
			// getBundle picks the variant itself, using the class loader of the calling class,
			// which is this one. With default locale de_DE it tries the de_DE variant, then this
			// _de class, then the base name, and links the less specific bundles found as parents.
			// With default locale en_US it tries _en_US, _en and the base bundle instead, so it
			// can return a bundle other than this one, or throw if none of them exists.
			ms_rbBundle = ResourceBundle.getBundle( "oracle.sysman.emcp.resource.EMCAResourceBundle",Locale.getDefault() );
		}
		catch( Exception ex )
		{
			// Leaves the cache empty so the next call retries the lookup. The caught exception is
			// discarded here, so its message and cause are not passed on to the caller.
			ms_rbBundle = null;
		}
		// Returns either the bundle just loaded or null after a failure. Calling getString
		// directly on the result of a failed load throws a NullPointerException, so a caller that
		// may run where no bundle for the default locale exists has to check for null first.
		return ms_rbBundle;
	}
}
