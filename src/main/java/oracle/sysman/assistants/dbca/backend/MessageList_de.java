/*
 * Supplies German texts for the messages, prompts, dialog titles and command-line usage lines of a
 * database configuration assistant, keyed by fixed identifiers such as "SID_EMPTY". The standard
 * Java ResourceBundle lookup picks this class for a German locale because of the "_de" suffix on
 * its name. ListResourceBundle calls getContents, reads each key/value pair into its own lookup
 * table, and then answers getString and getObject calls from that table. Many values hold numbered
 * placeholders such as {0} and {1}, which callers must fill in before showing the text. Keys must
 * stay identical to those the callers use, or a lookup for them fails.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.ListResourceBundle;

/**
 * Inherits all lookup logic from ListResourceBundle and adds only the data. A key not in this
 * table is looked up in the parent bundle when the ResourceBundle lookup has linked one. If no
 * bundle in the chain has the key, getString throws MissingResourceException. Every value here is
 * a String literal, so getString on any of these keys returns without a cast failure.
 */
public class MessageList_de extends ListResourceBundle
{
   /**
    * Hands the static table to ListResourceBundle, which reads it when it first needs a key and
    * builds its own map from it. The array returned is the static field itself. So changing the
    * array after the first lookup does not change what the bundle returns. A null key or null
    * value in any pair makes that build step throw NullPointerException.
    */
   public Object[][] getContents()
   {
      return contents;
   }

