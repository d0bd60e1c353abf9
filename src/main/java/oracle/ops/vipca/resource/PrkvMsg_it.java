/*
 * Supplies the Italian text for the VIP configuration assistant's screens, progress lines and
 * error messages as a Java resource bundle. The static contents table pairs each numeric string
 * key with its translated message. getContents hands that table to ListResourceBundle, which reads
 * it on the first lookup and then answers later getString or getObject calls from the map it
 * builds. Messages that contain {0}, {1} or {2} are patterns, and whatever code formats them fills
 * in the arguments.
 */
package oracle.ops.vipca.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for Italian locales because its name ends in _it. Any
 * key it lacks is looked up in the parent bundle of the same base name.
 */
public class PrkvMsg_it extends ListResourceBundle implements PrkvMsgID {

    /**
     * Returns the static array itself, not a copy. ListResourceBundle calls this once per bundle
     * instance, when it first needs its lookup table, so changes made to the array after that
     * point do not reach the bundle.
     */
    public Object[][] getContents() {
        return contents;
    }

    static final Object[][] contents =
            {
/*1000*/ {"1000", "Assistente alla configurazione VIP"},
/*1001*/ {"1001", "Benvenuti"},
/*1002*/ {"1002", "L'Assistente alla configurazione VIP crea e configura le risorse applicative VIP, GSD e ONS per ciascun nodo cluster."},
/*1003*/ {"1003", "Interfacce di rete"},
/*1004*/ {"1004", "Questa pagina mostra le interfacce di rete supportate che sono state trovate. Selezionare le interfacce di rete dalla lista."},
/*1005*/ {"1005", "IP virtuali per i nodi cluster"},
/*1006*/ {"1006", "Gli indirizzi IP sono obbligatori per la definizione della risorsa applicativa IP virtuale per ciascun nodo cluster."},
/*1007*/ {"1007", "Seleziona tutti"},
/*1008*/ {"1008", "Deseleziona tutti"},
/*1009*/ {"1009", "Nome nodo"},
/*1010*/ {"1010", "Nome alias IP"},
/*1011*/ {"1011", "Indirizzo IP"},
/*1012*/ {"1012", "Subnet mask"},
/*1036*/ {"1036", "Riempimento automatico"},
/*1037*/ {"1037", "Cancella"},
/*1038*/ {"1038", "Cancella tutto"},
/*1013*/ {"1013", "\u00C8 richiesta un'interfaccia di rete"},
/*1014*/ {"1014","Immettere un indirizzo IP valido per il nodo \"{0}\"."},
/*1015*/ {"1015","Immettere una subnet mask valida per l''indirizzo IP \"{0}\"."},
/*1016*/ {"1016", "L''indirizzo IP \"{0}\" non \u00E8 valido. Immettere un indirizzo IP valido."},
/*1017*/ {"1017", "L''indirizzo IP \"{0}\" non esiste. Immettere un indirizzo IP valido."},
/*1018*/ {"1018", "L''indirizzo IP \"{0}\" ha un formato non valido. Immettere un indirizzo IP valido."},
/*1019*/ {"1019", "La maschera di rete \"{0}\" immessa ha un formato non valido. Immettere una maschera di rete valida."},
/*1039*/ {"1039", "L''indirizzo IP \"{0}\" \u00E8 gi\u00E0 stato utilizzato. Immettere un indirizzo IP non utilizzato."},
/*1029*/ {"1029", "Il cluster richiede almeno {0} indirizzi IP per le risorse applicative VIP. Immettere un intervallo di indirizzi IP formato da un indirizzo IP iniziale, un indirizzo IP finale e una subnet mask corrispondente."},
/*1020*/ {"1020", "Riepilogo"},
/*1021*/ {"1021", "L'Assistente alla configurazione VIP creer\u00E0 ora le risorse applicative per ciascun nodo selezionato."},
/*1022*/ {"1022", "Nodi:"},
/*1023*/ {"1023", "Interfacce di rete:"},
/*1024*/ {"1024", "Intervalli di indirizzi IP:"},
/*1025*/ {"1025", "Salva intervalli IP virtuali contenenti {0} indirizzi IP"},
/*1027*/ {"1027", "Creazione della risorsa applicativa VIP su ({0}) nodi"},
/*1026*/ {"1026", "Creazione della risorsa applicativa GSD su ({0}) nodi"},
/*1028*/ {"1028", "Creazione della risorsa applicativa Enterprise Manager Agent su ({0}) nodi"},
/*1041*/ {"1041", "Creazione della risorsa applicativa ONS su ({0}) nodi"},
/*1030*/ {"1030", "Errore interno dell''Assistente alla configurazione VIP:{0}"},
/*1031*/ {"1031", "Configurazione completata. Fare clic su \"OK\" per visualizzare i risultati."},
/*1032*/ {"1032", "L''indirizzo IP {0} viene risolto nel nome {1}. Gli indirizzi IP specificati per l''uso da parte della risorsa applicativa VIP devono essere non usati e disponibili. Scegliere {2} per continuare."},
/*1034*/ {"1034", "Avvio della risorsa applicativa VIP su ({0}) nodi"},
/*1033*/ {"1033", "Avvio della risorsa applicativa GSD su ({0}) nodi"},
/*1035*/ {"1035", "Avvio della risorsa applicativa Enterprise Manager Agent su ({0}) nodi"},
/*1042*/ {"1042", "Avvio risorsa applicativa ONS su ({0}) nodi"},
/*1048*/ {"1048", "Mapping dei nodi e degli indirizzi IP virtuali: "},
/*1040*/ {"1040", "Si \u00E8 certi di voler uscire dall'applicazione?"},
/*1043*/ {"1043", "Risultati della configurazione"},
/*1044*/ {"1044", "L'Assistente alla configurazione VIP ha completato la creazione delle applicazioni delle risorse per ciascun nodo cluster."},
/*1045*/ {"1045", "L'Assistente alla configurazione VIP non \u00E8 riuscito a creare le risorse applicative per i nodi cluster. Controllare il log degli errori per ulteriori dettagli."},
/*1046*/ {"1046", "Esci"},
/*1047*/ {"1047","?"},
/*1049*/ {"1049", "Stato della configurazione: "},
/*1050*/ {"1050", "Stato della risorsa applicativa"},
/*1051*/ {"1051", "Tipo di risorsa applicativa"},
/*1052*/ {"1052", "Crea stato"},
/*1053*/ {"1053", "Stato di esecuzione"},
/*1054*/ {"1054", "Creato"},
/*1055*/ {"1055", "Non creato"},
/*1056*/ {"1056", "Non riuscito"},
/*1057*/ {"1057", "Avviato"},
/*1058*/ {"1058", "Non avviato"},
/*1059*/ {"1059", "Errori di configurazione:"},
/*1060*/ {"1060", "Nome nodo \"{0}\" non valido immesso in un argomento di input."},
/*1073*/ {"1073", "I nomi di nodo \"{0}\" sono duplicati in un argomento di input."},
/*1072*/ {"1072", "Sintassi usata non valida per l'opzione \"nodevips\". Verificare l'uso (vipca -help) per la sintassi appropriata."},
/*1061*/ {"1061", "Indirizzo IP \"{0}\" non valido immesso in un argomento di input."},
/*1062*/ {"1062", "Maschera di rete \"{0}\" non valida immessa in un argomento non valido."},
/*1063*/ {"1063", "Interfaccia \"{0}\" non valida immessa in un argomento di input."},
/*1064*/ {"1064", "Privilegi insufficienti."},
/*1065*/ {"1065", "Recupero dell'handle per CRS non riuscito."},
/*1066*/ {"1066", "Controllare il file di log \"{0}\" e risolvere il problema prima di riprovare."},
/*1067*/ {"1067", "Controllare il file di log \"{0}\" per ulteriori dettagli."},
/*1068*/ {"1068", "Impossibile utilizzare l''indirizzo IP \"{0}\" dell''host come IP virtuale per il nodo \"{1}\". Immettere un indirizzo IP diverso."},
/*1069*/ {"1069", "Impossibile utilizzare l''indirizzo IP \"{0}\" del nodo cluster \"{1}\" come IP virtuale per il nodo \"{2}\". Immettere un indirizzo IP diverso."},
/*1070*/ {"1070", "Sono stati immessi nomi di interfaccia diversi come input per ciascun nodo. Specificare lo stesso set di interfacce per ogni nodo nel cluster."},
/*1071*/ {"1071", "Nota: vipFile deve contenere un solo input specificato per riga per nodo nel seguente formato: {0}"},
/*1074*/ {"1074", "L''interfaccia o le interfacce fornite, \"{0}\", non sono pubbliche. Le interfacce pubbliche devono essere usate per configurare IP virtuali."},
   };

}
