/*
 * Supplies the Italian text for database configuration assistant messages as a
 * java.util.ListResourceBundle that maps fixed String keys to message strings. The keys are the
 * same identifiers that the default bundle uses, so ResourceBundle.getBundle picks this class for
 * an Italian locale and resolves each key here first. Any key absent from this table falls back to
 * a parent bundle in the same family, if one exists. The single static table is the only state;
 * getContents hands it to the ListResourceBundle machinery, which reads it to build its key
 * lookup. Many values are java.text.MessageFormat patterns whose {n} placeholders callers fill in
 * order.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.ListResourceBundle;

/**
 * Subclasses ListResourceBundle, so its only duty is to return key and value pairs from
 * getContents. Lookup, caching and parent fallback are inherited behaviour. The class name's _it
 * suffix is what lets the standard bundle search choose it for Italian locales.
 */
public class MessageList_it extends ListResourceBundle {

  /**
   * ListResourceBundle calls this when it builds its lookup map, not on every getString. Each row
   * must be a two-element array holding a String key and a non-null value, because a null key or
   * value there raises NullPointerException. It returns the static array itself with no copy, so a
   * caller that writes into the rows changes the text for every later user of the class.
   */
  public Object[][] getContents()
  {
    // Returns the one shared static table. Keeping the data in a static field means every bundle
    // instance built for this locale reads the same rows, and the array is built only once when
    // the class initialises.
    return contents;
  }

