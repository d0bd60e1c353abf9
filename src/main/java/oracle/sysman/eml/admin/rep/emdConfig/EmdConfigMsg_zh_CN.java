/*
 * Supplies Simplified Chinese user-interface text for target monitoring configuration screens,
 * such as adding, configuring and removing targets, discovery results, privilege errors and agent
 * upload status. The class is a ListResourceBundle, so ResourceBundle.getBundle picks it for the
 * zh_CN locale by its name suffix. Lookups read the key/value table through getContents, and any
 * key missing here falls back to the parent bundles of the same base name. The class keeps no
 * state beyond the static table.
 */
package oracle.sysman.eml.admin.rep.emdConfig;

import java.util.ListResourceBundle;

/**
 * Keys must match the caller's lookup strings exactly, including odd spellings such as
 * INVLAID_OMS_URL, or the lookup falls back to a parent bundle or throws MissingResourceException.
 */
public class EmdConfigMsg_zh_CN extends ListResourceBundle{

  /**
   * ListResourceBundle calls this once, lazily, on the first lookup, and copies each pair into an
   * internal hash map, so later edits to the array are not seen by that bundle instance; a null
   * key or value makes that load fail with NullPointerException.
   */
  public java.lang.Object[][] getContents()
  {
    // The shared static array is handed back itself each time, not a fresh copy.
    return contents;
  }
  
