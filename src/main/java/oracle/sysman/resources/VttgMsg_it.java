/*
 * Supplies Italian texts for the storage interface keys, chosen by ResourceBundle.getBundle for
 * Italian locales under the base name oracle.sysman.resources.VttgMsg. ListResourceBundle builds
 * its lookup from the table returned by getContents. getString then returns the Italian value for
 * each numeric key, or falls back to parent bundles for keys absent here.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Named with the _it suffix so the standard locale search finds it.
 */
public class VttgMsg_it extends ListResourceBundle implements VttgMsgID
{
    /**
     * Each row pairs a key with its text, and a null in either position fails with
     * NullPointerException when the lookup is built.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Accented letters in 3041, 3043 and 3044 are produced by casting hexadecimal code points to
     * char and concatenating them into the literals, which keeps this source ASCII-only. Because
     * every operand is a constant, each of those entries is still one fixed string. As in the
     * other bundles, 3006 keeps the {0} MessageFormat slot and 3036 starts with a space so it can
     * be appended directly.
     */
    static final Object[][] contents =
    {      
        {"3000",  "Aggiungi file di dati..." },     
        {"3001",  "Aggiungi segmento di rollback..." }, 
        {"3002",  "Mettere in linea" },
        {"3003",  "Mettere fuori linea" },
        {"3004",  "Consenti l'accesso in sola lettura" },
        {"3005",  "Rendi scrivibile" },    
        {"3006",  "Crea su: {0}" },    
        {"3007",  "Mettere la tablespace in linea?" },     
        {"3008",  "Mettere il file di dati in linea?" },     
        {"3009",  "Mettere il segmento di rollback in linea?" },     
        {"3010", "Mettere la tablespace fuori linea?" },     
        {"3011", "Mettere il file di dati fuori linea?" },     
        {"3012", "Mettere il segmento di rollback fuori linea?" },     
        {"3013", "Impossibile ottenere una sessione per apportare la modifica." },     
        {"3014", "Consentire l'accesso alla tablespace in sola lettura?" },
        {"3015", "Consentire l'accesso alla tablespace in lettura/scrittura?" },
        {"3016" , "Normale" },
        {"3017" , "Temporaneo" },
        {"3018"  , "Immediato"}, 
        {"3019" , "Per Recover"}, 
        {"3020" , "Riduzione..." },
        {"3021", "Oracle Storage Manager"},
        {"3022", "Tablespace" },
        {"3023",  "File di dati" }, 
        {"3024", "Segmenti di rollback"},
        {"3025",  "Gruppi di redo log" },
        {"3027", "Cambia file di log"},
        {"3028", "Forza checkpoint"},
        {"3029", "Cambio del file di log effettuato."},
        {"3030", "Checkpoint completato."},
        {"3031", "Memoria"},
        {"3032", "Control file"},
        {"3033", "Backup del control file completato per trace a"},
        {"3034", "Eseguire il backup del control file per trace"},
        {"3035", "Log di archivio" },
        {"3036", " con estensione automatica"},
        {"3037","Mostra mappa della tablespace..."},
        {"3038",  "Percentuale di spazio utilizzato" },
        {"3039",  "Segmenti SMU" },
        {"3040",  "Elimina tablespace" },
        {"3041",  
         	"Una volta eliminata una tablespace, gli oggetti e i dati in essa contenuti non saranno pi" + 
         	(char)0xF9 +
         	" disponibili e il loro recupero potrebbe richiedere un tempo troppo lungo. " + 
         	"La Oracle consiglia di eseguire un backup prima e dopo l'eliminazione di una tablespace." },
        {"3042",  "Eliminare dal sistema operativo i file di dati associati" },
        {"3043",  	
			 "Se si verifica un errore durante l'eliminazione dei file di dati, " +
			"tale errore sar" + (char)0xE0 + " scritto nel file di alert log." },
        {"3044",   "S" + (char)0xEC },
        {"3045",   "No" },
        {"3046",  "Aggiorna la mappa di memorizzazione del database..." },
        {"3047",  "Elimina la mappa di memorizzazione del database..." },
       
    };        
}
