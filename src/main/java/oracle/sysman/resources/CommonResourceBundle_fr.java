/*
 * Provides French user-interface strings, looked up by the same keys as the other locale bundles
 * here. getBundle picks this class for a French locale, reads getContents into its lookup table on
 * first use, and serves getString from it. For example, getString("BACK") gives "Précédent", the
 * same text PREVIOUS maps to, because only keys must be unique while values may repeat.
 * Placeholders {0} and {1} in the title entries stay in place for the caller to format.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * getBundle matches this class through the _fr suffix on the shared base name, so fr_FR or fr_CA
 * requests land here when no narrower bundle is found. The class name and package must stay
 * aligned with the base name for that search to succeed.
 */
public class CommonResourceBundle_fr extends ListResourceBundle
{
  /**
   * Hands back the static table itself on each call. Building the lookup casts each first cell to
   * String and rejects a null key or value with NullPointerException; with duplicate keys, the
   * last row wins. Keys missing from this table fall through to a parent bundle if one is chained;
   * otherwise getString throws MissingResourceException.
   */
  public Object[][] getContents() { return contents; }
  
  //Note to localizers, and other Java "laymen":
  //This is *not* a properties file, but rather a Java source file.
  //The keys in this file must not be altered, but the values can be
  //translated. Also, control characters specified in the form of \n 
  //(eg. \n is a newline character) should be preserved.
  static final Object[][] contents =
  {
    {"HELP", "Aide"},
    {"EDIT", "Modifier"},
    {"ADD", "Ajouter"},
    {"SET", "Définir"},
    {"DELETE", "Supprimer"},
    {"REMOVE", "Enlever"},
    {"VIEW", "Visualiser"},
    {"REFRESH", "Régénérer"},
    {"REFRESH_DATA", "Régénérer les données"},
    {"SHOW_ALL", "Afficher tout"},
    {"SHOW_NAVIGATION", "Afficher la navigation"},
    {"REORDER", "Re-trier"},
    {"COMPARE", "Comparer"},
    {"BEFORE", "Avant"},
    {"AFTER", "Après"},
    {"SEARCH_RESULTS", "Résultats de la recherche"},
    {"SEARCH", "Rechercher"},
    {"RESULTS", "Résultats"},
    {"DEFAULT_PAGE_TITLE", "Oracle Enterprise Manager"},
    {"TITLE", "Oracle Enterprise Manager - {0}"},
    {"TITLE_WITH_USER", "Oracle Enterprise Manager ({0}) - {1}"},    
    {"PRIVACY_STATEMENT", "Clause de protection de la vie privée"},
    {"VERSION", "Version"},    
    {"LEGEND", "Légende"},
    {"SUMMARY", "Récapitulatif"},
    {"CONFIRMATION", "Confirmation"},
    {"WARNING", "Avertissement"},
    {"PREVIOUS", "Précédent"},
    {"NEXT", "Suivant"},
    {"CANCEL", "Annuler"},
    {"OK", "OK"},    
    {"NAME", "Nom"},
    {"TYPE", "Type"},
    {"PASSWORD", "Mot de passe"},
    {"CONFIRM_PASSWORD", "Confirmer le mot de passe"},    
    {"CREATE", "Créer"},
    {"CREATE_LIKE", "Créer comme"},
    {"BACK", "Précédent"},
    {"FINISH", "Fin"},
    {"DESCRIPTION", "Description"},    
    {"YES", "Oui"},
    {"NO", "Non"},
    {"CANCEL_BUTTON", "Annuler"},
    {"OK_BUTTON", "OK"},    
    {"UP", "démarré"},
    {"DOWN", "arrêté"},    
    {"UPDATE_TIME", "Heure de la dernière mise à jour :"},
    {"UNKNOWN", "Inconnu"},    
    {"NOT_AVAILABLE", "Non disponible"},
    {"NOT_APPLICABLE", "Non applicable"},    
    {"GENERAL", "Général"},
    {"OTHER", "Autre"},
    {"TIMESTAMP", "Horodatage"},
    {"MINUTES", "Minutes"},
    {"HOURS", "Heures"},
    {"DAYS", "Jours"},
    {"MONTHS", "Mois"},    
    {"PROPERTIES", "Propriétés"},
    {"ERROR", "Erreur"},    
    {"OPTION", "Option"},
    {"PARAMETER", "Paramètre"},
    {"VALUE", "Valeur"},    
    {"APPLY", "Appliquer"},
    {"REVERT", "Rétablir"},
    {"GO", "Exécuter"},
    {"ON", "Actif"},
    {"OFF", "Inactif"},
    {"TEST", "Tester"},
    {"WELCOME", "Bienvenue"},
    {"DETAILS", "DETAILS"},
    {"INTRODUCTION", "Introduction"},
    {"REPOSITORY", "Référentiel"},
    {"XML_PARSER", "Analyseur XML"},
    {"ERROR_TYPE", "Type d'erreur"},
    {"ERROR_TEXT", "Texte d'erreur"},
    {"STATE", "Etat"},
    {"CONFIGURE", "Configurer"},
    {"DISCOVER_TARGETS", "Rechercher les cibles"},
    {"TEST_CONNECTION", "Tester la connexion"},
    {"TOTAL", "Total"},
    {"ORACLE_HOME", "Répertoire d'origine Oracle Home"},
    {"HOST", "Hôte"},
    {"STATUS", "Statut"},
    {"AM", "AM"},
    {"PM", "PM"},
    {"CONTINUE", "Continuer"},
    {"SELECT", "Sélectionner"},
    {"INFORMATION", "Informations"},
    {"PARENT_TYPE", "Type de parent"},
    {"PARENT_NAME", "Nom de parent"}
  };
}