  /**
   * Each row is a two-element pair of key then localized text. Values with {0} or {1} are patterns
   * whose arguments the caller must supply; for example, DEL_TGT takes two arguments, and
   * DEL_HOST_AGENT_ERR_MSG uses {0} twice, so one argument fills both places. The "\n" in MET_HELP
   * and DEL_TGT_AGT_DN puts line breaks inside a single message, and the + in MET_HELP joins its
   * three literals into one compile-time string. If a key appeared twice in this table, the later
   * row would replace the earlier one when the map is built.
   */
  static final Object[][] contents = {
    { "MAIN_HELP",
      "如果要修改目标属性, 请按“配置”按钮。根据不同的目标类型, 可以更新身份证明或在已为该目标类型定义监视的情况下选择监视级别。" 
    },
    { "MAIN_HEAD",
	      "受监视的目标" 
    },
    { "HOME_HEAD",
	      "代理: {0}" 
    },
    { "MET_HELP",
      "Oracle 提供了下列默认监视级别。请选择一个最适合您的环境的监视级别。以后您可以从目标的主页更改默认的度量预警阈值。\n" +
      "使用 Oracle 建议的级别来监视目标可用性, 综合性能指示器和目标整体健康状况。\n"+
      " 使用“最小值”来监视目标可用性和关键性能指示器。" 
    },
    { "MET_DEF",
      "Oracle 已经自动启用了对此目标可用性和性能的监视, 所以不需要进一步的监视配置。可以在目标的主页中编辑度量阈值。" 
    },
    { "DIS_HELP",
      "代理已成功搜索到下列目标。单击“确定”按钮后, 所有 iAS 目标及其成员目标都会自动添加到监视器中。" 
    },
    { "DEL_MET",
	      "切换到最小监视级别之后, 将不再监视下列度量。是否继续?" 
    },
    { "DEL_HOST",                                                                    
	      "在此主机上存在其它受监视的目标。在移去此目标前, 首先应移去其它目标。" 
    },
    { "DEL_HOSTAGENT",                                                                    
	      "要删除此目标, 必须先关闭代理。" 
    },
    { "DEL_TGT",
	      "您已经选择移去 {0} ({1})。是否继续?" 
    },
    { "DEL_NOPRIV",
	    "要执行此操作, 必须具有 FULL TARGET 权限。" 
    },
    { "CONF_NOPRIV",
    "要执行此操作, 必须具有 OPERATOR TARGET 权限。" 
    },
    { "CONF_GROUP",
      "要配置或删除组目标, 请单击此页顶部的“配置”并单击垂直导航条中的“组”。" 
    },
    { "CRT_NOPRIV",
    "要执行此操作, 必须具有 CREATE TARGET 系统权限。" 
    },            
    { "EDT_HEADER",
      "监视配置" 
    },
    { "GEN_HEADER",
	      "输入一个名称, 用以在 Enterprise Manager 中唯一标识此目标。在同一个目标类型中, 目标名称不能重复。" 
    },
    { "NO_EDITABLE_PROP_TEXT",
	      "此目标没有可编辑的配置属性。" 
    },
        { "DIS_HEAD",
	      "查找目标: 结果" 
    },
        { "UNCONFIG_TGT",
	      "未配置的目标" 
    },
        { "PROP_DES",
	      "属性" 
    },
        { "NAME",
	      "名称" 
    },
        { "TGTTYPE",
	      "类型" 
    },
        { "MNTRLVL",
	      "监视级别" 
    },
        { "MET_DESC",
	      "正在监视" 
    },
        { "UNCONF",
	      "未配置的" 
    },
        { "REM_HEAD",
	      "移去 {0} ({1})" 
    },
        { "ADD_HEAD",
	      "添加 {0}" 
    },
        { "EDIT",
	      "配置" 
    },
        { "ADD",
	      "添加" 
    },
        { "METLVL",
	      "建议" 
    },
        { "MISPRO_HEAD",
	      "目标属性" 
    },
        { "MISPRO",
	      "缺失必需的目标属性值" 
    },
        { "SUC",
	      "成功" 
    },
        { "DBSUCMSG",
	      "连接测试成功。" 
    },
        { "FAILED",
	      "失败" 
    },
        { "AGENTS",
	      "代理" 
    },
        { "TGTNAME",
	      "目标名称" 
    },
        { "TGT_ERR_INL",
	      "目标名称为空" 
    },
        { "TGT_ERR_ACT",
	      "目标名称为空" 
    },
        { "DB_RESP_HEAD",
	      "响应测量" 
    },
        { "DB_RESP_HELP",
	      "您可以指定一个 PL/SQL 块, 执行它就可以确定此目标的 '典型命令响应' 值。" 
    },
        { "DB_RESP_PROM",
	      "PL/SQL 块:" 
    },        
    { "AGT",                   
	      "代理" 
    },
        { "MSG",
	      "消息" 
    },
        { "LST_CONF_TIME",
	      "上次配置更改时间" 
    },
        { "TOT_CONF_TGTS",
	      "已配置的目标" 
    },
        { "TOT_UNCONF_TGTS",
	      "未配置的目标" 
    },
        { "UNCONF_HELPER",
	      "它们是一些由于配置错误而未被代理监视的目标。要修改目标, 请选择下面的目标。" 
    },
        { "UNAVAIL",
	      "不可用" 
    },
        { "SELHOST",
	      "要添加受 Enterprise Manager 监视的目标, 必须先指定这些目标所在的主机。" 
    },                          
    { "NO_EMD_ERR",
	      "无法找到输入的主机名。" 
    },
        { "MANY_EMD_ERR",
	      "有多个代理在此主机上运行。必须选择您要在其上添加目标的代理。" 
    },                          
    { "SEL_HOST_HEADER",
	      "添加 {0} 目标: 指定主机" 
    },
        { "MODIFY_OK",
	      "已保存配置更改。" 
    },
        { "ADD_OK",
	      "已添加目标 {0} ({1})。" 
    },
        { "DEL_TGT_AGT_DN",
      "正在监视此目标的代理当前不可用。\n如果您知道尚未从服务中永久删除该代理, 请取消此操作, 然后启动该代理并再次尝试删除该目标。\n" 
    },  
    { "HOST_FIELD_INSTRUCTION",
	      "键入主机名或者单击图标以选择主机。" 
    },      
    { "CASE_SENSITIVE_TIP",
	      "字段是区分大小写的。" 
    },   
    { "OVERVIEW_HEADER",
	      "概览" 
    },
        { "ADD_TARGET_REASON",
	      "使用此进程可以将数据库, 监听程序和自动存储管理器 (ASM) 添加为受监视的目标。受监视的目标是指使用 Enterprise Manager 进行监视和管理的实体。Enterprise Manager 将在您指定的主机上搜索这些类型的目标。" 
    },
        { "ADD_TARGET_REQUIREMENT",
	      "可以通过主机上的 Oracle Agent 搜索目标, 也可以手动标识它们。" 
    },
        { "UPLOAD_HDR",
	      "度量数据上载" 
    },
        { "UPLOAD_FILE_PEND",
	      "暂挂上载的数据 (MB)" 
    },
        { "UPLOAD_DIR",
	      "上载目录" 
    },
        { "UPLOAD_ATTEMPTED",
	      "上一次尝试的上载" 
    },
        { "UPLOAD_LAST_SUC",
	      "上次成功上载时间" 
    },
        { "UPLOAD_BUTTON",
	      "上载度量数据" 
    },
        { "UPLOAD_HELP",
	      "立即上载到 OMS" 
    },
        { "UPLOAD_SUC_MSG",
	      "代理上载已成功完成。" 
    },              
    { "UPLOAD_ERR_LINK",
	      "在 {0} 处失败" 
    },
    { "RSC_UTL",
	      "资源占用率" 
    },
    { "NO_TGT_ERR",
      "要删除的所选目标不存在。"
    },      
    { "AGT_DOWN_ERR",
      "从 Oracle Management Service 主机到代理主机的通信失败。有关详细信息, 请参阅帮助。{0}"
    },
    { "SFTWRMGMT",
      "软件管理"
    },
    { "PATCH",
      "补丁程序"
    },
     { "NO_DELETE",
      "不允许对此目标类型执行删除操作。"
    },
     { "NO_MODIFY",
      "不允许对此目标类型执行编辑操作。"
    },
    { "READONLY_PROP_TIP",
	      "将目标添加到 Enterprise Manager 后不能更改此属性值。" 
    },
    { "INVLAID_OMS_URL",
	      "指定的管理服务 URL 无效。" 
    },
    { "TARGET_LIST_LINK",
	      "单击此处可以获得在此主机上运行的目标的列表。" 
    },
    {
      "ADD_HOST_DESC",
      "您不能从 Enterprise Manager Grid Control 添加主机目标。"
    },
    {
      "ADD_HOST_DESC1",
      "要添加主机目标, 请在要管理的主机上安装 Oracle Management Agent。在管理代理开始与 Oracle Management Service 通信后,“管理代理”目标和“主机”目标将显示在目标列表中。"
    },
    {
      "ADD_HOST_DESC2",
      "有关详细信息, 请参阅"
    },
    {
      "ADD_HOST_LINK",
      "添加主机目标"
    },                   
    {
      "DEL_HOST_AGENT_ERR_MSG",
      "在此 {0} 上存在其它受监视的目标。在移去此 {0} 前, 应先移去所有其它目标。"
    },                   
    {
      "NO_PRIV_ERR_MSG",
      "要执行此操作, 必须具有 {0} 权限。"
    }                   
  };
}
