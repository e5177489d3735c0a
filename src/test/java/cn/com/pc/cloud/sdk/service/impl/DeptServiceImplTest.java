/*
 * Runs IDeptService and DeptMapper inside the ExampleApplication context against the test-data.sql
 * dataset and checks the shapes they return. The assertions pin down that dataset. In company 1,
 * department 1 has children 2 and 3, 2 has children 4 and 5, and 3 has child 6. Departments 10 and
 * 11 belong to company 2. User 1's current departments are 1, 2, 3, 4 and 6. Two private helpers
 * turn group lists and trees into strings, so that a whole result can be compared in one
 * assertion.
 */
package cn.com.pc.cloud.sdk.service.impl;

import cn.com.pc.cloud.sdk.common.pojo.dto.DeptInfoDTO;
import cn.com.pc.cloud.sdk.common.pojo.dto.DeptTreeDTO;
import cn.com.pc.cloud.sdk.common.pojo.dto.RankFieldDTO;
import cn.com.pc.cloud.sdk.common.pojo.vo.DeptChainBatchVo;
import cn.com.pc.cloud.sdk.common.pojo.vo.DeptChainVo;
import cn.com.pc.cloud.sdk.common.pojo.vo.DeptGroupVo;
import cn.com.pc.cloud.sdk.common.pojo.vo.DeptTreeVo;
import cn.com.pc.cloud.sdk.example.ExampleApplication;
import cn.com.pc.cloud.sdk.mapper.DeptMapper;
import cn.com.pc.cloud.sdk.service.IDeptService;

import java.util.Collections;
import java.util.List;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * 部门服务测试，数据见 test-data.sql
 */
@SpringBootTest(classes = ExampleApplication.class)
class DeptServiceImplTest {

    /**
     * Both beans come from the context started with ExampleApplication, whose MapperScan registers
     * the mapper interfaces.
     */
    @Autowired
    IDeptService deptService;
    @Autowired
    DeptMapper deptMapper;

    @Test
    void getUserDeptListsHighestLevelFirst() {
        // Each of user 1's five departments must appear once, in any order.
        List<DeptInfoDTO> list = deptService.getUserDept(1L);
        assertThat(list).extracting(DeptInfoDTO::getId).containsExactlyInAnyOrder(1L, 2L, 3L, 4L, 6L);
        // The numeric level values must not increase along the list.
        assertThat(list).extracting(DeptInfoDTO::getLevel).isSortedAccordingTo(Collections.reverseOrder());
    }

    @Test
    void getDeptTreeHoldsParentsSelfAndChildren() {
        // Department 2 in company 1 gives a tree rooted at its parent 1, holding 2 once, with 4
        // and 5 below it.
        DeptTreeDTO tree = deptService.getDeptTree(2L, 1L);
        assertThat(tree.getId()).isEqualTo(1L);
        assertThat(tree.getChildren()).extracting(DeptTreeDTO::getId).containsExactly(2L);
        assertThat(tree.getChildren().get(0).getChildren()).extracting(DeptTreeDTO::getId).containsExactlyInAnyOrder(4L, 5L);
        // An unknown department still returns a node, but one whose id is null.
        assertThat(deptService.getDeptTree(99L, 1L).getId()).isNull();
    }

    @Test
    void getCompanyAllDeptSkipsDisabled() {
        assertThat(deptService.getCompanyAllDept(1L)).extracting(DeptInfoDTO::getId).containsExactlyInAnyOrder(1L, 2L, 3L, 4L, 5L, 6L);
    }

    @Test
    void getUserAllDeptAddsChildrenOnce() {
        // containsExactly checks order as well as uniqueness: departments reached from several of
        // the user's departments appear once, and 7 is included.
        assertThat(deptService.getUserAllDept(1L)).extracting(DeptInfoDTO::getId).containsExactly(1L, 2L, 3L, 4L, 5L, 6L, 7L);
    }

    @Test
    void getUserDeptTreeKeepsPathsToCurrentDepts() {
        DeptTreeVo tree = deptService.getUserDeptTree(1L, null);
        // Department 5 is left out because it is neither one of user 1's departments nor on a path
        // to one.
        assertThat(shape(tree)).isEqualTo("1(2(4),3(6))");
        // The first child of the root is department 2, whose type level is 2.
        assertThat(tree.getChildren().get(0).getDeptType().getLevel()).isEqualTo(2);
    }

    @Test
    void menuCodeDropsCurrentDeptWithoutPermission() {
        // Under menu code "report", departments 3 and 6 drop out, and with them the branch under
        // 1.
        assertThat(shape(deptService.getUserDeptTree(1L, "report"))).isEqualTo("1(2(4))");
        assertThat(deptService.getUserAllDeptIds(1L, "report")).containsExactlyInAnyOrder(1L, 2L, 4L);
    }

    @Test
    void getUserAllDeptIdsListsTreeIds() {
        assertThat(deptService.getUserAllDeptIds(1L, null)).containsExactlyInAnyOrder(1L, 2L, 3L, 4L, 6L);
    }

    @Test
    void getUserAllDeptGroupGroupsTreeByLevel() {
        // The groups come in level order 1, 2, 3, and each level's ids are sorted by the helper.
        assertThat(groups(deptService.getUserAllDeptGroup(1L, null))).containsExactly("1=[1]", "2=[2, 3]", "3=[4, 6]");
    }

