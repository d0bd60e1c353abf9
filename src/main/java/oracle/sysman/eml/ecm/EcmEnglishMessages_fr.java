/*
 * Provides French text for the shared message keys as one static table returned by getContents.
 * Entries with placeholders are formatting patterns, while entries without them are plain text.
 * The two kinds write apostrophes differently, and changing that spelling alters what the user
 * sees. All accented letters here are literal characters, so the file must be compiled with the
 * encoding it is saved in.
 */
package oracle.sysman.eml.ecm;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for French locales by the _fr suffix and chains it to
 * less specific bundles. As a result, only the keys defined here appear in French, and any absent
 * key resolves further up that chain.
 */
public class EcmEnglishMessages_fr extends ListResourceBundle
{

  /**
   * Called by ListResourceBundle to fill its lookup table. The returned pairs are what getString
   * and getObject search by key, so each key must be a String and stay spelled as in the other
   * locale tables.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array, so every instance sees one table and no copy is made per
    // call.
    return contents;
  }

  /**
   * Entries containing {0} or {1}, such as ERRMSG_HOMENOTREADABLE and
   * MANAGE_POLICY_VIOLATIONSPAGE_HELP, double every apostrophe. java.text.MessageFormat reads a
   * single apostrophe as the start of quoted text, which would print the placeholders literally,
   * and it turns '' back into one apostrophe. Entries without placeholders, like INSTR_ONEDEST,
   * use single apostrophes that show as written when the string is used directly. Example:
   * ERRMSG_HOMENOTREADABLE with user1 and /opt/h reads l'utilisateur user1 and lists
   * /opt/h/inventory.
   */
  static final Object contents[][] = { { "ERRMSG_HOMENOTREADABLE",
      "Les répertoires et le fichier suivants ont été analysés pour vérifier si l''utilisateur {0} peut lire le répertoire d''origine Oracle Home {1}, {1}/inventory et {1}/install.platform. Au moins l''un de ces éléments ne peut pas être lu. Tous les fichiers à cloner dans ce répertoire d''origine Oracle Home doivent être lisibles." },

  { "INSTR_ONEDEST",
      "Tout clonage effectué à partir d'un répertoire d'origine Oracle Home RAC est limité à une destination. Pour procéder à un clonage vers plusieurs destinations, vous devez soumettre plusieurs travaux. Tous les champs sont obligatoires pour la destination. L'emplacement doit être un répertoire vide ou un répertoire n'existant pas sur l'hôte." },

  { "ERRMSG_SEARCHHOMETIP",
      "La version de base est le numéro de version du produit lorsqu'il a été installé." },

  { "LBL_BASEVERSION",
      "Version de base" },

  { "LBL_SOURCE",
      "Source" },

  { "ERRMSG_SKIPTARGETS",
      "Seules les informations d'identification et de connexion valides sont enregistrées. Cliquez sur Précédent pour modifier les informations manquantes ou non valides, puis procédez à une nouvelle validation. Cliquez sur OK pour exclure les cibles répertoriées ci-dessous." },

  { "ERRMSG_ALLCREDSFAILED",
      "Echec de la validation de toutes les informations d'identification et de connexion. Pour continuer, vous devez fournir au moins un ensemble d'informations d'identification et de connexion valides. Vérifiez que le verrouillage des majuscules n'est pas défini, et ressaisissez toutes les informations d'identification et de connexion." },

  { "WARNMSG_CONTCREDSSAVE",
      "Les nouvelles informations d'identification et de connexion ajoutées mais non validées seront effacées. Voulez-vous continuer ?" },

  { "ERRMSG_SAXERROR",
      "Les données renvoyées à partir d'Oracle MetaLink ne sont pas valides. Le site Web d'Oracle MetaLink est peut-être temporairement hors service." },

  { "ERRMSG_PARSEERROR",
      "Echec de l'analyse des données renvoyées à partir d'Oracle MetaLink." },

  { "ERR_GETSEARCHURL",
      "L'URL de recherche de patch est manquante ou non valide. Vérifiez que cette URL et les informations d'identification et de connexion d'Oracle MetaLink sont correctement définies dans Configuration de l'application des patches." },

  { "ERR_MISSINGCREDS",
      "Vous n'avez pas défini les informations d'identification et de connexion d'Oracle MetaLink. Cliquez sur Configuration de l'application des patches et fournissez les informations d'identification et de connexion manquantes." },

  { "ERRMSG_ARUCONNECTSETUP",
      "Echec de la communication avec Oracle MetaLink. Vérifiez que l'URL de recherche de patch et les informations d'identification et de connexion d'Oracle MetaLink sont correctes. Le site Web d'Oracle MetaLink est peut-être également temporairement hors service." },

  { "ERRMSG_SEARCHURL",
      "Vous n'avez pas défini l'URL de recherche de patch. Elle est obligatoire pour télécharger les patches à partir de MetaLink." },

  { "LIBRARY_HEADER",
      "Gérer la bibliothèque de règles" },

  { "DISABLE",
      "Désactiver" },

  { "DISABLED_BY",
      "Désactivé par" },

  { "POLICY_RULE_ID",
      "ID de règle" },

  { "IGNORED_CT_INDICATOR",
      "({0} ignoré)" },

  { "MISSING_CREDENTIALS",
      "Les informations de la fonction de conseil sur les patches sont peut-être obsolètes. Les informations d'identification et de connexion d'Oracle MetaLink ne sont pas configurées." },

  { "NO_CURRENT_JOB",
      "Les informations de la fonction de conseil sur les patches sont peut-être obsolètes. Le travail de régénération d'Oracle MetaLink n'a pas été correctement exécuté depuis 72 heures." },

  { "CPA_CRED_LBL",
      "Informations d'identification et de connexion d'Oracle MetaLink" },

  { "CPA_CRED_NOT_CONFIGURED",
      "Non configuré" },

  { "CPA_JOB_LBL",
      "Travail" },

  { "CPA_JOB_LINK",
      "RefreshFromMetalink" },

  { "FUNC_POLICY_HDR",
      "Règle" },

  { "MANAGE_POLICY_VIOLATIONS_HDR",
      "Gérer les violations de règle" },

  { "VIOLATION_NAME",
      "Nom de violation" },

  { "VIOLATION_VALUE",
      "Valeur de violation" },

  { "GROUP_HINT_FOR_ANY_TARGETTYPE",
      "Indiquer les groupes contenant des cibles" },

  { "INCLUDE_IGNORED_VIOLATIONS",
      "Inclure les violations ignorées" },

  { "MARK_ALL_IGNORED",
      "Marquer tous les éléments ignorés" },

  { "UNMARK_ALL_IGNORED",
      "Effacer tous les éléments ignorés" },

  { "MANAGE_POLICY_VIOLATIONSPAGE_HELP",
      "Cette page affiche les violations de règle existantes pour votre entreprise. Vous pouvez les ignorer afin qu''elles ne soient pas incluses dans les pages récapitulatives indiquant le nombre de violations. Le fait d''ignorer une violation de règle existante n''empêche pas la violation d''autres cibles dans le futur. Vous pouvez désactiver complètement une règle sur la page {0}." },

  { "MANAGE_POLICY_VIOLATIONSRESULTS_HELP",
      "Pour ignorer une violation de règle, sélectionnez Ignorer, puis cliquez sur Appliquer. Vous pouvez sélectionner ou désélectionner Ignorer pour toutes les violations figurant dans la table des résultats de la recherche à l'aide des options Marquer tous les éléments ignorés et Effacer tous les éléments ignorés." },

  { "FUNC_INVENTORY_HOSTS_REFRESHED",
      "{0} hôte(s) inclus." },

  { "INSTANCES_PAGE",
      "Cette table répertorie les instances cible de <b>{0}</b>" },

  { "INSTALLATION_PAGE",
      "Cette table répertorie les installations de <b>{0}</b>" },

  { "OCS_LABEL",
      "Installation des composants Collaboration Suite" },

  { "DB_TYPE_LABEL",
      "Installation des bases de données" },

  { "IAS_LABEL",
      "Installation des serveurs d'applications" },

  { "TARGETS_NOT_INCL",
      "Cibles sans inventaire des logiciels :" },

  { "OS_DETAILS",
      "Détails du système d'exploitation" },

  { "HW_DETAILS",
      "Détails du matériel" } };

}
