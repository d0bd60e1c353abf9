/*
 * Supplies the Spanish text for a fixed set of user-interface keys through the standard
 * ResourceBundle lookup. ResourceBundle.getBundle selects this class for a Spanish locale, calls
 * getContents to build its key table, and then answers getString calls from that table, so
 * getString("YES") yields "Sí". Entries such as TITLE and TITLE_WITH_USER keep their {0} and {1}
 * placeholders for the caller to fill in.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * The _es suffix on the shared base name is what lets getBundle choose this class for es locales,
 * including regional ones such as es_MX when no more specific bundle is found. Renaming the class
 * or moving it out of the package breaks that match.
 */
public class CommonResourceBundle_es extends ListResourceBundle
{
  /**
   * Returns the same static array on every call; each row is a String key followed by its value. A
   * null key or value makes the table build throw NullPointerException, and a duplicate key leaves
   * the later row's value in effect. A key absent here is sought in the parent bundle if getBundle
   * chained one; otherwise MissingResourceException is thrown.
   */
  public Object[][] getContents() { return contents; }
  
  //Note to localizers, and other Java "laymen":
  //This is *not* a properties file, but rather a Java source file.
  //The keys in this file must not be altered, but the values can be
  //translated. Also, control characters specified in the form of \n 
  //(eg. \n is a newline character) should be preserved.
  static final Object[][] contents =
  {
    {"HELP", "Ayuda"},
    {"EDIT", "Editar"},
    {"ADD", "Agregar"},
    {"SET", "Definir"},
    {"DELETE", "Suprimir"},
    {"REMOVE", "Eliminar"},
    {"VIEW", "Ver"},
    {"REFRESH", "Refrescar"},
    {"REFRESH_DATA", "Refrescar Datos"},
    {"SHOW_ALL", "Mostrar Todo"},
    {"SHOW_NAVIGATION", "Mostrar Navegación"},
    {"REORDER", "Volver a Ordenar"},
    {"COMPARE", "Comparar"},
    {"BEFORE", "Antes"},
    {"AFTER", "Después"},
    {"SEARCH_RESULTS", "Resultados de la Búsqueda"},
    {"SEARCH", "Buscar"},
    {"RESULTS", "Resultados"},
    {"DEFAULT_PAGE_TITLE", "Oracle Enterprise Manager"},
    {"TITLE", "Oracle Enterprise Manager - {0}"},
    {"TITLE_WITH_USER", "Oracle Enterprise Manager ({0}) - {1}"},
    {"PRIVACY_STATEMENT", "Declaración de Privacidad"},
    {"VERSION", "Versión"},    
    {"LEGEND", "Leyenda"},
    {"SUMMARY", "Resumen"},
    {"CONFIRMATION", "Confirmación"},
    {"WARNING", "Advertencia"},
    {"PREVIOUS", "Anterior"},
    {"NEXT", "Siguiente"},
    {"CANCEL", "Cancelar"},
    {"OK", "Aceptar"},    
    {"NAME", "Nombre"},
    {"TYPE", "Tipo"},
    {"PASSWORD", "Contraseña"},
    {"CONFIRM_PASSWORD", "Confirmar Contraseña"},    
    {"CREATE", "Crear"},
    {"CREATE_LIKE", "Crear como"},
    {"BACK", "Atrás"},
    {"FINISH", "Terminar"},
    {"DESCRIPTION", "Descripción"},    
    {"YES", "Sí"},
    {"NO", "No"},
    {"CANCEL_BUTTON", "Cancelar"},
    {"OK_BUTTON", "Aceptar"},    
    {"UP", "activo"},
    {"DOWN", "caído"},    
    {"UPDATE_TIME", "Hora de Actualización:"},
    {"UNKNOWN", "Desconocido"},   
    {"NOT_AVAILABLE", "No Disponible"},
    {"NOT_APPLICABLE", "No Aplicable"},
    {"GENERAL", "General"},
    {"OTHER", "Otro"},
    {"TIMESTAMP", "Registro de Hora"},    
    {"MINUTES", "Minutos"},
    {"HOURS", "Horas"},
    {"DAYS", "Días"},
    {"MONTHS", "Meses"},    
    {"PROPERTIES", "Propiedades"},
    {"ERROR", "Error"},
    {"OPTION", "Opción"},
    {"PARAMETER", "Parámetro"},
    {"VALUE", "Valor"},
    {"APPLY", "Aplicar"},
    {"REVERT", "Revertir"},
    {"GO", "Ir"},
    {"ON", "Activado"},
    {"OFF", "Desactivado"},
    {"TEST", "Probar"},
    {"WELCOME", "Bienvenido"},
    {"DETAILS", "DETAILS"},
    {"INTRODUCTION", "Introducción"},
    {"REPOSITORY", "Repositorio"},
    {"XML_PARSER", "Analizador XML"},
    {"ERROR_TYPE", "Tipo de Error"},
    {"ERROR_TEXT", "Texto de Error"},
    {"STATE", "Estado"},
    {"CONFIGURE", "Configurar"},
    {"DISCOVER_TARGETS", "Buscar Destinos"},
    {"TEST_CONNECTION", "Probar Conexión"},
    {"TOTAL", "Total"},
    {"ORACLE_HOME", "Directorio Raíz de Oracle"},
    {"HOST", "Host"},
    {"STATUS", "Estado"},
    {"AM", "AM"},
    {"PM", "PM"},
    {"CONTINUE", "Continuar"},
    {"SELECT", "Seleccionar"},
    {"INFORMATION", "Información"},
    {"PARENT_TYPE", "Tipo Principal"},
    {"PARENT_NAME", "Nombre del Principal"}
  };
}
