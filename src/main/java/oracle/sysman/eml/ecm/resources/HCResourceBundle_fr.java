/*
 * Supplies French text for host configuration views, keyed by fixed identifiers: section and field
 * labels, table and page titles, comparison headers, empty-result notes and log messages. The one
 * class is a ListResourceBundle, so ResourceBundle.getBundle can select it for a French locale by
 * the "_fr" suffix on the class name. It then reads the key/value table returned by getContents.
 * Callers only look strings up by key, so the keys must match the ones used to request them, while
 * the values can be reworded freely. Entries containing {0} or {1} are patterns that callers fill
 * with arguments such as host names or component types.
 */
package oracle.sysman.eml.ecm.resources;

import java.util.ListResourceBundle;

/**
 * Keys are grouped by naming scheme rather than by code. A "SUBCOMPONENT.X" key names a section,
 * and keys prefixed "X." label the fields of that section. For example, SUBCOMPONENT.CPU gives
 * "UC" and CPU.CPU_SPEED_IN_MHZ gives "Vitesse UC (MHz)". A key absent from this table is looked
 * up in the parent bundle that getBundle links in, if any. When no bundle in the chain has it,
 * getString throws MissingResourceException. The ERROR constant below holds the same text as the
 * "ERROR" key in the table, so getString(ERROR) returns "Erreur".
 */
