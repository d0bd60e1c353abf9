/*
 * German console text is kept as one static table of key/value rows, which getContents hands to
 * ListResourceBundle, so key lookups on a German-locale bundle are answered from these rows. The
 * comment banners inside the table (PDL & ARU, SQL Dialog, Calendar - Errors) only group rows for
 * readers and have no effect on lookup. Every value is a String. Several hold numbered
 * placeholders such as {0} and {1}, including keys without the X prefix, like FUNC_INTRO_TITLE and
 * ECM_VIEWPATCHDETAILS. HDR_JOBCONFIRM holds literal HTML bold tags, and some fragments, such as "
 * von ", begin or end with spaces that are part of the value.
 */
package oracle.sysman.eml.ecm.util;

import java.util.ListResourceBundle;

/**
 * German strings for the ECM console, found by ResourceBundle.getBundle for German locales under
 * the base name oracle.sysman.eml.ecm.util.EcmResourceBundle. ListResourceBundle reads getContents
 * once and builds a key map from it. A key missing here is looked up in the parent bundle chain,
 * so an entry left out shows the base text instead of failing. When a key appears twice in the
 * table, the pair later in the array overwrites the earlier one, so only that value is ever shown.
 * Keys must match the base bundle exactly, since callers ask by key and not by position. Not every value is
 * display text: UNIMPL_DEST holds a console path, so it must keep the same form in every locale.
 */
public class EcmResourceBundle_de extends ListResourceBundle
{
  /**
   * Returns the static contents array itself on every call, without building a new table, so every
   * instance of this bundle shares the same rows. ListResourceBundle takes each row's first
   * element as a String key and its second as the value, so every row needs a key and a value in
   * those first two places. When the lookup map is first built, a key that is not a String makes
   * the bundle fail with a ClassCastException, and a null key or null value makes it throw a
   * NullPointerException.
   */
  public Object[][] getContents()
  {
    // A lookup returns the stored value unchanged, so placeholders stay as literal text:
    // getString("ECM_VIEWPATCHDETAILS") yields "Patch-Details anzeigen: {0}" with the braces
    // intact, and FUNC_INTRO_TITLE still holds both {0} and {1}. Most rows write umlauts as
    // literal characters, and these compile to the intended text only when the compiler reads the
    // source with the matching encoding. ARU_URL_EXCEPTION writes its umlaut as a Unicode escape
    // sequence, which the compiler turns into the same character whatever the source encoding is.
    return contents;
  }

