/*
 * Supplies Japanese text for numbered message keys and fills in their {n} placeholders.
 * ListResourceBundle calls getContents to build its key lookup, getString resolves an id through
 * that lookup, and format passes the resolved pattern to MessageFormat with the caller's
 * arguments.
 */
package oracle.sysman.wbem;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class WbemResourceBundle_ja extends ListResourceBundle implements WbemResource
{

    /**
     * Builds a new MessageFormat on every call, so callers share no formatter state. For example,
     * format("1001", new Object[]{"X"}) returns the 1001 pattern with X in place of {0}.
     */
    public String format(String id, Object[] args)
    {
        // getString throws MissingResourceException when the id is found neither here nor in any
        // parent bundle.
        MessageFormat mf = new MessageFormat(getString(id));
        return (mf.format(args));
    }

    protected Object[][] getContents()
    {
        return contents;
    }

    /**
     * Keys are strings, not numbers. A placeholder index beyond the end of the argument array is
     * printed unchanged, so "1010" with a one-element array yields the literal {1}.
     */
    private static final Object contents[][] = {
        {"1000", "Oracle Database バージョン{0}のソフトウェア環境を説明します。"},
        {"1001", "Oracle Databaseソフトウェアのバージョン{0}"},
        {"1002", "{0}"},
        {"1003", "単一インスタンスのOracleデータベース{0}を説明します。"},
        {"1004", "Oracle Database{0}"},
        {"1005", "Real Application Clusterデータベース{0}。"},
        {"1006", "Oracle RACデータベース{0}"},
        {"1007", "{0}"},
        {"1008", "Oracle Database{0}のインスタンスであるOracle Databaseインスタンス{1}を説明します。"},
        {"1009", "Oracle Database{0}のOracle Databaseインスタンス{1}"},
        {"1010", "{1}"},
        {"1011", "{0}の現行インスタンスの統計"},
        {"1012", "データベース・インスタンス{0}の現行インスタンスの統計"},
        {"1013", "Oracle Databaseインスタンス{0}の現行インスタンスの統計を説明します。"},
        {"1014", "{0}/{1}/{2}/{4}/アラート"},
        {"1015", "タイプ{1}のターゲット{0}用のメトリック{3}の列{4}のアラート"},
        {"1016", "タイプ{1}のOracle Enterprise Managerのターゲット{0}用のメトリック{3}の列{4}のアラート記録を説明します。"},
        {"1017", "{0}"},
        {"1018", "コンピュータ・システム{0}"},
        {"1019", "データベース、アプリケーション・システムまたはWebサーバーのようなOracleサービを実行するコンピュータ・システム{0}を説明します。"},

        // These are exception messages.
        {"9000", "プロパティ・ファイルのロードに失敗しました"},
        {"9001", "{0}のデータを取得できません\n例外{1}を捕捉しました"},
        {"9002", "{0}、{1}のデータを取得できません\n例外{2}を捕捉しました"},
        {"9003", "{0}、{1}、{2}のデータを取得できません\n例外{3}を捕捉しました "},
        {"9004", "{0} {1}のEMリポジトリにアクセスできません"},
        {"9005", "リポジトリへの接続がありません"},
        {"9006", "リポジトリに接続できません"},
        {"9007", "メトリック列{0}は存在しません"},
        {"9008", "メトリックは存在しません"},
        {"9009", "エージェント「{0}」への接続に失敗しました"},
    };

}
