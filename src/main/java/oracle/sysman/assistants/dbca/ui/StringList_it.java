/*
 * Supplies the Italian texts of the database configuration assistant's screens, dialogs and
 * messages as a table of key and text pairs. The class extends java.util.ListResourceBundle, whose
 * naming rule lets ResourceBundle.getBundle pick it for an Italian locale because of the _it
 * suffix on the base name. The only member the library calls is getContents, which hands back the
 * static contents array. ListResourceBundle reads that array once, on the first lookup, and builds
 * a key-to-text map from it. Every later getString or getObject call is answered from that map, or
 * from the parent bundle that getBundle chains behind it.
 */
package oracle.sysman.assistants.dbca.ui;

import java.util.ListResourceBundle;

/**
 * Holds no state of its own beyond the static array, so it needs no constructor and every instance
 * serves the same texts. ResourceBundle.getBundle loads it by reflection from the bundle name plus
 * the _it suffix, and caches the instance it builds. A key missing from this table is passed on to
 * the parent bundle that getBundle links in, typically the one for the plain base name. If no
 * bundle in that chain has the key, getString throws MissingResourceException. That exception is
 * raised at display time, not at load time, so a misspelled key only shows up when its screen or
 * message is reached.
 */
public class StringList_it extends ListResourceBundle
{
     /**
      * Called by ListResourceBundle the first time any key is looked up. The result must be an
      * array of two-element rows, with a String key at index 0 and the value at index 1. While
      * building its map, the library throws NullPointerException if a row has a null key or a null
      * value. Every row here pairs a String key with a String literal, so the Object values come
      * back from getString without a ClassCastException. Overriding this method is the only hook
      * ListResourceBundle needs, and the map it builds belongs to the base class rather than to
      * this class.
      */
     public Object[][] getContents()
     {
          // Returns the same static array on every call rather than building a fresh one, so all
          // instances share one table. ListResourceBundle copies the rows into its own HashMap in
          // array order. When a key appears twice, the later row's put replaces the earlier one,
          // so only the text further down the array is ever returned. This holds for
          // SHARED_SERVER_DESC, SHARED_SERVER_LABEL and MAXLOGFILES_ULIMIT, each of which has two
          // rows here. Whoever edits one of these must change the lower row for the change to
          // show.
          return contents;
     }
     static final Object[][] contents = {
          // LOCALIZE THIS

          //Common Strings
          {"DBCA_TITLE",                              "Assistente alla configurazione del database"},
          {"OLTP",                                    "OLTP (Online Transaction Processing)"},
          {"MULTIPURPOSE",                            "Multifunzione"},
          {"DATA_WAREHOUSE",                          "Data warehousing"},
          {"WELCOME_OPS_PAGE_TITLE",                  "Benvenuti"},
          {"WELCOME_OPS_PAGE_DESC",       "Benvenuti nell'Assistente alla configurazione del database per Oracle Real Application Clusters.\n\n" +

                    "L'Assistente alla configurazione del database consente di creare, configurare o eliminare un database cluster " +

                    "e di gestirne i modelli. Consente inoltre di aggiungere ed eliminare le istanze, nonch\u00e9 aggiungere, eliminare e " +

                    "modificare i servizi di un database cluster.\n\nSelezionare il tipo database che si desidera creare o amministrare."},
          {"OPS_RADIO",                              "Database Oracle Real Application Clusters"},
          {"NON_OPS_RADIO",                           "Database a istanza singola Oracle"},
          {"DB_INSTANCE_MGMT_OPERATION",              "Gestione istanze"},
          {"SERVICE_MGMT",                           "Gestione servizi"},
          {"INSTANCE_MGMT_PAGE_TITLE",                "Gestione istanze"},
          {"INSTANCE_MGMT_PAGE_DESC",                 "Selezionare l'operazione di gestione delle istanze da eseguire:"},
          {"INSTANCE_CREATE_OPERATION",               "Aggiungi un'istanza"},
          {"INSTANCE_DELETE_OPERATION",               "Elimina un'istanza"},
          {"ACTIVE",                                  "attivo"},
          {"INACTIVE",                                "inattivo"},
          {"DATABASE_LIST_PAGE_TITLE",                "Lista dei database cluster"},
          {"INSTANCE_LIST_PAGE_TITLE",                "Lista delle istanze di database cluster"},
          {"OPS_INSTANCE_LIST_DELETE_PAGE_DESC",      "Selezionare l''istanza da eliminare dalla lista delle istanze per il database cluster \"{0}\""},
          {"OPS_INSTANCE_LIST_ADD_PAGE_DESC",         "Fare clic su Successivo per aggiungere una nuova istanza. Nella lista riportata di seguito compare il nome delle " +
                                                      "istanze esistenti per il database cluster \"{0}\"."},
          {"DELETE_OPS_DATABASE_PAGE_DESC",           "Selezionare un database cluster attivo per eliminare un'istanza."},
          {"OPS_INSTANCE_ADD_PAGE_TITLE",             "Denominazione dell'istanza e selezione del nodo"},
          {"OPS_INSTANCE_ADD_PAGE_DESC_DEFAULT",      "Il nome predefinito per l''istanza \u00e8 \"{0}\". Se necessario, modificare tale nome, selezionare il nodo su cui " +
                                                      "si desidera aggiungere l''istanza e fare clic su Successivo."},
          {"OPS_INSTANCE_ADD_PAGE_DESC",              "Immettere il nome dell'istanza, selezionare il nodo su cui si desidera aggiungerla e fare clic su Successivo."},
          {"ADD_OPS_DATABASE_PAGE_DESC",              "Selezionare un database cluster attivo per aggiungere un'istanza"},
          {"OPS_USER_PASSWD_DESC",                    "Specificare un utente con privilegi di sistema SYSDBA"},
          {"OPS_NODE_LIST_PAGE_TITLE",                "Selezione nodo"},
          {"OPS_NODE_LIST_PAGE_DESC",                 "Selezionare i nodi su cui si desidera creare il database cluster. Il nodo locale \"{0}\" verr\u00e0 sempre utilizzato, " +
                                                      "indipendentemente dal fatto che sia selezionato o meno."},
          {"OPS_NODE_LIST_PAGE_NOTE",                 "DBCA non \u00e8 in grado di recuperare la lista di nodi per la Oracle home \"{0}\" dall''inventario. Selezionare solo i nodi " +
                                                      "su cui \u00e8 installata questa home."},
          {"ASM_DG_NODE_LIST_PAGE_DESC",                 "Selezionare i nodi per i quali si desidera gestire i gruppi di dischi ASM. Il nodo locale \"{0}\" verr\u00e0 sempre utilizzato, anche se non \u00e8 selezionato."},
          {"OPS_SID_LABEL",                           "Prefisso SID:"},
          {"OPS_SID_DESC",                            "A un database \u00e8 associata un'istanza Oracle su ciascun nodo di database cluster. Ogni " +
                                                      "istanza \u00e8 identificata in modo univoco da un SID (ID di sistema) Oracle. " +
                                                      "Per ogni istanza di database cluster, il SID \u00e8 costituito da un prefisso comune " +
                                                      "per il database e da un numero generato automaticamente per ciascuna istanza. " +
                                                      "\u00c8 gi\u00e0 stato immesso automaticamente un prefisso SID consigliato che \u00e8 possibile accettare o sostituire con il valore desiderato."},
          {"INIT_PARAMS_INSTANCE_LABEL",              "Istanza"},
          {"INSTANCE_MGMT_OPTION_TITLE",              "Opzioni di gestione istanze"},
          {"INSTANCE_MGMT_OPTION_PAGE_DESC",          "Selezionare le seguenti opzioni per la gestione delle istanze:"},
          {"GENERATE_ADD_INSTANCE_SCRIPTS",           "Genera script Aggiungi istanza"},
          {"GENERATE_DELETE_INSTANCE_SCRIPTS",        "Genera script Elimina istanza"},
          {"OPS_SUMMARY_DESC",                        "Verr\u00e0 creato un database cluster con i parametri di seguito riportati."},
          {"ADD_INSTANCE_SUMMARY_DESC",               "Verr\u00e0 eseguita l'operazione di aggiunta istanza di seguito riportata."},
          {"DELETE_DATABASE_SUMMARY_DESC",            "Verr\u00e0 eseguita l'operazione di eliminazione database di seguito riportata."},
          {"DELETE_INSTANCE_SUMMARY_DESC",            "Verr\u00e0 eseguita l'operazione di eliminazione istanza di seguito riportata."},
          {"OPS_SUMMARY_TITLE",                       "Assistente alla configurazione del database: Riepilogo"},
          {"OPS_DETAILS_TITLE",                       "Assistente alla configurazione del database: Dettagli modello"},
          {"OPS_SUMMARY_TITLE_ON_PAGE",               "Riepilogo"},
          {"SELECT_ALL_NODES",                        "Seleziona tutto"},
          {"DESELECT_ALL_NODES",                      "Deseleziona tutto"},
          {"OPS_DELETE_DATABASE_DESC_STRING",         "Selezionare il database cluster che si desidera eliminare. Verranno eliminate tutte le " +
                                                      "istanze del database selezionato."},
          {"DATABASE_SELECTION",                      "Seleziona"},
          {"DATABASE_NAME_LABEL",                     "Nome database"},
          {"DATABASE_TYPE_LABEL",                     "Stato"},

          // Welcome Page
          {"WELCOME_PAGE_TITLE",                      "Benvenuti"},
          {"WELCOME_PAGE_DESC",                       "Benvenuti nell'Assistente alla configurazione del database per il database Oracle.\n\n" +

                    "L'Assistente alla configurazione del database consente di creare un database, configurare le opzioni del database in un" +

                    " database esistente, eliminare un database e gestirne i modelli."},

          // Operation Selection Page
          {"DB_OPERATIONS_PAGE_TITLE",                "Operazioni"},
          {"DB_OPERATIONS_PAGE_DESC",                 "Selezionare l'operazione da eseguire:"},
          {"DB_CREATE_OPERATION",                     "Creare un database"},
          {"DB_CONFIGURE_OPERATION",                  "Configurare le opzioni del database"},
          {"DB_DELETE_OPERATION",                     "Eliminare un database"},
          {"DB_TEMPLATE_MGMT_OPERATION",              "Gestire i modelli"},
          {"ASM_DG_CONFIG_OPERATION",              "Configura Automatic Storage Management (ASM)"},

          // Template Selection Page
          {"TEMPLATE_PAGE_TITLE",                     "Modelli di database"},
          {"TEMPLATE_PAGE_DESC",                      "Selezionare un modello dalla lista seguente per creare un database:"},
          {"TEMPLATE_CREATE_PAGE_DESC",               "Selezionare un modello di origine per creare un nuovo modello:"},
          {"TEMPLATE_DELETE_PAGE_DESC",               "Selezionare un modello da rimuovere dalla seguente lista:"},
          {"SELECT_A_TEMPLATE_MSG",                   "Selezionare un modello dalla lista dei modelli disponibili."},
          {"TEMPLATE_SELECTION",                      "Seleziona"},
          {"TEMPLATE_TYPE_LABEL",                     "Includi file di dati"},
          {"TEMPLATE_NAME_LABEL",                     "Modello"},
          {"SHOW_DETAILS_BUTTON",                     "Mostra dettagli..."},
          {"PRE_DEFINED",                             "(predefinito)"},

          // Database Identification Page
          {"DB_NAME_PAGE_TITLE",                      "Identificazione database"},
          {"DB_NAME_PAGE_DESC",                       "Specificare le seguenti informazioni sul database."},
          {"GDB_NAME_DESC",            "Un database Oracle viene identificato in modo univoco da un nome di " +

                                                      "database globale, in genere nel formato \"name.domain\"."},
          {"GDB_NAME_LABEL",                          "Nome di database globale:"},
          {"SID_DESC",               "A un database \u00e8 associata almeno un'istanza Oracle, identificata in modo univoco " +

                                                      "rispetto a tutte le altre istanze su questo computer da un SID (ID di sistema) Oracle."},
          {"SID_LABEL",                               "SID:"},
          {"DATABASE_INFO_GROUP",                     "Informazioni database"},
          {"DATABASE_CREDENTIAL_GROUP",               "Credenziali database"},
          {"USER_PASSWORD_LABEL",                     "Password {0}:"},
          {"CONFIRM_PASSWORD_LABEL",                  "Conferma password {0}:"},

          // Database Content Page
          {"DB_OPTION_PAGE_TITLE",                    "Contenuto del database"},
          {"DB_OPTION_TAB_TITLE",                     "Componenti del database"},
          {"CUSTOM_SCRIPT_TAB_TITLE",                 "Script personalizzati"},
          {"PLUGIN_TBS_TAB_TITLE",                    "Schemi di esempio"},
          {"DB_OPTION_TAB_DESC",                      "Selezionare i componenti che si desidera configurare per l'utilizzo in questo " +
                                                      "database. Fornire la tablespace nella quale si desidera posizionare il componente."},
          {"DB_OPTION_TAB_CLONE_DB_DESC",                      "Gli schemi di esempio illustrano l''utilizzo di un approccio strutturato alla complessit\u00e0 " +
                                                      "del database e vengono utilizzati da alcuni programmi dimostrativi. L''installazione rende disponibili gli schemi Human Resources, Order Entry, " +
                                                      "Online Catalog , Product Media, Information Exchange e Sales History nel database. Viene inoltre creata una tablespace denominata {0} con una " +
                                                      "dimensione di circa {1} MB.\n\nSpecificare se si desidera o meno aggiungere gli schemi di esempio al database."},
          {"CUSTOM_SCRIPT_TAB_DESC",                  "Specificare gli script SQL che si desidera eseguire dopo la creazione del " +
                                                      "database. Tali script vengono eseguiti nell'ordine in cui sono di seguito elencati."},
          {"NO_CUSTOM_SCRIPT",                        "Nessuno script da eseguire"},
          {"RUN_CUSTOM_SCRIPT",                       "Esegui i seguenti script"},
          {"CUSTOM_SCRIPT_NAME",                      "Nome script"},
          {"ADD_SCRIPT",                              "Aggiungi..."},
          {"ADD_SCRIPT_DLG_TITLE",                    "Selezionare uno script SQL"},
          {"CREATE_NEW_TABLESPACE",                   "<CREATE_NEW>"},

          // Database Connection Page
          {"DB_CONN_PAGE_TITLE",                      "Modalit\u00e0 di connessione"},
          {"CONF_MTS_PARAMETERS",                     "Modifica parametri del server condiviso..."},
          {"SHARED_SERVER_DLG_TITLE",                 "Modifica parametri del server condiviso"},
          {"DB_CONN_DESC",                            "Selezionare la modalit\u00e0 in cui si desidera che il database operi per impostazione predefinita:"},
          {"DEDICATED_CONN_RADIO",                    "Modalit\u00e0 server dedicato"},
          {"SHARED_CONN_RADIO",           "Modalit\u00e0 server condiviso"},
          {"DEDICATED_CONN_DESC",         "Per ciascuna connessione client il database allocher\u00e0 una risorsa " +

                                                      "dedicata esclusivamente a servire quel client. Utilizzare questa modalit\u00e0 quando " +

                                                      "si prevede un numero limitato di connessioni client totali oppure quando i client " +

                                                      "effettueranno richieste persistenti, di lunga esecuzione, al database."},
          {"SHARED_CONN_DESC",            "Diverse connessioni client condividono un pool di " +

                                                      "risorse allocato al database. Utilizzare questa modalit\u00e0 quando un numero elevato di utenti " +

                                                      "deve connettersi contemporaneamente al database sfruttando in modo efficace le risorse di " +

                                                      "sistema. Verr\u00e0 abilitata la funzione server condiviso Oracle."},
          {"SHARED_SERVER_DESC",             "Specificare il numero di server condivisi, che corrisponder\u00e0 al " +

                                                      "numero di processi creati all'avvio dell'istanza."},
          {"SHARED_SERVER_LABEL",                     "Server condivisi:"},
          {"DEFAULT_STRING",                          "<Valore predefinito>"},
          {"DEFAULT_LABEL",                           "Predefinito"},
          {"SPECIFY_VALUE_LABEL",                     "Specificare valore"},
          {"ENABLE_LABEL",                            "Abilita connection pooling"},
          {"DISABLE_LABEL",                           "Disabilita"},
          {"OVERRIDE_DEFAULT_LABEL",                  "Ignora valore predefinito:"},
          {"SHARED_MODE_CONFIG_DLG_TITLE",            "Configurazione server condiviso"},
          {"MTS_BASIC_CONF_TAB_TITLE",                "Generale"},
          {"PROTOCOL_LABEL",                          "Protocollo:"},
          {"NUM_DISPATCHER_LABEL",                    "Numero di dispatcher"},
          {"MAX_CONN_PER_DISP_LABEL",                 "Numero massimo di connessioni per dispatcher"},
          {"MAX_DISPATCHERS_LABEL",                   "Numero massimo di dispatcher"},
          {"NUM_SERVER_PROCESSES_LABEL",              "Numero di processi server"},
          {"MAX_NUM_SERVER_PROCESSES_LABEL",          "Numero massimo di server condivisi"},
          {"MTS_ADV_CONF_TAB_TITLE",                  "Dispatcher"},
          {"MULTIPLEXING_LABEL",                      "Multiplexing:"},
          {"CONNECTION_POOL_LABEL",                   "Connection pooling"},
          {"TICKS_IN_SECS_LABEL",                     "Dimensione tick (in secondi):"},
          {"IN_CONN_TIMEOUT_IN_TICKS_LABEL",          "Timeout per le connessioni in entrata (in tick):"},
          {"OUT_CONN_TIMEOUT_IN_TICKS_LABEL",         "Timeout per le connessioni in uscita (in tick):"},
          {"MAX_NET_SESSIONS_LABEL",                  "Numero massimo di sessioni di rete"},
          {"SERVICE_NAME",                            "Nome servizio"},
          {"LISTENERS",                               "Listener con cui verranno registrati i dispatcher"},
          {"ADV_OPTIONS",                             "Opzioni avanzate..."},
          {"ADVANCED_DISPATCHER_CONFIG",              "Configurazione avanzata dispatcher"},
          {"CONN_POOL_OFF_LABEL",                     "Disattivato per tutte le connessioni"},
          {"CONN_POOL_ON_LABEL",                      "Attivato per tutte le connessioni"},
          {"CONN_POOL_IN_CONN_LABEL",                 "Attivato solo per le connessioni in entrata"},
          {"CONN_POOL_OUT_CONN_LABEL",                "Attivato solo per le connessioni in uscita"},

          // Init Parameter Page
          {"INIT_PARAMS_PAGE_TITLE",          "Parametri di inizializzazione"},
          {"ALL_INIT_PARAMS_DLG_TITLE",       "Tutti i parametri di inizializzazione"},
          {"ALL_INIT_PARAMS_LABEL",           "Tutti i parametri di inizializzazione..."},
          {"SHOW_DESCRIPTION_BUTTON",         "Mostra descrizione"},
          {"HIDE_DESCRIPTION_BUTTON",         "Nascondi descrizione"},
          {"DESCRIPTION_LABEL",               "Descrizione"},
          {"SHOW_ADVANCE_PARAMS_BUTTON",      "Mostra parametri avanzati"},
          {"HIDE_ADVANCE_PARAMS_BUTTON",      "Nascondi parametri avanzati"},
          {"INIT_PARAMS_NAME_LABEL",          "Nome"},
          {"INIT_PARAMS_VALUE_LABEL",         "Valore"},
          {"INIT_PARAMS_INCLUDED_YN_LABEL",   "Ignora valore predefinito"},
          {"INIT_PARAMS_ISBASIC_LABEL",       "Di base"},
          {"INIT_PARAMS_CATEGORY_LABEL",      "Categoria"},

          // Memory Page

          {"MEMORY_TAB_TITLE",                        "Memoria"},
          {"ARCHIVE_TAB_TITLE",                       "Archivio"},
          {"OPTIONS_TAB_TITLE",                       "Dimensionamento DB e set di caratteri"},
          {"DB_SIZING_TITLE",                         "Dimensionamento"},
          {"CHAR_SET_TITLE",                          "Set di caratteri"},
          {"FILE_LOCATIONS_TAB_TITLE",                "File dei parametri"},
          {"DATABASE_CHAR_SET",                       "Set di caratteri del database"},
          {"NATIONAL_CHAR_SET",                       "Set di caratteri nazionale"},
          {"USE_DEFAULT_CHAR_SET",                    "Utilizza predefinito"},
          {"DB_CHARSET_DESC",                         "Specificare il set di caratteri del database."},
          {"NATIONAL_CHARSET_DESC",                   "Specificare le impostazioni dei caratteri del client."},
          {"DEFAULT_CHAR_SET_NOTE",                   "Il set di caratteri predefinito per il database si basa sulla lingua impostata " +
                                                      "per il sistema operativo: {0}."},
          {"DEFAULT_NATIONAL_SET_NOTE",               "Il set di caratteri nazionale impostato per il database \u00e8 {0}."},
          {"USE_UNICODE_CHAR_SET",                    "Utilizza Unicode ({0})"},
          {"UNICODE_CHAR_SET_NOTE",                   "Impostando il set di caratteri Unicode ({0}) sar\u00e0 possibile memorizzare pi\u00f9 gruppi di lingue."},
          {"COMMON_CHAR_SET",                         "Scegliere uno dei set di caratteri comuni"},
          {"CHAR_SET_LIST",                           "Scegliere dalla lista dei set di caratteri"},
          {"DB_STORAGE_PAGE_TITLE",                   "Memorizzazione del database"},
          {"INSTANCE_STORAGE_PAGE_TITLE",             "Memorizzazione dell'istanza"},
          {"CANCEL_MESSAGE",                          "Si \u00e8 certi di voler uscire?"},
          {"DBCA_MESSAGE_TITLE",                      "Assistente alla configurazione del database"},
          {"DBCA_ERROR_MESSAGE_TITLE",               "Assistente alla configurazione del database: ERRORE"},

          //Generating the Database
          {"DETAILS_TITLE",                           "Dettagli modello"},
          {"SUMMARY_TITLE",                           "Conferma"},
          {"SUMMARY_TITLE_ON_PAGE",                   "Riepilogo"},
          {"SUMMARY_DESC",                            "Dettagli del database:"},
          {"SAVE_SUMMARY",                            "Salva come file HTML..."},
          {"OK_BUTTON",                               "OK"},
          {"CANCEL_BUTTON",                           "Annulla"},
          {"STOP_BUTTON",                             "Interrompi"},
          {"DONE_BUTTON",                             "Fine"},
          { "DISMISS_BUTTON",                          "Chiudi"},
                    {"HELP_BUTTON",                             "?"},
          {"BROWSE_BTN",                              "Sfoglia..."},
          {"ADD_LABEL",                               "Aggiungi"},
          {"REMOVE_LABEL",                            "Rimuovi"},
          {"YES_LABEL",                               "S\u00ec"},
          {"NO_LABEL",                                "No"},
          {"CREATE_LABEL",                            "Crea"},
          {"DELETE_LABEL",                            "Elimina"},
          {"PARAMETERS_FILENAME",                     "Nome file dei parametri"},

          // Parameter files page
          {"USE_INIT_FILE",                           "Creare il file dei parametri di inizializzazione (IFILE)"},
          {"INIT_FILE_NAME",                          "Nome file dei parametri di inizializzazione:"},
          {"USE_SPFILE",                              "Creare il file dei parametri del server (SPFILE)"},
          {"SP_FILE_DESC",                            "I parametri memorizzati in maniera persistente si comportano in maniera molto simile " +
                                                      "ai parametri RDBMS tradizionali impostati nel file init.ora o mediante ALTER SYSTEM o " +
                                                      "ALTER SESSION. Tali parametri sono memorizzati nel database server, in formato binario, eliminando " +
                                                      "la necessit\u00e0 del file init.ora locale all'avvio di un database."},
          {"SP_FILE_NAME",                            "Nome file dei parametri del server:"},

          // Database File Location Page
          {"TRACE_FILE_DIR_GROUP",                    "Directory dei file di trace"},
          {"USER_PROCESSES",                          "Per processi utente:"},
          {"BACKGROUND_PROCESSES",                    "Per processi in background:"},
          {"CORE_DUMPS",                              "Per dump della memoria:"},

          // Initialization Parameter Page
          {"TYPICAL_GROUP",                           "Tipico - Alloca la memoria come percentuale della memoria fisica totale ({0})"},
          {"MAX_CONN_USERS",                          "Numero massimo di utenti connessi contemporaneamente:"},
          {"PERCENT_SGA",                             "Percentuale:"},
          {"PERCENT_SIGN",                            "%"},
          {"DATABASE_TYPE",                           "Tipo di database:"},
          {"SGA_DISTRIBUTION_BTN",                    "Mostra distribuzione della memoria..."},
          {"CUSTOM_GROUP",                            "Personalizzato"},
          {"SHARED_POOL",                             "Shared pool:"},
          {"BUFFER_CACHE",                            "Cache buffer:"},
          {"JAVA_POOL",                               "Pool Java:"},
          {"LARGE_POOL",                              "Large pool:"},
          {"PGA",                                     "Dimensione PGA:"},
          {"TOTAL_MEM",                               "Memoria complessiva per Oracle:"},
          {"SGA_MANAGEMENT",                          "Gestione della memoria condivisa:"},
          {"SGA",                                     "Dimensione SGA"},
          {"AUTOMATIC",                               "Automatica"},
          {"MANUAL",                                  "Manuale"},

          {"OPTIONS_PAGE_DESC",                       "Esaminare i seguenti importanti parametri relativi alla dimensione dell'area di " +
                                                      "ordinamento o del blocco del database e ai set di caratteri:"},
          {"DBSIZING_PAGE_DESC",                       "Esaminare i seguenti importanti parametri relativi alla dimensione dell'area di " +
                                                      "ordinamento o del blocco del database:"},
          {"BLOCK_SIZE_DESC",                         "Un blocco \u00e8 l'unit\u00e0 minima di memorizzazione per l'allocazione e per le operazioni I/O. " +
                                                      "Non pu\u00f2 essere modificato dopo che il database \u00e8 stato creato."},
          {"BLOCK_SIZE",                              "Dimensione blocco:"},
          {"SORT_AREA_SIZE_DESC",                     "Specificare la quantit\u00e0 massima di memoria che \u00e8 possibile utilizzare durante le" +
                                                      " operazioni di ordinamento. Un valore maggiore migliora l'efficienza per ordinamenti di grandi dimensioni."},
          {"SORT_AREA_SIZE",                          "Dimensione area di ordinamento:"},
          {"CHARACTER_SET_GRP",                       "Set di caratteri"},
          {"CHARCTER_SET",                            "Set di caratteri del database:"},
          {"NATIONAL_CHARCTER_SET",                   "Set di caratteri nazionali:"},

          // Archive Page
          {"ARCHIVE_PAGE_DESC",                       "Specificare se si desidera eseguire il database in modalit\u00e0 log di " +
                                                      "archivio."},

          // SGA Distribution Dialog
          {"SGA_DIST_DLG_TITLE",                      "Distribuzione della memoria"},

          // Common Strings
          {"CLOSE_BUTTON",                            "Chiudi"},
          {"CTL_OPTION_TAB_TITLE",                    "Opzioni"},
          {"MAX_DATAFILES",                           "Numero massimo di file di dati:"},
          {"MAX_LOGFILES",                            "Numero massimo di redo log file:"},
          {"MAX_LOGMEMBERS",                          "Numero massimo di membri di log:"},
          {"MAX_LOGHISTORY",                          "Numero massimo di cronologie di log:"},
          {"MAX_INSTANCES",                           "Numero massimo di istanze:"},
          {"MAXINSTANCES_LLIMIT",                     "Il numero massimo di istanze non pu\u00f2 essere inferiore a \"{0}\" per un " +
                                                      "database cluster"},
          {"MAXLOGMEMBERS_LLIMIT",                    "Il numero massimo di membri di log non pu\u00f2 essere inferiore a \"{0}\" " +
                                                      "per un database cluster"},
          {"MAXLOGFILES_LLIMIT",                      "Il numero massimo di redo log file non pu\u00f2 essere inferiore a \"{0}\" " +
                                                      "per la configurazione corrente dei control file"},
          {"MAXDATAFILES_LLIMIT",                     "Il numero massimo di file di dati non pu\u00f2 essere inferiore a \"{0}\" " +
                                                      "per un database cluster"},
          {"MAXLOGFILES_ULIMIT",                      "Il numero massimo di redo log file non pu\u00f2 essere superiore a \"{0}\""},
          {"MAXINSTANCES_ULIMIT",                     "Il numero massimo di istanze non pu\u00f2 essere superiore a \"{0}\" su " +
                                                      "questa piattaforma"},
          {"MAXLOGMEMBERS_ULIMIT",                    "Il numero massimo di membri di log non pu\u00f2 essere superiore a \"{0}\" " +
                                                      "su questa piattaforma"},
          {"MAXLOGFILES_ULIMIT",                      "Il numero massimo di redo log file non pu\u00f2 essere superiore a \"{0}\" " +
                                                      "su questa piattaforma"},
          {"MAXDATAFILES_ULIMIT",                     "Il numero massimo di file di dati non pu\u00f2 essere superiore a \"{0}\" " +
                                                      "su questa piattaforma"},
          {"MAXLOGHISTORY_ULIMIT",                     "La cronologia di log massima non pu\u00f2 essere superiore a \"{0}\" " +
                                                      "su questa piattaforma"},

          //Creation Option Page
          {"CREATION_OPTION_TITLE",                   "Opzioni di creazione"},
          {"CLONE_DATAFILES_TITLE",                   "Posizione del file di dati del modello"},
          {"CREATION_OPTION_PAGE_DESC",               "Selezionare le opzioni di creazione del database:"},
          {"CREATE_DATABASE",                         "Crea database"},
          {"SAVE_AS_TEMPLATE",                        "Salva come modello di database"},
          {"INSTALL_SAMPLE_SCHEMAS",                  "Installa schemi di esempio"},
          {"TEMPLATE_NAME",                           "Nome:"},
          {"TEMPLATE_DESC",                           "Descrizione:"},
          {"GENERATE_SCRIPTS",                        "Genera script di creazione del database"},
          {"SCRIPTS_DEST_DLG_TITLE",                  "Directory di destinazione script"},
          {"SCRIPTS_DEST_DLG_DESC",                   "Selezionare una directory in cui salvare gli script di creazione del database:"},
          {"SCRIPTS_DESTINATION",                     "Destinazione\nDirectory:"},

          // Net Configuration Page
          {"NET_CONF_PAGE_TITLE",                     "Configurazione di rete"},
                    {"LISTENER_TAB_TITLE",                      "Listener"},
          {"LISTENER_CONF_DESC",                      "Selezionare i listener per i quali si desidera registrare "+
                                                      "questo database:"},
          {"REG_ALL_LISTENERS",                       "Registra il database con tutti i listener"},
          {"CONF_SELECTED_LISTENERS",                 "Registra il database solo con i listener selezionati"},
          {"AVAIL_LISTENERS",                         "Listener disponibili"},
          {"SELECTED_LISTENERS",                      "Listener selezionati"},

          // Directory Service
          {"DS_TAB_TITLE",                            "Servizio di directory"},
          {"DS_REG_QUESTION",                         "Si desidera registrare questo database con il servizio di directory?"},
          {"DS_UN_REG_QUESTION",                      "Il database \u00e8 stato registrato con il servizio di directory. Annullare la " +
                                                      "registrazione del database?"},
          {"DS_REG_CREDENTIALS_QUESTION",             "Immettere un DN (distinguished name, nome distinto) utente e una password per registrare il database con il servizio di directory."},
          {"DS_UN_REG_CREDENTIALS_QUESTION",          "Immettere un DN utente e una password per annullare la registrazione del database con il servizio di directory."},
          {"DS_NO_REG_RADIO",                         "No, non registrare il database"},
          {"DS_YES_REG_RADIO",                        "S\u00ec, registra il database"},
          {"DS_KEEP_REG_RADIO",                       "No, mantieni il database registrato"},
          {"DS_UN_REG_RADIO",                         "S\u00ec, annulla la registrazione del database"},
          {"DS_USER_NAME",                            "DN utente"},
          {"DS_PASSWORD_NAME",                        "Password:"},
          {"DS_REG_DB_DESC",                          "In questo modo i computer client potranno connettersi a questo database senza utilizzare " +
                                                      "alcun file di denominazione locale (tnsnames.ora) e potranno inoltre utilizzare la funzione Enterprise User Security che fa " +
                                                      "parte di ASO."},
          {"DS_UN_REG_DB_DESC",                       "Per connettersi a questo database i client dovranno disporre di un file di " +
                                                      "denominazione locale (tnsnames.ora)."},



          // File Locations Page
          {"VARIABLES_BUTTON",                        "Variabili posizione file..."},
          {"VARIABLES_DLG_TITLE",                     "Variabili posizione file"},
          {"VARIABLES_DLG_DESC",                      "Le variabili vengono utilizzate per specificare le posizioni dei file con parametri per i file di dati, i control file, i redo log ed eventuali altri file utilizzati dal database. \n\n" +

                    "\u00c8 ad esempio possibile specificare un control file come\n {ORACLE_BASE}/oradata/{DB_NAME}/control01.ctl"},
          {"VARIABLE_COL_HEADER",                     "Variabile"},
          {"VALUE_COL_HEADER",                        "Valore"},
          {"BROWSE_COL_HEADER",                       "Sfoglia"},

          // Template Content Page
          {"TEMPLATE_MGMT_PAGE_TITLE",                "Gestione modelli"},
          {"TEMPLATE_MGMT_PAGE_DESC",                 "Selezionare l'operazione di gestione modelli che si desidera eseguire:"},
          {"CREATE_TEMPLATE",                         "Crea un modello di database"},
          {"FROM_TEMPLATE",                           "Da un modello esistente"},
          {"FROM_DB",                                 "Da un database esistente (solo struttura)"},
          {"FROM_DB_DESC",                            "Il modello conterr\u00e0 informazioni strutturali sul database di origine che "+
                                                      "includono opzioni del database, tablespace, file di dati e parametri di inizializzazione specificati nel database di origine. Non faranno parte del modello "+
                                                      "creato gli schemi definiti dall'utente e i relativi dati."},
          {"FOR_CLONE_TEMPLATE",                      "Da un database esistente (struttura e dati)"},
          {"FOR_CLONE_TEMPLATE_DESC",                 "Il modello conterr\u00e0 informazioni strutturali e file di dati fisici specificati " +
                                                      "nel database di origine. I database creati con questo modello saranno identici al database di origine. "+
                                                      "Faranno parte del modello creato gli schemi definiti dall'utente e i relativi dati."},
          {"DELETE_TEMPLATE",                         "Eliminare un modello di database"},

          // Create Template page
          {"TEPLATE_PROPERTIES_PAGE_TITLE",           "Propriet\u00e0 modelli"},
          {"TEPLATE_PROPERTIES_PAGE_DESC",            "Specificare il nome e la descrizione del modello che si desidera creare:"},
          {"DATAFILE_DESC",                           "Specificare un nome file contenente i file di dati utilizzati nel modello in formato compresso:"},
          {"CLONE_DATAFILE_DESC",                     "Il file di dati del modello \"{0}\" specificato nel modello non esiste. Specificare una nuova posizione " +
                                                      "per il file di dati del modello:"},
          {"DATAFILE_DESC_LABEL",                     "File di dati del modello:"},
          {"SOURCE_DB_PAGE_TITLE",                    "Database di origine"},
          {"CLONE_SOURCE_DB_DESC",                    "Scegliere un database da cui creare il modello. Il database deve essere in " +
                                                      "questo computer.\nNota: durante la creazione del modello, il database di origine verr\u00e0 chiuso.\n\n"},
          {"FROM_DB_TMPLT_SOURCE_DB_DESC",            "Scegliere il database da cui creare il modello. Il database pu\u00f2 essere locale o " +
                                                      "risiedere su un computer remoto.\n\n" +
                                                      "Specificare un utente con ruolo DBA"},
          {"FROM_DB_TMPLT_SOURCE_DB_NOTE",            "Suggerimento: se il servizio di rete Oracle non \u00e8 configurato per questa directory " +
                                                      "Oracle home, \u00e8 possibile specificare il servizio nel formato <host>:<port>:<sid>. Ad esempio: orange:1521:orcl"},
          {"SOURCE_DB_USER",                          "Nome utente:"},
          {"SOURCE_DB_PASSWORD",                      "Password:"},
          {"CLONE_SOURCE_INSTANCE_LABEL",                      "Istanza database:"},
          {"FROM_DB_TMPLT_INSTANCE_LABEL",             "Servizio:"},

          // Confirmation Strings
          {"CANCEL_OPERATION_PROGRESS",               "Si desidera interrompere l''avanzamento dell''operazione \"{0}\"?"},

          // Database/Instance Location Page
          {"DATABASES_PAGE_TITLE",                    "Database"},
          {"AVAILABLE_INSTANCES",                     "Database:"},
          {"DELETE_DATABASE_DESC_STRING_WITHOUT_PSWD",  "Selezionare il database che si desidera eliminare. Tutti i file di database saranno eliminati."},
          {"DELETE_DATABASE_DESC_STRING",             "Selezionare il database che si desidera eliminare e specificare un utente con il privilegio di sistema SYSDBA. Tutti i file di database saranno eliminati."},
          {"DELETE_DATABASE_DESC_STRING_OPS",         "Selezionare l'istanza del database da eliminare e specificare un utente con privilegi di sistema SYSDBA. Tutti i file di database verranno eliminati."},
          {"DATAFILE_LOC", "File di dati"},

          {"CONFIGURE_DESC_STRING_WITHOUT_PSWD", "Selezionare il database che si desidera configurare:"},
          {"CONFIGURE_DESC_STRING",             "Selezionare il database per il quale si desidera configurare le opzioni e specificare un utente con il ruolo DBA:"},

          // File locator dialog
          {"FILE_LOCATOR_DESC",                       "Le operazioni scelte richiedono il riavvio del database. Per avviare il database \u00e8 necessario il file dei parametri di inizializzazione (pfile). Accettare il file consigliato oppure sfogliare le directory."},
          {"SPFILE_LOCATOR_DESC",                     "Le operazioni scelte richiedono il riavvio del database."},
          {"RESTART_QUERY",                           "Si desidera che l'Assistente alla configurazione del database riavvii il database? Scegliere 'No' se si preferisce riavviare il database manualmente in seguito."},
          {"INIT_FILE_NAME_LABEL",                    "Nome file"},
          {"FILE_NOT_EXIST_ERROR",                    "Il file specificato non esiste. Individuare un file valido."},

          {"FILE_LOCATOR_TITLE",                      "Individua file di inizializzazione"},
          {"RESTART_TITLE",                           "Riavvia il database"},
          {"DETECT_OPTION",                           "Recupero delle informazioni dal database in corso..."},
          {"DETECT_WAIT_TITLE",                       "Recupero delle informazioni"},
          {"SUMMARY_TEMPLATE_DESC",           "I dettagli del modello per le operazioni:"},

          // File destinations page
          {"FILE_DESTINATIONS_TITLE",         "Posizione dei file correlati al database"},
          {"FILE_DESTINATIONS_DESC",          "Specificare se si desidera convertire le posizioni di tutti i file correlati al database " +
                                              "in OFA (Oracle Flexible Architecture) o se si desidera mantenere i percorsi dei file nel modello."},
          {"CONVERT_TO_OFA_FILE_DESTINATIONS",        "Converti le posizioni dei file per utilizzare la struttura OFA"},
          {"OFA_FILE_DESTINATIONS_DESC",              "La posizione dei file del modello verr\u00e0 convertita in OFA. La conversione delle posizioni " +
                                                      "dei file in OFA \u00e8 consigliata nel caso in cui si intende creare un database utilizzando questo modello su un computer " +
                                                      "che potrebbe avere una struttura di directory diversa."},
          {"DO_NOT_CONVERT_FILE_DESTINATIONS",        "Mantieni le posizioni dei file"},
          {"DO_NOT_CONVERT_FILE_DESTINATIONS_DESC",   "La posizione dei file nel modello sar\u00e0 identica a quella dei file utilizzati nel database di " +
                                                      "origine.\nSar\u00e0 possibile utilizzare questo modello per la creazione del database su un computer con una struttura di " +
                                                      "directory simile a quella del computer del database di origine. Se la struttura di directory \u00e8 diversa, sar\u00e0 necessario cambiare " +
                                                      "le posizioni dei file nel modello."},

          {"PASSWORDS_CONFIG_BUTTON",                 "Configura password..."},
          {"PASSWORDS_DIALOG_TITLE",                  "Configurazione delle password"},
          {"PASSWORDS_DIALOG_DESC",                   "Tutti gli account utente del database sono stati bloccati. Sbloccare gli account " +
                                                      "utente effettuando la connessione come SYSDBA. Accertarsi di ripristinare la password predefinita dopo aver " +
                                                      "sbloccato l'account utente per evitare problemi di protezione."},
          {"USER_NAME_LABEL",                         "Nome utente"},
          {"PASSWORD_LABEL",                          "Password"},
          {"PASSWORD_CONFIRM_LABEL",                  "Conferma password"},
          {"LOCK_LABEL",                              "Lock"},
          {"EXPIRE_LABEL",                            "Scadenza"},

          // Confirmation Strings
          {"ALERT_TITLE",                             "Avviso Assistente alla configurazione del database"},
          {"INSUFFICIENT_LARGE_POOL",                 "Sono richieste dimensioni di large pool di almeno {0} KB."},
          {"INSUFFICIENT_REPLI_SHARED_POOL",          "Sono richieste dimensioni di shared pool di almeno {0} MB per il supporto Advanced Replication."},
          {"INSUFFICIENT_SPATIAL_SHARED_POOL",        "Sono richieste dimensioni di shared pool di almeno {0} MB per il supporto Oracle Spatial."},
          {"INSUFFICIENT_IM_SHARED_POOL",             "Sono richieste dimensioni di shared pool di almeno {0} MB per il supporto Orale Intermedia."},
          {"INSUFFICIENT_JSERVER_SHARED_POOL",        "Sono richieste dimensioni di shared pool di almeno {0} MB per Java utilizzando questa configurazione di database."},
          {"INSUFFICIENT_DISK_SPACE",                 "Non si dispone di sufficiente spazio libero su disco per creare il database. Sono necessari almeno {1} KB su {0}. Continuare?"},
          {"INVALID_DBNAME_1",                        "Il nome del database deve essere compreso tra 1 e 8 caratteri."},
          {"INVALID_DBNAME_2",                        "Nome del database non valido. Il nome del database deve iniziare con un carattere alfabetico."},
          {"INVALID_DBNAME_3",                        "Nome del database non valido. Il nome del database deve includere solo caratteri alfabetici, numeri o i caratteri '_', '#' o '$'."},
          {"INVALID_DBDOMAIN_1",                      "Il nome del dominio del database deve essere compreso tra 0 e 128 caratteri."},
          {"INVALID_DBDOMAIN_2",                      "Nome del dominio del database non valido. Il nome del dominio del database deve iniziare con un carattere alfabetico."},
          {"INVALID_DBDOMAIN_3",                      "Nome del dominio del database non valido. Il nome del dominio del database deve includere solo caratteri alfabetici, numeri o i caratteri '.', '_', '#' o '$'."},
          {"INVALID_SID_1",                           "Il nome SID deve essere formato da un numero di caratteri alfanumerici " +
                                                      "compreso tra 1 e {0}."},
          {"INVALID_SID_2",                           "Il nome SID pu\u00f2 contenere solo caratteri alfanumerici e deve iniziare con un " +
                                                      "carattere alfabetico."},
          {"DATAFILE_EXISTS",                         "File di dati {0} gi\u00e0 esistente. Specificare un altro nome file."},
          {"INVALID_DIR",                             "Directory non valida: {0}."},
          {"NO_WRITE_PERMISSION",                     "Impossibile scrivere sui seguenti file. Verificare le autorizzazioni associate."},
          {"SID_EXISTS",               "Un servizio Oracle con l'identificativo di sistema potrebbe " +

                                                      "esistere gi\u00e0. \u00c8 necessario eliminare il database e i file correnti oppure rinominare l'identificativo di " +

                                                      "sistema per il database che si desidera creare."},
          {"PASS_CHANGE_NOTE",                        "Nota: tutti gli account di database, ad eccezione di SYS, SYSTEM, DBSNMP e SYSMAN, sono bloccati. " +
                                                      "Selezionare il pulsante Gestione password per visualizzare una lista completa degli account bloccati o per gestire " +
                                                      "gli account di database (tranne DBSNMP e SYSMAN). Dalla finestra Gestione password sbloccare solo gli account che verranno " +
                                                      "utilizzati. La Oracle Corporation raccomanda di cambiare le password predefinite immediatamente dopo aver sbloccato l'account."},

          {"PASS_CHANGE_NOTE_NO_EM",                  "Nota: tutti gli account di database, ad eccezione di SYS e SYSTEM, sono bloccati. " +
                                                      "Selezionare il pulsante Gestione password per visualizzare una lista completa degli account bloccati o per gestire " +
                                                      "gli account di database. Dalla finestra Gestione password, sbloccare solo gli account che verranno " +
                                                      "utilizzati. La Oracle Corporation raccomanda di cambiare le password predefinite immediatamente dopo aver sbloccato l'account."},

          {"CHANGE_PASS_BTN",                         "Gestione password..."},
          {"EXIT_BUTTON",                             "Esci"},
          {"TEMPLATE_LOAD_MSG",                       "Caricamento del modello di database in corso. Attendere..."},

          // Additional DB configuration page
          {"ADDTNL_DB_CONFIG_BTN",                    "Componenti standard del database..."},
          {"DATABASE_CONTENT_NOTE",                   "I componenti visualizzati come disabilitati non vengono installati oppure " +
                                                      "dipendono da componenti non selezionati."},
          {"ADDTNL_DB_CONFIG_DLG_TITLE",              "Componenti standard del database"},
          {"ADDTNL_DB_CONFIG_DLG_DESC",               "Selezionare i componenti standard del database che si desidera configurare " +
                                                      "per l'utilizzo all'interno del database. La Oracle consiglia di installare sempre tali componenti nel database. " +
                                                      "Se si deselezionano questi componenti potrebbe non essere pi\u00f9 possibile scegliere alcuni componenti nella pagina "+
                                                      "precedente."},

          // Required Password Dialog
          {"REQD_USERS_PSWD_DLG_TITLE",               "Specificare le password"},
          {"REQD_USERS_PSWD_DLG_DESC",                "Immettere le password dei seguenti utenti di database:"},

          // Add, create and edit datafile strings
          {"EDIT_DATA_FILE_DLG_TITLE",                "Modifica file di dati"},
          {"ADD_DATA_FILE_DLG_TITLE",                 "Aggiungi file di dati"},
          {"CREATE_TABLESPCE_DLG_TITLE",              "Crea tablespace"},
          {"CREATE_DATAFILE_DLG_TITLE",               "Crea file di dati"},
          {"CREATE_ROLLBACK_SEGMENT_DLG_TITLE",       "Crea segmento di rollback"},
          {"CREATE_REDO_LOG_GROUP_DLG_TITLE",         "Crea gruppi di redo log"},

          // Custom configuration dialog
          {"TOTAL_MEMORY_NOTE",                       "La memoria totale include {0} MB della dimensione del processo Oracle e i " +
                                                      "valori predefiniti per i parametri vuoti, se presenti."},
          {"ORACLE_PROCESS_SIZE",                     "Dimensione del processo Oracle:"},
          {"CUSTOMIZE_OPTION",                        "Personalizza..."},
          {"CUSTOMIZE_DIALOG_TITLE",                  "Personalizza {0}"},

          {"SECURITY_INFO",                           "Per motivi di sicurezza, \u00e8 necessario specificare le password per i seguenti account utente nel nuovo database."},
          {"CHANGE_PWDS",                  "Modifica le password"},

          // Services Management Page
          {"SERVICES_DATABASE_PAGE_DESC",             "Selezionare un database cluster per aggiungere, modificare o eliminare i servizi."},


          {"NLS_LANGUAGE_LABEL",                      "Lingua predefinita:"},
          {"NLS_TERRITORY_LABEL",                     "Formato data predefinito:"},
          {"STAR_TRANSFORMATION_NOTE",                "Star transformation Enabled determina se verr\u00e0 applicata una trasformazione " +
                                                      "delle query in base al costo alle star query."},
          {"STAR_TRANSFORMATION_LABEL",               "Star Transformation Enabled:"},

          // Common Strings
          {"OPEN_CURSORS_DESC",                       "Specificare il numero massimo di cursori aperti (handle per le aree SQL private)" +
                                                      " di cui una sessione pu\u00f2 disporre contemporaneamente."},
          {"OPEN_CURSORS_LABEL",                      "Cursori aperti:"},
          {"SESSIONS_DESC",                           "Specificare il numero massimo di sessioni che possono essere create nel sistema."},
          {"SESSIONS_LABEL",                          "Sessioni:"},
          {"PROCESSES_DESC",                          "Specificare il numero massimo di processi utente del sistema operativo che possono " +
                                                      "stabilire simultaneamente una connessione a questo database. Il valore di questo parametro deve essere uguale o maggiore di 6 " +
                                                      "(di 5 per i processi in background pi\u00f9 1 per ogni processo utente)."},
          {"PROCESSES_LABEL",                         "Processi:"},

          {"OMF_TAB_TITLE",                           "OMF"},

          {"FILE_LOCATIONS_TAB_DESC",                 "L'utilizzo delle posizioni di Oracle Managed Files semplificher\u00e0 in modo " +
                                                      "significativo l'amministrazione del database. Oracle creer\u00e0 ed eliminer\u00e0 automaticamente i file di database nelle aree del database e di recupero flash specificate in base alle necessit\u00e0."},
          {"DB_RECOVERY_FILE_DEST_LABEL",             "Area di recupero flash"},
          {"DB_RECOVERY_FILE_SIZE_NOTE",    "Il parametro relativo alla dimensione del file di recupero del " +

                                            "database determina la quantit\u00e0 di spazio allocata all'area di recupero."},
          {"DB_RECOVERY_FILE_SIZE_LABEL",             "Dimensione dell'area di recupero flash"},
          {"DB_CREATE_FILE_DEST_LABEL",               "Area del database"},
          {"DB_CREATE_ONLINE_LOG_DEST_NOTE", "Si consiglia di scrivere i redo log e i control file in linea in " +

                            "pi\u00f9 posizioni su dischi diversi per garantire una maggiore tolleranza degli errori."},
          {"DB_CREATE_ONLINE_LOG_DEST_LABEL",         "Destinazioni dei redo log e dei control file"},
          {"STORAGE_OPTIONS_TITLE",                   "Opzioni di memorizzazione"},
          {"STORAGE_OPTIONS_DESC",                    "Selezionare il meccanismo di memorizzazione che si desidera utilizzare per il database."},
          {"FILE_SYSTEM",                             "File system"},
          {"FILE_SYSTEM_DESC",                        "Utilizzare il file system per la memorizzazione del database."},
          {"ORACLE_STORAGE_MANAGER",                  "Automatic Storage Management (ASM)"},
          {"ORACLE_STORAGE_MANAGER_DESC",             "Automated Storage Management semplifica le operazioni di amministrazione della " +
                                                      "memorizzazione del database e ottimizza il layout del database ai fini delle prestazioni I/O. Per utilizzare " +
                                                      "questa opzione, \u00e8 necessario specificare un set di dischi per creare un gruppo di dischi ASM oppure indicare un gruppo di " +
                                                      "dischi ASM esistente."},
          {"RAW_DEVICES",                             "Unit\u00e0 raw"},
          {"RAW_DEVICES_DESC",                        "Le partizioni o i volumi raw sono in grado di fornire l'area di memorizzazione condivisa " +
                                                      "necessaria per i database Real Application Clusters (RAC) se non si utilizza Automated Storage Management e " +
                                                      "non \u00e8 disponibile un file system cluster. \u00c8 necessario aver creato un'unit\u00e0 raw per ogni file di dati, control " +
                                                      "file e file di log che si intende creare nel database."},

          // Automatic Storage Management for Database Storage & Recovery Page
          {"OSM_CONFIG_TITLE",                       "Gruppi di dischi ASM"},
          {"OSM_WARNING_TITLE",                       "Avvertenza ASM"},
          {"OSM_CREATE_TITLE",                        "Crea istanza ASM"},
          {"OSM_MODIFY_TITLE",                        "Modifica istanza ASM"},
          {"OSM_MOUNTED_ON",                          "Installato su: {0}"},
          {"OSM_CREATE_INFO",                         "Per utilizzare Automatic Storage Management (ASM), \u00e8 necessario che sul computer in " +
                                                      "uso sia in esecuzione un'istanza ASM. Non esistono istanze ASM in esecuzione su questo computer. Utilizzare questa " +
                                                      "pagina per specificare i parametri per una nuova istanza ASM che verr\u00e0 creata quando si far\u00e0 clic su Successivo."},
          {"OSM_CREATE_INFO_2",                       "Le impostazioni predefinite per creare un'istanza ASM possono essere utilizzate per la " +
                                                      "maggior parte delle installazioni. Se si desidera apportare modifiche alle impostazioni predefinite, utilizzare il " +
                                                      "pulsante Parametri ASM."},
          {"OSM_DOWN_INFO",                           "DBCA ha rilevato un'istanza ASM configurata su questo computer. Tale istanza non \u00e8 " +
                                                      "tuttavia in esecuzione. Per potere utilizzare ASM come opzione di memorizzazione, \u00e8 necessario disporre di " +
                                                      "un'istanza ASM in esecuzione. Fare clic sul pulsante 'Avvio' per avviare l'istanza ASM."},
          {"OSM_CONFIG_DESC",                       "La pagina Gruppi di dischi ASM consente di visualizzare e gestire i gruppi di dischi " +
                                                      "esistenti. \u00c8 possibile scegliere di creare un nuovo gruppo di dischi oppure di aggiungere dischi a un gruppo di dischi esistente."},
          {"OSM_CONFIG_DESC_RAC",                       "La pagina Gruppi di dischi ASM consente di visualizzare e gestire i gruppi di dischi " +
                                                      "esistenti. \u00c8 possibile scegliere di creare un nuovo gruppo di dischi oppure di aggiungere dischi a un gruppo di dischi esistente." +
                                                      " Tutte le operazioni verranno eseguite sul set di nodi selezionato nella pagina precedente."},
          {"OSM_DG_SELECTION_DESC",                   "Selezionare uno o pi\u00f9 gruppi di dischi da utilizzare come aree di memorizzazione per " +
                                                      "il database. \u00c8 possibile scegliere di creare un nuovo gruppo di dischi oppure aggiungere dischi a un gruppo di dischi esistente."},
          {"OSM_CREATE_LABEL",                        "Crea"},
          {"OSM_PARAMETERS",                          "Parametri ASM"},
          {"OSM_PROPERTIES",                   "Propriet\u00e0 Automatic Storage Management: "},
          {"OSM_CREDENTIALS",                         "Credenziali ASM"},
          {"OSM_CREDENTIALS_DESC",                    "La nuova istanza ASM dispone del proprio utente SYS per la gestione remota. Specificare la password per tale utente."},
          {"OSM_PARAMETERS_DESC",                     "Scegliere il tipo di file dei parametri che si desidera utilizzare per la nuova istanza ASM."},
          {"OSM_USEDB_CREDENTIALS",                   "Utilizzare la password SYS specificata per il database"},
          {"OSM_SPECIFIC_CREDENTIALS",                "Immettere la password SYS specifica per ASM"},
          {"ALL_OSM_PARAMS_LABEL",                    "Parametri ASM..."},
          {"CREATE_OSM_LABEL",                        "Crea ASM..."},
          {"OSM_CREATE_CONFIRMATION",                 "DBCA creer\u00e0 e avvier\u00e0 l'istanza ASM ora. Dopo l'avvio di tale istanza, sar\u00e0 possibile creare gruppi di dischi da utilizzare come area di memorizzazione per il database."},
          {"STARTUP_OSM_LABEL",                       "Avvio di ASM"},
          {"OSM_STATUS_LABEL",                        "Stato istanza ASM:"},
          {"OSM_STARTED",                             "Avviato"},
          {"OSM_SHUTDOWN",                            "Chiusura"},
          {"OSM_ORACLE_HOME",                         "Oracle home ASM:"},
          {"OSM_DISKSTRING_DESC",                     "Il percorso di ricerca automatica disco \u00e8 un parametro che specifica il set di dischi inclusi in un gruppo di dischi oppure che \u00e8 possibile aggiungere ai gruppi di dischi. Se non si specifica alcun valore, verranno considerati tutti i dischi in una posizione specifica della porta con le autorizzazioni appropriate."},
          {"OSM_MODIFY_LABEL",                         "Applica"},
          {"OSM_DISKSTRING_LABEL",                    "Percorso di ricerca automatica disco:"},
          {"AVAILABLE_DG",                            "Gruppi di dischi disponibili:"},
          {"DG_ADD_DISK",                            "Aggiungi dischi"},
          {"DG_NEW",                                  "Crea nuovo"},
          {"MOUNT",                                  "Installa"},
          {"MOUNTALL",                               "Installa tutti"},
          {"DG_NAME",                                 "Nome gruppo di dischi"},
          {"DG_SIZE",                                 "Dimensione (MB)"},
          {"DG_FREE",                                 "Spazio libero (MB)"},
          {"DG_SIZE_UNIT",                                 "Unit\u00e0"},
          {"DG_REDUNDANCY",                           "Ridondanza"},
          {"DG_STATE",                                "Stato"},
          {"SIZE_GB",                                 "Dimensione (GB)"},
          {"FREEMB_NOTE",                            "Nota: spazio libero (MB) riflette lo spazio libero disponibile considerando la specularit\u00e0."},
          {"DISK_GROUP_TITTLE",                       "Crea gruppo di dischi"},
          {"DG_ADD_DISK_TITTLE",                       "Aggiungi dischi"},
          {"DG_NAME_LABEL",                           "Nome gruppo di dischi:"},
          {"DG_HIGH",                                 "Alta"},
          {"DG_NORMAL",                               "Normale"},
          {"DG_EXTERNAL",                             "Esterna"},
          {"DG_MEMBER_DISKS",                         "Seleziona dischi membri"},
          {"DG_SHOW_CANDIDATES",                      "Mostra candidati"},
          {"DG_SHOW_ALL",                             "Mostra tutto"},
          {"DG_SHOW_MEMBERS",                        "Mostra membri"},
          {"DG_DISK_PATH",                            "Percorso del disco "},
          {"DG_HEADER_STATUS",                        "Stato intestazione"},
          {"DG_OSM_DISK_NAME",                        "Nome ASM"},
          {"DG_FAILURE_GROUP",                        "Gruppo di errori"},
          {"DG_FORCE",                                "Forza"},
          {"DISK_STRING_NOTE",                       "Nota: se non vengono visualizzati dei dischi che devono essere disponibili, potrebbe essere necessario modificare il percorso di ricerca automatica disco."},
          {"CHANGE_DISKSTRING_LABEL",                "Modifica percorso di ricerca automatica disco..."},
          {"CHANGE_DISKSTRING_TITLE",                "Modifica percorso di ricerca automatica disco"},
          {"CHANGE_DISKSTRING_NOTE",                 "La modifica del percorso di ricerca automatica disco influenzer\u00e0 TUTTI i gruppi di dischi."},
          {"OSM_CREATION_WAIT",                       "Creazione istanza ASM...\n\n"},
          {"OSM_CREATION_WAIT_TITTLE",                "Creazione ASM"},
          {"DG_CREATION_WAIT",                        "Creazione gruppo di dischi ASM...\n\n"},
          {"DG_ADD_DISK_WAIT",                        "Aggiunta dischi al gruppo di dischi...\n\n"},
          {"DG_CREATE_ALTER_WAIT_TITTLE",             "Gruppo di dischi ASM"},
          {"SELECT_FROM_DISKGROUPS",                  "Selezionare il gruppo di dischi"},
          {"STAMP_DISKS_LABEL",                  "Applicazione indicatore data/ora a dischi in corso..."},
          {"DG_MOUNT_WAIT",                  "Installazione gruppi di dischi in corso...\n\n"},

          {"SHARED_SERVER_DESC",                      "Server condiviso specifica il numero di processi server che si desidera creare quando viene avviata un'istanza."},
          {"SHARED_SERVER_LABEL",                     "Server condiviso:"},

          // Recovery Configuration Page
          {"DATABASE_AREA_TITLE",                     "Posizioni file di database"},
          {"DATABASE_RECOVERY_AREA_TITLE",            "Configurazione recupero"},
          {"FILE_LOCATIONS_DESC",            "Specificare le posizioni per i file di database da creare:"},
          {"RECOVERY_PAGE_DESC",             "Scegliere le opzioni di recupero per il database:"},
          {"TEMPALTE_LOCATIONS_OPTION",      "Utilizzare le posizioni dei file di database dal modello"},
          {"VIEW_DETAILS_LABEL", "Visualizza dettagli..."},
          {"VIEW_DETAILS_TITLE", "Visualizza dettagli"},
          {"DATABASE_AREA_OPTION",                  "Utilizzare la posizione comune per tutti i file di database"},
          {"USE_OMF",                                 "Utilizzare Oracle Managed Files"},
          {"RECOVERY_AREA_OPTION",                    "Specificare l'area di recupero flash"},
          {"DATABASE_AREA",                           "Area del database:"},
          {"DATABASE_FILE_LOCATION",                  "Posizione dei file di database:"},
          {"DATABASE_DEST_LABEL",                     "Posizione dei file di database"},
          {"RECOVERY_AREA",                           "Area di recupero flash:"},
          {"RECOVERY_AREA_SIZE",                      "Dimensione dell'area di recupero flash:"},
          {"DATABASE_AREA_DESC",            "Se si desidera specificare posizioni diverse per qualsiasi file di " +

                                                      "database, selezionare una delle opzioni riportate sopra e utilizzare la pagina della memorizzazione per specificare ogni posizione."},
          {"RECOVERY_AREA_DESC",            "Viene utilizzata come posizione predefinita per tutte le operazioni " +
                                                      "di backup e di recupero ed \u00e8 anche richiesta per il backup automatico eseguito tramite Enterprise Manager. La Oracle consiglia di posizionare i file di database e i file di recupero " +
                                                      "su dischi fisici diversi per garantire la protezione dei dati e le prestazioni."},
          {"MULTIPLEX_REDO",                          "Multiplex di redo log e control file..."},
          {"MULTIPLEX_REDO_TITLE",                    "Multiplex di redo log e control file"},
          {"ENABLE_BACKUP",                           "Abilita backup giornaliero"},
          {"ENABLE_BACKUP_DESC",                      "Specificare la pianificazione del backup e le credenziali host."},
          {"START_TIME",                              "Ora di inizio backup:"},

          // Backup Page Strings
          {"ENABLE_ARCHIVE_MODE",           "Abilita archiviazione"},
          {"EDIT_ARCHIVE_PARAMETERS",       "Modifica parametri modalit\u00e0 di archiviazione..."},
          {"EDIT_ARCHIVE_PARAMS_TITLE",     "Modifica parametri modalit\u00e0 di archiviazione"},
          {"AUTOMATIC_ARCHIVAL",            "Archiviazione automatica"},
          {"ARCHIVE_LOG_FORMAT",            "Formato file di log di archivio"},
          {"ARCHIVE_LOG_DEST_LABEL",        "Destinazioni log di archivio"},
          {"ARCHIVE_LOG_DESC",              "Se \u00e8 stata specificata l'area di recupero flash, i log di archivio verranno " +
                                                      "posizionati in tale area. Se sono state specificate altre destinazioni, queste verranno utilizzate in aggiunta all'area di " +
                                                      "recupero flash. Si consiglia di scrivere i file di log di archivio in pi\u00f9 posizioni su dischi diversi."},

          {"AM_LABEL",                      "AM"},
          {"PM_LABEL",                      "PM"},

          // Enterprise Manager Page
          {"MANAGEMENT_OPTIONS_TITLE",      "Opzioni di gestione"},
          {"EM_INFO",            "Ogni database Oracle pu\u00f2 essere gestito centralmente tramite Oracle Enterprise Manager Grid Control " +
                                                      "oppure localmente tramite Oracle Enterprise Manager Database Control. Scegliere l'opzione di gestione che " +
                                                      "si desidera utilizzare per gestire questo database."},
          {"EM_CONFIGURE_OPTION",                      "Configurare il database con Enterprise Manager"},
          {"CENTRAL_MODE",       "Utilizzare Grid Control per la gestione del database"},
          {"CENTRAL_MODE_ASM",       "Utilizzare Grid Control per gestire ASM"},
          {"SELECT_OMS",                      "Servizio di gestione"},
          {"NO_AGENTS_FOUND",                      "Nessun agente trovato          "},
          {"LOCAL_MODE",         "Utilizzare Database Control per la gestione del database"},
          {"ENABLE_EMAIL",                  "Abilita notifiche di posta elettronica"},
          {"SMTP_SERVER",                   "Mail Server in uscita (SMTP):"},
          {"EMAIL_ADDRESS",                 "Indirizzo di posta elettronica:"},
          {"EM_WARNING",         "La gestione tramite Enterprise Manager non \u00e8 disponibile perch\u00e9 su questo computer non sono " +
                                                      "presenti agenti centrali e il modello selezionato non include un repository di Enterprise Manager."},

          // Password Management Page Strings
          {"SAME_PASSWORDS",                          "Utilizzare la stessa password per tutti gli account"},
          {"DIFFERENT_PASSWORDS",                     "Utilizzare password diverse"},

          //Cluster Database
          {"DB_START_WAIT_TITLE",             "Avvio del database cluster"},
          {"DB_START_WAIT",                   "Avvio del database cluster \"{0}\" e delle relative istanze \"{1}\" in corso...\n\n"},
          {"DB_AND_SVCS_START_WAIT_TITLE",    "Avvio del database cluster e dei servizi HA"},
          {"DB_AND_SVCS_START_WAIT",          "Avvio delle istanze del database cluster \"{0}\" e dei servizi HA \"{1}\" in corso...\n\n"},
          {"NO_TEMPLATES_WARNING",            "DBCA non pu\u00f2 creare un database poich\u00e9 non sono presenti modelli in \"{0}\".\n"},
     };
}
