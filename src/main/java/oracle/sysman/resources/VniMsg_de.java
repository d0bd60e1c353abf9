/*
 * Supplies German texts for the Vni error codes as a ListResourceBundle that
 * ResourceBundle.getBundle picks for German locales through its _de suffix. When loaded that way,
 * keys not found here fall back to the parent bundle VniMsg. getContents hands this class's static
 * contents table to ListResourceBundle, and isValidMessage scans the same table to tell whether an
 * id string has a German row. Non-ASCII letters are written as Unicode escape sequences so the
 * source stays ASCII. The placeholders keep the numbering used in the default texts, so the same
 * arguments fill either version.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * German resource bundle holding the messages of the Vni facility,
 * keyed by the message ids declared in {@link VniMsgID}.
 */
public class VniMsg_de extends ListResourceBundle implements VniMsgID
{
    /**
     * Returns the static German table without building a new one, and ListResourceBundle builds
     * its lookup from it. Every row has to stay a two-element array of a String key and its German
     * text, or that lookup cannot be built as intended.
     */
    public Object [][] getContents() {
        return contents;
    }

    // Returns true if the given id is a key of this bundle.
    static public boolean isValidMessage(java.lang.String msg) {
	// The result stays false unless a key matches, which covers an empty table as well as an
	// unknown id.
	boolean valid = false;
	// A linear scan in row order, so the cost grows with every message added. Only the key column
	// is read; the German texts themselves are never compared.
	for (int i = 0; i < contents.length; i++) {
	    // Each key is cast to String, which works because every row uses a String constant from
	    // VniMsgID as its key. Because equals is called on the key, a null msg gives false rather
	    // than an exception. For example, "3017" matches the EVT_ERR_CRX_OPN row and returns true.
	    // "4047" has no constant in VniMsgID and no row, so it returns false, and so does the int
	    // bound EVT_ERR_END written as "3018".
	    if (((java.lang.String)contents[i][0]).equals(msg)) {
		valid = true;
		// Leaves the loop at the first matching row. A duplicate key further down could not change
		// the result, so nothing after the match needs to be checked.
		break;
	    }
	}
	// This static method is bound to this class's contents, so it says nothing about rows in
	// VniMsg. An id that is missing here returns false even if ResourceBundle lookup could still
	// find its text in the parent bundle.
	return valid;
    }

