/*
 * Supplies the Spanish texts for the admin pages as a fixed table of key and text pairs. It is
 * read through the standard java.util.ResourceBundle lookup. That lookup calls getContents once to
 * get the table, then serves single texts by key. Some values are patterns with a {0} slot that
 * the caller fills in. Other values end in a space so that a name can follow them directly. No
 * state changes after class loading, because the table is a static array that is built once.
 */
package oracle.sysman.emd.admin;

import java.util.ListResourceBundle;

/**
 * The _es suffix follows the ResourceBundle naming rule of a base name plus a locale suffix.
 * ResourceBundle.getBundle therefore picks this class when the requested locale's language is
 * Spanish. The class needs a public no-argument constructor for getBundle to create it, and it
 * gets the default one because it declares none. Keys are matched as exact, case-sensitive
 * strings. A key that is absent here is looked up in the parent bundle that getBundle links in. If
 * no bundle in that chain has the key, getObject or getString throws MissingResourceException.
 */
public class EmdResourceBundle_es extends ListResourceBundle {

 /**
  * Returns the shared static array itself, not a copy, so every call hands back the same
  * reference. ListResourceBundle calls this method when a key is first looked up and builds its
  * key-to-value map from the pairs. Each row must hold a non-null String key at index 0 and a
  * non-null value at index 1, or that step throws NullPointerException. A caller that writes into
  * the returned rows changes the array that later calls of this method see.
  */
 public Object[][] getContents() {
         return contents;
     }

