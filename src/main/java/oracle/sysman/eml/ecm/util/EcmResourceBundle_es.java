/*
 * Spanish display text for a fixed set of string keys, served through the standard Java
 * ResourceBundle mechanism. The class extends ListResourceBundle and supplies its key/value pairs
 * through getContents, which hands back one static table. ResourceBundle.getBundle picks this
 * class for a Spanish locale because of the "_es" suffix on the class name. Callers then read
 * entries with getString or getObject. A key absent here is looked up in the parent bundle, if one
 * exists, before MissingResourceException is thrown.
 */
package oracle.sysman.eml.ecm.util;

import java.util.ListResourceBundle;

/**
 * Spanish language resource bundle.
 */
public class EcmResourceBundle_es extends ListResourceBundle {
    
    /**
     * ListResourceBundle calls this when the first lookup on the bundle occurs, copies every row
     * into an internal map, and answers all later lookups from that map. Each row must be a
     * two-element array of a String key and a non-null value; a null key or value makes that
     * loading throw NullPointerException. If a key appeared twice, the later row would replace the
     * earlier one in the map.
     */
    public Object[][] getContents()
    {
        // The same static array is returned on every call rather than a fresh copy, so each
        // instance of the bundle loads the same pairs.
        return contents;
    }

    /**
     * Key/value rows in the order ListResourceBundle reads them; the grouping comments only
     * organize the source and have no effect on lookup. Values with {0} or {1} are argument slots
     * that stay literal unless a caller formats them. With java.text.MessageFormat, "Ver Detalles
     * de Parche: {0}" and the argument 123 give "Ver Detalles de Parche: 123". Under MessageFormat
     * a single quote starts quoted text, so any apostrophe added to such a value must be doubled.
     * Several values are fragments with deliberate leading or trailing spaces, such as " de " and
     * " hosts están incluidos.", so that whitespace must survive edits. UNIMPL_DEST holds a path
     * rather than translated text.
     */
    static final Object[][] contents = {
    
        {"ECM_YES",                     "Sí"},
	{"ECM_NO",                      "No"},
	{"ECM_FUNCTIONS",               "Hardware y Software"},
        {"ECM_JOBSUMMARY",              "Resumen de Trabajo"},
        {"ECM_PATCHCACHE",              "Caché de Parches"},
        {"ECM_PATCHCACHEADD",           "Agregar Archivo de Parche a Caché de Parches"},
        {"ECM_VIEWPATCHDETAILS",        "Ver Detalles de Parche: {0}"},
        {"ECM_PATCHREADME",             "Archivo Léame del Parche"},
        {"ECM_HISTORYOSCOMP",           "Historial de Paquetes"},
        {"ECM_HISTORYOSKERNEL",         "Historial de Propiedades del Sistema Operativo"},
        {"ECM_HISTORYOSPATCHES",        "Historial de Parches"},
        {"ECM_HISTORYFILESYSTEMS",      "Historial de Sistemas de Archivos"},
        {"ECM_HISTORYHOSTCONFIG",       "Historial de Configuraciones de Host"},
        {"ECM_OSSUMMARY",               "Resumen del Sistema Operativo"},

        {"FUNC_INTRO_TITLE",            "{0} ({1}) - "},
        {"FUNC_INTRO_HDR",              "Despliegues"},
        {"FUNC_INVENTORY_INSTALL_HDR",  "{0}"},
        {"FUNC_INSTALLED_SOFTWARE_LBL", "Bases de Datos y Servidores de Aplicaciones"},
        {"FUNC_INSTANCES_LBL",          "Destinos"},
        {"FUNC_INSTALLATIONS_LBL",      "Instalaciones"},
	{"FUNC_INVENTORY_TABLE_SUMMARY", "Tabla de configuración de la empresa del software de Oracle instalado"},
	{"FUNC_INVENTORY_TABLE_ALTERNATE", "(No se han encontrado datos.)"},
	{"FUNC_CONTENT_HDR",            "Visión General"},
        {"FUNC_CONTENT_TXT",            "Enterprise Manager mantiene información detallada sobre los hosts y sus sistemas operativos, así como sobre las instalaciones de software. La tabla Resumen de Despliegue proporciona una vista de alto nivel de esta información, además de permitir explorar los detalles seleccionando componentes individuales. Esta información también está disponible en la página Configuración de un host. Si utiliza las herramientas de despliegue, podrá: "},
        {"FUNC_BULLET_TXT1",            "Realizar búsquedas en la información detallada."},
        {"FUNC_BULLET_TXT2",            "Comparar la información detallada de los hosts y las bases de datos."},
        {"FUNC_BULLET_TXT3",            "Buscar parches en Oracle MetaLink y, por lo tanto, gestionar su despliegue."},
        {"FUNC_BULLET_TXT4",            "Clonar una base de datos o un directorio raíz de Oracle en una ubicación alternativa."},
        {"FUNC_BULLET_TXT5",            "Gestionar el proceso de recopilación de configuración."},
        // inventory refresh msg, etc.
        {"FUNC_INVENTORY_HOSTS_ALL_REFRESHED_MSG1",     "Los "},
        {"FUNC_INVENTORY_HOSTS_REFRESHED_MSG1",         " de "},
        {"FUNC_INVENTORY_HOSTS_REFRESHED_MSG2",         " hosts están incluidos."},
        {"FUNC_INVENTORY_HOSTS_NOT_REFRESHED_MSG2",     " hosts no están incluidos."},
        {"FUNC_INVENTORY_HOSTS_REFRESHED_MSG3",         " Refrescar Configuración "},
        {"FUNC_INVENTORY_HOSTS_REFRESHED_MSG4",         "para incluir otros hosts o para actualizar el inventario."},        
        // inventory functions
        {"FUNC_PATCHING_HDR",           "Parches"},
        {"FUNC_PATCHING_APPLY",         "Parche"},
        {"FUNC_PATCHING_VIEW",          "Ver Caché de Parches"},
        {"FUNC_CLONING_HDR",            "Clonación"},
        {"FUNC_CLONING_HOME",           "Clonar Directorio Raíz de Oracle"},
        {"FUNC_CLONING_INSTANCE",       "Clonar Instancia del Servidor de Aplicaciones*"},
        {"FUNC_INVENTORY_TRACKING_HDR", "Configuración"},
        {"FUNC_INVENTORY_TRACKING_SEARCH","Buscar Configuraciones*"},
        {"FUNC_INVENTORY_TRACKING_CAPTURE","Capturar Instantánea"},
        {"FUNC_INVENTORY_TRACKING_VIEW","Ver Lista de Instantáneas"},
        {"FUNC_INVENTORY_TRACKING_COMPARE","Comparar Inventarios"},
        {"FUNC_CONFIG_HDR",             "Configuraciones Certificadas"},
        {"FUNC_CONFIG_CHECK",           "Comprobar Configuración Certificada*"},
        {"FUNC_CONFIG_VIEW",            "Ver Definiciones de Configuración Certificada*"},
        {"FUNC_UNIMPL_TXT",             "*Aún no se ha implementado"},
        
        {"HOST_INVENTORY_TBL_OS_LBL",   "Sistema Operativo"},
        {"HOST_INVENTORY_TBL_COUNT_LBL", "Recuento"},
        {"HOST_INVENTORY_TBL_HDR",      "Información de la Página de Configuración del Host"},
        {"HOST_INVENTORY_TBL_TTL",      "Página de Configuración del Host"},

        {"HOST_INVENTORY_SUM_TBL_HOSTS_LBL", "Hosts"},
        {"HOST_INVENTORY_SUM_TBL_HWSUM_LBL", "Resumen de Hardware"},
        {"HOST_INVENTORY_SUM_TBL_OS_DETAIL_LBL", "Detalles del Sistema Operativo"},
        {"HOST_INVENTORY_SUM_TBL_SW_INSTALLED_LBL", "Software Instalado"},
        {"HOST_INVENTORY_SUM_TBL_HDR",  "Información de la Página de Resumen de Configuración del Host"},
        {"HOST_INVENTORY_SUM_TBL_TTL",  "Página de Resumen de Configuración del Host"},
        {"UNIMPL_DEST",                 "/console/unimpl"},
        
        //PDL (patch downloader) strings
        {"PDL_METALINK_AUTH",           "Comprobando autorización de Oracle MetaLink."},
        {"PDL_ENSURE_DOWNLOAD",         "Comprobando que se ha descargado el archivo de parche para el parche con el identificador de Oracle MetaLink {0}."},
        {"PDL_METALINK_AUTH_FAILED",    "Fallo de autorización de Oracle MetaLink."},
        {"PDL_REP_ACCESS_ERROR",        "Excepción al intentar acceder al repositorio. {0}"},
        {"PDL_DATA_PARSE_ERROR",        "Se ha encontrado un error al analizar los datos del parche. {0}"},
        {"PDL_URL_EXCEPTION",           "Problema en la dirección URL. Compruebe las propiedades de la dirección URL o patch_url para este parche en el repositorio. {0}"},
        {"UNEXPECTED_IO_EXCEPTION",     "Excepción de E/S inesperada. No se puede procesar el flujo de E/S. {0}"},
        {"UNEXPECTED_EXCEPTION",        "Excepción inesperada:  {0}"},

        {"OS_DETAILS",                  "Detalles del Sistema Operativo"},
        {"TASKS",                       "Tareas"},
        {"ARU_DATA_PARSE_ERROR",        "Se ha encontrado un error al analizar los datos de la tabla de la versión. {0}"},
        {"ARU_DOWNLOADING_DATA",        "Actualizando el repositorio de OEM con los datos de la tabla de la versión más reciente de Oracle MetaLink."},
        {"ARU_URL_EXCEPTION",           "Problema en la dirección URL. Compruebe las propiedades de la dirección URL para los datos de esta tabla en el repositorio. {0}"},
        {"ARU_MISSING_CREDENTIALS",     "Faltan las credenciales de Oracle MetaLink o no son correctas. Haga clic en Configuración de Parches para definir los parámetros necesarios."},

        // SQL query strings
        {"SQL_NO_QUERY",                "(Introduzca una sentencia SQL SELECT y, a continuación, haga clic en Buscar para obtener los resultados)"},
        {"SQL_RESULT",                  "Resultado"},
        {"SQL_AUTHORIZATION_ERROR",     "Error de Autorización"},
        {"SQL_NOT_AUTHORIZED",          "No está autorizado a realizar esta operación SQL."},
        {"SQL_DATABASE_ERROR",          "Error de Base de Datos"},
        
        // Date and time errors
        {"ERRPREFIX",                   "Error:"},
        {"ERRHDR_INVDATE",              "Fecha no Válida"},
        {"ERR_INVTIME",                 "Se ha especificado una hora no válida."},
        {"ERR_INVYEAR",                 "Se ha especificado un año no válido."},
        {"ERR_INVMONTH",                "Se ha especificado un mes no válido."},
        {"ERR_INVDAY",                  "Se ha especificado un día no válido."},
        {"ERR_INVDATETIME",             "{0}  Debe proporcionar una fecha y hora válidas."},
        {"ERR_INVDATE",                 "{0}  Debe proporcionar una fecha válida."},
        {"ERR_INVDATEFORMAT",           "Error en el formato de fecha. < {0} > no es válido. Utilice el formato mm/dd/aaaa"},
        {"ERR_INVTIMEFORMAT",           "Error en el formato de hora. < {0} > no es válido. Utilice el formato HH:MM:SS AM"},
        {"ERR_DATEFUTURE",              "La fecha debe estar en el futuro. Seleccione otra fecha."},
        {"ERR_NODATE",                  "Falta el campo de fecha. Proporcione una fecha válida."},
        {"XERR_INVDATEFORMAT",          "Error en el formato de fecha. < {0} > no es válido. {1}"},
        {"XERR_INVTIMEFORMAT",          "Error en el formato de hora. < {0} > no es válido. {1}"},


        // Database Cloning
        {"FUNC_CLONING_DATABASE",           "Clonar Base de Datos"},

        // Schedule confirmation strings
        {"HDR_JOBCONFIRM",                  "<b> {0} </b> se ha ejecutado."},
        {"HDR_JOBCONFHEADER",               "Haga clic en Ver Trabajo para ver el estado actual del trabajo {0} en la tabla de trabajos."},
        {"BTN_JOBCONFIRM",                  "Ver Trabajo"},
        {"HDR_CONFIRMATION",                "Confirmación"},
        {"BTN_RETURN",                      "Intro"},
        {"MSGHDR_PAGEINVALID",              "La página ya no es válida"},
        {"MSG_PAGEINVALID",                 "La página que ha seleccionado ya no es válida. Haga clic en Aceptar a continuación para ir a la página Despliegues."},
        {"ERRHDR_SCHEDERR",                 "Error de Planificación"},
        {"ERRMSG_SCHEDERR",                 "Fallo al planificar el trabajo. Vuelva a intentarlo más tarde."},
        {"ERRHDR_SUBMITERR",                "Error de ejecución del trabajo"},
        {"ERRMSG_SUBMITERR",                "Fallo al ejecutar el trabajo."},
        
        // Schedule time strings
        {"OPT_IMMED",                       "Inmediatamente"},
        {"OPT_LATER",                       "Más Tarde"},
        {"LBL_DATE",                        "Fecha"},
        {"LBL_TIME",                        "Hora"},
        {"LBL_AM",                          "AM"},
        {"LBL_PM",                          "PM"},
        {"LBL_TIMEZONE",                    "Zona Horaria"},
        {"TIP_DATE",                        "(Ejemplo: {0})"},
        {"ERRHDR_LOADDATETIME",             "Error de Carga"},
        {"ERRMSG_LOADDATETIME",             "Se ha producido un error al planificar la información de fecha."},
        {"ERRHDR_FAILEDSAVE",               "Fallo al guardar los datos"},
        {"ERRMSG_FAILEDSAVE",               "Se ha producido un error al guardar los datos de página."},
        // Schedule time errors
        {"ERRHDR_SETDATE",                  "Error de Definir Fecha"},
        {"ERRMSG_SETDATE",                  "Fallo al definir la fecha de planificación de envío."},
        // Comparison schedule instructions
        {"COMP_INSTR_SCHED",                "Especifique cuándo desea iniciar el trabajo de comparación. Puede iniciarlo ahora o planificarlo para una fecha y hora en el futuro."},
        {"ERRMSG_INVALIDDIR",               "No es un directorio válido."},
        {"ERRMSG_NOTEMPFILE",               "No se ha podido crear el archivo temporal."}

     };
    
}
