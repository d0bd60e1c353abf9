/*
 * Supplies the Spanish text for history tracking as key/value pairs. ResourceBundle.getBundle
 * loads this class when the requested locale is Spanish, and getString then reads from the map
 * that ListResourceBundle fills from getContents. The LH_, ERR_ and PW_ keys hold headings and
 * messages, the COLHDR_ keys hold column headers, and a key not listed here is looked up in the
 * parent bundles that getBundle chains on.
 */
package oracle.sysman.eml.ecm.track;

import java.util.ListResourceBundle;

/** Spanish Translation
    oracle.sysman.eml.ecm.track.HistoryTrackResourceBundle_es --- Spanish
    **/
public class HistoryTrackResourceBundle_es extends ListResourceBundle
{
  /**
   * Static 2-dimensional array of Objects.  The first item in each array
   * entry is a String representing the key for the item.  The second item
   * is the actual value associated with that key.
   */
  static final Object[][] contents =
    {
    {"LH_OSKERNELHISTORY", "Historial de Propiedades del Sistema Operativo"},
    {"LH_OSCOMPHISTORY", "Historial de Paquetes"},
    {"LH_OSPATCHHISTORY", "Historial de Parches"},
    {"LH_ORACLESOFTWAREHIST", "Historial de Software de Oracle"},
    {"LH_ORACLEHARDWAREHIST", "Historial de Hardware"},
    {"LH_ORACLEOTHERHIST", "Historial de Software Registrado del Sistema Operativo"},
    {"LH_HISTORYOF", "Historial de {0}"},
    {"LH_DEFHISTORY", "Paquetes"},
    {"LH_OSDETAILS", "Detalles del Sistema Operativo"},
    {"LH_HWDETAILS", "Detalles de Hardware"},
    {"LH_HOSTCONFIGHIST", "Historial de Configuraciones de Host"},
    {"LH_FILESYSTEMSHIST", "Historial de Sistemas de Archivos"},
    {"ERR_LOADHISTORY", "Fallo al cargar los par\u00e1metros del historial."},
    {"PW_ALT_NOHISTORY", "No se ha encontrado ning\u00fan historial."},

    /** columns headers **/
    {"COLHDR_DELTATIME", "Hora de Refrescamiento"},
    {"COLHDR_UPDATETIME", "Hora de Refrescamiento"},
    {"COLHDR_OPERATION", "Operaci\u00f3n"},
    {"COLHDR_PACKAGENAME", "Nombre del Paquete"},
    {"COLHDR_OLDVALUE", "Valor Anterior"},
    {"COLHDR_NEWVALUE", "Valor Nuevo"},
    {"COLHDR_HOSTNAME", "Nombre del Host"},
    {"COLHDR_COMPNAME", "Nombre del Componente"},
    {"COLHDR_COMPTYPE", "Tipo de Componente"},
    {"COLHDR_ATTRNAME", "Nombre del Atributo"},
    {"COLHDR_PARAMNAME", "Nombre del Par\u00e1metro"},
    {"COLHDR_PATCHNAME", "N\u00famero de Parche"},
    {"COLHDR_DESCRIPTION", "Descripci\u00f3n"},
    {"COLHDR_PRODUCT", "Producto"},
    {"COLHDR_VENDOR", "Proveedor"},
    {"COLHDR_VERSION", "Versi\u00f3n"},
    {"COLHDR_LOCATION", "Ubicaci\u00f3n"},
    {"COLHDR_HOME", "Directorio Ra\u00edz"},
    {"COLHDR_CATEGORY", "Categor\u00eda"},
    {"COLHDR_KEY", "Descriptor"},
    {"COLHDR_DETAILS", "Detalles"},
    {"COLHDR_RESNAME", "Nombre del Recurso"}
	  };
  
  /**
   * ListResourceBundle calls this itself on the first lookup and copies every pair into a hash
   * map, so the array is read only once. A null key or value makes that load throw
   * NullPointerException, and a repeated key keeps its last value.
   */
  public Object[][] getContents()
  {
    // LH_HISTORYOF is the one value with a {0} placeholder, so it must be formatted: MessageFormat
    // with the argument Paquetes yields "Historial de Paquetes".
    return contents;
  }
}
