/*
 * Supplies the Spanish text for the assistant's messages as a ListResourceBundle: one static table
 * maps string keys to translated text, and getContents hands that table to the ResourceBundle
 * machinery. ResourceBundle.getBundle picks this class for a Spanish locale through the "_es"
 * suffix on the class name. Lookups by key go to the map the base class builds from the table.
 * Keys not found here fall through to the parent bundle, if one is set. A caller gets the text
 * with getString and, for entries holding placeholders, fills them in afterwards.
 */
package oracle.sysman.assistants.dbma.backend;

import java.util.ListResourceBundle;

/**
 * Holds no instance state; every instance serves the same static table. ListResourceBundle reads
 * getContents once, on the first lookup, and copies the rows into a map keyed by the first element
 * of each row. A row with a null key or null value makes that load throw NullPointerException. If
 * two rows share a key, the later row's value replaces the earlier one. Keys are matched exactly
 * and case-sensitively. When a key is missing here and in any parent bundle, getString throws
 * MissingResourceException rather than returning null or an empty string.
 */
public class MessageList_es extends ListResourceBundle 
{
  public Object[][] getContents() 
  {
    // The field is static final, which fixes only the reference; the rows and their elements can
    // still be changed in place. The base class reads the table only on the first lookup, so a
    // change made after that does not show in getString results. A placeholder's index, not its
    // position in the text, picks the argument. In AUTOEXTEND_TBS_DF_SATISFIES_REQD_SPACE, the
    // arguments ("20 MB", "USERS", list) give "El tablespace USERS necesita 20 MB ...". In
    // NOT_ALL_INSTANCES_ACTIVE, {3} is used twice and takes the same value both times. When a
    // value goes through MessageFormat, a single quote starts quoted text, so a literal apostrophe
    // has to be written as two.
    return contents;
  }