    /**
     * German rows keyed by the same VniMsgID constants as the default table. Texts keep the \n
     * line breaks and escaped quotes of their rows, and they use the same placeholder numbers as
     * the default texts. ERR_AGENT_STATE_CORRUPTED repeats {0}, so one argument is shown twice.
     * ERR_EVENTTEST_REGISTRATION_FAILED needs {0} and {1}, and ERR_TEST_AGENT_INCOMPATIBLE needs
     * {0} to {2}. Ids without a row, such as 4046 and 4047, have no German text here either.
     */
    static final Object[][] contents = {
	{ VniMsgID.JOB_ERR_QUEUE,   "Fehler bei Queue-Funktion" },
	{ VniMsgID.JOB_ERR_FILE,    "Fehler bei Dateioperation" },
	{ VniMsgID.JOB_ERR_MM,      "Fehler bei Memory Manager" },
	{ VniMsgID.JOB_ERR_TCL,     "Tcl-Fehler" },
        { VniMsgID.JOB_ERR_UNIQUE,  "Job-Name ist nicht eindeutig." },
	{ VniMsgID.JOB_ERR_JNOTFOUND, "Job nicht gefunden." },
        { VniMsgID.JOB_ERR_SNOTFOUND, "Tcl-Skript nicht gefunden." },
	{ VniMsgID.JOB_ERR_MANDATORY, "Obligatorische Eingabe fehlt." },
	{ VniMsgID.JOB_ERR_MAXLEN,    "Gesamte Job-Task-Parameter zu lang." },
	{ VniMsgID.JOB_ERR_SCHEDULE,  "Fehler bei Ausf\u00fchrungsplanung. Die geplante Endzeit ist m\u00f6glicherweise auf dem bzw. den Endknoten schon abgelaufen." },
	{ VniMsgID.JOB_ERR_MAXINP,    "H\u00f6chstanzahl von Eingabedateien \u00fcberschritten." },
        { VniMsgID.JOB_ERR_NOUSER,    "Kein derartiger Benutzer" },
	{ VniMsgID.JOB_ERR_INTERUPT,  "Ausstehendes Tcl vorhanden. Unterbrechung nicht m\u00f6glich." },
	{ VniMsgID.JOB_ERR_CONNECTION, "Verbindung konnte nicht hergestellt werden." },
	{ VniMsgID.JOB_ERR_AUTH, "Die bevorzugten Knoten-ID-Daten f\u00fcr den Zielknoten sind entweder ung\u00fcltig, \n" +
	             "oder Sie haben keine ausreichenden Berechtigungen zurn Ausf\u00fchrung des Vorgangs.\n" +
	             "Bei Windows-Plattformen m\u00fcssen die Knoten-ID-Daten, die f\u00fcr das Windows-Ziel angegeben werden, \n" +
	             "die Berechtigung \"Anmeldung als Stapel-Job\" haben." },
	{ VniMsgID.JOB_ERR_FORK,    "Job konnte nicht verzweigt werden." },
	{ VniMsgID.JOB_ERR_RESTART, "Agent neu gestartet, w\u00e4hrend Job ausgef\u00fchrt wurde." },
	{ VniMsgID.JOB_ERR_OUTPUT,  "Job-Ausgabe verloren." },
	{ VniMsgID.JOB_ERR_THREAD, "Thread konnte nicht wiederaufgenommen werden." },
	{ VniMsgID.JOB_ERR_RESOURCE, "Systemressourcen sind knapp." },
	{ VniMsgID.JOB_ERR_CRX_INIT, "Initialisierungsfehler bei Crypto-Schl\u00fcssel." },
	{ VniMsgID.JOB_ERR_CRX_OPN, "Fehler bei Verschl\u00fcsselungsvorgang." },
	{ VniMsgID.JOB_ERR_AUTH_PIPE, "Kommunikationsfehler bei Berechtigungspr\u00fcfung" },
	{ VniMsgID.JOB_ERR_AUTH_FORK, "Berechtigungspr\u00fcfungsprozess konnte nicht gestartet werden." },
	{ VniMsgID.JOB_ERR_AUTH_EXEC, "Agent-Berechtigungspr\u00fcfung konnte nicht ausgef\u00fchrt werden" },
	{ VniMsgID.JOB_ERR_AUTH_GROUPS, "Gruppenzugeh\u00f6rigkeiten f\u00fcr Benutzer konnten nicht abgerufen werden." },
	{ VniMsgID.JOB_ERR_AUTH_ROOT, "Ausf\u00fchrbare Datei des Intelligenten Agenten hat keinen Root-Zugriff." },
	{ VniMsgID.JOB_ERR_IMPERSONATE, "Intelligenter Agent kann Benutzer nicht darstellen." },
	{ VniMsgID.JOB_ERR_CHOWN, "Intelligenter Agent kann Eigent\u00fcmerrecht einer Datei nicht \u00e4ndern." },
	{ VniMsgID.JOB_ERR_AUTH_TIMEOUT, "Zeit\u00fcberschreitung bei Berechtigungspr\u00fcfung von Intelligentem Agenten"},
	{ VniMsgID.EVT_ERR_QUEUE, "Interner Fehler: Fehler bei Queue-Einrichtung" },
	{ VniMsgID.EVT_ERR_FILE, "Agenten-Fehlermeldung" },
	{ VniMsgID.EVT_ERR_MM, "Interner Fehler: Memory Manager" },
	{ VniMsgID.EVT_ERR_TCL, "Interner Fehler: Tcl-Fehler" },
	{ VniMsgID.EVT_ERR_UNIQUE, "Der Ereignistest wurde schon mit denselben Parameterwerten \n"+
	                   "von einem EM-Benutzer f\u00fcr dasselbe Ziel registriert." },
	{ VniMsgID.EVT_ERR_JNOTFOUND, "Ereignis nicht gefunden." },
	{ VniMsgID.EVT_ERR_SNOTFOUND, "Tcl-Skript nicht gefunden." },
	{ VniMsgID.EVT_ERR_MANDATORY, "Obligatorische Eingabe fehlt." },
	{ VniMsgID.EVT_ERR_MAXLEN, "Maximale Zeichenfolgenl\u00e4nge \u00fcberschritten." },
	{ VniMsgID.EVT_ERR_NOTDIR, "Ereignis ist kein Verzeichnis." },
	{ VniMsgID.EVT_ERR_NOUSER, "Benutzer in Benutzertabellen nicht gefunden." },
	{ VniMsgID.EVT_ERR_FIXEXISTS, "Registrierung von Fixit-Job schon vorhanden." },
	{ VniMsgID.EVT_ERR_NOFIXJOB, "Fixit angefordert und Job nicht zur Ausf\u00fchrung geplant." },
	{ VniMsgID.EVT_ERR_INTERVAL, "Intervall zu kurz." },
	{ VniMsgID.EVT_ERR_CONNECTION, "Verbindung konnte nicht hergestellt werden." },
	{ VniMsgID.EVT_ERR_CRX_INIT, "Initialisierungsfehler bei Crypto-Schl\u00fcssel." },
	{ VniMsgID.EVT_ERR_CRX_OPN, "Fehler bei Verschl\u00fcsselungsvorgang." },
	/* Miscellaneous messages */
	{ VniMsgID.ERR_LOCAL_IP, "Lokale Host-IP-Adresse konnte nicht aufgel\u00f6st werden." },
	{ VniMsgID.ERR_UNKNOWN, "Unbekannte Gateway-Exception {0}" },
	{ VniMsgID.ERR_JAVA, "Java-Fehler" },
	{ VniMsgID.ERR_TOO_MANY_ARGS, "Zu viele Argumente" },
	{ VniMsgID.ERR_INVALID_NODE, "Kein derartiger Knoten - ung\u00fcltiger Knotenname" },
	{ VniMsgID.ERR_LISTEN, "Fehler bei Listen." },
	{ VniMsgID.ERR_DUPLICATE_NODE, "Knoten schon vorhanden." },
	{ VniMsgID.ERR_NO_MORE_TASKS, "Null-Task" },
	{ VniMsgID.ERR_CONNECT_FAIL, "Keine Verbindung mit dem Agenten auf dem Knoten. Der Agent ist m\u00f6glicherweise heruntergefahren oder die Netzwerkkommunikation mit dem Knoten war nicht erfolgreich." },
	{ VniMsgID.ERR_RPC_RETRY, "RPC-Fehler. Versuch wiederholen." },
	{ VniMsgID.ERR_RPC_SYSTEM, "Interner RPC-Fehler" },
	{ VniMsgID.ERR_UNSUP_EVT_COND, "VniTestInfo.depTestI nicht unterst\u00fctzt" },
	{ VniMsgID.ERR_SQL_PROC_1, "SQL-Fehler in smp_vdg.get_all_nodes." },
	{ VniMsgID.ERR_SQL_PROC_2, "SQL-Fehler in smp_vdg.add_gateway_node." },
	{ VniMsgID.ERR_SQL_PROC_3, "SQL-Fehler in smp_vdg.add_agent_node." },
	{ VniMsgID.ERR_FIXIT_JOBID,"Der mit diesem Ereignis verkn\u00fcpfte Fixit-Job ist momentan nicht an \n"+
	                   "das Ziel {0} weitergeleitet. Pr\u00fcfen Sie die Ereignisdefinition und das aktive \n"+
	                   "Job-Feld, um sicherzustellen, dass der verkn\u00fcpfte Fixit-Job g\u00fcltig ist." },
	{ VniMsgID.ERR_BAD_INSTR, "Fehlerhafte Instruktion von vni-Controller" },
	{ VniMsgID.ERR_INVALID_INPS, "Eingaben in Adapter sind ung\u00fcltig." },
	{ VniMsgID.ERR_NO_FREE_CONN, "Kein freier Verbindungs-Slot verf\u00fcgbar." },
	{ VniMsgID.ERR_DISCONN_FAIL, "Verbindung konnte nicht unterbrochen werden." },
	{ VniMsgID.ERR_BAD_VTK_SCHED, "Nicht erkannte Klasse mit Ausf\u00fchrungsplan-Details in Token." },
	{ VniMsgID.ERR_BAD_VTK_SCHED_STR, "Fehlerhafte V1-Ausf\u00fchrungsfolge" },
	{ VniMsgID.ERR_EVENT_MAP_OP_FAIL, "Fehler in persistentem Speichervorgang (Db)." },
	{ VniMsgID.ERR_EVENT_OP_FAIL, "Fehler bei Registrierung von Ereignistest." },
	{ VniMsgID.ERR_TASK_NO_OUTPUT, "Task hat keine Ausgabe zur\u00fcckgegeben." },
	{ VniMsgID.ERR_DISCOVERY, "Discovery nicht erfolgreich : {0}" },
	{ VniMsgID.ERR_BRDCAST_TASK_RECIPIENT, "Empf\u00e4nger-Parameter f\u00fcr \u00dcbertragung-Task wird von diesem Agenten nicht unterst\u00fctzt." },
	{ VniMsgID.ERR_REGISTRY, "Fehler beim Zugriff auf Gateway-Registrierung : {0}" },
	{ VniMsgID.ERR_INVALID_TASK_NAME, "Ung\u00fcltiger Task-Name : {0}" },
	{ VniMsgID.ERR_INVALID_TASK, "Ung\u00fcltige Task : {0}" },
	{ VniMsgID.ERR_INVALID_LISTENER_NAME, "Ung\u00fcltiger Listener-Name" },
	{ VniMsgID.ERR_AGENT_LOCK, "Fehler beim Sperren des Agenten : {0}" },
	{ VniMsgID.ERR_REPOSITORY, "Fehler beim Zugriff auf Repository : {0}" },
	{ VniMsgID.ERR_EVENTTEST_DUPLICATE, "Doppelte Ereignistests sind nicht zul\u00e4ssig.\n {0} ist ein doppelter Ereignistest." },
	{ VniMsgID.ERR_EVENTTEST_NOT_UNIQUE, "Der Ereignistest {0} wurde schon von einem EM-Benutzer f\u00fcr dasselbe Ziel registriert." },
	{ VniMsgID.ERR_EVENTTEST_ARGS_NOT_UNIQUE, "Der Ereignistest {0} wurde schon mit denselben Parameterwerten \n"+
	                   "von einem EM-Benutzer f\u00fcr dasselbe Ziel registriert." },
	{ VniMsgID.ERR_EVENTTEST_REGISTRATION_FAILED, "Registrierung von Ereignistest nicht erfolgreich.\nName von Ereignistest: {0}\nUrsache : {1}" },
	{ VniMsgID.ERR_OUT_OF_MEM, "Kein Speicherplatz mehr. Gro\u00dfe Jobausgaben k\u00f6nnten dies verursachen." },
	{ VniMsgID.ERR_OUTOFMEM_OUTPUT_TRUNCATED, "Ausgabe ist abgeschnitten, weil kein Speicherplatz mehr vorhanden ist. Gro\u00dfe Jobausgaben k\u00f6nnten dies verursachen." },
	{ VniMsgID.ERR_AGENT_STATE_CORRUPTED, "Der Oracle Management Server ist nicht mit dem Agenten ({0}) synchron oder die Kommunikation mit dem Agenten ({0}) h\u00e4ngt." },
	{ VniMsgID.ERR_AGENT_VERSION, "Die Version des Agenten kann nicht abgerufen werden : {0}" },
	{ VniMsgID.ERR_AGENT_NOTSECURE, "Sichere Kommunikation mit Agenten nicht erfolgreich. \n"+"OMS arbeitet im sicheren Modus.\n Entweder f\u00fchren Sie OMS im unsicheren Modus aus, oder upgraden Sie den Agenten auf eine Version, die die sichere Kommunikation unterst\u00fctzt" },
	{ VniMsgID.ERR_AGENTS_WITH_DUPLICATE_HOSTNAME, "Ein Knoten mit demselben Host-Namen wurde schon als {0} erkannt.\nHost-Namen m\u00fcssen global \u00fcber Netzwerkdom\u00e4nen hinweg eindeutig sein." },
	{ VniMsgID.ERR_AGENT_NODE_DOWN, "Keine Verbindung zum Agenten. Knoten m\u00f6glicherweise heruntergefahren, oder Netzwerk heruntergefahren bzw. langsam." },
	{ VniMsgID.ERR_NO_AGENT, "Keine Verbindung zu dem Agenten. Agent wird auf dem Knoten nicht ausgef\u00fchrt." },
	{ VniMsgID.ERR_AGENT_INTERNAL, "Interner Agenten-Fehler (z.B. zu wenig Speicher, BS-Fehler)" }, 
	{ VniMsgID.ERR_INTERNAL, "Interner Fehler bei Agent-Gateway {0}" },
	{ VniMsgID.ERR_AGENT_VERSION_INCOMPATIBLE, "Agent wird ausgef\u00fchrt, Version ist jedoch nicht kompatibel" },
	{ VniMsgID.ERR_INVALID_MIGRATED_EVENT, "Registrierung von Ereignis nicht erfolgreich.\n"+
			                    "Hier handelt es sich um ein migriertes Ereignis, das doppelte Ereignistests enth\u00e4lt.\n"+
			                    "Heben Sie die Registrierung auf, und registrieren Sie es erneut." },
	{ VniMsgID.ERR_INVALID_TARGET, "Ziel oder Zieltyp ung\u00fcltig" },
	{ VniMsgID.ERR_TEST_AGENT_INCOMPATIBLE, "Registrierung von Ereignistest {0} wird bei \n {1} Agenten nicht unterst\u00fctzt. Agent auf Version {2} oder h\u00f6her umstellen" },
        { VniMsgID.ERR_AGENT_OUT_OF_SYNC, "Der Oracle Management Server ist nicht mit dem Agenten ({0}) synchron." }
    };
}
