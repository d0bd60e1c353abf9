/*
 * Maps fixed string keys to German text for screens that list, create, edit, stop and delete
 * blackouts, covering status labels, wizard prompts, validation errors and result messages. The
 * Java ResourceBundle machinery reaches the text through getContents, which hands over the single
 * static contents table. ListResourceBundle turns that table into its key lookup on first use.
 * Keys absent here resolve through the parent chain that ResourceBundle.getBundle builds for the
 * German locale, and a key found nowhere raises MissingResourceException. Nothing changes the
 * table after class initialization, so every lookup reads the same fixed pairs.
 */
package oracle.sysman.eml.admin.rep.blackout;

import java.util.ListResourceBundle;

/**
 * Because this subclass of ListResourceBundle has a name ending in _de, ResourceBundle.getBundle
 * picks it for a German locale when asked for the base name in this package. For de_DE it first
 * tries a _de_DE bundle, then falls back to this one. It declares no constructor, so the implicit
 * public no-argument constructor is what lets getBundle create it reflectively.
 */
public class BlackoutResourceBundle_de extends ListResourceBundle 
{

  /**
   * ListResourceBundle calls this once per instance, on the first getObject, handleGetObject or
   * getKeys call, to build its internal key map. Each row must be a two-element array with a
   * non-null String key and a non-null value, or building the map fails with an exception. If a
   * key appeared twice, the later row would replace the earlier one in that map, and the last
   * value would win.
   */
  public Object[][] getContents()
  {
    // Returns the static array itself, not a copy, so every instance iterates the same shared
    // table. Once the lookup map is built, it holds its own references to the strings. Replacing
    // an element of contents afterwards would therefore not change what later lookups on that
    // instance return.
    return contents;
  }
  
