/*
 * Supplies the French display text for the user-monitoring pages as a table of key and text pairs,
 * which Java's ResourceBundle lookup serves when the requested locale is French.
 * ResourceBundle.getBundle finds the class by the "_fr" suffix on its base name and creates it
 * through the public no-argument constructor. On the first lookup, the superclass calls
 * getContents once and loads every pair into an internal map. A lookup such as getString("EDIT")
 * then returns the matching text, here "Modifier". A key absent from this table falls through to
 * the parent bundle in the getBundle chain, and a key found in none of them raises
 * MissingResourceException.
 */
package oracle.sysman.eml.mntr.user;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means the subclass only has to supply getContents, while the
 * superclass handles caching, key enumeration and the handleGetObject lookup. Every value in the
 * table is a String, so getString works for each key without a ClassCastException. A non-String
 * value would break getString for that key. The class name must stay the base name plus "_fr" for
 * getBundle to choose it for French locales. That also covers regional variants such as fr_CA when
 * no more specific bundle exists.
 */
public class UserMntrMsg_fr extends ListResourceBundle {

  /**
   * getBundle creates bundle classes reflectively, so this constructor must stay public and take
   * no arguments. Adding parameters or making it private would leave the bundle unloadable, and
   * lookups would then fall back to other locales or fail. It does no work because all the text
   * lives in the static table.
   */
  public UserMntrMsg_fr() {
  }

  /**
   * ListResourceBundle calls this the first time a key is requested or the keys are enumerated,
   * and copies the pairs into a hash map. Each row must hold exactly a String key followed by its
   * value. A null key or value causes a NullPointerException during that load. If a key appeared
   * twice, the later row would overwrite the earlier one in the map, so adding a row with an
   * existing key silently replaces its text. Keys are matched exactly and case-sensitively, so
   * "Edit" would not find the "EDIT" row.
   */
  public Object[][] getContents() {
    // Returns the static table itself rather than building a new array on each call, so every
    // instance of this class reads the same rows and nothing is copied here.
    return contents;
  }

