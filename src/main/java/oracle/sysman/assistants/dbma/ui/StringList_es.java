/*
 * Supplies the Spanish text for the upgrade assistant's screens, dialogs and messages as a Java
 * ListResourceBundle, so ResourceBundle.getBundle resolves it for the "es" locale under its base
 * name. Each row of the static table pairs a String key with its translated String value. When the
 * bundle first builds its lookup map, ListResourceBundle calls getContents once. Keys missing here
 * are looked up in the parent bundles of the standard fallback chain. Several values hold
 * MessageFormat-style placeholders such as {0}, {1} and {2}, and some embed "\n" line breaks that
 * go straight to the display.
 */
package oracle.sysman.assistants.dbma.ui;

import java.util.ListResourceBundle;

/**
 * Contains the String List for dba migration assistant.
 */
public class StringList_es extends ListResourceBundle
{
  /**
   * Each row is {key, value}, and keys are case-sensitive, so "Yes" and "YES_LABEL" are separate
   * entries even though both hold "Sí". The + joins are all between literals, so every value is
   * one compile-time constant String. Padding is part of a value, as in OK's "   Aceptar   ". When
   * the map is built, a later duplicate key silently replaces an earlier one, and a null key or
   * value throws NullPointerException. If a value is formatted with java.text.MessageFormat, a
   * literal single quote has to be doubled. For example, SUMMARY_NOTE_UPGRADE_IN_HOURS_AND_MINUTES
   * with arguments 2 and 30 gives "La actualización tardará 2 horas y 30 minutos
   * aproximadamente...". ENTER_PFILE_DESC uses {0} and {1} twice each, so one call fills every
   * occurrence.
   */
  static final Object[][] contents = {
    {"DBMA_TITLE",           "Asistente de Actualización de Bases de Datos"},
    {"WELCOME_TITLE",        "Bienvenido"},
    {"WELCOME_MESSAGE",      "El Asistente de Actualización de Bases de Datos "+
                             "le guiará a través del proceso de actualización de la base de datos" +
                             " a Oracle10g versión 2 (10.2). "+
                             "En concreto, puede utilizar el asistente para actualizar de las versiones " +
                             "Oracle8i 8.1.7, Oracle9i 9.0.1, Oracle9i versión 9.2.0 y Oracle 10g versión 10.1.0" },
    {"WELCOME_AGAIN",        "No volver a mostrar esta página"},
    {"SKIP_WELCOME",   "Este archivo indica la presencia de la pantalla de bienvenida"},

    {"DATABASEPAGE_TITLE",   "Bases de Datos"},
    {"DATABASES_AVAILABLE",  "Seleccione la base de datos que desea actualizar."},
    {"DATABASE_LABEL",       "Bases de Datos Disponibles:"},
    {"ORATAB_FILE_LOCATION", " Si no puede ver la base de datos que desea, asegúrese de que existe una entrada con el nombre de la base de datos en el archivo {0}."},

    {"SYSDBA_TITLE",         "Usuario SYSDBA"},
    {"SYSDBA_PARA",          "No tiene la autenticación del sistema operativo. Especifique un usuario con privilegios de SYSDBA."},
    {"SYSDBA_USERNAME",      "Usuario:"},
    {"SYSDBA_PASSWORD",      "Contraseña:"},

    {"DATABASENAME_TITLE",   "Nombre de la Base de Datos"},
    {"DATABASE_SELECTION",   "Seleccionar"},
    {"DATABASE_SID_LABEL",   "Base de Datos Oracle"},
    {"DATABASE_HOME_LABEL",  "Directorio Raíz de Oracle"},
    {"USERNAME",             "Usuario"},
    {"PASSWORD",             "Contraseña"},
    {"USER_INFO_MSG",        "Comprobando contraseñas, espere..."},
    {"ORACLE_ALERT_TITLE",   "Asistente de Actualización de Bases de Datos"},
    {"ORACLE_ALERT_TITLE_ERROR",   "Asistente de Actualización de Bases de Datos: Error"},
    {"DB_INFO_MSG",          "Obteniendo información sobre la base de datos, espere..."},
    {"ASM_INFO_MSG",         "Obteniendo información sobre ASM, espere..."},

    {"BACKUP_PAGE_TITLE",    "Copia de Seguridad"},
    {"BACKUP_PARA1",         "Oracle Corporation recomienda que se realice una copia de seguridad de la base de datos antes " +
                             "de iniciar la actualización. Si se producen errores durante la actualización, " +
                             "deberá restaurar la base de datos a partir de la copia de seguridad."},
    {"BACKUP_PARA2",         "¿Cómo desea realizar la copia de seguridad de la base de datos?"},
    {"BACKUP_CHOICE1",       "Ya se ha realizado la copia de seguridad de la base de datos."},
    {"BACKUP_CHOICE2",       "Desearía que esta herramienta realizara la copia de seguridad de la base de datos."},
    {"BACKUP_PARA3",         "Si selecciona esta opción, el Asistente de Actualización de Bases de Datos realizará una copia de seguridad en frío de la base de datos. " +
                             "Se creará un archivo de comandos para restaurar la base de datos. " +
                             "Todos los archivos se ubicarán en el directorio de copia de seguridad especificado."},
    {"BACKUP_DIRECTORY_LABEL", "Directorio de Copia de Seguridad:"},
    {"BACKUP_DIALOG_MSG",      "Seleccione un directorio de copia de seguridad:"},
    {"DIRECTORY_INVALID",      "Ha introducido una ubicación no válida para la copia de seguridad."},
    {"DIRECTORY_EXISTS",       "El directorio de copia de seguridad ya existe. ¿Desea continuar?"},
    {"BROWSE_BTN",           "Examinar..."},
    {"CANCEL",               "Cancelar"},
    {"OK",                   "   Aceptar   "},
    {"Ignore",               "Ignorar"},
    {"Abort",                "Abortar"},
    {"Yes",                  "Sí"}, 
    {"No",                   "No"},
    {"Help",                 "Ayuda"},

    {"RESULT_PAGE_TITLE",    "Asistente de Actualización de Bases de Datos: Resultados de la Actualización"},
    {"RESULTS_GROUP",        "Resultados de la Actualización"},
    {"USER_ACCONT_CONFIG",   "Todos los usuarios agregados a la base de datos como parte de la actualización se han bloqueado y sus contraseñas han vencido." +
                             " Puede desbloquear y definir las contraseñas de los usuarios desde el recuadro de diálogo Configuración de Contraseñas."},
    {"DB_RESTORE_DATABASE",  "Si no está satisfecho con los resultados de la actualización, " +
                             "haga clic en Restaurar Base de Datos para restaurar la base de datos antigua. Se revertirán todos los cambios realizados durante la actualización."},
    {"MIG_SUMMARY_BTN",      "Resumen de la Actualización"},
    {"CONFIG_PSSWD_BTN",     "Configurar Contraseñas de Base de Datos..."},
    {"RESTORE_DB_BTN",       "Restaurar Base de Datos"},
    {"RESTORE_SETTINGS_BTN", "Restaurar Sólo Valores"},
    {"CONFIG_PASSWD_GROUP",  "Gestión de Contraseñas"},
    {"CANCEL_MESSAGE",       "¿Seguro que desea salir de esta aplicación?"},
    {"DBMA_MESSAGE_TITLE",   "Asistente de Actualización de Bases de Datos"},
    {"DBMA_ERROR_MESSAGE_TITLE",   "Asistente de Actualización de Bases de Datos: Error"},
    {"EXAMPLE",              "EXAMPLE"},
    {"PROGRESS_SUBTITLE",    ": Progreso"},
    {"EXIT_BUTTON",          "Cerrar"},

    {"MIG_SUMMARY_TITLE",    "Resumen de la Actualización"},
    {"MIG_SUMM_LOAD_MSG",    "Cargando resumen de la actualización. Espere..."},
    {"NET_CONF_PAGE_TITLE",  "Configuración de Red para la Base de Datos"},
    {"DB_RESTORE_SETTINGS_ONLY", "Si no está satisfecho con los resultados de la actualización, haga clic en Restaurar Sólo Valores." +
                                 " Se revertirán sólo los cambios realizados en cualquier archivo de configuración durante la actualización.\n" +
                                 "Nota: Esta acción no restaurará la base de datos, ya que la copia de seguridad no se ha realizado con el Asistente de Actualización de Bases de Datos."},
    {"RESTORE_DB_INFO_MSG",  "Restaurando base de datos. Espere..."},
    {"SUMMARY_PAGE_TITLE",   "Resumen"},
    {"SUMMARY_NOTE",         "DBUA cerrará la base de datos durante el proceso de actualización. " +
                             "La base de datos no estará disponible para uso general durante este proceso."},
    {"SUMMARY_DB_PLUS_ASM_NOTE", "DBUA cerrará la base de datos y ASM durante el proceso de actualización. La base de datos no estará disponible para uso general durante este proceso. "},
    {"RECOMMEND_DB_USES_ASM_TAKE_BKUP", "Oracle recomienda que se realice una copia de seguridad de la base de datos antes de iniciar la actualización. " +
                                 "Si falla la actualización por algún motivo, deberá restaurar la base de datos a partir de la copia de seguridad."},
    {"ASM_SUMMARY_NOTE",         "DBUA cerrará ASM durante el proceso de actualización. " +
                                 "ASM y las bases de datos que utilizan ASM no estarán disponibles para uso general durante este proceso."},
    {"SUMMARY_NOTE_UPGRADE_IN_HOURS",         "La actualización tardará {0} horas aproximadamente. Este cálculo no incluye el tiempo necesario para volver a compilar los objetos no válidos."},

    {"SUMMARY_NOTE_UPGRADE_IN_HOURS_AND_MINUTES", "La actualización tardará {0} horas y {1} minutos aproximadamente. Este cálculo no incluye el tiempo necesario para volver a compilar los objetos no válidos."},
    
    {"ENV_VAR_SUBSTN_DLG_TITLE", "Parámetros de Inicialización con Variables de Entorno"},
    {"INIT_PARAMETER"          , "Parámetro"},
    {"ENV_VARIABLE"            , "Valor Encontrado"},
    {"ENV_VARIABLE_VALUE"      , "Valor a Usar"},
    {"HELP_BUTTON"             , "Ayuda"},
    {"ENV_VAR_SUBSTN_DLG_DESC" , "La base de datos tiene los siguientes parámetros de inicialización en los que " +
                                 "las variables de entorno se han utilizado en el valor. Puede que estos parámetros produzcan errores al iniciar la base de datos en la nueva versión. Especifique " +
                                 "los valores de los respectivos parámetros de inicialización después de sustituir las variables de entorno."},
    {"CONF_OBS_INIT_PARAMS"    , "Los siguientes parámetros se eliminarán de la lista Parámetro de Inicialización."},
    {"ENV_VAR_SUBSTN_DLG_NOTE" , "Si se deja algún valor vacío, el parámetro se eliminará del archivo de parámetros de inicialización."},

    {"WELCOME_MESSAGE_DETAIL_1",  "El asistente automatiza el proceso de actualización ejecutando todas las tareas que normalmente realiza manualmente. El asistente:\n"+
                                  "- Identifica las opciones de la base de datos que necesitan actualización\n"+
                                  "- Comprueba el espacio en disco y los requisitos de tablespace\n" +
                                  "- Opcionalmente, realiza copias de seguridad de los archivos necesarios\n\n"+
                                  "Durante el proceso de actualización, el asistente:\n"+
                                  "- Ejecuta todos los archivos de comandos necesarios\n"+
                                  "- Actualiza los parámetros de inicialización obsoletos\n"+
                                  "- Muestra el progreso de actualización\n"+
                                  "- Escribe archivos de rastreo y registro detallados\n"+
                                  "- Opcionalmente, configura la base de datos con Oracle Enterprise Manager\n\n" +
                                  "Cuando termina la actualización, el asistente proporciona un recuadro de diálogo con los resultados, describiendo todos los detalles de la actualización." },

 {"WELCOME_MESSAGE_HA_DETAIL_1",  "El asistente automatiza el proceso de actualización ejecutando todas las tareas que normalmente realiza manualmente. El asistente:\n"+
                                  "- Identifica las opciones de base de datos que se deben actualizar\n"+
                                  "- Comprueba el espacio en disco y los requisitos de tablespace\n" +
                                  "- Opcionalmente, realiza copias de seguridad de los archivos necesarios\n\n"+
                                  "Durante el proceso de actualización, el asistente:\n"+
                                  "- Ejecuta todos los archivos de comandos necesarios\n"+
                                  "- Actualiza los parámetros de inicialización obsoletos\n"+
                                  "- Muestra el progreso de actualización\n"+
                                  "- Escribe archivos de rastreo y registro detallados\n\n" +
                                  "Cuando termina la actualización, el asistente proporciona un recuadro de diálogo con los resultados, describiendo todos los detalles de la actualización." },
 
    {"USER_INPUT_MESSAGE", "Esperando la entrada..."},
 
    {"LOCALSID_DIALOG_TITLE", "Introduzca un nombre de instancia local"},
    {"ENTER_LOCAL_SID_DESC",  "Asegúrese de que se están ejecutando todas las instancias de la \n"+
                              "base de datos de cluster \"{0}\" e introduzca el nombre de la instancia\n" +
                              "local."},
    {"ENTER_LOCAL_SID_NAME",  "Nombre de la Instancia Local"},

    {"GET_RACG1_ENV",  "Introducir Entorno de RAC Guard"},
    {"RACG1_ENV_DESC", "Introducir Valores para Variables de Entorno de RAC Guard"},

    {"CHECK_PFS_PACKS",  "Comprobando el estado de los paquetes PFS para la base de datos \"{0}\".\n" +
                         "Espere..."},

    {"START_PFS_PACKS",  "Iniciando los paquetes PFS para la base de datos \"{0}\".\n" +
                         "Espere..."},

    {"DATABASE_SELECTED",  "Base de Datos Seleccionada"},
    {"INSTANCE_NAME" ,     "Nombre de la Instancia"},
    {"NODE_NAME",          "Nombre de Nodo"},
    {"STATUS_LABEL",       "Estado"},
    {"ACTIVE",             "activo"},
    {"INACTIVE",           "inactivo"},

     {"SYSAUX_TABLESPACE_NAME_TITLE", "Tablespace SYSAUX"},
     {"SYSAUX_PARA",   "La base de datos Oracle 10g necesita un tablespace SYSAUX, que sirve " +
          "como tablespace auxiliar del tablespace SYSTEM. " +
          "La mayoría de las propiedades del tablespace SYSAUX se definen automáticamente " +
          "y no se pueden modificar. Sin embargo, puede especificar las siguientes propiedades:"},

     {"SYSAUX_DATAFILE",  "Archivo de Datos:"},
     {"BYTES_LABEL",       "Bytes"},
     {"KBYTES_LABEL",       "KB"},
     {"MBYTES_LABEL",       "MB"},
     {"GBYTES_LABEL",       "GB"},
     {"DATAFILE_AUTOEXTEND",   "Ampliar automáticamente el archivo de datos cuando esté lleno (AUTOEXTEND)"},
     {"DATAFILE_REUSE",        "Reutilizar Nombre de Archivo Existente"},
     {"DATAFILE_SIZE",         "Tamaño"},
     {"DATAFILE_INCREMENT",    "Incremento:"},
     {"DATAFILE_MAX_SIZE",     "Tamaño Máximo"},
     {"DATAFILE_SIZE_UNLIMITED",  "No Limitado"},
     {"DATAFILE_SIZE_VALUE",        "Valor"},

     {"REDO_LOGS_NAME_TITLE" , "Redo Logs"},

     {"REDOLOGS_PARA", "La base de datos Oracle 10g necesita que los redo logs tengan un tamaño de al menos 4 MB para mejorar el rendimiento."},

     {"OLD_FILE_NAME",         "Antiguo Nombre de Archivo"},
     {"NEW_FILE_NAME",         "Nuevo Nombre de Archivo"},
     {"THREAD_NUMBER",         "Número de Thread"},
     {"GROUP_NUMBER",          "Número de Grupo"},

     {"SERVER_PARAMETER_FILE_PAGE_TITLE",    "Archivo de Parámetros del Servidor"},
     {"SPFILE_PARA",   "Oracle recomienda que utilice un archivo de parámetros del servidor (SPFILE) para almacenar los valores de parámetro de la base de datos. Los valores de parámetro de SPFILE se almacenan en formato binario, eliminando la necesidad de archivos init.ora del cliente."},
     {"USE_SPFILE",            "Usar Archivo de Parámetros del Servidor (SPFILE)"},
     {"SPFILE_DATAFILE",           "Nombre de Archivo:"},

     {"PARALLEL_RECOMPILE_TITLE" , "Recompilar Objetos No Válidos"},
     {"RECOMPILE_PARA", "Después de realizar la actualización, existen muchos objetos no válidos en la base de datos. La recompilación aumentará el tiempo de actualización pero minimizará las latencias posteriores provocadas por la recomplicación automática a petición en tiempo de ejecución. Oracle recomienda recompilar los objetos no válidos como un paso posterior a la actualización."},

     {"RUN_UTLRP" , "Recompilar Objetos No Válidos al Final de la Actualización"},

     {"PARALLEL_RECOMPILE_PARA" , "La recompilación paralela puede utilizar varias CPU para reducir el tiempo empleado en recompilar los objetos no válidos. Según el número de CPU detectadas, Oracle ha definido el siguiente grado de paralelismo por defecto."},
     {"CPU" , "Grado de Paralelismo:"},

     {"HA_CONFIG_SERVICE_DESC", "Está actualizando una base de datos de cluster. Agregue todos los servicios de base de datos que desee en el panel izquierdo. Para cada servicio de base de datos, utilice el panel derecho para especificar los valores de configuración de alta disponibilidad y la política TAF."},

     {"DISABLE_ARCHIVE_LOG_MODE", "Desactivar Archivado durante Actualización"},
     {"DISABLE_ARCHIVE_LOG_MODE_DESC" , "La base de datos origen se está ejecutando en modo Archive Log. Si desactiva la función de archivado durante la actualización se reduce el tiempo y el espacio en disco necesario para la actualización. Si selecciona desactivar el archivado, Oracle recomienda realizar una copia de seguridad offline inmediatamente después de la actualización."},

     {"DATABASE_UPGRADEABLE_LABEL",  "Actualizable"},

      {"YES_LABEL", "Sí"},
      {"NO_LABEL", "No"},

      {"UPGRADE_INFORMATION_TITLE", "Información de Actualización"},
      {"WELCOME_FROM_OUI_MESSAGE", "El Asistente de Actualización de Bases de Datos le guiará a través del proceso de actualización " +
           "de la base de datos/ASM a Oracle 10g versión 2 (10.2). Confirme la " +
           "información sobre la actualización de la base de datos/ASM que aparece a" + 
           " continuación:\n\n"},
      {"DATABASE_SID_PASSED", "Base de Datos Oracle = {0} "},
      {"ASM_SID_PASSED", "ASM = {0} "},
      {"DATABASE_HOME_PASSED", "Directorio Raíz de Oracle = {0} "},

    {"UPG_OPERATIONS_PAGE_TITLE",  "Operaciones de Actualización"},
    {"UPG_OPERATIONS_PAGE_DESC",   "Seleccione la operación que desea realizar:"},
    {"DB_UPG_OPERATION",           "Actualizar Base de Datos"},
    {"DB_UPG_OPERATION_DESC", "Esta operación actualiza la base de datos a la versión 10g R2, 10.2."},
    {"ASM_UPG_OPERATION",           "Actualizar ASM"},
    {"ASM_UPG_OPERATION_DESC", "Esta operación sólo actualiza Gestión Automática de Almacenamiento " +
                               "en el sistema. ASM se cerrará y se abrirá como parte del " +
                               "proceso de actualización. Asegúrese de que están cerradas todas " +
                               "las bases de datos que utilizan Gestión Automática de Almacenamiento "},

    {"INITFILE_DIALOG_TITLE" , "Nombre del Archivo de Parámetros de Inicialización"},
    {"ENTER_PFILE_DESC" , "Fallo del Asistente de Actualización al activar la base de datos {0}. " +
                          "El directorio raíz de Oracle {1} obtenido del archivo {2} " +
                          "se ha utilizado para conectar a la base de datos. " +
                          "La base de datos no se está ejecutando desde el directorio raíz de Oracle {1} " +
                          "o no se ha encontrado el archivo de parámetros de inicialización (pfile).\n"+ 
                          "Para iniciar la base de datos, Oracle necesita el pfile. " +
                          "Proporcione el nombre de ruta de acceso completa del archivo de inicialización " +
                          "para la base de datos {0}.\n" },

    {"ENTER_PFILE_NAME" , "Nombre del Archivo de Inicialización"}                      

  };

  /**
   * This methods returns the contents of this resource bundle.
   *
   * @return Object[][] - Object of contents
   */
  public Object[][] getContents()
  {
      // Returns the shared static array itself rather than a copy. ListResourceBundle reads it
      // when it first builds the key map and answers later lookups from that map, so changing the
      // array afterwards does not change lookups already loaded. Every row must have exactly two
      // elements, a String key first and its value second, because the loader casts element 0 to
      // String and uses element 1 as the value.
      return contents;
  }

}
