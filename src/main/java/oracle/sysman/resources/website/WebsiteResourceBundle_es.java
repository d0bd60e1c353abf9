/*
 * Supplies the Spanish display text for a web-application monitoring console, covering the
 * transaction create/edit wizard, the recorder and playback screens, beacon and availability
 * management, collection thresholds, target deletion and privilege or validation errors. All the
 * text sits in one static two-column table of key and message pairs, and the only method hands
 * that table to the standard java.util.ListResourceBundle machinery. ResourceBundle then answers
 * getString or getObject calls by key from that table. A bundle requested under the base name
 * ending in WebsiteResourceBundle with a Spanish-language locale resolves to this class by its _es
 * suffix, and any key absent here falls through to the parent bundle in the usual ResourceBundle
 * chain.
 */
package oracle.sysman.resources.website;

import java.util.ListResourceBundle;

/**
 * Holds no per-instance state: every instance serves the same static table, so the text it returns
 * does not depend on which instance a lookup reaches. ListResourceBundle turns the table into its
 * internal key map once per bundle instance, on the first lookup, and does not call getContents
 * again for that instance. Edits to the table therefore only show up in bundle instances created
 * after the change, and ResourceBundle.getBundle normally caches instances between calls.
 */
public class WebsiteResourceBundle_es extends ListResourceBundle
       implements WebsiteResourceBundleID
{
  /**
   * ListResourceBundle calls this when it first needs a key and builds a hash map from the rows,
   * so row order does not affect lookups. Each row must be a String key followed by its value. A
   * null key or null value makes that load throw NullPointerException. When a key appears twice,
   * the later row replaces the earlier one in the map, so adding an entry with an existing key
   * silently changes that key's text.
   */
  public Object [][] getContents()
  {
    // Returns the shared static array itself, not a copy, so a caller that writes into the
    // returned rows changes the table for every bundle instance that has not yet built its lookup
    // map.
    return contents;
  }

  static final Object[][] contents =
  {
     {"TXN_WIZ_GEN_PROPS_PAGE", "General"},

     {"TXN_WIZ_RECORD_PAGE", "Grabaci\u00f3n"},

     {"TXN_WIZ_REC_RES_PAGE", "Resultados de Grabaci\u00f3n"},

     {"TXN_WIZ_DEF_COLL_PAGE", "Valores"},

     {"TXN_WIZ_SUMMARY_PAGE", "Resumen"},

     {"CANCEL_TEXT", "Cancelar"},

     {"FINISH_TEXT", "Terminar"},

     {"EDIT_TRANSACTION_HEADER", "Editar Transacci\u00f3n"},

     {"CREATE_TRANSACTION_HEADER", "Crear Transacci\u00f3n"},

     {"EM_TITLE", "Oracle Enterprise Manager"},

     {"ERROR_TEXT", "Error"},

     {"TXN_WIZ_NAME_LABEL", "Nombre"},

     {"TXN_WIZ_DESC_LABEL", "Descripci\u00f3n"},

     {"TXN_WIZ_REP_LABEL", "Transacci\u00f3n de Disponibilidad"},

     {"TXN_RES_URL_COL", "URL"},

     {"TXN_WIZ_COLL_SETTING_LABEL", "Valores de Recopilaci\u00f3n"},

     {"TXN_WIZ_DEF_INTERVAL_LABEL", "Intervalo (Minutos)"},

     {"TXN_WIZ_DEF_WARN_THRESH_LABEL", "Umbral de Advertencia (Segundos)"},

     {"TXN_WIZ_DEF_CRIT_THRESH_LABEL", "Umbral Cr\u00edtico (Segundos)"},

     {"TXN_WIZ_AVG_DEF_WARN_THRESH_LABEL", "Media de Respuesta de P\u00e1gina: Umbral de Advertencia (Segundos)"},

     {"TXN_WIZ_AVG_DEF_CRIT_THRESH_LABEL", "Media de Respuesta de P\u00e1gina: Umbral Cr\u00edtico (Segundos)"},


     {"TXN_WIZ_MAX_DEF_WARN_THRESH_LABEL", "Respuesta de P\u00e1gina m\u00e1s Lenta: Umbral de Advertencia (Segundos)"},

     {"TXN_WIZ_MAX_DEF_CRIT_THRESH_LABEL", "Respuesta de P\u00e1gina m\u00e1s Lenta: Umbral Cr\u00edtico (Segundos)"},

     {"TXN_WIZ_FAILURE_STRING_LABEL", "Cadena de Fallo"},

     {"TXN_WIZ_AVG_THRESH_HEADER", "Media de Respuesta de P\u00e1gina"},

     {"TXN_WIZ_MAX_THRESH_HEADER", "Respuesta de P\u00e1gina m\u00e1s Lenta"},

     {"TXN_WIZ_BASIC_AUTH_CREDS_HEADER", "Credenciales de Autenticaci\u00f3n B\u00e1sica"},

     {"TXN_WIZ_BASIC_AUTH_REALM_LABEL", "Dominio"},

     {"TXN_WIZ_BASIC_AUTH_USER_LABEL", "Usuario"},

     {"TXN_WIZ_BASIC_AUTH_PASSWD_LABEL", "Contrase\u00f1a"},

     {"TXN_SUMMARY_PROPERTY_COL", "Propiedad"},

     {"TXN_SUMMARY_VALUE_COL", "Valor"},

     {"YES", "S\u00ed"},

     {"NO", "No"},

     {"NAME_COL", "Nombre"},

     {"COLUMN_NAME_COL", "Nombre de la Columna"},

     {"WARNING_THRESH_NAME_COL", "Umbral de Advertencia (Segundos)"},

     {"CRITICAL_THRESH_NAME_COL", "Umbral Cr\u00edtico (Segundos)"},

     {"COLL_INTERVAL_COL", "Intervalo de Recopilaci\u00f3n (Minutos)"},

     {"TXN_RECORDER_TITLE", "Grabador de Transacci\u00f3n"},

     {"TXN_VIEW_PAGE_HEADER", "Detalles de Transacci\u00f3n"},

     {"MONITORING_STATE", "Control"},

     {"NOT_MONITORING_STATE", "Sin Control"},

     {"STOPPING_STATE", "Parada Pendiente"},

     {"DELETING_STATE", "Supresi\u00f3n Pendiente"},

     {"MNG_TRANS_NAME", "Nombre"},

     {"MNG_TRANS_DESCRIPTION", "Descripci\u00f3n"},

     {"MNG_TRANS_MONITORED", "Controlado"},

     {"MNG_TRANS_STATUS", "Estado"},

     {"TRANSACTION_STATUS", "Estado de Transacci\u00f3n"},

     {"MNG_TRANS_REPRESENTATIVE", "Representativo"},

     {"MNG_TRANS_SYNC_STATE", "Sincronizado"},

     {"MNG_TRANS_CREATE", "Crear"},

     {"MNG_TRANS_EDIT", "Editar"},

     {"MNG_TRANS_VIEW", "Ver"},

     {"MNG_TRANS_REMOVE", "Suprimir"},

     {"MNG_TRANS_START_MNTR", "Iniciar"},

     {"MNG_TRANS_STOP_MNTR", "Parar"},

     {"PLAY_TXT", "Reproducir"},

     {"PLAY_WITH_TRC_TXT", "Reproducir con Rastreo"},

     {"MANAGE_TXN_TEXT", "Gestionar Transacciones"},

     {"MNG_TRANS_SYNC", "Sincronizar"},

     {"MNG_TRANS_SET_REP", "Definir como Disponibilidad"},

     {"ALL_TXN_PERF_DET_TEXT", "Todas las Transacciones"},

     {"REP_TXN_PERF_HEADER", "Transacci\u00f3n Representativa"},

     {"RETURN_TO_MANAGE_TXN_TEXT", "Volver a Gestionar Transacciones"},

     {"START_MONITORING_TRANSACTION", "Iniciar Transacci\u00f3n de Control"},

     {"STOP_MONITORING_TRANSACTION", "Parar Transacci\u00f3n de Control"},

     {"DELETE_TRANSACTION", "Suprimir Transacci\u00f3n"},

     {"SYNCHRONIZE_TRANSACTION", "Sincronizar Transacci\u00f3n"},

     {"MNG_TRANS_PERFORMANCE", "Rendimiento"},

     {"VIEW_TRANSACTION", "Ver Transacci\u00f3n"},

     {"AVG_RESPONSE_TIME", "Media de Respuesta de P\u00e1gina (ms)"},

     {"MAX_RESPONSE_TIME", "P\u00e1gina m\u00e1s Lenta (ms)"},

     {"TOTAL_RESPONSE_TIME", "Total de Respuesta de Transacci\u00f3n (ms)"},

     {"PERFORMANCE_HEADER", "Rendimiento"},

     {"BEACONS_HEADER", "Indicadores"},

     {"LOCAL_HEADER", "Local"},

     {"END_USER_HEADER", "Tiempo de Respuesta de Usuario Final"},

     {"METRICS_HEADER", "Despliegues"},

     {"AVAIL_TXN_HEADER", "Respuesta de Transacci\u00f3n de Disponibilidad: "},

     {"NETWORK_LATENCY", "Latencia de Red (ms)"},

     {"NOT_AVAILABLE", "N/A"},

     {"MNG_TRANS_START_STOP", "Iniciar/Parar"},

     {"REP_TXN_RESP_CHART_TITLE", "Respuesta de Transacci\u00f3n de Disponibilidad"},

     {"TXN_DATA_EMPTY_OBJECT_MSG", "El objeto de datos de la transacci\u00f3n est\u00e1 vac\u00edo. Vuelva a empezar."},

     {"TXN_NOT_DEFINED_MSG",
      "Ha fallado la grabaci\u00f3n. Haga clic en el bot\u00f3n Verificar para comprobar que la grabaci\u00f3n se ha procesado correctamente antes de continuar con la siguiente p\u00e1gina. Haga clic en el bot\u00f3n Iniciar para volver a intentarlo."},

     {"TXN_EMPTY_COLLECTION_PARAMS_MSG", "Se deben definir los par\u00e1metros de recopilaci\u00f3n por defecto."},

     {"WARN_THRESHOLD_EMPTY", "El umbral de advertencia no debe estar vac\u00edo."},

     {"CRIT_THRESHOLD_EMPTY", "El umbral cr\u00edtico no debe estar vac\u00edo."},

     {"INVALID_WARN_THRESHOLD_VALUE_MSG", "Valor de umbral de advertencia no v\u00e1lido."},

     {"INVALID_CRIT_THRESHOLD_VALUE_MSG","Valor de umbral cr\u00edtico no v\u00e1lido."},

     {"THRESHOLD_GREATER_THAN_ZERO_MSG", "Los valores de umbral deben ser mayores que cero."},

     {"WARN_LESS_THAN_CRIT_MSG", "Los valores del umbral de advertencia deben ser menores que los valores del umbral cr\u00edtico."},

     {"POSITIVE_THRESHOLD_VALUES", "Los valores del umbral cr\u00edtico deben ser menores que cero."},

     {"INVALID_THRESHOLD_VALUES", "Valores de umbral no v\u00e1lidos."},

     {"COLL_INTERVAL_VALUE_EMPTY", "El intervalo de recopilaci\u00f3n no debe estar vac\u00edo."},

     {"INVALID_COLL_INTERVAL_VALUE_MSG", "Valor de intervalo de recopilaci\u00f3n no v\u00e1lido."},

     {"TXN_NAME_EMPTY_MSG", "El nombre de la transacci\u00f3n est\u00e1 vac\u00edo."},

     {"TXN_WIZ_INIT_ERROR_MSG",
      "Error de inicializaci\u00f3n del Asistente de Transacciones. Vuelva a iniciar el asistente de creaci\u00f3n/edici\u00f3n."},

     {"TXN_WIZ_GEN_PROPS_TIP", "Seleccione Representativo para que esta transacci\u00f3n sea la transacci\u00f3n representativa."},

     {"TXN_REC_INVALID_NUM_STEPS", "Argumento no v\u00e1lido: N\u00famero de pasos"},

     {"TXN_REC_INVALID_SESSION_ID", "Sesi\u00f3n no v\u00e1lida: Identificador de sesi\u00f3n"},

     {"TXN_REC_INVALID_SESS_OBJ", "Objeto de transacci\u00f3n no v\u00e1lido en la sesi\u00f3n."},

     {"TXN_REC_STEP_INVALID_URL", "El argumento URL est\u00e1 vac\u00edo. Paso:"},

     {"TXN_REC_STEP_INVALID_REQMODE", "El argumento de modo de solicitud est\u00e1 vac\u00edo. Paso:"},

     {"INVALID_THRESHOLD_COMBINATIONS",
      "Combinaciones de umbral no v\u00e1lidas: Para una m\u00e9trica espec\u00edfica, es necesario proporcionar ambos umbrales o no especificar ninguno."},

     {"TXN_WIZ_FAILURE_STR_TIP", "La cadena de validaci\u00f3n se utiliza para validar cada solicitud de la transacci\u00f3n. Si esta cadena existe en la p\u00e1gina HTML generada, la solicitud se considerar\u00e1 como un fallo."},

     {"TXN_INSUFFICIENT_DATA_MSG", "Datos insuficientes: No se ha proporcionado el nombre, tipo o identificador de destino."},

     {"INVALID_DB_CONNECTION_MSG", "La conexi\u00f3n a la base de datos no es v\u00e1lida."},

     {"ORACLE_ERROR_MSG", "Error de Oracle:"},

     {"INVALID_PARAMS_MSG", "Par\u00e1metros no V\u00e1lidos:"},

     {"DUPLICATE_TXN_MSG", "El nombre de la transacci\u00f3n ya existe. Seleccione otro nombre."},

     {"TARGET_NOT_FOUND_MSG", "Identificador de destino no v\u00e1lido."},

     {"TXN_NOT_FOUND_MSG", "La transacci\u00f3n no existe."},

     {"INVALID_URL_RECORDER_MSG", "Direcci\u00f3n URL no v\u00e1lida para TxnRecorderData"},

     {"INVALID_TXN_ID_MSG", "Identificador de transacci\u00f3n no v\u00e1lido."},

     {"TXN_RETRIEVE_MSG", "No se han podido recuperar los detalles de la transacci\u00f3n."},

     {"TXN_NOT_SELECTED_MSG", "Seleccione una transacci\u00f3n para realizar cualquier acci\u00f3n en la transacci\u00f3n."},

     {"TARGET_IN_USE_MSG", "No se puede realizar la operaci\u00f3n. Este destino est\u00e1 en uso."},

     {"INVALID_BEACON_DATA_MSG", "Datos de indicador no v\u00e1lido. No se ha podido transferir la recopilaci\u00f3n al indicador."},

     {"INVALID_TXN_DATA_MSG", "Datos de transacci\u00f3n no v\u00e1lidos. No se ha podido transferir la recopilaci\u00f3n al indicador."},

     {"INVALID_COLL_ITEM_MSG", "Elemento de recopilaci\u00f3n no v\u00e1lido. No se ha podido transferir la recopilaci\u00f3n al indicador."},

     {"INVALID_TARGET_MSG", "Destino no v\u00e1lido. No se ha podido transferir la recopilaci\u00f3n al indicador."},

     {"UNKNOWN_ERROR_MSG", "Error desconocido. No se ha podido transferir la recopilaci\u00f3n al indicador."},

     {"BCN_NOT_FOUND_MSG", "No se ha encontrado el indicador."},

     {"REP_TXN_ERR_MSG", "Esta acci\u00f3n no se puede realizar en una transacci\u00f3n representativa."},

     {"TXN_MONITORING_MSG", "La transacci\u00f3n seleccionada ya est\u00e1 en estado de control."},

     {"TXN_NOT_MONITORING_MSG", "La transacci\u00f3n seleccionada no est\u00e1 en estado de control."},

     {"TXN_DELETING_MSG", "La transacci\u00f3n seleccionada se est\u00e1 suprimiendo."},

     {"INVALID_METRIC_MSG", "Los umbrales est\u00e1n definidos en una m\u00e9trica no v\u00e1lida"},

     {"TXN_OUTOF_SYNC_MSG", "La transacci\u00f3n seleccionada no est\u00e1 sincronizada."},

     {"INVALID_TARGET_TYPE_MSG", "Tipo de destino no v\u00e1lido."},

     {"PUSH_RES_ALT_TEXT_MSG", "La transacci\u00f3n no se ha transferido a ning\u00fan indicador"},

     {"ALL_TXN_AVAIL_TIP", "La transacci\u00f3n en negrita es la transacci\u00f3n de disponibilidad."},

     {"TXN_WIZ_REC_TXN_URL_TEXT", "Iniciar Grabaci\u00f3n"},

     {"DEFINE_AVAILABILITY", "Definir Disponibilidad"},

     {"DEFINE_AVAILABILITY_INFORMATIVE_TEXT",
      "Seleccione los indicadores que se utilizar\u00e1n para definir la disponibilidad de esta aplicaci\u00f3n Web."},

     {"DEFINE_TXN_AVAIL_INFORMATIVE_TEXT",
      "Seleccione la transacci\u00f3n que se utilizar\u00e1 para definir la disponibilidad de esta aplicaci\u00f3n Web."},

     {"DEFINE_AVAILABILITY_SUCCESSFULL", "Definici\u00f3n de Disponibilidad Correcta"},

     {"DEFINE_AVAILABILITY_RESULTS", "Resultados de Definici\u00f3n de Disponibilidad"},

     {"SELECT_ONE_BEACON", "Seleccione al menos un indicador."},

     {"SELECT", "Seleccionar"},

     {"TARGET", "Destino"},

     {"STATE", "Estado"},

     {"SYNC", "Sincronizar"},

     {"MANAGE_TRANSACTION_SETTINGS", "Valores de Gesti\u00f3n de Transacciones"},

     {"MANAGE_SETTINGS", "Valores de Recopilaci\u00f3n"},

     {"TRANSACTION_SETTINGS_INFORMATIVE_TEXT",
      "Desde aqu\u00ed puede cambiar los valores de recopilaci\u00f3n de intervalo y de umbral de la transacci\u00f3n seleccionada para cualquier indicador asociado a esta aplicaci\u00f3n Web."},

     {"OPERATION_FAILED", "Fallo de operaci\u00f3n"},

     {"TXN_DATA", "Datos de la Transacci\u00f3n:"},

     {"AVAIL_BEACONS", "Indicadores de Disponibilidad"},

     {"ALL_BEACONS", "Todos los Indicadores"},

     {"ALL_TXNS", "Todas las Transacciones"},

     {"ALL_METRICS", "Todas las M\u00e9tricas"},

     {"TIME_METRICS", "M\u00e9tricas de Tiempo"},

     {"P1_HOUR", "1 Hora"},

     {"P24_HOURS", "24 Horas"},

     {"P7_DAYS", "7 D\u00edas"},

     {"P31_DAYS", "31 D\u00edas"},

     {"DATA", "Datos"},

     {"BCN_DATA", "Datos del Indicador:"},

     {"GO", " Ir "},

     {"APPLY", " Aplicar "},

     {"CURRENT_VAL", "Valores Actuales"},

     {"AVERAGE_VAL", "Valores Medios"},

     {"BEACON_NM", "Nombre del Indicador"},

     {"TRANSACTION_NM", "Nombre de la Transacci\u00f3n"},

     {"METRIC", "M\u00e9trica"},

     {"PERIOD", "Per\u00edodo"},

     {"MAX_VAL_FILTER", "A"},

     {"MIN_VAL_FILTER", "De"},

     {"MAX_DATE_FILTER", "Fecha M\u00e1xima"},

     {"MIN_DATE_FILTER", "Fecha M\u00ednima"},

     {"LOCAL_INST", "Local"},

     {"ZOOM_HEADER", "Zoom de Datos"},

     {"DATE_FORMAT_TIP", "(dd/mm/aaaa hh:mm:ss)"},

     {"USER_ACTION", "Acci\u00f3n del Usuario"},

     {"HTTP_302_REDIRECT", "Redirigir"},

     {"HTTP_META_EQUIV_REDIRECT", "Redireccionamiento Meta Equiv"},

     {"SCRIPT_REDIRECT", "Redireccionamiento de Archivo de Comandos"},

     {"ONLOAD_SUBMIT", "Env\u00edo de Carga"},

     {"DEPENDENT_FRAME", "Marco"},

     {"UNKNOWN_MODE", "Desconocido"},

     {"REQUEST_MODE", "Modo de Solicitud"},

     {"ALL", "Todo"},

     {"NAME", "Nombre"},

     {"TXN_PB_RES_HEADER", "Resultados de Reproducci\u00f3n de Transacci\u00f3n"},

     {"TXN_PB_RES_TXN_HEADER", "Transacci\u00f3n: "},

     {"TXN_PB_RES_CHART_TITLE", "Tiempo de Respuesta por URL"},

     {"INVALID_TXN_DATA_PB_MSG", "Datos de transacci\u00f3n no v\u00e1lidos."},

     {"INVALID_PB_PARAMS_MSG", "Par\u00e1metros de solicitud no v\u00e1lidos."},

     {"PB_RESP_TIME_NOT_AVAIL_MSG",
      "Par\u00e1metro de solicitud no v\u00e1lido: Falta el tiempo de respuesta para uno de los identificadores de solicitud."},

     {"AVG", "Media"},

     {"ALL_BCN_BY_ALL", "Selecci\u00f3n no v\u00e1lida. No se puede seleccionar [Todos los Indicadores x Todas las M\u00e9tricas]."},

     {"ALL_TXN_BY_ALL", "Selecci\u00f3n no v\u00e1lida. No se puede seleccionar [Todo x Todas las M\u00e9tricas]."},

     {"ALL_BCN_BY_TIME",
      "Selecci\u00f3n no v\u00e1lida. No se puede seleccionar [Todos los Indicadores x M\u00e9tricas de Tiempo]."},

     {"ALL_TXN_BY_TIME", "Selecci\u00f3n no v\u00e1lida. No se puede seleccionar [Todo x M\u00e9tricas de Tiempo]."},

     {"AVAIL_BY_ALL",
      "Selecci\u00f3n no v\u00e1lida. No se puede seleccionar [Indicadores de Disponibilidad x Todas las M\u00e9tricas]."},

     {"AVAIL_BY_TIME",
      "Selecci\u00f3n no v\u00e1lida. No se puede seleccionar [Indicadores de Disponibilidad x M\u00e9tricas de Tiempo]."},

     {"SLOWEST_URLS", "5 URL Principales m\u00e1s Lentas"},

     {"EDIT_WATCHLIST", "Editar Lista de Comprobaciones"},

     {"AVAIL_BCNS", "Indicadores de Disponibilidad"},

     {"AVAIL_TXN", "Transacci\u00f3n de Disponibilidad"},

     {"SHOW_DETAILS_BY", "Mostrar Detalles por"},

     {"TARGET_UNLOCK_HEADER", "Desbloqueo de Destino"},

     {"TARGET_UNLOCK_CONF_MSG_HEAD", "Confirmar Desbloqueo"},

     {"TARGET_UNLOCK_CONF_MSG", "\u00bfDesea continuar con el desbloqueo forzoso de este destino?"},

     {"TARGET_UNLOCK_DISCLAIMER",
      "ADVERTENCIA: El desbloqueo forzoso de un destino puede producir resultados no deseados. Utilice este recurso s\u00f3lo cuando est\u00e9 seguro de que el proceso responsable del bloqueo del destino ya no se est\u00e1 ejecutando."},

     {"TARGET_UNLOCK_SUCCESS", "El destino est\u00e1 desbloqueado."},

     {"USE_BCN_PRIV_REQ_MSG",
      "Privilegios Insuficientes: Es necesario el privilegio de sistema Use Any Beacon para realizar esta operaci\u00f3n"},

     {"CRT_TGT_FULL_MEM_TGT_PRIV_MSG",
      "Para crear un destino de la aplicaci\u00f3n Web en los destinos miembros se necesitan los privilegios CREATE TARGET y FULL TARGET. "},

     {"OPERATOR_PRIV_REQ_MSG",
      "Privilegios Insuficientes: Es necesario el privilegio de destino de operador para realizar esta operaci\u00f3n"},

     {"VIEW_PRIV_REQ_MSG",
      "Privilegios Insuficientes: Es necesario el privilegio de visualizaci\u00f3n de destino para realizar esta operaci\u00f3n"},

     {"FULL_TGT_PRIV_REQ_MSG",
      "Privilegios Insuficientes: Se necesita el privilegio FULL TARGET para realizar esta operaci\u00f3n"},

     {"UNKNOWN_FUNCTION_MSG", "Esta funci\u00f3n debe implementar el modelo de usuario."},

     {"BCN_IN_AVAIL_MSG", "Los indicadores pertenecen a la disponibilidad de esta aplicaci\u00f3n Web. En primer lugar, elim\u00ednelos de la disponibilidad. "},

     {"BCN_DELETING_MSG", "El indicador est\u00e1 en estado de supresi\u00f3n."},

     {"BCN_OUT_OF_SYNC_MSG", "El indicador no est\u00e1 sincronizado."},

     {"INVALID_REPOS_MSG", "Estado de repositorio no v\u00e1lido."},

     {"INVALID_TXN_MSG", "Transacci\u00f3n no v\u00e1lida."},

     {"INVALID_PING_OP_MSG", "Operaci\u00f3n de sondeo no v\u00e1lida."},

     {"INVALID_BCN_OP_MSG", "Operaci\u00f3n de indicador no v\u00e1lida."},

     {"INTERNAL_ERR", "Error interno."},

     {"RECORDING_MATCH_NAME", "Estado de la reproducci\u00f3n."},

     {"MATCH_FOUND_MSG", "Aceptar"},

     {"NEW_ENTRY_FOUND_MSG", "Esta direcci\u00f3n URL no estaba en la grabaci\u00f3n original."},

     {"MISSING_ENTRY_FOUND_MSG", "Esta direcci\u00f3n URL no se ha reproducido durante la reproducci\u00f3n."},

     {"UNKNOWN_MATCH_CODE", ""},

     {"TXN_BROWSER_TIP", "Utilice IE 5.0 o superior para grabar una transacci\u00f3n."},

     {"PB_INTERNAL_ERR_MSG", "Error Interno: No se ha podido reproducir la transacci\u00f3n. C\u00f3digo de Error:"},

     {"PB_ALREADY_RECORDING_MSG",
      "No se ha podido reproducir la transacci\u00f3n. Actualmente se est\u00e1 grabando otra transacci\u00f3n."},

     {"PB_ALREADY_PLAYINGBACK_MSG",
      "No se ha podido reproducir la transacci\u00f3n. Actualmente se est\u00e1 reproduciendo otra transacci\u00f3n."},

     {"PB_UNABLE_TO_PB_COMPLETE_TXN",
      "No se ha podido reproducir la transacci\u00f3n completa. A continuaci\u00f3n se muestran los resultados parciales de la reproducci\u00f3n de la transacci\u00f3n."},

     {"PB_COLOR_TIP_TEXT",
      "Las filas rojas indican las direcciones URL de la transacci\u00f3n que no se han reproducido. Las filas azules indican las direcciones URL que se han reproducido pero que no se han encontrado en la transacci\u00f3n."},

     {"PB_CHART_TITLE", "Diagrama de Respuesta por URL"},

     {"HOMEPAGE_PROP_NOT_FOUND_MSG", "No se ha encontrado la propiedad de destino de la aplicaci\u00f3n Web de URL de la p\u00e1gina inicial. "},

     {"TXN_ERR_TITLE", "Transacci\u00f3n"},

     {"PRIV_ERR_TITLE", "Privilegios Insuficientes"},

     {"AVAIL_TXN_NOT_FOUND_MSG", "Transacci\u00f3n de disponibilidad no definida."},

     {"VIEW_PRIV_REQ_MSG_2", "Es necesario el privilegio de visualizaci\u00f3n de destino para realizar esta operaci\u00f3n"},

     {"TARGET_NAME_TYPE_FOUND_MSG", "No se ha encontrado el nombre/tipo de destino. Destino no v\u00e1lido."},

     {"TARGET_NAME_LENGTH_LIMIT_EXCEED_MSG", "El nombre del destino no debe exceder de {0} caracteres."},

     {"INVALID_TARGET_NAME_MSG","El nombre de destino no es v\u00e1lido. Debe empezar por un car\u00e1cter alfab\u00e9tico y s\u00f3lo puede contener caracteres alfanum\u00e9ricos, espacios, '-', '_', '.' o ':'"},

     {"WARNING", "Advertencia"},

     {"TARGET_DELETE_ERROR_MSG", "No se ha podido suprimir el destino del repositorio y del agente."},

     {"WEBAPP_DELETE_BCN_CLEANUP_ERR_MSG", "No se han podido suprimir los indicadores asociados al destino"},

     {"WEBAPP_DELETE_EMDREP_CLEANUP_ERR_MSG", "No se ha podido suprimir el destino del repositorio y/o EMD."},

     {"WEBAPP_DELETE_SUC_MSG", "La supresi\u00f3n de la aplicaci\u00f3n Web se ha realizado correctamente."},

     {"TGT_DELETE_CONF_HEADER", "Eliminaci\u00f3n de Aplicaci\u00f3n Web"},

     {"TGT_DELETE_RESULTS_CONF_HEADER", "Resultados de Eliminaci\u00f3n de Aplicaci\u00f3n Web"},

     {"WEBSITE_DEL_FAILURE_PROMPT1", "El destino de la aplicaci\u00f3n Web"},
     {"WEBSITE_DEL_FAILURE_PROMPT2", " no se puede suprimir. "},
     {"WEBSITE_DEL_CONFIRM_PROMPT1", "Ha seleccionado eliminar el destino de la aplicaci\u00f3n Web"},
     {"WEBSITE_DEL_CONFIRM_PROMPT2", "\u00bfDesea continuar? "},
     {"WEBSITE_DEL_SUCCESS_TITLE", "Correcto"},

     {"AVIAL_DEF_CHANGED", "Se ha modificado la definici\u00f3n de disponibilidad."},
     {"AVIAL_DEF_CHANGED_TITLE", "Disponibilidad"},
     {"END_USER_APP_RESPONSE_TIME", "Tiempo de Respuesta de la Aplicaci\u00f3n de Usuario Final"},
     {"END_USER_APP_RESPONSE_TIME_DETAILS", "Detalles de Tiempo de Respuesta de la Aplicaci\u00f3n de Usuario Final"},
     {"MANAGE_WATCHLIST", "Gestionar Lista de Comprobaciones"},
     {"WATCHLIST_DETAIL", "Detalle de Lista de Comprobaciones"},
     {"MANAGE_REGIONS", "Gestionar Regiones"},
     {"REGION_DETAIL", "Detalle de Regi\u00f3n"},
     {"IE_REQ_INFO_TITLE_TEXT", "Se necesita Microsoft Internet Explorer para algunas opoeraciones"},
     {"IE_REQ_INFO_MAIN_TEXT", "Se necesita Microsoft Internet Explorer 5.0 o una versi\u00f3n posterior para realizar las siguientes operaciones: (1) Crear una nueva transacci\u00f3n, (2) Reproducir una transacci\u00f3n y (3) Reproducir una transacci\u00f3n con rastreo. Los botones correspondientes est\u00e1n desactivados en este explorador."},

     {"SUCCESSFUL", "Correcto"},
     {"FAILED", "Fallo"},

     {"TXN_BASIC_AUTH_INFO", "Proporcione credenciales si la transacci\u00f3n utiliza autenticaci\u00f3n b\u00e1sica."},
     {"TXN_BASIC_AUTH_TIP", "Las credenciales se utilizan al reproducir la transacci\u00f3n desde un indicador. Cuando la transacci\u00f3n se reproduce manualmente desde el explorador, se solicita al usuario que las vuelva a introducir."},

     {"TXN_REC_STEP_1_LABEL", "Paso 1."},
     {"TXN_REC_STEP_2_LABEL", "Paso 2."},
     {"TXN_REC_STEP_3_LABEL", "Paso 3."},
     {"TXN_REC_START_REC_LABEL", "Iniciar Grabaci\u00f3n"},
     {"TXN_REC_STOP_REC_LABEL", "Parar Grabaci\u00f3n"},
     {"TXN_REC_VERIFY_REC_LABEL", "Verificar Grabaci\u00f3n"},
     {"TXN_REC_START_REC_BUTTON", "Iniciar"},
     {"TXN_REC_STOP_REC_BUTTON", "Parar"},
     {"TXN_REC_VERIFY_REC_BUTTON", "Verificar"},
     {"TXN_REC_INST_TITLE", "Grabando Transacci\u00f3n"},
     {"TXN_REC_INST_INTRO", "Pasos para grabar una transacci\u00f3n:"},
     {"TXN_REC_INST_STEP_1",
         "Paso 1. Haga clic en el bot\u00f3n Iniciar para iniciar la grabaci\u00f3n. De esta forma se abre la ventana del explorador de grabaci\u00f3n que se utiliza para grabar la transacci\u00f3n. " +
         "Todas las direcciones URL visitadas utilizando esta ventana del explorador se capturan y se agregan a la transacci\u00f3n."
     },
     {"TXN_REC_INST_STEP_2",
         "Paso 2. Haga clic en el bot\u00f3n Parar para parar la grabaci\u00f3n. De esta forma se cierra la ventana del explorador de grabaci\u00f3n y termina la grabaci\u00f3n."
     },
     {"TXN_REC_INST_STEP_3",
         "Paso 3. Haga clic en el bot\u00f3n Verificar para comprobar que la transacci\u00f3n se ha grabado correctamente. La transacci\u00f3n se reproduce en una ventana del explorador. " +
         "Si la transacci\u00f3n no se ha grabado correctamente, haga clic en el bot\u00f3n Iniciar para volver a intentarlo."
     },
     {"TXN_REC_ALERT_0", "Se ha producido un error inesperado. Vuelva a hacer clic en el bot\u00f3n Iniciar."},
     {"TXN_REC_ALERT_1", "Ya se ha iniciado una grabaci\u00f3n. Haga clic en el bot\u00f3n Parar para terminarla en primer lugar."},
     {"TXN_REC_ALERT_2", "Se est\u00e1 procesando una grabaci\u00f3n."},
     {"TXN_REC_ALERT_3", "Haga clic en el bot\u00f3n Iniciar para iniciar la grabaci\u00f3n."},
     {"TXN_REC_ALERT_4", "Haga clic en el bot\u00f3n Parar para terminar la grabaci\u00f3n."},
     {"TXN_REC_ALERT_5", "Se est\u00e1 procesando la grabaci\u00f3n."},
     {"TXN_REC_ALERT_6", "La grabaci\u00f3n ha fallado con el siguiente error:"},
     {"TXN_REC_ALERT_7", ".  Iniciando una nueva grabaci\u00f3n."},
     {"TXN_REC_CONFIRM", "\u00bfDesea suprimir la grabaci\u00f3n existente e iniciar una nueva?"},
     {"TXN_REC_INVALID_REC", "Grabaci\u00f3n no V\u00e1lida"},
     {"TXN_REC_ERR_1", "Utilizando una versi\u00f3n no v\u00e1lida del grabador"},
     {"TXN_REC_ERR_2", "El grabador est\u00e1 ocupado, no se ha podido manejar la solicitud"},
     {"TXN_REC_ERR_3", "Se est\u00e1 realizando la grabaci\u00f3n"},
     {"TXN_REC_ERR_4", "La grabaci\u00f3n no est\u00e1 disponible"},
     {"TXN_REC_ERR_5", "La grabaci\u00f3n ha fallado con el siguiente error: No se ha capturado ninguna direcci\u00f3n URL"},
     {"TXN_REC_ERR_6", "La grabaci\u00f3n ha fallado con el siguiente error: Fallo al procesar la siguiente direcci\u00f3n URL: "},
     {"TXN_REC_ERR_7", "La grabaci\u00f3n ha fallado con el siguiente error: No se han podido grabar las ventanas emergentes"},
     {"TXN_REC_ERR_UNK_STEP", "<no se ha podido determinar la direcci\u00f3n URL>"},
     {"TXN_REC_ERR_INTERRUPTED", "La grabaci\u00f3n ha fallado con el siguiente error: La grabaci\u00f3n se ha interrumpido mientras se procesaba. Haga clic en el bot\u00f3n Verificar para comprobar que la grabaci\u00f3n se ha procesado correctamente antes de continuar con la siguiente p\u00e1gina."},
     {"TXN_REC_ERR_UNK_ERR", "La grabaci\u00f3n ha fallado con el siguiente error: Error Interno del Grabador"},

     {"NOT_MODIFIED", "No Modificado"},
     {"NO_BCNS_MODIFIED_TEXT", "No se ha modificado ning\u00fan indicador."},
     {"NO_TRANSACTIONS_TEXT", "No hay transacciones"},
     {"NO_DATA_TEXT", "No hay datos"},
     {"NO_COLL_PUSHED", "La recopilaci\u00f3n no se ha transferido a ning\u00fan indicador."},
     {"NO_PROPS_TEXT", "No hay propiedades"},
     {"NO_REG_TARGETS_TEXT", "No hay destinos registrados"},

     {"WEBAPP_TGT_HEADER", "Aplicaci\u00f3n Web:  {0}"},
     {"REMOVE_TXN_WARN_MSG", "Ha seleccionado eliminar la transacci\u00f3n {0}. \u00bfDesea continuar?"},
     {"CHANGE_AVAIL_TXN_MSG", "Cambiar Transacci\u00f3n de Disponibilidad"},
     {"BASIC_AUTH_VALID_ERR", "Credenciales de Autenticaci\u00f3n B\u00e1sica: Usuario y Dominio Obligatorios "},

  };
}
