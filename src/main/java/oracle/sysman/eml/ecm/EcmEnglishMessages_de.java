/*
 * Supplies German text for a set of message keys as a fixed table of key/value pairs that
 * ListResourceBundle serves through getContents. Some values hold placeholders such as {0} and
 * {1}, whose slots are filled by whatever formats the looked-up text. No state changes after the
 * class is initialised: the contents array is built once, and every instance returns that same
 * array.
 */
package oracle.sysman.eml.ecm;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by the _de suffix on its base name, so the class and
 * package names must not change. It also needs the public no-argument constructor Java supplies by
 * default. That constructor would be lost if a constructor with parameters were added on its own.
 */
public class EcmEnglishMessages_de extends ListResourceBundle
{

  /**
   * ListResourceBundle calls this to build its key lookup. Each inner array must hold a String key
   * at index 0 and its text at index 1. A key that is absent here makes getString fall back to a
   * parent bundle, if getBundle linked one, or else throw MissingResourceException.
   */
  public Object[][] getContents()
  {
    // Hands back the static array itself, not a copy, so anything that writes into the result
    // changes the table for every instance of this class.
    return contents;
  }

  /**
   * The keys match those in the Spanish and French tables, so renaming a key here alone breaks
   * lookups of that key for German. Most umlauts and the sharp s are written as backslash-u
   * escapes, which Java converts whatever the source encoding. The first entry writes ü literally,
   * so it comes out right only if the file is compiled with its own encoding. Example:
   * IGNORED_CT_INDICATOR with 3 gives (3 ignoriert). ERRMSG_HOMENOTREADABLE with {1} = /opt/h
   * names /opt/h/inventory and /opt/h/install.platform, because {1} is used three times.
   */
  static final Object contents[][] = { { "ERRMSG_HOMENOTREADABLE",
      "Die folgenden Verzeichnisse und Dateien wurden überprüft, um festzustellen, ob der Benutzer {0} Lesezugriff zu dem Oracle-Standardverzeichnis: {1} und {1}/inventory und {1}/install.platform hat. Für mindestens eines dieser Verzeichnisse besteht kein Lesezugriff. Für alle Dateien, die in dem Oracle-Standardverzeichnis geclont werden sollen, muss Lesezugriff bestehen." },

  { "INSTR_ONEDEST",
      "Das Clonen aus einem RAC-Standardverzeichnis ist auf ein Ziel begrenzt. Um mehr als ein Ziel zu clonen, müssen mehrere Jobs weitergeleitet werden. Alle Felder sind für das Ziel erforderlich. Der Speicherort muss ein leeres Verzeichnis oder ein Verzeichnis sein, das in dem Host nicht vorhanden ist." },

  { "ERRMSG_SEARCHHOMETIP",
      "Die Basisversion entspricht der Versionsnummer des Produkts bei der Installation." },

  { "LBL_BASEVERSION",
      "Basisversion" },

  { "LBL_SOURCE",
      "Quelle" },

  { "ERRMSG_SKIPTARGETS",
      "Nur g\u00fcltige ID-Daten werden gespeichert. Klicken Sie auf Zur\u00fcck, um fehlende oder ung\u00fcltige ID-Daten zu \u00e4ndern und eine erneute Validierung vorzunehmen. Klicken Sie auf OK, um die unten aufgef\u00fchrten Ziele auszuschlie\u00dfen." },

  { "ERRMSG_ALLCREDSFAILED",
      "Bei allen ID-Daten war die Validierung nicht erfolgreich. Sie m\u00fcssen mindestens eine Gruppe von g\u00fcltigen ID-Daten angeben, um fortfahren zu k\u00f6nnen. Stellen Sie sicher, dass die Feststelltaste nicht gedr\u00fcckt ist, und geben Sie alle ID-Daten erneut ein." },

  { "WARNMSG_CONTCREDSSAVE",
      "Neue ID-Daten, die hinzugef\u00fcgt, jedoch nicht validiert wurden, werden gel\u00f6scht. Fortfahren?" },

  { "ERRMSG_SAXERROR",
      "Die von Oracle MetaLink zur\u00fcckgegebenen Daten sind nicht g\u00fcltig. M\u00f6glicherweise ist die Oracle MetaLink Site vor\u00fcbergehend heruntergefahren." },

  { "ERRMSG_PARSEERROR",
      "Die von Oracle MetaLink zur\u00fcckgegebenen Daten konnten nicht geparst werden." },

  { "ERR_GETSEARCHURL",
      "Der URL f\u00fcr Patch-Suche fehlt oder ist ung\u00fcltig. Pr\u00fcfen Sie, ob der URL f\u00fcr Patch-Suche und die Oracle MetaLink-ID-Daten richtig in Patching Setup definiert sind." },

  { "ERR_MISSINGCREDS",
      "Sie haben die Oracle MetaLink-ID-Daten nicht festgelegt. Klicken Sie auf Patching Setup, und geben Sie die fehlenden ID-Daten an." },

  { "ERRMSG_ARUCONNECTSETUP",
      "Kommunikation mit Oracle MetaLink nicht erfolgreich. Pr\u00fcfen Sie, ob der URL f\u00fcr Patch-Suche und die Oracle MetaLink-ID-Daten korrekt sind. M\u00f6glicherweise ist auch die Oracle MetaLink Site vor\u00fcbergehend heruntergefahren." },

  { "ERRMSG_SEARCHURL",
      "Sie haben den URL f\u00fcr Patch-Suche nicht festgelegt. Dieser ist erforderlich, um Patches aus MetaLink herunterzuladen." },

  { "LIBRARY_HEADER",
      "Policy Library verwalten" },

  { "DISABLE",
      "Deaktivieren" },

  { "DISABLED_BY",
      "Deaktiviert von" },

  { "POLICY_RULE_ID",
      "Policy-Regel-ID" },

  { "IGNORED_CT_INDICATOR",
      "({0} ignoriert)" },

  { "MISSING_CREDENTIALS",
      "Patch Advisory-Informationen sind m\u00f6glicherweise veraltet. Oracle MetaLink-ID-Daten sind nicht konfiguriert." },

  { "NO_CURRENT_JOB",
      "Patch Advisory-Informationen sind m\u00f6glicherweise veraltet. Der Aktualisieren-Job von Oracle MetaLink wurde w\u00e4hrend 72 Stunden nicht erfolgreich ausgef\u00fchrt." },

  { "CPA_CRED_LBL",
      "Oracle MetaLink-ID-Daten" },

  { "CPA_CRED_NOT_CONFIGURED",
      "Nicht konfiguriert" },

  { "CPA_JOB_LBL",
      "Job" },

  { "CPA_JOB_LINK",
      "RefreshFromMetalink" },

  { "FUNC_POLICY_HDR",
      "Policy" },

  { "MANAGE_POLICY_VIOLATIONS_HDR",
      "Policy-Verletzungen verwalten" },

  { "VIOLATION_NAME",
      "Verletzungsname" },

  { "VIOLATION_VALUE",
      "Verletzungswert" },

  { "GROUP_HINT_FOR_ANY_TARGETTYPE",
      "Geben Sie Gruppen an, die Ziele enthalten" },

  { "INCLUDE_IGNORED_VIOLATIONS",
      "Ignorierte Verletzungen aufnehmen" },

  { "MARK_ALL_IGNORED",
      "Alle Ignorierten markieren" },

  { "UNMARK_ALL_IGNORED",
      "Alle Ignorierten l\u00f6schen" },

  { "MANAGE_POLICY_VIOLATIONSPAGE_HELP",
      "Auf dieser Seite werden bestehende Policy-Verletzungen f\u00fcr Ihr Unternehmen angezeigt. Sie k\u00f6nnen bestehende Policy-Verletzungen ignorieren, damit sie nicht in den zusammenfassenden Seiten aufgenommen werden, in denen die Anzahl von Verletzungen angezeigt wird. Wenn bestehende Policy-Verletzungen ignoriert werden, verhindert dies keine k\u00fcnfitgen Verletzungen f\u00fcr andere Ziele. Im Register {0} k\u00f6nnen Sie eine Policy vollst\u00e4ndig deaktivieren." },

  { "MANAGE_POLICY_VIOLATIONSRESULTS_HELP",
      "Um eine Policy-Verletzung zu ignorieren, w\u00e4hlen Sie Ignorieren und klicken dann auf Anwenden. Sie k\u00f6nnen Ignorieren f\u00fcr alle Verletzungen in der Tabelle mit den Suchergebnissen ausw\u00e4hlen oder die Auswahl aufheben, indem Sie Alle Ignorierten markieren und Alle Ignorierten l\u00f6schen verwenden. " },

  { "FUNC_INVENTORY_HOSTS_REFRESHED",
      "Alle {0} Hosts sind enthalten." },

  { "INSTANCES_PAGE",
      "In dieser Tabelle werden die Ziel-Instances von <b>{0}</b> aufgef\u00fchrt" },

  { "INSTALLATION_PAGE",
      "In dieser Tabelle werden die Installationen von <b>{0}</b> aufgef\u00fchrt" },

  { "OCS_LABEL",
      "Installationen von Collaboration Suite-Komponenten" },

  { "DB_TYPE_LABEL",
      "Datenbankinstallationen" },

  { "IAS_LABEL",
      "Application Server-Installationen" },

  { "TARGETS_NOT_INCL",
      "Ziele ohne Software-Bestand:" },

  { "OS_DETAILS",
      "Betriebssystem-Details" },

  { "HW_DETAILS",
      "Hardware-Details" } };

}
