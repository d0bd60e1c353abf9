/*
 * Supplies French display text for the filer monitoring pages as a Java ListResourceBundle: a
 * static two-column table maps each lookup key to a label, column header, chart caption,
 * empty-table message or error pattern. ResourceBundle calls getContents to get the table and then
 * answers getString or getObject by exact, case-sensitive key match. The table is static and
 * shared by every instance, so nothing is set up per instance. No call order is needed beyond
 * loading the bundle through ResourceBundle. Entries holding {0} or {1} are message patterns whose
 * arguments the callers fill in.
 */
package oracle.sysman.eml.rsc.target.filer;

import java.util.ListResourceBundle;

/**
 * The _fr suffix makes ResourceBundle.getBundle pick this class for French locales when asked for
 * the base name FilerResourceBundle. A key missing here is looked up in the parent bundles that
 * getBundle chains behind it, and if none has it the lookup throws MissingResourceException.
 * Because the class extends ListResourceBundle, only getContents has to be supplied, and the
 * superclass builds its key lookup and key set from the pairs it returns. getBundle creates the
 * class through a public no-argument constructor, which the implicit default constructor provides.
 */
public class FilerResourceBundle_fr extends ListResourceBundle
{
	/**
	 * ListResourceBundle calls this when it first needs a lookup or the key set. Each returned row
	 * must be a pair whose first element is a String key and whose second is a non-null value,
	 * since a null key or value makes the superclass throw NullPointerException while loading the
	 * table. The rows are read into a map, so a key that appears twice resolves to the later row.
	 * That is why the repeated FILER_NFS_STATFS_COL row, which carries the same text both times,
	 * changes nothing.
	 */
	public Object[][] getContents()
	{
		// Returns the shared static array itself, not a copy, so every instance of this bundle
		// reads the same table, and changing the text means editing the initializer below rather
		// than this method.
		return contents;
	}

