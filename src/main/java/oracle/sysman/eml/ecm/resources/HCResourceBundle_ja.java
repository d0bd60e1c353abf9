/*
 * Supplies Japanese display text for host hardware, operating system and OS-registered software
 * views, their side-by-side comparisons, and their error and warning messages, as one fixed table
 * of key and text pairs. ResourceBundle.getBundle picks this class for a Japanese locale because
 * of the "_ja" suffix on its name. The inherited ListResourceBundle logic then calls getContents
 * on the first lookup, builds a key-to-value map from the rows, and answers each later getString
 * or getObject from that map. The only state is the static contents array, which every instance of
 * the class shares.
 */
package oracle.sysman.eml.ecm.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle creates this class by reflection, which needs a public no-argument
 * constructor; the implicit default constructor meets that need, so adding any constructor with
 * parameters would also require keeping a public no-argument one. ListResourceBundle does its
 * lookup work itself, so this subclass only has to supply the rows. A key missing from the table
 * falls through to the parent bundle, if one is set, and getString throws MissingResourceException
 * once no bundle in the chain has it.
 */
public class HCResourceBundle_ja
  extends ListResourceBundle
{

/**
 * Holds the same text as the "ERROR" key in contents, so getString(HCResourceBundle_ja.ERROR)
 * returns "エラー". Callers can use this name instead of a bare string literal, and it only works
 * while the constant and the table key stay identical. Renaming either one alone makes the lookup
 * miss and throw MissingResourceException. Because the field is a compile-time constant, the Java
 * compiler copies its value into the classes that use it. Changing it therefore means recompiling
 * those classes as well.
 */
public static final String ERROR = "ERROR";

  /**
   * ListResourceBundle calls this when a bundle instance first needs its lookup map, not once per
   * key. It copies each row into a hash map, with element 0 as the key and element 1 as the value.
   * A null key or value makes that load throw NullPointerException. If two rows share a key, the
   * later row overwrites the earlier one, so a key repeated further down would silently replace
   * the first text. For example, getString("HARDWARE_DETAILS.NUMBER_OF_CPUS") resolves to "CPU数"
   * through this map. Every value here is a String, so getString can cast it without a
   * ClassCastException.
   */
  public Object[][] getContents() 
  {
    // Returns the static array itself rather than a copy. Every instance, and every caller of this
    // public method, therefore gets the same rows, and any change made to a returned row alters
    // the text for all later loads. Callers have to treat the result as read-only. The map that
    // ListResourceBundle builds is created once per bundle instance, and getBundle normally caches
    // the instance, so this method is rarely called again after the first lookup.
    return contents;
  }
  
  /**
   * Each row is {key, localized text}. Keys follow the form SECTION.FIELD or a flat name and must
   * match the keys used by the code that renders the hardware, operating system and OS-registered
   * software views and their comparisons. Values with {0} and {1} are MessageFormat patterns:
   * "TYPE_ONLY_ON_HOST" given ("packages", "host2") fills {0} with the first argument and {1} with
   * the second, and Japanese word order puts {1} first in the output. Placeholder numbers must
   * line up with the argument order callers pass, not with where the placeholder sits in the text.
   * MessageFormat rejects an unmatched brace with IllegalArgumentException, so every "{" in a
   * pattern needs its closing "}". Several keys carry the same text, such as "CPUS_SUMMARY" and "CPU_SUMMARY", or the
   * FIRST_ and SECOND_ pairs; each key is looked up on its own, so these stay separate entries and
   * none can be dropped just because its value repeats another.
   */
  static final Object[][] contents = {
        { "BUNDLE", "バンドル"}
        , { "PRODUCT", "製品"}
        , { "SUBPRODUCT", "下位製品"}
        , { "PACKAGE", "パッケージ"}
        , { "PATCH", "パッチ"}
        
        , { "SUBCOMPONENT.SYSTEM_SUMMARY", "システム・サマリー"}
        , { "SYSTEM_SUMMARY.HOSTNAME", "ホスト名"}
        , { "SYSTEM_SUMMARY.DOMAIN", "ドメイン"}
        , { "SYSTEM_SUMMARY.CC_PARTNER_INFO", "認可された構成パートナ"}
        , { "SYSTEM_SUMMARY.CC_SOFTWARE_VERSION", "認可されたソフトウェア・バージョン"}
        , { "SYSTEM_SUMMARY.CC_SOFTWARE_BUILD_DATE", "認可されたソフトウェア・ビルド日"}

        , { "SUBCOMPONENT.HARDWARE_DETAILS", "システム詳細"}
        , { "HARDWARE_DETAILS.SYSTEM_CONFIGURATION", "システム構成"}
        , { "HARDWARE_DETAILS.CLOCK_FREQUENCY_IN_MHZ", "クロック周波数(MHz)"}
        , { "HARDWARE_DETAILS.MEMORY_SIZE_IN_MB", "メモリー・サイズ(Mバイト)"}
        , { "HARDWARE_DETAILS.TOTAL_LOCAL_DISK_SPACE_IN_GB", "ローカル・ディスク容量(Gバイト)"}
        , { "HARDWARE_DETAILS.HARDWARE_PROVIDER", "ハードウェア・プロバイダ"}
        , { "HARDWARE_DETAILS.MACHINE_ARCHITECTURE", "マシン・アーキテクチャ"}
        , { "HARDWARE_DETAILS.NUMBER_OF_CPUS", "CPU数"}
        , { "HARDWARE_DETAILS.NUMBER_OF_CPU_BOARDS", "CPUボード数"}
        , { "HARDWARE_DETAILS.NUMBER_OF_IO_DEVICES", "I/Oデバイス数"}
        , { "HARDWARE_DETAILS.NUMBER_OF_FANS", "ファン数"}
        , { "HARDWARE_DETAILS.NUMBER_OF_POWER_SUPPLIES", "電源装置数"}

        , { "SUBCOMPONENT.CPU", "CPU"}
        , { "CPU.CPU_SPEED_IN_MHZ", "CPU速度(MHz)"}
        , { "CPU.MASK", "マスク"}
        , { "CPU.CPU_IMPLEMENTATION", "CPU実装"}
        , { "CPU.ECACHE_IN_MB", "ECACHE(MB)"}
        , { "CPU.REVISION", "PROMリビジョン"}
        , { "CPU.VENDOR", "ベンダー"}

        , { "SUBCOMPONENT.IO_DEVICES", "I/Oデバイス"}
        , { "IO_DEVICES.BUS_TYPE", "バス・タイプ"}
        , { "IO_DEVICES.FREQUENCY_IN_MHZ", "周波数(MHz)"}
        , { "IO_DEVICES.NAME", "名前"}
        , { "IO_DEVICES.REVISION", "PROMリビジョン"}
        , { "IO_DEVICES.VENDOR", "ベンダー"}

        , { "SUBCOMPONENT.NETWORK_INTERFACE_CARD", "ネットワーク・インタフェース"}
        , { "NETWORK_INTERFACE_CARD.NAME", "名前"}
        , { "NETWORK_INTERFACE_CARD.FLAGS", "フラグ"}
        , { "NETWORK_INTERFACE_CARD.MAX_TRANSFER_UNIT", "最大送信ユニット"}
        , { "NETWORK_INTERFACE_CARD.INET_ADDRESS", "INETアドレス"}
        , { "NETWORK_INTERFACE_CARD.MASK", "マスク"}
        , { "NETWORK_INTERFACE_CARD.BROADCAST_ADDRESS", "ブロードキャスト・アドレス"}
        , { "NETWORK_INTERFACE_CARD.MAC_ADDRESS", "MACアドレス"}
        , { "NETWORK_INTERFACE_CARD.HOSTNAME_ALIASES", "ホスト名別名"}

        , { "SUBCOMPONENT.OS_SUMMARY", "OSサマリー"}
        , { "OS_SUMMARY.OS", "オペレーティング・システム"}
        , { "OS_SUMMARY.OS_VENDOR", "ベンダー"}
        , { "OS_SUMMARY.OS_VERSION", "OSバージョン"}
        , { "OS_SUMMARY.OS_DISTRIBUTOR_VERSION", "ディストリビュータ・バージョン"}
        , { "OS_SUMMARY.OS_MAX_SWAP_SPACE_IN_MB", "最大スワップ領域(Mバイト)"}
        , { "OS_SUMMARY.OS_ADDRESS_LENGTH_IN_BITS", "アドレス長(ビット)"}

        , { "OS_PROPERTY.TYPE", "ソース"}
        , { "OS_PROPERTY.NAME", "名前"}
        , { "OS_PROPERTY.VALUE", "値"}
        , { "OS_PROPERTY.SOURCE", "ソース"}

        , { "SUBCOMPONENT.FILE_SYSTEM", "ファイル・システム"}
        , { "FILE_SYSTEM.RESOURCE_NAME", "リソース名"}
        , { "FILE_SYSTEM.MOUNT_LOCATION", "マウント位置"}
        , { "FILE_SYSTEM.TYPE", "タイプ"}
        , { "FILE_SYSTEM.MOUNT_OPTIONS", "マウント・オプション"}

        , { "SUBCOMPONENT.OS_COMPONENT", "OSコンポーネント"}
        , { "OS_COMPONENT.NAME", "名前"}
        , { "OS_COMPONENT.TYPE", "タイプ"}
        , { "OS_COMPONENT.DESCRIPTION", "説明"}
        , { "OS_COMPONENT.VERSION", "バージョン"}
        , { "OS_COMPONENT.INSTALLATION_DATE", "インストール日"}

        , { "SUBCOMPONENT.VENDOR_SOFTWARE_SUMMARY", "OS登録済ソフトウェア・サマリー"}
        , { "VENDOR_SOFTWARE_SUMMARY.VENDOR_NAME", "ベンダー"}
        , { "VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_NAME", "OS登録済ソフトウェア名"}
        , { "VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_VERSION", "OS登録済ソフトウェア・バージョン"}
        , { "VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_DESCRIPTION", "OS登録済ソフトウェア説明"}
        , { "VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_SPECIFIC_INFORMATION", "OS登録済ソフトウェア情報"}
        , { "VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_LOCATION", "OS登録済ソフトウェア位置"}
        , { "VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_INSTALLATION_DATE", "OS登録済ソフトウェア・インストール日"}

        , { "SUBCOMPONENT.VENDOR_COMPONENT", "OS登録済ソフトウェア・コンポーネント"}
        , { "VENDOR_COMPONENT.NAME", "名前"}
        , { "VENDOR_COMPONENT.TYPE", "タイプ"}
        , { "VENDOR_PRODUCT_NAME_HDR", "製品"}
        , { "VENDOR_COMPONENT.VERSION", "バージョン"}
        , { "VENDOR_COMPONENT.VENDOR_SOFTWARE_LOCATION", "位置"}
        , { "VENDOR_COMPONENT.INSTALLATION_DATE", "インストール日"}

        , { "TABLE_NAME_HEADER", "名前"}
        , { "TABLE_DESCRIPTION_HEADER", "説明"}

        , { "OS_KERNEL_PARAMS", "オペレーティング・システム・プロパティ"}
        , { "FILE_SYSTEM", "ファイル・システム"}
        , { "KERNEL_PARAMS", "カーネル・パラメータ"}
        , { "OS_PROPERTIES", "OSプロパティ"}
        , { "OS_PACKAGES", "オペレーティング・システム・パッケージ"}
        , { "OS_PATCHES", "オペレーティング・システム・パッチ"}
        , { "OS_TYPES", "オペレーティング・システム{0}"}
        , { "VENDOR_PACKAGES", "OS登録済ソフトウェア・パッケージ"}
        , { "VENDOR_PATCHES", "OS登録済ソフトウェア・パッチ"}
        , { "VENDOR_TYPES", "OS登録済ソフトウェア{0}"}

        , { "CPUS_SUMMARY", "CPU"}
        , { "CPU_SUMMARY", "CPU"}

        , { "FILE", "ファイル"}
        , { "MEMORY_SUMMARY", "Mバイト・メモリー"}
        , { "VENDOR_FROM_SUMMARY", "自"}

        , { "HC_HARDWARE_VIEW_TITLE", "Oracle Enterprise Manager - ハードウェア詳細"}
        , { "HC_OS_VIEW_TITLE", "Oracle Enterprise Manager - オペレーティング・システム詳細"}
        , { "HC_VENDOR_VIEW_TITLE", "Oracle Enterprise Manager - OS登録済ソフトウェア詳細"}

        , { "HC_HARDWARE_VIEW_HEADER", "ハードウェア詳細"}
        , { "HC_OS_VIEW_HEADER", "オペレーティング・システム詳細"}
        , { "HC_VENDOR_VIEW_HEADER", "OS登録済ソフトウェア詳細"}

        , { "HC_HARDWARE_COMPARE_TITLE", "Oracle Enterprise Manager - 比較結果: ハードウェア"}
        , { "HC_OS_COMPARE_TITLE", "Oracle Enterprise Manager - 比較結果: オペレーティング・システム・ソフトウェア"}
        , { "HC_VENDOR_COMPARE_TITLE", "Oracle Enterprise Manager - 比較結果: OS登録済ソフトウェア"}
        , { "HC_HARDWARE_COMPARE_HEADER", "比較結果: ハードウェア"}
        , { "HC_OS_COMPARE_HEADER", "比較結果: オペレーティング・システム・ソフトウェア"}
        , { "HC_VENDOR_COMPARE_SELECTED_PRODUCTS_HEADER", "OS登録済ソフトウェア比較"}
        , { "HC_VENDOR_COMPARE_HEADER", "比較結果: OS登録済ソフトウェア"}

        , { "HC_DIFFERENT_PACKAGES_TITLE", "Oracle Enterprise Manager - 異なるバージョンのパッケージ"}
        , { "DIFFERENT_TYPES_TITLE", "Oracle Enterprise Manager - 異なるバージョンの{0}"}

        , { "HC_TARGET_NAME", "ホスト"}
        , { "INVENTORY_DATE", "日付"}
        , { "COMPARE_BTN", "比較"}

        , { "VENDOR_COMPARE_TABLE_PRODUCT_COL_HEADER", "製品"}
        , { "VENDOR_COMPARE_TABLE_VENDOR_COL_HEADER", "ベンダー"}
        , { "TABLE_COMPARE_NAME_HEADER", "名前"}
        , { "TABLE_COMPARE_LHS_HEADER", "第1ホスト環境"}
        , { "TABLE_COMPARE_RHS_HEADER", "第2ホスト環境"}
        , { "TABLE_COMPARE_RESULT", "比較結果"}
        , { "NIC_COMPARE_TABLE_PRODUCT_COL_HEADER", "ネットワーク・インタフェース・カード"}
        , { "IO_DEVICE_COMPARE_TABLE_PRODUCT_COL_HEADER", "I/Oデバイス"}
        , { "CPU_COMPARE_TABLE_PRODUCT_COL_HEADER", "CPU"}

        , { "NOT_IN_LHS", "第1ホストで見つかりません"}
        , { "NOT_IN_RHS", "第2ホストで見つかりません"}
        , { "FIRST_HOST", "第1ホスト"}
        , { "SECOND_HOST", "第2ホスト"}
        , { "DETAILED_DIFFERENCES", "詳細"}

        , { "HEADER_COMMON_PACKAGES", "両方のホストのパッケージ: 同じバージョン"}
        , { "HEADER_COMMON_PACKAGES_TEXT", "これらのパッケージは両方のホストにあり、各ホストのバージョンは同じです。"}
        , { "HEADER_DIFFERENT_PACKAGES", "バージョンが異なる両方のホストのパッケージ"}
        , { "HEADER_DIFFERENT_PACKAGES_TEXT", "これらのパッケージのバージョンは、各ホストで異なります。"}
        , { "HEADER_PACKAGES_NOT_IN_LHS", "{0}のパッケージのみ"}
        , { "OS_COMPONENTS_ONLY_ON_ONE_HOST_HEADER", "{1}の{0}のみ"} 
        , { "OS_COMPONENTS_WITH_DIFFERENT_VERSIONS_HEADER", "両ホストの{0}のバージョンが異なります"}
        , { "HEADER_PACKAGES_NOT_IN_LHS_TEXT", "これらのパッケージはホスト{1}にはありますが{0}にはありません。"}
        , { "HEADER_PACKAGES_NOT_IN_RHS", "{0}のパッケージのみ"}
        , { "HEADER_PACKAGES_NOT_IN_RHS_TEXT", "これらのパッケージは{0}にはありますが{1}にはありません。"}
        , { "HEADER_COMMON_PATCHES", "両方のホストのパッチ"}
        , { "HEADER_COMMON_PATCHES_TEXT", "これらのパッチは両方のホストに存在します。"}
        , { "HEADER_PATCHES_NOT_IN_LHS", "{0}のパッチのみ"}
        , { "HEADER_PATCHES_NOT_IN_LHS_TEXT", "これらのパッチはホスト{1}にはありますが{0}にはありません。"}
        , { "HEADER_PATCHES_NOT_IN_RHS", "{0}のパッチのみ"}
        , { "HEADER_PATCHES_NOT_IN_RHS_TEXT", "これらのパッチは{0}にはありますが{1}にはありません。"}
        , { "TABLE_DIFFERENT_PACKAGES", "バージョンが異なるパッケージ"}
        , { "HARDWARE_COMPARISON", "ハードウェア比較"}
        , { "OS_COMPARISON", "オペレーティング・システム比較"}
        , { "VENDOR_COMPARISON", "OS登録済ソフトウェア比較"}
        , { "DIFF_FIRST_HOST", "第1ホスト"}
        , { "DIFF_SECOND_HOST", "第2ホスト"}
        , { "DIFF_NAME", "名前"}
        , { "COMPARISON_DATE", "比較日"}

        , { "FIRST_OS", "オペレーティング・システム"}
        , { "SECOND_OS", "オペレーティング・システム"}
        , { "FIRST_DISTRIBUTOR_VERSION", "ディストリビュータ・バージョン"}
        , { "SECOND_DISTRIBUTOR_VERSION", "ディストリビュータ・バージョン"}
        , { "FIRST_MAX_SWAP_SPACE", "最大スワップ領域(Mバイト)"}
        , { "SECOND_MAX_SWAP_SPACE", "最大スワップ領域(Mバイト)"}
        , { "FIRST_PRODUCT", "製品"}
        , { "SECOND_PRODUCT", "製品"}
        , { "TYPE_WITH_DIFFERENT_VERSION", "バージョンが異なる両方のホストの{0}"}
        , { "TYPE_ONLY_ON_HOST", "{1}の{0}のみ"}
        , { "ONLY_ON_HOST", "{0}のみ"}

        , { "NO_DATA_FOUND", "データが見つかりません。"}
        , { "NO_HW_DETAILS_FOUND", "ハードウェア詳細が見つかりません。"}
        , { "NO_CPU_DETAILS_FOUND", "CPU詳細が見つかりません。"}
        , { "NO_IO_DETAILS_FOUND", "I/O詳細が見つかりません。"}
        , { "NO_NIC_DETAILS_FOUND", "NIC詳細が見つかりません。"}
        , { "NO_KERNEL_PARAMS_FOUND", "OSカーネル・パラメータが見つかりません。"}
        , { "NO_OS_PACKAGES_FOUND", "OSパッケージが見つかりません。"}
        , { "NO_OS_PATCHES_FOUND", "OSパッチが見つかりません。"}
        , { "NO_VENDOR_PACKAGES_FOUND", "OS登録済ソフトウェア・パッケージが見つかりません。"}
        , { "NO_VENDOR_PATCHES_FOUND", "OS登録済ソフトウェア・パッチが見つかりません。"}
        , { "NO_COMMON_PACKAGES", "共通するパッケージはありません。"}
        , { "NO_DIFFERENT_PACKAGES", "異なるパッケージはありません。"}
        , { "NO_PACKAGES_MISSING_IN_LHS", "第1ホストで欠落しているパッケージはありません。"}
        , { "NO_PACKAGES_MISSING_IN_RHS", "第2ホストで欠落しているパッケージはありません。"}
        , { "NO_COMMON_PATCHES", "共通するパッケージはありません。"}
        , { "NO_PATCHES_MISSING_IN_LHS", "第1ホストで欠落しているパッチはありません。"}
        , { "NO_PATCHES_MISSING_IN_RHS", "第2ホストで欠落しているパッチはありません。"}

        , { "HC_HARDWARE_NOTE", "ハードウェア・プラットフォームによって、一部の情報が使用できない場合があります。"}
        , { "HC_HARDWARE_NOTE_EM2GO", "ハードウェア・プラットフォームによって、一部の情報が使用できない場合があります。"}
        , { "HC_PACKAGES_NAME", "パッケージ"}
        , { "HC_PATCHES_NAME", "パッチ"}
        , { "HC_OS_COMPARISON_COUNT_SUMMARY", "比較サマリー"}
        , { "HC_NO_DETAILS", "なし。"}
        , { "HC_DIFFERENT_NO_DETAILS", "異なるオブジェクト(詳細はこれ以上適用されません)"}

        , { "BTN_HISTORY", "履歴"}
        , { "BTN_ALLHISTORY", "すべての履歴"}

        , { "DIFFERENT", "異なるオブジェクト"}

        , { "HC_OS_GENERAL_INFO", "一般情報"}
        , { "HC_NO_VIEW_OBJ_ERROR", "ビュー・オブジェクトが見つかりません。"}
        , { "HC_UNEXPECTED_UNEQUAL_ARRAY_ERROR", "OS登録済ソフトウェアの比較時に2つの配列のサイズが同じになると予測されます。サイズは次のとおりです。LHS: <{0}> RHS: <{1}>"}
        , { "HC_OS_GENERAL_SUBTAB", "一般"}
        , { "HC_FILE_SYSTEM_SUBTAB", "ファイル・システム"}

        , { "ERROR_EXECUTING_QUERY", "問合せ<{0}>の実行中にエラーが発生しました"}
        , { "ERROR_UPDATING_CLOB", "CLOBの更新中にエラーが発生しました - SQL文<{0}>"}
        , { "ERROR_REPOSITORY_OPERATION", "リポジトリ操作の実行中にエラーが発生しました - SQL文: <{0}>。"}
        , { "ERROR_SETTING_COL_METADATA", "列メタデータの設定中にエラーが発生しました。"}
        , { "ERROR_CREATING_INSERT_STMT", "挿入文の作成中にエラーが発生しました"}
        , { "ERROR_GETTING_NODE_VALUE", "ノード<{0}>の値の取得中にエラーが発生しました。"}
        , { "ERROR_SETTING_PREP_STMT_VALUES", "Oracle Prepared Statementの値の設定中にエラーが発生しました - 文: <{0}>。"}
        , { "ERROR_APPENDING_GENERATED_COL_VALUES", "表に対して生成された列値の追加時にエラーが発生しました : <{0}>。"}
        , { "WARN_INVALID_SUBCOMPONENT_TAG", "警告 - 無効なサブコンポーネント・タグ<{0}>が渡されました。"}
        , { "WARN_INVALID_TAG_NAME", "警告 - 無効なタグ<{0}>が渡されました。"}

        , { "ERROR", "エラー"}

        , { "HC_VIEW_HARDWARE_TITLE", "ハードウェア詳細"}
        , { "HC_VIEW_OS_TITLE", "オペレーティング・システム詳細"}
        , { "HC_VIEW_OTHER_SOFTWARE_TITLE", "OS登録済ソフトウェア詳細"}

        , { "ERROR_UNABLE_TO_GET_VENDOR_SOFTWARE_GUID", "OS登録済ソフトウェアGUIDを取得できません"}
        , { "HW_SNAPSHOT_COMPONENT_NAME", "ハードウェア"}
        , { "OS_SNAPSHOT_COMPONENT_NAME", "オペレーティング・システム"}
        , { "VENDOR_SNAPSHOT_COMPONENT_NAME", "OS登録済ソフトウェア"}
        , { "HC_VENDOR_COMPARE_INSTR", "比較する各表から製品を選択してください。"}
        };
}
