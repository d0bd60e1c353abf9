/*
 * Supplies German display text for the configuration search pages as key and value string pairs,
 * served through the standard ListResourceBundle lookup. ResourceBundle.getBundle picks this class
 * when the requested locale is German. It then calls getContents once and builds a key-to-value
 * table from the returned rows. Pages fetch strings by key from that table, such as titles,
 * section headers, comparison operator labels, column labels, buttons and messages. Any key not
 * found here is sought in the parent bundles along the usual ResourceBundle fallback chain.
 */
package oracle.sysman.eml.ecm.search.util;

import java.util.ListResourceBundle;

/**
 * Holds localization information for German: <BR> 
 *
 */

public class SearchResourceBundle_de extends ListResourceBundle 
{

  /**
   * Returns the content (or pairs of keys and values) for this translation.
   */
  public Object[][] getContents()
  {
    // Returns the same static array on every call rather than a new one. ListResourceBundle reads
    // it when it first needs to build its lookup table, and later getString or getObject calls go
    // through that table instead of rescanning the rows. Each row is read as element 0 for the key
    // and element 1 for the value.
    return contents;
  }

  /**
   * Each inner array must hold exactly two entries, a String key and its text, because
   * ListResourceBundle reads only those two positions; a null key or value makes the table fail to
   * load. Keys must match those the pages ask for, while values may be reworded freely. Several
   * operator keys share one German text: OPT_LT and OPT_LT_TEXT_NUM both read "kleiner als", and
   * OPT_BEFORE_INCLUDING matches OPT_LTE. Any one of them can therefore be changed without
   * touching the others. ERR_INVNUMBER holds a {0} placeholder, so it reads correctly only after a
   * MessageFormat-style call fills in one argument. Unless that happens, the braces appear
   * literally.
   */
  static final Object[][] contents = {
    // Generic Elements  
    { 
      "TITLE_OEM",            "Oracle Enterprise Manager - "
    }, 

    /* ECM:GenericSearchSubtabVisualization */
    
    /* ECM:GenericSearchSubtabVisualization topic headings */    
    { 
      "TITLE_SEARCHCONFIGURATIONS", "Konfigurationen durchsuchen"
    },
    { 
      "TITLE_ORACLEPRODUCTS", "In Oracle-Standardverzeichnissen installierte Oracle-Produkte"
    },
    { 
      "TITLE_ORACLECOMPONENTHISTORY", "Änderungen bei Oracle-Komponenten in Oracle-Standardverzeichnissen"
    },
    { 
      "TITLE_ONEOFFPATCHES", "Für Oracle-Standardverzeichnisse angewendete Oracle 1-Off Patches"
    },
    { 
      "TITLE_INITORASETTINGS", "Init.ora-Einstellungen in Datenbanken"
    },
    { 
      "TITLE_OSCOMPONENTS", "In Hosts installierte Betriebssystemkomponenten"
    },
    { 
      "TITLE_OSPATCHES", "In Hosts installierte Betriebssystem-Patches"
    },
    { 
      "TITLE_KERNELPARAMSETTINGS", "Betriebssystem-Attributeinstellungen auf Hosts"
    },
    { 
      "TITLE_KERNELPARAMCHANGES", "Betriebssystem-Attributänderungen auf Hosts"
    },
    { 
      "TITLE_OTHERSWONHOSTS", "Auf Hosts installierte BS-registrierte Software"
    },                
    { 
      "TITLE_PATCHSETSINHOMES", "In Standardverzeichnissen installierte Patch-Gruppen"
    },  
    {
      "TITLE_INTPATCHSETSINHOMES", "In Standardverzeichnissen installierte Oracle-Interim-Patches"
    },
    {
      "TITLE_OSHWSUMMARIES", "Zusammenfassung von Host-Betriebssystem und Hardware"
    },
    {
      "TITLE_CONFIGONHOSTS", "NIC-Konfigurationen auf Hosts"
    },
    {
      "TITLE_FILESYSONHOSTS", "Dateisysteme auf Hosts"
    },

    { 
      "TITLE_SEARCHORACLEPRODUCTS", "Oracle-Produkte suchen, die in Oracle-Standardverzeichnissen installiert sind"
    },
    { 
      "TITLE_SEARCHORACLECOMPONENTHISTORY", "Änderungen bei Oracle-Komponenten in Oracle-Standardverzeichnissen suchen"
    },
    { 
      "TITLE_SEARCHONEOFFPATCHES", "Oracle Interim Patches suchen, die in Oracle-Standardverzeichnissen angewendet wurden"
    },
    { 
      "TITLE_SEARCHINITORASETTINGS", "Init.ora-Einstellungen in Datenbanken suchen"
    },
    { 
      "TITLE_SEARCHOSCOMPONENTS", "In Hosts installierte Betriebssystemkomponenten suchen"
    },
    { 
      "TITLE_SEARCHOSPATCHES", "In Hosts installierte Betriebssystem-Patches suchen"
    },
    { 
      "TITLE_SEARCHKERNELPARAMSETTINGS", "Betriebssystem-Attributeinstellungen auf Hosts suchen"
    },
    { 
      "TITLE_SEARCHKERNELPARAMCHANGES", "Betriebssystem-Attributänderungen auf Hosts suchen"
    },
    { 
      "TITLE_SEARCHOTHERSWONHOSTS","Auf Hosts installierte BS-registrierte Software suchen"
    },
    { 
      "TITLE_SEARCHPATCHSETSINHOMES", "In Standardverzeichnissen installierte Patch-Gruppen suchen"
    },
    { 
      "TITLE_SEARCHINTPATCHSETSINHOMES", "In Standardverzeichnissen installierte Oracle-Interim-Patches suchen"
    },
    { 
      "TITLE_SEARCHOSHWSUMMARIES", "Zusammenfassung von Host-Betriebssystem und -Hardware suchen"
    },
    {
      "TITLE_SEARCHCONFIGONHOSTS", "NIC-Konfigurationen auf Hosts suchen"
    },
    {
      "TITLE_SEARCHFILESYSONHOSTS", "Dateisysteme auf Hosts suchen"
    },
    {
      "TITLE_SEARCHPOLICYONDATABASES", "Datenbanken auf Nicht-Konformität mit Policy durchsuchen (Rollup)"
    },
    {
      "TITLE_POLICYONDATABASES", "Datenbanken auf Nicht-Konformität mit Policy (Rollup)"
    },
    {
      "TITLE_SEARCHPOLICYDETAILSONDATABASES", "Datenbanken auf Nicht-Konformität mit Policy durchsuchen (Details)"
    },
    {
      "TITLE_POLICYDETAILSONDATABASES", "Datenbanken auf Nicht-Konformität mit Policy (Details)"
    },
    {
      "TITLE_SEARCHPOLICYONHOSTS", "Hosts auf Nicht-Konformität mit Policy durchsuchen (Rollup)"
    },
    {
      "TITLE_POLICYONHOSTS", "Hosts auf Nicht-Konformität mit Policy (Rollup)"
    },
    {
      "TITLE_SEARCHPOLICYDETAILSONHOSTS", "Hosts auf Nicht-Konformität mit Policy durchsuchen (Details)"
    },
    {
      "TITLE_POLICYDETAILSONHOSTS", "Hosts auf Nicht-Konformität mit Policy (Details)"
    },
    {
      "TITLE_SEARCHPOLICYRULES", "Nach Policy Library suchen"
    },
    {
      "TITLE_POLICYRULES", "Policy Library"
    },


    /* ECM:SQL Search Subtab visualization */    
    { 
      "TITLE_SQLSEARCH",            "Oracle Enterprise Manager - Suche mit SQL"
    }, 

    // Category Headers
    
    { 
      "HDR_ORACLESOFTWARE",                 "Software-Installationen suchen"
    },
    
    { 
      "HDR_ORACLEPRODUCTCONFIG",      "Oracle-Produkt-Konfigurationsdaten suchen"
    },
    { 
      "HDR_ORACLEOSCONFIG",     "Konfigurationsdaten von Host-Betriebssystem suchen"
    },
    { 
      "HDR_POLICYDATA",              "Policy-Daten durchsuchen"
    },
    // General Section Headers
    { 
      "HDR_ADVANCEDSEARCH",              "Erweiterte Suche"
    }, 
    { 
      "HDR_SQLSEARCH",               "Suche mit SQL"
    }, 
    { 
      "HDR_SEARCHCRITERIA",             "Suchkriterien"
    },  
    { 
      "HDR_SQLQUERY",                         "SQL-Abfrage"
    },  
    { 
      "HDR_RESULTS",                           "Ergebnisse"
    },  
    
    // General Section Options 
    { 
      "OPT_EXACT",                          "stimmt genau überein" 
    }, 
    { 
      "OPT_NOTEXACT",                          "stimmt nicht überein" 
    }, 
    { 
      "OPT_CONTAINS",                       "enthält" 
    }, 
    { 
      "OPT_NOTCONTAINS",                 "enthält nicht" 
    }, 
    { 
      "OPT_LT",                             "kleiner als" 
    }, 
    { 
      "OPT_GT",                             "größer als" 
    }, 
    { 
      "OPT_LTE",                            "kleiner als oder gleich" 
    }, 
    { 
      "OPT_GTE",                            "größer als oder gleich" 
    }, 
    { 
      "OPT_EQ",                             "gleich" 
    }, 
    { 
      "OPT_NE",                             "ungleich" 
    }, 
    { 
      "OPT_LT_TEXT_NUM",                    "kleiner als" 
    }, 
    { 
      "OPT_GT_TEXT_NUM",                    "größer als" 
    }, 
    { 
      "OPT_LTE_TEXT_NUM",                   "kleiner als oder gleich" 
    }, 
    { 
      "OPT_GTE_TEXT_NUM",                   "größer als oder gleich"  
    }, 
    { 
      "OPT_BEFORE_INCLUDING",               "kleiner als oder gleich" 
    }, 
    { 
      "OPT_AFTER_INCLUDING",                "größer als oder gleich" 
    }, 
    { 
      "OPT_BETWEEN",                        "zwischen" 
    }, 
    { 
      "OPT_ENUMERATION",                        "Aufzählung" 
    }, 
    { 
      "OPT_ALL",                              "alle" 
    }, 
      { 
      "OPT_CRITICAL",                         "Kritisch" 
    }, 
      { 
      "OPT_WARNING",                          "Warnung" 
    }, 
      { 
      "OPT_HIGH",                        "Hoch" 
    }, 
      { 
      "OPT_MEDIUM",                        "Mittel" 
    }, 
      { 
      "OPT_LOW",                        "Niedrig" 
    }, 
      { 
      "OPT_INFORMATIONAL",           "Informationsmeldung" 
    }, 
          { 
      "OPT_DATABASE",           "Datenbank" 
    }, 
           { 
      "OPT_HOST",                  "Host" 
    }, 
           { 
      "OPT_NOT_IGNORED",                  "Nur nicht ignoriert" 
    }, 
           { 
      "OPT_IGNORED",                  "Nur ignoriert" 
    }, 
           { 
      "OPT_VIOLATIONS",                  "Verletzungen" 
    }, 
           { 
      "OPT_VIOLATIONS_ALL",                  "Verletzungen, einschließlich Ignorierten" 
    }, 


     
    // General Constant Labels
    { 
      "LBL_PATCHNAME",                      "Patch-Nummer" 
    }, 
    { 
      "LBL_OSNAME",                         "BS-Name" 
    }, 
    { 
      "LBL_NAME",                           "Name" 
    }, 
    { 
      "LBL_NICNAME",                        "NIC-Name" 
    }, 
    { 
      "LBL_HOST",                           "Host" 
    }, 
    { 
      "LBL_PATCHES",                        "Patches" 
    },  
    { 
      "LBL_PRODUCTNAME",                    "Produktname" 
    }, 
    { 
      "LBL_HOSTNAME",        "Host-Name" 
    }, 
    { 
      "LBL_HOMENAME",                       "Name von Oracle-Standardverzeichnis" 
    }, 
    { 
      "LBL_VERSION",                        "Version" 
    }, 
    { 
      "LBL_DESCRIPTION",                    "Beschreibung" 
    }, 
    { 
      "LBL_HOMELOCATION",             "Speicherort von Standardverzeichnis" 
    }, 
    { 
      "LBL_BASEVERSION",                    "Basis-Version" 
    }, 
    { 
      "LBL_DATABASENAME",              "Datenbankname" 
    },  
    { 
      "LBL_SOURCENAME",                                   "Quellname" 
    },     
    { 
      "LBL_PARAMETERNAME",                                   "Attributname" 
    },
    { 
      "LBL_VALUE",                                   "Attributwert" 
    },     
    { 
      "LBL_ISDEFAULT",                                   "Standardwert" 
    }, 
    { 
      "LBL_COMPONENTNAME",                "Komponente" 
    }, 
    { 
      "LBL_COMPONENTTYPE",                "Komponententyp" 
    },
    { 
      "LBL_OPERATINGSYSTEM",                "Betriebssystem" 
    },      
    { 
      "LBL_GROUPNAME",                "Gruppenname" 
    },
     { 
      "LBL_HOSTGROUPHINT",     "Gruppen angeben, die Hosts enthalten" 
    },
     { 
      "LBL_DATABASEGROUPHINT",     "Gruppen angeben, die Datenbanken enthalten" 
    },
    { 
      "LBL_BEGINDATE",               "Startdatum" 
    },
    { 
      "TIP_BEGINDATE",         "Änderungen von Parameterwerten nach Startdatum suchen" 
    },  
    { 
      "LBL_ENDDATE",               "Enddatum" 
    },
    { 
      "TIP_ENDDATE",         "Änderungen von Parameterwerten nach Anfangsdatum suchen" 
    },  
    { 
      "LBL_OPERATION",        "Vorgang" 
    },  
    { 
      "LBL_OLDVALUE",    "Alter Wert" 
    },     
    { 
      "LBL_NEWVALUE",    "Neuer Wert" 
    },  
    { 
      "LBL_TIME",        "Zeit" 
    },  
    { 
      "RESULT",        "Ergebnis" 
    },  
    
    // General Software Constant Labels
    { 
      "LBL_SWNAME",                                  "Software-Name" 
    },
    { 
      "LBL_SWVENDOR",                                "Software-Hersteller" 
    }, 
    { 
      "LBL_SWVERSION",                                "Software-Version" 
    }, 
    { 
      "LBL_PATCHSETNAME",                                "Name von Patch-Gruppe" 
    }, 
    { 
      "LBL_BUGSFIXED",                                "Behobene Bugs" 
    }, 

    
    // General OS related Constant Labels
    { 
      "LBL_DOMAIN",                                  "Domäne" 
    },
    { 
      "LBL_OSNAMEVERSION",                              "Betriebssystem" 
    }, 
    { 
      "LBL_OSVENDOR",                                "Betriebssystem-Hersteller" 
    }, 
    { 
      "LBL_OSDISTVERSION",                           "OS Distributor-Version (nur Linux)" 
    }, 
    { 
      "LBL_HWCONFIG",                                   "Hardware" 
    }, 
    { 
      "LBL_INETADDR",                                   "INET-Adresse" 
    }, 
    { 
      "LBL_MAXTRANSFERUNIT",                            "Maximale Transfer-Einheiten" 
    }, 
    { 
      "LBL_BROADCASTADDR",                                   "Broadcast-Adresse" 
    }, 
    { 
      "LBL_MASK",                                   "Maske" 
    },
    { 
      "LBL_FLAGS",                                  "Flags" 
    },
    { 
      "LBL_MACADDR",                                   "MAC-Adresse" 
    }, 
    { 
      "LBL_RESNAME",                                   "Ressourcen-Name" 
    }, 
    { 
      "LBL_TYPE",                                   "Typ" 
    },
    { 
      "LBL_MNTLOC",                                   "Mount-Speicherort" 
    }, 
    { 
      "LBL_MNTOPT",                                   "Mount-Optionen" 
    }, 
    { 
      "LBL_REFRESHTIME",                                   "Aktualisierungszeit" 
    }, 
     
    // Policy related constants
    { 
      "LBL_POLICYGROUP",                                   "Policy-Gruppe" 
    }, 
    { 
      "LBL_POLICYRULE",                                   "Policy-Regel" 
    }, 
    { 
      "LBL_POLICYPRIORITY",                                   "Priorität" 
    }, 
    { 
      "LBL_POLICYCATEGORY",                                   "Kategorie" 
    },
    { 
      "LBL_POLICYTARGETTYPE",                                   "Zieltyp" 
    },
    { 
      "LBL_POLICYDESC",                                   "Beschreibung" 
    },
    { 
      "LBL_POLICYRECOMM",                                   "Empfehlung" 
    },
    { 
      "LBL_POLICYVIOLATIONCT",                                   "Anzahl von Verletzungen" 
    },
    { 
      "LBL_POLICYVIOLATIONS",                                   "Verletzungen" 
    },
    { 
      "LBL_POLICYVIOLATION",                                   "Verletzung" 
    },
    { 
      "LBL_POLICYIGNOREFLAGQUEST",                                   "Verletzungen" 
    },
    { 
      "LBL_POLICYIGNOREDFLAG",                                   "Ignoriert" 
    },
    { 
      "LBL_POLICYIGNOREDBY",                                   "Ignoriert von" 
    },
    { 
      "LBL_POLICYSINCEDATE",                                   "Nicht-konform seit" 
    },
    { 
      "LBL_LASTDATE",                                   "Letzte Auswertung" 
    },
    { 
      "LBL_SINCEDATE",                                   "Nicht-konform seit" 
    },
    
    // Buttons (no tooltips so far)
    { 
      "BTN_SEARCHSQL",                              "Suche mit SQL" 
    }, 
    { 
      "BTN_CLEAR",                                  "Löschen" 
    }, 
    { 
      "BTN_SEARCH",                                 "Suchen" 
    }, 
    { 
      "BTN_SAVETOFILE",                                 "In Datei speichern" 
    }, 

    // Generic Result Messages 
    { 
      "ALT_NODATA",                           "(Keine Daten gefunden)" 
    },
    { 
      "INFO_NORESULTS",                       "Keine Suchergebnisse gefunden, die den angegebenen Kriterien entsprechen" 
    }, 
    { 
      "MSG_EMPTYSEARCH",                           "Suchstatus" 
    }, 
    { 
      "ERR_SEARCH",                           "Fehler bei Suche aufgetreten." 
    }, 
    { 
      "MSG_PRESSSEARCH",                      "(Keine anzuzeigenden Ergebnisse)" 
    }, 
    { 
      "ERRHDR_INVNUMBER",                      "Ungültige Zahl" 
    }, 
    { 
      "ERR_INVNUMBER",                          "Vergleichswert für {0} muss eine gültige Zahl sein." 
    }, 
    { 
      "SHORTDESC_SQLQUERY",   "Der folgende Textblock enthält die auszuführende SQL-Abfrage. Sie können eine Abfrage eingeben oder die bestehende Abfrage ändern und dann auf Suchen klicken, um neue Ergebnisse zu erhalten." 
    }, 

    {
       "MSG_NORESULTS", 			  "Keine zu speichernden Ergebnisse. Klicken Sie auf Suchen, um die Ergebnistabelle aufzufüllen. Danach klicken Sie auf In Datei speichern."
    },
    {
       "MSG_EXPFAILED",                               "Export-Suche nicht erfolgreich"
    },
    {
       "TBLSUM_RESULTSTABLE",            "Tabelle mit Suchergebnissen"
     },
     {
        "XLBL_BEGINDATE",               "Startdatum" 
     },
    {
        "XLBL_ENDDATE",               "Enddatum" 
    }   
  };
}
