/*
 * Supplies Traditional Chinese display text for password-change and registration-password screens,
 * keyed by fixed string constants. The Java ResourceBundle lookup picks this class when the
 * requested locale is zh_TW, then asks getContents for the key/value table below and serves each
 * value by its key.
 */
package oracle.sysman.eml.rsc.sec;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents is needed. The base class builds its lookup
 * from that table on first access. A key not found here is then searched in any parent bundle that
 * ResourceBundle.getBundle links in.
 */
public class SecResBundle_zh_TW extends ListResourceBundle
{
	/**
	 * Returns the same shared static array on every call rather than a fresh one. The base class
	 * reads it when it loads its lookup.
	 */
	public Object[][] getContents()
	{
		return contents;
	}
	/**
	 * Each row is a two-element {key, value} pair, and ListResourceBundle rejects a null key or
	 * value with a NullPointerException when loading. For example, getString("OK") finds the row
	 * {"OK", "確定"} and returns "確定".
	 */
	static final Object[][] contents = {
		{"OLD_PASSWORD", new String("目前的密碼")},
		{"OLD_PASSWORD_IS_EMPTY", new String("您尚未輸入目前的密碼.")},
		{"PASSWORD", new String("新密碼")},
		{"CONFIRM_PASSWORD", new String("確認密碼")},
		{"PASSWORD_IS_EMPTY", new String("您尚未輸入新密碼.")},
		{"ENTER_NON_EMPTY_PASSWORD", new String("請再次輸入密碼.")},
		{"PASSWORD_IS_TOO_LONG", new String("密碼太長.")},
		{"ENTER_PASSWORD_30_CHARS_LONG", new String("輸入 30 個位元以內的密碼")},
		{"PASSWORD_IS_TOO_SHORT", new String("密碼太短.")},
		{"ENTER_PASSWORD_5_CHARS_LONG", new String("請輸入至少 5 個字元的密碼.")},
		{"PASSWORDS_DONT_MATCH", new String("密碼和確認密碼不相符.")},
		{"CONFIRM_YOUR_PASSWORD_AGAIN", new String("再次確認您的密碼")},
		{"PASSWORD_DOESNT_CONTAIN_NUMBERS", new String("密碼未包含任何數字.")},
		{"ENTER_PASSWORD_CONTAINS_NUMBER", new String("請輸入至少包含一個數字的密碼.")},
		{"YOUR_PASSWORD_CHANGED", new String("您的密碼已經變更.")},
		{"CHANGE_PASSWORD", new String("變更密碼")},
		{"INSTRUCTIONAL_CHANGE_PWD", new String("請輸入並確認 ias_admin 使用者的新密碼.")},
		{"INSTRUCTIONAL_CHANGE_PWD_PART_TWO", new String("新密碼長度必須是 5 至 30 個字元, 而且其中一個字元必須是數字.")},
		{"OLD_PASSWORD_WRONG", new String("輸入的目前密碼錯誤, 因此您的作業失敗.")},
		{"OP_FAILED", new String("您的作業失敗!")},
		{"OK", new String("確定")},
		{"CANCEL", new String("取消")},
		{"PREFERENCES", new String("偏好設定")},
		{"NOTE_CLUSTER", new String("注意: 對目前使用者密碼的變更僅在目前 URL 中的主機 (正在執行 EMD 的主機) 生效. 它不會透過叢集中的執行處理傳用.")},
		{"COLUMN1", new String("密碼索引")},
		{"COLUMN2", new String("說明")},
		{"COLUMN3", new String("類型")},
		{"COLUMN4", new String("過期日期")},
		{"RPW_TITLE", new String("Oracle EnterPrise Manager - 註冊密碼")},
		{"RPW_HEADER", new String("註冊密碼")},
		{"RPW_INSTR", new String("「管理員」使用「註冊密碼」為任何使用此「儲存區域」的 OMS 保護 Oracle Agent. 定義「註冊密碼」時, 您可以指定過期日期, 過了此日期後密碼即失效, 也可以指定密碼只能使用一次, 之後便自動從「儲存區域」刪除.")},
		{"REMOVE", new String("移除")},
                {"ADD_PWD", new String("新增註冊密碼")},
                {"NONE", new String("找不到密碼")},
                {"CONFIRM_HEADER", new String("確認")},
                {"DELETE_CONFIRM", new String("確定要從儲存區域移除此註冊密碼?")},
                {"NO", new String("否")},
                {"YES", new String("是")},
                {"NOTE", new String("注意:「固定」可以用於多個代理程式;「單次」會在代理程式用它來註冊後刪除.")},
                {"PERSISTENT", new String("固定")},
                {"ONE_TIME", new String("單次")},
                {"EDIT", new String("編輯")},
                {"EDIT_RPW", new String("編輯註冊密碼")},
                {"NO_EXPIRE", new String("沒有過期日期")},
                {"NEW_PWD", new String("新密碼")},
                {"CONFIRM_NEW_PWD", new String("確認新密碼")}
		
	};

}  // End class deffinition  SecResBundle_zh_TW
