/*
 * Tree node that keeps only id, pid, name, level and type fields of a department; children holds
 * nested nodes, and DeptUtil.bulidTree starts it as an empty list.
 */
package cn.com.pc.cloud.sdk.common.pojo.dto;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * 部门树节点
 *
 */
@Data
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class DeptTreeDTO {

    private Long id;

    private Long pid;

    private String name;

    private Integer level;

    private Integer deptType;

    private Integer deptTypeLevel;

    private List<DeptTreeDTO> children;

}
