/*
 * Supplies Italian display text for the beacon monitoring screens as a fixed table of string
 * pairs: labels, column headers, state names, validation messages and confirmation prompts. The
 * table is one static array, handed to the standard java.util.ListResourceBundle machinery through
 * getContents, which reads it once and builds a key lookup from it. Callers reach each text
 * through ResourceBundle lookups by key; nothing here formats, checks or changes the entries at
 * run time.
 */
package oracle.sysman.resources.beacon;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for an Italian locale by the _it suffix added to the
 * base name in the same package, so renaming the class or moving it to another package breaks that
 * match and lookups for Italian no longer reach this table. Only getContents is overridden here.
 * Key lookup, key enumeration and chaining to a parent bundle come from ListResourceBundle and
 * ResourceBundle.
 */
public class BeaconResourceBundle_it extends ListResourceBundle {
  /**
   * ListResourceBundle calls this when a key is first requested and copies each pair into its own
   * lookup map, so edits made to the array after that first lookup are not seen through the
   * bundle. Each inner array must hold a String key followed by a non-null value; a null value or
   * a non-String key makes that first lookup throw. Every pair here holds two strings, so
   * getString succeeds for any key listed and returns the text unchanged.
   */
  public Object[][] getContents() {
    // Returns the same static array on every call rather than a copy, so every caller that
    // receives it shares one instance with the class.
    return contents;
  }

