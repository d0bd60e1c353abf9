/*
 * Supplies the French wording of the fixup-rule runtime messages as a ListResourceBundle, so that
 * ResourceBundle.getBundle can return it when the OipcfRuntimeRes family is requested for a French
 * locale. A single static table pairs each OUI-650xx message id with a French pattern, and
 * getContents hands that table to the ListResourceBundle superclass, which turns it into a key
 * lookup the first time a message is requested. The messages cover missing rule sets and rules,
 * malformed attributes in a fixupmap.xml file, failures while finding and calling a rule's class
 * and method, a failed file copy and a failed fixup generation.
 */
package oracle.sysman.oip.oipc.oipcf.resources;

import java.util.ListResourceBundle;

/**
 * getBundle finds this class by adding the locale suffix _fr to the base name, so renaming the
 * class or moving its package stops French lookups from reaching it. An id that is not in this
 * table is searched for in the parent bundle chain, and MissingResourceException is thrown only
 * when no bundle in that chain holds it.
 */
public class OipcfRuntimeRes_fr extends ListResourceBundle {

    static final Object[][] contents = {

    //french version failure messages

    {
        // Message id
        "OUI-65001",
        // Message detail
        "Le jeu de r\u00e8gles correctives ''{0}'' est introuvable." },

    {
        // Message id
        "OUI-65002",
        // Message detail
        "La r\u00e8gle corrective ''{0}'' est introuvable." },

    {
        // Message id
        "OUI-65011",
        // Message detail
        "Le fichier ''{0}'' ne contient pas les informations fixupmap valides. V\u00e9rifiez que le fichier est au format fixupmap.xml correct." },

    {
        // Message id
        "OUI-65012",
        // Message detail
        "Le fichier ''{0}'' n''est pas un document valide car il ne contient aucun attribut pour les jeux de r\u00e8gles correctives. V\u00e9rifiez que les jeux de r\u00e8gles correctives disposent des attributs ''name'' et ''class''." },

    {
        // Message id
        "OUI-65013",
        // Message detail
        "Le fichier ''{0}'' n''est pas un document valide car il ne contient aucun attribut pour les r\u00e8gles correctives d\u00e9finies pour le jeu de r\u00e8gles correctives ''{1}''.  V\u00e9rifiez que toutes les r\u00e8gles correctives disposent des attributs ''name'' et ''method''." },

    {
        // Message id
        "OUI-65014",
        // Message detail
        "Le fichier ''{0}'' n''est pas un document valide car il ne contient pas l''attribut ''name'' d''un jeu de r\u00e8gles correctives. V\u00e9rifiez que tous les jeux de r\u00e8gles correctives comportent les attributs ''name'' et ''method''." },

    {
        // Message id
        "OUI-65015",
        // Message detail
        "Le fichier ''{0}'' n''est pas un document valide car il ne contient pas l''attribut ''class'' pour le jeu de r\u00e8gles correctives ''{1}''. V\u00e9rifiez que tous les jeux de r\u00e8gles correctives disposent des attributs ''name'' et ''method''." },

    {
        // Message id
        "OUI-65016",
        // Message detail
        "Le fichier ''{0}'' n''est pas un document valide car il ne contient aucun attribut ''name'' pour la r\u00e8gle corrective d\u00e9finie pour le jeu de r\u00e8gles correctives ''{1}''.  V\u00e9rifiez que toutes les r\u00e8gles correctives disposent des attributs ''name'' et ''method''." },

    {
        // Message id
        "OUI-65017",
        // Message detail
        "Le fichier ''{0}'' n''est pas un document valide car il ne contient aucun attribut ''method'' pour la r\u00e8gle corrective ''{1}'', d\u00e9finie pour le jeu de r\u00e8gles correctives ''{2}''.  V\u00e9rifiez que toutes les r\u00e8gles correctives disposent des attributs ''name'' et ''method''." },

    {
        // Message id
        "OUI-65031",
        // Message detail
        "La classe ''{0}'' du jeu de r\u00e8gles correctives ''{1}'' est introuvable [{2}]. V\u00e9rifiez que la classe existe et qu''elle est incluse dans la variable d''environnement CLASSPATH." },

    {
        // Message id
        "OUI-65032",
        // Message detail
        "La m\u00e9thode ''{0}'' de la r\u00e8gle corrective ''{1}'' n''existe pas dans la classe ''{2}'' [{3}]. V\u00e9rifiez que la d\u00e9finition de classe d\u00e9clare cette m\u00e9thode sous la forme ''public static OipcfFixUpResult {0}(OipcrIRulesEngine, String, OipcpIPrereqResult, and ArrayList)''." },

    {
        // Message id
        "OUI-65033",
        // Message detail
        "Une exception de pointeur NULL a \u00e9t\u00e9 d\u00e9tect\u00e9e lors de l''ex\u00e9cution de la m\u00e9thode ''{2}.{0}'' pour la r\u00e8gle corrective ''{1}'' [{3}]." },


    {
        // Message id
        "OUI-65034",
        // Message detail
        "Une exception de s\u00e9curit\u00e9 s''est produite lors de l''ex\u00e9cution de la m\u00e9thode ''{2}.{0}'' pour la r\u00e8gle corrective ''{1}'' [{3}]." },

    {
        // Message id
        "OUI-65035",
        // Message detail
        "Impossible d''ex\u00e9cuter la r\u00e8gle corrective ''{1}'' \u00e0 partir du jeu de r\u00e8gles correctives ''{0}''. Une exception de conversion de classe s''est produite lors de l''ex\u00e9cution de la m\u00e9thode ''{2}.{3}'' [{4}]. V\u00e9rifiez que la d\u00e9finition de classe pour ''{2}'' d\u00e9clare cette m\u00e9thode sous la forme ''public static OipcfFixUpResult {3}(OipcrIRulesEngine, String, OipcpIPrereqResult, and ArrayList)''." },

    {
        // Message id
        "OUI-65036",
        // Message detail
        "Impossible d''ex\u00e9cuter la r\u00e8gle corrective ''{1}'' \u00e0 partir du jeu de r\u00e8gles correctives ''{0}''. La correction sous-jacente ({2}.{3}) n''est pas accessible [{4}]. V\u00e9rifiez que la d\u00e9finition de classe pour ''{2}'' d\u00e9clare cette m\u00e9thode sous la forme ''public static OipcfFixUpResult {3}(OipcrIRulesEngine, String, OipcpIPrereqResult, and ArrayList)''." },

    {
        // Message id
        "OUI-65037",
        // Message detail
        "Impossible d''ex\u00e9cuter la r\u00e8gle corrective ''{1}'' \u00e0 partir du jeu de r\u00e8gles correctives ''{0}''. Ce probl\u00e8me peut se produire si la correction sous-jacente ({2}.{3}) est une m\u00e9thode d''instance, si le nombre de param\u00e8tres r\u00e9els et formels ne correspond pas \u00e0 la liste d''arguments attendue, si une conversion \"unwrapping\" des arguments primitifs \u00e9choue ou si, apr\u00e8s une conversion \"unwrapping\" possible, une valeur de param\u00e8tre ne peut pas \u00eatre convertie vers le type de param\u00e8tre formel correspondant par une conversion d''appel de m\u00e9thode. [{4}]. V\u00e9rifiez que la d\u00e9finition de classe de ''{2}'' d\u00e9clare cette m\u00e9thode sous la forme ''public static OipcfFixUpResult {3}(OipcrIRulesEngine, String, OipcpIPrereqResult, and ArrayList)''." },

    {
        // Message id
        "OUI-65038",
        // Message detail
        "Impossible d''ex\u00e9cuter la r\u00e8gle corrective ''{1}'' \u00e0 partir du jeu de r\u00e8gles correctives ''{0}''. La correction sous-jacente ({2}.{3}) a renvoy\u00e9 une exception non g\u00e9r\u00e9e [{4}]. Si l''exception entra\u00eene l''\u00e9chec de la correction et qu''elle doit \u00eatre propag\u00e9e, incluez-la dans l''objet de r\u00e9sultat et renvoyez le r\u00e9sultat." },

    {
        // Message id
        "OUI-65039",
        // Message detail
        "Impossible d''ex\u00e9cuter la r\u00e8gle corrective ''{1}'' \u00e0 partir du jeu de r\u00e8gles correctives ''{0}''. La correction sous-jacente ({2}.{3}) a renvoy\u00e9 une exception NullPointerException non g\u00e9r\u00e9e. Si l''exception entra\u00eene l''\u00e9chec de la correction et qu''elle doit \u00eatre propag\u00e9e, incluez-la dans l''objet de r\u00e9sultat et renvoyez le r\u00e9sultat." },

    {
        // Message id
        "OUI-65040",
        // Message detail
        "Impossible d''ex\u00e9cuter la r\u00e8gle corrective ''{1}'' \u00e0 partir du jeu de r\u00e8gles correctives ''{0}''. La correction sous-jacente ({2}.{3}) est une m\u00e9thode d''instance et l''objet sur lequel elle est appel\u00e9e est NULL [{4}]. V\u00e9rifiez que la d\u00e9finition de classe de ''{2}'' d\u00e9clare cette m\u00e9thode sous la forme ''public static OipcfFixUpResult {3}(OipcrIRulesEngine, String, OipcpIPrereqResult, and ArrayList)''." },


    {
        // Message id
        "OUI-65041",
        // Message detail
        "Impossible d''ex\u00e9cuter la r\u00e8gle corrective ''{1}'' \u00e0 partir du jeu de r\u00e8gles correctives ''{0}''. La correction sous-jacente ({2}.{3}) ne peut pas r\u00e9aliser l''initialisation n\u00e9cessaire. V\u00e9rifiez que la d\u00e9finition de classe de ''{2}'' d\u00e9clare cette m\u00e9thode sous la forme ''public static OipcfFixUpResult {3}(OipcrIRulesEngine, String, OipcpIPrereqResult, and ArrayList)''." },


    {
        // Message id
        "OUI-65043",
        // Message detail
        " Impossible de copier le fichier voulu, ''{0}'', vers l''emplacement ''{1}''. V\u00e9rifiez que vous avez acc\u00e8s en \u00e9criture \u00e0 cet emplacement." },

    {
        // Message id
        "OUI-65051",
        // Message detail
        "Exception lors de la g\u00e9n\u00e9ration de la correction. Impossible de le g\u00e9n\u00e9rer."},

    };


    /**
     * The superclass calls this to get its data. Each call returns the same static array rather
     * than a copy. Because the table is keyed, the order of the rows does not change what a lookup
     * finds.
     */
    public Object[][] getContents() {
        // ListResourceBundle casts the first element of each row to String and rejects null keys
        // and values when it builds its table. A malformed row therefore fails on the first
        // lookup, not at class load.
        return contents;
    }

}
