/*
 * Supplies Italian text for agent status and error codes as a Java resource bundle.
 * ResourceBundle.getBundle picks this class for an Italian locale because of the _it suffix on the
 * base name, then calls getContents once to build its key lookup. Callers look up a message by the
 * code written as a string, such as getString("62"), and fill any {0}, {1}, {2} slots themselves.
 */
package oracle.sysman.emSDK.emd.comm;

import java.util.ListResourceBundle;

/**
 * A key absent here, such as "57", is searched for in the parent bundles; if none has it,
 * getString throws MissingResourceException.
 */
public class AgentErrorResourceBundle_it extends ListResourceBundle
  {

  /**
   * ListResourceBundle loads every key/value pair from this array into its lookup table, and a
   * null key or value there raises NullPointerException.
   */
  public Object[][] getContents()
    {
    // Each call returns the same static array rather than a fresh one.
    return contents;
    }

  static final Object[][] contents =
    {
        { "0", "OK" },
        { "10", "Nessun oggetto denominato {0},{1}" },
        { "11", "Nessun tipo di oggetto denominato {0}" },
        { "12", "Nessuna raccolta di oggetti definita per {0},{1}" },
        { "20", "Nessuna metrica denominata {0} per {1},{2}" },
        { "21", "Nessuna raccolta di metriche denominata {0} per {1},{2}" },
        { "30", "Caricamento di alcuni o di tutti i dati non riuscito" },
        { "31", "Inizializzazione del sistema di caricamento non riuscita" },
        { "32", "Valutazione della metrica non riuscita: {0}" },
        { "40", "Ricaricamento dei sottosistemi dell'agente non riuscito" },
        { "50", "Servizio per l'esecuzione di job disabilitato" },
        { "51", "Errore interno del servizio per l'esecuzione di job" },
        { "52", "Avvio del processo non riuscito" },
        { "53", "Scrittura dell'input nel processo non riuscita" },
        { "54", "Lettura dell'output dal processo non riuscita" },
        { "55", "Lettura di stderr dal processo non riuscita" },
        { "56", "Operazione remota completata" },
        { "59", "ERRORE: errore durante la lettura dei parametri da stdin" },
        { "60", "ERRORE: parametro di input troppo lungo per CORE stdin" },
        { "61", "ERRORE: NMO non setuid-root (solo Unix)" },
        { "62", "ERRORE: password errata per l'utente" },
        { "63", "ERRORE: personificazione dell'utente non riuscita" },
        { "64", "ERRORE: creazione del processo del comando non riuscita" },
        { "65", "ERRORE: esecuzione del comando nel processo non riuscita" },
        { "66", "ERRORE: stato di uscita del processo del comando perduto" },
        { "67", "ERRORE: processo del comando interrotto prima dell'uscita" },
        { "68", "ERRORE: reindirizzamento di stderr a stdin non riuscito" },
        { "71", "Il file non esiste o non \u00E8 accessibile" },
        { "72",
            "L'agente non ha contattato il repository: non \u00E8 in grado di eseguire un'operazione remota asincrona" },
        { "73", "L'operazione remota asincrona presenta un ID passo duplicato" },
        { "74", "Impostazione del flusso comandi non riuscita" },
        { "75", "Impossibile stabilire il thread dello streaming di input" },
        { "76", "Impossibile stabilire il thread dello streaming di output" },
        { "77", "URL non valido per il nodo di origine" },
        { "78", "Impossibile contattare l'agente di origine" },
        { "79", "Impossibile inviare una richiesta POST all'agente di origine" },
        { "80", "Errore di I/O nella richiesta POST all'agente di origine" },
        { "81",
            "Errore di I/O durante la lettura della risposta POST dall'agente di origine" },
        { "100", "Timeout del processo di caricamento " },
        { "101", "Processo di caricamento non riuscito" },
        { "102", "L'oggetto specificato esiste gi\u00E0" },
        { "103",
            "Impossibile salvare l'oggetto nel file targets.xml a causa di un errore precedente" },
        { "104", "Errore durante il salvataggio della raccolta" },
        { "105",
            "L'agente ha ricevuto una richiesta per un'ora futura; i clock di OMS e dell'agente non sono sincronizzati." }
        ,
        { "106", "L''oggetto {0},{1} richiede ulteriori operazioni di configurazione" },
        { "107", "Oggetto sospeso" },
        { "108",
            "Il calcolo delle propriet\u00E0 dinamiche dell'oggetto ha richiesto un periodo di tempo superiore a quello consentito" },
        { "109", "Si \u00E8 verificato un errore di analisi nel file blackouts.xml" },
        { "110", "S\u00ec \u00E8 verificato un errore durante l'eliminazione della sospensione attivit\u00E0" },
        { "111", "La sospensione attivit\u00E0 non esiste" },
        { "112", "Errore durante il recupero o la creazione dell'oggetto a livello di nodo" },
        { "113", "Si \u00E8 verificato un errore durante l'aggiunta della sospensione attivit\u00E0" }

    };
  }
