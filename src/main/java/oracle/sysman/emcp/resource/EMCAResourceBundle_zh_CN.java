/*
 * Supplies the Simplified Chinese (zh_CN) text for the EMCA console messages as a list resource
 * bundle. Each row pairs a lookup key with a message, and many messages carry numbered
 * placeholders such as {0} and {1} that the caller fills in. The Java resource machinery reads the
 * table through getContents, which returns the shared static array. The static getResBundle
 * resolves the bundle family by base name for the JVM default locale. It keeps the first
 * successful result in a static field, so later calls skip the lookup entirely.
 */
package oracle.sysman.emcp.resource;

import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The _zh_CN suffix on the class name is what lets ResourceBundle.getBundle select this table when
 * the requested locale is zh_CN. The base name passed in getResBundle is this class name without
 * the suffix.
 */
public class EMCAResourceBundle_zh_CN extends ListResourceBundle
{
  /**
   * Cache shared by every caller of getResBundle. Null means either that no bundle has been loaded
   * yet or that the last attempt failed, so in both cases the next call tries the lookup again.
   */
  static ResourceBundle ms_rbBundle = null;
  /**
   * Each inner array is a two-element row, key first and message second, and the key is matched
   * case-sensitively by getString. That is why YES and yes are separate rows, with the lower-case
   * ones keeping English text. Placeholders are indexed rather than positional. For example,
   * INVALID_PARAM_VALUE writes {1} before {0}, so with arguments (abc, PORT) the sentence names
   * PORT first and abc second while the argument order stays unchanged; ERROR_GETTING_ON_NODE
   * reorders its arguments the same way. A key missing here makes getString fall back to the
   * parent bundle, and it throws MissingResourceException if no bundle in the chain has it.
   */
  static final Object[][] resources = {

      {"CREATE_DIR","创建目录 {0}"},
      {"DELETING_FILE","正在删除文件 {0}"},
      {"COPYING_FILE","正在将文件 {0} 复制到 {1}"},
      {"ERROR_WRITE_FILE","写入文件 {0} 时出错"},
      {"COMPLETE_COPYING_FILE","已将文件 {0} 复制到 {1}"},
      {"FILE_NOT_EXIST","文件/目录 {0} 不存在"},
      {"CANNOT_READ_FILE","无法读取文件 {0}"},
      {"DELETING_DIRECTORY","正在删除目录 {0}"},
      {"FILE_EXISTS_NOT_COPIED","文件 {0} 已存在。文件未复制。"},
      {"EXPAND_WILDCARD","扩展通配符说明时出错: {0} "},
      {"BACKUP_ERROR","无法备份文件 {0}"},
      {"BACKUP_FILE","原始文件 {0} 已被复制到 {1}"},
      {"UPDATE_FILE","正在更新文件 {0}..."},
      {"ERROR_READ_FILE","读取文件 {0} 时出错"},
      {"COMMAND","命令"},
      {"UPDATE_COMPLETE","文件 {0} 已成功更新"},
      {"COMMAND_COMPLETE","已成功执行 {0}"},
      {"START_COMMAND","开始执行: {0}"},
      {"CREATE_REPOS", "正在创建 EM 资料档案库 (此操作可能需要一段时间)..."},
      {"DROP_REPOS", "正在删除 EM 资料档案库 (此操作可能需要一段时间)..."},
      {"ERROR_GET_VERSION", "从 XML 获取版本时出错。将使用默认版本"},
      {"ERROR_GET_HOSTNAME", "获取主机名时出错"},
      {"START_OMS", "正在启动 Database Control (此操作可能需要一段时间)..."},
      {"DISPLAY_REPOS_URL", ">>>>>>>>>>> Database Control URL 为 {0} <<<<<<<<<<<"},
      {"DBCONTROL_URL", "Enterprise Manager Database Control URL - {0}:"},      
      {"ERROR_CREATE_REPOS", "创建资料档案库时出错"},
      {"CREATE_REPOS_SUCC", "已成功创建资料档案库"},
      {"ERROR_DROP_REPOS", "删除资料档案库时出错。"},
      {"DROP_REPOS_SUCC", "已成功删除资料档案库"},
      {"ERROR_SET_AUTO_BACKUP", "设置自动备份时出错"},
      {"SET_AUTO_BACKUP_SUCC", "自动备份作业已成功提交"},
      {"ERROR_START_OMS", "启动 Database Control 时出错"},
      {"ERROR_STOP_OMS", "停止 Database Control 时出错"},
      {"ERROR_CANNOT_START_OMS", "无法启动 Database Control。"},
      {"START_OMS_SUCC", "已成功启动 Database Control"},
      {"ERROR_DEPLOY_CLASSES", "部署 EM 类时出错。EM 部署失败"},
      {"DEPLOY_CLASSES_SUCC", "EM 部署已成功完成"},
      {"START_DEPLOY", "正在部署 EM 类..."},
      {"ERROR_GETTING_HOSTNAME", "获取集群节点 {0} 的主机名时出错。此节点可能没有正确配置"},
      {"NO_NODE_LIST_FOUND", "为 EM 配置 RAC 数据库时找不到集群节点"},
      {"NO_SID_FOUND", "未指定 SID"},
      {"PROPAGATE_FILES", "正在将 {0} 传播到远程节点..."},
      {"ERROR_GETTING_LOCALNODE", "检索集群的本地节点时出错"},
      {"NO_PARAM_VALUE", "未设置参数 {0} 的值。"},
      {"UPDATE_PROPS_NOT_SET", "未指定要更新的属性"},
      {"ERROR_INIT_SQLENGINE", "初始化 SQL 连接时出错。无法执行 SQL 操作"},
      {"ERROR_CENTRAL_SETUP", "配置集中管理时出错。此目标将不集中管理"},
      {"CENTRAL_SETUP_SUCC", "集中管理配置已成功完成"},
      {"NO_UNIQUE_DB_NAME", "无法正确设置数据库唯一名称"},
      {"ERROR_UPDATE_CONFIG_FILES", "更新所需 EM 配置文件时出错。"},      
      {"INCORRECT_USAGE", "用法错误。有关详细资料, 请运行 'emca -help'。"},
      {"ERROR_GETTING_ON_NODE", "检索节点 {1} 的 {0} 时出错"},
      {"REMOVE_DBMS_JOBS_SUC", "已成功移去 DBMS 作业。"},
      {"ERROR_REMOVE_DBMS_JOBS", "无法移去 DBMS 作业。"},
      {"ERROR_INCOMPLETE_EM_CONFIG", "在文件 {0} 中检测到 EM 配置不完整。"},
      {"EM_DB_CONTROL_ALREADY_CONFIGURED", "已为数据库 {0} 配置了 Database Control"},
      {"EM_CENTRAL_ALREADY_CONFIGURED", "数据库 {0} 已被中心代理监视"},
      {"EM_DB_CONTROL_CONFIG_CHOSEN", "您已选择配置 Database Control, 以便管理数据库 {0}"},
      {"EM_CENTRAL_CONFIG_CHOSEN", "已选择中心代理 {0} 来监视数据库 {1}"},
      {"REMOVE_EXISTING_CONFIG", "此操作将移去现有配置和默认设置, 并重新执行配置"},
      {"DB_CONTROL_MONITOR_EXISTING_TARGETS", "Database Control 将监视现有目标"},
      {"CENTRAL_MONITOR_EXISTING_TARGETS", "中心代理 {0} 将监视现有目标"},      
      {"INVALID_OH", "ORACLE_HOME 无效。"},
      {"EMCA_STARTED", "EMCA 开始于"},
      {"EMCA_FINISHED", "EMCA 结束于"},
      {"ERROR_LOADING_PARAM_FILE", "加载参数文件时出错"},
      {"INTERVIEW_INTRO","输入以下信息:"},
      {"PARAMS_OPTIONS", "参数和选项"},
      {"PARAMETERS", "参数"},
      {"FILENAME", "文件名"},
      {"PARAM_NAME_VALUE", "-paramName paramValue"},
      {"DATABASE_INSTANCE_HOSTNAME", "数据库实例主机名"},
      {"DATABASE_HOSTNAME", "数据库主机名"},
      {"LISTENER_PORT", "监听程序端口号"},
      {"LISTENER_NAME", "监听程序名"},      
      {"LISTENER_OH", "监听程序 ORACLE_HOME"},
      {"DATABASE_SID","数据库 SID"},
      {"CLUSTER_NAME", "集群名"},
      {"DATABASE_NAME","数据库名"},
      {"DATABASE_UNIQUE_NAME","数据库的唯一名称"},
      {"NODE_NAME", "节点名"},
      {"ASM_NODE_LIST", "ASM 节点列表 [以逗号分隔]"},
      {"ASM_SID_LIST", "ASM SID 列表 [以逗号分隔]"},
      {"NODE_LIST", "数据库节点列表 [以逗号分隔]"},
      {"SID_LIST", "数据库 SID 列表 [以逗号分隔]"},      
      {"SERVICE_NAME", "服务名"},
      {"DBC_NODE", "Database Control 节点名"},
      {"AGENT_SID_LIST", "代理 SID 列表 [以逗号分隔]"},
      {"EMAIL_ADD","通知的电子邮件地址"},
      {"EMAIL_GATEWAY","通知的发件 (SMTP) 服务器"},
      {"SPECIFY_BACKUP_SCHEDULE","指定自动备份调度 (HH:MM)"},
      {"BACKUP_SCHEDULE", "自动备份调度 (HH:MM)"},
      {"YES", "是"},
      {"NO", "否"},
      {"yes", "yes"},
      {"no", "no"},      
      {"BACKUP_HOST_USER","自动备份的主机用户名"},
      {"BACKUP_USER_PASSWORD", "自动备份的主机用户口令"},
      {"ASM_ORACLE_HOME", "ASM ORACLE_HOME"},
      {"ASM_SID", "ASM SID"},
      {"ASM_PORT", "ASM 端口"},
      {"ASM_USER_ROLE", "ASM 用户角色"},     
      {"ASM_USER_NAME", "ASM 用户名"},
      {"ASM_USER_PASSWORD", "ASM 用户口令"},
      {"DBSNMP_PASSWORD", "DBSNMP 用户的口令"},
      {"SYSMAN_PASSWORD", "SYSMAN 用户的口令"},
      {"SYS_PASSWORD", "SYS 用户的口令"},
      {"AGENT_REGISTRATION_PWD", "代理注册口令"},
      {"DATABASE_ORACLE_HOME", "数据库 ORACLE_HOME"},
      {"EM_SRC_OH", "要升级的数据库的 ORACLE_HOME"},
      {"EM_RESTORE_OH", "要还原的数据库的 ORACLE_HOME"},
      {"DBCONTROL_HTTP_PORT", "Database Control HTTP 端口"},
      {"AGENT_PORT", "EM 代理端口"},
      {"RMI_PORT", "Database Control 的 RMI 端口"},
      {"JMS_PORT", "Database Control 的 JMS 端口"},
      {"CONFIRMATION_INTRO", "已指定以下设置"},
      {"CONFIRMATION_QUESTION", "是否继续?"},
      {"RECONFIGURATION_QUESTION", "是否要重新配置指定数据库的 Database control?"},
      {"CENTRAL_RECONFIGURATION_QUESTION", "是否要重新配置此数据库的中心代理管理?"},
      {"RECONFIGURATION_READY", "如果准备好继续, 请按 <Enter>"},
      //format of general help message
      {"HELP_GENERAL_FORMAT","[操作] [模式] [数据库类型] [标记] [参数]"},      
      //following will appear on each line of help menu
      {"HELP_MSG", "打印此帮助消息"},
      {"HELP_VERSION_MSG", "打印版本"},      
      {"HELP_DBCONTROL_CONFIG","配置数据库的 Database Control"},
      {"HELP_CENTRAL_AGENT_CONFIG", "配置中心代理管理"},
      {"HELP_DBC_CA_CONFIG", "配置 Database Control 和中心代理管理"},
      {"HELP_DBCONTROL_DECONFIG", "取消配置 Database Control"},
      {"HELP_CENTRAL_AGENT_DECONFIG", "取消配置中心代理管理"},
      {"HELP_DBC_CA_DECONFIG", "取消配置 Database Control 和中心代理管理"},
      {"HELP_ADD_INST", "为新的 RAC 实例配置 EM"},
      {"HELP_DEL_INST", "取消为指定的 RAC 实例配置 EM"},
      {"HELP_REASSIGN_DBC_PORTS", "重新明确分配 Database Control 端口"},
      {"HELP_DBC_DEPLOY_RAC_DB", "重新配置 RAC Database Control 部署"},
      {"HELP_UPGRADE_EM", "将较低版本的 EM 配置升级到当前版本"},
      {"HELP_RESTORE_EM", "将当前版本的 EM 配置复原到较低版本"},
      {"HELP_DISPLAY_CONFIG_MODE", "显示有关 RAC Database Control 配置的信息"},
      {"HELP_DB_OPTION", "对数据库 (包括使用 ASM 的数据库) 执行配置操作"},
      {"HELP_ASM_OPTION", "仅对 ASM 实例执行配置操作"},      
      {"HELP_DB_ASM_OPTION", "对数据库和 ASM 实例执行升级/复原操作"},
      {"HELP_REPOS_CREATE","创建新的 Database Control 资料档案库"},
      {"HELP_REPOS_DROP","删除当前的 Database Control 资料档案库"},
      {"HELP_REPOS_RECREATE","删除当前的 Database Control 资料档案库并重新创建一个"},
      {"HELP_CLUSTER_OPTION", "对 RAC 数据库执行配置操作"},
      {"HELP_SILENT_OPTION","在不提示参数的情况下执行配置操作"},
      {"HELP_BACKUP_OPTION", "配置数据库的自动备份"},
      {"SINGLE_INST_PARAMS", "单实例数据库的参数"},
      {"CLUSTER_PARAMS", "集群数据库的其它参数"},
      {"EM_CONFIG_SUCCESS", "已成功完成 Enterprise Manager 的配置"},
      {"EM_CONFIG_FAILURE", "无法完成配置。"},
      {"REFER_LOG_FILE", "有关详细资料, 请参阅 {0} 中的日志文件。"},
      {"OPERATION_LOGGED_AT", "正在将此操作记录到 {0}。"},
      {"ERROR_READING_INPUT", "读取输入内容时出错"},      
      {"ERROR_READING_PASSWORD", "读取口令时出错"},
      {"OPTIONAL", "可选"},
      {"ERROR_INSTANTIATING_EM_CONFIG","实例化 EM 配置文件时出错"},
      {"ERROR_INSTANTIATING_OC4J_CONFIG", "实例化 OC4J 配置文件时出错"},
      {"ERROR_GETTING_FREE_PORTS", "无法在指定的范围内为以下进程分配端口: {0}"},
      {"PORT_IN_USE", "指定的端口 {0} 已在使用。"},
      {"PORTS_STILL_IN_USE", "以下端口已被使用: {0}。"},      
      {"ERROR_UPDATE", "更新 {0} 时出错"},
      {"COPY_OC4J_FILES_START", "正在将 OC4J 配置文件从 {0} 复制到 {1}"},      
      {"COPY_OC4J_FILES_FINISH", "完成复制 OC4J 配置文件"},
      {"ERROR_COPY_OC4J_FILES", "将 OC4J 配置文件从 {0} 复制到 {1} 时出错"},
      {"ERROR_CREATE_OC4J_SUBIDRS", "在 {0} 之下创建 OC4J 子目录时出错"},
      {"ERROR_PARSE_XML", "对 XML 文件 {0} 进行语法分析时出错"},
      {"ERROR_RUNNING", "执行 {0} 时出错"},
      {"ERROR_INVALID_NODE_SID_SPECIFIED", "指定的节点 ({0}) 或 SID ({1}) 无效。"},
      {"ERROR_DBC_CONFIGURED_ON_NODE", "已在节点 {0} 上运行 Database Control"},
      {"STOP_OMS", "正在停止 Database Control (此操作可能需要一段时间)..."},
      {"REGISTER_CENTRAL_AGENT", "正在中心代理中注册目标 (这可能需要一段时间)..."},
      {"UNREGISTER_CENTRAL_AGENT", "正在中心代理中注销目标 (这可能需要一段时间)..."},
      {"ERROR_RETRIEVING_LISTENER", "检索 {0} 的监听程序时出错"},
      {"ERROR_RETRIEVING_VIP", "检索 {0} 的 VIP 时出错"},
      {"CENTRAL_AGENT_HOME", "中心代理主目录"},
      {"ERROR_REPOS_EXISTS", "资料档案库已存在。"},
      {"ERROR_REPOS_DOESNOT_EXIST", "资料档案库不存在。"},
      {"ERROR_REPOS_INCORRECT_COMPS", "资料档案库中的 EM 组件数不正确。"},      
      {"ERROR_SHARED_POOL_SIZE", "'shared_pool_size' 必须大于等于 80 MB。"},
      {"ERROR_JOB_QUEUE", "'job_queue_processes' 必须大于等于 1。"},
      {"ERROR_DB_RECOVERY_FILE_DEST", "'db_recovery_file_dest' 不存在。"},
      {"ERROR_DB_RECOVERY_FILE_SIZE", "'db_recovery_file_dest_size' 必须大于 0。"},
      {"ERROR_RUN_EMCA", "改正错误, 然后以独立模式运行 EM Configuration Assistant。" },
      {"ERROR_DECONFIGURE_DB", "取消配置数据库 {0} 的 EM 时出错。"},
      {"ERROR_UPDATE_NODE", "更新节点 {0} 的 EM 配置时出错"},
      {"ERROR_EM_NOT_CONFIGURED_RAC", "此集群的 EM 尚未配置。无法执行特定于 EM 的操作。"},
      {"ERROR_EM_NOT_CONFIGURED", "此数据库的 EM 尚未配置。无法执行特定于 EM 的操作。"},
      {"ERROR_DB_CONTROL_NOT_CONFIGURED", "此数据库的 Database Control 尚未配置。"},
      {"EM_HTTP_PORT", "Enterprise Manager Console HTTP 端口 ({0})"},
      {"EM_AGENT_PORT", "Enterprise Manager 代理端口 ({0})"},
      {"VERSION", "EM Configuration Assistant, {0} 正式版"},
      {"COPYRIGHT", "版权所有 (c) {0}, {1}, Oracle。保留所有权利。\n"},
      {"INVALID_INPUT", "输入无效。"},
      {"INVALID_PASSWORD", "用户名/口令无效。"},
      {"INVALID_NUMBER", "数字无效。"},
      {"INVALID_EMAIL","电子邮件无效。"},
      {"INVALID_MAIL_GATEWAY","SMTP 服务器无效。"},
      {"INVALID_PORT","端口无效。"},
      {"INVALID_PARAM_VALUE", "参数 {1} 的值 {0} 无效"},
      {"DATABASE_UNAVAILABLE", "数据库实例不可用。"},
      {"DATE", "日期"},
      {"SELECTED_DB_CONSOLE", "您已选择配置 Database Control, 以便管理指定的数据库。此操作将还原现有的 Enterprise Manager 配置。"},
      {"SELECTED_CENTRAL_AGENT","您已选择配置指定中心代理以监视此数据库。此操作将移去现有的 Enterprise Manager 配置。"},
      {"EM_DECONFIG_SUCCESS", "已成功完成 Enterprise Manager 取消配置。"},
      {"CENTRAL_RAC_WINDOWS_NOT_SUPPORTED", "此发行版不支持通过此实用程序对 Windows 中的 RAC 数据库配置中心代理"},
      {"RELOAD_AGENT_ON_NODES", "要使更改反映在 Enterprise Manager 中, 请在集群中主机的以下 Oracle 主目录中重新加载代理: {0}"},
      {"HOST", "主机"},
      {"UNLOCK_ACCOUNTS_FAILURE", "无法对所有 EM 相关帐户解锁"},
      {"ERROR_DETERMINING_NODELIST", "确定与集群数据库 {0} 相关联的节点时出错"},
      {"ERROR_INIT_EMCA_LOG_SETTING", "初始化 EMCA 事件记录程序设置时出错。将使用默认设置"},
      {"EMCA_LOG_PROPERTY_FILE_NOT_FOUND", "未找到初始化 EMCA 事件记录程序所需的属性文件 {0}。将使用默认设置"}, 
      {"ERROR_INVALID_LOG_DIR", "指定的日志目录 {0} 无效。消息将不记录在此目录中"},
      {"ERROR_ADDING_LOG_FILE", "添加日志文件 {0} 失败。消息将不记录到此文件中。"},
      {"CANNOT_DELETE_NODE_FROM_SAME_NODE", "无法从实例所在的同一节点取消配置 RAC 实例的 EM。"},
      {"CANNOT_ADD_NODE_FROM_SAME_NODE", "无法从实例所在的同一节点为 RAC 实例配置 EM。"},
      {"DBC_SHORTCUT_CREATION_SUCCESS", "已成功创建 Database Control 快捷方式"},
      {"DBC_SHORTCUT_CREATION_FAILURE", "无法创建 Database Control 快捷方式"},
      {"DBC_SHORTCUT_REMOVAL_SUCCESS", "已成功删除 Database Control 快捷方式"},
      {"DBC_SHORTCUT_REMOVAL_FAILURE", "无法删除 Database Control 快捷方式"},
      {"EMCA_PROP_FILE_NOT_FOUND","未找到 EMCA 属性文件 {0}。将使用默认值。"},
      {"FAILED_TO_CREATE_SERVICE_ON_WINDOWS", "无法在 Windows 上创建服务和注册表项"},
      {"SET_NULL_VALUE", "试图将 {0} 设置为空值"},
      {"INVALID_DECONFIGURE_DB", "指定要取消配置的数据库无效: {0}"},      
      {"INVALID_NODE", "指定的节点无效: {0}"},
      {"INVALID_SID", "指定的 SID 无效: {0}"},      
      {"INVALID_DB", "指定的数据库无效: {0}"},
      {"FLAG_NOT_SET", "未设置标记 {0}"},
      {"ERROR_RETRIEVE_EXISTING_PORTS", "检索现有 Database Control 端口时出错。"},
      {"ERROR_UNREGISTER_CENTRAL_AGENT", "从中心代理中注销数据库目标时出错。"},
      {"SUCCESS_UNREGISTER_CENTRAL_AGENT", "已成功从中心代理中注销数据库目标。"},
      {"ERROR_REGISTER_CENTRAL_AGENT", "在中心代理中注册数据库目标时出错。"},
      {"SUCCESS_REGISTER_CENTRAL_AGENT", "已成功在中心代理中注册数据库目标。"},
      {"ERROR_UPDATE_AGENT_CONFIG_FILES", "更新代理配置文件时出错。"},
      {"ERROR_REPOSITORY_NOT_UPGRADED", "Database Control 资料档案库未升级到当前版本: {0}。"},
      {"ERROR_RETRIEVE_EXISTING_VALUES", "检索现有 EM 配置值时出错。"},
      {"ERROR_UPGRADE_EM_CONFIG", "将 EM 配置升级到最新版本时出错。"},
      {"ERROR_UPDATE_TARGETS", "更新 EM 目标时出错。"},
      {"ERROR_MERGING_FILES", "合并配置文件时出错。"},
      {"ERROR_INPLACE_RAC_UPGRADE_NOT_SUPPORTED", "此版本不支持对 RAC 数据库的 Enterprise Manager 进行原位升级。"},
      {"ERROR_INPLACE_RESTORE_NOT_SUPPORTED", "此发行版不支持 Enterprise Manager 的原位还原。"},
      {"ERROR_RESTORE_EM_CONFIG", "将 EM 配置还原到以前版本时出错。"},
      {"CURRENT_CONFIGURATION", "****************  当前配置 ****************"},
      {"INSTANCE", " INSTANCE "},
      {"NODE", "   NODE   "},
      {"DBCONTROL_UPLOAD_HOST", "DBCONTROL_UPLOAD_HOST" },
      {"NOT_CONFIGURED", "<未配置>"},
      {"NODE_MAY_BE_DOWN","节点可能已关闭。信息基于文件的本地副本。"},
      {"ERROR_SECURE_DBCONTROL", "保护 Database Control 时出错。"},
      {"SUCC_SECURE_DBCONTROL", "已成功保护 Database Control。"},
      {"NODES_UNAVAILABLE", "以下集群节点不可用: {0}。"},
      {"NO_PERFORM_OP_ON_INSTS", "将不会对以下实例执行请求的操作: {0}。"},
      {"EM_CONFIG_COMPLETE", "Enterprise Manager Database Control 配置已完成, 在主机 {0} 上执行以下命令。{1}"},
      {"SET_ENV_VARIABLE", "{0} 将环境变量 {1} 设置为 {2}"},
      {"EXECUTE", "{0} 执行 {1}"}
  };

