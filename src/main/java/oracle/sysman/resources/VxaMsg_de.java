/*
 * Maps numeric string keys such as "1000" or "3013" to German text for the VXA server and its
 * oemctrl tool: startup and login errors, status reports, usage lines and labels for credential
 * prompts. ResourceBundle.getBundle picks this class for German locales from its _de name suffix.
 * ListResourceBundle then calls getContents and answers getString or getObject from the pairs
 * returned. Lookup goes by exact key, so the order of rows has no effect on results. The only
 * state is the static table, which every instance shares.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be written; key lookup, the parent
 * chain and locale selection come from the library. A key absent here is looked up in the parent
 * bundle that getBundle attached, and getString throws MissingResourceException if no bundle in
 * the chain has it. The class also implements VxaMsgID, though nothing in this class refers to a
 * member of it.
 */
public class VxaMsg_de extends ListResourceBundle implements VxaMsgID
{
    /**
     * Returns the static contents array itself rather than a copy, so every call and every
     * instance see the same rows. ListResourceBundle reads these pairs to build its key-to-value
     * table. By its contract, the first element of each pair must be a String key and the second
     * is the value, which here is always a String. For example, getString("2012") on this bundle
     * returns "Anmeldung nicht erfolgreich".
     */
    public Object[][] getContents() {
	return contents;
    }

