/*
 * Supplies Italian text for ECM labels, help text and error messages as a Java list resource
 * bundle. The class name adds the _it locale suffix to the base name EcmEnglishMessages, so
 * ResourceBundle.getBundle selects it for an Italian locale and looks up any key it lacks in the
 * parent bundle chain. All data sits in the static contents table of key and text pairs.
 * getContents hands that table to ListResourceBundle, which builds its key lookup from it on first
 * use. Several texts hold {0} or {1} placeholders for values supplied by the caller.
 */
package oracle.sysman.eml.ecm;

import java.util.ListResourceBundle;

/**
 *  Italian resource bundle for the ECM messages.
 */
public class EcmEnglishMessages_it extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this, not application code. It returns the same static array on every
   * call, and the base class reads it once to fill its key map before answering the first lookup.
   */
  public Object[][] getContents()
  {
    // No copy is made here. Later lookups are answered from the base class's own map, so they do
    // not read this array again.
    return contents;
  }

  static final Object[][] contents = {
    { "ERRMSG_HOMENOTREADABLE", "Le seguenti directory e il seguente file sono stati esaminati per verificare se l''utente {0} dispone di accesso in lettura alla Oracle home: {1} e {1}/inventory e {1}/install.platform. Almeno uno di essi non \u00e8 leggibile. Tutti i file da copiare nella Oracle home devono essere leggibili." },

    { "INSTR_ONEDEST", "La copia da una home RAC \u00e8 limitata a un'unica destinazione. Per eseguire una copia in pi\u00f9 destinazioni, \u00e8 necessario sottomettere pi\u00f9 job. Tutti i campi sono necessari per la destinazione. La posizione deve essere una directory vuota o non esistente sull'host." },

    { "ERRMSG_SEARCHHOMETIP", "La versione di base \u00e8 il numero di versione del prodotto quando \u00e8 stato installato." },

    { "LBL_BASEVERSION", "Versione di base" },

    { "LBL_SOURCE", "Origine" },

    { "ERRMSG_SKIPTARGETS", "Vengono salvate solo le credenziali valide. Fare clic su Indietro per modificare credenziali mancanti o non valide e rieseguire la convalida. Fare clic su OK per escludere gli oggetti elencati di seguito." },

    { "ERRMSG_ALLCREDSFAILED", "La convalida di tutte le credenziali non \u00e8 riuscita. \u00c8 necessario fornire almeno un set di credenziali valide per continuare. Accertarsi che non sia impostato il blocco delle maiuscole e reimmettere tutte le credenziali." },

    { "WARNMSG_CONTCREDSSAVE", "Le nuove credenziali aggiunte ma non convalidate verranno cancellate. Continuare?" },

    { "ERRMSG_SAXERROR", "I dati restituiti da Oracle MetaLink non sono validi. \u00C8 possibile che il sito Oracle MetaLink sia temporaneamente inattivo." },

    { "ERRMSG_PARSEERROR", "Analisi dei dati restituiti da Oracle MetaLink non riuscita." },

    { "ERR_GETSEARCHURL", "URL di ricerca della patch mancante o non valido. Verificare che l'URL di ricerca della patch e le credenziali Oracle MetaLink siano definite correttamente in Impostazione esecuzione patch." },

    { "ERR_MISSINGCREDS", "Non sono state impostate le credenziali Oracle MetaLink. Fare clic su Impostazione esecuzione patch e fornire le credenziali mancanti." },

    { "ERRMSG_ARUCONNECTSETUP", "Comunicazione con Oracle MetaLink non riuscita. Verificare che l'URL di ricerca della patch e le credenziali Oracle MetaLink siano corretti. \u00C8 anche possibile che il sito Oracle MetaLink sia temporaneamente inattivo." },

    { "ERRMSG_SEARCHURL", "L'URL di ricerca della patch non \u00E8 stato impostato. Tale URL \u00E8 necessario per scaricare le patch da MetaLink." },
    
    { "LIBRARY_HEADER", "Gestisci libreria dei criteri" },
    
    { "DISABLE", "Disabilita" },

    { "DISABLED_BY", "Disabilitata da" },

    { "POLICY_RULE_ID", "ID regola dei criteri" },
    
    { "IGNORED_CT_INDICATOR", "({0} ignorato)" },

    { "MISSING_CREDENTIALS", "\u00C8 possibile che le informazioni dell'advisory di patch non siano valide. Le credenziali Oracle MetaLink non sono configurate." },

    { "NO_CURRENT_JOB", "\u00C8 possibile che le informazioni dell'advisory di patch non siano valide. L'esecuzione del job di aggiornamento di Oracle MetaLink non \u00e8 stata completata in 72 ore." },

    { "CPA_CRED_LBL", "Credenziali Oracle MetaLink" },

    { "CPA_CRED_NOT_CONFIGURED", "Non configurate" },

    { "CPA_JOB_LBL", "Job" },

    { "CPA_JOB_LINK", "RefreshFromMetalink" },
    
    { "FUNC_POLICY_HDR", "Criterio" },

    { "MANAGE_POLICY_VIOLATIONS_HDR", "Gestisci violazioni dei criteri" },

    { "VIOLATION_NAME", "Nome violazione" },

    { "VIOLATION_VALUE", "Valore violazione" },

    { "GROUP_HINT_FOR_ANY_TARGETTYPE", "Specificare i gruppi contenenti oggetti" },

    { "INCLUDE_IGNORED_VIOLATIONS", "Includi violazioni ignorate" },
    
    { "MARK_ALL_IGNORED", "Contrassegna tutte le violazioni come ignorate" },
    
    { "UNMARK_ALL_IGNORED", "Deseleziona tutte le violazioni ignorate" },
    
    { "MANAGE_POLICY_VIOLATIONSPAGE_HELP", "Questa pagina mostra le violazioni dei criteri esistenti per la configurazione enterprise. \u00C8 possibile ignorare violazioni dei criteri esistenti in modo che non vengano incluse nelle pagine di riepilogo che visualizzano i numeri delle violazioni. Ignorando una violazione dei criteri esistenti non si impediranno violazioni future per altri oggetti. \u00C8 possibile disabilitare completamente un criterio alla pagina {0}." },
    
    { "MANAGE_POLICY_VIOLATIONSRESULTS_HELP", "Per ignorare una violazione dei criteri, selezionare Ignora, quindi fare clic su Applica. \u00C8 possibile selezionare o deselezionare Ignora per tutte le violazioni nella tabella dei risultati della ricerca utilizzando Contrassegna tutte le violazioni come ignorate e Deseleziona tutte le violazioni ignorate." },

    { "FUNC_INVENTORY_HOSTS_REFRESHED", "Tutti e {0} gli host sono inclusi." },

    { "INSTANCES_PAGE", "Questa tabella elenca le istanze oggetto di <b>{0}</b>" },

    { "INSTALLATION_PAGE", "Questa tabella elenca le installazioni di <b>{0}</b>" },

    { "OCS_LABEL", "Installazioni dei componenti di Collaboration Suite" },

    { "DB_TYPE_LABEL", "Installazioni del database" },

    { "IAS_LABEL", "Installazioni di Application Server" },

    { "TARGETS_NOT_INCL", "Oggetti senza inventario software:" },

    { "OS_DETAILS", "Dettagli sistema operativo" },

    { "HW_DETAILS", "Dettagli hardware" }

  };
}
