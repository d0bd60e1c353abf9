/*
 * Provides Simplified Chinese strings for the target sub-tab and column customization messages,
 * keyed like the sibling locale bundles.
 */
package oracle.sysman.eml.pref;

import java.util.ListResourceBundle;

/**
 * Matched by getBundle for Chinese with country CN through the _zh_CN suffix.
 */
public class PrefMsg_zh_CN extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Rows pair a key with its text; the base class indexes them on the first lookup.
   */
  static final Object[][] contents =
  {
      {"All Targets", "所有目标"},
      {"Groups", "组"},
      {"Hosts", "主机"},
      {"Databases", "数据库 "},
      {"Web Applications", "Web 应用程序"},
      {"SYSTEM", "系统"},
      {"CUSTOMIZE_TARGETS_TAB", "定制目标选项卡"},
      {"AVAILABLE_FOLDERS", "可用目标子选项卡"},
      {"SELECTED_FOLDERS", "所选目标子选项卡"},
      {"FOLDER_DESC",
          "使用“目标”子选项卡, 可以定制“目标”选项卡上显示的类别。"},
      {"NO_FOLDERS_SELECTED", "未选定目标子选项卡"},
      {"FOLDERS_SHOULD_SELECTED", "至少应选择一个目标子选项卡"},
      {"ERROR_SAVE_DATA", "将数据保存到资料档案库中时出错"},
      {"TRY_AGAIN", "请稍后重试"},
      {"ALL_TARGETS_FOLDER_NOT_SELECTED", "未选定“所有目标”子选项卡"},
      {"ALL_TARGETS_FOLDER_SELECTED", "应始终选定“所有目标”子选项卡"},
      {"CUSTOMIZE_COLUMNS_DESC",
          "当表中显示相同类型的一个或多个目标时, Enterprise Manager 将显示指定目标类型的预定义度量集的当前值和严重性的概要视图。您可以选择此概要视图中显示的列并对这些列进行排序。"},
      {"CUSTOMIZE_COLUMNS_TIP", "选择要为其定制列的目标类型。"}
  };
}
