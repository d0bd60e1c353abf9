/*
 * Gives Italian texts for the keys of the default VttiMsg table; ResourceBundle chooses this class
 * for an Italian locale and falls back to the parent VttiMsg only for keys absent here. The table
 * carries one entry for each key of the default table, in the same order. getContents returns the
 * static table from which ListResourceBundle builds its map.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Implements VttiMsgID only so the key constants can be named without a prefix.
 */
public class VttiMsg_it extends ListResourceBundle 
    implements VttiMsgID
{
    /**
     * Returns the shared static table rather than a copy; ListResourceBundle reads it to build its
     * lookup.
     */
    public Object [][] getContents()
    {
	return contents;
    }

    /**
     * ABORT_SUSPENDED_STATEMENTS_CONFIRM uses "l''istruzione" because, in MessageFormat patterns,
     * "''" yields one apostrophe; the unformatted STATEMENTS_ABORTED text keeps a single
     * apostrophe in "L'istruzione". Characters such as "È" are literal non-ASCII, so compiling
     * with a different encoding than the file's would corrupt them. Both {0} placeholders from the
     * default texts are preserved.
     */
    static final Object [][] contents = 
    {
	{CANNOT_ACCESS_SESSION, "Impossibile ottenere una sessione per apportare la modifica."},
	{SESSION_DISCONNECT, "Termina sessione",},
	{SESSION_DISCONNECT_IMMEDIATE, "Immediata",},
	{SESSION_DISCONNECT_POST_TRANSACTION, "Invia transazione",},
	{TRANSACTION_FORCE_COMMIT, "Forza commit",},
	{TRANSACTION_FORCE_ROLLBACK, "Forza rollback",},
	{DATABASE, "Configurazione",},
	{SESSION, "Sessione",},	
	{TRANSACTION, "Transazione",},
	{SESSION_RESTRICT, "Limita",},
	{CONFIG_EXPORT_TO_FILE, "Esporta su file...",},
	{DATABASE_STARTUP, "Avvio...",},
	{DATABASE_SHUTDOWN, "Chiusura...",},
	{DATABASE_IMPORT_SPFILE, "Crea spfile...",},
	{DATABASE_EXPORT_SPFILE, "Crea pfile...",},
	{DATABASE_AUTOMATIC_ARCHIVAL, "Archiviazione automatica",},
	{DATABASE_MANUALLY_ARCHIVE, "Archiviazione manuale",},
	{DATABASE_MANUALLY_ARCHIVE_CURRENT, "Corrente...",},
	{DATABASE_MANUALLY_ARCHIVE_ALL, "Tutto...",},
	{DATABASE_MANUALLY_ARCHIVE_NEXT, "Successivo...",},
	{SESSION_RESTRICTED, "Connessioni della sessione limitate.",},
	{SESSION_ALL_ALLOWED, "Tutte le connessioni della sessione sono abilitate.",},
	{APP_NAME, "Oracle Instance Manager",},
	{STORED_CONFIG_DISPLAY_NAME, "Configurazioni memorizzate",},	
	{SESSION_DISPLAY_NAME, "Sessioni",},
	{INDOUBT_TRANS_DISPLAY_NAME, "Transazioni sconosciute",},
	{NO_PRIVILEGE_FOR_SHUTDOWN_ERROR,"È necessario il privilegio SYSDBA per chiudere un database.",},
	{NO_PRIVILEGE_FOR_STARTUP_ERROR,"È necessario il privilegio SYSDBA per avviare un database.",},
	{CATEGORY_LABEL,"Istanza",},
	{INIT_PARAM_SAVE,"Salva...",},
	{REMOVE_CONFIG_WARNING1,"Rimuovere la configurazione?",},
	{REMOVE_CONFIG_WARNING2, "?",},
	{BACKGROUND,"Sfondo",},
	{RESOURCE_CONSUMER_GROUPS,"Gruppi di consumer di risorse",},
	{RESOURCE_PLANS,"Piani risorse",},
	{SHOW_GRANTEES,"Mostra assegnatari...",},
	{SWITCH_CONSUMER_GROUP,"Scambia gruppo di consumer...",},
	{CREATE_INSTANCE_OBJ_DIALOG_TITLE,"Crea su: {0}", },  
	{RESOURCE_PLAN_SCHEDULE,"Pianificazione del piano risorse",},  
	{LOCKS,"Lock"},    
	{NO_SUSPENDED_STATEMENTS, "La sessione corrente non dispone di un'istruzione recuperabile sospesa; nessuna operazione da interrompere. Aggiornare la lista per ottenere lo stato più recente."},	
	{ABORT_SUSPENDED_STATEMENTS, "Interrompi istruzione sospesa..."},
	{STATEMENTS_ABORTED, "L'istruzione sospesa è stata interrotta."},	
	{ABORT_SUSPENDED_STATEMENTS_CONFIRM, "Interrompere l''istruzione sospesa nella sessione {0}?"}
    };

}
