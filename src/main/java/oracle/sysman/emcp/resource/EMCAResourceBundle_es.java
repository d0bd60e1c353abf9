/*
 * Supplies the Spanish text for the configuration assistant's messages, prompts, confirmation
 * questions and help lines, as a ListResourceBundle keyed by fixed identifiers. The resources
 * table reaches the ResourceBundle machinery only through getContents, which ListResourceBundle
 * calls to build its key lookup on first use. The static getResBundle loads the family's base name
 * for the JVM's default locale once and keeps the result in a shared static field. From then on,
 * every caller gets that one cached instance, and callers must cope with a null result when
 * loading fails. Many values carry numbered placeholders; the bundle returns them unformatted, and
 * callers fill them in.
 */
package oracle.sysman.emcp.resource;

import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Keys here must match those used by the code that reads the bundle and by the other locale
 * variants of the same family. ResourceBundle.getBundle picks this class by its _es suffix when
 * the requested locale's language is Spanish and no more specific variant is found first. A key
 * missing from this table is looked up in the parent bundle that getBundle links in, so an
 * untranslated key still resolves if the parent has it. Non-ASCII letters in the values are
 * written as Unicode escapes, which the compiler turns into the accented characters, so the source
 * itself stays ASCII.
 */
public class EMCAResourceBundle_es extends ListResourceBundle
{

    /**
     * Cache shared by every caller of getResBundle in the JVM. Null means either that nothing has
     * been loaded yet or that the last load attempt threw. In both cases the next getResBundle
     * call runs getBundle again. It is package-visible, so code in the same package can also read
     * or overwrite it directly.
     */
    static ResourceBundle ms_rbBundle = null;