   static final Object[][] contents =
   {

      // Change ops messages


      {"NO_OPS_DATABASE", "In dem Cluster wurde keine Cluster-Datenbank ermittelt. Vorgänge der Instance-Verwaltung können nur ausgeführt werden, nachdem mindestens eine Cluster-Datenbank erstellt wurde."},

      {"INSTANCE_NAME_NULL", "Kein Instance-Name eingegeben. Geben Sie einen gültigen Instance-Namen ein. Ein Instance-Name besteht aus einem Datenbanknamen und einer Thread-ID der neuen Knoten-Instance. "},

      {"INSTANCE_NOT_EXIST", "Der Instance-Name {0} ist in der Cluster-Datenbank nicht vorhanden. Geben Sie einen gültigen Instance-Namen an, und wiederholen Sie den Vorgang."},

      {"INSTANCE_DELETE_NAME_NULL", "Keine Instance ausgewählt. Wählen Sie den Namen der zu löschenden Instance aus."},

      {"NODE_NAME_NULL", "Kein Knoten ausgewählt. Wählen Sie einen Knoten für die neue Instance."},

      {"NO_NODE_SELECTED", "Kein Knoten ausgewählt. Wählen Sie einen Knoten aus, zu dem die neue Instance hinzugefügt werden soll."},

      {"NO_NODE_AVAILABLE", "Es ist kein Knoten zum Hinzufügen einer Instance verfügbar, weil die Datenbank \"{0}\" bereits Instances auf allen Knoten des Clusters hat. Sie können der Datenbank mit dem Datenbank-Konfigurationsassistenten keine neue Instance hinzufügen."},

      {"OPS_NAME_NULL", "Kein Name der Cluster-Datenbank eingegeben. Wählen Sie eine Cluster-Datenbank aus, um einen Vorgang der Instance-Verwaltung auszuführen."},

      {"ACTIVE_INSTANCE_DELETE_WARNING", "Die zu löschende Instance ist aktiv, alle mit der Instance verknüpften Speicherobjekte werden gelöscht."},

      {"INACTIVE_INSTANCE_DELETE_WARNING", "Die zu löschende Instance ist inaktiv, kein mit der Instance verknüpftes Speicherungsobjekt wird gelöscht."},

      {"NO_ACTIVE_INSTANCE", "Fehler: Keine der Instances der Cluster-Datenbank wird ausgeführt"},

      {"RAW_DEVICE_NO_FILE_ENTERED", "{0}s wurden nicht eingegeben, geben Sie diese im Register Speicherung für Kontrolldateien ein."},

      {"RAW_DEVICE_INVALID_FILE", "{0} \"{1}\" ist kein gültiges Raw Device"},

      {"CANNOT_VALIDATE_RAW_DEVICE", "Raw Device-Validierungsprüfung für {0} \"{1}\" nicht erfolgreich, {2}"},

      {"SPFILE_NOT_ENTERED", "Die persistente Initialisierungsparameterdatei (spfile) wurde nicht eingegeben. Geben Sie einen gültigen Raw Device-Namen mit dem vollständigen Pfad ein."},

      {"SPFILE_VERIFY_LOC", "Überprüfen Sie den spfile/pfile-Speicherort, bevor Sie fortfahren."},

      {"SPFILE_VALIDATE_FAILED_NODELISTLENGTH", "Die Möglichkeit der gemeinsamen Benutzung der Server Parameter File in: {0} konnte nicht ermittelt werden, weil die Anzahl von ausgewählten Knoten gleich 1 ist. Möchten Sie mit diesem spfile-Speicherort fortfahren? Wenn nicht, können Sie den spfile/pfile-Speicherort in dem Register Parameter-Datei ändern."},

      {"FILE_SYSTEM_NOT_ALLOWED", "Die Benutzung von Nicht-Cluster-Dateisystemdateien ist in der Oracle Cluster-Datenbank nicht zulässig. Geben Sie entweder gemeinsame Raw Devices oder gemeinsame Cluster-Dateisystemdateien für alle Datendateien an."},

      {"DATAFILE_MIXTURE_NOT_ALLOWED", "Alle Datendateien in einer Cluster-Datenbank müssen gemeinsame Raw Devices oder Cluster-Dateisystemdateien sein, aber nicht beides."},

      {"SPFILE_ERROR", "Der Dateiname \"{0}\", der für die persistente Initialisierungsparameterdatei (spfile) eingegeben wurde, ist kein gültiges Raw Device. Geben Sie einen gültigen Raw Device-Namen mit dem vollständigen Pfad ein."},

      {"LOCAL_INSTANCE_DELETE_WARNING", "Die Instance \"{0}\" ist eine lokale Instance, die nicht mit der Option Instance-Verwaltung gelöscht werden kann. Wählen Sie eine andere zu löschende Instance."},

      {"LAST_INSTANCE_DELETION_ERROR", "Die letzte Instance kann nicht gelöscht werden. Verwenden Sie das Löschen-Feature der Datenbank, um die Instance und die Datenbank zu löschen."},



      {"DBCA_MESSAGE_TITLE", "Datenbank-Konfigurationsassistent"},

      {"DBCA_ERROR_MESSAGE_TITLE", "Datenbank-Konfigurationsassistent: FEHLER"},

      {"DBCA_WARNING_MESSAGE_TITLE", "Datenbank-Konfigurationsassistent: Warnung"},

      // Other messages
      {"DS_CREATE_ERROR", "Datenbankeintrag kann in Directory Service nicht erstellt werden."},

      {"DS_DELETE_ERROR", "Datenbankeintrag kann aus Directory Service nicht gelöscht werden."},

      {"DS_AUTHENTICATION_ERROR", "Ungültige ID-Daten für Directory Service."},

      {"DS_ACCESS_CTL_ERROR", "Zugriffsverletzung bei Directory Service."},

      {"DS_UNKNOWN_ERROR", "Unbekannter Fehler bei dem Versuch, auf Directory Service zuzugreifen."},

      {"SID_EMPTY", "Der Oracle-Systembezeichner (SID) wurde nicht eingegeben. Geben Sie einen gültigen SID an."},

      {"USER_NAME_EMPTY", "Benutzername wurde nicht eingegeben. Geben Sie einen gültigen Benutzernamen ein."},

      {"PASSWORD_EMPTY", "Kennwort wurde nicht eingegeben. Geben Sie ein gültiges Kennwort ein."},

      {"CLONE_JAR_LOCATION_EMPTY", "Das Ziel der Datendateien ist nicht gültig. Geben Sie ein gültiges Ziel für die Datendateien an."},

      {"INCORRECT_VARIABLE_FORMAT", "Falsches Variablenformat. Definieren Sie Variablen im Format <variable_name>."},

      {"VARIABLE_NOT_DEFINED", "Variable \"{0}\" nicht definiert."},

      {"SID_EXISTS", "Der Oracle-Systembezeichner (SID) \"{0}\" ist schon vorhanden. Geben Sie einen anderen SID an."},

      {"CLUSTER_DB_EXISTS", "Die Cluster-Datenbank (DB_NAME) \"{0}\" ist schon vorhanden. Geben Sie einen anderen DB_NAME an."},

      {"SID_DOES_NOT_EXIST", "Der Oracle-Systembezeichner (SID) ist nicht vorhanden."},

      {"DIR_CREATE_ERROR", "Verzeichnis \"{0}\" kann nicht erstellt werden."},

      {"CLONE_TEMPLATE_GEN_COMPLETE", "Die Generierung der Clone-Datenbank-Template \"{0}\" ist erfolgreich verlaufen."},

      {"SCRIPT_GEN_COMPLETE", "Die Generierung des Skripts \"{0}\" ist erfolgreich verlaufen."},

      {"DB_CREATION_COMPLETE", "Erstellen der Datenbank abgeschlossen. Weitere Einzelheiten finden Sie in den Log-Dateien in {0}.\n\nDatenbank-Information:\n\n  Globaler Datenbankname:  {1}\n  Datenbank-Systembezeichner (SID):  {2}\n  Kennwort von SYS-Account:  {3}\n  Kennwort von SYSTEM-Account:  {4}.\nHinweis: Alle anderen Datenbank-Accounts wurden gesperrt. Oracle empfiehlt UNBEDINGT, dass Sie die Standardkennwörter aller Benutzer ändern."},

      {"TEMPLATE_CREATION_COMPLETE", "Erstellen der Vorlage \"{0}\" abgeschlossen."},

      {"CLONE_DB_CREATION_COMPLETE", "Erstellen der Clone-Datenbank abgeschlossen. Weitere Einzelheiten finden Sie in den Log-Dateien in {0}.\n\nDatenbank-Information:\n\n  Globaler Datenbankname:  {1}\n  Datenbank-Systembezeichner (SID):  {2}\n  Kennwort von SYS-Account:  {3}\n  Kennwort von SYSTEM-Account:  {4}"},

      {"CLONE_DATAFILE_JAR_AS_DIR_EXISTS", "Ein Verzeichnis \n\"{0}\"\nist schon vorhanden.\nEine Datei mit dem Namen \n\"{0}\",\ndie die Informationen über die Datendateien für die Clone-Vorlage \"{1}\" enthält, kann nicht erstellt werden.\nBenennen Sie dieses Verzeichnis um, löschen Sie es, oder ändern Sie den Namen der Vorlage, um mit dem Erstellen der Clone-Vorlage \"{1}\" fortzufahren."},

      {"CLONE_DATAFILE_JAR_EXISTS", "Eine Datei \"{0}\" ist schon vorhanden.\nEine Datei mit den Informationen über die Datendateien für die Clone-Vorlage \"{1}\" kann nicht erstellt werden.\nMöchten Sie die bestehende Datei ersetzen?"},

      {"TEMPLATE_FILE_EXISTS", "Eine Vorlagendatei \"{0}\" ist schon vorhanden. Möchten Sie die bestehende Datei ersetzen?"},

      {"CLONE_TEMPLATE_FAILURE_JAR_EXISTS", "Die Generierung der Clone-Datenbank-Template \"{0}\" wurde gestoppt, weil die Datei \"{0}\" mit Datendatei-Informationen für die Clone-Vorlage nicht erstellt werden kann."},

      {"CANCEL_MSG", "Vorgang wird abgebrochen. Bitte warten"},

      {"SILENT_PROGRESS_ARE_EXCLUSIVE", "Die Flags \"SILENT\" und \"PROGRESS_ONLY\" schließen sich gegenseitig aus. Beide Flags können nicht gleichzeitig benutzt werden."},

      {"RQD_OPTIONS_NOT_PROVIDED_FOR_COMMAND", "Nicht alle obligatorischen Optionen für den Befehl \"{0}\" wurden angegeben."},

      {"INVALID_COMMAND", "{0} ist ein ungültiges Befehlszeilenargument."},

      {"INVALID_VALUE_FOR_COMMAND", "\"{0}\" ist ein ungültiger Wert für die Option \"{1}\"."},

      {"REFER_MANUAL", "Weitere Einzelheiten finden Sie im Handbuch."},

      {"USAGE_TEXT", "Weitere Einzelheiten finden Sie im Handbuch.\nSie können einen der folgenden Befehle eingeben:"},

      {"CREATE_DB_COMMAND", "Erstellen Sie eine Datenbank durch Angabe der folgenden Parameter:"},

      {"DELETE_DB_COMMAND", "Löschen Sie eine Datenbank, indem Sie die folgenden Parameter angeben:"},

      {"EXISTING_TEMPLATE_USAGE", "Name einer bestehenden Vorlage"},

      {"GDBNAME_USAGE", "Globaler Datenbankname"},

      {"SID_USAGE", "Datenbank-Systembezeichner"},

      {"SYS_PASSWORD_USAGE", "SYS-Benutzerkennwort"},

      {"SYSTEM_PASSWORD_USAGE", "SYSTEM-Benutzerkennwort"},

      {"SYSMAN_PASSWORD_USAGE", "SYSMAN-Benutzerkennwort"},

      {"DBSNMP_PASSWORD_USAGE", "DBSNMP-Benutzerkennwort"},

      {"HOST_USERNAME_USAGE", "Host-Benutzername für EM-Backup-Job"},

      {"HOST_PASSWORD_USAGE", "Host-Benutzerkennwort für EM-Backup-Job"},

      {"BACKUP_SCHEDULE_USAGE", "Täglicher Backup-Ausführungsplan in Form von hh:mm"},

      {"AGENT_HOME_USAGE", "Standardverzeichnis von zentralem Enterprise Manager Agent"},

      {"ASM_PASSWORD_USAGE", "SYS-Kennwort für ASM-Instance"},

      {"SMTP_SERVER_USAGE", "Server für ausgehende Mails (SMTP-Server) für E-Mail-Benachrichtigungen"},

      {"EMAIL_ADDRESS_USAGE", "E-Mail-Adresse für E-Mail-Benachrichtigungen"},

      {"CONFIGURE_DB_COMMAND", "Datenbank durch Angabe der folgenden Parameter konfigurieren:"},

      {"CONFIGURE_DG_COMMAND", "ASM DiskGroups durch Angabe der folgenden Parameter konfigurieren:"},

      {"USER_ABORT_RUN_NETCA", "Der Vorgang wird gestoppt. Führen Sie DBCA erneut aus, nachdem Sie NetCA erfolgreich ausgeführt haben."},

      {"SID_USAGE_RAC", "Präfix von Datenbank-Systembezeichner"},

      {"DATAFILE_DEST_USAGE", "Zielverzeichnis für alle Datenbankdateien"},

      {"RECOVERY_DEST_USAGE", "Zielverzeichnis für alle Recovery-Dateien"},

      {"DATAFILE_MAPPING_USAGE", "Textdatei, die Datenbankobjekte enthält wie Kontrolldateien, Tablespaces, Redo Log-Dateien und Spfile zu den entsprechenden Zuordnungen von Raw Device-Dateinamen im Format name=value."},

      {"SCRIPTFILE_DEST", "Ziel für alle Skriptdateien"},

      {"GENERATE_SCRIPT_NOT_SUPPORTED", "{0} ist eine Seed-Vorlage. Die Generierung von Skripts mit Seed-Vorlagen wird nicht unterstützt."},

      {"DB_CREATE_DATAFILE_JAR_USAGE", "Speicherort der Datendatei jar, nur für Erstellen von Clone-Datenbanken benutzt"},

      {"CHAR_SET_USAGE", "Zeichensatz für die Datenbank"},

      {"NODE_LIST_USAGE", "Knotennamen durch Komma getrennt für die Datenbank"},

      {"ADD_INSTANCE_COMMAND", "Fügen Sie eine Instance zu einer Cluster-Datenbank hinzu, indem Sie die folgenden Parameter angeben:"},

      {"NEW_INSTANCE_USAGE", "Instance-Name für die neu hinzuzufügende Instance"},

      {"NEW_NODE_USAGE", "Knotenname für die neu hinzuzufügende Instance"},

      {"DELETE_INSTANCE_COMMAND", "Löschen Sie eine Instance aus einer Cluster-Datenbank, indem Sie die folgenden Parameter angeben:"},

      {"DELETE_INSTANCE_USAGE", "Instance-Name für die zu entfernende Instance"},

      {"DELETE_NODE_USAGE", "Knotenname für die zu entfernende Instance"},

      {"N_CHAR_SET_USAGE", "Länderspezifischer Zeichensatz für die Datenbank"},

      {"DIR_USER_USAGE", "Benutzername für Directory Service"},

      {"DIR_PSWD_USAGE", "Kennwort für Directory Service"},

      {"WALLET_PSWD_USAGE", "Kennwort für Datenbank-Wallet"},

      {"LISTENERS_USAGE", "Liste der Listener, mit denen die Datenbank konfiguriert werden soll"},

      {"VARS_FILE_USAGE", "Dateiname für das Variablen-Wert-Paar für Variablen in der Vorlage"},

      {"COMMA_NV_PAIR_USAGE", "Durch Komma getrennte Liste mit Name=Wert-Paaren"},

      {"MEM_PERCENT_USAGE", "Prozentsatz des physischen Speichers für Oracle"},

      {"CREATE_TMPLT_FROM_DB_COMMAND", "Erstellen Sie eine Vorlage aus einer bestehenden Datenbank durch Angabe der folgenden Parameter:"},

      {"CREATE_CLONE_TMPLT_COMMAND", "Erstellen Sie eine Clone-Vorlage aus einer bestehenden Datenbank durch Angabe der folgenden Parameter:"},

      {"CLONE_SOURCE_DB_USAGE", "Quelldatenbank-SID"},

      {"CLONE_SOURCE_DB_USAGE_RAC", "Lokaler instance_name von Quelldatenbank"},

      {"DELETE_SOURCE_DB_USAGE", "Quelldatenbank-SID"},

      {"DELETE_SOURCE_DB_USAGE_RAC", "Globaler Datenbankname der Quelldatenbank"},

      {"DELETE_SID_USAGE_RAC", "Lokaler instance_name von Quelldatenbank"},

      {"SOURCE_DB_USAGE", "Dienst in Form von <host>:<port>:<sid>"},

      {"SYS_DBA_USER_USAGE", "Benutzername mit SYSDBA-Berechtigungen"},

      {"SYS_DBA_PSWD_USAGE", "Kennwort für Benutzername sysDBAUserName"},

      {"NEW_TEMPLATE_USAGE", "neuer Vorlagenname"},

      {"CLONE_TMPLT_DATAFILE_JAR_USAGE", "Verzeichnis, in dem die Datendateien im komprimierten Format gespeichert werden sollen"},

      {"HELP_USAGE", "Abfrage für Hilfe durch Angabe der folgenden Optionen:"},

      {"VALUE_OF_ARG_NOT_SUPPLIED", "Ein Wert für das Befehlszeilenargument \"{0}\" wurde nicht angegeben. Ohne einen Wert für dieses Argument kann nicht fortgefahren werden."},

      {"NO_OPERATION_SPECIFIED", "Kein Befehl zur Ausführung angegeben. Geben Sie einen der folgenden Befehle an:\n"},

      {"RESPONSE_FILE_DOESNOT_EXIST", "Antwortdatei `{0}` ist nicht vorhanden."},

      {"RESPONSE_FILE_ARGUMENT_ERROR", "Beim Lesen der Variablen {0} im Abschnitt {1} in der Antwortdatei {2} ist ein Fehler aufgetreten. Der erwartete Typ ist {3}. Der angegebene Wert ist möglicherweise nicht gültig."},

      {"TEMPLATE_DOESNOT_EXIST", "Vorlage {0} ist nicht vorhanden. Geben Sie eine bestehende Vorlage für das Erstellen der Datenbank an."},

      {"INVALID_DS_CREDENTIALS", "Ungültige ID-Daten für Directory Service angegeben."},

      {"DIR_SERVICE_NOT_INSTALLED", "Konfiguration von Directory Service nicht gefunden."},

      {"DB_REGISTERED", "Datenbank ist schon mit Directory Service registriert."},

      {"DB_NOT_REGISTERED", "Datenbank ist nicht mit Directory Service registriert."},

      {"INVALID_CHARCTER_SET", "Ungültiger Zeichensatz angegeben, Standardzeichensatz wird benutzt."},

      {"INVALID_N_CHARCTER_SET", "Ungültiger länderspezifischer Zeichensatz angegeben, Standardzeichensatz wird benutzt."},

      {"SILENT_LOG_FILE", "Weitere Einzelheiten finden Sie in der Log-Datei \"{0}\"."},

      {"DELETE_DATABASE_WARNING", "Der Datenbank-Konfigurationsassistent löscht die Oracle Instance und Datendateien für Ihre Datenbank. Alle Informationen in der Datenbank werden zerstört. Möchten Sie fortfahren?"},
      
      {"DELETE_DATABASE_WARNING_OPS", "Der Datenbank-Konfigurationsassistent löscht die Oracle Instances und Datendateien für Ihre Datenbank. Alle Informationen in der Datenbank werden gelöscht. Möchten Sie fortfahren?"},

      {"STANDARD_EDITION_ASMONLY", "Es wurde ermittelt, dass für das aktuelle Standardverzeichnis eine Standard Edition-Lizenz vorliegt. Sie müssen ASM für die Datenbankspeicherung wählen."},

      {"DELETE_INSTANCE_WARNING", "Der Datenbank-Konfigurationsassistent löscht die Oracle Instance und die zugehörige OFA-Verzeichnisstruktur. Alle Informationen zu dieser Instance werden gelöscht. Möchten Sie fortfahren?"},

      {"DELETE_CONFIRMATION", "Sind Sie sicher?"},

      {"DELETE_WITHOUT_SHUTTINGDOWN_DB", "Die Datendateien für die Datenbank mit dem SID \"{0}\" konnten nicht bestimmt werden, weil die Datenbank nicht hochgefahren werden konnte. Soll der Dienst dennoch gelöscht werden?"},
      
      {"DELETE_WITHOUT_SHUTTINGDOWN_DB_OPS", "Die Datendateien für die Datenbank mit DB_NAME \"{0}\" konnten nicht bestimmt werden, weil die lokale Datenbank-Instance \"{1}\" nicht gestartet werden konnte. Möchten Sie die Datenbank dennoch löschen?"},
      
      {"DELETE_INSTANCE_NOT_UP", "Die Datendateien für Instance \"{0}\" von Cluster-Datenbank \"{1}\" konnten nicht bestimmt werden, weil die Datenbank nicht hochgefahren ist. Möchten Sie mit dem Löschen der Instance fortfahren? In diesem Fall werden die Datenbankobjekte, wie Undo Tablespace, Redo Logs usw. nicht gelöscht. "},

      {"DELETE_COMPLETE", "Löschen der Datenbank abgeschlossen."},

      {"DIR_DELETE_ERROR", "Verzeichnis \"{0}\" kann nicht gelöscht werden."},

      {"INVALID_USERIDPWD", "Anmeldung bei der Datenbank nicht erfolgreich. Überprüfen Sie Benutzernamen und Kennwort, und wiederholen Sie den Versuch."},

      {"CANCEL_DELETE", "Das Löschen der Datenbank wurde abgebrochen."},

      {"CLONE_JAR_NOT_FOUND", "Die Datei \"{0}\" mit den Datendatei-Informationen wurde nicht gefunden. Geben Sie eine gültige Datei an."},

      {"CONFIG_DB_COMPLETE_WITH_RESTART", "Ihre alte Initialisierungsdatei wurde gespeichert. Sie müssen Ihre Datenbank herunter- und wieder hochfahren, damit die Änderungen an Ihrer Initialisierungsdatei wirksam werden."},

      {"CONFIG_DB_COMPLETE", "Die Datenbankkonfiguration wurde erfolgreich abgeschlossen."},

      {"NO_MODIFICATION_WARNING", "Keine Konfiguration wird vorgenommen, die Datenbank wird nicht aktualisiert. Klicken Sie auf die Schaltfläche OK, um zu dem Assistenten zurückzugehen."},

      {"DBCA_PRODUCT_TITLE", "Datenbank-Konfigurationsassistent"},

      {"DBCA_INITIALIZE_MESSAGE", "Initialisierung erfolgt..."},

      {"DBCA_COPYRIGHT", "Copyright (c) {0}, {1}, Oracle. All rights reserved. Alle Rechte vorbehalten."},

// tablespace
      {"OPTION_TABLESPACE_NOT_FOUND", "Für die Datenbankoption {0} wurde kein Tablespace gefunden. Diese Option kann nicht in der Datenbank installiert werden. "},

      {"MANDATORY_TABLESPACE", "Der Tablespace {0} kann nicht entfernt werden. Dies ist ein obligatorischer Tablespace für das Erstellen der Datenbank."},

      {"IMMUTABLE_TABLESPACE", "Tablespace {0} kann nicht umbenannt werden. Dies ist ein obligatorischer Tablespace für das Erstellen der Datenbank."},

      {"INVALID_TABLESPACE_NAME", "Ungültiger Tablespace-Name."},

      {"INVALID_DATAFILE_NAME", "Ungültiger Datendateiname"},

      {"INVALID_REDO_NAME", "Ungültiger Redo-Gruppenname"},

      {"NO_OPTION_TABLESPACE_REMOVE", "Der Tablespace {0} kann nicht entfernt werden. Dieser Tablespace ist für die Datenbankoption {1} bestimmt. Der Tablespace kann nur gelöscht werden, wenn Sie die Auswahl dieser Datenbankoption aufheben."},

      {"REMOVE_OPTION_TABLESPACE", "Sie haben die Auswahl der Datenbankoption \"{0}\" aufgehoben. Mit dieser Datenbankoption ist ein Tablespace \"{1}\" verknüpft.\nMöchten Sie diesen Tablespace ebenfalls löschen?"},

      {"NEED_TEMP_TABLESPACE", "Default Temporary Tablespace für eine lokal verwaltete Datenbank kann nicht entfernt werden."},

      {"COMPLETION_TEXT", "Erstellen der Datenbank abgeschlossen. Einzelheiten finden Sie in den Log-Dateien in {0}."},

      {"COMPLETION_INFO", "Datenbank-Information:"},

      {"GDB_INFO", "Globaler Datenbankname:"},

      {"SID_INFO", "Systembezeichner (SID):"},

      {"SID_PREFIX_INFO", "Systembezeichner (SID)-Präfix:"},

      {"ACT_PASS_INFO", "{0} Kennwort:"},

      {"DB_NAME_LENGTH", "Der Datenbankname muss 1 bis 8 Zeichen umfassen."},

      {"DB_NAME_START_ALPHA", "Ungültiger Datenbankname. Der Datenbankname muss mit einem Buchstaben beginnen."},

      {"DB_NAME_VALID_CHARS", "Ungültiger Datenbankname. Der Datenbankname darf nur Buchstaben, Zahlen oder die Zeichen \"_\", \"#\" oder \"$\" enthalten."},

      {"DB_DOMAIN_LENGTH", "Der Datenbank-Domänenname muss 0 bis 128 Zeichen umfassen."},

      {"DB_DOMAIN_START_ALPHA", "Ungültiger Datenbank-Domänenname. Der Datenbank-Domänenname muss mit einem Buchstaben beginnen."},

      {"DB_DOMAIN_VALID_CHARS", "Ungültiger Datenbank-Domänenname. Der Datenbank-Domänenname darf nur alphanumerische Zeichen, Zahlen oder die Zeichen \".\", \"-\", \"_\", \"#\" oder \"$\" enthalten."},

      {"SID_LENGTH_NT", "Der SID-Name muss 1 bis 64 alphanumerische Zeichen umfassen."},

      {"CLUSTDB_SID_LENGTH_NT", "Das SID-Präfix muss 1 bis 61 alphanumerische Zeichen umfassen."},

      {"SID_LENGTH_UNIX", "Der SID-Name muss 1 bis 12 alphanumerische Zeichen umfassen."},

      {"CLUSTDB_SID_LENGTH_UNIX", "Das SID-Präfix muss 1 bis 8 alphanumerische Zeichen umfassen."},

      {"SID_LENGTH_VALID_CHARS", "Der SID-Name darf nur alphanumerische Zeichen enthalten."},

      {"NO_USER_NAME", "Kein Benutzername angegeben."},

      {"NO_PSWD", "Kein Kennwort angegeben."},

      {"NO_SERVICE", "Kein Service- oder Instance-Name angegeben."},

      {"INVALID_CREDS", "Benutzername, Kennwort und/oder Dienst- bzw. Instance-Name sind möglicherweise nicht korrekt."},

      {"INVALID_CREDS_OPS", "Anmeldung bei der Datenbank nicht erfolgreich. Prüfen Sie, ob der Dienst \"{0}\" mit dem Listener registriert ist, ob Benutzername \"{1}\" die SYSDBA-Berechtigung hat und ob das Kennwort richtig ist. Danach wiederholen Sie den Versuch."}, 

      {"NON_SYSDBA_USER", "Der angegebene Benutzer \"{0}\" hat keine SYSDBA-Berechtigungen. Geben Sie einen Benutzer mit SYSDBA-Berechtigungen, das Kennwort des Benutzers und den Dienst ein, um den Versuch zu wiederholen."},

      {"NOT_ALL_RQWD_PSWD_GIVEN", "Geben Sie Kennwörter für alle Benutzer an."},

      {"FILE_DOES_NOT_EXIST", "Die angegebene Datei \"{0}\" ist nicht vorhanden. Geben Sie eine bestehende Datei an."},

      {"CANNOT_VERIFY", "Kennwörter können nicht geprüft werden, weil:\n {0}."},

      {"INVALID_PASSWORD", "Das Kennwort für den Benutzer \"{0}\" ist nicht gültig. Geben Sie ein gültiges Kennwort an."},

      {"INSUFF_DISK_SPACE_TO_COPY_URL_JAR", "Es ist nicht genügend Plattenkapazität vorhanden, um die remote Vorlagen-Datendatei {0} auf den lokalen Rechner zu kopieren."},

      {"INSUFFICIENT_DISK_SPACE", "Sie haben nicht genügend Plattenspeicher, um die Datenbank zu erstellen."},

      {"INSUFFICIENT_SPACE_BY_VOLUME", "Sie benötigen mindestens {1} KB auf {0}. Nur {2} KB sind verfügbar."},

      {"INSUFFICIENT_SPACE_BY_DISKGROUP", "Sie benötigen mindestens {1} MB in DiskGroup {0}, es sind jedoch nur {2} MB verfügbar."},

      {"CONTINUE_CONFIRM", "Möchten Sie fortfahren?"},

      {"ASK_MORE_SPACE", "Weisen Sie mehr freie Plattenkapazität zu."},

      {"ASK_MORE_DISKGROUP_SPACE", "Fügen Sie weiteren Speicherplatz zu den ausgewählten Plattengruppen hinzu, oder wählen Sie Plattengruppen mit genügend freiem Speicherplatz für das Erstellen der Datenbank."},

      {"REMOVE_DATAFILE_WARNING", "Möchten Sie Datendatei \"{0}\" wirklich entfernen?"},

      {"SELECT_ATLEAST_OPTION_BEFORE_FINISH", "Wählen Sie eine Option, bevor Sie auf Fertig klicken."},

      {"TEMPLATE_DELETION_COMPLETE", "Löschen von Vorlage \"{0}\" abgeschlossen."},

      {"DELETE_TEMPLATE_WARNING", "Der Datenbank-Konfigurationsassistent löscht die Vorlage \"{0}\". Möchten Sie fortfahren?"},

      {"CONTINUE_MESSAGE", "Möchten Sie einen weiteren Vorgang ausführen?"},

      {"REDO_LOG_ERROR_MESSAGE", "Sie müssen mindestens 2 neue Redo Log-Gruppen im Register Speicherung erstellen. Die aktuelle Anzahl von neuen Redo Log-Gruppen beträgt \"{0}\"."},

      {"RBS_ERROR_MESSAGE", "Sie müssen mindestens 2 neue Rollback-Segmente im Register Speicherung erstellen. Die aktuelle Anzahl von neuen Rollback-Segmenten beträgt \"{0}\"."}, 

      {"RBS_EXISTS", "Rollback-Segment \"{0}\" ist schon Bestandteil der Cluster-Datenbank \"{1}\". Ändern Sie den Namen des Rollback-Segments im Register Speicherung, bevor Sie fortfahren."},

      {"NO_RBS_EXISTS", "Aktuell sind keine Rollback-Segmente vorhanden. Erstellen Sie mindestens 4 Rollback-Segmente pro Instance im Register Speicherung, bevor Sie fortfahren."},

      {"LOCAL_INSTANCE_NOT_RUNNING", "Die lokale Knoten-Instance \"{0}\" wird nicht ausgeführt. Starten Sie die Instance, und klicken Sie auf OK, um fortzufahren."},

      {"LOCAL_INSTANCES_NOT_RUNNING", "Die lokalen Knoten-Instances \"{0}\" werden nicht ausgeführt. Starten Sie eine der Instances, und klicken Sie auf OK, um fortzufahren."},

      {"LISTENER_PORT_NOT_FOUND", "Die TCP/IP-Port-Nummer des Listeners konnte nicht gefunden werden, der mit Instance \"{0}\" verknüpft ist. Stellen Sie sicher, dass ein TCP/IP-Port für den Listener konfiguriert ist, der mit Instance \"{0}\" verknüpft ist."},

      {"OVERWRITE_WARNING", "Die folgenden Dateien werden beim Erstellen der Datenbank überschrieben. \nWenn diese Dateien nicht überschrieben werden sollen, klicken Sie auf \"Nein\" und ändern die Dateinamen/Speicherorte im Register Speicherung.\n"},

      {"ORAC_CONFIG_NOT_SUPPORTED", "Sie können keine Nicht-Cluster-Dateisystemdateien für Datendateien der Cluster-Datenbank benutzen. Ersetzen Sie die Standard-Datendateinamen entweder manuell durch gemeinsame Raw Device-Namen im Register Speicherung, oder führen Sie den vorbereitenden Installationsschritt aus, der die Einrichtung von Raw Devices umfasst, und starten Sie DBCA neu. "},

      {"CONTROL_FILE_COUNT_INVALID", "Die Cluster-Datenbank erfordert mindestens 2 Kontrolldateien, die aktuelle Anzahl von Kontrolldateien beträgt \"{0}\"."},

      {"UNDOTBS_COUNT_INVALID", "Die Cluster-Datenbank für die aktuelle Konfiguration erfordert \"{0}\" Undo Tablespaces, die bestehende Anzahl von Undo Tablespaces beträgt \"{1}\"."},

      {"REDOLOG_COUNT_INVALID", "Der Instance-Thread \"{0}\" erfordert mindestens \"{1}\" Redo Log-Gruppen. Die bestehende Anzahl von Redo-Gruppen beträgt \"{2}\"."},

      {"DBCA_RAW_CONFIG_NOT_SET", "Die Umgebungsvariable DBCA_RAW_CONFIG ist nicht festgelegt. Legen Sie sie auf den vollständigen Pfadnamen einer Textdatei fest, die Raw Device-Namen im Format <name>=<value> enthält."},

      {"DBCA_RAW_CONFIG_DOESNOT_EXIST", "Die Umgebungsvariable DBCA_RAW_CONFIG ist auf Datei \"{0}\" festgelegt, die nicht vorhanden ist. Legen Sie DBCA_RAW_CONFIG auf den vollständigen Pfadnamen einer Textdatei fest, die Raw Device-Namen im Format <name>=<value> enthält."},

      {"CANNOT_READ_DBCA_RAW_CONFIG", "Die Umgebungsvariable DBCA_RAW_CONFIG ist auf Datei \"{0}\" festgelegt, die nicht gelesen werden kann. Legen Sie die Leseberechtigung für Datei \"{0}\" fest."},

      {"TEMPLATENAME_REQUIRED_MESSAGE", "Geben Sie einen Vorlagennamen ein."},

      {"DATAFILE_MAPPING_LOC_DOESNOT_EXIST", "Die Datendatei-Zuordnung ist auf Datei \"{0}\" festgelegt, die nicht vorhanden ist. Geben Sie den vollständigen Pfadnamen einer Textdatei an, die Einträge im Format <name>=<value> enthält."},

      {"CANNOT_READ_DATATFILE_MAPPING_LOC", "Die Datendatei-Zuordnung ist auf Datei \"{0}\" festgelegt, die nicht gelesen werden kann. Legen Sie die Leseberechtigung für die Datei \"{0}\" fest."},

      {"MIN_SHARED_POOL", "Eine Shared Pool-Größe von mindestens {0} MB ist erforderlich."},

      {"MIN_SGA", "Eine SGA-Größe von mindestens {0} MB wird empfohlen."},

      {"MIN_JAVA_POOL", "Eine Java-Pool-Größe von mindestens {0} MB ist erforderlich."},

      {"MIN_BUFFER_CACHE", "Eine Buffer-Cache-Größe von mindestens {0} MB ist erforderlich."},

      {"MIN_PGA", "Eine PGA-Größe von mindestens {0} MB ist erforderlich."},

      {"INIT_PARAM_MIN_SIZE_ERROR", "Der \"{0}\"-Parameter muss mindestens {1} MB haben."},

      {"MIN_PARAM_REQUIREMENT_WARNING", "Die folgenden Parameter erfüllen die Anforderungen an die empfohlene Mindestgröße nicht:"},

      {"CONFIGURE_INSUFFICIENT_SGA_MSG", "Soll der Datenbank-Konfigurationsassistent die Parameter ändern?"},

      {"INVALID_PATH", "Der Dateipfad {0} ist ungültig. Überprüfen Sie die Berechtigungen."},

      {"MIN_PERCENTAGE_ERROR", "Mindestens {0} MB ({1} % des gesamten physischen Speichers) sind erforderlich. Sie müssen den Prozentwert auf das erforderliche Minimum festlegen."},

      {"VALIDATE_MEMORY_WARNING", "Der Gesamtspeicher für Oracle ({0} MB) ist größer als der aktuell verfügbare physische Speicher ({1} MB). Dies kann zur Folge haben, dass Oracle virtuellen Speicher verwendet oder keinen Speicher mehr zur Verfügung hat. Möchten Sie fortfahren?"},

      {"DATAFILE_CHOICE_WARNING", "Sie können entweder Raw Devices oder Dateisystemdateien für Datenbank-Datendateien verwenden. Wählen Sie eine der folgenden Optionen, um fortzufahren."},

      {"DATAFILE_CHOICE_WARNING_RAC", "Sie können entweder Raw Devices oder Cluster-Dateisystemdateien für Datenbank-Datendateien verwenden. Wählen Sie eine der folgenden Optionen, um fortzufahren."},

      {"DBCA_OPERATION_WARNING", "Eine andere DBCA-Session führt den Vorgang \"{0}\" in der Cluster-Datenbank \"{1}\" aus. Warten Sie, bis dieser Vorgang abgeschlossen ist, oder wählen Sie eine andere Cluster-Datenbank, um den Vorgang \"{2}\" auszuführen."},

      {"RAW_DATAFILE_EXISTS", "Datendatei \"{0}\" ist schon Bestandteil der Cluster-Datenbank \"{1}\". Geben Sie ein anderes Raw Device als Undo Tablespace an."},

      {"RAW_REDO_LOGFILE_EXISTS", "Redo Log-Datei \"{0}\" ist schon Bestandteil der Cluster-Datenbank \"{1}\". Geben Sie ein anderes Raw Device als Redo Log-Datei an."},
      
      {"REDO_GROUP_EXISTS", "Redo-Gruppennummer \"{0}\" ist schon Bestandteil der Cluster-Datenbank \"{1}\". Ändern Sie die Gruppennummer in einen anderen Wert."},

      {"SERVICES_CONFIG_COMPLETE", "Services-Konfiguration wurde erfolgreich abgeschlossen."},

      {"CONFIRM_ACT_PASS_INFO", "{0} Kennwort bestätigen:"},

      {"PWD_INVALID_ERROR", "Fehlende oder ungültige Kennwörter."},

      {"SAME_PWD_MATCH_ERROR", "Die eingegebenen Kennwörter stimmen nicht überein."},

      {"PWD_MATCH_ERROR", "Die Kennwörter, die Sie für {0} eingegeben haben, stimmen nicht überein."},

      {"PWD_DEFAULT_ERROR", "Das neue Kennwort für {0} kann nicht identisch mit dem Standardkennwort sein ({1})."},

      {"NO_DATAFILE_SYMLINK", "Erstellen Sie eine Raw-Partition auf einer gemeinsamen Platte, und erstellen Sie einen Symlink namens \"{0}\" zu der Partition, bevor Sie fortfahren."},

      {"NO_DATAFILE_RAWDEVICE", "Erstellen Sie eine Textdatei, die einen Eintrag wie z.B. {0}=raw_device_name  enthält, wobei raw_device_name der Name der Raw Device-Datendatei für den Tablespace \"{0}\" ist, und legen Sie die Umgebungsvariable DBCA_RAW_CONFIG auf den absoluten Pfadnamen der Textdatei fest, bevor Sie fortfahren."},

      {"LOCAL_INSTANCE_NULL", "Ungültiger \"{0}\" Vorgang bei der Cluster-Datenbank {1}, da keine Instance auf dem lokalen Knoten \"{2}\" konfiguriert ist."},

      {"INVALID_VALUE", "Geben Sie einen gültigen Wert für {0} ein."},

      {"DISK_LIST_USAGE", "Durch Komma getrennte Liste der Platten für die Plattengruppe des Datenbankbereichs"},

      {"DISK_GROUP_NAME_USAGE", "Name  der Plattengruppe für den Datenbankbereich"},

      {"RECOVERY_DISK_LIST_USAGE", "Durch Komma getrennte Liste der Platten für die Plattengruppe des Recovery-Bereichs"},

      {"RECOVERY_DISK_GROUP_NAME_USAGE", "Name  der Plattengruppe für den Recovery-Bereich"},

      {"DISK_STRING_USAGE", "Pfad für Erkennen von Platte, der von ASM benutzt werden soll"},

      {"GENERATE_SCRIPTS_COMMAND", "Generieren Sie Skripts für das Erstellen von Datenbanken, indem Sie die folgenden Parameter angeben:"},

      {"INVALID_OSM_COMMANDLINE", "Sie müssen eine Liste mit Platten angeben, die von ASM benutzt werden sollen"},

      {"OSM_DG_MINIMUM_DISKS", "Sie benötigen Platten aus mindestens zwei verschiedenen Fehlergruppen, um eine DiskGroup mit normaler Redundanz zu erstellen."},

      {"OSM_DG_MINIMUM_DISKS_HIGH", "Sie benötigen Platten aus mindestens drei verschiedenen Fehlergruppen, um eine DiskGroup mit hoher Redundanz zu erstellen."},

      {"OSM_DG_MINIMUM_DISKS_EXTERNAL", "Sie benötigen mindestens eine Platte, um eine DiskGroup mit externer Redundanz zu erstellen."},

      {"OSM_INVALID_DG_NAME", "Ungültiger DiskGroup-Name. Der DiskGroup-Name muss eine Länge zwischen 1 und 30 Zeichen aufweisen. Er muss mit einem Buchstaben beginnen und kann nur Buchstaben, Zahlen oder die Zeichen \"_\", \"#\" oder \"$\" enthalten."},

      {"OSM_DG_ADD_DISKS_MESG", "Wählen Sie eine oder mehrere Platten, die zu der DiskGroup hinzugefügt werden sollen"},

      {"OSM_DG_MINIMUM_DGS", "Sie müssen mindestens eine Plattengruppe auswählen."},

      {"OSM_DG_CREATE_AND_SELECT", "Sie müssen mindestens eine Plattengruppe erstellen und auswählen."},

      {"DG_NOT_MOUNTED", "Ausgewählte DiskGroup \"{0}\" ist nicht gemountet."},

      {"OSM_NOT_RUNNING_DBCREATE", "DBCA konnte die auf diesem Knoten konfigurierte ASM Instance nicht hochfahren. Um mit dem Erstellen der Datenbank mit ASM fortzufahren, muss die ASM Instance hochgefahren und gestartet sein. Möchten Sie die ASM Instance auf diesem Knoten neu erstellen?"},

      {"OSM_NOT_RUNNING_DGCONFIG", "DBCA konnte die auf diesem Knoten konfigurierte ASM Instance nicht hochfahren. Um mit der Verwaltung der ASM-Plattengruppe fortzufahren, muss die ASM Instance hochgefahren und gestartet sein. Möchten Sie die ASM Instance auf diesem Knoten neu erstellen?"},

      {"OSM_NOT_RUNNING_REMOTE_DBCREATE", "DBCA konnte eine oder mehrere Instances auf den ausgewählten Remote-Knoten nicht hochfahren. Ein manueller Eingriff ist erforderlich, um diese Instances neu zu starten. Wenn Sie fortfahren möchten, können Datenbank-Instances auf Knoten, auf denen ASM nicht gestartet ist, nicht gestartet werden. Möchten Sie mit dem Erstellen der Datenbank fortfahren?"},

      {"OSM_NOT_RUNNING_REMOTE_DGCONFIG", "DBCA konnte die ASM Instance auf Knoten: {0} nicht hochfahren. Ein manueller Eingriff ist erforderlich, um diese Instances zu starten. Wenn Sie beschließen, fortzufahren, werden ASM-Plattengruppen nicht auf nicht-gestarteten ASM Remote Instances gemountet. Möchten Sie mit der Verwaltung der ASM-Plattengruppe fortfahren?"},

      {"OSM_REMOTE_START_ERROR", "Fehler beim Starten der ASM Instance auf Knoten {0}: \u0020{1}"},

      {"OSM_INVALID_CREDENTIALS", "Angegebenes ASM SYSDBA-Kennwort ist ungültig."},

      {"OSM_REMOTE_CONNECT_ERROR", "Fehler bei der Anmeldung bei der ASM Instance auf Knoten {0}: \u0020{1}"},

      {"LOCAL_ASM_SI_DBCREATE", "Die ASM Instance, die auf dem lokalen Knoten konfiguriert ist, ist eine Single Instance ASM. Um eine Single Instance-Datenbank mit dieser ASM Instance zu erstellen, starten Sie DBCA neu und wählen die Option Single Instance-Datenbank. Um eine RAC-Datenbank mit dieser ASM Instance zu erstellen, konvertieren Sie sie zuerst zu RAC ASM."},

      {"LOCAL_ASM_SI_DGCONFIG", "Die auf dem lokalen Knoten konfigurierte ASM Instance ist eine Single Instance ASM. Um diese Instance als Single Instance ASM zu verwalten, starten Sie DBCA neu, und wählen die Option Single Instance-Datenbank. Um diese Instance als RAC ASM zu verwalten, konvertieren Sie sie zuerst zu RAC ASM."},

      {"NO_LOCAL_ASM_PRESENT_DGCONFIG", "DBCA hat ermittelt, dass keine ASM Instance auf dem lokalen Knoten konfiguriert ist, sondern dass weitere RAC-ASM Instances auf einem oder mehreren ausgewählten Remote-Knoten erstellt sind. Um ASM-Plattengruppen zu verwalten, führen Sie DBCA aus einem der folgenden Knoten aus, in denen ASM schon konfiguriert ist: {0}."},

      {"NO_LOCAL_ASM_PRESENT_DBCREATE", "DBCA hat ermittelt, dass keine ASM Instance auf dem lokalen Knoten konfiguriert ist, sondern dass andere RAC-ASM Instances auf einem oder mehreren ausgewählten Remote-Knoten erstellt sind. Um eine Datenbank mit ASM zu erstellen, führen Sie DBCA aus einem der folgenden Knoten aus, in denen ASM schon konfiguriert ist: {0}."},

      {"DB_RECOVERY_DESTINATION", "Recovery-Ziel \"{0}\" kann nicht identisch mit dem Ziel \"{1}\" der Datendateien sein. Geben Sie einen anderen Verzeichnisnamen für das Recovery-Ziel ein."},

      {"INSUFFICIENT_SPACE_ON_RECOVERY_DEST", "Flash Recovery-Bereich \"{0}\" ist größer als der freie Plattenspeicher \"{1}\" in dem Recovery-Zielverzeichnis \"{2}\"."},

      {"DB_RECOVERY_DESTINATION_SIZE", "Es wird empfohlen, dass der Flash Recovery-Bereich \"{0}\" mindestens doppelt so groß wie die Datenbank ist."},

      {"DUPLICATE_ONLINE_LOG_DESTINATIONS", "Online Redo Log-Ziele müssen eindeutig sein, doppelt vorhandenes Ziel \"{0}\"."},

      {"SELECT_SYSTEM_TABLESPACE", "Oracle Corporation empfiehlt unbedingt, dass keine benutzerbezogenen Daten im SYSTEM-Tablespace gespeichert werden. Möchen Sie SYSTEM immer noch auswählen?"},

      {"INVALID_OBFUSCATED_PASSWORDS", "Ungültige Kennwortverschlüsselung"},

      {"RUN_SCRIPT_FROM_NODE1", "Führen Sie dieses Skript aus Knoten \"{0}\" aus."},

      {"RUN_SCRIPT_FROM_NODE2", "Führen Sie Skript \"{0}\" aus Knoten \"{1}\" aus, wenn dies noch nicht geschehen ist."},

      {"EM_CONFIG_FAILURE", "Enterprise Manager-Konfiguration wegen folgendem Fehler nicht erfolgreich -"},

      {"EMCA_SCRIPT_SUGGESTION", "Sie können die Konfiguration dieser Datenbank mit Enterprise Manager später wiederholen, indem Sie das Skript {0} manuell ausführen."},

      {"INVALID_SMTP", "Ungültiger oder fehlender SMTP-Server. Geben Sie einen gültigen SMTP-Server ein."},

      {"INVALID_EMAIL", "Ungültige oder fehlende E-Mail-Adresse. Geben Sie eine gültige E-Mail-Adresse ein."},

      {"DISABLE_BACKUP_QUESTION", "Sie haben automatische tägliche Backups Ihrer Datenbank aktiviert, haben jedoch keinen Flash Recovery-Bereich angegeben."},

      {"DISABLE_BACKUP_QUESTION2", "Möchten Sie fortfahren und das automatische tägliche Backup deaktivieren?"},

      {"DISABLE_EM_QUESTION", "Sie möchten die Datenbank lokal mit Enterprise Manager  verwalten, haben jedoch das Enterprise Manager Repository-Schema nicht hinzugefügt."},

      {"DISABLE_EM_QUESTION2", "Möchten Sie fortfahren und die lokale Verwaltung deaktivieren?"},

      {"NO_ARCHIVE_DEST_SET", "Wenn die Archivierung aktiviert ist und kein Flash Recovery-Bereich angegeben ist, müssen Sie mindestens ein Archive Log-Ziel im Dialogfeld Parameter von Archive-Modus bearbeiten festlegen."},

      {"INVALID_SPFILE_LOCATION", "Der Speicherort der Server Parameter File {0} ist nicht gültig, {1}"},

      {"SET_DBNK_CACHE_SIZE", "Tablespace \"{0}\" Blockgröße {1} stimmt nicht mit konfigurierten Blockgrößen überein. Legen Sie den Parameter \"{2}\" auf der Seite Alle Initialisierungsparameter fest."},

      {"PERCENT_PROGRESS", "{0} abgeschlossen"},

      {"SHMMAX_VALIDATE", "Die SGA-Größe darf nicht größer sein als die maximale Shared Memory-Segmentgröße ({0}). Im Oracle Installationshandbuch wird beschrieben, wie Sie die Betriebsssystem-Kernel-Parameter konfigurieren."}

   };
}
