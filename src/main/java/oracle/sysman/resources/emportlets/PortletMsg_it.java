/*
 * Supplies the Italian text for the portlet messages as key/value pairs that
 * java.util.ResourceBundle loads by name. ResourceBundle.getBundle picks this class for an Italian
 * locale, calls getContents once, and then answers getString lookups from those pairs. A key that
 * is not listed here is looked up in the parent bundle, the one for the same base name with a
 * shorter locale suffix. The pairs cover shared labels, login errors, legends and customization
 * links, and the titles, descriptions and no-data messages of each portlet.
 */
package oracle.sysman.resources.emportlets;

import java.util.ListResourceBundle;

/**
 * The "_it" suffix on the class name is how ResourceBundle.getBundle finds this bundle for the
 * Italian language. The loader creates the bundle by reflection, so the class must stay public and
 * keep its implicit public no-argument constructor. Renaming or moving the class breaks the lookup
 * without any compile error: callers then silently get the parent bundle's text, or a
 * MissingResourceException if no bundle in the chain has the key.
 */
public class PortletMsg_it extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this method when it loads its lookup table on the first getString
     * or getObject, and keeps the pairs in a table of its own. It overrides a protected method
     * with public access, which Java allows because an override may widen access. Any replacement
     * must return rows of exactly two elements, with a String key first and its value second.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself rather than a copy, so every bundle instance
        // reads the same rows. The field is final, but its rows are still mutable arrays. Callers
        // outside the library should treat the result as read-only.
        return contents;
    }
    static final Object[][] contents = 
     {
    // Localize the values of the below elements
    { "TARGET_NAME", "Nome oggetto" },
    { "TARGET_TYPE", "Tipo di oggetto" },
    { "AVAILABLE_TARGETS", "Oggetti disponibili" },
    { "SELECTED_TARGETS", "Oggetti selezionati" },
    { "TARGET_TYPE_COLON", "Tipo" },
    { "SELECT_TIMEFRAME_COLON", "Selezionare un intervallo di tempo" },
    { "LAST_24_HOURS", "Ultime 24 ore" },
    { "LAST_7_DAYS", "Ultimi 7 giorni" },
    { "LAST_31_DAYS", "Ultimi 31 giorni" },    
    { "TARGET_TYPE_TIP", "Per popolare la lista Oggetti disponibili, selezionare un tipo di oggetto, quindi scegliere Vai." },
    { "SHOW_CONSOLE_LINKS", "Mostra collegamenti a Oracle Enterprise Manager Console" },    
    { "DISPLAY_PORTLET_HEADER", "Titolo" },
    { "CRITICAL", "Critico/i" }, 
    { "WARNING", "Avvertenza" },
    { "ONLY_TARGETS_IN_ALERT", "Mostra solo oggetti con alert aperti" },
    { "SELECT_GROUP_COLON", "Selezionare un gruppo" },
    { "SELECT_TIMEFRAME_AVAIL_COLON", "Selezionare un intervallo di tempo per i dati sulla disponibilità" },
    { "NO_ALERTS", "Nessun alert in sospeso." },
    { "STATUS", "Stato" },
    { "ORACLE_DATABASE", "Database" },
    { "GO", "Vai" },   

    // General one time use only message definitions
    { "NO_DATA_PAGE_PARAMS_SET", "Sono stati impostati parametri relativi all'intera pagina per questo portlet, ma non è disponibile alcun dato in base a questi parametri. Selezionare Personalizza per specificare il contenuto di questo portlet." },
    { "NO_DATA_CUSTOMIZED", "Questo portlet è stato personalizzato, ma non è disponibile alcun dato in base alla personalizzazione. Selezionare Personalizza per specificare il contenuto di questo portlet." },
    { "NO_DATA", "Selezionare Personalizza per specificare il contenuto di questo portlet." },
    { "NO_DATA_AVAILABLE", "Nessun dato disponibile." },
    { "SHOW_LEGEND", "Mostra legenda" },
    { "EXPAND_GROUPS", "Mostra oggetti componente" },
    { "EXPAND_GROUPS_TIP", "Selezionare questa opzione per mostrare gli oggetti componente inclusi negli oggetti composti selezionati." },
    { "NUM_VISIBLE_ROWS",  "Numero di righe visibili da mostrare nella tabella" },

    { "NO_EM_USERNAME", "Nessun nome utente di Oracle Enterprise Manager fornito" },
    { "NO_EM_PASSWORD", "Nessuna password di Oracle Enterprise Manager password fornita" },
    { "INVALID_EM_USERNAME_PASSWORD", "Forniti nome utente/password di Oracle Enterprise Manager non validi" },
    { "IS_REPOSITORY_DOWN", "Login a Oracle Enterprise Manager non riuscito. Il repository di Oracle Enterprise Manager è inattivo?" },

    // Target Summary Portlet
    { "TARGET_SUMMARY_PORTLET_NAME", "Target_Summary" },
    { "TARGET_SUMMARY_PORTLET_TITLE", "Riepilogo degli oggetti" },
    { "TARGET_SUMMARY_PORTLET_SHORT_TITLE", "Riepilogo degli oggetti" },
    { "TARGET_SUMMARY_PORTLET_DESC", "Visualizzazione tabulare delle metriche di riepilogo per gli oggetti selezionati" },
    { "TARGET_SUMMARY_PORTLET_TIMEOUT_MSG", "Timeout di Riepilogo degli oggetti" },
    { "TARGET_SUMMARY_NO_DATA", "Nessun dato disponibile in questo momento per il tipo di oggetto ({0}). Selezionare Personalizza per cambiare il tipo di oggetto." },
    { "TARGET_SUMMARY_NO_ALERTS", "Nessuna metrica nell''alert per gli oggetti di tipo ({0}) al momento. Selezionare Personalizza per cambiare il tipo di oggetto" },
    { "AVAILABLE_METRICS", "Metriche disponibili" },
    { "SELECTED_METRICS", "Metriche selezionate" },
    { "ALL_TARGETS_OF_TYPE", "Scegli sempre tutti gli oggetti del tipo specificato" },    
    { "ALL_IN_ALERT_TIP", "Scegliere questa opzione per mostrare solo gli oggetti che hanno al momento un metrica selezionata in stato di alert." },

    // Executive Summary Portlet
    { "EXEC_SUMMARY_PORTLET_NAME", "Executive_Summary" },
    { "EXEC_SUMMARY_PORTLET_TITLE", "Riepilogo generale" },
    { "EXEC_SUMMARY_PORTLET_SHORT_TITLE", "Riepilogo generale" },
    { "EXEC_SUMMARY_PORTLET_DESC", "Mostra una visualizzazione di alto livello di uno o più oggetti" },
    { "EXEC_SUMMARY_PORTLET_TIMEOUT_MSG", "Timeout di Riepilogo generale" },
    { "AVAILABILITY", "Disponibilità" },
    { "CURRENT_RESPONSE", "Risposta corrente" },
    { "AVG_RESPONSE", "Risposta media" },
    { "EXEC_SUMMARY_NO_ALERTS", "Nessun oggetto con alert al momento. Selezionare Personalizza per modificare gli oggetti selezionati." },
    { "ALL_IN_ALERT_TIP2", "Scegliere questa opzione per mostrare solo gli oggetti che hanno al momento alert aperti." },

    // Outstanding Alerts Portlet
    { "OUTSTAND_ALERTS_PORTLET_NAME", "Outstanding_Alerts" },
    { "OUTSTAND_ALERTS_PORTLET_TITLE", "Alert in sospeso" },
    { "OUTSTAND_ALERTS_PORTLET_SHORT_TITLE", "Alert in sospeso" },
    { "OUTSTAND_ALERTS_PORTLET_DESC", "Mostra gli alert in sospeso per uno o più oggetti" },
    { "OUTSTAND_ALERTS_PORTLET_TIMEOUT_MSG", "Timeout di Alert in sospeso" },
    { "SEVERITY", "Severità" },
    { "MESSAGE", "Messaggio" },
    { "TIMESTAMP", "Indicatore orario" },
    { "DURATION_MIN", "Durata (min)" },
    { "ALERT_ALL_TARGETS_TIP", "Se non si seleziona alcun oggetto, verranno mostrati alert per tutti gli oggetti" },
    { "SELECT_ALERT_SEVERITY", "Severità alert" },
    { "CRITICAL_AND_WARNING", "Critica e avvertenza" },

    // Oracle Website Log Analytics - Top 25 URLs Portlet
    { "WEBSITE_TOP25_PORTLET_NAME", "Top_25_Websites" },
    { "WEBSITE_TOP25_PORTLET_TITLE", "Primi URL" },
    { "WEBSITE_TOP25_PORTLET_SHORT_TITLE", "Primi URL" },
    { "WEBSITE_TOP25_PORTLET_DESC", "Mostra i primi URL per un sito Web" },
    { "WEBSITE_TOP25_PORTLET_TIMEOUT_MSG", "Timeout di Primi URL" },
    { "WEBSITE", "Sito Web" },
    { "URL", "URL" },
    { "AVG_RESPONSE_TIME_SEC", "Tempo medio di risposta (sec)" },
    { "NUMBER_HITS", "Numero di accessi" },
    { "TOTAL_USAGE_TIME_MIN", "Tempo di utilizzo totale (min)" },
    { "NUMBER_URLS_COLON", "Numero di URL" },
    { "SELECT_MEASURE_COLON", "Selezionare una misura" },
    { "SLOWEST_AVG_RESPONSE_TIME", "Tempo medio di risposta più lento" },
    { "MOST_TOTAL_USAGE_TIME", "Tempo massimo di uso totale" },
    { "MOST_HITS", "Numero massimo di accessi" },
    { "SELECT_WEBSITE_COLON", "Selezionare un sito Web" },
    
    // Version Info Portlet
    { "VERSION_INFO_PORTLET_NAME", "Version_Info" },
    { "VERSION_INFO_PORTLET_TITLE", "Versioni" },
    { "VERSION_INFO_PORTLET_SHORT_TITLE", "Versioni" },
    { "VERSION_INFO_PORTLET_DESC", "Questo portlet mostra informazioni sulle versioni degli oggetti selezionati" },
    { "VERSION_INFO_PORTLET_TIMEOUT_MSG", "Timeout di Versioni" },
    { "VERSION_INFO_NO_DATA", "Nessuna informazione sulle versioni disponibile. Selezionare Personalizza per modificare gli oggetti selezionati." },
    { "VERSION", "Versione" },

    // Availability Bar Portlet
    { "AVAILABILITY_BAR_PORTLET_NAME", "Availability_Bar" },
    { "AVAILABILITY_BAR_PORTLET_TITLE", "Disponibilità gruppo" },
    { "AVAILABILITY_BAR_PORTLET_SHORT_TITLE", "Disponibilità" },
    { "AVAILABILITY_BAR_PORTLET_DESC", "Mostra la disponibilità cronologica di un gruppo di oggetti" },
    { "AVAILABILITY_BAR_PORTLET_TIMEOUT_MSG", "Timeout di Disponibilità gruppo" },
    { "GROUP", "Gruppo" },
    { "UPTIME_PCT", "Percentuale tempo di attività" },
    { "MEMBER_TARGETS", "Oggetti membri" },

    // Availability Timeline Portlet
    { "AVAILABILITY_TIMELINE_PORTLET_NAME", "Group_Availability_Timeline" },
    { "AVAILABILITY_TIMELINE_PORTLET_TITLE", "Cronologia disponibilità gruppo" },
    { "AVAILABILITY_TIMELINE_PORTLET_SHORT_TITLE", "Cronologia disponibilità" },
    { "AVAILABILITY_TIMELINE_PORTLET_DESC", "Mostra la disponibilità cronologica di un gruppo di oggetti" },
    { "AVAILABILITY_TIMELINE_PORTLET_TIMEOUT_MSG", "Timeout di Cronologia disponibilità gruppo" },
    { "NO_GROUP_SELECTED", "Nessun gruppo selezionato. Utilizzare il collegamento Personalizza per selezionare un gruppo." },
    { "NO_DATA_FOUND", "Nessun dato trovato. Utilizzare il collegamento Personalizza per selezionare un gruppo." },
    { "GROUP_COLON", "Gruppo" },
    { "TABULAR_TIP", "Scegliere questa opzione per visualizzare la disponibilità in formato tabulare. La visualizzazione predefinita è un grafico a barre." },
    { "TIMELINE_ONLY_TIP", "Scegliere questa opzione per visualizzare solo la cronologia della disponibilità del gruppo. Le cronologie degli oggetti membri non verranno mostrate." },
    { "DISPLAY_GROUP", "Visualizza solo disponibilità del gruppo" },

    // Downtime Details Portlet
    { "DOWNTIME_DETAILS_PORTLET_NAME", "Downtime_details" },
    { "DOWNTIME_DETAILS_PORTLET_TITLE", "Dettagli tempo di inattività" },
    { "DOWNTIME_DETAILS_PORTLET_SHORT_TITLE", "Dettagli tempo di inattività" },
    { "DOWNTIME_DETAILS_PORTLET_DESC", "Mostra i dettagli sul tempo di inattività cronologico di un gruppo di oggetti" },
    { "DOWNTIME_DETAILS_PORTLET_TIMEOUT_MSG", "Timeout di Dettagli tempo di inattività" },
    { "STATE", "Stato" },
    { "START_DATE", "Data di inizio" },
    { "END_DATE", "Data di fine" },
    { "DURATION", "Durata" },
    { "COMMENT", "Commento" },
    { "TARGETS_NO_DOWNTIME_COLON", "Nessun tempo di inattività si è verificato per i seguenti oggetti" },
    { "UNMONITORED_STATE_DEFINITION", "<B>Stato non controllato</B>: indica che Oracle Agent non è in comunicazione con Oracle Management Service. Lo stato effettivo degli oggetti durante il periodo di assenza di comunicazione è sconosciuto." },

    // Configuration Portlet
    { "CONFIGURATION_PORTLET_NAME", "Target_Configuration" },
    { "CONFIGURATION_PORTLET_TITLE", "Informazioni di configurazione" },
    { "CONFIGURATION_PORTLET_SHORT_TITLE", "Informazioni di configurazione" },
    { "CONFIGURATION_PORTLET_DESC", "Mostra le informazioni di configurazione di uno o più oggetti" },
    { "CONFIGURATION_PORTLET_TIMEOUT_MSG", "Timeout di Informazioni di configurazione" },
    { "HOST", "Host" },
    { "SYSTEM_CONFIGURATION", "Configurazione del sistema" },
    { "HARDWARE", "Hardware" },
    { "HARDWARE_PROVIDER", "Provider dell'hardware" },
    { "NUMBER_CPU", "Numero di CPU" },
    { "MEMORY_SIZE", "Dimensione della memoria (MB)" },    
    { "OPERATING_SYSTEM", "Sistema operativo" },
    { "OS_VERSION", "Versione del sistema operativo" },
    { "PACKAGES", "Package" },
    { "PATCHES", "Patch" },

    // Metric Details Portlet
    { "METRIC_DETAILS_PORTLET_NAME", "Metric_Details" },
    { "METRIC_DETAILS_PORTLET_TITLE", "Dettagli metrica" },
    { "METRIC_DETAILS_PORTLET_SHORT_TITLE", "Dettagli metrica" },
    { "METRIC_DETAILS_PORTLET_DESC", "Visualizzazione cronologica del valore di una metrica di uno o più oggetti" },
    { "METRIC_DETAILS_PORTLET_TIMEOUT_MSG", "Timeout di Dettagli metrica" },
    { "METRIC_DETAILS_DEFAULT_TEXT", "Selezionare Personalizza per indicare la metrica che deve comparire in questo spazio." },
    { "METRIC_DETAILS_NO_DATA", "Nessun dato valido per il periodo ({0}) per la selezione ({1} : {2})" },

    // Misc common messages
    { "AVAILABLE_TRANSACTIONS", "Transazioni disponibili" },
    { "TRANSACTION_TIP", "Per inserire i dati nella lista Oggetti disponibili, prima selezionare un tipo di oggetto dal menu a discesa, quindi fare clic su Vai. Per inserire i dati nella lista Transazioni disponibili, selezionare un'applicazione Web o un beacon, quindi fare clic su Vai." },
    { "SELECT_TARGETS_COLON", "Selezionare gli oggetti" },
    { "SELECT_METRIC_COLON", "Selezionare una metrica" },
    { "SELECT_TIMEFRAME_METRIC_COLON", "Selezionare un intervallo di tempo per la serie temporale della metrica" },
    { "AVAILABILITY_LEGEND_COLON", "<B>Legenda sulla disponibilità</B>" },
    { "CURRENT_STATUS_LEGEND_COLON", "Legenda sullo stato corrente" },
    { "ALERTS_SEVERITY_LEGEND_COLON", "Legenda sulla severità degli alert" },
    { "OK", "OK" },
    { "DOWN", "Inattivo" },
    { "BLACKOUT", "Sospensione attività" },
    { "UNKNOWN", "Sconosciuto" },
    { "UP", "Attivo" },
    { "UPTIME", "Tempo di attività" },
    { "DOWNTIME", "Tempo di inattività" },
    { "UNSCHEDULED_DOWNTIME", "Tempo di inattività non pianificato" },
    { "UNMONITORED", "Non controllato" },
    { "AGENT_DOWN", "Tempo di inattività dell'agente" },
    { "AVAIL_ERROR", "Tempo di errore di sistema" },

    // Customization page navigation links and error page text
    { "OTHER_OPTIONS", "Altre opzioni" },
    { "TARGET_OPTIONS", "Opzioni degli oggetti" },
    { "AVAILABILITY_OPTIONS", "Opzioni di disponibilità" },
    { "DOWNTIME_OPTIONS", "Opzioni di tempo di attività" },
    { "TOP_URL_OPTIONS", "Opzioni dei primi URL" },
    { "ERROR_PAGE_TEXT", "Incontrata eccezione durante il rendering di questo portlet. Consultare i file di log appropriati per maggiori dettagli." },
    };
}