  /**
   * Called by the ListResourceBundle machinery, which reads the rows to build its key lookup. It
   * hands back the static array itself rather than a copy, so every instance of this bundle shares
   * one table. It stays protected because callers reach messages through getString, not through
   * the raw rows.
   */
  protected Object[][] getContents ()
  {
    return resources;
  }
  
  /* Get the Resource Bundle */
 
  public static ResourceBundle getResBundle()
  {
    // Fast path taken once a lookup has succeeded. The cached bundle is returned without
    // consulting the locale again, so a later change to the default locale does not change what
    // this method returns.
    if (ms_rbBundle!=null)
    
      return ms_rbBundle;
    // Any exception from the lookup is swallowed here, including MissingResourceException when no
    // bundle of this family can be found. Callers therefore have to handle a null result rather
    // than an exception.
    try
    {
      // Uses the JVM default locale. When that locale is zh_CN, the candidate list includes
      // EMCAResourceBundle_zh_CN (this class) and ends with the base EMCAResourceBundle. Found
      // bundles are chained as parents, so a key absent from the more specific bundle is looked up
      // in the less specific one. For any other default locale, the result is whatever bundle of
      // this family matches that locale, not necessarily this class.
      ms_rbBundle = ResourceBundle.getBundle("oracle.sysman.emcp.resource.EMCAResourceBundle", Locale.getDefault());           
    }
    catch (Exception ex)
    {
      // Resetting to null keeps the failure uncached, so the next call repeats the lookup instead
      // of returning a stale value.
      ms_rbBundle = null;     
    }
    // Returns either the freshly loaded bundle or null after a failure. A successful result is
    // reused by every later call through the null check at the top of the method.
    return ms_rbBundle;
  }
}
