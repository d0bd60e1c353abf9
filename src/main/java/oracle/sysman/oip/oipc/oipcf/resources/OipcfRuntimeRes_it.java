/*
 * Supplies the Italian wording of the same OUI-650xx fixup-rule messages as a ListResourceBundle,
 * chosen by ResourceBundle.getBundle when the OipcfRuntimeRes family is requested for an Italian
 * locale. A static table maps each message id to an Italian pattern, and getContents exposes that
 * table so the superclass can build its lookup from it on first use. The messages report missing
 * rule sets or rules, fixupmap.xml entries without their required attributes, errors while
 * locating or running a rule's method, a copy that could not be written, and a failed fixup
 * generation.
 */
package oracle.sysman.oip.oipc.oipcf.resources;

import java.util.ListResourceBundle;

/**
 * The _it suffix is what lets locale-based bundle lookup pick this class, so the class name has to
 * stay the base name plus that suffix. Ids not listed here are resolved through the parent bundle
 * chain.
 */
public class OipcfRuntimeRes_it extends ListResourceBundle {

    static final Object[][] contents = {

    //italian version failure messages

    {
        // Message id
        "OUI-65001",
        // Message detail
        "Set di regole di correzione ''{0}'' non trovato."},

    {
        // Message id
        "OUI-65002",
        // Message detail
        "Regola di correzione ''{0}'' non trovata." },

    {
        // Message id
        "OUI-65011",
        // Message detail
        "Il file ''{0}'' non contiene informazioni di mappa di regole di correzione valide. Assicurarsi che il file sia conforme al formato fixupmap.xml corretto." },

    {
        // Message id
        "OUI-65012",
        // Message detail
        "Il file ''{0}'' non \u00e8 un documento valido poich\u00e9 non contiene attributi per i set di regole di correzione. Verificare che tutti i set di regole di correzione dispongano degli attributi ''name'' e ''class''." },

    {
        // Message id
        "OUI-65013",
        // Message detail
        "Il file ''{0}'' non \u00e8 un documento valido poich\u00e9 non contiene attributi per le regole di correzione definite per il set di regole di correzione ''{1}''. Verificare che tutte le regole di correzione dispongano degli attributi ''name'' e ''method''."},

    {
        // Message id
        "OUI-65014",
        // Message detail
        "Il file ''{0}'' non \u00e8 un documento valido poich\u00e9 non contiene l''attributo ''name'' per un set di regole di correzione. Verificare che tutti i set di regole di correzione dispongano degli attributi ''name'' e ''class''." },

    {
        // Message id
        "OUI-65015",
        // Message detail
        "Il file ''{0}'' non \u00e8 un documento valido poich\u00e9 non contiene l''attributo ''class'' per il set di regole di correzione ''{1}''. Verificare che tutti i set di regole di correzione dispongano degli attributi ''name'' e ''method''." },

    {
        // Message id
        "OUI-65016",
        // Message detail
        "Il file ''{0}'' non \u00e8 un documento valido poich\u00e9 non contiene l''attributo ''name'' per la regola di correzione definita per il set di regole di correzione ''{1}''. Verificare che tutte le regole di correzione dispongano degli attributi ''name'' e ''method''." },

    {
        // Message id
        "OUI-65017",
        // Message detail
        "Il file ''{0}'' non \u00e8 un documento valido poich\u00e9 non contiene l''attributo ''name'' per la regola di correzione ''{1}'' definita per il set di regole di correzione ''{2}''. Verificare che tutte le regole di correzione dispongano degli attributi ''name'' e ''method''." },

    {
        // Message id
        "OUI-65031",
        // Message detail
        "Classe ''{0}'' per set di regole di correzione ''{1}'' non trovata [{2}]. Verificare che la classe esista e sia inclusa nel classpath." },


    {
        // Message id
        "OUI-65032",
        // Message detail
        "Il metodo ''{0}'' per la regola di correzione ''{1}'' non esiste nella classe ''{2}'' [{3}]. Verificare che la definizione della classe dichiari questo metodo come ''public static OipcfFixUpResult {0}(OipcrIRulesEngine, String, OipcpIPrereqResult e ArrayList)''." },

    {
        // Message id
        "OUI-65033",
        // Message detail
        "Si \u00e8 verificata un''eccezione di puntatore nullo durante l''esecuzione del metodo ''{2}.{0}'' per la regola di correzione ''{1}'' [{3}]." },

    {
        // Message id
        "OUI-65034",
        // Message detail
        "Si \u00e8 verificata un''eccezione di sicurezza durante l''esecuzione del metodo ''{2}.{0}'' per la regola di correzione ''{1}'' [{3}]." },

    {
        // Message id
        "OUI-65035",
        // Message detail
        "Impossibile eseguire la regola di correzione ''{1}'' dal set di regole di correzione ''{0}''. Si \u00e8 verificata un''eccezione di cast di classe durante l''esecuzione del metodo ''{2}.{3}'' [{4}]. Verificare che la definizione della classe per ''{2}'' dichiari questo metodo come ''public static OipcfFixUpResult {3}(OipcrIRulesEngine, String, OipcpIPrereqResult e ArrayList)''." },

    {
        // Message id
        "OUI-65036",
        // Message detail
        "Impossibile eseguire la regola di correzione ''{1}'' dal set di regole di correzione ''{0}''. La correzione di base ''{2}.{3}'' non \u00e8 accessibile [{4}]. Verificare che la definizione della classe per ''{2}'' dichiari questo metodo come ''public static OipcfFixUpResult {3}(OipcrIRulesEngine, String, OipcpIPrereqResult e ArrayList)''." },

    {
        // Message id
        "OUI-65037",
        // Message detail
        "Impossibile eseguire la regola di correzione ''{1}'' dal set di regole di correzione ''{0}''. Questo problema pu\u00f2 verificarsi se la correzione di base ''{2}.{3}'' \u00e8 un metodo di istanza; se il numero di parametri effettivi e formali differisce dalla lista di argomenti previsti; se una conversione di annullamento del wrapping degli argomenti primitivi non riesce o se, dopo il possibile annullamento del wrapping, il valore di un parametro non pu\u00f2 essere convertito nel tipo di parametro formale corrispondente da una conversione di richiamo del metodo. [{4}]. Verificare che la definizione della classe per ''{2}'' dichiari questo metodo come  ''public static OipcfFixUpResult {3}(OipcrIRulesEngine, String, OipcpIPrereqResult e ArrayList)''." },

    {
        // Message id
        "OUI-65038",
        // Message detail
        "Impossibile eseguire la regola di correzione ''{1}'' dal set di regole di correzione ''{0}''. La correzione di base ''{2}.{3}'' ha restituito un''eccezione non gestita [{4}]. Se l''eccezione causa la mancata riuscita della correzione e deve essere propagata, incapsularla nell''oggetto risultato e restituire il risultato." },

    {
        // Message id
        "OUI-65039",
        // Message detail
        "Impossibile creare la regola di correzione ''{1}'' dal set di regole di correzione ''{0}''. La correzione di base ''{2}.{3}'' ha restituito un''eccezione NullPointerException non gestita. Se l''eccezione causa la mancata riuscita della correzione e deve essere propagata, incapsularla nell''oggetto risultato e restituire il risultato." },

    {
        // Message id
        "OUI-65040",
        // Message detail
        "Impossibile eseguire la regola di correzione ''{1}'' dal set di regole di correzione ''{0}''. La correzione di base ''{2}.{3}'' \u00e8 un metodo di istanza e l''oggetto nel quale viene richiamato \u00e8 nullo [{4}]. Verificare che la definizione della classe per ''{2}'' dichiari questo metodo come ''public static OipcfFixUpResult {3}(OipcrIRulesEngine, String, OipcpIPrereqResult e ArrayList)''." },

    {
        // Message id
        "OUI-65041",
        // Message detail
        "Impossibile eseguire la regola di correzione ''{1}'' dal set di regole di correzione ''{0}''. La correzione di base ''{2}.{3}'' non \u00e8 in grado di eseguire l''inizializzazione richiesta. Verificare che la definizione della classe per ''{2}'' dichiari questo metodo come ''public static OipcfFixUpResult {3}(OipcrIRulesEngine, String, OipcpIPrereqResult e ArrayList)''." },

    {
        // Message id
        "OUI-65043",
        // Message detail
        " Impossibile copiare il file richiesto ''{0}'' nella posizione ''{1}''. Verificare che la posizione disponga dell''autorizzazione alla scrittura." },

    {
        // Message id
        "OUI-65051",
        // Message detail
        "Si \u00e8 verificata un'eccezione durante la generazione della correzione. Impossibile generare la correzione."},

    };


    /**
     * The superclass reads this once to fill its key table. The method returns the shared static
     * array itself, not a copy.
     */
    public Object[][] getContents() {
        // Each row's key must be a non-null String and its value must be non-null, because
        // ListResourceBundle enforces this while building its lookup table.
        return contents;
    }

}
