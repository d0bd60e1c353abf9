/*
 * Supplies Spanish display text for the backend of the database configuration assistant as a fixed
 * table of key and text pairs. ResourceBundle.getBundle selects this class for a Spanish locale
 * under the StringList base name, pulls the rows through getContents, and then serves getString by
 * key. A key missing from this table is resolved through the parent bundle chain instead. The rows
 * live in one static final array, so every instance shares them and no call order matters once the
 * bundle is loaded.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.ListResourceBundle;

/**
 * The Spanish translation of the Database Configuration Assistant backend messages.
 *
 * @see StringList
 */

public class StringList_es extends ListResourceBundle
{
    /**
     * ListResourceBundle invokes this lazily, on the first lookup, and loads the rows into an
     * internal map, so later getString calls never touch the array again. Every row has to be a
     * String key then a non-null value, because ListResourceBundle throws NullPointerException on
     * a null key or value. With a repeated key the row read last wins, since each put into that
     * map replaces the earlier text.
     */
    public Object[][] getContents()
    {
        // The same static array object is returned on every call, not a copy, so all bundle
        // instances and callers read identical rows.
        return contents;
    }

    /**
     * Each key must match the name used in the base bundle and the other translations exactly; a
     * mismatched key overrides nothing and the base text shows instead. Accented letters are
     * Unicode escapes that the compiler turns into characters before compiling, so the escaped
     * form in SIZE_M is stored as Tamaño and the one in POST_DB_CREATION_NAME yields Creación.
     * Braced numbers are positional arguments filled in by the caller. In OPS_DB_DELETION, {0} is
     * the database, {1} the instances and {2} the nodes, and the Spanish sentence may place them
     * anywhere as long as each appears. PROGRESS_SUFFIX opens with a space so it stays apart from
     * the text it follows. SUMMARY_DESC closes with a line break so the next line starts fresh.
     * Distinct keys may share a value, as DB_CONFIGURE and DB_CONFIGURE_RAC do here, and as
     * CLONE_DATA_UNJARRING and CLONE_DB_CREATION_RMAN_RESTORE do. A trailing comma after the final
     * row is accepted by the Java array initializer syntax.
     */
    static final Object[][] contents = {
            {"DB_ENTRY_NAME", "Creando e iniciando instancia Oracle"},
            {"DB_CREATE_FILES_NAME", "Creando Archivos de Base de Datos"},
            {"DB_CATALOG_NAME", "Creando Vistas de Diccionario de Datos"},
            {"VIR_NAME", "Oracle Visual Information Retrieval" },
            {"VIR_OPR_NAME", "Agregando Oracle Visual Information Retrieval" },
            {"TS_NAME", "Oracle Time Series"},
            {"TS_OPR_NAME", "Agregando Oracle Time Series" },
            {"REPLICATION_NAME", "Oracle Advanced Replication"},
            {"REPLICATION_OPR_NAME", "Agregando Oracle Advanced Replication"},
            {"SQL_HELP_NAME", "Ayuda de SQL*Plus"},
            {"SQL_HELP_OPR_NAME", "Agregando Ayuda de SQL*Plus" },
            {"CUSTOM_SCRIPT_NAME", "Ejecutando Archivos de Comandos Personalizados"},
            {"POST_DB_CREATION_NAME", "Terminando Creaci\u00F3n de Base de Datos"},
            {"POST_DB_CONFIGURE_NAME", "Terminando Configuraci\u00F3n de Base de Datos"},
            {"PRE_DB_CONFIGURE_NAME", "Preparando para Configurar la Base de Datos"},
            {"CREATION_PROGRESS_MESSAGE", "Creaci\u00F3n de base de datos"},
            {"ADD_INSTANCE_PROGRESS_MESSAGE", "Agregando instancia"},
            {"SCRIPT_GEN_PROGRESS_MESSAGE", "Generaci\u00F3n del archivo de comandos de creaci\u00F3n de base de datos"},
            {"CLONE_DATA_GATHERING", "Recopilando informaci\u00F3n de la base de datos origen"},
            {"CLONE_DATA_JARRING", "Convirtiendo archivos de datos en archivos JAR"},
            {"CLONE_RMAN_COMPRESSION", "Archivos de datos de copia de seguridad "},
            {"CLONE_TEMPLATE_FILE_GEN", "Creando archivo de plantillas"},
            {"CLONE_TEMPLATE_GEN_MESSAGE", "Generaci\u00F3n de plantilla cl\u00F3nica"},
            {"CLONE_DATA_UNJARRING", "Copiando archivos de base de datos"},
            {"CLONE_DB_CREATION_RMAN_RESTORE", "Copiando archivos de base de datos"},
            {"CLONE_DB_CREATION_SETUP", "Inicializando base de datos"},
            {"CLONE_DB_CREATION", "Creando e iniciando instancia Oracle"},
            {"CLONE_DB_CREATION_MESSAGE", "Creaci\u00F3n de base de datos cl\u00F3nica"},
            {"DATABASE_TEMPLATE", "Plantilla de Base de Datos"},
            {"COMMON_OPTIONS", "Opciones Comunes"},
            {"OPTION_NAME", "Opci\u00F3n"},
            {"SELECTED", "Seleccionado"},
            {"INITIAL_OPTIONS", "Par\u00E1metros de Inicializaci\u00F3n"},
            {"PARAM_NAME", "Nombre"},
            {"VALUE", "Valor"},
            {"INSTANCE", "Instancia"},
            {"THREAD", "Thread"},
            {"FILENAME", "Nombre de Archivo"},
            {"SPFILE", "Archivo de Par\u00E1metros del Servidor"},
            {"CONTROL_FILES","Archivos de Control"},
            {"CONTROLFILE", "Nombre"},
            {"TABLESPACES", "Tablespaces"},
            {"STATUS", "Estado"},
            {"NAME", "Nombre"},
            {"TYPE", "Tipo"},
            {"SIZE_M", "Tama\u00F1o (M)"},
            {"SIZE_K", "Tama\u00F1o (K)"},
            {"EXTENT_MANAGEMENT", "Gesti\u00F3n de Extensiones"},
            {"GROUP", "Grupo"},
            {"SEGMENT_MANAGEMENT", "Gesti\u00F3n de Espacio de Segmento"},
            {"TABLESPACE", "Tablespace"},
            {"DATA_FILES", "Archivos de Datos"},
            {"DATAFILE", "Archivo de Datos"},
            {"REDO_LOG_GROUPS", "Grupos Redo Log"},
            {"REDOLOG", "Redo Log"},
            {"ROLLBACK_SEGMENTS", "Segmentos de Rollback"},
            {"CHAR_SETS", "Juegos de Caracteres"},
            {"DB_CHAR_SET", "Juego de Caracteres de la Base de Datos"},
            {"N_CHAR_SET", "Juego de Caracteres Nacional"},
            {"PROGRESS_SUFFIX", " en curso..."},
            {"CREATE_TEMPLATE_FROM_DB", "Creando una plantilla de la base de datos"},
            {"SHUTDOWN_INSTANCE", "Conectando a la base de datos"},
            {"DELETE_DATAFILES", "Suprimiendo instancia y archivos de datos"},
            {"DELETE_DATAFILES_OPS", "Suprimiendo instancias y archivos de datos"},
            {"UPDATE_NET_FILES_OPS", "Reconfiguraci\u00F3n de red de Oracle"},
            {"DELETE_DATABASE_MSG", "Supresi\u00F3n de base de datos"},
            {"DELETE_INSTANCE_MSG", "Suprimiendo instancia"},
            {"CONFIG_DATABASE", "Configuraci\u00F3n de base de datos"},
            {"SUMMARY_DESC", "Se realizar\u00E1n las siguientes operaciones:\n"},
            {"DB_CREATION", "Se crear\u00E1 una base de datos denominada \"{0}\"."},
            {"DB_CREATION_OPS", "Creaci\u00F3n de base de datos con el nombre \"{0}\"."},
            {"TEMPLATE_CREATION", "Se generar\u00E1 una plantilla denominada \"{0}\"."},
            {"SCRIPT_CREATION", "Los archivos de comandos de creaci\u00F3n de bases de datos se almacenar\u00E1n en \"{0}\"."},
            {"SCRIPT_CREATION_OPS", "Los archivos de comandos de creaci\u00F3n de bases de datos de cluster se almacenar\u00E1n en \"{0}\"."},
            {"TEMPLATE_FROM_DB_CREATION", "Generaci\u00F3n de la plantilla \"{0}\" de la base de datos origen \"{1}\"."},
            {"TEMPLATE_FOR_CLONE", "Creaci\u00F3n de la plantilla cl\u00F3nica \"{0}\" de la base de datos origen \"{1}\". La informaci\u00F3n del archivo de datos para esta plantilla cl\u00F3nica estar\u00E1 en \"{2}\"."},
            {"DB_DELETION", "Supresi\u00F3n de la base de datos \"{0}\"."},
            {"OPS_DB_DELETION", "Supresi\u00F3n de la base de datos \"{0}\" que tiene instancias \"{1}\" configuradas en los nodos \"{2}\"."},
            {"SINGLE_INSTANCE_OPS_DB_DELETION", "Supresi\u00F3n de la base de datos \"{0}\" que tiene la instancia \"{1}\" configurada en el nodo \"{2}\"."},
            {"INSTANCE_ADDITION", "Agregaci\u00F3n de la instancia \"{0}\" en el nodo \"{1}\"."},
            {"INSTANCE_DELETION", "Supresi\u00F3n de la instancia \"{0}\" en el nodo \"{1}\"." },
            {"DB_CONFIGURE", "Configuraci\u00F3n de componentes adicionales para la base de datos \"{0}\"."},
            {"DB_CONFIGURE_RAC", "Configuraci\u00F3n de componentes adicionales para la base de datos \"{0}\"."},
            {"DB_CONFIGURE_REG", "Registro de la base de datos \"{0}\" con el servicio de directorios."},
            {"DB_CONFIGURE_UNREG", "Anulaci\u00F3n del registro de la base de datos \"{0}\" con el servicio de directorios."},
            {"DB_CONFIGURE_MEMORY_UPDATE", "Actualice los par\u00E1metros de memoria recomendados."},
            {"DELETE_TEMPLATE", "Suprimiendo Plantilla \"{0}\"."},
            {"COPY_JAR", "Copiando Archivo Jar."},
            {"UPDATE_NET_FILES", "Actualizando archivos de configuraci\u00F3n de red"},
            {"DATA_WAREHOUSE_DESC", "Utilice esta plantilla de base de datos para crear una base de datos preconfigurada optimizada para almacenes de datos."},
            {"GENERAL_PURPOSE_DESC", "Utilice esta plantilla de base de datos para crear una base de datos preconfigurada optimizada para usos generales."},
            {"TRANSACTION_PROCESSING_DESC", "Utilice esta plantilla de base de datos para crear una base de datos preconfigurada optimizada para el procesamiento de transacciones."},
            {"NEW_DATABASE_DESC", "Utilice esta plantilla para crear una base de datos personalizada."},
            {"DATA_WAREHOUSE", "Almac\u00E9n de Datos"},
            {"GENERAL_PURPOSE", "Uso General"},
            {"NEW_DATABASE", "Personalizar Base de Datos"},
            {"TRANSACTION_PROCESSING", "Procesamiento de Transacciones"},
            {"SERVICES_CONFIG_MESSAGE", "Configurando servicios"},
            {"POST_INSTANCE_MGMT_DESC", "Terminando gesti\u00F3n de instancias."},
	};
}