    static final Object contents[][] = {
				
	//error messages for VXA	

	{"1000",   	
	 "Fehler beim Hochfahren von OMS. Pr\u00fcfen Sie den " +
	 "Boot-Hostnamen in der Datei " + 
	    "omsconfig.properties" + "."},			

	{"1001",	
	 "Sekund\u00e4rer OMS konnte keinen Master in Dom\u00e4ne {0} finden. " +
	 "Abbruch."},
	
	{"2023", 
	 "Auf diesem Rechner wurde schon ein " +
	 "Oracle Management Server hochgefahren. Abbruch."},

	{"1002",
	 "Das Repository von Oracle Management Server wurde nicht " +
	 "vollst\u00e4ndig konfiguriert."},

	{"1003",
	 "Anmelde-ID-Daten des Administrators sind ung\u00fcltig."},

	{"1004", 
	 "Bei der Kommunikation mit Oracle Management Server ist ein " +
	 "Kommunikationsfehler aufgetreten. \n " +
	 "Oracle Management Server wurde m\u00f6glicherweise heruntergefahren."},

	{"1005", 
	 "Sicherer Kommunikationskanal kann nicht aufgebaut werden."},
			
	//error message for vxa.exe

	{"2000", 
	 "Fehler beim Abrufen der Liste mit zu startenden Diensten: {0}"},

	{"2001",
	 "Der externe Dienst, {0}, wurde nicht erfolgreich ausgef\u00fchrt."},

	{"2002", 
	 "Nicht ausreichende Argumente:"},

	{"2003",
	 "Ung\u00fcltiger Connect String f\u00fcr Oracle Management Server"},
	
	{"2004", 
	 "\nOracle Management Server auf Host [{0}] hat Probleme."},

	{"2005", 
	 "\nInterner Fehler aufgetreten " +
	 "(falscher Parameter beim Erzeugen von Anwendungsname)."},

	{"2006",
	 "Fehler: ung\u00fcltiger Benutzername angegeben."},

	{"2007",
	 "Fehler: ung\u00fcltiges Kennwort angegeben."},

	{"2008", 
	 "Ein Oracle Management Server konnte auf Knoten {0} nicht gefunden " +
	 "werden. Wurde er heruntergefahren?"},

        {"2009", 
	 "Binden mit Oracle Management Server nicht erfolgreich: {0}"},

	{"2010", 
	 "Binden mit Oracle Management Server {0} nicht m\u00f6glich"},

	{"2011",
	 "Fehler beim Starten von Naming Service"},

	{"2012",
	 "Anmeldung nicht erfolgreich"},

	{"2013",
	 "\nHost-Name konnte nicht ermittelt werden"},

	{"2014",
	 "\nUng\u00fcltiger EM-Schl\u00fcssel angegeben"},

	{"2015",
	 "Fehler beim Starten der Protokollierung aufgetreten: {0}."},

	{"2016", 
	 "Repository-ID-Daten nicht angegeben."},
				
	{"2017",    
	 "Kein Oracle Management Server-Dienst"},

	{"2018",
	 "\nAnmeldung bei OMS-Registrierungsdienst nicht m\u00f6glich"},

	{"2019",
	 "Fehler beim Hochfahren von Dienst: {0}"},

	{"2020", 
	 "Fehler bei dem Versuch von Dienst [{0}], seine Dienste " +
	 "zu exportieren"},

	{"3031", 
	 "OMS wird noch initialisiert. Versuchen Sie, sich zu einem sp\u00e4teren " +
	 "Zeitpunkt erneut anzumelden."},

	{"3032",
	 "Fehler bei dem Versuch, OMS-Dienste \u00fcber ORB zu binden. " +
	 "OMS wird heruntergefahren"},

	{"2021",
	 "\nOMS-Dienst konnte nicht hochgefahren werden."},

	{"2022",
	 "\nFehler beim Hochfahren von Oracle Management Server. {0}"},

	{"2024",
	 "Oracle Management Server kann nicht heruntergefahren werden.\n" +
	 "Das remote Herunterfahren von Oracle Management Servern wird " +
	 "nicht unterst\u00fctzt."},

	{"2025", 
	 "Format:    <Repository-Benutzername>/<Kennwort>"},

	{"2026", 
	 "Repository-ID-Daten nicht im richtigen Format angegeben"},
				
	{"2027", 
	 "Verwenden Sie den Konfigurationsassistenten von " +
	 "Enterprise Manager, um einen Dienstnamen anzugeben."},
	
	{"2028",
	 "\nAnmeldung bei OMS-Repository nicht m\u00f6glich."},

	{"2030",
	 "Anmeldung bei OMS nicht m\u00f6glich: ein " +
				      "unbekannter Fehler ist aufgetreten."},

	{"2031", 
	 "Anmeldung bei OMS nicht m\u00f6glich: " +
				      "m\u00f6glicher Fehler in der " +
				      "Konfigurationsdatei."},

	{"2032", 
	 "Der Management Server wird nicht ausgef\u00fchrt."},
	
	{"2033",
	 "Zeit\u00fcberschreitung beim Versuch, " +
	 "OMS zu starten.\n" +
	 "Pr\u00fcfen Sie die Datei {0} auf " +
	 "weitere Einzelheiten."},

	{"2035",
	 "Anmeldung bei Management Server nicht m\u00f6glich."},
	
	{"2034",
	 "Der Management Server konnte nicht hochgefahren " +
	 "werden.\n" +
	 "Pr\u00fcfen Sie die Datei {0} auf weitere Einzelheiten."},

	{"2036", 
	 "Der Management Server wird gerade " +
	 "initialisiert."},

	{"2037", 
	 "Der Management Server wurde schon von " +
	 "einem anderen Benutzer hochgefahren. Er wird gerade initialisiert."},

	{"2038", 
	 "Der Management Server l\u00e4uft."},
	
	{"2039", 
	 "Der Management Server wurde schon von einem anderen Benutzer " +
	 "hochgefahren."},

	{"2040", 
	 "Der Management Server wird gerade " +
	 "heruntergefahren."},

	{"2041", 
	 "Der Management Server wird gerade von einem " +
	 "anderen Benutzer heruntergefahren."},
	
	//strings used in OEMCTRL utility

	{"3000", 
	 "OMS wird mit einem Name Service ausgef\u00fchrt."},

	{"3001", 
	 "OMS wird als sekund\u00e4rer Server ausgef\u00fchrt. " +
	 "(Name Service auf {0})"},
	
	{"3002", 
	 "Der Server ist seit {0} hochgefahren"},

	{"3003", 
	 "Verwendung: oemctrl status oms " +
	 " <username>/<password>[@<host>]"},

	{"3004",
	 "Format: <username>/<password>[@<host>]"},
			
	{"3005", 
	 "\nStatusinformationen f\u00fcr den Oracle Management Server auf "+
	 "Host [{0}] k\u00f6nnen nicht abgerufen werden"},

	{"3006", 
	 "\nOracle Management Server auf Host [{0}] funktioniert einwandfrei."},
			
	{"3007", 
	 "Verwendung: oemctrl stop oms <username>/<password>"},

	{"3008", 
	 "OMS-Dienste werden hochgefahren, bitte warten.\n"},
	
	{"3009", 
	 "Alle OMS-Dienste wurden hochgefahren."},

	{"3010", 
	 "\nOMS ist jetzt hochgefahren und bereit.\n"},

	{"3011",
	 "Format: <username>/<password>"},

	{"3012",
	 "Repository-Anmeldung"},

	{"3013",
	 "Benutzername:"} ,

	{"3014",
	 "Kennwort:"},
	
	{"3015",
	 "Service:"},

	{"3016",
	 "Sie haben entschieden, den OMS in einem " +
	 "sicheren Modus auszuf\u00fchren, " +
	 "so dass die \nVerbindungsinformationen f\u00fcr das " +
	 "Repository nicht gespeichert wurden." +
	 "\nGeben Sie die " +
	 "Anmeldeinformationen f\u00fcr das OMS-Repository an:"},

	{"3017",
	 "Wenn Sie zu der normalen Betriebsart " +
	 "zur\u00fcckkehren m\u00f6chten, f\u00fchren Sie\n" +
	 "den Konfigurationsassistenten von Enterprise Manager aus " +
	 "und bearbeiten \n" + 
	 "die Konfigurationsparameter."},

	{"3018",
	 "OMS-Anmeldung"},

	{"3019",
	 "Host:"},

	{"3020",
	 "OMS-ID-Daten nicht angegeben."},

	{"3022", 
	 "OEMCTL f\u00fcr {0}: Version {1} \n"},

	{"3021",
	 "Oracle Management Server wird hochgefahren..."},
	
	{"3023",
	 "Oracle Management Server wird heruntergefahren..."},

	{"3024", 
	 "Copyright (c) 1998, 2004, Oracle. All rights reserved. Alle Rechte vorbehalten.\n"},

	{"3026", 
	 "Administrator:"},

	{"3027", 
	 	"Um Oracle Management Server zu stoppen, m\u00fcssen Sie \n" +
		"ID-Daten des Super-Administrators angeben. Geben Sie \n" + 
    	"Ihren Administratornamen und das Kennwort hier ein."},
	
	{"3028", 
	 	"Um den Status von Oracle Management Server abzufragen, m\u00fcssen Sie \n" +
		"ID-Daten des Super-Administrators angeben. Geben Sie \n" + 
    	"Ihren Administratornamen, das Kennwort und den OMS-Host-Namen hier ein."},

 	{"3029", 
    	"OK"},

 	{"3030", 
    	"Abbrechen"},

	{"3033",	
		"Das angegebene OMS-Systemattribut wurde nicht gefunden."},
	
	{"3034",
		"Keine ausreichende Berechtigung f\u00fcr den versuchten " +
		"Vorgang. Nur ein Superuser kann den Vorgang " +
		"ausf\u00fchren."},

	{"3040",
		"Production"},
	
	{"3041",
		"Beta"},	

    {"3042",
     "{0} {1}"}

    };
}
