/*
 * Supplies Spanish text for the job-management screens as a ListResourceBundle. A static
 * two-column table maps each lookup key to a display string. getContents hands that table to the
 * library class, which builds its key map from it the first time a key is requested. Callers reach
 * the class through ResourceBundle.getBundle with a Spanish locale, which finds it by the _es
 * suffix on its name and creates it with the public no-argument constructor. Many values are
 * patterns whose numbered placeholders a caller fills after lookup, so both the key name and the
 * argument order a pattern expects must stay matched to the calling code.
 */
package oracle.sysman.resources.eml.jobs;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for a locale whose language is es because its name
 * ends in _es. A lookup first searches the pairs below, then the parent bundle for a less specific
 * locale if getBundle linked one; a key found in neither makes getString throw
 * MissingResourceException. The placeholders follow MessageFormat syntax, where a lone single
 * quote starts quoted text, so a literal quote is written twice: LINK_CREATE_JOB_FMT with argument
 * Backup yields Crear Trabajo 'Backup'. Backslash-escaped double quotes are plain Java string
 * escapes and need no such care.
 */
public class JobsResource_es extends ListResourceBundle {

  /**
   * ResourceBundle.getBundle creates bundle classes reflectively through a public no-argument
   * constructor, so this one must stay public and parameterless. It sets up nothing itself,
   * because the inherited ListResourceBundle state is filled lazily from getContents on the first
   * lookup rather than here.
   */
  public JobsResource_es() {
  }

  /**
   * ListResourceBundle calls this the first time a key or the key set is requested on an instance.
   * It copies the pairs into an internal map and answers later lookups from that map without
   * calling this again. While loading, a null key or value makes the load throw
   * NullPointerException, and a key listed twice would have its later pair replace the earlier one
   * in the map. Adding a string only means adding a pair to the array below; no other registration
   * is needed.
   */
  public Object[][] getContents() {
    // The static array itself is returned, not a copy, so all instances share one table. A change
    // written into it after an instance has built its map does not reach that instance, though it
    // would reach an instance that loads later.
    return contents;
  }

