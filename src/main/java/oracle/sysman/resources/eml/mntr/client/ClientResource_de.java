/*
 * Supplies the German display text for the client-monitoring pages, using the same keys as the
 * base ClientResource bundle. ResourceBundle.getBundle picks this class for a German locale
 * because of the _de suffix, and ClientResource becomes its parent. If a key is not in this table,
 * the lookup goes on to that parent and the English text is shown. Placeholder patterns keep the
 * positions {0} and {1} of the base bundle, so one set of format arguments from the caller works
 * in both languages.
 */
package oracle.sysman.resources.eml.mntr.client;

import java.util.ListResourceBundle;

/**
 * This class has to stay in the same package as ClientResource and keep the _de suffix; otherwise
 * getBundle will not find it for a German locale.
 */
public class ClientResource_de extends ListResourceBundle
{

   /**
    * Like the base bundle's method, it returns a static table of {key, value} rows that
    * ListResourceBundle reads into its map on the first lookup.
    */
   public Object[][] getContents()
   {
      // Every call returns the same array object.
      return contents;
   }

   /**
    * Keys must be identical to those in ClientResource; a misspelled key here is not an error but
    * simply never matches, so the English fallback shows through. Translated patterns keep each
    * placeholder: "Belegt ({0} MB)" with 300 gives "Belegt (300 MB)", and CLIENT_PAGE_TITLE still
    * takes two arguments. The units are spelled MB and GB here, while the base bundle writes Mb
    * and Gb. Some values are the same as in English, such as Browser, Hardware, Subnet, True and
    * False, but they are still listed so the table covers those keys itself.
    */
   static final Object[][] contents = {
      { "ALL_APPLICATIONS", "Alle Anwendungen" },
      { "APPLICATION", "Anwendung" },
      { "SEARCH_FOR", "Suchen" },

      { "CLIENT_PAGE_TITLE", "Oracle Enterprise Manager({0})  Client-Eigenschaften:{1}" },
      { "CLIENT_MAIN_HEADER", "Client-Eigenschaften:  {0}" },

      { "SUBTAB_OVERVIEW",      "Überblick" },
      { "SUBTAB_NETWORK",       "Netzwerk" },
      { "SUBTAB_DISK_SPACE",    "Plattenkapazität" },
      { "SUBTAB_SEARCH",        "Suchen" },

      { "HOST_MAIN_HEADER",        "Client:  {0}"  },
      { "GROUP_MAIN_HEADER",       "Client-Gruppe:  {0}"  },
      { "APPLICATION_MAIN_HEADER", "Anwendung:  {0}"  }, 
      { "CLIENT_GROUP",            "Client-Gruppe" },
      
      { "SEARCH_CRITERIA_HEADER",  "Suchkriterien" },
      { "SEARCH_RESULTS_HEADER",   "Suchergebnisse" },
      
      { "COL_CLIENT_NODE",         "Client-Knoten" },  
      { "COL_USER",                "Benutzer" },  
      { "COL_IP_ADDRESS",           "IP-Adresse" },  
      { "COL_NET_LATENCY",         "Netzwerk-Latenzzeit (ms)" },
      { "COL_NET_THROUGHPUT",      "Durchsatz (KBit/Sek)" },
      { "COL_TIMESTAMP",           "Zeitstempel" },
      { "COL_GROUP",               "Gruppe" },
      { "COL_NET_LATENCY_AVG",     "Durchschn. Latenzzeit (ms)" },  
      { "COL_NET_LATENCY_STDDEV",  "Std. Abw. Latenzzeit (ms)" },  
      { "COL_NET_LATENCY_MIN",     "Min. Latenzzeit (ms)" },  
      { "COL_NET_LATENCY_MAX",     "Max. Latenzzeit (ms)" },  
      { "COL_NET_THROUGHPUT_AVG",  "Durchschn. Durchsatz (KBit/Sek)" },
      { "COL_CLIENT_COUNT",        "Anzahl von Clients" },
      { "COL_CLOCK_SPEED",         "CPU (MHz)" },
      { "COL_TOTAL_MEMORY",        "Speicher (MB)" },
      { "COL_TOTAL_DISK_SPACE",    "Gesamte Plattenkapazität (MB)" },
      { "COL_FREE_DISK_SPACE",     "Freie Plattenkapazität (MB)" },
      { "COL_USED_DISK_SPACE",     "Belegte Plattenkapazität" },
      { "COL_NUM_CLIENTS",         "Anzahl von Clients" },
      { "COL_PROPERTY_NAME",       "Attribut" },
      { "COL_PROPERTY_VALUE",      "Wert" },
   
      { "CPU_DIST", "Verteilung von CPU-Taktrate (MHz)" },
      { "MEMORY_DIST", "Verteilung von Speicher (MB)" },
      { "DISK_SPACE_DIST", "Verteilung von Plattenkapazität (GB)" },
      { "PCT_FREE_DISK_SPACE_DIST", "Verteilung Freie Plattenkapazität %" },
      { "PCT_USED_DISK_SPACE_DIST", "Verteilung Belegte Plattenkapazität %" },
      { "FREE_DISK_SPACE_DIST", "Verteilung Freie Plattenkapazität (GB)" },
      { "USED_DISK_SPACE_DIST", "Verteilung Belegte Plattenkapazität (GB)" },
      
      { "BROWSER_USAGE", "Browser" },
      { "OPERATING_SYSTEMS_USAGE", "Betriebssysteme" },
      
      { "NO_DATA_AVAILABLE", "Keine Daten verfügbar" },

      { "GROUP_TYPE_SUBNET", "Subnet" },
      { "GROUP_TYPE_DOMAIN", "Domäne" }, 
      { "GROUP_TYPE_IP_ADDRESS", "IP-Adresse" },

      { "SUBNET", "Subnet" },
      
      { "CLIENT_NODE_NAME", "Client-Knotenname" },
      { "OS_USERID", "BS-Benutzername"},
      { "GO", "Weiter" },
      { "SEARCH", "Suchen" },
      { "RESULTS", "Ergebnisse" },
      { "GROUP_BY", "Gruppieren nach" },
      { "RELATED_LINKS", "Zugehörige Links" },

      
      { "GENERAL", "Allgemein" },
      { "OPERATING_SYSTEM", "Betriebssystem" },
      { "BROWSER", "Browser" },
      { "COLLECTION_TIMESTAMP", "Erfasste Daten" },
      { "DISK_SPACE", "Plattenkapazität" },
      { "HARDWARE", "Hardware" },
      { "NETWORK", "Netzwerk" },

      { "BROWSER_TYPE",      "Produkt" },
      { "BROWSER_VERSION",	"Version" },
      { "BROWSER_PROXY_SERVER",	"Proxy-Server" },
      { "BROWSER_PROXY_OVERRIDE",	"Proxy-Override" },
      { "BROWSER_JAVA_VENDOR",	"Java-Anbieter" },
      { "BROWSER_JAVA_VERSION",	"Java-Version" },
      { "BROWSER_AVAIL_CACHEDISK",	"Freie Cache-Plattenkapazität (MB)" },
      { "BROWSER_CACHE_UPDATE",	"Cache-Update" },
      { "BROWSER_HTTP_1_1",	"HTTP 1.1" },
      { "BROWSER_JINI_AVAIL_CACHEDISK",	"JINI Freie Cache-Plattenkapazität (MB)" },
      { "BROWSER_JINI_INSTALLED",	"JINI installiert" },
      { "BROWSER_JINI_PARAMETERS", "JINI-Parameter" },
      { "BROWSER_JINI_PROXY_SETTINGS",	"JINI-Proxy-Einstellungen" },
      { "BROWSER_JINI_USEBROWSERSETTINGS",	"JINI Browser-Einstellungen benutzen" },
      { "BROWSER_JINI_VERSION",	"JINI-Version" },
      { "HW_CPU_COUNT", "CPU-Anzahl" }, 
      { "HW_BIOS_VERSION",	"BIOS" },
      { "NET_NICDESCRIPTION",	"NIC" },
      { "NET_ENABLE_DHCP",	"DHCP aktiviert" },
      { "HW_TOTAL_PAGEFILE",	"Pagefile (MB)" },
      { "HW_TOTAL_VIRTUAL",	"Virtueller Speicher (MB)" },
      { "NET_SUBNET_MASK",	"Subnet-Mask" },
      { "SW_OS_SERVICEPACK",	"BS Service Pack" },
      { "CLIENT_DOMAIN", "Domäne" },
      { "HW_AVAIL_MEMORY",	"Verfügbarer Speicher (MB)" },
      { "HW_AVAIL_VIRTUAL",	"Verfügbarer virtueller Speicher (MB)" },
      { "HW_VENDOR",	"Hardware-Lieferant" },
      { "NET_IPADDRESS_EFFECTIVE",	"Proxy-IP-Adresse" },
      { "HW_AVAIL_DISKSPACE",	"Freie Plattenkapazität (MB)" },
      { "HW_MODEL",	"Hardware-Modell" },
      { "USED_DISK_SPACE", "Belegt ({0} MB)" },
      { "AVAIL_DISK_SPACE", "Verfügbar ({0} MB)" },
      { "HW_TOTAL_DISKSPACE",	"Plattenkapazität (MB)" },
      { "TRUE", "True" },
      { "FALSE", "False" },
      { "YES", "Ja" },
      { "NO", "Nein" }
	};
  
}
