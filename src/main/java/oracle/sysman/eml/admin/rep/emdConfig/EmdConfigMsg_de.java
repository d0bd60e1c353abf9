/*
 * Supplies the German text for the emdConfig screens as a ListResourceBundle whose keys are the
 * EmdConfigMsgID constants. ResourceBundle.getBundle picks this class for a German locale by its
 * _de suffix, and the bundle then answers getString or getObject lookups from the table held in
 * contents. The table is read through getContents the first time a lookup needs it. A key with no
 * row here falls through to the parent bundle that getBundle chains in; TARGET_NAME_ERR is one
 * such key, since it has an ID constant but no German row.
 */
package oracle.sysman.eml.admin.rep.emdConfig;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle directly means the class only has to hand back a two-column
 * key/value table; the inherited handleGetObject and getKeys work from the map built out of that
 * table. A lookup of a key that is absent from this table and from every parent bundle ends in a
 * MissingResourceException from ResourceBundle. The implicit public no-argument constructor is
 * what lets getBundle create the class by reflection.
 */
public class EmdConfigMsg_de extends ListResourceBundle
{

  /**
   * ListResourceBundle calls this when its lookup map is first needed and copies each row into
   * that map, so later edits to the array do not change strings that are already loaded. Every row
   * must hold a String key and a non-null value, or loading fails with a ClassCastException or
   * NullPointerException. If two rows share a key, the later row wins.
   */
  public Object[][] getContents()
  {
      // Returns the shared static array itself, so every instance of this bundle reads the same
      // table.
      return contents;
  } // getContents

