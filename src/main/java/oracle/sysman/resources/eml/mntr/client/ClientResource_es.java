/*
 * Maps fixed string keys to Spanish display text for the client monitoring pages, as a
 * java.util.ListResourceBundle subclass. ResourceBundle.getBundle picks the class from its base
 * name plus the locale suffix and creates it through the public no-argument constructor. On the
 * first lookup, it calls getContents once and copies the rows into a lookup map. Callers then
 * fetch text with getString or getObject by key. A key absent here falls through to the parent
 * bundle if one is set, and otherwise raises MissingResourceException. Keys match exactly and
 * case-sensitively, so each one must be spelled as the requesting code spells it.
 */
package oracle.sysman.resources.eml.mntr.client;

import java.util.ListResourceBundle;

/******************************************************************************
 The client User Interface resource bundle. 

 NOTE:  Do NOT localize any text in this file other than translated strings 

 ******************************************************************************/

public class ClientResource_es extends ListResourceBundle
{
  /**
   * Must stay public and take no arguments, because ResourceBundle.getBundle creates the bundle
   * reflectively through this constructor; the empty body leaves all setup to ListResourceBundle.
   */
  public ClientResource_es()
  { 
  }
  /**
   * Hands ListResourceBundle its key/value table, where each row is a two-element array holding
   * the String key first and the value second. ListResourceBundle calls this on the first lookup
   * or key listing and builds its map from the rows. It does not call it again for the same
   * instance.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, so a change made to it after the
    // first lookup does not reach a bundle whose map is already built.
    return contents;
  }
  /**
   * Rows are loaded into a hash map in array order, so a key listed twice would keep the later
   * row's value, and a null key or value makes the first lookup throw NullPointerException.
   * Placeholders such as {0} and {1} are positional arguments in java.text.MessageFormat style,
   * and this class stores them unformatted. If formatted that way, USED_DISK_SPACE with the
   * argument 512 yields "Usado (512 MB)". The accented letters are written literally, so javac
   * must read the source with the encoding it was saved in. The comma after the final row is legal
   * in a Java array initializer and adds no element.
   */
  final static Object[][] contents =
  {
      { "ALL_APPLICATIONS"         , "Todas las Aplicaciones" },
      { "APPLICATION"              , "Aplicación" },
      { "SEARCH_FOR"               , "Buscar" },
      { "CLIENT_PAGE_TITLE"        , "Oracle Enterprise Manager({0})  Características del Cliente:{1}" },
      { "CLIENT_MAIN_HEADER"       , "Características del Cliente:  {0}" },
      { "SUBTAB_OVERVIEW"          , "Visión General" },
      { "SUBTAB_NETWORK"           , "Red" },
      { "SUBTAB_DISK_SPACE"        , "Espacio en Disco" },
      { "SUBTAB_SEARCH"            , "Buscar" },
      { "HOST_MAIN_HEADER"         , "Cliente:  {0}" },
      { "GROUP_MAIN_HEADER"        , "Grupo de Clientes:  {0}" },
      { "APPLICATION_MAIN_HEADER"  , "Aplicación:  {0}" },
      { "CLIENT_GROUP"             , "Grupo de Clientes" },
      { "SEARCH_CRITERIA_HEADER"   , "Criterios de Búsqueda" },
      { "SEARCH_RESULTS_HEADER"    , "Resultados de la Búsqueda" },
      { "COL_CLIENT_NODE"           , "Nodo de Cliente" },
      { "COL_USER"                  , "Usuario" },
      { "COL_IP_ADDRESS"            , "Dirección IP" },
      { "COL_NET_LATENCY"           , "Latencia de Red (mseg)" },
      { "COL_NET_THROUGHPUT"        , "Rendimiento Global (KBits/seg)" },
      { "COL_TIMESTAMP"             , "Registro de Hora" },
      { "COL_GROUP"                 , "Grupo" },
      { "COL_NET_LATENCY_AVG"       , "Latencia Media (mseg)" },
      { "COL_NET_LATENCY_STDDEV"    , "Latencia de Desviación Estándar (mseg)" },
      { "COL_NET_LATENCY_MIN"       , "Latencia Mínima (mseg)" },
      { "COL_NET_LATENCY_MAX"       , "Latencia Máxima (mseg)" },
      { "COL_NET_THROUGHPUT_AVG"    , "Rendimiento Global Medio (KBits/seg)" },
      { "COL_CLIENT_COUNT"          , "Recuento de Clientes" },
      { "COL_CLOCK_SPEED"           , "CPU (MHz)" },
      { "COL_TOTAL_MEMORY"          , "Memoria (MB)" },
      { "COL_TOTAL_DISK_SPACE"      , "Total del Disco (MB)" },
      { "COL_FREE_DISK_SPACE"       , "Disco Libre (MB)" },
      { "COL_USED_DISK_SPACE"       , "Disco Usado" },
      { "COL_NUM_CLIENTS"           , "Número de Clientes" },
      { "COL_PROPERTY_NAME"         , "Propiedad" },
      { "COL_PROPERTY_VALUE"        , "Valor" },
      { "CPU_DIST"                  , "Distribución de Velocidad de Reloj de CPU (MHz)" },
      { "MEMORY_DIST"               , "Distribución de Memoria (MB)" },
      { "DISK_SPACE_DIST"           , "Distribución de Espacio en Disco (GB)" },
      { "PCT_FREE_DISK_SPACE_DIST"  , "Distribución de Porcentaje de Disco Libre" },
      { "PCT_USED_DISK_SPACE_DIST"  , "Distribución de Porcentaje de Disco Usado" },
      { "FREE_DISK_SPACE_DIST"      , "Distribución de Disco Libre (GB)" },
      { "USED_DISK_SPACE_DIST"      , "Distribución de Disco Usado (GB)" },
      { "BROWSER_USAGE"             , "Exploradores" },
      { "OPERATING_SYSTEMS_USAGE"   , "Sistemas Operativos" },
      { "NO_DATA_AVAILABLE"         , "No hay datos disponibles" },
      { "GROUP_TYPE_SUBNET"         , "Subred" },
      { "GROUP_TYPE_DOMAIN"         , "Dominio" },
      { "GROUP_TYPE_IP_ADDRESS"     , "Dirección IP" },
      { "SUBNET"                    , "Subred" },
      { "CLIENT_NODE_NAME"          , "Nombre de Nodo de Cliente" },
      { "OS_USERID"                 , "Nombre de Usuario del Sistema Operativo" },
      { "GO"                        , "Ir" },
      { "SEARCH"                    , "Buscar" },
      { "RESULTS"                   , "Resultados" },
      { "GROUP_BY"                  , "Agrupar por" },
      { "RELATED_LINKS"             , "Enlaces Relacionados" },
      { "GENERAL"                   , "General" },
      { "OPERATING_SYSTEM"          , "Sistema Operativo" },
      { "BROWSER"                   , "Explorador" },
      { "COLLECTION_TIMESTAMP"      , "Fecha de Recopilación" },
      { "DISK_SPACE"                , "Espacio en Disco" },
      { "HARDWARE"                  , "Hardware" },
      { "NETWORK"                   , "Red" },
      { "BROWSER_TYPE"              , "Producto" },
      { "BROWSER_VERSION"           , "Versión" },
      { "BROWSER_PROXY_SERVER"      , "Servidor Proxy" },
      { "BROWSER_PROXY_OVERRIDE"    , "Anulación de Proxy" },
      { "BROWSER_JAVA_VENDOR"       , "Proveedor de Java" },
      { "BROWSER_JAVA_VERSION"      , "Versión de Java" },
      { "BROWSER_AVAIL_CACHEDISK"   , "Disco Libre de Caché (MB)" },
      { "BROWSER_CACHE_UPDATE"      , "Actualización de Caché" },
      { "BROWSER_HTTP_1_1"          , "HTTP 1.1" },
      { "BROWSER_JINI_AVAIL_CACHEDISK" , "Disco Libre de Caché para JINI (MB)" },
      { "BROWSER_JINI_INSTALLED" , "JINI Instalado" },
      { "BROWSER_JINI_PARAMETERS" , "Parámetros de JINI" },
      { "BROWSER_JINI_PROXY_SETTINGS" , "Valores de Proxy de JINI" },
      { "BROWSER_JINI_USEBROWSERSETTINGS" , "Usar Valores de Explorador para JINI" },
      { "BROWSER_JINI_VERSION"      , "Versión de JINI" },
      { "HW_CPU_COUNT"              , "Recuento de CPU" },
      { "HW_BIOS_VERSION"           , "BIOS" },
      { "NET_NICDESCRIPTION"        , "NIC" },
      { "NET_ENABLE_DHCP"           , "DHCP Activado" },
      { "HW_TOTAL_PAGEFILE"         , "Archivo de Páginas (MB)" },
      { "HW_TOTAL_VIRTUAL"          , "Memoria Virtual (MB)" },
      { "NET_SUBNET_MASK"           , "Máscara de Subred" },
      { "SW_OS_SERVICEPACK"         , "Paquete de Servicios del Sistema Operativo" },
      { "CLIENT_DOMAIN"             , "Dominio" },
      { "HW_AVAIL_MEMORY"           , "Memoria Disponible (MB)" },
      { "HW_AVAIL_VIRTUAL"          , "Memoria Virtual Disponible (MB)" },
      { "HW_VENDOR"                 , "Proveedor de Hardware" },
      { "NET_IPADDRESS_EFFECTIVE"   , "Dirección IP de Proxy" },
      { "HW_AVAIL_DISKSPACE"        , "Disco Libre (MB)" },
      { "HW_MODEL"                  , "Modelo de Hardware" },
      { "USED_DISK_SPACE"           , "Usado ({0} MB)" },
      { "AVAIL_DISK_SPACE"          , "Disponible ({0} MB)" },
      { "HW_TOTAL_DISKSPACE"        , "Espacio en Disco (MB)" },
      { "TRUE"                      , "Verdadero" },
      { "FALSE"                     , "Falso" },
      { "YES"                       , "Sí" },
      { "NO"                        , "No" },
      
  };
}
