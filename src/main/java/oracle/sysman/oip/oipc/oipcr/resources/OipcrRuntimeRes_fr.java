/*
 * Supplies French texts for the rules engine's runtime messages through the standard
 * ListResourceBundle mechanism, keyed by OUI-150xx codes. ResourceBundle.getBundle picks this
 * class by its _fr suffix when a French locale is requested, and a key not found here is resolved
 * through the parent bundle chain that ResourceBundle builds. Each value is a message pattern
 * whose numbered placeholders the caller fills; in OUI-15035 to OUI-15041, {0} is the rule set,
 * {1} the rule, {2} the class, {3} the method and, where present, {4} a bracketed detail. If
 * formatted with java.text.MessageFormat, each doubled apostrophe prints as one, so OUI-15002 with
 * argument R gives "La règle R est introuvable."
 */
package oracle.sysman.oip.oipc.oipcr.resources;

import java.util.ListResourceBundle;

/**
 * <b>Class Abstract:</b> Resource bundle for rules engine runtime messages in the French locale.
 */
public class OipcrRuntimeRes_fr extends ListResourceBundle
{
  /**
   * The resources in the ListResourceBundle.
   */
  static final Object[][] contents =
  {
    {"OUI-15001", "L''ensemble de règles {0} est introuvable."},
    {"OUI-15002", "La règle {0} est introuvable."},
    {"OUI-15011", "Le fichier {0} n''est pas un document valide contenant les informations rulemap. Vérifiez que le fichier est au format rulemap.xml correct."},
    {"OUI-15012", "Le fichier {0} n''est pas un document valide car il ne contient aucun attribut pour les ensembles de règles. Vérifiez que les ensembles de règles disposent des attributs ''name'' et ''class''."},
    {"OUI-15013", "Le fichier {0} n''est pas un document valide car il ne contient aucun attribut pour les règles définies pour l''ensemble de règles {1}.  Vérifiez que toutes les règles disposent des attributs ''name'' et ''method''."},
    {"OUI-15014", "Le fichier {0} n''est pas un document valide car il ne contient pas l''attribut ''name'' d''un ensemble de règles. Vérifiez que tous les ensembles de règles comportent les attributs ''name'' et ''method''."},
    {"OUI-15015", "Le fichier {0} n''est pas un document valide car il ne contient pas l''attribut ''class'' pour l''ensemble de règles {1}. Vérifiez que tous les ensembles de règles disposent des attributs ''name'' et ''method''."},
    {"OUI-15016", "Le fichier {0} n''est pas un document valide car il ne contient pas l''attribut ''name'' pour la règle définie pour l''ensemble de règles {1}. Vérifiez que toutes les règles disposent des attributs ''name'' et ''method''."},
    {"OUI-15017", "Le fichier {0} n''est pas un document valide car il ne contient pas l''attribut ''method'' pour la règle {1} définie pour l''ensemble de règles {2}. Vérifiez que toutes les règles disposent des attributs ''name'' et ''method''."},
    {"OUI-15031", "La classe {0} de l''ensemble de règles {1} est introuvable [{2}]. Vérifiez que la classe existe et qu''elle est incluse dans la variable d''environnement CLASSPATH."},
    {"OUI-15032", "La méthode {0} de la règle {1} n''existe pas dans la classe {2} [{3}]. Vérifiez que la définition de classe déclare cette méthode sous la forme ''public static OipcrIResult {0}(OipcrIRulesEngine, String)''."},
    {"OUI-15033", "Un pointeur NULL a été détecté lors de l''exécution de la méthode {2}.{0} pour la règle {1} [{3}]."},
    {"OUI-15034", "Une exception de sécurité s''est produite lors de l''exécution de la méthode {2}.{0} pour la règle {1} [{3}]."},
    {"OUI-15035", "Impossible d''exécuter la règle {1} à partir de l''ensemble de règles {0}. Une exception de conversion de classe s''est produite lors de l''exécution de la méthode {2}.{3} [{4}]. Vérifiez que la définition de classe pour {2} déclare cette méthode sous la forme ''public static OipcrIResult {3}(OipcrIRulesEngine, String)''."},
    {"OUI-15036", "Impossible d''exécuter la règle {1} à partir de l''ensemble de règles {0}. Le test sous-jacent {2}.{3} n''est pas accessible [{4}]. Vérifiez que la définition de classe pour {2} déclare cette méthode sous la forme ''public static OipcrIResult {3}(OipcrIRulesEngine, String)''."},
    {"OUI-15037", "Impossible d''exécuter la règle {1} à partir de l''ensemble de règles {0}. Ce problème peut se produire si le test sous-jacent {2}.{3} est une méthode d''instance, si le nombre de paramètres réels et formels ne correspond pas à la liste d''arguments attendue, si une conversion \"\"unwrapping\"\" des arguments primitifs échoue ou si, après une possible conversion ''\"unwrapping\"\", une valeur de paramètre ne peut pas être convertie au type de paramètre formel correspondant par une conversion d''appel de méthode. [{4}]. Vérifiez que la définition de classe de {2} déclare cette méthode sous la forme ''public static OipcrIResult {3}(OipcrIRulesEngine, String)''."},
    {"OUI-15038", "Impossible d''exécuter la règle {1} à partir de l''ensemble de règles {0}. Le test sous-jacent {2}.{3} a renvoyé une exception non gérée [{4}]. Si l''exception entraîne l''échec du test et qu''elle doit être propagée, incluez-la dans l''objet de résultat et renvoyez le résultat."},
    {"OUI-15039", "Impossible d''exécuter la règle {1} à partir de l''ensemble de règles {0}. Le test sous-jacent {2}.{3} a renvoyé une NullPointerException non gérée. Si l''exception entraîne l''échec du test et qu''elle doit être propagée, incluez-la dans l''objet de résultat et renvoyez le résultat."},
    {"OUI-15040", "Impossible d''exécuter la règle {1} à partir de l''ensemble de règles {0}. Le test sous-jacent {2}.{3} est une méthode d''instance et l''objet sur lequel il est appelé est NULL [{4}]. Vérifiez que la définition de classe de {2} déclare cette méthode sous la forme ''public static OipcrIResult {3}(OipcrIRulesEngine, String)''."},
    {"OUI-15041", "Impossible d''exécuter la règle {1} à partir de l''ensemble de règles {0}. Le test sous-jacent {2}.{3} ne peut pas réaliser l''initialisation nécessaire. Vérifiez que la définition de classe de {2} déclare cette méthode sous la forme ''public static OipcrIResult {3}(OipcrIRulesEngine, String)''."},
    {"OUI-15042", "Aucun moteur de règles disponible pour l'exécution du test."}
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
    // ListResourceBundle calls this on its first lookup and copies the pairs into its own key map,
    // so each row must hold a String key and a non-null value or loading fails with an exception.
    // Later getString calls read that map rather than this array. The static array itself is
    // returned, so every instance of the bundle shares it. A new message needs a row here whose
    // key matches exactly the one used by the caller and by OipcrRuntimeRes_it, because lookups
    // compare keys as plain strings.
    return contents;
  }
}
