/*
 * Supplies Italian message texts for an upgrade assistant's command-line usage, prompts, errors
 * and logs, looked up by string key through the standard ResourceBundle mechanism. The class name
 * ends in _it, so ResourceBundle.getBundle resolves it as the Italian-locale variant of the base
 * name oracle.sysman.assistants.dbma.backend.MessageList. ListResourceBundle calls getContents
 * when a key is first requested and builds an internal key-to-value map from the returned pairs.
 * Later lookups such as getString("NO_SID") read that map instead of the array. Many values are
 * MessageFormat patterns: callers fill numbered placeholders like {0} and {1} with runtime values.
 */
package oracle.sysman.assistants.dbma.backend;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means this class only has to supply getContents. Key lookup,
 * caching and fallback to parent bundles come from the library. A key found neither here nor in
 * any parent makes getString throw MissingResourceException, so each key a caller asks for must
 * appear in the table or in a parent bundle.
 */
public class MessageList_it
extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this method to load its lookup map and does not expose it as the way
   * callers read messages; they use getString or getObject with a key. It returns the static
   * contents array itself, not a copy, so every call yields the same object. The library reads
   * each row as a pair: element 0 is the key and element 1 is the value. A null key or null value
   * in any row would make loading fail.
   */
  public Object[][] getContents()
  {
    // Row order in the array has no effect on lookups, because each string is found by its key
    // once the map is built. A new message can go anywhere in the table, provided its key is not
    // already used.
    return contents;
  }

  /**
   * Each inner array holds exactly two elements, a String key and its String value. The
   * DB_NOT_OPEN row ends in a trailing comma, which the Java array-initializer syntax allows; that
   * row still has length two. In values that hold placeholders, an apostrophe is written as two
   * single quotes, because MessageFormat reads one single quote as the start of quoted text and
   * collapses a doubled one into one apostrophe. For example, formatting INVALID_COMMAND with the
   * argument "-foo" gives "-foo è un argomento della riga di comando non valido.", and
   * EXMAPLE_USAGE turns "per l''aggiornamento" into "per l'aggiornamento". Values containing \n
   * produce multi-line output.
   */
  static final Object[][] contents =
  {

    {
       "USAGE_TEXT",
       "Per informazioni dettagliate, fare riferimento al manuale Oracle Database 10g Upgrade Guide for Release 2 (10.2).\n" +
       "Di seguito vengono riportati i possibili comandi."
    },

    {
       "SID_CMD_DESC",
       "Specificare l'identificativo di sistema"
    },

    {
       "SID_CMD_DESC_RAC",
       "Specificare il nome di database"
    },

    {
       "BACKUP_LOCATION_DESC",
       "Specificare la directory per il backup del database prima di avviare l'aggiornamento."
    },

    {
       "CUSTOM_SCRIPTS_DESC",
       "Specificare una lista separata da virgole degli script SQL, con i percorsi completi. " +
       "Gli script verranno eseguiti al termine dell'aggiornamento."
    },

    {
       "INITPARAM_VALUE_DESC",
       "Specificare una lista separata da virgole dei valori dei parametri di inizializzazione nel formato nome=valore,nome=valore."
    },

    {
       "DIRECTORY_INVALID",
       "È stata immessa una posizione non valida per il backup."
    },

    {
       "DETAILED_SQLSCRIPT_LOG_CMD_DESC",
       "Questo comando disabilita la generazione del log dettagliato per l'esecuzione degli script SQL durante l'aggiornamento. Il comando è abilitato per impostazione predefinita. " +
       "Per abilitare la generazione del log, non specificare questo comando."
    },

    {
       "EXMAPLE_USAGE",
       "Ad esempio, il seguente comando seleziona il database \"{0}\" per l''aggiornamento:\n" +
       "    {1}"
    },

    {
       "SILENT_EXMAPLE_USAGE",
       "Ad esempio, il seguente comando aggiorna il database \"{0}\" in modalità batch:\n" +
       "    {1}"
    },

    {
       "HELP_USAGE",
       "Mostra questa Guida all'uso."
    },

    {
       "INVALID_COMMAND",
       "{0} è un argomento della riga di comando non valido."
    },

    {
       "VALUE_OF_ARG_NOT_SUPPLIED",
       "Non è stato specificato un valore per l''argomento della riga di comando \"{0}\". Impossibile procedere senza un valore per l''argomento."
    },

    {
       "NO_ORACLE_HOME_FOR_SID",
       "Impossibile trovare ORACLE_HOME per il database \"{0}\""
    },

    {
       "NO_SID",
       "Nessun database fornito per l'aggiornamento."
    },

    {
       "NO_OS_AUTHENTICATION",
       "Non si dispone dell'autenticazione del sistema operativo. " +
       "Per eseguire l'Assistente è necessario disporre del privilegio di sistema SYSDBA."
    },

    {
       "NO_SYS_USERNAME",
       "Specificare un nome utente con privilegi SYSDBA."
    },

    {
       "NO_SYS_PASSWORD",
       "Specificare una password per l'utente con privilegi SYSDBA."
    },

    {
      "MIG_ERRORS",
      "I seguenti errori sono stati riscontrati durante l''esecuzione di {0}:"
    },

    {
      "MIG_UTILITY_NAME",
      "Utility MIG"
    },

    {
      "MIGRATION_FAILED_DUE_TO",
      "Aggiornamento non riuscito a causa dell''esecuzione del passo \"{0}\""
    },

    {
      "SKIPPING_STEP_MSG",
      "Il passo \"{0}\" del processo di aggiornamento verrà saltato."
    },

    {
      "STEP_ERROR",
      "Impossibile procedere con l''aggiornamento del passo \"{0}\" a causa dell''errore riportato sopra. " +
      "Ignorare questo errore, saltare l''aggiornamento del passo oppure interrompere l''aggiornamento di tutti i componenti?"
    },

    {
      "SILENT_LOG_FILE",
      "Per i dettagli di aggiornamento, controllare il file di log \"{0}\".\n"
    },

    {
      "LOGS_LOCATION",
      "I file di log per l''operazione di aggiornamento sono posizionati in: {0} \n"
    },

    {
      "MIGRATION_OPERATION_MESSAGE",
      "Aggiornamento del database \"{0}\" da Oracle versione \"{1}\" (\"{2}\") a Oracle versione \"{3}\" (\"{4}\")."
    },

    {
      "MIGRATION_OPERATION_NAME",
        "Aggiornamento del database Oracle"
    },


    {
      "ASM_MIGRATION_OPERATION_MESSAGE",
      "Aggiornamento di ASM \"{0}\" da Oracle versione \"{1}\" (\"{2}\") a Oracle versione \"{3}\" (\"{4}\")."
    },

    {
      "ASM_MIGRATION_OPERATION_NAME",
       "Aggiornamento ASM Oracle"
    },

    {
      "MIGRATION_COMPLETION_MESSAGE",
      "Aggiornamento completato. Fare clic su \"OK\" per visualizzare i risultati dell'aggiornamento."
    },

    {
      "NOTHING_TO_MIGRATE",
      "Tutti i componenti del database selezionato \"{0}\", nella Oracle home \"{1}\" sono già stati aggiornati. " +
      "Selezionare un altro database per eseguire l''aggiornamento."
    },

    {
      "CANNOT_CREATE_SUMMARY_LOG",
      "Impossibile creare il file di log per il riepilogo dell''aggiornamento \"{0}\". Continuare?"
    },

    {
      "CANNOT_WRITE_TO_SUMMARY_LOG",
      "Impossibile scrivere il messaggio \n\t\"{0}\"\n nel file di log di riepilogo dell''aggiornamento \"{1}\". Continuare?"
    },

    {
      "SUMM_MIG_START_MESSAGE",
      "\nNome: {0}\nFile di log: {1}"
    },

    {
      "SUMM_MIG_ERROR_IGNORE_MESSAGE",
       "Errore ignorato: {0}"
    },

    {
      "SUMM_MSG_COMP_SKIPPED",
      "Componente saltato a causa dell''errore o degli errori:\n{0}"
    },

    {
      "SUMM_MSG_COMP_ABORT",
      "Aggiornamento interrotto a causa dell''errore o degli errori:\n{0}"
    },

    {
      "DEP_COMP_NOT_PRESENT",
      "Componente di dipendenza \"{0}\" del componente \"{1}\" sconosciuto. " +
      "Assicurarsi che tutti i componenti di dipendenza di un componente vengano specificati prima del componente " +
      "nel file di configurazione dell''aggiornamento."
    },

    {
      "BACKUP_FAILURE",
      "Impossibile generare il backup del database."
    },

    {
      "BACKUPDIR_NOT_CREATED",
      "Impossibile creare la directory di backup."
    },

    {
      "INSUFFICIENT_BACKUP_SPACE",
      "Lo spazio libero su disco non è sufficiente per eseguire il backup. " +
      "È necessario disporre di almeno {0} KB su {1}. " +
      "Scegliere un''altra posizione oppure fornire lo spazio su disco necessario."
    },

    {
      "COMP_SKIPPED_DUE_DEP",
      "Questo componente è stato saltato poiché è stato saltato il componente richiesto \"{0}\"."
    },

    {
      "DATAFILE",
      "File di dati:"
    },

    {
      "MAXSIZE",
      "Dimensione massima:"
    },

    {
      "NEW_MAXSIZE",
      "Nuova dimensione massima:"
    },

    {
      "NOT_ENOUGH_TBS_SPACE",
      "Nella tablespace {0} sono necessari ulteriori {1} di spazio libero per l''aggiornamento. " +
      "Per continuare con l''aggiornamento, fornire lo spazio libero necessario."
    },

    {
      "AUTOEXTEND_TBS_DF_SATISFIES_REQD_SPACE",
      "Nella tablespace {1} sono necessari ulteriori {0} di spazio libero per l''aggiornamento. " +
      "Il seguente o i seguenti file di dati presenti nella tablespace sono configurati per l''estensione automatica:\n{2}\n" +
      "Gli attributi dell''estensione automatica del file o dei file di dati soddisfano i requisiti di spazio. " +
      "Fare clic su \"Continua\" o fornire lo spazio libero necessario e fare clic su \"Riprova\"."
    },

    {
      "CAN_INC_MAX_SIZE_TO_SATISFY_REQ_SPACE",
      "Nella tablespace {1} sono necessari ulteriori {0} di spazio libero per l''aggiornamento. " +
      "Il seguente o i seguenti file di dati presenti nella tablespace possono essere riconfigurati con la " +
      "nuova dimensione massima:\n{2}\n" +
      "Gli attributi dell''estensione automatica del file o dei file di dati soddisferanno i requisiti di spazio. " +
      "Fare clic su \"Continua\" per apportare questa modifica o fornire lo spazio libero necessario e fare clic su \"Riprova\"."
    },

    {
      "CAN_AUTOEXTEND_TBS_DF_TO_SATISFY_REQ_SPACE",
      "Nella tablespace {1} sono necessari ulteriori {0} di spazio libero per l''aggiornamento. " +
      "Il seguente o i seguenti file di dati presenti nella tablespace possono essere riconfigurati per l''estensione automatica:\n{2}\n" +
      "Gli attributi dell''estensione automatica del file o dei file di dati soddisferanno i requisiti di spazio. " +
      "Fare clic su \"Continua\" per apportare questa modifica o fornire lo spazio libero necessario e fare clic su \"Riprova\"."
    },

    {
      "ADD_SPACE_FOR_ROLLBACK_SEG",
      "Nel segmento di rollback {0} sono necessari ulteriori {1} di spazio libero per l''aggiornamento. " +
      "Il valore corrente {3} dell''attributo di memorizzazione \"Successiva\" del segmento di rollback " +
      "può essere aumentato fino a {2}. Questa modifica soddisferà i requisiti di spazio. " +
      "Fare clic su \"Continua\" per apportare questa modifica o aumentare la dimensione del segmento di rollback e fare clic su \"Riprova\"."
    },

    {
      "CANNOT_ADD_SPACE_FOR_ROLLBACK_SEG",
      "Per l''aggiornamento del segmento di rollback {0} sono necessari ulteriori {1} di spazio libero. " +
      "Per continuare con l''aggiornamento, fornire lo spazio libero necessario."
    },

    {
      "NOT_ENOUGH_FREE_DISK_SPACE",
      "La crescita stimata del database sarà di {0} MB durante il processo di aggiornamento. " +
      "Non si dispone di spazio su disco sufficiente per completare l''aggiornamento. Continuare comunque?"
    },

    {
      "INSUFFICIENT_DISK_SPACE",
      "Non si dispone di sufficiente spazio s disco per aggiornare il database."
    },

    {
      "INSUFFICIENT_SPACE_BY_DISKGROUP",
      "Sono necessari almeno {1} MB sul gruppo di dischi {0}. Sono disponibili solo {2} MB."
    },

    {
      "ASK_MORE_DISKGROUP_SPACE",
      "Aggiungere altro spazio di memorizzazione ai gruppi di dischi."
    },

    {
      "FAILED_ADD_SPACE_FOR_ROLLBACK_SEG",
      "Aggiunta del segmento di rollback {0} non riuscita. " +
      "Sono necessari ulteriori {1} di spazio libero per l''aggiornamento. " +
      "Per continuare con l''aggiornamento, fornire lo spazio libero necessario."
    },

    {
      "POST_STEP_ERROR",
      "Questo messaggio potrà essere in seguito ritrovato nel riepilogo di aggiornamento."
    },

    {
      "POST_MIG_SYS_RESOURCE_ERROR",
      "Impossibile annullare le modifiche apportate ai segmenti di rollback, eliminare la tablespace o estendere automaticamente i file di dati."
    },

    {
      "POST_MIG_SETTINGS_ERROR",
      "Impossibile ripristinare il database nella modalità log di archivio oppure il lock degli utenti non è riuscito."
    },

    {
      "POST_MIG_NETWORK_CONF_ERROR",
      "Impossibile completare la configurazione di rete per il database con il listener fornito di seguito."
    },

    {
      "POST_MIG_DIRECTORY_SERVER_ERROR",
      "Impossibile registrare il database con il server delle directory."
    },

    {
      "POST_MIG_ISEARCH_SERVER_ERROR",
      "Impossibile completare i passi successivi alla configurazione dell'aggiornamento per Oracle Ultra Search."
    },

    {
      "POST_MIG_RAC_ERROR",
      "Impossibile completare le modifiche alla configurazione specifiche di RAC."
    },

    {
      "SPFILE_CREATED",
      "È stato creato un file dei parametri di inizializzazione persistente (spfile) nella posizione seguente: {0}."
    },

    {
      "POST_MIG_SPFILE_ERROR",
      "Errore nella creazione del file dei parametri di inizializzazione persistente (spfile).\n " +
      "Utilizzare il seguente comando SQL per creare il file spfile:\n " +
      "CREATE SPFILE = <nome completo tra apici del file spfile> FROM PFILE = <nome completo tra apici del file dei parametri di inizializzazione>;"
    },

    {
      "INITFILE_CREATED",
      "È stato creato un file dei parametri di inizializzazione nella posizione seguente: {0}."
    },

    {
      "POST_MIG_INITFILE_ERROR",
      "Utilizzare il file dei parametri di inizializzazione posizionato in: {0}."
    },

    {
      "POST_MIG_SPFILE_EXIST",
      "Il file dei parametri di inizializzazione persistente precedente (spfile) è stato rinominato in: {0}."
    },

    {
      "INVALID_COMPONENT_TYPE",
      "Tipo di componente \"{0}\" non valido. Specificare uno dei seguenti tipi:\n{1}."
    },

    {
      "SERVER_COMP_ALREADY_FOUND",
      "Può essere presente un solo componente di tipo \"{0}\". " +
      "Un componente \"{1}\" di questo tipo esiste già. Impossibile utilizzare un secondo componente \"{2}\" di questo tipo."
    },

    {
      "NO_SERVER_COMP_FOUND",
      "Impossibile trovare un componente di tipo \"{0}\". Per continuare, specificare un componente di questo tipo."
    },

    {
      "COULD_NOT_GET_SERVER_VERSION",
      "Impossibile ottenere la versione del database dal componente \"{0}\". " +
      "Il file \"{1}\" \"{2}\" non fornisce la direttiva della versione."
    },

    {
      "SID_FAILURE",
      "Impossibile completare l'operazione sul SID."
    },

    {
      "COULD_NOT_CREATE_SID",
      "Impossibile creare il SID \"{0}\". " +
      "L''operazione di aggiornamento non può proseguire se il SID non viene creato."
    },

    {
      "POST_MIG_DB_NOT_OPEN",
      "Impossibile avviare il database. Quindi, \n \"{0}\" \n \"{1}\"\n \"{2}\""
    },

    {
      "FOR_UNDO",
      "modalità Automatic Undo Management"
    },

    {
      "FOR_RBS",
      "modalità Rollback Undo"
    },

    {
      "NEED_SPACE_FOR_TBS",
       "{0} MB di spazio libero su disco non disponibili su \"{1}\" per la creazione della tablespace \"{2}\" per {3} durante l''aggiornamento. " +
       "Fornire lo spazio libero su disco necessario."
    },

    {
      "INSUFFICEINT_SPACE_FOR_LOGFILES",
      "Spazio su disco insufficiente per creare i file di log."
    },

    {
      "INSUFFICEINT_SPACE_FOR_UPGRADE",
      "DBUA ha rilevato {0} MB di spazio disponibile sul sistema, ma richiede un valore cumulativo di {1} MB per completare l''aggiornamento. " +
      "Fornire lo spazio libero necessario sul disco. \n" +
      "Se questa avvertenza verrà ignorata, potrebbero verificarsi errori successivamente durante l''aggiornamento."
   },


    {
      "DB_NAME_LENGTH",
      "Il nome del database deve essere compreso tra 1 e 8 caratteri."
    },

    {
      "DB_NAME_START_ALPHA",
        "Nome del database non valido. Il nome del database deve iniziare con un carattere alfabetico."
    },

    {
      "DB_NAME_VALID_CHARS",
        "Nome del database non valido. Il nome del database deve includere solo caratteri alfabetici, numeri " +
        "o i caratteri '_', '#' o '$'."
    },

    {
      "PARAMS_WITH_ENV_VARS",
      "Il database ha i seguenti parametri di inizializzazione che utilizzano variabili di ambiente:\n{0}\n" +
      "Questi parametri possono causare un errore durante l''avvio del database dopo l''aggiornamento alla versione \"{1}\". " +
      "Sostituire le variabili di ambiente con i valori effettivi (ad esempio, il percorso o la stringa) che si desidera assegnare al parametro di inizializzazione. " +
      "Riavviare quindi il database con questo file dei parametri ed eseguire nuovamente l''Assistente all''aggiornamento del database."
    },

    {
      "LOCAL_LISTENER_ERR",
      "Errore durante la creazione dell''indirizzo LOCAL_LISTENER o dell''alias della lista di indirizzi {0} per i listener \"{1}\" nel file tnsnames.ora. " +
      "Questo parametro è stato rimosso dal file dei parametri di inizializzazione e può essere aggiunto in un secondo momento. " +
      "Per continuare, fare clic su \"OK\"."
    },

    {
      "DIR_CREATE_ERROR",
      "Impossibile creare la directory \"{0}\" probabilmente a causa di autorizzazioni insufficienti. " +
      "Specificare la directory e riprovare."
    },

    {
      "NO_RBS_TABLESPACE",
      "Nessuna tablespace fornita per il segmento di rollback. " +
      "Specificare un nome di tablespace in {0} e riavviare l''Assistente all''aggiornamento del database."
    },

    {
      "COULD_NOT_CREATE_BASE_LOG_FOLDER",
      "Impossibile creare la cartella di log in {0}. " +
      "Verificare le autorizzazioni e riavviare l''Assistente all''aggiornamento del database."
    },

    {
      "DBMA_PRODUCT_TITLE",
      "Assistente all'aggiornamento del database"
    },

    {
      "DBMA_INITIALIZE_MESSAGE",
      "Inizializzazione in corso..."
    },

    {
      "DBMA_COPYRIGHT",
      "Copyright (c) {0}, {1}, Oracle. Tutti i diritti riservati."
    },

    {
      "NO_ORACLE_HOME_FOR_SID_EXISTS",
      "La Oracle home {0} per il database \"{1}\" non esiste."
    },

    {
      "RESTORE_DB_DONE_MSG",
      "Il database è stato ripristinato dal backup e tutte le modifiche apportate da questo strumento sono state annullate."
    },

    {
      "RESTORE_SETTINGS_DONE_MSG",
      " Tutte le modifiche apportate alla Oracle home dall'Assistente all'aggiornamento del database sono state annullate. " +
      "Ripristinare il database dal backup effettuato prima dell'aggiornamento.\n"
    },

    {
      "NOT_SUPPORTED_OPS_DB",
      "L''aggiornamento del database OPS release {0} a Oracle10i Real Applications Clusters 10g non è supportato. " +
      "Selezionare un altro database da aggiornare."
    },


    {
      "NOT_A_CLUSTER_DATABASE",
      "Il database \"{0}\" non dispone della configurazione cluster e non è riportato nel registro dei nodi cluster remoti. " +
      "Si desidera che l''Assistente all''aggiornamento del database aggiorni il database come database a istanza singola?"
    },

    {
      "NO_CLUSTER_CONFIGURATION",
      "Il database \"{0}\" è un database cluster e non può essere aggiornato come database a istanza singola."
    },

    {
      "NON_RAC_TO_RAC",
      "Il database \"{1}\" è un database a istanza singola {0} e non può essere aggiornato a un database Oracle Real Application Cluster."
    },

    {
      "NOT_SUPPORTED_DB",
      "L''aggiornamento del database {0} a Oracle Database 10g release {1} non è supportato da questo Assistente. " +
      "Aggiornare prima questo database alla versione più vicina supportata per l''aggiornamento. " +
      "Per ulteriori dettagli, fare riferimento al manuale Oracle Database 10g Upgrade Guide for Release 2 (10.2), quindi riavviare questo Assistente."
    },

    {
      "SUPPORTED_DB_VERSIONS",
      "Le versioni di database supportate per l''aggiornamento sono {0}."
    },

    {
      "DB_VERSIONS_ORACLE",
      "Oracle{0} release {1}"
    },

    {
      "DB_VERSIONS_ONWARD",
      "versione più recente"
    },

    {
      "DB_VERSIONS_AND",
      "e"
    },

    {
      "POST_MIG_SQL_LOCATION",
      "Eseguire i comandi SQL descritti nel file di log posizionato in {0} una volta completato l''aggiornamento del database."
    },

    {
      "CANNOT_CREATE_POSTMIGSQL_LOG",
      "Impossibile creare il file di log per i comandi SQL successivi all'aggiornamento."
    },

    {
      "CANNOT_WRITE_TO_POSTMIGSQL_LOG",
      "Impossibile scrivere il messaggio nel file di log SQL \"{1}\" successivo all''aggiornamento."
    },

    {
      "COMP_NOT_PRESENT",
      "Il componente \"{0}\" è sconosciuto. " +
      "Assicurarsi che il componente venga specificato prima di essere utilizzato come riferimento nel file di configurazione dell''aggiornamento."
    },

    {
      "STEP_DIRECTIVE_ERROR",
      "A causa dell''errore riportato sopra, l''aggiornamento del passo \"{0}\" non può proseguire. " +
      "Saltare l''aggiornamento di questo passo oppure interrompere l''aggiornamento di tutti i componenti?"
    },

    {
      "INTERNAL_NOT_SUPPORTED",
      "CONNECT INTERNAL non è più supportato in Oracle Database 10g. " +
      "Specificare un nome utente e una password con privilegi SYSDBA."
    },

    {
      "MEP_FILE_DOESNOT_EXIST",
      "Il file MEP `{0}` non esiste."
    },

    {
      "GSD_NOT_RUNNING",
      "Errore durante l''avvio della risorsa \"gsd\" sul nodo:\"{0}\"."
    },

    {
      "LOCAL_GSD_NOT_RUNNING",
      "Errore durante l''avvio della risorsa \"gsd\" sul nodo locale: \"{0}\"."
    },

    {
      "REMOTE_GSD_NOT_RUNNING",
      "Il daemon \"gsd\" non è in esecuzione sul nodo remoto \"{0}\". " +
      "Avviare il daemon sul nodo \"{0}\" per continuare l''operazione."
    },

    {
      "REMOTE_GSDS_NOT_RUNNING",
      "I daemon \"gsd\" non sono in esecuzione sui nodi remoti \"{0}\". " +
      "Avviare i daemon sui nodi \"{0}\" per continuare l''operazione."
    },

    {
      "ALREADY_UPGRADED_DATABASE",
      "Il database \"{0}\" è già stato aggiornato alla configurazione Oracle Real Application Clusters 10g."
    },

    {
      "INSTANCE_NOT_SPECIFIED",
      "Il nome dell''istanza locale per il database \"{0}\" non è specificato."
    },

    {
      "NO_SYS_FOR_REMOTE_CONNECT",
      "Non è possibile utilizzare l'utente 'sys' per la connessione JDBC all'istanza remota."
    },

    {
      "INSUFFICIENT_VIPS_IN_OCR",
      "Impossibile trovare un numero sufficiente di indirizzi IP virtuali per configurare i database con le estensioni di Real Application Clusters High Availability. " +
      "Eseguire lo strumento in modalità GUI per immettere gli indirizzi IP virtuali."
    },

    {
      "CANNOT_DETERMINE_OPERATION",
      "È possibile che alcuni database stiano utilizzando la configurazione Real Application Clusters Guard. " +
      "Eseguire lo strumento in modalità GUI per configurare i database in modo che utilizzino le estensioni di Real Application Clusters High Availability."
    },

    {
      "DATABASE_NOT_STARTED",
      "Il database \"{0}\" non è avviato. Avviare tutte le istanze di database e fare clic su OK per continuare."
    },

    {
      "NOT_A_SYSDBA_USER",
      "L''utente \"{0}\" non dispone dei privilegi SYSDBA per la connessione al database \"{1}\""
    },

    {
      "NOT_SUPPORTED_RAC_DB",
      "La creazione della configurazione delle estensioni di Real Application Clusters High Availability del database Oracle release \"{0}\" non è supportata. " +
      "Aggiornare il database a \"{1}\" utilizzando l''Assistente all''aggiornamento del database prima di creare la configurazione per le estensioni di RAC High Availability."
    },

    {
      "NOT_A_CLUSTER_DB",
      "Il database \"{0}\" non è un database cluster. Verificare la configurazione del database."
    },

    {
      "NOT_ALL_INSTANCES_ACTIVE",
      "Il parametro di inizializzazione \"{0}\" del database \"{1}\" è impostato su \"{2}\". " +
      "Al momento, tuttavia, il database ha solo \"{3}\" istanze attive. " +
      "Se per il database sono configurate più di \"{3}\" istanze, fare clic su Interrompi e avviare le altre istanze prima di procedere. " +
      "Altrimenti, fare clic su Continua."
    },

    {
      "CHECK_IF_RACG1_DB",
      "L''Assistente non ha potuto stabilire se il database \"{0}\" è configurato per l''utilizzo di un ambiente Real Application Clusters Guard. " +
      "Il database è configurato per l''esecuzione in un ambiente RAC Guard?"
    },

    {
      "STOP_N_DELETE_PFS_PACKS",
      "Eseguire il login come utente \"{0}\" in un''altra finestra e arrestare prima i pacchetti PFS del database \"{1}\" utilizzando il comando \"{2}\" ed " +
      "eliminare i pacchetti PFS utilizzando il comando \"{3}\"."
    },

    {
      "DELETE_PFS_PACKS_ON_NT",
      "Arrestare ed eliminare i pacchetti PFS del database \"{0}\" prima di procedere"
    },

    {
      "RACG1_ENV_NOT_SPECIFIED",
      "L''ambiente Real Application Clusters Guard per il database \"{0}\" non è specificato. " +
      "Specificare i valori impostati per le variabili di ambiente ORACLE_SERVICE e DB_NAME."
    },

    {
      "RACG1_PACKS_NOT_STARTED",
      "I pacchetti di Real Application Clusters Guard per il database \"{0}\" non sono avviati. " +
      "Avviare i pacchetti PFS per procedere con la creazione della configurazione."
    },

    {
      "HA_DIR_CREATE_ERROR",
      "Creazione della directory \"{0}\" non riuscita."
    },

    {
      "RESET_ACTIVE_INSTACE_COUNT",
      "Il parametro di inizializzazione \"active_instance_count\" deve essere reimpostato e il database deve essere riavviato prima dell'utilizzo. " +
      "Connettersi all'istanza locale in un'altra finestra, eseguire l'istruzione SQL riportata di seguito e riavviare le istanze di database."
    },

    {
      "ERROR_CREATING_LISTENER",
      "Creazione del listener di rete necessario per le configurazioni delle estensioni " +
      "di Real Application Clusters High Availability sul nodo \"{0}\" non riuscita."
    },

    {
      "ERROR_STARTING_LISTENER",
      "{0}.\n È possibile avviare le risorse associate ai listener \"{1}\" sul nodo \"{2}\" per continuare."
    },

    {
      "HALT_PFS_PACKS_FAILURE",
      "Interruzione ed eliminazione dei pacchetti PFS di RAC Guard per il database \"{0}\" non riuscite. " +
      "Per ulteriori dettagli, controllare i file di log."
    },

    {
      "ERROR_STOPPING_PFS_PACKS",
      "Interruzione dei pacchetti PFS di Real Application Clusters Guard non riuscita."
    },

    {
      "ERROR_DELETING_PFS_PACKS",
      "Eliminazione dei pacchetti PFS di Real Application Clusters Guard non riuscita."
    },

    {
      "ERROR_ENABLING_IPADDRESS",
      "Abilitazione dell''indirizzo IP \"{0}\" sull''host \"{1}\" non riuscita."
    },

    {
      "IPADDRESS_NOT_ENABLED",
      "L''indirizzo IP \"{0}\" sull''host \"{1}\" non è abilitato. " +
      "Abilitare l''indirizzo IP eseguendo il comando \"{2}\" sul nodo \"{1}\", quindi fare clic su \"OK\"."
    },

    {
      "ERROR_CREATING_PFS_PACKS",
      "Creazione dei pacchetti PFS di Real Application Clusters Guard non riuscita."
    },

    {
      "ERROR_STARTING_RACG1_PACKS",
      "Avvio dei pacchetti PFS di Real Application Clusters Guard non riuscito."
    },

    {
      "ERROR_DISABLING_IPADDRESS",
      "Disabilitazione dell''indirizzo IP \"{0}\" sull''host \"{1}\" non riuscita."
    },

    {
      "IPADDRESS_NOT_DISABLED",
      "L''indirizzo IP \"{0}\" sul nodo \"{1}\" non è disabilitato. " +
      "Disabilitare l''indirizzo IP eseguendo il comando \"{2}\" sul nodo \"{1}\", quindi fare clic su \"OK\" per continuare."
    },

    {
      "BOUNCE_DATABASE_MSG",
      "Riavviare il database prima di utilizzarlo."
    },

    {
      "SYSAUX_ALREADY_EXIST",
      "Il database da aggiornare dispone già di una tablespace SYSAUX. " +
      "Eliminare questa tablesapce oppure rinominarla per continuare l'aggiornamento."
    },

    {
      "SYSAUX_DATAFILE_ALREADY_EXIST",
      "Il file di dati specificato esiste già. Specificare un altro nome file oppure selezionare la clausola 'Riutilizza nome file esistente'."
    },

    {
      "SYSAUX_DATAFILE_ALREADY_PARTOF_DB",
       "Il file di dati specificato fa già parte del database ed è attualmente utilizzato da un'altra tablespace. Specificare un altro nome file."
    },

    {
      "INVALID_VALUE",
      "Immettere un valore valido per {0}."
    },

    {
      "SPFILE_RECOMENDATION",
      "La Oracle raccomanda l'utilizzo di un'unità raw per la memorizzazione dei valori dei parametri di inizializzazione."
    },

    {
      "NOT_A_RAW_DEVICE",
      "\"{0}\" non è un''unità raw. Immettere un''unità raw valida."
    },

    {
      "INSUFFICIENT_RAW_DEVICE_SIZE",
      "La dimensione dell''unità raw \"{0}\" è \"{1}\". Immettere un''unità raw con una dimensione di almeno \"{2}\"."
    },

    {
      "NOT_A_CFS_FILE",
      "\"{0}\" non è condiviso. Immettere un nome file condiviso valido."
    },

    {
      "COULD_NOT_DROP_REDOLOG",
      "DBUA non è stato in grado di eliminare i redo log. " +
      "Connettersi al database ed eliminare tutti i redo log inferiori a 4 MB. " +
      "Fare clic su CONTINUA al termine dell'operazione."
    },

    {
      "CAN_ADD_NEW_REDOLOGS",
      "In Oracle Database 10g le dimensioni di ciascun redo log devono essere pari a 4 MB. " +
      "Il seguente o i seguenti redo log non sono conformi alle dimensioni minime richieste:\n{0}\n" +
      "L''Assistente all''aggiornamento del database è in grado di eliminare i redo log correnti e aggiungerne di nuovi. " +
      "Fare clic su \"SÌ\" per apportare questa modifica oppure fornire i redo log richiesti."
    },

    {
      "RESIZE_REDOLOGS_FOR_RAC",
      "In Oracle Database 10g le dimensioni di tutti i redo log devono essere pari a 4 MB. " +
      "Il seguente o i seguenti redo log non sono conformi alle dimensioni minime richieste:\n{0}\n " +
      "Eliminare e creare i redo log esistenti con una dimensione di almeno 4MB."
    },

    {
      "RDBMS_UTILITY_NOT_PRESENT",
      "Utility Server {0} non presente. " +
      "Impossibile caricare il file di configurazione dell''aggiornamento a causa di questo errore. \n" +
      "Correggere il problema e riavviare."
    },

    {
      "INVALID_DEGREE_OF_PARALLELISM",
      "Il grado di parallelismo deve essere compreso nell''intervallo tra 1 e {0}. " +
      "Per ulteriori informazioni, consultare la Guida in linea."
    },

    {
      "INSUFFICEINT_SPACE_FOR_FILES",
      "Spazio libero su disco insufficiente per creare {0}. Fornire lo spazio libero necessario sul disco. \n" +
      "Se questa avvertenza verrà ignorata, potrebbero verificarsi errori successivamente durante l''aggiornamento."
    },

    {
      "RAC_SHUTDOWN_FAILED",
      "Chiusura delle seguenti istanze di database cluster non riuscita:\"{0}\". " +
      "Chiudere queste istanze manualmente per proseguire con l''aggiornamento."
    },

    {
      "RAC_INSTANCES_ACTIVE",
      "Le seguenti istanze di database cluster sono ancora attive:\"{0}\". " +
      "Chiudere queste istanze manualmente per proseguire con l''aggiornamento."
    },

    {
      "RECOVERY_DEST_USAGE",
      "directory di destinazione per tutti i file di recupero"
    },

    {
      "RQD_OPTIONS_NOT_PROVIDED_FOR_COMMAND",
      "Non sono state fornite tutte le opzioni richieste per il job di backup EM o per la configurazione EM."
    },

    {
      "REFER_MANUAL",
      "Per i dettagli fare riferimento al manuale."
    },

    {
      "NCOMP_MISSING_JAVA_MESSG",
      "DBUA ha rilevato che JAccelerator (NCOMP) non è installato. " +
      "Per istruzioni sull'installazione di JAccelerator (NCOMP), fare riferimento al capitolo Post-installation Tasks del manuale Oracle Database Installation Guide."
    },

    {
      "NCOMP_MISSING_ORD_MESSG",
      "DBUA ha rilevato che Oracle Intermedia è installato. " +
      "Accertarsi che sia installato anche Oracle Intermedia Image Accelerator. " +
      "Per istruzioni sull'installazione di Oracle Intermedia Image Accelerator, fare riferimento al capitolo Post-installation Tasks del manuale Oracle Database Installation Guide."
    },

    {
      "ORACLE_HOME_CMD_DESC",
      "Specificare la Oracle home del database"
    },

    {
      "UPGRADE_FILE_NOT_VALID",
      "Il file di configurazione dell''aggiornamento `{0}` non è un file XML valido."
    },

    {
      "ARCHIVE_LOG_MODE_DESC",
      "Disattivare l'archiviazione per la durata dell'aggiornamento."
    },

    {
      "DB_NOT_OPEN",
      "Upgrade Assistant non è riuscito ad avviare il database {0}. " +
      "La Oracle home {1} ottenuta dal file {2} è stata utilizzata per la connessione al database. " +
      "Il database non è in esecuzione dalla Oracle Home {1} o il pfile {3} utilizzato non è corretto. " +
      "Correggere l''errore e rieseguire Upgrade Assistant.",
    },

    {
      "DBCONSOLE_STOP_FAILED",
      "Upgrade Assistant non è riuscito ad arrestare Enterprise Manager DBConsole. " +
      "Arrestare il processo di DBConsole per questo database, quindi fare clic su CONTINUA."
    },

    {
      "STOP_DBCONSOLE_WARNING_OPS",
      "Upgrade Assistant non è riuscito ad arrestare Enterprise Manager DBConsole. " +
      "Arrestare tutti i processi di DBConsole per questo database cluster, compresi quelli sui " +
      "nodi remoti, quindi fare clic su CONTINUA."
    },

    {
      "STOP_DBCONSOLE_WARNING_OPS_NT",
      "Verificare che tutti i servizi di DBConsole (OracleDBConsole<SID>) per questo database " +
      "cluster siano stati arrestati, compresi quelli sui nodi remoti, quindi fare clic su CONTINUE."
    },

    {
      "ORACLE_SERVICE_STOP_FAILED",
      "Upgrade Assistant non è riuscito ad arrestare il servizio Oracle per questo database. " +
      "Arrestare il servizio Oracle OracleService{0}, quindi fare clic su CONTINUA."
    },

    {
      "ORACLE_ASM_SERVICE_STOP_FAILED",
      "Upgrade Assistant non è riuscito ad arrestare il servizio ASM Oracle. " +
      "Arrestare il servizio ASM Oracle OracleASMService{0}, quindi fare clic su CONTINUA."
    },

    {
      "ORACLE_SERVICE_START_FAILED",
      "Upgrade Assistant non è riuscito ad avviare il servizio Oracle per questo database. " +
      "Avviare il servizio Oracle OracleService{0}, quindi fare clic su CONTINUA."
    },

    {
      "ORACLE_ASM_SERVICE_START_FAILED",
      "Upgrade Assistant non è riuscito ad avviare il servizio ASM Oracle. " +
      "Avviare il servizio ASM Oracle OracleASMService{0}, quindi fare clic su CONTINUA."
    },

    {
      "DB_USING_ASM_NOT_OPEN",
      "Impossibile avviare l'istanza ASM. Per continuare con l'aggiornamento, avviare l'istanza ASM " +
      "e il database selezionato manualmente."
    },


    {
      "DEGREE_OF_PARALLELISM_DESC",
      "Specificare il numero di CPU da utilizzare per la ricompilazione parallela"
    },

    {
      "UPGRADE_ASM_DESC",
      "Aggiorna ASM"
    },


    {
      "SYSAUX_DATAFILE_DESC_RAC",
      "Specificare il percorso completo dell'unità raw per creare la tablespace SYSAUX."
    },

    {
      "SYSAUX_DATAFILE_DESC",
      "Specificare il percorso completo del file di dati per creare la tablespace SYSAUX."
    },

    {
      "SYSAUX_DF_SIZE_DESC",
      "Specificare la dimensione del file di dati per creare la tablespace SYSAUX {500M, 10G}."
    },

    {
      "SYSAUX_DF_SIZE_NEXT_DESC",
      "Specificare il successivo extent per il file di dati."
    },

    {
      "SYSAUX_DF_SIZE_MAX_DESC",
       "Specificare la dimensione massima del file di dati."
    },

    {
      "SYSAUX_FILE_NOT_SPECIFIED",
      "File non specificato per la tablespace SYSAUX."
    },

    {
      "COULD_NOT_PROCEED",
      "Impossibile procedere con l'aggiornamento a causa di errori.\n" +
      "Correggere gli errori e riavviare."
    },

    {
      "COULD_NOT_CONNECT",
      "Impossibile stabilire la connessione al database con i parametri OracleHome e OracleSid disponibili."
    },

    {
      "DATABASE_NOT_AVAILABLE",
      "Upgrade Assistant non è riuscito a eseguire alcuna query sul database {0}. " +
      "La Oracle home {1} ottenuta dal file {2} è stata utilizzata per la connessione al database. " +
      "Il database non è in esecuzione dalla Oracle home {1} o non è nello stato OPEN. " +
      "Correggere l''errore e rieseguire Upgrade Assistant."
    },

    {
      "DATABASE_NOT_AVAILABLE_WINDOWS",
      "Upgrade Assistant non è riuscito a eseguire alcuna query sul database {0}. " +
      "La Oracle home {1} ottenuta dal registro di Windows è stata utilizzata per la connessione al database. " +
      "Il database non è in esecuzione dalla Oracle home {1} o non è nello stato OPEN. " +
      "Correggere l''errore e rieseguire Upgrade Assistant."
    },

    {
      "RDBMS_UPGRADE_SCRIPT_NOT_PRESENT",
      "Script SQL per l'aggiornamento non presente. " +
      "Impossibile aggiornare il database a causa di questo errore. \n" +
      "Correggere il problema e riavviare."
    },

    {
      "MIG_SID_ERROR",
      "Impossibile completare la configurazione dell'istanza a causa del seguente errore:\n "
    },

    {
      "MIGRATE_ASM_OH_ERROR",
      "Impossibile completare l''aggiornamento di ASM: {0}"
    },

    {
      "USER_CHOICE",
      "Si desidera continuare con l'aggiornamento?"
    },

    {
      "UPGRADE_ASM_WITH_DATABASE",
      "DBUA ha rilevato che il database sta utilizzando Automatic Storage Management (ASM). " +
      "Si desidera aggiornare ASM insieme al database?"
    },

    {
      "UPGRADE_ASM_WITH_DATABASE_NOT_RECMND",
      "Nota: se si sceglie di aggiornare ASM (Oracle home: {0}) insieme al database (Oracle home: {1}), " +
      "ASM e il database verranno eseguiti dalla stessa Oracle home {2}. Questa configurazione non è consigliata. " +
      "La Oracle Corporation raccomanda di aggiornare ASM in una Oracle home diversa dedicata per ASM, " +
      "utilizzando l''opzione Aggiorna ASM di DBUA."
    },

    {
      "CSS_VERSION_INVALID",
      "Oracle Cluster Synchronization Service (CSS) è in esecuzione da 10g Release 1. " +
      "Per eseguire l''aggiornamento del database o di ASM a 10g Release 2 è necessario aggiornare CSS a 10g Release 2. \n\n" +
      "Eseguire lo script \"{0}\" dal prompt dei comandi per aggiornare CSS, quindi aggiornare il database o ASM."
    },

    {
      "ASM_NOT_RUNNING",
      "DBUA non è stato in grado di connettersi all'istanza ASM. Avviare l'istanza ASM prima di procedere."
    },

    {
      "ASM_NOT_RUNNING_CONTINUE_UPGRADE",
      "DBUA ha rilevato che il database utilizza Automatic Storage Management (ASM). " +
      "DBUA non è stato in grado di connettersi all'istanza ASM. " +
      "ASM non verrà aggiornato in questa sessione. Si desidera continuare aggiornando solo il database?"
    },

    {
      "ASM_NOT_RUNNING_REMOTE",
      "Impossibile avviare l''istanza ASM sul nodo: {0}. " +
      "Ricreare/riconfigurare tali istanze prima di procedere."
    },

    {
      "ASM_NOT_RUNNING_REMOTE_CONTINUE_UPGRADE",
      "DBUA non è stato in grado di connettersi all''istanza ASM sul nodo: {0}. " +
      "ASM non verrà aggiornato in questa sessione. Si desidera continuare aggiornando solo il database?"
    },

    {
      "LOCAL_ASM_SI",
      "L'istanza ASM configurata sul nodo locale è un ASM a istanza singola. " +
      "Per aggiornare questa istanza, convertirla prima in ASM RAC."
    },

    {
      "DB_UPGRADE_LOCAL_ASM_RAC",
      "DBUA ha rilevato che il database utilizza Automatic Storage Management (ASM). " +
      "L'istanza ASM configurata sul nodo locale è un ASM RAC. Non è possibile aggiornare ASM RAC " +
      "con il database a istanza singola selezionato. Si desidera continuare aggiornando solo il database?\n\n" +
      "Nota: la Oracle Corporation raccomanda di aggiornare prima ASM, utilizzando " +
      "l'opzione Aggiorna ASM di DBUA."
    },

    {
      "DB_UPGRADE_ASM_NODES_SUPERSET",
      "DBUA ha rilevato che il database utilizza Automatic Storage Management (ASM). " +
      "Non è possibile aggiornare ASM RAC su questo cluster poiché i nodi sui quali " +
      "ASM RAC è attualmente configurato includono i nodi sui quali il database selezionato non è configurato. "+
      "Si desidera continuare aggiornando solo il database?\n\n" +
      "Nota: la Oracle Corporation raccomanda di aggiornare prima ASM, utilizzando " +
      "l'opzione Aggiorna ASM di DBUA."
    },

    {
      "NO_LOCAL_ASM_PRESENT",
      "DBUA ha rilevato che non esiste alcuna istanza ASM configurata sul nodo locale, " +
      "ma esistono altre istanze ASM RAC create su uno o più nodi remoti selezionati. " +
      "Per aggiornare ASM, eseguire DBUA da uno dei seguenti nodi, sui quali ASM è già configurato: {0}."
    },

    {
      "WELCOME_TO_10G_R2",
      "La presenza di questo file indica che il database è aperto con i nuovi file binari della Oracle home."
    },


    {
      "ASM_VERSION_INVALID",
      "La versione di ASM nella Oracle home {0} è già la più recente. " +
      "Non è necessario eseguire l''aggiornamento."
    },


    {
      "SHUTDOWN_DB_USING_ASM",
      "Come parte del processo di aggiornamento, è necessario riavviare ASM. " +
      "Di seguito sono riportati i database che utilizzano ASM. È importante chiudere tali database prima di procedere.\n\n{0}"
    },

    {
      "UPGRADE_INVALID_DB_BEFORE_ASM",
      "Le istanze di database dalla Oracle home 10.1.0.2 non possono utilizzare le istanze ASM 10.2 e non possono pertanto accedere ai file ASM. " +
      "La versione del software per le istanze di database che utilizzano questo ASM deve essere aggiornata alla versione 10.1.0.3 o superiore prima dell'aggiornamento dell'ASM."
    },

    {
      "COMPONENT_SCRIPT_MISSING",
      "Impossibile aggiornare i seguenti componenti poiché gli script di aggiornamento corrispondenti sono mancanti: "
    },

    {
      "COMPONENT_TOBE_SKIPPED",
      "Per aggiornare questi componenti, è necessario prima installarli utilizzando OUI, quindi eseguire di nuovo l'Assistente all'aggiornamento."
    },


    {
      "COMPONENT_TOBE_SKIPPED_NOTE",
      "Nota: se si continua, i componenti riportati sopra non verranno " +
      "considerati come parte del processo di aggiornamento."
    },


    {
      "PRE_CHECK_FAILED_CANNOT_MIGRATE",
      "La Oracle Corporation raccomanda di risolvere i seguenti problemi riscontrati nel database \"{0}\" prima di avviare l''aggiornamento del database:"
    },


    {
      "UPGRADE_CONFIRM",
      "Si desidera continuare con l'aggiornamento?"
    },


    {
      "DIP_USER_PRESENT",
      "Il nome utente DIP è in conflitto con un utente richiesto avente lo stesso nome in Oracle Database 10g. " +
      "Per risolvere il conflitto, eliminare l'utente e crearlo con un nome diverso, quindi continuare con l'aggiornamento. "
    },


    {
      "CLUSTER_DATABASE",
      "Il parametro 'cluster_database' è attualmente impostato su 'TRUE' ed è necessario impostarlo su " +
      "'FALSE' prima di eseguire l'aggiornamento."
    },


    {
      "DBLINKS_WITH_PASSWORDS",
      "Nei dblink sono presenti password, le quali risulteranno non valide dopo l'aggiornamento. " +
      "Cambiare le password prima dell'aggiornamento."
    },


    {
      "CDC_CHANGE_SOURCE",
      "Cambiare l'origine per CDC prima dell'aggiornamento. "
    },


    {
      "DESUPPORTED_CHARSET_AL24UTFFSS",
      "Il supporto del set di caratteri Unicode AL24UTFFSS è stato eliminato in Oracle Database 10g. " +
      "Per informazioni dettagliate sull'aggiornamento del database esistente, fare riferimento al manuale Oracle Database 10g Upgrade Guide for Release 2 (10.2)."
    },


    {
      "NCHAR_TYPE_NOT_SUPP",
      "Il database utilizza un tipo NCHAR non valido. In Oracle Database 10g i tipi di dati NCHAR (NCHAR, NVARCHAR2 e NCLOB) sono limitati " +
      "alla codifica dei set di caratteri Unicode (UTF8 e AL16UTF16). " +
      "Per modificare le colonne NCHAR delle tabelle utente in uno dei tipi " +
      "supportati, fare riferimento al manuale Oracle Database 10g Upgrade Guide."
    },


    {
      "WMSYS_REPLICATION_PRESENT",
      "wmsys.wm$replication_table presente nel database. " +
      "Prima di eseguire l'aggiornamento alla versione più recente, eliminare il supporto Replication. " +
      "Eseguire il comando riportato di seguito: EXECUTE dbms_wm.DropReplicationSupport;"
    },


    {
      "CONNECT_ROLE_IN_USE",
      "I privilegi predefiniti, assegnati in precedenza al ruolo CONNECT, sono cambiati. " +
      "Una volta completato il processo di aggiornamento, gli utenti assegnati con il ruolo CONNECT " +
      "disporranno solo del privilegio CREATE SESSION. " +
      "Per fornire altri privilegi, è necessario assegnare manualmente i privilegi " +
      "necessari agli utenti e al ruolo."
    },


    {
      "INVALID_OBJECTS_EXIST",
      "Upgrade Assistant ha identificato alcuni oggetti NON VALIDI " +
      "nel database di origine. Prendere nota di tali oggetti per confrontarli " +
      "con la lista di oggetti non validi alla fine del processo di aggiornamento."
    },


    {
      "SSL_USERS_EXIST",
      "Il database contiene utenti autenticati in modo globale. " +
      "Per informazioni sull'aggiornamento degli utenti SSL, fare riferimento al manuale Oracle Database 10g Upgrade Guide for Release 2 (10.2)."
    },


    {
      "WITH_TIME_ZONES_EXIST",
      "Il database contiene tipi di dati TIMESTAMP WITH TIME ZONE influenzati dalle " +
      "informazioni di fuso orario aggiornate. Consultare il manuale 10g Upgrade " +
      "Guide per identificare le colonne coinvolte prima di aggiornare il database."
    },


    {
      "STALE_STATISTICS",
      "Il database contiene statistiche di ottimizzazione non più valide. " +
      "Consultare il manuale 10g Upgrade Guide per istruzioni sull'aggiornamento delle statistiche " +
      "prima di aggiornare il database."
    },


    {
      "VERSION_MISMATCH",
      "La versione dell'istanza non corrisponde alla versione del dizionario: " +
      "ciò è possibile quando al database non è stata applicata la patch " +
      "alla release. Per risolvere questo conflitto, eseguire il file catpatch.sql dalla directory di origine OracleHome/rdbms/admin/ prima di avviare il " +
      "processo di aggiornamento."
    },


    {
      "INVALID_WARNING_ID",
      "Upgrade Assistant non è riuscito a identificare alcuni controlli " +
      "precedenti all'aggiornamento. Per identificarli, eseguire il file utlu102i.sql dalla " +
      "directory 10g R2 OracleHome/rdbms/admin prima di avviare il " +
      "processo di aggiornamento."
    },

    {
      "PERCENT_PROGRESS",
      "{0} completato \n"
    },

    {
      "NO_PERMISSION_ORADIM",
      "L''utente non dispone dell''autorizzazione per modificare i servizi Windows sul nodo {0}."
    },

    {
      "NO_PERMISSION_ORATAB",
      "L''utente non dispone dell''autorizzazione per modificare il file Oratab sul nodo {0}."
    },

    {
      "ENV_CHECKING_FAILED",
      "Le seguenti verifiche dei requisiti non sono riuscite:\n{0}\n\n" +
      "È necessario soddisfare tali requisiti prima di continuare con l''aggiornamento. Si desidera continuare?"
    },

    {
      "POST_MIG_PFILE_ERROR",
      "Errore durante la creazione del file dei parametri di inizializzazione (pfile).\n"
    },

    {
      "OCR_CONFIG_LOAD_FAILURE",
      "Impossibile caricare la configurazione OCR per il database {0}"
    },

    {
      "RAC_DB_START_ERROR",
     "Avvio del database {0} non riuscito:\n{1}"
    },

    {
      "MUTIPLE_SPFILES_USED_1",
      "Il database {0} utilizza più di un file SPFile, come elencato di seguito. Si consiglia di configurare tutte le istanze per l''uso di un solo file SPFile su una posizione condivisa prima di procedere.\n{1}"
    },

    {
      "MUTIPLE_SPFILES_USED_2",
      "Il database {0} utilizza più di un file SPFile ({1}). Si consiglia di configurare tutte le istanze per l''uso di un solo file SPFile su una posizione condivisa prima di procedere. \n"
    },

    {
      "LOCAL_SPFILE_USED",
      "Il database {0} utilizza un file SPFile LOCALE ({1}). Si consiglia di configurare il file SPFile su una posizione CONDIVISA prima di procedere. \n"
    },


    {
      "FAIL_START_RAC_UPGRADE",
      "Impossibile avviare il database RAC in esclusiva in modalità di AGGIORNAMENTO. Si è verificato il seguente errore:\n"
    },

    {
      "ERROR_VALIDATE_LISTENER",
      "Recupero delle risorse listener di rete richieste per le configurazioni delle estensioni " +
      "di Real Application Clusters High Availability non riuscito nel nodo \"{0}\". " +
      "Eseguire prima NETCA per creare le risorse listener richieste."
    },

    {
      "RAC_VERSION_NOT_SUPPORTED",
      "Il database RAC è della versione {0}, NON supportata da DBUA."
    },


    {
      "RAC_OH_MISMATCH",
      "La Oracle home configurata in OCR ({0}) non corrisponde a quella nel file Oratab ({1}) " +
      "per il database RAC {2}. Risolvere il problema prima di procedere."
    },


    {
      "RUN_NETCA_PROMPT",
      "\n\nIn alternativa, si desidera che DBUA esegua NETCA per effettuare la migrazione " +
      "dei listener predefiniti (LISTENER_<NODE>) alla nuova Oracle home? \n\n" +
      "Nota. \n1. La migrazione garantirà una singola nodeapp per i listener. \n" +
      "2. Durante la migrazione i listener diventeranno temporaneamente non disponibili."
    },

    {
      "MIGRATE_LISTENER_TITLE",
      "Migrazione dei listener in corso..."
    },

    {
      "MIGRATE_LISTENER_TEXT",
      "n\nAttendere che NETCA esegua la migrazione dei listener..."
    },


    {
      "MIGRATE_LISTENER_FAIL",
      "Errore NETCA con il seguente messaggio:"
    },


    {
      "RESTORE_SID_FAIL",
      "Impossibile ripristinare il servizio di database a causa del seguente errore:\n "
    },

    {
      "RESTORE_SID_COMMAND",
      "È possibile che una delle applicazioni, ad esempio il pannello Servizi, Editor del Registro di sistema e Performance Monitor, sia aperta. Per risolvere il problema, riavviare il computer e ricreare in modo manuale il servizio del database Oracle utilizzando la utility ORADIM. È possibile utilizzare i seguenti comandi per riferimento:\n  "
    },


    {
      "SYS_DBA_USER_USAGE",
      "nome utente con privilegi SYSDBA"
    },


    {
      "SYS_DBA_PSWD_USAGE",
      "password per il nome utente sysDBAUserName"
    },


    {
      "RESTORE_REM_MESSG",
       "-- Eseguire questo script per ripristinare l''istanza del database Oracle {0} "
    },


    {
      "RESTORE_ECHO_MESSG1",
      "-- Chiusura del database dalla nuova Oracle home "
    },


    {
      "RESTORE_ECHO_MESSG2",
      "-- Avvio del database dalla Oracle home di origine "
    },


    {
      "RESTORE_ECHO_MESSG3",
      "-- Copia dei file di dati in corso..."
    },


    {
      "RAC_INPLACE_NOT_SUPPORTED",
      "L'aggiornamento in loco non è supportato per il database cluster. "
    },


    {
      "SELECT_A_DATABASE_MSG",
      "Selezionare un database dalla lista dei database disponibili."
    },


    {
      "INVALID_VALUE_FOR_COMMAND",
      "\"{0}\" è un valore non valido per l''''opzione \"{1}\"."
    },

    {
      "COULD_NOT_CONNECT_RERUN",
      "\nDBUA presume che questa sia un''operazione di riesecuzione e sta tentando di effettuare la " +
      "connessione al database con la Oracle home {0}. " +
      "Se questa non è un''operazione di riesecuzione, rimuovere il file sottostante e richiamare DBUA.\n {1} "
    },

    {
      "RESTORE_RAC_RM_ORATAB_ENT_MSG",
       "Rimuovere la voce [ {0}:{1}:N ] dal file [ {2} ] sul nodo [ {3} ]."
    },

    {
      "RESTORE_RAC_ADD_ORATAB_ENT_MSG",
      "Aggiungere la voce [ {0}:{1}:N ] nel file [ {2} ] sul nodo [ {3} ]."
    },

    {
      "RESTORE_RAC_SHUTDOWN_DB_MSG",
      "-- Chiusura del database dalla nuova Oracle home "
    },

    {
      "RESTORE_RAC_START_DB_MSG",
      "-- Avvio del database dalla vecchia Oracle home ..."
    },

    {
      "RESTORE_RAC_MODIFY_CRS_MSG",
      "-- Modifica delle nuove risorse CRS del database in quelle vecchie..."
    },

    {
      "RESTORE_RAC_DEL_CRS_MSG",
      "-- Eliminazione delle nuove risorse CRS del database..."
    },

    {
      "RESTORE_RAC_ADD_CRS_MSG",
      "-- Aggiunta delle vecchie risorse CRS del database..."
    },

    {
      "CHANGE_RSC_NAME_MSG",
      "DBUA non rileva la presenza di una risorsa CRS con db_unique_name ({0}) per il database " +
      "cluster. Tuttavia, esiste una risorsa del database cluster con db_name ({1}). È necessario utilizzare " +
      "db_unique_name per denominare la risorsa del database cluster. Si desidera che DBUA " +
      "elimini la risorsa db_name e ne ricrei una utilizzando db_unique_name per il database? "
    },

    {
      "UNABLE_STOP_DB_TO_DEL",
      "Impossibile arrestare il database per l'eliminazione."
    },

    {
      "LOCAL_RAC_SID_USAGE",
      "Il SID locale del database cluster se il database cluster non è registrato in OCR"
    },

    {
      "RAC_SINGLE_UPGRADE_PROPMPT",
       "Il database \"{0}\" non dispone della configurazione cluster e non è riportato nel registro " +
       "dei nodi cluster remoti. Si desidera che l''Assistente all''aggiornamento del database aggiorni " +
       "il database come database a istanza singola?\n\nFare clic su Sì per aggiornare il database come database " +
       "a istanza singola. Fare clic su No per aggiornare il database come database cluster."
    },

    {
      "UPGRADE_AS_SINGLE_DB_MSG",
      "Per impostazione predefinita, DBUA aggiorna il database come database a istanza singola."
    },

    {
      "INSUFFICIENT_UPGRADE_SPACE",
      "Lo spazio libero su disco non è sufficiente per eseguire l''aggiornamento. " +
      "Per completare l''aggiornamento è necessario disporre di almeno {0} MB. " +
      "Fornire lo spazio libero necessario."
    },

    {
      "RESTORE_ERROR_FILE",
      "Errore durante il ripristino del database. Verificare il file degli errori \"{0}\" per ulteriori dettagli."
    }

    };

}
