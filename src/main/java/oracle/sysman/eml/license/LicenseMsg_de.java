/*
 * Supplies the German texts for the license-management pages as a ListResourceBundle: one static
 * table of 56 key/value pairs, keyed by names such as DB_DIAG_LABEL or MISSING_PACKS_TEXT.
 * getContents hands that table to the ListResourceBundle superclass, which reads it on the first
 * lookup and builds its key map from it, so the class keeps no state of its own. The keys match
 * the Spanish bundle's one for one. A key absent here is looked up in the bundle's parent chain,
 * and a key found nowhere makes getString throw MissingResourceException.
 */
package oracle.sysman.eml.license;

import java.util.ListResourceBundle;

/**
 * Class containing translatable messages. This is the German Version.
 */

public class LicenseMsg_de extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle creates bundle classes reflectively through a public no-argument
   * constructor, so this one must stay public and parameterless. It needs no body because every
   * string reaches the superclass through getContents, not through fields set here.
   */
  public LicenseMsg_de()
  {
  }

  // This method is used by ListResourceBundle to get the contents of the message bundle.
  public Object[][] getContents()
  {
    // Returns the shared static table itself, with the key in column 0 and the German text in
    // column 1 of each row. ListResourceBundle rejects a null key or value with a
    // NullPointerException when it loads the rows. Values containing {0} or {1} are MessageFormat
    // patterns. For example, formatting MULTI_MISSING_PACKS_TEXT with "Database Diagnostics Pack"
    // and "Database Tuning Pack" gives "Die angeforderte Seite ist Bestandteil von Database
    // Diagnostics Pack oder Database Tuning Pack." Under MessageFormat, a single quote in such a
    // pattern must be written twice; otherwise the text after it, placeholders included, is
    // printed literally.
    return contents;
  }

  // The contents of the message bundle

  static final Object[][] contents = 
  {
    // LABELS and ACRONYMS
    { "CONFIG_PACK", "Konfigurations-Packs" },

    // GRID CONTROL PACKS DESCRIPTION

    // DATABASE
    { "DB_DIAG_DESC", "Oracle Diagnostics Pack 10g for Database bietet eine umfassende, kostengünstige und benutzerfreundliche Lösung zur Verwaltung der Performance von Oracle-Datenbankumgebungen, indem eindeutige Funktionalität bereitgestellt wird, wie z.B. automatische Identifikation von Performance-Engpässen, Anleitungen bei der Problemlösung und umfassende Systemüberwachung." },
    { "DB_TUNING_DESC", "Oracle Tuning Pack 10g bietet eine Reihe von neuen bahnbrechenden Technologien, die den gesamten Prozess der Anwendungsoptimierung automatisieren und dabei die Kosten der Datenbankverwaltung bei gleichzeitiger Verbesserung von Performance und Verlässlichkeit wesentlich senken." },
    { "DB_CONFIG_DESC", "Automatisiert den zeitaufwendigen und oft fehleranfälligen Prozess der Software-Konfiguration, der Überwachung des Software- und Hardwarebestandes, des Patchings, Clonings und der Policy-Verwaltung." },

    // APPLICATION SERVER
    { "AS_CONFIG_DESC", "Verbessert Effizienz und Verlässlichkeit von Software-Konfiguation, Patching, Cloning, Policy-Verwaltung und Überwachung von Hardware- und Software-Bestand." },
    { "AS_DIAG_DESC", "Stellt High Availability von erfolgsentscheidenen Anwendungen sicher, indem die komplexen Aufgaben von Diagnose und Behebung von Problemen bei der Anwendungs-Performance reduziert werden." },

    // PACKS LABELS
    // DATBASE
    { "DB_DIAG_LABEL", "Database Diagnostics Pack" },
    { "DB_TUNING_LABEL", "Database Tuning Pack" },
    { "DB_CONFIG_LABEL", "Database Configuration Pack" },
    // APPLICATION SERVER
    { "AS_DIAG_LABEL", "Application Server Diagnostics Pack" },
    { "AS_CONFIG_LABEL", "Application Server Configuration Pack" },
    // LICENSE LINKS
    { "MGMT_PACK_ACCESS", "Zugriff zu Management Pack" },
    { "GRANT_ACCESS", "Zugriff erteilen" },
    { "REMOVE_ACCESS", "Zugriff entfernen" },

    // PACKS DETAILS
    // DATABASE DIAGNOSTICS PACK
    { "DB_DIAG_1", "Performance-Überwachung (Datenbank und Host)" },
    { "DB_DIAG_2", "ADDM (Automated Database Diagnostic Monitor)" },
    { "DB_DIAG_3", "Automatic Workload Repository" },
    { "DB_DIAG_4", "Ereignisbenachrichtigungen: Benachrichtigungsmethode, Regeln und Ausführungspläne" },
    { "DB_DIAG_5", "Ereignishistorie/Metrikhistorie (Datenbank und Host)" },
    { "DB_DIAG_6", "Blackouts" },
    // DATABASE TUNING PACK
    { "DB_TUNING_1", "SQL Access Advisor" },
    { "DB_TUNING_2", "SQL Tuning Advisor" },
    { "DB_TUNING_3", "SQL Tuning Sets" },
    { "DB_TUNING_4", "Objekte reorganisieren" },
    // DATABASE CONFIGURATION MANAGEMENT PACK
    { "DB_CONFIG_1", "Datenbank- und Host-Konfiguration" },
    { "CONFIG_2", "Deployments" },
    { "CONFIG_3", "Datenbank-Patch und Patch Cache anzeigen" },
    { "CONFIG_4", "Patch-Bereitstellung" },
    { "CONFIG_5", "Datenbank clonen" },
    { "CONFIG_6", "Oracle-Standardverzeichnis clonen" },
    { "CONFIG_7", "Konfiguration suchen" },
    { "CONFIG_8", "Konfiguration vergleichen" },
    { "CONFIG_9", "Policys" },

    // APPLICATION SERVER DIAGNOSTICS PACK
    { "AS_DIAG_1", "Historische Daten/Trend-Daten (Application Server und Host)" },
    { "AS_DIAG_2", "Server-Tracing" },
    { "AS_DIAG_3", "Seiten-Performance" },
    { "AS_DIAG_4", "Ereignisbenachrichtigungen: Benachrichtigungsmethoden, Regeln und Ausführungspläne" },
    { "AS_DIAG_5", "Ereignishistorie/Metrikhistorie (Application Server und Host)" },
    { "AS_DIAG_6", "Blackouts" },
    // APPLICATION SERVER CONFIGURATION MANAGEMENT PACK
    { "AS_CONFIG_1", "Application Server- und Host-Konfiguration" },
    { "INSTR_TEXT", "Oracle Enterprise Manager 10g Grid Control stellt die zentrale Verwaltung für die gesamte Oracle-Umgebung bereit. Einige besonders wichtige Funktionen in diesem Release von Enterprise Manager 10g Grid Control erfordern eine separate Oracle-Lizenz. Verwenden Sie die Schaltflächen unten, um den Zugriff zu jedem Management Pack zu aktivieren oder zu deaktivieren." },
    { "INSTR_TEXT_INFO", "Oracle Enterprise Manager 10g Grid Control stellt die zentrale Verwaltung für die gesamte Oracle-Umgebung bereit. Die folgende Hauptfunktionalität, die in diesem Release von Enterprise Manager 10g Grid Control enthalten ist, erfordert eine separate Oracle-Lizenz:" },
    { "INSTR_TEXT_DBCONTROL", "Oracle Enterprise Manager 10g Database Control stellt die zentrale Verwaltung für die gesamte Oracle-Umgebung bereit. Einige besonders wichtige Funktionen in diesem Release von Enterprise Manager 10g Database Control erfordern eine separate Oracle-Lizenz. Verwenden Sie die Schaltflächen unten, um den Zugriff zu jedem Management Pack zu aktivieren oder zu deaktivieren." },
    { "INSTR_TEXT_DBCONTROL_INFO", "Oracle Enterprise Manager 10g Database Control ist für die Verwaltung einer einzelnen Datenbank ausgelegt, bei der es sich um eine einzelne Instance oder eine Cluster-Datenbank handeln kann. Die folgende Hauptfunktionalität, die in diesem Release von Enterprise Manager 10g Database Control enthalten ist, ist nur mit einer Oracle-Lizenz verfügbar:" },

	{ "MISSING_PACKS_TEXT", "Die angeforderte Seite ist Bestandteil von {0}." },
	{ "MULTI_MISSING_PACKS_TEXT", "Die angeforderte Seite ist Bestandteil von {0} oder {1}." },

    { "MISSING_PACKS_INSTR", "Sie haben noch keine Lizenz zur Benutzung von {0}. Wenn Sie diese Funktionalität verwenden möchten, wenden Sie sich wegen einer Lizenz an Ihren Superadministrator." },
    { "MULTI_MISSING_PACKS_INSTR", "Sie haben noch keine Lizenz zur Benutzung von {0} oder {1}. Wenn Sie diese Funktionalität verwenden möchten, wenden Sie sich wegen einer Lizenz an Ihren Superadministrator." },
    { "GRID_PACKS_DOC_LOC", "Eine detaillierte Beschreibung der obigen Funktionalität und deren Benutzung innerhalb des Produktes finden Sie in dem Dokument Oracle Database 10g Licensing Information oder Oracle Application Server 10g Licensing Information." },
    { "DB_PACKS_DOC_LOC", "Eine detaillierte Beschreibung der obigen Funktionalität und deren Benutzung in dem Produkt finden Sie dem Dokument Oracle Database 10g Licensing Information." },
    { "LICENSING_INFO", "Oracle Database 10g Licensing Information" },
    { "I_ACKNOWLEDGE_AND_AGREE", "Ich bestätige und bin damit einverstanden, dass die Benutzung dieser Hauptfunktionalität den Erwerb einer entsprechenden Lizenz voraussetzt. " },
    { "I_AGREE", "Einverstanden" },
    { "AS_DB_CONFIG_PACK_LABEL", "Configuration Management Pack (für Application Server und Database)" },
    { "AS_DB_CONFIG_PACK_1", "Application Server, Datenbank und Host-Konfiguration" },
    { "CONFIG_MGMT_PACK", "Configuration Management Pack"}
  };
}