  /**
   * Rows are grouped by the block comments into cluster-instance checks, dialog titles, directory
   * service errors, popups, command-line usage strings, validation messages, authentication
   * messages, storage and memory checks, and ASM disk group messages. A value split with plus
   * signs is joined at compile time into one constant, and \n marks a line break inside a dialog.
   * Rows with {n} placeholders write each apostrophe as a doubled quote, because MessageFormat
   * treats a lone quote as the start of quoted text; rows without placeholders use a single one.
   * For example, formatting INSTANCE_NOT_EXIST with argument orcl2 gives "Il nome di istanza orcl2
   * non esiste nel database cluster ... ripetere l'operazione."
   */
  final static Object contents[][] =
  {

    /**
     * OPS related messages
     */
    { "NO_OPS_DATABASE",
              "Nel cluster non è stato rilevato alcun database cluster. È possibile eseguire operazioni di gestione "
            + "delle istanze solo dopo la creazione di almeno un database cluster" },
    { "INSTANCE_NAME_NULL",
               "Non è stato specificato un nome di istanza. Immettere il nuovo nome di istanza, che deve essere "
             + "costituito dal nome del database e dall'ID thread dell'istanza del nuovo nodo" },
    { "INSTANCE_NOT_EXIST",
              "Il nome di istanza {0} non esiste nel database cluster. Specificare un nome di istanza valido e "
            + "ripetere l''operazione." },
    { "INSTANCE_DELETE_NAME_NULL",
               "Non è selezionata alcuna istanza. Selezionare il nome dell'istanza da eliminare" },
    { "NODE_NAME_NULL",
              "Non è selezionato alcun nodo. Selezionare un nodo per la nuova istanza" },
    { "NO_NODE_SELECTED",
              "Non è selezionato alcun nodo. Selezionare un nodo su cui aggiungere la nuova istanza" },
    { "NO_NODE_AVAILABLE",
              "Nessun nodo disponibile per l''aggiunta di un''istanza poiché il database \"{0}\" già possiede delle "
            + "istanze su tutti i nodi del cluster. Impossibile aggiungere una nuova istanza a questo database "
            + "utilizzando l''Assistente alla configurazione del database." },
    { "OPS_NAME_NULL",
              "Il nome del database cluster non è stato immesso. Selezionare un database cluster per eseguire "
            + "un'operazione di gestione delle istanze" },
    { "ACTIVE_INSTANCE_DELETE_WARNING",
              "L'istanza che si sta eliminando è attiva, tutti gli oggetti di memorizzazione associati all'istanza "
            + "verranno eliminati" },
    { "INACTIVE_INSTANCE_DELETE_WARNING",
               "L'istanza che si sta eliminando non è attiva, nessun oggetto di memorizzazione associato "
             + "all'istanza verrà eliminato" },
    { "NO_ACTIVE_INSTANCE",
              "Errore: non è in esecuzione alcuna istanza del database cluster" },
    { "RAW_DEVICE_NO_FILE_ENTERED",
              "{0} non sono stati immessi. Immettere i valori nel foglio delle proprietà della pagina della "
            + "memorizzazione per i control file." },
    { "RAW_DEVICE_INVALID_FILE",
              "{0} \"{1}\" non è un''unità raw valida" },
    { "CANNOT_VALIDATE_RAW_DEVICE",
              "Verifica convalida unità raw per {0} \"{1}\" non riuscita, {2}" },
    { "SPFILE_NOT_ENTERED",
              "Il file parametri di inizializzazione persistenti (spfile) non è stato specificato. Immettere un nome di"
            + " unità raw valido con il percorso completo." },
    { "SPFILE_VERIFY_LOC",
               "Verificare la posizione spfile/pfile prima di continuare." },
    { "SPFILE_VALIDATE_FAILED_NODELISTLENGTH",
              "Impossibile determinare la condivisione del file dei parametri del server in {0} in quanto il numero dei nodi "
        + "selezionati è pari a 1. Continuare con questa posizione spfile? In caso contrario, è possibile modificare la posizione "
        + "spfile/pfile nella scheda File dei parametri." },
    { "FILE_SYSTEM_NOT_ALLOWED",
              "L'utilizzo dei file di dati dei file system non cluster non è consentito nel database cluster Oracle. "
            + "Specificare le unità raw condivise o i file di file system cluster condivisi per tutti i file di dati." },
    { "DATAFILE_MIXTURE_NOT_ALLOWED",
              "Tutti i file di dati in un database cluster devono essere unità raw o file di file system cluster condivisi ma"
            + " non entrambi." },
    { "SPFILE_ERROR",
              "Il nome \"{0}\" immesso per il file parametri di inizializzazione persistenti (spfile) non corrisponde a un''"
            + "unità raw valida. Immettere un nome di unità raw valido con il percorso completo." },
    { "LOCAL_INSTANCE_DELETE_WARNING",
               "L''istanza \"{0}\" è un''istanza locale che non può essere eliminata utilizzando l''opzione Gestione "
             + "istanze. Scegliere un''altra istanza per l''eliminazione" },
    { "LAST_INSTANCE_DELETION_ERROR",
              "Impossibile eliminare l'ultima istanza. Utilizzare la funzione di eliminazione del database per eliminare "
            + "l'istanza e il database." },

    /**
     * titles
     */
    { "DBCA_MESSAGE_TITLE",
              "Assistente alla configurazione del database" },
    { "DBCA_ERROR_MESSAGE_TITLE",
              "Assistente alla configurazione del database: ERRORE" },
    { "DBCA_WARNING_MESSAGE_TITLE",
              "Assistente alla configurazione del database: Avvertenza" },

    /**
     * Directory Service error messages
     */
    { "DS_CREATE_ERROR",
              "Impossibile creare la voce di database nel servizio di directory." },
    { "DS_DELETE_ERROR",
              "Impossibile eliminare la voce di database dal servizio di directory." },
    { "DS_AUTHENTICATION_ERROR",
              "Credenziali del servizio di directory non valide." },
    { "DS_ACCESS_CTL_ERROR",
              "Violazione dell'accesso al servizio di directory." },
    { "DS_UNKNOWN_ERROR",
              "Errore sconosciuto durante il tentativo di accedere al servizio di directory." },
    /**
     * Pop-up Error messages
     */
    { "SID_EMPTY",
              "Non è stato immesso il SID (ID di sistema) Oracle. Specificare un SID valido." },
    { "USER_NAME_EMPTY",
              "Non è stato immesso il nome utente. Immettere un nome utente valido." },
    { "PASSWORD_EMPTY",
              "Non è stata immessa la password. Immettere una password valida." },
    { "CLONE_JAR_LOCATION_EMPTY",
              "La destinazione dei file di dati non è valida. Specificare una destinazione valida per i file di dati." },
    { "INCORRECT_VARIABLE_FORMAT",
              "Formato delle variabili non corretto. Utilizzare il formato <variable_name> per definire le variabili." },
    { "VARIABLE_NOT_DEFINED",
              "Variabile \"{0}\" non definita." },
    { "SID_EXISTS",
              "Il SID (ID di sistema) Oracle \"{0}\" esiste già. Specificare un altro SID." },
    { "CLUSTER_DB_EXISTS",
              "Database cluster (DB_NAME) \"{0}\" già esistente. Specificare un DB_NAME diverso." },
    { "SID_DOES_NOT_EXIST",
              "L'identificativo di sistema (SID) Oracle non esiste." },

    /**
     * Confirmation warning/message
     */
    { "DIR_CREATE_ERROR",
              "Impossibile creare la directory \"{0}\"." },
    { "CLONE_TEMPLATE_GEN_COMPLETE",
              "La generazione del modello della copia del database \"{0}\" è stata eseguita correttamente." },
    { "SCRIPT_GEN_COMPLETE",
              "La generazione dello script \"{0}\" è stata eseguita correttamente." },
    { "DB_CREATION_COMPLETE",
               "Creazione del database completata. Per i dettagli, vedere i file di log in {0}.\n\n"
             + "Informazioni database:\n\n"
             + " nome database globale:  {1}\n"
             + "  identificativo di sistema database (SID):  {2}\n"
             + "  password account SYS:  {3}\n"
             + " password account SYSTEM:  {4}.\n"
             + "Nota: tutti gli altri account di database sono stati bloccati. "
             + "SI RACCOMANDA di modificare le password predefinite di tutti gli utenti." },
    { "TEMPLATE_CREATION_COMPLETE",
              "Creazione del modello \"{0}\" completata." },
    { "CLONE_DB_CREATION_COMPLETE",
               "Creazione della copia del database completata. "
            + "Per i dettagli, vedere il file di log in {0}.\n\n"
            + "Informazioni database:\n\n"
            + " nome database globale:  {1}\n"
            + " identificativo di sistema database (SID):  {2}\n"
            + " password account SYS: {3}\n"
            + " password account SYSTEM:  {4}" },
    { "CLONE_DATAFILE_JAR_AS_DIR_EXISTS",
               "Una directory \n\"{0}\"\nesiste già.\n"
             + "Impossibile creare un file con il nome \n\"{0}\"\ncontenente le informazioni dei "
             + "file di dati per il modello di copia \"{1}\".\n"
             + "Rinominare o eliminare questa directory oppure cambiare il nome del modello "
             + "per procedere con la creazione del modello di copia \"{1}\"" },
    { "CLONE_DATAFILE_JAR_EXISTS",
              "Un file \"{0}\" esiste già.\n"
            + "Impossibile creare un file contenente le informazioni dei file di dati per il modello di copia \"{1}\".\n"
            + "Sostituire il file esistente?" },
    { "TEMPLATE_FILE_EXISTS",
              "Un file modello \"{0}\" esiste già. Si desidera sostituire il file esistente?" },
    { "CLONE_TEMPLATE_FAILURE_JAR_EXISTS",
               "La generazione del modello della copia del database \"{0}\" è stata interrotta perché "
             + "il file \"{0}\" contenente le informazioni dei file di dati per il modello di copia "
             + "non può essere creato." },
    { "CANCEL_MSG",
              "Annullamento dell'operazione in corso. Attendere" },
    { "SILENT_PROGRESS_ARE_EXCLUSIVE",
              "I flag \"SILENT\" e \"PROGRESS_ONLY\" si escludono reciprocamente. Non possono essere utilizzati contemporaneamente." },
    { "RQD_OPTIONS_NOT_PROVIDED_FOR_COMMAND",
              "Per il comando \"{0}\" non sono disponibili tutte le opzioni richieste." },
    { "INVALID_COMMAND",
              "{0} è un argomento della riga di comando non valido." },
    { "INVALID_VALUE_FOR_COMMAND",
              "\"{0}\" è un valore non valido per l''opzione \"{1}\"." },
    { "REFER_MANUAL",
              "Per i dettagli fare riferimento al manuale." },
    { "USAGE_TEXT",
              "Per i dettagli fare riferimento al manuale.\nÈ possibile immettere uno dei seguenti comandi:" },
    { "CREATE_DB_COMMAND",
              "Creare un database specificando i seguenti parametri:" },
    { "DELETE_DB_COMMAND",
              "Eliminare un database specificando i seguenti parametri:" },
    { "EXISTING_TEMPLATE_USAGE",
              "nome di un modello esistente" },
    { "GDBNAME_USAGE",
              "nome database globale" },
    { "SID_USAGE",
              "identifcativo di sistema database" },
    { "SYS_PASSWORD_USAGE",
              "Password dell'utente SYS" },
    { "SYSTEM_PASSWORD_USAGE",
              "password dell'utente SYSTEM" },
    { "SYSMAN_PASSWORD_USAGE",
              "Password dell'utente SYSMAN" },
    { "DBSNMP_PASSWORD_USAGE",
              "password dell'utente DBSNMP" },
    { "HOST_USERNAME_USAGE",
              "Nome utente host per il job di backup EM" },
    { "HOST_PASSWORD_USAGE",
              "Password utente host per il job di backup EM" },
    { "BACKUP_SCHEDULE_USAGE",
              "Pianificazione del backup giornaliero nel formato hh:mm" },
    { "AGENT_HOME_USAGE",
              "Home dell'agente centrale di Enterprise Manager" },
    { "ASM_PASSWORD_USAGE",
              "Password SYS per l'istanza ASM" },
    { "SMTP_SERVER_USAGE",
              "Mail Server in uscita (SMTP) per le notifiche di posta elettronica" },
    { "EMAIL_ADDRESS_USAGE",
              "Indirizzo di posta elettronica per le notifiche di posta elettronica" },
    { "CONFIGURE_DB_COMMAND",
              "Configurare un database specificando i seguenti parametri:" },
    { "CONFIGURE_DG_COMMAND",
              "Configurare i gruppi di dischi ASM specificando i seguenti parametri:" },
    { "USER_ABORT_RUN_NETCA",
              "L'operazione verrà interrotta. Eseguire nuovamente DBCA dopo aver eseguito correttamente NetCA." },

    { "SID_USAGE_RAC",
              "prefisso dell'identificativo di sistema del database" },
    { "DATAFILE_DEST_USAGE",
              "directory di destinazione per tutti i file del database" },
    { "RECOVERY_DEST_USAGE",
              "directory di destinazione per tutti i file di recupero" },
    { "DATAFILE_MAPPING_USAGE",
               "un file di testo contenente mapping di oggetti del database quali control file, tablespace, redo log file "
             + "e spfile ai nomi di file delle unità raw corrispondenti nel formato nome=valore." },

    { "SCRIPTFILE_DEST",
              "destinazione per tutti i file di script" },
    { "GENERATE_SCRIPT_NOT_SUPPORTED",
              "{0} è un modello di partenza. La generazione di script mediante i modelli di partenza non è supportata." },
    { "DB_CREATE_DATAFILE_JAR_USAGE",
              "posizione del file di dati jar, utilizzato solo per la creazione della copia del database" },
    { "CHAR_SET_USAGE",
              "set di caratteri per il database" },
    { "NODE_LIST_USAGE",
              "nomi dei nodi separati da virgola per il database" },
    { "ADD_INSTANCE_COMMAND",
              "Aggiungere un'istanza a un database cluster specificando i seguenti parametri:" },
    { "NEW_INSTANCE_USAGE",
              "nome istanza per la nuova istanza da aggiungere" },
    { "NEW_NODE_USAGE",
              "nome nodo per la nuova istanza da aggiungere" },
    { "DELETE_INSTANCE_COMMAND",
              "Eliminare un'istanza da un database cluster specificando i seguenti parametri:" },
    { "DELETE_INSTANCE_USAGE",
              "nome istanza per la nuova istanza da rimuovere" },
    { "DELETE_NODE_USAGE",
              "nome nodo per l'istanza da rimuovere" },

    { "N_CHAR_SET_USAGE",
              "set di caratteri nazionali per il database" },
    { "DIR_USER_USAGE",
              "nome utente per il servizio di directory" },
    { "DIR_PSWD_USAGE",
              "password per il servizio di directory " },
    { "WALLET_PSWD_USAGE",
              "password per il wallet del database" },
    { "LISTENERS_USAGE",
              "lista dei listener con cui configurare il database" },
    { "VARS_FILE_USAGE",
              "nome file per la coppia variabile-valore per le variabili del modello" },
    { "COMMA_NV_PAIR_USAGE",
              "lista separata da virgole di coppie nome=valore" },
    { "MEM_PERCENT_USAGE",
              "percentuale di memoria fisica per Oracle" },
    { "CREATE_TMPLT_FROM_DB_COMMAND",
              "Creare un modello da un database esistente specificando i seguenti parametri:" },
    { "CREATE_CLONE_TMPLT_COMMAND",
              "Creare un modello di copia da un database esistente specificando i seguenti parametri:" },
    { "CLONE_SOURCE_DB_USAGE",
              "sid del database origine" },
    { "CLONE_SOURCE_DB_USAGE_RAC",
              "instance_name locale del database di origine" },
    { "DELETE_SOURCE_DB_USAGE",
              "sid del database origine" },
    { "DELETE_SOURCE_DB_USAGE_RAC",
              "nome del database globale del database di origine" },
    { "DELETE_SID_USAGE_RAC",
              "instance_name locale del database di origine" },
    { "SOURCE_DB_USAGE",
              "servizio nel formato <host>:<porta>:<sid>" },
    { "SYS_DBA_USER_USAGE",
              "nome utente con privilegi SYSDBA" },
    { "SYS_DBA_PSWD_USAGE",
              "password per il nome utente sysDBAUserName" },
    { "NEW_TEMPLATE_USAGE",
              "nome nuovo modello" },
    { "CLONE_TMPLT_DATAFILE_JAR_USAGE",
              "directory in cui posizionare i file di dati in formato compresso" },
    { "HELP_USAGE",
              "Richiamare la Guida specificando le seguenti opzioni:" },
    { "VALUE_OF_ARG_NOT_SUPPLIED",
              "Non è stato specificato un valore per l''argomento della riga di comando \"{0}\". Impossibile procedere senza un valore per l''argomento." },
    { "NO_OPERATION_SPECIFIED",
              "Non è stato specificato un comando da eseguire. Specificare uno dei seguenti comandi:\n" },
    { "RESPONSE_FILE_DOESNOT_EXIST",
              "Il file di risposta `{0}` non esiste." },
    { "RESPONSE_FILE_ARGUMENT_ERROR",
              "Errore durante la lettura della variabile {0} della sezione {1} nel file di risposta {2}. Il tipo previsto è {3}. Il valore specificato potrebbe non essere valido." },
    { "TEMPLATE_DOESNOT_EXIST",
              "Il modello {0} non esiste. Specificare un modello esistente per la creazione del database." },
    { "INVALID_DS_CREDENTIALS",
              "Sono state fornite credenziali del servizio di directory non valide." },
    { "DIR_SERVICE_NOT_INSTALLED",
              "Configurazione del servizio di directory non trovata." },
    { "DB_REGISTERED",
              "Database già registrato con il servizio di directory." },
    { "DB_NOT_REGISTERED",
              "Database non registrato con il servizio di directory." },
    { "INVALID_CHARCTER_SET",
              "È stato fornito un set di caratteri non valido, verrà utilizzato il set predefinito." },
    { "INVALID_N_CHARCTER_SET",
              "È stato fornito un set di caratteri nazionali non valido. Verrà utilizzato il set predefinito." },

    { "SILENT_LOG_FILE",
              "Per ulteriori dettagli, vedere il file di log \"{0}\"." },

    /**
     * Confirmation questions
     */
    { "DELETE_DATABASE_WARNING",
              "L'Assistente alla configurazione del database eliminerà l'istanza Oracle e i file di dati per il database. Tutte"
            + " le informazioni contenute nel database verranno distrutte. Continuare?" },
    { "DELETE_DATABASE_WARNING_OPS",
              "L'Assistente alla configurazione del database eliminerà le istanze Oracle e i file "
            + "di dati per il database. Tutte le informazioni contenute nel database verranno eliminate. Continuare?" },
    { "STANDARD_EDITION_ASMONLY",
              "Licenza Standard Edition rilevata nella home corrente. È necessario scegliere ASM per la memorizzazione del database." },
    { "DELETE_INSTANCE_WARNING",
              "L'Assistente alla configurazione del database eliminerà l'istanza Oracle e la struttura della directory OFA associata. "
            + "Tutte le informazioni su questa istanza verranno eliminate. Continuare?" },
    { "DELETE_CONFIRMATION",
              "Si è certi?" },
    { "DELETE_WITHOUT_SHUTTINGDOWN_DB",
              "Impossibile determinare i file di dati per il database con SID \"{0}\" poiché non è stato possibile avviare "
            + "il database. Eliminare il servizio comunque?" },
    { "DELETE_WITHOUT_SHUTTINGDOWN_DB_OPS",
              "Impossibile determinare i file di dati per il database con DB_NAME \"{0}\" poiché non è stato "
            + "possibile avviare l''istanza del database locale \"{1}\". Eliminare il database comunque?\t" },
    { "DELETE_INSTANCE_NOT_UP",
              "Impossibile determinare i file di dati per l''istanza \"{0}\" del database cluster \"{1}\" "
            + "perché il database non è stato avviato. Si desidera procedere con l''eliminazione dell''istanza? "
            + "In questo caso i relativi oggetti del database, quali la tablespace di undo, i redo log e così via "
            + "non verranno rimossi." },
    { "DELETE_COMPLETE",
              "Eliminazione del database completata." },
    { "DIR_DELETE_ERROR",
              "Impossibile eliminare la directory \"{0}\"." },
    { "INVALID_USERIDPWD",
              "Connessione al database non riuscita. Verificare il nome utente e la password e riprovare." },
    { "CANCEL_DELETE",
              "L'eliminazione del database è stata annullata" },
    { "CLONE_JAR_NOT_FOUND",
              "Impossibile trovare il file \"{0}\" contenente le informazioni sui file di dati. "
            + "Specificare un file valido." },
    { "CONFIG_DB_COMPLETE_WITH_RESTART",
              "Il vecchio file di inizializzazione è stato salvato. È necessario chiudere e riavviare il database "
            + "per applicare le modifiche apportate al file di inizializzazione." },
    { "CONFIG_DB_COMPLETE",
              "La configurazione del database è stata completata." },
    { "NO_MODIFICATION_WARNING",
              "Nessuna configurazione impostata; il database non sarà aggiornato. Fare clic sul pulsante OK per "
            + "ritornare alla procedura guidata." },

    /**
     * Labels for DBCA message panel
     */
    { "DBCA_PRODUCT_TITLE",
              "Assistente alla configurazione del database" },
    { "DBCA_INITIALIZE_MESSAGE",
              "Inizializzazione in corso..." },
    { "DBCA_COPYRIGHT",
              "Copyright (c) {0}, {1}, Oracle. Tutti i diritti riservati." },

    /**
     * Validation messages.
     */
    { "OPTION_TABLESPACE_NOT_FOUND",
              "Impossibile trovare una tablespace per l''opzione di database {0}. Impossibile installare questa opzione nel database." },
    { "MANDATORY_TABLESPACE",
              "Impossibile rimuovere la tablespace {0}. Questa è una tablespace obbligatoria per creare il database." },
    { "IMMUTABLE_TABLESPACE",
              "Impossibile rinominare la tablespace {0}. Questa è una tablespace obbligatoria per creare il database." },
    { "INVALID_TABLESPACE_NAME",
              "Nome di tablespace non valido." },
    { "INVALID_DATAFILE_NAME",
              "Nome di file di dati non valido." },
    { "INVALID_REDO_NAME",
              "Nome di gruppo di redo log non valido." },
    { "NO_OPTION_TABLESPACE_REMOVE",
              "Impossibile rimuovere la tablespace {0}. Questa tablespace è per l''opzione di database {1}. "
            + "Sarà possibile eliminarla solo una volta deselezionata questa opzione di database." },
    { "REMOVE_OPTION_TABLESPACE",
               "L''opzione del database \"{0}\" è stata deselezionata. A questa opzione è associata una "
             + "tablespace \"{1}\".\nSi desidera eliminare anche questa tablespace?" },
    { "NEED_TEMP_TABLESPACE",
              "Impossibile rimuovere una tablespace temporanea predefinita per un database gestito localmente." },
    { "COMPLETION_TEXT",
              "Creazione del database completata. Per i dettagli, controllare i file di log in {0}." },
    { "COMPLETION_INFO",
              "Informazioni database:" },
    { "GDB_INFO",
              "Nome di database globale:" },
    { "SID_INFO",
              "Identificativo di sistema (SID):" },
    { "SID_PREFIX_INFO",
              "Prefisso identificativo di sistema (SID):" },
    { "ACT_PASS_INFO",
              "Password {0}:" },
    { "DB_NAME_LENGTH",
              "Il nome del database deve essere compreso tra 1 e 8 caratteri." },
    { "DB_NAME_START_ALPHA",
              "Nome del database non valido. Il nome del database deve iniziare con un carattere alfabetico." },
    { "DB_NAME_VALID_CHARS",
              "Nome del database non valido. Il nome del database deve includere solo caratteri alfabetici, numeri o i caratteri '_', '#' o '$'." },
    { "DB_DOMAIN_LENGTH",
              "Il nome del dominio del database deve essere compreso tra 0 e 128 caratteri." },
    { "DB_DOMAIN_START_ALPHA",
              "Nome del dominio del database non valido. Il nome del dominio del database deve iniziare con un carattere alfabetico." },
    { "DB_DOMAIN_VALID_CHARS",
              "Nome del dominio del database non valido. Il nome del dominio del database deve includere solo caratteri"
            + " alfabetici, numeri o i caratteri '.', '-', '_', '#' o '$'." },
    { "SID_LENGTH_NT",
              "Il nome SID deve avere una lunghezza compresa tra 1 e 64 caratteri alfanumerici." },

    { "CLUSTDB_SID_LENGTH_NT",
              "Il prefisso SID deve avere una lunghezza compresa tra 1 e 61 caratteri alfanumerici." },
    { "SID_LENGTH_UNIX",
              "Il nome SID deve avere una lunghezza compresa tra 1 e 12 caratteri alfanumerici." },

    { "CLUSTDB_SID_LENGTH_UNIX",
              "Il prefisso SID deve avere una lunghezza compresa tra 1 e 8 caratteri alfanumerici." },
    { "SID_LENGTH_VALID_CHARS",
              "Il nome SID può contenere solo caratteri alfanumerici." },

    // Authentication messages
    { "NO_USER_NAME",
              "Non è stato specificato il nome utente." },
    { "NO_PSWD",
              "Non è stata specificata la password." },
    { "NO_SERVICE",
              "Non è stato specificato il nome di servizio o il nome di istanza." },
    { "INVALID_CREDS",
              "È possibile che il nome utente, la password e/o il nome di servizio o di istanza non siano corretti." },
    { "INVALID_CREDS_OPS",
               "La connessione al database non è riuscita. Accertarsi che il servizio \"{0}\" sia registrato con il "
             + "listener, che il nome utente \"{1}\" disponga del privilegio SYSDBA e che la password sia corretta, "
             + "quindi riprovare." },
    { "NON_SYSDBA_USER",
               "L''utente specificato \"{0}\" non dispone di privilegi SYSDBA. Per riprovare, reimmettere un utente "
             + "che disponga di privilegi SYSDBA, la password utente e il servizio." },
    { "NOT_ALL_RQWD_PSWD_GIVEN",
              "Specificare le password per tutti gli utenti." },
    { "FILE_DOES_NOT_EXIST",
              "Il file specificato \"{0}\" non esiste. Specificare un file esistente." },
    { "CANNOT_VERIFY",
              "Impossibile verificare le password in quanto:\n {0}." },
    { "INVALID_PASSWORD",
              "La password per l''utente \"{0}\" non è valida. Specificare una password valida." },

    { "INSUFF_DISK_SPACE_TO_COPY_URL_JAR",
              "Lo spazio su disco non è sufficiente per copiare il file di dati {0} del modello remoto nel computer locale." },

    { "INSUFFICIENT_DISK_SPACE",
              "Non si dispone di sufficiente spazio s disco per creare il database." },
    { "INSUFFICIENT_SPACE_BY_VOLUME",
              "Sono necessari almeno {1} KB su {0}. Sono disponibili solo {2} KB." },
    { "INSUFFICIENT_SPACE_BY_DISKGROUP",
              "Sono necessari almeno {1} MB sul gruppo di dischi {0}. Sono disponibili solo {2} MB." },

    { "CONTINUE_CONFIRM",
              "Continuare?" },
    { "ASK_MORE_SPACE",
               "Allocare una maggiore quantità di spazio libero su disco." },
    { "ASK_MORE_DISKGROUP_SPACE",
               "Aggiungere altro spazio di memorizzazione ai gruppi di dischi selezionati o selezionare "
             + "gruppi di dischi con spazio libero sufficiente per creare il database." },
    { "REMOVE_DATAFILE_WARNING",
              "Si è certi di voler rimuovere il file di dati \"{0}\"?" },
    { "SELECT_ATLEAST_OPTION_BEFORE_FINISH",
              "Selezionare un'opzione e fare clic su Fine." },
    { "TEMPLATE_DELETION_COMPLETE",
              "L''eliminazione del modello \"{0}\" è stata completata." },
    { "DELETE_TEMPLATE_WARNING",
              "L''Assistente alla configurazione del database eliminerà il modello \"{0}\". Continuare?" },
    { "CONTINUE_MESSAGE",
              "Si desidera eseguire un'altra operazione?" },
    { "REDO_LOG_ERROR_MESSAGE",
              "È necessario creare almeno due nuovi gruppi di redo log nella pagina della memorizzazione. Il numero corrente di nuovi gruppi di redo log è \"{0}\"." },
    { "RBS_ERROR_MESSAGE",
              "È necessario creare almeno due nuovi segmenti di rollback nella pagina della memorizzazione. Il numero corrente di nuovi segmenti di rollback è \"{0}\"." },
    { "RBS_EXISTS",
               "Il segmento di rollback \"{0}\" fa già parte del database cluster \"{1}\". Modificare il nome del segmento di rollback nella pagina della memorizzazione prima di procedere." },
    { "NO_RBS_EXISTS",
               "Attualmente non esiste alcun segmento di rollback. Prima di procedere, creare almeno quattro segmenti di rollback per ogni istanza nella pagina della memorizzazione." },
    { "LOCAL_INSTANCE_NOT_RUNNING",
               "L''istanza \"{0}\" del nodo locale non è in esecuzione. Avviare l''istanza e fare clic su OK per procedere." },
    { "LOCAL_INSTANCES_NOT_RUNNING",
               "Le istanze \"{0}\" del nodo locale non sono in esecuzione. Avviare una delle istanze e fare clic su OK per procedere." },
    { "LISTENER_PORT_NOT_FOUND",
               "Impossibile trovare il numero di porta TCP/IP del listener associato all''istanza \"{0}\". "
             + "Accertarsi che esista una porta TCP/IP configurata per il listener associato all''istanza \"{0}\"." },
    { "OVERWRITE_WARNING",
               "I seguenti file verranno sovrascritti durante la creazione del database.  \n"
             + "Se non si desidera sovrascrivere questi file, fare clic su 'No' e modificarne i nomi e i percorsi nella pagina della memorizzazione. \n " },
    { "ORAC_CONFIG_NOT_SUPPORTED",
               "Non è possibile utilizzare i file di file system non cluster per i file di dati del database cluster. "
             + "Sostituire manualmente i nomi dei file di dati predefiniti con i nomi delle unità raw condivise "
             + "nella pagina della memorizzazione oppure eseguire la preinstallazione che comprende l'impostazione "
             + "delle unità raw e riavviare DBCA." },
    { "CONTROL_FILE_COUNT_INVALID",
              "Il database cluster richiede almeno due control file. Il numero corrente di control file è \"{0}\"." },
    { "UNDOTBS_COUNT_INVALID",
              "Il database cluster per la configurazione corrente richiede \"{0}\" tablespace undo. Il numero di tablespace undo esistenti è \"{1}\"." },
    { "REDOLOG_COUNT_INVALID",
              "Il thread dell''istanza \"{0}\" richiede almeno \"{1}\" gruppi di redo log, il numero esistente di gruppi di redo log è \"{2}\"." },
    { "DBCA_RAW_CONFIG_NOT_SET",
               "La variabile di ambiente DBCA_RAW_CONFIG non è impostata. Impostarla sul percorso completo di "
             + "un file di testo contenente i nomi delle unità raw nel formato <name>=<value>." },
    { "DBCA_RAW_CONFIG_DOESNOT_EXIST",
               "La variabile di ambiente DBCA_RAW_CONFIG è impostata sul file \"{0}\", che però è inesistente. "
             + "Impostare DBCA_RAW_CONFIG sul percorso completo di un file di testo contenente i nomi "
             + "delle unità raw nel formato <name>=<value>." },
    { "CANNOT_READ_DBCA_RAW_CONFIG",
               "La variabile di ambiente DBCA_RAW_CONFIG è impostata sul file \"{0}\", che però non può "
             + "essere letto. Impostare le autorizzazioni di lettura sul file \"{0}\"." },
    { "TEMPLATENAME_REQUIRED_MESSAGE",
              "Immettere un nome di modello." },

    { "DATAFILE_MAPPING_LOC_DOESNOT_EXIST",
               "Il mapping dei file di dati è impostato sul file \"{0}\" che non esiste. Fornire il percorso "
             + "completo di un file di testo contenente le voci nel formato <nome>=<valore>." },
    { "CANNOT_READ_DATATFILE_MAPPING_LOC",
               "Il mapping dei file di dati è impostato sul file \"{0}\" che non può essere letto. "
             + "Impostare le autorizzazioni alla lettura sul file \"{0}\"." },

    { "MIN_SHARED_POOL",
              "È consigliata una dimensione di shared pool di almeno {0} MB." },
    { "MIN_SGA",
              "È consigliata una dimensione SGA di almeno {0} MB." },
    { "MIN_JAVA_POOL",
              "È consigliata una dimensione di pool java di almeno {0} MB ." },
    { "MIN_BUFFER_CACHE",
              "È consigliata una buffer cache di almeno {0} MB." },

    { "MIN_PGA",
              "È consigliata una dimensione PGA di almeno {0} MB." },
    { "INIT_PARAM_MIN_SIZE_ERROR",
              "La dimensione del parametro \"{0}\" deve essere di almeno {1} MB." },
    { "MIN_PARAM_REQUIREMENT_WARNING",
              "I seguenti parametri non soddisfano i requisiti minimi della dimensione consigliati:" },
    { "CONFIGURE_INSUFFICIENT_SGA_MSG",
              "Si desidera che l'Assistente alla configurazione del database modifichi i parametri?" },

    { "INVALID_PATH",
              "Il percorso file {0} non è valido. Controllare le autorizzazioni." },

    { "MIN_PERCENTAGE_ERROR",
              "È richiesto un minimo di {0} MB ({1}% di memoria fisica totale). Impostare la percentuale sul valore minimo richiesto." },
    { "VALIDATE_MEMORY_WARNING",
               "La memoria totale di Oracle ({0} MB) è maggiore della memoria fisica libera corrente "
             + "({1} MB). Per questo motivo, Oracle potrebbe essere eseguito sulla memoria virtuale "
             + "oppure potrebbe verificarsi un errore dovuto a memoria insufficiente. Continuare?" },

    { "DATAFILE_CHOICE_WARNING",
              "È possibile scegliere di utilizzare unità raw o file di file system per i file di dati del database. Per continuare, selezionare una delle seguenti opzioni." },
    { "DATAFILE_CHOICE_WARNING_RAC",
              "È possibile scegliere di utilizzare unità raw o file di file system cluster per i file di dati del database. Per continuare, selezionare una delle seguenti opzioni." },

    { "DBCA_OPERATION_WARNING",
               "Esiste un''altra sessione DBCA che esegue l''operazione \"{0}\" nel database cluster \"{1}\". "
             + "Attendere il completamento dell''operazione oppure selezionare un altro database cluster "
             + "per eseguire l''operazione \"{2}\"." },

    { "RAW_DATAFILE_EXISTS",
              "Il file di dati \"{0}\" fa già parte del database cluster \"{1}\". Specificare un''altra unità raw per la tablespace di undo." },
    { "RAW_REDO_LOGFILE_EXISTS",
              "Il redo log file \"{0}\" fa già parte del database cluster \"{1}\". Specificare un''altra unità raw per il redo log file." },

    { "REDO_GROUP_EXISTS",
              "Il numero del gruppo di redo log \"{0}\" fa già parte del database cluster \"{1}\". Modificare il numero del gruppo in un altro valore." },
    { "SERVICES_CONFIG_COMPLETE",
              "La configurazione dei servizi è stata completata." },

    // Similar to ACT_PASS_INFO
    { "CONFIRM_ACT_PASS_INFO",
              "Conferma password {0}:" },

    { "PWD_INVALID_ERROR",
              "Password mancanti o non valide." },

    { "SAME_PWD_MATCH_ERROR",
              "Le password immesse non corrispondono." },
    { "PWD_MATCH_ERROR",
              "Le password immesse per {0} non corrispondono." },

    { "PWD_DEFAULT_ERROR",
              "La nuova password per {0} non può essere uguale alla password predefinita ({1})." },

    { "NO_DATAFILE_SYMLINK",
               "Prima di continuare, creare una partizione raw su un disco condiviso e un symlink chiamato "
             + "\"{0}\" che punti a tale partizione." },
    { "NO_DATAFILE_RAWDEVICE",
               "Prima di continuare, creare un file di testo contenente una voce simile a {0}=raw_device_name, "
             + "dove raw_device_name è il nome del file di dati dell''unità raw per la tablespace \"{0}\" "
             + "e impostare la variabile di ambiente DBCA_RAW_CONFIG sul nome del percorso assoluto del file di testo." },
    { "LOCAL_INSTANCE_NULL",
               "Operazione \"{0}\" non valida sul database cluster {1} poiché non esiste alcuna istanza "
             + "configurata sul nodo locale \"{2}\"." },

    { "INVALID_VALUE",
              "Immettere un valore valido per {0}." },

    { "DISK_LIST_USAGE",
              "lista separata da virgole di dischi per il gruppo di dischi dell'area del database" },
    { "DISK_GROUP_NAME_USAGE",
              "nome del gruppo di dischi dell'area del database" },
    { "RECOVERY_DISK_LIST_USAGE",
              "lista separata da virgole di dischi per il gruppo di dischi dell'area di recupero" },
    { "RECOVERY_DISK_GROUP_NAME_USAGE",
              "nome del gruppo di dischi dell'area di recupero" },
    { "DISK_STRING_USAGE",
              "percorso di ricerca automatica disco che ASM dovrà utilizzare" },
    { "GENERATE_SCRIPTS_COMMAND",
              "Generare gli script per creare il database specificando i seguenti parametri:" },
    { "INVALID_OSM_COMMANDLINE",
              "È necessario fornire una lista di dischi che ASM dovrà utilizzare" },
    { "OSM_DG_MINIMUM_DISKS",
              "È necessario disporre di dischi da almeno due gruppi di errori diversi per creare un gruppo di dischi con ridondanza normale" },
    { "OSM_DG_MINIMUM_DISKS_HIGH",
              "È necessario disporre di dischi da almeno tre gruppi di errori diversi per creare un gruppo di dischi con ridondanza alta" },
    { "OSM_DG_MINIMUM_DISKS_EXTERNAL",
              "È necessario disporre di almeno un disco per creare un gruppo di dischi con ridondanza esterna" },
    { "OSM_INVALID_DG_NAME",
               "Nome del gruppo di dischi non valido. Il nome del gruppo dischi deve avere una lunghezza compresa "
             + "tra 1 e 30 caratteri, iniziare con un carattere alfabetico e contenere solo caratteri alfabetici, "
             + "numeri oppure i caratteri '_', '#', o '$'." },
    { "OSM_DG_ADD_DISKS_MESG",
              "Selezionare uno o più dischi da aggiungere al gruppo di dischi" },
    { "OSM_DG_MINIMUM_DGS",
              "È necessario selezionare almeno un gruppo di dischi." },
    { "OSM_DG_CREATE_AND_SELECT",
              "È necessario creare e selezionare almeno un gruppo di dischi." },
    { "DG_NOT_MOUNTED",
              "Mount del gruppo di dischi \"{0}\" selezionato non eseguito." },
    { "OSM_NOT_RUNNING_DBCREATE",
               "DBCA non è stato in grado di avviare l'istanza ASM configurata su questo nodo. Per procedere con la "
             + "creazione del database utilizzando ASM è necessario che l'istanza ASM sia attiva e in esecuzione. "
             + "Si desidera ricreare l'istanza ASM sul nodo?" },
    { "OSM_NOT_RUNNING_DGCONFIG",
               "DBCA non è stato in grado di avviare l'istanza ASM configurata su questo nodo. Per procedere con "
             + "la gestione del gruppo di dischi ASM è necessario che l'istanza ASM sia attiva e in esecuzione. "
             + "Si desidera ricreare l'istanza ASM sul nodo?" },
    { "OSM_NOT_RUNNING_REMOTE_DBCREATE",
               "DBCA non è stato in grado di avviare una o più istanze sui nodi remoti selezionati. È necessario "
             + "intervenire manualmente per ricreare tali istanze. Se si sceglie di procedere, non sarà possibile "
             + "avviare le istanze del database sui nodi sui quali ASM non è in esecuzione. Si desidera procedere con la creazione del database?" },
    { "OSM_NOT_RUNNING_REMOTE_DGCONFIG",
               "DBCA non è stato in grado di avviare l''istanza ASM sul nodo: {0}. È necessario intervenire "
             + "manualmente per ricreare tali istanze. Se si sceglie di procedere, il mount dei gruppi di dischi ASM "
             + "non verrà eseguito sulle istanze ASM remote non avviate. Si desidera procedere con la gestione del gruppo di dischi ASM?" },
    { "OSM_REMOTE_START_ERROR",
              "Errore durante l''avvio dell''istanza ASM sul nodo {0}: {1}" },
    { "OSM_INVALID_CREDENTIALS",
              "Password SYSDBA ASM specificata non valida." },
    { "OSM_REMOTE_CONNECT_ERROR",
              "Errore durante la connessione all''istanza ASM sul nodo {0}: {1}" },
    { "LOCAL_ASM_SI_DBCREATE",
               "L'istanza ASM configurata sul nodo locale è un ASM a istanza singola. Per creare un database a istanza"
             + " singola utilizzando questa istanza ASM, riavviare DBCA e selezionare l'opzione Database a istanza "
             + "singola. Per creare un database RAC utilizzando questa istanza ASM, convertirla prima in ASM RAC." },
    { "LOCAL_ASM_SI_DGCONFIG",
               "L'istanza ASM configurata sul nodo locale è un ASM a istanza singola. Per gestire questa istanza "
             + "come un ASM a istanza singola, riavviare DBCA e selezionare l'opzione Database a istanza singola. "
             + "Per gestire questa istanza come un ASM RAC, convertirla prima in ASM RAC." },
    { "NO_LOCAL_ASM_PRESENT_DGCONFIG",
               "DBCA ha rilevato che non esiste alcuna istanza ASM configurata sul nodo locale, ma esistono altre "
             + "istanze ASM RAC create su uno o più nodi remoti selezionati. Per gestire i gruppi di dischi ASM, "
             + "eseguire DBCA da uno dei seguenti nodi, sui quali ASM è già configurato: {0}." },
    { "NO_LOCAL_ASM_PRESENT_DBCREATE",
               "DBCA ha rilevato che non esiste alcuna istanza ASM configurata sul nodo locale, ma esistono altre "
             + "istanze ASM RAC create su uno o più nodi remoti selezionati. Per creare un database utilizzando "
             + "ASM, eseguire DBCA da uno dei seguenti nodi, sui quali ASM è già configurato: {0}." },
    { "DB_RECOVERY_DESTINATION",
               "La destinazione del recupero \"{0}\" non può essere uguale alla destinazione dei file "
             + "di dati \"{1}\". Immettere un nome di directory diverso per la destinazione del recupero." },
    { "INSUFFICIENT_SPACE_ON_RECOVERY_DEST",
               "La dimensione dell''area di recupero flash \"{0}\" è maggiore dello spazio libero su disco "
             + "\"{1}\" disponibile nella directory \"{2}\" di destinazione del recupero." },
    { "DB_RECOVERY_DESTINATION_SIZE",
               "Si consiglia una dimensione dell''area di recupero flash \"{0}\" almeno doppia rispetto a "
             + "quella del database." },
    { "DUPLICATE_ONLINE_LOG_DESTINATIONS",
              "le destinazioni dei redo log in linea devono essere univoche. Destinazione duplicata \"{0}\"." },
    { "SELECT_SYSTEM_TABLESPACE",
               "La Oracle Corporation raccomanda di non inserire dati relativi agli utenti nella tablespace SYSTEM. "
             + "Si desidera conservare SYSTEM come selezione?" },
    { "INVALID_OBFUSCATED_PASSWORDS",
              "Password schermate non valide." },
    { "RUN_SCRIPT_FROM_NODE1",
              "Eseguire questo script dal nodo \"{0}\"." },
    { "RUN_SCRIPT_FROM_NODE2",
              "Eseguire lo script \"{0}\" dal nodo \"{1}\" se non è già stato eseguito." },
    { "EM_CONFIG_FAILURE",
              "Configurazione di Enterprise Manager non riuscita a causa del seguente errore -" },
    { "EMCA_SCRIPT_SUGGESTION",
              "È possibile riprovare a configurare questo database con Enterprise Manager in seguito, eseguendo manualmente lo script {0}." },
    { "INVALID_SMTP",
              "Server SMTP non valido o mancante. Immettere un server SMTP valido." },
    { "INVALID_EMAIL",
              "Indirizzo di posta elettronica non valido o mancante. Immettere un indirizzo di posta elettronica valido." },
    { "DISABLE_BACKUP_QUESTION",
              "Sono stati abilitati backup giornalieri automatici del database, ma non è stata specificata un'area di recupero flash." },
    { "DISABLE_BACKUP_QUESTION2",
              "Si desidera continuare e disabilitare il backup giornaliero automatico?" },
    { "DISABLE_EM_QUESTION",
               "Sì è scelto di gestire localmente il database con Enterprise Manager, ma non si è scelto di aggiungere "
             + "lo schema del repository di Enterprise Manager." },
    { "DISABLE_EM_QUESTION2",
              "Si desidera continuare e disabilitare la gestione locale?" },
    { "NO_ARCHIVE_DEST_SET",
               "Se l'archiviazione è abilitata e l'area di recupero flash non è specificata, è necessario impostare "
             + "almeno una destinazione del log di archivio nella finestra di dialogo Modifica parametri modalità di archiviazione." },
    { "INVALID_SPFILE_LOCATION",
               "La posizione {0} del file dei parametri del server non è valida, {1}" },
    { "SET_DBNK_CACHE_SIZE",
               "Le dimensioni di blocco {1} della tablespace \"{0}\" non corrispondono alle dimensioni di blocco "
             + "configurate. Impostare il parametro \"{2}\" nella pagina Tutti i parametri di inizializzazione." },

    { "PERCENT_PROGRESS",
              "{0} completato" },
    { "SHMMAX_VALIDATE",
              "La dimensione della SGA non può essere maggiore della dimensione massima del segmento di memoria "
            + "condivisa ({0}). Per configurare i parametri del kernel del sistema operativo, fare riferimento "
            + "alla Guida all''installazione Oracle." }
  };
}
