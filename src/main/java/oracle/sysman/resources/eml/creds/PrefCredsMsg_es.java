/*
 * Supplies the Spanish text for the preferred-credentials screens and messages as a Java
 * ListResourceBundle, where each row pairs a lookup key with its display string.
 * ResourceBundle.getBundle picks this class by its _es suffix when a Spanish locale is requested.
 * It then calls getContents to load every row into its own lookup map before the first key is
 * resolved. A key absent here is looked up in the parent bundle, if one is set. A missing key with
 * no parent leads to a MissingResourceException from getString.
 */
package oracle.sysman.resources.eml.creds;

import java.util.ListResourceBundle;

//-----------------------------------------------------------------------------
//Define the mappings from the resource key names to the underlying message
//strings for the Spanish language.
//-----------------------------------------------------------------------------
public class PrefCredsMsg_es extends ListResourceBundle
{
  /**
   * Returns the shared static table as it stands, without building or copying anything.
   * ListResourceBundle calls this method only while loading the bundle. It reads each row's first
   * element as a String key and its second as the value. A null key or value in any row makes that
   * loading fail with a NullPointerException. Every row therefore needs both entries filled in.
   */
  public Object[][] getContents() { return contents; }
  static final Object[][] contents =
  {
    { "PREF_CREDS_TITLE",			"Credenciales Preferidas" },
    { "PREF_CREDS_INTRO_MSG",		"Puede utilizar credenciales preferidas para " +
									"simplificar el acceso a los destinos que est\u00e1 " +
									"gestionando. Si un destino tiene un juego de credenciales " +
									"preferidas, las aplicaciones que se conecten a ese destino " +
									"utilizar\u00e1n autom\u00e1ticamente dichas credenciales." },
    { "PREF_CREDS_INTRO_TIP",		"Puede definir credenciales por defecto para cada tipo " +
									"de destino. Las credenciales por defecto se " +
									"utilizan para cualquier destino que no tenga credenciales " +
									"preferidas definidas de forma expl\u00edcita." },
    { "NO_PREF_CREDS",				"No est\u00e1 disponible la informaci\u00f3n sobre las " +
									"credenciales preferidas." },

										//COLUMN HEADINGS......................
    { "TARGET_TYPE",				"Tipo de Destino" },
    { "TOTAL_TARGETS",				"Total de Destinos" },
    { "DEFAULT_CREDENTIALS_SET",	"Juego de Credenciales por Defecto" },
    { "TARGETS_WITH_CREDENTIALS",	"Destinos con Juego de Credenciales" },

										//SET CREDENTIALS PAGE (general).......
    { "SET_CREDENTIALS",			"Definir Credenciales" },
    { "CREDS_INTRO",				"Para definir las credenciales preferidas para los destinos " +
									"{0}, actualice los campos adecuados en una de las " +
									"siguientes tablas. Para suprimir las credenciales, limpie " +
									"los campos adecuados. Haga clic en Aplicar despu\u00e9s de " +
									"realizar cualquier cambio." },
    { "SET_CREDS_TITLE",			"Credenciales Preferidas {0}" },
    { "DEFAULT_CREDS_TITLE",		"Credenciales por Defecto" },
    { "EXPLICIT_CREDS_TITLE",		"Credenciales de Destino" },
    { "TARGET_CREDS_TITLE",			"Credenciales de {0}" },
    { "DEFAULT_CREDS_INTRO",		"Las credenciales por defecto se utilizan para los destinos " +
									"{0} que no tienen credenciales definidas en la tabla " +
									"Credenciales de Destino." },
    { "EXPLICIT_CREDS_INTRO",		"Las credenciales de destino se pueden especificar para " +
									"cada destino {0}. Si se definen, las credenciales por defecto " +
									"sustituyen las credenciales por defecto para ese destino." },

										//GENERAL..............................
    { "GEN_TARGET",					"Destino" },
    { "GEN_TARGET_PLURAL",			"Destinos" },
    { "GEN_TARGET_LC",				"destino" },
    { "GEN_TARGET_LC_PLURAL",		"destinos" },

										//DATABASE.............................
    { "DB_TARGET",					"Base de Datos" },
    { "DB_TARGET_PLURAL", 			"Bases de Datos" },
    { "DB_TARGET_LC", 				"base de datos" },
    { "oracle_database",			"base de datos" },
    { "DB_TARGET_LC_PLURAL", 		"bases de datos" },
    { "DB_DEFAULT_CREDS_TIP",		"Las funciones de Enterprise Manager que no necesitan " +
									"privilegios de administrador de base de datos utilizan las " +
									"credenciales normales de base de datos. Las funciones con " +
									"privilegios que acceden a las bases de datos no abiertas o " +
									"realizan operaciones de inicio/cierre de bases de datos " +
									"utilizan las credenciales SYSDBA de base de datos. Las " +
									"credenciales de host se utilizan en operaciones y trabajos " +
									"remotos para ejecutar aplicaciones que acceden a una base " +
									"de datos (p. ej., SQLPLUS)." },

										//HOST.................................
    { "HOST_TARGET",				"Host" },
    { "HOST_TARGET_PLURAL",			"Hosts" },
    { "HOST_TARGET_LC",				"host" },
    { "host",						"host" },
    { "HOST_TARGET_LC_PLURAL",		"hosts" },
    { "HOST_DEFAULT_CREDS_TIP",		"Las funciones de Enterprise Manager que necesitan acceso " +
									"al sistema operativo pero no privilegios de administrador " +
									"utilizan las credenciales normales. Las funciones que no " +
									"necesitan privilegios de administrador utilizan las " +
									"credenciales con privilegios. Las funciones y trabajos de " +
									"base de datos que necesitan credenciales de host no utilizan " +
									"las credenciales definidas en esta p\u00e1gina, en su " +
									"lugar, utilizan credenciales de host espec\u00edficas de " +
									"la base de datos que est\u00e1n definidas en la p\u00e1gina " +
									"de credenciales preferidas de la base de datos." },

										//CLUSTER..............................
    { "CLUSTER_TARGET",				"Cluster" },
    { "CLUSTER_TARGET_PLURAL",		"Clusters" },
    { "CLUSTER_TARGET_LC",			"cluster" },
    { "cluster",					"cluster" },
    { "CLUSTER_TARGET_LC_PLURAL",	"clusters" },

										//HOST+CLUSTER.........................
    { "HOST_CLUSTER_TARGET",		"Host y Cluster" },
    { "HOST_CLUSTER_TARGET_PLURAL",	"Hosts y Clusters" },
    { "HOST_CLUSTER_TARGET_LC",		"host y cluster" },
    { "HOST_CLUSTER_TARGET_LC_PLURAL",	"hosts y clusters" },
    { "HOST_CLUSTER_EXPLICIT_CREDS_TIP",	"Si no se especifican credenciales expl\u00edcitas para " +
											"un host de un cluster, el host hereda las credenciales " +
											"de cluster." },

										//ASM..................................
    { "ASM_TARGET",					"Gesti\u00f3n Autom\u00e1tica de Almacenamiento" },

										//ORACLE HOME..........................
    { "ORACLE_HOME_TARGET",			"Directorio Ra\u00edz de Oracle" },
    { "ORACLE_HOME_TARGET_PLURAL",	"Directorios Ra\u00edz de Oracle" },
    { "ORACLE_HOME_TARGET_LC",		"Directorio Ra\u00edz de Oracle" },
    { "ORACLE_HOME_TARGET_LC_PLURAL","Directorios Ra\u00edz de Oracle" },
    { "ORACLE_HOME_DEFAULT_CREDS_TIP",	"Las credenciales del directorio ra\u00edz de Oracle son " +
										"credenciales especializadas del sistema operativo que " +
										"utilizan las funciones de Enterprise Manager que acceden " +
										"directamente a un directorio ra\u00edz de Oracle, como la " +
										"utilidad de parches. En la mayor\u00eda de los casos, estas " +
										"credenciales se deben definir en el usuario propietario de " +
										"la instalaci\u00f3n Oracle en el directorio ra\u00edz de " +
										"Oracle." },
    { "ORACLE_HOME_EXPLICIT_CREDS_TIP",	"Las credenciales se pueden especificar de forma expl\u00edcita " +
										"para los directorios ra\u00edz de Oracle individuales y " +
										"tambi\u00e9n se pueden definir en el nivel de host. Si no " +
										"se especifican las credenciales expl\u00edcitas, el " +
										"directorio ra\u00edz de Oracle hereda las credenciales de " +
										"nivel de host." },

										//RAC..................................
    { "RAC_TARGET",					"Base de Datos de Cluster" },
    { "RAC_TARGET_PLURAL", 			"Bases de Datos de Cluster" },
    { "RAC_TARGET_LC", 				"base de datos de cluster" },
    { "rac_database",				"base de datos de cluster" },
    { "RAC_TARGET_LC_PLURAL", 		"bases de datos de cluster" },
    { "DB_RAC_TARGET",				"Base de Datos y Base de Datos de Cluster" },
    { "DB_RAC_TARGET_PLURAL", 		"Bases de Datos y Bases de Datos de Cluster" },
    { "DB_RAC_TARGET_LC", 			"base de datos y base de datos de cluster" },
    { "DB_RAC_TARGET_LC_PLURAL", 	"bases de datos y bases de datos de cluster" },
    { "DB_RAC_EXPLICIT_CREDS_TIP", 	"Si no se especifican las credenciales expl\u00edcitas para " +
									"una instancia de la base de datos de cluster, la instancia " +
									"hereda las credenciales de la base de datos de cluster." },

										//IAS..................................
    { "IAS_TARGET",					"Servidor de Aplicaciones" },
    { "IAS_TARGET_LC",				"servidor de aplicaciones" },
    { "oracle_ias", 				"servidor de aplicaciones" },

										//Errors...............................
    { "NO_TARGETS_FOUND",			"No se ha encontrado ning\u00fan destino." },

										//TABLE HEADINGS.......................
    { "NAME",						"Nombre" },
    { "TYPE",						"Tipo de Destino" },
    { "HOST",						"Host" },
    { "HOST_CLUSTER",				"Host/Cluster" },
    { "TEST",						"Prueba" },
    { "SET",						"Juego" },
    { "SCOPE",						"\u00c1mbito" },
    { "TARGETS",					"Destinos" },

										//MISCELLANEOUS........................
    { "SEARCH",						"B\u00fasqueda" },
    { "ERROR",						"Error" },
    { "CLUSTER_INSTANCE",			"Instancia de Base de Datos de Cluster" },
    { "SQL_ERROR",					"Error SQL: " },

										//ERROR MESSAGES.......................
    { "TYPE_CLASS_ERROR",			"No se puede obtener la implementaci\u00f3n espec\u00edfica de " +
									"tipo para el destino." },
    { "TYPE_ERROR",					"No se puede obtener el tipo de destino de la solicitud." },
    { "TYPE_MAP_ERROR",				"No se puede obtener la asignaci\u00f3n de tipo de destino de " +
									"la cach\u00e9." },
    { "GENERAL_ERROR",				"Error interno de las credenciales preferidas." },
    { "TARGET_NOT_DISCOVERED",		"No se ha podido obtener la informaci\u00f3n de detecci\u00f3n " +
									"para el destino {0}." },
    { "NO_CRED_SETS",				"No hay ning\u00fan juego de credenciales configurado para este " +
									"tipo de destino." },

										//SAVE MESSAGES........................
    { "MISSING_VALUES_ERROR",		"Se deben especificar todos los valores para cada juego de credenciales." },
    { "CREDS_SAVE_SUCCESS",			"Los cambios de credenciales se han aplicado correctamente." },
    { "CREDS_SAVE_TARGET_ERROR",	"No se han guardado uno o m\u00e1s juegos de credenciales para los siguientes " +
									"destinos porque faltan los valores de credenciales o " +
									"porque no se han limpiado todos los valores de credenciales " +
									"al intentar suprimir las credenciales: {0}" },
    { "CREDS_SAVE_DEFAULT_ERROR",	"No se han guardado uno o m\u00e1s juegos de credenciales para " +
									"las credenciales por defecto porque faltan los valores de " +
									"credenciales o porque no se han limpiado todos los valores " +
									"de credenciales al intentar suprimir las credenciales." },
    { "CREDS_SAVE_TARGET_DEFAULT_ERROR",	"No se han guardado uno o m\u00e1s juegos de credenciales para " +
									"las credenciales por defecto y para los siguientes destinos " +
									"porque faltan los valores de credenciales o porque no se " +
									"han limpiado todos los valores de credenciales al intentar " +
									"suprimir las credenciales: {0}." },
    { "CREDS_SAVE_PART_TARGET_ERROR",	"Algunos cambios de credenciales se han aplicado correctamente. " +
									"Sin embargo, no se han guardado uno o m\u00e1s juegos de " +
									"credenciales para los siguientes destinos porque " +
									"faltan los valores de credenciales o porque no se han " +
									"limpiado todos los valores de credenciales al intentar " +
									"suprimir las credenciales: {0}" },
    { "CREDS_SAVE_PART_DEFAULT_ERROR",	"Algunos cambios de credenciales se han aplicado correctamente. " +
									"Sin embargo, no se han guardado uno o m\u00e1s juegos de " +
									"credenciales para las credenciales por defecto porque " +
									"faltan los valores de credenciales o porque no se han " +
									"limpiado todos los valores de credenciales al intentar " +
									"suprimir las credenciales." },
    { "CREDS_SAVE_PART_TARGET_DEFAULT_ERROR",	"Algunos cambios de credenciales se han aplicado correctamente. " +
									"Sin embargo, no se han guardado uno o m\u00e1s juegos de " +
									"credenciales para las credenciales por defecto y los " +
									"siguientes destinos porque faltan los valores de " +
									"credenciales o porque no se han limpiado todos los " +
									"valores de credenciales al intentar suprimir " +
									"las credenciales: {0}." },

										//CREDENTIAL CHECKING..................
    { "NO_CONNECT_DESC_ERROR",		"No se ha encontrado informaci\u00f3n de conexi\u00f3n para {0} " +
									"{1}." },
    { "CONNECT_ERROR",				"Ha fallado la conexi\u00f3n a {0} {1} como usuario {2}: " },
    { "CONNECT_ERROR2",				"Ha fallado la conexi\u00f3n a {0} como usuario {1}: " },
    { "CONNECT_ATTEMPT_ERROR",		"No se han podido probar las credenciales para {0} {1} como " +
									"usuario {2}: " },
    { "CONNECT_ATTEMPT_ERROR2",		"No se han podido probar las credenciales para {0} como " +
									"usuario {1}: " },
    { "CREDS_VERIFIED",				"Las credenciales se han verificado correctamente para {0} " +
									"{1}." },
    { "CREDS_VERIFIED2",			"Las credenciales se han verificado correctamente para {0}." },

										//FORM VALIDATION......................
    { "NO_CREDS_ERROR",				"No se ha especificado ninguna credencial." },
    { "NO_CHANGES_ERROR",			"No hay ning\u00fan cambio de credenciales que aplicar." },
    { "OSDBA_REQUIRED",				"El usuario de host especificado no es miembro del grupo de " +
									"DBA del sistema operativo. El usuario de host debe ser " +
									"miembro del grupo de DBA ya que el usuario de base de datos " +
									"no tiene el rol SYSDBA." },

										//TEXT LABELS..........................
    { "NORMAL_USER",				"Usuario Normal" },
    { "NORMAL_PASSWORD",			"Contrase\u00f1a Normal" },
    { "SYSDBA_USER",				"Usuario SYSDBA" },
    { "SYSDBA_PASSWORD",			"Contrase\u00f1a SYSDBA" },
    { "PRIV_USER",					"Usuario con Privilegios" },
    { "PRIV_PASSWORD",				"Contrase\u00f1a con Privilegios" },
    { "USER",						"Usuario" },
    { "PASSWORD",					"Contrase\u00f1a" },
    { "USERNAME",					"Usuario" },
    { "SERVICE",					"Cadena de Conexi\u00f3n" },
    { "ROLE",						"Conectar como" },
    { "prefCheck",					"Guardar como Credencial Preferida" },
    { "userNameError",				"Especifique un nombre de usuario." },
    { "passwordError",				"Especifique una contrase\u00f1a." },
    { "serviceError",				"Especifique una cadena de conexi\u00f3n." },

    					//MISCELLANEOUS........................
    { "NO_DISCOVERED_ERROR",		"No hay informaci\u00f3n de detecci\u00f3n disponible para el destino {0}" },
    { "REMOTE_OP_ERROR",			"Fallo en la operaci\u00f3n remota." },
    { "BAD_HOST_CREDENTIALS_ERROR",	"Credenciales de host no v\u00e1lidas." },
    { "NO_EMD_ERROR",               "No se ha encontrado EMD para el destino {0}, tipo {1}." },
    { "NO_RW_ERROR",                "El usuario especificado no tiene permiso de lectura/escritura en el directorio ra\u00edz de Oracle." },
	
										//ONLINE HELP INFO.....................
	
    { "EXPLICIT_CREDS_INTRO_SA",	"Las credenciales de destino se pueden especificar para " +
									"cada destino {0}." },

  };
}
