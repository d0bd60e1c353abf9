/*
 * Supplies Spanish display text for the management health pages as a fixed table of key and text
 * pairs handed to the JDK's ListResourceBundle. ResourceBundle.getBundle picks this class for
 * Spanish locales through its _es suffix, builds it with the no-argument constructor, and then
 * answers key lookups from the table that getContents returns. The table is copied into the
 * bundle's own map on the first lookup, so a key listed twice resolves to its later row. Keys not
 * found here fall through to the parent bundle that getBundle attaches, such as the base bundle
 * without a locale suffix.
 */
package oracle.sysman.resources.health;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be written; handleGetObject and
 * getKeys are inherited and answer from the pair table. Values come back exactly as stored,
 * including leading or trailing spaces in entries such as " de ", " archivos" or "Ordenar ".
 * Placeholders such as {0} in OMS_DETAILS, ERROR_INVALID_OMS or CONFIRM_HEADER_2 are not filled in
 * here. For example, formatting "Servicio de Gestión: {0}" with java.text.MessageFormat and the
 * argument "oms1" gives "Servicio de Gestión: oms1".
 */
public class HealthResourceBundle_es extends ListResourceBundle
{
  /**
   * getBundle creates the bundle reflectively, so this public constructor taking no arguments has
   * to stay. It does no setup because all the data lives in the static table.
   */
  public HealthResourceBundle_es()
  {
  }