  /*
    Message arguments are written as {0}, {1}, ... and are filled in
    with java.text.MessageFormat.
  */
  static final Object[][] contents =
  {
    { "USAGE_TEXT", "Consulte Oracle Database 10g Upgrade Guide for Release 2 (10.2) para obtener m\u00E1s informaci\u00F3n.\nA continuaci\u00F3n, se muestran los posibles comandos:" },
    { "SID_CMD_DESC", "Especificar Identificador de Sistema" },
    { "SID_CMD_DESC_RAC", "Especificar Nombre de Base de Datos" },
    { "BACKUP_LOCATION_DESC", "Especifique el directorio para realizar una copia de seguridad de la base de datos antes de iniciar la actualizaci\u00F3n" },
    { "CUSTOM_SCRIPTS_DESC", "Especifique una lista separada por comas de los archivos de comandos SQL con los nombres completos de sus rutas de acceso. Estos archivos de comandos se ejecutar\u00E1n al final de la actualizaci\u00F3n." },
    { "INITPARAM_VALUE_DESC", "Especifique una lista separada por comas de los valores de par\u00E1metros de inicializaci\u00F3n con el formato nombre=valor,nombre=valor." },
    { "DIRECTORY_INVALID", "Ha introducido una ubicaci\u00F3n no v\u00E1lida para la copia de seguridad." },
    { "DETAILED_SQLSCRIPT_LOG_CMD_DESC", "Este comando desactiva la generaci\u00F3n de log detallado para la ejecuci\u00F3n de archivos de comandos SQL durante el proceso de actualizaci\u00F3n. Por defecto, est\u00E1 activado. Para activar la generaci\u00F3n de log, no especifique este comando." },
    { "EXMAPLE_USAGE", "Por ejemplo, el siguiente comando selecciona la base de datos \"{0}\" para la actualizaci\u00F3n:\n    {1}" },
    { "SILENT_EXMAPLE_USAGE", "Por ejemplo, el siguiente comando actualiza la base de datos \"{0}\" en modo silencioso:\n    {1}" },
    { "HELP_USAGE", "Muestra esta ayuda de sintaxis." },
    { "INVALID_COMMAND", "{0} es un argumento de la l\u00EDnea de comandos no v\u00E1lido." },
    { "VALUE_OF_ARG_NOT_SUPPLIED", "No se ha proporcionado un valor para el argumento de la l\u00EDnea de comandos \"{0}\".\u0020No se puede continuar sin un valor para este argumento." },
    { "NO_ORACLE_HOME_FOR_SID", "No se ha encontrado ORACLE_HOME para la base de datos \"{0}\"" },
    { "NO_SID", "No se ha proporcionado ninguna base de datos para actualizar." },
    { "NO_OS_AUTHENTICATION", "No tiene la autenticaci\u00F3n del sistema operativo. El usuario que ejecuta el Asistente debe tener el privilegio de sistema SYSDBA." },
    { "NO_SYS_USERNAME", "Especifique un nombre de usuario con privilegios SYSDBA." },
    { "NO_SYS_PASSWORD", "Especifique una contrase\u00F1a para el usuario con privilegios SYSDBA." },
    { "MIG_ERRORS", "Se han producido los siguientes errores al ejecutar {0}:" },
    { "MIG_UTILITY_NAME", "Utilidad MIG" },

    { "MIGRATION_FAILED_DUE_TO", "Fallo en la actualizaci\u00F3n debido a la ejecuci\u00F3n del paso \"{0}\"" },
    { "SKIPPING_STEP_MSG", "Se saltar\u00E1 el paso \"{0}\" en el proceso de actualizaci\u00F3n." },
    { "STEP_ERROR", "Debido al error anterior, no puede continuar la actualizaci\u00F3n del paso \"{0}\". \u00BFDesea ignorar este error, saltar la actualizaci\u00F3n de este paso o abortar la actualizaci\u00F3n de todos los componentes?" },

    { "SILENT_LOG_FILE", "Consulte el archivo log \"{0}\" para obtener informaci\u00F3n sobre la actualizaci\u00F3n.\n" },
    { "LOGS_LOCATION", "Los archivos log para la operaci\u00F3n de actualizaci\u00F3n est\u00E1n situados en: {0} \n" },
    { "MIGRATION_OPERATION_MESSAGE", "Actualizando la base de datos \"{0}\" de Oracle versi\u00F3n \"{1}\" (\"{2}\") a Oracle versi\u00F3n \"{3}\" (\"{4}\")."},
    { "MIGRATION_OPERATION_NAME", "Actualizaci\u00F3n de Base de Datos Oracle" },


    { "ASM_MIGRATION_OPERATION_MESSAGE", "Actualizando ASM \"{0}\" de Oracle versi\u00F3n \"{1}\" (\"{2}\") a Oracle versi\u00F3n \"{3}\" (\"{4}\")."},
    { "ASM_MIGRATION_OPERATION_NAME", "Actualizaci\u00F3n de Oracle ASM" },
    { "MIGRATION_COMPLETION_MESSAGE", "La actualizaci\u00F3n ha terminado. Haga clic en \"Aceptar\" para ver los resultados de la misma." },
    { "NOTHING_TO_MIGRATE", "Se han actualizado todos los componentes de la base de datos seleccionada \"{0}\", en el directorio ra\u00EDz de Oracle \"{1}\". Seleccione otra base de datos para realizar la actualizaci\u00F3n." },
    { "CANNOT_CREATE_SUMMARY_LOG", "No se puede crear el archivo log para el resumen de la actualizaci\u00F3n \"{0}\". \u00BFDesea continuar?" },
    { "CANNOT_WRITE_TO_SUMMARY_LOG", "No se puede escribir el mensaje \n\t\"{0}\"\n en el archivo log de resumen de la actualizaci\u00F3n \"{1}\". \u00BFDesea continuar?" },

    /* Summary message for the summary log file */
    { "SUMM_MIG_START_MESSAGE", "\nNombre: {0}\nArchivo log: {1}" },
    { "SUMM_MIG_ERROR_IGNORE_MESSAGE", "Error ignorado: {0}" },
    { "SUMM_MSG_COMP_SKIPPED", "Se ha ignorado el componente debido a los errores:\n{0}" },
    { "SUMM_MSG_COMP_ABORT", "Se ha abortado la actualizaci\u00F3n debido a los errores:\n{0}" },


    /* Message for component dependency configuration */
    { "DEP_COMP_NOT_PRESENT", "No se conoce el componente \"{0}\" dependiente del componente \"{1}\".\u0020Aseg\u00farese de que se especifican todos los componentes dependientes de un componente antes que \u00E9ste en el archivo de configuraci\u00F3n de actualizaci\u00F3n." },
    { "BACKUP_FAILURE", "No se ha podido generar la copia de seguridad de la base de datos." },
    { "BACKUPDIR_NOT_CREATED", "No se ha podido crear el directorio de copia de seguridad." },
    { "INSUFFICIENT_BACKUP_SPACE", "No hay suficiente espacio libre en el disco para realizar una copia de seguridad. Necesita al menos {0} KB en {1}.\u0020Seleccione otra ubicaci\u00F3n o proporcione el espacio libre necesario en el disco." },
    { "COMP_SKIPPED_DUE_DEP", "Se ha saltado este componente ya que se ha saltado el componente \"{0}\"." },

    /* Messages for increasing tablespace space */
    { "DATAFILE", "Archivo de Datos:" },
    { "MAXSIZE", "Tama\u00F1o m\u00E1ximo:" },
    { "NEW_MAXSIZE", "Nuevo tama\u00F1o m\u00E1ximo:" },
    { "NOT_ENOUGH_TBS_SPACE", "El tablespace {0} necesita {1} de espacio libre adicional para la actualizaci\u00F3n.\u0020Proporcione el espacio libre necesario para continuar con la actualizaci\u00F3n." },
    { "AUTOEXTEND_TBS_DF_SATISFIES_REQD_SPACE", "El tablespace {1} necesita {0} de espacio libre adicional para la actualizaci\u00F3n.\u0020Los siguientes archivos de datos de este tablespace se han configurado para la extensi\u00F3n autom\u00E1tica:\n{2}\nLos atributos de extensi\u00F3n autom\u00E1tica de los archivos de datos cumplen los requisitos de espacio.\u0020Haga clic en \"Continuar\" o proporcione el espacio libre necesario y haga clic en \"Reintentar\"." },
    { "CAN_INC_MAX_SIZE_TO_SATISFY_REQ_SPACE", "El tablespace {1} necesita {0} de espacio libre adicional para la actualizaci\u00F3n.\u0020Los siguientes archivos de datos se pueden volver a configurar con nuevos tama\u00F1os m\u00E1ximos:\n{2}\nLos atributos de extensi\u00F3n autom\u00E1tica de los archivos de datos cumplir\u00E1n los requisitos de espacio.\u0020Haga clic en \"Continuar\" para realizar este cambio o proporcione el espacio libre necesario y haga clic en \"Reintentar\"." },
    { "CAN_AUTOEXTEND_TBS_DF_TO_SATISFY_REQ_SPACE", "El tablespace {1} necesita {0} de espacio libre adicional para la actualizaci\u00F3n.\u0020Los siguientes archivos de datos de este tablespace se pueden volver a configurar para la extensi\u00F3n autom\u00E1tica:\n{2}\nLos atributos de extensi\u00F3n autom\u00E1tica de los archivos de datos cumplir\u00E1n los requisitos de espacio.\u0020Haga clic en \"Continuar\" para realizar este cambio o proporcione el espacio libre necesario y haga clic en \"Reintentar\"." },
    { "ADD_SPACE_FOR_ROLLBACK_SEG", "El segmento de rollback {0} necesita {1} de espacio libre adicional para la actualizaci\u00F3n.\u0020El valor actual {3} del atributo de almacenamiento \"Siguiente\" del segmento de rollback se puede aumentar hasta {2}.\u0020Este cambio cumplir\u00E1 los requisitos de espacio.\u0020Haga clic en \"Continuar\" para realizar este cambio o aumente el tama\u00F1o del segmento de rollback y haga clic en \"Reintentar\"." },
    { "CANNOT_ADD_SPACE_FOR_ROLLBACK_SEG", "El segmento de rollback {0} necesita {1} de espacio libre adicional para la actualizaci\u00F3n.\u0020Proporcione el espacio libre necesario para continuar con la actualizaci\u00F3n." },


    /* Dialog messages for PMT Dialog box */
    { "NOT_ENOUGH_FREE_DISK_SPACE", "La base de datos aumentar\u00E1 aproximadamente {0} MB en el proceso de actualizaci\u00F3n.\u0020No hay suficiente espacio libre en disco para terminar la actualizaci\u00F3n. \u00BFDesea continuar con la actualizaci\u00F3n?" },
    { "INSUFFICIENT_DISK_SPACE", "No hay suficiente espacio libre en disco para actualizar la base de datos." },
    { "INSUFFICIENT_SPACE_BY_DISKGROUP", "Necesita al menos {1} MB en el grupo de discos {0} y s\u00F3lo dispone de {2} MB." },
    { "ASK_MORE_DISKGROUP_SPACE", "Agregue m\u00E1s almacenamiento a los grupos de discos." },
    { "FAILED_ADD_SPACE_FOR_ROLLBACK_SEG", "Fallo al agregar el segmento de rollback {0}.\u0020Necesita {1} de espacio libre adicional para la actualizaci\u00F3n.\u0020Proporcione el espacio libre necesario para continuar con la actualizaci\u00F3n." },

    /* Dialog messages for PMT */
    { "POST_STEP_ERROR", "Puede acceder a este mensaje m\u00E1s tarde desde el resumen de actualizaci\u00F3n." },
    { "POST_MIG_SYS_RESOURCE_ERROR", "No se han podido revertir los cambios en los segmentos de rollback, borrar el tablespace ni ampliar de forma autom\u00E1tica los archivos de datos."},
    { "POST_MIG_SETTINGS_ERROR", "No se ha podido devolver la base de datos al modo Archive Log o se ha producido un fallo al bloquear los usuarios."},
    { "POST_MIG_NETWORK_CONF_ERROR", "No se ha podido terminar la configuraci\u00F3n de red de la base de datos con el siguiente listener."},
    { "POST_MIG_DIRECTORY_SERVER_ERROR", "No se ha podido registrar la base de datos con el servidor de directorios."},
    { "POST_MIG_ISEARCH_SERVER_ERROR", "No se han podido terminar los pasos de configuraci\u00F3n posteriores a la actualizaci\u00F3n para Oracle Ultra Search."},
    { "POST_MIG_RAC_ERROR", "No se han podido terminar los cambios de configuraci\u00F3n espec\u00EDficos de RAC."},
    { "SPFILE_CREATED", "Se ha creado un archivo de par\u00E1metros de inicializaci\u00F3n persistente (spfile) en la siguiente ubicaci\u00F3n: {0}."},
    { "POST_MIG_SPFILE_ERROR", "Error al crear el archivo de par\u00E1metros de inicializaci\u00F3n persistente (spfile).\n Utilice el siguiente comando SQL para crear spfile.\n CREATE SPFILE = <nombre completo de spfile entrecomillado> FROM PFILE = <nombre completo del archivo de par\u00E1metros de inicializaci\u00F3n entrecomillado>;"},
    { "INITFILE_CREATED", "Se ha creado un archivo de par\u00E1metros de inicializaci\u00F3n en la siguiente ubicaci\u00F3n: {0}."},
    { "POST_MIG_INITFILE_ERROR", "Utilice el archivo de par\u00E1metros de inicializaci\u00F3n situado en: {0}." },
    { "POST_MIG_SPFILE_EXIST", "El nombre del anterior archivo de par\u00E1metros de inicializaci\u00F3n (spfile) ha cambiado a: {0}." },


    /* Internal error message */
    { "INVALID_COMPONENT_TYPE", "El tipo de componente \"{0}\" no es v\u00E1lido.\u0020Especifique uno de los siguientes tipos:\n{1}." },

    { "SERVER_COMP_ALREADY_FOUND", "S\u00F3lo puede haber un componente del tipo \"{0}\". Ya existe un componente \"{1}\" de este tipo; no se puede utilizar un segundo componente \"{2}\" de este tipo." },

    { "NO_SERVER_COMP_FOUND", "No se ha encontrado ning\u00FAn componente del tipo \"{0}\". Especifique un componente de este tipo para continuar." },

    { "COULD_NOT_GET_SERVER_VERSION", "No se ha podido obtener la versi\u00F3n de la base de datos del componente \"{0}\". El archivo de \"{1}\" \"{2}\" no proporciona la directiva de versi\u00F3n." },
    { "SID_FAILURE", "No se ha podido terminar la operaci\u00F3n en SID." },
    /* Message for sid creation or configuration */
    { "COULD_NOT_CREATE_SID", "No se ha podido crear el SID \"{0}\". No se puede continuar con la actualizaci\u00F3n sin crear el SID." },

    /* pmt starting failure messages */
    { "POST_MIG_DB_NOT_OPEN", "No se ha podido iniciar la base de datos. Por lo tanto, \n \"{0}\" \n \"{1}\"\n \"{2}\"" },
    { "FOR_UNDO", "Modo Gesti\u00F3n Autom\u00E1tica de Deshacer" },
    { "FOR_RBS", "modo de deshacer rollback" },

    /* Error message displayed for various resource messages */
    { "NEED_SPACE_FOR_TBS", "No hay {0} MB de espacio libre en disco disponible en \"{1}\" para crear el tablespace \"{2}\" para {3} durante la actualizaci\u00F3n. Proporcione el espacio libre necesario en el disco." },
    { "INSUFFICEINT_SPACE_FOR_LOGFILES", "No hay suficiente espacio libre en el disco para crear archivos log." },
    { "INSUFFICEINT_SPACE_FOR_UPGRADE", "DBUA ha detectado {0} MB de espacio libre disponible en el sistema mientras que necesita un espacio acumulado de {1} MB para terminar la actualizaci\u00F3n. Proporcione el espacio libre necesario en el disco. \nSi se ignora esta advertencia, posteriormente se pueden producir errores durante la actualizaci\u00F3n." },

    /* Database name validation messages */
    { "DB_NAME_LENGTH", "El nombre de la base de datos debe tener entre 1 y 8 caracteres." },
    { "DB_NAME_START_ALPHA", "Nombre de base de datos no v\u00E1lido. El nombre de la base de datos debe empezar por un car\u00E1cter alfab\u00E9tico." },
    { "DB_NAME_VALID_CHARS", "Nombre de base de datos no v\u00E1lido. El nombre de la base de datos s\u00F3lo puede incluir caracteres alfab\u00E9ticos, n\u00FAmeros o los caracteres '_', '#' o '$'." },
    { "PARAMS_WITH_ENV_VARS", "La base de datos tiene los siguientes par\u00E1metros de inicializaci\u00F3n que utilizan las variables de entorno:\n{0}\nPuede que estos par\u00E1metros produzcan errores al iniciar la base de datos despu\u00E9s de actualizar a la versi\u00F3n \"{1}\".\u0020Sustituya las variables de entorno por el valor real (por ejemplo, la ruta de acceso o cadena) que desea asignar al par\u00E1metro de inicializaci\u00F3n.\u0020A continuaci\u00F3n, reinicie la base de datos con este archivo de par\u00E1metros y vuelva a ejecutar el Asistente de Actualizaci\u00F3n de Bases de Datos." },
    { "LOCAL_LISTENER_ERR", "Se ha producido un error al crear la direcci\u00F3n de LOCAL_LISTENER o el alias de la lista de direcciones {0} para los listeners \"{1}\" en el archivo tnsnames.ora.\u0020Este par\u00E1metro se ha eliminado del archivo de par\u00E1metros de inicializaci\u00F3n. Puede agregarlo m\u00E1s tarde. haga clic en \"Aceptar\" para continuar." },


    { "DIR_CREATE_ERROR", "No se puede crear el directorio \"{0}\"; puede que se deba a que no hay suficientes permisos. Proporcione el directorio y vuelva a intentarlo." },
    { "NO_RBS_TABLESPACE", "No se ha proporcionado ning\u00FAn tablespace para el segmento de rollback. Especifique un nombre de tablespace en {0} y reinicie el Asistente de Actualizaci\u00F3n de Bases de Datos." },

    { "COULD_NOT_CREATE_BASE_LOG_FOLDER", "No se ha podido crear la carpeta de registro en {0}. Compruebe los permisos y reinicie el Asistente de Actualizaci\u00F3n de Bases de Datos." },

    /* Strings for the GUI */
    { "DBMA_PRODUCT_TITLE", "Asistente de Actualizaci\u00F3n de Bases de Datos" },
    { "DBMA_INITIALIZE_MESSAGE", "Inicializando..." },
    { "DBMA_COPYRIGHT", "Copyright (c) {0}, {1}, Oracle. Todos los Derechos Reservados." },

    /* Error String for self check */
    { "NO_ORACLE_HOME_FOR_SID_EXISTS", "No existe el directorio ra\u00EDz de Oracle {0} para la base de datos \"{1}\"." },

    /* Messages for restore */
    { "RESTORE_DB_DONE_MSG", "La base de datos se ha restaurado a partir de la copia de seguridad y se han revertido todos los cambios realizados por esta herramienta." },
    { "RESTORE_SETTINGS_DONE_MSG", " Se han revertido todos los cambios del directorio ra\u00EDz de Oracle realizados por el Asistente de Actualizaci\u00F3n de Bases de Datos. Debe restaurar la base de datos desde la copia de seguridad realizada antes de la actualizaci\u00F3n.\n" },
    /* Messages for OPS to CRS migration */
    { "NOT_SUPPORTED_OPS_DB", "No est\u00E1 soportada la actualizaci\u00F3n de la base de datos OPS versi\u00F3n {0} a Oracle10g Real Applications Clusters. Seleccione otra base de datos para actualizar." },
    { "NOT_A_CLUSTER_DATABASE", "La base de datos \"{0}\" no tiene la configuraci\u00F3n de cluster y no aparece en el registro de nodos de cluster remotos. \u00BFDesea que el Asistente de Actualizaci\u00F3n de Bases de Datos la actualice como una base de datos de instancia \u00FAnica?"},
    { "NO_CLUSTER_CONFIGURATION", "La base de datos \"{0}\" es una base de datos de cluster y no se puede actualizar como una base de datos de instancia \u00FAnica." },

    { "NON_RAC_TO_RAC", "La base de datos \"{1}\" es una base de datos de instancia \u00FAnica {0} y no se puede actualizar a una base de datos Oracle Real Application Cluster." },

    /* Messages for version checking */
    { "NOT_SUPPORTED_DB", "Este asistente no soporta la actualizaci\u00F3n de la base de datos {0} a la base de datos Oracle10g versi\u00F3n {1}. Actualice primero esta base de datos a la versi\u00F3n m\u00E1s cercana soportada para la actualizaci\u00F3n, consulte Oracle Database 10g Upgrade Guide for Release 2 (10.2) para obtener m\u00E1s informaci\u00F3n y reinicie este asistente." },
    { "SUPPORTED_DB_VERSIONS", "Las versiones de base de datos soportadas para actualizaci\u00F3n son {0}." },
    { "DB_VERSIONS_ORACLE", "Oracle{0} versi\u00F3n {1}" },
    { "DB_VERSIONS_ONWARD", "versi\u00F3n superior" },
    { "DB_VERSIONS_AND", "y" },
    /* Messages for post migration sql commands */
    { "POST_MIG_SQL_LOCATION", "Ejecute los comandos SQL descritos en el archivo log situado en {0} despu\u00E9s de terminar la actualizaci\u00F3n de la base de datos." },


    /* Messages for log file creation and writing */
    { "CANNOT_CREATE_POSTMIGSQL_LOG", "No se ha podido crear el archivo log para los comandos SQL postactualizaci\u00F3n." },
    { "CANNOT_WRITE_TO_POSTMIGSQL_LOG", "No se puede escribir el mensaje en el archivo log SQL postactualizaci\u00F3n \"{1}\"." },

    { "COMP_NOT_PRESENT", "El componente \"{0}\" es desconocido.\u0020Aseg\u00farese de especificar el componente antes de hacer referencia a \u00E9l en el archivo de configuraci\u00F3n de actualizaci\u00F3n." },
    { "STEP_DIRECTIVE_ERROR", "Debido al error anterior, no se puede continuar con la actualizaci\u00F3n del paso \"{0}\". \u00BFDesea saltar la actualizaci\u00F3n de este paso o abortar la actualizaci\u00F3n de todos los componentes?" },

    /* No internal support */
    { "INTERNAL_NOT_SUPPORTED", "CONNECT INTERNAL ya no est\u00E1 soportado en la base de datos Oracle10g.\u0020Especifique un nombre de usuario/contrase\u00F1a con privilegios de SYSDBA." },
    { "MEP_FILE_DOESNOT_EXIST", "El archivo MEP `{0}` no existe." },

    /* Messages for OCR configuration */
    { "GSD_NOT_RUNNING", "Error al iniciar el recurso \"gsd\" en el nodo:\"{0}\"." },
    { "LOCAL_GSD_NOT_RUNNING", "Error al iniciar el recurso \"gsd\" en el nodo local:\"{0}\"." },
    { "REMOTE_GSD_NOT_RUNNING", "El daemon \"gsd\" no se est\u00E1 ejecutando en el nodo remoto \"{0}\".\u0020Inicie el daemon en el nodo \"{0}\" para continuar la operaci\u00F3n." },
    { "REMOTE_GSDS_NOT_RUNNING", "Los daemons \"gsd\" no se est\u00E1n ejecutando en los nodos remotos \"{0}\".\u0020Inicie los daemons en los nodos \"{0}\" para continuar la operaci\u00F3n." },
    { "ALREADY_UPGRADED_DATABASE", "La base de datos \"{0}\" ya se ha actualizado a la configuraci\u00F3n de Oracle Real Application Clusters 10g." },
    { "INSTANCE_NOT_SPECIFIED", "No se ha especificado el nombre de la instancia local para la base de datos \"{0}\"." },
    { "NO_SYS_FOR_REMOTE_CONNECT", "No se puede utilizar el usuario 'sys' para la conexi\u00F3n JDBC de la instancia remota." },
    { "INSUFFICIENT_VIPS_IN_OCR", "La herramienta no ha encontrado suficientes direcciones IP virtuales para configurar las bases de datos en las extensiones de alta disponibilidad de Real Application Clusters.\u0020Ejecute la herramienta en modo GUI para introducir las direcciones IP virtuales." },
    { "CANNOT_DETERMINE_OPERATION", "La herramienta ha detectado que algunas bases de datos pueden estar utilizando la configuraci\u00F3n de Real Application Clusters Guard.\u0020Ejecute la herramienta en modo GUI para configurar correctamente las bases de datos para utilizar las extensiones de alta disponibilidad de Real Application Clusters." },
    { "DATABASE_NOT_STARTED", "No se ha iniciado la base de datos \"{0}\".\u0020Inicie todas las instancias de la base de datos y haga clic en Aceptar para continuar."},
    { "NOT_A_SYSDBA_USER", "El usuario \"{0}\" no tiene privilegios SYSDBA para conectarse a la base de datos \"{1}\"" },

    /* Messages for OPS to RAC migration */
    { "NOT_SUPPORTED_RAC_DB", "No est\u00E1 soportada la creaci\u00F3n de la configuraci\u00F3n de extensiones de alta disponibilidad de Real Application Clusters de la versi\u00F3n \"{0}\" de la base de datos Oracle.\u0020Actualice la base de datos a \"{1}\" utilizando el Asistente de Actualizaci\u00F3n de Bases de Datos (DBUA) antes de crear la configuraci\u00F3n de extensiones de alta disponibilidad de RAC." },
    { "NOT_A_CLUSTER_DB", "La base de datos \"{0}\" no es una base de datos de cluster.\u0020Compruebe la configuraci\u00F3n de la base de datos." },
    { "NOT_ALL_INSTANCES_ACTIVE", "El par\u00E1metro de inicializaci\u00F3n \"{0}\" de la base de datos \"{1}\" est\u00E1 definido en \"{2}\", pero la base de datos s\u00F3lo tiene \"{3}\" instancias activas en este momento.\u0020Si la base de datos tiene configuradas m\u00E1s de \"{3}\" instancias, haga clic en Abortar e inicie otras instancias antes de continuar.\u0020De lo contrario, haga clic en Continuar." },
    { "CHECK_IF_RACG1_DB", "El asistente no ha podido determinar si la base de datos \"{0}\" est\u00E1 configurada para utilizar un entorno de Real Application Clusters Guard.\u0020\u00BFEst\u00E1 configurada esta base de datos para ejecutarse en el entorno de RAC Guard?" },
    { "STOP_N_DELETE_PFS_PACKS", "Con\u00E9ctese como usuario \"{0}\" en otra ventana y pare los paquetes PFS de la base de datos \"{1}\" con el comando \"{2}\" y suprima estos paquetes con el comando \"{3}\"." },
    { "DELETE_PFS_PACKS_ON_NT", "Pare y suprima los PFS de la base de datos antes de continuar \"{0}\""},
    { "RACG1_ENV_NOT_SPECIFIED", "No se ha especificado el entorno de Real Application Clusters Guard para la base de datos \"{0}\". Especifique el juego de valores para las variables de entorno ORACLE_SERVICE y DB_NAME."},
    { "RACG1_PACKS_NOT_STARTED", "No se han iniciado los paquetes de Real Application Clusters Guard para la base de datos \"{0}\".\u0020Inicie los paquetes PFS para continuar con la creaci\u00F3n de la configuraci\u00F3n."},
    { "HA_DIR_CREATE_ERROR", "No se ha podido crear el directorio \"{0}\"." },
    { "RESET_ACTIVE_INSTACE_COUNT", "Se debe restablecer el par\u00E1metro de inicializaci\u00F3n \"active_instance_count\" y reiniciar la base de datos antes de utilizarla.\u0020Con\u00E9ctese a la instancia local en una ventana diferente, ejecute las siguientes sentencias SQL y reinicie las instancias de la base de datos." },
    { "ERROR_CREATING_LISTENER", "Fallo al crear el listener de red necesario para la configuraci\u00F3n de extensiones de alta disponibilidad de Real Application Clusters en el nodo \"{0}\"." },
    { "ERROR_STARTING_LISTENER", "{0}.\n Para continuar, puede iniciar los recursos asociados a los listeners \"{1}\" en el nodo \"{2}\"." },
    { "HALT_PFS_PACKS_FAILURE", "Fallo al parar y suprimir los paquetes PFS de RAC Guard para la base de datos \"{0}\".\u0020Consulte los archivos log para obtener m\u00E1s informaci\u00F3n." },
    { "ERROR_STOPPING_PFS_PACKS", "Fallo al parar los paquetes PFS de Real Application Clusters Guard" },
    { "ERROR_DELETING_PFS_PACKS", "Fallo al suprimir los paquetes PFS de Real Application Clusters Guard." },
    { "ERROR_ENABLING_IPADDRESS", "Fallo al activar la direcci\u00F3n IP  \"{0}\" en el host \"{1}\"." },
    { "IPADDRESS_NOT_ENABLED", "La direcci\u00F3n IP \"{0}\" del host \"{1}\" no est\u00E1 activada.\u0020Active la direcci\u00F3n IP ejecutando el comando \"{2}\" en el nodo \"{1}\" y haga clic en \"Aceptar\"." },
    { "ERROR_CREATING_PFS_PACKS", "Fallo al crear los paquetes PFS de Real Application Clusters Guard." },
    { "ERROR_STARTING_RACG1_PACKS", "Fallo al crear los paquetes PFS de Real Application Clusters Guard." },
    { "ERROR_DISABLING_IPADDRESS", "Fallo al desactivar la direcci\u00F3n IP \"{0}\" en el host \"{1}\"." },
    { "IPADDRESS_NOT_DISABLED", "La direcci\u00F3n IP \"{0}\" del nodo \"{1}\" no est\u00E1 desactivada.\u0020Desact\u00EDvela ejecutando el comando \"{2}\" en el nodo \"{1}\" y haga clic en \"Aceptar\" para continuar." },
    { "BOUNCE_DATABASE_MSG", "Reinicie la base de datos antes de utilizarla." },

    /* Messages for SYSAUX provisioning */
    { "SYSAUX_ALREADY_EXIST", "La base de datos que necesita actualizaci\u00F3n ya tiene un tablespace SYSAUX. Borre este tablespace o cambie su nombre para continuar con la actualizaci\u00F3n." },
    { "SYSAUX_DATAFILE_ALREADY_EXIST", "Ya existe el archivo de datos especificado. Especifique otro nombre de archivo o compruebe la cl\u00E1usula 'Reutilizar Nombre de Archivo Existente'." },
    { "SYSAUX_DATAFILE_ALREADY_PARTOF_DB", "El archivo de datos especificado ya forma parte de la base de datos. Lo est\u00E1 utilizando otro tablespace. Especifique otro nombre de archivo." },
    { "INVALID_VALUE", "Introduzca un valor v\u00E1lido para {0}." },
    { "SPFILE_RECOMENDATION", "Oracle recomienda que utilice un dispositivo raw para almacenar los valores de los par\u00E1metros de inicializaci\u00F3n" },
    { "NOT_A_RAW_DEVICE", "\"{0}\" no es un dispositivo raw. Introduzca un dispositivo raw v\u00E1lido." },
    { "INSUFFICIENT_RAW_DEVICE_SIZE", "El tama\u00F1o del dispositivo raw \"{0}\" es \"{1}\". Introduzca un dispositivo raw que tenga un tama\u00F1o de al menos \"{2}\"." },
    { "NOT_A_CFS_FILE", "\"{0}\" no est\u00E1 compartido. Introduzca un nombre de archivo compartido v\u00E1lido." },

    /* Messages for redolog limit check */
    { "COULD_NOT_DROP_REDOLOG", "DBUA no ha podido borrar los redo logs.\u0020Con\u00E9ctese a la base de datos y borre los redo logs que tienen menos de 4 MB.\u0020Haga clic en CONTINUAR cuando haya terminado." },
    { "CAN_ADD_NEW_REDOLOGS", "La base de datos Oracle 10g necesita que todos los redo logs sean de 4 MB cada uno.\u0020Los siguientes redo logs no cumplen los criterios m\u00EDnimos de tama\u00F1o:\n{0}\nDBUA puede borrar los redo logs actuales y agregar nuevos redo logs.\u0020Haga clic en \"S\u00CD\" para realizar este cambio o proporcione los redo logs necesarios." },
    { "RESIZE_REDOLOGS_FOR_RAC", "La base de datos Oracle 10g necesita que todos los redo logs sean de 4 MB cada uno.\u0020Los siguientes redo logs no cumplen los criterios m\u00EDnimos de tama\u00F1o:\n{0}\n Borre los existentes y cree redo logs con un tama\u00F1o de al menos 4 MB." },

    { "RDBMS_UTILITY_NOT_PRESENT", "No se ha encontrado la utilidad de servidor {0}.\u0020Debido a este error, no se puede cargar el archivo de configuraci\u00F3n de actualizaci\u00F3n. \nSolucione este problema y vuelva a reiniciar." },

    /* Messages for degree of parallelism */
    { "INVALID_DEGREE_OF_PARALLELISM", "El grado de paralelismo debe estar entre 1 y {0}. Consulte la ayuda en pantalla para obtener m\u00E1s informaci\u00F3n." },
    { "INSUFFICEINT_SPACE_FOR_FILES", "No hay suficiente espacio libre en el disco para crear {0}. Proporcione el espacio libre necesario en el disco. \nSi se ignora esta advertencia, posteriormente se pueden producir errores durante la actualizaci\u00F3n." },

    /* Messages for Shutting down rac db before upgrading it*/
    { "RAC_SHUTDOWN_FAILED", "Se ha producido un fallo al cerrar las siguientes instancias de la base de datos de cluster:\"{0}\". Cierre estas instancias manualmente para continuar con la actualizaci\u00F3n." },
    { "RAC_INSTANCES_ACTIVE", "Las siguientes instancias de la base de datos de cluster todav\u00EDa est\u00E1n activas:\"{0}\". Cierre estas instancias manualmente para continuar con la actualizaci\u00F3n." },

    /* Reco dir text */
    { "RECOVERY_DEST_USAGE", "directorio de destino para todos los archivos de recuperaci\u00F3n"},

    /* Messages for management repository info */
    { "RQD_OPTIONS_NOT_PROVIDED_FOR_COMMAND", "No se han proporcionado todas las opciones necesarias para el trabajo de copia de seguridad de EM o la configuraci\u00F3n de EM." },
    { "REFER_MANUAL", "Consulte el manual para obtener m\u00E1s informaci\u00F3n." },

    { "NCOMP_MISSING_JAVA_MESSG", "DBUA ha detectado que JAccelerator (NCOMP) no est\u00E1 instalado.\u0020Consulte el cap\u00EDtulo sobre tareas despu\u00E9s de la instalaci\u00F3n de Oracle Database Installation Guide para obtener instrucciones sobre la instalaci\u00F3n de JAccelerator (NCOMP)." },

    { "NCOMP_MISSING_ORD_MESSG", "DBUA ha detectado que Oracle Intermedia est\u00E1 instalado.\u0020Aseg\u00farese de que Oracle Intermedia Image Accelerator tambi\u00E9n est\u00E1 instalado.\u0020Consulte el cap\u00EDtulo sobre tareas despu\u00E9s de la instalaci\u00F3n de Oracle Database Installation Guide para obtener instrucciones sobre la instalaci\u00F3n de Oracle intermedia Image Accelerator." },

    { "ORACLE_HOME_CMD_DESC", "Especificar Directorio Ra\u00EDz de Oracle de Base de Datos " },

    { "UPGRADE_FILE_NOT_VALID","El archivo de configuraci\u00F3n de actualizaci\u00F3n `{0}` no es un archivo XML v\u00E1lido."},

    { "ARCHIVE_LOG_MODE_DESC", "Desactive el archivado durante la actualizaci\u00F3n." },
    /* Message for post upgrade of database */
    { "DB_NOT_OPEN", "Fallo del Asistente de Actualizaci\u00F3n al activar la base de datos {0}. El directorio ra\u00EDz de Oracle {1} obtenido del archivo {2} se ha utilizado para conectar a la base de datos. La base de datos no se est\u00E1 ejecutando desde el directorio ra\u00EDz de Oracle {1} o el pfile {3} utilizado no es correcto. Corrija el error y vuelva a ejecutar el Asistente de Actualizaci\u00F3n." },

    /* Messages for stopping DB Console */
    { "DBCONSOLE_STOP_FAILED", "Fallo del Asistente de Actualizaci\u00F3n al desactivar la consola de base de datos de Enterprise Manager. Pare el proceso de la consola de base de datos de esta base de datos y haga clic en CONTINUAR." },
    { "STOP_DBCONSOLE_WARNING_OPS", "Fallo del Asistente de Actualizaci\u00F3n al desactivar la consola de base de datos de Enterprise Manager. Pare todos los procesos de la consola de base de datos incluidos los de los nodos remotos de esta base de datos de cluster y haga clic en CONTINUAR." },
    { "STOP_DBCONSOLE_WARNING_OPS_NT", "Verifique que se han parado todos los servicios de la consola de base de datos (OracleDBConsole<SID>) incluidos los de los nodos remotos de esta base de datos de cluster y haga clic en CONTINUAR." },

    /* Player strings for starting/stopping Oracle Services on NT */
    { "ORACLE_SERVICE_STOP_FAILED", "Fallo del Asistente de Actualizaci\u00F3n al desactivar el servicio de Oracle para esta base de datos. Pare OracleService{0} y haga clic en CONTINUAR." },
    { "ORACLE_ASM_SERVICE_STOP_FAILED", "Fallo del Asistente de Actualizaci\u00F3n al desactivar el servicio de Oracle ASM. Pare OracleASMService{0} y haga clic en CONTINUAR." },
    { "ORACLE_SERVICE_START_FAILED", "Fallo del Asistente de Actualizaci\u00F3n al activar el servicio de Oracle para esta base de datos. Inicie OracleService{0} y haga clic en CONTINUAR." },
    { "ORACLE_ASM_SERVICE_START_FAILED", "Fallo del Asistente de Actualizaci\u00F3n al activar el servicio de Oracle ASM. Inicie OracleASMService{0} y haga clic en CONTINUAR." },

    { "DB_USING_ASM_NOT_OPEN", "No se ha podido iniciar la instancia de ASM. Inicie la instancia de ASM y la base de datos seleccionada de forma manual para continuar con la actualizaci\u00F3n." },

    { "DEGREE_OF_PARALLELISM_DESC", "Especifique el n\u00FAmero de CPU que se van a utilizar para la recompilaci\u00F3n paralela" },
    { "UPGRADE_ASM_DESC", "Actualizar ASM" },
    { "SYSAUX_DATAFILE_DESC_RAC", "Especifique la ruta de acceso completa del dispositivo raw para crear el tablespace SYSAUX." },
    { "SYSAUX_DATAFILE_DESC", "Especifique la ruta de acceso completa del archivo de datos para crear el tablespace SYSAUX." },
    { "SYSAUX_DF_SIZE_DESC", "Especifique el tama\u00F1o del archivo de datos para crear el tablespace SYSAUX {500M, 10G}." },
    { "SYSAUX_DF_SIZE_NEXT_DESC", "Especifique la siguiente extensi\u00F3n para el archivo de datos." },
    { "SYSAUX_DF_SIZE_MAX_DESC", "Especifique el tama\u00F1o m\u00E1ximo del archivo de datos." },
    { "SYSAUX_FILE_NOT_SPECIFIED", "No se ha especificado el archivo para el tablespace SYSAUX." },

    { "COULD_NOT_PROCEED", "No se ha podido continuar con la actualizaci\u00F3n debido a errores.\nSolucione los errores y vuelva a reiniciar." },
    { "COULD_NOT_CONNECT", "No se ha podido conectar a la base de datos con los par\u00E1metros OracleHome y OracleSid disponibles" },
    { "DATABASE_NOT_AVAILABLE", "Fallo del Asistente de Actualizaci\u00F3n al ejecutar consultas en la base de datos {0}. El directorio ra\u00EDz de Oracle {1} obtenido del archivo {2} se ha utilizado para conectar a la base de datos. La base de datos no se est\u00E1 ejecutando desde el directorio ra\u00EDz de Oracle {1} o no est\u00E1 en estado ABIERTA. Corrija el error y vuelva a ejecutar el Asistente de Actualizaci\u00F3n." },
    { "DATABASE_NOT_AVAILABLE_WINDOWS", "Fallo del Asistente de Actualizaci\u00F3n al ejecutar consultas en la base de datos {0}. El directorio ra\u00EDz de Oracle {1} obtenido del registro de Windows se ha utilizado para conectar a la base de datos. La base de datos no se est\u00E1 ejecutando desde el directorio ra\u00EDz de Oracle {1} o no est\u00E1 en estado ABIERTA. Corrija el error y vuelva a ejecutar el Asistente de Actualizaci\u00F3n." },
    { "RDBMS_UPGRADE_SCRIPT_NOT_PRESENT", "No se ha encontrado el archivo de comandos SQL de la actualizaci\u00F3n.\u0020Debido a este error, no se puede actualizar la base de datos. \nSolucione este problema y vuelva a reiniciar." },

    /* Error setting up the SID */
    { "MIG_SID_ERROR", "No se ha podido realizar la configuraci\u00F3n de la instancia debido al error:\n "}, 

    /* Migrating the ASM Database */
    { "MIGRATE_ASM_OH_ERROR", "Fallo al terminar la actualizaci\u00F3n de ASM: {0}" },
    { "USER_CHOICE", "\u00BFDesea continuar con la actualizaci\u00F3n?" }, 
    { "UPGRADE_ASM_WITH_DATABASE","DBUA ha detectado que la base de datos utiliza Gesti\u00F3n Autom\u00E1tica de Almacenamiento (ASM).\u0020\u00BFDesea actualizar ASM junto con la base de datos?"},
    { "UPGRADE_ASM_WITH_DATABASE_NOT_RECMND", "Nota: Si selecciona actualizar ASM (directorio ra\u00EDz de Oracle: {0}) junto con la base de datos (directorio ra\u00EDz de Oracle: {1}), ASM y la base de datos se ejecutar\u00E1n desde el mismo directorio ra\u00EDz de Oracle {2}, pero no es una configuraci\u00F3n recomendada. Oracle Corporation recomienda que actualice ASM en un directorio ra\u00EDz de Oracle distinto dedicado para ASM mediante la opci\u00F3n Actualizar ASM de DBUA."},
    { "CSS_VERSION_INVALID", "Oracle Cluster Synchronization Service (CSS) se est\u00E1 ejecutando desde 10g versi\u00F3n 1. Para actualizar la base de datos o ASM a 10g versi\u00F3n 2 se necesita actualizar CSS a 10g versi\u00F3n 2. \n\nEjecute el archivo de comandos \"{0}\" desde el prompt de comandos para actualizar CSS y despu\u00E9s actualice la base de datos o ASM." },
    { "ASM_NOT_RUNNING","DBUA no se ha podido conectar a la instancia de ASM.\u0020Inicie la instancia de ASM antes de continuar." },
    { "ASM_NOT_RUNNING_CONTINUE_UPGRADE","DBUA ha detectado que la base de datos utiliza Gesti\u00F3n Autom\u00E1tica de Almacenamiento (ASM).\u0020DBUA no se ha podido conectar a la instancia de ASM.\u0020ASM no se actualizar\u00E1 en esta sesi\u00F3n. \u00BFDesea continuar actualizando s\u00F3lo la base de datos?"},
    { "ASM_NOT_RUNNING_REMOTE", "No se ha podido iniciar la instancia de ASM en el nodo: {0}.\u0020Antes de continuar, vuelva a crear/configurar estas instancias." },
    { "ASM_NOT_RUNNING_REMOTE_CONTINUE_UPGRADE", "DBUA no se ha podido conectar a la instancia de ASM en el nodo: {0}.\u0020ASM no se actualizar\u00E1 en esta sesi\u00F3n. \u00BFDesea continuar actualizando s\u00F3lo la base de datos?"},
    { "LOCAL_ASM_SI", "La instancia de ASM configurada en el nodo local es un ASM de instancia \u00FAnica. Para actualizar esta instancia, primero debe convertirla a RAC ASM."},
    { "DB_UPGRADE_LOCAL_ASM_RAC", "DBUA ha detectado que la base de datos utiliza Gesti\u00F3n Autom\u00E1tica de Almacenamiento (ASM). La instancia de ASM configurada en el nodo local es un RAC ASM. No se puede actualizar el RAC-ASM con la base de datos de instancia \u00FAnica seleccionada. \u00BFDesea continuar actualizando s\u00F3lo la base de datos?\n\nNota: Oracle Corporation recomienda que actualice ASM primero mediante la opci\u00F3n Actualizar ASM de DBUA." },
    { "DB_UPGRADE_ASM_NODES_SUPERSET", "DBUA ha detectado que la base de datos est\u00E1 utilizando Gesti\u00F3n Autom\u00E1tica de Almacenamiento (ASM). No se puede actualizar RAC-ASM en este cluster porque los nodos en los que RAC ASM est\u00E1 configurado actualmente incluyen nodos en los que no est\u00E1 configurada la base de datos seleccionada. \u00BFDesea continuar actualizando s\u00F3lo la base de datos?\n\nNota: Oracle Corporation recomienda que actualice ASM primero mediante la opci\u00F3n Actualizar ASM de DBUA." },
    { "NO_LOCAL_ASM_PRESENT", "DBUA ha detectado que no hay ninguna instancia de ASM configurada en el nodo local, pero existen otras instancias de RAC-ASM creadas en uno o m\u00E1s nodo remotos seleccionados.\u0020Para actualizar ASM, ejecute DBUA desde uno de los siguientes nodos en los que ASM ya est\u00E1 configurado: {0}." },
    { "WELCOME_TO_10G_R2", "La presencia de este archivo indica que la base de datos se ha abierto con los nuevos binarios del directorio ra\u00EDz de Oracle."},
    { "ASM_VERSION_INVALID", "ASM del directorio ra\u00EDz de Oracle {0} ya tiene la \u00FAltima versi\u00F3n.\u0020No es necesario actualizarlo." },
    { "SHUTDOWN_DB_USING_ASM", "Es necesario reiniciar ASM como parte de la actualizaci\u00F3n.\u0020A continuaci\u00F3n, se muestran las bases de datos que utilizan ASM.\u0020Es importante que cierre estas bases de datos antes de continuar.\n\n{0}" },
    { "UPGRADE_INVALID_DB_BEFORE_ASM", "Las instancias de base de datos de directorios ra\u00EDz de Oracle 10.1.0.2 no pueden utilizar instancias de ASM 10.2 y por tanto no pueden acceder a ning\u00FAn archivo de ASM.\u0020La versi\u00F3n del software para cualquier instancia de base de datos que utilice este ASM se debe actualizar a 10.1.0.3 o superior antes de actualizar este ASM." },

    /* Components Missing Scripts */
    { "COMPONENT_SCRIPT_MISSING", "Los siguientes componentes no se pueden actualizar porque faltan los archivos de comandos de actualizaci\u00F3n correspondientes: "}, 
    { "COMPONENT_TOBE_SKIPPED", "Si desea actualizar estos componentes, primero debe instalarlos utilizando OUI y despu\u00E9s vuelva a ejecutar el Asistente de Actualizaci\u00F3n."}, 
    { "COMPONENT_TOBE_SKIPPED_NOTE", "Nota: Si contin\u00FAa, los componentes anteriores no se considerar\u00E1n como parte del proceso de actualizaci\u00F3n."}, 

    /* Check Failure Before Migration */
    { "PRE_CHECK_FAILED_CANNOT_MIGRATE", "Oracle Corporation recomienda que se solucionen los siguientes problemas en la base de datos \"{0}\" antes de iniciar la actualizaci\u00F3n de la misma:"},
    { "UPGRADE_CONFIRM", "\u00BFDesea continuar con la actualizaci\u00F3n?"}, 

    /* Invalid DIP for migration */
    { "DIP_USER_PRESENT", "El nombre de usuario DIP entra en conflicto con el usuario necesario del mismo nombre de la base de datos Oracle 10g. Para resolver el conflicto, borre el usuario, vuelva a crearlo con un nombre diferente y contin\u00FAe con la actualizaci\u00F3n. "},

    /* cluster db=TRUE */
    { "CLUSTER_DATABASE", "El par\u00E1metro 'cluster_database' actualmente est\u00E1 definido en 'TRUE' y se debe definir en 'FALSE' antes de ejecutar la actualizaci\u00F3n."}, 

    /* DBLINK with passwords */
    { "DBLINKS_WITH_PASSWORDS" , "Los enlaces de base de datos tienen contrase\u00F1as. Estas contrase\u00F1as no ser\u00E1n v\u00E1lidas despu\u00E9s de la actualizaci\u00F3n. C\u00E1mbielas antes de la actualizaci\u00F3n."},
    { "CDC_CHANGE_SOURCE" , "Cambie el origen para CDC antes de la actualizaci\u00F3n. "},
    {"DESUPPORTED_CHARSET_AL24UTFFSS", "En la base de datos Oracle 10g ya no se soporta el juego de caracteres Unicode AL24UTFFSS. Consulte Oracle Database 10g Upgrade Guide for Release 2 (10.2) para obtener m\u00E1s informaci\u00F3n para actualizar la base de datos existente."},
    {"NCHAR_TYPE_NOT_SUPP", "La base de datos utiliza un tipo NCHAR no v\u00E1lido. En la base de datos Oracle10g, los tipos de dato NCHAR (NCHAR, NVARCHAR2 y NCLOB) s\u00F3lo pueden utilizarse en la codificaci\u00F3n de juego de caracteres Unicode (UTF8 y AL16UTF16). Consulte Oracle Database 10g Upgrade Guide para cambiar las columnas NCHAR de las tablas de usuario a uno de los tipos soportados." },


    /* WMSYS check */
    { "WMSYS_REPLICATION_PRESENT", "wmsys.wm$replication_table existe en la base de datos. Borre el soporte de replicaci\u00F3n antes actualizar a una versi\u00F3n m\u00E1s reciente. Ejecute el siguiente comando: EXECUTE dbms_wm.DropReplicationSupport;" },
    { "CONNECT_ROLE_IN_USE", "Los privilegios por defecto, asignados previamente al rol de conexi\u00F3n, han cambiado. Una vez terminado el proceso de actualizaci\u00F3n, los usuarios con el rol de conexi\u00F3n asignado s\u00F3lo tendr\u00E1n el privilegio CREATE SESSION. Para proporcionar m\u00E1s privilegios, debe asignar manualmente los privilegios necesarios a los usuarios/roles." },
    /* Invalid Objects */
    { "INVALID_OBJECTS_EXIST", "El Asistente de Actualizaci\u00F3n ha identificado algunos objetos NO V\u00C1LIDOS en la base de datos origen.\u0020Anote estos objetos para compararlos con la lista de objetos no v\u00E1lidos al final del proceso de actualizaci\u00F3n." },
    /* SSL Users */
    { "SSL_USERS_EXIST", "La base de datos contiene usuarios autenticados globalmente. Consulte Oracle Database 10g Upgrade Guide for Release 2 (10.2) para actualizar usuarios de SSL." },
    /* With Time Zones Data */
    { "WITH_TIME_ZONES_EXIST", "La base de datos contiene tipos de dato TIMESTAMP WITH TIME ZONE que est\u00E1n afectados por informaci\u00F3n de zona horaria actualizada. Consulte 10g Upgrade Guide para identificar las columnas afectadas antes de actualizar la base de datos." },
    /* Stale Statistics */
    { "STALE_STATISTICS", "La base de datos contiene estad\u00EDsticas del optimizador anticuadas. Consulte 10g Upgrade Guide para obtener instrucciones sobre la actualizaci\u00F3n de estad\u00EDsticas antes de actualizar la base de datos." },
    /* catpatch.sql */
    { "VERSION_MISMATCH", "La versi\u00F3n de la instancia no coincide con la versi\u00F3n del diccionario, lo que es posible si la base de datos no tiene parches de la versi\u00F3n. Para resolver este conflicto, ejecute catpatch.sql desde el directorio OracleHome/rdbms/admin/ antes de iniciar el proceso de actualizaci\u00F3n." },
    /* Pre upgrade checks */
    { "INVALID_WARNING_ID", "Fallo del Asistente de Actualizaci\u00F3n al identificar algunas comprobaciones anteriores a la actualizaci\u00F3n. Ejecute utlu102i.sql desde el directorio 10g R2 OracleHome/rdbms/admin antes de iniciar el proceso de actualizaci\u00F3n, para identificar estas comprobaciones." },
    
    { "PERCENT_PROGRESS", "{0} terminado \n" },
    { "NO_PERMISSION_ORADIM", "El usuario no tiene permiso para modificar servicios de Windows en el nodo {0}." },
    { "NO_PERMISSION_ORATAB", "El usuario no tiene permiso para modificar el archivo Oratab en el nodo {0}." },
    { "ENV_CHECKING_FAILED", "Fallo de las siguientes comprobaciones de requisitos:\n{0}\n\nDebe cumplir estos requisitos antes de continuar con la actualizaci\u00F3n. \u00BFDesea continuar?" },
    { "POST_MIG_PFILE_ERROR", "Error al crear el archivo de par\u00E1metros de inicializaci\u00F3n (pfile).\n "},
    { "OCR_CONFIG_LOAD_FAILURE", "Fallo al cargar la configuraci\u00F3n OCR para la base de datos {0}" },
    { "RAC_DB_START_ERROR", "Fallo al iniciar la base de datos {0}:\n{1}" },
    { "MUTIPLE_SPFILES_USED_1", "La base de datos {0} utiliza m\u00E1s de un SPFile, tal como se muestra a continuaci\u00F3n.\u0020Se recomienda configurar todas las instancias para que utilicen s\u00F3lo un SPFile en una ubicaci\u00F3n compartida antes de continuar.\n{1}" },
    { "MUTIPLE_SPFILES_USED_2", "La base de datos {0} utiliza m\u00E1s de un SPFile ({1}).\u0020Se recomienda configurar todas las instancias para que utilicen s\u00F3lo un SPFile en una ubicaci\u00F3n compartida antes de continuar. \n " },
    { "LOCAL_SPFILE_USED", "La base de datos {0} utiliza un SPFile local ({1}).\u0020Se recomienda configurar el SPFile en una ubicaci\u00F3n compartida antes de continuar. \n " },
    { "FAIL_START_RAC_UPGRADE", "Fallo al iniciar la base de datos RAC exclusivamente en modo de actualizaci\u00F3n.\u0020Se ha producido el siguiente error:\n"},
    { "ERROR_VALIDATE_LISTENER", "Fallo al recuperar los recursos del listener de red necesarios para la configuraci\u00F3n de extensiones de alta disponibilidad de Real Application Clusters en el nodo \"{0}\".\u0020Ejecute NETCA primero para crear los recursos del listener de red necesarios." },
    {"RAC_VERSION_NOT_SUPPORTED","La base de datos RAC tiene la versi\u00F3n {0}, que NO est\u00E1 soportada por DBUA."},
    {"RAC_OH_MISMATCH","El directorio ra\u00EDz de Oracle configurado en OCR ({0}) no coincide con el del archivo Oratab ({1}) para la base de datos RAC {2}. Debe resolver este problema antes de continuar."},
    {"RUN_NETCA_PROMPT","\n\nO bien, \u00BFdesea que DBUA ejecute NETCA para migrar los listeners por defecto (LISTENER_<NODO>) al nuevo directorio ra\u00EDz de Oracle? \n\nNota: \n1. La migraci\u00F3n asegurar\u00E1 un \u00FAnico nodeapp para los listeners. \n2. Durante la migraci\u00F3n, los listeners no estar\u00E1n disponibles temporalmente."},
    { "MIGRATE_LISTENER_TITLE", "Migrando Listeners..." },
    { "MIGRATE_LISTENER_TEXT", "\n\nEspere a que NETCA migre los listeners..." },
    { "MIGRATE_LISTENER_FAIL", "Fallo de NETCA con el siguiente mensaje: " },
    { "RESTORE_SID_FAIL", "No se ha podido restaurar el servicio de base de datos debido al error:\n "},
    { "RESTORE_SID_COMMAND", "Una de las aplicaciones (p. ej., Panel de Servicios, Editor de Registro o Monitor de Rendimiento) puede estar abierta. Para solucionar este problema, reinicie la computadora y vuelva a crear de forma manual el servicio de la base de datos Oracle con la utilidad ORADIM. Los comandos que se muestran a continuaci\u00F3n se pueden utilizar como referencia:\n  "}, 
    { "SYS_DBA_USER_USAGE", "nombre de usuario con privilegios SYSDBA"},
    { "SYS_DBA_PSWD_USAGE", "contrase\u00F1a del usuario sysDBAUserName"},
    { "RESTORE_REM_MESSG", "-- Ejecute este archivo de comandos para restaurar la instancia de base de datos Oracle {0} "},
    { "RESTORE_ECHO_MESSG1", "-- Desactivando la base de datos desde el nuevo directorio ra\u00EDz de Oracle "},
    { "RESTORE_ECHO_MESSG2", "-- Activando la base de datos desde el directorio ra\u00EDz de Oracle de origen "},
    { "RESTORE_ECHO_MESSG3", "-- Copiando archivos de datos...."},
    { "RAC_INPLACE_NOT_SUPPORTED" , "La actualizaci\u00F3n en el lugar no est\u00E1 soportada para la base de datos de cluster. "},
    { "SELECT_A_DATABASE_MSG", "Seleccione una base de datos de la lista de bases de datos disponibles."},
    { "INVALID_VALUE_FOR_COMMAND", "\"{0}\" no es un valor v\u00E1lido para la opci\u00F3n \"{1}\"." },
    { "COULD_NOT_CONNECT_RERUN", "\nDBUA cree que \u00E9sta es una operaci\u00F3n de reejecuci\u00F3n e intenta conectarse a la base de datos con el directorio ra\u00EDz de Oracle {0}.\u0020Si cree que \u00E9sta no es una operaci\u00F3n de reejecuci\u00F3n, elimine el archivo siguiente y vuelva a llamar a DBUA.\n {1} "},
    { "RESTORE_RAC_RM_ORATAB_ENT_MSG", "Elimine la entrada [ {0}:{1}:N ] del archivo [ {2} ] del nodo [ {3} ]."},
    { "RESTORE_RAC_ADD_ORATAB_ENT_MSG", "Agregue la entrada [ {0}:{1}:N ] al archivo [ {2} ] del nodo [ {3} ]." },
    { "RESTORE_RAC_SHUTDOWN_DB_MSG", "-- Cerrando la base de datos desde el nuevo directorio ra\u00EDz de Oracle..."},
    { "RESTORE_RAC_START_DB_MSG", "-- Iniciando la base de datos desde el antiguo directorio ra\u00EDz de Oracle..."},
    { "RESTORE_RAC_MODIFY_CRS_MSG", "-- Cambiando los nuevos recursos de CRS de base de datos por los antiguos..."},
    { "RESTORE_RAC_DEL_CRS_MSG", "-- Suprimiendo los nuevos recursos de CRS de base de datos..."},
    { "RESTORE_RAC_ADD_CRS_MSG", "-- Agregando los antiguos recursos de CRS de base de datos..."},
    { "CHANGE_RSC_NAME_MSG", "DBUA no detecta ning\u00FAn recurso de CRS existente con nombre_\u00FAnico_base_datos ({0}) para la base de datos de cluster. Sin embargo, existe un recurso de base de datos de cluster con nombre_base_datos ({1}). El nombre_\u00FAnico_base_datos se debe utilizar para asignar un nombre al recurso de base de datos de cluster. \u00BFDesea que DBUA suprima el recurso de nombre_basedatos y vuelva a crear uno mediante el nombre_\u00FAnico_base_datos para la base de datos? "},
    { "UNABLE_STOP_DB_TO_DEL", "No se ha podido parar la base de datos para la supresi\u00F3n."},
    { "LOCAL_RAC_SID_USAGE", "SID local de la base de datos de cluster si \u00E9sta no est\u00E1 registrada en OCR"},
    { "RAC_SINGLE_UPGRADE_PROPMPT", "La base de datos \"{0}\" no tiene la configuraci\u00F3n de cluster y no aparece en el registro de nodos de cluster remotos. \u00BFDesea que el Asistente de Actualizaci\u00F3n de Bases de Datos la actualice como una base de datos de instancia \u00FAnica?\n\nHaga clic en S\u00ED para actualizarla como una base de datos de instancia \u00FAnica. Haga clic en No para actualizarla como una base de datos de cluster."},
    { "UPGRADE_AS_SINGLE_DB_MSG", "DBUA realiza por defecto la actualizaci\u00F3n como base de datos de instancia \u00FAnica."},
    { "INSUFFICIENT_UPGRADE_SPACE" , "No hay suficiente espacio libre en el disco para realizar la actualizaci\u00F3n. Necesita al menos {0} MB para terminar la actualizaci\u00F3n correctamente. Proporcione el espacio libre necesario." },
    { "RESTORE_ERROR_FILE", "Error al restaurar la base de datos. Compruebe el archivo de errores \"{0}\" para obtener detalles."}
    };
}

/**
*MessageList_es.java : DBMA Message File, Language=Spanish
*/
