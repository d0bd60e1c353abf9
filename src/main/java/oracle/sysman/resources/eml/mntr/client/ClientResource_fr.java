package oracle.sysman.resources.eml.mntr.client;

import java.util.ListResourceBundle;

/******************************************************************************
 The client User Interface resource bundle. 

 NOTE:  Do NOT localize any text in this file other than translated strings 

 ******************************************************************************/

public class ClientResource_fr extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle needs a public no-argument constructor to build the bundle by
   * reflection; nothing is initialised here because the table is static and read later.
   */
  public ClientResource_fr()
  { 
  }
  /**
   * Called by ListResourceBundle, not by application code, when the first key is requested. The
   * returned rows must each hold a String key at index 0 and a non-null value at index 1, or the
   * lookup fails with ClassCastException or NullPointerException.
   */
  public Object[][] getContents()
  {
    // The same static array is returned on every call with no copy. Once ListResourceBundle has
    // built its map, later edits to the array are not reflected in that bundle.
    return contents;
  }
  final static Object[][] contents =
  {
      { "ALL_APPLICATIONS"         , "Toutes les applications" },
      { "APPLICATION"              , "Application" },
      { "SEARCH_FOR"               , "Rechercher" },
      { "CLIENT_PAGE_TITLE"        , "Oracle Enterprise Manager ({0}) - Caract\u00e9ristiques du client : {1}" },
      { "CLIENT_MAIN_HEADER"       , "Caract\u00e9ristiques du client : {0}" },
      { "SUBTAB_OVERVIEW"          , "Aper\u00e7u" },
      { "SUBTAB_NETWORK"           , "R\u00e9seau" },
      { "SUBTAB_DISK_SPACE"        , "Espace disque" },
      { "SUBTAB_SEARCH"            , "Rechercher" },
      { "HOST_MAIN_HEADER"         , "Client : {0}" },
      { "GROUP_MAIN_HEADER"        , "Groupe de clients : {0}" },
      { "APPLICATION_MAIN_HEADER"  , "Application : {0}" },
      { "CLIENT_GROUP"             , "Groupe de clients" },
      { "SEARCH_CRITERIA_HEADER"   , "Crit\u00e8res de recherche" },
      { "SEARCH_RESULTS_HEADER"    , "R\u00e9sultats de la recherche" },
      { "COL_CLIENT_NODE"           , "Noeud client" },
      { "COL_USER"                  , "Utilisateur" },
      { "COL_IP_ADDRESS"            , "Adresse IP" },
      { "COL_NET_LATENCY"           , "Latence r\u00e9seau (ms)" },
      { "COL_NET_THROUGHPUT"        , "D\u00e9bit (kbits/s)" },
      { "COL_TIMESTAMP"             , "Horodatage" },
      { "COL_GROUP"                 , "Groupe" },
      { "COL_NET_LATENCY_AVG"       , "Latence moyenne (ms)" },
      { "COL_NET_LATENCY_STDDEV"    , "Ecart type de latence (ms)" },
      { "COL_NET_LATENCY_MIN"       , "Latence minimale (ms)" },
      { "COL_NET_LATENCY_MAX"       , "Latence maximale (ms)" },
      { "COL_NET_THROUGHPUT_AVG"    , "D\u00e9bit moyen (kbits/s)" },
      { "COL_CLIENT_COUNT"          , "Nombre de clients" },
      { "COL_CLOCK_SPEED"           , "UC (MHz)" },
      { "COL_TOTAL_MEMORY"          , "M\u00e9moire (Mo)" },
      { "COL_TOTAL_DISK_SPACE"      , "Espace disque total (Mo)" },
      { "COL_FREE_DISK_SPACE"       , "Espace disque libre (Mo)" },
      { "COL_USED_DISK_SPACE"       , "Espace disque utilis\u00e9" },
      { "COL_NUM_CLIENTS"           , "Nombre de clients" },
      { "COL_PROPERTY_NAME"         , "Propri\u00e9t\u00e9" },
      { "COL_PROPERTY_VALUE"        , "Valeur" },
      { "CPU_DIST"                  , "Distribution de la fr\u00e9quence d'horloge de l'UC (MHz)" },
      { "MEMORY_DIST"               , "Distribution de la m\u00e9moire (Mo)" },
      { "DISK_SPACE_DIST"           , "Distribution de l'espace disque (Go)" },
      { "PCT_FREE_DISK_SPACE_DIST"  , "Distribution de l'espace disque libre (%)" },
      { "PCT_USED_DISK_SPACE_DIST"  , "Distribution de l'espace disque utilis\u00e9 (%)" },
      { "FREE_DISK_SPACE_DIST"      , "Distribution de l'espace disque libre (Go)" },
      { "USED_DISK_SPACE_DIST"      , "Distribution de l'espace disque utilis\u00e9 (Go)" },
      { "BROWSER_USAGE"             , "Navigateurs" },
      { "OPERATING_SYSTEMS_USAGE"   , "Syst\u00e8mes d'exploitation" },
      { "NO_DATA_AVAILABLE"         , "Aucune donn\u00e9e disponible" },
      { "GROUP_TYPE_SUBNET"         , "Sous-r\u00e9seau" },
      { "GROUP_TYPE_DOMAIN"         , "Domaine" },
      { "GROUP_TYPE_IP_ADDRESS"     , "Adresse IP" },
      { "SUBNET"                    , "Sous-r\u00e9seau" },
      { "CLIENT_NODE_NAME"          , "Nom du noeud client" },
      { "OS_USERID"                 , "Nom utilisateur OS" },
      { "GO"                        , "Ex\u00e9cuter" },
      { "SEARCH"                    , "Rechercher" },
      { "RESULTS"                   , "R\u00e9sultats" },
      { "GROUP_BY"                  , "Regrouper par" },
      { "RELATED_LINKS"             , "Liens associ\u00e9s" },
      { "GENERAL"                   , "G\u00e9n\u00e9ral" },
      { "OPERATING_SYSTEM"          , "Syst\u00e8me d'exploitation" },
      { "BROWSER"                   , "Navigateur" },
      { "COLLECTION_TIMESTAMP"      , "Date de collecte" },
      { "DISK_SPACE"                , "Espace disque" },
      { "HARDWARE"                  , "Mat\u00e9riel" },
      { "NETWORK"                   , "R\u00e9seau" },
      { "BROWSER_TYPE"              , "Produit" },
      { "BROWSER_VERSION"           , "Version" },
      { "BROWSER_PROXY_SERVER"      , "Serveur proxy" },
      { "BROWSER_PROXY_OVERRIDE"    , "Proxy de remplacement" },
      { "BROWSER_JAVA_VENDOR"       , "Fabricant Java" },
      { "BROWSER_JAVA_VERSION"      , "Version Java" },
      { "BROWSER_AVAIL_CACHEDISK"   , "Espace disque cache libre (Mo)" },
      { "BROWSER_CACHE_UPDATE"      , "Mise \u00e0 jour du cache" },
      { "BROWSER_HTTP_1_1"          , "HTTP 1.1" },
      { "BROWSER_JINI_AVAIL_CACHEDISK" , "Espace disque cache libre JINI (Mo)" },
      { "BROWSER_JINI_INSTALLED" , "JINI install\u00e9" },
      { "BROWSER_JINI_PARAMETERS" , "Param\u00e8tres JINI" },
      { "BROWSER_JINI_PROXY_SETTINGS" , "Param\u00e8tres de proxy JINI" },
      { "BROWSER_JINI_USEBROWSERSETTINGS" , "JINI - Utiliser les param\u00e8tres du navigateur" },
      { "BROWSER_JINI_VERSION"      , "Version JINI" },
      { "HW_CPU_COUNT"              , "Nombre d'UC" },
      { "HW_BIOS_VERSION"           , "BIOS" },
      { "NET_NICDESCRIPTION"        , "Carte r\u00e9seau (NIC)" },
      { "NET_ENABLE_DHCP"           , "Protocole DHCP activ\u00e9" },
      { "HW_TOTAL_PAGEFILE"         , "Fichier de pagination (Mo)" },
      { "HW_TOTAL_VIRTUAL"          , "M\u00e9moire virtuelle (Mo)" },
      { "NET_SUBNET_MASK"           , "Masque de sous-r\u00e9seau" },
      { "SW_OS_SERVICEPACK"         , "Service Pack de l'OS" },
      { "CLIENT_DOMAIN"             , "Domaine" },
      { "HW_AVAIL_MEMORY"           , "M\u00e9moire disponible (Mo)" },
      { "HW_AVAIL_VIRTUAL"          , "M\u00e9moire virtuelle disponible (Mo)" },
      { "HW_VENDOR"                 , "Fabricant du mat\u00e9riel" },
      { "NET_IPADDRESS_EFFECTIVE"   , "Adresse IP du proxy" },
      { "HW_AVAIL_DISKSPACE"        , "Espace disque libre (Mo)" },
      { "HW_MODEL"                  , "Mod\u00e8le du mat\u00e9riel" },
      { "USED_DISK_SPACE"           , "Espace disque utilis\u00e9 ({0} Mo)" },
      { "AVAIL_DISK_SPACE"          , "Espace disque disponible ({0} Mo)" },
      { "HW_TOTAL_DISKSPACE"        , "Espace disque (Mo)" },
      { "TRUE"                      , "True" },
      { "FALSE"                     , "False" },
      { "YES"                       , "Oui" },
      { "NO"                        , "Non" },
      
  };
}
