/*
 * Provides Italian display text for the client monitoring pages as a subclass of
 * java.util.ListResourceBundle backed by a single static table. ResourceBundle.getBundle loads the
 * class for the matching locale suffix and creates it with the public no-argument constructor.
 * ListResourceBundle then reads getContents on the first key request and serves every later lookup
 * from the map it built. Requests for keys not in the table go to the parent bundle if one is
 * attached, and otherwise getString throws MissingResourceException. The table holds only strings,
 * so callers can use getString without casts.
 */
package oracle.sysman.resources.eml.mntr.client;

import java.util.ListResourceBundle;

/******************************************************************************
 The client User Interface resource bundle. 

 NOTE:  Do NOT localize any text in this file other than translated strings 

 ******************************************************************************/

public class ClientResource_it extends ListResourceBundle
{
  /**
   * Kept public and parameterless so ResourceBundle.getBundle can instantiate the bundle
   * reflectively; an empty body is enough since all text lives in the static table.
   */
  public ClientResource_it()
  { 
  }
  /**
   * ListResourceBundle invokes this once per instance, on the first getString, getObject or
   * getKeys call, and turns the returned rows into its own lookup map. Every row has to be a pair
   * whose first element is a String key and whose second is a non-null value.
   */
  public Object[][] getContents()
  {
    // Gives out the static array directly; the bundle's lookups are answered from the map built on
    // the first call, so later writes to the array are not seen by that bundle.
    return contents;
  }
  /**
   * Values are looked up by the exact key text, so a key added here must match, character for
   * character, the key used by the page code. Placeholders are indexed in java.text.MessageFormat
   * style, so a translation may move them. If formatted that way, CLIENT_PAGE_TITLE with the
   * arguments "A" and "B" yields "Oracle Enterprise Manager(A)  Caratteristiche del client:B".
   * Accented letters such as the final à and ì are literal characters, so the compiler must be
   * given the file's actual source encoding. A duplicated key would keep its last value, and the
   * comma after the final row adds no element.
   */
  final static Object[][] contents =
  {
      { "ALL_APPLICATIONS"         , "Tutte le applicazioni" },
      { "APPLICATION"              , "Applicazione" },
      { "SEARCH_FOR"               , "Cerca" },
      { "CLIENT_PAGE_TITLE"        , "Oracle Enterprise Manager({0})  Caratteristiche del client:{1}" },
      { "CLIENT_MAIN_HEADER"       , "Caratteristiche del client: {0}" },
      { "SUBTAB_OVERVIEW"          , "Panoramica" },
      { "SUBTAB_NETWORK"           , "Rete" },
      { "SUBTAB_DISK_SPACE"        , "Spazio su disco" },
      { "SUBTAB_SEARCH"            , "Cerca" },
      { "HOST_MAIN_HEADER"         , "Client: {0}" },
      { "GROUP_MAIN_HEADER"        , "Gruppo client: {0}" },
      { "APPLICATION_MAIN_HEADER"  , "Applicazione: {0}" },
      { "CLIENT_GROUP"             , "Gruppo client" },
      { "SEARCH_CRITERIA_HEADER"   , "Criteri di ricerca" },
      { "SEARCH_RESULTS_HEADER"    , "Risultati della ricerca" },
      { "COL_CLIENT_NODE"           , "Nodo client" },
      { "COL_USER"                  , "Utente" },
      { "COL_IP_ADDRESS"            , "Indirizzo IP" },
      { "COL_NET_LATENCY"           , "Latenza rete (msec)" },
      { "COL_NET_THROUGHPUT"        , "Throughput (Kbit/sec)" },
      { "COL_TIMESTAMP"             , "Indicatore orario" },
      { "COL_GROUP"                 , "Gruppo" },
      { "COL_NET_LATENCY_AVG"       , "Latenza media (msec)" },
      { "COL_NET_LATENCY_STDDEV"    , "Latenza Std Dev (msec)" },
      { "COL_NET_LATENCY_MIN"       , "Latenza minima (msec)" },
      { "COL_NET_LATENCY_MAX"       , "Latenza massima (msec)" },
      { "COL_NET_THROUGHPUT_AVG"    , "Throughput medio (Kbit/sec)" },
      { "COL_CLIENT_COUNT"          , "Conteggio client" },
      { "COL_CLOCK_SPEED"           , "CPU (MHz)" },
      { "COL_TOTAL_MEMORY"          , "Memoria (MB)" },
      { "COL_TOTAL_DISK_SPACE"      , "Disco totale (MB)" },
      { "COL_FREE_DISK_SPACE"       , "Disco libero (MB)" },
      { "COL_USED_DISK_SPACE"       , "Disco utilizzato" },
      { "COL_NUM_CLIENTS"           , "Numero di client" },
      { "COL_PROPERTY_NAME"         , "Proprietà" },
      { "COL_PROPERTY_VALUE"        , "Valore" },
      { "CPU_DIST"                  , "Distribuzione velocità clock CPU (MHz)" },
      { "MEMORY_DIST"               , "Distribuzione memoria (MB)" },
      { "DISK_SPACE_DIST"           , "Distribuzione spazio su disco (GB)" },
      { "PCT_FREE_DISK_SPACE_DIST"  , "Distribuzione % del disco libero" },
      { "PCT_USED_DISK_SPACE_DIST"  , "Distribuzione % del disco utilizzato" },
      { "FREE_DISK_SPACE_DIST"      , "Distribuzione del disco libero (GB)" },
      { "USED_DISK_SPACE_DIST"      , "Distribuzione del disco utilizzato (GB)" },
      { "BROWSER_USAGE"             , "Browser" },
      { "OPERATING_SYSTEMS_USAGE"   , "Sistemi operativi" },
      { "NO_DATA_AVAILABLE"         , "Nessun dato disponibile" },
      { "GROUP_TYPE_SUBNET"         , "Subnet" },
      { "GROUP_TYPE_DOMAIN"         , "Dominio" },
      { "GROUP_TYPE_IP_ADDRESS"     , "Indirizzo IP" },
      { "SUBNET"                    , "Subnet" },
      { "CLIENT_NODE_NAME"          , "Nome nodo client" },
      { "OS_USERID"                 , "Nome utente sistema operativo" },
      { "GO"                        , "Vai" },
      { "SEARCH"                    , "Cerca" },
      { "RESULTS"                   , "Risultati" },
      { "GROUP_BY"                  , "Raggruppa per" },
      { "RELATED_LINKS"             , "Collegamenti correlati" },
      { "GENERAL"                   , "Generale" },
      { "OPERATING_SYSTEM"          , "Sistema operativo" },
      { "BROWSER"                   , "Browser" },
      { "COLLECTION_TIMESTAMP"      , "Data raccolta" },
      { "DISK_SPACE"                , "Spazio su disco" },
      { "HARDWARE"                  , "Hardware" },
      { "NETWORK"                   , "Rete" },
      { "BROWSER_TYPE"              , "Prodotto" },
      { "BROWSER_VERSION"           , "Versione" },
      { "BROWSER_PROXY_SERVER"      , "Server proxy" },
      { "BROWSER_PROXY_OVERRIDE"    , "Sostituzione proxy" },
      { "BROWSER_JAVA_VENDOR"       , "Fornitore Java" },
      { "BROWSER_JAVA_VERSION"      , "Versione Java" },
      { "BROWSER_AVAIL_CACHEDISK"   , "Disco cache libero (MB)" },
      { "BROWSER_CACHE_UPDATE"      , "Aggiornamento cache" },
      { "BROWSER_HTTP_1_1"          , "HTTP 1.1" },
      { "BROWSER_JINI_AVAIL_CACHEDISK" , "Disco cache libero JINI (MB)" },
      { "BROWSER_JINI_INSTALLED" , "JINI installato" },
      { "BROWSER_JINI_PARAMETERS" , "Parametri JINI" },
      { "BROWSER_JINI_PROXY_SETTINGS" , "Impostazioni del proxy JINI" },
      { "BROWSER_JINI_USEBROWSERSETTINGS" , "JINI: Usa impostazioni del browser" },
      { "BROWSER_JINI_VERSION"      , "Versione JINI" },
      { "HW_CPU_COUNT"              , "Conteggio CPU" },
      { "HW_BIOS_VERSION"           , "BIOS" },
      { "NET_NICDESCRIPTION"        , "NIC" },
      { "NET_ENABLE_DHCP"           , "DHCP abilitato" },
      { "HW_TOTAL_PAGEFILE"         , "Pagefile (MB)" },
      { "HW_TOTAL_VIRTUAL"          , "Memoria virtuale (MB)" },
      { "NET_SUBNET_MASK"           , "Subnet mask" },
      { "SW_OS_SERVICEPACK"         , "Service Pack sistema operativo" },
      { "CLIENT_DOMAIN"             , "Dominio" },
      { "HW_AVAIL_MEMORY"           , "Memoria disponibile (MB)" },
      { "HW_AVAIL_VIRTUAL"          , "Memoria virtuale disponibile (MB)" },
      { "HW_VENDOR"                 , "Fornitore hardware" },
      { "NET_IPADDRESS_EFFECTIVE"   , "Indirizzo IP proxy" },
      { "HW_AVAIL_DISKSPACE"        , "Disco libero (MB)" },
      { "HW_MODEL"                  , "Modello hardware" },
      { "USED_DISK_SPACE"           , "Utilizzato ({0} MB)" },
      { "AVAIL_DISK_SPACE"          , "Disponibile ({0} MB)" },
      { "HW_TOTAL_DISKSPACE"        , "Spazio su disco (MB)" },
      { "TRUE"                      , "True" },
      { "FALSE"                     , "False" },
      { "YES"                       , "Sì" },
      { "NO"                        , "No" },
      
  };
}
