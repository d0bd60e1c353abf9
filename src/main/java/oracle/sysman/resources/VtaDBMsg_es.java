/*
 * Holds the Spanish messages for numeric keys and serves them through ListResourceBundle, which
 * reads the table once via getContents on first use and answers later lookups from its own map. A
 * key absent here falls through to the parent bundle in the locale chain. Entries with {n} are
 * MessageFormat patterns; for example, key "3030" with "Tabla" yields "Tabla se ha creado
 * correctamente".
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Row order does not affect lookup; "3005" and "3006" sit after "3007" and still resolve by exact
 * key. Each key must be a String and each value non-null for the map to be built.
 */
public class VtaDBMsg_es extends ListResourceBundle implements VtaDBMsgID
{

	/**
	 * Invoked by the ListResourceBundle machinery when the bundle is first queried; a repeated key
	 * would leave only its last row in effect.
	 */
	public Object[][] getContents() {
		return contents;
	}
	
	
	/**
	 * This String array contains the detailed messages .
	 **/
	
	static final Object contents[][] =
        {
			{"1000", 			"Esta aplicaci\u00f3n necesita m\u00e1s privilegios de base de datos de los que actualmente tiene otorgados. " +
										"Para obtener m\u00e1s informaci\u00f3n, p\u00f3ngase en contacto con el DBA." },
			{ "1001", 		"Esta aplicaci\u00f3n necesita m\u00e1s privilegios de base de datos de los que actualmente tiene otorgados. " +
										"Haga clic en Ayuda para obtener informaci\u00f3n m\u00e1s espec\u00edfica de la versi\u00f3n." },
			{ "1002", 			"Esta aplicaci\u00f3n necesita que tenga otorgado el privilegio SELECT ANY DICTIONARY. " +
										"P\u00f3ngase en contacto con el DBA para que le otogue este privilegio." },
			{ "1003", 			"Esta aplicaci\u00f3n necesita que tenga otorgado el rol SELECT_CATALOG_ROLE. " +
										"P\u00f3ngase en contacto con el DBA para que le otogue este rol." },

			{ "2001", 		"Credenciales no v\u00e1lidas" },
				 
			{ "2006", "Problema de selecci\u00f3n de \u00e1rbol" },
            { "2008",           "El nombre de host o el SID especificado no son v\u00e1lidos. Desde el nodo de \u00e1rbol actual, s\u00f3lo puede conectar a  JVM con el SID \"{0}\" en \"{1}\".  Para conectar a otro JVM, primero debe conectar a su base de datos" },

		 	{ "3002", 	        	 "\u00bfDesea conectarse como un usuario distinto?" },
		 	{ "3003", "Especifique una contrase\u00f1a en una sola ubicaci\u00f3n." },
		   	{ "3004", "Especifique un nombre de servicio en una sola ubicaci\u00f3n." },
			{ "3007","una base de datos" },
			{ "3005",	"Oracle Enterprise Manager" },
	        { "3006", "Base de Datos por Defecto" },
			{ "3000", "Conexi\u00f3n" },
 			{ "3001", "Aplicaciones de Base de Datos OEM V2: Conexi\u00f3n" },

 			{ "3008",					"{0}\n\nConectado como usuario \"{1}\"" },
	  		{ "3009",		"{0}\nCon --- la opci\u00f3n {1}\n\nConectado como usuario \"{2}\"" },
	  		{ "3010",		"{0}\nCon --- las opciones {1} y {2}\n\nConectado como usuario \"{3}\""},
	
	  		{ "3011", 			"Ver" },
	  		{ "3012", 			"Objeto" },
	  		{ "3013", 			"Log" },
	  		{ "3014",	"Refrescar" },
	  		{ "3015",	"Carpeta de Filtros..." },
	  		{ "3016",	"Modo Avanzado" },
	  		{ "3017",			"Crear..." },
	  		{ "3018",		"Crear como..." },
	
	  		{ "3019", 			"Eliminar" },
		
	  		{ "3020",  "Registro" },
	  		{ "3021",   "Parar" },
	  		{ "3022",  "Pausa" },
	  		{ "3023",   "Conectar..." },

	  		{ "3025", 	    "Contenido" },
	  		{ "3026",       "Servicio:" },
			{ "3027",		"Conectar &como:" },
			
			{"3028", "Crear GUI por defecto"},
			
	  		{ "3029", "El objeto se ha creado correctamente" },
	  		{ "3030", "{0} se ha creado correctamente" },
	  		{ "3031", "La operaci\u00f3n se ha realizado correctamente" },

        };
}
