/*
 * Supplies the Japanese text for the EMCA command-line tool's messages, prompts and help lines as
 * a Java list resource bundle, and offers a static way to get the bundle that fits the JVM's
 * default locale. The messages live in a static table of key and text pairs, and getContents hands
 * that table to the ListResourceBundle machinery, which answers key lookups from it. getResBundle
 * asks ResourceBundle.getBundle for the family named EMCAResourceBundle and keeps the result in a
 * static field. Later calls reuse that bundle until a load fails. The bundle it returns follows
 * the default locale, so it is this Japanese class only when locale resolution picks it.
 */
package oracle.sysman.emcp.resource;

import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Lookups through getString or getObject are answered from the pairs returned by getContents. Keys
 * are case-sensitive, so "YES" and "yes" are separate entries even though both map to the same
 * Japanese word. When this class is loaded through ResourceBundle.getBundle, a key missing here is
 * looked up in the parent bundle, such as the base EMCAResourceBundle, before a
 * MissingResourceException is thrown. Texts with {0} or {1} are stored with their placeholders
 * unfilled. Callers must fill them, for example with java.text.MessageFormat, before showing them.
 */
public class EMCAResourceBundle_ja extends ListResourceBundle {
	/**
	 * Static cache shared by every caller of getResBundle in the JVM. It may hold a bundle for any
	 * locale, not only this Japanese class. Null means either that no load has been tried yet or
	 * that the last try threw, and both cases make the next getResBundle call try again.
	 */
	static ResourceBundle ms_rbBundle = null;
	/**
	 * ListResourceBundle calls this method when a lookup first needs the data and builds its own
	 * key-to-value map from the rows, so this class never handles lookups itself. Each row must be
	 * a two-element array of a String key and its value. A row of another shape, or a null key or
	 * value, breaks that build step.
	 */
	protected Object[][] getContents()
	{
		// Returns the shared static array itself rather than a copy. Any caller that changes an
		// element therefore changes the table for every later reader, including the map that
		// ListResourceBundle builds from it.
		return resources;
	}

