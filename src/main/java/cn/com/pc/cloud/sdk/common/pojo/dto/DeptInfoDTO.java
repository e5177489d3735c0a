/*
 * Holds one department record: its id, parent id (pid), name, location and company fields, type
 * data, level, and a flag for whether it is one of the user's current departments.
 */
package cn.com.pc.cloud.sdk.common.pojo.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * 部门信息
 *
 */
@Data
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class DeptInfoDTO {

    private Long id;

    /**
     * DeptUtil links records by matching this value to another record's id; a pid with no match
     * makes the record a root.
     */
    private Long pid;

    private String name;

    private String storeCode;

    private String address;

    private Long provinceId;

    private Long cityId;

    private Long areaId;

    private String remark;

    private Long companyId;

    private Long deptTypeId;

    private Integer deptType;

    private String deptTypeName;

    private Integer level;

    private Integer deptTypeLevel;

    /**
     * 是否当前部门 1是 0否
     */
    private Integer isCurrent;

}
