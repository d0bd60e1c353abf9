/*
 * Supplies French texts for the agent install and download pages; ResourceBundle.getBundle selects
 * it for a French locale through the _fr suffix on the base name. ListResourceBundle reads
 * getContents on the first lookup and then answers getString from the resulting map, e.g.
 * getString(EmdConfigResourceBundleID.BACK_BUTTON) returns "Précédent". Keys it lacks are taken
 * from the parent bundle chain built by getBundle.
 */
package oracle.sysman.eml.admin.rep.emdConfig;

import java.util.ListResourceBundle;

/**
 * Only the static table and its accessor, so all instances give identical results.
 */
public class EmdConfigResourceBundle_fr extends ListResourceBundle {

  /**
   * Returns the shared static array, not a copy. ListResourceBundle treats each row's first
   * element as the String key and its second as the value; a null in either position makes the
   * load throw NullPointerException.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Lists every key of EmdConfigResourceBundleID in declaration order. Escapes use uppercase hex,
   * which Java reads the same as lowercase. Spacing is kept inside the pieces:
   * DOWNLOAD_INSTR_MSG_1_P1, _1_P2, _4_P1 and _4_P2 all end in a space, and multi-line texts such
   * as INSTALL_AGENT_PRIV_ERR_MSG end each + piece with one. A space also stands before the colon
   * or question mark, as in FILE_NOT_FOUND_ERR_MSG, DOWNLOAD_AGENT_INSTR_TEXT and
   * INSTALL_AGENT_MSG.
   */
  static final Object[][] contents =
  {
// locale-dependent messages
// begin translatable strings
{ EmdConfigResourceBundleID.ADD_DB_USER_TIP_TEXT,
  "Remplissez les champs pour vous connecter \u00E0 la base de donn\u00E9es \u00E0 ajouter. " +
  "Vous devez vous connecter en tant qu'utilisateur poss\u00E9dant des privil\u00E8ges sysdba, puis " +
  "cliquer sur le bouton Soumettre et ex\u00E9cuter le script pour cr\u00E9er un utilisateur de surveillance" },

{ EmdConfigResourceBundleID.CANCEL_BUTTON,
 "Annuler" },

{ EmdConfigResourceBundleID.CONTINUE_BUTTON,
 "Continuer" },

{ EmdConfigResourceBundleID.BACK_BUTTON,
 "Pr\u00E9c\u00E9dent" },

{ EmdConfigResourceBundleID.REMOVE_BUTTON,
 "Enlever" },

{ EmdConfigResourceBundleID.INSTALL_AGENT_LABEL,
 "Installer l'agent" },

{ EmdConfigResourceBundleID.INSTALL_AGENT_TITLE,
 "Oracle Enterprise Manager - Installer l'agent" },

{ EmdConfigResourceBundleID.INSTALL_AGENT_HEADER,
 "Installer l'agent" },

{ EmdConfigResourceBundleID.INSTALL_AGENT_DESC,
 "Les informations ci-dessous sont n\u00E9cessaires pour le t\u00E9l\u00E9chargement, " +
 "l'installation et la configuration de l'agent." },

{ EmdConfigResourceBundleID.DOWNLOAD_AGENT_LABEL,
 "T\u00E9l\u00E9charger l'agent" },

{ EmdConfigResourceBundleID.DOWNLOAD_AGENT_TITLE,
 "Oracle Enterprise Manager - T\u00E9l\u00E9charger les fichiers de l'agent" },

{ EmdConfigResourceBundleID.DOWNLOAD_AGENT_HEADER,
 "T\u00E9l\u00E9charger" },

{ EmdConfigResourceBundleID.DOWNLOAD_AGENT_DESC,
 "Suivez les instructions dans l'ordre indiqu\u00E9 pour t\u00E9l\u00E9charger, installer et configurer l'agent." },

{ EmdConfigResourceBundleID.MACHINE_NAME,
 "Nom d'ordinateur" },

{ EmdConfigResourceBundleID.HOST_NAME,
 "Nom d'h\u00F4te" },

{ EmdConfigResourceBundleID.HOST_NAME_ERR_MSG,
 "Le nom d'h\u00F4te est vide" },

{ EmdConfigResourceBundleID.HOST_NAME_ERR_ACTION,
 "Indiquer un nom d'h\u00F4te..." },

{ EmdConfigResourceBundleID.OPERATING_SYSTEM,
 "Syst\u00E8me d'exploitation" },

{ EmdConfigResourceBundleID.OPERATING_SYSTEM_ERR_MSG,
 "Aucun syst\u00E8me d'exploitation s\u00E9lectionn\u00E9" },

{ EmdConfigResourceBundleID.OPERATING_SYSTEM_ERR_ACTION,
 "S\u00E9lectionner un syst\u00E8me d'exploitation valide..." },

{ EmdConfigResourceBundleID.ORACLE_HOME,
 "R\u00E9pertoire d'origine Oracle Home" },

{ EmdConfigResourceBundleID.SELECT_OS_DESC_BAK,
 "S\u00E9lectionnez le syst\u00E8me d'exploitation de l'ordinateur sur lequel EMD sera install\u00E9." },

{ EmdConfigResourceBundleID.SELECT_OS_DESC,
 "Pour t\u00E9l\u00E9charger un agent propre \u00E0 la plate-forme, s\u00E9lectionnez le syst\u00E8me " +
 "d'exploitation de l'ordinateur sur lequel l'agent sera install\u00E9, puis cliquez sur le " +
 "bouton Continuer, ci-dessous." },

{ EmdConfigResourceBundleID.SELECT_OS_INST,
 "<S\u00E9lectionner un syst\u00E8me d'exploitation>" },

{ EmdConfigResourceBundleID.PAGE_ACCESS_ERR_MSG,
 "Erreur d'acc\u00E8s \u00E0 la page." },

{ EmdConfigResourceBundleID.INSTALL_AGENT_PRIV_ERR_MSG,
 "Vous ne disposez pas des privil\u00E8ges n\u00E9cessaires (CREATE TARGET) pour " +
"acc\u00E9der \u00E0 cette page. Connectez-vous en tant qu'utilisateur poss\u00E9dant " +
"les privil\u00E8ges appropri\u00E9s afin de pouvoir y acc\u00E9der." },

{ EmdConfigResourceBundleID.RETURN_TO_AGENTS_PAGE_MSG,
 "Retour \u00E0 la page Agents" },

{ EmdConfigResourceBundleID.DOWNLOAD_AGENT_INSTR_TEXT,
 "Instructions de t\u00E9l\u00E9chargement et d'installation :" },

{ EmdConfigResourceBundleID.DOWNLOAD_AGENT_ERR_MSG,
 "Cliquez sur le bouton Pr\u00E9c\u00E9dent et r\u00E9essayez." },

{ EmdConfigResourceBundleID.INSUFFICIENT_DATA_MSG,
 "Donn\u00E9es insuffisantes" },

{ EmdConfigResourceBundleID.ERR_MISSING_PROP,
 "Propri\u00E9t\u00E9s absentes." },

{ EmdConfigResourceBundleID.ERROR,
 "Erreur" },

{ EmdConfigResourceBundleID.FILE_DOWNLOAD_ERR_MSG,
 "Erreur de t\u00E9l\u00E9chargement de fichier." },

{ EmdConfigResourceBundleID.FILE_NOT_FOUND_ERR_MSG,
 "Fichier introuvable : " },

{ EmdConfigResourceBundleID.CORRECT_THE_ERROR_MSG,
 "Corrigez les erreurs suivantes" },

{ EmdConfigResourceBundleID.INSTALL_AGENT_MSG,
 "O\u00F9 souhaitez-vous installer l'agent ?" },

{ EmdConfigResourceBundleID.DOWNLOAD_INSTR_MSG_1_P1,
 "T\u00E9l\u00E9charger en cliquant " },

{ EmdConfigResourceBundleID.DOWNLOAD_INSTR_MSG_1_P2,
 "ici " },

{ EmdConfigResourceBundleID.DOWNLOAD_INSTR_MSG_2,
 "D\u00E9compresser le fichier t\u00E9l\u00E9charg\u00E9" },

{ EmdConfigResourceBundleID.DOWNLOAD_INSTR_MSG_3,
 "Ex\u00E9cuter l'installation (setup.exe)" },

{ EmdConfigResourceBundleID.DOWNLOAD_INSTR_MSG_4_P1,
 "Cliquer " },

{ EmdConfigResourceBundleID.DOWNLOAD_INSTR_MSG_4_P2,
 "ici " },

{ EmdConfigResourceBundleID.DOWNLOAD_INSTR_MSG_4_P3,
 "pour terminer l'installation" },

{ EmdConfigResourceBundleID.AGENT_TO_OMS_TIME,
  "Temps de r\u00E9ponse de l'agent au service de gestion (ms)" },
// end locale-dependent messages
  };

}
