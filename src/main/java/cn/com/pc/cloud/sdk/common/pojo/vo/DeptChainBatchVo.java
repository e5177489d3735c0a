/*
 * Pairs a department id with its chain of departments, ordered from the top-level department down
 * to that department.
 */
package cn.com.pc.cloud.sdk.common.pojo.vo;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 部门及其链路（从顶级到本部门）
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class DeptChainBatchVo {

    private Long id;

    private List<DeptChainVo> chain;

}
