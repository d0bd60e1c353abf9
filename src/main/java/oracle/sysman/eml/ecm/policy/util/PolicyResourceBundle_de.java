/*
 * Supplies German display text for policy checks as a table of string keys and translated string
 * values. Loading goes through the standard ListResourceBundle mechanism: getContents hands over
 * the static contents table, and the base class turns it into a key lookup on first use. Callers
 * then fetch values with getString or getObject using the same keys. Most checks own a group of
 * keys that share a prefix and end in _NAME, _CATEGORY, _DESC, _IMPACT and _RECOM. Other keys
 * label categories and report columns.
 */
package oracle.sysman.eml.ecm.policy.util;

import java.util.ListResourceBundle;

/**
 * The _de suffix lets ResourceBundle.getBundle pick this class when the requested locale's
 * language is German. If a bundle with the same base name and no suffix exists, it becomes the
 * parent, so any key not found here is then looked up there. If no bundle in the chain has the
 * key, getString throws MissingResourceException rather than returning null. Lookups are exact and
 * case-sensitive: "lsnr_pwd_protect_name" does not match "LSNR_PWD_PROTECT_NAME". The class has no
 * per-instance state, so every instance answers from the same shared table.
 */
public class PolicyResourceBundle_de extends ListResourceBundle
{
	/**
	 * ListResourceBundle calls this when it builds its lookup map, which happens on the first key
	 * request, not on every getString call. Each row must hold exactly a key at index 0 and a
	 * value at index 1. A null key or value in any row makes that loading step throw
	 * NullPointerException. If a key appears twice, the later row replaces the earlier one in the
	 * map. Because every value here is a String, getString never meets a non-String value; an
	 * object of another type would make getString fail with ClassCastException.
	 */
	public Object[][] getContents()
	{
		// Hands back the shared static array itself; no copy is made. Any write into it through
		// this reference therefore changes what every later caller of getContents sees. A bundle
		// instance that has already built its lookup map keeps answering from that map and does
		// not pick up the change. Returning a freshly built array here would change nothing about
		// lookups. It would only cost an allocation whenever the base class asks for the contents.
		return contents;
			   
	}
	/**
	 * Each row maps a key to the German text returned for it, and values are returned exactly as
	 * written. That includes trailing spaces, as in LSNR_LOGGING_STATUS_IMPACT, and the closing
	 * colon in WRITEABLE_FILES. Escaped quotes such as \"EXCLUSIVE\" reach callers as plain double
	 * quotes. For example, getString("LSNR_PWD_PROTECT_NAME") yields "Listener-Kennwort", and the
	 * separate key LISTENER_PWD yields the same text. Every _CATEGORY value is its own literal
	 * string, not a link to a CATEGORY_* row. Editing CATEGORY_SECURITY therefore leaves
	 * LSNR_LOGGING_STATUS_CATEGORY and similar rows still reading "Sicherheit". Some groups, such
	 * as BEST_CONFIG_PRACTICES, have only _NAME and _DESC rows.
	 */
	static final Object[][] contents = {

			{"CATEGORY_CONFIGURATION", "Konfiguration"},
			{"CATEGORY_SECURITY","Sicherheit"},
			{"CATEGORY_STORAGE","Speicherung"},
			{"CATEGORY_OBJECTS","Objekte"},



			{"BEST_CONFIG_PRACTICES_NAME","Beste Konfigurationslösungen"},
			{"BEST_CONFIG_PRACTICES_DESC","Die von Oracle empfohlenen Konfigurationslösungen müssen befolgt werden"},

			{"BEST_STORAGE_PRACTICES_NAME","Beste Speicherungslösungen"},
			{"BEST_STORAGE_PRACTICES_DESC","Die von Oracle empfohlenen Speicherungslösungen müssen befolgt werden"},

			{"BEST_OBJECT_PRACTICES_NAME","Beste Objektlösungen"},
			{"BEST_OBJECT_PRACTICES_DESC","Von Oracle empfohlene Objektlösungen müssen befolgt werden"},

			{"CRITICAL_PATCH_ADVISORY_NAME","Kritische Patch-Advisorys für Oracle-Standardverzeichnisse"},
			{"CRITICAL_PATCH_ADVISORY_DESC","Von Oracle empfohlene kritische Patches müssen installiert worden sein"},

			{"BEST_SECURITY_PRACTICES_NAME","Beste Sicherheitslösungen"},
			{"BEST_SECURITY_PRACTICES_DESC","Oracle-Empfehlungen für Unternehmenssicherheit"},

			{"BEST_ASM_PRACTICES_NAME","Beste ASM-Praktiken"},
			{"BEST_ASM_PRACTICES_DESC","Oracle-Empfehlungen für ASM"},

			{"LSNR_LOGGING_STATUS_NAME","Listener-Logging-Status"},
			{"LSNR_LOGGING_STATUS_CATEGORY","Sicherheit"},
			{"LSNR_LOGGING_STATUS_DESC","Test auf Logging-Status von Listener Instances"},
			{"LSNR_LOGGING_STATUS_IMPACT","Ohne Listener-Logging ist es schwieriger, Sicherheitsangriffe auf den Listener zu erkennen. "},
			{"LSNR_LOGGING_STATUS_RECOM","Oracle empfiehlt, dass Sie das Logging auf allen Listenern aktivieren"},

			{"LSNR_DIRECT_ADMIN_NAME","Direkte Listener-Verwaltung"},
			{"LSNR_DIRECT_ADMIN_CATEGORY","Sicherheit"},
			{"LSNR_DIRECT_ADMIN_DESC","Stellen Sie sicher, dass Listener nicht direkt verwaltet werden können"},
			{"LSNR_DIRECT_ADMIN_IMPACT","Ein bösartiger Benutzer mit entsprechenden Kenntnissen kann auf hoher Ebene auf den Oracle Eigentümer-Account und Oracle-Datenbanken zugreifen."},
			{"LSNR_DIRECT_ADMIN_RECOM","Oracle empfiehlt, dass für alle Listener die direkte Verwaltung deaktiviert wird: siehe Option ADMIN_RESTRICTIONS in listener.ora"},

			{"LSNR_PWD_PROTECT_NAME","Listener-Kennwort"},
			{"LSNR_PWD_PROTECT_CATEGORY","Sicherheit"},
			{"LSNR_PWD_PROTECT_DESC","Test auf kennwortgeschützte Listener"},
			{"LSNR_PWD_PROTECT_IMPACT","Ohne Kennwortschutz kann ein Benutzer auf den Listener zugreifen."},
			{"LSNR_PWD_PROTECT_RECOM","Oracle empfiehlt, dass alle Listener mit dem Befehl CHANGE_PASSWORD durch ein schwierig zu ermittelndes Kennwort geschützt werden"},

			{"OPEN_PORTS_NAME","Offene Ports"},
			{"OPEN_PORTS_CATEGORY","Sicherheit"},
			{"OPEN_PORTS_DESC","Auf offene Ports prüfen"},
			{"OPEN_PORTS_IMPACT","Offene Ports lassen zu, dass ein bösartiger Benutzer die Kontrolle über den Host übernimmt"},
			{"OPEN_PORTS_RECOM","Oracle empfiehlt, dass Sie alle unnötig offenen Ports schließen, insbesondere bei Hosts mit Schnittstelle zum Internet"},

			{"INSECURE_SERVICES_NAME","Unsichere Services"},
			{"INSECURE_SERVICES_CATEGORY","Sicherheit"},
			{"INSECURE_SERVICES_DESC","Auf unsichere Services prüfen"},
			{"INSECURE_SERVICES_IMPACT","Unsichere Services lassen zu, dass ein bösartiger Benutzer die Kontrolle über den Host übernimmt"},
			{"INSECURE_SERVICES_RECOM","Oracle empfiehlt, dass keine unsicheren Services ausgeführt werden"},

			{"REMOTE_OS_ROLE_NAME","Remote-BS-Rolle"},
			{"REMOTE_OS_ROLE_CATEGORY","Sicherheit"},
			{"REMOTE_OS_ROLE_DESC","Auf unsichere Berechtigungsprüfung von Remote-Benutzern (Remote-BS-Rolle) prüfen"},
			{"REMOTE_OS_ROLE_IMPACT","Ein bösartiger Benutzer mit entsprechenden Kenntnissen kann auf die Datenbank zugreifen, wenn Remote-Benutzern privilegierte Rollen erteilt werden können."},
			{"REMOTE_OS_ROLE_RECOM","Oracle empfiehlt, dass Sie dieses Feature deaktivieren, indem Sie den Initialisierungsparameter REMOTE_OS_ROLES auf False festlegen"},

			{"REMOTE_OS_AUTH_NAME","Remote-BS-Berechtigungsprüfung"},
			{"REMOTE_OS_AUTH_CATEGORY","Sicherheit"},
			{"REMOTE_OS_AUTH_DESC","Auf unsichere Berechtigungsprüfung von Remote-Benutzern (Remote-BS-Berechtigungsprüfung) prüfen"},
			{"REMOTE_OS_AUTH_IMPACT","Ein bösartiger Benutzer mit entsprechenden Kenntnissen kann auf die Datenbank zugreifen, wenn die Remote-BS-Berechtigungsprüfung zulässig ist"},
			{"REMOTE_OS_AUTH_RECOM","Oracle empfiehlt, dass Sie dieses Feature deaktivieren, indem Sie den Initialisierungsparameter REMOTE_OS_AUTHENT auf False festlegen"},

			{"REMOTE_PWD_FILE_NAME","Remote-Kennwortdatei"},
			{"REMOTE_PWD_FILE_CATEGORY","Sicherheit"},
			{"REMOTE_PWD_FILE_DESC","Auf unsichere Berechtigungsprüfung von Remote-Benutzern (Remote-Kennwortdatei) prüfen"},
			{"REMOTE_PWD_FILE_IMPACT","Ein bösartiger Benutzer mit entsprechenden Kenntnissen kann auf die Datenbank zugreifen, wenn Remote-Kennwortdateien zulässig sind"},
			{"REMOTE_PWD_FILE_RECOM","Bei Nicht-RAC-Konfigurationen empfiehlt Oracle, dass Sie remote_login_passwordfile auf den \"EXCLUSIVE\"-Modus festlegen, und somit bestimmten Benutzern SYSDBA/SYSOPER-Berechtigungen zur Verwaltung der Datenbank zuweisen."},

			{"KNOWN_ACCOUNTS_NAME","Well Known Accounts"},
			{"KNOWN_ACCOUNTS_CATEGORY","Sicherheit"},
			{"KNOWN_ACCOUNTS_DESC","Auf Zugänglichkeit von Well Known Accounts testen"},
			{"KNOWN_ACCOUNTS_IMPACT","Ein bösartiger Benutzer mit entsprechenden Kenntnissen kann mit einem Well Know Account auf die Datenbank zugreifen"},
			{"KNOWN_ACCOUNTS_RECOM","Oracle empfiehlt, dass Well Known Accounts ablaufen und gesperrt werden"},

			{"DEFAULT_PWD_NAME","Standardkennwörter"},
			{"DEFAULT_PWD_CATEGORY","Sicherheit"},
			{"DEFAULT_PWD_DESC","Auf bekannte Accounts mit Standardkennwörtern testen"},
			{"DEFAULT_PWD_IMPACT","Ein bösartiger Benutzer kann mit Standardkennwörtern auf die Datenbank zugreifen"},
			{"DEFAULT_PWD_RECOM","Oracle empfiehlt, dass alle Standardkennwörter geändert werden"},

			{"PUBLIC_SYSTEM_PRIV_NAME","SYSTEM-Berechtigungen für PUBLIC"},
			{"PUBLIC_SYSTEM_PRIV_CATEGORY","Sicherheit"},
			{"PUBLIC_SYSTEM_PRIV_DESC","Auf SYSTEM-Berechtigungen prüfen, die PUBLIC erteilt werden"},
			{"PUBLIC_SYSTEM_PRIV_IMPACT","Berechtigungen, die der PUBLIC-Rolle erteilt werden, werden automatisch für alle Benutzer angewendet. Das Erteilen von SYSTEM-Berechtigungen für alle Benutzer birgt Sicherheitsrisiken."},
			{"PUBLIC_SYSTEM_PRIV_RECOM","Oracles empiehlt, dass Sie PUBLIC die SYSTEM-Berechtigungen entziehen"},

			{"PUBLIC_EXECUTE_UTL_NAME","EXECUTE UTL_FILE-Berechtigungen für PUBLIC"},
			{"PUBLIC_EXECUTE_UTL_CATEGORY","Sicherheit"},
			{"PUBLIC_EXECUTE_UTL_DESC","Testen, ob PUBLIC die EXECUTE-Berechtigung für das Package UTIL_FILE hat"},
			{"PUBLIC_EXECUTE_UTL_IMPACT","Berechtigungen, die der PUBLIC-Rolle erteilt werden, werden automatisch für alle Benutzer angewendet. Ein bösartiger Benutzer mit entsprechenden Kenntnissen kann beliebige Dateien in dem System lesen und schreiben, wenn ihm die Berechtigung URL_FILE erteilt wird."},
			{"PUBLIC_EXECUTE_UTL_RECOM","Oracle empfiehlt, dass Sie PUBLIC die EXECUTE-Berechtigungen für leistungsstarke Packages entziehen"},

			{"PUBLIC_EXECUTE_PRIV_NAME","Übermäßige PUBLIC EXECUTE-Berechtigungen"},
			{"PUBLIC_EXECUTE_PRIV_CATEGORY","Sicherheit"},
			{"PUBLIC_EXECUTE_PRIV_DESC","Prüfen, ob PUBLIC die EXECUTE-Berechtigungen für leistungsstarke Packages hat"},
			{"PUBLIC_EXECUTE_PRIV_IMPACT","Berechtigungen, die der PUBLIC-Rolle erteilt werden, werden automatisch für alle Benutzer angewendet. Ein bösartiger Benutzer mit entsprechenden Kenntnissen kann mit der Berechtigung EXECUTE auf E-Mail-, Netzwerk- und Verschlüsselungsmodule zugreifen"},
			{"PUBLIC_EXECUTE_PRIV_RECOM","Oracle empfiehlt, dass Sie PUBLIC die EXECUTE-Berechtigungen für leistungsstarke Packages entziehen"},

			{"UNLIMITED_LOGINS_NAME","Unbegrenzte Anmeldeversuche"},
			{"UNLIMITED_LOGINS_CATEGORY","Sicherheit"},
			{"UNLIMITED_LOGINS_DESC","Auf Grenzwerte für die Anzahl von nicht erfolgreichen Anmeldeversuchen prüfen"},
			{"UNLIMITED_LOGINS_IMPACT","Lässt zu, dass ein bösartiger Benutzer manuelle und automatisierte Kennwörter errät"},
			{"UNLIMITED_LOGINS_RECOM","Oracle empfiehlt, dass Sie den Parameter FAILED_LOGIN_ATTEMPTS in Benutzerprofilen auf einen Wert von maximal 10 ändern"},

			{"SSO_HTTPS_NAME","SSO mit HTTP/S"},
			{"SSO_HTTPS_CATEGORY","Sicherheit"},
			{"SSO_HTTPS_DESC","Testen, ob Single Sign-On mit dem sicheren HTTP/S-Protokoll ausgeführt wird"},
			{"SSO_HTTPS_IMPACT","Lässt zu, dass ein bösartiger Angreifer mit entsprechenden Kenntnissen die Identität eines beliebigen Benutzers annimmt"},
			{"SSO_HTTPS_RECOM","Oracle empfiehlt, dass SSO nur mit HTTP/S benutzt wird"},

			{"OHS_LOGGING_STATUS_NAME","OHS-Logging-Status"},
			{"OHS_LOGGING_STATUS_CATEGORY","Sicherheit"},
			{"OHS_LOGGING_STATUS_DESC","Auf Logging-Status von OHS Instances testen"},
			{"OHS_LOGGING_STATUS_IMPACT","Ohne das Apache-Logging können Sicherheitsangriffe auf OHS schwieriger erkannt werden"},
			{"OHS_LOGGING_STATUS_RECOM","Oracle empfiehlt, dass Sie das Logging auf allen OHS Instances aktivieren"},

			{"OHS_BANNER_NAME","Standard-Bannerseite"},
			{"OHS_BANNER_CATEGORY","Sicherheit"},
			{"OHS_BANNER_DESC","Auf Benutzung der standardmäßigen Apache-Bannerseite prüfen "},
			{"OHS_BANNER_IMPACT","Die Standard-Bannerseite verfügt über ausreichend Informationen, um eine Vielzahl von Sicherheitsangriffen zu ermöglichen"},
			{"OHS_BANNER_RECOM","Oracle empfiehlt, dass Sie die Standard-Bannerseite deaktivieren und durch eine Seite ersetzen, die keine Systeminformationen enthält"},

			{"MODPLSQL_FORBIDDEN_NAME","modplsql-Zugriff auf untersagte Packages"},
			{"MODPLSQL_FORBIDDEN_CATEGORY","Sicherheit"},
			{"MODPLSQL_FORBIDDEN_DESC","Auf ungeschützten modplsql-Zugriff auf leistungsstarke PL/SQL Packages prüfen"},
			{"MODPLSQL_FORBIDDEN_IMPACT","Ein bösartiger Benutzer mit entsprechenden Kenntnissen kann über modsql auf privilegierte Datenbankschemata zugreifen "},
			{"MODPLSQL_FORBIDDEN_RECOM","Oracle empfiehlt, dass modplsql Handler eine Exception 403 (untersagt) auslösen, wenn auf leistungsstarke Packages wie SYS, DBMS und ACCOUNT zugegriffen wird"},

			{"DBSNMP_PRIVS_NAME","DBSNMP-Berechtigungen"},
			{"DBSNMP_PRIVS_CATEGORY","Sicherheit"},
			{"DBSNMP_PRIVS_DESC","Prüfen, ob der DBSNMP-Account über ausreichend Berechtigungen zur Ausführung aller Sicherheitstests verfügt"},
			{"DBSNMP_PRIVS_IMPACT","DBSNMP hat keine ausreichenden Berechtigungen zur Ausführung aller Sicherheitstests. Mindestens einige Sicherheitstests können möglicherweise nicht ausgeführt werden."},
			{"DBSNMP_PRIVS_RECOM","Oracle empfiehlt, dass der DBSNMP-Account mit Standardberechtigungen wiederhergestellt wird"},

			{"HIDDEN_PARAMS_NAME","Benutzung von Nicht-Standard-Initialisierungsparametern"},
			{"HIDDEN_PARAMS_CATEGORY","Konfiguration"},
			{"HIDDEN_PARAMS_DESC","Prüft auf Benutzung von Nicht-Standard-Initialisierungsparametern"},
			{"HIDDEN_PARAMS_IMPACT","Nicht-Standard-Initialisierungsparameter werden benutzt. Diese wurden möglicherweise basierend auf schlechten Hinweisen oder falschen Annahmen implementiert. Insbesondere Parameter, die mit SPIN_COUNT auf Latches verknüpft sind, und nicht dokumentierte Optimizer-Features können viele Probleme verursachen, deren Untersuchung sehr aufwändig ist. "},
			{"HIDDEN_PARAMS_RECOM","Vermeiden Sie die Benutzung von Nicht-Standard-Initialisierungsparametern"},

			{"SGA_TARGET_NAME","Automatic Shared Memory Management wird nicht benutzt"},
			{"SGA_TARGET_CATEGORY","Konfiguration"},
			{"SGA_TARGET_DESC","Prüft, ob der Initialisierungsparameter SGA_TARGET einen  Wert von 0 hat."},
			{"SGA_TARGET_IMPACT","Der Initialisierungsparameter SGA_TARGET ist auf 0 festgelegt. Dies bedeutet, dass die gesamte SGA-Speicherverwaltung manuell ausgeführt werden muss. Oracle empfiehlt eine Angabe von SGA_TARGET ungleich Null, sodass SHARED_POOL_SIZE, LARGE_POOL_SIZE, JAVA_POOL_SIZE und DB_CACHE_SIZE automatisch verwaltet werden können. Durch Festlegung von SGA_TARGET werden diese Parameter auf 0 festgelegt, sodass Oracle die gesamte SGA_TARGET-Größe für die dynamische Anpassung verwenden kann. Bevor Sie SGA_TARGET festlegen, bestimmen Sie, ob Pool-Größen festgelegt werden müssen, um die Mindestanforderungen an die Pool-Größe auf Anwendungsebene zu unterstützen."},
			{"SGA_TARGET_RECOM","Automatic Shared Memory Management vereinfacht die Konfiguration der SGA und ist die empfohlene Speicherkonfiguration. Um Automatic Shared Memory Management zu benutzen, legen Sie den Initialisierungsparameter SGA_TARGET auf den Speicherplatz fest, den Sie der SGA zuweisen möchten. Dieser Wert kann kleiner als oder gleich dem Wert des Initialisierungsparameters SGA_MAX_SIZE sein. Nachdem der Initialisierungsparameter SGA_TARGET festgelegt wurde, prüfen Sie, ob der Initialisierungsparameter STATISTICS_LEVEL auf TYPICAL festgelegt ist."},

			{"AUTO_PGA_NAME","Automatic PGA Management wird nicht benutzt"},
			{"AUTO_PGA_CATEGORY","Konfiguration"},
			{"AUTO_PGA_DESC","Prüft, ob der Initialisierungsparameter PGA_AGGREGATE_TARGET einen  Wert von 0 hat oder ob  WORKAREA_SIZE_POLICY den Wert MANUAL hat."},
			{"AUTO_PGA_IMPACT","Automatic PGA Memory Management vereinfacht und verbessert die Zuweisung von PGA-Speicher. Wenn diese Option aktiviert ist, kann Oracle den Teil des PGA-Speichers dynamisch anpassen, der Arbeitsbereichen zugewiesen ist, während der Grenzwert von PGA_AGGREGATE_TARGET berücksichtigt wird, der vom DBA festgelegt wird."},
			{"AUTO_PGA_RECOM","Oracle empfiehlt unbedingt, dass Sie Automatic PGA Memory Management aktivieren und den Initialisierungsparameter PGA_AGGREGATE_TARGET auf einen Wert ungleich Null festlegen. Anhand des Oracle PGA-Hinweises können Sie PGA_AGGREGATE_TARGET auf die optimale Größe festlegen."},

			{"OPTIMIZER_VERSION_NAME","Neueste Version des Optimizers wird nicht benutzt"},
			{"OPTIMIZER_VERSION_CATEGORY","Konfiguration"},
			{"OPTIMIZER_VERSION_DESC","Prüft, ob OPTIMIZER_FEATURES_ENABLE einen Wert hat, der niedriger ist als die neueste Optimizer-Version."},
			{"OPTIMIZER_VERSION_IMPACT","Der Oracle Optimizer trifft nicht dieselben Entscheidungen von einer Version zur nächsten. Die neue Version des Optimizers hat bessere Informationen zur Bestimmung, wie eine SQL-Anweisung am Besten ausgeführt wird."},
			{"OPTIMIZER_VERSION_RECOM","Legen Sie den Parameter OPTIMIZER_FEATURES_ENABLE auf die neueste Version fest. Dadurch kann der Optimizer die neueste Funktionalität verwenden. Abfragen, die für eine ältere Version des Optimizers optimiert waren und bei denen es zu Problemen bei dem Ausführungsplan oder der Abfrage-Performance kommt, sollten von Fall zu Fall behoben werden."},

			{"STATISTICS_LEVEL_NAME","Automatische Erfassung von Statistiken deaktiviert"},
			{"STATISTICS_LEVEL_CATEGORY","Konfiguration"},
			{"STATISTICS_LEVEL_DESC","Prüft, ob der Initialisierungsparameter STATISTICS_LEVEL auf BASIC fetgelegt ist"},
			{"STATISTICS_LEVEL_IMPACT","Mit der automatischen Erfassung von Statistiken kann der Optimizer genaue Ausführungspläne generieren. Sie ist für die Behebung von Performance-Problemen von wesentlicher Bedeutung. Standardmäßig ist STATISTICS_LEVEL auf TYPICAL festgelegt. Wenn der Initialisierungsparameter STATISTICS_LEVEL auf BASIC festgelegt ist, ist die Erfassung von vielen wichtigen Statistiken deaktiviert, die von den Oracle-Datenbank-Features und -Funktionen benötigt werden."},
			{"STATISTICS_LEVEL_RECOM","Oracle empfiehlt unbedingt, dass Sie den Initialisierungsparameter STATISTICS_LEVEL auf TYPICAL festlegen."},

			{"STATISTICS_LEVEL_HIGH_NAME","Parameter STATISTICS_LEVEL auf ALL festgelegt"},
			{"STATISTICS_LEVEL_HIGH_CATEGORY","Konfiguration"},
			{"STATISTICS_LEVEL_HIGH_DESC","Prüft, ob der Initialisierungsparameter STATISTICS_LEVEL auf ALL festgelegt ist"},
			{"STATISTICS_LEVEL_HIGH_IMPACT","Mit der automatischen Erfassung von Statistiken kann der Optimizer genaue Ausführungspläne generieren. Sie ist für die Identifizierung und Behebung von Performance-Problemen von wesentlicher Bedeutung. Der Initialisierungsparameter STATISTICS_LEVEL ist aktuell auf ALL festgelegt. Dies bedeutet, dass zusätzliche zeitliche festgelegte BS- und Ausführungsplanstatistiken erfasst werden. Diese Statistiken sind nicht erforderlich und führen zu zusätzlichem Overhead in dem System."},
			{"STATISTICS_LEVEL_HIGH_RECOM","Oracle empfiehlt, dass Sie den Initialisierungsparameter STATISTICS_LEVEL auf TYPICAL festlegen."},

			{"TBSP_SEGSPACE_MGMT_NAME","Tablespace benutzt automatische Segmentspeicherplatz-Verwaltung nicht"},
			{"TBSP_SEGSPACE_MGMT_CATEGORY","Speicherung"},
			{"TBSP_SEGSPACE_MGMT_DESC","Prüft auf lokal verwaltete Tablespaces, die die Segmentspeicherplatzverwaltung MANUAL verwenden"},
			{"TBSP_SEGSPACE_MGMT_IMPACT","Die automatische Segmentspeicherplatz-Verwaltung ist eine einfachere und effizientere Methode zur Verwaltung des Speicherplatzes innerhalb eines Segments. Wenn sie verwendet wird, müssen die Speicherungsparameter PCTUSED, FREELISTS und FREELIST GROUPS für Schemaobjekte, die in dem Tablespace erstellt werden, nicht mehr angegeben und optimiert werden. In einer RAC-Umgebung besteht außerdem der Vorteil, dass das Hard Partitioning von Speicherplatz vermieden wird, das bei der Benutzung von Freispeicherlistengruppen erforderlich ist."},
			{"TBSP_SEGSPACE_MGMT_RECOM","Oracle empfiehlt, dass die MANUAL-Einstellungen für die Segmentspeicherplatz-Verwaltung aller permanent lokal verwalteten Tablespaces auf AUTO festgelegt werden. Der Tablespace muss reorganisiert werden, um diese Einstellung zu ändern."},

			{"DEFAULT_TEMP_TBSP_NAME","Default Temporary Tablespace als System Tablespace festgelegt"},
			{"DEFAULT_TEMP_TBSP_CATEGORY","Speicherung"},
			{"DEFAULT_TEMP_TBSP_DESC","Prüft, ob das Datenbankattribut DEFAULT_TEMP_TABLESPACE auf einen System Tablespace festgelegt ist"},
			{"DEFAULT_TEMP_TBSP_IMPACT","Wenn nicht ausdrücklich anders angegeben, entspricht der DEFAULT_TEMP_TABLESPACE standardmäßig dem SYSTEM Tablespace. Dies ist nicht die empfohlene Einstellung. Der Default Temporary Tablespace wird als temporärer Tablespace für alle Benutzer verwendet, denen nicht ausdrücklich ein temporärer Tablespace zugewiesen ist. Wenn der Default Temporary Tablespace der Datenbank auf einen System Tablespace festgelegt ist, verwendet jeder Benutzer, dem nicht ausdrücklich ein temporärer Tablespace zugewiesen ist, den System Tablespace als temporären Tablespace. System Tablespaces sollten nicht zur Speicherung von temporären Daten benutzt werden. Dies könnte zu einer Verringerung der Datenbank-Performance führen."},
			{"DEFAULT_TEMP_TBSP_RECOM","Oracle empfiehlt unbedingt, dass DEFAULT_TEMP_TABLESPACE auf einen anderen temporären Tablespace und nicht den System Tablespace festgelegt wird. In der 10g Version der Datenbank kann der DEFAULT_TEMP_TABLESPACE auch auf eine temporäre Tablespace-Gruppe festgelegt werden. Erstellen oder bearbeiten Sie einen temporären Tablespace, oder eine temporäre Tablespace-Gruppe, und legen Sie diese als Default Temporary Tablespace fest."},

			{"DEFAULT_PERMANENT_TBSP_NAME","Default Permanent Tablespace als System Tablespace festgelegt"},
			{"DEFAULT_PERMANENT_TBSP_CATEGORY","Speicherung"},
			{"DEFAULT_PERMANENT_TBSP_DESC","Prüft, ob das Datenbankattribut DEFAULT_PERMANENT_TABLESPACE auf einen System Tablespace festgelegt ist."},
			{"DEFAULT_PERMANENT_TBSP_IMPACT","Wenn nicht ausdrücklich anders angegeben, entspricht DEFAULT_PERMANENT_TABLESPACE standardmäßig dem SYSTEM Tablespace. Dies ist nicht die empfohlene Einstellung. Der Default Permanent Tablespace für die Datenbank wird als permanenter Tablespace für alle Nicht-SYSTEM-Benutzer benutzt, denen nicht ausdrücklich ein permanenter Tablespace zugewiesen ist. Wenn der Default Permanent Tablespace der Datenbank auf einen System Tablespace festgelegt ist, verwendet jeder Benutzer, dem nicht ausdrücklich ein Tablespace zugewiesen ist, den System Tablespace. Nicht-SYSTEM-Benutzer sollten keinen System Tablespace zur Speicherung von Daten benutzen. Dies könnte zu einer Verringerung der Datenbank-Performance führen."},
			{"DEFAULT_PERMANENT_TBSP_RECOM","Oracle empfiehlt unbedingt, dass DEFAULT_PERMANENT_TABLESPACE auf einen anderen Tablespace als den System Tablespace festgelegt wird. Erstellen oder bearbeiten Sie einen Tablespace, und legen Sie ihn als Default Permanent Tablespace fest."},

			{"INSUFF_CONTROL_FILES_NAME","Nicht ausreichende Anzahl von Kontrolldateien"},
			{"INSUFF_CONTROL_FILES_CATEGORY","Konfiguration"},
			{"INSUFF_CONTROL_FILES_DESC","Prüft auf Benutzung einer einzelnen Kontrolldatei"},
			{"INSUFF_CONTROL_FILES_IMPACT","Die Kontrolldatei ist eine der wichtigsten Dateien in einer Oracle-Datenbank. Sie verwaltet viele physische Eigenschaften und wichtige Wiederherstellungsinformationen über die Datenbank. Wenn Sie die einzige Kopie der Kontrolldatei wegen einem Datenträgerfehler verlieren, kommt es zu unnötigen Ausfallzeiten und anderen Risiken."},
			{"INSUFF_CONTROL_FILES_RECOM","Verwenden Sie mindestens zwei Kontrolldateien, die auf verschiedenen Platten gespiegelt sind."},

			{"INSUFF_REDO_LOGS_NAME","Nicht ausreichende Anzahl von Redo Logs"},
			{"INSUFF_REDO_LOGS_CATEGORY","Konfiguration"},
			{"INSUFF_REDO_LOGS_DESC","Prüft auf Benutzung von weniger als drei Redo Logs"},
			{"INSUFF_REDO_LOGS_IMPACT","Online Redo Log-Dateien werden benutzt, um Änderungen in der Datenbank im Hinblick auf Wiederherstellbarkeit aufzuzeichnen. Wenn die Archivierung aktiviert ist, müssen diese Online Redo Log-Dateien archiviert werden, bevor sie benutzt werden können. Für jede Datenbank müssen mindestens zwei Online Redo Log-Gruppen hochgefahren und gestartet sein. Wenn Größe und Anzahl der Redo Logs nicht ausreichend ist, wartet LGWR, bis ARCH den Schreibvorgang in das Ziel für die archivierten Logs abgeschlossen hat, bevor dieses Log überschrieben wird. Dies kann zu schwerwiegenden Beeinträchtigungen der Performance in Zeiten mit Spitzenaktivitäten führen."},
			{"INSUFF_REDO_LOGS_RECOM","Oracle empfiehlt mindestens drei Online Redo Log-Gruppen mit mindestens zwei Members in jeder Gruppe. Members derselben Gruppe müssen auf verschiedenen Plattenlaufwerken gespeichert sein."},

			{"SMALL_REDO_LOGS_NAME","Nicht ausreichende Redo Log-Größe"},
			{"SMALL_REDO_LOGS_CATEGORY","Konfiguration"},
			{"SMALL_REDO_LOGS_DESC","Prüft auf Redo Log-Dateien mit einer Größe von weniger als 1 MB"},
			{"SMALL_REDO_LOGS_IMPACT","Kleine Redo Logs können dazu führen, dass System-Checkpoints den Buffer Cache und das E/A-System kontinuierlich stark belasten."},
			{"SMALL_REDO_LOGS_RECOM","Vergrößern Sie die Redo Logs auf mindestens 1 MB."},

			{"NO_SPFILE_NAME","Spfile wird nicht benutzt"},
			{"NO_SPFILE_CATEGORY","Konfiguration"},
			{"NO_SPFILE_DESC","Prüft auf Nicht-Benutzung von Spfile"},
			{"NO_SPFILE_IMPACT","Mit dem SPFILE (Server Parameter File) können dynamische Änderungen an den Oracle-Initialisierungsparametern, die mit ALTER SYSTEM-Befehlen vorgenommen werden, dauerhaft abgelegt werden. Diese Persistenz wird auch über das Herunterfahren von Datenbanken hinweg gewährleistet. Wenn für eine Datenbank ein SPFILE konfiguriert ist, müssen Sie die entsprechenden Änderungen in der Oracle-Datei init.ora nicht mehr vornehmen. Außerdem gehen keine Änderungen, die über ALTER SYSTEM-Befehle vorgenommen werden, nach einem Herunterfahren und Neustart verloren."},
			{"NO_SPFILE_RECOM","Verwenden Sie die Server Parameter File, um Änderungen dynamisch zu aktualisieren. "},

			{"RBS_IN_SYSTEM_NAME","Rollback in SYSTEM Tablespace"},
			{"RBS_IN_SYSTEM_CATEGORY","Konfiguration"},
			{"RBS_IN_SYSTEM_DESC","Prüft auf Rollback-Segmente in SYSTEM Tablespace"},
			{"RBS_IN_SYSTEM_IMPACT","Der SYSTEM Tablespace sollte nur für das Oracle Data Dictionary und die zugehörigen Objekte reserviert sein. Er sollte NICHT zur Speicherung von anderen Typen von Objekten benutzt werden, wie z.B. Benutzertabellen, Benutzerindizes, Benutzer-Views, Rollback-Segmenten, Undo-Segmenten oder temporären Segmenten."},
			{"RBS_IN_SYSTEM_RECOM","Verwenden Sie einen für Undo dedizierten Tablespace anstelle des SYSTEM Tablespace."},

			{"NON_UNIFORM_TBSP_NAME","Nicht gleichmäßige Standard-Extent-Größe für dictionary-verwaltete Tablespaces"},
			{"NON_UNIFORM_TBSP_CATEGORY","Konfiguration"},
			{"NON_UNIFORM_TBSP_DESC","Prüft auf Tablespaces mit nicht gleichförmiger Standard-Extent-Größe"},
			{"NON_UNIFORM_TBSP_IMPACT","Tablespaces, die eine nicht gleichförmige Standard-Extent-Größe verwenden, sind vorhanden. Extents in einem Tablespace sollten dieselbe Größe haben. Dadurch wird sichergestellt, dass jeder freie Extent in dem Tablespace immer für jedes Segment in dem Tablespace benutzt werden kann."},
			{"NON_UNIFORM_TBSP_RECOM","Um gleichförmige Extent-Größen sicherzustellen, legen Sie die Standard-Speicherungsklausel jedes Tablespaces so fest, dass NEXT gleich dem Wert von INITIAL oder ein Vielfaches des Wertes von INITIAl ist, und dass der PCTINCREASE-Wert auf Null festgelegt ist. Außerdem geben Sie niemals explizit eine Speicherungsklausel auf Segmentebene an. Stattdessen werden die Speicherungswerte für die Segmente von der Standard-Speicherungsklausel des Tablespaces vererbt."},

			{"AUTOEXTEND_DATAFILE_NAME","Benutzung von unbegrenzter automatischer Erweiterung"},
			{"AUTOEXTEND_DATAFILE_CATEGORY","Konfiguration"},
			{"AUTOEXTEND_DATAFILE_DESC","Prüft auf Tablespaces mit mindestens einer Datendatei, deren Größe unbegrenzt ist."},
			{"AUTOEXTEND_DATAFILE_IMPACT","Wenn Sie keine maximale Dateigröße für einen Vorgang mit automatischer Erweiterung angeben, hat Oracle keine Vorstellung von dem Höchstwert für die automatischen Erweiterungen."},
			{"AUTOEXTEND_DATAFILE_RECOM","Geben Sie eine maximale Dateigröße für die automatisch erweiterbare Datendatei an."},

			{"NO_UNDO_TBSP_NAME","Automatisches Undo-Management wird nicht benutzt"},
			{"NO_UNDO_TBSP_CATEGORY","Konfiguration"},
			{"NO_UNDO_TBSP_DESC","Prüft, ob die automatische Undo-Speicherplatzverwaltung nicht benutzt wird"},
			{"NO_UNDO_TBSP_IMPACT","Wenn die automatische Undo-Verwaltung nicht benutzt wird, kann dies zu unnötigen Konflikten und Performance-Problemen in der Datenbank führen. Dies kann unter anderem Konflikte wegen Header-Blöcken von Rollback-Segmenten in Form von Buffer Busy Waits und erhöhter Wahrscheinlichkeit von ORA-1555s Fehlern (Snapshot zu alt) umfassen."},
			{"NO_UNDO_TBSP_RECOM","Verwenden Sie die automatische Verwaltung des Undo-Speicherplatzes anstelle von manuellen Undo- oder Rollback-Segmenten."},

			{"NO_FORCE_LOGGING_NAME","Force Logging deaktiviert"},
			{"NO_FORCE_LOGGING_CATEGORY","Konfiguration"},
			{"NO_FORCE_LOGGING_DESC","Wenn Data Guard Broker benutzt wird, werden Primärdatenbanken auf deaktiviertes Force Logging überprüft"},
			{"NO_FORCE_LOGGING_IMPACT","Die Primärdatenbank befindet sich nicht im Force Logging-Modus. Deshalb können nicht geloggte direkte Schreibvorgänge in der Primärdatenbank nicht an die Standby-Datenbank(en) propagiert werden"},
			{"NO_FORCE_LOGGING_RECOM","Die Primärdatenbank muss mit ALTER DATABASE FORCE LOGGING in den Force Logging-Modus versetzt werden."},

			{"RECOVERY_AREA_NOT_SET_NAME","Speicherort von Flash Recovery-Bereich nicht festgelegt"},
			{"RECOVERY_AREA_NOT_SET_CATEGORY","Konfiguration"},
			{"RECOVERY_AREA_NOT_SET_DESC","Prüft auf Nicht-Festlegung des Flash Recovery-Bereichs"},
			{"RECOVERY_AREA_NOT_SET_IMPACT","Der Speicherort für den Flash Recovery-Bereich ist nicht festgelegt."},
			{"RECOVERY_AREA_NOT_SET_RECOM","Es wird empfohlen, dass der Speicherort für den Flash Rcovery-Bereich festgelegt wird, um einen einheitlichen Speicherungsort für alle Recovery-Komponenten bereitzustellen. Der Speicherort für den Flash Recovery-Bereich kann aus Recovery-Einstellungen konfigurieren festgelegt werden."},

			{"INSUFF_RECOVERY_AREA_SIZE_NAME","Nicht ausreichende Größe von Flash Recovery-Bereich"},
			{"INSUFF_RECOVERY_AREA_SIZE_CATEGORY","Konfiguration"},
			{"INSUFF_RECOVERY_AREA_SIZE_DESC","Prüft, ob der Flash Recovery-Bereich zu klein ist."},
			{"INSUFF_RECOVERY_AREA_SIZE_IMPACT","Der Flash Recovery-Bereich ist zu klein."},
			{"INSUFF_RECOVERY_AREA_SIZE_RECOM","Es wird empfohlen, dass der Flash Recovery-Bereich mindestens dreimal so groß wie die Datenbank ist. Vergrößern Sie den Flash Recovery-Bereich mit dem Wert, der in Recovery-Einstellungen konfigurieren empfohlen wird."},

			{"NO_AUTOBACKUP_CONTROL_FILES_NAME","Automatisches Backup von Kontrolldatei ist nicht aktiviert"},
			{"NO_AUTOBACKUP_CONTROL_FILES_CATEGORY","Konfiguration"},
			{"NO_AUTOBACKUP_CONTROL_FILES_DESC","Prüft auf deaktiviertes automatisches Backup von Kontrolldatei"},
			{"NO_AUTOBACKUP_CONTROL_FILES_IMPACT","Das automatische Backup der Kontrolldatei ist nicht aktiviert. Das Backup der Kontrolldatei ist ein wichtiger Aspekt von Backup und Recovery."},
			{"NO_AUTOBACKUP_CONTROL_FILES_RECOM","Es wird empfohlen, dass das automatische Backup aktiviert ist. Aktivieren Sie dieses Feature aus Backup-Einstellungen konfigurieren, damit Sie stets eine Kontrolldatei haben, auf die Sie für das Mounten und Öffnen der Datenbank zugreifen können."},

			{"PERM_AS_TEMP_TBSP_NAME","Benutzer mit Permanent Tablespace als Temporary Tablespace"},
			{"PERM_AS_TEMP_TBSP_CATEGORY","Speicherung"},
			{"PERM_AS_TEMP_TBSP_DESC","Prüft auf Benutzer, die einen Permanent Tablespace als Temporary Tablespace verwenden"},
			{"PERM_AS_TEMP_TBSP_IMPACT","Diese Benutzer verwenden einen Permanent Tablespace als Temporary Tablespace. Durch die Benutzung von Temporary Tablespaces wird die Speicherplatzverwaltung für Sortiervorgänge effizienter. Wenn Sie einen Permanent Tablespace für diese Vorgänge verwenden, kann dies zu einer verringerten Performance führen, insbesondere bei Real Application Clusters."},
			{"PERM_AS_TEMP_TBSP_RECOM","Ändern Sie den Temporary Tablespace für diesen Benutzer so, dass ein Tablespace vom Typ \"Temporary\" angegeben wird. "},

			{"SYSTEM_AS_DEFAULT_TBSP_NAME","Benutzer mit System Tablespace als Default Tablespace"},
			{"SYSTEM_AS_DEFAULT_TBSP_CATEGORY","Speicherung"},
			{"SYSTEM_AS_DEFAULT_TBSP_DESC","Prüft auf Nicht-System-Benutzer, die SYSTEM oder SYSAUX als Default Tablespace verwenden"},
			{"SYSTEM_AS_DEFAULT_TBSP_IMPACT","Diese Benutzer verwenden einen System Tablespace als Default Tablespace. Diese Verletzung führt dazu, dass Nicht-System-Datensegmente zu dem System Tablespace hinzugefügt werden, sodass es schwieriger wird, diese Datensegmente zu verwalten. Wahrscheinlich kommt es auch zu einer Performance-Verringerung in dem System Tablespace."},
			{"SYSTEM_AS_DEFAULT_TBSP_RECOM","Ändern Sie den Default Tablespace für diese Benutzer so, dass ein Non System Tablespace angegeben wird."},

			{"NON_SYS_DATA_SEGS_IN_SYSTEM_NAME","System Tablespaces, die Nicht-System-Datensegmente enthalten"},
			{"NON_SYS_DATA_SEGS_IN_SYSTEM_CATEGORY","Speicherung"},
			{"NON_SYS_DATA_SEGS_IN_SYSTEM_DESC","Prüft auf Datensegmente, die Nicht-System-Benutzern gehören und in SYSTEM und SYSAUX Tablespaces gespeichert sind"},
			{"NON_SYS_DATA_SEGS_IN_SYSTEM_IMPACT","Dieser System Tablespace enthält Segmente, die zu Objekten mit Nicht-System-Eigentümern gehören. Diese Verletzung macht die Verwaltung dieser Datensegmente schwierig und kann zu einer Beeinträchtigung der Performance in dem System Tablespace führen."},
			{"NON_SYS_DATA_SEGS_IN_SYSTEM_RECOM","Speichern Sie die Nicht-System-Segmente in einen Non System Tablespace um."},

			{"TBSP_DICTIONARY_NAME","Dictionary-verwaltete Tablespaces"},
			{"TBSP_DICTIONARY_CATEGORY","Speicherung"},
			{"TBSP_DICTIONARY_DESC","Prüft auf dictionary-verwaltete Tablespaces"},
			{"TBSP_DICTIONARY_IMPACT","Diese Tablespaces sind dictionary-verwaltet. Oracle empfiehlt die Benutzung von lokal verwalteten Tablespaces mit AUTO Segmentspeicherplatz-Verwaltung, um die Performance zu verbessern und die Speicherplatzverwaltung zu vereinfachen."},
			{"TBSP_DICTIONARY_RECOM","Definieren Sie diese Tablespaces als lokal verwaltete Tablespaces neu."},

			{"TBSP_MIXED_SEGS_NAME","Tablespaces, die Rollback- und Datensegmente enthalten"},
			{"TBSP_MIXED_SEGS_CATEGORY","Speicherung"},
			{"TBSP_MIXED_SEGS_DESC","Prüft auf Tablespaces, die sowohl Rollback- als auch Datensegmente enthalten"},
			{"TBSP_MIXED_SEGS_IMPACT","Dieser Tablespace enthält sowohl Rollback- als auch Datensegmente. Wenn Segmenttypen auf diese Weise gemischt werden, wird die Verwaltung des Speicherplatzes erschwert. Die Performance in dem Tablespace kann verschlechtert werden. Verwenden Sie einen dedizierten Tablespace für Rollback-Segmente, um Verfügbarkeit und Performance zu verbessern."},
			{"TBSP_MIXED_SEGS_RECOM","Verwenden Sie das Automatische Undo-Management (in Oracle 9.0.1 oder höher), und löschen Sie die Rollback-Segmente aus diesem Tablespace. Sie können auch einen oder mehrere Tablespaces erstellen, die für Rollback-Segmente dediziert sind und die Rollback-Segmente aus diesem Tablespace löschen. Sie können auch diesen Tablespace für Rollback-Segmente dedizieren und die Datensegmente in einen anderen Tablespace verschieben."},

			{"SEG_EXT_GROWTH_VIO_NAME","Segment in Dictionary Tablespace mit Verletzung der Extent-Wachstums-Policy"},
			{"SEG_EXT_GROWTH_VIO_CATEGORY","Speicherung"},
			{"SEG_EXT_GROWTH_VIO_DESC","Prüft auf Segmente in dictionary-verwalteten Tablespaces, die unregelmäßige Extent-Größen und/oder Percent Increase-Einstellungen ungleich Null haben"},
			{"SEG_EXT_GROWTH_VIO_IMPACT","Dieses Segment verfügt über Extents, deren Größen kein Vielfaches des Initial Extents sind und/oder Percent Increase-Einstellung ungleich Null aufweisen. Dies kann zu einer nicht effizienten Wiederverwendung von Speicherplatz und zu Fragmentierungsproblemen führen."},
			{"SEG_EXT_GROWTH_VIO_RECOM","Definieren Sie den bzw. die Tablespaces, die die Segmente enthalten, so neu, dass sie lokal verwaltet werden, oder reorganisieren Sie diese Segmente, indem Sie einen Wert für Next Extent angeben, der ein Vielfaches von Initial Extent ist, sowie einen Percent Increase-Wert von 0."},

			{"SEG_NONSYS_SEG_IN_SYS_TS_NAME","Nicht-System-Datensegmente in SYSTEM Tablespaces"},
			{"SEG_NONSYS_SEG_IN_SYS_TS_CATEGORY","Speicherung"},
			{"SEG_NONSYS_SEG_IN_SYS_TS_DESC","Prüft auf Datensegmente, die Nicht-System-Benutzern gehören und in SYSTEM und SYSAUX Tablespaces gespeichert sind"},
			{"SEG_NONSYS_SEG_IN_SYS_TS_IMPACT","Diese Segmente, die Nicht-System-Benutzern gehören, sind in System Tablespaces SYSTEM oder SYSAUX gespeichert. Diese Verletzung macht die Verwaltung dieser Datensegmente schwieriger und kann zu einer Verringerung der Performance in dem System Tablespace führen. System-Benutzer umfassen Benutzer, die Bestandteil von DBMS sind, wie z.B. SYS und SYSTEM, oder die Bestandteil der von Oracle gelieferten Funktionen sind: z.B. CTXSYS, SYSMAN und OLAPSYS."},
			{"SEG_NONSYS_SEG_IN_SYS_TS_RECOM","Speichern Sie die Nicht-System-Segmente in einen Non System Tablespace um."},

			{"INV_OBJECT_VIO_NAME","Ungültige Objekte"},
			{"INV_OBJECT_VIO_CATEGORY","Objekte"},
			{"INV_OBJECT_VIO_DESC","Prüft auf ungültige Objekte"},
			{"INV_OBJECT_VIO_IMPACT","Diese Objekte sind ungültig, entweder weil sie Fehler in den Definitionen enthalten oder weil Objekte, von denen sie abhängig sind, vorübergehend entfernt wurden. Wenn ein Objekt wegen einem Fehler ungültig ist, kann es erst benutzt werden, wenn der Fehler behoben ist. Wenn ein Objekt wegen einer vorübergehend fehlenden Abhängigkeit ungültig ist, wird das Objekt erneut validiert, wenn es das nächste Mal benutzt wird oder wenn es kompiliert wird. "},
			{"INV_OBJECT_VIO_RECOM","Bearbeiten Sie jedes Objekt. Wenn ein Objekt einen Fehler aufweist, korrigieren Sie den Fehler und kompilieren das Objekt neu, oder entfernen das Objekt, wenn es nicht mehr benötigt wird. Wenn ein Objekt wegen einer Abhängigkeit ungültig ist, kompilieren Sie es einfach neu."},

			{"CRITICAL_PATCH_NAME","Kritische Patch-Advisorys für Oracle-Standardverzeichnisse"},
			{"CRITICAL_PATCH_CATEGORY","Sicherheit"},
			{"CRITICAL_PATCH_DESC","Prüft Oracle-Standardverzeichnisse auf fehlende kritische Patches"},
			{"CRITICAL_PATCH_IMPACT","Um eine sichere und verlässliche Konfiguration zu gewährleisten, müssen alle relevanten und aktuellen kritischen Patches angewendet werden. Für die folgenden kritischen Patch Advisorys wurden Schwächen festgestellt."},
			{"CRITICAL_PATCH_RECOM","Wenden Sie eines der identifizierten Patches für jedes kritische Patch Advisory an."},

			{"ASM_DISK_SIZE_NAME","Plattengruppe enthält Platten mit signifikant unterschiedlichen Größen"},
			{"ASM_DISK_SIZE_CATEGORY","Speicherung"},
			{"ASM_DISK_SIZE_DESC","Prüft die Plattengruppe auf Platten mit Plattengrößen, die um mehr als 5% variieren"},
			{"ASM_DISK_SIZE_IMPACT","Platten in einer Plattengruppe müssen Größen aufweisen, die nicht mehr als 5% voneinander abweichen, es sei denn, eine Datenmigration erfolgt. Mit Automatic Storage Management werden Daten gleichförmig proportional zur Größe der Platten verteilt. Für eine ausgewogene E/A und optimale Performance sollten Platten in einer bestimmten Gruppe ähnliche Größen- und Performance-Eigenschaften haben."},
			{"ASM_DISK_SIZE_RECOM","Entfernen, ersetzen oder skalieren Sie Platten in der Plattengruppe so, dass der Größenunterschied zwischen Platten weniger als 5% beträgt. "},

			{"ASM_DATA_PROTECTION_NAME","Plattengruppe hängt von externer Redundanz ab und enthält ungeschützte Platten"},
			{"ASM_DATA_PROTECTION_CATEGORY","Speicherung"},
			{"ASM_DATA_PROTECTION_DESC","Prüft die Plattengruppe, die von der externen Redundanz abhängig ist, auf Platten, die nicht gespiegelt oder paritäts-geschützt sind."},
			{"ASM_DATA_PROTECTION_IMPACT","Es kann zu einem Datenverlust kommen, wenn die Plattengruppe von externer Redundanz abhängig ist und Platten nicht gespiegelt oder paritäts-geschützt sind."},
			{"ASM_DATA_PROTECTION_RECOM","Ersetzen Sie die problematischen Platten durch gespiegelte oder paritätsgeschützte Platten, oder verschieben Sie nicht geschützte Platten in eine Plattengruppe mit NORMALER oder HOHER Redundanz."},

			{"ASM_MIXED_REDUNDANCY_NAME","Plattengruppe enthält Platten mit unterschiedlichen Redundanzattributen"},
			{"ASM_MIXED_REDUNDANCY_CATEGORY","Speicherung"},
			{"ASM_MIXED_REDUNDANCY_DESC","Prüft die Plattengruppe auf Platten, die unterschiedliche Redundanzattribute haben."},
			{"ASM_MIXED_REDUNDANCY_IMPACT","Platten in derselben Plattengruppe mit unterschiedlichen Redundanzattributen können inkonsistente Ebenen des Datenschutzes aufweisen."},
			{"ASM_MIXED_REDUNDANCY_RECOM","Verschieben Sie Platten mit unterschiedlichen Redundanzattributen in separate Plattengruppen."},

			{"ASM_UNNEEDED_REDUNDANCY_NAME","Plattengruppe mit NORMALER oder HOHER Redundanz enthält gespiegelte oder paritäts-geschützte Platten"},
			{"ASM_UNNEEDED_REDUNDANCY_CATEGORY","Speicherung"},
			{"ASM_UNNEEDED_REDUNDANCY_DESC","Prüft die Plattengruppe mit NORMALER oder HOHER Redundanz auf Platten, die gespiegelt oder paritäts-geschützt sind."},
			{"ASM_UNNEEDED_REDUNDANCY_IMPACT","Plattenressourcen werden verschwendet und die Performance kann unnötig beeinträchtigt werden, wenn eine Platte und die übergeordnete Plattengruppe Datenredundanz aufweisen."},
			{"ASM_UNNEEDED_REDUNDANCY_RECOM","Ersetzen Sie Platten in der Plattengruppe mit NORMALER oder HOHER Redundanz durch ungeschützte Platten."},

			{"DB_NAME", "Datenbankname"},
			{"PARAM_NAME", "Parametername"},
			{"PARAM_VALUE", "Parameterwert"},
			{"FILE_NAME", "Dateiname"},
			{"FILE_SIZE_MB", "Dateigröße (MB)"},
			{"RBS_NAME", "Rollback-Segmentname"},
			{"TBSP_NAME", "Tablespace-Name"},
			{"PCTINCREASE","PctIncrease"},
			{"INITIALEXTENT","Initial Extent"},
			{"NEXTEXTENT","Next Extent"},
			{"DB_ROLE_FORCE_LOGGING","Datenbankrolle: Force Logging"},
			{"DB_ROLE","Datenbankrolle"},
			{"FORCE_LOGGING","Force Logging"},
			{"FILE_DEST","Dateiziel"},
			{"FILE_DEST_SIZE_MB", "Größe von Dateiziel (MB)"},
			{"DB_SIZE_MB", "Datenbankgröße (MB)"},
			{"RECOMMENDED_SIZE_MB","Empfohlene Größe (MB)"},
			{"USER_NAME", "Benutzername" },
			{"OBJECT", "Objekt"},
			{"SEGMENT_TYPE", "Segmenttyp"},
			{"BUG_DISPLAY_NAME", "Advisory" },
			{"IMPACT" , "Auswirkung"},
			{"PATCHES" , "Patch"},
			{"BUG_ABSTRACT" , "Advisory-Zusammenfassung"},
			{"HOME_LOCATION_DISPLAY" , "Speicherort (Oracle-Standardverzeichnis)"},
			{"PARTITION","Partition"},
			{"LOB_COL","LOB-Spalte"},
			{"DB_VERSION","Datenbank-Version" },
			{"PROP_NAME", "Attributname"},
			{"PROP_VALUE", "Attributwert"},
			{"OBJECT_TYPE", "Objekttyp"},
			{"NUM_ROLLBACK_SEGS", "Anzahl von Rollback-Segmenten"},
			{"NUM_DATA_SEGS", "Anzahl von Daten-Segmenten"},
			{"PARAMETER_VALUE", "Parameterwert"},
			{"PORT_NUMBER","Port-Nummer"},
			{"SERVICE_NAME", "Service-Name"},
			{"ACCOUNT", "Account"},
			{"PRIVILEGE", "Berechtigung"},
			{"PACKAGE", "Package"},
			{"PROTOCOL", "Protokoll"},
			{"STATUS", "Status"},
			{"LISTENER_NAME", "Listener-Name"},
			{"CONFIG_PROBLEM", "Konfigurationsproblem"},
			{"LISTENER_PWD", "Listener-Kennwort"},
			{"DISK_GROUP_NAME", "Name von Plattengruppe"},


			{"OHS_DIRECTORY_INDEX_NAME","Indizierung von HTTP-Server-Verzeichnis"},
			{"OHS_DIRECTORY_INDEX_CATEGORY","Sicherheit"},
			{"OHS_DIRECTORY_INDEX_DESC","Prüfen Sie, ob die Verzeichnisindizierung bei diesem HTTP-Server deaktiviert ist."},
			{"OHS_DIRECTORY_INDEX_IMPACT","Böswillige Benutzer mit entsprechenden Kenntnissen können eingeschränkte Dateien und Verzeichnisse im Verzeichnis \"DocumentRoot\" anzeigen."},
			{"OHS_DIRECTORY_INDEX_RECOM","Oracle empfiehlt, dass die Verzeichnisindizierung ausgeschaltet ist. "},

			{"OHS_ACCESS_LOGGING_NAME","Protokollierung von HTTP-Server-Zugriff"},
			{"OHS_ACCESS_LOGGING_CATEGORY","Sicherheit"},
			{"OHS_ACCESS_LOGGING_DESC","Prüfen Sie, ob die Protokollierung des HTTP-Server-Zugriffs aktiviert ist."},
			{"OHS_ACCESS_LOGGING_IMPACT","Das Zugriffs-Protokoll enthält wichtige Informationen über Anforderungen und Benutzer, die auf den HTTP-Server zugreifen. Wenn kein Zugriffs-Protokoll vorhanden ist, könnte sich dies ernsthaft auf die Möglichkeit des Administrators auswirken, böswillige Angriffe zu überwachen."},
			{"OHS_ACCESS_LOGGING_RECOM","Oracle empfiehlt, dass die Zugriffs-Protokollierung für den HTTP-Server aktiviert ist."},

			{"OHS_SETUID_NAME","Eigentümer von HTTP-Server und setuid Bit"},
			{"OHS_SETUID_CATEGORY","Sicherheit"},
			{"OHS_SETUID_DESC","Stellen Sie sicher, dass root nicht Eigentümer der Httpd-Binärdatei ist, und dass das setuid Bit nicht festgelegt ist."},
			{"OHS_SETUID_IMPACT","Wenn root der Eigentümer von httpd ist und das setuid Bit festgelegt ist, können böswillige Benutzer mit entsprechenden Kenntnissen Zugriff zu dem System als Superuser erhalten."},
			{"OHS_SETUID_RECOM","Oracle empfiehlt, dass root nicht Eigentümer der Httpd-Binärdatei ist und das setuid Bit nicht festgelegt ist."},

			{"WEBCACHE_ACCESS_LOGGING_NAME","Protokollierung von Web Cache-Zugriff"},
			{"WEBCACHE_ACCESS_LOGGING_CATEGORY","Sicherheit"},
			{"WEBCACHE_ACCESS_LOGGING_DESC","Prüfen Sie, ob die Protokollierung des Web Cache-Zugriffs aktiviert ist."},
			{"WEBCACHE_ACCESS_LOGGING_IMPACT","Das Zugriffs-Protokoll enthält wichtige Informationen über Anforderungen und Benutzer, die auf Web Cache zugreifen. Wenn kein Zugriffs-Protokoll vorhanden ist, könnte sich dies ernsthaft auf die Möglichkeit des Administrators auswirken, böswillige Angriffe zu überwachen."},
			{"WEBCACHE_ACCESS_LOGGING_RECOM","Oracle empfiehlt, dass die Zugriffs-Protokollierung für Web Cache aktiviert ist."},

			{"WEBCACHE_SETUID_NAME","Eigentümer von Web Cache und setuid Bit"},
			{"WEBCACHE_SETUID_CATEGORY","Sicherheit"},
			{"WEBCACHE_SETUID_DESC","Stellen Sie sicher, dass root nicht Eigentümer der webcached-Binärdatei ist, und dass das setuid Bit nicht festgelegt ist."},
			{"WEBCACHE_SETUID_IMPACT","Wenn root der Eigentümer von webcached ist und das setuid Bit festgelegt ist, können böswillige Benutzer mit entsprechenden Kenntnissen Zugriff zu dem System als Superuser erhalten."},
			{"WEBCACHE_SETUID_RECOM","Oracle empfiehlt, dass root nicht Eigentümer der webcached-Binärdatei ist und das setuid Bit nicht festgelegt ist."},

			{"OHS_WRITEABLE_FILES_NAME","HTTP-Server Nicht schreibgeschützte Dateien"},
			{"OHS_WRITEABLE_FILES_CATEGORY","Sicherheit"},
			{"OHS_WRITEABLE_FILES_DESC","Stellen Sie sicher, dass keine nicht schreibgeschützten Gruppen- oder World-Dateien im Verzeichnis Document Root vorhanden sind."},
			{"OHS_WRITEABLE_FILES_IMPACT","Böswillige Benutzer mit entsprechenden Kenntnissen könnten eine nicht schreibgeschützte Datei im Verzeichnis Document Root überschreiben."},
			{"OHS_WRITEABLE_FILES_RECOM","Oracle empfiehlt, dass keine nicht schreibgeschützten Gruppen- oder World-Dateien im Verzeichnis Document Root vorhanden sind."},

			{"WEBCACHE_WRITEABLE_FILES_NAME","Web Cache Nicht schreibgeschützte Dateien"},
			{"WEBCACHE_WRITEABLE_FILES_CATEGORY","Sicherheit"},
			{"WEBCACHE_WRITEABLE_FILES_DESC","Stellen Sie sicher, dass keine nicht schreibgeschützten Gruppen- oder World-Dateien im Verzeichnis Document Root vorhanden sind."},
			{"WEBCACHE_WRITEABLE_FILES_IMPACT","Böswillige Benutzer mit entsprechenden Kenntnissen könnten eine nicht schreibgeschützte Datei im Verzeichnis Document Root überschreiben."},
			{"WEBCACHE_WRITEABLE_FILES_RECOM","Oracle empfiehlt, dass keine nicht schreibgeschützten Gruppen- oder World-Dateien im Verzeichnis Document Root vorhanden sind."},

			{"WEBCACHE_DUMMY_WALLET_NAME","Web Cache Dummy Wallet"},
			{"WEBCACHE_DUMMY_WALLET_CATEGORY","Sicherheit"},
			{"WEBCACHE_DUMMY_WALLET_DESC","Stellen Sie sicher, dass kein Dummy Wallet für SSL Production Load benutzt wird."},
			{"WEBCACHE_DUMMY_WALLET_IMPACT","Die Benutzung eines von Oracle bereitgestellten Dummy Wallets könnte die Sicherheit der Site ernsthaft beeinträchtigen."},
			{"WEBCACHE_DUMMY_WALLET_RECOM","Oracle empfiehlt, dass kein Dummy Wallet für SSL Production Load benutzt wird."},

			{"OHS_DUMMY_WALLET_NAME","HTTP Server Dummy Wallet"},
			{"OHS_DUMMY_WALLET_CATEGORY","Sicherheit"},
			{"OHS_DUMMY_WALLET_DESC","Stellen Sie sicher, dass kein Dummy Wallet für SSL Production Load benutzt wird."},
			{"OHS_DUMMY_WALLET_IMPACT","Die Benutzung eines von Oracle bereitgestellten Dummy Wallets könnte die Sicherheit der Site ernsthaft beeinträchtigen."},
			{"OHS_DUMMY_WALLET_RECOM","Oracle empfiehlt, dass kein Dummy Wallet für SSL Production Load benutzt wird."},

			{"DIRECTORY_INDEXING","Verzeichnisindizierung"},
			{"ACCESS_LOGGING","Zugriffsprotokollierung"},
			{"HTTPD_OWNED_BY","Eigentümer von httpd ist"},
			{"WEBCACHED_OWNED_BY","Eigentümer von webcached ist"},
			{"WRITEABLE_FILES","Anzahl von nicht schreibgeschützten Dateien:"},
			{"DUMMY_WALLET","Dummy Wallet"}
		};


   }