  /**
   * Hands the inherited lookup code the whole pair table. ListResourceBundle calls this when it
   * first builds its key map for an instance, not on each getString call. Because of that, changes
   * made to the array after the first lookup are not seen by a bundle that is already loaded.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, so every instance and every call sees the same
    // object.
    return contents;
  }

  /**
   * Each row is a two-element pair with a String key first and its text second. A null key or
   * value makes ListResourceBundle throw NullPointerException when it builds its map. Every value
   * is a String, which getString needs; any other type would make getString throw
   * ClassCastException. Row order matters only for repeated keys. OMS_DETAILS first maps to "{0}
   * Detalles sobre OMS" and later to "Servicio de Gestión: {0}", so a lookup returns the later
   * text. METRIC_NOT_AVAILABLE likewise returns "Datos no disponibles", and the two
   * HOME_ERROR_LABEL rows agree. Accented literals such as "Gestión" need javac to read this file
   * in the encoding it was saved in. The last row has no trailing comma, so appending a row means
   * adding one.
   */
  static final Object[][] contents = {
    
    {"OMS_AND_REP", "Servicios de Gestión y Repositorio"},
  {"HOME", "Visión General"},
  {"REP_OP", "Operaciones del Repositorio"},
  {"MGMT_SERV", "Servicios de Gestión"},
  {"MGMT_SERVICE", "Servicio de Gestión:"},
  {"MGMT_SERVICE_LABEL", "Servicio de Gestión"},
 
  {"SYSTEM_ERROR", "Errores"},
  
  {"AGENTS", "Agentes" },
  {"TAB_LABEL", "Sistema de Gestión"},
  
  {"DUP_TARGET_LABEL", "Destinos Duplicados"},
  {"METRIC_ERROR_LABEL", "Errores de Métrica"},
  {"OMS_DETAIL_LINK", "Detalles sobre OMS"},
  {"OMS_DETAILS", "{0} Detalles sobre OMS"},
  {"METRIC_NOT_AVAILABLE", "Métrica no disponible"},
  
  

// Help Strings
  {"NO_OEMREP_TARGET", "No hay ningún destino de repositorio de Enterprise Manager definido"},
  {"HOME_DESCRIPTION", "Esta página muestra una visión general del estado de Enterprise Manager."},
  {"REP_OPS_DESCRIPTION", "Esta página muestra el estado y el rendimiento de los trabajos de DBMS del repositorio."},
  {"SERVICES_DESCRIPTION", "Esta página muestra el estado y el rendimiento de Management Servers y sus componentes."},
  {"OMS_DETAILS_DESCRIPTION", "Esta página muestra información detallada sobre el Management Server seleccionado."},
  {"DUP_TARGET_DESCRIPTION", "Para resolver errores de destino duplicado, debe cambiar el nombre del destino en el agente en conflicto. Al hacer clic en el enlace 'Agente en Conflicto', accederá al agente para que pueda realizar los cambios necesarios. Si el destino en conflicto es un agente, entonces deberá editar el agente duplicado para utilizar un puerto o nombre de host diferente "},
 

// Labels
  {"OMS_DETAILS_ERROR_LABEL", "Errores de Management Server {0}"},
  {"REP_OP_ERROR_LABEL", "Errores de Trabajos de DBMS"},
  {"HOME_ERROR_LABEL", "Errores"},
  {"AVAILABILITY", "Disponibilidad (%)"},
  {"AVAILABILITY_TIP", "(Últimas 24 horas)"},
  {"OF", " de "},
  {"ERROR_INVALID_NUMBER", "Formato numérico no válido"},
  {"ERROR_INVALID_OMS", "OMS {0} no existe"},
  {"JOBS_TABLE_HEADER_1", "Nombre del Trabajo de DBMS"},
  {"JOBS_TABLE_HEADER_2", "Estado"},
  {"JOBS_TABLE_HEADER_3", "Último Error"},
  {"JOBS_TABLE_HEADER_4", "Rendimiento Global"},
  {"JOBS_TABLE_HEADER_5", "Tiempo de Procesamiento (%) (Última Hora)"},
  {"JOBS_TABLE_HEADER_6", "Siguiente Ejecución Planificada"},
  {"OMS_TABLE_HEADER_1", "Nombre"},
  {"OMS_TABLE_HEADER_2", "Estado"},
  {"OMS_TABLE_HEADER_3", "Último Error"},
  {"OMS_TABLE_HEADER_4", "Rendimiento Global del Cargador"},
  {"OMS_TABLE_HEADER_5", "Total de Tiempo de Ejecución de Cargador (Última Hora)"},
  {"OMS_TABLE_HEADER_6", "Archivos Pendientes de Carga"},
  {"OMS_TABLE_HEADER_7", "Directorio de Carga"},
  {"OMS_TABLE_HEADER_8", "Archivo más Antiguo para Cargar (minutos)"},
  {"HOME_ALERTS_HEADER_1", "Nombre del Destino"},
  {"HOME_ALERTS_HEADER_2", "Tipo de Destino"},
  {"HOME_ALERTS_HEADER_3", "Nombre de la Métrica"},
  {"HOME_ALERTS_HEADER_4", "Gravedad"},
  {"HOME_ALERTS_HEADER_5", "Alerta Disparada"}, 
  {"HOME_ALERTS_HEADER_6", "Valor"},
  {"HOME_ALERTS_HEADER_7", "Última Comprobación"},
  {"HOME_ERRORS_HEADER_1", "Tipo de Componente"},
  {"HOME_ERRORS_HEADER_2", "Agente"},
  {"HOME_ERRORS_HEADER_3", "Registro de Hora"},
  {"HOME_ERRORS_HEADER_4", "Nivel"},
  {"HOME_ERRORS_HEADER_5", "Texto de Error"},
  {"DUP_TARGET_HEADER_1", "Nombre de Destino Interno"},
  {"DUP_TARGET_HEADER_2", "Tipo de Destino Interno"},
  {"DUP_TARGET_HEADER_3", "Nombre Mostrado de Destino"},
  {"DUP_TARGET_HEADER_4", "Tipo Mostrado de Destino"},
  {"DUP_TARGET_HEADER_5", "Agente de Control"},
  {"DUP_TARGET_HEADER_6", "Agente en Conflicto"},
  {"DUP_TARGET_HEADER_7", "Hora de Detección"},
  {"DUP_TARGET_HEADER_8", "Hora de Resolución"}, 
  {"METRIC_ERRORS_HEADER_1", "Destino"},
  {"METRIC_ERRORS_HEADER_2", "Tipo"}, 
  {"METRIC_ERRORS_HEADER_3", "Métrica"}, 
  {"METRIC_ERRORS_HEADER_4", "Registro de Hora de Recopilación"},
  {"METRIC_ERRORS_HEADER_5", "Mensaje"},
  {"OMS_DETAILS", "Servicio de Gestión: {0}"},
  {"UNKNOWN_OMS", "Servicio de Gestión Desconocido"},
  {"TOTAL_ERRORS", "Total de Errores"},
  {"REPOSITORY_HOST", "Host del Repositorio"},
  {"REPOSITORY_HOSTS", "Hosts del Repositorio"},
  {"HOST", "Host"},
  {"HOSTS", "Hosts"},
  {"REPOSITORY_SIZE", "Tamaño del Repositorio"},
  {"NUMBER_OF_TARGETS", "Destinos"},
  {"NUMBER_OF_ADMINISTRATORS", "Administradores"},
  {"OUTSTANDING_ALERTS", "Alertas"},
  {"RELATED_ALERTS", "Alertas Relacionadas"},
  {"GENERAL", "General"},
  {"STATUS", "Estado"},
  {"LOADER", "Cargador"},
  {"LOADER_THROUGHPUT", "Rendimiento Global del Cargador (registros por segundo)"},
  {"LOADER_PROCESSING", "Procesamiento del Cargador"},
  {"LOADER_DIRECTORY", "Directorio del Cargador"},
  {"DATA_PENDING_LOAD", "Archivos Pendientes de Carga"},
  {"OLDEST_FILE", "Archivo más Antiguo para Cargar"},
  {"NOTIFICATION_BACKLOG", "Media de Notificaciones Atrasadas"},
  {"NOTIFICATIONS_DELIVERED", "Notificaciones Entregadas"},
  {"NOTIFICATIONS_DELIVERED_TIP", "En los últimos 10 minutos"},
  {"AVERAGE_TIP", "Media obtenida en los últimos 10 minutos"},

  
  {"REP_OP_TIP", "La media del rendimiento global se obtiene en la última hora, con ejemplos de 10 minutos. El tiempo de procesamiento es la cantidad de tiempo de ejecución del trabajo durante la última hora, con ejemplos de 10 minutos."},
  {"NOTIFICATION_DELIVERY", "Tiempo Medio de Entrega de Notificación"},
  {"START_TIME", "Hora de Inicio"},
  {"BACKLOG", "Atrasos"},
  {"PROCESSING", "Procesando"},
  {"THROUGHPUT", "Rendimiento Global por Segundo"},
  {"FILES", " archivos"},
  {"SECONDS", " segundos"},
  {"MINUTES", " minutos"},
  {"HOURS", " horas"},
  {"RECORDS_PER_SECOND", " registros por segundo"},
  {"REPOSITORY_DATABASE", "Base de Datos del Repositorio"},
  {"REPOSITORY_DATABASES", "Bases de Datos del Repositorio"},
  {"DATABASE", "Base de Datos"},
  {"DATABASES", "Bases de Datos"},
   {"METRIC_NOT_AVAILABLE", "Datos no disponibles"},
  {"JOB_DISPATCHER", "Distribuidor de Trabajos"},
  
  {"STEPS_PER_SEC", " pasos por segundo"},
  {"STEPS", " pasos"},

// TIPs
  {"LOADER_DESCRIPTION", "El cargador es la parte de Management Server que procesa los datos de métrica entrantes del agente de gestión y los carga en el repositorio de gestión."},
  {"DISPATCHER_DESCRIPTION", "El distribuidor de trabajos delega las tareas de trabajos a los diferentes agentes"},
  {"HOME_ERROR_LABEL", "Errores"},
  
  {"NO_ERRORS", "No se ha encontrado ningún error"},
  {"NO_ALERTS", "No hay alertas críticas o de advertencia actuales"},
  {"FOR", " para "},
  {"SORT", "Ordenar "},
  {"REFRESH", "Refrescar "},
  {"SEARCH", "Buscar "},
  {"VIEW_ALL_METRICS", "Ver Todas las Métricas"},
  {"EDIT_METRIC_THRESHOLDS", "Editar Umbrales de Métricas"},
  {"LOAD_DIR_TIP", "Para cambiar el directorio del cargador, defina o cambie la entrada ReceiveDir en $ORACLE_HOME/sysman/config/console.config en la máquina que ejecuta el servicio de gestión."},
  {"IAS", "Servidor de Aplicaciones"},
  {"OC4J", "Instancia de OC4J"},
  {"OMS_DEL_TIP", "Sólo puede suprimir los servicios de gestión que tengan el estado Caído. Para cerrar un servicio de gestión, conéctese a la máquina que ejecuta el servicio de gestión y utilice el comando \"emctl stop oms\"."},
  {"OOB_TIP","Se enviará una notificación si todos los servicios de gestión o la base de datos del repositorio están caídos. Por defecto, se envía un correo electrónico a la dirección especificada para la cuenta SYSMAN, pero este comportamiento se puede personalizar según sea necesario."},

  {"RELATED_LINK", "Enlace Relacionado "},
  {"TABLESPACES", "Tablespaces "},
  {"REP_DETAILS", "Detalles del Repositorio"},
  {"SPACE_USED", "Espacio Usado"},
  {"TOTAL_SPACE", "Espacio Total"},
  {"DELETE", "Suprimir"},
  {"CPU_USE", "Uso de CPU (%)"},
  {"MEMORY_USE", "Uso de Memoria (MB)"},
  {"JAVA_MEM_USE", "Uso de Memoria de Java VM (MB)"},
  {"UPLOAD_SPACE", "Espacio de directorio de Carga Disponible (%)"},
  {"LOADER_PROC", "Procesamiento del Cargador (segundos en la última hora)"},
  {"JOB_BACKLOG", "Atrasos (pasos)"},
  {"JOB_THROUGHPUT", "Rendimiento Global (pasos por segundo)"},
  {"METRIC_COL_ERR", "Errores de Recopilación de Métricas"},
  {"LOADER_GRAPH_LABEL", "Rendimiento Global del Cargador (registros por segundo)"},
  {"LOADER_GRAPH_Y_AXIS_LABEL", "Registros por Segundo"},
  {"LOADER_BACKLOG_GRAPH_LABEL", "Atrasos del Cargador (archivos)"},
  {"LOADER_BACKLOG_GRAPH_Y_AXIS_LABEL", "Archivos"},
  {"MILLISECONDS", "Milisegundos"},
  {"RECORDS", "Registros"},
  {"WEBSITE_MINING", "Recopilación de Tiempo de Respuesta de Usuario Final"},
  {"WEB_CACHE", "Web Cache"},
  {"WEB_SITES", "Aplicaciones Web"},
  {"NO_WEBSITES", "Ninguna dirección Web controlada por este agente utiliza esta caché"},
  {"WEBSITE_MINING_DESC", "Estos datos representan el uso de recursos y los tiempos de respuesta de usuario final de las aplicaciones Web. La tabla contiene los últimos datos recopilados para las aplicaciones Web controladas por este agente."},


  {"WEBCACHE_AGENTS_TABLE_HEADER_1", "Web Cache"},
  {"WEBCACHE_AGENTS_TABLE_HEADER_2", "Aplicaciones Web"},
  {"WEBCACHE_AGENTS_TABLE_HEADER_3", "Recuento de Líneas Log"},
  {"WEBCACHE_AGENTS_TABLE_HEADER_4", "Recuento de Líneas de Salida"},
  {"WEBCACHE_AGENTS_TABLE_HEADER_5", "Recuento de Páginas de Salida"},
  {"WEBCACHE_AGENTS_TABLE_HEADER_6", "Recuento Total de Páginas"},
  {"WEBCACHE_AGENTS_TABLE_HEADER_7", "Hora de Inicio de Ejecución"},
  {"WEBCACHE_AGENTS_TABLE_HEADER_8", "Hora de Finalización de Ejecución"},
  {"WEBCACHE_AGENTS_TABLE_HEADER_9", "Hora de Inicio de Log"},
  {"WEBCACHE_AGENTS_TABLE_HEADER_10", "Hora de Finalización de Log"},
  {"WEBCACHE_AGENTS_TABLE_HEADER_11", "Tiempo de Uso de CPU (seg)"},
  {"RELATED_LINKS", "Enlaces Relacionados"},
  {"PURGE_ERRORS_BUTTON_LABEL", "Suprimir Todos los Errores"},
  
  
 // Confirmation Labels 
  {"CONFIRM_HEADER_1", "Confirmar Supresión de Todos los Errores"},
  {"CONFIRM_MESSAGE_1", "¿Seguro que desea suprimir todos los mensajes de error? Esta acción es irreversible; los errores se suprimirán de forma permanente."},
  {"CONFIRM_HEADER_2", "Confirmar Supresión de {0} Errores"},
  {"CONFIRM_MESSAGE_2", "¿Seguro que desea suprimir estos mensajes de error? Esta acción es irreversible; los errores se suprimirán de forma permanente."},
  {"CONFIRM_HEADER_3", "Confirmar Supresión de Servicio de Gestión {0}"},
  {"CONFIRM_MESSAGE_3", "¿Seguro que desea suprimir este servicio de gestión? Esta acción es irreversible; el servicio de gestión se suprimirá de forma permanente."},
  
  {"LOADER_DIR_SPACE", "Espacio de Directorio de Carga Disponible (%)"},
  {"SESSION_COUNT", "Sesiones de Repositorio Activas"},
  {"CLIENT_SESSION_COUNT", "Sesiones de Repositorio de Servicio de Gestión Activas"},
  {"UPLOAD_PORT", "Puerto de Carga"},
  {"UPLOAD_PORT_UNDEFINED", "No se ha definido el puerto de carga"},
  {"SECURE_UPLOAD_PORT", "Puerto de Carga Protegido"},
  {"SECURE_UPLOAD_PORT_UNDEFINED", "No se ha definido el puerto de carga protegido"},
  {"ERROR", "Error"},
  {"WARN", "Advertencia"},
  {"INFO", "Informativo"},
  {"DEBUG", "Información de Depuración"},
  {"NA", "N/A"},
  {"RELATED_ALERT_TIP", "Éstas son alertas de cualquiera de los siguientes destinos: Hosts del servicio de gestión, la base de datos que contiene el repositorio, el servidor de aplicaciones y las instancias de OC4J que contienen los servicios de gestión y el agente de gestión que controla el repositorio."},

  {"ANALYZE", "Mantenimiento (Análisis)"},
  {"ROLLUP", "Acumulación"},
  {"BCN_AVAIL",  "Cálculo de Disponibilidad de Indicador"},
  {"RTROLLUP", "Acumulación de Datos de Usuario Final de Aplicación Web"},
  {"EMD_COLLECTION", "Métricas del Repositorio"},
  {"JOB_PURGE", "Trabajo de Depuración"},
  {"EMD_NOTIFICATION_SEVERITIES", "Comprobación de Notificación"},
  {"EMD_NOTIFICATION_DELIVERY", "Entrega de Notificación"},
  
  {"AGENT_STATUS_MARKER", "Sondeo de Agente"}, 
  {"SQL_EVAL", "Evaluación SQL"}, 
  
  {"SEV_EVAL", "Cálculo de Disponibilidad de Destino Compuesto"},
  

  {"DELETED_TARGETS_LABEL", "Destinos Suprimidos"},
  {"DELETED_TARGETS_HEADER_1", "Nombre del Destino"},
  {"DELETED_TARGETS_HEADER_2", "Tipo de Destino"},
  {"DELETED_TARGETS_HEADER_3", "URL del Agente"},
  {"DELETED_TARGETS_HEADER_4", "Hora de Supresión Ejecutada"},
  {"DELETED_TARGETS_HEADER_5", "Hora de Supresión Terminada"},
  {"DELETED_TARGETS_HEADER_6", "Hora de Última Actualización"},
  {"DELETED_TARGETS_DESCRIPTION", "Se están suprimiendo estos destinos. No se puede volver a utilizar el nombre/tipo de destino hasta que termine la supresión."},
  {"TARGETS_NOT_UPLOADING_LABEL", "Destinos que no Cargan Datos"},
  {"TARGETS_NOT_UPLOADING_HEADER_1", "Nombre del Destino"},
  {"TARGETS_NOT_UPLOADING_HEADER_2", "Tipo de Destino"},
  {"TARGETS_NOT_UPLOADING_HEADER_3", "URL del Agente"},
  {"TARGETS_NOT_UPLOADING_HEADER_4", "Hora de Última Carga"},
  {"TARGETS_NOT_UPLOADING_DESCRIPTION", "Estos destinos no han cargado datos durante al menos las dos últimas horas."},
  {"NOT_COMPLETED", "La supresión no ha terminado"},
  {"NO_DELETED_TARGETS", "No se está suprimiendo ningún destino actualmente"},
  {"NO_UNRESPONSIVE_TARGETS", "No hay ningún destino que no responda"},
      
  {"INFO_NOT_AVAILABLE", "Información no disponible"}
  

  };
}
