package oracle.sysman.eml.pref;

import java.util.ListResourceBundle;

/**
 * The resource bundle for this application.
 *
 */
public class PrefMsg_zh_TW extends ListResourceBundle
{
	//	---------------------------------------------------------------------
	// Methods
	//	---------------------------------------------------------------------
	/**
	 * Gets the contents of this ResourceBundle.
	 * @return an Object array of keys and values
	 */
	public Object[][] getContents()
		{	return contents; }

	//---------------------------------------------------------------------
	// Members
	//---------------------------------------------------------------------
    static final Object[][] contents =
	{
	    {"All Targets", "所有目標"},
	    {"Groups", "群組"},
	    {"Hosts", "主機"},
	    {"Databases", "資料庫"},
	    {"Web Applications","Web 應用程式" },
	    {"SYSTEM", "系統"},
	    {"CUSTOMIZE_TARGETS_TAB", "自訂目標頁籤"},
	    {"AVAILABLE_FOLDERS", "可用的目標子頁籤"},
	    {"SELECTED_FOLDERS", "選取的目標子頁籤"},	
	    {"FOLDER_DESC", "您可以使用「目標子頁籤」來自訂「目標」頁籤內所顯示的類別."},
	    {"NO_FOLDERS_SELECTED", "未選取目標子頁籤"},
	    {"FOLDERS_SHOULD_SELECTED", "至少應選取一個目標子頁籤"},
	    {"ERROR_SAVE_DATA", "將資料儲存到儲存區域發生錯誤"},
	    {"TRY_AGAIN", "請稍後再試"},
	    {"ALL_TARGETS_FOLDER_NOT_SELECTED", "未選取「所有的目標」子頁籤"},
	    {"ALL_TARGETS_FOLDER_SELECTED", "必須選取「所有的目標」子頁籤"},
	    {"CUSTOMIZE_COLUMNS_DESC","當表格中顯示一或多個相同類型的目標時, Enterprise Manager 會顯示目前值的摘要以及指定之目標類型的一組預先定義之測量結果的嚴重度. 您可以選取和排列此摘要檢視中的可見資料欄."},
	    {"CUSTOMIZE_COLUMNS_TIP", "選取要自訂資料欄的目標類型."},
	};
}
