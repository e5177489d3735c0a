/*
 * Holds the ids of the departments that share one level number, so a result list has one entry per
 * level.
 */
package cn.com.pc.cloud.sdk.common.pojo.vo;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 同一层级的部门id分组
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class DeptGroupVo {

    private Integer level;

    private List<Long> deptIds;

}
