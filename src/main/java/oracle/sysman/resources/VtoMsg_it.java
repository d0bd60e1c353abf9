/*
 * Maps numeric string keys to Italian user-interface text: general and wizard messages,
 * error-dialog and common button labels, object-menu entries, job-submission prompts, table column
 * headings, SQL-log options and report-menu items. The class extends ListResourceBundle, so the
 * platform's ResourceBundle machinery calls getContents, reads every key/value pair into its own
 * lookup table and then answers getString or getObject by key. When ResourceBundle.getBundle is
 * asked for the Italian locale, it matches this class by its _it suffix. Keys not found here are
 * passed on to any parent bundle that getBundle chains behind this one.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Italian version of Message Resource Bundle.
 */
public class VtoMsg_it extends ListResourceBundle implements VtoMsgID
{
    /**
     * Returns the shared static table itself rather than a copy. ListResourceBundle calls this
     * when it builds its lookup map, and it rejects a null key or a null value with a
     * NullPointerException. Once that map is built, lookups use the map and not this array. Code
     * that writes into the returned rows may still change what getContents returns afterwards.
     */
    public Object[][] getContents() {
        // Any caller gets the very array declared below, so any two calls return the same
        // reference.
        return contents;
    }

    static final Object[][] contents = {
    
        /////////////////////////////////////////////////////////////
        // MESSAGES -- General messages                    2000-2999
        //////////////////////////////////////////////////////////////
        { "2000", 
            "Questa operazione interromper\u00e0 l'elaborazione in corso.\n\n" +
            "Applicare le modifiche prima di procedere?" },
        { "2001", 
            "Avvertenza: si \u00e8 verificato un errore di inizializzazione. " +
            "Alcuni dati potrebbero non essere visualizzati in modo corretto" },
        
        { "4400", 
            "Non \u00e8 stato trovato alcun database. Utilizzare Enterprise Manager " +
            "Console per trovare almeno un database prima di avviare " +
            "l'applicazione." },
        { "4401", 
            "ORACLE non disponibile" },

        { "2012", 
            "Impossibile inizializzare l'oggetto. " +
            "Disconnettersi e riprovare." },
        { "2013", 
            "Impossibile inizializzare correttamente l''oggetto server. " +
            "Disconnettersi e riprovare. " +
            "Livello di inizializzazione necessario: {0}" },
        { "2014", 
            "Impossibile creare un'istanza per l'oggetto server. " +
            "Disconnettersi e riprovare." },
        { "2015", 
            "Errore interno non previsto. " +
            "Disconnettersi e riprovare." },
        
        { "2016", 
            "Privilegi insufficienti per eseguire questa operazione. \u00c8 necessario disporre dei " +
            "privilegi di sistema e di oggetto appropriati per poter creare, modificare " +
            "o eliminare oggetti di database o oggetti esterni allo schema." },

        { "2003", 
            "Non \u00e8 stato possibile avviare la procedura guidata perch\u00e9 " +
            "le credenziali preferenziali per questo database non sono impostate o non sono valide. " +
            "Per impostare queste informazioni, selezionare " +
            "Preferenze dal menu Configurazione di Enterprise Manager Console, quindi utilizzare la scheda " +
            "Credenziali preferenziali della finestra di dialogo Preferenze." },
        { "2004", 
            "Non \u00e8 stato possibile avviare la procedura guidata perch\u00e9 le credenziali " +
            "preferenziali per il nodo \"{0}\" non sono impostate o non sono valide. " +
            "Per impostare queste informazioni, selezionare " +
            "Preferenze dal menu Configurazione di Enterprise Manager Console, quindi utilizzare la scheda " +
            "Credenziali preferenziali della finestra di dialogo Preferenze." },
        { "2005", 
            "Non \u00e8 stato possibile avviare la procedura guidata perch\u00e9 " +
            "le credenziali preferenziali per questo database e " +
            "per il nodo \"{0}\" non sono impostate o non sono valide. \u00c8 necessario che siano valide sia le " +
            "credenziali preferenziali del database che del nodo. " +
            "Per impostare queste informazioni, selezionare Preferenze dal menu Configurazione " +
            "di Enterprise Manager Console, quindi utilizzare la scheda Credenziali preferenziali della " +
            "finestra di dialogo Preferenze." },

        { "2006", 
            "Non \u00e8 stato possibile avviare questo strumento perch\u00e9 non \u00e8 stato selezionato alcun " +
            "database di destinazione. Prima di avviare lo strumento, selezionare " +
            "un database di destinazione nella struttura del Navigator." },

        { "2007", 
            "\u00c8 possibile avviare questa procedura guidata solo quando l'applicazione " +
            "\u00e8 connessa a OMS (Oracle Management Server). " +
            "Avviare l'applicazione e connettersi " +
            "a OMS prima di provare a riavviare la procedura guidata." },
        { "2008", 
            "Durante il tentativo di effettuare la connessione al database di destinazione " +
            "utilizzando le credenziali preferenziali si \u00e8 verificato il seguente errore:\n\n" },     
        { "2009", 
            "Il database scelto \u00e8 in modalit\u00e0 'STARTED'. \n"+
            "\u00c8 possibile avviare questa procedura guidata solo quando si \u00e8 connessi a un database in modalit\u00e0 'OPEN'" },
            
        { "2010", 
            "Il database scelto \u00e8 in modalit\u00e0 'MOUNTED'. \n"+
            "\u00c8 possibile avviare questa procedura guidata solo quando si \u00e8 connessi a un database in modalit\u00e0 'OPEN'" },              

        { "2017", 
            "Summary Advisor \u00e8 disponibile solo per database della versione 8.1 o successiva." },

        { "2018", 
            "Non \u00e8 stato possibile avviare la procedura guidata perch\u00e9 la destinazione " +
            "\u00e8 stata configurata manualmente. " +
            "\u00c8 possibile avviarla solo per destinazioni trovate " +
            "mediante un intelligent agent." },
            
        //////////////////////////////////////////////////////////////
        // MESSAGES -- Tablespace Map messages            2100-2199
        //////////////////////////////////////////////////////////////
        { "2101", 
            "Impossibile avviare il comando di visualizzazione della mappa tablespace.  \n" + 
            "Accertarsi che Tuning Pack sia installato correttamente." },

        //////////////////////////////////////////////////////////////
        // MESSAGES -- Reorganize messages            2110-2199
        //////////////////////////////////////////////////////////////
        { "2111", 
            "La tablespace selezionata \u00e8 temporanea. La Riorganizzazione guidata " + 
            "\u00e8 disponibile solo per tablespace permanenti."},
        { "2112", 
            "La tablespace selezionata \u00e8 una tablespace di undo. La Riorganizzazione guidata " +
            "non supporta le tablespace di questo tipo."},
        { "2113", 
            "La tablespace selezionata non \u00e8 in linea o \u00e8 di sola lettura. " +
            "La Riorganizzazione guidata \u00e8 disponibile solo per tablespace di lettura/scrittura in linea."},
        { "2114", 
            "Oracle non supporta la riorganizzazione della tablespace SYSTEM."},
        { "2115", 
            "Si \u00e8 tentato di riorganizzare un oggetto nello schema SYS. Oracle non supporta " +
            "la modifica dei dati nelle tabelle del dizionario dati, in quanto tale operazione pu\u00f2 " +
            "incidere negativamente, in modo permanente, sul funzionamento del database.\n\n" +
            "Riorganizzare l'oggetto?"},
        { "2116", 
            "La Riorganizzazione guidata attualmente non supporta la riorganizzazione di tabelle " + 
            "organizzate a indice."},
        { "2117", 
            "La Riorganizzazione guidata attualmente non supporta la riorganizzazione di tabelle " +
            "organizzate a indice. La tabella selezionata corrisponde all''area di overflow delle " +
            "righe della tabella organizzata a indice {0}."},
        { "2118", 
            "La Riorganizzazione guidata non supporta la riorganizzazione di singole tabelle " +
            "in cluster. La tabella selezionata \u00e8 una tabella appartenente al cluster {0}. " +
            "Selezionare il cluster appropriato per eseguire la riorganizzazione."},
        { "2119", 
            "La Riorganizzazione guidata al momento non supporta la riorganizzazione di Object Table."},
        { "2120", 
            "La Riorganizzazione guidata attualmente non supporta la riorganizzazione di tabelle " +
            "organizzate a indice. L''indice selezionato \u00e8 la chiave primaria della tabella organizzata a " +
            "indice {0}."},
        { "2121", 
            "La Riorganizzazione guidata attualmente non supporta la riorganizzazione di indici di dominio."},
        { "2122", 
            "Oracle non supporta la riorganizzazione dell''indice generato per una colonna LOB. L''indice " +
            "selezionato \u00e8 l''indice LOB per la colonna {0} nella tabella {1}."},
        { "2123", 
            "La Riorganizzazione guidata attualmente non supporta la riorganizzazione di oggetti con " +
            "hash partitioning o composite partitioning."},
        { "2124", 
            "Il segmento selezionato \u00e8 il segmento di cache, utilizzato per memorizzare le informazioni " +
            "di compatibilit\u00e0. Oracle non supporta la riorganizzazione di tale segmento."},
        { "2125", 
            "Il segmento selezionato \u00e8 un segmento di rollback differito, contenente le voci di rollback " +
            "che non \u00e8 stato possibile applicare a una tablespace messa fuori linea. " +
            "Oracle non supporta la riorganizzazione dei segmenti di rollback differito perch\u00e9 scompaiono " +
            "non appena la tablespace viene di nuovo posta in linea e recuperata."},
        { "2126", 
            "Il segmento selezionato \u00e8 un segmento di rollback. La Riorganizzazione guidata attualmente " +
            "non supporta la riorganizzazione dei segmenti di questo tipo."},
        { "2127", 
            "La Riorganizzazione guidata attualmente non supporta la riorganizzazione di segmenti {0}."},
        { "2128", 
            "La Riorganizzazione guidata attualmente non supporta la riparazione delle righe migrate " +
            "in tabelle contenenti dati di tipo LONG o LOB."},
        { "2129", 
            "Oracle non supporta una tablespace SYSTEM gestita localmente."},
        { "2130", 
            "La tablespace selezionata non \u00e8 in linea o \u00e8 di sola lettura. " + 
            "\u00c8 possibile gestire localmente solo tablespace di lettura/scrittura " +
            "che siano in linea."},
        { "2131", 
            "La Riorganizzazione guidata non \u00e8 in grado di riorganizzare questo oggetto."},

        ////////////////////////////////////////////////////////////////////////////////
        // Error dialog 3100-3199                                
        ////////////////////////////////////////////////////////////////////////////////
        { "3100", "Errore"},
        { "3101", "Dettagli"},
        { "3102", "Dettagli:"},
        { "3103", "Eccezione:"},

        ////////////////////////////////////////////////////////////////////////////////
        // Common dialog labels 3000-3099
        ////////////////////////////////////////////////////////////////////////////////
        { "3001", "Testo SQL" },
        { "3002", "Chiudi" },
        { "3003", "OK" },
        { "3004", "Annulla" },
        { "3005", "A&pplica" },
        { "3006", "&Ripristina" },
        { "3007", "Mostra SQL" },
        { "3008", "&Crea" },
        { "3009", "Crea {0}" },
        { "3010", "Modifica {0}: {1}" },
        { "3011", "Database predefinito" },
        { "3012", "Nascondi SQL" },
        { "3013", "Modifica {0}" },
        { "3014", "Modifica pi\u00f9 oggetti: {0}" },
        { "3050", "Rimuovere queste {0} voci?" },
        { "3051", "Si \u00e8 certi di voler rimuovere {0}?" },

        ////////////////////////////////////////////////////////////////////////////////
        // Creation method            3200-3299
        ////////////////////////////////////////////////////////////////////////////////       
        { "3200", "Metodo di creazione {0}" },
        { "3201", "&Utilizza procedura guidata" },
        { "3202", "Crea manualmente" },
        
        ////////////////////////////////////////////////////////////////////////////////
        // Object menu         3300-3399
        ////////////////////////////////////////////////////////////////////////////////     
        { "3300", "&Oggetto" },
        { "3301", "Modalit\u00e0 avanzata" },
        { "3302", "&Crea...\tCtrl+N" },
        { "3303", "Crea con &copia...\tCtrl+L" },
        { "3305", "Visualizza/&Modifica dettagli...\tAlt+Invio" },
        { "3353", "&Elimina\tCanc" },
        { "3304", "Rimuovi" },
        { "3306", "Mostra dipendenze..." },
        { "3307", "&Abilita ruoli..." },
        { "3308", "Crea {0}..." },
        { "3309", "Crea {0} con copia..." },
        { "3311", "Modifica {0}..." },
        { "3310", "Rimuovi {0}" },
        { "3312", "Strumenti correlati" },
        { "3317", "Gestione dati" },
        { "3313", "Esporta..." },
        { "3314", "Importa..." },
        { "3315", "Carica..." },
        { "3316", "Strumenti" },
        { "3350", "Confronta oggetti di database..." },
        { "3351", "Recupera oggetti di database..." },
        { "3354", "Copia tabella e dati..." },
        { "3352", "Gestione modifiche..." },
        { "3318", "Cronologia S&QL applicazione..." },
        { "3319", "Analizza..." },
        { "3320", "Summary Advisor..." },
        { "3321", "Crea con procedura guidata..." },
        { "3322", "Mostra DDL oggetto..." },
        { "3323", "Report degli oggetti..." },
        { "3324", "&Report..." },
        { "3325", "Crea definizione di report..." },
        { "3326", "Imposta per gestione locale..." },
        { "3327", "Modifica pi\u00f9 oggetti..." },

        // Application SQL history dialog
        { "7000", "Cronologia SQL applicazione" },
        { "7001", "Aggiorna" },
        { "7002", "Cancella" },
        { "7003", "Chiudi" },
        { "7005", "Ultime istruzioni SQL eseguite dall'applicazione sul database selezionato:" },
        
        ////////////////////////////////////////////////////////////////////////////////
        // General messages 3400-3499
        ////////////////////////////////////////////////////////////////////////////////  
        { "3400", "Crea su: {0}" },
        { "3401", "\u00c8 necessario selezionare un object type da creare."},
        
        ////////////////////////////////////////////////////////////////////////////////
        // Enable roles 3500-3599
        ////////////////////////////////////////////////////////////////////////////////  
        { "3500", "Selezionare i ruoli da abilitare:" },
        { "3501", "Tutti" },
        { "3502", "Nessuno"},
        { "3503", "Reimposta" },
        { "3504", "Abilita ruoli"},
        
        { "3600", " Creazione oggetto guidata" },       
        { "3601", "Esportazione guidata" },
        { "3602", "Importazione guidata" },      
        { "3603", "Caricamento guidato" },     

        { "3604", "Il job \u00e8 stato sottomesso. \u00c8 possibile " +
                         "visualizzarne lo stato nel riquadro dei job attivi di Enterprise " +
                         "Manager Console." },
        { "3605", "Il job \u00e8 stato aggiunto alla libreria dei job " +
                                 "di Enterprise Manager per essere utilizzato successivamente. Da tale libreria " +
                                 "\u00e8 possibile modificare, sottomettere, eliminare o creare con copia il job." },
        { "3606", "Il job \u00e8 stato sottomesso al servizio per l'esecuzione di job di Enterprise Manager " +
                             "e aggiunto alla relativa libreria dei job. \u00c8 possibile " +
                             "visualizzarne lo stato nel riquadro dei job attivi di Enterprise " +
                             "Manager Console." },                     

        { "3608", "Analisi guidata" },
        { "3609", "Il job non \u00e8 stato sottomesso per la seguente causa:" },

        { "4480", "Riorganizzazione guidata..." },
        { "4481", "Riorganizza..." },
        
        { "4500", "Gestione backup" },
        { "4501", "Backup..." },
        { "4502", "Crea configurazione di backup..." },
        { "4503", "Libreria della configurazione di backup..." },
        { "4504", "Recupero..." },
        { "4505", "Gestione..." },
        { "4506", "<Senza titolo>" },   
        { "4507", "Inserisci" },
        { "4508", "Rimuovi" },
        
        ////////////////////////////////////////////////////////////////////////////////
        // Jobs 3700-3799
        ////////////////////////////////////////////////////////////////////////////////
        { "3700", "Destinazioni disponibili:" },    
        { "3701", "Destinazioni selezionate:" },
        { "3702", "Utenti disponibili:" },
        { "3703", "Utenti selezionati:" },
        { "3704", "La voce {0} \u00e8 gi\u00e0 stata selezionata." },
        { "3705", "Le voci {0} sono gi\u00e0 state selezionate." },
        { "3706", "Impossibile aggiungere le seguenti partizioni. Sono contenute " +
                        "in una tabella gi\u00e0 selezionata." },    
        { "3707", "Partizione/i:" },
        
        { "3800", "Specificare il nome e la descrizione del job." },
        { "3801", "Nome:" },
        { "3802", "Descrizione:" },
        { "3803", "Specificare l'operazione da eseguire con il job." },
        { "3804", "Sottometti il job ora" },
        { "3805", "Non sottomettere il job ora, ma aggiungilo alla libreria dei job " +
                        "per utilizzarlo successivamente"},
        { "3806", "Sottometti il job ora e aggiungilo alla libreria dei job"},
        
        { "3900", "Selezione database" },
        { "3901", "A quale o quali destinazioni si desidera sottomettere il job?" },
        { "3902", "Informazioni job" },
        { "3903", "\u00c8 necessario selezionare un database di destinazione." },
        { "3904", "\u00c8 necessario specificare un nome di job valido." },        

        { "4000", "Introduzione" }, 
        { "4001", "Visualizza questa pagina in futuro" },
        { "4100", "Sottometti il job a pi\u00f9 destinazioni" },
        { "2202", "Impossibile sottomettere un job con tutti questi oggetti selezionati. " +
                          "\u00c8 possibile sottomettere pi\u00f9 job con un numero inferiore di oggetti selezionati. " +
                          "Selezionare meno oggetti per questo job nella relativa pagina di selezione." },
        { "4300", "{0}, {1}: {2}" },
        { "4301", "{0}: {2}" },
        { "4302", "{0}, {1}" },
        { "4303", "passo {0} di {1}" },
        { "4304", "Per eseguire questa procedura guidata \u00e8 necessario " +
                           "accedere al servizio per l'esecuzione di job di Oracle Enterprise Manager. " +
                           "L'amministratore corrente non ha accesso al servizio per l'esecuzione di job. " +
                           "Eseguire il login come amministratore con accesso al servizio " +
                           "per l'esecuzione di job o chiedere a un amministratore privilegiato la concessione di questo privilegio." }, 
        { "4305", "Esegui" },
        { "4306", "Sottometti come job" },   
            
        { "5000", "Nome" },  
        { "5001", "Tablespace" },  
        { "5002", "Stato" },
        { "5003", "Dimensione (MB)" },
        { "5004", "Spazio utilizzato (MB)" },
        { "5005", "Percentuale utilizzata" },
        
        { "5010", "Gruppo" },  
        { "5011", "Thread" },  
        { "5012", "Stato" },
        { "5013", "Archiviato" },
        { "5014", "Dimensione (KB)" },
        { "5015", "Sequenza" }, 
        
        { "5020", "Nome" },  
        { "5021", "Tablespace" },
        { "5023", "Dimensione (MB)" },    
        { "5025", "Extent" },
        
        { "5030", "Nome" },
        { "5032", "Dimensione (MB)" }, 
        { "5033", "Spazio utilizzato (MB)" },
        { "5034", "Tipo" }, 
        { "5035", "Gestione degli extent" },
        { "5036", "Percentuale utilizzata" }, 

        { "5040", "Nome" },  
        { "5041", "Numero della prima modifica" },  
        { "5042", "Prima volta" },     
        { "5043", "Tempo di archiviazione" },  
        { "5044", "Eliminato" },
        
        { "5412", "Numero file" },  
        { "5413", "SCN checkpoint" },  
        { "5414", "Data/ora checkpoint" },
        { "5415", "Nome backup piece" },  
        { "5416", "Indicatore (data/ora) backup set" },
        { "5417", "Conteggio backup set" },
        
        { "5401", "Copia nome" },  
        { "5402", "Numero file" },  
        { "5403", "Tempo di completamento" }, 
        { "5404", "SCN checkpoint" },  
        { "5405", "Data/ora checkpoint" }, 
        { "5406", "Nome backup piece" }, 
        { "5407", "Tempo di completamento " }, 
        { "5408", "Tipo di backup" }, 
        { "5409", "Tipo di dispositivo" }, 
        { "5410", "Indicatore (data/ora) backup set" }, 
        { "5411", "Conteggio backup set" }, 
                   
        { "5045", "Nome configurazione" },  
        { "5046", "Commenti" },
        { "5049", " " },
                 
        { "5050", "SID" },  
        { "5051", "Stato" },  
        { "5052", "Nome utente" },
        { "5054", "Utente del sistema operativo" },  
        { "5055", "Terminale" }, 
        { "5056", "Nome computer" }, 
        { "5057", "Programma" }, 
        { "5058", "Gruppo di consumer" }, 

        { "5060", "ID globale" },
        { "5061", "ID locale" },
        { "5062", "Stato" },
        { "5063", "Avviso" },
        { "5064", "Commento di commit" },
        { "5065", "N. backup" },

        { "10046", "Uso CPU" },
        { "10047", "I/O file" },
        { "10048", "Memoria" },
        { "10038", "Cursore aperto" },
        { "10039", "Transazioni utente" },
        { "10063", "Timeout (sec)" },
            
        { "5068", "Lock" },  
        { "5069", "Nome utente" },
        { "5070", "SID" },  
        { "5071", "Tipo di lock" },
        { "5072", "Modalit\u00e0 attiva" },  
        { "5073", "Modalit\u00e0 richiesta" },  
        { "5074", "Nome oggetto" }, 
        { "5075", "ROWID limitato" }, 
        { "5076", "Proprietario oggetto" }, 
        { "5077", "Object type" }, 
        { "5078", "ID1 risorsa" }, 
        { "5079", "ID2 risorsa" }, 

        { "10040", "Statistiche" },
        { "10041", "Statistico" },
        { "10042", "Valore" },
        { "10043", "Categoria" },
        { "10044", "Dettagli sessione" },
        { "10045", "Valore" },
            
        { "5080", "Database link" },  
        { "5081", "Nome utente" },  
        { "5082", "Nome servizio" }, 
        { "5083", "Creato" }, 
        { "5084", "Schema" }, 
        
        { "5090", "Funzione" },  
        { "5091", "Package body" },  
        { "5092", "Package" }, 
        { "5093", "Procedura" }, 
        { "5094", "Creata" }, 
        { "5095", "Ultima modifica" }, 
        { "5096", "Stato" }, 
        { "5097", "Schema" }, 
            
        { "5100", "Indice" },  
        { "5101", "Proprietario tabella" },  
        { "5102", "Tabella" }, 
        { "5103", "Tipo di tabella" }, 
        { "5104", "Partizionata" }, 
        { "5105", "Localit\u00e0" }, 
        { "5106", "Allineamento" }, 
        { "5107", "Schema" }, 
        { "5108", "Stato" },
        { "5109", "Ultima analisi" },
        { "5110", "Schema" },          
            
        { "5112", "Partizionata" }, 
        { "5115", "Tabella" }, 
        { "5116", "Tablespace" }, 
        { "5117", "Righe" }, 
        { "5118", " " }, 
        { "5119", "Ultima analisi" }, 
        { "5120", "Schema" },            
            
        { "5122", "Cluster" }, 
        { "5123", "Tipo" }, 
        { "5124", "Tablespace" },            
            
        { "5130", "Sequenza" }, 
        { "5131", "Valore minimo" }, 
        { "5132", "Valore massimo" }, 
        { "5133", "Intervallo" }, 
        { "5134", "Ciclo" }, 
        { "5135", "Ordine" }, 
        { "5136", "Cache" }, 
        { "5137", "Schema" },       
            
        { "5140", "Sinonimo" },  
        { "5141", "Proprietario oggetto" }, 
        { "5142", "Oggetto" }, 
        { "5143", "Link" }, 
        { "5144", "Schema" }, 
                              
        { "5150", "Trigger" }, 
        { "5151", "Tipo" }, 
        { "5152", "Evento" }, 
        { "5153", "Proprietario tabella" }, 
        { "5154", "Tabella" },      
        { "5155", "Schema" },         

        { "5160", "Vista" },      
        { "5161", "Stato" }, 
        { "5162", "Schema" },                   

        { "5170", "Nome partizione" }, 
        { "5171", "Tablespace" }, 
        { "5172", "Stato" }, 
        { "5173", "Righe" }, 
        { "5174", "Blocchi utilizzati" }, 
        { "5175", "Blocchi" },           
 
        { "5180", "Tabella di coda" }, 
        { "5181", "Nome coda" }, 
        { "5182", "Tipo" }, 
        { "5183", "Accoda" }, 
        { "5184", "Rimuovi dalla coda" }, 
        { "5185", "Commento utente" }, 
        { "5186", "Schema" },   

        { "5190", "Nome del tipo di array" }, 
        { "5191", "Limite" }, 
        { "5192", "Schema del tipo di elemento" }, 
        { "5193", "Nome del tipo di elemento" }, 
        { "5194", "Schema" },   
            
        { "5200", "Nome del tipo di tabella" }, 
        { "5201", "Schema del tipo di elemento" }, 
        { "5202", "Nome del tipo di elemento" }, 
        { "5203", "Schema" },    
            
        { "5210", "Nome dell'object type" }, 
        { "5211", "Incompleto" }, 
        { "5212", "Numero di attributi" }, 
        { "5213", "Numero di metodi" }, 
        { "5214", "Schema" },            

        { "5220", "Nome" }, 
        { "5221", "Interrotto" }, 
        { "5222", "Data successiva" }, 
        { "5223", "Intervallo" }, 
        { "5224", "Schema" },     
            
        { "5230", "Vista materializzata (snapshot)" }, 
        { "5231", "Proprietario principale" }, 
        { "5232", "Tabella principale" }, 
        { "5233", "Link principale" }, 
        { "5234", "Tipo" }, 
        { "5235", "Aggiornabile" }, 
        { "5236", "Pu\u00f2 utilizzare il log" }, 
        { "5237", "Ultimo aggiornamento" }, 
        { "5238", "Schema" },            

        { "5240", "Tabella di log" }, 
        { "5241", "Principale" }, 
        { "5242", "Schema" },           
            
        { "5250", "Origine Java" }, 
        { "5255", "Classe Java" },     
        { "5251", "Creata" }, 
        { "5252", "Ultima modifica" }, 
        { "5253", "Stato" },  
        { "5254", "Schema" },         

        { "5260", "Oggetto" }, 
        { "5261", "Object type" },       
            
        { "5270", "Privilegio di oggetto" }, 
        { "5271", "Grant Option" },  
            
        { "5280", "Nome utente" },  
 
        { "5290", "Profilo" }, 
        { "5291", "Tempo di connessione (min.)" }, 
        { "5292", "Sessioni contemporanee" }, 
        { "5293", "Tentativi di login" }, 
        { "5294", "Durata password (giorni)" }, 
        { "5295", "Tempo di lock (giorni)" }, 
        { "5296", "Tempo inattivit\u00e0 (min.)" }, 
          
        { "5300", "Ruolo" }, 
        { "5301", "Admin Option" }, 
        { "5302", "Predefinito" }, 
        { "5303", "Autenticazione" }, 
 
        { "5310", "Privilegio di sistema" }, 
        { "5311", "Admin Option" }, 
           
        { "5320", "Nome utente" },   
        { "5321", "Stato dell'account" },   
        { "5322", "Data scadenza" },   
        { "5323", "Autenticazione" },   
        { "5324", "Tablespace predefinita" },   
        { "5325", "Tablespace temporanea" },   
        { "5326", "Profilo" }, 
        { "5327", "Creato" },
        
        { "5340", "Gruppo di consumer" },
        { "5341", "Obbligatorio" },  
        { "5342", "Descrizione" },          
      
        { "5350", "Piano" },
        { "5361", "Gruppo di consumer" },
        { "5362", "Piano risorse secondario" },   
        { "5364", "Livello 1" },
        { "5365", "Livello 2" },
        { "5366", "Livello 3" },  
        { "5367", "Grado massimo di parallelismo" },
        { "5368", "Admin Option" },
                
        { "5369", "Gruppo iniziale" },                             

        { "5370", "Schema" }, 
        { "5371", "Dimensione" }, 
        { "5372", "Stato" }, 
        { "5373", "Alias" }, 
        { "5374", "Stato OLAP" }, 
        { "5375", "Nome visualizzato" }, 
        { "5376", "Nome plurale" }, 
        { "5377", "Gerarchia di visualizzazione predefinita" }, 

        { "5502", "Nome misura" }, 
        { "5503", "Nome visualizzato" }, 
        { "5504", "Cartella delle misure" }, 
        { "5509", "Cartella delle misure padre" }, 
        { "5508", "Nome cubo" }, 
        { "5500", "Descrizione" }, 
        { "5501", "Numero di misure" }, 
        { "5505", "Schema" },
  
        { "5506", "Cubo" },                          
        { "5507", "Stato" },                             
        { "5510", "Nome visualizzato" }, 
        { "5511", "Tipo fact" }, 
        { "5512", "Schema fact" }, 
        { "5513", "Fact table" },                  
 
        { "5400", "" },
        
        { "7004", "'GG Mes AAAA'" },
        
        ////////////////////////////////////////////////////////////////////////////////
        // Vto db info messages                    8000-8999
        ////////////////////////////////////////////////////////////////////////////////
        { "8000", "Nome parametro" }, 
        { "8001", "Valore" }, 
        { "8002", "Valore predefinito" }, 
        { "8003", "Dinamico" },                             
 
        { "8004", "Nome host" }, 
        { "8005", "Nome DB" }, 
        { "8006", "Versione DB" }, 
        { "8007", "Nome istanza" }, 
        { "8008", "Ora di inizio dell'istanza" }, 
        { "8009", "Modalit\u00e0 limitata" }, 
        { "8010", "Modalit\u00e0 ARCHIVELOG" }, 
        { "8011", "Modalit\u00e0 sola lettura" }, 
        { "8012", "Numero di membri" }, 
 
        { "8013", "Spazio totale utilizzato (byte)" }, 
        { "8014", "Extent totali" }, 
        { "8015", "Numero di serie" }, 
        { "8016", "Letture fisiche" }, 
        { "8017", "Scritture fisiche" }, 
        { "8018", "Percentuale di utilizzo della CPU" }, 
        { "8019", "ID processo del sistema operativo" }, 
        { "8020", "ID processo Oracle" }, 
        { "8021", "Tempo di collegamento" }, 
        { "8022", "In attesa del log switch" }, 
        { "8023", "Numero di processi corrente" }, 
        { "8024", "Numero massimo di processi" }, 
        { "8025", "Frequenza di accesso alla buffer cache" }, 
        { "8026", "Evento" }, 
        { "8027", "Tempo di attesa" }, 
        { "8028", "Attese totali" }, 
        { "8029", "Tipo di lock" }, 
        { "8030", "Nome oggetto" }, 
        { "8031", "Modalit\u00e0 di lock" }, 
        { "8032", "Richiesta di lock" }, 
        { "8033", "Segmento" }, 
        { "8034", "Tipo di segmento" }, 
        { "8035", "Numero di extent" }, 
        { "8036", "Numero massimo di extent" }, 
        { "8037", "Extent successivo" }, 
        { "8038", "Numero di ID" }, 
        { "8039", "Transazione" }, 
        { "8041", "Extent corrente" }, 
        { "8042", "Blocco corrente" }, 
        { "8044", "Transazioni attive" }, 
        { "8045", "Richieste di intestazione" }, 
        { "8046", "Attese di intestazione" }, 
        { "8047", "Numero di byte scritti" }, 
        { "8049", "File di dati" }, 
        { "8050", "Blocchi fisici letti" }, 
        { "8051", "Blocchi fisici scritti" }, 
        { "8052", "Tempo di lettura" }, 
        { "8053", "Tempo di scrittura" }, 
        { "8054", "Blocchi per operazione di lettura" }, 
        { "8055", "Blocchi per operazione di scrittura" }, 

        { "8056", "Database:" },
        { "8057", "Dati" },
        { "8058", "Nome globale" },
        { "8059", "Software" },
        { "8060", "Opzioni" },
        { "8061", "Descrizione" },
        { "8062", "Numero di oggetti" },
        { "8063", "SYSDBA" },
        { "8064", "SYSOPER" },
        { "8065", "Posizione" },
        { "8066", "Testo" },
        { "8067", "Nome tabella" },
        { "8068", "Numero delle esecuzioni" },
        { "8069", "Richieste buffer" },
        { "8070", "Righe elaborate" },
        { "8071", "Istruzione SQL" },
        { "8072", "Tipo di comando" },
        { "8073", "Richieste" },

        { "8074", "Dimensione massima (MB)" },
        { "8075", "Ultima analisi" },
        { "8076", "Nome segmento" },
        { "8077", "Nome indice" },
        { "8078", "Spazio libero (MB)" },
        { "8079", "Percentuale spazio libero" },
        { "8080", "Nome vincolo" },
       
        { "8081", "Percentuale righe concatenate" },
        { "8082", "Lunghezza media delle righe" },

        { "8100", "Nome database corrente" },
        { "8101", "Numero di richieste di amministrazione" }, 
        { "8102", "Numeri di errori richieste di amministrazione" }, 
        { "8103", "Numero di transazioni differite" }, 
        { "8104", "Numero di errori transazioni differite" }, 
        { "8105", "Numero di transazioni completate in coda" }, 
        { "8106", "Origine" }, 
        { "8107", "Destinazione" }, 
        { "8108", "ID job" }, 
        { "8109", "Schema" },
        { "8110", "Definizione" },
        { "8111", "Stato" },
        { "8112", "Inizio" },
        { "8113", "Intervallo" },         

        { "8114", "Tempo dall'ultima rimozione (secondi)" }, 
        { "8115", "Transazioni rimosse" }, 
        { "8116", "Ultimo conteggio transazioni" }, 
        { "8117", "Numero dell'ultimo errore" }, 
        { "8118", "Ultimo messaggio di errore" }, 
        { "8119", "Conteggio transazioni totale" }, 
        { "8120", "Throughput medio" }, 
        { "8121", "Latenza media" }, 
      
        { "8122", "Gruppo di aggiornamento" }, 
        { "8123", "Gruppo principale" }, 
        { "8124", "Siti" }, 
 
        { "8125", "Sito delle definizioni principale" }, 
        { "8126", "Numero di gruppi principali" }, 
        { "8127", "Numero di gruppi MV registrati" },
        { "8128", "Numero di MV registrati" }, 
        { "8129", "Numero di log MV" }, 
        { "8130", "Numero di modelli" }, 
        { "8131", "Numero di gruppi di viste materializzate" }, 
        { "8132", "Numero di viste materializzate" }, 
        { "8133", "Numero di gruppi di aggiornamento" }, 

        { "8134", "Tabella di log" }, 
        { "8135", "Proprietario" }, 
        { "8136", "Principale" }, 
        { "8137", "RowID" }, 
        { "8138", "Chiave primaria" }, 
        { "8139", "Colonne di filtro" }, 

        { "8140", "ID oggetto" }, 
        { "8141", "Nome" }, 
        { "8142", "Proprietario" }, 
        { "8143", "Pubblico" }, 
        { "8144", "Numero di siti con istanze" }, 

        { "8145", "Commento" }, 
        { "8146", "Nome" }, 
        { "8147", "Principale" }, 
        { "8148", "Propagazione" }, 
        { "8149", "Osservazione" }, 

        { "8150", "Nome" },
        { "8151", "Schema" },
        { "8152", "Proprietario principale" },
        { "8153", "Tabella principale" },
        { "8154", "Link principale" },
        { "8155", "Tipo" },
        { "8156", "Aggiornabile" },
        { "8157", "Pu\u00f2 utilizzare il log" },
        { "8158", "Ultimo aggiornamento" },

        { "8159", "Nome" },
        { "8160", "Proprietario" },
        { "8161", "Interrotto" },
        { "8162", "Data successiva" },
        { "8163", "Intervallo" }, 
        { "8164", "Valore predefinito utilizzato" }, 
    
        ////////////////////////////////////////////////////////////////////////////////
        // Save object DDL                 9000-9099
        ////////////////////////////////////////////////////////////////////////////////
        { "9000", "DLL oggetto di " },    
        { "9001", "Generazione DLL oggetto in corso..." },    
        { "9002", "Salva con nome..." },  
        { "9003", "Salva DDL oggetto con nome" },  
        { "9004", " salvato" },  
        { "9005", "Errore durante il salvataggio del file: " },

        ////////////////////////////////////////////////////////////////////////////////
        // SQL logging                10000-10099
        ////////////////////////////////////////////////////////////////////////////////
        { "10005", "&Log SQL..." },  
        { "10006", "&Visualizza log SQL..." },  
        { "10007", "Specificare le informazioni e le opzioni per il file di log SQL." },   
        { "10008", "Opzioni file" },  
        { "10009", "Nome &file:" }, 
        { "10010", "&Sfoglia..." }, 
        { "10011", "Dimen&sione massima file:" }, 
        { "10012", "Effettua una &copia del file di log quando viene raggiunta la dimensione massima" }, 
        { "10013", "Opzioni di log" }, 
        { "10014", "&DDL (Data Definition Language)" }, 
        { "10015", "D&ML (Data Manipulation Language)" }, 
        { "10016", "&Sia DDL che DML" }, 
        { "10017", "&Abilita log SQL" }, 
        { "10018", "Specificare le informazioni e le opzioni per la tabella di log SQL." }, 
        { "10019", "&Numero massimo di istruzioni:" }, 
        { "10020", "Amministratore" }, 
        { "10021", "Database" }, 
        { "10022", "Utente DB" }, 
        { "10023", "Ora" }, 
        { "10024", "SQL eseguito" }, 
        { "10025", "MB" }, 
        { "10026", "Log SQL" }, 
        { "10027", "Visualizza log SQL" }, 

        /////////////////////////////////////////////////////
        //// Report menus
        /////////////////////////////////////////////////////      
        { "10028", "Crea..." },
        { "10029", "Report livello di servizio..." },
        { "10030", "Report di configurazione database..." },
        { "10031", "Vai a sito Web..." },
        { "10032", "Modifica definizioni report..." },
        { "10033", "Trova oggetti di database..." },
        { "10034", "Visualizza &report pubblicati..." },
        // These keys repeat earlier ones; being later in the table, these values win
        { "10035", "Crea &report..." },
        { "10036", "Report degli &oggetti..." },
        { "10037", "&Salva lista..." },

        { "10050", "Numero medio delle chiamate" },
        { "10051", "Chiamate accodate" },
        { "10052", "Frequenza delle transazioni in entrata" },
        { "10053", "Secondi dall'ultimo accodamento" },
        { "10055", "Secondi dall'ultima rimozione" },
        { "10056", "Transazioni accodate" },

        { "10057", "Schema privilegi" },

        { "10058", "Tempo dall'ultimo accodamento" },
        { "10059", "Tempo dall'ultima rimozione" },

        { "10062", "Immettere un numero valido." },

        /////////////////////////////////////////////////////
        //// Summary Advisor
        /////////////////////////////////////////////////////
        { "10060", "Summary Advisor" },

        { "10061", "Summary Advisor \u00e8 supportato per l'oggetto cubo e dimensione solo in questa versione del database" },

        ////////////////////////////////////////////////////////////////////////////////
        // Java
        ////////////////////////////////////////////////////////////////////////////////
        { "10064", "Caricamento del codice Java..." },
        { "10065", "Elimina Java..." },   
        { "10067", "Esportazione classe..." },                             
        { "10066", "Numero di classi:" },   

        ////////////////////////////////////////////////////////////////////////////////
        // SQL Scratchpad
        ////////////////////////////////////////////////////////////////////////////////
        { "10070", "Proprietario" },
        { "10071", "URL dello schema" },
        { "10072", "Locale" },
        { "10073", "Elemento" },
        { "10074", "Object type dipendente" },
        { "10075", "Nome oggetto dipendente" },
        { "10076", "SQL Scratchpad..." },
        { "10084", " " },

        { "10077", "Nome risorsa" },
        { "10078", "Creata" },
        { "10079", "Ultima modifica" },
        { "10080", "Proprietario" },
        { "10081", "Autore" },
        { "10082", "Ultimo modificatore" },
        { "10083", "Lingua" },
        /////////////////////////////////////////////////////
        // OLAP Cube
        /////////////////////////////////////////////////////
        { "10085", "Crea cubo utilizzando la procedura guidata..."},
        /////////////////////////////////////////////////////
        // OLAP Dimension
        /////////////////////////////////////////////////////
        { "10086", "Crea dimensione utilizzando la procedura guidata..."},
        /////////////////////////////////////////////////////
        // OLAP Measure Folder
        /////////////////////////////////////////////////////
        { "10087", "Crea cartella delle misure..."},
        /////////////////////////////////////////////////////
        // OLAP Cube Summary Advisor
        /////////////////////////////////////////////////////
        { "10088", "OLAP Summary Advisor..."},
        // EM 10g support =======================================
        {"10089", "Utilizzare Enterprise Manager 10g Console per la gestione dei backup."},
        {"10090", "Utilizzare Enterprise Manager 10g Console per la gestione dei dati."},
        {"10091", "Utilizzare Enterprise Manager 10g Console per l'analisi degli oggetti."},
        {"10092", "Utilizzare Enterprise Manager 10g Console per la Riorganizzazione guidata."},

        {"10093", "Utilizzare Enterprise Manager 10g Console per gestire una tablespace localmente."}

    };
    
}
