/*
 * Supplies Japanese message text, keyed by string identifiers, through the standard ResourceBundle
 * lookup mechanism. ResourceBundle.getBundle resolves the _ja suffix to this class for a Japanese
 * locale and reads getContents to build its key map. Callers then fetch strings by key and
 * substitute any {n} placeholders themselves.
 */
package oracle.sysman.eml.ecm;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle, a lookup for a key absent here falls through to any parent bundle
 * chained in by getBundle.
 */
public class EcmEnglishMessages_ja
  extends ListResourceBundle
{
  /**
   * Returns the shared static array itself, not a copy, so its entries must not be altered after
   * the bundle is loaded.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Each inner array is a pair: index 0 is the lookup key and index 1 is the Japanese text. In
   * ERRMSG_HOMENOTREADABLE, {0} takes a user name and {1} a home path that appears three times, so
   * two format arguments fill all four slots. INSTANCES_PAGE and INSTALLATION_PAGE embed <b>
   * markup for HTML display, and CPA_JOB_LINK keeps an untranslated identifier.
   */
  static final Object[][] contents = { { "ERRMSG_HOMENOTREADABLE", "次のディレクトリおよびファイルは、ユーザー{0}にOracleホーム: {1}、{1}/inventoryおよび{1}/install.platformへの読取りアクセスがあることを確認するためにスキャンされました。これらのうち、少なくとも1つは読取り不可能です。Oracleホームでクローニングするファイルはすべて読取り可能である必要があります。" }, { "INSTR_ONEDEST", "RACホームからのクローニングは1つの保存先に制限されています。複数の保存先にクローニングするには、複数のジョブを発行する必要があります。保存先にはすべてのフィールドが必要です。場所は空のディレクトリまたはホスト上に存在しないディレクトリである必要があります。" }, { "ERRMSG_SEARCHHOMETIP", "基本バージョンは、製品がインストールされた際のバージョン番号です。" }, { "LBL_BASEVERSION", "基本バージョン" }, { "LBL_SOURCE", "ソース" }, { "ERRMSG_SKIPTARGETS", "有効な資格証明のみが保存されます。任意の不足している資格証明または無効な資格証明を変更して再検証するには、「戻る」をクリックします。「OK」をクリックして、次にリストされているターゲットを除外してください。" }, { "ERRMSG_ALLCREDSFAILED", "すべての資格証明は検証に失敗しました。続行するには、一連の有効な資格証明を1つ以上指定する必要があります。[Caps Lock]が設定されていないことを確認し、すべての資格証明を再入力してください。" }, { "WARNMSG_CONTCREDSSAVE", "追加済で検証されていない新規の資格証明は消去されます。続行しますか。" }, { "ERRMSG_SAXERROR", "Oracle MetaLinkから返されたデータは無効です。Oracle MetaLinkサイトが 一時的にダウンしている可能性があります。" }, { "ERRMSG_PARSEERROR", "Oracle MetaLinkから返されたデータの解析に失敗しました。" }, { "ERR_GETSEARCHURL", "パッチ検索URLがないか無効です。「パッチ適用設定」で、パッチ検索URLおよびOracle MetaLink接続情報が正しく定義されていることを確認してください。" }, { "ERR_MISSINGCREDS", "Oracle MetaLink接続情報が設定されていません。「パッチ適用設定」をクリックして欠落している接続情報を指定してください。" }, { "ERRMSG_ARUCONNECTSETUP", "Oracle MetaLinkとの通信に失敗しました。パッチ検索URLおよびOracle MetaLink接続情報が正しいことを確認してください。Oracle MetaLinkサイトが一時的にダウンしている可能性もあります。" }, { "ERRMSG_SEARCHURL", "パッチ検索URLが設定されていません。MetaLinkからパッチをダウンロードする必要があります。" }, { "LIBRARY_HEADER", "ポリシー・ライブラリの管理" }, { "DISABLE", "無効" }, { "DISABLED_BY", "無効化" }, { "POLICY_RULE_ID", "ポリシー・ルールのID" }, { "IGNORED_CT_INDICATOR", "({0}を無視)" }, { "MISSING_CREDENTIALS", "パッチ・アドバイザの情報が失効している可能性があります。Oracle MetaLink接続情報が設定されていません。" }, { "NO_CURRENT_JOB", "パッチ・アドバイザの情報が失効している可能性があります。Oracle MetaLinkの更新ジョブが過去72時間の間正常に実行されていません。" }, { "CPA_CRED_LBL", "Oracle MetaLink接続情報" }, { "CPA_CRED_NOT_CONFIGURED", "未設定" }, { "CPA_JOB_LBL", "ジョブ" }, { "CPA_JOB_LINK", "RefreshFromMetalink" }, { "FUNC_POLICY_HDR", "ポリシー" }, { "MANAGE_POLICY_VIOLATIONS_HDR", "ポリシー違反の管理" }, { "VIOLATION_NAME", "違反名" }, { "VIOLATION_VALUE", "違反値" }, { "GROUP_HINT_FOR_ANY_TARGETTYPE", "ターゲットを含むグループの指定" }, { "INCLUDE_IGNORED_VIOLATIONS", "無視された違反を含む" }, { "MARK_ALL_IGNORED", "無視された違反をすべてマーク" }, { "UNMARK_ALL_IGNORED", "無視された違反をすべて消去" }, { "MANAGE_POLICY_VIOLATIONSPAGE_HELP", "このページには、エンタープライズの既存のポリシー違反が表示されます。既存のポリシー違反を無視して、違反数を表示するサマリー・ページに含めないようにできます。既存のポリシー違反を無視しても、別のターゲットでの違反を防ぐことはできません。{0}ページでポリシーを完全に無効化できます。" }, { "MANAGE_POLICY_VIOLATIONSRESULTS_HELP", "ポリシー違反を無視するには、「無視」をチェックして「適用」をクリックします。「無視された違反をすべてマーク」と「無視された違反をすべて消去」を使用して、「検索結果」表のすべての違反に対して「無視」をチェックすることもチェック解除することも可能です。" }, { "FUNC_INVENTORY_HOSTS_REFRESHED", "すべての{0}ホストが含まれています。" }, { "INSTANCES_PAGE", "この表には、<b>{0}</b>のターゲット・インスタンスがリストされます" }, { "INSTALLATION_PAGE", "この表には、<b>{0}</b>のインストールがリストされます" }, { "OCS_LABEL", "Collaboration Suiteコンポーネントのインストール" }, { "DB_TYPE_LABEL", "データベースのインストール" }, { "IAS_LABEL", "Application Serverのインストール" }, { "TARGETS_NOT_INCL", "ソフトウェア・インベントリのないターゲット:" }, { "OS_DETAILS", "オペレーティング・システム詳細" }, { "HW_DETAILS", "ハードウェア詳細" } };
}
