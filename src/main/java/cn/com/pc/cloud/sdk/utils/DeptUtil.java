/*
 * Static helpers over a flat list of department records linked by id and pid: walking up to the
 * ancestors, collecting a subtree, and turning the list into a forest of tree nodes. Each call
 * builds its own lookup map from the given list and reads no storage.
 */
package cn.com.pc.cloud.sdk.utils;

import cn.com.pc.cloud.sdk.common.pojo.dto.DeptInfoDTO;
import cn.com.pc.cloud.sdk.common.pojo.dto.DeptTreeDTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 部门工具
 */
public class DeptUtil {

    /**
     * 获取部门的所有父级，从直接父级到顶级
     */
    public static List<DeptInfoDTO> getParent(Long deptId, List<DeptInfoDTO> list) {
        // Collectors.toMap throws IllegalStateException when two records share an id, so each id
        // may appear only once.
        Map<Long, DeptInfoDTO> infos = list.stream().collect(Collectors.toMap(DeptInfoDTO::getId, Function.identity()));
        List<DeptInfoDTO> parents = new ArrayList<>();
        DeptInfoDTO dept = infos.get(deptId);
        // Each pass moves to the parent and stops at the first pid with no record; for pids 4→2→1,
        // deptId 4 yields [2, 1], and an unknown deptId yields an empty list.
        while (dept != null && (dept = infos.get(dept.getPid())) != null) {
            parents.add(dept);
        }
        return parents;
    }

    /**
     * 获取部门本身及其所有子级
     */
    public static List<DeptInfoDTO> getChild(Long deptId, List<DeptInfoDTO> list) {
        Map<Long, List<DeptInfoDTO>> p2c = new HashMap<>(list.size());
        list.forEach(d -> p2c.computeIfAbsent(d.getPid(), k -> new ArrayList<>()).add(d));
        List<DeptInfoDTO> result = list.stream().filter(d -> d.getId().equals(deptId)).collect(Collectors.toList());
        for (int i = 0; i < result.size(); i++) {
            // result grows while it is scanned, so this indexed loop walks the subtree
            // breadth-first; with 4 and 5 under 2, deptId 2 yields [2, 4, 5].
            result.addAll(p2c.getOrDefault(result.get(i).getId(), Collections.emptyList()));
        }
        return result;
    }

    /**
     * 按pid把部门组成树，返回顶级节点
     */
    public static List<DeptTreeDTO> bulidTree(List<DeptInfoDTO> list) {
        // LinkedHashMap keeps input order, so roots and each children list follow the order of the
        // given list.
        Map<Long, DeptTreeDTO> nodes = new LinkedHashMap<>();
        list.forEach(d -> nodes.put(d.getId(), DeptTreeDTO.builder().id(d.getId()).pid(d.getPid()).name(d.getName())
                .level(d.getLevel()).deptType(d.getDeptType()).deptTypeLevel(d.getDeptTypeLevel()).children(new ArrayList<>()).build()));
        List<DeptTreeDTO> roots = new ArrayList<>();
        nodes.values().forEach(n -> {
            // A node whose pid matches no id in the list becomes a root rather than being dropped.
            DeptTreeDTO parent = nodes.get(n.getPid());
            (parent == null ? roots : parent.getChildren()).add(n);
        });
        return roots;
    }

}
