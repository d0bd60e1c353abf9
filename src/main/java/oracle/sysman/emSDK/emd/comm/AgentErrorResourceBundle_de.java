/*
 * Provides the German text for the agent error codes, keyed by the same numeric strings as the
 * base AgentErrorResourceBundle. ResourceBundle.getBundle selects this class for any locale whose
 * language is German, such as de_DE or de_AT, because no country-level class exists. A key missing
 * here would be looked up in the base bundle, its parent. getContents exposes the static table,
 * which ListResourceBundle turns into its lookup map when the bundle first needs its entries.
 */
package oracle.sysman.emSDK.emd.comm;

import java.util.ListResourceBundle;

/**
 * The _de suffix is the language part of the bundle name, and ResourceBundle resolves it only
 * while this class name equals the base name plus that suffix.
 */
public class AgentErrorResourceBundle_de extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this to obtain the entries when it first builds its lookup map.
   */
  public Object[][]  getContents()
  {
    // Hands back the static array directly rather than a copy.
    return contents;
  }

  /**
   * Every key of the base table appears here with the same placeholders, so a German lookup for
   * any of these codes is answered from this table and does not reach the English text. Adding a
   * code means adding it here as well as in the base table. Umlauts and ß are literal characters
   * in these strings, so the source must be compiled with the encoding it was saved in. Example:
   * getString("105") on the bundle for Locale.GERMANY returns the sentence about a request for a
   * future time and clocks that are not set correctly.
   */
  static final Object [][] contents = 
  {
    { "0" ,"OK" },                                                                   
    { "10","Kein Ziel namens {0},{1}" },                                             
    { "11","Kein Zieltyp namens {0}" },                                              
    { "12","Keine Zielerfassung definiert für {0},{1}" },                            
    { "20","Keine Metrik namens {0} für {1},{2}" },                                  
    { "21","Keine Metrik-Erfassung {0} für {1},{2}" },                               
    { "30","Hochladen von einigen oder allen Daten nicht erfolgreich" },               
    { "31","Initialisierung des Hochladensystems nicht erfolgreich" },                 
    { "32","Metrik-Auswertung nicht erfolgreich : {0}" },                            
    { "40","Erneutes Laden der Agent-Subsysteme nicht erfolgreich" },                 
    { "50","Job-System deaktiviert" },                                               
    { "51","Interner Fehler von Job-System" },                                        
    { "52","Prozess konnte nicht gestartet werden" },                                
    { "53","Eingabe konnte nicht in Prozess geschrieben werden" },                    
    { "54","Ausgabe konnte nicht aus Prozess gelesen werden" },                      
    { "55","Stderr konnte nicht aus Prozess gelesen werden" },                        
    { "56","Remote-Vorgang erfolgreich" },                                            
    { "59","FEHLER: Fehler beim Lesen von Parametern aus stdin" },                  
    { "60","FEHLER: Eingabeparameter zu lang für CORE stdin" },                  
    { "61","FEHLER: NMO nicht setuid-root (nur Unix)" },                           
    { "62","FEHLER: Falsches Kennwort für Benutzer" },                          
    { "63","FEHLER: Identität von Benutzer konnte nicht angenommen werden" },       
    { "64","FEHLER: Befehlsprozess konnte nicht erstellt werden" },              
    { "65","FEHLER: Befehl in Prozess konnte nicht ausgeführt werden" },             
    { "66","FEHLER: Exit-Status von Befehlsprozess verloren" },        
    { "67","FEHLER: Befehlsprozess vor Exit unterbrochen" },                
    { "68","FEHLER: stderr konnte nicht an stdin umgeleitet werden" },
    { "71","Datei ist nicht vorhanden oder auf Datei kann nicht zugegriffen werden" }, 
    { "72","Der Agent hat keine Verbindung mit dem Repository aufgenommen - er kann nicht als asynchroner remoteOp ausgeführt werden" },
    { "73","Asynchroner remoteOp verfügt über doppelte Schritt-ID"},
    { "74","Befehls-Stream konnte nicht eingerichtet werden" },    
    { "75","Eingabe-Streaming-Thread konnte nicht festgelegt werden" },        
    { "76","Ausgabe-Streaming-Thread konnte nicht festgelegt werden" }, 
    { "77","Ungültiger URL für Quellknoten" },      
    { "78","Mit Quell-Agent konnte keine Verbindung aufgenommen werden" }, 
    { "79","Anforderung konnte nicht mit POST an Quell-Agent abgeschickt werden" }, 
    { "80","E/A-Fehler in POST-Anforderung an Quell-Agent" }, 
    { "81","E/A-Fehler beim Lesen von abgeschickter Antwort von Quell-Agent" }, 
    { "100","Zeitüberschreitung beim Hochladenprozess" },  
    { "101","Hochladenprozess nicht erfolgreich" },
    { "102","Das angegebene Ziel ist schon vorhanden"},
    { "103","Das Ziel konnte wegen einem vorherigen Fehler nicht in targets.xml gespeichert werden"},
    { "104","Fehler beim Speichern von Erfassung"},
    { "105","Der Agent hat eine Anforderung für eine zukünftige Zeit erhalten - OMS- und Agent-Uhren sind nicht richtig eingestellt."},
    { "106","Ziel {0},{1} erfordert weitere Konfiguration"},
    { "107","Blackout ist für Ziel aktiv"},
    { "108","Berechnung von dynamischen Attributen des Ziels hat länger gedauert als zulässig"},
    { "109","In blackouts.xml ist ein Parse-Fehler vorhanden"},
    { "110","Beim Löschen des Blackouts ist ein Fehler aufgetreten"},
    { "111","Blackout ist nicht vorhanden"},
    { "112","Fehler beim Abrufen oder Erstellen von Ziel auf Knotenebene"},
    { "113","Beim Hinzufügen des Blackouts ist ein Fehler aufgetreten"}    

  };
}
