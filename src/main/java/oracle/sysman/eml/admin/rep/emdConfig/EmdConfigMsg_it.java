/*
 * Supplies the Italian text for the emdConfig messages as a ListResourceBundle whose single field
 * is one static table of key/text pairs. ResourceBundle.getBundle selects this class for an
 * Italian locale by adding the _it suffix to the base bundle name, and then calls getContents to
 * build its lookup map. Callers fetch a string by key. Entries containing {0} or {1} are
 * MessageFormat patterns that callers fill with runtime values. Nothing in this class writes to
 * the table after class initialization, so every lookup reads the same rows.
 */
package oracle.sysman.eml.admin.rep.emdConfig;

import java.util.ListResourceBundle;

/**
 * The class name must stay the base name plus _it, and the class must stay in this package,
 * because getBundle finds locale variants only by that derived name. If it is renamed, Italian
 * lookups silently fall back to a less specific bundle instead of failing. getBundle instantiates
 * the class through the public no-argument constructor that Java supplies by default, so adding a
 * constructor that takes arguments would stop it from loading.
 */
public class EmdConfigMsg_it extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this method, not message code, when it first needs to resolve a key,
   * and turns the returned rows into its lookup map. Each row must be a two-element array whose
   * first element is a String key and whose second is the value. A null key or value makes that
   * step throw NullPointerException. Message code reads values through getString or getObject,
   * which throw MissingResourceException when neither this table nor a parent bundle has the key.
   */
  public Object[][] getContents()
  {
    // Returns the static array itself rather than a copy, so a caller that wrote into the returned
    // rows would change the text seen by every later instance built from it.
    return contents;
  }

  /**
   * Keys must match what callers pass exactly, because lookup is a case-sensitive string match. If
   * a key appeared twice, the later row would replace the earlier one in the map. Accented letters
   * are written as Unicode escapes, so the source stays ASCII whatever encoding the compiler
   * assumes. Pieces joined with + become one constant with no separator between them, so any space
   * between sentences must sit inside a piece. In patterns, apostrophes are doubled, because
   * MessageFormat prints two as one while a lone apostrophe opens a quoted section. For example,
   * ADD_OK formatted with db1 and Database gives "L'oggetto db1 (Database) è stato aggiunto."
   */
  static final Object[][] contents =
  {
    {
      "MAIN_HELP",
      "Se si desidera modificare le propriet\u00e0 degli oggetti, premere il pulsante Configura. A seconda del tipo di oggetto, potrebbe essere possibile aggiornare le credenziali o scegliere i livelli di controllo che sono stati definiti per tale tipo di oggetto."
    },
    { "MAIN_HEAD", "Oggetti controllati"}, { "HOME_HEAD", "Agente: {0}"},
    {
      "MET_HELP",
      "Oracle ha fornito i seguenti livelli di controllo predefiniti. Selezionare la soluzione che meglio si adatta al proprio ambiente."
      + "\u00c8 possibile modificare in seguito, dalla home page dell'oggetto, le soglie predefinite di alert della metrica."
      + " Utilizzare Oracle Recommended per controllare la disponibilit\u00e0 dell'oggetto, gli indicatori delle prestazioni complete e lo stato globale dell'oggetto."
      + " Utilizzare l'opzione Minima per controllare la disponibilit\u00e0 dell'oggetto e gli indicatori delle prestazioni critiche."
    },
    {
      "MET_DEF",
      "Oracle ha abilitato automaticamente il controllo della disponibilit\u00e0 e delle prestazioni di questo oggetto. Non sono necessari altri interventi di configurazione del controllo. \u00c8 possibile modificare le soglie predefinite di alert della metrica dalla home page dell'oggetto."
    },
    {
      "DIS_HELP",
      "L'agente ha rilevato i seguenti oggetti. Facendo clic sul pulsante OK, tutti gli oggetti iAS e i loro oggetti membri verranno aggiunti per essere controllati automaticamente."
    },
    {
      "DEL_MET",
      "Passando al livello di controllo Minimo, le seguenti metriche non verranno pi\u00f9 controllate. Continuare?"
    },
    {
      "DEL_HOST",
      "Su questo host esistono altri oggetti controllati. Prima di rimuovere questo oggetto, \u00e8 necessario rimuoverne altri."
    }, { "DEL_HOSTAGENT", "Per eliminare questo oggetto, chiudere prima l'agente."},
    { "DEL_TGT", "Si \u00e8 scelto di rimuovere {0} ({1}). Continuare?"},
    {
      "DEL_NOPRIV",
      "\u00c8 necessario disporre del privilegio di oggetto FULL per eseguire questa operazione."
    },
    {
      "CONF_NOPRIV",
      "\u00c8 necessario disporre del privilegio di oggetto OPERATOR per eseguire questa operazione."
    },
    {
      "CONF_GROUP",
      "Per configurare o eliminare un oggetto del gruppo, fare clic su Configurazione, nella parte superiore della pagina, quindi su Gruppi, nella barra di navigazione verticale."
    },
    {
      "CRT_NOPRIV",
      "\u00c8 necessario disporre del privilegio di sistema CREATE TARGET per eseguire questa operazione."
    }, { "EDT_HEADER", "Configurazione di controllo"},
    {
      "GEN_HEADER",
      "Immettere il nome che identificher\u00e0 in maniera univoca questo oggetto in Enterprise Manager. Non possono esistere nomi di oggetti duplicati all'interno dello stesso tipo di oggetto."
    },
    { "NO_EDITABLE_PROP_TEXT", "Nessuna propriet\u00e0 di configurazione modificabile per questo oggetto."},
    { "DIS_HEAD", "Ricerca oggetti: risultati"}, { "UNCONFIG_TGT", "Oggetti non configurati"},
    { "PROP_DES", "Propriet\u00e0"}, { "NAME", "Nome"}, { "TGTTYPE", "Tipo"},
    { "MNTRLVL", "Livello di controllo"}, { "MET_DESC", "Controllo"}, { "UNCONF", "Non configurato"},
    { "REM_HEAD", "Rimuovi {0} ({1})"}, { "ADD_HEAD", "Aggiungi {0}"},
    { "EDIT", "Configura"}, { "ADD", "Aggiungi"}, { "METLVL", "Consigliato"},
    { "MISPRO_HEAD", "Propriet\u00e0 oggetto"},
    {
      "MISPRO",
      "Mancano i valori obbligatori per le propriet\u00e0 dell'oggetto."
    }, { "SUC", "Operazione completata"},
    { "DBSUCMSG", "Test di connessione completato."}, { "FAILED", "Errore"},
    { "AGENTS", "Agenti"}, { "TGTNAME", "Nome oggetto"},
    {
      "TGT_ERR_INL",
      "Il nome dell'oggetto non \u00e8 stato specificato"
    },
    {
      "TGT_ERR_ACT",
      "Il nome dell'oggetto non \u00e8 stato specificato"
    },
    {
      "DB_RESP_HEAD",
      "Misura della risposta"
    },
    {
      "DB_RESP_HELP",
      "\u00c8 possibile specificare un blocco PL/SQL che verr\u00e0 eseguito per determinare il valore della "
      + "'risposta indicativa all'esecuzione dei comandi' per questo oggetto."
    },
    { "DB_RESP_PROM", "Blocco PL/SQL:"},
    { "AGT", "Agente"}, { "MSG", "Messaggio"}, { "LST_CONF_TIME", "Ultima modifica alla configurazione"}, 
    { "TOT_CONF_TGTS", "Oggetti configurati"}, { "TOT_UNCONF_TGTS", "Oggetti non configurati"},
    { "UNCONF_HELPER", "Questi sono gli oggetti non controllati dall'agente a causa di un errore di configurazione. Per modificare un oggetto, selezionare quello riportato di seguito."},
    { "UNAVAIL", "Non disponibile"},
    {
      "SELHOST",
      "Per aggiungere gli oggetti in modo che siano controllati da Enterprise Manager, immettere prima l'host su cui si trovano quegli oggetti."
    },
    { "NO_EMD_ERR", "Impossibile trovare il nome host immesso."},
    {
      "MANY_EMD_ERR",
      "Su questo host sono in esecuzione pi\u00f9 agenti. Selezionare quello sul quale si desidera aggiungere l'oggetto."
    },
    {
      "SEL_HOST_HEADER",
      "Aggiungi oggetto {0}: specifica host"
    }, { "MODIFY_OK", "Le modifiche alla configurazione sono state salvate."},
    { "ADD_OK", "L\''oggetto {0} ({1}) \u00e8 stato aggiunto." }, 
    {
      "DEL_TGT_AGT_DN",
      "L'agente che controlla questo oggetto non \u00e8 attualmente disponibile.\n"
      + "Se \u00e8 noto che l'agente non \u00e8 stato rimosso dal servizio in modo permanente, "
      + "annullare l'operazione, avviare l'agente e provare nuovamente a rimuovere l'oggetto.\n"
    },
    {
      "HOST_FIELD_INSTRUCTION",
      "Immettere il nome host o fare clic sull'icona per selezionare l'host."
    },
    {
      "CASE_SENSITIVE_TIP",
      "Il campo distingue le maiuscole e le minuscole."
    }, { "OVERVIEW_HEADER", "Panoramica"},
    {
      "ADD_TARGET_REASON",
      "Questo processo consente di aggiungere database, listener e ASM (Automatic Storage Manager) "
      + "come oggetti controllati. Un oggetto controllato \u00e8 un'entit\u00e0 che si desidera controllare"
      + " e amministrare utilizzando Enterprise Manager. Enterprise Manager ricercher\u00e0 questi tipi di"
      + " oggetti sull'host specificato."
    },
    {
      "ADD_TARGET_REQUIREMENT",
      "\u00c8 possibile identificare gli oggetti mediante un Oracle Agent sul computer host "
      + "oppure in modo manuale."
    }, { "UPLOAD_HDR", "Caricamento dati della metrica"},
    {
      "UPLOAD_FILE_PEND",
      "Dati in attesa di caricamento (MB)"
    }, { "UPLOAD_DIR", "Directory di caricamento"}, { "UPLOAD_ATTEMPTED", "Ultimo tentativo di caricamento"},
    { "UPLOAD_LAST_SUC", "Ultimo caricamento riuscito"},
    { "UPLOAD_BUTTON", "Carica dati della metrica"}, { "UPLOAD_HELP", "Caricamento immediato in OMS"},
    { "UPLOAD_SUC_MSG", "Il caricamento dell'agente \u00e8 stato completato."},
    { "UPLOAD_ERR_LINK", "Errore in {0}"},
    { "RSC_UTL", "Utilizzo risorse"},
    { "NO_TGT_ERR", "L'oggetto da eliminare selezionato non esiste."},
    { "AGT_DOWN_ERR", "La comunicazione tra l''host Oracle Management Service e l''host Agent non \u00e8 riuscita. Fare riferimento alla Guida in linea per i dettagli. {0}"},  
    { "SFTWRMGMT", "Gestione software"},
    { "PATCH", "Patch"},
    { "NO_DELETE", "L'operazione Elimina non \u00e8 consentita per questo tipo di oggetto."},
    { "NO_MODIFY", "L'operazione Modifica non \u00e8 consentita per questo tipo di oggetto."},
    { "READONLY_PROP_TIP", "Questo valore di propriet\u00e0 non pu\u00f2 essere modificato dopo che l'oggetto \u00e8 stato aggiunto a Enterprise Manager." },
    { "INVLAID_OMS_URL", "URL del servizio di gestione specificato non valido." },
     { "TARGET_LIST_LINK", "Fare clic qui per visualizzare la lista di oggetti in esecuzione su questo host." },
     { "ADD_HOST_DESC", "Non \u00e8 possibile aggiungere un oggetto host da Enterprise Manager Grid Control." },
     { "ADD_HOST_DESC1" , "Per aggiungere un oggetto host, installare Oracle Management Agent sul computer host che si desidera gestire. Quando Management Agent inizia a comunicare con Oracle Management Service, l'oggetto Management Agent e l'oggetto Host compariranno nella lista di oggetti."},
     { "ADD_HOST_DESC2" , "Per ulteriori informazioni, vedere" },
     { "ADD_HOST_LINK" , "Aggiunta di oggetti host" },
     { "DEL_HOST_AGENT_ERR_MSG",  "Esistono altri oggetti controllati su questo {0}. Prima di rimuovere questo {0}, \u00e8 necessario rimuovere tutti gli altri oggetti." },
     { "NO_PRIV_ERR_MSG",  "\u00c8 necessario disporre del privilegio {0} per eseguire questa operazione." }

  };

}
