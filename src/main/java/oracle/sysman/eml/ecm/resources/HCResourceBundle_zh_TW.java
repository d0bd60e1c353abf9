/*
 * Supplies Traditional Chinese (Taiwan) display text for host configuration screens: system
 * summary, hardware, CPU, IO device, network interface, OS, file system and OS-registered software
 * labels, view and comparison titles, empty-result notices, and error and warning messages. The
 * static initializer builds one two-column key/value table when the class is initialized.
 * getContents hands that same table to ListResourceBundle, which reads it into its lookup the
 * first time a key is requested. Callers reach the text through getString or getObject on a bundle
 * obtained from ResourceBundle.getBundle, where the _zh_TW suffix selects this class for the
 * Taiwan Chinese locale. Some values carry {0} and {1} slots that the caller must fill.
 */
package oracle.sysman.eml.ecm.resources;

import java.util.ListResourceBundle;

/**
 * Keys are the same English identifiers that callers pass to getString. A key missing from this
 * table is looked up in the parent bundle that getBundle linked, if there is one. If no bundle in
 * that chain holds the key, getString throws MissingResourceException. Because ListResourceBundle
 * builds its lookup lazily, a malformed row, such as one with a null key or value, raises its
 * exception on the first lookup rather than when the class loads.
 */
public class HCResourceBundle_zh_TW extends ListResourceBundle
{
 /**
  * Equals the key of the generic error row near the end of the table, so getString(ERROR) returns
  * 錯誤. As a compile-time constant it is copied into calling classes when they are compiled.
  * Renaming that row's key therefore also needs this value changed and those callers rebuilt.
  */
 public static final String ERROR = "ERROR";
   
  /**
   * Returns the shared static table itself, not a copy, on every call. ListResourceBundle calls
   * this once per bundle instance while building its lookup. After that, changes to the array no
   * longer affect that instance.
   */
  public Object[][] getContents()
  {
  	// By the time this runs, contents is always assigned, because class initialization completes
  	// the static block before any instance method can run.
  	return contents;
  }
  

  /**
   * Package-private and final: it is assigned exactly once, by the static block below, and shared
   * by every instance of the bundle. Each row is {String key, String value}. When
   * ListResourceBundle loads the rows into its lookup, a later row with a repeated key replaces
   * the earlier one.
   */
  static final Object[][] contents;
  
