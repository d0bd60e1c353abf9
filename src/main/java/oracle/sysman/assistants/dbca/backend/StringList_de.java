/*
 * Supplies German display text for the backend of the database configuration assistant as a fixed
 * table of key and text pairs. ResourceBundle.getBundle picks this class for a German locale when
 * asked for the StringList base name. It reads the table through getContents and then answers
 * getString by key, and any key absent here is looked up in the parent bundle chain. The table is
 * a static final field shared by every instance, so nothing needs to be called in a set order
 * beyond loading the bundle.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.ListResourceBundle;

/**
 * The German translation of the Database Configuration Assistant backend messages.
 *
 * @see StringList
 */

public class StringList_de extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this when it first needs a lookup and copies the pairs into its own
     * map, so the table is read once per bundle instance rather than on every getString call. Each
     * row must be a String key followed by a non-null value, and ListResourceBundle rejects a null
     * key or value with a NullPointerException. If a key appeared twice, the later row would
     * replace the earlier one in that map, so only the last text for that key would ever be shown.
     */
    public Object[][] getContents()
    {
        // Hands back the shared static array itself rather than a new one, so every bundle
        // instance reads the same rows.
        return contents;
    }

    /**
     * Keys are the lookup names shared with the base bundle and the other translations, and a key
     * spelled differently here would not override anything, so the base text would appear instead.
     * Letters outside ASCII are written as Unicode escapes, which the compiler resolves before
     * anything else, so the escaped value of VIR_OPR_NAME is stored as hinzugefügt. Markers such
     * as {0}, {1} and {2} are positional slots for arguments the caller supplies. In
     * TEMPLATE_FOR_CLONE, {0} is the template, {1} the source database and {2} where the data file
     * details are kept, and the German wording may move them but must keep each one.
     * PROGRESS_SUFFIX starts with a space that separates it from the text it is joined to.
     * SUMMARY_DESC ends with a line break so what follows starts on a new line. Two keys may hold
     * identical text, as CLONE_DATA_UNJARRING and CLONE_DB_CREATION_RMAN_RESTORE do. The comma
     * after the last row is legal in a Java array initializer.
     */
    static final Object[][] contents = {
            {"DB_ENTRY_NAME", "Oracle Instance wird erstellt und gestartet"},
            {"DB_CREATE_FILES_NAME", "Datenbankdateien werden erstellt"},
            {"DB_CATALOG_NAME", "Data Dictionary Views werden erstellt"},
            {"VIR_NAME", "Oracle Visual Information Retrieval"},
            {"VIR_OPR_NAME", "Oracle Visual Information Retrieval wird hinzugef\u00FCgt"},
            {"TS_NAME", "Oracle Time Series"},
            {"TS_OPR_NAME", "Oracle Time Series wird hinzugef\u00FCgt"},
            {"REPLICATION_NAME", "Oracle Advanced Replication"},
            {"REPLICATION_OPR_NAME", "Advanced Replication wird hinzugef\u00FCgt"},
            {"SQL_HELP_NAME", "SQL*Plus-Hilfe"},
            {"SQL_HELP_OPR_NAME", "SQL*Plus-Hilfe wird hinzugef\u00FCgt"},
            {"CUSTOM_SCRIPT_NAME", "Benutzerdefinierte Skripts werden ausgef\u00FChrt"},
            {"POST_DB_CREATION_NAME", "Erstellen von Datenbank wird abgeschlossen"},
            {"POST_DB_CONFIGURE_NAME", "Datenbankkonfiguration wird abgeschlossen"},
            {"PRE_DB_CONFIGURE_NAME", "Datenbankkonfiguration wird vorbereitet"},
            {"CREATION_PROGRESS_MESSAGE", "Erstellen von Datenbank"},
            {"ADD_INSTANCE_PROGRESS_MESSAGE", "Instance wird hinzugef\u00FCgt"},
            {"SCRIPT_GEN_PROGRESS_MESSAGE", "Generierung von Skript f\u00FCr Erstellen von Datenbank"},
            {"CLONE_DATA_GATHERING", "Informationen aus der Quelldatenbank werden erfasst"},
            {"CLONE_DATA_JARRING", "Datendateien werden als .jar-Dateien erstellt"},
            {"CLONE_RMAN_COMPRESSION", "Datendateien sichern"},
            {"CLONE_TEMPLATE_FILE_GEN", "Vorlagendatei wird erstellt"},
            {"CLONE_TEMPLATE_GEN_MESSAGE", "Generierung von Clone-Vorlage"},
            {"CLONE_DATA_UNJARRING", "Datenbankdateien werden kopiert"},
            {"CLONE_DB_CREATION_RMAN_RESTORE", "Datenbankdateien werden kopiert"},
            {"CLONE_DB_CREATION_SETUP", "Datenbank wird initialisiert"},
            {"CLONE_DB_CREATION", "Oracle Instance wird erstellt und gestartet"},
            {"CLONE_DB_CREATION_MESSAGE", "Erstellen von Clone-Datenbank"},
            {"DATABASE_TEMPLATE", "Datenbank-Template"},
            {"COMMON_OPTIONS", "Allgemeine Optionen"},
            {"OPTION_NAME", "Option"},
            {"SELECTED", "Ausgew\u00E4hlt"},
            {"INITIAL_OPTIONS", "Initialisierungsparameter"},
            {"PARAM_NAME", "Name"},
            {"VALUE", "Wert"},
            {"INSTANCE", "Instance"},
            {"THREAD", "Thread"},
            {"FILENAME", "Dateiname"},
            {"SPFILE", "Server Parameter File"},
            {"CONTROL_FILES", "Kontrolldateien"},
            {"CONTROLFILE", "Name"},
            {"TABLESPACES", "Tablespaces"},
            {"STATUS", "Status"},
            {"NAME", "Name"},
            {"TYPE", "Typ"},
            {"SIZE_M", "Gr\u00F6\u00DFe (M)"},
            {"SIZE_K", "Gr\u00F6\u00DFe (K)"},
            {"EXTENT_MANAGEMENT", "Extent-Verwaltung"},
            {"GROUP", "Gruppe"},
            {"SEGMENT_MANAGEMENT", "Segment-Speicherverwaltung"},
            {"TABLESPACE", "Tablespace"},
            {"DATA_FILES", "Datendateien"},
            {"DATAFILE", "Datendatei"},
            {"REDO_LOG_GROUPS", "Redo Log-Gruppen"},
            {"REDOLOG", "Redo-Log"},
            {"ROLLBACK_SEGMENTS", "Rollback-Segmente"},
            {"CHAR_SETS", "Zeichens\u00E4tze"},
            {"DB_CHAR_SET", "Datenbankzeichensatz"},
            {"N_CHAR_SET", "L\u00E4nderspezifischer Zeichensatz"},
            {"PROGRESS_SUFFIX", " in Arbeit..."},
            {"CREATE_TEMPLATE_FROM_DB", "Vorlage wird aus Datenbank erstellt"},
            {"SHUTDOWN_INSTANCE", "Anmeldung bei Datenbank erfolgt"},
            {"DELETE_DATAFILES", "Instance und Datendateien werden gel\u00F6scht"},
            {"DELETE_DATAFILES_OPS", "Instances und Datendateien werden gel\u00F6scht"},
            {"UPDATE_NET_FILES_OPS", "Neukonfiguration von Oracle Net"},
            {"DELETE_DATABASE_MSG", "L\u00F6schen von Datenbank"},
            {"DELETE_INSTANCE_MSG", "Instance wird gel\u00F6scht"},
            {"CONFIG_DATABASE", "Datenbankkonfiguration"},
            {"SUMMARY_DESC", "Die folgenden Vorg\u00E4nge werden ausgef\u00FChrt:\n"},
            {"DB_CREATION", "Eine Datenbank mit dem Namen \"{0}\" wird erstellt."},
            {"DB_CREATION_OPS", "Datenbank mit Db-Name \"{0}\" erstellen."},
            {"TEMPLATE_CREATION", "Eine Vorlage mit dem Namen \"{0}\" wird erstellt."},
            {"SCRIPT_CREATION", "Skripts f\u00FCr das Erstellen der Datenbank werden in \"{0}\" gespeichert."},
            {"SCRIPT_CREATION_OPS", "Skripts f\u00FCr das Erstellen der Cluster-Datenbank werden in \"{0}\" gespeichert."},
            {"TEMPLATE_FROM_DB_CREATION", "Generieren von Vorlage \"{0}\" aus der Quelldatenbank \"{1}\"."},
            {"TEMPLATE_FOR_CLONE", "Erstellen von Clone-Vorlage \"{0}\" aus der Quelldatenbank \"{1}\". Die Datendatei-Informationen f\u00FCr diese Clone-Vorlage sind in \"{2}\" gespeichert."},
            {"DB_DELETION", "L\u00F6schen von Datenbank \"{0}\""},
            {"OPS_DB_DELETION", "L\u00F6schen der Datenbank \"{0}\", f\u00FCr die Instances \"{1}\" auf Knoten \"{2}\" konfiguriert sind."},
            {"SINGLE_INSTANCE_OPS_DB_DELETION", "L\u00F6schen von Datenbank \"{0}\", f\u00FCr die Instance \"{1}\" auf Knoten \"{2}\" konfiguriert ist."},
            {"INSTANCE_ADDITION", "Instance \"{0}\" auf Knoten \"{1}\" hinzuf\u00FCgen"},
            {"INSTANCE_DELETION", "Instance \"{0}\" auf Knoten \"{1}\" l\u00F6schen" },
            {"DB_CONFIGURE", "Konfigurieren von zus\u00E4tzlichen Komponenten f\u00FCr Datenbank \"{0}\"."},
            {"DB_CONFIGURE_RAC", "Konfigurieren von zus\u00E4tzlichen Komponenten f\u00FCr die Datenbank \"{0}\"."},
            {"DB_CONFIGURE_REG", "Registrieren der Datenbank \"{0}\" mit dem Directory Service."},
            {"DB_CONFIGURE_UNREG", "Aufheben der Registrierung der Datenbank \"{0}\" mit dem Directory Service."},
            {"DB_CONFIGURE_MEMORY_UPDATE", "Aktualisieren Sie empfohlene Speicherparameter."},
            {"DELETE_TEMPLATE", "Vorlage \"{0}\" wird gel\u00F6scht."},
            {"COPY_JAR", "Jar-Datei wird kopiert."},
            {"UPDATE_NET_FILES", "Netzwerk-Konfigurationsdateien werden aktualisiert."},

            {"DATA_WAREHOUSE_DESC", "Mit diesem Datenbank-Template erstellen Sie eine vorkonfigurierte Datenbank, die f\u00FCr das Data Warehousing optimiert ist."},
            {"GENERAL_PURPOSE_DESC", "Mit diesem Datenbank-Template erstellen Sie eine vorkonfigurierte Datenbank, die f\u00FCr den allgemeinen Gebrauch optimiert ist."},
            {"TRANSACTION_PROCESSING_DESC", "Mit diesem Datenbank-Template erstellen Sie eine vorkonfigurierte Datenbank, die f\u00FCr die Transaktionsverarbeitung optimiert ist."},
            {"NEW_DATABASE_DESC", "Mit diesem Template erstellen Sie eine benutzerdefinierte Datenbank."},
            {"DATA_WAREHOUSE", "Data Warehouse"},
            {"GENERAL_PURPOSE", "Allgemeine Aufgaben"},
            {"NEW_DATABASE", "Benutzerdefinierte Datenbank"},
            {"TRANSACTION_PROCESSING", "Transaktionsverarbeitung"},
            {"SERVICES_CONFIG_MESSAGE", "Services werden konfiguriert"},
            {"POST_INSTANCE_MGMT_DESC", "Instance-Verwaltung wird abgeschlossen."},

    };
}
