/*
 * Supplies the Spanish text for a set of message keys, as a Java ListResourceBundle.
 * ResourceBundle.getBundle can select this class for a Spanish locale because of the "_es" suffix.
 * It then reads the key/value table once, through getContents, into a private lookup map that
 * later getString or getObject calls search. The only state is the static contents table, which
 * every instance shares and nothing in the class changes. Values are plain strings: some are fixed
 * titles or prompts, and others carry numbered placeholders such as {0} and {1} for the caller to
 * fill.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.ListResourceBundle;

/**
 * Spanish localizable messages.
 */
public class MessageList_es extends ListResourceBundle
{
	/**
	 * ListResourceBundle calls this the first time a key is looked up, not on every lookup, and
	 * copies each row into its own map. After that, later changes to the returned array do not
	 * reach lookups already served by this bundle instance. A row with a null key or a null value
	 * makes that first lookup throw NullPointerException. A key missing from the table is handed
	 * to the parent bundle that getBundle chained in, if there is one. MissingResourceException is
	 * thrown only when no bundle in the chain has the key.
	 */
	public Object[][] getContents()
	{
		// Hands back the shared static array itself, with no copy, so every instance of this class
		// exposes the same rows.
		return contents;
	}
	
	
	static final Object[][] contents = {
		{ "NO_OPS_DATABASE",
			"No se ha detectado ninguna base de datos de cluster en el cluster. Las "+
			 "operaciones de gestión de instancias s\u00f3lo se pueden realizar después de "+ 
			 "la creación de al menos una base de datos de cluster" },
		{ "INSTANCE_NAME_NULL",
			"No se ha introducido un nombre de instancia. Introduzca el nuevo nombre de "+
			 "instancia. Un nombre de instancia consta de un nombre de base de datos y un "+
			 "identificador de thread de la instancia del nuevo nodo" },
		{ "INSTANCE_NOT_EXIST",
			"El nombre de instancia {0} no existe en la base de datos de cluster. "+
			"Proporcione un nombre de instancia v\u00e1lido y vuelva a intentar la operaci\u00f3n." },
		{ "INSTANCE_DELETE_NAME_NULL",
			"No se ha seleccionado ninguna instancia. Seleccione el nombre de la instancia "+
			 "que desea suprimir" },
		{ "NODE_NAME_NULL",
			"No se ha seleccionado ningún nodo. Seleccione un nodo para la nueva instancia" },
		{ "NO_NODE_SELECTED",
			"No se ha seleccionado ningún nodo. Seleccione uno para agregar la nueva instancia" },
		{ "NO_NODE_AVAILABLE",
			"No hay ningún nodo disponible para agregar una instancia porque la base de datos "+
			"\"{0}\" ya tiene instancias en todos los nodos del cluster. La nueva instancia "+
			 "no se puede agregar a esta base de datos mediante el Asistente de Configuración "+
			 "de Bases de Datos." },
		{ "OPS_NAME_NULL",
			"No se ha introducido el nombre de la base de datos de cluster. Seleccione una base "+
			 "de datos de cluster para realizar una operación de gestión de instancias" },			 
		{ "ACTIVE_INSTANCE_DELETE_WARNING",
			"La instancia que desea suprimir está activa. Se suprimirán todos los objetos "+
			 "de almacenamiento asociados a la instancia" },
		{ "INACTIVE_INSTANCE_DELETE_WARNING",
			"La instancia que desea suprimir no está activa. No se suprimirá ningún objeto "+
			 "de almacenamiento asociado a la instancia" },
		{ "NO_ACTIVE_INSTANCE",
			"Error: No se está ejecutando ninguna de las instancias de la base de datos de cluster" },
		{ "RAW_DEVICE_NO_FILE_ENTERED",
			"No se han introducido {0}, introdúzcalos en la hoja de propiedades Página "+
			 "Almacenamiento para los archivos de control." },
		{ "RAW_DEVICE_INVALID_FILE",
			"{0} \"{1}\" no es un dispositivo raw v\u00e1lido" },
		{ "CANNOT_VALIDATE_RAW_DEVICE",
			"Fallo de comprobación de validación de dispositivo raw para {0} \"{1}\", {2}" },
		{ "SPFILE_NOT_ENTERED",
			"No se ha introducido el archivo de parámetros de inicialización persistente "+
			 "(spfile). Introduzca un nombre de dispositivo raw v\u00e1lido con la ruta de "+
			 "acceso completa." },
		{ "SPFILE_VERIFY_LOC",
			"Verifique la ubicación de spfile/pfile antes de continuar." },
		{ "SPFILE_VALIDATE_FAILED_NODELISTLENGTH",
			"No se ha podido determinar la posibilidad de compartir el archivo de parámetros "+
			 "del servidor en: {0} debido al número de nodos seleccionados=1. \u00bfDesea "+
			 "continuar con esta ubicación de spfile? Si no es así, puede modificar la "+
			 "ubicación de spfile/pfile en el separador Archivo de Parámetros." },
		{ "FILE_SYSTEM_NOT_ALLOWED",
			"No se permite el uso de archivos de datos del sistema de archivos no de cluster "+
			 "en una base de datos de cluster de Oracle. Especifique dispositivos raw compartidos "+
			 "o archivos del sistema de archivos de cluster compartido para todos los archivos "+
			 "de datos." },
		{ "DATAFILE_MIXTURE_NOT_ALLOWED",
			"Todos los archivos de datos de una base de datos de cluster deben ser "+
			"dispositivos raw compartidos o archivos del sistema de archivos de cluster, "+
			"pero no ambos." },
		{ "SPFILE_ERROR",
			"El nombre de archivo \"{0}\" introducido para el archivo de parámetros de "+
			 "inicialización persistente (spfile) no es un dispositivo raw v\u00e1lido. "+
			 "Introduzca un nombre de dispositivo raw v\u00e1lido con la ruta de acceso completa." },
		{ "LOCAL_INSTANCE_DELETE_WARNING",
			"La instancia \"{0}\" es una instancia local que no se puede suprimir mediante la "+
			 "opción Gestión de Instancias. Seleccione otra instancia para supresión" },
		{ "LAST_INSTANCE_DELETION_ERROR",
			"No puede suprimir la última instancia. Utilice la función de supresión de base "+
			 "de datos para suprimir la instancia y la base de datos." },
		{ "DBCA_MESSAGE_TITLE",
			"Asistente de Configuración de Bases de Datos" },			 			 			 
		{ "DBCA_ERROR_MESSAGE_TITLE",
			"Asistente de Configuración de Bases de Datos: ERROR" },
		{ "DBCA_WARNING_MESSAGE_TITLE",
			"Asistente de Configuración de Bases de Datos: Advertencia" },
		{ "DS_CREATE_ERROR",
			"No se ha podido crear la entrada de base de datos en el servicio de directorios." },
		{ "DS_DELETE_ERROR",
			"No se ha podido suprimir la entrada de base de datos del servicio de directorios." },
		{ "DS_AUTHENTICATION_ERROR",
			"Credenciales de servicio de directorios no v\u00e1lidas." },
		{ "DS_ACCESS_CTL_ERROR",
			"Violación de acceso al servicio de directorios." },
		{ "DS_UNKNOWN_ERROR",
			"Error desconocido al intentar acceder al servicio de directorios." },
		{ "SID_EMPTY",
			"No se ha introducido el SID (Identificador del Sistema Oracle). Especifique un SID v\u00e1lido."},			
		{ "USER_NAME_EMPTY",
			"No se ha introducido el nombre de usuario. Introduzca un nombre de usuario v\u00e1lido." },			
		{ "PASSWORD_EMPTY",
			"No se ha introducido la contraseña. Introduzca una contraseña v\u00e1lida." },			
		{ "CLONE_JAR_LOCATION_EMPTY",
			"El destino de los archivos de datos no es v\u00e1lido. Especifique un destino "+
			 "v\u00e1lido para los archivos de datos." },			
		{ "INCORRECT_VARIABLE_FORMAT",
			"El formato de las variables no es correcto. Utilice el formato "+
			"<nombre_variable> para definir las variables." },
		{ "VARIABLE_NOT_DEFINED",
			"No se ha definido la variable \"{0}\"." },
  		{ "SID_EXISTS",
			"El SID (Identificador del Sistema Oracle) \"{0}\" ya existe. Especifique otro SID." },
		{ "CLUSTER_DB_EXISTS",
			"La base de datos de cluster (DB_NAME) \"{0}\" ya existe. Especifique otro DB_NAME." },
		{ "SID_DOES_NOT_EXIST",
			"No existe el identificador del sistema Oracle (SID)." },
		{ "DIR_CREATE_ERROR",
			"No se puede crear el directorio \"{0}\"." },
		{ "CLONE_TEMPLATE_GEN_COMPLETE",
			"La generación de la plantilla de base de datos clónica \"{0}\" es correcta." },
		{ "SCRIPT_GEN_COMPLETE",
			"La generación del archivo de comandos \"{0}\" es correcta." },
		{ "DB_CREATION_COMPLETE",
			"Creación de la base de datos terminada. Consulte los archivos log de {0} "+
			 "para obtener información detallada.\n\nInformación de Base de Datos:\n\n"+
			 " nombre de la base de datos global: {1}\n identificador del sistema de base "+
			 "de datos (SID): {2}\n contraseña de cuenta SYSTEM: {3}\n contraseña de "+
			 "cuenta SYSTEM: {4}.\nNota: Las demás cuentas de base de datos se han "+
			 "bloqueado. Oracle RECOMIENDA cambiar las contraseñas por defecto de "+
			 "todos los usuarios." },
		{ "TEMPLATE_CREATION_COMPLETE",
			"Creación de la plantilla \"{0}\" terminada." },
		{ "CLONE_DB_CREATION_COMPLETE",
			"Creación de la base de datos clónica terminada. Consulte los archivos log de "+
			 "{0} para obtener información detallada.\n\nInformación de Base de Datos:\n\n"+
			 " nombre de la base de datos global: {1}\n identificador del sistema de base "+
			 "de datos (SID): {2}\n contraseña de cuenta SYSTEM: {3}\n contraseña de "+
			 "cuenta SYSTEM: {4}" },
		{ "CLONE_DATAFILE_JAR_AS_DIR_EXISTS",
			"Ya existe un directorio \n\"{0}\"\n.\nNo se puede crear un archivo con el "+
			 "nombre \n\"{0}\"\ncon la información de los archivos de datos para la "+
			 "plantilla clónica \"{1}\".\nCambie el nombre, suprima este directorio o "+
			 "cambie el nombre de la plantilla para continuar con la creación de de la "+
			 "plantilla clónica \"{1}\"" },
		{ "CLONE_DATAFILE_JAR_EXISTS",
			"Ya existe un archivo \"{0}\".\nNo se puede crear un archivo con la "+
			 "información de los archivos de datos para la plantilla clónica \"{1}\"."+
			 "\n\u00bfDesea sustituir el archivo existente?" },
		{ "TEMPLATE_FILE_EXISTS",
			"Ya existe un archivo de plantillas \"{0}\". \u00bfDesea sustituir el archivo existente?" },
		{ "CLONE_TEMPLATE_FAILURE_JAR_EXISTS",
			"Se ha parado la generación de la plantilla de base de datos clónica \"{0}\" "+
		 	"porque no se puede crear el archivo \"{0}\" que contiene la información de "+
			"los archivos de datos para la plantilla clónica." },
		{ "CANCEL_MSG",
			"Cancelando la operación. Espere." },
		{ "SILENT_PROGRESS_ARE_EXCLUSIVE",
			"Los indicadores \"SILENT\" y \"PROGRESS_ONLY\" se excluyen mutuamente. "+
			 "No se pueden utilizar los dos a la vez." },
		{ "RQD_OPTIONS_NOT_PROVIDED_FOR_COMMAND",
			"No se han proporcionado todas las opciones necesarias para el comando "+
			 "\"{0}\"." },
		{ "INVALID_COMMAND",
			"{0} es un argumento de la línea de comandos no v\u00e1lido." },
		{ "INVALID_VALUE_FOR_COMMAND",
			"\"{0}\" no es un valor v\u00e1lido para la opción \"{1}\"." },
		{ "REFER_MANUAL",
			"Consulte el manual para obtener más información." },
		{ "USAGE_TEXT",
			"Consulte el manual para obtener más información.\nPuede introducir uno de "+
			 "los siguientes comandos:" },
		{ "CREATE_DB_COMMAND",
			"Crear una base de datos especificando los siguientes parámetros:" },
		{ "DELETE_DB_COMMAND",
			"Suprimir una base de datos especificando los siguientes parámetros:" },
		{ "EXISTING_TEMPLATE_USAGE",
			"nombre de una plantilla existente" },
		{ "GDBNAME_USAGE",
			"nombre de la base de datos global" },
		{ "SID_USAGE",
			"identificador del sistema de bases de datos" },
		{ "SYS_PASSWORD_USAGE",
			"contraseña de usuario SYS" },
		{ "SYSTEM_PASSWORD_USAGE",
			"contraseña de usuario SYSTEM" },
		{ "SYSMAN_PASSWORD_USAGE",
			"contraseña de usuario SYSMAN" },
		{ "DBSNMP_PASSWORD_USAGE",
			"contraseña de usuario DBSNMP" },
		{ "HOST_USERNAME_USAGE",
			"Nombre de usuario de host para el trabajo de copia de seguridad de EM" },
		{ "HOST_PASSWORD_USAGE",
			"Contraseña de usuario de host para el trabajo de copia de seguridad de EM" },
		{ "BACKUP_SCHEDULE_USAGE",
			"Planificación de copia de seguridad diaria con el formato hh:mm" },
		{ "AGENT_HOME_USAGE",
			"Directorio raíz del agente central de Enterprise Manager" },
		{ "ASM_PASSWORD_USAGE",
			"Contraseña SYS para la instancia de ASM" },
		{ "SMTP_SERVER_USAGE",
			"Servidor de correo saliente (SMTP) para notificaciones de correo electrónico" },
		{ "EMAIL_ADDRESS_USAGE",
			"Dirección de correo electrónico para notificaciones" },
		{ "CONFIGURE_DB_COMMAND",
			"Configurar una base de datos especificando los siguientes parámetros:" },
		{ "CONFIGURE_DG_COMMAND",
			"Configurar grupos de discos de ASM especificando los siguientes parámetros:" },
		{ "USER_ABORT_RUN_NETCA",
			"Se parará la operación. Vuelva a ejecutar DBCA después de ejecutar "+
			 "correctamente NetCA." },
		{ "SID_USAGE_RAC",
			"prefijo del identificador de sistema de la base de datos" },
		{ "DATAFILE_DEST_USAGE",
			"directorio de destino para todos los archivos de la base de datos" },
		{ "RECOVERY_DEST_USAGE",
			"directorio de destino para todos los archivos de recuperación" },
		{ "DATAFILE_MAPPING_USAGE",
			"archivo de texto que contiene objetos de base de datos como archivos de "+
			 "control, tablespaces, archivos redo log y archivos spfile en las "+
			 "asignaciones de nombres de archivos de dispositivo raw correspondientes "+
			 "en el formato nombre=valor." },
		{ "SCRIPTFILE_DEST",
			"destino de todos los archivos de comandos" },
		{ "GENERATE_SCRIPT_NOT_SUPPORTED",
			"{0} es una plantilla inicial. No est\u00e1 soportada la generación de "+
			 "archivos de comandos mediante plantillas iniciales." },
		{ "DB_CREATE_DATAFILE_JAR_USAGE",
			"ubicación del archivo de datos jar, utilizado sólo para creación de la "+
			 "base de datos clónica" },
		{ "CHAR_SET_USAGE",
			"juego de caracteres para la base de datos" },
		{ "NODE_LIST_USAGE",
			"nombres de nodos separados por comas para la base de datos" },	
		{ "ADD_INSTANCE_COMMAND",
			"Agregar una instancia a una base de datos de cluster especificando los "+
			 "siguientes parámetros:" },
		{ "NEW_INSTANCE_USAGE",
			"nombre de instancia para la nueva instancia que se va a agregar" },
		{ "NEW_NODE_USAGE",
			"nombre de nodo para la nueva instancia que se va a agregar" },
		{ "DELETE_INSTANCE_COMMAND",
			"Suprimir una instancia de una base de datos de cluster especificando los "+
			 "siguientes parámetros:" },
		{ "DELETE_INSTANCE_USAGE",
			"nombre de instancia para la instancia que se va a eliminar" },
		{ "DELETE_NODE_USAGE",
			"nombre de nodo para la instancia que se va a eliminar" },
		{ "N_CHAR_SET_USAGE",
			"juego de caracteres nacional para la base de datos" },
		{ "DIR_USER_USAGE",
			"nombre de usuario para el servicio de directorios" },
		{ "DIR_PSWD_USAGE",
			"contraseña para el servicio de directorios " },
		{ "WALLET_PSWD_USAGE",
			"contraseña para la cartera de base de datos " },
		{ "LISTENERS_USAGE",
			"lista de listeners con la que configurar la base de datos" },
		{ "VARS_FILE_USAGE",
			"nombre de archivo para el par variable-valor de las variables de la plantilla" },
		{ "COMMA_NV_PAIR_USAGE",
			"lista separada por comas de pares nombre=valor" },
		{ "MEM_PERCENT_USAGE",
			"porcentaje de memoria física para Oracle" },
		{ "CREATE_TMPLT_FROM_DB_COMMAND",
			"Crear una plantilla de una base de datos existente especificando los "+
			 "siguientes parámetros:" },
		{ "CREATE_CLONE_TMPLT_COMMAND",
			"Crear una plantilla clónica de una base de datos existente especificando "+
			 "los siguientes parámetros:" },
		{ "CLONE_SOURCE_DB_USAGE",
			"sid de base de datos origen" },
		{ "CLONE_SOURCE_DB_USAGE_RAC",
			"nombre_instancia local de base de datos origen" },
		{ "DELETE_SOURCE_DB_USAGE",
			"sid de base de datos origen" },
		{ "DELETE_SOURCE_DB_USAGE_RAC",
			"nombre de la base de datos global origen" },
		{ "DELETE_SID_USAGE_RAC",
			"nombre_instancia local de base de datos origen" },
		{ "SOURCE_DB_USAGE",
			"servicio con el formato <host>:<puerto>:<sid>" },
		{ "SYS_DBA_USER_USAGE",
			"nombre de usuario con privilegios SYSDBA" },
		{ "SYS_DBA_PSWD_USAGE",
			"contraseña del usuario sysDBAUserName" },
		{ "NEW_TEMPLATE_USAGE",
			"nuevo nombre de la plantilla" },
		{ "CLONE_TMPLT_DATAFILE_JAR_USAGE",
			"directorio para introducir los archivos de datos en formato comprimido" },
		{ "HELP_USAGE",
			"Consulte la ayuda especificando las siguientes opciones:" },			
		{ "VALUE_OF_ARG_NOT_SUPPLIED",
			"No se ha proporcionado un valor para el argumento de la línea de comandos "+
			 "\"{0}\". No se puede continuar sin un valor para este argumento." },
		{ "NO_OPERATION_SPECIFIED",
			"No se ha especificado ningún comando para ejecutar. Especifique uno de los "+
			 "siguientes comandos:\n" },			 						
		{ "RESPONSE_FILE_DOESNOT_EXIST",
			"No se ha especificado el archivo de respuesta `{0}`." },			 			
		{ "RESPONSE_FILE_ARGUMENT_ERROR",
			"Se ha producido un error al leer la variable {0} de la sección {1} del "+
			 "archivo de respuesta {2}. El tipo esperado es {3}. Puede que el valor "+
			 "especificado no sea v\u00e1lido." },			 			
		{ "TEMPLATE_DOESNOT_EXIST",
			"La plantilla {0} no existe. Especifique una plantilla existente para la "+
			 "creación de la base de datos." },
		{ "INVALID_DS_CREDENTIALS",
			"Se han proporcionado credenciales de servicio de directorios no v\u00e1lidas." },
		{ "DIR_SERVICE_NOT_INSTALLED",
			"No se ha encontrado la configuración del servicio de directorios." },
		{ "DB_REGISTERED",
			"La base de datos ya está registrada con el servicio de directorios." },
		{ "DB_NOT_REGISTERED",
			"La base de datos no está registrada con el servicio de directorios." },
		{ "INVALID_CHARCTER_SET",
			"Se ha proporcionado un juego de caracteres no v\u00e1lido. Utilizando el "+
			 "juego de caracteres por defecto." },
		{ "INVALID_N_CHARCTER_SET",
			"Se ha proporcionado un juego de caracteres nacional no v\u00e1lido. Utilizando "+
			 "el juego de caracteres por defecto." },
		{ "SILENT_LOG_FILE",
			"Para obtener información detallada, consulte el archivo log \"{0}\"." },
		{ "DELETE_DATABASE_WARNING",
			"El Asistente de Configuración de Bases de Datos va a suprimir la instancia "+
			 "Oracle y los archivos de datos de la base de datos. Se perderá toda la "+
			 "información de la base de datos. \u00bfDesea continuar?" },
		{ "DELETE_DATABASE_WARNING_OPS",
			"El Asistente de Configuración de Bases de Datos va a suprimir las instancias "+
			 "Oracle y los archivos de datos de la base de datos. Se suprimirá toda la "+
			 "información de la base de datos. \u00bfDesea continuar?" },
		{ "STANDARD_EDITION_ASMONLY",
			"Se ha detectado que el directorio raíz actual tiene licencia de Standard "+
			 "Edition. Debe seleccionar ASM para el almacenamiento de base de datos." },
		{ "DELETE_INSTANCE_WARNING",
			"El Asistente de Configuración de Bases de Datos va a suprimir la instancia "+
			 "Oracle y su estructura de directorios de OFA asociada. Se suprimirá toda "+
			 "la información sobre esta instancia. \u00bfDesea continuar?" },
		{ "DELETE_CONFIRMATION",
			"\u00bfEst\u00e1 seguro?" },
		{ "DELETE_WITHOUT_SHUTTINGDOWN_DB",
			"No se han podido determinar los archivos de datos de la base de datos con "+ 
			"sid \"{0}\", ya que no se ha podido iniciar la base de datos. \u00bfDesea suprimir "+
			"el servicio de todos modos?" },
		{ "DELETE_WITHOUT_SHUTTINGDOWN_DB_OPS",
			"No se han podido determinar los archivos de datos de la base de datos con DB_NAME "+
			 "\"{0}\", ya que no se ha podido iniciar la instancia \"{1}\" de la base de datos "+
			 "local. \u00bfDesea suprimir la base de datos de todos modos?" },
		{ "DELETE_INSTANCE_NOT_UP",
			"No se han podido determinar los archivos de datos para la instancia "+
			 "\"{0}\" de la base de datos de cluster \"{1}\" porque no se ha iniciado. "+
			 "\u00bfDesea continuar con la supresión de instancias? Si es así, no se "+
			 "suprimirán sus objetos de base de datos como el tablespace de deshacer y "+
			 "los redo logs." },
		{ "DELETE_COMPLETE",
			"Supresión de la base de datos terminada." },
		{ "DIR_DELETE_ERROR",
			"No se puede suprimir el directorio \"{0}\"." },
		{ "INVALID_USERIDPWD",
			"Fallo de conexión a la base de datos. Verifique el nombre de usuario y la "+
			 "contraseña y vuelva a intentarlo." },
		{ "CANCEL_DELETE",
			"Se ha cancelado la supresión de la base de datos" },
		{ "CLONE_JAR_NOT_FOUND",
			"No se ha encontrado el archivo \"{0}\" que contiene la información de los "+
			 "archivos de datos. Especifique un archivo v\u00e1lido." },
		{ "CONFIG_DB_COMPLETE_WITH_RESTART",
			"Se ha guardado el archivo de inicialización antiguo. Debe cerrar y reiniciar "+
			 "la base de datos para que se reflejen los cambios efectuados en el archivo "+
			 "de inicialización." },								
		{ "CONFIG_DB_COMPLETE",
			"La configuración de la base de datos ha terminado correctamente." },								
		{ "NO_MODIFICATION_WARNING",
			"No se ha realizado ninguna configuración. La base de datos no se actualizará. "+
			 "Haga clic en el botón Aceptar para volver al asistente." },								
		{ "DBCA_PRODUCT_TITLE",
			"Asistente de Configuración de Bases de Datos" },
		{ "DBCA_INITIALIZE_MESSAGE",
			"Inicializando..." },
		{ "DBCA_COPYRIGHT",
			"Copyright (c) {0}, {1}, Oracle. Todos los Derechos Reservados." },
		{ "OPTION_TABLESPACE_NOT_FOUND", 
			"No se ha encontrado un tablespace para la opción de base de datos {0}. No se "+
			 "puede instalar esta opción en la base de datos." },
		{ "MANDATORY_TABLESPACE",
			"No se puede eliminar el tablespace {0}. Éste es un tablespace obligatorio para "+
			 "crear una base de datos." },
		{ "IMMUTABLE_TABLESPACE",
			"No se puede cambiar el nombre del tablespace {0}. Éste es un tablespace "+
			 "obligatorio para crear una base de datos." },
		{ "INVALID_TABLESPACE_NAME",
			"Nombre de tablespace no v\u00e1lido." },
		{ "INVALID_DATAFILE_NAME",
			"Nombre de archivo de datos no v\u00e1lido." },
		{ "INVALID_REDO_NAME",
			"Nombre de grupo de redo no v\u00e1lido." },
		{ "NO_OPTION_TABLESPACE_REMOVE",
			"No se puede eliminar el tablespace {0}. Este tablespace es para la opción "+
			 "de base de datos {1}. El tablespace sólo se puede eliminar si anula la "+
			 "selección de esta opción de base de datos." },
		{ "REMOVE_OPTION_TABLESPACE",
			"Ha anulado la selección de la opción de base de datos \"{0}\". Hay un tablespace "+
			 "\"{1}\" asociado a esta opción de base de datos.\n\u00bfDesea suprimir también "+
			 "este tablespace?" },
		{ "NEED_TEMP_TABLESPACE",
			"No se puede eliminar el tablespace temporal por defecto para una base de "+
			 "datos gestionada localmente." },
		{ "COMPLETION_TEXT",
			"Creación de la base de datos terminada. Consulte los archivos log de {0} "+
			 "para obtener información detallada." },
		{ "COMPLETION_INFO",
			"Información de Base de Datos:" },
		{ "GDB_INFO",
			"Nombre de la Base de Datos Global:" },
		{ "SID_INFO",
			"Identificador del Sistema (SID):" },
		{ "SID_PREFIX_INFO",
			"Prefijo del Identificador del Sistema (SID):" },
		{ "ACT_PASS_INFO",
			"Contraseña de {0}:" },
 		{ "DB_NAME_LENGTH",
			"El nombre de la base de datos debe tener entre 1 y 8 caracteres." },							
		{ "DB_NAME_START_ALPHA",
			"Nombre de base de datos no v\u00e1lido. El nombre de la base de datos debe "+"empezar por un carácter alfabético." },							
		{ "DB_NAME_VALID_CHARS",
			"Nombre de base de datos no v\u00e1lido. El nombre de la base de datos sólo "+
			 "puede incluir caracteres alfabéticos, números o los caracteres '_', '#' "+
			 "o '$'." },							
		{ "DB_DOMAIN_LENGTH",
			"El nombre de dominio de la base de datos debe tener entre 0 y 128 caracteres." },
		{ "DB_DOMAIN_START_ALPHA",
			"Nombre de dominio de base de datos no v\u00e1lido. El nombre de dominio de "+
			 "la base de datos debe empezar por un carácter alfabético." },
		{ "DB_DOMAIN_VALID_CHARS",
			"Nombre de dominio de base de datos no v\u00e1lido. El nombre de dominio de "+
			 "la base de datos sólo puede incluir caracteres alfabéticos, números "+
			 "o los caracteres  '.', '-', '_', '#', o '$'." },
		{ "SID_LENGTH_NT",
			"El nombre del SID debe tener una longitud de 1 a 64 caracteres alfanuméricos." },
 		{ "CLUSTDB_SID_LENGTH_NT",
			"El prefijo SID debe tener una longitud de 1 a 61 caracteres alfanuméricos." },
		{ "SID_LENGTH_UNIX",
			"El nombre del SID debe tener una longitud de 1 a 12 caracteres alfanuméricos." },
 		{ "CLUSTDB_SID_LENGTH_UNIX",
			"El prefijo SID debe tener una longitud de 1 a 8 caracteres alfanuméricos." },
		{ "SID_LENGTH_VALID_CHARS",
			"El nombre de SID sólo puede contener caracteres alfanuméricos." },
		{ "NO_USER_NAME",
			"No se ha especificado el nombre de usuario." },			
		{ "NO_PSWD",
			"No se ha especificado la contraseña." },			
		{ "NO_SERVICE",
			"No se ha especificado el nombre del servicio o de la instancia." },			
		{ "INVALID_CREDS",
			"Puede que el nombre de usuario, la contraseña y/o el nombre del servicio o de "+
			 "la instancia no sean correctos." },			
		{ "INVALID_CREDS_OPS",
			"Fallo de conexión a la base de datos. Asegúrese de que el servicio \"{0}\" se "+
			 "registra con el listener, que el nombre de usuario \"{1}\" tiene privilegios "+
			 "SYSDBA y que la contraseña es correcta y vuelva a intentarlo." },			
		{ "NON_SYSDBA_USER",
			"El usuario \"{0}\" especificado no tiene privilegios SYSDBA. Vuelva a introducir "+
			 "un usuario que tenga privilegios SYSDBA, la contraseña del usuario y el servicio "+
			 "y vuelva a intentarlo." },			
		{ "NOT_ALL_RQWD_PSWD_GIVEN",
			"Especifique contraseñas para todos los usuarios." },			
		{ "FILE_DOES_NOT_EXIST",
			"El archivo especificado \"{0}\" no existe. Especifique un archivo existente." },			
		{ "CANNOT_VERIFY",
			"No se pueden verificar las contraseñas porque:\n {0}." },						
		{ "INVALID_PASSWORD",
			"La contraseña del usuario \"{0}\" no es v\u00e1lida. Especifique una contraseña v\u00e1lida." },			
		{ "INSUFF_DISK_SPACE_TO_COPY_URL_JAR",
			"No hay suficiente espacio libre en disco para copiar el archivo de datos de "+
			 "plantilla remoto {0} en la máquina local." },
		{ "INSUFFICIENT_DISK_SPACE",
			"No hay suficiente espacio libre en disco para crear la base de datos." },
		{ "INSUFFICIENT_SPACE_BY_VOLUME",
			"Necesita al menos {1} KB en {0} y sólo dispone de {2} KB." },
		{ "INSUFFICIENT_SPACE_BY_DISKGROUP",
			"Necesita al menos {1} MB en el grupo de discos {0} y sólo dispone de {2} MB." },
		{ "CONTINUE_CONFIRM",
			"\u00bfDesea continuar?" },
		{ "ASK_MORE_SPACE",
			"Asigne más espacio libre al disco." },
		{ "ASK_MORE_DISKGROUP_SPACE",
			"Agregue más almacenamiento a los grupos de discos seleccionados o seleccione "+
			 "grupos de discos que tengan suficiente espacio libre para crear la base de datos." },
		{ "REMOVE_DATAFILE_WARNING",
			"\u00bfSeguro que desea eliminar el archivo de datos \"{0}\"?" },			
		{ "SELECT_ATLEAST_OPTION_BEFORE_FINISH",
			"Seleccione una opción antes de hacer clic en Terminar." },			
		{ "TEMPLATE_DELETION_COMPLETE",
			"Supresión de la plantilla \"{0}\" terminada." },
		{ "DELETE_TEMPLATE_WARNING",
			"El Asistente de Configuración de Bases de Datos va a suprimir la plantilla "+
			 "\"{0}\". \u00bfDesea continuar?" },
		{ "CONTINUE_MESSAGE",
			"\u00bfDesea realizar otra operación?"},
		{ "REDO_LOG_ERROR_MESSAGE",
			"Debe crear al menos 2 nuevos grupos de redo logs en la Página Almacenamiento; "+
			 "el número actual de grupos de redo logs nuevos es \"{0}\"." },
		{ "RBS_ERROR_MESSAGE",
			"Debe crear al menos 2 nuevos segmentos de rollback en la Página Almacenamiento; "+
			 "el número actual de segmentos de rollback nuevos es \"{0}\"." },
		{ "RBS_EXISTS",
			"El segmento de rollback \"{0}\" ya forma parte de la base de datos de cluster "+
			 "\"{1}\". Cambie el nombre del segmento de rollback en la página Almacenamiento "+
			 "antes de continuar." },
		{ "NO_RBS_EXISTS",
			"Actualmente no existe ningún segmento de rollback. Cree al menos 4 segmentos "+
			 "de rollback por instancia en la Página Almacenamiento antes de continuar." },
		{ "LOCAL_INSTANCE_NOT_RUNNING",
			"La instancia del nodo local \"{0}\" no se está ejecutando. Inicie la instancia "+
			 "y haga clic en Aceptar para continuar." },
		{ "LOCAL_INSTANCES_NOT_RUNNING",
			"Las instancias del nodo local \"{0}\" no se están ejecutando. Inicie una de las "+
			 "instancias y haga clic en Aceptar para continuar." },
		{ "LISTENER_PORT_NOT_FOUND",
			"No se ha encontrado el número de puerto TCP/IP del listener asociado a la instancia "+
			 "\"{0}\". Asegúrese de que se ha configurado un puerto TCP/IP para el listener "+
			 "asociado a la instancia \"{0}\"." },
		{ "OVERWRITE_WARNING",
			"Se sobrescribirán los siguientes archivos durante la creación de la base de datos. \n"+
			 "Si no desea sobrescribirlos, haga clic en 'No' y cambie los nombres/ubicaciones de "+
			 "los archivos en la Página Almacenamiento.\n "
		},
		{ "ORAC_CONFIG_NOT_SUPPORTED",
			"No puede utilizar archivos del sistema de archivos no de cluster para "+
			 "archivos de datos de base de datos de cluster. Sustituya manualmente los "+
			 "nombres de archivo de datos por defecto por nombres de dispositivo raw "+
			 "compartido en la Página Almacenamiento o realice el paso de preinstalación "+
			 "que incluye la configuración de dispositivos raw y reinicie DBCA."
		},
		{ "CONTROL_FILE_COUNT_INVALID",
			"La base de datos de cluster necesita al menos 2 archivos de control; "+
			"el número actual de archivos de control es \"{0}\"."
		},
		{ "UNDOTBS_COUNT_INVALID",
			"La base de datos de cluster para la configuración actual necesita \"{0}\" "+
			 "tablespaces de deshacer; el número de tablespaces de deshacer existentes es \"{1}\"."
		},
		{ "REDOLOG_COUNT_INVALID",
			"El thread de la instancia \"{0}\" necesita al menos \"{1}\" grupos de "+
			 "redo logs, el número de grupos de redo logs existentes es \"{2}\"."
		},				
		{ "DBCA_RAW_CONFIG_NOT_SET",
			"La variable de entorno DBCA_RAW_CONFIG no está definida. Defínala en el nombre "+
			 "de ruta de acceso completo de un archivo de texto que contenga nombres de "+
			 "dispositivos raw en el formato <nombre>=<valor>."
		},
		{ "DBCA_RAW_CONFIG_DOESNOT_EXIST",
			"La variable de entorno DBCA_RAW_CONFIG está definida en el archivo \"{0}\", "+
			 "que no existe. Defina DBCA_RAW_CONFIG con la ruta de acceso completa "+
			 "para un archivo de texto que contenga nombres de dispositivos raw en el "+
			 "formato <nombre>=<valor>."
		},
		{ "CANNOT_READ_DBCA_RAW_CONFIG",
			"La variable de entorno DBCA_RAW_CONFIG está definida en el archivo \"{0}\", "+
			 "que no se puede leer. Defina los permisos de lectura en el archivo \"{0}\"."
		},
		{ "TEMPLATENAME_REQUIRED_MESSAGE",
			"Introduzca un nombre de plantilla."
		},
		{ "DATAFILE_MAPPING_LOC_DOESNOT_EXIST",
			"La asignación del archivo de datos está definida en el archivo "+
			"\"{0}\", que no existe. Proporcione la ruta de acceso completa "+
			 "para un archivo de texto que contenga entradas en formato <nombre>=<valor>."
		},
		{ "CANNOT_READ_DATATFILE_MAPPING_LOC",
			"La asignación del archivo de datos está definida en \"{0}\", que no se puede "+
			"leer. Defina los permisos de lectura en el archivo \"{0}\"."
		},
		{ "MIN_SHARED_POOL",
			"Se recomienda un tamaño de pool compartido de al menos {0} MB."
		},
		{ "MIN_SGA",
			"Se recomienda un tamaño de SGA de al menos {0} MB."
		},
		{ "MIN_JAVA_POOL",
			"Se recomienda un tamaño de pool java de al menos {0} MB."
		},
		{ "MIN_BUFFER_CACHE",
			"Se recomienda un tamaño de caché de buffers de al menos {0} MB."
		},
		{ "MIN_PGA",
			"Se recomienda un tamaño de PGA de al menos {0} MB."
		},
		{ "INIT_PARAM_MIN_SIZE_ERROR",
			"El parámetro \"{0}\" debe tener al menos {1} MB."
		},
		{ "MIN_PARAM_REQUIREMENT_WARNING",
			"Los siguientes parámetros no cumplen los requisitos de tamaño mínimo recomendados:"
		},
		{ "CONFIGURE_INSUFFICIENT_SGA_MSG",
			"\u00bfDesea que el Asistente de Configuración de Bases de Datos cambie los parámetros?"
		},
		{ "INVALID_PATH",
			"La ruta de acceso del archivo {0} no es v\u00e1lida. Compruebe los permisos."
		},
		{ "MIN_PERCENTAGE_ERROR",
			"Se necesita un mínimo de {0} MB ({1} % de memoria física total). Es "+
			 "necesario definir el porcentaje en el mínimo."
		},
		{ "VALIDATE_MEMORY_WARNING",
			"La memoria total de Oracle ({0} MB) es mayor que la memoria física "+
			"libre actual ({1} MB). Esto puede hacer que Oracle se ejecute "+
			"en la memoria virtual o que se produzca un error de memoria "+
			 "agotada. \u00bfDesea continuar?"		
		},
		{ "DATAFILE_CHOICE_WARNING",
			"Puede utilizar dispositivos raw o archivos del sistema de "+
			 "archivos para los archivos de datos de la base de datos. "+ 
			"Seleccione una de las siguientes opciones para continuar."
		},
		{ "DATAFILE_CHOICE_WARNING_RAC",
			"Puede utilizar dispositivos raw o archivos del sistema de "+
			 "archivos de cluster para los archivos de datos de la base de "+
			"datos. Seleccione una de las siguientes opciones para continuar."
		},		
		{ "DBCA_OPERATION_WARNING",
			"Hay otra sesión de DBCA realizando la operación \"{0}\" en la base de "+
			"datos de cluster \"{1}\". Espere a que termine esa operación o seleccione "+
			 "otra base de datos de cluster para realizar la operación \"{2}\"."		
		},
        { "RAW_DATAFILE_EXISTS",
			"El archivo de datos \"{0}\" ya forma parte de la base de datos de cluster \"{1}\", "+
			 "especifique otro dispositivo raw para el tablespace de deshacer."
		},
		{ "RAW_REDO_LOGFILE_EXISTS",
			"El archivo redo log \"{0}\" ya forma parte de la base de datos de cluster \"{1}\", "+
			 "especifique otro dispositivo raw para el archivo redo log."
		},
		{ "REDO_GROUP_EXISTS",
			"El número de grupo de redo \"{0}\" ya forma parte de la base de datos de cluster \"{1}\", "+
			 "cambie el número de grupo a otro valor."
		},
		{ "SERVICES_CONFIG_COMPLETE",
			"La configuración de servicios ha terminado correctamente."
		},
		{	"CONFIRM_ACT_PASS_INFO",
			"Confirmar Contraseña de {0}:"
		},
		{	"PWD_INVALID_ERROR",
			"Faltan las contraseñas o no son válidas."
		},
		{	"SAME_PWD_MATCH_ERROR",
			"Las contraseñas introducidas no coinciden."
		},
		{	"PWD_MATCH_ERROR",
			"Las contraseñas introducidas para {0} no coinciden."
		},
		{	"PWD_DEFAULT_ERROR",
			"La nueva contraseña para {0} no puede ser la misma que la "+
			 "contraseña por defecto ({1})."
		},
		{ "NO_DATAFILE_SYMLINK",
			"Cree una partición raw en un disco compartido y cree "+
			"un symlink denominado\"{0}\" en ella antes de continuar." 
		},
		{ "NO_DATAFILE_RAWDEVICE",
			"Cree un archivo de texto que contenga una entrada como {0}=nombre_dispositivo_raw, "+
			 "donde nombre_dispositivo_raw es el nombre del archivo de datos del dispositivo raw "+
			 "para el tablespace \"{0}\", y defina la variable de entorno DBCA_RAW_CONFIG en el nombre "+
			 "de la ruta de acceso absoluta del archivo de texto antes de continuar."
		},
		{ "LOCAL_INSTANCE_NULL",
			"Operación \"{0}\" no válida en la base de datos de cluster {1} ya que no se "+
			 "ha configurado ninguna instancia en el nodo local \"{2}\"."
		},
		{ "INVALID_VALUE",
			 "Introduzca un valor v\u00e1lido para {0}."
		},
		{ "DISK_LIST_USAGE",
			"lista separada por comas de los discos del grupo de discos del área de base de datos"
		},
		{ "DISK_GROUP_NAME_USAGE",
			"nombre del grupo de discos de área de base de datos"
		},
		{ "RECOVERY_DISK_LIST_USAGE",
			"lista separada por comas de los discos del grupo de discos del área de recuperación"
		},
		{ "RECOVERY_DISK_GROUP_NAME_USAGE",
			"nombre del grupo de discos de área de recuperación"
		},
		{ "DISK_STRING_USAGE",
			"ruta de acceso de detección de disco que utilizará ASM" 
		},
		{ "GENERATE_SCRIPTS_COMMAND",
			"Generar los archivos de comandos para crear la base de datos especificando los "+
			 "siguientes parámetros:"
		},
		{ "INVALID_OSM_COMMANDLINE",
			"Debe proporcionar la lista de los discos que utilizará ASM"
		},
		{ "OSM_DG_MINIMUM_DISKS",
			"Necesita discos de al menos dos grupos de fallos diferentes para poder "+
			 "crear un grupo de discos con redundancia normal" 
		},
		{ "OSM_DG_MINIMUM_DISKS_HIGH",
			"Necesita discos de al menos tres grupos de fallos diferentes para "+
			 "crear un grupo de discos con alta redundancia" 
		},
		{ "OSM_DG_MINIMUM_DISKS_EXTERNAL",
			"Necesita al menos un disco para crear un grupo de discos con redundancia externa" 
		},
		{ "OSM_INVALID_DG_NAME",
			"Nombre del grupo de discos no válido. Éste debe tener de 1 a 30 "+
			"caracteres de longitud. Debe empezar por un carácter alfabético e incluir sólo "+
			 "caracteres alfabéticos, números o los caracteres '_', '#' o '$'." 
		},
		{ "OSM_DG_ADD_DISKS_MESG",
			"Seleccione uno o más discos para agregarlos al grupo de discos" 
		},		
		{ "OSM_DG_MINIMUM_DGS",
			"Debe seleccionar al menos un grupo de discos." 
		},
		{ "OSM_DG_CREATE_AND_SELECT",
			"Debe crear y seleccionar al menos un grupo de discos." 
		},
		{ "DG_NOT_MOUNTED",
			"No se ha montado el grupo de discos \"{0}\" seleccionado." 
		},
		{ "OSM_NOT_RUNNING_DBCREATE",
			"DBCA no ha podido iniciar la instancia de ASM configurada en este nodo. Para "+
			"continuar con la creación de la base de datos utilizando ASM, es necesario que "+
			 "una instancia de ASM esté activa y en ejecución. \u00bfDesea volver a crear la "+
			 "instancia de ASM en este nodo?"
		},
		{ "OSM_NOT_RUNNING_DGCONFIG",
			"DBCA no ha podido iniciar la instancia de ASM configurada en este nodo. Para "+
			"continuar con la gestión de grupos de discos de ASM, es necesario que una "+
			"instancia de ASM esté activa y en ejecución. \u00bfDesea volver a crear la "+
			"instancia de ASM en este nodo?"
		},
		{ "OSM_NOT_RUNNING_REMOTE_DBCREATE",
			"DBCA no ha podido iniciar una o más instancias en los nodos remotos seleccionados. "+
			 "Se necesita la intervención manual para volver a crear estas instancias. Si "+
			 "decide continuar, las instancias de base de datos de los nodos en los que ASM "+
			 "no se esté ejecutando no se podrán iniciar. \u00bfDesea continuar con la creación "+
			 "de la base de datos?"
		},
		{ "OSM_NOT_RUNNING_REMOTE_DGCONFIG",
			"DBCA no ha podido iniciar la instancia de ASM en el nodo: {0}. Se necesita la "+
			"intervención manual para volver a crear estas instancias. Si decide continuar, "+
			"los grupos de discos de ASM no se montarán en las instancias de ASM remotas no "+
			"iniciadas. \u00bfDesea continuar con la gestión de grupos de discos de ASM?"
		},
		{ "OSM_REMOTE_START_ERROR",
			"Error al iniciar la instancia de ASM en el nodo {0}:  {1}"
		},
		{ "OSM_INVALID_CREDENTIALS",
			"La contraseña SYSDBA de ASM proporcionada no es v\u00e1lida."
		},
		{ "OSM_REMOTE_CONNECT_ERROR",
			"Error al conectar a la instancia de ASM en el nodo {0}:  {1}"
		},
		{ "LOCAL_ASM_SI_DBCREATE",
			"La instancia de ASM configurada en el nodo local es una instancia de ASM única. "+
			"Para crear una base de datos de instancia única utilizando esta instancia de "+
			"ASM, reinicie DBCA y seleccione la opción de base de datos de instancia única. "+
			"Para crear una base de datos RAC utilizando esta instancia de ASM, primero debe "+
			"convertirla a RAC ASM."
		},
		{ "LOCAL_ASM_SI_DGCONFIG",
			"La instancia de ASM configurada en el nodo local es una instancia de ASM única. "+
			"Para gestionarla como instancia única de ASM, reinicie DBCA y seleccione la opción "+
			"de base de datos de instancia única. Para gestionar esta instancia como RAC ASM, "+
			"primero debe convertirla a RAC ASM."
		},
		{ "NO_LOCAL_ASM_PRESENT_DGCONFIG",
			"DBCA ha detectado que no hay ninguna instancia de ASM configurada en el nodo local, "+
			 "pero existen otras instancias de RAC-ASM creadas en uno o más nodos remotos seleccionados. "+
			"Para gestionar los grupos de discos de ASM, ejecute DBCA desde uno de los siguientes "+
			"nodos en los que ASM ya está configurado: {0}."
		},
		{ "NO_LOCAL_ASM_PRESENT_DBCREATE",
			"DBCA ha detectado que no hay ninguna instancia de ASM configurada en el nodo local, "+
			 "pero existen otras instancias de RAC-ASM creadas en uno o más nodos remotos seleccionados. "+
			"Para crear una base de datos utilizando ASM, ejecute DBCA desde uno de los siguientes "+
			"nodos en los que ASM ya está configurado: {0}."
		},
		{ "DB_RECOVERY_DESTINATION",
			"El destino de recuperación \"{0}\" no puede ser el mismo que el destino "+
			 "de los archivos de datos \"{1}\". Introduzca un nombre de "+
			 "directorio diferente para el destino de recuperación."
		},
		{ "INSUFFICIENT_SPACE_ON_RECOVERY_DEST",
			"El tamaño del área de recuperación de flash \"{0}\" es mayor que "+
			"el espacio libre en disco \"{1}\" disponible en el directorio del "+
			"destino de recuperación \"{2}\"."
		},
		{ "DB_RECOVERY_DESTINATION_SIZE",
			"Se recomienda que el tamaño del área de recuperación de flash \"{0}\" "+
			"sea al menos dos veces el tamaño de la base de datos."
		},
		{ "DUPLICATE_ONLINE_LOG_DESTINATIONS",
			"Los destinos de redo log en línea deben ser únicos, con el destino "+
			 "duplicado \"{0}\"."
		},
		{ "SELECT_SYSTEM_TABLESPACE",
			"Oracle Corporation recomienda que no coloque ningún dato relacionado con el usuario "+
			 "en el tablespace SYSTEM. \u00bfA\u00fan desea intentar que SYSTEM sea su selección?"
		},
		{ "INVALID_OBFUSCATED_PASSWORDS",
			"Contraseñas ocultas no válidas."
		},
                { "RUN_SCRIPT_FROM_NODE1",
			"Ejecute el archivo de comandos desde el nodo \"{0}\"."
		},
                { "RUN_SCRIPT_FROM_NODE2",
			"Ejecute el archvio de comandos \"{0}\" desde el nodo \"{1}\" si todavía no lo ha ejecutado."
		},
		{ "EM_CONFIG_FAILURE", 
			"La configuración de Enterprise Manager ha fallado debido al "+
			 "siguiente error:"
		}, 
		{ "EMCA_SCRIPT_SUGGESTION",
			"Posteriormente, puede reintentar la configuración de esta base de datos "+
			 "con Enterprise Manager ejecutando manualmente el archivo de comandos {0}."
		}, 
		{ "INVALID_SMTP",
			"Falta el servidor SMTP o no es válido. Introduzca un servidor "+
			 "SMTP válido."
		}, 
		{ "INVALID_EMAIL",
			"Falta la dirección de correo electrónico o no es válida. Introduzca "+
			 "una dirección de correo electrónico válida."
		}, 
		{ "DISABLE_BACKUP_QUESTION",
			"Ha activado las copias de seguridad diarias automáticas de la "+
			 "base de datos, pero no ha especificado un área de recuperación de flash."
		}, 
		{ "DISABLE_BACKUP_QUESTION2",
			"\u00bfDesea continuar y desactivar la copia de seguridad diaria automática?"
		}, 
		{ "DISABLE_EM_QUESTION",
			"Ha seleccionado gestionar localmente la base de datos con "+
			 "Enterprise Manager, pero no ha seleccionado agregar el esquema "+
			 "del repositorio de Enterprise Manager."
		}, 
		{ "DISABLE_EM_QUESTION2",
			"\u00bfDesea continuar y desactivar la gestión local?"
		}, 
		{ "NO_ARCHIVE_DEST_SET", 
			"Si el archivado está activado y no se ha especificado "+
			 "el área de recuperación de flash, debe configurar "+
			 "al menos un destino de archive log en el recuadro de diálogo "+
			 "Editar Parámetros de Modo de Archivado."
		}, 
		{ "INVALID_SPFILE_LOCATION", 
			"La ubicación {1} del archivo de parámetros del servidor "+
			"{0} no es válida"
		}, 
		{ "SET_DBNK_CACHE_SIZE", 
			"El tamaño de bloque {1} del tablespace \"{0}\" no coincide "+
			 "con los tamaños de bloque configurados. Defina el parámetro \"{2}\" "+
			 "en la página Todos los Parámetros de Inicialización."
		},  
		{ "PERCENT_PROGRESS",
			"{0} terminado"
		},
		{ "SHMMAX_VALIDATE",
			"El tamaño de SGA no puede ser mayor que el tamaño máximo del segmento de "+
			 "memoria compartida ({0}). Consulte la guía de instalación de Oracle para "+
			 "configurar los parámetros del núcleo del sistema operativo."
		}
	};
}
