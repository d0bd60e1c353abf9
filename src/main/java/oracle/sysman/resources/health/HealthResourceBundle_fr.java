/*
 * Supplies the French text for the management system status pages as fixed key-value pairs:
 * labels, table headers, tips, confirmation prompts and error messages. ResourceBundle.getBundle
 * selects this class for a French locale when asked for the HealthResourceBundle base name.
 * ListResourceBundle calls getContents on the first lookup to build its key map. Callers then
 * fetch strings by key with getString or getObject, and a key absent here falls through to
 * whatever parent bundle getBundle links. Nothing changes after class loading, because the table
 * is a static array.
 */
package oracle.sysman.resources.health;

import java.util.ListResourceBundle;

/**
 * Resource Bundles which are used for all the messages used on our UI
 */
public class HealthResourceBundle_fr extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this once, on the first key lookup, and walks the returned rows in
     * order. Each row's first element is cast to String as the key and the second is stored as the
     * value, so a null in either slot throws NullPointerException at that point, and a key that is
     * not a String throws ClassCastException. The rows go into a hash map one after another, so a
     * key listed twice keeps its later value: METRIC_NOT_AVAILABLE resolves to "Données non
     * disponibles" rather than "Mesure non disponible", and OMS_DETAILS resolves to "Service de
     * gestion : {0}".
     */
    public Object[][] getContents()
    {
        // Hands back the shared static table itself rather than a copy, so anything written into
        // the returned rows would change what every later caller of getContents in the JVM sees.
        // The bundle reads the table to fill its own map only on the first lookup.
        return contents;
    }

    /**
     * Each row is a two-element {key, text} pair, and keys are matched by exact, case-sensitive
     * string equality. Texts containing {0} follow java.text.MessageFormat argument syntax, in
     * which a doubled apostrophe, as in ERROR_INVALID_OMS, yields a single one; for an OMS named
     * "oms1" that pattern gives "OMS - oms1 n'existe pas". Leading or trailing spaces in values
     * such as OF, FOR, FILES and SECONDS are part of the text, so callers can join them to numbers
     * or names without adding spaces; for example, 12 followed by FILES reads "12 fichiers".
     */
    static final Object[][] contents =
    {
        {"OMS_AND_REP",               "Services de gestion et référentiel"},
        {"HOME",                      "Aperçu"},
        {"REP_OP",                    "Opérations sur le référentiel"},
        {"MGMT_SERV",                 "Services de gestion"},
        {"MGMT_SERVICE",              "Service de gestion :"},
        {"MGMT_SERVICE_LABEL",        "Service de gestion"},
        {"SYSTEM_ERROR",              "Erreurs"},
        {"AGENTS",                    "Agents"},
        
        // This is the left nav bar section name
        {"TAB_LABEL",                 "Système de gestion"},
        
        // This is the title of the table which shows the info of duplicated
        // targets
        {"DUP_TARGET_LABEL",          "Cibles en double"},
        
        // This is the title of the error table in the metric drill-down page
        {"METRIC_ERROR_LABEL",        "Erreurs de mesure"},
        {"OMS_DETAIL_LINK",           "Détails OMS"},
        {"OMS_DETAILS",               "{0} - Détails OMS"},
        {"METRIC_NOT_AVAILABLE",      "Mesure non disponible"},
        {"NO_OEMREP_TARGET",          "Aucune cible de référentiel Enterprise Manager définie"},

        {"HOME_DESCRIPTION",          "Cette page affiche l'aperçu du statut d'Enterprise Manager."},
        {"REP_OPS_DESCRIPTION",       "Cette page affiche le statut et les performances des travaux SGBD du référentiel."},
        {"SERVICES_DESCRIPTION",      "Cette page affiche le statut et les performances des serveurs Management Server et de leurs composants."},
        {"OMS_DETAILS_DESCRIPTION",   "Cette page affiche des informations détaillées sur le serveur Management Server sélectionné."},
        {"DUP_TARGET_DESCRIPTION",    "Pour résoudre des erreurs de cibles en double, la cible en double doit être renommée sur l'agent en conflit. La sélection du lien Agent en conflit vous fait accéder à l'agent afin d'apporter les modifications nécessaires. Si la cible conflictuelle est un agent, vous devez modifier l'agent en double pour qu'il utilise un autre port ou un autre nom d'hôte"},
        {"OMS_DETAILS_ERROR_LABEL",   "Erreurs du serveur Management Server {0}"},
        {"REP_OP_ERROR_LABEL",        "Erreurs de travail SGBD"},
        {"HOME_ERROR_LABEL",          "Erreurs"},

        // These are column headers and labels used in the drill-down page of a statistic (statistic chart page)
        {"AVAILABILITY",              "Disponibilité (%)"},
        {"AVAILABILITY_TIP",          "(Les dernières 24 heures)"},
        {"OF",                        " de "},

        // Error message
        {"ERROR_INVALID_NUMBER",      "Format numérique non valide"},
        {"ERROR_INVALID_OMS",         "OMS - {0} n''existe pas"},

        // These are for the table header of repository operation page
        {"JOBS_TABLE_HEADER_1",       "Nom de travail SGBD"},
        {"JOBS_TABLE_HEADER_2",       "Statut"},
        {"JOBS_TABLE_HEADER_3",       "Dernière erreur"},
        {"JOBS_TABLE_HEADER_4",       "Débit"},
        {"JOBS_TABLE_HEADER_5",       "Durée de traitement (%) (dernière heure)"},
        {"JOBS_TABLE_HEADER_6",       "Exécution programmée suivante"},

        // These are for the table header of management service page
        {"OMS_TABLE_HEADER_1",        "Nom"},
        {"OMS_TABLE_HEADER_2",        "Statut"},
        {"OMS_TABLE_HEADER_3",        "Dernière erreur"},
        {"OMS_TABLE_HEADER_4",        "Débit du programme de chargement"},
        {"OMS_TABLE_HEADER_5",        "Durée totale d'exécution du programme de chargement, dernière heure"},
        {"OMS_TABLE_HEADER_6",        "Fichiers en attente de chargement"},
        {"OMS_TABLE_HEADER_7",        "Répertoire de chargement"},
        {"OMS_TABLE_HEADER_8",        "Fichier le plus ancien à charger (minutes)"},

        // These are for the table header of home page
        {"HOME_ALERTS_HEADER_1",      "Nom de cible"},
        {"HOME_ALERTS_HEADER_2",      "Type de cible"},
        {"HOME_ALERTS_HEADER_3",      "Nom de mesure"},
        {"HOME_ALERTS_HEADER_4",      "Gravité"},
        {"HOME_ALERTS_HEADER_5",      "Alerte déclenchée"},
        {"HOME_ALERTS_HEADER_6",      "Valeur"},
        {"HOME_ALERTS_HEADER_7",      "Dernière vérification"},

        {"HOME_ERRORS_HEADER_1",      "Type de composant"},
        {"HOME_ERRORS_HEADER_2",      "Agent"},
        {"HOME_ERRORS_HEADER_3",      "Horodatage"},
        {"HOME_ERRORS_HEADER_4",      "Niveau"},
        {"HOME_ERRORS_HEADER_5",      "Texte d'erreur"},

        // This are for the table header of duplicated targets
        {"DUP_TARGET_HEADER_1",       "Nom interne de la cible"},
        {"DUP_TARGET_HEADER_2",       "Type interne de la cible"},
        {"DUP_TARGET_HEADER_3",       "Nom d'affichage de la cible"},
        {"DUP_TARGET_HEADER_4",       "Type d'affichage de la cible"},
        {"DUP_TARGET_HEADER_5",       "Surveillance de l'agent"},
        {"DUP_TARGET_HEADER_6",       "Agent en conflit"},
        {"DUP_TARGET_HEADER_7",       "Heure de détection"},
        {"DUP_TARGET_HEADER_8",       "Heure de résolution"},

        // This is for the table header of metric errors
        {"METRIC_ERRORS_HEADER_1",    "Cible"},
        {"METRIC_ERRORS_HEADER_2",    "Type"},
        {"METRIC_ERRORS_HEADER_3",    "Mesure"},
        {"METRIC_ERRORS_HEADER_4",    "Horodatage de la collecte"},
        {"METRIC_ERRORS_HEADER_5",    "Message"},

        {"OMS_DETAILS",               "Service de gestion : {0}"},
        {"UNKNOWN_OMS",               "Service de gestion inconnu"},

        {"TOTAL_ERRORS",              "Nombre total d'erreurs"},
        {"REPOSITORY_HOST",           "Hôte du référentiel"},
        {"REPOSITORY_HOSTS",          "Hôtes du référentiel"},
        {"HOST",                      "Hôte"},
        {"HOSTS",                     "Hôtes"},

        {"REPOSITORY_SIZE",           "Taille du référentiel"},
        {"NUMBER_OF_TARGETS",         "Cibles"},
        {"NUMBER_OF_ADMINISTRATORS",  "Administrateurs"},
        {"OUTSTANDING_ALERTS",        "Alertes"},
        {"RELATED_ALERTS",            "Alertes associées"},

        {"GENERAL",                   "Général"},
        {"STATUS",                    "Statut"},
        {"LOADER",                    "Programme de chargement"},
        {"LOADER_THROUGHPUT",         "Débit du programme de chargement (enregistrements par seconde)"},
        {"LOADER_PROCESSING",         "Traitement du programme de chargement"},
        {"LOADER_DIRECTORY",          "Répertoire du programme de chargement"},
        {"DATA_PENDING_LOAD",         "Fichiers en attente de chargement"},
        {"OLDEST_FILE",               "Fichier le plus ancien à charger"},
        {"NOTIFICATION_BACKLOG",      "Accumulation moyenne de notifications"},
        {"NOTIFICATIONS_DELIVERED",   "Notifications livrées"},
        {"NOTIFICATIONS_DELIVERED_TIP", "Au cours des 10 dernières minutes"},
        {"AVERAGE_TIP",               "Moyenne calculée sur les 10 dernières minutes"},
        {"REP_OP_TIP",                "Le débit moyen est calculé sur l'heure écoulée, par échantillons de 10 minutes. Le temps de traitement est la durée d'exécution du travail pendant la dernière heure, par échantillons de 10 minutes."},

        {"NOTIFICATION_DELIVERY",     "Durée moyenne de livraison des notifications"},

        {"START_TIME",                "Heure de début"},
        {"BACKLOG",                   "Accumulation"},
        {"PROCESSING",                "Traitement"},
        {"THROUGHPUT",                "Débit par seconde"},
        {"FILES",                     " fichiers"},
        {"SECONDS",                   " secondes"},
        {"MINUTES",                   " minutes"},
        {"HOURS",                     " heures"},
        {"RECORDS_PER_SECOND",        " enregistrements par seconde"},
        {"REPOSITORY_DATABASE",       "Base de données du référentiel"},
        {"REPOSITORY_DATABASES",      "Bases de données du référentiel"},
        {"DATABASE",                  "Base de données"},
        {"DATABASES",                 "Bases de données"},
        {"METRIC_NOT_AVAILABLE",      "Données non disponibles"},

        {"JOB_DISPATCHER",            "Répartiteur de travaux"},
        {"STEPS_PER_SEC",             " étapes par seconde"},
        {"STEPS",                     " étapes"},

        {"LOADER_DESCRIPTION",        "Le programme de chargement est le composant du serveur Management Server qui traite les données de mesure entrantes provenant de l'agent de gestion et les charge dans le référentiel de gestion."},
        {"DISPATCHER_DESCRIPTION",    "Le répartiteur de travaux délègue des tâches aux différents agents"},

        // Various messages displayed if errors, alerts, etc. can not be found
        {"HOME_ERROR_LABEL",          "Erreurs"},
        {"NO_ERRORS",                 "Aucune erreur n'a été trouvée"},
        {"NO_ALERTS",                 "Aucun avertissement ni alerte critique en cours"},

        {"FOR",                       " pour "},
        {"SORT",                      "Trier "},
        {"REFRESH",                   "Régénérer"},
        {"SEARCH",                    "Rechercher "},

        {"VIEW_ALL_METRICS",          "Visualiser toutes les mesures"},
        {"EDIT_METRIC_THRESHOLDS",    "Modifier les seuils de mesure"},

        {"LOAD_DIR_TIP",              "Pour modifier le répertoire du programme de chargement, définissez ou modifiez l'entrée ReceiveDir du fichier $ORACLE_HOME/sysman/config/console.config sur l'ordinateur qui exécute le service de gestion."},
        {"IAS",                       "Serveur d'applications"},
        {"OC4J",                      "Instance OC4J "},
        {"OMS_DEL_TIP",               "Vous ne pouvez supprimer que les services de gestion qui sont arrêtés. Pour arrêter un service de gestion, connectez-vous à l'ordinateur qui l'exécute et utilisez la commande \"emctl stop oms\"."},
        {"OOB_TIP",                   "Une notification est envoyée si la base de données du référentiel ou tous les services de gestion sont arrêtés. Par défaut, un email est envoyé à l'adresse indiquée pour le compte SYSMAN, mais vous pouvez personnaliser cette opération en fonction de vos besoins."},

        {"RELATED_LINK",              "Lien associé"},

        {"TABLESPACES",               "Espaces disque logiques"},
        {"REP_DETAILS",               "Détails du référentiel"},
        {"SPACE_USED",                "Espace utilisé"},
        {"TOTAL_SPACE",               "Espace total"},
        {"DELETE",                    "Supprimer"},

        {"CPU_USE",                   "Utilisation de l'UC (%)"},
        {"MEMORY_USE",                "Utilisation de la mémoire (Mo)"},
        {"JAVA_MEM_USE",              "JVM - Utilisation de la mémoire (Mo)"},
        {"UPLOAD_SPACE",              "Espace disponible dans le répertoire de téléchargement (%)"},
        {"LOADER_PROC",               "Durée de traitement du programme de chargement (secondes de la dernière heure)"},


        {"JOB_BACKLOG",               "Accumulation (étapes)"},
        {"JOB_THROUGHPUT",            "Débit (étapes par seconde)"},

        {"METRIC_COL_ERR",            "Erreurs de collecte des mesures"},

        {"LOADER_GRAPH_LABEL",            "Débit du programme de chargement (enregistrements par seconde)"},
        {"LOADER_GRAPH_Y_AXIS_LABEL",     "Enregistrements par seconde"},
        {"LOADER_BACKLOG_GRAPH_LABEL",    "Accumulation du programme de chargement (fichiers)"},
        {"LOADER_BACKLOG_GRAPH_Y_AXIS_LABEL", "Fichiers"},
        {"MILLISECONDS",              "Millisecondes"},
        {"RECORDS",                   "Enregistrements"},

        // Web Cache
        {"WEBSITE_MINING",            "Collecte du temps de réponse de l'utilisateur final"},
        {"WEB_CACHE",                 "Web Cache"},
        {"WEB_SITES",                 "Applications Web"},
        {"NO_WEBSITES",               "Aucun site Web surveillé par cet agent n'utilise ce cache"},
        {"WEBSITE_MINING_DESC",       "Ces données correspondent à l'utilisation des ressources et au temps de réponse de l'utilisateur final des applications Web. La table contient les dernières données collectées pour les applications Web surveillées par cet agent."},

        {"WEBCACHE_AGENTS_TABLE_HEADER_1",    "Web Cache"},
        {"WEBCACHE_AGENTS_TABLE_HEADER_2",    "Applications Web"},
        {"WEBCACHE_AGENTS_TABLE_HEADER_3",    "Nombre de lignes du journal"},
        {"WEBCACHE_AGENTS_TABLE_HEADER_4",    "Nombre de lignes de la sortie"},
        {"WEBCACHE_AGENTS_TABLE_HEADER_5",    "Nombre de pages de la sortie"},
        {"WEBCACHE_AGENTS_TABLE_HEADER_6",    "Nombre total de pages"},
        {"WEBCACHE_AGENTS_TABLE_HEADER_7",    "Heure de début de l'exécution"},
        {"WEBCACHE_AGENTS_TABLE_HEADER_8",    "Heure de fin de l'exécution"},
        {"WEBCACHE_AGENTS_TABLE_HEADER_9",    "Heure de début du journal"},
        {"WEBCACHE_AGENTS_TABLE_HEADER_10",   "Heure de fin du journal"},
        {"WEBCACHE_AGENTS_TABLE_HEADER_11",   "Durée d'utilisation de l'UC (s)"},

        // Related Links
        {"RELATED_LINKS",                     "Liens associés"},

        {"PURGE_ERRORS_BUTTON_LABEL",          "Supprimer toutes les erreurs"},
        {"CONFIRM_HEADER_1",                   "Confirmer la suppression de toutes les erreurs"},
        {"CONFIRM_MESSAGE_1",                  "Voulez-vous supprimer tous les messages d'erreur ? Cette action est irréversible : les erreurs seront définitivement supprimées."},
        {"CONFIRM_HEADER_2",                   "Confirmer la suppression des erreurs {0}"},
        {"CONFIRM_MESSAGE_2",                  "Voulez-vous supprimer ces messages d'erreur ? Cette action est irréversible : les erreurs seront définitivement supprimées."},
        {"CONFIRM_HEADER_3",                   "Confirmer la suppression du service de gestion {0} "},
        {"CONFIRM_MESSAGE_3",                  "Voulez-vous supprimer ce service de gestion ? Cette action est irréversible : le service de gestion sera définitivement supprimé."},

        {"LOADER_DIR_SPACE",                   "Espace disponible dans le répertoire de téléchargement (%)"},

        {"SESSION_COUNT",                      "Sessions de référentiel actives"},
        {"CLIENT_SESSION_COUNT",               "Sessions de référentiel actives pour le service de gestion"},
        {"UPLOAD_PORT",                        "Port de téléchargement"},
        {"UPLOAD_PORT_UNDEFINED",              "Port de téléchargement non défini"},
        {"SECURE_UPLOAD_PORT",                 "Port de téléchargement sécurisé"},
        {"SECURE_UPLOAD_PORT_UNDEFINED",       "Port de téléchargement sécurisé non défini"},


        {"ERROR",                              "Erreur"},
        {"WARN",                               "Avertissement"},
        {"INFO",                               "Pour information"},
        {"DEBUG",                              "Informations de débogage"},

        {"NA",                                   "N/A"},
        {"RELATED_ALERT_TIP",                    "Il s'agit d'alertes sur l'une des cibles suivantes : hôtes du service de gestion, base de données contenant le référentiel, serveur d'applications et instances OC4J hébergeant les services de gestion et agent de gestion surveillant le référentiel."},


        {"ANALYZE",                               "Maintenance (Analyse)"},
        {"ROLLUP",                                "Cumul"},
        {"BCN_AVAIL",                             "Calcul de disponibilité de l'indicateur"},
        {"RTROLLUP",                              "Cumul des données d'utilisateur final d'application Web"},
        {"EMD_COLLECTION",                        "Mesures du référentiel"},
        {"JOB_PURGE",                             "Purge du travail"},
        {"EMD_NOTIFICATION_SEVERITIES",           "Vérification des notifications"},
        {"EMD_NOTIFICATION_DELIVERY",             "Livraison des notifications"},
        {"AGENT_STATUS_MARKER",                   "Ping d'agent"},
        {"SQL_EVAL",                              "Evaluation SQL"},
        {"SEV_EVAL",                              "Calcul de disponibilité de la cible composite"},


        {"DELETED_TARGETS_LABEL",                 "Cibles supprimées"},
        {"DELETED_TARGETS_HEADER_1",              "Nom de cible"},
        {"DELETED_TARGETS_HEADER_2",              "Type de cible"},
        {"DELETED_TARGETS_HEADER_3",              "URL de l'agent"},
        {"DELETED_TARGETS_HEADER_4",              "Heure de soumission de la suppression"},
        {"DELETED_TARGETS_HEADER_5",              "Heure de fin de la suppression"},
        {"DELETED_TARGETS_HEADER_6",              "Durée de la dernière mise à jour"},
        {"DELETED_TARGETS_DESCRIPTION",           "Ces cibles sont en cours de suppression. Impossible de réutiliser le nom/type de cible jusqu'à la fin de la suppression."},

        {"TARGETS_NOT_UPLOADING_LABEL",           "Cibles ne téléchargeant pas de données"},
        {"TARGETS_NOT_UPLOADING_HEADER_1",        "Nom de cible"},
        {"TARGETS_NOT_UPLOADING_HEADER_2",        "Type de cible"},
        {"TARGETS_NOT_UPLOADING_HEADER_3",        "URL de l'agent"},
        {"TARGETS_NOT_UPLOADING_HEADER_4",        "Durée du dernier téléchargement"},
        {"TARGETS_NOT_UPLOADING_DESCRIPTION",     "Ces cibles n'ont pas téléchargé de données pendant au moins les deux dernières heures."},

         {"NOT_COMPLETED",                         "La suppression n'est pas terminée"},
         {"NO_DELETED_TARGETS",                    "Aucune cible en cours de suppression"},
         {"NO_UNRESPONSIVE_TARGETS",               "Toutes les cibles répondent actuellement"},
         {"INFO_NOT_AVAILABLE",                    "Informations non disponibles"}
    };

}
