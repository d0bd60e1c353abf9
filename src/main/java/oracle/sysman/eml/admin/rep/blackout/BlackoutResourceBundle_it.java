/*
 * Supplies the Italian display texts for the blackout screens: state names, page headers, prompts,
 * tips, validation errors, confirmations and result messages, each stored under a constant key.
 * ResourceBundle.getBundle picks this class for an Italian locale because of the "_it" suffix on
 * its name. ListResourceBundle then calls getContents to get the static key/value table and
 * answers getString(key) lookups from it. Texts containing {0} or {1} are patterns, and the caller
 * fills them with arguments when it formats the message.
 */
package oracle.sysman.eml.admin.rep.blackout;

import java.util.ListResourceBundle;

/**
 * Key lookup, caching and fallback are all handled by ListResourceBundle. Only the table returned
 * by getContents is supplied here. If a key is not in this table, ResourceBundle looks it up in
 * the parent bundle that getBundle chained in, such as a bundle with the same base name and no
 * locale suffix, if one exists. If no bundle in the chain has the key, getString throws
 * MissingResourceException.
 */
public class BlackoutResourceBundle_it extends ListResourceBundle
{
    /**
     * ResourceBundle.getBundle creates the bundle by reflection, so the class needs a public
     * no-argument constructor. The body is empty because the texts live in the static table and
     * not in instance state.
     */
    public BlackoutResourceBundle_it()
    {
    }

    /**
     * ListResourceBundle calls this when it first needs to resolve a key. It builds its own lookup
     * map from the returned pairs and answers later getString or getObject calls from that map.
     * For example, getString("BLK_STARTED") on this bundle returns "Avviata", and
     * getString("FREQUENCY_ONE_TIME") returns "Una volta".
     */
    public Object[][] getContents()
    {
        // The static field itself is returned and not a copy, so every instance of this bundle
        // reads the same rows. Each row is handled as one key followed by one value.
        return contents;
    }

