/*
 * Supplies the Italian text for a set of database storage screens (tablespaces, data files,
 * rollback segments, redo log groups, control files, archive logs) and their dialog messages,
 * keyed by numeric strings. The class is a ListResourceBundle, so the standard bundle machinery
 * calls getContents on first lookup and answers every getString or getObject call from that table.
 * The "_it" suffix is what ResourceBundle.getBundle matches against a locale whose language is
 * Italian.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Keys missing here are looked up in the parent bundle chain, when getBundle finds a bundle under
 * the base name, before a MissingResourceException is thrown.
 */
public class VtogMsg_it extends ListResourceBundle implements VtogMsgID
{
    /**
     * ListResourceBundle calls this once, when the bundle is first loaded, and copies each key and
     * value pair into its own lookup map. Later lookups go through that map, so this method is not
     * called for each message.
     */
    public Object[][] getContents()
    {
	// The shared static array is returned as is rather than built per call, so every instance of
	// this class reads the same table.
	return contents;
    }

    /**
     * Each row is a two-element pair of String key and String value, and lookups match the key
     * text exactly, so getString("3024") returns "OK" while an integer 3024 would not match. Row
     * order does not affect lookups, which is why "3026" can sit between "3015" and "3016" and the
     * message keys beginning with 2 can follow those beginning with 3. Distinct keys may share the
     * same text, as "3009" and "3010" both give "Memoria". Every value is a String, so getString
     * never fails its cast for a key that is present. Some labels keep a trailing colon for fields
     * and drop it for column headers, as in "3016" versus "3033". Message "2011" embeds two
     * newline escapes to split the warning from the closing question.
     */
    static final Object[][] contents=
	{
	    // widget labels and messages
	    {"3005", "Tablespace"},
	    {"3006", "File di dati"},
	    {"3007", "Segmento di rollback"},
	    {"3008", "Generale"},
	    {"3009", "Memoria"},
	    {"3010", "Memoria"},
	    {"3011", "Estensione automatica del file di dati se pieno (AUTOEXTEND)"},
	    {"3012", "Incremento:"},
	    {"3013", "Dimensione massima"},
	    {"3014", "Illimitato"},
	    {"3015", "Valore"},
	    {"3026", "File di dati:"},
	    {"3016", "Nome:"},
	    {"3017", "Tablespace:"},
	    {"3210", "Gruppo di dischi:"},
	    {"3211", "Modello:"},
	    {"3212", "Alias:"},
	    {"3018", "Stato"},
	    {"3019", "In linea"},
	    {"3020", "Non in linea"},
	    {"3021", "Dimensione:"},
	    {"3022", "Dimensioni file:"},
	    {"3023", "Riutilizza file esistente"},
	    {"3024", "OK"},
	    {"3025", "Annulla"},
	    {"3027", "Ignora valori extent predefiniti"},
	    {"3028", "Dimensione iniziale:"},
	    {"3029", "Dimensione successiva:"},
	    {"3030", "Incrementa dimensioni di:"},
	    {"3031", "Numero minimo:"},
	    {"3032", "Numero massimo:"},

	    {"3059", "Membro"},
	    {"3033", "Nome file"},
	    {"3035", "Dimensione"},
	    {"3036", "Utilizzato"},
	    {"3038", "Sola lettura"},
	    {"3039", "File di dati"},
	    {"3040", "File temporanei"},
	    {"3041", "Permanente"},
	    {"3042", "Temporanea"},
	    {"3043", "Nuovo"},
	    {"3044", "Modifica..."},
	    {"3049", "Aggiungi..."},
	    {"3045", "Rimuovi"},
	    {"3046", "Dimensione ottimale:"},
	    {"3047", "Dimensione ottimale"},
	    {"3048", "Riduci segmento di rollback"},
	    {"3052", "Tipo"},
	    {"3053", "Dimensioni minime:"},
	    {"3054", "Normale"},
	    {"3055", "Temporaneo"},
	    {"3056", "Immediato"},
	    {"3057", "Per Recover"},
	    {"3058", "Numero gruppo:"},
	    {"3061", "Gruppo di redo log"},
	    {"3062", "Numero thread:"},
	    {"3063", "Riutilizzare?"},
	    {"3064", "Membri redo log:"},
	    {"3065", "Rimuovi"},
	    {"3066", "Gestione degli extent:"},
	    {"3067", "Gestione locale"},
	    {"3068", "Gestione nel dizionario"},
	    {"3069", "Allocazione automatica"},
	    {"3070", "Allocazione uniforme"},

	    {"3080", "Directory file"},
	    {"3213", "Gruppo di dischi"},
	    {"3214", "Modello"},
	    {"3215", "Alias"},
	    {"3081", "Rimuove il file di dati"},
	    {"3082", "Modifica il file di dati"},
	    {"3083", "In linea"},
	    {"3084", "Non in linea"},
	    {"3085", "Recupero necessario"},
	    {"3086", "Rimuove il file di log"},
	    {"3087", "Control file"},
	    {"3088", "Copie sincronizzate del control file:"},
	    {"3089", "Informazioni sul control file"},
	    {"3090", "ID database:"},
	    {"3091", "Tipo di control file:"},
	    {"3092", "Data di creazione del control file:"},
	    {"3093", "Numero di sequenza del control file:"},
	    {"3094", "Ultimo SCN (System Change Number):"},
	    {"3095", "Data ultima modifica"},
	    {"3096", "Sezione record"},
	    {"3097", "Tipo"},
	    {"3098", "Dimensioni record"},
	    {"3099", "Totale record"},
	    {"3100", "Record utilizzati"},
	    {"3101", "Informazioni sulla sezione record del control file:"},
	    {"3102", "Log di archivio"},
	    {"3103", "Nome:"},
	    {"3104", "Numero di sequenza:"},
	    {"3105", "Dimensioni (KB):"},
	    {"3106", "Tempo di archiviazione:"},
	    {"3107", "Registra"},
	    {"3108", "Prima modifica"},
	    {"3109", "Numero:"},
	    {"3110", "Ora:"},
	    {"3111", "Ultima modifica"},
	    {"3112", "Valido"},
	    {"3113", "Non valido"},
	    {"3114", "Non in linea (recupero necessario)"},
	    {"3115", "Non in linea (parzialmente disponibile)"},
	    {"3116", "Non in linea (non valido)"},
	    {"3117", "Descrizione"},
	    {"3118", "Mostra descrizione"},
	    {"3119", "Nascondi descrizione"},
	    {"3120", "Percentuale di spazio utilizzato"},
	    {"3121", " con estensione automatica"},
	    // Dialog messages
	    {"2000", "dimensioni non valide. Immettere un valore corretto."},
	    {"2001", "errore durante la rimozione del file di dati. Oracle non consente la rimozione dei file di dati."},
	    {"2010", "l'inizializzazione dell'oggetto non è sufficiente. Disconnettersi e riprovare."},
	    {"2002", "non è possibile eliminare un file di dati"},
	    {"2005", "Questa operazione creerà il segmento di rollback nella tablespace SYSTEM. Utilizzare la tablespace SYSTEM invece di una tablespace dedicata ai dati di rollback?"},
	    {"2007", "File con lo stesso nome già esistente. Riutilizzare il file?"},
	    {"2008", "Uno o più file di dati nella tablespace sono esistono già. Riutilizzare i file di dati già esistenti?"},
	    {"2009", "Uno o più file di log nel gruppo di redo log esistono già. Riutilizzare i file di log già esistenti?"},
	    {"2011", "Il database è in modalità 'NOARCHIVELOG'. Se si imposta il file in modalità non in linea, esso verrà eliminato. Questa operazione è irreversibile e la tablespace potrebbe non essere più utilizzabile.\n\nSi è certi di voler eliminare il file?"},
	    // General strings
	    {"3001", "<Valore predefinito>"},
	    {"3002", "Byte"},
	    {"3003", "KB"},
	    {"3004", "MB"},
	    {"3071", "Pubblico"},
	    {"3072", "In linea"},
	    {"3073", "Non in linea"},
	    {"3074", "Memoria"},
	    {"3075", "Extent"},
	    {"3076", "Dimensione iniziale:"},
	    {"3077", "Dimensione successiva:"},
	    {"3122", "Abilita log"},
	    {"3123", "Sì. Genera i redo log ed è reversibile"},
	    {"3124", "No. Gli aggiornamenti sono più rapidi, i redo log non vengono generati e non è reversibile"},
	    {"3125", "B"},
	    {"3126", "KB"},
	    {"3127", "MB"},
	    {"3200", "Dimensione blocco:"},
	    {"3201", "Byte"},
	    {"3150", "Undo"},
	    {"3151", "Imposta come tablespace temporanea predefinita"},
	    {"3202", "Chiudi"},
	    {"3203", "Gestione dello spazio del segmento"},
	    {"3204", "Automatico"},
	    {"3205", "Manuale"},
	    {"3206", "Gli oggetti nella tablespace gestiscono automaticamente lo spazio libero offrendo prestazioni elevate per la gestione dello spazio libero."},
	    {"3207", "Gli oggetti nella tablespace gestiranno lo spazio libero utilizzando le liste libere per la compatibilità con le versioni precedenti."},
	    {"3216", "Utilizza tablespace a file unico"}
	};
}
