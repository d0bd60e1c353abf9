/*
 * Supplies German display text for notification screens and messages as a Java ListResourceBundle.
 * A fixed table maps uppercase keys to German strings covering notification methods, mail server
 * setup, notification rules, schedules, alert states, test results and console output.
 * ResourceBundle.getBundle picks this class for a German locale by its _de suffix, and the
 * platform then calls getContents once to build its key lookup. Keys absent here are resolved
 * through whatever parent bundle getBundle chains in. Callers fetch a value by key and, for
 * strings holding {0} or {1}, substitute their own arguments before display.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Holds no state besides the static table, so every instance yields identical text. The class
 * name's _de suffix is what getBundle appends to the base name when searching for a German locale,
 * so renaming the class would stop that lookup from finding it.
 */
public class NotifMsg_de extends ListResourceBundle
{
  /**
   * Returns the shared static array itself rather than a copy, so every instance and every call
   * see the same rows. ListResourceBundle reads index 0 of each inner array as the key and index 1
   * as its value when it builds the lookup table.
   */
  public Object[][] getContents()
  { 
    return contents;
  }

  /**
   * Each row pairs a key with its German text, and the inline comments group the rows by screen,
   * such as method setup, rule creation steps, schedule editing and console output. Several naming
   * patterns recur: an _ERR key states the problem and its _ERR_ACTION partner the remedy, as with
   * SNMP_PORT_ERR and SNMP_PORT_ERR_ACTION, while _SHRT_MSG keys hold compact forms of alert
   * states. Placeholders are positional; for example, DELETE_RULE_NO_PRIV_MSG takes the rule in
   * {0} and the user in {1}. The TIME_n_AM/PM keys map to 24-hour labels, so TIME_12_AM gives 0:00
   * and TIME_1_PM gives 13:00.
   */
  static final Object[][] contents = 
  {
    {"NOTIF_DEVICES", "Benachrichtigungsmethoden"},
    {"NOTIF_DEVICES_HEADER", "Benachrichtigungsmethoden"},
    {"ADVANCED_NOTIF_METHODS", "Erweiterte Benachrichtigungsmethoden"},
    {"MAIL_SERVER_SETUP_HEADER", "Mail-Server"},
    {"NOTIF_DEVICES_SETUP_HEADER", "Skripts und SNMP-Traps"},
    {"NOTIF_DEVICES_SETUP_HEADER_MSG", "Bevor Enterprise Manager Benachrichtigungen über BS-Befehle, PLSQL-Prozeduren oder SNMP-Traps senden kann, müssen Sie diese zuerst als Methoden definieren. Jeder Administrator kann diese Methoden dann in Benachrichtigungsregeln verwenden."},
    {"NOTIF_DEVICES_RULE_CREATE_TIP_MSG", "Denken Sie daran, Benachrichtigungsregeln zu erstellen, um Benachrichtigungen über diese Methoden zu senden."},
    {"NOTIF_DEVICES_HEADER_MSG", "Mit Benachrichtigungsmethoden können Sie global unterschiedliche Verfahren für das Senden von Benachrichtigungen definieren. Diese umfassen E-Mail, SNMP-Traps und die Ausführung von benutzerdefinierten Skripts. Nachdem sie definiert wurden, können diese Methoden dann mit Benachrichtigungsregeln benutzt werden, um nach Auftreten von Alerts Benachrichtigungen an Administratoren zu senden. Jeder Administrator hat Benachrichtigungsregeln als Voreinstellung definiert. "},


    // Mail Server
    {"MAIL_SERVER_SETUP_HEADER_MSG", "Die folgenden Informationen werden benötigt, bevor Enterprise Manager E-Mail-Benachrichtigungen über Benachrichtigungsregeln senden kann. "},
    {"OUTGOING_MAIL_SERVER", "Postausgangs-(SMTP-)Server"},
    {"OUTGOING_MAIL_SERVER_ERR", "Name für Postausgangs-Server ist leer."},
    {"OUTGOING_MAIL_SERVER_ERR_ACTION", "Geben Sie einen oder mehrere Server-Namen durch Komma oder Leerzeichen getrennt ein."},
    {"OUTGOING_MAIL_SERVER_ERR_INVALID", "Name für Postausgangs-Server ist ungültig."},
    {"OUTGOING_MAIL_SERVER_ERR_INVALID_ACTION", "Geben Sie einen oder mehrere Server-Namen durch Komma oder Leerzeichen getrennt ein."},
    {"IDENTIFY_SENDER", "Absender identifizieren als"},
    {"IDENTIFY_SENDER_ERR", "Name von Mail-Absender ist leer."},
    {"IDENTIFY_SENDER_ERR_ACTION", "Geben Sie einen Absendernamen an."},
    {"SENDERS_MAIL_ADDRESS", "E-Mail-Adresse von Absender"},
    {"SENDERS_MAIL_ADDRESS_ERR", "E-Mail-Adresse von Absender ist leer."},
    {"SENDERS_MAIL_ADDRESS_ERR_ACTION", "Geben Sie die E-Mail-Adresse des Absenders an."},
    {"TEST_MAIL_SERVERS", "Mail-Server testen"},
    {"GATEWAY_TEST_MAIL_RECEIVED", "Sie müssen auch überprüfen, ob eine Test-E-Mail empfangen wurde von"},
    {"TEST_MAIL_RECEIVED", "Sie müssen auch überprüfen, ob eine Test-E-Mail empfangen wurde"},

    // Device types and messages
    {"TEST_COMMAND", "BS-Befehl testen"},
    {"TEST_PLSQL", "PL/SQL-Prozedur testen"},
    {"TEST_SNMP", "SNMP-Trap testen"},
    {"SNMP_DEVICE", "SNMP-Trap"},
    {"OS_COMMAND_DEVICE", "BS-Befehl"},
    {"PLSQL_DEVICE", "PL/SQL-Prozedur"},
    {"DEVICE_NAME", "Name"},
    {"DEVICE_TYPE", "Typ"},
    {"DEVICE_DESC", "Beschreibung"},
    {"OS_COMMAND_DEV_NAME", "BS-Befehl"},
    {"PLSQL_DEV_NAME", "PL/SQL-Prozedur"},
    {"SNMP_DEV_NAME", "Host-Name für SNMP-Trap"},
    {"SNMP_PORT", "Host-Port für SNMP-Trap"},
    {"SNMP_COMMUNITY", "SNMP-Community"},

    // Common error and message messages

    {"INTERNAL_ERR_MSG", "Interner Fehler"},
    {"INSUFFICIENT_PRIV_ERR_MSG", "Nicht ausreichende Berechtigungen. {0} Berechtigung ist für den Zugriff auf diese Daten erforderlich."},
    {"GATEWAY_INLINE_HELP_MSG", "Geben Sie einen oder mehrere Server-Namen durch Komma oder Leerzeichen getrennt an."},
    {"NO_DEVICES_FOUND_MSG","Keine Benachrichtigungsmethoden gefunden."},
    {"ERROR_OCCURRED_MSG", "Ein Fehler ist aufgetreten."},
    {"CORRECT_ERRORS_MSG", "Korrigieren Sie die folgenden Fehler."},
    {"DEVICE_DOES_NOT_EXIST_ERR_MSG", "Benachrichtigungsmethode ist nicht vorhanden: {0}"},
    {"NO_SUCH_RULES_DEFINED_MSG", "Keine derartigen Benachrichtigungsregeln definiert."},
    {"NO_METHODS_OR_RULES_MSG", "Keine Methoden oder Regeln."},
    {"METHOD_NOT_USED", "Keine Benachrichtigungsregeln verwenden diese Methode."},
    {"UPDATE_SUCCEEDED_MSG", "Update erfolgreich."},
    {"UPDATE_FAILED_MSG", "Update nicht erfolgreich."},
    // Database error and succes messages
    {"DELETE_NOTIF_DEVICE_DB_ERR", "Fehler beim Löschen der Benachrichtigungsmethode aufgetreten."},
    {"DELETE_NOTIF_DEVICE_SUCCESS_MSG", "Benachrichtigungsmethode {0} wurde erfolgreich gelöscht."},
    {"CREATE_NOTIF_DEVICE_SUCCESS_MSG", "Benachrichtigungsmethode {0} wurde erfolgreich erstellt."},

    // Delete Device Page
    {"VIEW_NOTIF_DEVICE", "Benachrichtigungsmethode anzeigen: {0}"},
    {"VIEW_NOTIF_DEVICE_MSG", "Benachrichtigungsmethode anzeigen"},
    {"DELETE_NOTIF_DEVICE", "Benachrichtigungsmethode {0} löschen"},
    {"DELETE_NOTIF_DEVICE_CONF_MSG", "Sie haben beschlossen, Benachrichtigungsmethode {0} zu löschen. Möchten Sie fortfahren?"},
    {"DELETE_NOTIF_DEVICE_CONF_MSG_1", "Sie haben beschlossen, Benachrichtigungsmethode {0} zu löschen. Die folgenden Benachrichtigungsregeln verwenden diese Benachrichtigungsmethode jedoch noch."},
    {"DELETE_NOTIF_DEVICE_CONF_MSG_2", "Möchten Sie fortfahren?"},
    {"DEVICE_NOTIF_RULE_LIST_MSG", "Liste der Benachrichtigungsregeln, die diese Methode benutzen"},
    
    // CREATE/EDIT BS-COMMAND Page
    {"CREATE_OS_COMMAND_DEVICE", "BS-Befehl hinzufügen"},
    {"CREATE_OS_COMMAND_DEVICE_HDR_MSG", "Definieren Sie eine neue Benachrichtigungsmethode mit einem Betriebssystembefehl oder Skript, das in Benachrichtigungsregeln aufgerufen wird."}, 
    {"EDIT_OS_COMMAND_DEVICE", "BS-Befehl bearbeiten: {0}"},
    {"EDIT_OS_COMMAND_DEVICE_HDR_MSG", "Definieren Sie eine neue Benachrichtigungsmethode mit einem Betriebssystembefehl oder Skript, das in Benachrichtigungsregeln aufgerufen wird."}, 
    
    // CREATE/EDIT PLSQL-COMMAND Page
    {"CREATE_PLSQL_PROC_DEVICE", "PL/SQL-Prozedur hinzufügen"},
    {"CREATE_PLSQL_PROC_DEVICE_HDR_MSG", "Definieren Sie eine neue Benachrichtigungsmethode mit einer PL/SQL-Prozedur, die in Benachrichtigungsregeln aufgerufen wird."}, 
    {"EDIT_PLSQL_PROC_DEVICE", "PL/SQL-Prozedur bearbeiten: {0}"},
    {"EDIT_PLSQL_PROC_DEVICE_HDR_MSG", "Bearbeiten Sie die Benachrichtigungsmethode mit einer PL/SQL-Prozedur, die in Benachrichtigungsregeln aufgerufen wird."}, 

    // CREATE/EDIT SNMP-COMMAND Page
    {"CREATE_SNMP_DEVICE", "SNMP-Trap hinzufügen"},
    {"CREATE_SNMP_DEVICE_HDR_MSG", "Definieren Sie eine neue Benachrichtigungsmethode, damit SNMP-Traps über Benachrichtigungsregeln gesendet werden können."}, 
    {"EDIT_SNMP_DEVICE", "SNMP-Trap bearbeiten: {0}"},
    {"EDIT_SNMP_DEVICE_HDR_MSG", "Bearbeiten Sie die Benachrichtigungsmethode, damit SNMP-Traps über Benachrichtigungsregeln gesendet werden können."}, 

    // Model Validation errors messages ---> DEVICE NAME.
    {"DEVICE_NAME_ERR", "Der Name ist leer."},
    {"DEVICE_NAME_DUP_ERR", "Der Name ist doppelt vorhanden."},
    {"DEVICE_NAME_ERR_ACTION", "Geben Sie einen Namen an."},
    {"DEVICE_NAME_DUP_ERR_ACTION", "Geben Sie einen eindeutigen Namen an."},
    {"DEVICE_NAME_INVALID_ERR", "Der Name ist ungültig."},
    {"DEVICE_NAME_INVALID_ERR_ACTION", "Geben Sie einen gültigen Namen an."},
    
    // TIPS and INLINE MESSAGES
    {"OS_COMMAND_SETUP_PAGE_TIP_MSG", "Metrik-Schweregrad-Informationen werden an Ihren Befehl übergeben. Weitere Einzelheiten finden Sie in der Hilfe. "},
    {"PLSQL_SETUP_PAGE_TIP_MSG", "Metrik-Schweregrad-Informationen werden an Ihre Prozedur übergeben. Weitere Einzelheiten finden Sie in der Hilfe. "},
    {"SNMP_SETUP_PAGE_TIP_MSG", "Metrik-Schweregrad-Informationen werden als einzeilige Meldung im SNMP-Trap übergeben. Weitere Einzelheiten finden Sie in der Hilfe. "},

    // Notification device program specific errors
    {"OS_COMMAND_NAME_ERR", "Der BS-Befehlsname ist leer."},
    {"OS_COMMAND_NAME_ERR_ACTION", "Geben Sie einen vollständigen Befehl oder ein vollständiges Skript ein (z.B. /bin/perl /u1/bin/myscript.pl)."},
    {"OS_COMMAND_NAME_INLINE_MSG", "Geben Sie einen vollständigen Befehl oder ein vollständiges Skript ein (z.B. /bin/perl /u1/bin/myscript.pl). Dieser BS-Befehl muss auf allen OMS-Hosts gespeichert sein."},
    {"OS_COMMAND_PARSING_ERR", "BS-Befehl kann nicht geparst werden."},
    {"OS_COMMAND_PARSING_ERR_ACTION", "Geben Sie einen vollständigen Befehl oder ein vollständiges Skript ein (z.B. /bin/perl /u1/bin/myscript.pl). Setzen Sie Befehle oder Parameter mit Leerzeichen in doppelte Anführungszeichen."},
    
    // PLSQL errors
    {"PLSQL_PROCEDURE_ERR", "Der PL/SQL-Prozedurname ist leer"},
    {"PLSQL_PROCEDURE_ERR_ACTION", "Geben Sie einen vollständigen Prozedurnamen ein (z.B. SCOTT.PKGNAME.PROCNAME). Diese PL/SQL-Prozedur muss in der Repository-Datenbank gespeichert sein."},
    {"PLSQL_PROCEDURE_INLINE_MSG", "Geben Sie einen vollständigen Prozedurnamen ein (z.B. SCOTT.PKGNAME.PROCNAME). Diese PL/SQL-Prozedur muss in der Repository-Datenbank gespeichert sein."},
    
    // SNMP errors
    {"SNMP_HOST_ERR", "Der Host-Name für SNMP-Trap ist leer."},
    {"SNMP_HOST_ERR_ACTION", "Geben Sie einen Host-Namen für SNMP-Trap ein."},
    {"SNMP_PORT_ERR", "Der Host-Port für SNMP-Trap ist ungültig."},
    {"SNMP_PORT_ERR_ACTION", "Geben Sie einen gültigen Port an."},
    {"SNMP_PORT_INLINE_MSG", "Wenn keine Angaben gemacht werden, wird der Standard-Port 162 benutzt."},
    {"SNMP_COMMUNITY_ERR", "Die SNMP-Community ist leer."},
    {"SNMP_COMMUNITY_ERR_ACTION", "Geben Sie eine SNMP-Community an."},
    {"SNMP_COMMUNITY_INLINE_MSG", "Wenn keine Angaben gemacht werden, wird die Standard-Community, Public, benutzt."},

    // Notifications/Alert Preferences page. Includes e-mail notification for the administrator/ SSO user.
    {"GENERAL_HDR", "Allgemein"},
    {"GENERAL_HDR_MSG", "Um Ihr Kennwort zu ändern, geben Sie ein neues Kennwort an und bestätigen dies."},
    {"REP_CONNECT_USER_HDR_MSG", "Die Änderung des SYSMAN-Benutzerkennwortes erfordert einen besonderen Vorgang, der in der Oracle Enterprise Manager Advanced Configuration-Dokumentation beschrieben wird."},
    {"EMAIL_HDR_MSG", "Diese Adressen werden benutzt, um Benachrichtigungen an Sie zu schicken. Sie können mehrere Adressen angeben, wenn Sie auf unterschiedliche Weise benachrichtigt werden möchten. Außerdem können Sie das Format für jede Benachrichtigungsart angeben. Später müssen Sie einen Benachrichtigungsplan definieren, bevor E-Mail-Benachrichtigungen an Sie gesendet werden können."},
    {"ADD_EMAIL_MSG", "Klicken Sie auf Anwenden, damit die Änderungen permanent werden."},
    {"REMOVE_EMAIL_MSG", "Klicken Sie auf Anwenden, damit die Änderungen permanent werden."},
    {"ADMINISTRATOR_NAME", "Administrator"},
    {"PASSWORD", "Kennwort"},
    {"CONFIRM_PASSWORD", "Kennwort bestätigen"},
    {"EMAIL_ADDRESS", "E-Mail-Adresse"},
    {"TEST_EMAILS", "Testen"},
    // error messages
    {"PASSWORD_EMPTY_ERR", "Kennwort ist leer."},
    {"PASSWORD_EMPTY_ERR_ACTION", "Geben Sie ein nicht-leeres Kennwort ein."},
    {"PASSWORD_INVALID_ERR", "Kennwort ist ungültig."},
    {"PASSWORD_INVALID_ERR_ACTION", "Geben Sie ein gültiges Kennwort ein."},
    {"PASSWORD_TOO_LONG_ERR", "Kennwort ist ungültig."},
    {"PASSWORD_TOO_LONG_ERR_ACTION", "Kennwort ist zu lang. Wählen Sie ein Kennwort mit max. 30 Zeichen."},
    {"CONFIRM_PASSWORD_ERR", "Kennwort stimmt mit Kennwortbestätigung nicht überein."},
    {"CONFIRM_PASSWORD_ERR_ACTION", "Kennwort stimmt mit Kennwortbestätigung nicht überein."},
    {"EMAIL_ADDRESS_ERR", "E-Mail-Adresse ist ungültig."},
    {"EMAIL_ADDRESS_ERR_ACTION", "Geben Sie eine oder mehrere E-Mail-Adressen durch Komma oder Leerzeichen getrennt an."},
    {"EMAIL_ADDRESS_INLINE_MSG", "Geben Sie eine oder mehrere E-Mail-Adressen durch Komma oder Leerzeichen getrennt an."},
    
    // Alert preferences messages
    {"PREF_DATA_UPDATED_MSG", "Die Voreinstellungsdaten wurden aktualisiert."},
    {"GATEWAY_NOT_SETUP_MSG", " Das Mail-Gateway wurde nicht eingerichtet. Deshalb erhalten Sie keine Benachrichtigungen, selbst wenn Ihre E-Mail-Adresse festgelegt wurde. Der EM-Super-Administrator muss zuerst das Mail-Gateway einrichten."},
    {"GATEWAY_SETUP_MSG", "Damit E-Mail-Benachrichtigungen gesendet werden können, muss der Super-Administrator einen Postausgangs-(SMTP-)Server in Enterprise Manager konfigurieren."},

    {"NOTIF_RULES_HDR", "Benachrichtigungsregeln"},
    {"NOTIF_RULES_HDR_MSG", "Mit Benachrichtigungsregeln können Sie die Ziele und Bedingungen wählen, für die Sie Benachrichtigungen von Enterprise Manager empfangen möchten. Diese Benachrichtigungen umfassen E-Mail, SNMP-Traps und die Ausführung von benutzerdefinierten Skripts."},
    {"MY_NOTIF_RULES_HDR", "Meine Benachrichtigungsregeln"},
    {"MY_NOTIF_RULES_HDR_MSG", "Mit Benachrichtigungsregeln können Sie die Ziele und Bedingungen wählen, für die Sie Benachrichtigungen von Enterprise Manager empfangen möchten. Diese Benachrichtigungen umfassen E-Mail, SNMP-Traps und die Ausführung von benutzerdefinierten Skripts."},
    {"PUBLIC_NOTIF_RULES_HDR", "Öffentliche Benachrichtigungsregeln"},
    {"PUBLIC_NOTIF_RULES_HDR_MSG", "Aus dieser Seite können Sie die öffentlichen Regeln anzeigen, die von anderen Benutzern erstellt wurden."},

    // Table headings    
    {"NOTIFICATION_RULE", "Benachrichtigungsregel"},
    {"RULE_NAME", "Name"},
    {"RULE_OWNER","Eigentümer"},
    {"NOTIF_RULE_NAME", "Regelname"},
    {"NOTIF_RULE_OWNER","Regeleigentümer"},
    {"RULE_DESCRIPTION","Beschreibung"},
    {"RULE_PUBLIC","Öffentlich"},
    {"RULE_DEVICES","Methoden"},

    // Messages
    {"NO_NOTIF_RULES_DEFINED_MSG", "Keine Benachrichtigungsregeln definiert."},
    {"NO_PUBLIC_NOTIF_RULES_DEFINED_MSG", "Keine öffentlichen Benachrichtigungsregeln definiert."},

    /**
     * Steps
     */
    {"PROPERTIES", "Attribute" },
    {"TARGETS", "Ziele"}, 
    {"AVAILABILITY_STATES", "Verfügbarkeit"},
    {"METRIC", "Metrik"},
    {"METRICS", "Metriken"},
    {"INDEXES", "Objekte"},
    {"STATUS", "Status"},
    {"SEVERITY_STATES", "Dringlichkeitsstatus"},
    {"ACTIONS", "Aktionen"},
    {"METHODS", "Methoden"},
    {"REVIEW", "Überprüfen"},


    /**
     * PAGE HEADERS
     */

    // RULE Creation Flow
    {"CREATE_NOTIF_RULE_HDR", "Benachrichtigungsregel erstellen: {0}"},
    {"EDIT_NOTIF_RULE_HDR", "Benachrichtigungsregel {0} bearbeiten: {1}"},
    {"VIEW_NOTIF_RULE_HDR", "Benachrichtigungsregel anzeigen: {0}"},
    {"VIEW_NOTIF_RULE_MSG", "Benachrichtigungsregel anzeigen"},
    {"SPECIFY_NOTIF_RULE_PROP", "Geben Sie die Attribute von Benachrichtigungsregeln an."},
    {"MAKE_PUBLIC", "Öffentlich"},
    {"TARGET_TYPE", "Zieltyp"},
    {"ALLOW_ADMIN_TO_RECEIVE_EMAIL","Lässt zu, dass andere Administratoren später angeben, dass sie E-Mails für diese Regel empfangen möchten."},
    {"SELECT_TARGET_TYPE","Wählen Sie den Zieltyp, für den diese Regel gilt."},
    {"APPLY_RULE_TO_ALL_TARGETS", "Regel für alle Ziele des ausgewählten Zieltyps anwenden"},
    {"APPLY_RULE_TO_TARGETS_SPEC", "Regel für angegebene Ziele anwenden"},
    {"SKIP_TARGETS_STEP_MSG", "Wenn Sie diese Option wählen, wird der Schritt Ziele übersprungen"},
    {"SELECT_TARGETS_FOR_RULE","Wählen Sie die Ziele, für die Sie Benachrichtigungen empfangen möchten."},
    {"SELECT_AVAIL_STATES_FOR_RULE","Wählen Sie die Verfügbarkeitsstatus, für die Sie Benachrichtigungen empfangen möchten. Sie erhalten Benachrichtigungen, wenn ein Übergang von einem anderen Status in den ausgewählten Status erfolgt."},
    {"SELECT_TARGETS_FOR_RULE_NO_AVAIL_STATES","Wählen Sie die {0} Ziele, für die Sie Benachrichtigungen empfangen können."},  
    {"NO_AVAIL_STATES_FOR_TARGET_TYPE", "Keine Verfügbarkeitsstatus für Zieltyp {0}."},
    {"AVAILABLE_TARGETS", "Verfügbare Ziele"},
    {"SELECTED_TARGETS", "Ausgewählte Ziele"},
    {"SELECT_STATUS_COND_FOR_RULE","Wählen Sie die Metriken und deren Schweregrade, für die Sie Benachrichtigungen empfangen möchten."},  
    {"CRITICAL", "Kritisch"},
    {"WARNING","Warnung"},
    {"ERROR","Fehler"},
    {"CLEAR","Normal"},
    {"SEVERITY_STATES_MSG", "Wählen Sie den Dringlichkeitsstatus, für den Sie eine Benachrichtigung empfangen möchten."},
    {"METRICS_MSG", "Dringlichkeitsstatus gelten für alle ausgewählten Metriken. "},
    {"SKIP_INDEXES_TIP", "Sie überspringen den Schritt Objekte, wenn keine der ausgewählten Metriken Objekte enthalten konnte."},
    {"AVAILABLE_METRICS","Verfügbare Metriken"},
    {"SELECTED_METRICS", "Ausgewählte Metriken"},
    {"ALL_METRIC_INDEXES","Alle Objekte ({0})"},
    {"ALL_OBJECTS","Alle Objekte"},
    {"SELECT_INDEXES_FOR_RULE","Hier werden Metriken aufgeführt, die Objekte enthalten könnten. Wählen Sie die Objekte, für die Sie Benachrichtigungen empfangen möchten."},  
    {"SELECT_ACTIONS_FOR_RULE","Geben Sie die Benachrichtigungsmethoden an, die aufgerufen werden sollen, wenn Metrik-Schweregrade erfüllt sind."},
    {"SEND_EMAIL_FOR_RULE", "E-Mail für Regel senden: {0}"},
    {"SEND_EMAIL_FOR_RULE_MSG", "Wenn die Bedingungen für diese Regel erfüllt sind, wird entsprechend Ihrem Benachrichtigungsplan eine E-Mail an Sie gesendet."}, 
    {"EMAIL", "E-Mail-Benachrichtigung"},
    {"SEND_ME_EMAIL", "E-Mail senden"},
    {"SEND_ME_EMAIL_MSG", "E-Mails werden entsprechend den Zeiten in Ihrem Benachrichtigungsplan gesendet."}, 
    {"SEND_EMAIL_MSG","Die folgenden Administratoren werden entsprechend ihrem Benachrichtigungsplan über E-Mail benachrichtigt."},
    {"NO_ME_EMAIL_MSG", "Keine E-Mail-Adressen gefunden. E-Mails werden nicht gesendet. Sie können später E-Mail-Adressen im Register Allgemein hinzufügen und diese Regel bearbeiten, damit E-Mails gesendet werden."},
    {"SPECIFY_EMAIL_ADDRESSES_MSG", "Geben Sie eine oder mehrere durch Komma getrennte E-Mail-Adressen an, an die Benachrichtigungen gesendet werden. Andere Administratoren können individuell wählen, ob sie E-Mails für diese Regel empfangen möchten und können ihre eigene E-Mail-Adresse angeben."}, 
    {"SPECIFY_EMAIL_ADDRESSES_SHORT_MSG", "Geben Sie eine oder mehrere E-Mail-Adressen an, an die Benachrichtigungen für diese Regel gesendet werden. "}, 
    {"MULTIPLE_EMAIL_ADDRESSES_MSG","Wenn Sie diese Adresse ändern, wird Ihre E-Mail-Adresse in den Voreinstellungen für den Enterprise Manager-Account nicht geändert."},
    {"AVAILABLE_DEVICES","Verfügbare Methoden"},
    {"SELECTED_DEVICES","Ausgewählte Methoden"},

    {"RULE_NAME_EMPTY_ERR","Regelname ist leer."},
    {"RULE_NAME_EMPTY_ERR_ACTION","Geben Sie einen gültigen Regelnamen ein."},
    {"RULE_NAME_DUPLICATE_ERR","Regelname ist doppelt vorhanden."},
    {"RULE_NAME_DUPLICATE_ERR_ACTION","Geben Sie einen eindeutigen Regelnamen ein."},
    {"TARGET_TYPE_EMPTY_ERR","Kein Zieltyp ausgewählt"},
    {"TARGET_TYPE_EMPTY_ERR_ACTION","Wählen Sie einen gültigen Zieltyp."},
    {"TARGETS_EMPTY_ERR","Keine Ziele ausgewählt"},
    {"TARGETS_EMPTY_ERR_ACTION","Wählen Sie mindestens ein Ziel."},
    {"STATUS_CONDITIONS_EMPTY_ERR", "Kein Dringlichkeitsstatus ausgewählt"},
    {"STATUS_CONDITIONS_EMPTY_ERR_LONG", "Kein Dringlichkeitsstatus ausgewählt. Sie müssen mindestens einen Dringlichkeitsstatus auswähken, weil keine Verfügbarkeitsstatus ausgewählt wurden."},
    {"STATUS_CONDITIONS_EMPTY_ERR_ACTION", "Wählen Sie mindestens einen  Dringlichkeitsstatus."},
    {"METRICS_EMPTY_ERR", "Keine Metriken ausgewählt"},
    {"METRICS_EMPTY_ERR_LONG","Keine Metriken ausgewählt. Sie müssen mindestens eine Metrik auswählen, weil keine Verfügbarkeitsstatus ausgewählt wurden."},
    {"METRICS_EMPTY_ERR_ACTION", "Wählen Sie mindestens eine Metrik."},
    {"INDEXES_EMPTY_ERR", "Keine Objekte ausgewählt. "},
    {"INDEXES_EMPTY_ERR_ACTION", "Wählen Sie mindestens ein Objekt, wenn das Optionsfeld Auswählen ausgewählt ist. Wenn Sie eine Benachrichtigung für alle Objekte erhalten möchten, wählen Sie das Optionsfeld für Alle Objekte. Wenn Sie keine Benachrichtigung für eine Metrik erhalten möchten, gehen Sie zu der vorherigen Seite und entfernen diese Metrik."},
    {"EMAIL_ADDRESS_EMPTY_ERR","Keine E-Mail angegeben."},
    {"EMAIL_ADDRESS_EMPTY_ERR_ACTION","Geben Sie eine oder mehrere E-Mail-Adressen an, an die Benachrichtigungen gesendet werden."},

    
    {"CREATE_EDIT_NOTIF_RULE","Benachrichtigungsregel erstellen/bearbeiten"},
    {"CONFIGURE_DEVICES", "Konfigurieren"},

    // Database messages
    {"CREATE_RULE_DB_ERR","Fehler beim Erstellen der Benachrichtigungsregel"},
    {"EDIT_RULE_DB_ERR", "Fehler beim Bearbeiten der Benachrichtigungsregel"},
    {"VIEW_RULE_DB_ERR", "Fehler beim Anzeigen der Benachrichtigungsregel"},
    {"DELETE_RULE_DB_ERR", "Fehler beim Löschen der Benachrichtigungsregel"},
    {"UPDATE_RULE_OVERVIEW_DB_ERR", "Fehler beim Aktualisieren der Daten für den Regelüberblick"},

    // User specific messages
    {"USER_DOES_NOT_EXIST_ERR_MSG", "Benutzer ist nicht vorhanden: {0}"},
    {"RULE_DOES_NOT_EXIST_ERR_MSG", "Regel ist nicht vorhanden: {0}"},
    {"USERS_DO_NOT_EXIST_ERR_MSG", "Ein oder mehrere Benutzer sind nicht vorhanden"},
    {"RULES_DO_NOT_EXIST_ERR_MSG", "Eine oder mehrere Regeln sind nicht vorhanden"},
    {"INVALID_RULE_DATA_ERR_MSG", "Ungültige Regeldaten"},
    {"NON_AVAIL_DEVICES_MSG","Die folgenden Benachrichtigungsmethoden sind nicht vorhanden und werden deshalb nicht mit dieser Regel verknüpft: {0}"}, 
    {"ALL_TARGETS_OF_TYPE", "Alle Ziele vom Typ"},
    {"ALL_TARGETS_OF_TYPE_MSG", "Diese Regel gilt für alle Ziele vom Typ {0}, einschließlich neuen Zielen dieses Typs, die später hinzugefügt werden."},
    {"NO_EMAIL_NOTIFYEES_FOR_RULE","Keine E-Mail wird gesendet."},
    {"NO_NOTIF_DEVICES_FOR_RULE","Keine erweiterten Benachrichtigungsmethoden für diese Regel zugewiesen."},

    //DELETE RULES
    {"DELETE_RULE_CONF_MSG", "Sie haben beschlossen, Benachrichtigungsregel {0} zu löschen. Möchten Sie fortfahren?"},
    {"DELETE_RULE_NO_PRIV_MSG", "Sie haben keine Berechtigung, Regel {0} von Benutzer {1} zu löschen."},

    //EDIT RULES CREATE RULE
    {"EDIT_RULE_NO_PRIV_MSG", "Sie haben keine Berechtigung, Regel {0} von Benutzer {1} zu bearbeiten."},

    //VIEW RULE
    {"VIEW_RULE_DETAILS","Regel-Details anzeigen"},
    {"CONFIGURE_DEVICES_LBL", "Methoden zuweisen"},

    // ****************
    // *** CONFIGURE DEVICES PAGE specific enums
    // ****************
    
    {"CONFIGURE_DEVICES_HDR", "Methoden für Regel zuweisen: {0}"},
    {"CONFIG_RULE_DEVICES_DB_ERR", "Fehler beim Konfigurieren von Methoden aufgetreten."},

    // ****************
    // *** CACHE errors
    // ****************
    {"CACHE_ERR_HEADER_MSG", "Fehler: Gecachte Daten abgelaufen."},
    {"CACHE_ERR_MSG", "Die Seite, die Sie angefordert haben, erwartet einige gecachte Informationen - die aktuell nicht verfügbar sind. Die Daten sind möglicherweise wegen fehlender Aktivität im Cache abgelaufen."},
    {"CACHE_ERR_CONTINUE_MSG", "Klicken Sie hier, um fortzufahren."},


    // *** ASSIGN RULE TO DEVICE PAGES
    {"ASSIGN_DEVICES_TO_RULES","Methoden für mehrere Regeln zuweisen"},
    {"ASSIGN_DEVICE_TO_RULE","Methode für Regel zuweisen"},
    {"ASSIGN_RULES_TO_DEVICES","Regeln für Methoden zuweisen"},
    {"ASSIGN_RULE_TO_DEVICE","Regel für Methode zuweisen"},
    {"ASSIGN_DEVICES_TO_RULES_HDR_MSG","Auf dieser Seite können Sie einer oder mehreren Regeln Benachrichtigungsmethoden zuweisen, ohne die Regeln individuell bearbeiten zu müssen. Wenn eine Alert-Bedingung auftritt, werden die Methoden, die dieser Regel zugewiesen sind, aufgerufen."},
    {"ASSIGN_RULES_TO_DEVICES_HDR_MSG","Für jede Benachrichtigungsmethode (BS-Befehl, PL/SQL-Prozedur oder SNMP-Trap) können Sie eine oder mehrere Benachrichtigungsregeln verknüpfen, die diese Methode für das Senden von Benachrichtigungen verwenden."},
    {"ALL_RULES", "Alle Regeln"},
    {"ALL_DEVICES", "Alle Methoden"},
    {"VIEW_BY_DEVICE", "Nach Methode"},
    {"VIEW_BY_RULE", "Nach Regel"}, 
    {"ASSIGN_DEVICES_TO_RULES_DB_ERR", "Fehler bei der Zuweisung von Methoden für Regeln aufgetreten."},
    {"ASSIGN_RULES_TO_DEVICES_DB_ERR", "Fehler bei der Zuweisung von Regeln für Methoden aufgetreten."},
    {"ASSIGN_DEVICES_TO_RULES_ERR_MSG","Für Update erforderliche gecachte Daten waren nicht verfügbar."},
    {"ASSIGN_RULES_TO_DEVICES_ERR_MSG","Für Update erforderliche gecachte Daten waren nicht verfügbar."},
    {"NO_DEVICES_FOR_ASSIGN_ERR_MSG","Die folgenden Methoden sind nicht mehr verfügbar: {0}. Deshalb ist kein Update für diese Methoden erfolgt."},
    {"NO_RULES_FOR_ASSIGN_ERR_MSG","Die folgenden Regeln sind nicht mehr verfügbar: {0}. Deshalb ist kein Update für diese Regeln erfolgt."},
    {"NO_USERS_FOR_ASSIGN_ERR_MSG","Die folgenden Benutzer sind nicht mehr verfügbar: {0}. Deshalb ist kein Update für diese Benutzer erfolgt."},
    {"DATA_MODIFIED_MSG", "Die Daten wurden geändert. Möchten Sie die Änderungen aktualisieren, bevor Sie fortfahren?"},



    // *** TEST RULE messages / General Tests
    {"TEST_SUCCEEDED", "Test erfolgreich"},
    {"TEST_FAILED", "Test nicht erfolgreich"},
    {"TEST_FAILED_MSG", "Test nicht erfolgreich: {0}"},
    {"TEST_FAILED_WITH_MSG", "Test nicht erfolgreich mit Meldung"},
    {"TEST_RESULTS_MSG", "Testergebnisse"},
    {"TEST_METHOD_RESULTS_MSG", "Test {0}: Ergebnisse"},
    {"NO_GATEWAY_SPECIFIED", "Kein Gateway wurde angegeben"},
    {"NO_PROGRAM_SPECIFIED", "Kein Programm wurde angegeben"}, 
    {"NO_PLSQL_SPECIFIED", "Keine PL/SQL wurde angegeben."},
    {"NO_SNMP_HOST_SPECIFIED", "Kein SNMP-Host wurde angegeben."}, 
    {"NO_EMAIL_ADDRESS_SPECIFIED", "Keine E-Mail-Adressen angegeben."},


    // ALERT MESSAGES
    {"TARGET_UP", "Ziel ist jetzt hochgefahren, nachdem es heruntergefahren war."},
    {"TARGET_DOWN", "Ziel ist heruntergefahren."},
    {"TARGET_UNKNOWN", "Unbekannt"},
    {"TARGET_UNMONITORED", "Nicht überwacht"},
    {"TARGET_UNREACHABLE_START", "Auf den Agent kann wegen Netzwerkproblemen bzw. weil der Agent oder Host nicht verfügbar ist, nicht zugegriffen werden. Der Zielstatus kann nicht bestimmt werden."},
    {"TARGET_UNREACHABLE_END", "Auf den Agent kann jetzt zugegriffen werden. Der aktuelle Zielstatus wird in der Benachrichtigung aufgenommen. Die einzige Möglichkeit, den Zielstatus zu  empfangen, nachdem ein Status Auf Agent kann nicht zugegriffen werden vorhanden war, besteht in der Auswahl dieser Option."},
    {"TARGET_METRIC_ERROR_START", "Fehler bei der Auswertung der Zielverfügbarkeit aufgetreten."},
    {"TARGET_METRIC_ERROR_END", "Fehlerbedingung bei Auswertung der Zielverfügbarkeit aufgelöst."},
    {"TARGET_BLACKOUT_STARTED", "Blackout-Zeitraum für das Ziel hat begonnen."},
    {"TARGET_BLACKOUT_ENDED", "Blackout-Zeitraum für das Ziel ist beendet."},
     // Short Messages
    {"TARGET_UP_SHRT_MSG", "Hochgefahren"},
    {"TARGET_DOWN_SHRT_MSG", "Heruntergefahren"},
    {"TARGET_UNREACHABLE_START_SHRT_MSG", "Auf Agent kann nicht zugegriffen werden"},
    {"TARGET_UNREACHABLE_END_SHRT_MSG", "Status Auf Agent kann nicht zugegriffen werden aufgelöst"},
    {"TARGET_METRIC_ERROR_START_SHRT_MSG", "Metrik-Fehler ermittelt"},
    {"TARGET_METRIC_ERROR_END_SHRT_MSG", "Metrik-Fehler aufgelöst"},
    {"TARGET_BLACKOUT_STARTED_SHRT_MSG", "Blackout begonnen"},
    {"TARGET_BLACKOUT_ENDED_SHRT_MSG", "Blackout beendet"},

    // Help
    {"AVAIL_STATES_TIP_MSG", "Die einzige Möglichkeit den aktuellen Zielstatus nach einem Status Nicht zugänglich zu empfangen, besteht in der Überprüfung von Status Nicht zugänglich aufgelöst."},

    // EMAIL MESSAGES
    {"SELECTED_METRIC_SEVERITIES", "Ausgewählte Metrik-Schweregrade und Metriken"},     
    {"SELECTED_TARGET_AVAIL_STATES", "Ausgewählte Ziel-Verfügbarkeitsstatus und Ziele"},
    {"NO_METRICS_SELECTED",       "Keine Metriken ausgewählt"},
    {"NOTIFICATION_RULE_NAME", "Name von Benachrichtigungsregel (Eigentümer)"},
    {"NOTIFICATION_RULE_OWNER", "Eigentümer von Benachrichtigungsregel"},
     
    // Advanced Notifications Messages
    {"NOTIF_METHOD_NAME","Name von Benachrichtigungsmethode"},
    {"NOTIF_METHOD_NAME_TYPE","Name von Benachrichtigungsregel (Typ)"},
    {"METHOD_NAME","Methodenname"},
    {"METHOD_TYPE","Methodentyp"},
    {"VIEW_RULE_HDR_MSG","Hier wird zusammengefasst, wie und wann Enterprise Manager Benachrichtigungen für diese Regel sendet."},


    {"CHANGE_SSO_PASSWORD","Single Sign-On-Kennwort ändern"},
    {"PASSWORD_IN_DIRECTORY","Das Kennwort wird in Oracle Internet Directory verwaltet."},

    // Preferences Notification Schedule

    {"NOTIFICATION_SCHEDULE","Benachrichtigungsplan"},
    {"VIEW_NOTIFICATION_SCHEDULE","Definition von Plan anzeigen"},
    {"DEFINE_NOTIFICATION_SCHEDULE","Plan definieren"},
    {"EDIT_NOTIFICATION_SCHEDULE","Definition von Plan bearbeiten"},
    {"EDIT_SCHEDULE_TIME_PERIOD","Definition von Plan bearbeiten. Zeitraum"},
    {"EDIT_SCHEDULE_EMAIL_ADDR","Definition von Plan bearbeiten. E-Mail-Adressen"},
    {"EDIT_SUSPENDED_NOTIF","Benachrichtigungsunterbrechung bearbeiten"},
    {"SELECT_EMAIL_ADDRESS","E-Mail-Adressen auswählen"},

    {"EMAIL_ADDRESSES","E-Mail-Adressen"},
    {"NO_EMAIL_ADDRESSES","Keine E-Mail-Adressen"},
    {"CLICK_TO_SET_EMAIL_ADDRESSES", "Klicken Sie hier, um E-Mail-Adressen festzulegen."},
    {"SCHEDULE_NOT_DEFINED","Plan nicht definiert"},
    {"SCHEDULE_NOT_DEFINED_MSG","Der Benachrichtigungsplan ist für diesen Benutzer nicht definiert. Deshalb erhält er keine E-Mail-Benachrichtigung."},

    {"EDIT_SCHEDULE_MSG1","Ein Benachrichtigungsplan ist ein rotierender Plan, mit dem Enterprise Manager bestimmt, wie E-Mail-Benachrichtigungen an Administraotren gesendet werden. Jeder Administrator hat genau einen Benachrichtigungsplan. Wenn ein Alert per E-Mail an einen Administrator gesendet werden muss, prüft Enterprise Manager den Benachrichtigungsplan dieses Administrators, um die zu benutzende E-Mail-Adresse zu ermitteln."},
    {"EDIT_SCHEDULE_MSG2","In einem Benachrichtigungsplan kann ein Administrator verschiedene E-Mail-Adressen basierend auf dem Wochentag oder der Tageszeit angeben. Wenn E-Mail-Benachrichtigungen gesendet werden, verwendet Enterprise Manager die für diesen Tag und diese Zeit zutreffenden E-Mail-Adressen. Zeiträume, die leer bleiben, geben Zeiträume an, in denen keine E-Mail-Benachrichtigungen gesendet werden sollen. Ein Benachrichtigungsplan wiederholt jedes Intervall, das in der Definition des Benachrichtigungsplans angegeben wurde. "},
    
    {"EMPTY_START_DATE", "Leeres Startdatum"},
    {"EMPTY_START_DATE_MSG", "Ein Startdatum muss angegeben werden, wenn der bestehende Plan ersetzt werden soll."},

    {"INVALID_USER", "Ungültiger Benutzer"},
    {"INVALID_USER_MSG", "{0} ist kein gültiger Benutzer."},

    {"SUSPEND_NOTIFICATION","Benachrichtigung unterbrechen"},

    // Buttons
    {"EDIT","Bearbeiten"},
    {"CLEAR_BUTTON_TEXT", "Normal"},
    {"CHANGE", "Ändern"},
    {"USER", "Benutzer"},
    {"VIEW_WEEK_CONTAINING", "Woche anzeigen, die Folgendes enthält"},
    {"VIEW", "Anzeigen"},
    {"GO", "Weiter"},
    {"CURRENT_WEEK", "Aktuelle Woche"},
    {"EDIT_EXISTING_SCHEDULE","Bestehenden Plan bearbeiten"},
    {"REPLACE_EXISTING_SCHEDULE","Bestehenden Plan ersetzen"},
    {"REPLACE_SCHEDULE_TIP","Der aktuelle Plan wird gelöscht. Bevor das Startdatum angegeben wird, werden keine E-Mail-Benachrichtigungen an Sie gesendet."},
    {"START_DATE","Startdatum"},
    {"END_DATE", "Enddatum"},
    {"DURATION", "Rotationshäufigkeit"},
    {"SCHEDULE_START_DATE", "Startdatum"},
    {"UPDATED_BY", "Aktualisiert von"},
    {"LAST_UPDATED", "Zuletzt aktualisiert"},
    {"OWNER", "Eigentümer"},
    {"DATE", "Datum"},
    {"DAY_OF_THE_WEEK", "Wochentag"},
    {"DAYS_OF_WEEK", "Wochentage"},
    {"TIME", "Zeit"},
    {"SUSPENDED","Unterbrochen"},
    {"INVALID_SUSPENDED_NOTIF","Ungültige Datumsangaben für Benachrichtigungsunterbrechung"},
    {"INVALID_SUSPENDED_NOTIF_MSG","Beide Felder müssen leer sein oder gültige Datumsangaben enthalten (Startdatum kann nicht hinter Enddatum liegen)."},
    {"WEEKS", "Wochen"},
    {"LABEL_1_WEEK","1 Woche"},
    {"LABEL_N_WEEKS","{0} Wochen"},
    {"LABEL_WEEK_N","Woche {0}"},
    {"OPTIONAL_BATCH_FILL_IN","Optionales Batch-Ausfüllen"},
    {"BATCH_FILL_IN","Batch-Ausfüllen"},    
    {"START_TIME", "Startzeit"},
    {"END_TIME","Endzeit"},
    {"AM","AM"},
    {"PM","PM"},

    {"INVALID_BATCH_FILL_IN","Ungültige Auswahl für Batch-Ausfüllen"},
    {"NO_DAYS_SELECTED_MSG","Keine Tage wurden ausgewählt. Mindestens ein Tag muss ausgewählt werden."},
    {"NO_WEEKS_SELECTED_MSG","Keine Wochen wurden ausgewählt. Mindestens eine Woche muss ausgewählt werden."},
    {"INVALID_TIME_MSG","Ungültige Auswahl für Start- und Endzeit. Startzeit muss vor Endzeit liegen."},
    {"USER_NAME","Benutzername"},

    {"AT_TIMES","zu folgenden Zeiten:"},
    {"NO_EMAIL_ADDRESS_FOUND", "Keine E-Mail-Adresse gefunden"},
    {"NO_USER_FOUND","Kein Benutzer gefunden"},
    {"EXAMPLE_DATE","Beispiel: {0}"},
    {"DATE1_THROUGH_DATE2", "{0} bis {1}"},
    {"TIME1_TO_TIME2","{0} - {1}"},
    {"NONE","Keine"},
    {"TIME_12_AM","0:00"},
    {"TIME_1_AM","1:00"},
    {"TIME_2_AM","2:00"},
    {"TIME_3_AM","3:00"},
    {"TIME_4_AM","4:00"},
    {"TIME_5_AM","5:00"},
    {"TIME_6_AM","6:00"},
    {"TIME_7_AM","7:00"},
    {"TIME_8_AM","8:00"},
    {"TIME_9_AM","9:00"},
    {"TIME_10_AM","10:00"},
    {"TIME_11_AM","11:00"},
    {"TIME_12_PM","12:00"},
    {"TIME_1_PM","13:00"},
    {"TIME_2_PM","14:00"},
    {"TIME_3_PM","15:00"},
    {"TIME_4_PM","16:00"},
    {"TIME_5_PM","17:00"},
    {"TIME_6_PM","18:00"},
    {"TIME_7_PM","19:00"},
    {"TIME_8_PM","20:00"},
    {"TIME_9_PM","21:00"},
    {"TIME_10_PM","22:00"},
    {"TIME_11_PM","23:00"},

    {"MONDAY", "Montag"},
    {"TUESDAY","Dienstag"},
    {"WEDNESDAY","Mittwoch"},
    {"THURSDAY","Donnerstag"},
    {"FRIDAY","Freitag"},
    {"SATURDAY","Samstag"},
    {"SUNDAY","Sonntag"},

    {"LEGEND_WITH_EMAIL", "gibt Time Slots mit E-Mail-Adressen an"},
    {"LEGEND_WITHOUT_EMAIL", "gibt Time Slots ohne E-Mail-Adressen an"},
    {"LEGEND_SUSPENDED_NOTIF", "gibt Benachrichtigungsunterbrechung an"},

    {"NO_EMAIL_ERROR","Für Benutzer {0} sind keine E-Mail-Adressen definiert. Der Plan kann nicht ohne E-Mail-Adressen bearbeitet werden."},
    {"BATCH_FILLIN_TEXT","Klicken Sie auf \"Batch-Ausfüllen\", um dieselben E-Mail-Adressen über die angegebenen Stunden, Tage und Wochen hinweg zu verwenden."},
    {"EDIT_SCHEDULE_DETAILS_TEXT","Geben Sie E-Mail-Adressen in jedem Time Slot an, um anzugeben, wie Sie benachrichtigt werden möchten. Um viele Time Slots gleichzeitig auszufüllen, verwenden Sie \"Batch-Ausfüllen\"."},
    {"SCHEDULE_TEXT", "Sie müssen Ihren Benachrichtigungsplan einrichten, um E-Mail-Benachrichtigungen für Alerts zu erhalten. Für jeden Tag in dem Plan geben Sie die E-Mail-Adresse an, die für das Senden von E-Mail-Benachrichtigungen benutzt werden soll."},
    {"EMAIL_FORMAT_TEXT","In der Online-Hilfe finden Sie ein Beispiel für das Meldungsformat."},
    {"SUSPEND_NOTIF_TEXT","Geben Sie ein Startdatum und ein Enddatum (einschließlich) für den Zeitraum an, für den die Benachrichtigung unterbrochen werden soll. Um die Benachrichtigungsunterbrechung zu beenden, löschen Sie beide Datumsangaben."},
    {"SCHEDULE_INFO_TEXT","Ihr Benachrichtigungsplan ist ein rotierender Plan, der basierend auf der von Ihnen angegebenen Häufigkeit wiederholt wird. Er wird sofort wirksam oder kann auf ein späteres Startdatum verzögert werden. Vor dem Startdatum werden keine Benachrichtigungen gesendet."},

    {"SEARCH_AND_SELECT_USER","Benutzer suchen und auswählen"},
    {"INVALID_EMAILS_MSG","Eine oder mehrere E-Mail-Adressen, die Sie eingegeben haben, stehen nicht auf Ihrer Liste mit gültigen Adressen:"},
    {"INVALID_EMAILS_TEXT", "Ungültige E-Mail-Adressen in Benachrichtigungsplan"},
    {"INVALID_EMAIL_ADDRESSES","Ungültige E-Mail-Adressen"},
    {"INVALID_EMAILS_ACTION_MSG","Sie können zu dem Register Definition von Plan bearbeiten zurückgehen und die Fehler korrigieren, oder können diese Adressen zu Ihrer E-Mail-Adressliste hinzufügen. Wie möchten Sie vorgehen?"},
    {"PLUS_N_OTHERS","Plus {0} weiteren"},
    {"RETURN_TO_EDITING","Zu Bearbeitung zurückgehen"},
    {"ADD_TO_EMAIL_LIST","Zu Liste mit E-Mail-Adressen hinzufügen"},
    {"MESSAGE_FORMAT","Meldungsformat"},
    {"LONG_FORMAT","Langes Format"},
    {"SHORT_FORMAT","Kurzes Format"},

    {"SEARCH_AND_SELECT_INDEXES","Objekte suchen und auswählen: {0}"},
    {"NO_INDEXES_FOUND","Keine Objekte gefunden"},
    {"NOT_APPLICABLE","n/a"},
    {"NO_METRICS_HAVE_INDEXES","Keine Metriken verfügen über Objekte"},
    {"SELECT", "Auswählen"},
    {"NO_METRICS_AVAILABLE","Keine Metriken verfügbar"},
     /**
     * Console Messages
     */

    //SNMP  
    {"SNMP_TEST_MESSAGE","Dies ist eine Test-Nachricht von Oracle Enterprise Manager. Der Empfang dieser Nachricht weist auf eine erfolgreiche Konfiguration der SNMP-Konsole in Enterprise Manager hin."},
    {"SNMP_SESSION_ERR", "SNMP-Session konnte nicht erstellt werden. "},
    {"SNMP_BADHOST_ERR", "SNMP-Host konnte nicht aufgelöst werden:"},
    {"SNMP_TRAP_ERR", "SNMP-Trap konnte nicht gesendet werden."},
    {"SNMP_TRAP_SENT", "SNMP-Trap gesendet an"},
    {"SNMP_TRAP_NOT_SENT", "SNMP-Trap konnte nicht gesendet werden an"},
    
    //EMAIL
    {"EMAIL_SUBJECT", "EM Alert: "},
    {"EMAIL_TEST_SUBJECT", "EM Test-Nachricht"},
    {"EMAIL_TEST_MESSAGE", "Dies ist eine Test-Nachricht von Oracle Enterprise Manager. Der Empfang dieser Nachricht weist auf eine erfolgreiche Konfiguration Ihrer E-Mail.-Adresse und des Mail-Servers in Enterprise Manager hin."},
    {"EMAIL_SHORT_TEST_MESSAGE", "Diese Test-E-Mail-Nachricht von Oracle Enterprise Manager gibt eine erfolgreiche Konfiguration Ihrer E-Mail-Adresse und des Mail-Servers an."},
    {"EMAIL_SENT", "E-Mail gesendet an"},
    {"EMAIL_NOT_SENT", "E-Mail konnte nicht gesendet werden an"},
    
    //OSCommand
    {"OSCMD_TEST_MESSAGE", "Dies ist eine Test-Nachricht von Oracle Enterprise Manager. Der Empfang dieser Nachricht weist auf eine erfolgreiche Konfiguration Ihres Programms in Enterprise Manager hin."},
    {"OSCMD_RUN", "Aufgerufen"},
    {"OSCMD_NOT_RUN", "Fehler beim Aufruf"},
    {"OSCMD_NOT_FOUND", "Konnte nicht gefunden werden"},
    {"OSCMD_TIMEOUT", "Timeout während der Ausführung aufgetreten"},
    {"ERROR_WAITING", "Fehler beim Warten auf"},

    // PLSQL
    {"PLSQL_RUN", "PL/SQL-Prozedur aufgerufen"},
    {"PLSQL_NOT_RUN", "Fehler beim Aufrufen von PL/SQL-Prozedur"},
    {"NO_CONNECTION", "Repository-Verbindung konnte nicht aufgebaut werden."},
    {"NO_DEVICE", "Fehler beim Abrufen von Details zur Benachrichtigungsmethode"}, 
    {"NO_SEVERITY", "Details zu Dringlichkeit konnten nicht abgerufen werden"}, 

    {"EMAIL_TARGET", "Name"},
    {"EMAIL_TARGET_TYPE", "Typ"},
    {"HOST", "Host"},
    {"TIMESTAMP", "Zeitstempel"},
    {"SEVERITY", "Dringlichkeit"},
    {"MESSAGE", "Nachricht"},
    

     // MAIL re stuff
    {"GATEWAY_ERROR", "Verbindung mit Gateway nicht erfolgreich:"},
    {"UNKNOWN_HOST", "Unbekannter Host"},

    {"CONNECTION_TIMEOUT", "Timeout bei Verbindung"},
    {"NO_SMTP_SERVER", "Kein SMTP-Server gefunden"},

    {"KEY","Schlüssel"},
    {"NO_DATA", "Keine Daten"},

    {"ALERT_HISTORY_TIP1","Klicken Sie auf ein Diagramm für eine detailliertere Alert-Historie für das verknüpfte Ziel. "},
    {"ALERT_HISTORY_TIP2","Klicken Sie auf ein Diagramm für eine detailliertere Alert-Historie für die verknüpfte Metrik. "},
    {"ALERT_HISTORY_TIP3","Klicken Sie auf ein Diagramm für eine detailliertere Alert-Historie für das verknüpfte Metrik-Objekt."},
    {"ALERT_HISTORY_TIP4","Klicken Sie auf ein Diagramm für eine detailliertere Alert-Historie für das verknüpfte {0}."},
    {"DELETE_EMAIL_MSG1","Sie haben beschlossen, alle E-Mail-Adressen zu löschen, die in dem Benachrichtigungsplan benutzt wurden. Ihr Benachrichtigungsplan wird ebenfalls gelöscht. Möchten Sie fortfahren?"},
    {"DELETE_EMAIL_MSG2","Sie haben beschlossen, alle E-Mail-Adressen zu löschen, die in dem Benachrichtigungsplan benutzt wurden. Möchten Sie fortfahren?"},
    {"DELETE_EMAIL_MSG3","Sie haben beschlossen, alle E-Mail-Adressen zu löschen, die in dem Benachrichtigungsplan benutzt wurden."},
    {"DELETE_EMAIL_MSG4","Ihr Benachrichtigungsplan wird ebenfalls gelöscht. Möchten Sie fortfahren?"},
    {"DELETE_EMAIL_ADDR","E-Mail-Adressen löschen"},
    {"SELECT_INDEXES_FOR_RULE1","Jede dieser Metriken überwacht eine Gruppe von Objekten innerhalb der Ziele. Sie können wählen, ob Sie für alle oder für einen Teil der Objekte benachrichtigt werden möchten, die von der Metrik überwacht werden."},
    {"NO_ADVANCED_CONFIG_MSG","Keine erweiterten Benachrichtigungsmethoden wurden konfiguriert."}
  };
  
}
