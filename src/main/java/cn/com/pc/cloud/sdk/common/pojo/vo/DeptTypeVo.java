/*
 * Wraps a department type's level number, nested inside DeptTreeVo nodes.
 */
package cn.com.pc.cloud.sdk.common.pojo.vo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 部门类型
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class DeptTypeVo {

    private Integer level;

}
