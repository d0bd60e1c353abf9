/*
 * Supplies German texts for the agent install and download pages as a
 * java.util.ListResourceBundle. ResourceBundle.getBundle picks this class for a German locale by
 * its _de suffix on the base name, and ListResourceBundle calls getContents on the first lookup
 * and loads the key/value rows into a map. Keys come from EmdConfigResourceBundleID, so
 * getString(EmdConfigResourceBundleID.BACK_BUTTON) returns "Zurück". A key missing here is
 * searched for in the parent bundle that getBundle links, and if none has it getString throws
 * MissingResourceException.
 */
package oracle.sysman.eml.admin.rep.emdConfig;

import java.util.ListResourceBundle;

/**
 * Holds no state beyond the static table, so every instance serves the same texts.
 */
public class EmdConfigResourceBundle_de extends ListResourceBundle {

  /**
   * Returns the static array itself rather than a copy, which ListResourceBundle reads as rows of
   * {key, text}; a row with a null key or null text makes that first load throw
   * NullPointerException, and a repeated key keeps only one of its texts.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Has one row for every key in EmdConfigResourceBundleID, in declaration order. Non-ASCII
   * letters are written as Unicode escapes so the source stays ASCII whatever the file encoding.
   * Long texts are split with + into constants joined at compile time, so each piece ends in a
   * space to keep words apart. Spacing between split keys is part of the texts too:
   * DOWNLOAD_INSTR_MSG_1_P1 and _4_P1 carry no trailing space here, and FILE_NOT_FOUND_ERR_MSG
   * ends at its colon.
   */
  static final Object[][] contents =
  {
// locale-dependent messages
// begin translatable strings
{ EmdConfigResourceBundleID.ADD_DB_USER_TIP_TEXT,
  "F\u00fcllen Sie die Felder aus, um sich bei der Datenbank anzumelden, die Sie hinzuf\u00fcgen m\u00f6chten. " +
  "Sie m\u00fcssen sich als Benutzer mit Sysdba-Systemberechtigung anmelden und " +
  "dann auf die Schaltfl\u00e4che Skript weiterleiten und ausf\u00fchren klicken, um einen \u00fcberwachenden Benutzer zu erstellen." },

{ EmdConfigResourceBundleID.CANCEL_BUTTON,
 "Abbrechen" },

{ EmdConfigResourceBundleID.CONTINUE_BUTTON,
  "Fortfahren" },

{ EmdConfigResourceBundleID.BACK_BUTTON,
  "Zur\u00fcck" },

{ EmdConfigResourceBundleID.REMOVE_BUTTON,
  "Entfernen" },

{ EmdConfigResourceBundleID.INSTALL_AGENT_LABEL,
   "Agent installieren" },

{ EmdConfigResourceBundleID.INSTALL_AGENT_TITLE,
   "Oracle Enterprise Manager - Agent installieren" },

{ EmdConfigResourceBundleID.INSTALL_AGENT_HEADER,
   "Agent installieren" },

{ EmdConfigResourceBundleID.INSTALL_AGENT_DESC,
   "Die folgenden Informationen werden f\u00fcr das Herunterladen, Installieren " +
   "und Konfigurieren des Agenten ben\u00f6tigt." },

{ EmdConfigResourceBundleID.DOWNLOAD_AGENT_LABEL,
   "Agent herunterladen" },

{ EmdConfigResourceBundleID.DOWNLOAD_AGENT_TITLE,
   "Oracle Enterprise Manager - Agenten-Dateien herunterladen" },

{ EmdConfigResourceBundleID.DOWNLOAD_AGENT_HEADER,
   "Herunterladen" },

{ EmdConfigResourceBundleID.DOWNLOAD_AGENT_DESC,
   "Befolgen Sie die Instruktionen in der unten aufgef\u00fchrten Reihenfolge, um den Agenten " +
   "herunterzuladen, zu installieren und zu konfigurieren." },

{ EmdConfigResourceBundleID.MACHINE_NAME,
   "Rechnername" },

{ EmdConfigResourceBundleID.HOST_NAME,
   "Host-Name" },

{ EmdConfigResourceBundleID.HOST_NAME_ERR_MSG,
   "Host-Name ist leer" },

{ EmdConfigResourceBundleID.HOST_NAME_ERR_ACTION,
   "Geben Sie einen Host-Namen an..." },

{ EmdConfigResourceBundleID.OPERATING_SYSTEM,
   "Betriebssystem" },

{ EmdConfigResourceBundleID.OPERATING_SYSTEM_ERR_MSG,
   "Kein Betriebssystem ausgew\u00e4hlt" },

{ EmdConfigResourceBundleID.OPERATING_SYSTEM_ERR_ACTION,
   "W\u00e4hlen Sie ein g\u00fcltiges Betriebssystem..." },

{ EmdConfigResourceBundleID.ORACLE_HOME,
   "Oracle-Standardverzeichnis" },

{ EmdConfigResourceBundleID.SELECT_OS_DESC_BAK,
   "W\u00e4hlen Sie das Betriebssystem des Rechners, auf dem EMD installiert wird." },

{ EmdConfigResourceBundleID.SELECT_OS_DESC,
   "Um einen plattform-spezifischen Agenten herunterzuladen, w\u00e4hlen Sie das Betriebssystem " +
   "des Rechners, auf dem der Agent installiert wird, und klicken dann auf die Schaltfl\u00e4che " +
   "Fortfahren unten." },

{ EmdConfigResourceBundleID.SELECT_OS_INST,
   "<Betriebssystem ausw\u00e4hlen>" },

{ EmdConfigResourceBundleID.PAGE_ACCESS_ERR_MSG,
   "Fehler beim Zugriff auf Seite" },

{ EmdConfigResourceBundleID.INSTALL_AGENT_PRIV_ERR_MSG,
   "Sie haben keine Berechtigungen (Create Target) f\u00fcr den Zugriff auf diese Seite. " +
   "Melden Sie sich als Benutzer mit den entsprechenden Berechtigungen an, damit Sie auf " +
   "diese Seite zugreifen k\u00f6nnen." },

{ EmdConfigResourceBundleID.RETURN_TO_AGENTS_PAGE_MSG,
   "Zur\u00fcck zur Seite Agenten" },

{ EmdConfigResourceBundleID.DOWNLOAD_AGENT_INSTR_TEXT,
   "Instruktionen f\u00fcr Herunterladen und Installation:" },

{ EmdConfigResourceBundleID.DOWNLOAD_AGENT_ERR_MSG,
  "Klicken Sie auf die Schaltfl\u00e4che Zur\u00fcck, und wiederholen Sie den Versuch." },

{ EmdConfigResourceBundleID.INSUFFICIENT_DATA_MSG,
  "Nicht ausreichende Daten" },

{ EmdConfigResourceBundleID.ERR_MISSING_PROP,
  "Fehlende Attribute." },

{ EmdConfigResourceBundleID.ERROR,
  "Fehler" },

{ EmdConfigResourceBundleID.FILE_DOWNLOAD_ERR_MSG,
  "Fehler beim Herunterladen von Datei" },

{ EmdConfigResourceBundleID.FILE_NOT_FOUND_ERR_MSG,
  "Datei nicht gefunden:" },

{ EmdConfigResourceBundleID.CORRECT_THE_ERROR_MSG,
  "Korrigieren Sie die folgenden Fehler" },

{ EmdConfigResourceBundleID.INSTALL_AGENT_MSG,
  "Wo m\u00f6chten Sie den Agenten installieren?" },

{ EmdConfigResourceBundleID.DOWNLOAD_INSTR_MSG_1_P1,
  "Herunterladen durch Klicken" },

{ EmdConfigResourceBundleID.DOWNLOAD_INSTR_MSG_1_P2,
  "hier" },

{ EmdConfigResourceBundleID.DOWNLOAD_INSTR_MSG_2,
  "Heruntergeladene Datei einblenden" },

{ EmdConfigResourceBundleID.DOWNLOAD_INSTR_MSG_3,
  "Setup ausf\u00fchren" },

{ EmdConfigResourceBundleID.DOWNLOAD_INSTR_MSG_4_P1,
  "Klicken Sie" },

{ EmdConfigResourceBundleID.DOWNLOAD_INSTR_MSG_4_P2,
  "hier" },

{ EmdConfigResourceBundleID.DOWNLOAD_INSTR_MSG_4_P3,
  "um die Installation abzuschlie\u00dfen" },

{ EmdConfigResourceBundleID.AGENT_TO_OMS_TIME,
  "Antwortzeit von Agent an Management Service (MS)" },

// end locale-dependent messages
  };

}
