/*
 * Supplies the German text for the portlet user interface as a list-based resource bundle: one
 * static table pairs each lookup key with its German string, and getContents hands that table to
 * the inherited ListResourceBundle lookup code. ResourceBundle.getBundle picks this class for a
 * German locale by the _de suffix on the base name PortletMsg. The rows are grouped by portlet,
 * with shared labels such as STATUS, GO or the timeframe choices coming first. Callers read values
 * through getString or getObject, and nothing here formats, escapes or checks the strings.
 */
package oracle.sysman.resources.emportlets;

import java.util.ListResourceBundle;

/**
 * When loaded through ResourceBundle.getBundle with base name PortletMsg and a German locale, this
 * bundle's parent in the lookup chain is the base PortletMsg bundle. A key missing from the table
 * below is therefore searched for there, and a key absent from every bundle in the chain makes
 * getString throw MissingResourceException. For example, getString("GO") on this bundle returns
 * "Weiter" straight from the local table without consulting the parent. The class adds no
 * behaviour of its own beyond exposing its table; all lookup logic is inherited.
 */
public class PortletMsg_de extends ListResourceBundle {

   /**
    * Each row is a two-element pair of String key and value. ListResourceBundle casts the first
    * element to String and rejects a null key or value with NullPointerException, and if a key
    * appeared twice the later row would replace the earlier one in its lookup map. Placeholders
    * such as {0} in TARGET_SUMMARY_NO_DATA, or {0} to {2} in METRIC_DETAILS_NO_DATA, are returned
    * verbatim, so substituting arguments is left to whoever reads the string. Rows like
    * UNMONITORED_STATE_DEFINITION carry literal <B> tags that also pass through unchanged. The
    * *_PORTLET_NAME values stay untranslated identifiers with underscores, unlike the titles
    * beside them.
    */
   static final Object[][] contents = 
    {
     {"TARGET_NAME", "Zielname"},
     {"TARGET_TYPE", "Zieltyp"},
     {"AVAILABLE_TARGETS", "Verfügbare Ziele"},
     {"SELECTED_TARGETS", "Ausgewählte Ziele"},
     {"TARGET_TYPE_COLON", "Typ"},
     {"SELECT_TIMEFRAME_COLON", "Zeitrahmen auswählen"},
     {"LAST_24_HOURS", "Letzte 24 Stunden"},
     {"LAST_7_DAYS", "Letzte 7 Tage"},
     {"LAST_31_DAYS", "Letzte 31 Tage"},
     {"TARGET_TYPE_TIP", "Um die Liste Verfügbare Ziele aufzufüllen, wählen Sie zuerst einen Zieltyp und klicken dann auf Weiter." },
     {"SHOW_CONSOLE_LINKS", "Links zur Oracle Enterprise Manager-Konsole anzeigen" },
     {"DISPLAY_PORTLET_HEADER", "Titel" },
     {"CRITICAL", "Kritisch" },
     {"WARNING", "Warnung" },
     {"ONLY_TARGETS_IN_ALERT", "Nur Ziele mit offenen Alerts anzeigen" },
     {"SELECT_GROUP_COLON", "Gruppe auswählen" },
     {"SELECT_TIMEFRAME_AVAIL_COLON", "Zeitrahmen für Verfügbarkeitsdaten auswählen" },
     {"NO_ALERTS", "Keine ausstehenden Alerts" },
     {"STATUS", "Status" },
     {"ORACLE_DATABASE", "Datenbank" },
     {"GO", "Weiter" },
     {"NO_DATA_PAGE_PARAMS_SET", "Für die Seite gültige Parameter wurden für dieses Portlet festgelegt, basierend auf diesen Parametern sind jedoch keine Daten verfügbar. Wählen Sie Anpassen, um den Inhalt dieses Portlets anzugeben." },
     {"NO_DATA_CUSTOMIZED", "Dieses Portlet wurde angepasst, basierend auf der Anpassung sind jedoch keine Daten verfügbar. Wählen Sie Anpassen, um den Inhalt dieses Portlets anzugeben." },
     
     {"NO_DATA", "Wählen Sie Anpassen, um den Inhalt dieses Portlets anzugeben." },
     {"NO_DATA_AVAILABLE", "Keine Daten verfügbar." },
     {"SHOW_LEGEND", "Legende anzeigen" },
     {"EXPAND_GROUPS", "Komponenten-Ziele anzeigen" },
     {"EXPAND_GROUPS_TIP", "Wählen Sie diese Option, um Komponenten-Ziele anzuzeigen, die in den ausgewählten zusammengesetzten Zielen enthalten sind." },
     {"NUM_VISIBLE_ROWS", "Anzahl von sichtbaren Zeilen zur Anzeige in der Tabelle" },
     {"NO_EM_USERNAME", "Kein Oracle Enterprise Manager-Benutzername angegeben" },
     {"NO_EM_PASSWORD", "Kein Oracle Enterprise Manager-Kennwort angegeben" },
     {"INVALID_EM_USERNAME_PASSWORD", "Oracle Enterprise Manager-Benutzername/Kennwort ungültig" },
     {"IS_REPOSITORY_DOWN", "Anmeldung bei Oracle Enterprise Manager nicht erfolgreich. Ist das Oracle Enterprise Manager-Repository heruntergefahren?" },
     
     /*  Strings for the Target_Summary portlet */
     {"TARGET_SUMMARY_PORTLET_NAME", "Target_Summary" },
     {"TARGET_SUMMARY_PORTLET_TITLE", "Zielzusammenfassung" },
     {"TARGET_SUMMARY_PORTLET_SHORT_TITLE", "Zielzusammenfassung" },
     {"TARGET_SUMMARY_PORTLET_DESC", "Tabellarische Anzeige von zusammenfassenden Metriken für ausgewählte Ziele" },
     {"TARGET_SUMMARY_PORTLET_TIMEOUT_MSG", "Timeout bei Zielzusammenfassung"},
     {"TARGET_SUMMARY_NO_DATA", "Im Augenblick sind keine Daten für diesen Zieltyp ({0}) verfügbar. Wählen Sie Anpassen, um den Zieltyp zu ändern."},
     {"TARGET_SUMMARY_NO_ALERTS", "Im Augenblick gibt es für keine Metriken für Ziele vom Zieltyp ({0}) einen Alert. Wählen Sie Anpassen, um den Zieltyp zu ändern."},
     {"AVAILABLE_METRICS", "Verfügbare Metriken" },
     {"SELECTED_METRICS", "Ausgewählte Metriken" },
     {"ALL_TARGETS_OF_TYPE", "Immer alle Ziele des angegebenen Typs wählen" },
     {"ALL_IN_ALERT_TIP", "Wählen Sie diese Option, um angezeigte Ziele auf die Ziele zu begrenzen, bei denen sich aktuell eine Ausgewählte Metrik im Alert-Status befindet." },

     /*  Strings for the Executive Summary portlet */
     {"EXEC_SUMMARY_PORTLET_NAME", "Executive_Summary" },
     {"EXEC_SUMMARY_PORTLET_TITLE", "Kurze Zusammenfassung" },
     {"EXEC_SUMMARY_PORTLET_SHORT_TITLE", "Kurze Zusammenfassung" },
     {"EXEC_SUMMARY_PORTLET_DESC", "Zeigt eine Ansicht auf hoher Ebene von einem oder mehreren Zielen" },
     {"EXEC_SUMMARY_PORTLET_TIMEOUT_MSG", "Timeout bei kurzer Zusammenfassung"},
     {"AVAILABILITY", "Verfügbarkeit"},
     {"CURRENT_RESPONSE", "Aktuelle Antwort"},
     {"AVG_RESPONSE", "Durchschnittliche Antwort"},
     {"EXEC_SUMMARY_NO_ALERTS", "Im Augenblick gibt es für keine Ziele Alerts. Wählen Sie Anpassen, um die ausgewählten Ziele zu bearbeiten. " },
     {"ALL_IN_ALERT_TIP2", "Wählen Sie diese Option, um die angezeigten Ziele auf die Ziele zu begrenzen, für die offene Alerts bestehen." },

     /* Strings for the Outstanding Alerts portlet */
     {"OUTSTAND_ALERTS_PORTLET_NAME", "Outstanding_Alerts"},
     {"OUTSTAND_ALERTS_PORTLET_TITLE", "Ausstehende Alerts"},
     {"OUTSTAND_ALERTS_PORTLET_SHORT_TITLE", "Ausstehende Alerts"},
     {"OUTSTAND_ALERTS_PORTLET_DESC", "Zeigt ausstehende Alerts für ein oder mehrere Ziele"},
     {"OUTSTAND_ALERTS_PORTLET_TIMEOUT_MSG", "Timeout bei ausstehenden Alerts"},
     {"SEVERITY", "Schweregrad"},
     {"MESSAGE", "Meldung"},
     {"TIMESTAMP", "Zeitstempel"},
     {"DURATION_MIN", "Dauer (Min)"},
     {"ALERT_ALL_TARGETS_TIP", "Wenn Sie keine Ziele auswählen, werden Alerts für alle Ziele angezeigt" },
     {"SELECT_ALERT_SEVERITY","Alert-Schweregrade"},
     {"CRITICAL_AND_WARNING", "Sowohl Kritisch als auch Warnung"},

     
     /* Strings for the Top 25 Web Sites portlet */
     {"WEBSITE_TOP25_PORTLET_NAME", "Top_25_Websites" },
     {"WEBSITE_TOP25_PORTLET_TITLE", "Top URLs" },
     {"WEBSITE_TOP25_PORTLET_SHORT_TITLE", "Top URLs" },
     {"WEBSITE_TOP25_PORTLET_DESC", "Zeigt Top URLs für eine Website" },
     {"WEBSITE_TOP25_PORTLET_TIMEOUT_MSG", "Timeout bei Top URLs"},
     {"WEBSITE","Website"},
     {"URL","URL"},
     {"AVG_RESPONSE_TIME_SEC","Durchschnittliche Antwortzeit (s)"},
     {"NUMBER_HITS","Anzahl von Treffern"},
     {"TOTAL_USAGE_TIME_MIN","Gesamte Belegungszeit (Min)"},
     {"NUMBER_URLS_COLON", "Anzahl von URLs"},
     {"SELECT_MEASURE_COLON", "Größe auswählen"},
     {"SLOWEST_AVG_RESPONSE_TIME", "Langsamste durchschnittliche Antwortzeit"},
     {"MOST_TOTAL_USAGE_TIME", "Gesamte höchste Nutzungszeit"},
     {"MOST_HITS", "Meiste Treffer"},
     {"SELECT_WEBSITE_COLON", "Website auswählen"},

     /* Strings for the Version Info portlet */
     {"VERSION_INFO_PORTLET_NAME", "Version_Info" },
     {"VERSION_INFO_PORTLET_TITLE", "Versionen" },
     {"VERSION_INFO_PORTLET_SHORT_TITLE", "Versionen" },
     {"VERSION_INFO_PORTLET_DESC", "Dieses Portlet zeigt Versionsinformationen für ausgewählte Ziele" },
     {"VERSION_INFO_PORTLET_TIMEOUT_MSG", "Timeout bei Versionen"},
     {"VERSION_INFO_NO_DATA", "Keine Versionsinformationen verfügbar. Wählen Sie Anpassen, um die ausgewählten Ziele zu bearbeiten."},
     {"VERSION", "Version"},


     {"AVAILABILITY_BAR_PORTLET_NAME", "Availability_Bar" },
     {"AVAILABILITY_BAR_PORTLET_TITLE", "Gruppenverfügbarkeit" },
     {"AVAILABILITY_BAR_PORTLET_SHORT_TITLE", "Verfügbarkeit" },
     {"AVAILABILITY_BAR_PORTLET_DESC", "Zeigt historische Verfügbarkeit für eine Gruppe von Zielen" },
     {"AVAILABILITY_BAR_PORTLET_TIMEOUT_MSG", "Timeout bei Gruppenverfügbarkeit"},
     {"GROUP", "Gruppe"},
     {"UPTIME_PCT", "Produktive Zeit %"},
     {"MEMBER_TARGETS","Member-Ziele"},

      
     {"AVAILABILITY_TIMELINE_PORTLET_NAME", "Group_Availability_Timeline" },
     {"AVAILABILITY_TIMELINE_PORTLET_TITLE", "Gruppenverfügbarkeits-Timeline" },
     {"AVAILABILITY_TIMELINE_PORTLET_SHORT_TITLE", "Verfügbarkeits-Timeline" },
     {"AVAILABILITY_TIMELINE_PORTLET_DESC", "Zeigt historische Verfügbarkeit für eine Gruppe von Zeilen in einer Timeline" },
     {"AVAILABILITY_TIMELINE_PORTLET_TIMEOUT_MSG", "Timeout bei Gruppenverfügbarkeits-Timeline"},
     {"NO_GROUP_SELECTED","Keine Gruppe ausgewählt. Verwenden Sie den Link Anpassen, um eine Gruppe auszuwählen."},
     {"NO_DATA_FOUND","Keine Daten gefunden. Verwenden Sie den Link Anpassen, um eine Gruppe auszuwählen."},
     {"GROUP_COLON","Gruppe"},
     {"TABULAR_TIP","Wählen Sie diese Option, um die Verfügbarkeit in einer tabellarischen Ansicht anzuzeigen. Standardmäßig wird ein Balkendiagramm angezeigt."},
     {"TIMELINE_ONLY_TIP","Wählen Sie diese Option, um nur die Gruppenverfügbarkeits-Timeline anzuzeigen. Timelines von Member-Zielen werden nicht angezeigt." },
     {"DISPLAY_GROUP","Nur Gruppenverfügbarkeit anzeigen" },
     
     
     {"DOWNTIME_DETAILS_PORTLET_NAME", "Downtime_details" },
     {"DOWNTIME_DETAILS_PORTLET_TITLE", "Details Ausfallzeit" },
     {"DOWNTIME_DETAILS_PORTLET_SHORT_TITLE", "Details Ausfallzeit" },
     {"DOWNTIME_DETAILS_PORTLET_DESC", "Zeigt historische Ausfallzeit-Details für eine Gruppe von Zielen" },
     {"DOWNTIME_DETAILS_PORTLET_TIMEOUT_MSG", "Timeout bei Ausfallzeit-Details"},
     {"STATE","Status"},
     {"START_DATE","Startdatum"},
     {"END_DATE","Enddatum"},
     {"DURATION","Dauer"},
     {"COMMENT","Kommentar"},
     {"TARGETS_NO_DOWNTIME_COLON", "Bei den folgenden Zielen ist es nicht zu einer Ausfallzeit gekommen" },
     {"UNMONITORED_STATE_DEFINITION", "<B>Nicht überwachter Status</B> - gibt an, dass der Oracle Agent nicht mit dem Oracle Management Service kommuniziert. Der eigentliche Status der Ziele während der nicht-kommunikativen Zeit ist unbekannt."},
     
     {"CONFIGURATION_PORTLET_NAME", "Target_Configuration" },
     {"CONFIGURATION_PORTLET_TITLE", "Konfigurationsinformationen" },
     {"CONFIGURATION_PORTLET_SHORT_TITLE", "Konfigurationsinformationen" },
     {"CONFIGURATION_PORTLET_DESC", "Zeigt Konfigurationsinformationen für ein oder mehrere Ziele" },
     {"CONFIGURATION_PORTLET_TIMEOUT_MSG", "Timeout bei Konfigurationsinformationen"},
     
     {"HOST", "Host"},
     {"SYSTEM_CONFIGURATION", "System-Konfiguration"},
     {"HARDWARE", "Hardware" },
     {"HARDWARE_PROVIDER", "Hardware-Provider" },
     {"NUMBER_CPU", "Anzahl von CPUs" },
     {"MEMORY_SIZE", "Speichergröße (MB)"},
     {"OPERATING_SYSTEM", "Betriebssystem"},
     {"OS_VERSION", "BS-Version"},
     {"PACKAGES", "Packages"},
     {"PATCHES", "Patches"},
     
     {"METRIC_DETAILS_PORTLET_NAME", "Metric_Details" },
     {"METRIC_DETAILS_PORTLET_TITLE", "Metrik-Details"},
     {"METRIC_DETAILS_PORTLET_SHORT_TITLE", "Metrik-Details"},
     {"METRIC_DETAILS_PORTLET_DESC", "Timeline-Anzeige eines metrischen Wertes für ein oder mehrere Ziele"},
     {"METRIC_DETAILS_PORTLET_TIMEOUT_MSG", "Timeout bei Metrik-Details" },
     {"METRIC_DETAILS_DEFAULT_TEXT", "Wählen Sie Anpassen, um anzugeben, welche Metrik an dieser Stelle stehen soll."},
     {"METRIC_DETAILS_NO_DATA", "Keine gültigen Daten für diesen Zeitraum ({0}) für diese Auswahl ({1} : {2})"},
     {"AVAILABLE_TRANSACTIONS", "Verfügbare Transaktionen" },
     {"TRANSACTION_TIP", "Um die Liste Verfügbare Ziele aufzufüllen, wählen Sie zuerst einen Zieltyp und klicken dann auf Weiter. Um die Liste Verfügbare Transaktionen aufzufüllen, wählen Sie eine Web-Anwendung oder ein Beacon und klicken dann auf Weiter." },
     {"SELECT_TARGETS_COLON", "Ziele auswählen" },
     {"SELECT_METRIC_COLON", "Metrik auswählen" },
     {"SELECT_TIMEFRAME_METRIC_COLON", "Wählen Sie einen Zeitrahmen für die Metrik-Zeitserie" },
     {"AVAILABILITY_LEGEND_COLON", "<B>Verfügbarkeitslegende</B>" },
     {"CURRENT_STATUS_LEGEND_COLON", "Legende für Aktuellen Status" },
     {"ALERTS_SEVERITY_LEGEND_COLON", "Legende für Alerts-Schweregrad"},
     {"OK", "OK"},
     {"DOWN", "Heruntergefahren"},
     {"BLACKOUT", "Blackout"},
     {"UNKNOWN", "Unbekannt"},
     {"UP", "Hochgefahren"},
     {"UPTIME", "Produktive Zeit"},
     {"DOWNTIME", "Ausfallzeit"},
     {"UNSCHEDULED_DOWNTIME", "Nicht geplante Ausfallzeit"},
     {"UNMONITORED", "Nicht überwacht"},
     {"AGENT_DOWN", "Ausfallzeit des Agenten"},
     {"AVAIL_ERROR", "System-Fehlerzeit"},
     {"OTHER_OPTIONS", "Andere Optionen"},
     {"TARGET_OPTIONS", "Ziel-Optionen"},
     {"AVAILABILITY_OPTIONS", "Verfügbarkeitsoptionen"},
     {"DOWNTIME_OPTIONS", "Ausfallzeit-Optionen"},
     {"TOP_URL_OPTIONS", "Top URL-Optionen"},
     {"ERROR_PAGE_TEXT", "Bei der Wiedergabe dieses Portlets ist eine Exception aufgetreten. Weitere Einzelheiten finden Sie in den entsprechenden Log-Dateien."},

   }; 

   /**
    * ListResourceBundle invokes this lazily, the first time a lookup or getKeys needs its key map,
    * and caches the map it builds from the returned rows. Later calls such as
    * getString("NO_ALERTS"), which yields "Keine ausstehenden Alerts", are answered from that
    * cached map without calling this method again. handleKeySet covers only the keys of this
    * table, while getKeys also enumerates those of the parent bundle.
    */
   public Object[][] getContents() 
   { 
      // Hands back the static array itself rather than a copy, so every instance of this bundle
      // builds its lookup map from the same rows. The order of rows matters only if a key repeats,
      // in which case the later row wins.
      return contents; 
   } 
}
