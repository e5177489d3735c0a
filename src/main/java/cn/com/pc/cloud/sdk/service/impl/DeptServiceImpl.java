/*
 * Answers department queries for users and department-id sets, using DeptMapper as its only data
 * source. Most methods load one company's flat department list and index it by parent id (pid) and
 * id. They then climb upward through child-to-parent links, or walk downward one level at a time,
 * starting from the top-level departments whose pid is 0. The id-set, grouping and chain methods
 * first require every requested id to belong to a single company. getUserAllDeptIds and
 * getUserAllDeptGroup flatten the tree from getUserDeptTree, which is built recursively by
 * buildUserChildTree, and getDeptChain delegates to getDeptChainBatch.
 */
package cn.com.pc.cloud.sdk.service.impl;

import cn.com.pc.cloud.sdk.common.pojo.dto.DeptInfoDTO;
import cn.com.pc.cloud.sdk.common.pojo.dto.DeptTreeDTO;
import cn.com.pc.cloud.sdk.common.pojo.vo.DeptChainBatchVo;
import cn.com.pc.cloud.sdk.common.pojo.vo.DeptChainVo;
import cn.com.pc.cloud.sdk.common.pojo.vo.DeptGroupVo;
import cn.com.pc.cloud.sdk.common.pojo.vo.DeptTreeVo;
import cn.com.pc.cloud.sdk.common.pojo.vo.DeptTypeVo;
import cn.com.pc.cloud.sdk.mapper.DeptMapper;
import cn.com.pc.cloud.sdk.mapper.UserMapper;
import cn.com.pc.cloud.sdk.service.IDeptService;
import cn.com.pc.cloud.sdk.utils.DeptUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.util.StrUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 部门信息获取
 */
@Service
public class DeptServiceImpl implements IDeptService {

    private static final Logger log = LoggerFactory.getLogger(DeptServiceImpl.class);
    @Autowired
    UserMapper userMapper;
    /**
     * Every lookup in this class goes through this mapper; no results are cached between calls.
     */
    @Autowired
    DeptMapper deptMapper;

    /**
     * 获取用户所属部门信息
     * 可能一人多个部门
     * @param userId
     * @return
     */
    @Override
    @Nullable
    public List<DeptInfoDTO> getUserDept(Long userId) {
        // A null, zero or negative id returns null rather than an empty list, so callers must
        // null-check.
        if (Objects.isNull(userId) || userId < 1) {
            log.warn("getUserCurrentDeptId, userId错误, userId: {}", userId);
            return null;
        }
        // One user may map to several departments, so the result is a list and is not reduced to
        // one entry.
        return deptMapper.getUserDept(userId);
    }

    /**
     * 获取部门树 - 当前部门树+父级
     * @param deptId    部门id
     * @param companyId 集团id
     * @return
     */
    @Override
    @Nullable
    public DeptTreeDTO getDeptTree(Long deptId, Long companyId) {
        // Null or empty company data falls through to an empty DeptTreeDTO, never null, despite
        // the annotation.
        List<DeptInfoDTO> allList = deptMapper.getCompanyDept(companyId);
        if (CollUtil.isNotEmpty(allList)) {
            //找到所有父级
            List<DeptInfoDTO> pList = DeptUtil.getParent(deptId, allList);
            //当前+子级
            List<DeptInfoDTO> cList = DeptUtil.getChild(deptId, allList);
            // Ancestors and then the department with its descendants are merged into one list so a
            // single tree can be built from them.
            pList.addAll(cList);
            // An empty merge means deptId was not found in this company's list.
            if (pList.isEmpty()) {
                return new DeptTreeDTO();
            }
            // Only the first root of the built tree is returned; any further roots are dropped.
            return DeptUtil.bulidTree(pList).get(0);
        }
        return new DeptTreeDTO();
    }

    /**
     * 获取集团下所有组织/部门
     * 返回list
     * @param companyId
     * @return
     */
    @Override
    @Nullable
    public List<DeptInfoDTO> getCompanyAllDept(Long companyId) {
        // Passes through with no check on companyId.
        return deptMapper.getCompanyDept(companyId);
    }

