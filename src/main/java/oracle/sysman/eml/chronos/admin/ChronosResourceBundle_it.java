/*
 * Supplies the Italian text for the web application administration pages: wizard headings, button
 * labels, tips, delete prompts and error messages, each stored under a fixed string key.
 * ResourceBundle.getBundle picks this class by its _it suffix when the requested locale is
 * Italian. On the first lookup, ListResourceBundle calls getContents and builds its key map from
 * the rows. Callers then fetch values by key. Values holding {0} or {1} are patterns to be filled
 * with java.text.MessageFormat, and the others are shown as they are. Nothing here changes at run
 * time, so lookups need no particular call order.
 */
package oracle.sysman.eml.chronos.admin;

import java.util.ListResourceBundle;

/**
 * getBundle creates the class by reflection through its implicit public no-argument constructor,
 * so it must stay public and concrete. It adds no behaviour of its own. A key not listed here is
 * looked up in whatever parent bundle getBundle attached. If no bundle in that chain has the key,
 * the lookup throws MissingResourceException.
 */
public class ChronosResourceBundle_it extends ListResourceBundle {
    /**
     * Hands back the shared static table itself, not a copy, so every instance returns the same
     * array. ListResourceBundle reads it only once, on the first lookup, and copies the pairs into
     * its own map. Changes made to the array after that first lookup are therefore never seen by
     * getString or getObject.
     */
    public Object[][] getContents() { return contents; }
    static final Object[][] contents =
    {
        {"MANAGE_WEBSITE_TEXT", "Applicazioni Web"}
        , {"CREATE_WEBSITE_TEXT", "Crea"}
        , {"NO_TARGETS_TEXT", "Nessun oggetto applicazione Web definito"}
        , {"WEBSITE_TABLE_COL_HEADER", "Applicazioni Web"}
        , {"EDIT_TEXT", "Modifica"}
        , {"REMOVE_TEXT", "Rimuovi"}
        ,{"SELECT_MONITOR_NODE_INSTRUCTIONS", "I seguenti nodi fanno parte di questo oggetto applicazione Web. Selezionare il nodo che si desidera utilizzare per controllare l'applicazione Web."}
        , {"WATCH_LIST_HEADER", "Lista di controllo:  "}
        , {"WATCH_LIST_DETAIL_HEADER", "Dettagli lista di controllo:  "}
        , {"REGION_HEADER", "Aree:  "}
        , {"REGION_DETAIL_HEADER", "Dettagli aree:  "}
        , {"EM_TITLE", "Oracle Enterprise Manager - "}
        , {"WL_DEL_WARN_PMPT", "Si \u00e8 scelto di rimuovere l''elemento della lista di controllo {0}. Si desidera continuare?"}
        , {"RGN_DEL_WARN_PMPT", "Si \u00e8 scelto di rimuovere l''area {0}. Si desidera continuare?"}
        , {"RGN_DEL_WARN_PMPT1", "Si \u00e8 scelto di rimuovere l'area. "}
        , {"RGN_DEL_WARN_PMPT2", "Si desidera continuare?"}
        , {"REGION_DEL_WARN_TITLE", "Oracle Enterprise Manager - Avvertenza"}
        , {"WEBSITE_EMD_DELETE_CONFIRM", "Eliminazione dell'applicazione Web dall'agente completata."}
        , {"WEBSITE_REP_DELETE_CONFIRM", "Eliminazione dell'applicazione Web dal repository completata."}
        , {"REGION_DEF_TEXT", "Un'area viene definita come gruppo di subnet e domini. Immettere subnet e domini validi come elementi dell'area."}
        , {"NAME_TXT", "Nome"}
        , {"SUB_DOM_TXT", "Subnet o dominio"}
        , {"DELETE_TXT", "Elimina"}
        , {"GENERAL_HEADER", "Generale"}
        , {"COMPONENTS_HEADER", "Componenti"}
        , {"MONITORING_HOST_HEADER", "Host di controllo"}
        , {"REG_THRESH_PAGE_HEADER", "Soglie tempo di risposta"}
        , {"SUMMARY_HEADER", "Riepilogo"}
        , {"EDIT_WEBAPP_HEADER", "Modifica applicazione Web: {0}"}
        , {"CREATE_WEBAPP_HEADER", "Crea applicazione Web: {0}"}
        , {"CANCEL_TEXT", "Annulla"}
        , {"FINISH_TEXT", "Fine"}
        , {"MONITORING_HOST_TIP_TEXT", "I seguenti host fanno parte di questo oggetto applicazione Web. Selezionare l'host da utilizzare per controllare questa applicazione Web."}
        , {"MONITORING_HOST_EDIT_TIP_TEXT", "Il seguente host \u00e8 selezionato come host di controllo per questa applicazione Web."}
        , {"PROPERTY_TEXT", "Propriet\u00e0"}
        , {"VALUE_TEXT", "Valore"}
        , {"HOST_EMD_TEXT", "EMD host"}
        , {"NO_EMD_NODE_TEXT", "Nessun nodo di controllo specificato."}
        , {"NO_EMD_NODE_DETECTED_TEXT", "Nessun host EMD rilevato."}
        , {"SELECT_TEXT", "Seleziona..."}
        , {"HOMEPAGE_URL_TEXT", "URL della home page"}
        , {"PROXY_HOST_TEXT", "Host proxy"}
        , {"PROXY_PORT_TEXT", "Porta proxy"}
        , {"DONT_USE_PROXY_TEXT", "Non utilizzare proxy per"}
        , {"PROXY_HOST_OVERRIDE_TEXT", "Sostituzione host proxy"}
        , {"PROXY_PORT_OVERRIDE_TEXT", "Sostituzione porta proxy"}
        , {"HOMEPAGE_URL_TIP_TEXT", "Questo URL verr\u00e0 utilizzato per rappresentare il tempo di risposta di questa applicazione Web. Specificare il percorso completo dell'URL. Ad esempio, http://www.sample-site.example/homepage.html."}
        , {"VIEW_TEXT", "Visualizza"}
        , {"ERROR_TEXT", "Errore"}
        , {"NO_GEN_RPOPS_FOUND_TEXT", "Nessuna propriet\u00e0 generale definita."}
        , {"TARGET_TEXT", "Oggetto"}
        , {"TYPE_TEXT", "Tipo"}
        , {"NO_MEMBER_TARGETS_TEXT", "Nessun oggetto selezionato."}
        , {"CLICK_TO_CONTINUE_TEXT", "Fare clic qui per continuare."}
        , {"SELECT_TARGET_TIP_TEXT", "Deve essere selezionato almeno un oggetto..."}
        , {"SELECT_TARGET_TYPE_TIP_TEXT", "Per popolare la lista Oggetti disponibili, selezionare prima un tipo di oggetto dal menu a discesa, quindi scegliere Vai."}
        , {"AVAILABLE_TARGETS", "Oggetti disponibili"}
        , {"SELECTED_TARGETS", "Oggetti selezionati"}
        , {"ALL_TGT_TYPES_TEXT", "<Tutti i tipi di oggetti>"}
        , {"GO", "Vai"}
        , {"WEBCACHE_TARGET_SELECT_TIP", "Per raccogliere il tempo di risposta degli utenti finali per questa applicazione Web, selezionare almeno un oggetto Oracle WebCache."}
        , {"SELECT_MONITORING_HOST_TEXT", "Deve essere selezionato uno degli host..."}
        // Begin Exceptions
        , {"UNKNOWN_ERROR", "Impossibile elaborare la richiesta. Problemi con la memorizzazione dei dati."}
        , {"WL_TABLE_ERROR_MSG", "Impossibile recuperare la lista di controllo"}
        , {"RGN_TABLE_ERROR_MSG", "Impossibile recuperare le definizioni delle aree"}
        , {"DUPLICATE_WATCHLIST_ITEM_MSG", "Questo elemento della lista di controllo esiste gi\u00e0. Immettere un altro nome e/o URL."}

        , { "INVALID_WATCHLIST_ITEM_MSG", "L'URL di questa lista di controllo non \u00e8 valido. L'URL della lista di controllo non deve includere il protocollo, l'host e la porta. Immettere un URL valido. Esempio, /index.html. " }
        , {"DUPLICATE_REGION_NAME_MSG", "Questo nome dell'area esiste gi\u00e0. Immettere un altro nome per questa area."}
        , {"DUPLICATE_REGION_MEMBER_MSG", "Il dominio/subnet esiste gi\u00e0 in questa regione. Immettere un altro elemento dell''area. RowNumber = {0}"}
        , {"SELECT_ITEM_FOR_ACTION_MSG", "Selezionare un elemento per eseguire un'azione "}
        , {"ITEM_NOT_AVAILABLE_MSG", "L'elemento selezionato non \u00e8 disponibile"}
        , {"INCONSISTENT_DATA_STORAGE_MSG", "I dati non sono coerenti, pertanto non \u00e8 possibile visualizzare i dettagli. "}
        , {"STORAGE_ERROR_MSG", "Si \u00e8 verificato un errore di memorizzazione dei dati."}
        , {"RGN_EMPTY_REGION_ELEMENTS", "L'area deve contenere almeno un elemento di area. Non eliminare tutti gli elementi di area."}
        , {"RGN_INVALID_ELEMENTS", "Immettere degli elementi dell''area validi per le righe: {0}"}
        , {"RGN_DELETE_BEFORE_ADD", "\u00c8 necessario completare il salvataggio dell'area, prima di eliminare gli elementi."}
        , {"INSUFFICIENT_PRIVILEGES_MSG", "Privilegi insufficienti: privilegio di operatore necessario sull'oggetto per eseguire questa azione. "}
        , {"INVALID_OPERATION_TYPE", "Questa pagina dispone di un tipo di operazione non valido. "}
        , {"TGT_NAME_TYPE_MISSING_MSG", "previste propriet\u00e0 della pagina dell'oggetto e del tipo"}
        , {"INVALID_URL_MSINVALID_URL_MSG", "L'URL rappresentativo non \u00e8 un URL valido. L'URL deve essere specificato per esteso. "}
        , {"MONITORING_AGENT_TIP_TEXT", "I seguenti agenti stanno controllando gli oggetti membri selezionati. Selezionare l'agente che si desidera utilizzare per controllare l'applicazione Web."}
        , {"MONITORING_AGENT_EDIT_TIP_TEXT", "Il seguente agente \u00e8 selezionato come agente di controllo per l'applicazione Web."}
        , {"MONITORING_AGENT_HEADER", "Agente di controllo"}
        , {"WEBAPP_ADMIN_RETRIEVE_ERR_MSG", "Errore durante il recupero dei dati {0} dal repository."}
        , {"EMPTY_MEM_TGT_LIST_MSG", "La lista di oggetti membri \u00e8 vuota. Selezionare una lista di oggetti membri valida. "}
        , {"INVALID_MONITORING_AGENT_URL_MSG", "Errore interno: l'URL dell'agente di controllo \u00e8 vuoto. "}
        , {"INVALID_HOST_TARGET_MSG", "Oggetto host non trovato {0}"}
        , {"UNKNOWN_ERR_MSG", "Si \u00e8 verificato un errore di database sconosciuto. "}
        , {"WEBAPP_SAVE_REP_ERR_MSG", "Impossibile salvare l''oggetto nel repository. Errore di database: {0}."}
        , {"WEBAPP_SAVE_REP_INTERN_ERR_MSG", "Impossibile salvare l'oggetto nel repository. Errore interno."}
        , {"AVAIL_TXN_ERR_MSG", "Impossibile salvare la definizione di transazione nel repository. {0}"}
        , {"INVALID_TGT_TYPE_MSG", "Nome e tipo oggetto non validi."}
        , {"INTERNAL_ERR_MSG", "Errore interno."}
        , {"AGENT_PUSH_ERR_MSG", "Impossibile eseguire il PUSH dell''istanza oggetto nell''agente. {0}"}
        , {"AGENT_COMM_ERR_MSG", "Si \u00e8 verificato un errore durante la comunicazione con l'agente. \u00c8 possibile che l'agente non sia disponibile o raggiungibile. Risolvere il problema dell'agente e riprovare."}
        , {"AGENT_OP_EX_ERR_MSG", "L''agente \u00e8 raggiungibile. Si \u00e8 verificato un errore operativo nell''agente. Codice dell''errore dell''operazione dell''agente: {0}. Messaggio dell''errore dell''operazione: {1}. Risolvere i problemi dell''agente e riprovare."}
        , {"TGT_COLL_PUSH_ERR_MSG", "Applicazione Web creata ma non \u00e8 possibile eseguire il PUSH della transazione di disponibilit\u00e0 nell''agente. Errore: {0}. Sincronizzare il beacon locale tramite la pagina Gestisci beacon."}
        , {"TGT_DELETE_ERR_MSG", "{0}. Impossibile eliminare l''istanza oggetto. Eliminare nuovamente questo oggetto dalla pagina Applicazioni Web. Lo stato dell''oggetto \u00e8 incoerente."}
        , {"TGT_CRT_TXN_FAILED_ERR_MSG", "Impossibile creare la transazione di disponibilit\u00e0. Creazione dell'oggetto non riuscita."}
        , {"TGT_CRT_TXN_FAILED_ERR_MSG", "Impossibile creare la transazione di disponibilit\u00e0. Creazione dell'oggetto non riuscita."}
        , {"TGT_PUSH_FAILED_ERR_MSG", "Impossibile eseguire il PUSH dell'istanza oggetto nell'agente. Creazione dell'oggetto non riuscita."}
        , {"BASE_URL", "URL di base"}
        , {"WATCHLIST_DESC", "La lista di controllo URL fornisce all'amministratore la possibilit\u00e0 di identificare il set di pagine critiche nell'applicazione Web. Le prestazioni di una pagina aggiunta alla lista di controllo vengono visualizzate come parte del riepilogo delle prestazioni dell'applicazione Web, visualizzato nella pagina delle propriet\u00e0 delle prestazioni dell'utente finale. Generalmente, l'elemento della lista di controllo viene specificato come un URL relativo all'URL di base dell'applicazione Web, anche se \u00e8 possibile aggiungere un URL specificato per esteso alla lista di controllo."}
        , {"ADD_REGION_TXT", "Aggiungi area"}
        , {"NO_REGIONS_TXT", "Nessuna area definita."}
        , {"SUB_DOM_TXT2", "Subnet o domini"}
    };
}