  /**
   * Runs once, when the class is initialized. The compiler accepts the blank final field above
   * only because this block assigns it on every path.
   */
  static 
  {
    // Rows are grouped by screen area. A SUBCOMPONENT.<NAME> row gives a section title, and the
    // <NAME>.<COLUMN> rows after it give that section's column labels. These are followed by table
    // names, view and comparison titles, empty-result notices and messages. Several keys hold the
    // same text, so editing one row leaves the others unchanged. In slotted values the index, not
    // the position, picks the argument. Formatted with java.text.MessageFormat, "僅在 {1} 的 {0}"
    // with arguments ("套裝程式", "hostA") gives "僅在 hostA 的 套裝程式". Translations may therefore reorder
    // slots but must keep each index. For the unequal-array message, sizes 3 and 2 give "LHS: <3>
    // RHS: <2>", and an integer such as 1000 is rendered with locale grouping as 1,000. The comma
    // after the last row is legal in a Java array initializer.
    contents = new Object[][] 
    {
     {"BUNDLE","組合"},
     {"PRODUCT","產品"},
     {"SUBPRODUCT","子產品"},
     {"PACKAGE","套裝程式"},
     {"PATCH","修正程式"},
  //***********************************************************************
    {"SUBCOMPONENT.SYSTEM_SUMMARY", "系統摘要"},
     {"SYSTEM_SUMMARY.HOSTNAME","主機名稱"},
    {"SYSTEM_SUMMARY.DOMAIN","網域"},
    {"SYSTEM_SUMMARY.CC_PARTNER_INFO","認證的組態夥伴"},
    {"SYSTEM_SUMMARY.CC_SOFTWARE_VERSION","認證的軟體版本"},
    {"SYSTEM_SUMMARY.CC_SOFTWARE_BUILD_DATE","「認證的軟體組建」日期"},
    
    
   //***********************************************************************
    {"SUBCOMPONENT.HARDWARE_DETAILS","系統詳細資訊"},
    {"HARDWARE_DETAILS.SYSTEM_CONFIGURATION", "系統組態"},
    {"HARDWARE_DETAILS.CLOCK_FREQUENCY_IN_MHZ", "時脈頻率 (MHz)"},
    {"HARDWARE_DETAILS.MEMORY_SIZE_IN_MB", "記憶體大小 (MB)"},
    {"HARDWARE_DETAILS.TOTAL_LOCAL_DISK_SPACE_IN_GB", "本機磁碟容量 (GB)"},
    {"HARDWARE_DETAILS.HARDWARE_PROVIDER", "硬體提供者"},
    {"HARDWARE_DETAILS.MACHINE_ARCHITECTURE", "機器架構"},
    {"HARDWARE_DETAILS.NUMBER_OF_CPUS", "CPU 數目"},
    {"HARDWARE_DETAILS.NUMBER_OF_CPU_BOARDS", "CPU 板數目"},
    {"HARDWARE_DETAILS.NUMBER_OF_IO_DEVICES", "IO 裝置數目"},
    {"HARDWARE_DETAILS.NUMBER_OF_FANS", "風扇數目"},
    {"HARDWARE_DETAILS.NUMBER_OF_POWER_SUPPLIES", "電源供應器數目"},
    
    //***********************************************************************
    {"SUBCOMPONENT.CPU","CPU"},
    {"CPU.CPU_SPEED_IN_MHZ", "CPU 速度 (MHZ)"},
    {"CPU.MASK", "遮罩"},
    {"CPU.CPU_IMPLEMENTATION", "CPU 實行"},
    {"CPU.ECACHE_IN_MB", "ECACHE(MB)"},
    {"CPU.REVISION", "PROM 修訂版本"},
    {"CPU.VENDOR", "廠商"},
    
    
    //***************************************************************************
    {"SUBCOMPONENT.IO_DEVICES","IO 裝置"},
    {"IO_DEVICES.BUS_TYPE","匯流排類型"},
    {"IO_DEVICES.FREQUENCY_IN_MHZ", "頻率(MHZ)"},
    {"IO_DEVICES.NAME", "名稱"},
    {"IO_DEVICES.REVISION", "PROM 修訂版本"},
    {"IO_DEVICES.VENDOR", "廠商"},
    
    

    //***********************************************************************
    {"SUBCOMPONENT.NETWORK_INTERFACE_CARD","網路介面"},
    {"NETWORK_INTERFACE_CARD.NAME", "名稱"},
    {"NETWORK_INTERFACE_CARD.FLAGS", "旗標"},
    {"NETWORK_INTERFACE_CARD.MAX_TRANSFER_UNIT", "最大的傳輸單位"},
    {"NETWORK_INTERFACE_CARD.INET_ADDRESS", "INET 位址"},
    {"NETWORK_INTERFACE_CARD.MASK", "遮罩"},
    {"NETWORK_INTERFACE_CARD.BROADCAST_ADDRESS", "廣播位址"},
    {"NETWORK_INTERFACE_CARD.MAC_ADDRESS", "MAC 位址"},
    {"NETWORK_INTERFACE_CARD.HOSTNAME_ALIASES", "主機名稱別名"},
    
    
    //***********************************************************************
    {"SUBCOMPONENT.OS_SUMMARY","OS 摘要"},
    {"OS_SUMMARY.OS","作業系統"},
    {"OS_SUMMARY.OS_VENDOR","廠商"},
    {"OS_SUMMARY.OS_VERSION","OS 版本"},
    {"OS_SUMMARY.OS_DISTRIBUTOR_VERSION", "配銷商版本"},
    {"OS_SUMMARY.OS_MAX_SWAP_SPACE_IN_MB", "最大交換空間 (MB)"},
    {"OS_SUMMARY.OS_ADDRESS_LENGTH_IN_BITS","位址長度 (位元)"},
    
    
    {"OS_PROPERTY.TYPE","來源"},
    {"OS_PROPERTY.NAME","名稱"},
    {"OS_PROPERTY.VALUE","值"},
    {"OS_PROPERTY.SOURCE","來源"},

    //***********************************************************************
    {"SUBCOMPONENT.FILE_SYSTEM","檔案系統"},
    
    {"FILE_SYSTEM.RESOURCE_NAME","資源名稱"},
    {"FILE_SYSTEM.MOUNT_LOCATION","掛載位置"},
    {"FILE_SYSTEM.TYPE","類型"},
    {"FILE_SYSTEM.MOUNT_OPTIONS","掛載選項"},
    
    //***************************************************************************
    {"SUBCOMPONENT.OS_COMPONENT","OS 元件"},
    {"OS_COMPONENT.NAME","名稱"},
    {"OS_COMPONENT.TYPE","類型"},
    {"OS_COMPONENT.DESCRIPTION","說明"},
    {"OS_COMPONENT.VERSION","版本"},
    {"OS_COMPONENT.INSTALLATION_DATE","安裝日期"},
    
    //***********************************************************************
    
    {"SUBCOMPONENT.VENDOR_SOFTWARE_SUMMARY","OS 註冊軟體摘要"},
    {"VENDOR_SOFTWARE_SUMMARY.VENDOR_NAME","廠商"},
    {"VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_NAME", "OS 註冊軟體名稱"},
    {"VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_VERSION", "OS 註冊軟體版本"},
    {"VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_DESCRIPTION", "OS 註冊軟體說明"},
    {"VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_SPECIFIC_INFORMATION", "OS 註冊軟體資訊"},
    {"VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_LOCATION", "OS 註冊軟體位置"},
    {"VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_INSTALLATION_DATE", "OS 註冊軟體安裝日期"},
    
    
    {"SUBCOMPONENT.VENDOR_COMPONENT", "OS 註冊軟體元件"},
    {"VENDOR_COMPONENT.NAME","名稱"},
    {"VENDOR_COMPONENT.TYPE","類型"},
    {"VENDOR_PRODUCT_NAME_HDR","產品"},
    {"VENDOR_COMPONENT.VERSION","版本"},
    {"VENDOR_COMPONENT.VENDOR_SOFTWARE_LOCATION","位置"},
    {"VENDOR_COMPONENT.INSTALLATION_DATE","安裝日期"},
    
    
    
    //***********************************************************************
  
    {"TABLE_NAME_HEADER", "名稱"},
     {"TABLE_DESCRIPTION_HEADER", "說明"},
    {"OS_KERNEL_PARAMS", "作業系統特性"},
    {"FILE_SYSTEM", "檔案系統"},
    {"KERNEL_PARAMS", "核心參數"},
    {"OS_PROPERTIES", "OS 特性"},
    {"OS_PACKAGES", "作業系統套裝程式"},
    {"OS_PATCHES", "作業系統修正程式"},
    {"OS_TYPES", "作業系統 {0}"},
    {"VENDOR_PACKAGES", "OS 註冊軟體套裝程式"},
    {"VENDOR_PATCHES", "OS 註冊軟體修正程式"},
    {"VENDOR_TYPES", "OS 註冊軟體 {0}"},
  
    
    
    {"CPUS_SUMMARY","CPU"},
    {"CPU_SUMMARY", "CPU"},
    {"FILE","檔案"},
    {"MEMORY_SUMMARY","MB 記憶體"},
    {"VENDOR_FROM_SUMMARY","從"},
    
    //VIEWS
   
    {"HC_HARDWARE_VIEW_TITLE", "Oracle Enterprise Manager - 硬體詳細資訊"},
    {"HC_OS_VIEW_TITLE", "Oracle Enterprise Manager - 作業系統詳細資訊"},
    {"HC_VENDOR_VIEW_TITLE", "Oracle Enterprise Manager - OS 註冊軟體詳細資訊"},
    {"HC_HARDWARE_VIEW_HEADER", "硬體詳細資訊"},
    {"HC_OS_VIEW_HEADER", "作業系統詳細資訊"},
    {"HC_VENDOR_VIEW_HEADER", "OS 註冊軟體詳細資訊"},
  
  
     //COMPARISONS
    {"HC_HARDWARE_COMPARE_TITLE", "Oracle Enterprise Manager - 比較結果: 硬體"},
    {"HC_OS_COMPARE_TITLE", "Oracle Enterprise Manager - 比較結果: 作業系統軟體"},
    {"HC_VENDOR_COMPARE_TITLE", "Oracle Enterprise Manager - 比較結果: OS 註冊軟體"},
    {"HC_HARDWARE_COMPARE_HEADER", "比較結果: 硬體"},
    {"HC_OS_COMPARE_HEADER", "比較結果: 作業系統軟體"},
    {"HC_VENDOR_COMPARE_SELECTED_PRODUCTS_HEADER", "比較 OS 註冊軟體"},
    {"HC_VENDOR_COMPARE_HEADER", "比較結果: OS 註冊軟體"},
    
    {"HC_DIFFERENT_PACKAGES_TITLE", "Oracle Enterprise Manager - 不同版本的套裝程式"},
    {"DIFFERENT_TYPES_TITLE", "Oracle Enterprise Manager - 版本不同的 {0}"},
    {"HC_TARGET_NAME", "主機"},
    {"INVENTORY_DATE", "日期"},
    
    
    {"COMPARE_BTN", "比較"},
    {"VENDOR_COMPARE_TABLE_PRODUCT_COL_HEADER", "產品"},
    {"VENDOR_COMPARE_TABLE_VENDOR_COL_HEADER", "廠商"},
    {"TABLE_COMPARE_NAME_HEADER", "名稱"},
    {"TABLE_COMPARE_LHS_HEADER", "第一個主機環境"},
    {"TABLE_COMPARE_RHS_HEADER", "第二個主機環境"},
    {"TABLE_COMPARE_RESULT", "比較結果"},
    {"NIC_COMPARE_TABLE_PRODUCT_COL_HEADER", "網路介面卡"},
    {"IO_DEVICE_COMPARE_TABLE_PRODUCT_COL_HEADER", "IO 裝置"},
    {"CPU_COMPARE_TABLE_PRODUCT_COL_HEADER", "CPU"},
    
    {"NOT_IN_LHS", "在第一個主機中找不到"},
    {"NOT_IN_RHS", "在第二個主機中找不到"},
    {"FIRST_HOST","第一個主機"},
    {"SECOND_HOST","第二個主機"},
    {"DETAILED_DIFFERENCES","詳細資訊"},
    {"HEADER_COMMON_PACKAGES", "兩個主機上都有套裝程式: 相同的版本"},
    {"HEADER_COMMON_PACKAGES_TEXT", "這些套裝程式在兩個主機上都有, 且都是相同的版本."},
    {"HEADER_DIFFERENT_PACKAGES", "兩個主機上都有套裝程式, 但版本不同"},
    {"HEADER_DIFFERENT_PACKAGES_TEXT", "這些套裝程式在每個主機上的版本不同."},
    {"HEADER_PACKAGES_NOT_IN_LHS", "僅在 {0} 的套裝程式"},
    {"OS_COMPONENTS_ONLY_ON_ONE_HOST_HEADER", "僅在 {1} 的 {0}"},
    {"OS_COMPONENTS_WITH_DIFFERENT_VERSIONS_HEADER", "兩個主機上都有 {0}, 但版本不同"},
    
    
    {"HEADER_PACKAGES_NOT_IN_LHS_TEXT", "這些套裝程式在 {1} 主機上, 但不在 {0}."},
    {"HEADER_PACKAGES_NOT_IN_RHS", "僅在 {0} 的套裝程式"},
    {"HEADER_PACKAGES_NOT_IN_RHS_TEXT", "這些套裝程式在 {0} 主機上, 但不在 {1}."},
    {"HEADER_COMMON_PATCHES", "兩個主機上都有修正程式"},
    {"HEADER_COMMON_PATCHES_TEXT", "這些修正程式在兩個主機上都有."},
    {"HEADER_PATCHES_NOT_IN_LHS", "僅在 {0} 的修正程式"},
    {"HEADER_PATCHES_NOT_IN_LHS_TEXT", "這些修正程式在 {1} 主機上, 但不在 {0}."},
    {"HEADER_PATCHES_NOT_IN_RHS", "僅在 {0} 的修正程式"},
    {"HEADER_PATCHES_NOT_IN_RHS_TEXT", "這些修正程式在 {0} 主機上, 但不在 {1}."},
    
    
    
    {"TABLE_DIFFERENT_PACKAGES", "不同版本的套裝程式"},
    
    {"HARDWARE_COMPARISON", "硬體比較"},
    {"OS_COMPARISON", "作業系統比較"},
    {"VENDOR_COMPARISON", "OS 註冊軟體比較"},
    
    {"DIFF_FIRST_HOST", "第一個主機"},
    {"DIFF_SECOND_HOST", "第二個主機"},
    {"DIFF_NAME", "名稱"},
    {"COMPARISON_DATE", "比較日期"},
    {"FIRST_OS", "作業系統"},
    {"SECOND_OS", "作業系統"},
    {"FIRST_DISTRIBUTOR_VERSION", "配銷商版本"},
    {"SECOND_DISTRIBUTOR_VERSION", "配銷商版本"},
    {"FIRST_MAX_SWAP_SPACE", "最大交換空間 (MB)"},
    {"SECOND_MAX_SWAP_SPACE", "最大交換空間 (MB)"},
    {"FIRST_PRODUCT", "產品"},
    {"SECOND_PRODUCT", "產品"},
    
    
      {"TYPE_WITH_DIFFERENT_VERSION", "兩個主機上都有 {0}, 但版本不同"},
    {"TYPE_ONLY_ON_HOST", "僅在 {1} 的 {0}"},
   
    {"ONLY_ON_HOST", "僅在 {0}"},
    
    {"NO_DATA_FOUND", "找不到資料."},
    {"NO_HW_DETAILS_FOUND", "找不到硬體詳細資訊."},
    {"NO_CPU_DETAILS_FOUND","找不到 CPU 詳細資訊."},
    {"NO_IO_DETAILS_FOUND", "找不到 IO 詳細資訊."},
    {"NO_NIC_DETAILS_FOUND","找不到 NIC 詳細資訊."},
    
    {"NO_KERNEL_PARAMS_FOUND","找不到「OS 核心參數」."},
    {"NO_OS_PACKAGES_FOUND", "找不到「OS 套裝程式」."},
    {"NO_OS_PATCHES_FOUND","找不到「OS 修正程式」."},
    {"NO_VENDOR_PACKAGES_FOUND", "找不到 OS 註冊軟體套裝程式."},
    {"NO_VENDOR_PATCHES_FOUND","找不到 OS 註冊軟體修正程式."},
    
    {"NO_COMMON_PACKAGES", "沒有相同的套裝程式."},
    {"NO_DIFFERENT_PACKAGES", "沒有不同的套裝程式."},
    {"NO_PACKAGES_MISSING_IN_LHS" , "第一個主機中未遺漏套裝程式."},
    {"NO_PACKAGES_MISSING_IN_RHS", "第二個主機中未遺漏套裝程式."},
    {"NO_COMMON_PATCHES","沒有相同的修正程式."},
    {"NO_PATCHES_MISSING_IN_LHS","第一個主機中未遺漏修正程式."},
    {"NO_PATCHES_MISSING_IN_RHS","第二個主機中未遺漏修正程式."},
    
    {"HC_HARDWARE_NOTE", "根據「硬體」平台而定, 部分資訊可能無法取得."},
    {"HC_HARDWARE_NOTE_EM2GO", "根據硬體平台的不同, 部份資訊可能無法取得."},
    {"HC_PACKAGES_NAME","套裝程式"},
    {"HC_PATCHES_NAME","修正程式"},
    {"HC_OS_COMPARISON_COUNT_SUMMARY", "比較摘要"},
    {"HC_NO_DETAILS", "無."},
    
    {"HC_DIFFERENT_NO_DETAILS","不同 (沒有進一步適用的詳細資訊)"},
    {"BTN_HISTORY", "歷史記錄"},
    {"BTN_ALLHISTORY","所有歷史記錄"},
    {"DIFFERENT","不同"},
     {"HC_OS_GENERAL_INFO","一般資訊"},
    
    {"HC_NO_VIEW_OBJ_ERROR", "找不到「檢視物件」!"},
    {"HC_UNEXPECTED_UNEQUAL_ARRAY_ERROR", "當「OS 註冊軟體比較」的大小為 LHS: <{0}> RHS: <{1}> 時, 預期兩個陣列的大小應是相等的"},
    {"HC_OS_GENERAL_SUBTAB", "一般"},
    {"HC_FILE_SYSTEM_SUBTAB","檔案系統"},
    
    
    {"ERROR_EXECUTING_QUERY", "執行查詢 <{0}> 發生錯誤"},
    {"ERROR_UPDATING_CLOB", "更新 clob - SQL 敘述句 <{0}> 發生錯誤"},
    {"ERROR_REPOSITORY_OPERATION", "執行儲存區域作業 - SQL 敘述句: <{0}> 發生錯誤."},
    {"ERROR_SETTING_COL_METADATA", "設定資料欄描述資料發生錯誤."},
    {"ERROR_CREATING_INSERT_STMT","建立插入敘述句發生錯誤"},
    {"ERROR_GETTING_NODE_VALUE", "取得節點 <{0}> 的值發生錯誤."},
    {"ERROR_SETTING_PREP_STMT_VALUES","設定 Oracle Prepared Statement 的值 - 敘述句: <{0}> 發生錯誤."},
    {"ERROR_APPENDING_GENERATED_COL_VALUES","附加表格 : <{0}> 之產生的資料欄值發生錯誤."},
    {"WARN_INVALID_SUBCOMPONENT_TAG","警告 - 傳送的子元件標記 <{0}> 無效."},
    {"WARN_INVALID_TAG_NAME","警告 - 傳送的標記 <{0}> 無效."},
    
    {"ERROR", "錯誤"},
   
    
    {"HC_VIEW_HARDWARE_TITLE", "硬體詳細資訊"},
    {"HC_VIEW_OS_TITLE", "作業系統詳細資訊"},
    {"HC_VIEW_OTHER_SOFTWARE_TITLE","OS 註冊軟體詳細資訊"},
    {"ERROR_UNABLE_TO_GET_VENDOR_SOFTWARE_GUID", "無法取得 OS 註冊軟體 GUID"},
    {"HW_SNAPSHOT_COMPONENT_NAME", "硬體"},
    {"OS_SNAPSHOT_COMPONENT_NAME", "作業系統"},
    {"VENDOR_SNAPSHOT_COMPONENT_NAME", "OS 註冊軟體"},
    {"HC_VENDOR_COMPARE_INSTR", "請從每個要比較的表格選取一項產品."},
    
    
    };//end contents
    
    
  }//end static
}
