/*
 * Supplies Spanish display names for object and target types, keyed by numeric strings, for
 * ResourceBundle lookup under a Spanish locale. ListResourceBundle takes the pairs from
 * getContents, builds a key-to-value table from them, and serves getString and getKeys from that
 * table. The numbering follows the same scheme as the German bundle, so one key names the same
 * concept in both languages. For example, "3013" is "Tabla" here and "Tabelle" there. Singular
 * names sit mostly in the 3000s, and plural or grouped names mostly in the 4000s.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Only getContents has to be written here. Fallback to parent bundles, key enumeration and the
 * caching done by ResourceBundle.getBundle are all handled by the superclass. getBundle derives
 * the name TypesMsg_es from the base name and the locale, then creates this public class through
 * its implicit no-argument constructor.
 */
public class TypesMsg_es extends ListResourceBundle  implements TypesMsgID {

    /**
     * Hands back the static contents array directly, so all instances share one set of pairs and
     * nothing is built on each call. Every value is a String, so getString can cast it without
     * raising a ClassCastException.
     */
    public Object[][] getContents () {
	return contents;
    }

    static final Object[][] contents = {

	// Short Names
	{"3000", "Cluster"},
	{"3001", "Enlace de Base de Datos"},
	{"3002", "Archivo de Datos"},
	{"3003", "Funci\u00f3n"},
	{"3004", "\u00cdndice"},
	{"3005", "Paquete"},
	{"3006", "Cuerpo del Paquete"},
	{"3007", "Procedimiento"},
	{"3008", "Perfil"},
	{"3009", "Rol"},
	{"3010", "Segmento de Rollback"},
	{"4201", "Segmento de SMU"},
	{"3011", "Secuencia"},
	{"3012", "Sin\u00f3nimo"},
	{"3013", "Tabla"},
	{"3014", "Tablespace"},
	{"3015", "Disparador"},
	{"3016", "Usuario"},
	{"3017", "Vista"},
	{"3018", "Partici\u00f3n"},
	{"3019", "Esquema"},
        {"3021", "Transacci\u00f3n"},
	{"3022", "Base de Datos"},
	{"3023", "Configuraci\u00f3n Almacenada"},
	{"3024", "Base de Datos"},
	{"3025", "Colas Avanzadas"},
	{"3026", "Cola"},
	{"3027", "Tipo de Tabla"},
	{"3028", "Tipo de Objeto"},
	{"3029", "Grupo de Refrescamiento"},
	{"3030", "Vista Materializada (Instant\u00e1nea)"},
        {"3031", "Log de Vistas Materializadas (Log de Instant\u00e1neas)"},
	{"3032", "Partici\u00f3n de \u00cdndice"},
	{"3033", "Partici\u00f3n de Tabla"},
	{"3034", "Privilegio de Objeto"},
	{"3035", "Privilegio del Sistema"},
	{"3036", "Miembro de Redo Log"},
	{"3037", "Grupo de Redo Logs"},
	{"3038", "Red"},
	{"3039", "Listener"},
        {"3040", "Nodo"},
	{"3041", "Grupo"},
	{"3042", "Servidor Web"},
	{"3043", "Cartucho"},
	{"3044", "Servidor de Nombres"},
	{"3045", "Localizaci\u00f3n"},
	{"3046", "Trabajo"},
	{"3047", "Evento"},
	{"3048", "Origen Java"},
	{"4228", "Clase Java"},
	{"4229", "Recurso de Java"},
	{"3020", "Sesi\u00f3n"},
	{"3049", "Tipo de Matriz"},
	{"3050", "Estado de la Base de Datos"},
	{"3051", "Ninguno"},
	{"3052", "NON-EXISTENT"},
	{"3053", "Desconocido"},
	{"3054", "Par\u00e1metros de Inicializaci\u00f3n"},
	{"3055", "Grupo de Consumidores de Recursos"},
	{"3056", "Plan de Recursos"},
	{"3074", "Planificaci\u00f3n del Plan de Recursos"},
	{"3057", "Dimensi\u00f3n"},
	{"3069", "SQLServer"},
	{"3070", "Gestor Simult\u00e1neo"},
	{"3071", "Servidor SAP R/3"},
	{"3072", "Base de Datos de Cluster"},
	{"3073", "Instancia de Base de Datos de Cluster"},

        {"3058", "Cach\u00e9"},
        {"3059", "\u00cdndice LOB"},
        {"3060", "Datos LOB"},
        {"3061", "Temporal"},
        {"3062", "Segmento de Rollback Diferido"},

        {"3063", "Tabla Anidada"},
        {"3064", "Subpartici\u00f3n de \u00cdndice"},
        {"3065", "Subpartici\u00f3n de Tabla"},
        {"3066", "Partici\u00f3n LOB"},
        {"3067", "Subpartici\u00f3n LOB"},
        {"3068", "Archive Log"},

	{"3079"    , "Replicaci\u00f3n Avanzada"},
	{"3080"   , "Grupo Maestro"},
	{"3081"       , "Plantilla"},
	{"3082"       , "Grupo de Vistas Materializadas"},
	{"3077" , "Plantilla de iAS"},
	{"3078" , "Plantilla Instanciada de iAS"},
	{"3093", "Definici\u00f3n de Grupo de Cach\u00e9s"},
	{"3094" , "Grupo de Cach\u00e9s"},
	{"3095" , "Configuraci\u00f3n (Backend)"},
	{"3096" , "Configuraci\u00f3n (Capa Media)"},
	{"3075"         , "Espacio de Trabajo"},
	{"3076"        , "Tablas Activadas de la Versi\u00f3n"},
	{"3083" , "Carpeta de Data Guard"},
	{"3084" , "Configuraci\u00f3n de Data Guard"},
	{"3085" , "Ubicaci\u00f3n de Data Guard"},
	{"3086" , "Recurso de la Base de Datos de Data Guard"},
	{"3087" , "Recurso de Data Guard"},

	{"3090","Tipos de Usuarios"},
	{"3091","Tipos de Origen"},
        {"3092" ,"Gesti\u00f3n de Res\u00famenes"},

	// Long Names
	{"4000", "Clusters"},
	{"4001", "Enlaces de Base de Datos"},
	{"4002", "Archivos de Datos"},
	{"4003", "Funciones"},
	{"4004", "\u00cdndices"},
	{"4005", "Paquetes"},
	{"4006", "Cuerpos de Paquetes"},
	{"4007", "Procedimientos"},
	{"4008", "Perfiles"},
	{"4009", "Roles"},
	{"4010", "Segmentos de Rollback"},
	{"4202", "Segmentos de SMU"},
	{"4011", "Secuencias"},
	{"4012", "Sin\u00f3nimos"},
	{"4013", "Tablas"},
	{"4014", "Tablespaces"},
	{"4015", "Disparadores"},
	{"4016", "Usuarios"},
	{"4017", "Vistas"},
	{"4018", "Particiones"},
	{"4019", "Esquemas"},
        {"4021", "Transacciones"},
	{"4023", "Configuraciones Almacenadas"},
	{"4025", "Tablas de Colas"},
	{"4026", "Colas"},
	{"4027", "Tipos de Tablas"},
	{"4028", "Tipos de Objetos"},
	{"4029", "Grupos de Refrescamiento"},
	{"4030", "Vistas Materializadas (Instant\u00e1neas)"},
        {"4031", "Logs de Vistas Materializadas (Logs de Instant\u00e1neas)"},
	{"4032", "Particiones de \u00cdndice"},
	{"4033", "Particiones de Tabla"},
	{"4036", "Miembros de Redo Log"},
	{"4037", "Grupos de Redo Logs"},
	{"4048", "Or\u00edgenes Java"},
	{"4230", "Clases Java"},
	{"4231", "Recursos Java"},
	{"4020", "Sesiones"},
	{"4049", "Tipos de Matrices"},
	{"4055", "Grupos de Consumidores de Recursos"},
	{"4056", "Planes de Recursos"},
	{"4073", "Planificaciones del Plan de Recursos"},
	{"4057", "Dimensiones"},

	{"4068", "Archive Logs"},
	{"4069", "Planes"},
	{"4070", "L\u00edneas Base"},
	{"4071", "Comparaciones"},
	{"4072", "Cambiar Objetos del Gestor"},
	{"4073", "Cambiar Solicitudes"},
	{"4074", "Destinos"},
	{"4075", "Objetos Capturados de la Base de Datos"},

	{"4076"         , "Grupos Maestros"},
	{"4077", "Plantillas"},
	{"4078"             , "Grupos de Vistas Materializadas"},
	{"4090" , "Plantillas de iAS"},
	{"4091" , "Plantillas Instanciadas de iAS"},
	{"4100", "Definiciones de Grupos de Cach\u00e9s"},
	{"4101", "Grupos de Cach\u00e9s"},
	{"4102", "Configuraci\u00f3n (Backends)"},
	{"4103", "Configuraci\u00f3n (Capas Medias)"},

	// OLAP
	{"4209", "OLAP"},
	{"4210", "Cubo"},
	{"4211", "Medida"},
	{"4212", "Carpeta"},
	{"4213", "Cubos"},
	{"4214", "Medidas"},
	{"4215", "Carpetas"},

	{"4216", "EMReporting"},
	
	{"4217", "Bloqueo"},
	{"4218", "Bloqueos"},

	{"4219", "Servidor de Directorios"},
	{"4220", "Listener de Forms"},
	{"4221", "Cliente de M\u00e9trica"},
	{"4222", "Servidor de M\u00e9trica"},

	{"4223", "tabla"},
	{"4224", "tablespace"},
	{"4225", "tablas"},
	{"4226", "tablespaces"},
	{"4227", "Transacciones Dudosas"},

	{"4232", "Esquema XML"},
	{"4233", "Streams"},
	{"4234", "Captura"},
	{"4235", "Propagaci\u00f3n"},
	{"4236", "Aplicaci\u00f3n"},
	{"4237", "Streams"},
	{"4238", "Capturas"},
	{"4239", "Propagaciones"},
	{"4240", "Aplicaciones"},
	{"4241", "Elemento de Esquema XML"},
    };
}
