/*
 * Supplies German text for numeric string keys through Java's ResourceBundle lookup. On the first
 * query ListResourceBundle calls getContents and copies every row into its own map, and keys this
 * table lacks are looked up in the parent bundle. Values with {n} use java.text.MessageFormat
 * syntax; for example, key "3009" with "Titel", "X" and "SYSTEM" gives "Titel\nMit --- der Option
 * X \n\nAngemeldet als Benutzer "SYSTEM"".
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Rows are found by exact key, so their order is free; "3000" follows "3007" yet resolves
 * normally. Every key must be a String and every value non-null, or building the lookup map fails.
 */
public class VtaDBMsg_de extends ListResourceBundle implements VtaDBMsgID
{

	/**
	 * Called by ListResourceBundle, not by application code; if a key appeared twice, the map
	 * would keep only the later row's value.
	 */
	public Object[][] getContents() {
		return contents;
	}
	
	
	/**
	 * This String array contains the detailed messages .
	 **/
	
	static final Object contents[][] =
        {
        
		{"1000", 			"Diese Anwendung erfordert mehr Datenbankberechtigungen, als Ihnen momentan erteilt sind. " +
										"Weitere Informationen erhalten Sie von Ihrem DBA." },
                { "1001", 			"Diese Anwendung erfordert mehr Datenbankberechtigungen, als Ihnen momentan erteilt sind. " +
										"Klicken Sie auf Hilfe, um versionsspezifischere Informationen abzurufen." },
		{ "1002", 			"Diese Anwendung setzt voraus, dass Sie die Berechtigung SELECT ANY DICTIONARY haben. " +
                                                "Bitten Sie Ihren DBA, Ihnen diese Berechtigung zu erteilen." },
		{ "1003", 			"Diese Anwendung setzt voraus, dass Ihnen die Rolle SELECT_CATALOG_ROLE erteilt wurde. " +
                                                	"Bitten Sie Ihren DBA, Ihnen diese Rolle zu erteilen." },

                { "2001", 		"Ung\u00fcltige ID-Daten" },

                { "2006", 	"Problem bei Baumauswahl" },
                { "2008",           "Der angegebene Host-Name oder SID ist ung\u00fcltig. Aus dem aktuellen Baumknoten k\u00f6nnen Sie sich nur mit dem SID \"{0}\" auf \"{1}\" bei dem JVM anmelden. Wenn Sie sich bei einem anderen JVM anmelden m\u00f6chten, m\u00fcssen Sie sich zuerst bei dessen Datenbank anmelden." },

				{ "3002", 				"M\u00f6chten Sie sich als ein anderer Benutzer anmelden?" },
				{ "3003",                    "Geben Sie ein Kennwort in nur einem Speicherort an." },
				{ "3004",		"Geben Sie einen Dienstnamen in nur einem Speicherort an." },
				{ "3007",	"eine Datenbank" },
				{ "3005",		"Oracle Enterprise Manager" },
				{ "3006",	"Standard-Datenbank" },
				{ "3000",			"Anmeldung" },
				{ "3001",			"OEM V2 DB Apps - Anmeldung" },

			 		{ "3008",                        "{0}\n\nAngemeldet als Benutzer \"{1}\"" },
					{ "3009",        "{0}\nMit --- der Option {1} \n\nAngemeldet als Benutzer \"{2}\"" },
					{ "3010",       "{0}\nMit --- den Optionen {1} und {2} \n\nAngemeldet als Benutzer \"{3}\""},

					{ "3011",             "Ansicht" },
					{ "3012",           "Objekt" },
					{ "3013",          "Log" },
					{ "3014",   "Aktualisieren" },
					{ "3015",    "Ordner filtern..." },
					{ "3016",    "Erweiterter Modus" },
					{ "3017",           "Erstellen..." },
					{ "3018",      "\u00c4hnliche erstellen..." },
	
					{ "3019",			"Entfernen" },
		
					{ "3020",  "Aufzeichnen" },
					{ "3021",   "Stopp" },
					{ "3022",  "Unterbrechen" },
					{ "3023",   "Anmelden..." },

					{ "3025",          "Inhalt" },
					{ "3026",           "Service:" },
					{ "3027",            "Anmelden &als:" },

					{"3028", "Standard-buildGUI"},

					{ "3029", "Objekt erfolgreich erstellt" },
					{ "3030", "{0} erfolgreich erstellt" },
					{ "3031", "Der Vorgang war erfolgreich" },

        };
}
