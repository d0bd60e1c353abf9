/*
 * Supplies German display text for storage-appliance pages (volumes, q-trees, disks, RAID, NFS and
 * CIFS call counts, network I/O, alerts and error messages) as a fixed table of key and value
 * strings. ResourceBundle.getBundle selects this class by its _de suffix when a German locale is
 * requested for this bundle's base name. The only runtime path is getContents handing the static
 * table to ListResourceBundle, which turns it into a key lookup. There is no mutable state and no
 * call order to keep beyond what ResourceBundle itself does.
 */
package oracle.sysman.eml.rsc.target.filer;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means the only member needed is getContents. Key search, getKeys
 * and fallback to a parent bundle are inherited from the library. A key that is absent here is
 * looked up in the parent bundle that getBundle links in for the less specific locale, so a
 * missing row yields that bundle's text rather than an error. If no bundle in the chain has the
 * key, getString throws MissingResourceException.
 */
public class FilerResourceBundle_de extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this to obtain its data and builds its own key map from the returned
   * pairs, reading the table on first lookup rather than on every getString. Each row must be a
   * two-element array whose first element is a String key. getString casts the value to String, so
   * any non-String value would raise ClassCastException there; every value in this table is a
   * String.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy, so every instance of this bundle sees
    // the same rows. Nothing here changes the array after class initialisation.
    return (contents);
  }

  static final Object[][] contents = {
  /*************** Static String Constants Start ******************/
    {"FILER_VENDOR_NETWORK_APPLIANCE",  "Network Appliance"},
    {"FILER_VENDOR_DELL",               "Dell Computer Corporation"},
    {"FILER_FILER",                     "Filer"},
    {"FILER_CLUSTERED_FILER",           "Geclusterter Filer"},
    {"FILER_NETCACHE",                  "NetCache"},
    {"FILER_CURRENT_STATUS",            "Aktueller Status"},
    {"FILER_UP_TIME",                   "Produktive Zeit"},
    {"FILER_VERSION",                   "Version"},
    {"FILER_IP_ADDRESS",                "IP-Adresse"},
    {"FILER_VENDOR",                    "Lieferant"},
    {"FILER_MODEL",                     "Modell"},
    {"FILER_TYPE",                      "Typ"},
    {"FILER_SYSTEM_ID",                 "System-ID"},
    {"FILER_VOLUME_CAPACITY_TOTAL",     "Gesamte Datentr\u00E4ger-Kapazit\u00E4t"},
    {"FILER_VOLUME_CAPACITY_USED",      "Belegte Datentr\u00E4ger-Kapazit\u00E4t"},
    {"FILER_QTREE_CAPACITY_LIMIT",      "Grenzwert f\u00FCr Kapazit\u00E4t von Q-Baum"},
    {"FILER_NO_QTREES_FOUND",           "Keine Q-B\u00E4ume gefunden"},
    {"GENERAL",                         "Allgemein"},
    {"STATE",                           "Status"},
    {"RELATED_LINKS",                   "Zugeh\u00F6rige Links"},
    {"FILER_QTREE_CAPACITY_USED",       "Belegte Q-Baum-Kapazit\u00E4t"},
    {"FILER_TOTAL_DISK_CAPACITY",       "Gesamte Plattenkapazit\u00E4t (GB)"},
    {"FILER_OVERALL_APPLIANCE_STATUS",  "Appliance-Integrit\u00E4t"},
    {"FILER_NETWORK_FILE_OPS_PERSEC",   "Netzwerkdatei-OPS/Sek"},
    {"FILER_NFS_OPERATIONS",            "NFS-Vorg\u00E4nge"},
    {"FILER_CIFS_OPERATIONS",           "CIFS-Vorg\u00E4nge"},
    {"FILER_NETWORK_IO",                "Netzwerk-E/A"},
    {"FILER_NETWORK_OP_PERSEC",         "Netzwerkausgabe/Sek"},
    {"FILER_NETWORK_IP_PERSEC",         "Netzwerkeingabe/Sek"},
    {"FILER_FILE_SYSTEMS",              "Dateisysteme"},
    {"FILER_QTREES",                    "Q-B\u00E4ume"},
    {"FILER_CPU_UTILIZATION",           "CPU-Auslastung (%)"},
    {"FILER_ALERTS",                    "Andere Alerts"},
    {"FILER_DISK_SUMMARY",              "Plattenzusammenfassung"},
    {"FILER_SPARE_DISKS",               "Reserve-Platten"},
    {"FILER_FD_ADDING_SPARE_COL",       "Reserve-Platten werden hinzugef\u00FCgt"},
    {"FILER_NFS_STATISTICS",            "NFS-Statistiken"},
    {"FILER_RAID_CONFIGURATION",        "RAID-Konfiguration"},
    {"FILER_ALL_METRICS",               "Alle Metriken"},
    {"HOST_TARGET_LIST"   ,             "Ziele"},
    {"FILER_DISK_SUMMARY_TITLE",        "Plattenzusammenfassung"},
    {"FILER_SPARE_DISKS_TITLE",         "Reserve-Platten"},
    {"FILER_RAID_CONFIGURATION_TITLE",  "RAID-Konfiguration"},
    {"FILER_SPARE_DISKS_ALT",           "(Keine Reserve-Platten gefunden)"},
    {"FILER_DISK_SUMMARY_ALT",          "(Keine Platten gefunden)"},
    {"FILER_NFS_STATISTICS_ALT",        "(Keine NFS-Statistiken gefunden)"},
    {"FILER_RAID_CONFIGURATION_ALT",    "(Keine Raid-Konfiguration gefunden)"},
    

    /****** TOP FiLERS *********/
    {"VOLUME_LIST",                  "Datentr\u00E4gerverwendung (sortiert nach Belegt (%))"},
    {"VOLUME__ALLOCATED_LIST",              "Datentr\u00E4gerzuweisung (sortiert nach Zugewiesen (%))"},
        //=== Volumes Table ===

    {"FILER_FS_SRNO_COL",                 "Sr.-Nr."},
    {"FILER_FS_STATUS_COL",               "Status"},
    {"FILER_FS_FILESYSTEM_COL",           "Dateisystem"},
    {"FILER_FS_TOTAL_COL",                "Gesamt (GB)"},
    {"FILER_FS_USED_COL",                 "Belegt (GB)"},
    {"FILER_FS_AVAILABLE_COL",            "Verf\u00FCgbar (GB)"},
    {"FILER_FS_PERCENTAGE_USED_COL",      "% Belegt"},
    {"FILER_FS_MAX_FILES_COL",            "Max. Dateien"},
    {"FILER_FS_USED_FILES_COL",           "Belegte Dateien"},
    {"FILER_FS_AVAIL_FILES_COL",          "Verf\u00FCgbare Dateien"},
    {"FILER_FS_PERCENT_FILES_COL",        "% Belegte Dateien"},
    {"FILER_FS_FILEUSED_COL",             "Belegte Dateien"},
    {"FILER_FS_FILES_AVAILABLE_COL",      "Verf\u00FCgbare Datei"},
    {"FILER_FS_PERCENTAGE_FILES_USED_COL","% Belegte Dateien"},
    {"FILER_FS_MOUNTED_ON_COL",           "Mounted ON"},
    

    //=== Volume Details Table===
    {"FILER_FD_SRNO_COL",          "Sr."},
    {"FILER_FD_DISK_NAME_COL",     "Plattenname"},
    {"FILER_FD_SPARE_STATUS_COL",  "Reserve-Status"},
    {"FILER_FD_TOTALMB_COL",       "Gesamt (GB)"},
    {"FILER_FD_SPARE_SHELF_COL" ,  "Reserve-Shelf"},
    {"FILER_FD_SPARE_BAY_COL",     "Reserve-Bay"},
    
    //=== RAID details Table===
    {"FILER_RC_DISK_DRIVER_NAME_COL",                "DISK"},
    {"FILER_RC_DISK_DRIVER_TYPE_COL",                "DISK TYPE"},
    {"FILER_RC_VOLUME_COL",                          "Datentr\u00E4ger"},
    {"FILER_RC_RAID_GROUP_COL",                      "RAID-Gruppe"},
    {"FILER_RC_RAID_STATUS_COL",                     "RAID-Status"},
    {"FILER_RC_ACTIVE",                              "Aktiv"},
    {"FILER_RC_RECONSTRUCTION_IN_PROGRESS",          "Reparatur l\u00E4uft"},
    {"FILER_RC_PARITY_RECONSTRUCTION_IN_PROGRESS",   "Parit\u00E4ts-Reparatur l\u00E4uft"},
    {"FILER_RC_PARITY_VERIFICATION_IN_PROGRESS",     "Parit\u00E4ts-\u00DCberpr\u00FCfung l\u00E4uft"},
    {"FILER_RC_SCRUBBING_IN_PROGRESS",               "Scrubbing l\u00E4uft"},
    {"FILER_RC_FAILED",                              "Nicht erfolgreich"},
    {"FILER_RC_TOTALMB_COL",                          "Gesamt (GB)"},
    {"FILER_RC_USEDMB_COL",                          "Belegt (GB)"},
    {"FILER_RC_SHELF_COL",                           "Shelf"},
    {"FILER_RC_BAY_COL",                             "Bay"},

    //=== Disk Summary Table===
    {"FILER_DS_TOTAL_DISKS_COL",              "Gesamte Platten"},
    {"FILER_DS_ACTIVE_DISKS_COL",             "Aktive Platten"},
    {"FILER_DS_RECONSTRUCTING_DISKS_COL",     "Platten werden repariert"},
    {"FILER_DS_RECONSTRUCTING_PARITY_DISKS_COL", "Parit\u00E4ts-Platten werden repariert"},
    {"FILER_DS_VERIFYING_PARITY_DISKS_COL",      "Parit\u00E4ts-Platten werden \u00FCberpr\u00FCft"},
    {"FILER_DS_SCRUBBING_DISKS_COL",             "Platten werden bereinigt"},
    {"FILER_DS_FAILED_DISKS_COL",                "Fehlerhafte Platten"},
    {"FILER_DS_SPARE_DISKS_COL",                 "Reserve-Platten"},
    
    //=== NFS Statistics Table===
    {"FILER_NFS_NULL_COL",        "null"},
    {"FILER_NFS_GETATTR_COL",     "getatttr"},
    {"FILER_NFS_SETATTR_COL",     "setattr"},
    {"FILER_NFS_ROOT_COL",        "root"},
    {"FILER_NFS_LOOKUP_COL" ,     "lookup"},
    {"FILER_NFS_READLINK_COL",    "readlink"},
    {"FILER_NFS_READ_COL",        "read"},
    {"FILER_NFS_WRCACHE_COL",     "wrcache"},
    {"FILER_NFS_WRITE_COL",       "write"},
    {"FILER_NFS_CREATE_COL",      "create"},
    {"FILER_NFS_REMOVE_COL",      "remove"},
    {"FILER_NFS_RENAME_COL",      "rename"},
    {"FILER_NFS_LINK_COL",        "link"},
    {"FILER_NFS_SYMLINK_COL",     "symlink"},
    {"FILER_NFS_MKDIR_COL",       "mkdir"},
    {"FILER_NFS_RMDIR_COL",       "rmdir"},
    {"FILER_NFS_READDIR_COL",     "readdir"},
    {"FILER_NFS_STATFS_COL",      "statfs"},
                                  
    {"FILER_NFS_ACCESS_COL",      "access"},

    {"FILER_NFS_MKNOD_COL",       "mknod"},
    {"FILER_NFS_READDIR_PLUS_COL","readdir+"},
    {"FILER_NFS_STATFS_COL",      "statfs"},
    {"FILER_NFS_FSSTAT_COL",      "fsstat"},
    {"FILER_NFS_FSINFO_COL",      "fsinfo"},
    {"FILER_NFS_PATHCONF_COL",    "pathconf"},
    {"FILER_NFS_COMMIT_COL",      "commit"},
    
    
    //==== BASE PAGE =========
    {"FILER_CIFS_TITLE",                "CIFS-Vorg\u00E4nge"},
    {"FILER_FILESYSTEM_DESC",           "Prozentsatz Belegte und Verf\u00FCgbare Dateien"},
    {"FILER_HEALTH_LABEL_COL",          "Appliance-Integrit\u00E4t"},
    {"FILER_HEALTH_VALUE_COL",          "Wert"},
    {"FILER_HEALTH_STATUS_COL",         "Status"},

    //==== CIFS PAGE =========
    {"FILER_CIFS_BAD_CALLS",                 "Fehlerhafte CIFS-Aufrufe"},
    {"FILER_CIFS_CALLS",                     "CIFS-Aufrufe"},
    {"FILER_CIFS_TOTAL_BAD_CALLS",           "Fehlerhafte CIFS-Aufrufe (%)"},
    {"FILER_CIFS_TOTAL_CALLS",               "CIFS-Aufrufe pro Sekunde"},
    {"FILER_CIFS_CALLS_RATE_GRAPH_TEXT",     "CIFS-Aufrufe pro Sekunde"},
    {"FILER_CIFS_BAD_CALLS_RATE_GRAPH_TEXT", "Fehlerhafte CIFS-Aufrufe pro Sekunde"},
    {"FILER_NFS_CALLS",                      "NFS-Aufrufe"},
    {"FILER_NFS_BAD_CALLS",                  "Fehlerhafte NFS-Aufrufe"},
    {"FILER_NFS_TOTAL_BAD_CALLS",            "Fehlerhafte NFS-Aufrufe (%)"},
    {"FILER_NFS_TOTAL_CALLS",                "NFS-Aufrufe pro Sekunde"},
    {"FILER_NFS_CALLS_RATE_GRAPH_TEXT",      "NFS-Aufrufe pro Sekunde"},
    {"FILER_NFS_BAD_CALLS_RATE_GRAPH_TEXT",  "Fehlerhafte NFS-Aufrufe pro Sekunde"},

    //=== Network IO Table ===
    {"FILER_NETWORK_IO_TITLE",                "Netzwerk-E/A"},
    {"FILER_NETWORK_IO_HEADER",               "Netzwerk-E/A (sortiert nach Netzwerk Gesendet-Rate)"},
    {"FILER_NETWORK_IO_STATUS_COL",           "Status"},
    {"FILER_NETWORK_IO_NAME_COL",             "Name"},
    {"FILER_NETWORK_IO_TYPE_COL",             "Typ"},
    {"FILER_NETWORK_IO_TYPE_ETHERNET",        "Ethernet"},
    {"FILER_NETWORK_IO_TYPE_FAST_ETHERNET",   "Fast Ethernet"},
    {"FILER_NETWORK_IO_TYPE_GB_ETHERNET",     "Gigabit Ethernet"},
    {"FILER_NETWORK_IO_TYPE_FDDI",            "FDDI"},
    {"FILER_NETWORK_IO_TYPE_VIRTUAL",         "Virtuell"},
    {"FILER_NETWORK_IO_TYPE_OTHER",           "Andere"},
    {"FILER_NETWORK_IO_BANDWIDTH_COL",        "Bandbreite (Mbit/Sek)"},
    {"FILER_NETWORK_IO_IPADDRESS_COL",        "IP-Adresse"},
    {"FILER_NETWORK_IO_SENT_RATE_COL",        "Netzwerk Gesendet-Rate (Kbit/Sek)"},
    {"FILER_NETWORK_IO_RECD_RATE_COL",        "Netzwerk Empfangen-Rate (Kbit/Sek)"},
    {"FILER_NETWORK_IO_PERCENT_BANDWIDTH_COL",   "% Belegte Bandbreite"},

     // === MENU ITEM TITLES ===
    {"FILER_TELNET",                    "Telnet-Session \u00F6ffnen"},
    {"FILER_VIEW",                      "FilerView \u00F6ffnen"},
    {"FILER_CLUSTER_PARTNER",           "Cluster-Partner"},
    {"FILER_QTREE_TITLE",               "Q-B\u00E4ume"},

    // === Q-TREE TABLE =====
    {"FILER_QTREE_STATUS_COL",          "Status"},
    {"FILER_QTREE_NAME_COL",            "Name"},
    {"FILER_QTREE_VOLUME_COL",          "Datentr\u00E4ger"},
    {"FILER_QTREE_TOTAL_COL",           "Gesamt (GB)"},
    {"FILER_QTREE_USED_COL",            "Belegt (GB)"},
    {"FILER_QTREE_PCT_USED_COL",        "Belegt (%)"},
    {"FILER_QTREE_LIST",                "Q-B\u00E4ume (sortiert nach Belegt (%))"},

    // ==== CLUSTER PARTNER ========
    {"FILER_CLUSTER_PARTNER_ALT",       "(Keine Cluster-Partner gefunden)"},
    {"FILER_CLUSTER_PARTNER_NAME",      "Name"},
    {"FILER_CLUSTER_PARTNER_AVAILABILITY", "Verf\u00FCgbarkeit"},
    {"FILER_CLUSTER_PARTNER_ALERTS",    "Alerts"},
    {"FILER_CLUSTER_PARTNER_TYPE",      "Typ"},

	// NAV BAR TITLES
    {"FILER_PERFORMANCE",               "Performance"},
    {"FILER_VOLUMES",                   "Datentr\u00E4ger"},
    {"FILER_VOLUMES_ALLOCATION",                   "Datentr\u00E4gerzuweisung"},
    {"FILER_CONFIGURATION_REPORT",      "Konfigurationsbericht"},
    {"FILER_CAPACITY_GROUP",            "Kapazit\u00E4t"},


	// PERFORMANCE SUBTABS (OverView, VOlume and Alerts)
    {"FILER_OVERVIEW",                  "\u00DCberblick"},

	// PERFORMANCE OVERVIEW
    {"FILER_PERFORMANCE_TITLE",         "Performance-\u00DCberblick"},
    {"FILER_NFS_CLIENTS_TITLE",         "NFS-Clients"},
    {"FILER_CPU_UTILIZATION_TITLE",     "CPU-Auslastung"},
    {"FILER_CPU_UTILIZATION_PERCENT",   "CPU-Auslastung (%)"},
    {"FILER_NUMBER_OF_CPUS",            "Anzahl von CPUs"},
    {"FILER_CPU_UTILIZATION_GRAPH_TEXT","CPU-Auslastung (%)"},

	// ALERTS
    {"FILER_ALERT_SEVERITY_COL",        "Schweregrad"},
    {"FILER_METRIC_NAME_COL",           "Metrik-Name"},
    {"FILER_ALERT_TRIGGERED_COL",       "Ausgel\u00F6ster Alert"},
    {"FILER_LAST_CHECKED_COL",          "Zuletzt gepr\u00FCft"},
    {"FILER_MESSAGE_COL",               "Meldung"},
    {"FILER_ALERT_ALTERNATE_TEXT",      "Aktuell keine Metrik-Alerts ge\u00F6ffnet"},
    {"FILER_METRIC_ALERTS",             "Alerts"},
    {"FILER_EDIT_METRIC_THRESHOLDS",    "Metrik-Schwellenwerte bearbeiten"},

	// VOLUMES PAGE
    // ==== STATUS ====
    {"FILER_STATUS_COL",                        "Status"},
    // ==== TABLELABELS =====
    {"FILER_VOLUME_COL",                        "Datentr\u00E4ger"},
    {"FILER_VOLUME_TOTAL_SIZE_COL",             "Gesamt (GB)"},
    {"FILER_VOLUME_USED_SIZE_COL",              "Belegt (GB)"},
    {"FILER_VOLUME_AVAILABLE_SIZE_COL",         "Verf\u00FCgbar (GB)"},
    {"FILER_VOLUME_PERCENTAGE_USED_COL",        "% Belegt"},
    {"FILER_VOLUME_MAX_FILES_COL",              "Max. Dateien"},
    {"FILER_VOLUME_USED_FILES_COL",             "Belegte Dateien"},
    {"FILER_VOLUME_AVAIL_FILES_COL",            "Verf\u00FCgbare Dateien"},
    {"FILER_VOLUME_PERCENT_FILES_COL",          "% Belegte Dateien"},
    {"FILER_ALT" ,                              "Keine Zeilen gefunden"},
    // tooltip for the category summary graph
    {"FILER_VOLUME_DESC",                       "Prozentsatz Belegt und Verf\u00FCgbar"},
    // ====  SNAPSHOT TABLE ====
    {"FILER_SNAPSHOT_COL",                      "Datentr\u00E4ger"},
    {"SNAPSHOT_LIST",                           "Snapshot-Speicherplatz (sortiert nach Reserve Belegt (%))"},
    {"FILER_SNAPSHOT_RESERVE_TOTAL_SIZE_COL",   "Reserve Gesamt (GB)"},
    {"FILER_SNAPSHOT_USED_SIZE_COL",            "Reserve Belegt (GB)"},
    {"FILER_SNAPSHOT_PERCENTAGE_USED_COL",      "% Reserve Belegt"},
    {"FILER_SNAPSHOT_AVAILABLE_SIZE_COL",       "Reserve Verf\u00FCgbar (GB)"},

    // ==== CONFIGURATION REPORT PAGE ====
    {"FILER_GROUP_TARGET_COL",                 "Zielname"},
    {"FILER_GROUP_VERSION_COL",                "Version"},
    {"FILER_GROUP_MODEL_COL",                  "Modell"},


    // ==== VERSION INFO PAGE ====
    {"FILER_GROUP_VERSION_HEADER",             "Versions-Info"},
    {"NetApp Filers",                   "NetApp-Filer"},
    {"FILER_DISK_DETAILS_TITLE",                "RAID-Details"},
    {"FILER_DISK_QTREE_DETAILS_TITLE",                "Datentr\u00E4ger-Details"},
    {"FILER_NETWORK_IO_INDEX_COL",                "Index"},
        {"FILER_AGENT_NAME",                "Agent"},
        {"FILER_TARGET_NOT_MONITORED",           "Nicht \u00FCberwacht"},
        {"FILER_NOT_ENABLED",           "Nicht aktiviert"},

        {"FILER_AGENT_NOT_FOUND",           "Anmeldung bei dem Agent f\u00FCr Ziel {0} nicht m\u00F6glich"},
        {"FILER_VOLUME_ALLOCATED_COL","Zugewiesen (GB)"},
        {"FILER_VOLUME_UNALLOCATED_COL","Nicht zugewiesen (GB)"},
        {"FILER_VOLUME_PERCENTAGE_ALLOCATED_COL","% Datentr\u00E4ger zugewiesen"},


        {"FILER_VOLUME_CAPACITY_USED_GRAPH_TEXT",    "Belegte Datentr\u00E4gerkapazit\u00E4t pro Sekunde"},
        {"FILER_QTREE_USED_GRAPH_TEXT",              "Belegte Q-Baum-Kapazit\u00E4t pro Sekunde"},
        {"FILER_CAPACITY_GRAPH_TITLE",               "Kapazit\u00E4tsdiagramm"},
        {"FILER_CAPACITY_VOLUME_HELP",               "Datentr\u00E4gerkapazit\u00E4t"},
        {"FILER_VOLUME_CAPACITY_USED_TITLE",         "Belegte Datentr\u00E4gerkapazit\u00E4t (GB)"},
        {"FILER_CAPACITY_QTREE_HELP",                "Q-Baum-Kapazit\u00E4t"},
        {"FILER_QTREE_CAPACITY_USED_TITLE",          "Belegte Q-Baum-Kapazit\u00E4t (GB)"},


    {"FILER_NFS_STATISTICS_NFS_V2",                    "Server NFS V2:"},
    {"FILER_NFS_STATISTICS_NFS_V3",                    "Server NFS V3:"},
    {"FILER_NFS_STATISTICS_CALLS",                     "Aufrufe"},

    {"NOT_AVAILABLE",                   "Nicht verf\u00FCgbar"},
    {"ERR_GET_DATA_FROM_REPOS",         "Fehler beim Abrufen von Daten aus dem Repository f\u00FCr Ziel {0}. Exception: {1}"},
    {"ERR_TARGET_DOES_NOT_EXIST",       "Fehler beim Suchen nach Ziel {0} aus dem Repository. Das Ziel ist nicht vorhanden, oder Sie haben keinen Zugriff auf das Ziel."},
    {"ERR_GET_DATA",                    "Fehler beim Abrufen von Daten f\u00FCr Ziel {0}. Exception: {1}"},
    {"ERR_OBTAIN_EMD_DATA",             "Daten f\u00FCr Ziel {0} k\u00F6nnen nicht abgerufen werden. Das Ziel ist m\u00F6glicherweise heruntergefahren."},
    {"ERR_SWITCH_24H_VIEW",             " Wechsel zur letzten 24-Stunden-Ansicht."},
    {"REFRESHED_AT",                   "Aktualisiert um {0}"},
    {"SEVERITY",                  "Schweregrad"},
    {"METRIC_NAME",                 "Metrik-Name"},
    {"ALERT_TRIGGERED",                 "Ausgel\u00F6ster Alert"},
    {"LAST_CHECKED",                  "Zuletzt gepr\u00FCft"},
    {"MESSAGE",                  "Meldung"},

    {"TITLE_WITH_USER",    "Oracle Enterprise Manager ({0}) - {1}"}

   };

}
