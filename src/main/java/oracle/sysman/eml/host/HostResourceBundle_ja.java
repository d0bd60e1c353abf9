/*
 * Supplies the Japanese display text for the host monitoring pages as a
 * java.util.ListResourceBundle. The standard ResourceBundle lookup picks this class for a Japanese
 * locale because of its _ja name suffix. That lookup calls getContents, which returns the static
 * two-column table of symbolic keys and translated strings. Labels, table headers, link captions,
 * empty-list notices and error messages all come from that single table, so changing a page's
 * wording means editing only its value and never its key.
 */
package oracle.sysman.eml.host;

import java.util.ListResourceBundle;

/**
 * Japanese string resources for the host pages.
 */

public class HostResourceBundle_ja extends ListResourceBundle
{

  /**
   * ListResourceBundle calls this method when the bundle is first queried and copies the rows into
   * its own key-to-value map. Because of that, the table must be fully built before any lookup.
   * Each row must hold a non-null String key at index 0 and a non-null value at index 1; a null in
   * either causes a NullPointerException while the map is built, and a non-String key causes a
   * ClassCastException.
   */
  public Object[][] getContents() {
    // The shared static array itself is handed back, not a copy, so every call sees the same rows.
    return contents;
  }
  static final Object[][] contents = {
    //Page Titles
    {"TITLE", "Oracle Enterprise Manager - {0}"},

    {"EMD", "EMD"},

    {"NOT_AVAILABLE", "使用不可"},

    //Other
    {"UPDATED_TIME", "最終更新時刻"},
    {"REFRESH_FROM", "更新元"},
    {"LAST_COLLECTED", "最新収集時刻"},
    {"LAST_UPLOADED", "最新アップロード"},
    {"REAL_TIME", "実行時間"},
    {"GO", "実行"},
    {"GENERAL", "一般"},
    {"CURRENT_STATUS", "現行のステータス"},
    {"STATUS", "ステータス"},
    {"UP", "稼働中"},
    {"DOWN", "停止中"},
    {"UNKNOWN", "不明"},
    {"UP_SINCE", "稼働開始"},
    {"OS", "オペレーティング・システム"},
    {"PLATFORM", "ハードウェア・プラットフォーム"},
    {"IP_ADDRESS", "IPアドレス"},
    {"TOTAL_PHY_MEM", "総物理メモリー(Mバイト)"},
    {"TOTAL_DISK_CAP", "総ディスク容量(Gバイト)"},
    {"TOTAL_SWAP_SPACE", "総スワップ領域(Mバイト)"},
    {"HOST_INVENTORY", "ホスト・インベントリ"},
    {"FULL_INVENTORY", "ホスト構成"},

    //Metrics
    {"STATE", "状態"},
    {"MEMORY_USAGE", "メモリー使用率"},
    {"DISK_IO_USAGE", "ディスクI/O使用率"},
    {"PROBLEM_FILESYSTEMS", "問題のファイル・システム"},
    {"MEMORY_DETAIL", "メモリーの詳細"},
    {"DISK_IO_DETAIL", "ディスクの詳細"},
    {"OTHER_ALERTS", "その他のアラート"},
    {"CPU_PIE_CHART", "CPU円グラフ"},
    {"CPU_MEM", "CPUおよびメモリー"},
    {"LOAD", "ロード"},
    {"LENGTH_RUN_QUEUE", "実行キューの長さ(5分平均)"},
    {"TOTAL_CPU_UTIL", "CPU使用率(%)"},
    {"NUM_PROCESSES", "プロセス数"},
    {"MEM_UTIL", "メモリー使用率(%)"},
    {"CUR_MEM_UTIL", "現在のメモリー使用率(%)"},
    {"SWAP_UTIL", "スワップ使用率(%)"},
    {"CUR_SWAP_UTIL", "現在のスワップ使用率(%)"},
    {"MEM_SCAN_RATE", "メモリー走査率(ページ/秒)"},
    {"DISK_ACTIVITY", "ディスク・アクティビティ"},
    {"DISK_DETAILS", "すべてのディスク・デバイスの表示"},

    {"TOTAL_IO", "1秒当たりの合計I/O"},
    {"LONGEST_SER_TIME", "最長サービス時間(ミリ秒)"},
    {"CUR_LONGEST_SER_TIME", "現在の最長サービス時間(ミリ秒)"},
    {"ALL_DISK_DEVICES", "すべてのディスク・デバイス"},
    {"TOP_DISK_DEVICES", "上位ディスク・デバイス(ビジー順にソート)"},
    {"TOP_FILE_SYSTEM", "上位ファイル・システム(使用率順にソート)"},

    {"FILESYSTEMS", "ファイル・システム"},
    {"FILESYSTEMS_ALT", "(ファイル・システムが見つかりません)"},
    {"FILESYSTEM", "ファイル・システム"},
    {"MOUNT_POINT", "マウント・ポイント"},
    {"SIZE", "サイズ(Mバイト)"},
    {"USED", "使用量(Mバイト)"},
    {"USED_PCT", "使用率(%)"},
    {"FILESYSTEM_DESC", "使用中および使用可能なパーセント"},
	{"ALL_FILESYSTEMS", "ファイル・システム"},

    //link
    {"MONITORING", "監視"},
    {"RELATED_LINKS", "関連リンク"},
    {"HOST_OVERVIEW", "ホスト概要"},
    {"HOST_TARGET_LIST", "ターゲット"},
    {"HOST_PERF_OVERVIEW", "パフォーマンス概要"},
    {"PERFORMANCE", "パフォーマンス"},
    {"ALL_CPUS", "すべてのCPU"},
    {"PAGING_DETAILS", "ページング詳細"},
    {"ALL_DISKS", "すべてのディスク"},
    {"REALTIME_BROWSING", "リアルタイム・メトリック"},
    {"CURRENT_USERS", "現在のユーザーの表示"},
    {"LOGON_USER", "現在ログインしているユーザー"},
    {"PAGING_ACT_DETAIL", "ページング"},
    {"TOP_PROC", "上位プロセス"},
    {"DISK_ACT_DETAIL", "ディスクI/O"},
    {"CPU_USAGE", "CPU使用率"},
    {"TARGETS_ON_NODE", "ターゲット"},
    {"TARGETS_ALT", "(ターゲットが見つかりません)"},

    //Availability metric
	{"NAME", "名前"},
	{"AVAIL", "使用可能"},
	{"AVAIL_DOWN_DESC", "ターゲットは停止中です"},
	{"AVAIL_UP_DESC", "ターゲットは起動中です"},
	{"AVAIL_ERROR_DESC", "ターゲット・ステータスのエラー"},
	{"AVAIL_AGENT_DOWN_DESC", "エージェントは停止中です"},
	{"AVAIL_UNREACHABLE_DESC", "ターゲットは使用不可です"},
	{"AVAIL_BLACKOUT_DESC", "ターゲットはブラックアウト中です"},
	{"AVAIL_UNKNOWN_DESC", "ターゲット・ステータスが不明です"},

    //Metric headers
    {"AVAILABILITY", "可用性"},
    {"ALERTS", "アラート"},
    {"TYPE", "タイプ"},
    {"ALL_METRICS", "すべてのメトリック"},
    {"VIEW_ALL_METRICS", "すべてのメトリックの表示"},
    {"TELNET", "Telnetセッションを開く"},

    //Chart
    {"CPU_TIMESERIES_CHART", "CPU時系列グラフ"},
    {"CPU_UTILIZATION", "CPU使用率"},
    {"CUR_CPU_UTILIZATION", "現在のCPU使用率"},

    //Table header
    {"USERS", "ユーザー"},

    //Table coulumn headers
    {"USER_NAME", "ユーザー名"},
    {"NUM_LOGONS", "ログイン数"},
    {"COMMAND", "コマンド"},
    {"CPU_UTIL_PCT", "CPU使用率(%)"},
    {"CPU_TOTAL_SEC", "CPU合計(秒)"},
    {"RESIDENT_SIZE", "常駐サイズ(Kバイト)"},
    {"VIRTUAL_SIZE", "仮想サイズ(Kバイト)"},
    {"MEM_UTIL_PCT", "メモリー使用率(%)"},
    {"OWNER", "所有者"},
    {"PROCESS_ID", "プロセスID"},

    {"TOP", "上位"},
    {"PROC_BY_CPU", "プロセス(CPU使用率)"},
    {"PROC_BY_MEM", "プロセス(メモリー使用率)"},
    {"CPU_NUM", "CPU"},
    {"USER_TIME_PCT", "ユーザー時間(%)"},
    {"SYSTEM_TIME_PCT", "システム時間(%)"},
    {"WAIT_TIME_PCT", "待機時間(%)"},
    {"IDLE_TIME_PCT", "アイドル時間(%)"},

    {"PAGING_ACTIVITY", "ページング・アクティビティ"},
    {"PAGE_OUT_REQUESTS", "ページアウト・リクエスト/秒"},
    {"PAGES_PAGED_OUT", "ページアウトしたページ・リクエスト/秒"},
    {"PAGES_ON_FREELIST", "ページ・スティーリング・デーモンによって空きリストに置かれるページ数/秒"},
    {"PAGES_SCANNED", "ページ・スティーリング・デーモンによってスキャンされたページ数/秒"},
    {"IGETS", "ページ・フラッシュとのIgets (%)"},
    {"PAGE_FAULTS_MEM_PAGE_RECLAIM", "メモリ・ページ再生による1秒当たりのページ・フォルト回数"},
    {"PAGE_IN_REQUESTS", "ページイン・リクエスト/秒"},
    {"PAGES_PAGED_IN", "ページインされたページ/秒"},
    {"PAGE_FAULTS_PROTECTION_ERRS", "エラー保護からの1秒当たりのページ・フォルト"},
    {"PAGE_FAULTS_ADDRESS_TRANS", "アドレス変換ページ・フォルト/秒"},
    {"PAGE_FAULTS_SOFTWARE_LOCK", "ソフトウェア・ロック・リクエストによる1秒当たりのページ・フォルト"},

    {"DISK_DEVICES", "ディスク・デバイス"},
    {"DEVICE_NAME", "デバイス"},
    {"PCT_BUSY", "ビジー(%)"},
    {"AVG_NUM_REQUESTS", "平均未処理リクエスト"},
    {"NUM_READS", "読取り/秒"},
    {"NUM_WRITES", "書込み/秒"},
    {"NUM_BLOCKS_READ", "ブロック読取り(512バイト/秒)"},
    {"NUM_BLOCKS_WRITTEN", "ブロック書込み(512バイト/秒)"},
    {"AVG_IDLE_TIME", "平均待機時間(ミリ秒)"},
    {"AVG_SERVICE_TIME", "平均サービス時間(ミリ秒)"},
    {"CUR_AVG_SERVICE_TIME", "現在の平均サービス時間(ミリ秒)"},

    //Bounce drill link
    {"CPU", "CPU"},
    {"MEMORY", "メモリー"},
    {"DISK_IO", "ディスクI/O"},
    {"FILE_SYSTEM", "ファイル・システム"},

    //Metric short description
    {"CPU_UTILIZATION_DESC", "CPU使用率合計とCPU I/O待機(%)"},
    {"CPU_IO_WAIT_PCT", "I/O待機中のCPU使用率(%)"},
    {"CUR_CPU_IO_WAIT_PCT", "I/O待機中のCPU使用率(%)"},
    {"CPU_IO_WAIT_DESC", "I/O待機内のCPU"},
    {"CPU_LOAD_5MIN_AVG", "CPU負荷(5分平均)"},
    {"CUR_CPU_LOAD", "現在のCPU負荷"},
    {"CUR_CPU_LOAD_5MIN_AVG", "現在のCPU負荷(5分平均)"},
    {"CPU_LOAD_DESC", "平均CPU負荷(ミリ秒)"},
    {"MEMORY_SCAN_RATE_DESC", "メモリー・ページ・スキャン率(ページ/秒)"},
    {"CUR_MEMORY_SCAN_RATE_DESC", "現在のメモリー・ページ・スキャン率(ページ/秒)"},
    {"MEMORY_SCAN_RATE", "メモリー・ページ・スキャン率"},
    {"MEM_SWAP_UTIL_DESC", "メモリーおよびスワップ領域使用率(%)"},
    {"MEM_UTIL_DESC", "メモリー使用率(%)"},
    {"SWAP_UTIL_DESC", "スワップ領域使用率(%)"},
    {"AVG_IO_DESC", "最長I/Oサービス時間(ミリ秒)"},
    {"PROCESSES", "プロセス"},
	{"TOTAL_NUM_PROCESSES","プロセス数"},

    //Process
    {"TOP_10_PROC_BY_CPU", "上位10プロセス(CPU順)"},
    {"TOP_10_PROC_BY_MEM", "上位10プロセス(メモリー順)"},

    //Drill header
    {"ORDER_BY_CPU", "CPU順"},
    {"ORDER_BY_MEM", "メモリー順"},
    {"CPU_TOTAL", "CPU合計"},
    {"CPU_IO_WAIT", "CPU I/O待機"},
    {"CPU_LOAD", "CPU負荷"},
    {"AVG_IO", "最長I/Oサービス時間(ミリ秒)"},
    {"CPU_DETAIL", "CPU詳細"},
    {"CPU_DETAIL_ALT","(メトリックが見つかりません)"},
    {"USERS_ALT", "(ユーザーが見つかりません)"},
    {"TOP_PROC_DETAIL_ALT", "(プロセスが見つかりません)"},
    {"CPU_USAGE_ALT", "(CPUが見つかりません)"},
    {"DISK_DETAIL_ALT", "(ディスクが見つかりません)"},

    {"VIEW_ALL", "すべてを表示"},
    {"VIEW_INSTALLED_ORCL_SOFTWARE", "インストールされているOracleソフトウェアの表示"},
    {"VIEW_HOST_CONFIG", "ホスト構成の表示"},
    {"SAVE_HOST_CONFIG_TO_FILE", "ホスト構成をファイルに保存"},

    //error messages
    {"ERR_MISSING_PROP", "プロパティが欠落しています。"},
    {"ERR_GET_HOSTNAME", "EMDからホスト名を取得できません。"},
    {"ERR_EXCEPTION", "例外: {0}"},
    {"ERR_OCCUR", "エラーが発生しました。"},
    {"ERR_RETRIEVE", "{0}から情報を取得中にエラーが発生しました。"},
    {"ERROR", "エラー"},
    {"EX_METRIC_COLUMNS", "メトリックの結果内に見つからない必須列があります。"},

    {"NET_ADMIN_LINK", "Oracle Net Services管理"},
    {"ADDITIONAL_METRIC", "追加メトリック"},
    {"WARNING_ALERT", "警告アラート数{0}"},
    {"CRITICAL_ALERT", "クリティカル・アラート数{0}"},
    {"CPU_IN_SYSTEM_MODE", "システム・モードのCPU"},
    {"CPU_IN_USER_MODE", "ユーザー・モードのCPU"},
    {"CPU_ON_IO_WAIT", "I/O待機のCPU"},
    {"CPU_IDLE", "CPUアイドル"},
    {"CPU_INTERRUPT", "CPU割込み時間"},
    {"MEMORY_USED", "使用量"},
    {"MEMORY_AVAILABLE", "使用可能"},
    {"USED_DISK_SIZE", "使用済ディスク・サイズ"},
    {"AVAILABLE_DISK_SIZE", "使用可能ディスク・サイズ"},
    {"IO_WAIT", "I/O待機"},
    {"SYSTEM", "システム"},
    {"USER", "ユーザー"},
    {"TOTAL", "合計"},
    {"TIME_SERIES", "時系列"},

	{"PENDING_REQUEST", "保留中のリクエスト"},
	{"RUNNING_REQUEST", "実行中のリクエスト"},
	{"STANDBY_REQUEST", "スタンバイ・リクエスト"},
    {"NUM_CURRENT_FORM_SESSION","現在のフォーム・セッション数"},
	{"PAGING_CACHE_FAULTS","キャッシュ・フォルト/秒"},
	{"PAGING_WRITE_COPY_FAULTS","copy-on-writeフォルト/秒"},
	{"PAGING_PAGE_FAULTS", "ページ・フォルト/秒"},
	{"PAGING_TRANS_FAULTS", "遷移フォルト/秒"},
	{"PAGING_DEMAND_ZERO_FAULTS", "ゼロ要求フォルト/秒"},
	{"PAGE_FAULTS_RATE", "ページ・フォルト率"},

	{"ALL_DISKGROUPS","すべてのディスク・グループ"},
	{"DISKGROUPS","ディスク・グループ"},
	{"DISKGROUPS_ALT","(ディスク・グループが見つかりません)"},
	{"DISKGROUP", "ディスク・グループ"},
	{"FREE", "空き領域(Mバイト)"},
	{"DISKGROUPS_SPACE","ディスク・グループ領域(Gバイト)"},
    {"PATCHADV_WARNING", "このホームに適用されるクリティカル・パッチ・アドバイザがあります"},

    {"TOP_10_PROC", "上位10のプロセス"},
    {"VIEW_BY", "表示方法"}

  };
}