  /**
   * Each row is a two-element {key, value} pair. The key is the identifier code looks up, and the
   * value is the Spanish text. Keys are case-sensitive, so YES and yes are separate entries with
   * different values. A null key or value makes ListResourceBundle throw when it builds its
   * lookup. With a repeated key, the later row replaces the earlier one. Placeholders are
   * MessageFormat-style indices. For example, ERROR_GETTING_ON_NODE formatted with listener and
   * node1 gives Error al recuperar listener para el nodo node1. Single quotes, as in
   * INCORRECT_USAGE or the shared_pool_size message, are quoting characters to MessageFormat, so
   * they are dropped when such a value is formatted.
   */
  static final Object[][] resources = {
      /*STEP0*/
      {"CREATE_DIR", "Crear Directorio {0}"}, 
      {"DELETING_FILE", "Suprimiendo archivo {0}"},
      {"COPYING_FILE", "Copiando archivo {0} en {1}"},
      {"ERROR_WRITE_FILE", "Error al escribir el archivo {0}"},
      {"COMPLETE_COPYING_FILE", "Copiado del archivo {0} en {1} terminado"},
      {"FILE_NOT_EXIST", "El archivo/directorio {0} no existe"},
      {"CANNOT_READ_FILE", "No se puede leer el archivo {0}"},
      {"DELETING_DIRECTORY", "Suprimiendo el directorio {0}"},
      {"FILE_EXISTS_NOT_COPIED", "Ya existe el archivo {0}. No se ha copiado el archivo."},
      {"EXPAND_WILDCARD", "Error al ampliar la especificaci\u00f3n de comod\u00edn: {0} "},
      {"BACKUP_ERROR", "No se ha podido realizar la copia de seguridad del archivo {0}"},
      {"BACKUP_FILE", "El archivo original {0} se ha copiado en {1}"},
      {"UPDATE_FILE", "Actualizando el archivo {0} ..."},
      {"ERROR_READ_FILE", "Error al leer el archivo {0}"},
      {"COMMAND", "comando"},
      {"UPDATE_COMPLETE", "El archivo {0} se ha actualizado correctamente"},
      {"COMMAND_COMPLETE", "La ejecuci\u00f3n de {0} se ha realizado correctamente"},
      {"START_COMMAND", "Iniciando ejecuci\u00f3n: {0}"},                  
      {"CREATE_REPOS", "Creando el repositorio de EM. Puede tardar unos minutos..."},
      {"DROP_REPOS", "Borrando el repositorio de EM. Puede tardar unos minutos..."},
      {"ERROR_GET_VERSION", "Error al obtener la versi\u00f3n de XML. Se utilizar\u00e1 la versi\u00f3n por defecto"},
      {"ERROR_GET_HOSTNAME", "Error al obtener el nombre de host"},
      {"START_OMS", "Iniciando Database Control. Puede tardar unos minutos..."},
      {"DISPLAY_REPOS_URL", ">>>>>>>>>>> La URL de Database Control es {0} <<<<<<<<<<<"},
      {"DBCONTROL_URL", "URL de Enterprise Manager Database Control - {0}:"},
  	  {"ERROR_CREATE_REPOS", "Error al crear el repositorio"},
  	  {"CREATE_REPOS_SUCC", "El repositorio se ha creado correctamente"},
  	  {"ERROR_DROP_REPOS", "Error al borrar el repositorio"},
  	  {"DROP_REPOS_SUCC", "El repositorio se ha borrado correctamente"},
  	  {"ERROR_SET_AUTO_BACKUP", "Error al configurar la copia de seguridad autom\u00e1tica"},
  	  {"SET_AUTO_BACKUP_SUCC", "El trabajo de copia de seguridad autom\u00e1tica se ha ejecutado correctamente"},  
      {"ERROR_START_OMS", "Error al iniciar Database Control"},
      {"ERROR_STOP_OMS", "Error al parar Database Control"},
      {"ERROR_CANNOT_START_OMS", "No se puede iniciar Database Control."},
      {"START_OMS_SUCC", "Database Control se ha iniciado correctamente"},
      {"ERROR_DEPLOY_CLASSES", "Error al desplegar las clases de EM. El despliegue de EM no se ha podido realizar correctamente"},
      {"DEPLOY_CLASSES_SUCC", "El despliegue de EM se ha realizado correctamente"},
      {"START_DEPLOY", "Desplegando clases de EM..."},
      {"ERROR_GETTING_HOSTNAME", "Error al obtener el nombre del host del nodo del cluster {0}. Puede que este nodo no est\u00e9 configurado correctamente"},
      {"NO_NODE_LIST_FOUND", "No se ha encontrado ning\u00fan nodo de cluster al configurar la base de datos RAC para EM"},
      {"NO_SID_FOUND", "No se ha especificado ning\u00fan SID"},
      {"PROPAGATE_FILES", "Propagando {0} en nodos remotos..."},
      {"ERROR_GETTING_LOCALNODE","Error al recuperar el nodo local del cluster"},
      {"NO_PARAM_VALUE", "No se ha definido ning\u00fan valor para el par\u00e1metro {0}"},
      {"UPDATE_PROPS_NOT_SET", "No se han especificado las propiedades de la actualizaci\u00f3n"},
      {"ERROR_INIT_SQLENGINE", "Error al iniciar la conexi\u00f3n SQL. No se pueden realizar las operaciones SQL"},
      {"ERROR_CENTRAL_SETUP", "Error al configurar la gesti\u00f3n central. Este destino no se gestionar\u00e1 de forma central"},
      {"CENTRAL_SETUP_SUCC", "La configuraci\u00f3n de la gesti\u00f3n central se ha realizado correctamente"},
      {"NO_UNIQUE_DB_NAME", "No se ha podido definir el nombre \u00fanico de base de datos correctamente"},
      {"ERROR_UPDATE_CONFIG_FILES", "Error al actualizar los archivos de configuraci\u00f3n de EM necesarios."},
      {"INCORRECT_USAGE", "Sintaxis incorrecta. Ejecute 'emca -help' para obtener m\u00e1s informaci\u00f3n."},
      {"ERROR_GETTING_ON_NODE", "Error al recuperar {0} para el nodo {1}"},
      {"REMOVE_DBMS_JOBS_SUC", "Trabajos DBMS eliminados correctamente."},
      {"ERROR_REMOVE_DBMS_JOBS", "No se han podido eliminar los trabajos DBMS."},
      {"ERROR_INCOMPLETE_EM_CONFIG", "Se ha detectado una configuraci\u00f3n de EM incompleta en el archivo {0}."},
      {"EM_DB_CONTROL_ALREADY_CONFIGURED", "Database Control ya est\u00e1 configurado para la base de datos {0}"},
      {"EM_CENTRAL_ALREADY_CONFIGURED", "La base de datos {0} ya est\u00e1 bajo control de agentes centrales"},
      {"EM_DB_CONTROL_CONFIG_CHOSEN", "Ha seleccionado configurar Database Control para gestionar la base de datos {0}"},
      {"EM_CENTRAL_CONFIG_CHOSEN", "Ha seleccionado el agente central {0} para controlar la base de datos {1}"},
      {"REMOVE_EXISTING_CONFIG", "Se eliminar\u00e1 la configuraci\u00f3n existente y los valores por defecto y se realizar\u00e1 una configuraci\u00f3n nueva"},
      {"DB_CONTROL_MONITOR_EXISTING_TARGETS", "Database Control controlar\u00e1 los destinos existentes"},
      {"CENTRAL_MONITOR_EXISTING_TARGETS", "El agente central {0} controlar\u00e1 los destinos existentes"},
      {"INVALID_OH", "ORACLE_HOME no v\u00e1lido."},
      {"EMCA_STARTED", "EMCA iniciado en"},
      {"EMCA_FINISHED", "EMCA terminado en"},
      {"ERROR_LOADING_PARAM_FILE", "Error al cargar el archivo de par\u00e1metros"},
      /*STEP1*/ 
      {"INTERVIEW_INTRO", "Introduzca la siguiente informaci\u00f3n:"},    
      {"PARAMS_OPTIONS", "Par\u00e1metros y Opciones"},
      {"PARAMETERS", "par\u00e1metros"}, 
      {"FILENAME", "fileName"}, 
      {"PARAM_NAME_VALUE", "-paramName paramValue"}, 
      {"DATABASE_INSTANCE_HOSTNAME", "Nombre del host de la instancia de base de datos"},    
      {"DATABASE_HOSTNAME", "Nombre del host de la base de datos"},   
      {"LISTENER_PORT", "N\u00famero de Puerto del Listener"},
      {"LISTENER_NAME", "Nombre del Listener"},
      {"LISTENER_OH", "ORACLE_HOME de Listener"},
      {"DATABASE_SID", "SID de Base de Datos"},
      {"CLUSTER_NAME", "Nombre del Cluster"},
      {"DATABASE_NAME", "Nombre de la Base de Datos"},
  	  {"DATABASE_UNIQUE_NAME", "Nombre \u00danico de la Base de Datos"},
      {"NODE_NAME", "Nombre de Nodo"},    
      {"ASM_NODE_LIST", "Lista de Nodos de ASM [separados por comas]"},    
      {"ASM_SID_LIST", "Lista de SID de ASM [separados por comas]"},      
      {"NODE_LIST", "Lista de Nodos de Base de Datos [separados por comas]"},    
      {"SID_LIST", "Lista de SID de Base de Datos [separados por comas]"},   
      {"SERVICE_NAME", "Nombre del Servicio"},
      {"DBC_NODE", "Nombre del Nodo de Database Control"},
      {"AGENT_SID_LIST", "Lista de SID de Agente [separados por comas]"},    
      {"EMAIL_ADD", "Direcci\u00f3n de Correo Electr\u00f3nico para Notificaciones"},
      {"EMAIL_GATEWAY", "Servidor de Correo Saliente (SMTP) para Notificaciones"},
      {"SPECIFY_BACKUP_SCHEDULE", "Especificar Planificaci\u00f3n de Copia de Seguridad Autom\u00e1tica (HH:MM)"},    
      {"BACKUP_SCHEDULE", "Planificaci\u00f3n de Copia de Seguridad Autom\u00e1tica (HH:MM)"},    
      {"YES", "S\u00cd"},    
      {"NO", "NO"}, 
      {"yes", "s\u00ed"},        
      {"no", "no"},
      {"BACKUP_HOST_USER", "Nombre de Usuario de Host para Copia de Seguridad Autom\u00e1tica"}, 
      {"BACKUP_USER_PASSWORD", "Contrase\u00f1a de Usuario de Host para Copia de Seguridad Autom\u00e1tica"}, 
      {"ASM_ORACLE_HOME", "ASM ORACLE_HOME"}, 
      {"ASM_SID", "ASM SID"}, 
      {"ASM_PORT", "Puerto de ASM"}, 
      {"ASM_USER_ROLE", "Rol de Usuario de ASM"}, 
      {"ASM_USER_NAME", "Nombre de Usuario de ASM"}, 
      {"ASM_USER_PASSWORD", "Contrase\u00f1a de Usuario de ASM"}, 
      {"DBSNMP_PASSWORD", "Contrase\u00f1a de Usuario DBSNMP"}, 
      {"SYSMAN_PASSWORD", "Contrase\u00f1a de Usuario SYSMAN"},
      {"SYS_PASSWORD", "Contrase\u00f1a de Usuario SYS"}, 
      {"AGENT_REGISTRATION_PWD", "Contrase\u00f1a de Registro de Agente"},
      {"DATABASE_ORACLE_HOME", "ORACLE_HOME de Base de Datos"}, 
      {"EM_SRC_OH", "ORACLE_HOME para la base de datos que se va a actualizar"}, 
      {"EM_RESTORE_OH", "ORACLE_HOME para la base de datos que se va a restaurar"}, 
      {"DBCONTROL_HTTP_PORT", "Puerto HTTP de Database Control"}, 
      {"AGENT_PORT", "Puerto del Agente de EM"},
      {"RMI_PORT", "Puerto de RMI para Database Control"},
      {"JMS_PORT", "Puerto de JMS para Database Control"},
      /*STEP2*/ 
      {"CONFIRMATION_INTRO", "Ha especificado los siguientes valores"},
      {"CONFIRMATION_QUESTION", "\u00bfDesea continuar?"},
      {"RECONFIGURATION_QUESTION", "\u00bfDesea volver a configurar Database Control para la base de datos especificada?"},
      {"CENTRAL_RECONFIGURATION_QUESTION", "\u00bfDesea volver a configurar la gesti\u00f3n del agente central de esta base de datos?"},
      {"RECONFIGURATION_READY", "Cuando est\u00e9 preparado para continuar, pulse <Intro>"},   
      /*STEP3*/   
      {"HELP_GENERAL_FORMAT", "[operation] [mode] [dbType] [flags] [parameters]"}, 
      {"HELP_MSG", "imprime este mensaje de ayuda "}, 
      {"HELP_VERSION_MSG", "imprime la versi\u00f3n"},
      {"HELP_DBCONTROL_CONFIG", "configura Database Control para una base de datos"},
      {"HELP_CENTRAL_AGENT_CONFIG", "configura la gesti\u00f3n del agente central"},
      {"HELP_DBC_CA_CONFIG", "configura la gesti\u00f3n de Database Control y del agente central"},
      {"HELP_DBCONTROL_DECONFIG", "anula la configuraci\u00f3n de Database Control"},
      {"HELP_CENTRAL_AGENT_DECONFIG", "anula la configuraci\u00f3n de la gesti\u00f3n del agente central"}, 
      {"HELP_DBC_CA_DECONFIG", "anula la configuraci\u00f3n de la gesti\u00f3n de Database Control y del agente central"},
      {"HELP_ADD_INST", "configura EM para una nueva instancia de RAC"},
      {"HELP_DEL_INST", "anula la configuraci\u00f3n de EM para una instancia de RAC especificada"},
      {"HELP_REASSIGN_DBC_PORTS", "reasigna puertos de Database Control expl\u00edcitamente"},
      {"HELP_DBC_DEPLOY_RAC_DB", "vuelve a configurar el despliegue de Database Control de RAC"},
      {"HELP_UPGRADE_EM", "actualiza una versi\u00f3n anterior de la configuraci\u00f3n de EM a la versi\u00f3n actual"},
      {"HELP_RESTORE_EM", "restaura la versi\u00f3n actual de la configuraci\u00f3n de EM a una versi\u00f3n anterior"},
      {"HELP_DISPLAY_CONFIG_MODE", "muestra informaci\u00f3n sobre la configuraci\u00f3n de Database Control de RAC"},
      {"HELP_DB_OPTION", "realiza la operaci\u00f3n de configuraci\u00f3n para una base de datos (incluidas las bases de datos que utilizan ASM)"},   
      {"HELP_ASM_OPTION", "realiza la operaci\u00f3n de configuraci\u00f3n para una instancia s\u00f3lo de ASM"},   
      {"HELP_DB_ASM_OPTION", "realiza la operaci\u00f3n de actualizaci\u00f3n/restauraci\u00f3n de una base de datos y una instancia de ASM"},   
      {"HELP_REPOS_CREATE", "crea un nuevo repositorio de Database Control"},  
      {"HELP_REPOS_DROP", "borra el repositorio actual de Database Control"},  
      {"HELP_REPOS_RECREATE", "borra el repositorio actual de Database Control y crea otro nuevo"},          
      {"HELP_CLUSTER_OPTION", "realiza la operaci\u00f3n de configuraci\u00f3n para una base de datos RAC"},
      {"HELP_SILENT_OPTION", "realiza la operaci\u00f3n de configuraci\u00f3n sin solicitar par\u00e1metros"},
      {"HELP_BACKUP_OPTION", "configura la copia de seguridad autom\u00e1tica para una base de datos"},      
      {"SINGLE_INST_PARAMS", "Par\u00e1metros para bases de datos de instancia \u00fanica"},      
      {"CLUSTER_PARAMS", "Par\u00e1metros adicionales para bases de datos de cluster"},          
      /* STEP4 */
      {"EM_CONFIG_SUCCESS", "La configuraci\u00f3n de Enterprise Manager se ha realizado correctamente"},
      {"EM_CONFIG_FAILURE", "No se ha podido terminar la configuraci\u00f3n."},
      {"REFER_LOG_FILE", "Consulte el archivo log en {0} para obtener m\u00e1s informaci\u00f3n."},
      {"OPERATION_LOGGED_AT", "Esta operaci\u00f3n se est\u00e1 registrando en {0}."},
      /* Error */
      {"ERROR_READING_INPUT", "Error al leer la entrada"},
      {"ERROR_READING_PASSWORD", "Error al leer la contrase\u00f1a"},
      {"OPTIONAL", "opcional"},
      {"ERROR_INSTANTIATING_EM_CONFIG", "Error al instanciar los archivos de configuraci\u00f3n de EM"},
      {"ERROR_INSTANTIATING_OC4J_CONFIG", "Error al instanciar los archivos de configuraci\u00f3n de OC4J"},
      {"ERROR_GETTING_FREE_PORTS", "Fallo al asignar puertos en los rangos especificados para los siguientes procesos: {0}"},
      {"PORT_IN_USE","El puerto {0} especificado ya est\u00e1 en uso."},
      {"PORTS_STILL_IN_USE","Los siguientes puertos ya est\u00e1n en uso {0}."},
      {"ERROR_UPDATE","Error al actualizar {0}"},
      {"COPY_OC4J_FILES_START","Copiando archivos de configuraci\u00f3n de OC4J de {0} en {1}"},
      {"COPY_OC4J_FILES_FINISH","Se han terminado de copiar los archivos de configuraci\u00f3n de OC4J"},
      {"ERROR_COPY_OC4J_FILES","Error al copiar los archivos de configuraci\u00f3n de OC4J de {0} en {1}"},
      {"ERROR_CREATE_OC4J_SUBIDRS","Error al crear subdirectorios de OC4J en {0}"},  
      {"ERROR_PARSE_XML", "Error al analizar el archivo XML {0}"}, 
      {"ERROR_RUNNING", "Error al ejecutar {0}"}, 
      {"ERROR_INVALID_NODE_SID_SPECIFIED", "Nodo {0} o SID {1} especificado no v\u00e1lido."}, 
      {"ERROR_DBC_CONFIGURED_ON_NODE", "Database Control ya est\u00e1 en ejecuci\u00f3n en el nodo {0}"}, 
      {"STOP_OMS", "Parando Database Control. Puede tardar unos minutos..."},
      {"REGISTER_CENTRAL_AGENT", "Registrando destinos con agentes centrales. Puede tardar unos minutos..."},
      {"UNREGISTER_CENTRAL_AGENT", "Anulando registro de destinos con agentes centrales. Puede tardar unos minutos..."},
      {"ERROR_RETRIEVING_LISTENER", "Error al recuperar el listener para {0}"},
      {"ERROR_RETRIEVING_VIP", "Error al recuperar VIP para {0}"},
      {"CENTRAL_AGENT_HOME", "Directorio ra\u00edz del agente central"},
      {"ERROR_REPOS_EXISTS", "El repositorio ya existe."},
      {"ERROR_REPOS_DOESNOT_EXIST", "El repositorio no existe."},
      {"ERROR_REPOS_INCORRECT_COMPS", "N\u00famero incorrecto de componentes de EM en el repositorio."},
      {"ERROR_SHARED_POOL_SIZE", "'shared_pool_size' debe ser mayor o igual que 80 MB."},
      {"ERROR_JOB_QUEUE", "'job_queue_processes' debe ser mayor o igual que 1."},
      {"ERROR_DB_RECOVERY_FILE_DEST", "'db_recovery_file_dest' no existe."},
      {"ERROR_DB_RECOVERY_FILE_SIZE", "'db_recovery_file_dest_size' debe ser mayor que 0."},
      {"ERROR_RUN_EMCA","Corrija los errores y vuelva a ejecutar el Asistente de Configuraci\u00f3n de EM en modo aut\u00f3nomo."},
      {"ERROR_DECONFIGURE_DB","Error al anular la configuraci\u00f3n de EM para la base de datos {0}."},
      {"ERROR_UPDATE_NODE","Error al actualizar la configuraci\u00f3n de EM para el nodo {0}"},
      {"ERROR_EM_NOT_CONFIGURED_RAC","EM no est\u00e1 configurado para este cluster. No se puede realizar acciones espec\u00edficas de EM."},
      {"ERROR_EM_NOT_CONFIGURED","EM no est\u00e1 configurado para esta base de datos. No se puede realizar acciones espec\u00edficas de EM."},
      {"ERROR_DB_CONTROL_NOT_CONFIGURED","Database Control no est\u00e1 configurado para esta base de datos."},
      /* Messages */
      {"EM_HTTP_PORT", "Puerto HTTP de la Consola de Enterprise Manager ({0})"},
      {"EM_AGENT_PORT", "Puerto del Agente de Enterprise Manager ({0})"},
      {"VERSION","Asistente de Configuraci\u00f3n EM, Versi\u00f3n {0} Producci\u00f3n"},
      {"COPYRIGHT","Copyright (c) {0}, {1}, Oracle. Todos los Derechos Reservados.\n"},
      {"INVALID_INPUT","Entrada no v\u00e1lida."},
      {"INVALID_PASSWORD","Nombre de usuario/contrase\u00f1a no v\u00e1lidos."},
      {"INVALID_NUMBER","N\u00famero no v\u00e1lido."},
      {"INVALID_EMAIL","Correo electr\u00f3nico no v\u00e1lido."},
      {"INVALID_MAIL_GATEWAY","Servidor SMTP no v\u00e1lido."},
      {"INVALID_PORT","Puerto no v\u00e1lido."},
      {"INVALID_PARAM_VALUE","Valor {0} no v\u00e1lido para el par\u00e1metro {1}"},
      {"DATABASE_UNAVAILABLE", "Instancia de base de datos no disponible."},
      {"DATE", "fecha"},
      {"SELECTED_DB_CONSOLE", "Ha seleccionado configurar Database Control para gestionar la base de datos especificada. Esta operaci\u00f3n deshar\u00e1 la configuraci\u00f3n de Enterprise Manager existente."},
      {"SELECTED_CENTRAL_AGENT", "Ha seleccionado configurar el agente central especificado para controlar esta base de datos. Esta operaci\u00f3n eliminar\u00e1 la configuraci\u00f3n de Enterprise Manager existente."},
      {"EM_DECONFIG_SUCCESS", "La anulaci\u00f3n de la configuraci\u00f3n de Enterprise Manager se ha realizado correctamente"}, 
      {"CENTRAL_RAC_WINDOWS_NOT_SUPPORTED", "La configuraci\u00f3n del agente central para bases de datos RAC en Windows mediante esta utilidad no est\u00e1 soportada en esta versi\u00f3n"}, 
      {"RELOAD_AGENT_ON_NODES", "Para que los cambios se reflejen en Enterprise Manager, vuelva a cargar los agentes en los siguientes directorios ra\u00edz de Oracle en los hosts del cluster: {0}"}, 
      {"HOST", "Host"},
      {"UNLOCK_ACCOUNTS_FAILURE", "Fallo al desbloquear todas las cuentas de EM relacionadas"},
      {"ERROR_DETERMINING_NODELIST", "Error al determinar los nodos asociados a la base de datos de cluster {0}"},
      {"ERROR_INIT_EMCA_LOG_SETTING", "Error al inicializar valores del registrador de EMCA. Se utilizar\u00e1n los valores por defecto"},
      {"EMCA_LOG_PROPERTY_FILE_NOT_FOUND", "No se ha encontrado el archivo de propiedades {0} necesario para inicializar el registrador de EMCA. Se utilizar\u00e1n los valores por defecto"},
      {"ERROR_INVALID_LOG_DIR", "Se ha especificado un directorio log {0} no v\u00e1lido. No se registrar\u00e1n mensajes en este directorio"},
      {"ERROR_ADDING_LOG_FILE", "Fallo al agregar el archivo log {0}. No se registrar\u00e1n mensajes en este archivo."},
      {"CANNOT_DELETE_NODE_FROM_SAME_NODE", "No se puede anular la configuraci\u00f3n de EM para una instancia de RAC en el mismo nodo en el que la instancia est\u00e1 activa."},
      {"CANNOT_ADD_NODE_FROM_SAME_NODE", "No se puede configurar EM para una instancia de RAC en el mismo nodo en el que la instancia est\u00e1 activa."},
      {"DBC_SHORTCUT_CREATION_SUCCESS", "El m\u00e9todo abreviado de Database Control se ha creado correctamente"},
      {"DBC_SHORTCUT_CREATION_FAILURE", "No se ha podido crear el m\u00e9todo abreviado de Database Control"},
      {"DBC_SHORTCUT_REMOVAL_SUCCESS", "El m\u00e9todo abreviado de Database Control se ha eliminado correctamente"},
      {"DBC_SHORTCUT_REMOVAL_FAILURE", "No se ha podido eliminar el m\u00e9todo abreviado de Database Control"},
      {"EMCA_PROP_FILE_NOT_FOUND", "No se ha encontrado el archivo de propiedades {0} de EMCA. Se utilizar\u00e1n los valores por defecto."},
      {"FAILED_TO_CREATE_SERVICE_ON_WINDOWS", "Fallo al crear servicios y entradas de registro en Windows"},
      {"SET_NULL_VALUE", "Intentando definir {0} en un valor nulo"},
      {"INVALID_DECONFIGURE_DB", "Se ha especificado anular la configuraci\u00f3n de una base de datos no v\u00e1lida: {0}"},
      {"INVALID_NODE", "Se ha especificado un nodo no v\u00e1lido: {0}"},
      {"INVALID_SID", "Se ha especificado un SID no v\u00e1lido: {0}"},
      {"INVALID_DB", "Se ha especificado una base de datos no v\u00e1lida: {0}"},
      {"FLAG_NOT_SET", "No se ha definido el indicador {0}"},
      {"ERROR_RETRIEVE_EXISTING_PORTS", "Error al recuperar puertos existentes de Database Control."},
      {"ERROR_UNREGISTER_CENTRAL_AGENT", "Error al anular el registro de los destinos de la base de datos de los agentes centrales."},
      {"SUCCESS_UNREGISTER_CENTRAL_AGENT", "Se ha anulado correctamente el registro de los destinos de la base de datos de los agentes centrales."},
      {"ERROR_REGISTER_CENTRAL_AGENT", "Error al registrar los destinos de base de datos con los agentes centrales."},
      {"SUCCESS_REGISTER_CENTRAL_AGENT", "Los destinos de la base de datos se han registrado correctamente con los agentes centrales."},
      {"ERROR_UPDATE_AGENT_CONFIG_FILES", "Error al actualizar los archivos de configuraci\u00f3n del agente."},     
      {"ERROR_REPOSITORY_NOT_UPGRADED", "El repositorio de Database Control no se ha actualizado a la versi\u00f3n actual: {0}."},     
      {"ERROR_RETRIEVE_EXISTING_VALUES", "Error al recuperar los valores de la configuraci\u00f3n de EM existente."},
      {"ERROR_UPGRADE_EM_CONFIG", "Error al actualizar la configuraci\u00f3n de EM a la \u00faltima versi\u00f3n."},
      {"ERROR_UPDATE_TARGETS", "Error al actualizar los destinos de EM."},
      {"ERROR_MERGING_FILES", "Error al fusionar los archivos de configuraci\u00f3n."},
      {"ERROR_INPLACE_RAC_UPGRADE_NOT_SUPPORTED", "La actualizaci\u00f3n en el lugar de Enterprise Manager para bases de datos RAC no est\u00e1 soportada en esta versi\u00f3n."},
      {"ERROR_INPLACE_RESTORE_NOT_SUPPORTED", "La restauraci\u00f3n en el lugar de Enterprise Manager no est\u00e1 soportada en esta versi\u00f3n."},
      {"ERROR_RESTORE_EM_CONFIG", "Error al restaurar la configuraci\u00f3n de EM a la versi\u00f3n anterior."},
      {"CURRENT_CONFIGURATION", "****************  Configuraci\u00f3n actual  ****************"},
      {"INSTANCE", " INSTANCE "},
      {"NODE", "   NODE   "},
      {"DBCONTROL_UPLOAD_HOST", "DBCONTROL_UPLOAD_HOST"},
      {"NOT_CONFIGURED", "<no configurado>"},
      {"NODE_MAY_BE_DOWN", "Puede que el nodo est\u00e9 ca\u00eddo. La informaci\u00f3n est\u00e1 basada en las copias locales del archivo."},
      {"ERROR_SECURE_DBCONTROL", "Error al proteger Database Control"},
      {"SUCC_SECURE_DBCONTROL", "Database Control se ha protegido correctamente."},
      {"NODES_UNAVAILABLE", "Los siguientes nodos de cluster no est\u00e1n disponibles: {0}."},
      {"NO_PERFORM_OP_ON_INSTS", "No se realizar\u00e1 la operaci\u00f3n solicitada en las siguientes instancias: {0}."},
      {"EM_CONFIG_COMPLETE", "La configuraci\u00f3n de Enterprise Manager Database Control ha terminado, ejecute los siguientes comandos en el host: {0}. {1}"},
      {"SET_ENV_VARIABLE", "{0} Defina la variable de entorno {1} en {2}"},
      {"EXECUTE", "{0} Ejecute {1}"}    
	};

