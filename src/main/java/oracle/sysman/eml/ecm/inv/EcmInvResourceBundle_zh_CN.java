/*
 * Supplies the Simplified Chinese texts for the inventory pages under the same keys as the other
 * locale bundles, and ResourceBundle.getBundle selects it by the _zh_CN suffix. getContents hands
 * the static key/value table to ListResourceBundle, which loads it once and answers lookups from
 * it. Keys missing here are deferred to the parent bundle.
 */
package oracle.sysman.eml.ecm.inv;

import java.util.ListResourceBundle;

public class EcmInvResourceBundle_zh_CN extends ListResourceBundle
{
  /**
   * Kept as a public no-argument constructor so that getBundle can create the bundle reflectively.
   */
  public EcmInvResourceBundle_zh_CN()
  {
   super();
  }
  public Object[][] getContents()
  {
     // Returns the same array on every call; ListResourceBundle reads it once, when it is first
     // needed.
     return contents;
  }
  /**
   * Values written on the line after their key are still single Java string literals. The {0}, {1}
   * and {2} indices must match the arguments the caller supplies; PATCHES_LBL_STRING, for example,
   * uses three.
   */
  static final Object[][] contents = {
	 {"COMPOSITE_TARGET_DRILL_ID_MSG", " 在组合目标 {0} 中"},
         {"PATCHES_LBL_STRING", 
"此表列出了适用于 <b>{0}</b> {1} 的所有安装的唯一一组临时补丁程序; 同时显示了已安装和未安装每个补丁程序的 <b>{2}</b> 安装的数量。"},
	 {"OS_LABEL", "操作系统: {0} {1} {2}{3}"},
         {"OS_PATCHES_LBL", 
"此表列出了适用于 <b>{0}</b> {1} 的所有安装的唯一一组操作系统补丁程序; 同时显示了已安装和未安装每个补丁程序的 <b>{2}</b> 安装的数量。"},
	 {"HW_LABEL", "硬件: {0} {1}{2}"},
	 {"OS_WITH_PATCH", "下表列出了已将补丁程序 <b>{0}</b> 安装于 <b>{1}</b> 上的主机。"},
	 {"OS_NO_PATCH", "下表列出了尚未将补丁程序 <b>{0}</b> 安装于 <b>{1}</b> 上的主机。"},
	 {"SW_WITH_PATCH", "下表列出了已将临时补丁程序 <b>{0}</b> 应用于 <b>{1}</b> 的 Oracle 主目录。"},
	 {"SW_NO_PATCH", "下表列出了尚未将临时补丁程序 <b>{0}</b> 应用于 <b>{1}</b> 的 Oracle 主目录。"},
	 {"SW_PATCH_HEADER", "安装: 临时补丁程序"},
	 {"SW_NO_PATCH_HEADER", "尚未安装: 临时补丁程序"},
	 {"DB_COL_HEADER", "数据库 "},
	 {"IAS_COL_HEADER", "应用程序服务器"},
	 {"OCS_COL_HEADER", "Oracle Collaboration Suite 组件"},
	 {"HW_PULLDOWN_LABEL", "硬件"},
	 {"OS_PULLDOWN_LABEL", "操作系统"},
	 {"DB_PULLDOWN_LABEL", "数据库 "},
	 {"IAS_PULLDOWN_LABEL", "应用程序服务器"},
	 {"OCS_PULLDOWN_LABEL", "Oracle Collaboration Suite 组件"},
	 {"CRITICAL_PATCH_NOT_AVAIL", "尚未配置关键补丁程序指导"},
	 {"CONFIGURE", "配置"},
	 {"CRITICAL_PATCH_COUNT", "补丁程序指导"},
	 {"CRITICAL_PATCH_HOMES", "受影响的 Oracle 主目录"},
	 {"NO_CRITICAL_PATCHES", "没有未处理的关键补丁程序指导"},
	 {"INTERIM_PATCHES_APPLIED", "应用于 {0}{1} 的临时补丁程序"},
         {"INTERIM_PATCH_EXPLANATION", 
"Enterprise Manager 仅检测应用于最新版本的 Oracle 软件的临时补丁程序。可以检测应用于 9.2 或更高版本的 Oracle 数据库以及 10g 或更高版本的 Oracle 应用程序服务器的临时补丁程序。"},
	 {"CRITICAL_PATCHES_WARNING_MSG", "有 {0} 个关键补丁程序指导应用于此主目录。"},
	 {"CRITICAL_PATCHES_WARNING_LABEL", "查看关键补丁程序指导"},
	 {"NAME", "名称" },
	 {"HOST", "主机"},
	 {"OS", "操作系统"},
	 {"HARDWARE", "硬件"},
	 {"DETAILS", "查看详细资料"},
	 {"NUM_HOSTS_INSTALLED", "已经安装补丁程序的主机数量"},
	 {"NUM_HOSTS_NOT_INSTALLED", "尚未安装补丁程序的主机数量"},
	 {"OS_PATCHES_HEADER", "操作系统补丁程序: {0}{1}"},
	 {"PATCHES_INSTALLED_HEADER", "已安装: 补丁程序 {0}"},
	 {"PATCHES_NOT_INSTALLED_HEADER", "未安装: 补丁程序 {0}"},
	 {"APPLY_PATCH", "应用补丁程序"},
  	 {"NO", "否"},
	 {"INTERIM_PATCHES_APPLIED_COL", "应用的临时补丁程序"},
	 {"ARU_JOB_FAILED", "前 72 小时未成功运行更新发行版表作业。Oracle 建议每天运行此作业以确保发行版表是最新的"},
  	 {"RUN_JOB_LBL", "运行更新发行版表作业"}
};     
}
