/*
 * Supplies the Italian text for the search user interface as a fixed table of key and message
 * pairs that the standard Java resource bundle machinery reads. A request for an Italian locale,
 * such as it or it_IT, resolves to this class through its _it suffix. ResourceBundle then calls
 * getContents to get the static contents table and builds its own key map from it on first use.
 * Callers ask for a string by key: for example, BTN_SEARCH yields Cerca. The table is the only
 * state; it is built once when the class initializes and is shared by every instance.
 */
package oracle.sysman.eml.ecm.search.util;

import java.util.ListResourceBundle;

/**
 * Because this extends ListResourceBundle, getContents is the only member it must supply; lookup
 * by key, the keySet view and fallback to a parent bundle all come from the superclass. The class
 * name must stay the base name followed by _it, because getBundle builds candidate class names
 * from the requested locale; under another name this class would not be found for Italian. A key
 * not listed here is looked up in the parent bundle of the chain, if there is one.
 */
public class SearchResourceBundle_it extends ListResourceBundle {



    /**
     * Called by the ListResourceBundle superclass, which reads the returned rows the first time a
     * key is requested and puts each pair into its lookup map. Each row must hold a String key at
     * index 0 and its value at index 1. A null key or value makes that loading throw
     * NullPointerException, and a non-String key throws ClassCastException. When two rows share a
     * key, the later row wins, because the pairs go into the map in array order. A key absent here
     * and from every parent bundle makes getString throw MissingResourceException instead of
     * returning null.
     */
    public Object[][] getContents() {
        // Returns the static array itself rather than a copy, so every call and every instance see
        // the same rows. The superclass builds its own map from them once, so changing an element
        // of this array after the first lookup would change what later getContents callers see but
        // not what getString or getObject return.
        return contents;
    }