   // The actual named resources.
	static final Object[][] resources = new Object[][] {
                    {"CREATE_DIR","ディレクトリ{0}の作成"},
                    {"DELETING_FILE","ファイル{0}の削除"},
                    {"COPYING_FILE","ファイル{0}の{1}へのコピー"},
                    {"ERROR_WRITE_FILE","ファイル{0}の書込み中にエラーが発生しました"},
                    {"COMPLETE_COPYING_FILE","ファイル{0}の{1}へのコピーの完了"},
                    {"FILE_NOT_EXIST","ファイル/ディレクトリ{0}が存在しません"},
                    {"CANNOT_READ_FILE","ファイル{0}を読取りできません"},
                    {"DELETING_DIRECTORY","ディレクトリ{0}の削除"},
                    {"FILE_EXISTS_NOT_COPIED","ファイル{0}はすでに存在します。ファイルはコピーされませんでした。"},
                    {"EXPAND_WILDCARD","ワイルドカードの仕様の拡張中にエラーが発生しました: {0} "},
                    {"BACKUP_ERROR","ファイル{0}をバックアップできませんでした"},
                    {"BACKUP_FILE","元のファイル{0}は{1}にコピーされています"},
                    {"UPDATE_FILE","ファイル{0}の更新中..."},
                    {"ERROR_READ_FILE","ファイル{0}の読取り中にエラーが発生しました"},
                    {"COMMAND","コマンド"},
                    {"UPDATE_COMPLETE","ファイル{0}は正常に更新されました"},
                    {"COMMAND_COMPLETE","{0}の実行は正常に完了しました"},
                    {"START_COMMAND","実行開始: {0}"},
                    {"CREATE_REPOS","EMリポジトリの作成中(少し時間がかかります)..."},
                    {"DROP_REPOS","EMリポジトリの削除中(少し時間がかかります)..."},
                    {"ERROR_GET_VERSION","XMLからのバージョンの取得中にエラーが発生しました。デフォルトのバージョンが使用されます"},
                    {"ERROR_GET_HOSTNAME","ホスト名の取得中にエラーが発生しました"},
                    {"START_OMS","Database Controlの起動中(少し時間がかかります)..."},
                    {"DISPLAY_REPOS_URL", ">>>>>>>>>>> Database ControlのURLは{0}です <<<<<<<<<<<"},
                    {"DBCONTROL_URL", "Enterprise Manager Database ControlのURL - {0}:"},
                    {"ERROR_CREATE_REPOS","リポジトリの作成中にエラーが発生しました"},
                    {"CREATE_REPOS_SUCC","リポジトリは正常に作成されました"},
                    {"ERROR_DROP_REPOS","リポジトリの削除中にエラーが発生しました"},
                    {"DROP_REPOS_SUCC","リポジトリは正常に削除されました"},
                    {"ERROR_SET_AUTO_BACKUP","自動バックアップの設定中にエラーが発生しました"},
                    {"SET_AUTO_BACKUP_SUCC","自動バックアップ・ジョブは正常に発行されました"},
                    {"ERROR_START_OMS","Database Controlの起動中にエラー"},
                    {"ERROR_STOP_OMS","Database Controlの停止中にエラーが発生しました"},
                    {"ERROR_CANNOT_START_OMS","Database Controlを起動できません。"},
                    {"START_OMS_SUCC","Database Controlは正常に起動されました"},
                    {"ERROR_DEPLOY_CLASSES","EMクラスのデプロイ中にエラーが発生しました。EMのデプロイを正常に完了できませんでした"},
                    {"DEPLOY_CLASSES_SUCC", "EMのデプロイが正常に完了しました"},
                    {"START_DEPLOY","EMクラスのデプロイ中..."},
                    {"ERROR_GETTING_HOSTNAME","クラスタ・ノード{0}のホスト名の取得中にエラーが発生しました。このノードは正しく構成されていない可能性があります"},
                    {"NO_NODE_LIST_FOUND","EM用のRACデータベースの構成時に、クラスタ・ノードが検出されませんでした"},
                    {"NO_SID_FOUND","SIDが指定されていません"},
                    {"PROPAGATE_FILES", "{0}をリモート・ノードに伝播中..."},
                    {"ERROR_GETTING_LOCALNODE","クラスタのローカル・ノードの取得中にエラーが発生しました"},
                    {"NO_PARAM_VALUE","パラメータ{0}に値が設定されていません。"},
                    {"UPDATE_PROPS_NOT_SET","更新するプロパティが指定されていません"},
                    {"ERROR_INIT_SQLENGINE","SQL接続の初期化中にエラーが発生しました。SQL操作を実行できません"},
                    {"ERROR_CENTRAL_SETUP", "集中管理の構成中にエラーが発生しました。このターゲットは集中管理されません"},
                    {"CENTRAL_SETUP_SUCC","集中管理の構成が正常に完了しました"},
                    {"NO_UNIQUE_DB_NAME","一意のデータベース名を正しく設定できませんでした"},
                    {"ERROR_UPDATE_CONFIG_FILES","必要なEM構成ファイルの更新中にエラーが発生しました。"},
                    {"INCORRECT_USAGE","不適切な使用です。詳細は'emca -help'を実行してください。"},
                    {"ERROR_GETTING_ON_NODE", "ノード{1}の{0}の取得中にエラーが発生しました"},
                    {"REMOVE_DBMS_JOBS_SUC", "DBMSジョブは正常に削除されました。"},
                    {"ERROR_REMOVE_DBMS_JOBS", "DBMSジョブを削除できません。"},
                    {"ERROR_INCOMPLETE_EM_CONFIG", "ファイル{0}で不完全なEM構成が検出されました。"},
                    {"EM_DB_CONTROL_ALREADY_CONFIGURED", "Database Controlは、データベース{0}用にすでに構成済です"},
                    {"EM_CENTRAL_ALREADY_CONFIGURED", "データベース{0}は、セントラル・エージェントによりすでに監視されています"},
                    {"EM_DB_CONTROL_CONFIG_CHOSEN", "データベース{0}を管理するために、Database Controlを構成するように選択しました"},
                    {"EM_CENTRAL_CONFIG_CHOSEN", "データベース{1}を監視するために、セントラル・エージェント{0}を選択しました"},
                    {"REMOVE_EXISTING_CONFIG", "これにより既存の構成とデフォルト設定が削除され、新規の構成が実行されます"},
                    {"DB_CONTROL_MONITOR_EXISTING_TARGETS", "Database Controlが既存のターゲットを監視します"},
                    {"CENTRAL_MONITOR_EXISTING_TARGETS", "セントラル・エージェント{0}が既存のターゲットを監視します"},
                    {"INVALID_OH", "無効なORACLE_HOMEです。"},
                    {"EMCA_STARTED", "EMCAの開始:"},
                    {"EMCA_FINISHED", "EMCAの終了:"},
                    {"ERROR_LOADING_PARAM_FILE", "パラメータ・ファイルのロード中にエラーが発生しました"},
                    {"INTERVIEW_INTRO", "次の情報を入力してください:"},
                    {"PARAMS_OPTIONS", "パラメータおよびオプション"},
                    {"PARAMETERS", "パラメータ"},
                    {"FILENAME", "fileName"},
                    {"PARAM_NAME_VALUE", "-paramName paramValue"},
                    {"DATABASE_INSTANCE_HOSTNAME", "データベース・インスタンス・ホスト名"},
                    {"DATABASE_HOSTNAME", "データベース・ホスト名"},
                    {"LISTENER_PORT", "リスナーのポート番号"},
                    {"LISTENER_NAME", "リスナー名"},
                    {"LISTENER_OH", "リスナーORACLE_HOME"},
                    {"DATABASE_SID", "データベースのSID"},
                    {"CLUSTER_NAME", "クラスタ名"},
                    {"DATABASE_NAME", "データベース名"},
                    {"DATABASE_UNIQUE_NAME", "一意のデータベース名"},
                    {"NODE_NAME", "ノード名"},
                    {"ASM_NODE_LIST", "ASMノード・リスト[カンマ区切り]"},
                    {"ASM_SID_LIST", "ASM SIDリスト[カンマ区切り]"},
                    {"NODE_LIST", "データベース・ノード・リスト[カンマ区切り]"},
                    {"SID_LIST", "データベースSIDリスト[カンマ区切り]"},
                    {"SERVICE_NAME", "サービス名"},
                    {"DBC_NODE", "Database Controlのノード名"},
                    {"AGENT_SID_LIST", "エージェントSIDリスト[カンマ区切り]"},
                    {"EMAIL_ADD", "通知用の電子メール・アドレス"},
                    {"EMAIL_GATEWAY", "通知用の送信メール(SMTP)サーバー"},
                    {"SPECIFY_BACKUP_SCHEDULE", "自動バックアップ・スケジュールの指定(HH:MM)"},
                    {"BACKUP_SCHEDULE","自動バックアップ・スケジュール(HH:MM)"},
                    {"YES", "はい"},
                    {"NO", "いいえ"},
                    {"yes", "はい"},
                    {"no", "いいえ"},
                    {"BACKUP_HOST_USER","自動バックアップのホストのユーザー名"},
                    {"BACKUP_USER_PASSWORD","自動バックアップのホストのユーザー・パスワード"},
                    {"ASM_ORACLE_HOME","ASM ORACLE_HOME"},
                    {"ASM_SID","ASM SID"},
                    {"ASM_PORT", "ASMポート"},
                    {"ASM_USER_ROLE","ASMユーザー・ロール"},
                    {"ASM_USER_NAME","ASMユーザー名"},
                    {"ASM_USER_PASSWORD","ASMユーザー・パスワード"},
                    {"DBSNMP_PASSWORD","DBSNMPユーザーのパスワード"},
                    {"SYSMAN_PASSWORD","SYSMANユーザーのパスワード"},
                    {"SYS_PASSWORD","SYSユーザーのパスワード"},
                    {"AGENT_REGISTRATION_PWD","エージェント登録パスワード"},
                    {"DATABASE_ORACLE_HOME","データベースのORACLE_HOME"},
                    {"EM_SRC_OH","アップグレードするデータベースのORACLE_HOME"},
                    {"EM_RESTORE_OH","リストアするデータベースのORACLE_HOME"},
                    {"DBCONTROL_HTTP_PORT","Database ControlのHTTPポート"},
                    {"AGENT_PORT","EMエージェント・ポート"},
                    {"RMI_PORT","Database ControlのRMIポート "},
                    {"JMS_PORT","Database ControlのJMSポート "},
                    {"CONFIRMATION_INTRO", "次の設定が指定されています"},
                    {"CONFIRMATION_QUESTION", "続行しますか。"},
                    {"RECONFIGURATION_QUESTION", "指定したデータベースのDatabase Controlを再構成しますか。"},
                    {"CENTRAL_RECONFIGURATION_QUESTION", "このデータベースのセントラル・エージェントの管理を再構成しますか。"},
                    {"RECONFIGURATION_READY", "続行する準備ができたら、[Enter]を押してください"},
                    {"HELP_GENERAL_FORMAT", "[操作] [モード] [データベース・タイプ] [フラグ] [パラメータ]"},
                    {"HELP_MSG", "このヘルプ・メッセージの印刷"},
                    {"HELP_VERSION_MSG", "バージョンの印刷"},
                    {"HELP_DBCONTROL_CONFIG", "データベースに使用するDatabase Controlの構成"},
                    {"HELP_CENTRAL_AGENT_CONFIG", "集中エージェント管理の構成"},
                    {"HELP_DBC_CA_CONFIG", "Database Controlおよび集中エージェント管理の構成"},
                    {"HELP_DBCONTROL_DECONFIG", "Database Controlの構成解除"},
                    {"HELP_CENTRAL_AGENT_DECONFIG", "集中エージェント管理の構成解除"},
                    {"HELP_DBC_CA_DECONFIG", "Database Controlと集中エージェント管理の構成解除"},
                    {"HELP_ADD_INST", "新規RACインスタンスに使用するEMの構成"},
                    {"HELP_DEL_INST", "指定したRACインスタンスに使用するEMの構成解除"},
                    {"HELP_REASSIGN_DBC_PORTS", "Database Controlポートの明示的再割当て"},
                    {"HELP_DBC_DEPLOY_RAC_DB", "RAC Database Controlデプロイメントの再構成"},
                    {"HELP_UPGRADE_EM", "旧バージョンのEM構成を現行バージョンにアップグレード"},
                    {"HELP_RESTORE_EM", "現行バージョンのEM構成を旧バージョンにリストア"},
                    {"HELP_DISPLAY_CONFIG_MODE", "RAC Database Controlの構成に関する情報を表示します"},
                    {"HELP_DB_OPTION", "データベース(ASMを使用するデータベースを含む)に対する構成操作の実行"},
                    {"HELP_ASM_OPTION", "ASMのみのインスタンスに対する構成操作の実行"},
                    {"HELP_DB_ASM_OPTION", "データベースとASMインスタンスのアップグレード/リストア操作を実行"},
                    {"HELP_REPOS_CREATE", "新規Database Controlリポジトリの作成"},
                    {"HELP_REPOS_DROP", "現行のDatabase Controlリポジトリの削除"},
                    {"HELP_REPOS_RECREATE", "現行のDatabase Controlリポジトリの削除および新規リポジトリの再作成"},
                    {"HELP_CLUSTER_OPTION", "RACデータベースに対する構成操作の実行"},
                    {"HELP_SILENT_OPTION", "パラメータの入力を要求しない構成操作の実行"},
                    {"HELP_BACKUP_OPTION", "データベースの自動バックアップの構成"},
                    {"SINGLE_INST_PARAMS", "シングル・インスタンス・データベースのパラメータ"},
                    {"CLUSTER_PARAMS","クラスタ・データベースの追加パラメータ"},
                    {"EM_CONFIG_SUCCESS", "Enterprise Managerの構成が正常に完了しました"},
                    {"EM_CONFIG_FAILURE", "構成を完了できませんでした。"},
                    {"REFER_LOG_FILE", "詳細は、{0}にあるログ・ファイルを参照してください。"},
                    {"OPERATION_LOGGED_AT", "この操作は{0}でロギングされています。"},
                    {"ERROR_READING_INPUT", "入力の読取り中にエラーが発生しました"},
                    {"ERROR_READING_PASSWORD", "パスワードの読取り中にエラーが発生しました"},
                    {"OPTIONAL", "オプション"},
                    {"ERROR_INSTANTIATING_EM_CONFIG", "EM構成ファイルをインスタンス化する際にエラーが発生しました"},
                    {"ERROR_INSTANTIATING_OC4J_CONFIG", "OC4J構成ファイルをインスタンス化する際にエラーが発生しました"},
                    {"ERROR_GETTING_FREE_PORTS", "次のプロセスで、指定した範囲のポートの割当てに失敗しました: {0}"},
                    {"PORT_IN_USE", "指定したポート{0}はすでに使用されています。"},
                    {"PORTS_STILL_IN_USE", "次のポートはすでに使用されています: {0}。"},
                    {"ERROR_UPDATE", "{0}を更新中にエラーが発生しました"},
                    {"COPY_OC4J_FILES_START", "OC4J構成ファイルを{0}から{1}へコピー"},
                    {"COPY_OC4J_FILES_FINISH", "OC4J構成ファイルのコピーを完了"},
                    {"ERROR_COPY_OC4J_FILES", "OC4J構成ファイルを{0}から{1}へコピー中にエラーが発生しました"},
                    {"ERROR_CREATE_OC4J_SUBIDRS", "{0}の下にOC4Jサブディレクトリを作成中にエラーが発生しました"},
                    {"ERROR_PARSE_XML", "XMLファイル{0}の解析中にエラーが発生しました"},
                    {"ERROR_RUNNING", "{0}の実行中のエラー"},
                    {"ERROR_INVALID_NODE_SID_SPECIFIED", "無効なノード({0})またはSID({1})が指定されました。"},
                    {"ERROR_DBC_CONFIGURED_ON_NODE", "Database Controlはノード{0}ですでに稼働中です"},
                    {"STOP_OMS", "Database Controlの停止中(少し時間がかかります)..."},
                    {"REGISTER_CENTRAL_AGENT", "ターゲットをセントラル・エージェントとともに登録中(少し時間がかかります)..."},
                    {"UNREGISTER_CENTRAL_AGENT", "ターゲットをセントラル・エージェントとともに登録解除中(少し時間がかかります)..."},
                    {"ERROR_RETRIEVING_LISTENER", "{0}のリスナーを取得中にエラーが発生しました"},
                    {"ERROR_RETRIEVING_VIP", "{0}のVIPを取得中にエラーが発生しました"},
                    {"CENTRAL_AGENT_HOME", "セントラル・エージェントのホーム"},
                    {"ERROR_REPOS_EXISTS", "リポジトリはすでに存在します。"},
                    {"ERROR_REPOS_DOESNOT_EXIST", "リポジトリが存在しません。"},
                    {"ERROR_REPOS_INCORRECT_COMPS", "リポジトリのEMコンポーネントの数が正しくありません。"},
                    {"ERROR_SHARED_POOL_SIZE", "shared_pool_sizeは80MB以上である必要があります。"},
                    {"ERROR_JOB_QUEUE", "job_queue_processesは1以上である必要があります。"},
                    {"ERROR_DB_RECOVERY_FILE_DEST", "db_recovery_file_destは存在しません。"},
                    {"ERROR_DB_RECOVERY_FILE_SIZE", "db_recovery_file_dest_sizeは0より大きい必要があります。"},
                    {"ERROR_RUN_EMCA", "エラーを修正し、スタンドアロン・モードでEMコンフィギュレーション・アシスタントを再度実行してください。"},
                    {"ERROR_DECONFIGURE_DB", "データベース{0}のEM構成を解除中にエラーが発生しました。"},
                    {"ERROR_UPDATE_NODE", "ノード{0}のEM構成を更新中のエラー "},
                    {"ERROR_EM_NOT_CONFIGURED_RAC", "このクラスタにはEMが構成されていません。EM固有の処理は実行できません。"},
                    {"ERROR_EM_NOT_CONFIGURED", "このデータベースにはEMが構成されていません。EM固有の処理は実行できません。"},
                    {"ERROR_DB_CONTROL_NOT_CONFIGURED", "このデータベースにはDatabase Controlが構成されていません。"},
                    {"EM_HTTP_PORT", "Enterprise ManagerコンソールのHTTPポート({0})"},
                    {"EM_AGENT_PORT", "Enterprise Managerエージェントのポート({0})"},
                    {"VERSION","EMコンフィギュレーション・アシスタント, リリース{0} Production"},
                    {"COPYRIGHT","Copyright (c) {0}, {1}, Oracle.  All rights reserved.\n"},
                    {"INVALID_INPUT", "無効な入力です。"},
                    {"INVALID_PASSWORD", "無効なユーザー名/パスワードです。"},
                    {"INVALID_NUMBER", "無効な番号です。"},
                    {"INVALID_EMAIL", "無効な電子メールです。"},
                    {"INVALID_MAIL_GATEWAY", "無効なSMTPサーバーです。"},
                    {"INVALID_PORT", "無効なポートです。"},
                    {"INVALID_PARAM_VALUE", "パラメータ{1}の無効な値{0}"},
                    {"DATABASE_UNAVAILABLE", "使用不可なデータベース・インスタンス。"},
                    {"DATE", "日付"},
                    {"SELECTED_DB_CONSOLE", "指定したデータベースを管理するために、Database Controlを構成するように選択しました。これにより、Enterprise Managerの既存の構成が元に戻されます。"},
                    {"SELECTED_CENTRAL_AGENT", "このデータベースを監視するために、指定したセントラル・エージェントを構成するように選択しました。これにより、Enterprise Managerの既存の構成は削除されます。"},
                    {"EM_DECONFIG_SUCCESS", "Enterprise Managerの構成解除は正常に完了しました。"},
                    {"CENTRAL_RAC_WINDOWS_NOT_SUPPORTED", "WindowsでRACデータベース用にこのユーティリティを使用してセントラル・エージェントを構成することは、このリリースではサポートされていません"},
                    {"RELOAD_AGENT_ON_NODES", "Enterprise Managerに変更内容を反映するには、次のクラスタ内のホストのOracleホームでエージェントをリロードします: {0}"},
                    {"HOST", "ホスト"},
                    {"UNLOCK_ACCOUNTS_FAILURE", "すべてのEM関連アカウントのロック解除に失敗しました"},
                    {"ERROR_DETERMINING_NODELIST", "クラスタ・データベース{0}に関連付けされたノードの特定中にエラーが発生しました"},
                    {"ERROR_INIT_EMCA_LOG_SETTING", "EMCAログ出力の設定を初期化中にエラーが発生しました。デフォルトの設定が使用されます"},
                    {"EMCA_LOG_PROPERTY_FILE_NOT_FOUND", "EMCAログ出力の初期化に必要なプロパティ・ファイル{0}は検出されませんでした。デフォルトの設定が使用されます"},
                    {"ERROR_INVALID_LOG_DIR", "無効なログ・ディレクトリ{0}が指定されました。メッセージはこのディレクトリに記録されません"},
                    {"ERROR_ADDING_LOG_FILE", "ログ・ファイル{0}の追加に失敗しました。メッセージはこのファイルに記録されません。"},
                    {"CANNOT_DELETE_NODE_FROM_SAME_NODE", "インスタンス・ノードと同じノードからは、RACインスタンスのEM構成を解除できません。"},
                    {"CANNOT_ADD_NODE_FROM_SAME_NODE", "インスタンス・ノードと同じノードからは、RACインスタンスのEMを構成できません。"},
                    {"DBC_SHORTCUT_CREATION_SUCCESS", "Database Controlのショートカットは正常に作成されました"},
                    {"DBC_SHORTCUT_CREATION_FAILURE", "Database Controlのショートカットは作成できません"},
                    {"DBC_SHORTCUT_REMOVAL_SUCCESS", "Database Controlのショートカットは正常に削除されました"},
                    {"DBC_SHORTCUT_REMOVAL_FAILURE", "Database Controlのショートカットは削除できません"},
                    {"EMCA_PROP_FILE_NOT_FOUND", "EMCAプロパティ・ファイル{0}は検出されませんでした。デフォルト値が使用されます。"},
                    {"FAILED_TO_CREATE_SERVICE_ON_WINDOWS", "Windowsでのサービスおよびレジストリ・エントリの作成に失敗しました"},
                    {"SET_NULL_VALUE", "{0}の値をNULLに設定しようとしています"},
                    {"INVALID_DECONFIGURE_DB", "構成解除に無効なデータベースが指定されました: {0}"},
                    {"INVALID_NODE", "無効なノードが指定されました: {0}"},
                    {"INVALID_SID", "無効なSIDが指定されました: {0}"},
                    {"INVALID_DB", "無効なデータベースが指定されました: {0}"},
                    {"FLAG_NOT_SET", "フラグ{0}が設定されていません"},
                    {"ERROR_RETRIEVE_EXISTING_PORTS", "既存のDatabase Controlポートを取得中にエラーが発生しました。"},
                    {"ERROR_UNREGISTER_CENTRAL_AGENT", "セントラル・エージェントからのデータベース・ターゲットの登録解除中にエラーが発生しました。"},
                    {"SUCCESS_UNREGISTER_CENTRAL_AGENT", "セントラル・エージェントからデータベース・ターゲットの登録が正常に解除されました。"},
                    {"ERROR_REGISTER_CENTRAL_AGENT", "セントラル・エージェントへのデータベース・ターゲットの登録中にエラーが発生しました。"},
                    {"SUCCESS_REGISTER_CENTRAL_AGENT", "セントラル・エージェントにデータベース・ターゲットが正常に登録されました。"},
                    {"ERROR_UPDATE_AGENT_CONFIG_FILES", "エージェント構成ファイルの更新中にエラーが発生しました。"},
                    {"ERROR_REPOSITORY_NOT_UPGRADED", "Database Controlリポジトリが現行バージョンに更新されていません: {0}。"},
                    {"ERROR_RETRIEVE_EXISTING_VALUES", "既存のEM構成値の取得中にエラーが発生しました。"},
                    {"ERROR_UPGRADE_EM_CONFIG", "EM構成を最新バージョンにアップグレード中にエラーが発生しました。"},
                    {"ERROR_UPDATE_TARGETS", "EMターゲットの更新中にエラーが発生しました。"},
                    {"ERROR_MERGING_FILES", "構成ファイルのマージ中にエラーが発生しました。"},
                    {"ERROR_INPLACE_RAC_UPGRADE_NOT_SUPPORTED", "RACデータベース用のEnterprise Managerのインプレース・アップグレードは、このリリースではサポートされていません。"},
                    {"ERROR_INPLACE_RESTORE_NOT_SUPPORTED", "Enterprise Managerのインプレース・リストアは、このリリースではサポートされていません。"},
                    {"ERROR_RESTORE_EM_CONFIG", "EM構成を旧バージョンにリストア中にエラーが発生しました。"},
                    {"CURRENT_CONFIGURATION", "****************  現在の構成  ****************"},
                    {"INSTANCE", " INSTANCE "},
                    {"NODE", "   NODE   "},
                    {"DBCONTROL_UPLOAD_HOST", "DBCONTROL_UPLOAD_HOST"},
                    {"NOT_CONFIGURED", "<未構成>"},
                    {"NODE_MAY_BE_DOWN", "ノードが停止している可能性があります。この情報はファイルのローカル・コピーに基づいています。"},
                    {"ERROR_SECURE_DBCONTROL", "Database Controlの保護中にエラーが発生しました。"},
                    {"SUCC_SECURE_DBCONTROL", "Database Controlは正常に保護されました。"},
                    {"NODES_UNAVAILABLE", "次のクラスタ・ノードは使用できません: {0}。"},
                    {"NO_PERFORM_OP_ON_INSTS", "次のインスタンスに対して要求された操作は実行されません: {0}。"},
                    {"EM_CONFIG_COMPLETE", "Enterprise Manager Database Control構成が完了しました。ホストで次のコマンドを実行してください: {0}。{1}"},
                    {"SET_ENV_VARIABLE", "{0} 環境変数{1}を{2}に設定"},
                    {"EXECUTE", "{0} {1}の実行"},
              };



