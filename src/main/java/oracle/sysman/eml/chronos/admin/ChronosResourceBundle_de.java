/*
 * Supplies the German text for the Chronos admin screens as a ListResourceBundle. One static table
 * pairs each string key with its German message, and getContents hands that table to the
 * ListResourceBundle machinery, which indexes it on first lookup. The _de suffix of the class name
 * is what ResourceBundle.getBundle matches when asked for a German locale under the
 * ChronosResourceBundle base name. A German lookup for a key not listed here therefore falls
 * through to the parent bundle of that family. Nothing in the class formats or alters the text it
 * holds.
 */
package oracle.sysman.eml.chronos.admin;

import java.util.ListResourceBundle;

/**
 * Chronos resource bundle for German locale.
 */

public class ChronosResourceBundle_de extends ListResourceBundle {
  /**
   * ListResourceBundle calls this, not the screen code. The first getString or getObject on this
   * bundle triggers it, and the returned rows are loaded into a lookup map keyed by the first
   * element of each row. A row whose key or value is null would make that load throw
   * NullPointerException, so every row must carry both. Each call returns the same static array,
   * built once when the class is initialised rather than once per bundle instance.
   */
  public Object[][] getContents() {
    // Returning the field directly means the bundle and any other caller of getContents share one
    // array object. ListResourceBundle reads it only while building its map, so later lookups on
    // the same bundle go to that map and do not revisit this array.
    return contents;
  }
  
