/*
 * Supplies the Japanese message texts for a set of monitoring portlets as a Java resource bundle,
 * mapping fixed string keys to display strings. A caller asks ResourceBundle.getBundle for the
 * PortletMsg base name with a Japanese locale, and the _ja suffix makes this class the match. The
 * inherited lookup then calls getContents, which hands back the static key and value table. Keys
 * not found here fall through to the parent bundle in the locale chain, if there is one. The keys
 * must stay the same as in the other language bundles, while the values may differ per locale.
 */
package oracle.sysman.resources.emportlets;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle supplies handleGetObject, handleKeySet and getKeys on top of the single
 * abstract method getContents, so this subclass only has to provide the table. Each row is a
 * two-element array whose first element must be a String key. A non-String key fails with a cast
 * error when the bundle builds its lookup map, and a null key or value raises a
 * NullPointerException at that same point. Values here are all Strings, so callers can use
 * getString rather than getObject.
 */
public class PortletMsg_ja extends ListResourceBundle
{
//All translatable strings are marked with Begin Translatable and End Translatable tags
//The strings marked with NLS are not translatable

  public Object[][] getContents()
  {
    // Returns the shared static table itself, not a copy. ListResourceBundle calls this method the
    // first time any key is looked up and copies the pairs into its own map. Later lookups use
    // that map, so this method normally runs once per loaded bundle instance. If a key appeared
    // twice, the map would keep only one of the values, so each key is listed once.
    return contents;
  }