  static final Object[][] contents = {        
                 { "MAIN_PAGE_HEADER",           "Page principale"    },
                 { "PERFORMANCE_HEADER",         "Performances"    },
                 { "RESPONSE_HEADER",            "R\u00E9ponse"    },
                 { "WATCH_LIST_HEADER",          "Liste de contr\u00F4le d'URL"    },
                 { "EDIT",                       "Modifier"    },
                 { "UNITS_SEC",                  "S"    },
                 { "SLOWEST_URLS",               "25 URL les plus lentes"    },
                 { "TOP_URLS",                   "25 URL les plus visit\u00E9es"    },
                 { "SLOWEST_DOMAINS",            "25 domaines les plus lents"    },
                 { "TOP_DOMAINS",                "25 principaux domaines"    },
                 { "SLOWEST_REGIONS",            "25 r\u00E9gions les plus lentes"    },
                 { "TOP_REGIONS",                "25 principales r\u00E9gions"    },
                 { "SLOWEST_VISTORS",            "25 visiteurs les plus lents"    },
                 { "TOP_VISITORS",               "25 principaux visiteurs"    },
                 { "ALL_ROWS",                   "Toutes les lignes"    },
                 { "ALL_URLS",                   "Toutes les URL"    },
                 { "ALL_DOMAINS",                "Tous les domaines"    },
                 { "ALL_REGIONS",                "Toutes les r\u00E9gions"    },
                 { "ALL_VISITORS",               "Tous les visiteurs"    },
                 { "APPLY_FILTER",               "Appliquer un filtre"    },
                 { "URL_METRICS",                "Mesures d'URL"    },
                 { "DET_BY_URL",                 "URL"    },
                 { "DOMAIN_METRICS",             "Mesures de domaine"    },
                 { "DET_BY_DOMAIN",              "Domaine"    },
                 { "REGION_METRICS",             "Mesures de r\u00E9gion"    },
                 { "DET_BY_REGION",              "R\u00E9gion"    },
                 { "VISITOR_METRICS",            "Mesures de visiteur"    },
                 { "DET_BY_VISITOR",             "Visiteur"    },
                 { "WEBSERVER_METRICS",          "Mesures de serveur Web"    },
                 { "DET_BY_WEBSERVER",           "Serveur Web"    },
                 { "URL_FILTER_STRING",          "Cha\u00EEne de filtre d'URL"    },
                 { "URL_MIN_HITS_FILTER",        "Nombre minimal d'\u00E9chantillons par URL"    },
                 { "DOMAIN_FILTER_STRING",       "Cha\u00EEne de filtre de domaine"    },
                 { "DOMAIN_MIN_HITS_FILTER",     "Nombre minimal d'\u00E9chantillons par domaine"    },
                 { "REGION_FILTER_STRING",       "Cha\u00EEne de filtre de r\u00E9gion"    },
                 { "REGION_MIN_HITS_FILTER",     "Nombre minimal d'\u00E9chantillons par r\u00E9gion"    },
                 { "VISITOR_FILTER_STRING",      "Cha\u00EEne de filtre d'adresse IP de visiteur"    },
                 { "VISITOR_MIN_HITS_FILTER",    "Nombre minimal d'\u00E9chantillons par visiteur"    },


                 { "FILTER_STRING",              "Cha\u00EEne de filtre"    },
                 { "MIN_HITS_FILTER",            "Nombre minimal d'\u00E9chantillons"    },
                 { "FILTERING_OPTION",           "Option de filtrage"    },
                 { "FILTER_CONTAIN_STRING",      "Afficher tous les r\u00E9sultats contenant la cha\u00EEne de filtre"    },
                 { "FILTER_BEGIN_STRING",        "Afficher tous les r\u00E9sultats commen\u00E7ant par la cha\u00EEne de filtre"    },
                 { "FILTER_END_STRING",          "Afficher tous les r\u00E9sultats finissant par la cha\u00EEne de filtre"    },
                 { "FILTER_MAX_ROWS",            "Nombre maximal de lignes"    },
                 { "SHOW_RESULTS",               "Afficher les r\u00E9sultats"    },
                 { "SHOW_TOP_URLS",              "Afficher les 25 principales URL avec"    },
                 { "SELECT_WEBSITE_TARGETS",     "\u00E0 partir de"    },
                 { "SELECT_WEBSITE_TIMEPERIOD",  "sites Web sur le"    },
                 { "WEBSERVER_COL",              "Serveur Web"    },
                 { "OVERALL_AVG_COL",            "Temps moyen de r\u00E9ponse (s)"    },
                 { "OVERALL_HITS_COL",           "Echantillons"    },
                 { "DOMAIN_COL",                 "Domaine"    },
                 { "REGION_COL",                 "R\u00E9gion"    },
                 { "VISITOR_COL",                "Visiteur"    },
                 { "NAME_COL",                   "URL"    },
                 { "CURRENT_SEC_COL",            "En cours (s)"    },
                 { "AVG_SEC_COL",                "Temps moyen de r\u00E9ponse (s)"    },
                 { "HITS_COL",                   "Echantillons"    },
                 { "STDDEV_SEC_COL",             "Ecart type (s)"    },
                 { "AVG_RESPONSE_COL",           "Temps moyen de r\u00E9ponse"    },
                 { "NUM_HITS_COL",               "Nombre de succ\u00E8s"    },
                 { "THRESHOLD_COL",              "Seuil (s)"    },
                 { "AVG_VS_THRESHOLD_COL",       "Moyenne et seuil"    },
                 { "TOTAL_TIME_SEC_COL",         "Dur\u00E9e totale (min)"    },
                 { "TOTAL_TIME_COL",             "Dur\u00E9e totale"    },
                 { "EM_TITLE",                   "Oracle Enterprise Manager - "   }, // trailing space is intentional
                 { "OVERALL_PERF_BY_WEBSERVER_TITLE", "Performances globales par serveur Web "    }, // trailing space is intentional
                 { "LOAD_BY_WEBSERVER_TITLE",    "Charge par serveur Web"    },
                 { "PERF_BY_WEBSERVER_TITLE",    "Performances par serveur Web"    },
                 { "SLOWEST_RESPONSE_TITLE",     "Temps moyen de r\u00E9ponse le plus long"    },
                 { "SLOWEST_TOTAL_RESPONSE_TITLE", "Dur\u00E9e totale la plus longue"    },
                 { "MOST_HITS_TITLE",            "Nombre d'\u00E9chantillons le plus \u00E9lev\u00E9"    },
                 { "DAILY_RESPONSE_TITLE",       "Temps de r\u00E9ponse et charge par jour"    },
                 { "HOURLY_RESPONSE_TITLE",      "Temps de r\u00E9ponse et charge par heure"    },
                 { "DAILY_WEBSERVER_RESPONSE_TITLE", "Temps de r\u00E9ponse moyen par serveur Web, par jour"    },
                 { "HOURLY_WEBSERVER_RESPONSE_TITLE", "Temps de r\u00E9ponse moyen par serveur Web, par heure"    },
                 { "DAILY_HITS_TITLE",           "Nombre d'\u00E9chantillons par jour"    },
                 { "HOURLY_HITS_TITLE",          "Nombre d'\u00E9chantillons par heure"    },
                 { "DAILY_WEBSERVER_HITS_TITLE", "Nombre d'\u00E9chantillons par jour et par serveur Web"    },
                 { "HOURLY_WEBSERVER_HITS_TITLE", "Nombre d'\u00E9chantillons par heure et par serveur Web"    },
                 { "RESPONSE_DIST_TITLE",        "R\u00E9partition du temps de r\u00E9ponse"    },
                 { "WEBSITE_PERFORMANCE_TITLE",  "Surveillance des performances des sites Web"    },
                 { "NO_DATA_ALT_TEXT",           "Aucune donn\u00E9e n'est disponible - essayez de choisir une autre p\u00E9riode. Vous pouvez \u00E9galement v\u00E9rifier l'heure de derni\u00E8re mise \u00E0 jour, en haut de la page, pour savoir quand les donn\u00E9es ont \u00E9t\u00E9 trait\u00E9es pour la derni\u00E8re fois pour cette cible."    },
                 { "VISIT_PAGE_TIP",             "Visiter cette page"    }, 
                 { "DRILL_TO_DETAILS_TIP",       "Hi\u00E9rarchiser vers le bas pour voir les d\u00E9tails des performances"    }, 
                 { "COMPONENT_NAME",             "Nom du composant"    },
                 { "AVAILABILITY",               "Disponibilit\u00E9"    },
                 { "ALERTS",                     "Alertes"    },
                 { "TYPE",                       "Type"    },
                 { "TOTAL_ALERTS",               "Nombre total d'alertes"    },
                 { "GENERAL",                    "G\u00E9n\u00E9ral"    },
                 { "ERROR_TEXT",                 "Erreur : "    }, // trailing space is intentional 
                 { "COMP_ALT_TEXT",              "(Aucun composant) "    }, // trailing space is intentional
                 { "NO_RESULTS_ALT_TEXT",        "(Aucun r\u00E9sultat trouv\u00E9.)"    },
                 { "COMP_HEADER",                "Composants"    },
                 { "RELATED_LINKS_TEXT",         "Toutes les mesures"    },
                 
                 // Manage Monitored Transactions
                {"MNG_TRANS_NAME","Nom"},
                {"MNG_TRANS_DESCRIPTION","Description"},
                {"MNG_TRANS_MONITORED","Surveill\u00E9"},
                {"MNG_TRANS_REPRESENTATIVE","Repr\u00E9sentatif"},
                {"MNG_TRANS_CREATE","Cr\u00E9er"},
                {"MNG_TRANS_EDIT","Modifier"},
                {"MNG_TRANS_VIEW","Visualiser"},
                {"MNG_TRANS_REMOVE","Enlever"},
                {"MNG_TRANS_START_MNTR","Arr\u00EAter la surveillance"},
                {"MNG_TRANS_STOP_MNTR","D\u00E9marrer la surveillance"},
                
                {"TOP_TEXT","Haut"},
                {"SORT_BY_TEXT","Trier par"},
                {"WEBSITE_TEXT", "Site Web"},			 
                {"MANAGE_REGIONS_TEXT", "G\u00E9rer les r\u00E9gions"},			 
                {"INTERNAL_ERROR_MSG", "Erreur interne : impossible d'extraire les donn\u00E9es."},

                {"HIT_DETAILS_HEADER", ":  D\u00E9tails des \u00E9chantillons"},
                { "RESPONSE_TIME_COL",          "Temps de r\u00E9ponse (s)"    },
                { "TIME_ACCESSED_COL",          "Heure de l'acc\u00E8s"    },
                { "OS_COL",                     "OS"    },
                { "BROWSER_COL",                "Navigateur"    },
                { "SLOWEST_25_HIST_TEXT",       "25 \u00E9chantillons les plus lents"    },
                { "ALL_HIST_BY_SLOWEST_TEXT",   "Tous les \u00E9chantillons tri\u00E9s par temps moyen de r\u00E9ponse"    },
                { "MOST_RECENT_25_HITS_TEXT",   "25 derniers \u00E9chantillons"    },
                { "MOST_RECENT_ALL_HITS_TEXT",  "Tous les \u00E9chantillons tri\u00E9s par heure d'acc\u00E8s"    },
                { "SLOWEST_HITS_FOR_TEXT",      "Echantillons les plus lents pour"    },
                { "MOST_RECENT_HITS_FOR_TEXT",  "Derniers \u00E9chantillons pour"    },

                {"WATCHLIST_NAME_TEXT", "Nom"},			 
                {"DESCRIPTION_TEXT", "Description"},			 
                {"WATCHLIST_ITEM_TIP_TEXT", "L'URL de la liste de contr\u00F4le ne doit pas contenir le protocole, l'ordinateur et le port. L'h\u00F4te, l'ordinateur et le port de l'URL de la page d'accueil de la cible de type Application Web seront utilis\u00E9s pour former l''URL compl\u00E8te. Voici un exemple d'URL de liste de contr\u00F4le : /index.html."},			 


                { "PERF_SUFF_HEADER",           ": Performances"    },
                { "RESP_AND_LOAD_HDR",          "Temps de r\u00E9ponse et charge"    },
                { "HIT_METRICS_HDR",            "D\u00E9tails de l'\u00E9chantillon"    },
                { "WEBFARM_DETAILS_HDR",        "D\u00E9tails du groupe de serveurs Web"    },
                { "HIT_METRICS_TIP_TEXT",       "Cliquez sur ces liens pour obtenir des informations d\u00E9taill\u00E9es sur les d\u00E9tails d'\u00E9chantillons collect\u00E9s"    },
                { "VIEW_TEXT",                  "Visualiser"    },
                { "RESP_TIME_HIST_TEXT",        "Historique des temps de r\u00E9ponse"    },
                { "RESP_DIST_TEXT",             "Distribution des r\u00E9ponses"    },
                { "RESP_BY_WEBSERV_TEXT",       "R\u00E9ponse par serveur Web"    },
                { "LOAD_BY_WEBSERV_TEXT",       "Charge par serveur Web"    },
                { "ALL_CHARTS_TEXT",            "Tous les graphiques"    },
                { "AVERAGE_TEXT",               "Temps moyen de r\u00E9ponse (s)"    },
                { "HITS_TEXT",                  "Echantillons"    },
                { "MIN_SEC_TEXT",               "Temps minimal de r\u00E9ponse (s)"    },
                { "MAX_SEC_TEXT",               "Temps maximal de r\u00E9ponse (s)"    },
                { "AVG_SERVER_TIME",            "Dur\u00E9e moyenne d'ex\u00E9cution du serveur (s)"    },
                { "SERVER_TIME",                "Dur\u00E9e d'ex\u00E9cution du serveur (s)"    },
                { "SLOWEST_SERVER_TIME",        "Dur\u00E9e d'ex\u00E9cution du serveur la plus longue"    },
                { "RELATIVE_URL",               "URL relative"    },
                { "NO_WATCHLIST_URLS",          "Aucune URL dans la liste de contr\u00F4le"    },
                { "STDDEV_SERVER_TIME",         "Ecart type de la dur\u00E9e d'ex\u00E9cution du serveur (s)"    },
                { "MAX_SERVER_TIME",            "Dur\u00E9e maximale d'ex\u00E9cution du serveur (s)"    },
                { "AVERAGE_RESPONSE_TEXT",      "Temps moyen de r\u00E9ponse (secondes)"    },
                { "MAX_RESPONSE_TEXT",          "Temps maximal de r\u00E9ponse (secondes)"    },
                { "STD_DEV_RESP_TXT",           "Ecart type (secondes)"    },
                { "AVG_SERVER_RESP_TEXT",       "Dur\u00E9e moyenne d'ex\u00E9cution du serveur (secondes)"    },
                { "MAX_SERVER_RESP_TEXT",       "Dur\u00E9e maximale d'ex\u00E9cution du serveur (secondes)"    },
                { "STDDEV_SERVER_RESP_TEXT",    "Ecart type de la dur\u00E9e d'ex\u00E9cution du serveur (secondes)"    },
                { "RESPONSE_TIME",              "Temps de r\u00E9ponse"    },
                { "SERVER_TIME_HDR",            "Dur\u00E9e d'ex\u00E9cution du serveur"    },
                { "AVG",                        "Dur\u00E9e moyenne (secondes)"    },
                { "MAX",                        "Dur\u00E9e maximale (secondes)"    },
                { "STD_DEV",                    "Ecart type (secondes)"    },  

                 { "NO_REPORT_TXT",              "(Aucun rapport n'a \u00E9t\u00E9 ex\u00E9cut\u00E9.)"    }      


                      
  };
}