    @Test
    void badUserIdGivesNothing() {
        // A user with no departments gets null from these methods.
        assertThat(deptService.getUserAllDept(0L)).isNull();
        assertThat(deptService.getUserAllDept(99L)).isNull();
        assertThat(deptService.getUserDept(null)).isNull();
        assertThat(deptService.getUserDept(0L)).isNull();
        assertThat(deptService.getUserDeptTree(-1L, null)).isNull();
        //用户没有部门
        assertThat(deptService.getUserDeptTree(99L, null)).isNull();
        //用户部门不从顶级开始
        assertThat(deptService.getUserDeptTree(3L, null)).isNull();
        // Unlike the tree and list methods, getUserAllDeptIds returns an empty set, not null.
        assertThat(deptService.getUserAllDeptIds(99L, null)).isEmpty();
    }

    @Test
    void getDeptAllDeptIdsListsDeptsWithParentsAndChildren() {
        // 2 adds parent 1 and children 4 and 5; 6 adds parents 3 and 1. The union is 1 to 6.
        assertThat(deptService.getDeptAllDeptIds(List.of(2L, 6L))).containsExactlyInAnyOrder(1L, 2L, 3L, 4L, 5L, 6L);
    }

    @Test
    void getDeptAllDeptGroupGroupsFromTop() {
        // Department 4 is grouped with its chain 1 and 2 above it, one id per level.
        assertThat(groups(deptService.getDeptAllDeptGroup(List.of(4L)))).containsExactly("1=[1]", "2=[2]", "3=[4]");
    }

    @Test
    void getDeptChainRunsFromTop() {
        // The names run from the top-level department down to department 4.
        assertThat(deptService.getDeptChain(4L)).extracting(DeptChainVo::getName).containsExactly("总部", "华南区", "广州店");
    }

    @Test
    void getDeptChainBatchGivesEachChain() {
        List<DeptChainBatchVo> chains = deptService.getDeptChainBatch(List.of(4L, 6L));
        // The batch result keeps the order of the requested ids.
        assertThat(chains).extracting(DeptChainBatchVo::getId).containsExactly(4L, 6L);
        // The chain for department 6 runs 1, 3, 6.
        assertThat(chains.get(1).getChain()).extracting(DeptChainVo::getId).containsExactly(1L, 3L, 6L);
    }

    @Test
    void badDeptIdListGivesEmpty() {
        assertThat(deptService.getDeptAllDeptGroup(List.of())).isEmpty();
        assertThat(deptService.getDeptAllDeptGroup(List.of(99L))).isEmpty();
        // Ids from two companies (2 in company 1, 11 in company 2) give an empty result rather
        // than a partial one.
        assertThat(deptService.getDeptAllDeptGroup(List.of(2L, 11L))).isEmpty();
        assertThat(deptService.getDeptAllDeptIds(List.of())).isEmpty();
        assertThat(deptService.getDeptAllDeptIds(List.of(99L))).isEmpty();
        //不同集团
        assertThat(deptService.getDeptAllDeptIds(List.of(2L, 11L))).isEmpty();
    }

    @Test
    void getRankFieldByCompany() {
        // Company 1's rank fields cover departments 1 to 6.
        List<RankFieldDTO> fields = deptMapper.getRankFieldByCompany(1L);
        assertThat(fields).extracting(RankFieldDTO::getId).containsExactlyInAnyOrder(1L, 2L, 3L, 4L, 5L, 6L);
        // orElseThrow raises NoSuchElementException if department 4 is missing, which fails the
        // test.
        RankFieldDTO store = fields.stream().filter(f -> f.getId() == 4L).findFirst().orElseThrow();
        // Checks the field id, code, ranking flag and type id read for department 4.
        assertThat(store).extracting(RankFieldDTO::getFieldId, RankFieldDTO::getCode, RankFieldDTO::getShowRanking, RankFieldDTO::getDeptTypeId)
                .containsExactly(-3L, "region_3", 0, 3L);
    }

    @Test
    void getUserDeptByCompany() {
        // For company 2 the mapper returns departments 10 and 11.
        assertThat(deptMapper.getUserDeptByCompany(2L)).extracting(DeptInfoDTO::getId).containsExactlyInAnyOrder(10L, 11L);
    }

    /**
     * 分组，如 2=[2, 3]
     */
    private static List<String> groups(List<DeptGroupVo> groupVos) {
        // TreeSet sorts and dedupes the ids, so their order within a group doesn't affect the
        // string; ids 3 and 2 at level 2 give "2=[2, 3]".
        return groupVos.stream().map(g -> g.getLevel() + "=" + new TreeSet<>(g.getDeptIds())).collect(Collectors.toList());
    }

    /**
     * 树的形状，如 1(2(4),3(6))
     */
    private static String shape(DeptTreeVo vo) {
        // Leaves print as their bare id; children must be non-null, since a null list would throw
        // here.
        if (vo.getChildren().isEmpty()) {
            return String.valueOf(vo.getId());
        }
        // Children are joined with commas and wrapped in parentheses after the id, so node 1 with
        // children 2 (child 4) and 3 (child 6) gives "1(2(4),3(6))".
        return vo.getId() + vo.getChildren().stream().map(DeptServiceImplTest::shape).collect(Collectors.joining(",", "(", ")"));
    }

}
