/*
 * Gives French texts for the keys of the default VttiMsg table; ResourceBundle selects this class
 * for a French locale and uses the parent VttiMsg only for keys missing here. The table has an
 * entry for each key of the default table, in the same order, so French lookups of these keys stay
 * in this class. getContents hands ListResourceBundle the static table.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Implements VttiMsgID only to refer to the key constants unqualified.
 */
public class VttiMsg_fr extends ListResourceBundle 
    implements VttiMsgID
{
    /**
     * Hands back the static table itself; ListResourceBundle builds its lookup from these pairs.
     */
    public Object [][] getContents()
    {
	return contents;
    }

    /**
     * In MessageFormat syntax a single apostrophe starts quoted text, and "''" stands for one
     * apostrophe. ABORT_SUSPENDED_STATEMENTS_CONFIRM, which has a {0} argument, writes
     * "l''instruction", so formatting it yields "l'instruction" with {0} replaced.
     * STATEMENTS_ABORTED has no placeholder and uses a plain apostrophe. Accented letters need the
     * file compiled with its saved encoding.
     */
    static final Object [][] contents = 
    {
	{CANNOT_ACCESS_SESSION, "Impossible d'accéder à une session pour effectuer la modification"},
	{SESSION_DISCONNECT, "Fermer la session",},
	{SESSION_DISCONNECT_IMMEDIATE, "Immédiat",},
	{SESSION_DISCONNECT_POST_TRANSACTION, "Après la transaction",},
	{TRANSACTION_FORCE_COMMIT, "Imposer une validation",},
	{TRANSACTION_FORCE_ROLLBACK, "Imposer une annulation",},
	{DATABASE, "Configuration",},
	{SESSION, "Session",},	
	{TRANSACTION, "Transaction",},
	{SESSION_RESTRICT, "Limiter",},
	{CONFIG_EXPORT_TO_FILE, "Exporter vers un fichier...",},
	{DATABASE_STARTUP, "Démarrage...",},
	{DATABASE_SHUTDOWN, "Arrêt...",},
	{DATABASE_IMPORT_SPFILE, "Créer un fichier SPFILE...",},
	{DATABASE_EXPORT_SPFILE, "Créer un fichier PFILE...",},
	{DATABASE_AUTOMATIC_ARCHIVAL, "Archivage automatique",},
	{DATABASE_MANUALLY_ARCHIVE, "Archivage manuel",},
	{DATABASE_MANUALLY_ARCHIVE_CURRENT, "Actuel...",},
	{DATABASE_MANUALLY_ARCHIVE_ALL, "Tous...",},
	{DATABASE_MANUALLY_ARCHIVE_NEXT, "Suivant...",},
	{SESSION_RESTRICTED, "Connexions de session limitées.",},
	{SESSION_ALL_ALLOWED, "Toutes connexions de session activées.",},	
	{APP_NAME, "Oracle Instance Manager",},
	{STORED_CONFIG_DISPLAY_NAME, "Configurations stockées",},	
	{SESSION_DISPLAY_NAME, "Sessions",},	
	{INDOUBT_TRANS_DISPLAY_NAME, "Transactions équivoques",},
	{NO_PRIVILEGE_FOR_SHUTDOWN_ERROR,"Vous devez disposer du privilège SYSDBA pour arrêter une base de données.",},
	{NO_PRIVILEGE_FOR_STARTUP_ERROR,"Vous devez disposer du privilège SYSDBA pour démarrer une base de données.",},
	{CATEGORY_LABEL,"Instance",},
	{INIT_PARAM_SAVE,"Enregistrer...",},
	{REMOVE_CONFIG_WARNING1,"Etes-vous sûr de vouloir enlever la configuration ? ",},
	{REMOVE_CONFIG_WARNING2,"?",},
	{BACKGROUND,"Arrière-plan",},
	{RESOURCE_CONSUMER_GROUPS,"Groupes de consommateurs de ressources",},
	{RESOURCE_PLANS,"Plans de ressources",},
	{SHOW_GRANTEES,"Afficher les bénéficiaires...",},
	{SWITCH_CONSUMER_GROUP,"Changer de groupe de consommateurs de ressources...",},
	{CREATE_INSTANCE_OBJ_DIALOG_TITLE,"Création sur : {0}",},   
	{RESOURCE_PLAN_SCHEDULE,"Programmation du plan de ressources",}, 
	{LOCKS,"Verrous externes"},       
	{NO_SUSPENDED_STATEMENTS, "La session en cours ne contient aucune instruction suspendue pouvant être reprise et aucun élément à abandonner. Régénérez la liste pour obtenir le statut le plus récent."},
	{ABORT_SUSPENDED_STATEMENTS, "Abandonner l'instruction suspendue..."},
	{STATEMENTS_ABORTED, "L'instruction suspendue est abandonnée."},
	{ABORT_SUSPENDED_STATEMENTS_CONFIRM, "Souhaitez-vous abandonner l''instruction suspendue dans la session {0} ?"}
    };

}
