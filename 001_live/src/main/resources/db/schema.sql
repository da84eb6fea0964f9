-- 直播服务表结构，columns follow the PO fields in snake_case.

CREATE TABLE IF NOT EXISTS live (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    title VARCHAR(128),
    name VARCHAR(50),
    header_img VARCHAR(255),
    cover_img VARCHAR(255),
    channel_code VARCHAR(32),
    channel_name VARCHAR(100),
    type INT,
    store_id BIGINT,
    store_name VARCHAR(100),
    user_id BIGINT,
    mobile VARCHAR(60),
    nickname VARCHAR(100),
    expect_start_time DATETIME,
    actual_start_time DATETIME,
    end_time DATETIME,
    cancel_time DATETIME,
    pause_time DATETIME,
    paster_img VARCHAR(255),
    share_img VARCHAR(255),
    share_content VARCHAR(20),
    status INT,
    audit_status INT,
    audit_remark VARCHAR(255),
    push_flow_address VARCHAR(255),
    play_address VARCHAR(255),
    is_deleted INT NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS live_anchor (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    user_id BIGINT,
    nickname VARCHAR(100),
    header_img VARCHAR(255),
    name VARCHAR(50),
    is_deleted INT NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS live_alarm (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    is_send INT,
    mobile VARCHAR(60),
    user_id BIGINT,
    nickname VARCHAR(255),
    type INT,
    ref_id BIGINT,
    is_available INT,
    version_no INT,
    is_deleted INT NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS live_data (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    live_id BIGINT,
    subscribe_num BIGINT,
    watch_num BIGINT,
    watch_count BIGINT,
    give_like_num BIGINT,
    new_fans_num BIGINT,
    trade_num BIGINT,
    trade_amount DECIMAL(18,2),
    is_deleted INT NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS live_product (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    live_id BIGINT,
    mp_id BIGINT,
    shelve_status INT,
    is_deleted INT NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS live_replay (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    live_id BIGINT,
    replay_address VARCHAR(255),
    file_format VARCHAR(255),
    file_size BIGINT,
    duration BIGINT,
    start_time DATETIME,
    end_time DATETIME,
    is_deleted INT NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS live_report (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    live_id BIGINT,
    report_type BIGINT,
    report_nickname VARCHAR(50),
    report_user_id BIGINT,
    report_voucher TEXT,
    remark VARCHAR(255),
    is_deleted INT NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);
