/*
 * Supplies Spanish texts for a storage management interface through the standard ResourceBundle
 * mechanism. ResourceBundle.getBundle selects this class for Spanish locales under the base name
 * oracle.sysman.resources.VttgMsg. ListResourceBundle calls getContents once to build its key
 * lookup. Callers then fetch a text with getString using a numeric string key such as "3022", and
 * keys not listed here are looked up in the parent bundle chain.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * The class name must keep the base name plus the _es suffix, or getBundle will not find it for
 * Spanish locales.
 */
public class VttgMsg_es extends ListResourceBundle implements VttgMsgID
{
    /**
     * Each inner array is a key/value pair, and ListResourceBundle rejects a null key or value
     * with a NullPointerException when it builds the lookup.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    static final Object[][] contents =
    {      
        {"3000",  "Agregar Archivo de Datos..." },     
        {"3001",  "Agregar Segmento de Rollback..." }, 
        {"3002",  "Poner Online" },
        {"3003",  "Poner Offline" },
        {"3004",  "Permitir S\u00f3lo Lectura" },
        {"3005",  "Permitir Escritura" },    
        {"3006",  "Crear en: {0}" },    
        {"3007",  "\u00bfSeguro que desea poner este tablespace online?" },     
        {"3008",  "\u00bfSeguro que desea poner este archivo de datos online?" },     
        {"3009",  "\u00bfSeguro que desea poner este segmento de rollback online?" },     
        {"3010", "\u00bfSeguro que desea poner este tablespace offline?" },     
        {"3011", "\u00bfSeguro que desea poner este archivo de datos offline?" },     
        {"3012", "\u00bfSeguro que desea poner este segmento de rollback offline?" },     
        {"3013", "No se puede obtener una sesi\u00f3n para realizar el cambio." },     
        {"3014", "\u00bfSeguro que desea convertir este tablespace en s\u00f3lo lectura?" },
        {"3015", "\u00bfSeguro que desea convertir este tablespace en lectura y escritura?" },
        {"3016" , "Normal" },
        {"3017" , "Temporal" },
        {"3018"  , "Inmediato"}, 
        {"3019" , "Para Recuperar"}, 
        {"3020" , "Reducir..." },
        {"3021", "Oracle Storage Manager "},
        {"3022", "Tablespaces" },
        {"3023",  "Archivos de Datos" }, 
        {"3024", "Segmentos de Rollback"},
        {"3025",  "Grupos de Redo Logs" },
        {"3027", "Cambiar Archivo Log"},
        {"3028", "Forzar Punto de Control"},
        {"3029", "El archivo log se ha cambiado correctamente."},
        {"3030", "El punto de control se ha terminado correctamente."},
        {"3031", "Almacenamiento"},
        {"3032", "Archivo de Control"},
        {"3033", "Se ha realizado correctamente la copia de seguridad del archivo de control para el rastreo en "},
        {"3034", "Copia de Seguridad del Archivo de Control para Rastreo"},
        {"3035", "Archive Logs" },
        {"3036", " con ampliaci\u00f3n autom\u00e1tica"},
        {"3037","Mostrar Mapa de Tablespaces..."},
        {"3038",  "% completo" },
        {"3039",  "Segmentos de SMU" },
        {"3040",  "Borrar Tablespace" },
        {"3041",  
        	"Despu\u00e9s de borrar un tablespace, los objetos y datos que contiene no estar\u00e1n disponibles. Su recuperaci\u00f3n puede tardar bastante tiempo. Oracle recomienda realizar una copia de seguridad antes y despu\u00e9s de borrar un tablespace." },
        {"3042",  "Suprimir archivos de datos asociados del sistema operativo" },
        {"3043",  	
        	"Si se encuentra un error durante la supresi\u00f3n de un archivo de datos, se escribir\u00e1 en el archivo log de alertas." },
        {"3044",   "S\u00ed" },
        {"3045",   "No" },          
		{"3046",  "Refrescar Asignaci\u00f3n de Almacenamiento de Base de Datos..." },
        {"3047",  "Borrar Asignaci\u00f3n de Almacenamiento de Base de Datos..." },
    };        
}
