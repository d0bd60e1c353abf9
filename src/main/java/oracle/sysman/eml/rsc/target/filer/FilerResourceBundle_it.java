/*
 * Supplies the Italian display text for the filer target pages as a fixed table of key and
 * translated string pairs, read through the standard java.util.ResourceBundle machinery. Callers
 * look up a key by its exact spelling and get the Italian string back. The class holds no logic
 * beyond handing the table to ListResourceBundle. Entries with placeholders such as {0} and
 * doubled apostrophes are written as java.text.MessageFormat patterns. The rest are plain labels,
 * column headings, empty-table messages and chart captions.
 */
package oracle.sysman.eml.rsc.target.filer;

import java.util.ListResourceBundle;

/**
 * The _it suffix lets ResourceBundle.getBundle choose this class for an Italian locale when asked
 * for the FilerResourceBundle family. The class must stay public and keep a public no-argument
 * constructor, here the implicit one, so getBundle can create it by reflection. A key missing from
 * the table is looked up next in any parent bundle that getBundle chained. If no bundle in the
 * chain has the key, getString throws MissingResourceException. Renaming a key here without
 * renaming it at every lookup site makes those lookups fall through or fail.
 */
public class FilerResourceBundle_it extends ListResourceBundle
{

    /**
     * ListResourceBundle calls this to obtain its pairs and builds its key lookup from them. Each
     * inner array holds the String key at index 0 and its value at index 1. Every value in the
     * table is a String, so getString can be used for any key here without a ClassCastException.
     * The statfs NFS column key appears twice, and both pairs carry the same text, so whichever
     * pair the lookup keeps, getString returns statfs.
     */
    public Object[][] getContents()
    {
        // Hands back the static array itself rather than building a new one, so every call returns
        // the same array object and the same inner pairs.
        return contents;
    }