    /**
     * Each inner array must hold exactly a String key and its String value. ListResourceBundle
     * rejects a null key or a null value with a NullPointerException when it loads the table. Keys
     * are the names callers pass to getString, so renaming a key here breaks the lookup in the
     * caller. Non-ASCII letters are written as octal escapes, such as \340, which keeps the source
     * ASCII whatever its file encoding. Numbers inside the texts, such as 64, 2000, 15 or 5, are
     * fixed wording that no setting supplies.
     */
    static final Object contents[][] = {
        {
            "BLACKOUT", "Sospensione attivit\340"
        }, {
            "NO_BLACKOUT_DEFINED", "Nessuna sospensione attivit\340 trovata."
        }, {
            "NEXT_SCHEDULED_DATE", "Data successiva pianificata"
        }, {
            "STOPPED_BY_USER", "Interrotta manualmente alle {0}"
        }, {
            "BLK_SCHEDULED", "Pianificata"
        }, {
            "BLK_START_PROCESSING", "Avvia elaborazione"
        }, {
            "BLK_START_FAILED", "Avvio non riuscito"
        }, {
            "BLK_STARTED", "Avviata"
        }, {
            "BLK_STOP_PARTIAL", "Sospensione attivit\340 parziale: arresto non riuscito"
        }, {
            "BLK_EDIT_PARTIAL", "Sospensione attivit\340 parziale: modifica non riuscita"
        }, {
            "BLK_STOP_PENDING", "Arresto in sospeso"
        }, {
            "BLK_STOP_FAILED", "Sospensione attivit\340 totale: arresto non riuscito"
        }, {
            "BLK_EDIT_FAILED", "Sospensione attivit\340 totale: modifica non riuscita"
        }, {
            "BLK_STOPPED", "Interrotta"
        }, {
            "BLK_ENDED", "Terminata"
        }, {
            "BLK_MODIFY_PENDING", "Modifica in sospeso"
        }, {
            "BLK_UNKNOWN_STATE", "Sconosciuto"
        }, {
            "CREATE_BLACKOUT_HDR", "Crea sospensione attivit\340: {0}"
        }, {
            "EDIT_BLACKOUT_HDR", "Modifica sospensione attivit\340 {0}: {1}"
        }, {
            "VIEW_BLACKOUT_HDR", "Visualizza sospensione attivit\340 {0}"
        }, {
            "SCHEDULE", "Pianifica"
        }, {
            "DEPENDENCIES", "Oggetti membri"
        }, {
            "HOSTS", "Oggetti sull'host"
        }, {
            "HOST_DEPENDENCIES", "Dipendenze host"
        }, {
            "NO_REASONS", "Nessuna causa definita"
        }, {
            "REASON", "Causa"
        }, {
            "CREATED_BY", "Autore"
        }, {
            "LAST_UPDATED_BY", "Autore ultimo aggiornamento"
        }, {
            "MAIN_DESC", "Le sospensioni attivit\340 consentono di sospendere il controllo su uno o pi\371 oggetti per eseguire le operazioni di manutenzione. Per sospendere l'attivit\340 di un oggetto, \350 necessario disporre almeno dei privilegi di operatore sull'oggetto."
        }, {
            "SHOW_BLKOUT_TIP", "Gli amministratori normali possono visualizzare solo le sospensioni attivit\340 di cui sono proprietari. Gli amministratori privilegiati di Enterprise Manager possono visualizzare tutte le sospensioni attivit\340 definite, indipendentemente dal proprietario."
        }, {
            "NAME_DESC", "I nomi delle sospensioni attivit\340 devono essere univoci per un utente specificato."
        }, {
            "JOB_PROMPT", "Esegui i job durante la sospensione attivit\340"
        }, {
            "TARGET_SEL_PROMPT", "Selezionare gli oggetti di cui sospendere l'attivit\340. \310 possibile visualizzare solo gli oggetti per i quali si dispone di privilegi di operatore. Gli agenti non vengono visualizzati poich\351 possono la relativa attivit\340 pu\362 essere sospesa solo come parte di una sospensione attivit\340 dell'host totale."
        }, {
            "AGENT_HOST_CHOICE", "Attivit\340 sospesa solo se viene selezionata l'opzione \"Sospensione attivit\340 totale\"."
        }, {
            "MEMBER_TARGET_TIP", "Il passo Oggetti membri \350 significativo solo per gli oggetti composti."
        }, {
            "HOST_TARGET_TIP", "Il passo Oggetti sull'host \350 significativo solo se \350 selezionato un host."
        }, {
            "NEW_REASON_PROMPT", "Immettere una nuova causa"
        }, {
            "REASON_TIP", "I dati nella lista delle cause vengono immessi dagli amministratori privilegiati."
        }, {
            "DEPENDENCY_PROMPT", "Gli oggetti quali gruppi, applicazioni Web e application server dispongono di oggetti membri. Specificare gli oggetti membri da includere nella sospensione attivit\340. Gli agenti membri vengono ignorati, poich\351 la relativa attivit\340 pu\362 essere sospesa solo come parte di una sospensione attivit\340 dell'host totale."
        }, {
            "HOSTS_PROMPT", "Specificare gli oggetti su ciascun host da includere nella sospensione attivit\340. L'attivit\340 degli agenti pu\362 essere sospesa solo come parte di una sospensione attivit\340 dell'host totale."
        }, {
            "PRESENT_IN_TREE", "Mostrato in un altro punto della gerarchia"
        }, {
            "CURRENT_TARGETS", "Tutti gli oggetti correnti"
        }, {
            "CASCADE_TARGETS", "Sospensione attivit\340 totale (tutti gli oggetti all'ora di inizio della sospensione attivit\340)"
        }, {
            "CURRENT_MEMBERS", "Tutti gli oggetti membri correnti"
        }, {
            "CASCADE_MEMBERS", "Sospensione attivit\340 totale (tutti i membri all'ora di inizio della sospensione attivit\340)"
        }, {
            "SELECTED_COMPOSITES", "Oggetti composti selezionati"
        }, {
            "SELECTED_HOSTS", "Host selezionati"
        }, {
            "SELECTED_MEMBERS", "Oggetti membri selezionati"
        }, {
            "SCHEDULE_NODE_GEN_FAILED", "Errore interno durante la generazione dell''interfaccia utente di pianificazione: {0}."
        }, {
            "SCHEDULE_PROMPT", "Impostare una pianificazione per la sospensione attivit\340 utilizzando il fuso orario degli oggetti. Se gli oggetti si estendono su pi\371 fusi orari, \350 possibile selezionare il fuso orario della pianificazione, ma la sospensione attivit\340 si verificher\340 simultaneamente in tutti gli oggetti."
        }, {
            "SCHEDULE_SUMMARY_PROMPT", "La sospensione attivit\340 diventer\340 effettiva nell'oggetto o negli oggetti seguenti come indicato di seguito."
        }, {
            "SCHEDULE_DUR_DESC", "{0} a {1}"
        }, {
            "SCHEDULE_INDEF_DESC", "Inizio indefinito di {0}"
        }, {
            "IMMEDIATE_ENDATE_DESC", "Inizio immediato fino a {0}"
        }, {
            "IMMEDIATE_DURATION_DESC", "Inizio immediato per {0} ore e {1} minuti"
        }, {
            "DURATION_DESC", "{0} ore e {1} minuti"
        }, {
            "DUR_HOURS_DESC", "{0} ore"
        }, {
            "DUR_MINUTES_DESC", "{0} minuti"
        }, {
            "IMMEDIATE_INDEF_DESC", "Inizio indefinito immediato"
        }, {
            "FREQUENCY_PROMPT", "Tipo di frequenza"
        }, {
            "FREQUENCY_ONE_TIME", "Una volta"
        }, {
            "TARGETS_AND_SCHEDULE", "Oggetti e pianificazione"
        }, {
            "TARGET_BLKOUT_STATUS", "Stato sospensione attivit\340"
        }, {
            "CASCADE", "Sospensione attivit\340 totale"
        }, {
            "NOT_IN_BLACKOUT", "Non in sospensione attivit\340"
        }, {
            "IN_BLACKOUT", "In sospensione attivit\340"
        }, {
            "DEPENDENT_TARGETS", "Oggetti dipendenti"
        }, {
            "PARENT_NAME", "Nome padre"
        }, {
            "PARENT_TYPE", "Tipo di padre"
        }, {
            "PREV_BLKOUT_MEM_TARGETS", "Oggetti rimossi dalla definizione di sospensione attivit\340"
        }, {
            "PREV_BLKOUT_MEM_TARGETS_DEF", "I seguenti oggetti sono stati rimossi dalla definizione di sospensione attivit\340 perch\351 l'autore della sospensione attivit\340 non dispone pi\371 di privilegi di operatore su di essi oppure perch\351 gli oggetti sono stati rimossi da uno degli oggetti composti selezionati in origine."
        }, {
            "MISSING_VIEW_PRIVS_MSG_OWNER", "L'utente non dispone di privilegi di visualizzazione su uno o pi\371 oggetti inclusi in questa sospensione attivit\340. Questi oggetti non sono visualizzati nella tabella o nelle tabelle di oggetti riportate di seguito. Solo all'utente o agli utenti privilegiati sar\340 consentito modificare o interrompere questa sospensione attivit\340. "
        }, {
            "MISSING_VIEW_PRIVS_MSG_ALL_USERS", "L'utente non dispone di privilegi di visualizzazione su uno o pi\371 oggetti inclusi in questa sospensione attivit\340. Questi oggetti non sono visualizzati nella tabella o nelle tabelle di oggetti riportate di seguito. "
        }, {
            "TARGETS_TO_BE_REMOVED", "Oggetti da rimuovere"
        }, {
            "DEL_CONFIRM_MSG", "Si \350 scelto di eliminare la sospensione attivit\340 {0}. Continuare?"
        }, {
            "STOP_CONFIRM_MSG", "Si \350 scelto di interrompere la sospensione attivit\340 {0}. Continuare?"
        }, {
            "STOP_REPEAT_BLKOUT_TIP", "Questa azione interromper\340 tutte le future esecuzioni di questa sospensione attivit\340."
        }, {
            "BLKOUT_NAME", "Nome sospensione attivit\340"
        }, {
            "INVALID_BLKOUT_NAME", "Nome della sospensione attivit\340 non valido."
        }, {
            "EMPTY_BLKOUT_NAME", "Nome della sospensione attivit\340 non specificato."
        }, {
            "BLKOUT_NAME_IN_USE", "Nome della sospensione attualmente in uso."
        }, {
            "EMPTY_BLKOUT_NAME_PROMPT", "Immettere il nome della sospensione attivit\340."
        }, {
            "BLKOUT_NAME_LEN_PROMPT", "Il nome della sospensione pu\362 contenere al massimo 64 caratteri."
        }, {
            "BLKOUT_NAME_ERR_PROMPT", "Il nome della sospensione deve iniziare con una carattere alfabetico e pu\362 contenere solo caratteri alfanumerici, uno spazio, '-', '_', '.' o ':'."
        }, {
            "INVALID_COMMENTS", "I commenti non sono validi"
        }, {
            "BLKOUT_COMMENTS_LEN_PROMPT", "I commenti della sospensione attivit\340 possono essere lunghi 2000 caratteri al massimo."
        }, {
            "REASON_NOT_SELECTED", "Causa non selezionata."
        }, {
            "REASON_SELECT_PROMPT", "Selezionare una causa della sospensione attivit\340."
        }, {
            "NEW_REASON", "Nuova causa"
        }, {
            "EMPTY_NEW_REASON", "Nuova causa non specificata."
        }, {
            "INVALID_NEW_REASON", "Nuova causa non valida."
        }, {
            "VALID_NEW_REASON_PROMPT", "La causa deve iniziare con un carattere alfabetico e pu\362 contenere solo caratteri alfanumerici o uno spazio, per un totale massimo di 64 caratteri."
        }, {
            "REASON_ALREADY_EXISTS", "Causa gi\340 esistente."
        }, {
            "INVALID_START_DATE", "Data di inizio non valida."
        }, {
            "START_DATE_ERR_PROMPT", "Immettere una data di inizio valida."
        }, {
            "START_DATE_IN_PAST", "Data di inizio passata."
        }, {
            "START_DATE_PAST_ERR_PROMPT", "Immettere una data di inizio futura."
        }, {
            "INVALID_DURATION", "Durata non valida."
        }, {
            "INVALID_DURATION_PROMPT", "Immettere una durata maggiore di zero."
        }, {
            "SHORTER_DURATION", "La durata deve essere superiore all'ora di fine impostata in precedenza."
        }, {
            "SHORTER_DURATION_PROMPT", "Immettere una durata superiore all'ora di fine impostata in precedenza."
        }, {
            "INVALID_END_DATE", "Data di fine non valida."
        }, {
            "INVALID_END_DATE_PROMPT", "Immettere una data di fine valida."
        }, {
            "END_DATE_BEFORE_START", "L'ora di fine precede o corrisponde all'ora di inizio."
        }, {
            "END_DATE_BEFORE_START_PROMPT", "Immettere un'ora di fine successiva all'ora di inizio."
        }, {
            "CACHE_EXPIRED", "Cache scaduta."
        }, {
            "MISSING_CACHED_DATA", "Dati previsti mancanti."
        }, {
            "MISSING_CACHED_DATA_PROMPT", "Riprovare l'operazione."
        }, {
            "NO_TIMEZONE", "Nessun fuso orario selezionato"
        }, {
            "NO_TIMEZONE_PROMPT", "Selezionare un fuso orario"
        }, {
            "SHORTER_END_DATE", "L'ora di fine deve essere superiore all'ora di fine impostata in precedenza."
        }, {
            "SHORTER_END_DATE_PROMPT", "Immettere un'ora di fine superiore all'ora di fine impostata in precedenza."
        }, {
            "DURATION_IN_HRS_MINUTES", "La durata delle sospensioni attivit\340 ricorrenti deve essere espressa in ore e minuti."
        }, {
            "DURATION_IN_HRS_MINUTES_PROMPT", "Immettere la durata in ore e minuti."
        }, {
            "REPEAT_INTERVAL_END_DATE", "Data di fine intervallo di ripetizione"
        }, {
            "INVALID_FREQUENCY", "Frequenza non valida."
        }, {
            "INVALID_FREQUENCY_PROMPT", "Immettere una frequenza maggiore di zero."
        }, {
            "REPEAT_FREQUENCY_LESS_THAN_MIN_PROMPT", "Immettere una frequenza maggiore di 15 minuti."
        }, {
            "REPEAT_FREQUENCY_MIN_TIP", "La frequenza di ripetizione deve essere di almeno 15 minuti."
        }, {
            "REPEAT_FREQUENCY_LESS_THAN_DUR", "L'intervallo di ripetizione tra due sospensioni attivit\340 consecutive \350 minore della loro durata."
        }, {
            "REPEAT_FREQUENCY_LESS_THAN_DUR_PROMPT", "Immettere un valore per la frequenza di ripetizione maggiore o uguale alla durata della sospensione attivit\340."
        }, {
            "REPEAT_FREQUENCY_LESS_THAN_DUR_5MIN", "L'intervallo di ripetizione tra due sospensioni attivit\340 consecutive deve essere maggiore di almeno 5 minuti della loro durata."
        }, {
            "REPEAT_FREQUENCY_LESS_THAN_DUR_5MIN_PROMPT", "Immettere un valore per la frequenza di ripetizione maggiore di almeno 5 minuti della durata della sospensione attivit\340."
        }, {
            "NO_DAYS_OF_WEEK_SELECTED", "Nessun giorno della settimana selezionato."
        }, {
            "DAYS_OF_WEEK_SEL_PROMPT", "Selezionare almeno un giorno della settimana."
        }, {
            "SOME_REPEAT_FREQUENCY_LESS_THAN_DUR", "L'intervallo di ripetizione tra due o pi\371 sospensioni attivit\340 consecutive \350 minore della loro durata."
        }, {
            "DAYS_OF_WEEK_DIFF_LESS_THAN_DUR_PROMPT", "Selezionare giorni della settimana che siano separati da un tempo maggiore o uguale alla durata della sospensione attivit\340 o ridurre la durata della sospensione attivit\340."
        }, {
            "DAYS_OF_WEEK_DIFF_LESS_THAN_DUR_5MIN_PROMPT", "Selezionare giorni della settimana che siano separati da un tempo maggiore di almeno 5 minuti della durata della sospensione attivit\340 o ridurre la durata della sospensione attivit\340."
        }, {
            "NO_DAYS_OF_MONTH_SELECTED", "Nessun giorno del mese selezionato."
        }, {
            "DAYS_OF_MONTH_SEL_PROMPT", "Selezionare almeno un giorno del mese."
        }, {
            "DAYS_OF_MONTH_DIFF_LESS_THAN_DUR_PROMPT", "Selezionare giorni del mese che siano separati da un tempo maggiore o uguale alla durata della sospensione attivit\340 o ridurre la durata della sospensione attivit\340."
        }, {
            "DAYS_OF_MONTH_DIFF_LESS_THAN_DUR_5MIN_PROMPT", "Selezionare giorni del mese che siano separati da un tempo maggiore di almeno 5 minuti della durata della sospensione attivit\340 o ridurre la durata della sospensione attivit\340."
        }, {
            "NO_DAYS_IN_YEAR_SEL", "Nessun giorno dell'anno selezionato."
        }, {
            "NO_DAYS_IN_YEAR_SEL_PROMPT", "Immettere almeno un giorno dell'anno."
        }, {
            "DUP_DAYS_IN_YEAR_SEL", "Due o pi\371 giorni selezionati sono duplicati."
        }, {
            "DUP_DAYS_IN_YEAR_SEL_PROMPT", "Selezionare giorni dell'anno univoci."
        }, {
            "DAYS_IN_YEAR_DIFF_LESS_THAN_DUR_PROMPT", "Selezionare giorni dell'anno che siano separati da un tempo maggiore o uguale alla durata della sospensione attivit\340 o ridurre la durata della sospensione attivit\340."
        }, {
            "DAYS_IN_YEAR_DIFF_LESS_THAN_DUR_5MIN_PROMPT", "Selezionare giorni dell'anno che siano separati da un tempo maggiore di almeno 5 minuti della durata della sospensione attivit\340 o ridurre la durata della sospensione attivit\340."
        }, {
            "DAYS_IN_YEAR_NOT_BTWN_START_END_SEL", "Uno o pi\371 giorni dell'anno selezionati non rientrano tra l'ora di inizio e di fine selezionate per la sospensione attivit\340."
        }, {
            "DAYS_IN_YEAR_NOT_BTWN_START_END_PROMPT", "Immettere giorni dell'anno che rientrino tra l'ora di inizio e di fine selezionate."
        }, {
            "REPEAT_INTERVAL_DEF", "Ogni {0} {1}"
        }, {
            "REPEAT_INTERVAL_HRS_MIN_DEF", "Ogni {0} ore e {1} minuti"
        }, {
            "REPEAT_INTERVAL_WEEK_DEF", "Ogni settimana di {0}"
        }, {
            "REPEAT_INTERVAL_MONTH_DEF", "Ogni mese nei giorni seguenti: {0}"
        }, {
            "REPEAT_INTERVAL_YEAR_DEF", "Ogni anno nei giorni seguenti: {0}"
        }, {
            "REPEAT_INTERVAL_SPEC_DATES_DEF", "Nelle date seguenti: {0}"
        }, {
            "REPEAT_TYPE_TIP", "Una volta iniziata una sospensione attivit\340, non \350 possibile cambiarne il tipo da ricorrente a non ricorrente e viceversa."
        }, {
            "NO_MODIFY_PRIVS", "L''utente non dispone dei privilegi per modificare la sospensione attivit\340 {0}."
        }, {
            "NOT_CREATED_BY", "L''utente non \350 un amministratore privilegiato n\351 l''autore della sospensione attivit\340 {0}."
        }, {
            "AGENT_CREATED", "La sospensione attivit\340 {0} \350 stata avviata presso un agente e non pu\362 essere modificata dalla console."
        }, {
            "NO_CRT_LIKE_AGENT_CRTD", "La sospensione attivit\340 {0} \350 stata avviata presso un agente. L''operazione Crea con copia non \350 consentita per le sospensioni attivit\340 avviate presso un agente."
        }, {
            "NO_SUCH_BLACKOUT", "Sospensione attivit\340 {0} non trovata."
        }, {
            "INV_STATE_FOR_MOD", "Impossibile modificare la sospensione attivit\340 {0} nello stato corrente."
        }, {
            "INV_STATE_FOR_DEL", "Impossibile eliminare la sospensione attivit\340 {0} nello stato corrente. Una sospensione attivit\340 pu\362 essere eliminata solo se interrotta o terminata."
        }, {
            "INV_STATE_FOR_STOP", "Impossibile interrompere la sospensione attivit\340 {0} nello stato corrente. Una sospensione attivit\340 pu\362 essere interrotta solo se non in sospensione attivit\340 o se completamente o parzialmente in sospensione attivit\340."
        }, {
            "NO_PRIVS_ON_SEL_TARGETS", "L''utente non dispone del privilegio di operatore su tutti gli oggetti selezionati nella sospensione attivit\340 {0}, quindi non pu\362 modificare questa sospensione attivit\340 in alcun modo."
        }, {
            "NO_PRIVS_ON_HOST_TARGETS", "L''utente non dispone del privilegio di operatore su tutti gli oggetti selezionati in uno o pi\371 host nella sospensione attivit\340 {0}, quindi non pu\362 modificare questa sospensione attivit\340 in alcun modo."
        }, {
            "ERR_GETTING_BLACKOUTS", "Errore durante il recupero delle sospensioni attivit\340."
        }, {
            "ERR_GETTING_BLACKOUT", "Errore durante il recupero della sospensione attivit\340 {0}: {1}."
        }, {
            "ERROR_EDITING", "Errore durante la modifica della sospensione attivit\340 {0}: {1}."
        }, {
            "ERROR_CREATING", "Errore durante la creazione della sospensione attivit\340 {0}: {1}."
        }, {
            "BLACKOUT_EXISTS", "Errore durante la creazione della sospensione attivit\340 {0}: una sospensione attivit\340 con questo nome esiste gi\340 per questo utente."
        }, {
            "ERROR_STOPPING", "Errore durante l''interruzione della sospensione attivit\340 {0}: {1}."
        }, {
            "ERROR_DELETING", "Errore durante l''eliminazione della sospensione attivit\340 {0}: {1}."
        }, {
            "NO_DELETE_PRIVS", "L''utente non dispone del privilegio per eliminare la sospensione attivit\340 {0}."
        }, {
            "NO_STOP_PRIVS", "L''utente non dispone del privilegio per interrompere la sospensione attivit\340 {0}."
        }, {
            "AGENT_START_FAILED", "Avvertenza: impossibile raggiungere l'agente al momento. Verr\340 automaticamente effettuato un nuovo tentativo quando l'agente potr\340 essere raggiunto."
        }, {
            "AGENT_STOP_FAILED", "Errore: impossibile interrompere la sospensione attivit\340 a causa della mancata disponibilit\340 dell'agente. Riprovare a interrompere la sospensione attivit\340 quando l'agente torna disponibile."
        }, {
            "BLKOUT_CREATE_SUCCESS", "Creazione della sospensione attivit\340 {0} completata."
        }, {
            "BLKOUT_EDIT_SUCCESS", "Modifica della sospensione attivit\340 {0} completata."
        }, {
            "BLKOUT_REP_EDIT_SUCCESS", "Modifica della sospensione attivit\340 {0} completata. Poich\351 la sospensione attivit\340 \350 gi\340 iniziata, le modifiche avranno effetto alla prossima occorrenza."
        }, {
            "BLKOUT_REP_MODIFY_TIP", "Le modifiche alle sospensioni attivit\340 ricorrenti che sono gi\340 iniziate avranno effetto alla prossima occorrenza."
        }, {
            "BLKOUT_STOP_SUCCESS", "Elaborazione della richiesta di interruzione della sospensione attivit\340 {0} completata."
        }, {
            "BLKOUT_DELETE_SUCCESS", "Eliminazione della sospensione attivit\340 {0} completata."
        }, {
            "TARGET_BLKOUT_DESC", "Queste sono le sospensioni attivit\340 attualmente pianificate o in corso per questo oggetto."
        }, {
            "CANT_EDIT_SCHEDULE_MSG", "Impossibile modificare la pianificazione durante la rimozione degli oggetti dopo l'avvio di una sospensione attivit\340 o se lo stato della sospensione attivit\340 non \350 'Avviata'."
        }, {
            "BLACKOUT_OCCURRENCE_HDR", "Ricorrenza"
        }, {
            "BLACKOUT_HISTORY_HDR", "Cronologia sospensioni attivit\340"
        }, {
            "BLACKOUT_HISTORY_LIMIT_TIP", "Vengono visualizzate solo le {0} righe pi\371 recenti."
        }, {
            "CANT_EDIT_SCHEDULE_MSG1", "Impossibile modificare la pianificazione durante la rimozione di oggetti dopo l'avvio di una sospensione attivit\340 o se la sospensione attivit\340 non si trova in uno stato di sospensione completo."
        }
    };
}
