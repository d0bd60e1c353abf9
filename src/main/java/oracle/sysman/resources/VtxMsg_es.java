/*
 * Supplies Spanish text to Java's ResourceBundle lookup: ResourceBundle.getBundle picks this class
 * by its locale suffix, and ListResourceBundle turns the key/value rows from getContents into a
 * map that getString searches. Keys are numeric strings; the 2000-range entries and a few
 * 3000-range ones hold {0} and {1} placeholders for java.text.MessageFormat, while the rest are
 * fixed labels.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Spanish message resources.
 *
 */
public class VtxMsg_es extends ListResourceBundle
   implements VtxMsgID
{
   /**
    * ListResourceBundle calls this on the first lookup and caches the map it builds, so later
    * edits to the returned array are not seen by getString.
    */
   public Object[][] getContents()
   {
      return contents;
   }
   
   /**
    * Each row is a key followed by its text; row order does not affect lookup, which is why 3008
    * can sit before 3004, but each key should appear only once. Formatting row 2007 with the
    * arguments 1 and 10 gives "El valor debe estar entre 1 y 10."
    */
   static final Object[][] contents = 
   { 
     {"2000", 
      "La aplicación \"{0}\" no está instalada."}, 
     {"2001", 
      "Entradas de registro no válidas. Compruebe las entradas de registro de esta aplicación."}, 
     {"2002", 
      "Error al leer el registro del cliente de Oracle Enterprise Manager. Compruebe las entradas de registro."}, 
     {"2003", 
      "Error al acceder al registro del cliente de Oracle Enterprise Manager. Asegúrese de que está accesible."},  
     {"2004", 
      "No se puede iniciar la aplicación {0}"},  
     {"2005", 
      "Sintaxis: oemapp <nombre de la aplicación>"},
     {"2006", 
      "Las aplicaciones instaladas son: {0}"}, 
     {"2007", 
      "El valor debe estar entre {0} y {1}."}, 
     {"2008", 
      "El valor debe ser mayor o igual que {0}."}, 

     {"3001", "Oracle (R) Enterprise Manager"},
     {"3002", "Versión"},
     {"3003", "#01"},
     {"3008", "con Base de Datos Oracle 10.2.0.0.0 Producción"},
     {"3004", "Copyright (c) 1998, 2004, Oracle."},
     {"3005", "Todos los Derechos Reservados."},
     {"3006", "Limpiar Todos los Historiales"},
     {"3007", "Refrescar Historial"},
     {"3100", "Mostrar Historial"},
     {"3101", "Mostrar Historial:"},
     {"3102", "Obtener"},
     {"3103", "Cerrar"},
     {"3200", "Ninguno"},
     {"3201", "Cancelar"},
     {"3300", "Detalles:"},
     {"3301", "segs"},
     {"3302", "Usar Consola de Enterprise Manager 10g para {0}"},
     {"3303", "Asistente de Ajuste de Procesamiento Simultáneo"},
     {"3304", "Oracle Capacity Planner"},
     {"3305", "Diagrama de Sesiones Principales"},
     {"3306", "Utilidad de Oracle Enterprise Manager"},
     {"3307", "Servidor de Directorios"},
     {"3308", "Oracle Policy Manager"},
     {"3309", "Oracle Performance Manager"},
     {"3310", "Data Guard Manager"},
     {"3311", "{0} está disponible con Oracle Applications Management"},
     {"3312", "{0} no está soportado en esta versión"}
};
   
}
