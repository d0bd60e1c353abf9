/*
 * Holds the French texts for the policy screens, keyed by the same PolicyMsgID constants as the
 * English PolicyMsg table. ResourceBundle.getBundle picks this class for a French locale and uses
 * PolicyMsg as its parent, so a key absent here falls back to the English text. The {0} header
 * patterns follow the French spacing convention and leave a space before the colon.
 */
package oracle.sysman.eml.ecm.policy.util;

import java.util.ListResourceBundle;

/**
 * String translation class for policy framework - French
 */
public class PolicyMsg_fr extends ListResourceBundle
{
  /**
   * ListResourceBundle reads this array on first lookup and builds its lookup map from it; a null
   * key or value in any row throws NullPointerException during that load.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * In the header patterns an apostrophe is written as two single quotes, as in "Groupe d''hôtes :
   * {0}", because MessageFormat treats one quote as the start of quoted text. Formatting turns the
   * pair into one apostrophe, while reading such a text with plain getString and no formatting
   * would show both quotes. Rows without {0} use no apostrophes, so they do not face this issue.
   */
  static final Object[][] contents =
  {
    {PolicyMsgID.POLICY_VIOLATIONS_TITLE, "Violations de règle"},
    {PolicyMsgID.POLICY_RULEDRILLOWN_TITLE, "Règle : {0}"},
    {PolicyMsgID.VIOLATIONS_HEADER, "Violations"},
    {PolicyMsgID.LIBRARY_HEADER, "Bibliothèque de règles"},
    {PolicyMsgID.LIBRARY_DESC, "La conformité aux règles suivantes est automatiquement vérifiée."},
    {PolicyMsgID.RELATED_LINKS, "Liens associés"},
    {PolicyMsgID.RELATED_LINK, "Lien associé"},
    {PolicyMsgID.LATEST_EVAL, "Dernière évaluation"},
    {PolicyMsgID.VIEW, "Visualiser"},
    {PolicyMsgID.VIOLATIONS, "Violations"},
    {PolicyMsgID.ALL_VIOLATIONS, "Violations, y compris statut Ignorer"},
    {PolicyMsgID.PRIORITY, "Priorité"},
    {PolicyMsgID.POLICY_RULE, "Règle"},
    {PolicyMsgID.CATEGORY, "Catégorie"},
    {PolicyMsgID.DESCRIPTION, "Description"},
    {PolicyMsgID.IMPACT, "Impact de la violation"},
    {PolicyMsgID.RECOMMENDATION, "Recommandation"},
    {PolicyMsgID.VIOLATION_COUNT, "Nombre de violations"},
    {PolicyMsgID.LAST_EVALUATION, "Dernière évaluation"},
    {PolicyMsgID.DETAILS, "Détails"},
    {PolicyMsgID.NON_COMPLIANT_SINCE, "Non conforme depuis le"},
    {PolicyMsgID.USER_NAME, "Nom utilisateur"},
    {PolicyMsgID.IGNORE, "Ignorer"},
    {PolicyMsgID.IGNORED_BY, "Ignoré par"},
    {PolicyMsgID.TARGET_TYPE, "Type de cible"},
    {PolicyMsgID.TARGET_NAME, "Nom de la cible"},
    {PolicyMsgID.NO_RESULT_FOUND, "(Aucun résultat trouvé)"},

    {PolicyMsgID.HIGH_PRIORITY, "Elevé"},
    {PolicyMsgID.MEDIUM_PRIORITY, "Moyen"},    
    {PolicyMsgID.LOW_PRIORITY, "Faible"},
    {PolicyMsgID.INFO_PRIORITY, "Pour information"},
    {PolicyMsgID.CLEAR_PRIORITY, "Effacer"},
    {PolicyMsgID.BLANK_PRIORITY, "Inconnu"},

    {PolicyMsgID.APPLY, "Appliquer"},
    {PolicyMsgID.REVERT, "Rétablir"},
    {PolicyMsgID.GO, "Exécuter"},
    {PolicyMsgID.SHOW_ALL, "Tout afficher"},
    
    {PolicyMsgID.SQL_EXCEPTION, "Exception SQL"},
    {PolicyMsgID.DATABASE, "Base de données"},
    
    {PolicyMsgID.UNKNOWN_HOMEPAGE_HEADER, "Inconnu : {0}"},
    {PolicyMsgID.DB_HOMEPAGE_HEADER, "Base de données : {0}"},
    {PolicyMsgID.HOST_HOMEPAGE_HEADER, "Hôte : {0}"},
    {PolicyMsgID.IAS_HOMEPAGE_HEADER, "Serveur d''applications : {0}"},
    {PolicyMsgID.DBGRP_HOMEPAGE_HEADER, "Groupe de bases de données : {0}"},
    {PolicyMsgID.HOSTGRP_HOMEPAGE_HEADER, "Groupe d''hôtes : {0}"},
    {PolicyMsgID.GRP_HOMEPAGE_HEADER, "Groupe : {0}"},
    {PolicyMsgID.OH_HOMEPAGE_HEADER, "Répertoire d''origine Oracle Home : {0}"},
    {PolicyMsgID.UNKNOWN, "Inconnu"},
  };
}
