/*
 * Supplies the Italian text for the Enterprise Security Manager screens, messages and command-line
 * help as a fixed table of pairs that map numeric string keys to display strings. The class
 * follows the standard `ListResourceBundle` pattern. `ResourceBundle.getBundle` selects this class
 * by its `_it` suffix and creates it through the no-argument constructor. `ResourceBundle` then
 * calls `getContents` the first time a key is looked up and copies the pairs into its own lookup
 * map. Lookups for keys absent from this table fall through to the parent bundle in the locale
 * chain, as `ResourceBundle` always does.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

// Italian resource bundle
public class EsmtMsg_it extends ListResourceBundle implements EsmtMsgID {
  /**
   * Must stay public and take no arguments, because `ResourceBundle.getBundle` creates class-based
   * bundles by reflection through this constructor. It does no work, since all text lives in the
   * static `contents` table, which is built once when the class loads.
   */
  public EsmtMsg_it()
  {
  }
  /**
   * Hands `ListResourceBundle` the raw key/value table. The base class reads the table once and
   * builds a hash lookup from it, so the order of pairs affects nothing except repeats. When a key
   * appears more than once, the pair read later replaces the earlier one. A null key or value
   * makes that load throw `NullPointerException`. Every value here is a `String`, so callers can
   * use `getString` as well as `getObject` without a `ClassCastException`.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself; no new table is built on each call. This means
    // anything written into the returned rows would change the text for every later load in this
    // class loader.
    return contents;
  }
  /**
   * Each row has exactly two cells: a numeric key string, then its text. Keys are compared as
   * strings, so "1000" and "01000" would be different entries. Several values carry deliberate
   * leading or trailing spaces, embedded `\n` breaks, or space-padded option columns (option name
   * padded to 20 characters) for the command-line help; the help columns line up only if that
   * padding is kept. Rows whose value is `""` still resolve, so `getString` returns an empty
   * string for them instead of throwing `MissingResourceException`. Entries `5038` and `5039` are
   * fragments: the first ends right after an opening double quote and the second begins with the
   * closing one.
   */
  static final Object[][] contents = {

  {
    "1000",
    "10.0"
  },
  {
    "1002",
    "Enterprise Security Manager"
  },
  {
    "1003",
    "Il processo server è avviato e pronto. CTRL-C per uscire"
  },
  {
    "1001",
    "Utente"
  },
  {
    "2009",
    "Domini enterprise"
  },
  {
    "2010",
    "Profilo sicuro"
  },
  {
    "2011",
    "Certificati protetti"
  },
  {
    "2534",
    "Set di certificati protetti enterprise"
  },
  {
    "1022",
    "Oracle Enterprise Security Manager(TM)\n" +
          "Versione 10.2.0.0.0 Production \n\n" +
          "Copyright (c)  1997, 2004, Oracle.\n" +
          "Tutti i diritti riservati."
  },
  {
    "1023",
    "OK"
  },
  {
    "1024",
    "Annulla"
  },
  {
    "1025",
    "\n" + "Riprovare?"
  },
  {
    "2008",
    "Directory"
  },
  {
    "2100",
    " Concedi "
  },
  {
    "2101",
    " Revoca"
  },
  {
    "2102",
    "Concessi:"
  },
  {
    "2103",
    "Disponibili"
  },
  {
    "2104",
    " Duplicati"
  },
  {
    "2105",
    " Generale"
  },
  {
    "2431",
    " Dettagli"
  },
  {
    "2203",
    " Rimuovi"
  },
  {
    "2208",
    " Origine utente:"
  },
  {
    "2200",
    " Crea utente"
  },
  {
    "2150",
    " Modifica utente"
  },
  {
    "2119",
    " Cerca nella directory "
  },
  {
    "3014",
    " Selezione"
  },
  {
    "2300",
    " Database disponibili"
  },
  {
    "2301",
    " Database selezionati"
  },
  {
    "2400",
    " Ruoli globali disponibili"
  },
  {
    "2401",
    " Ruoli globali selezionati"
  },
  {
    "2433",
    " Ruolo/i enterprise disponibile/i "
  },
  {
    "2434",
    " Ruolo/i enterprise selezionato/i "
  },
  {
    "2106",
    "Non assegnato"
  },
  {
    "2130",
    "Impostazioni attributi realm"
  },
  {
    "2127",
    "Attributo per nome login"
  },
  {
    "2129",
    "Criteri password"
  },
  {
    "2131",
    "GUID dell'applicazione"
  },
  {
    "2126",
    "Versione"
  },
  {
    "2128",
    "Basi di ricerca comuni degli utenti"
  },
  {
    "2132",
    "Posizione directory"
  },
  {
    "2133",
    "Tipo"
  },
  {
    "2135",
    "Compatibilità delle versioni"
  },
  {
    "2137",
    "Autenticazione da database a directory"
  },
  {
    "2201",
    " Ruolo enterprise"
  },
  {
    "2107",
    "Ruoli enterprise"
  },
  {
    "2202",
    "Utenti enterprise"
  },
  {
    "2299",
    "Utenti, per base di ricerca"
  },
  {
    "2118",
    "Mapping di schemi di database"
  },
  {
    "2136",
    "Non è possibile utilizzare un DN della voce di directory in un mapping di schemi che è già stato utilizzato in un altro mapping di schemi."
  },
  {
    "2302",
    "Nome utente: "
  },
  {
    "2303",
    "Nome distinto: "
  },
  {
    "2111",
    "Domini enterprise"
  },
  {
    "2112",
    "Database"
  },
  {
    "2206",
    "Database"
  },
  {
    "2125",
    "Realm"
  },
  {
    "2134",
    "Contesto radice"
  },
  {
    "2121",
    "Denominazione dei servizi di Oracle Net"
  },
  {
    "2122",
    "Profili di Oracle Net"
  },
  {
    "2113",
    "Dominio enterprise"
  },
  {
    "2207",
    "Ruoli globali del database"
  },
  {
    "2405",
    "Nome distinto: "
  },
  {
    "2402",
    "Nome dominio:"
  },
  {
    "2403",
    "Nome distinto: "
  },
  {
    "2108",
    "Origine..."
  },
  {
    "2109",
    "Posizione relativa nella struttura:"
  },
  {
    "2432",
    "Nome:"
  },
  {
    "2114",
    "Nome distinto"
  },
  {
    "2120",
    "Nome"
  },
  {
    "2115",
    "Server delle directory"
  },
  {
    "2117",
    "Utente enterprise"
  },
  {
    "2116",
    "Ruolo enterprise"
  },
  {
    "2305",
    "Base di iscrizione"
  },

  // Browse Dialog
  {
    "2290",
    "Sfoglia directory..."
  },
  {
    "2291",
    "Contesto di denominazione:"
  },
  {
    "2298",
    "Voce:"
  },
  {
    "2294",
    "Nome dell'attributo che è possibile ricercare"
  },
  {
    "2295",
    "Valore dell'attributo che è possibile ricercare"
  },
  {
    "2123",
    "Nome attributo"
  },
  {
    "2124",
    "Valore attributo"
  },
  {
    "2292",
    "Attributi di ricerca nelle directory"
  },
  {
    "2293",
    "Risultati della ricerca nelle directory"
  },
  {
    "2296",
    "Voce di directory"
  },
  {
    "2297",
    "Ricerca avanzata"
  },

  // ESM login
  {
    "2536",
    "Login"
  },
  {
    "2537",
    "Login al server delle directory"
  },
  {
    "2542",
    "Oggetto directory"
  },
  {
    "2565",
    "Crea oggetto directory"
  },
  {
    "2538",
    "Contesto amministrativo"
  },
  {
    "2543",
    "Tipo"
  },
  {
    "2544",
    "Nome"
  },
  {
    "2546",
    "Voce oggetto di directory"
  },
  {
    "2545",
    "Base"
  },
  {
    "2547",
    "Crea"
  },
  {
    "2548",
    "Nome utente"
  },
  {
    "2549",
    "Password"
  },
  {
    "2550",
    "Servizio"
  },
  {
    "2551",
    "Login al database"
  },
  {
    "2012",
    "Amministratori"
  },
  {
    "2013",
    "Amministratori del dominio enterprise"
  },
  {
    "2014",
    "Amministratori del database"
  },
  {
    "2015",
    "Amministratori dell'installazione del database"
  },
  {
    "2569",
    "Ricerca LDAP"
  },
  {
    "2570",
    "Opzioni di ricerca nelle directory"
  },
  {
    "2571",
    "Numero massimo di risultati:"
  },
  {
    "2572",
    "Tempo massimo per la ricerca (secondi):"
  },
  {
    "2573",
    "Filtro di ricerca LDAP per voci utente:"
  },
  {
    "2574",
    "Base utente enterprise"
  },
  {
    "2575",
    "Imposta valori predefiniti"
  },
  {
    "2576",
    "Accetta"
  },
  {
    "2579",
    "Mostra nomi che contengono:"
  },
  {
    "2580",
    "Cerca ora"
  },
  {
    "2581",
    "Sfoglia..."
  },
  {
    "2582",
    "Cancella"
  },
  {
    "2597",
    "Per le versioni di OID 904 e successive, la compatibilità parte dalla versione 901. Quindi, se la versione di OID è 904 o successiva, la compatibilità della versione non può essere impostata su alcuna versione precedente alla 901."
  },
  {
    "2561",
    "Login alla directory completato"
  },
  {
    "2562",
    "Logout dalla directory completato"
  },
  {
    "2563",
    "Creazione dell'oggetto completata"
  },
  {
    "2564",
    "Rimozione dell'oggetto completata"
  },
  {
    "2520",
    "Oggetto"
  },
  {
    "2521",
    "Emittente"
  },
  {
    "2527",
    "Numero di serie"
  },
  {
    "2523",
    "Data di scadenza"
  },
  {
    "2524",
    "Copia (MD5)"
  },
  {
    "2525",
    "Copia (SHA1)"
  },
  {
    "2526",
    "Non disponibile"
  },
  {
    "2528",
    ""
  },
  {
    "2530",
    ""
  },
  {
    "2529",
    ""
  },
  {
    "2531",
    ""
  },
  {
    "2532",
    ""
  },
  {
    "2533",
    ""
  },
  {
    "2435",
    "Directory "
  },
  {
    "2436",
    " Login..."
  },
  {
    "2437",
    " Logout "
  },
  {
    "2439",
    "Oggetto"
  },
  {
    "2577",
    "Comando"
  },
  {
    "2440",
    " Crea..."
  },
  {
    "2441",
    " Elimina"
  },
  {
    "2566",
    "Modifica "
  },
  {
    "2578",
    "Utente"
  },
  {
    "2567",
    "Opzioni di ricerca nelle directory..."
  },
  {
    "2406",
    "Nuovo login al server delle directory..."
  },
  {
    "2407",
    "Crea..."
  },
  {
    "2408",
    "Crea con copia..."
  },
  {
    "2409",
    "Modifica..."
  },
  {
    "2410",
    "Rimuovi"
  },
  {
    "2444",
    "Aggiungi..."
  },
  {
    "2450",
    "Report..."
  },
  {
    "2411",
    "Mostra utenti..."
  },
  {
    "2412",
    "Mostra ruoli..."
  },
  {
    "2413",
    "Mostra database..."
  },
  {
    "2414",
    "Filtro..."
  },
  {
    "2438",
    "Login alla directory"
  },
  {
    "2558",
    "Logout dalla directory"
  },
  {
    "2442",
    "Crea oggetto"
  },
  {
    "2443",
    "Elimina oggetto"
  },
  {
    "2304",
    "Nuovo utente della directory"
  },
  {
    "2415",
    "Immettere la stringa del filtro"
  },
  {
    "2416",
    "Immettere l'URL LDAP"
  },
  {
    "2417",
    "ldap://localhost:389"
  },
  {
    "2552",
    "Eliminare questo oggetto dalla directory?"
  },
  {
    "2507",
    "Eliminare questo dominio enterprise dalla directory?"
  },
  {
    "2539",
    "Eliminare questo database dalla directory?"
  },
  {
    "2504",
    "Eliminare questo ruolo enterprise dalla directory?"
  },
  {
    "2500",
    "Si è verificato un errore sconosciuto dell'applicazione:"
  },
  {
    "2513",
    "Si è verificato un errore irreversibile durante l'accesso al server delle directory:"
  },
  {
    "2514",
    "È stato rilevato un errore di configurazione durante l'accesso al server delle directory:"
  },
  {
    "2515",
    "Impossibile trovare il file LDAP.ORA nel sito di OMS o la voce NETWORKOBJ_CONTEXT non è stata definita in modo corretto."
  },
  {
    "2516",
    "È stato rilevato un errore durante l'accesso al server di amministrazione:"
  },
  {
    "2517",
    "Il server di amministrazione non è stato avviato nel sito di Oracle Management Server in uso"
  },
  {
    "2518",
    "È stato rilevato un errore nel tentativo di utilizzare CORBA Object Request Broker:"
  },
  {
    "2519",
    "Il servizio di denominazione CORBA non è disponibile. Assicurarsi che l'istanza di OMS utilizzata dall'applicazione sia stata avviata correttamente."
  },
  {
    "2501",
    " Informazioni aggiuntive:"
  },
  {
    "2502",
    "Uno o più database selezionati sono membri di un altro dominio enterprise."
  },
  {
    "2512",
    "Impossibile rimuovere uno o più database dal dominio enterprise. Sono presenti ruoli enterprise che fanno riferimento al database o ai database selezionati."
  },
  {
    "2503",
    "Avvio dell'applicazione non riuscito. Controllare che il processo server sia in esecuzione. "
  },
  {
    "2505",
    "Non è stato definito alcun ruolo globale su questo database"
  },
  {
    "2506",
    "Impossibile rimuovere il dominio enterprise poiché per esso sono presenti uno o più ruoli enterprise nel server delle directory. "
  },
  {
    "2505",
    "Non è stato definito alcun ruolo globale su questo database."
  },
  {
    "2508",
    "Impossibile completare l'operazione Crea. Manca un input in uno o più campi obbligatori."
  },
  {
    "3000",
    "Non esistono database pubblicati nella directory da assegnare a questo dominio enterprise."
  },
  {
    "3001",
    "Non esistono ruoli enterprise definiti in questo dominio enterprise."
  },
  {
    "3002",
    "Non esistono database definiti in questo dominio enterprise da utilizzare per il ruolo enterprise."
  },
  {
    "3003",
    "Non esistono database definiti per questo dominio enterprise dai quali assegnare ruoli globali."
  },
  {
    "3004",
    "Non esistono ruoli enterprise nel contesto di amministrazione selezionato da concedere all'utente enterprise."
  },
  {
    "3006",
    "Non esistono mapping di schemi utente in questo database."
  },
  {
    "3005",
    "Uno o più ruoli globali da revocare non appartengono al database selezionato."
  },
  {
    "3007",
    "Non esistono utenti disponibili nella base di ricerca specificata da assegnare a questo ruolo enterprise."
  },
  {
    "3008",
    "Non esistono utenti disponibili nella base di ricerca specificata da assegnare come amministratori del database"
  },
  {
    "3009",
    "Non esistono utenti disponibili nella base di ricerca specificata da assegnare come amministratori del dominio enterprise"
  },
  {
    "3010",
    "Non esistono utenti disponibili nella base di ricerca specificata da assegnare come amministratori della sicurezza del database"
  },
  {
    "3011",
    "Impossibile eliminare l'utente enterprise. Assicurarsi che non disponga ancora di ruoli enterprise."
  },
  {
    "3025",
    "Il tipo di autenticazione del database non può essere nullo. Scegliere qualsiasi opzione"
  },
  {
    "2418",
    "Non è stato trovato alcun dominio enterprise nel server delle directory"
  },
  {
    "2419",
    "Non connessa"
  },
  {
    "2420",
    "Avviare il servizio di denominazione e il server ESM"
  },
  {
    "2421",
    "È possibile che il server delle directory non sia in esecuzione"
  },
  {
    "2451",
    "Categoria:"
  },
  {
    "2452",
    "Gestione contesto intero"
  },
  {
    "2453",
    "Gestione utente della directory"
  },
  {
    "2454",
    "Gestione sicurezza del database"
  },
  {
    "2455",
    "Registrazione database"
  },
  {
    "2456",
    "Gestione Oracle Net"
  },

  //DN validation msg
  {
    "2422",
    "È stato rilevato un proxy non valido"
  },
  {
    "2423",
    "È stato rilevato un oggetto client non valido"
  },
  {
    "2424",
    "È stato rilevato un errore sconosciuto"
  },
  {
    "2425",
    " Disponibile"
  },
  {
    "2426",
    " Selezionato"
  },
  {
    "2429",
    "Abilita database link per l'utente corrente"
  },

  // ESM DB login methods
  {
    "2446",
    "Autenticazione utente"
  },
  {
    "2447",
    "Oracle Wallet (SSL)"
  },
  {
    "2448",
    "Password"
  },
  {
    "2449",
    "Kerberos"
  },
  {
    "2445",
    "Opzioni di sicurezza del database"
  },
  {
    "2430",
    "Database link per l'utente corrente "
  },
  {
    "2431",
    ""
  },

  //for ESM user panel
  {
    "2509",
    "Nome utente"
  },
  {
    "2554",
    "Schema"
  },
  {
    "2553",
    "Voce di directory"
  },
  {
    "2510",
    "Nome distinto"
  },
  {
    "2555",
    "Voce"
  },
  {
    "2556",
    "Struttura secondaria"
  },
  {
    "5602",
    "Livello voce"
  },
  {
    "5603",
    "Livello struttura secondaria"
  },
  {
    "5604",
    "Livello mapping"
  },
  {
    "2557",
    "Assegnazioni dello schema"
  },
  {
    "2511",
    "Scegliere la voce di directory nella quale memorizzare questo dominio enterprise."
  },
  {
    "2541",
    "Nome schema del database"
  },
  {
    "1004",
    "Avvio dell'applicazione in corso..."
  },
  {
    "1020",
    "Connessione alla directory non riuscita. Assicurarsi di aver specificato valori corretti per host e porta"
  },
  {
    "1021",
    "Informazioni aggiuntive:"
  },
  {
    "1005",
    "Copyright (c) 1997, 2004, Oracle. Tutti i diritti riservati."
  },
  {
    "3015",
    "Utenti"
  },
  {
    "3016",
    "Un livello"
  },
  {
    "3017",
    "Livello secondario"
  },
  {
    "3018",
    "Cerca ora"
  },
  {
    "3019",
    "Criteri di ricerca"
  },
  {
    "3020",
    "Mostra nomi che contengono:"
  },
  {
    "3021",
    "Includi strutture secondarie"
  },
  {
    "2559",
    "Riconnetti"
  },
  {
    "2560",
    "Disconnetti"
  },
  {
    "3100",
    "Utente:"
  },
  {
    "3101",
    "Password:"
  },
  {
    "3102",
    "Nome host:"
  },
  {
    "3103",
    "Numero porta:"
  },
  {
    "3104",
    "Posizione del wallet:"
  },
  {
    "3105",
    "Password del wallet:"
  },
  {
    "3106",
    "Immettere un nome host del server delle directory valido."
  },
  {
    "3107",
    "Autenticazione password"
  },
  {
    "3108",
    "Autenticazione client SSL"
  },
  {
    "3109",
    "Autenticazione nativa"
  },
  {
    "3110",
    "Sfoglia..."
  },
  {
    "3111",
    "Contesto amministrativo"
  },
  {
    "3013",
    "Ricerca incompleta"
  },
  {
    "3012",
    "I risultati della ricerca sono incompleti. Ci sono troppi risultati da visualizzare. Ridefinire i criteri di ricerca."
  },
  {
    "3022",
    "Aggiungi database"
  },
  {
    "3023",
    "Aggiungi domini enterprise accessibili"
  },
  {
    "3024",
    "Domini accessibili"
  },
  {
    "2583",
    "Nome ruolo:"
  },
  {
    "2589",
    "Crea ruolo enterprise..."
  },
  {
    "2588",
    "Crea dominio enterprise..."
  },
  {
    "2587",
    "Crea utente enterprise..."
  },
  {
    "2594",
    "Registra database..."
  },
  {
    "2595",
    "Annulla registrazione database"
  },
  {
    "2586",
    "Rimuovi utente enterprise"
  },
  {
    "2585",
    "Rimuovi ruolo enterprise"
  },
  {
    "2584",
    "Rimuovi dominio enterprise"
  },
  {
    "2596",
    "Avvia ESM Console..."
  },
  {
    "2590",
    "Cambia connessione alla directory..."
  },
  {
    "2591",
    "Operazioni"
  },
  {
    "2593",
    "Realm:"
  },
  {
    "2592",
    "Dominio enterprise:"
  },
  {
    "3112",
    "Ruolo"
  },
  {
    "2016",
    "Crea ruolo enterprise"
  },
  {
    "2017",
    "Crea dominio enterprise"
  },
  {
    "2018",
    "Registra database"
  },
  {
    "5038",
    "La registrazione del database è incompleta. Per partecipare a Enterprise User Security il database richiede l'impostazione del parametro rdbms_server_dn. L'amministratore del database deve eseguire la seguente operazione SQL e riavviare il database. \n\n" + "alter system set rdbms_server_dn=\""
  },
  {
    "5039",
    "\" " + "scope=spfile\n"
  },
  {
    "3200",
    "Aggiungi ruoli enterprise"
  },
  {
    "3201",
    "Aggiungi ruoli globali del database"
  },
  {
    "3202",
    "Aggiungi utenti enterprise"
  },
  {
    "3203",
    "Aggiungi mapping di schemi di database"
  },
  {
    "5000",
    "Emesso per"
  },
  {
    "5001",
    "Emesso da"
  },
  {
    "5002",
    "Genera wallet..."
  },
  {
    "5003",
    "Rigenera wallet"
  },
  {
    "5004",
    "Password amministratore del wallet"
  },
  {
    "5005",
    "Creazione del wallet non riuscita"
  },
  {
    "5006",
    "Creazione del wallet completata"
  },
  {
    "5007",
    "CA autenticata"
  },
  {
    "5008",
    "Dettagli del certificato"
  },
  {
    "5009",
    "DN utente con formato non valido"
  },
  {
    "5010",
    "Password CA non corretta"
  },
  {
    "5011",
    "Impossibile creare il wallet"
  },
  {
    "5012",
    "Stato"
  },
  {
    "5013",
    "Creato"
  },
  {
    "5014",
    "Non creato"
  },
  {
    "5015",
    "Contenuto binario"
  },

  // LDAP error messages
  {
    "4000",
    "Connessione alla directory non riuscita. Assicurarsi di aver specificato valori corretti per host e porta."
  },
  {
    "4001",
    "Errore di inizializzazione LDAP Net8."
  },
  {
    "4002",
    "Errore di inizializzazione LDAP Net8."
  },
  {
    "4003",
    "Autenticazione della directory non riuscita."
  },
  {
    "4004",
    "Timeout dell'operazione sulla directory."
  },
  {
    "4005",
    "Non è stata trovata alcuna voce nel server delle directory nella posizione scelta."
  },
  {
    "4006",
    "La dimensione del buffer LDAP Net8 è troppo ridotta."
  },
  {
    "4007",
    "Autorizzazione negata. Il collegamento non dispone dei privilegi corretti per questa operazione."
  },
  {
    "4008",
    "L'attributo non esiste."
  },
  {
    "4009",
    "Non è stato trovato alcun valore per l'attributo richiesto."
  },
  {
    "4010",
    "Esiste già una voce nella directory con questo nome distinto"
  },
  {
    "4011",
    "È stata tentata un'operazione non valida su questa voce di directory che ha provocato un errore generale LDAP."
  },
  {
    "4012",
    "La ricerca ha superato il limite consentito di voci recuperate tramite fetch o il tempo consentito per il suo completamento. Non tutte le voci sono state restituite."
  },

// Invalid Characters in Entry names
  {
    "5500",
    "Il campo del nome contiene uno o più caratteri non validi."
  },
  {
    "5016",
    "Opzioni utente..."
  },
  {
    "5042",
    "URL ESM Console..."
  },
  {
    "5017",
    "Estensione posta elettronica:"
  },
  {
    "5041",
    "URL:"
  },
  {
    "5018",
    "Suffisso ID utente:"
  },
  {
    "5019",
    "Password predefinita:"
  },
  {
    "5020",
    "Opzioni nuovo utente"
  },
  {
    "5043",
    "URL ESM Console"
  },
  {
    "5600",
    "Consenti il collegamento ai domini enterprise autorizzati"
  },
  {
    "5601",
    "Errore di limitazione di accesso: "
  },
  {
    "5021",
    "Personalizza"
  },
  {
    "5022",
    "Tutti i tipi"
  },
  {
    "5023",
    "Tipi selezionati"
  },
  {
    "5024",
    "Voce specificata (tipo=*)"
  },
  {
    "5025",
    "Formato: tipo=qualcosa"
  },
  {
    "5026",
    "Personalizza struttura..."
  },
  {
    "5027",
    "SID Oracle:"
  },
  {
    "5040",
    "Nome dominio globale:"
  },
  {
    "5029",
    "Versione database Oracle:"
  },
  {
    "5030",
    "Oracle Home:"
  },
  {
    "5033",
    "Memorizza stringa di connessione TNS"
  },
  {
    "5034",
    "Stringa di connessione:"
  },
  {
    "5035",
    "Genera wallet"
  },
  {
    "5036",
    "Nessuna autorità di certificazione disponibile"
  },
  {
    "5037",
    "Promemoria password:"
  },
  {
    "2306",
    "Verifica password:"
  },
  {
    "2307",
    "La password e la password di verifica non corrispondono."
  },
  {
    "2308",
    "Completare i campi Password e Verifica password."
  },
  {
    "6000",
    "\nUso:\nesm -cmd [operazione] [opzioni]\nesm -cmd help [operazione]\n\nOperazioni:"
  },
  {
    "6001",
    "\nOpzioni:\n(* obbligatoria)"
  },
  {
    "6100",
    "-U                  Modalità autenticazione SSL - Deve essere SIMPLE / SSL / NATIVE"
  },
  {
    "6101",
    "-h                  Server LDAP (richiesto per il login OID)"
  },
  {
    "6102",
    "-p                  Porta del server LDAP (richiesta per il login OID)"
  },
  {
    "6103",
    "-D                  DN di associazione (richiesto per il login SIMPLE)"
  },
  {
    "6104",
    "-w                  Password di associazione (richiesta per il login SIMPLE)"
  },
  {
    "6105",
    "-W                  Posizione wallet (richiesta per il login SSL)"
  },
  {
    "6106",
    "-P                  Password wallet (richiesta per il login SSL)"
  },
  {
    "6150",
    "-dn                 DN per utente, dominio, ruolo enterprise, contesto (realm) o database"
  },
  {
    "6168",
    "-domainName         Nome dominio "
  },
  {
    "6151",
    "-objectType         Tipo di oggetto per la ricerca [user | database | domain | enterpriseRole | context (utilizzato anche per il realm) | schemaMapping | domainDatabase | fullContextAdministrator | directoryUserAdministrator | oracleNetAdministrator | databaseSecurityAdministrator | databaseRegistrationAdministrator | databaseAdministrator | domainAdministrator | globalRole"
  },
  {
    "6152",
    "-firstname          Nome utente"
  },
  {
    "6153",
    "-lastname           Cognome utente"
  },
  {
    "6154",
    "-userID             ID utente"
  },
  {
    "6155",
    "-password           Password di autenticazione directory utente "
  },
  {
    "6156",
    "-wcheck             Controllo wallet utente (true/false)"
  },
  {
    "6157",
    "-context            DN contesto/realm"
  },
  {
    "6158",
    "-userDN             DN utente "
  },
  {
    "6159",
    "-roleName           Nome ruolo enterprise "
  },
  {
    "6160",
    "-adminType          Tipo di amministratore [fullContext | directoryUser | databaseSecurity | databaseRegistration | oracleNet]"
  },
  {
    "6161",
    "-globalRoleName     Nome ruolo globale database"
  },
  {
    "6162",
    "-databaseName       Nome database"
  },
  {
    "6163",
    "-walletPassword     Password wallet (richiesta per la creazione del wallet)"
  },
  {
    "6171",
    "-walletPath         Posizione file directory wallet"
  },
  {
    "6164",
    "-rootPassword       Password radice (richiesta per la creazione del wallet)"
  },
  {
    "6165",
    "-target             Schema di destinazione mapping"
  },
  {
    "6166",
    "-value              Voce di directory mapping"
  },
  {
    "6167",
    "-level              Livello mapping [1 (Voce)| 0 (Struttura secondaria)]"
  },
  {
    "6169",
    "-searchBase         Base di ricerca"
  },
  {
    "6170",
    "-userIDAttribute    Attributo ID utente"
  },
  {
    "6200",
    "-dn                 DN utente *"
  },
  {
    "6201",
    "-firstname          Nome utente *"
  },
  {
    "6202",
    "-lastname           Cognome utente *"
  },
  {
    "6203",
    "-userID             ID utente"
  },
  {
    "6204",
    "-password           Password di autenticazione directory utente "
  },
  {
    "6205",
    "-wcheck             Controllo wallet utente  (true/false)"
  },
  {
    "6206",
    "\nEsempio :\nesm -cmd createUser -U SIMPLE -D orcladmin -w welcome -h ldaphost.example -p 389 -dn cn=TestUser -firstname Test -lastname User -userID RM -password testpass -wcheck false"
  },
  {
    "6210",
    "-dn                 DN utente *"
  },
  {
    "6211",
    "\nEsempio :\nesm -cmd deleteUser -U SIMPLE -D orcladmin -w welcome -h ldaphost.example -p 389 -dn cn=TestUser"
  },
  {
    "6220",
    "-dn                 DN utente *"
  },
  {
    "6221",
    "-walletPassword     Password wallet *"
  },
  {
    "6222",
    "-rootPassword       Password radice *"
  },
  {
    "6223",
    "-walletPath         Posizione file directory wallet (se si salva il wallet in un file di directory anziché in OID)"
  },
  {
    "6224",
    "\nEsempio :\nesm -cmd createWallet  -U SIMPLE -D orcladmin -w welcome -h ldaphost.example -p 389 -dn cn=TestUser -walletPassword welcome1 -rootPassword root -walletPath /private/temp"
  },
  {
    "6230",
    "-domainName         Nome dominio *"
  },
  {
    "6231",
    "-context            DN contesto/realm * "
  },
  {
    "6232",
    "\nEsempio :\nesm -cmd createDomain -U SIMPLE -D orcladmin -w welcome -h ldaphost.example -p 389 -context dc=example,dc=com -domainName TestDomain"
  },
  {
    "6240",
    "-domainName         Nome dominio *"
  },
  {
    "6241",
    "-context            DN contesto/realm * "
  },
  {
    "6242",
    "\nEsempio :\nesm -cmd deleteDomain -U SIMPLE -D orcladmin -w welcome -h ldaphost.example -p 389 -context dc=example,dc=com -domainName TestDomain"
  },
  {
    "6250",
    "-context            DN contesto/realm * "
  },
  {
    "6251",
    "-domainName         Nome dominio *"
  },
  {
    "6252",
    "-roleName           Nome ruolo enterprise *"
  },
  {
    "6253",
    "\nEsempio :\nesm -cmd createRole -U SIMPLE -D orcladmin -w welcome -h ldaphost.example -p 389 -context dc=example,dc=com -domainName TestDomain -roleName TestRole"
  },
  {
    "6260",
    "-context            DN contesto/realm * "
  },
  {
    "6261",
    "-domainName         Nome dominio *"
  },
  {
    "6262",
    "-roleName           Nome ruolo enterprise *"
  },
  {
    "6263",
    "\nEsempio :\nesm -cmd deleteRole -U SIMPLE -D orcladmin -w welcome -h ldaphost.example -p 389 -context dc=example,dc=com -domainName TestDomain -roleName TestRole"
  },
  {
    "6270",
    "-context            DN contesto/realm * "
  },
  {
    "6271",
    "-domainName         Nome dominio *"
  },
  {
    "6272",
    "-roleName           Nome ruolo *"
  },
  {
    "6273",
    "-userDN             DN utente separati da due punti (:) *"
  },
  {
    "6274",
    "\nEsempio :\nesm -cmd grantEnterpriseRole -U SIMPLE -D orcladmin -w welcome -h ldaphost.example -p 389 -context dc=example,dc=com -domainName TestDomain -roleName TestRole -userDN cn=TestUser1:cn=TestUser2"
  },
  {
    "6280",
    "-context            DN contesto/realm * "
  },
  {
    "6281",
    "-domainName         Nome dominio *"
  },
  {
    "6282",
    "-roleName           Nome ruolo *"
  },
  {
    "6283",
    "-userDN             DN utente separati da due punti (:) *"
  },
  {
    "6284",
    "\nEsempio :\nesm -cmd revokeEnterpriseRole -U SIMPLE -D orcladmin -w welcome -h ldaphost.example -p 389 -context dc=example,dc=com -domainName TestDomain -roleName TestRole -userDN cn=TestUser1:cn=TestUser2"
  },
  {
    "6290",
    "-context            DN contesto/realm * "
  },
  {
    "6291",
    "-domainName         Nome dominio *"
  },
  {
    "6292",
    "-roleName           Nome ruolo enterprise *"
  },
  {
    "6293",
    "-databaseName       Nome database *"
  },
  {
    "6294",
    "-globalRoleName     Ruolo globale database separato da due punti (:) *"
  },
  {
    "6295",
    "\nEsempio :\nesm -cmd addGlobalRole  -U SIMPLE -D orcladmin -w welcome -h ldaphost.example -p 389 -context dc=example,dc=com -domainName TestDomain -roleName TestRole -databaseName db901 -globalRoleName GLOBAL_AQ_USER_ROLE"
  },
  {
    "6300",
    "-context            DN contesto/realm * "
  },
  {
    "6301",
    "-domainName         Nome dominio *"
  },
  {
    "6302",
    "-roleName           Nome ruolo *"
  },
  {
    "6303",
    "-databaseName       Nome database *"
  },
  {
    "6304",
    "-globalRoleName     Ruolo globale database separato da due punti (:) *"
  },
  {
    "6305",
    "\nEsempio :\nesm -cmd removeGlobalRole  -U SIMPLE -D orcladmin -w welcome -h ldaphost.example -p 389 -context dc=example,dc=com -domainName TestDomain -roleName TestRole -databaseName db901 -globalRoleName GLOBAL_AQ_USER_ROLE"
  },
  {
    "6310",
    "-dn                 DN contesto/realm * "
  },
  {
    "6311",
    "-userDN             DN utente separati da due punti (:) *"
  },
  {
    "6312",
    "-adminType          Tipo di amministratore * [fullContext | directoryUser | databaseSecurity | databaseRegistration | oracleNet]"
  },
  {
    "6313",
    "\nEsempio :\nesm -cmd addContextAdministrator -U SIMPLE -D orcladmin -w welcome -h ldaphost.example -p 389 -dn dc=example,dc=com -userDN cn=TestUser1:cn=TestUser2 -adminType fullContext"
  },
  {
    "6320",
    "-dn                 DN contesto/realm * "
  },
  {
    "6321",
    "-userDN             DN utente separati da due punti (:) *"
  },
  {
    "6322",
    "-adminType          Tipo di amministratore * [fullContext | directoryUser | databaseSecurity | databaseRegistration | oracleNet]"
  },
  {
    "6323",
    "\nEsempio :\nesm -cmd removeContextAdministrator -U SIMPLE -D orcladmin -w welcome -h ldaphost.example -p 389 -dn dc=example,dc=com -userDN cn=TestUser1:cn=TestUser2 -adminType fullContext"
  },
  {
    "6330",
    "-dn                 DN contesto/realm * "
  },
  {
    "6331",
    "-domainName         Nomi dominio separati da due punti (:) *"
  },
  {
    "6332",
    "\nEsempio :\nesm -cmd addPasswordAccessibleDomain  -U SIMPLE -D orcladmin -w welcome -h ldaphost.example -p 389 -dn dc=example,dc=com -domainName OracleDefaultDomain:TestDomain"
  },
  {
    "6340",
    "-dn                 DN contesto/realm * "
  },
  {
    "6341",
    "-domainName         Nomi dominio separati da due punti (:) *"
  },
  {
    "6342",
    "\nEsempio :\nesm -cmd removePasswordAccessibleDomain  -U SIMPLE -D orcladmin -w welcome -h ldaphost.example -p 389 -dn dc=example,dc=com -domainName OracleDefaultDomain:TestDomain"
  },
  {
    "6350",
    "-context            DN contesto/realm * "
  },
  {
    "6351",
    "-domainName         Nome dominio *"
  },
  {
    "6352",
    "-userDN             DN utente separati da due punti (:) *"
  },
  {
    "6353",
    "\nEsempio :\nesm -cmd addDomainAdministrator  -U SIMPLE -D orcladmin -w welcome -h ldaphost.example -p 389 -context dc=example,dc=com -domainName TestDomain  -userDN cn=TestUser1:cn=TestUser2"
  },
  {
    "6360",
    "-context            DN contesto/realm * "
  },
  {
    "6361",
    "-domainName         Nome dominio *"
  },
  {
    "6362",
    "-userDN             DN utente separati da due punti (:) *"
  },
  {
    "6363",
    "\nEsempio :\nesm -cmd removeDomainAdministrator  -U SIMPLE -D orcladmin -w welcome -h ldaphost.example -p 389 -context dc=example,dc=com -domainName TestDomain  -userDN cn=TestUser1:cn=TestUser2"
  },
  {
    "6370",
    "-context            DN contesto/realm * "
  },
  {
    "6371",
    "-databaseName       Nomi database separati da due punti (:) *"
  },
  {
    "6372",
    "-domainName         Nome dominio"
  },
  {
    "6373",
    "\nEsempio :\nesm -cmd addDomainDatabase -U SIMPLE -D orcladmin -w welcome -h ldaphost.example -p 389 -context dc=example,dc=com -domainName TestDomain -databaseName db901"
  },
  {
    "6380",
    "-context            DN contesto/realm * "
  },
  {
    "6381",
    "-databaseName       Nomi database separati da due punti (:) *"
  },
  {
    "6382",
    "-domainName         Nome dominio"
  },
  {
    "6383",
    "\nEsempio :\nesm -cmd removeDomainDatabase -U SIMPLE -D orcladmin -w welcome -h ldaphost.example -p 389 -context dc=example,dc=com -domainName TestDomain -databaseName db901"
  },
  {
    "6390",
    "-context            DN contesto/realm * "
  },
  {
    "6391",
    "-databaseName       Nome database *"
  },
  {
    "6392",
    "-userDN             DN utente separati da due punti (:) *"
  },
  {
    "6393",
    "\nEsempio :\nesm -cmd addDatabaseAdministrator -U SIMPLE -D orcladmin -w welcome -h ldaphost.example -p 389 -context dc=example,dc=com -databaseName db901 -userDN cn=TestUser1:cn=TestUser2"
  },
  {
    "6400",
    "-context            DN contesto/realm * "
  },
  {
    "6401",
    "-databaseName       Nome database *"
  },
  {
    "6402",
    "-userDN             DN utente separati da due punti (:) *"
  },
  {
    "6403",
    "\nEsempio :\nesm -cmd removeDatabaseAdministrator -U SIMPLE -D orcladmin -w welcome -h ldaphost.example -p 389 -context dc=example,dc=com -databaseName db901 -userDN cn=TestUser1:cn=TestUser2"
  },
  {
    "6410",
    "-dn                 DN dominio | DN database *"
  },
  {
    "6411",
    "-target             Mapping dello schema DB di destinazione *"
  },
  {
    "6412",
    "-value              DN completo della voce LDAP in corso di mapping allo schema DB di destinazione *"
  },
  {
    "6413",
    "-level              Livello mapping [1 (Voce) | 0 (Struttura secondaria)] *"
  },
  {
    "6414",
    "\nEsempio :\nesm -cmd createMapping -U SIMPLE -D orcladmin -w welcome -h ldaphost.example -p 389 -dn cn=TestDomain,cn=OracleDBSecurity,cn=Products,cn=OracleContext,dc=example,dc=com -target TestMapping -level 0 -value cn=TestUser"
  },
  {
    "6420",
    "-dn                 DN dominio | DN database * (DN mapping schema completo, incluso RDN mapping anteposto)"
  },
  {
    "6421",
    "\nEsempio :\nesm -cmd removeMapping -U SIMPLE -D orcladmin -w welcome -h ldaphost.example -p 389 -dn cn=mapping0,cn=TestDomain,cn=OracleDBSecurity,cn=Products,cn=OracleContext,dc=example,dc=com"
  },
  {
    "6430",
    "-dn                DN base * (non richiesto per la ricerca per contesto/realm)"
  },
  {
    "6431",
    "-objectType         Tipo di oggetto per la ricerca [user | domain | enterpriseRole | context (utilizzato anche per il realm )"
          + " | schemaMapping | database | domainDatabase | enterpriseRoleUser"
          + " | fullContextAdministrator | directoryUserAdministrator | oracleNetAdministrator"
          + " | databaseSecurityAdministrator | databaseRegistrationAdministrator"
          + " | databaseAdministrator | domainAdministrator | globalRole] *"
  },
  {
    "6433",
    "\nSUGGERIMENTO: per objectType user, l'immissione del DN base di ricerca restituisce la lista di DN utente\n" +
          "       Per objectType domain, l'immissione del DN contesto/realm restituisce la lista di CN dominio\n" +
          "       Per objectType enterpriseRole, l'immissione del DN dominio restituisce la lista di CN ruolo enterprise\n" +
          "       Per objectType context non è richiesta alcuna voce DN e viene restituita la lista di DN contesto/realm\n" +
          "       Per objectType schemaMapping, l'immissione del DN dominio/database restituisce la lista di DN mapping\n" +
          "       Per objectType database, l'immissione del DN contesto/realm restituisce la lista di CN database\n" +
          "       Per objectType domainDatabase, l'immissione del DN dominio restituisce la lista di CN database\n" +
          "       Per objectType enterpriseRoleUser, l'immissione del DN ruolo enterprise restituisce la lista di DN utente\n" +
          "       Per objectType fullContextAdministrator, l'immissione del DN contesto/realm restituisce la lista di DN amministratore\n" +
          "       Per objectType directoryUserAdministrator, l'immissione del DN contesto/realm restituisce la lista di DN amministratore\n" +
          "       Per objectType oracleNetAdministrator, l'immissione del DN contesto/realm restituisce la lista di DN amministratore\n" +
          "       Per objectType databaseSecurityAdministrator, l'immissione del DN contesto/realm restituisce la lista di DN amministratore\n" +
          "       Per objectType databaseRegistrationAdministrator, l'immissione del DN database restituisce la lista di DN amministratore\n" +
          "       Per objectType databaseAdministrator, l'immissione del DN database restituisce la lista di DN amministratore\n" +
          "       Per objectType domainAdministrator, l'immissione di DN dominio restituisce la lista di DN amministratore\n" +
          "       Per objectType globalRole, l'immissione di DN ruolo enterprise restituisce la lista di DN ruolo globale"
  },
  {
    "6432",
    "\nEsempio :\nesm -cmd search -U SIMPLE -D orcladmin -w welcome -h ldaphost.example -p 389 -dn dc=example,dc=com -objectType domain"
  },
  {
    "6435",
    "-dn                 DN dominio | DN database *"
  },
  {
    "6436",
    "-objectType         schemaMapping *"
  },
  {
    "6437",
    "\nEsempio :\nesm -cmd search -U SIMPLE -D orcladmin -w welcome -h ldaphost.example -p 389 -dn cn=TestDomain,cn=OracleDBSecurity,cn=Products,cn=OracleContext,dc=example,dc=com -objectType schemaMapping "
  },
  {
    "6440",
    "-dn                 DN dominio *"
  },
  {
    "6441",
    "-objectType         enterpriseRole *"
  },
  {
    "6442",
    "\nEsempio :\nesm -cmd search -U SIMPLE -D orcladmin -w welcome -h ldaphost.example -p 389 -dn cn=TestDomain,cn=OracleDBSecurity,cn=Products,cn=OracleContext,dc=example,dc=com -objectType enterpriseRole "
  },
  {
    "6445",
    "-dn                 DN contesto/realm * "
  },
  {
    "6446",
    "-objectType         domain *"
  },
  {
    "6447",
    "\nEsempio :\nesm -cmd search -U SIMPLE -D orcladmin -w welcome -h ldaphost.example -p 389 -dn dc=example,dc=com -objectType domain "
  },
  {
    "6450",
    "-dn                 DN contesto/realm * "
  },
  {
    "6451",
    "-objectType         database *"
  },
  {
    "6452",
    "\nEsempio :\nesm -cmd search -U SIMPLE -D orcladmin -w welcome -h ldaphost.example -p 389 -dn dc=example,dc=com -objectType database "
  },
  {
    "6455",
    "-dn                 DN dominio *"
  },
  {
    "6456",
    "-objectType         domainDatabase *"
  },
  {
    "6457",
    "\nEsempio :\nesm -cmd search -U SIMPLE -D orcladmin -w welcome -h ldaphost.example -p 389 -dn cn=TestDomain,cn=OracleDBSecurity,cn=Products,cn=OracleContext,dc=example,dc=com -objectType domainDatabase "
  },
  {
    "6460",
    "-objectType         contesto (realm) *"
  },
  {
    "6461",
    "\nEsempio :\nesm -cmd search -U SIMPLE -D orcladmin -w welcome -h ldaphost.example -p 389 -objectType context "
  },
  {
    "6465",
    "-dn                 DN base di ricerca *"
  },
  {
    "6466",
    "-objectType         user *"
  },
  {
    "6467",
    "\nEsempio :\nesm -cmd search -U SIMPLE -D orcladmin -w welcome -h ldaphost.example -p 389 -dn cn=TestDomain,cn=OracleDBSecurity,cn=Products,cn=OracleContext,dc=example,dc=com -objectType user "
  },
  {
    "6470",
    "-dn                 DN contesto/realm * "
  },
  {
    "6471",
    "-objectType         fullContextAdministrator *"
  },
  {
    "6472",
    "\nEsempio :\nesm -cmd search -U SIMPLE -D orcladmin -w welcome -h ldaphost.example -p 389 -dn dc=example,dc=com -objectType fullContextAdministrator "
  },
  {
    "6475",
    "-dn                 DN contesto/realm * "
  },
  {
    "6476",
    "-objectType         directoryUserAdministrator *"
  },
  {
    "6477",
    "\nEsempio :\nesm -cmd search -U SIMPLE -D orcladmin -w welcome -h ldaphost.example -p 389 -dn dc=example,dc=com -objectType directoryUserAdministrator "
  },
  {
    "6480",
    "-dn                 DN contesto/realm * "
  },
  {
    "6481",
    "-objectType         oracleNetAdministrator *"
  },
  {
    "6482",
    "\nEsempio :\nesm -cmd search -U SIMPLE -D orcladmin -w welcome -h ldaphost.example -p 389 -dn dc=example,dc=com -objectType oracleNetAdministrator "
  },
  {
    "6485",
    "-dn                 DN contesto/realm * "
  },
  {
    "6486",
    "-objectType         databaseSecurityAdministrator *"
  },
  {
    "6487",
    "\nEsempio :\nesm -cmd search -U SIMPLE -D orcladmin -w welcome -h ldaphost.example -p 389 -dn dc=example,dc=com -objectType databaseSecurityAdministrator "
  },
  {
    "6490",
    "-dn                 DN contesto/realm * "
  },
  {
    "6491",
    "-objectType         databaseRegistrationAdministrator *"
  },
  {
    "6492",
    "\nEsempio :\nesm -cmd search -U SIMPLE -D orcladmin -w welcome -h ldaphost.example -p 389 -dn dc=example,dc=com -objectType databaseRegistrationAdministrator "
  },
  {
    "6495",
    "-dn                 DN database *"
  },
  {
    "6496",
    "-objectType         databaseAdministrator *"
  },
  {
    "6497",
    "\nEsempio :\nesm -cmd search -U SIMPLE -D orcladmin -w welcome -h ldaphost.example -p 389 -dn cn=db901,cn=OracleContext,dc=example,dc=com -objectType databaseAdministator "
  },
  {
    "6500",
    "-dn                 DN dominio *"
  },
  {
    "6501",
    "-objectType         domainAdministrator *"
  },
  {
    "6502",
    "\nEsempio :\nesm -cmd search -U SIMPLE -D orcladmin -w welcome -h ldaphost.example -p 389 -dn cn=TestDomain,cn=OracleDBSecurity,cn=Products,cn=OracleContext,dc=example,dc=com -objectType domainAdministrator "
  },
  {
    "6510",
    "-dn                 DN ruolo enterprise *"
  },
  {
    "6511",
    "-objectType         globalRole *"
  },
  {
    "6512",
    "\nEsempio :\nesm -cmd search -U SIMPLE -D orcladmin -w welcome -h ldaphost.example -p 389 -dn cn=TestRole,cn=TestDomain,cn=OracleDBSecurity,cn=Products,cn=OracleContext,dc=example,dc=com -objectType globalRole "
  },
  {
    "6505",
    "-dn                 DN ruolo enterprise *"
  },
  {
    "6506",
    "-objectType         enterpriseRoleUser *"
  },
  {
    "6507",
    "\nEsempio :\nesm -cmd search -U SIMPLE -D orcladmin -w welcome -h ldaphost.example -p 389 -dn cn=TestRole,cn=TestDomain,cn=OracleDBSecurity,cn=Products,cn=OracleContext,dc=example,dc=com -objectType enterpriseRoleUser "
  },
  {
    "6520",
    "-dn                 DN contesto/realm * "
  },
  {
    "6521",
    "-searchBase         Base di ricerca *"
  },
  {
    "6522",
    "-userIDAttribute    Attributo ID utente *"
  },
  {
    "6523",
    "\nEsempio :\nesm -cmd setOracleContext -U SIMPLE -D orcladmin -w welcome -h ldaphost.example -p 389 -dn dc=example,dc=com -userIDAttribute uid -searchBase o=accounts,c=us o=sales,c=us "
  },
  {
    "6530",
    "-dn                 DN utente *"
  },
  {
    "6531",
    "-userID             ID utente *"
  },
  {
    "6532",
    "-password           Nuova password * (deve essere una combinazione di lettere e numeri)"
  },
  {
    "6533",
    "\nEsempio :\nesm -cmd setUserPassword -U SIMPLE -D orcladmin -w welcome -h ldaphost.example -p 389 -dn cn=TestUser -userID TrialUser -password newpass1 "
  },
  {
    "6601",
    "Generazione chiave privata CA in corso. Attendere..."
  },
  {
    "6602",
    "Immettere una password amministratore wallet per proteggere l'accesso alla chiave privata CA: "
  },
  {
    "6603",
    "È stata creata una CA per Enterprise Security Manager. È necessario ricordare la password amministratore wallet, richiesta da Enterprise Security Manager per generare nuovi Wallet Oracle."
  }
  };

};
