/*
 * Supplies the Italian text for the agent administration screens as a fixed table that maps keys
 * to strings. Java's ResourceBundle lookup loads this class for an Italian locale and reads the
 * pairs from getContents, so getString or getObject can return a value by its key. Keys name a
 * screen element or message and stay the same across locales; only the second element of each pair
 * is translated. A key absent here is searched for in the parent bundles, and a lookup that none
 * of them can satisfy throws MissingResourceException.
 */
package oracle.sysman.emd.admin;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means the class only supplies the contents. Key enumeration,
 * caching and parent fallback come from the superclass. The implicit public no-argument
 * constructor is what lets getBundle create the class by reflection.
 */
public class EmdResourceBundle_it extends ListResourceBundle {
  /**
   * The superclass calls this when the bundle is first queried, not when it is constructed. It
   * copies the pairs into an internal map, so later getString calls read that map rather than this
   * array.
   */
  public Object[][] getContents() {
    // The shared static array is returned directly, so every instance exposes the same rows.
    // Changes made to the array after the superclass has built its map do not reach lookups.
    return contents;
  }

  /**
   * Each row is a two-element pair: a String key that callers must pass exactly as spelled here,
   * followed by the translated text. Values with {0}, such as AGENT_HEADER, are
   * java.text.MessageFormat templates, so "Agente: {0}" with the argument host1 yields "Agente:
   * host1", and a doubled apostrophe prints as one. Trailing spaces and colons, as in ADD_TARGET,
   * are returned unchanged. The \" escapes put quotation marks into the text. The password limits
   * stated in the text (5 to 30 characters, one digit) are not checked by this class.
   */
  static final Object[][] contents = {
    {"AGENT_HEADER", "Agente: {0}"},
    {"AGENT_HEADER_2", "Oggetti controllati dall'agente"},
    {"AGENT_HELPER_TEXT", "Si tratta degli oggetti attualmente controllati dall'agente. Se necessario, altri oggetti possono essere aggiunti mediante il pulsante \"Aggiungi\". È possibile sospendere il controllo durante i tempi di inattività pianificati sospendendo l'attività degli oggetti in fase di manutenzione."},
    {"GENERAL", "Generale"},
    {"METRIC_COLLECTIONS", "Raccolte di metriche"},
    {"HOST_ADDRESS", "Indirizzo host"},
    {"AGENT_VERSION", "Versione agente"},
    {"INSTALL_LOCATION", "Posizione di installazione"},
    {"LAST_STARTED", "Ultimo avvio"},
    {"REP_LOCATION", "Posizione del repository"}, 
    {"REP_PORT", "Porta del repository"}, 
    {"DISCOVERY_RESULT", "Risultato della ricerca automatica"}, 
    {"TOTAL_TARGETS", "Numero totale di oggetti"}, 
    {"TOTAL_METRICS", "Numero totale di metriche"}, 
    {"LAST_SUC_TRANSFER", "Ultimo trasferimento riuscito"}, 
    {"LAST_TRANSFER_ATTEMPTED", "Ultimo tentativo di trasferimento"}, 
    {"FILES_TO_TRANSFER", "Numero di file da trasferire in sospeso" }, 
    {"TRANSFER_NOW_BTN", "Trasferisci"}, 
    {"ADD_TARGET_BTN", "Aggiungi"},
    {"NAME", "Nome"}, 
    {"TYPE", "Tipo"}, 
    {"CURRENT_BLACKOUT", "Attualmente in sospensione attività?" }, 
    {"IMMEDIATE_BLACKOUT", "Sospendi immediatamente attività" }, 
    {"REVERT", "Ripristina" }, 
    {"APPLY", "Applica" }, 
    {"BLACKOUTS", "Sospensioni attività"}, 
    {"EDIT", "Modifica"}, 
    {"REMOVE", "Rimuovi"},     
    {"KEYCOL_PAGE_HELPER_TEXT", "Per questa metrica è possibile specificare diverse condizioni e soglie associate per le quali ricevere gli alert."}, 
    {"UNREPORTED_TARGETS", "Oggetti non accessibili"}, 
    {"UNREPORTED_TIP_TEXT", "Il seguente o i seguenti oggetti non sono accessibili a causa della mancata specifica di una o più proprietà dell''oggetto necessarie. Per risolvere il problema, selezionare l''oggetto desiderato e fare clic su Modifica per visualizzare la pagina Proprietà dell''oggetto."}, 
    {"NO_TARGETS", "Nessun oggetto definito"}, 
    {"BLACKOUT_HEADER", "Sospensioni attività pianificate: {0}"}, 
    {"BLACKOUT_HELPER_TEXT", "Si tratta delle sospensioni attività pianificate definite per questo oggetto. Gli alert non vengono generati per gli oggetti di cui è stata sospesa l'attività."}, 
    {"CREATE", "Crea"}, 
    {"OK", "OK"}, 
    {"DESCRIPTION", "Descrizione"}, 
    {"IN_EFFECT", "Attualmente validi?"}, 
    {"SCHEDULE", "Pianificazione"}, 
    {"FINISH_BTN", "Fine"}, 
    {"VALUE", "Valore"}, 
    {"PROERPTY_PAGE_HELPER_TEXT", "Le proprietà dell''oggetto determinano in che modo l'agente accederà all''oggetto per ottenere le metriche da controllare."}, 
    {"METRIC_HELPER_TEXT", "Queste metriche possono essere utilizzate per controllare le condizioni quando raggiungono le soglie critiche e di avvertenza. Gli alert verranno generati quando vengono raggiunte le soglie. È possibile apportare le modifiche necessarie alle soglie e alle condizioni predefinite."},
    {"METRIC_HELPER_TEXT1", "La valutazione di queste metriche viene eseguita periodicamente per generare le statistiche sulle prestazioni e/o sulla disponibilità dell''oggetto. Se necessario, è possibile personalizzare la frequenza di polling."}, 
    {"METRIC_CATEGORY", "Categoria della metrica"}, 
    {"INTERVAL_SCHEDULE", "Pianificazione dell'intervallo"}, 
    {"METRIC_NAME", "Nome della metrica"}, 
    {"COMPARISON_OP", "Operatore di confronto"}, 
    {"WARNING_THRESHOLD", "Soglia di avvertenza"}, 
    {"CRITICAL_THRESHOLD", "Soglia critica"}, 
    {"OCCUR_ALERT", "Ricorrenze precedenti l'alert"}, 
    {"FIXIT_JOB", "Fixit job"}, 
    {"FIXIT_JOB_FOR", "Fixit job per"}, 
    {"FIXIT_JOB_NONE", "Nessuno"}, 
    {"FIXIT_JOB_SET", "Imposta"}, 
    {"METRIC_MATCHES", "Corrisponde"}, 
    {"METRIC_CONTAINS", "Contiene"}, 
    {"METRIC_MULTI_ALERT", "Più alert impostati"}, 
    {"METRIC_NO_ALERT", "Nessun alert impostato"}, 
    {"NO_METRICS_DEFINED", "Nessuna metrica definita"}, 
    {"METRIC", "Metrica"}, 
    {"EDIT_TARGET_BTN", "Modifica oggetto"},
    {"TARGET_WIZARD_1", "Generale"}, 
    {"TARGET_WIZARD_2", "Proprietà"}, 
    {"TARGET_WIZARD_4", "Dettagli metriche"}, 
    {"ADD_TARGET", "Aggiungi oggetto: "}, 
    {"EDIT_TARGET", "Modifica oggetto: "}, 
    {"TARGET_NAME", "Nome"}, 
    {"TARGET_TYPE", "Tipo"}, 
    {"TARGET_INFO_HELPER", "Immettere un nome che identifichi in modo univoco questo oggetto. I nomi degli oggetti non possono essere duplicati nell'ambito dello stesso tipo di oggetto."}, 
    {"CANCEL", "Annulla"}, 
    {"START_TIME", "Ora di inizio"}, 
    {"START_TIP", "L'ora di inizio deve essere espressa utilizzando il fuso orario dell'agente."}, 
    {"CURRENT_TIME", "Ora corrente "}, 
    {"SPECIFIC_TIME", "A un'ora specifica "}, 
    {"DATE", "Data: "}, 
    {"TIME", "Ora: "}, 
    {"FREQUENCY", "Frequenza"}, 
    {"ON_INTERVAL", "A intervalli"}, 
    {"MINUTES", "Minuti"}, 
    {"HOURS", "Ore"}, 
    {"DAYS", "Giorni"}, 
    {"WEEKLY", "Ogni settimana"},
    {"DAYS_OF_WEEK", "Giorno/i della settimana:"}, 
    {"MONTHLY", "Ogni mese"},
    {"DAYS_OF_MONTH", "Giorno/i del mese:"},
    {"DAYS_TIP", "Immettere i giorni separati dalla virgola. Utilizzare LAST per indicare l'ultimo giorno del mese. Esempio: 1,4,LAST"}, 
    {"SUN", "Domenica"}, 
    {"MON", "Lunedì"}, 
    {"TUE", "Martedì"}, 
    {"WED", "Mercoledì"}, 
    {"THUR", "Giovedì"}, 
    {"FRI", "Venerdì"}, 
    {"SAT", "Sabato"}, 
    {"START_TIME_HELPER", "Specificare l'ora in cui devono iniziare le raccolte di metriche."}, 
    {"FREQUENCY_HELPER", "Specificare la frequenza con cui deve essere eseguita la raccolta della metrica."}, 
    {"NO_TABLE_MESSAGE_TEXT", "Per impostazione predefinita, non vi saranno metriche configurate per questo oggetto. È possibile scegliere l'impostazione predefinita, facendo clic sul pulsante \"Utilizza valore predefinito\"."}, 
    {"SET_FIXIT_JOB", "Imposta fixit job"}, 
    {"ADD_ROW_BEFORE", "Aggiungi riga prima"}, 
    {"ADD_ROW_AFTER", "Aggiungi riga dopo"}, 
    {"REMOVE_ROW", "Rimuovi riga"}, 
    {"FIXIT_HELPER_TEXT", "Specificare il fixit job che verrà eseguito quando questa metrica raggiunge le soglie critiche o di avvertenza."}, 
    {"OS_COMMAND", "Comando del sistema operativo"}, 
    {"DELETE", "Elimina"}, 
    {"DATE_FORMAT", "Esempio: "}, 
    {"TIME_FORMAT", "Esempio: "}, 
    {"PASSWORD", "Password"},
    {"CONFIRM_PASSWORD", "Conferma password"}, 
    {"PASSWORD_IS_EMPTY", "Non è stata immessa alcuna password."}, 
    {"ENTER_NON_EMPTY_PASSWORD", "Reimmettere una password."}, 
    {"PASSWORD_IS_TOO_LONG", "La password è troppo lunga. Non può superare i 30 caratteri."}, 
    {"ENTER_PASSWORD_30_CHARS_LONG", "Immettere una password che non sia più lunga di 30 caratteri."}, 
    {"PASSWORD_IS_TOO_SHORT", "La password è troppo breve."}, 
    {"ENTER_PASSWORD_5_CHARS_LONG", "Immettere una password che sia lunga almeno 5 caratteri."}, 
    {"PASSWORDS_DONT_MATCH", "La password specificata non corrisponde a quella di conferma. Immetterle nuovamente per confermare la password."}, 
    {"CONFIRM_YOUR_PASSWORD_AGAIN", "Riconfermare la password"}, 
    {"PASSWORD_DOESNT_CONTAIN_NUMBERS", "La password non contiene alcun numero."}, 
    {"ENTER_PASSWORD_CONTAINS_NUMBER", "Immettere una password che contenga almeno un numero."}, 
    {"YOUR_PASSWORD_CHANGED", "La password è stata modificata."}, 
    {"CHANGE_PASSWORD", "Cambia password"}, 
    {"INSTRUCTIONAL_CHANGE_PWD", "Immettere e confermare la nuova password per l'utente ias_admin. "}, 
    {"INSTRUCTIONAL_CHANGE_PWD_PART_TWO", "La password deve essere lunga almeno 5 caratteri e uno dei caratteri deve essere un numero. Non deve superare i 30 caratteri."}   
  };    
}
