/*
 * Provides the Simplified Chinese strings for the password-change and registration-password
 * screens, keyed exactly like the Korean and Brazilian Portuguese bundles. A getBundle request
 * with language zh and country CN resolves to this class through its _zh_CN suffix. Keys absent
 * here are looked up in the parent bundle of the chain, if there is one.
 */
package oracle.sysman.eml.rsc.sec;

import java.util.ListResourceBundle;

//file to get the language specific text for our secur1 UI
public class SecResBundle_zh_CN extends ListResourceBundle
{
  /**
   * ListResourceBundle reads this once, on the first key lookup, and builds its lookup map from
   * the rows. Each row needs a non-null key and a non-null value, or that load fails with
   * NullPointerException.
   */
  public Object[][] getContents()
  {
    // Returns the same static array on every call rather than a fresh one. The trailing comma
    // after the last row is legal in a Java array initializer and adds no extra element.
    return contents;
  }  

  // LOCALIZE THIS
  static final Object[][] contents = {
    {"OLD_PASSWORD",                     "当前口令"},
    {"OLD_PASSWORD_IS_EMPTY",            "您尚未输入当前口令。"},
    {"PASSWORD",                         "新口令"},
    {"CONFIRM_PASSWORD",                 "确认口令"},
    {"PASSWORD_IS_EMPTY",                "您尚未输入新口令。"},
    {"ENTER_NON_EMPTY_PASSWORD",         "再次输入口令。"},
    {"PASSWORD_IS_TOO_LONG",             "口令太长。"},
    {"ENTER_PASSWORD_30_CHARS_LONG",     "输入不超过 30 个字符的口令"},
    {"PASSWORD_IS_TOO_SHORT",            "口令太短。"},
    {"ENTER_PASSWORD_5_CHARS_LONG",      "输入的口令长度至少为 5 个字符。"},
    {"PASSWORDS_DONT_MATCH",             "口令和确认口令不匹配。"},
    {"CONFIRM_YOUR_PASSWORD_AGAIN",      "再次确认口令"},
    {"PASSWORD_DOESNT_CONTAIN_NUMBERS",  "口令不包含任何数字。"},
    {"ENTER_PASSWORD_CONTAINS_NUMBER",   "输入至少包含一个数字的口令。"},
    {"YOUR_PASSWORD_CHANGED",            "口令已更改。"},	
    {"CHANGE_PASSWORD",                  "更改口令"}, 
    {"INSTRUCTIONAL_CHANGE_PWD",         "输入并确认 ias_admin 用户的新口令。"},
    {"INSTRUCTIONAL_CHANGE_PWD_PART_TWO", "新口令的长度必须为 5 至 30 个字符, 并且至少有一个字符是数字。"},	
    {"OLD_PASSWORD_WRONG",               "操作因输入的当前口令有误而失败。"},
    {"OP_FAILED",                        "操作失败!"},
    {"OK",                               "确定"}, 
    {"CANCEL",                           "取消"}, 
    {"PREFERENCES",                      "首选项"}, 
    {"NOTE_CLUSTER",                     "注: 对当前用户口令所作的更改仅在位于当前 URL 的主机 (运行 EMD 的位置) 上生效。在群集中, 所作更改不会传播到所有例程。"},
    {"COLUMN1",                          "口令索引"},
    {"COLUMN2",                          "说明"},
    {"COLUMN3",                          "类型"},
    {"COLUMN4",                          "失效日期"},
    {"RPW_TITLE",                        "Oracle EnterPrise Manager - 注册口令"},
    {"RPW_HEADER",                       "注册口令"},
    {"RPW_INSTR",                        "管理员使用注册口令来保护 Oracle Agent, 以免使用此资料档案库的任何 OMS 都可以访问 Oracle Agent。定义注册口令时, 您可以指定一个使口令失效的失效日期; 或者可以指定口令只能使用一次, 在使用后口令将自动从资料档案库中删除。"},
    {"REMOVE",                           "移去"}, 
    {"ADD_PWD",                          "添加注册口令"},
    {"NONE",                             "未找到口令"}, 
    {"CONFIRM_HEADER",                   "确认"},
    {"DELETE_CONFIRM",                   "是否要从资料档案库中移去此注册口令?"},
    {"NO",                               "否"}, 
    {"YES",                              "是"},
    {"NOTE",                             "注: '永久' 表示可用于多个代理; '一次性' 表示每次代理使用口令进行注册后将删除口令。"},
    {"PERSISTENT",                       "永久"}, 
    {"ONE_TIME",                         "一次性"}, 
    {"EDIT",                             "编辑"},	
    {"EDIT_RPW",                         "编辑注册口令"},
    {"NO_EXPIRE",                        "无失效日期"},
    {"NEW_PWD",                          "新口令"},
    {"CONFIRM_NEW_PWD",                  "确认新口令"},    
};
}
