/*
 * Supplies French display text for the beacon screens as key/value pairs: labels, column headers
 * with their units, button captions, confirmation prompts, and validation and failure messages.
 * The class holds one static table, and its only method returns that table to
 * java.util.ListResourceBundle. ResourceBundle.getBundle selects this class for a French locale
 * from the _fr suffix on its name. ListResourceBundle then builds a key map from the table on the
 * first lookup and answers getString calls from that map. A key missing here is searched for in
 * the parent bundle, and a MissingResourceException results if no bundle in the chain has it.
 */
package oracle.sysman.resources.beacon;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle leaves getContents as the only member to supply.
 * ResourceBundle.getBundle creates the instance by reflection through the implicit public
 * no-argument constructor, so declaring only constructors that take parameters would stop the
 * bundle from loading.
 */
public class BeaconResourceBundle_fr extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when the first key is requested and copies the pairs into its
   * own map, so later lookups are answered without coming back here. Each row must be a
   * two-element array whose first element is the String key and whose second is the value.
   */
  public Object[][] getContents() {
    // The static field is set when the class is initialized, before any instance can exist, so
    // this never returns null. The same array object is handed out on every call rather than a
    // copy.
    return contents;
  }

  /**
   * Order matters for repeated keys, because ListResourceBundle puts the pairs into its map in
   * array order and a later pair replaces an earlier one. TIMEOUT appears first as "Temporisation"
   * and later as "Temporisation (ms)", so TIMEOUT looks up as "Temporisation (ms)". Repeats such
   * as HOP, URL and AVGRSPTIME carry identical text, so their result is the same either way.
   * Values joined with + are constants concatenated at compile time, so each part keeps its
   * trailing space, as in BCN_IN_AVAIL. BCN_GET_METRIC_ERR_MSG and BCN_GET_METRIC_DEFN_ERR_MSG are
   * java.text.MessageFormat patterns: {0} takes the first argument and each doubled apostrophe
   * prints as one.
   */
  static final Object[][] contents = {
       { "BEACON", "Indicateur" },
       { "STATE", "Etat" },
       { "DATA", "Données" },

       { "ADD", "Ajouter" }, 
       { "CREATE", "Créer" },
       { "REMOVE",  "Enlever"},
       { "SYNC",  "Synchroniser"},
       { "EDIT",    "Modifier" },
       { "DELETE",  "Supprimer"},
       { "COLLECT", "Collecter"},

       { "CANCEL",  "Annuler"},
       { "OK", "OK"},   
       { "YES", "Oui"},   
       { "NO",  "Non"},

       { "UP",  "Démarré"},
       { "DOWN",  "Arrêté"},
       { "UNKNOWN", "Inconnu"},

       // Beacon main page labels

       { "MNGBCN", "Gérer les indicateurs"},
       { "DETAILS", "Détails" },
       { "STATUS", "Statut" },
       { "PINGHDR", "Test réseau"},
       { "PING", "Ping" },
       { "GET", "Lecture" },

       // Beacon page labels
       { "HOST", "Hôte"},
       { "HOSTNAME", "Nom d'hôte"},
       { "HOSTNAME_IP", "Nom d'hôte/Protocole IP"},
       { "HOSTNAME_IP_ADDRESS", "Nom d'hôte/Adresse IP"},
       { "NAME",  "Nom" },
       { "NUMPACKETS", "Nombre de paquets"},
       { "AVGTIME", "Durée moyenne (ms)" },
       { "PKTDROPPCT", "Paquets supprimés (%)" },
       { "REACH", "Accessible"},
       { "UNREACH", "Inaccessible"},
       { "FAILED", "Echec" },
       { "TRACEROUTE", "Traceroute"},
       { "TRANSACTION", "Transaction"},
       { "HTTPRESPONSE", "Réponse HTTP"},
       { "PINGTIME", "Heure d'envoi de la commande ping"},
       { "DROPRATE", "Taux de suppression de paquets (%)"},
       { "HOSTSTATUS", "Statut de l'hôte"},

       { "HTTPRSPTIME", "Temps de réponse HTTP"},
       { "CONNECTTIME", "Durée de connexion (ms)" },
       { "BASEPAGETIME", "Durée HTML" },
       { "IMAGETIME", "Durée du contenu" },
       { "AVGRSPTIME", "Temps moyen de réponse de la page" },

       { "NUMHOPS", "Nombre de tronçons"},
       { "LASTHOP", "Dernier succès - Hôte"},
       { "SHOWDETAILS", "Afficher les détails"},

       { "HOP", "Tronçon" },
       { "PACKETNUM", "Nombre de paquets"},
       { "INTERMEDIATE_HOST", "Hôte intermédiaire" },
       { "INTERMEDIATE_IP",    "IP intermédiaire"},
       { "TIME", "Durée (ms)" },


       { "AUTHCONFIGURATION",  "Configuration de l'authentification"},
       { "CONFIGURATION",  "Configuration"},
       { "RESULTS", "Résultats" },
       { "ERROR", "Erreur"},
       { "INTERNAL_ERR", "Erreur interne"},
       { "URL", "URL" },

       { "STATUS_DESC", "Description du statut"},
       { "CONNECT_TIME", "Durée de connexion (ms)" },
       { "FIRST_BYTE_TIME",  "Durée du premier octet (ms)" },
       { "BASE_PAGE_TIME", "Durée HTML (ms)"},
       { "IMAGE_TIME", "Durée du contenu (ms)"},
       { "REDIRECT_TIME", "Durée de réacheminement (ms)" },

       { "MAX_RESP_TIME", "Temps de réponse de la page le plus long (ms)"},
       { "AVG_RESP_TIME", "Temps moyen de réponse de la page (ms)"},

       { "MAX_RESP_TIME_SEC", "Temps de réponse de la page le plus long (s)"},
       { "AVG_RESP_TIME_SEC", "Temps moyen de réponse de la page (s)"},

       { "COMPUTED_RESP_TIME", "Temps de réponse calculé (ms)" },
       { "TOT_RESP_TIME",      "Temps total de transaction (ms)" },
       { "AVG_CONNECT_TIME", "Durée moyenne de connexion (ms)"},
       { "AVG_FIRST_BYTE_TIME", "Durée moyenne du premier octet (ms)"},

       { "PING_HTTP_HDR", "Test d'URL" },

       { "REALM", "Domaine (realm)" },
       { "USER", "Nom utilisateur" },
       { "PWD", "Mot de passe"},

       { "AUTH_REALM", "Domaine (realm) d'authentification"},
       { "AUTH_USER", "Nom utilisateur d'authentification" },
       { "AUTH_PWD", "Mot de passe d'authentification"},
       { "AVGRSPTIME", "Temps moyen de réponse de la page" },


       { "TIMEOUT", "Temporisation" },
       { "TTL", "Durée de vie maximale" },
       { "SHOWDETAILS", "Afficher les détails"},


       { "HOP", "Tronçon" },
       { "PACKETNUM",  "Nombre de paquets"},
       { "INTERMEDIATE_HOST",  "Hôte intermédiaire" },
       { "INTERMEDIATE_IP",  "IP intermédiaire" },


       { "TIME", "Durée (ms)" },
       { "URL", "URL" },
       { "FIRSTBYTETIME", "Durée du premier octet (ms)" },
       { "TRANSFERRATE", "Débit de transfert (Ko/s)"},
       { "ERRORDESC", "Description de l'erreur"},
       { "IPADDR", "Adresse IP" },


       { "BCNPROXYPORT", "Port proxy" },
       { "BCNPROXYHOST", "Hôte proxy" },
       { "BCNDONTPROXYFOR", "Ne pas utiliser de proxy pour ce domaine" },

       { "PINGDATATABLENAME", "Liste de contrôle réseau"},
       { "HTTPRSPDATATABLENAME", "Liste de contrôle d'URL"},

       { "RESPONSETIME", "Temps de réponse (ms)" },

       { "PROPERTIES", "Propriétés" },
       { "AVGRSPTIME", "Temps moyen de réponse de la page" },

       { "TRANSACTION_DELETION_STATUS", "Statut de suppression de la transaction"},
       { "TRANSACTION_DELETION_FAILURE", "Echec de la suppression de la transaction"},
       { "TRANSACTION_DELETION_SUCCESSFULL", "Suppression de la transaction réussie"},
       { "SUCCESS", "Succès" }, 

       {"CREATE_IP_TRANSACTION", "Ajouter un élément à la liste de contrôle réseau"},
       {"CREATE_URL_TRANSACTION", "Ajouter un élément à la liste de contrôle d'URL"}, 
       {"EDIT_IP_TRANSACTION", "Modifier un élément de la liste de contrôle réseau"},
       {"EDIT_URL_TRANSACTION",  "Modifier un élément de la liste de contrôle d'URL"},
       {"IP_ADDRESS",  "Adresse IP"},
       {"INTERVAL",  "Intervalle (mn)"},
       {"TIMEOUT",   "Temporisation (ms)"},
       {"PACKETS_DROPPED", "Nombre de paquets supprimés"},
       {"WARNING_THRESHOLD", "Seuil d'avertissement"},
       {"CRITICAL_THRESHOLD", "Seuil critique"},
       {"WARNING_THRESHOLD_MS", "Seuil d'avertissement (ms)"},
       {"CRITICAL_THRESHOLD_MS", "Seuil critique (ms)" },
       {"APPLY", "Appliquer" },
       {"REVERT", "Rétablir"},
       {"ERROR_HEADER", "Corrigez les erreurs suivantes :"},
       {"SELECT", "Sélectionner"},
       {"COLLECTION", "Ensemble" },
       {"GENERAL", "Général" },
       {"THRESHOLDS", "Seuils" },
       {"ADVANCED", "Avancé"},
       {"TRANSACTION_CREATION_RESULTS", "Résultats de la création de la transaction"},
       {"TRANSACTION_CREATION_FAILURE", "Echec de la création de la transaction" },
       {"TRANSACTION_CREATION_SUCCESSFULL", "Création de la transaction réussie" },   
       {"TRANSACTION_UPDATE_RESULTS", "Résultats de la mise à jour de la transaction" },
       {"TRANSACTION_UPDATE_FAILURE", "Echec de la mise à jour de la transaction"  },
       {"TRANSACTION_UPDATE_SUCCESSFULL", "Mise à jour de la transaction réussie" },

       {"DELETE_TRANSACTION_CONFIRMATION", "Confirmation de suppression de la transaction" },
       {"DELETE_HOST_IP_CONFIRMATION", "Confirmation de suppression de l'élément de liste de contrôle réseau" },
       {"DELETE_URL_CONFIRMATION", "Confirmation de suppression de l'élément de liste de contrôle d'URL" },
       {"CONFIRM_DELETE_TITLE", "Confirmer la suppression" },
       {"CONFIRM_DELETE_TRANSACTION_MESSAGE", "Souhaitez-vous supprimer cette transaction ?" },
       {"CONFIRM_DELETE_HOST_IP_MESSAGE", "Souhaitez-vous supprimer cet élément de liste de contrôle réseau ?" },
       {"CONFIRM_DELETE_URL_MESSAGE", "Souhaitez-vous supprimer cet élément de liste de contrôle d'URL ?" },

       // Beacon Homepage labels
       { "NO_BCNS_MSG", "Aucun indicateur"},

       { "PROP_NAME", "Nom de propriété" },
       { "PROP_VALUE", "Valeur de propriété"},
       { "USE", "Utilisation" },
       { "DEFINES_AVAILABILITY", "Définit la disponibilité"},
       { "COLLTIMESTAMP", "Heure de collecte" },

       // Title labels
       { "BEACON_HOME_PAGE", "Page d'accueil des indicateurs"},
       { "BEACON_RUN_TXN", "Exécuter la transaction" },
       { "METRIC", "Mesure"},
       { "BEACON_SYNC_TITLE", "Synchroniser l'indicateur" },
       { "INSYNC", "Synchronisé" },
       { "NOTINSYNC", "Désynchronisé" },
       { "SEVERITY", "Alertes"  },
       { "INTERACTIVE_TITLE", "Test"},
       { "SYNC_HEADER",  "Synchroniser la cible" },
       { "DEFAULT_URL_FORMAT", "http://"},

       { "HIT_NOW_BUTTON_LABEL", "Atteindre maintenant"},
       { "SYNCSTATUS", "Etat de l'indicateur"},
       { "SYNCSTATE", "Etat de synchronisation"},

       { "TEST_RESPONSE", "Tester la réponse" },
       { "TEST_ROUTE", "Tester la route" },



       { "MEMBER_BEACONS", "Indicateurs membres"},
       { "AVAILABLE_BEACONS",  "Indicateurs disponibles" },

       { "BEACONS_HEADER", "Indicateurs"},

       { "PINGDATATABLENAME", "Liste de contrôle réseau"},
       { "HTTPRSPDATATABLENAME", "Liste de contrôle d'URL"},

       { "TXNNAME", "Nom" },

       { "PINGPROP", "Réponse réseau"},
       { "TRACEROUTEPROP", "Route réseau"}, 
       { "HTTPRESPONSEPROP", "Réponse HTTP" },
       { "GO", "Exécuter" }, 
       { "BLACKOUT", "Coupure activée" },

       { "NAME_CANNOT_BE_EMPTY_ERROR", "Le nom ne peut pas être vide."}, 
       { "IP_CANNOT_BE_EMPTY_ERROR", "Le nom d'hôte ou l'adresse IP ne peut pas être vide."},
       { "URL_CANNOT_BE_EMPTY_ERROR", "L'URL ne peut pas être vide."}, 
       { "INVALID_URL_ERROR", "URL non valide."},
       { "INTERVAL_CANNOT_BE_EMPTY_ERROR", "L'intervalle ne peut pas être vide."},
       { "INVALID_INTERVAL_VALUE_ERROR", "Valeur d'intervalle non valide."},
       { "NUMBER_OF_HOPS_ERROR", "La case Nombre de tronçons doit être cochée si des seuils ont été indiqués."},
       { "INVALID_NUMBER_OF_PACKETS_VALUE", "Valeur Nombre de paquets non valide."},
       { "NUMBER_OF_PACKETS_CANNOT_BE_EMPTY_ERROR", "Le nombre de paquets ne peut pas être vide."},
       { "INVALID_MAXIMUM_TIME_TO_LIVE_ERROR", "Valeur Durée de vie maximale non valide."},
       { "MAXIMUM_TIME_TO_LIVE_CANNOT_BE_EMPTY_ERROR", "La durée de vie maximale ne peut pas être vide."}, 
       { "INVALID_TIMEOUT_ERROR", "Valeur Temporisation non valide." },
       { "TIMEOUT_CANNOT_BE_EMPTY_ERROR", "La temporisation ne peut pas être vide." },

       { "FAILED_TO_ADD_IP_ERROR", "Echec de l'ajout d'un élément à la liste de contrôle réseau"},
       { "FAILED_TO_EDIT_IP_ERROR","Echec de la modification d'un élément de la liste de contrôle réseau"}, 
       { "FAILED_TO_DELETE_IP_ERROR","Echec de la suppression d'un élément de la liste de contrôle réseau"}, 
       { "FAILED_TO_ADD_URL_ERROR", "Echec de l'ajout d'un élément à la liste de contrôle d'URL"}, 
       { "FAILED_TO_EDIT_URL_ERROR"  ,"Echec de la modification d'un élément de la liste de contrôle d'URL"},
       { "FAILED_TO_DELETE_URL_ERROR", "Echec de la suppression d'un élément de la liste de contrôle d'URL"},

       { "TIMEOUT_SECONDS",   "Temporisation (s)"},

       { "TOTAL_BYTES", "Nombre total d'octets"},
       { "HTML_BYTES", "Octets HTML"},
       { "CONTENT_BYTES", "Octets de contenu de page"},

       { "REQUEST_COUNT", "Nombre de demandes"},
       { "CONTENT_COUNT", "Nombre de contenus de page"},
       { "REDIRECT_COUNT", "Nombre d'éléments réacheminés"},
       { "BROKEN_COUNT", "Nombre d'éléments endommagés"},

       { "BROKEN_DETAILS", "Infos sur les éléments endommagés" },
       { "INVALID_PATH", "Chemin non valide : "},

       { "BEACON_HOMEPAGE_TITLE", "Indicateur" }, 

       // Beacon
       { "TARGET_INEXISTENT", "Indicateur inexistant. Vérifiez la configuration. " }, 
       { "COMMUNICATION_ERROR", "Erreur de communication. Indicateur inactif ou inaccessible."},
       { "SYNC_STATUS", "Statut de l'opération de synchronisation"}, 
       { "TARGET_IN_USE", "La cible est en cours d'utilisation. Réessayez." },
       { "BCN_IN_AVAIL", "Ces indicateurs sont associés à la disponibilité de ce site Web. "
                   + "Enlevez-les d'abord de la définition de la disponibilité du site." }, 
       { "BEACON_ALREADY_IN_SYNC", "Cible déjà synchronisée." }, 
       { "NO_ALTERATIONS_MADE", "Aucune modification apportée."},
       { "NA", "N/A"},
       { "NOT_COLLECTED", "Non collecté" }, 

       // Ping and HttpResponse Reports
       {  "HTTP_METRIC_TBL_HEADER", "Mesures de réponse"},
       {  "HTTP_CONTENT_TBL_HEADER", "Profil de réponse" },
       {  "PERFORMANCE_HEADER", "Performances"},

       { "ADMINISTRATION_HEADER", "Administration" },
       { "WEBSITES_HEADER", "Cibles surveillées"},
       { "TARGET", "Cible"}, 
       { "TYPE", "Type"}, 

       { "WEBSITES_HEADER", "Cibles surveillées"},

       { "EM_TITLE", "Oracle Enterprise Manager"},
       { "BCN_TNX_COLL_CLEANUP_ERR_MSG", "Impossible d'enlever les indicateurs et les ensembles d'indicateur de la cible." },
       { "INVALID_TRACE_PING_INPUT", "Les valeurs de nombre de paquets, de durée de vie maximale et de temporisation doivent être supérieures à 0."  },
       { "BROKEN_ELEMS_HDR", "Eléments qui ne fonctionnent pas"},

       { "BCN_RM_FAIL_PRIV", "Les cibles suivantes utilisent cet indicateur pour calculer la disponibilité "
                             + "(indicateur de disponibilité). Pour enlever l'indicateur, vous "
                             + "devez d'abord l'enlever de la liste de disponibilité de chaque cible."},
       { "BCN_RM_FAIL_NO_PRIV", "Des cibles utilisent cet indicateur pour leurs calculs de disponibilité "
                              + "(indicateur de disponibilité). L'utilisateur en cours n'est pas autorisé "
                              + "à visualiser certaines de ces cibles ; par conséquent, il ne pourra "
                              + "pas supprimer cet indicateur. Demandez à un utilisateur Enterprise "
                              +  "Manager disposant des privilèges appropriés de retenter l'opération."}, 
       { "BCN_GET_METRIC_ERR_MSG", "Une erreur s''est produite lors de la collecte de la mesure. {0}"}, 
       { "BCN_GET_METRIC_DEFN_ERR_MSG","Impossible d''obtenir la définition de la mesure {0}"},
       { "WEBAPP_COMP_TXT","Les transactions d'application Web suivantes sont actuellement "
                         + "surveillées par cet indicateur."},

  };
}
