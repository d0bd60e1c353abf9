/*
 * Holds the Italian messages for the same twenty error keys, resolved when
 * ResourceBundle.getBundle is asked for RemoteOpMsg with an Italian locale such as it or it_IT.
 * Code that reports a remote failure passes a key like ERR_NOCLIENT to getString and shows the
 * returned text. Lookups for keys not listed here continue in the parent bundle.
 */
package oracle.sysman.eml.mntr.host.em2go;

import java.util.ListResourceBundle;

/**
 * Localized error messages for remote operations.
 */
public class RemoteOpMsg_it extends ListResourceBundle
{

  /**
   * Hands the bundle framework the static array by reference. It is read once to fill the internal
   * lookup map, so changes to the array after the first lookup are not seen.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Row order does not affect lookup, since ListResourceBundle indexes rows by key, and a key
   * repeated here would leave only one of its values reachable. ERR_FAILEDFORK and ERR_FAILEDEXEC
   * show the same sentence, and the ERR_ARCHIVE_DIR_ACCESS message splits into two paragraphs at
   * its double newline.
   */
  static final Object[][] contents =
  {

    /*** Remote operation error *****/
    {"ERR_NOREPCON", "L'argomento di connessione al repository non è impostato."},

    {"ERR_NOTARGET",
     "Gli argomenti del nome o del tipo dell'oggetto non sono impostati."},

    {"ERR_NOCREDENTIALS",
     "L'argomento delle credenziali non è impostato."},

    {"ERR_NOFILE", "L'argomento del nome del file non è impostato."},

    {"ERR_NODIR", "L'argomento del nome della directory non è impostato."},

    {"ERR_NOURL",
     "Impossibile recuperare l'URL dal repository. Controllare il nome dell'oggetto specificato e il relativo tipo di oggetto. Altre cause possibili: l'EMD remoto non punta al Web server o le informazioni sull'oggetto remoto non sono state caricate."},

    {"ERR_NOCLIENT",
     "Impossibile creare un client EMD remoto."},

    {"ERR_REMOTEOPS",
      "Operazione remota non riuscita. Cause possibili: esecuzione di script Perl remoto non riuscita."},

    {"ERR_COMMEXCEPTION",
      "Un'operazione remota ha restituito un'eccezione. Cause possibili: EMD remoto non accessibile."},

    {"ERR_EXTERNAL", "Errore generato da un processo esterno."},

    {"ERR_NON_EXTERNAL", "Errore generato da un processo non esterno."},

    {"ERR_NOSETUID",
     "Il processo del comando non era setuid a root."},

    {"ERR_NOSUCHUSER",
     "L'utente specificato non esiste su questo sistema."},

    {"ERR_BADPASSWORD", "Verificare che il nome utente e la password siano corretti."},

    {"ERR_FAILEDRUN",
     "Si è specificato un nome utente e una password validi per l'host ma il processo di login non è riuscito per un motivo sconosciuto."},

    {"ERR_FAILEDFORK",
     "Processi disponibili non sufficienti per eseguire il comando sull'host remoto."},

    {"ERR_FAILEDEXEC",
     "Processi disponibili non sufficienti per eseguire il comando sull'host remoto."},

    {"ERR_INTERRUPTED",
     "Un problema, dovuto probabilmente all'intervento di un utente, ha interrotto il comando remoto prima del completamento sul sistema remoto."},

    {"ERR_CONNUNKNOWN",
     "Operazione remota non riuscita per un motivo sconosciuto."},

    {"ERR_ARCHIVE_DIR_ACCESS",
        "Per duplicare un database RAC, tutti i thread devono condividere un'unica destinazione del log archiviato localmente o, in alternativa, le destinazioni del log archiviato localmente per ogni thread devono essere accessibili da ogni istanza.\n\nChiudere la procedura guidata, riconfigurare il database in modo che rispetti questi requisiti e tentare di nuovo l'operazione di duplicazione."}

  };
}
