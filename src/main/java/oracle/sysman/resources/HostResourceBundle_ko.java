/*
 * Korean text for the host report keys, held as a static key and value table that
 * ListResourceBundle loads into a map when the bundle is first queried. Values are written as
 * literal Hangul rather than escapes, so javac must read the file with a matching source encoding,
 * for example -encoding UTF-8, or the strings come out garbled.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class HostResourceBundle_ko extends ListResourceBundle
{
    /**
     * Public and argument-free so getBundle can create it reflectively.
     */
    public HostResourceBundle_ko()
    {
    }

    public Object[][] getContents()
    {
        // Returns the shared static array, not a copy.
        return contents;
    }

    /**
     * Picked for ko and ko_KR through the _ko suffix.
     */
    static final Object contents[][] = {
            {
                    "MOST_ACTIVE_HOSTS_BY_CPU", "CPU 사용량별로 작업량이 가장 많은 호스트"
            },
            {
                    "MOST_ACTIVE_HOSTS_BY_MEM", "메모리 사용량별로 작업량이 가장 많은 호스트"
            },
            {
                    "MOST_ACTIVE_HOSTS_BY_IO", "IO별로 작업량이 가장 많은 호스트"
            },
            {
                    "LEAST_AVAILABLE_HOSTS", "최소 가용 호스트"
			},		
            {
			     "CPU_UTILIZATION", "CPU 활용률"
            },
            {
			     "DISK_IO_USAGE" , "디스크 IO 사용량"
            },
            {
			     "MEMORY_USAGE", "메모리 사용량"
            },
            {
			     "PROBLEM_FILESYSTEMS", "파일 시스템 문제" 
            },			
            {
			     "HARDWARE", "하드웨어"
            },
            {
			     "OPERATING_SYSTEM", "운영 체제"
            },	
			{
				"LIST_OF_HOSTS", "호스트 목록"
			},				
            {
                 "NO_OF_HOSTS", "호스트" 
			},	
            {
                 "HOST", "호스트" 
			},
            {
                 "HOST_GROUP", "호스트 그룹"
			},				 
			{
                 "HOSTS_UP", "작동 중인 호스트"
			},	
            {
                 "HOSTS_UNREACHABLE_AGENTS", "접근할 수 없는 에이전트가 있는 호스트"
			},
            {
                 "HOSTS_IN_BLACKOUT", "일시 중단 상태의 호스트"
			},
            {
				 "HOSTS_STATUS_PENDING", "보류 중 상태의 호스트"
			},				 
			{
                 "TOTAL_HOSTS", "총 호스트 "
			},	
            {
                 "NO_HOST_DETAILS", "데이터베이스에서 얻을 수 있는 호스트 세부 정보가 없습니다. "
            }				 			
    };
}
