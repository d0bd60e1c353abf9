/*
 * Supplies German display names for object and target types as a ListResourceBundle whose keys are
 * numeric strings. ResourceBundle.getBundle picks this class for a German locale.
 * ListResourceBundle then calls getContents to build its lookup table and answers getString calls
 * from that table. Keys in the 3000s, plus a few in the 4200s such as "4201" and "4228", carry
 * singular names, while most keys in the 4000s carry plural or grouped names. A key not found here
 * falls through to the parent bundle in the locale chain.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Because this subclasses ListResourceBundle, getContents is the only method it has to supply. Key
 * lookup, key enumeration and parent fallback all come from the superclass. Being public with an
 * implicit no-argument constructor lets ResourceBundle.getBundle create it by reflection from the
 * derived class name TypesMsg_de.
 */
public class TypesMsg_de extends ListResourceBundle  implements TypesMsgID {

    /**
     * Returns the shared static array itself rather than a copy, so every instance of this bundle
     * sees the same pairs. Each pair is {key, value} with a String key. ListResourceBundle throws
     * a NullPointerException if a key or value is null when it loads them.
     */
    public Object[][] getContents () {
	return contents;
    }

    static final Object[][] contents = {

	// Short Names
	{"3000", "Cluster"},
	{"3001", "Datenbank-Link"},
	{"3002", "Datendatei"},
	{"3003", "Funktion"},
	{"3004", "Index"},
	{"3005", "Package"},
	{"3006", "Package Body"},
	{"3007", "Prozedur"},
	{"3008", "Profil"},
	{"3009", "Rolle"},
	{"3010", "Rollback-Segment"},
	{"4201", "SMU-Segment"},
	{"3011", "Sequence"},
	{"3012", "Synonym"},
	{"3013", "Tabelle"},
	{"3014", "Tablespace"},
	{"3015", "Trigger"},
	{"3016", "Benutzer"},
	{"3017", "View"},
	{"3018", "Partition"},
	{"3019", "Schema"},
        {"3021", "Transaktion"},
	{"3022", "Datenbank"},
	{"3023", "Gespeicherte Konfiguration"},
	{"3024", "Datenbank"},
	{"3025", "Advanced Queues"},
	{"3026", "Queue"},
	{"3027", "Tabellentyp"},
	{"3028", "Objekttyp"},
	{"3029", "Refresh-Gruppe"},
	{"3030", "Materialized View (Snapshot)"},
        {"3031", "Materialized View-Log (Snapshot-Log)"},
	{"3032", "Index-Partition"},
	{"3033", "Tabellenpartition"},
	{"3034", "Objektberechtigung"},
	{"3035", "Systemberechtigung"},
	{"3036", "Redo Log-Member"},
	{"3037", "Redo Log-Gruppe"},
	{"3038", "Netzwerk"},
	{"3039", "Listener"},
        {"3040", "Knoten"},
	{"3041", "Gruppe"},
	{"3042", "Web-Server"},
	{"3043", "Cartridge"},
	{"3044", "Name-Server"},
	{"3045", "Paging"},
	{"3046", "Job"},
	{"3047", "Ereignis"},
	{"3048", "Java-Quelle"},
	{"4228", "Java-Klasse"},
	{"4229", "Java-Ressource"},
	{"3020", "Session"},
	{"3049", "Array-Typ"},
	{"3050", "Datenbankstatus"},
	{"3051", "Kein"},
	{"3052", "NON-EXISTENT"},
	{"3053", "Unbekannt"},
	{"3054", "Init-Parameter"},
	{"3055", "Ressourcen-Nutzungsgruppe"},
	{"3056", "Ressourcenplan"},
	{"3074", "Ressourcenausf\u00fchrungsplan"},
	{"3057", "Dimension"},
	{"3069", "SQLServer"},
	{"3070", "Concurrent Manager"},
	{"3071", "SAP R/3 Server"},
	{"3072", "Cluster-Datenbank"},
	{"3073", "Cluster-Datenbank-Instance"},

        {"3058", "Cache"},
        {"3059", "LOB-Index"},
        {"3060", "LOB-Daten"},
        {"3061", "Tempor\u00e4r"},
        {"3062", "Verz\u00f6gertes Rollback-Segment"},

        {"3063", "Nested Table"},
        {"3064", "Index-Unterpartition"},
        {"3065", "Tabellen-Unterpartition"},
        {"3066", "LOB-Partition"},
        {"3067", "LOB-Unterpartition"},
        {"3068", "Archive Log"},

	{"3079"    , "Advanced Replication"},
	{"3080"   , "Master-Gruppe"},
	{"3081"       , "Template"},
	{"3082"       , "Materialized View-Gruppe"},
	{"3077", "iAS-Template"},
	{"3078", "Instanziiertes iAS-Template"},
	{"3093", "Cache-Gruppen-Definition"},
	{"3094", "Cache-Gruppe"},
	{"3095", "Konfiguration (Back End)"},
	{"3096", "Konfiguration (Middle-Tier)"},
	{"3075", "Arbeitsbereich"},
	{"3076", "Versions-f\u00e4hige Tabellen"},
	{"3083", "Data Guard-Ordner"},
	{"3084", "Data Guard-Konfiguration"},
	{"3085", "Data Guard-Rechner"},
	{"3086", "Data Guard-Datenbank-Ressource"},
	{"3087", "Data Guard-Ressource"},

	{"3090","Benutzertypen"},
	{"3091","Quelltypen"},
	{"3092" , "Summary-Verwaltung"},

	// Long Names
	{"4000", "Cluster"},
	{"4001", "Datenbank-Links"},
	{"4002", "Datendateien"},
	{"4003", "Funktionen"},
	{"4004", "Indizes"},
	{"4005", "Packages"},
	{"4006", "Package Bodys"},
	{"4007", "Prozeduren"},
	{"4008", "Profile"},
	{"4009", "Rollen"},
	{"4010", "Rollback-Segmente"},
	{"4202", "SMU-Segmente"},
	{"4011", "Sequences"},
	{"4012", "Synonyme"},
	{"4013", "Tabellen"},
	{"4014", "Tablespaces"},
	{"4015", "Trigger"},
	{"4016", "Benutzer"},
	{"4017", "Views"},
	{"4018", "Partitionen"},
	{"4019", "Schemas"},
        {"4021", "Transaktionen"},
	{"4023", "Gespeicherte Konfigurationen"},
	{"4025", "Queue-Tabellen"},
	{"4026", "Queues"},
	{"4027", "Tabellentypen"},
	{"4028", "Objekttypen"},
	{"4029", "Refresh-Gruppen"},
	{"4030", "Materialized Views (Snapshots)"},
        {"4031", "Materialized View Logs (Snapshot Logs)"},
	{"4032", "Indexpartitionen"},
	{"4033", "Tabellenpartitionen"},
	{"4036", "Redo Log Members"},
	{"4037", "Redo Log-Gruppen"},
	{"4048", "Java-Quellen"},
	{"4230", "Java-Klassen"},
	{"4231", "Java-Ressourcen"},
	{"4020", "Sessions"},
	{"4049", "Array-Typen"},
	{"4055", "Ressourcen-Nutzungsgruppen"},
	{"4056", "Ressourcenpl\u00e4ne"},
	{"4073", "Ressourcenausf\u00fchrungsplan"},
	{"4057", "Dimensionen"},

	{"4068", "Archive Logs"},
	{"4069", "Pl\u00e4ne"},
	{"4070", "Baselines"},
	{"4071", "Vergleiche"},
	{"4072", "Manager-Objekte \u00e4ndern"},
	{"4073", "Anforderungen \u00e4ndern"},
	{"4074", "Ziele"},
	{"4075", "Erfasste Datenbankobjekte"},

	{"4076"         , "Master-Gruppen"},
	{"4077", "Vorlagen"},
	{"4078"             , "Materialized View-Gruppen"},
	{"4090", "iAS-Vorlagen"},
	{"4091", "Instanziierte iAS-Vorlagen"},
	{"4100", "Cache-Gruppen-Definitionen"},
	{"4101",  "Cache-Gruppen"},	
	{"4102", "Konfiguration (Back-Ends)"},
	{"4103", "Konfiguration (Middle-Tiers)"},

	{"4209", "OLAP"},
	{"4210", "Kubus"},
	{"4211", "Gr\u00f6\u00dfe"},
	{"4212", "Ordner"},
	{"4213", "Kuben"},
	{"4214", "Gr\u00f6\u00dfen"},
	{"4215", "Ordner"},

	{"4216", "EMReporting"},
	
	{"4217", "Sperre"},
	{"4218", "Sperren"},

	{"4219", "Directory Server"},
	{"4220", "Forms Listener"},
	{"4221", "Metrics Client"},
	{"4222", "Metrics Server"},

	{"4223", "Tabelle"},
	{"4224", "Tablespace"},
	{"4225", "Tabellen"},
	{"4226", "Tablespaces"},
	{"4227", "Offene verteilte Transaktionen"},

	{"4232", "XML-Schema"},
	{"4233", "Streams"},
	{"4234", "Erfassung"},
	{"4235", "Weiterreichen"},
	{"4236", "Anwenden"},
	{"4237", "Streams"},
	{"4238", "Erfassungen"},
	{"4239", "Weiterreichen"},
	{"4240", "Anwenden-Vorg\u00e4nge"},
	{"4241", "XML-Schemaelement"},


    };
}
