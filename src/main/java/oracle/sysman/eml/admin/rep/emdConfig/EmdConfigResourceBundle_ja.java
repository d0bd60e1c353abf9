/*
 * Supplies Japanese display strings for the same agent download and install pages, using the same
 * key set as the Italian bundle. ResourceBundle.getBundle picks this class for a Japanese locale.
 * ListResourceBundle pulls the pairs from getContents on the first lookup and serves later
 * requests from its own index.
 */
package oracle.sysman.eml.admin.rep.emdConfig;

import java.util.ListResourceBundle;

/**
 * The _ja suffix is how locale resolution finds this class, and it has to remain public and
 * instantiable without arguments.
 */
public class EmdConfigResourceBundle_ja extends ListResourceBundle
{
    /**
     * Hands back the static array without copying it. The base class builds its lookup from this
     * array on first use, so the array is not consulted on each request.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Key-value rows in the same order as the Italian bundle, though lookup depends only on each
     * key being present, not on order. FILE_NOT_FOUND_ERR_MSG ends in a colon and a space, and the
     * P1 fragments end in a space, leaving room for text placed after them. If a key appeared
     * twice, the later row would replace the earlier one in the lookup map.
     */
    static final Object[][] contents = {
                                          
        { "ADD_DB_USER_TIP_TEXT", "追加するデータベースにログインするには、フィールドを入力します。SYSDBAシステム権限を持つユーザーとしてログインし、「スクリプトの発行および実行」ボタンをクリックして、監視ユーザーを作成します" },
        { "CANCEL_BUTTON", "取消" },
        { "CONTINUE_BUTTON", "続行" },
        { "BACK_BUTTON", "戻る" },
        { "REMOVE_BUTTON", "削除" },
        { "INSTALL_AGENT_LABEL", "エージェントのインストール" },
        { "INSTALL_AGENT_TITLE", "Oracle Enterprise Manager - エージェントのインストール" },
        { "INSTALL_AGENT_HEADER", "エージェントのインストール" },
        { "INSTALL_AGENT_DESC", "次の情報は、エージェントのダウンロード、インストールおよび構成に必要です。" },        
        { "DOWNLOAD_AGENT_LABEL", "エージェントのダウンロード" },
        { "DOWNLOAD_AGENT_TITLE", "Oracle Enterprise Manager - エージェント・ファイルのダウンロード" },                
        { "DOWNLOAD_AGENT_HEADER", "ダウンロード" },
        { "DOWNLOAD_AGENT_DESC", "エージェントをダウンロード、インストールおよび構成するには、次に説明する順序で指示に従ってください。" },
        { "MACHINE_NAME", "マシン名" },
        { "HOST_NAME", "ホスト名" },
        { "HOST_NAME_ERR_MSG", "ホスト名が空です" },
        { "HOST_NAME_ERR_ACTION", "ホスト名を指定してください ..." },
        { "OPERATING_SYSTEM", "オペレーティング・システム" },
        { "OPERATING_SYSTEM_ERR_MSG", "オペレーティング・システムが選択されていません" },
        { "OPERATING_SYSTEM_ERR_ACTION", "有効なオペレーティング・システムを選択してください..." },
        { "ORACLE_HOME", "Oracleホーム" },
        { "SELECT_OS_DESC_BAK", "EMDがインストールされるマシンのオペレーティング・システムを選択してください。" },
        { "SELECT_OS_DESC", "プラットフォーム固有のエージェントをダウンロードするには、エージェントがインストールされるマシンのオペレーティング・システムを選択して、下にある「続行」ボタンを押します。" },
        { "SELECT_OS_INST", "<オペレーティング・システムの選択>" },
        { "PAGE_ACCESS_ERR_MSG", "ページ・アクセス・エラーです。" },
        { "INSTALL_AGENT_PRIV_ERR_MSG", "このページにアクセスする権限(ターゲットの作成権限)がありません。このページにアクセスするには、適切な権限を持つユーザーとしてログインしてください。" },
        { "RETURN_TO_AGENTS_PAGE_MSG", "「エージェント」ページに戻る" },
        { "DOWNLOAD_AGENT_INSTR_TEXT", "ダウンロードおよびインストールの指示:" },
        { "DOWNLOAD_AGENT_ERR_MSG", "「戻る」ボタンをクリックして再試行してください。" },
        { "INSUFFICIENT_DATA_MSG", "不十分なデータ" },
        { "ERR_MISSING_PROP", "プロパティが欠落しています。" },
        { "ERROR", "エラー" },
        { "FILE_DOWNLOAD_ERR_MSG", "ファイルのダウンロードにエラーが発生しました。" },
        { "FILE_NOT_FOUND_ERR_MSG", "ファイルが見つかりません: " },
        { "CORRECT_THE_ERROR_MSG", "次のエラーを修正してください" },
        { "INSTALL_AGENT_MSG", "どこにエージェントをインストールしますか。" },
        { "DOWNLOAD_INSTR_MSG_1_P1", "クリックしてダウンロード " },
        { "DOWNLOAD_INSTR_MSG_1_P2", "ここ" },
        { "DOWNLOAD_INSTR_MSG_2", "ダウンロード済みファイルの展開" },
        { "DOWNLOAD_INSTR_MSG_3", "設定の実行" },
        { "DOWNLOAD_INSTR_MSG_4_P1", "クリック " },
        { "DOWNLOAD_INSTR_MSG_4_P2", "ここ" },
        { "DOWNLOAD_INSTR_MSG_4_P3", "インストールを完了します" },
        { "AGENT_TO_OMS_TIME", "管理サービス・レスポンス時間(ミリ秒)に対するエージェント" },        
    };
}