    static final Object[][] contents = {



        //--=================================================================
     /* Titles and headers*/

        {"TITLE_OEM","Oracle Enterprise Manager - "},
        {"TITLE_SEARCHCONFIGURATIONS","Configurazioni di ricerca"},

        //VIEW NAMES FOR RESULTS TABS
        {"TITLE_ORACLEPRODUCTS","Prodotti Oracle installati nelle Oracle home"},
        {"TITLE_ORACLECOMPONENTHISTORY","Modifiche dei componenti Oracle nelle Oracle home"},
        {"TITLE_ONEOFFPATCHES","Patch singole Oracle applicate alle Oracle home"},
        {"TITLE_INITORASETTINGS","Impostazioni Init.ora sui database"},
        {"TITLE_OSCOMPONENTS","Componenti del sistema operativo installati sugli host"},
        {"TITLE_OSPATCHES","Patch del sistema operativo installate sugli host"},
        {"TITLE_KERNELPARAMSETTINGS","Impostazioni delle propriet\u00e0 del sistema operativo sugli host"},
        {"TITLE_KERNELPARAMCHANGES","Modifiche delle propriet\u00e0 del sistema operativo sugli host"},
        {"TITLE_OTHERSWONHOSTS","Software registrato nel sistema operativo installato sugli host"},
        {"TITLE_PATCHSETSINHOMES","Set di patch installati nelle Oracle home"},
        {"TITLE_INTPATCHSETSINHOMES","Patch provvisorie Oracle installate nelle Oracle home"},
        {"TITLE_OSHWSUMMARIES","Riepiloghi hardware e sistema operativo degli host"},
        {"TITLE_CONFIGONHOSTS","Configurazioni NIC sugli host"},
        {"TITLE_FILESYSONHOSTS","File system sugli host"},




        //VIEW NAMES FOR PARAMETER TABS
        {"TITLE_SEARCHORACLEPRODUCTS","Ricerca dei prodotti Oracle installati nelle Oracle home"},
        {"TITLE_SEARCHORACLECOMPONENTHISTORY","Ricerca delle modifiche dei componenti Oracle nelle Oracle home"},
        {"TITLE_SEARCHONEOFFPATCHES","Ricerca delle patch Oracle provvisorie applicate alle Oracle home"},
        {"TITLE_SEARCHINITORASETTINGS","Ricerca delle impostazioni Init.ora sui database"},
        {"TITLE_SEARCHOSCOMPONENTS","Ricerca dei componenti del sistema operativo installati sugli host"},
        {"TITLE_SEARCHOSPATCHES","Ricerca delle patch del sistema operativo installate sugli host"},
        {"TITLE_SEARCHKERNELPARAMSETTINGS","Ricerca delle impostazioni delle propriet\u00e0 del sistema operativo sugli host"},
        {"TITLE_SEARCHKERNELPARAMCHANGES","Ricerca delle modifiche delle propriet\u00e0 del sistema operativo sugli host"},
        {"TITLE_SEARCHOTHERSWONHOSTS","Ricerca del software registrato nel sistema operativo installato sugli host"},
        {"TITLE_SEARCHPATCHSETSINHOMES","Ricerca dei set di patch installati nelle Oracle home"},
        {"TITLE_SEARCHINTPATCHSETSINHOMES","Ricerca delle patch provvisorie Oracle installate nelle Oracle home"},
        {"TITLE_SEARCHOSHWSUMMARIES","Ricerca dei riepiloghi del sistema operativo degli host e dell'hardware"},
        {"TITLE_SEARCHCONFIGONHOSTS","Ricerca delle configurazioni NIC sugli host"},
        {"TITLE_SEARCHFILESYSONHOSTS","Ricerca dei file system sugli host"},
        {"TITLE_SEARCHPOLICYONDATABASES","Ricerca dei database per non conformit\u00e0 ai criteri (rollup)"},
        {"TITLE_POLICYONDATABASES","Database per non conformit\u00e0 ai criteri (rollup)"},
        {"TITLE_SEARCHPOLICYDETAILSONDATABASES","Ricerca dei database per non conformit\u00e0 ai criteri (dettagli)"},
        {"TITLE_POLICYDETAILSONDATABASES","Database per non conformit\u00e0 ai criteri (dettagli)"},
        {"TITLE_SEARCHPOLICYONHOSTS","Ricerca degli host per non conformit\u00e0 ai criteri (rollup)"},
        {"TITLE_POLICYONHOSTS","Host per non conformit\u00e0 ai criteri (rollup)"},
        {"TITLE_SEARCHPOLICYDETAILSONHOSTS","Ricerca degli host per non conformit\u00e0 ai criteri (dettagli)"},
        {"TITLE_POLICYDETAILSONHOSTS","Host per non conformit\u00e0 ai criteri (dettagli)"},
        {"TITLE_SEARCHPOLICYRULES","Ricerca libreria dei criteri"},
        {"TITLE_POLICYRULES","Libreria dei criteri"},
        {"TITLE_SQLSEARCH","Oracle Enterprise Manager - Ricerca utilizzando SQL"},
        {"HDR_ORACLESOFTWARE","Ricerca delle installazioni software"},
        {"HDR_ORACLEPRODUCTCONFIG","Ricerca dei dati di configurazione dei prodotti Oracle"},
        {"HDR_ORACLEOSCONFIG","Ricerca dei dati di configurazione del sistema operativo degli host"},
        {"HDR_POLICYDATA","Cerca dati dei criteri"},
        {"HDR_ADVANCEDSEARCH","Ricerca avanzata"},
        {"HDR_SQLSEARCH","Ricerca utilizzando SQL"},
        {"HDR_SEARCHCRITERIA","Criteri di ricerca"},
        {"HDR_SQLQUERY","Query SQL"},
        {"HDR_RESULTS", "Risultati"},


        //--=================================================================
     /* DYNAMIC PARAMETER OPTIONS*/

        //MATCH OPERATORS
        {"OPT_EXACT","corrisponde esattamente a"},
        {"OPT_NOTEXACT","non corrisponde a"},
        {"OPT_CONTAINS", "contiene"},
        {"OPT_NOTCONTAINS", "non contiene"},

        //NUMERICAL OPERATORS
        {"OPT_LT","minore di"},
        {"OPT_GT","maggiore di"},
        {"OPT_LTE","minore o uguale a"},
        {"OPT_GTE","maggiore o uguale a"},
        {"OPT_EQ","uguale a"},
        {"OPT_NE","diverso da"},

        //TEXT NUMERICAL OPERATORS
        {"OPT_LT_TEXT_NUM","minore di"},
        {"OPT_GT_TEXT_NUM","maggiore di"},
        {"OPT_LTE_TEXT_NUM","minore o uguale a"},
        {"OPT_GTE_TEXT_NUM","maggiore o uguale a"},

        //DATE OPERATORS
        {"OPT_BEFORE_INCLUDING","minore o uguale a"},
        {"OPT_AFTER_INCLUDING","maggiore o uguale a"},
        {"OPT_BETWEEN","tra"},

        //SUGGESTION TYPE
        {"OPT_ENUMERATION","enumerazione"},

        //SUGGESTION ENUM OPTIONS
        {"OPT_ALL","tutto"},
        {"OPT_CRITICAL","Critico/i"},
        {"OPT_WARNING","Avvertenza"},
        {"OPT_HIGH","Alta"},
        {"OPT_MEDIUM","Media"},
        {"OPT_LOW","Bassa"},
        {"OPT_INFORMATIONAL","Informazione"},
        {"OPT_DATABASE","Database"},
        {"OPT_HOST","Host"},
        {"OPT_NOT_IGNORED","Solo non ignorati"},
        {"OPT_IGNORED","Solo ignorati"},
        {"OPT_VIOLATIONS", "Violazioni"},
        {"OPT_VIOLATIONS_ALL", "Violazioni, incluse quelle ignorate"},


        //--=================================================================
     /* PARAMETER LABELS*/

        {"LBL_PATCHNAME","Numero patch"},
        {"LBL_OSNAME","Nome sistema operativo"},
        {"LBL_NAME","Nome"},
        {"LBL_NICNAME","Nome NIC"},
        {"LBL_HOST","Host"},
        {"LBL_PATCHES","Patch"},
        {"LBL_PRODUCTNAME","Nome prodotto"},
        {"LBL_HOSTNAME","Nome host"},
        {"LBL_HOMENAME","Nome Oracle Home"},
        {"LBL_VERSION","Versione"},
        {"LBL_DESCRIPTION","Descrizione"},
        {"LBL_HOMELOCATION","Posizione Home"},
        {"LBL_BASEVERSION","Versione base"},
        {"LBL_DATABASENAME","Nome del database"},
        {"LBL_SOURCENAME","Nome origine"},
        {"LBL_PARAMETERNAME","Nome propriet\u00e0"},
        {"LBL_VALUE","Valore propriet\u00e0"},
        {"LBL_ISDEFAULT","Valore predefinito"},
        {"LBL_COMPONENTNAME","Componente"},
        {"LBL_COMPONENTTYPE","Tipo di componente"},
        {"LBL_OPERATINGSYSTEM", "Sistema operativo"},
        {"LBL_GROUPNAME", "Nome gruppo"},
        {"LBL_HOSTGROUPHINT","Specificare i gruppi contenenti gli host"},
        {"LBL_DATABASEGROUPHINT","Specificare i gruppi contenenti i database"},
        {"LBL_BEGINDATE", "Data di inizio"},
        {"TIP_BEGINDATE", "Trova le modifiche ai valori dei parametri successive alla data di inizio"},
        {"LBL_ENDDATE", "Data di fine"},
        {"TIP_ENDDATE", "Trova le modifiche ai valori dei parametri successive alla data iniziale"},
        {"LBL_OPERATION", "Operazione"},
        {"LBL_OLDVALUE", "Vecchio valore"},
        {"LBL_NEWVALUE", "Nuovo valore"},
        {"LBL_TIME", "Ora"},
        {"RESULT", "Risultato"},
        {"LBL_SWNAME", "Nome software"},
        {"LBL_SWVENDOR", "Fornitore software"},
        {"LBL_SWVERSION", "Versione software"},
        {"LBL_PATCHSETNAME", "Nome set di patch"},
        {"LBL_BUGSFIXED", "Bug corretti"},
        {"LBL_DOMAIN", "Dominio"},
        {"LBL_OSNAMEVERSION", "Sistema operativo"},
        {"LBL_OSVENDOR", "Fornitore del sistema operativo"},
        {"LBL_OSDISTVERSION", "Versione del distributore del sistema operativo (solo Linux)"},
        {"LBL_HWCONFIG", "Hardware"},
        {"LBL_INETADDR", "Indirizzo INET"},
        {"LBL_MAXTRANSFERUNIT", "N. massimo unit\u00e0 di trasferimento"},
        {"LBL_BROADCASTADDR", "Indirizzo trasmissione"},
        {"LBL_MASK", "Maschera"},
        {"LBL_FLAGS", "Flag"},
        {"LBL_MACADDR", "Indirizzo MAC"},
        {"LBL_RESNAME", "Nome risorsa"},
        {"LBL_TYPE", "Tipo"},
        {"LBL_MNTLOC", "Posizione di accesso"},
        {"LBL_MNTOPT", "Opzioni di accesso"},
        {"LBL_REFRESHTIME", "Ora aggiornamento"},
        {"LBL_POLICYGROUP", "Gruppo di criteri"},
        {"LBL_POLICYRULE", "Regola dei criteri"},
        {"LBL_POLICYPRIORITY", "Priorit\u00e0"},
        {"LBL_POLICYCATEGORY", "Categoria"},
        {"LBL_POLICYTARGETTYPE", "Tipo di oggetto"},
        {"LBL_POLICYDESC", "Descrizione"},
        {"LBL_POLICYRECOMM", "Suggerimento"},
        {"LBL_POLICYVIOLATIONCT", "Conteggio violazioni"},
        {"LBL_POLICYVIOLATIONS", "Violazioni"},
        {"LBL_POLICYVIOLATION", "Violazione"},
        {"LBL_POLICYIGNOREFLAGQUEST","Violazioni"},
        {"LBL_POLICYIGNOREDFLAG", "Ignorate"},
        {"LBL_POLICYIGNOREDBY", "Ignorate da"},
        {"LBL_POLICYSINCEDATE", "Non conforme dal"},
        {"LBL_LASTDATE","Ultima valutazione"},
        {"LBL_SINCEDATE","Non conforme dal"},

        //--=================================================================
     /* BUTTONS*/

        {"BTN_SEARCHSQL","Ricerca utilizzando SQL"},
        {"BTN_CLEAR","Cancella"},
        {"BTN_SEARCH","Cerca"},
        {"BTN_SAVETOFILE","Salva nel file"},

        //--=================================================================
     /* TABLE ROW ALTS*/
        {"ALT_NODATA","Nessun dato trovato"},


        //--=================================================================
     /* MESSAGES*/
        {"INFO_NORESULTS","Nessun risultato della ricerca trovato corrispondente ai criteri specificati."},
        {"MSG_EMPTYSEARCH","Stato della ricerca"},
        {"ERR_SEARCH", "Errore durante la ricerca."},
        {"MSG_PRESSSEARCH","Nessun risultato da visualizzare"},
        {"ERRHDR_INVNUMBER","Numero non valido"},
        {"ERR_INVNUMBER","Il valore di confronto per {0} deve essere un numero valido."},
        {"SHORTDESC_SQLQUERY","Il seguente blocco di testo contiene la query SQL da eseguire. \u00c8 possibile immettere una nuova query o modificare quella esistente e fare clic su Cerca per ottenere nuovi risultati."},
        {"MSG_NORESULTS","Nessun risultato da salvare. Fare clic su Cerca per inserire i dati nella tabella dei risultati, quindi fare clic su Salva nel file."},
        {"MSG_EXPFAILED","Esportazione della ricerca non riuscita"},
        /* ACCESSIBILITY*/
        {"TBLSUM_RESULTSTABLE", "Tabella dei risultati della ricerca."},
        {"XLBL_BEGINDATE", "Data di inizio"},
        {"XLBL_ENDDATE", "Data di fine"},

    };
}
