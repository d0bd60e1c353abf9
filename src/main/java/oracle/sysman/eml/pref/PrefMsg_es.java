/*
 * Maps message keys for the target sub-tab and summary-column customization screens to Spanish
 * text, served through the standard ListResourceBundle lookup.
 */
package oracle.sysman.eml.pref;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class by the _es suffix on its name, so the class name
 * must stay in step with the locale it serves.
 */
public class PrefMsg_es extends ListResourceBundle
{
  /**
   * The base class calls this on the first key lookup and copies the pairs into its own map.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Rows are {key, text}; a key absent here falls through to any parent bundle that getBundle
   * attached.
   */
  static final Object[][] contents =
  {
      {"All Targets", "Todos los Destinos"},
      {"Groups", "Grupos"},
      {"Hosts", "Hosts"},
      {"Databases", "Bases de Datos"},
      {"Web Applications", "Aplicaciones Web"},
      {"SYSTEM", "Sistema"},
      {"CUSTOMIZE_TARGETS_TAB", "Personalizar Separador Destinos"},
      {"AVAILABLE_FOLDERS", "Subseparadores de Destino Disponibles"},
      {"SELECTED_FOLDERS", "Subseparadores de Destino Seleccionados"},
      {"FOLDER_DESC", "Los subseparadores de destino permiten personalizar las categorías que aparecen en el separador Destinos."},
      {"NO_FOLDERS_SELECTED", "No se ha seleccionado ningún subseparador de destino"},
      {"FOLDERS_SHOULD_SELECTED", "Se debe seleccionar al menos un subseparador de destino"},
      {"ERROR_SAVE_DATA", "Error al guardar datos en el repositorio"},
      {"TRY_AGAIN", "Vuelva a intentarlo más adelante"},
      {"ALL_TARGETS_FOLDER_NOT_SELECTED", "No se ha seleccionado el subseparador Todos los Destinos"},
      {"ALL_TARGETS_FOLDER_SELECTED", "El subseparador Todos los Destinos debe estar siempre seleccionado"},
      {"CUSTOMIZE_COLUMNS_DESC",
          "Enterprise Manager muestra un resumen de los valores y gravedades actuales para un juego de métricas predefinidas para un tipo de destino determinado "
              + "cuando aparecen en una tabla uno o más destinos del mismo tipo. El usuario puede seleccionar y ordenar las columnas visibles en esta vista de resumen."},
      {"CUSTOMIZE_COLUMNS_TIP", "Seleccione un tipo de destino para el que desee personalizar columnas."}
  };
}
