package cn.com.pc.cloud.sdk.service;

import cn.com.pc.cloud.sdk.common.pojo.dto.DeptInfoDTO;
import cn.com.pc.cloud.sdk.common.pojo.dto.DeptTreeDTO;
import cn.com.pc.cloud.sdk.common.pojo.vo.DeptChainBatchVo;
import cn.com.pc.cloud.sdk.common.pojo.vo.DeptChainVo;
import cn.com.pc.cloud.sdk.common.pojo.vo.DeptGroupVo;
import cn.com.pc.cloud.sdk.common.pojo.vo.DeptTreeVo;

import java.util.List;
import java.util.Set;

/**
 * 部门信息获取
 */
public interface IDeptService {

    /**
     * 获取用户所属部门信息
     */
    List<DeptInfoDTO> getUserDept(Long userId);

    /**
     * 获取部门树 - 当前部门树+父级
     */
    DeptTreeDTO getDeptTree(Long deptId, Long companyId);

    /**
     * 获取集团下所有组织/部门
     */
    List<DeptInfoDTO> getCompanyAllDept(Long companyId);

    /**
     * 获取用户所有组织
     */
    List<DeptInfoDTO> getUserAllDept(Long userId);

    /**
     * 获取用户所属部门树
     */
    DeptTreeVo getUserDeptTree(Long userId, String menuCode);

    /**
     * 获取用户所有组织id
     */
    Set<Long> getUserAllDeptIds(Long userId, String menuCode);

    /**
     * 获取部门集所有相关部门组织id
     */
    Set<Long> getDeptAllDeptIds(List<Long> deptIds);

    /**
     * 获取用户所属部门树，按层级分组
     */
    List<DeptGroupVo> getUserAllDeptGroup(Long userId, String menuCode);

    /**
     * 获取部门集所有相关部门组织，按层级分组
     */
    List<DeptGroupVo> getDeptAllDeptGroup(List<Long> deptIds);

    /**
     * 获取部门链路
     */
    List<DeptChainVo> getDeptChain(Long deptId);

    /**
     * 批量获取部门链路
     */
    List<DeptChainBatchVo> getDeptChainBatch(List<Long> deptIds);

}
