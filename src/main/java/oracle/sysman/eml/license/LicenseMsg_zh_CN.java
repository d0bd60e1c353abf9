/*
 * Supplies Simplified Chinese text for the same license and Management Pack screens, keyed exactly
 * as in the pt_BR bundle. ResourceBundle.getBundle picks this class for the zh_CN locale and
 * creates it with the no-argument constructor. It loads the contents table through getContents on
 * the first lookup, and any key absent here is resolved through the parent bundle.
 */
package oracle.sysman.eml.license;

import java.util.ListResourceBundle;

/**
 * Only getContents is supplied. Key lookup, key enumeration and parent fallback come from
 * ListResourceBundle.
 */
public class LicenseMsg_zh_CN extends ListResourceBundle
{
  /**
   * Kept public and argument-free so ResourceBundle.getBundle can create the class reflectively.
   */
  public LicenseMsg_zh_CN()
  {
  }

  /**
   * Hands back the static table itself on every call. ListResourceBundle reads it once into its
   * lookup map.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Rows are key/value pairs in the same key order as the pt_BR table. The Chinese text is written
   * directly rather than as Unicode escapes, so the file must be compiled with the encoding it is
   * saved in, such as UTF-8, or the strings will be garbled. The comma after the last row is legal
   * in a Java array initializer and adds no element. The MISSING_PACKS messages keep {0} and {1}
   * unfilled for whoever formats the string.
   */
  static final Object[][] contents = 
  {
  	
    { "CONFIG_PACK",    "配置包"
  },
  
    { "DB_DIAG_DESC",
                  "Oracle Diagnostics Pack 10g for database 提供了一个完整的, 经济易用的解决方案, 通过提供一些独特的功能 (例如, 自动识别性能瓶颈, 问题解决向导和综合系统监视) " +
                  "来管理 Oracle 数据库环境的性能。"
  },
  
   
    { "DB_TUNING_DESC",
                  "Oracle Tuning Pack 10g 提供了一套轰动性的全新技术来自动执行整个应用程序的优化过程, 从而在改进数据库性能和提高数据库可靠性的同时, 大大降低了其管理成本。"
  },
  
   
    { "DB_CONFIG_DESC", "自动执行耗时且易出错的软件配置, 软件和硬件清单跟踪, 打补丁, 克隆和策略管理进程。"
  },
  
    { "AS_CONFIG_DESC", "提高了软件配置, 打补丁, 克隆, 策略管理以及软件和硬件清单跟踪的效率和可靠性。"
  },
  
    { "AS_DIAG_DESC",   "通过减少诊断和纠正应用程序性能问题的复杂任务, 确保关键任务应用程序的高可用性。"
  },
  
    { "DB_DIAG_LABEL",  "数据库诊断包"
  },
  
    { "DB_TUNING_LABEL", "数据库优化数据包"
  },
  
    { "DB_CONFIG_LABEL", "数据库配置包"
  },
  
    { "AS_DIAG_LABEL",  "应用程序服务器诊断包"
  },
  
    { "AS_CONFIG_LABEL", "应用程序服务器配置包"
  },
  
    { "MGMT_PACK_ACCESS", "管理包访问"
  },
  
    { "GRANT_ACCESS",   "授予访问权限"
  },
  
    { "REMOVE_ACCESS",   "移去访问权限"
  },
  
    { "DB_DIAG_1",      "性能监视 (数据库和主机)"
  },
  
    { "DB_DIAG_2",      "ADDM (自动数据库诊断监视器)"
  },
  
    { "DB_DIAG_3",      "自动工作量资料档案库"
  },
  
    { "DB_DIAG_4",      "事件通知:  通知方法, 规则和调度"
  },
  
    { "DB_DIAG_5",      "事件历史记录/度量历史记录 (数据库和主机)"
  },
  
    { "DB_DIAG_6",      "封锁"
  },
  
    { "DB_TUNING_1",    "SQL 访问指导"
  },
  
    { "DB_TUNING_2",    "SQL 优化指导"
  },
  
    { "DB_TUNING_3",    "SQL 优化集"
  },
  
    { "DB_TUNING_4",    "重组对象"
  },
  
    { "DB_CONFIG_1",    "数据库和主机配置"
  },
  
    { "CONFIG_2",       "部署"
  },
  
    { "CONFIG_3",       "给数据库打补丁并查看补丁程序高速缓存"
  },
  
    { "CONFIG_4",       "筹备补丁程序"
  },
  
    { "CONFIG_5",       "克隆数据库"
  },
  
    { "CONFIG_6",       "克隆 Oracle 主目录"
  },
  
    { "CONFIG_7",       "搜索配置"
  },
  
    { "CONFIG_8",       "比较配置"
  },
  
    { "CONFIG_9",       "策略"
  },
  
    { "AS_DIAG_1",      "历史/趋势数据 (应用程序服务器和主机)"
  },
  
    { "AS_DIAG_2",      "服务器跟踪"
  },
  
    { "AS_DIAG_3",      "页性能"
  },
  
    { "AS_DIAG_4",      "事件通知:  通知方法, 规则和调度"
  },
  
    { "AS_DIAG_5",      "事件历史记录/度量历史记录 (应用程序服务器和主机)"
  },
  
    { "AS_DIAG_6",      "封锁"
  },
  
    { "AS_CONFIG_1",    "应用程序服务器和主机配置"
  },
  
    { "INSTR_TEXT",
                  "Oracle Enterprise Manager 10g Grid Control 为整个 Oracle 环境提供了集中管理。此 Enterprise Manager 10g Grid Control 发行版包含的某些高级功能要求单独的 Oracle 许可。使用下列按钮可以启用或禁用对各管理包的访问权限。"
  },
  
    { "INSTR_TEXT_INFO",
                  "Oracle Enterprise Manager 10g Grid Control 为整个 Oracle 环境提供了集中管理。此 Enterprise Manager 10g Grid Control 发行版包含的以下高级功能要求单独的 Oracle 许可:"
  },
  
    { "INSTR_TEXT_DBCONTROL",
                  "Oracle Enterprise Manager 10g Grid Control 为整个 Oracle 环境提供了集中管理。此 Enterprise Manager 10g Grid Control 发行版包含的某些高级功能要求单独的 Oracle 许可。使用下列按钮可以启用或禁用对各管理程序包的访问权限。"
  },
  
    { "INSTR_TEXT_DBCONTROL_INFO",
                  "Oracle Enterprise Manager 10g Database Control 设计用于管理单个数据库, 而无论该数据库是单个实例还是一个集群数据库。此 Enterprise Manager 10g Database Control 发行版包含的以下高级功能只有在获得 Oracle 许可后才可用:"
  },
  
    { "MISSING_PACKS_TEXT",
                  "所请求的页属于 {0}。"
  },
  
    { "MULTI_MISSING_PACKS_TEXT",
                  "所请求的页属于 {0} 或 {1}。"
  },
  
    { "MISSING_PACKS_INSTR",
      "您尚未获得使用 {0} 的许可。要使用此功能, 请与高级管理员联系以了解如何获得许可证。"
  },
  
    { "MULTI_MISSING_PACKS_INSTR",
      "您尚未获得使用 {0} 或 {1} 的许可。要使用此功能, 请与高级管理员联系以了解如何获得许可证。"
  },
  
    { "GRID_PACKS_DOC_LOC", "有关上述功能以及在本产品中何处可以使用它们的详细说明, 请参阅 Oracle Database 10g Licensing Information 文档或 Oracle Application Server 10g Licensing Information 文档。"
  },
  
    { "DB_PACKS_DOC_LOC", "有关上述功能以及在本产品中何处可以使用它们的详细说明, 请参阅 Oracle Database 10g Licensing Information 文档。"
  },
  
    { "LICENSING_INFO", "Oracle Database 10g 许可授予信息"
  },
  
    { "I_ACKNOWLEDGE_AND_AGREE", "我确认并同意, 使用此高级功能必须购买相应的许可证。"
  },
  
    { "I_AGREE", "我同意"
  },
  
    { "AS_DB_CONFIG_PACK_LABEL", "配置管理包 (用于应用程序服务器和数据库)"
  },
  
    { "AS_DB_CONFIG_PACK_1",    "应用程序服务器, 数据库和主机配置"
  },
  
     { "CONFIG_MGMT_PACK",   "配置管理包"
  },

  };
}
