/*
 * Supplies Spanish display text to the java.util.ResourceBundle machinery as a fixed table of key
 * and value pairs. Every key is a decimal number written as a String, and every value is a String.
 * This covers labels, tool tips, dialog messages and sentence pieces for database status, startup
 * and shutdown, initialization parameters, resource plans, undo, memory and advisor screens.
 * ResourceBundle reads the table through getContents and answers lookups such as getString("3001")
 * from it.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle does the map building and lookup, so this class only has to provide the
 * array. Under the standard ResourceBundle naming rules, the "_es" suffix makes getBundle choose
 * this class for Spanish locales. Any key not found here is passed to the parent bundle in the
 * lookup chain, and a MissingResourceException is thrown only if no bundle in that chain has the
 * key. Keys must be the exact String forms used by callers. "3001" and "03001" are different keys,
 * so renumbering an entry breaks every lookup that uses the old number.
 */
public class VtoiMsg_es extends ListResourceBundle implements VtoiMsgID
{
  /**
   * ListResourceBundle calls this the first time a lookup needs the table, and builds its key map
   * once from the result. Later lookups use that map and do not call back here. When the map is
   * built, each inner array is read as element 0 = key and element 1 = value. A null key or a null
   * value at that point makes the library throw NullPointerException. If a key appears twice, the
   * later pair overwrites the earlier one in the map.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a new array on each call. Anything done
    // to the returned array also changes the contents field seen by later callers of getContents.
    return contents;
  }

  static final Object[][] contents = {
    {"3001", "Sesión"},
    {"3002", "Transacción"},
    {"3003", "Parámetros de Inicialización"},
    {"3004", "Base de Datos"},
    {"3005", "&General"},
    {"3006", "Identificador de Sesión:"},
    {"3007", "Número de Serie:"},
    {"3008", "Estado:"},
    {"3009", "Nombre de Usuario:"},
    {"3010", "Nombre del Esquema:"},
    {"3011", "Programa:"},
    {"3012", "Información sobre el Sistema Operativo:"},
    {"3013", "Nombre de Usuario del Sistema Operativo:"},
    {"3014", "Terminal:"},
    {"3015", "Máquina:"},
    {"3016", "Identificador Local:"},
    {"3017", "Identificador Global:"},
    {"3018", "Estado:"},
    {"3019", "Consejo:"},
    {"3020", "Información sobre Fecha/Hora"},
    {"3021", "Hora del Fallo:"},
    {"3022", "Último Reintento Automático:"},
    {"3023", "Último Forzado Manual:"},
    {"3024", "Comentario de Confirmación"},
    {"3025", "Nombre del Parámetro"},
    {"3026", "Valor"},
    {"3027", "Ajuste Básico"},
    {"3028", "Específico de la Instancia"},
    {"3029", "Ajuste Avanzado"},
    {"3030", "Derivado"},
    {"3031", "Configuración Almacenada"},
    {"3032", "Estado de la Instancia"},
    {"3033", "Cerrada"},
    {"3034", "Iniciada (NO MONTADA)"},
    {"3035", "Montada"},
    {"3036", "Abierta"},
    {"3038", "Información"},
    {"3039", "Información sobre el Archivado"},
    {"3040", "Modo Log"},
    {"3041", "Último SCN Archivado"},
    {"3042", "Destino(s) de Archive Log"},
    {"3043", "Formato de Archivado"},
    {"3044", "Archivado Automático"},
    {"3045", "Información sobre SGA"},
    {"3046", "Guardar Configuración"},
    {"3047", "&Nombre:"},
    {"3048", "&Descripción:"},
    {"3049", "Opciones de Cierre"},
    {"3050", "- Esperar que todos los usuarios conectados actualmente se desconecten de la base de datos"},
    {"3051", "- Realizar rollback en las transacciones activas y desconectar a todos los usuarios conectados"},
    {"3052", "- Cierre instantáneo al abortar la instancia de base de datos"},
    {"3053", "- Desconectar todos los usuarios una vez terminadas las transacciones"},
    {"3056", "Opciones de Inicio"},
    {"3057", "Parámetros de Inicialización de"},
    {"3058", "Configuración Almacenada"},
    {"3060", "Modo de Inicio"},
    {"3061", "No Montar"},
    {"3062", "Montar"},
    {"3064", "Restringir Acceso a la Base de Datos"},
    {"3066", "Nombre del Recurso"},
    {"3067", "Actual"},
    {"3068", "Máximo"},
    {"3069", "Inicial"},
    {"3070", "Límite"},
    {"2000", "Oracle esperará hasta que todos los usuarios conectados actualmente se desconecten de la base de datos antes de cerrarla. ¿Desea continuar?"},
    {"3072", "No montada a abierta"},
    {"3073", "No Montar"},
    {"3074", "Montada"},
    {"2001", "¿Seguro que desea montar la base de datos?"},
    {"3076", "La base de datos debe estar montada para cambiar el estado del log de la base de datos. \n¿Desea que se monte la base de datos de forma automática?"},
    {"3077", "El estado de la base de datos cambiará de \n"},
    {"3078", ". ¿Está seguro?"},
    {"3079", "Instancia ORACLE montada"},
    {"2002", "¿Seguro que desea abrir la base de datos?"},
    {"3081", "Instancia ORACLE abierta"},
    {"2004", "No existe una configuración almacenada para esta base de datos. Una vez se haya cerrado, deberá tener una configuración almacenada o bien una copia del archivo de parámetros de inicialización a la que se pueda acceder desde la máquina de Oracle Management Server para poder iniciar la base de datos. ¿Desea crear una configuración almacenada ahora?"},
    {"3086", " ¿NO ARCHIVE LOG a ARCHIVE LOG?"},
    {"3087", " ¿ARCHIVE LOG a NO ARCHIVE LOG?"},
    {"2006", "Se activará el archivado automático de los redo logs en línea. Este cambio sólo se aplicará a la instancia actual. Para que este cambio sea permanente, realice el siguiente cambio en el archivo de parámetros de inicialización de la base de datos:"},
    {"2007", "Se desactivará el archivado automático de los redo logs en línea. Este cambio sólo se aplicará a la instancia actual. Para que este cambio sea permanente, realice el siguiente cambio en el archivo de parámetros de inicialización de la base de datos:"},
    {"2008", "Ha fallado la aplicación de los parámetros dinámicos."},
    {"2009", "Ha fallado la aplicación de los parámetros configurados."},
    {"3093", "Archive Logs"},
    {"3094", "Directorio de Destino"},
    {"3095", "Aceptar"},
    {"3096", "Cancelar"},
    {"3098", "Guardar como..."},
    {"3099", "Restablecer"},
    {"3100", "Abrir"},
    {"3121", "No Abrir"},
    {"3101", "E&xaminar..."},
    {"3102", "Ver..."},
    {"3103", "Límite de Recursos"},
    {"3104", "¿Desea guardar el juego de parámetros actual como configuración?"},
    {"3105", "Uso Actual:"},
    {"3106", "Uso Máximo:"},
    {"3107", "Asignación Inicial:"},
    {"3108", "Límite:"},
    {"3109", "Límite de Recursos..."},
    {"3110", "Abrir Base de Datos"},
    {"3111", "La base de datos se puede abrir con la opción Logs de Restablecimiento o No Logs de Restablecimiento. Seleccione la opción que desea utilizar para abrir la base de datos. Tenga en cuenta que la base de datos se abrirá en modo de lectura/escritura."},
    {"3112", "No Resetlogs"},
    {"3113", "Resetlogs"},
    {"3114", "La base de datos se debe abrir con Logs de Restablecimiento. Si hace clic en Abrir, la base de datos se abrirá con Logs de Restablecimiento y en modo de lectura/escritura."},
    {"3115", " Ya existe. ¿Desea sobrescribirlo?"},
    {"3116", "Para realizar esta operación, debe cerrar y reiniciar la base de datos. Seleccione el modo de cierre."},
    {"3117", "La base de datos debe estar montada pero no abierta para cambiar el estado del log a archive log. Seleccione el modo de cierre deseado."},
    {"3118", "La base de datos debe estar montada pero no abierta para cambiar el estado del log a no archive log. Seleccione el modo de cierre deseado."},
    {"3119", "La base de datos se cerrará y abrirá en estado "},
    {"3120", ". Seleccione el modo de cierre."},
    {"3125", "Uso de Recursos para "},
    {"3126", "Operaciones Largas"},
    {"3127", "Operaciones Activas:"},
    {"3128", "Operaciones Pasadas:"},
    {"3129", "Detalles para "},
    {"3131", " procesado"},
    {"3132", "100%"},
    {"3133", "0"},
    {"3134", "Iniciado: "},
    {"3135", "Transcurrido:     "},
    {"3138", "Activo"},
    {"3139", "Terminado"},
    {"3140", "Estado:"},
    {"3141", "Tiempo pendiente estimado: "},
    {"3142", "Tiempo de Terminación: "},
    {"3143", " segundos"},
    {"3144", " minutos"},
    {"3145", " horas"},
    {"3146", "<init.ora local>"},
    {"3148", "<init.ora>"},
    {"3149", "Guardar Parámetro de Inicialización"},
    {"3150", "&Nombre de Archivo: "},
	{"3151", "Introduzca un nombre de configuración válido."},
	{"3152", "Introduzca un nombre de archivo válido."},
	{"3153", "El archivo se ha guardado correctamente."},
	{"3156", "No se ha montado la base de datos."},
	{"3157", " No existe. Especifique un nombre de archivo válido."},
    {"3158", "Se ha perdido la conexión a la base de datos. Vuelva a conectarse a la base de datos."},
    {"3159", "Exportar Configuración Almacenada"},
    {"3164", "Se han cambiado los parámetros. Los cambios en los parámetros dinámicos diferidos sólo se aplicarán en sesiones futuras."},
    {"3166", "Se han cambiado los parámetros."},
    {"3165", "Mostrar Todos los Estados"},
    {"3168", "Conectado desde:"},
    {"3169", "Última Actividad el:"},
    {"3170", "Proceso en Segundo Plano"},
    {"3171", "Nombre del Host:"},
    {"3172", "Nombre de la Base de Datos:"},
    {"3173", "Versión de la Base de Datos:"},
    {"3174", "Nombre de la Instancia:"},
    {"3175", "Hora de Inicio de la Instancia:"},
    {"3176", "Modo Restringido:"},
    {"3177", "Modo Archive Log:"},
    {"3178", "Esperando el Cambio de Log:"},
    {"3179", "Información de Instancia y Base de Datos"},
    {"3180", "Todos los Parámetros de Inicialización..."},
    {"3181", "No se ha conectado con el privilegio SYSDBA.\nSólo se pueden editar los controles de los parámetros dinámicos."},
    {"3182", "&Recuperación"},
    {"3183", "En modo Archive Log, se pueden realizar copias de seguridad con la base de datos activa y las últimas recuperaciones, pero debe proporcionar espacio para los logs. "},
    {"3184", "Si cambia el modo al modo Archive Log, debería realizar una copia de seguridad inmediatamente. "},
    {"3185", "En modo No Archive Log, sólo se pueden realizar copias de seguridad en frío y se pueden perder los datos en caso de corrupción de la base de datos."},
    {"3186", "Modo Archive Log"},
    {"3187", "Formato del Nombre de Archivo de Archive Log:"},
    {"3188", "Archivado Automático"},
    {"3189", "Se recomienda escribir los archivos archive log en varias ubicaciones de los distintos discos."},
    {"3190", "La base de datos está en modo Archive Log."},
    {"3191", "La base de datos está en modo No Archive Log."},
    {"3192", "&Memoria"},
    {"3193", "Pool Compartido:"},
    {"3194", "Caché de Buffers:"},
	{"3196", "Pool Java:"},
    {"3197", "Parámetros de Sesión de Usuario"},
    {"3198", "Número máximo de usuarios que se pueden conectar de forma simultánea a la base de datos en un momento dado. El parámetro de inicialización PROCESSES está basado en el valor del número máximo de usuarios y del número de procesos en segundo plano"},
    {"3199", "Máximo de Usuarios Simultáneos :"},
    {"3200", "Cantidad máxima de memoria que se utiliza para una ordenación. Los valores mayores que SORT_AREA_SIZE mejoran la eficacia de grandes ordenaciones."},
    {"3201", "Tamaño del Área de Ordenación:"},
    {"3202", "Normal"},
    {"3203", "Inmediato"},
    {"3204", "Abortar"},
    {"3205", "Transaccional"},
    {"3206", "Todos los Parámetros"},
    {"3207", "Descripción"},
    {"3208", "Sí"},
    {"3209", "No"},
    {"3210", "La base de datos está en un estado desconocido"},
    {"3211", "Modo Sólo Lectura:"},
    {"3212", "Lo más probable es que la sesión se haya cerrado. Haga clic en el botón de refrescamiento para actualizar la lista de sesiones de esta base de datos"},
    {"3213", "Matar Sesión"},
    {"3214", "Matar Postransacción"},
    {"3215", "S&QL"},
    {"3216", "Última Sentencia SQL:"},
    {"3217", "SGA Total:"},
    {"3218", "No se ha conectado con el privilegio SYSDBA.\nSólo se pueden editar los parámetros dinámicos."},
    {"3220", "SPFile"},
    {"3221", "Ejecutando"},
    {"3222", "Los parámetros de SPFile son parámetros que se almacenan en el archivo persistente del servidor (spfile)."},
    {"3223", "Los parámetros en ejecución son parámetros activos para esta instancia de la base de datos."},
    {"3224", "Se ha cambiado el parámetro de spfile estático. ¿Desea reiniciar la base de datos para aplicar este cambio?"},
    {"3225", "Se ha cambiado el parámetro de spfile dinámico. ¿Desea aplicar este cambio a la base de datos actual?"},
    {"3226", "En una carga máxima cuando todos los usuarios simultáneos están utilizando su asignación de tamaño de ordenación máximo, el consumo total de memoria PGA será de, al menos, "},
    {"3227", "Estado"},
    {"3228", "No se puede determinar el estado de la base de datos ya que se ha conectado como SYSOPER. Las únicas operaciones permitidas son el inicio y el cierre de la base de datos."},
    {"3229", "Tenga en cuenta que sólo se parará y se volverá a iniciar la instancia de la base de datos de cluster actual. No continúe si no se paran las demás instancias. \n\n¿Desea continuar y reiniciar la instancia?"},

    // TAB/GROUP NODE NAMES
    {"4000", "Pools"},
    {"4001", "Cursores y Caché de Biblioteca"},
    {"4002", "Procesos y Sesiones"},
    {"4003", "Ejecuciones Paralelas"},
    {"4004", "Transacciones y Segmentos de Rollback"},
    {"4006", "Caché y E/S"},
    {"4007", "Redo Log, Recuperación y Archivo de Control"},
    {"4005", "Bloqueos"},
    {"4008", "Archivado"},
    {"4009", "Copia de Seguridad y Restauración"},
    {"4010", "Base de Datos en Espera"},
    {"4011", "Optimizador"},
    {"4012", "Uniones de Hash y Ordenación"},
    {"4013", "Secuencias"},
    {"4014", "Objetos y LOB"},
    {"4015", "Servidor Compartido"},
    {"4016", "PL/SQL"},
    {"4017", "Límites de la Licencia"},
    {"4018", "Seguridad y Auditoría"},
    {"4019", "NLS"},
    {"4020", "Base de Datos de Cluster"},
    {"4021", "Distribución, Replicación e Instantánea"},
    {"4022", "Colas de Trabajos"},
    {"4023", "Cumplimiento de las reglas ANSI"},
    {"4024", "Migración y Compatibilidad"},
    {"4025", "Diagnósticos y Estadísticas"},
    {"4026", "Registro de la Red"},
    {"4027", "Memoria"},
    {"4042", "Varias"},
    {"5506", "Segmentos de Rollback y Deshacer Gestionado por el Sistema"},

    // TABLE HEADINGS & COLUMN HEADINGS
    {"4180", "Categoría"},
    {"5500", "Configuración del Archivo"},
    {"5501", "Memoria SGA"},
    {"5502", "Gestor de Recursos"},
    {"5503", "Redo Log y Recuperación"},
    {"5504", "Índices de Bitmap, Ordenación y Uniones Hash"},
    {"5505", "Transacciones"},
    {"5507", "Identificación de Base de Datos"},
    {"5508", "Identificación de Instancia"},
    {"5509", "Gestión Automática de Almacenamiento"},
    {"4041", "Grupo de Consumidores de Recursos"},
    {"4028", "Plan de Recursos"},

    {"4029", "Nombre:"},
    {"4030", "Descripción:"},
    {"4031", "SGA"},
    {"4032", "Pool Grande:"},
    {"4033", "B"},
    {"4034", "KB"},
    {"4035", "MB"},
	{"6399", "GB"},
    {"4036", "ORACLE no disponible"},
    {"4037", "Opciones de Matar Sesión"},
    {"4038", "Especifique cómo desea matar esta sesión:"},
    {"4039", "Inmediato"},
    {"4040", "Postransacción"},
    {"4043", "No se ha ejecutado ningún SQL en la sesión actual"},
    {"4044", "Grupos/Subplanes Disponibles:"},
    {"4045", "Asignación"},
    {"4046", "Activar este plan"},
    {"4047", "Activar este plan y desactivar el plan activo actual ''{0}''"},
    {"4048", "&Paralelismo"},
    {"4049", "Grado de paralelismo para los grupos de consumidores:"},
    {"4050", "Grupo/Subplan"},
    {"4051", "Nivel"},
    {"4052", "Grupo"},
    {"4053", "Grado Máximo de Paralelismo"},
    {"4054", "&Usuarios"},
    {"4124", "Roles Disponibles:"},
    {"4055", "Usuarios Disponibles:"},
    {"4057", "Usuario"},
    {"4058", "Grupo Inicial"},
    {"4059", "Grupo Actual de Consumidores Iniciales"},
    {"4060", "Ro&les"},
    {"4061", "Rol"},
    {"4062", "Roles que tienen el privilegio de cambio para {0}:"},
    {"4063", "Usuarios que tienen el privilegio de cambio para {0}:"},
    {"4064", "Todos los usuarios de la base de datos:"},
    {"4065", "Todos los roles de la base de datos:"},
    {"4066", "Opción Admin"},
    {"4067", "Monitores de &Recursos"},
    {"4077", "Plan de Recursos Activos:"},
    {"4068", "Estadísticas del Grupo de Consumidores"},
    {"4069", "Grupo de Consumidores"},
    {"4070", "Sesiones Activas"},
    {"4071", "Sesiones en Espera"},
    {"4072", "Solicitudes"},
    {"4073", "Tiempo de Espera de CPU"},
    {"4074", "Esperas de CPU"},
    {"4075", "Tiempo de CPU Consumido"},
    {"4076", "Rendimientos"},
    {"4084", "Editar..."},
	{"4085", "Tiempo de CPU Relativo Consumido"},
	{"4086", "Tiempo Total de Espera de CPU"},

    {"4078", "Grupo de Consumidores de Recursos:"},
    {"4079", "Grupo:"},
    {"4080", "Cambiar Grupo de Consumidores"},
    {"4081", "Cambiar todas las sesiones que pertenezcan al usuario"},

    {"4087", "Plan Activo:"},
    {"4082", "Ver..."},
    {"4083", "No hay ningún plan activo"},
    {"4088", "Elementos de este plan:"},

    {"4089", "Refrescar"},
    {"4090", "Restablecer"},
    {"4091", "Último Restablecimiento: "},
    {"4092", "Último Restablecimiento: (no restablecer)"},
    {"4093", "Para cambiar la planificación debe conectarse como usuario SYS"},
    {"4094", "Plan de Recursos Activo Actual:"},
    {"4095", "Planificación Diaria para la Activación Automática de los Planes de Recursos"},
    {"4096", "Agregar"},
    {"4097", "Eliminar"},
    {"4098", "Planificación:"},
    {"4099", "Activado"},
    {"4100", "Desactivado"},
    {"4101", "(No hay planes de recursos)"},
    {"4102", "Hora"},
    {"4103", "Plan de Recursos"},
    {"4104", "Eliminar"},
    {"4105", "Agregar"},
    {"4106", "Pool de Sesiones"},
    {"4107", "Número máximo de sesiones activas simultáneas en un grupo de consumidores:"},
    {"4108", "Número Máximo de Sesiones"},
    {"4109", "Timeout (Segundos)"},
    {"4110", "Pool de Espacio para Deshacer"},
	{"4111", "Cantidad máxima de espacio de deshacer permitida en un grupo de consumidores:"},
    {"4112", "Máximo de Espacio de Deshacer (KB)"},
    {"4113", "Hora de Ejecución"},
	{"4114", "Tiempo máximo de ejecución estimado permitido para una operación:"},
    {"4115", "Tiempo de Ejecución Estimado (Segundos)"},
    {"4120", "Tiempo de Ejecución (Segundos)"},
    {"4116", "Cambio de Grupos"},
    {"4117", "Especificar el grupo al que se debe cambiar cuando la sesión ha estado activa durante la cantidad de tiempo especificada:"},
    {"4118", "Cambiar al Grupo"},
	{"4119", "¿Usar Estimación?"},

    {"4121", "El pool de sesiones activas consta de un número máximo especificado de sesiones de usuario que pueden estar activas simultáneamente en un grupo de consumidores. Las sesiones adicionales que superan el máximo se quedan en cola para su ejecución. Puede especificar un período de timeout, después del cual se abortarán los trabajos en cola."},
    {"4122", "No se iniciarán las operaciones que tarden más tiempo en ejecutarse que el límite especificado."},
    {"4123", "Puede controlar los recursos cambiando de forma automática las sesiones que se ejecuten durante más tiempo a otro grupo de consumidores. También puede especificar si Oracle va a utilizar su propio valor estimado del tiempo en el que se ejecutará una operación."},

    // TOOL TIPS
    {"4160", "Guarde los parámetros de inicialización de la base de datos actual en un archivo que se pueda utilizar más tarde como archivo init.ora para el inicio."},
    {"4161", "Especifique la ubicación para exportar la configuración almacenada."},
    {"4162", "No hay ninguna explicación del plan disponible para esta sentencia SQL."},
    {"4174", ":\n"},
	{"4173", "Se ha producido la excepción ({0}).\n\nMensaje: {1}"},
	{"4163", "Seleccione "},
	{"4164", "configuración almacenada o el archivo de parámetros de inicialización "},
	{"4165", "archivo de parámetros de inicialización "},
    {"4166", "con los que desea iniciar la base de datos"},
	{"4167", "Iniciando base de datos "},
	{"4168", "Cerrando base de datos "},
	{"4169", "Reiniciando base de datos "},
	{"4170", "Modificando el estado del archivado para "},
	{"4171", "Cancelando el cierre; espere..."},
	{"4172", "No se puede cancelar la operación"},
	{"4175", "Nombre de Archivo"},
	{"4176", "de la máquina local"},
    {"4177", "de la máquina de OMS"},
    {"4178", "Valor por Defecto"},
    {"4179", "Dinámico"},

	{"4181", "Cerrando la base de datos"},
	{"4182", "Iniciando la base de datos"},
	{"4183", "Montando la base de datos"},
	{"4184", "Abriendo la base de datos"},
	{"4185", "Activando Archive Log"},
	{"4186", "Desactivando Archive Log"},

    {"4187", "Guarde los parámetros de inicialización de la base de datos actual en una configuración almacenada que se pueda utilizar más tarde para el inicio."},
    {"4188", "Usar spfile para Iniciar"},
    // *******************************************************************************
    //
    // RESOURCE MANAGEMENT PLAN WIZARD
    //
    // *******************************************************************************

    // *******************************************************************************
    // RMP Wizard general strings
    // *******************************************************************************
    {"5000", "Introducción"},
    {"5001", "Resource Manager permite al usuario controlar los recursos de procesamiento (CPU) disponibles para grupos concretos de usuarios definiendo un plan de recursos. Un plan de recursos está formado por grupos de consumidores y especifica el modo en el que se asignan los recursos entre ellos.\n\nEste asistente le guía en el proceso de creación y activación de un plan de recursos. Podrá:\n\n- Especificar el nombre de un plan de recursos\n- Crear grupos de consumidores de recursos y asignarles usuarios de bases de datos\n- Asignar recursos a cada grupo de consumidores de recursos\n- Activar el plan de recursos"},
    {"5002", "Mostrar esta página la próxima vez"},

    // Specify Resource Plan Name Page
    {"5003", "Especifique un nombre para el plan de recursos."},
    {"5004", "Proporcione una breve descripción del plan (opcional)."},
    {"5005", "Plan de Recursos"},
    {"5006", "Especificar Nombre para el Plan de Recursos"},

    // Specify Consumer Groups Page
    {"5007", "Grupo de Consumidores de Recursos"},
    {"5008", "Usuarios Disponibles:"},
    {"5009", "Usuarios Seleccionados:"},
    {"5010", "También puede definir nuevos grupos de consumidores de recursos para que se agreguen a este plan de recursos. Más adelante podrá agregar grupos de consumidores de recursos existentes. Un grupo de consumidores de recursos es un conjunto de usuarios agrupados según sus necesidades de recursos de procesamiento."},
    {"5011", "Especifique un nombre para el grupo de consumidores de recursos."},
    {"5012", "Asigne usuarios a este grupo."},
    {"5013", "Proporcione una breve descripción de este grupo (opcional)."},
    {"5014", "Nuevos Grupos:"},
    {"5015", "<Sin Título>"},
    {"5016", "Agregar"},
    {"5017", "Suprimir"},

    // Resource Allocation Method Page
    {"5018", "Modo de Asignación de Recursos"},
    {"5019", "¿Qué modo desea utilizar para asignar los recursos de la CPU?"},
    {"5020", "Básico"},
    {"5021", "Avanzado"},
    {"5022", "Permite especificar el porcentaje de recursos de CPU asignados a cada grupo de consumidores de recursos."},
    {"5023", "Permite una mayor flexibilidad al especificar el porcentaje de recursos de CPU asignados a los grupos de consumidores mediante un enfoque de varios niveles. Los recursos no utilizados de un nivel se asignan de forma automática a los grupos del siguiente. También puede especificar el número máximo de servidores de ejecución en paralelo para las operaciones emitidas por una sesión dentro de un grupo de consumidores de recursos."},
    {"5024", "Grupo de Consumidores"},
    {"5025", "Grado Máximo de Paralelismo"},
    {"5026", "Grado de Paralelismo"},
	{"5027", "¿Desea especificar el grado máximo de paralelismo para los grupos de consumidores de recursos?\n\nAl especificar el grado de paralelismo puede limitar el número de servidores de ejecución en paralelo para las operaciones emitidas por una sesión dentro de un grupo de consumidores de recursos. De este modo se puede impedir que una sesión utilice todos los servidores, sin dejar ninguno para el resto de las sesiones. Es muy útil definir un valor máximo si sabe que un grupo utiliza demasiado los servidores de ejecución en paralelo."},
    {"5028", "No. Usar los valores por defecto gestionados por la base de datos."},
    {"5029", "Sí. Especificar el grado máximo de paralelismo."},
    {"5030", "Porcentajes"},

    // Allocate Resources Page
    {"5031", "Asignación de Recursos de CPU"},
    {"5032", "Especifique el porcentaje de recursos asignados a cada grupo de consumidores.\n\nLos porcentajes representan los recursos mínimos de la CPU asignados a un grupo cuando todos los grupos están utilizando todos los recursos asignados. La suma de los porcentajes debe ser menor o igual que 100."},
    {"5033", "Agregar Grupo(s) de Consumidores Existente(s)..."},

    // Activate Resource Plan Page
    {"5034", "Activación del Plan de Recursos"},
    {"5035", "¿Desea activar el plan de recursos?"},
    {"5036", "Active este plan de recursos inmediatamente y desactive el plan existente ''{0}'' para la base de datos. Sólo se puede activar un plan a la vez."},
    {"5057", "Active este plan de recursos inmediatamente. Sólo se puede activar un plan a la vez."},
    {"5037", "No active este plan de recursos. Puede activarlo más adelante desde su hoja de propiedades."},
    {"5038", "Nota: Si desea que este u otro plan de recursos se active al iniciarse la base de datos, debe actualizar el parámetro de inicialización 'RESOURCE_MANAGER_PLAN' para que sea el nombre del plan."},

    // Add New Consumer Groups Wizard
    {"5039", "Asistente del Plan de Recursos"},
    {"5040", "Asignación de Recursos de CPU"},
    {"5041", "¿Desea modificar el porcentaje de recursos asignados a cada grupo de consumidores?\n\nLos porcentajes representan los recursos mínimos de la CPU asignados a un grupo cuando todos los grupos de un nivel están utilizando todos los recursos asignados. Para cualquier nivel, la suma de los porcentajes debe ser menor o igual que 100. La asignación de recursos de la CPU comienza en el nivel superior. Si hay recursos no utilizados, éstos quedan disponibles para el siguiente nivel de forma automática."},
    {"5042", "Sí. Sobrescribir los valores por defecto."},
    {"5043", "No. Usar los valores por defecto calculados según el nivel de importancia."},
    {"5044", "Alto"},
    {"5045", "Medio"},
    {"5046", "Bajo"},
    {"5047", "Agregar Grupo(s) de Consumidores Existente(s)"},
    {"5048", "Grupos Disponibles:"},
    {"5049", "Grupos Seleccionados:"},
    {"5050", "Seleccione los grupos de consumidores que desee agregar al plan de recursos."},
    {"5051", "Nivel de Importancia del Grupo"},
    {"5052", "Resumen"},
    {"5053", "Revise los comandos SQL para la creación del plan de recursos."},
    {"5054", "Especifique un nivel de importancia para los grupos de consumidores de recursos. Los niveles de importancia que especifique se utilizarán para calcular los recursos de la CPU asignados a cada grupo."},
    {"5055", "Los grupos superiores pueden consumir el 100% de la CPU."},
    {"5058", "Especifique los nombres de todos los grupos de consumidores de recursos"},
    {"5059", "La suma de los porcentajes no puede exceder de 100."},
    {"5060", "Grupo de Consumidores de Recursos Duplicado ''{0}''"},
    {"5061", "Ya existe el grupo de consumidores de recursos ''{0}''"},

    // *******************************************************************************
    //
    // END RESOURCE MANAGEMENT PLAN WIZARD
    //
    // *******************************************************************************

    // *******************************************************************************
    //
    //  TABLESPACE String
    //
    // ******************************************************************************
    {"5200", "&Deshacer"},
    {"5201", "Gestión de Deshacer:"},
    {"5202", "Tablespace de Deshacer Actual:"},
    {"5203", "Retención de Deshacer:"},
    {"5204", "Segundos"},
    {"5205", "Minutos"},
    {"5206", "Horas"},
    {"5207", "Gestión Automática de Deshacer"},
    {"5208", "Automático"},
	{"5209", "Manual"},


    // *******************************************************************************
    //
    //  MTTR String
    //
    // ******************************************************************************
    {"5300", "Tiempo de recuperación de fallo de la instancia de control"},
    {"5301", "Recuperación del Medio Físico"},
    {"5302", "Tiempo medio deseado para la recuperación: "},
    {"5303", "Tiempo medio actual estimado para la recuperación: "},
    {"5304", "Segundos"},
    {"5305", "Minutos"},
    {"5306", "Desconocido"},

    // *******************************************************************************
    //
    //  Pool String
    //
    // ******************************************************************************

    {"5400", "Pool Compartido"},
    {"5401", "Caché de Buffers"},
    {"5402", "Pool Grande"},
    {"5403", "Pool Java"},
    {"5460", "No hay datos que mostrar ya que no hay ningún plan de recursos activo. Puede activar un plan de recursos mediante sus páginas de propiedades."},

    // *******************************************************************************
    //
    //  TEXT TUNING STRING
    //
    // ******************************************************************************
    {"6000", "Pool"},
    {"6001", "Tamaño del Bloque"},
    {"6002", "Tamaño para Estimación"},
    {"6003", "Buffers para Estimación"},
    {"6004", "Factor de Lecturas Físicas Estimadas"},
    {"6005", "Lecturas Físicas Estimadas"},

    {"6006", "Consejo sobre el Tamaño de Caché de Buffers"},
    {"6007", "Tamaño de Caché (MB)"},
    {"6008", "Cambio Relativo en Lecturas Físicas"},
    {"6009", "Cambio en las lecturas físicas de varios tamaños de caché"},
    {"6010", "Tamaño de caché actual"},
    {"6011", "Si define el tamaño de caché en {0} MB, no se cambiarán las lecturas físicas"},
    {"6012", "Si define el tamaño de caché en {0} MB, las lecturas físicas aumentarán en un {1}%"},
    {"6013", "Si define el tamaño de caché en {0} MB, las lecturas físicas disminuirán en un {1}%"},
    {"6014", "Consejo sobre el Tamaño de Caché de Buffers - "},
    {"6015", "Lecturas Físicas Estimadas"},
    {"6016", "Refrescar"},
    {"6017", "Cerrar"},

    {"6018", "Consejo..."},
    {"6019", "Consejo sobre el Tamaño de Caché de Buffers"},
    {"6020", "El consejo sobre el tamaño de caché de buffers depende de las estadísticas de referencia de bloque recopiladas durante un período de tiempo. ¿Desea activar la recopilación de estadísticas definiendo el parámetro de inicialización 'db_cache_advice' en ON?\n\nNota: Como hay una pequeña sobrecarga asociada a la recopilación de estadísticas, puede que desee definir db_cache_advice en OFF más adelante. Haga clic en el botón 'Todos los Parámetros de Inicialización' de la página General para editar el valor de db_cache_advice."},
    {"6021", "El consejo sobre el tamaño de caché de buffers depende de las estadísticas de referencia de bloque recopiladas durante un período de tiempo. No se ha recopilado ninguna estadística aún ya que ninguna aplicación ha accedido a la base de datos. Haga clic en el siguiente botón Refrescar para recuperar los datos más recientes."},
    {"6045", "El asesor de la caché de buffers está desactivado actualmente debido a que utiliza parámetros de tamaño de la caché de buffers anticuados (p. ej. db_block_buffers). Para activar el asesor, utilice parámetros dinámicos nuevos como, por ejemplo, db_cache_size, db_keep_cache_size, db_recycle_cache_size, etc."},
    {"6026", "El asesor depende de las estadísticas recopiladas durante un período de tiempo. ¿Desea activar la recopilación de estadísticas definiendo el parámetro de inicialización 'statistics_level' en TYPICAL?\n\nNota: Ya que hay una pequeña sobrecarga asociada a la recopilación de estadísticas, puede que desee definir el parámetro statistics_level en BASIC más adelante. Haga clic en el botón 'Todos los Parámetros de Inicialización' de la página General para editar el valor de statistics_level."},
    {"6027", "Recopilación de Estadísticas"},
	{"6030", "Crear un spfile a partir de un pfile"},
	{"6031", "Crear un pfile a partir de un spfile"},
	{"6032", "Los archivos pfile y spfile deben estar ubicados en la misma máquina que la base de datos."},
	{"6034", "pfile:"},
	{"6035", "spfile:"},
	{"6036", "Examinar Localmente..."},
	{"6037", "ubicación de pfile"},
	{"6038", "ubicación de spfile"},
	{"6039", "spfile Creado"},
	{"6040", "pfile Creado"},

	{"6022", "Tamaño de Caché de Buffers: "},
	{"6023", "MB"},
	{"6024", "Aceptar"},
    {"6025", "Cancelar"},


	// *******************************************************************************
    //
    //  END TEXT TUNING STRING
    //
    // ******************************************************************************

	// *******************************************************************************
	//
	//  TOP SESSION STRING
	//
    // ******************************************************************************
	{"5461", "Estadísticas de Ordenación"},
	{"5462", "Especifique las estadísticas por las que desea ordenar las sesiones principales."},
	{"5463", "Categoría de Estadísticas:"},
	{"5464", "Estadística de Ordenación:"},

	{"5465", "Usuario"},
	{"5466", "Rehacer"},
	{"5467", "Poner en Cola"},
	{"5468", "Caché"},
	{"5469", "Sistema Operativo"},
	{"5470", "Base de Datos de Cluster"},
	{"5493", "Caché Global"},
	{"5471", "SQL"},
	{"5472", "Otros"},
	{"5473", "Depurar"},
	{"5492", "Todos"},

	{"5474", "Refrescar"},
	{"5475", "Sesiones principales por:"},
	{"5476", "Personalizar..."},
	{"5477", "Mostrar Principales:"},
	{"5478", "Todos"},

	{"5479", "Detalles..."},
	{"5480", "Matar Sesión..."},

	{"5481", "CPU   "},
	{"5482", "Memoria"},
	{"5483", "E/S"},
	{"5484", "Transacciones del Usuario"},

	{"5485", "Personalizada"},
	{"5486", "Haga clic en el botón Personalizar para especificar la estadística de ordenación."},

	{"5494", "Cerrar"},
    // *******************************************************************************
	//
	//  END TOP SESSION STRING
	//
    // ******************************************************************************

	// *******************************************************************************
	//
	//  Locks String
	//
    // ******************************************************************************
	{"5487", "Todos los Bloqueos"},
	{"5488", "Bloqueos Activos/En Espera"},
	{"5489", "Bloqueos de Tipo Usuario"},
	{"5490", "Filtro:"},
	{"5491", "Total de Bloqueos:"},

	// *******************************************************************************
	//
	//  Undo Space Consumers String
	//
    // ******************************************************************************

    {"6150", "Segmentos de Rollback"},
    {"6151", "Estado"},
    {"6152", "Nombre"},
    {"6153", "Tablespace"},
    {"6154", "Extensiones"},
    {"6155", "Tamaño (MB)"},

	// *******************************************************************************
	//
	//  Undo Retention Dialog String
	//
    // ******************************************************************************
	{"6180", "Segundos"},
	{"6181", "Minutos"},
	{"6182", "Horas"},
	{"6183", "Días"},

	{"6184", "Retención de Deshacer ({0})"},
	{"6185", "Espacio Necesario (MB)"},
	{"6186", "Espacio necesario según el ratio máximo de generación de deshacer"},
	{"6187", "Espacio necesario según el ratio medio de generación de deshacer"},
	{"6188", "Valor Actual de Retención de Deshacer"},
	{"6704", "Si define Retención de Deshacer en {0}, el espacio medio necesario de deshacer es {1} MB"},
	{"6705", "Si define Retención de Deshacer en {0}, el espacio máximo necesario de deshacer es {1} MB"},
	{"6190", "Activo:"},
	{"6191", "No Vencido:"},
	{"6192", "Vencido:"},
	{"6193", "No Utilizado:"},
	{"6194", "Sistema:"},
	{"6195", "Total:"},
	{"6196", "Uso de Espacio de Deshacer"},
	{"6197", "Estimación de Requisitos de Espacio de Deshacer"},

	{"6175", "Transacciones Activas"},
	{"6176", "Extensiones no Vencidas"},
	{"6177", "Extensiones Vencidas"},
	{"6178", "Espacio No Utilizado"},
	{"6179", "Sistema"},
	{"6198", "Información de Sentencia Reanudable"},
	{"6199", "Estado:"},
	{"6200", "Hora de Inicio:"},
	{"6201", "Hora de Suspensión:"},
	{"6202", "Timeout (seg):"},
	{"6203", "Texto SQL:"},
	{"6204", "Mensaje de Error:"},
	// *******************************************************************************
	//
	//  MTTR STRING
	//
    // ******************************************************************************
	{"6300", "MTTR (Segundos)"},
	{"6301", "Límite de Buffers Sucios"},
	{"6302", "Escrituras de Caché Estimadas"},
	{"6303", "Factor de Escrituras de Caché Estimadas"},
	{"6304", "Total de Escrituras Estimadas"},
	{"6305", "Factor de Total de Escrituras Estimadas"},
	{"6306", "Total de E/S Estimadas"},
	{"6307", "Factor de Total de E/S Estimadas"},
	{"6308", "Consejo de MTTR"},
	{"6309", "Tiempo Medio para Recuperación de Destino (Segundos)"},
	{"6310", "Cambio Relativo en Total de E/S"},
	{"6311", "Cambio en total de E/S para varios valores de MTTR"},
	{"6312", "Valor de MTTR actual"},
	{"6313", "Si define MTTR en {0} segundos, no se cambiará el total de E/S"},
	{"6314", "Si define MTTR en {0} segundos, el total de E/S aumentará en {1}%"},
	{"6315", "Si define MTTR en {0} segundos, el total de E/S disminuirá en {1}%"},
	{"6316", "Consejo de MTTR: "},
	{"6317", "No se dispone todavía del consejo de MTTR. Haga clic en el botón Refrescar que aparece a continuación para recuperar los datos más recientes."},
	{"6318", "Tiempo medio deseado para la recuperación: "},
	{"6319", "Estimaciones de Costo de MTTR"},
	{"6320", "Aceptar"},
	{"6321", "Cancelar"},
	{"6322", "Refrescar"},
	{"6323", "Consejo..."},
	// *******************************************************************************
	//
	// PGA STRING
	//
    // ******************************************************************************
	{"6400", "En este modo, Oracle gestiona el tamaño de las áreas de trabajo de SQL automáticamente para toda la instancia."},
	{"6401", "Destino de PGA Agregada:"},
	{"6402", "PGA Actual Asignada:"},
	{"6403", "Máximo de PGA Asignada (desde inicio):"},
	{"6404", "Porcentaje de PGA asignada utilizado por las áreas de trabajo de SQL:"},
	{"6405", "Porcentaje de operaciones en"},
	{"6406", "modo óptimo (almacenamiento completo en caché):"},
	{"6407", "modo de una sola transferencia:"},
	{"6408", "modo de varias transferencias:"},
	{"6409", "En general, la memoria PGA se debe definir en un tamaño lo suficientemente grande como para eliminar las operaciones de varias transferencias y maximizar las ejecuciones en modo óptimo. Además, la suma de PGA y SGA debe ser menor que el total de memoria del sistema menos la memoria que necesita el sistema operativo y el resto de aplicaciones."},
	{"6576", "La suma de PGA y SGA debe ser menor que el total de memoria del sistema menos la memoria que necesita el sistema operativo y el resto de aplicaciones."},
	{"6578", "El consejo de PGA todavía no está disponible. Haga clic en el botón Refrescar que aparece a continuación para obtener los datos más recientes."},
	{"6579", "Los detalles de PGA todavía no están disponibles. Haga clic en el botón Refrescar para obtener los datos más recientes."},

	{"6576", "La suma de PGA y SGA debe ser menor que el total de memoria del sistema menos la memoria que necesita el sistema operativo y el resto de aplicaciones."},

	{"6410", "PGA"},
	{"6411", "PGA: "},

	{"6412", "Manual"},
	{"6413", "Automático"},
	{"6414", "Detalles de Uso de Memoria..."},

	// *******************************************************************************
	//
	// PGA Memory Usage Details STRING
	// *******************************************************************************
	{"6500", "Detalles de Uso de Memoria PGA - "},
	{"6501", "Histograma del Área de Trabajo de SQL"},
	{"6502", "Cerrar"},
	{"6503", "Rango de Tamaño: Bajo"},
	{"6504", "Rango de Tamaño: Alto"},
	{"6505", "Ejecuciones Óptimas"},
	{"6506", "Ejecuciones de una Sola Transferencia"},
	{"6507", "Ejecuciones de Varias Transferencias"},
	{"6508", "Total de Ejecuciones"},
	{"6509", "Detalles de Uso de Memoria PGA"},
	{"6510", "Tamaño del Área de Trabajo"},
	{"6511", "Ejecuciones"},
	{"6512", "Ejecuciones Óptimas"},
	{"6513", "Ejecuciones de una Sola Transferencia"},
	{"6514", "Ejecuciones de Varias Transferencias"},
	{"6515", "{0} ejecuciones óptimas ({1}%)"},
	{"6516", "{0} ejecuciones de una sola transferencia ({1}%)"},
	{"6517", "{0} ejecuciones de varias transferencias ({1}%)"},

	// *******************************************************************************
	//
	// PGA Memory Aggregate Target Advice Dialog STRING
	// *******************************************************************************
	{"6550", "Destino de PGA para estimación (MB)"},
	{"6551", "Porcentaje de Aciertos de Caché"},
	{"6552", "Desbordamiento"},
	{"6553", "Consejo de Destino de PGA Agregada"},
	{"6554", "Destino de PGA (MB)"},
	{"6555", "Porcentaje de Aciertos de Caché"},
	{"6556", "Variación de ratio de aciertos de caché con el destino de PGA"},
	{"6557", "Destino de PGA Actual"},
	{"6558", "Si define el tamaño del destino de PGA en {0} MB, el porcentaje de aciertos de caché será el {1}%"},
	{"6559", "Consejo de Destino de PGA: "},
	{"6560", "Destino de PGA: "},
	{"6561", "El diagrama debería mostrar los tamaños de destino de PGA hasta "},
	{"6562", "MB"},
	{"6563", "Porcentaje Estimado de Aciertos de Caché"},
	{"6564", "El diagrama debería mostrar: "},
	{"6565", "Porcentajes de ejecución"},
	{"6566", "Número de ejecuciones"},
	{"6567", "Detalles de Uso de Memoria..."},
	{"6568", "El destino de PGA especificado es demasiado bajo. ¿Desea continuar de todas formas?"},
	{"6569", "Rango de Desbordamiento"},
	{"6570", "Mostrar Detalles de Uso de Memoria para Destino de PGA: "},

	{"6700", "Tamaño Máximo de SGA: "},
	{"6571", "Iniciado con spfile:"},
	{"6577", "Iniciado con pfile"},
	{"6572", "Cambios de Parámetros de Inicialización"},
	{"6573", "Agregue las siguientes líneas al archivo init.ora en el servidor de base de datos para iniciar la base de datos en el futuro con pfile."},
	{"6574", "Cerrar"},
	{"6701", "Ratio Máximo de Generación de Deshacer: "},
	{"6702", "bytes/minuto"},
	{"6703", "Ratio Medio de Generación de Deshacer: "},
	{"6706", "UNLIMITED"},

	// *******************************************************************************
	//
	// Shared Pool Advisor STRINGS
	// *******************************************************************************
	{"6800", "Consejo de Tamaño de Pool Compartido: "},
	{"6801", "El consejo de pool compartido no está disponible todavía. Haga clic en el botón Refrescar para recuperar los últimos datos."},
	{"6802", "Tamaño de Pool Compartido: "},
	{"6803", "MB"},
	{"6804", "Tiempo Ahorrado Estimado"},
	{"6805", "Refrescar"},
	{"6806", "Aceptar"},
	{"6807", "Cancelar"},
	{"6808", "Tamaño para Estimación (MB)"},
	{"6819", "Factor de Tamaño"},
	{"6809", "Factor de Tiempo Ahorrado"},
	{"6818", "Tiempo Ahorrado (segundos)"},
	{"6810", "Consejo de Tamaño de Pool Compartido"},
	{"6811", "Tamaño de Pool Compartido (MB)"},
	{"6812", "Cambio Relativo en Ahorro de Tiempo de Análisis"},
	{"6813", "Cambio en ahorro de tiempo de análisis transcurrido para los diferentes tamaños del pool compartido"},
	{"6814", "Tamaño de Pool Compartido Actual"},
	{"6815", "Si define el tamaño del pool compartido en {0} MB, no se cambiará el ahorro de tiempo de análisis"},
	{"6816", "Si define el tamaño del pool compartido en {0} MB, el ahorro de tiempo de análisis aumentará en un {1}%"},
	{"6817", "Si define el tamaño del pool compartido en {0} MB, el ahorro de tiempo de análisis disminuirá en un {1}%"},
	{"6840", "La reducción del tamaño de pool compartido puede durar bastante tiempo. ¿Desea continuar?"},
	{"6841", "Advertencia"},

	// ************************************************************************************
	// XML DB CONFIGURATION PROPERTIES
	// ************************************************************************************
	{"6850", "Parámetros de Base de Datos XML"},
	{"6851", "A continuación se muestran los parámetros de configuración de la base de datos XML:"},
	{"6575", "Porcentaje de Aciertos de Caché:"},
	{"6852", "Sólo SYS, DBA o XDBADMIN pueden editar los parámetros de configuración."},
	{"6790", "Esta función necesita Oracle versión {0} o posterior. Está conectado a Oracle versión {1}"},
	{"6791", "Función No Disponible"},
	{"6853", "Los cambios en los parámetros de inicialización estáticos se guardarán en spfile. Sin embargo, no tendrán efecto a menos que cierre y reinicie la instancia.\n¿Desea guardar los cambios? "}
  };
}
