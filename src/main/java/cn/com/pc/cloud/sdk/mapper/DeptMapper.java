/*
 * MyBatis annotated SQL that reads departments, department types, user-department links and
 * role-menu permissions from the nmp_manager schema. Each method runs one standalone query, with
 * no shared state or call order between them. Rows map onto DeptInfoDTO or RankFieldDTO by column
 * name or alias, and most queries keep only rows whose deleted flag is 0. User lookups go through
 * org_user_dept. Company lookups filter on org_company_id.
 */
package cn.com.pc.cloud.sdk.mapper;

import cn.com.pc.cloud.sdk.common.pojo.dto.DeptInfoDTO;
import cn.com.pc.cloud.sdk.common.pojo.dto.RankFieldDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface DeptMapper {

    /**
     * Returns one row for each department linked to the user, together with that department's
     * type. The user, department and type rows must all have deleted = 0. The highest type level
     * comes first.
     */
    @Select({
            "SELECT d.id, d.pid, d.name, d.store_code as storeCode,d.address,d.province_id as provinceId,d.city_id as cityId, d.area_id as areaId,d.remark",
            ",d.org_company_id as companyId,d.dept_type_id as deptTypeId, t.dept_type as deptType, t.type_name as deptTypeName, t.level",
            "FROM nmp_manager.org_user u, nmp_manager.org_user_dept ud, nmp_manager.org_dept d, nmp_manager.org_dept_type t",
            "where u.id = ud.user_id and ud.dept_id=d.id and d.dept_type_id = t.id and u.id = #{userId} and u.deleted = 0 and d.deleted = 0 and t.deleted = 0",
            "order by t.level desc"})
    List<DeptInfoDTO> getUserDept(@Param("userId") Long userId);

    /**
     * The join still passes through org_user and org_user_dept, so a department appears only if at
     * least one non-deleted user is linked to it. DISTINCT merges the repeat rows that arise when
     * a department has several linked users.
     */
    @Select({
            "SELECT distinct d.id, d.pid, d.name, d.store_code as storeCode,d.address,d.province_id as provinceId,d.city_id as cityId, d.area_id as areaId,d.remark",
            ",d.org_company_id as companyId,d.dept_type_id as deptTypeId, t.dept_type as deptType, t.type_name as deptTypeName, t.level",
            "FROM nmp_manager.org_user u, nmp_manager.org_user_dept ud, nmp_manager.org_dept d, nmp_manager.org_dept_type t",
            "where u.id = ud.user_id and ud.dept_id=d.id and d.dept_type_id = t.id and d.org_company_id = #{companyId} and u.deleted = 0 and d.deleted = 0 and t.deleted = 0",
            "order by t.level desc"
    })
    List<DeptInfoDTO> getUserDeptByCompany(@Param("companyId") Long companyId);

    /**
     * 根据用户id 查询用户所有部门
     */
    @Select({
            "select d.id, d.name, d.pid, d.dept_type_id, dt.dept_type, dt.type_name, dt.`level`, ud.is_current, d.org_company_id as companyId",
            "from nmp_manager.org_user_dept ud, nmp_manager.org_dept d, nmp_manager.org_dept_type dt",
            "where ud.dept_id = d.id and d.dept_type_id  = dt.id ",
            "and ud.deleted = 0 and d.deleted =0 and dt.deleted = 0 and ud.user_id = #{userId} "
    })
    List<DeptInfoDTO> getUserAllDept(@Param("userId") Long userId);

    /**
     * 根据用户id和菜单编码 查询用户有权限的部门id
     */
    @Select({
            "select distinct udr.org_dept_id from nmp_manager.org_user_role udr, nmp_manager.org_role_menu rm, nmp_manager.org_menu m",
            "where udr.role_id = rm.role_id and rm.menu_id = m.id",
            "and udr.deleted = 0 and rm.deleted = 0 and m.deleted = 0 ",
            "and udr.user_id = #{userId} and m.value = #{menuCode}"
    })
    List<Long> getUserPermissionDept(@Param("userId") Long userId, @Param("menuCode") String menuCode);

    /**
     * 根据部门id 批量查询部门所属公司
     */
    @Select({
            "<script>",
            "select d.id, d.org_company_id as companyId",
            "from nmp_manager.org_dept d, nmp_manager.org_dept_type dt where d.dept_type_id  = dt.id ",
            "and d.deleted =0 and dt.deleted = 0 and d.id in ",
            "<foreach collection='deptIds' open='(' item='item' separator=',' close=')'>",
            "#{item}",
            "</foreach>",
            "</script>"
    })
    List<DeptInfoDTO> batchDeptInfos(@Param("deptIds") List<Long> deptIds);

    /**
     * Returns every non-deleted department of the company whose type is also non-deleted, whatever
     * its status. The order is not fixed.
     */
    @Select({
            "select d.id, d.name, d.pid, d.dept_type_id as deptTypeId, dt.dept_type as deptType, dt.type_name as deptTypeName, dt.level",
            "from nmp_manager.org_dept d, nmp_manager.org_dept_type dt where d.dept_type_id  = dt.id ",
            "and d.deleted =0 and dt.deleted = 0 and d.org_company_id = #{companyId} "
    })
    List<DeptInfoDTO> getCompanyAllDept(@Param("companyId") Long companyId);

    /**
     * Keeps only departments with status 1. The department's own level and its type's level are
     * both selected, so the type level is aliased deptTypeLevel to keep the two apart.
     */
    @Select({
            "select d.id,d.pid,d.name,d.level,dt.dept_type as deptType,dt.level as deptTypeLevel",
            "from nmp_manager.org_dept d, nmp_manager.org_dept_type dt",
            " where d.dept_type_id = dt.id and d.status=1 and d.deleted=0 and d.org_company_id = #{companyId}"
    })
    List<DeptInfoDTO> getCompanyDept(@Param("companyId") Long companyId);

    /**
     * Builds ranking fields from the departments of the company that have status 1. For a type
     * level of 3, fieldId becomes 0 - 3 = -3 and code becomes "region_3".
     */
    @Select({
            "select d.id,d.pid,d.name,dt.dept_type as deptType,(0-dt.level) fieldId,concat('region','_',dt.level) code,show_info as showInfo,show_ranking as showRanking,d.dept_type_id as deptTypeId ",
            "from nmp_manager.org_dept d, nmp_manager.org_dept_type dt",
            " where d.dept_type_id = dt.id and d.status=1  and d.deleted=0  and d.org_company_id = #{companyId}"
    })
    List<RankFieldDTO> getRankFieldByCompany(@Param("companyId") Long companyId);

}
