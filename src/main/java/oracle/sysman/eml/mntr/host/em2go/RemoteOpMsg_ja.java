/*
 * Provides the Japanese text for the twenty remote-operation error keys, chosen by
 * ResourceBundle.getBundle for RemoteOpMsg under a Japanese locale such as ja_JP. getContents
 * feeds the table to ListResourceBundle, which answers getString by key.
 */
package oracle.sysman.eml.mntr.host.em2go;

import java.util.ListResourceBundle;

/**
 * Localized error messages for remote operations.
 */
public class RemoteOpMsg_ja extends ListResourceBundle
{

  /**
   * Returns the static table directly, and the framework copies its rows into a map on first use.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Keys match the French and Italian bundles one for one, so any key that resolves there also
   * yields a Japanese message here. The ERR_ARCHIVE_DIR_ACCESS value keeps its blank line through
   * the double newline escape.
   */
  static final Object[][] contents =
  {

    /*** Remote operation error *****/
    {"ERR_NOREPCON", "リポジトリ接続引数が指定されていません。"},

    {"ERR_NOTARGET",
     "ターゲット名またはデータ型引数が指定されていません。"},

    {"ERR_NOCREDENTIALS",
     "資格証明引数が指定されていません。"},

    {"ERR_NOFILE", "ファイル名引数が指定されていません。"},

    {"ERR_NODIR", "ディレクトリ名引数が指定されていません。"},

    {"ERR_NOURL",
     "リポジトリからURLを取得できません。指定したターゲット名および対応するターゲット・タイプをチェックしてください。可能性のある他の原因として、リモートEMDがWebサーバーを指し示していないこと、またはリモート・ターゲット情報がロードされていないことが考えられます。"},

    {"ERR_NOCLIENT",
     "リモートのEMDクライアントを作成できません。"},

    {"ERR_REMOTEOPS",
      "リモート操作に失敗しました。可能性のある原因として、リモートでのPerlスクリプトの実行に失敗したことが考えられます。"},

    {"ERR_COMMEXCEPTION",
      "リモート操作により例外がスローされました。可能性のある原因として、リモートEMDにアクセスできないことが考えられます。"},

    {"ERR_EXTERNAL", "外部プロセスからのエラーです。"},

    {"ERR_NON_EXTERNAL", "外部以外のプロセスからのエラーです。"},

    {"ERR_NOSETUID",
     "コマンド・プロセスがルートへのsetuidではありませんでした。"},

    {"ERR_NOSUCHUSER",
     "指定したユーザーはこのシステムに存在しません。"},

    {"ERR_BADPASSWORD", "ユーザー名とパスワードが正しいことを確認してください。"},

    {"ERR_FAILEDRUN",
     "ホストに対して有効なユーザー名およびパスワードを指定しましたが、不明な理由によりログイン・プロセスが失敗しました。"},

    {"ERR_FAILEDFORK",
     "使用可能なプロセスが不足しているため、リモート・ホスト上でコマンドを実行できません。"},

    {"ERR_FAILEDEXEC",
     "使用可能なプロセスが不足しているため、リモート・ホスト上でコマンドを実行できません。"},

    {"ERR_INTERRUPTED",
     "リモート・コマンドがリモート・システム上で完了する前に停止されました。原因として管理者操作が考えられます。"},

    {"ERR_CONNUNKNOWN",
     "不明な理由によりリモート操作が失敗しました。"},

    {"ERR_ARCHIVE_DIR_ACCESS",
     "RACデータベースをクローニングするには、すべてのスレッドが単一のローカル・アーカイブ・ログ保存先を共有しているか、またはすべてのインスタンスが各スレッドのローカル・アーカイブ・ログ保存先にアクセスできることが必要です。\n\nウィザードを終了し、この要件を満たすようにデータベースを再構成してから、クローニング操作を再試行してください。"}

  };
}
