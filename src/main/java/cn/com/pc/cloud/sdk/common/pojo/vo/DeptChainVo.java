/*
 * One step of a department chain, holding only the department's id and name.
 */
package cn.com.pc.cloud.sdk.common.pojo.vo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 部门链路上的一个部门
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class DeptChainVo {

    private Long id;

    private String name;

}