    /**
    * Get the EMCA resource bundle for the default locale, or null if it cannot be loaded
    */
    public static ResourceBundle getResBundle()
    {
    	// Once a bundle has been loaded it is reused for the rest of the JVM's life, even if the
    	// default locale changes later. That means the first successful call fixes the language of
    	// every message the tool prints through this method.
    	if(ms_rbBundle != null)
    	{
    		// The cached bundle is returned at once, with no further call to
    		// ResourceBundle.getBundle and no check of the current locale.
    		return ms_rbBundle;
    	}

         // ResourceBundle.getBundle throws the unchecked MissingResourceException when no bundle
         // class or properties file can be found for the base name. The broad catch below turns
         // that, or any other exception from loading, into a null result instead of letting it
         // reach the caller.
         try
	    {
                // The base name has no language suffix. getBundle picks the most specific match
                // for the default locale and chains the less specific ones as parents. For
                // example, with ja_JP as the default locale it tries EMCAResourceBundle_ja_JP,
                // then EMCAResourceBundle_ja, which is this class, and then the base
                // EMCAResourceBundle as the fallback parent. With an English default locale and no
                // matching English class, the candidates for the default locale fail to match, and
                // the base bundle is what comes back.
                ms_rbBundle = ResourceBundle.getBundle("oracle.sysman.emcp.resource.EMCAResourceBundle", Locale.getDefault());
	    }
         catch(Exception ex)
	    {
                // Keeps the field null so that a failed load is not remembered as a result. A
                // later call runs getBundle again rather than returning a stale failure for good.
                ms_rbBundle = null;
	    }

        // Gives back either the loaded bundle or null, so every caller must check for null before
        // looking up a message key.
        return ms_rbBundle;
    }
}