public class HCResourceBundle_fr extends ListResourceBundle {
  /**
   * Each row is a two-element {key, value} pair, and the order of rows does not affect lookup.
   * ListResourceBundle copies the rows into a hash map on first use. A null key or value throws
   * NullPointerException during that load, and a key listed twice keeps the value of its later
   * row. Rows whose value holds a {n} placeholder write each apostrophe as '' because
   * MessageFormat syntax treats a single quote as the start of quoted text. For example, "Système
   * d''exploitation - {0}" formatted with "Packages" yields "Système d'exploitation - Packages".
   * Rows without placeholders use a single apostrophe. Some text patterns reverse the argument
   * order: HEADER_PACKAGES_NOT_IN_LHS_TEXT places {1} before {0}. With arguments ("h1", "h2") it
   * reads "Ces packages existent sur l'hôte h2, mais pas sur h1.", whereas the matching RHS text
   * puts {0} first.
   */
  static final Object[][] contents =
  {
    //
    //
    // Internal Bundles
    //
    //
    {"BUNDLE","Lots"},
    {"PRODUCT","Produits"},
    {"SUBPRODUCT","Sous-produits"},
    {"PACKAGE","Packages"},
    {"PATCH","Patches"},

    //
    //
    // HC Component Summary Names
    //
    //
    // general
    {"SUBCOMPONENT.SYSTEM_SUMMARY", "Récapitulatif du système"},
    // system summary
    {"SYSTEM_SUMMARY.HOSTNAME", "Nom d'hôte"},
    {"SYSTEM_SUMMARY.DOMAIN", "Domaine"},
    {"SYSTEM_SUMMARY.CC_PARTNER_INFO", "Partenaires Certified Configuration"},
    {"SYSTEM_SUMMARY.CC_SOFTWARE_VERSION", "Version logicielle certifiée"},
    {"SYSTEM_SUMMARY.CC_SOFTWARE_BUILD_DATE", "Date de création du logiciel certifié"},
    // hardware
    {"SUBCOMPONENT.HARDWARE_DETAILS", "Détails du système"},
    // hardware summary
    {"HARDWARE_DETAILS.SYSTEM_CONFIGURATION", "Configuration système"},
    {"HARDWARE_DETAILS.CLOCK_FREQUENCY_IN_MHZ", "Fréquence d'horloge (MHz)"},
    {"HARDWARE_DETAILS.MEMORY_SIZE_IN_MB", "Quantité de mémoire (Mo)"},
    {"HARDWARE_DETAILS.TOTAL_LOCAL_DISK_SPACE_IN_GB", "Capacité du disque local (Go)"},
    {"HARDWARE_DETAILS.HARDWARE_PROVIDER", "Fournisseur du matériel"},
    {"HARDWARE_DETAILS.MACHINE_ARCHITECTURE", "Architecture de l'ordinateur"},
    {"HARDWARE_DETAILS.NUMBER_OF_CPUS", "Nombre d'UC"},
    {"HARDWARE_DETAILS.NUMBER_OF_CPU_BOARDS", "Nombre de cartes UC"},
    {"HARDWARE_DETAILS.NUMBER_OF_IO_DEVICES", "Nombre de périphériques d'E/S"},
    {"HARDWARE_DETAILS.NUMBER_OF_FANS", "Nombre de ventilateurs"},
    {"HARDWARE_DETAILS.NUMBER_OF_POWER_SUPPLIES", "Nombre de sources d'alimentation"},
    // cpu
    {"SUBCOMPONENT.CPU", "UC"},
    // cpu details
    {"CPU.CPU_SPEED_IN_MHZ", "Vitesse UC (MHz)"},
    {"CPU.MASK", "Masque"},
    {"CPU.CPU_IMPLEMENTATION", "Implémentation UC"},
    {"CPU.ECACHE_IN_MB", "ECACHE(MB)"},
    {"CPU.REVISION", "Révision PROM"},
    {"CPU.VENDOR", "Fournisseur"},
    // generic io devices
    {"SUBCOMPONENT.IO_DEVICES", "Périphériques d'E/S"},
    // io devices
    {"IO_DEVICES.BUS_TYPE", "Type de bus"},
    {"IO_DEVICES.FREQUENCY_IN_MHZ", "Fréquence (MHz)"},
    {"IO_DEVICES.NAME", "Nom"},
    {"IO_DEVICES.REVISION", "Révision PROM"},
    {"IO_DEVICES.VENDOR", "Fournisseur"},
    // network interface card
    {"SUBCOMPONENT.NETWORK_INTERFACE_CARD", "Interfaces réseau"},
    // network interface card details
    {"NETWORK_INTERFACE_CARD.NAME", "Nom"},
    {"NETWORK_INTERFACE_CARD.FLAGS", "Indicateurs"},
    {"NETWORK_INTERFACE_CARD.MAX_TRANSFER_UNIT", "Unité de transfert maximale"},
    {"NETWORK_INTERFACE_CARD.INET_ADDRESS", "Adresse INET"},
    {"NETWORK_INTERFACE_CARD.MASK", "Masque"},
    {"NETWORK_INTERFACE_CARD.BROADCAST_ADDRESS", "Adresse de diffusion"},
    {"NETWORK_INTERFACE_CARD.MAC_ADDRESS", "Adresse MAC"},
    {"NETWORK_INTERFACE_CARD.HOSTNAME_ALIASES", "Alias de nom d'hôte"},
    // os summary
    {"SUBCOMPONENT.OS_SUMMARY", "Récapitulatif du système d'exploitation"},
    // os summary details
    {"OS_SUMMARY.OS", "Système d'exploitation"},
    {"OS_SUMMARY.OS_VENDOR", "Fournisseur"},
    {"OS_SUMMARY.OS_VERSION", "Version du système d'exploitation"},
    {"OS_SUMMARY.OS_DISTRIBUTOR_VERSION", "Version distributeur"},
    {"OS_SUMMARY.OS_MAX_SWAP_SPACE_IN_MB", "Espace de swap maximal (Mo)"},
    {"OS_SUMMARY.OS_ADDRESS_LENGTH_IN_BITS", "Longueur de l'adresse (bits)"},
    // os property
    {"OS_PROPERTY.TYPE", "Source"},
    {"OS_PROPERTY.NAME", "Nom"},
    {"OS_PROPERTY.VALUE", "Valeur"},
    {"OS_PROPERTY.SOURCE", "Source"},
    // os configuration
    {"SUBCOMPONENT.FILE_SYSTEM", "Système de fichiers"},
    // os configuration details
    {"FILE_SYSTEM.RESOURCE_NAME", "Nom de la ressource"},
    {"FILE_SYSTEM.MOUNT_LOCATION", "Emplacement de montage"},
    {"FILE_SYSTEM.TYPE", "Type"},
    {"FILE_SYSTEM.MOUNT_OPTIONS", "Options de montage"},

    // os component
    {"SUBCOMPONENT.OS_COMPONENT", "Composant du système d'exploitation"},
    // os component details
    {"OS_COMPONENT.NAME", "Nom"},
    {"OS_COMPONENT.TYPE", "Type"},
    {"OS_COMPONENT.DESCRIPTION", "Description"},
    {"OS_COMPONENT.VERSION", "Version"},
    {"OS_COMPONENT.INSTALLATION_DATE", "Date d'installation"},
    // vendor software summary
    {"SUBCOMPONENT.VENDOR_SOFTWARE_SUMMARY", "Récapitulatif des logiciels enregistrés avec le système d'exploitation"},
    // vendor software summary details
    {"VENDOR_SOFTWARE_SUMMARY.VENDOR_NAME", "Fournisseur"},
    {"VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_NAME", "Nom des logiciels enregistrés avec le système d'exploitation"},
    {"VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_VERSION", "Version des logiciels enregistrés avec le système d'exploitation"},
    {"VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_DESCRIPTION", "Description des logiciels enregistrés avec le système d'exploitation"},
    {"VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_SPECIFIC_INFORMATION", "Informations sur les logiciels enregistrés avec le système d'exploitation"},
    {"VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_LOCATION", "Emplacement des logiciels enregistrés avec le système d'exploitation"},
    {"VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_INSTALLATION_DATE", "Date d'installation des logiciels enregistrés avec le système d'exploitation"},
    // vendor software component
    {"SUBCOMPONENT.VENDOR_COMPONENT", "Composant des logiciels enregistrés avec le système d'exploitation"},
    // vendor software component details
    {"VENDOR_COMPONENT.NAME", "Nom"},
    {"VENDOR_COMPONENT.TYPE", "Type"},
    {"VENDOR_PRODUCT_NAME_HDR", "Produit"},
    {"VENDOR_COMPONENT.VERSION", "Version"},
    {"VENDOR_COMPONENT.VENDOR_SOFTWARE_LOCATION", "Emplacement"},
    {"VENDOR_COMPONENT.INSTALLATION_DATE", "Date d'installation"},

    //
    //
    // Key Bundles
    //
    //
    // All the default table names
    // Columns
    {"TABLE_NAME_HEADER", "Nom"},
    {"TABLE_DESCRIPTION_HEADER", "Description"},
    // Table names/comments
    {"OS_KERNEL_PARAMS", "Propriétés du système d'exploitation"},
    {"FILE_SYSTEM", "Systèmes de fichiers"},
    {"KERNEL_PARAMS", "Paramètres de noyau"},
    {"OS_PROPERTIES", "Propriétés OS"},
    {"OS_PACKAGES", "Packages du système d'exploitation"},
    {"OS_PATCHES", "Patches du système d'exploitation"},
    {"OS_TYPES", "Système d''exploitation - {0}"},
    {"VENDOR_PACKAGES", "Packages logiciels enregistrés avec le système d'exploitation"},
    {"VENDOR_PATCHES", "Patches logiciels enregistrés avec le système d'exploitation"},
    {"VENDOR_TYPES", "Logiciels enregistrés avec le système d''exploitation - {0}"},
    // CPUS PLURAL
    {"CPUS_SUMMARY", "UC"},
    // CPUS SINGULAR
    {"CPU_SUMMARY", "UC"},
    // FILE label
    {"FILE", "Fichier"},
    // MEMORY
    {"MEMORY_SUMMARY", "Mémoire (Ko)"},
    {"VENDOR_FROM_SUMMARY", "de"},
    // view details page
    {"HC_HARDWARE_VIEW_TITLE", "Oracle Enterprise Manager - Détails du matériel"},
    {"HC_OS_VIEW_TITLE", "Oracle Enterprise Manager - Détails du système d'exploitation"},
    {"HC_VENDOR_VIEW_TITLE", "Oracle Enterprise Manager - Détails des logiciels enregistrés avec le système d'exploitation"},
    {"HC_HARDWARE_VIEW_HEADER", "Détails du matériel"},
    {"HC_OS_VIEW_HEADER", "Détails du système d'exploitation"},
    {"HC_VENDOR_VIEW_HEADER", "Détails des logiciels enregistrés avec le système d'exploitation"},
    // compare details page
    {"HC_HARDWARE_COMPARE_TITLE", "Oracle Enterprise Manager - Résultats de la comparaison : Matériel"},
    {"HC_OS_COMPARE_TITLE", "Oracle Enterprise Manager - Résultats de la comparaison : Logiciel du système d'exploitation"},
    {"HC_VENDOR_COMPARE_TITLE", "Oracle Enterprise Manager - Résultats de la comparaison : Logiciels enregistrés avec le système d'exploitation"},
    {"HC_HARDWARE_COMPARE_HEADER", "Résultats de la comparaison : Matériel"},
    {"HC_OS_COMPARE_HEADER", "Résultats de la comparaison : Système d'exploitation"},
    {"HC_VENDOR_COMPARE_SELECTED_PRODUCTS_HEADER", "Comparer les logiciels enregistrés avec le système d'exploitation"},
    {"HC_VENDOR_COMPARE_HEADER", "Résultats de la comparaison : Logiciels enregistrés avec le système d'exploitation"},
    // Different packages
    {"HC_DIFFERENT_PACKAGES_TITLE", "Oracle Enterprise Manager - Packages dotés de versions différentes"},
    {"DIFFERENT_TYPES_TITLE", "Oracle Enterprise Manager - {0} dotés de versions différentes"},

    // Primary Host
    {"HC_TARGET_NAME", "Hôte"},
    {"INVENTORY_DATE", "Date"},
    {"COMPARE_BTN", "Comparer"},

    // vendor compare cols
    {"VENDOR_COMPARE_TABLE_PRODUCT_COL_HEADER", "Produit"},
    {"VENDOR_COMPARE_TABLE_VENDOR_COL_HEADER", "Fournisseur"},

    // Table Header
    {"TABLE_COMPARE_NAME_HEADER", "Nom"},
    {"TABLE_COMPARE_LHS_HEADER", "Environnement du premier hôte"},
    {"TABLE_COMPARE_RHS_HEADER", "Environnement du deuxième hôte"},

    // Product name
    {"TABLE_COMPARE_RESULT", "Résultats de la comparaison"},
    {"NIC_COMPARE_TABLE_PRODUCT_COL_HEADER", "Carte d'interface réseau"},
    {"IO_DEVICE_COMPARE_TABLE_PRODUCT_COL_HEADER", "Périphérique E/S"},
    {"CPU_COMPARE_TABLE_PRODUCT_COL_HEADER", "UC"},

    // "Not in Host" messages
    {"NOT_IN_LHS", "Non trouvé sur le premier hôte"},
    {"NOT_IN_RHS", "Non trouvé sur le deuxième hôte"},

    // "LHS/RHS" messages
    {"FIRST_HOST", "Premier hôte"},
    {"SECOND_HOST", "Deuxième hôte"},
    {"DETAILED_DIFFERENCES", "Détails"},
    
    // vendor compare summary table
    {"HEADER_COMMON_PACKAGES", "Packages sur les deux hôtes : Même version"},
    {"HEADER_COMMON_PACKAGES_TEXT", "Ces packages existent sur les deux hôtes, dans la même version."},
    {"HEADER_DIFFERENT_PACKAGES", "Packages sur les deux hôtes : Versions différentes"},
    {"HEADER_DIFFERENT_PACKAGES_TEXT", "Ces packages existent sur les deux hôtes, dans des versions différentes."},
    {"HEADER_PACKAGES_NOT_IN_LHS", "Packages uniquement sur {0}"},
    {"OS_COMPONENTS_ONLY_ON_ONE_HOST_HEADER", "{0} uniquement sur {1}"},
    {"OS_COMPONENTS_WITH_DIFFERENT_VERSIONS_HEADER", "{0} sur les deux hôtes avec des versions différentes"},
    {"HEADER_PACKAGES_NOT_IN_LHS_TEXT", "Ces packages existent sur l''hôte {1}, mais pas sur {0}."},
    {"HEADER_PACKAGES_NOT_IN_RHS", "Packages uniquement sur {0}"},
    {"HEADER_PACKAGES_NOT_IN_RHS_TEXT", "Ces packages existent sur l''hôte {0}, mais pas sur {1}."},
    {"HEADER_COMMON_PATCHES", "Patches sur les deux hôtes"},
    {"HEADER_COMMON_PATCHES_TEXT", "Ces patches existent sur les deux hôtes."},
    {"HEADER_PATCHES_NOT_IN_LHS", "Patches uniquement sur {0}"},
    {"HEADER_PATCHES_NOT_IN_LHS_TEXT", "Ces patches existent sur l''hôte {1}, mais pas sur {0}."},
    {"HEADER_PATCHES_NOT_IN_RHS", "Patches uniquement sur {0}"},
    {"HEADER_PATCHES_NOT_IN_RHS_TEXT", "Ces patches existent sur l''hôte {0}, mais pas sur {1}."},
    {"TABLE_DIFFERENT_PACKAGES", "Packages dotés de versions différentes"},
    
    // ToolTips
    {"HARDWARE_COMPARISON", "Comparaison des composants matériels"},
    {"OS_COMPARISON", "Comparaison des systèmes d'exploitation"},
    {"VENDOR_COMPARISON", "Comparaison des logiciels enregistrés avec le système d'exploitation"},
    
    //
    //
    // Same value package
    //
    //
    {"DIFF_FIRST_HOST", "Premier hôte"},
    {"DIFF_SECOND_HOST", "Deuxième hôte"},
    {"DIFF_NAME", "Nom"},
    
    
    //
    //
    // Comparison Count Labels
    //
    //
    {"COMPARISON_DATE", "Date de comparaison"},
    {"FIRST_OS", "Système d'exploitation"},
    {"SECOND_OS", "Système d'exploitation"},
    {"FIRST_DISTRIBUTOR_VERSION", "Version distributeur"},
    {"SECOND_DISTRIBUTOR_VERSION", "Version distributeur"},
    {"FIRST_MAX_SWAP_SPACE", "Espace de swap maximal (Mo)"},
    {"SECOND_MAX_SWAP_SPACE", "Espace de swap maximal (Mo)"},
    {"FIRST_PRODUCT", "Produit"},
    {"SECOND_PRODUCT", "Produit"},
    {"TYPE_WITH_DIFFERENT_VERSION", "{0} sur les deux hôtes, dans des versions différentes"},
    {"TYPE_ONLY_ON_HOST", "{0} uniquement sur {1}"},
    {"ONLY_ON_HOST", "Uniquement sur {0}"},


    //
    //
    // History Errors
    //
    //
    {"NO_DATA_FOUND", "Aucune donnée trouvée."},
    {"NO_HW_DETAILS_FOUND", "Aucun détail matériel trouvé."},
    {"NO_CPU_DETAILS_FOUND", "Aucun détail d'UC trouvé."},
    {"NO_IO_DETAILS_FOUND", "Aucun détail d'E/S trouvé."},
    {"NO_NIC_DETAILS_FOUND", "Aucun détail de carte réseau trouvé."},
    {"NO_KERNEL_PARAMS_FOUND", "Aucun paramètre noyau du système d'exploitation trouvé."},
    {"NO_OS_PACKAGES_FOUND", "Aucun package de système d'exploitation trouvé."},
    {"NO_OS_PATCHES_FOUND", "Aucun patch de système d'exploitation trouvé."},
    {"NO_VENDOR_PACKAGES_FOUND", "Aucun package logiciel enregistré avec le système d'exploitation trouvé."},
    {"NO_VENDOR_PATCHES_FOUND", "Aucun patch logiciel enregistré avec le système d'exploitation trouvé."},    
    {"NO_COMMON_PACKAGES", "Aucun package n'est commun."},
    {"NO_DIFFERENT_PACKAGES", "Aucun package n'est différent."},
    {"NO_PACKAGES_MISSING_IN_LHS", "Aucun package n'est absent sur le premier hôte."},
    {"NO_PACKAGES_MISSING_IN_RHS", "Aucun package n'est absent sur le deuxième hôte."},
    {"NO_COMMON_PATCHES", "Aucun patch n'est commun."},
    {"NO_PATCHES_MISSING_IN_LHS", "Aucun patch n'est absent sur le premier hôte."},
    {"NO_PATCHES_MISSING_IN_RHS", "Aucun patch n'est absent sur le deuxième hôte."},    
    //
    //
    // HC Notes
    //
    //
    {"HC_HARDWARE_NOTE", "Certaines informations peuvent ne pas être disponibles, selon la plate-forme matérielle utilisée."},
    {"HC_HARDWARE_NOTE_EM2GO", "Certaines informations peuvent ne pas être disponibles, selon la plate-forme matérielle utilisée."},
    {"HC_PACKAGES_NAME", "Packages"},
    {"HC_PATCHES_NAME", "Patches"},
    {"HC_OS_COMPARISON_COUNT_SUMMARY", "Récapitulatif de la comparaison"},
    {"HC_NO_DETAILS", "Aucun."},
    {"HC_DIFFERENT_NO_DETAILS", "Différent (aucun détail supplémentaire applicable)"},
    {"BTN_HISTORY", "Historique"},
    {"BTN_ALLHISTORY", "Tout l'historique"},
    {"DIFFERENT", "Différent"},
    {"HC_OS_GENERAL_INFO", "Informations générales"},
    {"HC_NO_VIEW_OBJ_ERROR", "Aucun objet de vue trouvé."},
    {"HC_UNEXPECTED_UNEQUAL_ARRAY_ERROR", "Deux tableaux de même taille attendus lors de la comparaison des logiciels enregistrés avec le système d''exploitation. Tailles LHS : <{0}> RHS : <{1}>"},
    {"HC_OS_GENERAL_SUBTAB", "Général"},
    {"HC_FILE_SYSTEM_SUBTAB", "Systèmes de fichiers"},
    
    
    //
    //
    // Log Errors
    //
    //
    {"ERROR_EXECUTING_QUERY", "Erreur lors de l''exécution de l''interrogation <{0}>"},
    {"ERROR_UPDATING_CLOB", "Erreur lors de la mise à jour de l''objet CLOB - Instruction SQL : <{0}>"},
    {"ERROR_REPOSITORY_OPERATION", "Erreur lors de l''opération sur le référentiel - Instruction SQL : <{0}>."},
    {"ERROR_SETTING_COL_METADATA", "Erreur lors de la définition des métadonnées de colonne."},
    {"ERROR_CREATING_INSERT_STMT", "Erreur lors de la création de l'instruction INSERT"},
    {"ERROR_GETTING_NODE_VALUE", "Erreur lors de l''obtention de la valeur du noeud <{0}>."},
    {"ERROR_SETTING_PREP_STMT_VALUES", "Erreur lors de la définition de la valeur de l''instruction préparée Oracle - Instruction SQL : <{0}>."},
    {"ERROR_APPENDING_GENERATED_COL_VALUES", "Erreur lors de l''ajout des valeurs de colonne générées pour la table : <{0}>."},
    {"WARN_INVALID_SUBCOMPONENT_TAG", "Avertissement : balise de sous-composant non valide <{0}> transmise."},
    {"WARN_INVALID_TAG_NAME", "Avertissement : balise non valide <{0}> transmise."},
    {"ERROR", "Erreur"},
    
    //
    //
    // Diff and Misc. Messages
    //
    //
    {"HC_VIEW_HARDWARE_TITLE", "Détails du matériel"},
    {"HC_VIEW_OS_TITLE", "Détails du système d'exploitation"},
    {"HC_VIEW_OTHER_SOFTWARE_TITLE", "Détails des logiciels enregistrés avec le système d'exploitation"},
    {"ERROR_UNABLE_TO_GET_VENDOR_SOFTWARE_GUID", "Impossible d'obtenir le GUID des logiciels enregistrés avec le système d'exploitation"},  

    //
    //
    // Snapshot Messages
    //
    //
    {"HW_SNAPSHOT_COMPONENT_NAME", "Matériel"},
    {"OS_SNAPSHOT_COMPONENT_NAME", "Système d'exploitation"},
    {"VENDOR_SNAPSHOT_COMPONENT_NAME", "Logiciels enregistrés avec le système d'exploitation"}, 
    
    //
    //
    // Compare Instructions
    //
    //
    {"HC_VENDOR_COMPARE_INSTR", "Sélectionnez un produit à comparer dans chaque table."}
  };
  /**
   * ListResourceBundle calls this when it first needs a key and builds its lookup map from the
   * result, so the table is read once per bundle instance rather than on every getString. Adding a
   * translation means adding a row to contents; this method needs no change.
   */
  public  Object[][] getContents()
  {
    // The shared static array is returned directly. Because the lookup map is built from it at
    // first use, later changes to the array's rows are not seen by a bundle that has already
    // loaded.
    return contents;
  }
  //
  // Constants
  //
  public static final String ERROR = "ERROR";
}