  /**
   * Rows are grouped by the portlet that uses them, with a shared group first and the legend and
   * popup strings last. Keys ending in _NAME and marked NLS keep Latin identifiers such as
   * Target_Summary rather than Japanese text, so they stay identical across locales. Some values
   * hold argument slots in braces: TARGET_SUMMARY_NO_DATA uses {0}, and METRIC_DETAILS_NO_DATA
   * uses {0}, {1} and {2}. The caller must fill these by index before display, or the braces show
   * up literally. For example, for METRIC_DETAILS_NO_DATA, {0} is the period and {1} and {2} are
   * the two parts of the selection. A few values, such as UNMONITORED_STATE_DEFINITION and
   * AVAILABILITY_LEGEND_COLON, embed bold tags, so they are written for pages that render HTML.
   * Keys ending in _COLON carry no colon in their Japanese text, so any separator has to come from
   * the page that shows them.
   */
  static final Object[][] contents = {

   //<!-- BEGIN TRANSLATABLE -->

    //used in multiple places in the portlets
    {"TARGET_NAME",			"ターゲット名"},
    {"TARGET_TYPE",			"ターゲット・タイプ"},
    {"AVAILABLE_TARGETS",		"使用可能なターゲット"},
    {"SELECTED_TARGETS",		"選択したターゲット"},
    {"TARGET_TYPE_COLON",		"タイプ"},
    {"SELECT_TIMEFRAME_COLON",		"時間枠の選択"},
    {"LAST_24_HOURS",			"過去24時間"},
    {"LAST_7_DAYS",			"過去7日間"},
    {"LAST_31_DAYS",			"過去31日間"},
    {"TARGET_TYPE_TIP",
		"使用可能なターゲット・リストを移入するには、まずターゲット・タイプを選択してから「実行」をクリックしてください。"},
    {"SHOW_CONSOLE_LINKS", 	"Oracle Enterprise Manager Consoleへのリンクを表示"},
    {"DISPLAY_PORTLET_HEADER",	"タイトル"},
    {"CRITICAL",			"クリティカル"},
    {"WARNING",			"警告"},
    {"ONLY_TARGETS_IN_ALERT",	"オープン・アラートのターゲットのみを表示"},
    {"SELECT_GROUP_COLON",	"グループの選択"},
    {"SELECT_TIMEFRAME_AVAIL_COLON",	"可用性データの時間枠を選択"},
    {"NO_ALERTS",	"未処理のアラートはありません。"},
    {"STATUS",		"ステータス"},
    {"ORACLE_DATABASE",	"データベース"},
    {"GO",		"実行"},
    {"NO_DATA_PAGE_PARAMS_SET",
		"このポートレットにはページ全体に関するパラメータが設定されていますが、これらのパラメータに基づくデータがありません。このポートレットの内容を指定するには、「カスタマイズ」を選択してください。"},
    {"NO_DATA_CUSTOMIZED",
		"このポートレットはカスタマイズされていますが、カスタマイズに基づくデータがありません。 このポートレットの内容を指定するには、「カスタマイズ」を選択してください。"},
    {"NO_DATA",		"このポートレットの内容を指定するには、「カスタマイズ」を選択してください。"},
    {"NO_DATA_AVAILABLE",		"使用可能なデータがありません。"},
    {"SHOW_LEGEND",		"凡例の表示"},

    {"EXPAND_GROUPS",
		"コンポーネント・ターゲットの表示"},
    {"EXPAND_GROUPS_TIP",
		"このオプションを選択して、選択したコンポジット・ターゲットに含まれるコンポーネント・ターゲットを表示してください"},

    {"NUM_VISIBLE_ROWS",	"表に表示する参照可能な行数"},
    {"NO_EM_USERNAME",		"Oracle Enterprise Managerユーザー名が入力されていません"},
    {"NO_EM_PASSWORD",		"Oracle Enterprise Managerパスワードが入力されていません"},
    {"INVALID_EM_USERNAME_PASSWORD",
		"無効なOracle Enterprise Managerユーザー名またはパスワードが入力されました"},
    {"IS_REPOSITORY_DOWN",
		"Oracle Enterprise Managerログインに失敗しました。Oracle Enterprise Managerリポジトリは停止していますか。"},

    //strings used only in the Target Summary portlet
    {"TARGET_SUMMARY_PORTLET_NAME",		"Target_Summary"},		//  NLS
    {"TARGET_SUMMARY_PORTLET_TITLE",		"ターゲット・サマリー"},
    {"TARGET_SUMMARY_PORTLET_SHORT_TITLE",	"ターゲット・サマリー"},
    {"TARGET_SUMMARY_PORTLET_DESC",		"選択したターゲットのサマリー・メトリックを表で表示"},
    {"TARGET_SUMMARY_PORTLET_TIMEOUT_MSG",	"ターゲット・サマリーはタイムアウトしました"},
    {"TARGET_SUMMARY_NO_DATA",			"現在、このターゲット・タイプ({0})のデータがありません。 ターゲット・タイプを変更するには、「カスタマイズ」を選択してください。"},
    {"TARGET_SUMMARY_NO_ALERTS",
	"現在、ターゲット・タイプ({0})のターゲットでは、アラート状態のメトリックはありません。 ターゲット・タイプを変更するには、「カスタマイズ」を選択してください。"},
    {"AVAILABLE_METRICS",	"使用可能なメトリック"},
    {"SELECTED_METRICS",	"選択したメトリック"},
    {"ALL_TARGETS_OF_TYPE",	"指定したタイプのすべてのターゲットを常に選択"},

    {"ALL_IN_ALERT_TIP",	"選択したメトリックがアラート状態になっているターゲットに表示されるターゲットを制限するには、このオプションを選択してください。"},


    //strings used only in the Executive Summary portlet
    {"EXEC_SUMMARY_PORTLET_NAME",		"Executive_Summary"},		//  NLS
    {"EXEC_SUMMARY_PORTLET_TITLE",		"実行サマリー"},
    {"EXEC_SUMMARY_PORTLET_SHORT_TITLE",	"実行サマリー"},
    {"EXEC_SUMMARY_PORTLET_DESC",		"1つ以上のターゲットの上位レベル・ビューを表示"},
    {"EXEC_SUMMARY_PORTLET_TIMEOUT_MSG",	"実行サマリーはタイムアウトしました"},
    {"AVAILABILITY",	"可用性"},
    {"CURRENT_RESPONSE",	"現在のレスポンス"},
    {"AVG_RESPONSE",	"平均レスポンス"},
    {"EXEC_SUMMARY_NO_ALERTS",
				"ターゲットには現在アラートはありません。 選択したターゲットを編集するには、「カスタマイズ」を選択してください。"},
    {"ALL_IN_ALERT_TIP2",	"オープン・アラートを持つターゲットに表示されるターゲットを制限するには、このオプションを選択してください。"},

    //strings used only in the Outstanding Alerts portlet
    {"OUTSTAND_ALERTS_PORTLET_NAME",	"Outstanding_Alerts"},		//  NLS
    {"OUTSTAND_ALERTS_PORTLET_TITLE",	"未処理のアラート"},
    {"OUTSTAND_ALERTS_PORTLET_SHORT_TITLE",	"未処理のアラート"},
    {"OUTSTAND_ALERTS_PORTLET_DESC",	"1つ以上のターゲットの未処理のアラートを表示"},
    {"OUTSTAND_ALERTS_PORTLET_TIMEOUT_MSG",	"未処理のアラートはタイムアウトしました"},

    {"SEVERITY",	"重大度"},
    {"MESSAGE",		"メッセージ"},
    {"TIMESTAMP",	"タイムスタンプ"},
    {"DURATION_MIN",	"期間(分)"},
    {"ALERT_ALL_TARGETS_TIP",
		"ターゲットを選択しないと、すべてのターゲットにアラートが表示されます"},
    {"SELECT_ALERT_SEVERITY", "アラート重大度"},


    {"CRITICAL_AND_WARNING", "クリティカルと警告"},

    //used only in Website Top Url portlet
    {"WEBSITE_TOP25_PORTLET_NAME",		"Top_25_Websites"},		//  NLS
    {"WEBSITE_TOP25_PORTLET_TITLE",		"上位URL"},
    {"WEBSITE_TOP25_PORTLET_SHORT_TITLE",		"上位URL"},
    {"WEBSITE_TOP25_PORTLET_DESC",			"Webサイトの上位URLを表示"},
    {"WEBSITE_TOP25_PORTLET_TIMEOUT_MSG",	"上位URLはタイムアウトしました"},
    {"WEBSITE",		"Webサイト"},
    {"URL",		"URL"},
    {"AVG_RESPONSE_TIME_SEC",	"平均レスポンス時間(秒)"},
    {"NUMBER_HITS",		"ヒット数"},
    {"TOTAL_USAGE_TIME_MIN",	"合計使用時間(分)"},
    {"NUMBER_URLS_COLON",	"URL数"},
    {"SELECT_MEASURE_COLON",	"メジャーの選択"},
    {"SLOWEST_AVG_RESPONSE_TIME",	"最も遅い平均レスポンス時間"},
    {"MOST_TOTAL_USAGE_TIME",	"最大合計使用時間"},
    {"MOST_HITS",		"最大ヒット数"},
    {"SELECT_WEBSITE_COLON",	"Webサイトの選択"},

    //used only in Version Info Portlet
    {"VERSION_INFO_PORTLET_NAME",		"Version_Info"},		//  NLS
    {"VERSION_INFO_PORTLET_TITLE",		"バージョン"},
    {"VERSION_INFO_PORTLET_SHORT_TITLE",	"バージョン"},
    {"VERSION_INFO_PORTLET_DESC",		"このポートレットは、選択したターゲットのバージョン情報を表示します"},
    {"VERSION_INFO_PORTLET_TIMEOUT_MSG",	"バージョンがタイムアウトしました"},
    {"VERSION_INFO_NO_DATA",
			"バージョン情報がありません。 選択したターゲットを編集するには、「カスタマイズ」を選択してください。"},
    {"VERSION",		"バージョン"},


    //used only in Availability Bar Portlet
    {"AVAILABILITY_BAR_PORTLET_NAME",		"Availability_Bar"},		//  NLS
    {"AVAILABILITY_BAR_PORTLET_TITLE",		"グループの可用性"},
    {"AVAILABILITY_BAR_PORTLET_SHORT_TITLE",	"可用性"},
    {"AVAILABILITY_BAR_PORTLET_DESC",		"ターゲットのグループの履歴可用性を表示します"},
    {"AVAILABILITY_BAR_PORTLET_TIMEOUT_MSG",	"グループの可用性がタイムアウトしました"},

    {"GROUP",			"グループ"},
    {"UPTIME_PCT",		"起動時間(%)"},
    {"MEMBER_TARGETS",		"メンバー・ターゲット"},

    //used only in Availability Timeline Portlet
    {"AVAILABILITY_TIMELINE_PORTLET_NAME",		"Group_Availability_Timeline"},		//  NLS
    {"AVAILABILITY_TIMELINE_PORTLET_TITLE",		"グループ可用性タイムライン"},
    {"AVAILABILITY_TIMELINE_PORTLET_SHORT_TITLE",	"可用性タイムライン"},
    {"AVAILABILITY_TIMELINE_PORTLET_DESC",		"ターゲットのグループの履歴可用性をタイムラインで表示します"},
    {"AVAILABILITY_TIMELINE_PORTLET_TIMEOUT_MSG",	"グループ可用性タイムラインがタイムアウトしました"},
    {"NO_GROUP_SELECTED",
		"グループが選択されていません。グループを選択するには、「カスタマイズ」リンクを使用してください。"},
    {"NO_DATA_FOUND",
		"データが見つかりません。グループを選択するには、「カスタマイズ」リンクを使用してください。"},
    {"GROUP_COLON",	"グループ"},

    {"TABULAR_TIP",
		"可用性を表で表示するには、このオプションを選択してください。デフォルトでは、棒グラフが表示されます。"},
    {"TIMELINE_ONLY_TIP",
		"グループ可用性タイムラインのみを表示するには、このオプションを選択してください。メンバー・ターゲットの時間線は表示されません。"},
    {"DISPLAY_GROUP",	"グループ可用性のみを表示"},

    //used only in Downtime Details Portlet
    {"DOWNTIME_DETAILS_PORTLET_NAME",		"Downtime_details"},		//  NLS
    {"DOWNTIME_DETAILS_PORTLET_TITLE",		"停止時間詳細"},
    {"DOWNTIME_DETAILS_PORTLET_SHORT_TITLE",	"停止時間詳細"},
    {"DOWNTIME_DETAILS_PORTLET_DESC",		"ターゲットのグループの履歴停止時間詳細を表示します"},
    {"DOWNTIME_DETAILS_PORTLET_TIMEOUT_MSG",	"停止時間詳細がタイムアウトしました"},


    {"STATE",			"状態"},
    {"START_DATE",		"開始日"},
    {"END_DATE",		"終了日"},
    {"DURATION",		"期間"},
    {"COMMENT",			"コメント"},
    {"TARGETS_NO_DOWNTIME_COLON",
				"次のターゲットでは停止時間が発生していません"},

    {"UNMONITORED_STATE_DEFINITION",
		"<B>未監視状態</B> - Oracle AgentがOracle Managment Serviceと通信していないことを示します。 非通信期間中のターゲットの実際の状態は不明です。"},

    //used only in Target Configuration Portlet
    {"CONFIGURATION_PORTLET_NAME",		"Target_Configuration"},		//  NLS
    {"CONFIGURATION_PORTLET_TITLE",		"構成情報"},
    {"CONFIGURATION_PORTLET_SHORT_TITLE",	"構成情報"},
    {"CONFIGURATION_PORTLET_DESC",		"1つ以上のターゲットの構成情報を表示します"},
    {"CONFIGURATION_PORTLET_TIMEOUT_MSG",	"構成情報がタイムアウトしました"},

    {"HOST",				"ホスト"},
    {"SYSTEM_CONFIGURATION",		"システム構成"},

    {"HARDWARE",			"ハードウェア"},
    {"HARDWARE_PROVIDER",		"ハードウェア・プロバイダ"},
    {"NUMBER_CPU",			"CPU数"},
    {"MEMORY_SIZE",			"メモリー・サイズ(Mバイト)"},
    {"OPERATING_SYSTEM",		"オペレーティング・システム"},
    {"OS_VERSION",			"OSバージョン"},
    {"PACKAGES",			"パッケージ"},
    {"PATCHES",				"パッチ"},

    //used only in Metric Details Portlet
    {"METRIC_DETAILS_PORTLET_NAME",		"Metric_Details"},		//  NLS
    {"METRIC_DETAILS_PORTLET_TITLE",		"メトリック詳細"},
    {"METRIC_DETAILS_PORTLET_SHORT_TITLE",	"メトリック詳細"},
    {"METRIC_DETAILS_PORTLET_DESC",		"1つ以上のターゲットのメトリック値のタイムライン表示"},
    {"METRIC_DETAILS_PORTLET_TIMEOUT_MSG",	"メトリック詳細がタイムアウトしました"},
    {"METRIC_DETAILS_DEFAULT_TEXT",		"この領域に表示するメトリックを指定するには、「カスタマイズ」を選択してください。"},
    {"METRIC_DETAILS_NO_DATA",
		"この選択( {1} : {2} )のこの期間( {0} )に有効なデータがありません"},

    {"AVAILABLE_TRANSACTIONS",		"使用可能なトランザクション"},
    {"TRANSACTION_TIP",		"「使用可能なターゲット」リストを移入するには、ターゲット・タイプを選択してから、「実行」をクリックしてください。 「使用可能なトランザクション」リストを移入するには、Webアプリケーションまたはビーコンを選択してから、「実行」をクリックしてください。"},

    //used in the popup messages
    {"SELECT_TARGETS_COLON",	"ターゲットの選択"},
    {"SELECT_METRIC_COLON",	"メトリックの選択"},
    {"SELECT_TIMEFRAME_METRIC_COLON",	"メトリック時系列の時間枠を選択"},

    //used in popups in all the portlets.
    {"AVAILABILITY_LEGEND_COLON",		"<B>可用性の凡例</B>"},
    {"CURRENT_STATUS_LEGEND_COLON",		"現在のステータスの凡例"},
    {"ALERTS_SEVERITY_LEGEND_COLON",		"アラート重大度の凡例"},
    {"OK",			"OK"},
    {"DOWN",			"停止中"},
    {"BLACKOUT",		"ブラックアウト"},
    {"UNKNOWN",			"不明"},
    {"UP",				"稼働中"},
    {"UPTIME",			"起動時間"},
    {"DOWNTIME",		"停止時間"},
    {"UNSCHEDULED_DOWNTIME",	"障害時間"},
    {"UNMONITORED",		"未監視"},
    {"AGENT_DOWN",		"エージェント停止時間"},
    {"AVAIL_ERROR",		"システム・エラー時間"},
    {"OTHER_OPTIONS",		"その他のオプション"},
    {"TARGET_OPTIONS",		"ターゲット・オプション"},
    {"AVAILABILITY_OPTIONS",	"可用性オプション"},
    {"DOWNTIME_OPTIONS",	"停止時間オプション"},
    {"TOP_URL_OPTIONS",		"上位URLオプション"},

    {"ERROR_PAGE_TEXT",
"このポートレットのレンダリング中に例外が発生しました。詳細は、該当するログ・ファイルを参照してください。"},

    //<!-- END TRANSLATABLE -->
   };
}
