/*
 * Supplies Italian texts for the rules engine's runtime messages as a ListResourceBundle keyed by
 * the same OUI-150xx codes as the French bundle. ResourceBundle.getBundle selects this class by
 * its _it suffix for an Italian locale and falls back through the parent bundle chain for any key
 * not listed. The values are message patterns with numbered placeholders; from OUI-15035 onward
 * {0} names the rule set, {1} the rule, {2} the class, {3} the method and, where present, {4} a
 * bracketed detail. Under java.text.MessageFormat the doubled apostrophes around placeholders
 * print as single quotes, so OUI-15002 with argument R gives "Regola 'R' non trovata."
 */
package oracle.sysman.oip.oipc.oipcr.resources;

import java.util.ListResourceBundle;

/**
 * <b>Class Abstract:</b> Resource bundle for rules engine runtime messages in the Italian locale.
 */
public class OipcrRuntimeRes_it extends ListResourceBundle
{
  /**
   * The resources in the ListResourceBundle.
   */
  static final Object[][] contents =
  {
    {"OUI-15001", "Set di regole ''{0}'' non trovato."},
    {"OUI-15002", "Regola ''{0}'' non trovata."},
    {"OUI-15011", "Il file ''{0}'' non è un documento contenente le informazioni di mappa di regole valido. Verificare che il file sia conforme al formato rulemap.xml corretto."},
    {"OUI-15012", "Il file ''{0}'' non è un documento valido poiché non contiene attributi per i set di regole. Verificare che tutti i set di regole dispongano degli attributi ''name'' e ''class''."},
    {"OUI-15013", "Il file ''{0}'' non è un documento valido poiché non contiene attributi per le regole definite per il set di regole ''{1}''. Verificare che tutte le regole dispongano degli attributi ''name'' e ''method''."},
    {"OUI-15014", "Il file ''{0}'' non è un documento valido poiché non contiene l''attributo ''name'' per un set di regole. Verificare che tutti i set di regole dispongano degli attributi ''name'' e ''method''."},
    {"OUI-15015", "Il file ''{0}'' non è un documento valido poiché non contiene l''attributo ''class'' per il set di regole ''{1}''. Verificare che tutti i set di regole dispongano degli attributi ''name'' e ''method''."},
    {"OUI-15016", "Il file ''{0}'' non è un documento valido poiché non contiene l''attributo ''name'' per la regola definita per il set di regole ''{1}''. Verificare che tutte le regole dispongano degli attributi ''name'' e ''method''."},
    {"OUI-15017", "Il file ''{0}'' non è un documento valido poiché non contiene l''attributo ''method'' per la regola ''{1}'' definita per il set di regole ''{2}''. Verificare che tutte le regole dispongano degli attributi ''name'' e ''method''."},
    {"OUI-15031", "Classe ''{0}'' per set di regole ''{1}'' non trovata [{2}]. Verificare che la classe esista e sia inclusa nel classpath."},
    {"OUI-15032", "Il metodo ''{0}'' per la regola ''{1}'' non esiste nella classe ''{2}'' [{3}]. Verificare che la definizione della classe dichiari questo metodo come ''public static OipcrIResult {0}(OipcrIRulesEngine, String)''."},
    {"OUI-15033", "Rilevato puntatore nullo durante l''esecuzione del metodo ''{2}.{0}'' per la regola ''{1}'' [{3}]."},
    {"OUI-15034", "Rilevata eccezione di sicurezza durante l''esecuzione del metodo ''{2}.{0}'' per la regola ''{1}'' [{3}]."},
    {"OUI-15035", "Impossibile eseguire la regola ''{1}'' dal set di regole ''{0}''. Rilevata eccezione di cast di classe durante l''esecuzione del metodo ''{2}.{3}'' [{4}]. Verificare che la definizione della classe per ''{2}'' dichiari questo metodo come ''public static OipcrIResult {3}(OipcrIRulesEngine, String)''."},
    {"OUI-15036", "Impossibile eseguire la regola ''{1}'' dal set di regole ''{0}''. Il testo di base ''{2}.{3}'' non è accessibile [{4}]. Verificare che la definizione della classe per ''{2}'' dichiari questo metodo come ''public static OipcrIResult {3}(OipcrIRulesEngine, String)''."},
    {"OUI-15037", "Impossibile eseguire la regola ''{1}'' dal set di regole ''{0}''. Questo problema può verificarsi se il testo di base ''{2}.{3}'' è un metodo di istanza o se il numero di parametri effettivi e formali differisce dall''elenco di argomenti previsti; se una conversione di annullamento del wrapping degli argomenti primitivi non riesce o se, dopo il possibile annullamento del wrapping, il valore di un parametro non può essere convertito nel tipo di parametro formale corrispondente da una conversione di richiamo del metodo. [{4}]. Verificare che la definizione della classe per ''{2}'' dichiari questo metodo come ''public static OipcrIResult {3}(OipcrIRulesEngine, String)''."},
    {"OUI-15038", "Impossibile creare la regola ''{1}'' dal set di regole ''{0}''. Il testo di base ''{2}.{3}'' ha restituito un''eccezione non gestita [{4}]. Se l''eccezione causa la mancata riuscita del test e deve essere propagata, incapsularla nell''oggetto risultato e restituire il risultato."},
    {"OUI-15039", "Impossibile creare la regola ''{1}'' dal set di regole ''{0}''. Il testo di base ''{2}.{3}'' ha restituito una NullPointerException non gestita. Se l''eccezione causa la mancata riuscita del test e deve essere propagata, incapsularla nell''oggetto risultato e restituire il risultato."},
    {"OUI-15040", "Impossibile eseguire la regola ''{1}'' dal set di regole ''{0}''. Il testo di base ''{2}.{3}'' è un metodo di istanza e l''oggetto su cui viene richiamato è nullo [{4}]. Verificare che la definizione della classe per ''{2}'' dichiari questo metodo come ''public static OipcrIResult {3}(OipcrIRulesEngine, String)''."},
    {"OUI-15041", "Impossibile eseguire la regola ''{1}'' dal set di regole ''{0}''. Il testo di base ''{2}.{3}'' non è in grado do eseguire l''inizializzazione necessaria. Verificare che la definizione della classe per ''{2}'' dichiari questo metodo come ''public static OipcrIResult {3}(OipcrIRulesEngine, String)''."},
    {"OUI-15042", "Nessun rule engine disponibile per eseguire il test."}
  };

  /**
   * Override getContents and provide an array, where each item in the array is a pair of
   * Strings. The first element in each pair is the key (resource ID), and the second
   * element in each pair is the value of the resource.
   *
   * @return The contents of the array
   */
  public Object[][] getContents()
  {
    // Called by ListResourceBundle on the first key lookup, after which the pairs live in the
    // bundle's own map and this array is not read again by getString. Keys must be Strings and
    // values non-null, or that loading step throws. The one static array is handed out directly
    // and is shared by all instances. Keys and placeholder numbers must stay aligned with
    // OipcrRuntimeRes_fr and with the code that formats these messages, since a renumbered
    // placeholder would put the wrong argument in the text.
    return contents;
  }
}
