/*
 * Holds the Italian translations of the backend's messages: step and progress labels, clone and
 * delete notices, table headings, summary sentences with numbered arguments, and database template
 * names and blurbs. ResourceBundle.getBundle picks this class for an Italian locale through the
 * _it suffix. ListResourceBundle turns the array from getContents into its lookup table the first
 * time a key is requested. The key list mirrors the French bundle's row for row, so a key added to
 * one needs a row in the other to be found for both languages.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.ListResourceBundle;

/**
 * Like the French class, only overrides getContents and relies on ListResourceBundle for
 * getObject, getString and getKeys. A lookup first searches this table and falls back to a parent
 * bundle only if the key is missing here. Because the values are plain Strings, they can be
 * fetched with getString without a cast.
 */
public class StringList_it extends ListResourceBundle {
    /**
     * Rows are key then value, and none may be null or the load throws NullPointerException.
     * Summary rows with {0} to {2} double apostrophes, so SINGLE_INSTANCE_OPS_DB_DELETION with
     * ("orcl", "orcl1", "nodo1") gives: Eliminare il database "orcl" che ha l'istanza "orcl1"
     * configurata sul nodo "nodo1". Rows without arguments, such as "dell'istanza", keep a single
     * apostrophe. A lone apostrophe in a pattern would begin a MessageFormat quote and stop the
     * later placeholders from being replaced. String pieces joined with + are merged at compile
     * time with no added spacing, so the spaces at the edges of each piece keep the words apart.
     */
    static final Object[][] contents = {
        {"DB_ENTRY_NAME",               "Creazione e avvio dell'istanza Oracle"},
        {"DB_CREATE_FILES_NAME",        "Creazione dei file di database"},
        {"DB_CATALOG_NAME",             "Creazione delle viste del dizionario dati"},
        {"VIR_NAME",                    "Oracle Visual Information Retrieval"},
        {"VIR_OPR_NAME",                "Aggiunta di Oracle Visual Information Retrieval"},
        {"TS_NAME",                     "Oracle Time Series"},
        {"TS_OPR_NAME",                 "Aggiunta di Oracle Time Series"},
        {"REPLICATION_NAME",            "Oracle Advanced Replication"},
        {"REPLICATION_OPR_NAME",        "Aggiunta di Advanced Replication"},
        {"SQL_HELP_NAME",               "Guida di SQL*Plus"},
        {"SQL_HELP_OPR_NAME",           "Aggiunta della Guida di SQL*Plus "},
        {"CUSTOM_SCRIPT_NAME",          "Esecuzione di script personalizzati"},
        {"POST_DB_CREATION_NAME",       "Completamento della creazione del database"},
        {"POST_DB_CONFIGURE_NAME",      "Completamento della configurazione del database"},
        {"PRE_DB_CONFIGURE_NAME",       "Preparazione alla configurazione del database"},

        {"CREATION_PROGRESS_MESSAGE","Creazione del database"},
        {"ADD_INSTANCE_PROGRESS_MESSAGE","Aggiunta dell'istanza"},
        {"SCRIPT_GEN_PROGRESS_MESSAGE","Generazione dello script di creazione del database"},

        {"CLONE_DATA_GATHERING","Raccolta di informazioni dal database di origine"},
        {"CLONE_DATA_JARRING","Conversione dei file di dati in formato jar"},
        {"CLONE_RMAN_COMPRESSION","Esecuzione del backup dei file di dati"},
        {"CLONE_TEMPLATE_FILE_GEN","Creazione del file di modello"},
        {"CLONE_TEMPLATE_GEN_MESSAGE","Generazione del modello di copia"},

        {"CLONE_DATA_UNJARRING","Copia dei file di database"},
        {"CLONE_DB_CREATION_RMAN_RESTORE","Copia dei file di database"},
        {"CLONE_DB_CREATION_SETUP","Inizializzazione del database"},
        {"CLONE_DB_CREATION","Creazione e avvio dell'istanza Oracle"},
        {"CLONE_DB_CREATION_MESSAGE","Creazione della copia del database"},

        {"DATABASE_TEMPLATE", "Modello del database"},
        {"COMMON_OPTIONS", "Opzioni comuni"},
        {"OPTION_NAME", "Opzione"},
        {"SELECTED", "Selezionato"},
        {"INITIAL_OPTIONS", "Parametri di inizializzazione"},
        {"PARAM_NAME", "Nome"},
        {"VALUE", "Valore"},
        {"INSTANCE", "Istanza"},
        {"THREAD", "Thread"},
        {"FILENAME", "Nome file"},
        {"SPFILE", "File dei parametri del server"},
        {"CONTROL_FILES", "Control file"},
        {"CONTROLFILE", "Nome"},
        {"TABLESPACES", "Tablespace"},
        {"STATUS", "Stato"},
        {"NAME", "Nome"},
        {"TYPE", "Tipo"},
        {"SIZE_M", "Dimensione (M)"},
        {"SIZE_K", "Dimensione (K)"},
        {"EXTENT_MANAGEMENT", "Gestione degli extent"},
        {"GROUP", "Gruppo"},
        {"SEGMENT_MANAGEMENT", "Gestione dello spazio dei segmenti"},
        {"TABLESPACE", "Tablespace"},
        {"DATA_FILES", "File di dati"},
        {"DATAFILE", "File di dati"},
        {"REDO_LOG_GROUPS", "Gruppi di redo log"},
        {"REDOLOG", "Redo log"},
        {"ROLLBACK_SEGMENTS", "Segmenti di rollback"},
        {"CHAR_SETS", "Set di caratteri"},
        {"DB_CHAR_SET", "Set di caratteri del database"},
        {"N_CHAR_SET", "Set di caratteri nazionali"},

        {"PROGRESS_SUFFIX", " in corso..."},
        {"CREATE_TEMPLATE_FROM_DB","Creazione di un modello dal database"},

        {"SHUTDOWN_INSTANCE","Connessione al database"},
        {"DELETE_DATAFILES","Eliminazione dell'istanza e dei file di dati"},
        {"DELETE_DATAFILES_OPS","Eliminazione delle istanze e dei file di dati"},
        {"UPDATE_NET_FILES_OPS","Riconfigurazione della rete Oracle"},
        {"DELETE_DATABASE_MSG","Eliminazione del database"},
        {"DELETE_INSTANCE_MSG","Eliminazione dell'istanza"},
        {"CONFIG_DATABASE","Configurazione del database"},

        /**** Summary ****/
        {"SUMMARY_DESC",                    "Verranno eseguite le seguenti operazioni:\n"},
        {"DB_CREATION",                     "Verr\u00e0 creato un database denominato \"{0}\"."},
        {"DB_CREATION_OPS",                 "Creare un database con il nome \"{0}\"."},
        {"TEMPLATE_CREATION",               "Verr\u00e0 generato un modello denominato \"{0}\"."},
        {"SCRIPT_CREATION",               "Gli script di creazione del database verranno memorizzati in \"{0}\"."},
        {"SCRIPT_CREATION_OPS",               "Gli script di creazione del database cluster verranno memorizzati in \"{0}\"."},
        {"TEMPLATE_FROM_DB_CREATION",       "Generazione del modello \"{0}\" dal database di origine \"{1}\"."},
        {"TEMPLATE_FOR_CLONE",              "Creazione del modello di copia \"{0}\" dal database di origine \"{1}\". "+
                                            "Le informazioni del file di dati per questo modello di copia saranno "+
                                            "disponibili in \"{2}\"."},
        {"DB_DELETION",                     "Eliminare il database \"{0}\"."},
        {"OPS_DB_DELETION",                     "Eliminare il database \"{0}\" che ha le istanze \"{1}\""+
                                                " configurate sui nodi \"{2}\"."},
        {"SINGLE_INSTANCE_OPS_DB_DELETION",                     "Eliminare il database \"{0}\" che ha l''istanza "+
                                                                "\"{1}\" configurata sul nodo \"{2}\"."},
        {"INSTANCE_ADDITION",               "Aggiungere l''istanza \"{0}\" sul nodo \"{1}\"."},
        {"INSTANCE_DELETION",               "Eliminare l''istanza \"{0}\" sul nodo \"{1}\"."},
        {"DB_CONFIGURE",                    "Configurare i componenti aggiuntivi per il database \"{0}\"."},
        {"DB_CONFIGURE_RAC",                "Configurare i componenti aggiuntivi per il database \"{0}\"."},
        {"DB_CONFIGURE_REG",                "Registrazione del database \"{0}\" con il servizio di directory."},
        {"DB_CONFIGURE_UNREG",              "Annullamento della registrazione del database \"{0}\" con il servizio di directory."},
        {"DB_CONFIGURE_MEMORY_UPDATE",      "Aggiornare i parametri di memoria consigliati."},
        {"DELETE_TEMPLATE",                 "Eliminazione del modello \"{0}\"."},
        {"COPY_JAR",                        "Copia del file jar."},
        {"UPDATE_NET_FILES",                "Aggiornamento dei file di configurazione di rete"},

        /* Template descriptions */
        {"DATA_WAREHOUSE_DESC", "Utilizzare questo modello di database per creare un "+
                                "database preconfigurato ottimizzato per Data Warehousing."},
        {"GENERAL_PURPOSE_DESC","Utilizzare questo modello di database per creare un "+
                                "database preconfigurato ottimizzato per uso generico."},
        {"TRANSACTION_PROCESSING_DESC", "Utilizzare questo modello di database per "+
                                        "creare un database preconfigurato ottimizzato per"+
                                        " l'elaborazione delle transazioni."},
        {"NEW_DATABASE_DESC", "Utilizzare questo modello per creare un database "+
                              "personalizzato."},

        /**************************  Template Names ********************************************/
        {"DATA_WAREHOUSE",           "Data warehouse"},
        {"GENERAL_PURPOSE",          "Uso generico"},
        {"NEW_DATABASE",             "Database personalizzato"},
        {"TRANSACTION_PROCESSING",   "Elaborazione delle transazioni"},

        {"SERVICES_CONFIG_MESSAGE",     "Configurazione dei servizi"},

        {"POST_INSTANCE_MGMT_DESC", "Completamento della gestione delle istanze."},
    };

    /**
     * Hands ListResourceBundle the static array directly. It is the one array shared by all
     * instances and is read when the bundle first resolves a key, with each row's key and value
     * entered into the lookup map in table order.
     */
    public Object[][] getContents() {
        return contents;
    }
}