    /**
     * 获取用户所有组织
     * 返回list
     * @param userId
     * @return
     */
    @Override
    @Nullable
    public List<DeptInfoDTO> getUserAllDept(Long userId) {
        // Same guard as getUserDept: invalid ids return null.
        if (Objects.isNull(userId) || userId < 1) {
            log.warn("getUserDeptTree, userId错误, userId: {}", userId);
            return null;
        }
        List<DeptInfoDTO> userRelDeptList = deptMapper.getUserAllDept(userId);
        if (CollUtil.isEmpty(userRelDeptList)) {
            log.warn("getUserDeptTree, 用户所有组织为空, userId: {}", userId);
            return null;
        }

        // The company is taken from the first linked department, and children are searched only in
        // that company's list.
        Long companyId = userRelDeptList.get(0).getCompanyId();
        List<DeptInfoDTO> allDeptList = deptMapper.getCompanyAllDept(companyId);
        List<DeptInfoDTO> list = new ArrayList<>();
        // Each directly linked department is added, followed by all of its descendants.
        userRelDeptList.forEach(d -> {
            list.add(d);
            // Overlaps are expected: a user in A and in A's child B gets B twice. The TreeSet
            // keyed on id keeps one copy of each and also sorts the result by id in ascending
            // order.
            list.addAll(DeptUtil.getChild(d.getId(), allDeptList));
        });

        //去重
        return list.stream().collect(Collectors.collectingAndThen(
                Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(DeptInfoDTO::getId))), ArrayList::new));

    }

    /**
     * 获取用户所属部门树
     * @param userId 用户id
     * @param menuCode 菜单权限，如果菜单权限存在，则只返回这个菜单权限下的树
     * @return
     */
    @Override
    @Nullable
    public DeptTreeVo getUserDeptTree(Long userId, @Nullable String menuCode) {
        // Invalid user ids return null, so derived callers see an empty result.
        if (Objects.isNull(userId) || userId < 1) {
            log.warn("getUserDeptTree, userId错误, userId: {}", userId);
            return null;
        }
        //用户所有组织
        List<DeptInfoDTO> userAllDeptList = deptMapper.getUserAllDept(userId);
        // A user with no departments has no tree and gets null.
        if (CollUtil.isEmpty(userAllDeptList)) {
            log.warn("getUserDeptTree, 用户所有组织为空, userId: {}", userId);
            return null;
        }
        //用户在本群组菜单权限所属组织列表
        List<Long> permDeptList = new ArrayList<>();
        // With no menuCode, permDeptList stays empty, which turns off the permission filter in
        // buildUserChildTree.
        if (StrUtil.isNotEmpty(menuCode)) {
            permDeptList = deptMapper.getUserPermissionDept(userId, menuCode);
        }

        // The index covers only the user's own departments, so the tree can reach only those; a
        // department whose parent is not in the list cannot be reached from 0.
        Map<Long, List<Long>> idTree = new HashMap<>(userAllDeptList.size());
        Map<Long, DeptInfoDTO> info = new HashMap<>(userAllDeptList.size());
        userAllDeptList.forEach(d -> {
            idTree.computeIfAbsent(d.getPid(), k -> new ArrayList<>()).add(d.getId());
            info.put(d.getId(), d);
        });
        // Building starts from pid 0, the top level.
        List<DeptTreeVo> treeVos = buildUserChildTree(0, idTree, info, permDeptList);
        // Exactly one root is required; zero roots (for example, when everything is filtered out)
        // or several roots give null and a warning.
        if (treeVos.size() == 1) {
            return treeVos.get(0);
        }
        log.warn("getUserDeptTree, 顶级组织数量错误, userId: {}", userId);
        return null;
    }

    /**
     * 获取用户所有组织id
     * 去重的树形结构里包含的组织id集合
     * @param userId
     * @return
     */
    @Override
    public Set<Long> getUserAllDeptIds(Long userId, @Nullable String menuCode) {
        // Any null from getUserDeptTree (bad id, no departments, wrong root count) becomes an
        // empty set.
        DeptTreeVo treeVo = this.getUserDeptTree(userId, menuCode);
        if (treeVo == null) {
            return Collections.emptySet();
        }
        Set<Long> deptIds = new HashSet<>();
        List<DeptTreeVo> treeVos = ListUtil.of(treeVo);
        // Level-order walk: each pass records the ids of one level and gathers the next level. It
        // relies on children being non-null, which buildUserChildTree always sets.
        while (CollUtil.isNotEmpty(treeVos)) {
            List<DeptTreeVo> newTreeVos = new ArrayList<>();
            for (DeptTreeVo vo : treeVos) {
                deptIds.add(vo.getId());
                newTreeVos.addAll(vo.getChildren());
            }
            treeVos = newTreeVos;
        }

        return deptIds;
    }

    /**
     * 获取部门集所有相关部门组织id
     * 通过部门组织id，获取其子集、父级，名个所有相关部门组织id
     * @param deptIds
     * @return
     */
    @Override
    public Set<Long> getDeptAllDeptIds(List<Long> deptIds) {
        // Null or empty input returns an empty set before any query runs.
        if (CollUtil.isEmpty(deptIds)) {
            log.warn("getDeptAllDeptIds, 组织id列表为空, deptIds: {}", deptIds);
            return Collections.emptySet();
        }

        //先查询出所有组织信息，并且需确保组织属于同一集团
        List<DeptInfoDTO> batchDeptInfos = deptMapper.batchDeptInfos(deptIds);
        // None of the ids exist, so an empty set is returned.
        if (CollUtil.isEmpty(batchDeptInfos)) {
            log.warn("getDeptAllDeptIds, 组织id列表组织不存在, deptIds: {}", deptIds);
            return Collections.emptySet();
        }

        List<Long> companyIds = batchDeptInfos.stream().map(DeptInfoDTO::getCompanyId).distinct().collect(Collectors.toList());
        // Ids spanning companies, for example departments in companies 1 and 2, give companyIds
        // [1, 2] and an empty set.
        if (companyIds.size() != 1) {
            log.warn("getDeptAllDeptIds, 组织id列表对应集团id不一样, deptIds: {}, companyId: {}", deptIds, companyIds);
            return Collections.emptySet();
        }
        Long companyId = companyIds.get(0);
        //查出公司所有组织
        List<DeptInfoDTO> allDeptList = deptMapper.getCompanyAllDept(companyId);
        if (CollUtil.isEmpty(allDeptList)) {
            return Collections.emptySet();
        }

        //将allDeptList组织成map，父->子列表，子->父，方便查询
        Map<Long, List<Long>> p2c = new HashMap<>(allDeptList.size());
        Map<Long, Long> c2p = new HashMap<>(allDeptList.size());
        Map<Long, DeptInfoDTO> infos = new HashMap<>();
        // One pass fills all three indexes: children by parent, parent by child, and DTO by id.
        allDeptList.forEach(d -> {
            p2c.computeIfAbsent(d.getPid(), k -> new ArrayList<>()).add(d.getId());
            c2p.put(d.getId(), d.getPid());
            infos.put(d.getId(), d);
        });

        //遍历参数组织，从父级到子级，找出所有相关组织id
        Set<Long> allDeptIds = new HashSet<>();
        for (Long deptId : deptIds) {
            //如果组织不存在，则跳过
            if (!infos.containsKey(deptId)) continue;

            // Ids that exist in the company are kept even when they have no relatives.
            allDeptIds.add(deptId);

            //组织爷爷到父辈
            Long parentId = c2p.get(deptId);
            // Climbs until the parent is missing or ≤ 0, so the 0 root marker is never added.
            // Example: D(pid B), B(pid A), A(pid 0) adds B and then A.
            while (parentId != null && parentId > 0) {
                allDeptIds.add(parentId);

                parentId = c2p.get(parentId);
            }

            //子代->孙代开始
            List<Long> childDeptIds = p2c.get(deptId);
            // Descends one level per pass. Example: A→[B, C] and B→[D] adds B and C, then D, then
            // stops when the next level is empty.
            while (CollUtil.isNotEmpty(childDeptIds)) {
                allDeptIds.addAll(childDeptIds);

                List<Long> newChildDeptIds = new ArrayList<>();
                for (Long childDeptId : childDeptIds) {
                    List<Long> cIds = p2c.get(childDeptId);
                    if (cIds != null) {
                        newChildDeptIds.addAll(cIds);
                    }
                }
                childDeptIds = newChildDeptIds;
            }
        }

        // The set combines ancestors, the ids themselves and descendants for all inputs, with no
        // order.
        return allDeptIds;
    }

    /**
     * 获取用户所属部门树
     * 将树拆解成层级分组的id
     * @param userId 用户id
     * @param menuCode 菜单权限，如果菜单权限存在，则只返回这个菜单权限下的树
     * @return
     */
    @Override
    public List<DeptGroupVo> getUserAllDeptGroup(Long userId, String menuCode) {
        // Reuses the user tree, so menuCode filtering and the single-root rule apply here too.
        DeptTreeVo treeVo = this.getUserDeptTree(userId, menuCode);
        if (treeVo == null) {
            return Collections.emptyList();
        }

        List<DeptGroupVo> groupVos = new ArrayList<>();
        List<DeptTreeVo> treeVos = ListUtil.of(treeVo);
        // Produces one group per depth, from the root downward.
        while (CollUtil.isNotEmpty(treeVos)) {
            List<DeptTreeVo> newTreeVos = new ArrayList<>();

            //意味着同组的层级相同，直接取第一个
            DeptGroupVo groupVo = DeptGroupVo.builder().level(treeVos.get(0).getDeptType().getLevel()).deptIds(new ArrayList<>(treeVos.size())).build();
            for (DeptTreeVo vo : treeVos) {
                groupVo.getDeptIds().add(vo.getId());
                newTreeVos.addAll(vo.getChildren());
            }

            groupVos.add(groupVo);
            treeVos = newTreeVos;
        }

        return groupVos;
    }

    /**
     * 获取部门集所有相关部门组织 并 分组（层级分组）
     * 通过部门组织id，获取其子集、父级，名个所有相关部门组织id
     * @param deptIds
     * @return
     */
    @Override
    public List<DeptGroupVo> getDeptAllDeptGroup(List<Long> deptIds) {
        // Applies the same validation and relative collection as getDeptAllDeptIds, then groups
        // the result by depth.
        if (CollUtil.isEmpty(deptIds)) {
            log.warn("getDeptAllDeptGroup, 组织id列表为空, deptIds: {}", deptIds);
            return Collections.emptyList();
        }

        //先查询出所有组织信息，并且需确保组织属于同一集团
        List<DeptInfoDTO> batchDeptInfos = deptMapper.batchDeptInfos(deptIds);
        if (CollUtil.isEmpty(batchDeptInfos)) {
            log.warn("getDeptAllDeptGroup, 组织id列表组织不存在, deptIds: {}", deptIds);
            return Collections.emptyList();
        }

        List<Long> companyIds = batchDeptInfos.stream().map(DeptInfoDTO::getCompanyId).distinct().collect(Collectors.toList());
        // Mixed companies yield an empty list rather than a partial grouping.
        if (companyIds.size() != 1) {
            log.warn("getDeptAllDeptGroup, 组织id列表对应集团id不一样, deptIds: {}, companyId: {}", deptIds, companyIds);
            return Collections.emptyList();
        }
        Long companyId = companyIds.get(0);
        //查出公司所有组织
        List<DeptInfoDTO> allDeptList = deptMapper.getCompanyAllDept(companyId);
        if (CollUtil.isEmpty(allDeptList)) {
            return Collections.emptyList();
        }

        //将allDeptList组织成map，父->子列表，子->父，方便查询
        Map<Long, List<Long>> p2c = new HashMap<>(allDeptList.size());
        Map<Long, Long> c2p = new HashMap<>(allDeptList.size());
        Map<Long, DeptInfoDTO> infos = new HashMap<>();
        // These indexes are mutated in place by the pruning step below.
        allDeptList.forEach(d -> {
            p2c.computeIfAbsent(d.getPid(), k -> new ArrayList<>()).add(d.getId());
            c2p.put(d.getId(), d.getPid());
            infos.put(d.getId(), d);
        });

        //遍历参数组织，从父级到子级，找出所有相关组织id
        Set<Long> allDeptIds = new HashSet<>();
        for (Long deptId : deptIds) {
            //如果组织不存在，则跳过
            if (!infos.containsKey(deptId)) continue;

            allDeptIds.add(deptId);

            //组织爷爷到父辈
            Long parentId = c2p.get(deptId);
            // Collects ancestors up to, but not including, pid 0.
            while (parentId != null && parentId > 0) {
                allDeptIds.add(parentId);
                parentId = c2p.get(parentId);
            }

            //子代->孙代开始
            List<Long> childDeptIds = p2c.get(deptId);
            // Collects all descendants breadth-first.
            while (CollUtil.isNotEmpty(childDeptIds)) {
                allDeptIds.addAll(childDeptIds);

                List<Long> newChildDeptIds = new ArrayList<>();
                for (Long childDeptId : childDeptIds) {
                    List<Long> cIds = p2c.get(childDeptId);
                    if (cIds != null) {
                        newChildDeptIds.addAll(cIds);
                    }
                }
                childDeptIds = newChildDeptIds;
            }
        }

        //从p2c的下标0开始剔除
        if (CollUtil.isNotEmpty(allDeptIds)) {
            // Prunes p2c down to the related departments. A parent entry is dropped when its key
            // is outside allDeptIds, unless it is the 0 key; the child lists of the remaining
            // entries are filtered to related ids in place.
            Iterator<Map.Entry<Long, List<Long>>> it = p2c.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Long, List<Long>> entry = it.next();
                Long parentId = entry.getKey();
                //父级id不为0，且不存在于allDeptIds中，则移除，避免孙子层级组织可能**，与父级同级，pid又是0的情况产生。
                if (parentId != 0 && !allDeptIds.contains(parentId)) {
                    it.remove();
                } else {
                    //数据转变为组，且剔除不在allDeptIds中的组织
                    entry.getValue().removeIf(k -> !allDeptIds.contains(k));
                }
            }
        }

        //从顶级开始遍历，生成树，并分层生成分组
        List<DeptGroupVo> result = new ArrayList<>();
        // Walks the pruned p2c from the top level. Example: related {A, B, D}, where A is
        // top-level, B is under A and D is under B, yields groups [A], [B], [D].
        List<Long> childs = p2c.get(0L);
        while (CollUtil.isNotEmpty(childs)) {
            List<Long> newChilds = new ArrayList<>();

            // The level is taken from the first id at each depth, as in getUserAllDeptGroup.
            DeptTypeVo deptTypeVo = null;
            for (Long childId : childs) {
                //遍历取第一个组织的级别即可
                if (deptTypeVo == null) {
                    // Ids here come from the company list, so infos has an entry for each of them.
                    DeptInfoDTO dto = infos.get(childId);
                    deptTypeVo = DeptTypeVo.builder().level(dto.getLevel()).build();
                }

                List<Long> cids = p2c.get(childId);
                if (CollUtil.isNotEmpty(cids)) {
                    newChilds.addAll(cids);
                }
            }

            // childs is non-empty inside the loop, so deptTypeVo is set. The group's deptIds is
            // the pruned p2c list itself, not a copy.
            DeptGroupVo groupVo = DeptGroupVo.builder().level(deptTypeVo != null ? deptTypeVo.getLevel() : null).deptIds(childs).build();
            result.add(groupVo);

            childs = newChilds;
        }

        return result;
    }

    /**
     * 获取部门链路
     * @param deptId
     * @return
     */
    @Override
    public List<DeptChainVo> getDeptChain(Long deptId) {
        // Wraps the single id as a one-element batch.
        List<DeptChainBatchVo> chainBatchVos = getDeptChainBatch(ListUtil.of(deptId));
        if (CollUtil.isEmpty(chainBatchVos)) {
            return Collections.emptyList();
        }
        // The first batch entry is the chain for this id. A missing id or a company mismatch gives
        // an empty list.
        return chainBatchVos.get(0).getChain();
    }

    /**
     * 批量获取部门链路
     * @param deptIds
     * @return
     */
    @Override
    public List<DeptChainBatchVo> getDeptChainBatch(List<Long> deptIds) {
        //先查询出所有组织信息，并且需确保组织属于同一集团
        List<DeptInfoDTO> batchDeptInfos = deptMapper.batchDeptInfos(deptIds);
        // Unknown ids, or mapper data that is missing, return an empty list.
        if (CollUtil.isEmpty(batchDeptInfos)) {
            log.warn("getDeptChainBatch, 组织id列表组织不存在, deptIds: {}", deptIds);
            return Collections.emptyList();
        }

        List<Long> companyIds = batchDeptInfos.stream().map(DeptInfoDTO::getCompanyId).distinct().collect(Collectors.toList());
        // All ids must share one company, because a single company list serves every chain.
        if (companyIds.size() != 1) {
            log.warn("getDeptChainBatch, 组织id列表对应集团id不一样, deptIds: {}", deptIds);
            return Collections.emptyList();
        }
        Long companyId = companyIds.get(0);
        //查出公司所有组织
        List<DeptInfoDTO> allDeptList = deptMapper.getCompanyAllDept(companyId);
        if (CollUtil.isEmpty(allDeptList)) {
            return Collections.emptyList();
        }

        //将allDeptList组织成map，子->父，方便查询
        Map<Long, Long> c2p = new HashMap<>(allDeptList.size());
        Map<Long, DeptInfoDTO> infos = new HashMap<>();
        allDeptList.forEach(d -> {
            c2p.put(d.getId(), d.getPid());
            infos.put(d.getId(), d);
        });

        //遍历参数组织，从自身向上逐级查找父级链路
        List<DeptChainBatchVo> chainBatchVos = new ArrayList<>(deptIds.size());
        // Ids not found in the company are skipped, so the output can be shorter than deptIds;
        // match entries by id, not by position.
        for (Long deptId : deptIds) {
            //如果组织不存在，则跳过
            if (!infos.containsKey(deptId)) continue;

            List<DeptChainVo> chainVos = new ArrayList<>();
            Long parentId = deptId;
            // Climbs from the department itself to the top, adding each node before moving to its
            // parent.
            while (parentId != null && parentId > 0) {
                DeptInfoDTO info = infos.get(parentId);
                chainVos.add(DeptChainVo.builder().id(info.getId()).name(info.getName()).build());

                parentId = c2p.get(parentId);
            }

            // The chain is reversed so it reads top-down: D→B→A is collected as [D, B, A] and
            // returned as [A, B, D].
            chainBatchVos.add(DeptChainBatchVo.builder().id(deptId).chain(CollUtil.reverse(chainVos)).build());
        }

        return chainBatchVos;
    }
    /**
     * 构造用户组织树
     * @param deptId
     * @param idTree
     * @param info
     * @param permDeptList
     * @return
     */
    private List<DeptTreeVo> buildUserChildTree(long deptId, Map<Long, List<Long>> idTree, Map<Long, DeptInfoDTO> info, List<Long> permDeptList) {
        // Recursively builds the children of deptId from the user-scoped index; a node with no
        // children ends the recursion with an empty list.
        List<Long> childList = idTree.get(deptId);
        if (CollUtil.isEmpty(childList)) {
            return Collections.emptyList();
        }
        List<DeptTreeVo> treeVoList = new ArrayList<>(childList.size());
        // Each child keeps the order of its idTree list, which follows the order the mapper
        // returned.
        for (Long id : childList) {
            DeptInfoDTO deptInfoDTO = info.get(id);
            //如果菜单权限所属的组织列表不为空，且本部门在本集团是当前部门，则要求权限所属组织列表中有本部门
            if (CollUtil.isNotEmpty(permDeptList) && deptInfoDTO.getIsCurrent() == 1 && !permDeptList.contains(id)) continue;
            DeptTreeVo treeVo = DeptTreeVo.builder()
                    .id(id)
                    .name(deptInfoDTO.getName())
                    .deptType(DeptTypeVo.builder().level(deptInfoDTO.getLevel()).build())
                    .children(buildUserChildTree(id, idTree, info, permDeptList))
                    .build();
            //当前岗位，但是没有子级了，也要放进去
            boolean last = (deptInfoDTO.getIsCurrent() == 1 && CollUtil.isEmpty(treeVo.getChildren()));
            //子树不为空，或者是当前岗位，直接组树
            if (CollUtil.isNotEmpty(treeVo.getChildren()) || last) {
                // Leaves not flagged current are dropped, and so is any branch that leads to no
                // current department. Example: A→B, where B is non-current and childless, drops B,
                // and A is then kept only if it is current.
                treeVoList.add(treeVo);
            }
        }

        return treeVoList;
    }
}