	/**
	 * Row order matters only for duplicate keys; otherwise lookup is by exact key, including keys
	 * with spaces such as NetApp Filers. In values holding {0} or {1}, apostrophes are doubled
	 * because java.text.MessageFormat treats a lone quote as the start of quoted text. For
	 * example, formatting ERR_GET_DATA with db1 and timeout gives: Erreur d'obtention des données
	 * pour la cible db1. Exception : timeout. Values without placeholders, such as FILER_UP_TIME,
	 * keep single apostrophes and show correctly only when used without MessageFormat, so adding a
	 * placeholder to one means doubling its apostrophes.
	 */
	static final Object[][] contents = 
	{
		{ "FILER_VENDOR_NETWORK_APPLIANCE", "Network Appliance" },
		{ "FILER_VENDOR_DELL", "Dell Computer Corporation" },
		{ "FILER_FILER", "Serveur de fichiers" },
		{ "FILER_CLUSTERED_FILER", "Serveur de fichiers inclus dans un cluster" },
		{ "FILER_NETCACHE", "NetCache" },
		{ "FILER_CURRENT_STATUS", "Statut en cours" },
		{ "FILER_UP_TIME", "Durée d'activité" },
		{ "FILER_VERSION", "Version" },
		{ "FILER_IP_ADDRESS", "Adresse IP" },
		{ "FILER_VENDOR", "Fournisseur" },
		{ "FILER_MODEL", "Modèle" },
		{ "FILER_TYPE", "Type" },
		{ "FILER_SYSTEM_ID", "ID système" },
		{ "FILER_VOLUME_CAPACITY_TOTAL", "Capacité totale du volume" },
		{ "FILER_VOLUME_CAPACITY_USED", "Capacité utilisée du volume" },
		{ "FILER_QTREE_CAPACITY_LIMIT", "Limite de capacité Qtree" },
		{ "FILER_NO_QTREES_FOUND", "Aucun Qtree trouvé" },
		{ "GENERAL", "Général" },
		{ "STATE", "Etat" },
		{ "RELATED_LINKS", "Liens associés" },
		{ "FILER_QTREE_CAPACITY_USED", "Capacité Qtree utilisée" },
		{ "FILER_TOTAL_DISK_CAPACITY", "Capacité totale du disque (Go)" },
		{ "FILER_OVERALL_APPLIANCE_STATUS", "Etat général de l'appliance" },
		{ "FILER_NETWORK_FILE_OPS_PERSEC", "OPS de fichier réseau/s" },
		{ "FILER_NFS_OPERATIONS", "Opérations NFS" },
		{ "FILER_CIFS_OPERATIONS", "Opérations CIFS" },
		{ "FILER_NETWORK_IO", "E/S réseau" },
		{ "FILER_NETWORK_OP_PERSEC", "Sortie réseau/s" },
		{ "FILER_NETWORK_IP_PERSEC", "Entrée réseau/s" },
		
		{ "FILER_FILE_SYSTEMS", "Systèmes de fichiers" },
		{ "FILER_QTREES", "Qtrees" },

		{ "FILER_CPU_UTILIZATION", "Utilisation de l'UC (%)" },
		{ "FILER_ALERTS", "Autres alertes" },

		{ "FILER_DISK_SUMMARY", "Récapitulatif du disque" },
		{ "FILER_SPARE_DISKS", "Disques de secours" },
		{ "FILER_FD_ADDING_SPARE_COL", "Ajout de disques de secours " },
		{ "FILER_NFS_STATISTICS", "Statistiques NFS " },
		{ "FILER_RAID_CONFIGURATION", "Configuration RAID" },
		{ "FILER_ALL_METRICS", "Toutes les mesures" },
		{ "HOST_TARGET_LIST", "Cibles" },

		{ "FILER_DISK_SUMMARY_TITLE", "Récapitulatif du disque" },
		{ "FILER_SPARE_DISKS_TITLE", "Disques de secours" },
		{ "FILER_RAID_CONFIGURATION_TITLE", "Configuration RAID" },

		{ "FILER_SPARE_DISKS_ALT", "(Aucun disque de secours trouvé)" },
		{ "FILER_DISK_SUMMARY_ALT", "(Aucun disque trouvé)" },
		{ "FILER_NFS_STATISTICS_ALT", "(Aucune statistique NFS trouvée)" },
		{ "FILER_RAID_CONFIGURATION_ALT", "(Aucune configuration RAID trouvée)" },

		{ "VOLUME_LIST", "Utilisation du volume (tri par pourcentage d'utilisation)" },
		{ "VOLUME__ALLOCATED_LIST", "Allocation du volume (tri par pourcentage d'allocation)" },

		// File System Columns
		{ "FILER_FS_SRNO_COL", "Num. série" },
		{ "FILER_FS_STATUS_COL", "Statut" },
		{ "FILER_FS_FILESYSTEM_COL", "Système de fichiers" },
		{ "FILER_FS_TOTAL_COL", "Espace total (Go)" },
		{ "FILER_FS_USED_COL", "Espace utilisé (Go)" },
		{ "FILER_FS_AVAILABLE_COL", "Espace disponible (Go)" },
		{ "FILER_FS_PERCENTAGE_USED_COL", "% utilisé" },
		{ "FILER_FS_MAX_FILES_COL", "Nombre maximal de fichiers" },
		{ "FILER_FS_USED_FILES_COL", "Fichiers utilisés" },
		{ "FILER_FS_AVAIL_FILES_COL", "Fichiers disponibles" },
		{ "FILER_FS_PERCENT_FILES_COL", "% de fichiers utilisés" },
		{ "FILER_FS_FILEUSED_COL", "Fichiers utilisés" },
		{ "FILER_FS_FILES_AVAILABLE_COL", "Fichier disponible" },
		{ "FILER_FS_PERCENTAGE_FILES_USED_COL", "% de fichiers utilisés" },
		{ "FILER_FS_MOUNTED_ON_COL", "Montage activé" },

		// Disk Details Columns
		{ "FILER_FD_SRNO_COL", "Num." },
		{ "FILER_FD_DISK_NAME_COL", "Nom de disque" },
		{ "FILER_FD_SPARE_STATUS_COL", "Statut de secours" },
		{ "FILER_FD_TOTALMB_COL", "Espace total (Go)" },
		{ "FILER_FD_SPARE_SHELF_COL", "Etagère de secours" },
		{ "FILER_FD_SPARE_BAY_COL", "Baie de secours" },

		// RAID Configuration Columns
		{ "FILER_RC_DISK_DRIVER_NAME_COL", "DISK" },
		{ "FILER_RC_DISK_DRIVER_TYPE_COL", "DISK TYPE" },
		{ "FILER_RC_VOLUME_COL", "Volume" },
		{ "FILER_RC_RAID_GROUP_COL", "Groupe RAID" },
		{ "FILER_RC_RAID_STATUS_COL", "Statut RAID" },
		{ "FILER_RC_ACTIVE", "Actif" },
		{ "FILER_RC_RECONSTRUCTION_IN_PROGRESS", "Reconstruction en cours" },
		{ "FILER_RC_PARITY_RECONSTRUCTION_IN_PROGRESS", "Reconstruction de la parité en cours" },
		{ "FILER_RC_PARITY_VERIFICATION_IN_PROGRESS", "Vérification de la parité en cours" },
		{ "FILER_RC_SCRUBBING_IN_PROGRESS", "Nettoyage en cours" },
		{ "FILER_RC_FAILED", "Echec" },
		{ "FILER_RC_TOTALMB_COL", "Espace total (Go)" },
		{ "FILER_RC_USEDMB_COL", "Espace utilisé (Go)" },
		{ "FILER_RC_SHELF_COL", "Etagère" },
		{ "FILER_RC_BAY_COL", "Baie" },

		// Disk Summary Columns
		{ "FILER_DS_TOTAL_DISKS_COL", "Nombre total de disques" },
		{ "FILER_DS_ACTIVE_DISKS_COL", "Disques actifs" },
		{ "FILER_DS_RECONSTRUCTING_DISKS_COL", "Reconstruction des disques" },
		{ "FILER_DS_RECONSTRUCTING_PARITY_DISKS_COL", "Reconstruction des disques de parité" },
		{ "FILER_DS_VERIFYING_PARITY_DISKS_COL", "Vérification des disques de parité" },
		{ "FILER_DS_SCRUBBING_DISKS_COL", "Nettoyage des disques" },
		{ "FILER_DS_FAILED_DISKS_COL", "Disques en échec" },

		{ "FILER_DS_SPARE_DISKS_COL", "Disques de secours" },

		// NFS Statistics columns
		{ "FILER_NFS_NULL_COL", "null" },
		{ "FILER_NFS_GETATTR_COL", "getatttr" },
		{ "FILER_NFS_SETATTR_COL", "setattr" },
		{ "FILER_NFS_ROOT_COL", "root" },
		{ "FILER_NFS_LOOKUP_COL", "lookup" },
		{ "FILER_NFS_READLINK_COL", "readlink" },
		{ "FILER_NFS_READ_COL", "read" },
		{ "FILER_NFS_WRCACHE_COL", "wrcache" },
		{ "FILER_NFS_WRITE_COL", "write" },
		{ "FILER_NFS_CREATE_COL", "create" },
		{ "FILER_NFS_REMOVE_COL", "remove" },
		{ "FILER_NFS_RENAME_COL", "rename" },
		{ "FILER_NFS_LINK_COL", "link" },
		{ "FILER_NFS_SYMLINK_COL", "symlink" },
		{ "FILER_NFS_MKDIR_COL", "mkdir" },
		{ "FILER_NFS_RMDIR_COL", "rmdir" },
		{ "FILER_NFS_READDIR_COL", "readdir" },
		{ "FILER_NFS_STATFS_COL", "statfs" },
		{ "FILER_NFS_ACCESS_COL", "access" },
		{ "FILER_NFS_MKNOD_COL", "mknod" },
		{ "FILER_NFS_READDIR_PLUS_COL", "readdir+" },
		{ "FILER_NFS_STATFS_COL", "statfs" },
		{ "FILER_NFS_FSSTAT_COL", "fsstat" },
		{ "FILER_NFS_FSINFO_COL", "fsinfo" },
		{ "FILER_NFS_PATHCONF_COL", "pathconf" },
		{ "FILER_NFS_COMMIT_COL", "commit" },
		{ "FILER_CIFS_TITLE", "Opérations CIFS" },

		// File System Usage chart
		{ "FILER_FILESYSTEM_DESC", "Pourcentage de fichiers utilisés et disponibles" },

		// Overall Appliance Health section
		{ "FILER_HEALTH_LABEL_COL", "Etat général de l'appliance" },
		{ "FILER_HEALTH_VALUE_COL", "Valeur" },
		{ "FILER_HEALTH_STATUS_COL", "Statut" },

		// CIFS Bad Calls charts
		{ "FILER_CIFS_BAD_CALLS", "Appels CIFS incorrects" },
		{ "FILER_CIFS_CALLS", "Appels CIFS" },

		// Total CIFS Bad Calls Chart
		{ "FILER_CIFS_TOTAL_BAD_CALLS", "Appels CIFS incorrects (%)" },

		// Total CIFS Calls Chart
		{ "FILER_CIFS_TOTAL_CALLS", "Appels CIFS par seconde" },

		// CIFS Calls Chart
		{ "FILER_CIFS_CALLS_RATE_GRAPH_TEXT", "Appels CIFS par seconde" },

		// CIFS Bad Calls Chart 
		{ "FILER_CIFS_BAD_CALLS_RATE_GRAPH_TEXT", "Appels CIFS incorrects par seconde" },

		// NFS Bad Calls charts
		{ "FILER_NFS_CALLS", "Appels NFS" },
		{ "FILER_NFS_BAD_CALLS", "Appels NFS incorrects" },

		// Total NFS Bad Calls Chart
		{ "FILER_NFS_TOTAL_BAD_CALLS", "Appels NFS incorrects (%)" },

		// Total NFS Calls Chart
		{ "FILER_NFS_TOTAL_CALLS", "Appels NFS par seconde" },

		// NFS Calls Chart
		{ "FILER_NFS_CALLS_RATE_GRAPH_TEXT", "Appels NFS par seconde" },

		// NFS Bad Calls Chart
		{ "FILER_NFS_BAD_CALLS_RATE_GRAPH_TEXT", "Appels NFS incorrects par seconde" },

		// Network IO Table
		{ "FILER_NETWORK_IO_TITLE", "E/S réseau" },
		{ "FILER_NETWORK_IO_HEADER", "E/S réseau (triées par taux d'envoi réseau)" },
		{ "FILER_NETWORK_IO_STATUS_COL", "Statut" },
		{ "FILER_NETWORK_IO_NAME_COL", "Nom" },
		{ "FILER_NETWORK_IO_TYPE_COL", "Type" },
		{ "FILER_NETWORK_IO_TYPE_ETHERNET", "Ethernet" },
		{ "FILER_NETWORK_IO_TYPE_FAST_ETHERNET", "Fast Ethernet" },
		{ "FILER_NETWORK_IO_TYPE_GB_ETHERNET", "Gigabit Ethernet" },
		{ "FILER_NETWORK_IO_TYPE_FDDI", "FDDI" },
		{ "FILER_NETWORK_IO_TYPE_VIRTUAL", "Virtuel" },
		{ "FILER_NETWORK_IO_TYPE_OTHER", "Autre" },
		{ "FILER_NETWORK_IO_BANDWIDTH_COL", "Bande passante (Mbits/s)" },
		{ "FILER_NETWORK_IO_IPADDRESS_COL", "Adresse IP" },
		{ "FILER_NETWORK_IO_SENT_RATE_COL", "Taux d'envoi réseau (kbits/s)" },
		{ "FILER_NETWORK_IO_RECD_RATE_COL", "Taux de réception réseau (kbits/s)" },
		{ "FILER_NETWORK_IO_PERCENT_BANDWIDTH_COL", "% de bande passante utilisée" },

		{ "FILER_TELNET", "Ouvrir une session Telnet" },
		{ "FILER_VIEW", "Ouvrir FilerView" },
		{ "FILER_CLUSTER_PARTNER", "Partenaire de cluster" },

		// Qtree section
		{ "FILER_QTREE_TITLE", "Qtrees" },
		{ "FILER_QTREE_STATUS_COL", "Statut" },
		{ "FILER_QTREE_NAME_COL", "Nom" },
		{ "FILER_QTREE_VOLUME_COL", "Volume" },
		{ "FILER_QTREE_TOTAL_COL", "Espace total (Go)" },
		{ "FILER_QTREE_USED_COL", "Espace utilisé (Go)" },
		{ "FILER_QTREE_PCT_USED_COL", "Utilisé (%)" },
		{ "FILER_QTREE_LIST", "Qtree (triés par taux d'utilisation)" },

		// Cluster Partner Target section
		{ "FILER_CLUSTER_PARTNER_ALT", "(Aucun partenaire de cluster trouvé)" },
		{ "FILER_CLUSTER_PARTNER_NAME", "Nom" },
		{ "FILER_CLUSTER_PARTNER_AVAILABILITY", "Disponibilité" },
		{ "FILER_CLUSTER_PARTNER_ALERTS", "Alertes" },
		{ "FILER_CLUSTER_PARTNER_TYPE", "Type" },

		// Tab names
		{ "FILER_PERFORMANCE", "Performances" },
		{ "FILER_VOLUMES", "Volumes" },
		{ "FILER_VOLUMES_ALLOCATION", "Allocation de volumes" },
		{ "FILER_CONFIGURATION_REPORT", "Rapport de configuration" },
		{ "FILER_CAPACITY_GROUP", "Capacité" },
		{ "FILER_OVERVIEW", "Aperçu" },

		// Performance Tab 
		{ "FILER_PERFORMANCE_TITLE", "Aperçu des performances" },
		{ "FILER_NFS_CLIENTS_TITLE", "Clients NFS" },
		{ "FILER_CPU_UTILIZATION_TITLE", "Utilisation de l'UC" },
		{ "FILER_CPU_UTILIZATION_PERCENT", "Utilisation de l'UC (%)" },
		{ "FILER_NUMBER_OF_CPUS", "Nombre d'UC" },
		{ "FILER_CPU_UTILIZATION_GRAPH_TEXT", "Utilisation de l'UC (%)" },

		// Alerts Section
		{ "FILER_ALERT_SEVERITY_COL", "Gravité" },
		{ "FILER_METRIC_NAME_COL", "Nom de mesure" },
		{ "FILER_ALERT_TRIGGERED_COL", "Alerte déclenchée" },
		{ "FILER_LAST_CHECKED_COL", "Dernière vérification" },
		{ "FILER_MESSAGE_COL", "Message" },
		{ "FILER_ALERT_ALTERNATE_TEXT", "Aucune alerte de mesure actuellement ouverte" },
		{ "FILER_METRIC_ALERTS", "Alertes" },
		{ "FILER_EDIT_METRIC_THRESHOLDS", "Modifier les seuils de mesure" },

		// Volume column headers
		{ "FILER_STATUS_COL", "Statut" },
		{ "FILER_VOLUME_COL", "Volume" },
		{ "FILER_VOLUME_TOTAL_SIZE_COL", "Espace total (Go)" },
		{ "FILER_VOLUME_USED_SIZE_COL", "Espace utilisé (Go)" },
		{ "FILER_VOLUME_AVAILABLE_SIZE_COL", "Espace disponible (Go)" },
		{ "FILER_VOLUME_PERCENTAGE_USED_COL", "% utilisé" },
		{ "FILER_VOLUME_MAX_FILES_COL", "Nombre maximal de fichiers" },
		{ "FILER_VOLUME_USED_FILES_COL", "Fichiers utilisés" },
		{ "FILER_VOLUME_AVAIL_FILES_COL", "Fichiers disponibles" },
		{ "FILER_VOLUME_PERCENT_FILES_COL", "% de fichiers utilisés" },
		{ "FILER_ALT", "Aucune ligne trouvée" },

		//Volume chart title
		{ "FILER_VOLUME_DESC", "Pourcentage d'utilisation et de disponibilité" },

		// Snapshot Reserve Column headers
		{ "FILER_SNAPSHOT_COL", "Volume" },
		{ "SNAPSHOT_LIST", "Espace de cliché (trié par taux d'utilisation de la réserve)" },
		{ "FILER_SNAPSHOT_RESERVE_TOTAL_SIZE_COL", "Réserve totale (Go)" },
		{ "FILER_SNAPSHOT_USED_SIZE_COL", "Réserve utilisée (Go)" },
		{ "FILER_SNAPSHOT_PERCENTAGE_USED_COL", "% de réserve utilisée" },
		{ "FILER_SNAPSHOT_AVAILABLE_SIZE_COL", "Réserve disponible (Go)" },

		// Filer group page
		{ "FILER_GROUP_TARGET_COL", "Nom de la cible" },
		{ "FILER_GROUP_VERSION_COL", "Version" },
		{ "FILER_GROUP_MODEL_COL", "Modèle" },
		{ "FILER_GROUP_VERSION_HEADER", "Informations sur la version" },
		// type of the filer
		{ "NetApp Filers", "Fichiers NetApp" },
		
		// RAID details title
		{ "FILER_DISK_DETAILS_TITLE", "Détails RAID" },
		
		//Qtree details title
		{ "FILER_DISK_QTREE_DETAILS_TITLE", "Détails de volume" },
		// Network IO Index Col
		{ "FILER_NETWORK_IO_INDEX_COL", "Index" },

		// Agent Name
		{ "FILER_AGENT_NAME", "Agent" },
		{ "FILER_TARGET_NOT_MONITORED", "Non surveillé" },
		{ "FILER_NOT_ENABLED", "Non activé" },
		{ "FILER_AGENT_NOT_FOUND", "Connexion à l''agent impossible pour la cible {0}" },

		{ "FILER_VOLUME_ALLOCATED_COL", "Alloué (Go)" },
		{ "FILER_VOLUME_UNALLOCATED_COL", "Non alloué (Go)" },
		{ "FILER_VOLUME_PERCENTAGE_ALLOCATED_COL", "Pourcentage de volume alloué" },

		{ "FILER_VOLUME_CAPACITY_USED_GRAPH_TEXT", "Capacité du volume utilisée par seconde" },
		{ "FILER_QTREE_USED_GRAPH_TEXT", "Capacité du Qtree utilisée par seconde" },

		{ "FILER_CAPACITY_GRAPH_TITLE", "Graphique de charge" },
		{ "FILER_CAPACITY_VOLUME_HELP", "Capacité du volume" },
		{ "FILER_VOLUME_CAPACITY_USED_TITLE", "Capacité du volume utilisée (Go) " },
		{ "FILER_CAPACITY_QTREE_HELP", "Capacité du Qtree" },
		{ "FILER_QTREE_CAPACITY_USED_TITLE", "Capacité du Qtree utilisée (Go) " },

		{ "FILER_NFS_STATISTICS_NFS_V2", "Serveur NFS V2 :" },
		{ "FILER_NFS_STATISTICS_NFS_V3", "Serveur NFS V3 :" },
		{ "FILER_NFS_STATISTICS_CALLS", "Appels" },
		// not_available
		{ "NOT_AVAILABLE", "Non disponible" },

		{ "ERR_GET_DATA_FROM_REPOS", "Erreur d''obtention des données du référentiel pour la cible {0}. Exception : {1}" },
		{ "ERR_TARGET_DOES_NOT_EXIST", "Erreur de recherche de la cible {0} à partir du référentiel. La cible n''existe pas ou vous n''y avez pas accès." },
		{ "ERR_GET_DATA", "Erreur d''obtention des données pour la cible {0}. Exception : {1}" },
		{ "ERR_OBTAIN_EMD_DATA", "Impossible d''obtenir les données pour la cible {0}. Elle est peut-être arrêtée." },
		{ "ERR_SWITCH_24H_VIEW", " Passage à la vue des dernières 24 heures." },

		// Refreshed-at string
		{ "REFRESHED_AT", "Régénéré à {0}" },
		// Alerts Section
		{ "SEVERITY", "Gravité" },
		{ "METRIC_NAME", "Nom de mesure" },
		{ "ALERT_TRIGGERED", "Alerte déclenchée" },
		{ "LAST_CHECKED", "Dernière vérification" },
		{ "MESSAGE", "Message" },
		// Title
		{ "TITLE_WITH_USER", "Oracle Enterprise Manager ({0}) - {1}" },
	};
}
