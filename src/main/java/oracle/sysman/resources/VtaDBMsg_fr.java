/*
 * Provides the French messages for numeric keys through ListResourceBundle, which calls
 * getContents on first lookup, copies the rows into a map, and defers missing keys to the parent
 * bundle. In the MessageFormat patterns that carry {n}, a doubled quote stands for one apostrophe;
 * for example, key "3008" with "Titre" and "SYSTEM" formats to "Titre\n\nConnecté en tant
 * qu'utilisateur "SYSTEM"".
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Entries are matched by exact key, so their position is irrelevant; "3000" after "3006" resolves
 * like any other row. Keys have to be Strings and values non-null when the map is built.
 */
public class VtaDBMsg_fr extends ListResourceBundle implements VtaDBMsgID
{

	/**
	 * Read by ListResourceBundle rather than by callers; should a key occur twice, the later row's
	 * text wins.
	 */
	public Object[][] getContents() {
		return contents;
	}
	
	
	/**
	 * This String array contains the detailed messages .
	 **/
	
	static final Object contents[][] =
        {
			{"1000", 				"Cette application exige plus de privil\u00e8ges de base de donn\u00e9es que ceux dont vous disposez. Contactez le DBA pour plus d'informations." },
			{ "1001", 			"Cette application requiert davantage de privil\u00e8ges de base de donn\u00e9es que ceux dont vous disposez actuellement. " +
											"Pour plus d'informations sur la version, cliquez sur Aide." },
			{ "1002", 			"Cette application exige que vous disposiez du privil\u00e8ge SELECT ANY DICTIONARY. " +
											"Contactez le DBA afin qu'il vous octroie ce privil\u00e8ge." },
			{ "1003", 			"Cette application exige que vous disposiez du r\u00f4le SELECT_CATALOG_ROLE. " +
											"Contactez le DBA pour qu'il vous octroie ce r\u00f4le." },

			{ "2001", 			"Informations d'identification et de connexion non valides" },

		
			{ "2006", "Probl\u00e8me de s\u00e9lection de l'arborescence" },
            { "2008",           "Le nom d''h\u00f4te ou le SID indiqu\u00e9 n''est pas valide. Depuis le noeud d''arborescence en cours, vous ne pouvez vous connecter qu''\u00e0 la machine virtuelle Java (JVM) avec le SID \"{0}\" \u00e0 \"{1}\". Pour vous connecter \u00e0 une autre JVM, vous devez d''abord vous connecter \u00e0 sa base de donn\u00e9es" },

		 	{ "3002", 	        	 "Voulez-vous vous connecter sous un autre nom d'utilisateur ?" },
		 	{ "3003", "Vous ne devez entrer un mot de passe qu'\u00e0 un seul endroit." },
		   	{ "3004", "Vous ne devez entrer un nom de service qu'\u00e0 un seul endroit." },
			{ "3007","une base de donn\u00e9es" },
			{ "3005",	"Oracle Enterprise Manager" },
	        { "3006", "Base de donn\u00e9es par d\u00e9faut" },
			{ "3000", "Connexion" },
 			{ "3001", "OEM V2 DB Apps - connexion" },

 			{ "3008",					"{0}\n\nConnect\u00e9 en tant qu''utilisateur \"{1}\"" },
	  		{ "3009",		"{0}\nAvec --- l''option {1}\n\nConnect\u00e9 en tant qu''utilisateur \"{2}\"" },
	  		{ "3010",		"{0}\nAvec --- les options {1} et {2}\n\nConnect\u00e9 en tant qu''utilisateur \"{3}\""},
	
			{ "3011", 				"Vue" },
	  		{ "3012", 				"Objet" },
			{ "3013", 				"Journal" },
			{ "3014",		"R\u00e9g\u00e9n\u00e9rer" },
	  		{ "3015",		"Filtrer le dossier..." },
	  		{ "3016",		"Mode avanc\u00e9" },
	  		{ "3017",				"Cr\u00e9er..." },
	  		{ "3018",			"Cr\u00e9er comme..." },
	
			{ "3019", 				"Enlever" },
		
			{ "3020",  	"Enregistrement" },
			{ "3021",   	"Arr\u00eat" },
			{ "3022",  	"Pause" },
			{ "3023",   	"Connexion..." },

			{ "3025", 	    	"Sommaire" },
			{ "3026",       	"Service :" },
			{ "3027",			"Connecter &en tant que :" },

			{"3028", "BuildGUI par d\u00e9faut"},

	  		{ "3029", "Cr\u00e9ation de l'objet r\u00e9ussie" },
	  		{ "3030", "Cr\u00e9ation de {0} r\u00e9ussie" },
	  		{ "3031", "Op\u00e9ration r\u00e9ussie" },
        };
}
