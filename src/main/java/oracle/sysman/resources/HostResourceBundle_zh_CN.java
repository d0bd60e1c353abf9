/*
 * Simplified Chinese text for the host report keys, served by ListResourceBundle from the static
 * table that getContents returns. The _zh_CN suffix means getBundle uses it for zh_CN, while a
 * zh_TW or plain zh locale does not reach this class.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class HostResourceBundle_zh_CN extends ListResourceBundle
{
    /**
     * Kept public and parameterless for getBundle's reflective construction.
     */
    public HostResourceBundle_zh_CN()
    {
    }

    public Object[][] getContents()
    {
        // Returns the shared static array directly.
        return contents;
    }

    /**
     * Values are literal Chinese characters, so the source encoding given to javac must match the
     * file.
     */
    static final Object contents[][] = {
            {
                    "MOST_ACTIVE_HOSTS_BY_CPU", "按 CPU 占用率列出的活动最多的主机"
            },
            {
                    "MOST_ACTIVE_HOSTS_BY_MEM", "按内存使用量列出的活动最多的主机"
            },
            {
                    "MOST_ACTIVE_HOSTS_BY_IO", "按 IO 量列出的活动最多的主机"
            },
            {
                    "LEAST_AVAILABLE_HOSTS", "利用率最低的主机"
			},		
            {
			     "CPU_UTILIZATION", "CPU 占用率"
            },
            {
			     "DISK_IO_USAGE", "磁盘 IO 占用量"
            },
            {
			     "MEMORY_USAGE", "内存使用量"
            },
            {
			     "PROBLEM_FILESYSTEMS", "问题文件系统"
            },			
            {
			     "HARDWARE", "硬件"
            },
            {
			     "OPERATING_SYSTEM", "操作系统"
            },	
			{
				"LIST_OF_HOSTS", "主机列表"
			},				
            {
                 "NO_OF_HOSTS", "主机" 
			},	
            {
                 "HOST", "主机" 
			},
            {
                 "HOST_GROUP", "主机组"
			},				 
			{
                 "HOSTS_UP", "启动的主机数"
			},	
            {
                 "HOSTS_UNREACHABLE_AGENTS", "代理无法联系的主机数"
			},
            {
                 "HOSTS_IN_BLACKOUT", "在封锁期内的主机数"
			},
            {
				 "HOSTS_STATUS_PENDING", "状态暂挂的主机数"
			},				 
			{
                 "TOTAL_HOSTS", "主机数总计"
			},	
            {
                 "NO_HOST_DETAILS", "未从数据库获取主机详细资料。"
            }				 			
    };
}
