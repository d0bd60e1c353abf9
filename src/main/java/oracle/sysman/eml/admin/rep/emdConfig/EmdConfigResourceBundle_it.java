/*
 * Supplies Italian display strings for the agent download and install pages, keyed by constant
 * names, through the standard ListResourceBundle mechanism. ResourceBundle.getBundle selects this
 * class for an Italian locale. On the first lookup, ListResourceBundle calls getContents once and
 * indexes the key-value pairs, so later lookups go through that index rather than the array. Keys
 * absent here fall back to the parent bundle in the locale chain, if one exists.
 */
package oracle.sysman.eml.admin.rep.emdConfig;

import java.util.ListResourceBundle;

/**
 * This class must stay public and instantiable without arguments, because ResourceBundle loads it
 * reflectively by the base name plus the _it suffix.
 */
public class EmdConfigResourceBundle_it extends ListResourceBundle
{
    /**
     * Returns the shared static array itself. ListResourceBundle reads it to build its lookup map,
     * and a null key or value in any row would make that load throw a NullPointerException.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Each row is a two-element pair: key first, then the localized value. Keys must match those
     * of the other locale bundles with the same base name for the bundles to be interchangeable.
     * FILE_NOT_FOUND_ERR_MSG ends with a colon and a space, and the DOWNLOAD_INSTR_MSG parts
     * ending in P1 end with a space, so text placed after them stays separated. The trailing comma
     * after the last row is legal Java.
     */
    static final Object[][] contents = {
                                          
        { "ADD_DB_USER_TIP_TEXT", "Compilare i campi per eseguire il login al database che si desidera aggiungere. Eseguire il login come utente con privilegio di sistema sysdba, quindi fare clic sul pulsante Sottometti ed esegui script per creare un utente di controllo." },
        { "CANCEL_BUTTON", "Annulla" },
        { "CONTINUE_BUTTON", "Continua" },
        { "BACK_BUTTON", "Indietro" },
        { "REMOVE_BUTTON", "Rimuovi" },
        { "INSTALL_AGENT_LABEL", "Installa agente" },
        { "INSTALL_AGENT_TITLE", "Oracle Enterprise Manager - Installa agente" },
        { "INSTALL_AGENT_HEADER", "Installa agente" },
        { "INSTALL_AGENT_DESC", "Le informazioni riportate di seguito sono necessarie per scaricare, installare e configurare l'agente." },        
        { "DOWNLOAD_AGENT_LABEL", "Scarica agente" },
        { "DOWNLOAD_AGENT_TITLE", "Oracle Enterprise Manager - Scarica file dell'agente" },                
        { "DOWNLOAD_AGENT_HEADER", "Scarica" },
        { "DOWNLOAD_AGENT_DESC", "Seguire le istruzioni nell'ordine riportato di seguito per scaricare, installare e configurare l'agente." },
        { "MACHINE_NAME", "Nome del computer" },
        { "HOST_NAME", "Nome host" },
        { "HOST_NAME_ERR_MSG", "Nome host non specificato" },
        { "HOST_NAME_ERR_ACTION", "Specificare un nome host..." },
        { "OPERATING_SYSTEM", "Sistema operativo" },
        { "OPERATING_SYSTEM_ERR_MSG", "Non è stato selezionato alcun sistema operativo" },
        { "OPERATING_SYSTEM_ERR_ACTION", "Selezionare un sistema operativo valido..." },
        { "ORACLE_HOME", "Oracle home" },
        { "SELECT_OS_DESC_BAK", "Selezionare il sistema operativo del computer su cui verrà installato EMD." },
        { "SELECT_OS_DESC", "Per scaricare un agente specifico per una piattaforma, Selezionare il sistema operativo del computer su cui verrà installato l'agente e fare clic sul pulsante Continua in basso." },
        { "SELECT_OS_INST", "<Selezionare sistema operativo>" },
        { "PAGE_ACCESS_ERR_MSG", "Errore di accesso alla pagina" },
        { "INSTALL_AGENT_PRIV_ERR_MSG", "Non si dispone dei privilegi necessari (privilegio oggetto CREATE) per accedere a questa pagina. Eseguire il login come utente con i privilegi appropriati per accedere a questa pagina." },
        { "RETURN_TO_AGENTS_PAGE_MSG", "Torna alla pagina Agenti" },
        { "DOWNLOAD_AGENT_INSTR_TEXT", "Istruzioni per lo scaricamento e l'installazione:" },
        { "DOWNLOAD_AGENT_ERR_MSG", "Fare clic sul pulsante Indietro e riprovare." },
        { "INSUFFICIENT_DATA_MSG", "Dati insufficienti" },
        { "ERR_MISSING_PROP", "Proprietà mancanti." },
        { "ERROR", "Errore" },
        { "FILE_DOWNLOAD_ERR_MSG", "Errore di scaricamento dei file." },
        { "FILE_NOT_FOUND_ERR_MSG", "File non trovato: " },
        { "CORRECT_THE_ERROR_MSG", "Correggere i seguenti errori" },
        { "INSTALL_AGENT_MSG", "Indicare dove si desidera installare l'agente." },
        { "DOWNLOAD_INSTR_MSG_1_P1", "Scaricare i file facendo clic " },
        { "DOWNLOAD_INSTR_MSG_1_P2", "qui" },
        { "DOWNLOAD_INSTR_MSG_2", "Espandere il file scaricato" },
        { "DOWNLOAD_INSTR_MSG_3", "Eseguire l'installazione" },
        { "DOWNLOAD_INSTR_MSG_4_P1", "Fare clic " },
        { "DOWNLOAD_INSTR_MSG_4_P2", "qui" },
        { "DOWNLOAD_INSTR_MSG_4_P3", "per concludere l'installazione" },
        { "AGENT_TO_OMS_TIME", "Tempo di risposta dell'agente al servizio di gestione (ms)" },        
    };
}
