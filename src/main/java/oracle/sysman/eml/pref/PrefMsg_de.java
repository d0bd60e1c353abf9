package oracle.sysman.eml.pref;

import java.util.ListResourceBundle;

public class PrefMsg_de extends ListResourceBundle
{

  // !NLS-START!

  static final Object[][] contents =
  {{PrefMsgID.ALL_TARGETS_FOLDER_NAME, "Alle Ziele"},
   {PrefMsgID.GROUPS_FOLDER_NAME, "Gruppen"},
   {PrefMsgID.HOSTS_FOLDER_NAME, "Hosts"},
   {PrefMsgID.DATABASES_FOLDER_NAME, "Datenbanken"},
   {PrefMsgID.WEBAPPS_FOLDER_NAME, "Web-Anwendungen"},
   {PrefMsgID.SYSTEM, "System"},
   {PrefMsgID.CUSTOMIZE_TARGETS_TAB, "Register Ziele anpassen"},
   {PrefMsgID.AVAILABLE_FOLDERS, "Verf\u00fcgbare Ziel-Unterregister"},
   {PrefMsgID.SELECTED_FOLDERS, "Ausgew\u00e4hlte Ziel-Unterregister"},
   {PrefMsgID.FOLDER_DESC, "Mit Ziel-Unterregistern k\u00f6nnen Sie die Kategorien anpassen, die in dem Register Ziele angezeigt werden,"},
   {PrefMsgID.NO_FOLDERS_SELECTED, "Keine Ziel-Unterregister ausgew\u00e4hlt"},
   {PrefMsgID.FOLDERS_SHOULD_SELECTED, "Mindestens ein Ziel-Unterregister muss ausgew\u00e4hlt sein."},
   {PrefMsgID.ERROR_SAVE_DATA, "Fehler beim Speichern von Daten im Repository"},
   {PrefMsgID.TRY_AGAIN, "Versuch sp\u00e4ter wiederholen"},
   {PrefMsgID.ALL_TARGETS_FOLDER_NOT_SELECTED, "Unterregister Alle Ziele ist nicht ausgew\u00e4hlt"},
   {PrefMsgID.ALL_TARGETS_FOLDER_SELECTED, "Unterregister Alle Ziele muss immer ausgew\u00e4hlt sein"},
   {PrefMsgID.CUSTOMIZE_COLUMNS_DESC, "Enterprise Manager zeigt eine Zusammenfassung der aktuellen Werte und Schweregrade f\u00fcr eine Gruppe von vordefinierten Metriken f\u00fcr einen bestimmten Zieltyp an, wenn ein oder mehrere Ziele desselben Typs in einer Tabelle angezeigt werden. Sie k\u00f6nnen die Spalten ausw\u00e4hlen und sortieren, die in dieser Zusammenfassung angezeigt werden."},
   {PrefMsgID.CUSTOMIZE_COLUMNS_TIP, "W\u00e4hlen Sie einen Zieltyp, f\u00fcr den Spalten angepasst werden sollen."}

  };

  // !NLS-END!

  public Object[][] getContents()
  {
    // As in PrefMsg, the static array itself is returned.
    return contents;
  }
}
