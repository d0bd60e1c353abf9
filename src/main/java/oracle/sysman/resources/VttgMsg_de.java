/*
 * Holds the German text for the same storage-screen keys as VttgMsg, as a ListResourceBundle whose
 * table lists the VttgMsgID constants in the same order as the base bundle.
 * ResourceBundle.getBundle picks this class for a German locale by the _de suffix of its name,
 * with VttgMsg as its parent, so a key missing here is answered from there. This table covers all
 * 47 keys.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Strings for Tablespaces, Datafiles, Rollback Segments, Redlog and SMU
 * related GUI components(and other UI components in Storage application) 
 */
public class VttgMsg_de extends ListResourceBundle implements VttgMsgID
{
/**
 * Hands back the static table without copying it. ListResourceBundle turns it into its lookup map
 * on first use, and that step throws NullPointerException if a key or text is null.
 */
public Object[][] getContents()
{
    return contents;
}

/**
 * Rows pair an ID with German text. Translations keep the format pieces of the base text intact:
 * the {0} slot in CREATE_STORAGE_OBJ_DIALOG_TITLE, the leading space in
 * WITH_AUTOEXTENT_TOOLTIP_TEXT and the leading % in PERCENT_FULL_TOOLTIP_TEXT. APP_NAME, NORMAL,
 * TABLESPACE_DISPLAY_NAME and ARCHIVELOG_DISPLAY_NAME carry the same text as VttgMsg but are still
 * listed, so this bundle answers every key itself.
 */
static final Object[][] contents = {
    { ADD_DATAFILE, "Datendatei hinzufügen..."},
    { ADD_ROLLBACK_SEGMENT, "Rollback-Segment hinzufügen..."},
    { PLACE_ONLINE, "Online setzen"},
    { PLACE_OFFLINE, "Offline setzen"},
    { MAKE_READONLY, "Mit Schreibschutz versehen"},
    { MAKE_WRITABLE, "Schreibzugriff erlauben"},
    { CREATE_STORAGE_OBJ_DIALOG_TITLE, "Erstellen am : {0}"},
    { PLACE_TABLESPACE_ONLINE, "Möchten Sie diesen Tablespace wirklich online schalten?"},
    { PLACE_DATAFILE_ONLINE, "Möchten Sie diese Datendatei wirklich online schalten?"},
    { PLACE_ROLLBACK_SEGMENT_ONLINE, "Möchten Sie dieses Rollback-Segment wirklich online schalten?"},
    { PLACE_TABLESPACE_OFFLINE, "Möchten Sie diesen Tablespace wirklich offline schalten?"},
    { PLACE_DATAFILE_OFFLINE, "Möchten Sie diese Datendatei wirklich offline schalten?"},
    { PLACE_ROLLBACK_SEGMENT_OFFLINE, "Möchten Sie dieses Rollback-Segment wirklich offline schalten?"},
    { CANNOT_ACCESS_SESSION, "Eine Session zur Durchführung der Änderung kann nicht aufgebaut werden."},
    { MAKE_TABLESPACE_READONLY, "Möchten Sie diesen Tablespace wirklich mit Schreibschutz versehen?"},
    { MAKE_TABLESPACE_WRITABLE, "Möchten Sie den Schreib-/Lesezugriff für diesen Tablespace wirklich zulassen?"},
    { NORMAL, "Normal"},
    { TEMPORARY, "Temporär"},
    { IMMEDIATE, "Sofort"},
    { FORRECOVER, "Zur Wiederherstellung"},
    { SHRINK, "Verkleinern..."},
    { APP_NAME, "Oracle Storage Manager"},
    { TABLESPACE_DISPLAY_NAME, "Tablespaces"},
    { DATAFILE_DISPLAY_NAME, "Datendateien"},
    { ROLLBACK_SEGMENT_DISPLAY_NAME, "Rollback-Segmente"},
    { REDOLOGGROUP_DISPLAY_NAME, "Redo Log-Gruppen"},
    { SWITCH_LOGFILE, "Log-Datei wechseln"},
    { FORCE_CHECKPOINT, "Checkpoint durchsetzen"},
    { SWITCH_LOGFILE_CONFIRM, "Log-Datei erfolgreich gewechselt."},
    { FORCE_CHECKPOINT_CONFIRM, "Checkpoint erfolgreich abgeschlossen."},
    { CATEGORY_LABEL, "Speicher"},
    { CONTROLFILE_DISPLAY_NAME, "Kontrolldatei"},
    { BACKUP_CONTROLFILE_TO_TRACE_CONFIRM, "Kontrolldatei erfolgreich in Trace gesichert, um"},
    { BACKUP_CONTROLFILE_TO_TRACE, "Backup-Kontrolldatei für Trace"},
    { ARCHIVELOG_DISPLAY_NAME, "Archive Logs"},
    { WITH_AUTOEXTENT_TOOLTIP_TEXT, " mit Automatischer Erweiterung"},
    { SHOW_EXTENT_MAP, "Tablespace Map zeigen..."},
    { PERCENT_FULL_TOOLTIP_TEXT, "% voll"},
    { SMU_SEGMENT_DISPLAY_NAME, "SMU-Segmente"},
    { DROP_TABLESPACE_DLG_TITILE, "Tablespace löschen"},
    { DROP_TABLESPACE_WARNING1, "Nachdem ein Tablespace gelöscht wurde, sind die Objekte und Daten in dem Tablespace nicht mehr verfügbar. Ihre Wiederherstellung kann zeitaufwändig sein. Oracle empfiehlt ein Backup vor und nach dem Löschen eines Tablespaces."},
    { DROP_TABLESPACE_DELETE_DATAFILE_LABEL, "Zugehörige Datendateien aus dem BS löschen"},
    { DROP_TABLESPACE_DELETE_DATAFILE_WARNING, "Wenn ein Fehler beim Löschen einer Datendatei auftritt, wird er in die Alert-Log-Datei geschrieben."},
    { YES_BUTTON_LABEL, "Ja"},
    { NO_BUTTON_LABEL, "Nein"},
    { REFRESH_DB_STORAGE_MAP, "Datenbank-Speicherzuordnung aktualisieren..."},
    { DROP_DB_STORAGE_MAP, "Datenbank-Speicherzuordnung löschen..."},
};
}