  /**
   * Values containing braces are patterns for java.text.MessageFormat. For example, formatting
   * BROWSER_REMOVE_HEADER with "db1" and "database" gives "db1 (database) entfernen". Formatting
   * DEL_HOST_AGENT_ERR_MSG with one argument puts that argument at both of its {0} places. Strings
   * without braces are plain text. The Java compiler turns the backslash-u escapes into German
   * umlaut characters, which keeps the source pure ASCII. Embedded newline escapes split
   * METRIC_HELPER_TEXT and DELETE_TARGET_AGENT_DOWN into paragraphs. Rows may appear in any order,
   * and the comma after the last row is legal in a Java array initializer.
   */
  static final Object[][] contents =
  {
    {EmdConfigMsgID.MAIN_HELPER_TEXT, "Wenn Sie Zielattribute \u00e4ndern m\u00f6chten, klicken Sie auf die Schaltfl\u00e4che Konfigurieren. Je nach Zieltyp k\u00f6nnen Sie ID-Daten aktualisieren oder \u00dcberwachungsebenen w\u00e4hlen, wenn die \u00dcberwachung f\u00fcr diesen Zieltyp definiert wurde."},
    {EmdConfigMsgID.MAIN_HEADER_TEXT, "\u00dcberwachte Ziele"},
    {EmdConfigMsgID.AGENT_HOMEPAGE_HEADER_TEXT, "Agent: {0}"},
    {EmdConfigMsgID.METRIC_HELPER_TEXT, "Oracle hat die folgenden Standard-\u00dcberwachungsebenen bereitgestellt. W\u00e4hlen Sie die Ebene, die f\u00fcr Ihre Umgebung am besten geeignet ist. Sie k\u00f6nnen die Alarmschwellen der Standardmetrik sp\u00e4ter aus der Homepage des Ziels \u00e4ndern.\nVerwenden Sie Von Oracle empfohlen, um die Verf\u00fcgbarkeit des Ziels, umfassende Performance-Indikatoren und die Gesamtintegrit\u00e4t des Ziels zu \u00fcberwachen.\n Verwenden Sie Minimum, um die Verf\u00fcgbarkeit des Ziels und kritische Performance-Indikatoren zu \u00fcberwachen."},
    {EmdConfigMsgID.METRIC_HELPER_DEF_TEXT, "Oracle hat die \u00dcberwachung der Verf\u00fcgbarkeit und Performance f\u00fcr dieses Ziel automatisch aktiviert, sodass keine weitere Konfiguration der \u00dcberwachung erforderlich ist. Sie k\u00f6nnen die Metrik-Schwellenwerte aus der Homepage des Ziels bearbeiten."},
    {EmdConfigMsgID.DISCOVER_HELPER_TEXT, "Die folgenden Ziele wurden erfolgreich von dem Agenten erkannt. Wenn Sie auf OK klicken, werden alle iAS-Ziele und deren Member-Ziele automatisch zur \u00dcberwachung hinzugef\u00fcgt."},

    {EmdConfigMsgID.DELETE_METRIC_TEXT, "Durch den Wechsel zu der \u00dcberwachungsebene Minimum werden die folgenden Metriken nicht mehr \u00fcberwacht. M\u00f6chten Sie fortfahren?"},
    {EmdConfigMsgID.DELETE_HOST_ERR_MSG, "Auf diesem Agent sind weitere \u00fcberwachte Ziele vorhanden. Bevor Sie dieses Ziel entfernen, m\u00fcssen Sie zuerst andere Ziele entfernen."},
    {EmdConfigMsgID.DELETE_HOST_AGT_MSG, "Um dieses Ziel zu l\u00f6schen, m\u00fcssen Sie zuerst den Agent herunterfahren."},
    {EmdConfigMsgID.DELETE_TGT_MSG, "Sie haben beschlossen, {0} ({1}) zu entfernen. M\u00f6chten Sie fortfahren?"},
    {EmdConfigMsgID.DELETE_TGT_NO_PRIV_ERR_MSG, "Zur Ausf\u00fchrung dieses Vorgangs ben\u00f6tigen Sie die Berechtigung FULL TARGET."},
    {EmdConfigMsgID.CONFIG_TGT_NO_PRIV_ERR_MSG, "Zur Ausf\u00fchrung dieses Vorgangs ben\u00f6tigen Sie die Berechtigung OPERATOR TARGET."},
    {EmdConfigMsgID.CONFIG_GROUP_ERR_MSG, "Um ein Gruppenziel zu konfigurieren oder zu l\u00f6schen, klicken Sie auf Konfiguration am Anfang der Seite. Danach  klicken Sie auf die Gruppen in der vertikalen Navigationsleiste."},
    {EmdConfigMsgID.CREATE_TGT_NO_PRIV_ERR_MSG, "Zur Ausf\u00fchrung dieses Vorgangs ben\u00f6tigen Sie die Systemberechtigung CREATE TARGET."},

    {EmdConfigMsgID.EDIT_TARGET_HEADER, "Konfiguration der \u00dcberwachung"},
    {EmdConfigMsgID.GENERAL_HELPER_TEXT, "Geben Sie einen Namen ein, der dieses Ziel in Enterprise Manager eindeutig identifiziert. Zielnamen k\u00f6nnen innerhalb desselben Zieltyps nicht dupliziert werden."},
    {EmdConfigMsgID.NO_EDITABLE_PROP_TEXT, "F\u00fcr dieses Ziel sind keine editierbaren Konfigurationsattribute verf\u00fcgbar."},
    {EmdConfigMsgID.DISCOVER_HEADER_TEXT, "Ziele suchen: Ergebnisse"},

    {EmdConfigMsgID.UNCONFIG_TGT_TEXT, "Unkonfigurierte Ziele"},
    {EmdConfigMsgID.PROPERTY_DESC, "Attribute"},
    {EmdConfigMsgID.NAME, "Name"},
    {EmdConfigMsgID.TARGET_TYPE, "Typ"},
    {EmdConfigMsgID.MONITORING_LEVEL, "\u00dcberwachungsebene"},
    {EmdConfigMsgID.METRIC_DESC, "\u00dcberwachung"},
    {EmdConfigMsgID.UNCONFIGURED, "Nicht konfiguriert"},
    {EmdConfigMsgID.BROWSER_REMOVE_HEADER, "{0} ({1}) entfernen"},
    {EmdConfigMsgID.ADD_TARGET_HEADER, "{0} hinzuf\u00fcgen"},
    {EmdConfigMsgID.EDIT, "Konfigurieren"},
    {EmdConfigMsgID.ADD, "Hinzuf\u00fcgen"},
    {EmdConfigMsgID.DEFAULT_MNTR_LEVEL, "Empfohlen"},
    {EmdConfigMsgID.MISSING_PROP_HEADER, "Zielattribute"},
    {EmdConfigMsgID.MISSING_PROP_TEXT, "Obligatorische Werte f\u00fcr das Zielattribut fehlen"},
    { EmdConfigMsgID.SUCCESS, "Erfolgreich" },
    { EmdConfigMsgID.DB_CONN_SUCCESS_MSG, "Der Verbindungstest war erfolgreich"},
    { EmdConfigMsgID.FAILED, "Nicht erfolgreich" },
    { EmdConfigMsgID.AGENTS, "Agenten" },
    { EmdConfigMsgID.TARGET_NAME, "Zielname" },
    { EmdConfigMsgID.TARGET_NAME_ERR_INLINE, "Zielname ist leer" },
    { EmdConfigMsgID.TARGET_NAME_ERR_ACT, "Zielname ist leer" },
    { EmdConfigMsgID.DB_RESP_MEA_HEADER, "Antwortmessung" },
    {EmdConfigMsgID.DB_RESP_MEA_HELPER, "Sie k\u00f6nnen einen PL/SQL-Block angeben, der ausgef\u00fchrt wird, um den Wert \"Repr\u00e4sentative Befehlsantwort\" f\u00fcr dieses Ziel zu bestimmen." },
    { EmdConfigMsgID.DB_RESP_MEA_PROMPT, "PL/SQL-Block:" },
    { EmdConfigMsgID.AGENT, "Agent" },
    { EmdConfigMsgID.MESSAGE, "Meldung" },
    {EmdConfigMsgID.LAST_CONFIG_TIMESTAMP, "Letzte Konfigurations\u00e4nderung"},
    {EmdConfigMsgID.TOTAL_CONFIG_TGTS, "Konfigurierte Ziele"},
    {EmdConfigMsgID.TOTAL_UNCONFIG_TGTS, "Nicht konfigurierte Ziele"},
    {EmdConfigMsgID.TOTAL_UNCONFIG_HELPER, "Dies sind die Ziele, die wegen eines Konfigurationsfehlers von dem Agenten nicht \u00fcberwacht werden. Um ein Ziel zu \u00fcberwachen, w\u00e4hlen Sie das Ziel unten."},
    {EmdConfigMsgID.UNAVAILABLE, "Nicht verf\u00fcgbar"},
    {EmdConfigMsgID.SELECT_HOST_HELPER, "Um Ziele hinzuzuf\u00fcgen, die von Enterprise Manager \u00fcberwacht werden sollen, m\u00fcssen Sie zuerst den Host angeben, auf dem diese Ziele gespeichert sind."},
    {EmdConfigMsgID.NO_EMDURL_ERROR, "Der eingegebene Host-Name kann nicht gefunden werden."},
    {EmdConfigMsgID.MANY_EMDURL_ERROR, "Auf diesem Host wird mehr als ein Agent ausgef\u00fchrt. Sie m\u00fcssen einen Agenten ausw\u00e4hlen, zu dem Sie das Ziel hinzuf\u00fcgen m\u00f6chten."},
    {EmdConfigMsgID.SELECT_HOST_HEADER, "Ziel {0} hinzuf\u00fcgen: Host angeben"},
    {EmdConfigMsgID.MODIFY_TARGET_SUCCEED, "Konfigurations\u00e4nderungen wurden gespeichert."},
    {EmdConfigMsgID.ADD_TARGET_SUCCEED, "Ziel {0} ({1}) wurde hinzugef\u00fcgt."},
    {EmdConfigMsgID.DELETE_TARGET_AGENT_DOWN, "Der Agent, der dieses Ziel \u00fcberwacht, ist aktuell nicht verf\u00fcgbar.\nWenn Sie wissen, dass der Agent nicht endg\u00fcltig aus dem Dienst entfernt wurde, brechen Sie diesen Vorgang ab, starten den Agent und versuchen erneut, das Ziel zu entfernen.\n"},
    {EmdConfigMsgID.HOST_FIELD_INSTRUCTION, "Geben Sie den Host-Namen ein, oder klicken Sie auf das Symbol, um den Host auszuw\u00e4hlen."},
    {EmdConfigMsgID.CASE_SENSITIVE_TIP, "Bei dem Feld muss die Schreibweise ber\u00fccksichtigt werden."},
    {EmdConfigMsgID.OVERVIEW_HEADER, "\u00dcberblick"},
    {EmdConfigMsgID.ADD_TARGET_REASON, "Mit diesem Prozess k\u00f6nnen Sie Datenbanken, Listener und Automated Storage Managers (ASM) als \u00fcberwachte Ziele hinzuf\u00fcgen. Ein \u00fcberwachtes Ziel ist eine Entity, die Sie mit Enterprise Manager \u00fcberwachen und verwalten m\u00f6chten. Enterprise Manager sucht nach Zielen dieser Typen auf dem Host, den Sie angeben."},
    {EmdConfigMsgID.ADD_TARGET_REQUIREMENT, "Ziele k\u00f6nnen von einem Oracle Agent auf dem Host-Rechner erkannt oder manuell identifiziert werden."},
    {EmdConfigMsgID.METRIC_UPLOAD_HEADER, "Hochladen von Metrikdaten"},
    {EmdConfigMsgID.METRIC_UPLOAD_FILE_PENDING, "Daten, deren Hochladen aussteht (MB)"},
    {EmdConfigMsgID.METRIC_UPLOAD_DIRECTORY, "Directory hochladen"},
    {EmdConfigMsgID.METRIC_UPLOAD_LAST_ATTEMPTED, "Letzter Hochladenversuch"},
    {EmdConfigMsgID.METRIC_UPLOAD_LAST_UPLOAD, "Letztes erfolgreiches Hochladen"},
    {EmdConfigMsgID.METRIC_UPLOAD_BUTTON, "Metrik-Daten hochladen"},
    {EmdConfigMsgID.METRIC_UPLOAD_HELP, "Sofortiges Hochladen in OMS"},
    {EmdConfigMsgID.METRIC_UPLOAD_SUC_MSG, "Hochladen von Agent erfolgreich abgeschlossen."},
    {EmdConfigMsgID.UPLOAD_ERROR_LINK, "Nicht erfolgreich bei {0}"},
    {EmdConfigMsgID.RESOURCE_UTIL, "Ressourcenauslastung"},
    {EmdConfigMsgID.NO_SUCH_TARGET_ERROR, "Ausgew\u00e4hltes Ziel, das gel\u00f6scht werden soll, ist nicht vorhanden."},
    {EmdConfigMsgID.AGENT_DOWN_ERROR, "Kommunikation zwischen dem Oracle Management Service-Host und dem Agent war nicht erfolgreich. Weitere Informationen finden Sie in der Hilfe. {0}"},
    {EmdConfigMsgID.SOFT_WARE_MANAGEMENT, "Software-Management"},
    {EmdConfigMsgID.PATCH, "Patch"},
    {EmdConfigMsgID.NO_DELETE, "L\u00f6schenvorgang ist f\u00fcr diesen Zieltyp nicht zul\u00e4ssig."},
    {EmdConfigMsgID.NO_MODIFY, "Bearbeitenvorgang ist f\u00fcr diesen Zieltyp nicht zul\u00e4ssig."},
    {EmdConfigMsgID.READONLY_PROP_TIP, "Dieser Attributwert kann nicht ge\u00e4ndert werden, nachdem das Ziel zu Enterprise Manager hinzugef\u00fcgt wurde."},
    {EmdConfigMsgID.INVALID_OMS_URL, "Angegebener Management Service URL ist ung\u00fcltig."},
    {EmdConfigMsgID.TARGET_LIST_LINK, "Klicken Sie hier, um eine Liste der Ziele abzurufen, die auf diesem Host ausgef\u00fchrt werden."},
    {EmdConfigMsgID.ADD_HOST_DESC, "Sie k\u00f6nnen kein Host-Ziel aus Enterprise Manager Grid Control hinzuf\u00fcgen."},
    {EmdConfigMsgID.ADD_HOST_DESC1, "Um ein Host-Ziel hinzuzuf\u00fcgen, installieren Sie Oracle Management Agent auf dem Host-Rechner, den Sie verwalten m\u00f6chten. Wenn der Management Agent mit der Kommunikation mit Oracle Management Service beginnt, werden das Management Agent-Ziel und das Host-Ziel in der Liste mit Zielen angezeigt."},
    {EmdConfigMsgID.ADD_HOST_DESC2, "Weitere Informationen finden Sie in"},
    {EmdConfigMsgID.ADD_HOST_LINK, "Host-Ziele hinzuf\u00fcgen"},
    {EmdConfigMsgID.DEL_HOST_AGENT_ERR_MSG, "Es sind andere \u00fcberwachte Ziele auf diesem {0} vorhanden. Bevor Sie diesen {0} entfernen, m\u00fcssen Sie zuerst alle anderen Zeile entfernen."},
    {EmdConfigMsgID.NO_PRIV_ERR_MSG, "Zur Ausf\u00fchrung dieses Vorgangs ben\u00f6tigen Sie die {0} Berechtigung."},
  }; // contents

} // EmdConfigMsg_de
