/*
 * French display text for Enterprise Manager portlets, held as a fixed table that maps message
 * keys to strings. ResourceBundle.getBundle picks this class for a French locale because of its
 * _fr suffix. ListResourceBundle calls getContents to build its lookup map from the table, and
 * getString then answers from that map. If a key is not in this table, the lookup moves to the
 * parent bundle in the chain, and if no bundle has the key, a MissingResourceException is thrown.
 * Callers look up these strings by key, so a key must be spelled exactly the same here as where it
 * is used.
 */
package oracle.sysman.resources.emportlets;

import java.util.ListResourceBundle;

/**
   Oracle Enterprise Manager portlet messages - French
 */
public class PortletMsg_fr extends ListResourceBundle
{
  /**
   * Mapping of message keys to translated messages
   */
  public Object[][] getContents()
  {
    // This hands back the shared static table itself and builds nothing new. ListResourceBundle
    // reads it the first time any key is looked up and copies each pair into a hash map. The first
    // element of a pair becomes the key and the second becomes the value. A null key or null value
    // in any row makes that load throw a NullPointerException. If the same key appears twice, the
    // later row replaces the earlier one.
    return(contents);
  }
  
  /**
   * Each row is {key, French text}. Keys stay in English and upper case with underscores, and only
   * the second column is translated. The *_PORTLET_NAME entries keep untranslated identifiers such
   * as Target_Summary, while their *_TITLE and *_DESC partners hold the French wording. Some texts
   * contain numbered placeholders for MessageFormat. For example, formatting
   * TARGET_SUMMARY_NO_DATA with the argument "host" turns "({0})" into "(host)".
   * METRIC_DETAILS_NO_DATA takes three arguments: {0} for the period and {1} and {2} for the
   * selection. In such a pattern, MessageFormat treats an apostrophe as a quote character, so
   * adding one to those strings would change the output unless it is doubled. Entries with <B>
   * tags, such as AVAILABILITY_LEGEND_COLON and UNMONITORED_STATE_DEFINITION, carry markup that is
   * meant to be rendered as HTML.
   */
  static final Object[][] contents =
  {
      { "TARGET_NAME", "Nom de cible" },
      { "TARGET_TYPE", "Type de cible" },
      { "AVAILABLE_TARGETS", "Cibles disponibles" },
      { "SELECTED_TARGETS", "Cibles sélectionnées" },
      { "TARGET_TYPE_COLON", "Type" },      
      { "SELECT_TIMEFRAME_COLON", "Sélectionnez une période" },      
      { "LAST_24_HOURS", "Dernières 24 heures" },
      { "LAST_7_DAYS", "7 derniers jours" },
      { "LAST_31_DAYS", "31 derniers jours" },
      { "TARGET_TYPE_TIP", "Pour remplir la liste des cibles disponibles, sélectionnez un type de cible, puis cliquez sur Exécuter." },
      { "SHOW_CONSOLE_LINKS", "Afficher des liens vers la console Oracle Enterprise Manager" },
      { "DISPLAY_PORTLET_HEADER", "Titre" },
      { "CRITICAL", "Critique" },
      { "WARNING", "Avertissement" },
      { "ONLY_TARGETS_IN_ALERT", "Afficher uniquement les cibles avec des alertes ouvertes" },
      { "SELECT_GROUP_COLON", "Sélectionnez un groupe" },
      { "SELECT_TIMEFRAME_AVAIL_COLON", "Sélectionnez une période pour les données de disponibilité" },
      { "NO_ALERTS", "Aucune alerte en attente." },
      { "STATUS", "Statut" },
      { "ORACLE_DATABASE", "Base de données" },
      { "GO", "Exécuter" },
      { "NO_DATA_PAGE_PARAMS_SET", "Des paramètres ont été définis au niveau de la page pour ce portlet mais aucune donnée correspondant à ces paramètres n'est disponible. Sélectionnez Personnaliser pour spécifier le contenu de ce portlet." },
      { "NO_DATA_CUSTOMIZED", "Ce portlet a été personnalisé mais aucune donnée correspondant à la personnalisation n'est disponible. Sélectionnez Personnaliser pour spécifier le contenu de ce portlet." },
      { "NO_DATA", "Sélectionnez Personnaliser pour spécifier le contenu de ce portlet." },
      { "NO_DATA_AVAILABLE", "Aucune donnée disponible." },
      { "SHOW_LEGEND", "Afficher la légende" },
      { "EXPAND_GROUPS", "Afficher les cibles de composant" },
      { "EXPAND_GROUPS_TIP", "Sélectionnez cette option pour afficher les cibles de composant contenues dans les cibles composites sélectionnées" },
      { "NUM_VISIBLE_ROWS", "Nombre de lignes visibles à afficher dans la table" },
      
      { "NO_EM_USERNAME", "Aucun nom utilisateur Oracle Enterprise Manager fourni" },
      { "NO_EM_PASSWORD", "Aucun mot de passe Oracle Enterprise Manager fourni" },
      { "INVALID_EM_USERNAME_PASSWORD", "Nom utilisateur/mot de passe Oracle Enterprise Manager fournis non valides" },
      { "IS_REPOSITORY_DOWN", "Echec de la connexion à Oracle Enterprise Manager. Le référentiel Oracle Enterprise Manager est-il arrêté ?" },

      { "TARGET_SUMMARY_PORTLET_NAME", "Target_Summary" },
      { "TARGET_SUMMARY_PORTLET_TITLE", "Récapitulatif des cibles" },
      { "TARGET_SUMMARY_PORTLET_SHORT_TITLE", "Récapitulatif des cibles" },
      { "TARGET_SUMMARY_PORTLET_DESC", "Tableau des mesures synthétiques pour les cibles sélectionnées" },
      { "TARGET_SUMMARY_PORTLET_TIMEOUT_MSG", "Délai imparti au récapitulatif des cibles écoulé" },
      { "TARGET_SUMMARY_NO_DATA", "Aucune donnée disponible actuellement pour ce type de cible ({0}). Sélectionnez Personnaliser pour changer de type de cible." },
      { "TARGET_SUMMARY_NO_ALERTS", "Aucune mesure en alerte pour ce type de cible ({0}). Sélectionnez Personnaliser pour changer de type de cible." },
      { "AVAILABLE_METRICS", "Mesures disponibles" },
      { "SELECTED_METRICS", "Mesures sélectionnées" },
      { "ALL_TARGETS_OF_TYPE", "Toujours choisir toutes les cibles du type indiqué" },
      { "ALL_IN_ALERT_TIP", "Sélectionnez cette option pour limiter les cibles affichées à celles pour lesquelles une mesure sélectionnée a actuellement l'état Alerte" },
      
      { "EXEC_SUMMARY_PORTLET_NAME", "Executive_Summary" },
      { "EXEC_SUMMARY_PORTLET_TITLE", "Rapport (synthèse)" },
      { "EXEC_SUMMARY_PORTLET_SHORT_TITLE", "Rapport (synthèse)" },
      { "EXEC_SUMMARY_PORTLET_DESC", "Affiche une vue de haut niveau d'au moins une cible" },
      { "EXEC_SUMMARY_PORTLET_TIMEOUT_MSG", "Délai imparti au rapport (synthèse) écoulé" },
      { "AVAILABILITY", "Disponibilité" },
      { "CURRENT_RESPONSE", "Réponse en cours" },
      { "AVG_RESPONSE", "Nombre moyen de réponses" },
      { "EXEC_SUMMARY_NO_ALERTS", "Aucune cible n'a d'alerte. Sélectionnez Personnaliser pour modifier les cibles sélectionnées." },
      { "ALL_IN_ALERT_TIP2", "Sélectionnez cette option pour limiter les cibles affichées à celles ayant actuellement des alertes ouvertes." },
      
      { "OUTSTAND_ALERTS_PORTLET_NAME", "Outstanding_Alerts" },
      { "OUTSTAND_ALERTS_PORTLET_TITLE", "Alertes en attente" },
      { "OUTSTAND_ALERTS_PORTLET_SHORT_TITLE", "Alertes en attente" },
      { "OUTSTAND_ALERTS_PORTLET_DESC", "Affiche les alertes en attente pour au moins une cible" },
      { "OUTSTAND_ALERTS_PORTLET_TIMEOUT_MSG", "Délai imparti aux alertes en attente écoulé" },
      { "SEVERITY", "Gravité" },
      { "MESSAGE", "Message" },
      { "TIMESTAMP", "Horodatage" },
      { "DURATION_MIN", "Durée (min)" },
      { "ALERT_ALL_TARGETS_TIP", "Si vous ne sélectionnez aucune cible, les alertes seront affichées pour toutes les cibles" },
      { "SELECT_ALERT_SEVERITY", "Gravités d'alerte" },
      { "CRITICAL_AND_WARNING", "Critique et avertissement" },

      { "WEBSITE_TOP25_PORTLET_NAME", "Top_25_Websites" },
      { "WEBSITE_TOP25_PORTLET_TITLE", "Principales URL" },
      { "WEBSITE_TOP25_PORTLET_SHORT_TITLE", "Principales URL" },
      { "WEBSITE_TOP25_PORTLET_DESC", "Affiche les principales URL d'un site Web" },
      { "WEBSITE_TOP25_PORTLET_TIMEOUT_MSG", "Délai imparti aux principales URL écoulé" },
      { "WEBSITE", "Site Web" },
      { "URL", "URL" },
      { "AVG_RESPONSE_TIME_SEC", "Temps moyen de réponse (s)" },
      { "NUMBER_HITS", "Nombre de succès" },
      { "TOTAL_USAGE_TIME_MIN", "Durée totale d'utilisation (min)" },
      { "NUMBER_URLS_COLON", "Nombre d'URL" },
      { "SELECT_MEASURE_COLON", "Sélectionnez un indicateur" },
      { "SLOWEST_AVG_RESPONSE_TIME", "Temps de réponse moyen le plus long" },
      { "MOST_TOTAL_USAGE_TIME", "Durée totale d'utilisation la plus longue (min)" },
      { "MOST_HITS", "Plus grand nombre de succès" },
      { "SELECT_WEBSITE_COLON", "Sélectionnez un site Web" },      
      
      { "VERSION_INFO_PORTLET_NAME", "Version_Info" },
      { "VERSION_INFO_PORTLET_TITLE", "Versions" },
      { "VERSION_INFO_PORTLET_SHORT_TITLE", "Versions" },
      { "VERSION_INFO_PORTLET_DESC", "Ce portlet affiche les informations de version des cibles sélectionnées" },
      { "VERSION_INFO_PORTLET_TIMEOUT_MSG", "Délai imparti aux versions écoulé" },
      { "VERSION_INFO_NO_DATA", "Aucune information de version disponible. Sélectionnez Personnaliser pour modifier les cibles sélectionnées." },
      { "VERSION", "Version" },
      
      { "AVAILABILITY_BAR_PORTLET_NAME", "Availability_Bar" },
      { "AVAILABILITY_BAR_PORTLET_TITLE", "Disponibilité du groupe" },
      { "AVAILABILITY_BAR_PORTLET_SHORT_TITLE", "Disponibilité" },
      { "AVAILABILITY_BAR_PORTLET_DESC", "Affiche l'historique des disponibilités pour un groupe de cibles" },
      { "AVAILABILITY_BAR_PORTLET_TIMEOUT_MSG", "Délai imparti à la disponibilité du groupe écoulé" },
      { "GROUP", "Groupe" },
      { "UPTIME_PCT", "% du temps d'activité" },
      { "MEMBER_TARGETS", "Cibles membres" },
      
      { "AVAILABILITY_TIMELINE_PORTLET_NAME", "Group_Availability_Timeline" },
      { "AVAILABILITY_TIMELINE_PORTLET_TITLE", "Disponibilité du groupe à long terme" },
      { "AVAILABILITY_TIMELINE_PORTLET_SHORT_TITLE", "Disponibilité à long terme" },
      { "AVAILABILITY_TIMELINE_PORTLET_DESC", "Affiche l'historique des disponibilités (à long terme) pour un groupe de cibles" },
      { "AVAILABILITY_TIMELINE_PORTLET_TIMEOUT_MSG", "Délai imparti à la disponibilité du groupe à long terme écoulé" },
      { "NO_GROUP_SELECTED", "Aucun groupe sélectionné. Utilisez le lien Personnaliser pour en sélectionner un." },
      { "NO_DATA_FOUND", "Aucune donnée trouvée. Utilisez le lien Personnaliser pour sélectionner un groupe." },
      { "GROUP_COLON", "Groupe" },
      { "TABULAR_TIP", "Sélectionnez cette option pour afficher la disponibilité sous forme de tableau. Par défaut, un graphique à barres est affiché." },
      { "TIMELINE_ONLY_TIP", "Sélectionnez cette option pour afficher uniquement la disponibilité à long terme des groupes. L'évolution des cibles membres à long terme ne sera pas affichée." },
      { "DISPLAY_GROUP", "Afficher uniquement la disponibilité des groupes" },
       
      { "DOWNTIME_DETAILS_PORTLET_NAME", "Downtime_details" },
      { "DOWNTIME_DETAILS_PORTLET_TITLE", "Détails sur le temps d'inactivité" },
      { "DOWNTIME_DETAILS_PORTLET_SHORT_TITLE", "Détails sur le temps d'inactivité" },
      { "DOWNTIME_DETAILS_PORTLET_DESC", "Affiche l'historique des détails sur le temps d'inactivité pour un groupe de cibles" },
      { "DOWNTIME_DETAILS_PORTLET_TIMEOUT_MSG", "Délai imparti aux détails sur le temps d'inactivité écoulé" },
      { "STATE", "Etat" },
      { "START_DATE", "Date de début" },
      { "END_DATE", "Date de fin" },
      { "DURATION", "Durée" },
      { "COMMENT", "Commentaire" },
      { "TARGETS_NO_DOWNTIME_COLON", "Les cibles suivantes n'ont eu aucun temps d'inactivité" },
      { "UNMONITORED_STATE_DEFINITION", "<B>Etat Non surveillé</B> : indique que l'agent Oracle ne communique pas avec Oracle Management Service. L'état réel des cibles au cours de la période de non-communication est inconnu." },
      
      { "CONFIGURATION_PORTLET_NAME", "Target_Configuration" },
      { "CONFIGURATION_PORTLET_TITLE", "Informations de configuration" },
      { "CONFIGURATION_PORTLET_SHORT_TITLE", "Informations de configuration" },
      { "CONFIGURATION_PORTLET_DESC", "Affiche les informations de configuration d'au moins une cible" },
      { "CONFIGURATION_PORTLET_TIMEOUT_MSG", "Délai imparti aux informations de configuration écoulé" },
      { "HOST", "Hôte" },
      { "SYSTEM_CONFIGURATION", "Configuration système" },
      { "HARDWARE", "Matériel" },
      { "HARDWARE_PROVIDER", "Fournisseur du matériel" },
      { "NUMBER_CPU", "Nombre d'UC" },
      { "MEMORY_SIZE", "Taille de mémoire (Mo)" },
      { "OPERATING_SYSTEM", "Système d'exploitation" },
      { "OS_VERSION", "Version du système d'exploitation" },
      { "PACKAGES", "Packages" },
      { "PATCHES", "Patches" },
      
      { "METRIC_DETAILS_PORTLET_NAME", "Metric_Details" },
      { "METRIC_DETAILS_PORTLET_TITLE", "Détails de mesure" },
      { "METRIC_DETAILS_PORTLET_SHORT_TITLE", "Détails de mesure" },
      { "METRIC_DETAILS_PORTLET_DESC", "Affichage de l'évolution à long terme d'une valeur de mesure pour au moins une cible" },
      { "METRIC_DETAILS_PORTLET_TIMEOUT_MSG", "Délai imparti aux détails de mesure écoulé" },
      { "METRIC_DETAILS_DEFAULT_TEXT", "Sélectionnez Personnaliser pour indiquer la mesure qui doit apparaître dans cet espace." },
      { "METRIC_DETAILS_NO_DATA", "Aucune donnée valide sur la période ({0}) pour cette sélection ({1} : {2})" },
      
      { "AVAILABLE_TRANSACTIONS", "Transactions disponibles" },
      { "TRANSACTION_TIP", "Pour remplir la liste des cibles disponibles, sélectionnez un type de cible, puis cliquez sur Exécuter. Pour constituer la liste des transactions disponibles, sélectionnez une application Web ou un indicateur, et cliquez sur Exécuter." },
      { "SELECT_TARGETS_COLON", "Sélectionner des cibles" },
      { "SELECT_METRIC_COLON", "Sélectionner une mesure" },
      { "SELECT_TIMEFRAME_METRIC_COLON", "Sélectionner une période pour les mesures" },
      { "AVAILABILITY_LEGEND_COLON", "<B>Légende de disponibilité</B>" },
      { "CURRENT_STATUS_LEGEND_COLON", "Légende de statut en cours" },
      { "ALERTS_SEVERITY_LEGEND_COLON", "Légende de gravité des alertes" },
      { "OK", "OK" },
      { "DOWN", "Arrêté" },
      { "BLACKOUT", "Coupure" },
      { "UNKNOWN", "Inconnu" },
      { "UP", "Démarré" },
      { "UPTIME", "Temps d'activité" },
      { "DOWNTIME", "Temps d'inactivité" },
      { "UNSCHEDULED_DOWNTIME", "Temps d'inactivité non programmée" },
      { "UNMONITORED", "Non surveillé" },
      { "AGENT_DOWN", "Temps d'inactivité de l'agent" },
      { "AVAIL_ERROR", "Heure de l'erreur système" },
      { "OTHER_OPTIONS", "Autres options" },
      { "TARGET_OPTIONS", "Options de cible" },
      { "AVAILABILITY_OPTIONS", "Options de disponibilité" },
      { "DOWNTIME_OPTIONS", "Options de temps d'inactivité" },
      { "TOP_URL_OPTIONS", "Options des URL principales" },
      { "ERROR_PAGE_TEXT", "Exception lors de l'affichage de ce portlet. Pour plus de détails, reportez-vous aux fichiers journaux appropriés." }

  };

}
