/*
 * Supplies German texts for the Lio messages, keyed by the same LioMsgID codes as LioMsg.
 * ResourceBundle.getBundle picks this class for a German locale and sets LioMsg as its parent, so
 * a code missing here is answered with the English text from LioMsg rather than failing.
 * getContents returns the static table that ListResourceBundle indexes by key. The rows are not in
 * LioMsg's order, which does no harm because lookup goes by key alone.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly rather than LioMsg, and implements LioMsgID only for
 * unqualified use of the code constants. The fallback to English comes from the parent link that
 * getBundle sets up, not from inheritance, so an instance made with new has no parent, and looking
 * up a code not listed here throws MissingResourceException. A message added to LioMsg but not
 * here shows in English for German users.
 */
public class LioMsg_de extends ListResourceBundle implements LioMsgID
{
    /**
     * Returns the German table for ListResourceBundle to build its lookup from; as in LioMsg, each
     * key must be a String and each value non-null.
     */
    public Object[][] getContents()
    {
        // The same static array is returned on every call; it is built once, when the class is
        // initialised.
        return contents;
    }

    static final Object[][] contents =
    {
        {_COMPONENT_VERSION    ,  "9.0"},
        {BUTTON_OK        ,     "OK "},
        {BUTTON_CANCEL    ,     "Abbrechen" },
        {OLD_PASSWORD     ,     "Altes Kennwort:" }    ,
        {NEW_PASSWORD     ,     "Neues Kennwort: " }    ,
        {CNF_PASSWORD     ,     "Kennwort bestätigen: "},
        {PASS_RECOM       ,     "Es wird empfohlen, dass bei Kennwörtern" +
                                       " folgende Richtlinien eingehalten werden: \n" +
                                       "* Länge von mindestens 8 Zeichen\n" +
                                       "* Nicht in Wörterbüchern enthaltene Begriffe, die schwer zu erraten sind\n" +
                                       "*Aufnahme von Zahlen" },
        {PASSWORD         ,     "Kennwort:"} ,
        {APP_TITLE        ,     "Oracle Enterprise Login-Assistent"},
        { PASS_RECOM1      ,"Es wird empfohlen, dass bei Kennwörtern folgende Richtlinien eingehalten werden:"},
        { PASS_RECOM2      ,"* Länge von mindestens 8 Zeichen" },
        { PASS_RECOM3      ,"* Nicht in Wörterbüchern enthaltene Begriffe, die schwer zu erraten sind" },
        { PASS_RECOM4      ,"*Aufnahme von Zahlen" },
        {PANEL_BANNER    ,     "Oracle Enterprise-Anmeldeassistent(TM)\nVersion 9.2.0.1.0 Production\n\nCopyright (c) 2000, 2002, 2003, Oracle Corporation\nAll rights reserved. Alle Rechte vorbehalten"},
        { HELP_BOOK_TITLE  ,     "Oracle Enterprise Login-Assistent"},
        {BUTTON_UPLOAD    ,     "Wallet hochladen"},
        {BUTTON_LOGIN     ,     " Anmelden..."},
        {BUTTON_LOGOUT    ,     " Abmelden"},
        {PASSWORD_CHNG_FAIL,     "Ihr Kennwort konnte im Directory nicht aktualisiert werden." +
                                      " Möglicherweise haben Sie keine ausreichenden Berechtigungen " +
                                      "zur Durchführung dieses Vorgangs. Nehmen Sie Verbindung mit Ihrem Directory Service-Administrator auf. "},
        {BUTTON_EXIT      ,     " Beenden"},
        {REMINDER_FAILURE ,     "Ihr standardmäßiger Directory Service ist möglicherweise nicht richtig konfiguriert." +
                                       " Nehmen Sie Verbindung mit Ihrem Directory Service-Administrator auf."},
        {SHORT_TITLE      ,     "Anmeldeassistent" },
        {DIR_CHOOSE_INFO  ,     "Geben Sie die folgenden Informationen an, um sich bei dem Directory Service anzumelden."},
        {NO_DEF_WLT_EXISTS,     "Kein Standard-Wallet vorhanden.\n" +
                                       "Bitten Sie Ihren Systemadministrator um Unterstützung."},
        {INVALID_USERNAME ,     "Bei der Anmeldung bei dem Directory Service ist ein LDAP-Fehler aufgetreten." +
                                      " Prüfen Sie, ob der Directory Service hochgefahren ist und die ID-Daten korrekt sind." },
        {INCORRECT_PASS    ,      "Dieses Kennwort stimmt nicht mit dem Kennwort des Wallets überein.\n" +
                                          "Prüfen Sie die Schreibweise und Groß-/Kleinschreibung." },
        { ERROR_SAVE_SSO_WLT ,        "Fehler beim Speichern von SSO-Wallet."},
        { NO_SSO_WLT_IN_SYS_DEF ,        "Kein SSO-Wallet im Standardspeicherort des Systems gefunden"},
        { LOGOUT_WARN ,     "Wenn Sie sich abmelden, können Ihre Anwendungen die Sicherheits-ID-Daten in " +
                                  "Ihrem Wallet nicht mehr benutzen.\n\nMöchten Sie sich abmelden?"},
        { ERROR_DEL_SSO_WLT, "Fehler beim Entfernen von SSO-Wallet"},
        {CHANGE_PASSWORD   ,    "Kennwörter ändern..." },
        {OLD_PASS_INCORRECT,    "Altes Kennwort ist falsch" },
        {NEW_CNF_PASS_NULL ,    "Das neue Kennwort und/oder das Kennwort zur Bestätigung sind leer."},
        {NEW_PASS_NOT_MATCHED,  "Die neuen Kennwörter stimmen nicht überein."} ,
        {PASS_CHANGES    ,      "Kennwort erfolgreich geändert" },
        {ASK_IF_QUIT, "Möchten Sie die Anwendung jetzt beenden?"},
        {TRY_AGAIN, "\n\nMöchten Sie den Versuch wiederholen?" },
        { REMINDER , "Erinnerung: "},
        { LOCAL_COPY   ,   "Lokale Kopie"},
        { LOCAL_WINDOZ   ,   "Enterprise-Anmeldeassistent hat ein Oracle Wallet" +
                                      " in Ihrer lokalen Windows-Systemregistrierung gefunden."},
        { DIRECTORY_SERVICE  ,   "Directory Service"},
        { NO_WALLET_MSG    ,   "Enterprise-Anmeldeassistent hat kein Oracle Wallet" +
                                         " in Ihrem System erkannt. Wählen Sie einen anderen Speicherort, " +
                                         "oder laden Sie ein Oracle Wallet aus dem Directory Service herunter."},
        { FOUND_WALLET_MSG  ,     "Enterprise-Anmeldeassistent hat ein Oracle Wallet in Ihrem System gefunden." },
        { SOURCE_LABEL      , "Quelle von Wallet" },
        { LOCATION          , "Speicherort:"},
        { HELP_BUTTON       , "Hilfe" },
        { PASSWORD_REMINDER   , "Kennwort-Erinnerung:"},
        { REMINDER_WARN       , "Sie können auch eine Erinnerung für Ihr neues Kennwort eingeben,\n" +
                                        "falls Sie es vergessen sollten."},
        { REMINDER_WARN1     , "Geben Sie einige Wörter ein, mit denen " +
                                        "Sie sich an Ihr Kennwort erinnern können, falls Sie es vergessen sollten."},
        { REMINDER_WARN2     , "Hinweis: Die Erinnerung darf das Kennwort selbst nicht enthalten."},
        {WALLET_PRESENT     , "(Wallet muss im lokalen System vorhanden sein)"},
        {ORACLE_PWD    , " Nur Oracle Datenbank-Kennwort"},
        {DIRECTORY_PWD  , " Nur Directory-Kennwort" },
        {WALLET_PWD     , " Nur Lokales Wallet-Kennwort" },
        {ORA_DIR_PWD    , " Directory- und Oracle Datenbank-Kennwort" },
        {CHANGE_OPTIONS   , " Optionen zur Kennwortänderung" },
        {DIRECTORY_HOST_LABEL,  "Server: " },
        {DIRECTORY_PORT_LABEL, "Port: " },
        {DEFAULT_PORT_LABEL,  "Standardwert (389)" },
        {DEFAULT_USER_LABEL, "Anonyme Anmeldung" },
        {DIRECTORY_USER_LABEL, "Benutzer: "},
        {DIRECTORY_PASSWORD_LABEL, "Kennwort: "},
        { DIRECTORY_LOGIN , "Directory-Anmeldung "},
        {NONE_CONFIGURED,    "Keines konfiguriert"},
        {CHOOSE_DIRECTORY, "Directory Service wählen"},
        { LOCAL_WALLET,        "Lokales Wallet "},
        { REPLACE_LOCAL,       "(Ersetzt lokale Kopie)"} ,
        {CHANGE_ENTERPRISE_PASSWORD,         "Enterprise-Kennwort ändern"},
        {NO_USERNAME , "Kein Benutzername wurde angegeben"},
        {EMPTY_USERNAME , "Benutzername darf nicht leer sein"},
        {NO_OLD_PASSWORD , "Altes Kennwort wurde nicht angegeben"},
        {EMPTY_OLD_PASSWORD , "Altes Kennwort darf nicht leer sein"},
        {NO_NEW_PASSWORD , "Neues Kennwort wurde nicht angegeben"},
        {EMPTY_NEW_PASSWORD , "Neues Kennwort darf nicht leer sein"},
        {NO_CONF_PASSWORD , "Bestätigungs-Kennwort wurde nicht angegeben"},
        {EMPTY_CONF_PASSWORD , "Bestätigungs-Kennwort darf nicht leer sein"},
        {WARN_SENSITIVE    , "Hinweis: Bei Kennwörter muss die Schreibweise berücksichtigt werden"},
        {CHANGE_TOOL, "Werkzeug zur Änderung von Enterprise-Kennwort"},
        {CLOSE  ,  "Schließen" },
        {ERROR          ,  "Fehler:"},
        {OPTION_MESSAGE ,  "Füllen Sie alle Felder aus, und wählen Sie die "
                                 +       "Kennwort-Optionen, die Sie ändern möchten."},
        {ASK_CREATE_DEF_DIR, "Ihr Wallet-Standardverzeichnis ist nicht vorhanden.\nMöchten Sie es erstellen?"},
        {NODEF_DIR_CREATED, "Wallet-Standardverzeichnis kann nicht erstellt werden. " +
                                         "Bitten Sie den Oracle Systemadministrator um Unterstützung.\n\n" +
                                         "Sie können fortfahren und Ihr Wallet in einem anderen Speicherort speichern.\n\n" +
                                        "Möchten Sie dennoch fortfahren?"},
        {SEL_DIR,   "Verzeichnis auswählen"},
        {BROWSE_SYSTEM,	   "Durchsuchen..." },
        {ENTR_WALL_PSWD,        "Oracle Wallet-Kennwort eingeben",},
        {UPLOAD_ERROR,           "Beim Hochladen des Wallets in das Directory ist ein " +
                                   "Fehler aufgetreten. Fragen Sie Ihren Systemadministrator."},
        {COPYRIGHT_1,           "Oracle Enterprise Login-Assistent"},
        {COPYRIGHT_2,           "Version 9.2.0.1.0 Production"},
        {COPYRIGHT_3,           "Copyright"},
        {COPYRIGHT_4,           " 2000, 2002, 2003, Oracle Corporation"},
        {COPYRIGHT_5,         "All rights reserved. Alle Rechte vorbehalten"},
        {ERR_DOWN_WALT,        "Beim Herunterladen Ihres Wallets ist ein " +
                                  "Fehler aufgetreten, oder es ist kein Wallet im Verzeichnis vorhanden. Fragen Sie Ihren Systemadministrator."},
        {ERR_OPEN_WALT,        "Beim Öffnen Ihres Wallets ist ein Fehler aufgetreten."},
        {SUCC_UP_WALT,             "Wallet erfolgreich hochgeladen." },
        {ERROR_SAVE_WLT,         "Fehler beim Speichern des heruntergeladenen Wallets. " +
                                             "Prüfen Sie die Berechtigungen zu dem Wallet-Verzeichnis. \nMöchten Sie ein anderes Verzeichnis benutzen?"},

        {COMPLETE_ALL,          "Alle Felder ausfüllen."},
	{WALLET_NOT_FOUND, "Wallet im angegebenen Pfad nicht gefunden, oder das Wallet kann nicht gelesen werden "},
	{WINDOWS_REG,  "Windows-Systemregistrierung"},
	{ADDITIONAL_INFO, "Zusätzliche Information: "}

    };
}
