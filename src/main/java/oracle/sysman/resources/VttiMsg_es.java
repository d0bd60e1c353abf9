/*
 * Gives Spanish texts for the keys of the default VttiMsg table, which ResourceBundle chooses for
 * a Spanish locale. Keys not found here resolve through the parent VttiMsg. The table has one
 * entry for each key of the default table, in the same order, so Spanish lookups of these keys
 * never reach the English texts. getContents exposes the static table to ListResourceBundle.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Implements VttiMsgID only so the keys below can be written without a prefix.
 */
public class VttiMsg_es extends ListResourceBundle 
    implements VttiMsgID
{
    /**
     * Returns the static table itself; ListResourceBundle builds its key-to-text map from these
     * pairs.
     */
    public Object [][] getContents()
    {
	return contents;
    }

    /**
     * REMOVE_CONFIG_WARNING1 opens with "¿" and ends with a space, while REMOVE_CONFIG_WARNING2
     * supplies the closing "?", so text placed between them forms one Spanish question. Accented
     * letters are literal non-ASCII characters and depend on compiling with the file's encoding.
     * Both {0} placeholders are kept, with "Crear en: {0}" for the dialog title.
     */
    static final Object [][] contents = 
    {
	{CANNOT_ACCESS_SESSION, "No se puede obtener una sesión para realizar el cambio."},
	{SESSION_DISCONNECT, "Matar Sesión",},
	{SESSION_DISCONNECT_IMMEDIATE, "Inmediato",},
	{SESSION_DISCONNECT_POST_TRANSACTION, "Postransacción",},
	{TRANSACTION_FORCE_COMMIT, "Forzar Confirmación",},
	{TRANSACTION_FORCE_ROLLBACK, "Forzar Rollback",},
	{DATABASE, "Configuración",},
	{SESSION, "Sesión",},	
	{TRANSACTION, "Transacción",},
	{SESSION_RESTRICT, "Restringir",},
	{CONFIG_EXPORT_TO_FILE, "Exportar a Archivo...",},
	{DATABASE_STARTUP, "Iniciar...",},
	{DATABASE_SHUTDOWN, "Cerrar...",},
	{DATABASE_IMPORT_SPFILE, "Crear spfile...",},
	{DATABASE_EXPORT_SPFILE, "Crear pfile...",},
	{DATABASE_AUTOMATIC_ARCHIVAL, "Archivado Automático",},
	{DATABASE_MANUALLY_ARCHIVE, "Archivado Manual",},
	{DATABASE_MANUALLY_ARCHIVE_CURRENT, "Actual...",},
	{DATABASE_MANUALLY_ARCHIVE_ALL, "Todo...",},
	{DATABASE_MANUALLY_ARCHIVE_NEXT, "Siguiente...",},
	{SESSION_RESTRICTED, "Conexiones de sesión restringidas.",},
	{SESSION_ALL_ALLOWED, "Todas las conexiones de sesión activadas.",},	
	{APP_NAME, "Oracle Instance Manager",},
	{STORED_CONFIG_DISPLAY_NAME, "Configuraciones Almacenadas",},	
	{SESSION_DISPLAY_NAME, "Sesiones",},	
	{INDOUBT_TRANS_DISPLAY_NAME, "Transacciones Dudosas",},
	{NO_PRIVILEGE_FOR_SHUTDOWN_ERROR,"Debe tener el privilegio SYSDBA para cerrar una base de datos.",},
	{NO_PRIVILEGE_FOR_STARTUP_ERROR,"Debe tener el privilegio SYSDBA para iniciar una base de datos.",},
	{CATEGORY_LABEL,"Instancia",},
	{INIT_PARAM_SAVE,"Guardar...",},
	{REMOVE_CONFIG_WARNING1,"¿Seguro que desea eliminar la configuración ",},
	{REMOVE_CONFIG_WARNING2,"?",},
	{BACKGROUND,"Fondo",},
	{RESOURCE_CONSUMER_GROUPS,"Grupos de Consumidores de Recursos",},
	{RESOURCE_PLANS,"Planes de Recursos",},
	{SHOW_GRANTEES,"Mostrar Personas a las que se Otorga Derecho de Acceso...",},
	{SWITCH_CONSUMER_GROUP,"Cambiar Grupo de Consumidores...",},
	{CREATE_INSTANCE_OBJ_DIALOG_TITLE,"Crear en: {0}",},
	{RESOURCE_PLAN_SCHEDULE,"Planificación del Plan de Recursos",},
	{LOCKS,"Bloqueos"},
	{NO_SUSPENDED_STATEMENTS, "La sesión actual no tiene una sentencia reanudable suspendida, nada que abortar. Refresque la lista para obtener el último estado."},
	{ABORT_SUSPENDED_STATEMENTS, "Abortar Sentencia Suspendida..."},
	{STATEMENTS_ABORTED, "Se ha abortado la sentencia suspendida."},
	{ABORT_SUSPENDED_STATEMENTS_CONFIRM, "¿Desea abortar la sentencia suspendida en la sesión {0}?"}
    };

}
