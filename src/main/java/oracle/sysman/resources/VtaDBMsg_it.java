/*
 * Serves Italian message text by numeric key through ListResourceBundle, which pulls the table
 * once via getContents and answers from its map, passing unknown keys to the parent bundle. In the
 * {n} patterns a doubled quote gives one apostrophe under MessageFormat; for example, key "3009"
 * with "Titolo", "X" and "SYSTEM" produces "Titolo\nCon --- l'opzione X\n\nConnesso come utente
 * "SYSTEM"".
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Lookup ignores row order; "3007" placed before "3005" makes no difference. Every key must be a
 * String and every value non-null for the map to load.
 */
public class VtaDBMsg_it extends ListResourceBundle implements VtaDBMsgID
{

	/**
	 * Used by ListResourceBundle, not callers; a duplicate key would keep the last row's value.
	 */
	public Object[][] getContents() {
		return contents;
	}
	
	
	/**
	 * This String array contains the detailed messages .
	 **/
	
	static final Object contents[][] =
        {
			{"1000",				"Questa applicazione richiede pi\u00f9 privilegi di database di quelli attualmente concessi all'utente. " + 
										"Per ulteriori informazioni, contattare il DBA." },
			{ "1001", 			"Questa applicazione richiede pi\u00f9 privilegi di database di quelli attualmente concessi all'utente. " + 
										"Per ulteriori informazioni specifiche sulla versione, fare clic su ?." },
			{ "1002", 			"Questa applicazione necessita che all'utente sia stato concesso il privilegio SELECT ANY DICTIONARY. " + 
										"Per ottenere questo privilegio, contattare il DBA." },
			{ "1003", 			"Questa applicazione necessita che all'utente sia stato concesso il ruolo SELECT_CATALOG_ROLE. " + 
										"Per ottenere questo ruolo, contattare il DBA." },

			{ "2001", 			"Credenziali non valide" },
				 
			{ "2006", "Problema di selezione della struttura" },
            { "2008",   "Nome host o SID specificato non valido. Dal nodo della struttura corrente \u00e8 possibile connettersi solo alla JVM con il SID \"{0}\" in \"{1}\". Per connettersi a una JVM diversa, \u00e8 necessario connettersi prima al relativo database." },

		 	{ "3002", 	        		"Connettersi come altro utente?" },
		 	{ "3003", "Specificare una password in una sola posizione." },
		   	{ "3004", "Specificare un nome di servizio in una sola posizione." },
   			{ "3007","un database" },
			{ "3005",	"Oracle Enterprise Manager" },
	        { "3006", "Database predefinito" },
			{ "3000", "Collegamento" },
 			{ "3001", "OEM V2 DB Apps - login" },

 			{ "3008",					"{0}\n\nConnesso come utente \"{1}\"" },
	  		{ "3009",		"{0}\nCon --- l''opzione {1}\n\nConnesso come utente \"{2}\"" },
	  		{ "3010",		"{0}\nCon --- le opzioni {1} e {2}\n\nConnesso come utente \"{3}\""},
	
	  		{ "3011", 				"Visualizza" },
	  		{ "3012", 				"Oggetto" },
	  		{ "3013", 				"Log" },
	  		{ "3014",		"Aggiorna" },
	  		{ "3015",		"Filtra cartella..." },
	  		{ "3016",		"Modalit\u00e0 avanzata" },
	  		{ "3017",				"Crea..." },
	  		{ "3018",			"Crea con copia..." },
	
	  		{ "3019", 				"Rimuovi" },
		
	  		{ "3020",  	"Registra" },
	  		{ "3021",   	"Interrompi" },
	  		{ "3022",  	"Sospendi" },
	  		{ "3023",   	"Connetti..." },

	  		{ "3025",      	"Sommario" },
	  		{ "3026",       	"Servizio:" },
			{ "3027",			"Connetti &come:" },

			{"3028",  			"buildGUI predefinito"},
			
	  		{ "3029", "Creazione dell'oggetto completata" },
	  		{ "3030", "Creazione di {0} completata" },
	  		{ "3031", "Operazione completata" },

        };
}