  /**
   * Each row is a two-element pair of key and German text. Row order carries no meaning because
   * lookups go through the map built from these rows. When a key appears in more than one row, the
   * later row's value replaces the earlier one during that build. The repeated
   * TGT_CRT_TXN_FAILED_ERR_MSG rows hold identical text, so the result is the same either way.
   * Values containing {0}, or both {0} and {1} as in AGENT_OP_EX_ERR_MSG, come back verbatim and
   * need substitution by the caller. A key that no bundle in the chain holds makes getString throw
   * MissingResourceException.
   */
  static final Object[][] contents =
                                    {
                                     {"MANAGE_WEBSITE_TEXT", "Web-Anwendungen"}, 
                                     {"CREATE_WEBSITE_TEXT", "Erstellen"}, 
                                     {"NO_TARGETS_TEXT", "Keine Ziele von Web-Anwendung definiert"}, 
                                     {"WEBSITE_TABLE_COL_HEADER", "Web-Anwendungen"}, 
                                     {"EDIT_TEXT", "Bearbeiten"},
                                     {"REMOVE_TEXT", "Entfernen"}, 
                                     {"SELECT_MONITOR_NODE_INSTRUCTIONS", "Die folgenden Knoten sind Bestandteil des Ziels dieser Web-Anwendung. Wählen Sie den Knoten, mit dem Sie diese Web-Anwendung überwachen möchten."},
                                     {"WATCH_LIST_HEADER", "Überwachungsliste:"},
                                     {"WATCH_LIST_DETAIL_HEADER", "Überwachungslisten-Detail:"},
                                     {"REGION_HEADER", "Regionen:  "}, 
                                     {"REGION_DETAIL_HEADER", "Details zu Region"},
	                             {"EM_TITLE", "Oracle Enterprise Manager - "},
                                     {"WL_DEL_WARN_PMPT", "Sie haben beschlossen, das Überwachungslistenelement {0} zu entfernen. Möchten Sie fortfahren?"},
	                             {"RGN_DEL_WARN_PMPT", "Sie haben beschlossen, die Region {0} zu entfernen. Möchten Sie fortfahren?"},
	                             {"RGN_DEL_WARN_PMPT1", "Sie haben beschlossen, die folgende Region zu entfernen"},
	                             {"RGN_DEL_WARN_PMPT2", ". Möchten Sie fortfahren?"},
                                     {"REGION_DEL_WARN_TITLE", "Oracle Enterprise Manager - Warnung"},
                                     {"WEBSITE_EMD_DELETE_CONFIRM", "Web-Anwendung erfolgreich aus Agent gelöscht"},
                                     {"WEBSITE_REP_DELETE_CONFIRM", "Web-Anwendung erfolgreich aus Repository gelöscht"},
                                     {"REGION_DEF_TEXT", "Region ist als Gruppe von Subnets und Domänen definiert. Geben Sie gültige Subnets und Domänen als Regionselemente ein."},
                                     {"NAME_TXT", "Name"}, 
                                     {"SUB_DOM_TXT", "Subnet oder Domäne"},
                                     {"DELETE_TXT", "Löschen"}, 
                                     {"GENERAL_HEADER", "Allgemein"}, 
                                     {"COMPONENTS_HEADER", "Komponenten"}, 
                                     {"MONITORING_HOST_HEADER", "Überwachungs-Host"}, 
                                     {"REG_THRESH_PAGE_HEADER", "Schwellenwerte für Antwortzeit"}, 
                                     {"SUMMARY_HEADER", "Zusammenfassung"}, 
                                     {"EDIT_WEBAPP_HEADER", "Web-Anwendung bearbeiten: {0}"}, 
                                     {"CREATE_WEBAPP_HEADER", "Web-Anwendung erstellen: {0}"}, 
                                     {"CANCEL_TEXT", "Abbrechen"}, 
                                     {"FINISH_TEXT", "Fertig"}, 
                                     {"MONITORING_HOST_TIP_TEXT", "Die folgenden Hosts sind Bestandteil dieses Web-Anwendungsziels. Wählen Sie den Host, mit dem diese Web-Anwendung überwacht werden soll."}, 
                                     {"MONITORING_HOST_EDIT_TIP_TEXT","Der folgende Host wird als Überwachungs-Host für diese Web-Anwendung ausgewählt."},
                                     {"PROPERTY_TEXT", "Attribut"},
                                     {"VALUE_TEXT", "Wert"}, 
                                     {"HOST_EMD_TEXT", "Host-EMD"}, 
                                     {"NO_EMD_NODE_TEXT", "Kein angegebener Überwachungsknoten."}, 
                                     {"NO_EMD_NODE_DETECTED_TEXT", "Keine EMD-Hosts erkannt."}, 
                                     {"SELECT_TEXT", "Auswählen..."}, 
                                     {"HOMEPAGE_URL_TEXT", "Homepage-URL"}, 
                                     {"PROXY_HOST_TEXT", "Proxy-Host"},
                                     {"PROXY_PORT_TEXT", "Proxy-Port"}, 
                                     {"DONT_USE_PROXY_TEXT", "Proxy nicht verwenden für"}, 
                                     {"PROXY_HOST_OVERRIDE_TEXT", "Proxy-Host Override"},
                                     {"PROXY_PORT_OVERRIDE_TEXT", "Proxy-Port Override"}, 
                                     {"HOMEPAGE_URL_TIP_TEXT", "Dieser URL wird zur Darstellung der Antwortzeit dieser Web-Anwendung verwendet. Geben Sie den URL vollständig an. Beispiel: http://www.firma.example/homepage.html"},
                                     {"VIEW_TEXT", "Anzeigen"}, 
                                     {"ERROR_TEXT", "Fehler"}, 
                                     {"NO_GEN_RPOPS_FOUND_TEXT", "Keine allgemeinen Attribute definiert."}, 
                                     {"TARGET_TEXT", "Ziel"}, 
                                     {"TYPE_TEXT", "Typ"},
                                     {"NO_MEMBER_TARGETS_TEXT", "Keine Ziele ausgewählt."}, 
                                     {"CLICK_TO_CONTINUE_TEXT", "Klicken Sie hier, um fortzufahren."}, 
                                     {"SELECT_TARGET_TIP_TEXT", "Mindestens ein Ziel muss ausgewählt sein..."}, 
                                     {"SELECT_TARGET_TYPE_TIP_TEXT", "Um die Liste Verfügbare Ziele aufzufüllen, wählen Sie zuerst einen Zieltyp aus dem Pulldown-Menü und klicken dann auf Weiter."}, 
                                     {"AVAILABLE_TARGETS", "Verfügbare Ziele"},
                                     {"SELECTED_TARGETS", "Ausgewählte Ziele"}, 
                                     {"ALL_TGT_TYPES_TEXT", "<Alle Zieltypen>"}, 
                                     {"GO", "Weiter"}, 
                                     {"WEBCACHE_TARGET_SELECT_TIP", "Wenn Sie die Endbenutzer-Antwortzeit für diese Web-Anwendung erfassen möchten, wählen Sie mindestens ein Oracle Web Cache-Ziel."}, 
                                     {"SELECT_MONITORING_HOST_TEXT", "Einer der Hosts muss ausgewählt sein..."}, 
                                     {"UNKNOWN_ERROR", "Anforderung kann nicht verarbeitet werden. Problem beim Speichern der Daten."}, 
                                     {"WL_TABLE_ERROR_MSG", "Überwachungsliste kann nicht abgerufen werden"},
                                     {"RGN_TABLE_ERROR_MSG", "Bereichsdefinitionen können nicht abgerufen werden"}, 
                                     {"DUPLICATE_WATCHLIST_ITEM_MSG", "Dieses Überwachungslistenelement ist schon vorhanden. Geben Sie einen anderen Namen und/oder URL ein."}, 
                                     {"INVALID_WATCHLIST_ITEM_MSG", "Dieser Überwachungslisten-URL ist kein gültiger URL. Der Überwachungslisten-URL darf Protokoll, Host und Port nicht enthalten. Geben Sie einen gültigen URL ein. Beispiel: /index.html."}, 
                                     {"DUPLICATE_REGION_NAME_MSG", "Der Bereichsname ist schon vorhanden. Geben Sie einen anderen Namen für diesen Bereich ein."}, 
                                     {"DUPLICATE_REGION_MEMBER_MSG", "Die Domäne bzw. das Subnet ist in diesem Bereich schon vorhanden. Geben Sie ein anderes Bereichselement ein. RowNumber = {0}"}, 
                                     {"SELECT_ITEM_FOR_ACTION_MSG", "Wählen Sie ein Element, um eine Aktion auszuführen"}, 
                                     {"ITEM_NOT_AVAILABLE_MSG", "Das ausgewählte Element ist nicht verfügbar."}, 
                                     {"INCONSISTENT_DATA_STORAGE_MSG", "Die Daten sind nicht konsistent. Deshalb können die Details nicht angezeigt werden."}, 
                                     {"STORAGE_ERROR_MSG", "Datenspeicherungsfehler aufgetreten."}, 
                                     {"RGN_EMPTY_REGION_ELEMENTS", "Region muss mindestens ein Regionselement enthalten. Löschen Sie nicht alle Regionselemente."}, 
                                     {"RGN_INVALID_ELEMENTS", "Geben Sie gültige Bereichselemente für die Zeilen ein: {0}"}, 
                                     {"RGN_DELETE_BEFORE_ADD", "Der Bereich muss erfolgreich gespeichert werden, bevor die Elemente gelöscht werden"},
                                     
                                     {"INSUFFICIENT_PRIVILEGES_MSG", "Nicht ausreichende Berechtigungen: Operator-Berechtigung auf diesem Ziel erforderlich, um diese Aktion auszuführen."}, 
	                             {"INVALID_OPERATION_TYPE", "Diese Seite hat einen ungültigen Vorgangstyp."},
	                             
                                     // General info page
                                     {"TGT_NAME_TYPE_MISSING_MSG", "Attribute für Ziel- und Typ-Seite erwartet"},
                                     {"INVALID_URL_MSINVALID_URL_MSG",  "Der repräsentative URL ist kein gültiger URL. Der URL muss vollständig angegeben werden."},

                                     // Components page
                                     {"MONITORING_AGENT_TIP_TEXT", "Die folgenden Agents überwachen die ausgewählten Mitgliedsziele. Wählen Sie den Agent, mit dem Sie diese Web-Anwendung überwachen möchten."},
                                     {"MONITORING_AGENT_EDIT_TIP_TEXT", "Der folgende Agent ist als Überwachungs-Agent für diese Web-Anwendung ausgewählt."},
                                     {"MONITORING_AGENT_HEADER", "Überwachungs-Agent"},

                                     // Error messages
                                     {"WEBAPP_ADMIN_RETRIEVE_ERR_MSG", "Fehler beim Abrufen von {0} Daten aus dem Repository."},
                                     {"EMPTY_MEM_TGT_LIST_MSG", "Die Mitglieds-Zielliste ist leer. Wählen Sie eine gültige Mitglieds-Zielliste."},
                                     {"INVALID_MONITORING_AGENT_URL_MSG", "Interner Fehler: URL von Überwachungs-Agent ist leer."},
                                     {"INVALID_HOST_TARGET_MSG", "Host-Ziel nicht gefunden {0}"},
                                     {"UNKNOWN_ERR_MSG", "Unbekannter Datenbankfehler aufgetreten."},
                                     {"WEBAPP_SAVE_REP_ERR_MSG", "Das Ziel kann in dem Repository nicht gespeichert werden. Datenbankfehler: {0}."},
                                     {"WEBAPP_SAVE_REP_INTERN_ERR_MSG", "Das Ziel kann in dem Repository nicht gespeichert werden. Interner Fehler."},
                                     {"AVAIL_TXN_ERR_MSG", "Die Transaktionsdefinition kann in dem Repository nicht gespeichert werden. {0}"},
                                     {"INVALID_TGT_TYPE_MSG", "Ungültiger Zielname und -typ."},
                                     {"INTERNAL_ERR_MSG", "Interner Fehler."},
                                     {"AGENT_PUSH_ERR_MSG", "Die Ziel-Instance kann nicht zu dem Agent angestoßen werden. {0}"},
                                     {"AGENT_COMM_ERR_MSG", "Fehler bei der Kommunikation mit dem Agent aufgetreten. Der Agent ist möglicherweise heruntergefahren oder nicht zugänglich. Beheben Sie das Agent-Problem, und wiederholen Sie den Versuch. "},
                                     {"AGENT_OP_EX_ERR_MSG", "Auf den Agent kann zugegriffen werden. In dem Agent ist ein Betriebsfehler aufgetreten. Code für Agent-Betriebsfehler: {0}. Fehlermeldung: {1}. Beheben Sie die Agent-Probleme, und wiederholen Sie den Versuch."},
                                     {"TGT_COLL_PUSH_ERR_MSG", "Web-Anwendung erstellt, die Verfügbarkeits-Transaktion konnte jedoch nicht zu dem Agent angestoßen werden. Fehler: {0}. Synchronisieren Sie das lokale Beacon, indem Sie zu dem Register Beacons verwalten gehen."},
                                              
                                     {"TGT_DELETE_ERR_MSG", "{0}. Die Ziel-Instance konnte nicht gelöscht werden. Löschen Sie dieses Ziel erneut aus dem Register Web-Anwendungen. Dieses Ziel befindet sich in einem inkonsistenten Status."}, 
                                     {"TGT_CRT_TXN_FAILED_ERR_MSG", "Verfügbarkeits-Transaktion kann nicht erstellt werden. Ziel konnte nicht erstellt werden."},
                                     {"TGT_CRT_TXN_FAILED_ERR_MSG", "Verfügbarkeits-Transaktion kann nicht erstellt werden. Ziel konnte nicht erstellt werden."},
                                     {"TGT_PUSH_FAILED_ERR_MSG", "Ziel-Instance kann nicht zu dem Agent angestoßen werden. Ziel konnte nicht erstellt werden."},
				      {"BASE_URL",  "Basis-URL"},

                                     {"WATCHLIST_DESC", "Die URL-Überwachungsliste gibt dem Administrator die Möglichkeit, die Gruppe von kritischen Seiten in der Web-Anwendung zu identifizieren. Die Performance von Seiten, die zu der Überwachungsliste hinzugefügt werden, wird im Rahmen der Performance-Zusammenfassung der Web-Anwendung angezeigt, die im Attributblatt Endbenutzer-Performance dargestellt wird. Das Überwachungslistenelement wird typischerweise als ein URL relativ zu dem BASIS-URL der Web-Anwendung angegeben, obwohl auch ein vollständig angegebener URL zu der Überwachungsliste hinzugefügt werden kann."},

                                     // Region screen
                                     
                                     {"ADD_REGION_TXT", "Region hinzufügen"},
                                     {"NO_REGIONS_TXT", "Keine Regionen definiert."},
                                     {"SUB_DOM_TXT2", "Subnets oder Domänen"}
                                    };

  
}
