CREATE DATABASE IF NOT EXISTS nmp_manager DEFAULT CHARACTER SET utf8mb4;

CREATE TABLE IF NOT EXISTS nmp_manager.org_user (
    id BIGINT PRIMARY KEY,
    deleted TINYINT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS nmp_manager.org_dept_type (
    id BIGINT PRIMARY KEY,
    dept_type INT,
    type_name VARCHAR(64),
    `level` INT,
    show_info INT,
    show_ranking INT,
    deleted TINYINT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS nmp_manager.org_dept (
    id BIGINT PRIMARY KEY,
    pid BIGINT NOT NULL DEFAULT 0,
    name VARCHAR(128),
    store_code VARCHAR(64),
    address VARCHAR(255),
    province_id BIGINT,
    city_id BIGINT,
    area_id BIGINT,
    remark VARCHAR(255),
    org_company_id BIGINT,
    dept_type_id BIGINT,
    `level` INT,
    status TINYINT NOT NULL DEFAULT 1,
    deleted TINYINT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS nmp_manager.org_user_dept (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    user_id BIGINT NOT NULL,
    dept_id BIGINT NOT NULL,
    is_current TINYINT NOT NULL DEFAULT 0,
    deleted TINYINT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS nmp_manager.org_user_role (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    user_id BIGINT NOT NULL,
    role_id BIGINT NOT NULL,
    org_dept_id BIGINT NOT NULL,
    deleted TINYINT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS nmp_manager.org_role_menu (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    role_id BIGINT NOT NULL,
    menu_id BIGINT NOT NULL,
    deleted TINYINT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS nmp_manager.org_menu (
    id BIGINT PRIMARY KEY,
    value VARCHAR(128),
    deleted TINYINT NOT NULL DEFAULT 0
);