  static final Object[][] contents = {
      {"BEACON", "Beacon"},
      {"STATE",  "Stato"},
      {"DATA",   "Dati"},
      {"ADD",    "Aggiungi"},
      {"CREATE", "Crea"},
      {"REMOVE", "Rimuovi"},
      {"SYNC",   "Sincronizza"},
      {"EDIT",   "Modifica"},
      {"DELETE",   "Elimina"},
      {"COLLECT",   "Raccogli"},
      {"CANCEL",   "Annulla"},
      {"OK" ,       "OK"},
      {"YES" ,       "S\u00ec"},
      {"NO" ,       "No"},
      //Translation for beacon state

      {"UP" , "Attivo"},
      {"DOWN" , "Inattivo"},
      {"UNKNOWN" , "Sconosciuto"},

      {"MNGBCN", "Gestione beacon"},
      {"DETAILS", "Dettagli"},
      {"STATUS" , "Stato"},

      //Network response
      {"PINGHDR"           , "Test di rete"},
      {"PING"              , "Ping"},
      {"GET"               , "Richiesta"},
      {"HOST"              , "Host"},
      {"HOSTNAME"          , "Nome host"},
      {"HOSTNAME_IP"       , "Nome host/IP"},
      {"HOSTNAME_IP_ADDRESS"       , "Nome host/Indirizzo IP"},
      {"NAME"              , "Nome"},
      {"NUMPACKETS"        , "Numero di pacchetti"},
      {"AVGTIME"           , "Tempo medio (ms)"},
      {"PKTDROPPCT"        , "Pacchetti eliminati (%)"},
      {"REACH"             , "Raggiungibile"},
      {"UNREACH"           , "Irraggiungibile"},
      {"FAILED"            , "Non riuscito"},

      {"TRACEROUTE", "Traceroute"},
      {"TRANSACTION", "Transazione"},
      // HTTP response

      {"HTTPRESPONSE"      , "Risposta HTTP"},
      {"PINGTIME"          , "Tempo ping"},
      {"DROPRATE"          , "Frequenza eliminazione pacchetto (%)"},
      {"HOSTSTATUS"        , "Stato host"},
      {"HTTPRSPTIME"       , "Tempo di risposta HTTP"},
      {"CONNECTTIME"       , "Tempo di connessione (ms)"},
      {"BASEPAGETIME"      , "Tempo HTML"},
      {"IMAGETIME"         , "Tempo contenuto"},
      {"AVGRSPTIME"        , "Risposta media pagine"},

      //Transaction details
      {"NUMHOPS"           , "Numero di hop"},
      {"LASTHOP"           , "Ultimo host riuscito"},
      {"SHOWDETAILS"       , "Mostra dettagli"},
      {"HOP"               , "Hop"},
      {"PACKETNUM"         , "Pacchetto n."},
      {"INTERMEDIATE_HOST" , "Host intermedio"},
      {"INTERMEDIATE_IP"   , "IP intermedio"},
      {"TIME"              , "Ora (ms)"},

      //Authentication
      {"AUTHCONFIGURATION" , "Configurazione di autenticazione"},
      {"CONFIGURATION"     , "Configurazione"},

      //Results
      {"RESULTS"            , "Risultati"},
      {"ERROR"              , "Errore"},
      {"INTERNAL_ERR"       , "Errore interno"},

      //HTTP metrics

      {"URL"                 ,"URL"},
      {"STATUS_DESC"         ,"Descrizione stato"},
      {"CONNECT_TIME"        ,"Tempo di connessione (ms)"},
      {"FIRST_BYTE_TIME"     ,"Tempo primo byte (ms)"},
      {"BASE_PAGE_TIME"      ,"Tempo HTML (ms)"},
      {"IMAGE_TIME"          ,"Tempo contenuto (ms)"},
      {"REDIRECT_TIME"       ,"Tempo di reidirizzamento (ms)"},
      {"MAX_RESP_TIME"       ,"Risposta pagina pi\u00f9 lenta (ms)"},
      {"AVG_RESP_TIME"       ,"Risposta media pagine (ms)"},
      {"MAX_RESP_TIME_SEC"   ,"Risposta pagina pi\u00f9 lenta (s)"},
      {"AVG_RESP_TIME_SEC"   ,"Risposta media pagine (s)"},
      {"COMPUTED_RESP_TIME"  ,"Tempo di risposta calcolato (ms)"},
      {"TOT_RESP_TIME"       ,"Tempo totale transazioni (ms)"},
      {"AVG_CONNECT_TIME"    ,"Tempo medio di connessione (ms)"},
      {"AVG_FIRST_BYTE_TIME" ,"Tempo medio primo byte (ms)"},
      {"PING_HTTP_HDR"       ,"Test dell'URL"},
      {"REALM"               , "Realm"},
      {"USER"                , "Nome utente"},
      {"PWD"                 , "Password"},
      {"AUTH_REALM"          , "Realm di autenticazione"},
      {"AUTH_USER"           , "Nome utente di autenticazione"},
      {"AUTH_PWD"            , "Password di autenticazione"},
      {"AVGRSPTIME"          , "Risposta media pagine"},

      //Transaction details
      {"TIMEOUT"             , "Timeout"},
      {"TTL"             , "Tempo massimo TTL"},
      {"SHOWDETAILS"         , "Mostra dettagli"},
      {"HOP"                 , "Hop"},
      {"PACKETNUM"           , "Numero pacchetti"},
      {"INTERMEDIATE_HOST"   , "Host intermedio"},
      {"INTERMEDIATE_IP"     , "IP intermedio"},
      {"TIME"                , "Ora (ms)"},

      {"URL"                 ,"URL"},
      {"FIRSTBYTETIME"       ,"Tempo primo byte (ms)"},
      {"TRANSFERRATE"        ,"Velocit\u00e0 di trasferimento (KB/sec)"},

      //error descriptions.
      {"ERRORDESC", "Descrizione errore"},

      {"IPADDR", "Indirizzo IP"},

      {"BCNPROXYPORT",  "Porta proxy"},
      {"BCNPROXYHOST",  "Host proxy"},
      {"BCNDONTPROXYFOR",   "Nessun proxy per il dominio"},

      //distinct errors for IP transactions and URL transactions
      {"FAILED_TO_ADD_IP_ERROR",    "Aggiunta dell'elemento della lista di controllo di rete non riuscita"},
      {"FAILED_TO_EDIT_IP_ERROR",   "Modifica dell'elemento della lista di controllo di rete non riuscita"},
      {"FAILED_TO_DELETE_IP_ERROR", "Eliminazione dell'elemento della lista di controllo di rete non riuscita"},
      {"FAILED_TO_ADD_URL_ERROR",   "Aggiunta dell'elemento della lista di controllo URL non riuscita"},
      {"FAILED_TO_EDIT_URL_ERROR",  "Modifica dell'elemento della lista di controllo URL non riuscita"},
      {"FAILED_TO_DELETE_URL_ERROR","Eliminazione dell'elemento della lista di controllo URL non riuscita"},
      {"PINGDATATABLENAME" , "Lista di controllo di rete"},
      {"HTTPRSPDATATABLENAME" , "Lista di controllo URL"},

      //milliseconds (ms)
      {"RESPONSETIME" , "Tempo di risposta (ms)"},

      {"GENERAL" , "Generale"},
      {"THRESHOLDS" , "Soglie"},
      {"ADVANCED" , "Avanzate"},
      {"PROPERTIES" , "Propriet\u00E0"},
      {"TRANSACTION_DELETION_STATUS" ,  "Stato di eliminazione della transazione"},
      {"TRANSACTION_DELETION_FAILURE" , "Eliminazione della transazione non riuscita"},
      {"TRANSACTION_DELETION_SUCCESSFULL" , "Eliminazione della transazione completata"},
      {"SUCCESS" , "Completato"},
      {"AVGRSPTIME" , "Risposta media pagine"},
      {"CREATE_IP_TRANSACTION"    , "Aggiungi elemento della lista di controllo di rete"},
      {"CREATE_URL_TRANSACTION"    , "Aggiungi elemento della lista di controllo URL"},
      {"EDIT_IP_TRANSACTION"    , "Modifica elemento della lista di controllo di rete"},
      {"EDIT_URL_TRANSACTION"    , "Modifica elemento della lista di controllo URL"},
      {"IP_ADDRESS"           , "Indirizzo IP"},
      {"INTERVAL" , "Intervallo (min)"},
      {"TIMEOUT" , "Timeout (ms)"},
      {"PACKETS_DROPPED" , "Numero di pacchetti eliminati"},
      {"WARNING_THRESHOLD" , "Soglia di avvertenza"},
      {"CRITICAL_THRESHOLD" , "Soglia critica"},
      {"WARNING_THRESHOLD_MS" , "Soglia di avvertenza (ms)"},
      {"CRITICAL_THRESHOLD_MS" , "Soglia critica (ms)"},
      {"APPLY" , "Applica"},
      {"REVERT" , "Annulla"},
      {"ERROR_HEADER" , "Correggi i seguenti errori:"},

      {"SELECT" , "Seleziona"},
      {"COLLECTION", "Raccolta"},
      {"NAME_CANNOT_BE_EMPTY_ERROR", "Il campo del nome non pu\u00F2 essere vuoto."},
      {"IP_CANNOT_BE_EMPTY_ERROR", "Il campo del nome host/indirizzo IP non pu\u00F2 essere vuoto."},
      {"URL_CANNOT_BE_EMPTY_ERROR", "Il campo dell'URL non pu\u00F2 essere vuoto."},
      {"INVALID_URL_ERROR", "URL non valido."},
      {"INTERVAL_CANNOT_BE_EMPTY_ERROR", "Il campo dell'intervallo non pu\u00F2 essere vuoto."},
      {"INVALID_INTERVAL_VALUE_ERROR", "Valore dell'intervallo non valido."},
      {"NUMBER_OF_HOPS_ERROR", "La casella di controllo Numero di hop deve essere selezionata se sono state specificate delle soglie."},
      {"INVALID_NUMBER_OF_PACKETS_VALUE", "Valore Numero di pacchetti non valido."},
      {"NUMBER_OF_PACKETS_CANNOT_BE_EMPTY_ERROR", "Il campo del numero di pacchetti non pu\u00F2 essere vuoto."},
      {"INVALID_MAXIMUM_TIME_TO_LIVE_ERROR", "Valore Tempo massimo TTL non valido."},
      {"MAXIMUM_TIME_TO_LIVE_CANNOT_BE_EMPTY_ERROR", "Il campo del tempo massimo TTL non pu\u00F2 essere vuoto."},
      {"INVALID_TIMEOUT_ERROR", "Valore Timeout non valido."},
      {"TIMEOUT_CANNOT_BE_EMPTY_ERROR", "Il campo del timeout non pu\u00F2 essere vuoto."},

      {"TIMEOUT_SECONDS" , "Timeout"},

      {"TOTAL_BYTES" , "Byte totali"},
      {"HTML_BYTES" , "Byte HTML"},
      {"CONTENT_BYTES", "Byte contenuto pagina"},
      {"REQUEST_COUNT", "Conteggio delle richieste"},
      {"CONTENT_COUNT", "Conteggio contenuto pagina"},
      {"REDIRECT_COUNT", "Conteggio reindirizzamenti"},
      {"BROKEN_COUNT", "Conteggio interrotto"},
      {"BROKEN_DETAILS", "Contenuto interrotto"},
      {"INVALID_PATH" , "Percorso non valido: "},
      {"BEACON_HOMEPAGE_TITLE" , "Beacon "},
      {"TARGET_INEXISTENT" , "Beacon inesistente. Verificare la configurazione."},
      {"COMMUNICATION_ERROR" , "Errore di comunicazione. Beacon inattivo o irraggiungibile."},
      {"TARGET_IN_USE" , "Oggetto attualmente in uso. Riprovare."},
      {"SYNC_STATUS" , "Stato dell'operazione di sincronizzazione"},
      {"BCN_IN_AVAIL", "Il beacon o i beacon appartengono alla disponibilit\u00E0 di questo sito Web. " +
      "Rimuovere prima dalla disponibilit\u00E0."},
      {"BEACON_ALREADY_IN_SYNC" , "Oggetto gi\u00E0 sincronizzato."},
      {"NO_ALTERATIONS_MADE" , "Non \u00E8 stata apportata alcuna modifica."},
      {"NA" , "N/A"},
      {"NOT_COLLECTED", "Non raccolti"},
      {"HTTP_METRIC_TBL_HEADER", "Metriche di risposta"},
      {"HTTP_CONTENT_TBL_HEADER", "Profilo di risposta"},
      {"PERFORMANCE_HEADER", "Prestazioni"},
      {"ADMINISTRATION_HEADER", "Amministrazione"},
      {"TARGET", "Oggetto"},
      {"TYPE", "Tipo"},
      {"EM_TITLE", "Oracle Enterprise Manager"},
      {"INVALID_TRACE_PING_INPUT", "I valori Numero di pacchetti, Tempo massimo e Timeout devono essere maggiori di 0."},
      {"BROKEN_ELEMS_HDR", "Elementi interrotti"},

      {"TRANSACTION_CREATION_RESULTS", "Risultati della creazione della transazione"},
      {"TRANSACTION_CREATION_FAILURE", "Creazione della transazione non riuscita"},
      {"TRANSACTION_CREATION_SUCCESSFULL", "Creazione della transazione completata"},

      {"TRANSACTION_UPDATE_RESULTS", "Risultati dell'aggiornamento della transazione"},
      {"TRANSACTION_UPDATE_FAILURE", "Aggiornamento della transazione non riuscito"},
      {"TRANSACTION_UPDATE_SUCCESSFULL", "Aggiornamento della transazione completato"},
      {"DELETE_TRANSACTION_CONFIRMATION", "Conferma eliminazione della transazione"},
      {"DELETE_HOST_IP_CONFIRMATION", "Conferma eliminazione dell'elemento della lista di controllo di rete"},
      {"DELETE_URL_CONFIRMATION", "Conferma eliminazione dell'elemento della lista di controllo URL"},

      {"CONFIRM_DELETE_TITLE", "Conferma eliminazione"},
      {"CONFIRM_DELETE_TRANSACTION_MESSAGE", "Si \u00E8 certi di voler eliminare la transazione?"},
      {"CONFIRM_DELETE_HOST_IP_MESSAGE", "Si \u00E8 certi di voler eliminare questo elemento della" +
      " lista di controllo di rete?"},
      {"CONFIRM_DELETE_URL_MESSAGE", "Si \u00E8 certi di voler eliminare questo elemento della lista " +
      "di controllo URL?"},
      {"NO_BCNS_MSG",     "Nessun beacon"},

      {"PROP_NAME", "Nome propriet\u00E0"},
      {"PROP_VALUE", "Valore propriet\u00E0"},
      {"USE", "Utilizza"},
      {"DEFINES_AVAILABILITY", "Definisce la disponibilit\u00E0"},
      {"COLLTIMESTAMP", "Tempo di raccolta"},

      {"BEACON_HOME_PAGE", "Home page Beacon"},
      {"BEACON_RUN_TXN", "Esegui transazione"},
      {"METRIC", "Metrica"},
      {"BCN_TNX_COLL_CLEANUP_ERR_MSG", "Impossibile rimuovere i beacon e le raccolte di beacon dall'oggetto."},
      {"BEACON_SYNC_TITLE", "Sincronizza beacon"},
      {"WEBSITES_HEADER", "Oggetti controllati"},

      {"INSYNC", "In sincronia"},
      {"NOTINSYNC", "Non in sincronia"},
      {"SEVERITY", "Alert"},
      {"INTERACTIVE_TITLE", "Test"},
      {"SYNC_HEADER", "Sincronizza oggetto"},

      {"DEFAULT_URL_FORMAT", "http://"},

      {"HIT_NOW_BUTTON_LABEL", "Accedi ora"},
      {"SYNCSTATE", "Stato sincronizzazione"},
      {"SYNCSTATUS" , "Stato beacon"},
      {"TEST_RESPONSE", "Risposta test"},
      {"TEST_ROUTE", "Instradamento test"},
      {"MEMBER_BEACONS", "Beacon membri"},
      {"AVAILABLE_BEACONS", "Beacon disponibili"},
      {"BEACONS_HEADER", "Beacon"},
      {"PINGDATATABLENAME", "Lista di controllo di rete"},
      {"HTTPRSPDATATABLENAME", "Lista di controllo URL"},
      {"TXNNAME", "Nome"},
      {"PINGPROP", "Risposta rete"},
      {"TRACEROUTEPROP", "Instradamento rete"},
      {"HTTPRESPONSEPROP", "Risposta HTTP"},
      {"GO", "Vai"},
      {"BLACKOUT", "In sospensione attivit\u00E0"},
      {"BCN_RM_FAIL_PRIV" , "I seguenti oggetti utilizzano questo beacon per calcolare la disponibilit\u00E0"
          + " (ad esempio, beacon di disponibilit\u00E0). Per rimuovere il beacon, " +
          "\u00E8 necessario prima rimuoverlo dalla lista di disponibilit\u00E0 per ogni oggetto."},
      {"BCN_RM_FAIL_NO_PRIV" , "Uno o pi\u00F9 oggetti utilizzano questo beacon per i propri calcoli di disponibilit\u00E0 (ad esempio, "
          + "beacon di disponibilit\u00E0). L'utente corrente non dispone dell'accesso per visualizzare "
          + "alcuni di questi oggetti e di conseguenza non potr\u00E0 eliminare questo beacon. Chiedere a un utente "
          + "di Enterprise Manager con i privilegi appropriati di ripetere nuovamente l'operazione."},

      {"BCN_GET_METRIC_ERR_MSG",   "Si \u00E8 verificato un errore durante la raccolta della metrica. {0}"},
      {"BCN_GET_METRIC_DEFN_ERR_MSG" , "Impossibile ottenere la definizione della metrica per la metrica {0}"},
      {"WEBAPP_COMP_TXT" , "Le seguenti transazioni delle applicazioni Web sono attualmente controllate da "
          + "questo beacon."}
  }; // end of contents

}