  static final Object[][] contents = 
  {   

   { "BLACKOUT", "Blackout"}, 
   { "NO_BLACKOUT_DEFINED", "Keine Blackouts gefunden"}, 
   { "NEXT_SCHEDULED_DATE", "N\u00e4chstes geplantes Datum"},
   { "STOPPED_BY_USER", "Manuell gestoppt um {0}"},
   { "BLK_SCHEDULED", "Geplant"},
   { "BLK_START_PROCESSING", "Verarbeitung starten"},
   { "BLK_START_FAILED", "Start nicht erfolgreich"},
   { "BLK_STARTED", "Gestartet"},
   { "BLK_STOP_PARTIAL", "Teilweises Blackout - Stopp nicht erfolgreich"},
   { "BLK_EDIT_PARTIAL", "Teilweises Blackout - Bearbeiten nicht erfolgreich"},
   { "BLK_STOP_PENDING", "Stopp steht aus"},
   { "BLK_STOP_FAILED", "Vollst\u00e4ndiges Blackout - Stopp nicht erfolgreich"},
   { "BLK_EDIT_FAILED", "Vollst\u00e4ndiges Blackout - Bearbeiten nicht erfolgreich"},
   { "BLK_STOPPED", "Gestoppt"},
   { "BLK_ENDED", "Beendet"},
   { "BLK_MODIFY_PENDING", "\u00c4nderung steht aus"},
   { "BLK_UNKNOWN_STATE", "Unbekannt"},
  
   { "CREATE_BLACKOUT_HDR", "Blackout erstellen: {0}"},
   { "EDIT_BLACKOUT_HDR", "Blackout bearbeiten {0}: {1}"},
   { "VIEW_BLACKOUT_HDR", "Blackout {0} anzeigen"},
   { "SCHEDULE", "Ausf\u00fchrungsplan"},
   { "DEPENDENCIES", "Member-Ziele"},
   { "HOSTS", "Ziele auf Host"},
   { "HOST_DEPENDENCIES", "Host-Dependencys"},
   { "NO_REASONS", "Keine Ursachen definiert"},
   { "REASON", "Ursache"},
   { "CREATED_BY", "Erstellt von"},
   { "LAST_UPDATED_BY", "Zuletzt aktualisiert von "},
   
   { "MAIN_DESC", "Mit Blackouts k\u00f6nnen Sie die \u00dcberwachung auf einem oder mehreren Zielen unterbrechen, um Wartungsvorg\u00e4nge auszuf\u00fchren. Um ein Blackout f\u00fcr ein Ziel vorzunehmen, ben\u00f6tigen Sie mindestens Operator-Berechtigungen auf dem Ziel."},
   {"SHOW_BLKOUT_TIP", "Regul\u00e4re Administratoren k\u00f6nnen nur die Blackouts anzeigen, deren Eigent\u00fcmer sie sind. Enterprise Manager- Superadministratoren k\u00f6nnen alle definierten Blackouts anzeigen, ungeachtet des Eigent\u00fcmers."},
   {  "NAME_DESC", "Blackout-Namen m\u00fcssen f\u00fcr einen bestimmten Benutzer eindeutig sein."}, 
   { "JOB_PROMPT", "Jobs w\u00e4hrend des Blackouts ausf\u00fchren"},  
   { "TARGET_SEL_PROMPT", "W\u00e4hlen Sie die Ziele, f\u00fcr die ein Blackout festgelegt werden soll. " +
                 "Sie k\u00f6nnen nur die Ziele sehen, f\u00fcr die Sie Operator-Berechtigungen haben. " +
                 "Agents werden nicht angezeigt, weil f\u00fcr sie nur ein Blackout im Rahmen eines " +
                 "vollst\u00e4ndigen Host-Blackouts m\u00f6glich ist. "}, 
   { "AGENT_HOST_CHOICE", "Blackout erfolgt nur, wenn die Option "+
                 "\"Vollst\u00e4ndiges Blackout\" ausgew\u00e4hlt ist."},
   { "MEMBER_TARGET_TIP", "Der Schritt Member-Ziele ist nur bei zusammengesetzten Zielen relevant."},
   { "HOST_TARGET_TIP", "Der Schritt Ziele auf Host ist nur relevant, wenn ein Host ausgew\u00e4hlt ist."},
   { "NEW_REASON_PROMPT", "Neue Ursache eingeben"},
   { "REASON_TIP", "Die Ursachen-Liste wird von Super-Administratoren aufgef\u00fcllt."},
   { "DEPENDENCY_PROMPT", "Ziele, wie Gruppen, Websites und Application Server verf\u00fcgen \u00fcber " + 
                 "Member-Ziele. Geben Sie die Member-Ziele an, die in dem Blackout aufgenommen werden sollen. " +
                 "Agents, die Members sind, werden ignoriert. F\u00fcr sie ist nur " + 
                 "ein Blackout im Rahmen des vollst\u00e4ndigen Host-Blackouts m\u00f6glich."}, 
   { "HOSTS_PROMPT", "Geben Sie die Ziele auf jedem Host an, die in dem Blackout aufgenommen werden sollen. " +
                 "F\u00fcr Agents ist ein Blackout nur im Rahmen eines vollst\u00e4ndigen Host-Blackouts m\u00f6glich."}, 
   { "PRESENT_IN_TREE", "An anderer Stelle in der Hierarchie angezeigt."},
   { "CURRENT_TARGETS", "Alle aktuellen Ziele"},
   { "CASCADE_TARGETS", "Vollst\u00e4ndiges Blackout (alle Ziele zur Blackout-Startzeit)"},
   { "CURRENT_MEMBERS", "Alle aktuellen Member-Ziele"},
   { "CASCADE_MEMBERS", "Vollst\u00e4ndiges Blackout (alle Members zur Blackout-Startzeit)"},
   { "SELECTED_COMPOSITES", "Ausgew\u00e4hlte zusammengesetzte Ziele"},
   { "SELECTED_HOSTS", "Ausgew\u00e4hlte Hosts"},
   { "SELECTED_MEMBERS", "Ausgew\u00e4hlte Member-Ziele"},  
   { "SCHEDULE_NODE_GEN_FAILED", "Interner Fehler beim Generieren der Ausf\u00fchrungsplan-Benutzeroberfl\u00e4che: {0}."}, 
   { "SCHEDULE_PROMPT", "Richten Sie einen Ausf\u00fchrungsplan f\u00fcr das Blackout mit der Zeitzone der Ziele ein. " + 
          "Wenn Ziele \u00fcber mehrere Zeitzonen gehen, k\u00f6nnen Sie die Zeitzone f\u00fcr den Ausf\u00fchrungsplan w\u00e4hlen, " + 
          "das Blackout erfolgt jedoch gleichzeitig bei allen Zielen."}, 
   { "SCHEDULE_SUMMARY_PROMPT", "Das Blackout wird bei dem bzw. den folgenden Zielen wie unten angegeben wirksam."}, 
   { "SCHEDULE_DUR_DESC", "{0} bis {1}"},
   { "SCHEDULE_INDEF_DESC", "Unbestimmt, Start {0}"},
   { "IMMEDIATE_ENDATE_DESC", "Wird jetzt gestartet bis {0}"},
   { "IMMEDIATE_DURATION_DESC", "Wird jetzt gestartet f\u00fcr {0} Stunden und {1} Minuten"},
   { "DURATION_DESC", "{0} Stunden und {1} Minuten"},
   { "DUR_HOURS_DESC", "{0} Stunden"},
   { "DUR_MINUTES_DESC", "{0} Minuten"},
   { "IMMEDIATE_INDEF_DESC", "Unbestimmt, Start jetzt"},
   { "FREQUENCY_PROMPT", "H\u00e4ufigkeitstyp"},
   { "FREQUENCY_ONE_TIME", "Einmal"},
   { "TARGETS_AND_SCHEDULE", "Ziele und Ausf\u00fchrungsplan"},
   { "TARGET_BLKOUT_STATUS", "Blackout-Status"},
   { "CASCADE", "Vollst\u00e4ndiges Blackout"},  
   { "NOT_IN_BLACKOUT", "Kein Blackout festgelegt"},
   { "IN_BLACKOUT", "In Blackout"},
   { "DEPENDENT_TARGETS", "Abh\u00e4ngige Ziele"},
   { "PARENT_NAME", "\u00dcbergeordneter Name"},
   { "PARENT_TYPE", "\u00dcbergeordneter Typ"},
   { "PREV_BLKOUT_MEM_TARGETS", "Aus Blackout-Definition entfernte Ziele"},
   { "PREV_BLKOUT_MEM_TARGETS_DEF", "Die folgenden Ziele wurden aus der Blackout-Definition entfernt, weil " +
          "der Blackout-Ersteller keine Operator-Berechtigungen auf den Zielen mehr hat oder weil die Ziele " +
          "aus einem der urspr\u00fcnglich ausgew\u00e4hlten zusammengesetzten Ziele entfernt wurden."}, 
   { "MISSING_VIEW_PRIVS_MSG_OWNER", "Der Benutzer hat keine Anzeigen-Berechtigungen auf einem oder mehreren Zielen in diesem Blackout. Diese Ziele werden in den nachfolgenden Zieltabellen nicht angezeigt. Nur Superuser k\u00f6nnen diesen Blackout \u00e4ndern oder stoppen."},   
   { "MISSING_VIEW_PRIVS_MSG_ALL_USERS", "Der Benutzer hat keine Anzeigen-Berechtigungen auf einem oder mehreren Zielen in diesem Blackout. Diese Ziele werden in der bzw. den nachfolgenden Zieltabellen nicht angezeigt. "},
   { "TARGETS_TO_BE_REMOVED", "Zu entfernende Ziele"},             
   { "DEL_CONFIRM_MSG", "Sie haben beschlossen, Blackout {0} zu l\u00f6schen. M\u00f6chten Sie fortfahren?"}, 
   { "STOP_CONFIRM_MSG", "Sie haben beschlossen, Blackout {0} zu stoppen. M\u00f6chten Sie fortfahren?"}, 
   { "STOP_REPEAT_BLKOUT_TIP", "Dadruch werden alle zuk\u00fcnftigen Ausf\u00fchrungen dieses Blackouts gestoppt."}, 
   { "BLKOUT_NAME", "Blackout-Name"}, 
   { "INVALID_BLKOUT_NAME", "Blackout-Name ist ung\u00fcltig."}, 
   { "EMPTY_BLKOUT_NAME", "Blackout-Name ist leer."}, 
   { "BLKOUT_NAME_IN_USE", "Blackout-Name wird aktuell benutzt."},
   { "EMPTY_BLKOUT_NAME_PROMPT", "Geben Sie den Blackout-Namen ein."}, 
   { "BLKOUT_NAME_LEN_PROMPT", "Blackout-Name kann maximal 64 Zeichen enthalten."}, 
   { "BLKOUT_NAME_ERR_PROMPT", "Blackout-Name muss mit einem Buchstaben beginnen und kann nur alphanumerische Zeichen, ein Leerzeichen, \"-\", \"_\", \".\" oder \":\" enthalten."}, 
   { "INVALID_COMMENTS", "Kommentare sind ung\u00fcltig"}, 
   { "BLKOUT_COMMENTS_LEN_PROMPT", "Blackout-Kommentare k\u00f6nnen maximal 2000 Zeichen umfassen"}, 
   { "REASON_NOT_SELECTED", "Ursache ist nicht ausgew\u00e4hlt."}, 
   { "REASON_SELECT_PROMPT", "W\u00e4hlen Sie eine Blackout-Ursache."}, 
   { "NEW_REASON", "Neue Ursache"}, 
   { "EMPTY_NEW_REASON", "Neue Ursache ist leer."}, 
   { "INVALID_NEW_REASON", "Neue Ursache ist ung\u00fcltig."}, 
   { "VALID_NEW_REASON_PROMPT", "Ursache muss mit einem Buchstaben beginnen, kann nur alphanumerische Zeichen und Leerzeichen enthalten und darf maximal 64 Zeichen lang sein."}, 
   { "REASON_ALREADY_EXISTS", "Ursache ist schon vorhanden."}, 
   { "INVALID_START_DATE", "Ung\u00fcltiges Startdatum."}, 
   { "START_DATE_ERR_PROMPT", "Geben Sie ein g\u00fcltiges Startdatum ein."}, 
   { "START_DATE_IN_PAST", "Startdatum liegt in der Vergangenheit."}, 
   { "START_DATE_PAST_ERR_PROMPT", "Geben Sie ein zuk\u00fcnftiges Startdatum ein."}, 
   { "INVALID_DURATION", "Ung\u00fcltige Dauer."}, 
   { "INVALID_DURATION_PROMPT", "Geben Sie eine Dauer gr\u00f6\u00dfer als Null ein."}, 
   { "SHORTER_DURATION", "Dauer muss l\u00e4nger als die vorher festgelegte Endzeit sein."}, 
   { "SHORTER_DURATION_PROMPT", "Geben Sie eine Dauer ein, die l\u00e4nger ist als die vorher festgelegte Endzeit."}, 
   { "INVALID_END_DATE", "Ung\u00fcltiges Enddatum."}, 
   { "INVALID_END_DATE_PROMPT", "Geben Sie ein g\u00fcltiges Enddatum ein."}, 
   { "END_DATE_BEFORE_START", "Endzeit liegt vor Startzeit oder ist identisch mit Startzeit."}, 
   { "END_DATE_BEFORE_START_PROMPT", "Geben Sie eine Endzeit ein, die hinter der Startzeit liegt."},
   { "CACHE_EXPIRED", "Cache abgelaufen."}, 
   { "MISSING_CACHED_DATA", "Erwartete Daten fehlen."}, 
   { "MISSING_CACHED_DATA_PROMPT", "Wiederholen Sie den Vorgang."}, 
   { "NO_TIMEZONE", "Keine Zeitzone ausgew\u00e4hlt"}, 
   { "NO_TIMEZONE_PROMPT", "W\u00e4hlen Sie eine Zeitzone"}, 
   { "SHORTER_END_DATE", "Endzeit muss l\u00e4nger als vorher festgelegte Endzeit sein."}, 
   { "SHORTER_END_DATE_PROMPT", "Geben Sie eine Endzeit ein, die l\u00e4nger ist als die vorher festgelegte Endzeit."}, 
   { "DURATION_IN_HRS_MINUTES", "Dauer muss in Stunden und Minuten f\u00fcr sich wiederholende Blackouts angegeben werden."}, 
   { "DURATION_IN_HRS_MINUTES_PROMPT", "Geben Sie die Dauer in Stunden und Minuten ein."},
   { "REPEAT_INTERVAL_END_DATE", "Enddatum von Wiederholungsintervall."}, 
   { "INVALID_FREQUENCY", "Ung\u00fcltige H\u00e4ufigkeit."}, 
   { "INVALID_FREQUENCY_PROMPT", "Geben Sie eine H\u00e4ufigkeit gr\u00f6\u00dfer als Null ein."}, 
   { "REPEAT_FREQUENCY_LESS_THAN_MIN_PROMPT", "Geben Sie eine H\u00e4ufigkeit gr\u00f6\u00dfer als 15 Minuten ein."},
   { "REPEAT_FREQUENCY_MIN_TIP", "Wiederholungsh\u00e4ufigkeit muss mindestens 15 Minuten betragen."},
   { "REPEAT_FREQUENCY_LESS_THAN_DUR", "Die Differenz zwischen zwei aufeinanderfolgenden Blackouts ist kleiner als die Blackout-Dauer."}, 
   { "REPEAT_FREQUENCY_LESS_THAN_DUR_PROMPT", "Geben Sie eine Wiederholungsh\u00e4ufigkeit gr\u00f6\u00dfer als (oder gleich) der Blackout-Dauer ein."}, 
   { "REPEAT_FREQUENCY_LESS_THAN_DUR_5MIN", "Die Differenz zwischen zwei aufeinanderfolgenden Blackouts muss mindestens 5 Minuten l\u00e4nger als die Blackout-Dauer sein."}, 
   { "REPEAT_FREQUENCY_LESS_THAN_DUR_5MIN_PROMPT", "Geben Sie eine Wiederholungsh\u00e4ufigkeit ein, die mindestens 5 Minuten l\u00e4nger als die Blackout-Dauer ist.."},
   { "NO_DAYS_OF_WEEK_SELECTED", "Keine Wochentage ausgew\u00e4hlt."}, 
   { "DAYS_OF_WEEK_SEL_PROMPT", "W\u00e4hlen Sie mindestens einen Wochentag."}, 
   { "SOME_REPEAT_FREQUENCY_LESS_THAN_DUR", "Die Differenz zwischen einem oder mehreren aufeinanderfolgenden Blackouts ist kleiner als die Blackout-Dauer."}, 
   { "DAYS_OF_WEEK_DIFF_LESS_THAN_DUR_PROMPT", "W\u00e4hlen Sie Wochentage, die durch mehr als die (oder dieselbe) Blackout-Dauer getrennt sind, oder verringern Sie die Blackout-Dauer. "},
   { "DAYS_OF_WEEK_DIFF_LESS_THAN_DUR_5MIN_PROMPT", "W\u00e4hlen Sie Wochentage, die durch mindestens 5 Minuten mehr als die Blackout-Dauer getrennt sind, oder verringern Sie die Blackout-Dauer. "},
   { "NO_DAYS_OF_MONTH_SELECTED", "Keine Tage des Monats ausgew\u00e4hlt."}, 
   { "DAYS_OF_MONTH_SEL_PROMPT", "W\u00e4hlen Sie mindestens einen Tag des Monats."}, 
   { "DAYS_OF_MONTH_DIFF_LESS_THAN_DUR_PROMPT", "W\u00e4hlen Sie Tage des Monats, die durch mehr als die (oder dieselbe) Blackout-Dauer getrennt sind, oder verringern Sie die Blackout-Dauer. "},
   { "DAYS_OF_MONTH_DIFF_LESS_THAN_DUR_5MIN_PROMPT", "W\u00e4hlen Sie Tage des Monats, die durch mindestens 5 Minuten mehr als die Blackout-Dauer getrennt sind, oder verringern Sie die Blackout-Dauer. "},
   { "NO_DAYS_IN_YEAR_SEL", "Keine Tage im Jahr ausgew\u00e4hlt."}, 
   { "NO_DAYS_IN_YEAR_SEL_PROMPT", "W\u00e4hlen Sie mindestens einen Tag des Jahres."}, 
   { "DUP_DAYS_IN_YEAR_SEL", "Zwei oder mehr der ausgew\u00e4hlten Tage sind doppelt vorhanden."}, 
   { "DUP_DAYS_IN_YEAR_SEL_PROMPT", "W\u00e4hlen Sie eindeutige Tage im Jahr."},
   { "DAYS_IN_YEAR_DIFF_LESS_THAN_DUR_PROMPT", "W\u00e4hlen Sie Tage des Jahres, die durch mehr als die (oder dieselbe) Blackout-Dauer getrennt sind, oder verringern Sie die Blackout-Dauer. "},
   { "DAYS_IN_YEAR_DIFF_LESS_THAN_DUR_5MIN_PROMPT", "W\u00e4hlen Sie Tage des Jahres, die durch mindestens 5 Minuten mehr als die Blackout-Dauer getrennt sind, oder verringern Sie die Blackout-Dauer. "},
   { "DAYS_IN_YEAR_NOT_BTWN_START_END_SEL", "Ein oder mehrere der ausgew\u00e4hlten Tage des Jahres fallen nicht innerhalb den ausgew\u00e4hlten Start- und Endzeitraum des Blackouts."},
   { "DAYS_IN_YEAR_NOT_BTWN_START_END_PROMPT", "Geben Sie Tages des Jahres ein, die innerhalb des ausgew\u00e4hlten Start- und Enddatums liegen."},
   { "REPEAT_INTERVAL_DEF", "In Abst\u00e4nden von {0} {1}"},
   { "REPEAT_INTERVAL_HRS_MIN_DEF", "Alle {0} Stunden und {1} Minuten"},
   { "REPEAT_INTERVAL_WEEK_DEF", "Jede Woche am {0}"},
   { "REPEAT_INTERVAL_MONTH_DEF", "Jeden Monat an den folgenden Tagen: {0}"},
   { "REPEAT_INTERVAL_YEAR_DEF", "Jedes Jahr an den folgenden Tagen: {0}"},
   { "REPEAT_INTERVAL_SPEC_DATES_DEF", "An einem der folgenden Tage: {0}"},
   { "REPEAT_TYPE_TIP", "Nachdem ein Blackout gestartet wurde, kann der Wiederholungstyp nicht von sich wiederholend in sich nicht wiederholend und umgekehrt ge\u00e4ndert werden."},
   
   { "NO_MODIFY_PRIVS", "Der Benutzer hat keine Berechtigung zur \u00c4nderung des Blackouts {0}."},
   { "NOT_CREATED_BY", "Der Benutzer ist kein Superadministrator oder hat das Blackout {0} nicht erstellt."},
   { "AGENT_CREATED", "Blackout {0} wurde auf einem Agent eingeleitet und kann nicht aus der Konsole ge\u00e4ndert werden."},
   { "NO_CRT_LIKE_AGENT_CRTD", "Blackout {0} wurde auf einem Agent eingeleitet. Der Vorgang \u00c4hnliche erstellen ist bei Blackouts nicht zul\u00e4ssig, die auf einem Agent eingeleitet wurden."},
   { "NO_SUCH_BLACKOUT", "Blackout {0} nicht gefunden."},
   { "INV_STATE_FOR_MOD", "Blackout {0} kann im aktuellen Status nicht ge\u00e4ndert werden."},
   { "INV_STATE_FOR_DEL", "Blackout {0} kann im aktuellen Status nicht gel\u00f6scht werden. " + 
                          "Ein Blackout kann nur gel\u00f6scht werden, wenn er sich im Status Gestoppt oder Beendet befindet."}, 
   { "INV_STATE_FOR_STOP", "Blackout {0} kann im aktuellen Status nicht gestoppt werden. " + 
   						 "Ein Blackout kann nur gestoppt werden, wenn er sich gerade nicht im Blackout-Status befindet oder wenn er sich vollst\u00e4ndig oder " +
   						"teilweise im Blackout-Status befindet."}, 

   { "NO_PRIVS_ON_SEL_TARGETS", "Der Benutzer hat keine OPERATOR-Berechtigungen auf allen ausgew\u00e4hlten Zielen in dem Blackout {0} und kann dieses Blackout in keiner Weise \u00e4ndern."},
   { "NO_PRIVS_ON_HOST_TARGETS", "Der Benutzer hat keine OPERATOR-Berechtigungen f\u00fcr alle Ziele auf einem oder mehreren Hosts in dem Blackout {0} und kann dieses Blackout in keiner Weise \u00e4ndern."},
   { "ERR_GETTING_BLACKOUTS", "Fehler beim Abrufen von Blackouts."},
   { "ERR_GETTING_BLACKOUT", "Fehler beim Abrufen von Blackout {0}: {1}."},
   { "ERROR_EDITING", "Fehler beim Bearbeiten von Blackout {0}: {1}."},
   { "ERROR_CREATING", "Fehler beim Erstellen von Blackout {0}: {1}."},
   { "BLACKOUT_EXISTS", "Fehler beim Erstellen von Blackout {0}: ein Blackout mit diesem Namen ist schon f\u00fcr diesen Benutzer vorhanden."},
   { "ERROR_STOPPING", "Fehler beim Stoppen von Blackout {0}: {1}."},
   { "ERROR_DELETING", "Fehler beim L\u00f6schen von Blackout {0}: {1}."},
   { "NO_DELETE_PRIVS", "Benutzer hat keine Berechtigung, das Blackout {0} zu l\u00f6schen."},
   { "NO_STOP_PRIVS", "Benutzer hat keine Berechtigung, das Blackout {0} zu stoppen."},
   { "AGENT_START_FAILED", "Warnung: Auf den Agent kann aktuell nicht zugegriffen werden. Vorgang wird automatisch wiederholt, wenn auf den Agent zugegriffen werden kann."},
   { "AGENT_STOP_FAILED", "Fehler: Blackout kann nicht gestoppt werden, weil der Agent nicht verf\u00fcgbar ist. Wiederholen Sie den Vorgang \"Blackout stoppen\", wenn der Agent verf\u00fcgbar wird."},
   { "BLKOUT_CREATE_SUCCESS", "Blackout {0} erfolgreich erstellt."},
   { "BLKOUT_EDIT_SUCCESS", "Blackout {0} erfolgreich ge\u00e4ndert."},
   { "BLKOUT_REP_EDIT_SUCCESS", "Blackout {0} erfolgreich ge\u00e4ndert. Weil das Blackout schon begonnen hat, werden die \u00c4nderungen erst beim n\u00e4chsten Vorkommen wirksam."},
   { "BLKOUT_REP_MODIFY_TIP", "\u00c4nderungen an sich wiederholenden Blackouts, die schon begonnen haben, werden erst beim n\u00e4chsten Vorkommen wirksam."},
   { "BLKOUT_STOP_SUCCESS", "Anforderung zum Stoppen von Blackout {0} wurde erfolgreich verarbeitet."},
   { "BLKOUT_DELETE_SUCCESS", "Blackout {0} erfolgreich gel\u00f6scht."}, 
   
   { "TARGET_BLKOUT_DESC", "Dies sind die Blackouts, die aktuell zur Ausf\u00fchrung geplant " +
                 "oder f\u00fcr dieses Ziel in Arbeit sind."},
   { "CANT_EDIT_SCHEDULE_MSG", "Ausf\u00fchrungsplan kann nicht ge\u00e4ndert werden, wenn Ziele entfernt " + 
          "werden, nachdem ein Blackout gestartet wurde, oder wenn sich das Blackout nicht im Status Gestartet befindet."}, 

   { "BLACKOUT_OCCURRENCE_HDR", "Vorkommen"},
   { "BLACKOUT_HISTORY_HDR", "Blackout-Historie"},
   { "BLACKOUT_HISTORY_LIMIT_TIP", "Nur die letzten {0} Zeilen werden angezeigt."},
   
   { "CANT_EDIT_SCHEDULE_MSG1", "Ausf\u00fchrungsplan kann nicht ge\u00e4ndert werden, wenn Ziele entfernt " + 
          "werden, nachdem ein Blackout gestartet wurde, oder wenn das Blackout nicht vollst\u00e4ndig aktiv ist. "}, 
   
};

}
