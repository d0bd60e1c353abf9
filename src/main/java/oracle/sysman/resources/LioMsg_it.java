/*
 * Supplies the Italian text for a set of user-interface messages as a Java resource bundle, keyed
 * by numeric strings. The class name ends in the "_it" suffix, so ResourceBundle.getBundle
 * resolves it for Italian locales when asked for the base name LioMsg in this package. The
 * inherited ListResourceBundle machinery calls getContents, reads the static contents table, and
 * answers getString or getObject lookups from it. No state is shared beyond that one static array,
 * and callers need no particular order of calls: they request a bundle, then look up keys.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Implementing LioMsgID adds nothing callable here, since no interface method is overridden in the
 * class body. Each value in the table is a String, so callers can use getString rather than
 * getObject and a cast.
 */
public class LioMsg_it extends ListResourceBundle implements LioMsgID
{    
    /**
     * ListResourceBundle calls this on the first lookup and copies each key and value pair into an
     * internal map, so later lookups never rescan the array. A key that appears in no row throws
     * MissingResourceException unless a parent bundle, such as a base-locale LioMsg, defines it.
     */
    public Object[][] getContents()
    {
      // Returns the static array itself rather than a copy, so every instance of this bundle reads
      // the same rows.
      return contents;
    }

    /**
     * Each row is a two-element array holding a key string and its text, and the rows do not need
     * to be in key order, because lookups go through the map built from them. For example, 1035
     * and 1089 sit after higher keys and still resolve normally. If two rows shared a key, the
     * later row would overwrite the earlier one in that map. Here, no key repeats, although 1008,
     * 1010 and 1093 hold the same text under different keys. Several values carry deliberate
     * leading or trailing spaces, as in 1012, 1013 and 1052, or embedded \n line breaks, as in
     * 1009 and 1101. These are returned exactly as written, so changing them alters layout. Key
     * 1006 holds the whole password guidance in one string, and 1077 to 1080 repeat the same lines
     * one per key, so edits to one form must be copied to the other. Key 1034 begins with two
     * newlines, which set its question off as a separate paragraph from any text placed before it.
     */
    static final Object[][] contents = 
    {
        {"2.0","9.0"},
        {"1001","OK "},
	{"1002","Annulla"},
	{"1003","Vecchia password: "},
	{"1004","Nuova password: "},
	{"1005","Conferma password: "},
	    {"1006","Una password dovrebbe essere conforme alle seguenti indicazioni:\n"+
	     "* essere composta da minimo 8 caratteri;\n"+
	     "* includere parole non presenti nel dizionario che siano difficili da indovinare;\n"
	     +"* includere numeri."},
	    {"1077","Una password dovrebbe essere conforme alle seguenti indicazioni:"},
	    {"1078","* essere composta da minimo 8 caratteri;"},
	    {"1079","* includere parole non presenti nel dizionario che siano difficili da indovinare;"},
	    {"1080","* includere numeri."},
	{"1007","Password: "},
	{"1008","Oracle Enterprise Login Assistant"},
	{"1009","Oracle Enterprise Login Assistant(TM)\n"
	    +"Versione 9.2.0.1.0 Production\n"
	    +"\n"
	    +"Copyright (c) 2000, 2002, 2003, Oracle Corporation\n"+
	    "Tutti i diritti riservati."},
	{"1010","Oracle Enterprise Login Assistant"},
	{"1011","Carica wallet"},
	{"1012"," Login... "},
	{"1013"," Logout "},
	{"1014","Aggiornamento della password nella directory non riuscito. È possibile "
	 + "che l'utente non disponga di privilegi sufficienti per eseguire questa operazione. "
	 + "Contattare l'amministratore del servizio di directory per assistenza."},
	{"1015"," Esci"},
	{"1016","È possibile che il servizio di directory predefinito non sia "
	 +"configurato correttamente. Contattare l'amministratore del servizio di directory "
	 +"per assistenza."},
	{"1017","Login Assistant "},
	{"1018", "Immettere le seguenti informazioni "+
	 "per connettersi al servizio di directory."},
	{"1021","Non esistono wallet predefiniti.\n"
	 +"Consultare l'amministratore del sistema per assistenza."},
	{"1048","Si è verificato un errore LDAP durante la connessione al servizio di directory. "
	 +"Assicurarsi che il servizio di directory sia in esecuzione e "
	 +"che le credenziali siano corrette."},
        {"1023","Questa password non corrisponde a quella del wallet.\n"
        +"Controllare l'ortografia e l'uso di maiuscole e minuscole."},
        {"1024","Errore durante il salvataggio del wallet SSO."},
        {"1025","Nessun wallet SSO trovato nella posizione predefinita del sistema"},
        {"1026","Se si esegue il logout, le applicazioni non potranno più utilizzare "+
                "le credenziali di sicurezza nel wallet."+
                " \n\nEseguire il logout?"},
        {"1027","Errore durante la rimozione del wallet SSO"},
        {"1028","Cambia password..."},
        {"1029","La vecchia password non è corretta"},
        {"1030","Il campo per la nuova password, quello per la conferma "+
	 "della nuova password o entrambi sono vuoti."},
	{"1031","Le nuove password non corrispondono"},
	{"1032","Modifica della password completata"},
	{"1033","Uscire ora?"},
	{"1034","\n\nRiprovare?"},
        {"1036","Promemoria: "},
        {"1037","Copia locale"},
	{"1035","Enterprise Login Assistant ha rilevato un Oracle Wallet nel registro di sistema "
	 +"Windows locale."},
        {"1038","Servizio di directory"},
        {"1039","Enterprise Login Assistant non ha trovato un Wallet Oracle nel sistema. "
	 +"Scegliere una posizione alternativa oppure scaricare un Wallet "
	 +"Oracle dal servizio di directory."},
        {"1040","Enterprise Login Assistant ha trovato un Wallet Oracle nel sistema."},
       	{"1041","Origine del wallet"},
	{"1042","Posizione: "},
	{"1043","?"},
	{"1044","Promemoria password: "},
	{"1045","È anche possibile immettere un promemoria per la nuova password\n"
	 +"nel caso venisse dimenticata."},
	{"1081","Immettere parole che potrebbero essere utilizzate "+
                "per ricordare la password nel caso venisse dimenticata."},
	{"1082","Nota: il promemoria non deve assolutamente contenere la password."},

	{"1052"," Solo password del database Oracle"},
	{"1054"," Solo password della directory"},
	{"1055","Solo password del wallet locale"},
	{"1057"," Password della directory e del database Oracle"},
        {"1056"," Opzioni di modifica della password" },
	{"1059", "Server: "},
	{"1060", "Porta: "},
	{"1061", "Predefinita (389)"},
	{"1062", "Login anonimo"},
	{"1063", "Utente: "},
	{"1064", "Password: "},
	{"1065", "Login alla directory"},
	{"1067", "Scegliere il servizio di directory"},
	{"1046", "Wallet locale "},
	{"1047", "(sostituisce la copia locale)"},
	{"1066","Nessuno configurato"},
	{"1068","Cambia la password enterprise"},
	{"1069","Non è stato specificato alcun nome utente"},
	{"1070","È necessario specificare il nome utente"},
	{"1071","Non è stata specificata la vecchia password"},
	{"1072","È necessario specificare la vecchia password"},
	{"1073","Non è stata specificata la nuova password"},
	{"1074","È necessario specificare la nuova password"},
	{"1075","Non è stata specificata la password di conferma"},
	{"1058","È necessario specificare la password di conferma"},
	{"1076","Nota: le password distinguono maiuscole e minuscole"},
	{"1084","Strumento per la modifica della password enterprise"},
	{"1085","Chiudi"},
	{"1086","Errore:"},
	{"1083","Riempire tutti i campi e selezionare le opzioni della password da modificare."},
	{"1091","Immettere la password di Oracle Wallet"},
	{"1092","Si è verificato un errore durante il caricamento del wallet nella directory. "+
         "Consultare l'amministratore del sistema."},
	{"1093","Oracle Enterprise Login Assistant"},
	{"1094","Versione 9.2.0.1.0 Production"},
	{"1095","Copyright"},
	{"1096"," 2000, 2002, 2003, Oracle Corporation"},
	{"1097","Tutti i diritti riservati."},
	{"1098","Si è verificato un errore durante lo scaricamento del wallet o "+
	 "non si dispone di un wallet nella directory. Contattare l'amministratore del sistema."},
	{"1099","Errore durante l'apertura del wallet."},
	{"1100","Caricamento del wallet completato."},
	{"1101","Errore durante il salvataggio del wallet scaricato. "+
         "Verificare le autorizzazioni sulla directory del wallet. \n"+
         "Provare su una directory diversa?"},
        {"1053","(È necessario che il wallet si trovi nel sistema locale)"},
        {"1087","La directory wallet predefinita non esiste.\n"+
         "Crearla?"},
        {"1088","Impossibile creare la directory wallet predefinita del sistema. "+
         "Contattare l'amministratore del sistema Oracle per assistenza.\n"+
	 "È possibile continuare e salvare il wallet in un'altra posizione.\n"+
	 "\n"+
	 "Continuare comunque?"},
        {"1089","Seleziona directory"},
	{"1022","Sfoglia..."},
	{"1102","Completa tutti i campi."},
        {"1049","Wallet non trovato nel percorso specificato o impossibile leggere il wallet"},
	{"1103","Registro di sistema Windows"},
	{"1104","Informazioni aggiuntive: "}
    };
}
