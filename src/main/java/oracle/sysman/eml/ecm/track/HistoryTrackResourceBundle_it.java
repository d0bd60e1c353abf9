/*
 * Provides Italian strings for history tracking, keyed exactly as in the other locale classes, so
 * callers can switch language without changing keys. getBundle chooses this class for an Italian
 * locale, and lookups then go through the map ListResourceBundle builds from getContents.
 */
package oracle.sysman.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * getBundle matches the _it suffix of the class name against the locale. Renaming the class or
 * moving it out of this package means it is no longer found under the shared base name.
 */
public class HistoryTrackResourceBundle_it extends ListResourceBundle
{
  /**
   * Static 2-dimensional array of Objects.  The first item in each array
   * entry is a String representing the key for the item.  The second item
   * is the actual value associated with that key.
   */
  static final Object[][] contents =
    {
    {"LH_OSKERNELHISTORY", "Cronologia delle propriet\u00e0 del sistema operativo"},
    {"LH_OSCOMPHISTORY", "Cronologia dei package"},
    {"LH_OSPATCHHISTORY", "Cronologia delle patch"},
    {"LH_ORACLESOFTWAREHIST", "Cronologia del software Oracle"},
    {"LH_ORACLEHARDWAREHIST", "Cronologia dell'hardware"},
    {"LH_ORACLEOTHERHIST", "Cronologia del software registrato nel sistema operativo"},
    {"LH_HISTORYOF", "Cronologia di {0}"},
    {"LH_DEFHISTORY", "Package"},
    {"LH_OSDETAILS", "Dettagli sistema operativo"},
    {"LH_HWDETAILS", "Dettagli hardware"},
    {"LH_HOSTCONFIGHIST", "Cronologia della configurazione host"},
    {"LH_FILESYSTEMSHIST", "Cronologia dei file system"},
    {"ERR_LOADHISTORY", "Caricamento dei parametri della cronologia non riuscito."},
    {"PW_ALT_NOHISTORY", "Nessuna cronologia trovata."},

    /** columns headers **/
    {"COLHDR_DELTATIME", "Ora aggiornamento"},
    {"COLHDR_UPDATETIME", "Ora aggiornamento"},
    {"COLHDR_OPERATION", "Operazione"},
    {"COLHDR_PACKAGENAME", "Nome package"},
    {"COLHDR_OLDVALUE", "Vecchio valore"},
    {"COLHDR_NEWVALUE", "Nuovo valore"},
    {"COLHDR_HOSTNAME", "Nome host"},
    {"COLHDR_COMPNAME", "Nome componente"},
    {"COLHDR_COMPTYPE", "Tipo di componente"},
    {"COLHDR_ATTRNAME", "Nome attributo"},
    {"COLHDR_PARAMNAME", "Nome parametro"},
    {"COLHDR_PATCHNAME", "Numero patch"},
    {"COLHDR_DESCRIPTION", "Descrizione"},
    {"COLHDR_PRODUCT", "Prodotto"},
    {"COLHDR_VENDOR", "Fornitore"},
    {"COLHDR_VERSION", "Versione"},
    {"COLHDR_LOCATION", "Posizione"},
    {"COLHDR_HOME", "Home"},
    {"COLHDR_CATEGORY", "Categoria"},
    {"COLHDR_KEY", "Descrittore"},
    {"COLHDR_DETAILS", "Dettagli"},
    {"COLHDR_RESNAME", "Nome della risorsa"}
	  };

  /**
   * ListResourceBundle invokes this lazily, on the first key lookup, and keeps its own map
   * afterwards. A duplicate key in the array would silently keep only the later value.
   */
  public Object[][] getContents()
  {
    // COLHDR_DELTATIME and COLHDR_UPDATETIME return the same label, Ora aggiornamento.
    // LH_ORACLEHARDWAREHIST contains an apostrophe, which MessageFormat would treat as a quote
    // mark. Only LH_HISTORYOF carries the {0} argument slot.
    return contents;
  }
}
