/*
 * Holds one department row from DeptMapper.getRankFieldByCompany, built with chained setters or a
 * builder.
 */
package cn.com.pc.cloud.sdk.common.pojo.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * 排名字段
 *
 */
@Data
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class RankFieldDTO {

    private Long id;

    private Long pid;

    private String name;

    private Integer deptType;

    /**
     * Set there to zero minus the department type level, so level 2 gives -2.
     */
    private Long fieldId;

    private Integer showInfo;

    private Integer showRanking;

    /**
     * Set there to "region_" plus the type level, such as "region_2".
     */
    private String code;

    private Long deptTypeId;

}
