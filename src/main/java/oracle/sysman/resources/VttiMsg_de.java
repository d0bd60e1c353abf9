/*
 * Gives German texts for the keys of the default VttiMsg table. ResourceBundle picks this class
 * for a German locale and looks in its parent VttiMsg only for keys missing here. The table has an
 * entry for every key of the default table, in the same order, so German lookups of these keys are
 * answered here. getContents returns the static table from which ListResourceBundle builds its
 * map.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Implements VttiMsgID only to use its key constants unqualified, as the default bundle does.
 */
public class VttiMsg_de extends ListResourceBundle 
    implements VttiMsgID
{
    /**
     * Returns the shared table without copying; ListResourceBundle reads it to build its lookup.
     */
    public Object [][] getContents()
    {
	return contents;
    }

    /**
     * Umlauts here are literal non-ASCII characters, so the file must be compiled with the
     * encoding it is saved in, or the texts come out garbled. The CREATE_INSTANCE_OBJ_DIALOG_TITLE
     * and ABORT_SUSPENDED_STATEMENTS_CONFIRM entries keep the {0} placeholder of the default
     * texts, and a translation that dropped it would lose the argument. Most pairs here have no
     * trailing comma, which changes nothing.
     */
    static final Object [][] contents = 
    {
	{CANNOT_ACCESS_SESSION, "Session zur Durchführung der Änderung kann nicht aufgebaut werden."},
	{SESSION_DISCONNECT, "Session abbrechen",},
	{SESSION_DISCONNECT_IMMEDIATE, "Sofort",},
	{SESSION_DISCONNECT_POST_TRANSACTION, "Nach Transaktion",},
	{TRANSACTION_FORCE_COMMIT, "Commit erzwingen",},
	{TRANSACTION_FORCE_ROLLBACK, "Rollback erzwingen",},
	{DATABASE, "Konfiguration",},
	{SESSION, "Session",},		
	{TRANSACTION, "Transaktion",},
	{SESSION_RESTRICT, "Einschränken",},
	{CONFIG_EXPORT_TO_FILE, "In Datei exportieren...",},
	{DATABASE_STARTUP, "Hochfahren...",},
	{DATABASE_SHUTDOWN, "Herunterfahren...",},
	{DATABASE_IMPORT_SPFILE, "Spfile erstellen...",},
	{DATABASE_EXPORT_SPFILE, "Pfile erstellen...",},
	{DATABASE_AUTOMATIC_ARCHIVAL, "Automatische Archivierung",},
	{DATABASE_MANUALLY_ARCHIVE, "Manuelle Archivierung",},
	{DATABASE_MANUALLY_ARCHIVE_CURRENT, "Aktuell...",},
	{DATABASE_MANUALLY_ARCHIVE_ALL, "Alle...",},
	{DATABASE_MANUALLY_ARCHIVE_NEXT, "Nächste...",},
	{SESSION_RESTRICTED, "Session-Verbindungen sind eingeschränkt.",},
	{SESSION_ALL_ALLOWED, "Alle Session-Verbindungen aktiviert.",},
	{APP_NAME, "Oracle Instance Manager",},
	{STORED_CONFIG_DISPLAY_NAME, "Gespeicherte Konfigurationen",},
	{SESSION_DISPLAY_NAME, "Sessions",},
	{INDOUBT_TRANS_DISPLAY_NAME, "Offene verteilte Transaktionen",},
	{NO_PRIVILEGE_FOR_SHUTDOWN_ERROR,"Sie benötigen die Berechtigung SYSDBA, um eine Datenbank herunterzufahren.",},
	{NO_PRIVILEGE_FOR_STARTUP_ERROR,"Sie benötigen die Berechtigung SYSDBA, um eine Datenbank hochzufahren.",},
	{CATEGORY_LABEL,"Instance"},
	{INIT_PARAM_SAVE,"Speichern..."},
	{REMOVE_CONFIG_WARNING1,"Möchten Sie die Konfiguration wirklich entfernen"},
	{REMOVE_CONFIG_WARNING2,"?"},
	{BACKGROUND,"Hintergrund"},
	{RESOURCE_CONSUMER_GROUPS,"Ressourcen-Nutzungsgruppen"},
	{RESOURCE_PLANS,"Ressourcenpläne"},
	{SHOW_GRANTEES,"Berechtigungsempfänger zeigen..."},
	{SWITCH_CONSUMER_GROUP,"Nutzungsgruppe wechseln..."},
	{CREATE_INSTANCE_OBJ_DIALOG_TITLE,"Erstellen auf : {0}"},  
	{RESOURCE_PLAN_SCHEDULE,"Ausführung von Ressourcenplan"},
	{LOCKS,"Sperren"},
	{NO_SUSPENDED_STATEMENTS, "Die aktuelle Session verfügt nicht über eine unterbrochene wiederaufnehmbare Anweisung, kein Abbruch möglich. Aktualisieren Sie die Liste, um den neuesten Status zu erhalten."},
	{ABORT_SUSPENDED_STATEMENTS, "Unterbrochene Anweisung abbrechen..."},
	{STATEMENTS_ABORTED, "Die unterbrochene Anweisung ist abgebrochen."},
	{ABORT_SUSPENDED_STATEMENTS_CONFIRM, "Soll die unterbrochene Anweisung in Session {0} abgebrochen werden?"}
    };

}
