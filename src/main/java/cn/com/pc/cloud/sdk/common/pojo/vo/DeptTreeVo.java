/*
 * Node of a user's department tree: id, name, a nested type object carrying the level, and child
 * nodes of the same shape.
 */
package cn.com.pc.cloud.sdk.common.pojo.vo;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 用户部门树节点
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class DeptTreeVo {

    private Long id;

    private String name;

    private DeptTypeVo deptType;

    private List<DeptTreeVo> children;

}
