/*
 * German translations of the base bundle's keys. ResourceBundle uses this class for German locales
 * and takes any key missing here from the base bundle.
 */
package oracle.sysman.eml.ecm.track;

import java.util.ListResourceBundle;

public class HistoryTrackResourceBundle_de extends ListResourceBundle {
  public Object[][] getContents() {
    return contents;
  }
  /**
   * Keys must match the base bundle exactly, and the {0} placeholder in LH_HISTORYOF must stay so
   * that argument formatting still works.
   */
  static final Object[][] contents = 
    {
      {"LH_OSKERNELHISTORY","Historie der Betriebssystem-Attribute"},
      {"LH_OSCOMPHISTORY","Historie der Packages"},
      {"LH_OSPATCHHISTORY", "Historie der Patches"},    
      {"LH_ORACLESOFTWAREHIST", "Historie der Oracle-Software"},
      {"LH_ORACLEHARDWAREHIST", "Historie der Hardware"},
      {"LH_ORACLEOTHERHIST", "Historie von BS-registrierter Software"},
      {"LH_HISTORYOF", "Historie der {0}"},
      {"LH_DEFHISTORY", "Packages" },
      {"LH_OSDETAILS", "Betriebssystem-Details"},
      {"LH_HWDETAILS", "Hardware-Details"},
      {"LH_HOSTCONFIGHIST", "Historie der Host-Konfiguration"},
      {"LH_FILESYSTEMSHIST", "Historie der Dateisysteme"}, 
      {"ERR_LOADHISTORY", "Historien-Parameter konnten nicht geladen werden."},    
      {"PW_ALT_NOHISTORY", "Keine Historie gefunden"},
      {"COLHDR_DELTATIME", "Aktualisierungszeit"},
      {"COLHDR_UPDATETIME", "Aktualisierungszeit"},
      {"COLHDR_OPERATION", "Vorgang"},
      {"COLHDR_PACKAGENAME", "Package-Name"},
      {"COLHDR_OLDVALUE", "Alter Wert"},
      {"COLHDR_NEWVALUE", "Neuer Wert"},
      {"COLHDR_HOSTNAME", "Host-Name"},
      {"COLHDR_COMPNAME", "Komponentenname"},
      {"COLHDR_COMPTYPE", "Komponententyp"},
      {"COLHDR_ATTRNAME", "Attributname"},
      {"COLHDR_PARAMNAME", "Parametername"},
      {"COLHDR_PATCHNAME", "Patch-Nummer"},
      {"COLHDR_DESCRIPTION", "Beschreibung"},
      {"COLHDR_PRODUCT", "Produkt"},
      {"COLHDR_VENDOR", "Hersteller"},
      {"COLHDR_VERSION", "Version"},
      {"COLHDR_LOCATION", "Speicherort"},
      {"COLHDR_HOME", "Standardverzeichnis"},
      {"COLHDR_CATEGORY", "Kategorie"},
      {"COLHDR_KEY", "Deskriptor"},
      {"COLHDR_DETAILS", "Details"},
      {"COLHDR_RESNAME", "Ressourcenname"}
    };
}