  //
  // Messages whose Keys start with "X" expect parameters to be filled in
  // (e.g. the rejected value and further detail text).
  //
  static final Object[][] contents =
  {
    { "ECM_YES", "Ja" },
    { "ECM_NO", "Nein" },
    { "ECM_FUNCTIONS", "Hardware und Software" },
    { "ECM_JOBSUMMARY", "Job-Zusammenfassung" },
    { "ECM_PATCHCACHE", "Patch Cache" },
    { "ECM_PATCHCACHEADD", "Patch-Datei zu Patch Cache hinzufügen" },
    { "ECM_VIEWPATCHDETAILS", "Patch-Details anzeigen: {0}" },
    { "ECM_PATCHREADME", "Patch ReadMe-Datei" },
    { "ECM_HISTORYOSCOMP", "Historie der Packages" },
    { "ECM_HISTORYOSKERNEL", "Historie der Betriebssystem-Attribute" },
    { "ECM_HISTORYOSPATCHES", "Historie der Patches" },
    { "ECM_HISTORYFILESYSTEMS", "Historie der Dateisysteme" },
    { "ECM_HISTORYHOSTCONFIG", "Historie von Host-Konfigurationen" },
    { "ECM_OSSUMMARY", "Betriebssystem-Zusammenfassung" },
    { "FUNC_INTRO_TITLE", "{0} ({1}) - " },
    { "FUNC_INTRO_HDR", "Deployments" },
    { "FUNC_INVENTORY_INSTALL_HDR", "{0}" },
    { "FUNC_INSTALLED_SOFTWARE_LBL", "Datenbanken und Application Server" },
    { "FUNC_INSTANCES_LBL", "Ziele" },
    { "FUNC_INSTALLATIONS_LBL", "Installationen" },
    { "FUNC_INVENTORY_TABLE_SUMMARY", "Tabelle der Enterprise-Konfiguration der installierten Oracle-Software" },
    { "FUNC_INVENTORY_TABLE_ALTERNATE", "(Keine Daten gefunden.)" },
    { "FUNC_CONTENT_HDR", "Überblick" },
    { "FUNC_CONTENT_TXT", "Enterprise Manager verwaltet detaillierte Informationen über Hosts und deren Betriebssysteme sowie über Software-Installationen. Die Tabelle Deployments-Zusammenfassung enthält eine Ansicht dieser Informationen auf hoher Ebene. Außerdem können Sie Details überprüfen, indem Sie die einzelnen Komponenten auswählen. Diese Informationen sind auch im Register Konfiguration für einen Host vorhanden. Mit den Deployments-Tools können Sie:" },
    { "FUNC_BULLET_TXT1", "Nach detaillierten Informationen suchen." },
    { "FUNC_BULLET_TXT2", "Detaillierte Informationen über Hosts und Datenbanken vergleichen." },
    { "FUNC_BULLET_TXT3", "Oracle MetaLink auf Patches durchsuchen und danach deren Bereitstellung verwalten." },
    { "FUNC_BULLET_TXT4", "Eine Datenbank oder ein Oracle-Standardverzeichnis in einem alternativen Speicherort clonen." },
    { "FUNC_BULLET_TXT5", "Den Prozess der Konfigurationserfassung verwalten" }, 
    { "FUNC_INVENTORY_HOSTS_ALL_REFRESHED_MSG1", "Alle" },
    { "FUNC_INVENTORY_HOSTS_REFRESHED_MSG1", " von " },
    { "FUNC_INVENTORY_HOSTS_REFRESHED_MSG2", " Hosts sind enthalten." },
    { "FUNC_INVENTORY_HOSTS_NOT_REFRESHED_MSG2", " Hosts sind nicht enthalten." },
    { "FUNC_INVENTORY_HOSTS_REFRESHED_MSG3", " Konfiguration aktualisieren " },
    { "FUNC_INVENTORY_HOSTS_REFRESHED_MSG4", "um andere Hosts aufzunehmen oder den Bestand zu aktualisieren." },
    { "FUNC_PATCHING_HDR", "Patching" },
    { "FUNC_PATCHING_APPLY", "Patch" },
    { "FUNC_PATCHING_VIEW", "Patch Cache anzeigen" },
    { "FUNC_CLONING_HDR", "Cloning" },
    { "FUNC_CLONING_HOME", "Oracle-Standardverzeichnis clonen" },
    { "FUNC_CLONING_INSTANCE", "Application Server-Instance clonen*" },
    { "FUNC_INVENTORY_TRACKING_HDR", "Konfiguration" },
    { "FUNC_INVENTORY_TRACKING_SEARCH", "Konfigurationen durchsuchen*" },
    { "FUNC_INVENTORY_TRACKING_CAPTURE", "Snapshot erfassen" },
    { "FUNC_INVENTORY_TRACKING_VIEW", "Snapshot-Liste anzeigen" },
    { "FUNC_INVENTORY_TRACKING_COMPARE", "Bestände vergleichen" },
    { "FUNC_CONFIG_HDR", "Certified Configurations" },
    { "FUNC_CONFIG_CHECK", "Certified Configuration überprüfen*" },
    { "FUNC_CONFIG_VIEW", "Certified Configuration-Definitionen anzeigen*" },
    { "FUNC_UNIMPL_TXT", "*Noch nicht implementiert" },
    { "HOST_INVENTORY_TBL_OS_LBL", "Betriebssystem" },
    { "HOST_INVENTORY_TBL_COUNT_LBL", "Anzahl" },
    { "HOST_INVENTORY_TBL_HDR", "Informationen im Register Host-Konfiguration" },
    { "HOST_INVENTORY_TBL_TTL", "Register Host-Konfiguration" },
    { "HOST_INVENTORY_SUM_TBL_HOSTS_LBL", "Hosts" },
    { "HOST_INVENTORY_SUM_TBL_HWSUM_LBL", "Hardware-Zusammenfassung" },
    { "HOST_INVENTORY_SUM_TBL_OS_DETAIL_LBL", "BS-Details" },
    { "HOST_INVENTORY_SUM_TBL_SW_INSTALLED_LBL", "Installierte Software" },
    { "HOST_INVENTORY_SUM_TBL_HDR", "Informationen in Zusammenfassung von Host-Konfiguration" },
    { "HOST_INVENTORY_SUM_TBL_TTL", "Zusammenfassung von Host-Konfiguration" },
    { "UNIMPL_DEST", "/console/unimpl" },

    //// PDL & ARU
    { "PDL_METALINK_AUTH", "Oracle MetaLink-Autorisierung wird geprüft." },
    { "PDL_ENSURE_DOWNLOAD", "Sicherstellen, dass die Patch-Datei für das Patch mit Oracle MetaLink-ID {0} heruntergeladen wurde." },
    { "PDL_METALINK_AUTH_FAILED", "Oracle MetaLink-Autorisierung nicht erfolgreich." },
    { "PDL_REP_ACCESS_ERROR", "Exception bei dem Versuch, auf das Repository zuzugreifen. {0}" },
    { "PDL_DATA_PARSE_ERROR", "Fehler beim Parsen von Patch-Daten aufgetreten. {0}" },
    { "PDL_URL_EXCEPTION", "Problem bei URL. Prüfen Sie die URL-Attribute oder patch_url für dieses Patch im Repository. {0}" },
    { "UNEXPECTED_IO_EXCEPTION", "Unerwartete E/A-Exception. E/A-Stream kann nicht verarbeitet werden. {0}" },
    { "UNEXPECTED_EXCEPTION", "Unerwartete Exception:  {0}" },
    { "OS_DETAILS", "BS-Details" },
    { "TASKS", "Tasks" },
    { "ARU_DATA_PARSE_ERROR", "Fehler beim Parsen von Release-Tabellendaten aufgetreten. {0}" },
    { "ARU_DOWNLOADING_DATA", "OEM-Repository wird mit neuesten Release-Tabellendaten aus Oracle MetaLink aktualisiert." },
    { "ARU_URL_EXCEPTION", "Problem bei URL. Prüfen Sie die URL-Attribute f\u00fcr diese Tabellendaten im Repository. {0}" },
    { "ARU_MISSING_CREDENTIALS", "Oracle MetaLink-ID-Daten sind falsch oder fehlen. Klicken Sie auf Patching Setup, um die erforderlichen Parameter festzulegen." },

/////////////////////////
//   SQL Dialog          //
///////////////////////////
    { "SQL_NO_QUERY", "(Geben Sie eine SQL SELECT-Anweisung ein, und klicken Sie dann auf Suchen, um die Ergebnisse anzuzeigen)" },
    { "SQL_RESULT", "Ergebnis" },
    { "SQL_AUTHORIZATION_ERROR", "Berechtigungsfehler" },
    { "SQL_NOT_AUTHORIZED", "Sie sind nicht berechtigt, diesen SQL-Vorgang auszuführen" },
    { "SQL_DATABASE_ERROR", "Datenbankfehler" },

///////////////////////////
//   Calendar - Errors    //
///////////////////////////
    { "ERRPREFIX", "Fehler:" },
    { "ERRHDR_INVDATE", "Ungültiges Datum" },
    { "ERR_INVTIME", "Ungültige Zeit angegeben." },
    { "ERR_INVYEAR", "Ungültiges Jahr angegeben." },
    { "ERR_INVMONTH", "Ungültiger Monat angegeben." },
    { "ERR_INVDAY", "Ungültiger Tag angegeben." },
    { "ERR_INVDATETIME", "{0}  Sie müssen ein gültiges Datum und eine gültige Zeit angeben." },
    { "ERR_INVDATE", "{0}  Sie müssen ein gültiges Datum angeben." },
    { "ERR_INVDATEFORMAT", "Fehler in Datumsformat. < {0} > ist nicht gültig. Verwenden Sie das Format mm/dd/yyyy" },
    { "ERR_INVTIMEFORMAT", "Fehler in Zeitformat. < {0} > ist nicht gültig. Verwenden Sie das Format HH:MM:SS AM" },
    { "ERR_DATEFUTURE", "Sie müssen ein zukünftiges Datum angeben. Wählen Sie ein neues Datum." },
    { "ERR_NODATE", "Das Datumsfeld fehlt. Geben Sie ein gültiges Datum an." },
    { "XERR_INVDATEFORMAT", "Fehler in Datumsformat. < {0} > ist nicht gültig. {1}" },
    { "XERR_INVTIMEFORMAT", "Fehler in Zeitformat. < {0} > ist nicht gültig. {1}" },
    { "FUNC_CLONING_DATABASE", "Datenbank clonen" },
    { "HDR_JOBCONFIRM", "<b> {0} </b> wurde weitergeleitet." },
    { "HDR_JOBCONFHEADER", "Klicken Sie auf Job anzeigen, um den aktuellen Status des {0} Jobs in der Jobs-Tabelle anzuzeigen." },
    { "BTN_JOBCONFIRM", "Job anzeigen" },
    { "HDR_CONFIRMATION", "Bestätigung" },
    { "BTN_RETURN", "Zurück" },
    { "MSGHDR_PAGEINVALID", "Register nicht mehr gültig" },
    { "MSG_PAGEINVALID", "Die ausgewählte Seite ist nicht mehr gültig. Klicken Sie auf OK unten, um zu der Deployments-Seite zu gehen." },
    { "ERRHDR_SCHEDERR", "Ausführungplanfehler" },
    { "ERRMSG_SCHEDERR", "Ausführung von Job konnte nicht geplant werden. Wiederholen Sie den Versuch später." },
    { "ERRHDR_SUBMITERR", "Fehler bei Ausführung des Jobs" },
    { "ERRMSG_SUBMITERR", "Job konnte nicht weitergeleitet werden." },
    { "OPT_IMMED", "Sofort" },
    { "OPT_LATER", "Später" },
    { "LBL_DATE", "Datum" },
    { "LBL_TIME", "Zeit" },
    { "LBL_AM", "AM" },
    { "LBL_PM", "PM" },
    { "LBL_TIMEZONE", "Zeitzone" },
    { "TIP_DATE", "(Beispiel: {0})" },
    { "ERRHDR_LOADDATETIME", "Fehler beim Laden" },
    { "ERRMSG_LOADDATETIME", "Fehler beim Auffüllen der Datumsinformationen für den Ausführungsplan." },
    { "ERRHDR_FAILEDSAVE", "Daten konnten nicht gespeichert werden" },
    { "ERRMSG_FAILEDSAVE", "Fehler beim Speichern von Seitendaten." },
    { "ERRHDR_SETDATE", "Fehler beim Festlegen von Datum" },
    { "ERRMSG_SETDATE", "Fehler beim Festlegen von Datum für Weiterleiten von Ausführungsplan." },
    { "COMP_INSTR_SCHED", "Geben Sie an, wann Sie mit dem Vergleichsjob beginnen möchten. Sie können jetzt beginnen oder ein zukünftiges Datum und eine zukünftige Zeit angeben." },
    { "ERRMSG_INVALIDDIR", "Kein gültiges Verzeichnis." },
    { "ERRMSG_NOTEMPFILE", "Temporäre Datei konnte nicht erstellt werden." } };
  
}
