-- 测试数据：两个集团、三级部门、四个用户、一个角色一个菜单权限
REPLACE INTO nmp_manager.org_dept_type (id, dept_type, type_name, `level`, show_info, show_ranking) VALUES
    (1, 1, '集团', 1, 1, 1), (2, 2, '区域', 2, 1, 1), (3, 3, '门店', 3, 1, 0);

REPLACE INTO nmp_manager.org_dept (id, pid, name, org_company_id, dept_type_id, `level`, status) VALUES
    (1, 0, '总部', 1, 1, 1, 1), (2, 1, '华南区', 1, 2, 2, 1), (3, 1, '华北区', 1, 2, 2, 1),
    (4, 2, '广州店', 1, 3, 3, 1), (5, 2, '深圳店', 1, 3, 3, 1), (6, 3, '北京店', 1, 3, 3, 1),
    (7, 3, '天津店', 1, 3, 3, 0), (10, 0, '二公司', 2, 1, 1, 1), (11, 10, '二公司门店', 2, 3, 3, 1);

REPLACE INTO nmp_manager.org_user (id) VALUES (1), (2), (3), (4);

REPLACE INTO nmp_manager.org_user_dept (id, user_id, dept_id, is_current) VALUES
    (1, 1, 1, 0), (2, 1, 2, 0), (3, 1, 4, 1), (4, 1, 3, 0), (5, 1, 6, 1),
    (6, 2, 10, 0), (7, 2, 11, 1), (8, 3, 3, 1), (9, 4, 11, 1);

REPLACE INTO nmp_manager.org_menu (id, value) VALUES (1, 'report');
REPLACE INTO nmp_manager.org_role_menu (id, role_id, menu_id) VALUES (1, 1, 1);
REPLACE INTO nmp_manager.org_user_role (id, user_id, role_id, org_dept_id) VALUES (1, 1, 1, 4);
