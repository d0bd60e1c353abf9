/*
 * Supplies the Italian text for the notification pages and alert messages as a
 * java.util.ListResourceBundle: ResourceBundle.getBundle picks this class by its "_it" name suffix
 * for an Italian locale, and getString or getObject then finds a value by key. The lookup calls
 * getContents, which hands back the static contents table below. Any key missing here is looked up
 * in the parent bundle of the same base name, if one exists. Keys follow shared patterns: an error
 * key ending in _ERR usually has a matching _ERR_ACTION key that tells the user how to fix it, and
 * header keys often have a longer _MSG companion.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

//--------------------------------------------------------------------------------------
public class NotifMsg_it extends ListResourceBundle
{
    static final Object[][] contents = {
                // LABELS
    			{"NOTIF_DEVICES", "Metodi di notifica"},
    			{"NOTIF_DEVICES_HEADER", "Metodi di notifica"},
    			{"ADVANCED_NOTIF_METHODS", "Metodi di notifica avanzati"},
    			{"MAIL_SERVER_SETUP_HEADER", "Server di posta"},
    			{"NOTIF_DEVICES_SETUP_HEADER", "Script e interrupt SNMP"},
    			{"NOTIF_DEVICES_SETUP_HEADER_MSG", "Affinch\u00E9 Enterprise Manager possa inviare notifiche mediante " +
    				"comandi del sistema operativo, procedure PL/SQL o interrupt SNMP, \u00E8 necessario definire prima questi " +
    				"metodi. Qualunque amministratore potr\u00E0 poi utilizzare tali metodi nelle regole di notifica."},
    			{"NOTIF_DEVICES_RULE_CREATE_TIP_MSG", "Ricordarsi di creare regole di notifica per l'invio delle " +
    				"notifiche mediante questi metodi."},
    			{"NOTIF_DEVICES_HEADER_MSG", "I metodi di notifica consentono di definire in modo globale diversi meccanismi " +
    				"per l'invio di notifiche, tra cui posta elettronica, interrupt SNMP e/o l'esecuzione di script personalizzati. " +
    				"Una volta definiti, tali metodi possono essere utilizzati con le regole di notifica per l'invio di notifiche agli " +
    				"amministratori a seguito del verificarsi di alert. Ogni amministratore ha regole di notifica definite come " +
    				"preferenza."},
    			{"MAIL_SERVER_SETUP_HEADER_MSG", "Le seguenti informazioni sono necessarie perch\u00E9 Enterprise Manager possa " +
    				"inviare notifiche di posta elettronica mediante le regole di notifica."},
                {"OUTGOING_MAIL_SERVER", "Server di posta in uscita (SMTP)"},
                {"OUTGOING_MAIL_SERVER_ERR", "Il nome del server di posta in uscita non \u00E8 specificato."},
                {"OUTGOING_MAIL_SERVER_ERR_ACTION", "Specificare uno o pi\u00F9 nomi di server separati da una virgola o da uno spazio."},
                {"OUTGOING_MAIL_SERVER_ERR_INVALID", "Il nome del server di posta in uscita non \u00E8 valido."},
                {"OUTGOING_MAIL_SERVER_ERR_INVALID_ACTION", "Specificare uno o pi\u00F9 nomi di server separati da una virgola o da uno spazio."},
                {"IDENTIFY_SENDER", "Identifica mittente come"},
                {"IDENTIFY_SENDER_ERR", "Il nome del mittente della posta non \u00E8 specificato."},
                {"IDENTIFY_SENDER_ERR_ACTION", "Specificare il nome di un mittente."},
                {"SENDERS_MAIL_ADDRESS", "Indirizzo di posta elettronica del mittente"},
                {"SENDERS_MAIL_ADDRESS_ERR", "Indirizzo di posta elettronica del mittente non specificato."},
                {"SENDERS_MAIL_ADDRESS_ERR_ACTION", "Specificare l'indirizzo di posta elettronica del mittente."},
                {"TEST_MAIL_SERVERS", "Test dei server di posta"},
                {"GATEWAY_TEST_MAIL_RECEIVED", "Sar\u00E0 anche necessario verificare che un messaggio di posta elettronica di test sia stato ricevuto da "},
                {"TEST_MAIL_RECEIVED", "Sar\u00E0 anche necessario verificare che un messaggio di posta elettronica di test sia stato ricevuto"},
                {"TEST_COMMAND", "Eseguire il test del comando del sistema operativo"},
                {"TEST_PLSQL", "Eseguire il test della procedura PL/SQL"},
                {"TEST_SNMP", "Eseguire il test dell'interrupt SNMP"},
                {"SNMP_DEVICE", "Interrupt SNMP"},
                {"OS_COMMAND_DEVICE", "Comando del sistema operativo"},
                {"PLSQL_DEVICE", "Procedura PL/SQL"},
                {"DEVICE_NAME", "Nome"},
                {"DEVICE_TYPE", "Tipo"},
                {"DEVICE_DESC", "Descrizione"},
                {"OS_COMMAND_DEV_NAME", "Comando del sistema operativo"},
                {"PLSQL_DEV_NAME", "Procedura PL/SQL"},
                {"SNMP_DEV_NAME", "Nome host dell'interrupt SNMP"},
                {"SNMP_PORT", "Porta host dell'interrupt SNMP"},
                {"SNMP_COMMUNITY", "Comunit\u00E0 SNMP"},

                // MESSAGES
                {"INTERNAL_ERR_MSG", "Errore interno."},
                {"INSUFFICIENT_PRIV_ERR_MSG", "Privilegi insufficienti. Per accedere a questi dati \u00E8 necessario il " +
                    "privilegio {0}."},
                {"GATEWAY_INLINE_HELP_MSG", "Specificare uno o pi\u00F9 nomi di server separati da una virgola o da uno " +
                    "spazio."},
                {"NO_DEVICES_FOUND_MSG", "Nessun metodo di notifica trovato."},
                {"ERROR_OCCURRED_MSG", "Si \u00E8 verificato un errore."},
                {"CORRECT_ERRORS_MSG", "Correggere gli errori riportati di seguito."},
                {"DEVICE_DOES_NOT_EXIST_ERR_MSG", "Il metodo di notifica non esiste: {0}"},
                {"NO_SUCH_RULES_DEFINED_MSG", "Nessuna regola di notifica di questo tipo definita."},
                {"NO_METHODS_OR_RULES_MSG", "Nessun metodo o regola."},
                {"METHOD_NOT_USED", "Nessuna regola di notifica sta utilizzando questo metodo."},

                {"UPDATE_SUCCEEDED_MSG", "Aggiornamento completato."},
                {"UPDATE_FAILED_MSG", "Aggiornamento non riuscito."},
                {"DELETE_NOTIF_DEVICE_DB_ERR", "Errore durante l'eliminazione del metodo di notifica."},
                {"DELETE_NOTIF_DEVICE_SUCCESS_MSG", "Eliminazione del metodo di notifica {0} completata."},
                {"CREATE_NOTIF_DEVICE_SUCCESS_MSG", "Creazione del metodo di notifica {0} completata."},
                {"VIEW_NOTIF_DEVICE", "Visualizza metodo di notifica: {0}"},
                {"VIEW_NOTIF_DEVICE_MSG", "Visualizza metodo di notifica"},
                {"DELETE_NOTIF_DEVICE", "Elimina metodo di notifica {0}"},
                {"DELETE_NOTIF_DEVICE_CONF_MSG", "Si \u00E8 scelto di eliminare il metodo di notifica {0}. Continuare?"},
                {"DELETE_NOTIF_DEVICE_CONF_MSG_1",
                 "Si \u00E8 scelto di eliminare il metodo di notifica {0}. Tuttavia, le seguenti regole di " +
                 "notifica utilizzano ancora tale metodo."},
                {"DELETE_NOTIF_DEVICE_CONF_MSG_2", "Continuare?"},
                {"DEVICE_NOTIF_RULE_LIST_MSG", "Lista delle regole di notifica che utilizzano questo metodo"},
                {"CREATE_OS_COMMAND_DEVICE", "Aggiungi comando del sistema operativo"},
                {"CREATE_OS_COMMAND_DEVICE_HDR_MSG", "Definire un nuovo metodo di notifica che utilizzi un comando o uno " +
                    "script del sistema operativo che verr\u00E0 richiamato nelle regole di notifica."},
                {"EDIT_OS_COMMAND_DEVICE", "Modifica comando del sistema operativo: {0}"},
                {"EDIT_OS_COMMAND_DEVICE_HDR_MSG", "Modificare il metodo di notifica mediante un comando o uno script del " +
                    "sistema operativo che verr\u00E0 richiamato nelle regole di notifica."},
                {"CREATE_PLSQL_PROC_DEVICE", "Aggiungi procedura PL/SQL"},
                {"CREATE_PLSQL_PROC_DEVICE_HDR_MSG", "Definire un nuovo metodo di notifica che utilizzi una procedura PL/SQL " +
                    "che verr\u00E0 richiamata nelle regole di notifica."},
                {"EDIT_PLSQL_PROC_DEVICE", "Modifica procedura PL/SQL: {0}"},
                {"EDIT_PLSQL_PROC_DEVICE_HDR_MSG", "Modificare il metodo di notifica mediante una procedura PL/SQL che verr\u00E0 " +
                    "richiamata nelle regole di notifica."},
                {"CREATE_SNMP_DEVICE", "Aggiungi interrupt SNMP"},
                {"CREATE_SNMP_DEVICE_HDR_MSG", "Definire un nuovo metodo di notifica che consenta l'invio di interrupt SNMP " +
                    "mediante le regole di notifica."},
                {"EDIT_SNMP_DEVICE", "Modifica interrupt SNMP: {0}"},
                {"EDIT_SNMP_DEVICE_HDR_MSG", "Modificare il metodo di notifica in modo che gli interrupt SNMP vengano inviati " +
                    "mediante le regole di notifica."},
                {"DEVICE_NAME_ERR", "Nome non specificato."},
                {"DEVICE_NAME_DUP_ERR", "Nome duplicato."},
                {"DEVICE_NAME_ERR_ACTION", "Specificare un nome."},
                {"DEVICE_NAME_DUP_ERR_ACTION", "Specificare un nome univoco."},
                {"DEVICE_NAME_INVALID_ERR", "Nome non valido."},
                {"DEVICE_NAME_INVALID_ERR_ACTION", "Specificare un nome valido."},
                {"OS_COMMAND_SETUP_PAGE_TIP_MSG", "Le informazioni sulla severit\u00E0 della metrica verranno passate al " +
                    "comando. Fare riferimento alla Guida in linea per i dettagli."},
                {"PLSQL_SETUP_PAGE_TIP_MSG", "Le informazioni sulla severit\u00E0 della metrica verranno passate alla " +
                    "procedura. Fare riferimento alla Guida in linea per i dettagli."},
                {"SNMP_SETUP_PAGE_TIP_MSG", "Le informazioni sulla severit\u00E0 della metrica verranno passate come " +
                    "messaggio di una riga nell'interrupt SNMP. Fare riferimento alla Guida in linea per i dettagli."},
                {"OS_COMMAND_NAME_ERR", "Il nome del comando del sistema operativo non \u00E8 specificato."},
                {"OS_COMMAND_NAME_ERR_ACTION", "Immettere un comando o uno script completamente qualificato (ad esempio " +
                    "/bin/perl /u1/bin/myscript.pl)."},
                {"OS_COMMAND_NAME_INLINE_MSG", "Immettere un comando o uno script completamente qualificato " +
                    "(ad esempio /bin/perl /u1/bin/myscript.pl). Questo comando del sistema operativo deve trovarsi su tutti " +
                    "gli host OMS."},
                {"OS_COMMAND_PARSING_ERR", "Impossibile analizzare il comando del sistema operativo."},
                {"OS_COMMAND_PARSING_ERR_ACTION", "Immettere un comando o uno script completamente qualificato " +
                    "(ad esempio /bin/perl /u1/bin/myscript.pl). Utilizzare le virgolette per i comandi o parametri " +
                    "contenenti spazi."},
                {"PLSQL_PROCEDURE_ERR", "Il nome della procedura PL/SQL non \u00E8 specificato."},
                {"PLSQL_PROCEDURE_ERR_ACTION", "Immettere un nome di procedura completamente qualificato (ad esempio " +
                    "SCOTT.PKGNAME.PROCNAME). Questa procedura PL/SQL deve trovarsi nel database del repository."},
                {"PLSQL_PROCEDURE_INLINE_MSG", "Immettere un nome di procedura completamente qualificato (ad esempio " +
                    "SCOTT.PKGNAME.PROCNAME). Questa procedura PL/SQL deve trovarsi nel database del repository."},
                {"SNMP_HOST_ERR", "Il nome host dell'interrupt SNMP non \u00E8 specificato."},
                {"SNMP_HOST_ERR_ACTION", "Specificare un nome host per l'interrupt SNMP."},
                {"SNMP_PORT_ERR", "La porta host dell'interrupt SNMP non \u00E8 valida."},
                {"SNMP_PORT_ERR_ACTION", "Specificare una porta valida."},
                {"SNMP_PORT_INLINE_MSG", "Se non specificata, verr\u00E0 utilizzata la porta predefinita, 162."},
                {"SNMP_COMMUNITY_ERR", "La comunit\u00E0 SNMP non \u00E8 specificata."},
                {"SNMP_COMMUNITY_ERR_ACTION", "Specificare una comunit\u00E0 SNMP."},
                {"SNMP_COMMUNITY_INLINE_MSG", "Se non specificata, verr\u00E0 utilizzata la comunit\u00E0 predefinita pubblica."},

                {"GENERAL_HDR", "Generale"},
                {"GENERAL_HDR_MSG", "Per modificare la password, specificare e confermare una nuova password."},
                {"REP_CONNECT_USER_HDR_MSG", "Per modificare la password di un utente SYSMAN \u00E8 necessario attenersi a una " +
                    "procedura specifica descritta nella documentazione Oracle Enterprise Manager Advanced Configuration."},
                {"EMAIL_HDR_MSG", "Questi indirizzi vengono utilizzati per l'invio delle notifiche. \u00C8 possibile specificare " +
                    "pi\u00F9 indirizzi, se si desidera ricevere le notifiche in modi diversi, e il formato da utilizzare per " +
                    "ogni indirizzo. In seguito sar\u00E0 necessario definire una pianificazione delle notifiche per ricevere le " +
                    "notifiche via posta elettronica."},
                {"ADD_EMAIL_MSG", "Fare clic su Applica per rendere permanenti le modifiche."},
                {"REMOVE_EMAIL_MSG", "Fare clic su Applica per rendere permanenti le modifiche."},

                {"ADMINISTRATOR_NAME", "Amministratore"},
                {"PASSWORD", "Password"},
                {"CONFIRM_PASSWORD", "Conferma password"},
                {"EMAIL_ADDRESS", "Indirizzo di posta elettronica"},
                {"TEST_EMAILS", "Test"},


                {"PASSWORD_EMPTY_ERR", "Password non specificata."},
                {"PASSWORD_EMPTY_ERR_ACTION", "Immettere una password non vuota."},
                {"PASSWORD_INVALID_ERR", "Password non valida."},
                {"PASSWORD_INVALID_ERR_ACTION", "Immettere una password valida."},
                {"PASSWORD_TOO_LONG_ERR", "Password troppo lunga."},
                {"PASSWORD_TOO_LONG_ERR_ACTION", "Password troppo lunga. Scegliere una password che non superi 30 caratteri."},
				{"CONFIRM_PASSWORD_ERR", "La password e la password di conferma non corrispondono."},
				{"CONFIRM_PASSWORD_ERR_ACTION", "La password e la password di conferma non corrispondono."},
				{"EMAIL_ADDRESS_ERR", "Indirizzo di posta elettronica non valido."},
				{"EMAIL_ADDRESS_ERR_ACTION", "Specificare uno o pi\u00F9 indirizzi di posta elettronica separati da una virgola o da uno spazio."},
				{"EMAIL_ADDRESS_INLINE_MSG", "Specificare uno o pi\u00F9 indirizzi di posta elettronica separati da una virgola o da uno spazio."},

                {"PREF_DATA_UPDATED_MSG", "I dati delle preferenze sono stati aggiornati."},
                {"GATEWAY_NOT_SETUP_MSG", " Il gateway di posta non \u00E8 stato impostato. Ci\u00F2 significa che non si " +
                    "riceveranno notifiche anche se la propria posta elettronica \u00E8 impostata. " +
                    "L'amministratore privilegiato EM deve prima impostare il gateway di posta."},
                {"GATEWAY_SETUP_MSG", "Per poter inviare notifiche di posta elettronica \u00E8 necessario che " +
                    "l'amministratore privilegiato configuri un server di posta in uscita (SMTP) all'interno " +
                    "di Enterprise Manager."},

                {"NOTIF_RULES_HDR", "Regole di notifica"},
                {"NOTIF_RULES_HDR_MSG", "Le regole di notifica consentono di scegliere gli oggetti e le condizioni per cui " +
                    "si desidera ricevere notifiche da Enterprise Manager. Tali notifiche includono posta elettronica, " +
                    "interrupt SNMP e l'esecuzione di script personalizzati."},
                {"MY_NOTIF_RULES_HDR", "Regole di notifica personali"},
                {"MY_NOTIF_RULES_HDR_MSG", "Le regole di notifica consentono di scegliere gli oggetti e le condizioni per " +
                    "cui si desidera ricevere notifiche da Enterprise Manager. Tali notifiche includono posta elettronica, " +
                    "interrupt SNMP e l'esecuzione di script personalizzati."},
                {"PUBLIC_NOTIF_RULES_HDR", "Regole di notifica pubbliche"},
                {"PUBLIC_NOTIF_RULES_HDR_MSG", "Da questa pagina \u00E8 possibile visualizzare le regole pubbliche " +
                    "create da altri utenti."},
                {"NOTIFICATION_RULE", "Regola di notifica"},
                {"RULE_NAME",  "Nome"},
                {"RULE_OWNER", "Proprietario"},
                {"NOTIF_RULE_NAME", "Nome regola"},
                {"NOTIF_RULE_OWNER", "Proprietario regola"},
                {"RULE_DESCRIPTION", "Descrizione"},
                {"RULE_PUBLIC", "Pubblica"},
                {"RULE_DEVICES", "Metodi"},
                {"NO_NOTIF_RULES_DEFINED_MSG", "Nessuna regola di notifica definita."},
                {"NO_PUBLIC_NOTIF_RULES_DEFINED_MSG", "Nessuna regola di notifica pubblica definita."},

                {"PROPERTIES", "Propriet\u00E0"},
                {"TARGETS", "Oggetti"},
                {"AVAILABILITY_STATES", "Disponibilit\u00E0"},
                {"METRIC", "Metrica"},
                {"METRICS", "Metriche"},
                {"INDEXES", "Oggetti"},
                {"STATUS", "Stato"},
                {"SEVERITY_STATES", "Stati severit\u00E0"},
                {"ACTIONS", "Azioni"},
                {"METHODS", "Metodi"},
                {"REVIEW", "Revisione"},

                {"CREATE_NOTIF_RULE_HDR", "Crea regola di notifica: {0}"},
                {"EDIT_NOTIF_RULE_HDR", "Modifica regola di notifica {0}: {1}"},
                {"VIEW_NOTIF_RULE_HDR", "Visualizza regola di notifica: {0}"},
                {"VIEW_NOTIF_RULE_MSG", "Visualizza regola di notifica"},
                {"SPECIFY_NOTIF_RULE_PROP", "Specificare le propriet\u00E0 della regola di notifica."},
                {"MAKE_PUBLIC", "Rendi pubblica"},
                {"TARGET_TYPE", "Tipo di oggetto"},
                {"ALLOW_ADMIN_TO_RECEIVE_EMAIL", "Consente ad altri amministratori di specificare successivamente la ricezione " +
                    "di posta elettronica per questa regola."},
                {"SELECT_TARGET_TYPE", "Selezionare il tipo di oggetto a cui applicare questa regola."},
                {"APPLY_RULE_TO_ALL_TARGETS", "Applica la regola a tutti gli oggetti del tipo selezionato"},
                {"APPLY_RULE_TO_TARGETS_SPEC", "Applica la regola agli oggetti specificati"},
                {"SKIP_TARGETS_STEP_MSG", "Selezionando questa opzione, verr\u00E0 saltato il passo Oggetti."},
                {"SELECT_TARGETS_FOR_RULE", "Selezionare gli oggetti per i quali si desidera ricevere notifiche."},
                {"SELECT_AVAIL_STATES_FOR_RULE", "Selezionare gli stati di disponibilit\u00E0 per i quali si desidera ricevere " +
                    "notifiche. Si riceveranno le notifiche in caso di transizione da un determinato stato allo stato selezionato."},
                {"SELECT_TARGETS_FOR_RULE_NO_AVAIL_STATES", "Selezionare gli oggetti {0} per i quali ricevere notifiche."},
                {"NO_AVAIL_STATES_FOR_TARGET_TYPE", "Nessuno stato della disponibilit\u00E0 per il tipo di oggetto {0}."},
                {"AVAILABLE_TARGETS", "Oggetti disponibili"},
                {"SELECTED_TARGETS", "Oggetti selezionati"},
                {"SELECT_STATUS_COND_FOR_RULE", "Selezionare le metriche e le severit\u00E0 corrispondenti per le quali " +
                    "ricevere notifiche."},
                {"CRITICAL", "Critico/i"},
                {"WARNING", "Avvertenza"},
                {"ERROR", "Errore"},
                {"CLEAR", "Nessun problema"},
                {"SEVERITY_STATES_MSG", "Selezionare gli stati di severit\u00E0 per i quali si desidera ricevere notifiche."},
				{"METRICS_MSG", "Gli stati di severit\u00E0 sono validi per tutte le metriche selezionate."},
                {"SKIP_INDEXES_TIP", "Il passo Oggetti verr\u00E0 saltato se nessuna delle metriche selezionate pu\u00F2 avere " +
                    "oggetti."},
                {"AVAILABLE_METRICS", "Metriche disponibili"},
                {"SELECTED_METRICS", "Metriche selezionate"},
                {"ALL_METRIC_INDEXES", "Tutti gli oggetti ({0})"},
                {"ALL_OBJECTS", "Tutti gli oggetti"},
                {"SELECT_INDEXES_FOR_RULE", "Di seguito sono elencate le metriche che potrebbero avere oggetti. Selezionare " +
                    "gli oggetti per i quali si desidera ricevere le notifiche."},
                {"SELECT_ACTIONS_FOR_RULE", "Specificare i metodi di notifica da richiamare in corrispondenza delle severit\u00E0 " +
                    "della metrica."},
                {"SEND_EMAIL_FOR_RULE", "Invia messaggio di posta elettronica per la regola: {0}"},
                {"SEND_EMAIL_FOR_RULE_MSG", "Quando si verificano le condizioni per questa regola, verr\u00E0 inviato un " +
                    "messaggio di posta elettronica in base alla pianificazione delle notifiche corrente."},
                {"EMAIL", "Notifica di posta elettronica"},
                {"SEND_ME_EMAIL", "Invia messaggio di posta elettronica"},
                {"SEND_ME_EMAIL_MSG", "I messaggi di posta elettronica verranno inviati alle ore specificate nella " +
                    "pianificazione delle notifiche."},
                {"SEND_EMAIL_MSG", "Ai seguenti amministratori verr\u00E0 inviata una notifica via posta elettronica in " +
                    "base alla relativa pianificazione delle notifiche."},
                {"NO_ME_EMAIL_MSG", "Non \u00E8 stato trovato nessun indirizzo di posta elettronica. I messaggi non verranno " +
                    "inviati. \u00C8 possibile aggiungere in seguito altri indirizzi di posta elettronica nella pagina Generale " +
                    "e modificare questa regola per consentire l'invio dei messaggi di posta elettronica."},
                {"SPECIFY_EMAIL_ADDRESSES_MSG", "Specificare uno o pi\u00F9 indirizzi di posta elettronica, separati da una " +
                    "virgola, a cui verranno inviate le notifiche. Gli altri amministratori possono scegliere individualmente di " +
                    "ricevere la posta elettronica per questa regola e specificare i propri indirizzi."},
                {"SPECIFY_EMAIL_ADDRESSES_SHORT_MSG", "Specificare uno o pi\u00F9 indirizzi di posta elettronica a cui " +
                    "verranno inviate le notifiche per questa regola."},
                {"MULTIPLE_EMAIL_ADDRESSES_MSG", "La modifica di questo indirizzo non modificher\u00E0 l'indirizzo di posta " +
                    "elettronica nelle preferenze dell'account Enterprise Manager."},
                {"AVAILABLE_DEVICES", "Metodi disponibili"},
                {"SELECTED_DEVICES", "Metodi selezionati"},

                {"RULE_NAME_EMPTY_ERR", "Nome della regola non specificato."},
                {"RULE_NAME_EMPTY_ERR_ACTION", "Immettere un nome di regola valido."},
                {"RULE_NAME_DUPLICATE_ERR", "Nome della regola duplicato."},
                {"RULE_NAME_DUPLICATE_ERR_ACTION", "Immettere un nome di regola univoco."},
                {"TARGET_TYPE_EMPTY_ERR", "Nessun tipo di oggetto selezionato"},
                {"TARGET_TYPE_EMPTY_ERR_ACTION", "Selezionare un tipo di oggetto valido."},
                {"TARGETS_EMPTY_ERR", "Nessun oggetto selezionato"},
                {"TARGETS_EMPTY_ERR_ACTION", "Selezionare almeno un oggetto."},
                {"STATUS_CONDITIONS_EMPTY_ERR", "Nessuno stato della severit\u00E0 selezionato"},
                {"STATUS_CONDITIONS_EMPTY_ERR_LONG", "Nessuno stato della severit\u00E0 selezionato. \u00C8 necessario selezionare almeno " +
                    "uno stato della severit\u00E0 poich\u00E9 non ne \u00E8 stato selezionato alcuno."},
                {"STATUS_CONDITIONS_EMPTY_ERR_ACTION", "Selezionare almeno uno stato della severit\u00E0."},
                {"METRICS_EMPTY_ERR", "Nessuna metrica selezionata"},
                {"METRICS_EMPTY_ERR_LONG", "Nessuna metrica selezionata. \u00C8 necessario selezionare almeno una " +
                    "metrica poich\u00E9 non sono stati selezionati stati della disponibilit\u00E0."},
                {"METRICS_EMPTY_ERR_ACTION", "Selezionare almeno una metrica."},
                {"INDEXES_EMPTY_ERR", "Nessun oggetto selezionato"},
                {"INDEXES_EMPTY_ERR_ACTION", "Selezionare almeno un oggetto se \u00E8 stato selezionato il pulsante di scelta Seleziona. " +
                    "Per ricevere una notifica su tutti gli oggetti, selezionare il pulsante di scelta Tutti gli oggetti. " +
                    "Se non si desidera ricevere nessuna notifica su una metrica, tornare alla pagina precedente e rimuovere la " +
                    "metrica."},
                {"EMAIL_ADDRESS_EMPTY_ERR", "Nessun indirizzo di posta elettronica specificato"},
                {"EMAIL_ADDRESS_EMPTY_ERR_ACTION", "Specificare uno o pi\u00F9 indirizzi di posta elettronica a cui verranno " +
                    "inviate le notifiche."},

                {"CREATE_EDIT_NOTIF_RULE", "Crea/Modifica regola di notifica"},
                {"CONFIGURE_DEVICES", "Configura"},

                {"CREATE_RULE_DB_ERR", "Errore durante la creazione della regola di notifica"},
                {"EDIT_RULE_DB_ERR", "Errore durante la modifica della regola di notifica"},
                {"VIEW_RULE_DB_ERR", "Errore durante la visualizzazione della regola di notifica"},
                {"DELETE_RULE_DB_ERR", "Errore durante l'eliminazione della regola di notifica"},
                {"UPDATE_RULE_OVERVIEW_DB_ERR", "Errore durante l'aggiornamento dei dati sulla panoramica delle regole"},
                {"USER_DOES_NOT_EXIST_ERR_MSG", "L''utente non esiste: {0}"},
                {"RULE_DOES_NOT_EXIST_ERR_MSG", "La regola non esiste: {0}"},
                {"USERS_DO_NOT_EXIST_ERR_MSG", "Uno o pi\u00F9 utenti non esistono"},
                {"RULES_DO_NOT_EXIST_ERR_MSG", "Una o pi\u00F9 regole non esistono"},
                {"INVALID_RULE_DATA_ERR_MSG", "Dati della regola non validi"},
                {"NON_AVAIL_DEVICES_MSG", "I seguenti metodi di notifica non esistono e quindi non verranno associati " +
                    "a questa regola: {0}"},
                {"ALL_TARGETS_OF_TYPE", "Tutti gli oggetti di tipo "},
                {"ALL_TARGETS_OF_TYPE_MSG", "Questa regola verr\u00E0 applicata a tutti gli oggetti di tipo {0}, " +
                    "inclusi i nuovi oggetti dello stesso tipo che verranno aggiunti in futuro."},
                {"NO_EMAIL_NOTIFYEES_FOR_RULE", "Non verr\u00E0 inviato alcun messaggio di posta elettronica."},
                {"NO_NOTIF_DEVICES_FOR_RULE", "Nessun metodo di notifica avanzato assegnato per questa regola."},

                {"DELETE_RULE_CONF_MSG", "Si \u00E8 scelto di eliminare la regola di notifica {0}. Continuare?"},
                {"DELETE_RULE_NO_PRIV_MSG", "Non si dispone dei privilegi necessari per eliminare la regola {0} dell''utente {1}."},
                {"EDIT_RULE_NO_PRIV_MSG", "Non si dispone dei privilegi necessari per modificare la regola {0} dell''utente {1}."},

                {"VIEW_RULE_DETAILS", "Visualizza dettagli regola"},

                {"CONFIGURE_DEVICES_LBL", "Assegna metodi"},
                {"CONFIGURE_DEVICES_HDR", "Assegna metodi per le regole: {0}"},

                {"CONFIG_RULE_DEVICES_DB_ERR", "Errore durante la configurazione dei metodi."},

                {"CACHE_ERR_HEADER_MSG", "Errore: dati inseriti nella cache scaduti."},
                {"CACHE_ERR_MSG", "La pagina richiesta prevede alcune informazioni inserite nella cache " +
                    "che non sono attualmente disponibili. I dati nella cache potrebbero essere scaduti per " +
                    "mancanza di attivit\u00E0."},
                {"CACHE_ERR_CONTINUE_MSG", "Fare clic qui per continuare."},

                {"ASSIGN_DEVICES_TO_RULES", "Assegna metodi a pi\u00F9 regole"},
                {"ASSIGN_DEVICE_TO_RULE", "Assegna metodo alla regola"},
                {"ASSIGN_RULES_TO_DEVICES", "Assegna regole ai metodi"},
                {"ASSIGN_RULE_TO_DEVICE", "Assegna regola al metodo"},
                {"ASSIGN_DEVICES_TO_RULES_HDR_MSG", "Questa pagina consente di assegnare i metodi di notifica a una o pi\u00F9 " +
                    "regole senza dover modificare le regole individualmente. Quando si verifica una condizione di alert, " +
                    "verranno richiamati i metodi assegnati a tale regola."},
                {"ASSIGN_RULES_TO_DEVICES_HDR_MSG", "A ciascun metodo di notifica (comando del sistema operativo, " +
                    "procedura PL/SQL o interrupt SNMP) \u00E8 possibile associare una o pi\u00F9 regole di notifica che " +
                    "utilizzeranno tale metodo per inviare le notifiche."},
                {"ALL_RULES", "Tutte le regole"},
                {"ALL_DEVICES", "Tutti i metodi"},
                {"VIEW_BY_DEVICE", "Per metodo"},
                {"VIEW_BY_RULE", "Per regola"},
                {"ASSIGN_DEVICES_TO_RULES_DB_ERR", "Errore durante l'assegnazione dei metodi alle regole."},
                {"ASSIGN_RULES_TO_DEVICES_DB_ERR", "Errore durante l'assegnazione delle regole ai metodi."},
				{"ASSIGN_DEVICES_TO_RULES_ERR_MSG", "I dati inseriti nella cache necessari per l'aggiornamento non erano disponibili."},
				{"ASSIGN_RULES_TO_DEVICES_ERR_MSG", "I dati inseriti nella cache necessari per l'aggiornamento non erano disponibili."},
				{"NO_DEVICES_FOR_ASSIGN_ERR_MSG", "I seguenti metodi non sono pi\u00F9 disponibili: {0}. Nessun aggiornamento per tali metodi."},
                {"NO_RULES_FOR_ASSIGN_ERR_MSG", "Le seguenti regole non sono pi\u00F9 disponibili: {0}. Nessun aggiornamento per tali regole."},
                {"NO_USERS_FOR_ASSIGN_ERR_MSG", "I seguenti utenti non esistono pi\u00F9: {0}. Nessun aggiornamento per tali utenti."},
                {"DATA_MODIFIED_MSG", "I dati sono stati modificati. Aggiornare le modifiche apportate prima di continuare?"},

                {"TEST_SUCCEEDED", "Test completato"},
                {"TEST_FAILED", "Test non riuscito"},
                {"TEST_FAILED_MSG", "Test non riuscito: {0}"},
                {"TEST_FAILED_WITH_MSG", "Test non riuscito con messaggio"},
                {"TEST_RESULTS_MSG", "Risultati del test"},
                {"TEST_METHOD_RESULTS_MSG", "Test {0}: risultati"},

                {"NO_GATEWAY_SPECIFIED", "Nessun gateway specificato"},
                {"NO_PROGRAM_SPECIFIED", "Nessun programma specificato"},
                {"NO_PLSQL_SPECIFIED", "Nessuna procedura pl/sql specificata"},
                {"NO_SNMP_HOST_SPECIFIED", "Nessun host SNMP specificato"},
                {"NO_EMAIL_ADDRESS_SPECIFIED", "Nessun indirizzo di posta elettronica specificato"},

            // -------------------------------- Target availability messages ---------------
            {"TARGET_UP", "L'oggetto \u00E8 ora attivo dopo un periodo di inattivit\u00E0."},
            {"TARGET_DOWN", "Oggetto inattivo."},
            {"TARGET_UNKNOWN", "Sconosciuto"},
            {"TARGET_UNMONITORED", "Non controllato"},
            {"TARGET_UNREACHABLE_START", "Agente non raggiungibile a causa di problemi di rete o a causa di " +
                "indisponibilit\u00E0 dell'agente o dell'host. Impossibile determinare lo stato dell'oggetto."},
            {"TARGET_UNREACHABLE_END", "L'agente ora \u00E8 raggiungibile. Lo stato corrente dell'oggetto " +
                "verr\u00E0 incluso nel messaggio di notifica. Il solo modo di ricevere lo stato dell'oggetto dopo " +
                "uno stato Non raggiungibile dell'agente consiste nella selezione di questa opzione."},
            {"TARGET_METRIC_ERROR_START", "Si \u00E8 verificato un errore durante la valutazione della " +
                "disponibilit\u00E0 dell'oggetto."},
            {"TARGET_METRIC_ERROR_END", "L'errore rilevato durante la " +
                "valutazione della disponibilit\u00E0 dell'oggetto \u00E8 stato risolto."},
            {"TARGET_BLACKOUT_STARTED", "Il periodo di sospensione attivit\u00E0 per l'oggetto \u00E8 iniziato."},
            {"TARGET_BLACKOUT_ENDED", "Il periodo di sospensione attivit\u00E0 per l'oggetto \u00E8 terminato."},
            {"TARGET_UP_SHRT_MSG", "Attivo"},
            {"TARGET_DOWN_SHRT_MSG", "Inattivo"},
            {"TARGET_UNREACHABLE_START_SHRT_MSG", "Agente non raggiungibile"},
            {"TARGET_UNREACHABLE_END_SHRT_MSG", "Irraggiungibilit\u00E0 dell'agente risolta"},
            {"TARGET_METRIC_ERROR_START_SHRT_MSG", "Errore di metrica rilevato"},
            {"TARGET_METRIC_ERROR_END_SHRT_MSG", "Errore di metrica risolto"},
            {"TARGET_BLACKOUT_STARTED_SHRT_MSG", "Periodo di sospensione attivit\u00E0 iniziato"},
            {"TARGET_BLACKOUT_ENDED_SHRT_MSG", "Periodo di sospensione attivit\u00E0 terminato"},

			{"AVAIL_STATES_TIP_MSG", "Il solo modo di ricevere lo stato corrente dell'oggetto dopo uno stato " +
				"Non raggiungibile consiste nella selezione di Irraggiungibilit\u00E0 risolta."},
            {"SELECTED_METRIC_SEVERITIES", "Severit\u00E0 della metrica e metriche selezionate"},
            {"SELECTED_TARGET_AVAIL_STATES", "Stati di disponibilit\u00E0 dell'oggetto e oggetti selezionati"},
            {"NO_METRICS_SELECTED", "Nessuna metrica selezionata"},
			{"NOTIFICATION_RULE_NAME", "Nome regola di notifica (proprietario)"},
    		{"NOTIFICATION_RULE_OWNER", "Proprietario regola di notifica"},
			{"NOTIF_METHOD_NAME", "Nome metodo di notifica"},
			{"NOTIF_METHOD_NAME_TYPE", "Nome metodo di notifica (tipo)"},
			{"METHOD_NAME", "Nome metodo"},
			{"METHOD_TYPE", "Tipo di metodo"},
    		{"VIEW_RULE_HDR_MSG", "Questo \u00E8 il riepilogo delle modalit\u00E0 e dei tempi di invio delle " +
    			"notifiche per questa regola da parte di Enterprise Manager."},
            {"CHANGE_SSO_PASSWORD", "Modifica password Single Sign-On"},
            {"PASSWORD_IN_DIRECTORY", "La password viene gestita in Oracle Internet Directory."},

            //Notification Schedule
            {"NOTIFICATION_SCHEDULE", "Pianificazione delle notifiche"},
            {"VIEW_NOTIFICATION_SCHEDULE", "Visualizza definizione della pianificazione"},
            {"DEFINE_NOTIFICATION_SCHEDULE", "Definisci pianificazione"},
            {"EDIT_NOTIFICATION_SCHEDULE", "Modifica definizione della pianificazione"},
            {"EDIT_SCHEDULE_TIME_PERIOD", "Modifica definizione della pianificazione: periodo di tempo"},
            {"EDIT_SCHEDULE_EMAIL_ADDR", "Modifica definizione della pianificazione: indirizzi di posta elettronica"},
            {"EDIT_SUSPENDED_NOTIF", "Modifica notifica sospesa"},
            {"SELECT_EMAIL_ADDRESS", "Seleziona indirizzi di posta elettronica"},
            {"EMAIL_ADDRESSES", "Indirizzi di posta elettronica"},
            {"NO_EMAIL_ADDRESSES", "Nessun indirizzo di posta elettronica"},
            {"CLICK_TO_SET_EMAIL_ADDRESSES", "Fare clic qui per impostare gli indirizzi di posta elettronica."},
            {"SCHEDULE_NOT_DEFINED", "Pianificazione non definita"},
            {"SCHEDULE_NOT_DEFINED_MSG", "Per questo utente non \u00E8 stata definita alcuna pianificazione delle notifiche. L'utente pertanto non ricever\u00E0 notifiche via posta elettronica."},

            {"EDIT_SCHEDULE_MSG1", "Una pianificazione delle notifiche \u00E8 una pianificazione ciclica utilizzata " +
            "da Enterprise Manager per determinare la modalit\u00E0 di invio delle notifiche di posta elettronica " +
            "agli amministratori. Ogni amministratore dispone solo di una pianificazione delle notifiche. " +
            "Quando un alert deve essere inviato per posta elettronica a un amministratore, Enterprise Manager " +
            "utilizza la pianificazione delle notifiche dell'amministratore per determinare l'indirizzo di " +
            "posta elettronica da utilizzare."},
            {"EDIT_SCHEDULE_MSG2", "In una pianificazione delle notifiche un amministratore pu\u00F2 specificare " +
            "indirizzi di posta elettronica diversi in base al giorno della settimana e all'ora del giorno. " +
            "All'invio delle notifiche di posta elettronica Enterprise Manager utilizzer\u00E0 gli indirizzi di " +
            "posta elettronica appropriati per il giorno e l'ora specificati. I periodi di tempo lasciati vuoti " +
            "indicano periodi durante i quali non deve essere inviata alcuna notifica di posta elettronica. " +
            "Una pianificazione delle notifiche viene ripetuta a ogni intervallo specificato nella relativa definizione."},

            {"EMPTY_START_DATE", "Data di inizio vuota"},
            {"EMPTY_START_DATE_MSG", "La data di inizio \u00E8 obbligatoria se si desidera sostituire la pianificazione esistente."},
            {"INVALID_USER", "Utente non valido"},
            {"INVALID_USER_MSG", "{0} non \u00E8 un utente valido."},
                {"SUSPEND_NOTIFICATION", "Notifica sospesa"},
                {"EDIT", "Modifica"},
                {"CLEAR_BUTTON_TEXT", "Nessun problema"},
                {"CHANGE", "Modifica"},
                {"USER", "Utente"},
                {"VIEW_WEEK_CONTAINING", "Visualizza settimana contenente"},
                {"VIEW", "Visualizza"},
                {"GO", "Vai"},
                {"CURRENT_WEEK", "Settimana corrente"},
                {"EDIT_EXISTING_SCHEDULE", "Modifica pianificazione esistente"},
                {"REPLACE_EXISTING_SCHEDULE", "Sostituisci pianificazione esistente"},
                {"REPLACE_SCHEDULE_TIP", "La pianificazione corrente verr\u00E0 eliminata. Prima della data di inizio specificata non si ricever\u00E0 alcuna notifica di posta elettronica."},
                {"START_DATE", "Data di inizio"},
                {"END_DATE", "Data di fine"},
                {"DURATION", "Frequenza di rotazione"},
                {"SCHEDULE_START_DATE", "Data di inizio"},
                {"UPDATED_BY", "Aggiornato da"},
                {"LAST_UPDATED", "Ultimo aggiornamento"},
                {"OWNER", "Proprietario"},
                {"DATE", "Data"},
                {"DAY_OF_THE_WEEK", "Giorno della settimana"},
                {"DAYS_OF_WEEK", "Giorni della settimana"},
                {"TIME", "Ora"},
                {"SUSPENDED", "Sospesa"},
                {"INVALID_SUSPENDED_NOTIF", "Date non valide per la notifica sospesa"},
                {"INVALID_SUSPENDED_NOTIF_MSG", "Entrambi i campi devono essere vuoti o avere date valide. La data di inizio non pu\u00F2 essere successiva alla data di fine."},
                {"WEEKS", "Settimane"},
                {"LABEL_1_WEEK", "1 settimana"},
                {"LABEL_N_WEEKS", "{0} settimane"},
                {"LABEL_WEEK_N", "Settimana {0}"},
                {"OPTIONAL_BATCH_FILL_IN", "Riempimento batch facoltativo"},
                {"BATCH_FILL_IN", "Riempimento batch"},
                {"START_TIME", "Ora di inizio"},
                {"END_TIME", "Ora di fine"},
                {"AM", "AM"},
                {"PM", "PM"},
                {"INVALID_BATCH_FILL_IN", "Selezione non valida per il riempimento batch"},
                {"NO_DAYS_SELECTED_MSG", "Nessun giorno selezionato. Selezionarne almeno uno."},
                {"NO_WEEKS_SELECTED_MSG", "Nessuna settimana selezionata. Selezionarne almeno una."},
                {"INVALID_TIME_MSG", "Selezione non valida per l'ora di inizio e di fine. L'ora di inizio deve essere anteriore a quella di fine."},
                {"USER_NAME", "Nome utente"},
                {"AT_TIMES", "ai seguenti orari:"},
                {"NO_EMAIL_ADDRESS_FOUND", "Nessun indirizzo di posta elettronica trovato"},
                {"NO_USER_FOUND", "Nessun utente trovato"},
                {"EXAMPLE_DATE", "Esempio: {0}"},
                {"DATE1_THROUGH_DATE2", "dal {0} al {1}"},
                {"TIME1_TO_TIME2", "{0} - {1}"},
                {"NONE", "Nessuno"},
                     // Hours of the day
                     {"TIME_12_AM", "12.00 am"},
                     {"TIME_1_AM", "1.00 am"},
                     {"TIME_2_AM", "2.00 am"},
                     {"TIME_3_AM", "3.00 am"},
                     {"TIME_4_AM", "4.00 am"},
                     {"TIME_5_AM", "5.00 am"},
                     {"TIME_6_AM", "6.00 am"},
                     {"TIME_7_AM", "7.00 am"},
                     {"TIME_8_AM", "8.00 am"},
                     {"TIME_9_AM", "9.00 am"},
                     {"TIME_10_AM", "10.00 am"},
                     {"TIME_11_AM", "11.00 am"},
                     {"TIME_12_PM", "12.00 pm"},
                     {"TIME_1_PM", "1.00 pm"},
                     {"TIME_2_PM", "2.00 pm"},
                     {"TIME_3_PM", "3.00 pm"},
                     {"TIME_4_PM", "4.00 pm"},
                     {"TIME_5_PM", "5.00 pm"},
                     {"TIME_6_PM", "6.00 pm"},
                     {"TIME_7_PM", "7.00 pm"},
                     {"TIME_8_PM", "8.00 pm"},
                     {"TIME_9_PM", "9.00 pm"},
                     {"TIME_10_PM", "10.00 pm"},
                     {"TIME_11_PM", "11.00 pm"},
                     // Week days
                     {"MONDAY", "Luned\u00ec"},
                     {"TUESDAY", "Marted\u00ec"},
                     {"WEDNESDAY", "Mercoled\u00ec"},
                     {"THURSDAY", "Gioved\u00ec"},
                     {"FRIDAY", "Venerd\u00ec"},
                     {"SATURDAY", "Sabato"},
                     {"SUNDAY", "Domenica"},
                     // Legend
                     {"LEGEND_WITH_EMAIL", "indica le unit\u00E0 di tempo con indirizzi di posta elettronica"},
                     {"LEGEND_WITHOUT_EMAIL", "indica le unit\u00E0 di tempo senza indirizzi di posta elettronica"},
                     {"LEGEND_SUSPENDED_NOTIF", "indica la notifica sospesa"},
                     {"NO_EMAIL_ERROR", "Non \u00E8 stato definito nessun indirizzo di posta elettronica per l''utente {0}. Non \u00E8 possibile modificare la pianificazione senza indirizzi di posta elettronica."},
                     {"BATCH_FILLIN_TEXT", "Fare clic su 'Riempimento batch' per utilizzare gli stessi indirizzi di posta elettronica per le ore, i giorni e le settimane specificate."},
                     {"EDIT_SCHEDULE_DETAILS_TEXT", "Immettere gli indirizzi di posta elettronica in ogni unit\u00E0 di tempo per specificare il modo in cui ricevere le notifiche. Per riempire pi\u00F9 unit\u00E0 di tempo contemporaneamente, utilizzare la funzione 'Riempimento batch'."},
                     {"SCHEDULE_TEXT", "\u00C8 necessario impostare la pianificazione delle notifiche se si desidera ricevere notifiche di posta elettronica per gli alert. Per ogni giorno definito nella pianificazione, specificare gli indirizzi di posta elettronica che devono essere utilizzati per inviare le notifiche di posta elettronica."},
                     {"EMAIL_FORMAT_TEXT", "Consultare la Guida in linea per un esempio del formato del messaggio."},
                     {"SUSPEND_NOTIF_TEXT", "Specificare una data di inizio e una di fine (inclusiva) per indicare il periodo in cui la notifica verr\u00E0 sospesa. La notifica verr\u00E0 ripresa dopo la data di fine. Per annullare la notifica sospesa, cancellare tutte e due le date."},
                     {"SCHEDULE_INFO_TEXT", "La pianificazione delle notifiche \u00E8 una pianificazione ciclica che viene ripetuta in base alla frequenza specificata e sar\u00E0 valida subito oppure pu\u00F2 essere posticipata a una data di inizio successiva. Prima della data di inizio non verr\u00E0 inviata alcuna notifica."},
                     {"SEARCH_AND_SELECT_USER", "Cerca e seleziona: utente"},
                     {"INVALID_EMAILS_MSG", "Uno o pi\u00F9 indirizzi di posta elettronica immessi non sono compresi nella lista di indirizzi validi:"},
                     {"INVALID_EMAILS_TEXT", "Indirizzi di posta elettronica non validi nella pianificazione delle notifiche"},
                     {"INVALID_EMAIL_ADDRESSES", "Indirizzi di posta elettronica non validi"},
                     {"INVALID_EMAILS_ACTION_MSG", "\u00C8 possibile tornare alla pagina Modifica definizione della pianificazione per correggere gli errori o aggiungere questi indirizzi alla lista di indirizzi di posta elettronica. Scegliere l'operazione desiderata."},
                     {"PLUS_N_OTHERS", "Pi\u00F9 altri {0}"},
                     {"RETURN_TO_EDITING", "Torna alla modifica"},
                     {"ADD_TO_EMAIL_LIST", "Aggiungere alla lista personale di indirizzi di posta elettronica."},
                     {"MESSAGE_FORMAT", "Formato messaggio"},
                     {"LONG_FORMAT", "Formato lungo"},
                     {"SHORT_FORMAT", "Formato breve"},
                     {"SEARCH_AND_SELECT_INDEXES", "Cerca e seleziona oggetti: {0}"},
                     {"NO_INDEXES_FOUND", "Nessun oggetto trovato"},
                     {"NOT_APPLICABLE", "n/a"},
                     {"NO_METRICS_HAVE_INDEXES", "Nessuna metrica dispone di oggetti"},
                     {"SELECT", "Seleziona"},
                     {"NO_METRICS_AVAILABLE", "Nessuna metrica disponibile"},

					  // EM Alert SNMP messages
					  {"SNMP_TEST_MESSAGE","Questo \u00E8 un messaggio di test da Oracle Enterprise Manager. La ricezione di questo messaggio indica che la configurazione della console SNMP in Enterprise Manager \u00E8 corretta."},
					  {"SNMP_SESSION_ERR", "Creazione della sessione SNMP non riuscita. "},
					  {"SNMP_BADHOST_ERR", "Risoluzione dell'host SNMP non riuscita: "},
					  {"SNMP_TRAP_ERR", "Invio dell'interrupt SNMP non riuscito. "},
					  {"SNMP_TRAP_SENT", "Interrupt SNMP inviato a "},
					  {"SNMP_TRAP_NOT_SENT", "Invio non riuscito dell'interrupt SNMP a "},

					  // EM Alert Email messages
					  {"EMAIL_SUBJECT","Alert EM: "},
					  {"EMAIL_TEST_SUBJECT","Messaggio di test EM"},
					  {"EMAIL_TEST_MESSAGE","Questo \u00E8 un messaggio di posta elettronica di test da Oracle Enterprise Manager. La ricezione di questo messaggio indica che la configurazione dell'indirizzo di posta elettronica e del server di posta in Enterprise Manager \u00E8 corretta."},
					  {"EMAIL_SHORT_TEST_MESSAGE","Questo messaggio di posta elettronica di test Oracle Enterprise Manager indica che la configurazione dell'indirizzo di posta elettronica e del server di posta \u00E8 corretta."},
					  {"EMAIL_SENT", "Posta elettronica inviata a "},
					  {"EMAIL_NOT_SENT", "Invio non riuscito della posta elettronica a "},

					  // EM Alert Operating System Program messages
					   {"OSCMD_TEST_MESSAGE","Questo \u00E8 un messaggio di prova da Oracle Enterprise Manager. La ricezione di questo messaggio indica che la configurazione del programma in Enterprise Manager \u00E8 corretta. "},
					  {"OSCMD_RUN", "Richiamo "},
					  {"OSCMD_NOT_RUN", "Errore durante il richiamo "},
					  {"OSCMD_NOT_FOUND","Impossibile trovare "},
					  {"OSCMD_TIMEOUT", "Si \u00E8 verificato il timeout durante l'esecuzione "},
					  {"ERROR_WAITING", "Errore durante l'attesa di "},


					    // EM PL/SQL Procedure messages
					    {"PLSQL_RUN", "Procedura PL/SQL richiamata "},
					    {"PLSQL_NOT_RUN","Errore durante il richiamo della procedura PL/SQL "},
						{"NO_CONNECTION", "Recupero della connessione al repository non riuscita. "},

						{"NO_DEVICE","Errore durante il recupero dei dettagli relativi al metodo di notifica: "},
						{"NO_SEVERITY","Recupero dei dettagli relativi alla severit\u00E0 non riuscito. "},

						// Related strings for the email format
						{"EMAIL_TARGET", "Nome"},
						{"EMAIL_TARGET_TYPE", "Tipo"},
						{"HOST", "Host"},
						{"TIMESTAMP", "Indicatore orario"},
						{"SEVERITY", "Severit\u00E0"},
						{"MESSAGE", "Messaggio"},
						{"GATEWAY_ERROR", "Connessione al gateway non riuscita: "},
						{"UNKNOWN_HOST", "Host sconosciuto"},
						{"CONNECTION_TIMEOUT", "Timeout di connessione"},
						{"NO_SMTP_SERVER", "Nessun server SMTP trovato"},

						// Related to Alert History page
						{"KEY", "Chiave"},
						{"NO_DATA", "Nessun dato"},
						{"ALERT_HISTORY_TIP1", "Fare clic su un grafico per una cronologia dettagliata degli alert per l'oggetto associato."},
						{"ALERT_HISTORY_TIP2", "Fare clic su un grafico per una cronologia dettagliata degli alert per la metrica associata."},
						{"ALERT_HISTORY_TIP3", "Fare clic su un grafico per una cronologia dettagliata degli alert per l'oggetto metrica associato."},
						{"ALERT_HISTORY_TIP4", "Fare clic su un grafico per una cronologia dettagliata degli alert per {0} associato."},

						{"DELETE_EMAIL_MSG1","Si \u00E8 scelto di eliminare tutti gli indirizzi di posta elettronica utilizzati nella pianificazione delle notifiche. Verr\u00E0 eliminata anche la pianificazione delle notifiche corrente. Continuare?"},
						{"DELETE_EMAIL_MSG2","Si \u00E8 scelto di eliminare tutti gli indirizzi di posta elettronica utilizzati nella pianificazione delle notifiche. Continuare?"},
						{"DELETE_EMAIL_MSG3","Si \u00E8 scelto di eliminare tutti gli indirizzi di posta elettronica utilizzati nella pianificazione delle notifiche:"},
						{"DELETE_EMAIL_MSG4","Verr\u00E0 eliminata anche la pianificazione delle notifiche corrente. Continuare?"},
						{"DELETE_EMAIL_ADDR","Elimina indirizzi di posta elettronica"},

						{"SELECT_INDEXES_FOR_RULE1","Ognuna di queste metriche controlla un set di oggetti all'interno degli oggetti. \u00C8 possibile " +
							"scegliere di ricevere notifica per tutti o per un subset di oggetti controllato dalla metrica."},
						{"NO_ADVANCED_CONFIG_MSG","Non \u00E8 stato configurato alcun metodo di notifica avanzata."}

    };
//------------------------------------------------------------------------------------
	public Object[][] getContents() { return contents; }
//------------------------------------------------------------------------------------


}