  /**
   * Each inner array is one pair: a String key at index 0 and the Spanish text at index 1; every
   * value here is a String literal, so getString works for each key. Keys match exactly and
   * case-sensitively, so callers must use spellings such as JOBS_TABLE_SUSPEND_All_BUTTON and
   * JOBS_TABLE_DETALS_BUTTON as written. Values come back verbatim, trailing spaces included, as
   * in the Ir entry. Keys ending in _FMT, plus a few others such as FIRST_N_LINES_NOT_SHOWN, carry
   * placeholders. The duration patterns put seconds at index 0, so arguments 5, 4, 3, 2 to
   * SUMMARY_DAYS_HRS_MINS_SECS_FMT4 give 2 días, 3 horas, 4 minutos, 5 segundos.
   */
  static final Object[][] contents = {
    {
      "JOBS_ADMINISTRATORS_AND_ROLES", "Administradores o Roles"
    }
    , {
      "JOBS_TABLE_HEADER", "Trabajos"
    }
    , {
      "JOBS_TABLE_HEADER_ALL", "Actividad del Trabajo"
    }
    , {
      "JOBS_TABLE_HEADER_ACTIVE", "Trabajos Activos"
    }
    , {
      "JOBS_TABLE_HEADER_HISTORY", "Historial de Trabajos"
    }
    , {
      "JOBS_TABLE_HEADER_LIBRARY", "Biblioteca de Trabajos"
    }
    , {
      "JOBS_ADV_SEARCH_HEADER", "Buscar"
    }
    , {
      "JOBS_ADV_RESULTS_HEADER", "Resultados"
    }
    , {
      "JOBS_SUBTAB_ALL", "Actividad"
    }
    , {
      "JOBS_SUBTAB_ACTIVE", "Activo"
    }
    , {
      "JOBS_SUBTAB_HISTORY", "Historial"
    }
    , {
      "JOBS_SUBTAB_LIBRARY", "Biblioteca"
    }
    , {
      "JOBS_TABLE_HEADER_TYPE_FMT", "Trabajos de {0}"
    }
    , {
      "JOBS_TABLE_ALL_TYPE", "Todo"
    }
    , {
      "JOBS_TABLE_NO_JOBS", "Ningún Trabajo"
    }
    , {
      "JOBS_TABLE_NO_TYPE_JOBS_FMT", "Ningún Trabajo de {0}"
    }
    , {
      "JOBS_TABLE_FILTER", "Buscar"
    }
    , {
      "JOBS_TABLE_CREATE", "Crear Trabajo"
    }
    , {
      "JOBS_TABLE_GO_BUTTON", "Ir "
    }
    , {
      "JOBS_TABLE_ADV_SEARCH_BUTTON", "Búsqueda Avanzada"
    }
    , {
      "JOBS_TABLE_SEARCH_BUTTON", "Buscar"
    }
    , {
      "JOBS_TABLE_SIMPLE_SEARCH_BUTTON", "Búsqueda Simple"
    }
    , {
      "JOBS_TABLE_DELETE_BUTTON", "Suprimir"
    }
    , {
      "JOBS_TABLE_DELETE_ALL_BUTTON", "Suprimir Todas las Incidencias"
    }
    , {
      "JOBS_TABLE_STOP_BUTTON", "Parar"
    }
    , {
      "JOBS_TABLE_SUSPEND_BUTTON", "Suspender "
    }
    , {
      "JOBS_TABLE_RESUME_BUTTON", "Reanudar"
    }
    , {
      "JOBS_TABLE_RETRY_BUTTON", "Reintentar"
    }
    , {
      "JOBS_TABLE_CREATE_LIKE_BUTTON", "Crear como"
    }
    , {
      "JOBS_TABLE_VIEW_BUTTON", "Ver Definición"
    }
    , {
      "JOBS_TABLE_EDIT_BUTTON", "Editar"
    }
    , {
      "JOBS_TABLE_DETALS_BUTTON", "Ver"
    }
    , {
      "JOBS_TABLE_DELETE_RUN_BUTTON", "Suprimir Ejecución"
    }
    , {
      "JOBS_TABLE_SUSPEND_All_BUTTON", "Suspender Trabajo"
    }
    , {
      "JOBS_TABLE_STOP_ALL_BUTTON", "Parar Todas las Ejecuciones"
    }
    , {
      "JOBS_TABLE_FILTER_TYPE", "Tipo"
    }
    , {
      "JOBS_TABLE_FILTER_NAME", "Nombre"
    }
    , {
      "JOBS_TABLE_FILTER_OWNER", "Propietario"
    }
    , {
      "JOBS_TABLE_FILTER_STATUS", "Estado"
    }
    , {
      "JOBS_TABLE_FILTER_TIMEFRAME", "Inicio Planificado"
    }
    , {
      "JOBS_TABLE_FILTER_TARGET_TYPE", "Tipo de Destino"
    }
    , {
      "JOBS_TABLE_FILTER_TARGET_NAME", "Nombre del Destino"
    }
    , {
      "DATAPUMP_JOB_STATUS_TIP", "Si se suspende un trabajo de importación o exportación para una base de datos 10g, el estado se mostrará en esta página como \"Fallo\". Para obtener más información, consulte la ayuda."
    }
    , {
      "JOBS_TABLE_RUNS_OR_EXEC", "Ver"
    }
    , {
      "JOBS_TABLE_RUNS", "Ejecuciones"
    }
    , {
      "JOBS_TABLE_EXECUTIONS", "Ejecuciones"
    }
    , {
      "JOBS_STATUS_BUCKET_PROBLEM", "Problema"
    }
    , {
      "JOBS_STATUS_BUCKET_SUSPENDED", "Suspendido"
    }
    , {
      "JOBS_STATUS_BUCKET_RUNNING", "En Ejecución"
    }
    , {
      "JOBS_STATUS_BUCKET_SUCCEEDED", "Correcto"
    }
    , {
      "JOBS_STATUS_BUCKET_SCHEDULED", "Planificado"
    }
    , {
      "FAILED_RETRY_TIP", "La operación de reintento se ejecutará inmediatamente y puede saltar los pasos que ya se han terminado correctamente."
    }
    , {
      "EXECUTING_STOP_AND_SUSPEND_TIP", "Las operaciones de parada y suspensión esperarán a que se termine el paso actual. Un trabajo suspendido se puede reanudar posteriormente, en el siguiente paso."
    }
    , {
      "SCHEDULED_SUSPEND_TIP", "La operación de suspensión evitará que el trabajo se ejecute a la hora planificada. Un trabajo suspendido se puede reanudar posteriormente."
    }
    , {
      "RUN_DETAILS_OPERATION_TIP", "Una ejecución de trabajo está formada por una o más ejecuciones. Una jeceución tiene cero o más destinos. La operación de reintento se ejecutará inmediatamente y puede saltar los pasos que ya se han terminado correctamente. Las operaciones de parada y suspensión esperarán a que se termine el paso actual de una ejecución en curso. La operación de suspensión evitará que el trabajo se realice una ejecución planificada a la hora planificada. Un trabajo suspendido se puede reanudar posteriormente."
    }
    , {
      "JOBS_TABLE_TIMEFRAME_DAY", "Últimas 24 Horas"
    }
    , {
      "JOBS_TABLE_TIMEFRAME_WEEK", "Últimos 7 Días"
    }
    , {
      "JOBS_TABLE_TIMEFRAME_MONTH", "Últimos 31 Días"
    }
    , {
      "JOBS_TABLE_JOB_CREATED", "El trabajo se ha creado correctamente"
    }
    , {
      "JOBS_TABLE_JOB_MODIFIED", "El trabajo se ha modificado correctamente"
    }
    , {
      "JOBS_TABLE_JOB_RETRIED", "El trabajo se ha reintentado correctamente"
    }
    , {
      "JOBS_TABLE_JOB_RETRIED_SUM", "El trabajo se ha reintentado correctamente. Haga clic en el enlace 'Siguiente Intento' para ver el resumen de la instancia reintentada de este trabajo. En esa página, haga clic en 'Intento Anterior' para volver a este resumen."
    }
    , {
      "JOBS_TABLE_JOB_SUSPENDED", "El trabajo se ha suspendido correctamente"
    }
    , {
      "JOBS_TABLE_JOB_RESUMED", "El trabajo se ha reanudado correctamente"
    }
    , {
      "JOBS_TABLE_JOB_STOPPED", "El trabajo se ha parado correctamente"
    }
    , {
      "JOBS_TABLE_JOB_DELETED", "El trabajo se ha suprimido correctamente"
    }
    , {
      "JOBS_TABLE_JOB_ALL_DELETED", "Todas las incidencias del trabajo se han suprimido correctamente"
    }
    , {
      "JOBS_TABLE_NO_JOBS_ERROR", "No se ha podido recuperar la lista de trabajos. Consulte el archivo log para obtener más información sobre el error."
    }
    , {
      "JOBS_TABLE_HEADER_NAME", "Nombre"
    }
    , {
      "JOBS_TABLE_HEADER_JOB_TYPE", "Tipo de Trabajo"
    }
    , {
      "JOBS_TABLE_HEADER_STATUS", "Estado"
    }
    , {
      "JOBS_TABLE_HEADER_OWNER", "Propietario"
    }
    , {
      "JOBS_TABLE_HEADER_SCHEDULED", "Planificado"
    }
    , {
      "JOBS_TABLE_HEADER_ENDED", "Terminado"
    }
    , {
      "JOBS_TABLE_HEADER_TARGET", "Destinos"
    }
    , {
      "JOBS_TABLE_HEADER_TARGET_TYPE", "Tipo de Destino"
    }
    , {
      "JOBS_TABLE_HEADER_REPEATING", "Repetición"
    }
    , {
      "JOBS_TABLE_HEADER_SUBMITTED_TO", "Ejecutado en"
    }
    , {
      "JOBS_TABLE_HEADER_NEXT_SCHEDULED", "Siguiente Planificación"
    }
    , {
      "RUN_DETAILS_SUMMARY", "Ejecutar Resumen"
    }
    , {
      "RUN_DETAILS_EXEC_LIST", "Ejecuciones"
    }
    , {
      "RUN_DETAILS_NO_EXECS", "No se ha encontrado ninguna ejecución"
    }
    , {
      "SUMMARY_RESULTS_LINK", "Resultados"
    }
    , {
      "SUMMARY_SUMMARY_LINK", "Resumen"
    }
    , {
      "SUMMARY_LOGS_LINK", "Logs"
    }
    , {
      "SUMMARY_JOB", "Trabajo"
    }
    , {
      "SUMMARY_JOB_TYPE", "Tipo"
    }
    , {
      "SUMMARY_JOB_OWNER", "Propietario"
    }
    , {
      "SUMMARY_JOB_DESC", "Descripción"
    }
    , {
      "SUMMARY_JOB_RETRY_PREV_EXEC", "Intento Anterior"
    }
    , {
      "SUMMARY_JOB_RETRY_NEXT_EXEC", "Siguiente Intento"
    }
    , {
      "SUMMARY_JOB_TARGETS", "Destinos"
    }
    , {
      "SUMMARY_JOB_N_TARGETS_FMT", "{0} destinos"
    }
    , {
      "SUMMARY_JOB_N_STEPS_FMT", "{0} pasos"
    }
    , {
      "SUMMARY_STATUS", "Estado"
    }
    , {
      "SUMMARY_SCHEDULED", "Planificado"
    }
    , {
      "SUMMARY_REPEATING", "Repetición"
    }
    , {
      "SUMMARY_START_DELAYED", "Inicio Retrasado"
    }
    , {
      "SUMMARY_RUNNING_TIME", "Tiempo Transcurrido"
    }
    , {
      "SUMMARY_SEC_DELAY_FMT", "[{0} segundos de retraso]"
    }
    , {
      "SUMMARY_SEC_DURATION_FMT", "[{0} segundos]"
    }
    , {
      "SUMMARY_SECONDS_FMT", "{0} segundos"
    }
    , {
      "SUMMARY_MINS_AND_SECS_FMT2", "{1} minutos, {0} segundos"
    }
    , {
      "SUMMARY_HRS_MINS_SECS_FMT3", "{2} horas, {1} minutos, {0} segundos"
    }
    , {
      "SUMMARY_DAYS_HRS_MINS_SECS_FMT4", "{3} días, {2} horas, {1} minutos, {0} segundos"
    }
    , {
      "SUMMARY_STARTED", "Iniciado"
    }
    , {
      "SUMMARY_FAILED", "Fallo"
    }
    , {
      "SUMMARY_STEPS_COMPLETED", "Pasos Terminados"
    }
    , {
      "SUMMARY_N_STEPS_OF_TOTAL_FMT", "{0} de {1}"
    }
    , {
      "SUMMARY_IN_STATUS_STEPS_FMT", "{0} Pasos"
    }
    , {
      "SUMMARY_PARAMETERS_HEADER", "Parámetros"
    }
    , {
      "LOG_TABLE_TITLE", "Log de Pasos"
    }
    , {
      "LOG_TABLE_NAME_COLUMN", "Nombre"
    }
    , {
      "LOG_TABLE_TARGETS_COLUMN", "Destinos"
    }
    , {
      "LOG_TABLE_STATUS_COLUMN", "Estado"
    }
    , {
      "LOG_TABLE_STARTED_COLUMN", "Iniciado"
    }
    , {
      "LOG_TABLE_RUNNING_TIME_COLUMN", "Tiempo Transcurrido (segundos)"
    }
    , {
      "LOG_TABLE_NO_LOGS", "No se ha encontrado ningún log"
    }
    , {
      "STEP_LOG_STEPSET_HEADER_FMT", "Información de {0}"
    }
    , {
      "STEP_LOG_STEP_ID", "Identificador de Paso"
    }
    , {
      "STEP_LOG_ITERATE_PARAM", "Parámetro Iterativo"
    }
    , {
      "STEP_LOG_ITERATE_PARAM_INDEX", "Índice de Parámetro Iterativo"
    }
    , {
      "STEP_LOG_COMMAND", "Comando"
    }
    , {
      "STEP_LOG_COMMAND_BLOCKS", "Bloques de Comandos"
    }
    , {
      "STEP_LOG_SHOW_MORE", "Mostrar más"
    }
    , {
      "FIRST_N_LINES_NOT_SHOWN", "----- Primeras {0} líneas no mostradas -----"
    }
    , {
      "STEP_LOG_NO_OUTPUT", "No hay ninguna salida para este paso"
    }
    , {
      "STEP_LOG_NO_OUTPUT_YET", "Esperando Salida"
    }
    , {
      "STEP_LOG_OUTPUT_HEADER", "Log de Salida"
    }
    , {
      "STEP_LOG_ERROR_HEADER", "Log de Errores"
    }
    , {
      "COMMAND_BLOCK_COMMAND_BLOCK", "Bloque de Comandos"
    }
    , {
      "COMMAND_BLOCK_STATUS", "Estado del Bloque de Comandos"
    }
    , {
      "COMMAND_BLOCK_TEXT_ID", "Identificador de Texto de Comando"
    }
    , {
      "COMMAND_BLOCK_TEXT_HEADER", "Texto de Comando"
    }
    , {
      "COMMAND_BLOCK_ERROR_HEADER", "Mensaje de Error"
    }
    , {
      "LINK_JOB_JOB_LINK_FMT2", "Trabajo: {0} en {1}"
    }
    , {
      "LINK_JOB_RUN_DETAILS_LINK_FMT2", "Ejecución de Trabajos: {0} en {1}"
    }
    , {
      "LINK_JOB_RESULTS_LINK_FMT", "Ejecución: {0}"
    }
    , {
      "LINK_JOB_RESULTS_LINK", "Ejecución"
    }
    , {
      "LINK_JOB_SUMMARY_LINK_FMT", "{0}: Resumen"
    }
    , {
      "LINK_JOB_LOG_LINK_FMT", "{0}: Logs"
    }
    , {
      "LINK_STEP_LOG_FMT", "Paso: {0}"
    }
    , {
      "LINK_COMMAND_BLOCK_FMT", "Bloque de Comandos: {0}"
    }
    , {
      "LINK_CREATE_JOB_FMT", "Crear Trabajo ''{0}''"
    }
    , {
      "LINK_CREATE_JOB_SCHEDULE_FMT", "Crear Trabajo ''{0}'': Planificar"
    }
    , {
      "LINK_CREATE_JOB_ACCESS_FMT", "Crear Trabajo ''{0}'': Acceder"
    }
    , {
      "LINK_CREATE_JOB_ADD_ACCESS_FMT", "Crear Trabajo ''{0}'': Agregar Administradores y Roles"
    }
    , {
      "LINK_VIEW_JOB_FMT", "Ver Trabajo {0}"
    }
    , {
      "LINK_VIEW_JOB_SCHEDULE_FMT", "Ver Trabajo {0}: Planificar"
    }
    , {
      "LINK_VIEW_JOB_ACCESS_FMT", "Ver Trabajo {0}: Acceder"
    }
    , {
      "LINK_VIEW_JOB_ADD_ACCESS_FMT", "Ver Trabajo {0}: Agregar Administradores y Roles"
    }
    , {
      "LINK_EDIT_JOB_FMT", "Editar Trabajo {0}"
    }
    , {
      "LINK_EDIT_JOB_SCHEDULE_FMT", "Editar Trabajo {0}: Planificar"
    }
    , {
      "LINK_EDIT_JOB_ACCESS_FMT", "Editar Trabajo {0}: Acceder"
    }
    , {
      "LINK_EDIT_JOB_ADD_ACCESS_FMT", "Editar Trabajo {0}: Agregar Administradores y Roles"
    }
    , {
      "CREATE_JOB_CLOSE_BUTTON", "Cerrar"
    }
    , {
      "CREATE_JOB_CANCEL_BUTTON", "Cancelar"
    }
    , {
      "CREATE_JOB_OK_BUTTON", "Aceptar"
    }
    , {
      "CREATE_JOB_DEFINITION_LINK", "General"
    }
    , {
      "CREATE_JOB_PARAMETERS_LINK", "Parámetros"
    }
    , {
      "CREATE_JOB_SCHEDULE_LINK", "Planificar"
    }
    , {
      "CREATE_JOB_ACCESS_LINK", "Acceder"
    }
    , {
      "CREATE_JOB_SQL_SCRIPT", "Archivo de Comandos SQL"
    }
    , {
      "CREATE_JOB_SQL_SCRIPT_TIP", "Introduzca SQL o un nombre de archivo de comandos totalmente cualificado en los hosts remotos, por ejemplo,  \"@script\""
    }
    , {
      "CREATE_JOB_SQL_PARAMETERS_TIP", "Introduzca los parámetros opcionales en SQL*Plus."
    }
    , {
      "CREATE_JOB_DB_GROUP_TARGET", "Grupo de Bases de Datos"
    }
    , {
      "CREATE_JOB_RAC_TARGET", "Bases de Datos de Agrupamiento"
    }
    , {
      "CREATE_JOB_DB_TARGET", "Bases de Datos"
    }
    , {
      "CREATE_JOB_DB_TARGET_TIP", "Agregue o elimine las bases de datos en las que desea ejecutar este trabajo. Todas las bases de datos de la lista se utilizarán para este trabajo. Para eliminar una base de datos, selecciónela y haga clic en 'Eliminar'."
    }
    , {
      "CREATE_JOB_NAME", "Nombre del Trabajo"
    }
    , {
      "CREATE_JOB_DESCRIPTION", "Descripción"
    }
    , {
      "CREATE_JOB_IMPORT", "Importar"
    }
    , {
      "CREATE_JOB_PARAMETERS", "Parámetros"
    }
    , {
      "CREATE_JOB_HOST_CREDENTIALS", "Credenciales de Host"
    }
    , {
      "CREATE_JOB_HOST_CREDENTIALS_TIP", "Estas credenciales se utilizarán para todos los hosts"
    }
    , {
      "CREATE_JOB_DB_CREDENTIALS", "Credenciales de Base de Datos"
    }
    , {
      "CREATE_JOB_DB_CREDENTIALS_TIP", "Estas credenciales se utilizarán para todas las bases de datos"
    }
    , {
      "CREATE_JOB_USERNAME", "Usuario"
    }
    , {
      "CREATE_JOB_PASSWORD", "Contraseña"
    }
    , {
      "CREATE_JOB_ROLE", "Rol"
    }
    , {
      "CREATE_JOB_OS_COMMAND", "Comando"
    }
    , {
      "CREATE_JOB_OS_COMMAND_TIP", "Introduzca el comando completo, incluidos los parámetros."
    }
    , {
      "CREATE_JOB_OS_PARAMETERS_TIP", "Parámetros de comandos opcionales separados por coma (,)"
    }
    , {
      "CREATE_JOB_HOST_GROUP_TARGET", "Grupo de Hosts"
    }
    , {
      "CREATE_JOB_CLUSTER_TARGET", "Agrupamientos"
    }
    , {
      "CREATE_JOB_HOST_TARGET", "Hosts"
    }
    , {
      "CREATE_JOB_TARGET", "Destinos"
    }
    , {
      "CREATE_JOB_TARGET_TIP", "Agregue o elimine las bases de datos en las que desea ejecutar este trabajo. Todas las bases de datos de la lista se utilizarán para este trabajo. Para eliminar una base de datos, selecciónela y haga clic en 'Eliminar'."
    }
    , {
      "CREATE_JOB_HEADER_TARGET_NAME", "Nombre del Destino"
    }
    , {
      "CREATE_JOB_HEADER_TARGET_TYPE", "Tipo de Destino"
    }
    , {
      "CREATE_JOB_HEADER_TARGET_HOST", "Host"
    }
    , {
      "CREATE_JOB_NO_TARGETS_SELECTED", "No hay ningún destino seleccionado actualmente para este trabajo"
    }
    , {
      "CREATE_JOB_OS_SCRIPT", "Archivo de Comandos del Sistema Operativo"
    }
    , {
      "CREATE_JOB_OS_SCRIPT_TIP", "Introduzca el archivo de comandos para utilizarlo con el comando anterior."
    }
    , {
      "CREATE_JOB_ADD_TARGETS", "Agregar Destinos"
    }
    , {
      "CREATE_JOB_ADD_GROUP", "Agregar Grupo"
    }
    , {
      "CREATE_JOB_TARGETS_OR_GROUP", "Seleccione un grupo único o un juego de destinos como destino de este trabajo. Si un grupo es el destino del trabajo, debe ser el destino único."
    }
    , {
      "CREATE_JOB_NO_SELECTION_ERROR", "No se ha seleccionado ningún trabajo"
    }
    , {
      "CREATE_JOB_MAYBE_MORE_EXECS", "El trabajo se está ejecutando actualmente. Si ésta es la última ejecución, se ignorarán las ediciones."
    }
    , {
      "CREATE_JOB_NO_MORE_EXECS", "No hay ejecuciones planificadas, este trabajo no se puede modificar."
    }
    , {
      "CREATE_JOB_RETRY_IGNORES_CHGS", "Si se vuelve a intentar este trabajo, se ignorarán los cambios y se utilizarán los parámetros originales del trabajo. Cree uno similar y vuelva a ejecutar el trabajo para utilizar nuevos parámetros."
    }
    , {
      "CREATE_JOB_NO_JOB_DATA_ERROR", "No se han podido obtener datos para este trabajo.  "
    }
    , {
      "SCHEDULE_JOB_PAGE_TIP", "La planificación por defecto para un trabajo es inmediata, pero se puede utilizar una planificación personalizada para trabajos atrasados o repetitivos"
    }
    , {
      "SCHEDULE_JOB_IMMEDIATE_CHOICE", "Ejecutar Inmediatamente"
    }
    , {
      "SCHEDULE_JOB_IMMEDIATE_TIP", "Se ignorará el campo Planificación Personalizada"
    }
    , {
      "SCHEDULE_JOB_CUSTOM_CHOICE", "Planificación Personalizada"
    }
    , {
      "SCHEDULE_JOB_CUSTOM_TIP", "Para los trabajos que se ejecutan una vez, utilice sólo los campos de inicio, para los trabajos que se repiten, utilice también los campos de repetición"
    }
    , {
      "SCHEDULE_JOB_START_DATE", "Fecha de Inicio"
    }
    , {
      "SCHEDULE_JOB_START_TIME", "Hora de Inicio"
    }
    , {
      "SCHEDULE_JOB_REPEAT", "Repetir cada"
    }
    , {
      "SCHEDULE_JOB_REPEAT_TIP", "Deje este campo en blanco para los trabajos que se ejecutan una sola vez"
    }
    , {
      "SCHEDULE_JOB_UNTIL_DATE", "Fecha de Finalización de Repetición"
    }
    , {
      "SCHEDULE_JOB_UNTIL_TIME", "Hora de Finalización de Repetición"
    }
    , {
      "SCHEDULE_JOB_UNTIL_TIME_TIP", "Ignorado excepto para repetir por minutos u horas"
    }
    , {
      "SCHEDULE_JOB_IMMEDIATE", "inmediato"
    }
    , {
      "SCHEDULE_JOB_MINUTES", "minutos"
    }
    , {
      "SCHEDULE_JOB_HOURS", "horas"
    }
    , {
      "SCHEDULE_JOB_DAYS", "días"
    }
    , {
      "SCHEDULE_JOB_WEEKS", "semanas"
    }
    , {
      "SCHEDULE_JOB_MONTHS", "meses"
    }
    , {
      "SCHEDULE_JOB_YEARS", "años"
    }
    , {
      "RETRY_CONFIRM_WARN_FMT", "¿Seguro que desea reintentar esta ejecución del trabajo: {0}?"
    }
    , {
      "RETRY_CONFIRM_WARN2", "El reintento del trabajo se ejecutará inmediatamente. Se saltarán los pasos terminados correctamente."
    }
    , {
      "STOP_DELETE_CONFIRM_WARN_FMT", "¿Seguro que desea parar y suprimir el trabajo {0}?"
    }
    , {
      "STOP_DELETE_CONFIRM_WARN2", "Este trabajo está planificado, todavía se está ejecutando o está suspendido. Si lo suprime, se parará."
    }
    , {
      "DELETE_CONFIRM_FMT", "¿Seguro que desea suprimir el trabajo: {0}?"
    }
    , {
      "DELETE_ALL_CONFIRM_FMT", "¿Desea suprimir sólo esta ejecución o suprimir todas las ejecuciones del trabajo: {0}?"
    }
    , {
      "DELETE_ALL_REPEAT_CONFIRM", "Este trabajo tiene una planificación repetida."
    }
    , {
      "DELETE_ALL_RETRY_CONFIRM", "Esta ejecución forma parte de una ejecución mayor o se ha reintentado y hay varias ejecuciones."
    }
    , {
      "STOP_CONFIRM_FMT", "¿Seguro que desea parar todas las ejecuciones de este trabajo: {0}?"
    }
    , {
      "SUSPEND_CONFIRM_FMT", "¿Seguro que desea suspender el trabajo: {0}"
    }
    , {
      "RETRY_JOB_TITLE_FMT", "Reintentar Trabajo {0}"
    }
    , {
      "DELETE_JOB_TITLE_FMT", "Suprimir Trabajo {0}"
    }
    , {
      "STOP_JOB_TITLE_FMT", "Parar Trabajo {0}"
    }
    , {
      "SUSPEND_JOB_TITLE_FMT", "Suspender Trabajo {0}"
    }
    , {
      "DELETE_JOB_GENERIC_ERROR", "Se ha producido un error al suspender, parar o suprimir el trabajo"
    }
    , {
      "RETRY_JOB_GENERIC_ERROR", "Se ha producido un error al reintentar el trabajo"
    }
    , {
      "SUSPEND_CONFIRM2", "Si se suspende todo el trabajo, también se suspenderán las nuevas ejecuciones"
    }
    , {
      "STOP_ONE_EXEC_CONFIRM_FMT", "¿Desea parar sólo esta ejecución o todas las ejecuciones del trabajo: {0}?"
    }
    , {
      "DELETE_RUN_CONFIRM_FMT", "¿Seguro que desea suprimir esta ejecución del trabajo: {0}?"
    }
    , {
      "RETRY_All_CONFIRM_WARN_FMT", "¿Desea volver a intentar sólo esta ejecución o todas las ejecuciones fallidas en esta ejecución del trabajo: {0}?"
    }
    , {
      "SUSPEND_ALL_CONFIRM_FMT", "¿Desea suspender todo el trabajo o sólo esta ejecución del trabajo: {0}?"
    }
    , {
      "CREATE_UNSUPPORTED_ERROR", "La opción Crear no está soportada para este tipo de trabajo"
    }
    , {
      "CREATE_LIKE_UNSUPPORTED_ERROR", "La opción Crear como no está soportada para este tipo de trabajo"
    }
    , {
      "EDIT_UNSUPPORTED_WARNING", "La opción Editar no está soportada para este tipo de trabajo, sólo se puede actualizar la información general sobre el trabajo"
    }
    , {
      "VIEW_UNSUPPORTED_WARNING", "La opción Ver no está soportada para este tipo de trabajo, sólo se puede ver la información general sobre el trabajo"
    }
    , {
      "NO_SUCH_JOB_ERROR", "El trabajo ya no existe o no tiene acceso a él."
    }
    , {
      "EDIT_UNSUPPORTED_ERROR", "La opción Editar no está soportada para este tipo de trabajo."
    }
    , {
      "RETRY_UNSUPPORTED_ERROR", "La opción Reintentar no está soportada para este tipo de trabajo."
    }
    , {
      "SUSPEND_UNSUPPORTED_ERROR", "Las opciones Suspender y Reanudar no están soportadas para este tipo de trabajo."
    }
    , {
      "ONE_TYPE_RESTRICTION", "Se pueden agregar bases de datos y Real Application Clusters o hosts y agrupamientos, pero no se pueden seleccionar destinos de los cuatro tipos a la vez. Para seleccionar destinos de este tipo, elimine los destinos seleccionados actualmente."
    }
    , {
      "ONE_GROUP_RESTRICTION", "Se puede agregar un único grupo o un juego de destinos. Para seleccionar un grupo diferente o destinos individuales, elimine el grupo seleccionado actualmente."
    }
    , {
      "LINK_CREATE_JOB_ACCESS_LIB_FMT", "Crear Trabajo de Biblioteca ''{0}'': Acceder"
    }
    , {
      "LINK_CREATE_JOB_ADD_ACCESS_LIB_FMT", "Crear Trabajo de Biblioteca ''{0}'': Agregar Administradores y Roles"
    }
    , {
      "LINK_VIEW_JOB_ACCESS_LIB_FMT", "Ver Trabajo de Biblioteca {0}: Acceder"
    }
    , {
      "LINK_VIEW_JOB_ADD_ACCESS_LIB_FMT", "Ver Trabajo de Biblioteca {0}: Agregar Administradores y Roles"
    }
    , {
      "LINK_EDIT_JOB_ACCESS_LIB_FMT", "Editar Trabajo de Biblioteca {0}: Acceder"
    }
    , {
      "LINK_EDIT_JOB_ADD_ACCESS_LIB_FMT", "Editar Trabajo de Biblioteca {0}: Agregar Administradores y Roles"
    }
    , {
      "SEARCHTEXT_ADDACCESSPAGE", "Para buscar un elemento, introduzca una palabra en el campo de texto y/o selecciónela del campo Tipo y, a continuación, haga clic en el botón Ir. Para ver una lista de todos los elementos, limpie el recuadro de búsqueda y haga clic en el botón Ir."
    }
    , {
      "TIP_ACCESS_PAGE", "El nivel de acceso completo se puede otorgar a un administrador únicamente si éste tiene al menos el acceso de visualización a todos los destinos."
    }
    , {
      "TIP_ACCESS_PAGE1", "Esta tabla contiene los administradores y roles que tienen acceso a este trabajo."
    }
    , {
      "NAME", "Nombre"
    }
    , {
      "TYPE", "Tipo"
    }
    , {
      "ACCESS_TO_ALL_TARGETS", "Acceder a Todos los Destinos"
    }
    , {
      "ADD", "Agregar"
    }
    , {
      "ACCESS_LEVEL", "Nivel de Acceso"
    }
    , {
      "VIEW", "Ver"
    }
    , {
      "FULL", "Completo"
    }
    , {
      "SUPERADMINISTRATOR", "Superadministrador"
    }
    , {
      "ADMINISTRATOR", "Administrador"
    }
    , {
      "ROLE", "Rol"
    }
    , {
      "OWNER", "Propietario"
    }
    , {
      "ALL", "Administrador y Rol"
    }
    , {
      "SEARCH", "Buscar"
    }
    , {
      "RESULTS", "Resultados"
    }
    , {
      "ACCESS_USER_LIST_SPECIFIED", "Especifique la lista de usuarios que desea agregar separados por punto y coma"
    }
    , {
      "NEW", "Nuevo"
    }
    , {
      "REMOVE", "Eliminar"
    }
    , {
      "REMOVE_ALL", "Eliminar Todo"
    }
    , {
      "ADD_BUTTON", "Agregar"
    }
    , {
      "NO_ITEMS_FOUND", "No se ha encontrado ningún elemento"
    }
    , {
      "DUPLICATE_ROWS", "No se han agregado algunos administradores o roles porque ya estaban en la tabla."
    }
    , {
      "NO_SELECTION_ADD", "Realice una selección y haga clic en Agregar o Cancelar"
    }
    , {
      "ZERO_SELECTION", "Para agregar administradores o roles, introduzca los criterios de búsqueda, haga clic en IR, seleccione uno o más administradores o roles de los resultados y, a continuación, haga clic en Agregar."
    }
    , {
      "WARNING", "Información"
    }
    , {
      "ERROR", "Error"
    }
    , {
      "CREATE_JOB_SUBMIT_BUTTON", "Ejecutar"
    }
    , {
      "SAVE_TO_LIBRARY_BUTTON", "Guardar en Biblioteca"
    }
    , {
      "CREATE_JOB_SAVE_TO_LIBRARY_BUTTON", "Ejecutar y Guardar"
    }
    , {
      "LIB_JOBS_TABLE_ACCESS", "Acceder"
    }
    , {
      "JOBS_TABLE_NO_LIB_JOBS", "Ningún Trabajo de Biblioteca"
    }
    , {
      "LIB_JOBS_TABLE_CREATE", "Crear Trabajo de Biblioteca"
    }
    , {
      "LINK_CREATE_LIB_JOB_FMT", "Crear Trabajo de Biblioteca ''{0}''"
    }
    , {
      "LINK_CREATE_LIB_JOB_SCHEDULE_FMT", "Crear Trabajo de Biblioteca ''{0}'': Planificar"
    }
    , {
      "LINK_VIEW_LIB_JOB_FMT", "Ver Trabajo de Biblioteca {0}"
    }
    , {
      "LINK_VIEW_LIB_JOB_SCHEDULE_FMT", "Ver Trabajo de Biblioteca {0}: Planificar"
    }
    , {
      "LINK_EDIT_LIB_JOB_FMT", "Editar Trabajo de Biblioteca {0}"
    }
    , {
      "LINK_EDIT_LIB_JOB_SCHEDULE_FMT", "Editar Trabajo de Biblioteca {0}: Planificar"
    }
    , {
      "DELETE_LIB_JOB_TITLE_FMT", "Suprimir Trabajo de Biblioteca {0}"
    }
    , {
      "LIB_DELETE_CONFIRM_FMT", "¿Seguro que desea suprimir el trabajo de biblioteca: {0}?"
    }
    , {
      "LIB_SUBMIT_CONFIRM_FMT", "¿Seguro que desea ejecutar el trabajo de biblioteca: {0}?"
    }
    , {
      "LIB_SUBMIT_JOB_TITLE_FMT", "Ejecutar Trabajo de Biblioteca {0}"
    }
    , {
      "LIB_SUBMIT_JOB_NAME_TIP", "Proporcione un nombre único para el trabajo que se va a ejecutar."
    }
    , {
      "LIB_JOB_CREATED", "El trabajo de biblioteca se ha creado correctamente."
    }
    , {
      "LIB_JOB_MODIFIED", "El trabajo de biblioteca se ha modificado correctamente."
    }
    , {
      "LIB_JOB_DELETED", "El trabajo de biblioteca se ha suprimido correctamente."
    }
    , {
      "LIB_JOB_SUBMITTED", "El trabajo se ha ejecutado correctamente desde la biblioteca"
    }
    , {
      "SEARCH_TIP_TEXT", "Si introduce \"copia de seguridad\" se devolverán todos los trabajos que tengan un nombre que empiece por \"copia de seguridad\" (sensible a mayúsculas y minúsculas)."
    }
    , {
      "LIB_JOB_INTRO", "Los trabajos de biblioteca son plantillas de definición de trabajos que se pueden volver a utilizar entre los administradores."
    }
    , {
      "PRIVILEGE_VIOLATION", "El usuario actual no tiene los privilegios suficientes para realizar esta operación"
    }
    , {
      "GROUP_NAME_NOT_UNIQUE", "Debe especificar un grupo, agrupamiento o base de datos de agrupamiento."
    }
    , {
      "ORA-20200", "Nombre de usuario no válido: Debe tener menos de 31 caracteres, empezar por un caracter alfabético y contener sólo caracteres alfanuméricos o de subrayado"
    }
    , {
      "ORA-20201", "Contraseña no válida: Debe tener menos de 31 caracteres, empezar por un caracter alfabético y contener sólo caracteres alfanuméricos o de subrayado"
    }
    , {
      "ORA-20203", "Nombre de rol no válido: Debe tener menos de 26 caracteres, empezar por un caracter alfabético y contener sólo caracteres alfanuméricos o de subrayado"
    }
    , {
      "ORA-20207", "Descripción no válida: No puede exceder de 64 caracteres."
    }
    , {
      "ORA-20217", "Fallo al modificar"
    }
    , {
      "ORA-20219", "Fallo al otorgar"
    }
    , {
      "ORA-20221", "No tiene acceso suficiente para realizar esta operación."
    }
    , {
      "ORA-20401", "Ya existe un trabajo con el nombre especificado"
    }
    , {
      "ORA-20400", "El tipo de trabajo especificado no existe."
    }
    , {
      "ORA-20402", "Falta uno o más parámetros de trabajo necesario."
    }
    , {
      "ORA-20403", "El trabajo especificado no existe."
    }
    , {
      "ORA-20404", "Falta uno o más parámetros de origen para el trabajo especificado o no es válido."
    }
    , {
      "ORA-20405", "El origen del parámetro SQL ha encontrado un error al ejecutar una sentencia SQL."
    }
    , {
      "ORA-20406", "Uno o más destinos no es válido al ejecutar un trabajo."
    }
    , {
      "ORA-20407", "Hay uno o más valores de parámetro incorrectos."
    }
    , {
      "ORA-20408", "El trabajo especificado ya ha terminado la ejecución y no se puede suspender."
    }
    , {
      "ORA-20409", "El trabajo especificado no se puede volver a ejecutar. Tiene ejecuciones activas o no tiene ejecuciones fallidas."
    }
    , {
      "ORA-20410", "La planificación especificada para el trabajo no es válida."
    }
    , {
      "ORA-20411", "Uno o más trabajo no se ha especificado correctamente."
    }
    , {
      "ORA-20413", "Uno o más parámetros de seguridad para el trabajo no es válido."
    }
    , {
      "ORA-20414", "El trabajo, la ejecución de trabajo o la ejecución especificados siguen activos. Debe terminar de ejecutarse o pararse antes de suprimirlos. Realice un filtro por estado 'Activo' para visualizar las ejecuciones activas."
    }
    , {
      "ORA-20415", "La ejecución especificada no existe o es un origen de una o más ejecuciones."
    }
    , {
      "ORA-20418", "Uno o más parámetros no es válido para el evento especificado."
    }
    , {
      "ORA-20419", "No se puede obtener bloqueos globales o exclusivos para la ejecución especificada."
    }
    , {
      "ORA-20422", "Se ha suspendido el trabajo especificado."
    }
    , {
      "ORA-20451", "Un grupo debe ser el único destino de la lista."
    }
    , {
      "LIB_ORA_20233", "No hay ningún destino seleccionado actualmente para el trabajo de biblioteca {0}. Edite el trabajo de biblioteca y seleccione al menos un destino o utilice el trabajo de biblioteca Crear como."
    }
    , {
      "CREATE_JOB_HOST_PREFCRED_TIP", "Especifique las credenciales de host que se utilizarán para el trabajo. Puede utilizar las credenciales preferidas o sustituirlas para todos los destinos."
    }
    , {
      "CREATE_JOB_HOSTDB_PREFCRED_TIP", "Especifique las credenciales de host y de base de datos que se utilizarán para este trabajo. Puede utilizar las credenciales preferidas o sustituirlas para todos los destinos."
    }
    , {
      "HOST_DATABASE_CREDENTIALS", "Credenciales de Host y de Base de Datos"
    }
    , {
      "USE_PREF_CRED", "Usar Credenciales Preferidas"
    }
    , {
      "OVERRIDE_PREF_CRED", "Sustituir Credenciales Preferidas"
    }
    , {
      "PREF_CRED_TYPE", "Tipo de Credencial"
    }
    , {
      "PREF_CRED_LEVEL_NORMAL", "Normal"
    }
    , {
      "PREF_CRED_LEVEL_PRIV", "Con Privilegios"
    }
    , {
      "HOST_USERNAME", "Usuario de Host"
    }
    , {
      "HOST_PASSWORD", "Contraseña de Host"
    }
    , {
      "DATABASE_USERNAME", "Usuario de Base de Datos"
    }
    , {
      "DATABASE_PASSWORD", "Contraseña de Base de Datos"
    }
    , {
      "DATABASE_ROLE", "Rol de Base de Datos"
    }
    , {
      "REENTER_HOST_PASSWORD", "Confirmar Contraseña de Host"
    }
    , {
      "REENTER_DB_PASSWORD", "Confirmar Contraseña de Base de Datos"
    }
    , {
      "SHOW_LINK", "Mostrar"
    }
    , {
      "RELATED_LINK", "Enlaces Relacionados"
    }
    , {
      "SHOW_PREF_CREDS", "Mostrar Credenciales Preferidas"
    }
    , {
      "PREFERRED_CREDENTIALS", "Credenciales Preferidas"
    }
    , {
      "INVALID_CREDS", "Credenciales no válidas."
    }
    , {
      "INVALID_HOST_CREDS_USERNAME", "Se debe especificar el nombre de usuario de host."
    }
    , {
      "INVALID_HOST_CREDS_PASSWORD", "Se debe especificar la contraseña de host."
    }
    , {
      "INVALID_HOST_PASSWORD_REENTER", "La contraseña original no coincide con la contraseña de host que ha introducido."
    }
    , {
      "INVALID_DB_CREDS_USERNAME", "Se debe especificar el nombre de usuario de base de datos."
    }
    , {
      "INVALID_DB_CREDS_PASSWORD", "Se debe especificar la contraseña de base de datos."
    }
    , {
      "INVALID_DB_PASSWORD_REENTER", "La contraseña original no coincide con la contraseña de base de datos que ha introducido."
    }
    , {
      "PREF_CRED_UNSUPPORTED", "No está soportado el uso de las credenciales preferidas para este trabajo."
    }
    , {
      "PREF_CRED_UNSUPPORTED_KEY", "Credenciales Preferidas No Soportadas"
    }
    , {
      "TARGET_PREF_CRED_NOTSET", "No se han definido las credenciales preferidas para los siguientes destinos: "
    }
    , {
      "TARGET_PREF_CRED_NOTSET_COUNT", "No se han definido las credenciales preferidas para los destinos {0}."
    }
    , {
      "PREF_CRED_NOTSET_INSTRUCTION", "Defina las credenciales preferidas para todos los destinos seleccionados o utilice la opción Sustituir Credenciales Preferidas."
    }
    , {
      "SHOW_ONLY_ACCESS", "Mostrar Trabajos a los que Tengo Acceso de Visualización"
    }
    , {
      "SHOW_ONLY_ONECKBOX_TIP", "Sólo se puede activar si se selecciona un destino."
    }
    , {
      "SHOW_ONLY_CKBOX_TIP", "Se debe especificar un solo grupo, agrupamiento o base de datos de agrupamiento"
    }
    , {
      "OBSOLETE_AVAILABLE_PROPERTIES", "OBSOLETE_Propiedades Disponibles"
    }
    , {
      "SHOW_AVAILABLE_PROPERTIES", "Mostrar Propiedades de Destino Disponibles"
    }
    , {
      "HIDE_AVAILABLE_PROPERTIES", "Ocultar Propiedades de Destino Disponibles"
    }
    , {
      "AVAILABLE_PROPERTIES_SUMMARY", "Esta tabla muestra las propiedades que se pueden especificar para el trabajo."
    }
    , {
      "PROP_NAME", "Nombre"
    }
    , {
      "PROP_DESC", "Descripción"
    }
    , {
      "PROP_EMD_ROOT_DESC", "ubicación del agente"
    }
    , {
      "PROP_PERLBIN_DESC", "ubicación del binario Perl utilizado por el agente"
    }
    , {
      "PROP_SCRIPTSDIR_DESC", "ubicación de los archivos de comandos utilizados por el agente"
    }
    , {
      "PROP_NAME_DESC", "nombre del destino"
    }
    , {
      "PROP_TYPE_DESC", "tipo de destino"
    }
    , {
      "PROP_OS_DESC", "sistema operativo"
    }
    , {
      "PROP_VERSION_DESC", "versión del sistema operativo"
    }
    , {
      "PROP_PLATFORM_DESC", "plataforma de hardware del host"
    }
    , {
      "PROP_MACHINENAME_DESC", "nombre del host"
    }
    , {
      "PROP_MACHINELIST_DESC", "lista de hosts del agrupamiento"
    }
    , {
      "PROP_PORT_DESC", "puerto de listener"
    }
    , {
      "PROP_SID_DESC", "SID de Oracle"
    }
    , {
      "PROP_INSTANCENAME_DESC", "nombre de instancia de la base de datos"
    }
    , {
      "PROP_ORACLEHOME_DESC", "directorio en el que está instalada la base de datos"
    }
    , {
      "PROP_DBVERSION_DESC", "versión de la base de datos"
    }
    , {
      "PROP_RACOPTION_DESC", "indica si la base de datos está agrupada"
    }
    , {
      "PROP_CONNECTSTRING_DESC", "lista de direcciones completas para conectar a la base de datos agrupada"
    }
    , {
      "PROP_CLUSTER_DESC", "nombre del agrupamiento"
    }
    , {
      "PROP_DATABASE_DESC", "nombre de la base de datos"
    }
    , {
      "PROPS_TIP", "Los nombres de propiedad son sensibles a mayúsculas y minúsculas."
    }
    , {
      "INVALID_PROPERTY_ERROR", "La siguiente propiedad no se ha especificado correctamente. Verifique que los nombres de propiedad están escritos correctamente y, en su caso, entre signos de porcentaje. {0}"
    }
    , {
      "INVALID_PROPERTY_LINK", "Propiedad no Válida"
    }
    , {
      "DEFAULT_FILTER_JOB_TYPES", "Todos los Tipos de Trabajo"
    }
    , {
      "NO_SEARCH_CONDUCTED", "(No se ha realizado ninguna búsqueda)"
    }
    , {
      "ADD_ADMIN_AND_ROLES", "Agregar Administradores y Roles"
    }
    , {
      "JOBS_TABLE_HEADER_STATUS_EXEC", "Estado (Ejecuciones)"
    }
    , {
      "ALL_TARGETS", "Todos los Destinos"
    }
    , {
      "ALL_GROUPS", "Todos los Grupos"
    }
    , {
      "ALL_TARGET_IN_GROUP", "Todos los Destinos Miembro del Siguiente Destino"
    }
    , {
      "ALL_TARGETLESS", "Sistema"
    }
    , {
      "AGENT_TIMEZONE", "Agente"
    }
    , {
      "SHOW_ONLY_ACCESS_TIP", "Se mostrarán los trabajos pero no se pueden ver los resultados."
    }
    , {
      "AVAILABLE_PROPERTIES_OSCOMMAND_HINT", "Las propiedades de destino se pueden utilizar en el comando"
    }
    , {
      "AVAILABLE_PROPERTIES_SQLSCRIPT_HINT", "Las propiedades de destino se pueden utilizar en parámetros"
    }
    , {
      "DELETE_ALL_RUN_CONFIRM", "Este trabajo es parte de una ejecución y hay varias ejecuciones."
    }
    , {
      "WITHIN_24_HOURS", "En 24 horas."
    }
    , {
      "WITHIN_7_DAYS", "En 7 días."
    }
    , {
      "WITHIN_31_DAYS", "En 31 días."
    }
    , {
      "NOT_ALL_ITEMS_DISPLAYED_TIP", "Sólo se muestran los primeros {0} elementos. Puede utilizar diferentes criterios de búsqueda para refinar los resultados."
    }
    , {
      "TYPE_LIMITTED_TIP", "Los tipos están limitados a aquellos para los que tiene acceso al menos a un destino"
    }
    , {
      "MEMBER_TYPE", "Tipo de Miembro"
    }
    , {
      "MEMBER_NAME", "Nombre del Miembro"
    }
    , {
      "MEMBER_TYPE_TIP", "Filtra los resultados a los grupos que tienen al menos un destino del tipo de miembro seleccionado"
    }
    , {
      "MEMBER_NAME_TIP", "Filtra los resultados a los grupos que tienen al menos un destino del nombre de miembro especificado"
    }
    , {
      "SCHEDULED_START_LAST_WEEK_HINT", "Trabajos planificados para iniciarse hace no más de 7 días"
    }
    , {
      "SCHEDULED_START_FILTER_HINT", "Mostrar trabajos planificados para iniciarse en el tiempo especificado o después"
    }
    , {
      "SUMMARY_SUSPENDED_LAST_WEEK", "Ejecuciones Suspendidas (últimos 7 días)"
    }
  };
}
