/*
 * Supplies the Italian user-interface text for the database upgrade assistant as a
 * ListResourceBundle. Callers do not construct the class directly. ResourceBundle.getBundle finds
 * it by the "_it" suffix on the class name when an Italian locale is requested. ListResourceBundle
 * then calls getContents to build its key-to-value lookup, and getString or getObject read from
 * that lookup. The one static array is the only state, and it is shared by every instance. Any key
 * not found here goes to the parent bundle of the same base name, if one exists; otherwise the
 * lookup throws MissingResourceException.
 */
package oracle.sysman.assistants.dbma.ui;

import java.util.ListResourceBundle;

/*
 * Italian resource bundle for Database Migration Assistant
 */

public class StringList_it extends ListResourceBundle
{
  /**
   * Hands ListResourceBundle the table it indexes. ListResourceBundle calls this to fill its
   * internal map, so it must return a non-null array whose rows each hold a non-null key and
   * value; a null in either place makes that load fail with a NullPointerException. The method
   * does no work of its own and returns the same static array on every call.
   */
  public Object[][] getContents()
  {
      // Returns the shared static array itself rather than a copy, so every instance and every
      // call see the same rows. Code that changed an element through this reference would change
      // the table for all of them.
      return contents;
  }
  
  static final Object[][] contents =
  {
    {"DBMA_TITLE",                  "Assistente all'aggiornamento del database"},
    {"WELCOME_TITLE",               "Benvenuti"},
    {"WELCOME_MESSAGE",             "L'Assistente all'aggiornamento del database guida l'utente " +
                                    "in modo interattivo durante l'aggiornamento del database a Oracle Database 10g " +
                                    "Release 2 (10.2). In particolare, è possibile utilizzare " +
                                    "l'Assistente per eseguire l'aggiornamento da Oracle8i Release 8.1.7, " +
                                    "Oracle9i Release 9.0.1, Oracle9i Release 9.2.0 e Oracle 10g Release 10.1.0."},
    {"WELCOME_AGAIN",               "Non mostrare più questa pagina"},
    {"SKIP_WELCOME",                "Questo file indica la presenza della schermata iniziale"},

    {"DATABASEPAGE_TITLE",          "Database"},
    {"DATABASES_AVAILABLE",         "Selezionare il database che si desidera aggiornare."},
    {"DATABASE_LABEL",              "Database disponibili:"},
    {"ORATAB_FILE_LOCATION",        " Se il database desiderato non è visualizzato, accertarsi che " +
                                            "nel file {0} esista una voce con il nome del database."},
                      
    {"SYSDBA_TITLE",                "Utente SYSDBA"},
    {"SYSDBA_PARA",                 "L'utente non dispone dell'autenticazione del sistema operativo. " +
                                    "Specificare un utente con privilegi SYSDBA."},
    {"SYSDBA_USERNAME",             "Nome utente:"},
    {"SYSDBA_PASSWORD",             "Password:"},
  
    {"DATABASENAME_TITLE",          "Nome database"},
    {"DATABASE_SELECTION",          "Seleziona"},
                      
                      
    {"DATABASE_SID_LABEL",          "Oracle Database"},
    {"DATABASE_HOME_LABEL",         "Oracle home"},
    
    {"USERNAME",                    "Nome utente"},
    {"PASSWORD",                    "Password"},
    
    {"USER_INFO_MSG",               "Verifica password in corso. Attendere..."},
    {"ORACLE_ALERT_TITLE",          "Assistente all'aggiornamento del database"},
    {"ORACLE_ALERT_TITLE_ERROR",    "Assistente all'aggiornamento del database: Errore"},
    {"DB_INFO_MSG",                 "Ottenimento informazioni dal database in corso..."},
    {"ASM_INFO_MSG",                "Recupero delle informazioni su ASM in corso. Attendere..."},
                      
    {"BACKUP_PAGE_TITLE",           "Backup"},
    {"BACKUP_PARA1",                "La Oracle raccomanda di eseguire il backup del database prima " +
                                    "di avviare l'aggiornamento. Se si verificano degli errori durante l'aggiornamento, " +
                                    "potrebbe essere necessario ripristinare il database dal backup."},
    {"BACKUP_PARA2",                "Modalità di esecuzione del backup del database"},
    {"BACKUP_CHOICE1",              "Il backup del database è stato già effettuato."},
    {"BACKUP_CHOICE2",              "Esecuzione del backup del database con questo strumento."},
    {"BACKUP_PARA3",                "Se si seleziona questa opzione, l'Assistente all'aggiornamento del database " +
                                    "eseguirà un backup a freddo del database, verrà creato uno script per il ripristino del " +
                                    "database e tutti i file verranno posizionati nella directory di backup specificata."},
    {"BACKUP_DIRECTORY_LABEL",      "Directory di backup:"},
    {"BACKUP_DIALOG_MSG",           "Selezionare una directory di backup:"},
    {"DIRECTORY_INVALID",           "È stata immessa una posizione non valida per il backup."},
    {"DIRECTORY_EXISTS",            "Directory di backup già esistente. Continuare?"},
    {"BROWSE_BTN",                  "Sfoglia..."},   
    {"CANCEL",                      "Annulla"},
    {"OK",                          "   OK   "},
    {"Ignore",                      "Ignora"},
    {"Abort",                       "Interrompi"},
    {"Yes",                         "Sì"},
    {"No",                          "No"},
    {"Help",                        "?"},
  
    {"RESULT_PAGE_TITLE",           "Assistente all'aggiornamento del database: Risultati dell'aggiornamento"},
    {"RESULTS_GROUP",               "Risultati dell'aggiornamento"},
    {"USER_ACCONT_CONFIG",          "Tutti i nuovi utenti aggiunti al database durante l'aggiornamento sono stati bloccati " +
                                    "e le password sono scadute. È possibile sbloccare e impostare le password degli utenti " +
                                    "utilizzando la finestra di dialogo per la configurazione della password."},
    {"DB_RESTORE_DATABASE",         "Se non si è soddisfatti dei risultati dell'aggiornamento, fare clic su Ripristina database " +
                                    "per ripristinare il vecchio database. Tutte le modifiche apportate durante l'aggiornamento " +
                                    "verranno annullate."},
  
    {"MIG_SUMMARY_BTN",             "Riepilogo dell'aggiornamento"},
    {"CONFIG_PSSWD_BTN",            "Configura password del database..."},   
    {"RESTORE_DB_BTN",              "Ripristina database"},
    {"RESTORE_SETTINGS_BTN",        "Ripristina solo impostazioni"},
  
    {"CONFIG_PASSWD_GROUP",         "Gestione password"},

    {"CANCEL_MESSAGE",              "Si è certi di voler uscire da questa applicazione?"},
    {"DBMA_MESSAGE_TITLE",          "Assistente all'aggiornamento del database"},
    {"DBMA_ERROR_MESSAGE_TITLE",    "Assistente all'aggiornamento del database: Errore"},
 
    {"EXAMPLE",                     "EXAMPLE"},      // Dont change this one
    {"PROGRESS_SUBTITLE",           ": in corso"},
    {"EXIT_BUTTON",                 "Chiudi"},
    
    {"MIG_SUMMARY_TITLE",           "Riepilogo dell'aggiornamento"},
    {"MIG_SUMM_LOAD_MSG",           "Caricamento del riepilogo dell'aggiornamento in corso. Attendere..."},
    
    {"NET_CONF_PAGE_TITLE",         "Configurazione di rete per il database"},
    {"DB_RESTORE_SETTINGS_ONLY",    "Se non si è soddisfatti dei risultati dell'aggiornamento, fare clic su Ripristina solo impostazioni. " +
                                    "Tale operazione annulla solo le modifiche apportate ai file di configurazione durante " +
                                    "l'aggiornamento.\n" +
                                    "Nota: questa operazione non ripristinerà il database poiché il backup non è stato eseguito con " +
                                    "l'Assistente all'aggiornamento del database."},
    {"RESTORE_DB_INFO_MSG",         "Ripristino del database. Attendere..."},
    {"SUMMARY_PAGE_TITLE",          "Riepilogo"},
    {"SUMMARY_NOTE",                "DBUA chiuderà il database durante il processo di aggiornamento. " +
                                    "Il database non sarà disponibile per l'uso comune durante il processo di aggiornamento."},
    {"SUMMARY_DB_PLUS_ASM_NOTE",    "DBUA chiuderà il database e ASM durante il processo di aggiornamento. " +
                                    "Il database non sarà disponibile per l'uso comune durante il processo di aggiornamento."},
    {"RECOMMEND_DB_USES_ASM_TAKE_BKUP", "La Oracle raccomanda di eseguire il backup del database prima di avviare l'aggiornamento. Se " +
                                        "l'aggiornamento non riesce per qualche motivo, potrebbe essere necessario ripristinare il " +
                                        "database dal backup."},
    {"ASM_SUMMARY_NOTE",            "DBUA chiuderà ASM durante il processo di aggiornamento. " +
                                    "ASM e i database che utilizzano ASM non saranno disponibili per l'uso comune durante il " +
                                    "processo di aggiornamento."},
    {"SUMMARY_NOTE_UPGRADE_IN_HOURS", "L''aggiornamento durerà circa {0} ore. " + 
                                      "Questa stima non include il tempo richiesto per la ricompilazione degli oggetti non validi."},
    {"SUMMARY_NOTE_UPGRADE_IN_HOURS_AND_MINUTES", "L''aggiornamento durerà circa {0} ore e {1} minuti. " + 
                                      "Questa stima non include il tempo richiesto per la ricompilazione degli oggetti non validi."},
    {"ENV_VAR_SUBSTN_DLG_TITLE", "Parametri di inizializzazione con variabili di ambiente"},

    {"INIT_PARAMETER",              "Parametro"},
    {"ENV_VARIABLE",                "Valore trovato"},
    {"ENV_VARIABLE_VALUE",          "Valore da utilizzare"},
    /* Help button for the Environment Variables dialog */
    {"HELP_BUTTON",                 "?"},         // Always keep "?" as name

    {"ENV_VAR_SUBSTN_DLG_DESC",     "Il database dispone del seguente o dei seguenti parametri di inizializzazione in cui " +
                                    "sono state utilizzate variabili di ambiente nel valore. Questi parametri potrebbero " +
                                    "restituire un errore all'avvio del database nella nuova versione. Specificare i valori dei rispettivi " +
                                    "parametri di inizializzazione dopo aver sostituito le variabili di ambiente."},
    {"CONF_OBS_INIT_PARAMS",        "I seguenti parametri verranno rimossi dalla lista dei parametri di " +
                                    "inizializzazione."},
    {"ENV_VAR_SUBSTN_DLG_NOTE",     "Se uno dei valori non viene fornito, il parametro verrà rimosso dal file dei " +
                                    "parametri di inizializzazione."},



    //------------------------ Help Message strings ---------------------

    {"WELCOME_MESSAGE_DETAIL_1",    "L'Assistente automatizza il processo di aggiornamento eseguendo tutti i task in "+
                                    "genere eseguiti manualmente. L'Assistente:\n" +
                                    "- identifica le opzioni del database che devono essere aggiornate;\n" +
                                    "- verifica i requisiti di spazio su disco e delle tablespace;\n" +
                                    "- facoltativamente, esegue il backup di tutti i file necessari.\n\n" +
                                    "Durante il processo di aggiornamento, l'Assistente:\n" +
                                    "- esegue tutti gli script necessari;\n" +
                                    "- aggiorna i parametri di inizializzazione obsoleti;\n" +
                                    "- mostra lo stato di avanzamento dell'aggiornamento;\n" +
                                    "- scrive file di trace e di log dettagliati;\n" +
                                    "- facoltativamente, configura il database con Oracle Enterprise Manager.\n\n" +
                                    "Una volta terminato l'aggiornamento, l'Assistente visualizza una finestra di " +
                                    "dialogo dei risultati contenente tutti i dettagli dell'aggiornamento."},

    {"WELCOME_MESSAGE_HA_DETAIL_1", "L'Assistente automatizza il processo di aggiornamento eseguendo tutti i task in "+
                                    "genere eseguiti manualmente. L'Assistente:\n" +
                                    "- identifica le opzioni del database che è necessario aggiornare;\n" +
                                    "- verifica i requisiti di spazio su disco e delle tablespace;\n" +
                                    "- facoltativamente, esegue il backup di tutti i file necessari.\n\n" +
                                    "Durante il processo di aggiornamento, l'Assistente:\n" +
                                    "- esegue tutti gli script necessari;\n" +
                                    "- aggiorna i parametri di inizializzazione obsoleti;\n" +
                                    " configura i servizi delle estensioni di Real Application Clusters High Availability;\n" +
                                    "- mostra lo stato di avanzamento dell'aggiornamento;\n" +
                                    "- scrive file di trace e di log dettagliati.\n\n" +
                                    "Una volta terminato l'aggiornamento, l'Assistente visualizza una finestra di " +
                                    "dialogo dei risultati contenente tutti i dettagli dell'aggiornamento."},

    {"USER_INPUT_MESSAGE",          "In attesa di input..."},


    {"LOCALSID_DIALOG_TITLE",       "Immettere un nome di istanza locale"},
    {"ENTER_LOCAL_SID_DESC",        "Accertarsi che tutte le istanze del database \n"+
                                    "cluster \"{0}\" siano in esecuzione e immettere il nome\n"+
                                    "dell''istanza locale."},
    {"ENTER_LOCAL_SID_NAME",        "Nome istanza locale"},
    {"GET_RACG1_ENV",               "Immettere l'ambiente RAC Guard"},
    {"RACG1_ENV_DESC",              "Immettere i valori per le variabili di ambiente RAC Guard"},
    {"CHECK_PFS_PACKS",             "Verifica stato dei pacchetti PFS per il database \"{0}\" in corso.\n"+
                                    "Attendere..."},
    {"START_PFS_PACKS",             "Avvio dei pacchetti PFS per il database \"{0}\" in corso.\n"+
                                    "Attendere..."},
    {"DATABASE_SELECTED",           "Database selezionato"},
    {"INSTANCE_NAME",                "Nome istanza"},
    {"NODE_NAME",                    "Nome nodo"},
    {"STATUS_LABEL",                 "Stato"},
    {"ACTIVE",                       "attivo"},
    {"INACTIVE",                     "inattivo"},
    {"SYSAUX_TABLESPACE_NAME_TITLE", "Tablespace SYSAUX"},
    {"SYSAUX_PARA",                  "Oracle Database 10g richiede una tablespace SYSAUX, che funge da tablespace ausiliaria " +
                                     "per la tablespace SYSTEM. La maggior parte delle proprietà della tablespace SYSAUX vengono " +
                                     "impostate automaticamente e non possono essere modificate. Tuttavia, è possibile specificare " +
                                     "le seguenti proprietà:"},
    {"SYSAUX_DATAFILE",              "File di dati:"},
    {"BYTES_LABEL",                  "Byte"},
    {"KBYTES_LABEL",                 "KB"},
    {"MBYTES_LABEL",                 "MB"},
    {"GBYTES_LABEL",                 "Gigabyte"},
    {"DATAFILE_AUTOEXTEND",          "Estensione automatica del file di dati se pieno (AUTOEXTEND)"},
    {"DATAFILE_REUSE",               "Riutilizza nome file esistente"},
    {"DATAFILE_SIZE",                "Dimensione"},
    {"DATAFILE_INCREMENT",           "Incremento:"},
    {"DATAFILE_MAX_SIZE",            "Dimensione massima"},
    {"DATAFILE_SIZE_UNLIMITED",      "Illimitata"},
    {"DATAFILE_SIZE_VALUE",          "Valore"},
    {"REDO_LOGS_NAME_TITLE",         "Redo log"},
    {"REDOLOGS_PARA",                "Oracle Database 10g richiede redo log di dimensione pari ad almeno 4 MB per migliorare le" +
                                     " prestazioni."},
    {"OLD_FILE_NAME","Vecchio nome file"},
    {"NEW_FILE_NAME","Nuovo nome file"},
    {"THREAD_NUMBER","N. thread"},
    {"GROUP_NUMBER","N. gruppo"},
    {"SERVER_PARAMETER_FILE_PAGE_TITLE", "File dei parametri del server"},
    {"SPFILE_PARA", "La Oracle raccomanda l'utilizzo di un file dei parametri del server (SPFILE) per la " +
                               "memorizzazione delle impostazioni dei parametri del database. Le impostazioni dei " +
                               "parametri SPFILE sono memorizzate in formato binario, eliminando la necessità " +
                               "dei file init.ora lato client."},
    {"USE_SPFILE","Utilizza file dei parametri del server (SPFILE)"},
    {"SPFILE_DATAFILE","Nome file:"},


    {"PARALLEL_RECOMPILE_TITLE", "Ricompila oggetti non validi"},
    {"RECOMPILE_PARA",           "Al termine dell'aggiornamento, nel database sono presenti molti oggetti non validi. La ricompilazione " +
                                 "aumenterà il tempo richiesto per l'aggiornamento ma consente di ridurre al minimo i successivi tempi di " +
                                 "attesa dovuti alla ricompilazione automatica richiesta in fase di esecuzione. La Oracle consiglia di " +
                                 "ricompilare gli oggetti non validi come passo successivo all'aggiornamento."},

    {"RUN_UTLRP",                "Ricompila oggetti non validi al termine dell'aggiornamento"},
    {"PARALLEL_RECOMPILE_PARA",  "La ricompilazione parallela può sfruttare più CPU, riducendo così i tempi di " +
                                 "ricompilazione degli oggetti non validi. In base al numero di CPU rilevate la " +
                                 "Oracle ha definito il seguente grado di parallelismo predefinito."},
    {"CPU",                      "Grado di parallelismo:"},

    {"HA_CONFIG_SERVICE_DESC",    "Si sta aggiornando un database cluster. Aggiungere tutti i servizi di database desiderati nel " +
                                  "pannello sulla sinistra. Per ciascun servizio di database, utilizzare il pannello sulla destra per " +
                                  "specificare le impostazioni di configurazione ad alta disponibilità e i criteri TAF."},
    {"DISABLE_ARCHIVE_LOG_MODE",  "Disattiva archiviazione per la durata dell'aggiornamento"},
    {"DISABLE_ARCHIVE_LOG_MODE_DESC",  "Il database di origine è in esecuzione in modalità log di archivio. La " +
		                               "disabilitazione della funzione di archiviazione per la durata dell'aggiornamento " +
                                       "riduce i tempi e lo spazio su disco richiesti per l'aggiornamento. Se si sceglie di " +
                                       "disabilitare l'archiviazione, la Oracle consiglia di eseguire un backup non in linea " +
                                       "immediatamente dopo l'aggiornamento."},

    {"DATABASE_UPGRADEABLE_LABEL",    "Aggiornabile"},
    {"YES_LABEL",                    "Sì"},
    {"NO_LABEL",                  "No"},
  
    {"UPGRADE_INFORMATION_TITLE","Informazioni sull'aggiornamento"},
    {"WELCOME_FROM_OUI_MESSAGE","L'Assistente all'aggiornamento del database guida l'utente " +
			   "in modo interattivo durante l'aggiornamento del database/ASM a " +
			   "Oracle Database 10g Release 2 (10.2). Verificare le informazioni sull'aggiornamento del database/ASM riportate di seguito:\n\n"},


    {"DATABASE_SID_PASSED",           "Database Oracle = {0} "},
    {"ASM_SID_PASSED",                "ASM = {0} "},
    {"DATABASE_HOME_PASSED",          "Oracle home = {0} "},

    {"UPG_OPERATIONS_PAGE_TITLE",  "Operazioni di aggiornamento"},
    {"UPG_OPERATIONS_PAGE_DESC", "Selezionare l'operazione da eseguire:"},
    {"DB_UPG_OPERATION", "Aggiorna un database"},
    {"DB_UPG_OPERATION_DESC", "Questa operazione aggiorna il database a 10g Release 2, 10.2."},
    {"ASM_UPG_OPERATION", "Aggiorna ASM"},
    {"ASM_UPG_OPERATION_DESC", "Questa operazione aggiorna solo Automatic Storage Management sul sistema. ASM viene " +
		                                "disattivato e quindi attivato come parte del processo di aggiornamento. Accertarsi che " +
                                                "tutti i database che utilizzano Automatic Storage Management siano chiusi. "},
    {"INITFILE_DIALOG_TITLE", "Nome file dei parametri di inizializzazione"},	
    {"ENTER_PFILE_DESC", "Upgrade Assistant non è riuscito ad avviare il database {0}. La Oracle home {1} ottenuta dal file {2} è stata " +
		         "utilizzata per la connessione al database. Il database non è in esecuzione dalla Oracle home {1} o il file dei " +
                         "parametri di inizializzazione (pfile) non è stata trovata.\n" +
                         "Per avviare il database, è necessario il pfile. Fornire il nome del percorso completo del file di inizializzazione per il database {0}.\n"}, 
    {"ENTER_PFILE_NAME", "Nome file Init"}
  };
}
