/*
 * Supplies the German texts for the RemoteOp message keys; ResourceBundle.getBundle picks this
 * class for a German locale because its name is the base bundle name plus the _de suffix. It
 * extends ListResourceBundle directly rather than the English bundle. Even so, a key missing here
 * still resolves to the English text through the parent chain that getBundle sets up, so the rows
 * need not be complete, but each key must be spelled exactly as in the base bundle.
 */
package oracle.sysman.eml.mntr.host.em2go;

import java.util.ListResourceBundle;

public class RemoteOpMsg_de extends ListResourceBundle
{
  /**
   * Returns the German key table for ListResourceBundle to index by key.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * ERR_FAILEDFORK and ERR_FAILEDEXEC share one text here, so a caller can tell those failures
   * apart only by the exit values 2057 and 2058 that remoteOp pairs with them. The
   * archive-directory message holds an embedded blank line that splits it into two paragraphs.
   */
  static final Object[][] contents =
  {
    // IDs must match RemoteOp.java
    {"ERR_NOREPCON", "Argument für Repository-Verbindung ist nicht festgelegt."},
    {"ERR_NOTARGET", "Argumente für Zielname oder -typ sind nicht festgelegt."},
    {"ERR_NOCREDENTIALS", "Argument für ID-Daten ist nicht festgelegt."},
    {"ERR_NOFILE", "Argument für Dateiname ist nicht festgelegt."},
    {"ERR_NODIR", "Argument für Verzeichnisname ist nicht festgelegt."},
    {"ERR_NOURL", "URL kann nicht aus Repository abgerufen werden. Prüfen Sie "+
     "den angegebenen Zielnamen und den entsprechenden Zieltyp. Andere "+
     "mögliche Ursachen: Remote EMD zeigt nicht auf den Web-Server oder "+
     "Informationen für Remote-Ziel wurden nicht geladen."},
    {"ERR_NOCLIENT", "Remote EMD-Client kann nicht erstellt werden."},
    {"ERR_REMOTEOPS", "Der Remote-Vorgang war nicht erfolgreich. "+
     "Mögliche Ursachen: Ausführung von Remote Perl-Skript nicht erfolgreich."},
    {"ERR_COMMEXCEPTION", "Eine Exception wurde von einem Remote-Vorgang ausgelöst. "+
     "Mögliche Ursachen: Auf Remote EMD kann nicht zugegriffen werden."},
    {"ERR_EXTERNAL", "Fehler aus externem Prozess."},
    // External process (1-13)
    {"ERR_NON_EXTERNAL", "Fehler aus nicht-externem Prozess."},
    {"ERR_NOSETUID", "Der Befehlsprozess war nicht setuid to root."},
    {"ERR_NOSUCHUSER", "Der angegebene Benutzer ist auf diesem System nicht vorhanden."},
    {"ERR_BADPASSWORD", "Prüfen Sie, ob Benutzername und Kennwort korrekt sind."},
    {"ERR_FAILEDRUN", "Sie haben einen gültigen Benutzernamen und ein gültiges "+
     "Kennwort für den Host angegeben, der Login-Prozess war jedoch aus einem "+
     "unbekannten Grund nicht erfolgreich."},
    {"ERR_FAILEDFORK", "Es sind nicht genügend Prozesse verfügbar, um den Befehl "+
     "auf dem Remote-Host auszuführen."},
    {"ERR_FAILEDEXEC", "Es sind nicht genügend Prozesse verfügbar, um den Befehl "+
     "auf dem Remote-Host auszuführen."},
    {"ERR_INTERRUPTED", "Der Remote-Befehl wurde möglicherweise aufgrund eines "+
     "Benutzereingriffs vor dem Abschluss auf dem Remote-System gestoppt."},
    {"ERR_CONNUNKNOWN", "Remote-Vorgang aus unbekanntem Grund nicht erfolgreich."},
    {"ERR_ARCHIVE_DIR_ACCESS", "Um eine RAC-Datenbank zu clonen, müssen alle "+
     "Threads ein einzelnes lokales Ziel für archivierte Logs gemeinsam "+
     "benutzen, oder auf das lokale Ziel für archivierte Logs muss von jeder "+
     "Instance zugegriffen werden können. \n\n"+
     "Beenden Sie den Assistenten, konfigurieren Sie die Datenbank neu, um diese "+
     "Anforderung zu erfüllen, und wiederholen Sie dann den Cloning-Vorgang."},
  };
}
