/*
 * Gives Japanese texts for the keys of the default VttiMsg table, which ResourceBundle selects for
 * a Japanese locale; keys missing here resolve through the parent VttiMsg. The table holds an
 * entry for every key of the default table, in the same order, and getContents exposes it to
 * ListResourceBundle.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Implements VttiMsgID only to write the key constants unqualified.
 */
public class VttiMsg_ja extends ListResourceBundle 
    implements VttiMsgID
{
    /**
     * Returns the static table itself for ListResourceBundle to build its lookup from.
     */
    public Object [][] getContents()
    {
	return contents;
    }

    /**
     * Every value except APP_NAME is written in Japanese characters, so the file must be compiled
     * with the encoding it is saved in. In ABORT_SUSPENDED_STATEMENTS_CONFIRM the {0} sits
     * mid-sentence after the word for session, which shows that a placeholder can move anywhere
     * the language's word order needs.
     */
    static final Object [][] contents = 
    {
	{CANNOT_ACCESS_SESSION, "変更を行うセッションを取得できません。"},
	{SESSION_DISCONNECT, "セッションの削除",},
	{SESSION_DISCONNECT_IMMEDIATE, "即時",},
	{SESSION_DISCONNECT_POST_TRANSACTION, "トランザクション後",},
	{TRANSACTION_FORCE_COMMIT, "強制コミット",},
	{TRANSACTION_FORCE_ROLLBACK, "強制ロールバック",},
	{DATABASE, "構成",},
	{SESSION, "セッション",},	
	{TRANSACTION, "トランザクション",},
	{SESSION_RESTRICT, "制限",},
	{CONFIG_EXPORT_TO_FILE, "ファイルへのエクスポート...",},
	{DATABASE_STARTUP, "起動...",},
	{DATABASE_SHUTDOWN, "停止...",},
	{DATABASE_IMPORT_SPFILE, "spfileの作成...",},
	{DATABASE_EXPORT_SPFILE, "pfileの作成...",},
	{DATABASE_AUTOMATIC_ARCHIVAL, "自動アーカイブ",},
	{DATABASE_MANUALLY_ARCHIVE, "手動アーカイブ",},
	{DATABASE_MANUALLY_ARCHIVE_CURRENT, "現行...",},
	{DATABASE_MANUALLY_ARCHIVE_ALL, "すべて...",},
	{DATABASE_MANUALLY_ARCHIVE_NEXT, "次へ...",},
	{SESSION_RESTRICTED, "セッション接続が制限されました。",},
	{SESSION_ALL_ALLOWED, "すべてのセッション接続が有効です。",},
	{APP_NAME, "Oracle Instance Manager",},
	{STORED_CONFIG_DISPLAY_NAME, "格納された構成",},	
	{SESSION_DISPLAY_NAME, "セッション",},
	{INDOUBT_TRANS_DISPLAY_NAME, "インダウト・トランザクション",},
	{NO_PRIVILEGE_FOR_SHUTDOWN_ERROR,"データベースを停止するには、SYSDBA権限が必要です。",},
	{NO_PRIVILEGE_FOR_STARTUP_ERROR,"データベースを起動するには、SYSDBA権限が必要です。",},
	{CATEGORY_LABEL,"インスタンス",},
	{INIT_PARAM_SAVE,"保存...",},
	{REMOVE_CONFIG_WARNING1,"構成を削除してもよろしいですか。",},
	{REMOVE_CONFIG_WARNING2,"?",},
	{BACKGROUND,"バックグラウンド",},
	{RESOURCE_CONSUMER_GROUPS,"リソース・コンシューマ・グループ",},
	{RESOURCE_PLANS,"リソース・プラン",},
	{SHOW_GRANTEES,"権限受領者の表示...",},
	{SWITCH_CONSUMER_GROUP,"コンシューマ・グループの切替え...",},
	{CREATE_INSTANCE_OBJ_DIALOG_TITLE,"作成場所 : {0}",},   
	{RESOURCE_PLAN_SCHEDULE,"リソース・プラン・スケジュール"},
	{LOCKS,"ロック"},	    
	{NO_SUSPENDED_STATEMENTS, "現行のセッションは、一時停止された再開可能文を持ちません。強制終了するセッションはありません。リストをリフレッシュして、最新のステータスを取得してください。"},
	{ABORT_SUSPENDED_STATEMENTS, "一時停止された文の強制終了..."},
	{STATEMENTS_ABORTED, "一時停止されていた文は強制終了されました。"},
	{ABORT_SUSPENDED_STATEMENTS_CONFIRM, "セッション{0}の一時停止されていた文を強制終了しますか。"}
    };

}