    /**
     * The order of pairs has no effect on lookup. Keys match exactly and case-sensitively,
     * including the one key that contains a space. Values come back exactly as written, including
     * the trailing space in a few labels. Each \340 is a Java octal escape for character 224, the
     * accented a in words such as attività. In MessageFormat patterns, two apostrophes produce one
     * and {n} is replaced by the argument at index n. So FILER_AGENT_NOT_FOUND with db1 gives
     * "Impossibile connettersi all'agente per l'oggetto db1", and REFRESHED_AT with 10:15 gives
     * "Aggiornato alle 10:15". Shown unformatted, these strings would keep both apostrophes and
     * the braces.
     */
    static final Object[][] contents = {
        {
            "FILER_VENDOR_NETWORK_APPLIANCE", "Network Appliance"
        }, {
            "FILER_VENDOR_DELL", "Dell Computer Corporation"
        }, {
            "FILER_FILER", "Filer"
        }, {
            "FILER_CLUSTERED_FILER", "Filer in cluster"
        }, {
            "FILER_NETCACHE", "NetCache"
        }, {
            "FILER_CURRENT_STATUS", "Stato corrente"
        }, {
            "FILER_UP_TIME", "Tempo di attivit\340"
        }, {
            "FILER_VERSION", "Versione"
        }, {
            "FILER_IP_ADDRESS", "Indirizzo IP"
        }, {
            "FILER_VENDOR", "Fornitore"
        }, {
            "FILER_MODEL", "Modello"
        }, {
            "FILER_TYPE", "Tipo"
        }, {
            "FILER_SYSTEM_ID", "ID di sistema"
        }, {
            "FILER_VOLUME_CAPACITY_TOTAL", "Capacit\340 di volume totale"
        }, {
            "FILER_VOLUME_CAPACITY_USED", "Capacit\340 di volume utilizzata"
        }, {
            "FILER_QTREE_CAPACITY_LIMIT", "Limite capacit\340 qtree"
        }, {
            "FILER_NO_QTREES_FOUND", "Nessun Qtree trovato"
        }, {
            "GENERAL", "Generale"
        }, {
            "STATE", "Stato"
        }, {
            "RELATED_LINKS", "Collegamenti correlati"
        }, {
            "FILER_QTREE_CAPACITY_USED", "Capacit\340 qtree utilizzata"
        }, {
            "FILER_TOTAL_DISK_CAPACITY", "Capacit\340 disco totale (GB)"
        }, {
            "FILER_OVERALL_APPLIANCE_STATUS", "Stato di Appliance"
        }, {
            "FILER_NETWORK_FILE_OPS_PERSEC", "Operazioni file di rete/sec"
        }, {
            "FILER_NFS_OPERATIONS", "Operazioni NFS"
        }, {
            "FILER_CIFS_OPERATIONS", "Operazioni CIFS"
        }, {
            "FILER_NETWORK_IO", "I/O di rete"
        }, {
            "FILER_NETWORK_OP_PERSEC", "Output di rete/sec"
        }, {
            "FILER_NETWORK_IP_PERSEC", "Input di rete/sec"
        }, {
            "FILER_FILE_SYSTEMS", "File system"
        }, {
            "FILER_QTREES", "Qtree"
        }, {
            "FILER_CPU_UTILIZATION", "Utilizzo della CPU (%)"
        }, {
            "FILER_ALERTS", "Altri alert"
        }, {
            "FILER_DISK_SUMMARY", "Riepilogo dischi"
        }, {
            "FILER_SPARE_DISKS", "Dischi di riserva"
        }, {
            "FILER_FD_ADDING_SPARE_COL", "Aggiunta dischi di riserva "
        }, {
            "FILER_NFS_STATISTICS", "Statistiche NFS"
        }, {
            "FILER_RAID_CONFIGURATION", "Configurazione RAID"
        }, {
            "FILER_ALL_METRICS", "Tutte le metriche"
        }, {
            "HOST_TARGET_LIST", "Oggetti"
        }, {
            "FILER_DISK_SUMMARY_TITLE", "Riepilogo dischi"
        }, {
            "FILER_SPARE_DISKS_TITLE", "Dischi di riserva"
        }, {
            "FILER_RAID_CONFIGURATION_TITLE", "Configurazione RAID"
        }, {
            "FILER_SPARE_DISKS_ALT", "Nessun disco di riserva trovato"
        }, {
            "FILER_DISK_SUMMARY_ALT", "Nessun disco trovato"
        }, {
            "FILER_NFS_STATISTICS_ALT", "(nessuna statistica NFS trovata)"
        }, {
            "FILER_RAID_CONFIGURATION_ALT", "Nessuna configurazione RAID trovata"
        }, {
            "VOLUME_LIST", "Utilizzo del volume (ordinato per (%) utilizzata)"
        }, {
            "VOLUME__ALLOCATED_LIST", "Allocazione del volume (ordinata per (%) allocata)"
        }, {
            "FILER_FS_SRNO_COL", "Numero di serie"
        }, {
            "FILER_FS_STATUS_COL", "Stato"
        }, {
            "FILER_FS_FILESYSTEM_COL", "File system"
        }, {
            "FILER_FS_TOTAL_COL", "Totale (GB)"
        }, {
            "FILER_FS_USED_COL", "Utilizzato (GB)"
        }, {
            "FILER_FS_AVAILABLE_COL", "Disponibile (GB)"
        }, {
            "FILER_FS_PERCENTAGE_USED_COL", "% utilizzata"
        }, {
            "FILER_FS_MAX_FILES_COL", "N. massimo file"
        }, {
            "FILER_FS_USED_FILES_COL", "File utilizzati"
        }, {
            "FILER_FS_AVAIL_FILES_COL", "File disponibili"
        }, {
            "FILER_FS_PERCENT_FILES_COL", "% di file utilizzati"
        }, {
            "FILER_FS_FILEUSED_COL", "File utilizzati"
        }, {
            "FILER_FS_FILES_AVAILABLE_COL", "File disponibili"
        }, {
            "FILER_FS_PERCENTAGE_FILES_USED_COL", "% di file utilizzati"
        }, {
            "FILER_FS_MOUNTED_ON_COL", "Accesso eseguito il"
        }, {
            "FILER_FD_SRNO_COL", "Seriale"
        }, {
            "FILER_FD_DISK_NAME_COL", "Nome disco"
        }, {
            "FILER_FD_SPARE_STATUS_COL", "Stato di riserva"
        }, {
            "FILER_FD_TOTALMB_COL", "Totale (GB)"
        }, {
            "FILER_FD_SPARE_SHELF_COL", "Supporto di riserva"
        }, {
            "FILER_FD_SPARE_BAY_COL", "Alloggiamento di riserva"
        }, {
            "FILER_RC_DISK_DRIVER_NAME_COL", "DISK"
        }, {
            "FILER_RC_DISK_DRIVER_TYPE_COL", "DISK TYPE"
        }, {
            "FILER_RC_VOLUME_COL", "Volume"
        }, {
            "FILER_RC_RAID_GROUP_COL", "Gruppo RAID"
        }, {
            "FILER_RC_RAID_STATUS_COL", "Stato RAID"
        }, {
            "FILER_RC_ACTIVE", "Attivo"
        }, {
            "FILER_RC_RECONSTRUCTION_IN_PROGRESS", "Ricostruzione in corso"
        }, {
            "FILER_RC_PARITY_RECONSTRUCTION_IN_PROGRESS", "Ricostruzione della parit\340 in corso"
        }, {
            "FILER_RC_PARITY_VERIFICATION_IN_PROGRESS", "Verifica della parit\340 in corso"
        }, {
            "FILER_RC_SCRUBBING_IN_PROGRESS", "Pulizia in corso"
        }, {
            "FILER_RC_FAILED", "Operazione non riuscita"
        }, {
            "FILER_RC_TOTALMB_COL", "Totale (GB)"
        }, {
            "FILER_RC_USEDMB_COL", "Utilizzato (GB)"
        }, {
            "FILER_RC_SHELF_COL", "Supporto"
        }, {
            "FILER_RC_BAY_COL", "Alloggiamento"
        }, {
            "FILER_DS_TOTAL_DISKS_COL", "Dischi totali"
        }, {
            "FILER_DS_ACTIVE_DISKS_COL", "Dischi attivi"
        }, {
            "FILER_DS_RECONSTRUCTING_DISKS_COL", "Ricostruzione dei dischi"
        }, {
            "FILER_DS_RECONSTRUCTING_PARITY_DISKS_COL", "Ricostruzione dei dischi di parit\340"
        }, {
            "FILER_DS_VERIFYING_PARITY_DISKS_COL", "Verifica dei dischi di parit\340"
        }, {
            "FILER_DS_SCRUBBING_DISKS_COL", "Pulizia dei dischi"
        }, {
            "FILER_DS_FAILED_DISKS_COL", "Dischi guasti"
        }, {
            "FILER_DS_SPARE_DISKS_COL", "Dischi di riserva"
        }, {
            "FILER_NFS_NULL_COL", "null"
        }, {
            "FILER_NFS_GETATTR_COL", "getatttr"
        }, {
            "FILER_NFS_SETATTR_COL", "setattr"
        }, {
            "FILER_NFS_ROOT_COL", "root"
        }, {
            "FILER_NFS_LOOKUP_COL", "lookup"
        }, {
            "FILER_NFS_READLINK_COL", "readlink"
        }, {
            "FILER_NFS_READ_COL", "read"
        }, {
            "FILER_NFS_WRCACHE_COL", "wrcache"
        }, {
            "FILER_NFS_WRITE_COL", "write"
        }, {
            "FILER_NFS_CREATE_COL", "create"
        }, {
            "FILER_NFS_REMOVE_COL", "remove"
        }, {
            "FILER_NFS_RENAME_COL", "rename"
        }, {
            "FILER_NFS_LINK_COL", "link"
        }, {
            "FILER_NFS_SYMLINK_COL", "symlink"
        }, {
            "FILER_NFS_MKDIR_COL", "mkdir"
        }, {
            "FILER_NFS_RMDIR_COL", "rmdir"
        }, {
            "FILER_NFS_READDIR_COL", "readdir"
        }, {
            "FILER_NFS_STATFS_COL", "statfs"
        }, {
            "FILER_NFS_ACCESS_COL", "access"
        }, {
            "FILER_NFS_MKNOD_COL", "mknod"
        }, {
            "FILER_NFS_READDIR_PLUS_COL", "readdir+"
        }, {
            "FILER_NFS_STATFS_COL", "statfs"
        }, {
            "FILER_NFS_FSSTAT_COL", "fsstat"
        }, {
            "FILER_NFS_FSINFO_COL", "fsinfo"
        }, {
            "FILER_NFS_PATHCONF_COL", "pathconf"
        }, {
            "FILER_NFS_COMMIT_COL", "commit"
        }, {
            "FILER_CIFS_TITLE", "Operazioni CIFS"
        }, {
            "FILER_FILESYSTEM_DESC", "Percentuale file utilizzati e disponibili"
        }, {
            "FILER_HEALTH_LABEL_COL", "Stato di Appliance"
        }, {
            "FILER_HEALTH_VALUE_COL", "Valore"
        }, {
            "FILER_HEALTH_STATUS_COL", "Stato"
        }, {
            "FILER_CIFS_BAD_CALLS", "Chiamate CIFS non valide"
        }, {
            "FILER_CIFS_CALLS", "Chiamate CIFS"
        }, {
            "FILER_CIFS_TOTAL_BAD_CALLS", "Chiamate CIFS non valide (%)"
        }, {
            "FILER_CIFS_TOTAL_CALLS", "Chiamate CIFS al secondo"
        }, {
            "FILER_CIFS_CALLS_RATE_GRAPH_TEXT", "Chiamate CIFS al secondo"
        }, {
            "FILER_CIFS_BAD_CALLS_RATE_GRAPH_TEXT", "Chiamate CIFS non valide al secondo"
        }, {
            "FILER_NFS_CALLS", "Chiamate NFS"
        }, {
            "FILER_NFS_BAD_CALLS", "Chiamate NFS non valide"
        }, {
            "FILER_NFS_TOTAL_BAD_CALLS", "Chiamate NFS non valide (%)"
        }, {
            "FILER_NFS_TOTAL_CALLS", "Chiamate NFS al secondo"
        }, {
            "FILER_NFS_CALLS_RATE_GRAPH_TEXT", "Chiamate NFS al secondo"
        }, {
            "FILER_NFS_BAD_CALLS_RATE_GRAPH_TEXT", "Chiamate NFS non valide al secondo"
        }, {
            "FILER_NETWORK_IO_TITLE", "I/O di rete"
        }, {
            "FILER_NETWORK_IO_HEADER", "I/O di rete (in base alla velocit\340 di invio della rete)"
        }, {
            "FILER_NETWORK_IO_STATUS_COL", "Stato"
        }, {
            "FILER_NETWORK_IO_NAME_COL", "Nome"
        }, {
            "FILER_NETWORK_IO_TYPE_COL", "Tipo"
        }, {
            "FILER_NETWORK_IO_TYPE_ETHERNET", "Ethernet"
        }, {
            "FILER_NETWORK_IO_TYPE_FAST_ETHERNET", "Fast Ethernet"
        }, {
            "FILER_NETWORK_IO_TYPE_GB_ETHERNET", "Gigabit Ethernet"
        }, {
            "FILER_NETWORK_IO_TYPE_FDDI", "FDDI"
        }, {
            "FILER_NETWORK_IO_TYPE_VIRTUAL", "Virtuale"
        }, {
            "FILER_NETWORK_IO_TYPE_OTHER", "Altro"
        }, {
            "FILER_NETWORK_IO_BANDWIDTH_COL", "Ampiezza di banda (Mbit/secondo)"
        }, {
            "FILER_NETWORK_IO_IPADDRESS_COL", "Indirizzo IP"
        }, {
            "FILER_NETWORK_IO_SENT_RATE_COL", "Velocit\340 di invio della rete (Kbit/secondo)"
        }, {
            "FILER_NETWORK_IO_RECD_RATE_COL", "Velocit\340 di ricezione della rete (Kbit/secondo)"
        }, {
            "FILER_NETWORK_IO_PERCENT_BANDWIDTH_COL", "% ampiezza di banda utilizzata"
        }, {
            "FILER_TELNET", "Apri sessione Telnet"
        }, {
            "FILER_VIEW", "Apri FilerView"
        }, {
            "FILER_CLUSTER_PARTNER", "Partner del cluster"
        }, {
            "FILER_QTREE_TITLE", "Qtree"
        }, {
            "FILER_QTREE_STATUS_COL", "Stato"
        }, {
            "FILER_QTREE_NAME_COL", "Nome"
        }, {
            "FILER_QTREE_VOLUME_COL", "Volume"
        }, {
            "FILER_QTREE_TOTAL_COL", "Totale (GB)"
        }, {
            "FILER_QTREE_USED_COL", "Utilizzato (GB)"
        }, {
            "FILER_QTREE_PCT_USED_COL", "Spazio utilizzato (%)"
        }, {
            "FILER_QTREE_LIST", "Qtree (ordinato per percentuale di utilizzo)"
        }, {
            "FILER_CLUSTER_PARTNER_ALT", "Nessun partner del cluster trovato"
        }, {
            "FILER_CLUSTER_PARTNER_NAME", "Nome"
        }, {
            "FILER_CLUSTER_PARTNER_AVAILABILITY", "Disponibilit\340"
        }, {
            "FILER_CLUSTER_PARTNER_ALERTS", "Alert"
        }, {
            "FILER_CLUSTER_PARTNER_TYPE", "Tipo"
        }, {
            "FILER_PERFORMANCE", "Prestazioni"
        }, {
            "FILER_VOLUMES", "Volumi"
        }, {
            "FILER_VOLUMES_ALLOCATION", "Allocazione dei volumi"
        }, {
            "FILER_CONFIGURATION_REPORT", "Report di configurazione"
        }, {
            "FILER_CAPACITY_GROUP", "Capacit\340"
        }, {
            "FILER_OVERVIEW", "Panoramica"
        }, {
            "FILER_PERFORMANCE_TITLE", "Panoramica delle prestazioni"
        }, {
            "FILER_NFS_CLIENTS_TITLE", "Client NFS"
        }, {
            "FILER_CPU_UTILIZATION_TITLE", "Utilizzo della CPU"
        }, {
            "FILER_CPU_UTILIZATION_PERCENT", "Utilizzo della CPU (%)"
        }, {
            "FILER_NUMBER_OF_CPUS", "Numero di CPU"
        }, {
            "FILER_CPU_UTILIZATION_GRAPH_TEXT", "Utilizzo della CPU (%)"
        }, {
            "FILER_ALERT_SEVERITY_COL", "Severit\340"
        }, {
            "FILER_METRIC_NAME_COL", "Nome della metrica"
        }, {
            "FILER_ALERT_TRIGGERED_COL", "Alert attivato"
        }, {
            "FILER_LAST_CHECKED_COL", "Ultimo controllo"
        }, {
            "FILER_MESSAGE_COL", "Messaggio"
        }, {
            "FILER_ALERT_ALTERNATE_TEXT", "Nessun alert delle metriche attualmente aperto"
        }, {
            "FILER_METRIC_ALERTS", "Alert"
        }, {
            "FILER_EDIT_METRIC_THRESHOLDS", "Modifica soglie delle metriche"
        }, {
            "FILER_STATUS_COL", "Stato"
        }, {
            "FILER_VOLUME_COL", "Volume"
        }, {
            "FILER_VOLUME_TOTAL_SIZE_COL", "Totale (GB)"
        }, {
            "FILER_VOLUME_USED_SIZE_COL", "Utilizzato (GB)"
        }, {
            "FILER_VOLUME_AVAILABLE_SIZE_COL", "Disponibile (GB)"
        }, {
            "FILER_VOLUME_PERCENTAGE_USED_COL", "% utilizzata"
        }, {
            "FILER_VOLUME_MAX_FILES_COL", "N. massimo file"
        }, {
            "FILER_VOLUME_USED_FILES_COL", "File utilizzati"
        }, {
            "FILER_VOLUME_AVAIL_FILES_COL", "File disponibili"
        }, {
            "FILER_VOLUME_PERCENT_FILES_COL", "% di file utilizzati"
        }, {
            "FILER_ALT", "Nessuna riga trovata"
        }, {
            "FILER_VOLUME_DESC", "Percentuale di utilizzo e disponibilit\340"
        }, {
            "FILER_SNAPSHOT_COL", "Volume"
        }, {
            "SNAPSHOT_LIST", "Spazio snapshot (ordinato per percentuale di utilizzo dello spazio riservato)"
        }, {
            "FILER_SNAPSHOT_RESERVE_TOTAL_SIZE_COL", "Totale spazio riservato (GB)"
        }, {
            "FILER_SNAPSHOT_USED_SIZE_COL", "Utilizzo spazio riservato (GB)"
        }, {
            "FILER_SNAPSHOT_PERCENTAGE_USED_COL", "% di spazio riservato utilizzato"
        }, {
            "FILER_SNAPSHOT_AVAILABLE_SIZE_COL", "Spazio riservato disponibile (GB)"
        }, {
            "FILER_GROUP_TARGET_COL", "Nome oggetto"
        }, {
            "FILER_GROUP_VERSION_COL", "Versione"
        }, {
            "FILER_GROUP_MODEL_COL", "Modello"
        }, {
            "FILER_GROUP_VERSION_HEADER", "Informazioni sulla versione"
        }, {
            "NetApp Filers", "Filer NetApp"
        }, {
            "FILER_DISK_DETAILS_TITLE", "Dettagli RAID"
        }, {
            "FILER_DISK_QTREE_DETAILS_TITLE", "Dettagli volume"
        }, {
            "FILER_NETWORK_IO_INDEX_COL", "Indice"
        }, {
            "FILER_AGENT_NAME", "Agente"
        }, {
            "FILER_TARGET_NOT_MONITORED", "Non controllato"
        }, {
            "FILER_NOT_ENABLED", "Non abilitato"
        }, {
            "FILER_AGENT_NOT_FOUND", "Impossibile connettersi all''agente per l''oggetto {0}"
        }, {
            "FILER_VOLUME_ALLOCATED_COL", "(GB) allocati"
        }, {
            "FILER_VOLUME_UNALLOCATED_COL", "(GB) non allocati"
        }, {
            "FILER_VOLUME_PERCENTAGE_ALLOCATED_COL", "Percentuale di volume allocato"
        }, {
            "FILER_VOLUME_CAPACITY_USED_GRAPH_TEXT", "Capacit\340 di volume utilizzata al secondo"
        }, {
            "FILER_QTREE_USED_GRAPH_TEXT", "Capacit\340 Qtree utilizzata al secondo"
        }, {
            "FILER_CAPACITY_GRAPH_TITLE", "Grafico della capacit\340"
        }, {
            "FILER_CAPACITY_VOLUME_HELP", "Capacit\340 di volume"
        }, {
            "FILER_VOLUME_CAPACITY_USED_TITLE", "Capacit\340 di volume utilizzata (GB) "
        }, {
            "FILER_CAPACITY_QTREE_HELP", "Capacit\340 Qtree"
        }, {
            "FILER_QTREE_CAPACITY_USED_TITLE", "Capacit\340 Qtree utilizzata (GB) "
        }, {
            "FILER_NFS_STATISTICS_NFS_V2", "Server NFS V2:"
        }, {
            "FILER_NFS_STATISTICS_NFS_V3", "Server NFS V3:"
        }, {
            "FILER_NFS_STATISTICS_CALLS", "Chiamate"
        }, {
            "NOT_AVAILABLE", "Non disponibile"
        }, {
            "ERR_GET_DATA_FROM_REPOS", "Errore durante il recupero dei dati dal repository per l''oggetto {0}. Eccezione: {1}"
        }, {
            "ERR_TARGET_DOES_NOT_EXIST", "Errore durante la ricerca dell''oggetto {0} dal repository. L''oggetto non esiste oppure non si dispone dell''accesso all''oggetto."
        }, {
            "ERR_GET_DATA", "Errore durante il recupero dei dati per l''oggetto {0}. Eccezione: {1}"
        }, {
            "ERR_OBTAIN_EMD_DATA", "Impossibile ottenere i dati per l''oggetto {0}. L''oggetto potrebbe non essere disponibile."
        }, {
            "ERR_SWITCH_24H_VIEW", "Passaggio alla visualizzazione delle ultime 24 ore."
        }, {
            "REFRESHED_AT", "Aggiornato alle {0}"
        }, {
            "SEVERITY", "Severit\340"
        }, {
            "METRIC_NAME", "Nome della metrica"
        }, {
            "ALERT_TRIGGERED", "Alert attivato"
        }, {
            "LAST_CHECKED", "Ultimo controllo"
        }, {
            "MESSAGE", "Messaggio"
        }, {
            "TITLE_WITH_USER", "Oracle Enterprise Manager ({0}) - {1}"
        }
    };

}
