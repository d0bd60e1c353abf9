/*
 * Gives the Brazilian Portuguese text for history tracking under the same keys as the other locale
 * classes. The _pt_BR suffix lets getBundle match a locale with both language pt and country BR.
 * Any key missing here is looked up in the parent bundles that getBundle chains on. Lookups read
 * the map ListResourceBundle builds from getContents.
 */
package oracle.sysman.eml.ecm.track;

import java.util.ListResourceBundle;

/** Portuguese Translation
    oracle.sysman.eml.ecm.track.HistoryTrackResourceBundle_pt_BR --- Portuguese
    **/
public class HistoryTrackResourceBundle_pt_BR extends ListResourceBundle
{
  /**
   * Static 2-dimensional array of Objects.  The first item in each array
   * entry is a String representing the key for the item.  The second item
   * is the actual value associated with that key.
   */
  static final Object[][] contents =
    {
    {"LH_OSKERNELHISTORY", "Hist\u00f3rico das Propriedades do Sistema Operacional"},
    {"LH_OSCOMPHISTORY", "Hist\u00f3rico de Pacotes"},
    {"LH_OSPATCHHISTORY", "Hist\u00f3rico de Patches"},
    {"LH_ORACLESOFTWAREHIST", "Hist\u00f3rico de softwares Oracle"},
    {"LH_ORACLEHARDWAREHIST", "Hist\u00f3rico de Hardware"},
    {"LH_ORACLEOTHERHIST", "Hist\u00f3rico de Softwares Registrados no Sistema Operacional "},
    {"LH_HISTORYOF", "Hist\u00f3rico de {0}"},
    {"LH_DEFHISTORY", "Pacotes"},
    {"LH_OSDETAILS", "Detalhes do Sistema Operacional"},
    {"LH_HWDETAILS", "Detalhes do Hardware"},
    {"LH_HOSTCONFIGHIST", "Hist\u00f3rico de Configura\u00e7\u00e3o do Host"},
    {"LH_FILESYSTEMSHIST", "Hist\u00f3rico de Sistemas de Arquivos"},
    {"ERR_LOADHISTORY", "Falha ao carregar par\u00e2metros hist\u00f3ricos de carga"},
    {"PW_ALT_NOHISTORY", "N\u00e3o foi encontrado um hist\u00f3rico."},

    /** columns headers **/
    {"COLHDR_DELTATIME", "Tempo de Renova\u00e7\u00e3o"},
    {"COLHDR_UPDATETIME", "Tempo de Renova\u00e7\u00e3o"},
    {"COLHDR_OPERATION", "Opera\u00e7\u00e3o"},
    {"COLHDR_PACKAGENAME", "Nome do Pacote"},
    {"COLHDR_OLDVALUE", "Valor Antigo"},
    {"COLHDR_NEWVALUE", "Novo Valor"},
    {"COLHDR_HOSTNAME", "Nome do Host"},
    {"COLHDR_COMPNAME", "Nome do Componente"},
    {"COLHDR_COMPTYPE", "Tipo de Componente"},
    {"COLHDR_ATTRNAME", "Nome do Atributo"},
    {"COLHDR_PARAMNAME", "Nome do Par\u00e2metro"},
    {"COLHDR_PATCHNAME", "N\u00famero do Patch"},
    {"COLHDR_DESCRIPTION", "Descri\u00e7\u00e3o"},
    {"COLHDR_PRODUCT", "Produto"},
    {"COLHDR_VENDOR", "Fornecedor"},
    {"COLHDR_VERSION", "Vers\u00e3o"},
    {"COLHDR_LOCATION", "Local"},
    {"COLHDR_HOME", "Home"},
    {"COLHDR_CATEGORY", "Categoria"},
    {"COLHDR_KEY", "Descritor"},
    {"COLHDR_DETAILS", "Detalhes"},
    {"COLHDR_RESNAME", "Nome do Recurso"}
    };

  /**
   * ListResourceBundle calls this itself on the first key lookup and copies the pairs into a hash
   * map, so the array is not rescanned. Every key and value must be non-null.
   */
  public Object[][] getContents()
  {
    // The value of LH_ORACLEOTHERHIST ends in a space, which is returned with the text.
    // LH_HISTORYOF is the only pattern with {0}: formatting it with Pacotes gives "Histórico de
    // Pacotes".
    return contents;
  }
}
