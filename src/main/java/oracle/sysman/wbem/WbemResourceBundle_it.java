/*
 * Supplies the Italian texts for the default bundle's message keys, formatted with MessageFormat.
 * getBundle selects it for Italian locales, and it implements WbemResource so the cast in
 * WbemProperties succeeds.
 */
package oracle.sysman.wbem;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class WbemResourceBundle_it
         extends ListResourceBundle
         implements WbemResource
{
    /**
     * ListResourceBundle reads this shared static table to answer getString.
     */
    protected Object[][] getContents()
    {
        return contents;
    }

    
    /**
     * As in the French bundle, doubled apostrophes are MessageFormat escapes: format gives
     * dell'istanza for 1011, while getString returns the doubled raw text. 1014 keeps the English
     * word Alert, so its formatted path matches the default bundle's.
     */
    private static final Object [][] contents =
    {
        {"1000", "Questa stringa descrive un ambiente software Oracle Database Versione {0}."},
        {"1001", "Software Oracle Database Versione {0}"},
        {"1002", "{0}"},
        {"1003", "Questa stringa descrive Oracle Database {0} a istanza singola."},
        {"1004", "Oracle Database {0}"},
        {"1005", "Questa stringa descrive il database Real Application Cluster {0}."},
        {"1006", "Database Oracle RAC {0}"},
        {"1007", "{0}"},
        {"1008", "Questa stringa descrive l''istanza di Oracle Database {1} che \u00e8 un''istanza di Oracle Database {0}."},
        {"1009", "Istanza di Oracle Database {1} di Oracle Database {0}"},
        {"1010", "{1}"},
        {"1011", "Statistiche dell''istanza corrente di {0}"},
        {"1012", "Le statistiche dell''istanza corrente per l''istanza del database {0}"},
        {"1013", "Questa stringa descrive le statistiche dell''istanza corrente per l''istanza di Oracle Database {0}."},
        {"1014", "{0}/{1}/{2}/{4}/Alert"},
        {"1015", "Alert per la colonna {4} della metrica {3} per l''oggetto {0} di tipo {1}"},
        {"1016", "Questa stringa descrive un record di alert per la colonna {4} della metrica {3} per l''oggetto Oracle Enterprise Manager {0} di tipo {1}."},
        {"1017", "{0}"},
        {"1018", "Computer {0}"},
        {"1019", "Questa stringa descrive il computer {0} che esegue i servizi Oracle come database, sistemi applicativi o Web server."},
        {"9000", "Caricamento del file delle propriet\u00e0 non riuscito"},
        {"9001", "Impossibile recuperare i dati per {0}"+"\n"+"Rilevata eccezione {1}"},
        {"9002", "Impossibile recuperare i dati per {0}, {1}"+"\n"+"Rilevata eccezione {2}"},
        {"9003", "Impossibile recuperare i dati per {0}, {1}, {2}"+"\n"+"Rilevata eccezione {3}"},
        {"9004", "Impossibile accedere al repository EM per {0} {1}"},
        {"9005", "Nessuna connessione al repository"},
        {"9006", "Impossibile effettuare la connessione al repository"},
        {"9007", "La colonna della metrica {0} non esiste"},
        {"9008", "La metrica non esiste"},
        {"9009", "Impossibile effettuare la connessione all''agente \"{0}\""}    
    };

    /**
     * Example: 9002 with arguments a, b, e gives "Impossibile recuperare i dati per a, b", a
     * newline and "Rilevata eccezione e"; an unknown key raises MissingResourceException before
     * any formatting happens.
     */
    public String format(String id, Object [] a)
    {
        return MessageFormat.format(getString(id), a);
    }
}
