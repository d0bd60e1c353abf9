/*
 * Supplies Italian texts for a fixed set of numeric string keys as a ListResourceBundle, so that a
 * ResourceBundle lookup with an Italian locale can turn a key such as "4009" into a sentence. A
 * single static table, contents, holds every key/text pair. getContents hands that table to the
 * bundle machinery, and isValidMessage scans the same rows to tell whether a key is defined here.
 * Keys fall into runs that start at 2001, 3001 and 4001, and some texts carry {0}, {1} or {2}
 * placeholders.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle matches the _it suffix of the class name against an Italian locale, so
 * renaming the class stops it from being chosen for that locale.
 */
public class VniMsg_it extends ListResourceBundle implements VniMsgID
{
    /**
     * ListResourceBundle calls this when it first builds its lookup map, and it reads each row as
     * a key followed by its value.
     */
    public Object[][] getContents()
    {
      // Returns the static array itself rather than a copy, so bundle lookups and isValidMessage
      // always read the same rows.
      return contents;
    }
    /**
     * Each row is {key, text}, and every key must be a distinct String because isValidMessage
     * casts column 0 to String. Numbering has gaps: 4046 and 4047 are absent, so a bundle lookup
     * for them falls back to a parent bundle or ends in MissingResourceException. Texts with
     * placeholders follow MessageFormat syntax, so a literal apostrophe there is written twice, as
     * in "dell''agente". Texts without placeholders use a single one. Long texts are joined with +
     * into one compile-time constant, and \n marks where a displayed message breaks its line.
     */
    static final Object[][] contents =
    {

        { "2001"			,"Errore della funzione di coda" },
        { "2002"			,"Errore di operazione file" },
        { "2003"			,"Errore Memory Manager" },
        { "2004"                        	,"errore tcl" },
        { "2005"			,"Nome job non univoco." },
        { "2006"			,"Job non trovato." },
        { "2007"			,"Script tcl non trovato." },
        { "2008"			,"Input richiesto mancante." },
        { "2009"			,"Parametri totali job task troppo lunghi." },
        { "2010"			,"Errore di pianificazione. È possibile che l'ora di fine della pianificazione sia già trascorsa nei nodi di destinazione." },
        { "2011"			,"Numero massimo di file di input superato." },
        { "2012"			,"Utente inesistente" },
        { "2013"			,"Istruzione tcl in sospeso esistente. Impossibile interrompere." },
        { "2014"			,"Connessione non riuscita." },
        { "2015"			,"Le credenziali preferenziali del nodo per il nodo di destinazione non sono valide \n"+
                                        "oppure non dispongono di privilegi sufficienti per completare l'operazione. \n" +
        				"Sulle piattaforme Windows, le credenziali del nodo specificate per la destinazione Windows \n" + 
        				"devono disporre del privilegio \"Collegamento come processo batch\"." },
        { "2016"			,"Avvio job non riuscito." },
        { "2017"			,"Agente riavviato durante l'esecuzione del job." },
        { "2018"			,"Output del job perso." },		
        { "2019"			,"Impossibile riprendere il thread." },
        { "2020"			,"Risorse di sistema non sufficienti." },
        { "2021"			,"Errore di inizializzazione della chiave di crittografia." },
	{ "2022" 			,"Errore nell'operazione di crittografia." },
        { "2023"			,"Errore di comunicazione durante l'autenticazione." },
        { "2024"			,"Impossibile avviare il processo di autenticazione." },
        { "2025"			,"Impossibile eseguire l'autenticazione dell'agente" },
        { "2026"			,"Impossibile ottenere le appartenenze ai gruppi per l'utente." },
        { "2027"			,"L'eseguibile di Intelligent Agent non dispone di accesso alla radice." },
        { "2028"			,"Intelligent Agent non è in grado di impersonare l'utente." },
        { "2029"			,"Intelligent Agent non è in grado di modificare il proprietario di un file." },
        { "2030"			,"Timeout dell'autenticazione di Intelligent Agent." },
        { "3001"			,"Errore interno: errore della funzione di coda" },
        { "3002"			,"Messaggio di errore dell'agente" },
        { "3003"			,"Errore interno: Memory Manager" },
        { "3004"                        	,"Errore interno: errore tcl" },
        { "3005"			,"Il test degli eventi è già stato registrato con \ngli stessi valori dei parametri da un utente EM nella stessa destinazione." },
        { "3006"			,"Evento non trovato." },
        { "3007"			,"Script tcl non trovato." },
        { "3008"			,"Input richiesto mancante." },
        { "3009"			,"Lunghezza massima della stringa superata." },
        { "3010"			,"L'evento non è una directory." },
        { "3011"			,"Utente non trovato nelle tabelle utenti." },
        { "3012"			,"Registrazione fixit job già esistente." },
        { "3013"			,"Fixit richiesto e job non pianificato." },
        { "3014"			,"Intervallo troppo breve." },
	{ "3015"			,"Connessione non riuscita." },
        { "3016"			,"Errore di inizializzazione della chiave di crittografia." },
        { "3017"      			,"Errore nell'operazione di crittografia." },
        { "4001"			,"Impossibile risolvere l'indirizzo IP dell'host locale" },
        { "4002"	  		,"Eccezione gateway sconosciuta {0}" },
        { "4003"                       ,"Errore Java" },
        { "4004"	   		,"Troppi argomenti" },
        { "4005"          		,"Nodo inesistente - nome nodo non valido"  },
        { "4006"            		,"Errore in ascolto." },
        { "4007"			,"Nodo già esistente." },
        { "4008"			,"Task nullo" },
        { "4009"			,
        	"Impossibile contattare l'agente sul nodo. "+
        	"L'agente potrebbe essere non disponibile "+
        	"oppure potrebbe essersi verificato un errore nelle "+
        	"comunicazioni di rete con il nodo." },
        { "4010"        		,"Errore RPC. Riprovare." },
        { "4011"			,"Errore interno RPC" },
        { "4012" 			,"VniTestInfo.depTestI non supportato " },
        { "4013" 			,"Errore SQL in smp_vdg.get_all_nodes." },
        { "4014" 			,"Errore SQL in smp_vdg.add_gateway_node." },
        { "4015" 			,"Errore SQL in smp_vdg.add_agent_node." },
        { "4016" 			,"Il fixit job associato a questo evento non è "+
        					"attualmente sottomesso \n" +
        					"nella destinazione {0}. " +
        					"Controllare la definizione dell''evento e \n" +
        					"il pannello dei job attivo per assicurarsi che " +
        					"il fixit job associato sia valido." },
        { "4017" 			,"Istruzione del controller VNI errata "},
        { "4018" 			,"Input per l'adattatore non validi." },
        { "4019" 			,"Nessuno slot delle connessioni libero disponibile." },
        { "4020"			,"Non è stato possibile interrompere la connessione." },
        { "4021"			,"Classe di dettagli di pianificazione non riconosciuta nel token." },
        { "4022"			,"Stringa di pianificazione V1 errata" },
        { "4023" 			,"Errore nell'operazione su memoria non volatile (db)." },
        { "4024" 			,"Errore nella registrazione del test dell'evento." },
        { "4025" 			,"Il task non ha restituito alcun output." },
        { "4026" 			,"Ricerca automatica non riuscita: {0}" },
        { "4027" 			,"Parametro del destinatario per il task di trasmissione non supportato dall'agente." },
        { "4028"			, "Errore durante l''accesso al registro gateway: {0}"},
        { "4029"			, "Nome task non valido: {0}"},
        { "4030"			, "Task non valido: {0}"},
        { "4031"			, "Nome listener non valido"},
        { "4032" 			, "Errore durante il lock dell''agente: {0}"},
        { "4033" 	 		, "Errore durante l''accesso al repository: {0}"},
        { "4034"			, "Test degli eventi duplicati non consentiti.\n {0} è un test degli eventi duplicato."},
        { "4035"			, "Test degli eventi {0} già registrato da un utente EM nella stessa destinazione."},
        { "4036"			, "Test degli eventi {0} già registrato con \ngli stessi valori dei parametri da un utente EM nella stessa destinazione."},
        { "4037" 			,"Registrazione del test degli eventi non riuscita.\nNome test degli eventi: {0}\nCausa : {1}"},
        { "4038"			,"Memoria esaurita. Output di job di grandi dimensioni possono provocare questo problema."},
        { "4039"			,"Memoria esaurita, output troncato. Output di job di grandi dimensioni possono provocare questo problema."},	
        { "4040"			, "Oracle Management Server non sincronizzato con l''agente ({0}) oppure la comunicazione con l''agente ({0}) è sospesa."},
        { "4041"			, "Impossibile recuperare la versione dell''agente: {0}" },
        { "4042"          		, "Comunicazioni protette con l'agente non riuscite. \n"+
        					"OMS sta operando in modalità protetta.\n Eseguire OMS in modalità "+
        					"non protetta oppure aggiornare l'agente alla versione che supporta le comunicazioni protette" },
        { "4043"          		, "Un nodo con lo stesso stesso nome host di {0} è già stato trovato.\n"+
                                                "È necessario che i nomi host siano univoci in tutti i domini di rete." },
        { "4044"              		, "Impossibile contattare l'agente. Il nodo potrebbe non essere disponibile "+
						"oppure la rete potrebbe essere inattiva o lenta." },
        { "4045"                         , "Impossibile contattare l'agente. L'agente non è in esecuzione nel nodo." },
        { "4048"             		, "Errore interno dell'agente (ad es., Memoria esaurita, Errore del sistema operativo)" },
        { "4049"           		, "Errore interno del gateway dell''agente {0}" },
        { "4050"                	, "Agente in esecuzione, ma la versione non è compatibile." },
        { "4051"      			,"Registrazione dell'evento non riuscita.\n" +
                                                "Questo è un evento migrato e contiene test degli eventi duplicati.\n" +
                                                "Annullare la registrazione ed effettuarla nuovamente" },
        { "4052"  			, "Destinazione o tipo di destinazione non validi" },
        { "4053"               		, "Registrazione del test degli eventi {0} non\n supportata "
                                                + "negli agenti {1}. Aggiornare l''agente alla versione {2} o successiva" },
        {"4054" 			, "Oracle Management Server non sincronizzato con l''agente ({0})."}          
          
          

    };

    /**
     * Answers only for this Italian table and never consults parent bundles. It does a linear
     * scan, one String comparison per row, so the last row, "4054", is found only after every
     * earlier key has been compared.
     */
    public static boolean isValidMessage(String msgID)
    {
      // The bound is read once into length. A Java array cannot change size, so the cached value
      // stays exact for the whole loop.
      for (int i=0,length = contents.length; i<length; ++i)
          {
          // equals is called on the stored key rather than on msgID, so a null argument yields
          // false instead of a NullPointerException. Whitespace between the columns in the source,
          // such as the leading tab before "2022", is not part of the key and does not affect the
          // match.
          if (((String)contents[i][0]).equals(msgID))
              {
              // Returns at the first matching row. A duplicated key could not change the answer,
              // only which row matched.
              return true;
              }
          }

      // Reached when no row matched. Examples are an unused number such as "4047", a key padded
      // with spaces such as " 2001", or null.
      return false;

    }//isValidMessage

}//VniMsg_it