  /**
   * Called by ListResourceBundle, not by application code. Its rows back handleGetObject and
   * getKeys for this instance.
   */
  protected Object[][] getContents() {
    // Hands back the static array itself rather than a copy, so every instance of this class
    // builds its lookup from the same rows. ListResourceBundle reads the array once per instance,
    // on the first lookup. For example, getString("COPYING_FILE") returns the raw "Copiando
    // archivo {0} en {1}". Passing that through MessageFormat with a.txt and b.txt then yields
    // Copiando archivo a.txt en b.txt.
    return resources;
  }

  /**
   * Returns the process-wide bundle for the default locale, or null if it could not be loaded.
   * Lookups on the result fall back through the parent chain that getBundle built, ending at the
   * base bundle.
   */
  public static ResourceBundle getResBundle()
  {
      // Fast path. Once a load has succeeded, the same instance is returned for the rest of the
      // run, even if Locale.getDefault changes later. A caller that needs another locale must call
      // ResourceBundle.getBundle itself.
      if( ms_rbBundle != null )
      {
          // No reload and no locale check on this path. Text therefore stays in the language
          // chosen at the first successful call.
          return ms_rbBundle;
      }
      else
      {
          // ResourceBundle.getBundle throws MissingResourceException when no class or properties
          // file is found for the base name or any of its locale candidates. Catching Exception
          // turns that, and any other failure during loading, into a null return instead of
          // letting it propagate to the caller.
          try
          {
              // Requests the family's base name rather than naming this class, so the class is
              // chosen by locale fallback. With a default locale of es_ES, getBundle tries an
              // es_ES variant first, then this _es class, and links the base bundle as parent.
              // With a default locale whose language is not Spanish, this class is not selected.
              // Instead the matching variant, or the base bundle alone, is returned.
              ms_rbBundle = ResourceBundle.getBundle("oracle.sysman.emcp.resource.EMCAResourceBundle",
                                                     Locale.getDefault() );
          }
          catch( Exception ex )
          {
              // Leaves the cache empty, so a later call retries the load instead of remembering
              // the failure. Callers get null here and must check for it before calling getString,
              // or they will hit a NullPointerException.
              ms_rbBundle = null;
          }
          // Shared by the success and failure paths of a load attempt. It returns either the
          // freshly cached bundle or null.
          return ms_rbBundle;
     }
  }
}
