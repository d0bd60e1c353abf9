package oracle.sysman.eml.ecm.resources;

import java.util.ListResourceBundle;

/**
 * Italian resources for the host configuration views.
 */
public class HCResourceBundle_it extends ListResourceBundle
{
  /** Key of the error message */
  public static final String ERROR = "ERROR";

  /**
   * Returns the shared key/value table itself, not a copy. ListResourceBundle calls this when the
   * bundle is first looked up and builds its internal lookup map from the result, so later changes
   * to the array are not seen by lookups that are already loaded. Callers should still treat the
   * returned array as read-only, because it is the same static object every time.
   */
  public Object[][] getContents() 
  { return contents; }


static final Object[][] contents =
{
  /** Key identifier for the CCM Resource Bundle */
  { "BUNDLE",                               "Bundle"},
 
  /** Key identifier for product */
  { "PRODUCT",                              "Prodotti" },
  /** Key identifier for sub-product */
  { "SUBPRODUCT",                           "Prodotti secondari" },
  /** Key identifier for package */
  { "PACKAGE",                              "Package" },
  /** Key identifier for patch */
  { "PATCH",                                "Patch" },

  /** Identifier for Host System Summary Sub Component */
  { "SUBCOMPONENT.SYSTEM_SUMMARY",               "Riepilogo del sistema" },
  /** Identifier for host name */
  { "SYSTEM_SUMMARY.HOSTNAME",                    "Nome host" },
  /** Identifier for domain */
  { "SYSTEM_SUMMARY.DOMAIN",                    "Dominio" },
    /** Identifier for CC Info */
  { "SYSTEM_SUMMARY.CC_PARTNER_INFO",                 "Partner di Certified Configuration" },
  /** Identifier for certify version */
  { "SYSTEM_SUMMARY.CC_SOFTWARE_VERSION",                 "Versione software certificata" },
  /** Identifier for certify build date */
  { "SYSTEM_SUMMARY.CC_SOFTWARE_BUILD_DATE",                 "Data di creazione del software certificato" },

    /** Identifier for hardware details sub component */
  { "SUBCOMPONENT.HARDWARE_DETAILS",               "Dettagli del sistema" },
  /** Identifier for System Config */
  { "HARDWARE_DETAILS.SYSTEM_CONFIGURATION",               "Configurazione di sistema" },
  /** Identifier for Clock Frequency in MHz */
  { "HARDWARE_DETAILS.CLOCK_FREQUENCY_IN_MHZ",              "Frequenza del clock (MHZ)" },
  /** Identifier for Memory Size in Mb */
  { "HARDWARE_DETAILS.MEMORY_SIZE_IN_MB",              "Dimensione della memoria (MB)" },
  /** Identifier for Total local disk space in GB */
  { "HARDWARE_DETAILS.TOTAL_LOCAL_DISK_SPACE_IN_GB",              "Capacit\u00E0 del disco locale (GB)" },
  /** Identifier for Hardware Provider */
  { "HARDWARE_DETAILS.HARDWARE_PROVIDER",              "Provider dell'hardware" },
  /** Identifier for Machine Architecture */
  { "HARDWARE_DETAILS.MACHINE_ARCHITECTURE",              "Architettura computer" },
  /** Identifier for Num CPUs */
  { "HARDWARE_DETAILS.NUMBER_OF_CPUS",              "Numero di CPU" },
  /** Identifier for Num CPU Boards */
  { "HARDWARE_DETAILS.NUMBER_OF_CPU_BOARDS",              "Numero di schede della CPU" },
  /** Identifier for Num IO Devices */
  { "HARDWARE_DETAILS.NUMBER_OF_IO_DEVICES",              "Numero di dispositivi di I/O" },
  /** Identifier for Num Fans */
  { "HARDWARE_DETAILS.NUMBER_OF_FANS",              "Numero di ventole" },
  /** Identifier for Num Power Supplies */
  { "HARDWARE_DETAILS.NUMBER_OF_POWER_SUPPLIES",              "Numero di alimentatori" },

    /** Identifier for CPU sub component */
  { "SUBCOMPONENT.CPU",                     "CPU" },
  /** Identifier for CPU Speed in MHZ */
  { "CPU.CPU_SPEED_IN_MHZ",                    "Velocit\u00E0 della CPU (MHZ)" },
  /** Identifier for CPU Mask */
  { "CPU.MASK",                    "Maschera" },
  /** Identifier for CPU Implementation */
  { "CPU.CPU_IMPLEMENTATION",                    "Implementazione della CPU" },
  /** Identifier for ECACHE */
  { "CPU.ECACHE_IN_MB",                    "ECACHE(MB)" },
  /** Identifier for PROM Revision */
  { "CPU.REVISION",                    "Revisione PROM" },
  /** Identifier for CPU Vendor */
  { "CPU.VENDOR",                   "Fornitore" },

  /** Identifier for IO sub component */
  { "SUBCOMPONENT.IO_DEVICES",                     "Dispositivi di I/O" },
  /** Identifier for bus type */
  { "IO_DEVICES.BUS_TYPE",                    "Tipo di bus" },
  /** Identifier for frequency */
  { "IO_DEVICES.FREQUENCY_IN_MHZ",                    "Frequenza (MHZ)" },
  /** Identifier for name */
  { "IO_DEVICES.NAME",                    "Nome" },
  /** Identifier for PROM Revision */
  { "IO_DEVICES.REVISION",                    "Revisione PROM" },
  /** Identifier for IO vendor */
  { "IO_DEVICES.VENDOR",                   "Fornitore" },

  /** Identifier for ifconfig sub component */
  { "SUBCOMPONENT.NETWORK_INTERFACE_CARD",         "Interfacce di rete" },
  /** Identifier for ifconfig instance name */
  { "NETWORK_INTERFACE_CARD.NAME",                 "Nome" },
  /** Identifier for ifconfig flags */
  { "NETWORK_INTERFACE_CARD.FLAGS",                "Flag" },
  /** Identifier for ifconfig maximum transfer unit */
  { "NETWORK_INTERFACE_CARD.MAX_TRANSFER_UNIT",    "Unit\u00E0 massima di trasferimento" },
  /** Identifier for ifconfig inet address */
  { "NETWORK_INTERFACE_CARD.INET_ADDRESS",         "Indirizzo INET" },
  /** Identifier for ifconfig netmask */
  { "NETWORK_INTERFACE_CARD.MASK",            "Maschera" },
  /** Identifier for ifconfig broadcast address */
  { "NETWORK_INTERFACE_CARD.BROADCAST_ADDRESS",    "Indirizzo trasmissione" },
  /** Identifier for ifconfig mac address */
  { "NETWORK_INTERFACE_CARD.MAC_ADDRESS",          "Indirizzo MAC" },
  /** Identifier for ifconfig hostname aliases */
  { "NETWORK_INTERFACE_CARD.HOSTNAME_ALIASES",     "Alias nome host" },

  /** Identifier for OS Summary */
  { "SUBCOMPONENT.OS_SUMMARY",                     "Riepilogo del sistema operativo" },
  /** Identifier for OS */
  { "OS_SUMMARY.OS",                                "Sistema operativo" },
  /** Identifier for OS Vendor */
  { "OS_SUMMARY.OS_VENDOR",                         "Fornitore" },
  /** Identifier for OS Version */
  { "OS_SUMMARY.OS_VERSION",                            "Versione del sistema operativo" },
  /** Identifier for Distributor Version */
  { "OS_SUMMARY.OS_DISTRIBUTOR_VERSION",            "Versione del distributore" },
  /** Identifier for Max Swap Space */
  { "OS_SUMMARY.OS_MAX_SWAP_SPACE_IN_MB",                               "Spazio di swap massimo (MB)" },
  /** Identifier for Address Length */
  { "OS_SUMMARY.OS_ADDRESS_LENGTH_IN_BITS",                             "Lunghezza dell'indirizzo (bit)" },

  /** Identifier for OS property type */
  { "OS_PROPERTY.TYPE",              "Origine" },
  /** Identifier for OS property name */
  { "OS_PROPERTY.NAME",              "Nome" },
  /** Identifier for OS property value */
  { "OS_PROPERTY.VALUE",             "Valore" },
  /** Identifier for OS property source */
  { "OS_PROPERTY.SOURCE",            "Origine" },

  /** Identifier for File System sub component */
  { "SUBCOMPONENT.FILE_SYSTEM",         "File system" },
  /** Identifier for file system resource name */
  { "FILE_SYSTEM.RESOURCE_NAME",        "Nome della risorsa" },
  /** Identifier for file system mount location */
  { "FILE_SYSTEM.MOUNT_LOCATION",       "Posizione di accesso" },
  /** Identifier for file system type */
  { "FILE_SYSTEM.TYPE",                "Tipo" },
  /** Identifier for file system mount options */
  { "FILE_SYSTEM.MOUNT_OPTIONS", "Opzioni di accesso" },

  /** Identifier for OS Component sub component */
  { "SUBCOMPONENT.OS_COMPONENT",        "Componente del sistema operativo" },
  /** Identifier for OS Component name */
  { "OS_COMPONENT.NAME",              "Nome" },
  /** Identifier for OS Component type */
  { "OS_COMPONENT.TYPE",              "Tipo" },
  /** Identifier for OS Component description */
  { "OS_COMPONENT.DESCRIPTION",                   "Descrizione" },
  /** Identifier for OS Component version */
  { "OS_COMPONENT.VERSION",                       "Versione" },
  /** Identifier for OS Install Date */
  { "OS_COMPONENT.INSTALLATION_DATE",         "Data di installazione" },

   /** Identifier for Vendor Software Summary */
  { "SUBCOMPONENT.VENDOR_SOFTWARE_SUMMARY",                             "Riepilogo software registrato nel sistema operativo" },
  /** Identifier for Vendor */
  { "VENDOR_SOFTWARE_SUMMARY.VENDOR_NAME",                              "Fornitore" },
  /** Identifier for Vendor Software Dist Name */
  { "VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_NAME",                     "Nome software registrato nel sistema operativo" },
  /** Identifier for Vendor Software Version */
  { "VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_VERSION",                  "Versione software registrato nel sistema operativo" },
  /** Identifier for Vendor Software Description */
  { "VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_DESCRIPTION",              "Descrizione software registrato nel sistema operativo" },
  /** Identifier for Vendor Software Info */
  { "VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_SPECIFIC_INFORMATION",     "Informazioni sul software registrato nel sistema operativo" },
  /** Identifier for Vendor Software Location */
  { "VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_LOCATION",                 "Posizione software registrato nel sistema operativo" },
  /** Identifier for Vendor Software Install Date */
  { "VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_INSTALLATION_DATE",        "Data di installazione software registrato nel sistema operativo" },

   /** Identifier for Vendor Component sub component */
  { "SUBCOMPONENT.VENDOR_COMPONENT",         "Componente software registrato nel sistema operativo" },

   /** Identifier for Vendor component Name */
  { "VENDOR_COMPONENT.NAME",              "Nome" },
   /** Identifier for Vendor Software type */
  { "VENDOR_COMPONENT.TYPE",              "Tipo" },
  /** Identifier for Vendor Component Product Name Header */
  { "VENDOR_PRODUCT_NAME_HDR",                   "Prodotto" },
  /** Identifier for Vendor component version */
  { "VENDOR_COMPONENT.VERSION",                       "Versione" },
  /** Identifier for Vendor Software location */
  { "VENDOR_COMPONENT.VENDOR_SOFTWARE_LOCATION",         "Posizione" },
  /** Identifier for Vendor component Install Date */
  { "VENDOR_COMPONENT.INSTALLATION_DATE",         "Data di installazione" },

  /**Identifier for name of table column */
  { "TABLE_NAME_HEADER", "Nome" },
  /** Identifier for description of table column */
  { "TABLE_DESCRIPTION_HEADER", "Descrizione" },

    /** Identifier for OS Properties */
  { "OS_KERNEL_PARAMS", "Propriet\u00E0 del sistema operativo" },
  /** Identifier for File System */
  { "FILE_SYSTEM", "File system" },
  /** Identifier for kernel params */
  { "KERNEL_PARAMS", "Parametri del kernel" },
      /** Identifier for OS Properties */
  { "OS_PROPERTIES", "Propriet\u00E0 del sistema operativo" },
  /** Identifier for OS Packages */
  { "OS_PACKAGES", "Package del sistema operativo" },
  /** Identifier for OS Patches */
  { "OS_PATCHES", "Patch del sistema operativo" },
  /** Identifier for OS Components of particular type. <0> -> type */
  { "OS_TYPES", "Sistema operativo {0}" },

  /** Identifier for Vendor Packages */
  { "VENDOR_PACKAGES", "Package del software registrato nel sistema operativo" },
  /** Identifier for Vendor Patches */
  { "VENDOR_PATCHES", "Patch del software registrato nel sistema operativo" },
/** Identifier for Vendor Components of particular type. <0> -> type */
  { "VENDOR_TYPES", "Software registrato nel sistema operativo {0}" },
  /** Identifier for CPU Summary */
  { "CPUS_SUMMARY", "CPU" },
  /** Identifier for CPU Summary 2*/
  { "CPU_SUMMARY", "CPU" },
  /** Identifier for File */
  { "FILE", "File" },
  /** Identifier for Memory Summary */
  { "MEMORY_SUMMARY", "MB di memoria" },
  /** Identifier for Vendor after CPUs */
  { "VENDOR_FROM_SUMMARY", "da" },
  /** Oracle Enterprise Manager Hardware/OS View Title */
  { "HC_HARDWARE_VIEW_TITLE", "Oracle Enterprise Manager - Dettagli hardware" },
  { "HC_OS_VIEW_TITLE", "Oracle Enterprise Manager - Dettagli sistema operativo" },
  { "HC_VENDOR_VIEW_TITLE", "Oracle Enterprise Manager - Dettagli software registrato nel sistema operativo" },

  /** Hardware/OS Details View Header */
  { "HC_HARDWARE_VIEW_HEADER", "Dettagli hardware" },
  { "HC_OS_VIEW_HEADER", "Dettagli sistema operativo" },
  { "HC_VENDOR_VIEW_HEADER", "Dettagli software registrato nel sistema operativo" },

  /** Oracle Enterprise Manager Compare Title */
  { "HC_HARDWARE_COMPARE_TITLE", "Oracle Enterprise Manager - Risultati del confronto: Hardware" },
  { "HC_OS_COMPARE_TITLE", "Oracle Enterprise Manager - Risultati del confronto: Software sistema operativo" },
  { "HC_VENDOR_COMPARE_TITLE", "Oracle Enterprise Manager - Risultati del confronto: Software registrato nel sistema operativo" },

  /** Page Header for Compare Page */
  { "HC_HARDWARE_COMPARE_HEADER", "Risultati del confronto: Hardware" },
  { "HC_OS_COMPARE_HEADER", "Risultati del confronto: Software sistema operativo" },
  /* header for the selected products to compare */
   { "HC_VENDOR_COMPARE_SELECTED_PRODUCTS_HEADER", "Confronta software registrato nel sistema operativo" },
  { "HC_VENDOR_COMPARE_HEADER", "Risultati del confronto: software registrato nel sistema operativo" },

   /** Page Title for Different Packages Page */
  { "HC_DIFFERENT_PACKAGES_TITLE", "Oracle Enterprise Manager - Package con versioni diverse" },
  /** Page Title for Different Types Page */
  { "DIFFERENT_TYPES_TITLE", "Oracle Enterprise Manager - {0} con versioni diverse" },

  /** Host Name Description */
  { "HC_TARGET_NAME", "Host" },


  /** Inventory Date Description */
  { "INVENTORY_DATE", "Data" },
  /** Compare button */
  { "COMPARE_BTN", "Confronta" },
  /** Vendor Compare table Product column header */
  { "VENDOR_COMPARE_TABLE_PRODUCT_COL_HEADER", "Prodotto" },
  /** Vendor Compare table Vendor column header */
  { "VENDOR_COMPARE_TABLE_VENDOR_COL_HEADER", "Fornitore" },
   /** Table compare column header for Name of comparison */
  { "TABLE_COMPARE_NAME_HEADER", "Nome" },
  /** Table compare column header for first host */
  { "TABLE_COMPARE_LHS_HEADER", "Ambiente del primo host" },
  /** Table compare column header for second host */
  { "TABLE_COMPARE_RHS_HEADER", "Ambiente del secondo host" },
  /** Table Compare result header */
  { "TABLE_COMPARE_RESULT", "Risultati del confronto" },
  /** NIC  Compare table Product column header */
  { "NIC_COMPARE_TABLE_PRODUCT_COL_HEADER", "Scheda interfaccia di rete" },
  /** IO  Compare table Product column header */
  { "IO_DEVICE_COMPARE_TABLE_PRODUCT_COL_HEADER", "Dispositivo di I/O" },
 /** CPU  Compare table Product column header */
  { "CPU_COMPARE_TABLE_PRODUCT_COL_HEADER", "CPU" },
 /** Column header for Not in LHS column*/
  { "NOT_IN_LHS","Non trovato nel primo host"},
 /** Column header for Not in RHS column*/
  { "NOT_IN_RHS","Non trovato nel secondo host"},
 /** header for first host column */
  { "FIRST_HOST","Primo host"},
 /** header for second host column */
  { "SECOND_HOST", "Secondo host" },
 /** header for  detailed differences column */
  { "DETAILED_DIFFERENCES", "Dettagli" },
/***********************************Begin all Package Compare text resources ************************************/
/** header for common packages header */
  { "HEADER_COMMON_PACKAGES", "Package su entrambi gli host: Stessa versione" },
/** text for  common packages header */
  { "HEADER_COMMON_PACKAGES_TEXT","Questi package si trovano su entrambi gli host e hanno la stessa versione su ciascun host." },
/** header for different packages header */
  { "HEADER_DIFFERENT_PACKAGES", "Package su entrambi gli host con versione diversa" },
/** text for  different packages header */
  { "HEADER_DIFFERENT_PACKAGES_TEXT", "Questi package hanno versioni diverse su ciascun host." },
/** pattern for packages not in LHS header */
  { "HEADER_PACKAGES_NOT_IN_LHS", "Package solo su {0}" },
/** pattern for OS types only on one host */
  { "OS_COMPONENTS_ONLY_ON_ONE_HOST_HEADER", "{0} solo su {1}" },
/** pattern for OS types with different versions */
  {  "OS_COMPONENTS_WITH_DIFFERENT_VERSIONS_HEADER", "{0} su entrambi gli host con versioni diverse" },
/** Text for packages not in LHS header */
 { "HEADER_PACKAGES_NOT_IN_LHS_TEXT", "Questi package esistono sull''host {1} ma non sull''host {0}." },
/** pattern for packages not in RHS header */
  { "HEADER_PACKAGES_NOT_IN_RHS", "Package solo su {0}" },
/** Text for  packages not in RHS header */
  { "HEADER_PACKAGES_NOT_IN_RHS_TEXT", "Questi package esistono sull''host {0} ma non sull''host {1}." },
/** header for common patches header */
  { "HEADER_COMMON_PATCHES", "Patch su entrambi gli host" },
/** text for common patches header */
  { "HEADER_COMMON_PATCHES_TEXT", "Queste patch esistono su entrambi gli host." },
/** header for patches not in LHS header */
  { "HEADER_PATCHES_NOT_IN_LHS", "Patch solo su {0}" },
/** header for Text of patches not in LHS header */
  { "HEADER_PATCHES_NOT_IN_LHS_TEXT", "Queste patch esistono sull''host {1} ma non sull''host {0}." },
/** header for patches not in RHS header */
  { "HEADER_PATCHES_NOT_IN_RHS", "Patch solo su {0}" },
/** header for Text of patches not in RHS header */
  { "HEADER_PATCHES_NOT_IN_RHS_TEXT", "Queste patch esistono sull''host {0} ma non sull''host {1}." },
/** table column header for different versions of packages */
  { "TABLE_DIFFERENT_PACKAGES", "Package con versioni diverse" },
/** heading for Hardware Comparison */
  { "HARDWARE_COMPARISON", "Confronto dell'hardware" },
/** heading for  OS Comparison */
  { "OS_COMPARISON", "Confronto del sistema operativo" },
/** heading for Vendor Comparison */
  { "VENDOR_COMPARISON", "Confronto del software registrato nel sistema operativo" },
/** table column header for keyword 'First' */
  { "DIFF_FIRST_HOST", "Primo host" },
/** table column header for keyword 'Second' */
  { "DIFF_SECOND_HOST", "Secondo host" },
/** table column header for keyword 'Name' */
  { "DIFF_NAME", "Nome" },
/** table column header for Comparison date */
  { "COMPARISON_DATE", "Data del confronto" },
/** row header for keyword 'OPERATING SYSTEM' */
  { "FIRST_OS", "Sistema operativo" },
  { "SECOND_OS", "Sistema operativo" },
/** row header for  OS Distributor Version */
  { "FIRST_DISTRIBUTOR_VERSION", "Versione del distributore" },
  { "SECOND_DISTRIBUTOR_VERSION", "Versione del distributore" },
/** row header for  Max Swap Space */
  { "FIRST_MAX_SWAP_SPACE", "Spazio massimo di swap (MB)" },
  { "SECOND_MAX_SWAP_SPACE", "Spazio massimo di swap (MB)" },
/** heading for  keyword 'PRODUCT' (Vendor Product) */
  { "FIRST_PRODUCT", "Prodotto" },
  { "SECOND_PRODUCT", "Prodotto" },
/** row description for OS types with different versions */
  { "TYPE_WITH_DIFFERENT_VERSION", "{0} su entrambi gli host con versione diversa" },
/** row description for OS types only on one host */
  { "TYPE_ONLY_ON_HOST", "{0} solo su {1}" },
/** row description for components only on one host */
  { "ONLY_ON_HOST", "Solo su {0}" },
/** message shown when there are no data to show */
  { "NO_DATA_FOUND", "Nessun dato trovato." },
/** message shown when no HW details are found to show */
  { "NO_HW_DETAILS_FOUND", "Nessun dettaglio dell'hardware trovato." },
/** message shown when no CPU details are found */
  { "NO_CPU_DETAILS_FOUND", "Nessun dettaglio della CPU trovato." },
  /** message shown when no IO details are found */
  { "NO_IO_DETAILS_FOUND", "Nessun dettaglio di I/O trovato." },
  /** message shown when no NIC details are found */
  { "NO_NIC_DETAILS_FOUND", "Nessun dettaglio di NIC trovato." },
  /** message shown when no OS Params are found */
  { "NO_KERNEL_PARAMS_FOUND", "Nessun parametro del kernel del sistema operativo trovato." },
  /** message shown when no OS Packages are found */
  { "NO_OS_PACKAGES_FOUND", "Nessun package del sistema operativo trovato." },
  /** message shown when no OS Patches are found */
  { "NO_OS_PATCHES_FOUND", "Nessuna patch del sistema operativo trovata." },
  /** message shown when no Vendor Packages are found */
  { "NO_VENDOR_PACKAGES_FOUND", "Nessun package di software registrato nel sistema operativo trovato." },
  /** message shown when no Vendor Patches are found */
  { "NO_VENDOR_PATCHES_FOUND", "Nessuna patch di software registrato nel sistema operativo trovata." },

  /** message shown when there no common packages */
  { "NO_COMMON_PACKAGES", "Nessun package comune." },
/** message shown when there no different packages */
  { "NO_DIFFERENT_PACKAGES", "Nessun package diverso." },
/** message shown when there are no packages missing in LHS */
  { "NO_PACKAGES_MISSING_IN_LHS", "Nessun package mancante nel primo host." },
/** message shown when there are no packages missing in RHS */
  { "NO_PACKAGES_MISSING_IN_RHS", "Nessun package mancante nel secondo host." },
/** message shown when there no common patches */
  { "NO_COMMON_PATCHES", "Nessuna patch comune." },
/** message shown when there are no patches missing in LHS */
  { "NO_PATCHES_MISSING_IN_LHS", "Nessuna patch mancante nel primo host." },
/** message shown when there are no patches missing in RHS */
  { "NO_PATCHES_MISSING_IN_RHS", "Nessuna patch mancante nel secondo host." },

 /*********************************End of all Compare text ****************************************************************/

/** Note on the hardware view */
  { "HC_HARDWARE_NOTE", "Alcune informazioni potrebbero non essere disponibili a seconda della piattaforma hardware." },
  /** Same text as HC_HARDWARE_NOTE */
  { "HC_HARDWARE_NOTE_EM2GO", "Alcune informazioni potrebbero non essere disponibili a seconda della piattaforma hardware." },


  /** Title for package comparison table to preceed number of packages*/
  { "HC_PACKAGES_NAME", "Package"},
 /** Title for patches comparison table to preceed number of patches*/
  { "HC_PATCHES_NAME", "Patch"},

   /** Title for OS Comparison small Table */
  { "HC_OS_COMPARISON_COUNT_SUMMARY", "Riepilogo del confronto" },
  { "HC_NO_DETAILS", "Nessuno." },
  { "HC_DIFFERENT_NO_DETAILS", "Diverso (nessun ulteriore dettaglio applicabile)" },

  /** Resource bundle id for known host history */
  { "BTN_HISTORY", "Cronologia" },
  /** Resource bundle id for all host history */
    { "BTN_ALLHISTORY", "Tutta la cronologia" },
    /** Resource bundle for word 'Different' */
    { "DIFFERENT", "Diverso" },

   /***************************** OS view *******************************************************/
  /** 'General Information' Field for OS View */
  { "HC_OS_GENERAL_INFO", "Informazioni generali" },

   /***************************** End of OS view *******************************************************/
   /** Error string for Missing View Object */
  { "HC_NO_VIEW_OBJ_ERROR", "Nessun oggetto di visualizzazione trovato."  },
   /** Error for two unequal arrays LHS: <{0}>RHS: <{1}> */
  { "HC_UNEXPECTED_UNEQUAL_ARRAY_ERROR", "Previsti due array di uguali dimensioni durante il confronto del software registrato nel sistema operativo. Le dimensioni sono LHS: <{0}> RHS: <{1}>"  },

  //sub-tabs
    { "HC_OS_GENERAL_SUBTAB" , "Generale"},
  { "HC_FILE_SYSTEM_SUBTAB" , "File system"},
  /*************************End of OS details view ******************************************/
  /** Error executing query - query */
   { "ERROR_EXECUTING_QUERY", "Errore durante l''esecuzione della query <{0}>" },
   /** Error updating CLOB - SQL statement */
  { "ERROR_UPDATING_CLOB", "Errore durante l''aggiornamento dell''oggetto CLOB - istruzione SQL <{0}>" },

  /** Error in repository operation - SQL statement */
  { "ERROR_REPOSITORY_OPERATION", "Errore durante l''esecuzione dell''operazione del repository - istruzione SQL: <{0}>." },      /** Error setting column meta data */
  { "ERROR_SETTING_COL_METADATA", "Errore durante l'impostazione dei metadati della colonna." },      /** Error creating insert statement */
   { "ERROR_CREATING_INSERT_STMT", "Errore durante la creazione dell'istruzione" },
  /** Error getting node value - node */
   { "ERROR_GETTING_NODE_VALUE", "Errore durante il recupero del valore del nodo <{0}>." },
   /** Error setting prepared statement values - statement */
   { "ERROR_SETTING_PREP_STMT_VALUES", "Errore durante l''impostazione del valore di Oracle Prepared Statement - Istruzione: <{0}>." },
  /** Error appending generated column values - table */
   { "ERROR_APPENDING_GENERATED_COL_VALUES", "Errore durante l''aggiunta dei valori delle colonne generati per la tabella: <{0}>." },
   /** Warning messages */
  { "WARN_INVALID_SUBCOMPONENT_TAG", "Avvertenza: passata tag del sottocomponente non valida <{0}>." },
  { "WARN_INVALID_TAG_NAME", "Avvertenza: passata tag non valida <{0}>." },

  /****************Error messages *******************************/
  { "ERROR", "Errore" },
   /***************View Titles *******************************/
  { "HC_VIEW_HARDWARE_TITLE", "Dettagli hardware" },
  { "HC_VIEW_OS_TITLE", "Dettagli sistema operativo" },
  { "HC_VIEW_OTHER_SOFTWARE_TITLE", "Dettagli software registrato nel sistema operativo" },

  /****************Error messages *******************************/
  { "ERROR_UNABLE_TO_GET_VENDOR_SOFTWARE_GUID", "Impossibile ottenere il GUID del software registrato nel sistema operativo" },
  /*************Snapshot Table/Row Headers*************************/
  { "HW_SNAPSHOT_COMPONENT_NAME", "Hardware" },
  { "OS_SNAPSHOT_COMPONENT_NAME", "Sistema operativo" },
  { "VENDOR_SNAPSHOT_COMPONENT_NAME", "Software registrato nel sistema operativo" },

  /* compare instructions */
  { "HC_VENDOR_COMPARE_INSTR", "Selezionare un prodotto da ogni tabella da confrontare." }       
};

}
