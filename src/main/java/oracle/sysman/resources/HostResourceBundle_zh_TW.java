/*
 * Supplies Traditional Chinese (Taiwan) text for host monitoring labels and messages;
 * ListResourceBundle reads the pairs returned by getContents and answers lookups by key.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class HostResourceBundle_zh_TW extends ListResourceBundle {
	
	public Object[][] getContents() {
		return contents;
	}
	
/**
 * Each row pairs a lookup key with its displayed text; neither may be null, since
 * ListResourceBundle throws NullPointerException on null entries.
 */
static final Object[][] contents = {
    { "MOST_ACTIVE_HOSTS_BY_CPU", "依 CPU 使用狀態的最常作用中主機" },
    { "MOST_ACTIVE_HOSTS_BY_MEM", "依記憶體使用狀態的最常作用中主機" },
    { "MOST_ACTIVE_HOSTS_BY_IO", "依 IO 的最常作用中主機" },
    { "LEAST_AVAILABLE_HOSTS", "最少使用的主機" },
    { "CPU_UTILIZATION", "CPU 使用率" },
    { "DISK_IO_USAGE", "磁碟 IO 使用" },
    { "MEMORY_USAGE", "記憶體使用狀態" },
    { "PROBLEM_FILESYSTEMS", "有問題的檔案系統" },
    { "HARDWARE", "硬體" },
    { "OPERATING_SYSTEM", "作業系統" },
    { "LIST_OF_HOSTS", "主機清單" },
    { "NO_OF_HOSTS", "主機" },
    { "HOST", "主機" },
    { "HOST_GROUP", "主機群組" },
    { "HOSTS_UP", "主機啟動" },
    { "HOSTS_UNREACHABLE_AGENTS", "代理程式無法連線的主機" },
    { "HOSTS_IN_BLACKOUT", "主機中斷中" },
    { "HOSTS_STATUS_PENDING", "狀態擱置中的主機" },
    { "TOTAL_HOSTS", "主機總計" },
    { "NO_HOST_DETAILS", "沒有從資料庫取得主機詳細資訊." }
};
}