     /**
      * Each row pairs a key with its Spanish text, and the keys must be spelled exactly as in the
      * other language bundles. The reference is final but the rows can still be changed by code in
      * the same package. AGENT_HEADER and BLACKOUT_HEADER hold a {0} slot. For example,
      * MessageFormat.format on "Agente: {0}" with "host1" gives "Agente: host1". ADD_TARGET and
      * EDIT_TARGET keep a trailing space, so appending "db1" to "Agregar Destino: " yields
      * "Agregar Destino: db1". The limits of 5 and 30 characters and one digit in the password
      * texts are fixed words here, not parameters. DAYS_TIP keeps LAST untranslated inside its
      * example "1,4,LAST".
      */
     static final Object[][] contents = {
      { "AGENT_HEADER", "Agente: {0}" },
      { "AGENT_HEADER_2" , "Destinos Controlados por el Agente" },
      { "AGENT_HELPER_TEXT" , "Éstos son los destinos controlados por este agente actualmente. Si es necesario, se pueden agregar otros destinos mediante el botón \"Agregar\". Puede suspender el control durante los períodos de inactividad planificados interrumpiendo los destinos en mantenimiento." },
      { "GENERAL" , "General" },
      { "METRIC_COLLECTIONS" , "Recopilaciones de Métricas" },
      { "HOST_ADDRESS" , "Dirección del Host" },
      { "AGENT_VERSION" , "Versión del Agente" },
      { "INSTALL_LOCATION" , "Ubicación de Instalación" },
      { "LAST_STARTED" , "Último Inicio" },
      { "REP_LOCATION" , "Ubicación del Repositorio" },
      { "REP_PORT" , "Puerto del Repositorio" },
      { "DISCOVERY_RESULT" , "Resultado de la Detección" },
      { "TOTAL_TARGETS" , "Número Total de Destinos" },
      { "TOTAL_METRICS" , "Número Total de Métricas" },
      { "LAST_SUC_TRANSFER" , "Última Transferencia Correcta" },
      { "LAST_TRANSFER_ATTEMPTED" , "Último Intento de Transferencia" },
      { "FILES_TO_TRANSFER" , "Número de Archivos Pendientes de Transferencia" },
      { "TRANSFER_NOW_BTN" , "Transferir Ahora" },
      { "ADD_TARGET_BTN" , "Agregar" },
      { "NAME" , "Nombre" },
      { "TYPE" , "Tipo" },
      { "CURRENT_BLACKOUT" , "¿Interrumpido Actualmente?" },
      { "IMMEDIATE_BLACKOUT" , "Interrupción Inmediata" },
      { "REVERT" , "Revertir" },
      { "APPLY" , "Aplicar" },
      { "BLACKOUTS" , "Interrupciones" },
      { "EDIT" , "Editar" },
      { "REMOVE" , "Eliminar" },
      { "KEYCOL_PAGE_HELPER_TEXT" , "Para esta métrica, puede especificar distintas condiciones y umbrales asociados para recibir alertas." },
      { "UNREPORTED_TARGETS" , "Destinos no Accesibles" },
      { "UNREPORTED_TIP_TEXT" , "No se puede acceder a los siguientes destinos ya que no se ha especificado una o más propiedades de destino necesarias. Para corregir el problema, seleccione el destino deseado y, a continuación, haga clic en Editar para mostrar la página Propiedades del Destino." },
      { "NO_TARGETS", "No se ha definido ningún destino" },
      { "BLACKOUT_HEADER", "Interrupciones Planificadas: {0}" },
      { "BLACKOUT_HELPER_TEXT" , "Éstas son las interrupciones planificadas definidas en este destino. No se generan alertas para los destinos interrumpidos." },
      { "CREATE" , "Crear" },
      { "OK" , "Aceptar" },
      { "DESCRIPTION" , "Descripción" },
      { "IN_EFFECT" , "¿En Vigor Actualmente?" },
      { "SCHEDULE" , "Planificar" },
      { "FINISH_BTN" , "Terminar" },
      { "VALUE" , "Valor" },
      { "PROERPTY_PAGE_HELPER_TEXT" , "Las propiedades del destino determinan el modo en el que el agente accede al destino para obtener las métricas que controla." },
      { "METRIC_HELPER_TEXT" , "Estas métricas se pueden utilizar para controlar las condiciones a medida que alcanzan sus umbrales críticos y de advertencia. Se generarán alertas cuando se alcancen los umbrales. Puede cambiar los umbrales y las condiciones por defecto si es necesario." },
      { "METRIC_HELPER_TEXT1" , "Estas métricas se evalúan periódicamente para generar el rendimiento del destino y/o estadísticas de disponibilidad. Puede personalizar la frecuencia de sondeo si es necesario." },
      { "METRIC_CATEGORY" , "Categoría de Métricas" },
      { "INTERVAL_SCHEDULE" , "Planificación de Intervalos" },
      { "METRIC_NAME" , "Nombre de la Métrica" },
      { "COMPARISON_OP" , "Operador de Comparación" },
      { "WARNING_THRESHOLD" , "Umbral de Advertencia" },
      { "CRITICAL_THRESHOLD" , "Umbral Crítico" },
      { "OCCUR_ALERT" , "Incidencias Anteriores a la Alerta" },
      { "FIXIT_JOB" , "Trabajo Fixit" },
      { "FIXIT_JOB_FOR" , "Trabajo fixit para" },
      { "FIXIT_JOB_NONE" , "Ninguno" },
      { "FIXIT_JOB_SET" , "Definir" },
      { "METRIC_MATCHES" ,  "Coincide" },
      { "METRIC_CONTAINS" , "Contiene" },
      { "METRIC_MULTI_ALERT" ,  "Se han definido varias alertas" },
      { "METRIC_NO_ALERT" , "No se ha definido ninguna alerta" },
      { "NO_METRICS_DEFINED" , "No se ha definido ninguna métrica" },
      { "METRIC" , "Métrica" },
      { "EDIT_TARGET_BTN" , "Editar Destino" },
      { "TARGET_WIZARD_1" , "General" },
      { "TARGET_WIZARD_2" , "Propiedades" },
      { "TARGET_WIZARD_4" , "Detalles de la Métrica" },
      { "ADD_TARGET" ,   "Agregar Destino: " },
      { "EDIT_TARGET" ,  "Editar Destino: " },
      { "TARGET_NAME" ,  "Nombre" },
      { "TARGET_TYPE" ,  "Tipo" },
      { "TARGET_INFO_HELPER" , "Introduzca un nombre que identificará de forma única este destino. Los nombres de destino no pueden estar duplicados en el mismo tipo de destino." },
      { "CANCEL" , "Cancelar" },
      { "START_TIME" , "Hora de Inicio" },
      { "START_TIP" , "La hora de inicio se debe expresar utilizando la zona horaria del agente." },
      { "CURRENT_TIME" , "Hora Actual " },
      { "SPECIFIC_TIME" , "A una hora determinada" },
      { "DATE" , "Fecha: " },
      { "TIME" , "Hora: " },
      { "FREQUENCY" , "Frecuencia" },
      { "ON_INTERVAL" , "A Intervalos" },
      { "MINUTES" , "Minutos" },
      { "HOURS" , "Horas" },
      { "DAYS" , "Días" },
      { "WEEKLY" , "Semanalmente" },
      { "DAYS_OF_WEEK" , "Día(s) de la Semana:" },
      { "MONTHLY" , "Mensualmente" },
      { "DAYS_OF_MONTH" , "Día(s) del Mes:" },
      { "DAYS_TIP" , "Introduzca los días separados por comas. Utilice LAST para el último día del mes. Ejemplo: 1,4,LAST" },
      { "SUN" , "Domingo" },
      { "MON" , "Lunes" },
      { "TUE" , "Martes" },
      { "WED" , "Miércoles" },
      { "THUR" , "Jueves" },
      { "FRI" , "Viernes" },
      { "SAT" , "Sábado" },
      { "START_TIME_HELPER"  , "Especifique la hora a la que deben empezar las recopilaciones de métricas."},
      { "FREQUENCY_HELPER" , "Especifique la frecuencia con la que se deben recopilar las métricas." },
      { "NO_TABLE_MESSAGE_TEXT", "Por defecto, no habrá ninguna métrica configurada para este destino. Puede seleccionar el valor por defecto haciendo clic en el botón \"Usar Valor por Defecto\"." },
      { "SET_FIXIT_JOB", "Definir Trabajo Fixit" },
      { "ADD_ROW_BEFORE", "Agregar Fila Antes" },
      { "ADD_ROW_AFTER", "Agregar Fila Después" },
      { "REMOVE_ROW", "Eliminar Fila" },
      { "FIXIT_HELPER_TEXT", "Especifique el trabajo fixit que se ejecutará cuando esta métrica alcance sus umbrales críticos o de advertencia." },
      { "OS_COMMAND", "Comando del Sistema Operativo" },
      { "DELETE" , "Suprimir" },
      { "DATE_FORMAT" , "Ejemplo:" },
      { "TIME_FORMAT" , "Ejemplo:" },
      {"PASSWORD", "Contraseña"},
      {"CONFIRM_PASSWORD", "Confirmar Contraseña"},
      {"PASSWORD_IS_EMPTY", "No ha introducido la contraseña."},
      {"ENTER_NON_EMPTY_PASSWORD", "Vuelva a introducir la contraseña."},
      {"PASSWORD_IS_TOO_LONG", "La contraseña es demasiado larga. No puede exceder de 30 caracteres."},
      {"ENTER_PASSWORD_30_CHARS_LONG", "Introduzca una contraseña que no exceda de 30 caracteres"},
      {"PASSWORD_IS_TOO_SHORT", "La contraseña es demasiado corta."},
      {"ENTER_PASSWORD_5_CHARS_LONG", "Introduzca una contraseña que tenga al menos 5 caracteres."},
      {"PASSWORDS_DONT_MATCH", "La contraseña y la confirmación no coinciden. Vuelva a introducirlas para confirmar la contraseña."},
      {"CONFIRM_YOUR_PASSWORD_AGAIN", "Vuelva a confirmar la contraseña"},
      {"PASSWORD_DOESNT_CONTAIN_NUMBERS", "La contraseña no contiene ningún número."},
      {"ENTER_PASSWORD_CONTAINS_NUMBER", "Introduzca una contraseña que contenga al menos 1 número."},
      {"YOUR_PASSWORD_CHANGED", "La contraseña se ha cambiado."},
      {"CHANGE_PASSWORD", "Cambiar Contraseña"},
      {"INSTRUCTIONAL_CHANGE_PWD", "Introduzca y confirme la nueva contraseña para el usuario de ias_admin."},
      {"INSTRUCTIONAL_CHANGE_PWD_PART_TWO", "La contraseña debe tener al menos 5 caracteres y uno de ellos debe ser un número. No debe exceder de 30 caracteres."}
   };


}
